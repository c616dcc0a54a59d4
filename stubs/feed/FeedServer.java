// Stand-in for the city's station feed server: serves a station JSON file over HTTP on 127.0.0.1.
package feed;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public final class FeedServer {
    /** The app's data.net.RestPath.GET_DATA (this file runs on its own, so it is repeated here). */
    public static final String PATH = "/bicing.json";

    private FeedServer() {
    }

    /** Starts serving; the file is read on each request, so an edit changes the feed. Port 0 picks a free port. */
    public static HttpServer start(int port, File stations) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            boolean feed = "GET".equals(exchange.getRequestMethod()) && PATH.equals(exchange.getRequestURI().getPath());
            byte[] body = feed ? Files.readAllBytes(stations.toPath()) : "Not found".getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", feed ? "application/json" : "text/plain");
            exchange.sendResponseHeaders(feed ? 200 : 404, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    /** Arguments: the station file, the port. */
    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[1]), new File(args[0]));
        System.out.println("Feed server: http://127.0.0.1:" + server.getAddress().getPort() + PATH);
    }
}
