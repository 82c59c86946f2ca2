/*
 * Wraps a single text field as a form question. init binds the MaterialEditText, attaches empty
 * and email validators according to the item's flags, and reports every text change through
 * onAnswered. Predefined items that carry a value are filled and locked. isValid combines the
 * validators with a non-empty check, and fillRequestField copies the text into the request only
 * when it is not empty.
 */
package com.lannoren.appmakerstorenative.gadgets.form_editor.generator

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import com.lannoren.appmakerstorenative.R
import com.lannoren.appmakerstorenative.data.gadget_item.RealmFormEditorItem
import com.lannoren.appmakerstorenative.utils.METMassValidator
import com.lannoren.appmakerstorenative.utils.METMassValidator.EmailValidator
import com.lannoren.appmakerstorenative.utils.METMassValidator.EmptyValidator
import com.lannoren.appmakerstorenative.utils.log
import com.rengwuxian.materialedittext.MaterialEditText

class InputForm(formItem: RealmFormEditorItem, context: Context,
                isPredefined: Boolean) : BaseForm(formItem, context, isPredefined) {
    private var etInput: MaterialEditText? = null
    private val validator = METMassValidator()

    override fun init(rootView: View) {
        etInput = rootView.findViewById(R.id.edit_text_input)
        etInput?.id = item.id.toInt()
        // Address and sender-email items are required even when not marked mandatory, and both
        // also get the email check below.
        if (item.isMandatory || item.isAddress || item.isSenderEmail)
            validator.add(etInput, EmptyValidator(context.getString(R.string.formvalidations_empty)))

        if (item.isAddress || item.isSenderEmail)
            validator.add(etInput, EmailValidator(context.getString(R.string.formvalidations_not_email)))

        etInput?.addTextChangedListener(object : TextWatcher {
            // Runs after every edit, including the setText calls from restoreValue and from the
            // predefined branch below, because the listener is attached first.
            override fun afterTextChanged(s: Editable?) {
                onAnswered?.invoke()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        // Matches "predefined" ignoring case; disabling the field and setting TYPE_NULL keep the
        // fixed value from being edited.
        if (item.elementType.equals("predefined", true) && !item.value.isNullOrEmpty()) {
            etInput?.setText(item.value)
            etInput?.isEnabled = false
            etInput?.inputType = InputType.TYPE_NULL
        }
    }

    override fun restoreValue(value: String) {
        etInput?.setText(value)
    }

    override fun isValid(): Boolean {
        // The extra emptiness test makes every visible input required, even when no EmptyValidator
        // was added for a non-mandatory item.
        val validate = validator.validate() && !TextUtils.isEmpty(etInput?.text)
        log("FORM: ${item.title} ... VALID: $validate")
        //return form to valid state when it isn't visible
        return validate || !isShow
    }

    override fun getValueToSave() = etInput?.text?.toString()

    /**
     * Empty or null text adds no key at all.
     */
    override fun fillRequestField(fieldString: String, fields: MutableMap<String, String>) {
        val value = getValueToSave()
        if (!value.isNullOrEmpty())
            fields[fieldString] = value
    }

    override fun getLayoutResId() = R.layout.fragment_gadget_formeditor_input

}
