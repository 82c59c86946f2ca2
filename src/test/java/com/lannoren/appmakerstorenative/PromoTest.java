/*
 * Tests the Promo gadget, which lists promo products grouped under their shop, with New, Hot and
 * Sale tabs, a More row per shop, search across shops and add or remove buttons that sync the cart
 * with the StubServer. Because stacked fragments can each hold a product list, list() walks the
 * view tree and keeps only shown views, so checks read the list on top. products() flattens shop
 * rows and product names into one ordered list that many assertions compare exactly. Cart checks
 * read both the server's cart and the local Realm cart through TakeAwayTest helpers.
 */
package com.lannoren.appmakerstorenative;

import static com.lannoren.appmakerstorenative.AppTestSupport.idleUntil;
import static com.lannoren.appmakerstorenative.AppTestSupport.launchStarted;
import static com.lannoren.appmakerstorenative.AppTestSupport.tap;
import static com.lannoren.appmakerstorenative.AppTestSupport.visibleTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonPrimitive;
import com.lannoren.appmakerstorenative.data.realm.RealmPromoContent;
import com.lannoren.appmakerstorenative.data.user_realm.SessionToken;
import com.lannoren.appmakerstorenative.gadgets.take_away.TakeAwayMainFragment;
import com.lannoren.appmakerstorenative.gadgets.take_away.activity.TakeAwayActivity;
import com.lannoren.appmakerstorenative.view.CustomWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import io.realm.Realm;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2400dp")
public class PromoTest {

    /**
     * Shop and product ids used for the server cart, the Realm cart and the stub's item data.
     */
    private static final long SHOP = 125;
    private static final long DISH_2 = 12502;

    /** Opens the promo gadget from the home list and waits for its promo products. */
    private static GadgetActivity openPromo() {
        return openPromo(AppTestSupport.startHome());
    }

    private static GadgetActivity openPromo(MainActivity home) {
        // Reuses the take-away test's launcher to tap the gadget and start its screen.
        GadgetActivity promo = TakeAwayTest.launchGadget(home, "Promo");
        idleUntil(() -> products(promo).contains("Dish 2"));
        return promo;
    }

    /** The shown product list: the top fragment's one. */
    private static RecyclerView list(Activity activity) {
        // A one-element array lets the recursive walk report the view it found.
        RecyclerView[] found = new RecyclerView[1];
        collect(activity.getWindow().getDecorView(), found);
        return found[0];
    }

    private static void collect(View view, RecyclerView[] found) {
        // Hidden subtrees are skipped, so a list behind the top fragment is ignored.
        if (!view.isShown()) return;
        // A later shown match overwrites an earlier one; null stays when no list is shown.
        if (view.getId() == R.id.rvProducts) found[0] = (RecyclerView) view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) collect(((android.view.ViewGroup) view).getChildAt(i), found);
        }
    }

    private static View row(Activity activity, String product) {
        View view = AppTestSupport.findText(list(activity), product);
        while (view.getId() != R.id.rootContainer) view = (View) view.getParent();
        return view;
    }

    /** The shown list's shop rows (title, Cart, More) and product names, in order. */
    private static List<String> products(Activity activity) {
        // An empty list is returned when no product list is shown yet, so the waits below simply
        // retry.
        List<String> names = new java.util.ArrayList<>();
        RecyclerView list = list(activity);
        if (list != null) names(list, names);
        return names;
    }

    private static void names(View view, List<String> names) {
        if (!view.isShown()) return;
        int id = view.getId();
        // These four ids mark shop titles, the Cart and More labels and product names.
        if (id == android.R.id.text1 || id == R.id.tvTitle || id == R.id.tvCart || id == R.id.tvMore) {
            names.add(((android.widget.TextView) view).getText().toString());
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) names(((android.view.ViewGroup) view).getChildAt(i), names);
        }
    }

    @Test
    public void promoListShowsThePromoProductsUnderTheirShop() {
        GadgetActivity promo = openPromo();
        // The first shop's header rows come before its first promo product.
        assertEquals(Arrays.asList("Take away", "Cart", "More", "Dish 2"), products(promo).subList(0, 4));
        assertTrue(visibleTexts(promo).containsAll(Arrays.asList("New", "Hot", "Sale")));
        CustomWebView header = list(promo).findViewById(R.id.webViewDescription);
        // The shop's description is loaded as HTML into its web view.
        assertEquals("Promotion 1", AppTestSupport.loadedHtml(header.getWebView()));
    }

    @Test
    public void tabsListTheNewestHotAndDiscountedProductsOfEachShop() {
        GadgetActivity promo = openPromo();
        tap(promo, "New");
        idleUntil(() -> products(promo).contains("Snack 22"));
        // In the New tab the shop rows come first, then the two clubs, then the snacks with Snack
        // 22 before Snack 21.
        assertEquals(Arrays.asList("Take away", "Cart", "More", "Tea club", "Coffee club", "Snack 22", "Snack 21"), products(promo));
    }

    @Test
    public void moreListsAllTheShopsProductsAndOpensTheShop() {
        GadgetActivity promo = openPromo();
        tap(promo, "New");
        idleUntil(() -> products(promo).contains("Snack 22"));
        // The tap is aimed inside the product list, where More is a row label.
        tap(list(promo), "More");
        // The More label disappears while the shop's products stay listed.
        idleUntil(() -> !products(promo).contains("More") && products(promo).contains("Snack 22"));
        assertFalse(products(promo).contains("Snack 18") && products(promo).contains("Take away"));
        // Scrolls 300 px per check until a later product is bound.
        idleUntil(() -> {
            list(promo).scrollBy(0, 300);
            return products(promo).contains("Dish 1");
        });
        // The shop menu item opens the shop's own take-away screen.
        org.robolectric.Shadows.shadowOf(promo).clickMenuItem(R.id.shop);
        TakeAwayActivity shop = launchStarted(promo);
        idleUntil(() -> visibleTexts(shop).contains("Food"));
        assertTrue(shop.getSupportFragmentManager().findFragmentById(R.id.container) instanceof TakeAwayMainFragment);
    }

    @Test
    public void hotAndSaleTabsListTheirProductsAfterGoingBack() {
        GadgetActivity promo = openPromo();
        tap(promo, "New");
        idleUntil(() -> products(promo).contains("Snack 22"));
        // Back leaves the New tab and returns to the promo list with its tabs.
        promo.onBackPressed();
        idleUntil(() -> products(promo).contains("Dish 2") && visibleTexts(promo).contains("Hot"));
        tap(promo, "Hot");
        idleUntil(() -> products(promo).contains("Cola"));
        assertTrue(products(promo).containsAll(Arrays.asList("Cola", "Dish 1")));
        // The Hot tab lists its own products and drops Dish 2.
        assertFalse(products(promo).contains("Dish 2"));
        promo.onBackPressed();
        idleUntil(() -> visibleTexts(promo).contains("Sale"));
        tap(promo, "Sale");
        // Sale's list shows Dish 2 and the tab labels are no longer visible.
        idleUntil(() -> products(promo).contains("Dish 2") && !visibleTexts(promo).contains("Hot"));
        assertFalse(products(promo).contains("Cola"));
    }

    @Test
    public void addAndRemoveChangeTheCartOnTheServerAndARefusedAddIsUndone() {
        GadgetActivity promo = openPromo();
        row(promo, "Dish 2").findViewById(R.id.btnAddToCart).performClick();
        // The server cart maps product id to quantity; one add gives exactly one unit.
        idleUntil(() -> Collections.singletonMap(DISH_2, 1).equals(TakeAwayTest.serverCart()));
        assertEquals(1, TakeAwayTest.inRealmCart(DISH_2));
        // The row's counter shows the new quantity.
        idleUntil(() -> visibleTexts(row(promo, "Dish 2")).contains("1"));
        row(promo, "Dish 2").findViewById(R.id.btnRemoveFromCart).performClick();
        // Removing the single unit empties the server cart.
        idleUntil(() -> TakeAwayTest.serverCart().isEmpty());
        assertEquals(0, TakeAwayTest.inRealmCart(DISH_2));

        // the server refuses a product that is no longer available: the local add is undone and the user told
        AppTestSupport.server().setGadgetItemField(SHOP, DISH_2, "available", new JsonPrimitive(false));
        // Adding with the item marked unavailable on the server.
        row(promo, "Dish 2").findViewById(R.id.btnAddToCart).performClick();
        idleUntil(() -> visibleTexts(promo).contains("This product is not available"));
        // Both carts stay empty after the refused add.
        assertEquals(0, TakeAwayTest.inRealmCart(DISH_2));
        assertTrue(TakeAwayTest.serverCart().isEmpty());
    }

    @Test
    public void searchFindsProductsAcrossShops() {
        GadgetActivity promo = openPromo();
        SearchView search = (SearchView) ((Toolbar) promo.findViewById(R.id.toolbar)).getMenu().findItem(R.id.search).getActionView();
        search.setIconified(false);
        // Passing true submits the query at once.
        search.setQuery("salad", true);
        idleUntil(() -> products(promo).contains("Greek salad"));
        // Results from several shops appear under one header block.
        assertEquals(Arrays.asList("Take away", "Cart", "More", "Greek salad", "Caesar salad"), products(promo));
        // Search results show no tabs.
        assertFalse(visibleTexts(promo).contains("Hot"));
    }

    @Test
    public void theServersCartsAreLoadedIntoTheLocalCart() {
        MainActivity home = AppTestSupport.startHome();
        // The cart line is put on the server for this session before the gadget opens.
        AppTestSupport.server().putTakeAwayCartLine(SessionToken.getSessionToken(), SHOP, DISH_2, 3);
        GadgetActivity promo = openPromo(home);
        // The local cart takes the server's quantity of 3.
        idleUntil(() -> TakeAwayTest.inRealmCart(DISH_2) == 3);

    }

    @Test
    public void withoutPromoContentTheListStopsLoadingAndShowsItIsEmpty() {
        MainActivity home = AppTestSupport.startHome();
        Realm realm = Realm.getDefaultInstance();
        // All promo content is deleted before launch so the gadget has nothing to list.
        realm.executeTransaction(r -> r.delete(RealmPromoContent.class));
        realm.close();
        GadgetActivity promo = TakeAwayTest.launchGadget(home, "Promo");
        idleUntil(() -> promo.findViewById(android.R.id.empty) != null && promo.findViewById(android.R.id.empty).isShown());
        // Loading must have stopped: the progress view is hidden while the empty view shows.
        assertFalse(promo.findViewById(android.R.id.progress).isShown());
    }
}
