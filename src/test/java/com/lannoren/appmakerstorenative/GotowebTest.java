/*
 * Checks that tapping a Go to web item starts an ACTION_VIEW for its URL while the list stays
 * open. A sub-gadget with a single item opens that link straight away and finishes its own screen.
 */
package com.lannoren.appmakerstorenative;

import static com.lannoren.appmakerstorenative.AppTestSupport.idleUntil;
import static com.lannoren.appmakerstorenative.AppTestSupport.launchStarted;
import static com.lannoren.appmakerstorenative.AppTestSupport.tap;
import static com.lannoren.appmakerstorenative.AppTestSupport.visibleTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp")
public class GotowebTest {

    @Test
    public void tapOpensTheItemsUrlAndASingleItemOpensAndCloses() {
        MainActivity home = AppTestSupport.startHome();
        tap(home, "Go to web");
        GadgetActivity gotoweb = launchStarted(home);
        idleUntil(() -> visibleTexts(gotoweb).contains("Website 2"));

        tap(gotoweb, "Website 2");
        Intent open = shadowOf(gotoweb).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("https://web2.example", open.getDataString());
        // Opening a link from a list with several items leaves the list screen running.
        assertFalse(gotoweb.isFinishing());

        // the sub-gadget has one item: its link opens and its screen closes
        tap(gotoweb.findViewById(R.id.subgadgets), "Our website");
        GadgetActivity single = launchStarted(gotoweb);
        idleUntil(single::isFinishing);
        // The link intent is read from the single-item screen's own shadow, because that screen,
        // not the list, started it.
        assertEquals("https://our-site.example", shadowOf(single).getNextStartedActivity().getDataString());
        assertTrue(single.isFinishing());
    }
}
