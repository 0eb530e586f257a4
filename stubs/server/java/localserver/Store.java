package localserver;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * The local server's memory. Rows are plain maps in named tables; ids are strings. On (re)load every top-level array
 * of {@code server-data.json} (class path) becomes the table of the same name, every other top-level value is read
 * with {@link #data}, and each entry of its "images" object ({@code "name.png": "#RRGGBB"}) becomes a small solid
 * PNG served at {@code http://files.example/static/name.png}.
 * <p>
 * The state is kept once per JVM (in the system properties, as plain java.* objects), because Robolectric loads the
 * test classes again in every sandbox: every copy of these classes sees the same tables and the one running server.
 */
public final class Store {
    public static final String FILES = "http://files.example";
    private static final String KEY = "localserver.state";

    private Store() {
    }

    /** The JVM-wide state map (tables, ids, values, files, and the running server's parts). */
    @SuppressWarnings("unchecked")
    static Map<String, Object> state() {
        Properties p = System.getProperties();
        synchronized (p) {
            Object s = p.get(KEY);
            if (s == null) {
                p.put(KEY, s = new ConcurrentHashMap<String, Object>());
            }
            return (Map<String, Object>) s;
        }
    }

    @SuppressWarnings("unchecked")
    private static <T> T part(String name) {
        Map<String, Object> s = state();
        synchronized (s) {
            if (!s.containsKey("tables")) {
                load(s);
            }
            return (T) s.get(name);
        }
    }

    /** The named table (created empty on first use). Safe to iterate while the server adds to it. */
    public static List<Map<String, Object>> table(String name) {
        Map<String, List<Map<String, Object>>> tables = part("tables");
        return tables.computeIfAbsent(name, k -> new CopyOnWriteArrayList<>());
    }

    /** A new id for a row of the table: "1001", "1002", ... (ids in the data file stay below 1000). */
    public static String nextId(String table) {
        Map<String, AtomicLong> ids = part("ids");
        return String.valueOf(ids.computeIfAbsent(table, k -> new AtomicLong(1000)).incrementAndGet());
    }

    /** The first row whose {@code key} has the value (compared as text), or null. */
    public static Map<String, Object> find(String table, String key, Object value) {
        List<Map<String, Object>> rows = where(table, key, value);
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** Every row whose {@code key} has the value (compared as text), in table order. */
    public static List<Map<String, Object>> where(String table, String key, Object value) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> row : table(table)) {
            if (value != null && Objects.equals(String.valueOf(value), String.valueOf(row.get(key)))) {
                rows.add(row);
            }
        }
        return rows;
    }

    /** A top-level value of the data file that is not an array (e.g. "android_version", "exchange"). */
    public static Object data(String key) {
        Map<String, Object> values = part("values");
        return values.get(key);
    }

    /** Replaces a top-level non-array value of the data file until the next reset (for tests). */
    public static void setData(String key, Object value) {
        Map<String, Object> values = part("values");
        values.put(key, value);
    }

    /** Keeps an uploaded file and returns its URL, {@code http://files.example/uploads/<id>_<name>}. */
    public static String saveFile(String name, byte[] bytes) {
        String path = "/uploads/" + nextId("files") + "_" + String.valueOf(name).replaceAll("[^A-Za-z0-9._-]", "_");
        Map<String, byte[]> files = part("files");
        files.put(path, bytes);
        return FILES + path;
    }

    /** A kept file by its path ("/uploads/..." or "/static/..."), or null. */
    static byte[] file(String path) {
        Map<String, byte[]> files = part("files");
        return files.get(path);
    }

    /** Now, in the backend's date format "yyyy-MM-dd HH:mm:ss". */
    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** Forgets everything stored and reloads the data file. */
    public static void reset() {
        Map<String, Object> s = state();
        synchronized (s) {
            load(s);
        }
    }

    @SuppressWarnings("unchecked")
    private static void load(Map<String, Object> s) {
        Map<String, Object> root;
        try (InputStream in = Store.class.getResourceAsStream("/server-data.json")) {
            root = (Map<String, Object>) Json.parse(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (IOException | NullPointerException e) {
            throw new IllegalStateException("server-data.json is not on the class path", e);
        }
        Map<String, List<Map<String, Object>>> tables = new ConcurrentHashMap<>();
        Map<String, Object> values = new ConcurrentHashMap<>();
        Map<String, byte[]> files = new ConcurrentHashMap<>();
        root.forEach((k, v) -> {
            if (v instanceof List) {
                tables.put(k, new CopyOnWriteArrayList<>((List<Map<String, Object>>) v));
            } else if (v != null) {
                values.put(k, v);
            }
        });
        ((Map<String, Object>) root.getOrDefault("images", Map.of())).forEach((name, colour) ->
                files.put("/static/" + name, png(Integer.parseInt(((String) colour).substring(1), 16))));
        s.put("ids", new ConcurrentHashMap<String, AtomicLong>());
        s.put("values", values);
        s.put("files", files);
        s.put("tables", tables);
    }

    /** A 48x48 PNG of one colour. */
    private static byte[] png(int rgb) {
        int size = 48;
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
                for (int y = 0; y < size; y++) {
                    z.write(0);
                    for (int x = 0; x < size; x++) {
                        z.write(new byte[]{(byte) (rgb >> 16), (byte) (rgb >> 8), (byte) rgb});
                    }
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            DataOutputStream d = new DataOutputStream(out);
            d.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            ByteArrayOutputStream head = new ByteArrayOutputStream();
            DataOutputStream h = new DataOutputStream(head);
            h.writeInt(size);
            h.writeInt(size);
            h.write(new byte[]{8, 2, 0, 0, 0});
            chunk(d, "IHDR", head.toByteArray());
            chunk(d, "IDAT", raw.toByteArray());
            chunk(d, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(DataOutputStream d, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        d.writeInt(data.length);
        d.write(t);
        d.write(data);
        d.writeInt((int) crc.getValue());
    }
}
