/*
 * An ExoMedia VideoView subclass that, once playback ends, calls restart and then pause, so the
 * video is rewound but not left playing.
 */
package com.lannoren.appmakerstorenative.gadgets.video_player

import android.content.Context
import android.util.AttributeSet

import com.devbrackets.android.exomedia.ui.widget.VideoView

class GVideoPlayer @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : VideoView(context, attrs, defStyleAttr) {

    override fun onPlaybackEnded() {
        restart()
        pause()
    }
}
