/*
 * Posts a signed JSON request to the weekly-test endpoint off the main thread and hands the raw
 * response string to a GetResponse callback. The constructor takes school, section, action and
 * paper id from the caller and reads user, board and class ids from shared preferences, with
 * student type fixed at "2". onPreExecute may show a progress dialog. doInBackground hashes the
 * checksum and posts the body from create_school_object. onPostExecute closes the dialog and
 * forwards the response.
 */
package com.Mivinex.india_new_jan_2019.go_to_school.Tasks;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.Utility.WebUtils;
import com.com.em.util.Util;

import org.json.JSONException;
import org.json.JSONObject;

public class GetInstantDashboardReport extends AsyncTask<String, String, String> {

    private Context   context;
    private GetResponse getResponse;
    private Dialog progress;
    private String Action = "";
    private String action = "";
    private String getAction = "";
    private String user_id;
    private String board_id;
    private String class_id;
    private String student_type;
    private String school_id;
    private String section_id;
    private String section_name;
    private String subjectId;
    private String is_custom_rack,paperId;
    private boolean IsShowProgress;

    /**
     * Stored ids are read once here, so later preference changes do not reach this task; a missing
     * preference becomes an empty string and still goes into both checksum and body.
     */
    public GetInstantDashboardReport(Context context, String school_id, String section_id, String section_name, GetResponse getResponse, String action, String subjectId, String is_custom_rack, boolean IsShowProgress,String paperId) {
        this.context = context;
        this.getResponse = getResponse;
        this.school_id = school_id;
        this.section_id = section_id;
        this.section_name = section_name;
        this.getAction = action;
        this.subjectId = subjectId;
        this.paperId= paperId;
        this.is_custom_rack = is_custom_rack;
        this.IsShowProgress = IsShowProgress;
        SharedPreferences sharedPreferences = SharedPrefrences.getPreferences(context);
        user_id = sharedPreferences.getString(PPUConstants.USERID, "");
        board_id = sharedPreferences.getString(PPUConstants.USER_BOARD_ID, "");
        class_id = sharedPreferences.getString(PPUConstants.USER_CLASS_ID, "");
        student_type = "2";
    }

    @Override
    protected void onPreExecute() {
        // onPostExecute tests the same flag before hiding, so progress is only touched when it was
        // created here.
        if (IsShowProgress) {
            progress = Util.CustomIndoProgress(context);
        }
        super.onPreExecute();

    }

    @Override
    protected String doInBackground(String... params) {
        String url = PPUConstants.WEEKLY_TEST_URL_V2;
        // Field order must match the server's: user, student type, board, class, action, paper id,
        // then the dashboard salt and a fixed suffix. With user "12", board "3", class "7", action
        // "a" and paper "5" the string starts "12:2:3:7:a:5:".
        String checksum = user_id + ":" + student_type + ":" + board_id + ":" + class_id + ":" +getAction + ":"+paperId+ ":" + PPUConstants.SALT_EMSCC_DASHBOARD + ":YOUR_CHECKSUM_SALT";

        // Uppercasing before hashing makes the checksum ignore letter case in the action and ids.
        String checksum_String = WebUtils.getMD5EncryptedString(checksum.toUpperCase());
        JSONObject request = create_school_object(checksum_String);
        String resp = WebUtils.getPostResponce_dup(context, request, url);
        return resp;

    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);
        try {
            if (IsShowProgress) {
                Util.hideProgressDialog(progress);
            }
            if (getResponse != null) {
                getResponse.itemListener(s);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * paperId is sent under "paper_type" and is also the sixth checksum field, so both must change
     * together; after a JSONException the partly filled object is still posted.
     */
    private JSONObject create_school_object(String checksum_String) {
        JSONObject request = new JSONObject();
        try {
            request.put("user_id", user_id);
            request.put("student_type", student_type);
            request.put("board_id", board_id);
            request.put("class_id", class_id);
            request.put("action", getAction);
            request.put("school_id", school_id);
            request.put("section_id", section_id);
            request.put("section_name", section_name);
            request.put("paper_type", paperId);
            request.put("checksum", checksum_String);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return request;
    }
}
