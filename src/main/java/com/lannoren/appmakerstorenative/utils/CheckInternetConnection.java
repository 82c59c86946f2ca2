package com.lannoren.appmakerstorenative.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import com.lannoren.appmakerstorenative.R;

/**
 * Whether the device has a network connection; tells the user when it has none.
 */
public final class CheckInternetConnection {

    private CheckInternetConnection() {
    }

    public static boolean isConnected(Context context) {
        if (context == null) return false;
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        boolean connected = info != null && info.isConnected();
        if (!connected) {
            Toast.makeText(context, R.string.error_no_connection, Toast.LENGTH_SHORT).show();
        }
        return connected;
    }
}
