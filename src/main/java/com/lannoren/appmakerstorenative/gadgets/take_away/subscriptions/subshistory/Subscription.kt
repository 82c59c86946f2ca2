/*
 * Holds one subscription record as Gson builds it from JSON, mapping each snake_case key onto a
 * field, and lets that record be passed between Android components as a Parcelable. writeToParcel
 * writes the fields in a fixed order, and the Parcel constructor reads them back in exactly that
 * order. The CREATOR companion calls that constructor. Nullable numbers and the nullable Boolean
 * go through writeValue/readValue so that null survives the trip. The nested dropdown and order
 * lists go through typed lists, and has_group_products travels as a single byte.
 */
package com.lannoren.appmakerstorenative.gadgets.take_away.subscriptions.subshistory

import android.os.Parcel
import android.os.Parcelable

import com.lannoren.appmakerstorenative.gadgets.take_away.subscriptions.api.CollectionLocation
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The empty primary constructor lets Gson run the field initializers, so every field keeps its
 * default when its key is missing from the JSON.
 */
class Subscription(): Parcelable {

    @Expose
    @SerializedName("added_widget_id")
    var addedWidgetId: Int? = null
    @Expose
    @SerializedName("created_at")
    var createdAt: String? = null
    @Expose
    @SerializedName("dropdowns")
    var dropdowns: List<Dropdown>? = null
    @Expose
    @SerializedName("end_user_id")
    var endUserId: Int? = null
    @Expose
    @SerializedName("id")
    var id: Int? = null
    @Expose
    @SerializedName("plan_id")
    var planId: Int? = null
    @Expose
    @SerializedName("plan_to_product_id")
    var planToProductId: Int? = null
    @Expose
    @SerializedName("price")
    var price: Double? = null
    @Expose
    @SerializedName("quantity")
    var quantity: Int? = null
    @Expose
    @SerializedName("status")
    var status: String? = null
    @Expose
    @SerializedName("ta_data_id")
    var taDataId: Int? = null
    @Expose
    @SerializedName("updated_at")
    var updatedAt: String? = null
    @Expose
    @SerializedName("product_name")
    var product_name: String? = null
    @Expose
    @SerializedName("title")
    var title: String? = null
    @Expose
    @SerializedName("product_id")
    var productId: Int? = null
    @Expose
    @SerializedName("orders")
    var orders: List<Order>? = null
    @Expose
    @SerializedName("can_cancel")
    var can_cancel: Boolean? = null
    @Expose
    @SerializedName("collection_location")
    var collection_location: CollectionLocation? = null
    /**
     * This is the only non-null field, so a missing key leaves it false rather than null.
     */
    @Expose
    @SerializedName("has_group_products")
    var has_group_products: Boolean = false

    /**
     * Each read must match writeToParcel in type and position, or every later field is decoded
     * from the wrong bytes.
     */
    constructor(parcel: Parcel) : this() {
        // readValue returns null when null was written, and the safe cast keeps that null.
        addedWidgetId = parcel.readValue(Int::class.java.classLoader) as? Int
        createdAt = parcel.readString()
        // writeTypedList writes a null list as a marker, and createTypedArrayList turns that
        // marker back into null.
        dropdowns = parcel.createTypedArrayList(Dropdown.CREATOR)
        endUserId = parcel.readValue(Int::class.java.classLoader) as? Int
        id = parcel.readValue(Int::class.java.classLoader) as? Int
        planId = parcel.readValue(Int::class.java.classLoader) as? Int
        planToProductId = parcel.readValue(Int::class.java.classLoader) as? Int
        price = parcel.readValue(Double::class.java.classLoader) as? Double
        quantity = parcel.readValue(Int::class.java.classLoader) as? Int
        status = parcel.readString()
        taDataId = parcel.readValue(Int::class.java.classLoader) as? Int
        updatedAt = parcel.readString()
        product_name = parcel.readString()
        title = parcel.readString()
        productId = parcel.readValue(Int::class.java.classLoader) as? Int
        // Order's companion object serves as the creator for the order items.
        orders = parcel.createTypedArrayList(Order)
        can_cancel = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        collection_location = parcel.readParcelable<CollectionLocation>(CollectionLocation::class.java.classLoader)
        // Any non-zero byte reads as true, matching the 1 or 0 written by writeToParcel.
        has_group_products = parcel.readByte() != 0.toByte()
    }

    /**
     * Covers only the ids, dates, price, quantity, status, dropdowns and orders. It leaves out the
     * product name, title, cancel flag, collection location and group-products flag.
     */
    override fun toString(): String {
        return "Subscription(addedWidgetId=$addedWidgetId, createdAt=$createdAt, dropdowns=$dropdowns, endUserId=$endUserId, id=$id, planId=$planId, planToProductId=$planToProductId, price=$price, quantity=$quantity, status=$status, taDataId=$taDataId, updatedAt=$updatedAt, productId=$productId, orders=$orders)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(addedWidgetId)
        parcel.writeString(createdAt)
        parcel.writeTypedList(dropdowns)
        parcel.writeValue(endUserId)
        parcel.writeValue(id)
        parcel.writeValue(planId)
        parcel.writeValue(planToProductId)
        parcel.writeValue(price)
        parcel.writeValue(quantity)
        parcel.writeString(status)
        parcel.writeValue(taDataId)
        parcel.writeString(updatedAt)
        parcel.writeString(product_name)
        parcel.writeString(title)
        parcel.writeValue(productId)
        parcel.writeTypedList(orders)
        parcel.writeValue(can_cancel)
        // writeParcelable also records the concrete class, or a null marker, which readParcelable
        // needs to rebuild the location.
        parcel.writeParcelable(collection_location, flags)
        parcel.writeByte(if (has_group_products) 1 else 0)
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes the static CREATOR field that Android looks up to
     * unparcel this class.
     */
    companion object CREATOR : Parcelable.Creator<Subscription> {
        override fun createFromParcel(parcel: Parcel): Subscription {
            return Subscription(parcel)
        }

        override fun newArray(size: Int): Array<Subscription?> {
            return arrayOfNulls(size)
        }
    }


}
