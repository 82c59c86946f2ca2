/*
 * A name and value pair that Gson reads from JSON and that can travel in a Bundle or Intent as a
 * Parcelable. The Parcel constructor reads the fields in the order writeToParcel writes them, name
 * then value. If either order changed, the two values would swap.
 */
package com.lannoren.appmakerstorenative.gadgets.take_away.subscriptions.subshistory

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class Dropdown() : Parcelable {
    @SerializedName("name")
    var name: String? = null

    @SerializedName("value")
    var value: String? = null

    constructor(parcel: Parcel) : this() {
        name = parcel.readString()
        value = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Dropdown> {
        override fun createFromParcel(parcel: Parcel): Dropdown {
            return Dropdown(parcel)
        }

        override fun newArray(size: Int): Array<Dropdown?> {
            return arrayOfNulls(size)
        }
    }
}
