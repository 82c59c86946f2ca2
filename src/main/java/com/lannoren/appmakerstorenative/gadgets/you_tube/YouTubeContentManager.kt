/*
 * Caches YouTube channel lookups and upload lists in Realm, keyed by channel name. The getters
 * read the first stored channel with that name. The save methods build unmanaged objects and write
 * them with insertOrUpdate inside a transaction on the Realm passed to the constructor.
 */
package com.lannoren.appmakerstorenative.gadgets.you_tube

import com.lannoren.appmakerstorenative.data.realm.YouTubeChannel
import com.lannoren.appmakerstorenative.data.realm.YouTubeChannelVideo
import com.google.api.services.youtube.model.PlaylistItemListResponse
import io.realm.Realm

class YouTubeContentManager(private val mRealm: Realm) {
    /**
     * Returns null when no channel with this name has been stored, or when it was stored without
     * an uploads id.
     */
    fun getUploadsPlaylistIdByChannelName(channelName: String): String? {
        return getYoutubeChannel(channelName)?.uploadId
    }

    fun getChannelIdByChannelName(channelName: String): String? {
        return getYoutubeChannel(channelName)?.channelId
    }

    private fun getYoutubeChannel(channelName: String): YouTubeChannel? {
        return mRealm.where(YouTubeChannel::class.java)
                .equalTo("name", channelName)
                .findFirst()
    }

    fun saveChannelIdForChannelName(channelName: String, channelId: String) {
        val channel = YouTubeChannel()
        channel.name = channelName
        channel.channelId = channelId
        mRealm.executeTransaction { realm -> realm.insertOrUpdate(channel) }
    }

    fun saveUploadsPlaylistIdForChannelName(channelName: String, uploadsPlaylistId: String) {
        val channel = YouTubeChannel()
        channel.name = channelName
        channel.uploadId = uploadsPlaylistId
        mRealm.executeTransaction { realm -> realm.insertOrUpdate(channel) }
    }

    /**
     * Copies each playlist item's title, video id and publish time (DateTime value in epoch
     * milliseconds). All videos of the page are written in one transaction, so an empty page
     * writes nothing.
     */
    fun savePlaylistVideosForChannelName(channelName: String, searchListResponse: PlaylistItemListResponse) {
        val channelVideos = ArrayList<YouTubeChannelVideo>(searchListResponse.items.size)
        for (playlistItem in searchListResponse.items) {
            val channelVideo = YouTubeChannelVideo()
            channelVideo.channelName = channelName
            channelVideo.videoTitle = playlistItem.snippet.title
            channelVideo.videoKey = playlistItem.contentDetails.videoId
            channelVideo.uploaded = playlistItem.snippet.publishedAt.value
            channelVideos.add(channelVideo)
        }
        mRealm.executeTransaction { realm -> realm.insertOrUpdate(channelVideos) }
    }
}
