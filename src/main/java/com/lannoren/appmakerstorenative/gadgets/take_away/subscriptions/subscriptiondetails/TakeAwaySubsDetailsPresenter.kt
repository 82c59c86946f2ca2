/*
 * Backs a subscription details screen for one take-away product. setItem wraps the product as a
 * one-entry cart list, starts loading the product's subscription settings, and recomputes the
 * total whenever a plan is picked or the adapter asks. The user's plan, dropdown, collection
 * location and card choices pile up in fields that are read only when the request is built.
 * onContinuePressed checks obligatory dropdowns and login before card selection.
 * startCreatingSubscription posts the request, and when the token is reported invalid
 * retryWithStripeToken saves a new card and calls it again.
 */
package com.lannoren.appmakerstorenative.gadgets.take_away.subscriptions.subscriptiondetails

import com.lannoren.appmakerstorenative.AMSApplication
import com.lannoren.appmakerstorenative.base.BaseGadgetMvpPresenter
import com.lannoren.appmakerstorenative.data.entity.OrderItem
import com.lannoren.appmakerstorenative.data.gadget_item.RealmTakeAwayItem
import com.lannoren.appmakerstorenative.data.user_realm.UserToken
import com.lannoren.appmakerstorenative.gadgets.take_away.cart.CartAdapter as SubsDetailsAdapter
import com.lannoren.appmakerstorenative.gadgets.take_away.subscriptions.api.CollectionLocation
import com.lannoren.appmakerstorenative.gadgets.take_away.subscriptions.api.CreateSubsBody
import com.lannoren.appmakerstorenative.gadgets.take_away.subscriptions.api.CustomDropdown
import com.lannoren.appmakerstorenative.gadgets.take_away.subscriptions.api.DropdownResult
import com.lannoren.appmakerstorenative.gadgets.take_away.subscriptions.api.Plan
import com.lannoren.appmakerstorenative.gadgets.take_away.subscriptions.api.ProductSubsDetails
import com.lannoren.appmakerstorenative.gadgets.take_away.subscriptions.api.awaitResp

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import retrofit2.HttpException

class TakeAwaySubsDetailsPresenter : BaseGadgetMvpPresenter<TakeAwaySubsDetailsView>(), TakeAwaySubsDetailsMvpPresenter {

    private var subscribtionSettings: ProductSubsDetails? = null

    private var selecetedPlan: Plan? = null
    /**
     * Keys are CustomDropdown objects, so validate's containsKey only matches if the settings'
     * instances compare equal to the ones passed in; picking the same dropdown again overwrites
     * the earlier value.
     */
    private var selecetedDropdowns = HashMap<CustomDropdown, String>()
    private var selectedCollectionLocation: CollectionLocation? = null

    private var selectedCardId: String? = null
    private var stripeToken: String? = null

    /**
     * Holds only the one item built in setItem; both the total and the request quantity read its
     * first entry.
     */
    private var subscriptionItems: List<SubsDetailsAdapter.CartItem>? = null


    override fun viewIsReady() {
        initSettings()
    }

    private fun initSettings() {
        gadgetSettings
    }

    override fun onPause() {
    }

    override fun setCardId(id: String) {
        selectedCardId = id
    }

    override fun setItem(item: RealmTakeAwayItem) {
        view?.startProgress()
        val cartItem = convertToListItem(item)

        // The fetch runs in GlobalScope, so setItem goes on to set up the adapter and total before
        // settings arrive; failures are only printed, and progress stops either way.
        GlobalScope.launch {
            try {
                subscribtionSettings = AMSApplication.app.apiComponent.subsApi.getProductSubscriptions(gadgetId, item.id).await()

                subscribtionSettings?.let {
                    // Settings reach the view only when they carry a non-null custom_drop_downs
                    // list.
                    if (it.custom_drop_downs != null) view?.displaySubsSettings(it)
                }
            } catch (e : Exception){
                e.printStackTrace()
            }
            view?.stopProgress(false)
        }

        // Assigned before the refresh below, because calcAndSetTotal reads this list.
        subscriptionItems = mutableListOf(cartItem)
        view?.initAdapter(listOf(cartItem), object : SubsDetailsAdapter.CartCallback {
            override fun onCartItemRemoved(cartItem: SubsDetailsAdapter.CartItem) {}

            override fun onRemoveAllUnavailable() {}

            override fun recalculate() {
               refresh()
            }
        })

        refresh()
    }

    private fun convertToListItem(item: RealmTakeAwayItem): SubsDetailsAdapter.CartItem {
        val orderItem = OrderItem().apply {
            this@apply.product = item
            this@apply.quantity = 1
        }
        val cartItem = SubsDetailsAdapter.CartItem(1, orderItem, gadgetId, item.id, true)

        return cartItem
    }

    override fun refresh() {
        calcAndSetTotal()
    }

    private fun calcAndSetTotal() {
        var total = 0.0
        // Quantity times plan price, for example 1 × 9.5 = 9.5; with no plan the price counts as
        // 0.0, so the total is 0.0.
        total += (subscriptionItems?.firstOrNull()?.orderItem?.quantity?.toDouble() ?: 0.0).times(selecetedPlan?.price ?: 0.toDouble())
        // The amount goes to the view only once a plan exists, while the price block's visibility
        // is updated on every call.
        selecetedPlan?.let { plan -> view?.setTotalAmount(total, plan) }
        view?.setPricesBlockVisibile(total > 0)
    }

    override fun onPlanSelected(plan: Plan) {
        selecetedPlan = plan

        refresh()
    }

    override fun onCustomDropDownSelected(dropdown: CustomDropdown, selection: String) {
        selecetedDropdowns[dropdown] = selection
    }

    override fun onCCollectionLocationSelected(selection: String) {
        // Matched by name; a name not in the settings resets the selection to null.
        selectedCollectionLocation = subscribtionSettings?.collection_locations?.find { it.name == selection }
    }


    // Start Subscription Creation Process

    override fun onContinuePressed() {
        // Validation runs before the login check, so an unauthorized user still sees dropdown
        // errors first.
        if(!validate()) return
        if (!UserToken.isAuthorized()) {
            view?.showLoginDialog(true)
            return
        }
        view?.deideToShowCardSelection()
    }


    override fun onContinueWithoutDeletePressed() {

    }

    override fun startCreatingSubscription() {
        view?.startProgress()

        GlobalScope.launch {
            val request = CreateSubsBody()

            val dropdownResults = ArrayList<DropdownResult>(selecetedDropdowns.size)
            selecetedDropdowns.forEach {
                val dropdownResult = DropdownResult()
                dropdownResult.name = it.key.name
                dropdownResult.value = it.value
                dropdownResults.add(dropdownResult)
            }
            request.dropdowns = dropdownResults

            request.plan_id = selecetedPlan?.id

            request.quantity = subscriptionItems?.first()?.orderItem?.quantity

            // Ids are parsed with toLongOrNull, so a non-numeric id is sent as null.
            request.collection_location_id = selectedCollectionLocation?.id?.toLongOrNull()
            request.sub_user_id = selectedCollectionLocation?.sub_user_id?.toLongOrNull()


            view?.getEnteredSubscriptionName()?.let { request.title = it }
            stripeToken?.let { request.stripe_token = it }
            selectedCardId?.let { request.stripe_card_id = it }

            try {
                val createdSub = AMSApplication.app.apiComponent.subsApi.createSubscription(request).await()

                val notValidToken = createdSub["not_valid_token"]
                // && binds tighter than ||, so this succeeds when an id is present and there is no
                // not_valid_token entry, or whenever not_valid_token is false; any other reply
                // asks the view for a Stripe token.
                if (createdSub["id"] != null && notValidToken == null || notValidToken == false) {
                    view?.showSuccess()
                } else {
                    view?.retrieveStripeToken()
                }

            } catch (e: Exception) {
                e.printStackTrace()
                // The login dialog opens for a message containing "Unauthorized" in any case or an
                // HTTP 401; other errors are only printed.
                if (e.message != null && e.message!!.contains("Unauthorized", true) || e is HttpException && e.code() == 401) {
                    view?.showLoginDialog(true)
                }
            }

            view?.stopProgress(false)
        }
    }


    override fun retryWithStripeToken(token: String) {
        view?.startProgress()

        GlobalScope.launch {
            val addCardRequest = mapOf("stripe_token" to token)

            // The returned card's id replaces any chosen card; a null result clears it, so the
            // retried request carries no card id.
            val card = AMSApplication.app.apiComponent.subsApi.addNewUserCard(addCardRequest).awaitResp()

            selectedCardId = card?.id

            // Starts a fresh coroutine that rebuilds the whole request from the current fields.
            startCreatingSubscription()
        }
    }

    private fun validate(): Boolean {
        subscribtionSettings?.custom_drop_downs?.forEach {
            // A null obligatory flag counts as optional; the first missing required dropdown shows
            // one error and stops the check.
            if (it.obligatory ?: false && !selecetedDropdowns.containsKey(it)) {
                view?.showError("Please select ${it.name}")
                return false
            }
        }

        return true
    }
}
