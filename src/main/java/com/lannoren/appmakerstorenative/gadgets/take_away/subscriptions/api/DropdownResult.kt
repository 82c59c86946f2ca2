/*
 * A name and value pair that Gson fills from the JSON keys "name" and "value".
 */
package com.lannoren.appmakerstorenative.gadgets.take_away.subscriptions.api

import com.google.gson.annotations.SerializedName

class DropdownResult {
    @SerializedName("name")
    var name: String? = null

    @SerializedName("value")
    var value: String? = null
}
