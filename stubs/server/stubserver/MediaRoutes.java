// Stand-in for the outside hosts of the feed and media gadgets: RSS feeds and the audio they link to.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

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
