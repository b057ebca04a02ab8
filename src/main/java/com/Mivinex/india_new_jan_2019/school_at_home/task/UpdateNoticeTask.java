/*
 * Marks one notice as read for the stored user by posting an update_notice_status request with
 * read_status 1. It returns the server's raw response string through GetResponse. The constructor
 * takes the ids from shared preferences and fixes the action name. doInBackground hashes the
 * checksum and posts the request, and onPostExecute closes any progress dialog and then calls the
 * callback.
 */
package com.Mivinex.india_new_jan_2019.school_at_home.task;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.Utility.WebUtils;
import com.Mivinex.india_new_jan_2019.go_to_school.Tasks.GetResponse;
import com.com.em.util.LogEm;
import com.com.em.util.Util;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateNoticeTask extends AsyncTask<String, String, String> {
    private Context context;
    private Dialog progress;
    /**
     * Defaults to false; onPreExecute creates the progress dialog and onPostExecute hides it only
     * when this is true.
     */
    private boolean IsShowProgress;
    private String user_id, board_id, class_id, subjectId;
    private String notice_id, student_type;
    private String action = "";

    private GetResponse getResponse;

    public UpdateNoticeTask(Context context, String notice_id, GetResponse getResponse) {
        this.context = context;
        this.getResponse = getResponse;
        this.notice_id = notice_id;
        SharedPreferences Class_Pref = SharedPrefrences.getPreferences(context);
        user_id = Class_Pref.getString(PPUConstants.USERID, "");
        board_id = Class_Pref.getString(PPUConstants.USER_BOARD_ID, "");
        class_id = Class_Pref.getString(PPUConstants.USER_CLASS_ID, "");
        student_type = "2";
        // The same action string goes into both the checksum and the request body.
        action = "update_notice_status";
    }

    @Override
    protected void onPreExecute() {

        if (IsShowProgress) {
            progress = Util.CustomIndoProgress(context);
        }
        super.onPreExecute();
    }

    @Override
    protected String doInBackground(String... params) {
        String response = "";
        String url = PPUConstants.SCHOOL_AT_HOME_NOTICES_URL + "update_notice_status";
        // The checksum covers only the user id, the action and the salt values, joined by colons,
        // then MD5-hashed and upper-cased; notice_id is not part of it.
        String checksum_str = "" + user_id + ":" + action + ":" + PPUConstants.SALT_EMSCC_DASHBOARD + ":YOUR_CHECKSUM_SALT";
        checksum_str = WebUtils.md5(checksum_str).toUpperCase();
        JSONObject request = create_school_object(checksum_str);
        LogEm.e("EM", "GetSchoolSessionDashboardTask url" + url);
        LogEm.e("EM", "GetSchoolSessionDashboardTask request " + request);
        response = WebUtils.getPostResponce_dup(context, request, url);
        return response;
    }

    @Override
    protected void onPostExecute(String response) {
        super.onPostExecute(response);
        try {
            if (IsShowProgress) {
                Util.hideProgressDialog(progress);
            }
            // A null callback is skipped; the response is passed on as returned, including an
            // empty string, without parsing.
            if (getResponse != null) {
                getResponse.itemListener(response);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * A JSONException is printed, and the partly filled object is still returned.
     */
    private JSONObject create_school_object(String checksum) {
        JSONObject object = new JSONObject();
        try {
            object.put("user_id", user_id);
            object.put("notice_id", notice_id);
            object.put("action", action);
            object.put("read_status", "1");
            object.put("checksum", checksum);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }
}
