/*
 * Defines the screen contract: gadget setup, tab population, cart badge and a spice manager.
 */
package com.lannoren.appmakerstorenative.gadgets.take_away.activity

import com.lannoren.appmakerstorenative.base.GadgetMvpView
import com.lannoren.appmakerstorenative.data.network.AppSpiceManager
import com.lannoren.appmakerstorenative.data.realm.RealmGadget

interface TakeAwayActivityView : GadgetMvpView {
    fun initGadget(gadget: RealmGadget)
    fun updateBottomBarBadge(count: Int)
    /**
     * Used for cart fetches, while tab items go through spiceManager.
     */
    val singleThreadSpiceManager: AppSpiceManager?
    fun populateTabsItems()
    fun showProgress(loading: Boolean)
}
