package licenceserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;

/**
 * Stand-in for the tablet's local licensing service, an outside app that the tablet screens reach
 * on http://localhost:8086/ (HTTP_GET_ISACTIVATED, HTTP_START_SERVER, HTTP_ACTIVATE_LICENSE,
 * HTTP_GET_ACTIVATION_STATUS, HTTP_RENEW_LICENSE, HTTP_GET_LIC_INFO, HTTP_DEACTIVATE_LICENSE,
 * HTTP_ISUPGRADE_AVAILABLE ...). The service answers in a "STATUS" response header; this one
 * refuses every call: STATUS is "FALSE" (not activated, not valid, invalid licence id and key, no
 * upgrade), never "TRUE", "VALID", "ACTIVATED" or "IN_PROGRESS", whatever the request carries.
 *
 * <p>Start: {@code java -cp <classes> licenceserver.LicenceServer}, or {@link #ensureStarted()}
 * from a test.
 */
public final class LicenceServer {

    public static final int PORT = 8086;

    private static LicenceServer running;

    private final HttpServer http;

    private LicenceServer(HttpServer http) {
        this.http = http;
    }

    /** Starts the stand-in on localhost:8086 once per process and returns it. */
    public static synchronized LicenceServer ensureStarted() throws IOException {
        if (running == null) {
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), PORT), 0);
            http.createContext("/", LicenceServer::refuse);
            http.start();
            running = new LicenceServer(http);
        }
        return running;
    }

    public static synchronized void stop() {
        if (running != null) {
            running.http.stop(0);
            running = null;
        }
    }

    private static void refuse(HttpExchange exchange) throws IOException {
        exchange.getResponseHeaders().add("STATUS", "FALSE");
        exchange.sendResponseHeaders(200, -1);
        exchange.close();
    }

    public static void main(String[] args) throws IOException {
        ensureStarted();
        System.out.println("licence service stand-in on http://localhost:" + PORT + "/ (refuses every call)");
    }
}
