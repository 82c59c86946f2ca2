/*
 * Checks how gadget screens are started from the home list, the side menu and a gadget's
 * sub-gadget strip, under Robolectric against the StubServer that AppTestSupport.server() returns.
 * Each path is checked through the intent its activity recorded. assertOpens checks the target
 * class, fragment name and gadget id. Where the test goes on, it launches that intent with
 * launchStarted and waits for the new screen's text. A peek leaves the intent queued, while
 * getNextStartedActivity removes it, so the order of these calls decides what later assertions
 * see.
 */
package com.lannoren.appmakerstorenative;

import static com.lannoren.appmakerstorenative.AppTestSupport.idleUntil;
import static com.lannoren.appmakerstorenative.AppTestSupport.launchStarted;
import static com.lannoren.appmakerstorenative.AppTestSupport.tap;
import static com.lannoren.appmakerstorenative.AppTestSupport.visibleTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.lannoren.appmakerstorenative.gadgets.blog.BlogMainFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GadgetOpeningTest {

    /**
     * Returns only once the first post is visible, so callers can rely on the gadget's content and
     * views already being laid out.
     */
    private static GadgetActivity openBlog() {
        MainActivity home = AppTestSupport.startHome();
        tap(home, "Blog");
        GadgetActivity blog = launchStarted(home);
        idleUntil(() -> visibleTexts(blog).contains("Blog post 1"));
        return blog;
    }

    /**
     * Checks the three things a gadget start carries: the GadgetActivity component, the fragment
     * class name under "fragmentName", and the id as a long inside the "bundle" extra. A start
     * with no component or no bundle fails here with a NullPointerException rather than an
     * assertion message.
     */
    private static void assertOpens(Intent intent, long gadgetId) {
        assertEquals(GadgetActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(BlogMainFragment.class.getName(), intent.getStringExtra("fragmentName"));
        assertEquals(gadgetId, intent.getBundleExtra("bundle").getLong("gadget_id"));
    }

    @Test
    public void homeListOpensTheTappedGadgetAndRefusesOneWithoutScreen() {
        MainActivity home = AppTestSupport.startHome();
        tap(home, "Blog");
        // Peek rather than get, so the intent stays queued for the launchStarted call below.
        Intent intent = shadowOf(home).peekNextStartedActivity();
        assertOpens(intent, 103);
        GadgetActivity blog = launchStarted(home);
        idleUntil(() -> visibleTexts(blog).contains("Blog post 2"));
        // The action bar title is the tapped gadget's label.
        assertEquals("Blog", blog.getSupportActionBar().getTitle());

        // This entry has no screen, so the home shows a message instead of starting anything.
        tap(home, "About us");
        idleUntil(() -> visibleTexts(home).contains("This gadget is not implemented yet"));
        // Null means no activity start is pending after the About us tap.
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void sideMenuListsRootGadgetsAndOpensTheTappedOne() {
        GadgetActivity blog = openBlog();
        View menu = blog.findViewById(R.id.rvMenuItems);
        // The menu stays hidden until the edge swipe opens it.
        assertFalse(menu.isShown());

        AppTestSupport.swipeFromRightEdge(blog.getWindow().getDecorView());
        idleUntil(() -> visibleTexts(menu).contains("Poi"));
        // Root gadgets keep their order, with Information first.
        assertEquals("Information", visibleTexts(menu).get(0));

        // the gadget opens over the home screen (the most recent start comes first)
        tap(menu, "Blog");
        assertOpens(shadowOf(blog).getNextStartedActivity(), 103);
        // Each getNextStartedActivity call pops one intent, so this second call reaches the
        // MainActivity start that was queued with the gadget.
        Intent home = shadowOf(blog).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
    }

    @Test
    public void subGadgetStripOpensTheTappedGadget() {
        GadgetActivity blog = openBlog();
        View strip = blog.findViewById(R.id.subgadgets);
        // The strip fills in after the screen has started, so the test waits for the entry before
        // tapping it.
        idleUntil(() -> visibleTexts(strip).contains("Team blog"));

        tap(strip, "Team blog");
        assertOpens(shadowOf(blog).peekNextStartedActivity(), 135);
        // The title is awaited and differs from the strip label "Team blog", so it shows up only
        // once the opened gadget has loaded.
        GadgetActivity teamBlog = launchStarted(blog);
        idleUntil(() -> "Team news".equals(teamBlog.getSupportActionBar().getTitle()));
    }

    @Test
    public void withAdSettingsAndNoAdLoadedTheTappedGadgetOpensAtOnce() {
        // This first start only sets up state for the second one, and its activity is not used
        // again.
        AppTestSupport.startHome();
        // the next start finds the admob gadget's settings and prepares the interstitial, which loads no ad here
        MainActivity home = AppTestSupport.startHome();
        tap(home, "Blog");
        // No idling runs between the tap and this check, so the intent must be queued straight
        // away instead of waiting for an ad.
        assertOpens(shadowOf(home).peekNextStartedActivity(), 103);
    }
}
