package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;

import server.AppServer.Endpoint;
import server.AppServer.Request;

import static server.AppServer.Json.arr;
import static server.AppServer.Json.status;
import static server.AppServer.Json.str;

/**
 * The app server stand-in's learning journey and mentorship actions on getdashboarddata, and the
 * refer-a-friend requests (part of the stand-in server, see {@link AppServer}): the learning mode
 * chosen per subject is stored (the subject lists show it), surveys answered are stored and not
 * offered again (the server holds no survey of its own to offer, so it names no survey page), the
 * SNAAP steps are computed from what the user has done; mentorship is a paid service nobody here
 * has bought, so no mentor, schedule or video call exists; no friend was referred, so there is no
 * reward, and redeeming is refused. Other getdashboarddata actions go to the endpoint registered
 * before. A chapter's learn list (filecontentlist) gets its topics' lesson videos (the files of
 * data/files/lessons/ named by topic id: each item's file and its media) in its Lesson service and
 * in an Animation service, its practice list the chapter's question bank (Q&A), each service the
 * data set's common icon (a path under ess_icons/, which the app puts after its own icon folder),
 * a test item its test as its media, and
 * every content list the user's journey: the path of the user's last test of the chapter. A
 * chapter's question bank (questionanswer by chapter_id) is its Get-Set-Go questions.
 */
final class Journey {

    private final Store store;
    private final Endpoint before;

    private Journey(Store store, Endpoint before) {
        this.store = store;
        this.before = before;
    }

    static void register(AppServer server) {
        Journey j = new Journey(server.store, server.endpoint("getdashboarddata"));
        server.route(j::dashboardData, "getdashboarddata");
        server.route(j::referrals, "userrefferedlist");
        Endpoint files = server.endpoint("filecontentlist");
        server.route(r -> j.fileContentList(r, files), "filecontentlist");
        Endpoint questions = server.endpoint("questionanswer");
        server.route(r -> j.questionAnswer(r, questions), "questionanswer");
    }

    private Object dashboardData(Request r) throws Exception {
        JsonObject user = store.userById(r.param("user_id"));
        switch (r.param("action")) {
            case "set_learning_mode":
                return learningMode(r, user);
            case "submit_user_survey":
                return survey(r, user);
            case "get_user_survey":
                return surveyOffered(r, user);
            case "snaap_status":
                return snaapStatus(user);
            case "get_mentor_dashboard":
                return mentorDashboard(user);
            case "get_mentor_schedule_new":
                return withUser(user, "No mentor schedule", "milestones");
            case "get_video_call_status":
                JsonObject call = withUser(user, "The mentor's video call has not started", null);
                call.addProperty("call_status", "0");
                return call;
            default:
                return before != null ? before.handle(r) : status("0", "Unknown action: " + r.param("action"));
        }
    }

    private static JsonObject withUser(JsonObject user, String message, String emptyList) {
        if (user == null) {
            JsonObject o = status("0", "User not found");
            o.addProperty("session_out", 0);
            return o;
        }
        JsonObject o = new JsonObject();
        o.addProperty("status", 1);
        o.addProperty("message", message);
        if (emptyList != null) {
            o.add(emptyList, new JsonArray());
        }
        return o;
    }

    /** set_learning_mode {user_id, subject_id, learning_mode}: kept per subject for the user. */
    private JsonObject learningMode(Request r, JsonObject user) {
        String mode = r.param("learning_mode");
        if (user == null || !mode.matches("\\d+")) {
            return status("0", "User not found or no learning mode");
        }
        synchronized (store) {
            if (!user.has("learning_modes")) {
                user.add("learning_modes", new JsonObject());
            }
            user.getAsJsonObject("learning_modes").addProperty(r.param("subject_id"), Integer.parseInt(mode));
        }
        return status("1", "Learning mode saved");
    }

    /** submit_user_survey {survey_event_id, survey_event_name, survey_status, user_id}: stored. */
    private JsonObject survey(Request r, JsonObject user) {
        if (user == null) {
            return status("0", "User not found");
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("survey_event_name", r.param("survey_event_name"));
        answer.addProperty("survey_status", r.param("survey_status"));
        store.addSubmission("survey", str(user, "user_id"), r.param("survey_event_id"), answer);
        return status("1", "Thank you for your feedback");
    }

    /** get_user_survey {survey_event_id, user_id}: shown (display status 1) until the user answered or declined it. */
    private JsonObject surveyOffered(Request r, JsonObject user) {
        if (user == null) {
            return status("0", "User not found");
        }
        String surveyId = r.param("survey_event_id");
        JsonObject answered = store.lastSubmission("survey", str(user, "user_id"), surveyId);
        JsonObject o = status("1", answered != null ? "Survey already answered" : "Survey to show");
        o.addProperty("survey_event_id", surveyId.matches("\\d+") ? Integer.parseInt(surveyId) : 0);
        o.addProperty("survey_event_name", answered != null ? str(answered, "survey_event_name", "") : "");
        o.addProperty("survey_name", "");
        o.addProperty("survey_url", "");
        o.addProperty("survey_category", 0);
        o.addProperty("survey_display_status", answered != null ? 0 : 1);
        return o;
    }

    /**
     * snaap_status: the onboarding steps (welcome, a parent's e-mail, the entry test, its report,
     * the first session with a mentor), each "1" once done, and the level: the steps done in a row.
     */
    private JsonObject snaapStatus(JsonObject user) {
        if (user == null) {
            return withUser(null, "", null);
        }
        String parentEmail = "";
        for (JsonElement p : arr(user, "parent_info")) {
            if (parentEmail.isEmpty()) {
                parentEmail = str(p.getAsJsonObject(), "email", str(p.getAsJsonObject(), "parent_email", ""));
            }
        }
        JsonObject entryTest = null;
        for (JsonObject s : store.submissions("entry", str(user, "user_id"))) {
            entryTest = s;
        }
        String[][] steps = {
                {"Welcome", "1"},
                {"Parent's e-mail", parentEmail.isEmpty() ? "0" : "1"},
                {"Entry test", entryTest != null ? "1" : "0"},
                {"Entry test report", entryTest != null ? "1" : "0"},
                {"Meet your mentor", "0"}}; // mentorship is not bought here
        JsonArray activities = new JsonArray();
        int level = 0;
        boolean inRow = true;
        for (String[] step : steps) {
            JsonObject a = new JsonObject();
            a.addProperty("activity_name", step[0]);
            a.addProperty("activity_level", String.valueOf(activities.size() + 1));
            a.addProperty("activity_sub_detail", "");
            a.addProperty("activity_status", step[1]);
            a.addProperty("locator", "");
            a.addProperty("auto_assign_id", entryTest != null ? str(entryTest, "test_id") : "");
            a.addProperty("parent_email", parentEmail);
            a.addProperty("snap_bg", "");
            activities.add(a);
            inRow &= step[1].equals("1");
            level += inRow ? 1 : 0;
        }
        JsonObject o = withUser(user, "SNAAP status", null);
        o.addProperty("activity_level", level);
        o.add("snaap_activities", activities);
        return o;
    }

    /** get_mentor_dashboard: no mentor is assigned (mentorship is a paid service). */
    private JsonObject mentorDashboard(JsonObject user) {
        JsonObject o = withUser(user, "No mentor is assigned to you yet", "upcoming_video_call_schedule");
        if (user != null) {
            o.addProperty("user_id", str(user, "user_id"));
            o.addProperty("mentor_status", 0);
            o.addProperty("mentor_message", "A mentor is assigned with a mentorship package.");
        }
        return o;
    }

    // ---- api/v1.0/userrefferedlist: the app's ReferFriendBaseRequest sends the user id as
    // user_profile_id and the request type (get_referral_detail, get_reward_detail, redeem...,
    // generate_otp) as user_name

    private Object referrals(Request r) {
        JsonObject user = store.userById(r.param("user_profile_id"));
        if (user == null) {
            return status("0", "User not found");
        }
        String type = r.param("user_name");
        switch (type) {
            case "get_referral_detail": {
                JsonObject o = status("1", "Referral details");
                o.addProperty("uses_id", str(user, "user_id"));
                o.addProperty("friends_referred", "0");
                o.addProperty("friends_sign_up", "0");
                o.addProperty("total_rewards", "0");
                o.addProperty("redeem_limit", "0");
                o.addProperty("referral_amount", "0");
                o.addProperty("currency", "INR");
                o.add("referral_detail", new JsonArray());
                return o;
            }
            case "get_reward_detail":
                return status("0", "No reward to redeem");
            default: {
                // redeeming a reward (Paytm or the next subscription) and its OTP: nothing to redeem
                JsonObject o = status("0", "No reward to redeem");
                o.addProperty("response_code", 5007);
                return o;
            }
        }
    }

    // ---- api/v1.1/filecontentlist?subject_id=&chapter_id=&user_id=&service_type=learn|practice|test

    private Object fileContentList(Request r, Endpoint files) throws Exception {
        Object answer = files.handle(r);
        if (!(answer instanceof JsonObject) || !"1".equals(str((JsonObject) answer, "status", "")) || r.param("action").equals("get_suggestion")) {
            return answer;
        }
        JsonObject o = (JsonObject) answer;
        JsonArray services = arr(o, "content");
        JsonObject chapter = chapter(r.param("subject_id"), r.param("chapter_id"));
        if (r.param("service_type").equals("practice") && services.size() > 0) {
            JsonObject questions = services.get(0).getAsJsonObject().deepCopy();
            questions.addProperty("serviceId", "qna");
            questions.addProperty("serviceName", "Q&A");
            services.add(questions);
        }
        if (r.param("service_type").equals("learn") && services.size() > 0) {
            JsonObject lessons = services.get(0).getAsJsonObject();
            for (JsonElement e : arr(lessons, "content_data")) {
                JsonObject item = e.getAsJsonObject();
                for (JsonElement t : arr(chapter, "topics")) {
                    if (str(t.getAsJsonObject(), "topic_name").equals(str(item, "title"))) {
                        item.addProperty("topic_id", str(t.getAsJsonObject(), "id"));
                        item.addProperty("topic_name", str(t.getAsJsonObject(), "topic_name"));
                        item.add("media_data", lessonVideo(r, chapter, t.getAsJsonObject()));
                        for (JsonElement video : arr(item, "media_data")) {
                            for (String key : new String[]{"content_id", "url", "file_type", "content_length", "lpt_status"}) {
                                item.add(key, video.getAsJsonObject().get(key));
                            }
                        }
                    }
                }
            }
            JsonObject animation = lessons.deepCopy();
            animation.addProperty("serviceId", "animation");
            animation.addProperty("serviceName", "Animation");
            services.add(animation);
        }
        for (JsonElement service : services) {
            service.getAsJsonObject().addProperty("serviceIcon", Catalog.essIcon("", "icons/subject.png"));
            for (JsonElement e : arr(service.getAsJsonObject(), "content_data")) {
                JsonObject item = e.getAsJsonObject();
                for (JsonElement t : store.tests) {
                    if (arr(item, "media_data").size() > 0 || !str(t.getAsJsonObject(), "chapter_id").equals(r.param("chapter_id"))
                            || !str(t.getAsJsonObject(), "title").equals(str(item, "title"))) {
                        continue;
                    }
                    JsonObject test = new JsonObject();
                    test.addProperty("content_id", Long.parseLong(str(t.getAsJsonObject(), "test_id")));
                    test.addProperty("title", str(item, "title"));
                    test.addProperty("url", "");
                    test.addProperty("file_type", "test");
                    test.addProperty("access_status", 1);
                    test.addProperty("content_feedback_status", "0");
                    item.getAsJsonArray("media_data").add(test);
                }
            }
        }
        o.add("user_personalized_journey", userJourney(r.param("user_id"), r.param("chapter_id")));
        return o;
    }

    private JsonObject chapter(String subjectId, String chapterId) {
        JsonObject[] subject = store.subject(subjectId);
        for (JsonElement c : subject == null ? new JsonArray() : arr(subject[0], "chapters")) {
            if (str(c.getAsJsonObject(), "id").equals(chapterId)) {
                return c.getAsJsonObject();
            }
        }
        return new JsonObject();
    }

    /** [{content_id, title, url, file_type, content_length, ...}]: the topic's lesson video, none when the data has no file for it. */
    private JsonArray lessonVideo(Request r, JsonObject chapter, JsonObject topic) {
        JsonArray media = new JsonArray();
        File file = new File(store.dataDir, "files/lessons/" + str(topic, "id") + ".mp4");
        if (file.isFile()) {
            JsonObject video = new JsonObject();
            video.addProperty("content_id", Long.parseLong(str(topic, "id")));
            video.addProperty("title", str(topic, "topic_name"));
            video.addProperty("url", r.baseUrl + "files/lessons/" + file.getName());
            video.addProperty("file_type", "video");
            video.addProperty("icon_path", r.baseUrl + "files/icons/subject.png");
            video.addProperty("content_length", String.valueOf(file.length()));
            video.addProperty("lpt_status", Catalog.lptStatus(store, chapter));
            video.addProperty("access_status", 1);
            video.addProperty("content_feedback_status", "0");
            video.addProperty("is_content_vfx", "0");
            media.add(video);
        }
        return media;
    }

    /**
     * {user_level, switch_path_to, user_path_switch_message}: the path by the score of the user's
     * last test of the chapter (MCQ or adaptive): "0" below 40%, "2" from 75%, else "1", which is
     * also the path before any test.
     */
    private JsonObject userJourney(String userId, String chapterId) {
        JsonObject last = null;
        for (String kind : new String[]{"mcq", "adaptive"}) {
            for (JsonObject s : store.submissions(kind, userId)) {
                JsonObject test = store.test(str(s, "test_id"));
                if (test != null && chapterId.equals(str(test, "chapter_id"))
                        && (last == null || s.get("submitted_at").getAsLong() >= last.get("submitted_at").getAsLong())) {
                    last = s;
                }
            }
        }
        String path = "1";
        if (last != null) {
            int right = 0;
            JsonArray order = arr(last, "order");
            JsonArray asked = arr(store.test(str(last, "test_id")), "questions").deepCopy();
            asked.addAll(arr(store.test(str(last, "test_id")), "bank"));
            for (JsonElement id : order) {
                for (JsonElement q : asked) {
                    if (id.getAsString().equals(str(q.getAsJsonObject(), "question_id"))) {
                        right += Quiz.optionId(id.getAsString(), Integer.parseInt(str(q.getAsJsonObject(), "answer")))
                                .equals(str(last.getAsJsonObject("answers"), id.getAsString(), "")) ? 1 : 0;
                    }
                }
            }
            int percent = order.size() == 0 ? 0 : 100 * right / order.size();
            path = percent < 40 ? "0" : percent >= 75 ? "2" : "1";
        }
        JsonObject journey = new JsonObject();
        journey.addProperty("user_level", path);
        journey.addProperty("switch_path_to", path);
        journey.addProperty("user_path_switch_message", path);
        return journey;
    }

    // ---- questionanswer?chapter_id=&service_id=: the chapter's questions as {content: {data}}

    private Object questionAnswer(Request r, Endpoint questions) throws Exception {
        if (!r.param("action").isEmpty()) {
            return questions.handle(r);
        }
        r.query.put("action", "get_set_go");
        Object answer = questions.handle(r);
        if (answer instanceof JsonObject && ((JsonObject) answer).has("data")) {
            JsonObject content = new JsonObject();
            content.add("data", ((JsonObject) answer).get("data"));
            ((JsonObject) answer).add("content", content);
        }
        return answer;
    }
}
