/*
 * Callbacks for a promo list. They cover a tap on an item and adding or removing a product, where
 * isAdded tells which. They also cover the more and cart actions, each given its PromoGadget.
 */
package com.lannoren.appmakerstorenative.gadgets.promo

import com.lannoren.appmakerstorenative.data.gadget_item.RealmTakeAwayItem
import com.lannoren.appmakerstorenative.data.realm.PromoGadget

interface OnItemClickListener {
    fun onItemClicked(item: RealmTakeAwayItem)
    fun onAddRemoveItemClicked(gadget: PromoGadget, product: RealmTakeAwayItem, isAdded: Boolean)
    fun onMoreClicked(gadget: PromoGadget)
    fun onCartClicked(gadget: PromoGadget)
}
