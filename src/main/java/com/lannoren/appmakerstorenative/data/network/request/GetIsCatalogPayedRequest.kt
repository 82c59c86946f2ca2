/*
 * Asks whether the catalog entry with the given id under one gadget has been paid for; the result
 * is null when no service is set.
 */
package com.lannoren.appmakerstorenative.data.network.request

import com.lannoren.appmakerstorenative.data.entity.CatalogPayedResponse
import com.lannoren.appmakerstorenative.data.network.BaseRetrofitRequest

class GetIsCatalogPayedRequest(val gadgetId: Long, val id: Int) :
    BaseRetrofitRequest<CatalogPayedResponse>() {

    override fun loadDataFromNetwork(): CatalogPayedResponse? {
        return service?.getIsCatalogPayed(addedWidgetId = gadgetId, id = id)
    }
}
