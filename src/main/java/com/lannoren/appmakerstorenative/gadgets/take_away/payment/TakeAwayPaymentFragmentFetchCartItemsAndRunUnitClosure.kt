/*
 * A request listener that, once the current order arrives, hands it to a function supplied by the
 * caller. The payment fragment uses it to run a payment step only after the order has loaded.
 */
package com.lannoren.appmakerstorenative.gadgets.take_away.payment

import android.app.Activity
import com.lannoren.appmakerstorenative.data.entity.TakeAwayOrder
import com.lannoren.appmakerstorenative.data.network.BaseErrorRequestListener

class TakeAwayPaymentFragmentFetchCartItemsAndRunUnitClosure(
    private val fragment: TakeAwayPaymentFragment,
    private val unit: (TakeAwayOrder) -> Unit,
    activity: Activity
) : BaseErrorRequestListener<TakeAwayOrder>(activity) {

    override fun onRequestFinished(success: Boolean) {
        super.onRequestFinished(success)
        // A failed request shows the fragment's error message.
        if (!success) {
            fragment.setErrorMessage()
        }
    }

    /**
     * A null order skips the function without showing any error.
     */
    override fun onRequestSuccess(takeAwayOrder: TakeAwayOrder?) {
        if (takeAwayOrder != null) {
            unit(takeAwayOrder)
        }
    }
}
