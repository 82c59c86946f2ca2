/*
 * Loads a single information item by gadget id and item id; because the declared type is nullable,
 * a missing service yields null rather than an error.
 */
package com.lannoren.appmakerstorenative.data.network.request

import com.lannoren.appmakerstorenative.data.gadget_item.RealmInformationItem
import com.lannoren.appmakerstorenative.data.network.BaseRetrofitRequest

class InformationDataRequest(val gadgetId: Long, val itemId: Long) :
    BaseRetrofitRequest<RealmInformationItem?>() {

    override fun loadDataFromNetwork(): RealmInformationItem? {
        return service?.getInformationGadgetItem(gadgetId,itemId)
    }
}
