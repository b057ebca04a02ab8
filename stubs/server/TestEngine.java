package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import server.AppServer.Request;

import static server.AppServer.Json.arr;
import static server.AppServer.Json.status;
import static server.AppServer.Json.str;

/**
 * The app server stand-in's weekly test endpoints for the test engine (part of the stand-in
 * server, see {@link AppServer}): the paper of an assignment (the test of data/tests.json whose
 * test_id is the assign_auto_id) in the weekly layout the engine parses, the attempt marked
 * started, each answer saved as the student moves on, the saved answers for resuming, and the
 * submission, scored against the data's right answers (marks_per_question, minus negative_marks
 * for a wrong answer). Attempts are kept per student and assignment while the server runs.
 */
final class TestEngine {

    private final Store store;
    /** "student:assignment" -> question id -> {question_id, question_index, option_id, attempt_time_sec}. */
    private final Map<String, Map<String, JsonObject>> answers = new HashMap<>();
    private final Map<String, String> startedAt = new HashMap<>();
    private final Map<String, String> remaining = new HashMap<>();

    private TestEngine(Store store) {
        this.store = store;
    }

    static void register(AppServer server) {
        TestEngine t = new TestEngine(server.store);
        server.route(t::takeTestDetail, "take_test_detail");
        server.route(t::submitWeeklyTest, "submit_weekly_test");
        server.route(t::questionProgress, "mongo");
        server.route(t::weekly, "weeklyv2");
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    private JsonObject test(String testId) {
        for (JsonElement e : store.tests) {
            if (str(e.getAsJsonObject(), "test_id").equals(testId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static String optionId(String questionId, int order) {
        return questionId + "_" + order;
    }

    private synchronized Map<String, JsonObject> attempt(String studentId, String assignId) {
        return answers.computeIfAbsent(studentId + ":" + assignId, k -> new LinkedHashMap<>());
    }

    // ---- take_test_detail {assign_auto_id, student_id, ...}

    private Object takeTestDetail(Request r) {
        String assignId = r.param("assign_auto_id");
        JsonObject test = test(assignId);
        if (test == null) {
            return status("0", "No such test");
        }
        JsonObject quesdata = new JsonObject();
        quesdata.addProperty("max_time", str(test, "duration_min", "10"));
        quesdata.addProperty("instruction", "Each right answer gives " + str(test, "marks_per_question", "1")
                + " marks; each wrong answer takes away " + str(test, "negative_marks", "0") + ".");
        quesdata.addProperty("paper_name", str(test, "title"));

        JsonArray questionArray = new JsonArray();
        for (JsonElement q : arr(test, "questions")) {
            JsonObject question = q.getAsJsonObject();
            String questionId = str(question, "question_id");
            JsonObject questiondata = new JsonObject();
            questiondata.addProperty("dbtype", "1");
            questiondata.addProperty("questionid", questionId);
            questiondata.addProperty("questionmarks", str(test, "marks_per_question", "1"));
            questiondata.addProperty("explanatation", str(question, "explanation", ""));
            questiondata.addProperty("question", str(question, "question"));
            JsonObject qnaData = new JsonObject();
            qnaData.add("questiondata", questiondata);

            int right = Integer.parseInt(str(question, "answer"));
            JsonArray options = new JsonArray();
            JsonArray texts = arr(question, "options");
            for (int i = 0; i < texts.size(); i++) {
                JsonObject option = new JsonObject();
                option.addProperty("optionid", optionId(questionId, i + 1));
                option.addProperty("optiontext", texts.get(i).getAsString());
                option.addProperty("answerOrder", String.valueOf(i + 1));
                options.add(option);
            }
            JsonObject rightanswer = new JsonObject();
            rightanswer.addProperty("answerid", optionId(questionId, right));
            rightanswer.addProperty("answer", texts.get(right - 1).getAsString());
            rightanswer.addProperty("order", String.valueOf(right));
            JsonObject rightanswerdata = new JsonObject();
            rightanswerdata.add("rightanswer", rightanswer);
            JsonObject optionGroup = new JsonObject();
            optionGroup.add("options", options);
            JsonArray optiondata = new JsonArray();
            optiondata.add(optionGroup);

            JsonObject entry = new JsonObject();
            entry.add("qnaData", qnaData);
            entry.add("rightanswerdata", rightanswerdata);
            entry.add("optiondata", optiondata);
            JsonArray questions = new JsonArray();
            questions.add(entry);
            JsonObject row = new JsonObject();
            row.add("questions", questions);
            JsonArray rows = new JsonArray();
            rows.add(row);
            JsonObject item = new JsonObject();
            item.add("numberOfQnaRows", rows);
            questionArray.add(item);
        }
        JsonObject section = new JsonObject();
        section.add("questionArray", questionArray);
        JsonArray sectionList = new JsonArray();
        sectionList.add(section);
        JsonObject paperJson = new JsonObject();
        paperJson.add("quesdata", quesdata);
        paperJson.add("sectionList", sectionList);

        JsonObject o = status("1", "Paper");
        o.addProperty("assign_auto_id", assignId);
        o.addProperty("paper_id", assignId);
        o.addProperty("currentTime", now());
        o.addProperty("bankPoEngine", "0");
        synchronized (this) {
            o.addProperty("paper_attempted_time", startedAt.getOrDefault(r.param("student_id") + ":" + assignId, ""));
        }
        o.add("paperJson", paperJson);
        return o;
    }

    // ---- weeklyv2 {action: update_attempt_status, assign_auto_id, student_id}

    private Object weekly(Request r) {
        if (!r.param("action").equals("update_attempt_status")) {
            return status("0", "Unknown action: " + r.param("action"));
        }
        synchronized (this) {
            startedAt.putIfAbsent(r.param("student_id") + ":" + r.param("assign_auto_id"), now());
        }
        return status("1", "Attempt started");
    }

    // ---- mongo {action: *_submit_question | *_get_question_status, assign_auto_id, user_id, ...}

    private Object questionProgress(Request r) {
        String action = r.param("action");
        String studentId = r.param("user_id");
        String assignId = r.param("assign_auto_id");
        Map<String, JsonObject> attempt = attempt(studentId, assignId);
        if (action.endsWith("_submit_question")) {
            JsonObject answer = new JsonObject();
            answer.addProperty("question_id", r.param("question_id"));
            answer.addProperty("question_index", r.param("question_index"));
            answer.addProperty("option_id", r.param("option_id"));
            answer.addProperty("attempt_time_sec", r.param("attempt_time_sec"));
            synchronized (this) {
                attempt.put(r.param("question_id"), answer);
                remaining.put(studentId + ":" + assignId, r.param("remaining_time"));
            }
            return status("1", "Saved");
        }
        if (action.endsWith("_get_question_status")) {
            JsonObject o = status("1", "Progress");
            JsonArray data = new JsonArray();
            int last = 1;
            synchronized (this) {
                for (JsonObject answer : attempt.values()) {
                    data.add(answer.deepCopy());
                    last = Math.max(last, Integer.parseInt(str(answer, "question_index", "1")));
                }
                o.addProperty("last_remaining_time", remaining.getOrDefault(studentId + ":" + assignId, "0"));
            }
            o.addProperty("last_attempted_question", String.valueOf(last));
            o.add("attempted_question_data", data);
            return o;
        }
        return status("0", "Unknown action: " + action);
    }

    // ---- submit_weekly_test {assign_auto_id, student_id, question_answer: [{question_id, answer, time_taken}]}

    private Object submitWeeklyTest(Request r) {
        String assignId = r.param("assign_auto_id");
        JsonObject test = test(assignId);
        if (test == null) {
            return status("0", "No such test");
        }
        Map<String, String> given = new HashMap<>();
        JsonElement list = r.json.get("question_answer");
        if (list != null && list.isJsonArray()) {
            for (JsonElement e : list.getAsJsonArray()) {
                JsonObject a = e.getAsJsonObject();
                JsonElement answer = a.get("answer");
                String optionId = answer == null || answer.isJsonNull() ? ""
                        : answer.isJsonArray() ? (answer.getAsJsonArray().size() > 0 ? answer.getAsJsonArray().get(0).getAsString() : "")
                        : answer.getAsString();
                given.put(str(a, "question_id"), optionId);
            }
        }
        int marks = Integer.parseInt(str(test, "marks_per_question", "1"));
        int negative = Integer.parseInt(str(test, "negative_marks", "0"));
        int right = 0, wrong = 0, skipped = 0;
        for (JsonElement q : arr(test, "questions")) {
            JsonObject question = q.getAsJsonObject();
            String questionId = str(question, "question_id");
            String optionId = given.getOrDefault(questionId, "");
            if (optionId.isEmpty()) {
                skipped++;
            } else if (optionId.equals(optionId(questionId, Integer.parseInt(str(question, "answer"))))) {
                right++;
            } else {
                wrong++;
            }
        }
        JsonObject o = status("1", "Test submitted");
        o.addProperty("right_answers", right);
        o.addProperty("wrong_answers", wrong);
        o.addProperty("skipped_questions", skipped);
        o.addProperty("score", right * marks - wrong * negative);
        o.addProperty("max_marks", arr(test, "questions").size() * marks);
        return o;
    }
}
