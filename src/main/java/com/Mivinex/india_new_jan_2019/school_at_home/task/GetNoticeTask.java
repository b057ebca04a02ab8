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

/**
 * Fetches the notices of the user's school and section (each with its read state) and hands the
 * reply as it came to the listener, which parses "notices".
 */
public class GetNoticeTask extends AsyncTask<String, String, String> {
    private Context context;
    private Dialog progress;
    private boolean isShowProgress;
    private String user_id, board_id, class_id, school_id, section_id;
    private GetResponse getResponse;

    public GetNoticeTask(Context context, String school_id, String section_id, GetResponse getResponse, boolean isShowProgress) {
        this.context = context;
        this.school_id = school_id;
        this.section_id = section_id;
        this.getResponse = getResponse;
        this.isShowProgress = isShowProgress;
        SharedPreferences pref = SharedPrefrences.getPreferences(context);
        user_id = pref.getString(PPUConstants.USERID, "");
        board_id = pref.getString(PPUConstants.USER_BOARD_ID, "");
        class_id = pref.getString(PPUConstants.USER_CLASS_ID, "");
    }

    @Override
    protected void onPreExecute() {
        if (isShowProgress) {
            progress = Util.CustomIndoProgress(context);
        }
        super.onPreExecute();
    }

    @Override
    protected String doInBackground(String... params) {
        String url = PPUConstants.SCHOOL_AT_HOME_NOTICES_URL + "get_notices";
        // Checksum as for the notice status update: user_id and action with the dashboard salts.
        String checksum = WebUtils.md5(user_id + ":get_notices:" + PPUConstants.SALT_EMSCC_DASHBOARD + ":YOUR_CHECKSUM_SALT").toUpperCase();
        JSONObject request = noticeRequest("get_notices", user_id, board_id, class_id, school_id, section_id, checksum);
        LogEm.e("EM", "GetNoticeTask request " + request);
        return WebUtils.getPostResponce_dup(context, request, url);
    }

    @Override
    protected void onPostExecute(String response) {
        super.onPostExecute(response);
        if (isShowProgress) {
            Util.hideProgressDialog(progress);
        }
        if (getResponse != null) {
            getResponse.itemListener(response);
        }
    }

    static JSONObject noticeRequest(String action, String user_id, String board_id, String class_id, String school_id, String section_id, String checksum) {
        JSONObject object = new JSONObject();
        try {
            object.put("user_id", user_id);
            object.put("student_type", "2");
            object.put("board_id", board_id);
            object.put("class_id", class_id);
            object.put("school_id", school_id);
            object.put("section_id", section_id);
            object.put("action", action);
            object.put("checksum", checksum);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }
}
