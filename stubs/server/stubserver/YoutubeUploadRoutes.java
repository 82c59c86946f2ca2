// Stand-in for the YouTube Data API v3's resumable video upload (root URL from -Dyoutube.api.root), as videos().insert
// with a MediaHttpUploader uses it: a signed POST of the video's metadata answers the upload session's URL in Location;
// PUTs to it carry the bytes (Content-Range: bytes FIRST-LAST/TOTAL, TOTAL "*" while unknown), answered 308 with the
// Range received until the last, which answers the new video (its id is the session's). The client gzips what it sends.
package stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.GZIPInputStream;

final class YoutubeUploadRoutes {
    private YoutubeUploadRoutes() {}

    static void register(StubServer server) {
        Map<String, JsonObject> videos = new HashMap<>();
        Map<String, ByteArrayOutputStream> received = new HashMap<>();
        String path = "/upload/youtube/v3/videos";

        server.route("POST", path, r -> {
            if (r.header("Authorization") == null || !"resumable".equals(r.query.get("uploadType"))) {
                return Http.Response.error(401, "authError", "Login Required");
            }
            String id = "upload" + (videos.size() + 1);
            JsonObject video = JsonParser.parseString(new String(content(r), StandardCharsets.UTF_8)).getAsJsonObject();
            video.addProperty("kind", "youtube#video");
            video.addProperty("id", id);
            JsonObject thumb = new JsonObject();
            thumb.addProperty("url", server.url() + "/vi/" + id + "/hqdefault.jpg");
            JsonObject thumbnails = new JsonObject();
            thumbnails.add("default", thumb);
            video.getAsJsonObject("snippet").add("thumbnails", thumbnails);
            videos.put(id, video);
            received.put(id, new ByteArrayOutputStream());
            Http.Response response = new Http.Response(200, null);
            response.headers.put("Location", server.url() + path + "?uploadType=resumable&upload_id=" + id);
            return response;
        });

        server.route("PUT", path, r -> {
            String id = r.query.get("upload_id");
            if (!videos.containsKey(id)) return Http.Response.notFound("Upload session " + id);
            ByteArrayOutputStream bytes = received.get(id);
            bytes.writeBytes(content(r));
            String total = r.header("Content-Range").replaceAll(".*/", "");
            if (total.equals("*") || bytes.size() < Long.parseLong(total)) {
                Http.Response more = new Http.Response(308, null);
                more.headers.put("Range", "bytes=0-" + (bytes.size() - 1));
                return more;
            }
            return Http.Response.ok(videos.get(id));
        });
    }

    private static byte[] content(Http.Request r) {
        if (!"gzip".equalsIgnoreCase(r.header("Content-Encoding"))) return r.raw;
        try (GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(r.raw))) {
            return in.readAllBytes();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
