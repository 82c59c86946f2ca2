/*
 * Collects an email, a password and optional first and last names, then sends them as a new end
 * user inside a `SignUpModel` with `SignUpRequest`. The email format and a non-empty password are
 * checked before sending. On success the parent `LoginFragment`'s `onLoginSuccess` decides where
 * to go next.
 */
package com.lannoren.appmakerstorenative.fragments.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lannoren.appmakerstorenative.BaseAppFragment
import com.lannoren.appmakerstorenative.R
import com.lannoren.appmakerstorenative.data.entity.login.LoginUser
import com.lannoren.appmakerstorenative.data.entity.login.SignUpModel
import com.lannoren.appmakerstorenative.data.network.BaseErrorRequestListener
import com.lannoren.appmakerstorenative.data.network.request.SignUpRequest
import com.lannoren.appmakerstorenative.data.user_realm.RealmUser
import com.lannoren.appmakerstorenative.utils.KeyboardUtil
import com.lannoren.appmakerstorenative.utils.METMassValidator
import kotlinx.android.synthetic.main.fragment_login_sign_up.*

/**
 * Creates an account on the server; the new user is signed in by [SignUpRequest].
 */
class LoginSignUpFragment : BaseAppFragment() {

    // Set in `onViewCreated`, so `signUp` can only run after the view exists, which is when the
    // button can be pressed.
    private var mFormValidator: METMassValidator? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_login_sign_up, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mFormValidator = METMassValidator()
        // Only the email and password are checked; the name fields may stay empty and are sent as
        // empty strings.
        mFormValidator!!.add(etEmail, METMassValidator.EmailValidator(getString(R.string.formvalidations_email)))
        mFormValidator!!.add(etPassword, METMassValidator.EmptyValidator(getString(R.string.formvalidations_empty)))
        btnSignUp.setOnClickListener { signUp() }
    }

    private fun signUp() {
        if (mFormValidator!!.validate()) {
            // Hidden before sending so the keyboard does not cover the result or the next screen.
            KeyboardUtil.hide(view)
            val user = LoginUser()
            user.setEmail(etEmail.text.toString())
            user.setPassword(etPassword.text.toString())
            user.setFirstName(etFirstName.text.toString())
            user.setLastName(etLastName.text.toString())
            val model = SignUpModel()
            model.setEndUser(user)

            // On success the parent login fragment continues as after a sign-in; hosted anywhere
            // else, the success leads nowhere from here.
            spiceManager.execute(SignUpRequest(model), object : BaseErrorRequestListener<RealmUser>(activity) {
                override fun onRequestSuccess(result: RealmUser?) {
                    super.onRequestSuccess(result)
                    (parentFragment as? LoginFragment)?.onLoginSuccess()
                }
            })
        }
    }
}
