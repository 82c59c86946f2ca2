/*
 * A template category as parsed by Gson and passed between screens by Parcel. Its nested items mix
 * categories and template items; the items getter drops null entries and turns a missing list into
 * an empty one. writeToParcel and CREATOR write and read the same fields in the same order: id,
 * my, title, description, parentId, items. A field added to one must be added to the other at the
 * same place.
 */
package com.lannoren.appmakerstorenative.gadgets.notificator.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A category of notificator templates (JSON "type": "category"): holds templates and sub-categories.
 */
class TemplateCategory() : Template() {
    @SerializedName("type")
    val type: String = TYPE

    var title: String = ""
    var description: String = ""

    @SerializedName("parent_id")
    var parentId: Long? = null

    @SerializedName("items")
    private var itemList: List<Template?>? = null

    /** the category's templates and sub-categories */
    val items: List<Template>
        get() = itemList?.filterNotNull() ?: emptyList()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeInt(if (my) 1 else 0)
        parcel.writeString(title)
        parcel.writeString(description)
        // writeValue accepts null, so a category without a parent comes back with a null parentId.
        parcel.writeValue(parentId)
        // The filtered list is written, so null entries are dropped; writeList parcels each entry
        // with its class, which recurses into sub-categories.
        parcel.writeList(items)
    }

    override fun toString(): String {
        return "TemplateCategory(id=$id, my=$my, title=$title, parentId=$parentId, items=${items.size})"
    }

    companion object {
        const val TYPE = "category"

        @JvmField
        val CREATOR = object : Parcelable.Creator<TemplateCategory> {

            override fun createFromParcel(parcel: Parcel): TemplateCategory {
                return TemplateCategory().apply {
                    id = parcel.readLong()
                    my = parcel.readInt() != 0
                    title = parcel.readString() ?: ""
                    description = parcel.readString() ?: ""
                    // Null, or a value that is not a Long, reads back as null.
                    parentId = parcel.readValue(Long::class.java.classLoader) as? Long
                    val list = ArrayList<Template>()
                    parcel.readList(list, Template::class.java.classLoader)
                    itemList = list
                }
            }

            override fun newArray(size: Int): Array<TemplateCategory?> = arrayOfNulls(size)
        }
    }
}
