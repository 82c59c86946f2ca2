/*
 * Receives the take-away orders fetched for one history period, identified by position. It stores
 * them in the fragment's per-period cache and then re-applies the list filter.
 */
package com.lannoren.appmakerstorenative.gadgets.take_away.order_history

import android.app.Activity
import com.lannoren.appmakerstorenative.data.entity.TakeAwayOrdersResponse
import com.lannoren.appmakerstorenative.data.network.BaseErrorRequestListener

class TakeAwayOrderHistoryFragmentFetchOrdersClosure(private val fragment: TakeAwayOrderHistoryFragment, private val position: Int, activity: Activity) : BaseErrorRequestListener<TakeAwayOrdersResponse>(activity) {
    override fun onRequestFinished(success: Boolean) {
        super.onRequestFinished(success)
        // Called once the request ends, successful or not, to stop the fragment's progress
        // indicator.
        fragment.stopProgress(false)
    }

    override fun onRequestSuccess(response: TakeAwayOrdersResponse?) {
        super.onRequestSuccess(response)
        // A null response, or a fragment that is no longer attached, leaves both the cache and the
        // list untouched.
        if (response != null && fragment.isAdded) {
            fragment.mPeriodsCache.put(position, response.orders)
            fragment.applyFilter()
        }
    }
}
