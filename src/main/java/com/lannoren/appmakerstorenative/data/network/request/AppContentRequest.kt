/*
 * Refreshes the app's status, credentials, publish data and content from the network, and writes
 * the status and content into the default Realm. The status call runs first, and a failure there
 * propagates. Credential and publish-data failures of type RetrofitError are only logged, so the
 * status is still saved without them. Work-hour reminders are checked before the Realm opens.
 */
package com.lannoren.appmakerstorenative.data.network.request

import android.app.Activity

import com.lannoren.appmakerstorenative.AMSApplication
import com.lannoren.appmakerstorenative.data.entity.AppCredentials
import com.lannoren.appmakerstorenative.data.network.BaseRetrofitRequest
import com.lannoren.appmakerstorenative.data.realm.RealmAppContent
import com.lannoren.appmakerstorenative.data.user_realm.UserToken
import com.lannoren.appmakerstorenative.managers.RealmContentManager
import com.lannoren.appmakerstorenative.utils.AndroidIdDeviceParameter

import io.realm.Realm

import retrofit.RetrofitError

class AppContentRequest(private val context: Activity) : BaseRetrofitRequest<RealmAppContent>() {

    override fun loadDataFromNetwork(): RealmAppContent {
        // service!! throws if the base class holds no service, unlike the null-returning calls of
        // the other requests.
        val appStatusRequest = service!!.getAppStatusRequest()
        try {
            AppCredentials.update(service!!.getAppCredentials())
        } catch (error: RetrofitError) {
            error.printStackTrace()
        }

        try {
            appStatusRequest.appPublishData = service!!.getAppPublishData()
        } catch (error: RetrofitError) {
            error.printStackTrace()
        }

        // Update work hours reminders
        AMSApplication.app.reminderManager?.checkHour(appStatusRequest.workHours!!, context)

        // use closes the Realm both on the return below and on any exception thrown inside.
        Realm.getDefaultInstance().use { realm ->
            RealmContentManager.updateAppStatus(realm, appStatusRequest)

            // Unauthorized users send a generated device parameter; authorized users send null.
            val deviceParam = if (!UserToken.isAuthorized()) {
                AndroidIdDeviceParameter.generateAndroidId(context)
            } else {
                null
            }

            val appContent = service!!.getAppContent(deviceParam, "[]")
            RealmContentManager.updateAppContent(realm, appContent)

            return appContent
        }
    }
}
