// Stand-in for the outside hosts of the feed and media gadgets: RSS feeds, the audio they link to, the YouTube Data API, Flickr, Aparat channels.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;

final class MediaRoutes {
    private MediaRoutes() {}

    static void register(StubServer server, State state) {
        // an RSS 2.0 feed built from the seed's "media.feeds.NAME"
        server.route("GET", "/feeds/([\\w-]+)\\.rss", r -> {
            JsonObject feed = state.media.getAsJsonObject("feeds").getAsJsonObject(r.group(1));
            if (feed == null) return Http.Response.notFound("Feed " + r.group(1));
            String xml = rss(feed).replace("{{base}}", server.url());
            return Http.Response.bytes("application/rss+xml; charset=utf-8", xml.getBytes(StandardCharsets.UTF_8));
        });
        // audio files and streams: a few bytes named after the file
        server.route("GET", "/media/([\\w-]+)\\.(mp3|ogg)", r -> Http.Response.bytes(
                "mp3".equals(r.group(2)) ? "audio/mpeg" : "audio/ogg", r.group(1).getBytes(StandardCharsets.UTF_8)));
        // the YouTube Data API v3 (root URL from -Dyoutube.api.root): channel search, channel, uploads playlist pages
        server.route("GET", "/youtube/v3/search", r -> {
            // Real search ranks any number of resources by relevance; this stub answers at most
            // one channel, the first whose title equals q ignoring case or whose id equals
            // channelId, and ignores the API key and type.
            JsonObject channel = youtubeChannel(state, r.query.get("q"), r.query.get("channelId"));
            JsonArray items = new JsonArray();
            if (channel != null) {
                JsonObject id = new JsonObject();
                id.addProperty("kind", "youtube#channel");
                id.add("channelId", channel.get("id"));
                JsonObject snippet = new JsonObject();
                snippet.add("channelId", channel.get("id"));
                snippet.add("title", channel.get("title"));
                JsonObject item = new JsonObject();
                item.add("id", id);
                item.add("snippet", snippet);
                items.add(item);
            }
            return Http.Response.ok(youtubeList(items));
        });
        server.route("GET", "/youtube/v3/channels", r -> {
            JsonObject channel = youtubeChannel(state, null, r.query.get("id"));
            JsonArray items = new JsonArray();
            if (channel != null) {
                JsonObject item = JsonParser.parseString("{\"contentDetails\": {\"relatedPlaylists\": {}}}").getAsJsonObject();
                item.add("id", channel.get("id"));
                item.getAsJsonObject("contentDetails").getAsJsonObject("relatedPlaylists").add("uploads", channel.get("uploads"));
                items.add(item);
            }
            return Http.Response.ok(youtubeList(items));
        });
        // the uploads of a channel: "videos" of them, newest first, one day apart; the page token is the offset
        server.route("GET", "/youtube/v3/playlistItems", r -> {
            JsonObject channel = null;
            for (JsonElement c : state.media.getAsJsonArray("youtube_channels")) {
                if (c.getAsJsonObject().get("uploads").getAsString().equals(r.query.get("playlistId"))) channel = c.getAsJsonObject();
            }
            if (channel == null) return Http.Response.notFound("Playlist " + r.query.get("playlistId"));
            int total = channel.get("videos").getAsInt();
            // The real API's page tokens are opaque strings; here the token is the numeric offset
            // of the first item, and the list holds only items and nextPageToken, with no
            // pageInfo.
            int offset = r.query.get("pageToken") == null ? 0 : Integer.parseInt(r.query.get("pageToken"));
            int max = r.query.get("maxResults") == null ? 5 : Integer.parseInt(r.query.get("maxResults"));
            JsonArray items = new JsonArray();
            for (int i = offset; i < Math.min(total, offset + max); i++) {
                JsonObject snippet = new JsonObject();
                snippet.addProperty("title", channel.get("title").getAsString() + " video " + (i + 1));
                snippet.addProperty("publishedAt", java.time.Instant.ofEpochSecond(1672531200L - i * 86400L).toString());
                JsonObject details = new JsonObject();
                details.addProperty("videoId", channel.get("uploads").getAsString() + "-" + (i + 1));
                JsonObject item = new JsonObject();
                item.add("snippet", snippet);
                item.add("contentDetails", details);
                items.add(item);
            }
            JsonObject page = youtubeList(items);
            if (offset + max < total) page.addProperty("nextPageToken", String.valueOf(offset + max));
            return Http.Response.ok(page);
        });
        // the videos' thumbnails (host from -Dyoutube.img.url)
        server.route("GET", "/vi/([\\w-]+)/hqdefault\\.jpg", r -> Http.Response.bytes("image/png", ImageRoutes.png(r.group(1).hashCode() | 0xFF000000)));
        // Flickr (host from -Dflickr.api.url): a photoset's photos, a user's public feed, the photos' files
        server.route("GET", "/services/rest/?", r -> {
            // Flickr answers an unknown method with stat fail and HTTP 200, and answers XML unless
            // format=json is asked; this stub serves only flickr.photosets.getPhotos, always as
            // plain JSON, and a 404 for any other method.
            if (!"flickr.photosets.getPhotos".equals(r.query.get("method"))) return Http.Response.notFound("Method " + r.query.get("method"));
            for (JsonElement set : state.media.getAsJsonArray("flickr_photosets")) {
                if (set.getAsJsonObject().get("id").getAsString().equals(r.query.get("photoset_id"))) {
                    JsonObject answer = new JsonObject();
                    answer.add("photoset", set.deepCopy());
                    answer.addProperty("stat", "ok");
                    return Http.Response.ok(answer);
                }
            }
            return Http.Response.ok(JsonParser.parseString("{\"stat\": \"fail\", \"code\": 1, \"message\": \"Photoset not found\"}"));
        });
        server.route("GET", "/services/feeds/photos_public\\.gne", r -> {
            // Flickr's public photo feed defaults to Atom; this stub always answers RSS 2.0,
            // whatever format is asked.
            JsonArray photos = state.media.getAsJsonObject("flickr_feeds").getAsJsonArray(r.query.get("id"));
            StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"
                    + "<rss version=\"2.0\" xmlns:media=\"http://search.yahoo.com/mrss/\"><channel><title>Public photos</title>");
            for (JsonElement e : photos == null ? new JsonArray() : photos) {
                JsonObject photo = e.getAsJsonObject();
                xml.append("<item>").append(element("title", State.str(photo, "title")))
                        .append("<media:content url=\"").append(escape(State.str(photo, "image"))).append("\" type=\"image/png\"/>")
                        .append(element("media:title", State.str(photo, "title")))
                        .append("<media:credit role=\"photographer\">").append(escape(State.str(photo, "credit"))).append("</media:credit></item>");
            }
            String text = xml.append("</channel></rss>").toString().replace("{{base}}", server.url());
            return Http.Response.bytes("application/rss+xml; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
        });
        // photo files (host from -Dflickr.static.url): /farmN/SERVER/ID_SECRET[_b].jpg
        server.route("GET", "/farm\\d+/\\w+/([\\w-]+)\\.jpg", r -> Http.Response.bytes("image/png", ImageRoutes.png(r.group(1).hashCode() | 0xFF000000)));
        // getAparatVideos: the videos of an Aparat channel item of the gadget
        server.route("GET", java.util.regex.Pattern.quote(server.app) + "/gadgets/(\\d+)/aparat/channel/(\\d+)\\.json", r -> {
            JsonObject gadget = state.gadgets.get(r.longGroup(1));
            for (JsonElement e : gadget == null ? new JsonArray() : gadget.getAsJsonArray("items")) {
                JsonObject item = e.getAsJsonObject();
                if (item.get("id").getAsLong() == r.longGroup(2) && item.has("videos")) return Http.Response.ok(youtubeList(item.getAsJsonArray("videos").deepCopy()));
            }
            return Http.Response.notFound("Aparat channel " + r.group(2));
        });
    }

    private static JsonObject youtubeChannel(State state, String title, String id) {
        for (JsonElement c : state.media.getAsJsonArray("youtube_channels")) {
            JsonObject channel = c.getAsJsonObject();
            if (channel.get("title").getAsString().equalsIgnoreCase(title) || channel.get("id").getAsString().equals(id)) return channel;
        }
        return null;
    }

    /** {"items": items}, as the YouTube Data API lists and the Aparat videos answer. */
    private static JsonObject youtubeList(JsonArray items) {
        JsonObject list = new JsonObject();
        list.add("items", items);
        return list;
    }

    private static String rss(JsonObject feed) {
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<rss version=\"2.0\"><channel>");
        xml.append(element("title", State.str(feed, "title")));
        for (JsonElement e : feed.getAsJsonArray("items")) {
            JsonObject item = e.getAsJsonObject();
            xml.append("<item>").append(element("guid", State.str(item, "guid")))
                    .append(element("title", State.str(item, "title")))
                    .append(element("link", State.str(item, "link")))
                    .append(element("description", State.str(item, "description")))
                    .append(element("pubDate", State.str(item, "pub_date")));
            if (item.has("image")) xml.append(enclosure(State.str(item, "image"), "image/png"));
            if (item.has("enclosure")) xml.append(enclosure(State.str(item, "enclosure"), State.str(item, "type")));
            xml.append("</item>");
        }
        return xml.append("</channel></rss>").toString();
    }

    private static String enclosure(String url, String type) {
        return "<enclosure url=\"" + escape(url) + "\" type=\"" + escape(type) + "\" length=\"0\"/>";
    }

    private static String element(String name, String text) {
        return text == null ? "" : "<" + name + ">" + escape(text) + "</" + name + ">";
    }

    static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
