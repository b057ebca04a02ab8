package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

import server.AppServer.Request;

import static server.AppServer.Json.arr;
import static server.AppServer.Json.status;
import static server.AppServer.Json.str;

/**
 * The app server stand-in's side of the tablet planner's sync (part of the stand-in server, see
 * {@link AppServer}): the study schedules a user adds and changes (api/v1.1/schedules, POST to add,
 * PUT to change, GET to have them back), and the quiz sets and progress rows the tablet reports
 * (api/v1.0/quizsetprogressreport), handed back by api/v1.0/getquizsetprogressreport. All are kept
 * with the user, each row replacing the earlier one with the same uuid or id.
 */
final class Planner {

    private static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.US);
    /** The sections of a quiz report and the id that names a row of each. */
    private static final String[][] QUIZ_SECTIONS = {{"quiz_set", "uuid"}, {"quiz_set_chapter", "quiz_set_chapter_id"},
            {"quiz_set_chapter_ques", "quiz_set_chapter_ques_id"}, {"quiz_ans", "quiz_set_chapter_ques_id"},
            {"quiz_level_attempt_status", "level_attempt_id"}};

    private final Store store;
    private int nextPlanId = 1;

    private Planner(Store store) {
        this.store = store;
    }

    static void register(AppServer server) {
        Planner p = new Planner(server.store);
        server.route(p::schedules, "schedules");
        server.route(p::report, "quizsetprogressreport");
        server.route(p::reports, "getquizsetprogressreport");
    }

    /** The user's list of kind, made when first needed. Call with the store locked. */
    private static JsonArray list(JsonObject user, String kind) {
        if (!user.has(kind)) {
            user.add(kind, new JsonArray());
        }
        return user.getAsJsonArray(kind);
    }

    /** Adds the row to the list in place of one whose key has the same value; returns the row it replaced. */
    private static JsonObject put(JsonArray list, JsonObject row, String key) {
        for (int i = 0; i < list.size(); i++) {
            if (str(row, key, "").equals(str(list.get(i).getAsJsonObject(), key))) {
                return list.set(i, row).getAsJsonObject();
            }
        }
        list.add(row);
        return null;
    }

    // ---- api/v1.1/schedules: POST/PUT {apiType schedule-add | schedule-update, createdBy, dataValue: [{userId, chapterId,
    // planDate, endDate, plan_time, end_time, is_completed, is_started, status, type, lessonName, created_on, uuid,
    // modifiedoN, plan_id, assign_type}]}; GET ?user_id=

    private Object schedules(Request r) {
        if (r.method.equals("GET")) {
            return scheduleList(r);
        }
        JsonObject user = store.userById(r.param("createdBy"));
        if (user == null) {
            return status("0", "User not found");
        }
        JsonArray saved = new JsonArray();
        synchronized (store) {
            JsonArray plans = list(user, "schedules");
            for (JsonElement e : arr(r.json, "dataValue")) {
                JsonObject plan = e.getAsJsonObject().deepCopy();
                if (str(plan, "uuid", "").isEmpty()) {
                    continue;
                }
                JsonObject before = put(plans, plan, "uuid");
                plan.addProperty("planId", before != null ? str(before, "planId") : String.valueOf(nextPlanId++));
                JsonObject id = new JsonObject();
                id.addProperty("uuid", str(plan, "uuid"));
                id.addProperty("planId", str(plan, "planId"));
                saved.add(id);
            }
        }
        JsonObject o = status("1", saved.size() + " schedules saved");
        o.add("data", saved);
        return o;
    }

    /** {data: [{planId, uuid, userId, containerId, lessonName, type, planDate, endDate, plan_time, end_time, resourceRack ...}]}. */
    private Object scheduleList(Request r) {
        JsonObject user = store.userById(r.param("user_id"));
        if (user == null) {
            return status("0", "User not found");
        }
        JsonArray data = new JsonArray();
        synchronized (store) {
            for (JsonElement e : list(user, "schedules")) {
                JsonObject plan = e.getAsJsonObject();
                JsonObject row = new JsonObject();
                row.addProperty("planId", str(plan, "planId"));
                row.addProperty("uuid", str(plan, "uuid"));
                row.addProperty("userId", str(user, "user_id"));
                row.addProperty("containerId", str(plan, "chapterId", ""));
                row.addProperty("lessonName", str(plan, "lessonName", ""));
                row.addProperty("type", str(plan, "type", ""));
                row.addProperty("assignType", str(plan, "assign_type", ""));
                row.addProperty("planDate", str(plan, "planDate", ""));
                row.addProperty("endDate", str(plan, "endDate", ""));
                row.addProperty("plan_time", str(plan, "plan_time", ""));
                row.addProperty("end_time", str(plan, "end_time", ""));
                row.addProperty("isCompleted", str(plan, "is_completed", "0"));
                row.addProperty("isStarted", str(plan, "is_started", "0"));
                row.addProperty("isReminded", "0");
                row.addProperty("status", str(plan, "status", ""));
                row.addProperty("modifiedOn", str(plan, "modifiedoN", ""));
                JsonObject created = new JsonObject();
                created.addProperty("date", str(plan, "created_on", ""));
                row.add("createdOn", created);
                // The subject (rack) of a chapter of the catalogue; the tablet's own chapters name none.
                String rackId = "0";
                for (JsonElement b : store.boards()) {
                    for (JsonElement c : arr(b.getAsJsonObject(), "classes")) {
                        for (JsonElement s : arr(c.getAsJsonObject(), "subjects")) {
                            for (JsonElement ch : arr(s.getAsJsonObject(), "chapters")) {
                                if (str(ch.getAsJsonObject(), "id").equals(str(plan, "chapterId", ""))) {
                                    rackId = str(s.getAsJsonObject(), "subject_id");
                                }
                            }
                        }
                    }
                }
                JsonObject rack = new JsonObject();
                rack.addProperty("rackId", rackId);
                row.add("resourceRack", rack);
                data.add(row);
            }
        }
        JsonObject o = status("1", data.size() + " schedules");
        o.add("data", data);
        return o;
    }

    // ---- api/v1.0/quizsetprogressreport: {progress_report: {data: [{board_container_id, board_service_id, user_id,
    // total_time, total_sittings, uuid, ...}]}, quizReport: {quiz_set: {data}, quiz_set_chapter: {data}, ...}}

    private Object report(Request r) {
        JsonObject progress = r.obj("progress_report");
        JsonObject quiz = r.obj("quizReport");
        int rows = 0;
        int quizRows = 0;
        synchronized (store) {
            for (JsonElement e : arr(progress, "data")) {
                JsonObject row = e.getAsJsonObject().deepCopy();
                JsonObject user = store.userById(str(row, "user_id", ""));
                if (user == null || str(row, "uuid", "").isEmpty()) {
                    continue;
                }
                String now = LocalDateTime.now().withNano(0).format(DATE_TIME);
                JsonObject before = put(list(user, "progress_report"), row, "uuid");
                row.addProperty("created_date", before != null ? str(before, "created_date") : now);
                row.addProperty("modified_date", now);
                rows++;
            }
            JsonObject user = store.userById(r.param("user_id"));
            for (JsonElement e : arr(quiz.getAsJsonObject("quiz_set"), "data")) {
                user = store.userById(str(e.getAsJsonObject(), "user_id", ""));
            }
            if (user != null) {
                for (String[] section : QUIZ_SECTIONS) {
                    JsonObject part = quiz.has(section[0]) ? quiz.getAsJsonObject(section[0]) : new JsonObject();
                    for (JsonElement e : arr(part, "data")) {
                        put(list(user, section[0]), e.getAsJsonObject().deepCopy(), section[1]);
                        quizRows++;
                    }
                }
            }
        }
        JsonObject o = new JsonObject();
        JsonObject progressAnswer = new JsonObject();
        progressAnswer.addProperty("output_progress_report", rows > 0 ? "1" : "0");
        progressAnswer.addProperty("message", rows + " progress rows saved");
        o.add("progress_report", progressAnswer);
        JsonObject quizAnswer = new JsonObject();
        quizAnswer.addProperty("output_quiz_report", quizRows > 0 ? "1" : "0");
        quizAnswer.addProperty("message", quizRows + " quiz rows saved");
        o.add("quizReport", quizAnswer);
        return o;
    }

    // ---- api/v1.0/getquizsetprogressreport?user_id=: {response: [{progress_report: {data}, quiz_set_chapter: {data},
    // quiz_set_chapter_ques: {data}, quiz_ans: {data}, quiz_set: {data}}]}

    private Object reports(Request r) {
        JsonObject user = store.userById(r.param("user_id"));
        if (user == null) {
            return status("0", "User not found");
        }
        JsonObject entry = new JsonObject();
        synchronized (store) {
            for (String kind : new String[]{"progress_report", "quiz_set_chapter", "quiz_set_chapter_ques", "quiz_ans", "quiz_set"}) {
                JsonObject part = new JsonObject();
                part.add("data", list(user, kind).deepCopy());
                entry.add(kind, part);
            }
        }
        JsonArray response = new JsonArray();
        response.add(entry);
        JsonObject o = status("1", "Reports");
        o.add("response", response);
        return o;
    }
}
