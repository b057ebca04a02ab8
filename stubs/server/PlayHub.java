package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import server.AppServer.Request;

import static server.AppServer.Json.arr;
import static server.AppServer.Json.str;

/**
 * The app server stand-in's Play Hub games (part of the stand-in server, see {@link AppServer}):
 * the games of data/playhub.json, listed as the children of a chapter's "Play Hub" practice
 * service, and each game's play list at …/playhub/&lt;slug&gt;: one puzzle with its questions, each
 * question's options (true and false unless the data names others) and right answer, in the layout
 * the game pages parse; a sentence's words before and after its gap go in startText and endText.
 */
final class PlayHub {

    private static final String[] TRUE_FALSE = {"False", "True"};
    /** Where a sentence of the data leaves its gap. */
    private static final String GAP = "<span></span>";

    private final JsonArray games;

    private PlayHub(JsonArray games) {
        this.games = games;
    }

    static void register(AppServer server) throws IOException {
        PlayHub p = new PlayHub(JsonParser.parseString(new String(Files.readAllBytes(
                new java.io.File(server.store.dataDir, "playhub.json").toPath()), StandardCharsets.UTF_8)).getAsJsonArray());
        for (JsonElement g : p.games) {
            server.route(p::playList, str(g.getAsJsonObject(), "slug"));
        }
        instance = p;
    }

    private static PlayHub instance;

    /** The "Play Hub" service of a chapter: its games as childSubData, each with its play list's URL; null without games. */
    static JsonObject service(Request r, String chapterId) {
        JsonArray children = new JsonArray();
        for (JsonElement e : instance.games) {
            JsonObject game = e.getAsJsonObject();
            if (chapterId.equals(str(game, "chapter_id"))) {
                JsonObject media = new JsonObject();
                media.addProperty("url", r.baseUrl + "playhub/" + str(game, "slug"));
                media.addProperty("title", str(game, "title"));
                media.addProperty("file_type", "playhub");
                media.addProperty("access_status", 1);
                JsonArray mediaData = new JsonArray();
                mediaData.add(media);
                JsonObject content = new JsonObject();
                content.addProperty("chapter_id", chapterId);
                content.add("media_data", mediaData);
                JsonArray contentData = new JsonArray();
                contentData.add(content);
                JsonObject child = new JsonObject();
                child.addProperty("containerId", chapterId);
                child.addProperty("serviceType", "playhub");
                child.addProperty("serviceName", str(game, "name"));
                child.add("content_data", contentData);
                children.add(child);
            }
        }
        if (children.size() == 0) {
            return null;
        }
        JsonObject service = new JsonObject();
        service.addProperty("serviceId", "6585");
        service.addProperty("serviceName", "Play Hub");
        service.addProperty("serviceType", "playhub");
        service.addProperty("serviceOrder", "2");
        service.addProperty("enable", "1");
        service.addProperty("access_status", 1);
        service.addProperty("container_id", chapterId);
        service.add("childSubData", children);
        return service;
    }

    /** …/playhub/&lt;slug&gt;: [{title, ServiceTemplate, type, quizview, instructions, Puzzeldata, data: [...], gameData}]. */
    private Object playList(Request r) {
        JsonObject game = null;
        for (JsonElement e : games) {
            if (r.endpoint.equals(str(e.getAsJsonObject(), "slug"))) {
                game = e.getAsJsonObject();
            }
        }
        JsonObject puzzle = new JsonObject();
        puzzle.addProperty("activityType", "playhub");
        puzzle.addProperty("Services", str(game, "name"));
        puzzle.addProperty("title", str(game, "title"));
        puzzle.addProperty("ServiceTemplate", str(game, "name"));
        puzzle.addProperty("type", "playhub");
        puzzle.addProperty("quizview", "single");
        puzzle.addProperty("instructions", str(game, "instructions"));
        if (game.has("gameData")) { // the mind game's crossword: its words, where they lie, and the letters given
            puzzle.add("gameData", game.get("gameData"));
        }
        JsonArray data = new JsonArray();
        int number = 0;
        for (JsonElement q : arr(game, "questions")) {
            JsonObject question = q.getAsJsonObject();
            int id = Integer.parseInt(str(game, "chapter_id")) * 100 + ++number;
            JsonObject questionData = new JsonObject();
            questionData.addProperty("questionid", id);
            questionData.addProperty("questiontype", "single");
            questionData.addProperty("optionBehaviour", "single");
            questionData.addProperty("questionmarks", 1);
            questionData.addProperty("questionallowtime", "30");
            questionData.addProperty("numQuestions", arr(game, "questions").size());
            questionData.addProperty("questionHead", "");
            questionData.addProperty("explanatation", "");
            questionData.addProperty("ques_year", "");
            questionData.addProperty("question", str(question, "question"));
            questionData.addProperty("ques_difficulty", 1);
            questionData.addProperty("type", "text");
            String[] around = str(question, "question").split(GAP, 2); // the sentence's words before and after its gap
            questionData.addProperty("startText", around[0].trim());
            questionData.addProperty("endText", around.length > 1 ? around[1].trim() : "");
            questionData.addProperty("correctOpt", str(question, "answer"));
            JsonArray options = new JsonArray();
            JsonArray right = new JsonArray();
            JsonArray texts = question.has("options") ? arr(question, "options") : new com.google.gson.Gson().toJsonTree(TRUE_FALSE).getAsJsonArray();
            for (int i = 0; i < texts.size(); i++) {
                JsonObject option = new JsonObject();
                option.addProperty("optionid", id * 10 + i + 1);
                option.addProperty("optiontext", texts.get(i).getAsString());
                boolean isRight = texts.get(i).getAsString().equals(str(question, "answer"));
                option.addProperty("anstype", isRight ? "1" : "0");
                options.add(option);
                if (isRight) {
                    JsonObject answer = new JsonObject();
                    answer.addProperty("answerid", id * 10 + i + 1);
                    answer.addProperty("answer", texts.get(i).getAsString());
                    answer.addProperty("type", "text");
                    right.add(answer);
                }
            }
            JsonObject entry = new JsonObject();
            entry.add("questiondata", questionData);
            JsonObject optionData = new JsonObject();
            optionData.add("options", options);
            entry.add("optiondata", optionData);
            JsonObject rightData = new JsonObject();
            rightData.add("rightanswer", right);
            entry.add("rightanswerdata", rightData);
            data.add(entry);
        }
        puzzle.add("data", data);
        JsonArray list = new JsonArray();
        list.add(puzzle);
        return list;
    }
}
