// Stand-in for the shop's HTTP API server: a localhost-only server (JDK HttpServer on
// 127.0.0.1) that answers the app's API calls from a JSON data file (shop-data.json).
package shop;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShopServer {
    private static final int PAGE_SIZE = 20;
    private static final String[] LISTS = {"new", "category", "nine", "discount", "ddq", "rush"};

    private final HttpServer server;
    private final ExecutorService executor;
    private final JSONObject data;
    private final File dataDir;

    private ShopServer(HttpServer server, ExecutorService executor, JSONObject data, File dataDir) {
        this.server = server; this.executor = executor; this.data = data; this.dataDir = dataDir;
    }

    public static ShopServer start(int port, File dataFile) throws IOException {
        JSONObject data;
        try {
            data = new JSONObject(new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8));
        } catch (JSONException e) {
            throw new IOException("bad data file " + dataFile, e);
        }
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        ExecutorService executor = Executors.newCachedThreadPool();
        ShopServer shop = new ShopServer(http, executor, data, dataFile.getAbsoluteFile().getParentFile());
        http.createContext("/", shop::handle);
        http.setExecutor(executor);
        http.start();
        return shop;
    }

    public void stop() {
        server.stop(0);
        executor.shutdown();
    }

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]), new File(args[1]));
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> q = parseQuery(ex.getRequestURI().getRawQuery());
            String host = ex.getRequestHeaders().getFirst("Host");
            String base = "http://" + (host != null ? host : "127.0.0.1:" + server.getAddress().getPort());
            if (path.equals("/index")) {
                JSONObject ad = data.optJSONObject("float_ad");
                Object floatAd = ad == null ? JSONObject.NULL
                        : new JSONObject().put("pic", base + ad.getString("pic")).put("link", base + ad.getString("link"));
                sendJson(ex, new JSONObject().put("hot_search", data.get("hot_search")).put("float_ad", floatAd));
            } else if (path.equals("/classify")) {
                JSONArray out = new JSONArray();
                JSONArray cats = data.getJSONArray("categories");
                for (int i = 0; i < cats.length(); i++) {
                    JSONObject c = cats.getJSONObject(i);
                    out.put(new JSONObject().put("cid", c.get("cid")).put("name", c.get("name")));
                }
                sendJson(ex, new JSONObject().put("data", out));
            } else if (path.equals("/banner") && ("new".equals(q.get("page")) || "category".equals(q.get("page")))) {
                String page = q.get("page");
                JSONArray out = new JSONArray();
                JSONArray banners = data.getJSONArray("banners");
                for (int i = 0; i < banners.length(); i++) {
                    JSONObject b = banners.getJSONObject(i);
                    if (!page.equals(b.getString("page"))) continue;
                    if (page.equals("category") && !String.valueOf(b.opt("cid")).equals(q.get("cid"))) continue;
                    out.put(new JSONObject().put("pic", base + b.getString("pic")).put("title", b.get("title")));
                }
                sendJson(ex, new JSONObject().put("data", out));
            } else if (path.equals("/goods") && List.of(LISTS).contains(q.get("list"))) {
                sendJson(ex, goods(q, base));
            } else if (path.equals("/version")) {
                JSONObject v = data.getJSONObject("version");
                sendJson(ex, new JSONObject().put("version_code", v.get("version_code"))
                        .put("version_name", v.get("version_name")).put("download_url", base + v.getString("download_url")));
            } else if (path.startsWith("/img/") && path.length() > 5) {
                send(ex, 200, "image/png", placeholder());
            } else if (path.startsWith("/page/") && path.length() > 6) {
                String name = path.substring(6).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
                String html = "<html><body><h1>" + name + "</h1></body></html>";
                send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            send(ex, 500, "text/plain", ("error: " + e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private JSONObject goods(Map<String, String> q, String base) throws JSONException {
        String list = q.get("list");
        String key = q.getOrDefault("key", "");
        int sort = q.containsKey("sort") ? Integer.parseInt(q.get("sort")) : 0;
        int page = q.containsKey("page") ? Integer.parseInt(q.get("page")) : 1;
        List<JSONObject> rows = new ArrayList<>();
        JSONArray all = data.getJSONArray("goods");
        for (int i = 0; i < all.length(); i++) {
            JSONObject g = all.getJSONObject(i);
            if (!list.equals(g.getString("list"))) continue;
            if (!list.equals("new") && !key.equals(String.valueOf(g.opt("key")))) continue;
            rows.add(g);
        }
        if (sort == 1) rows.sort(Comparator.comparingInt((JSONObject g) -> g.optInt("sales")).reversed());
        if (sort == 2) rows.sort(Comparator.comparingDouble((JSONObject g) -> g.optDouble("price")));
        JSONArray out = new JSONArray();
        int from = (page - 1) * PAGE_SIZE;
        for (int i = Math.max(from, 0); page >= 1 && i < rows.size() && i < from + PAGE_SIZE; i++) {
            JSONObject g = rows.get(i);
            out.put(new JSONObject().put("id", g.get("id")).put("title", g.get("title"))
                    .put("pic", base + g.getString("pic")).put("price", g.get("price"))
                    .put("coupon", g.get("coupon")).put("sales", g.get("sales")));
        }
        return new JSONObject().put("total", rows.size()).put("page", page).put("data", out);
    }

    private byte[] placeholder() throws IOException {
        File file = new File(dataDir, "placeholder.png");
        if (file.isFile()) return Files.readAllBytes(file.toPath());
        try (InputStream in = ShopServer.class.getResourceAsStream("placeholder.png")) {
            if (in != null) return in.readAllBytes();
        }
        return Files.readAllBytes(new File("stubs/shop/placeholder.png").toPath());
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null || raw.isEmpty()) return q;
        for (String part : raw.split("&")) {
            int eq = part.indexOf('=');
            String k = eq < 0 ? part : part.substring(0, eq);
            String v = eq < 0 ? "" : part.substring(eq + 1);
            q.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return q;
    }

    private static void sendJson(HttpExchange ex, JSONObject body) throws IOException {
        send(ex, 200, "application/json; charset=utf-8", body.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
