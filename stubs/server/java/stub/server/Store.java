package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Map.Entry;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * The stub server's state: the seed file's tree, changed in place by the endpoints, plus the files
 * uploaded to it.
 */
public class Store {
    /** Seed times below this many ms (about three years) are offsets from the seeding moment. */
    private static final long OFFSET_LIMIT = 100_000_000_000L;
    private static final Pattern FILE_REF = Pattern.compile("(^|,)/files/([^,]+)");

    public final JsonObject data;
    final Map<String, byte[]> files = new HashMap<>();

    Store(JsonObject data) {
        this.data = data;
    }

    /**
     * The seed, made ready to serve: a "...Time" number within ±OFFSET_LIMIT is taken as ms from
     * now (so -600000 is ten minutes ago), and "/files/<name>" in a value (or in a csv of them)
     * becomes "<origin>/files/<name>" with a small generated PNG stored under that name.
     */
    static Store seeded(String origin) {
        JsonObject data;
        try (Reader in = new InputStreamReader(Store.class.getResourceAsStream("/stub-seed.json"), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(in).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("stub-seed.json", e);
        }
        Store store = new Store(data);
        store.prepare(data, origin, System.currentTimeMillis());
        return store;
    }

    private void prepare(JsonElement node, String origin, long now) {
        if (node.isJsonArray()) {
            JsonArray array = node.getAsJsonArray();
            for (int i = 0; i < array.size(); i++) {
                JsonElement e = array.get(i);
                if (isText(e)) array.set(i, new JsonPrimitive(expand(e.getAsString(), origin)));
                else prepare(e, origin, now);
            }
        } else if (node.isJsonObject()) {
            for (Entry<String, JsonElement> entry : node.getAsJsonObject().entrySet()) {
                JsonElement e = entry.getValue();
                if (isText(e)) {
                    entry.setValue(new JsonPrimitive(expand(e.getAsString(), origin)));
                } else if (entry.getKey().endsWith("Time") && e.isJsonPrimitive() && e.getAsJsonPrimitive().isNumber()
                        && Math.abs(e.getAsLong()) < OFFSET_LIMIT) {
                    entry.setValue(new JsonPrimitive(now + e.getAsLong()));
                } else {
                    prepare(e, origin, now);
                }
            }
        }
    }

    private static boolean isText(JsonElement e) {
        return e.isJsonPrimitive() && e.getAsJsonPrimitive().isString();
    }

    private String expand(String text, String origin) {
        Matcher m = FILE_REF.matcher(text);
        StringBuilder out = new StringBuilder();
        while (m.find()) {
            files.computeIfAbsent(m.group(2), Store::png);
            m.appendReplacement(out, Matcher.quoteReplacement(m.group(1) + origin + "/files/" + m.group(2)));
        }
        m.appendTail(out);
        return out.toString();
    }

    /** A 48x48 PNG of one colour picked from the name: the seed's stand-in pictures. */
    static byte[] png(String name) {
        int rgb = 0x404040 | (name.hashCode() & 0xBFBFBF);
        int size = 48;
        byte[] raw = new byte[size * (1 + 3 * size)];
        for (int y = 0, p = 0; y < size; y++) {
            raw[p++] = 0; // filter: none
            for (int x = 0; x < size; x++) {
                raw[p++] = (byte) (rgb >> 16);
                raw[p++] = (byte) (rgb >> 8);
                raw[p++] = (byte) rgb;
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        ByteArrayOutputStream zipped = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        while (!deflater.finished()) zipped.write(buffer, 0, deflater.deflate(buffer));
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bytes);
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            ByteArrayOutputStream header = new ByteArrayOutputStream();
            DataOutputStream h = new DataOutputStream(header);
            h.writeInt(size);
            h.writeInt(size);
            h.write(new byte[]{8, 2, 0, 0, 0}); // 8-bit RGB
            chunk(out, "IHDR", header.toByteArray());
            chunk(out, "IDAT", zipped.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return bytes.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(DataOutputStream out, String type, byte[] body) throws IOException {
        byte[] name = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(body);
        out.writeInt(body.length);
        out.write(name);
        out.write(body);
        out.writeInt((int) crc.getValue());
    }

    public JsonObject object(String name) {
        if (!data.has(name)) data.add(name, new JsonObject());
        return data.getAsJsonObject(name);
    }

    public JsonArray list(String name) {
        if (!data.has(name)) data.add(name, new JsonArray());
        return data.getAsJsonArray(name);
    }

    /** The first element of the list whose field has the value, or null. */
    public JsonObject find(String list, String field, String value) {
        if (value == null) return null;
        for (JsonElement e : list(list)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && !o.get(field).isJsonNull() && o.get(field).getAsString().equals(value)) return o;
        }
        return null;
    }

    /** The element of the list with that id, or null. */
    public JsonObject byId(String list, Object id) {
        return id == null ? null : find(list, "id", String.valueOf(id));
    }

    public JsonObject userByToken(String token) {
        return token.isEmpty() ? null : find("users", "token", token);
    }

    /** A new id for the list: one more than the largest there. */
    public long nextId(String list) {
        long max = 0;
        for (JsonElement e : list(list)) max = Math.max(max, e.getAsJsonObject().get("id").getAsLong());
        return max + 1;
    }
}
