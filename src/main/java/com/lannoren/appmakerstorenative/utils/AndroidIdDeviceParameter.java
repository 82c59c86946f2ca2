/*
 * Returns the device's ANDROID_ID from the secure settings, as a string.
 */
package com.lannoren.appmakerstorenative.utils;

import android.content.Context;
import android.provider.Settings;

public class AndroidIdDeviceParameter {

    public static String generateAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
