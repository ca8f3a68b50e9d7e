// Stand-in host for the app's remote servers: a small HTTP server on this machine's loopback
// address, on a free port, that hands each request to a handler and sends back its JSON.
package server;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

public final class LocalServer {
    private final String path;
    private final Function<Map<String, String>, String> handler;
    private HttpServer server;
    private int port;

    /** Serves path (and everything below it) with the handler, which maps the query to a JSON reply or null for 404. */
    public LocalServer(String path, Function<Map<String, String>, String> handler) throws IOException {
        this.path = path;
        this.handler = handler;
        start();
    }

    /** Starts serving, on the same port as before once it has one. */
    public void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext(path, exchange -> {
            Map<String, String> query = parse(exchange.getRequestURI().getRawQuery());
            query.put("_path", exchange.getRequestURI().getPath());
            String body = handler.apply(query);
            byte[] bytes = (body == null ? "{}" : body).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(body == null ? 404 : 200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        port = server.getAddress().getPort();
    }

    /** The server's address, e.g. http://127.0.0.1:40123/ */
    public String url() {
        return "http://127.0.0.1:" + port + "/";
    }

    public void stop() {
        server.stop(0);
    }

    static Map<String, String> parse(String query) {
        Map<String, String> out = new HashMap<>();
        if (query == null) {
            return out;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            out.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return out;
    }
}
