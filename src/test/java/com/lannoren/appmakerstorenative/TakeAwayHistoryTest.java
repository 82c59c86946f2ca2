/*
 * Tests the take-away order history by period. openHistory signs in and opens the History tab, and
 * periodRequests counts the server's period fetches. This lets a test check that a period already
 * loaded is not fetched again. The reorder flow ends with the server's cart holding the old
 * order's item and the Cart tab shown.
 */
package com.lannoren.appmakerstorenative;

import static com.lannoren.appmakerstorenative.AppTestSupport.idleUntil;
import static com.lannoren.appmakerstorenative.AppTestSupport.server;
import static com.lannoren.appmakerstorenative.AppTestSupport.tap;
import static com.lannoren.appmakerstorenative.AppTestSupport.visibleTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;


import com.lannoren.appmakerstorenative.data.user_realm.SessionToken;
import com.lannoren.appmakerstorenative.data.user_realm.UserToken;
import com.lannoren.appmakerstorenative.gadgets.take_away.activity.TakeAwayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class TakeAwayHistoryTest {

    private static final long SHOP = 125;
    private static final String EMAIL = "user@lannoren.example";
    /**
     * Visible summaries of the two seeded orders: RECENT falls in the last week, while OLD appears
     * only in wider periods.
     */
    private static final String RECENT = "Cola x2, Dish 1 x1";
    private static final String OLD = "Greek salad x1";

    /** Home, signed in, the take-away shop, its History tab. */
    private static TakeAwayActivity openHistory() {
        MainActivity home = AppTestSupport.startHome();
        UserToken.setStaticToken(server().issueToken(EMAIL));
        TakeAwayActivity shop = TakeAwayTest.launchGadget(home, "Take away");
        idleUntil(() -> visibleTexts(shop).contains("Food"));
        tap(shop, "History");
        return shop;
    }

    private static View screen(TakeAwayActivity shop) {
        return shop.findViewById(R.id.container);
    }

    /**
     * Counts every recorded request whose path contains the period endpoint, whatever the period
     * or result.
     */
    private static long periodRequests() {
        return server().requests().stream().filter(r -> String.valueOf(r.get("path")).contains("/end_users/orders/period/")).count();
    }

    @Test
    public void orderHistoryShowsTheUsersOrdersByPeriodAndAReorderFillsTheCartAndOpensIt() {
        TakeAwayActivity shop = openHistory();
        // the last week: the order of two days ago only
        idleUntil(() -> visibleTexts(screen(shop)).contains(RECENT));
        // The default period is the last week, so the old order is absent until All is chosen.
        assertFalse(visibleTexts(screen(shop)).contains(OLD));
        tap(screen(shop), "All");
        idleUntil(() -> visibleTexts(screen(shop)).contains(OLD));
        assertTrue(visibleTexts(screen(shop)).containsAll(java.util.Arrays.asList(RECENT, "140.00 NOK", "60.00 NOK")));

        // reorder the old one: in the server's cart, then the Cart tab shows it
        View row = (View) AppTestSupport.findText(screen(shop), OLD).getParent().getParent();
        row.findViewById(R.id.btnReorder).performClick();
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Open cart"));
        // Reordering the old order leaves exactly item 12503 with quantity 1 in the session's cart
        // for shop 125.
        assertEquals(Collections.singletonMap(12503L, 1), server().takeAwayCart(SessionToken.getSessionToken(), SHOP));
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Open cart");
        idleUntil(() -> visibleTexts(screen(shop)).contains("Continue") && visibleTexts(screen(shop)).contains("Greek salad"));
    }

    @Test
    public void eachPeriodIsFetchedOnceAndSigningInIsNeeded() {
        TakeAwayActivity shop = openHistory();
        idleUntil(() -> visibleTexts(screen(shop)).contains(RECENT));
        tap(screen(shop), "Year");
        idleUntil(() -> visibleTexts(screen(shop)).contains(OLD));
        // The count after Year is the baseline. Going back to Week must show the week's list
        // without a new period request.
        long fetched = periodRequests();
        tap(screen(shop), "Week");
        assertFalse(visibleTexts(screen(shop)).contains(OLD));
        assertEquals(fetched, periodRequests());

        // signed out, a period not fetched yet: the server's refusal is shown
        UserToken.setStaticToken(null);
        tap(screen(shop), "Month");
        idleUntil(() -> visibleTexts(shop).contains("You need to sign in or sign up before continuing."));
    }
}
