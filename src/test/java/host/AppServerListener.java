package host;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.util.List;
import java.util.Map;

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
        // as typed, which cuts the request line short. A web server takes a path's doubled first
        // slash (the server's address joined with "/" to a "/files/..." picture) as one; the JDK's
        // server, which the stand-in runs on, refuses it, so the host sends it as the web server reads it.
        URL http = new URL("http://127.0.0.1/");
        URL.setURLStreamHandlerFactory(protocol -> !"http".equals(protocol) ? null : new URLStreamHandler() {
            @Override
            protected URLConnection openConnection(URL u) throws IOException {
                String url = u.toString().replace(" ", "%20").replaceFirst("^(http://[^/]+)//+", "$1/");
                return new DeviceConnection((HttpURLConnection) new URL(http, url).openConnection());
            }
        });
    }

    /**
     * The JVM's connection, taking PATCH as a device's does (Volley edits a lecture post with it);
     * the JVM's own refuses any method outside its fixed list.
     */
    static final class DeviceConnection extends HttpURLConnection {
        private final HttpURLConnection jvm;

        DeviceConnection(HttpURLConnection jvm) {
            super(jvm.getURL());
            this.jvm = jvm;
        }

        @Override
        public void setRequestMethod(String method) throws ProtocolException {
            if (!"PATCH".equals(method)) {
                jvm.setRequestMethod(method);
                return;
            }
            try {
                Field field = HttpURLConnection.class.getDeclaredField("method");
                field.setAccessible(true);
                field.set(jvm, method);
            } catch (ReflectiveOperationException e) {
                throw new ProtocolException(e.toString());
            }
        }

        @Override public String getRequestMethod() { return jvm.getRequestMethod(); }
        @Override public void connect() throws IOException { jvm.connect(); }
        @Override public void disconnect() { jvm.disconnect(); }
        @Override public boolean usingProxy() { return jvm.usingProxy(); }
        @Override public int getResponseCode() throws IOException { return jvm.getResponseCode(); }
        @Override public String getResponseMessage() throws IOException { return jvm.getResponseMessage(); }
        @Override public InputStream getInputStream() throws IOException { return jvm.getInputStream(); }
        @Override public InputStream getErrorStream() { return jvm.getErrorStream(); }
        @Override public OutputStream getOutputStream() throws IOException { return jvm.getOutputStream(); }
        @Override public String getHeaderField(String name) { return jvm.getHeaderField(name); }
        @Override public String getHeaderField(int n) { return jvm.getHeaderField(n); }
        @Override public String getHeaderFieldKey(int n) { return jvm.getHeaderFieldKey(n); }
        @Override public Map<String, List<String>> getHeaderFields() { return jvm.getHeaderFields(); }
        @Override public int getContentLength() { return jvm.getContentLength(); }
        @Override public long getContentLengthLong() { return jvm.getContentLengthLong(); }
        @Override public String getContentType() { return jvm.getContentType(); }
        @Override public String getContentEncoding() { return jvm.getContentEncoding(); }
        @Override public long getDate() { return jvm.getDate(); }
        @Override public long getLastModified() { return jvm.getLastModified(); }
        @Override public void setRequestProperty(String key, String value) { jvm.setRequestProperty(key, value); }
        @Override public void addRequestProperty(String key, String value) { jvm.addRequestProperty(key, value); }
        @Override public String getRequestProperty(String key) { return jvm.getRequestProperty(key); }
        @Override public Map<String, List<String>> getRequestProperties() { return jvm.getRequestProperties(); }
        @Override public void setDoInput(boolean doInput) { jvm.setDoInput(doInput); }
        @Override public boolean getDoInput() { return jvm.getDoInput(); }
        @Override public void setDoOutput(boolean doOutput) { jvm.setDoOutput(doOutput); }
        @Override public boolean getDoOutput() { return jvm.getDoOutput(); }
        @Override public void setUseCaches(boolean useCaches) { jvm.setUseCaches(useCaches); }
        @Override public boolean getUseCaches() { return jvm.getUseCaches(); }
        @Override public void setConnectTimeout(int timeout) { jvm.setConnectTimeout(timeout); }
        @Override public int getConnectTimeout() { return jvm.getConnectTimeout(); }
        @Override public void setReadTimeout(int timeout) { jvm.setReadTimeout(timeout); }
        @Override public int getReadTimeout() { return jvm.getReadTimeout(); }
        @Override public void setInstanceFollowRedirects(boolean follow) { jvm.setInstanceFollowRedirects(follow); }
        @Override public boolean getInstanceFollowRedirects() { return jvm.getInstanceFollowRedirects(); }
        @Override public void setFixedLengthStreamingMode(int length) { jvm.setFixedLengthStreamingMode(length); }
        @Override public void setFixedLengthStreamingMode(long length) { jvm.setFixedLengthStreamingMode(length); }
        @Override public void setChunkedStreamingMode(int chunk) { jvm.setChunkedStreamingMode(chunk); }
        @Override public void setIfModifiedSince(long since) { jvm.setIfModifiedSince(since); }
        @Override public void setAllowUserInteraction(boolean allow) { jvm.setAllowUserInteraction(allow); }
        @Override public String toString() { return jvm.toString(); }
    }
}
