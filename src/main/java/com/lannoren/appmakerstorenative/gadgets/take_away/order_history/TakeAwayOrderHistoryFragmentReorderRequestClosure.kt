/*
 * Listens for the reorder request of a past take-away order. On success it opens the cart with the
 * returned order and the deletedProductsCount given at construction.
 */
package com.lannoren.appmakerstorenative.gadgets.take_away.order_history

import android.app.Activity
import com.lannoren.appmakerstorenative.data.entity.TakeAwayOrder
import com.lannoren.appmakerstorenative.data.network.BaseErrorRequestListener

class TakeAwayOrderHistoryFragmentReorderRequestClosure
(private val fragment: TakeAwayOrderHistoryFragment, private val deletedProductsCount: Int, activity: Activity)
    : BaseErrorRequestListener<TakeAwayOrder>(activity) {

    override fun onRequestFinished(success: Boolean) {
        super.onRequestFinished(success)
        fragment.stopProgress(false)
    }

    override fun onRequestSuccess(takeAwayOrder: TakeAwayOrder?) {
        super.onRequestSuccess(takeAwayOrder)
        // Skipped when the fragment is detached. A null order is passed on to openCart as it is.
        if (fragment.isAdded) {
            // The with block brings the fragment's companion object into scope as receiver for the
            // openCart call.
            with(TakeAwayOrderHistoryFragment) {
                fragment.openCart(takeAwayOrder, deletedProductsCount)
            }
        }
    }
}
