/*
 * Activity that shows a single YouTube video. onCreate reads the video id from the launching
 * intent's EXTRA_TEXT and starts player initialization with the app's API key; the success
 * callback then cues that video, which loads it without starting playback.
 */
package com.lannoren.appmakerstorenative.gadgets.you_tube;

import android.content.Intent;
import android.os.Bundle;

import com.lannoren.appmakerstorenative.R;
import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;

public class VideoActivity extends YouTubeBaseActivity implements
        YouTubePlayer.OnInitializedListener {

    private String videoId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_youtube_player);

        videoId = getIntent().getStringExtra(Intent.EXTRA_TEXT);

        YouTubePlayerView youTubePlayerView = (YouTubePlayerView) findViewById(R.id.youtube_player_view);
        youTubePlayerView.initialize(getString(R.string.youtube_key), this);
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player,
                                        boolean wasRestored) {
        if (player == null) {
            return;
        }
        // A restored player keeps its earlier state, so the video is cued only on a fresh
        // initialization.
        if (!wasRestored) {
            if (!videoId.isEmpty()) {
                player.cueVideo(videoId);
            }
        }
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result) {
    }
}
