package localserver;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * One request as the handlers see it: the fields of the query string and of the body (urlencoded or multipart)
 * in one map, and the uploaded files of a multipart body.
 */
public final class Request {
    private static final Pattern NAME = Pattern.compile("(?:^|[;\\s])name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"");

    public final String method;
    public final String host;
    public final String path;
    private final Map<String, String> params = new LinkedHashMap<>();
    private final Map<String, byte[]> files =
            new TreeMap<>(Comparator.comparingInt(String::length).thenComparing(Comparator.naturalOrder()));
    private final Map<String, String> fileNames = new LinkedHashMap<>();

    Request(HttpExchange ex) throws IOException {
        method = ex.getRequestMethod();
        host = String.valueOf(ex.getRequestHeaders().getFirst("Host")).replaceFirst(":\\d+$", "");
        path = ex.getRequestURI().getPath();
        form(ex.getRequestURI().getRawQuery());
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("multipart/")) {
            multipart(body, type.replaceFirst(".*boundary=", "").replace("\"", ""));
        } else {
            form(new String(body, StandardCharsets.UTF_8));
        }
    }

    /** A field from the query string or the body; null if it was not sent. */
    public String get(String name) {
        return params.get(name);
    }

    /** A field, or {@code fallback} if it was not sent or is empty. */
    public String get(String name, String fallback) {
        String v = params.get(name);
        return v == null || v.isEmpty() ? fallback : v;
    }

    /** True if the field was sent and is not blank. */
    public boolean has(String name) {
        String v = params.get(name);
        return v != null && !v.trim().isEmpty();
    }

    /** A field read as a whole number, or {@code fallback} if it is absent or not a number. */
    public long num(String name, long fallback) {
        try {
            return Long.parseLong(params.get(name).trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    public Map<String, String> params() {
        return params;
    }

    /** Keeps every uploaded file (ordered by field name: photo1, photo2, ...) and returns their URLs. */
    public List<String> photos() {
        List<String> urls = new ArrayList<>();
        files.forEach((field, bytes) -> urls.add(Store.saveFile(fileNames.get(field), bytes)));
        return urls;
    }

    /** The photos an edited post keeps (null for a new post), then the ones uploaded now. */
    public List<Object> photos(Object kept) {
        List<Object> all = new ArrayList<>(kept == null ? List.of() : (List<?>) kept);
        all.addAll(photos());
        return all;
    }

    /** The user named by the fields {@code userid} and {@code token}, or null if they do not match a login. */
    public Map<String, Object> user() {
        return UserApi.byToken(get("userid"), get("token"));
    }

    private void form(String text) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(decode(k), decode(v));
        }
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private void multipart(byte[] body, String boundary) {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split(Pattern.quote("--" + boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (part.startsWith("--") || split < 0) {
                continue;
            }
            String head = part.substring(0, split);
            String value = part.substring(split + 4);
            if (value.endsWith("\r\n")) {
                value = value.substring(0, value.length() - 2);
            }
            Matcher name = NAME.matcher(head);
            if (!name.find()) {
                continue;
            }
            byte[] bytes = value.getBytes(StandardCharsets.ISO_8859_1);
            Matcher file = FILENAME.matcher(head);
            if (file.find()) {
                files.put(name.group(1), bytes);
                fileNames.put(name.group(1), file.group(1));
            } else {
                params.put(name.group(1), new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }
}
