// Stand-in for the platform's HTTP server ("LannorenApi"): the signed-in user's account (profile, password,
// SMS confirmation, delivery locations, points), password reset by code, and access requests with a captcha.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.regex.Pattern;

final class AccountRoutes {
    private AccountRoutes() {}

    private static final Random RANDOM = new Random();
    private static final String EMAIL = "[^@\\s]+@[^@\\s]+\\.[^@\\s]+";

    /** Profile fields that me/update.json stores as they come (LoginUser's names). */
    private static final List<String> PROFILE_FIELDS = Arrays.asList("login", "email", "first_name", "last_name",
            "address", "zip", "city", "phone", "birthdate", "female", "contact_email", "country_id",
            "referral_link", "dog_pal_profile");
    private static final List<String> LOCATION_FIELDS = Arrays.asList("title", "country", "city", "address",
            "zipcode", "phone", "region", "company_number");
    /** Stored with the account, never sent as they are. */
    private static final List<String> PRIVATE_FIELDS = Arrays.asList("reset_code", "sms_code", "locations", "point_accounts");

    static void register(StubServer server, State state) {
        String app = Pattern.quote(server.app);
        String users = app + "/end_users";

        // body: SignUpModel {end_user: LoginUser}; only the fields sent change. Answers the user.
        server.route("PUT", users + "/me/update\\.json", r -> {
            JsonObject user = state.userByToken(r.authToken());
            if (user == null) return unauthorized();
            JsonObject in = object(r.jsonObject(), "end_user");
            for (JsonElement f : state.status.getAsJsonArray("end_user_fields")) {
                if (!f.getAsJsonObject().get("is_obligatory").getAsBoolean()) continue;
                String key = State.str(f.getAsJsonObject(), "key");
                for (String field : "name".equals(key) ? Arrays.asList("first_name", "last_name") : Collections.singletonList(key)) {
                    if (in.has(field) && (in.get(field).isJsonNull() || in.get(field).getAsString().trim().isEmpty())) {
                        return invalid(field, "can't be blank");
                    }
                }
            }
            String email = State.str(in, "email");
            if (email != null && !email.isEmpty()) {
                if (!email.matches(EMAIL)) return invalid("email", "is invalid");
                JsonObject owner = state.userByLogin(email);
                if (owner != null && owner != user) return invalid("email", "has already been taken");
            }
            for (String field : PROFILE_FIELDS) if (in.has(field)) user.add(field, in.get(field));
            return Http.Response.ok(state.userJson(user, r.authToken()));
        });

        // body: {password: {current, new}}; 403 when the current one is wrong.
        server.route("PUT", users + "/me/change_password\\.json", r -> {
            JsonObject user = state.userByToken(r.authToken());
            if (user == null) return unauthorized();
            JsonObject password = object(r.jsonObject(), "password");
            if (!String.valueOf(State.str(user, "password")).equals(State.str(password, "current"))) {
                return Http.Response.error(403, "invalid_password", "Current password is invalid.");
            }
            String next = State.str(password, "new");
            if (next == null || next.length() < 6) return invalid("password", "is too short (minimum is 6 characters)");
            user.addProperty("password", next);
            return done();
        });

        // A new SMS code for the signed-in user's phone ("sent": kept with the account).
        server.route("POST", users + "/me/confirm\\.json", r -> {
            JsonObject user = state.userByToken(r.authToken());
            if (user == null) return unauthorized();
            if (State.str(user, "phone") == null) return invalid("phone", "can't be blank");
            user.addProperty("sms_code", code());
            return done();
        });

        // body: {token: the SMS code}
        server.route("POST", users + "/me/confirm/sms\\.json", r -> {
            JsonObject user = state.userByToken(r.authToken());
            if (user == null) return unauthorized();
            String sent = State.str(user, "sms_code");
            if (sent == null || !sent.equals(State.str(r.jsonObject(), "token"))) return invalid("token", "is invalid");
            user.remove("sms_code");
            user.addProperty("sms_confirmation", true);
            return done();
        });

        // body: {end_user: {email} or {phone}}; the reset code goes to that address ("sent": kept with the account).
        server.route("POST", users + "/forgot_password\\.json", r -> {
            JsonObject in = object(r.jsonObject(), "end_user");
            String phone = State.str(in, "phone");
            JsonObject user = phone != null ? userByPhone(state, phone) : state.userByLogin(State.str(in, "email"));
            if (user == null) return Http.Response.error(404, "not_found", "No account with this " + (phone != null ? "phone" : "email") + ".");
            user.addProperty("reset_code", code());
            return done();
        });

        // body: {end_user: {password, code, phone?}}
        server.route("POST", users + "/reset_password\\.json", r -> {
            JsonObject in = object(r.jsonObject(), "end_user");
            String code = State.str(in, "code");
            String phone = State.str(in, "phone");
            JsonObject user = null;
            for (JsonObject u : state.users) {
                if (code != null && code.equals(State.str(u, "reset_code")) && (phone == null || phone.equals(State.str(u, "phone")))) user = u;
            }
            if (user == null) return invalid("code", "is invalid");
            String password = State.str(in, "password");
            if (password == null || password.length() < 6) return invalid("password", "is too short (minimum is 6 characters)");
            user.addProperty("password", password);
            user.remove("reset_code");
            return done();
        });

        // body: RequestAccessModel {request_access: {email}, captcha, captcha_key}; a solved captcha is used up.
        server.route("POST", users + "/request_access\\.json", r -> {
            JsonObject in = r.jsonObject();
            String key = State.str(in, "captcha_key");
            String answer = State.str(in, "captcha");
            if (key == null || answer == null || !answer.equalsIgnoreCase(state.captchas.get(key))) {
                return invalid("captcha", "is invalid");
            }
            String email = State.str(object(in, "request_access"), "email");
            if (email == null || !email.matches(EMAIL)) return invalid("email", "is invalid");
            state.captchas.remove(key);
            state.accessRequests.add(email);
            JsonObject body = new JsonObject();
            body.addProperty("status", 200);
            return Http.Response.ok(body);
        });

        server.route("GET", "/api_captcha/new\\.json", r -> {
            String key = UUID.randomUUID().toString();
            StringBuilder text = new StringBuilder();
            for (int i = 0; i < 5; i++) text.append("ABCDEFGHJKLMNPQRSTUVWXYZ23456789".charAt(RANDOM.nextInt(32)));
            state.captchas.put(key, text.toString());
            JsonObject body = new JsonObject();
            body.addProperty("captcha_image_url", "{{base}}/api_captcha/image/" + key + ".png");
            body.addProperty("captcha_key", key);
            return Http.Response.ok(body);
        });

        server.route("GET", users + "/locations\\.json", r -> {
            JsonObject user = state.userByToken(r.authToken());
            return user == null ? unauthorized() : Http.Response.ok(locations(user).deepCopy());
        });

        // body: {location: DeliveryLocation}
        server.route("POST", users + "/locations\\.json", r -> {
            JsonObject user = state.userByToken(r.authToken());
            if (user == null) return unauthorized();
            JsonObject location = new JsonObject();
            long id = 9000;
            for (JsonObject u : state.users) for (JsonElement l : locations(u)) id = Math.max(id, l.getAsJsonObject().get("id").getAsLong());
            location.addProperty("id", id + 1);
            Http.Response refused = editLocation(location, object(r.jsonObject(), "location"));
            if (refused != null) return refused;
            locations(user).add(location);
            return Http.Response.ok(location.deepCopy());
        });

        server.route("PUT", users + "/locations/(\\d+)\\.json", r -> {
            JsonObject user = state.userByToken(r.authToken());
            if (user == null) return unauthorized();
            JsonObject location = location(user, r.longGroup(1));
            if (location == null) return Http.Response.notFound("Location " + r.group(1));
            JsonObject edited = location.deepCopy();
            Http.Response refused = editLocation(edited, object(r.jsonObject(), "location"));
            if (refused != null) return refused;
            for (Map.Entry<String, JsonElement> e : edited.entrySet()) location.add(e.getKey(), e.getValue());
            return Http.Response.ok(location.deepCopy());
        });

        server.route("DELETE", users + "/locations/(\\d+)\\.json", r -> {
            JsonObject user = state.userByToken(r.authToken());
            if (user == null) return unauthorized();
            for (Iterator<JsonElement> it = locations(user).iterator(); it.hasNext(); ) {
                JsonObject l = it.next().getAsJsonObject();
                if (l.get("id").getAsLong() == r.longGroup(1)) {
                    it.remove();
                    return Http.Response.ok(l);
                }
            }
            return Http.Response.notFound("Location " + r.group(1));
        });
    }

    /**
     * What RealmUser reads of the stored account fields: custom_fields (always a list), locations_count, and points from the stored
     * "point_accounts" [{added_widget_id, total, spent}]: one PointDetails per gadget and their sum as "app" (id 0).
     */
    static void publicFields(JsonObject stored, JsonObject out) {
        for (String field : PRIVATE_FIELDS) out.remove(field);
        if (!out.has("custom_fields")) out.add("custom_fields", new JsonArray());
        out.addProperty("locations_count", locations(stored).size());
        JsonArray accounts = stored.has("point_accounts") ? stored.getAsJsonArray("point_accounts") : new JsonArray();
        int total = 0;
        int spent = 0;
        JsonArray widgets = new JsonArray();
        for (JsonElement e : accounts) {
            JsonObject a = e.getAsJsonObject();
            widgets.add(pointDetails(a.get("added_widget_id").getAsLong(), a.get("total").getAsInt(), a.get("spent").getAsInt()));
            total += a.get("total").getAsInt();
            spent += a.get("spent").getAsInt();
        }
        out.addProperty("total_points", total - spent);
        if (accounts.size() == 0) return;
        JsonObject points = new JsonObject();
        points.add("app", pointDetails(0, total, spent));
        points.add("widgets", widgets);
        points.addProperty("totalPoints", total - spent);
        out.add("points", points);
    }

    private static JsonObject pointDetails(long gadgetId, int total, int spent) {
        JsonObject d = new JsonObject();
        d.addProperty("added_widget_id", gadgetId);
        d.addProperty("total", total);
        d.addProperty("spent", spent);
        d.addProperty("available", total - spent);
        return d;
    }

    /** Copies the sent location fields; the address must stay filled. */
    private static Http.Response editLocation(JsonObject location, JsonObject in) {
        for (String field : LOCATION_FIELDS) if (in.has(field)) location.add(field, in.get(field));
        String address = State.str(location, "address");
        return address == null || address.trim().isEmpty() ? invalid("address", "can't be blank") : null;
    }

    private static JsonArray locations(JsonObject user) {
        if (!user.has("locations")) user.add("locations", new JsonArray());
        return user.getAsJsonArray("locations");
    }

    private static JsonObject location(JsonObject user, long id) {
        for (JsonElement l : locations(user)) if (l.getAsJsonObject().get("id").getAsLong() == id) return l.getAsJsonObject();
        return null;
    }

    private static JsonObject userByPhone(State state, String phone) {
        for (JsonObject u : state.users) if (phone.equals(State.str(u, "phone"))) return u;
        return null;
    }

    private static String code() {
        return String.valueOf(1000 + RANDOM.nextInt(9000));
    }

    private static JsonObject object(JsonObject o, String key) {
        return o.has(key) && o.get(key).isJsonObject() ? o.getAsJsonObject(key) : new JsonObject();
    }

    /** 200 with an empty body: what the app reads as Void. */
    private static Http.Response done() {
        return new Http.Response(200, null);
    }

    private static Http.Response unauthorized() {
        return Http.Response.error(401, "unauthorized", "You need to sign in or sign up before continuing.");
    }

    private static Http.Response invalid(String field, String message) {
        String name = Character.toUpperCase(field.charAt(0)) + field.substring(1).replace('_', ' ');
        return Http.Response.error(422, "validation_failed", name + " " + message + ".",
                Collections.singletonMap(field, Collections.singletonList(message)));
    }
}
