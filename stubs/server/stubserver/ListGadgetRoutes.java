// Stand-in for the platform's HTTP server ("LannorenApi"): the e-mail list, twitter proxy, search and status gadgets.
package stubserver;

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
    }
}
