package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import server.AppServer.Request;

import static server.AppServer.Json.status;

/**
 * The app server stand-in's proctoring service (part of the stand-in server, see
 * {@link AppServer}): the face photo and ID card a student uploads for proctored tests are
 * recorded with the user (name and size; the picture itself is not kept). No face model runs
 * here, so the check of a student's photos never has a result, and a proctored test's report
 * counts no warning: its proctored score is the score of the student's last submission, with
 * nothing deducted.
 */
final class Proctoring {

    private final Store store;

    private Proctoring(Store store) {
        this.store = store;
    }

    static void register(AppServer server) {
        Proctoring p = new Proctoring(server.store);
        server.route(p::upload, "procuploadfiletos3");
        server.route(r -> status("0", "No result of the proctoring model yet"), "checkmodelresponse");
        server.route(p::scoreDetails, "proctoring");
    }

    /** school_lms proctoring {action: student_proctoring_score_details, weeklytest_id, user_id}: data {score_info, warning_parameters}. */
    private Object scoreDetails(Request r) {
        if (!r.param("action").equals("student_proctoring_score_details")) {
            return status("0", "Unknown action: " + r.param("action"));
        }
        JsonObject test = store.test(r.param("weeklytest_id"));
        JsonObject submission = store.lastSubmission("weekly", r.param("user_id"), r.param("weeklytest_id"));
        if (test == null || submission == null) {
            return status("0", "This test has not been submitted");
        }
        int max = AppServer.Json.arr(test, "questions").size() * Integer.parseInt(AppServer.Json.str(test, "marks_per_question", "1"));
        JsonObject score = new JsonObject();
        score.addProperty("maximum_marks", String.valueOf(max));
        score.addProperty("total_score_achieved", submission.get("score").getAsString());
        score.addProperty("total_deduction", "0");
        score.addProperty("proctored_score", submission.get("score").getAsString());
        JsonObject data = new JsonObject();
        data.addProperty("status", "1");
        data.add("score_info", score);
        data.add("warning_parameters", new JsonArray());
        JsonObject o = status("1", "Proctoring score");
        o.add("data", data);
        return o;
    }

    /** procUploadFiletoS3 (multipart): action, user_id, file_type face_id | id_card, file_data. */
    private Object upload(Request r) {
        JsonObject user = store.userById(r.param("user_id"));
        JsonObject o = new JsonObject();
        if (user == null || r.param("file_data").isEmpty() || r.param("file_data_size").equals("0")) {
            o.addProperty("message", "No photo received");
            return o;
        }
        JsonObject file = new JsonObject();
        file.addProperty("file_type", r.param("file_type"));
        file.addProperty("file_name", r.param("file_data"));
        file.addProperty("size", r.param("file_data_size"));
        synchronized (store) {
            if (!user.has("proctoring_files")) {
                user.add("proctoring_files", new JsonArray());
            }
            user.getAsJsonArray("proctoring_files").add(file);
        }
        o.addProperty("message", (r.param("file_type").equals("id_card") ? "ID card" : "Face photo") + " uploaded");
        return o;
    }
}
