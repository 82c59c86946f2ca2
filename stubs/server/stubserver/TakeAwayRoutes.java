// Stand-in for the platform's HTTP server ("LannorenApi"): the take-away shop's catalogue, tabs and per-user carts.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Pattern;

/**
 * The catalogue is the take_away gadget's "items": categories (parent_id) and products (category_id).
 * Carts are kept per api_session_token in {@link State#takeAwayCarts}: lines {item_id, gadget_id, product_id, size_id, quantity}.
 */
final class TakeAwayRoutes {
    private static final int PER_PAGE = 20;

    private TakeAwayRoutes() {}

    static void register(StubServer server, State state) {
        String g = Pattern.quote(server.app) + "/gadgets/(\\d+)";
        String ta = g + "/take_away";

        server.route("GET", ta + "/datas\\.json", r -> {
            JsonObject gadget = shop(state, r);
            if (gadget == null) return Http.Response.notFound("Take away gadget " + r.group(1));
            Long categoryId = r.query.containsKey("category_id") ? Long.valueOf(r.query.get("category_id")) : null;
            String search = r.query.get("search[text]");
            String load = r.query.get("load");
            List<JsonObject> picked = new ArrayList<>();
            for (JsonObject item : items(gadget)) {
                boolean isCategory = isCategory(item);
                if ("categories".equals(load) && !isCategory || "items".equals(load) && isCategory) continue;
                if (search != null && "all_levels".equals(r.query.get("scope"))) {
                    if (!isUnder(gadget, item, categoryId) || !name(item).toLowerCase().contains(search.toLowerCase())) continue;
                } else if (!Objects.equals(parentOf(item), categoryId)) {
                    continue;
                }
                picked.add(item);
            }
            int perPage = r.query.containsKey("per_page") ? Integer.parseInt(r.query.get("per_page")) : PER_PAGE;
            int page = r.query.containsKey("page") ? Integer.parseInt(r.query.get("page")) : 1;
            JsonArray out = new JsonArray();
            for (int i = (page - 1) * perPage; i < Math.min(picked.size(), page * perPage); i++) out.add(view(gadget, picked.get(i)));
            JsonObject wrapper = new JsonObject();
            wrapper.addProperty("total_pages_count", pages(picked.size(), perPage));
            wrapper.add("items", out);
            return Http.Response.ok(wrapper);
        });

        server.route("GET", ta + "/categories/(\\d+)\\.json", r -> {
            JsonObject gadget = shop(state, r);
            JsonObject category = gadget == null ? null : find(gadget, r.longGroup(2));
            return category == null || !isCategory(category) ? Http.Response.notFound("Category " + r.group(2)) : Http.Response.ok(view(gadget, category));
        });

        server.route("GET", ta + "/categories/(\\d+)/(next|prev)\\.json", r -> neighbour(state, r, true));

        server.route("GET", ta + "/datas/(\\d+)/(next|prev)\\.json", r -> neighbour(state, r, false));

        server.route("GET", g + "/datas/(\\d+)\\.json", r -> {
            JsonObject gadget = shop(state, r);
            JsonObject item = gadget == null ? null : find(gadget, r.longGroup(2));
            return item == null ? Http.Response.notFound("Item " + r.group(2)) : Http.Response.ok(view(gadget, item));
        });

        // tabs: newest ("is_new"), hot ("is_hot") and discounted (discount > 0) products
        server.route("GET", ta + "/tabs\\.json", r -> {
            JsonObject gadget = shop(state, r);
            if (gadget == null) return Http.Response.notFound("Take away gadget " + r.group(1));
            JsonObject tabs = new JsonObject();
            String[][] lists = {{"newest", "is_new"}, {"hot", "is_hot"}, {"discounted", "discount"}};
            for (String[] list : lists) {
                JsonArray a = new JsonArray();
                for (JsonObject item : items(gadget)) {
                    boolean match = "discount".equals(list[1]) ? num(item, "discount") > 0 : item.has(list[1]) && item.get(list[1]).getAsBoolean();
                    if (!isCategory(item) && match) {
                        a.add(view(gadget, item));
                    }
                }
                tabs.add(list[0], a);
            }
            return Http.Response.ok(tabs);
        });

        server.route("GET", ta + "/cart\\.json", r -> {
            JsonObject gadget = shop(state, r);
            return gadget == null ? Http.Response.notFound("Take away gadget " + r.group(1))
                    : Http.Response.ok(cartJson(gadget, cart(state, r.query.get("api_session_token"), gadget)));
        });

        server.route("PUT", ta + "/cart\\.json", r -> {
            JsonObject gadget = shop(state, r);
            if (gadget == null) return Http.Response.notFound("Take away gadget " + r.group(1));
            JsonObject body = r.jsonObject();
            List<JsonObject> lines = cart(state, State.str(body, "api_session_token"), gadget);
            if (body.has("cart")) state.takeAwayCartFields.put(State.str(body, "api_session_token") + "/" + gadget.get("id").getAsLong(), body.getAsJsonObject("cart"));
            JsonObject quantities = body.has("cart") ? body.getAsJsonObject("cart").getAsJsonObject("quantities") : null;
            if (quantities != null) {
                for (String kind : new String[]{"products", "sizes"}) {
                    if (!quantities.has(kind) || !quantities.get(kind).isJsonObject()) continue;
                    for (Map.Entry<String, JsonElement> e : quantities.getAsJsonObject(kind).entrySet()) {
                        JsonObject line = line(lines, Long.parseLong(e.getKey()));
                        if (line != null) line.addProperty("quantity", e.getValue().getAsInt());
                    }
                }
            }
            return Http.Response.ok(null);
        });

        // quick add: a new line starts at the product's base_qty, an existing one grows by one, within the stock
        server.route("POST", ta + "/cart/products/(\\d+)/add\\.json", r -> {
            JsonObject gadget = shop(state, r);
            JsonObject product = gadget == null ? null : find(gadget, r.longGroup(2));
            if (product == null) return Http.Response.notFound("Product " + r.group(2));
            List<JsonObject> lines = cart(state, State.str(r.jsonObject(), "api_session_token"), gadget);
            JsonObject line = line(lines, product, null);
            int baseQty = product.has("base_qty") ? product.get("base_qty").getAsInt() : 1;
            int quantity = line == null ? baseQty : line.get("quantity").getAsInt() + 1;
            return addResponse(state, gadget, lines, product, null, quantity);
        });

        server.route("DELETE", ta + "/cart/products/(\\d+)/remove\\.json", r -> {
            JsonObject gadget = shop(state, r);
            if (gadget == null) return Http.Response.notFound("Take away gadget " + r.group(1));
            List<JsonObject> lines = cart(state, r.query.get("api_session_token"), gadget);
            JsonObject product = find(gadget, r.longGroup(2));
            JsonObject line = product == null ? null : line(lines, product, null);
            int removed = 0;
            if (line != null) {
                int quantity = line.get("quantity").getAsInt();
                int baseQty = product.has("base_qty") ? product.get("base_qty").getAsInt() : 1;
                removed = quantity <= baseQty ? quantity : 1;
                if (quantity <= baseQty) lines.remove(line);
                else line.addProperty("quantity", quantity - 1);
            }
            JsonObject response = new JsonObject();
            response.addProperty("items_removed", removed);
            response.addProperty("items_count", count(lines));
            return Http.Response.ok(response);
        });

        // add from the product page: the chosen priced size and quantity
        server.route("POST", ta + "/cart/items\\.json", r -> {
            JsonObject gadget = shop(state, r);
            JsonObject body = r.jsonObject();
            JsonObject item = body.has("item") ? body.getAsJsonObject("item") : new JsonObject();
            JsonObject product = gadget == null || !item.has("product_id") ? null : find(gadget, item.get("product_id").getAsLong());
            if (product == null) return Http.Response.notFound("Product");
            List<JsonObject> lines = cart(state, State.str(body, "api_session_token"), gadget);
            Long sizeId = item.has("priced_size_id") && !item.get("priced_size_id").isJsonNull() ? item.get("priced_size_id").getAsLong() : null;
            JsonObject line = line(lines, product, sizeId);
            int quantity = (line == null ? 0 : line.get("quantity").getAsInt()) + (item.has("quantity") ? item.get("quantity").getAsInt() : 1);
            return addResponse(state, gadget, lines, product, sizeId, quantity);
        });

        server.route("DELETE", ta + "/cart/(products|sizes|subproducts)/(\\d+)\\.json", r -> {
            JsonObject gadget = shop(state, r);
            if (gadget == null) return Http.Response.notFound("Take away gadget " + r.group(1));
            List<JsonObject> lines = cart(state, r.query.get("api_session_token"), gadget);
            JsonObject line = line(lines, Long.parseLong(r.group(3)));
            if (line == null) return Http.Response.notFound("Cart item " + r.group(3));
            lines.remove(line);
            return Http.Response.ok(null);
        });
    }

    private static Http.Response addResponse(State state, JsonObject gadget, List<JsonObject> lines, JsonObject product,
                                             Long sizeId, int quantity) {
        JsonObject line = line(lines, product, sizeId);
        int before = line == null ? 0 : line.get("quantity").getAsInt();
        int added = 0;
        if (available(product) && quantity <= maxQuantity(product)) {
            if (line == null) {
                line = new JsonObject();
                line.addProperty("item_id", ++state.takeAwayLineIds);
                line.add("gadget_id", gadget.get("id"));
                line.add("product_id", product.get("id"));
                line.addProperty("size_id", sizeId);
                lines.add(line);
            }
            line.addProperty("quantity", quantity);
            added = quantity - before;
        }
        JsonObject response = new JsonObject();
        response.addProperty("items_added", added);
        response.addProperty("items_count", count(lines));
        return Http.Response.ok(response);
    }

    /** The cart as TakeAwayOrder: tax from the gadget's settings, one OrderItem per line. */
    static JsonObject cartJson(JsonObject gadget, List<JsonObject> lines) {
        JsonObject settings = gadget.getAsJsonObject("settings");
        JsonObject order = new JsonObject();
        JsonArray widgets = new JsonArray();
        widgets.add(gadget.get("id"));
        order.add("widgets", widgets);
        order.addProperty("tax_percent", num(settings, "tax_percent"));
        order.add("tax_title", settings.get("tax_title"));
        order.addProperty("tax_is_included", settings.has("tax_is_included") && settings.get("tax_is_included").getAsBoolean());
        JsonArray items = new JsonArray();
        double total = 0;
        for (JsonObject line : lines) {
            JsonObject product = find(gadget, line.get("product_id").getAsLong());
            JsonObject size = size(product, line);
            double price = size != null ? num(size, "price") : num(product, "price");
            JsonObject item = new JsonObject();
            item.add("item_id", line.get("item_id"));
            item.addProperty("item_type", size != null ? "size" : "product");
            item.add("product", view(gadget, product));
            item.add("size", size);
            item.addProperty("price", price);
            item.addProperty("initial_price", price);
            item.add("quantity", line.get("quantity"));
            item.addProperty("available", available(product));
            items.add(item);
            total += price * line.get("quantity").getAsInt();
        }
        order.add("items", items);
        order.addProperty("total_price", total);
        return order;
    }

    private static Http.Response neighbour(State state, Http.Request r, boolean category) {
        JsonObject gadget = shop(state, r);
        JsonObject item = gadget == null ? null : find(gadget, r.longGroup(2));
        if (item == null || isCategory(item) != category) return Http.Response.notFound("Item " + r.group(2));
        List<JsonObject> siblings = new ArrayList<>();
        for (JsonObject other : items(gadget)) {
            if (isCategory(other) == category && Objects.equals(parentOf(other), parentOf(item))) siblings.add(other);
        }
        int i = siblings.indexOf(item) + ("next".equals(r.group(3)) ? 1 : -1);
        return i < 0 || i >= siblings.size() ? Http.Response.notFound("No " + r.group(3) + " item") : Http.Response.ok(view(gadget, siblings.get(i)));
    }

    /** The item as the app reads it; a category gets its counts and its pages of children. */
    static JsonObject view(JsonObject gadget, JsonObject item) {
        JsonObject out = item.deepCopy();
        out.addProperty("added_widget_id", gadget.get("id").getAsLong());
        if (isCategory(item)) {
            int children = 0;
            int products = 0;
            for (JsonObject other : items(gadget)) {
                if (!Objects.equals(parentOf(other), item.get("id").getAsLong())) continue;
                children++;
                if (!isCategory(other)) products++;
            }
            out.addProperty("items_count", children);
            out.addProperty("products_count", products);
            out.addProperty("total_pages_count", pages(children, PER_PAGE));
        }
        return out;
    }

    static JsonObject shop(State state, Http.Request r) {
        JsonObject gadget = state.gadgets.get(r.longGroup(1));
        return gadget != null && "take_away".equals(State.str(gadget, "key")) ? gadget : null;
    }

    static List<JsonObject> cart(State state, String token, JsonObject gadget) {
        return state.takeAwayCarts.computeIfAbsent(token + "/" + gadget.get("id").getAsLong(), k -> new ArrayList<>());
    }

    static List<JsonObject> items(JsonObject gadget) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement e : gadget.getAsJsonArray("items")) items.add(e.getAsJsonObject());
        items.sort(Comparator.comparingDouble((JsonObject i) -> num(i, "position")).thenComparingLong(i -> i.get("id").getAsLong()));
        return items;
    }

    static JsonObject find(JsonObject gadget, long id) {
        for (JsonObject item : items(gadget)) if (item.get("id").getAsLong() == id) return item;
        return null;
    }

    private static JsonObject line(List<JsonObject> lines, long itemId) {
        for (JsonObject line : lines) if (line.get("item_id").getAsLong() == itemId) return line;
        return null;
    }

    private static JsonObject line(List<JsonObject> lines, JsonObject product, Long sizeId) {
        for (JsonObject line : lines) {
            Long lineSize = line.get("size_id").isJsonNull() ? null : line.get("size_id").getAsLong();
            if (line.get("product_id").equals(product.get("id")) && Objects.equals(lineSize, sizeId)) return line;
        }
        return null;
    }

    private static JsonObject size(JsonObject product, JsonObject line) {
        if (line.get("size_id").isJsonNull() || !product.has("priced_sizes")) return null;
        for (JsonElement e : product.getAsJsonArray("priced_sizes")) {
            if (e.getAsJsonObject().get("id").equals(line.get("size_id"))) return e.getAsJsonObject();
        }
        return null;
    }

    static boolean isCategory(JsonObject item) {
        return "category".equals(State.str(item, "type"));
    }

    private static Long parentOf(JsonObject item) {
        JsonElement p = item.get(isCategory(item) ? "parent_id" : "category_id");
        return p == null || p.isJsonNull() ? null : p.getAsLong();
    }

    private static boolean isUnder(JsonObject gadget, JsonObject item, Long categoryId) {
        if (categoryId == null) return true;
        for (Long p = parentOf(item); p != null; p = parentOf(find(gadget, p))) {
            if (p.equals(categoryId)) return true;
        }
        return false;
    }

    static boolean available(JsonObject product) {
        boolean flag = !product.has("available") || product.get("available").getAsBoolean();
        return flag && (product.get("remaining_qty_not_limited").getAsBoolean() || num(product, "remaining_qty_for_calculations") > 0);
    }

    private static double maxQuantity(JsonObject product) {
        double max = product.get("remaining_qty_not_limited").getAsBoolean() ? Double.MAX_VALUE : num(product, "remaining_qty_for_calculations");
        return product.has("max_qty_per_order") ? Math.min(max, num(product, "max_qty_per_order")) : max;
    }

    private static int count(List<JsonObject> lines) {
        int n = 0;
        for (JsonObject line : lines) n += line.get("quantity").getAsInt();
        return n;
    }

    static String name(JsonObject item) {
        String name = State.str(item, "name");
        return name == null ? "" : name;
    }

    static double num(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsDouble() : 0;
    }

    static int pages(int count, int perPage) {
        return Math.max(1, (count + perPage - 1) / perPage);
    }
}
