package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;

import server.AppServer.Request;

import static server.AppServer.Json.str;

/**
 * The lecture-capture app's server (part of the stand-in server, see {@link AppServer}): sign-in
 * of its users, the password-reset request, and the lists of the home screen (the user's
 * subjects, the topics, the live lectures, the feed, the videos watched lately and those
 * recommended), and a subject's details, lectures and flipped lectures, from
 * {@code data/lectures.json}. The app sends its paths under {@code /api/user/...}; the routes are
 * their last segments. The app sends its session token in an Authorization header, which
 * {@link Request} does not carry, so the data requests are answered without checking it.
 */
final class Lectures {

    private final JsonObject data;
    private final SecureRandom random = new SecureRandom();

    private Lectures(File dataDir) throws IOException {
        data = JsonParser.parseString(new String(Files.readAllBytes(new File(dataDir, "lectures.json").toPath()),
                StandardCharsets.UTF_8)).getAsJsonObject();
    }

    static void register(AppServer server) {
        Lectures l;
        try {
            l = new Lectures(server.store.dataDir);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        server.route(l::signIn, "signin");
        server.route(l::forgotPassword, "forgotpassword");
        server.route(r -> l.data.getAsJsonArray("subjects"), "subjects");
        server.route(r -> l.data.getAsJsonArray("topics"), "topics");
        server.route(r -> l.data.getAsJsonArray("liveLectures"), "notifications");
        server.route(l::feed, "global");
        server.route(r -> l.data.getAsJsonArray("recentlyWatched"), "recentlywatched");
        server.route(r -> l.data.getAsJsonArray("recommendations"), "recommendations");
        server.route(l::subjectInfo, "info");
        server.route(l::lectures, "lectures");
        server.route(r -> l.data.getAsJsonArray("flippedLectures"), "flippedlectures");
    }

    private JsonObject user(String username) {
        for (JsonElement e : data.getAsJsonArray("users")) {
            if (e.getAsJsonObject().get("username").getAsString().equalsIgnoreCase(username)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * Sign-in (form fields username, password, deviceid): a known user with the right password gets
     * a new session token and key; anything else an empty token, which the app reports as a failed
     * sign-in.
     */
    private Object signIn(Request r) {
        JsonObject user = user(r.param("username"));
        JsonObject o = new JsonObject();
        if (user == null || !str(user, "password").equals(r.param("password")) || r.param("deviceid").isEmpty()) {
            o.addProperty("token", "");
            o.addProperty("key", "");
            o.addProperty("message", "Wrong user name or password");
            return o;
        }
        String token = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        o.addProperty("token", token);
        o.addProperty("key", Integer.toHexString(str(user, "username").hashCode()));
        return o;
    }

    /** The subject and session a path .../{subjectId}/{sessionId}/{endpoint} names, or null. */
    private JsonObject subject(Request r) {
        int n = r.segments.length;
        for (JsonElement e : data.getAsJsonArray("subjects")) {
            JsonObject s = e.getAsJsonObject();
            if (n >= 3 && str(s, "subjectId").equals(r.segments[n - 3]) && str(s, "sessionId").equals(r.segments[n - 2])) {
                return s;
            }
        }
        return null;
    }

    /** A subject's details: its description, whether the user is subscribed, its lesson plan flag and subscribers. */
    private Object subjectInfo(Request r) {
        JsonObject s = subject(r);
        if (s == null) {
            return AppServer.Json.status("0", "No such subject");
        }
        JsonObject o = new JsonObject();
        o.add("subjectId", s.get("subjectId"));
        o.add("subjectDescription", s.get("subjectDescription"));
        o.add("lessonPlanAvailable", s.get("lessonPlanAvailable"));
        o.add("subscribed", s.get("subscribed"));
        o.add("subscribers", new JsonArray());
        return o;
    }

    /** The lectures recorded for a subject and session. */
    private Object lectures(Request r) {
        JsonObject s = subject(r);
        JsonArray out = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("lectures")) {
            JsonObject lecture = e.getAsJsonObject();
            if (s != null && lecture.get("subjectId").equals(s.get("subjectId")) && lecture.get("sessionId").equals(s.get("sessionId"))) {
                out.add(lecture);
            }
        }
        return out;
    }

    /** The first page of the feed: its items and no tracker for a next page. */
    private Object feed(Request r) {
        JsonObject o = new JsonObject();
        o.add("data", data.getAsJsonArray("feed"));
        o.addProperty("tracker", "");
        return o;
    }

    /** A reset request (form field username) for a known user is taken; others are refused. */
    private Object forgotPassword(Request r) {
        JsonObject o = new JsonObject();
        JsonObject user = user(r.param("username"));
        o.addProperty("message", user == null ? "No user of that name" : "A new password has been sent to " + str(user, "email"));
        return o;
    }
}
