// Stand-in for the platform's HTTP server ("LannorenApi"): end-user accounts (sign in/up, me, check) and countries.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

final class UserRoutes {
    private UserRoutes() {}

    /** LoginUser fields that are stored as they come; the rest are translated or dropped. */
    private static final List<String> PLAIN_FIELDS = Arrays.asList("login", "email", "first_name", "last_name",
            "address", "zip", "city", "phone", "birthdate", "female", "contact_email", "country_id",
            "referral_link", "dog_pal_profile", "permission_role");

    static void register(StubServer server, State state) {
        String app = Pattern.quote(server.app);

        // body: LoginModel {auth_data: {login, password} or {authentication: {provider, uid, token}}, android_device}
        server.route("POST", app + "/end_users/signin\\.json", r -> {
            JsonObject auth = r.jsonObject().has("auth_data") && r.jsonObject().get("auth_data").isJsonObject()
                    ? r.jsonObject().getAsJsonObject("auth_data") : new JsonObject();
            JsonObject user;
            if (auth.has("authentication") && auth.get("authentication").isJsonObject()) {
                user = userBySocial(state, auth.getAsJsonObject("authentication"));
                if (user == null) return Http.Response.error(401, "invalid_credentials", "No account is linked to this login.");
            } else {
                user = state.userByLogin(State.str(auth, "login"));
                String password = State.str(auth, "password");
                if (user == null || password == null || !password.equals(State.str(user, "password"))) {
                    return Http.Response.error(401, "invalid_credentials", "Invalid login or password.");
                }
            }
            return Http.Response.ok(state.userJson(user, state.issueToken(user)));
        });

        // body: SignUpModel {android_device, end_user: LoginUser}; answers what signin answers.
        server.route("POST", app + "/end_users/signup\\.json", r -> {
            if (!state.status.get("can_register").getAsBoolean()) {
                return Http.Response.error(403, "registration_closed", "Registration is closed for this app.");
            }
            JsonElement e = r.jsonObject().get("end_user");
            JsonObject in = e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
            String email = State.str(in, "email");
            String password = State.str(in, "password");
            Map<String, List<String>> details = new LinkedHashMap<>();
            if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                details.put("email", Collections.singletonList("is invalid"));
            } else if (state.userByLogin(email) != null) {
                details.put("email", Collections.singletonList("has already been taken"));
            }
            if (password == null || password.length() < 6) {
                details.put("password", Collections.singletonList("is too short (minimum is 6 characters)"));
            }
            if (!details.isEmpty()) {
                StringBuilder msg = new StringBuilder("Validation failed:");
                for (Map.Entry<String, List<String>> d : details.entrySet()) {
                    msg.append(' ').append(capitalize(d.getKey())).append(' ').append(d.getValue().get(0)).append('.');
                }
                return Http.Response.error(422, "validation_failed", msg.toString(), details);
            }
            JsonObject user = new JsonObject();
            user.addProperty("id", state.nextUserId());
            for (String field : PLAIN_FIELDS) if (in.has(field)) user.add(field, in.get(field));
            if (State.str(user, "login") == null) user.addProperty("login", email);
            user.addProperty("password", password);
            user.addProperty("is_team_member", false);
            user.add("custom_fields", customFields(state, in.get("custom_fields")));
            if (in.has("authentications_attributes")) user.add("authentications", in.get("authentications_attributes"));
            state.users.add(user);
            return Http.Response.ok(state.userJson(user, state.issueToken(user)));
        });

        // {"exist": true} for a valid token; 404 otherwise (the app reads 404 as "no such user").
        server.route("GET", app + "/end_users/me/check\\.json", r -> {
            if (state.userByToken(r.authToken()) == null) return Http.Response.error(404, "not_found", "User not found");
            JsonObject body = new JsonObject();
            body.addProperty("exist", true);
            return Http.Response.ok(body);
        });

        server.route("GET", app + "/end_users/me\\.json", r -> {
            JsonObject user = state.userByToken(r.authToken());
            return user == null
                    ? Http.Response.error(401, "unauthorized", "You need to sign in or sign up before continuing.")
                    : Http.Response.ok(state.userJson(user, r.authToken()));
        });

        server.route("GET", "/native/api/v19/countries\\.json", r -> Http.Response.ok(state.countries.deepCopy()));
    }

    private static JsonObject userBySocial(State state, JsonObject social) {
        for (JsonObject u : state.users) {
            if (!u.has("authentications")) continue;
            for (JsonElement a : u.getAsJsonArray("authentications")) {
                JsonObject o = a.getAsJsonObject();
                if (same(o, social, "provider") && same(o, social, "uid")) return u;
            }
        }
        return null;
    }

    private static boolean same(JsonObject a, JsonObject b, String key) {
        String x = State.str(a, key);
        return x != null && x.equals(State.str(b, key));
    }

    /** LoginUser sends custom_fields as {fieldId: value}; RealmUser reads [{id, title, is_obligatory, value}]. */
    private static JsonArray customFields(State state, JsonElement sent) {
        JsonArray out = new JsonArray();
        if (sent == null || !sent.isJsonObject()) return out;
        for (Map.Entry<String, JsonElement> e : sent.getAsJsonObject().entrySet()) {
            if (!e.getKey().matches("\\d+")) continue;
            JsonObject field = new JsonObject();
            field.addProperty("id", Long.parseLong(e.getKey()));
            for (JsonElement def : state.status.getAsJsonArray("custom_end_user_fields")) {
                if (def.getAsJsonObject().get("id").getAsString().equals(e.getKey())) {
                    field.add("title", def.getAsJsonObject().get("title"));
                    field.add("is_obligatory", def.getAsJsonObject().get("is_obligatory"));
                }
            }
            field.add("value", e.getValue());
            out.add(field);
        }
        return out;
    }

    private static String capitalize(String s) {
        return s.isEmpty() ? s : Character.toUpperCase(s.charAt(0)) + s.substring(1).replace('_', ' ');
    }
}
