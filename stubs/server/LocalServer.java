// Stand-in host for the app's remote servers: an HTTP server on this machine's loopback address,
// on a free port (okhttp's MockWebServer, which reads request lines as leniently as the real
// servers do), that hands each request's query and form fields to a handler and sends back its JSON.
package server;

import static java.nio.charset.StandardCharsets.UTF_8;

import java.io.IOException;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

public final class LocalServer {
    private final Function<Map<String, String>, String> handler;
    private MockWebServer server;
    private int port;

    /** Serves every path with the handler, which maps the query and form fields (and "_path") to a JSON reply or null for 404. */
    public LocalServer(Function<Map<String, String>, String> handler) throws IOException {
        this.handler = handler;
        start();
    }

    /** Starts serving, on the same port as before once it has one. */
    public void start() throws IOException {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                HttpUrl url = request.getRequestUrl();
                Map<String, String> query = new HashMap<>();
                // The request body (a JSON request) as "_body".
                query.put("_body", request.getBody().clone().readUtf8());
                for (String name : url.queryParameterNames()) {
                    query.put(name, url.queryParameter(name));
                }
                query.put("_path", url.encodedPath());
                String type = request.getHeader("Content-Type");
                if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                    for (String field : request.getBody().readUtf8().split("&")) {
                        String[] nameValue = field.split("=", 2);
                        query.put(URLDecoder.decode(nameValue[0], UTF_8),
                                nameValue.length > 1 ? URLDecoder.decode(nameValue[1], UTF_8) : "");
                    }
                }
                String body = handler.apply(query);
                // A reply that is a PNG data URI goes out as the image itself.
                if (body != null && body.startsWith("data:image/png;base64,")) {
                    return new MockResponse().setHeader("Content-Type", "image/png")
                            .setBody(new Buffer().write(java.util.Base64.getDecoder().decode(body.substring(22))));
                }
                return new MockResponse().setResponseCode(body == null ? 404 : 200)
                        .setHeader("Content-Type", "application/json; charset=utf-8")
                        .setBody(body == null ? "{}" : body);
            }
        });
        server.start(InetAddress.getLoopbackAddress(), port);
        port = server.getPort();
    }

    /** The server's address, e.g. http://127.0.0.1:40123/ */
    public String url() {
        return "http://127.0.0.1:" + port + "/";
    }

    public void stop() throws IOException {
        server.shutdown();
    }
}
