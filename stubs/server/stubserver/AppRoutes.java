// Stand-in for the platform's HTTP server ("LannorenApi"): app status, credentials, publish data, content, gadgets.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

final class AppRoutes {
    private AppRoutes() {}

    static void register(StubServer server, State state) {
        String app = Pattern.quote(server.app);

        server.route("GET", app + "/status\\.json", r -> state.appBlocked
                ? Http.Response.error(423, "app_blocked", "This app has been blocked")
                : Http.Response.ok(state.statusJson()));

        server.route("GET", app + "/credentials\\.json", r -> Http.Response.ok(state.credentials.deepCopy()));

        server.route("GET", app + "/publish_datas/android\\.json", r -> Http.Response.ok(state.publishData.deepCopy()));

        // The app content; "gadgets" holds the gadgets named in added_widget_ids ("[1,2]" or "1,2").
        server.route("GET", app + "\\.json", r -> {
            Set<Long> wanted = parseIds(r.query.get("added_widget_ids"));
            JsonArray gadgets = new JsonArray();
            for (JsonObject g : state.gadgets.values()) {
                if (wanted.contains(g.get("id").getAsLong())) gadgets.add(g.deepCopy());
            }
            JsonObject content = state.content.deepCopy();
            content.add("gadgets", gadgets);
            return Http.Response.ok(content);
        });

        server.route("GET", app + "/gadgets/(\\d+)\\.json", r -> {
            JsonObject g = state.gadgets.get(r.longGroup(1));
            if (g != null && r.query.containsKey("page")) return Http.Response.ok(InformationRoutes.page(g, r.query));
            return g == null ? Http.Response.notFound("Gadget " + r.group(1)) : Http.Response.ok(g.deepCopy());
        });

        server.route("GET", app + "/gadgets/(\\d+)/promo/datas\\.json", r -> {
            JsonObject g = state.gadgets.get(r.longGroup(1));
            if (g == null || !"promo".equals(State.str(g, "key"))) return Http.Response.notFound("Promo gadget " + r.group(1));
            return Http.Response.ok(promoContent(state));
        });
    }

    /**
     * RealmPromoContent computed from the take_away gadgets' products: each list holds one PromoGadget
     * {id, title, settings, items} per take_away gadget with matching products —
     * newest: all products, newest (highest id) first; hot: "is_hot"; discounted: discount > 0; promo: "is_promo".
     */
    static JsonObject promoContent(State state) {
        JsonObject content = new JsonObject();
        String[] lists = {"newest", "hot", "discounted", "promo"};
        for (String list : lists) content.add(list, new JsonArray());
        for (JsonObject g : state.gadgets.values()) {
            if (!"take_away".equals(State.str(g, "key"))) continue;
            for (String list : lists) {
                List<JsonObject> picked = new ArrayList<>();
                for (JsonElement e : g.getAsJsonArray("items")) {
                    JsonObject item = e.getAsJsonObject();
                    if ("item".equals(State.str(item, "type")) && matches(list, item)) picked.add(item.deepCopy());
                }
                if (picked.isEmpty()) continue;
                picked.sort(Comparator.comparingLong((JsonObject i) -> i.get("id").getAsLong()).reversed());
                JsonObject promoGadget = new JsonObject();
                promoGadget.add("id", g.get("id"));
                promoGadget.add("title", g.get("title"));
                promoGadget.add("settings", g.get("settings").deepCopy());
                promoGadget.add("items", StubServer.array(picked));
                content.getAsJsonArray(list).add(promoGadget);
            }
        }
        return content;
    }

    private static boolean matches(String list, JsonObject item) {
        switch (list) {
            case "hot": return flag(item, "is_hot");
            case "discounted": return item.has("discount") && item.get("discount").getAsDouble() > 0;
            case "promo": return flag(item, "is_promo");
            default: return true;
        }
    }

    private static boolean flag(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() && o.get(key).getAsBoolean();
    }

    static Set<Long> parseIds(String raw) {
        Set<Long> ids = new HashSet<>();
        if (raw == null) return ids;
        for (String part : raw.replace("[", "").replace("]", "").split(",")) {
            if (part.trim().matches("\\d+")) ids.add(Long.parseLong(part.trim()));
        }
        return ids;
    }
}
