// Stand-in for the YouTube Android Player API (not served here): com.google.android.youtube.player.YouTubePlayerView, an empty view whose player keeps the video it was given.
package com.google.android.youtube.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public final class YouTubePlayerView extends FrameLayout implements YouTubePlayer.Provider {
    private final KeptVideoPlayer player = new KeptVideoPlayer();
    private String developerKey;

    public YouTubePlayerView(Context context) {
        super(context);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Initialises at once and tells the listener on the main thread. */
    @Override
    public void initialize(String developerKey, final YouTubePlayer.OnInitializedListener listener) {
        if (developerKey == null || developerKey.isEmpty()) {
            throw new IllegalArgumentException("Developer key cannot be null or empty");
        }
        this.developerKey = developerKey;
        Runnable tell = new Runnable() {
            @Override
            public void run() {
                listener.onInitializationSuccess(YouTubePlayerView.this, player, false);
            }
        };
        Looper main = Looper.getMainLooper();
        if (main == null) {
            tell.run();
        } else {
            new Handler(main).post(tell);
        }
    }

    /** The video last cued into this view's player, or null. */
    public String getVideoId() {
        return player.videoId;
    }

    private static final class KeptVideoPlayer implements YouTubePlayer {
        private String videoId;

        @Override
        public void cueVideo(String videoId) {
            this.videoId = videoId;
        }
    }
}
