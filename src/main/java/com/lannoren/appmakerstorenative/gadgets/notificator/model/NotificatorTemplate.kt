/*
 * Holds a template record with an id, name, text, creation timestamp, optional url and optional
 * isTemplate flag, which Gson maps from JSON. It is Parcelable by hand, so writeToParcel and
 * createFromParcel must keep the same field order. A nullable Boolean cannot be written directly,
 * so it is stored as a presence flag followed by the value. The companion also provides a DiffUtil
 * callback that keys items by id.
 */
package com.lannoren.appmakerstorenative.gadgets.notificator.model

import android.os.Parcel
import android.os.Parcelable
import androidx.recyclerview.widget.DiffUtil
import com.google.gson.annotations.SerializedName

data class NotificatorTemplate(
    var id: Long,
    var name: String?,
    var text: String?,
    @SerializedName("created_at")
    var createdAt: Long,
    var url: String? = null,
    var isTemplate: Boolean? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeString(text)
        parcel.writeLong(createdAt)
        parcel.writeString(url)
        // A null isTemplate writes [0], true writes [1, 1] and false writes [1, 0], so the reader
        // can rebuild null, true or false.
        isTemplate?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        const val TEMPORARY_ID: Long = 0
        @JvmField
        val CREATOR = object : Parcelable.Creator<NotificatorTemplate> {

            override fun createFromParcel(parcel: Parcel): NotificatorTemplate {
                val id = parcel.readLong()
                val name = parcel.readString()
                val text = parcel.readString()
                val createdAt = parcel.readLong()
                val url = parcel.readString()
                // A non-zero flag means a boolean value follows
                val isTemplate = if (parcel.readInt() != 0) parcel.readInt() != 0 else null

                return NotificatorTemplate(id, name, text, createdAt, url, isTemplate)
            }

            override fun newArray(size: Int): Array<NotificatorTemplate?> = arrayOfNulls(size)
        }

        /**
         * Identity is the id; content equality uses the generated equals, so a change in url or
         * isTemplate also counts as a content change.
         */
        val diffUtilCallback = object : DiffUtil.ItemCallback<NotificatorTemplate>() {
            override fun areItemsTheSame(oldItem: NotificatorTemplate, newItem: NotificatorTemplate): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: NotificatorTemplate, newItem: NotificatorTemplate): Boolean {
                return oldItem == newItem
            }
        }
    }
}
