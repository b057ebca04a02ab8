package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import server.AppServer.Request;

import static server.AppServer.Json.arr;
import static server.AppServer.Json.status;
import static server.AppServer.Json.str;

/**
 * The app server stand-in's packages (part of the stand-in server, see {@link AppServer}): the
 * packages of data/packages.json offered for the class asked for (a package's id there is the
 * package and the class, "11_34"), none of them bought, and the subjects a package covers: the
 * class's subjects with their chapters and topics.
 */
final class Packages {

    private final Store store;
    private final JsonArray packages;

    private Packages(Store store, JsonArray packages) {
        this.store = store;
        this.packages = packages;
    }

    static void register(AppServer server) throws IOException {
        File file = new File(server.store.dataDir, "packages.json");
        Packages p = new Packages(server.store,
                JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).getAsJsonArray());
        server.route(p::allPackageList, "allpackagelist");
        server.route(p::subjectsByPackage, "getsubjectsbypackage");
    }

    // ---- allpackagelist?board_id=&class_id=&user_id=&currency=

    private Object allPackageList(Request r) {
        String classId = r.param("class_id");
        if (store.classAndBoard(classId) == null) {
            return status("0", "No packages for this class");
        }
        // One category per package: the app reads a package's description from its category.
        JsonArray categories = new JsonArray();
        for (JsonElement e : packages) {
            JsonObject p = e.getAsJsonObject();
            JsonObject d = new JsonObject();
            String id = str(p, "id") + "_" + classId;
            d.addProperty("id", id);
            d.addProperty("unique_package_id", id);
            for (String key : new String[]{"name", "days", "price", "original_price", "payment_mode", "allowed_subject_count", "is_trending"}) {
                d.addProperty(key, str(p, key));
            }
            d.addProperty("image", "");
            d.addProperty("valid_till", "");
            d.addProperty("discounted_price", str(p, "price"));
            // The validity tabs: package_type 1 a month, 2 a quarter, 3 half a year, 4 a year; the
            // screen strikes out monthly_price times the months as the price before the discount.
            int days = Integer.parseInt(str(p, "days"));
            int months = Math.max(1, Math.round(days / 30f));
            d.addProperty("monthly_price", String.valueOf(Math.round(Float.parseFloat(str(p, "original_price")) / months)));
            d.addProperty("monthly_discounted_price", String.valueOf(Math.round(Float.parseFloat(str(p, "price")) / months)));
            d.addProperty("package_type", days <= 31 ? "1" : days <= 92 ? "2" : days <= 183 ? "3" : "4");
            d.addProperty("package_type_id", "1");
            d.add("pack_features", arr(p, "pack_features"));
            d.addProperty("currency", r.param("currency").isEmpty() ? "INR" : r.param("currency"));
            d.addProperty("offer", "");
            d.addProperty("offertext", "");
            d.addProperty("subject_added", "0".equals(str(p, "allowed_subject_count")) ? "yes" : "no");
            d.addProperty("is_purchased", "no");
            d.addProperty("subject_purchased", "");
            d.addProperty("package_based", "subject");
            JsonArray details = new JsonArray();
            details.add(d);
            JsonObject category = new JsonObject();
            category.addProperty("id", str(p, "id"));
            category.addProperty("iball_user", "0");
            category.addProperty("description", str(p, "description"));
            category.addProperty("uniquefeatures", str(p, "uniquefeatures"));
            category.add("package_detail", details);
            categories.add(category);
        }
        JsonObject o = status("1", categories.size() + " packages");
        o.add("category_detail", categories);
        o.addProperty("redeem_amount", "0");
        o.addProperty("user_subscription_status", "0");
        o.addProperty("enrollment_fees_amount", "0");
        return o;
    }

    // ---- getsubjectsbypackage?package_id=<package>_<class>

    private Object subjectsByPackage(Request r) {
        String packageId = r.param("package_id");
        int cut = packageId.lastIndexOf('_');
        JsonObject[] classAndBoard = cut < 0 ? null : store.classAndBoard(packageId.substring(cut + 1));
        if (classAndBoard == null) {
            return status("0", "Unknown package");
        }
        JsonArray subjects = new JsonArray();
        for (JsonElement s : arr(classAndBoard[0], "subjects")) {
            JsonObject subject = s.getAsJsonObject();
            JsonObject o = new JsonObject();
            o.addProperty("subject_id", str(subject, "subject_id"));
            o.addProperty("subject_name", str(subject, "subject_name"));
            JsonArray chapters = new JsonArray();
            for (JsonElement c : arr(subject, "chapters")) {
                JsonObject chapter = new JsonObject();
                chapter.addProperty("chapter_id", str(c.getAsJsonObject(), "id"));
                chapter.addProperty("chapter_name", str(c.getAsJsonObject(), "title"));
                JsonArray topics = new JsonArray();
                for (JsonElement t : arr(c.getAsJsonObject(), "topics")) {
                    JsonObject topic = new JsonObject();
                    topic.addProperty("topic_id", str(t.getAsJsonObject(), "id"));
                    topic.addProperty("topic_name", str(t.getAsJsonObject(), "topic_name"));
                    topics.add(topic);
                }
                chapter.add("topic_details", topics);
                chapters.add(chapter);
            }
            o.add("chapter_details", chapters);
            subjects.add(o);
        }
        JsonObject o = status("1", subjects.size() + " subjects");
        o.addProperty("subject_added", "no");
        o.add("subject_details", subjects);
        return o;
    }
}
