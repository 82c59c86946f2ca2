/*
 * Exercises the POI gadget: the list and its search, a place page and the intents its buttons
 * send, the map's markers and info window, and a geofence entry that posts a notification opening
 * the place. openPoi stores the activity in a static field so the @After method can remove the
 * retained geofence fragment. The map is found by a recursive search for a MapView. The info
 * window tap and the proximity alert are driven by hand, the first through GoogleMap's listener
 * field by reflection, the second by sending to the service's PendingIntent.
 */
package com.lannoren.appmakerstorenative;

import static com.lannoren.appmakerstorenative.AppTestSupport.idleUntil;
import static com.lannoren.appmakerstorenative.AppTestSupport.launchStarted;
import static com.lannoren.appmakerstorenative.AppTestSupport.tap;
import static com.lannoren.appmakerstorenative.AppTestSupport.visibleTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.Marker;
import com.lannoren.appmakerstorenative.gadgets.poi.PoiDetailFragment;
import com.lannoren.appmakerstorenative.gadgets.poi.PoiGeofenceTransitionsIntentService;
import com.lannoren.appmakerstorenative.gadgets.poi.PoiGeofencesRetainFragment;
import com.lannoren.appmakerstorenative.gadgets.poi.QrcodeDialogFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PoiTest {

    /**
     * Set by openPoi and cleared after each test; stays null when a test never opened the gadget,
     * which the cleanup checks.
     */
    private static GadgetActivity sPoi;

    /** The retained geofence fragment goes with its activity, so its Realm listener does not outlive the test. */
    @After
    public void removeGeofenceFragment() {
        if (sPoi == null) return;
        // commitNow removes the fragment synchronously, before the next test builds its own
        // activity.
        androidx.fragment.app.Fragment f = sPoi.getSupportFragmentManager().findFragmentByTag(PoiGeofencesRetainFragment.TAG);
        if (f != null) sPoi.getSupportFragmentManager().beginTransaction().remove(f).commitNow();
        sPoi = null;
    }

    private static GadgetActivity openPoi() {
        MainActivity home = AppTestSupport.startHome();
        tap(home, "Poi");
        GadgetActivity poi = launchStarted(home);
        sPoi = poi;
        // The second place being shown means the list has loaded.
        idleUntil(() -> visibleTexts(poi).contains("Place 2"));
        return poi;
    }

    private static void grantLocation() {
        shadowOf((Application) RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /** The map in the view (a MapView somewhere below it), once ready. */
    static GoogleMap map(View view) {
        if (view instanceof MapView) {
            // A one-element array lets the callback store the map, since a lambda cannot assign a
            // local variable.
            GoogleMap[] map = new GoogleMap[1];
            ((MapView) view).getMapAsync(m -> map[0] = m);
            // Blocks until the callback has run and delivered the map.
            idleUntil(() -> map[0] != null);
            return map[0];
        }
        // Depth-first search; the first MapView found wins, and null is returned when the tree
        // holds none.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                GoogleMap map = map(((ViewGroup) view).getChildAt(i));
                if (map != null) return map;
            }
        }
        return null;
    }

    /** The user taps the info window of the marker (the map stand-in draws none). */
    private static void tapInfoWindow(GoogleMap map, Marker marker) throws ReflectiveOperationException {
        // Reads the listener straight from the field by name; a missing field throws
        // NoSuchFieldException, which the test declares.
        Field f = GoogleMap.class.getDeclaredField("onInfoWindowClickListener");
        f.setAccessible(true);
        ((GoogleMap.OnInfoWindowClickListener) f.get(map)).onInfoWindowClick(marker);
    }

    private static boolean sendGeofenceAlert(Context app, Intent alert) {
        try {
            // FLAG_NO_CREATE returns the existing PendingIntent or null; a null makes send throw
            // NullPointerException, so this returns false and idleUntil tries again.
            PendingIntent.getService(app, 0, new Intent(app, PoiGeofenceTransitionsIntentService.class),
                    PendingIntent.FLAG_NO_CREATE).send(app, 0, alert);
            return true;
        } catch (NullPointerException | PendingIntent.CanceledException e) {
            return false; // not registered yet
        }
    }

    private static void assertOpensPlace(Intent intent, long id) {
        // An intent opens a place when it targets the no-action-bar activity, names the detail
        // fragment and carries the id as param_id in its bundle.
        assertEquals(GadgetActivityNoActionBar.class.getName(), intent.getComponent().getClassName());
        assertEquals(PoiDetailFragment.class.getName(), intent.getStringExtra("fragmentName"));
        assertEquals(id, intent.getBundleExtra("bundle").getLong("param_id"));
    }

    @Test
    public void placesAreListedAndSearchedByName() {
        GadgetActivity poi = openPoi();
        assertTrue(visibleTexts(poi).contains("Place 1"));
        // The search view is the action view of the toolbar's first menu item.
        SearchView search = (SearchView) ((Toolbar) poi.findViewById(R.id.toolbar)).getMenu().getItem(0).getActionView();
        search.setIconified(false);
        // The lowercase query still finds "Place 2", so matching ignores case.
        search.setQuery("place 2", false);
        idleUntil(() -> !visibleTexts(poi).contains("Place 1"));
        assertTrue(visibleTexts(poi).contains("Place 2"));
    }

    @Test
    public void placePageShowsItsDetailsAndActions() {
        GadgetActivity poi = openPoi();
        tap(poi, "Place 1");
        // peek leaves the intent queued so launchStarted can still start it.
        assertOpensPlace(shadowOf(poi).peekNextStartedActivity(), 10201);
        GadgetActivityNoActionBar place = launchStarted(poi);
        idleUntil(() -> visibleTexts(place).contains("Point of interest 1"));
        assertTrue(visibleTexts(place).containsAll(List.of("Place 1", "Karl Johans gate 1, Oslo, Norway",
                "Call", "E-mail", "YouTube", "QR code", "Open on map")));
        assertFalse(visibleTexts(place).contains("SMS"));

        tap(place, "Call");
        // Each button queues an intent with a data uri; getNextStartedActivity consumes it, so
        // each check reads the intent of the tap just before it.
        assertEquals("tel:+4722111001", shadowOf(place).getNextStartedActivity().getDataString());
        tap(place, "E-mail");
        assertEquals("mailto:poi1@example.com", shadowOf(place).getNextStartedActivity().getDataString());
        tap(place, "YouTube");
        assertEquals("https://www.youtube.com/watch?v=poi1", shadowOf(place).getNextStartedActivity().getDataString());
        tap(place, "QR code");
        // The QR code button opens a dialog fragment that is looked up by its tag.
        idleUntil(() -> place.getSupportFragmentManager().findFragmentByTag(QrcodeDialogFragment.TAG) != null);
    }

    @Test
    public void mapShowsThePlacesAndItsInfoWindowOpensThePlace() throws ReflectiveOperationException {
        // Granted before the map opens, so the map turns on my-location, which is checked below.
        grantLocation();
        GadgetActivity poi = openPoi();
        ((Toolbar) poi.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.open_on_map, 0);
        GadgetActivity mapScreen = launchStarted(poi);
        GoogleMap map = map(mapScreen.getWindow().getDecorView());
        // Waits for one marker per place.
        idleUntil(() -> map.getMarkers().size() == 2);
        List<String> titles = new ArrayList<>();
        for (Marker m : map.getMarkers()) titles.add(m.getTitle());
        assertTrue(titles.containsAll(List.of("Place 1", "Place 2")));
        assertTrue(map.isMyLocationEnabled());

        // Marker order is not fixed, so the marker is picked by its title's index.
        tapInfoWindow(map, map.getMarkers().get(titles.indexOf("Place 2")));
        assertOpensPlace(shadowOf(mapScreen).getNextStartedActivity(), 10202);
    }

    @Test
    public void enteringAPlacesGeofenceNotifiesAndTheNotificationOpensThePlace() {
        grantLocation();
        Context app = RuntimeEnvironment.getApplication();
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // With the GPS provider enabled, the simulated fix below reaches the app's location
        // listeners.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        openPoi();
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

        Location near = new Location(LocationManager.GPS_PROVIDER);
        // A point the test expects to lie inside the second place's fence.
        near.setLatitude(59.9301);
        near.setLongitude(10.7401);
        near.setTime(System.currentTimeMillis());
        shadowOf(locations).simulateLocation(near);
        // Android delivers the proximity alert of the fence the home screen registered (Robolectric does not)
        Intent alert = new Intent().putExtra(LocationManager.KEY_PROXIMITY_ENTERING, true);
        // Retries until the service's PendingIntent exists, which happens once the fence is
        // registered.
        idleUntil(() -> sendGeofenceAlert(app, alert));
        // the place's notification has the place's id
        idleUntil(() -> shadowOf(notifications).getNotification(10202) != null);

        Notification notification = shadowOf(notifications).getNotification(10202);
        // Title and text of the notification name the place that was entered.
        assertEquals("Place 2", shadowOf(notification).getContentTitle().toString());
        assertEquals("You are near Place 2", shadowOf(notification).getContentText().toString());
        // getSavedIntents may be null, which is turned into an empty list; the last saved intent
        // is the one that opens the detail page.
        List<Intent> opened = shadowOf(notification.contentIntent).getSavedIntents() == null
                ? List.of() : List.of(shadowOf(notification.contentIntent).getSavedIntents());
        Intent detail = opened.get(opened.size() - 1);
        assertOpensPlace(detail, 10202);
        // Starting the activity from that intent proves the notification reaches the page of the
        // place.
        GadgetActivityNoActionBar place = Robolectric.buildActivity(GadgetActivityNoActionBar.class, detail).setup().get();
        idleUntil(() -> visibleTexts(place).contains("Point of interest 2"));
    }
}
