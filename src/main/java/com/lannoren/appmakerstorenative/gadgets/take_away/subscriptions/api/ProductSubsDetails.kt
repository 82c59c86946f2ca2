/*
 * Bundles everything the subscription settings request returns for a product: plans, custom
 * dropdowns and collection locations. Each is a list of Parcelable items, so the whole result can
 * be handed to another component in one Parcel.
 */
package com.lannoren.appmakerstorenative.gadgets.take_away.subscriptions.api

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class ProductSubsDetails() : Parcelable {

    @SerializedName("plans")
    var plans: List<Plan>? = null

    @SerializedName("custom_drop_downs")
    var custom_drop_downs: List<CustomDropdown>? = null

    @SerializedName("collection_locations")
    var collection_locations: List<CollectionLocation>? = null

    /**
     * Lists are read in write order (dropdowns, locations, plans), not in declaration order. Each
     * companion CREATOR rebuilds its items, and a null list written by writeTypedList reads back
     * as null.
     */
    constructor(parcel: Parcel) : this() {
        custom_drop_downs = parcel.createTypedArrayList(CustomDropdown)
        collection_locations = parcel.createTypedArrayList(CollectionLocation)
        plans = parcel.createTypedArrayList(Plan)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(custom_drop_downs)
        parcel.writeTypedList(collection_locations)
        parcel.writeTypedList(plans)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductSubsDetails> {
        override fun createFromParcel(parcel: Parcel): ProductSubsDetails {
            return ProductSubsDetails(parcel)
        }

        override fun newArray(size: Int): Array<ProductSubsDetails?> {
            return arrayOfNulls(size)
        }
    }

}
