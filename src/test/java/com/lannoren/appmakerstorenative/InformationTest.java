/*
 * Exercises the Information gadget end to end. It covers the list with tags and distances, local
 * and server-side search, the tag filter, paging, the item page, ratings, a team member's add and
 * edit, and the map with a route. Tests that need a position call atStorgata before opening the
 * gadget, and tests that act as a user set UserToken's static token first. Outcomes are checked
 * both on screen and in the StubServer's request log, which lastPageQuery and the inline loops
 * scan in order.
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

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RatingBar;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lannoren.appmakerstorenative.data.user_realm.RealmUser;
import com.lannoren.appmakerstorenative.data.user_realm.UserToken;
import com.lannoren.appmakerstorenative.gadgets.information.RouteActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class InformationTest {

    /** The user is at Oslo's Storgata, with location permission. */
    private static void atStorgata() {
        Application app = RuntimeEnvironment.getApplication();
        // Permissions are granted and GPS enabled before the fix is simulated, so the app may read
        // the location it is given.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(59.91);
        here.setLongitude(10.75);
        here.setTime(System.currentTimeMillis());
        shadowOf(locations).simulateLocation(here);
    }

    /**
     * "Team places" is a category row that shows up with the loaded list, so waiting for it means
     * the list is ready.
     */
    private static GadgetActivity openInformation() {
        MainActivity home = AppTestSupport.startHome();
        tap(home, "Information");
        GadgetActivity info = launchStarted(home);
        idleUntil(() -> visibleTexts(info).contains("Team places"));
        return info;
    }

    /**
     * Returns the first visible text with that prefix. Once a position is known, item rows carry a
     * suffix such as " (1.11 km)", so an exact match would miss them. The error lists every
     * visible text to help diagnose a miss.
     */
    private static String shown(GadgetActivity activity, String prefix) {
        for (String t : visibleTexts(activity)) if (t.startsWith(prefix)) return t;
        throw new AssertionError("no \"" + prefix + "\" in " + visibleTexts(activity));
    }

    private static Toolbar toolbar(GadgetActivity activity) {
        return activity.findViewById(R.id.toolbar);
    }

    @Test
    public void itemsAreListedWithTagsAndDistanceAndFoundBySearchOrTags() {
        atStorgata();
        GadgetActivity info = openInformation();
        // The distance suffix appears only after the location is applied, so the test waits for
        // "Info 1 (" rather than "Info 1".
        idleUntil(() -> visibleTexts(info).stream().anyMatch(t -> t.startsWith("Info 1 (")));
        // The distance is shown in kilometres with two decimals, in parentheses after the title.
        assertEquals("Info 1 (1.11 km)", shown(info, "Info 1"));
        assertTrue(visibleTexts(info).containsAll(List.of("tag1", "tag2")));

        SearchView search = (SearchView) toolbar(info).getMenu().findItem(R.id.search).getActionView();
        // The search view is expanded before a query is set, and passing false for submit means
        // filtering follows the text alone.
        search.setIconified(false);
        search.setQuery("info 2", false);
        idleUntil(() -> visibleTexts(info).stream().noneMatch(t -> t.startsWith("Info 1")));
        assertTrue(shown(info, "Info 2").startsWith("Info 2"));
        // Clearing the query brings the full list back, so the tag filter below starts from every
        // item.
        search.setQuery("", false);
        idleUntil(() -> visibleTexts(info).stream().anyMatch(t -> t.startsWith("Info 1")));

        toolbar(info).getMenu().performIdentifierAction(R.id.filter, 0);
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog tags = (AlertDialog) ShadowDialog.getLatestDialog();
        // Tapping the label checks tag2, and the positive button applies the choice.
        tap(tags.getWindow().getDecorView(), "tag2");
        tags.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idleUntil(() -> visibleTexts(info).stream().noneMatch(t -> t.startsWith("Info 1")));
        assertTrue(shown(info, "Info 2").startsWith("Info 2"));
        // Filtering by tag also hides the category row.
        assertFalse(visibleTexts(info).contains("Team places"));
    }

    @Test
    public void thePaginatedListLoadsItsPagesAndSearchesFromTheServer() {
        // With pagination on for gadget 101, the list loads in pages from the server instead of
        // filtering locally.
        server().setGadgetSetting(101, "pagination", new com.google.gson.JsonPrimitive(true));
        GadgetActivity info = openInformation();
        assertTrue(visibleTexts(info).containsAll(List.of("Info 1", "Info 2")));
        Map<?, ?> query = lastPageQuery();
        // The first page is page 1, with 200 items per page.
        assertEquals("1", query.get("page"));
        assertEquals("200", query.get("per_page"));

        SearchView search = (SearchView) toolbar(info).getMenu().findItem(R.id.search).getActionView();
        search.setIconified(false);
        search.setQuery("info", false);
        // The search goes to the server as "search[text]". The test also waits for the category
        // row to vanish, which shows that the searched result replaced the list.
        idleUntil(() -> "info".equals(lastPageQuery().get("search[text]")) && !visibleTexts(info).contains("Team places"));
        assertTrue(visibleTexts(info).containsAll(List.of("Info 1", "Info 2")));
    }

    /**
     * Scans the whole request log and keeps the last request for gadget 101's JSON that carries a
     * "page" parameter. It returns null when there is none, which makes a caller's get throw.
     */
    private static Map<?, ?> lastPageQuery() {
        Map<?, ?> query = null;
        for (Map<String, Object> r : server().requests()) {
            if (r.get("path").toString().endsWith("/gadgets/101.json") && ((Map<?, ?>) r.get("query")).containsKey("page")) {
                query = (Map<?, ?>) r.get("query");
            }
        }
        return query;
    }

    @Test
    public void itemPageShowsPhotoTextAddressContactsMapButtonAndRatings() {
        GadgetActivity info = openInformation();
        // The tap uses the full shown text, including any suffix.
        tap(info, shown(info, "Info 1"));
        idleUntil(() -> visibleTexts(info).contains("Storgata 1, Oslo"));
        assertEquals("Info 1", info.getSupportActionBar().getTitle());
        // " (1)" is the ratings entry, which the next test taps to open the ratings.
        assertTrue(visibleTexts(info).containsAll(List.of("Phone", "+4722000001", "Open on map", "tag1", " (1)")));
        assertTrue(info.findViewById(R.id.ivPicture).isShown());

        // Tapping the phone number starts a "tel:" intent for it.
        tap(info, "+4722000001");
        assertEquals("tel:+4722000001", shadowOf(info).getNextStartedActivity().getDataString());
    }

    @Test
    public void aRatingIsSentAndTheRatingsAreListed() {
        GadgetActivity info = openInformation();
        // The token is set before the item is opened, so the rating request is sent as an
        // authorized user.
        UserToken.setStaticToken(server().issueToken("user@lannoren.example"));
        tap(info, shown(info, "Info 1"));
        idleUntil(() -> visibleTexts(info).contains(" (1)"));
        tap(info, " (1)");
        idleUntil(() -> visibleTexts(info).containsAll(List.of("Tea Member", "Useful")));

        ((RatingBar) info.findViewById(R.id.ratingBar)).setRating(5);
        ((EditText) info.findViewById(R.id.etComment)).setText("Great place");
        tap(info, "Send rating");
        idleUntil(() -> visibleTexts(info).containsAll(List.of("Plain User", "Great place")));
        Map<String, Object> sent = null;
        for (Map<String, Object> r : server().requests()) {
            // The loop keeps the last create request for item 10101.
            if (r.get("path").toString().endsWith("/information/10101/ratings/create.json")) sent = r;
        }
        // The recorded body holds the rate as 5.0, a double, although the bar was set with the int
        // 5.
        assertEquals(Map.of("rate", 5.0, "comment", "Great place"), ((Map<?, ?>) sent.get("body")).get("rating"));
    }

    @Test
    public void aTeamMemberAddsAndEditsItemsOnTheServer() {
        GadgetActivity info = openInformation();
        UserToken.setStaticToken(server().issueToken("team@lannoren.example"));
        // Besides the token, the local user record is filled from the server's profile for this
        // user before the team category is opened.
        RealmUser.updateUser(new Gson().fromJson(server().user("team@lannoren.example"), RealmUser.class));
        tap(info, "Team places");
        idleUntil(() -> visibleTexts(info).contains("Team place 2"));
        // The add action replaces the list with an empty form, whose title field marks it as
        // shown.
        toolbar(info).getMenu().performIdentifierAction(R.id.menu_item_add_article, 0);
        idleUntil(() -> info.findViewById(R.id.etTitle) != null);
        ((EditText) info.findViewById(R.id.etTitle)).setText("Team place 3");
        ((EditText) info.findViewById(R.id.etAddress)).setText("Storgata 6, Oslo");
        tap(info, "Save");
        // back on the category's list (the form is gone), with the new item
        idleUntil(() -> info.findViewById(R.id.etTitle) == null && visibleTexts(info).stream().anyMatch(t -> t.startsWith("Team place 3")));
        JsonObject added = server().gadgetItem(101, "Team place 3");
        assertEquals("Storgata 6, Oslo", added.get("address").getAsString());
        // The new item is stored under 10103, the category the form was opened from.
        assertEquals(10103, added.get("category_id").getAsLong());

        tap(info, shown(info, "Team place 1"));
        idleUntil(() -> visibleTexts(info).contains("Storgata 4, Oslo"));
        toolbar(info).getMenu().performIdentifierAction(R.id.menu_item_edit_article, 0);
        idleUntil(() -> info.findViewById(R.id.etTitle) != null);
        // The edit form is filled with the item's current values, so changing only the title keeps
        // the address.
        assertEquals("Team place 1", ((EditText) info.findViewById(R.id.etTitle)).getText().toString());
        ((EditText) info.findViewById(R.id.etTitle)).setText("Team place 1 renamed");
        tap(info, "Save");
        // The test waits on server state, because the rename must reach the server even if the
        // screen changes first.
        idleUntil(() -> server().gadgetItem(101, "Team place 1 renamed") != null);
        assertEquals("Storgata 4, Oslo", server().gadgetItem(101, "Team place 1 renamed").get("address").getAsString());
    }

    @Test
    public void mapShowsTheItemsAndARouteToOne() throws ReflectiveOperationException {
        atStorgata();
        GadgetActivity info = openInformation();
        toolbar(info).getMenu().performIdentifierAction(R.id.route, 0);
        RouteActivity route = launchStarted(info);
        // PoiTest.map finds the GoogleMap in the route screen's view tree.
        GoogleMap map = PoiTest.map(route.getWindow().getDecorView());
        idleUntil(() -> map.getMarkers().size() == 2);
        assertEquals(List.of("Info 1", "Info 2"), List.of(map.getMarkers().get(0).getTitle(), map.getMarkers().get(1).getTitle()));

        // The info-window click listener is read from GoogleMap's private field by reflection and
        // called directly, since no tap on an info window is simulated here.
        Field f = GoogleMap.class.getDeclaredField("onInfoWindowClickListener");
        f.setAccessible(true);
        Marker info2 = map.getMarkers().get(1);
        ((GoogleMap.OnInfoWindowClickListener) f.get(map)).onInfoWindowClick(info2);
        idleUntil(() -> visibleTexts(route).contains("Route"));
        // The panel for the chosen marker shows that item's address and a Route button.
        assertTrue(visibleTexts(route).contains("Storgata 2, Oslo"));
        tap(route, "Route");
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Walking"));
        android.widget.ListView modes = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Index 2 is Walking. getChildAt needs the dialog's list to be laid out already, which the
        // wait for "Walking" above ensures.
        modes.performItemClick(modes.getChildAt(2), 2, 2); // Walking
        idleUntil(() -> map.getPolylines().size() == 1);
        // The route polyline comes from the directions response, and its second point has latitude
        // 59.93.
        assertEquals(59.93, map.getPolylines().get(0).getPoints().get(1).latitude, 1e-5);
        // The directions request must use the walking mode and start from the simulated fix,
        // written as "lat,lng", here "59.91,10.75".
        assertTrue(server().requests().stream().anyMatch(r -> r.get("path").equals("/maps/api/directions/json")
                && "walking".equals(((Map<?, ?>) r.get("query")).get("mode"))
                && "59.91,10.75".equals(((Map<?, ?>) r.get("query")).get("origin"))));
    }
}
