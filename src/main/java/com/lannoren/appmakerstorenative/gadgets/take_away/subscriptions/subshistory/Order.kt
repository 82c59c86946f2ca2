/*
 * An order's id and status, read by Gson and passed between screens as a Parcelable, the way
 * SubsOrderDetailsFragment receives it.
 */
package com.lannoren.appmakerstorenative.gadgets.take_away.subscriptions.subshistory

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class Order() : Parcelable {
    @SerializedName("id")
    var id: Int? = null

    @SerializedName("status")
    var status: String? = null

    enum class Status(val statusName: String) {
        ACTIVE("active")
    }

    constructor(parcel: Parcel) : this() {
        id = parcel.readValue(Int::class.java.classLoader) as? Int
        status = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeValue can carry a null id, which a plain int write cannot. The Parcel constructor
        // reads it back with readValue and the safe cast, so a null id comes back as null.
        parcel.writeValue(id)
        parcel.writeString(status)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Order> {
        override fun createFromParcel(parcel: Parcel): Order {
            return Order(parcel)
        }

        override fun newArray(size: Int): Array<Order?> {
            return arrayOfNulls(size)
        }
    }
}
