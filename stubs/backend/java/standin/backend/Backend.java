/*
 * Stand-in for the app's backend servers, which can't be had here: the user service (userAuth), the
 * app API (h5Server, tcGroupClient, feeCalcTasker, h5clientserver, wisdomREST), the intercom cloud
 * (community.manage-app, eldf-*) and the static pages and images. One small server on 127.0.0.1 that
 * routes on the path alone (the host names are many, see stubs/backend/hosts; "//x" is "/x") and does
 * each endpoint's work on the data of Store. The door cloud (port 8888) is DoorCloud's.
 */
package standin.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class Backend {

    /** The https ports the app calls: 443 (default), 48081 (API), 48888 (pages, images), 4888 (TsOperation2's cut URL). */
    static final int[] HTTPS_PORTS = {443, 4888, 48081, 48888};

    interface Route {
        Object handle(Req r) throws Exception;
    }

    static final Gson GSON = new Gson();
    private static final Map<String, Route> ROUTES = new HashMap<>();
    private static Store store;

    private Backend() {
    }

    /** Starts the servers once (later calls return at once) and the door cloud beside them. */
    public static synchronized void start() {
        if (store != null) return;
        if (System.getProperty("standin.backend.running") != null) {
            throw new IllegalStateException("the backend stand-in already runs in this JVM under another class loader (a second Robolectric sandbox?)");
        }
        try {
            File dir = home();
            store = new Store(new File(dir, "data"));
            UserApi.routes();
            ContentApi.routes();
            ShopApi.routes();
            PayApi.routes();
            ServiceApi.routes();
            IntercomApi.routes();
            KeyStore ks = KeyStore.getInstance("JKS");
            try (InputStream in = new FileInputStream(new File(dir, "server.jks"))) {
                ks.load(in, "changeit".toCharArray());
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(ks, "changeit".toCharArray());
            SSLContext ssl = SSLContext.getInstance("TLS");
            ssl.init(kmf.getKeyManagers(), null, null);
            ExecutorService pool = Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "backend");
                t.setDaemon(true);
                return t;
            });
            List<HttpServer> servers = new ArrayList<>();
            for (int port : HTTPS_PORTS) servers.add(bind(port, ssl));
            // The dispatcher threads take the daemon state of the thread that starts them.
            Thread starter = new Thread(() -> {
                for (HttpServer s : servers) {
                    s.createContext("/", Backend::serve);
                    s.setExecutor(pool);
                    s.start();
                }
            });
            starter.setDaemon(true);
            starter.start();
            starter.join();
            System.setProperty("standin.backend.running", "true");
        } catch (Exception e) {
            store = null;
            throw new IllegalStateException("backend stand-in: " + e, e);
        }
        DoorCloud.start();
    }

    /** A server on the port; while another program (another checkout's tests) holds it, waits for it up to ten minutes. */
    private static HttpsServer bind(int port, SSLContext ssl) throws Exception {
        for (int waited = 0; ; waited++) {
            try {
                HttpsServer s = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 50);
                s.setHttpsConfigurator(new HttpsConfigurator(ssl));
                return s;
            } catch (java.net.BindException e) {
                if (waited == 600) throw e;
                if (waited == 0) System.out.println("[backend] port " + port + " is in use, waiting for it");
                Thread.sleep(1000);
            }
        }
    }

    /** The data the endpoints serve and change, for tests. */
    public static Store store() {
        start();
        return store;
    }

    /** stubs/backend: beside the hosts file the JVM is given, else found upwards from here. */
    private static File home() {
        String hosts = System.getProperty("jdk.net.hosts.file");
        if (hosts != null && new File(hosts).isFile()) return new File(hosts).getAbsoluteFile().getParentFile();
        for (File f = new File("").getAbsoluteFile(); f != null; f = f.getParentFile()) {
            File d = new File(f, "stubs/backend");
            if (d.isDirectory()) return d;
        }
        throw new IllegalStateException("stubs/backend not found");
    }

    static void route(String path, Route r) {
        ROUTES.put(path, r);
    }

    private static Route find(String path) {
        Route r = ROUTES.get(path);
        for (int i = path.lastIndexOf('/'); r == null && i >= 0; i = path.lastIndexOf('/', i - 1)) {
            r = ROUTES.get(path.substring(0, i + 1) + "*");
        }
        return r;
    }

    private static void serve(HttpExchange ex) {
        try {
            String raw = ex.getRequestURI().toString().split("[?#]")[0]; // "//x" is a path here, not a host
            String path = raw.replaceAll("/{2,}", "/");
            Route route = find(path);
            Object out = null;
            if (route != null) {
                Req r = new Req(ex, path);
                synchronized (store) {
                    out = route.handle(r);
                }
            }
            if (out == null) {
                send(ex, 404, "application/json", fail("no such path: " + path).toString().getBytes(StandardCharsets.UTF_8));
            } else if (out instanceof byte[]) {
                send(ex, 200, path.endsWith(".xml") ? "text/xml" : "image/png", (byte[]) out);
            } else if (out instanceof String) {
                send(ex, 200, "text/html;charset=UTF-8", ((String) out).getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 200, "application/json;charset=UTF-8", out.toString().getBytes(StandardCharsets.UTF_8));
            }
        } catch (Throwable e) {
            e.printStackTrace();
            try {
                send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            } catch (Exception ignored) {
                // the client has gone
            }
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] data) throws Exception {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(data);
        }
    }

    // ---- response shapes ----

    static JsonElement tree(Object o) {
        return o instanceof JsonElement ? (JsonElement) o : GSON.toJsonTree(o);
    }

    /** An object from key, value pairs. */
    static JsonObject json(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], tree(kv[i + 1]));
        return o;
    }

    static JsonArray array(Iterable<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) a.add(e);
        return a;
    }

    static JsonObject ok(Object obj) {
        return json("returnCode", "OK", "errMessage", "", "obj", obj);
    }

    static JsonObject ok() {
        return ok("");
    }

    static JsonObject fail(String message) {
        return json("returnCode", "FAIL", "errMessage", message, "obj", "");
    }

    /** {list, total} of the page asked for (page from 1, rows; all when not given). */
    static JsonObject paged(Req r, List<JsonObject> items) {
        int rows = r.i("rows", r.i("pageSize", r.i("length", items.size())));
        int from = r.has("start") ? r.i("start", 0) : (r.i("page", r.i("pageNo", 1)) - 1) * rows;
        List<JsonObject> list = items.subList(Math.min(Math.max(from, 0), items.size()), Math.min(Math.max(from, 0) + Math.max(rows, 0), items.size()));
        return json("list", array(list), "total", items.size());
    }

    static JsonObject page(Req r, List<JsonObject> items) {
        return ok(paged(r, items));
    }

    /** The user service's shape. */
    static JsonObject ua(String code, String text, Object result) {
        return json("responseCode", code, "responseText", text, "result", result == null ? new JsonObject() : result);
    }

    /** The intercom cloud's shape. */
    static JsonObject ic(Object busObject) {
        return json("success", true, "busObject", busObject == null ? "" : busObject);
    }

    /** One request: its fields from the JSON body, the form (a "params" field holds JSON) and the query. */
    static final class Req {
        final String path;
        final JsonObject p = new JsonObject();
        final Map<String, String> headers = new HashMap<>();
        JsonArray arr;
        byte[] file;

        Req(HttpExchange ex, String path) throws Exception {
            this.path = path;
            for (String h : ex.getRequestHeaders().keySet()) headers.put(h.toLowerCase(), ex.getRequestHeaders().getFirst(h));
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] b = new byte[8192];
            InputStream in = ex.getRequestBody();
            for (int n; (n = in.read(b)) > 0; ) buf.write(b, 0, n);
            String type = headers.containsKey("content-type") ? headers.get("content-type") : "";
            if (type.startsWith("multipart/")) {
                file = part(buf.toByteArray(), type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
            } else {
                String body = buf.toString("UTF-8").trim();
                if (body.startsWith("{") || body.startsWith("[")) take(new JsonParser().parse(body));
                else form(body);
            }
            form(ex.getRequestURI().getRawQuery());
        }

        private void form(String text) throws Exception {
            if (text == null || text.isEmpty()) return;
            for (String pair : text.split("&")) {
                int eq = pair.indexOf('=');
                String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                JsonElement json = null;
                try {
                    if (k.equals("params")) json = new JsonParser().parse(v);
                } catch (RuntimeException notJson) {
                    // kept as text below
                }
                if (json != null && (json.isJsonObject() || json.isJsonArray())) take(json);
                else if (!p.has(k)) p.addProperty(k, v);
            }
        }

        private void take(JsonElement e) {
            if (e.isJsonArray()) {
                arr = e.getAsJsonArray();
                if (arr.size() > 0 && arr.get(0).isJsonObject()) e = arr.get(0);
            }
            if (e.isJsonObject()) for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) p.add(en.getKey(), en.getValue());
        }

        /** The bytes of the first file part of a multipart body. */
        private static byte[] part(byte[] body, String boundary) {
            String s = new String(body, StandardCharsets.ISO_8859_1);
            int start = s.indexOf("\r\n\r\n", s.indexOf("filename="));
            if (start < 0) return new byte[0];
            int end = s.indexOf("\r\n--" + boundary, start);
            return s.substring(start + 4, end < 0 ? s.length() : end).getBytes(StandardCharsets.ISO_8859_1);
        }

        /** The field named so, in any case ("userid", "userID", "userId"). */
        JsonElement get(String key) {
            if (p.has(key)) return p.get(key);
            for (Map.Entry<String, JsonElement> e : p.entrySet()) if (e.getKey().equalsIgnoreCase(key)) return e.getValue();
            return null;
        }

        boolean has(String key) {
            JsonElement e = get(key);
            return e != null && !e.isJsonNull() && !(e.isJsonPrimitive() && e.getAsString().isEmpty());
        }

        String s(String key) {
            JsonElement e = get(key);
            return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        int i(String key, int dflt) {
            try {
                return has(key) ? (int) Double.parseDouble(s(key)) : dflt;
            } catch (NumberFormatException e) {
                return dflt;
            }
        }

        double d(String key) {
            try {
                return Double.parseDouble(s(key));
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        /** The user the request names by userId (in any case). */
        JsonObject user() {
            return store.user(s("userId"));
        }
    }
}
