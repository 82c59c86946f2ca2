/*
 * Sets up app-wide services when the process starts. The init block installs a no-op RxJava error
 * handler and publishes the instance through the companion's app field. onCreate then starts
 * Crashlytics, Realm, the user token, the reminder manager and notification channels in that
 * order. The API and YouTube Dagger components are built lazily on first access and then reused. A
 * status component is created on demand for a gadget and destroyed in onTerminate.
 */
package com.lannoren.appmakerstorenative

import android.content.Context
import android.os.Bundle
import android.os.StrictMode
import androidx.multidex.MultiDexApplication
import com.lannoren.appmakerstorenative.component.StatusComponent
import com.lannoren.appmakerstorenative.data.user_realm.UserToken
import com.lannoren.appmakerstorenative.di.ApiComponent
import com.lannoren.appmakerstorenative.di.ApiModule
import com.lannoren.appmakerstorenative.di.DaggerApiComponent
import com.lannoren.appmakerstorenative.di.DaggerYoutubeComponent
import com.lannoren.appmakerstorenative.di.YoutubeComponent
import com.lannoren.appmakerstorenative.di.YoutubeModule
import com.lannoren.appmakerstorenative.managers.RealmUtils
import com.lannoren.appmakerstorenative.managers.ReminderManager
import com.lannoren.appmakerstorenative.utils.LauncherUtils
import com.crashlytics.android.Crashlytics
import io.fabric.sdk.android.Fabric
import io.reactivex.plugins.RxJavaPlugins

class AMSApplication : MultiDexApplication() {

    init {
        // Errors RxJava cannot deliver to a subscriber are passed here and dropped, so they never
        // reach the thread's uncaught-exception handler.
        RxJavaPlugins.setErrorHandler { }
        // Assigned in the constructor, so app is already set before onCreate runs.
        app = this
    }

    var intentExtras: Bundle? = null
    var statusComponent: StatusComponent? = null
    var reminderManager: ReminderManager? = null
    val apiComponent: ApiComponent by lazy { DaggerApiComponent.builder().apiModule(ApiModule(this@AMSApplication)).build() }
    val youTubeComponent: YoutubeComponent by lazy { DaggerYoutubeComponent.builder().youtubeModule(YoutubeModule(this@AMSApplication)).build() }

    override fun onCreate() {
        super.onCreate()
        checkForCrashes()
        RealmUtils.initRealm(this)
        UserToken.init()
        initReminderManager()
        LauncherUtils.createNotificationChannels(this)

        //an empty VM policy lets file:// uris be shared with other apps
        val builder = StrictMode.VmPolicy.Builder()
        StrictMode.setVmPolicy(builder.build())
        builder.detectFileUriExposure()
    }

    /**
     * Only the first call creates the component: after initStatusComponent(5), a later call with 7
     * keeps the component built for 5.
     */
    fun initStatusComponent(gadgetId: Long) {
        if (statusComponent == null) {
            statusComponent = StatusComponent(gadgetId)
        }
    }

    private fun initReminderManager() {
        if (reminderManager == null) {
            reminderManager = ReminderManager()
        }
    }

    private fun checkForCrashes() {
        Fabric.with(this,   Crashlytics())
    }

    override fun onTerminate() {
        super.onTerminate()
        statusComponent?.onDestroy()
    }

    companion object {
        lateinit var app: AMSApplication
        /**
         * Lets callers write AMSApplication[context]; the cast throws if the application context
         * is not this class.
         */
        operator fun get(context: Context): AMSApplication {
            return context.applicationContext as AMSApplication
        }
    }
}
