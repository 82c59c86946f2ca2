/*
 * Shows a dialog where the user changes their password. onViewCreated attaches validation rules to
 * the three password fields and routes both button clicks through onClick. The change button
 * proceeds only if the validator passes and the new and confirm fields match; it then posts the
 * current and new passwords through spiceManager. On success a toast is shown and the dialog
 * closes. A 403 response shows an invalid-password message, and any other failure goes to the base
 * error listener.
 */
package com.lannoren.appmakerstorenative.fragments.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lannoren.appmakerstorenative.BaseDialogFragment
import com.lannoren.appmakerstorenative.R
import com.lannoren.appmakerstorenative.data.entity.ErrorResponse
import com.lannoren.appmakerstorenative.data.network.BaseErrorRequestListener
import com.lannoren.appmakerstorenative.data.network.BaseRetrofitRequest
import com.lannoren.appmakerstorenative.utils.METMassValidator
import com.lannoren.appmakerstorenative.utils.Toaster
import com.google.gson.JsonObject
import kotlinx.android.synthetic.main.fragment_login_change_password.*

class LoginChangePassword : BaseDialogFragment(), View.OnClickListener {

    // Null until onViewCreated runs. onChangePressed treats null the same as a failed validation.
    private var mValidator: METMassValidator? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        dialog?.setTitle(getString(R.string.change_password))
        return inflater.inflate(R.layout.fragment_login_change_password, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val validator = METMassValidator()
        val emptyValidator = METMassValidator.EmptyValidator(getString(R.string.formvalidations_empty))
        // The 6 appears twice, once in the message text and once as the limit, so both must change
        // together.
        val lengthValidator = METMassValidator.LengthValidator(getString(R.string.formvalidations_length_min, 6), 6)
        validator.add(etCurrentPassword, emptyValidator)
        validator.add(etNewPassword, emptyValidator)
        validator.add(etNewPassword, lengthValidator)
        validator.add(etConfirmNewPassword, emptyValidator)
        validator.add(etConfirmNewPassword, lengthValidator)
        mValidator = validator

        btnCancel.setOnClickListener(this)
        btnChangePassword.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnCancel -> dismiss()
            R.id.btnChangePassword -> onChangePressed()
        }
    }

    private fun onChangePressed(){
        // Comparing with true makes both false and a missing validator stop the request.
        if (mValidator?.validate() != true){
            return
        }
        // Runs only after validation passes, so both fields are already non-empty and meet the
        // length rule. A mismatch marks both fields.
        if (etNewPassword.text.toString() != etConfirmNewPassword.text.toString()){
            etNewPassword.error = getString(R.string.passwords_do_not_match)
            etConfirmNewPassword.error = getString(R.string.passwords_do_not_match)
            return
        }
        changePassword()
    }

    private fun changePassword() {
        spiceManager.execute(object : BaseRetrofitRequest<Void>() {
            override fun loadDataFromNetwork(): Void? {
                // Builds {"password":{"current":…,"new":…}}. The confirm field is only checked
                // locally and is never sent.
                val json = JsonObject().apply {
                    add("password", JsonObject().apply {
                        addProperty("current", etCurrentPassword.text.toString())
                        addProperty("new", etNewPassword.text.toString())
                    })
                }
                // If service is null, the safe call returns null, which matches the Void result.
                return service?.changePassword(json)
            }
        }, object : BaseErrorRequestListener<Void>(activity) {
            override fun onRequestSuccess(result: Void?) {
                Toaster.showShort(activity, R.string.the_password_is_changed)
                dismiss()
            }

            override fun onRequestFailure(code: Int, error: ErrorResponse) {
                // A 403 is taken to mean the current password was wrong. Its message is shown on
                // this fragment's view.
                if (code == CODE_RESPONSE_FORBIDDEN){
                    Toaster.showShort(this@LoginChangePassword.view, R.string.authentication_password_invalid)
                }else {
                    super.onRequestFailure(code, error)
                }
            }
        })
    }


    companion object {
        const val CODE_RESPONSE_FORBIDDEN = 403

        fun newInstance(): LoginChangePassword {

            // The arguments bundle is empty, so the fragment needs no inputs.
            val args = Bundle()

            val fragment = LoginChangePassword()
            fragment.arguments = args
            return fragment
        }
    }
}
