package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import server.AppServer.Request;

import static server.AppServer.Json.arr;
import static server.AppServer.Json.status;
import static server.AppServer.Json.str;

/**
 * The app server stand-in's search (part of the stand-in server, see {@link AppServer}): the
 * chapters and topics of the user's class whose names hold the words searched, the names that
 * begin with what is being typed (each a lesson of its chapter: the learn service's page of the
 * topic, or of a chapter's first topic), and each user's recent and everyone's most searched terms, kept
 * while the server runs. The user's package list: no package was ever bought here.
 */
final class Search {

    private static final int RECENT = 5;
    private static final int POPULAR = 5;

    private final Store store;
    private final Map<String, Deque<String>> recent = new HashMap<>();
    private final Map<String, Integer> searched = new HashMap<>();

    private Search(Store store) {
        this.store = store;
    }

    static void register(AppServer server) {
        Search s = new Search(server.store);
        server.route(s::search, "search");
        server.route(r -> new JsonArray(), "mysubscriptionslist");
    }

    // ---- search?action=keyword|data|recent_popular&text=&class_id=&user_id=

    private Object search(Request r) {
        String text = r.param("text").toLowerCase(Locale.ROOT);
        List<JsonObject> items = items(r.baseUrl, r.param("class_id"));
        switch (r.param("action")) {
            case "keyword":
                return titlesStartingWith(items, text);
            case "recent_popular":
                return recentAndPopular(r.param("user_id"));
            default:
                if (!text.isEmpty()) {
                    remember(r.param("user_id"), text);
                }
                List<JsonObject> found = new ArrayList<>();
                for (JsonObject item : items) {
                    if (!text.isEmpty() && matches(item, text)) {
                        found.add(item);
                    }
                }
                return results(status("1", found.size() + " results"), found);
        }
    }

    /** Every chapter and topic of the class, in the shape the app's search results take. */
    private List<JsonObject> items(String baseUrl, String classId) {
        List<JsonObject> items = new ArrayList<>();
        JsonObject[] classAndBoard = store.classAndBoard(classId);
        if (classAndBoard == null) {
            return items;
        }
        for (JsonElement s : arr(classAndBoard[0], "subjects")) {
            JsonObject subject = s.getAsJsonObject();
            for (JsonElement c : arr(subject, "chapters")) {
                JsonObject chapter = c.getAsJsonObject();
                JsonArray topics = arr(chapter, "topics");
                // a chapter's lesson begins at its first topic
                String first = topics.size() > 0 ? str(topics.get(0).getAsJsonObject(), "id") : str(chapter, "id");
                items.add(item(baseUrl, classAndBoard, subject, chapter, str(chapter, "title"), "Chapter", first));
                for (JsonElement t : topics) {
                    items.add(item(baseUrl, classAndBoard, subject, chapter, str(t.getAsJsonObject(), "topic_name"), "Topic", str(t.getAsJsonObject(), "id")));
                }
            }
        }
        return items;
    }

    /** A lesson of the chapter: the learn service's page of a topic, which the app opens on its web dashboard. */
    private static JsonObject item(String baseUrl, JsonObject[] classAndBoard, JsonObject subject, JsonObject chapter, String title, String category, String topicId) {
        JsonObject o = new JsonObject();
        o.addProperty("board_id", str(classAndBoard[1], "id"));
        o.addProperty("class_id", str(classAndBoard[0], "rack_id"));
        o.addProperty("subject_id", str(subject, "subject_id"));
        o.addProperty("subject_name", str(subject, "subject_name"));
        o.addProperty("subject_icon", "");
        o.addProperty("container_id", str(chapter, "id"));
        o.addProperty("leaf_rack_name", str(chapter, "title"));
        o.addProperty("title", title);
        o.addProperty("url", baseUrl + "website/index/dashboard#/topic/" + topicId);
        o.addProperty("media_type", "");
        o.addProperty("icon_path", "");
        o.addProperty("service_id", "learn");
        o.addProperty("content_id", topicId);
        o.addProperty("service_name", "Lesson");
        o.addProperty("color", str(subject, "color", ""));
        o.addProperty("category", category);
        o.addProperty("group_name", "Learn");
        return o;
    }

    /** Every word searched is in the item's title, chapter or subject. */
    private static boolean matches(JsonObject item, String text) {
        String names = (str(item, "title") + " " + str(item, "leaf_rack_name") + " " + str(item, "subject_name")).toLowerCase(Locale.ROOT);
        for (String word : text.split("\\s+")) {
            if (!word.isEmpty() && !names.contains(word)) {
                return false;
            }
        }
        return true;
    }

    /** Suggestions, grouped as the search engine answers: the titles beginning with (or holding) the text. */
    private static JsonObject titlesStartingWith(List<JsonObject> items, String text) {
        Set<String> titles = new LinkedHashSet<>();
        for (JsonObject item : items) {
            String title = str(item, "title");
            if (!text.isEmpty() && title.toLowerCase(Locale.ROOT).contains(text)) {
                titles.add(title);
            }
        }
        JsonArray docs = new JsonArray();
        for (String title : titles) {
            JsonObject doc = new JsonObject();
            doc.addProperty("title", title);
            docs.add(doc);
        }
        JsonObject doclist = new JsonObject();
        doclist.add("docs", docs);
        JsonObject title = new JsonObject();
        title.addProperty("matches", docs.size());
        title.add("doclist", doclist);
        JsonObject grouped = new JsonObject();
        grouped.add("title", title);
        JsonObject results = new JsonObject();
        results.add("grouped", grouped);
        JsonObject o = status("1", docs.size() + " suggestions");
        o.add("results", results);
        return o;
    }

    private synchronized void remember(String userId, String text) {
        Deque<String> terms = recent.computeIfAbsent(userId, k -> new ArrayDeque<>());
        terms.remove(text);
        terms.addFirst(text);
        while (terms.size() > RECENT) {
            terms.removeLast();
        }
        searched.merge(text, 1, Integer::sum);
    }

    /** The user's last searches, newest first, and the most searched terms, as search results titled by the term. */
    private synchronized JsonObject recentAndPopular(String userId) {
        List<JsonObject> recentTerms = new ArrayList<>();
        for (String term : recent.getOrDefault(userId, new ArrayDeque<>())) {
            recentTerms.add(term(term));
        }
        List<Map.Entry<String, Integer>> counts = new ArrayList<>(searched.entrySet());
        counts.sort((a, b) -> b.getValue() != a.getValue().intValue() ? b.getValue() - a.getValue() : a.getKey().compareTo(b.getKey()));
        List<JsonObject> popularTerms = new ArrayList<>();
        for (int i = 0; i < counts.size() && i < POPULAR; i++) {
            popularTerms.add(term(counts.get(i).getKey()));
        }
        JsonObject o = status("1", "Recent and popular searches");
        o.add("recent_search_results", results(new JsonObject(), recentTerms));
        o.add("popular_search_results", results(new JsonObject(), popularTerms));
        return o;
    }

    private static JsonObject term(String term) {
        JsonObject o = new JsonObject();
        o.addProperty("title", term);
        return o;
    }

    private static JsonObject results(JsonObject into, List<JsonObject> found) {
        JsonArray results = new JsonArray();
        for (JsonObject item : found) {
            results.add(item);
        }
        into.addProperty("rows", results.size());
        into.add("results", results);
        return into;
    }
}
