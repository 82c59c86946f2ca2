/*
 * Carries a plan's currency symbol and code, filled by Gson and sent between Android components as
 * a Parcelable nested inside Plan.
 */
package com.lannoren.appmakerstorenative.gadgets.take_away.subscriptions.api

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class Currency() : Parcelable {

    @SerializedName("symbol")
    var symbol: String? = null

    @SerializedName("code")
    var code: String? = null

    /**
     * Both fields are read in the order writeToParcel writes them, symbol then code, and a null
     * string survives the round trip.
     */
    constructor(parcel: Parcel) : this() {
        symbol = parcel.readString()
        code = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(symbol)
        parcel.writeString(code)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Currency> {
        override fun createFromParcel(parcel: Parcel): Currency {
            return Currency(parcel)
        }

        override fun newArray(size: Int): Array<Currency?> {
            return arrayOfNulls(size)
        }
    }
}
