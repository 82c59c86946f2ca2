// Stand-in for ExoMedia's VideoView (a video renderer: ExoMedia 5.0.0's media3 player is not served and its API
// differs from the 4.x one the code calls): a view that keeps the video it was given and its playing state.
package com.devbrackets.android.exomedia.ui.widget;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class VideoView extends FrameLayout {
    private Uri videoUri;
    private boolean playing;
    private boolean releaseOnDetachFromWindow = true;

    public VideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setVideoURI(Uri uri) {
        videoUri = uri;
    }

    public Uri getVideoUri() {
        return videoUri;
    }

    public void setReleaseOnDetachFromWindow(boolean release) {
        releaseOnDetachFromWindow = release;
    }

    public void reset() {
        videoUri = null;
        playing = false;
    }

    public boolean restart() {
        playing = videoUri != null;
        return playing;
    }

    public void pause() {
        playing = false;
    }

    /** Called when the video has played to its end. */
    protected void onPlaybackEnded() {
        playing = false;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (releaseOnDetachFromWindow) {
            reset();
        }
    }
}
