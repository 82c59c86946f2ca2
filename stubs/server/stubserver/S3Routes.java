// Stand-in for Amazon S3 (path-style: /BUCKET/KEY, what the app's S3 client reaches through -Ds3.endpoint):
// PUT stores the object with its content type and answers its MD5 as the ETag, GET serves it.
package stubserver;

import java.math.BigInteger;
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
            objects.put(r.group(1), r.raw);
            types.put(r.group(1), r.header("Content-Type"));
            Http.Response response = new Http.Response(200, null);
            response.headers.put("ETag", "\"" + md5(r.raw) + "\"");
            return response;
        });

        server.route("GET", object, r -> objects.containsKey(r.group(1))
                ? Http.Response.bytes(types.get(r.group(1)), objects.get(r.group(1)))
                : Http.Response.error(404, "NoSuchKey", "The specified key does not exist."));
    }

    private static String md5(byte[] bytes) {
        try {
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(bytes)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
