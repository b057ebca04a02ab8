package server;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIONamespace;
import com.corundumstudio.socketio.SocketIOServer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import static server.AppServer.Json.arr;
import static server.AppServer.Json.str;

/**
 * The app server stand-in's socket.io service of the friend challenges (part of the stand-in
 * server, see {@link AppServer}; the served netty-socketio server, which speaks the protocol of
 * the app's socket.io-client 1.0.1). It listens on a loopback port of its own; the app server
 * relays the requests of its {@code /socket.io/} path there, so the app finds it at the server's
 * own address (the location answer's socketServerName), on the polling transport. A player who
 * sends {@code login} or {@code loginonline} with a user id is online; {@code random_player}
 * answers with an online user who is not the asker
 * (a friend first) and the quiz points the stand-in stored for them; each {@code ans_status} of a
 * player goes on as {@code send_ans} to the players named in its friend_id (comma separated), in
 * the one-to-one namespace and in {@code /multiplayer} alike.
 */
final class Challenges {

    private final Store store;

    private Challenges(Store store) {
        this.store = store;
    }

    /** Starts the service on a free loopback port; returns the relay of the app server's /socket.io/ path to it. */
    static HttpHandler start(Store store) throws IOException {
        int port;
        try (ServerSocket free = new ServerSocket(0, 0, InetAddress.getLoopbackAddress())) {
            port = free.getLocalPort();
        }
        Configuration config = new Configuration();
        config.setHostname("127.0.0.1");
        config.setPort(port);
        SocketIOServer io = new SocketIOServer(config);
        Challenges c = new Challenges(store);
        c.listen(io.getNamespace(""));
        c.listen(io.addNamespace("/multiplayer"));
        io.start();
        return exchange -> relay(exchange, "http://127.0.0.1:" + port);
    }

    private static void relay(HttpExchange exchange, String base) throws IOException {
        if (String.valueOf(exchange.getRequestURI().getQuery()).contains("transport=websocket")) {
            exchange.sendResponseHeaders(400, -1); // a relayed request can't carry a websocket: the client stays on polling
            exchange.close();
            return;
        }
        HttpURLConnection c = (HttpURLConnection) new URL(base + exchange.getRequestURI()).openConnection();
        c.setRequestMethod(exchange.getRequestMethod());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null) {
            c.setRequestProperty("Content-Type", type);
        }
        byte[] in = exchange.getRequestBody().readAllBytes();
        if (in.length > 0) {
            c.setDoOutput(true);
            c.getOutputStream().write(in);
        }
        int code = c.getResponseCode();
        InputStream answer = code < 400 ? c.getInputStream() : c.getErrorStream();
        byte[] out = answer == null ? new byte[0] : answer.readAllBytes();
        if (c.getContentType() != null) {
            exchange.getResponseHeaders().set("Content-Type", c.getContentType());
        }
        exchange.sendResponseHeaders(code, out.length == 0 ? -1 : out.length);
        exchange.getResponseBody().write(out);
        exchange.close();
    }

    private void listen(SocketIONamespace space) {
        Map<String, SocketIOClient> online = new ConcurrentHashMap<>();
        space.addEventListener("login", Map.class, (client, data, ack) -> {
            online.put(String.valueOf(data.get("user_id")), client);
            client.sendEvent("login_status", reply("1", "Logged in"));
        });
        space.addEventListener("loginonline", Map.class, (client, data, ack) -> {
            online.put(String.valueOf(data.get("user_id")), client);
            client.sendEvent("login_online_status", reply("1", "Online"));
        });
        space.addEventListener("random_player", Map.class, (client, data, ack) ->
                client.sendEvent("send_random_player", randomPlayer(String.valueOf(data.get("user_id")), online)));
        space.addEventListener("ans_status", Map.class, (client, data, ack) -> {
            for (String friend : String.valueOf(data.get("friend_id")).split(",")) {
                SocketIOClient to = online.get(friend.trim());
                if (to != null && to.isChannelOpen()) {
                    to.sendEvent("send_ans", data);
                }
            }
        });
        space.addDisconnectListener(client -> online.values().remove(client));
    }

    private static Map<String, Object> reply(String status, String message) {
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("status", status);
        o.put("message", message);
        return o;
    }

    /** An online user other than the asker, a friend when one is online, with the quiz points stored for them. */
    private Map<String, Object> randomPlayer(String userId, Map<String, SocketIOClient> online) {
        JsonObject user = store.userById(userId);
        String found = null;
        for (String id : online.keySet()) {
            boolean friend = user != null && arr(user, "friends").contains(new JsonPrimitive(id));
            if (!id.equals(userId) && online.get(id).isChannelOpen() && (found == null || friend)) {
                found = id;
            }
        }
        JsonObject player = found == null ? null : store.userById(found);
        if (player == null) {
            return reply("0", "No player online");
        }
        int points = 0;
        for (JsonObject s : store.submissions("quiz", found)) {
            JsonElement p = s.get("points");
            points += p == null ? 0 : p.getAsInt();
        }
        Map<String, Object> o = reply("1", "Player found");
        o.put("name", str(player, "display_name", ""));
        o.put("user_id", found);
        o.put("total_points", String.valueOf(points));
        o.put("user_photo", str(player, "user_photo", ""));
        return o;
    }
}
