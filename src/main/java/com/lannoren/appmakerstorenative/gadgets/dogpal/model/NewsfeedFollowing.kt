/*
 * Represents a follow link between two users as read from JSON by Gson, with a DiffUtil callback
 * for list diffing.
 */
package com.lannoren.appmakerstorenative.gadgets.dogpal.model

import androidx.recyclerview.widget.DiffUtil

import com.google.gson.annotations.SerializedName

data class NewsfeedFollowing(
    var id: Long? = null,
    @SerializedName("dog_pal_followed_by_id") var followedById: Long = 0,
    @SerializedName("dog_pal_follower_id") var followerId: Long = 0
) {
    companion object {
        val diffUtilItemCallback = object : DiffUtil.ItemCallback<NewsfeedFollowing>() {
            override fun areItemsTheSame(oldItem: NewsfeedFollowing, newItem: NewsfeedFollowing): Boolean {
                // The id is nullable, so two links that both lack an id count as the same item.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: NewsfeedFollowing, newItem: NewsfeedFollowing): Boolean {
                return oldItem == newItem
            }
        }
    }

}
