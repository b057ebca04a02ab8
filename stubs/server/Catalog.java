package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.ArrayList;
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
 * The app server stand-in's catalogue endpoints (part of the stand-in server, see
 * {@link AppServer}): boards and classes, the subjects of a class, the chapters of a subject, the
 * app's languages and their label files, countries and their states, cities and their areas, the
 * sample papers of a class's subjects, the school search, and the data set's icons where the app
 * puts its density folder after ess_icons/ (see {@link #essIcon}). All from
 * the data files, with the user's own board and class where the request names the user, and the
 * learning mode the user chose for each subject. The subjects of a class come with what the home
 * shows beside them, from the progress the user's screens reported: the chapters recently studied
 * and the videos (the topics' videos of the data) most watched; and the content feedback titles.
 */
final class Catalog {

    private final Store store;
    private final AppServer server;

    private Catalog(AppServer server) {
        this.store = server.store;
        this.server = server;
    }

    static void register(AppServer server) {
        Catalog c = new Catalog(server);
        server.route(c::boardClassLists, "boardclasslists");
        server.route(c::dashboardData, "getdashboarddata");
        server.route(c::cityDetails, "getcitydetails");
        server.route(c::schoolSearch, "schoolsearch");
        server.route(c::countries, "countrylist");
        server.route(c::states, "statelist");
        server.route(c::samplePapers, "samplepaperdashboard");
        server.route(c::essIconFile, "ess_icons/*", "ess_icons/*/*", "ess_icons/*/*/*");
    }

    /**
     * GET .../ess_icons/[density/[folder/]]{name}, where the icons of {@link #essIcon} point once the
     * app has put its screen's density folder (and a folder of its own, subject_header or pl) after
     * ess_icons/: the data set's icons/{name}.
     */
    private Object essIconFile(Request r) throws Exception {
        File file = new File(store.dataDir, "files/icons/" + r.segments[r.segments.length - 1]);
        if (!file.isFile()) {
            throw new AppServer.Refused(404, "No such file");
        }
        return Files.readAllBytes(file.toPath());
    }

    /**
     * An icon of the data set (its path under files/, as icons/subject.png) as the app's icon
     * readers take it: under ess_icons/, after which they put the screen's density folder
     * (ess_icons/3x/subject.png). The prefix is the server's files/ for a full address, or empty
     * where the app puts its own icon folder before the path.
     */
    static String essIcon(String prefix, String icon) {
        return prefix + "ess_icons/" + new File(icon).getName();
    }

    // ---- boardclasslists?all_board_id=&parent_id=&parent=board|class|subject[&is_test=1]

    private Object boardClassLists(Request r) throws Exception {
        String parent = r.param("parent");
        if (r.param("all_board_id").equals("multilingual")) {
            return appLanguages(r);
        }
        if (r.param("is_test").equals("1")) {
            return testPrepBoards();
        }
        switch (parent) {
            case "board":
                JsonObject o = status("1", "Boards");
                o.add("content", boardsWithClasses(null));
                return o;
            case "class":
                return subjectsOfClass(r, r.param("parent_id"), store.userById(r.param("user_id")));
            case "subject":
                return chaptersOfSubject(r.param("parent_id"), store.userById(r.param("user_id")));
            default:
                return status("0", "Unknown parent: " + parent);
        }
    }

    /** [{id, title, classes: {options: [{rack_id, rack_name, rack_type_id, enable}]}}], of the given board ids or all. */
    private JsonArray boardsWithClasses(JsonArray onlyIds) {
        JsonArray content = new JsonArray();
        for (JsonElement e : store.boards()) {
            JsonObject b = e.getAsJsonObject();
            if (onlyIds != null && onlyIds.size() > 0 && !onlyIds.contains(b.get("id"))) {
                continue;
            }
            JsonObject board = new JsonObject();
            board.addProperty("id", str(b, "id"));
            board.addProperty("title", str(b, "title"));
            JsonArray options = new JsonArray();
            for (JsonElement c : arr(b, "classes")) {
                JsonObject cls = new JsonObject();
                for (String key : new String[]{"rack_id", "rack_name", "rack_type_id", "enable"}) {
                    cls.addProperty(key, str(c.getAsJsonObject(), key, "1"));
                }
                options.add(cls);
            }
            JsonObject classes = new JsonObject();
            classes.add("options", options);
            board.add("classes", classes);
            content.add(board);
        }
        return content;
    }

    /** {app_languages: [{language_code, language_name, language_icon, language_file_path, boards_class_detail}]}. */
    private JsonObject appLanguages(Request r) {
        JsonArray list = new JsonArray();
        for (JsonElement e : store.languages) {
            JsonObject l = e.getAsJsonObject();
            JsonObject lang = languageEntry(r, l);
            lang.addProperty("language_icon", essIcon(r.baseUrl + "files/", str(l, "language_icon")));
            lang.add("boards_class_detail", boardsWithClasses(arr(l, "boards")));
            list.add(lang);
        }
        JsonObject o = status("1", "Languages");
        o.add("app_languages", list);
        return o;
    }

    private static JsonObject languageEntry(Request r, JsonObject l) {
        JsonObject lang = new JsonObject();
        lang.addProperty("language_code", str(l, "language_code"));
        lang.addProperty("language_name", str(l, "language_name"));
        lang.addProperty("language_country_symbol", str(l, "language_country_symbol", ""));
        lang.addProperty("language_file_path", r.baseUrl + "files/" + str(l, "file"));
        return lang;
    }

    /** {test_prep_board: [{board_id, board_name, classes: [{class_id, class_name, rack_type_id}]}]}. */
    private JsonObject testPrepBoards() {
        JsonArray boards = new JsonArray();
        for (JsonElement e : store.boards()) {
            JsonObject b = e.getAsJsonObject();
            JsonObject board = new JsonObject();
            board.addProperty("board_id", Integer.parseInt(str(b, "id")));
            board.addProperty("board_name", str(b, "title"));
            JsonArray classes = new JsonArray();
            for (JsonElement c : arr(b, "classes")) {
                JsonObject cls = new JsonObject();
                cls.addProperty("class_id", Integer.parseInt(str(c.getAsJsonObject(), "rack_id")));
                cls.addProperty("class_name", str(c.getAsJsonObject(), "rack_name"));
                cls.addProperty("rack_type_id", str(c.getAsJsonObject(), "rack_type_id"));
                classes.add(cls);
            }
            board.add("classes", classes);
            boards.add(board);
        }
        JsonObject o = status("1", "Test preparation boards");
        o.add("test_prep_board", boards);
        return o;
    }

    /**
     * The subjects of a class, in the shape of ModelSubjectList.getSubjectData (content[].subjects)
     * and of its stream parsers (content[].subject_stream_data: keys and one list per stream).
     */
    private JsonObject subjectsOfClass(Request r, String classId, JsonObject user) throws Exception {
        JsonObject[] found = store.classAndBoard(classId);
        if (found == null) {
            return status("0", "Unknown class: " + classId);
        }
        JsonArray subjects = new JsonArray();
        Map<String, JsonArray> streams = new LinkedHashMap<>();
        for (JsonElement e : arr(found[0], "subjects")) {
            JsonObject s = e.getAsJsonObject();
            JsonObject subject = new JsonObject();
            subject.addProperty("subject_id", str(s, "subject_id"));
            subject.addProperty("subject_name", str(s, "subject_name"));
            subject.addProperty("color", str(s, "color", ""));
            subject.addProperty("color_2", str(s, "color_2", ""));
            // A subject without its own icon shows the data set's common subject icon.
            String icon = essIcon(r.baseUrl + "files/", str(s, "icon", "icons/subject.png"));
            subject.addProperty("icon", icon);
            subject.addProperty("icon_lpt", icon);
            subject.addProperty("is_mcq_available", "1");
            subject.addProperty("is_purchase", "0");
            subject.addProperty("total_progress", "0");
            subject.addProperty("total_video", String.valueOf(arr(s, "chapters").size()));
            subject.addProperty("is_optional", "0");
            subject.addProperty("optional_id", "");
            JsonObject modes = user != null && user.has("learning_modes") ? user.getAsJsonObject("learning_modes") : new JsonObject();
            subject.addProperty("learning_mode", Integer.parseInt(str(modes, str(s, "subject_id"), "0")));
            StringBuilder chapters = new StringBuilder();
            for (JsonElement ch : arr(s, "chapters")) {
                chapters.append(chapters.length() > 0 ? "," : "").append(str(ch.getAsJsonObject(), "title"));
            }
            subject.addProperty("chapter_list", chapters.toString());
            subjects.add(subject);
            streams.computeIfAbsent(str(s, "stream", "All"), k -> new JsonArray()).add(subject);
        }
        JsonObject streamData = new JsonObject();
        streamData.addProperty("keys", String.join(",", streams.keySet()));
        streams.forEach(streamData::add);

        JsonObject entry = new JsonObject();
        entry.add("subjects", subjects);
        entry.add("most_watched_video", mostWatched(r, found[0], user));
        entry.add("subject_stream_data", streamData);
        JsonArray content = new JsonArray();
        content.add(entry);

        JsonObject o = status("1", "Subjects");
        o.addProperty("board_id", str(found[1], "id"));
        o.addProperty("class_id", classId);
        o.addProperty("user_stream_name", "");
        o.addProperty("competency_level", "");
        o.add("recently_studied", recentlyStudied(r, found[0], user));
        JsonArray feedback = new JsonArray();
        for (JsonElement title : arr(store.app, "feedback_params")) {
            JsonObject f = new JsonObject();
            f.addProperty("feedback_title", title.getAsString());
            feedback.add(f);
        }
        o.add("feedback_params", feedback);
        o.addProperty("is_interactive_banner_enable", "0");
        o.add("content", content);
        return o;
    }

    /** The progress the user's screens reported (api/v1.0/progressreport), oldest first. */
    private JsonArray progress(JsonObject user) {
        synchronized (store) {
            return user != null && user.has("progress") ? user.getAsJsonArray("progress").deepCopy() : new JsonArray();
        }
    }

    /** The class's chapter that has this id, or the topic with this id: {chapter, subject, topic or null}; else null. */
    private static JsonObject[] find(JsonObject cls, String id) {
        for (JsonElement s : arr(cls, "subjects")) {
            for (JsonElement ch : arr(s.getAsJsonObject(), "chapters")) {
                JsonObject[] at = {ch.getAsJsonObject(), s.getAsJsonObject(), null};
                if (id.equals(str(at[0], "id"))) {
                    return at;
                }
                for (JsonElement t : arr(at[0], "topics")) {
                    if (id.equals(str(t.getAsJsonObject(), "id"))) {
                        at[2] = t.getAsJsonObject();
                        return at;
                    }
                }
            }
        }
        return null;
    }

    /** The class's chapters the user studied, the last studied first (Indo_Model_LPTStatus). */
    private JsonArray recentlyStudied(Request r, JsonObject cls, JsonObject user) throws Exception {
        JsonArray list = new JsonArray();
        Set<String> seen = new HashSet<>();
        JsonArray progress = progress(user);
        for (int i = progress.size() - 1; i >= 0; i--) {
            JsonObject p = progress.get(i).getAsJsonObject();
            JsonObject[] at = find(cls, str(p, "chapter_id", ""));
            if (at == null || !seen.add(str(at[0], "id"))) {
                continue;
            }
            JsonObject[] content = find(cls, str(p, "content_id", ""));
            String studied = str(p, "studied", "");
            JsonObject item = new JsonObject();
            item.addProperty("title_name", str(at[0], "title"));
            item.addProperty("service_group_name", group(r, at, str(p, "service_id", "")));
            item.addProperty("chapter_topic_name", content != null && content[2] != null ? str(content[2], "topic_name") : str(at[0], "title"));
            item.addProperty("subject_name", str(at[1], "subject_name"));
            item.addProperty("subject_id", Long.parseLong(str(at[1], "subject_id")));
            item.addProperty("chapter_topic_id", Long.parseLong(str(at[0], "id")));
            item.addProperty("studied", studied);
            item.addProperty("date_today", LocalDate.now().toString());
            item.addProperty("studied_at_time", studied.length() >= 16 ? studied.substring(11, 16) : "");
            list.add(item);
        }
        return list;
    }

    /** The group (learn, practice, test) of the chapter's own lists (filecontentlist) that holds the service studied, else the service's id. */
    private String group(Request r, JsonObject[] at, String serviceId) throws Exception {
        for (String type : new String[]{"learn", "practice", "test"}) {
            Map<String, String> params = new LinkedHashMap<>();
            params.put("subject_id", str(at[1], "subject_id"));
            params.put("chapter_id", str(at[0], "id"));
            params.put("service_type", type);
            Object list = server.endpoint("filecontentlist").handle(new Request(r, params));
            for (JsonElement service : list instanceof JsonObject ? arr((JsonObject) list, "content") : new JsonArray()) {
                if (serviceId.equals(str(service.getAsJsonObject(), "serviceId"))) {
                    return type;
                }
            }
        }
        return serviceId;
    }

    /** The class's videos (a topic's video, named by the content id reported) the user watched, the most watched first. */
    private JsonArray mostWatched(Request r, JsonObject cls, JsonObject user) {
        Map<String, JsonObject> videos = new LinkedHashMap<>();
        for (JsonElement e : progress(user)) {
            JsonObject p = e.getAsJsonObject();
            JsonObject[] at = find(cls, str(p, "content_id", ""));
            if (at == null || at[2] == null || !at[2].has("video")) {
                continue;
            }
            JsonObject video = videos.computeIfAbsent(str(at[2], "id"), id -> {
                JsonObject v = new JsonObject();
                v.addProperty("url", r.baseUrl + "files/" + str(at[2], "video"));
                v.addProperty("icon_path", r.baseUrl + "files/" + str(at[1], "icon", "icons/subject.png"));
                v.addProperty("subject_name", str(at[1], "subject_name"));
                v.addProperty("chapter_name", str(at[0], "title"));
                v.addProperty("subject_id", str(at[1], "subject_id"));
                v.addProperty("chapter_id", str(at[0], "id"));
                v.addProperty("class_id", str(cls, "rack_id"));
                v.addProperty("service_id", str(p, "service_id", ""));
                v.addProperty("content_id", id);
                v.addProperty("lpt_status", lptStatus(store, at[0]));
                v.addProperty("watch_count", 0);
                return v;
            });
            video.addProperty("watch_count", video.get("watch_count").getAsInt() + 1);
        }
        List<JsonObject> sorted = new ArrayList<>(videos.values());
        sorted.sort((a, b) -> b.get("watch_count").getAsInt() - a.get("watch_count").getAsInt());
        JsonArray list = new JsonArray();
        sorted.forEach(list::add);
        return list;
    }

    /**
     * The chapters of a subject, in the shape of ModelChapterList.getAllChapterData (content[].chapter[].topic[]);
     * the chapter the user last reported progress in is the one last learned.
     */
    private JsonObject chaptersOfSubject(String subjectId, JsonObject user) {
        JsonObject[] found = store.subject(subjectId);
        if (found == null) {
            return status("0", "Unknown subject: " + subjectId);
        }
        JsonObject s = found[0];
        String lastLearned = "";
        for (JsonElement p : user == null ? new JsonArray() : arr(user, "progress")) {
            lastLearned = str(p.getAsJsonObject(), "chapter_id", "");
        }
        JsonArray chapters = new JsonArray();
        for (JsonElement e : arr(s, "chapters")) {
            JsonObject ch = e.getAsJsonObject();
            JsonObject chapter = new JsonObject();
            chapter.addProperty("id", str(ch, "id"));
            chapter.addProperty("title", str(ch, "title"));
            chapter.addProperty("enable", "1");
            chapter.addProperty("lpt_status", lptStatus(store, ch));
            chapter.addProperty("is_purchase", "0");
            chapter.addProperty("is_topic_exist", arr(ch, "topics").size() > 0 ? "1" : "0");
            chapter.addProperty("vfx_enable_state", "0");
            chapter.addProperty("last_learned", str(ch, "id").equals(lastLearned) ? "1" : "0");
            JsonArray topics = new JsonArray();
            for (JsonElement t : arr(ch, "topics")) {
                JsonObject topic = new JsonObject();
                topic.addProperty("id", str(t.getAsJsonObject(), "id"));
                topic.addProperty("topic_id", str(t.getAsJsonObject(), "id"));
                topic.addProperty("topic_name", str(t.getAsJsonObject(), "topic_name"));
                topic.addProperty("topic_thumb_path", "");
                topic.addProperty("topic_compltion_state", "0");
                topic.addProperty("lpt_status", lptStatus(store, ch));
                topic.addProperty("is_purchase", "0");
                topics.add(topic);
            }
            chapter.add("topic", topics);
            chapters.add(chapter);
        }
        JsonObject progress = new JsonObject();
        progress.addProperty("practice", "0");
        progress.addProperty("learn", "0");
        progress.addProperty("test", "0");

        JsonObject entry = new JsonObject();
        entry.addProperty("id", str(s, "subject_id"));
        entry.addProperty("title", str(s, "subject_name"));
        entry.addProperty("excercise_count", String.valueOf(countTests(s)));
        entry.addProperty("animation_count", "0");
        entry.add("chapter", chapters);
        entry.add("progrss_percent", progress);
        entry.add("price", new JsonArray());
        JsonArray content = new JsonArray();
        content.add(entry);
        JsonObject o = status("1", "Chapters");
        o.add("content", content);
        return o;
    }

    /** "learn,practice,test": learn where the chapter has topics, practice and test where it has questions. */
    static String lptStatus(Store store, JsonObject chapter) {
        boolean questions = false;
        for (JsonElement t : store.tests) {
            questions |= str(chapter, "id").equals(str(t.getAsJsonObject(), "chapter_id"));
        }
        String q = questions ? "1" : "0";
        return (arr(chapter, "topics").size() > 0 ? "1" : "0") + "," + q + "," + q;
    }

    private int countTests(JsonObject subject) {
        int n = 0;
        for (JsonElement t : store.tests) {
            for (JsonElement ch : arr(subject, "chapters")) {
                if (str(ch.getAsJsonObject(), "id").equals(str(t.getAsJsonObject(), "chapter_id"))) {
                    n++;
                }
            }
        }
        return n;
    }

    // ---- getdashboarddata?action=...

    private Object dashboardData(Request r) {
        String action = r.param("action");
        if (action.equals("get_language_list")) {
            JsonArray list = new JsonArray();
            for (JsonElement e : store.languages) {
                list.add(languageEntry(r, e.getAsJsonObject()));
            }
            JsonObject o = status("1", "Languages");
            o.add("language_list", list);
            return o;
        }
        return status("0", "Unknown action: " + action);
    }

    // ---- getcitydetails?action=city|city_area&city_id=&country_id=

    private Object cityDetails(Request r) {
        String action = r.param("action");
        String countryId = r.param("country_id");
        JsonArray content = new JsonArray();
        for (JsonElement e : store.cities) {
            JsonObject c = e.getAsJsonObject();
            if (!countryId.isEmpty() && !countryId.equals(str(c, "country_id", ""))) {
                continue;
            }
            if (action.equals("city")) {
                JsonObject city = new JsonObject();
                city.addProperty("id", str(c, "id"));
                city.addProperty("city_name", str(c, "city_name"));
                city.addProperty("targetable", str(c, "targetable", "0"));
                content.add(city);
            } else if (action.equals("city_area") && str(c, "id").equals(r.param("city_id"))) {
                for (JsonElement a : arr(c, "areas")) {
                    JsonObject area = new JsonObject();
                    area.addProperty("locality_name", a.getAsString());
                    area.addProperty("city_id", str(c, "id"));
                    content.add(area);
                }
            }
        }
        JsonObject o = status("1", "Cities");
        o.add("content", content);
        return o;
    }

    // ---- schoolsearch?action=school_search&text=

    private Object schoolSearch(Request r) {
        String text = r.param("text").toLowerCase(Locale.ROOT);
        JsonArray content = new JsonArray();
        for (JsonElement e : store.schools) {
            JsonObject s = e.getAsJsonObject();
            if (str(s, "text").toLowerCase(Locale.ROOT).contains(text)) {
                JsonObject school = s.deepCopy();
                school.addProperty("school_id", str(s, "schoolId"));
                content.add(school);
            }
        }
        JsonObject o = status("1", "Schools");
        o.add("content", content);
        return o;
    }

    // ---- countrylist, statelist?country_id=: {content: [{id, title, flag, other}]}

    private Object countries(Request r) {
        JsonArray content = new JsonArray();
        for (JsonElement e : store.countries) {
            JsonObject c = e.getAsJsonObject();
            JsonObject country = new JsonObject();
            for (String key : new String[]{"id", "title", "flag", "other"}) {
                country.addProperty(key, str(c, key, ""));
            }
            content.add(country);
        }
        JsonObject o = status("1", "Countries");
        o.add("content", content);
        return o;
    }

    private Object states(Request r) {
        for (JsonElement e : store.countries) {
            JsonObject c = e.getAsJsonObject();
            if (str(c, "id").equals(r.param("country_id"))) {
                JsonArray content = new JsonArray();
                for (JsonElement st : arr(c, "states")) {
                    JsonObject state = st.getAsJsonObject().deepCopy();
                    state.addProperty("other", "");
                    content.add(state);
                }
                JsonObject o = status("1", "States");
                o.add("content", content);
                return o;
            }
        }
        JsonObject o = status("0", "Unknown country: " + r.param("country_id"));
        o.add("content", new JsonArray());
        return o;
    }

    // ---- samplepaperdashboard {action: get_class_wise_sample_papers, user_id, board_id, class_id, subject_id?}:
    // the papers of the subject named (else of the class's first subject that has papers) and the subjects that have papers

    private Object samplePapers(Request r) {
        JsonObject[] cls = store.classAndBoard(r.param("class_id"));
        if (cls == null) {
            return status("0", "Unknown class: " + r.param("class_id"));
        }
        JsonArray available = new JsonArray();
        JsonObject shown = null;
        for (JsonElement e : arr(cls[0], "subjects")) {
            JsonObject s = e.getAsJsonObject();
            for (JsonElement p : store.samplePapers) {
                if (str(p.getAsJsonObject(), "subject_id").equals(str(s, "subject_id"))) {
                    JsonObject subject = new JsonObject();
                    subject.addProperty("subject_id", str(s, "subject_id"));
                    subject.addProperty("subject_name", str(s, "subject_name"));
                    available.add(subject);
                    if (shown == null && (r.param("subject_id").isEmpty() || r.param("subject_id").equals(str(s, "subject_id")))) {
                        shown = subject;
                    }
                    break;
                }
            }
        }
        if (shown == null) {
            return status("0", "No sample papers for this class");
        }
        JsonArray papers = new JsonArray();
        for (JsonElement p : store.samplePapers) {
            JsonObject paper = p.getAsJsonObject();
            if (str(paper, "subject_id").equals(str(shown, "subject_id"))) {
                JsonObject item = paper.deepCopy();
                item.addProperty("paper_path", r.baseUrl + "files/" + str(paper, "paper_path"));
                item.addProperty("answer_key_path", r.baseUrl + "files/" + str(paper, "answer_key_path"));
                papers.add(item);
            }
        }
        JsonObject o = status("1", "success");
        o.addProperty("subject_id", str(shown, "subject_id"));
        o.addProperty("subject_name", str(shown, "subject_name"));
        o.add("subject_data", papers);
        o.add("available_subjects", available);
        return o;
    }
}
