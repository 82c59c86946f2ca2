/*
 * Gson turns this into the JSON body that SubsApi sends to createSubscription and
 * updateSubscription. Every field is nullable, and with Gson's default settings null fields are
 * left out of the JSON.
 */
package com.lannoren.appmakerstorenative.gadgets.take_away.subscriptions.api

import com.google.gson.annotations.SerializedName

class CreateSubsBody {

    @SerializedName("plan_id")
    var plan_id: Long? = null

    @SerializedName("quantity")
    var quantity: Int? = null

    @SerializedName("collection_location_id")
    var collection_location_id: Long? = null

    @SerializedName("sub_user_id")
    var sub_user_id: Long? = null

    @SerializedName("stripe_token")
    var stripe_token: String? = null

    @SerializedName("stripe_card_id")
    var stripe_card_id: String? = null

    @SerializedName("dropdowns")
    var dropdowns: List<DropdownResult>? = null

    @SerializedName("title")
    var title: String? = null
}
