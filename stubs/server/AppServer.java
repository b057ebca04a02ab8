package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.CodingErrorAction;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's own server (the online API that the main app calls for sign-in,
 * sign-up, boards and classes, subjects and chapters, profile, dashboard ...). The real server
 * is not part of this project; this one runs on loopback with the JDK's HTTP server.
 *
 * <p>The app finds it through the Java system property {@code sysavan.server} (default
 * {@code http://127.0.0.1:8090/}), from which PPUConstants and the other constants build every
 * base URL. Requests are routed on their endpoint name, the last segment of the path
 * ({@code .../api/v1.1/boardclasslists} is {@code boardclasslists}), whatever prefix comes before
 * it. Answers are JSON in the shape the app's parsing code reads, computed from the request, from
 * what earlier requests stored (users, their board, class, language and profile) and from the
 * data files in {@code stubs/server/data/}. Files under {@code data/files/} are served as they are
 * at {@code <base>/files/...}; a path there that no file holds goes to its route, if one has it.
 *
 * <p>Start: {@code java -cp <classes>:<gson> server.AppServer [port]}; a test calls
 * {@link #forTests()} (or {@link #start(int)}, {@link #ensureStarted()}).
 */
public final class AppServer {

    /** What an endpoint does with one request: a JSON answer (or a String taken as JSON text; bytes go as they are). */
    public interface Endpoint {
        Object handle(Request request) throws Exception;
    }

    /** Thrown by an endpoint to answer with an HTTP error status and {"status":"0","message":...}. */
    public static final class Refused extends Exception {
        final int code;

        public Refused(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private static final Map<Integer, AppServer> RUNNING = new HashMap<>();

    private final HttpServer http;
    private final ExecutorService pool;
    private final Map<String, Endpoint> routes = new HashMap<>();
    public final Store store;

    private AppServer(int port, File dataDir) throws IOException {
        store = new Store(dataDir);
        Accounts.register(this);
        Catalog.register(this);
        Shop.register(this);
        TestEngine.register(this);
        Search.register(this);
        Packages.register(this);
        Quiz.register(this);
        CustomTests.register(this);
        Practice.register(this);
        Journey.register(this);
        Proctoring.register(this);
        Courses.register(this);
        Formulas.register(this);
        Doubts.register(this);
        IndoReports.register(this);
        PngQuiz.register(this);
        Lectures.register(this);
        Notes.register(this);
        Eyse.register(this);
        Planner.register(this);
        Epl.register(this);
        Homework.register(this);
        PlayHub.register(this);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "app-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        http.createContext("/socket.io/", Challenges.start(store));
        http.start();
    }

    /**
     * Adds the endpoints the app's screens call; the name is the last path segment, any case, or a
     * pattern of the path's last segments, "*" any one of them (lectures, any id, info), which goes
     * first.
     */
    public void route(Endpoint endpoint, String... names) {
        for (String name : names) {
            routes.put(name.toLowerCase(Locale.ROOT), endpoint);
        }
    }

    /** The endpoint registered under a name, or null (a later section may answer more of its actions). */
    public Endpoint endpoint(String name) {
        return routes.get(name.toLowerCase(Locale.ROOT));
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** Starts a server on the loopback port (0 picks a free one), or returns the one running there. */
    public static synchronized AppServer start(int port) throws IOException {
        AppServer running = RUNNING.get(port);
        if (running != null) {
            return running;
        }
        AppServer server = new AppServer(port, dataDir());
        RUNNING.put(server.port(), server);
        return server;
    }

    /**
     * Makes sure something answers at the address the setting {@code sysavan.server} names: starts
     * this server on its port unless one is already listening there. Returns the base URL.
     */
    public static synchronized String ensureStarted() throws IOException {
        String base = System.getProperty("sysavan.server", "http://127.0.0.1:8090/");
        URI uri = URI.create(base);
        int port = uri.getPort() > 0 ? uri.getPort() : 80;
        if (!RUNNING.containsKey(port)) {
            try (Socket probe = new Socket(InetAddress.getLoopbackAddress(), port)) {
                return base; // another process serves it (e.g. the README's start command)
            } catch (IOException free) {
                start(port);
            }
        }
        return base;
    }

    /**
     * For tests: points the setting at a free loopback port when nothing set it yet (so a server
     * started by hand on 8090 is not used), then {@link #ensureStarted()}. Call it before the
     * app's constants load; every test class of a JVM then shares the one server.
     */
    public static synchronized String forTests() throws IOException {
        if (System.getProperty("sysavan.server") == null) {
            try (ServerSocket free = new ServerSocket(0, 0, InetAddress.getLoopbackAddress())) {
                System.setProperty("sysavan.server", "http://127.0.0.1:" + free.getLocalPort() + "/");
            }
        }
        return ensureStarted();
    }

    public synchronized void stop() {
        http.stop(0);
        pool.shutdownNow();
        synchronized (AppServer.class) {
            RUNNING.remove(port());
        }
    }

    /** data/ beside this file: property sysavan.server.data, else stubs/server/data above the working directory. */
    static File dataDir() {
        String configured = System.getProperty("sysavan.server.data");
        if (configured != null) {
            return new File(configured);
        }
        for (File dir = new File("").getAbsoluteFile(); dir != null; dir = dir.getParentFile()) {
            File candidate = new File(dir, "stubs/server/data");
            if (candidate.isDirectory()) {
                return candidate;
            }
        }
        throw new IllegalStateException("stubs/server/data not found; set -Dsysavan.server.data");
    }

    private void serve(HttpExchange exchange) throws IOException {
        int code = 200;
        byte[] body;
        String type = "application/json; charset=utf-8";
        try {
            Request request = new Request(exchange);
            File file = request.dataFile(store.dataDir);
            if (file != null && (file.isFile() || pathEndpoint(request) == null)) {
                if (file.isFile()) {
                    body = Files.readAllBytes(file.toPath());
                    String name = file.getName();
                    type = name.endsWith(".png") ? "image/png" : name.endsWith(".json") ? type : "application/octet-stream";
                } else {
                    code = 404;
                    body = error("No such file").getBytes(StandardCharsets.UTF_8);
                }
            } else {
                Endpoint endpoint = pathEndpoint(request);
                if (endpoint == null) {
                    endpoint = routes.get(request.endpoint);
                }
                if (endpoint == null) {
                    code = 404;
                    body = error("No such endpoint: " + request.endpoint).getBytes(StandardCharsets.UTF_8);
                } else {
                    Object answer = endpoint.handle(request);
                    if (answer instanceof byte[]) {
                        body = (byte[]) answer;
                        type = "application/octet-stream";
                    } else {
                        String text = answer instanceof String ? (String) answer : GSON.toJson((JsonElement) answer);
                        body = text.getBytes(StandardCharsets.UTF_8);
                    }
                }
            }
        } catch (Refused e) {
            code = e.code;
            body = error(e.getMessage()).getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            code = 500;
            body = error(String.valueOf(e)).getBytes(StandardCharsets.UTF_8);
        }
        System.out.println("app-server: " + exchange.getRequestMethod() + " " + exchange.getRequestURI().getRawPath() + " -> " + code);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The endpoint of the path pattern the request's path ends in, or null. */
    private Endpoint pathEndpoint(Request request) {
        for (Map.Entry<String, Endpoint> e : routes.entrySet()) {
            String[] pattern = e.getKey().split("/");
            int from = request.segments.length - pattern.length;
            boolean match = pattern.length > 1 && from >= 0;
            for (int i = 0; match && i < pattern.length; i++) {
                match = pattern[i].equals("*") || pattern[i].equalsIgnoreCase(request.segments[from + i]);
            }
            if (match) {
                return e.getValue();
            }
        }
        return null;
    }

    static String error(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", "0");
        o.addProperty("message", message);
        return GSON.toJson(o);
    }

    /** One request: its endpoint name, headers, query, form fields and JSON body. */
    public static final class Request {
        public final String method;
        public final String endpoint;
        public final String[] segments;
        public final String baseUrl;
        public final Map<String, String> query = new LinkedHashMap<>();
        public final Map<String, String> form = new LinkedHashMap<>();
        public final JsonObject json;
        public final String sessionId;
        public final com.sun.net.httpserver.Headers headers;

        Request(HttpExchange exchange) throws IOException {
            method = exchange.getRequestMethod();
            // A path that starts with "//" parses as a host ("//files/x" as host "files"); as a web server, take it as one "/"
            java.net.URI uri = exchange.getRequestURI();
            String path = uri.getRawAuthority() != null && uri.getScheme() == null ? "/" + uri.getRawAuthority() + uri.getRawPath() : uri.getRawPath();
            segments = java.util.Arrays.stream(path.split("/")).filter(s -> !s.isEmpty())
                    .map(AppServer::decode).toArray(String[]::new);
            endpoint = segments.length == 0 ? "" : segments[segments.length - 1].toLowerCase(Locale.ROOT);
            String host = exchange.getRequestHeaders().getFirst("Host");
            baseUrl = "http://" + (host != null ? host : "127.0.0.1:" + exchange.getLocalAddress().getPort()) + "/";
            sessionId = exchange.getRequestHeaders().getFirst("SessionId");
            headers = exchange.getRequestHeaders();
            parsePairs(exchange.getRequestURI().getRawQuery(), query);
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            byte[] raw = exchange.getRequestBody().readAllBytes();
            String text = decodeBody(raw).trim();
            JsonObject parsed = null;
            if (type != null && type.startsWith("multipart/form-data") && type.contains("boundary=")) {
                parseParts(new String(raw, StandardCharsets.ISO_8859_1), type.substring(type.indexOf("boundary=") + 9).replace("\"", ""), form);
            } else if (text.startsWith("{")) {
                parsed = JsonParser.parseString(text).getAsJsonObject();
            } else if (text.startsWith("[")) {
                parsed = new JsonObject();
                parsed.add("data", JsonParser.parseString(text));
            } else if (text.contains("=")) {
                parsePairs(text, form);
            }
            json = parsed != null ? parsed : new JsonObject();
        }

        /** A request of this one's address and session with other parameters: what an endpoint asks another. */
        Request(Request from, Map<String, String> params) {
            method = "GET";
            endpoint = from.endpoint;
            segments = from.segments;
            baseUrl = from.baseUrl;
            sessionId = from.sessionId;
            headers = from.headers;
            query.putAll(params);
            json = new JsonObject();
        }

        /** The file under data/files/ that a path .../files/x/y names, or null for an endpoint. */
        File dataFile(File dataDir) {
            for (int i = 0; i < segments.length - 1; i++) {
                if (segments[i].equals("files")) {
                    File file = new File(dataDir, "files");
                    for (int j = i + 1; j < segments.length; j++) {
                        if (segments[j].equals("..")) {
                            return new File(dataDir, "missing");
                        }
                        file = new File(file, segments[j]);
                    }
                    return file;
                }
            }
            return null;
        }

        /** A value by name: from the query, the form fields, then the top of the JSON body. */
        public String param(String name) {
            String value = query.get(name);
            if (value == null) {
                value = form.get(name);
            }
            if (value == null) {
                value = Json.str(json, name);
            }
            return value == null ? "" : value.trim();
        }

        /** An object of the JSON body ("userinfo", "login_details" ...), empty when absent. */
        public JsonObject obj(String name) {
            JsonElement e = json.get(name);
            return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        }

        /** The first non-empty value of name in the body's top level or any of its objects. */
        public String anywhere(String name) {
            String value = param(name);
            if (!value.isEmpty()) {
                return value;
            }
            for (Map.Entry<String, JsonElement> e : json.entrySet()) {
                if (e.getValue().isJsonObject()) {
                    String inner = Json.str(e.getValue().getAsJsonObject(), name);
                    if (inner != null && !inner.trim().isEmpty()) {
                        return inner.trim();
                    }
                }
            }
            return "";
        }
    }

    /**
     * The parts of a multipart form: a text part's value, and for a file part the file's name
     * (its size under name + "_size", its bytes under name + "_bytes"). The body comes as
     * ISO-8859-1 text, one char a byte; names and text values are read back as UTF-8.
     */
    private static void parseParts(String body, String boundary, Map<String, String> into) {
        for (String part : body.split("--" + Pattern.quote(boundary))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(part);
            if (headerEnd < 0 || !name.find()) {
                continue;
            }
            String value = part.substring(headerEnd + 4).replaceAll("\r\n\\z", "");
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(part.substring(0, headerEnd));
            if (file.find()) {
                into.put(name.group(1), utf8(file.group(1)));
                into.put(name.group(1) + "_size", String.valueOf(value.length()));
                into.put(name.group(1) + "_bytes", value);
            } else {
                into.put(name.group(1), utf8(value));
            }
        }
    }

    private static String utf8(String latin1) {
        return new String(latin1.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
    }

    private static void parsePairs(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(decode(key), decode(value));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    /** UTF-8 when the bytes are UTF-8; Apache's StringEntity(String) sends ISO-8859-1. */
    private static String decodeBody(byte[] bytes) {
        try {
            return StandardCharsets.UTF_8.newDecoder().onMalformedInput(CodingErrorAction.REPORT)
                    .decode(ByteBuffer.wrap(bytes)).toString();
        } catch (CharacterCodingException e) {
            return new String(bytes, StandardCharsets.ISO_8859_1);
        }
    }

    /** Small helpers over gson's tree. */
    public static final class Json {
        private Json() {
        }

        public static String str(JsonObject o, String name) {
            JsonElement e = o == null ? null : o.get(name);
            if (e == null || e.isJsonNull()) {
                return null;
            }
            return e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        public static String str(JsonObject o, String name, String fallback) {
            String value = str(o, name);
            return value == null ? fallback : value;
        }

        public static JsonArray arr(JsonObject o, String name) {
            JsonElement e = o == null ? null : o.get(name);
            return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
        }

        public static JsonObject status(String status, String message) {
            JsonObject o = new JsonObject();
            o.addProperty("status", status);
            o.addProperty("message", message);
            return o;
        }

        public static JsonPrimitive p(String s) {
            return new JsonPrimitive(s == null ? "" : s);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0])
                : URI.create(System.getProperty("sysavan.server", "http://127.0.0.1:8090/")).getPort();
        AppServer server = start(port);
        System.out.println("app-server: listening on http://127.0.0.1:" + server.port() + "/ (data " + server.store.dataDir + ")");
    }
}
