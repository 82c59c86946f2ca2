/*
 * Declares what the subscription details screen can ask of its presenter, from loading and
 * recording the user's plan, dropdown and location choices to starting subscription creation and
 * retrying with a payment token. The listeners in this package call the three selection methods
 * through the fragment.
 */
package com.lannoren.appmakerstorenative.gadgets.take_away.subscriptions.subscriptiondetails

import com.lannoren.appmakerstorenative.base.MvpPresenter
import com.lannoren.appmakerstorenative.data.gadget_item.RealmTakeAwayItem
import com.lannoren.appmakerstorenative.gadgets.take_away.subscriptions.api.CustomDropdown
import com.lannoren.appmakerstorenative.gadgets.take_away.subscriptions.api.Plan

interface TakeAwaySubsDetailsMvpPresenter : MvpPresenter<TakeAwaySubsDetailsView> {
    fun refresh()
    fun onPlanSelected(plan: Plan)
    fun onCustomDropDownSelected(dropdown: CustomDropdown, selection: String)
    fun onCCollectionLocationSelected(selection: String)
    fun onContinuePressed()
    fun onContinueWithoutDeletePressed()
    fun onPause()
    fun startCreatingSubscription()
    fun retryWithStripeToken(stripeToken: String)
    fun setItem(item: RealmTakeAwayItem)
    fun setCardId(cardId: String)
}
