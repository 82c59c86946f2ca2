/*
 * Holds one log record (id, recipient name, marker string and creation timestamp) that Gson fills
 * from JSON, using snake_case keys for two fields. The record also implements Parcelable by hand,
 * so it can be passed between Android components. Its companion holds the Parcel creator, string
 * constants named after messaging channels, and a DiffUtil callback for list adapters.
 */
package com.lannoren.appmakerstorenative.gadgets.notificator.model

import android.os.Parcel
import android.os.Parcelable
import androidx.recyclerview.widget.DiffUtil
import com.google.gson.annotations.SerializedName

data class NotificatorLog(
    var id: Long,
    @SerializedName("recipient_name")
    var recipientName: String?,
    var marker: String?,
    @SerializedName("created_at")
    var createdAt: Long
    ) : Parcelable {

    /**
     * Write order is id, recipientName, marker, createdAt; createFromParcel reads in exactly this
     * order, and a change to one side must be mirrored on the other.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(recipientName)
        parcel.writeString(marker)
        parcel.writeLong(createdAt)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<NotificatorLog> {

            override fun createFromParcel(parcel: Parcel): NotificatorLog {
                val id = parcel.readLong()
                val recipientName = parcel.readString()
                val marker = parcel.readString()
                val createdAt = parcel.readLong()

                return NotificatorLog(id, recipientName, marker, createdAt)
            }

            override fun newArray(size: Int): Array<NotificatorLog?> = arrayOfNulls(size)
        }

        const val MARKER_TYPE_FB = "facebook_messenger"
        const val MARKER_TYPE_WHATSAPP = "whatsapp"
        const val MARKER_TYPE_EMAIL = "email"
        const val MARKER_TYPE_SMS = "sms"

        /**
         * Rows count as the same item when their ids match; contents count as unchanged only if
         * the data-class equals finds all four properties equal.
         */
        val diffUtilCallback = object : DiffUtil.ItemCallback<NotificatorLog>() {
            override fun areItemsTheSame(oldItem: NotificatorLog, newItem: NotificatorLog): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: NotificatorLog, newItem: NotificatorLog): Boolean {
                return oldItem == newItem
            }
        }
    }
}
