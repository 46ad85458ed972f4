package assetserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

/**
 * Stand-in for the app's sky and tone asset server: an HTTP server on 127.0.0.1 that answers a GET
 * of /path with the file at that path under its folder (stubs/server/assets: sky/TAG/FILE and
 * tone/TAG/FILE, as the catalogue in res/raw names them), and 404 for anything else. The app
 * reaches it through the setting skychanger.server (see StringConstants). Started only by the
 * tests and the start command.
 */
public final class AssetServer {
    /** The folder served by default, relative to the project's root. */
    public static final String DEFAULT_FOLDER = "stubs/server/assets";

    private final HttpServer server;
    private final File root;

    private AssetServer(HttpServer server, File root) {
        this.server = server;
        this.root = root;
    }

    /** Starts serving folder on 127.0.0.1 at port (0 picks a free one). */
    public static AssetServer start(File folder, int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        AssetServer assetServer = new AssetServer(http, folder.getCanonicalFile());
        http.createContext("/", assetServer::handle);
        http.start();
        return assetServer;
    }

    /** The base address, e.g. http://127.0.0.1:PORT, for the setting skychanger.server. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** The HTTP server, for other stand-ins served beside the assets (e.g. segmentation's /inference/). */
    public HttpServer http() {
        return server;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            File file = new File(root, exchange.getRequestURI().getPath()).getCanonicalFile();
            boolean inside = file.toPath().startsWith(root.toPath());
            if (!"GET".equals(exchange.getRequestMethod()) || !inside || !file.isFile()) {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            byte[] body = Files.readAllBytes(file.toPath());
            exchange.getResponseHeaders().set("Content-Type", contentType(file.getName()));
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        } finally {
            exchange.close();
        }
    }

    private static String contentType(String name) {
        if (name.endsWith(".png")) return "image/png";
        if (name.endsWith(".json")) return "application/json";
        return "application/octet-stream";
    }

    /** Runs the server until stopped: java assetserver.AssetServer [folder] [port]. */
    public static void main(String[] args) throws IOException {
        File folder = new File(args.length > 0 ? args[0] : DEFAULT_FOLDER);
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 8080;
        System.out.println("Asset server on " + start(folder, port).baseUrl() + " serving " + folder);
    }
}
