package com.lannoren.appmakerstorenative.utils;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.lannoren.appmakerstorenative.R;

public class CheckInternetConnection {

    /** Whether the device is online; tells the user when it is not. */
    public static boolean isConnected(Activity activity) {
        if (activity == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        boolean connected = info != null && info.isConnected();
        if (!connected) {
            Toaster.showError(activity, R.string.error_no_connection);
        }
        return connected;
    }
}
