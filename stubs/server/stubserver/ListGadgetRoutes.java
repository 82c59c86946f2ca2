// Stand-in for the platform's HTTP server ("LannorenApi"): the e-mail list, twitter proxy, search and status gadgets.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.regex.Pattern;

final class ListGadgetRoutes {
    private ListGadgetRoutes() {}

    static void register(StubServer server, State state) {
        String app = Pattern.quote(server.app);

        // form body email_data[email]=...; the address joins the gadget's list
        server.route("POST", app + "/gadgets/(\\d+)/email/datas\\.json", r -> {
            JsonObject g = state.gadgets.get(r.longGroup(1));
            if (g == null || !"email".equals(State.str(g, "key"))) return Http.Response.notFound("Email gadget " + r.group(1));
            String email = StubServer.parseQuery(r.body).get("email_data[email]");
            if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                return Http.Response.error(422, "invalid", "Email is invalid");
            }
            java.util.List<String> list = state.emailLists.computeIfAbsent(r.longGroup(1), k -> new ArrayList<>());
            list.add(email);
            JsonObject item = new JsonObject();
            item.addProperty("id", list.size());
            item.addProperty("email", email);
            return Http.Response.ok(item);
        });

        // the platform's proxy to Twitter's API: twitter_api[path] and twitter_api[params][...]; a user's timeline
        server.route("GET", "/proxy/twitter", r -> {
            if (state.twitterDown) return Http.Response.error(503, "twitter_unavailable", "Twitter cannot be reached");
            if (!"1.1/statuses/user_timeline.json".equals(r.query.get("twitter_api[path]"))) {
                return Http.Response.notFound("Twitter path " + r.query.get("twitter_api[path]"));
            }
            String screenName = r.query.get("twitter_api[params][screen_name]");
            JsonObject account = screenName == null ? null : state.tweets.getAsJsonObject(screenName);
            if (account == null) return Http.Response.notFound("Twitter account " + screenName);
            JsonObject user = new JsonObject();
            user.add("name", account.get("name"));
            user.addProperty("screen_name", screenName);
            user.add("profile_image_url", account.get("profile_image_url"));
            JsonArray timeline = new JsonArray();
            for (JsonElement t : account.getAsJsonArray("timeline")) {
                JsonObject tweet = t.getAsJsonObject().deepCopy();
                tweet.add("user", user);
                timeline.add(tweet);
            }
            return Http.Response.ok(timeline);
        });

        // search in the app's gadgets (by title) and their items (by name or text), grouped by gadget
        server.route("GET", app + "/datas_search\\.json", r -> {
            String q = r.query.getOrDefault("q[text]", "").trim().toLowerCase();
            JsonArray groups = new JsonArray();
            for (JsonObject g : state.gadgets.values()) {
                JsonArray datas = new JsonArray();
                if (!q.isEmpty() && State.str(g, "title").toLowerCase().contains(q)) {
                    datas.add(data(g.get("id").getAsLong(), State.str(g, "title"), "widget", null));
                }
                for (JsonElement e : g.getAsJsonArray("items")) {
                    JsonObject item = e.getAsJsonObject();
                    String name = first(item, "title", "name", "username", "channel");
                    String text = first(item, "description", "body", "text");
                    if (!q.isEmpty() && ((name != null && name.toLowerCase().contains(q)) || (text != null && text.toLowerCase().contains(q)))) {
                        datas.add(data(item.get("id").getAsLong(), name, "item", text));
                    }
                }
                if (datas.size() == 0) continue;
                JsonObject group = new JsonObject();
                group.add("widget_type", g.get("key"));
                group.add("title", g.get("title"));
                group.add("add_widget_id", g.get("id"));
                group.add("datas", datas);
                groups.add(group);
            }
            return Http.Response.ok(groups);
        });

        // the status gadget: its statuses, and each user's current one
        server.route("GET", app + "/gadgets/(\\d+)/status/all_statuses", r -> {
            JsonArray list = state.statuses.getAsJsonArray(r.group(1));
            if (list == null) return Http.Response.notFound("Status gadget " + r.group(1));
            JsonObject answer = new JsonObject();
            answer.add("statuses", list.deepCopy());
            return Http.Response.ok(answer);
        });
        server.route("GET", app + "/gadgets/(\\d+)/status/current_status", r -> {
            if (state.statuses.getAsJsonArray(r.group(1)) == null) return Http.Response.notFound("Status gadget " + r.group(1));
            return Http.Response.ok(currentStatus(state, r));
        });
        server.route("POST", app + "/gadgets/(\\d+)/status/set_status", r -> {
            JsonArray list = state.statuses.getAsJsonArray(r.group(1));
            if (list == null) return Http.Response.notFound("Status gadget " + r.group(1));
            JsonElement id = r.jsonObject().get("status_id");
            for (JsonElement s : list) {
                if (id != null && s.getAsJsonObject().get("id").equals(id)) {
                    state.currentStatuses.put(statusKey(state, r), id.getAsInt());
                    return Http.Response.ok(currentStatus(state, r));
                }
            }
            return Http.Response.error(422, "invalid", "Unknown status " + id);
        });
    }

    private static String statusKey(State state, Http.Request r) {
        JsonObject user = state.userByToken(r.authToken());
        return r.group(1) + ":" + (user == null ? 0 : user.get("id").getAsLong());
    }

    /** {"current_status": the user's status or null}. */
    private static JsonObject currentStatus(State state, Http.Request r) {
        JsonObject answer = new JsonObject();
        answer.add("current_status", com.google.gson.JsonNull.INSTANCE);
        Integer id = state.currentStatuses.get(statusKey(state, r));
        for (JsonElement s : state.statuses.getAsJsonArray(r.group(1))) {
            if (id != null && s.getAsJsonObject().get("id").getAsInt() == id) answer.add("current_status", s.deepCopy());
        }
        return answer;
    }

    private static JsonObject data(long id, String name, String type, String text) {
        JsonObject d = new JsonObject();
        d.addProperty("id", id);
        d.addProperty("name", name);
        d.addProperty("type", type);
        d.addProperty("text", text);
        return d;
    }

    private static String first(JsonObject o, String... keys) {
        for (String k : keys) {
            if (o.has(k) && o.get(k).isJsonPrimitive()) return o.get(k).getAsString();
        }
        return null;
    }
}
