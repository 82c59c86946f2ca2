/*
 * Builds the hqdefault.jpg thumbnail URL for a video id, using the youtube.img.url system property
 * as the host when it is set.
 */
package com.lannoren.appmakerstorenative.gadgets.you_tube

import java.util.Locale

object YouTubeUtils {
    fun makeHqThumbnailUrl(videoId: String): String {
        return String.format(Locale.US, "%s/vi/%s/hqdefault.jpg", System.getProperty("youtube.img.url", "http://img.youtube.com"), videoId)
    }
}
