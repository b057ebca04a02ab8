package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import server.AppServer.Request;

import static server.AppServer.Json.arr;
import static server.AppServer.Json.status;
import static server.AppServer.Json.str;

/**
 * The app server stand-in's quizzes, friend challenges and quiz leaderboards (part of the stand-in
 * server, see {@link AppServer}). A chapter's quiz is the chapter's test of data/tests.json; a
 * submitted quiz is scored against the data's right answers and stored (10 points a right
 * answer). Friends are the users whose mobile numbers a user's contact sync found; a challenge is
 * the quizzes that its players submitted under one challenge id. Challenge history, badges and
 * leaderboards (today, this week, last week; class, state and city) are computed from the stored
 * quizzes.
 */
final class Quiz {

    private static final int POINTS_PER_RIGHT_ANSWER = 10;
    /** Badges by total points, lowest first. */
    private static final String[] BADGES = {"Novice", "Proficient", "Enthusiast", "Geek", "Know-it-All", "Expert"};
    private static final int[] BADGE_POINTS = {0, 100, 500, 1000, 2500, 5000};

    private final Store store;

    private Quiz(Store store) {
        this.store = store;
    }

    static void register(AppServer server) {
        Quiz q = new Quiz(server.store);
        server.route(q::quizQuestionList, "quizquestionlist");
        server.route(q::leaderboard, "leaderboard");
    }

    /** Quiz option ids are numbers (the app parses them): the question id followed by the option's order. */
    static String optionId(String questionId, int order) {
        return questionId + order;
    }

    // ---- api/v1.1/quizquestionlist?action=...  (GET) or {"action", "details", "api_details"} (POST)

    private Object quizQuestionList(Request r) {
        String action = r.param("action");
        JsonObject details = r.obj("details");
        switch (action) {
            case "get_chapter":
                return chapters(r.param("container_id"));
            case "friend_list":
                return friendList(r.param("user_id"));
            case "challenge_history":
                return challengeHistory(r.param("user_id"));
            case "achievement":
                return achievement(r.param("user_id"));
            case "submit_quiz":
                return submit(details);
            case "sync_contacts":
                return syncContacts(details);
            case "":
                return quiz(r);
            default:
                return status("0", "Unknown action: " + action);
        }
    }

    private JsonObject testOfChapter(String chapterId) {
        for (JsonElement t : store.tests) {
            if (chapterId.equals(str(t.getAsJsonObject(), "chapter_id"))) {
                return t.getAsJsonObject();
            }
        }
        return null;
    }

    /** The chapters of a subject that have a quiz: {data: {chapterlist: [{rackId, chapter_name, ...}]}}. */
    private JsonObject chapters(String subjectId) {
        JsonObject[] subject = store.subject(subjectId);
        if (subject == null) {
            return status("0", "Unknown subject: " + subjectId);
        }
        JsonArray list = new JsonArray();
        for (JsonElement c : arr(subject[0], "chapters")) {
            JsonObject chapter = c.getAsJsonObject();
            JsonObject test = testOfChapter(str(chapter, "id"));
            if (test == null) {
                continue;
            }
            JsonObject item = new JsonObject();
            item.addProperty("rackId", str(chapter, "id"));
            item.addProperty("chapter_name", str(chapter, "title"));
            item.addProperty("singleLocking", "0");
            item.addProperty("practicelocking", "0");
            item.addProperty("multipleLocking", "0");
            item.addProperty("singleChapterTime", str(test, "duration_min"));
            item.addProperty("practicePaperTime", str(test, "duration_min"));
            item.addProperty("isMcqAvailable", "1");
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("chapterlist", list);
        JsonObject o = status(list.size() > 0 ? "1" : "0", list.size() + " chapters");
        o.add("data", data);
        return o;
    }

    /** The quiz of a chapter (container_id), in the shape of the app's Quiz model. */
    private JsonObject quiz(Request r) {
        JsonObject test = testOfChapter(r.param("container_id"));
        if (test == null) {
            return status("0", "No quiz for this chapter");
        }
        JsonArray list = new JsonArray();
        for (JsonElement e : arr(test, "questions")) {
            JsonObject q = e.getAsJsonObject();
            String questionId = str(q, "question_id");
            JsonObject question = new JsonObject();
            question.addProperty("questionid", questionId);
            question.addProperty("question", str(q, "question"));
            question.addProperty("questiontype", "1");
            question.addProperty("answerType", "1");
            question.addProperty("questionmarks", "1");
            question.addProperty("explanatation", str(q, "explanation", ""));
            JsonArray options = new JsonArray();
            JsonArray texts = arr(q, "options");
            for (int i = 0; i < texts.size(); i++) {
                JsonObject option = new JsonObject();
                option.addProperty("optionid", optionId(questionId, i + 1));
                option.addProperty("optionorder", String.valueOf(i + 1));
                option.addProperty("optiontext", texts.get(i).getAsString());
                option.addProperty("anstype", "1");
                options.add(option);
            }
            int right = Integer.parseInt(str(q, "answer"));
            JsonObject answer = new JsonObject();
            answer.addProperty("answer", texts.get(right - 1).getAsString());
            answer.addProperty("answerid", optionId(questionId, right));
            answer.addProperty("order", String.valueOf(right));
            JsonArray answers = new JsonArray();
            answers.add(answer);
            JsonObject data = new JsonObject();
            data.add("quizQuestion", question);
            data.add("quizOptionList", options);
            data.add("quizAnswerList", answers);
            list.add(data);
        }
        JsonObject o = status("1", "Quiz");
        o.addProperty("title", str(test, "title"));
        o.addProperty("type", "quiz");
        o.addProperty("testType", r.param("test_type"));
        o.addProperty("level", r.param("level"));
        o.addProperty("services", r.param("service_id"));
        o.addProperty("setID", str(test, "test_id"));
        o.addProperty("instructions", "Answer " + list.size() + " questions; every right answer gives "
                + POINTS_PER_RIGHT_ANSWER + " points.");
        o.addProperty("timeDuration", str(test, "duration_min"));
        String challengeId = r.param("challenge_id");
        String friendScore = "[]";
        for (String friend : ids(r.param("friend_id"))) {
            JsonObject played = challengeQuiz(challengeId, friend);
            if (!challengeId.isEmpty() && played != null) {
                friendScore = str(played, "right");
            }
        }
        o.addProperty("friendScore", friendScore);
        o.add("quizDataList", list);
        return o;
    }

    private static List<String> ids(String commaSeparated) {
        List<String> ids = new ArrayList<>();
        for (String id : commaSeparated.split(",")) {
            if (!id.trim().isEmpty()) {
                ids.add(id.trim());
            }
        }
        return ids;
    }

    private JsonObject challengeQuiz(String challengeId, String userId) {
        for (JsonObject s : store.submissions("quiz", userId)) {
            if (!challengeId.isEmpty() && challengeId.equals(str(s, "challenge_id"))) {
                return s;
            }
        }
        return null;
    }

    /**
     * submit_quiz details {user_id, chapter_id, friend_id, challenge_id, set_id, answers: [{question_no,
     * question_id, answer_id}]}: the answers are counted against the data's right answers.
     */
    private JsonObject submit(JsonObject details) {
        String userId = str(details, "user_id", "");
        JsonObject test = store.test(str(details, "set_id", ""));
        if (store.userById(userId) == null || test == null) {
            return status("0", "Unknown user or quiz");
        }
        Map<String, String> given = new LinkedHashMap<>();
        for (JsonElement a : arr(details, "answers")) {
            given.put(str(a.getAsJsonObject(), "question_id", ""), str(a.getAsJsonObject(), "answer_id", ""));
        }
        int right = 0, wrong = 0;
        for (JsonElement e : arr(test, "questions")) {
            JsonObject q = e.getAsJsonObject();
            String answer = given.getOrDefault(str(q, "question_id"), "");
            if (answer.equals(optionId(str(q, "question_id"), Integer.parseInt(str(q, "answer"))))) {
                right++;
            } else if (!answer.isEmpty()) {
                wrong++;
            }
        }
        int before = totalPoints(userId);
        JsonObject submission = new JsonObject();
        submission.addProperty("subject_id", str(test, "subject_id"));
        submission.addProperty("chapter_title", str(details, "chapter_title", ""));
        submission.addProperty("challenge_id", str(details, "challenge_id", ""));
        submission.addProperty("friend_id", str(details, "friend_id", ""));
        submission.addProperty("right", right);
        submission.addProperty("wrong", wrong);
        submission.addProperty("total", arr(test, "questions").size());
        submission.addProperty("points", right * POINTS_PER_RIGHT_ANSWER);
        submission.addProperty("points_before", before);
        store.addSubmission("quiz", userId, str(test, "test_id"), submission);

        JsonObject o = status("1", "Quiz submitted");
        o.addProperty("point_gained", String.valueOf(right * POINTS_PER_RIGHT_ANSWER));
        o.addProperty("user_score", String.valueOf(right));
        o.addProperty("right_count", String.valueOf(right));
        String challengeId = str(details, "challenge_id", "");
        JsonArray friends = new JsonArray();
        boolean allPlayed = true;
        for (String friendId : ids(str(details, "friend_id", ""))) {
            JsonObject played = challengeQuiz(challengeId, friendId);
            JsonObject friend = new JsonObject();
            friend.addProperty("friend_id", friendId);
            friend.addProperty("friend_right_answer", played != null ? str(played, "right") : "0");
            friend.addProperty("friend_wrong_answer", played != null ? str(played, "wrong") : "0");
            friend.addProperty("friend_points_gained", played != null ? str(played, "points") : "waiting");
            friend.addProperty("abort_status", "0");
            friends.add(friend);
            allPlayed &= played != null;
            if (played != null && friends.size() == 1) {
                o.addProperty("friends_right_answers", str(played, "right"));
                o.addProperty("friends_wrong_answers", str(played, "wrong"));
            }
        }
        if (!challengeId.isEmpty()) {
            o.addProperty("challenge_status", allPlayed ? "completed" : "pending");
        }
        o.add("friend_details", friends);
        return o;
    }

    private int totalPoints(String userId) {
        int points = 0;
        for (JsonObject s : store.submissions("quiz", userId)) {
            points += s.get("points").getAsInt();
        }
        return points;
    }

    private static int badge(int points) {
        int badge = 0;
        for (int i = 0; i < BADGE_POINTS.length; i++) {
            if (points >= BADGE_POINTS[i]) {
                badge = i;
            }
        }
        return badge;
    }

    /** achievement: the badge that the user's last quiz reached, if it reached a new one. */
    private JsonObject achievement(String userId) {
        List<JsonObject> quizzes = store.submissions("quiz", userId);
        JsonObject o = status("1", "Achievement");
        if (!quizzes.isEmpty()) {
            JsonObject last = quizzes.get(quizzes.size() - 1);
            int after = totalPoints(userId);
            int badge = badge(after);
            if (badge > badge(last.get("points_before").getAsInt())) {
                o.addProperty("achievement_name", BADGES[badge]);
                o.addProperty("achievement_points", String.valueOf(BADGE_POINTS[badge]));
            }
        }
        return o;
    }

    /** sync_contacts details {user_id, contacts: [phone]}: the numbers of users, who become friends both ways. */
    private JsonObject syncContacts(JsonObject details) {
        JsonObject user = store.userById(str(details, "user_id", ""));
        if (user == null) {
            return status("0", "User not found");
        }
        JsonArray matched = new JsonArray();
        for (JsonElement phone : arr(details, "contacts")) {
            JsonObject friend = store.userByLogin(phone.getAsString());
            if (friend != null && friend != user) {
                matched.add(phone.getAsString());
                befriend(user, friend);
                befriend(friend, user);
            }
        }
        JsonObject o = status("1", matched.size() + " contacts use the app");
        o.add("matched_numbers", matched);
        return o;
    }

    private void befriend(JsonObject user, JsonObject friend) {
        synchronized (store) {
            if (!user.has("friends")) {
                user.add("friends", new JsonArray());
            }
            JsonArray friends = user.getAsJsonArray("friends");
            if (!friends.contains(friend.get("user_id"))) {
                friends.add(friend.get("user_id"));
            }
        }
    }

    /** friend_list: the user's friends with their city and quiz points. */
    private JsonObject friendList(String userId) {
        JsonObject user = store.userById(userId);
        if (user == null) {
            return status("0", "User not found");
        }
        JsonArray list = new JsonArray();
        for (JsonElement id : arr(user, "friends")) {
            JsonObject friend = store.userById(id.getAsString());
            JsonObject item = new JsonObject();
            item.addProperty("id", str(friend, "user_id"));
            item.addProperty("name", str(friend, "display_name", ""));
            item.addProperty("user_photo", str(friend, "user_photo", ""));
            item.addProperty("board_id", str(friend, "board_id", ""));
            item.addProperty("class_id", str(friend, "class_id", ""));
            item.addProperty("city", str(friend, "city", ""));
            item.addProperty("total_points", String.valueOf(totalPoints(str(friend, "user_id"))));
            list.add(item);
        }
        JsonObject o = status("1", list.size() + " friends");
        o.addProperty("city", str(user, "city", ""));
        o.addProperty("total_points", String.valueOf(totalPoints(userId)));
        o.add("friend_list", list);
        return o;
    }

    /** challenge_history: the user's finished challenges, won and lost, each told in a line. */
    private JsonObject challengeHistory(String userId) {
        int won = 0, lost = 0;
        JsonArray lines = new JsonArray();
        for (JsonObject mine : store.submissions("quiz", userId)) {
            String challengeId = str(mine, "challenge_id", "");
            for (String friendId : ids(str(mine, "friend_id", ""))) {
                JsonObject theirs = challengeQuiz(challengeId, friendId);
                if (challengeId.isEmpty() || theirs == null) {
                    continue;
                }
                int my = mine.get("right").getAsInt(), their = theirs.get("right").getAsInt();
                won += my > their ? 1 : 0;
                lost += my < their ? 1 : 0;
                JsonObject friend = store.userById(friendId);
                JsonObject line = new JsonObject();
                line.addProperty("challenge", (my > their ? "You won against " : my < their ? "You lost to " : "You tied with ")
                        + str(friend, "display_name", "a friend") + " in " + str(mine, "chapter_title", "a quiz")
                        + " (" + my + " - " + their + ")");
                lines.add(line);
            }
        }
        JsonObject totals = new JsonObject();
        totals.addProperty("win_challenges", won);
        totals.addProperty("loss_challenges", lost);
        JsonObject o = status("1", "Challenge history");
        o.add("total_challenges", totals);
        o.add("challenge_details", lines);
        return o;
    }

    // ---- api/v1.0/leaderboard?action=quiz_challenge_leaderboard | tp_quiz_challenge_leaderboard &user_id=&board_id=&class_id=

    private Object leaderboard(Request r) {
        JsonObject user = store.userById(r.param("user_id"));
        if (user == null) {
            return status("0", "User not found");
        }
        switch (r.param("action")) {
            case "quiz_challenge_leaderboard":
                return subjectWise(r, user);
            case "tp_quiz_challenge_leaderboard":
                return global(r, user);
            default:
                return status("0", "Unknown action: " + r.param("action"));
        }
    }

    /** [from, to) in ms of today, this week and last week (weeks from Monday). */
    private static long[][] periods() {
        ZoneId zone = ZoneId.systemDefault();
        LocalDate today = LocalDate.now(zone);
        LocalDate monday = today.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY));
        long day = today.atStartOfDay(zone).toInstant().toEpochMilli();
        long week = monday.atStartOfDay(zone).toInstant().toEpochMilli();
        long lastWeek = monday.minusWeeks(1).atStartOfDay(zone).toInstant().toEpochMilli();
        return new long[][]{{day, Long.MAX_VALUE}, {week, Long.MAX_VALUE}, {lastWeek, week}};
    }

    /** Users of the board and class (and, when given, of the same state or city), ranked by quiz points in [from, to). */
    private List<JsonObject> ranked(String boardId, String classId, String subjectId, long[] period, String sameKey, JsonObject as) {
        Map<String, int[]> points = new LinkedHashMap<>();
        for (JsonObject s : store.submissions("quiz", null)) {
            long at = s.get("submitted_at").getAsLong();
            JsonObject u = store.userById(str(s, "user_id"));
            if (at < period[0] || at >= period[1] || u == null || !classId.equals(str(u, "class_id", ""))
                    || !boardId.isEmpty() && !boardId.equals(str(u, "board_id", ""))
                    || subjectId != null && !subjectId.equals(str(s, "subject_id"))
                    || sameKey != null && !str(as, sameKey, "").equalsIgnoreCase(str(u, sameKey, ""))) {
                continue;
            }
            int[] p = points.computeIfAbsent(str(u, "user_id"), k -> new int[2]);
            p[0] += s.get("points").getAsInt();
            p[1] += s.get("right").getAsInt();
        }
        List<Map.Entry<String, int[]>> order = new ArrayList<>(points.entrySet());
        order.sort((a, b) -> b.getValue()[0] - a.getValue()[0]);
        List<JsonObject> rows = new ArrayList<>();
        for (int i = 0; i < order.size(); i++) {
            JsonObject u = store.userById(order.get(i).getKey());
            JsonObject row = new JsonObject();
            row.addProperty("user_id", str(u, "user_id"));
            row.addProperty("user_name", str(u, "display_name", ""));
            if (u.has("user_photo")) {
                row.addProperty("user_profile_pic", str(u, "user_photo"));
            }
            row.addProperty("user_rank", String.valueOf(i + 1));
            row.addProperty("city", str(u, "city", ""));
            row.addProperty("country_name", str(u, "country", ""));
            row.addProperty("total_points", String.valueOf(order.get(i).getValue()[0]));
            row.addProperty("total_marks", String.valueOf(order.get(i).getValue()[1]));
            rows.add(row);
        }
        return rows;
    }

    private static JsonArray array(List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        rows.forEach(a::add);
        return a;
    }

    /** The user's row in a ranking, or an unranked row (rank "0", as the app reads an unranked user) with no points. */
    private static JsonObject own(List<JsonObject> rows, JsonObject user) {
        for (JsonObject row : rows) {
            if (str(row, "user_id").equals(str(user, "user_id"))) {
                return row;
            }
        }
        JsonObject row = new JsonObject();
        row.addProperty("user_rank", "0");
        row.addProperty("total_points", "0");
        row.addProperty("total_marks", "0");
        return row;
    }

    /** The class's ranking per subject today, this week and last week; the user's rank and points this week. */
    private JsonObject subjectWise(Request r, JsonObject user) {
        String boardId = r.param("board_id"), classId = r.param("class_id");
        long[][] periods = periods();
        JsonObject o = status("1", "Leaderboard");
        List<JsonObject> week = ranked(boardId, classId, null, periods[1], null, user);
        o.addProperty("user_name", str(user, "display_name", ""));
        if (user.has("user_photo")) {
            o.addProperty("user_profile_pic", str(user, "user_photo"));
        }
        o.addProperty("user_rank", str(own(week, user), "user_rank"));
        o.addProperty("points_gained", str(own(week, user), "total_points"));
        JsonObject[] cls = store.classAndBoard(classId);
        String[] names = {"today", "this_week", "last_week"};
        for (int p = 0; p < names.length; p++) {
            JsonArray subjects = new JsonArray();
            for (JsonElement e : cls == null ? new JsonArray() : arr(cls[0], "subjects")) {
                JsonObject subject = new JsonObject();
                subject.addProperty("subject_id", str(e.getAsJsonObject(), "subject_id"));
                subject.addProperty("subject_name", str(e.getAsJsonObject(), "subject_name"));
                subject.add("users", array(ranked(boardId, classId, str(e.getAsJsonObject(), "subject_id"), periods[p], null, user)));
                subjects.add(subject);
            }
            o.add(names[p], subjects);
        }
        return o;
    }

    /** The class's ranking in all, in the user's state and in the user's city, today, this week and last week. */
    private JsonObject global(Request r, JsonObject user) {
        String boardId = r.param("board_id"), classId = r.param("class_id");
        long[][] periods = periods();
        List<JsonObject> week = ranked(boardId, classId, null, periods[1], null, user);
        JsonObject summary = new JsonObject();
        summary.addProperty("user_id", str(user, "user_id"));
        summary.addProperty("user_name", str(user, "display_name", ""));
        summary.addProperty("user_profile_pic", str(user, "user_photo", ""));
        summary.addProperty("user_rank", str(own(week, user), "user_rank"));
        summary.addProperty("points_gained", str(own(week, user), "total_points"));
        summary.addProperty("total_marks", str(own(week, user), "total_marks"));
        String[] names = {"rank_today", "rank_this_week", "rank_last_week"};
        for (int p = 0; p < names.length; p++) {
            JsonObject ranks = new JsonObject();
            ranks.add("global_rank_detail", array(ranked(boardId, classId, null, periods[p], null, user)));
            ranks.add("state_rank_detail", array(ranked(boardId, classId, null, periods[p], "state", user)));
            ranks.add("city_rank_detail", array(ranked(boardId, classId, null, periods[p], "city", user)));
            summary.add(names[p], ranks);
        }
        JsonObject o = status("1", "success");
        o.add("user_leasderboard_summary", summary);
        return o;
    }
}
