package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import server.AppServer.Request;

import static server.AppServer.Json.arr;
import static server.AppServer.Json.status;
import static server.AppServer.Json.str;

/**
 * The app server stand-in's practice tests (part of the stand-in server, see {@link AppServer}):
 * MCQ, model and board paper lists, chapter tests (MCT), Get-Set-Go and adaptive tests, all made of
 * the questions of data/tests.json in the chapters asked for (MCT sets of ten, adaptive sets of the
 * whole pool, with each chapter's question bank), and a chapter's written (essay) test
 * from data/essays.json, a chapter's practice paper; their submissions stored and the
 * analyses and recent attempts computed from them; a chapter's learn, practice and test services
 * and the suggestions after a test. A question's level (difficulty 1-3 in the data) is named as
 * the adaptive screens name levels.
 */
final class Practice {

    private static final String[] LEVELS = {"", "Easy", "Difficult", "Very Difficult"};

    private final Store store;

    private Practice(Store store) {
        this.store = store;
    }

    static void register(AppServer server) {
        Practice p = new Practice(server.store);
        server.route(r -> p.questionList(r, "adaptive"), "adaptivetest");
        server.route(r -> p.questionList(r, "mcq"), "mcqquestionlist");
        server.route(p::mcqLevels, "mcqlevellist");
        server.route(p::questionAnswer, "questionanswer");
        server.route(p::fileContentList, "filecontentlist");
        server.route(p::practicePaper, "practicepaperlist");
    }

    // ---- questions

    /** The data's questions of these chapters, each with its test's subject and chapter. */
    private List<JsonObject> questions(Set<String> chapterIds) {
        return questions(chapterIds, "questions");
    }

    /** The questions of these chapters in the tests' lists named ("questions", the chapter's "bank"). */
    private List<JsonObject> questions(Set<String> chapterIds, String... lists) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : store.tests) {
            JsonObject test = e.getAsJsonObject();
            if (chapterIds.contains(str(test, "chapter_id"))) {
                for (JsonElement q : lists(test, lists)) {
                    JsonObject question = q.getAsJsonObject().deepCopy();
                    question.addProperty("subject_id", str(test, "subject_id"));
                    question.addProperty("chapter_id", str(test, "chapter_id"));
                    question.addProperty("set_id", str(test, "test_id"));
                    found.add(question);
                }
            }
        }
        return found;
    }

    static JsonArray lists(JsonObject test, String... names) {
        JsonArray all = new JsonArray();
        for (String name : names) {
            all.addAll(arr(test, name));
        }
        return all;
    }

    private JsonObject question(String questionId) {
        for (JsonElement e : store.tests) {
            JsonObject test = e.getAsJsonObject();
            for (JsonElement q : lists(test, "questions", "bank")) {
                if (questionId.equals(str(q.getAsJsonObject(), "question_id"))) {
                    JsonObject question = q.getAsJsonObject().deepCopy();
                    question.addProperty("subject_id", str(test, "subject_id"));
                    question.addProperty("chapter_id", str(test, "chapter_id"));
                    return question;
                }
            }
        }
        return null;
    }

    private static Set<String> ids(String commaSeparated) {
        Set<String> ids = new LinkedHashSet<>();
        for (String id : commaSeparated.split(",")) {
            if (!id.trim().isEmpty()) {
                ids.add(id.trim());
            }
        }
        return ids;
    }

    private String chapterName(JsonObject question) {
        return TestEngine.chapterName(store, str(question, "subject_id"), str(question, "chapter_id"));
    }

    static String level(JsonObject question) {
        int level = Integer.parseInt(str(question, "difficulty", "1"));
        return LEVELS[Math.max(1, Math.min(level, LEVELS.length - 1))];
    }

    /** {questiondata, rightanswerdata: {rightanswer: [..]}, optiondata: {options: [..]}}, option ids numbers. */
    private JsonObject entry(JsonObject q) {
        String questionId = str(q, "question_id");
        JsonObject data = new JsonObject();
        data.addProperty("questionid", questionId);
        data.addProperty("questiontype", "1");
        data.addProperty("questionmarks", "1");
        data.addProperty("question", str(q, "question"));
        data.addProperty("explanatation", str(q, "explanation", ""));
        data.addProperty("ques_difficulty", str(q, "difficulty", "1"));
        data.addProperty("difficulty_category", level(q));
        data.addProperty("container_name", chapterName(q));
        data.addProperty("service_name", "MCQ");
        data.addProperty("answerType", "single"); // one answer, as the app's own question data says
        JsonArray texts = arr(q, "options");
        JsonArray options = new JsonArray();
        for (int i = 0; i < texts.size(); i++) {
            JsonObject option = new JsonObject();
            option.addProperty("anstype", "1");
            option.addProperty("optionid", Quiz.optionId(questionId, i + 1));
            option.addProperty("optiontext", texts.get(i).getAsString());
            option.addProperty("optionorder", String.valueOf(i + 1));
            options.add(option);
        }
        int right = Integer.parseInt(str(q, "answer"));
        JsonObject answer = new JsonObject();
        answer.addProperty("answerid", Quiz.optionId(questionId, right));
        answer.addProperty("answer", texts.get(right - 1).getAsString());
        answer.addProperty("order", String.valueOf(right));
        JsonArray rightAnswers = new JsonArray();
        rightAnswers.add(answer);
        JsonObject rightanswerdata = new JsonObject();
        rightanswerdata.add("rightanswer", rightAnswers);
        JsonObject optiondata = new JsonObject();
        optiondata.add("options", options);
        JsonObject e = new JsonObject();
        e.add("questiondata", data);
        e.add("rightanswerdata", rightanswerdata);
        e.add("optiondata", optiondata);
        return e;
    }

    /** A question set: {title, testType, Services, timeDuration, instructions, setID, content: {data}}. */
    private JsonObject questionSet(List<JsonObject> questions, String testType) {
        if (questions.isEmpty()) {
            return status("0", "No questions for this chapter");
        }
        JsonArray data = new JsonArray();
        questions.forEach(q -> data.add(entry(q)));
        JsonObject o = status("1", "Questions");
        o.addProperty("title", chapterName(questions.get(0)));
        o.addProperty("testType", testType);
        o.addProperty("Services", "MCQ");
        o.addProperty("timeDuration", String.valueOf(questions.size()));
        o.addProperty("instructions", "Answer " + questions.size() + " questions; each takes about a minute.");
        o.addProperty("setID", str(questions.get(0), "set_id"));
        JsonObject content = new JsonObject();
        content.add("data", data);
        o.add("content", content);
        o.add("data", data); // the MCQ screens read the set's questions at the top, the adaptive ones under content
        return o;
    }

    /** An essay set of a chapter (data/essays.json): {title, timeDuration (min), instruction, data: [{questionData}]}. */
    private JsonObject essaySet(Request r) {
        JsonObject set = null;
        for (JsonElement e : store.essays) {
            if (r.param("container_id").equals(str(e.getAsJsonObject(), "chapter_id"))) {
                set = e.getAsJsonObject();
            }
        }
        if (set == null) {
            return status("0", "No written test for this chapter");
        }
        String chapterName = TestEngine.chapterName(store, str(set, "subject_id"), str(set, "chapter_id"));
        JsonArray data = new JsonArray();
        int marks = 0;
        for (JsonElement q : arr(set, "questions")) {
            JsonObject question = q.getAsJsonObject();
            JsonObject questionData = new JsonObject();
            questionData.addProperty("questionId", str(question, "question_id"));
            questionData.addProperty("question", str(question, "question"));
            questionData.addProperty("questionType", "subjective");
            questionData.addProperty("questionMarks", str(question, "marks"));
            questionData.addProperty("containerId", str(set, "chapter_id"));
            questionData.addProperty("chapterName", chapterName);
            questionData.addProperty("sectionName", "");
            questionData.addProperty("parentQuestionId", "");
            questionData.addProperty("parentQuestion", "");
            questionData.addProperty("qStatus", "");
            questionData.addProperty("explanatation", str(question, "explanation", ""));
            questionData.addProperty("question_average_time", String.valueOf(60 * Integer.parseInt(str(set, "duration_min")) / arr(set, "questions").size()));
            JsonObject entry = new JsonObject();
            entry.add("questionData", questionData);
            data.add(entry);
            marks += Integer.parseInt(str(question, "marks"));
        }
        JsonObject o = status("1", "Written test");
        o.addProperty("title", str(set, "title"));
        o.addProperty("services", "Essay");
        o.addProperty("serviceType", "essay_test");
        o.addProperty("testType", r.param("test"));
        o.addProperty("timeDuration", Integer.parseInt(str(set, "duration_min")));
        o.addProperty("instruction", "Answer " + data.size() + " questions in your own words.");
        o.addProperty("showInstructions", true);
        o.addProperty("maxMarks", marks);
        o.addProperty("totalques", String.valueOf(data.size()));
        o.addProperty("serviceId", r.param("service_id"));
        o.addProperty("containerId", str(set, "chapter_id"));
        o.addProperty("jeePaperId", str(set, "set_id"));
        o.add("data", data);
        return o;
    }

    // ---- mcqquestionlist and adaptivetest: GET lists and question sets, POST submissions

    private Object questionList(Request r, String kind) {
        if (r.json.has("userData")) {
            return submit(r, kind);
        }
        String action = r.param("action");
        switch (action.isEmpty() ? r.param("test_service_type") : action) {
            case "test_analysis":
            case "adaptive_test_report":
                return analysis(r.param("user_id"), r.param("set_id"), action);
            case "recent_attempted_test":
                return recentAttempts(kind, r.param("user_id"), r.param("chapter_id"));
            case "board_paper_list":
            case "model_paper_list":
                return papers(r.param("container_id"), r.param("test_service_type"));
            case "essay_test":
                return essaySet(r);
            case "mct_chapter_list":
                return mctChapters(r.param("container_id"));
            case "board_paper_question":
                JsonObject test = store.test(r.param("paper_id"));
                return test == null ? status("0", "No such paper") : questionSet(questions(ids(str(test, "chapter_id"))), "board_paper");
            default:
                // a chapter's questions: container_id (MCQ, MCT: several chapters) or chapter_id (adaptive, quick test)
                String chapters = r.param("container_id").isEmpty() ? r.param("chapter_id") : r.param("container_id");
                String type = r.param("test").isEmpty() ? kind : r.param("test");
                if (type.equals("adaptive") || type.equals("multiple")) {
                    // the MCT screen asks and counts TOTAL_QUESTIONS (10) questions; an adaptive test picks its ten from
                    // the chapter's whole pool (the Indonesian one runs IRT on a pool of more than 19), the bank included
                    List<JsonObject> set = questions(ids(chapters), "questions", "bank");
                    return questionSet(type.equals("adaptive") ? set : set.subList(0, Math.min(10, set.size())), type);
                }
                return questionSet(questions(ids(chapters)), type);
        }
    }

    /** The data's tests of a subject (or of a chapter) as papers: {content: [{paper_title, paper_id, ...}]}. */
    private JsonObject papers(String containerId, String type) {
        JsonArray content = new JsonArray();
        for (JsonElement e : store.tests) {
            JsonObject test = e.getAsJsonObject();
            if (containerId.equals(str(test, "subject_id")) || containerId.equals(str(test, "chapter_id"))) {
                JsonObject paper = new JsonObject();
                paper.addProperty("paper_title", str(test, "title"));
                paper.addProperty("paper_id", str(test, "test_id"));
                paper.addProperty("content_id", str(test, "test_id"));
                paper.addProperty("chapter_id", str(test, "chapter_id"));
                paper.addProperty("board_container_id", str(test, "subject_id"));
                paper.addProperty("service_type", type);
                paper.addProperty("instruction", "Each right answer gives " + str(test, "marks_per_question") + " marks.");
                paper.addProperty("enable", "1");
                content.add(paper);
            }
        }
        JsonObject o = status(content.size() > 0 ? "1" : "0", content.size() + " papers");
        o.add("content", content);
        return o;
    }

    /** The chapters of a subject that have questions: {chapter_list: [{rack_id, rack_name, ...}]}. */
    private JsonObject mctChapters(String subjectId) {
        JsonObject[] subject = store.subject(subjectId);
        JsonArray list = new JsonArray();
        for (JsonElement c : subject == null ? new JsonArray() : arr(subject[0], "chapters")) {
            String chapterId = str(c.getAsJsonObject(), "id");
            if (!questions(ids(chapterId)).isEmpty()) {
                JsonObject chapter = new JsonObject();
                chapter.addProperty("rack_id", chapterId);
                chapter.addProperty("rack_type_id", "4");
                chapter.addProperty("rack_type_name", "Chapter");
                chapter.addProperty("rack_name", str(c.getAsJsonObject(), "title"));
                chapter.addProperty("is_mcq_available", "1");
                list.add(chapter);
            }
        }
        JsonObject o = status(list.size() > 0 ? "1" : "0", list.size() + " chapters");
        o.add("chapter_list", list);
        return o;
    }

    /** {user_id, setID, testType, timeTaken, userData: [{questionid, answerIds: [option id]}], timeTakenPerQuestion: [s]}. */
    private JsonObject submit(Request r, String kind) {
        String userId = r.param("user_id");
        if (store.userById(userId) == null) {
            return status("0", "User not found");
        }
        JsonObject answers = new JsonObject();
        JsonArray order = new JsonArray();
        JsonArray times = arr(r.json, "timeTakenPerQuestion");
        for (JsonElement e : arr(r.json, "userData")) {
            JsonObject a = e.getAsJsonObject();
            JsonArray given = arr(a, "answerIds");
            String questionId = str(a, "questionid", "");
            answers.addProperty(questionId, given.size() > 0 ? given.get(0).getAsString() : "");
            order.add(questionId);
        }
        JsonObject submission = new JsonObject();
        submission.add("answers", answers);
        submission.add("order", order);
        submission.add("times", times);
        submission.addProperty("time_taken", r.param("timeTaken"));
        submission.addProperty("level", r.param("level"));
        store.addSubmission(kind, userId, r.param("setID"), submission);
        int right = 0;
        for (JsonElement id : order) {
            JsonObject q = question(id.getAsString());
            right += q != null && Quiz.optionId(id.getAsString(), Integer.parseInt(str(q, "answer")))
                    .equals(str(answers, id.getAsString())) ? 1 : 0;
        }
        JsonObject o = status("1", "You answered " + right + " of " + order.size() + " questions right");
        o.addProperty("right_answers", right);
        o.addProperty("total_question", order.size());
        return o;
    }

    /** The share of a submission's questions answered right, in percent. */
    private int percentRight(JsonObject s) {
        int right = 0;
        JsonArray order = arr(s, "order");
        for (JsonElement id : order) {
            JsonObject q = question(id.getAsString());
            right += q != null && Quiz.optionId(id.getAsString(), Integer.parseInt(str(q, "answer")))
                    .equals(str(s.getAsJsonObject("answers"), id.getAsString(), "")) ? 1 : 0;
        }
        return order.size() == 0 ? 0 : 100 * right / order.size();
    }

    /**
     * api/v1.0/mcqlevellist?student_id=&chapter_id=: the chapter's three MCQ levels from the
     * student's MCQ submissions of its sets. A level is clear once a submission at it scored 60%
     * (the pass mark the level screen uses); the first level not clear is open ("test"), those
     * after it locked. Each level's percentage is its last submission's score.
     */
    private Object mcqLevels(Request r) {
        String userId = r.param("student_id");
        String chapterId = r.param("chapter_id");
        if (store.userById(userId) == null) {
            return status("0", "User not found");
        }
        if (questions(ids(chapterId)).isEmpty()) {
            return status("0", "No MCQ for this chapter");
        }
        String[] percent = {"", "", ""};
        boolean[] clear = new boolean[3];
        for (JsonObject s : store.submissions("mcq", userId)) {
            JsonObject test = store.test(str(s, "test_id"));
            String level = str(s, "level", "");
            if (test == null || !chapterId.equals(str(test, "chapter_id")) || !level.matches("[123]")) {
                continue;
            }
            int i = Integer.parseInt(level) - 1;
            int score = percentRight(s);
            percent[i] = String.valueOf(score);
            clear[i] |= score >= 60;
        }
        String[] locking = new String[3];
        int last = 1;
        for (int i = 0; i < 3; i++) {
            locking[i] = clear[i] ? "clear" : i == 0 || clear[i - 1] ? "test" : "locked";
            last = locking[i].equals("locked") ? last : i + 1;
        }
        JsonObject content = new JsonObject();
        content.addProperty("chapterId", chapterId);
        content.addProperty("lastlevel", String.valueOf(last));
        content.addProperty("level1Locking", locking[0]);
        content.addProperty("level2Locking", locking[1]);
        content.addProperty("level3Locking", locking[2]);
        content.addProperty("type", "mcq");
        content.addProperty("level3Exists", "1");
        content.addProperty("service_id", "mcq");
        content.addProperty("container_id", chapterId);
        content.addProperty("test_type", "single");
        content.addProperty("practicelocking", "test");
        content.addProperty("percentageLevelone", percent[0]);
        content.addProperty("percentageLeveltwo", percent[1]);
        content.addProperty("percentageLevelthree", percent[2]);
        JsonObject o = status("1", "MCQ levels");
        o.add("content", content);
        return o;
    }

    /** The user's last submission of a set (mcq or adaptive). */
    private JsonObject lastOf(String userId, String setId) {
        JsonObject last = null;
        for (String kind : Arrays.asList("mcq", "adaptive")) {
            JsonObject s = store.lastSubmission(kind, userId, setId);
            if (s != null && (last == null || s.get("submitted_at").getAsLong() >= last.get("submitted_at").getAsLong())) {
                last = s;
            }
        }
        return last;
    }

    /**
     * test_analysis ({content: [question, user_answer, right_answer, ...]}) or adaptive_test_report
     * ({content: {user_score, score_percent, right/wrong/skipped_answer_data}}) of a submitted set.
     */
    private JsonObject analysis(String userId, String setId, String action) {
        JsonObject s = lastOf(userId, setId);
        if (s == null) {
            return status("0", "This test has not been submitted");
        }
        JsonArray rows = new JsonArray(), right = new JsonArray(), wrong = new JsonArray(), skipped = new JsonArray();
        JsonArray times = arr(s, "times");
        int index = 0;
        String chapter = "";
        for (JsonElement id : arr(s, "order")) {
            JsonObject q = question(id.getAsString());
            if (q == null) {
                continue;
            }
            chapter = chapterName(q);
            JsonArray texts = arr(q, "options");
            int rightOrder = Integer.parseInt(str(q, "answer"));
            String given = str(s.getAsJsonObject("answers"), id.getAsString(), "");
            String givenText = "";
            String givenOrder = "";
            JsonArray options = new JsonArray();
            for (int i = 1; i <= texts.size(); i++) {
                JsonObject option = new JsonObject();
                option.addProperty("answer", texts.get(i - 1).getAsString());
                options.add(option);
                if (Quiz.optionId(id.getAsString(), i).equals(given)) {
                    givenText = texts.get(i - 1).getAsString();
                    givenOrder = String.valueOf(i);
                }
            }
            JsonObject row = new JsonObject();
            row.addProperty("chapter_name", chapter);
            row.addProperty("question", str(q, "question"));
            row.addProperty("user_answer", givenText);
            row.addProperty("right_answer", texts.get(rightOrder - 1).getAsString());
            row.addProperty("time_taken", index < times.size() ? times.get(index).getAsString() : "0");
            row.addProperty("explanation", str(q, "explanation", ""));
            row.addProperty("question_marks", "1");
            row.addProperty("question_order", String.valueOf(++index));
            row.addProperty("answer_order", givenOrder);
            row.addProperty("difficulty_category", level(q));
            row.add("question_option", options);
            rows.add(row);
            (given.isEmpty() ? skipped : String.valueOf(rightOrder).equals(givenOrder) ? right : wrong).add(row);
        }
        JsonObject o = status("1", "Analysis");
        if (action.equals("test_analysis")) {
            o.add("content", rows);
            return o;
        }
        int total = Math.max(1, rows.size());
        JsonObject percent = new JsonObject();
        percent.addProperty("right_percent", String.valueOf(100 * right.size() / total));
        percent.addProperty("wrong_percent", String.valueOf(100 * wrong.size() / total));
        percent.addProperty("skipped_percent", String.valueOf(100 * skipped.size() / total));
        JsonObject content = new JsonObject();
        content.addProperty("chapter_name", chapter);
        content.addProperty("user_score", String.valueOf(right.size()));
        content.addProperty("total_question", String.valueOf(rows.size()));
        content.addProperty("user_time_taken", str(s, "time_taken", ""));
        content.add("score_percent", percent);
        content.add("right_answer_data", right);
        content.add("wrong_answer_data", wrong);
        content.add("skipped_answer_data", skipped);
        o.add("content", content);
        return o;
    }

    /** recent_attempted_test: the user's submitted sets of a chapter, newest first. */
    private JsonObject recentAttempts(String kind, String userId, String chapterId) {
        JsonArray content = new JsonArray();
        List<JsonObject> all = store.submissions(kind, userId);
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject s = all.get(i);
            JsonObject test = store.test(str(s, "test_id"));
            if (test == null || !chapterId.isEmpty() && !chapterId.equals(str(test, "chapter_id"))) {
                continue;
            }
            int right = 0, answered = 0;
            int total = arr(s, "times").size(); // the set as the test screen counted it: a time for each of its questions
            for (JsonElement id : arr(s, "order")) {
                String given = str(s.getAsJsonObject("answers"), id.getAsString(), "");
                JsonObject q = question(id.getAsString());
                answered += given.isEmpty() ? 0 : 1;
                right += q != null && given.equals(Quiz.optionId(id.getAsString(), Integer.parseInt(str(q, "answer")))) ? 1 : 0;
            }
            JsonObject item = new JsonObject();
            item.addProperty("set_id", str(s, "test_id"));
            item.addProperty("subject_id", str(test, "subject_id"));
            item.addProperty("quiz_set_chapter_id", str(test, "chapter_id"));
            item.addProperty("set_date_added", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.US)
                    .format(new java.util.Date(s.get("submitted_at").getAsLong())));
            item.addProperty("total_question", String.valueOf(total));
            item.addProperty("answered_question", String.valueOf(answered));
            item.addProperty("average_score", String.valueOf(total == 0 ? 0 : 100 * right / total));
            item.addProperty("user_time_taken", str(s, "time_taken", ""));
            content.add(item);
        }
        JsonObject o = status(content.size() > 0 ? "1" : "0", content.size() + " attempts");
        o.add("content", content);
        return o;
    }

    // ---- questionanswer?action=get_set_go&chapter_id=a,b

    private Object questionAnswer(Request r) {
        if (!r.param("action").equals("get_set_go")) {
            return status("0", "Unknown action: " + r.param("action"));
        }
        List<JsonObject> questions = questions(ids(r.param("chapter_id")));
        if (questions.isEmpty()) {
            return status("0", "No questions for these chapters");
        }
        JsonArray data = new JsonArray();
        for (JsonObject q : questions) {
            JsonObject e = entry(q);
            data.add(e);
        }
        JsonObject o = status("1", "Get Set Go");
        o.addProperty("title", chapterName(questions.get(0)));
        o.addProperty("service_id", r.param("service_id"));
        o.addProperty("chapter_id", r.param("chapter_id"));
        o.addProperty("set_id", str(questions.get(0), "set_id"));
        o.add("data", data);
        return o;
    }

    // ---- practicepaperlist?container_id=&service_id=&content_id=

    /**
     * The paper content_id names (a test of the data), or the questions of the chapter container_id
     * names, as one paper, a section entry per question, as PracticePaperModule reads it.
     */
    private Object practicePaper(Request r) {
        JsonObject named = store.test(r.param("content_id"));
        List<JsonObject> questions = questions(ids(named != null ? str(named, "chapter_id") : r.param("container_id")));
        questions.removeIf(q -> named != null && !str(q, "set_id").equals(str(named, "test_id")));
        if (questions.isEmpty()) {
            return status("0", "No practice paper for this chapter");
        }
        JsonArray entries = new JsonArray();
        for (JsonObject q : questions) {
            JsonArray one = new JsonArray();
            one.add(entry(q));
            JsonObject section = new JsonObject();
            section.add("questions", one);
            entries.add(section);
        }
        JsonObject test = store.test(str(questions.get(0), "set_id"));
        JsonObject section = new JsonObject();
        section.add("sectionquestion", entries);
        JsonArray sections = new JsonArray();
        sections.add(section);
        JsonObject paper = new JsonObject();
        paper.addProperty("id", str(test, "test_id"));
        paper.addProperty("title", str(test, "title"));
        paper.addProperty("max_marks", String.valueOf(questions.size()));
        paper.addProperty("max_time", str(test, "duration_min", ""));
        paper.addProperty("instruction", "Answer every question; each carries one mark.");
        paper.add("sectiondata", sections);
        JsonObject data = new JsonObject();
        data.addProperty("download_pdf_url", "");
        data.add("paperinfo", paper);
        JsonObject o = status("1", "success");
        o.add("data", data);
        return o;
    }

    // ---- api/v1.1/filecontentlist?chapter_id=&service_type=learn|practice|test [&action=get_suggestion]

    private Object fileContentList(Request r) {
        JsonObject[] subject = store.subject(r.param("subject_id"));
        JsonObject chapter = null;
        for (JsonElement c : subject == null ? new JsonArray() : arr(subject[0], "chapters")) {
            if (str(c.getAsJsonObject(), "id").equals(r.param("chapter_id"))) {
                chapter = c.getAsJsonObject();
            }
        }
        if (chapter == null) {
            return status("0", "Unknown chapter: " + r.param("chapter_id"));
        }
        if (r.param("action").equals("get_suggestion")) {
            return suggestions(chapter);
        }
        String type = r.param("service_type");
        JsonArray items = new JsonArray();
        if (type.equals("learn")) {
            // the data set has topics but no media: each topic is listed with no file
            for (JsonElement t : arr(chapter, "topics")) {
                items.add(contentData(subject[0], chapter, str(t.getAsJsonObject(), "topic_name")));
            }
        } else {
            for (JsonElement e : store.tests) {
                if (str(e.getAsJsonObject(), "chapter_id").equals(str(chapter, "id"))) {
                    items.add(contentData(subject[0], chapter, str(e.getAsJsonObject(), "title")));
                }
            }
        }
        JsonObject service = new JsonObject();
        service.addProperty("serviceId", type);
        service.addProperty("parentServiceId", "");
        service.addProperty("serviceName", type.equals("learn") ? "Lesson" : type.equals("test") ? "Chapter Test" : "MCQ");
        service.addProperty("serviceType", type);
        service.addProperty("serviceOrder", "1");
        service.addProperty("enable", "1");
        service.addProperty("access_status", 1);
        service.addProperty("container_id", str(chapter, "id"));
        service.add("childSubData", new JsonArray());
        service.add("content_data", items);
        JsonArray content = new JsonArray();
        content.add(service);
        if (type.equals("test") && !questions(ids(str(chapter, "id")), "questions", "bank").isEmpty()) {
            JsonObject adaptive = service.deepCopy(); // the chapter's adaptive test, as the test tab's tiles name it
            adaptive.addProperty("serviceId", "adaptive");
            adaptive.addProperty("serviceName", "Mivinex Adaptive Test");
            adaptive.addProperty("serviceOrder", "2");
            content.add(adaptive);
        }
        JsonObject games = type.equals("practice") ? PlayHub.service(r, str(chapter, "id")) : null;
        if (games != null) {
            content.add(games);
        }
        JsonObject o = status("1", "Content");
        o.add("content", content);
        return o;
    }

    private static JsonObject contentData(JsonObject subject, JsonObject chapter, String title) {
        JsonObject item = new JsonObject();
        item.addProperty("subject_id", str(subject, "subject_id"));
        item.addProperty("subject_name", str(subject, "subject_name"));
        item.addProperty("chapter_id", str(chapter, "id"));
        item.addProperty("chapter_name", str(chapter, "title"));
        item.addProperty("title", title);
        item.add("media_data", new JsonArray());
        return item;
    }

    /** get_suggestion: the chapter's topics to study again. */
    private JsonObject suggestions(JsonObject chapter) {
        JsonArray list = new JsonArray();
        for (JsonElement t : arr(chapter, "topics")) {
            JsonObject topic = t.getAsJsonObject();
            JsonObject s = new JsonObject();
            s.addProperty("content_id", Integer.parseInt(str(topic, "id")));
            s.addProperty("serviceId", "learn");
            s.addProperty("serviceName", "Lesson");
            s.addProperty("title", str(topic, "topic_name"));
            s.addProperty("enable", "1");
            s.addProperty("lpt_status", Catalog.lptStatus(store, chapter));
            s.addProperty("file_type", "html");
            s.addProperty("url", "");
            s.addProperty("access_status", 1);
            list.add(s);
        }
        JsonObject o = status("1", "Suggestions");
        o.add("suggestions", list);
        return o;
    }
}
