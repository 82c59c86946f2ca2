/*
 * Times an interval with the elapsed-realtime clock: start records the moment, a main-thread
 * runnable redraws once per second, and stop folds the running time into elapsedSeconds. That
 * total is what is shown, saved as H:mm:ss, validated and sent.
 */
package com.lannoren.appmakerstorenative.gadgets.form_editor.generator

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.lannoren.appmakerstorenative.R
import com.lannoren.appmakerstorenative.data.gadget_item.RealmFormEditorItem

/**
 * Stopwatch field: Start/Stop measures a time; the value is the measured time "H:mm:ss"
 */
class StopWatchForm(item: RealmFormEditorItem, context: Context) : BaseForm(item, context) {

    private var tvValue: TextView? = null
    private var btnStart: Button? = null
    private var elapsedSeconds = 0L
    /**
     * Zero means stopped; any other value is the clock reading at the last start.
     */
    private var startedAt = 0L
    private val handler = Handler(Looper.getMainLooper())
    private val tick = object : Runnable {
        override fun run() {
            showTime()
            handler.postDelayed(this, 1000)
        }
    }

    private val isRunning: Boolean
        get() = startedAt != 0L

    override fun init(rootView: View) {
        tvValue = rootView.findViewById(R.id.tvValue)
        btnStart = rootView.findViewById(R.id.btnStart)
        btnStart?.setOnClickListener { if (isRunning) stop() else start() }
        showTime()
    }

    private fun start() {
        // elapsedRealtime keeps counting through sleep and ignores wall-clock changes.
        startedAt = SystemClock.elapsedRealtime()
        btnStart?.setText(R.string.form_editor_stopwatch_stop)
        handler.post(tick)
    }

    private fun stop() {
        elapsedSeconds = seconds()
        startedAt = 0L
        // Without removing it, the runnable would keep reposting itself every second.
        handler.removeCallbacks(tick)
        btnStart?.setText(R.string.form_editor_stopwatch_start)
        showTime()
        onAnswered?.invoke()
    }

    /**
     * Counts whole seconds: when stopped at 3725 nothing more is added, and while running the
     * seconds since start are added, truncated.
     */
    private fun seconds() = elapsedSeconds + if (isRunning) (SystemClock.elapsedRealtime() - startedAt) / 1000 else 0

    /**
     * 3725 seconds gives "1:02:05".
     */
    private fun format(seconds: Long) = String.format("%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)

    private fun showTime() {
        tvValue?.text = format(seconds())
    }

    override fun restoreValue(value: String) {
        val parts = value.split(":").mapNotNull { it.toLongOrNull() }
        // "1:02:05" becomes 3725; text without exactly three numeric parts leaves the time as it
        // was.
        if (parts.size == 3) elapsedSeconds = parts[0] * 3600 + parts[1] * 60 + parts[2]
        showTime()
    }

    /**
     * A zero time saves nothing.
     */
    override fun getValueToSave(): String? = seconds().takeIf { it > 0 }?.let { format(it) }

    override fun isValid() = seconds() > 0 || !isShow

    override fun fillRequestField(fieldString: String, fields: MutableMap<String, String>) {
        getValueToSave()?.let { fields[fieldString] = it }
    }

    override fun destroy() {
        // Stops the repeating runnable once the field goes away.
        handler.removeCallbacks(tick)
    }

    override fun getLayoutResId() = R.layout.fragment_gadget_formeditor_stopwatch
}
