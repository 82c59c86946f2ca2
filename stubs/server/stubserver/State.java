// Stand-in for the platform's HTTP server ("LannorenApi"): the in-memory platform state, seeded from seed.json.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Everything the stand-in server knows. Access only while holding the lock on this object
 * (the server dispatches every request inside {@code synchronized (state)}).
 */
public final class State {
    /** The app's uid as it appears in the paths. */
    public final String appUid;
    /** status.json without "added_widgets" (computed from {@link #gadgets}). */
    public final JsonObject status;
    public final JsonObject credentials;
    public final JsonObject publishData;
    /** The app content without "gadgets" (computed per request). */
    public final JsonObject content;
    /** Gadget JSON (with its "items") by id, in seed order. */
    public final Map<Long, JsonObject> gadgets = new LinkedHashMap<>();
    /** Stored accounts, including their "password". */
    public final List<JsonObject> users = new ArrayList<>();
    public final JsonArray countries;
    /** Issued auth tokens: token -> user id. */
    public final Map<String, Long> tokens = new HashMap<>();
    /** Captchas handed out, oldest first: key -> the text its image shows. */
    public final Map<String, String> captchas = new LinkedHashMap<>();
    /** E-mail addresses of the recorded access requests, oldest first. */
    public final List<String> accessRequests = new ArrayList<>();
    /** JSON-RPC bodies received on /pm_api/gcm_registration. */
    public final List<JsonObject> gcmRegistrations = new ArrayList<>();
    public boolean appBlocked;
    /** The outside hosts' content (seed "media"): RSS feeds, Flickr, YouTube, Aparat. */
    public final JsonObject media;
    /** Form editor results {id, gadget_id, user_id, created_at, fields: {"field[id]": value}}, oldest first. */
    public final List<JsonObject> formResults = new ArrayList<>();
    /** CV catalog subscriptions {gadget_id, user_id, subscription_to}. */
    public final List<JsonObject> catalogSubscriptions = new ArrayList<>();
    /** Addresses on each e-mail gadget's list, by gadget id. */
    public final Map<Long, List<String>> emailLists = new HashMap<>();
    /** Twitter accounts the proxy knows, by screen name: {name, profile_image_url, timeline: [tweet]}. */
    public final JsonObject tweets;
    /** While set, /proxy/twitter cannot reach Twitter. */
    public boolean twitterDown;
    /** Each status gadget's statuses ({id, title, color}), by gadget id. */
    public final JsonObject statuses;
    /** Each user's current status id, by "gadgetId:userId" (user 0: nobody signed in). */
    public final Map<String, Integer> currentStatuses = new HashMap<>();
    /** Places Google's geocoding knows: name (locality), area, country, lat, lng, types. */
    public final JsonArray places;
    /** Stored form results that catalog gadgets list (FormLastResult), and the users' orders for their contacts. */
    public final JsonArray catalogResults;
    public final JsonArray catalogOrders;

    State(JsonObject seed) {
        JsonObject app = seed.getAsJsonObject("app");
        appUid = app.get("uid").getAsString();
        status = app.getAsJsonObject("status");
        credentials = app.getAsJsonObject("credentials");
        publishData = app.getAsJsonObject("publish_data");
        content = app.getAsJsonObject("content");
        for (JsonElement g : seed.getAsJsonArray("gadgets")) {
            gadgets.put(g.getAsJsonObject().get("id").getAsLong(), g.getAsJsonObject());
        }
        for (JsonElement u : seed.getAsJsonArray("users")) users.add(u.getAsJsonObject());
        countries = seed.getAsJsonArray("countries");
        media = seed.getAsJsonObject("media");
        for (JsonElement r : seed.getAsJsonArray("form_results")) formResults.add(r.getAsJsonObject());
        for (JsonElement s : seed.getAsJsonArray("catalog_subscriptions")) catalogSubscriptions.add(s.getAsJsonObject());
        tweets = seed.getAsJsonObject("tweets");
        statuses = seed.getAsJsonObject("statuses");
        this.seed = seed;
        places = seed.getAsJsonArray("places");
        catalogResults = seed.getAsJsonArray("catalog_results");
        catalogOrders = seed.getAsJsonArray("catalog_orders");
        subscriptionsSeed = seed.has("subscriptions") ? seed.getAsJsonObject("subscriptions") : new JsonObject();
    }

    /** Reads stubs/server/seed.json (relative to the working directory), else the file named by -Dstubserver.seed. */
    static State load() {
        File file = new File("stubs/server/seed.json");
        if (!file.isFile() && System.getProperty("stubserver.seed") != null) {
            file = new File(System.getProperty("stubserver.seed"));
        }
        try {
            String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            return new State(JsonParser.parseString(text).getAsJsonObject());
        } catch (IOException e) {
            throw new IllegalStateException("stub server: cannot read seed " + file.getAbsolutePath()
                    + " (run from the project root or set -Dstubserver.seed)", e);
        }
    }

    // ---- app status / content ---------------------------------------------------------------

    /** status.json: the stored status plus one {id, updated_at} per gadget. */
    public JsonObject statusJson() {
        JsonObject s = status.deepCopy();
        JsonArray widgets = new JsonArray();
        for (JsonObject g : gadgets.values()) {
            JsonObject w = new JsonObject();
            w.add("id", g.get("id"));
            w.add("updated_at", g.get("updated_at"));
            widgets.add(w);
        }
        s.add("added_widgets", widgets);
        return s;
    }

    /** A timestamp (epoch seconds) later than every updated_at handed out so far; also bumps the app's. */
    long nextUpdatedAt() {
        long t = Math.max(System.currentTimeMillis() / 1000, status.get("updated_at").getAsLong() + 1);
        for (JsonObject g : gadgets.values()) t = Math.max(t, g.get("updated_at").getAsLong() + 1);
        status.addProperty("updated_at", t);
        content.addProperty("updated_at", t);
        return t;
    }

    // ---- users --------------------------------------------------------------------------------

    public JsonObject userByLogin(String login) {
        if (login == null) return null;
        for (JsonObject u : users) {
            if (login.equalsIgnoreCase(str(u, "email")) || login.equalsIgnoreCase(str(u, "login"))
                    || login.equals(str(u, "phone"))) {
                return u;
            }
        }
        return null;
    }

    public JsonObject userById(long id) {
        for (JsonObject u : users) if (u.get("id").getAsLong() == id) return u;
        return null;
    }

    public JsonObject userByToken(String token) {
        Long id = token == null ? null : tokens.get(token);
        return id == null ? null : userById(id);
    }

    public String issueToken(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user.get("id").getAsLong());
        return token;
    }

    /** What the platform answers for a user (RealmUser): no password, the country object, the token if given. */
    public JsonObject userJson(JsonObject user, String token) {
        JsonObject u = user.deepCopy();
        u.remove("password");
        AccountRoutes.publicFields(user, u);
        if (u.has("country_id") && !u.get("country_id").isJsonNull()) {
            long countryId = u.get("country_id").getAsLong();
            for (JsonElement c : countries) {
                if (c.getAsJsonObject().get("id").getAsLong() != countryId) continue;
                // RealmUser reads its country with a plain Gson: phone_code must be a string there
                JsonObject country = c.getAsJsonObject().deepCopy();
                JsonElement code = country.get("phone_code");
                if (code != null && code.isJsonArray()) {
                    country.add("phone_code", code.getAsJsonArray().size() > 0 ? code.getAsJsonArray().get(0) : null);
                }
                u.add("country", country);
            }
        }
        if (token != null) u.addProperty("token", token);
        return u;
    }

    public long nextUserId() {
        long max = 0;
        for (JsonObject u : users) max = Math.max(max, u.get("id").getAsLong());
        return max + 1;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    // ---- take-away carts ---------------------------------------------------------------------

    /** Take-away cart lines by "api_session_token/gadget id": {item_id, gadget_id, product_id, size_id, quantity}. */
    public final Map<String, List<JsonObject>> takeAwayCarts = new HashMap<>();
    long takeAwayLineIds;

    /** The whole seed, for the routes that keep their own state (their key at the end of seed.json). */
    final JsonObject seed;

    // ---- take-away subscriptions (SubsRoutes) ------------------------------------------------

    /** The seed's "subscriptions": {"cards": [{end_user_id, id, last4, valid}], "subscriptions": [Subscription + end_user_id]}. */
    final JsonObject subscriptionsSeed;

    // ---- take-away checkout ------------------------------------------------------------------

    /** What the order form last sent with the cart (delivery, options, discount, text, custom fields), by cart key. */
    public final Map<String, JsonObject> takeAwayCartFields = new HashMap<>();
    /** Placed take-away orders (TakeAwayOrder JSON with "user_id" and "lines"), seeded from the users' "take_away_orders". */
    public final List<JsonObject> takeAwayOrders = new ArrayList<>();
    long takeAwayOrderIds = 7000;
}
