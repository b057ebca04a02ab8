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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import static server.AppServer.Json.str;

/**
 * The app server stand-in's state: its data set read from {@code stubs/server/data/} (boards with
 * their classes, subjects, chapters and topics; languages; cities; schools; tests; essay tests;
 * formulas; live courses with their batches, faculty and notices; a word list; the png quiz
 * programme; the app's version and sign-up mode; countries with their states; notifications;
 * sample papers; a seed user) and
 * what requests have stored since it started (users and their profile, sessions, one-time codes,
 * devices seen, the tests and quizzes they submitted). Part of the stand-in server, see {@link AppServer}.
 */
public final class Store {

    final File dataDir;
    final JsonObject catalog;
    final JsonObject app;
    final JsonArray languages;
    final JsonArray cities;
    final JsonArray schools;
    final JsonArray tests;
    /** Live courses with their batches and faculty, and the notices of their sections. */
    final JsonObject courses;
    /** Written-answer (essay) tests: question sets of a chapter answered in words. */
    final JsonArray essays;
    /** The formulas of each subject's chapters. */
    final JsonArray formulas;
    /** The dictionary's words with their meanings. */
    final JsonArray words;
    /** The png quiz programme: its quiz of each class, the rewards by rank, the tutorial videos. */
    final JsonObject png;
    /** Countries with their states, for the profile's pickers. */
    final JsonArray countries;
    /** Notifications sent to everyone, or to one board (and class) when they name it. */
    final JsonArray notifications;
    /** Sample papers of subjects, with their answer keys (the PDF files themselves do not ship). */
    final JsonArray samplePapers;

    private final List<JsonObject> users = new ArrayList<>();
    private final Map<String, String> otps = new HashMap<>();
    private final Set<String> verified = new HashSet<>();
    private final Set<String> devices = new HashSet<>();
    private final SecureRandom random = new SecureRandom();
    /** Submitted tests and quizzes, oldest first: {kind, user_id, test_id, submitted_at (ms), ...}. */
    private final List<JsonObject> submissions = new ArrayList<>();
    /** Tests that users put together (custom tests), in the layout of data/tests.json. */
    private final List<JsonObject> createdTests = new ArrayList<>();
    private int nextTestId = 7001;
    private int nextUserId = 1001;

    Store(File dataDir) throws IOException {
        this.dataDir = dataDir;
        catalog = read("catalog.json").getAsJsonObject();
        app = read("app.json").getAsJsonObject();
        languages = read("languages.json").getAsJsonArray();
        cities = read("cities.json").getAsJsonArray();
        schools = read("schools.json").getAsJsonArray();
        tests = read("tests.json").getAsJsonArray();
        courses = read("courses.json").getAsJsonObject();
        essays = read("essays.json").getAsJsonArray();
        formulas = read("formulas.json").getAsJsonArray();
        words = read("words.json").getAsJsonArray();
        png = read("png.json").getAsJsonObject();
        countries = read("countries.json").getAsJsonArray();
        notifications = read("notifications.json").getAsJsonArray();
        samplePapers = read("samplepapers.json").getAsJsonArray();
        for (JsonElement seed : read("users.json").getAsJsonArray()) {
            addUser(seed.getAsJsonObject().deepCopy());
        }
    }

    private JsonElement read(String name) throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(new File(dataDir, name).toPath()), StandardCharsets.UTF_8));
    }

    // ---- users

    /** Stores a new user and gives it the next user id. */
    public synchronized JsonObject addUser(JsonObject user) {
        if (str(user, "user_id") == null) {
            user.addProperty("user_id", String.valueOf(nextUserId));
        }
        nextUserId = Math.max(nextUserId, Integer.parseInt(str(user, "user_id")) + 1);
        users.add(user);
        return user;
    }

    public synchronized JsonObject userById(String userId) {
        for (JsonObject u : users) {
            if (!userId.isEmpty() && userId.equals(str(u, "user_id"))) {
                return u;
            }
        }
        return null;
    }

    /** The user whose user name, e-mail or mobile number is login (any case; a mobile number by its last ten digits). */
    public synchronized JsonObject userByLogin(String login) {
        String key = login.trim().toLowerCase();
        if (key.isEmpty()) {
            return null;
        }
        for (JsonObject u : users) {
            if (key.equals(str(u, "username", "").toLowerCase()) || key.equals(str(u, "email", "").toLowerCase())
                    || !lastTen(key).isEmpty() && lastTen(key).equals(lastTen(str(u, "mobile", "")))) {
                return u;
            }
        }
        return null;
    }

    private static String lastTen(String number) {
        String digits = number.replaceAll("[\\s+()-]", "");
        return digits.matches("\\d{10,}") ? digits.substring(digits.length() - 10) : "";
    }

    /** A fresh session id for the user (sign-in ends the one before). */
    public synchronized String newSession(JsonObject user) {
        String session = UUID.randomUUID().toString();
        user.addProperty("session_id", session);
        return session;
    }

    public synchronized void endSession(JsonObject user) {
        user.addProperty("session_id", "");
    }

    /**
     * Gives the user a paid subscription of a class (subject ids comma-separated). Nothing the app
     * sends calls it, as nothing can be bought: only a test's own call subscribes someone.
     */
    public synchronized void subscribe(String userId, String boardId, String classId, String subjectIds) {
        JsonObject user = userById(userId);
        if (!user.has("subscriptions")) {
            user.add("subscriptions", new JsonArray());
        }
        JsonObject subscription = new JsonObject();
        subscription.addProperty("board_id", boardId);
        subscription.addProperty("class_id", classId);
        subscription.addProperty("subject_ids", subjectIds);
        user.getAsJsonArray("subscriptions").add(subscription);
    }

    // ---- one-time codes and devices

    /** A new six-digit code for the mobile number or e-mail; shown on the server's console. */
    public synchronized String newOtp(String value) {
        String otp = String.format("%06d", random.nextInt(1_000_000));
        otps.put(value, otp);
        verified.remove(value);
        System.out.println("app-server: one-time code for " + value + " is " + otp);
        return otp;
    }

    /** The last code sent to value (the console's copy, for a test driving the OTP screen). */
    public synchronized String lastOtp(String value) {
        return otps.get(value);
    }

    public synchronized boolean checkOtp(String value, String otp) {
        String expected = otps.get(value);
        boolean ok = expected != null && expected.equals(otp);
        if (ok) {
            otps.remove(value);
            verified.add(value);
        }
        return ok;
    }

    /** True once, after a code for value was verified (a reset of the password uses it up). */
    public synchronized boolean takeVerified(String value) {
        return verified.remove(value);
    }

    public synchronized void seeDevice(String deviceId) {
        if (deviceId != null && !deviceId.isEmpty()) {
            devices.add(deviceId);
        }
    }

    public synchronized boolean knowsDevice(String deviceId) {
        return devices.contains(deviceId);
    }

    // ---- submissions

    /** Stores a submission of kind ("weekly", "quiz", ...) by the user for the test, stamped with the time. */
    public synchronized JsonObject addSubmission(String kind, String userId, String testId, JsonObject submission) {
        submission.addProperty("kind", kind);
        submission.addProperty("user_id", userId);
        submission.addProperty("test_id", testId);
        submission.addProperty("submitted_at", System.currentTimeMillis());
        submissions.add(submission);
        return submission;
    }

    /** The submissions of kind, of one user (or of everyone when userId is null), oldest first. */
    public synchronized List<JsonObject> submissions(String kind, String userId) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject s : submissions) {
            if (kind.equals(str(s, "kind")) && (userId == null || userId.equals(str(s, "user_id")))) {
                found.add(s);
            }
        }
        return found;
    }

    /** The user's last submission of kind for the test, or null. */
    public synchronized JsonObject lastSubmission(String kind, String userId, String testId) {
        JsonObject last = null;
        for (JsonObject s : submissions(kind, userId)) {
            if (testId.equals(str(s, "test_id"))) {
                last = s;
            }
        }
        return last;
    }

    /** The test of data/tests.json or created by a user with this id, or null. */
    public synchronized JsonObject test(String testId) {
        for (JsonElement e : tests) {
            if (testId.equals(str(e.getAsJsonObject(), "test_id"))) {
                return e.getAsJsonObject();
            }
        }
        for (JsonObject t : createdTests) {
            if (testId.equals(str(t, "test_id"))) {
                return t;
            }
        }
        return null;
    }

    /** Stores a test a user put together and gives it the next test id. */
    public synchronized JsonObject addTest(JsonObject test) {
        test.addProperty("test_id", String.valueOf(nextTestId++));
        createdTests.add(test);
        return test;
    }

    // ---- catalog

    public JsonArray boards() {
        return AppServer.Json.arr(catalog, "boards");
    }

    public JsonObject board(String boardId) {
        for (JsonElement b : boards()) {
            if (boardId.equals(str(b.getAsJsonObject(), "id"))) {
                return b.getAsJsonObject();
            }
        }
        return null;
    }

    /** The class with this rack id, and its board as the class's "board" member's target. */
    public JsonObject[] classAndBoard(String classId) {
        for (JsonElement b : boards()) {
            for (JsonElement c : AppServer.Json.arr(b.getAsJsonObject(), "classes")) {
                if (classId.equals(str(c.getAsJsonObject(), "rack_id"))) {
                    return new JsonObject[]{c.getAsJsonObject(), b.getAsJsonObject()};
                }
            }
        }
        return null;
    }

    /** The subject with this id, with its class and board. */
    public JsonObject[] subject(String subjectId) {
        for (JsonElement b : boards()) {
            for (JsonElement c : AppServer.Json.arr(b.getAsJsonObject(), "classes")) {
                for (JsonElement s : AppServer.Json.arr(c.getAsJsonObject(), "subjects")) {
                    if (subjectId.equals(str(s.getAsJsonObject(), "subject_id"))) {
                        return new JsonObject[]{s.getAsJsonObject(), c.getAsJsonObject(), b.getAsJsonObject()};
                    }
                }
            }
        }
        return null;
    }

    public JsonObject language(String code) {
        for (JsonElement l : languages) {
            if (code.equals(str(l.getAsJsonObject(), "language_code"))) {
                return l.getAsJsonObject();
            }
        }
        return null;
    }
}
