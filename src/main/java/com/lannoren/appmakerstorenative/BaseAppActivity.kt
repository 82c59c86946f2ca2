/*
 * Base for the app's activities. In onCreate it opens a Realm, starts the spice manager with the
 * API from the application's Dagger component, and tints the status bar from AppContentSettings.
 * Back presses go first to visible fragments that implement OnBackPressedListener, then to their
 * child back stacks, and only then to the default handling. Subclasses call applyTheme,
 * initToolbar and loadBundleFragment from their own onCreate. realm is unset until onCreate and is
 * closed in onDestroy.
 */
package com.lannoren.appmakerstorenative

import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.lannoren.appmakerstorenative.data.network.AppSpiceManager
import com.lannoren.appmakerstorenative.utils.AppContentSettings
import com.lannoren.appmakerstorenative.utils.Toaster
import com.lannoren.appmakerstorenative.view.ActionBarUtils
import io.realm.Realm
import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper
import android.content.Context

abstract class BaseAppActivity : AppCompatActivity() {
    var isPoppingBackStack: Boolean = false
        protected set
    var isDestroyedState: Boolean = false
    private val mSpiceManager = AppSpiceManager()
    lateinit var realm:Realm

    protected override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase))
    }

    open val spiceManager: AppSpiceManager
        get() = mSpiceManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        realm = Realm.getDefaultInstance()
        // Reading apiComponent here builds it if nothing has read it yet.
        mSpiceManager.start(AMSApplication[this].apiComponent.api)
        initStatusBar()
    }

    private fun initStatusBar() {
        val settings = AppContentSettings.getInstance()
        // Colors apply only once settings content is loaded and on API 21+, where statusBarColor
        // exists; MainActivity takes the main-background pair, and light themes use the tertiary
        // color while dark ones use the secondary.
        if (settings.isContentReady && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (this is MainActivity) {
                window?.statusBarColor = if (settings.isLight)
                    settings.tertiaryMainBackgroundColor
                else
                    settings.secondaryMainBackgroundColor
            } else {
                window?.statusBarColor = if (settings.isLight)
                    settings.tertiaryBackgroundColor
                else
                    settings.secondaryBackgroundColor
            }
        }
    }

    override fun onBackPressed() {
        val fragments = supportFragmentManager.fragments
        // Hidden fragments and non-listeners are skipped; the rest are asked in fragment manager
        // order.
        val listeners = fragments.filter { it != null && it.isVisible && it is OnBackPressedListener }

        var isHandled = false
        // The first fragment that consumes the press ends the loop; a listener returning false
        // still consumes it by popping one child entry if it has any. For A then B, where A
        // returns false and holds one child entry, A's child is popped and B is never asked.
        for (fragment in listeners) {
            val listener = fragment as OnBackPressedListener
            isHandled = listener.onBackPressed()

            if (isHandled) {
                break
            }

            if (fragment.childFragmentManager.backStackEntryCount > 0) {
                fragment.childFragmentManager.popBackStackImmediate()
                isHandled = true
                break
            }
        }

        // Only an unhandled press reaches the activity's own back stack or finishes it.
        if (!isHandled) {
            super.onBackPressed()
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up pops one fragment entry while any remain and closes the activity only when none are
        // left.
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStackImmediate()
        } else {
            finish()
        }
        return false
    }

    /**
     * Must run before setContentView so that inflated views pick up the chosen theme.
     */
    protected fun applyTheme() {
        setTheme(if (AppContentSettings.getInstance().isLight) R.style.AppTheme_Light else R.style.AppTheme_Dark)
    }

    protected open fun initToolbar() {
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        if (toolbar  != null) {
            toolbar.visibility = View.VISIBLE
            setSupportActionBar(toolbar)
            ActionBarUtils.setColor(toolbar)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }

    }

    protected fun loadBundleFragment(savedInstanceState: Bundle?) {
        // On recreation with a fragment already in the container, the restored one is kept rather
        // than replaced.
        if (savedInstanceState == null || supportFragmentManager.findFragmentById(R.id.container) == null) {
            val bundle = intent.getBundleExtra("bundle")
            val fragmentName = intent.getStringExtra("fragmentName")
            if (fragmentName != null) {
                // Posted to run after the current callback returns; commitAllowingStateLoss lets
                // the transaction go through even if state was saved by then.
                Handler().post {
                    try {
                        val fragment = Fragment.instantiate(this@BaseAppActivity, fragmentName, bundle)
                        supportFragmentManager.beginTransaction().replace(R.id.container, fragment).commitAllowingStateLoss()
                    } catch (e: Fragment.InstantiationException) {
                        Toaster.showError(this@BaseAppActivity, "This gadget is not implemented yet")
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        mSpiceManager.shouldStop()
        isDestroyedState = true
        realm.close()
        super.onDestroy()
    }
}
