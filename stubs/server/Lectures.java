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
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import server.AppServer.Request;

import static server.AppServer.Json.str;

/**
 * The lecture-capture app's server (part of the stand-in server, see {@link AppServer}): sign-in
 * of its users, the password-reset request, and the lists of the home screen (the user's
 * subjects, the topics, the live lectures, the feed, the videos watched lately and those
 * recommended), and a subject's details, lectures and flipped lectures, from
 * {@code data/lectures.json}. The app sends its paths under {@code /api/user/...}; the routes are
 * their last segments. Every request but sign-in and the password reset must carry the token
 * that sign-in issued ({@code Authorization: Bearer <token>}); others are refused with 401 and the
 * message {@code unAuthorized}, which the app's screens read.
 *
 * <p>Also: a subject's discussion (its questions with their top answers; a question or answer the
 * app posts is listed next), its modules (the marked parts of its lectures) and its backpack (the
 * items in it; a link the app adds is listed next, a deleted one no longer), whom a backpack item
 * is shared with, subscribing to a subject, the course catalog, the user's schedule (the server's
 * time, the entries in a range of days, an entry added, changed or deleted), profiles (and uploading
 * or removing one's picture), votes on questions and answers, the global search and the password change (the
 * new password is what sign-in then accepts). For the player: a lecture's parameters, the
 * position the user reached, its play path and HLS playlists (no segments); a question with a page
 * of its answers, a user's posts, the daily digest, the live lectures with the institute's
 * settings and live-class mode and the live class's page, the global backpack and uploaded files
 * (served at their items' filePath); bookmarks and notes on a lecture (its parameters list
 * them), the topics found by name, a question's topics and a topic's feed, editing one's post,
 * and reporting one (it is then listed nowhere).
 * What the app adds is kept in memory for the life of the server.
 */
final class Lectures {

    private final JsonObject data;
    private final SecureRandom random = new SecureRandom();
    /** The tokens sign-in issued, with their users. */
    private final Map<String, JsonObject> sessions = new ConcurrentHashMap<>();
    /** Questions posted (with their answers under "answers"), schedule entries added, in order. */
    private final JsonArray questions = new JsonArray();
    private final JsonArray schedule = new JsonArray();
    private final AtomicInteger nextId = new AtomicInteger(20001);
    /** Where each user left each lecture ("userId/videoId"), in seconds. */
    private final Map<String, Integer> positions = new ConcurrentHashMap<>();
    /** The bookmarks and notes the users made on lectures ("kind": bookmarks or notes), in order. */
    private final JsonArray notepads = new JsonArray();
    /** The bytes of the files uploaded to backpacks and of the profile pictures, by name. */
    private final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    /** When the server started: the live lectures of the data run from their minutes before it. */
    private final long started = System.currentTimeMillis();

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
        server.route(l.signedIn(r -> l.subscribedSubjects()), "subjects");
        server.route(l.signedIn(r -> l.data.getAsJsonArray("topics")), "topics");
        server.route(l.signedIn(r -> l.liveLectures()), "notifications");
        server.route(l.signedIn(l::feed), "global");
        server.route(l.signedIn(r -> l.data.getAsJsonArray("recentlyWatched")), "recentlywatched");
        server.route(l.signedIn(r -> l.data.getAsJsonArray("recommendations")), "recommendations");
        server.route(l.signedIn(l::subjectInfo), "info");
        server.route(l.signedIn(l::lectures), "lectures");
        server.route(l.signedIn(r -> l.data.getAsJsonArray("flippedLectures")), "flippedlectures");
        server.route(l.signedIn(l::questions), "questions");
        server.route(l.signedIn(l::answer), "answers");
        server.route(l.signedIn(l::vote), "vote");
        server.route(l.signedIn(r -> l.ofSubject(r, l.data.getAsJsonArray("modules"))), "modules");
        server.route(l.signedIn(l::backpack), "backpack");
        server.route(l.signedIn(l::classmates), "classmates");
        server.route(l.signedIn(l::sharing), "sharing");
        server.route(l.signedIn(l::subscribe), "subscribe", "unsubscribe");
        server.route(l.signedIn(l::catalog), "catalog");
        server.route(l.signedIn(r -> l.serverTime()), "servertime");
        server.route(l.signedIn(l::schedule), "schedule");
        server.route(l.signedIn(l::scheduleEntry), "scheduleentry");
        server.route(l.signedIn(l::editSchedule), "editschedule");
        server.route(l.signedIn(l::deleteSchedule), "deleteschedule");
        server.route(l.signedIn(l::profile), "profile");
        server.route(l.signedIn(l::removePicture), "removepicture");
        server.route(l.signedIn(l::uploadPicture), "uploadpicture");
        server.route(l.signedIn(l::search), "globalsearch");
        server.route(l.signedIn(r -> AppServer.Json.status("1", "ok")), "clicked");
        server.route(l.signedIn(l::changePassword), "changepassword");
        server.route(l.signedIn(l::videoParams), "videos/*/params", "lectures/*/slides");
        server.route(l.signedIn(l::videoSchedule), "videos/*/schedule");
        server.route(l.signedIn(l::position), "videos/*/position");
        server.route(l.signedIn(r -> AppServer.Json.status("1", "ok")), "videos/*/errors", "videos/*/view");
        server.route(l::playToken, "auth/device-token");
        server.route(l.signedIn(l::playPaths), "paths/play/*");
        server.route(l::playlist, "videos/*/hls/*");
        server.route(l.signedIn(l::backpack), "videos/*/backpack");
        server.route(l::upload, "files/backpack/*", "files/profile/*");
        server.route(l.signedIn(l::question), "disco/questions/*");
        server.route(l.signedIn(l::userPosts), "users/*/posts");
        server.route(l.signedIn(l::digest), "digest/daily");
        server.route(l.signedIn(l::karma), "user/karma");
        server.route(l.signedIn(l::follow), "disco/follow");
        server.route(l.signedIn(l::report), "posts/*/report");
        server.route(l.signedIn(r -> l.instituteSettings()), "institute/settings");
        server.route(l.signedIn(r -> AppServer.Json.status("1", "ok")), "feed/click/*");
        server.route(l.signedIn(r -> l.data.getAsJsonObject("institute")), "institute/vcmode");
        server.route(l.signedIn(l::liveLectureInfo), "lectures/*/info");
        server.route(r -> l.vcPage(r), "vc/app.html", "gateway/index.html");
        server.route(l.signedIn(l::notepad), "videos/*/bookmarks", "videos/*/notes");
        server.route(l.signedIn(l::tag), "posts/*/topics");
        server.route(l.signedIn(l::topicsNamed), "user/topics/*");
        server.route(l.signedIn(l::topicFeed), "feed/topic/*");
        server.route(l.signedIn(l::editPost), "disco/posts/*");
    }

    /** The user whose token the request carries; 401 "unAuthorized" when it carries none that sign-in issued. */
    private JsonObject signedInUser(Request r) throws AppServer.Refused {
        String auth = r.headers.getFirst("Authorization");
        JsonObject user = auth != null && auth.startsWith("Bearer ") ? sessions.get(auth.substring(7).trim()) : null;
        if (user == null) {
            throw new AppServer.Refused(401, "unAuthorized");
        }
        return user;
    }

    private AppServer.Endpoint signedIn(AppServer.Endpoint endpoint) {
        return r -> {
            signedInUser(r);
            return endpoint.handle(r);
        };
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
     * a new session token and key; anything else is refused with 401, which the app reports as
     * wrong credentials.
     */
    private Object signIn(Request r) throws AppServer.Refused {
        JsonObject user = user(r.param("username"));
        if (user == null || !str(user, "password").equals(r.param("password")) || r.param("deviceid").isEmpty()) {
            throw new AppServer.Refused(401, "unAuthorized");
        }
        JsonObject o = new JsonObject();
        String token = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        sessions.put(token, user);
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

    /** GET .../feed/global[?tracker=]: the feed: the public questions (newest first, each with its top answer), then the data's items, as one page; its tracker asks for the next page, which is empty. */
    private Object feed(Request r) throws AppServer.Refused {
        JsonObject me = signedInUser(r);
        JsonArray out = new JsonArray();
        synchronized (questions) {
            for (int i = questions.size() - 1; i >= 0 && r.param("tracker").isEmpty(); i--) {
                if (str(questions.get(i).getAsJsonObject(), "private").equals("0")) {
                    out.add(feedItem(questions.get(i).getAsJsonObject(), me));
                }
            }
        }
        if (r.param("tracker").isEmpty()) {
            out.addAll(data.getAsJsonArray("feed"));
        }
        JsonObject o = new JsonObject();
        o.add("data", out);
        o.addProperty("tracker", out.size() > 0 ? "end" : "");
        return o;
    }

    /** A reset request (form field username) for a known user is taken; others are refused. */
    private Object forgotPassword(Request r) {
        JsonObject o = new JsonObject();
        JsonObject user = user(r.param("username"));
        o.addProperty("message", user == null ? "No user of that name" : "A new password has been sent to " + str(user, "email"));
        return o;
    }

    /** The elements of a list that belong to the subject and session the path names. */
    private JsonArray ofSubject(Request r, JsonArray list) {
        JsonObject s = subject(r);
        JsonArray out = new JsonArray();
        for (JsonElement e : list) {
            JsonObject o = e.getAsJsonObject();
            if (s != null && o.get("subjectId").equals(s.get("subjectId")) && o.get("sessionId").equals(s.get("sessionId"))) {
                out.add(o);
            }
        }
        return out;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
    }

    /** Who wrote a post or added an item, as the lists show it. */
    private static JsonObject author(JsonObject user) {
        JsonObject o = new JsonObject();
        for (String key : new String[]{"userId", "fullname", "userType", "departmentName", "pic"}) {
            o.add(key, user.get(key));
        }
        return o;
    }

    /** A post as a user sees it: its up and down votes counted, the user's own vote, no voters. */
    private static JsonObject withVotes(JsonObject post, JsonObject user) {
        JsonObject o = post.deepCopy();
        JsonObject voters = (JsonObject) o.remove("voters");
        int up = 0;
        int down = 0;
        for (Map.Entry<String, JsonElement> v : voters.entrySet()) {
            up += v.getValue().getAsInt() > 0 ? 1 : 0;
            down += v.getValue().getAsInt() < 0 ? 1 : 0;
        }
        JsonObject votes = new JsonObject();
        JsonObject count = new JsonObject();
        count.addProperty("count", up);
        votes.add("upvotes", count);
        count = new JsonObject();
        count.addProperty("count", down);
        votes.add("downvotes", count);
        o.add("votes", votes);
        o.addProperty("userVote", voters.has(str(user, "userId")) ? voters.get(str(user, "userId")).getAsInt() : 0);
        o.addProperty("isCreator", str(o.getAsJsonObject("createdBy"), "userId").equals(str(user, "userId")) ? 1 : 0);
        return o;
    }

    /** POST .../posts/{id}/vote (body vote: 1, -1, or 0 to take it back): the user's vote on a question or answer. */
    private Object vote(Request r) throws AppServer.Refused {
        JsonObject user = signedInUser(r);
        int n = r.segments.length;
        String id = n >= 2 ? r.segments[n - 2] : "";
        if (!r.param("vote").matches("-?[01]")) {
            throw new AppServer.Refused(400, "A vote is 1, -1 or 0");
        }
        synchronized (questions) {
            for (JsonElement e : questions) {
                JsonArray posts = new JsonArray();
                posts.add(e);
                posts.addAll(e.getAsJsonObject().getAsJsonArray("answers"));
                for (JsonElement p : posts) {
                    if (str(p.getAsJsonObject(), "id").equals(id)) {
                        JsonObject voters = p.getAsJsonObject().getAsJsonObject("voters");
                        voters.remove(str(user, "userId"));
                        if (!r.param("vote").equals("0")) {
                            voters.addProperty(str(user, "userId"), Integer.parseInt(r.param("vote")));
                        }
                        JsonObject o = AppServer.Json.status("1", "Voted");
                        JsonObject counted = withVotes(p.getAsJsonObject(), user);
                        o.add("upvotes", counted.getAsJsonObject("votes").getAsJsonObject("upvotes").get("count"));
                        o.add("downvotes", counted.getAsJsonObject("votes").getAsJsonObject("downvotes").get("count"));
                        o.add("userVote", counted.get("userVote"));
                        return o;
                    }
                }
            }
        }
        throw new AppServer.Refused(404, "No such post");
    }

    /**
     * GET .../{entityType}/{entityId}/questions: the questions asked on that entity, newest first,
     * each with its top answer (the first, or {} before any). POST .../questions: asks one (body
     * title, anonymous, relatedEntityType, relatedEntityId).
     */
    private Object questions(Request r) throws AppServer.Refused {
        JsonObject user = signedInUser(r);
        if (r.method.equals("POST")) {
            if (r.param("title").isEmpty()) {
                throw new AppServer.Refused(400, "A question needs a title");
            }
            JsonObject q = new JsonObject();
            q.addProperty("id", nextId.getAndIncrement());
            q.addProperty("title", r.param("title"));
            q.addProperty("body", r.param("body"));
            q.addProperty("anonymous", r.param("anonymous").equals("1") ? 1 : 0);
            q.addProperty("private", r.param("private").equals("1") ? 1 : 0);
            q.addProperty("relatedEntityType", r.param("relatedEntityType"));
            q.addProperty("relatedEntityId", r.param("relatedEntityId"));
            q.add("createdBy", author(user));
            q.addProperty("createdAt", now());
            q.addProperty("nAnswers", 0);
            q.addProperty("views", 0);
            q.add("voters", new JsonObject());
            q.add("topics", new JsonArray());
            q.add("comments", new JsonArray());
            q.add("answers", new JsonArray());
            synchronized (questions) {
                questions.add(q);
                return withVotes(q, user);
            }
        }
        int n = r.segments.length;
        String type = n >= 3 ? r.segments[n - 3] : "";
        String id = n >= 3 ? r.segments[n - 2] : "";
        JsonArray out = new JsonArray();
        synchronized (questions) {
            for (int i = questions.size() - 1; i >= 0; i--) {
                JsonObject q = questions.get(i).getAsJsonObject();
                if (str(q, "relatedEntityType").equalsIgnoreCase(type) && str(q, "relatedEntityId").equals(id)) {
                    JsonObject item = new JsonObject();
                    JsonObject question = withVotes(q, user);
                    JsonArray answers = (JsonArray) question.remove("answers");
                    item.add("question", question);
                    item.add("topanswer", answers.size() > 0 ? withVotes(answers.get(0).getAsJsonObject(), user) : new JsonObject());
                    out.add(item);
                }
            }
        }
        return out;
    }

    /** POST .../questions/{id}/answers (form fields body, anonymous): answers a question. */
    private Object answer(Request r) throws AppServer.Refused {
        JsonObject user = signedInUser(r);
        int n = r.segments.length;
        String id = n >= 2 ? r.segments[n - 2] : "";
        if (r.param("body").isEmpty()) {
            throw new AppServer.Refused(400, "An answer needs a text");
        }
        synchronized (questions) {
            for (JsonElement e : questions) {
                JsonObject q = e.getAsJsonObject();
                if (str(q, "id").equals(id)) {
                    JsonObject a = new JsonObject();
                    a.addProperty("id", nextId.getAndIncrement());
                    a.addProperty("body", r.param("body"));
                    a.addProperty("html", "<p>" + r.param("body").replace("&", "&amp;").replace("<", "&lt;") + "</p>");
                    a.add("comments", new JsonArray());
                    a.addProperty("anonymous", r.param("anonymous").equals("1") ? 1 : 0);
                    a.add("createdBy", author(user));
                    a.addProperty("createdAt", now());
                    a.add("voters", new JsonObject());
                    q.getAsJsonArray("answers").add(a);
                    q.addProperty("nAnswers", q.getAsJsonArray("answers").size());
                    return withVotes(a, user);
                }
            }
        }
        throw new AppServer.Refused(404, "No such question");
    }

    /**
     * A subject's backpack: GET .../{subjectId}/{sessionId}/backpack lists its items (-1/-1: the
     * items of the user's subjects and their own); POST there (form fields url, description) adds
     * a link, or (multipart, file "backpack", description) an uploaded file, kept with its
     * content; .../videos/{videoId}/backpack does the same for a lecture's subject, at a timepoint.
     * DELETE .../backpack?id= removes an item.
     */
    private Object backpack(Request r) throws AppServer.Refused {
        JsonObject user = signedInUser(r);
        JsonArray items = data.getAsJsonArray("backpack");
        synchronized (items) {
            if (r.method.equals("DELETE")) {
                for (int i = 0; i < items.size(); i++) {
                    if (str(items.get(i).getAsJsonObject(), "id").equals(r.param("id"))) {
                        items.remove(i);
                        return AppServer.Json.status("1", "Deleted");
                    }
                }
                throw new AppServer.Refused(404, "No such backpack item");
            }
            int n = r.segments.length;
            JsonObject lecture = n >= 3 && r.segments[n - 3].equals("videos") ? lecture(r.segments[n - 2], "videoId") : null;
            JsonObject s = lecture != null ? lecture : subject(r);
            if (s == null && r.method.equals("GET") && n >= 3 && r.segments[n - 3].equals("-1") && r.segments[n - 2].equals("-1")) {
                JsonArray mine = new JsonArray();
                for (JsonElement e : items) {
                    for (JsonElement subscribed : subscribedSubjects()) {
                        if (e.getAsJsonObject().get("subjectId").equals(subscribed.getAsJsonObject().get("subjectId"))
                                || str(e.getAsJsonObject().getAsJsonObject("createdBy"), "userId").equals(str(user, "userId"))) {
                            mine.add(listed(e.getAsJsonObject()));
                            break;
                        }
                    }
                }
                return mine;
            }
            if (s == null) {
                throw new AppServer.Refused(404, "No such subject");
            }
            if (r.method.equals("POST")) {
                boolean file = !r.param("backpack").isEmpty();
                if (!file && r.param("url").isEmpty()) {
                    throw new AppServer.Refused(400, "A link needs its address");
                }
                String name = file ? r.param("backpack") : r.param("url");
                String type = name.toLowerCase(Locale.ROOT).replaceAll(".*\\.", "");
                JsonObject item = new JsonObject();
                item.addProperty("id", nextId.getAndIncrement());
                item.add("subjectId", s.get("subjectId"));
                item.add("sessionId", s.get("sessionId"));
                item.addProperty("ttid", lecture != null ? lecture.get("ttid").getAsInt() : 0);
                item.addProperty("videoId", lecture != null ? lecture.get("videoId").getAsInt() : 0);
                item.addProperty("timepoint", r.param("timepoint").matches("\\d+(\\.\\d+)?") ? Double.parseDouble(r.param("timepoint")) : 0);
                item.addProperty("shared", 0);
                item.addProperty("mimetype", !file ? "URL" : type.equals("pdf") ? "application/pdf" : type.matches("png|jpe?g") ? "image/" + type.replace("jpg", "jpeg") : "text/plain");
                item.addProperty("fileName", name);
                item.addProperty("filePath", file ? "/files/backpack/" + name : name);
                item.addProperty("description", r.param("description"));
                item.addProperty("fileDate", now());
                item.addProperty("fileLength", file ? Long.parseLong(r.param("backpack_size")) : 0);
                item.addProperty("thumbnail", "");
                item.add("createdBy", author(user));
                if (file) {
                    uploads.put(name, r.form.get("backpack_bytes").getBytes(StandardCharsets.ISO_8859_1));
                }
                items.add(item);
                return item;
            }
            JsonArray listed = new JsonArray();
            ofSubject(r, items).forEach(e -> listed.add(listed(e.getAsJsonObject())));
            return listed;
        }
    }

    /**
     * GET files/backpack/{name}, files/profile/{name}: the bytes of the file uploaded under that
     * name (its item's filePath or the user's pic, which the app puts after the server's address).
     */
    private Object upload(Request r) throws AppServer.Refused {
        byte[] bytes = uploads.get(r.segments[r.segments.length - 1]);
        if (bytes == null) {
            throw new AppServer.Refused(404, "No such file");
        }
        return bytes;
    }

    /** A backpack item as the lists give it: its creator also by name under "createdby", which the app's model reads. */
    private static JsonObject listed(JsonObject item) {
        JsonObject o = item.deepCopy();
        o.add("createdby", o.getAsJsonObject("createdBy").get("fullname"));
        return o;
    }

    /** The people the user can share a backpack with: the other users. */
    private Object classmates(Request r) throws AppServer.Refused {
        JsonObject me = signedInUser(r);
        JsonArray out = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("users")) {
            if (!e.getAsJsonObject().get("userId").equals(me.get("userId"))) {
                out.add(author(e.getAsJsonObject()));
            }
        }
        return out;
    }

    private Object serverTime() {
        JsonObject o = new JsonObject();
        o.addProperty("serverTime", now());
        return o;
    }

    /** A schedule entry as the schedule lists it: its id, state and times, the rest under lectureInfo. */
    private static JsonObject scheduleItem(JsonObject entry) {
        JsonObject o = new JsonObject();
        o.add("ttid", entry.get("ttid"));
        o.add("status", entry.get("status"));
        o.add("startTime", entry.get("startTime"));
        o.add("endTime", entry.get("endTime"));
        o.add("lectureInfo", entry);
        return o;
    }

    /** The recorded lectures and the entries added, as schedule entries. */
    private JsonArray scheduleEntries() {
        JsonArray all = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("lectures")) {
            JsonObject entry = e.getAsJsonObject().deepCopy();
            entry.addProperty("classroomId", 0);
            entry.add("classroomName", com.google.gson.JsonNull.INSTANCE);
            entry.addProperty("livestream", 0);
            all.add(entry);
        }
        synchronized (schedule) {
            all.addAll(schedule.deepCopy());
        }
        return all;
    }

    /**
     * GET schedule?start=&end= (days yyyy-MM-dd): the entries from start up to end, by time. POST
     * schedule (body subjectId, date, time1, time2, classroomId, topic, type): adds an entry.
     */
    private Object schedule(Request r) throws AppServer.Refused {
        signedInUser(r);
        if (r.method.equals("POST")) {
            return saveSchedule(r, null);
        }
        java.util.List<JsonObject> found = new java.util.ArrayList<>();
        for (JsonElement e : scheduleEntries()) {
            String day = str(e.getAsJsonObject(), "startTime").substring(0, 10);
            if (day.compareTo(r.param("start")) >= 0 && day.compareTo(r.param("end")) < 0) {
                found.add(e.getAsJsonObject());
            }
        }
        found.sort((a, b) -> str(a, "startTime").compareTo(str(b, "startTime")));
        JsonArray out = new JsonArray();
        for (JsonObject entry : found) {
            out.add(scheduleItem(entry));
        }
        return out;
    }

    private static JsonObject scheduleAnswer(String status, String message, int result) {
        JsonObject inner = new JsonObject();
        inner.addProperty("status", status);
        inner.addProperty("message", message);
        inner.addProperty("result", result);
        JsonObject o = new JsonObject();
        o.addProperty("success", !status.equals("error"));
        o.add("message", inner);
        return o;
    }

    /**
     * Adds an entry (existing null) or changes one from the body's subject, day, times, classroom,
     * topic and type; a classroom taken at that time is a conflict.
     */
    private Object saveSchedule(Request r, JsonObject existing) {
        JsonObject subject = null;
        for (JsonElement e : data.getAsJsonArray("subjects")) {
            if (str(e.getAsJsonObject(), "subjectId").equals(r.param("subjectId"))) {
                subject = e.getAsJsonObject();
            }
        }
        String start = r.param("date") + " " + r.param("time1");
        String end = r.param("date") + " " + r.param("time2");
        if (subject == null) {
            return scheduleAnswer("error", "No such subject", 0);
        }
        if (end.compareTo(start) <= 0) {
            return scheduleAnswer("error", "The lecture must end after it starts", 0);
        }
        String classroomId = r.param("classroomId").isEmpty() ? "0" : r.param("classroomId");
        String classroomName = null;
        for (JsonElement e : data.getAsJsonArray("classRooms")) {
            if (str(e.getAsJsonObject(), "classroomId").equals(classroomId)) {
                classroomName = str(e.getAsJsonObject(), "classroomName");
            }
        }
        synchronized (schedule) {
            for (JsonElement e : scheduleEntries()) {
                JsonObject other = e.getAsJsonObject();
                if (!classroomId.equals("0") && str(other, "classroomId").equals(classroomId)
                        && (existing == null || !other.get("ttid").equals(existing.get("ttid")))
                        && str(other, "startTime").compareTo(end) < 0 && start.compareTo(str(other, "endTime")) < 0) {
                    return scheduleAnswer("conflict", "The classroom is taken at that time", 0);
                }
            }
            JsonObject entry = existing != null ? existing : new JsonObject();
            entry.addProperty("ttid", existing != null ? existing.get("ttid").getAsInt() : nextId.getAndIncrement());
            entry.addProperty("status", 0);
            entry.add("subjectId", subject.get("subjectId"));
            entry.add("sessionId", subject.get("sessionId"));
            entry.add("subjectName", subject.get("subjectName"));
            entry.add("professorName", subject.get("professorName"));
            entry.addProperty("topic", r.param("topic"));
            entry.addProperty("classroomId", Integer.parseInt(classroomId));
            entry.addProperty("classroomName", classroomName);
            entry.addProperty("livestream", r.param("type").isEmpty() ? 0 : Integer.parseInt(r.param("type")));
            entry.addProperty("startTime", start);
            entry.addProperty("endTime", end);
            entry.add("videoId", com.google.gson.JsonNull.INSTANCE);
            if (existing == null) {
                schedule.add(entry);
            }
            return scheduleAnswer("ok", "Saved", entry.get("ttid").getAsInt());
        }
    }

    /** The entry added under the id .../{ttid}/{endpoint} names, or null. */
    private JsonObject addedEntry(Request r) {
        int n = r.segments.length;
        synchronized (schedule) {
            for (JsonElement e : schedule) {
                if (n >= 2 && str(e.getAsJsonObject(), "ttid").equals(r.segments[n - 2])) {
                    return e.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /** GET .../{ttid}/scheduleentry: one entry of the schedule, flat. */
    private Object scheduleEntry(Request r) throws AppServer.Refused {
        int n = r.segments.length;
        for (JsonElement e : scheduleEntries()) {
            if (n >= 2 && str(e.getAsJsonObject(), "ttid").equals(r.segments[n - 2])) {
                return e;
            }
        }
        throw new AppServer.Refused(404, "No such schedule entry");
    }

    /** POST .../{ttid}/editschedule: changes an entry that was added (recorded lectures stay). */
    private Object editSchedule(Request r) {
        JsonObject entry = addedEntry(r);
        return entry == null ? scheduleAnswer("ok", "Nothing changed", 0) : saveSchedule(r, entry);
    }

    /** POST .../{ttid}/deleteschedule: removes an entry that was added; result is how many. */
    private Object deleteSchedule(Request r) {
        JsonObject entry = addedEntry(r);
        synchronized (schedule) {
            if (entry != null) {
                schedule.remove(entry);
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        o.addProperty("result", entry == null ? 0 : 1);
        return o;
    }

    /** A user's profile without the password; the sign-in name is its loginid. */
    private static JsonObject profileOf(JsonObject user) {
        JsonObject o = user.deepCopy();
        o.remove("password");
        o.add("loginid", o.remove("username"));
        return o;
    }

    /**
     * GET profile: the signed-in user's profile with the subjects and classrooms a schedule entry
     * can name; GET .../{userId}/profile: another user's profile.
     */
    private Object profile(Request r) throws AppServer.Refused {
        JsonObject me = signedInUser(r);
        int n = r.segments.length;
        if (n >= 2 && r.segments[n - 2].matches("\\d+")) {
            for (JsonElement e : data.getAsJsonArray("users")) {
                if (str(e.getAsJsonObject(), "userId").equals(r.segments[n - 2])) {
                    return profileOf(e.getAsJsonObject());
                }
            }
            throw new AppServer.Refused(404, "No such user");
        }
        JsonObject o = profileOf(me);
        JsonArray subjects = new JsonArray();
        data.getAsJsonArray("subjects").forEach(e -> subjects.add(withProfessorPicture(e.getAsJsonObject())));
        o.add("allSubjects", subjects);
        o.add("classRooms", data.getAsJsonArray("classRooms"));
        return o;
    }

    /**
     * GET globalsearch?query=&filters=&page=: the users, subjects, lectures and topics whose names
     * hold the query, of the kinds the ten filter flags keep (feed, user, subject, timetable,
     * flipped, slide, bookmark, note, topic, youtubereference), ten a page; with the matches per
     * kind and an id for the search.
     */
    private Object search(Request r) {
        String query = r.param("query").toLowerCase(Locale.ROOT);
        String filters = r.param("filters");
        String[][] kinds = {{"user", "users", "fullname", "1"}, {"subject", "subjects", "subjectName", "2"},
                {"timetable", "lectures", "topic", "3"}, {"topic", "topics", "topic", "8"}};
        JsonArray matches = new JsonArray();
        JsonArray categories = new JsonArray();
        for (String[] kind : kinds) {
            int count = 0;
            for (JsonElement e : data.getAsJsonArray(kind[1])) {
                JsonObject o = e.getAsJsonObject();
                if (!str(o, kind[2], "").toLowerCase(Locale.ROOT).contains(query)) {
                    continue;
                }
                count++;
                int flag = Integer.parseInt(kind[3]);
                if (filters.length() > flag && filters.charAt(flag) == '1') {
                    JsonObject item = kind[0].equals("user") ? author(o) : o.deepCopy();
                    if (kind[0].equals("subject")) {
                        item.addProperty("coverpic", "");
                        item.addProperty("subjectCode", "");
                    }
                    item.addProperty("type", kind[0]);
                    item.add("source", item.deepCopy());
                    matches.add(item);
                }
            }
            JsonObject category = new JsonObject();
            category.addProperty("item", kind[0]);
            category.addProperty("n", count);
            categories.add(category);
        }
        int page = r.param("page").matches("\\d+") ? Math.max(1, Integer.parseInt(r.param("page"))) : 1;
        JsonArray results = new JsonArray();
        for (int i = (page - 1) * 10; i < Math.min(matches.size(), page * 10); i++) {
            results.add(matches.get(i));
        }
        JsonObject o = new JsonObject();
        o.addProperty("searchId", nextId.getAndIncrement());
        o.add("results", results);
        o.add("categories", categories);
        return o;
    }

    /** POST removepicture: the user's profile picture is removed. */
    private Object removePicture(Request r) throws AppServer.Refused {
        signedInUser(r).addProperty("pic", "");
        return AppServer.Json.status("1", "Picture removed");
    }

    /** POST uploadpicture (multipart, file "profilePic"): the user's picture, served at the profilePicUrl answered. */
    private Object uploadPicture(Request r) throws AppServer.Refused {
        String path = "/files/profile/" + r.param("profilePic");
        uploads.put(r.param("profilePic"), r.form.get("profilePic_bytes").getBytes(StandardCharsets.ISO_8859_1));
        signedInUser(r).addProperty("pic", path);
        JsonObject o = AppServer.Json.status("1", "Picture uploaded");
        o.addProperty("profilePicUrl", path);
        return o;
    }

    /** POST changepassword (form fields oldPassword, newPassword): sign-in then takes the new one. */
    private Object changePassword(Request r) throws AppServer.Refused {
        JsonObject user = signedInUser(r);
        synchronized (user) {
            if (!str(user, "password").equals(r.param("oldPassword"))) {
                throw new AppServer.Refused(400, "The current password is wrong");
            }
            if (r.param("newPassword").isEmpty()) {
                throw new AppServer.Refused(400, "The new password is empty");
            }
            user.addProperty("password", r.param("newPassword"));
        }
        return AppServer.Json.status("1", "Password changed");
    }

    /**
     * GET sharing?itemId=: whom a backpack item is shared with ({"details": [{"id", "type"}]});
     * POST sharing (body itemId, backpackSharingDetails): its creator shares it with those.
     */
    private Object sharing(Request r) throws AppServer.Refused {
        JsonObject user = signedInUser(r);
        String id = r.param("itemId");
        JsonArray items = data.getAsJsonArray("backpack");
        synchronized (items) {
            for (JsonElement e : items) {
                JsonObject item = e.getAsJsonObject();
                if (!str(item, "id").equals(id)) {
                    continue;
                }
                if (r.method.equals("POST")) {
                    if (!str(item.getAsJsonObject("createdBy"), "userId").equals(str(user, "userId"))) {
                        throw new AppServer.Refused(403, "Only its creator shares a backpack item");
                    }
                    JsonArray with = AppServer.Json.arr(r.json, "backpackSharingDetails");
                    item.add("sharedWith", with);
                    item.addProperty("shared", with.size() > 0 ? 1 : 0);
                    item.addProperty("updatedDate", r.param("publishDate"));
                    return AppServer.Json.status("1", "Shared");
                }
                JsonObject o = new JsonObject();
                o.add("details", item.has("sharedWith") ? item.get("sharedWith") : new JsonArray());
                return o;
            }
        }
        throw new AppServer.Refused(404, "No such backpack item");
    }

    /** The subjects the user is subscribed to. */
    private JsonArray subscribedSubjects() {
        JsonArray out = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("subjects")) {
            if (str(e.getAsJsonObject(), "subscribed").equals("1")) {
                out.add(withProfessorPicture(e.getAsJsonObject()));
            }
        }
        return out;
    }

    /** A subject with its professor's picture (the professor user's pic) under professorImageUrl, a path the app puts after the server's address and a "/". */
    private JsonObject withProfessorPicture(JsonObject subject) {
        JsonObject o = subject.deepCopy();
        for (JsonElement e : data.getAsJsonArray("users")) {
            if (e.getAsJsonObject().get("userId").equals(subject.get("professorId"))) {
                o.addProperty("professorImageUrl", str(e.getAsJsonObject(), "pic").replaceFirst("^/", ""));
            }
        }
        return o;
    }

    /** POST .../{subjectId}/{sessionId}/subscribe or .../unsubscribe. */
    private Object subscribe(Request r) throws AppServer.Refused {
        JsonObject s = subject(r);
        if (s == null) {
            throw new AppServer.Refused(404, "No such subject");
        }
        s.addProperty("subscribed", r.endpoint.equals("subscribe") ? 1 : 0);
        return AppServer.Json.status("1", r.endpoint.equals("subscribe") ? "Subscribed" : "Unsubscribed");
    }

    private static boolean keeps(JsonObject searchParams, String list, String value) {
        JsonArray wanted = AppServer.Json.arr(searchParams, list);
        return wanted.size() == 0 || wanted.contains(AppServer.Json.p(value));
    }

    /**
     * POST catalog (body pageSize, pageNumber, searchParams {name, sessions, departments,
     * professors}): the institute's courses that match, a page of them, as {"hits": [{"_source"}]}.
     */
    private Object catalog(Request r) {
        JsonObject params = r.obj("searchParams");
        String name = str(params, "name", "").toLowerCase(Locale.ROOT);
        JsonArray hits = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("subjects")) {
            JsonObject s = e.getAsJsonObject();
            if (str(s, "subjectName").toLowerCase(Locale.ROOT).contains(name) && keeps(params, "sessions", str(s, "sessionName"))
                    && keeps(params, "departments", str(s, "department")) && keeps(params, "professors", str(s, "professorName"))) {
                JsonObject source = new JsonObject();
                source.add("subjectId", s.get("subjectId"));
                source.add("sessionId", s.get("sessionId"));
                source.add("name", s.get("subjectName"));
                source.add("session", s.get("sessionName"));
                source.add("department", s.get("department"));
                source.add("professor", s.get("professorName"));
                source.add("professorImageUrl", withProfessorPicture(s).get("professorImageUrl"));
                source.add("lectures", s.get("videoCount"));
                source.add("subscribed", s.get("subscribed"));
                JsonObject hit = new JsonObject();
                hit.add("_source", source);
                hits.add(hit);
            }
        }
        int size = r.param("pageSize").matches("\\d+") ? Math.max(1, Integer.parseInt(r.param("pageSize"))) : 20;
        int page = r.param("pageNumber").matches("\\d+") ? Math.max(1, Integer.parseInt(r.param("pageNumber"))) : 1;
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(hits.size(), page * size); i++) {
            out.add(hits.get(i));
        }
        JsonObject o = new JsonObject();
        o.addProperty("total", hits.size());
        o.add("hits", out);
        return o;
    }

    /** The lecture of the data whose key (videoId, ttid) is id; 404 when none. */
    private JsonObject lecture(String id, String key) throws AppServer.Refused {
        for (JsonElement e : data.getAsJsonArray("lectures")) {
            if (str(e.getAsJsonObject(), key).equals(id)) {
                return e.getAsJsonObject();
            }
        }
        throw new AppServer.Refused(404, "No such lecture");
    }

    /**
     * GET .../videos/{videoId}/params or .../lectures/{ttid}/slides: a lecture as the player reads
     * it, starting where the user left it, with the user's bookmarks and notes on it and those
     * others shared; no slides or attachments of its own.
     */
    private Object videoParams(Request r) throws AppServer.Refused {
        JsonObject user = signedInUser(r);
        JsonObject lecture = lecture(r.segments[r.segments.length - 2], r.endpoint.equals("slides") ? "ttid" : "videoId");
        JsonObject o = new JsonObject();
        o.add("id", lecture.get("videoId"));
        o.add("vid", lecture.get("videoId"));
        o.add("ttid", lecture.get("ttid"));
        o.add("subjectid", lecture.get("subjectId"));
        o.add("sessionid", lecture.get("sessionId"));
        o.add("subject", lecture.get("subjectName"));
        o.add("lecturetopic", lecture.get("topic"));
        o.add("title", lecture.get("topic"));
        o.add("professor", lecture.get("professorName"));
        o.add("professorid", lecture.get("professorId"));
        o.add("starttime", lecture.get("startTime"));
        o.add("endtime", lecture.get("endTime"));
        o.addProperty("startpos", positions.getOrDefault(str(user, "userId") + "/" + str(lecture, "videoId"), 0));
        o.add("endpos", lecture.get("actualDuration"));
        o.addProperty("livestream", 0);
        o.addProperty("tapntoggle", 1);
        o.addProperty("type", "lecture");
        o.addProperty("filepath", r.baseUrl + "api/videos/" + str(lecture, "videoId") + "/hls/master.m3u8");
        for (String list : new String[]{"slides", "backpacks", "editingcoords"}) {
            o.add(list, new JsonArray());
        }
        for (String list : new String[]{"notes", "bookmarks"}) {
            JsonArray mine = new JsonArray();
            synchronized (notepads) {
                for (JsonElement e : notepads) {
                    JsonObject n = e.getAsJsonObject();
                    if (str(n, "kind").equals(list) && n.get("videoId").equals(lecture.get("videoId"))
                            && (str(n, "shared").equals("1") || str(n.getAsJsonObject("createdBy"), "userId").equals(str(user, "userId")))) {
                        mine.add(n);
                    }
                }
            }
            o.add(list, mine);
        }
        JsonObject rating = new JsonObject();
        rating.addProperty("avgrating", 0);
        rating.addProperty("nStudents", 0);
        rating.addProperty("userrating", 0);
        o.add("Rating", rating);
        return o;
    }

    /** GET .../videos/{videoId}/schedule: the schedule entry of a lecture (none is on YouTube). */
    private Object videoSchedule(Request r) throws AppServer.Refused {
        JsonObject lecture = lecture(r.segments[r.segments.length - 2], "videoId");
        JsonObject o = new JsonObject();
        o.addProperty("youtube", false);
        o.add("id", lecture.get("ttid"));
        o.add("videoId", lecture.get("videoId"));
        return o;
    }

    /** POST .../videos/{videoId}/position (position, or timePoint, in seconds): where the user is in the lecture. */
    private Object position(Request r) throws AppServer.Refused {
        JsonObject user = signedInUser(r);
        JsonObject lecture = lecture(r.segments[r.segments.length - 2], "videoId");
        String at = r.param("position").isEmpty() ? r.param("timePoint") : r.param("position");
        if (at.matches("\\d+(\\.\\d+)?")) {
            positions.put(str(user, "userId") + "/" + str(lecture, "videoId"), (int) Double.parseDouble(at));
        }
        return AppServer.Json.status("1", "Saved");
    }

    /** POST .../auth/device-token (Authorization: a user's token): a token of that user's own for the player. */
    private Object playToken(Request r) throws AppServer.Refused {
        JsonObject user = signedInUser(r);
        String token = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        sessions.put(token, user);
        JsonObject o = new JsonObject();
        o.addProperty("token", token);
        return o;
    }

    /** GET .../paths/play/{videoId}: where the lecture plays, its HLS master playlist with the user's token. */
    private Object playPaths(Request r) throws AppServer.Refused {
        JsonObject lecture = lecture(r.segments[r.segments.length - 1], "videoId");
        JsonObject path = new JsonObject();
        path.addProperty("url", r.baseUrl + "api/videos/" + str(lecture, "videoId") + "/hls/master.m3u8?t=&token="
                + r.headers.getFirst("Authorization").substring(7).trim());
        JsonArray out = new JsonArray();
        out.add(path);
        return out;
    }

    /**
     * GET .../videos/{videoId}/hls/{master|low|high}.m3u8?token=: the lecture's HLS playlists; the
     * master names two qualities, each lists 10-second segments over the lecture's duration (the
     * segments themselves are not served).
     */
    private Object playlist(Request r) throws AppServer.Refused {
        if (!sessions.containsKey(r.param("token"))) {
            throw new AppServer.Refused(401, "unAuthorized");
        }
        int n = r.segments.length;
        JsonObject lecture = lecture(n >= 3 ? r.segments[n - 3] : "", "videoId");
        String base = r.baseUrl + "api/videos/" + str(lecture, "videoId") + "/hls/";
        StringBuilder m3u8 = new StringBuilder("#EXTM3U\n");
        if (r.endpoint.equals("master.m3u8")) {
            m3u8.append("#EXT-X-STREAM-INF:BANDWIDTH=1200000\n").append(base).append("high.m3u8?token=").append(r.param("token")).append('\n');
            m3u8.append("#EXT-X-STREAM-INF:BANDWIDTH=400000\n").append(base).append("low.m3u8?token=").append(r.param("token")).append('\n');
            return m3u8.toString();
        }
        m3u8.append("#EXT-X-TARGETDURATION:10\n");
        for (int i = 0; i * 10 < lecture.get("actualDuration").getAsInt(); i++) {
            m3u8.append("#EXTINF:10.0,\n").append(base).append(r.endpoint.replace(".m3u8", "")).append('/').append(i).append(".ts\n");
        }
        return m3u8.append("#EXT-X-ENDLIST\n").toString();
    }

    /** GET .../questions/{id}?pageNo=: a question (with its text as html) and a page of ten of its answers. */
    private Object question(Request r) throws AppServer.Refused {
        JsonObject user = signedInUser(r);
        String id = r.segments[r.segments.length - 1];
        int page = r.param("pageNo").matches("\\d+") ? Math.max(1, Integer.parseInt(r.param("pageNo"))) : 1;
        synchronized (questions) {
            for (JsonElement e : questions) {
                if (str(e.getAsJsonObject(), "id").equals(id)) {
                    JsonObject question = withVotes(e.getAsJsonObject(), user);
                    JsonArray all = (JsonArray) question.remove("answers");
                    question.addProperty("html", "<p>" + str(question, "title").replace("&", "&amp;").replace("<", "&lt;") + "</p>");
                    JsonArray answers = new JsonArray();
                    for (int i = (page - 1) * 10; i < Math.min(all.size(), page * 10); i++) {
                        answers.add(withVotes(all.get(i).getAsJsonObject(), user));
                    }
                    JsonObject o = new JsonObject();
                    o.add("question", question);
                    o.addProperty("nResults", all.size());
                    o.add("answers", answers);
                    return o;
                }
            }
        }
        throw new AppServer.Refused(404, "No such question");
    }

    /** A question as a feed lists it: under body.question, with its top answer (the first, or {} before any). */
    private static JsonObject feedItem(JsonObject q, JsonObject me) {
        JsonObject question = withVotes(q, me);
        JsonArray answers = (JsonArray) question.remove("answers");
        JsonObject pair = new JsonObject();
        pair.add("question", question);
        pair.add("topanswer", answers.size() > 0 ? withVotes(answers.get(0).getAsJsonObject(), me) : new JsonObject());
        JsonObject body = new JsonObject();
        body.add("question", pair);
        JsonObject item = new JsonObject();
        item.add("id", q.get("id"));
        item.addProperty("feedType", "disco");
        item.add("body", body);
        return item;
    }

    /**
     * GET .../users/{userId}/posts[?to=tracker]: the questions a user asked under their name (the
     * private ones only to themselves), newest first, each with its top answer, as one page.
     */
    private Object userPosts(Request r) throws AppServer.Refused {
        JsonObject me = signedInUser(r);
        String userId = r.segments[r.segments.length - 2];
        JsonArray out = new JsonArray();
        synchronized (questions) {
            for (int i = questions.size() - 1; i >= 0 && r.param("to").isEmpty(); i--) {
                JsonObject q = questions.get(i).getAsJsonObject();
                if (str(q.getAsJsonObject("createdBy"), "userId").equals(userId) && str(q, "anonymous").equals("0")
                        && (str(q, "private").equals("0") || str(me, "userId").equals(userId))) {
                    out.add(feedItem(q, me));
                }
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("tracker", out.size() > 0 ? "end" : "");
        o.add("data", out);
        return o;
    }

    /**
     * GET .../digest/daily: today's digest: the user's karma points (all, today's: posts written
     * today), rank among the users by karma, lectures watched, the five latest and five most
     * watched lectures of the user's subjects, and the questions still unanswered.
     */
    private Object digest(Request r) throws AppServer.Refused {
        JsonObject user = signedInUser(r);
        java.util.List<JsonObject> lectures = new java.util.ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("lectures")) {
            for (JsonElement s : subscribedSubjects()) {
                if (e.getAsJsonObject().get("subjectId").equals(s.getAsJsonObject().get("subjectId"))) {
                    JsonObject item = e.getAsJsonObject().deepCopy();
                    item.addProperty("fcid", 0);
                    lectures.add(item);
                }
            }
        }
        JsonArray recent = new JsonArray();
        lectures.sort((a, b) -> str(b, "startTime").compareTo(str(a, "startTime")));
        lectures.stream().limit(5).forEach(recent::add);
        JsonArray watched = new JsonArray();
        lectures.sort((a, b) -> b.get("views").getAsInt() - a.get("views").getAsInt());
        lectures.stream().limit(5).forEach(watched::add);
        JsonArray unanswered = new JsonArray();
        int today = 0;
        synchronized (questions) {
            for (JsonElement e : questions) {
                JsonObject q = e.getAsJsonObject();
                java.util.List<JsonElement> posts = new java.util.ArrayList<>();
                posts.add(q);
                q.getAsJsonArray("answers").forEach(posts::add);
                for (JsonElement p : posts) {
                    today += str(p.getAsJsonObject().getAsJsonObject("createdBy"), "userId").equals(str(user, "userId"))
                            && str(p.getAsJsonObject(), "createdAt").startsWith(now().substring(0, 10)) ? 1 : 0;
                }
                if (q.get("nAnswers").getAsInt() == 0) {
                    JsonObject item = new JsonObject();
                    item.add("id", q.get("id"));
                    item.add("question", q.get("title"));
                    unanswered.add(item);
                }
            }
        }
        int points = user.getAsJsonObject("karma").get("points").getAsInt();
        int rank = 1;
        for (JsonElement e : data.getAsJsonArray("users")) {
            rank += e.getAsJsonObject().getAsJsonObject("karma").get("points").getAsInt() > points ? 1 : 0;
        }
        int viewed = 0;
        for (String key : positions.keySet()) {
            viewed += key.startsWith(str(user, "userId") + "/") ? 1 : 0;
        }
        JsonObject content = new JsonObject();
        content.addProperty("karmaPoints", points);
        content.addProperty("karmaPointsToday", today);
        content.addProperty("totalLectureViewedToday", viewed);
        content.addProperty("UserRankOverall", rank);
        content.add("lecturesRecentlectures", recent);
        content.add("mostWatchedLectures", watched);
        content.add("unansweredQuestion", unanswered);
        JsonObject o = new JsonObject();
        o.addProperty("date", now());
        o.add("content", content);
        return o;
    }

    /**
     * GET .../user/karma: the user's rank by karma points in their department, institute and
     * overall (the same yesterday: no history is kept), their points and the users' average.
     */
    private Object karma(Request r) throws AppServer.Refused {
        JsonObject user = signedInUser(r);
        int points = user.getAsJsonObject("karma").get("points").getAsInt();
        int department = 1;
        int institute = 1;
        int overall = 1;
        int total = 0;
        JsonArray users = data.getAsJsonArray("users");
        for (JsonElement e : users) {
            JsonObject other = e.getAsJsonObject();
            int above = other.getAsJsonObject("karma").get("points").getAsInt() > points ? 1 : 0;
            department += other.get("departmentId").equals(user.get("departmentId")) ? above : 0;
            institute += other.get("instituteId").equals(user.get("instituteId")) ? above : 0;
            overall += above;
            total += other.getAsJsonObject("karma").get("points").getAsInt();
        }
        JsonObject o = new JsonObject();
        o.addProperty("departmentRankToday", department);
        o.addProperty("departmentRankYesterday", department);
        o.addProperty("instituteRankToday", institute);
        o.addProperty("instituteRankYesterday", institute);
        o.addProperty("OverallRankToday", overall);
        o.addProperty("OverallRankYesterday", overall);
        JsonArray history = new JsonArray();
        JsonObject score = new JsonObject();
        score.addProperty("score", points);
        history.add(score);
        JsonArray average = new JsonArray();
        score = new JsonObject();
        score.addProperty("score", total / users.size());
        average.add(score);
        o.add("history", history);
        o.add("average", average);
        return o;
    }

    /** POST .../disco/follow (body relatedEntityId, follow 1 or 0): the user follows a topic, or stops. */
    private Object follow(Request r) throws AppServer.Refused {
        for (JsonElement e : data.getAsJsonArray("topics")) {
            JsonObject topic = e.getAsJsonObject();
            if (str(topic, "topicId").equals(r.param("relatedEntityId"))) {
                boolean follow = !r.param("follow").equals("0");
                synchronized (topic) {
                    if (follow != topic.get("userFollow").getAsBoolean()) {
                        topic.addProperty("followers", topic.get("followers").getAsInt() + (follow ? 1 : -1));
                        topic.addProperty("userFollow", follow);
                    }
                }
                return AppServer.Json.status("1", follow ? "Followed" : "Unfollowed");
            }
        }
        throw new AppServer.Refused(404, "No such topic");
    }

    /** The data's live lectures, running from their minutes before the server started, with the institute's extra minutes and the server's time. */
    private JsonArray liveLectures() {
        JsonArray out = new JsonArray();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT);
        for (JsonElement e : data.getAsJsonArray("liveLectures")) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            long start = started - o.remove("startedMinutesBefore").getAsLong() * 60000;
            o.addProperty("startTime", format.format(new Date(start)));
            o.addProperty("endTime", format.format(new Date(start + o.remove("minutes").getAsLong() * 60000)));
            o.add("extraVideoLeft", data.getAsJsonObject("institute").get("extravideoleft"));
            o.add("extraVideoRight", data.getAsJsonObject("institute").get("extravideoright"));
            o.addProperty("serverTime", now());
            out.add(o);
        }
        return out;
    }

    /** GET .../institute/settings: the server's time and the minutes a live lecture opens early and stays open late. */
    private Object instituteSettings() {
        JsonObject o = new JsonObject();
        o.addProperty("serverTime", now());
        o.addProperty("extravideoleft", str(data.getAsJsonObject("institute"), "extravideoleft"));
        o.addProperty("extravideoright", str(data.getAsJsonObject("institute"), "extravideoright"));
        return o;
    }

    /** GET .../lectures/{ttid}/info: a live lecture's times. */
    private Object liveLectureInfo(Request r) throws AppServer.Refused {
        for (JsonElement e : liveLectures()) {
            if (str(e.getAsJsonObject(), "ttid").equals(r.segments[r.segments.length - 2])) {
                return e;
            }
        }
        throw new AppServer.Refused(404, "No such live lecture");
    }

    /**
     * GET .../vc/app.html, or /gateway/index.html?vcdirect={ttid}&token=: the live class's web page
     * (its title only; no conference runs here).
     */
    private Object vcPage(Request r) {
        return "<!DOCTYPE html><html><head><title>Live class</title></head><body><h1>Live class</h1></body></html>";
    }

    /**
     * POST .../videos/{videoId}/bookmarks or .../notes (description, shared true or false, startpos
     * and for a bookmark endpos, in seconds): a bookmark or note on the lecture.
     */
    private Object notepad(Request r) throws AppServer.Refused {
        JsonObject user = signedInUser(r);
        JsonObject lecture = lecture(r.segments[r.segments.length - 2], "videoId");
        if (r.param("description").trim().isEmpty() || !r.param("startpos").matches("\\d+")) {
            throw new AppServer.Refused(400, "A bookmark or note needs a text and a position");
        }
        JsonObject o = new JsonObject();
        o.addProperty("kind", r.endpoint);
        o.add("videoId", lecture.get("videoId"));
        o.addProperty("startpos", Integer.parseInt(r.param("startpos")));
        o.addProperty("endpos", r.param("endpos").matches("\\d+") ? Integer.parseInt(r.param("endpos")) : 0);
        o.addProperty("code", "");
        o.addProperty("description", r.param("description"));
        o.addProperty("shared", r.param("shared").equals("true") ? 1 : 0);
        o.addProperty("updatedDate", now());
        o.add("createdBy", author(user));
        synchronized (notepads) {
            notepads.add(o);
        }
        return AppServer.Json.status("1", "Saved");
    }

    /** A question posted, by its id; 404 when there is none. */
    private JsonObject postedQuestion(String id) throws AppServer.Refused {
        for (JsonElement e : questions) {
            if (str(e.getAsJsonObject(), "id").equals(id)) {
                return e.getAsJsonObject();
            }
        }
        throw new AppServer.Refused(404, "No such question");
    }

    /** POST .../posts/{id}/topics (body: the topics chosen, each with its topicId): the question's topics become those. */
    private Object tag(Request r) throws AppServer.Refused {
        JsonArray chosen = r.json.has("data") ? r.json.getAsJsonArray("data") : new JsonArray();
        synchronized (questions) {
            JsonObject q = postedQuestion(r.segments[r.segments.length - 2]);
            JsonArray topics = new JsonArray();
            for (JsonElement c : chosen) {
                for (JsonElement e : data.getAsJsonArray("topics")) {
                    if (str(e.getAsJsonObject(), "topicId").equals(str(c.getAsJsonObject(), "topicId"))) {
                        JsonObject topic = new JsonObject();
                        topic.add("topicId", e.getAsJsonObject().get("topicId"));
                        topic.add("topic", e.getAsJsonObject().get("topic"));
                        topics.add(topic);
                    }
                }
            }
            q.add("topics", topics);
        }
        return AppServer.Json.status("1", "Tagged");
    }

    /** GET .../user/topics/{text}: the topics whose name holds the text (any case). */
    private Object topicsNamed(Request r) {
        JsonArray out = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("topics")) {
            if (str(e.getAsJsonObject(), "topic").toLowerCase(Locale.ROOT).contains(r.segments[r.segments.length - 1].toLowerCase(Locale.ROOT))) {
                out.add(e);
            }
        }
        return out;
    }

    /** .../feed/topic/{topicId}: the questions tagged with the topic (the private ones only to their askers), newest first, as one page. */
    private Object topicFeed(Request r) throws AppServer.Refused {
        JsonObject me = signedInUser(r);
        JsonArray out = new JsonArray();
        synchronized (questions) {
            for (int i = questions.size() - 1; i >= 0; i--) {
                JsonObject q = questions.get(i).getAsJsonObject();
                for (JsonElement t : q.getAsJsonArray("topics")) {
                    if (str(t.getAsJsonObject(), "topicId").equals(r.segments[r.segments.length - 1])
                            && (str(q, "private").equals("0") || str(q.getAsJsonObject("createdBy"), "userId").equals(str(me, "userId")))) {
                        out.add(feedItem(q, me));
                    }
                }
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("tracker", "");
        o.add("data", out);
        return o;
    }

    /** POST .../posts/{id}/report: the reported question, or answer, is taken out of every list (a question's screen then finds none). */
    private Object report(Request r) throws AppServer.Refused {
        String id = r.segments[r.segments.length - 2];
        synchronized (questions) {
            for (int i = 0; i < questions.size(); i++) {
                JsonObject q = questions.get(i).getAsJsonObject();
                JsonArray answers = q.getAsJsonArray("answers");
                for (int j = 0; j < answers.size(); j++) {
                    if (str(answers.get(j).getAsJsonObject(), "id").equals(id)) {
                        answers.remove(j);
                        q.addProperty("nAnswers", answers.size());
                        return AppServer.Json.status("1", "Reported");
                    }
                }
                if (str(q, "id").equals(id)) {
                    questions.remove(i);
                    return AppServer.Json.status("1", "Reported");
                }
            }
        }
        throw new AppServer.Refused(404, "No such post");
    }

    /** PATCH .../disco/posts/{id} (body: the new title, or body, of the post): the author edits a question or an answer. */
    private Object editPost(Request r) throws AppServer.Refused {
        JsonObject user = signedInUser(r);
        String id = r.segments[r.segments.length - 1];
        synchronized (questions) {
            for (JsonElement e : questions) {
                JsonArray posts = new JsonArray();
                posts.add(e);
                posts.addAll(e.getAsJsonObject().getAsJsonArray("answers"));
                for (JsonElement p : posts) {
                    JsonObject post = p.getAsJsonObject();
                    if (str(post, "id").equals(id)) {
                        if (!str(post.getAsJsonObject("createdBy"), "userId").equals(str(user, "userId"))) {
                            throw new AppServer.Refused(403, "Only its author edits a post");
                        }
                        String field = r.json.has("title") ? "title" : "body";
                        if (r.param(field).trim().isEmpty()) {
                            throw new AppServer.Refused(400, "A post needs a text");
                        }
                        post.addProperty(field, r.param(field));
                        if (post.has("html")) {
                            post.addProperty("html", "<p>" + r.param("body").replace("&", "&amp;").replace("<", "&lt;") + "</p>");
                        }
                        return withVotes(post, user);
                    }
                }
            }
        }
        throw new AppServer.Refused(404, "No such post");
    }
}
