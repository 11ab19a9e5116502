// Local stand-in for the three Wi-Fi hotspot services the app names by placeholder hosts
// (wifi-api.example, wifimap.example, the Fari source): one server on 127.0.0.1 that stores
// hotspots (from a data file, a test's call or a POST /hotspots) and answers each service's request
// with the stored hotspots within radiusKm of the asked position, nearest first, in that service's
// JSON shape. Plain HTTP for two services; HTTPS for the one whose client insists on HTTPS, with
// the test certificate below (trustInThisProcess makes this process trust it).
package localserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayInputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

public final class HotspotServer implements Closeable {

    /** One stored hotspot. */
    public static final class Hotspot {
        public String id;
        public String ssid;
        public String password;
        public String address;
        public double lat;
        public double lng;
    }

    private static final char[] STORE_PASSWORD = "hotspot".toCharArray();

    // The test certificate (CN and subjectAltName 127.0.0.1, self-signed) with its key, as PKCS#12.
    private static final String TEST_KEYSTORE =
            "MIIEAgIBAzCCA6wGCSqGSIb3DQEHAaCCA50EggOZMIIDlTCCASwGCSqGSIb3DQEHAaCCAR0EggEZMIIBFTCCAREGCyqGSIb3"
            + "DQEMCgECoIG9MIG6MGYGCSqGSIb3DQEFDTBZMDgGCSqGSIb3DQEFDDArBBTsalO0hsEYFqOuUwMZzR5Ilg0NEgICJxACASAw"
            + "DAYIKoZIhvcNAgkFADAdBglghkgBZQMEASoEEKfxg2U2DuGbUrCa+WtU6CIEUGWVa2txGJ6Z00MBq8jq/IVzztQzrAzD2vCK"
            + "IeROD9bzb8FLVNhcjD3zewEBMAwTTmKac6MCn7fSRRtg4oXaKsBCsyh+2uvpOSiTQVeZAyJ8MUIwHQYJKoZIhvcNAQkUMRAe"
            + "DgBoAG8AdABzAHAAbwB0MCEGCSqGSIb3DQEJFTEUBBJUaW1lIDE3OTc0MDgzOTQxMjAwggJhBgkqhkiG9w0BBwagggJSMIIC"
            + "TgIBADCCAkcGCSqGSIb3DQEHATBmBgkqhkiG9w0BBQ0wWTA4BgkqhkiG9w0BBQwwKwQUNRkfJMePOW9rB6x3dRCrbKJL49IC"
            + "AicQAgEgMAwGCCqGSIb3DQIJBQAwHQYJYIZIAWUDBAEqBBBUwf/jQ08zuQGzG6JNEWIOgIIB0ICCZvZBP5lAMLBiIqNnkUGq"
            + "aEvlPQH/CH6XRsR8DkWycRFqxVe7AwsdF3BOBm1hHD3hwAU8kQO6OTAeEXtjyS66jOlPKBskwdH53HQQknq2gtMSwdGcLEbb"
            + "vg0s/6t/buF6+AzUvwBUBlynWhzy5cORZxq3/S5u2txAX8YrcsVj40++FanaLFz9YVveT7qJj9NbFybwN/VhXJu20lux2SPR"
            + "wANGB3SV7iRuRJO+KPXi33fk7NJYEradYdQMmOR/BTcUpdAg74FrfC7M9GW0LEGfijNIM65cLIdEuRHp2I+23S6Caoc7CgpQ"
            + "jjZqh+RQ9tKFcgOYU+qZxEW+p9ZiUJ6Iy1vUynRyYaKf9rWnWNS2JMtIhVk+jcVH4if0+LxQb+G0Ok0WOTaL9My0KoqGL1u/"
            + "nZtS0dxldwV+VzNRs9HgoIR/XDdRAPabM0/fWu5mEhLYFCE/aT3AZyEVZOqoujoTXZRKTkQ7UrvqTS9R+7qhxVIIlkz3bn4D"
            + "bkJRYXgoLZCgENNwM0inlAyKz43Wt8+xHy06nmEJvppp9TxxATSTC6KXgybGcX1lcxo1JqylNjPE6811J72kRKE0O8ifHY1H"
            + "8N0sXBEUM9+bAwCaaTFYME0wMTANBglghkgBZQMEAgEFAAQgOK17g/I7hg+4S/azch02Umek63iUTCaeu7yX1wRN/EkEFI1O"
            + "uE7D+BDtEfzj6lWOEiuHVNRxAgInEA==";
    private static final Gson GSON = new Gson();

    private final List<Hotspot> hotspots = new CopyOnWriteArrayList<>();
    private final AtomicInteger requests = new AtomicInteger();
    private final HttpServer http;
    private final HttpsServer https;
    private final SSLContext sslContext;
    private volatile double radiusKm = 5.0;
    private boolean closed;

    private HotspotServer() throws Exception {
        sslContext = sslContext();
        InetAddress loopback = InetAddress.getLoopbackAddress();
        http = HttpServer.create(new InetSocketAddress(loopback, 0), 0);
        https = HttpsServer.create(new InetSocketAddress(loopback, 0), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(sslContext));
        for (HttpServer server : new HttpServer[]{http, https}) {
            server.createContext("/apis/fetch_wifies.php", this::fetchWifies);
            server.createContext("/WS/api/wifi_map_test.php", this::wifiMap);
            server.createContext("/api/hotspots", this::fari);
            server.createContext("/hotspots", this::addPosted);
            server.start();
        }
    }

    /** Starts both listeners on free loopback ports. */
    public static HotspotServer start() {
        try {
            return new HotspotServer();
        } catch (Exception e) {
            throw new IllegalStateException("hotspot server did not start", e);
        }
    }

    /** http://127.0.0.1:port, for the plain-HTTP services. */
    public String httpBase() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** https://127.0.0.1:port, for the service reached over HTTPS. */
    public String httpsBase() {
        return "https://127.0.0.1:" + https.getAddress().getPort();
    }

    /** HTTPS connections of this process trust the server's test certificate from now on. */
    public void trustInThisProcess() {
        HttpsURLConnection.setDefaultSSLSocketFactory(sslContext.getSocketFactory());
    }

    public void setRadiusKm(double radiusKm) {
        this.radiusKm = radiusKm;
    }

    /** Requests answered by the three services so far. */
    public int requestCount() {
        return requests.get();
    }

    public Hotspot add(String id, String ssid, String password, String address, double lat, double lng) {
        Hotspot h = new Hotspot();
        h.id = id;
        h.ssid = ssid;
        h.password = password;
        h.address = address;
        h.lat = lat;
        h.lng = lng;
        hotspots.add(h);
        return h;
    }

    /** Adds the hotspots of a JSON array of {id, ssid, password, address, lat, lng}. */
    public void load(InputStream json) {
        List<Hotspot> list = GSON.fromJson(new InputStreamReader(json, StandardCharsets.UTF_8),
                new TypeToken<List<Hotspot>>() {}.getType());
        if (list != null) hotspots.addAll(list);
    }

    @Override
    public synchronized void close() {
        if (closed) return;
        closed = true;
        http.stop(0);
        https.stop(0);
    }

    /** Great-circle distance in km. */
    static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private List<Hotspot> near(double lat, double lng) {
        List<Hotspot> result = new ArrayList<>();
        for (Hotspot h : hotspots) {
            if (distanceKm(lat, lng, h.lat, h.lng) <= radiusKm) result.add(h);
        }
        result.sort(Comparator.comparingDouble(h -> distanceKm(lat, lng, h.lat, h.lng)));
        return result;
    }

    // POST form wifi_lati, wifi_long, api_key -> {"records": [...]}
    private void fetchWifies(HttpExchange exchange) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod())) {
            send(exchange, 405, "{}");
            return;
        }
        Map<String, String> form = parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        Double lat = number(form.get("wifi_lati"));
        Double lng = number(form.get("wifi_long"));
        if (lat == null || lng == null) {
            send(exchange, 400, "{\"records\":[]}");
            return;
        }
        requests.incrementAndGet();
        List<Map<String, Object>> records = new ArrayList<>();
        for (Hotspot h : near(lat, lng)) {
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("id", h.id);
            r.put("wifi_name", h.ssid);
            r.put("wifi_password", h.password);
            r.put("wifi_address", h.address);
            r.put("wifi_lati", String.valueOf(h.lat));
            r.put("wifi_long", String.valueOf(h.lng));
            records.add(r);
        }
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("records", records);
        send(exchange, 200, GSON.toJson(body));
    }

    // GET ?getData&format=json&lat&lng&sk&token -> [{_id, address, city, distance, lat, lng, name, password}]
    private void wifiMap(HttpExchange exchange) throws IOException {
        Map<String, String> query = parse(exchange.getRequestURI().getRawQuery());
        Double lat = number(query.get("lat"));
        Double lng = number(query.get("lng"));
        if (!query.containsKey("getData") || lat == null || lng == null) {
            send(exchange, 400, "[]");
            return;
        }
        requests.incrementAndGet();
        List<Map<String, Object>> items = new ArrayList<>();
        for (Hotspot h : near(lat, lng)) {
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("_id", h.id);
            r.put("address", h.address);
            r.put("city", "");
            r.put("distance", distanceKm(lat, lng, h.lat, h.lng));
            r.put("lat", String.valueOf(h.lat));
            r.put("lng", String.valueOf(h.lng));
            r.put("name", h.ssid);
            r.put("password", h.password);
            items.add(r);
        }
        send(exchange, 200, GSON.toJson(items));
    }

    // GET ?lat&lng -> {"message": "ok", "hotspots": [{id, ssid, password, latitude, longitude}]}
    private void fari(HttpExchange exchange) throws IOException {
        Map<String, String> query = parse(exchange.getRequestURI().getRawQuery());
        Double lat = number(query.get("lat"));
        Double lng = number(query.get("lng"));
        if (lat == null || lng == null) {
            send(exchange, 400, "{\"message\":\"lat and lng required\",\"hotspots\":[]}");
            return;
        }
        requests.incrementAndGet();
        List<Map<String, Object>> list = new ArrayList<>();
        for (Hotspot h : near(lat, lng)) {
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("id", h.id);
            r.put("ssid", h.ssid);
            r.put("password", h.password);
            r.put("latitude", h.lat);
            r.put("longitude", h.lng);
            list.add(r);
        }
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("message", "ok");
        body.put("hotspots", list);
        send(exchange, 200, GSON.toJson(body));
    }

    // POST {id, ssid, password, address, lat, lng} -> stores it
    private void addPosted(HttpExchange exchange) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod())) {
            send(exchange, 405, "{}");
            return;
        }
        try {
            Hotspot h = GSON.fromJson(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), Hotspot.class);
            if (h == null || h.ssid == null) throw new IllegalArgumentException("ssid required");
            hotspots.add(h);
            JsonObject ok = new JsonObject();
            ok.addProperty("stored", hotspots.size());
            send(exchange, 201, ok.toString());
        } catch (RuntimeException e) {
            send(exchange, 400, "{\"error\":\"bad hotspot\"}");
        }
    }

    private static Double number(String text) {
        try {
            return text == null ? null : Double.valueOf(text);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static Map<String, String> parse(String encoded) {
        Map<String, String> map = new LinkedHashMap<>();
        if (encoded == null || encoded.isEmpty()) return map;
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return map;
    }

    private static void send(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static SSLContext sslContext() throws Exception {
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        keyStore.load(new ByteArrayInputStream(Base64.getDecoder().decode(TEST_KEYSTORE)), STORE_PASSWORD);
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keyStore, STORE_PASSWORD);
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(keyStore);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);
        return context;
    }
}
