/*
 * One newsfeed post, parsed by Gson and passed between screens as a Parcelable. The companion
 * callback lets list adapters compare posts.
 */
package com.lannoren.appmakerstorenative.gadgets.dogpal.model

import android.os.Parcelable

import androidx.recyclerview.widget.DiffUtil

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * A post of the dog_pal newsfeed: text, an optional picture / uploaded video / YouTube video, likes and comments.
 */
@Parcelize
data class NewsfeedItem(
    var id: Long = 0,
    @SerializedName("user_name") var userName: String? = null,
    var avatar: String? = null,
    @SerializedName("created_at_unix") var createdAt: Long = 0,
    var description: String? = null,
    var image: String? = null,
    @SerializedName("video_url") var video_url: String? = null,
    /** the YouTube link of the post's video */
    @SerializedName("youtube_video_id") var youtubeVideoId: String? = null,
    @SerializedName("is_allowed_comments") var isAllowedComments: Boolean = false,
    var likes: MutableList<NewsfeedLike> = mutableListOf(),
    var comments: MutableList<NewsfeedComment> = mutableListOf()
) : Parcelable {

    /** answer of dog_pal/toggle_like */
    class RealmNewsfeedItemWrapper

    companion object {
        val diffUtilItemCallback = object : DiffUtil.ItemCallback<NewsfeedItem>() {
            // Two posts are the same row when their ids match.
            override fun areItemsTheSame(oldItem: NewsfeedItem, newItem: NewsfeedItem): Boolean {
                return oldItem.id == newItem.id
            }

            // Content equality uses the data class equals over every constructor property, so a
            // change in likes or comments also causes the row to be rebound.
            override fun areContentsTheSame(oldItem: NewsfeedItem, newItem: NewsfeedItem): Boolean {
                return oldItem == newItem
            }
        }
    }
}
