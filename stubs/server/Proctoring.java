package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import server.AppServer.Request;

import static server.AppServer.Json.status;

/**
 * The app server stand-in's proctoring service (part of the stand-in server, see
 * {@link AppServer}): the face photo and ID card a student uploads for proctored tests are
 * recorded with the user (name and size; the picture itself is not kept). No face model runs
 * here, so the check of a student's photos never has a result.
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
