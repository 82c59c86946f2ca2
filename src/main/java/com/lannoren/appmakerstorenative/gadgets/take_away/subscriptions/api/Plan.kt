/*
 * Represents one subscription plan from the settings response, parsed by Gson and sent as a
 * Parcelable. It nests a Currency, which is written and read through Currency's own Parcelable
 * code.
 */
package com.lannoren.appmakerstorenative.gadgets.take_away.subscriptions.api

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class Plan() : Parcelable {
    @SerializedName("id")
    var id: Long? = null

    @SerializedName("name")
    var name: String? = null
    
    @SerializedName("price")
    var price: Double? = null

    @SerializedName("period")
    var period: Int? = null
    
    @SerializedName("currency")
    var currency: Currency? = null
    
    constructor(parcel: Parcel) : this() {
        // Numeric fields go through writeValue and readValue instead of primitive writes, so a
        // null id, price or period comes back as null rather than 0.
        id = parcel.readValue(Long::class.java.classLoader) as? Long
        name = parcel.readString()
        price = parcel.readValue(Double::class.java.classLoader) as? Double
        period = parcel.readValue(Int::class.java.classLoader) as? Int
        // Currency's class loader is passed so that the nested object's class can be resolved, and
        // a null currency written by writeParcelable reads back as null.
        currency = parcel.readParcelable(Currency::class.java.classLoader)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeString(name)
        parcel.writeValue(price)
        parcel.writeValue(period)
        parcel.writeParcelable(currency, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Plan> {
        override fun createFromParcel(parcel: Parcel): Plan {
            return Plan(parcel)
        }

        override fun newArray(size: Int): Array<Plan?> {
            return arrayOfNulls(size)
        }
    }


}
