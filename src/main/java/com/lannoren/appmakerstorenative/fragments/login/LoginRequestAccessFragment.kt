/*
 * A dialog where the user asks for access by entering an email and a captcha answer. Opening the
 * view wires the three buttons and loads a captcha image, and the refresh button loads a new one.
 * Continue validates the fields, then sends the email, the answer and the key of the current
 * captcha. A successful reply closes the dialog and shows a toast. mCurrentCaptcha is the state
 * shared between loading and sending, and nothing is sent until a captcha has loaded.
 */
package com.lannoren.appmakerstorenative.fragments.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView

import com.lannoren.appmakerstorenative.BaseDialogFragment
import com.lannoren.appmakerstorenative.R
import com.lannoren.appmakerstorenative.data.entity.Captcha
import com.lannoren.appmakerstorenative.data.entity.ErrorResponse
import com.lannoren.appmakerstorenative.data.entity.RequestAccessModel
import com.lannoren.appmakerstorenative.data.network.BaseErrorRequestListener
import com.lannoren.appmakerstorenative.data.network.ErrorRequestListener
import com.lannoren.appmakerstorenative.data.network.request.CaptchaRequest
import com.lannoren.appmakerstorenative.data.network.request.RequestAccessToAppRequest
import com.lannoren.appmakerstorenative.utils.Glider
import com.lannoren.appmakerstorenative.utils.KeyboardUtil
import com.lannoren.appmakerstorenative.utils.METMassValidator
import com.lannoren.appmakerstorenative.utils.Toaster
import com.lannoren.appmakerstorenative.view.ThemedButton
import com.lannoren.appmakerstorenative.view.ThemedEditText

class LoginRequestAccessFragment : BaseDialogFragment(), View.OnClickListener {

    /**
     * Holds the captcha from the latest successful load, and each refresh replaces it. Its key
     * goes with the request, and validateAndSend refuses to send while it is null.
     */
    private var mCurrentCaptcha: Captcha? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_login_request_access, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dialog?.setTitle(getString(R.string.request_registration))

        requireView().findViewById<ThemedButton>(R.id.btnCancel).setOnClickListener(this)
        requireView().findViewById<ThemedButton>(R.id.btnContinue).setOnClickListener(this)
        requireView().findViewById<ImageButton>(R.id.btnUpdateCaptcha).setOnClickListener(this)
        updateCaptchaImage()
    }

    private fun updateCaptchaImage() {
        // Failure and no-network callbacks do nothing, so the previous captcha (or null) stays in
        // place and the image is not cleared.
        spiceManager.execute(CaptchaRequest(activity), object : ErrorRequestListener<Captcha?> {
            override fun onRequestSuccess(captcha: Captcha?) {
                // The response can arrive after the fragment is detached, where requireView()
                // would throw, so it is dropped then.
                if (!isAdded) return
                mCurrentCaptcha = captcha
                Glider.showWithPlaceholder(activity, captcha?.captchaUrl, requireView().findViewById<ImageView>(R.id.ivCaptcha), android.R.drawable.progress_indeterminate_horizontal)
            }

            override fun onRequestFailure(statusCode: Int, errorResponse: ErrorResponse) {
            }

            override fun onNoNetwork() {
            }
        })
    }

    private fun requestRegistration() {
        // Disables Continue to block duplicate submissions while the request runs;
        // onRequestFinished turns it back on.
        setButtonsEnabled(false)
        KeyboardUtil.hide(requireView().findViewById<ThemedEditText>(R.id.etCaptcha))
        // Reads both fields and the current captcha key at send time, so a captcha refreshed since
        // validation is the one submitted.
        val model = RequestAccessModel(requireView().findViewById<ThemedEditText>(R.id.etEmail).text.toString(), requireView().findViewById<ThemedEditText>(R.id.etCaptcha).text.toString(), mCurrentCaptcha?.captchaKey)
        spiceManager.execute(RequestAccessToAppRequest(model), object : BaseErrorRequestListener<ErrorResponse?>(activity) {
            // Calls the base handling first, then re-enables Continue so the user can retry.
            override fun onRequestFinished(success: Boolean) {
                super.onRequestFinished(success)
                setButtonsEnabled(true)
            }

            override fun onRequestSuccess(errorResponse: ErrorResponse?) {
                super.onRequestSuccess(errorResponse)
                // Dismisses and toasts only if the fragment is still attached, since the reply may
                // come after the dialog is gone.
                if (isAdded) {
                    dismiss()
                    Toaster.showLong(activity, R.string.permissions_request_success)
                }
            }
        })

    }

    /**
     * Only Continue is toggled; Cancel and captcha refresh stay usable during a request.
     */
    private fun setButtonsEnabled(enable: Boolean) {
        requireView().findViewById<ThemedButton>(R.id.btnContinue).isEnabled = enable
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnContinue -> validateAndSend()
            R.id.btnCancel -> dialog?.dismiss()
            R.id.btnUpdateCaptcha -> updateCaptchaImage()
        }
    }

    private fun validateAndSend() {
        // The email field gets two checks, non-empty and email format, and the captcha answer must
        // be non-empty.
        val validator = METMassValidator()
        validator.add(requireView().findViewById(R.id.etEmail), METMassValidator.EmptyValidator(getString(R.string.formvalidations_empty)))
        validator.add(requireView().findViewById(R.id.etCaptcha), METMassValidator.EmptyValidator(getString(R.string.formvalidations_empty)))
        validator.add(requireView().findViewById(R.id.etEmail), METMassValidator.EmailValidator(getString(R.string.formvalidations_not_email)))

        // If no captcha has loaded yet, tapping Continue does nothing and gives no message.
        if (validator.validate() && mCurrentCaptcha != null) {
            requestRegistration()
        }
    }
}
