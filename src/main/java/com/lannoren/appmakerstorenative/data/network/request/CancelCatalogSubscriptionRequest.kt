/*
 * Asks the server to cancel one gadget's catalog subscription, and returns null when no service is
 * set.
 */
package com.lannoren.appmakerstorenative.data.network.request

import com.lannoren.appmakerstorenative.data.network.BaseRetrofitRequest

class CancelCatalogSubscriptionRequest(val gadgetId: Long) :
    BaseRetrofitRequest<Any>() {

    override fun loadDataFromNetwork(): Any? {
        return service?.cancelCatalogSubscription(addedWidgetId = gadgetId)
    }
}
