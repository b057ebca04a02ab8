/*
 * An AsyncTask that posts one school session request to the weekly test endpoint and hands the raw
 * response string to a GetResponse listener. The constructor maps getAction to a request action
 * plus an uppercase action used in the checksum: "dashboard" maps to the upcoming schedule, "live"
 * to scheduled classes, and anything else to the recorded session list. doInBackground builds the
 * checksum and body and performs the POST off the UI thread. onPreExecute and onPostExecute show
 * and hide an optional progress dialog around it. The caller must call execute() for anything to
 * run.
 */
package com.Mivinex.india_new_jan_2019.go_to_school.Tasks;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.Utility.WebUtils;
import com.com.em.util.LogEm;
import com.com.em.util.Util;

import org.json.JSONException;
import org.json.JSONObject;

public class GetSchoolSessionDashboardTask extends AsyncTask<String, String, String> {

    private Context context;

    private PackageInfo pInfo;
    private Dialog progress;

    /**
     * Uppercase form of the action, used only inside the checksum; the body sends the lowercase
     * action.
     */
    private String get_school_session_dashboard_action = "";

    private String getAction = "", user_id, board_id, class_id, student_type, action = "",
            school_id, section_id, section_name, subjectId, is_custom_rack;
    private boolean IsShowProgress;

    private GetResponse getResponse;

    /**
     * The getAction match ignores case. If the package lookup fails, pInfo stays null and the
     * version fields are later left out of the body.
     */
    public GetSchoolSessionDashboardTask(Context context, String school_id, String section_id,
                                         String section_name,
                                         GetResponse getResponse, String getAction,
                                         String subjectId, String is_custom_rack, boolean IsShowProgress) {
        this.context = context;
        this.getResponse = getResponse;
        this.school_id = school_id;
        this.section_id = section_id;
        this.section_name = section_name;
        this.getAction = getAction;
        this.subjectId = subjectId;
        this.is_custom_rack = is_custom_rack;
        this.IsShowProgress = IsShowProgress;
        SharedPreferences preferences = SharedPrefrences.getPreferences(context);
        user_id = preferences.getString(PPUConstants.USERID, "");
        board_id = preferences.getString(PPUConstants.USER_BOARD_ID, "");
        class_id = preferences.getString(PPUConstants.USER_CLASS_ID, "");
        student_type = "2";
        if (this.getAction.equalsIgnoreCase("dashboard")) {
            action = "get_upcoming_schedule_v2_school";
            get_school_session_dashboard_action = "GET_UPCOMING_SCHEDULE_V2_SCHOOL";
        } else if (this.getAction.equalsIgnoreCase("live")) {
            action = "get_schedule_classes_v2_school";
            get_school_session_dashboard_action = "GET_SCHEDULE_CLASSES_V2_SCHOOL";
        } else {
            get_school_session_dashboard_action = "GOTO_SCHOOL_RECORDED_SESSION_LIST";
            action = "goto_school_recorded_session_list";
        }
        try {
            pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPreExecute() {
        if (IsShowProgress)
            progress = Util.CustomIndoProgress(context);
        super.onPreExecute();
    }

    @Override
    protected String doInBackground(String... params) {
        String checksum_creation;
        String url = PPUConstants.WEEKLY_TEST_URL_V2;
        // The dashboard checksum omits subjectId, while the other actions insert it before the
        // salt, matching the body, which sends subject_id only for those actions. Unlike the
        // paper-list checksum, this string is not uppercased. For example, "live" with subjectId
        // "7" hashes "uid:2:b:c:GET_SCHEDULE_CLASSES_V2_SCHOOL:7:" followed by the salt and
        // suffix.
        if (getAction.equalsIgnoreCase("dashboard"))
            checksum_creation = WebUtils.getMD5EncryptedString(user_id + ":" + student_type + ":" + board_id + ":"
                    + class_id + ":" + get_school_session_dashboard_action + ":"
                    + PPUConstants.SALT_EMSCC_DASHBOARD + ":" + "CHECKSUM_SECRET_PLACEHOLDER");
        else
            checksum_creation = WebUtils.getMD5EncryptedString(user_id + ":" + student_type + ":" + board_id + ":"
                    + class_id + ":" + get_school_session_dashboard_action + ":"
                    + subjectId + ":" + PPUConstants.SALT_EMSCC_DASHBOARD + ":"
                    + "CHECKSUM_SECRET_PLACEHOLDER");
        JSONObject request = create_school_object(checksum_creation);
        LogEm.e("EM", "GetSchoolSessionDashboardTask url" + url);
        LogEm.e("EM", "GetSchoolSessionDashboardTask request " + request);
        // Whatever getPostResponce_dup returns is passed unchanged to onPostExecute.
        return WebUtils.getPostResponce_dup(context, request, url);
    }

    @Override
    protected void onPostExecute(String s) {
        // The dialog is hidden only if it was shown. The listener gets the response exactly as
        // returned, and any exception it throws is caught and printed.
        super.onPostExecute(s);
        try {
            if (IsShowProgress)
                Util.hideProgressDialog(progress);
            if (getResponse != null)
                getResponse.itemListener(s);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * video_category and custom_subject_flag are always "1". app_version and platform_type are
     * sent only for dashboard and live, and only when package info was found.
     */
    private JSONObject create_school_object(String checksum_creation) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id", user_id);
            jsonObject.put("student_type", student_type);
            jsonObject.put("board_id", board_id);
            jsonObject.put("class_id", class_id);
            if (!getAction.equalsIgnoreCase("dashboard")) {
                jsonObject.put("subject_id", subjectId);
                jsonObject.put("is_custom_rack", is_custom_rack);
            }
            jsonObject.put("action", action);
            jsonObject.put("school_id", school_id);
            jsonObject.put("section_id", section_id);
            jsonObject.put("section_name", section_name);
            jsonObject.put("video_category", "1");
            jsonObject.put("custom_subject_flag", "1");
            if (getAction.equalsIgnoreCase("dashboard") || getAction.equalsIgnoreCase("live")) {
                if (pInfo != null) {
                    jsonObject.put("app_version", pInfo.versionName);
                    jsonObject.put("platform_type", "android");
                }
            }
            jsonObject.put("checksum", checksum_creation);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }
}
