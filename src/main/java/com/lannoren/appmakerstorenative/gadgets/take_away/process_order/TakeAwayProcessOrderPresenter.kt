/*
 * Drives the take-away checkout screen: it turns the incoming order and the gadget settings into
 * displayed totals, checks the order before submitting it, and moves the user on to the finish
 * screen. initOrderFromArgs loads settings, computes totals and checks login, in that order. Each
 * user change (delivery type, discount, options) sends control back through calcAndSetTotal, which
 * refreshes the shared fields mTotalPay and mTotalOrder. On continue, processOrder runs its
 * checks, updateOrder sends the cart, and checkFieldsAndOpenFinishFragment either asks for
 * login/profile data or opens the finish screen, creating a new delivery location on the server
 * first when needed.
 */
package com.lannoren.appmakerstorenative.gadgets.take_away.process_order

import android.text.TextUtils

import com.lannoren.appmakerstorenative.R
import com.lannoren.appmakerstorenative.base.BaseGadgetMvpPresenter
import com.lannoren.appmakerstorenative.data.entity.DeliveryLocation
import com.lannoren.appmakerstorenative.data.entity.ErrorResponse
import com.lannoren.appmakerstorenative.data.entity.TakeAwayOrder
import com.lannoren.appmakerstorenative.data.entity.TakeAwayUpdateCartEntity
import com.lannoren.appmakerstorenative.data.network.ErrorRequestListener
import com.lannoren.appmakerstorenative.data.network.request.CreateDeliveryLocationRequest
import com.lannoren.appmakerstorenative.data.network.request.TakeAwayUpdateCartItemsRequest
import com.lannoren.appmakerstorenative.data.realm.Discount
import com.lannoren.appmakerstorenative.data.realm.GadgetSettings
import com.lannoren.appmakerstorenative.data.realm.RealmAppStatus
import com.lannoren.appmakerstorenative.data.user_realm.PointDetails
import com.lannoren.appmakerstorenative.data.user_realm.RealmUser
import com.lannoren.appmakerstorenative.data.user_realm.UserToken
import com.lannoren.appmakerstorenative.fragments.login.LoginUpdateUserInfo
import com.lannoren.appmakerstorenative.managers.RealmUtils
import com.lannoren.appmakerstorenative.utils.AppContentSettings

import java.util.Locale

class TakeAwayProcessOrderPresenter: BaseGadgetMvpPresenter<TakeAwayProcessOrderView>(), TakeAwayProcessOrderMvpPresenter {
    /**
     * Currency code appended to every price by getFormattedPrice; it stays empty until
     * initSettings reads the gadget settings.
     */
    private var mCurrency: String = ""
    /**
     * Null until the user picks a delivery type; onDeliverySelected then sets it to either
     * "pick_up" or "delivery".
     */
    private var mCurrentDeliveryType: String? = null
    /**
     * Final payable amount from the last calcAndSetTotal run: invoice discount taken off, then
     * delivery, drop-down extras and tax (when not included) added. processOrder checks it against
     * the user's points.
     */
    private var mTotalPay: Double = 0.toDouble()
    /**
     * For min amount logic
     */
    private var mTotalOrder: Double = 0.toDouble()

    /**
     * Set once by initOrderFromArgs; only items whose available flag is true take part in totals
     * and in the cart sent to the server.
     */
    private var mTakeAwayOrder: TakeAwayOrder? = null
    private var settings: GadgetSettings? = null

    private var mAllowPurchaseWithZeroPrice: Boolean = false
    private var mIsFixedAddress: Boolean = false
    private var mDiscountIsObligatory: Boolean = false
    private var mShowDelivery: Boolean = false
    private var mHasPrivacyPolicy: Boolean = false
    private var mPrivacyPolicyText: String? = null
    private var mCurrentDeliveryLocation: DeliveryLocation? = null

    /**
     * Price of the settings option named exactly "delivery"; it is added to the total only when
     * isDeliveryType() is true.
     */
    private var mDeliveryPrice: Float = 0.toFloat()
    private var mSelectedDiscount: Discount? = null
    private var mAdditionalDiscounts: List<Discount>? = null

    /**
     * True only while a checkout attempt is waiting on login or profile completion, so that
     * onUserAuthorized resumes it; checkIfUserAuthorized clears it so the first login prompt does
     * not continue by itself.
     */
    private var mAutoCompleteProcessing: Boolean = false

    /**
     * Reads the user's available points from the user Realm. The instance is closed by use, and a
     * missing PointDetails record gives 0.
     */
    private val availablePointsCount: Int
        get() {
            // shared points are stored under gadget id 0
            val gadgetId = if (AppContentSettings.getInstance().isSharedTAPoints) 0L else gadgetId
            return RealmUtils.getUserRealm().use { realm ->
                val pointDetails = realm.where(PointDetails::class.java)
                        .equalTo("gadgetId", gadgetId)
                        .findFirst()
                pointDetails?.available ?: 0
            }
        }

    /**
     * When the order has no items, stopProgress(true) is called and no totals are computed.
     */
    private fun initViews() {
        getView()?.startProgress()
        if (mTakeAwayOrder?.items?.size ?: 0 > 0) {
            calcAndSetTotal()
            getView()?.stopProgress(false)
        } else {
            getView()?.stopProgress(true)
        }
    }

    /**
     * Returns false when there is no stored user. Otherwise it looks for the first obligatory
     * end-user field whose value is blank: "name" needs both first and last name, and unknown keys
     * never count as missing.
     */
    private fun userHasAllObligatoryFields(): Boolean {
        val user = RealmUser.getUser() ?: return false
        val endUserFields = RealmAppStatus.getInstance().endUserFields
        val endUserField = endUserFields.firstOrNull { it.isObligatory && when(it.key) {
            "birthdate" -> TextUtils.isEmpty(user.birthdateStr)
            "gender" -> user.isFemale == null
            "referral_link" -> TextUtils.isEmpty(user.refLink)
            "avatar" -> user.avatar == null
            "name" -> TextUtils.isEmpty(user.firstName) || TextUtils.isEmpty(user.lastName)
            "email" -> TextUtils.isEmpty(user.email)
            "login" -> TextUtils.isEmpty(user.login)
            "phone" -> TextUtils.isEmpty(user.phone)
            "address" ->  TextUtils.isEmpty(user.address)
            "zip" ->  TextUtils.isEmpty(user.zip)
            "city" ->  TextUtils.isEmpty(user.city)
            "country_id" ->  TextUtils.isEmpty(user.countryName)
            "contact_email" ->  TextUtils.isEmpty(user.contactEmail)
            else -> false
        }}
        return endUserField == null
    }

    /**
     * Recomputes every price shown. Example: one item with price 10, initialPrice 12, quantity 2,
     * a sub-product with price 1 and quantity 2, and a 10% discount. That gives orderPrice 20,
     * orderDiscount 4, item total 22, invoice discount 2.2, mTotalOrder 26 and mTotalPay 19.8.
     * With 10% tax not included, the tax is 1.98 and the total 21.78. With tax included, the tax
     * shown is 19.8·10/110 = 1.8 and the total stays 19.8.
     */
    private fun calcAndSetTotal() {
        val takeAwayOrder = mTakeAwayOrder ?: return
        val taxIsIncluded = takeAwayOrder.taxIsIncluded
        mTotalPay = 0.0
        var discount = 0.0
        var discountPercent = 0f
        mSelectedDiscount?.let {
            discountPercent = it.percent
            getView()?.setAdditionalDiscountVisible(discountPercent > 0)
        }
        var orderDiscount = 0.0
        // Sub-product prices count toward the item total and toward the invoice discount base, but
        // the discount itself is skipped for products that have isDisabledInvoiceDiscount.
        for (item in takeAwayOrder.items.filter { it.available }) {
            val orderPrice = item.price * item.quantity
            orderDiscount += (item.initialPrice - item.price) * item.quantity
            var subProductsPriceSum = 0.0
            item.subProducts?.let {subProducts ->
                for (subProduct in subProducts) {
                    subProductsPriceSum += subProduct.price * subProduct.quantity
                }
            }
            val currentItemPrice = orderPrice + subProductsPriceSum
            item.product?.let {
                if (!it.isDisabledInvoiceDiscount) {
                    discount += discountPercent * currentItemPrice / 100
                }
            }
            mTotalPay += currentItemPrice
        }
        /**For min amount logic*/
        mTotalOrder = mTotalPay + orderDiscount
        val formattedPrice = getFormattedPrice(mTotalOrder)
        getView()?.setOrderTotalText(formattedPrice)

        if (orderDiscount > 0) {
                val formattedPriceDiscount = getFormattedPrice(orderDiscount)
            getView()?.setDiscountText(formattedPriceDiscount)
        }

        mTotalPay -= discount

        getView()?.setAdditionalDiscountText(getFormattedPrice(discount))

        // The delivery price row appears once a type is chosen or the address is fixed, but its
        // amount is non-zero only for delivery, so pick-up shows a price of 0.
        if (mCurrentDeliveryType != null || mIsFixedAddress) {
            val deliveryPay = if (isDeliveryType()) mDeliveryPrice.toDouble() else 0.0
            mTotalPay += deliveryPay
            getView()?.setDeliveryPriceText(getFormattedPrice(deliveryPay))
        }

        // The view adds the surcharge of the selected drop-down options, which can depend on
        // whether this is a delivery order; tax is then computed on this amount.
        mTotalPay += getView()?.updateDropDownsAndGetAmount(isDeliveryType()) ?: 0.0

        val taxPercent = takeAwayOrder.taxPercent
        if (taxPercent > 0) {
            val taxVal: Double
            if (!taxIsIncluded) {
                taxVal = mTotalPay * (taxPercent / 100)
            } else {
                taxVal = mTotalPay * taxPercent / (100 + taxPercent)
            }

            getView()?.setTaxesTexts(takeAwayOrder.taxTitle, getFormattedPrice(taxVal) ,taxPercent)
        }
        // Tax is added here only when it is not already part of the prices; included tax is shown
        // but leaves the total unchanged.
        if (!taxIsIncluded) {
            mTotalPay += mTotalPay * (taxPercent / 100)
        }
        val formattedPriceTotal = getFormattedPrice(mTotalPay)
        getView()?.setTotalPayText(formattedPriceTotal)
        getView()?.setPricesBlockVisibile(mTotalPay > 0)

        // Payment solutions are refreshed by whether anything is left to pay, and only when
        // zero-price purchases are allowed.
        if (mAllowPurchaseWithZeroPrice) {
            getView()?.updatePaymentSolutionsSpinner(mTotalPay > 0)
        }

        initMinAmount()
    }

    private fun getFormattedPrice(price: Double) = String.format(Locale.US, "%.2f %s", price, mCurrency)

    /**
     * Called after the cart update succeeds and again from onUserAuthorized. Missing login or
     * obligatory profile data shows the login dialog and marks the attempt for resumption.
     */
    private fun checkFieldsAndOpenFinishFragment() {
        if (!isViewAttached()) {
            return
        }
        val needLogin = !UserToken.isAuthorized()
        if (needLogin || !userHasAllObligatoryFields()) {
            mAutoCompleteProcessing = true
            getView()?.showLoginDialog(needLogin)
        } else {
            val currentDeliveryLocation = mCurrentDeliveryLocation
            // a location with id 0 is not yet stored on the server
            if (currentDeliveryLocation != null && currentDeliveryLocation.id == 0L) {
                createLocationAndFinish()
            } else {
                openFinishFragment()
            }
        }
    }

    private fun openFinishFragment() {
        getView()?.openFinishFragment(mCurrentDeliveryLocation?.address)
    }

    /**
     * Shows a minimum-amount label for each configured option named pick_up or delivery
     * (case-insensitive), only when that minimum is set and non-zero.
     */
    private fun initMinAmount(){
        val gadgetSettings = settings ?: return
        gadgetSettings.deliveryOptions?.let { deliveryOptions ->
            for (deliveryOption in deliveryOptions) {
                if (deliveryOption.name.equals("pick_up", true)) {
                    gadgetSettings.minimumAmount?.let {
                        if (it.minimumAmountForPickUpOrder != null && it.minimumAmountForPickUpOrder != 0.0) {
                            getView()?.setPickUpMinAmountText(getFormattedPrice(it.minimumAmountForPickUpOrder!!))
                        }
                    }
                }
                if (deliveryOption.name.equals("delivery", true)) {
                    gadgetSettings.minimumAmount?.let {
                        if (it.minimumAmountForDeliveryOrder != null && it.minimumAmountForDeliveryOrder != 0.0) {
                            getView()?.setDeliveryMinAmountText(getFormattedPrice(it.minimumAmountForDeliveryOrder!!))
                        }
                    }
                }
            }
        }
    }

    /**
     * With no settings everything passes. With no delivery type chosen, only the pick-up minimum
     * is enforced, and only when no delivery minimum exists. Example: pick-up minimum 30 and
     * mTotalOrder 26 blocks the order with the pick-up error dialog.
     */
    private fun isMinAmountValid(): Boolean {
        val gadgetSettings = this.settings ?: return true

        if (mCurrentDeliveryType.equals("pick_up", true)) {
            gadgetSettings.minimumAmount?.let {
                if (it.minimumAmountForPickUpOrder != null && it.minimumAmountForPickUpOrder != 0.0 && mTotalOrder < it.minimumAmountForPickUpOrder!!) {
                    getView()?.showPickUpMinAmountErrorDialog(it.minimumAmountForPickUpOrderText)
                    return false
                }
            }
        }

        if (mCurrentDeliveryType.equals("delivery", true)) {
            gadgetSettings.minimumAmount?.let {
                if (it.minimumAmountForDeliveryOrder != null && it.minimumAmountForDeliveryOrder != 0.0 && mTotalOrder < it.minimumAmountForDeliveryOrder!!) {
                    getView()?.showDeliveryMinAmountErrorDialog(it.minimumAmountForDeliveryOrderText)
                    return false
                }
            }
        }

        if (mCurrentDeliveryType == null) {
            gadgetSettings.minimumAmount?.let {
                if (it.minimumAmountForDeliveryOrder == null && it.minimumAmountForPickUpOrder != null && it.minimumAmountForPickUpOrder != 0.0 && mTotalOrder < it.minimumAmountForPickUpOrder!!) {
                    getView()?.showPickUpMinAmountErrorDialog(it.minimumAmountForPickUpOrderText)
                    return false
                }
            }
        }
        return true
    }

    /**
     * The checks run in a fixed order and stop at the first failure: drop-downs, points balance,
     * obligatory discount, delivery type, minimum amount, then edit texts. The cart is sent only
     * after all pass, behind the privacy-policy dialog when one is configured.
     */
    private fun processOrder() {

        val view = getView()
        if (view != null && !view.validateDropDowns(isDeliveryType())) {
            return
        }

        if ("points" == getView()?.currentPaymentSolution) {
            val availablePointsCount = availablePointsCount
            // The whole integer point balance must cover the decimal total; for example, 20 points
            // fail against a total of 21.78.
            if (availablePointsCount < mTotalPay) {
                getView()?.showLackOfPointsDialog(availablePointsCount)
                return
            }
        }

        if (mDiscountIsObligatory && mSelectedDiscount == null) {
            getView()?.showDiscountNotSelectedAlert()
            return
        }

        if (!mIsFixedAddress && mShowDelivery && mCurrentDeliveryType == null) {
            getView()?.showDeliveryTypeNotSelectedAlert()
            return
        }
        if (!isMinAmountValid()) {
            return
        }

        val pageFragmentView = getView()
        if (pageFragmentView != null && pageFragmentView.validateEditTexts()) {
            if (mHasPrivacyPolicy) {
                getView()?.showPrivacyPolicyDialog(mPrivacyPolicyText.toString()) {
                    updateOrder()
                }
            } else {
                updateOrder()
            }
        }
    }

    /**
     * Saves a new delivery location, then stores the server's result as the current location so
     * that the finish screen gets its address.
     */
    private fun createLocationAndFinish() {
        val spiceManager = getView()?.spiceManager ?: return
        spiceManager.execute(CreateDeliveryLocationRequest(mCurrentDeliveryLocation), object : ErrorRequestListener<DeliveryLocation> {
            override fun onRequestFailure(statusCode: Int, errorResponse: ErrorResponse) {
                getView()?.stopProgress(false)
                getView()?.showError(errorResponse.error.message)
            }

            override fun onRequestSuccess(result: DeliveryLocation?) {
                getView()?.stopProgress(false)
                // The result is applied only while a view is attached, because the request can
                // finish after the screen is gone.
                if (isViewAttached()) {
                    mCurrentDeliveryLocation = result
                    openFinishFragment()
                }
            }

            override fun onNoNetwork() {
                getView()?.stopProgress(false)
                getView()?.showError(R.string.error_no_connection)
            }

        })
    }

    /**
     * Setup is driven by initOrderFromArgs rather than by this callback.
     */
    override fun viewIsReady() {
    }

    /**
     * Settings must load before initViews because the totals use the currency, delivery price and
     * fixed-address flag set by initSettings.
     */
    override fun initOrderFromArgs(order: TakeAwayOrder) {
        mTakeAwayOrder = order
        initSettings()
        initViews()
        checkIfUserAuthorized()
    }

    private fun checkIfUserAuthorized() {
        mAutoCompleteProcessing = false
        if (!UserToken.isAuthorized()) {
            getView()?.showLoginDialog(true)
        } else {
            // An already-authorized user is refreshed from the server so that the obligatory-field
            // check sees current data.
            LoginUpdateUserInfo.updateUserFromServer(getView()?.spiceManager)
        }
    }

    private fun initSettings() {
        val gadgetSettings = getGadgetSettings() ?: return
        settings = gadgetSettings
        mCurrency = gadgetSettings.currency.code
        mAllowPurchaseWithZeroPrice = gadgetSettings.isAllowPurchaseWithZeroPrice

        mIsFixedAddress = gadgetSettings.isFixedAddress
        mHasPrivacyPolicy = gadgetSettings.isPrivacyPolicy
        if (mHasPrivacyPolicy) {
            mPrivacyPolicyText = gadgetSettings.privacyPolicyText
        }

        // The obligatory-field list turns on the delivery-type requirement and the obligatory
        // discount, and can reveal the additional text block.
        gadgetSettings.settingsObligatoryFields?.order?.let {
            for (field in it) {
                when (field.value) {
                    "delivery_type" -> mShowDelivery = true
                    "discount" -> mDiscountIsObligatory = true
                    "text" -> getView()?.showAdditionalTextBlock()
                }
            }
        }

        getView()?.initDropDowns(gadgetSettings)

        // Delivery-type selection is hidden when it is not required or the address is fixed; with
        // a fixed address the user's stored address is shown if there is one.
        if (!mShowDelivery || mIsFixedAddress) {
            getView()?.hideDeliveryTypes()
            if (mIsFixedAddress) {
                RealmUser.getUser()?.address?.let {
                    getView()?.showDeliveryAddress(it)
                }
            }
        }

        // The delivery price comes from the first option whose name is exactly "delivery"; without
        // one, mDeliveryPrice stays 0.
        gadgetSettings.deliveryOptions?.let {
            val deliveryOption = it.firstOrNull { it.name == "delivery" }
            if (deliveryOption != null) {
                mDeliveryPrice = deliveryOption.price
            }
        }

        initAdditionalDiscounts()
        getView()?.initAndShowCustomFields(gadgetSettings)
        getView()?.initPaymentSolutions(gadgetSettings)
    }

    /**
     * Discounts are detached from Realm with copyFromRealm before being kept. With none,
     * mAdditionalDiscounts stays null, the chooser stays hidden, and onChooseDiscountPressed does
     * nothing.
     */
    private fun initAdditionalDiscounts() {
        val discounts = getRealmGadget()?.discounts
        if (discounts?.isEmpty() == false) {
            mAdditionalDiscounts = getView()?.realmInstance?.copyFromRealm(discounts)
            getView()?.showAdditionalDiscountsChooser()
        }
    }

    /**
     * A fixed address always counts as delivery, even when no type was chosen.
     */
    private fun isDeliveryType(): Boolean {
        return mIsFixedAddress || "delivery" == mCurrentDeliveryType
    }

    /**
     * Builds the request body from the current state. The delivery type is sent only when delivery
     * selection is required, and the location only for delivery. Quantities go into the sizes map
     * when an item has a size and into the products map otherwise, keyed by item id as text, with
     * every item's sub-products merged into one map. A repeated id keeps the last quantity.
     */
    private fun createCartEntity(): TakeAwayUpdateCartEntity {
        val cartEntity = TakeAwayUpdateCartEntity()
        val cart = cartEntity.cart

        val isDeliveryType = isDeliveryType()
        if (mShowDelivery) {
            cart.deliveryType = mCurrentDeliveryType
            if (isDeliveryType) {
                cart.deliveryLocation = mCurrentDeliveryLocation
            }
        }

        cart.options = getView()?.getDropDownsValues(isDeliveryType)
        cart.discountId = mSelectedDiscount?.id

        val additionalText = getView()?.additionalTextBlock
        if (!TextUtils.isEmpty(additionalText)) {
            cart.fromUser = additionalText
        }

        mTakeAwayOrder?.items?.let {order ->
            for (orderItem in order.filter { it.available }) {
                if (orderItem.size != null) {
                    if (cart.quantities.sizes == null) {
                        cart.quantities.sizes = linkedMapOf()
                    }
                    cart.quantities.sizes[orderItem.itemId.toString()] = orderItem.quantity
                } else {
                    if (cart.quantities.products == null) {
                        cart.quantities.products = linkedMapOf()
                    }
                    cart.quantities.products[orderItem.itemId.toString()] = orderItem.quantity
                }
                orderItem.subProducts?.let {subProducts ->
                    for (subProduct in subProducts) {
                        if (cart.quantities.subProducts == null) {
                            cart.quantities.subProducts = linkedMapOf()
                        }
                        cart.quantities.subProducts[subProduct.itemId.toString()] = subProduct.quantity
                    }
                }
            }
        }

        val customFieldsValues = getView()?.customFieldsValues
        cart.customFields = customFieldsValues
        return cartEntity
    }

    override fun onDeliverySelected(deliveryType: Int, deliveryLocation: DeliveryLocation?) {
        mCurrentDeliveryLocation = deliveryLocation
        // A value of 1 means pick-up; any other value is treated as delivery.
        if (deliveryType == 1) {
            mCurrentDeliveryType = "pick_up"
            getView()?.setDeliveryBtnText(R.string.take_away_delivery_name_pickup)
        } else {
            mCurrentDeliveryType = "delivery"
            getView()?.setDeliveryBtnText(R.string.take_away_delivery_name_delivery)
        }
        calcAndSetTotal()
    }

    /**
     * Resumes checkout only if the login was prompted by an attempt to finish, not by the initial
     * check.
     */
    override fun onUserAuthorized() {
        if (mAutoCompleteProcessing) {
            checkFieldsAndOpenFinishFragment()
        }
    }

    override fun onContinueButtonPressed() {
        processOrder()
    }

    override fun onDiscountSelected(discount: Discount?) {
        mSelectedDiscount = discount
        calcAndSetTotal()
    }

    override fun onOptionsValuesChanged() {
        calcAndSetTotal()
    }

    override fun onChooseDeliveryPressed() {
        getView()?.startDeliveryChooserFragment(mCurrentDeliveryType, mCurrentDeliveryLocation)
    }

    override fun onChooseDiscountPressed() {
        mAdditionalDiscounts?.let {
            getView()?.openDiscountsChooser(it)
        }
    }

    /**
     * Sends the cart through the single-thread spice manager; the login and profile checks run
     * only after the server accepts the cart.
     */
    private fun updateOrder() {
        getView()?.startProgress()
        val gadgetId = gadgetId
        val takeAwayUpdateCartEntity = createCartEntity()
        val spiceManager = getView()?.singleThreadSpiceManager ?: return
        spiceManager.execute(TakeAwayUpdateCartItemsRequest(gadgetId, takeAwayUpdateCartEntity), object : ErrorRequestListener<Void> {
            override fun onRequestFailure(statusCode: Int, errorResponse: ErrorResponse) {
                getView()?.stopProgress(false)
                getView()?.showError(errorResponse.error.message)
            }

            override fun onRequestSuccess(result: Void?) {
                getView()?.stopProgress(false)
                checkFieldsAndOpenFinishFragment()
            }

            override fun onNoNetwork() {
                getView()?.stopProgress(false)
                getView()?.showError(R.string.error_no_connection)
            }
        })
    }

}

// the presenter reads the base presenter's properties in their getter form
private fun TakeAwayProcessOrderPresenter.getView() = view
/**
 * When this returns null, initSettings returns early and every setting stays at its default.
 */
private fun TakeAwayProcessOrderPresenter.getGadgetSettings() = gadgetSettings
/**
 * The gadget's discounts are the source for the additional-discount chooser.
 */
private fun TakeAwayProcessOrderPresenter.getRealmGadget() = realmGadget
