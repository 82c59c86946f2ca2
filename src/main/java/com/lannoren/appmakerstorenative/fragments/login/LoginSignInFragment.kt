/*
 * Shows the sign-in form, which takes either an email or a phone number plus a password, and
 * passes the entered credentials to the parent LoginFragment. onViewCreated wires the click
 * listeners and then reads Realm to decide which login types are offered and whether registration
 * can be requested. It also loads countries asynchronously to prefill the dial code from the
 * device's country. mIsPhoneLogin and mCurrentPhoneCode are shared by the mode toggle, the
 * dial-code chooser result and login(), which joins the code and the typed number into one login
 * string.
 */
package com.lannoren.appmakerstorenative.fragments.login

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import com.lannoren.appmakerstorenative.BaseAppFragment
import com.lannoren.appmakerstorenative.R
import com.lannoren.appmakerstorenative.data.entity.login.LoginModel
import com.lannoren.appmakerstorenative.data.realm.Country
import com.lannoren.appmakerstorenative.data.realm.EndUserField
import com.lannoren.appmakerstorenative.data.realm.RealmAppStatus
import com.lannoren.appmakerstorenative.utils.CustomAppVerifier
import com.lannoren.appmakerstorenative.utils.KeyboardUtil
import com.lannoren.appmakerstorenative.utils.METMassValidator
import com.lannoren.appmakerstorenative.view.ThemedButton
import com.lannoren.appmakerstorenative.view.ThemedCheckBox
import com.lannoren.appmakerstorenative.view.ThemedEditText

import io.realm.Case
import io.realm.RealmChangeListener
import io.realm.RealmResults

class LoginSignInFragment : BaseAppFragment(), View.OnClickListener {

    /**
     * Null until initFormValidator runs, so login() checks it before validating.
     */
    private var mFormValidator: METMassValidator? = null
    private var mCountriesResults: RealmResults<Country>? = null

    private var mIsPhoneLogin: Boolean = false
    /**
     * Dial code put in front of the typed number in phone mode; it stays null until the
     * device-country lookup or the chooser returns a value.
     */
    private var mCurrentPhoneCode: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            inflater.inflate(R.layout.fragment_login_sign_in, container, false)

    override fun onViewCreated(rootView: View, savedInstanceState: Bundle?) {
        super.onViewCreated(rootView, savedInstanceState)

        requireView().findViewById<ThemedButton>(R.id.btnForgotPassword).setOnClickListener(this)
        requireView().findViewById<ThemedButton>(R.id.btnLogin).setOnClickListener(this)
        requireView().findViewById<ThemedButton>(R.id.btnLoginType).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tvPhoneCode).setOnClickListener(this)

        // The registration button gets its click listener only here, and only when it is made
        // visible.
        initRequestRegistrationOption()
        initFormValidator()
        initCountries()
        checkAvailableLoginTypes()
        initRememberMeOption()
        // Pressing Done on the keyboard in the password field runs the same login() as the login
        // button and consumes the event; other editor actions fall through.
        requireView().findViewById<ThemedEditText>(R.id.etPassword).setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    login()
                    return true
                }

                return false
            }
        })
    }

    private fun initRememberMeOption() {
        // The remember-me box becomes visible unless CustomAppVerifier.isWeGou() returns true;
        // login() still reads its checked state either way.
        if (!CustomAppVerifier.isWeGou()) requireView().findViewById<ThemedCheckBox>(R.id.chbRememberMe).visibility = View.VISIBLE
    }

    private fun initRequestRegistrationOption() {
        val appStatus = RealmAppStatus.getInstance()

        // Requesting access is offered only when open registration is off and protection is on.
        if (!appStatus.canRegister && appStatus.isProtection) {
            requireView().findViewById<ThemedButton>(R.id.btnRequestRegistration).visibility = View.VISIBLE
            requireView().findViewById<ThemedButton>(R.id.btnRequestRegistration).setOnClickListener(this)
        }
    }

    private fun initFormValidator() {
        mFormValidator = METMassValidator()

        // One empty-check validator is shared by both fields, so each is rejected with the same
        // message when blank.
        val emptyValidator = METMassValidator.EmptyValidator(getString(R.string.formvalidations_empty))
        mFormValidator!!.add(requireView().findViewById<ThemedEditText>(R.id.etLogin), emptyValidator)
        mFormValidator!!.add(requireView().findViewById<ThemedEditText>(R.id.etPassword), emptyValidator)
    }

    private fun checkAvailableLoginTypes() {
        // A login type counts as available when at least one EndUserField has that key.
        val isEmailLoginAvailable = realm.where(EndUserField::class.java).equalTo("key", "email").count() > 0
        val isPhoneLoginAvailable = realm.where(EndUserField::class.java).equalTo("key", "phone").count() > 0
        // Phone mode is the default whenever phone is available, even if email is too.
        mIsPhoneLogin = isPhoneLoginAvailable

        // The toggle is hidden unless both types exist; when neither exists the form falls back to
        // email mode with no toggle.
        if (!isEmailLoginAvailable || !isPhoneLoginAvailable) {
            requireView().findViewById<ThemedButton>(R.id.btnLoginType).visibility = View.GONE
        }

        initLoginType()
    }

    private fun initCurrentPhoneCode() {
        // activity!! throws if the fragment is no longer attached when the async country results
        // arrive.
        val iso = PhoneCodeChooserFragment.getDeviceCountryIso(activity!!)
        if (!TextUtils.isEmpty(iso)) {
            // The country is matched on iso2 ignoring case, so "us" and "US" both find the same
            // record.
            val country = realm.where(Country::class.java).equalTo("iso2", iso, Case.INSENSITIVE).findFirst()
            if (country != null) {
                // The field is set even when the code is empty, but the label keeps its default
                // text in that case.
                mCurrentPhoneCode = country.phoneCode
                if (!TextUtils.isEmpty(mCurrentPhoneCode)) {
                    requireView().findViewById<TextView>(R.id.tvPhoneCode).text = mCurrentPhoneCode
                }
            }
        }
    }

    private fun initCountries() {
        mCountriesResults = realm.where(Country::class.java).findAllAsync()
        // The listener removes itself after the first non-empty result, so the dial code is
        // prefilled once; an empty result still triggers a lookup but keeps listening.
        mCountriesResults!!.addChangeListener(RealmChangeListener<RealmResults<Country>> { results ->
            if (results.isNotEmpty()) results.removeAllChangeListeners()
            initCurrentPhoneCode()
        })
    }

    private fun showForgotPasswordDialog() {
        if (parentFragment is LoginFragment) (parentFragment as LoginFragment).showForgotPasswordDialog()
    }

    private fun login() {
        if (mFormValidator != null && mFormValidator!!.validate()) {
            KeyboardUtil.hide(view)

            var phone = if (mIsPhoneLogin && mCurrentPhoneCode != null) mCurrentPhoneCode else ""
            phone += requireView().findViewById<ThemedEditText>(R.id.etLogin).text
            val model = LoginModel(phone, requireView().findViewById<ThemedEditText>(R.id.etPassword).text.toString())

            if (parentFragment is LoginFragment) {
                (parentFragment as LoginFragment)?.loginStart(model, requireView().findViewById<ThemedCheckBox>(R.id.chbRememberMe).isChecked)
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            // The chooser's result comes back through onActivityResult.
            R.id.tvPhoneCode -> PhoneCodeChooserFragment.startInActivityForResult(this)
            R.id.btnLoginType -> toggleLoginType()
            R.id.btnForgotPassword -> showForgotPasswordDialog()
            R.id.btnLogin -> login()
            R.id.btnRequestRegistration -> requestAccessToApp()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only a successful result for request code 12 is handled; a missing code resets the label
        // to the placeholder string.
        if (resultCode == Activity.RESULT_OK && requestCode == 12) {
            mCurrentPhoneCode = data?.getStringExtra("arg_phone_code")
            if (!TextUtils.isEmpty(mCurrentPhoneCode)) {
                requireView().findViewById<TextView>(R.id.tvPhoneCode).text = mCurrentPhoneCode
            } else {
                requireView().findViewById<TextView>(R.id.tvPhoneCode).setText(R.string.code)
            }
        }
    }

    private fun toggleLoginType() {
        mIsPhoneLogin = !mIsPhoneLogin
        initLoginType()
    }

    private fun initLoginType() {
        requireView().findViewById<TextView>(R.id.tvPhoneCode).visibility = if (mIsPhoneLogin) View.VISIBLE else View.GONE
        // Switching modes always clears the typed login, so an email is never sent with a dial
        // code in front of it or the other way round.
        requireView().findViewById<ThemedEditText>(R.id.etLogin).setText(null)
        requireView().findViewById<ThemedEditText>(R.id.etLogin).inputType = if (mIsPhoneLogin) InputType.TYPE_CLASS_PHONE else InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        requireView().findViewById<ThemedEditText>(R.id.etLogin).setHint(if (mIsPhoneLogin) R.string.phone else R.string.login)
        requireView().findViewById<ThemedButton>(R.id.btnLoginType).setText(if (mIsPhoneLogin) R.string.login_with_emal_name else R.string.login_with_phone_number)
    }

    private fun requestAccessToApp() {
        val fragment = LoginRequestAccessFragment()
        fragment.show(fragmentManager!!, LoginRequestAccessFragment::class.java.simpleName)
    }

    override fun onDestroyView() {
        // The listener is removed when the view goes, because its callback calls requireView(),
        // which throws once the view is destroyed.
        if (mCountriesResults != null) mCountriesResults!!.removeAllChangeListeners()

        super.onDestroyView()
    }

    override fun onDestroy() {
        if (mCountriesResults != null) mCountriesResults!!.removeAllChangeListeners()

        super.onDestroy()
    }

    companion object {

        private const val BUNDLE = "bundle"
        private const val FRAGMENT = "fragment"

        /**
         * Both values may be null; they are stored in the arguments Bundle under the BUNDLE and
         * FRAGMENT keys.
         */
        fun newInstance(fragmentNameAfterLogin: String?, fragmentBundleAfterLogin: Bundle?): LoginSignInFragment {
            val args = Bundle()
            args.putBundle(BUNDLE, fragmentBundleAfterLogin)
            args.putString(FRAGMENT, fragmentNameAfterLogin)
            val fragment = LoginSignInFragment()
            fragment.arguments = args
            return fragment
        }
    }


}
