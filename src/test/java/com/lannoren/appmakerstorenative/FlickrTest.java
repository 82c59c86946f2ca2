/*
 * Tests for the Flickr gadget. Before each test, both Flickr URLs are pointed at the test server
 * through system properties. openAlbum taps an album in the list, waits until the photo grid shows
 * the expected count, and returns the grid. The first test also points the API property at a
 * failing path to check that an album opened before still shows its kept photos.
 */
package com.lannoren.appmakerstorenative;

import static com.lannoren.appmakerstorenative.AppTestSupport.idleUntil;
import static com.lannoren.appmakerstorenative.AppTestSupport.server;
import static com.lannoren.appmakerstorenative.AppTestSupport.tap;
import static com.lannoren.appmakerstorenative.AppTestSupport.visibleTexts;
import static org.junit.Assert.assertEquals;

import android.widget.GridView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.lannoren.appmakerstorenative.gadgets.flickr.FlickrItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class FlickrTest {

    @Before
    public void pointFlickrAtTheStubServer() {
        System.setProperty("flickr.api.url", server().url());
        // The %d is filled with each photo's farm number, which gives /farm8 for the item asserted
        // below.
        System.setProperty("flickr.static.url", server().url() + "/farm%d");
    }

    private static GridView openAlbum(GadgetActivity flickr, String album, int photos) {
        idleUntil(() -> visibleTexts(flickr).contains(album));
        tap(flickr, album);
        idleUntil(() -> flickr.findViewById(R.id.gridViewFlickr) != null
                && ((GridView) flickr.findViewById(R.id.gridViewFlickr)).getCount() == photos);
        return flickr.findViewById(R.id.gridViewFlickr);
    }

    @Test
    public void photosetShowsItsPicturesOpensThePagerAndKeepsThemForTheNextOpening() {
        GadgetActivity flickr = RssTest.openGadget("Flickr");
        GridView grid = openAlbum(flickr, "Album 1", 2);
        FlickrItem second = (FlickrItem) grid.getAdapter().getItem(1);
        // The large URL ends in _b and the small one has no size suffix; both are built from the
        // static URL set above.
        assertEquals(server().url() + "/farm8/7001/102_b2_b.jpg", second.getUrlImage());
        assertEquals(server().url() + "/farm8/7001/102_b2.jpg", second.getUrlSmallImage());

        // Clicking position 1 opens the pager at that same position, as the next assert shows.
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        idleUntil(() -> flickr.findViewById(R.id.viewPager) != null);
        ViewPager pager = flickr.findViewById(R.id.viewPager);
        assertEquals(1, pager.getCurrentItem());
        idleUntil(() -> "Glacier".contentEquals(((TextView) flickr.findViewById(R.id.textView_title)).getText()));

        // Flickr can't be reached: the album still shows what was kept
        System.setProperty("flickr.api.url", server().url() + "/down");
        // Two back presses leave the pager and then the grid, returning to the album list that
        // openAlbum waits for.
        flickr.onBackPressed();
        flickr.onBackPressed();
        openAlbum(flickr, "Album 1", 2);
        // The failure message is shown, yet openAlbum has already found both kept photos in the
        // grid.
        idleUntil(() -> visibleTexts(flickr).stream().anyMatch(t -> t.startsWith("Failed to download data.")));
    }

    @Test
    public void publicFeedShowsItsPictures() {
        GadgetActivity flickr = RssTest.openGadget("Flickr");
        GridView grid = openAlbum(flickr, "Public photos", 2);
        FlickrItem first = (FlickrItem) grid.getAdapter().getItem(0);
        assertEquals(Arrays.asList("Bridge", server().url() + "/images/flickr-bridge.png", "Ola"),
                Arrays.asList(first.getTitle(), first.getUrlImage(), first.getNickname()));
    }
}
