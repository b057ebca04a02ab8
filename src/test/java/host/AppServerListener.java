package host;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;
import server.AppServer;

/**
 * Starts the app's stand-in server (stubs/server) when the test run starts, before any class of
 * the app loads, so that the setting sysavan.server names it when the app's constants read it.
 */
public class AppServerListener extends RunListener {
    @Override
    public void testRunStarted(Description description) throws Exception {
        AppServer.forTests();
        // On a device the VM names itself Dalvik; Retrofit and OkHttp read that to call back on
        // the main thread as on Android (the host's part, like the device's VM).
        System.setProperty("java.vm.name", "Dalvik");
        // A device's HTTP stack sends a URL's spaces (a search term's) encoded; the JVM's sends them
        // as typed, which cuts the request line short.
        URL http = new URL("http://127.0.0.1/");
        URL.setURLStreamHandlerFactory(protocol -> !"http".equals(protocol) ? null : new URLStreamHandler() {
            @Override
            protected URLConnection openConnection(URL u) throws IOException {
                return new URL(http, u.toString().replace(" ", "%20")).openConnection();
            }
        });
    }
}
