package com.lannoren.appmakerstorenative.utils;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.lannoren.appmakerstorenative.R;

/**
 * Tells whether the device is online; when it is not, an activity shows the "no connection" message.
 */
public class CheckInternetConnection {

    public static boolean isConnected(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        boolean connected = info != null && info.isConnected();
        if (!connected && context instanceof Activity) {
            Toaster.showError((Activity) context, R.string.error_no_connection);
        }
        return connected;
    }
}
