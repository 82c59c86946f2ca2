/*
 * Dialog that asks for an email address, checks that it is non-empty and shaped like an email, and
 * then sends a ForgotPasswordRequest through spiceManager. On success it closes itself and shows a
 * confirmation alert. Error responses are left to BaseErrorRequestListener.
 */
package com.lannoren.appmakerstorenative.fragments.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.lannoren.appmakerstorenative.BaseDialogFragment
import com.lannoren.appmakerstorenative.R
import com.lannoren.appmakerstorenative.data.network.BaseErrorRequestListener
import com.lannoren.appmakerstorenative.data.network.request.ForgotPasswordRequest
import com.lannoren.appmakerstorenative.utils.METMassValidator
import com.lannoren.appmakerstorenative.view.ThemedButton
import com.lannoren.appmakerstorenative.view.ThemedEditText

class RestorePasswordByEmailFragment : BaseDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_login_forgot, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.setTitle(getString(R.string.password_reset))
        requireView().findViewById<ThemedButton>(R.id.btnCancel).setOnClickListener { dialog?.dismiss() }
        requireView().findViewById<ThemedButton>(R.id.btnContinue).setOnClickListener {

            // The validator is rebuilt on every tap with both rules attached to the same field,
            // and restorePassword runs only when validate returns true.
            val validator = METMassValidator()
            validator.add(requireView().findViewById(R.id.etEmail), METMassValidator.EmptyValidator(getString(R.string.formvalidations_empty)))
            validator.add(requireView().findViewById(R.id.etEmail), METMassValidator.EmailValidator(getString(R.string.formvalidations_not_email)))

            if (validator.validate()) {
                restorePassword()
            }
        }
    }

    private fun restorePassword() {
        val email = requireView().findViewById<ThemedEditText>(R.id.etEmail)
        val params = ForgotPasswordRequest(0, email.text.toString())

        spiceManager.execute(params, object : BaseErrorRequestListener<Void?>(activity) {
            public override fun onRequestSuccess(aVoid: Void?) {
                // The response can arrive after the fragment has been detached, and this check
                // avoids touching the dialog or the activity at that point.
                if (isAdded) {
                    dialog?.dismiss()
                    showSuccessDialog()
                }
            }
        })
    }

    fun showSuccessDialog() {
        // activity!! throws if the fragment is not attached. The only caller shown runs inside the
        // isAdded check. The OK button does nothing beyond the alert's default dismissal.
        AlertDialog.Builder(activity!!).setTitle(getString(R.string.password_reset)).setMessage(getString(R.string.instructions_to_reset_your_password_have_been_emailed_to_you_please_check_your_email)).setPositiveButton(getString(R.string.ok), { _, _ -> }).show()
    }

    companion object {
        /**
         * Attaches an empty arguments bundle, so the dialog needs no input to start.
         */
        fun newInstance(): RestorePasswordByEmailFragment {
            val bundle = Bundle()

            val fragment = RestorePasswordByEmailFragment()
            fragment.arguments = bundle

            return fragment
        }
    }
}
