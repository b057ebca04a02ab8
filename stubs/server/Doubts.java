package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;

import server.AppServer.Request;

import static server.AppServer.Json.arr;
import static server.AppServer.Json.status;
import static server.AppServer.Json.str;

/**
 * The app server stand-in's help for the chatbot (part of the stand-in server, see
 * {@link AppServer}): the meanings of a word or phrase from the word list of data/words.json (a
 * word is also found from its plural or -ed/-ing form; a phrase gives the meanings of its words),
 * and the doubts students raise with the help desk, stored as tickets numbered in turn.
 */
final class Doubts {

    private final Store store;
    private int nextTicket = 5001;

    private Doubts(Store store) {
        this.store = store;
    }

    static void register(AppServer server) {
        Doubts d = new Doubts(server.store);
        server.route(d::dictionary, "dictionary");
        server.route(d::createTicket, "createticket");
    }

    // ---- dictionary?word=

    private Object dictionary(Request r) {
        String text = r.param("word").toLowerCase(Locale.ROOT);
        Set<JsonObject> found = new LinkedHashSet<>();
        JsonObject whole = word(text.replaceAll("[^\\p{L}\\s-]", "").trim());
        if (whole != null) {
            found.add(whole);
        } else {
            for (String w : text.split("[^\\p{L}-]+")) {
                JsonObject entry = word(w);
                if (entry != null) {
                    found.add(entry);
                }
            }
        }
        JsonArray entries = new JsonArray();
        for (JsonObject w : found) {
            entries.add(entry(w));
        }
        JsonObject o = status(entries.size() > 0 ? "1" : "0", entries.size() > 0 ? "Meanings" : "No meaning found for " + r.param("word"));
        o.add("entries", entries);
        return o;
    }

    /** The word list's entry for w, or for w without a plural or verb ending. */
    private JsonObject word(String w) {
        if (w.isEmpty()) {
            return null;
        }
        String[] forms = {w, w.replaceAll("ies$", "y"), w.replaceAll("es$", ""), w.replaceAll("s$", ""),
                w.replaceAll("ed$", ""), w.replaceAll("d$", ""), w.replaceAll("ing$", ""), w.replaceAll("ing$", "e")};
        for (String form : forms) {
            for (JsonElement e : store.words) {
                if (form.equals(str(e.getAsJsonObject(), "entry"))) {
                    return e.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /** {entry, pronunciations: {transcription}, lexemes: [{partOfSpeech, senses: [{definition}]}]}. */
    private static JsonObject entry(JsonObject word) {
        JsonArray lexemes = new JsonArray();
        for (JsonElement l : arr(word, "lexemes")) {
            JsonArray senses = new JsonArray();
            for (JsonElement s : arr(l.getAsJsonObject(), "senses")) {
                JsonObject sense = new JsonObject();
                sense.addProperty("definition", s.getAsString());
                senses.add(sense);
            }
            JsonObject lexeme = new JsonObject();
            lexeme.addProperty("partOfSpeech", str(l.getAsJsonObject(), "partOfSpeech"));
            lexeme.add("senses", senses);
            lexemes.add(lexeme);
        }
        JsonObject pronunciation = new JsonObject();
        pronunciation.addProperty("transcription", str(word, "transcription", ""));
        JsonObject o = new JsonObject();
        o.addProperty("entry", str(word, "entry"));
        o.add("pronunciations", pronunciation);
        o.add("lexemes", lexemes);
        return o;
    }

    // ---- api/v1.0/createticket {user_id, subject, description, email, phone, subject_name, chapter_name, image_path, ...}

    private Object createTicket(Request r) {
        if (store.userById(r.param("user_id")) == null) {
            return status("0", "User not found");
        }
        if (r.param("description").isEmpty() && r.param("image_path").isEmpty()) {
            return status("0", "Write your doubt or add a picture of it");
        }
        String ticketId;
        synchronized (this) {
            ticketId = String.valueOf(nextTicket++);
        }
        JsonObject ticket = new JsonObject();
        for (String key : new String[]{"subject", "description", "email", "phone", "board_id", "class_id", "subject_id", "subject_name",
                "chapter_id", "chapter_name", "image_path"}) {
            ticket.addProperty(key, r.param(key));
        }
        ticket.addProperty("ticket_status", "open");
        store.addSubmission("ticket", r.param("user_id"), ticketId, ticket);
        JsonObject o = status("1", "Your doubt is raised; a mentor will answer it. Ticket " + ticketId);
        o.addProperty("ticket_id", ticketId);
        o.addProperty("ticket_status", "open");
        return o;
    }
}
