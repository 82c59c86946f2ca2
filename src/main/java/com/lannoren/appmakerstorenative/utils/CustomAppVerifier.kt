/*
 * Tells which app build is running by comparing BuildConfig.APPLICATION_ID with fixed package ids;
 * each check is a plain string comparison at call time.
 */
package com.lannoren.appmakerstorenative.utils

import com.lannoren.appmakerstorenative.BuildConfig

object CustomAppVerifier {
    fun isWeGou(): Boolean
        {
            return BuildConfig.APPLICATION_ID == "pro.pifagou.appWeGou"
        }

    fun isSushiPanda(): Boolean
        {
            return BuildConfig.APPLICATION_ID == "com.lannoren.appSushiPanda"
        }

    /**
     * Unlike the two checks above, this one is a property getter, but it uses the same comparison.
     */
    val isFoN: Boolean
        get() {
            return BuildConfig.APPLICATION_ID == "com.lannoren.appFuelofNorway"
        }

}
