/*
 * Loads a whole gadget by id and passes the caller's query map through unchanged; the result is
 * null when no service is set.
 */
package com.lannoren.appmakerstorenative.data.network.request

import com.lannoren.appmakerstorenative.data.network.BaseRetrofitRequest
import com.lannoren.appmakerstorenative.data.realm.RealmGadget

class InformationGadgetRequest(val gadgetId: Long, val queryParams: Map<String, String>) :
    BaseRetrofitRequest<RealmGadget>() {

    override fun loadDataFromNetwork(): RealmGadget? {
        return service?.getGadget(gadgetId,queryParams)
    }
}
