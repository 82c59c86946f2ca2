// Stand-in for the platform's HTTP server ("LannorenApi"): information items added and edited by the team, their ratings;
// and Google's Directions API.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.regex.Pattern;

final class InformationRoutes {
    private InformationRoutes() {}

    static void register(StubServer server, State state) {
        String gadget = Pattern.quote(server.app) + "/gadgets/(\\d+)/information";

        // body {"information": {title, description, address, category_id}}; team members only
        server.route("POST", gadget + "\\.json", r -> {
            JsonObject g = state.gadgets.get(r.longGroup(1));
            if (g == null) return Http.Response.notFound("Gadget " + r.group(1));
            Http.Response refused = teamOnly(state, r);
            if (refused != null) return refused;
            JsonArray items = g.getAsJsonArray("items");
            long id = 0;
            for (JsonElement e : items) id = Math.max(id, e.getAsJsonObject().get("id").getAsLong());
            JsonObject item = new JsonObject();
            item.addProperty("id", id + 1);
            item.addProperty("type", "item");
            item.addProperty("parent_id", 0);
            item.addProperty("category_id", 0);
            item.addProperty("position", items.size() + 1);
            item.add("tags", new JsonArray());
            item.addProperty("is_team_editing", true);
            copyFields(r.jsonObject().getAsJsonObject("information"), item);
            items.add(item);
            g.addProperty("updated_at", state.nextUpdatedAt());
            return Http.Response.ok(item.deepCopy());
        });

        server.route("POST", gadget + "/(\\d+)/update\\.json", r -> {
            JsonObject item = item(state, r.longGroup(1), r.longGroup(2));
            if (item == null) return Http.Response.notFound("Item " + r.group(2));
            Http.Response refused = teamOnly(state, r);
            if (refused != null) return refused;
            copyFields(r.jsonObject().getAsJsonObject("information"), item);
            state.gadgets.get(r.longGroup(1)).addProperty("updated_at", state.nextUpdatedAt());
            return Http.Response.ok(item.deepCopy());
        });

        // body {"rating": {rate, comment}}; signed-in users; new ratings wait for moderation
        server.route("POST", gadget + "/(\\d+)/ratings/create\\.json", r -> {
            JsonObject item = item(state, r.longGroup(1), r.longGroup(2));
            if (item == null) return Http.Response.notFound("Item " + r.group(2));
            JsonObject user = state.userByToken(r.authToken());
            if (user == null) return Http.Response.error(401, "unauthorized", "Please log in");
            JsonObject sent = r.jsonObject().getAsJsonObject("rating");
            if (!item.has("ratings")) item.add("ratings", new JsonArray());
            JsonObject rating = new JsonObject();
            rating.addProperty("id", System.nanoTime());
            rating.add("item_id", item.get("id"));
            rating.add("user_id", user.get("id"));
            rating.addProperty("name", State.str(user, "first_name") + " " + State.str(user, "last_name"));
            rating.add("rate", sent.get("rate"));
            rating.add("comment", sent.get("comment"));
            rating.addProperty("created_at", System.currentTimeMillis() / 1000);
            rating.addProperty("is_confirmed", false);
            item.getAsJsonArray("ratings").add(rating);
            return Http.Response.ok(rating.deepCopy());
        });

        // Directions: one route, the straight line between origin and destination, named after the mode
        server.route("GET", "/maps/api/directions/json", r -> {
            // Google's Directions API also takes place names or addresses and requires an API key,
            // and it answers routes along roads; this stub only parses origin and destination as
            // "lat,lng", ignores any key, and always answers one route that is the straight
            // two-point line between them.
            String[] from = r.query.get("origin").split(",");
            String[] to = r.query.get("destination").split(",");
            JsonObject line = new JsonObject();
            line.addProperty("points", encode(new double[]{Double.parseDouble(from[0]), Double.parseDouble(from[1]),
                    Double.parseDouble(to[0]), Double.parseDouble(to[1])}));
            JsonObject route = new JsonObject();
            // In the real API the summary describes the route, such as its main roads; here it
            // only echoes the mode parameter back.
            route.addProperty("summary", r.query.get("mode"));
            route.add("overview_polyline", line);
            JsonArray routes = new JsonArray();
            routes.add(route);
            JsonObject body = new JsonObject();
            body.addProperty("status", "OK");
            body.add("routes", routes);
            return Http.Response.ok(body);
        });
    }

    /**
     * One page of a paginated gadget: the items of the category (category_id, else the root level) whose title
     * begins with search[text], per_page a page, with total_pages_count and total_items_count.
     */
    static JsonObject page(JsonObject gadget, java.util.Map<String, String> query) {
        long category = query.containsKey("category_id") ? Long.parseLong(query.get("category_id")) : 0;
        String search = query.getOrDefault("search[text]", "").toLowerCase(java.util.Locale.ROOT);
        java.util.List<JsonObject> found = new java.util.ArrayList<>();
        for (JsonElement e : gadget.getAsJsonArray("items")) {
            JsonObject item = e.getAsJsonObject();
            boolean category0 = "category".equals(State.str(item, "type"));
            long parent = item.get(category0 ? "parent_id" : "category_id").getAsLong();
            String title = State.str(item, "title");
            if (parent == category && (title == null ? "" : title.toLowerCase(java.util.Locale.ROOT)).startsWith(search)) found.add(item);
        }
        int perPage = Integer.parseInt(query.getOrDefault("per_page", "20"));
        int page = Integer.parseInt(query.get("page"));
        JsonObject out = gadget.deepCopy();
        JsonArray items = new JsonArray();
        for (int i = (page - 1) * perPage; i < Math.min(found.size(), page * perPage); i++) items.add(found.get(i).deepCopy());
        out.add("items", items);
        out.addProperty("total_pages_count", (found.size() + perPage - 1) / perPage);
        out.addProperty("total_items_count", found.size());
        return out;
    }

    private static Http.Response teamOnly(State state, Http.Request r) {
        JsonObject user = state.userByToken(r.authToken());
        if (user == null) return Http.Response.error(401, "unauthorized", "Please log in");
        if (!user.has("is_team_member") || !user.get("is_team_member").getAsBoolean()) {
            return Http.Response.error(403, "forbidden", "Only team members can change items");
        }
        return null;
    }

    private static JsonObject item(State state, long gadgetId, long itemId) {
        JsonObject g = state.gadgets.get(gadgetId);
        if (g == null) return null;
        for (JsonElement e : g.getAsJsonArray("items")) {
            if (e.getAsJsonObject().get("id").getAsLong() == itemId) return e.getAsJsonObject();
        }
        return null;
    }

    private static void copyFields(JsonObject from, JsonObject to) {
        if (from == null) return;
        for (String key : new String[]{"title", "description", "address", "category_id"}) {
            if (from.has(key)) to.add(key, from.get(key));
        }
    }

    /** Google's encoded polyline format of lat,lng pairs. */
    private static String encode(double[] latLngs) {
        StringBuilder out = new StringBuilder();
        long prevLat = 0;
        long prevLng = 0;
        for (int i = 0; i < latLngs.length; i += 2) {
            long lat = Math.round(latLngs[i] * 1e5);
            long lng = Math.round(latLngs[i + 1] * 1e5);
            for (long delta : new long[]{lat - prevLat, lng - prevLng}) {
                long v = delta < 0 ? ~(delta << 1) : delta << 1;
                while (v >= 0x20) {
                    out.append((char) ((0x20 | (v & 0x1f)) + 63));
                    v >>= 5;
                }
                out.append((char) (v + 63));
            }
            prevLat = lat;
            prevLng = lng;
        }
        return out.toString();
    }
}
