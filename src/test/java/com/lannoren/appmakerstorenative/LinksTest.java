/*
 * Opens an item of a Links-style gadget through the home list and checks the screen that
 * LinksContentFragment shows. The checks cover the page loaded in its WebView, its title, and the
 * open-in-browser button. The button starts an ACTION_VIEW for the item's URL unless the gadget's
 * hide_go_button setting hides it.
 */
package com.lannoren.appmakerstorenative;

import static com.lannoren.appmakerstorenative.AppTestSupport.idleUntil;
import static com.lannoren.appmakerstorenative.AppTestSupport.launchStarted;
import static com.lannoren.appmakerstorenative.AppTestSupport.tap;
import static com.lannoren.appmakerstorenative.AppTestSupport.visibleTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.google.gson.JsonPrimitive;
import com.lannoren.appmakerstorenative.gadgets.links.LinksContentFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Links and Instagram: both open their items in LinksContentFragment. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp")
public class LinksTest {

    /**
     * Taps the gadget on home, then the item in its list. It returns only when the container holds
     * a LinksContentFragment and its WebView exists, so callers can read the loaded URL at once.
     */
    private static GadgetActivity openItem(String gadget, String item) {
        MainActivity home = AppTestSupport.startHome();
        tap(home, gadget);
        GadgetActivity activity = launchStarted(home);
        idleUntil(() -> visibleTexts(activity).contains(item));
        tap(activity, item);
        idleUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof LinksContentFragment
                && activity.findViewById(R.id.webView) != null);
        return activity;
    }

    @Test
    public void instagramItemOpensItsPageAndTheBrowserButtonOpensTheLink() {
        GadgetActivity instagram = openItem("Instagram", "Instagram 2");
        assertEquals("Instagram 2", instagram.getSupportActionBar().getTitle());
        // The shadow reports the URL the WebView was last asked to load, which is the item's link.
        assertEquals("https://instagram.example/acc2", shadowOf((WebView) instagram.findViewById(R.id.webView)).getLastLoadedUrl());

        // The button is found by its string resource, so the test follows the app's wording.
        tap(instagram, instagram.getString(R.string.open_in_browser));
        Intent open = shadowOf(instagram).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("https://instagram.example/acc2", open.getDataString());
    }

    @Test
    public void linksItemHidesTheBrowserButtonWhenTheGadgetSaysSo() {
        // The setting is changed on the server before the app starts, so the gadget's settings
        // come with it.
        AppTestSupport.server().setGadgetSetting(115, "hide_go_button", new JsonPrimitive(true));
        GadgetActivity links = openItem("Links", "Link 1");
        assertEquals("https://link1.example", shadowOf((WebView) links.findViewById(R.id.webView)).getLastLoadedUrl());
        // Absence is checked by visible text, so the test passes whether the button is gone or
        // only hidden.
        assertFalse(visibleTexts(links).contains(links.getString(R.string.open_in_browser)));
    }
}
