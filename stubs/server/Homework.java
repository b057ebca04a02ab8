package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.List;

import server.AppServer.Endpoint;
import server.AppServer.Request;

import static server.AppServer.Json.arr;
import static server.AppServer.Json.status;
import static server.AppServer.Json.str;

/**
 * The app server stand-in's homework and worksheets (part of the stand-in server, see
 * {@link AppServer}), the weeklyv2 actions of the sma screens: each chapter of a class's subjects
 * sets one homework and one worksheet, given a week from the start of the running server; a paper
 * submitted (its answer sheet's images) is stored, and the homework or worksheet shows as
 * submitted from then on. Nobody checks a paper here, so none is evaluated. Other weeklyv2
 * actions go to the endpoint registered before.
 */
final class Homework {

    private static final long SET_AT = System.currentTimeMillis() / 1000;
    private static final long WEEK = 7 * 24 * 3600;

    private final Store store;
    private final Endpoint weeklyBefore;

    private Homework(Store store, Endpoint weeklyBefore) {
        this.store = store;
        this.weeklyBefore = weeklyBefore;
    }

    static void register(AppServer server) {
        Homework h = new Homework(server.store, server.endpoint("weeklyv2"));
        server.route(h::weekly, "weeklyv2");
    }

    private Object weekly(Request r) throws Exception {
        switch (r.param("action")) {
            case "homework_worksheet_list":
                return subjects(r);
            case "homework_details_v2":
                return homework(r, r.param("user_subject_list"));
            case "homework_details_v2_school":
                return homework(r, r.param("subject_id"));
            case "worksheet_homework_details_v2":
                return worksheets(r);
            case "submit_image_paper_v2":
                return submit(r);
            case "submit_weekly_test_questionwise": // a written homework's answers, one a post; the last one (is_last) hands it in
                if (r.param("is_last").equals("1") && store.userById(r.param("student_id")) != null) {
                    store.addSubmission("paper", r.param("student_id"), r.param("assign_auto_id"), r.json.deepCopy());
                }
                return status("1", r.param("is_last").equals("1") ? "Your answers are submitted" : "Answer saved");
            default:
                return weeklyBefore != null ? weeklyBefore.handle(r) : status("0", "Unknown action: " + r.param("action"));
        }
    }

    /** The class's subjects (of the user's list, when one is sent) that have chapters. */
    private JsonArray classSubjects(String classId, String only) {
        List<String> wanted = Arrays.asList(only.split(","));
        JsonArray subjects = new JsonArray();
        JsonObject[] classAndBoard = store.classAndBoard(classId);
        for (JsonElement s : classAndBoard == null ? new JsonArray() : arr(classAndBoard[0], "subjects")) {
            JsonObject subject = s.getAsJsonObject();
            if (arr(subject, "chapters").size() > 0 && (only.isEmpty() || wanted.contains(str(subject, "subject_id")))) {
                subjects.add(subject);
            }
        }
        return subjects;
    }

    private static JsonObject rack(Request r, JsonObject subject) {
        JsonObject o = new JsonObject();
        o.addProperty("rack_id", str(subject, "subject_id"));
        o.addProperty("rack_type_id", "3");
        o.addProperty("rack_name", str(subject, "subject_name"));
        o.addProperty("rack_icon", r.baseUrl + "files/" + str(subject, "icon", "icons/subject.png"));
        o.addProperty("color_code", str(subject, "color", ""));
        o.addProperty("is_custom_rack", "0");
        return o;
    }

    /** homework_worksheet_list {user_id, class_id, user_subject_list?}: the subjects that set homework. */
    private Object subjects(Request r) {
        JsonArray list = new JsonArray();
        for (JsonElement s : classSubjects(r.param("class_id"), r.param("user_subject_list"))) {
            list.add(rack(r, s.getAsJsonObject()));
        }
        JsonObject o = status(list.size() > 0 ? "1" : "0", list.size() > 0 ? "Subjects" : "No homework assigned");
        o.add("subjects", list);
        return o;
    }

    /** One chapter's homework ("1" + chapter id, or its written test's own) or worksheet ("2" + chapter id), as the student left it. */
    private JsonObject paper(String userId, JsonObject chapter, String kind) {
        JsonObject written = null; // the chapter's written test (data/tests.json "is_subjective_type": "2") is its homework, taken online
        for (JsonElement t : store.tests) {
            written = kind.equals("homework") && str(t.getAsJsonObject(), "chapter_id").equals(str(chapter, "id"))
                    && str(t.getAsJsonObject(), "is_subjective_type", "0").equals("2") ? t.getAsJsonObject() : written;
        }
        String id = written != null ? str(written, "test_id") : (kind.equals("homework") ? "1" : "2") + str(chapter, "id");
        JsonObject o = new JsonObject();
        o.addProperty("assign_auto_id", id);
        o.addProperty("title", (kind.equals("homework") ? "Homework: " : "Worksheet: ") + str(chapter, "title"));
        o.addProperty("assign_date", String.valueOf(SET_AT));
        o.addProperty("start_date", String.valueOf(SET_AT));
        o.addProperty("end_date", String.valueOf(SET_AT + WEEK));
        o.addProperty("paper_homework_mode", written != null ? "2" : "1"); // "1" answered on paper and uploaded, "2" an online test
        o.addProperty("paper_id", written != null ? id : "");
        o.addProperty("paper_duration", written != null ? str(written, "duration_min") : "");
        o.addProperty("is_ques_time_bound", "0");
        o.addProperty("is_subjective_type", written != null ? "2" : "0");
        o.addProperty("paper_download_url", "");
        o.addProperty("download_url", "");
        o.addProperty("media_type", "");
        o.addProperty("answer_push", "0");
        JsonObject leaf = new JsonObject();
        leaf.addProperty("leaf_rack_id", str(chapter, "id"));
        leaf.addProperty("leaf_rack_name", str(chapter, "title"));
        leaf.addProperty("leaf_rack_type_id", 4);
        leaf.addProperty("leaf_rack_type_name", "Chapter");
        JsonArray leaves = new JsonArray();
        leaves.add(leaf);
        o.add("leaf_rack_info", leaves);
        JsonObject submitted = store.lastSubmission("paper", userId, id);
        o.addProperty("attempted_state", submitted == null ? "" : "1");
        o.addProperty("attempted_date", submitted == null ? "" : String.valueOf(submitted.get("submitted_at").getAsLong() / 1000));
        o.addProperty("is_checked", "0");
        o.addProperty("checked_date", "");
        o.add("file_detail", new JsonArray());
        return o;
    }

    /** How many homework or worksheets (kind) the class's subjects set the user, and how many of them are submitted. */
    static int[] count(Store store, String userId, String classId, String kind) {
        Homework h = new Homework(store, null);
        int[] set = new int[2];
        for (JsonElement s : h.classSubjects(classId, "")) {
            for (JsonElement c : arr(s.getAsJsonObject(), "chapters")) {
                set[0]++;
                set[1] += str(h.paper(userId, c.getAsJsonObject(), kind), "attempted_state").isEmpty() ? 0 : 1;
            }
        }
        return set;
    }

    /** homework_details_v2 {student_id, class_id, user_subject_list} (or _school {subject_id}): each subject's homework. */
    private Object homework(Request r, String subjectIds) {
        JsonArray list = new JsonArray();
        for (JsonElement s : classSubjects(r.param("class_id"), subjectIds)) {
            JsonObject subject = rack(r, s.getAsJsonObject());
            JsonArray homework = new JsonArray();
            for (JsonElement c : arr(s.getAsJsonObject(), "chapters")) {
                homework.add(paper(r.param("student_id"), c.getAsJsonObject(), "homework"));
            }
            subject.add("homework", homework);
            list.add(subject);
        }
        JsonObject o = status(list.size() > 0 ? "1" : "0", list.size() > 0 ? "Homework" : "No homework assigned");
        o.addProperty("currentTime", String.valueOf(System.currentTimeMillis() / 1000));
        o.add("subject", list);
        return o;
    }

    /** worksheet_homework_details_v2 {student_id, class_id, rack_id}: the subject's worksheets, assigned and attempted. */
    private Object worksheets(Request r) {
        JsonArray assigned = new JsonArray();
        JsonArray attempted = new JsonArray();
        for (JsonElement s : classSubjects(r.param("class_id"), r.param("rack_id"))) {
            for (JsonElement c : arr(s.getAsJsonObject(), "chapters")) {
                JsonObject paper = paper(r.param("student_id"), c.getAsJsonObject(), "worksheet");
                (str(paper, "attempted_state").isEmpty() ? assigned : attempted).add(paper);
            }
        }
        JsonObject o = status("1", "Worksheets");
        o.add("assigned", assigned);
        o.add("attempted", attempted);
        o.add("result", new JsonArray());
        return o;
    }

    /** submit_image_paper_v2 {assign_auto_id, student_id, image_data_base_64}: the answer sheet stored. */
    private Object submit(Request r) {
        String id = r.param("assign_auto_id");
        if (store.userById(r.param("student_id")) == null) {
            return status("0", "User not found");
        }
        JsonElement sheet = r.json.get("image_data_base_64"); // the list of the sheet's images, or one image
        if (sheet != null && sheet.isJsonArray() ? sheet.getAsJsonArray().size() == 0 : r.param("image_data_base_64").isEmpty()) {
            return status("2", "Please attach your answer sheet");
        }
        JsonObject paper = new JsonObject();
        paper.addProperty("image_data_base_64", r.param("image_data_base_64"));
        store.addSubmission("paper", r.param("student_id"), id, paper);
        return status("1", "Your answer sheet is submitted");
    }
}
