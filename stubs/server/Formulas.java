package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import server.AppServer.Request;

import static server.AppServer.Json.arr;
import static server.AppServer.Json.status;
import static server.AppServer.Json.str;

/**
 * The app server stand-in's formula booklet on getstudentcalendar (part of the stand-in server,
 * see {@link AppServer}): a subject's chapters with their formulas from data/formulas.json, each
 * marked as the user's favourite or not; marking and unmarking favourites is kept per user.
 */
final class Formulas {

    private final Store store;

    private Formulas(Store store) {
        this.store = store;
    }

    static void register(AppServer server) {
        Formulas f = new Formulas(server.store);
        server.route(f::calendar, "getstudentcalendar");
    }

    private Object calendar(Request r) {
        if (r.param("action").equals("subject_formula")) {
            return subjectFormulas(r.param("container_id"), store.userById(r.param("user_id")));
        }
        JsonArray details = arr(r.json, "formula_details");
        if (r.param("request_type").equals("formula") && details.size() > 0) {
            return favourites(store.userById(r.param("user_id")), details);
        }
        return status("0", "Unknown action: " + r.param("action"));
    }

    private static JsonArray favouritesOf(JsonObject user) {
        if (!user.has("favourite_formulas")) {
            user.add("favourite_formulas", new JsonArray());
        }
        return user.getAsJsonArray("favourite_formulas");
    }

    /** subject_formula?container_id=subject&user_id=: {subjects: {rack_id, rack_name, formula_cout, chapters: [{rack_id, rack_name, formulas}]}}. */
    private JsonObject subjectFormulas(String subjectId, JsonObject user) {
        JsonObject[] subject = store.subject(subjectId);
        if (subject == null || user == null) {
            return status("0", "Unknown subject or user");
        }
        JsonObject booklet = null;
        for (JsonElement b : store.formulas) {
            if (subjectId.equals(str(b.getAsJsonObject(), "subject_id"))) {
                booklet = b.getAsJsonObject();
            }
        }
        JsonArray chapters = new JsonArray();
        int count = 0;
        synchronized (store) {
            JsonArray favourites = favouritesOf(user);
            for (JsonElement c : booklet == null ? new JsonArray() : arr(booklet, "chapters")) {
                JsonObject chapter = new JsonObject();
                chapter.addProperty("rack_id", str(c.getAsJsonObject(), "chapter_id"));
                chapter.addProperty("rack_name", TestEngine.chapterName(store, subjectId, str(c.getAsJsonObject(), "chapter_id")));
                chapter.addProperty("rack_type_id", "4");
                JsonArray list = new JsonArray();
                for (JsonElement f : arr(c.getAsJsonObject(), "formulas")) {
                    JsonObject formula = f.getAsJsonObject().deepCopy();
                    formula.addProperty("is_favorite", favourites.contains(formula.get("formula_id")) ? 1 : 0);
                    list.add(formula);
                    count++;
                }
                chapter.add("formulas", list);
                chapters.add(chapter);
            }
        }
        JsonObject subjects = new JsonObject();
        subjects.addProperty("rack_id", subjectId);
        subjects.addProperty("rack_type_id", "3");
        subjects.addProperty("rack_name", str(subject[0], "subject_name"));
        subjects.addProperty("rack_type_name", "Subject");
        subjects.addProperty("formula_cout", count);
        subjects.add("chapters", chapters);
        JsonObject o = status(count > 0 ? "1" : "0", count + " formulas");
        o.add("subjects", subjects);
        return o;
    }

    /** {user_id, request_type formula, formula_details: [{action add_remove_favorite, formula_id, status 1 | 0}]}. */
    private JsonObject favourites(JsonObject user, JsonArray details) {
        if (user == null) {
            return status("0", "User not found");
        }
        synchronized (store) {
            JsonArray favourites = favouritesOf(user);
            for (JsonElement d : details) {
                String id = str(d.getAsJsonObject(), "formula_id", "");
                if (!id.matches("\\d+") || !exists(Integer.parseInt(id))) {
                    return status("0", "No such formula: " + id);
                }
                JsonElement formulaId = new JsonPrimitive(Integer.parseInt(id));
                favourites.remove(formulaId);
                if (str(d.getAsJsonObject(), "status", "0").equals("1")) {
                    favourites.add(formulaId);
                }
            }
        }
        return status("success", "Favourites saved");
    }

    private boolean exists(int formulaId) {
        for (JsonElement b : store.formulas) {
            for (JsonElement c : arr(b.getAsJsonObject(), "chapters")) {
                for (JsonElement f : arr(c.getAsJsonObject(), "formulas")) {
                    if (f.getAsJsonObject().get("formula_id").getAsInt() == formulaId) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
