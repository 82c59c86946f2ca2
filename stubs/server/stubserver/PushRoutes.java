// Stand-in for the platform's HTTP server ("LannorenApi"): the push server's JSON-RPC device registration.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class PushRoutes {
    private PushRoutes() {}

    static void register(StubServer server, State state) {
        // body: JsonRpcRequest {jsonrpc, method: "register"|"unregister", params: {registration_id, viewuid, udid}, id}
        server.route("POST", "/pm_api/gcm_registration", r -> {
            JsonObject call = r.jsonObject();
            state.gcmRegistrations.add(call.deepCopy());
            String method = State.str(call, "method");
            JsonElement params = call.get("params");
            JsonObject answer = new JsonObject();
            answer.addProperty("jsonrpc", "2.0");
            answer.add("id", call.has("id") ? call.get("id") : null);
            if (!"register".equals(method) && !"unregister".equals(method)) {
                return Http.Response.ok(rpcError(answer, -32601, "Method not found: " + method));
            }
            if (params == null || !params.isJsonObject() || State.str(params.getAsJsonObject(), "registration_id") == null) {
                return Http.Response.ok(rpcError(answer, -32602, "Invalid params: registration_id is required"));
            }
            JsonObject result = new JsonObject();
            result.addProperty("status", "register".equals(method) ? "registered" : "unregistered");
            result.add("registration_id", params.getAsJsonObject().get("registration_id"));
            answer.add("result", result);
            return Http.Response.ok(answer);
        });
    }

    private static JsonObject rpcError(JsonObject answer, int code, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("code", code);
        error.addProperty("message", message);
        answer.add("error", error);
        return answer;
    }
}
