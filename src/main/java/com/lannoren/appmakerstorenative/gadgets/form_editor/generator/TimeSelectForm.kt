/*
 * Shows a time field whose value is a formatted "hh:mm aaa" string held in a TextView. Tapping the
 * button either fills in the current time directly or opens a 12-hour TimePickerDialog whose
 * choice is written back into the same TextView. That TextView text is the single value used for
 * restoring, saving and request fields. init must run before the other methods, since the views
 * stay null until then.
 */
package com.lannoren.appmakerstorenative.gadgets.form_editor.generator

import android.app.TimePickerDialog
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.lannoren.appmakerstorenative.R
import com.lannoren.appmakerstorenative.data.gadget_item.RealmFormEditorItem
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * select time form
 */

class TimeSelectForm(item: RealmFormEditorItem, context: Context) : BaseForm(item, context) {

    /**
     * Stays null until init binds it from the layout.
     */
    private var btnSpinner: Button? = null
    private var tvValue: TextView? = null

    override fun init(rootView: View) {
        btnSpinner = rootView.findViewById(R.id.btnSpinner)
        tvValue = rootView.findViewById(R.id.tvValue)

        btnSpinner?.setOnClickListener {
            setTime()
        }
    }

    private fun setTime() {
        // Exact text comparison, ignoring case: only when the label reads "--:-- PM" is the
        // current time written straight in, without a dialog.
        if (tvValue?.text.toString().equals("--:-- PM", true)) {
            val formatTime = SimpleDateFormat("hh:mm aaa", Locale.getDefault())
            val currentTime = formatTime.format(Date())
            tvValue?.text = currentTime
        } else {
            // Keeps today's date from Calendar.getInstance() and replaces only hour and minute, so
            // hour 14 and minute 5 format as "02:05 PM" in an English locale.
            val listener = TimePickerDialog.OnTimeSetListener { _, hour, minute ->
                val calendar = Calendar.getInstance()
                calendar.set(Calendar.HOUR_OF_DAY, hour)
                calendar.set(Calendar.MINUTE, minute)
                val formatTime = SimpleDateFormat("hh:mm aaa", Locale.getDefault())
                tvValue?.text = formatTime.format(calendar.time)
            }

            // Always opens at 9:30 in 12-hour mode, whatever time is currently shown.
            TimePickerDialog(context, listener, 9, 30, false).show()
        }

    }

    override fun restoreValue(value: String) {
        tvValue?.text = value
    }

    override fun getValueToSave(): String {
        return tvValue?.text.toString()
    }

    override fun fillRequestField(fieldString: String, fields: MutableMap<String, String>) {
        val valueToSave = getValueToSave()

        // An empty value leaves the key out of the map instead of sending an empty string.
        if (!TextUtils.isEmpty(valueToSave)) {
            fields[fieldString] = valueToSave
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_gadget_formeditor_timeselect
    }

    override fun isValid(): Boolean {
        // Always valid, so a mandatory-field check never blocks sending because of this field.
        return true
    }
}
