// Stand-in for the speed-test hosts (server-list API and download/upload servers): a small HTTP
// server on 127.0.0.1 only. GET /api/servers.php answers the server list (each server's url points
// back here), GET /speedtest/... streams 4 MB of random bytes with Content-Length,
// POST /speedtest/upload.php reads and counts the body and answers 200.
package localserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Random;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

public final class SpeedTestServer {
    /** System property that ping.ServersApi reads for the server-list URL. */
    public static final String API_PROPERTY = "speedtest.servers.url";
    public static final int DEFAULT_SIZE = 4 * 1024 * 1024;

    private final HttpServer server;
    private final byte[] block = new byte[64 * 1024];
    public final AtomicLong bytesReceived = new AtomicLong();

    private SpeedTestServer() throws IOException {
        new Random().nextBytes(block);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "speedtest-server");
            t.setDaemon(true);
            return t;
        }));
        server.createContext("/api/servers.php", this::servers);
        server.createContext("/speedtest/", this::transfer);
        server.start();
    }

    /** Starts a server on a free loopback port and points the app's server-list API at it. */
    public static SpeedTestServer start() throws IOException {
        SpeedTestServer s = new SpeedTestServer();
        System.setProperty(API_PROPERTY, s.baseUrl() + "/api/servers.php");
        return s;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void servers(HttpExchange ex) throws IOException {
        String base = baseUrl() + "/speedtest/";
        String json = "{\"provider\":\"Loopback\",\"servers\":["
                + "{\"url\":\"" + base + "\",\"sponsor\":\"Local server\",\"name\":\"127.0.0.1\"},"
                + "{\"url\":\"" + base + "b/\",\"sponsor\":\"Local server B\",\"name\":\"127.0.0.1\"}]}";
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json");
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private void transfer(HttpExchange ex) throws IOException {
        if ("POST".equals(ex.getRequestMethod())) {
            if (!ex.getRequestURI().getPath().endsWith("/upload.php")) {
                ex.sendResponseHeaders(404, -1);
                ex.close();
                return;
            }
            long count = 0;
            byte[] buf = new byte[64 * 1024];
            try (InputStream in = ex.getRequestBody()) {
                int n;
                while ((n = in.read(buf)) > 0) count += n;
            }
            bytesReceived.addAndGet(count);
            byte[] body = ("received " + count).getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
            return;
        }
        long size = DEFAULT_SIZE;
        ex.getResponseHeaders().set("Content-Type", "application/octet-stream");
        ex.sendResponseHeaders(200, size);
        try (OutputStream out = ex.getResponseBody()) {
            long left = size;
            while (left > 0) {
                int n = (int) Math.min(block.length, left);
                out.write(block, 0, n);
                left -= n;
            }
        } catch (IOException closedByClient) {
            // the client stopped reading
        }
    }
}
