/*
 * Drives the take-away shop gadget end to end under Robolectric against the local server returned
 * by server(): browsing, search, category chooser, quick add and remove, the product page and the
 * cart. Each test opens the shop from the home screen through openShop and launchGadget, then
 * finds rows with shown, which scrolls the product list until the text appears. Cart state is
 * checked in two places: in Realm through inRealmCart and on the server through serverCart. Lines
 * put on the server before the shop opens show up in both. Several products are known only by id;
 * the test that opens each one names it.
 */
package com.lannoren.appmakerstorenative;

import static com.lannoren.appmakerstorenative.AppTestSupport.idleFor;
import static com.lannoren.appmakerstorenative.AppTestSupport.idleUntil;
import static com.lannoren.appmakerstorenative.AppTestSupport.launchStarted;
import static com.lannoren.appmakerstorenative.AppTestSupport.server;
import static com.lannoren.appmakerstorenative.AppTestSupport.tap;
import static com.lannoren.appmakerstorenative.AppTestSupport.visibleTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Spinner;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonPrimitive;
import com.lannoren.appmakerstorenative.data.realm.RealmCart;
import com.lannoren.appmakerstorenative.data.user_realm.SessionToken;
import com.lannoren.appmakerstorenative.gadgets.take_away.activity.TakeAwayActivity;
import com.lannoren.appmakerstorenative.gadgets.take_away.chooser.ChooseCategoryActivity;
import com.lannoren.appmakerstorenative.gadgets.take_away.main.ViewModeController;
import com.lannoren.appmakerstorenative.view.CustomWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import io.realm.Realm;

@RunWith(RobolectricTestRunner.class)
public class TakeAwayTest {

    /**
     * Gadget id of the shop; serverCart asks the server for this gadget's cart.
     */
    private static final long SHOP = 125;
    /**
     * Product id of Cola; Juice is 12506, Greek salad 12503, Caesar salad 12504 and Dish 2 is
     * 12502, as the tests below pair them.
     */
    private static final long COLA = 12505;

    private static TakeAwayActivity openShop() {
        return openShop(AppTestSupport.startHome());
    }

    private static TakeAwayActivity openShop(MainActivity home) {
        TakeAwayActivity shop = launchGadget(home, "Take away");
        // "Food" is a top-level category, so seeing it means the first category list has loaded.
        idleUntil(() -> visibleTexts(shop).contains("Food"));
        return shop;
    }

    /** Scrolls the home list to the gadget, taps it and launches the activity it starts (PromoTest uses it too). */
    static <T extends Activity> T launchGadget(MainActivity home, String title) {
        RecyclerView gadgets = home.findViewById(R.id.rvGadgets);
        // Scrolls 100 px per idle round until the title is in the gadget list, because the row may
        // start off screen.
        idleUntil(() -> {
            gadgets.scrollBy(0, 100);
            return AppTestSupport.findText(gadgets, title) != null;
        });
        tap(home, title);
        // The tap starts an activity that Robolectric only records; launchStarted creates it so
        // the test can drive it.
        return launchStarted(home);
    }

    private static void open(TakeAwayActivity shop, String category, String shown) {
        shown(shop, category).performClick();
        shown(shop, shown);
    }

    /** The row of the shown list that shows the text, scrolling down to it. */
    private static View shown(TakeAwayActivity shop, String text) {
        // One-element array so the lambda can store the found view for the code after the wait.
        View[] row = new View[1];
        idleUntil(() -> {
            RecyclerView list = shop.findViewById(R.id.rvProducts);
            row[0] = AppTestSupport.findText(list, text);
            // Scrolls only while the text is missing, so a found row is not pushed off screen.
            if (row[0] == null) list.scrollBy(0, 100);
            return row[0] != null;
        });
        while (row[0].getId() != R.id.rootContainer) row[0] = (View) row[0].getParent();
        return row[0];
    }

    private static RecyclerView list(TakeAwayActivity shop) {
        return shop.findViewById(R.id.rvProducts);
    }

    /** Taps a button of the product's row in the shown list, after the quick-add throttle. */
    private static void tapRow(TakeAwayActivity shop, String product, int buttonId) {
        // Idles 600 ms before each tap, so repeated taps on one row, as in the Juice and Greek
        // salad cases, each count.
        idleFor(600);
        shown(shop, product).findViewById(buttonId).performClick();
    }

    static int inRealmCart(long productId) {
        // Opens the default Realm and closes it before returning, so each call reads the latest
        // cart and holds no instance open.
        Realm realm = Realm.getDefaultInstance();
        RealmCart cart = realm.where(RealmCart.class).equalTo("productId", productId).findFirst();
        // A product with no cart line counts as 0, matching an empty server cart.
        int count = cart == null ? 0 : cart.getCount();
        realm.close();
        return count;
    }

    /** The shop's cart on the server (PromoTest's products are this shop's too). */
    static Map<Long, Integer> serverCart() {
        return server().takeAwayCart(SessionToken.getSessionToken(), SHOP);
    }

    @Test
    public void shopOpensWithBottomBarAndTheServersCartInTheBadge() {
        MainActivity home = AppTestSupport.startHome();
        // The line is put on the server after home starts and before the shop opens, so the shop
        // must load it from the server rather than from Realm.
        server().putTakeAwayCartLine(SessionToken.getSessionToken(), SHOP, COLA, 2);
        TakeAwayActivity shop = openShop(home);
        assertTrue(visibleTexts(shop.findViewById(R.id.llBottomBar)).containsAll(Arrays.asList("Products", "History", "Cart")));
        idleUntil(() -> visibleTexts(shop.findViewById(R.id.btnCart)).contains("2"));
        // Loading the server's cart also writes it to Realm.
        assertEquals(2, inRealmCart(COLA));
    }

    @Test
    public void bottomBarHidesWhenTheGadgetSaysSo() {
        // The gadget field is changed before the shop opens, so the shop reads false when it
        // builds its layout.
        server().setGadgetField(SHOP, "show_bottom_bar", new JsonPrimitive(false));
        TakeAwayActivity shop = openShop();
        assertFalse(shop.findViewById(R.id.llBottomBar).isShown());
    }

    @Test
    public void browseCategoriesPagesSearchTabsViewModeAndNextCategory() {
        TakeAwayActivity shop = openShop();
        // a category with its header and its products, 20 a page: scrolling loads the next page
        open(shop, "Snacks", "Snack 1");
        // Snack 22 lies past the first page of 20, so reaching it makes the list ask for page 2,
        // which the next assertion finds among the requests sent.
        shown(shop, "Snack 22");
        assertTrue(server().requests().stream().anyMatch(r -> r.get("path").toString().endsWith("/take_away/datas.json")
                && "2".equals(((Map<?, ?>) r.get("query")).get("page"))));
        // Back returns from the Snacks category to the top level, where Drinks is listed.
        shop.onBackPressed();
        idleUntil(() -> visibleTexts(shop.findViewById(R.id.container)).contains("Drinks"));

        // the tabs show the hot products
        tap(shop, "Hot");
        idleUntil(() -> visibleTexts(list(shop)).containsAll(Arrays.asList("Dish 1", "Cola")));
        // Juice is in Drinks but not hot, so its absence shows that the Hot tab filters rather
        // than just adding rows.
        assertFalse(visibleTexts(list(shop)).contains("Juice"));
        tap(shop, "All");

        // search filters through all levels
        SearchView search = (SearchView) ((Toolbar) shop.findViewById(R.id.toolbar)).getMenu().findItem(R.id.search).getActionView();
        search.setIconified(false);
        search.setQuery("salad", false);
        // Both salads sit two levels down, under Food and then Salads, yet the search shows them
        // while the category Food itself is gone.
        idleUntil(() -> visibleTexts(list(shop)).containsAll(Arrays.asList("Greek salad", "Caesar salad")));
        assertFalse(visibleTexts(list(shop)).contains("Food"));
        // An empty query brings back the top-level categories.
        search.setQuery("", false);
        idleUntil(() -> visibleTexts(list(shop)).contains("Drinks"));

        // the view mode is kept for the gadget
        shadowOf(shop).clickMenuItem(R.id.take_away_view_mode);
        // A new ViewModeController for the same gadget reads list mode, so the choice was stored
        // and not just kept in the activity.
        assertEquals(ViewModeController.Companion.getVIEW_TYPE_LIST(), new ViewModeController(SHOP, true).getCurrentMode());

        // a category's header shows its description; pulling up at its end opens the next category
        open(shop, "Food", "Pizza");
        open(shop, "Pizza", "Dish 1");
        assertEquals("Pizza", ((android.widget.TextView) shop.findViewById(R.id.tvCategoryTitle)).getText().toString());
        CustomWebView header = list(shop).findViewById(R.id.webViewDescription);
        assertEquals("<p>Baked in a stone oven</p>", AppTestSupport.loadedHtml(header.getWebView()));
        dragUp(list(shop));
        // Two seconds of idle let the drag's handling and the next category's load run before the
        // list is searched.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        // Greek salad belongs to Salads, the category after Pizza, so the pull moved to the next
        // sibling.
        shown(shop, "Greek salad");
        assertEquals("Salads", ((android.widget.TextView) shop.findViewById(R.id.tvCategoryTitle)).getText().toString());
        // Salads is the last of Food's categories: the server answers 404 and the parent's neighbour opens
        dragUp(list(shop));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        shown(shop, "Cola");
        assertEquals("Drinks", ((android.widget.TextView) shop.findViewById(R.id.tvCategoryTitle)).getText().toString());
    }

    /** Drags the list up past its end, as a user pulls for the next category (moves carry their history). */
    private static void dragUp(View view) {
        long t = android.os.SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            MotionEvent move = MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y - (i - 1) * 40, 0);
            move.addBatch(t + i * 10 + 5, x, y - i * 40, 1f, 1f, 0);
            view.dispatchTouchEvent(move);
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, y - 400, 0));
    }

    @Test
    public void titleOpensTheCategoryChooserAndThePickedSubcategoryOpensInTheShop() {
        TakeAwayActivity shop = openShop();
        open(shop, "Food", "Pizza");
        open(shop, "Pizza", "Dish 1");
        shop.findViewById(R.id.llCategoryPicker).performClick();
        // Robolectric records the request instead of starting it, so the chooser is built by hand
        // from the recorded intent.
        ShadowActivity.IntentForResult request = shadowOf(shop).getNextStartedActivityForResult();
        assertEquals(ChooseCategoryActivity.class.getName(), request.intent.getComponent().getClassName());
        ChooseCategoryActivity chooser = Robolectric.buildActivity(ChooseCategoryActivity.class, request.intent).setup().get();
        idleUntil(() -> visibleTexts(chooser).containsAll(Arrays.asList("Food", "Drinks", "Snacks", "Pizza", "Salads")));
        tap(chooser.findViewById(R.id.subcategoryFragment), "Salads");
        // Picking a subcategory ends the chooser at once; its result code and intent are passed
        // back to the shop by hand through receiveResult.
        assertTrue(chooser.isFinishing());
        shadowOf(shop).receiveResult(request.intent, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        shown(shop, "Greek salad");
        assertEquals("Salads", ((android.widget.TextView) shop.findViewById(R.id.tvCategoryTitle)).getText().toString());
    }

    @Test
    public void quickAddAndRemoveChangeTheCartInRealmAndOnTheServer() {
        TakeAwayActivity shop = openShop();
        open(shop, "Drinks", "Cola");
        tapRow(shop, "Cola", R.id.btnAddToCart);
        // The server cart must be exactly one Cola, so a duplicate add or a stray line fails the
        // check.
        idleUntil(() -> Collections.singletonMap(COLA, 1).equals(serverCart()));
        assertEquals(1, inRealmCart(COLA));
        idleUntil(() -> visibleTexts(shop.findViewById(R.id.btnCart)).contains("1"));
        // At a count of 1 the remove takes the line away completely, on the server and in Realm.
        tapRow(shop, "Cola", R.id.btnRemoveFromCart);
        idleUntil(() -> serverCart().isEmpty());
        assertEquals(0, inRealmCart(COLA));
    }

    @Test
    public void quickAddRefusesBeyondStockAndMaxPerOrderAndRollsBackWhatTheServerRefuses() {
        TakeAwayActivity shop = openShop();
        open(shop, "Drinks", "Juice");
        // stock of one
        tapRow(shop, "Juice", R.id.btnAddToCart);
        // Waits for the first Juice to reach the server, so the second tap is checked against a
        // stock that is already used up.
        idleUntil(() -> serverCart().get(12506L) != null);
        tapRow(shop, "Juice", R.id.btnAddToCart);
        idleUntil(() -> visibleTexts(shop).contains("Such quantity is not available"));
        // The refused second tap leaves the server count at 1.
        assertEquals(1, (int) serverCart().get(12506L));

        // the product went unavailable on the server: the count rolls back with the message
        server().setGadgetItemField(SHOP, COLA, "available", new JsonPrimitive(false));
        tapRow(shop, "Cola", R.id.btnAddToCart);
        idleUntil(() -> visibleTexts(shop).contains("This product is not available"));
        // The local count first goes up and then returns to 0 once the server refuses.
        idleUntil(() -> inRealmCart(COLA) == 0);
        assertEquals(null, serverCart().get(COLA));

        // at most two per order
        shop.onBackPressed();
        open(shop, "Food", "Salads");
        open(shop, "Salads", "Greek salad");
        tapRow(shop, "Greek salad", R.id.btnAddToCart);
        tapRow(shop, "Greek salad", R.id.btnAddToCart);
        idleUntil(() -> Integer.valueOf(2).equals(serverCart().get(12503L)));
        tapRow(shop, "Greek salad", R.id.btnAddToCart);
        idleUntil(() -> visibleTexts(shop).contains("You have reached the maximum quantity per order"));
        // The third tap is refused in the app, so Realm stays at 2.
        assertEquals(2, inRealmCart(12503));

        // a base quantity of two: added two at once, removed after confirming at the minimum
        tapRow(shop, "Caesar salad", R.id.btnAddToCart);
        // One tap on Caesar salad puts 2 in the cart because its base quantity is 2.
        idleUntil(() -> Integer.valueOf(2).equals(serverCart().get(12504L)));
        tapRow(shop, "Caesar salad", R.id.btnRemoveFromCart);
        // Removing at the minimum asks first; the line only goes after OK.
        android.app.Dialog alert = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(visibleTexts(alert.getWindow().getDecorView()).contains("The minimum amount of this product is 2. Remove it from the cart?"));
        tap(alert.getWindow().getDecorView(), "OK");
        idleUntil(() -> serverCart().get(12504L) == null);
        assertEquals(0, inRealmCart(12504));
    }

    @Test
    public void productPageShowsPricesAddsToTheServersCartAndMovesToNeighbours() {
        TakeAwayActivity shop = openShop();
        open(shop, "Food", "Salads");
        open(shop, "Salads", "Greek salad");
        // Tapping the row, not one of its buttons, opens the product page.
        shown(shop, "Greek salad").performClick();
        idleUntil(() -> visibleTexts(shop.findViewById(R.id.container)).contains("60.00 NOK"));
        assertEquals("Greek salad", shop.getSupportActionBar().getTitle());

        tap(shop, "Next");
        idleUntil(() -> "Caesar salad".equals(shop.getSupportActionBar().getTitle()));
        Spinner sizes = shop.findViewById(R.id.spPrices);
        // Caesar salad has two priced sizes; index 1 picks the second.
        assertEquals(2, sizes.getCount());
        sizes.setSelection(1);
        tap(shop, "Add to cart");
        // Add to cart sends the base quantity of 2 for Caesar salad.
        idleUntil(() -> Integer.valueOf(2).equals(serverCart().get(12504L)));
        idleUntil(() -> inRealmCart(12504) == 2);
        assertTrue(server().requests().stream().anyMatch(r -> r.get("path").toString().endsWith("/cart/items.json")
                && r.get("body").toString().contains("priced_size_id=1250402")));

        tap(shop, "Previous");
        idleUntil(() -> "Greek salad".equals(shop.getSupportActionBar().getTitle()));
    }

    @Test
    public void cartListsTheServersCartWithTotalsSavesChangesAndRemovesUnavailableProducts() {
        MainActivity home = AppTestSupport.startHome();
        String token = SessionToken.getSessionToken();
        server().putTakeAwayCartLine(token, SHOP, COLA, 2);
        server().putTakeAwayCartLine(token, SHOP, 12502, 1);
        server().putTakeAwayCartLine(token, SHOP, 12506, 1);
        // Juice is marked unavailable on the server while still in the server cart, so opening the
        // cart must drop it.
        server().setGadgetItemField(SHOP, 12506, "available", new JsonPrimitive(false));
        TakeAwayActivity shop = openShop(home);
        tap(shop, "Cart");
        View cart = shop.findViewById(R.id.container);
        // 2 x 25 + 72 with 25 % VAT included; the unavailable juice is removed from the cart on the server
        idleUntil(() -> visibleTexts(cart).containsAll(Arrays.asList("Cola", "Dish 2", "122.00 NOK", "24.40 NOK")));
        assertFalse(visibleTexts(cart).contains("Juice"));
        idleUntil(() -> !serverCart().containsKey(12506L));

        // The product name sits two levels below the row view that holds the row's buttons.
        View colaRow = (View) AppTestSupport.findText(cart, "Cola").getParent().getParent();
        colaRow.findViewById(R.id.btnPlus).performClick();
        // Plus raises Cola to 3: 3 x 25 + 72 = 147.00.
        idleUntil(() -> visibleTexts(cart).contains("147.00 NOK"));
        View dishRow = (View) AppTestSupport.findText(cart, "Dish 2").getParent().getParent();
        dishRow.findViewById(R.id.btnRemove).performClick();
        idleUntil(() -> visibleTexts(cart).contains("75.00 NOK") && !serverCart().containsKey(12502L));

        // Continue saves the quantities to the server on the way to the checkout step
        tap(shop, "Continue");
        // The server cart must then be exactly Cola x 3, the quantity changed by Plus.
        idleUntil(() -> Collections.singletonMap(COLA, 3).equals(serverCart()));
        assertEquals(3, inRealmCart(COLA));
    }
}
