/*
 * Holds one collection location that Gson reads from the subscription settings JSON, and lets
 * Android pass it between components as a Parcelable. The Parcel constructor and writeToParcel
 * move the same four nullable strings.
 */
package com.lannoren.appmakerstorenative.gadgets.take_away.subscriptions.api

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class CollectionLocation() : Parcelable {

    @SerializedName("name")
    var name: String? = null

    @SerializedName("value")
    var value: String? = null

    @SerializedName("id")
    var id: String? = null

    @SerializedName("sub_user_id")
    var sub_user_id: String? = null

    /**
     * Reads must follow writeToParcel's order of name, value, id, sub_user_id, because swapping
     * two lines would put each string into the wrong field.
     */
    constructor(parcel: Parcel) : this() {
        name = parcel.readString()
        value = parcel.readString()
        id = parcel.readString()
        sub_user_id = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(value)
        parcel.writeString(id)
        parcel.writeString(sub_user_id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CollectionLocation> {
        override fun createFromParcel(parcel: Parcel): CollectionLocation {
            return CollectionLocation(parcel)
        }

        override fun newArray(size: Int): Array<CollectionLocation?> {
            return arrayOfNulls(size)
        }
    }
}
