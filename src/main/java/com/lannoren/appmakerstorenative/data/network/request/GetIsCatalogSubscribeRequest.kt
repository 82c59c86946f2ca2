/*
 * Queries the subscription state of one gadget's catalog and returns the server's
 * CatalogSubscribeResponse, or null when the base class holds no service.
 */
package com.lannoren.appmakerstorenative.data.network.request

import com.lannoren.appmakerstorenative.data.entity.CatalogSubscribeResponse
import com.lannoren.appmakerstorenative.data.network.BaseRetrofitRequest

class GetIsCatalogSubscribeRequest(val gadgetId: Long) :
    BaseRetrofitRequest<CatalogSubscribeResponse>() {

    override fun loadDataFromNetwork(): CatalogSubscribeResponse? {
        return service?.getIsCatalogSubscribe(addedWidgetId = gadgetId)
    }
}
