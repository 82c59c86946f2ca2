// Stand-in for the PayPal Android SDK's checkout (no longer in the tree and not served): the hand-over answers
// "not paid" (no payment id) unless a test's own call has set the id of the next payment.
package com.paypal.android.sdk;

import android.app.Activity;

public final class PayPalCheckout {

    public interface Callback {
        /** The PayPal payment id, or null when nothing was paid. */
        void onResult(String paymentId);
    }

    private static String nextPaymentId;

    private PayPalCheckout() {}

    public static void setNextPaymentId(String paymentId) {
        nextPaymentId = paymentId;
    }

    public static void start(Activity activity, String clientId, String amount, String currency, String description,
                             Callback callback) {
        String paymentId = nextPaymentId;
        nextPaymentId = null;
        callback.onResult(paymentId);
    }
}
