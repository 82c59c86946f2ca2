/*
 * Keeps the push registration id and posts it to the app's server. registerInBackground starts
 * RegistrationIntentService, which gets a token, calls registerWithServer and, only on success,
 * storeRegistrationId. getRegistrationId reads the saved id back from Prefs. It treats the id as
 * missing when the app's versionCode differs from the one saved with it.
 */
package com.lannoren.appmakerstorenative.gcm

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.util.Log

import com.lannoren.appmakerstorenative.AMSApplication
import com.lannoren.appmakerstorenative.data.entity.rpc.JsonRpcRequest
import com.lannoren.appmakerstorenative.data.entity.rpc.JsonRpcResponse
import com.lannoren.appmakerstorenative.utils.AndroidIdDeviceParameter

import java.util.UUID

object DeviceRegister {
    const val REGISTRATION_TIMEOUT = 3000
    const val UNREGISTERED_STATUS = 3
    const val STATUS_EXTRA = "Status"
    private val TAG = "DeviceRegister"
    private val REGISTER_PATH = "https:///pushserver.example/pm_api/gcm_registration"
    private val UNREGISTER_PATH = "https:///pushserver.example/pm_api/gcm_registration"
    /**
     * Prefs key for the saved registration id; PROPERTY_APP_VERSION holds the versionCode saved
     * with it.
     */
    private val PROPERTY_REG_ID = "registration_id"
    private val PROPERTY_APP_VERSION = "appVersion"
    private val SERVICE_URL = "https:///pushserver.example"

    /**
     * Sends the registration ID to the app server.
     *
     *
     * Returns false if the request fails.
     */
    internal fun registerWithServer(context: Context, deviceRegistrationID: String): Boolean {
        // Success means only that makeRequest returned without throwing; the returned response,
        // even null, is not inspected.
        try {
            makeRequest(context, deviceRegistrationID)
            Log.d(TAG, "registerWithServer null resp: ")
            return true
        } catch (e: Exception) {
            e.printStackTrace()
            Log.w(TAG, "Registration error " + e.message)
        }

        return false
    }

    /**
     * Gets the current registration id for application on GCM service, if there is one.
     *
     *
     * If result is empty, the registration has failed.
     *
     * @return registration id, or empty string if the registration is not
     * complete.
     */
    fun getRegistrationId(context: Context): String {
        val prefs = Prefs.get(context)
        var registrationId = prefs.getString(PROPERTY_REG_ID, "")
        if (registrationId.isEmpty()) {
            Log.i(TAG, "Registration not found.")
            return ""
        }
        // Check if app was updated
        val registeredVersion = prefs.getInt(PROPERTY_APP_VERSION, Integer.MIN_VALUE)
        val currentVersion = getAppVersion(context)
        // After an app update the saved id is reported as empty, so callers see no registration
        // until a new one is stored.
        if (registeredVersion != currentVersion) {
            Log.i(TAG, "App version changed.")
            return ""
        }
        return registrationId
    }

    private fun getAppVersion(context: Context): Int {
        try {
            val packageInfo = context.packageManager
                    .getPackageInfo(context.packageName, 0)
            return packageInfo.versionCode
        } catch (e: PackageManager.NameNotFoundException) {
            // A missing own package becomes an unchecked exception that reaches callers of
            // getRegistrationId and storeRegistrationId.
            throw RuntimeException("Could not get package name: $e")
        }

    }

    fun registerInBackground(context: Context) {
        val intent = Intent(context, RegistrationIntentService::class.java)
        context.startService(intent)
    }

    /**
     * Id and version are written in one edit so getRegistrationId can compare them; apply writes
     * to disk asynchronously.
     */
    fun storeRegistrationId(context: Context, regId: String) {
        val appVersion = getAppVersion(context)
        Log.i(TAG, "Saving regId on app version $appVersion")
        val prefs = Prefs.get(context)
        prefs.edit()
                .putString(PROPERTY_REG_ID, regId)
                .putInt(PROPERTY_APP_VERSION, appVersion)
                .apply()
    }

    @Throws(Exception::class)
    private fun makeRequest(context: Context, deviceRegistrationID: String): JsonRpcResponse? {
        // Sends registration_id and viewuid, plus udid when an Android id is available.
        val params = HashMap<String, String>()
        params.put("registration_id", deviceRegistrationID)
        params.put("viewuid", "YOUR_VIEW_UID")

        val udid = AndroidIdDeviceParameter.generateAndroidId(context)

        if (udid != null) {
            params.put("udid", udid)
        }
        val api = AMSApplication[context]
                .apiComponent
                .api

        val body = JsonRpcRequest("register")
        // The JSON-RPC id is the hash of a random UUID, so it is an arbitrary int and may be
        // negative.
        body.id = UUID.randomUUID().hashCode()
        body.setParams(params)
        // Any network or parsing exception from the API propagates to registerWithServer, which
        // turns it into false.
        return api
                .registerForPushes(body)

    }


}
