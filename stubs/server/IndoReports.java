package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import server.AppServer.Request;

import static server.AppServer.Json.arr;
import static server.AppServer.Json.status;
import static server.AppServer.Json.str;

/**
 * The app server stand-in's progress reports of the Indonesian screens on
 * subjectwiseprogressreportindo (part of the stand-in server, see {@link AppServer}), all counted
 * from the MCQ and adaptive tests the users submitted: the brief report of the class (syllabus
 * covered and average score against the average and the best user, each subject's progress, time
 * spent, the strongest and weakest subject, recent tests), a subject's performance and syllabus
 * coverage (the tests to work on, the monthly progress, answers and accuracy, each chapter's best
 * score, time per kind of test), a test's details (score, answers, chapters, time, answer key) and
 * the lists of a subject's tests taken (by chapter and level, and the multi-chapter tests); and on
 * subjectwiseprogressreport the recently taken tests, the content last studied (the progress the
 * app reported), each subject's average score with its weak chapters, and each subject's score and
 * number of tests by kind of test. A user's score in a test is the share of its questions answered right; a chapter is
 * covered once a test of it was submitted, and weak while its tests lost marks.
 */
final class IndoReports {

    private static final String[] KINDS = {"mcq", "adaptive"};
    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F"};

    private final Store store;

    private IndoReports(Store store) {
        this.store = store;
    }

    static void register(AppServer server) {
        IndoReports i = new IndoReports(server.store);
        server.route(i::report, "subjectwiseprogressreportindo", "subjectwiseprogressreport");
    }

    /** A subject's icon as the report's cards (and the subject's chapters it opens) read it: under ess_icons/, where the app puts its screen's density folder. */
    private static String icon(Request r, JsonObject subject) {
        return Catalog.essIcon(r.baseUrl + "files/", str(subject, "icon", "icons/subject.png"));
    }

    private Object report(Request r) {
        JsonObject user = store.userById(r.param("user_id"));
        if (user == null) {
            JsonObject o = new JsonObject();
            o.addProperty("status", 0);
            o.addProperty("session_out", 0);
            o.addProperty("message", "User not found");
            return o;
        }
        String classId = r.param("class_id").isEmpty() ? str(user, "class_id", "") : r.param("class_id");
        switch (r.param("report_type")) {
            case "brief_report":
                return brief(r, str(user, "user_id"), classId);
            case "syllabus_coverage":
            case "get_performance":
                return performance(r, str(user, "user_id"), r.param("subject_id"));
            case "test_details":
                return testDetails(str(user, "user_id"), r.param("test_id"));
            case "test_list":
                return testList(str(user, "user_id"), r.param("subject_id"));
            case "test_list_all":
                return allTestList(str(user, "user_id"), r.param("subject_id"));
            case "recent_watched_item":
                return recentWatched(user, number(r.param("start")), number(r.param("offset")));
            case "recent_test_report":
                return recentTests(str(user, "user_id"), number(r.param("start")), number(r.param("offset")));
            case "test":
                return subjectScores(str(user, "user_id"), classId);
            case "all":
                return serviceScores(str(user, "user_id"), classId);
            default:
                return status("0", "Unknown report type: " + r.param("report_type"));
        }
    }

    // ---- submitted tests, scored

    /** One submitted test: its set's subject and chapter, and each question's state and time. */
    private static final class Attempt {
        JsonObject submission;
        String kind, subjectId, chapterId, title;
        final List<JsonObject> rows = new ArrayList<>();
        int right, wrong, skipped, seconds;

        int percent() {
            return rows.isEmpty() ? 0 : 100 * right / rows.size();
        }

        long time() {
            return submission.get("submitted_at").getAsLong();
        }
    }

    /** The question of the data's tests with this id, with its test's subject and chapter, or null. */
    private JsonObject question(String questionId) {
        for (JsonElement e : store.tests) {
            for (JsonElement q : arr(e.getAsJsonObject(), "questions")) {
                if (questionId.equals(str(q.getAsJsonObject(), "question_id"))) {
                    JsonObject question = q.getAsJsonObject().deepCopy();
                    question.addProperty("subject_id", str(e.getAsJsonObject(), "subject_id"));
                    question.addProperty("chapter_id", str(e.getAsJsonObject(), "chapter_id"));
                    return question;
                }
            }
        }
        return null;
    }

    private Attempt score(String kind, JsonObject submission) {
        JsonObject test = store.test(str(submission, "test_id"));
        if (test == null) {
            return null;
        }
        Attempt a = new Attempt();
        a.kind = kind;
        a.submission = submission;
        a.subjectId = str(test, "subject_id");
        a.chapterId = str(test, "chapter_id");
        a.title = str(test, "title");
        JsonArray times = arr(submission, "times");
        int index = 0;
        for (JsonElement id : arr(submission, "order")) {
            JsonObject q = question(id.getAsString());
            String time = index < times.size() ? times.get(index).getAsString() : "0";
            index++;
            if (q == null) {
                continue;
            }
            String given = str(submission.getAsJsonObject("answers"), id.getAsString(), "");
            int givenOrder = 0;
            for (int i = 1; i <= arr(q, "options").size(); i++) {
                givenOrder = Quiz.optionId(id.getAsString(), i).equals(given) ? i : givenOrder;
            }
            String state = givenOrder == 0 ? "Skipped" : givenOrder == Integer.parseInt(str(q, "answer")) ? "Right" : "Wrong";
            int seconds = time.matches("\\d+") ? Integer.parseInt(time) : 0;
            JsonObject row = new JsonObject();
            row.add("question", q);
            row.addProperty("given", givenOrder);
            row.addProperty("state", state);
            row.addProperty("seconds", seconds);
            a.rows.add(row);
            a.right += state.equals("Right") ? 1 : 0;
            a.wrong += state.equals("Wrong") ? 1 : 0;
            a.skipped += state.equals("Skipped") ? 1 : 0;
            a.seconds += seconds;
        }
        return a;
    }

    /** The submitted tests of a user (or of everyone when userId is null), of a subject (or all), oldest first. */
    private List<Attempt> attempts(String userId, String subjectId) {
        List<Attempt> found = new ArrayList<>();
        for (String kind : KINDS) {
            for (JsonObject s : store.submissions(kind, userId)) {
                Attempt a = score(kind, s);
                if (a != null && (subjectId == null || subjectId.equals(a.subjectId))) {
                    found.add(a);
                }
            }
        }
        found.sort((x, y) -> Long.compare(x.time(), y.time()));
        return found;
    }

    /** What a list of attempts adds up to. */
    private static final class Totals {
        int tests, questions, right, wrong, skipped, seconds, percentSum;
        final Set<String> chapters = new HashSet<>();

        Totals(List<Attempt> attempts) {
            for (Attempt a : attempts) {
                tests++;
                questions += a.rows.size();
                right += a.right;
                wrong += a.wrong;
                skipped += a.skipped;
                seconds += a.seconds;
                percentSum += a.percent();
                chapters.add(a.chapterId);
            }
        }

        int average() {
            return tests == 0 ? 0 : percentSum / tests;
        }

        int accuracy() {
            return right + wrong == 0 ? 0 : 100 * right / (right + wrong);
        }
    }

    /** Each user's attempts (of a subject, or all), by user id. */
    private Map<String, List<Attempt>> byUser(String subjectId) {
        Map<String, List<Attempt>> users = new LinkedHashMap<>();
        for (Attempt a : attempts(null, subjectId)) {
            users.computeIfAbsent(str(a.submission, "user_id"), k -> new ArrayList<>()).add(a);
        }
        return users;
    }

    private static int coverage(Totals t, int chapters) {
        return chapters == 0 ? 0 : 100 * t.chapters.size() / chapters;
    }

    private static int number(String value) {
        return value.matches("\\d+") ? Integer.parseInt(value) : 0;
    }

    private String date(Attempt a) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(a.time()));
    }

    private String chapterName(Attempt a) {
        return TestEngine.chapterName(store, a.subjectId, a.chapterId);
    }

    private static String oneDecimal(double value) {
        return String.format(Locale.US, "%.1f", value);
    }

    // ---- brief_report: the class

    private JsonObject brief(Request r, String userId, String classId) {
        JsonObject[] cls = store.classAndBoard(classId);
        if (cls == null) {
            return status("0", "Unknown class: " + classId);
        }
        int chapterCount = 0;
        for (JsonElement s : arr(cls[0], "subjects")) {
            chapterCount += arr(s.getAsJsonObject(), "chapters").size();
        }
        Totals mine = new Totals(attempts(userId, null));
        int othersCoverage = 0, othersScore = 0, bestCoverage = 0, bestScore = 0;
        Map<String, List<Attempt>> users = byUser(null);
        for (List<Attempt> theirs : users.values()) {
            Totals t = new Totals(theirs);
            othersCoverage += coverage(t, chapterCount);
            othersScore += t.average();
            bestCoverage = Math.max(bestCoverage, coverage(t, chapterCount));
            bestScore = Math.max(bestScore, t.average());
        }
        JsonObject statics = new JsonObject();
        statics.add("kamu", pair(coverage(mine, chapterCount), mine.average()));
        statics.add("rata_rata_user", pair(users.isEmpty() ? 0 : othersCoverage / users.size(), users.isEmpty() ? 0 : othersScore / users.size()));
        statics.add("user_terabaik", pair(bestCoverage, bestScore));

        JsonArray subjectProgress = new JsonArray();
        JsonArray learning = new JsonArray();
        JsonObject highest = null, lowest = null;
        int high = -1, low = 101;
        for (JsonElement e : arr(cls[0], "subjects")) {
            JsonObject subject = e.getAsJsonObject();
            String subjectId = str(subject, "subject_id");
            Totals t = new Totals(attempts(userId, subjectId));
            int others = 0;
            Map<String, List<Attempt>> subjectUsers = byUser(subjectId);
            for (List<Attempt> theirs : subjectUsers.values()) {
                others += new Totals(theirs).average();
            }
            int average = subjectUsers.isEmpty() ? 0 : others / subjectUsers.size();
            JsonObject p = new JsonObject();
            p.addProperty("subject_name", str(subject, "subject_name"));
            p.addProperty("your_progress", String.valueOf(t.average()));
            p.addProperty("average_progress", String.valueOf(average));
            p.addProperty("sub_icon", icon(r, subject));
            subjectProgress.add(p);
            JsonObject l = new JsonObject();
            l.addProperty("subject_name", str(subject, "subject_name"));
            l.addProperty("id", subjectId);
            l.addProperty("progress", String.valueOf(coverage(t, arr(subject, "chapters").size())));
            l.addProperty("other_user_average", String.valueOf(average));
            l.addProperty("icon", icon(r, subject));
            l.addProperty("user_avg_performance", String.valueOf(t.average()));
            learning.add(l);
            if (t.tests > 0 && t.average() > high) {
                high = t.average();
                highest = insight(r, subject, t, subjectUsers, average);
            }
            if (t.tests > 0 && t.average() < low) {
                low = t.average();
                lowest = insight(r, subject, t, subjectUsers, average);
            }
        }
        JsonObject time = new JsonObject();
        time.addProperty("total_minute", oneDecimal(mine.seconds / 60.0));
        time.addProperty("speed_accuracy", oneDecimal(mine.seconds == 0 ? 0 : (mine.right + mine.wrong) * 60.0 / mine.seconds));
        time.addProperty("level_accuracy", String.valueOf(mine.accuracy()));
        JsonObject insight = new JsonObject();
        if (highest != null) {
            insight.add("highest_value", highest);
        }
        if (lowest != null && high != low) {
            insight.add("lowest_value", lowest);
        }
        JsonObject brief = new JsonObject();
        brief.add("statics", statics);
        brief.add("subject_wise_progress", subjectProgress);
        brief.add("total_time_spent", time);
        brief.add("insight", insight);

        JsonArray recent = new JsonArray();
        List<Attempt> all = attempts(userId, null);
        for (int i = all.size() - 1; i >= 0 && recent.size() < 5; i--) {
            Attempt a = all.get(i);
            JsonObject[] subject = store.subject(a.subjectId);
            JsonObject t = new JsonObject();
            t.addProperty("set_id", str(a.submission, "test_id"));
            t.addProperty("title", a.title);
            t.addProperty("subject_name", subject != null ? str(subject[0], "subject_name") : "");
            t.addProperty("test_level", str(a.submission, "level", "1"));
            t.addProperty("progress", a.percent());
            t.addProperty("date", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(a.time())));
            recent.add(t);
        }
        JsonObject progress = new JsonObject();
        progress.add("subject_wise_progress", learning);
        progress.add("recently_taken_test", recent);

        JsonObject o = new JsonObject();
        o.addProperty("status", 1);
        o.addProperty("response_code", 200);
        o.addProperty("message", "Brief report");
        o.add("brief_report", brief);
        o.add("progress_belajar", progress);
        return o;
    }

    private static JsonObject pair(int coverage, int score) {
        JsonObject o = new JsonObject();
        o.addProperty("syllabus_coverage", String.valueOf(coverage));
        o.addProperty("progress_nilai", String.valueOf(score));
        return o;
    }

    /** A subject's card of the insight: the user's score in it against the other users'. */
    private static JsonObject insight(Request r, JsonObject subject, Totals t, Map<String, List<Attempt>> users, int average) {
        int otherTests = 0;
        for (List<Attempt> theirs : users.values()) {
            otherTests += theirs.size();
        }
        JsonObject tests = new JsonObject();
        tests.addProperty("your_test_count", String.valueOf(t.tests));
        tests.addProperty("another_user_test_count", String.valueOf(users.isEmpty() ? 0 : otherTests / users.size()));
        JsonObject scores = new JsonObject();
        scores.addProperty("your_score", String.valueOf(t.average()));
        scores.addProperty("other_score", String.valueOf(average));
        JsonObject questions = new JsonObject();
        questions.addProperty("total_minutes", oneDecimal(t.seconds / 60.0));
        questions.addProperty("total_accuracy", String.valueOf(t.accuracy()));
        questions.addProperty("average_test_duration", oneDecimal(t.seconds / 60.0 / t.tests));
        JsonObject shortReport = new JsonObject();
        shortReport.addProperty("subject_name", str(subject, "subject_name"));
        shortReport.add("no_of_tests", tests);
        shortReport.add("nilai_tes", scores);
        shortReport.add("question_base_analysis", questions);
        JsonObject o = new JsonObject();
        o.addProperty("subject_name", str(subject, "subject_name"));
        o.addProperty("subject_icon", icon(r, subject));
        o.addProperty("score", String.valueOf(t.average()));
        o.addProperty("average_score", String.valueOf(average));
        o.addProperty("total_questions", String.valueOf(t.questions));
        o.add("short_report", shortReport);
        return o;
    }

    // ---- syllabus_coverage and get_performance: one subject

    private JsonObject performance(Request r, String userId, String subjectId) {
        JsonObject[] subject = store.subject(subjectId);
        if (subject == null) {
            return status("0", "Unknown subject: " + subjectId);
        }
        List<Attempt> mine = attempts(userId, subjectId);
        Totals t = new Totals(mine);
        JsonArray chapters = arr(subject[0], "chapters");

        // the sets taken, last score against the best anyone has, furthest behind first
        Map<String, Attempt> lastOfSet = new LinkedHashMap<>();
        for (Attempt a : mine) {
            lastOfSet.put(str(a.submission, "test_id"), a);
        }
        List<JsonObject> focus = new ArrayList<>();
        for (Attempt a : lastOfSet.values()) {
            int best = a.percent();
            for (Attempt other : attempts(null, subjectId)) {
                if (str(other.submission, "test_id").equals(str(a.submission, "test_id"))) {
                    best = Math.max(best, other.percent());
                }
            }
            JsonObject f = new JsonObject();
            f.addProperty("test_name", a.title);
            f.addProperty("test_your_score", String.valueOf(a.percent()));
            f.addProperty("test_target_score", String.valueOf(best));
            focus.add(f);
        }
        focus.sort((x, y) -> (Integer.parseInt(str(y, "test_target_score")) - Integer.parseInt(str(y, "test_your_score")))
                - (Integer.parseInt(str(x, "test_target_score")) - Integer.parseInt(str(x, "test_your_score"))));
        JsonArray keyFocus = new JsonArray();
        focus.forEach(keyFocus::add);

        Map<String, int[]> months = new LinkedHashMap<>();
        for (Attempt a : mine) {
            int[] m = months.computeIfAbsent(new SimpleDateFormat("MMM", Locale.US).format(new Date(a.time())), k -> new int[2]);
            m[0] += a.percent();
            m[1]++;
        }
        JsonArray monthly = new JsonArray();
        months.forEach((name, m) -> {
            JsonObject p = new JsonObject();
            p.addProperty("month_name", name);
            p.addProperty("progress_val", (double) m[0] / m[1]);
            monthly.add(p);
        });

        int exercises = 0;
        for (JsonElement e : store.tests) {
            exercises += subjectId.equals(str(e.getAsJsonObject(), "subject_id")) ? 1 : 0;
        }
        JsonObject detail = new JsonObject();
        detail.addProperty("subject_name", str(subject[0], "subject_name"));
        detail.addProperty("average_score", (double) t.average());
        detail.addProperty("number_of_test_taken", String.valueOf(t.tests));
        detail.addProperty("correct_answer", String.valueOf(t.right));
        detail.addProperty("wrong_answer", String.valueOf(t.wrong));
        detail.addProperty("missed_answer", String.valueOf(t.skipped));
        detail.addProperty("accuracy", String.valueOf(t.accuracy()));
        detail.addProperty("no_of_excersice_of_subject", String.valueOf(exercises));
        detail.addProperty("no_of_video_of_subject", "0"); // the data set has no videos
        JsonObject statics = new JsonObject();
        statics.addProperty("total_time", oneDecimal(t.seconds / 60.0));
        statics.addProperty("quick_answer", String.valueOf(t.questions == 0 ? 0 : t.seconds / t.questions));
        statics.addProperty("average_test_duration", oneDecimal(t.tests == 0 ? 0 : t.seconds / 60.0 / t.tests));
        int topics = 0;
        for (JsonElement c : chapters) {
            topics += arr(c.getAsJsonObject(), "topics").size();
        }
        JsonObject studyNow = new JsonObject();
        studyNow.addProperty("subject_name", str(subject[0], "subject_name"));
        studyNow.addProperty("total_video", "0");
        studyNow.addProperty("ptotal_lession", String.valueOf(topics));
        studyNow.addProperty("subject_bg", str(subject[0], "color", ""));
        JsonObject progress = new JsonObject();
        progress.add("key_focus_area", keyFocus);
        progress.add("test_adaptive", monthly);
        progress.add("subject_detail", detail);
        progress.add("statics", statics);
        progress.add("study_now", studyNow);

        JsonArray materials = new JsonArray();
        for (JsonElement c : chapters) {
            int best = 0;
            for (Attempt a : mine) {
                best = a.chapterId.equals(str(c.getAsJsonObject(), "id")) ? Math.max(best, a.percent()) : best;
            }
            JsonObject m = new JsonObject();
            m.addProperty("material_name", str(c.getAsJsonObject(), "title"));
            m.addProperty("material_progress", String.valueOf(best));
            materials.add(m);
        }
        JsonArray consumption = new JsonArray();
        String[][] services = {{"mcq", "MCQ", "#3F51B5"}, {"adaptive", "Adaptive test", "#009688"}};
        for (String[] service : services) {
            int seconds = 0;
            for (Attempt a : mine) {
                seconds += a.kind.equals(service[0]) ? a.seconds : 0;
            }
            JsonObject c = new JsonObject();
            c.addProperty("service_id", service[0]);
            c.addProperty("service_name", service[1]);
            c.addProperty("service_color", service[2]);
            c.addProperty("service_time", oneDecimal(seconds / 60.0));
            c.addProperty("service_total_time", oneDecimal(t.seconds / 60.0));
            consumption.add(c);
        }
        int others = 0, best = 0;
        Map<String, List<Attempt>> users = byUser(subjectId);
        for (List<Attempt> theirs : users.values()) {
            int c = coverage(new Totals(theirs), chapters.size());
            others += c;
            best = Math.max(best, c);
        }
        JsonObject syllabus = new JsonObject();
        syllabus.addProperty("id", Integer.parseInt(subjectId));
        syllabus.addProperty("subject_name", str(subject[0], "subject_name"));
        syllabus.addProperty("sub_icon", icon(r, subject[0]));
        syllabus.addProperty("color", str(subject[0], "color", ""));
        syllabus.addProperty("user_progress", String.valueOf(coverage(t, chapters.size())));
        syllabus.addProperty("learn", "0"); // no lesson is watched here
        syllabus.addProperty("practice", String.valueOf(coverage(t, chapters.size())));
        syllabus.addProperty("average_progress", String.valueOf(users.isEmpty() ? 0 : others / users.size()));
        syllabus.addProperty("other_progress", String.valueOf(best));
        JsonObject coverage = new JsonObject();
        coverage.add("master_of_materials", materials);
        coverage.add("content_consumption", consumption);
        coverage.add("syllabus_detail", syllabus);

        JsonObject report = new JsonObject();
        report.add("progress", progress);
        report.add("syllabus_coverage", coverage);
        JsonObject o = new JsonObject();
        o.addProperty("status", 1);
        o.addProperty("session_out", 1);
        o.add("report", report);
        return o;
    }

    // ---- test_details: the user's last submission of a set

    private JsonObject testDetails(String userId, String setId) {
        Attempt last = null;
        for (Attempt each : attempts(userId, null)) {
            last = str(each.submission, "test_id").equals(setId) ? each : last;
        }
        if (last == null) {
            return status("0", "This test has not been submitted");
        }
        Attempt a = last;
        JsonObject[] subject = store.subject(a.subjectId);
        Map<String, int[]> byChapter = new LinkedHashMap<>();
        Map<String, String> chapterNames = new LinkedHashMap<>();
        JsonArray all = new JsonArray();
        int number = 0;
        for (JsonObject row : a.rows) {
            JsonObject q = row.getAsJsonObject("question");
            String questionId = str(q, "question_id");
            JsonArray texts = arr(q, "options");
            int right = Integer.parseInt(str(q, "answer"));
            int given = row.get("given").getAsInt();
            int[] c = byChapter.computeIfAbsent(str(q, "chapter_id"), k -> new int[2]);
            c[0]++;
            c[1] += str(row, "state").equals("Right") ? 1 : 0;
            chapterNames.put(str(q, "chapter_id"), TestEngine.chapterName(store, str(q, "subject_id"), str(q, "chapter_id")));
            JsonArray options = new JsonArray();
            for (int i = 1; i <= texts.size(); i++) {
                JsonObject option = new JsonObject();
                option.addProperty("option_text", texts.get(i - 1).getAsString());
                option.addProperty("option_id", Quiz.optionId(questionId, i));
                options.add(option);
            }
            JsonObject k = new JsonObject();
            k.addProperty("subject_name", subject != null ? str(subject[0], "subject_name") : "");
            k.addProperty("question_id", questionId);
            k.addProperty("question_number", String.valueOf(++number));
            k.addProperty("question", str(q, "question"));
            k.addProperty("question_difficulty", Practice.level(q));
            k.add("options", options);
            k.addProperty("your_answer", given == 0 ? "" : LETTERS[given - 1]);
            k.addProperty("right_answer", LETTERS[right - 1]);
            k.addProperty("right_answer_id", Quiz.optionId(questionId, right));
            k.addProperty("attempt_option_text", given == 0 ? "" : texts.get(given - 1).getAsString());
            k.addProperty("right_option_text", texts.get(right - 1).getAsString());
            k.addProperty("teacher_description", str(q, "explanation", ""));
            k.addProperty("status", str(row, "state"));
            k.addProperty("time_taken", str(row, "seconds"));
            k.addProperty("ideal_time", "60");
            k.addProperty("container_name", chapterNames.get(str(q, "chapter_id")));
            k.addProperty("question_marks", "1");
            k.addProperty("mark_obtain", str(row, "state").equals("Right") ? "1" : "0");
            k.addProperty("question_type_master_id", "1");
            all.add(k);
        }
        JsonArray chapters = new JsonArray();
        byChapter.forEach((chapterId, c) -> {
            JsonObject ch = new JsonObject();
            ch.addProperty("chapter_id", chapterId);
            ch.addProperty("chapter_name", chapterNames.get(chapterId));
            ch.addProperty("total_marks", String.valueOf(c[0]));
            ch.addProperty("marks_obtained", String.valueOf(c[1]));
            chapters.add(ch);
        });
        int answered = a.right + a.wrong;
        JsonObject evaluation = new JsonObject();
        evaluation.addProperty("total_time", oneDecimal(a.seconds / 60.0) + " minutes");
        evaluation.addProperty("total_accuracy", a.percent() + "%");
        evaluation.addProperty("concept_accuracy", oneDecimal(answered == 0 ? 0 : a.seconds / 60.0 / answered) + " minutes/question");
        JsonObject keys = new JsonObject();
        keys.add("all", all);
        JsonObject o = new JsonObject();
        o.addProperty("status", 1);
        o.addProperty("score_percantage", String.valueOf(a.percent()));
        o.addProperty("correct_question_count", String.valueOf(a.right));
        o.addProperty("wrong_answer", String.valueOf(a.wrong));
        o.addProperty("skipped", String.valueOf(a.skipped));
        o.addProperty("level", str(a.submission, "level", "1"));
        o.addProperty("message", "You answered " + a.right + " of " + a.rows.size() + " questions right");
        o.addProperty("sub_message", a.right == a.rows.size() ? "Every answer is right." : "Read the answer key and try the test again.");
        o.add("chapter_wise_analysis", chapters);
        o.add("evaluation", evaluation);
        o.add("answer_keys", keys);
        return o;
    }

    // ---- test_list: the tests of a subject the user took, newest first

    private JsonObject testList(String userId, String subjectId) {
        JsonArray list = new JsonArray();
        List<Attempt> mine = attempts(userId, subjectId.isEmpty() ? null : subjectId);
        for (int i = mine.size() - 1; i >= 0; i--) {
            Attempt a = mine.get(i);
            JsonObject[] subject = store.subject(a.subjectId);
            JsonObject t = new JsonObject();
            t.addProperty("test_id", str(a.submission, "test_id"));
            t.addProperty("score_percantage", String.valueOf(a.percent()));
            t.addProperty("chapter_name", chapterName(a));
            t.addProperty("subject_name", subject != null ? str(subject[0], "subject_name") : "");
            t.addProperty("level", str(a.submission, "level", "1"));
            t.addProperty("test_date", date(a));
            list.add(t);
        }
        JsonObject o = new JsonObject();
        o.addProperty("status", 1);
        o.addProperty("session_out", 1);
        o.add("test_list", list);
        return o;
    }

    // ---- test_list_all: a subject's tests taken, by chapter (MCQ levels 1-3 and adaptive); multi-chapter tests apart

    private JsonObject allTestList(String userId, String subjectId) {
        JsonObject[] subject = store.subject(subjectId);
        JsonArray chapterTests = new JsonArray();
        List<Attempt> mine = attempts(userId, subjectId);
        for (JsonElement c : subject == null ? new JsonArray() : arr(subject[0], "chapters")) {
            String chapterId = str(c.getAsJsonObject(), "id");
            JsonArray[] lists = {new JsonArray(), new JsonArray(), new JsonArray(), new JsonArray()};
            int percentSum = 0, tests = 0;
            Set<String> levelsCleared = new HashSet<>();
            for (Attempt a : mine) {
                if (!a.chapterId.equals(chapterId)) {
                    continue;
                }
                String level = str(a.submission, "level", "1");
                int slot = a.kind.equals("adaptive") ? 3 : Math.max(0, Math.min(2, number(level) - 1));
                JsonObject t = new JsonObject();
                t.addProperty("test_id", str(a.submission, "test_id"));
                t.addProperty("testtype", a.kind);
                t.addProperty("test_date", date(a));
                t.addProperty("totalquestion", String.valueOf(a.rows.size()));
                t.addProperty("total_correct", String.valueOf(a.right));
                t.addProperty("score_percantage", String.valueOf(a.percent()));
                t.addProperty("test_type", a.kind.equals("adaptive") ? "adaptive" : "mcq_level" + (slot + 1));
                lists[slot].add(t);
                percentSum += a.percent();
                tests++;
                if (a.kind.equals("mcq") && a.right == a.rows.size()) {
                    levelsCleared.add(level);
                }
            }
            if (tests == 0) {
                continue;
            }
            JsonObject ch = new JsonObject();
            ch.addProperty("chapter_name", str(c.getAsJsonObject(), "title"));
            ch.addProperty("chapter_id", chapterId);
            ch.addProperty("chapter_levels_cleared", String.valueOf(levelsCleared.size()));
            ch.addProperty("average_performance", String.valueOf(percentSum / tests));
            ch.add("mcq_level1", lists[0]);
            ch.add("mcq_level2", lists[1]);
            ch.add("mcq_level3", lists[2]);
            ch.add("adaptive_test", lists[3]);
            chapterTests.add(ch);
        }
        JsonObject o = new JsonObject();
        o.addProperty("status", 1);
        o.addProperty("session_out", 1);
        o.add("chapter_test", chapterTests);
        o.add("quick_test", new JsonArray()); // every test of the data set is of one chapter
        o.add("mct", new JsonArray());
        return o;
    }

    // ---- subjectwiseprogressreport recent_test_report: the user's tests, newest first, from start, offset of them

    private JsonObject recentTests(String userId, int start, int offset) {
        JsonArray content = new JsonArray();
        List<Attempt> mine = attempts(userId, null);
        for (int i = mine.size() - 1 - start; i >= 0 && content.size() < (offset == 0 ? 5 : offset); i--) {
            Attempt a = mine.get(i);
            JsonObject[] subject = store.subject(a.subjectId);
            JsonObject t = new JsonObject();
            t.addProperty("subject_id", a.subjectId);
            t.addProperty("service_id", a.kind);
            t.addProperty("subject_name", subject != null ? str(subject[0], "subject_name") : "");
            t.addProperty("chapter_id", a.chapterId);
            t.addProperty("chapter_name", chapterName(a));
            t.addProperty("agregate_score", String.valueOf(a.percent()));
            t.addProperty("dynamic_link", a.percent() < 100 ? "Retake test" : "");
            t.addProperty("dynamic_link_status", a.percent() < 100 ? "1" : "0");
            t.addProperty("mcq_level", str(a.submission, "level", "1"));
            t.addProperty("set_id", str(a.submission, "test_id"));
            t.addProperty("icon", subject != null ? str(subject[0], "icon", "") : "");
            t.addProperty("color", subject != null ? str(subject[0], "color", "#3F51B5") : "#3F51B5");
            content.add(t);
        }
        JsonObject o = status("1", "Recently taken tests");
        o.add("content", content);
        return o;
    }

    // ---- subjectwiseprogressreport test: each subject of the class, the user's average score and weak chapters

    private JsonObject subjectScores(String userId, String classId) {
        JsonObject[] cls = store.classAndBoard(classId);
        if (cls == null) {
            return status("0", "Unknown class: " + classId);
        }
        JsonArray content = new JsonArray();
        for (JsonElement e : arr(cls[0], "subjects")) {
            JsonObject subject = e.getAsJsonObject();
            List<Attempt> mine = attempts(userId, str(subject, "subject_id"));
            List<JsonObject> weak = new ArrayList<>();
            for (JsonElement c : arr(subject, "chapters")) {
                String chapterId = str(c.getAsJsonObject(), "id");
                int questions = 0, right = 0, answered = 0;
                for (Attempt a : mine) {
                    if (a.chapterId.equals(chapterId)) {
                        questions += a.rows.size();
                        right += a.right;
                        answered += a.right + a.wrong;
                    }
                }
                if (questions > 0 && right < questions) {
                    JsonObject w = new JsonObject();
                    w.addProperty("chapter_id", chapterId);
                    w.addProperty("chapter_name", str(c.getAsJsonObject(), "title"));
                    w.addProperty("chapter_icon", str(subject, "icon", ""));
                    w.addProperty("answered_question", String.valueOf(answered));
                    w.addProperty("total_question", String.valueOf(questions));
                    w.addProperty("average_score", String.valueOf(100 * right / questions));
                    w.addProperty("lpt_status", Catalog.lptStatus(store, c.getAsJsonObject()));
                    weak.add(w);
                }
            }
            weak.sort((x, y) -> number(str(x, "average_score")) - number(str(y, "average_score")));
            JsonArray weakAreas = new JsonArray();
            weak.forEach(weakAreas::add);
            JsonObject detail = new JsonObject();
            detail.addProperty("avarage_score", String.valueOf(new Totals(mine).average()));
            detail.add("weak_areas", weakAreas);
            JsonObject s = new JsonObject();
            s.addProperty("subject_id", str(subject, "subject_id"));
            s.addProperty("subject_icon", str(subject, "icon", ""));
            s.addProperty("subject_name", str(subject, "subject_name"));
            s.addProperty("color", str(subject, "color", ""));
            s.addProperty("service_id", "mcq");
            s.add("detail", detail);
            content.add(s);
        }
        JsonObject o = status("1", "Subject-wise test report");
        o.add("content", content);
        return o;
    }

    // ---- subjectwiseprogressreport recent_watched_item: the content the user last studied, from the progress reported

    private JsonObject recentWatched(JsonObject user, int start, int offset) {
        JsonArray content = new JsonArray();
        JsonArray progress;
        synchronized (store) {
            progress = user.has("progress") ? user.getAsJsonArray("progress").deepCopy() : new JsonArray();
        }
        Set<String> seen = new HashSet<>();
        int skipped = 0;
        for (int i = progress.size() - 1; i >= 0 && content.size() < (offset == 0 ? 5 : offset); i--) {
            JsonObject p = progress.get(i).getAsJsonObject();
            if (!seen.add(str(p, "content_id", "") + ":" + str(p, "chapter_id", "")) || skipped++ < start) {
                continue;
            }
            JsonObject[] subject = subjectOfChapter(str(p, "chapter_id", ""));
            JsonObject chapter = new JsonObject();
            for (JsonElement c : subject == null ? new JsonArray() : arr(subject[0], "chapters")) {
                if (str(c.getAsJsonObject(), "id").equals(str(p, "chapter_id", ""))) {
                    chapter = c.getAsJsonObject();
                }
            }
            JsonObject item = new JsonObject();
            item.addProperty("url", "");
            item.addProperty("icon_path", "");
            item.addProperty("subject_name", subject != null ? str(subject[0], "subject_name") : "");
            item.addProperty("subject_id", subject != null ? str(subject[0], "subject_id") : "");
            item.addProperty("chapter_name", subject != null ? TestEngine.chapterName(store, str(subject[0], "subject_id"), str(p, "chapter_id")) : "");
            item.addProperty("chapter_id", str(p, "chapter_id", ""));
            item.addProperty("class_id", str(p, "class_id", ""));
            item.addProperty("service_id", str(p, "service_id", ""));
            item.addProperty("total_time", str(p, "time_spent", "0"));
            item.addProperty("topic_name", "");
            item.addProperty("media_type", str(p, "service_type", ""));
            item.addProperty("content_id", str(p, "content_id", ""));
            item.addProperty("lpt_status", Catalog.lptStatus(store, chapter));
            content.add(item);
        }
        JsonObject o = status("1", "Recently studied");
        o.add("content", content);
        return o;
    }

    /** The subject (with its class and board) that has a chapter with this id, or null. */
    private JsonObject[] subjectOfChapter(String chapterId) {
        for (JsonElement b : store.boards()) {
            for (JsonElement c : arr(b.getAsJsonObject(), "classes")) {
                for (JsonElement s : arr(c.getAsJsonObject(), "subjects")) {
                    for (JsonElement ch : arr(s.getAsJsonObject(), "chapters")) {
                        if (chapterId.equals(str(ch.getAsJsonObject(), "id"))) {
                            return store.subject(str(s.getAsJsonObject(), "subject_id"));
                        }
                    }
                }
            }
        }
        return null;
    }

    // ---- subjectwiseprogressreport all: each subject of the class by kind of test, the average score and the tests taken

    private JsonObject serviceScores(String userId, String classId) {
        JsonObject[] cls = store.classAndBoard(classId);
        if (cls == null) {
            return status("0", "Unknown class: " + classId);
        }
        String[][] services = {{"mcq", "MCQ"}, {"adaptive", "Adaptive test"}};
        JsonArray detail = new JsonArray();
        for (JsonElement e : arr(cls[0], "subjects")) {
            JsonObject subject = e.getAsJsonObject();
            List<Attempt> mine = attempts(userId, str(subject, "subject_id"));
            for (String[] service : services) {
                List<Attempt> ofKind = new ArrayList<>();
                for (Attempt a : mine) {
                    if (a.kind.equals(service[0])) {
                        ofKind.add(a);
                    }
                }
                JsonObject row = new JsonObject();
                row.addProperty("subject_id", str(subject, "subject_id"));
                row.addProperty("subject_name", str(subject, "subject_name"));
                row.addProperty("content_id", "");
                row.addProperty("color", str(subject, "color", ""));
                row.addProperty("service_id", service[0]);
                row.addProperty("service_name", service[1]);
                row.addProperty("average_score", String.valueOf(new Totals(ofKind).average()));
                row.addProperty("usage", String.valueOf(ofKind.size()));
                detail.add(row);
            }
        }
        JsonObject content = new JsonObject();
        content.addProperty("aggregate_score", String.valueOf(new Totals(attempts(userId, null)).average()));
        content.add("detail", detail);
        JsonObject o = status("1", "success");
        o.add("content", content);
        return o;
    }
}
