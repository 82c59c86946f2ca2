/*
 * Tests the Aparat video gadget under Robolectric against the stub server: it opens the gadget,
 * taps a video from its own list or from a channel's list, and checks that the video's page loads
 * the server's frame address for that video.
 */
package com.lannoren.appmakerstorenative;

import static com.lannoren.appmakerstorenative.AppTestSupport.idleUntil;
import static com.lannoren.appmakerstorenative.AppTestSupport.launchStarted;
import static com.lannoren.appmakerstorenative.AppTestSupport.server;
import static com.lannoren.appmakerstorenative.AppTestSupport.tap;
import static com.lannoren.appmakerstorenative.AppTestSupport.visibleTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AparatTest {

    /** Taps the video and checks that its page opens with its frame. */
    private static void assertOpensFrame(GadgetActivity aparat, String video, String frame) {
        tap(aparat, video);
        // The tap starts a new GadgetActivity; launchStarted returns it so its title and web view
        // can be checked.
        GadgetActivity page = launchStarted(aparat);
        // The page's title becomes the video's name once its data has loaded.
        idleUntil(() -> video.equals(page.getSupportActionBar().getTitle()));
        WebView webView = page.findViewById(R.id.webView);
        // The web view must have loaded the server's frame path ending in the video's frame id,
        // for example ap2 for the second video.
        assertEquals(server().url() + "/aparat/frame/" + frame, shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void videoOpensItsPage() {
        GadgetActivity aparat = RssTest.openGadget("Aparat");
        idleUntil(() -> visibleTexts(aparat).containsAll(Arrays.asList("Aparat video 1", "Aparat video 2")));
        assertOpensFrame(aparat, "Aparat video 2", "ap2");
    }

    @Test
    public void channelListsItsVideosFromTheServer() {
        GadgetActivity aparat = RssTest.openGadget("Aparat");
        idleUntil(() -> visibleTexts(aparat).contains("Channels"));
        tap(aparat, "Channels");
        idleUntil(() -> visibleTexts(aparat).containsAll(Arrays.asList("Aparat channel 1", "Aparat channel 2")));
        tap(aparat, "Aparat channel 1");
        idleUntil(() -> visibleTexts(aparat).containsAll(Arrays.asList("Channel 1 clip 1", "Channel 1 clip 2")));
        // Checks that the channel's clips were fetched by channel id 12803 under gadget 128.
        assertTrue(server().requests().stream().anyMatch(r -> String.valueOf(r.get("path")).endsWith("/gadgets/128/aparat/channel/12803.json")));
        assertOpensFrame(aparat, "Channel 1 clip 2", "c1v2");
    }
}
