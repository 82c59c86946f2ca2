/*
 * Shows a form field as a button that opens a dialog listing the item's select options, with a
 * text box that narrows the list to options whose titles start with the typed text. Picking an
 * option stores its id in selectedItemId, relabels the button, and calls checkChanged and
 * onAnswered. The stored id drives saving, request fields, validity, condition checks and
 * correctness scoring, and restoreValue sets it again from a saved string.
 */
package com.lannoren.appmakerstorenative.gadgets.form_editor.generator

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ListView
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AlertDialog
import com.lannoren.appmakerstorenative.R
import com.lannoren.appmakerstorenative.data.gadget_item.RealmFormEditorItem
import com.lannoren.appmakerstorenative.data.realm.FormEditorSelectOption
import com.lannoren.appmakerstorenative.gadgets.form_editor.ConditionValidator
import com.lannoren.appmakerstorenative.gadgets.form_editor.FormEditorSpinnerAdapter
import com.lannoren.appmakerstorenative.utils.KeyboardUtil
import com.lannoren.appmakerstorenative.utils.log
import com.lannoren.appmakerstorenative.view.ThemedEditText
import org.jetbrains.anko.dip

class SelectForm(item: RealmFormEditorItem, context: Context, private val checkChanged: () -> Unit) : BaseForm(item, context), ConditionValidator {

    /**
     * -1 means nothing is chosen, and isValid, fillRequestField and a null pick in the dialog all
     * rely on it.
     */
    var selectedItemId = -1L
    private var btnSpinner: Button? = null

    override fun init(rootView: View) {
        btnSpinner = rootView.findViewById(R.id.btnSpinner)
        // The button takes the item's id as its view id, narrowed from Long to Int.
        btnSpinner?.id = item.id.toInt()
        btnSpinner?.setOnClickListener {
            showSpinner()
        }
    }

    private fun showSpinner() {
        val dialog = AlertDialog.Builder(context).create()
        val view = getView {
            // A null option resets the id to -1 and the button back to the default prompt.
            selectedItemId = it?.id ?: -1L
            btnSpinner?.text = it?.title ?: context.getString(R.string.spinner_choose)
            checkChanged()
            dialog.dismiss()
        }
        dialog.setView(view)
        dialog.show()
    }

    private fun getView(onSelectedUnit: (FormEditorSelectOption?) -> Unit): View {
        val layout = LinearLayout(context)
        layout.orientation = LinearLayout.VERTICAL
        val padding = context.dip(8)
        layout.setPadding(padding, padding, padding, padding)
        val editText = ThemedEditText(context, null)
        editText.hint = context.getString(R.string.filter)
        val layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        layoutParams.setMargins(padding, padding, padding, padding)
        editText.layoutParams = layoutParams
        layout.addView(editText)
        val listView = ListView(context)
        // The list starts unfiltered, and the watcher below puts in a new adapter on each text
        // change instead of filtering this one.
        listView.adapter = FormEditorSpinnerAdapter(context, item.selectOptions)
        layout.addView(listView)
        val textWatcher: TextWatcher = object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Show only options whose title starts with the typed filter text
                listView.adapter = FormEditorSpinnerAdapter(context, item.selectOptions.filter { it.title.startsWith(s.toString(), true) })
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
            }
        }
        editText.addTextChangedListener(textWatcher)
        listView.onItemClickListener = AdapterView.OnItemClickListener { parent, _, position, _ ->
            KeyboardUtil.hide(editText)
            editText.removeTextChangedListener(textWatcher)
            // The option is read from parent.adapter, the filtered adapter now shown, so the
            // position matches what was tapped; the watcher was removed just before.
            val selected: FormEditorSelectOption? = parent.adapter.getItem(position) as FormEditorSelectOption?
            onSelectedUnit(selected)
            onAnswered?.invoke()
        }
        return layout
    }

    override fun restoreValue(value: String) {
        // A non-numeric string throws here. If no option has this id, the id is still kept but the
        // button text stays as it was.
        selectedItemId = value.toLong()
        item.selectOptions.firstOrNull { it.id == selectedItemId }?.title?.let {
            btnSpinner?.text = it
        }
        onAnswered?.invoke()
    }

    override fun getValueToSave() = selectedItemId.toString()

    override fun isValid(): Boolean {
        val valid = selectedItemId != -1L
        log("FORM: ${item.title} ... VALID: $valid")
        // A hidden field always passes, whatever is selected.
        return valid || !isShow
    }

    override fun fillRequestField(fieldString: String, fields: MutableMap<String, String>) {
        // With no choice, the field is left out of the request.
        if (selectedItemId != -1L) fields[fieldString] = selectedItemId.toString()
    }

    override fun meetCondition(fieldId: Long, equalityRule: Boolean): Boolean {
        val isEqual = selectedItemId == fieldId
        // Returns true when the equality result matches the rule: selected 5 with fieldId 5 and
        // rule true gives true, and selected 3 with fieldId 5 and rule false also gives true.
        return (isEqual && equalityRule) || (!isEqual && !equalityRule)
    }

    override fun isCorrectAnswered(): Boolean {
        // No match, including -1, counts as not correct.
        val selectedOption = item.selectOptions.firstOrNull { it.id == selectedItemId }
        return selectedOption?.isIs_correct ?: false
    }

    @LayoutRes
    override fun getLayoutResId() = R.layout.fragment_gadget_formeditor_select_autocomplete
}
