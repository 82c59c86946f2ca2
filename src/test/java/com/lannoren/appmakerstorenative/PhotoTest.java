/*
 * Checks the Photo gadget: its grid, opening the pager at the tapped picture, and saving the shown
 * picture to the device's media store through a long press and a confirm dialog. The tall h3000dp
 * screen lets the grid lay out both cells at once. A shadow content resolver records the insert
 * statement and captures the bytes written into a registered stream, so the test can check both
 * the stored title and the image data.
 */
package com.lannoren.appmakerstorenative;

import static com.lannoren.appmakerstorenative.AppTestSupport.idleUntil;
import static com.lannoren.appmakerstorenative.AppTestSupport.launchStarted;
import static com.lannoren.appmakerstorenative.AppTestSupport.tap;
import static com.lannoren.appmakerstorenative.AppTestSupport.visibleTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.ContentUris;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.io.ByteArrayOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp")
public class PhotoTest {

    @Test
    public void gridOpensThePagerAtTheTappedPictureAndLongPressSavesIt() {
        // Granted before the gadget opens so saving can write to external storage.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity home = AppTestSupport.startHome();
        tap(home, "Photo");
        GadgetActivity photo = launchStarted(home);
        // Both grid cells must be laid out as children before one can be tapped.
        idleUntil(() -> photo.findViewById(R.id.recyclerView) != null
                && ((RecyclerView) photo.findViewById(R.id.recyclerView)).getChildCount() == 2);

        ((RecyclerView) photo.findViewById(R.id.recyclerView)).getChildAt(1).performClick();
        // The pager's title tells which picture opened; the cell at index 1 is the second one.
        idleUntil(() -> photo.findViewById(R.id.viewPager) != null && visibleTexts(photo).contains("Photo 2"));
        ViewPager pager = photo.findViewById(R.id.viewPager);
        assertEquals(1, pager.getCurrentItem());
        assertTrue(visibleTexts(photo).contains("Picture 2"));

        // The pager keeps neighbouring pages as children too, so the visible page is chosen by
        // scroll position.
        ImageView shown = shownPage(pager);
        idleUntil(() -> shown.getDrawable() != null);
        // the device's media store: the first picture stored gets id 1
        ShadowContentResolver resolver = shadowOf(photo.getContentResolver());
        ByteArrayOutputStream stored = new ByteArrayOutputStream();
        // Bytes written to that uri land in stored, which the test reads after the save.
        resolver.registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), stored);
        shown.performLongClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        tap(dialog.getWindow().getDecorView(), "OK");
        // The insert goes to the external images table with the page's title.
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, resolver.getInsertStatements().get(0).getUri());
        assertEquals("Photo 2", resolver.getInsertStatements().get(0).getContentValues().getAsString(MediaStore.Images.Media.TITLE));
        idleUntil(() -> visibleTexts(photo).contains("The image is saved"));
        assertEquals((byte) 0xFF, stored.toByteArray()[0]); // a JPEG
    }

    /** The page the user sees: the pager's child at its scroll position. */
    private static ImageView shownPage(ViewPager pager) {
        // Pages sit side by side; the page whose left edge equals the pager's scrollX is the one
        // on screen.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            if (child.getLeft() == pager.getScrollX()) {
                return (ImageView) child;
            }
        }
        // Reached when no page lines up with the scroll position, for example mid-swipe.
        throw new AssertionError("no page shown");
    }
}
