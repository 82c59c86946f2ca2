/*
 * Hosts the sign-in and sign-up screens as child fragments and finishes a login for them.
 * `loginStart` sends the credentials and stores the returned token, either kept or only for the
 * session. `onLoginSuccess` then tells an activity implementing `LoginListener`, or else swaps in
 * the fragment class passed to `newInstance` with its bundle. Forgotten passwords go to an email
 * dialog, or when SMS renewal is on, the user chooses email or phone. A phone restore that returns
 * OK logs in with the returned phone and password.
 */
package com.lannoren.appmakerstorenative.fragments.login

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.lannoren.appmakerstorenative.BaseAppFragment
import com.lannoren.appmakerstorenative.R
import com.lannoren.appmakerstorenative.data.entity.login.LoginModel
import com.lannoren.appmakerstorenative.data.network.BaseErrorRequestListener
import com.lannoren.appmakerstorenative.data.network.request.CountriesListRequest
import com.lannoren.appmakerstorenative.data.network.request.EndUserLoginRequest
import com.lannoren.appmakerstorenative.data.realm.Country
import com.lannoren.appmakerstorenative.data.realm.RealmAppStatus
import com.lannoren.appmakerstorenative.data.user_realm.RealmUser
import com.lannoren.appmakerstorenative.data.user_realm.UserToken
import kotlinx.android.synthetic.main.fragment_login.*

/**
 * Hosts sign-in and sign-up. After a successful login the hosting [LoginListener] is told,
 * or the fragment named in [newInstance] replaces this one.
 */
class LoginFragment : BaseAppFragment() {

    // Implemented by the host activity to take over after a login; when it does, the next-fragment
    // argument is ignored.
    interface LoginListener {
        fun onLoginSuccess()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_login, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only on first creation: after a restore the child manager brings back the child that was
        // showing, and the country list is not fetched again.
        if (savedInstanceState == null) {
            showChild(LoginSignInFragment.newInstance(arguments?.getString(ARG_FRAGMENT), arguments?.getBundle(ARG_BUNDLE)))
            // the phone codes of the sign-in and restore screens
            spiceManager.execute(CountriesListRequest(), object : BaseErrorRequestListener<Country.CountryList?>(activity) {})
        }
        // Each press replaces the container with a new instance, so any input on the replaced
        // screen is lost.
        btnSignIn.setOnClickListener { showChild(LoginSignInFragment.newInstance(arguments?.getString(ARG_FRAGMENT), arguments?.getBundle(ARG_BUNDLE))) }
        btnSignUp.setOnClickListener { showChild(LoginSignUpFragment()) }
        // A null app status counts as "cannot register" and hides sign-up.
        btnSignUp.visibility = if (RealmAppStatus.getInstance()?.canRegister == true) View.VISIBLE else View.GONE
    }

    private fun showChild(fragment: Fragment) {
        // Allowing state loss lets the swap happen even after state was saved, at the cost of the
        // swap possibly not being restored.
        childFragmentManager.beginTransaction().replace(R.id.loginContainer, fragment).commitAllowingStateLoss()
    }

    // Called by the sign-in child and by the phone restore result.
    fun loginStart(model: LoginModel, rememberMe: Boolean) {
        spiceManager.execute(EndUserLoginRequest(activity, model), object : BaseErrorRequestListener<RealmUser>(activity) {
            override fun onRequestSuccess(result: RealmUser?) {
                super.onRequestSuccess(result)
                // With `rememberMe` the token goes to `saveUserToken`, otherwise to
                // `setStaticToken`; a null result passes a null token to either.
                if (rememberMe) UserToken.saveUserToken(result?.token) else UserToken.setStaticToken(result?.token)
                onLoginSuccess()
            }
        })
    }

    // Internal so the sign-up child can reach it through its parent fragment.
    internal fun onLoginSuccess() {
        // The activity listener wins. If there is neither a listener nor a next fragment, or the
        // fragment is no longer added, a login does nothing further here.
        val listener = activity as? LoginListener
        val nextFragment = arguments?.getString(ARG_FRAGMENT)
        if (listener != null) {
            listener.onLoginSuccess()
        } else if (nextFragment != null && isAdded) {
            // The class named in the arguments is created by name, with the extra bundle as its
            // arguments.
            val fragment = Fragment.instantiate(requireContext(), nextFragment, arguments?.getBundle(ARG_BUNDLE))
            // The parent's `R.id.container` is replaced, so the login screen itself gives way to
            // the next fragment.
            requireFragmentManager().beginTransaction().replace(R.id.container, fragment).commitAllowingStateLoss()
        }
    }

    fun showForgotPasswordDialog() {
        // A null app status or a disabled SMS renewal goes straight to the email dialog without
        // asking.
        if (RealmAppStatus.getInstance()?.isRenewPasswordBySms != true) {
            RestorePasswordByEmailFragment.newInstance().show(childFragmentManager, RestorePasswordByEmailFragment::class.java.simpleName)
            return
        }
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.forgot_password)
            .setItems(arrayOf(getString(R.string.email), getString(R.string.phone))) { _, which ->
                if (which == 0) {
                    RestorePasswordByEmailFragment.newInstance().show(childFragmentManager, RestorePasswordByEmailFragment::class.java.simpleName)
                } else {
                    RestorePasswordByPhoneFragment.startInActivityForResult(this, RestorePasswordByPhoneFragment.REQUEST_CODE)
                }
            }
            .show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a finished phone restore with data is handled; a cancelled one or any other request
        // code is ignored.
        if (requestCode == RestorePasswordByPhoneFragment.REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            // The new credentials are used to log in at once and are always remembered.
            loginStart(LoginModel(data.getStringExtra(RestorePasswordByPhoneFragment.EXTRA_PHONE),
                data.getStringExtra(RestorePasswordByPhoneFragment.EXTRA_PASSWORD)), true)
        }
    }

    companion object {
        private const val ARG_BUNDLE = "bundle"
        private const val ARG_FRAGMENT = "fragment"

        /**
         * Either value may be null; a null class name means a login without a listener stays on
         * this screen.
         */
        fun newInstance(nextFragmentClass: String?, bundle: Bundle?): LoginFragment {
            val args = Bundle()
            args.putBundle(ARG_BUNDLE, bundle)
            args.putString(ARG_FRAGMENT, nextFragmentClass)
            val fragment = LoginFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
