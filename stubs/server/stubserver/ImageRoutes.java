// Stand-in for the platform's HTTP server ("LannorenApi"): the pictures that the content links to ({{base}}/images/NAME.png).
package stubserver;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

import javax.imageio.ImageIO;

final class ImageRoutes {
    private ImageRoutes() {}

    static final int WIDTH = 64;
    static final int HEIGHT = 48;

    static void register(StubServer server) {
        // a picture of one colour made from its name, so that each picture differs
        server.route("GET", "/images/([\\w.-]+)\\.png", r -> Http.Response.bytes("image/png", png(r.group(1).hashCode() | 0xFF000000)));
    }

    static byte[] png(int argb) {
        BufferedImage image = new BufferedImage(WIDTH, HEIGHT, BufferedImage.TYPE_INT_ARGB);
        for (int x = 0; x < WIDTH; x++) {
            for (int y = 0; y < HEIGHT; y++) image.setRGB(x, y, argb);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }
}
