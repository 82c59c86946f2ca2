/*
 * Creates one view per non-static String field declared by the model class: buttons for the start
 * and finish times, a plain text for the sum and edit boxes for the rest, stored by field name.
 * Picking a time or editing the pause recomputes the sum from the two times. The non-empty texts
 * form both the saved JSON and the bracketed request fields.
 */
package com.lannoren.appmakerstorenative.gadgets.form_editor.generator

import android.app.TimePickerDialog
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.lannoren.appmakerstorenative.R
import com.lannoren.appmakerstorenative.data.gadget_item.RealmFormEditorItem
import com.lannoren.appmakerstorenative.dialog.CustomTimePicker
import org.json.JSONObject
import java.lang.reflect.Modifier

/**
 * A work-time field whose values are the String fields of its state model: timeStart and timeFinish are
 * picked times (HH:mm), sumTimer is the time between them less the pause (minutes), the others are typed.
 * The value is the model as JSON.
 */
abstract class WorkTimeForm(item: RealmFormEditorItem, context: Context, model: Class<*>) : BaseForm(item, context) {

    /**
     * Only the field names are used; the model class is never instantiated.
     */
    private val names = model.declaredFields.filter { !Modifier.isStatic(it.modifiers) && it.type == String::class.java }.map { it.name }
    private val views = mutableMapOf<String, TextView>()

    override fun init(rootView: View) {
        val container = rootView.findViewById<LinearLayout>(R.id.llFields)
        for (name in names) {
            val view: TextView = when (name) {
                TIME_START, TIME_FINISH -> Button(context).apply {
                    // The placeholder marks an unpicked time, and values() leaves it out.
                    text = EMPTY_TIME
                    setOnClickListener { pickTime(this) }
                }
                SUM -> TextView(context)
                else -> EditText(context).apply {
                    hint = name
                    addTextChangedListener(object : TextWatcher {
                        override fun afterTextChanged(s: Editable?) {
                            // Only the pause box recomputes the sum; other typed fields do not.
                            if (name == PAUSE) updateSum()
                        }

                        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                    })
                }
            }
            container.addView(view)
            views[name] = view
        }
    }

    private fun pickTime(button: TextView) {
        // A placeholder yields no numbers, so the picker opens at 8:00; a picked 14:30 reopens at
        // 14:30.
        val parts = button.text.split(":").mapNotNull { it.toIntOrNull() }
        CustomTimePicker(context, TimePickerDialog.OnTimeSetListener { _, hour, minute ->
            button.text = String.format("%02d:%02d", hour, minute)
            updateSum()
            onAnswered?.invoke()
        }, parts.getOrElse(0) { 8 }, parts.getOrElse(1) { 0 }, true).show()
    }

    private fun minutes(name: String): Int? {
        val parts = views[name]?.text?.split(":")?.mapNotNull { it.toIntOrNull() }
        // "06:30" gives 390; text without two numeric parts gives null.
        return if (parts?.size == 2) parts[0] * 60 + parts[1] else null
    }

    private fun updateSum() {
        val start = minutes(TIME_START)
        val finish = minutes(TIME_FINISH)
        if (start == null || finish == null) return
        // The pause is typed in minutes; text that is not a whole number counts as 0.
        val pause = views[PAUSE]?.text?.toString()?.toIntOrNull() ?: 0
        // Wraps past midnight: start 22:00 (1320) and finish 06:30 (390) give 510 minutes, and a
        // 30-minute pause leaves 480, shown as "8:00". A pause longer than the span gives 0.
        val sum = ((finish - start + 24 * 60) % (24 * 60) - pause).coerceAtLeast(0)
        views[SUM]?.text = String.format("%d:%02d", sum / 60, sum % 60)
    }

    private fun values(): Map<String, String> = views.mapValues { it.value.text.toString() }.filterValues { it.isNotEmpty() && it != EMPTY_TIME }

    override fun restoreValue(value: String) {
        val json = JSONObject(value)
        // Setting the pause text fires its watcher, so the sum may be recomputed from times that
        // are already restored.
        views.forEach { (name, view) -> if (json.has(name)) view.text = json.getString(name) }
    }

    override fun getValueToSave(): String? = values().takeIf { it.isNotEmpty() }?.let { JSONObject(it).toString() }

    /**
     * Both times must be picked when the field is shown.
     */
    override fun isValid() = (minutes(TIME_START) != null && minutes(TIME_FINISH) != null) || !isShow

    override fun fillRequestField(fieldString: String, fields: MutableMap<String, String>) {
        // Each non-empty value goes out as field[name], for example field[timeStart].
        values().forEach { (name, value) -> fields["$fieldString[$name]"] = value }
    }

    override fun getLayoutResId() = R.layout.fragment_gadget_formeditor_fields

    companion object {
        const val TIME_START = "timeStart"
        const val TIME_FINISH = "timeFinish"
        const val SUM = "sumTimer"
        const val PAUSE = "pause"
        const val EMPTY_TIME = "--:--"
    }
}
