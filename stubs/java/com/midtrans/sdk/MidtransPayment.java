// Stand-in for the Midtrans payment SDK's UI flow (no longer in the tree and not served): the hand-over answers
// "not paid" unless a test's own call has set the next outcome.
package com.midtrans.sdk;

import android.app.Activity;

public final class MidtransPayment {

    public interface Callback {
        void onResult(boolean paid);
    }

    private static boolean nextPaid;

    private MidtransPayment() {}

    /** The outcome the next hand-over reports. */
    public static void setNextResult(boolean paid) {
        nextPaid = paid;
    }

    public static void start(Activity activity, String clientKey, String snapToken, Callback callback) {
        boolean paid = nextPaid;
        nextPaid = false;
        callback.onResult(paid);
    }
}
