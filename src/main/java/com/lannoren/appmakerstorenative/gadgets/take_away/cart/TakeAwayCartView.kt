/*
 * The cart presenter drives its fragment through these calls. It builds the adapter once with its
 * own callback, then refreshes all rows or animates a single removal. It also updates the badge,
 * taxes, total and price block, asks about unavailable products, and opens order processing.
 */
package com.lannoren.appmakerstorenative.gadgets.take_away.cart

import com.lannoren.appmakerstorenative.base.GadgetMvpView
import com.lannoren.appmakerstorenative.data.entity.TakeAwayOrder
import com.lannoren.appmakerstorenative.data.network.AppSpiceManager

interface TakeAwayCartView : GadgetMvpView {

    /**
     * A nullable manager for requests that must run one at a time.
     */
    val singleThreadSpiceManager: AppSpiceManager?

    fun initAdapter(cartItems: List<CartAdapter.CartItem>, cartCallback: CartAdapter.CartCallback)

    fun updateAdapterData(cartItems: List<CartAdapter.CartItem>)

    fun updateAdapterDataAfterRemoval(cartItems: List<CartAdapter.CartItem>, position: Int)

    fun setBottomBarBadgeCount(count: Int)

    fun setTaxes(taxTitle: String?, taxPercent: Float, taxSum: Double)

    fun setTotalAmount(total: Double)

    fun setPricesBlockVisibile(isVisible: Boolean)

    fun showUnavailableProductsRemovalDialog()

    fun openProcessOrderFragment(order: TakeAwayOrder)
}
