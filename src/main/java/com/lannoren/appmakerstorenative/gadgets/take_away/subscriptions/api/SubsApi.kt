/*
 * Retrofit interface for the take-away subscription endpoints, plus helpers for awaiting them.
 * Each call returns a Deferred that callers await in a coroutine, usually through awaitResp.
 * awaitResp turns any failure except cancellation into null after showError reports it on the main
 * thread.
 */
package com.lannoren.appmakerstorenative.gadgets.take_away.subscriptions.api

import com.lannoren.appmakerstorenative.data.gadget_item.RealmTakeAwayItem
import com.lannoren.appmakerstorenative.gadgets.take_away.subscriptions.subscriptiondetails.multi_card_support.Card
import com.lannoren.appmakerstorenative.gadgets.take_away.subscriptions.subshistory.Subscription
import com.lannoren.appmakerstorenative.AMSApplication

import kotlinx.coroutines.Deferred

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

import org.jetbrains.anko.runOnUiThread

/**
 * A list of API requests for Subscriptions processing.
 */
interface SubsApi {

    /**
     * Both addedWidgetId and productId are substituted into the URL, and the response maps onto
     * ProductSubsDetails and its nested lists.
     */
    @GET("/native/api/v19/apps/APP_ID/gadgets/{added-widget-id}/take_away/{productId}/subscription_settings")
    fun getProductSubscriptions(@Path("added-widget-id") addedWidgetId: Long, @Path("productId") productId: Long):
            Deferred<ProductSubsDetails>

    @POST("/native/api/v19/apps/APP_ID/take_away/subscriptions")
    fun createSubscription(@retrofit2.http.Body subsParams: CreateSubsBody):
            Deferred<Map<String, Any>>
            
    @GET("/native/api/v19/apps/APP_ID/take_away/subscriptions")
    fun getExistingSubscriptions(): Deferred<List<Subscription>>
    
    @GET("/native/api/v19/apps/APP_ID/take_away/subscriptions/{id}")
    fun getExistingSubscriptionById(@Path("id") subId: Long):
            Deferred<Subscription>

    @PUT("/native/api/v19/apps/APP_ID/take_away/subscriptions/{id}")
    fun updateSubscription(@Path("id") subId: String, @retrofit2.http.Body subsParams: CreateSubsBody):
            Deferred<Map<String, Any>>
            
    @PUT("/native/api/v19/apps/APP_ID/take_away/subscriptions/{id}/pause")
    fun pauseSubscription(@Path("id") subId: String):
            Deferred<Map<String, Any>>

    @PUT("/native/api/v19/apps/APP_ID/take_away/subscriptions/{id}/cancel")
    fun cancelSubscription(@Path("id") subId: String):
            Deferred<Map<String, Any>>
            
    @GET("/native/api/v19/apps/APP_ID/take_away/subscriptions/cards_list")
    fun getUserCards(): Deferred<List<Card>>
    
    @POST("/native/api/v19/apps/APP_ID/take_away/subscriptions/add_card")
    fun addNewUserCard(@retrofit2.http.Body parameters: Map<String, String>): Deferred<Card>

    @GET("/native/api/v19/apps/APP_ID/take_away/subscriptions/{id}/group_products")
    fun getAvailableProductsToReplace(@Path("id") subId: String):
            Deferred<List<RealmTakeAwayItem>>
            
    @PUT("/native/api/v19/apps/APP_ID/take_away/subscriptions/{id}/change_product")
    fun replaceProductInSubs(@Path("id") subId: String, @retrofit2.http.Body params: Map<String, String>):
            Deferred<Any?>

}

val maxRespTries = 3

/**
 * Catch clauses are tried in order, so CancellationException is rethrown before the general
 * Exception branch and a cancelled coroutine still stops instead of getting null. A timeout and
 * any other Exception both end in showError and a null return, so callers must check for null. An
 * Error is not caught and propagates.
 */
suspend fun <T>Deferred<T>.awaitResp(): T? {
    return try {
        await()
    } catch (e: SocketTimeoutException) {
        showError(e, e.message)
        null
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        showError(e, e.message)
        null
    }
}

/**
 * Prints the stack trace on the calling thread. It then hands a SubsApiShowErrorClosure carrying
 * msg, which may be null, to Anko's runOnUiThread on the application object, so the closure runs
 * on the main thread even when awaitResp was called from a background coroutine.
 */
fun showError(e: Exception, msg: String? = null){
    e.printStackTrace()
    AMSApplication.app.runOnUiThread(SubsApiShowErrorClosure(msg))
}
