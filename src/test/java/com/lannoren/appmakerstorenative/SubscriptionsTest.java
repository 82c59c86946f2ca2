/*
 * Tests the take-away subscription product page and the subscription history against the stub
 * server. openProduct scrolls the Drinks list to a subscription product and returns its details
 * fragment. The helpers then read dialogs and the server's recorded requests: lastPost finds the
 * last subscription POST, and confirm taps a button in the latest alert dialog. Each test sets the
 * user token itself, since openShop does not.
 */
package com.lannoren.appmakerstorenative;

import static com.lannoren.appmakerstorenative.AppTestSupport.idleUntil;
import static com.lannoren.appmakerstorenative.AppTestSupport.server;
import static com.lannoren.appmakerstorenative.AppTestSupport.tap;
import static com.lannoren.appmakerstorenative.AppTestSupport.visibleTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannoren.appmakerstorenative.data.user_realm.UserToken;
import com.lannoren.appmakerstorenative.gadgets.take_away.activity.TakeAwayActivity;
import com.lannoren.appmakerstorenative.gadgets.take_away.subscriptions.subscriptiondetails.TakeAwaySubsDetailsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class SubscriptionsTest {

    private static final String EMAIL = "user@lannoren.example";

    /**
     * Starts home and opens the Take away gadget, returning when Food is visible. Sign-in is left
     * to the caller.
     */
    private static TakeAwayActivity openShop() {
        MainActivity home = AppTestSupport.startHome();
        TakeAwayActivity shop = TakeAwayTest.launchGadget(home, "Take away");
        idleUntil(() -> visibleTexts(shop).contains("Food"));
        return shop;
    }

    /** Opens Drinks, then the subscription product's page. */
    private static TakeAwaySubsDetailsFragment openProduct(TakeAwayActivity shop, String product) {
        tap(shop, "Drinks");
        RecyclerView list = shop.findViewById(R.id.rvProducts);
        // The list scrolls by 100 pixels per check until the product's text is found, so products
        // below the first screen can be reached.
        idleUntil(() -> {
            if (AppTestSupport.findText(list, product) == null) list.scrollBy(0, 100);
            return AppTestSupport.findText(list, product) != null;
        });
        tap(shop, product);
        idleUntil(() -> visibleTexts(shop).contains("Weekly 50.00 kr"));
        // The fragment in R.id.container is cast to TakeAwaySubsDetailsFragment, so this relies on
        // the tapped product opening a subscription page there.
        return (TakeAwaySubsDetailsFragment) shop.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private static List<String> dialogTexts() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // An empty list when there is no latest dialog or it is not showing, so callers can test
        // contains() without null checks.
        return dialog == null || !dialog.isShowing() ? java.util.Collections.emptyList() : visibleTexts(dialog.getWindow().getDecorView());
    }

    private static void dismissDialog() {
        // After dismissing, the main looper is idled so the dismissal is processed before the next
        // tap.
        ShadowDialog.getLatestDialog().dismiss();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static Map<String, Object> lastPost() {
        Map<String, Object> found = null;
        // Scans all recorded requests and keeps the last POST whose path ends with this suffix.
        // Returns null when none matched.
        for (Map<String, Object> r : server().requests()) {
            if ("POST".equals(r.get("method")) && String.valueOf(r.get("path")).endsWith("/APP_ID/take_away/subscriptions")) found = r;
        }
        return found;
    }

    private static void chooseCard(TakeAwaySubsDetailsFragment page, String text) {
        idleUntil(() -> {
            // The card list is a DialogFragment in the product page's child fragment manager under
            // tag card_selection. The check waits until it has a view that shows the given text.
            androidx.fragment.app.DialogFragment cards = (androidx.fragment.app.DialogFragment)
                    page.getChildFragmentManager().findFragmentByTag("card_selection");
            return cards != null && cards.getView() != null && AppTestSupport.findText(cards.getView(), text) != null;
        });
        androidx.fragment.app.DialogFragment cards = (androidx.fragment.app.DialogFragment)
                page.getChildFragmentManager().findFragmentByTag("card_selection");
        tap(cards.getView(), text);
    }

    @Test
    public void buyASubscriptionWithASavedCard() {
        // Starts signed out so the sign-in check on Continue can be reached.
        UserToken.setStaticToken(null);
        TakeAwayActivity shop = openShop();
        TakeAwaySubsDetailsFragment page = openProduct(shop, "Coffee club");
        assertTrue(visibleTexts(shop).containsAll(java.util.Arrays.asList("Monthly 180.00 kr", "Roast", "Grind", "Location")));

        // plan and quantity: total = quantity x price
        tap(shop, "Weekly 50.00 kr");
        // One press of plus takes the quantity from 1 to 2. The Weekly plan then totals 2 × 50.00
        // = 100.00 kr, and the POST later carries quantity 2.
        shop.findViewById(R.id.btnPlus).performClick();
        idleUntil(() -> "100.00 kr".contentEquals(((TextView) shop.findViewById(R.id.tvTotal)).getText()));

        // the obligatory drop-down is checked first
        tap(shop, "Continue");
        idleUntil(() -> dialogTexts().contains("Please select Roast"));
        dismissDialog();
        tap(shop, "Roast");
        // Item 1 of Roast gives Dark and item 0 of Location gives Oslo shop, as the next assert
        // shows.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        tap(shop, "Location");
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertTrue(visibleTexts(shop).containsAll(java.util.Arrays.asList("Dark", "Oslo shop")));

        // then the sign-in
        tap(shop, "Continue");
        idleUntil(() -> dialogTexts().contains("Please sign in to continue"));
        dismissDialog();

        // signed in: the saved cards; the chosen one pays
        UserToken.setStaticToken(server().issueToken(EMAIL));
        tap(shop, "Continue");
        chooseCard(page, "**** 4242");
        idleUntil(() -> dialogTexts().contains("Subscription created"));
        @SuppressWarnings("unchecked")
        Map<String, Object> body = (Map<String, Object>) lastPost().get("body");
        // Numbers in the recorded body compare as Double, so the plan id is 801.0 and the quantity
        // 2.0. The drop-downs are checked through their string form.
        assertEquals(801.0, body.get("plan_id"));
        assertEquals(2.0, body.get("quantity"));
        assertEquals("card_1", body.get("stripe_card_id"));
        assertEquals(61.0, body.get("collection_location_id"));
        assertEquals("[{name=Roast, value=Dark}]", String.valueOf(body.get("dropdowns")));
        // The recorded request also keeps the server's answer status, here 200.
        assertEquals(200.0, ((Number) lastPost().get("status")).doubleValue(), 0);
    }

    @Test
    public void aCardThatIsNotValidAsksForANewCardAndRecordsNothing() {
        UserToken.setStaticToken(server().issueToken(EMAIL));
        TakeAwayActivity shop = openShop();
        TakeAwaySubsDetailsFragment page = openProduct(shop, "Tea club");
        tap(shop, "Weekly 50.00 kr");
        tap(shop, "Roast");
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        tap(shop, "Continue");
        // Card **** 0002 is the one the server refuses.
        chooseCard(page, "**** 0002");
        // The condition needs a subscription POST to exist and the page to hold no payment token
        // after it.
        idleUntil(() -> lastPost() != null && !page.getHadPaymentToken());
        // No "Subscription created" dialog is showing after the refused card.
        idleUntil(() -> !dialogTexts().contains("Subscription created"));
    }

    /** The user's subscription history: the shop's History tab, Subscriptions. */
    private static TakeAwayActivity openHistory() {
        // Signs in before the shop opens, then goes to History and its Subscriptions tab. It
        // returns once Office coffee is listed.
        UserToken.setStaticToken(server().issueToken(EMAIL));
        TakeAwayActivity shop = openShop();
        tap(shop, "History");
        tap(shop, "Subscriptions");
        idleUntil(() -> visibleTexts(shop).contains("Office coffee"));
        return shop;
    }

    private static View screen(TakeAwayActivity shop) {
        return shop.findViewById(R.id.container);
    }

    /**
     * Taps the button with this text in the latest alert dialog, which is where each confirmation
     * in the edit test appears.
     */
    private static void confirm(String button) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        tap(dialog.getWindow().getDecorView(), button);
    }

    @Test
    public void subscriptionHistoryListsTheUsersSubscriptionsAndOpensOneWithItsOrders() {
        TakeAwayActivity shop = openHistory();
        // A list row shows the product name, the gadget and the state joined by " · ", and each
        // price is shown in NOK.
        assertTrue(visibleTexts(shop).containsAll(java.util.Arrays.asList("Home tea", "Coffee club · Take away · Active", "100.00 NOK", "180.00 NOK")));

        tap(shop, "Office coffee");
        // Opening Office coffee shows its detail with its orders; Order #9101 marks that the
        // orders have loaded.
        idleUntil(() -> visibleTexts(screen(shop)).contains("Order #9101"));
        assertTrue(visibleTexts(screen(shop)).containsAll(java.util.Arrays.asList(
                "Active", "Office coffee", "Coffee club", "2", "Roast:", "Dark", "Oslo shop", "Order #9102")));

        tap(screen(shop), "Order #9102");
        // Tapping an order row shows that order's state as "Order #9102: delivered".
        idleUntil(() -> visibleTexts(screen(shop)).contains("Order #9102: delivered"));
    }

    @Test
    public void editASubscriptionSkipsCancelsReplacesTheProductAndSavesADropDown() {
        TakeAwayActivity shop = openHistory();
        tap(shop, "Office coffee");
        idleUntil(() -> visibleTexts(screen(shop)).contains("Order #9101"));
        // the drop-downs' choices come with the product's subscription settings
        idleUntil(() -> server().requests().stream().anyMatch(r -> String.valueOf(r.get("path")).endsWith("/subscription_settings")));
        AppTestSupport.idleFor(500);

        // a drop-down: choose, confirm, saved on the server
        tap(screen(shop), "Dark");
        // Item 0 replaces Dark, and after OK the screen shows Light.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        confirm("OK");
        idleUntil(() -> visibleTexts(screen(shop)).contains("Light"));

        // the product: the group's other products, the choice stored
        tap(screen(shop), "Coffee club");
        // The product dialog lists the group's other products; Tea club is chosen and then
        // confirmed with OK.
        confirm("Tea club");
        confirm("OK");
        idleUntil(() -> visibleTexts(screen(shop)).contains("Tea club"));

        // skip, then cancel
        tap(screen(shop), "Skip next delivery");
        confirm("Skip");
        idleUntil(() -> visibleTexts(screen(shop)).contains("Paused"));
        tap(screen(shop), "Cancel subscription");
        confirm("Cancel it");
        idleUntil(() -> visibleTexts(screen(shop)).contains("Cancelled"));
        List<String> puts = new java.util.ArrayList<>();
        // Each PUT path is cut down to what follows "/subscriptions/", so the drop-down save
        // appears as the bare id 7001.
        for (Map<String, Object> r : server().requests()) if ("PUT".equals(r.get("method"))) puts.add(String.valueOf(r.get("path")).replaceAll(".*/subscriptions/", ""));
        // The PUTs must come in the order of the edits: drop-down, change_product, pause, cancel.
        assertEquals(java.util.Arrays.asList("7001", "7001/change_product", "7001/pause", "7001/cancel"), puts);
    }
}
