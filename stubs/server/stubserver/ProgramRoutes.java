// Stand-in for the platform's HTTP server ("LannorenApi"): the program gadget; the user's participations and the step results sent by e-mail.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

final class ProgramRoutes {
    private final State state;
    /** Participations by owner ("u<user id>" or "anonymous") and program id: participation id. */
    private final Map<String, Long> participations = new LinkedHashMap<>();
    /** Step results sent: "<participation id>/<step id> -> <e-mail>", oldest first. */
    final List<String> sentResults = new ArrayList<>();

    private ProgramRoutes(State state) {
        this.state = state;
    }

    static void register(StubServer server, State state) {
        ProgramRoutes programs = new ProgramRoutes(state);
        String g = Pattern.quote(server.app) + "/gadgets/(\\d+)/program";

        // the programs the user takes part in, each with the user's participation
        server.route("GET", g + "/datas/my_list\\.json", r -> {
            JsonObject gadget = programs.gadget(r.longGroup(1));
            if (gadget == null) return Http.Response.notFound("Program gadget " + r.group(1));
            JsonArray list = new JsonArray();
            for (JsonElement e : gadget.getAsJsonArray("items")) {
                JsonObject program = e.getAsJsonObject().deepCopy();
                program.remove("form_results");
                program.addProperty("participation_id", programs.participationId(r, program.get("id").getAsLong()));
                list.add(program);
            }
            return Http.Response.ok(list);
        });

        server.route("GET", g + "/participations/(\\d+)\\.json", r -> {
            JsonObject program = programs.programOf(r, r.longGroup(1), r.longGroup(2));
            if (program == null) return Http.Response.notFound("Participation " + r.group(2));
            JsonObject p = new JsonObject();
            p.addProperty("id", r.longGroup(2));
            JsonObject data = new JsonObject();
            data.add("id", program.get("id"));
            data.add("title", program.get("title"));
            p.add("program_data", data);
            JsonArray results = program.getAsJsonArray("form_results").deepCopy();
            for (JsonElement result : results) result.getAsJsonObject().addProperty("participation_id", r.longGroup(2));
            p.add("form_results", results);
            p.addProperty("steps_count", program.getAsJsonArray("steps").size());
            p.addProperty("steps_completed_count", results.size());
            return Http.Response.ok(p);
        });

        // body {"email": ...}; without it the results go to the signed-in user
        server.route("POST", g + "/participations/(\\d+)/steps/(\\d+)/send_form\\.json", r -> {
            if (programs.programOf(r, r.longGroup(1), r.longGroup(2)) == null) return Http.Response.notFound("Participation " + r.group(2));
            String email = State.str(r.jsonObject(), "email");
            if (email == null) {
                JsonObject user = state.userByToken(r.authToken());
                if (user == null) return Http.Response.error(422, "no_email", "Sign in or give an e-mail address");
                email = State.str(user, "email");
            }
            programs.sentResults.add(r.group(2) + "/" + r.group(3) + " -> " + email);
            return new Http.Response(200, null);
        });

        // one program with its steps, as in the user's list
        server.route("GET", g + "/datas/(\\d+)\\.json", r -> {
            JsonObject program = programs.program(r.longGroup(1), r.longGroup(2));
            if (program == null) return Http.Response.notFound("Program " + r.group(2));
            program = program.deepCopy();
            program.remove("form_results");
            program.addProperty("participation_id", programs.participationId(r, r.longGroup(2)));
            return Http.Response.ok(program);
        });

        // a reminder (seed "calendar_datas") linked to a step's form element of the requester's participation
        server.route("GET", Pattern.quote(server.app) + "/gadgets/(\\d+)/calendar/datas/(\\d+)\\.json", r -> {
            for (JsonElement e : state.seed.getAsJsonArray("calendar_datas")) {
                JsonObject c = e.getAsJsonObject();
                if (c.get("id").getAsLong() != r.longGroup(2) || c.get("added_widget_id").getAsLong() != r.longGroup(1)) continue;
                JsonObject data = c.deepCopy();
                JsonObject linked = new JsonObject();
                linked.addProperty("program_participation_id", programs.participationId(r, data.remove("program_data_id").getAsLong()));
                linked.add("step_form_element_id", data.remove("step_form_element_id"));
                data.add("linked_to", linked);
                return Http.Response.ok(data);
            }
            return Http.Response.notFound("Calendar data " + r.group(2));
        });
    }

    private JsonObject gadget(long id) {
        JsonObject gadget = state.gadgets.get(id);
        return gadget != null && "program".equals(State.str(gadget, "key")) ? gadget : null;
    }

    private JsonObject program(long gadgetId, long programId) {
        JsonObject gadget = gadget(gadgetId);
        if (gadget == null) return null;
        for (JsonElement p : gadget.getAsJsonArray("items")) {
            if (p.getAsJsonObject().get("id").getAsLong() == programId) return p.getAsJsonObject();
        }
        return null;
    }

    private String owner(Http.Request r) {
        JsonObject user = state.userByToken(r.authToken());
        return user != null ? "u" + user.get("id").getAsLong() : "anonymous";
    }

    private long participationId(Http.Request r, long programId) {
        return participations.computeIfAbsent(owner(r) + "/" + programId, k -> 1000L + participations.size() + 1);
    }

    /** The program of the requester's participation, or null. */
    private JsonObject programOf(Http.Request r, long gadgetId, long participationId) {
        JsonObject gadget = gadget(gadgetId);
        if (gadget == null) return null;
        for (Map.Entry<String, Long> e : participations.entrySet()) {
            if (e.getValue() != participationId || !e.getKey().startsWith(owner(r) + "/")) continue;
            long programId = Long.parseLong(e.getKey().substring(e.getKey().indexOf('/') + 1));
            for (JsonElement p : gadget.getAsJsonArray("items")) {
                if (p.getAsJsonObject().get("id").getAsLong() == programId) return p.getAsJsonObject();
            }
        }
        return null;
    }
}
