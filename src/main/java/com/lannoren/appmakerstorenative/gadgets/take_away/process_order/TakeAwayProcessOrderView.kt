/*
 * Declares what the take-away order presenter can ask of its screen: set the discount, delivery,
 * tax and total texts, build the dropdowns, custom fields and payment choices from GadgetSettings,
 * open dialogs and choosers, and read the user's input back. Data flows both ways. Most methods
 * push strings or flags into the view, while updateDropDownsAndGetAmount, the validate methods,
 * getDropDownsValues, customFieldsValues and currentPaymentSolution return what the user entered,
 * so the caller can price and check the order before openFinishFragment.
 */
package com.lannoren.appmakerstorenative.gadgets.take_away.process_order

import com.lannoren.appmakerstorenative.base.GadgetMvpView
import com.lannoren.appmakerstorenative.data.entity.DeliveryLocation
import com.lannoren.appmakerstorenative.data.network.AppSpiceManager
import com.lannoren.appmakerstorenative.data.realm.Discount
import com.lannoren.appmakerstorenative.data.realm.GadgetSettings

/**
 * Interface of the order processing fragment view.
 */
interface TakeAwayProcessOrderView : GadgetMvpView {
    
    fun showLoginDialog(finish: Boolean)

    fun startDeliveryChooserFragment(deliveryType: String?, deliveryLocation: DeliveryLocation?)

    fun showDeliveryAddress(deliveryAddress: String?)
    
    fun setDiscountText(orderDsicountString: String)
    
    fun openDiscountsChooser(discounts: List<Discount?>?)
    
    fun setAdditionalDiscountVisible(visible: Boolean)
    
    fun setAdditionalDiscountText(additionalDiscountString: String)
    
    fun setDeliveryPriceText(deliveryPriceString: String?)
    
    fun setOrderTotalText(totalOrderString: String?)
    
    fun setTotalPayText(valueOf: String?)
    
    /**
     * Unlike the setters, this returns a Double, so the caller gets an amount from the dropdowns
     * for delivery or pick-up in the same call that refreshes them.
     */
    fun updateDropDownsAndGetAmount(isDelivery: Boolean): Double

    fun validateDropDowns(isDelivery: Boolean): Boolean

    fun validateEditTexts(): Boolean

    fun updatePaymentSolutionsSpinner(withPrivacyPolicy: Boolean)

    fun initPaymentSolutions(advancedSettings: GadgetSettings)

    fun setDeliveryMinAmountText(errorMessage: String?)

    fun showDeliveryMinAmountErrorDialog(minAmountErrorLabel: String?)

    fun setPickUpMinAmountText(errorMessage: String?)

    fun showPickUpMinAmountErrorDialog(minAmountErrorLabel: String?)

    fun initDropDowns(advancedSettings: GadgetSettings)
    fun setDeliveryBtnText(deliveryBtnText: Int)
    fun hideDeliveryTypes()

    fun initAndShowCustomFields(advancedSettings: GadgetSettings)
    fun showDeliveryTypeNotSelectedAlert()
    fun showLackOfPointsDialog(pointsLimit: Int)
    /**
     * The second parameter is a no-argument callback that is handed to the view, and the view
     * chooses when to run it.
     */
    fun showPrivacyPolicyDialog(privacyPolicyText: String?, acceptPrivacyPolicy: () -> Unit)
    fun showAdditionalTextBlock()
    fun showAdditionalDiscountsChooser()
    val singleThreadSpiceManager: AppSpiceManager?
    val additionalTextBlock: String?
    fun setTaxesTexts(name: String, percent: String, rate: Float)

    fun setPricesBlockVisibile(visible: Boolean)
    val customFieldsValues: Map<Long, String>
    fun getDropDownsValues(isDelivery: Boolean): Map<Long,Long>

    fun showDiscountNotSelectedAlert()
    val currentPaymentSolution: String
    fun openFinishFragment(deliveryAddress: String?)
}
