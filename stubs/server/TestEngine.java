package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.BiConsumer;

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
 * for a wrong answer) and stored, so that the question-wise analysis counts what was given. The
 * same actions posted to weeklyv2 itself (the proctored tests' calls) and to png (the png quiz,
 * whose submissions are kept apart), a submitted test's analysis and its instant test reports (test-wise, overall and against peers), the adaptive layout of a paper
 * and the IRT service's next question; the student's weekly performance (overall, per subject)
 * counted from the stored submissions. Attempts are kept per student and assignment while
 * the server runs. Every test of data/tests.json on a subject of a class is assigned to the
 * students of that class for the week: it is upcoming until the student submits it, then previous
 * with its marks.
 */
final class TestEngine {

    private final Store store;
    /** "student:assignment" -> question id -> {question_id, question_index, option_id, attempt_time_sec}. */
    private final Map<String, Map<String, JsonObject>> answers = new HashMap<>();
    private final Map<String, String> startedAt = new HashMap<>();
    private final Map<String, String> remaining = new HashMap<>();
    /** "student:test" -> the questions of an adaptive test asked so far. */
    private final Map<String, Set<String>> asked = new HashMap<>();

    private TestEngine(Store store) {
        this.store = store;
    }

    static void register(AppServer server) {
        TestEngine t = new TestEngine(server.store);
        server.route(t::takeTestDetail, "take_test_detail");
        server.route(t::entryTest, "entrytest");
        server.route(r -> t.submitTest(r, "weekly"), "submit_weekly_test");
        server.route(t::questionProgress, "mongo");
        server.route(r -> t.weekly(r, "weekly"), "weeklyv2");
        server.route(t::schoolSubjects, "school_subject_list");
        server.route(r -> t.weekly(r, "png"), "png");
        server.route(t::irtNextQuestion, "irt", "irttest");
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    private JsonObject test(String testId) {
        return store.test(testId);
    }

    static String optionId(String questionId, int order) {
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
        if (!r.param("app_name").isEmpty()) {
            return adaptivePaper(r, test);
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
            questiondata.addProperty("questiontype", str(test, "is_subjective_type", "0").equals("2") ? "1" : "2"); // "1" a written answer, "2" multiple choice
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

        JsonObject o = paperHead(r, assignId);
        o.addProperty("instruction", str(quesdata, "instruction"));
        o.add("paperJson", paperJson);
        return o;
    }

    private JsonObject paperHead(Request r, String assignId) {
        JsonObject o = status("1", "Paper");
        o.addProperty("assign_auto_id", assignId);
        o.addProperty("paper_id", assignId);
        o.addProperty("currentTime", now());
        o.addProperty("bankPoEngine", "0");
        synchronized (this) {
            o.addProperty("paper_attempted_time", startedAt.getOrDefault(r.param("student_id") + ":" + assignId, ""));
        }
        return o;
    }

    /**
     * The adaptive layout: every question of the test in the modern paper layout, each naming the
     * test as its studentCategoryId, which the engine sends to the IRT service to get the next question.
     */
    private JsonObject adaptivePaper(Request r, JsonObject test) {
        JsonObject o = paperHead(r, str(test, "test_id"));
        o.add("paperJson", modernPaper(store, test));
        return o;
    }

    /**
     * The modern paper layout that the test engine and the custom test screen read: paperJson
     * {title, timeDuration (min), instruction1, paperLanguage, questioncategories (one a subject),
     * data: [{questionData, optionData: {options}}], rightAnsDetails: {question id: {answerid}}}.
     * A question's subject and chapter are its own (custom tests) or its test's.
     */
    static JsonObject modernPaper(Store store, JsonObject test) {
        String testId = str(test, "test_id");
        String marks = str(test, "marks_per_question", "1");
        JsonArray data = new JsonArray();
        JsonObject rightAnswers = new JsonObject();
        Map<String, JsonObject> categories = new LinkedHashMap<>();
        for (JsonElement q : arr(test, "questions")) {
            JsonObject question = q.getAsJsonObject();
            String questionId = str(question, "question_id");
            String subjectId = str(question, "subject_id", str(test, "subject_id"));
            String chapterId = str(question, "chapter_id", str(test, "chapter_id"));
            JsonObject[] subject = store.subject(subjectId);
            String subjectName = subject != null ? str(subject[0], "subject_name") : "";
            JsonObject questionData = new JsonObject();
            questionData.addProperty("questionId", questionId);
            questionData.addProperty("parentQuestionFlag", "0");
            questionData.addProperty("question1", str(question, "question"));
            questionData.addProperty("explanatation1", str(question, "explanation", ""));
            questionData.addProperty("questionType", "1");
            questionData.addProperty("questionTypeId", "1");
            questionData.addProperty("questionMarks", marks);
            questionData.addProperty("negativeMarks", str(test, "negative_marks", "0"));
            questionData.addProperty("difficultyMasterId", str(question, "difficulty", "1"));
            questionData.addProperty("dbtype", "1");
            questionData.addProperty("studentCategoryId", testId);
            questionData.addProperty("questionCategoryId", subjectId);
            questionData.addProperty("questionCategoryName", subjectName);
            questionData.addProperty("questionSubjectId", subjectId);
            questionData.addProperty("questionSubjectName", subjectName);
            questionData.addProperty("questionChapterId", chapterId);
            questionData.addProperty("questionChapterName", chapterName(store, subjectId, chapterId));
            JsonArray options = new JsonArray();
            JsonArray texts = arr(question, "options");
            for (int i = 0; i < texts.size(); i++) {
                JsonObject option = new JsonObject();
                option.addProperty("optionId", optionId(questionId, i + 1));
                option.addProperty("optionText1", texts.get(i).getAsString());
                option.addProperty("answerOrder", String.valueOf(i + 1));
                option.addProperty("answer_order", String.valueOf(i + 1));
                options.add(option);
            }
            JsonObject optionData = new JsonObject();
            optionData.add("options", options);
            JsonObject entry = new JsonObject();
            entry.add("questionData", questionData);
            entry.add("optionData", optionData);
            data.add(entry);
            JsonObject right = new JsonObject();
            right.addProperty("answerid", optionId(questionId, Integer.parseInt(str(question, "answer"))));
            rightAnswers.add(questionId, right);
            categories.computeIfAbsent(subjectId, k -> {
                JsonObject category = new JsonObject();
                category.addProperty("categoryId", subjectId);
                category.addProperty("categoryName", subjectName);
                category.addProperty("categoryInstruction", "");
                category.add("subCategoryDetail", new JsonArray());
                return category;
            });
        }
        JsonObject language = new JsonObject();
        language.addProperty("language_id", 1);
        language.addProperty("language_name", "English");
        JsonArray languages = new JsonArray();
        languages.add(language);
        JsonArray questionCategories = new JsonArray();
        categories.values().forEach(questionCategories::add);
        JsonObject paperJson = new JsonObject();
        paperJson.addProperty("title", str(test, "title"));
        paperJson.addProperty("timeDuration", str(test, "duration_min", "10"));
        paperJson.addProperty("instruction1", "Each right answer gives " + marks + " marks; each wrong answer takes away "
                + str(test, "negative_marks", "0") + ".");
        paperJson.addProperty("isAdaptiveTest", "1");
        paperJson.addProperty("maxMarks", String.valueOf(data.size() * Integer.parseInt(marks)));
        paperJson.addProperty("negativeMarking", str(test, "negative_marks", "0"));
        paperJson.addProperty("total_question", String.valueOf(data.size()));
        paperJson.add("paperLanguage", languages);
        paperJson.add("questioncategories", questionCategories);
        paperJson.add("data", data);
        paperJson.add("rightAnsDetails", rightAnswers);
        return paperJson;
    }

    static String chapterName(Store store, String subjectId, String chapterId) {
        JsonObject[] subject = store.subject(subjectId);
        for (JsonElement c : subject == null ? new JsonArray() : arr(subject[0], "chapters")) {
            if (str(c.getAsJsonObject(), "id").equals(chapterId)) {
                return str(c.getAsJsonObject(), "title");
            }
        }
        return "";
    }

    // ---- weeklyv2 {action, ...}: the weekly and proctored tests' actions posted to the folder itself;
    // png: the same for the png quiz, whose tests are kept apart from the weekly tests

    private Object weekly(Request r, String kind) {
        switch (r.param("action")) {
            case "update_attempt_status":
                synchronized (this) {
                    startedAt.putIfAbsent(r.param("student_id") + ":" + r.param("assign_auto_id"), now());
                }
                return status("1", "Attempt started");
            case "take_test_detail":
                return takeTestDetail(r);
            case "school_upcoming_paper_list":
                return paperList(r, true);
            case "school_previous_paper_list":
                return paperList(r, false);
            case "school_subject_paper_list":
                return practicePapers(r);
            case "previous_paper_list":
                return subjectPapers(r);
            case "test_subject_list":
                return testSubjects(r);
            case "overall_performance_analysis":
                return overallPerformance(r);
            case "subject_wise_performance_analysis":
                return subjectPerformance(r);
            case "school_subject_list":
                return schoolSubjects(r);
            case "submit_weekly_test":
                return submitTest(r, kind);
            case "test_wise_analysis":
                return testWiseAnalysis(r, kind);
            case "get_paper_report":
                return paperReport(r);
            case "get_overall_report":
                return overallReport(r);
            case "get_overall_peer_report":
                return peerReport(r);
            case "submit_entry_test":
                return submitTest(r, "entry");
            case "resume_subjective_paper":
                return progress(r.param("user_id"), r.param("assign_auto_id"));
            case "question_wise_analysis":
                return questionWiseAnalysis(r, "weekly", "weeklytest_Id");
            case "get_paper_wise_syllabus":
                return CustomTests.syllabus(store, r.param("paper_id"));
            case "get_proctoring_schedule_url":
                // No proctor sits here: no session is scheduled, so there is no attendee link.
                JsonObject o = status("0", "No proctoring session is scheduled for this test");
                o.addProperty("master_class_id", "");
                return o;
            default:
                return status("0", "Unknown action: " + r.param("action"));
        }
    }

    /**
     * school_upcoming_paper_list | school_previous_paper_list {user_id (or student_id), class_id, subject_id?}: the
     * tests of the class (of the subject, when named) the student has not submitted yet, open from
     * today for a week, or those submitted, with the marks of the last submission.
     */
    private Object paperList(Request r, boolean upcoming) {
        JsonObject user = store.userById(!r.param("user_id").isEmpty() ? r.param("user_id") : r.param("student_id"));
        if (user == null) {
            return status("0", "User not found");
        }
        String userId = str(user, "user_id");
        String classId = !r.param("class_id").isEmpty() ? r.param("class_id") : str(user, "class_id", "");
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        String today = now().substring(0, 10);
        String weekEnd = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(System.currentTimeMillis() + 6 * 86_400_000L));
        JsonArray list = new JsonArray();
        for (JsonElement e : store.tests) {
            JsonObject test = e.getAsJsonObject();
            JsonObject[] subject = store.subject(str(test, "subject_id"));
            if (subject == null || !classId.equals(str(subject[1], "rack_id"))
                    || !r.param("subject_id").isEmpty() && !r.param("subject_id").equals(str(test, "subject_id"))) {
                continue;
            }
            String testId = str(test, "test_id");
            JsonObject submission = store.lastSubmission("weekly", userId, testId);
            if (upcoming != (submission == null)) {
                continue;
            }
            int questions = arr(test, "questions").size();
            JsonObject paper = new JsonObject();
            paper.addProperty("assign_auto_id", Integer.parseInt(testId));
            paper.addProperty("paper_id", Integer.parseInt(testId));
            paper.addProperty("paper_name", str(test, "title"));
            paper.addProperty("subject_test_name", str(subject[0], "subject_name"));
            paper.addProperty("paper_duration", Integer.parseInt(str(test, "duration_min", "10")));
            paper.addProperty("is_subjective_type", str(test, "is_subjective_type", "0")); // "2": answered in writing
            paper.addProperty("is_ques_time_bound", "0");
            if (upcoming) {
                boolean started;
                synchronized (this) {
                    started = startedAt.containsKey(userId + ":" + testId);
                }
                paper.addProperty("attempt_status", 0);
                paper.addProperty("attempt_status_id", started ? "2" : "1");
                paper.addProperty("teacher_id", "");
                paper.addProperty("paper_question_count", questions);
                paper.addProperty("paper_start_time", today + " 00:00:00");
                paper.addProperty("paper_end_time", weekEnd + " 23:59:59");
                paper.addProperty("paper_assign_time", today + " 00:00:00");
                paper.addProperty("isAdaptiveTest", "0");
                paper.addProperty("is_proctoring_enabled", "0");
            } else {
                String submitted = format.format(new Date(submission.get("submitted_at").getAsLong()));
                paper.addProperty("category_id", Integer.parseInt(str(test, "subject_id")));
                paper.addProperty("category_name", str(subject[0], "subject_name"));
                synchronized (this) {
                    paper.addProperty("user_paper_start_time", startedAt.getOrDefault(userId + ":" + testId, submitted));
                }
                paper.addProperty("user_paper_end_time", submitted);
                paper.addProperty("attempt_status", "Attempted");
                paper.addProperty("attempt_status_id", 3);
                paper.addProperty("marks", submission.get("score").getAsInt() + "/"
                        + questions * Integer.parseInt(str(test, "marks_per_question", "1")));
                paper.addProperty("report_display_time", 0);
            }
            list.add(paper);
        }
        // An empty previous list is status 0: the app hands its lists on only then, or when it has rows.
        JsonObject o = status(list.size() > 0 || upcoming ? "1" : "0", list.size() + (upcoming ? " upcoming tests" : " previous tests"));
        o.addProperty("currentTime", now());
        o.add(upcoming ? "upcoming_test" : "previous_test", list);
        return o;
    }

    /**
     * school_subject_paper_list {user_id, class_id, subject_id, paper_type 6} (a subject's practice
     * papers, PracticeSubjectwiseActivity): the subject's tests of the class, those still to take
     * and then those taken, with their marks, as the two paper lists give them.
     */
    private Object practicePapers(Request r) {
        Object open = paperList(r, true);
        if (!((JsonObject) open).has("upcoming_test")) {
            return open;
        }
        JsonArray papers = ((JsonObject) open).getAsJsonArray("upcoming_test");
        papers.addAll(((JsonObject) paperList(r, false)).getAsJsonArray("previous_test"));
        JsonObject o = status("1", papers.size() + " practice papers");
        o.addProperty("currentTime", now());
        o.add("practice_test", papers);
        return o;
    }

    /**
     * previous_paper_list {student_id, class_id, subject_id}: the subject's tests of the class, those the
     * student submitted (with their marks) and those still open, and the answers right, wrong and
     * skipped and the average percentage over the submitted ones.
     */
    private Object subjectPapers(Request r) {
        JsonObject user = store.userById(r.param("student_id"));
        if (user == null) {
            return status("0", "User not found");
        }
        String userId = str(user, "user_id");
        String classId = !r.param("class_id").isEmpty() ? r.param("class_id") : str(user, "class_id", "");
        JsonArray open = ((JsonObject) paperList(r, true)).getAsJsonArray("upcoming_test");
        JsonArray attempted = new JsonArray();
        int[] sum = new int[5];
        int percentSum = 0, tests = open.size();
        for (JsonObject[] t : submittedTests(userId, classId, r.param("subject_id"))) {
            int[] result = result(t[0], t[2]);
            for (int i = 0; i < 5; i++) {
                sum[i] += result[i];
            }
            percentSum += percent(result);
            JsonObject paper = new JsonObject();
            paper.addProperty("assign_auto_id", str(t[0], "test_id"));
            paper.addProperty("paper_id", str(t[0], "test_id"));
            paper.addProperty("paper_name", str(t[0], "title"));
            paper.addProperty("subject_test_name", str(t[1], "subject_name"));
            paper.addProperty("paper_duration", str(t[0], "duration_min", "10"));
            paper.addProperty("attempt_status", "Attempted");
            paper.addProperty("attempt_status_id", "3");
            paper.addProperty("marks_obtained", String.valueOf(result[3]));
            paper.addProperty("total_marks", String.valueOf(result[4]));
            paper.addProperty("marks", result[3] + "/" + result[4]);
            paper.addProperty("paper_question_count", String.valueOf(arr(t[0], "questions").size()));
            paper.addProperty("chapter_list", chapterName(store, str(t[0], "subject_id"), str(t[0], "chapter_id")));
            // when it was taken (the app's own spelling): started, and submitted
            String submitted = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(t[2].get("submitted_at").getAsLong()));
            synchronized (this) {
                paper.addProperty("paper_attampted_start_time", startedAt.getOrDefault(userId + ":" + str(t[0], "test_id"), submitted));
            }
            paper.addProperty("paper_attampted_end_time", submitted);
            attempted.add(paper);
        }
        tests += attempted.size();
        JsonObject o = status("1", attempted.size() + " of " + tests + " tests taken");
        o.addProperty("allowed_test_count", String.valueOf(tests));
        o.addProperty("total_test_taken", String.valueOf(attempted.size()));
        o.addProperty("total_correct", String.valueOf(sum[0]));
        o.addProperty("total_incorrect", String.valueOf(sum[1]));
        o.addProperty("total_skipped", String.valueOf(sum[2]));
        o.addProperty("overall_score_percentage", String.valueOf(percentSum / Math.max(1, attempted.size())));
        o.add("attempted_test_list", attempted);
        o.add("not_attempted_test_list", open);
        return o;
    }

    /**
     * test_subject_list {student_id, class_id, paper_type}: the subjects of the class's tests, under
     * live_test while a test of the subject is open to the student, under previous_week_tests once
     * the student submitted one; every test is this week's, so next_week_tests is empty.
     */
    private Object testSubjects(Request r) {
        JsonObject user = store.userById(r.param("student_id"));
        if (user == null) {
            return status("0", "User not found");
        }
        String userId = str(user, "user_id");
        String classId = !r.param("class_id").isEmpty() ? r.param("class_id") : str(user, "class_id", "");
        Map<String, JsonObject> live = new LinkedHashMap<>();
        Map<String, JsonObject> previous = new LinkedHashMap<>();
        for (JsonElement e : store.tests) {
            JsonObject test = e.getAsJsonObject();
            JsonObject[] subject = store.subject(str(test, "subject_id"));
            if (subject == null || !classId.equals(str(subject[1], "rack_id"))) {
                continue;
            }
            JsonObject entry = new JsonObject();
            entry.addProperty("subject_id", str(subject[0], "subject_id"));
            entry.addProperty("subject_name", str(subject[0], "subject_name"));
            entry.addProperty("color_code", str(subject[0], "color", ""));
            entry.addProperty("subject_icon", r.baseUrl + "files/" + str(subject[0], "icon", "icons/subject.png"));
            entry.addProperty("test_type_id", r.param("paper_type"));
            (store.lastSubmission("weekly", userId, str(test, "test_id")) == null ? live : previous)
                    .putIfAbsent(str(subject[0], "subject_id"), entry);
        }
        JsonObject o = status("1", "Test subjects");
        o.addProperty("user_id", userId);
        // "01": a test is open this week (the live list); "02": so are tests already taken (the live
        // list and the previous one, each under its tab); "03": none left, the previous tests listed
        o.addProperty("test_status", live.isEmpty() ? "03" : previous.isEmpty() ? "01" : "02");
        o.addProperty("test_message", live.isEmpty() ? "No test is open this week" : live.size() + " subjects have a test this week");
        JsonArray liveList = new JsonArray();
        live.values().forEach(liveList::add);
        JsonArray previousList = new JsonArray();
        previous.values().forEach(previousList::add);
        o.add("live_test", liveList);
        o.add("next_week_tests", new JsonArray());
        o.add("previous_week_tests", previousList);
        List<int[]> results = new ArrayList<>();
        Map<String, int[]> bySubject = new LinkedHashMap<>();
        for (JsonObject[] t : submittedTests(userId, classId)) {
            int[] result = result(t[0], t[2]);
            results.add(result);
            int[] subject = bySubject.computeIfAbsent(str(t[1], "subject_id"), k -> new int[2]);
            subject[0] += percent(result);
            subject[1]++;
        }
        JsonObject info = new JsonObject();
        info.addProperty("total_test_attempted", String.valueOf(results.size()));
        info.addProperty("total_average_percentage", String.valueOf(results.stream().mapToInt(TestEngine::percent).sum() / Math.max(1, results.size())));
        info.addProperty("percentage_title", "Average performance");
        JsonArray subjects = new JsonArray();
        bySubject.forEach((subjectId, p) -> {
            JsonObject subject = store.subject(subjectId)[0];
            JsonObject entry = new JsonObject();
            entry.addProperty("subject_id", subjectId);
            entry.addProperty("subject_name", str(subject, "subject_name"));
            entry.addProperty("subject_icon", r.baseUrl + "files/" + str(subject, "icon", "icons/subject.png"));
            entry.addProperty("subject_percentage", String.valueOf(p[0] / p[1]));
            entry.addProperty("color_code", str(subject, "color", ""));
            subjects.add(entry);
        });
        info.add("subjects_performance_info", subjects);
        o.add("performance_info", info);
        return o;
    }

    /** The class's tests the student submitted (of one subject, unless null): {test, subject, last weekly submission}. */
    private List<JsonObject[]> submittedTests(String userId, String classId, String... subjectId) {
        List<JsonObject[]> found = new ArrayList<>();
        for (JsonElement e : store.tests) {
            JsonObject test = e.getAsJsonObject();
            JsonObject[] subject = store.subject(str(test, "subject_id"));
            JsonObject submission = store.lastSubmission("weekly", userId, str(test, "test_id"));
            if (subject != null && classId.equals(str(subject[1], "rack_id")) && submission != null
                    && (subjectId.length == 0 || subjectId[0].equals(str(test, "subject_id")))) {
                found.add(new JsonObject[]{test, subject[0], submission});
            }
        }
        return found;
    }

    /** A submission's {right, wrong, skipped, score, total marks, easy right, easy wrong, easy total, other right, other wrong, other total}. */
    private static int[] result(JsonObject test, JsonObject submission) {
        int[] r = new int[11];
        for (JsonElement q : arr(test, "questions")) {
            JsonObject question = q.getAsJsonObject();
            String questionId = str(question, "question_id");
            String chosen = str(submission.getAsJsonObject("answers"), questionId, "");
            int state = chosen.isEmpty() ? 2 : chosen.equals(optionId(questionId, Integer.parseInt(str(question, "answer")))) ? 0 : 1;
            r[state]++;
            int level = Practice.level(question).equals("Easy") ? 5 : 8;
            r[level + 2]++;
            if (state < 2) {
                r[level + state]++;
            }
        }
        r[3] = submission.get("score").getAsInt();
        r[4] = arr(test, "questions").size() * Integer.parseInt(str(test, "marks_per_question", "1"));
        return r;
    }

    private static int percent(int[] result) {
        return Math.max(0, 100 * result[3] / Math.max(1, result[4]));
    }

    /**
     * overall_performance_analysis {user_id, class_id}: the student's submitted weekly tests: per
     * subject the tests taken of all and the marks, the subjects under 60% as focus areas, the
     * average percentage.
     */
    private Object overallPerformance(Request r) {
        JsonObject user = store.userById(r.param("user_id"));
        if (user == null) {
            return status("0", "User not found");
        }
        String classId = !r.param("class_id").isEmpty() ? r.param("class_id") : str(user, "class_id", "");
        Map<String, JsonObject> subjects = new LinkedHashMap<>();
        Map<String, int[]> totals = new LinkedHashMap<>();
        for (JsonElement e : store.tests) {
            JsonObject[] subject = store.subject(str(e.getAsJsonObject(), "subject_id"));
            if (subject != null && classId.equals(str(subject[1], "rack_id"))) {
                subjects.put(str(subject[0], "subject_id"), subject[0]);
                totals.computeIfAbsent(str(subject[0], "subject_id"), k -> new int[5])[0]++;
            }
        }
        List<JsonObject[]> taken = submittedTests(str(user, "user_id"), classId);
        int percentSum = 0;
        for (JsonObject[] t : taken) {
            int[] result = result(t[0], t[2]);
            int[] total = totals.get(str(t[1], "subject_id"));
            total[1]++;
            total[2] += result[3];
            total[3] += result[4];
            total[4] += result[0];
            percentSum += percent(result);
        }
        JsonArray trend = new JsonArray(), scores = new JsonArray(), focus = new JsonArray();
        totals.forEach((subjectId, t) -> {
            JsonObject subject = subjects.get(subjectId);
            JsonObject tr = new JsonObject();
            tr.addProperty("subject_name", str(subject, "subject_name"));
            tr.addProperty("attempted_test_count", String.valueOf(t[1]));
            tr.addProperty("total_test_count", String.valueOf(t[0]));
            trend.add(tr);
            if (t[1] == 0) {
                return;
            }
            JsonObject score = new JsonObject();
            score.addProperty("subject_id", subjectId);
            score.addProperty("subject_name", str(subject, "subject_name"));
            score.addProperty("subject_icon", r.baseUrl + "files/" + str(subject, "icon", "icons/subject.png"));
            score.addProperty("color_code", str(subject, "color", ""));
            score.addProperty("total_score", String.valueOf(t[3]));
            score.addProperty("score_obtained", String.valueOf(t[2]));
            scores.add(score);
            int percent = Math.max(0, 100 * t[2] / Math.max(1, t[3]));
            if (percent < 60) {
                JsonObject f = score.deepCopy();
                f.addProperty("performance_percentage", String.valueOf(percent));
                f.addProperty("marks_obtained", String.valueOf(t[2]));
                f.addProperty("total_marks", String.valueOf(t[3]));
                f.addProperty("target_score", "60");
                f.addProperty("correct_questions", String.valueOf(t[4]));
                focus.add(f);
            }
        });
        JsonObject testStatus = new JsonObject();
        testStatus.addProperty("percentage_title", "Average performance");
        testStatus.addProperty("total_tests_taken", String.valueOf(taken.size()));
        testStatus.addProperty("average_percentage", String.valueOf(percentSum / Math.max(1, taken.size())));
        testStatus.addProperty("user_message", taken.size() + " of " + totals.values().stream().mapToInt(t -> t[0]).sum() + " weekly tests taken");
        JsonObject analysis = new JsonObject();
        analysis.add("trend", trend);
        analysis.add("subject_wise_score", scores);
        analysis.add("key_focus_area", focus);
        analysis.add("test_status", testStatus);
        JsonObject overall = new JsonObject();
        overall.add("weekly_test_analysis", analysis);
        JsonObject o = status("1", "Overall performance");
        o.add("overall_performance", overall);
        return o;
    }

    /**
     * subject_wise_performance_analysis {user_id, class_id, subject_id}: the student's submitted
     * weekly tests of the subject: answers right, wrong and skipped, per test the percentage and the
     * easy and harder questions, per level the questions, and the chapters under 60%.
     */
    private Object subjectPerformance(Request r) {
        JsonObject user = store.userById(r.param("user_id"));
        if (user == null) {
            return status("0", "User not found");
        }
        String classId = !r.param("class_id").isEmpty() ? r.param("class_id") : str(user, "class_id", "");
        int[] sum = new int[5];
        Map<String, int[]> byLevel = new LinkedHashMap<>();
        JsonArray tests = new JsonArray(), focus = new JsonArray();
        for (JsonObject[] t : submittedTests(str(user, "user_id"), classId, r.param("subject_id"))) {
            int[] result = result(t[0], t[2]);
            for (int i = 0; i < 5; i++) {
                sum[i] += result[i];
            }
            String chapterName = chapterName(store, str(t[0], "subject_id"), str(t[0], "chapter_id"));
            JsonObject test = new JsonObject();
            test.addProperty("test_name", str(t[0], "title"));
            test.addProperty("chapter_names", chapterName);
            test.addProperty("percentage", String.valueOf(percent(result)));
            String[] names = {"easy_questions", "difficult_questions"};
            for (int k = 0; k < 2; k++) {
                JsonObject level = new JsonObject();
                level.addProperty("correct", String.valueOf(result[5 + 3 * k]));
                level.addProperty("wrong", String.valueOf(result[6 + 3 * k]));
                level.addProperty("total", String.valueOf(result[7 + 3 * k]));
                test.add(names[k], level);
            }
            tests.add(test);
            if (percent(result) < 60) {
                JsonObject f = new JsonObject();
                f.addProperty("target_score", "60");
                f.addProperty("your_score", String.valueOf(percent(result)));
                f.addProperty("Chapter_name", chapterName);
                focus.add(f);
            }
            for (JsonElement q : arr(t[0], "questions")) {
                JsonObject question = q.getAsJsonObject();
                String chosen = str(t[2].getAsJsonObject("answers"), str(question, "question_id"), "");
                int[] level = byLevel.computeIfAbsent(Practice.level(question), k -> new int[4]);
                level[0]++;
                level[chosen.isEmpty() ? 3 : chosen.equals(optionId(str(question, "question_id"), Integer.parseInt(str(question, "answer")))) ? 1 : 2]++;
            }
        }
        JsonArray levels = new JsonArray();
        byLevel.forEach((name, l) -> {
            JsonObject level = new JsonObject();
            level.addProperty("taxonomy_title", name);
            level.addProperty("total_questions", String.valueOf(l[0]));
            level.addProperty("correct", String.valueOf(l[1]));
            level.addProperty("correct_question", String.valueOf(l[1]));
            level.addProperty("wrong_questions", String.valueOf(l[2]));
            level.addProperty("skipped_questions", String.valueOf(l[3]));
            levels.add(level);
        });
        JsonObject overall = new JsonObject();
        overall.addProperty("total_correct", String.valueOf(sum[0]));
        overall.addProperty("total_wrong", String.valueOf(sum[1]));
        overall.addProperty("total_skipped", String.valueOf(sum[2]));
        overall.addProperty("score_obtained", String.valueOf(sum[3]));
        overall.addProperty("total_score", String.valueOf(sum[4]));
        JsonObject o = status("1", tests.size() + " tests");
        o.addProperty("user_id", str(user, "user_id"));
        o.add("overall_performance", overall);
        o.add("test_wise_analysis", tests);
        o.add("question_wise_analysis", levels);
        o.add("key_focus_area", focus);
        return o;
    }

    /**
     * school_subject_list {user_id, class_id, paper_type, school_id, section_id} (posted to
     * weeklyv2 and to weeklyv2/school_subject_list): the subjects of the student's class, the
     * tabs of the test listings.
     */
    private Object schoolSubjects(Request r) {
        JsonObject user = store.userById(r.param("user_id"));
        if (user == null) {
            return status("0", "User not found");
        }
        String classId = !r.param("class_id").isEmpty() ? r.param("class_id") : str(user, "class_id", "");
        JsonObject[] cls = store.classAndBoard(classId);
        JsonArray list = new JsonArray();
        for (JsonElement s : cls == null ? new JsonArray() : arr(cls[0], "subjects")) {
            JsonObject subject = s.getAsJsonObject();
            JsonObject entry = new JsonObject();
            entry.addProperty("subject_id", str(subject, "subject_id"));
            entry.addProperty("subject_name", str(subject, "subject_name"));
            entry.addProperty("color_code", str(subject, "color", ""));
            entry.addProperty("subject_icon", r.baseUrl + "files/" + str(subject, "icon", "icons/subject.png"));
            list.add(entry);
        }
        JsonObject o = status(list.size() > 0 ? "1" : "0", list.size() + " subjects");
        o.add("subject_list", list);
        return o;
    }

    /**
     * entryTest {action, user_id, ...}: the onboarding's entry test, the first test of data/tests.json
     * on a subject of the student's class: take_entry_test gives its paper, question_wise_analysis
     * {entry_test_Id} its answer key; its submission and other actions are the weekly tests' own.
     */
    private Object entryTest(Request r) {
        switch (r.param("action")) {
            case "take_entry_test": {
                JsonObject user = store.userById(r.param("user_id"));
                String classId = !r.param("class_id").isEmpty() ? r.param("class_id") : user != null ? str(user, "class_id", "") : "";
                JsonObject[] cls = store.classAndBoard(classId);
                for (JsonElement s : cls == null ? new JsonArray() : arr(cls[0], "subjects")) {
                    for (JsonElement t : store.tests) {
                        if (str(t.getAsJsonObject(), "subject_id").equals(str(s.getAsJsonObject(), "subject_id"))) {
                            JsonObject o = paperHead(r, str(t.getAsJsonObject(), "test_id"));
                            o.add("paperJson", modernPaper(store, t.getAsJsonObject()));
                            return o;
                        }
                    }
                }
                return status("0", "No entry test for this class");
            }
            case "question_wise_analysis":
                return questionWiseAnalysis(r, "entry", "entry_test_Id");
            default:
                return weekly(r, "weekly");
        }
    }

    /**
     * question_wise_analysis {weeklytest_Id (entry_test_Id for the entry test), user_id}: each
     * question of the test with the right option, the option the student's last submission of kind
     * gave, its marks and right | wrong | skipped.
     */
    private Object questionWiseAnalysis(Request r, String kind, String idParam) {
        String testId = r.param(idParam);
        JsonObject test = test(testId);
        JsonObject submission = store.lastSubmission(kind, r.param("user_id"), testId);
        if (test == null || submission == null) {
            return status("0", "This test has not been submitted");
        }
        JsonObject[] subject = store.subject(str(test, "subject_id"));
        JsonObject given = submission.getAsJsonObject("answers");
        JsonObject times = submission.getAsJsonObject("times");
        int marks = Integer.parseInt(str(test, "marks_per_question", "1"));
        int negative = Integer.parseInt(str(test, "negative_marks", "0"));
        JsonArray details = new JsonArray();
        int number = 0;
        for (JsonElement q : arr(test, "questions")) {
            JsonObject question = q.getAsJsonObject();
            String questionId = str(question, "question_id");
            JsonArray texts = arr(question, "options");
            int right = Integer.parseInt(str(question, "answer"));
            String chosen = str(given, questionId, "");
            JsonObject optiondata = new JsonObject();
            optiondata.add("right_option", option(questionId, right, texts));
            String state = "skipped";
            int obtained = 0;
            for (int i = 1; i <= texts.size(); i++) {
                if (optionId(questionId, i).equals(chosen)) {
                    optiondata.add("attempted_option", option(questionId, i, texts));
                    state = i == right ? "right" : "wrong";
                    obtained = i == right ? marks : -negative;
                }
            }
            JsonObject detail = new JsonObject();
            detail.addProperty("question_number", String.valueOf(++number));
            detail.addProperty("question_type_master_id", "1");
            detail.addProperty("question_marks", String.valueOf(marks));
            detail.addProperty("question", str(question, "question"));
            detail.addProperty("explanatation", str(question, "explanation", ""));
            detail.add("optiondata", optiondata);
            detail.addProperty("container_id", str(test, "chapter_id"));
            detail.addProperty("container_name", chapterName(store, str(test, "subject_id"), str(test, "chapter_id")));
            detail.addProperty("mark_obtain", String.valueOf(obtained));
            detail.addProperty("taken_time", str(times, questionId, "0"));
            detail.addProperty("question_status", state);
            details.add(detail);
        }
        JsonObject o = status("1", "Question wise analysis");
        o.addProperty("subject_name", subject != null ? str(subject[0], "subject_name") : "");
        o.add("question_wise_detail", details);
        return o;
    }

    private static JsonObject option(String questionId, int order, JsonArray texts) {
        JsonObject option = new JsonObject();
        option.addProperty("optionid", optionId(questionId, order));
        option.addProperty("optiontext", texts.get(order - 1).getAsString());
        option.addProperty("order", String.valueOf(order));
        return option;
    }

    /**
     * test_wise_analysis {weeklytest_Id, user_id}: the user's last submission of the test scored
     * (right, wrong, skipped, marks, time), the questions by level, each question's level, state
     * and time, the chapter's marks (a chapter to revise when marks were lost) and the rank among
     * everyone's last submission of the test.
     */
    private Object testWiseAnalysis(Request r, String kind) {
        String testId = r.param("weeklytest_Id");
        JsonObject test = test(testId);
        JsonObject submission = store.lastSubmission(kind, r.param("user_id"), testId);
        if (test == null || submission == null) {
            return status("0", "This test has not been submitted");
        }
        int marks = Integer.parseInt(str(test, "marks_per_question", "1"));
        JsonObject given = submission.getAsJsonObject("answers");
        JsonObject times = submission.getAsJsonObject("times");
        int right = 0, wrong = 0, time = 0, number = 0;
        Map<String, int[]> byLevel = new LinkedHashMap<>();
        JsonArray perQuestion = new JsonArray();
        for (JsonElement q : arr(test, "questions")) {
            JsonObject question = q.getAsJsonObject();
            String questionId = str(question, "question_id");
            String chosen = str(given, questionId, "");
            String state = chosen.isEmpty() ? "skipped" : chosen.equals(optionId(questionId, Integer.parseInt(str(question, "answer")))) ? "right" : "wrong";
            right += state.equals("right") ? 1 : 0;
            wrong += state.equals("wrong") ? 1 : 0;
            int seconds = seconds(str(times, questionId, "0"));
            time += seconds;
            int[] level = byLevel.computeIfAbsent(Practice.level(question), k -> new int[4]);
            level[0]++;
            level[state.equals("right") ? 1 : state.equals("wrong") ? 2 : 3]++;
            JsonObject d = new JsonObject();
            d.addProperty("question_number", String.valueOf(++number));
            d.addProperty("question_difficulty", Practice.level(question));
            d.addProperty("question_status", state);
            d.addProperty("time_taken", String.valueOf(seconds));
            perQuestion.add(d);
        }
        int total = number * marks;
        int obtained = submission.get("score").getAsInt();
        JsonObject score = new JsonObject();
        score.addProperty("total_score", String.valueOf(total));
        score.addProperty("score_obtained", String.valueOf(obtained));
        score.addProperty("total_questions", String.valueOf(number));
        score.addProperty("correct_que", String.valueOf(right));
        score.addProperty("incorrect_que", String.valueOf(wrong));
        score.addProperty("skipped_que", String.valueOf(number - right - wrong));
        score.addProperty("total_attempted_questions", String.valueOf(right + wrong));
        score.addProperty("total_correct", String.valueOf(right));
        score.addProperty("time_taken", String.valueOf(time));
        score.addProperty("answer_speed", String.valueOf(right + wrong == 0 ? 0 : time / (right + wrong)));
        JsonArray levels = new JsonArray();
        byLevel.forEach((name, t) -> {
            JsonObject l = new JsonObject();
            l.addProperty("title", name);
            l.addProperty("total_question", String.valueOf(t[0]));
            l.addProperty("attempted_question", String.valueOf(t[1] + t[2]));
            l.addProperty("correct_question", String.valueOf(t[1]));
            l.addProperty("wrong_questions", String.valueOf(t[2]));
            l.addProperty("skipped_questions", String.valueOf(t[3]));
            levels.add(l);
        });
        String chapterName = chapterName(store, str(test, "subject_id"), str(test, "chapter_id"));
        JsonObject chapter = new JsonObject();
        chapter.addProperty("chapter_id", str(test, "chapter_id"));
        chapter.addProperty("chapter_name", chapterName);
        chapter.addProperty("total_score", String.valueOf(total));
        chapter.addProperty("score_obtained", String.valueOf(obtained));
        chapter.addProperty("total_questions", String.valueOf(number));
        chapter.add("topic_detail", new JsonArray());
        JsonArray chapters = new JsonArray();
        chapters.add(chapter);
        JsonArray revise = new JsonArray();
        if (obtained < total) {
            JsonObject c = new JsonObject();
            c.addProperty("chapter_id", str(test, "chapter_id"));
            c.addProperty("chapter_name", chapterName);
            c.addProperty("percentage", String.valueOf(Math.max(0, 100 * obtained / Math.max(1, total))));
            c.addProperty("idle_time", "0");
            c.addProperty("time_taken", String.valueOf(time));
            revise.add(c);
        }
        Map<String, Integer> best = new LinkedHashMap<>();
        for (JsonObject s : store.submissions(kind, null)) {
            if (testId.equals(str(s, "test_id"))) {
                best.put(str(s, "user_id"), s.get("score").getAsInt());
            }
        }
        int rank = 1;
        for (int other : best.values()) {
            rank += other > obtained ? 1 : 0;
        }
        JsonObject rankInfo = status("1", "Rank");
        rankInfo.addProperty("get_rank", String.valueOf(rank));
        rankInfo.addProperty("total_rank", String.valueOf(best.size()));
        JsonObject[] subject = store.subject(str(test, "subject_id"));
        JsonObject o = status("1", "Test wise analysis");
        o.addProperty("user_id", r.param("user_id"));
        o.addProperty("weekly_test_id", testId);
        o.addProperty("paper_id", testId);
        o.addProperty("paper_name", str(test, "title"));
        o.addProperty("paper_type", r.param("paper_type"));
        o.addProperty("paper_start_time", "");
        o.addProperty("paper_submit_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(submission.get("submitted_at").getAsLong())));
        o.addProperty("subject_test_name", str(test, "title"));
        o.addProperty("subject_id", str(test, "subject_id"));
        o.addProperty("subject_name", subject != null ? str(subject[0], "subject_name") : "");
        o.add("score_info", score);
        o.add("question_wise_analysis", levels);
        o.add("skill_wise_analysis", new JsonArray());
        o.add("chapter_wise_analysis", chapters);
        o.add("revise_chapter", revise);
        o.add("difficulty_wise_analysis", perQuestion);
        o.add("rank_infos", rankInfo);
        return o;
    }

    /** The instant test report's names of the data's question levels 1-3, whose first letters its legend reads: (e), (m), (d). */
    private static final String[] REPORT_LEVELS = {"", "Easy", "Medium", "Difficult"};

    private static String reportLevel(JsonObject question) {
        return REPORT_LEVELS[Math.max(1, Math.min(Integer.parseInt(str(question, "difficulty", "1")), REPORT_LEVELS.length - 1))];
    }

    /**
     * get_paper_report {user_id, class_id, paper_type, assign_auto_id?} (the instant test's
     * test-wise report): the student's last submission of the test named, or of the test of their
     * class they submitted last, counted: the answers right, wrong and skipped, the marks as a
     * percentage (as the test list shows them), the time taken (the questions' times summed), the
     * accuracy (right of answered) and the answer speed (seconds an answered question), the test's
     * level (its questions' mean, 1-3), and each question's level, right | wrong | skipped and time;
     * with the tests of the class they submitted, the last first, to choose another from.
     */
    private Object paperReport(Request r) {
        JsonObject user = store.userById(r.param("user_id"));
        if (user == null) {
            return status("0", "User not found");
        }
        String classId = !r.param("class_id").isEmpty() ? r.param("class_id") : str(user, "class_id", "");
        List<JsonObject[]> taken = submittedTests(str(user, "user_id"), classId);
        taken.sort((a, b) -> Long.compare(b[2].get("submitted_at").getAsLong(), a[2].get("submitted_at").getAsLong()));
        JsonObject[] shown = null;
        JsonArray tests = new JsonArray();
        for (JsonObject[] t : taken) {
            if (shown == null && (r.param("assign_auto_id").isEmpty() || r.param("assign_auto_id").equals(str(t[0], "test_id")))) {
                shown = t;
            }
            JsonObject entry = new JsonObject();
            entry.addProperty("assign_auto_id", str(t[0], "test_id"));
            entry.addProperty("test_name", str(t[0], "title"));
            entry.addProperty("is_subject_type", str(t[0], "is_subjective_type", "0"));
            tests.add(entry);
        }
        if (shown == null) {
            return status("0", "This test has not been submitted");
        }
        JsonObject test = shown[0];
        JsonObject given = shown[2].getAsJsonObject("answers");
        JsonObject times = shown[2].getAsJsonObject("times");
        int right = 0, wrong = 0, time = 0, levels = 0;
        JsonArray keys = new JsonArray();
        for (JsonElement q : arr(test, "questions")) {
            JsonObject question = q.getAsJsonObject();
            String questionId = str(question, "question_id");
            String chosen = str(given, questionId, "");
            String state = chosen.isEmpty() ? "skipped" : chosen.equals(optionId(questionId, Integer.parseInt(str(question, "answer")))) ? "right" : "wrong";
            right += state.equals("right") ? 1 : 0;
            wrong += state.equals("wrong") ? 1 : 0;
            int seconds = seconds(str(times, questionId, "0"));
            time += seconds;
            levels += Integer.parseInt(str(question, "difficulty", "1"));
            JsonObject key = new JsonObject();
            key.addProperty("question_id", questionId);
            key.addProperty("question_difficulty", reportLevel(question));
            key.addProperty("status", state);
            key.addProperty("time_taken_sec", String.valueOf(seconds));
            keys.add(key);
        }
        int questions = keys.size(), answered = right + wrong;
        int[] result = result(test, shown[2]);
        JsonObject evaluation = new JsonObject();
        evaluation.addProperty("total_time_sec", String.valueOf(time));
        evaluation.addProperty("total_accuracy", String.valueOf(answered == 0 ? 0 : 100 * right / answered));
        evaluation.addProperty("answer_speed_sec", String.valueOf(answered == 0 ? 0 : time / answered));
        JsonObject answerKeys = new JsonObject();
        answerKeys.add("all", keys);
        JsonObject[] subject = store.subject(str(test, "subject_id"));
        JsonObject o = status("1", "You answered " + right + " of " + questions + " questions right");
        o.addProperty("sub_message", "You scored " + result[3] + " of " + result[4] + " marks.");
        o.addProperty("assign_auto_id", str(test, "test_id"));
        o.addProperty("test_name", str(test, "title"));
        o.addProperty("subject_name", subject != null ? str(subject[0], "subject_name") : "");
        o.addProperty("chapter_name", chapterName(store, str(test, "subject_id"), str(test, "chapter_id")));
        o.addProperty("level", String.valueOf(Math.round((float) levels / Math.max(1, questions))));
        o.addProperty("score_percentage", String.valueOf(percent(result)));
        o.addProperty("correct_question_count", String.valueOf(right));
        o.addProperty("wrong_answer", String.valueOf(wrong));
        o.addProperty("skipped", String.valueOf(questions - answered));
        o.add("evaluation", evaluation);
        o.add("answer_keys", answerKeys);
        o.add("all_test_details", tests);
        return o;
    }

    /**
     * get_overall_report {user_id, class_id, paper_type} (the instant test report, InstantTestReport):
     * over the tests of their class the student submitted (the last submission of each), the
     * average percentage (the marks' share of each test, as the test list shows it), the average
     * time a test took (its questions' times summed) and the answer speed (seconds an answered
     * question), in whole seconds; per subject its tests' average percentage, and per chapter of
     * it its tests' average percentage. Status 0 while the student has submitted none.
     */
    private Object overallReport(Request r) {
        JsonObject user = store.userById(r.param("user_id"));
        if (user == null) {
            return status("0", "User not found");
        }
        String classId = !r.param("class_id").isEmpty() ? r.param("class_id") : str(user, "class_id", "");
        List<JsonObject[]> taken = submittedTests(str(user, "user_id"), classId);
        if (taken.isEmpty()) {
            return status("0", "No test has been submitted yet");
        }
        int percentSum = 0, time = 0, answered = 0;
        for (JsonObject[] t : taken) {
            int[] result = result(t[0], t[2]);
            percentSum += percent(result);
            answered += result[0] + result[1];
            for (JsonElement q : arr(t[0], "questions")) {
                time += seconds(str(t[2].getAsJsonObject("times"), str(q.getAsJsonObject(), "question_id"), "0"));
            }
        }
        JsonArray subjectRows = subjectRows(taken, (row, tests) -> {
            int sum = 0;
            for (JsonObject[] t : tests) {
                sum += percent(result(t[0], t[2]));
            }
            row.addProperty("average_percentage", String.valueOf(sum / tests.size()));
        });
        JsonObject evaluation = new JsonObject();
        evaluation.addProperty("average_time_taken_sec", String.valueOf(time / taken.size()));
        evaluation.addProperty("average_answer_speed_attempted_sec", String.valueOf(answered == 0 ? 0 : time / answered));
        JsonObject progress = new JsonObject();
        progress.addProperty("average_percentage", String.valueOf(percentSum / taken.size()));
        progress.add("evaluation", evaluation);
        progress.add("subject_wise_performance", subjectRows);
        JsonObject o = status("1", taken.size() + " tests taken");
        o.add("overall_progress", progress);
        return o;
    }

    /**
     * get_overall_peer_report {user_id, class_id, school_id, section_id, paper_type} (the instant
     * test report's Compare with Peers, PeerInstantReportActivity): per subject of the tests of
     * their class the student submitted, and per chapter of it, the student's average percentage
     * (as the overall report counts it) against their class's: the student and their peers, the
     * other students of the class (of the same school section, when the student is in one) who
     * submitted the same tests, each counted by their own average over those of the tests they
     * submitted (the last submission of each); the class average is the mean of those averages and
     * the topper's the best of them (both the student's own while no peer took the tests). Status
     * 0 while the student has submitted none.
     */
    private Object peerReport(Request r) {
        JsonObject user = store.userById(r.param("user_id"));
        if (user == null) {
            return status("0", "User not found");
        }
        String userId = str(user, "user_id");
        String classId = !r.param("class_id").isEmpty() ? r.param("class_id") : str(user, "class_id", "");
        List<JsonObject[]> taken = submittedTests(userId, classId);
        if (taken.isEmpty()) {
            return status("0", "No test has been submitted yet");
        }
        List<String> members = new ArrayList<>();
        members.add(userId);
        members.addAll(peers(r, user, classId));
        JsonArray subjectRows = subjectRows(taken, (row, tests) -> {
            List<JsonObject> papers = new ArrayList<>();
            for (JsonObject[] t : tests) {
                papers.add(t[0]);
            }
            compared(row, papers, members);
        });
        JsonObject o = status("1", taken.size() + " tests taken; " + (members.size() - 1) + " others of the class took them too");
        o.add("subject_wise_peer_performance", subjectRows);
        return o;
    }

    /**
     * The reports' subject rows: the submitted tests (test, subject, submission) grouped by subject,
     * each row with subject_id, subject_name and chapter_test_data, a row per chapter of it with
     * chapter_id and chapter_name; figures adds each row's own numbers from its tests.
     */
    private JsonArray subjectRows(List<JsonObject[]> taken, BiConsumer<JsonObject, List<JsonObject[]>> figures) {
        Map<String, List<JsonObject[]>> bySubject = new LinkedHashMap<>();
        Map<String, Map<String, List<JsonObject[]>>> byChapter = new LinkedHashMap<>();
        for (JsonObject[] t : taken) {
            String subjectId = str(t[1], "subject_id");
            bySubject.computeIfAbsent(subjectId, k -> new ArrayList<>()).add(t);
            byChapter.computeIfAbsent(subjectId, k -> new LinkedHashMap<>()).computeIfAbsent(str(t[0], "chapter_id"), k -> new ArrayList<>()).add(t);
        }
        JsonArray rows = new JsonArray();
        bySubject.forEach((subjectId, tests) -> {
            JsonArray chapters = new JsonArray();
            byChapter.get(subjectId).forEach((chapterId, chapterTests) -> {
                JsonObject chapter = new JsonObject();
                chapter.addProperty("chapter_id", chapterId);
                chapter.addProperty("chapter_name", chapterName(store, subjectId, chapterId));
                figures.accept(chapter, chapterTests);
                chapters.add(chapter);
            });
            JsonObject subject = new JsonObject();
            subject.addProperty("subject_id", subjectId);
            subject.addProperty("subject_name", str(tests.get(0)[1], "subject_name"));
            figures.accept(subject, tests);
            subject.add("chapter_test_data", chapters);
            rows.add(subject);
        });
        return rows;
    }

    /**
     * The student's peers: the other users of the class (of the school and section the request
     * names, or the student's own, when there is one) who have submitted a test.
     */
    private List<String> peers(Request r, JsonObject user, String classId) {
        JsonObject school = user.has("school_info") ? user.getAsJsonObject("school_info") : new JsonObject();
        String schoolId = !r.param("school_id").isEmpty() ? r.param("school_id") : str(school, "school_id", "");
        String sectionId = !r.param("section_id").isEmpty() ? r.param("section_id") : str(school, "student_section_id", "");
        Set<String> peers = new LinkedHashSet<>();
        for (JsonObject s : store.submissions("weekly", null)) {
            JsonObject other = store.userById(str(s, "user_id"));
            if (other == null || str(other, "user_id").equals(str(user, "user_id")) || !classId.equals(str(other, "class_id", ""))) {
                continue;
            }
            JsonObject theirs = other.has("school_info") ? other.getAsJsonObject("school_info") : new JsonObject();
            if (sectionId.isEmpty() || (sectionId.equals(str(theirs, "student_section_id", "")) && (schoolId.isEmpty() || schoolId.equals(str(theirs, "school_id", ""))))) {
                peers.add(str(other, "user_id"));
            }
        }
        return new ArrayList<>(peers);
    }

    /**
     * Adds to row the average percentage over the tests of the first member (the student, who
     * submitted them all) as your_average_percentage, and of every member who submitted any of them,
     * each by their own average, the mean (class_average_percentage) and the best
     * (topper_average_percentage).
     */
    private void compared(JsonObject row, List<JsonObject> tests, List<String> members) {
        List<Integer> averages = new ArrayList<>();
        for (String member : members) {
            int sum = 0, count = 0;
            for (JsonObject test : tests) {
                JsonObject submission = store.lastSubmission("weekly", member, str(test, "test_id"));
                if (submission != null) {
                    sum += percent(result(test, submission));
                    count++;
                }
            }
            if (count > 0) {
                averages.add(sum / count);
            }
        }
        row.addProperty("your_average_percentage", String.valueOf(averages.get(0)));
        row.addProperty("class_average_percentage", String.valueOf(averages.stream().mapToInt(Integer::intValue).sum() / averages.size()));
        row.addProperty("topper_average_percentage", String.valueOf(averages.stream().mapToInt(Integer::intValue).max().getAsInt()));
    }

    /** A time taken as seconds ("75") or minutes and seconds ("1:15"), in seconds. */
    private static int seconds(String time) {
        int seconds = 0;
        for (String part : time.split(":")) {
            seconds = seconds * 60 + (part.trim().matches("\\d+") ? Integer.parseInt(part.trim()) : 0);
        }
        return seconds;
    }

    // ---- irt, irttest {user_id, test_id, current_question, user_response}: the next question of an adaptive test

    /**
     * The next question of the test's pool (its bank included) the student has not been asked in
     * this test, after a right answer the next one on in the paper, after a wrong one the first one
     * not asked; "fail" when none is left. Questions asked are kept per student and test while the server runs.
     */
    private Object irtNextQuestion(Request r) {
        JsonObject test = test(r.param("test_id"));
        JsonObject o = new JsonObject();
        JsonArray state = new JsonArray();
        JsonArray next = new JsonArray();
        JsonArray level = new JsonArray();
        o.add("status", state);
        o.add("next_question_id", next);
        o.add("current_question_difficulty", level);
        if (test == null) {
            state.add("fail");
            return o;
        }
        List<String> ids = new ArrayList<>();
        String current = r.param("current_question");
        for (JsonElement q : Practice.lists(test, "questions", "bank")) {
            ids.add(str(q.getAsJsonObject(), "question_id"));
            if (current.equals(str(q.getAsJsonObject(), "question_id"))) {
                level.add(Practice.level(q.getAsJsonObject()));
            }
        }
        String found = null;
        synchronized (this) {
            Set<String> seen = asked.computeIfAbsent(r.param("user_id") + ":" + str(test, "test_id"), k -> new HashSet<>());
            seen.add(current);
            int from = r.param("user_response").equals("1") ? Math.max(0, ids.indexOf(current)) : 0;
            for (int i = 0; i < ids.size() && found == null; i++) {
                String id = ids.get((from + i) % ids.size());
                if (!seen.contains(id)) {
                    found = id;
                }
            }
            if (found != null) {
                seen.add(found);
            }
        }
        state.add(found != null ? "success" : "fail");
        if (found != null) {
            next.add(found);
        }
        return o;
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
            return progress(studentId, assignId);
        }
        return status("0", "Unknown action: " + action);
    }

    /**
     * The answers saved so far in an attempt, the last question answered (its question_index, 1 the
     * first; 0 before any) and the time left (in ms, as the app sends remaining_time; before any
     * answer, the paper's whole time).
     */
    private JsonObject progress(String studentId, String assignId) {
        Map<String, JsonObject> attempt = attempt(studentId, assignId);
        JsonObject o = status("1", "Progress");
        JsonArray data = new JsonArray();
        int last = 0;
        String paperTime = String.valueOf(60_000L * Integer.parseInt(str(test(assignId), "duration_min", "10")));
        synchronized (this) {
            for (JsonObject answer : attempt.values()) {
                data.add(answer.deepCopy());
                last = Math.max(last, Integer.parseInt(str(answer, "question_index", "0")));
            }
            o.addProperty("last_remaining_time", remaining.getOrDefault(studentId + ":" + assignId, paperTime));
        }
        o.addProperty("last_attempted_question", String.valueOf(last));
        o.add("attempted_question_data", data);
        return o;
    }

    // ---- submit_weekly_test {assign_auto_id, student_id, question_answer: [{question_id, answer, time_taken}]},
    // submit_entry_test (the SNAAP entry test) the same with user_id

    private Object submitTest(Request r, String kind) {
        String assignId = r.param("assign_auto_id");
        JsonObject test = test(assignId);
        if (test == null) {
            return status("0", "No such test");
        }
        Map<String, String> given = new HashMap<>();
        JsonObject answers = new JsonObject();
        JsonObject times = new JsonObject();
        JsonElement list = r.json.get("question_answer");
        if (list != null && list.isJsonArray()) {
            for (JsonElement e : list.getAsJsonArray()) {
                JsonObject a = e.getAsJsonObject();
                JsonElement answer = a.get("answer");
                String optionId = answer == null || answer.isJsonNull() ? ""
                        : answer.isJsonArray() ? (answer.getAsJsonArray().size() > 0 ? answer.getAsJsonArray().get(0).getAsString() : "")
                        : answer.getAsString();
                given.put(str(a, "question_id"), optionId);
                answers.addProperty(str(a, "question_id"), optionId);
                times.addProperty(str(a, "question_id"), str(a, "time_taken", "0"));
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
        JsonObject submission = new JsonObject();
        submission.add("answers", answers);
        submission.add("times", times);
        submission.addProperty("score", right * marks - wrong * negative);
        String studentId = r.param("student_id").isEmpty() ? r.param("user_id") : r.param("student_id");
        store.addSubmission(kind, studentId, assignId, submission);
        JsonObject o = status("1", "Test submitted");
        o.addProperty("right_answers", right);
        o.addProperty("wrong_answers", wrong);
        o.addProperty("skipped_questions", skipped);
        o.addProperty("score", right * marks - wrong * negative);
        o.addProperty("max_marks", arr(test, "questions").size() * marks);
        o.addProperty("percentage", String.valueOf(Math.max(0, 100 * (right * marks - wrong * negative) / Math.max(1, arr(test, "questions").size() * marks))));
        return o;
    }
}
