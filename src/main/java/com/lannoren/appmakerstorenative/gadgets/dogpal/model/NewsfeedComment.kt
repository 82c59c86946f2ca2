/*
 * Holds one newsfeed comment, filled from JSON by Gson through the serialized names and Parcelable
 * for passing between Android components; the shared DiffUtil callback tells list adapters which
 * rows are the same comment.
 */
package com.lannoren.appmakerstorenative.gadgets.dogpal.model

import android.os.Parcelable

import androidx.recyclerview.widget.DiffUtil

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class NewsfeedComment(
    var id: Long = 0,
    @SerializedName("user_name") var userName: String? = null,
    @SerializedName("dog_pal_users_id") var userId: Long? = 0,
    @SerializedName("created_at_unix") var createdAt: Long = 0,
    var description: String? = null
) : Parcelable {

    companion object {
        val diffUtilItemCallback = object : DiffUtil.ItemCallback<NewsfeedComment>() {
            override fun areItemsTheSame(oldItem: NewsfeedComment, newItem: NewsfeedComment): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: NewsfeedComment, newItem: NewsfeedComment): Boolean {
                // Data-class equality compares all five fields, so an edited description triggers
                // a rebind.
                return oldItem == newItem
            }
        }
    }
}
