// Stand-in for the platform's forecast service (/native/api/v19/forecast) and Google's geocoding API.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.TextStyle;
import java.util.Locale;

final class ForecastRoutes {
    private ForecastRoutes() {}

    static void register(StubServer server, State state) {
        server.route("GET", "/native/api/v19/forecast/ten_days\\.json", r -> {
            double lat = Double.parseDouble(r.query.get("latitude"));
            double lng = Double.parseDouble(r.query.get("longitude"));
            JsonArray week = new JsonArray();
            for (int i = 0; i < 10; i++) week.add(day(LocalDate.now().plusDays(i), lat, lng));
            JsonObject forecast = new JsonObject();
            JsonArray today = new JsonArray();
            today.add(week.get(0).deepCopy());
            forecast.add("today", today);
            forecast.add("week", week);
            return Http.Response.ok(forecast);
        });

        // reverse geocoding (latlng=): the nearest place; geocoding (address=): places whose name starts with it
        server.route("GET", "/maps/api/geocode/json", r -> {
            JsonArray results = new JsonArray();
            // Any key parameter is ignored, so no request is refused, whereas Google's API answers
            // REQUEST_DENIED without a valid key. A request with neither latlng nor address gets
            // ZERO_RESULTS here, where Google answers INVALID_REQUEST.
            String latlng = r.query.get("latlng");
            String address = r.query.get("address");
            JsonObject nearest = null;
            double best = Double.MAX_VALUE;
            for (JsonElement e : state.places) {
                JsonObject p = e.getAsJsonObject();
                if (latlng != null) {
                    String[] ll = latlng.split(",");
                    double d = Math.hypot(p.get("lat").getAsDouble() - Double.parseDouble(ll[0]),
                            p.get("lng").getAsDouble() - Double.parseDouble(ll[1]));
                    if (d < best) { best = d; nearest = p; }
                } else if (address != null && State.str(p, "name").toLowerCase(Locale.ROOT).startsWith(address.toLowerCase(Locale.ROOT))) {
                    results.add(result(p));
                }
            }
            // Reverse geocoding yields at most one result, the closest place by plain distance in
            // degrees. Google returns a list of results ranging from the most to the least
            // specific address.
            if (nearest != null) results.add(result(nearest));
            JsonObject body = new JsonObject();
            body.addProperty("status", results.size() > 0 ? "OK" : "ZERO_RESULTS");
            body.add("results", results);
            return Http.Response.ok(body);
        });
    }

    /**
     * Each result has only long_name in its address components and a bare geometry.location.
     * Google's results also carry short_name, formatted_address, place_id and a viewport, which
     * this stub never sends.
     */
    private static JsonObject result(JsonObject place) {
        JsonArray components = new JsonArray();
        components.add(component(State.str(place, "name"), place.getAsJsonArray("types").get(0).getAsString()));
        components.add(component(State.str(place, "area"), "administrative_area_level_1"));
        components.add(component(State.str(place, "country"), "country"));
        JsonObject location = new JsonObject();
        location.add("lat", place.get("lat"));
        location.add("lng", place.get("lng"));
        JsonObject geometry = new JsonObject();
        geometry.add("location", location);
        JsonObject result = new JsonObject();
        result.add("address_components", components);
        result.add("types", place.get("types").deepCopy());
        result.add("geometry", geometry);
        return result;
    }

    private static JsonObject component(String name, String type) {
        JsonObject c = new JsonObject();
        c.addProperty("long_name", name);
        JsonArray types = new JsonArray();
        types.add(type);
        c.add("types", types);
        return c;
    }

    /** One day at the place: sun from latitude and season, moon from the lunar cycle, 6-hourly rows, two tides. */
    private static JsonObject day(LocalDate date, double lat, double lng) {
        int doy = date.getDayOfYear();
        double decl = -23.44 * Math.cos(2 * Math.PI * (doy + 10) / 365.0);
        double cosH = -Math.tan(Math.toRadians(lat)) * Math.tan(Math.toRadians(decl));
        double halfDay = Math.toDegrees(Math.acos(Math.max(-1, Math.min(1, cosH)))) / 15.0;
        double noon = 12 - lng / 15.0 + 1; // local time of the platform's zone (UTC+1)
        double age = (date.toEpochDay() - LocalDate.of(2000, 1, 6).toEpochDay()) % 29.53;
        String[] phases = {"new_moon", "waxing_crescent", "first_quarter", "waxing_gibbous", "full_moon",
                "waning_gibbous", "last_quarter", "waning_crescent"};
        double moonRise = (6 + age * 0.84) % 24;

        JsonObject sun = new JsonObject();
        sun.addProperty("rise", time(noon - halfDay));
        sun.addProperty("set", time(noon + halfDay));
        JsonObject moon = new JsonObject();
        moon.addProperty("rise", time(moonRise));
        moon.addProperty("set", time(moonRise + 12.4));
        JsonObject sunrise = new JsonObject();
        sunrise.add("sun", sun);
        sunrise.add("moon", moon);

        double mean = 25 - Math.abs(lat) / 3 - 10 * Math.cos(2 * Math.PI * (doy - 15) / 365.0);
        JsonArray details = new JsonArray();
        for (int h = 0; h < 24; h += 6) {
            double t = mean - 4 * Math.cos(2 * Math.PI * (h - 3) / 24.0);
            JsonObject wind = new JsonObject();
            wind.addProperty("direction", new String[]{"N", "E", "S", "W"}[(doy + h / 6) % 4]);
            wind.addProperty("speed_mps", String.valueOf(2 + (doy + h) % 7));
            JsonObject symbol = new JsonObject();
            symbol.addProperty("number", String.valueOf(t > 10 ? 1 : 3));
            symbol.addProperty("is_night", h < 6 || h >= 18 ? 1 : 0);
            JsonObject d = new JsonObject();
            d.addProperty("time", String.format(Locale.ROOT, "%02d:00", h));
            d.addProperty("temperature", String.format(Locale.ROOT, "%.1f", t));
            d.addProperty("pressure", String.valueOf(1000 + (int) (lat / 5) + (doy + h) % 20));
            d.add("wind", wind);
            d.add("symbol", symbol);
            details.add(d);
        }

        JsonArray tides = new JsonArray();
        double high = (lng / 15.0 + age * 0.84) % 12.4;
        for (String type : new String[]{"high", "low"}) {
            JsonObject tide = new JsonObject();
            tide.addProperty("datetime", date + " " + time(type.equals("high") ? high : high + 6.2));
            tide.addProperty("type", type);
            tide.addProperty("title", type.equals("high") ? "High tide" : "Low tide");
            tide.addProperty("height", type.equals("high") ? "1.2" : "0.3");
            tides.add(tide);
        }

        JsonObject day = new JsonObject();
        day.addProperty("date", date.toString());
        day.addProperty("day_name", date.getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.ENGLISH));
        day.addProperty("moon_phase", phases[(int) (age / 29.53 * 8) % 8]);
        day.add("sunrise", sunrise);
        day.add("details", details);
        day.add("tides", tides);
        return day;
    }

    private static String time(double hours) {
        int minutes = (int) Math.round(((hours % 24) + 24) % 24 * 60) % (24 * 60);
        return String.format(Locale.ROOT, "%02d:%02d", minutes / 60, minutes % 60);
    }
}
