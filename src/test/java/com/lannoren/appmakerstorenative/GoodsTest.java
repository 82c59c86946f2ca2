/*
 * Walks the Goods gadget from its list to one item's page on a 3000dp-tall configuration. It
 * checks the page's title and HTML description, the intent its link button starts, and the text
 * its share action sends.
 */
package com.lannoren.appmakerstorenative;

import static com.lannoren.appmakerstorenative.AppTestSupport.idleUntil;
import static com.lannoren.appmakerstorenative.AppTestSupport.launchStarted;
import static com.lannoren.appmakerstorenative.AppTestSupport.tap;
import static com.lannoren.appmakerstorenative.AppTestSupport.visibleTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.appcompat.widget.Toolbar;

import com.lannoren.appmakerstorenative.view.CustomWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp")
public class GoodsTest {

    @Test
    public void goodsItemPageShowsDescriptionOpensLinkAndSharesImage() {
        MainActivity home = AppTestSupport.startHome();
        tap(home, "Goods");
        GadgetActivity goods = launchStarted(home);
        idleUntil(() -> visibleTexts(goods).contains("Product 2"));

        tap(goods, "Product 1");
        // The description view exists only once the item page has replaced the list, so its
        // presence marks the page as shown.
        idleUntil(() -> goods.findViewById(R.id.htmlTextViewGoodsContent) != null);
        assertEquals("Product 1", goods.getSupportActionBar().getTitle());
        CustomWebView description = goods.findViewById(R.id.htmlTextViewGoodsContent);
        // The description is rendered as HTML in a WebView, so the test reads the loaded markup
        // rather than visible text.
        assertTrue(AppTestSupport.loadedHtml(description.getWebView()).contains("Good 1"));

        // The button opens the item's link outside the app with an ACTION_VIEW intent.
        tap(goods, "Go");
        Intent open = shadowOf(goods).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("https://shop.example/p1", open.getDataString());

        ((Toolbar) goods.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.menu_item_share, 0);
        // Share starts a chooser, and the real share intent sits inside it under EXTRA_INTENT.
        Intent share = shadowOf(goods).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text is the image URL, built on the running server's base URL.
        assertEquals(AppTestSupport.server().url() + "/images/good1.png", share.getStringExtra(Intent.EXTRA_TEXT));
    }
}
