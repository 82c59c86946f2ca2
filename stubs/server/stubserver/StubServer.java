// Stand-in for the platform's HTTP server ("LannorenApi"): a JDK HttpServer on 127.0.0.1 with a route table.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;

/**
 * In-process stand-in for the platform's server. {@code StubServer s = StubServer.start();}
 * then point the app at {@link #url()}; {@link #stop()} when done. All state is in memory.
 */
public final class StubServer {
    /** Prefix of the per-app paths: /native/api/v19/apps/YOUR_APP_UID (no trailing slash). */
    public final String app;

    private static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static final Type MAP = new TypeToken<Map<String, Object>>() {}.getType();

    private final State state;
    private final HttpServer server;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final List<Http.Route> routes = new ArrayList<>();
    private final List<Map<String, Object>> received = new ArrayList<>();

    /**
     * Starts on a free port (or -Dstubserver.port) with the seed from stubs/server/seed.json
     * relative to the working directory (or the file named by -Dstubserver.seed).
     */
    public static StubServer start() {
        try {
            return new StubServer(State.load());
        } catch (IOException e) {
            throw new IllegalStateException("stub server: cannot start", e);
        }
    }

    private StubServer(State state) throws IOException {
        this.state = state;
        this.app = "/native/api/v19/apps/" + state.appUid;
        AppRoutes.register(this, state);
        UserRoutes.register(this, state);
        AccountRoutes.register(this, state);
        PushRoutes.register(this, state);
        ImageRoutes.register(this);
        TakeAwayRoutes.register(this, state);
        MediaRoutes.register(this, state);
        FormRoutes.register(this, state);
        EventsRoutes.register(this, state);
        StampRoutes.register(this, state);
        ProgramRoutes.register(this, state);
        ListGadgetRoutes.register(this, state);
        NotificatorRoutes.register(this, state);
        DogpalRoutes.register(this, state);
        S3Routes.register(this);
        ForecastRoutes.register(this, state);
        CatalogRoutes.register(this, state);
        InformationRoutes.register(this, state);
        SubsRoutes.register(this, state);
        PromoRoutes.register(this, state);
        BookingRoutes.register(this, state);
        TakeAwayOrderRoutes.register(this, state);
        YoutubeUploadRoutes.register(this);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), Integer.getInteger("stubserver.port", 0)), 0);
        server.createContext("/", this::handle);
        server.setExecutor(executor);
        server.start();
    }

    /** Adds a row to the route table; {@code pathRegex} must match the whole path (query excluded). */
    public void route(String method, String pathRegex, Http.Handler handler) {
        routes.add(new Http.Route(method, pathRegex, handler));
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    // ---- hooks for tests -------------------------------------------------------------------

    /** While blocked, status.json answers the app_blocked error. */
    public void setAppBlocked(boolean blocked) {
        synchronized (state) { state.appBlocked = blocked; }
    }

    /** The "protection" flag of the app status. */
    public void setProtection(boolean protection) {
        synchronized (state) { state.status.addProperty("protection", protection); }
    }

    /** The app content's mobile theme, as the builder would set it. */
    public void setMobileTheme(String theme) {
        synchronized (state) { state.content.addProperty("mobile_theme", theme); }
    }

    /** JSON-RPC bodies posted to /pm_api/gcm_registration (jsonrpc, method, params, id), oldest first. */
    public List<Map<String, Object>> gcmRegistrations() {
        synchronized (state) {
            List<Map<String, Object>> out = new ArrayList<>();
            for (JsonObject o : state.gcmRegistrations) out.add(GSON.<Map<String, Object>>fromJson(o, MAP));
            return out;
        }
    }

    /** Every request received: method, path, query (map), headers (map), body (parsed JSON or raw string), status. */
    public List<Map<String, Object>> requests() {
        synchronized (state) { return new ArrayList<>(received); }
    }

    /** A copy of the stored account (password included), or null. */
    public JsonObject user(String email) {
        synchronized (state) {
            JsonObject u = state.userByLogin(email);
            return u == null ? null : u.deepCopy();
        }
    }

    /** Signs a stored account in without the app (as signin.json would); returns the token. */
    public String issueToken(String email) {
        synchronized (state) {
            JsonObject u = state.userByLogin(email);
            if (u == null) throw new IllegalArgumentException("no account " + email);
            return state.issueToken(u);
        }
    }

    /** The text that the image of the captcha handed out last shows, or null. */
    public String latestCaptchaText() {
        synchronized (state) {
            String text = null;
            for (String t : state.captchas.values()) text = t;
            return text;
        }
    }

    /** Sets a field of the app status (status.json), as the builder would. */
    public void setStatus(String key, JsonElement value) {
        synchronized (state) { state.status.add(key, value); }
    }

    /** E-mail addresses of the recorded access requests, oldest first. */
    public List<String> accessRequests() {
        synchronized (state) { return new ArrayList<>(state.accessRequests); }
    }

    /** Sets one of the gadget's settings, as the builder would, and bumps its updated_at. */
    public void setGadgetSetting(long id, String key, JsonElement value) {
        synchronized (state) {
            JsonObject g = state.gadgets.get(id);
            if (g == null) throw new IllegalArgumentException("no gadget " + id);
            g.getAsJsonObject("settings").add(key, value);
            g.addProperty("updated_at", state.nextUpdatedAt());
        }
    }

    /** Ids of the gadgets the app currently has, in seed order. */
    public List<Long> gadgetIds() {
        synchronized (state) { return new ArrayList<>(state.gadgets.keySet()); }
    }

    /** Drops the gadget: status no longer lists it and gadgets/{id}.json answers 404. */
    public void removeGadget(long id) {
        synchronized (state) {
            if (state.gadgets.remove(id) == null) throw new IllegalArgumentException("no gadget " + id);
            state.nextUpdatedAt();
        }
    }

    /** Edits the gadget: bumps its updated_at and sets the given title. */
    public void touchGadget(long id, String title) {
        synchronized (state) {
            JsonObject g = state.gadgets.get(id);
            if (g == null) throw new IllegalArgumentException("no gadget " + id);
            g.addProperty("updated_at", state.nextUpdatedAt());
            g.addProperty("title", title);
        }
    }

    /** Sets a field of a gadget's item (a take-away product's "available", stock, ...), as the builder would. */
    public void setGadgetItemField(long gadgetId, long itemId, String key, JsonElement value) {
        synchronized (state) {
            for (JsonElement e : state.gadgets.get(gadgetId).getAsJsonArray("items")) {
                if (e.getAsJsonObject().get("id").getAsLong() == itemId) e.getAsJsonObject().add(key, value);
            }
        }
    }

    /** Sets a field of the gadget itself (e.g. show_bottom_bar) and bumps its updated_at. */
    public void setGadgetField(long id, String key, JsonElement value) {
        synchronized (state) {
            state.gadgets.get(id).add(key, value);
            state.gadgets.get(id).addProperty("updated_at", state.nextUpdatedAt());
        }
    }

    /** Product id -> quantity of the take-away cart of this api_session_token in the gadget (sizes summed in). */
    public Map<Long, Integer> takeAwayCart(String sessionToken, long gadgetId) {
        synchronized (state) {
            Map<Long, Integer> cart = new LinkedHashMap<>();
            for (JsonObject line : state.takeAwayCarts.getOrDefault(sessionToken + "/" + gadgetId, new ArrayList<>())) {
                cart.merge(line.get("product_id").getAsLong(), line.get("quantity").getAsInt(), Integer::sum);
            }
            return cart;
        }
    }

    /** Puts a line of quantity into the take-away cart of this api_session_token, as if the user had added it. */
    public void putTakeAwayCartLine(String sessionToken, long gadgetId, long productId, int quantity) {
        synchronized (state) {
            JsonObject line = new JsonObject();
            line.addProperty("item_id", ++state.takeAwayLineIds);
            line.addProperty("gadget_id", gadgetId);
            line.addProperty("product_id", productId);
            line.add("size_id", com.google.gson.JsonNull.INSTANCE);
            line.addProperty("quantity", quantity);
            state.takeAwayCarts.computeIfAbsent(sessionToken + "/" + gadgetId, k -> new ArrayList<>()).add(line);
        }
    }

    /** Drops the RSS feed: {{base}}/feeds/NAME.rss answers 404 from then on. */
    public void removeFeed(String name) {
        synchronized (state) { state.media.getAsJsonObject("feeds").remove(name); }
    }

    /** Copies of the stored results of the form gadget ({id, gadget_id, user_id, created_at, fields}), oldest first. */
    public List<JsonObject> formResults(long gadgetId) {
        synchronized (state) {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : state.formResults) if (o.get("gadget_id").getAsLong() == gadgetId) out.add(o.deepCopy());
            return out;
        }
    }

    /** Copies of the catalog orders (id, end_user_id, form_editor_result_id, paid), oldest first. */
    public List<JsonObject> catalogOrders() {
        synchronized (state) {
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement o : state.catalogOrders) out.add(o.getAsJsonObject().deepCopy());
            return out;
        }
    }

    /** The addresses on the e-mail gadget's list, oldest first. */
    public List<String> emailList(long gadgetId) {
        synchronized (state) { return new ArrayList<>(state.emailLists.getOrDefault(gadgetId, new ArrayList<>())); }
    }

    /** While down, the Twitter proxy answers 503, as when Twitter cannot be reached. */
    public void setTwitterDown(boolean down) {
        synchronized (state) { state.twitterDown = down; }
    }

    /** Sets the signed-in user's current status in the status gadget, as another device would. */
    public void setCurrentStatus(long gadgetId, String email, int statusId) {
        synchronized (state) { state.currentStatuses.put(gadgetId + ":" + state.userByLogin(email).get("id").getAsLong(), statusId); }
    }

    /** The user's current status id in the status gadget, or null. */
    public Integer currentStatus(long gadgetId, String email) {
        synchronized (state) { return state.currentStatuses.get(gadgetId + ":" + state.userByLogin(email).get("id").getAsLong()); }
    }

    /** A copy of the gadget's item with this title, or null. */
    public JsonObject gadgetItem(long gadgetId, String title) {
        synchronized (state) {
            for (JsonElement e : state.gadgets.get(gadgetId).getAsJsonArray("items")) {
                if (title.equals(State.str(e.getAsJsonObject(), "title"))) return e.getAsJsonObject().deepCopy();
            }
            return null;
        }
    }

    /** The take-away orders placed by the user with this login, oldest first (TakeAwayOrder JSON). */
    public List<JsonObject> takeAwayOrders(String login) {
        synchronized (state) {
            List<JsonObject> orders = new ArrayList<>();
            long userId = state.userByLogin(login).get("id").getAsLong();
            for (JsonObject order : state.takeAwayOrders) if (order.get("user_id").getAsLong() == userId) orders.add(order.deepCopy());
            return orders;
        }
    }

    // ---- plumbing ---------------------------------------------------------------------------

    private void handle(HttpExchange ex) throws IOException {
        Http.Response response;
        Map<String, Object> log = new LinkedHashMap<>();
        try {
            String method = ex.getRequestMethod();
            String path = ex.getRequestURI().getRawPath();
            Map<String, String> query = parseQuery(ex.getRequestURI().getRawQuery());
            byte[] raw = readBody(ex.getRequestBody());
            String body = new String(raw, StandardCharsets.UTF_8);
            log.put("method", method);
            log.put("path", path);
            log.put("query", query);
            log.put("headers", new LinkedHashMap<String, List<String>>(ex.getRequestHeaders()));
            log.put("body", parseLogged(body));
            synchronized (state) {
                response = dispatch(method, path, query, ex, body, raw);
                log.put("status", response.status);
                received.add(log);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            response = Http.Response.error(500, "server_error", String.valueOf(e));
        }
        // a null body is an empty one (the platform's "head :ok")
        byte[] bytes = response.raw != null ? response.raw
                : (response.body == null ? "" : GSON.toJson(response.body).replace("{{base}}", url())).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", response.raw != null ? response.contentType : "application/json; charset=utf-8");
        for (Map.Entry<String, String> h : response.headers.entrySet()) ex.getResponseHeaders().set(h.getKey(), h.getValue());
        ex.sendResponseHeaders(response.status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Http.Response dispatch(String method, String path, Map<String, String> query, HttpExchange ex,
                                   String body, byte[] raw) {
        boolean pathKnown = false;
        for (Http.Route r : routes) {
            Matcher m = r.path.matcher(path);
            if (!m.matches()) continue;
            pathKnown = true;
            if (!r.method.equalsIgnoreCase(method)) continue;
            String[] groups = new String[m.groupCount()];
            for (int i = 0; i < groups.length; i++) groups[i] = m.group(i + 1);
            Http.Request request = new Http.Request(method, path, query, ex.getRequestHeaders(), body, groups);
            request.raw = raw;
            return r.handler.handle(request);
        }
        return pathKnown ? Http.Response.error(405, "method_not_allowed", method + " not allowed on " + path)
                : Http.Response.error(404, "not_found", "No route for " + method + " " + path);
    }

    private static Object parseLogged(String body) {
        if (body.isEmpty()) return null;
        try {
            JsonElement e = com.google.gson.JsonParser.parseString(body);
            if (e.isJsonObject()) return GSON.fromJson(e, MAP);
            if (e.isJsonArray()) return GSON.fromJson(e, List.class);
        } catch (RuntimeException ignored) {
            // not JSON: keep it raw
        }
        return body;
    }

    private static byte[] readBody(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        for (int n; (n = in.read(chunk)) > 0; ) buf.write(chunk, 0, n);
        return buf.toByteArray();
    }

    static Map<String, String> parseQuery(String raw) {
        Map<String, String> q = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return q;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            q.put(decode(i < 0 ? pair : pair.substring(0, i)), i < 0 ? "" : decode(pair.substring(i + 1)));
        }
        return q;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    static JsonArray array(Iterable<? extends JsonElement> elements) {
        JsonArray a = new JsonArray();
        for (JsonElement e : elements) a.add(e);
        return a;
    }
}
