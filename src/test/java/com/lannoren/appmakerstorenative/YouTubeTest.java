/*
 * Checks the YouTube gadget against the local server: opening a video starts the player with that
 * video's id, and a channel lists its uploads and loads a second page when scrolled to the end. A
 * setup step points the YouTube API and image addresses at the server before each test.
 */
package com.lannoren.appmakerstorenative;

import static com.lannoren.appmakerstorenative.AppTestSupport.idleUntil;
import static com.lannoren.appmakerstorenative.AppTestSupport.launchStarted;
import static com.lannoren.appmakerstorenative.AppTestSupport.server;
import static com.lannoren.appmakerstorenative.AppTestSupport.tap;
import static com.lannoren.appmakerstorenative.AppTestSupport.visibleTexts;
import static org.junit.Assert.assertEquals;

import android.widget.GridView;

import com.google.android.youtube.player.YouTubePlayerView;
import com.lannoren.appmakerstorenative.data.realm.YouTubeChannelVideo;
import com.lannoren.appmakerstorenative.gadgets.you_tube.VideoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import io.realm.Realm;

@RunWith(RobolectricTestRunner.class)
public class YouTubeTest {

    @Before
    public void pointYouTubeAtTheStubServer() {
        // Set as system properties before the gadget opens, so its API and image requests go to
        // server() rather than to YouTube.
        System.setProperty("youtube.api.root", server().url() + "/");
        System.setProperty("youtube.img.url", server().url());
    }

    @Test
    public void videoOpensTheVideoScreenWithItsId() {
        GadgetActivity youTube = RssTest.openGadget("YouTube");
        idleUntil(() -> visibleTexts(youTube).containsAll(Arrays.asList("Videos", "Channels", "Video 1", "Video 2")));
        tap(youTube, "Video 2");
        VideoActivity video = launchStarted(youTube);
        YouTubePlayerView player = video.findViewById(R.id.youtube_player_view);
        // The player gets its id asynchronously, so the test waits instead of asserting at once.
        idleUntil(() -> "vid2".equals(player.getVideoId()));
    }

    @Test
    public void channelListsItsUploadsAndScrollingToTheEndLoadsTheNextPage() {
        GadgetActivity youTube = RssTest.openGadget("YouTube");
        idleUntil(() -> visibleTexts(youTube).contains("Channels"));
        tap(youTube, "Channels");
        idleUntil(() -> visibleTexts(youTube).containsAll(Arrays.asList("Harbour TV", "City TV")));
        tap(youTube, "Harbour TV");
        idleUntil(() -> visibleTexts(youTube).contains("harbourtv video 1"));
        // The Realm stays open through the waits below so the video count can be queried
        // repeatedly; it is closed at the end.
        Realm realm = Realm.getDefaultInstance();

        GridView grid = youTube.findViewById(R.id.grid);
        // Selecting the last item scrolls the grid to its end, which starts the load of the next
        // page.
        grid.setSelection(grid.getCount() - 1);
        // 60 stored videos for the channel means both pages have been saved.
        idleUntil(() -> realm.where(YouTubeChannelVideo.class).equalTo("channelName", "harbourtv").count() == 60);
        List<String> pages = server().requests().stream().filter(r -> "/youtube/v3/playlistItems".equals(r.get("path")))
                .map(r -> String.valueOf(((Map<?, ?>) r.get("query")).get("pageToken"))).collect(Collectors.toList());
        // The first playlistItems request has no pageToken, so String.valueOf gives "null"; the
        // second carries "50". Exactly two requests means no page was fetched twice.
        assertEquals(Arrays.asList("null", "50"), pages);
        // The grid catches up with Realm after the store, so its count is awaited separately.
        idleUntil(() -> grid.getCount() == 60);
        realm.close();
    }
}
