/*
 * A notificator message template, read from JSON by Gson and passed by Parcel. Besides the server
 * fields it carries filePath and isChecked, the device-only values also kept in RealmTemplateItem,
 * and these travel in the parcel too. writeToParcel and CREATOR handle nine fields in one fixed
 * order: id, my, name, text, url, categoryId, isMyCategory, filePath, isChecked. Booleans are
 * written as the ints 1 or 0.
 */
package com.lannoren.appmakerstorenative.gadgets.notificator.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A message template of the notificator (JSON "type": "item"). The attached file and the referral-link choice
 * are kept on the device only ([RealmTemplateItem]).
 */
class TemplateItem() : Template() {
    @SerializedName("type")
    val type: String = TYPE

    var name: String = ""
    var text: String = ""
    var url: String = ""

    @SerializedName("category_id")
    var categoryId: Long = 0

    /** [categoryId] is one of the user's own categories (message_category_id), not an owner's one (category_id) */
    @SerializedName("is_my_category")
    var isMyCategory: Boolean = false

    var filePath: String = ""
    var isChecked: Boolean = false

    /**
     * Kotlin names the generated setter of an is-prefixed property setMyCategory, so this method
     * gives callers the setIsMyCategory name.
     */
    fun setIsMyCategory(isMyCategory: Boolean) {
        this.isMyCategory = isMyCategory
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeInt(if (my) 1 else 0)
        parcel.writeString(name)
        parcel.writeString(text)
        parcel.writeString(url)
        parcel.writeLong(categoryId)
        parcel.writeInt(if (isMyCategory) 1 else 0)
        parcel.writeString(filePath)
        parcel.writeInt(if (isChecked) 1 else 0)
    }

    override fun toString(): String {
        return "TemplateItem(id=$id, my=$my, name=$name, categoryId=$categoryId, isMyCategory=$isMyCategory)"
    }

    companion object {
        const val TYPE = "item"
        /**
         * Equals the id a new TemplateItem starts with.
         */
        const val TEMPORARY_ID: Long = 0

        @JvmField
        val CREATOR = object : Parcelable.Creator<TemplateItem> {

            override fun createFromParcel(parcel: Parcel): TemplateItem {
                return TemplateItem().apply {
                    id = parcel.readLong()
                    my = parcel.readInt() != 0
                    name = parcel.readString() ?: ""
                    text = parcel.readString() ?: ""
                    url = parcel.readString() ?: ""
                    categoryId = parcel.readLong()
                    // Any non-zero int reads back as true.
                    isMyCategory = parcel.readInt() != 0
                    filePath = parcel.readString() ?: ""
                    isChecked = parcel.readInt() != 0
                }
            }

            override fun newArray(size: Int): Array<TemplateItem?> = arrayOfNulls(size)
        }
    }
}
