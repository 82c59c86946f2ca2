// Stand-in for the platform's HTTP server ("LannorenApi"): the dog_pal newsfeed: posts, likes, comments, follows
// and the members (the app's users and the seed's "dogpal" members).
package stubserver;

import static stubserver.NotificatorRoutes.blank;
import static stubserver.NotificatorRoutes.list;
import static stubserver.NotificatorRoutes.longOf;
import static stubserver.NotificatorRoutes.page;
import static stubserver.NotificatorRoutes.unauthorized;
import static stubserver.NotificatorRoutes.userId;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;
import java.util.regex.Pattern;

final class DogpalRoutes {
    private DogpalRoutes() {}

    /** Fields of a post that create_post / update_post store as sent. */
    private static final String[] POST_FIELDS = {"description", "image", "video_url", "video_thumb_url", "youtube_video_id"};
    private static final String[] MEMBER_FIELDS = {"id", "first_name", "last_name", "avatar", "birthdate", "female",
            "country_id", "city", "dog_pal_profile", "contact_email", "email", "phone"};

    static void register(StubServer server, State state) {
        JsonObject seed = state.seed.getAsJsonObject("dogpal").deepCopy();
        List<JsonObject> members = list(seed.getAsJsonArray("members"));
        List<JsonObject> posts = list(seed.getAsJsonArray("posts"));
        List<JsonObject> comments = list(seed.getAsJsonArray("comments"));
        List<JsonObject> likes = list(seed.getAsJsonArray("likes"));
        List<JsonObject> follows = list(seed.getAsJsonArray("follows"));
        long[] nextId = {1000};
        String base = Pattern.quote(server.app) + "/gadgets/(\\d+)/dog_pal/";

        Dogpal d = new Dogpal(state, members, comments, likes, follows);

        // Pages of posts, newest first: everybody's, the user's own, and those of the members the user follows.
        server.route("GET", base + "all_posts", r -> d.posts(r, posts, p -> true));
        server.route("GET", base + "current_user_posts", r -> d.posts(r, posts, p -> Objects.equals(userId(state, r), longOf(p, "user_id"))));
        server.route("GET", base + "followers_posts\\.json", r -> d.posts(r, posts, p -> d.follows(userId(state, r), longOf(p, "user_id"))));

        // body: {post_id}; likes or unlikes the post for the user.
        server.route("POST", base + "toggle_like", r -> {
            Long user = userId(state, r);
            if (user == null) return unauthorized();
            JsonObject post = find(posts, longOf(r.jsonObject(), "post_id"));
            if (post == null) return Http.Response.notFound("Post");
            if (!likes.removeIf(l -> same(l, "post_id", post) && user.equals(longOf(l, "user_id")))) {
                JsonObject like = new JsonObject();
                like.add("post_id", post.get("id"));
                like.addProperty("user_id", user);
                likes.add(like);
            }
            JsonObject answer = new JsonObject();
            answer.add("post", d.postJson(post));
            return Http.Response.ok(answer);
        });

        // body: {post_id, description}
        server.route("POST", base + "create_comment", r -> {
            Long user = userId(state, r);
            if (user == null) return unauthorized();
            JsonObject post = find(posts, longOf(r.jsonObject(), "post_id"));
            if (post == null) return Http.Response.notFound("Post");
            if (blank(r.jsonObject(), "description")) return NotificatorRoutes.invalid("description");
            JsonObject c = new JsonObject();
            c.addProperty("id", nextId[0]++);
            c.add("post_id", post.get("id"));
            c.addProperty("user_id", user);
            c.add("description", r.jsonObject().get("description"));
            c.addProperty("created_at_unix", System.currentTimeMillis() / 1000);
            comments.add(c);
            return Http.Response.ok(d.commentJson(c));
        });

        // body: the post's fields; answers nothing.
        server.route("POST", base + "create_post", r -> {
            Long user = userId(state, r);
            if (user == null) return unauthorized();
            JsonObject post = new JsonObject();
            post.addProperty("id", nextId[0]++);
            post.addProperty("gadget_id", r.longGroup(1));
            post.addProperty("user_id", user);
            post.addProperty("is_allowed_comments", true);
            post.addProperty("created_at_unix", System.currentTimeMillis() / 1000);
            for (String f : POST_FIELDS) post.add(f, r.jsonObject().get(f));
            posts.add(post);
            return new Http.Response(200, null);
        });

        // body: {post_id, the changed fields}; the user's own posts only.
        server.route("PUT", base + "update_post", r -> {
            JsonObject post = d.own(posts, longOf(r.jsonObject(), "post_id"), userId(state, r));
            if (post == null) return Http.Response.notFound("Post");
            for (String f : POST_FIELDS) if (r.jsonObject().has(f)) post.add(f, r.jsonObject().get(f));
            return Http.Response.ok(d.postJson(post));
        });

        server.route("DELETE", base + "remove_post", r -> {
            JsonObject post = d.own(posts, Long.parseLong(r.query.getOrDefault("post_id", "0")), userId(state, r));
            if (post == null) return Http.Response.notFound("Post");
            posts.remove(post);
            return Http.Response.ok(new JsonObject());
        });

        // body: NewsfeedFollowing {dog_pal_followed_by_id: the member, dog_pal_follower_id: the user}
        server.route("POST", base + "toggle_follow", r -> {
            Long user = userId(state, r);
            if (user == null) return unauthorized();
            Long member = longOf(r.jsonObject(), "dog_pal_followed_by_id");
            if (d.member(member) == null) return Http.Response.notFound("Member");
            if (!follows.removeIf(f -> user.equals(longOf(f, "follower_id")) && member.equals(longOf(f, "followed_id")))) {
                JsonObject f = new JsonObject();
                f.addProperty("follower_id", user);
                f.addProperty("followed_id", member);
                follows.add(f);
            }
            JsonObject following = new JsonObject();
            following.addProperty("dog_pal_followed_by_id", member);
            following.addProperty("dog_pal_follower_id", user);
            JsonObject answer = new JsonObject();
            answer.add("dog_pal_follower", following);
            return Http.Response.ok(answer);
        });

        // Whether follower_id follows followed_by_id.
        server.route("GET", base + "is_following", r -> userId(state, r) == null ? unauthorized()
                : Http.Response.ok(new JsonPrimitive(d.follows(Long.parseLong(r.query.get("follower_id")), Long.parseLong(r.query.get("followed_by_id"))))));

        // Pages of members (the user left out) and of those the user follows, all or those whose name holds ?name.
        server.route("GET", base + "all_members", r -> d.members(r, null, false));
        server.route("GET", base + "current_user_followers", r -> d.members(r, null, true));
        server.route("GET", base + "search_users", r -> d.members(r, r.query.get("name"), false));
        server.route("GET", base + "search_followers", r -> d.members(r, r.query.get("name"), true));
    }

    private static final class Dogpal {
        final State state;
        final List<JsonObject> members;
        final List<JsonObject> comments;
        final List<JsonObject> likes;
        final List<JsonObject> follows;

        Dogpal(State state, List<JsonObject> members, List<JsonObject> comments, List<JsonObject> likes, List<JsonObject> follows) {
            this.state = state;
            this.members = members;
            this.comments = comments;
            this.likes = likes;
            this.follows = follows;
        }

        /** The app's users and the seed's members, by id. */
        JsonObject member(Long id) {
            if (id == null) return null;
            JsonObject user = state.userById(id);
            return user != null ? user : find(members, id);
        }

        boolean follows(Long follower, Long followed) {
            for (JsonObject f : follows) {
                if (Objects.equals(follower, longOf(f, "follower_id")) && Objects.equals(followed, longOf(f, "followed_id"))) return true;
            }
            return false;
        }

        Http.Response posts(Http.Request r, List<JsonObject> posts, Predicate<JsonObject> which) {
            if (userId(state, r) == null) return unauthorized();
            List<JsonObject> picked = new ArrayList<>();
            for (JsonObject p : posts) if (p.get("gadget_id").getAsLong() == r.longGroup(1) && which.test(p)) picked.add(p);
            picked.sort(Comparator.comparingLong((JsonObject p) -> p.get("created_at_unix").getAsLong())
                    .thenComparingLong(p -> p.get("id").getAsLong()).reversed());
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : picked) out.add(postJson(p));
            return Http.Response.ok(page(out, r));
        }

        JsonObject postJson(JsonObject post) {
            JsonObject o = post.deepCopy();
            JsonObject author = member(longOf(post, "user_id"));
            o.addProperty("user_name", author == null ? null : name(author));
            o.add("avatar", author == null ? null : author.get("avatar"));
            JsonArray postLikes = new JsonArray();
            for (JsonObject l : likes) {
                if (!same(l, "post_id", post)) continue;
                JsonObject like = new JsonObject();
                like.add("dog_pal_users_id", l.get("user_id"));
                postLikes.add(like);
            }
            o.add("likes", postLikes);
            JsonArray postComments = new JsonArray();
            for (JsonObject c : comments) if (same(c, "post_id", post)) postComments.add(commentJson(c));
            o.add("comments", postComments);
            return o;
        }

        JsonObject commentJson(JsonObject c) {
            JsonObject o = new JsonObject();
            o.add("id", c.get("id"));
            JsonObject author = member(longOf(c, "user_id"));
            o.addProperty("user_name", author == null ? null : name(author));
            o.add("dog_pal_users_id", c.get("user_id"));
            o.add("created_at_unix", c.get("created_at_unix"));
            o.add("description", c.get("description"));
            return o;
        }

        Http.Response members(Http.Request r, String name, boolean followedOnly) {
            Long user = userId(state, r);
            if (user == null) return unauthorized();
            List<JsonObject> all = new ArrayList<>(state.users);
            all.addAll(members);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject m : all) {
                long id = m.get("id").getAsLong();
                boolean following = follows(user, id);
                if (id == user || (followedOnly && !following)) continue;
                if (name != null && !name(m).toLowerCase().contains(name.toLowerCase())) continue;
                JsonObject o = new JsonObject();
                for (String f : MEMBER_FIELDS) if (m.has(f)) o.add(f, m.get(f));
                o.addProperty("following", following);
                out.add(o);
            }
            return Http.Response.ok(page(out, r));
        }

        JsonObject own(List<JsonObject> posts, Long id, Long user) {
            JsonObject post = id == null ? null : find(posts, id);
            return post != null && user != null && user.equals(longOf(post, "user_id")) ? post : null;
        }
    }

    private static String name(JsonObject m) {
        return (State.str(m, "first_name") + " " + State.str(m, "last_name")).trim();
    }

    private static boolean same(JsonObject o, String key, JsonObject post) {
        return Objects.equals(longOf(o, key), post.get("id").getAsLong());
    }

    private static JsonObject find(List<JsonObject> list, Long id) {
        for (JsonObject o : list) if (id != null && o.get("id").getAsLong() == id) return o;
        return null;
    }
}
