package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import server.AppServer.Endpoint;
import server.AppServer.Request;

import static server.AppServer.Json.arr;
import static server.AppServer.Json.status;
import static server.AppServer.Json.str;

/**
 * The app server stand-in's notes, notifications, mentors and the reports users send (part of the
 * stand-in server, see {@link AppServer}): the notes a user syncs are kept with the user and listed
 * back; the notifications of data/notifications.json reach the users of their board (and class),
 * each read or deleted for a user once that user's app reports it so; the mentors a student adds
 * are kept with the student, their subjects pending until the student accepts them; content errors
 * (and the complaints of the content-error page) and content feedback are stored as they come. The lecture app's own notifications list (under
 * /api/user/) and other getdashboarddata actions go to the endpoints registered before.
 */
final class Notes {

    private static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.US);

    private final Store store;
    private final Endpoint notificationsBefore;
    private final Endpoint dashboardBefore;
    /** Mentors by e-mail address: {user_id, display_name, email, user_photo}. */
    private final Map<String, JsonObject> mentors = new LinkedHashMap<>();
    private int nextMentorId = 5001;

    private Notes(Store store, Endpoint notificationsBefore, Endpoint dashboardBefore) {
        this.store = store;
        this.notificationsBefore = notificationsBefore;
        this.dashboardBefore = dashboardBefore;
    }

    static void register(AppServer server) {
        Notes n = new Notes(server.store, server.endpoint("notifications"), server.endpoint("getdashboarddata"));
        server.route(n::notes, "usernotes");
        server.route(n::notifications, "notifications");
        server.route(n::notificationUpdate, "notificationupdate");
        server.route(n::mentorRequest, "mentorrequest");
        server.route(n::contentError, "contenterror");
        server.route(n::complaint, "complainterrorbox");
        server.route(n::dashboardData, "getdashboarddata");
    }

    // ---- api/v1.0/usernotes: POST {dataValue: [{note_id, uuid, note_created_on, class_id, subject_id, chapter_id,
    // lesson_name, note_tital, note_text, ...}], createdBy, timeStamp}; GET ?user_id=: the user's notes

    private Object notes(Request r) {
        if (r.method.equals("GET")) {
            JsonObject user = store.userById(r.param("user_id"));
            if (user == null) {
                return status("0", "User not found");
            }
            JsonObject o = status("1", "Notes");
            synchronized (store) {
                o.add("data", user.has("notes") ? user.getAsJsonArray("notes").deepCopy() : new JsonArray());
            }
            return o;
        }
        JsonObject user = store.userById(r.param("createdBy"));
        if (user == null) {
            return status("0", "User not found");
        }
        JsonArray saved = new JsonArray();
        synchronized (store) {
            if (!user.has("notes")) {
                user.add("notes", new JsonArray());
            }
            JsonArray notes = user.getAsJsonArray("notes");
            for (JsonElement e : arr(r.json, "dataValue")) {
                JsonObject note = e.getAsJsonObject().deepCopy();
                for (int i = notes.size() - 1; i >= 0; i--) { // a note synced again replaces its earlier copy
                    if (str(note, "uuid", "").equals(str(notes.get(i).getAsJsonObject(), "uuid"))) {
                        notes.remove(i);
                    }
                }
                notes.add(note);
                JsonObject id = new JsonObject();
                id.addProperty("uuid", str(note, "uuid", ""));
                id.addProperty("note_id", str(note, "note_id", ""));
                saved.add(id);
            }
        }
        JsonObject o = status("1", saved.size() + " notes saved");
        o.add("data", saved);
        return o;
    }

    // ---- api/v1.0/notifications: the app's ?action=get_notification&userId=&datefrom= and the tablet's sync
    // ?user_id=&board_id=; {_links: {self}, _embedded: {notifications: [...]}}

    private Object notifications(Request r) throws Exception {
        boolean mainApi = r.segments.length > 1 && r.segments[r.segments.length - 2].startsWith("v1");
        if (!mainApi && notificationsBefore != null) {
            return notificationsBefore.handle(r);
        }
        String userId = !r.param("userId").isEmpty() ? r.param("userId") : r.param("user_id");
        JsonObject user = store.userById(userId);
        if (user == null) {
            return status("0", "User not found");
        }
        String boardId = !r.param("board_id").isEmpty() ? r.param("board_id") : str(user, "board_id", "");
        String from = r.param("datefrom");
        JsonArray list = new JsonArray();
        synchronized (store) {
            JsonObject states = user.has("notification_status") ? user.getAsJsonObject("notification_status") : new JsonObject();
            for (JsonElement e : store.notifications) {
                JsonObject n = e.getAsJsonObject();
                String created = LocalDateTime.now().minusDays(n.get("days_ago").getAsLong()).withNano(0).format(DATE_TIME);
                String uuid = "n" + str(n, "notification_id") + "-" + userId;
                String state = str(states, uuid, "0");
                if (!str(n, "board_id", boardId).equals(boardId) || !str(n, "class_id", str(user, "class_id", "")).equals(str(user, "class_id", ""))
                        || state.equals("2") || !from.isEmpty() && created.compareTo(from) < 0) {
                    continue;
                }
                JsonObject item = new JsonObject();
                for (String key : new String[]{"notification_id", "notification_name", "notification_text", "type_id", "notification_type_name"}) {
                    item.addProperty(key, str(n, key, ""));
                }
                item.addProperty("notification_type_id", str(n, "type_id", ""));
                item.addProperty("userid", userId);
                item.addProperty("notification_uuid", uuid);
                item.addProperty("notification_status", state);
                item.addProperty("seen", state.equals("1") ? "1" : "0");
                item.addProperty("notification_url", "");
                item.addProperty("created_by", "admin");
                item.addProperty("created_date", created);
                item.addProperty("modified_date", created);
                item.addProperty("display_name", str(user, "display_name", ""));
                item.addProperty("email", str(user, "email", ""));
                item.addProperty("mobile", str(user, "mobile", ""));
                list.add(item);
            }
        }
        JsonObject self = new JsonObject();
        self.addProperty("href", r.baseUrl + String.join("/", r.segments));
        JsonObject links = new JsonObject();
        links.add("self", self);
        JsonObject embedded = new JsonObject();
        embedded.add("notifications", list);
        JsonObject o = status("1", list.size() + " notifications");
        o.add("_links", links);
        o.add("_embedded", embedded);
        return o;
    }

    // ---- api/v1.0/notificationupdate: {notification: [{notification_uuid, userid, notification_status 1 read | 2 deleted}]}

    private Object notificationUpdate(Request r) {
        int updated = 0;
        synchronized (store) {
            for (JsonElement e : arr(r.json, "notification")) {
                JsonObject n = e.getAsJsonObject();
                JsonObject user = store.userById(str(n, "userid", ""));
                if (user == null || str(n, "notification_uuid", "").isEmpty()) {
                    continue;
                }
                if (!user.has("notification_status")) {
                    user.add("notification_status", new JsonObject());
                }
                user.getAsJsonObject("notification_status").addProperty(str(n, "notification_uuid"), str(n, "notification_status", "1"));
                updated++;
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("output", updated > 0 ? "true" : "false");
        o.addProperty("message", updated + " notifications updated");
        return o;
    }

    // ---- api/v1.0/mentorrequest: POST {request_type add | accept | delete, student_id, board_id, class_id,
    // mentor: {name, email_address}, subject: [ids]}; GET ?user_id=&request_type=parent_mentor: the student's mentors
    // (request_type=paper: the papers they set, none)

    private Object mentorRequest(Request r) {
        if (r.method.equals("GET")) {
            return mentorList(r);
        }
        JsonObject student = store.userById(r.param("student_id"));
        JsonObject given = r.obj("mentor");
        String email = str(given, "email_address", "").trim().toLowerCase(Locale.ROOT);
        if (student == null) {
            return status("0", "User not found");
        }
        if (email.isEmpty() || !email.contains("@")) {
            return status("0", "Please enter the mentor's e-mail address");
        }
        String classKey = r.param("board_id") + ":" + r.param("class_id");
        synchronized (store) {
            JsonObject mentor = mentors.get(email);
            if (mentor == null && r.param("request_type").equals("add")) {
                JsonObject known = store.userByLogin(email);
                mentor = new JsonObject();
                mentor.addProperty("user_id", known != null ? str(known, "user_id") : String.valueOf(nextMentorId++));
                mentor.addProperty("display_name", str(given, "name", "").trim());
                mentor.addProperty("email", email);
                mentor.addProperty("user_photo", "");
                mentors.put(email, mentor);
            }
            if (mentor == null) {
                return status("0", "No mentor with this e-mail address");
            }
            if (!student.has("mentors")) {
                student.add("mentors", new JsonObject());
            }
            JsonObject byMentor = student.getAsJsonObject("mentors");
            if (!byMentor.has(email)) {
                byMentor.add(email, new JsonObject());
            }
            JsonObject classes = byMentor.getAsJsonObject(email);
            if (!classes.has(classKey)) {
                classes.add(classKey, new JsonObject());
            }
            JsonObject subjects = classes.getAsJsonObject(classKey);
            for (JsonElement id : arr(r.json, "subject")) {
                String subjectId = id.getAsString();
                if (store.subject(subjectId) == null) { // a subject of the catalogue only
                    continue;
                }
                switch (r.param("request_type")) {
                    case "add":
                        if (!subjects.has(subjectId)) {
                            subjects.addProperty(subjectId, "0:" + str(student, "user_id")); // pending, asked by the student
                        }
                        break;
                    case "accept":
                        if (subjects.has(subjectId)) {
                            subjects.addProperty(subjectId, "1:" + str(subjects, subjectId).split(":")[1]);
                        }
                        break;
                    case "delete":
                        subjects.remove(subjectId);
                        break;
                    default:
                        return status("0", "Unknown request type: " + r.param("request_type"));
                }
            }
            if (subjects.size() == 0) {
                classes.remove(classKey);
            }
            JsonObject o = status("1", r.param("request_type").equals("delete") ? "Mentor removed"
                    : r.param("request_type").equals("accept") ? "Mentor accepted" : "Mentor request sent to " + email);
            o.add("mentor_details", mentor.deepCopy());
            return o;
        }
    }

    /** {data: {mentor_details: [{user_id, display_name, email, user_subjects: [{boardId, classId, subjects: [...]}]}]}}. */
    private Object mentorList(Request r) {
        JsonObject student = store.userById(r.param("user_id"));
        if (student == null) {
            return status("0", "User not found");
        }
        if (r.param("request_type").equals("paper")) { // papers are set by a mentor's own app, which has no stand-in
            return status("0", "Your mentors have not set you any paper");
        }
        if (!r.param("request_type").equals("parent_mentor")) {
            return status("0", "Unknown request type: " + r.param("request_type"));
        }
        JsonArray list = new JsonArray();
        synchronized (store) {
            JsonObject byMentor = student.has("mentors") ? student.getAsJsonObject("mentors") : new JsonObject();
            for (Map.Entry<String, JsonElement> m : byMentor.entrySet()) {
                JsonObject mentor = mentors.get(m.getKey()).deepCopy();
                JsonArray classes = new JsonArray();
                for (Map.Entry<String, JsonElement> c : m.getValue().getAsJsonObject().entrySet()) {
                    String[] ids = c.getKey().split(":", -1);
                    JsonObject[] found = store.classAndBoard(ids[1]);
                    JsonObject cls = new JsonObject();
                    cls.addProperty("boardId", ids[0]);
                    cls.addProperty("boardName", found != null ? str(found[1], "title") : "");
                    cls.addProperty("classId", ids[1]);
                    cls.addProperty("className", found != null ? str(found[0], "rack_name") : "");
                    JsonArray subjects = new JsonArray();
                    for (Map.Entry<String, JsonElement> s : c.getValue().getAsJsonObject().entrySet()) {
                        JsonObject[] subject = store.subject(s.getKey());
                        String[] state = s.getValue().getAsString().split(":");
                        JsonObject item = new JsonObject();
                        item.addProperty("subject_id", Integer.parseInt(s.getKey()));
                        item.addProperty("subjectName", subject != null ? str(subject[0], "subject_name") : "");
                        item.addProperty("status", Integer.parseInt(state[0]));
                        item.addProperty("request_initiator", Integer.parseInt(state[1]));
                        subjects.add(item);
                    }
                    cls.add("subjects", subjects);
                    classes.add(cls);
                }
                mentor.add("user_subjects", classes);
                list.add(mentor);
            }
        }
        JsonObject data = new JsonObject();
        data.add("mentor_details", list);
        JsonObject o = new JsonObject();
        o.addProperty("status", 1);
        o.addProperty("message", list.size() + " mentors");
        o.add("data", data);
        return o;
    }

    // ---- api/v1.0/contenterror: {"action": "content_error", "details": {user_id, board_id, class_id, errors: [...]}}

    private Object contentError(Request r) {
        JsonObject details = r.obj("details");
        JsonArray errors = arr(details, "errors");
        if (errors.size() == 0) {
            return status("0", "No content error to report");
        }
        for (JsonElement e : errors) {
            JsonObject error = e.getAsJsonObject().deepCopy();
            error.addProperty("board_id", str(details, "board_id", ""));
            error.addProperty("class_id", str(details, "class_id", ""));
            store.addSubmission("content_error", str(details, "user_id", ""), str(error, "content_id", ""), error);
        }
        return status("1", errors.size() + " content errors reported");
    }

    // ---- complainterrorbox?user_id=&board_id=&class_id=&subject_id=&chapter_id=&topic_id=&service_category=
    // &service_type=&content_id=, the page's form posting img (the screenshot): stored as content errors are

    private Object complaint(Request r) {
        if (store.userById(r.param("user_id")) == null) {
            return status("0", "User not found");
        }
        JsonObject error = new JsonObject();
        for (String name : new String[]{"board_id", "class_id", "subject_id", "chapter_id", "topic_id", "service_category",
                "service_type", "content_id", "app_version", "os_version", "img"}) {
            error.addProperty(name, r.param(name));
        }
        store.addSubmission("content_error", r.param("user_id"), r.param("content_id"), error);
        return status("1", "Your complaint is noted");
    }

    // ---- getdashboarddata {action: submit_content_feedback, user_id, content_id, service_id, user_rating,
    // user_feedbacks: [{feedback_title, score}], feedback_never, feedback_later, ...}

    private Object dashboardData(Request r) throws Exception {
        if (!r.param("action").equals("submit_content_feedback")) {
            return dashboardBefore != null ? dashboardBefore.handle(r) : status("0", "Unknown action: " + r.param("action"));
        }
        if (store.userById(r.param("user_id")) == null) {
            return status("0", "User not found");
        }
        store.addSubmission("content_feedback", r.param("user_id"), r.param("content_id"), r.json.deepCopy());
        return status("1", "Thank you for your feedback");
    }
}
