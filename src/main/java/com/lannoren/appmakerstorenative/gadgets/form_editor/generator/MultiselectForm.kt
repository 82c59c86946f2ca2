/*
 * Builds one checkbox per select option and keeps the boxes by option id, so the ticked ids are
 * read straight from the boxes each time. Those ids feed the saved value, validation, the
 * condition check and the correctness check.
 */
package com.lannoren.appmakerstorenative.gadgets.form_editor.generator

import android.content.Context
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import com.lannoren.appmakerstorenative.R
import com.lannoren.appmakerstorenative.data.gadget_item.RealmFormEditorItem
import com.lannoren.appmakerstorenative.gadgets.form_editor.ConditionValidator

/**
 * Several options can be ticked; the value is "id1, id2"
 */
class MultiselectForm(item: RealmFormEditorItem, context: Context, private val checkChanged: () -> Unit) : BaseForm(item, context), ConditionValidator {

    /**
     * The map keeps insertion order, so ids come out in option order; a repeated option id
     * replaces the earlier box here.
     */
    private val checkBoxes = mutableMapOf<Long, CheckBox>()

    private val selectedIds: List<Long>
        get() = checkBoxes.filterValues { it.isChecked }.keys.toList()

    override fun init(rootView: View) {
        val container = rootView.findViewById<LinearLayout>(R.id.llOptions)
        item.selectOptions.forEach { option ->
            val checkBox = CheckBox(context)
            checkBox.text = option.title
            checkBox.setOnCheckedChangeListener { _, _ ->
                checkChanged()
                onAnswered?.invoke()
            }
            container.addView(checkBox)
            checkBoxes[option.id] = checkBox
        }
    }

    override fun restoreValue(value: String) {
        // "3, x, 7" gives 3 and 7; parts that are not numbers are dropped, and boxes that are not
        // listed are unticked.
        val ids = value.split(",").mapNotNull { it.trim().toLongOrNull() }
        checkBoxes.forEach { (id, checkBox) -> checkBox.isChecked = id in ids }
    }

    /**
     * Null when nothing is ticked, never an empty string.
     */
    override fun getValueToSave(): String? = selectedIds.joinToString(", ").ifEmpty { null }

    override fun isValid() = selectedIds.isNotEmpty() || !isShow

    override fun fillRequestField(fieldString: String, fields: MutableMap<String, String>) {
        getValueToSave()?.let { fields[fieldString] = it }
    }

    /**
     * True when the option's ticked state equals equalityRule.
     */
    override fun meetCondition(fieldId: Long, equalityRule: Boolean): Boolean {
        val isEqual = fieldId in selectedIds
        return isEqual == equalityRule
    }

    /**
     * Every option must be ticked exactly when it is marked correct, so one extra tick fails the
     * check.
     */
    override fun isCorrectAnswered(): Boolean = item.selectOptions.all { it.isIs_correct == (it.id in selectedIds) }

    override fun getLayoutResId() = R.layout.fragment_gadget_formeditor_multiselect
}
