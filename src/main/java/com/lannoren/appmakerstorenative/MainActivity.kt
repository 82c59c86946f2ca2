/*
 * Hosts the app's main screen, which can only be laid out once the app content settings are ready.
 * On first creation it adds a SubscriptionFragment, starts an AppContentRequest and watches
 * RealmAppContent through an async Realm query whose changes call initViews. initViews applies the
 * theme and layout once, then checkAppStatus picks the lock, login or gadget list fragment for
 * R.id.container. The request listener feeds results back: an "app_blocked" error locks the app,
 * and a later success re-checks status and lifts the lock. mIsContentSet and
 * mSavedInstanceStateIsNull are the shared flags that stop the layout from being set twice and
 * restored fragments from being replaced.
 */
package com.lannoren.appmakerstorenative

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.lannoren.appmakerstorenative.data.entity.ErrorResponse
import com.lannoren.appmakerstorenative.data.network.BaseErrorRequestListener
import com.lannoren.appmakerstorenative.data.network.request.AppContentRequest
import com.lannoren.appmakerstorenative.data.realm.RealmAppContent
import com.lannoren.appmakerstorenative.data.realm.RealmAppStatus
import com.lannoren.appmakerstorenative.data.user_realm.UserToken
import com.lannoren.appmakerstorenative.fragments.AppLockedFragment
import com.lannoren.appmakerstorenative.fragments.GadgetListFragment
import com.lannoren.appmakerstorenative.fragments.SubscriptionFragment
import com.lannoren.appmakerstorenative.fragments.login.LoginFragment
import com.lannoren.appmakerstorenative.gcm.DeviceRegister
import com.lannoren.appmakerstorenative.glide_transformations.BackgroundTransformation
import com.lannoren.appmakerstorenative.glide_transformations.GlideBackgroundTarget
import com.lannoren.appmakerstorenative.utils.AppContentSettings
import com.lannoren.appmakerstorenative.utils.AppLocker
import com.lannoren.appmakerstorenative.utils.CustomAppVerifier
import com.lannoren.appmakerstorenative.utils.TagLog
import com.lannoren.appmakerstorenative.utils.Toaster
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GooglePlayServicesUtil
import io.realm.RealmChangeListener
import io.realm.RealmResults

class MainActivity : BaseAppActivity() {

    /**
     * Has no container view; it is kept so activity results can be forwarded to it, and after
     * recreation it is found again by its tag.
     */
    private var mSubscriptionFragment: Fragment? = null
    private var toolbar: Toolbar? = null
    /**
     * True only on a fresh start; checkAppStatus reads it so that fragments restored by the
     * FragmentManager are not replaced.
     */
    private var mSavedInstanceStateIsNull: Boolean = false
    /**
     * Set once the layout has been inflated, so initViews runs its body only once;
     * changeLockStatus clears it to force a rebuild.
     */
    private var mIsContentSet: Boolean = false
    /**
     * Kept so that its change listener can be removed in onDestroy.
     */
    private var mContentResults: RealmResults<RealmAppContent>? = null

    val toolBar: Toolbar?
        get() = toolbar


    override fun onCreate(savedInstanceState: Bundle?) {
        val contentSettings = AppContentSettings.getInstance()

        // The theme has to be set before any view is inflated; when content is not ready yet,
        // initViews sets it later.
        if (contentSettings.isContentReady) {
            val currentTheme = contentSettings.currentTheme
            setTheme(currentTheme)
        }

        super.onCreate(savedInstanceState)

        mSavedInstanceStateIsNull = savedInstanceState == null

        initViews()

        if (mSavedInstanceStateIsNull) {
            mSubscriptionFragment = SubscriptionFragment()
            val transaction = supportFragmentManager.beginTransaction()
            // Added by tag without a container id, so it has no place in the layout.
            transaction
                    .add(mSubscriptionFragment!!, "SubscriptionFragment")
                    .commitAllowingStateLoss()

            // The content is fetched only on a fresh start, and AppContentRequestListener handles
            // the outcome.
            spiceManager.execute(AppContentRequest(this), AppContentRequestListener(this))

            if (CustomAppVerifier.isWeGou()) {
                GadgetUpdateService.start(this)
            }
        } else {
            mSubscriptionFragment = supportFragmentManager.findFragmentByTag("SubscriptionFragment")
        }

        checkGoogleServices()

        // Each change to these results retries initViews, which lays out the screen as soon as
        // content is ready.
        val allAsync = realm.where(RealmAppContent::class.java).findAllAsync()
        mContentResults=allAsync
        mContentResults?.addChangeListener(RealmChangeListener<RealmResults<RealmAppContent>> { initViews() })
    }

    private fun checkGoogleServices() {
        if (checkPlayServices()) {
            DeviceRegister.registerInBackground(this)
        } else {
            TagLog.i(this, "No valid Google Play Services APK found.")
        }
    }

    private fun initViews() {
        val instance = AppContentSettings.getInstance()
        // Passes only the first time content is ready; for example, a Realm change after the
        // layout is set does nothing until mIsContentSet is cleared.
        if (instance!!.isContentReady && !mIsContentSet){
            mIsContentSet=true
            setTheme(instance.currentTheme)
            setContentView(R.layout.activity_main)
            checkAppStatus()
            initToolbar()
            loadBackground()
        }
    }

    override fun initToolbar() {
        toolbar=findViewById<Toolbar>(R.id.toolbar)
        if (toolbar != null) {
            setSupportActionBar(toolbar)
            supportActionBar?.setDisplayShowTitleEnabled(false)
        }
    }

    /**
     * Chooses the container fragment. A locked app always gets the lock screen. Otherwise, only on
     * a fresh start and with a stored status, protection without authorization gets login, and any
     * other case gets the gadget list.
     */
    protected fun checkAppStatus() {
        if (AppLocker.isAppLocked(this)) {
            openLockFragment()
        } else {
            val appStatus = RealmAppStatus.getInstance()
            if (appStatus != null && mSavedInstanceStateIsNull) {
                if (appStatus.isProtection && !UserToken.isAuthorized()) {
                    openLoginFragment()
                } else {
                    openGadgetListFragment()
                }
            }
        }
    }

    private fun openLockFragment() {
        supportFragmentManager.beginTransaction()
                .replace(R.id.container, AppLockedFragment.newInstance())
                .commitAllowingStateLoss()
    }

    private fun openLoginFragment() {
        // Skipped while the activity is being recreated for a configuration change.
        if(!isChangingConfigurations) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, LoginFragment.newInstance(GadgetListFragment::class.java.canonicalName, null))
                .commitAllowingStateLoss()
        }
    }

    private fun openGadgetListFragment() {
        // Flushes queued transactions so that the check below sees the fragment really in the
        // container.
        supportFragmentManager.executePendingTransactions()
        if (supportFragmentManager.findFragmentById(R.id.container) is GadgetListFragment) return // shown already (one consent dialog)
        supportFragmentManager.beginTransaction()
                .replace(R.id.container, GadgetListFragment.newInstance())
                .commitAllowingStateLoss()
    }

    /**
     * Returns true only on SUCCESS. A user-recoverable error also shows the Play Services dialog,
     * whose result comes back to onActivityResult as PLAY_SERVICES_RESOLUTION_REQUEST.
     */
    private fun checkPlayServices(): Boolean {
        val resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(this)
        if (resultCode != ConnectionResult.SUCCESS) {
            if (GooglePlayServicesUtil.isUserRecoverableError(resultCode)) {
                GooglePlayServicesUtil.getErrorDialog(
                        resultCode, this, PLAY_SERVICES_RESOLUTION_REQUEST).show()
            } else {
                TagLog.i(this, "This device is not supported.")
            }
            return false
        }
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The subscription fragment receives every result before the base handling runs.
        mSubscriptionFragment?.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    private fun loadBackground() {
        // If the layout has no view with android.R.id.background, neither the color nor the image
        // is applied.
        val bg = this.findViewById<View>(android.R.id.background)
        if (bg != null) {
            val settings = AppContentSettings.getInstance()
            bg.setBackgroundColor(settings.mainBackgroundColor)

            val backgroundImage = settings.getBackgroundImage(this)

            if (backgroundImage != null) {
                // The image is loaded only after layout has given the view a size, because the
                // transformation is built with that view.
                bg.getViewTreeObserver().addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        // A zero-size pass leaves the listener registered, so a later layout can
                        // try again.
                        if (bg.getHeight() <= 0 || bg.getWidth() <= 0) {
                            return
                        }

                        // Glide.with rejects a destroyed activity, so the load is skipped in that
                        // state.
                        if (!this@MainActivity.isDestroyedState) {
                            Glide.with(this@MainActivity)
                                    .load(backgroundImage.original)
                                    .apply(RequestOptions().transform(BackgroundTransformation(this@MainActivity, bg)))
                                    .into(GlideBackgroundTarget(bg))
                        }
                        // Removed after the first sized layout so the image is loaded only once.
                        bg.getViewTreeObserver().removeOnGlobalLayoutListener(this)
                    }
                })
            }
        }
    }

    override fun onDestroy() {
        // Stops Realm from calling initViews on a destroyed activity.
        mContentResults?.removeAllChangeListeners()
        super.onDestroy()
    }

    /**
     * Receives the AppContentRequest outcome; the activity is read through a nullable cast, and
     * each callback does nothing when it is null.
     */
    private class AppContentRequestListener(activity: MainActivity) : BaseErrorRequestListener<RealmAppContent>(activity) {

        override fun onRequestFailure(code: Int, errorResponse: ErrorResponse) {
            val activity = activity as MainActivity?
            if (activity != null) {

                // Only the "app_blocked" error code locks the app; any other error is shown as a
                // long toast.
                if ("app_blocked" == errorResponse.error.code) {
                    changeLockStatus(activity, true)
                } else {
                    Toaster.showLong(activity, errorResponse.error.message)
                }
            }
        }

        override fun onRequestSuccess(result: RealmAppContent?) {
            val activity = activity as MainActivity?
            if (activity != null) {
                // Before the layout exists, the status check is left to initViews.
                if (activity.mIsContentSet) {
                    activity.checkAppStatus()
                }
                // A successful fetch while a lock is stored lifts that lock.
                if (AppLocker.isAppLocked(activity)) {
                    changeLockStatus(activity, false)
                }
            }
        }

        /**
         * Stores the lock through AppLocker. It then either shows the lock screen or rebuilds the
         * screen through initViews, so checkAppStatus picks the fragment again.
         */
        private fun changeLockStatus(activity: MainActivity, lock: Boolean) {
            AppLocker.updateAppLock(activity, lock)

            if (lock) {
                // the content view may not have been set yet
                if (!activity.mIsContentSet) {
                    // R.id.container exists only after this layout is set.
                    activity.setContentView(R.layout.activity_main)
                }
                activity.openLockFragment()
            } else {
                // Cleared so that initViews inflates the layout again; it still does nothing while
                // content is not ready.
                activity.mIsContentSet = false
                activity.initViews()
            }
        }
    }

    companion object {
        private const val TAG = "MainActivity"

        private const val PLAY_SERVICES_RESOLUTION_REQUEST = 9000
    }
}
