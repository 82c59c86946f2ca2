/*
 * Receives loading state, gadget info and result pages from a data provider.
 */
package com.lannoren.appmakerstorenative.gadgets.information.dataProvider

import com.lannoren.appmakerstorenative.data.gadget_item.RealmInformationItem
import com.lannoren.appmakerstorenative.data.realm.RealmGadget

/**
 * Contains callbacks for communication with [InfoDataProvider] to ongoing work.
 */
interface DataProviderCallbacks {
    /**
     * Appends a further page to existing results.
     */
    fun addAdapterData(data: List<RealmInformationItem>)
    /**
     * Replaces all results. Null is allowed.
     */
    fun setAdapterData(data: List<RealmInformationItem>?)
    fun startLoading(start: Boolean)
    fun updateGadgetInfo(gadget: RealmGadget)
}
