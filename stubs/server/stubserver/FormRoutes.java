// Stand-in for the platform's HTTP server ("LannorenApi"): form editor results per user (create, update, my last
// result) and the CV catalog subscription per user (check, cancel).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.util.regex.Pattern;

final class FormRoutes {
    private FormRoutes() {}

    static void register(StubServer server, State state) {
        String gadget = Pattern.quote(server.app) + "/gadgets/(\\d+)";

        // body: form fields "field[<id>]" (pictures in base64, sub-values as field[<id>][key]), send_copy_to_user
        server.route("POST", gadget + "/form_editor/create_result\\.json", r -> {
            if (!isForm(state, r.longGroup(1))) return Http.Response.notFound("Form gadget " + r.group(1));
            JsonObject result = new JsonObject();
            result.addProperty("id", state.formResults.size() + 1);
            result.addProperty("gadget_id", r.longGroup(1));
            result.add("user_id", userId(state, r));
            result.addProperty("created_at", Instant.now().toString());
            result.add("fields", formFields(r.body));
            state.formResults.add(result);
            return Http.Response.ok(null);
        });

        server.route("POST", gadget + "/form_editor/update_result\\.json", r -> {
            JsonObject result = lastResult(state, r);
            if (result == null) return Http.Response.notFound("Result");
            result.add("fields", formFields(r.body));
            result.addProperty("updated_at", Instant.now().toString());
            return Http.Response.ok(null);
        });

        // [{"result": FormLastResult}] with the user's last result, or []
        server.route("GET", gadget + "/form_editor/my_result\\.json", r -> {
            JsonArray answer = new JsonArray();
            JsonObject result = lastResult(state, r);
            if (result != null) {
                JsonObject entry = new JsonObject();
                entry.add("result", resultJson(state, result));
                answer.add(entry);
            }
            return Http.Response.ok(answer);
        });

        server.route("GET", gadget + "/catalog/check_subscription", r -> {
            JsonObject subscription = subscription(state, r);
            JsonObject answer = new JsonObject();
            answer.add("subscription_to", subscription == null ? JsonNull.INSTANCE : subscription.get("subscription_to"));
            return Http.Response.ok(answer);
        });

        server.route("GET", gadget + "/catalog/cancel_subscription", r -> {
            JsonObject subscription = subscription(state, r);
            if (subscription == null) return Http.Response.notFound("Subscription");
            state.catalogSubscriptions.remove(subscription);
            return Http.Response.ok(new JsonObject());
        });
    }

    private static boolean isForm(State state, long gadgetId) {
        JsonObject g = state.gadgets.get(gadgetId);
        return g != null && "form_editor".equals(State.str(g, "key"));
    }

    private static JsonElement userId(State state, Http.Request r) {
        JsonObject user = state.userByToken(r.authToken());
        return user == null ? JsonNull.INSTANCE : user.get("id");
    }

    private static boolean mine(JsonObject o, State state, Http.Request r) {
        return o.get("gadget_id").getAsLong() == r.longGroup(1) && o.get("user_id").equals(userId(state, r));
    }

    private static JsonObject lastResult(State state, Http.Request r) {
        JsonObject last = null;
        for (JsonObject o : state.formResults) if (mine(o, state, r)) last = o;
        return last;
    }

    private static JsonObject subscription(State state, Http.Request r) {
        if (state.userByToken(r.authToken()) == null) return null;
        for (JsonObject o : state.catalogSubscriptions) if (mine(o, state, r)) return o;
        return null;
    }

    private static JsonObject formFields(String body) {
        JsonObject fields = new JsonObject();
        StubServer.parseQuery(body).forEach(fields::addProperty);
        return fields;
    }

    /** FormLastResult: the stored fields as values_json_mobile ({id, type, title, value}) of the gadget's fields. */
    private static JsonObject resultJson(State state, JsonObject result) {
        JsonObject json = new JsonObject();
        json.add("id", result.get("id"));
        json.add("added_widget_id", result.get("gadget_id"));
        json.add("end_user_id", result.get("user_id"));
        json.add("created_at", result.get("created_at"));
        JsonObject fields = result.getAsJsonObject("fields");
        JsonArray values = new JsonArray();
        for (JsonElement e : state.gadgets.get(result.get("gadget_id").getAsLong()).getAsJsonArray("items")) {
            JsonObject item = e.getAsJsonObject();
            String raw = State.str(fields, "field[" + item.get("id").getAsLong() + "]");
            if (raw == null) continue;
            JsonObject value = new JsonObject();
            value.add("id", item.get("id"));
            value.add("type", item.get("element_type"));
            value.add("title", item.get("title"));
            String type = State.str(item, "element_type");
            if ("select".equals(type)) {
                value.add("value", option(item, raw.trim()));
            } else if ("multiselect".equals(type)) {
                JsonArray chosen = new JsonArray();
                for (String id : raw.split(",")) chosen.add(option(item, id.trim()));
                value.add("value", chosen);
            } else {
                value.addProperty("value", raw);
            }
            values.add(value);
        }
        json.add("values_json_mobile", values);
        return json;
    }

    private static JsonObject option(JsonObject item, String id) {
        for (JsonElement o : item.getAsJsonArray("select_options")) {
            if (o.getAsJsonObject().get("id").getAsString().equals(id)) return o.getAsJsonObject().deepCopy();
        }
        JsonObject unknown = new JsonObject();
        unknown.addProperty("id", id);
        return unknown;
    }
}
