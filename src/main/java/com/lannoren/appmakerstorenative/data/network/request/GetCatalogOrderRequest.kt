/*
 * Fetches one catalog order, chosen by gadget id and order id, as a CatalogOrderResponse; the
 * result is null when no service is available.
 */
package com.lannoren.appmakerstorenative.data.network.request

import com.lannoren.appmakerstorenative.data.entity.CatalogOrderResponse
import com.lannoren.appmakerstorenative.data.network.BaseRetrofitRequest

class GetCatalogOrderRequest(val gadgetId: Long, val id: Int) :
    BaseRetrofitRequest<CatalogOrderResponse>() {

    override fun loadDataFromNetwork(): CatalogOrderResponse? {
        return service?.getCatalogOrder(addedWidgetId = gadgetId, id = id)
    }
}
