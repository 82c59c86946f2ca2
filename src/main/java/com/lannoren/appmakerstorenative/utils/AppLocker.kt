/*
 * Persists an app-locked flag in the Prefs shared preferences under one key; a null context reads
 * as unlocked and skips the write without error.
 */
package com.lannoren.appmakerstorenative.utils

import android.content.Context

import com.lannoren.appmakerstorenative.gcm.Prefs

object AppLocker {
    private const val APP_LOCKED = "app_locked"

    fun isAppLocked(context: Context?): Boolean {
        if (context != null) {
            return Prefs[context].getBoolean(APP_LOCKED, false)
        }
        return false
    }

    fun updateAppLock(context: Context?, lock: Boolean) {
        if (context != null) {
            Prefs[context].edit().putBoolean(APP_LOCKED, lock).apply()
        }
    }
}
