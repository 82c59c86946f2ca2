package com.lannoren.appmakerstorenative;

import static com.lannoren.appmakerstorenative.AppTestSupport.idleUntil;
import static com.lannoren.appmakerstorenative.AppTestSupport.launchStarted;
import static com.lannoren.appmakerstorenative.AppTestSupport.server;
import static com.lannoren.appmakerstorenative.AppTestSupport.tap;
import static com.lannoren.appmakerstorenative.AppTestSupport.visibleTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lannoren.appmakerstorenative.gadgets.take_away.activity.TakeAwayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TakeAwayTest {

    private static final long SHOP = 125;

    private static TakeAwayActivity openShop() {
        MainActivity home = AppTestSupport.startHome();
        RecyclerView gadgets = home.findViewById(R.id.rvGadgets);
        idleUntil(() -> {
            gadgets.scrollBy(0, 100);
            return AppTestSupport.findText(gadgets, "Take away") != null;
        });
        tap(home, "Take away");
        TakeAwayActivity shop = launchStarted(home);
        idleUntil(() -> visibleTexts(shop).contains("Food"));
        return shop;
    }

    @Test
    public void shopOpensWithBottomBarAndCartBadge() {
        TakeAwayActivity shop = openShop();
        System.out.println("SHOP " + visibleTexts(shop));
        assertTrue(visibleTexts(shop).containsAll(java.util.Arrays.asList("Products", "History", "Cart", "Food", "Drinks")));
    }
}
