/*
 * Handles the server response that starts a Midtrans payment. When the response has both a token
 * and a client key, it loads the current order and launches the Midtrans SDK with the response and
 * that order. Otherwise it shows the fragment's error message.
 */
package com.lannoren.appmakerstorenative.gadgets.take_away.payment

import android.app.Activity
import android.text.TextUtils
import com.lannoren.appmakerstorenative.data.network.BaseErrorRequestListener

class TakeAwayPaymentFragmentStartMidtransPaymentClosure2(private val fragment: TakeAwayPaymentFragment, activity: Activity)
    : BaseErrorRequestListener<TakeAwayPaymentFragment.MidtransResponse>(activity) {

    override fun onRequestFinished(success: Boolean) {
        super.onRequestFinished(success)
        // Only a failed request is handled here; a successful but incomplete response is handled
        // in onRequestSuccess.
        if (!success) {
            fragment.setErrorMessage()
        }
    }

    override fun onRequestSuccess(response: TakeAwayPaymentFragment.MidtransResponse?) {
        super.onRequestSuccess(response)
        if (response != null && !TextUtils.isEmpty(response.token)
                && !TextUtils.isEmpty(response.clientKey)) {
            // The SDK starts only after a second request, for the cart's order, succeeds.
            fragment.fetchCartItemsAndRunUnit { order ->
                fragment.startMidtransPaymentSDK(response, order)
            }
        } else {
            fragment.setErrorMessage()
        }
    }
}
