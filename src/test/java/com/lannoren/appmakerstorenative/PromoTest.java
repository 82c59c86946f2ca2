package com.lannoren.appmakerstorenative;

import static com.lannoren.appmakerstorenative.AppTestSupport.idleUntil;
import static com.lannoren.appmakerstorenative.AppTestSupport.launchStarted;
import static com.lannoren.appmakerstorenative.AppTestSupport.tap;
import static com.lannoren.appmakerstorenative.AppTestSupport.visibleTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2400dp")
public class PromoTest {

    /** Opens the promo gadget from the home list and waits for its promo products. */
    private static GadgetActivity openPromo() {
        MainActivity home = AppTestSupport.startHome();
        RecyclerView gadgets = home.findViewById(R.id.rvGadgets);
        idleUntil(() -> {
            gadgets.scrollBy(0, 100);
            return AppTestSupport.findText(gadgets, "Promo") != null;
        });
        tap(home, "Promo");
        GadgetActivity promo = launchStarted(home);
        idleUntil(() -> products(promo).contains("Dish 2"));
        return promo;
    }

    private static List<String> products(Activity activity) {
        return visibleTexts(activity.findViewById(R.id.rvProducts));
    }

    @Test
    public void promoListShowsThePromoProductsUnderTheirShop() {
        GadgetActivity promo = openPromo();
        assertEquals(Arrays.asList("Take away", "Cart", "More", "Dish 2"), products(promo).subList(0, 4));
        assertTrue(visibleTexts(promo).containsAll(Arrays.asList("New", "Hot", "Sale")));
    }
}
