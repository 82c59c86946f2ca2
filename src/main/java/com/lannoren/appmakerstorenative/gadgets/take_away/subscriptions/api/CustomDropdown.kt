/*
 * Describes one custom dropdown of a subscription product, filled by Gson and copied through a
 * Parcel. Value equality over all four fields makes two instances with the same content match.
 */
package com.lannoren.appmakerstorenative.gadgets.take_away.subscriptions.api

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class CustomDropdown() : Parcelable {
    @SerializedName("name")
    var name: String? = null
    
    @SerializedName("is_obligatory")
    var obligatory: Boolean? = null
    
    @SerializedName("has_free_text")
    var has_free_text: Boolean? = null
    
    @SerializedName("options")
    var options: List<String>? = null
    
    constructor(parcel: Parcel) : this() {
        name = parcel.readString()
        // readValue returns null when writeValue stored a null Boolean, so obligatory and
        // has_free_text keep three states: true, false or unset.
        obligatory = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        has_free_text = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        options = parcel.createStringArrayList()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeValue(obligatory)
        parcel.writeValue(has_free_text)
        parcel.writeStringList(options)
    }
    
    /**
     * Mixes the same four fields that equals compares, so equal objects hash alike. A null field
     * adds 0, because Kotlin's hashCode on a null receiver returns 0.
     */
    override fun hashCode(): Int {
        var hash = name?.hashCode() ?: 0
        hash = 31 * hash + obligatory.hashCode()
        hash = 31 * hash + has_free_text.hashCode()
        hash = 31 * hash + (options?.hashCode() ?: 0)
        return hash
    }
    
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CustomDropdown) return false

        if (name != other.name) return false
        if (obligatory != other.obligatory) return false
        if (has_free_text != other.has_free_text) return false
        // options is compared as lists, element by element and in order, so the same strings in a
        // different order make the objects unequal.
        if (options != other.options) return false
        
        return true
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CustomDropdown> {
        override fun createFromParcel(parcel: Parcel): CustomDropdown {
            return CustomDropdown(parcel)
        }

        override fun newArray(size: Int): Array<CustomDropdown?> {
            return arrayOfNulls(size)
        }
    }

}
