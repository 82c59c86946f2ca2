/*
 * Tests the catalog gadget against the stub server: its candidate list, the search filters that
 * narrow it, the detail screen that hides paid contact fields, and buying a contact. openCatalog
 * opens the gadget from the home list, optionally with a server-issued token. The filter tests
 * walk from the list to the Filters screen, into one field's options and back, and each back press
 * hands the choice up a level. Checks read the shown texts and the requests and orders the server
 * recorded.
 */
package com.lannoren.appmakerstorenative;

import static com.lannoren.appmakerstorenative.AppTestSupport.idleUntil;
import static com.lannoren.appmakerstorenative.AppTestSupport.launchStarted;
import static com.lannoren.appmakerstorenative.AppTestSupport.server;
import static com.lannoren.appmakerstorenative.AppTestSupport.tap;
import static com.lannoren.appmakerstorenative.AppTestSupport.visibleTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lannoren.appmakerstorenative.data.user_realm.UserToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.Map;

// a tall screen: the home list shows every gadget, down to the catalog
@Config(qualifiers = "h4000dp")
@RunWith(RobolectricTestRunner.class)
public class CatalogTest {

    /**
     * A null email leaves the user signed out; the token is set before the gadget opens, so it
     * starts signed in.
     */
    private static GadgetActivity openCatalog(String email) {
        MainActivity home = AppTestSupport.startHome();
        if (email != null) UserToken.setStaticToken(server().issueToken(email));
        tap(home, "Catalog");
        GadgetActivity catalog = launchStarted(home);
        idleUntil(() -> visibleTexts(catalog).contains("Candidate 7001"));
        return catalog;
    }

    /** Chooses the option in the search field on the filters screen and goes back to it. */
    private static void choose(GadgetActivity catalog, String field, String option) {
        tap(catalog, field);
        idleUntil(() -> visibleTexts(catalog).contains(option));
        tap(catalog, option);
        catalog.onBackPressed();
        idleUntil(() -> visibleTexts(catalog).contains(field));
    }

    /**
     * Walks all recorded requests so the last catalog search wins; null if none was made.
     */
    private static Object lastSearchBody() {
        Object body = null;
        for (Map<String, Object> r : server().requests()) {
            if (r.get("path").toString().endsWith("/catalog/data.json")) body = r.get("body");
        }
        return body;
    }

    @Test
    public void catalogListsCandidatesAndTheChosenFiltersNarrowTheList() {
        GadgetActivity catalog = openCatalog(null);
        assertTrue(visibleTexts(catalog).containsAll(List.of("Candidate 7001", "Candidate 7002", "Candidate 7003")));

        tap(catalog, "Filters");
        idleUntil(() -> visibleTexts(catalog).containsAll(List.of("City", "Skills")));
        choose(catalog, "City", "Oslo");
        assertTrue(visibleTexts(catalog).contains("Oslo"));
        catalog.onBackPressed();
        // Leaving the filters screen runs a new search: 7002 drops out and 7003 stays. The
        // recorded body is a JSON string, so it is parsed once and unwrapped with getAsString;
        // inside, search field 1 maps to the one chosen option.
        idleUntil(() -> !visibleTexts(catalog).contains("Candidate 7002") && visibleTexts(catalog).contains("Candidate 7003"));
        // the app sends its search as a JSON string
        assertEquals("{\"search_fields\":{\"1\":[\"Oslo\"]}}", JsonParser.parseString((String) lastSearchBody()).getAsString());

        tap(catalog, "Filters");
        idleUntil(() -> visibleTexts(catalog).contains("Skills"));
        choose(catalog, "Skills", "Kotlin");
        catalog.onBackPressed();
        idleUntil(() -> !visibleTexts(catalog).contains("Candidate 7003"));
        // With Oslo and Kotlin both chosen only one candidate is left; the texts after the Filters
        // label are the list rows.
        assertEquals(List.of("Candidate 7001"), visibleTexts(catalog).subList(visibleTexts(catalog).indexOf("Filters") + 1, visibleTexts(catalog).size()));
    }

    @Test
    public void detailsHideThePaidFieldsUntilBoughtAndBuyRecordsTheOrder() {
        GadgetActivity catalog = openCatalog("user@lannoren.example");
        tap(catalog, "Candidate 7002");
        // This user already sees the phone of 7002, and no Buy contact is offered for it.
        idleUntil(() -> visibleTexts(catalog).contains("+4790070002"));
        assertFalse(visibleTexts(catalog).contains("Buy contact"));

        catalog.onBackPressed();
        idleUntil(() -> visibleTexts(catalog).contains("Candidate 7001"));
        tap(catalog, "Candidate 7001");
        idleUntil(() -> visibleTexts(catalog).contains("Buy contact"));
        // Unbought details show the public fields and the payment notice where the phone would be.
        assertTrue(visibleTexts(catalog).containsAll(List.of("Kari Nordmann", "Oslo", "Java, Kotlin", "Available after payment")));
        assertFalse(visibleTexts(catalog).contains("+4790070001"));

        tap(catalog, "Buy contact");
        idleUntil(() -> visibleTexts(catalog).contains("Order 2"));
        // Index 1 is the order just made; the server held one order before, as the signed-out test
        // shows.
        JsonObject order = server().catalogOrders().get(1);
        assertEquals(502, order.get("end_user_id").getAsLong());
        assertEquals(7001, order.get("form_editor_result_id").getAsLong());
        // The new order links user 502 to result 7001 and is not paid yet.
        assertFalse(order.get("paid").getAsBoolean());
    }

    @Test
    public void withoutSignInTheContactStaysHiddenAndBuyIsRefused() {
        GadgetActivity catalog = openCatalog(null);
        tap(catalog, "Candidate 7002");
        idleUntil(() -> visibleTexts(catalog).contains("Buy contact"));
        assertTrue(visibleTexts(catalog).contains("Available after payment"));
        tap(catalog, "Buy contact");
        // Waits for the server to answer the order request with 401, then for the app's log-in
        // prompt.
        idleUntil(() -> server().requests().stream().anyMatch(r -> r.get("path").toString().endsWith("/7002/get_order_for_cv")
                && r.get("status").equals(401)));
        idleUntil(() -> visibleTexts(catalog).contains("Please log in"));
        // The refused buy adds no order, and the contact stays hidden.
        assertEquals(1, server().catalogOrders().size());
        assertTrue(visibleTexts(catalog).contains("Available after payment"));
    }

    @Test
    public void detailsAndASearchFieldStayShownWhenTheActivityIsRecreated() {
        MainActivity home = AppTestSupport.startHome();
        tap(home, "Catalog");
        // Built by hand rather than with openCatalog so the controller can recreate the activity.
        ActivityController<GadgetActivity> catalog = Robolectric.buildActivity(GadgetActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        idleUntil(() -> visibleTexts(catalog.get()).contains("Candidate 7001"));
        tap(catalog.get(), "Candidate 7001");
        idleUntil(() -> visibleTexts(catalog.get()).contains("Buy contact"));
        catalog.recreate();
        // After recreate the details screen comes back with the same candidate's fields.
        idleUntil(() -> visibleTexts(catalog.get()).containsAll(List.of("Candidate 7001", "Kari Nordmann", "Oslo", "Java, Kotlin", "Available after payment", "Buy contact")));

        catalog.get().onBackPressed();
        idleUntil(() -> visibleTexts(catalog.get()).contains("Filters"));
        tap(catalog.get(), "Filters");
        idleUntil(() -> visibleTexts(catalog.get()).contains("City"));
        tap(catalog.get(), "City");
        idleUntil(() -> visibleTexts(catalog.get()).contains("Bergen"));
        catalog.recreate();
        // The City options screen survives recreate too; one back press then returns to the
        // filters list.
        idleUntil(() -> visibleTexts(catalog.get()).containsAll(List.of("City", "Oslo", "Bergen")));
        catalog.get().onBackPressed();
        idleUntil(() -> visibleTexts(catalog.get()).containsAll(List.of("Filters", "City", "Skills")));
    }
}
