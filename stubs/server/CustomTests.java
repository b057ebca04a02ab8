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
 * The app server stand-in's custom tests (school_lms .../jeeadvance; part of the stand-in server,
 * see {@link AppServer}): the subjects, chapters and topics a test can be made of, the difficulty
 * levels with their question counts, a test put together from the chapters chosen (the questions
 * of data/tests.json in those chapters, of the level chosen), the ready-made tests (the data's
 * tests of the class) and the user's attempted ones, the submission, and the reports of a
 * submitted test (score, subject-wise, difficulty-wise, rank among everyone who took it), all
 * counted from the answers stored. Chapters covered by a paper are answered here and on weeklyv2.
 */
final class CustomTests {

    private static final String[] LEVELS = {"", "Easy", "Medium", "Difficult"};
    private static final String[] LEVEL_COLOURS = {"", "#4CAF50", "#FF9800", "#F44336"};

    private final Store store;

    private CustomTests(Store store) {
        this.store = store;
    }

    static void register(AppServer server) {
        CustomTests c = new CustomTests(server.store);
        server.route(c::jeeAdvance, "jeeadvance");
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    private Object jeeAdvance(Request r) {
        String action = r.param("action");
        switch (action) {
            case "subject_chapter_list":
            case "subject_chapter_list_question_check":
                return subjectChapterList(r.param("class_id"));
            case "getAllDifficulty":
                return difficulties(r.param("class_id"), r.param("topic_ids"));
            case "getCustomTestsDashboardData":
                return dashboard(r.param("user_id"), r.param("class_id"));
            case "custom_test_question_data":
            case "custom_test_topic_difficulty_wise_questions":
                return createTest(r);
            case "getCustomTestByPaperId":
                return paper(r.param("paper_id"), r.param("user_id"));
            case "update_attempt_status":
                return status("1", "Attempt started");
            case "submit_jee_test":
                return submit(r);
            case "full_test_report":
                return fullReport(r.param("user_id"), r.param("assign_auto_id"), r.param("paper_type"));
            case "subject_wise_jee_report":
                return subjectWiseReport(r.param("user_id"), r.param("assign_auto_id"), r.param("paper_type"));
            case "difficulty_wise_question_analysis":
                return difficultyWiseAnalysis(r.param("user_id"), r.param("assign_auto_id"), r.param("subject_id"));
            case "get_paper_wise_syllabus":
                return syllabus(store, r.param("paper_id"));
            default:
                return status("0", "Unknown action: " + action);
        }
    }

    // ---- what a test can be made of

    /** {list: [subject {rack_id, rack_name, ..., rack_childs: [chapter {..., rack_childs: [topic]}]}]}. */
    private JsonObject subjectChapterList(String classId) {
        JsonObject[] cls = store.classAndBoard(classId);
        if (cls == null) {
            return status("0", "Unknown class: " + classId);
        }
        JsonArray subjects = new JsonArray();
        int order = 0;
        for (JsonElement s : arr(cls[0], "subjects")) {
            JsonObject subject = rack(str(s.getAsJsonObject(), "subject_id"), str(s.getAsJsonObject(), "subject_name"), "3", "Subject", ++order);
            subject.addProperty("color_code", str(s.getAsJsonObject(), "color", ""));
            JsonArray chapters = new JsonArray();
            int chapterOrder = 0;
            for (JsonElement c : arr(s.getAsJsonObject(), "chapters")) {
                JsonObject chapter = rack(str(c.getAsJsonObject(), "id"), str(c.getAsJsonObject(), "title"), "4", "Chapter", ++chapterOrder);
                JsonArray topics = new JsonArray();
                int topicOrder = 0;
                for (JsonElement t : arr(c.getAsJsonObject(), "topics")) {
                    topics.add(rack(str(t.getAsJsonObject(), "id"), str(t.getAsJsonObject(), "topic_name"), "5", "Topic", ++topicOrder));
                }
                chapter.add("rack_childs", topics);
                chapters.add(chapter);
            }
            subject.add("rack_childs", chapters);
            subjects.add(subject);
        }
        JsonObject o = status("1", "Subjects");
        o.add("list", subjects);
        return o;
    }

    private static JsonObject rack(String id, String name, String typeId, String typeName, int order) {
        JsonObject rack = new JsonObject();
        rack.addProperty("rack_id", id);
        rack.addProperty("rack_name", name);
        rack.addProperty("rack_type_id", typeId);
        rack.addProperty("rack_type_name", typeName);
        rack.addProperty("color_code", "");
        rack.addProperty("icon", "");
        rack.addProperty("order", String.valueOf(order));
        return rack;
    }

    /** The data's questions of the class in the given chapters (all of the class when none is given), with their subject and chapter. */
    private List<JsonObject> questions(String classId, Set<String> chapterIds, String level) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : store.tests) {
            JsonObject test = e.getAsJsonObject();
            JsonObject[] subject = store.subject(str(test, "subject_id"));
            if (subject == null || !classId.isEmpty() && !classId.equals(str(subject[1], "rack_id"))
                    || !chapterIds.isEmpty() && !chapterIds.contains(str(test, "chapter_id"))) {
                continue;
            }
            for (JsonElement q : arr(test, "questions")) {
                JsonObject question = q.getAsJsonObject().deepCopy();
                if (level.isEmpty() || level.equals(str(question, "difficulty", "1"))) {
                    question.addProperty("subject_id", str(test, "subject_id"));
                    question.addProperty("chapter_id", str(test, "chapter_id"));
                    found.add(question);
                }
            }
        }
        return found;
    }

    /** The chapters of these topic ids (comma separated). */
    private Set<String> chaptersOfTopics(String classId, String topicIds) {
        Set<String> topics = new HashSet<>();
        for (String id : topicIds.split(",")) {
            topics.add(id.trim());
        }
        Set<String> chapters = new HashSet<>();
        JsonObject[] cls = store.classAndBoard(classId);
        for (JsonElement s : cls == null ? new JsonArray() : arr(cls[0], "subjects")) {
            for (JsonElement c : arr(s.getAsJsonObject(), "chapters")) {
                for (JsonElement t : arr(c.getAsJsonObject(), "topics")) {
                    if (topics.contains(str(t.getAsJsonObject(), "id"))) {
                        chapters.add(str(c.getAsJsonObject(), "id"));
                    }
                }
            }
        }
        return chapters;
    }

    /** getAllDifficulty: {status: "true", data: [{difficulty_master_id, mode_name, total_count}]} for the chosen topics. */
    private JsonObject difficulties(String classId, String topicIds) {
        Set<String> chapters = chaptersOfTopics(classId, topicIds);
        JsonArray levels = new JsonArray();
        for (int level = 1; level < LEVELS.length; level++) {
            JsonObject mode = new JsonObject();
            mode.addProperty("difficulty_master_id", String.valueOf(level));
            mode.addProperty("mode_name", LEVELS[level]);
            mode.addProperty("total_count", chapters.isEmpty() ? 0 : questions(classId, chapters, String.valueOf(level)).size());
            levels.add(mode);
        }
        JsonObject o = status("true", "Difficulty levels");
        o.add("data", levels);
        return o;
    }

    /** getCustomTestsDashboardData: the data's tests of the class and the tests the user took. */
    private JsonObject dashboard(String userId, String classId) {
        JsonArray templates = new JsonArray();
        for (JsonElement e : store.tests) {
            JsonObject test = e.getAsJsonObject();
            JsonObject[] subject = store.subject(str(test, "subject_id"));
            if (subject != null && classId.equals(str(subject[1], "rack_id"))) {
                templates.add(paperEntry(test, str(test, "test_id")));
            }
        }
        JsonArray attempted = new JsonArray();
        int attempt = 0;
        for (JsonObject s : store.submissions("custom", userId)) {
            JsonObject test = store.test(str(s, "test_id"));
            JsonObject entry = paperEntry(test, str(test, "test_id"));
            entry.addProperty("res_auto_id", str(s, "test_id"));
            entry.addProperty("attempt_number", String.valueOf(++attempt));
            entry.addProperty("paper_submit_time", str(s, "submitted_on"));
            entry.addProperty("paper_source", test.has("created_by") ? "custom" : "predefined");
            attempted.add(entry);
        }
        JsonObject o = status("1", "Custom tests");
        o.add("sample_templates", templates);
        o.add("attempted_tests", attempted);
        o.add("parent_tests", new JsonArray());
        return o;
    }

    private static JsonObject paperEntry(JsonObject test, String assignId) {
        JsonObject entry = new JsonObject();
        entry.addProperty("paper_id", str(test, "test_id"));
        entry.addProperty("paper_type", "21");
        entry.addProperty("paper_name", str(test, "title"));
        entry.addProperty("paper_questions", String.valueOf(arr(test, "questions").size()));
        entry.addProperty("paper_time", str(test, "duration_min"));
        entry.addProperty("course_flag", "0");
        entry.addProperty("assign_auto_id", assignId);
        return entry;
    }

    // ---- a test and its submission

    /** custom_test_question_data {user_id, class_id, rack_info (subjects > chapters > topics), test_time, difficulty_master_id}. */
    private JsonObject createTest(Request r) {
        Set<String> chapters = new HashSet<>();
        for (JsonElement s : arr(r.json, "rack_info")) {
            for (JsonElement c : arr(s.getAsJsonObject(), "child_racks")) {
                chapters.add(str(c.getAsJsonObject(), "rack_id"));
            }
        }
        String level = r.param("difficulty_master_id");
        List<JsonObject> questions = questions(r.param("class_id"), chapters,
                level.matches("[1-" + (LEVELS.length - 1) + "]") ? level : "");
        if (chapters.isEmpty() || questions.isEmpty()) {
            return status("0", "Insufficient questions in the chapters chosen");
        }
        JsonObject test = new JsonObject();
        test.addProperty("title", "My Test");
        test.addProperty("duration_min", r.param("test_time").isEmpty() ? "10" : r.param("test_time"));
        test.addProperty("marks_per_question", 4);
        test.addProperty("negative_marks", 1);
        test.addProperty("created_by", r.param("user_id"));
        JsonArray list = new JsonArray();
        questions.forEach(list::add);
        test.add("questions", list);
        store.addTest(test);
        return paper(str(test, "test_id"), r.param("user_id"));
    }

    private JsonObject paper(String testId, String userId) {
        JsonObject test = store.test(testId);
        if (test == null) {
            return status("0", "No such test");
        }
        JsonObject o = status("1", "Paper");
        o.addProperty("assign_auto_id", testId);
        o.addProperty("paper_id", testId);
        o.addProperty("currentTime", now());
        o.addProperty("total_no_ques", String.valueOf(arr(test, "questions").size()));
        o.add("paperJson", TestEngine.modernPaper(store, test));
        return o;
    }

    /** submit_jee_test {assign_auto_id, user_id, student_start_test_time, question_answer: [{question_id, answer: [option id], time_taken}]}. */
    private JsonObject submit(Request r) {
        String testId = r.param("assign_auto_id");
        JsonObject test = store.test(testId);
        if (test == null || store.userById(r.param("user_id")) == null) {
            return status("0", "Unknown test or user");
        }
        JsonObject answers = new JsonObject();
        JsonObject times = new JsonObject();
        for (JsonElement e : arr(r.json, "question_answer")) {
            JsonObject a = e.getAsJsonObject();
            JsonElement answer = a.get("answer");
            String optionId = answer == null || answer.isJsonNull() ? ""
                    : answer.isJsonArray() ? (answer.getAsJsonArray().size() > 0 ? answer.getAsJsonArray().get(0).getAsString() : "")
                    : answer.getAsString();
            answers.addProperty(str(a, "question_id"), optionId);
            times.addProperty(str(a, "question_id"), str(a, "time_taken", "0"));
        }
        JsonObject submission = new JsonObject();
        submission.add("answers", answers);
        submission.add("times", times);
        submission.addProperty("started_on", r.param("student_start_test_time"));
        submission.addProperty("submitted_on", now());
        store.addSubmission("custom", r.param("user_id"), testId, submission);
        int[] total = totals(score(test, submission), null);
        JsonObject o = status("1", "Test submitted");
        o.addProperty("assign_auto_id", testId);
        o.addProperty("score_obtained", total[4]);
        o.addProperty("total_score", total[5]);
        return o;
    }

    /** Each question of the test with its subject, chapter, level, the option given and right | wrong | skipped and the marks. */
    private List<JsonObject> score(JsonObject test, JsonObject submission) {
        int marks = Integer.parseInt(str(test, "marks_per_question", "1"));
        int negative = Integer.parseInt(str(test, "negative_marks", "0"));
        JsonObject given = submission.getAsJsonObject("answers");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : arr(test, "questions")) {
            JsonObject q = e.getAsJsonObject();
            String questionId = str(q, "question_id");
            String chosen = str(given, questionId, "");
            int right = Integer.parseInt(str(q, "answer"));
            String state = chosen.isEmpty() ? "skipped"
                    : chosen.equals(TestEngine.optionId(questionId, right)) ? "right" : "wrong";
            JsonObject row = new JsonObject();
            row.add("question", q);
            row.addProperty("subject_id", str(q, "subject_id", str(test, "subject_id")));
            row.addProperty("chapter_id", str(q, "chapter_id", str(test, "chapter_id")));
            row.addProperty("level", str(q, "difficulty", "1"));
            row.addProperty("chosen", chosen);
            row.addProperty("state", state);
            row.addProperty("marks", marks);
            row.addProperty("obtained", state.equals("right") ? marks : state.equals("wrong") ? -negative : 0);
            row.addProperty("time", str(submission.getAsJsonObject("times"), questionId, "0"));
            rows.add(row);
        }
        return rows;
    }

    /** {questions, right, wrong, skipped, score obtained, total score} of the rows matching key=value (all when key is null). */
    private static int[] totals(List<JsonObject> rows, String[] keyValue) {
        int[] t = new int[6];
        for (JsonObject row : rows) {
            if (keyValue != null && !keyValue[1].equals(str(row, keyValue[0]))) {
                continue;
            }
            t[0]++;
            String state = str(row, "state");
            t[state.equals("right") ? 1 : state.equals("wrong") ? 2 : 3]++;
            t[4] += row.get("obtained").getAsInt();
            t[5] += row.get("marks").getAsInt();
        }
        return t;
    }

    private static JsonObject scoreInfo(int[] t) {
        JsonObject info = new JsonObject();
        info.addProperty("partial_correct", 0);
        info.addProperty("partial_que", 0);
        info.addProperty("score_obtained", t[4]);
        info.addProperty("total_score", t[5]);
        info.addProperty("correct_que", t[1]);
        info.addProperty("incorrect_que", t[2]);
        info.addProperty("skipped_que", t[3]);
        return info;
    }

    /** The rank of the user's score among everyone's last submission of the test (of one subject, or all). */
    private JsonObject rankInfo(JsonObject test, String userId, String subjectId) {
        Map<String, JsonObject> last = new LinkedHashMap<>();
        for (JsonObject s : store.submissions("custom", null)) {
            if (str(test, "test_id").equals(str(s, "test_id"))) {
                last.put(str(s, "user_id"), s);
            }
        }
        String[] filter = subjectId == null ? null : new String[]{"subject_id", subjectId};
        int mine = totals(score(test, last.get(userId)), filter)[4];
        int better = 0, worse = 0;
        for (JsonObject s : last.values()) {
            int theirs = totals(score(test, s), filter)[4];
            better += theirs > mine ? 1 : 0;
            worse += theirs < mine ? 1 : 0;
        }
        int[] t = totals(score(test, last.get(userId)), filter);
        JsonObject rank = new JsonObject();
        rank.addProperty("total_rank", last.size());
        rank.addProperty("get_rank", better + 1);
        rank.addProperty("percentile", last.size() == 0 ? 0 : Math.round(10000.0 * worse / last.size()) / 100.0);
        rank.addProperty("accuracy", t[1] + t[2] == 0 ? 0 : Math.round(10000.0 * t[1] / (t[1] + t[2])) / 100.0);
        return rank;
    }

    private JsonObject reportHead(JsonObject test, JsonObject submission, String userId, String paperType) {
        JsonObject o = status("1", "Report");
        o.addProperty("user_id", userId);
        o.addProperty("assign_auto_id", str(test, "test_id"));
        o.addProperty("paper_id", str(test, "test_id"));
        o.addProperty("paper_name", str(test, "title"));
        o.addProperty("paper_type", paperType);
        o.addProperty("student_paper_start_time", str(submission, "started_on", ""));
        o.addProperty("paper_submit_date", str(submission, "submitted_on", ""));
        return o;
    }

    /** The subjects of the test's questions, in order. */
    private static List<String> subjects(List<JsonObject> rows) {
        List<String> ids = new ArrayList<>();
        for (JsonObject row : rows) {
            if (!ids.contains(str(row, "subject_id"))) {
                ids.add(str(row, "subject_id"));
            }
        }
        return ids;
    }

    /** full_test_report: the score of the user's last submission, per subject, and the rank. */
    private JsonObject fullReport(String userId, String testId, String paperType) {
        JsonObject test = store.test(testId);
        JsonObject submission = store.lastSubmission("custom", userId, testId);
        if (test == null || submission == null) {
            return status("0", "This test has not been submitted");
        }
        List<JsonObject> rows = score(test, submission);
        JsonObject o = reportHead(test, submission, userId, paperType);
        o.add("score_info", scoreInfo(totals(rows, null)));
        JsonArray perSubject = new JsonArray();
        for (String subjectId : subjects(rows)) {
            int[] t = totals(rows, new String[]{"subject_id", subjectId});
            JsonObject[] subject = store.subject(subjectId);
            JsonObject s = new JsonObject();
            s.addProperty("subject_id", subjectId);
            s.addProperty("subject_name", subject != null ? str(subject[0], "subject_name") : "");
            s.addProperty("color_code", subject != null ? str(subject[0], "color", "") : "");
            s.addProperty("subject_icon", "");
            s.addProperty("total_score", t[5]);
            s.addProperty("score_obtained", t[4]);
            perSubject.add(s);
        }
        o.add("subject_wise_score", perSubject);
        o.add("rank_info", rankInfo(test, userId, null));
        o.add("expert_advice", new JsonArray());
        return o;
    }

    /** subject_wise_jee_report: per subject the score, the rank, the levels and the chapters. */
    private JsonObject subjectWiseReport(String userId, String testId, String paperType) {
        JsonObject test = store.test(testId);
        JsonObject submission = store.lastSubmission("custom", userId, testId);
        if (test == null || submission == null) {
            return status("0", "This test has not been submitted");
        }
        List<JsonObject> rows = score(test, submission);
        JsonArray reports = new JsonArray();
        for (String subjectId : subjects(rows)) {
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject row : rows) {
                if (subjectId.equals(str(row, "subject_id"))) {
                    mine.add(row);
                }
            }
            JsonObject[] subject = store.subject(subjectId);
            JsonObject report = new JsonObject();
            report.addProperty("subject_name", subject != null ? str(subject[0], "subject_name") : "");
            report.addProperty("color_code", subject != null ? str(subject[0], "color", "") : "");
            report.addProperty("subject_id", subjectId);
            report.add("score_info", scoreInfo(totals(mine, null)));
            report.add("rank_info", rankInfo(test, userId, subjectId));
            JsonArray levels = new JsonArray();
            for (int level = 1; level < LEVELS.length; level++) {
                int[] t = totals(mine, new String[]{"level", String.valueOf(level)});
                if (t[0] == 0) {
                    continue;
                }
                JsonObject l = new JsonObject();
                l.addProperty("question_type", LEVELS[level]);
                l.addProperty("color_code", LEVEL_COLOURS[level]);
                l.addProperty("total_questions", String.valueOf(t[0]));
                l.addProperty("correct_questions", String.valueOf(t[1]));
                l.addProperty("incorrect_questions", String.valueOf(t[2]));
                l.addProperty("skipped_questions", String.valueOf(t[3]));
                l.addProperty("partial_questions", "0");
                l.addProperty("total_score", t[5]);
                l.addProperty("score_obtained", t[4]);
                levels.add(l);
            }
            report.add("perfromance_difficulty", levels);
            JsonArray mastery = new JsonArray();
            Set<String> chapters = new HashSet<>();
            for (JsonObject row : mine) {
                if (chapters.add(str(row, "chapter_id"))) {
                    int[] t = totals(mine, new String[]{"chapter_id", str(row, "chapter_id")});
                    JsonObject m = new JsonObject();
                    m.addProperty("chapter_name", TestEngine.chapterName(store, subjectId, str(row, "chapter_id")));
                    m.addProperty("total_score", String.valueOf(t[5]));
                    m.addProperty("score_obtained", String.valueOf(t[4]));
                    m.addProperty("total_question", String.valueOf(t[0]));
                    m.addProperty("performance_upon_weightage_percentage", String.valueOf(t[5] == 0 ? 0 : Math.max(0, 100 * t[4] / t[5])));
                    m.addProperty("weightage_in_jee", String.valueOf(100 * t[5] / totals(rows, null)[5])); // the chapter's share of the paper's marks
                    m.add("topic", new JsonArray());
                    mastery.add(m);
                }
            }
            report.add("mastery", mastery);
            report.add("expert_advice", new JsonArray());
            report.add("section_wise_analysis", new JsonArray());
            reports.add(report);
        }
        JsonObject o = reportHead(test, submission, userId, paperType);
        o.addProperty("graph_title", "Subject wise score");
        o.addProperty("info_text", "");
        o.addProperty("sub_heading", "");
        o.add("subject_wise_report", reports);
        return o;
    }

    /** difficulty_wise_question_analysis: the subject's questions by level, each with the right and the given option. */
    private JsonObject difficultyWiseAnalysis(String userId, String testId, String subjectId) {
        JsonObject test = store.test(testId);
        JsonObject submission = store.lastSubmission("custom", userId, testId);
        if (test == null || submission == null) {
            return status("0", "This test has not been submitted");
        }
        JsonArray sections = new JsonArray();
        List<JsonObject> rows = score(test, submission);
        for (int level = 1; level < LEVELS.length; level++) {
            JsonArray details = new JsonArray();
            int number = 0;
            for (JsonObject row : rows) {
                number++;
                if (!String.valueOf(level).equals(str(row, "level")) || !subjectId.isEmpty() && !subjectId.equals(str(row, "subject_id"))) {
                    continue;
                }
                details.add(questionDetail(row, number));
            }
            if (details.size() > 0) {
                JsonObject section = new JsonObject();
                section.addProperty("section_name", LEVELS[level]);
                section.addProperty("section_question_count", String.valueOf(details.size()));
                section.add("question_details", details);
                sections.add(section);
            }
        }
        JsonObject o = reportHead(test, submission, userId, "21");
        o.add("difficulty_level_question_detail", sections);
        return o;
    }

    private JsonObject questionDetail(JsonObject row, int number) {
        JsonObject q = row.getAsJsonObject("question");
        String questionId = str(q, "question_id");
        JsonArray texts = arr(q, "options");
        int right = Integer.parseInt(str(q, "answer"));
        JsonObject rightOption = new JsonObject();
        rightOption.addProperty("optionid", TestEngine.optionId(questionId, right));
        rightOption.addProperty("optionText1", texts.get(right - 1).getAsString());
        rightOption.addProperty("order", String.valueOf(right));
        JsonArray rightOptions = new JsonArray();
        rightOptions.add(rightOption);
        JsonArray attempted = new JsonArray();
        for (int i = 1; i <= texts.size(); i++) {
            if (TestEngine.optionId(questionId, i).equals(str(row, "chosen"))) {
                JsonObject option = new JsonObject();
                option.addProperty("optionId", TestEngine.optionId(questionId, i));
                option.addProperty("optionText1", texts.get(i - 1).getAsString());
                option.addProperty("order", String.valueOf(i));
                attempted.add(option);
            }
        }
        JsonObject optiondata = new JsonObject();
        optiondata.add("right_option", rightOptions);
        optiondata.add("attempted_option", attempted);
        JsonObject d = new JsonObject();
        d.addProperty("question_number", String.valueOf(number));
        d.addProperty("question_type_master_id", "1");
        d.addProperty("question_id", questionId);
        d.addProperty("question_marks", str(row, "marks"));
        d.addProperty("question1", str(q, "question"));
        d.addProperty("explanatation1", str(q, "explanation", ""));
        d.addProperty("question_status", str(row, "state"));
        d.addProperty("taken_time", str(row, "time"));
        d.addProperty("container_id", str(row, "chapter_id"));
        d.addProperty("container_name", TestEngine.chapterName(store, str(row, "subject_id"), str(row, "chapter_id")));
        d.addProperty("question_type", "1");
        d.add("optiondata", optiondata);
        return d;
    }

    // ---- get_paper_wise_syllabus {paper_id}: also posted to weeklyv2

    /** {chapters_covered: [{container_id, container_name, topic: [{container_id, container_name}]}]} of a test's questions. */
    static JsonObject syllabus(Store store, String paperId) {
        JsonObject test = store.test(paperId);
        if (test == null) {
            return status("0", "No such paper");
        }
        Map<String, String> chapters = new LinkedHashMap<>();
        for (JsonElement q : arr(test, "questions")) {
            chapters.putIfAbsent(str(q.getAsJsonObject(), "chapter_id", str(test, "chapter_id")),
                    str(q.getAsJsonObject(), "subject_id", str(test, "subject_id")));
        }
        JsonArray covered = new JsonArray();
        for (Map.Entry<String, String> c : chapters.entrySet()) {
            JsonObject[] subject = store.subject(c.getValue());
            for (JsonElement ch : subject == null ? new JsonArray() : arr(subject[0], "chapters")) {
                if (!c.getKey().equals(str(ch.getAsJsonObject(), "id"))) {
                    continue;
                }
                JsonObject chapter = new JsonObject();
                chapter.addProperty("container_id", c.getKey());
                chapter.addProperty("container_name", str(ch.getAsJsonObject(), "title"));
                JsonArray topics = new JsonArray();
                for (JsonElement t : arr(ch.getAsJsonObject(), "topics")) {
                    JsonObject topic = new JsonObject();
                    topic.addProperty("container_id", str(t.getAsJsonObject(), "id"));
                    topic.addProperty("container_name", str(t.getAsJsonObject(), "topic_name"));
                    topics.add(topic);
                }
                chapter.add("topic", topics);
                covered.add(chapter);
            }
        }
        JsonObject o = status("1", "Chapters covered");
        o.add("chapters_covered", covered);
        return o;
    }
}
