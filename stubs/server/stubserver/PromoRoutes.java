// Stand-in for the platform's HTTP server ("LannorenApi"): the promo gadget's carts and the product search across shops.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/** Reads the take-away shops and carts that {@link TakeAwayRoutes} keeps; add/remove go through its routes. */
final class PromoRoutes {

    private PromoRoutes() {}

    static void register(StubServer server, State state) {
        // PromoCarts: the user's non-empty cart of every take_away shop, as TakeAwayOrder
        server.route("GET", Pattern.quote(server.app) + "/gadgets/(\\d+)/promo/carts\\.json", r -> {
            JsonObject promo = state.gadgets.get(r.longGroup(1));
            if (promo == null || !"promo".equals(State.str(promo, "key"))) return Http.Response.notFound("Promo gadget " + r.group(1));
            JsonArray carts = new JsonArray();
            for (JsonObject shop : shops(state)) {
                List<JsonObject> lines = TakeAwayRoutes.cart(state, r.query.get("api_session_token"), shop);
                if (!lines.isEmpty()) carts.add(TakeAwayRoutes.cartJson(shop, lines));
            }
            JsonObject out = new JsonObject();
            out.add("carts", carts);
            return Http.Response.ok(out);
        });

        // TakeAwayGadgetItemWrapper: the products of every shop whose name holds search[text], a page at a time
        server.route("GET", Pattern.quote(server.app) + "/ta_datas_search\\.json", r -> {
            String text = r.query.getOrDefault("search[text]", "").toLowerCase();
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject shop : shops(state)) {
                for (JsonObject item : TakeAwayRoutes.items(shop)) {
                    if (!TakeAwayRoutes.isCategory(item) && TakeAwayRoutes.name(item).toLowerCase().contains(text)) {
                        found.add(TakeAwayRoutes.view(shop, item));
                    }
                }
            }
            int perPage = r.query.containsKey("per_page") ? Integer.parseInt(r.query.get("per_page")) : 10;
            int page = r.query.containsKey("page") ? Integer.parseInt(r.query.get("page")) : 1;
            JsonObject out = new JsonObject();
            out.addProperty("total_pages_count", TakeAwayRoutes.pages(found.size(), perPage));
            out.add("items", StubServer.array(found.subList(Math.min(found.size(), (page - 1) * perPage), Math.min(found.size(), page * perPage))));
            return Http.Response.ok(out);
        });
    }

    private static List<JsonObject> shops(State state) {
        List<JsonObject> shops = new ArrayList<>();
        for (JsonObject g : state.gadgets.values()) if ("take_away".equals(State.str(g, "key"))) shops.add(g);
        return shops;
    }
}
