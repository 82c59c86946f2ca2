/*
 * Lists the actions that a take-away order-processing view can send to its presenter: starting
 * from an order, choosing delivery and discount, continuing, confirming that the user is
 * authorized, and reporting changed options. Extending MvpPresenter of TakeAwayProcessOrderView
 * ties every implementation to that view type.
 */
package com.lannoren.appmakerstorenative.gadgets.take_away.process_order

import com.lannoren.appmakerstorenative.base.MvpPresenter
import com.lannoren.appmakerstorenative.data.entity.DeliveryLocation
import com.lannoren.appmakerstorenative.data.entity.TakeAwayOrder
import com.lannoren.appmakerstorenative.data.realm.Discount

interface TakeAwayProcessOrderMvpPresenter : MvpPresenter<TakeAwayProcessOrderView> {
    fun onDeliverySelected(deliveryType: Int, deliveryLocation: DeliveryLocation?)
    fun initOrderFromArgs(order: TakeAwayOrder)
    fun onChooseDeliveryPressed()
    fun onChooseDiscountPressed()
    fun onDiscountSelected(discount: Discount?)
    fun onContinueButtonPressed()
    fun onUserAuthorized()
    fun onOptionsValuesChanged()
}
