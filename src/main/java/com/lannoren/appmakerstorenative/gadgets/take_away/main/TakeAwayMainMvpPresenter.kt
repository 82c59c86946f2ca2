/*
 * Declares what a presenter bound to TakeAwayMainView must offer: getting, restoring, picking and
 * stepping between RealmTakeAwayItem categories, searching by text, adding or removing products,
 * handling item clicks, and reporting the adapter's first page and later pages.
 */
package com.lannoren.appmakerstorenative.gadgets.take_away.main

import com.lannoren.appmakerstorenative.base.MvpPresenter
import com.lannoren.appmakerstorenative.data.gadget_item.RealmTakeAwayItem

interface TakeAwayMainMvpPresenter : MvpPresenter<TakeAwayMainView> {

    fun getCurrentCategory(): RealmTakeAwayItem?
    fun openNeighbor(isNext: Boolean)
    fun restoreState(category: RealmTakeAwayItem?, returnToRootArg: Boolean)
    fun onCategoryPickerPressed()
    fun onCategoryChooserPicked(item: RealmTakeAwayItem?)

    fun searchQuery(s: String)

    fun onAddRemoveItemClicked(product: RealmTakeAwayItem, isAdded: Boolean)

    fun onItemClicked(item: RealmTakeAwayItem)
    fun onAdapterInitialized(firstPage: Int)
    fun onLoadMore(page: Int)

}
