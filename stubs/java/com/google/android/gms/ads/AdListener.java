// Stand-in for Google Play services (not served here): com.google.android.gms.ads.AdListener, told about ad events; with no ads served only onAdFailedToLoad comes.
package com.google.android.gms.ads;

public abstract class AdListener {
    public AdListener() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }
}
