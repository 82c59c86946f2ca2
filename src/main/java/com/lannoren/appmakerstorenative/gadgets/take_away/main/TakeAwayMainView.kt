/*
 * Declares what the take-away presenter needs from its screen: opening child fragments for an
 * item, showing paged item results, updating the action bar, category picker and cart state,
 * showing bottom progress, and showing a minimum-quantity alert.
 */
package com.lannoren.appmakerstorenative.gadgets.take_away.main

import com.lannoren.appmakerstorenative.base.GadgetMvpView
import com.lannoren.appmakerstorenative.data.gadget_item.RealmTakeAwayItem
import com.lannoren.appmakerstorenative.data.network.AppSpiceManager

interface TakeAwayMainView : GadgetMvpView {
    fun loadChildFragment(item: RealmTakeAwayItem, isBackEnabled: Boolean, clearStack: Boolean)
    fun initUI(headerItem: RealmTakeAwayItem?, isMenuItemsShowed: Boolean)
    fun processGadgetItemsResponse(headerItem: RealmTakeAwayItem?, items: List<RealmTakeAwayItem>?, totalPages: Int, pageToLoad: Int, clearOlderResults: Boolean)
    fun initCurrentItem(item: RealmTakeAwayItem, isMenuItemsShowed: Boolean)
    fun setActionBarTitle(title: RealmTakeAwayItem?)
    /**
     * Exposed as a property so callers can reach the view's network request manager, which may be
     * null.
     */
    val singleThreadSpiceManager: AppSpiceManager?
    fun onCartUpdated()
    fun showCategoryChooser(item: RealmTakeAwayItem?)
    fun openRootLevel()
    fun adjustCategoryPicker()
    fun showBottomProgress(isShow: Boolean)
    fun showBaseQtyMinAmountAlert(minimum: Int, click: ()-> Unit)
}
