// Stand-in for the platform's HTTP server ("LannorenApi"): the catalog gadget's search, contact checks and orders.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Map;
import java.util.regex.Pattern;

final class CatalogRoutes {
    private CatalogRoutes() {}

    static void register(StubServer server, State state) {
        String gadget = Pattern.quote(server.app) + "/gadgets/(\\d+)/catalog";

        // body: {"search_fields":{"<field id>":["option text", ...]}}, sent as a JSON string (or "" for no search)
        server.route("POST", gadget + "/data\\.json", r -> {
            JsonElement body = r.json();
            if (body.isJsonPrimitive()) body = body.getAsString().isEmpty() ? new JsonObject() : JsonParser.parseString(body.getAsString());
            JsonObject search = body.isJsonObject() && body.getAsJsonObject().has("search_fields")
                    ? body.getAsJsonObject().getAsJsonObject("search_fields") : new JsonObject();
            JsonArray out = new JsonArray();
            for (JsonElement e : state.catalogResults) {
                JsonObject result = e.getAsJsonObject();
                if (result.get("added_widget_id").getAsLong() != r.longGroup(1) || !matches(result, search)) continue;
                JsonObject entry = new JsonObject();
                entry.add("result", result.deepCopy());
                out.add(entry);
            }
            return Http.Response.ok(out);
        });

        server.route("GET", gadget + "/(\\d+)/check_cv", r -> {
            JsonObject user = state.userByToken(r.authToken());
            if (user == null) return Http.Response.error(401, "unauthorized", "Please log in");
            JsonObject order = order(state, user, r.longGroup(2));
            JsonObject body = new JsonObject();
            body.addProperty("paid", order != null && order.get("paid").getAsBoolean());
            return Http.Response.ok(body);
        });

        // the user's order for the candidate's contact: the open one, or a new unpaid one
        server.route("GET", gadget + "/(\\d+)/get_order_for_cv", r -> {
            JsonObject user = state.userByToken(r.authToken());
            if (user == null) return Http.Response.error(401, "unauthorized", "Please log in");
            JsonObject order = order(state, user, r.longGroup(2));
            if (order == null) {
                order = new JsonObject();
                order.addProperty("id", state.catalogOrders.size() + 1);
                order.add("end_user_id", user.get("id"));
                order.addProperty("form_editor_result_id", r.longGroup(2));
                order.addProperty("paid", false);
                state.catalogOrders.add(order);
            }
            JsonObject body = new JsonObject();
            body.add("end_user_catalog_orders", order.deepCopy());
            return Http.Response.ok(body);
        });
    }

    private static JsonObject order(State state, JsonObject user, long resultId) {
        for (JsonElement e : state.catalogOrders) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("end_user_id").equals(user.get("id")) && o.get("form_editor_result_id").getAsLong() == resultId) return o;
        }
        return null;
    }

    /** Every searched field holds one of the searched option texts. */
    private static boolean matches(JsonObject result, JsonObject search) {
        for (Map.Entry<String, JsonElement> field : search.entrySet()) {
            boolean found = false;
            for (JsonElement v : result.getAsJsonArray("values_json_mobile")) {
                JsonObject value = v.getAsJsonObject();
                if (!value.get("id").getAsString().equals(field.getKey())) continue;
                for (JsonElement wanted : field.getValue().getAsJsonArray()) {
                    found |= holds(value.get("value"), wanted.getAsString());
                }
            }
            if (!found) return false;
        }
        return true;
    }

    private static boolean holds(JsonElement value, String text) {
        if (value.isJsonArray()) {
            for (JsonElement e : value.getAsJsonArray()) if (holds(e, text)) return true;
            return false;
        }
        String actual = value.isJsonObject() ? State.str(value.getAsJsonObject(), "title") : value.getAsString();
        return text.equalsIgnoreCase(actual);
    }
}
