/*
 * Shows one of three login or profile screens in a single container, picked by a mode number
 * carried in the launching intent. Callers use the companion helpers, which build that intent and
 * start the activity for a result with a request code. The result stays cancelled unless a login
 * succeeds in login mode, which then reports OK and closes the activity.
 */
package com.lannoren.appmakerstorenative

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.lannoren.appmakerstorenative.fragments.login.LoginEditProfile
import com.lannoren.appmakerstorenative.fragments.login.LoginFragment
import com.lannoren.appmakerstorenative.fragments.login.LoginProfileMenuFragment

class ShowUserActivity : BaseAppActivity(), LoginFragment.LoginListener {

    /**
     * Set from the intent in onCreate, falling back to MODE_LOGIN when the extra is missing.
     */
    private var mMode: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyTheme()
        setContentView(R.layout.activity_show_user)
        initToolbar()
        mMode = intent.getIntExtra(ARG_MODE, MODE_LOGIN)
        // After recreation the fragment manager restores the current fragment, so a new one is
        // added only on first creation.
        if (savedInstanceState == null) {

            when (mMode) {
                // The login fragment gets all intent extras, ARG_MODE included.
                MODE_LOGIN -> showFragment(LoginFragment.newInstance(null, intent.extras))
                MODE_SHOW_PROFILE -> showFragment(LoginProfileMenuFragment.newInstance())
                MODE_EDIT_PROFILE -> showFragment(LoginEditProfile.newInstance())
            }
        }
        // Leaving by back or any other path reports cancelled unless onLoginSuccess overrides it.
        setResult(Activity.RESULT_CANCELED)
    }

    private fun showFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
                .replace(R.id.container, fragment)
                .commit()
    }

    override fun onLoginSuccess() {
        // In the profile modes a login success leaves the activity open and the result unchanged.
        if (mMode == MODE_LOGIN) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    companion object {

        const val REQUEST_LOGIN = 10
        const val REQUEST_SHOW_PROFILE = 11
        const val REQUEST_EDIT_PROFILE = 12

        const val RESULT_LOGOUT = 11

        const val ARG_MODE = "mode"

        private const val MODE_LOGIN = 1
        private const val MODE_SHOW_PROFILE = 2
        private const val MODE_EDIT_PROFILE = 3

        /**
         * Start activity from a [Fragment]
         */
        fun startWithLogin(fragment: Fragment) {
            start(fragment, MODE_LOGIN, Bundle.EMPTY, REQUEST_LOGIN)
        }

        fun startShowProfile(fragment: Fragment) {
            start(fragment, MODE_SHOW_PROFILE, Bundle.EMPTY, REQUEST_SHOW_PROFILE)
        }

        fun startWithEditProfile(fragment: Fragment) {
            // Still started for a result, so the caller receives request code 0.
            start(fragment, MODE_EDIT_PROFILE, Bundle.EMPTY, 0)
        }

        private fun start(activity: Activity, mode: Int, bundle: Bundle, requestCode: Int) {
            val intent = Intent(activity, ShowUserActivity::class.java)
            intent.putExtras(bundle)
            intent.putExtra(ARG_MODE, mode)
            activity.startActivityForResult(intent, requestCode)
        }

        private fun start(fragment: Fragment, mode: Int, bundle: Bundle, requestCode: Int) {
            val intent = Intent(fragment.activity, ShowUserActivity::class.java)
            // The mode is put after the extras, so an ARG_MODE in the bundle cannot replace it.
            intent.putExtras(bundle)
            intent.putExtra(ARG_MODE, mode)
            fragment.startActivityForResult(intent, requestCode)
        }
    }

}
