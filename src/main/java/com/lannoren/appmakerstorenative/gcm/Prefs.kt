/*
 * Returns the private CTP_PREFS preferences, where DeviceRegister keeps the registration id and
 * app version.
 */
package com.lannoren.appmakerstorenative.gcm

import android.content.Context
import android.content.SharedPreferences

object Prefs {

    operator fun get(context: Context): SharedPreferences {
        return context.getSharedPreferences("CTP_PREFS", 0)
    }
}
