package com.lannoren.appmakerstorenative.utils

import com.lannoren.appmakerstorenative.BuildConfig

object CustomAppVerifier {
    val isWeGou: Boolean
        get() {
            return BuildConfig.APPLICATION_ID == "pro.pifagou.appWeGou"
        }

    val isSushiPanda: Boolean
        get() {
            return BuildConfig.APPLICATION_ID == "com.lannoren.appSushiPanda"
        }

    val isFoN: Boolean
        get() {
            return BuildConfig.APPLICATION_ID == "com.lannoren.appFuelofNorway"
        }

}
