/*
 * Forecast gadget tests: the ten-day list for the gadget's own city, switching to Fahrenheit, and
 * choosing a city from the list, by autocomplete or by device location. Each city change is
 * checked through the latitude of the last ten_days.json request. lastForecastQuery finds it by
 * scanning every recorded request and keeping the final match. openSettings opens the settings
 * dialog fragment from the toolbar and returns its window's decor view, so callers can find the
 * dialog's widgets.
 */
package com.lannoren.appmakerstorenative;

import static com.lannoren.appmakerstorenative.AppTestSupport.idleUntil;
import static com.lannoren.appmakerstorenative.AppTestSupport.launchStarted;
import static com.lannoren.appmakerstorenative.AppTestSupport.server;
import static com.lannoren.appmakerstorenative.AppTestSupport.tap;
import static com.lannoren.appmakerstorenative.AppTestSupport.visibleTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;

import com.lannoren.appmakerstorenative.gadgets.forecast.AutoCompleteAdapter;
import com.lannoren.appmakerstorenative.gadgets.forecast.ForecastSettingsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.List;
import java.util.Map;

// a tall screen: the home list shows every gadget, down to the forecast
@Config(qualifiers = "h4000dp")
@RunWith(RobolectricTestRunner.class)
public class ForecastTest {

    private static GadgetActivity openForecast() {
        MainActivity home = AppTestSupport.startHome();
        tap(home, "Forecast");
        GadgetActivity forecast = launchStarted(home);
        // The Sunrise line is part of the loaded forecast, so it marks that the data has arrived
        // and been drawn.
        idleUntil(() -> visibleTexts(forecast).stream().anyMatch(t -> t.startsWith("Sunrise: ")));
        return forecast;
    }

    /** The query of the last ten-day forecast the app asked for. */
    @SuppressWarnings("unchecked")
    private static Map<String, String> lastForecastQuery() {
        Map<String, String> query = null;
        for (Map<String, Object> r : server().requests()) {
            // Overwriting on each match leaves the most recent query; the result is null when no
            // such request was recorded.
            if (r.get("path").equals("/native/api/v19/forecast/ten_days.json")) query = (Map<String, String>) r.get("query");
        }
        return query;
    }

    private static View openSettings(GadgetActivity forecast) {
        Toolbar toolbar = forecast.findViewById(R.id.toolbar);
        toolbar.getMenu().performIdentifierAction(R.id.menu_item_forecast_settings, 0);
        // The fragment is tagged with its class name, and the same lookup then reaches its dialog
        // below.
        idleUntil(() -> forecast.getSupportFragmentManager().findFragmentByTag(ForecastSettingsFragment.class.getName()) != null);
        Dialog dialog = ((DialogFragment) forecast.getSupportFragmentManager()
                .findFragmentByTag(ForecastSettingsFragment.class.getName())).getDialog();
        return dialog.getWindow().getDecorView();
    }

    /** The settings dialog hands the chosen city back 200 ms after the choice. */
    private static void afterTheDialogsDelay() {
        // 250 ms is longer than the 200 ms delay, so the handoff has run before the caller waits
        // for the new request.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
    }

    private static String firstTemperature(GadgetActivity forecast) {
        // The first visible text ending in the degree sign counts as the first temperature; null
        // if there is none.
        for (String t : visibleTexts(forecast)) if (t.endsWith("\u00B0")) return t;
        return null;
    }

    @Test
    public void forecastShowsTenDaysWithHourlyRowsSunMoonAndTidesForTheGadgetsCity() {
        GadgetActivity forecast = openForecast();
        assertEquals("59.91", lastForecastQuery().get("latitude"));
        assertEquals("10.75", lastForecastQuery().get("longitude"));
        ListView list = forecast.findViewById(android.R.id.list);
        assertEquals(10 + 1, list.getAdapter().getCount()); // the city header and ten days
        List<String> texts = visibleTexts(forecast);
        assertTrue(texts.containsAll(List.of("Forecast 1", "Oslo", "00:00", "06:00", "12:00", "18:00", "Tides", "High tide", "Low tide")));
        assertTrue(texts.stream().anyMatch(t -> t.startsWith("Moonrise: ")));
        assertTrue(texts.stream().anyMatch(t -> t.endsWith(" hPa")));
    }

    @Test
    public void settingsSwitchToFahrenheitAndChooseACityFromTheList() {
        GadgetActivity forecast = openForecast();
        // The degree sign is stripped so the number can be parsed.
        int celsius = Integer.parseInt(firstTemperature(forecast).replace("\u00B0", ""));

        View settings = openSettings(forecast);
        settings.findViewById(R.id.radio_button_fahrenheit).performClick();
        tap(settings, "Apply");
        // Waits until the first temperature differs from the Celsius text, which means the list
        // has been redrawn in the new unit.
        idleUntil(() -> !String.valueOf(celsius).concat("\u00B0").equals(firstTemperature(forecast)));
        int fahrenheit = Integer.parseInt(firstTemperature(forecast).replace("\u00B0", ""));
        // Allows 1 degree of rounding: 10 Celsius gives exactly 50, while 11 gives 51.8, so a
        // shown 51 or 52 passes.
        assertTrue(Math.abs(fahrenheit - (celsius * 9 / 5.0 + 32)) <= 1);

        Spinner spinner = openSettings(forecast).findViewById(R.id.spinner);
        // Entry 1 of the spinner is the second city, and its latitude appears in the next forecast
        // request.
        spinner.setSelection(1);
        afterTheDialogsDelay();
        idleUntil(() -> "60.39".equals(lastForecastQuery().get("latitude")) && visibleTexts(forecast).contains("Bergen"));
        assertTrue(visibleTexts(forecast).contains("Forecast 2"));
    }

    @Test
    public void settingsChooseACityByAutocompleteOrByTheCurrentLocation() {
        GadgetActivity forecast = openForecast();
        AutoCompleteTextView find = openSettings(forecast).findViewById(R.id.edit_text_find);
        find.setText("Trond");
        AutoCompleteAdapter adapter = (AutoCompleteAdapter) find.getAdapter();
        // The adapter fills only after the typed text has been looked up, so its count is awaited.
        idleUntil(() -> adapter.getCount() > 0);
        // the establishment of the same name is left out
        assertEquals(1, adapter.getCount());
        assertEquals("Trondheim, Trondelag, Norway", adapter.getItem(0).toString());
        // Calls the item listener for position 0, as picking the first suggestion would.
        find.getOnItemClickListener().onItemClick(null, null, 0, 0);
        afterTheDialogsDelay();
        idleUntil(() -> "63.43".equals(lastForecastQuery().get("latitude")) && visibleTexts(forecast).contains("Trondheim"));

        Application app = RuntimeEnvironment.getApplication();
        // Location permissions and an enabled GPS provider are set before Use my location is
        // tapped.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locations = (LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        tap(openSettings(forecast), "Use my location");
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(60.4);
        here.setLongitude(5.3);
        // The simulated fix is reverse-geocoded; the wait checks that the geocode request carries
        // these coordinates as latlng.
        shadowOf(locations).simulateLocation(here);
        idleUntil(() -> server().requests().stream().anyMatch(r -> r.get("path").equals("/maps/api/geocode/json")
                && "60.4,5.3".equals(((Map<?, ?>) r.get("query")).get("latlng"))));
        afterTheDialogsDelay();
        // The forecast uses the fix's own coordinates, 60.4 rather than Bergen's 60.39 from the
        // city list, while the city name comes from the geocoding result.
        idleUntil(() -> "60.4".equals(lastForecastQuery().get("latitude")) && visibleTexts(forecast).contains("Bergen"));
        assertTrue(visibleTexts(forecast).contains("Vestland, Norway"));
    }
}
