/*
 * Checks the zoomable image viewer started through ZoomImageViewerFragment's start with an image
 * URL on the local server and a title. The test waits for loading to end, then checks the title,
 * the loaded picture's size and that the server was asked for the image.
 */
package com.lannoren.appmakerstorenative;

import static com.lannoren.appmakerstorenative.AppTestSupport.idleUntil;
import static com.lannoren.appmakerstorenative.AppTestSupport.launchStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.lannoren.appmakerstorenative.fragments.ZoomImageViewerFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ZoomImageViewerTest {

    @Test
    public void zoomImageViewerShowsTheGivenImage() {
        StubServer server = AppTestSupport.server();
        // The home activity is built directly, not through startHome, because it only serves to
        // start the viewer.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();

        ZoomImageViewerFragment.Companion.start(home, server.url() + "/images/info1.png", "Info 1");
        ThemedActivity viewer = launchStarted(home);
        // The progress bar may not exist yet when the activity starts, so the check needs it
        // present and GONE, which marks the end of the image load.
        idleUntil(() -> viewer.findViewById(R.id.progressBar) != null
                && viewer.findViewById(R.id.progressBar).getVisibility() == View.GONE);

        assertEquals("Info 1", viewer.getSupportActionBar().getTitle());
        Drawable picture = ((ImageView) viewer.findViewById(R.id.ivPicture)).getDrawable();
        // A 64 x 48 intrinsic size shows that the server's image was decoded into the view, not a
        // placeholder.
        assertEquals(64, picture.getIntrinsicWidth());
        assertEquals(48, picture.getIntrinsicHeight());
        assertTrue(server.requests().stream().anyMatch(r -> "/images/info1.png".equals(r.get("path"))));
    }
}
