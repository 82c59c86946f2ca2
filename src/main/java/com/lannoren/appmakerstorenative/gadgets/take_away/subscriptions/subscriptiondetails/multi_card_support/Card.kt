/*
 * A card's id and last4, which Gson fills from the JSON keys of the same names.
 */
package com.lannoren.appmakerstorenative.gadgets.take_away.subscriptions.subscriptiondetails.multi_card_support

import com.google.gson.annotations.SerializedName

class Card {
    @SerializedName("id")
    var id: String? = null

    @SerializedName("last4")
    var last4: String? = null
}
