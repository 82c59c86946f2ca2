// Stand-in for ExoMedia's VideoView (com.devbrackets.android:exomedia 4.x, whose API the code calls). The served 5.0.0
// has another API (final onPlaybackEnded, no setVideoURI) and needs androidx.media3, which is not served: this view
// plays through Android's own VideoView.
package com.devbrackets.android.exomedia.ui.widget;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class VideoView extends FrameLayout {
    private final android.widget.VideoView videoView;
    private boolean releaseOnDetachFromWindow = true;

    public VideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        videoView = new android.widget.VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        videoView.setOnCompletionListener(mp -> onPlaybackEnded());
    }

    /** Called when the video has played to its end. */
    protected void onPlaybackEnded() {
    }

    public void setVideoURI(Uri uri) {
        videoView.setVideoURI(uri);
    }

    public void pause() {
        videoView.pause();
    }

    /** Plays the video again from its start. */
    public boolean restart() {
        videoView.seekTo(0);
        videoView.start();
        return true;
    }

    /** Stops playback and forgets the video. */
    public void reset() {
        videoView.stopPlayback();
    }

    public void setReleaseOnDetachFromWindow(boolean releaseOnDetach) {
        releaseOnDetachFromWindow = releaseOnDetach;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (releaseOnDetachFromWindow) {
            videoView.stopPlayback();
        }
    }
}
