// Stand-in for the platform's HTTP server ("LannorenApi"): the events gadget (guest list): events and their attendees.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

final class EventsRoutes {
    private final State state;
    /** Attendees of all events: {id, event_id, uuid, email, fullname, message, status, photo}. */
    private final List<JsonObject> attendees = new ArrayList<>();
    private long nextAttendeeId = 1;

    private EventsRoutes(State state) {
        this.state = state;
    }

    static void register(StubServer server, State state) {
        EventsRoutes events = new EventsRoutes(state);
        String g = Pattern.quote(server.app) + "/gadgets/(\\d+)";

        // every attendee of the event by state ("rejected" holds the refused), "i" marks this device's
        server.route("GET", g + "/events/(\\d+)/attends\\.json", r -> {
            JsonObject event = events.event(r.longGroup(1), r.longGroup(2));
            if (event == null) return Http.Response.notFound("Event " + r.group(2));
            JsonObject emails = new JsonObject();
            emails.add("pending", new JsonArray());
            emails.add("invited", new JsonArray());
            emails.add("rejected", new JsonArray());
            int attends = 0;
            for (JsonObject a : events.attendeesOf(r.longGroup(2))) {
                String status = a.get("status").getAsString();
                emails.getAsJsonArray("refused".equals(status) ? "rejected" : status).add(events.json(a, r.query.get("uuid")));
                if ("invited".equals(status)) attends++;
            }
            JsonObject body = new JsonObject();
            body.addProperty("success", true);
            body.add("participants", event.get("participants_count"));
            body.addProperty("attends", attends);
            body.add("emails", emails);
            return Http.Response.ok(body);
        });

        // this device's requests for the event
        server.route("GET", g + "/events/check_status\\.json", r -> {
            JsonArray list = new JsonArray();
            for (JsonObject a : events.attendeesOf(Long.parseLong(r.query.get("id")))) {
                if (a.get("uuid").getAsString().equals(r.query.get("uuid"))) list.add(events.json(a, r.query.get("uuid")));
            }
            return Http.Response.ok(list);
        });

        // form fields event[attendee][email|fullname|message|photo_base64], event[event_id], event[uuid]
        server.route("POST", g + "/events/create", r -> {
            Map<String, String> f = StubServer.parseQuery(r.body);
            long eventId = Long.parseLong(f.getOrDefault("event[event_id]", "0"));
            JsonObject event = events.event(r.longGroup(1), eventId);
            if (event == null) return Http.Response.notFound("Event " + eventId);
            String email = f.get("event[attendee][email]");
            if (email == null || email.isEmpty()) return Http.Response.error(422, "invalid", "Email can't be blank");
            JsonObject a = new JsonObject();
            a.addProperty("id", events.nextAttendeeId++);
            a.addProperty("event_id", eventId);
            a.addProperty("uuid", f.getOrDefault("event[uuid]", ""));
            a.addProperty("email", email);
            a.addProperty("fullname", f.get("event[attendee][fullname]"));
            a.addProperty("message", f.get("event[attendee][message]"));
            a.addProperty("status", event.get("auto_approve").getAsBoolean() ? "invited" : "pending");
            a.addProperty("has_photo", f.containsKey("event[attendee][photo_base64]"));
            events.attendees.add(a);
            events.recount(event);
            return new Http.Response(200, null);
        });

        // the device takes back its request: the attendee is removed
        server.route("POST", g + "/events/refuse\\.json", r -> {
            Map<String, String> f = StubServer.parseQuery(r.body);
            long id = Long.parseLong(f.getOrDefault("id", "0"));
            for (JsonObject a : events.attendees) {
                if (a.get("id").getAsLong() != id || !a.get("uuid").getAsString().equals(f.get("uuid"))) continue;
                events.attendees.remove(a);
                events.recount(events.event(r.longGroup(1), a.get("event_id").getAsLong()));
                JsonObject body = new JsonObject();
                body.addProperty("invited", false);
                body.addProperty("request_id", id);
                return Http.Response.ok(body);
            }
            return Http.Response.notFound("Attendee " + id);
        });

        // team members create and edit events: body {"event": {name, start_at, address, description, participants_count}}
        server.route("POST", g + "/guestlist\\.json", r -> events.save(r, r.longGroup(1), 0));
        server.route("PUT", g + "/guestlist/(\\d+)\\.json", r -> events.save(r, r.longGroup(1), r.longGroup(2)));
    }

    private Http.Response save(Http.Request r, long gadgetId, long eventId) {
        JsonObject user = state.userByToken(r.authToken());
        if (user == null || !user.has("is_team_member") || !user.get("is_team_member").getAsBoolean()) {
            return Http.Response.error(403, "forbidden", "Only team members can edit events");
        }
        JsonObject gadget = state.gadgets.get(gadgetId);
        JsonObject fields = r.jsonObject().getAsJsonObject("event");
        if (gadget == null || fields == null) return Http.Response.notFound("Events gadget " + gadgetId);
        JsonObject event = eventId == 0 ? null : event(gadgetId, eventId);
        if (event == null) {
            if (eventId != 0) return Http.Response.notFound("Event " + eventId);
            long max = 0;
            for (JsonElement e : gadget.getAsJsonArray("items")) max = Math.max(max, e.getAsJsonObject().get("id").getAsLong());
            event = new JsonObject();
            event.addProperty("id", max + 1);
            event.addProperty("attends_count", 0);
            event.addProperty("auto_approve", true);
            gadget.getAsJsonArray("items").add(event);
        }
        for (Map.Entry<String, JsonElement> e : fields.entrySet()) event.add(e.getKey(), e.getValue());
        gadget.addProperty("updated_at", state.nextUpdatedAt());
        return Http.Response.ok(event.deepCopy());
    }

    private JsonObject event(long gadgetId, long eventId) {
        JsonObject gadget = state.gadgets.get(gadgetId);
        if (gadget == null || !"events".equals(State.str(gadget, "key"))) return null;
        for (JsonElement e : gadget.getAsJsonArray("items")) {
            if (e.getAsJsonObject().get("id").getAsLong() == eventId) return e.getAsJsonObject();
        }
        return null;
    }

    private List<JsonObject> attendeesOf(long eventId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject a : attendees) if (a.get("event_id").getAsLong() == eventId) list.add(a);
        return list;
    }

    private void recount(JsonObject event) {
        int count = 0;
        for (JsonObject a : attendeesOf(event.get("id").getAsLong())) if ("invited".equals(a.get("status").getAsString())) count++;
        event.addProperty("attends_count", count);
    }

    /** An attendee as EventsCheckGuestStatusResponse reads it. */
    private JsonObject json(JsonObject a, String uuid) {
        JsonObject o = new JsonObject();
        o.add("id", a.get("id"));
        o.add("email", a.get("email"));
        o.add("status", a.get("status"));
        o.add("message", a.get("message"));
        o.addProperty("i", a.get("uuid").getAsString().equals(uuid));
        o.addProperty("invited", "invited".equals(a.get("status").getAsString()));
        return o;
    }
}
