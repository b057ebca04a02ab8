package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import server.AppServer.Request;

import static server.AppServer.Json.arr;
import static server.AppServer.Json.status;
import static server.AppServer.Json.str;

/**
 * The app server stand-in's account endpoints (part of the stand-in server, see {@link AppServer}):
 * sign-in, sign-up by mobile number and one-time code or by password, passwords, profile updates,
 * profile pictures, logout, the splash screen's checks (location lookup, device check, app-invoke report), push
 * tokens (a device's token sent before sign-in becomes its user's at sign-in), the content
 * progress reported as it is made and the tablet's progress tables synced whole, the home-demo
 * call-back requests (and those of the chat section, with its app ratings and the parts of videos
 * watched), stored with the user, and the user's log of events, its feedback logs and the crash
 * reports the app sends, stored as they come. The licence server's actions on the same
 * registration endpoint always refuse.
 */
final class Accounts {

    /** The code the OTP dialog's "continue without OTP" button sends in place of a received one. */
    private static final String CONTINUE_WITHOUT_OTP = "754061";

    private final Store store;
    /** Push tokens that devices registered before anyone signed in on them: device id -> token. */
    private final Map<String, String> deviceTokens = new HashMap<>();

    private Accounts(Store store) {
        this.store = store;
    }

    static void register(AppServer server) {
        Accounts a = new Accounts(server.store);
        server.route(a::registration, "tabletregistration");
        server.route(a::profileUpdate, "profileupdate");
        server.route(a::profilePicture, "profilepicupdate");
        server.route(a::logout, "logout");
        server.route(a::checkDevice, "checkdevice");
        server.route(a::appInvoke, "appinvoke");
        server.route(a::ipLocation, "iplocation", "iplocationapi");
        server.route(a::registerDevice, "registerdevice");
        server.route(a::homeDemoRequest, "homedemorequest");
        server.route(r -> a.record(r, "event", "event_name"), "userlogevent");
        server.route(r -> a.record(r, "crash_report", "screen"), "crashreport");
        server.route(a::logStatus, "userlogstatus");
        server.route(a::chatSection, "chatsectiondata");
        server.route(a::progressReport, "progressreport");
        server.route(a::syncProgressReport, "syncprogressreport");
        server.route(r -> status("1", "Recorded"), "paymentprocessreport");
        server.route(r -> refuseLicence(), "activate.php");
    }

    // ---- api/v1.x/tabletregistration: {"action": ..., "<action>_details": {...}, "api_details": {...}}

    private Object registration(Request r) {
        String action = r.param("action");
        switch (action) {
            case "login":
                return login(r);
            case "registration":
                return signUp(r);
            case "forgot_password":
                return forgotPassword(r, r.obj("forgot_details"));
            case "create_pin":
                return createPin(r.obj("user_details"));
            case "change_password":
                return changePassword(r.obj("change_pwd_details"));
            case "logout":
                return logout(r);
            case "tablet":
            case "tabletBarcode":
                return refuseLicence(); // every access_mode: activation, islicenseactive, deactivation ...
            default:
                return status("0", "Unknown action: " + action);
        }
    }

    /** Sign-in: login_details {username (user name, e-mail or mobile), password}. */
    private JsonObject login(Request r) {
        JsonObject details = r.obj("login_details");
        JsonObject user = store.userByLogin(str(details, "username", ""));
        if (user == null) {
            return status("0", "No account with this user name. Please sign up.");
        }
        String password = str(user, "password", "");
        if (password.isEmpty() || !password.equals(str(details, "password", ""))) {
            return status("0", "Incorrect password");
        }
        return signedIn(r, user, "Login successful");
    }

    /** Sign-up with a password: registration_details {name, email, mobile, password, board_id, class_id ...}. */
    private JsonObject signUp(Request r) {
        JsonObject details = r.obj("registration_details");
        String email = str(details, "email", "").trim();
        String mobile = str(details, "mobile", "").trim();
        if (email.isEmpty() && mobile.isEmpty() || str(details, "password", "").isEmpty()) {
            return status("0", "E-mail or mobile number and password are required");
        }
        if (store.userByLogin(email) != null || store.userByLogin(mobile) != null) {
            return status("0", "An account with this e-mail or mobile number already exists");
        }
        JsonObject user = new JsonObject();
        user.addProperty("username", !email.isEmpty() ? email : mobile);
        user.addProperty("password", str(details, "password"));
        user.addProperty("is_password_created", "1");
        store.addUser(user);
        synchronized (store) {
            update(user, details);
        }
        return signedIn(r, user, "Registration successful");
    }

    /** forgot_details {value (mobile or e-mail), type send | verify_otp | reset_password | info, otp_code, newpwd, user_id}. */
    private JsonObject forgotPassword(Request r, JsonObject details) {
        String value = str(details, "value", "").trim();
        String type = str(details, "type", "");
        JsonObject user = !value.isEmpty() ? store.userByLogin(value) : store.userById(str(details, "user_id", ""));
        switch (type) {
            case "send": {
                if (value.isEmpty()) {
                    return status("0", "Please enter your mobile number");
                }
                store.newOtp(value);
                JsonObject o = status("1", "OTP has been sent to " + value);
                o.addProperty("is_registered", user != null ? "1" : "0");
                return o;
            }
            case "verify_otp": {
                String otp = str(details, "otp_code", "");
                if (!store.checkOtp(value, otp) && !CONTINUE_WITHOUT_OTP.equals(otp)) {
                    return status("0", "Incorrect OTP");
                }
                boolean created = user == null;
                if (created) {
                    user = new JsonObject();
                    user.addProperty("username", value);
                    user.addProperty(value.contains("@") ? "email" : "mobile", value);
                    user.addProperty("is_password_created", "0");
                    store.addUser(user);
                }
                JsonObject o = signedIn(r, user, created ? "Registration successful" : "Login successful");
                o.addProperty("is_new_user", created ? "1" : "0");
                return o;
            }
            case "reset_password": {
                if (user == null) {
                    return status("0", "No account with this mobile number");
                }
                if (!store.takeVerified(value)) {
                    return status("0", "Please verify the OTP first");
                }
                setPassword(user, str(details, "newpwd", ""));
                return status("1", "Password reset successfully");
            }
            case "info": {
                if (user == null) {
                    return status("0", "No account with this mobile number");
                }
                JsonObject o = status("1", "User details");
                addUser(o, user);
                return o;
            }
            default:
                return status("0", "Unknown type: " + type);
        }
    }

    /** user_details {user_id, password}: answers {"status": {"response_code": "6006", "message"}} when set. */
    private JsonObject createPin(JsonObject details) {
        JsonObject user = store.userById(str(details, "user_id", ""));
        String password = str(details, "password", "");
        JsonObject code = new JsonObject();
        JsonObject o = new JsonObject();
        o.add("status", code);
        if (user == null || password.isEmpty()) {
            code.addProperty("response_code", "6007");
            code.addProperty("message", user == null ? "User not found" : "Please enter a password");
            return o;
        }
        setPassword(user, password);
        code.addProperty("response_code", "6006");
        code.addProperty("message", "Password created successfully");
        return o;
    }

    /** change_pwd_details {user_id, oldpwd, newpwd}; the app sends its stored is-password-created flag as oldpwd. */
    private JsonObject changePassword(JsonObject details) {
        JsonObject user = store.userById(str(details, "user_id", ""));
        if (user == null) {
            return status("2", "User not found");
        }
        if (str(details, "newpwd", "").isEmpty()) {
            return status("2", "Please enter a password");
        }
        setPassword(user, str(details, "newpwd"));
        return status("1", "Password changed successfully");
    }

    private void setPassword(JsonObject user, String password) {
        synchronized (store) {
            user.addProperty("password", password);
            user.addProperty("is_password_created", "1");
        }
    }

    /** The licence server's answer: always refused, nothing activated. */
    static JsonObject refuseLicence() {
        JsonObject o = status("0", "Licence activation refused");
        JsonObject details = new JsonObject();
        details.addProperty("Status", false);
        details.addProperty("Message", "Licence activation refused");
        o.add("activation_details", details);
        return o;
    }

    private JsonObject signedIn(Request r, JsonObject user, String message) {
        store.newSession(user);
        store.seeDevice(r.anywhere("device_id"));
        synchronized (store) {
            addDevice(user, r.anywhere("device_id"));
            String token = deviceTokens.remove(r.anywhere("device_id"));
            if (token != null) {
                user.addProperty("fcm_id", token);
            }
        }
        JsonObject o = status("1", message);
        addUser(o, user);
        return o;
    }

    private static void addDevice(JsonObject user, String deviceId) {
        if (!deviceId.isEmpty()) {
            user.addProperty("device_id", deviceId);
        }
    }

    /** Adds user_details, school_info and parent_info in the shape SavePrefrenceValues.parseUserData reads. */
    private void addUser(JsonObject o, JsonObject user) {
        synchronized (store) {
            JsonObject d = new JsonObject();
            String[] same = {"user_id", "username", "email", "mobile", "gender", "dob", "city", "country", "county_code",
                    "country_id", "postalcode", "school_name", "address", "state", "state_id", "city_area", "city_area_id",
                    "other_city_area", "user_photo", "session_id", "language_code", "registration_level", "competitive_exam",
                    "preparing_foundation"};
            for (String key : same) {
                d.addProperty(key, str(user, key, ""));
            }
            String name = str(user, "display_name", "");
            d.addProperty("display_name", name);
            d.addProperty("firstName", name.contains(" ") ? name.substring(0, name.indexOf(' ')) : name);
            d.addProperty("user_type", "student");
            d.addProperty("user_age", str(user, "user_age", ""));
            d.addProperty("user_city_id", str(user, "city_id", ""));
            d.addProperty("is_city_updated", str(user, "city", "").isEmpty() ? "0" : "1");
            d.addProperty("targetable_city_status", "0");
            d.addProperty("is_password_created", str(user, "is_password_created", "0"));
            d.addProperty("boardId", str(user, "board_id", ""));
            d.addProperty("customBoardId", str(user, "board_id", ""));
            d.addProperty("boardName", str(user, "board_name", ""));
            d.addProperty("classId", str(user, "class_id", ""));
            d.addProperty("class_name", str(user, "class_name", ""));
            d.addProperty("is_tleProfile", "0");
            d.addProperty("tle_profileType", "");
            d.addProperty("tab_barcode_url", "");
            d.addProperty("parent_app_qrcode_url", "");
            d.addProperty("lead_id", "");
            d.addProperty("user_origin", "app");
            o.add("user_details", d);

            JsonObject school = user.has("school_info") ? user.getAsJsonObject("school_info").deepCopy() : new JsonObject();
            school.addProperty("school_name", str(user, "school_name", ""));
            if (!school.has("school_code")) {
                school.addProperty("school_code", "");
            }
            if (!school.has("class_teacher_name")) {
                school.addProperty("class_teacher_name", "");
            }
            o.add("school_info", school);
            o.add("parent_info", user.has("parent_info") ? user.getAsJsonArray("parent_info").deepCopy() : new JsonArray());
        }
    }

    // ---- api/v1.1/profileupdate: {"action"?, "userinfo": {...}, "language_details"?, "school_info"?, "parent_info"?}

    private Object profileUpdate(Request r) {
        JsonObject info = r.obj("userinfo");
        JsonObject user = store.userById(str(info, "user_id", "").trim());
        if (user == null) {
            return status("0", "User not found");
        }
        synchronized (store) {
            update(user, info);
            String language = str(r.obj("language_details"), "language_code", "");
            if (!language.isEmpty()) {
                user.addProperty("language_code", language);
            }
            JsonObject school = r.obj("school_info");
            if (school.size() > 0) {
                user.add("school_info", school);
                update(user, school);
            }
            JsonArray parents = arr(r.json, "parent_info");
            if (parents.size() > 0) {
                user.add("parent_info", parents);
            }
        }
        JsonObject o = status("1", "Profile updated successfully");
        addUser(o, user);
        return o;
    }

    /** Copies the non-empty profile fields of a request object into the user. */
    private void update(JsonObject user, JsonObject in) {
        String[][] names = {{"name", "display_name"}, {"display_name", "display_name"}, {"gender", "gender"},
                {"postalcode", "postalcode"}, {"phonecode", "county_code"}, {"phonenumber", "mobile"}, {"mobile", "mobile"},
                {"email", "email"}, {"country_id", "country_id"}, {"city", "city"}, {"city_id", "city_id"},
                {"city_area", "city_area"}, {"city_area_id", "city_area_id"}, {"state_id", "state_id"},
                {"state_name", "state"}, {"school_name", "school_name"}, {"address", "address"}, {"dob", "dob"},
                {"formatted_address", "formatted_address"}, {"competitive_exam", "competitive_exam"},
                {"preparing_foundation", "preparing_foundation"}, {"age", "user_age"}, {"board_id", "board_id"},
                {"class_id", "class_id"}, {"language_code", "language_code"}};
        for (String[] n : names) {
            String value = str(in, n[0], "").trim();
            if (!value.isEmpty()) {
                user.addProperty(n[1], value);
            }
        }
        JsonObject board = store.board(str(user, "board_id", ""));
        user.addProperty("board_name", board != null ? str(board, "title") : "");
        for (JsonElement c : store.countries) { // the names of the country and state picked by id
            if (str(c.getAsJsonObject(), "id").equals(str(user, "country_id", ""))) {
                user.addProperty("country", str(c.getAsJsonObject(), "title"));
                for (JsonElement st : arr(c.getAsJsonObject(), "states")) {
                    if (str(st.getAsJsonObject(), "id").equals(str(in, "state_id", ""))) {
                        user.addProperty("state", str(st.getAsJsonObject(), "title"));
                    }
                }
            }
        }
        JsonObject[] cls = store.classAndBoard(str(user, "class_id", ""));
        user.addProperty("class_name", cls != null && cls[1] == board ? str(cls[0], "rack_name") : "");
        if (cls == null || cls[1] != board) {
            user.addProperty("class_id", "");
        } else {
            user.addProperty("registration_level", "3");
        }
    }

    // ---- api/v1.1/profilepicupdate: {"action": "updateprofilepic", "user_details": {user_id, user_display_name,
    // upload_img (a PNG in Base64)}}: the picture becomes the user's photo, its url a data: URL of it

    private Object profilePicture(Request r) {
        JsonObject details = r.obj("user_details");
        JsonObject user = store.userById(str(details, "user_id", ""));
        String image = str(details, "upload_img", "").replaceAll("\\s", "");
        if (user == null || image.isEmpty()) {
            return status("0", user == null ? "User not found" : "No picture sent");
        }
        String url = "data:image/png;base64," + image;
        synchronized (store) {
            user.addProperty("user_photo", url);
        }
        JsonObject o = status("1", "Profile picture updated");
        o.addProperty("url", url);
        return o;
    }

    // ---- api/v1.1/logout: {"action": "logout", "details": {"userid", "sessionid"}}

    private Object logout(Request r) {
        JsonObject details = r.obj("details");
        JsonObject user = store.userById(str(details, "userid", ""));
        if (user == null) {
            return status("0", "User not found");
        }
        store.endSession(user);
        return status("1", "Logout successfully");
    }

    // ---- api/v1.0/checkdevice?device_id=: 0 for a device someone has signed in on, else 1

    private Object checkDevice(Request r) {
        boolean known = store.knowsDevice(r.param("device_id"));
        JsonObject o = new JsonObject();
        o.addProperty("status", known ? 0 : 1);
        o.addProperty("message", known ? "Existing device" : "New device");
        return o;
    }

    // ---- api/v1.0/iplocation?IPREFERENCE=: the region's servers, sign-up mode, OTP policy, languages, onboarding banners

    private Object ipLocation(Request r) {
        JsonObject region = store.app.getAsJsonObject("regions").getAsJsonObject(r.param("IPREFERENCE"));
        if (region == null) {
            return status("0", "Unknown region: " + r.param("IPREFERENCE"));
        }
        String server = r.baseUrl.substring(0, r.baseUrl.length() - 1);
        JsonObject o = status("1", "Location");
        o.addProperty("countrySHORT", str(region, "countrySHORT"));
        o.addProperty("city", str(region, "city", ""));
        o.addProperty("serverName", server);
        o.addProperty("contentServerName", server);
        o.addProperty("socketServerName", server);
        o.addProperty("otp_policy", str(store.app, "otp_policy", "0"));
        o.addProperty("sign_up_ab_test_mode", str(store.app, "signup_mode", "1"));
        o.addProperty("patch_version", str(store.app, "latest_version", ""));
        o.addProperty("google_place_api_ver", "");
        o.addProperty("clean_city_a_b_mode", "0");
        JsonArray languages = new JsonArray();
        for (JsonElement e : store.languages) {
            JsonObject l = e.getAsJsonObject();
            JsonObject lang = new JsonObject();
            lang.addProperty("language_code", str(l, "language_code"));
            lang.addProperty("language_name", str(l, "language_name"));
            lang.addProperty("language_icon", Catalog.essIcon(r.baseUrl + "files/", str(l, "language_icon")));
            lang.addProperty("language_file_path", r.baseUrl + "files/" + str(l, "file"));
            languages.add(lang);
        }
        o.add("app_languages", languages);
        JsonArray banners = new JsonArray();
        for (JsonElement e : arr(store.app, "onboarding_banners")) {
            JsonObject banner = e.getAsJsonObject().deepCopy();
            banner.addProperty("banner_url", r.baseUrl + "files/" + str(banner, "banner_url"));
            banners.add(banner);
        }
        o.add("onboarding_banners", banners);
        return o;
    }

    // ---- api/v1.1/appinvoke: {"action": "app_invoke", "details": {user_id, app_version, ...}}, sent on every start

    private Object appInvoke(Request r) {
        JsonObject user = store.userById(r.anywhere("user_id"));
        JsonObject o = status("1", "App invoke recorded");
        JsonObject app = new JsonObject();
        app.addProperty("latest_version", str(store.app, "latest_version", ""));
        app.addProperty("is_force_update", "0");
        o.add("app_update", app);
        o.addProperty("signup_mode", str(store.app, "signup_mode", "1"));
        JsonArray gates = new JsonArray();
        for (JsonElement e : arr(store.app, "web_gates")) {
            // each gate the server knows, open (server score 1) for the users whose data names its code, closed (0) for the rest
            JsonObject gate = e.getAsJsonObject().deepCopy();
            boolean open = user != null && arr(user, "web_gates").contains(gate.get("featureCode"));
            gate.addProperty("status", 1);
            gate.addProperty("featureScoreServer", open ? 1 : 0);
            gate.addProperty("featureScoreClient", 1);
            gates.add(gate);
        }
        o.add("web_gate", gates);
        if (user != null) {
            o.addProperty("registration_level", str(user, "registration_level", ""));
            addUser(o, user);
            o.add("school_details", o.get("school_info"));
            o.add("parent_details", o.get("parent_info"));
        }
        return o;
    }

    // ---- api/v1.0/registerdevice: {"action": "fcm_register", "device_details": {user_id, device_id, fcm_id}};
    // the splash screen sends it with an empty user id before sign-in

    private Object registerDevice(Request r) {
        JsonObject details = r.obj("device_details");
        String deviceId = str(details, "device_id", "");
        if (str(details, "user_id", "").isEmpty() && !deviceId.isEmpty() && !str(details, "fcm_id", "").isEmpty()) {
            synchronized (store) {
                deviceTokens.put(deviceId, str(details, "fcm_id"));
            }
            return status("1", "Device registered");
        }
        JsonObject user = store.userById(str(details, "user_id", ""));
        if (user == null) {
            return status("0", "User not found");
        }
        synchronized (store) {
            user.addProperty("fcm_id", str(details, "fcm_id", ""));
            addDevice(user, str(details, "device_id", ""));
        }
        store.seeDevice(str(details, "device_id", ""));
        return status("1", "Device registered");
    }

    // ---- api/v1.0/homedemorequest: {"action": "home_demo_request", "request_details": {user_id, name, mobile,
    // address, area, city, demo_date, request_type, latitude, longitude, country_code, country_short_name}}

    private Object homeDemoRequest(Request r) {
        JsonObject details = r.obj("request_details");
        JsonObject user = store.userById(str(details, "user_id", ""));
        if (user == null) {
            return status("0", "User not found");
        }
        String name = str(details, "name", "").trim();
        String mobile = str(details, "mobile", "").trim();
        if (name.isEmpty() || mobile.isEmpty()) {
            return status("0", "Please enter your name and mobile number");
        }
        store.addSubmission("home_demo", str(user, "user_id"), str(details, "request_type", ""), details.deepCopy());
        String date = str(details, "demo_date", "").trim();
        return status("1", "Thank you, " + name + ". We will call you on " + mobile
                + (date.isEmpty() ? "" : " to fix your home demo on " + date) + ".");
    }

    // ---- api/v1.0/userlogevent {"action": "user_log_event", "details": {user_id, board_id, class_id, event_name, ...}},
    // api/v1.0/crashreport {"action": "crash_report", "details": {user_id, screen, title, detail, device, os_version}}:
    // kept under the user named (events before sign-in under none)

    private Object record(Request r, String kind, String nameKey) {
        JsonObject details = r.obj("details");
        if (str(details, nameKey, "").isEmpty()) {
            return status("0", "Nothing to record: " + nameKey + " is missing");
        }
        store.addSubmission(kind, str(details, "user_id", ""), str(details, nameKey), details.deepCopy());
        return status("1", "Recorded");
    }

    // ---- api/v1.0/userlogstatus {user_id, log_type (user_feedback_doubt_nut, ncert_solution_pdf ...), reports_data}

    private Object logStatus(Request r) {
        if (store.userById(r.param("user_id")) == null || r.param("log_type").isEmpty()) {
            return status("0", store.userById(r.param("user_id")) == null ? "User not found" : "Nothing to record: log_type is missing");
        }
        store.addSubmission("log_status", r.param("user_id"), r.param("log_type"), r.obj("reports_data").deepCopy());
        return status("1", "Thank you for your feedback");
    }

    // ---- api/v1.0/chatsectiondata {action: save_request (a call-back request: name, mobile_no, demo_date, request_type ...)
    // | app_rating_feedback (feedback_detail {rating, feedback_text}) | submit_seek_details (seek_details [...]), user_id}

    private Object chatSection(Request r) {
        String action = r.param("action");
        JsonObject user = store.userById(r.param("user_id"));
        if (user == null) {
            return status("0", "User not found");
        }
        switch (action) {
            case "save_request": {
                String name = r.param("name");
                String mobile = r.param("mobile_no");
                if (name.isEmpty() || mobile.isEmpty()) {
                    return status("0", "Please enter your name and mobile number");
                }
                store.addSubmission("home_demo", str(user, "user_id"), r.param("request_type"), r.json.deepCopy());
                String date = r.param("demo_date");
                return status("1", "Thank you, " + name + ". We will call you on " + mobile
                        + (date.isEmpty() ? "" : " about " + date) + ".");
            }
            case "app_rating_feedback":
                if (str(r.obj("feedback_detail"), "rating", "").isEmpty()) {
                    return status("0", "Please rate the app");
                }
                store.addSubmission("app_rating", str(user, "user_id"), "", r.obj("feedback_detail").deepCopy());
                return status("1", "Thank you for your feedback");
            case "submit_seek_details": {
                JsonArray seeks = arr(r.json, "seek_details");
                for (JsonElement e : seeks) {
                    store.addSubmission("seek", str(user, "user_id"), str(e.getAsJsonObject(), "container_id", ""), e.getAsJsonObject().deepCopy());
                }
                return status(seeks.size() > 0 ? "1" : "0", seeks.size() + " seek details saved");
            }
            default:
                return status("0", "Unknown action: " + action);
        }
    }

    // ---- api/v1.0/progressreport: {"details": {user_id, board_id, class_id, chapter_id, service_id, content_id, time_spent}},
    // stored with the time it was reported ("studied")

    private Object progressReport(Request r) {
        JsonObject details = r.obj("details");
        JsonObject user = store.userById(str(details, "user_id", ""));
        if (user == null) {
            return status("0", "User not found");
        }
        synchronized (store) {
            if (!user.has("progress")) {
                user.add("progress", new JsonArray());
            }
            details.addProperty("studied", LocalDateTime.now().withNano(0).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.US)));
            user.getAsJsonArray("progress").add(details);
        }
        return status("1", "Progress saved");
    }

    // ---- api/v1.0/syncprogressreport: {"action": "sync_progress_report", "details": {user_id, board_id, class_id,
    // progress: {table name: [rows]}}}: the tablet's progress tables, the last sync kept whole

    private Object syncProgressReport(Request r) {
        JsonObject details = r.obj("details");
        JsonObject user = store.userById(str(details, "user_id", ""));
        JsonElement progress = details.get("progress");
        if (user == null || progress == null || !progress.isJsonObject()) {
            return status("0", user == null ? "User not found" : "No progress to sync");
        }
        synchronized (store) {
            user.add("synced_progress", progress.deepCopy());
        }
        return status("1", "Progress synced");
    }
}
