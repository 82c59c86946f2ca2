/*
 * Binds a date picker: restoreValue parses a saved "d.M.yyyy" text into it, and getValueToSave and
 * fillRequestField format its current day, month and year back into the same form.
 */
package com.lannoren.appmakerstorenative.gadgets.form_editor.generator

import android.content.Context
import android.view.View
import com.lannoren.appmakerstorenative.R
import com.lannoren.appmakerstorenative.data.gadget_item.RealmFormEditorItem
import com.lannoren.appmakerstorenative.view.CustomDatePicker
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Date field: the value is "d.M.yyyy"
 */
class DateSelectForm(item: RealmFormEditorItem, context: Context) : BaseForm(item, context) {

    private var datePicker: CustomDatePicker? = null

    /** day of month */
    val date: Int
        get() = datePicker?.dayOfMonth ?: 0

    /** 0-based month */
    val month: Int
        get() = datePicker?.month ?: 0

    override fun init(rootView: View) {
        datePicker = rootView.findViewById(R.id.date_picker)
        // Every date change counts as an answer.
        datePicker?.setOnDateChangedListener { _, _, _, _ -> onAnswered?.invoke() }
    }

    override fun restoreValue(value: String) {
        // A value that does not parse leaves the picker unchanged.
        val parsed = try {
            SimpleDateFormat("d.M.yyyy", Locale.getDefault()).parse(value)
        } catch (e: Exception) {
            null
        } ?: return
        val calendar = Calendar.getInstance().apply { time = parsed }
        // Calendar months are 0-based like the picker's, so they pass through without adjustment.
        datePicker?.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))
    }

    /**
     * The picker's month is 0-based, so it is raised by one: day 5 of month index 2 saves as
     * "5.3." followed by the year. The value is null only before init has found the picker.
     */
    override fun getValueToSave(): String? = datePicker?.let { "${it.dayOfMonth}.${it.month + 1}.${it.year}" }

    /**
     * Any picked date passes, whether or not the field is required.
     */
    override fun isValid() = true

    override fun fillRequestField(fieldString: String, fields: MutableMap<String, String>) {
        getValueToSave()?.let { fields[fieldString] = it }
    }

    override fun getLayoutResId() = R.layout.fragment_gadget_formeditor_dateselect
}
