package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Duration;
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
 * The app server stand-in's png quiz programme (part of the stand-in server, see {@link AppServer}),
 * from data/png.json: the programme's quiz of the student's class (a test of data/tests.json, taken
 * and submitted through the png actions of {@link TestEngine}), the student's score and global
 * rank counted from everyone's last submission of that quiz, the reward of that rank, and the
 * tutorial videos of the class's subjects. The data set ships no video files, so a tutorial's
 * video address names a file that is not there. Other png and getdashboarddata actions go to the
 * endpoints registered before.
 */
final class PngQuiz {

    private static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.US);

    private final Store store;
    private final Endpoint pngBefore;
    private final Endpoint dashboardBefore;

    private PngQuiz(Store store, Endpoint pngBefore, Endpoint dashboardBefore) {
        this.store = store;
        this.pngBefore = pngBefore;
        this.dashboardBefore = dashboardBefore;
    }

    static void register(AppServer server) {
        PngQuiz p = new PngQuiz(server.store, server.endpoint("png"), server.endpoint("getdashboarddata"));
        server.route(p::png, "png");
        server.route(p::dashboardData, "getdashboarddata");
    }

    private Object png(Request r) throws Exception {
        switch (r.param("action")) {
            case "get_png_dashboard":
                return dashboard(r);
            case "get_png_tutorials":
                return tutorials(r);
            default:
                return pngBefore != null ? pngBefore.handle(r) : status("0", "Unknown action: " + r.param("action"));
        }
    }

    private Object dashboardData(Request r) throws Exception {
        if (r.param("action").equals("get_png_rewards")) {
            return rewards(r);
        }
        return dashboardBefore != null ? dashboardBefore.handle(r) : status("0", "Unknown action: " + r.param("action"));
    }

    /** The class a request names, else the student's stored class. */
    private String classOf(Request r, String userId) {
        JsonObject user = store.userById(userId);
        return !r.param("class_id").isEmpty() ? r.param("class_id") : user != null ? str(user, "class_id", "") : "";
    }

    /** The programme's quiz of the class (a test of data/tests.json), or null. */
    private JsonObject quizOf(String classId) {
        for (JsonElement q : arr(store.png, "quizzes")) {
            if (classId.equals(str(q.getAsJsonObject(), "class_id"))) {
                return store.test(str(q.getAsJsonObject(), "test_id"));
            }
        }
        return null;
    }

    /** Everyone's score in the quiz: each student's last submission, by student id. */
    private Map<String, Integer> scores(String testId) {
        Map<String, Integer> last = new LinkedHashMap<>();
        for (JsonObject s : store.submissions("png", null)) {
            if (testId.equals(str(s, "test_id"))) {
                last.put(str(s, "user_id"), s.get("score").getAsInt());
            }
        }
        return last;
    }

    /** 1 + the number of students who scored more; 0 when the student has not submitted the quiz. */
    private static int rank(Map<String, Integer> scores, String userId) {
        Integer mine = scores.get(userId);
        if (mine == null) {
            return 0;
        }
        int rank = 1;
        for (int other : scores.values()) {
            rank += other > mine ? 1 : 0;
        }
        return rank;
    }

    private static long secondsUntil(String when) {
        return Math.max(0, Duration.between(LocalDateTime.now(), LocalDateTime.parse(when, DATE_TIME)).getSeconds());
    }

    // ---- png {action: get_png_dashboard, student_id, board_id, class_id, ...}

    private JsonObject dashboard(Request r) {
        String userId = r.param("student_id");
        String classId = classOf(r, userId);
        JsonObject o = status("1", "PNG dashboard");
        o.addProperty("student_id", userId);
        o.addProperty("board_id", r.param("board_id"));
        o.addProperty("class_id", classId);
        JsonObject quiz = quizOf(classId);
        if (quiz != null) {
            String testId = str(quiz, "test_id");
            Map<String, Integer> scores = scores(testId);
            JsonObject info = new JsonObject();
            info.addProperty("component_id", str(store.png, "component_id"));
            info.addProperty("component_name", str(store.png, "component_name"));
            info.addProperty("component_tagline", str(store.png, "component_tagline"));
            info.addProperty("start_timer_sec", String.valueOf(secondsUntil(str(store.png, "start_date"))));
            info.addProperty("end_timer_sec", String.valueOf(secondsUntil(str(store.png, "end_date"))));
            info.addProperty("paper_name", str(quiz, "title"));
            info.addProperty("assign_auto_id", testId);
            info.addProperty("test_paper_id", testId);
            info.addProperty("paper_duration", str(quiz, "duration_min", "10"));
            info.addProperty("currentTime", LocalDateTime.now().format(DATE_TIME));
            info.addProperty("start_date", str(store.png, "start_date"));
            info.addProperty("end_date", str(store.png, "end_date"));
            info.addProperty("total_test_submitted", String.valueOf(scores.size()));
            o.add("quiz_info", info);
            int rank = rank(scores, userId);
            JsonObject board = new JsonObject();
            board.addProperty("rank", rank == 0 ? "" : String.valueOf(rank));
            board.addProperty("score", rank == 0 ? "" : String.valueOf(scores.get(userId)));
            board.addProperty("result_awaited_msg", rank == 0 ? "Take the quiz to get your score and rank" : "");
            o.add("leaderboard", board);
        }
        JsonArray tutorials = new JsonArray();
        for (JsonElement subject : subjects(classId)) {
            tutorials.addAll(videos(r, str(subject.getAsJsonObject(), "subject_id")));
        }
        o.add("tutorials", tutorials);
        return o;
    }

    /** The subjects of the class. */
    private JsonArray subjects(String classId) {
        JsonObject[] cls = store.classAndBoard(classId);
        return cls == null ? new JsonArray() : arr(cls[0], "subjects");
    }

    /** The tutorial videos of a subject: [{video_id, video_title, video_src, video_thumb}]. */
    private JsonArray videos(Request r, String subjectId) {
        JsonArray videos = new JsonArray();
        for (JsonElement e : arr(store.png, "tutorials")) {
            JsonObject t = e.getAsJsonObject();
            if (subjectId.equals(str(t, "subject_id"))) {
                JsonObject v = new JsonObject();
                v.addProperty("video_id", str(t, "video_id"));
                v.addProperty("video_title", str(t, "video_title"));
                v.addProperty("video_src", r.baseUrl + "files/" + str(t, "video"));
                v.addProperty("video_thumb", r.baseUrl + "files/" + str(t, "thumb"));
                videos.add(v);
            }
        }
        return videos;
    }

    // ---- png {action: get_png_tutorials, student_id, class_id, ...}: the videos by subject

    private JsonObject tutorials(Request r) {
        String classId = classOf(r, r.param("student_id"));
        JsonArray list = new JsonArray();
        for (JsonElement e : subjects(classId)) {
            JsonObject subject = e.getAsJsonObject();
            JsonArray videos = videos(r, str(subject, "subject_id"));
            if (videos.size() > 0) {
                JsonObject s = new JsonObject();
                s.addProperty("subject_id", str(subject, "subject_id"));
                s.addProperty("subject_name", str(subject, "subject_name"));
                s.add("videos", videos);
                list.add(s);
            }
        }
        JsonObject o = status("1", "PNG tutorials");
        o.addProperty("student_id", r.param("student_id"));
        o.addProperty("board_id", r.param("board_id"));
        o.addProperty("class_id", classId);
        o.add("tutorials", list);
        return o;
    }

    // ---- getdashboarddata {action: get_png_rewards, board_id, class_id, user_id, rank}

    /** The reward of the rank the student holds in the class's quiz (counted here, not the one the app sends). */
    private JsonObject rewards(Request r) {
        String userId = r.param("user_id");
        String classId = classOf(r, userId);
        JsonObject quiz = quizOf(classId);
        int rank = quiz == null ? 0 : rank(scores(str(quiz, "test_id")), userId);
        if (rank == 0) {
            JsonObject o = status("0", "No reward yet: take the quiz to get a rank");
            o.addProperty("response_code", "204");
            return o;
        }
        JsonObject reward = null;
        for (JsonElement e : arr(store.png, "rewards")) {
            if (reward == null && rank <= e.getAsJsonObject().get("rank_upto").getAsInt()) {
                reward = e.getAsJsonObject();
            }
        }
        JsonObject o = status("1", "Reward of rank " + rank);
        o.addProperty("response_code", "200");
        o.addProperty("student_id", userId);
        o.addProperty("board_id", r.param("board_id"));
        o.addProperty("class_id", classId);
        o.addProperty("rewards_message", reward == null ? "" : str(reward, "message"));
        o.addProperty("rewards_sub_message", reward == null ? "" : str(reward, "sub_message"));
        o.addProperty("rewards_image", reward == null ? "" : r.baseUrl + "files/" + str(reward, "image"));
        o.addProperty("rewards_instructions", reward == null ? "" : str(reward, "instructions"));
        return o;
    }
}
