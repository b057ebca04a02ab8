package com.Mivinex.Sysavan.Utility;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageInfo;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SavePrefrenceValues;
import com.Mivinex.Sysavan.Models.MySharedPreference;
import com.Mivinex.mbg.LessonHotsTimerModel;
import com.Mivinex.mbg.MindMapTimeSpentModel;
import com.com.em.mbgModel.AnimationChunkModel;
import com.com.em.mbgModel.QAModel;
import com.com.em.licensingservice.services.LicenseDbHelper;
import com.com.em.licensingservice.services.LicenseDbManager;
import com.com.em.util.LogEm;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

/**
 * The requests that report what the user does (app start, study time, payment steps) and read
 * back the user's state, and the download of a language file. All of them block: callers run
 * them off the main thread.
 */
public class JsonParser {

    private static final String API_KEY = "YOUR_API_KEY";

    private final Context context;

    public JsonParser(Context context) {
        this.context = context;
    }

    /**
     * Reports that the app was opened and stores what the server answers: the user's profile
     * (user_details, school_details, parent_details), the sign-up mode and registration level,
     * whether an update is forced (app_update), and the feature gates of this user (web_gate),
     * which Util.checkWebGatePermission reads. The dialog, when given, is closed at the end.
     * Answers to api/v1.1/appinvoke.
     */
    public void Invoke_aPP_Report(Dialog dialog, Context cn, String userId, String action,
                                  String isCityUpdated, String calledFrom) {
        try {
            JSONObject details = new JSONObject();
            details.put("user_id", userId);
            details.put("is_city_updated", isCityUpdated);
            details.put("app_version", appVersion(cn));
            details.put("platform", "Android");
            details.put("called_from", calledFrom);
            String response = WebUtils.getPostResponce_dup(cn, request(action, details, action + ":" + userId),
                    PPUConstants.Fetch_Prefixdomainname(cn) + "api/v1.1/appinvoke");
            parseInvokeResponse(cn, response);
        } catch (Exception e) {
            LogEm.e("JsonParser", "Invoke_aPP_Report " + e.getMessage());
        } finally {
            if (dialog != null && dialog.isShowing()) {
                try {
                    dialog.dismiss();
                } catch (Exception ignored) {
                }
            }
        }
    }

    private static void parseInvokeResponse(Context cn, String response) throws JSONException {
        if (response == null || response.trim().isEmpty()) {
            return;
        }
        JSONObject root = new JSONObject(response);
        if (!root.optString("status").equals("1")) {
            return;
        }
        JSONObject appUpdate = root.optJSONObject("app_update");
        if (appUpdate != null) {
            PPUConstants.APP_UPDATE_IS_FORCE_UPDATE = appUpdate.optString("is_force_update");
        }
        MySharedPreference sharedPreference = new MySharedPreference(cn);
        if (root.has("signup_mode")) {
            String mode = root.optString("signup_mode");
            sharedPreference.saveSignupMode(mode);
            PPUConstants.SIGN_UP_AB_TEST_MODE = mode.equals("3") ? "1" : mode;
        }
        if (root.has("registration_level")) {
            sharedPreference.saveRegistrationLevel(root.optString("registration_level"));
            PPUConstants.user_registration_level = root.optString("registration_level");
        }
        JSONObject user = root.optJSONObject("user_details");
        if (user != null && user.length() > 0) {
            new SavePrefrenceValues().parseUserData(user, root.optJSONObject("school_details"),
                    root.optJSONArray("parent_details"), cn, "");
        }
        JSONArray gates = root.optJSONArray("web_gate");
        if (gates != null) {
            saveWebGates(cn, gates);
        }
    }

    /** Replaces the stored feature gates with the ones the server sent, then reloads them. */
    private static void saveWebGates(Context cn, JSONArray gates) {
        for (int i = 0; i < gates.length(); i++) {
            JSONObject gate = gates.optJSONObject(i);
            if (gate == null || gate.optString("featureCode").isEmpty()) {
                continue;
            }
            new LicenseDbManager(cn).deleteWebGate(gate.optString("featureCode"));
            ContentValues values = new ContentValues();
            values.put(LicenseDbHelper.WEB_ID, gate.optInt("id"));
            values.put(LicenseDbHelper.WEB_STATUS, gate.optInt("status", 1));
            values.put(LicenseDbHelper.WEB_FEATURESCORESERVER, gate.optInt("featureScoreServer"));
            values.put(LicenseDbHelper.WEB_FEATURESCORECLIENT, gate.optInt("featureScoreClient"));
            values.put(LicenseDbHelper.WEB_FEATUREID, gate.optString("featureId"));
            values.put(LicenseDbHelper.WEB_FEATURE_CODE, gate.optString("featureCode"));
            values.put(LicenseDbHelper.WEB_FEATURENAME, gate.optString("featureName"));
            new LicenseDbManager(cn).insertWebGate(values);
        }
        new LicenseDbManager(cn).getWebGateAllData();
    }

    /**
     * Reports the time spent on one content item of a chapter (seconds, or what the player
     * counted). Answers to api/v1.0/progressreport.
     */
    public void send_progressReport(String action, Context cn, String userId, String boardId, String chapterId,
                                    String serviceId, long timeSpent, String contentId, String classId) {
        send_progressReport(action, cn, userId, boardId, chapterId, serviceId, timeSpent, contentId, classId,
                "", null, null, "", null, null);
    }

    /**
     * The same report with what a lesson, mind map, animation or Q&A player measured inside the
     * content: the time per slide, per mind-map node, per animation chunk and per question, and the
     * pages clicked through. Each list goes as an array of its items' fields.
     */
    public void send_progressReport(String action, Context cn, String userId, String boardId, String chapterId,
                                    String serviceId, long timeSpent, String contentId, String classId,
                                    String serviceType, ArrayList<LessonHotsTimerModel> slideTimes,
                                    ArrayList<MindMapTimeSpentModel> mindMapTimes, String totalClicksPages,
                                    ArrayList<AnimationChunkModel> chunkTimes, ArrayList<QAModel> questionTimes) {
        try {
            JSONObject details = new JSONObject();
            details.put("user_id", userId);
            details.put("board_id", boardId);
            details.put("class_id", classId);
            details.put("chapter_id", chapterId);
            details.put("service_id", serviceId);
            details.put("content_id", contentId);
            details.put("time_spent", timeSpent);
            if (serviceType != null && !serviceType.isEmpty()) {
                details.put("service_type", serviceType);
            }
            if (totalClicksPages != null && !totalClicksPages.isEmpty()) {
                details.put("total_clicks_pages", totalClicksPages);
            }
            putList(details, "slide_time_spent", slideTimes);
            putList(details, "mindmap_time_spent", mindMapTimes);
            putList(details, "animation_chunks", chunkTimes);
            putList(details, "question_time_spent", questionTimes);
            String name = action == null || action.isEmpty() ? "progress_report" : action;
            WebUtils.getPostResponce_dup(cn, request(name, details, name + ":" + userId + ":" + contentId),
                    PPUConstants.Fetch_Prefixdomainname(cn) + "api/v1.0/progressreport");
        } catch (Exception e) {
            LogEm.e("JsonParser", "send_progressReport " + e.getMessage());
        }
    }

    /** A list of time records as a JSON array of their fields; nothing when the list is empty. */
    private static void putList(JSONObject details, String key, ArrayList<?> items) throws JSONException {
        if (items != null && !items.isEmpty()) {
            details.put(key, new JSONArray(new Gson().toJson(items)));
        }
    }

    /**
     * Reports a step of the purchase flow (the package looked at, its price and validity).
     * Answers to api/v1.0/paymentprocessreport.
     */
    public void send_PaymentProcessReport(Context cn, String userId, String action, String packageName,
                                          String price, String validTill, String appId, String platform) {
        try {
            JSONObject details = new JSONObject();
            details.put("user_id", userId);
            details.put("package_name", packageName);
            details.put("price", price);
            details.put("valid_till", validTill);
            details.put("app_id", appId);
            details.put("platform", platform);
            WebUtils.getPostResponce_dup(cn, request(action, details, action + ":" + userId),
                    PPUConstants.Fetch_Prefixdomainname(cn) + "api/v1.0/paymentprocessreport");
        } catch (Exception e) {
            LogEm.e("JsonParser", "send_PaymentProcessReport " + e.getMessage());
        }
    }

    /** The text of a file on the server (a language file), "" when it cannot be read. */
    public String getJSONArrayFromUrl(String url) {
        StringBuilder text = new StringBuilder();
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(20000);
            connection.setReadTimeout(20000);
            if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
                String line;
                while ((line = reader.readLine()) != null) {
                    text.append(line).append('\n');
                }
                reader.close();
            }
        } catch (Exception e) {
            LogEm.e("JsonParser", "getJSONArrayFromUrl " + url + ": " + e.getMessage());
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        return text.toString().trim();
    }

    /** Whole seconds of a play position in milliseconds, e.g. 61500 gives "61". */
    public static String convertSecondsToSs(long millis) {
        return String.valueOf(millis / 1000);
    }

    /** {action, details, api_details {apikey, checksum}}; the checksum is md5 of the given parts, the key and the salt. */
    private static JSONObject request(String action, JSONObject details, String checksumParts) throws JSONException {
        JSONObject apiDetails = new JSONObject();
        apiDetails.put("apikey", API_KEY);
        apiDetails.put("checksum", WebUtils.getMD5EncryptedString(checksumParts + ":" + API_KEY + ":" + PPUConstants.SALT));
        JSONObject object = new JSONObject();
        object.put("action", action);
        object.put("details", details);
        object.put("api_details", apiDetails);
        return object;
    }

    private static String appVersion(Context cn) {
        try {
            PackageInfo info = cn.getPackageManager().getPackageInfo(cn.getPackageName(), 0);
            return info.versionName;
        } catch (Exception e) {
            return "";
        }
    }
}
