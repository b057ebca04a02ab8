package host;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.URI;
import java.util.concurrent.Callable;

/**
 * The app's stand-in server (stubs/server) as a test reaches it. host.AppServerListener starts it
 * outside Robolectric's sandbox, so its classes are the host loader's, not the sandbox's copies. A
 * test gives one of its endpoints its own answer for a while, then puts the server's back.
 */
public final class StandIn {
    private StandIn() {
    }

    /** One request's answer: from its action and the server's own answer to it. */
    public interface Answer {
        Object answer(String action, Callable<Object> own) throws Exception;
    }

    /** Requests to the endpoint (the path's last segment) go to answer until the returned task runs. */
    public static Runnable answer(String endpoint, Answer answer) throws Exception {
        ClassLoader host = ClassLoader.getSystemClassLoader();
        Class<?> server = host.loadClass("server.AppServer"), type = host.loadClass("server.AppServer$Endpoint");
        Object running = server.getMethod("start", int.class).invoke(null, URI.create(System.getProperty("sysavan.server")).getPort());
        Object own = server.getMethod("endpoint", String.class).invoke(running, endpoint);
        Method route = server.getMethod("route", type, String[].class);
        route.invoke(running, Proxy.newProxyInstance(host, new Class<?>[]{type}, (proxy, method, args) -> answer.answer(
                (String) args[0].getClass().getMethod("param", String.class).invoke(args[0], "action"), () -> method.invoke(own, args))),
                (Object) new String[]{endpoint});
        return () -> {
            try {
                route.invoke(running, own, new String[]{endpoint});
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        };
    }
}
