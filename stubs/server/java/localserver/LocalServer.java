package localserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.BiPredicate;
import java.util.function.Consumer;
import java.util.function.Supplier;
import javax.mail.internet.MimeMessage;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stands in for the app's PHP backend and its outside web services (Google Places/Distance Matrix, OpenWeatherMap,
 * the SMTP server): HTTP on 127.0.0.1:80, HTTPS on :443 (key from the keystore named by
 * {@code -Djavax.net.ssl.trustStore}), SMTP (GreenMail, see {@link Mail}) on :25. The hosts in
 * {@code stubs/hosts} point here.
 * <p>
 * A route is one line in an area class's {@code register}: {@code s.route("home/car/search_car", r -> ...)} for a
 * path {@code .../index.php/Home/Car/search_car} under any host and in any case, or {@code s.route("/a/path", ...)}
 * for a plain path. A handler returns a map or list that is sent as JSON, always with HTTP 200 (the app's HTTP
 * client sends other codes to onError). Requests are handled one at a time. Uploaded and static files are served
 * under {@code http://files.example/uploads/} and {@code /static/}.
 */
public final class LocalServer {

    /** Answers one request; the returned value is written as JSON. */
    public interface Handler {
        Object handle(Request r) throws Exception;
    }

    /** A handler's reply that is sent as an HTML page (the pages the app's WebViews load) instead of JSON. */
    public static final class Page {
        final String html;

        public Page(String html) {
            this.html = html;
        }
    }

    private final Map<String, Handler> routes = new HashMap<>();

    private LocalServer() {
    }

    public void route(String key, Handler handler) {
        routes.put(key.toLowerCase(Locale.ROOT), handler);
    }

    /** Starts the servers once per JVM; later calls (from any class loader) return at once. */
    public static void start() {
        Map<String, Object> state = Store.state();
        synchronized (state) {
            if (state.containsKey("running")) {
                return;
            }
            LocalServer s = new LocalServer();
            AppApi.register(s);
            UserApi.register(s);
            NewsApi.register(s);
            GoogleApi.register(s);
            TopicApi.register(s);
            LifeApi.register(s);
            CarLeaseApi.register(s);
            DiscountApi.register(s);
            try {
                // The address the hosts file maps the app's hosts to (127.0.0.1 in stubs/hosts), so that
                // parallel runs with other hosts files on other loopback addresses don't collide.
                InetAddress loopback = InetAddress.getByName(hostsAddress());
                ExecutorService one = Executors.newSingleThreadExecutor(r -> {
                    Thread t = new Thread(r, "localserver");
                    t.setDaemon(true);
                    return t;
                });
                HttpServer http = HttpServer.create(new InetSocketAddress(loopback, 80), 50);
                http.createContext("/", s::serve);
                http.setExecutor(one);
                http.start();
                String keys = System.getProperty("javax.net.ssl.trustStore");
                if (keys != null && new File(keys).isFile()) {
                    HttpsServer https = HttpsServer.create(new InetSocketAddress(loopback, 443), 50);
                    https.setHttpsConfigurator(new HttpsConfigurator(tls(new File(keys))));
                    https.createContext("/", s::serve);
                    https.setExecutor(one);
                    https.start();
                } else {
                    System.err.println("[localserver] no keystore (-Djavax.net.ssl.trustStore): HTTPS is off");
                }
                Mail mail = new Mail(loopback.getHostAddress(), 25);
                state.put("mail.messages", (Supplier<MimeMessage[]>) mail::messages);
                state.put("mail.await", (BiPredicate<Integer, Long>) mail::await);
                state.put("mail.purge", (Runnable) mail::purge);
                state.put("mail.send", (Consumer<String[]>) a -> mail.send(a[0], a[1], a[2]));
            } catch (Exception e) {
                throw new IllegalStateException("the local server did not start", e);
            }
            state.put("running", Boolean.TRUE);
        }
    }

    private static String hostsAddress() throws java.io.IOException {
        String hosts = System.getProperty("jdk.net.hosts.file");
        if (hosts != null) {
            for (String line : java.nio.file.Files.readAllLines(new File(hosts).toPath())) {
                if (!line.startsWith("#") && !line.isBlank()) {
                    return line.trim().split("\\s+")[0];
                }
            }
        }
        return "127.0.0.1";
    }

    /** Clears all stored user data, reloads the data file and empties the mail boxes. */
    public static void reset() {
        Store.reset();
        Runnable purge = (Runnable) Store.state().get("mail.purge");
        if (purge != null) {
            purge.run();
        }
    }

    /** Every mail the SMTP server has received so far. */
    @SuppressWarnings("unchecked")
    public static MimeMessage[] messages() {
        start();
        return ((Supplier<MimeMessage[]>) Store.state().get("mail.messages")).get();
    }

    /** Waits until the SMTP server holds {@code count} mails; false if they did not come within the time. */
    @SuppressWarnings("unchecked")
    public static boolean awaitMail(int count, long timeoutMs) {
        start();
        return ((BiPredicate<Integer, Long>) Store.state().get("mail.await")).test(count, timeoutMs);
    }

    /** Sends a plain-text mail through the local SMTP server (what the backend's mail did). */
    @SuppressWarnings("unchecked")
    static void sendMail(String to, String subject, String text) {
        ((Consumer<String[]>) Store.state().get("mail.send")).accept(new String[]{to, subject, text});
    }

    /**
     * The server's TLS, from the JVM's first provider: inside Robolectric that is Conscrypt, whose EC parameters
     * break the JDK's own TLS classes; elsewhere the JDK's, set up here at once for the same reason.
     */
    private static SSLContext tls(File keys) throws Exception {
        char[] pass = System.getProperty("javax.net.ssl.trustStorePassword", "changeit").toCharArray();
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(KeyStore.getInstance(keys, pass), pass);
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), null, null);
        ctx.createSSLEngine();
        return ctx;
    }

    private void serve(HttpExchange ex) throws IOException {
        try (ex) {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/static/") || path.startsWith("/uploads/") || path.startsWith("/img/w/")) {
                byte[] file = Store.file(path.startsWith("/img/w/") ? "/static/" + path.substring(7) : path);
                send(ex, file == null ? 404 : 200, path.endsWith(".png") ? "image/png" : "image/jpeg",
                        file == null ? new byte[0] : file);
                return;
            }
            String key = key(path);
            Handler h = routes.get(key);
            Object reply;
            if (h == null) {
                System.err.println("[localserver] no route for " + key + " (" + path + ")");
                reply = Json.obj("status", 404, "msg", "no route: " + key);
            } else {
                try {
                    reply = h.handle(new Request(ex));
                } catch (Exception | LinkageError e) {
                    e.printStackTrace();
                    reply = Json.obj("status", 500, "msg", String.valueOf(e));
                }
            }
            if (reply instanceof Page) {
                send(ex, 200, "text/html; charset=utf-8", ((Page) reply).html.getBytes(StandardCharsets.UTF_8));
                return;
            }
            send(ex, 200, "application/json; charset=utf-8", Json.write(reply).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** "module/controller/action" (lower case) for an index.php path, else the lower-case path. */
    static String key(String path) {
        int i = path.toLowerCase(Locale.ROOT).indexOf("/index.php/");
        if (i < 0) {
            return path.toLowerCase(Locale.ROOT);
        }
        String[] seg = path.substring(i + "/index.php/".length()).split("/");
        return String.join("/", Arrays.copyOf(seg, Math.min(3, seg.length))).toLowerCase(Locale.ROOT);
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        ex.getResponseBody().write(body);
    }
}
