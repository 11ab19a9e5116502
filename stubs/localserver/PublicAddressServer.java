// Stands in for the public-address service that NetworkInfoCollector asks (https://www.ipcheck.example/ip.php):
// a small HTTP server on 127.0.0.1 whose /ip.php answers 200 text/plain with the address the request came from.
package localserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public final class PublicAddressServer implements AutoCloseable {
    /** The setting NetworkInfoCollector reads for the address of its ip.php. */
    public static final String URL_PROPERTY = "ipcheck.url";

    private final HttpServer server;

    private PublicAddressServer(HttpServer server) {
        this.server = server;
    }

    /** Starts the server on a free port of 127.0.0.1 and points the app's setting at it. */
    public static PublicAddressServer start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/ip.php", exchange -> {
            byte[] body = exchange.getRemoteAddress().getAddress().getHostAddress().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        PublicAddressServer started = new PublicAddressServer(server);
        System.setProperty(URL_PROPERTY, started.url());
        return started;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/ip.php";
    }

    @Override
    public void close() {
        System.clearProperty(URL_PROPERTY);
        server.stop(0);
    }
}
