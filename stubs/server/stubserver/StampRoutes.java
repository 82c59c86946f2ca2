// Stand-in for the platform's HTTP server ("LannorenApi"): the stamp card gadget; stamps issued and cleared by code.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

final class StampRoutes {
    private final State state;
    /** Issuances by owner ("u<user id>" or "s<session id>") and stamp item id, oldest first. */
    private final Map<String, List<JsonObject>> issuances = new HashMap<>();
    private long nextId = 1;

    private StampRoutes(State state) {
        this.state = state;
    }

    static void register(StubServer server, State state) {
        StampRoutes stamps = new StampRoutes(state);
        String g = Pattern.quote(server.app) + "/gadgets/(\\d+)/stamp";

        server.route("GET", g + "/items\\.json", r -> {
            JsonObject gadget = state.gadgets.get(r.longGroup(1));
            if (gadget == null || !"stamp".equals(State.str(gadget, "key"))) return Http.Response.notFound("Stamp gadget " + r.group(1));
            JsonArray items = new JsonArray();
            for (JsonElement item : gadget.getAsJsonArray("items")) items.add(stamps.itemJson(r, item.getAsJsonObject()));
            JsonObject body = new JsonObject();
            body.add("items", items);
            return Http.Response.ok(body);
        });
        server.route("POST", g + "/create\\.json", r -> stamps.issue(r, false));
        server.route("POST", g + "/clear\\.json", r -> stamps.issue(r, true));
    }

    /** A right code adds a stamp to a card that is not full, or clears a full card; a wrong one answers 422. */
    private Http.Response issue(Http.Request r, boolean clear) {
        JsonObject item = item(r.longGroup(1), Long.parseLong(r.query.getOrDefault("stamp_data_id", "0")));
        if (item == null) return Http.Response.notFound("Stamp " + r.query.get("stamp_data_id"));
        JsonObject body = r.jsonObject().getAsJsonObject("stamp_issuance");
        String code = body == null ? null : State.str(body, "code");
        if (code == null || !code.equalsIgnoreCase(State.str(item, "code"))) {
            return Http.Response.error(422, "code_not_correct", "Code is not correct");
        }
        List<JsonObject> list = issuancesOf(r, item);
        List<JsonObject> round = new ArrayList<>();
        for (JsonObject i : list) if (!i.get("is_cleared").getAsBoolean()) round.add(i);
        int quantity = item.get("quantity").getAsInt();
        boolean full = !item.get("is_unlimited").getAsBoolean() && round.size() >= quantity;
        if (full != clear) {
            return Http.Response.error(422, clear ? "card_not_full" : "card_full", clear ? "The card is not full yet" : "The card is full");
        }
        long now = System.currentTimeMillis() / 1000;
        JsonObject issuance;
        if (clear) {
            for (JsonObject i : round) {
                i.addProperty("is_cleared", true);
                i.getAsJsonObject("stamp_history").addProperty("finish_time", now);
            }
            issuance = round.get(round.size() - 1);
        } else {
            JsonObject history = round.isEmpty() ? null : round.get(0).getAsJsonObject("stamp_history");
            if (history == null) {
                history = new JsonObject();
                history.addProperty("id", nextId++);
                history.addProperty("limit_amount", quantity);
                history.addProperty("start_time", now);
                history.addProperty("finish_time", 0);
                history.addProperty("created_at", now);
            }
            history.addProperty("collected_amount", round.size() + 1);
            history.addProperty("updated_at", now);
            issuance = new JsonObject();
            issuance.addProperty("id", nextId++);
            issuance.addProperty("updated_at", now);
            issuance.add("latitude", null);
            issuance.add("longitude", null);
            issuance.addProperty("is_cleared", false);
            issuance.add("stamp_history", history);
            list.add(issuance);
        }
        JsonObject answer = new JsonObject();
        answer.add("stamp_data", itemJson(r, item));
        answer.add("stamp_issuance", issuance.deepCopy());
        return Http.Response.ok(answer);
    }

    private JsonObject item(long gadgetId, long id) {
        JsonObject gadget = state.gadgets.get(gadgetId);
        if (gadget == null || !"stamp".equals(State.str(gadget, "key"))) return null;
        for (JsonElement e : gadget.getAsJsonArray("items")) if (e.getAsJsonObject().get("id").getAsLong() == id) return e.getAsJsonObject();
        return null;
    }

    /** The owner's issuances of the card: the signed-in user's, else the anonymous session's. */
    private List<JsonObject> issuancesOf(Http.Request r, JsonObject item) {
        JsonObject user = state.userByToken(r.authToken());
        String owner = user != null ? "u" + user.get("id").getAsLong() : "s" + r.query.get("session_id");
        return issuances.computeIfAbsent(owner + "/" + item.get("id").getAsLong(), k -> new ArrayList<>());
    }

    private JsonObject itemJson(Http.Request r, JsonObject item) {
        JsonObject json = item.deepCopy();
        JsonArray list = new JsonArray();
        for (JsonObject i : issuancesOf(r, item)) list.add(i.deepCopy());
        json.add("issuances", list);
        return json;
    }
}
