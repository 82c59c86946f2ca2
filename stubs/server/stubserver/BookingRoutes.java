// Stand-in for the platform's HTTP server ("LannorenApi"): the booking gadget; a day's bookings and slots, new bookings kept with their moderation state.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.regex.Pattern;

final class BookingRoutes {
    static final int STATUS_MODERATION = 0;

    static void register(StubServer server, State state) {
        ZoneId zone = ZoneId.of(State.str(state.content, "timezone"));
        // seed bookings are given as "day" (days from today) and "start"/"end" (HH:mm); they become start_at/end_at
        for (JsonObject gadget : state.gadgets.values()) {
            if (!"booking".equals(State.str(gadget, "key"))) continue;
            for (JsonElement e : gadget.getAsJsonArray("items")) {
                JsonObject item = e.getAsJsonObject();
                if (!item.has("day")) continue;
                LocalDate day = LocalDate.now(zone).plusDays(item.get("day").getAsLong());
                item.addProperty("start_at", seconds(day, State.str(item, "start"), zone));
                item.addProperty("end_at", seconds(day, State.str(item, "end"), zone));
            }
        }
        String g = Pattern.quote(server.app) + "/gadgets/(\\d+)/booking";

        server.route("GET", g + "/day\\.json", r -> {
            JsonObject gadget = bookingGadget(state, r.longGroup(1));
            if (gadget == null) return Http.Response.notFound("Booking gadget " + r.group(1));
            LocalDate day = LocalDate.of(Integer.parseInt(r.query.get("year")), Integer.parseInt(r.query.get("month")), Integer.parseInt(r.query.get("day")));
            long from = day.atStartOfDay(zone).toEpochSecond(), to = day.plusDays(1).atStartOfDay(zone).toEpochSecond();
            JsonObject settings = gadget.getAsJsonObject("settings");
            JsonArray items = new JsonArray();
            for (JsonElement e : gadget.getAsJsonArray("items")) {
                long start = e.getAsJsonObject().get("start_at").getAsLong();
                if (start >= from && start < to) items.add(e.deepCopy());
            }
            JsonObject daySettings = new JsonObject();
            daySettings.addProperty("is_block", false);
            daySettings.addProperty("interval_minutes", settings.get("interval_minutes").getAsInt());
            JsonObject d = new JsonObject();
            d.addProperty("apply_day", day.toString());
            d.addProperty("interval_minutes", settings.get("interval_minutes").getAsInt());
            d.add("blocks_hash", new JsonArray());
            d.add("avails_hash", new JsonArray());
            d.add("settings", daySettings);
            JsonObject body = new JsonObject();
            body.add("day", d);
            body.add("items", items);
            return Http.Response.ok(body);
        });

        server.route("POST", g + "/create\\.json", r -> {
            JsonObject gadget = bookingGadget(state, r.longGroup(1));
            if (gadget == null) return Http.Response.notFound("Booking gadget " + r.group(1));
            JsonObject body = r.jsonObject();
            JsonObject data = body.getAsJsonObject("widget_booking_data");
            LocalDate day = LocalDate.of(body.get("year").getAsInt(), body.get("month").getAsInt(), body.get("day").getAsInt());
            long start = day.atTime(body.get("hour").getAsInt(), body.get("min").getAsInt()).atZone(zone).toEpochSecond();
            JsonObject booking = new JsonObject();
            long id = 1;
            for (JsonElement e : gadget.getAsJsonArray("items")) id = Math.max(id, e.getAsJsonObject().get("id").getAsLong() + 1);
            booking.addProperty("id", id);
            booking.addProperty("start_at", start);
            booking.addProperty("end_at", start + 60L * gadget.getAsJsonObject("settings").get("interval_minutes").getAsInt());
            booking.addProperty("created_at", System.currentTimeMillis() / 1000);
            booking.addProperty("status", STATUS_MODERATION);
            for (String k : new String[]{"client_name", "client_email", "client_phone", "client_text"}) booking.add(k, data.get(k));
            JsonObject user = new JsonObject();
            user.add("deviceid", body.getAsJsonObject("request").get("device_udid"));
            booking.add("iphone_user", user);
            gadget.getAsJsonArray("items").add(booking);
            return new Http.Response(200, null);
        });
    }

    private static JsonObject bookingGadget(State state, long id) {
        JsonObject gadget = state.gadgets.get(id);
        return gadget != null && "booking".equals(State.str(gadget, "key")) ? gadget : null;
    }

    private static long seconds(LocalDate day, String hhmm, ZoneId zone) {
        return day.atTime(LocalTime.parse(hhmm)).atZone(zone).toEpochSecond();
    }
}
