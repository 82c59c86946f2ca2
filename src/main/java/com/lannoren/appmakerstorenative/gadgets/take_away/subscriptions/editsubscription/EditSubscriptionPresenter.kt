/*
 * Drives an edit-subscription screen. When the view is ready it loads the subscription, then its
 * dropdown variants and collection locations, then the products that can replace it, all in one
 * coroutine so each step sees the state the previous one set. State lives in nullable fields, and
 * most operations return early when subscription or its id is absent, so subscription must be set
 * before viewIsReady runs. Updates, product replacement, cancel and pause run on GlobalScope and
 * call the subscription API; update and replacement then re-fetch the subscription so the view
 * shows the server's copy.
 */
package com.lannoren.appmakerstorenative.gadgets.take_away.subscriptions.editsubscription

import com.lannoren.appmakerstorenative.AMSApplication
import com.lannoren.appmakerstorenative.base.BaseGadgetMvpPresenter
import com.lannoren.appmakerstorenative.base.GadgetMvpView
import com.lannoren.appmakerstorenative.data.gadget_item.RealmTakeAwayItem
import com.lannoren.appmakerstorenative.gadgets.take_away.subscriptions.api.CollectionLocation
import com.lannoren.appmakerstorenative.gadgets.take_away.subscriptions.api.CreateSubsBody
import com.lannoren.appmakerstorenative.gadgets.take_away.subscriptions.api.CustomDropdown
import com.lannoren.appmakerstorenative.gadgets.take_away.subscriptions.api.DropdownResult
import com.lannoren.appmakerstorenative.gadgets.take_away.subscriptions.api.awaitResp
import com.lannoren.appmakerstorenative.gadgets.take_away.subscriptions.subshistory.Order
import com.lannoren.appmakerstorenative.gadgets.take_away.subscriptions.subshistory.Subscription
import com.lannoren.appmakerstorenative.utils.log

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.jetbrains.anko._LinearLayout

class EditSubscriptionPresenter : BaseGadgetMvpPresenter<EditSubscriptionPresenter.EditSubscriptionView>() {

    var subscription: Subscription? = null
    var dropDowns: List<CustomDropdown>? = null
    var collectionLocations: List<CollectionLocation>? = null
    private var replacementProducts: List<RealmTakeAwayItem>? = null

    /**
     * Order matters here: fetchSubsVariants reads subscription.productId, so fetchSubs must finish
     * first, and progress stops only after all three loads.
     */
    override fun viewIsReady() {
        view?.startProgress()
        GlobalScope.launch {

            log("fetchSubs: ${subscription?.id?.toLong()}")
            fetchSubs()
            log("Got subs $subscription")
            log("fetchSubsVariants")
            fetchSubsVariants()
            log("Got variants $dropDowns")
            fetchReplacementProducts()
            view?.stopProgress(false)

        }
    }

    fun updateSubs() {
        GlobalScope.launch {

            val subsId = subscription?.id ?: return@launch
            // Builds the request from the locally edited subscription. Each dropdown becomes a
            // name/value pair, a missing list is sent as an empty one, and ids that are not
            // numeric strings become null through toLongOrNull.
            val modifiedSubs = CreateSubsBody().apply {
                this.dropdowns = subscription?.dropdowns?.map {
                    DropdownResult().apply {
                        name = it.name
                        value = it.value
                    }
                } ?: ArrayList()
                collection_location_id = subscription?.collection_location?.id?.toLongOrNull()
                sub_user_id = subscription?.collection_location?.sub_user_id?.toLongOrNull()
            }
            view?.startProgress()

            // Once the update call returns, fetchSubs reloads the subscription so the view redraws
            // with the saved values.
            AMSApplication.app.apiComponent.subsApi.updateSubscription(subsId.toString(), modifiedSubs).awaitResp()

            fetchSubs()

            view?.stopProgress(false)
        }
    }

    /**
     * Replaces the cached subscription with the server copy and pushes it to the view; does
     * nothing when there is no id yet.
     */
    suspend fun fetchSubs() {
        val subsId = subscription?.id?.toLong() ?: return


		AMSApplication.app.apiComponent.subsApi.getExistingSubscriptionById(subsId).await().let {
			subscription=it;
			view?.showSubscriptionData(it)
		}


    }

    suspend fun fetchReplacementProducts() {
        val id = subscription?.id ?: return
        replacementProducts = AMSApplication.app.apiComponent.subsApi
                .getAvailableProductsToReplace(id.toString())
                .awaitResp()
    }

    val availableReplacementTitles
        get() = replacementProducts

    /**
     * Looks up the chosen product by exact name among the loaded replacement products; when names
     * repeat, the first match wins.
     */
    fun onNewProductSelected(selected: String) {
        val newProductId = replacementProducts?.find { it.name == selected }?.id
        GlobalScope.launch {
			view?.startProgress()
            replaceProduct(newProductId.toString())
			view?.stopProgress(false)
        }

    }

    suspend fun replaceProduct(productId: String) {
        val id = subscription?.id ?: return
        AMSApplication.app.apiComponent.subsApi.replaceProductInSubs(id.toString(), mapOf("product_id" to productId)).awaitResp()

        fetchSubs()
    }



    suspend fun fetchSubsVariants() {
        // An exception is printed and swallowed, so both lists keep their previous values and the
        // load sequence in viewIsReady carries on.
        try {
            // -1 is sent when the subscription has no product id
            val details = AMSApplication.app.apiComponent.subsApi.getProductSubscriptions(gadgetId, subscription?.productId?.toLong() ?: -1L).awaitResp()
            dropDowns = details?.custom_drop_downs
            collectionLocations = details?.collection_locations
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Returns the options of the first dropdown whose name equals the given one; if no dropdown is
     * named "Size", asking for "Size" gives null, as does asking before dropdowns load.
     */
    fun getVariantsForDropdown(name: String?): List<String>? {
        val possibilities = dropDowns?.find { it.name == name }?.options
        return possibilities
    }

    /**
     * A null result, not false, means the dropdown is unknown or not yet loaded.
     */
    fun canDropdownHasCustomVariant(name: String?): Boolean? {
       return dropDowns?.find { it.name == name }?.has_free_text
    }

    /**
     * Progress starts on the calling thread, before the launched block runs with the id as a
     * string and this presenter.
     */
    fun cancelSubs() {
        val id = subscription?.id ?: return
        view?.startProgress()
        GlobalScope.launch(block = EditSubscriptionPresenterCancelSubsInlinedLetLambda1(id.toString(), this))
    }

    fun pauseSubs() {
        val id = subscription?.id ?: return
        view?.startProgress()
        GlobalScope.launch(block = EditSubscriptionPresenterPauseSubsInlinedLetLambda1(id.toString(), this))
    }

    /**
     * showSubscriptionData is called after every fetch; showorders is an extension on Anko's
     * _LinearLayout, so callers need such a layout as receiver.
     */
    interface EditSubscriptionView : GadgetMvpView {
        fun showSubscriptionData(subscription: Subscription?)

        fun _LinearLayout.showorders(orders: List<Order>)
    }


}
