// Stand-in for Amazon S3 (path-style: /BUCKET/KEY, what the app's S3 client reaches through -Ds3.endpoint):
// PUT stores the object (its aws-chunked body decoded, as S3 does) with its content type and answers its MD5 as the
// ETag, GET serves it.
package stubserver;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

final class S3Routes {
    private S3Routes() {}

    static void register(StubServer server) {
        Map<String, byte[]> objects = new HashMap<>();
        Map<String, String> types = new HashMap<>();
        String object = "/(ams-[\\w-]+/[^?]+)";

        server.route("PUT", object, r -> {
            byte[] content = "STREAMING-AWS4-HMAC-SHA256-PAYLOAD".equals(r.header("x-amz-content-sha256")) ? unchunk(r.raw) : r.raw;
            objects.put(r.group(1), content);
            types.put(r.group(1), r.header("Content-Type"));
            Http.Response response = new Http.Response(200, null);
            response.headers.put("ETag", "\"" + md5(content) + "\"");
            return response;
        });

        server.route("GET", object, r -> objects.containsKey(r.group(1))
                ? Http.Response.bytes(types.get(r.group(1)), objects.get(r.group(1)))
                : Http.Response.error(404, "NoSuchKey", "The specified key does not exist."));
    }

    /** The data of an aws-chunked body: chunks of "HEXSIZE;chunk-signature=SIG\r\nDATA\r\n", the last of size 0. */
    private static byte[] unchunk(byte[] body) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int at = 0;
        while (true) {
            int lineEnd = new String(body, at, body.length - at, StandardCharsets.ISO_8859_1).indexOf("\r\n") + at;
            String header = new String(body, at, lineEnd - at, StandardCharsets.ISO_8859_1);
            int size = Integer.parseInt(header.substring(0, header.indexOf(';')), 16);
            if (size == 0) return out.toByteArray();
            out.write(body, lineEnd + 2, size);
            at = lineEnd + 2 + size + 2;
        }
    }

    private static String md5(byte[] bytes) {
        try {
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(bytes)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
