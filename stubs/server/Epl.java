package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import server.AppServer.Endpoint;
import server.AppServer.Request;

import static server.AppServer.Json.arr;
import static server.AppServer.Json.status;
import static server.AppServer.Json.str;

/**
 * The app server stand-in's question of the day of the png programme (part of the stand-in server,
 * see {@link AppServer}), from the "epl" part of data/png.json: the questions of the class's quiz
 * (a test of data/tests.json) are published one a day at the publish time, the first of them
 * first_day_ago days ago. Today's question scores its marks (runs) when answered right; a question
 * of an earlier day that was missed can still be answered, for late_runs_percent of its marks. Each
 * answer is stored, and the dashboard's counts, the missed questions and the leaderboard of the
 * class (runs scored) are counted from them. Other leaderboard actions go to the endpoint
 * registered before.
 */
final class Epl {

    private static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.US);

    private final Store store;
    private final Endpoint leaderboardBefore;

    private Epl(Store store, Endpoint leaderboardBefore) {
        this.store = store;
        this.leaderboardBefore = leaderboardBefore;
    }

    static void register(AppServer server) {
        Epl e = new Epl(server.store, server.endpoint("leaderboard"));
        server.route(e::dashboard, "epl", "epl_dashboard_master");
        server.route(r -> e.questions(r, true), "epl_todays_question");
        server.route(r -> e.questions(r, false), "epl_previous_question");
        server.route(e::view, "view_epl_question");
        server.route(r -> e.submit(r, true), "submit_epl_question_todays");
        server.route(r -> e.submit(r, false), "submit_epl_question_previous");
        server.route(e::leaderboard, "leaderboard");
    }

    private JsonObject settings() {
        return store.png.getAsJsonObject("epl");
    }

    /** The quiz (a test) of the class, or null. */
    private JsonObject quizOf(String classId) {
        for (JsonElement q : arr(settings(), "quizzes")) {
            if (classId.equals(str(q.getAsJsonObject(), "class_id"))) {
                return store.test(str(q.getAsJsonObject(), "test_id"));
            }
        }
        return null;
    }

    /** The student's quiz: of the class the request names, else of the student's class. */
    private JsonObject quizOf(Request r, JsonObject user) {
        return quizOf(!r.param("class_id").isEmpty() ? r.param("class_id") : str(user, "class_id", ""));
    }

    /** When question number k of a quiz is published. */
    private LocalDateTime publishedAt(int k) {
        return LocalDate.now().minusDays(settings().get("first_day_ago").getAsLong()).plusDays(k)
                .atTime(LocalTime.parse(str(settings(), "publish_time")));
    }

    /** The number of today's question (it may not be published yet today). */
    private int today() {
        return settings().get("first_day_ago").getAsInt();
    }

    /** The student's answers to the quiz's questions, by question id. */
    private Map<String, JsonObject> answers(String userId, String testId) {
        Map<String, JsonObject> answers = new LinkedHashMap<>();
        for (JsonObject s : store.submissions("epl", userId)) {
            if (testId.equals(str(s, "test_id"))) {
                answers.put(str(s, "question_id"), s);
            }
        }
        return answers;
    }

    /** Whether a question of an earlier day is still unanswered. */
    private boolean missed(JsonObject test, Map<String, JsonObject> answers) {
        JsonArray questions = arr(test, "questions");
        for (int k = 0; k < Math.min(today(), questions.size()); k++) {
            if (!answers.containsKey(str(questions.get(k).getAsJsonObject(), "question_id"))) {
                return true;
            }
        }
        return false;
    }

    private String schedule(JsonObject test, int k) {
        return k < arr(test, "questions").size() ? publishedAt(k).format(DATE_TIME) : "";
    }

    private int marks(JsonObject test, boolean late) {
        int marks = Integer.parseInt(str(test, "marks_per_question", "1"));
        return late ? marks * settings().get("late_runs_percent").getAsInt() / 100 : marks;
    }

    // ---- school_lms epl/epl_dashboard_master {user_id, board_id, class_id}; the same for epl_dashboard_mini (the home's card)

    private Object dashboard(Request r) {
        JsonObject user = store.userById(r.param("user_id"));
        JsonObject test = user == null ? null : quizOf(r, user);
        if (test == null) {
            return status("0", user == null ? "User not found" : "There is no question of the day for your class");
        }
        String testId = str(test, "test_id");
        Map<String, JsonObject> answers = answers(str(user, "user_id"), testId);
        JsonArray questions = arr(test, "questions");
        int pushed = 0;
        int maxMarks = 0;
        for (int k = 0; k < questions.size() && !publishedAt(k).isAfter(LocalDateTime.now()); k++) {
            pushed++;
            maxMarks += marks(test, false);
        }
        int right = 0;
        int wrong = 0;
        int score = 0;
        for (JsonObject a : answers.values()) {
            if (a.get("right").getAsBoolean()) {
                right++;
            } else {
                wrong++;
            }
            score += a.get("score").getAsInt();
        }
        boolean todayOpen = today() < questions.size()
                && !answers.containsKey(str(questions.get(today()).getAsJsonObject(), "question_id"));
        JsonObject o = status("1", settings().get("title").getAsString());
        o.addProperty("assign_auto_id", todayOpen ? testId : "");
        o.addProperty("current_server_date", LocalDateTime.now().withNano(0).format(DATE_TIME));
        o.addProperty("upcoming_quiz_schedule", schedule(test, today()));
        o.addProperty("next_quiz_schedule", schedule(test, today() + 1));
        o.addProperty("missed_questions", missed(test, answers) ? "true" : "false");
        o.addProperty("total_questions_pushed", String.valueOf(pushed));
        o.addProperty("total_correct", String.valueOf(right));
        o.addProperty("total_incorrect", String.valueOf(wrong));
        o.addProperty("marks_obtained", String.valueOf(score));
        o.addProperty("max_marks", String.valueOf(maxMarks));
        o.addProperty("promotional_video", "");
        return o;
    }

    // ---- customsubjectapi/epl_todays_question {assign_auto_id, user_id, class_id}: {questions: [today's]};
    // epl_previous_question {user_id, class_id}: {previous_questions: [the missed ones]}

    private Object questions(Request r, boolean todays) {
        JsonObject user = store.userById(r.param("user_id"));
        JsonObject test = user == null ? null : quizOf(r, user);
        if (test == null) {
            return status("0", user == null ? "User not found" : "There is no question of the day for your class");
        }
        Map<String, JsonObject> answers = answers(str(user, "user_id"), str(test, "test_id"));
        JsonArray questions = arr(test, "questions");
        JsonArray list = new JsonArray();
        for (int k = todays ? today() : 0; k < Math.min(today() + (todays ? 1 : 0), questions.size()); k++) {
            JsonObject q = questions.get(k).getAsJsonObject();
            if (!answers.containsKey(str(q, "question_id")) && !publishedAt(k).isAfter(LocalDateTime.now())) {
                list.add(question(test, q, k));
            }
        }
        if (list.size() == 0) {
            return status("0", todays ? "Today's question is not open" : "You have no missed question");
        }
        JsonObject o = status("1", list.size() + " questions");
        o.addProperty("instruction", "Answer within " + str(settings(), "question_time_sec") + " seconds.<br/>A right answer scores "
                + marks(test, false) + " runs; a missed question answered later scores " + marks(test, true) + ".");
        o.addProperty("total_time_in_min", String.valueOf((settings().get("question_time_sec").getAsInt() * list.size() + 59) / 60));
        o.addProperty("currentTime", LocalDateTime.now().withNano(0).format(DATE_TIME));
        o.add(todays ? "questions" : "previous_questions", list);
        return o;
    }

    private JsonObject question(JsonObject test, JsonObject q, int k) {
        String questionId = str(q, "question_id");
        JsonObject o = new JsonObject();
        o.addProperty("questionid", questionId);
        o.addProperty("assign_auto_id", str(test, "test_id"));
        o.addProperty("published_on", publishedAt(k).format(DATE_TIME));
        o.addProperty("question_time_sec", settings().get("question_time_sec").getAsLong());
        o.addProperty("questionmarks", String.valueOf(marks(test, false)));
        o.addProperty("new_runs", String.valueOf(marks(test, true)));
        o.addProperty("question", str(q, "question"));
        o.addProperty("explanatation", str(q, "explanation", ""));
        JsonArray options = new JsonArray();
        JsonArray texts = arr(q, "options");
        for (int i = 0; i < texts.size(); i++) {
            JsonObject option = new JsonObject();
            option.addProperty("optionid", TestEngine.optionId(questionId, i + 1));
            option.addProperty("optiontext", texts.get(i).getAsString());
            options.add(option);
        }
        JsonObject optionData = new JsonObject();
        optionData.add("options", options);
        o.add("optiondata", optionData);
        int right = Integer.parseInt(str(q, "answer"));
        JsonObject answer = new JsonObject();
        answer.addProperty("answerid", TestEngine.optionId(questionId, right));
        answer.addProperty("answer", texts.get(right - 1).getAsString());
        answer.addProperty("order", String.valueOf(right));
        JsonArray rightAnswers = new JsonArray();
        rightAnswers.add(answer);
        JsonObject rightData = new JsonObject();
        rightData.add("rightanswer", rightAnswers);
        o.add("rightanswerdata", rightData);
        return o;
    }

    /** The number of the quiz's question with this id, or -1. */
    private static int number(JsonObject test, String questionId) {
        JsonArray questions = arr(test, "questions");
        for (int k = 0; k < questions.size(); k++) {
            if (questionId.equals(str(questions.get(k).getAsJsonObject(), "question_id"))) {
                return k;
            }
        }
        return -1;
    }

    // ---- customsubjectapi/view_epl_question {assign_auto_id, question_id, user_id}: the question was shown

    private Object view(Request r) {
        JsonObject test = store.test(r.param("assign_auto_id"));
        if (store.userById(r.param("user_id")) == null || test == null || number(test, r.param("question_id")) < 0) {
            return status("0", "No such question");
        }
        JsonObject seen = new JsonObject();
        seen.addProperty("question_id", r.param("question_id"));
        store.addSubmission("epl_view", r.param("user_id"), r.param("assign_auto_id"), seen);
        return status("1", "Question viewed");
    }

    // ---- customsubjectapi/submit_epl_question_todays | _previous {assign_auto_id, user_id,
    // question_data: {question_id, seclected_option_id, user_time_taken_sec}}

    private Object submit(Request r, boolean todays) {
        JsonObject user = store.userById(r.param("user_id"));
        JsonObject test = store.test(r.param("assign_auto_id"));
        JsonObject data = r.obj("question_data");
        int k = test == null ? -1 : number(test, str(data, "question_id", ""));
        if (user == null || k < 0 || (todays ? k != today() : k >= today()) || publishedAt(k).isAfter(LocalDateTime.now())) {
            return status("0", user == null ? "User not found" : "This question is not open");
        }
        String testId = str(test, "test_id");
        if (answers(str(user, "user_id"), testId).containsKey(str(data, "question_id"))) {
            return status("0", "You have answered this question");
        }
        JsonObject q = arr(test, "questions").get(k).getAsJsonObject();
        boolean right = TestEngine.optionId(str(q, "question_id"), Integer.parseInt(str(q, "answer")))
                .equals(str(data, "seclected_option_id", ""));
        int score = right ? marks(test, !todays) : 0;
        JsonObject answer = new JsonObject();
        answer.addProperty("question_id", str(q, "question_id"));
        answer.addProperty("option_id", str(data, "seclected_option_id", ""));
        answer.addProperty("time_taken_sec", str(data, "user_time_taken_sec", "0"));
        answer.addProperty("right", right);
        answer.addProperty("score", score);
        store.addSubmission("epl", str(user, "user_id"), testId, answer);
        JsonObject o = status("1", right ? "Right answer" : "Wrong answer");
        o.addProperty("answer_status", right ? "right" : "wrong");
        o.addProperty("score", String.valueOf(score));
        o.addProperty("missed_questions", missed(test, answers(str(user, "user_id"), testId)) ? "true" : "false");
        o.addProperty("upcoming_quiz_schedule", schedule(test, today() + 1));
        return o;
    }

    // ---- leaderboard?action=epl_quiz_leaderboard&board_id=&class_id=&user_id=&from_index= (from 1)&to_index= (how many)

    private Object leaderboard(Request r) throws Exception {
        if (!r.param("action").equals("epl_quiz_leaderboard")) {
            return leaderboardBefore != null ? leaderboardBefore.handle(r) : status("0", "Unknown action: " + r.param("action"));
        }
        JsonObject user = store.userById(r.param("user_id"));
        JsonObject test = user == null ? null : quizOf(r, user);
        if (test == null) {
            return status("0", user == null ? "User not found" : "There is no question of the day for your class");
        }
        String testId = str(test, "test_id");
        Map<String, int[]> runs = new LinkedHashMap<>(); // student -> {runs, answered}
        for (JsonObject s : store.submissions("epl", null)) {
            if (testId.equals(str(s, "test_id"))) {
                int[] total = runs.computeIfAbsent(str(s, "user_id"), id -> new int[2]);
                total[0] += s.get("score").getAsInt();
                total[1]++;
            }
        }
        List<String> ranked = new ArrayList<>(runs.keySet());
        ranked.sort((a, b) -> runs.get(b)[0] - runs.get(a)[0]);
        int from = r.param("from_index").isEmpty() ? 0 : Integer.parseInt(r.param("from_index")) - 1; // counted from 1
        int to = r.param("to_index").isEmpty() ? ranked.size() : Integer.parseInt(r.param("to_index"));
        JsonArray board = new JsonArray();
        for (int i = from; i < Math.min(from + to, ranked.size()); i++) {
            board.add(entry(ranked.get(i), i + 1, runs.get(ranked.get(i)), test));
        }
        JsonObject o = status("1", "Leaderboard");
        String me = str(user, "user_id");
        o.add("your_score", entry(me, runs.containsKey(me) ? ranked.indexOf(me) + 1 : 0, runs.getOrDefault(me, new int[2]), test));
        o.add("leader_board", board);
        return o;
    }

    private JsonObject entry(String userId, int rank, int[] total, JsonObject test) {
        JsonObject student = store.userById(userId);
        JsonObject o = new JsonObject();
        o.addProperty("user_id", userId);
        o.addProperty("student_name", student != null ? str(student, "display_name", "") : "");
        o.addProperty("profile_pic", student != null ? str(student, "user_photo", "") : "");
        o.addProperty("rank", rank > 0 ? String.valueOf(rank) : "");
        o.addProperty("total_score", String.valueOf(total[0]));
        o.addProperty("total_marks", String.valueOf(total[1] * marks(test, false)));
        return o;
    }
}
