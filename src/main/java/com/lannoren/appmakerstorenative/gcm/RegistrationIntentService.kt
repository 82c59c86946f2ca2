/*
 * Gets the current Firebase token on the IntentService worker thread and registers it with the app
 * server. It saves the token through DeviceRegister only when the server call succeeds.
 */
package com.lannoren.appmakerstorenative.gcm

import android.app.IntentService
import android.content.Intent
import android.util.Log

import com.google.firebase.iid.FirebaseInstanceId

class RegistrationIntentService : IntentService(TAG) {

    override fun onHandleIntent(intent: Intent?) {
        try {
            // Locking on the TAG string lets only one registration run at a time within this
            // process.
            synchronized(TAG) {
                val instanceID = FirebaseInstanceId.getInstance()
                val token = instanceID.token
                Log.i(TAG, "GCM Registration Token: " + token)

                // sending gcm token to server
                if (token != null && DeviceRegister.registerWithServer(this, token)) {
                    DeviceRegister.storeRegistrationId(this, token)
                }
            }
        } catch (e: Exception) {
            // Any exception is logged and nothing is stored.
            Log.d(TAG, "Failed to complete token refresh", e)

        }

    }

    companion object {
        private val TAG = "RegIntentService"
    }
}
