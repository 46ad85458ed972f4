// Stand-in for the app's segmentation (inference) server: a small HTTP server on 127.0.0.1 that
// takes the app's multipart upload (POST /inference/<model>, parts "model_version", "image" and
// optionally "mask") and answers with a PNG sky mask computed from the uploaded image: white where a pixel is
// bright and blue-leaning (or a bright cloud) and connected to the top edge through such pixels,
// black elsewhere. Answers 400 without an image part, 415 for a file name that is not an image,
// 500 when the image can't be decoded. Started only by the tests and the start command.
package segmentation;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public final class SegmentationServer implements AutoCloseable {

    private final HttpServer server;

    /** Requests answered so far, for tests that check the app reached the server. */
    public final AtomicInteger requests = new AtomicInteger();

    /** The model name of the last request (the path after the slash). */
    public volatile String lastModel;

    private final boolean owned;

    /** Starts its own server on 127.0.0.1 at port (0 picks a free one). */
    public SegmentationServer(int port) throws IOException {
        this(HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0), true);
        server.start();
    }

    /** Serves under /inference/ of a server that also serves other stand-ins. */
    public SegmentationServer(HttpServer shared) {
        this(shared, false);
    }

    private SegmentationServer(HttpServer server, boolean owned) {
        this.server = server;
        this.owned = owned;
        server.createContext("/inference/", this::handle);
    }

    /** The servers' base address, the value of the app's setting skychanger.server. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @Override
    public void close() {
        if (owned) server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        requests.incrementAndGet();
        try {
            if (!"POST".equals(exchange.getRequestMethod())) {
                send(exchange, 405, "text/plain", "POST only".getBytes(StandardCharsets.UTF_8));
                return;
            }
            lastModel = exchange.getRequestURI().getPath().substring("/inference/".length());
            Map<String, Part> parts = parseMultipart(exchange);
            Part image = parts.get("image");
            if (image == null) {
                send(exchange, 400, "text/plain", "No image provided".getBytes(StandardCharsets.UTF_8));
                return;
            }
            String name = image.fileName == null ? "" : image.fileName.toLowerCase(Locale.ROOT);
            if (!(name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png"))) {
                send(exchange, 415, "text/plain", "Invalid image extension".getBytes(StandardCharsets.UTF_8));
                return;
            }
            BufferedImage picture = ImageIO.read(new ByteArrayInputStream(image.body));
            if (picture == null) {
                send(exchange, 500, "text/plain", "Undecodable image".getBytes(StandardCharsets.UTF_8));
                return;
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(skyMask(picture), "png", png);
            send(exchange, 200, "image/png", png.toByteArray());
        } catch (RuntimeException e) {
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** White for sky, black for the rest; same size as the picture. */
    public static BufferedImage skyMask(BufferedImage picture) {
        int width = picture.getWidth();
        int height = picture.getHeight();
        boolean[] sky = new boolean[width * height];
        ArrayDeque<Integer> queue = new ArrayDeque<>();
        for (int x = 0; x < width; x++) {
            if (isSkyColour(picture.getRGB(x, 0))) {
                sky[x] = true;
                queue.add(x);
            }
        }
        while (!queue.isEmpty()) {
            int index = queue.poll();
            int x = index % width;
            int y = index / width;
            int[][] neighbours = {{x - 1, y}, {x + 1, y}, {x, y - 1}, {x, y + 1}};
            for (int[] n : neighbours) {
                if (n[0] < 0 || n[1] < 0 || n[0] >= width || n[1] >= height) continue;
                int next = n[1] * width + n[0];
                if (!sky[next] && isSkyColour(picture.getRGB(n[0], n[1]))) {
                    sky[next] = true;
                    queue.add(next);
                }
            }
        }
        BufferedImage mask = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        for (int i = 0; i < sky.length; i++) {
            mask.setRGB(i % width, i / width, sky[i] ? 0xFFFFFF : 0x000000);
        }
        return mask;
    }

    /** Bright and blue-leaning, or a bright grey-white cloud. */
    static boolean isSkyColour(int rgb) {
        int r = (rgb >> 16) & 0xFF;
        int g = (rgb >> 8) & 0xFF;
        int b = rgb & 0xFF;
        boolean blue = b > r + 10 && b * 10 >= g * 9 && r + g + b >= 270;
        boolean cloud = Math.min(r, Math.min(g, b)) >= 190;
        return blue || cloud;
    }

    private static final class Part {
        String fileName;
        byte[] body;
    }

    private static Map<String, Part> parseMultipart(HttpExchange exchange) throws IOException {
        Map<String, Part> parts = new HashMap<>();
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type == null || !type.contains("boundary=")) return parts;
        String boundary = type.substring(type.indexOf("boundary=") + 9).replace("\"", "").trim();
        byte[] body;
        try (InputStream in = exchange.getRequestBody()) {
            body = in.readAllBytes();
        }
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int headerStart = start + delimiter.length + 2;
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headerStart);
            int next = indexOf(body, delimiter, headerStart);
            if (headerEnd < 0 || next < 0) break;
            String headers = new String(body, headerStart, headerEnd - headerStart, StandardCharsets.UTF_8);
            Part part = new Part();
            part.body = java.util.Arrays.copyOfRange(body, headerEnd + 4, next - 2);
            String name = attribute(headers, "name");
            part.fileName = attribute(headers, "filename");
            if (name != null) parts.put(name, part);
            start = next;
        }
        return parts;
    }

    private static String attribute(String headers, String key) {
        String marker = "; " + key + "=\"";
        int at = headers.indexOf(marker);
        if (at < 0) return null;
        int from = at + marker.length();
        return headers.substring(from, headers.indexOf('"', from));
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Runs the server until the process ends: java segmentation.SegmentationServer [port]. */
    public static void main(String[] args) throws IOException {
        SegmentationServer server = new SegmentationServer(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Segmentation server at " + server.baseUrl() + "/inference/");
    }
}
