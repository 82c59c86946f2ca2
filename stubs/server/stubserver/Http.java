// Stand-in for the platform's HTTP server ("LannorenApi"): request/response types and the route table entry.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public final class Http {
    private Http() {}

    /** Answers one request; runs while holding the server's state lock. */
    public interface Handler {
        Response handle(Request request);
    }

    /** One row of the route table: HTTP method + full path regex (groups are handed to the handler). */
    public static final class Route {
        final String method;
        final Pattern path;
        final Handler handler;

        Route(String method, String pathRegex, Handler handler) {
            this.method = method;
            this.path = Pattern.compile(pathRegex);
            this.handler = handler;
        }
    }

    public static final class Request {
        public final String method;
        public final String path;
        public final Map<String, String> query;
        public final Map<String, List<String>> headers;
        public final String body;
        final String[] groups;
        /** The body as it came (for binary uploads). */
        byte[] raw;

        Request(String method, String path, Map<String, String> query, Map<String, List<String>> headers,
                String body, String[] groups) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.headers = headers;
            this.body = body;
            this.groups = groups;
        }

        /** Regex group {@code i} (1-based) of the matched route. */
        public String group(int i) {
            return groups[i - 1];
        }

        public long longGroup(int i) {
            return Long.parseLong(group(i));
        }

        public String header(String name) {
            for (Map.Entry<String, List<String>> e : headers.entrySet()) {
                if (e.getKey() != null && e.getKey().equalsIgnoreCase(name) && !e.getValue().isEmpty()) {
                    return e.getValue().get(0);
                }
            }
            return null;
        }

        /** The token of an {@code Authorization: Token token=...} header, or null. */
        public String authToken() {
            String auth = header("Authorization");
            if (auth == null) return null;
            int i = auth.indexOf("token=");
            if (i < 0) return null;
            String token = auth.substring(i + "token=".length()).trim();
            if (token.startsWith("\"") && token.endsWith("\"") && token.length() > 1) {
                token = token.substring(1, token.length() - 1);
            }
            return token.isEmpty() ? null : token;
        }

        /** The body parsed as JSON (JsonNull when empty or not JSON). */
        public JsonElement json() {
            if (body == null || body.trim().isEmpty()) return com.google.gson.JsonNull.INSTANCE;
            try {
                return JsonParser.parseString(body);
            } catch (RuntimeException e) {
                return com.google.gson.JsonNull.INSTANCE;
            }
        }

        /** The body as a JSON object (empty object when it is not one). */
        public JsonObject jsonObject() {
            JsonElement e = json();
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        }
    }

    public static final class Response {
        public final int status;
        public final JsonElement body;
        /** A non-JSON body (an image) and its content type, or null. */
        final byte[] raw;
        final String contentType;
        /** Headers to send besides Content-Type. */
        final Map<String, String> headers = new java.util.LinkedHashMap<>();

        public Response(int status, JsonElement body) {
            this(status, body, null, null);
        }

        private Response(int status, JsonElement body, byte[] raw, String contentType) {
            this.status = status;
            this.body = body;
            this.raw = raw;
            this.contentType = contentType;
        }

        public static Response bytes(String contentType, byte[] raw) {
            return new Response(200, null, raw, contentType);
        }

        public static Response ok(JsonElement body) {
            return new Response(200, body);
        }

        /** The error body the app reads as ErrorResponse: {"error":{"code","message","details"},"status"}. */
        public static Response error(int status, String code, String message, Map<String, List<String>> details) {
            JsonObject error = new JsonObject();
            error.addProperty("code", code);
            error.addProperty("message", message);
            if (details != null && !details.isEmpty()) {
                JsonObject d = new JsonObject();
                for (Map.Entry<String, List<String>> e : details.entrySet()) {
                    com.google.gson.JsonArray a = new com.google.gson.JsonArray();
                    for (String s : e.getValue()) a.add(s);
                    d.add(e.getKey(), a);
                }
                error.add("details", d);
            }
            JsonObject body = new JsonObject();
            body.add("error", error);
            body.addProperty("status", status);
            return new Response(status, body);
        }

        public static Response error(int status, String code, String message) {
            return error(status, code, message, Collections.<String, List<String>>emptyMap());
        }

        public static Response notFound(String what) {
            return error(404, "not_found", what + " not found");
        }
    }
}
