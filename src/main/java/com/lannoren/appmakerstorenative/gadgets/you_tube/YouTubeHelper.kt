/*
 * Wraps the YouTube Data API client and the app's API key. It turns a channel name into a channel
 * id, and a channel id into its uploads playlist id. A caller resolves the id first, then passes
 * it to getUploadsPlaylistId. Both methods make blocking network calls through execute().
 */
package com.lannoren.appmakerstorenative.gadgets.you_tube

import android.content.Context
import com.lannoren.appmakerstorenative.R
import com.lannoren.appmakerstorenative.utils.ListUtils
import com.google.api.client.extensions.android.json.AndroidJsonFactory
import com.google.api.client.http.javanet.NetHttpTransport
import com.google.api.services.youtube.YouTube
import com.google.api.services.youtube.model.SearchResult
import java.io.IOException

class YouTubeHelper(val youTube: YouTube, val apiKey: String) {
    @Throws(IOException::class)
    fun getChannelIdByName(channelName: String): String {
        // Searches by free text and keeps only the top hit, so a name shared by several channels
        // resolves to whichever channel ranks first.
        var searchResultList: List<SearchResult> = youTube.search().list("id,snippet")
                .setQ(channelName)
                .setMaxResults(1)
                .setKey(apiKey)
                .execute()
                .getItems()
        if (ListUtils.isEmpty(searchResultList)) {
            try {
                // If the text search finds nothing, retries with the value used as a channel id.
                // Any failure here is only printed, which leaves the empty first result in place,
                // so the check below throws.
                searchResultList = youTube.search().list("id,snippet")
                        .setChannelId(channelName)
                        .setMaxResults(1)
                        .setKey(apiKey)
                        .execute()
                        .getItems()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        if (ListUtils.isEmpty(searchResultList)) {
            throw RuntimeException("Couldn't found channelId for channelName=" + channelName)
        } else {
            // The channel id comes from the result's snippet, which for a channel or a video hit
            // names the owning channel.
            return searchResultList[0].getSnippet().getChannelId()
        }
    }

    @Throws(IOException::class)
    fun getUploadsPlaylistId(channelId: String): String {
        val list = youTube.channels().list("contentDetails")
                .setId(channelId)
                .setMaxResults(1L)
                .setKey(apiKey)
                .execute()
                .getItems()
        if (list == null) {
            throw RuntimeException("Couldn't found uploadsPlaylistId for channelId=" + channelId)
        } else {
            return list[0].getContentDetails().getRelatedPlaylists().getUploads()
        }
    }

    companion object {
        const val MAX_VIDEOS_PER_REQUEST: Long = 50
        fun newHelper(context: Context): YouTubeHelper {
            val youTube = newYoutube()
            val apiKey = context.getString(R.string.youtube_key)
            return YouTubeHelper(youTube, apiKey)
        }

        private fun newYoutube(): YouTube {
            // The root URL can be swapped through the youtube.api.root system property; otherwise
            // the library default is used.
            return YouTube.Builder(NetHttpTransport(), AndroidJsonFactory(), null)
                    .setRootUrl(System.getProperty("youtube.api.root", YouTube.DEFAULT_ROOT_URL)).build()
        }
    }
}
