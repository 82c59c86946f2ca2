// Stand-in for Google Play services (not served here): com.google.android.gms.ads.MobileAds, keeps the app id it was initialized with; no ads are served.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    private static volatile String applicationCode;

    private MobileAds() {
    }

    public static void initialize(Context context, String applicationCode) {
        if (context == null) {
            throw new IllegalArgumentException("Context cannot be null.");
        }
        MobileAds.applicationCode = applicationCode;
    }

    static String getApplicationCode() {
        return applicationCode;
    }
}
