/*
 * Checks runtime permission state: whether one permission is held, and whether a request result
 * granted everything.
 */
package com.lannoren.appmakerstorenative.utils;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;

public abstract class PermissionUtils {

    public static boolean hasPermission(Activity activity, String permission) {
        // Before Android 6.0 permissions are granted at install time, so they count as held.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
            return true;

        return !(ActivityCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED);
    }

    public static boolean allPermissionsGranted(int[] grantResults, int desiredPermissionsNumber) {
        // One result when 2 are desired fails; an empty array passes only when 0 is desired.
        if (grantResults.length < desiredPermissionsNumber) {
            return false;
        }
        for (int grantResult : grantResults) {
            if (grantResult != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
