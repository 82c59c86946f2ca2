/*
 * Sends the caller-built jsonObject string as the body of a catalog call for one gadget. Unlike
 * the other requests it never returns null: a missing service or a null response gives an empty
 * list.
 */
package com.lannoren.appmakerstorenative.data.network.request

import com.lannoren.appmakerstorenative.data.network.BaseRetrofitRequest
import com.lannoren.appmakerstorenative.gadgets.form_editor.FormLastResultResponse

class GetCatalogRequest(val gadgetId: Long, val jsonObject: String) :
    BaseRetrofitRequest<List<FormLastResultResponse>>() {

    override fun loadDataFromNetwork(): List<FormLastResultResponse> {
        return service?.getCatalog(addedWidgetId = gadgetId, body = jsonObject) ?: emptyList()
    }
}
