/*
 * Gets product row taps: opening a product, and adding or removing it as isAdded says.
 */
package com.lannoren.appmakerstorenative.gadgets.take_away.main

import com.lannoren.appmakerstorenative.data.gadget_item.RealmTakeAwayItem

interface OnItemClickListener {
    fun onItemClicked(item: RealmTakeAwayItem)
    fun onAddRemoveItemClicked(product: RealmTakeAwayItem, isAdded: Boolean)
}
