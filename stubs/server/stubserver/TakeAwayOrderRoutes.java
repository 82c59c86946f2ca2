// Stand-in for the platform's HTTP server ("LannorenApi"): the take-away checkout (cart processing and the
// payments' server steps), the signed-in user's order history by period and reorders.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * A placed order is the cart as {@link TakeAwayRoutes#cartJson} shows it, with what the order form sent on the cart
 * (State#takeAwayCartFields), the payment solution, its total and the user; placing it empties the cart.
 */
final class TakeAwayOrderRoutes {

    private TakeAwayOrderRoutes() {}

    static void register(StubServer server, State state) {
        String app = Pattern.quote(server.app);
        String ta = app + "/gadgets/(\\d+)/take_away";
        for (JsonObject user : state.users) {
            if (!user.has("take_away_orders")) continue;
            for (JsonElement e : user.getAsJsonArray("take_away_orders")) seedOrder(state, user, e.getAsJsonObject());
        }

        server.route("POST", ta + "/cart/process\\.json", r -> {
            Map<String, String> form = form(r.body);
            return place(state, r, form.get("api_session_token"), form.get("cart[payment_solution]"));
        });
        server.route("POST", ta + "/cart/request_invoice\\.json", r -> place(state, r, form(r.body).get("api_session_token"), "invoice"));
        server.route("POST", ta + "/cart/purchase/points\\.json", r -> place(state, r, form(r.body).get("api_session_token"), "points"));
        server.route("POST", ta + "/cart/purchase/stripe\\.json", r -> {
            Map<String, String> form = form(r.body);
            String token = form.get("stripe_token");
            return token == null || token.isEmpty() ? Http.Response.error(422, "validation_failed", "Stripe token is missing.")
                    : place(state, r, form.get("api_session_token"), "stripe");
        });
        server.route("POST", ta + "/cart/confirm\\.json", r -> {
            Map<String, String> form = form(r.body);
            String identifier = form.get("identifier");
            return identifier == null || identifier.isEmpty() ? Http.Response.error(422, "validation_failed", "Payment identifier is missing.")
                    : place(state, r, form.get("api_session_token"), "paypal");
        });

        // Midtrans: a snap token for the cart's total; the payment itself is confirmed by Midtrans' own notification
        server.route("GET", ta + "/cart/midtrans/token\\.json", r -> {
            JsonObject gadget = TakeAwayRoutes.shop(state, r);
            if (gadget == null) return Http.Response.notFound("Take away gadget " + r.group(1));
            String key = r.query.get("api_session_token") + "/" + r.group(1);
            if (TakeAwayRoutes.cart(state, r.query.get("api_session_token"), gadget).isEmpty()) return Http.Response.error(422, "cart_empty", "Your cart is empty.");
            JsonObject out = new JsonObject();
            out.addProperty("token", "snap-" + Integer.toHexString(key.hashCode()) + "-" + Math.round(total(state, gadget, key) * 100));
            out.add("client_key", gadget.getAsJsonObject("settings").get("midtrans_client_key"));
            return Http.Response.ok(out);
        });

        // Vipps: the link that opens the Vipps app for the cart's total, returning to the app's fallback
        server.route("POST", ta + "/cart/purchase/vipps\\.json", r -> {
            JsonObject gadget = TakeAwayRoutes.shop(state, r);
            if (gadget == null) return Http.Response.notFound("Take away gadget " + r.group(1));
            Map<String, String> form = form(r.body);
            String key = form.get("api_session_token") + "/" + r.group(1);
            if (form.get("phone") == null || form.get("phone").isEmpty()) return Http.Response.error(422, "validation_failed", "Phone can't be blank.");
            JsonObject out = new JsonObject();
            out.addProperty("url", "vipps://payment?amount=" + Math.round(total(state, gadget, key) * 100)
                    + "&phone=" + form.get("phone") + "&fallback=" + form.get("[vipps]fallback"));
            return Http.Response.ok(out);
        });

        server.route("GET", app + "/end_users/orders/period/(\\w+)\\.json", r -> {
            JsonObject user = state.userByToken(r.authToken());
            if (user == null) return Http.Response.error(401, "unauthorized", "You need to sign in or sign up before continuing.");
            Duration period = "week".equals(r.group(1)) ? Duration.ofDays(7) : "month".equals(r.group(1)) ? Duration.ofDays(31)
                    : "year".equals(r.group(1)) ? Duration.ofDays(365) : null;
            JsonArray orders = new JsonArray();
            for (JsonObject order : state.takeAwayOrders) {
                if (order.get("user_id").getAsLong() != user.get("id").getAsLong()) continue;
                if (period != null && Instant.parse(order.get("created_at").getAsString()).isBefore(Instant.now().minus(period))) continue;
                JsonObject out = order.deepCopy();
                out.remove("user_id");
                orders.add(out);
            }
            JsonObject out = new JsonObject();
            out.add("orders", orders);
            return Http.Response.ok(out);
        });

        // the order's products that are still available go into the cart again
        server.route("POST", ta + "/orders/(\\d+)/reorder\\.json", r -> {
            JsonObject user = state.userByToken(r.authToken());
            JsonObject gadget = TakeAwayRoutes.shop(state, r);
            if (gadget == null) return Http.Response.notFound("Take away gadget " + r.group(1));
            JsonObject order = null;
            for (JsonObject o : state.takeAwayOrders) {
                if (user != null && o.get("id").getAsLong() == r.longGroup(2) && o.get("user_id").equals(user.get("id"))) order = o;
            }
            if (order == null) return Http.Response.notFound("Order " + r.group(2));
            List<JsonObject> lines = TakeAwayRoutes.cart(state, State.str(r.jsonObject(), "api_session_token"), gadget);
            for (JsonElement e : order.getAsJsonArray("items")) {
                JsonObject item = e.getAsJsonObject();
                JsonObject product = TakeAwayRoutes.find(gadget, item.getAsJsonObject("product").get("id").getAsLong());
                if (product == null || !TakeAwayRoutes.available(product)) continue;
                JsonObject line = new JsonObject();
                line.addProperty("item_id", ++state.takeAwayLineIds);
                line.add("gadget_id", gadget.get("id"));
                line.add("product_id", product.get("id"));
                line.add("size_id", item.has("size") && !item.get("size").isJsonNull() ? item.getAsJsonObject("size").get("id") : com.google.gson.JsonNull.INSTANCE);
                line.add("quantity", item.get("quantity"));
                lines.add(line);
            }
            return Http.Response.ok(TakeAwayRoutes.cartJson(gadget, lines));
        });
    }

    /** Places the order of this cart for the signed-in user; points are spent from the gadget's point account. */
    private static Http.Response place(State state, Http.Request r, String sessionToken, String paymentSolution) {
        JsonObject user = state.userByToken(r.authToken());
        if (user == null) return Http.Response.error(401, "unauthorized", "You need to sign in or sign up before continuing.");
        JsonObject gadget = TakeAwayRoutes.shop(state, r);
        if (gadget == null) return Http.Response.notFound("Take away gadget " + r.group(1));
        String key = sessionToken + "/" + r.group(1);
        List<JsonObject> lines = TakeAwayRoutes.cart(state, sessionToken, gadget);
        if (lines.isEmpty()) return Http.Response.error(422, "cart_empty", "Your cart is empty.");
        double total = total(state, gadget, key);
        if ("points".equals(paymentSolution)) {
            JsonObject account = null;
            if (user.has("point_accounts")) {
                for (JsonElement e : user.getAsJsonArray("point_accounts")) {
                    if (e.getAsJsonObject().get("added_widget_id").equals(gadget.get("id"))) account = e.getAsJsonObject();
                }
            }
            int available = account == null ? 0 : account.get("total").getAsInt() - account.get("spent").getAsInt();
            if (available < total) return Http.Response.error(422, "not_enough_points", "You don't have enough points.");
            account.addProperty("spent", account.get("spent").getAsInt() + (int) Math.ceil(total));
        }
        JsonObject order = TakeAwayRoutes.cartJson(gadget, lines);
        JsonObject fields = state.takeAwayCartFields.getOrDefault(key, new JsonObject());
        order.addProperty("id", ++state.takeAwayOrderIds);
        order.add("user_id", user.get("id"));
        order.addProperty("status", "new");
        order.addProperty("created_at", Instant.now().toString());
        order.addProperty("payment_solution", paymentSolution);
        order.add("delivery_type", fields.get("delivery_type"));
        order.add("delivery_location", fields.get("delivery_location"));
        order.add("text", fields.get("from_user"));
        order.add("options", fields.get("options"));
        order.add("custom_order_fields", fields.get("custom_fields"));
        order.addProperty("total_price", total);
        state.takeAwayOrders.add(order);
        lines.clear();
        state.takeAwayCartFields.remove(key);
        // the app reads an ErrorResponse, empty on success
        return Http.Response.ok(new JsonObject());
    }

    /** Items − the chosen discount + delivery + drop-down add-ons, with the tax added when it is not included. */
    private static double total(State state, JsonObject gadget, String key) {
        JsonObject settings = gadget.getAsJsonObject("settings");
        JsonObject fields = state.takeAwayCartFields.getOrDefault(key, new JsonObject());
        double items = TakeAwayRoutes.cartJson(gadget, state.takeAwayCarts.getOrDefault(key, new ArrayList<>())).get("total_price").getAsDouble();
        double total = items;
        if (fields.has("discount_id") && gadget.has("discounts")) {
            for (JsonElement d : gadget.getAsJsonArray("discounts")) {
                if (d.getAsJsonObject().get("id").equals(fields.get("discount_id"))) total -= items * TakeAwayRoutes.num(d.getAsJsonObject(), "percent") / 100;
            }
        }
        if ("delivery".equals(State.str(fields, "delivery_type")) && settings.has("delivery_options")) {
            for (JsonElement o : settings.getAsJsonArray("delivery_options")) {
                if ("delivery".equals(State.str(o.getAsJsonObject(), "name"))) total += TakeAwayRoutes.num(o.getAsJsonObject(), "price");
            }
        }
        if (fields.has("options") && fields.get("options").isJsonObject() && settings.has("custom_drop_downs")) {
            for (Map.Entry<String, JsonElement> chosen : fields.getAsJsonObject("options").entrySet()) {
                for (JsonElement dropDown : settings.getAsJsonArray("custom_drop_downs")) {
                    for (JsonElement option : dropDown.getAsJsonObject().getAsJsonArray("options")) {
                        if (option.getAsJsonObject().get("id").equals(chosen.getValue())
                                && dropDown.getAsJsonObject().get("id").getAsString().equals(chosen.getKey())) {
                            total += TakeAwayRoutes.num(option.getAsJsonObject(), "price");
                        }
                    }
                }
            }
        }
        boolean included = settings.has("tax_is_included") && settings.get("tax_is_included").getAsBoolean();
        return included ? total : total * (1 + TakeAwayRoutes.num(settings, "tax_percent") / 100);
    }

    /** A seeded order {gadget_id, days_ago, payment_solution, status, lines: [{product_id, quantity}]} as a placed one. */
    private static void seedOrder(State state, JsonObject user, JsonObject seed) {
        JsonObject gadget = state.gadgets.get(seed.get("gadget_id").getAsLong());
        List<JsonObject> lines = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("lines")) {
            JsonObject line = e.getAsJsonObject().deepCopy();
            line.addProperty("item_id", ++state.takeAwayLineIds);
            line.add("size_id", com.google.gson.JsonNull.INSTANCE);
            lines.add(line);
        }
        JsonObject order = TakeAwayRoutes.cartJson(gadget, lines);
        order.addProperty("id", ++state.takeAwayOrderIds);
        order.add("user_id", user.get("id"));
        order.add("status", seed.get("status"));
        order.add("payment_solution", seed.get("payment_solution"));
        order.addProperty("created_at", Instant.now().minus(Duration.ofDays(seed.get("days_ago").getAsLong())).toString());
        state.takeAwayOrders.add(order);
    }

    private static Map<String, String> form(String body) {
        Map<String, String> form = new HashMap<>();
        if (body == null) return form;
        for (String pair : body.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) form.put(URLDecoder.decode(pair.substring(0, i), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
        }
        return form;
    }
}
