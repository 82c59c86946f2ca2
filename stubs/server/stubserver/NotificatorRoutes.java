// Stand-in for the platform's HTTP server ("LannorenApi"): the notificator's template categories, templates
// (the app owner's and each user's own) and each user's send logs.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.regex.Pattern;

final class NotificatorRoutes {
    private NotificatorRoutes() {}

    static void register(StubServer server, State state) {
        JsonObject seed = state.seed.getAsJsonObject("notificator").deepCopy();
        List<JsonObject> categories = list(seed.getAsJsonArray("categories"));
        List<JsonObject> templates = list(seed.getAsJsonArray("templates"));
        List<JsonObject> logs = list(seed.getAsJsonArray("logs"));
        long[] nextId = {1000};
        String base = Pattern.quote(server.app) + "/gadgets/(\\d+)/notificator/";

        // The tree the user sees: root categories, then root templates; each category holds its sub-categories and templates.
        server.route("GET", base + "message_categories", r -> {
            Long user = userId(state, r);
            return Http.Response.ok(children(categories, templates, r.longGroup(1), user, null));
        });

        // body: {message_category: {title, description, parent_id?}}
        server.route("POST", base + "message_categories", r -> {
            Long user = userId(state, r);
            if (user == null) return unauthorized();
            JsonObject c = new JsonObject();
            c.addProperty("id", nextId[0]++);
            c.addProperty("gadget_id", r.longGroup(1));
            c.addProperty("user_id", user);
            Http.Response invalid = editCategory(c, object(r.jsonObject(), "message_category"));
            if (invalid != null) return invalid;
            categories.add(c);
            return Http.Response.ok(categoryJson(c, categories, templates, user));
        });

        server.route("PUT", base + "message_categories/(\\d+)", r -> {
            JsonObject c = own(categories, r.longGroup(2), userId(state, r));
            if (c == null) return Http.Response.notFound("Category " + r.group(2));
            Http.Response invalid = editCategory(c, object(r.jsonObject(), "message_category"));
            return invalid != null ? invalid : Http.Response.ok(categoryJson(c, categories, templates, userId(state, r)));
        });

        // Removes the category with what it holds.
        server.route("DELETE", base + "message_categories/(\\d+)", r -> {
            JsonObject c = own(categories, r.longGroup(2), userId(state, r));
            if (c == null) return Http.Response.notFound("Category " + r.group(2));
            removeCategory(c, categories, templates);
            return Http.Response.ok(new JsonObject());
        });

        // body: {message_template: {name, text, url, message_category_id (own) | category_id (owner's)}}
        server.route("POST", base + "message_templates", r -> {
            Long user = userId(state, r);
            if (user == null) return unauthorized();
            JsonObject t = new JsonObject();
            t.addProperty("id", nextId[0]++);
            t.addProperty("gadget_id", r.longGroup(1));
            t.addProperty("user_id", user);
            Http.Response invalid = editTemplate(t, object(r.jsonObject(), "message_template"));
            if (invalid != null) return invalid;
            templates.add(t);
            return Http.Response.ok(templateJson(t, categories, user));
        });

        server.route("PUT", base + "message_templates/(\\d+)", r -> {
            JsonObject t = own(templates, r.longGroup(2), userId(state, r));
            if (t == null) return Http.Response.notFound("Template " + r.group(2));
            Http.Response invalid = editTemplate(t, object(r.jsonObject(), "message_template"));
            return invalid != null ? invalid : Http.Response.ok(templateJson(t, categories, userId(state, r)));
        });

        server.route("DELETE", base + "message_templates/(\\d+)", r -> {
            JsonObject t = own(templates, r.longGroup(2), userId(state, r));
            if (t == null) return Http.Response.notFound("Template " + r.group(2));
            templates.remove(t);
            return Http.Response.ok(new JsonObject());
        });

        // The user's logs, newest first, ?page (from 1) & per_page.
        server.route("GET", base + "message_logs", r -> {
            Long user = userId(state, r);
            if (user == null) return unauthorized();
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject l : logs) {
                if (l.get("gadget_id").getAsLong() == r.longGroup(1) && user.equals(userOf(l))) mine.add(0, l);
            }
            return Http.Response.ok(page(mine, r));
        });

        // body: {message_log: {recipient_name, marker}}
        server.route("POST", base + "message_logs", r -> {
            Long user = userId(state, r);
            if (user == null) return unauthorized();
            JsonObject in = object(r.jsonObject(), "message_log");
            JsonObject l = new JsonObject();
            l.addProperty("id", nextId[0]++);
            l.addProperty("gadget_id", r.longGroup(1));
            l.addProperty("user_id", user);
            l.add("recipient_name", in.get("recipient_name"));
            l.add("marker", in.get("marker"));
            l.addProperty("created_at", System.currentTimeMillis() / 1000);
            logs.add(l);
            return Http.Response.ok(l);
        });
    }

    private static JsonArray children(List<JsonObject> categories, List<JsonObject> templates, long gadgetId, Long user, Long parent) {
        JsonArray out = new JsonArray();
        for (JsonObject c : categories) {
            if (c.get("gadget_id").getAsLong() == gadgetId && visible(c, user) && Objects.equals(parent, longOf(c, "parent_id"))) {
                out.add(categoryJson(c, categories, templates, user));
            }
        }
        for (JsonObject t : templates) {
            if (t.get("gadget_id").getAsLong() == gadgetId && visible(t, user) && Objects.equals(parent, longOf(t, "category_id"))) {
                out.add(templateJson(t, categories, user));
            }
        }
        return out;
    }

    private static JsonObject categoryJson(JsonObject c, List<JsonObject> categories, List<JsonObject> templates, Long user) {
        JsonObject o = new JsonObject();
        o.addProperty("type", "category");
        o.add("id", c.get("id"));
        o.addProperty("my", userOf(c) != null);
        o.add("title", c.get("title"));
        o.add("description", c.get("description"));
        o.add("parent_id", c.get("parent_id"));
        o.add("items", children(categories, templates, c.get("gadget_id").getAsLong(), user, c.get("id").getAsLong()));
        return o;
    }

    private static JsonObject templateJson(JsonObject t, List<JsonObject> categories, Long user) {
        JsonObject o = new JsonObject();
        o.addProperty("type", "item");
        o.add("id", t.get("id"));
        o.addProperty("my", userOf(t) != null);
        for (String key : new String[]{"name", "text", "url", "category_id"}) o.add(key, t.get(key));
        Long categoryId = longOf(t, "category_id");
        JsonObject category = categoryId == null ? null : find(categories, categoryId);
        o.addProperty("is_my_category", category != null && userOf(category) != null);
        return o;
    }

    private static Http.Response editCategory(JsonObject c, JsonObject in) {
        for (String key : new String[]{"title", "description", "parent_id"}) if (in.has(key)) c.add(key, in.get(key));
        if (c.has("parent_id") && c.get("parent_id").isJsonPrimitive() && c.get("parent_id").getAsString().isEmpty()) c.add("parent_id", null);
        return blank(c, "title") ? invalid("title") : null;
    }

    private static Http.Response editTemplate(JsonObject t, JsonObject in) {
        for (String key : new String[]{"name", "text", "url"}) if (in.has(key)) t.add(key, in.get(key));
        if (in.has("message_category_id") || in.has("category_id")) {
            Long category = null;
            for (String key : new String[]{"message_category_id", "category_id"}) {
                JsonElement e = in.get(key);
                if (e != null && !e.isJsonNull() && !e.getAsString().isEmpty()) category = e.getAsLong();
            }
            t.addProperty("category_id", category);
        }
        if (!t.has("category_id")) t.add("category_id", null);
        return blank(t, "name") ? invalid("name") : null;
    }

    private static void removeCategory(JsonObject c, List<JsonObject> categories, List<JsonObject> templates) {
        long id = c.get("id").getAsLong();
        categories.remove(c);
        templates.removeIf(t -> Objects.equals(id, longOf(t, "category_id")));
        for (JsonObject sub : new ArrayList<>(categories)) if (Objects.equals(id, longOf(sub, "parent_id"))) removeCategory(sub, categories, templates);
    }

    /** A category or template of this user (the owner's ones can't be changed). */
    private static JsonObject own(List<JsonObject> list, long id, Long user) {
        JsonObject o = find(list, id);
        return o != null && user != null && user.equals(userOf(o)) ? o : null;
    }

    private static JsonObject find(List<JsonObject> list, long id) {
        for (JsonObject o : list) if (o.get("id").getAsLong() == id) return o;
        return null;
    }

    private static boolean visible(JsonObject o, Long user) {
        return userOf(o) == null || userOf(o).equals(user);
    }

    private static Long userOf(JsonObject o) {
        return longOf(o, "user_id");
    }

    static Long longOf(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsLong();
    }

    static Long userId(State state, Http.Request r) {
        JsonObject u = state.userByToken(r.authToken());
        return u == null ? null : u.get("id").getAsLong();
    }

    /** ?page (from 1) and ?per_page (10 when missing) of the list. */
    static JsonArray page(List<JsonObject> all, Http.Request r) {
        int page = Math.max(1, Integer.parseInt(r.query.getOrDefault("page", "1")));
        int perPage = Integer.parseInt(r.query.getOrDefault("per_page", "10"));
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * perPage; i < Math.min(all.size(), page * perPage); i++) out.add(all.get(i));
        return out;
    }

    static List<JsonObject> list(JsonArray array) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : array) out.add(e.getAsJsonObject());
        return out;
    }

    static JsonObject object(JsonObject o, String key) {
        return o.has(key) && o.get(key).isJsonObject() ? o.getAsJsonObject(key) : new JsonObject();
    }

    static boolean blank(JsonObject o, String key) {
        return !o.has(key) || o.get(key).isJsonNull() || o.get(key).getAsString().trim().isEmpty();
    }

    static Http.Response unauthorized() {
        return Http.Response.error(401, "unauthorized", "You need to sign in or sign up before continuing.");
    }

    static Http.Response invalid(String field) {
        return Http.Response.error(422, "validation_failed", Character.toUpperCase(field.charAt(0)) + field.substring(1) + " can't be blank.");
    }
}
