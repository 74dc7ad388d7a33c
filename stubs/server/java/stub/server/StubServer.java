package stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's backend (ApiHost.BASE_URL), which can't be had here: a small HTTP JSON
 * server on a free localhost port. Its state lives in memory, seeded from stub-seed.json, and every
 * answer is computed from that state. Replies are {"code":0,"msg":"","data":...}; code 101 means
 * the bsb-tk token names no user. The app is pointed at it with the system property bsbb.baseUrl.
 * Besides the API under /api/ it serves uploaded and seeded files under /files/ and the other hosts
 * the app's code names under /hosts/<host>/ (Hosts).
 */
public class StubServer {

    /** One endpoint: returns the reply's data, or throws ApiError. */
    public interface Handler {
        Object handle(Request request) throws ApiError;
    }

    public static class ApiError extends Exception {
        final int code;

        public ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private static StubServer shared;

    final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    final Map<String, Handler> routes = new LinkedHashMap<>();
    /** Endpoints out of order (path to the message they answer), until reset. */
    private final Map<String, String> broken = new java.util.concurrent.ConcurrentHashMap<>();
    private final HttpServer http;
    Store store;

    public StubServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool());
        store = seed();
        Api.register(this);
    }

    /**
     * The server of this class loader, started on first use; the app is pointed at it (again on
     * each call: a test run in another Robolectric sandbox has a server of its own).
     */
    public static synchronized StubServer shared() {
        if (shared == null) {
            try {
                shared = new StubServer();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            shared.http.start();
        }
        System.setProperty("bsbb.baseUrl", shared.baseUrl());
        return shared;
    }

    public String baseUrl() {
        return origin() + "/api/";
    }

    /** The server's address without a path, e.g. "http://localhost:4711": files are served under it. */
    public String origin() {
        return "http://localhost:" + http.getAddress().getPort();
    }

    public Store store() {
        return store;
    }

    /** The seed, ready to serve: its orders completed as order/order_submit completes new ones. */
    private Store seed() {
        Store seeded = Store.seeded(origin());
        for (JsonElement order : seeded.list("orders")) OrderApi.fillIn(seeded, order.getAsJsonObject());
        return seeded;
    }

    /** The endpoint answers code 1 with the message until reset, as a server in trouble would. */
    public void breakEndpoint(String path, String msg) {
        broken.put(path, msg);
    }

    /** Back to the seed data. */
    public synchronized void reset() {
        broken.clear();
        store = seed();
    }

    public void stop() {
        http.stop(0);
    }

    void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        int code = 0;
        String msg = "";
        Object data = null;
        int status = 200;
        byte[] raw = null;
        String type = null;
        try {
            Request request = Request.read(exchange, this);
            if (path.startsWith("/files/")) {
                String name = path.substring("/files/".length());
                raw = store.files.get(name);
                if (raw == null) status = 404;
                type = Hosts.contentType(name);
            } else if (path.startsWith("/hosts/")) {
                Hosts.Page page = Hosts.serve(this, path.substring("/hosts/".length()), exchange.getRequestURI().getRawQuery());
                status = page.status;
                raw = page.body;
                type = page.type;
            } else {
                String route = path.startsWith("/api/") ? path.substring(5) : path;
                Handler handler = routes.get(route);
                if (broken.containsKey(route)) {
                    throw new ApiError(1, broken.get(route));
                } else if (handler == null) {
                    status = 404;
                    code = 404;
                    msg = "没有这个接口";
                } else {
                    synchronized (this) {
                        OrderApi.expire(store);
                        data = handler.handle(request);
                    }
                }
            }
        } catch (ApiError e) {
            code = e.code;
            msg = e.getMessage();
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
        }
        if (raw != null) {
            if (type != null) exchange.getResponseHeaders().set("Content-Type", type);
        } else {
            JsonObject body = new JsonObject();
            body.addProperty("code", code);
            body.addProperty("msg", msg);
            body.add("data", gson.toJsonTree(data));
            raw = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        }
        exchange.sendResponseHeaders(status, raw.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(raw);
        }
    }

    /** A request: its parameters from the query, a form body or a multipart body. */
    public static class Request {
        public final String method;
        public final Map<String, List<String>> params = new LinkedHashMap<>();
        /** Uploaded files by their file name; fileNames gives the file name of each part name. */
        public final Map<String, byte[]> files = new LinkedHashMap<>();
        public final Map<String, String> fileNames = new LinkedHashMap<>();
        public final String token;
        final StubServer server;

        Request(String method, String token, StubServer server) {
            this.method = method;
            this.token = token;
            this.server = server;
        }

        static Request read(HttpExchange exchange, StubServer server) throws IOException {
            Request r = new Request(exchange.getRequestMethod(), exchange.getRequestHeaders().getFirst("bsb-tk"), server);
            r.parseForm(exchange.getRequestURI().getRawQuery());
            byte[] body = readAll(exchange.getRequestBody());
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/form-data")) {
                r.parseMultipart(body, type.substring(type.indexOf("boundary=") + 9));
            } else if (body.length > 0) {
                r.parseForm(new String(body, StandardCharsets.UTF_8));
            }
            return r;
        }

        private void parseForm(String text) {
            if (text == null || text.isEmpty()) return;
            for (String pair : text.split("&")) {
                int eq = pair.indexOf('=');
                String key = decode(eq < 0 ? pair : pair.substring(0, eq));
                String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
                params.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
            }
        }

        private void parseMultipart(byte[] body, String boundary) {
            String text = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : text.split("--" + boundary)) {
                int split = part.indexOf("\r\n\r\n");
                if (split < 0) continue;
                String head = part.substring(0, split);
                String content = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
                String name = between(head, "name=\"", "\"");
                String fileName = between(head, "filename=\"", "\"");
                if (name == null) continue;
                if (fileName != null) {
                    fileName = new String(fileName.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
                    files.put(fileName, content.getBytes(StandardCharsets.ISO_8859_1));
                    fileNames.put(name, fileName);
                } else {
                    params.computeIfAbsent(name, k -> new ArrayList<>())
                            .add(new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                }
            }
        }

        private static String between(String text, String start, String end) {
            int i = text.indexOf(start);
            if (i < 0) return null;
            int j = text.indexOf(end, i + start.length());
            return j < 0 ? null : text.substring(i + start.length(), j);
        }

        private static String decode(String s) {
            try {
                return URLDecoder.decode(s, "UTF-8");
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }

        private static byte[] readAll(InputStream in) throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            return out.toByteArray();
        }

        /** The parameter's first value, or null. */
        public String get(String key) {
            List<String> values = params.get(key);
            return values == null || values.isEmpty() ? null : values.get(0);
        }

        public String require(String key) throws ApiError {
            String value = get(key);
            if (value == null || value.isEmpty()) throw new ApiError(1, "缺少参数" + key);
            return value;
        }

        public long getLong(String key, long fallback) {
            String value = get(key);
            try {
                return value == null || value.isEmpty() ? fallback : Long.parseLong(value.trim());
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        /** The signed-in user the token names, now seen (touchTime); code 101 when it names none. */
        public JsonObject user() throws ApiError {
            JsonObject user = token == null ? null : server.store.userByToken(token);
            if (user == null) throw new ApiError(101, "请先登录");
            user.addProperty("touchTime", System.currentTimeMillis());
            return user;
        }

        /** The signed-in user, or null when the token names none. */
        public JsonObject userOrNull() {
            return token == null ? null : server.store.userByToken(token);
        }

        /** Every value of the key, each split at commas, without blanks or "[", "]". */
        public List<String> list(String key) {
            List<String> out = new ArrayList<>();
            for (String value : params.getOrDefault(key, List.of())) {
                for (String part : value.replace("[", "").replace("]", "").split(",")) {
                    if (!part.trim().isEmpty()) out.add(part.trim());
                }
            }
            return out;
        }

        public double getDouble(String key, double fallback) {
            String value = get(key);
            try {
                return value == null || value.isEmpty() ? fallback : Double.parseDouble(value.trim());
            } catch (NumberFormatException e) {
                return fallback;
            }
        }
    }
}
