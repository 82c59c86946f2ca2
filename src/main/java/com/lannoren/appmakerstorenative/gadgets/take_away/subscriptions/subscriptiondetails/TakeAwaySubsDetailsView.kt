/*
 * Declares the screen contract for subscription details: a list of cart items kept in the cart
 * adapter, plan settings, tax and total display, and checkout steps (choosing a card, a prompt to
 * reuse a saved card, token retrieval, login and a success state). It declares no logic of its
 * own; any implementation must supply all these calls and the nullable spice manager.
 */
package com.lannoren.appmakerstorenative.gadgets.take_away.subscriptions.subscriptiondetails

import com.lannoren.appmakerstorenative.base.GadgetMvpView
import com.lannoren.appmakerstorenative.data.entity.TakeAwayOrder
import com.lannoren.appmakerstorenative.data.network.AppSpiceManager
import com.lannoren.appmakerstorenative.gadgets.take_away.cart.CartAdapter as SubsDetailsAdapter
import com.lannoren.appmakerstorenative.gadgets.take_away.subscriptions.api.Plan
import com.lannoren.appmakerstorenative.gadgets.take_away.subscriptions.api.ProductSubsDetails

interface TakeAwaySubsDetailsView : GadgetMvpView {

    /**
     * The cart adapter is imported under the alias SubsDetailsAdapter, so CartItem and
     * CartCallback here are the cart's own types.
     */
    fun initAdapter(cartItems: List<SubsDetailsAdapter.CartItem>, cartCallback: SubsDetailsAdapter.CartCallback)

    fun updateAdapterData(cartItems: List<SubsDetailsAdapter.CartItem>)

    /**
     * Takes the whole new list plus the removed row's position, so an implementation can both
     * replace the data and animate that one row.
     */
    fun updateAdapterDataAfterRemoval(cartItems: List<SubsDetailsAdapter.CartItem>, position: Int)

    fun displaySubsSettings(subsSettings: ProductSubsDetails)

    fun setTaxes(taxTitle: String, taxPercent: Float, taxPriceFormatted: Double)

    fun setTotalAmount(totalFormatted: Double, selectedPlan: Plan)

    fun setPricesBlockVisibile(isVisible: Boolean)

    fun showUnavailableProductsRemovalDialog()

    fun openProcessOrderFragment(order: TakeAwayOrder)

    fun deideToShowCardSelection()
    /**
     * The answer arrives through the callback rather than a return value, so the caller continues
     * only once onAswered receives true or false.
     */
    fun askToUseSavedCard(onAswered: (Boolean) -> Unit)

    fun retrieveStripeToken()

    fun setBottomBarBadgeCount(count: Int)

    fun showLoginDialog(addNotGuestMsg: Boolean)

    fun showSuccess()

    fun getEnteredSubscriptionName() : String

    val singleThreadSpiceManager: AppSpiceManager?
}
