// Stand-in for the platform's HTTP server ("SubsApi", Retrofit 2): take-away subscriptions, their settings and the user's saved cards.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A product's subscription settings are its "subscription" object in the take_away gadget's items
 * (plans, custom_drop_downs, collection_locations, group); products of one group replace each other.
 * Cards and subscriptions are kept per end user (end_user_id), starting from the seed's "subscriptions".
 * A card with "valid": false stands for one Stripe refuses: paying with it answers {"not_valid_token": true}.
 */
final class SubsRoutes {
    private static final String APP = "/native/api/v19/apps/APP_ID";
    private static final String SUBS = APP + "/take_away/subscriptions";

    private SubsRoutes() {}

    static void register(StubServer server, State state) {
        List<JsonObject> cards = list(state.subscriptionsSeed, "cards");
        List<JsonObject> subs = list(state.subscriptionsSeed, "subscriptions");

        server.route("GET", APP + "/gadgets/(\\d+)/take_away/(\\d+)/subscription_settings", r -> {
            JsonObject product = product(state, r.longGroup(2));
            if (product == null || !product.has("subscription")) return Http.Response.notFound("Subscription product " + r.group(2));
            JsonObject settings = product.getAsJsonObject("subscription").deepCopy();
            settings.remove("group");
            return Http.Response.ok(settings);
        });

        server.route("GET", SUBS + "/cards_list", r -> {
            JsonObject user = state.userByToken(r.authToken());
            if (user == null) return unauthorized();
            JsonArray out = new JsonArray();
            for (JsonObject card : cards) if (owns(user, card)) out.add(cardJson(card));
            return Http.Response.ok(out);
        });

        server.route("POST", SUBS + "/add_card", r -> {
            JsonObject user = state.userByToken(r.authToken());
            if (user == null) return unauthorized();
            String token = State.str(r.jsonObject(), "stripe_token");
            if (token == null || token.length() < 4) return Http.Response.error(422, "invalid", "stripe_token is missing");
            JsonObject card = new JsonObject();
            card.add("end_user_id", user.get("id"));
            card.addProperty("id", "card_" + (cards.size() + 1));
            card.addProperty("last4", token.substring(token.length() - 4));
            cards.add(card);
            return Http.Response.ok(cardJson(card));
        });

        server.route("POST", SUBS, r -> {
            JsonObject user = state.userByToken(r.authToken());
            if (user == null) return unauthorized();
            JsonObject body = r.jsonObject();
            JsonObject product = null;
            JsonObject plan = null;
            for (JsonObject p : products(state)) {
                for (JsonElement e : p.getAsJsonObject("subscription").getAsJsonArray("plans")) {
                    if (body.has("plan_id") && e.getAsJsonObject().get("id").getAsLong() == body.get("plan_id").getAsLong()) {
                        product = p;
                        plan = e.getAsJsonObject();
                    }
                }
            }
            if (plan == null) return Http.Response.error(422, "invalid", "plan_id is not a plan");
            JsonObject card = null;
            for (JsonObject c : cards) if (owns(user, c) && c.get("id").getAsString().equals(State.str(body, "stripe_card_id"))) card = c;
            JsonObject answer = new JsonObject();
            if (card == null || card.has("valid") && !card.get("valid").getAsBoolean()) {
                answer.addProperty("not_valid_token", true);
                return Http.Response.ok(answer);
            }
            JsonObject sub = new JsonObject();
            long id = 7000;
            for (JsonObject s : subs) id = Math.max(id, s.get("id").getAsLong());
            sub.addProperty("id", id + 1);
            sub.add("end_user_id", user.get("id"));
            sub.add("added_widget_id", product.get("added_widget_id"));
            sub.add("plan_id", plan.get("id"));
            sub.addProperty("quantity", body.has("quantity") ? body.get("quantity").getAsInt() : 1);
            sub.add("price", plan.get("price"));
            sub.addProperty("status", "active");
            sub.addProperty("created_at", "2026-01-01T10:00:00Z");
            sub.add("orders", new JsonArray());
            sub.addProperty("can_cancel", true);
            setProduct(state, sub, product);
            update(state, sub, body);
            subs.add(sub);
            answer.add("id", sub.get("id"));
            return Http.Response.ok(answer);
        });

        server.route("GET", SUBS, r -> {
            JsonObject user = state.userByToken(r.authToken());
            if (user == null) return unauthorized();
            JsonArray out = new JsonArray();
            for (JsonObject s : subs) if (owns(user, s)) out.add(s);
            return Http.Response.ok(out);
        });

        server.route("GET", SUBS + "/(\\d+)", r -> {
            JsonObject sub = sub(state, subs, r);
            return sub == null ? Http.Response.notFound("Subscription " + r.group(1)) : Http.Response.ok(sub);
        });

        server.route("PUT", SUBS + "/(\\d+)", r -> {
            JsonObject sub = sub(state, subs, r);
            if (sub == null) return Http.Response.notFound("Subscription " + r.group(1));
            update(state, sub, r.jsonObject());
            return Http.Response.ok(sub);
        });

        server.route("PUT", SUBS + "/(\\d+)/(pause|cancel)", r -> {
            JsonObject sub = sub(state, subs, r);
            if (sub == null) return Http.Response.notFound("Subscription " + r.group(1));
            boolean cancel = "cancel".equals(r.group(2));
            if (cancel && !sub.get("can_cancel").getAsBoolean()) return Http.Response.error(422, "invalid", "This subscription can't be cancelled");
            sub.addProperty("status", cancel ? "cancelled" : "paused");
            if (cancel) sub.addProperty("can_cancel", false);
            return Http.Response.ok(sub);
        });

        server.route("GET", SUBS + "/(\\d+)/group_products", r -> {
            JsonObject sub = sub(state, subs, r);
            if (sub == null) return Http.Response.notFound("Subscription " + r.group(1));
            JsonArray out = new JsonArray();
            for (JsonObject p : group(state, product(state, sub.get("product_id").getAsLong()))) {
                if (p.get("id").getAsLong() != sub.get("product_id").getAsLong()) out.add(p);
            }
            return Http.Response.ok(out);
        });

        server.route("PUT", SUBS + "/(\\d+)/change_product", r -> {
            JsonObject sub = sub(state, subs, r);
            if (sub == null) return Http.Response.notFound("Subscription " + r.group(1));
            String productId = State.str(r.jsonObject(), "product_id");
            JsonObject product = null;
            for (JsonObject p : group(state, product(state, sub.get("product_id").getAsLong()))) {
                if (p.get("id").getAsString().equals(productId)) product = p;
            }
            if (product == null) return Http.Response.error(422, "invalid", "product_id is not in the subscription's group");
            setProduct(state, sub, product);
            return Http.Response.ok(sub);
        });
    }

    private static Http.Response unauthorized() {
        return Http.Response.error(401, "unauthorized", "Unauthorized");
    }

    private static boolean owns(JsonObject user, JsonObject o) {
        return o.get("end_user_id").getAsLong() == user.get("id").getAsLong();
    }

    private static JsonObject cardJson(JsonObject card) {
        JsonObject out = new JsonObject();
        out.add("id", card.get("id"));
        out.add("last4", card.get("last4"));
        return out;
    }

    private static JsonObject sub(State state, List<JsonObject> subs, Http.Request r) {
        JsonObject user = state.userByToken(r.authToken());
        for (JsonObject s : subs) if (user != null && owns(user, s) && s.get("id").getAsLong() == r.longGroup(1)) return s;
        return null;
    }

    /** Applies what a CreateSubsBody carries: quantity, title, dropdowns and the collection location. */
    private static void update(State state, JsonObject sub, JsonObject body) {
        if (body.has("quantity") && !body.get("quantity").isJsonNull()) sub.add("quantity", body.get("quantity"));
        if (body.has("title") && !body.get("title").isJsonNull()) sub.add("title", body.get("title"));
        if (body.has("dropdowns") && !body.get("dropdowns").isJsonNull()) sub.add("dropdowns", body.get("dropdowns"));
        if (body.has("collection_location_id") && !body.get("collection_location_id").isJsonNull()) {
            JsonObject product = product(state, sub.get("product_id").getAsLong());
            for (JsonElement l : product.getAsJsonObject("subscription").getAsJsonArray("collection_locations")) {
                if (l.getAsJsonObject().get("id").getAsString().equals(body.get("collection_location_id").getAsString())) {
                    sub.add("collection_location", l);
                }
            }
        }
    }

    private static void setProduct(State state, JsonObject sub, JsonObject product) {
        sub.add("product_id", product.get("id"));
        sub.add("ta_data_id", product.get("id"));
        sub.add("product_name", product.get("name"));
        sub.addProperty("has_group_products", group(state, product).size() > 1);
    }

    private static List<JsonObject> list(JsonObject seed, String key) {
        List<JsonObject> out = new ArrayList<>();
        if (seed.has(key)) for (JsonElement e : seed.getAsJsonArray(key)) out.add(e.getAsJsonObject().deepCopy());
        return out;
    }

    /** The subscription products of every take_away gadget, with their added_widget_id. */
    private static List<JsonObject> products(State state) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject gadget : state.gadgets.values()) {
            if (!"take_away".equals(State.str(gadget, "key"))) continue;
            for (JsonElement e : gadget.getAsJsonArray("items")) {
                JsonObject item = e.getAsJsonObject();
                if (!item.has("subscription")) continue;
                JsonObject p = item.deepCopy();
                p.add("added_widget_id", gadget.get("id"));
                out.add(p);
            }
        }
        return out;
    }

    private static JsonObject product(State state, long id) {
        for (JsonObject p : products(state)) if (p.get("id").getAsLong() == id) return p;
        return null;
    }

    private static List<JsonObject> group(State state, JsonObject product) {
        List<JsonObject> out = new ArrayList<>();
        String group = product == null ? null : State.str(product.getAsJsonObject("subscription"), "group");
        for (JsonObject p : products(state)) {
            if (group != null && group.equals(State.str(p.getAsJsonObject("subscription"), "group"))) out.add(p);
        }
        return out;
    }
}
