package com.lannoren.appmakerstorenative.gadgets.information

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * A tag of the information items and whether the user checked it in the tags filter.
 */
@Parcelize
class TagInfoHolder(val name: String, var isChecked: Boolean) : Parcelable, Comparable<TagInfoHolder> {
    override fun compareTo(other: TagInfoHolder): Int = name.compareTo(other.name, ignoreCase = true)
}
