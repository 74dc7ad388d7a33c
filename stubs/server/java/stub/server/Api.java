package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

/**
 * The endpoints of the app's backend, computed from the store: registers each domain's routes, and
 * holds the small JSON helpers they share.
 */
class Api {

    static void register(StubServer server) {
        PageApi.register(server);
        UserApi.register(server);
        ItemApi.register(server);
        OrderApi.register(server);
        MsgApi.register(server);
    }

    /** A business error: code 1 with the message the app shows. */
    static StubServer.ApiError fail(String msg) {
        return new StubServer.ApiError(1, msg);
    }

    /** The field as text; "" when missing or null. */
    static String str(JsonObject o, String key) {
        if (o == null || !o.has(key) || o.get(key).isJsonNull()) return "";
        JsonElement e = o.get(key);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** The field as a whole number; 0 when missing, null or not a number. */
    static long num(JsonObject o, String key) {
        try {
            String s = str(o, key);
            return s.isEmpty() ? 0 : new java.math.BigDecimal(s).longValue();
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static boolean flag(JsonObject o, String key) {
        return o != null && o.has(key) && o.get(key).isJsonPrimitive() && o.get(key).getAsBoolean();
    }

    static void put(JsonObject o, String key, Object value) {
        if (value == null) o.add(key, JsonNull.INSTANCE);
        else if (value instanceof JsonElement) o.add(key, (JsonElement) value);
        else if (value instanceof Number) o.addProperty(key, (Number) value);
        else if (value instanceof Boolean) o.addProperty(key, (Boolean) value);
        else o.addProperty(key, value.toString());
    }

    /** An object from key, value pairs. */
    static JsonObject json(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) put(o, (String) pairs[i], pairs[i + 1]);
        return o;
    }

    /** A csv as a list of its non-empty parts (never null). */
    static JsonArray csv(String text) {
        JsonArray out = new JsonArray();
        if (text != null) for (String part : text.split(",")) if (!part.trim().isEmpty()) out.add(part.trim());
        return out;
    }

    static String first(String csvText) {
        JsonArray parts = csv(csvText);
        return parts.size() == 0 ? "" : parts.get(0).getAsString();
    }

    static JsonArray array(Collection<? extends JsonElement> elements) {
        JsonArray out = new JsonArray();
        for (JsonElement e : elements) out.add(e);
        return out;
    }

    static List<JsonObject> objects(JsonArray array) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : array) out.add(e.getAsJsonObject());
        return out;
    }

    /** The elements of the list whose field equals the value. */
    static List<JsonObject> where(Store store, String list, String field, Object value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : objects(store.list(list))) if (str(o, field).equals(String.valueOf(value))) out.add(o);
        return out;
    }

    /** Newest first by createTime, then by id. */
    static final Comparator<JsonObject> NEWEST = Comparator.<JsonObject>comparingLong(o -> num(o, "createTime"))
            .thenComparingLong(o -> num(o, "id")).reversed();

    /** The part of the list from offset, at most limit long. */
    static <T> List<T> page(List<T> all, long offset, long limit) {
        int from = (int) Math.max(0, Math.min(offset, all.size()));
        int to = (int) Math.min(all.size(), from + Math.max(0, limit));
        return new ArrayList<>(all.subList(from, to));
    }

    /** The BaseListResponse data: {"list": [...], "count": "<total>"}. */
    static JsonObject listData(List<? extends JsonElement> list, int total) {
        return json("list", array(list), "count", String.valueOf(total));
    }

    static long now() {
        return System.currentTimeMillis();
    }

    /** A counter kept in the store under "seq", for ids of records nested in others. */
    static long seq(Store store, String name, long start) {
        JsonObject seq = store.object("seq");
        long next = seq.has(name) ? seq.get(name).getAsLong() + 1 : start;
        seq.addProperty(name, next);
        return next;
    }

    static JsonObject settings(Store store) {
        return store.object("settings");
    }

    /** A link the app opens in its web page screen: "<page path>?loadUrl=<url>". */
    static String webLink(Store store, String url) {
        if (url == null || url.isEmpty()) return "";
        return str(settings(store), "webPagePath") + "?loadUrl=" + URLEncoder.encode(url, StandardCharsets.UTF_8);
    }

    /** Metres between two points (haversine); -1 when either point is unknown. */
    static long distance(double lat1, double lng1, String lat2, String lng2) {
        double la2, ln2;
        try {
            la2 = Double.parseDouble(lat2);
            ln2 = Double.parseDouble(lng2);
        } catch (RuntimeException e) {
            return -1;
        }
        if (Double.isNaN(lat1) || Double.isNaN(lng1)) return -1;
        double dLat = Math.toRadians(la2 - lat1), dLng = Math.toRadians(ln2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(la2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return Math.round(6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a)));
    }

    /** The request's position: lat and lng, NaN when not sent or not numbers. */
    static double[] position(StubServer.Request r) {
        return new double[]{r.getDouble("lat", Double.NaN), r.getDouble("lng", Double.NaN)};
    }

    /** Metres from the position to the object's lat/lng as the lists show it: "0" when unknown. */
    static String metres(double[] at, JsonObject o) {
        long d = distance(at[0], at[1], str(o, "lat"), str(o, "lng"));
        return String.valueOf(Math.max(0, d));
    }

    /** Two place names match when equal once a trailing 市/省 is dropped ("上海" and "上海市"). */
    static boolean samePlace(String a, String b) {
        return a.replaceAll("[市省]$", "").equals(b.replaceAll("[市省]$", ""));
    }

    /** Money as the app sends it: cents, or yuan when it has a decimal point ("12.5" is 1250). */
    static long cents(String text) {
        try {
            return text.contains(".") ? new java.math.BigDecimal(text.trim()).movePointRight(2).longValueExact()
                    : Long.parseLong(text.trim());
        } catch (RuntimeException e) {
            return -1;
        }
    }

    static String hex(String algorithm, String text) {
        try {
            StringBuilder out = new StringBuilder();
            for (byte b : MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8))) {
                out.append(String.format("%02x", b));
            }
            return out.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Adds a system message for the user, linked to the order when orderId > 0. */
    static void message(Store store, long userId, String title, String content, long orderId) {
        store.list("messages").add(json("id", store.nextId("messages"), "userId", userId, "title", title,
                "content", content, "orderId", orderId, "read", false, "createTime", now()));
    }
}
