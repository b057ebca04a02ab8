/*
 * Fetches a peer instant report. On a background thread it posts the user's ids, the caller's
 * school, section, action and paper values, and a checksum to the weekly test endpoint, then
 * passes the raw response to a GetResponse listener on the main thread. It follows the same
 * request flow and checksum as GetInstantTestWiseReport but never sends an assign_auto_id.
 * Preferences are read once in the constructor, so the user, board and class sent are the ones
 * stored when the task is created, not when it runs.
 */
package com.Mivinex.india_new_jan_2019.go_to_school;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.Utility.WebUtils;
import com.Mivinex.india_new_jan_2019.go_to_school.Tasks.GetResponse;
import com.com.em.util.Util;

import org.json.JSONException;
import org.json.JSONObject;

class GetPeerInstantReport extends AsyncTask<String, String, String> {


    private GetResponse getResponse;
    private Context context;
    private Dialog progress;
    private String user_id;
    private String board_id;
    private String class_id;
    private String school_id;
    private String section_id;
    private String section_name;
    private String paperId;
    private String Action = "";
    private String action = "";
    private String getAction = "";
    private String student_type;
    private String subjectId;
    private String is_custom_rack;
    private boolean IsShowProgress;

    public GetPeerInstantReport(Context context, String school_id, String section_id, String section_name,
                                GetResponse getResponse, String getAction, String subjectId, String is_custom_rack,boolean isShowProgress,
                                String paperId) {
        this.context = context;
        this.getResponse = getResponse;
        this.school_id = school_id;
        this.section_id = section_id;
        this.section_name = section_name;
        this.getAction = getAction;
        this.subjectId = subjectId;
        this.paperId = paperId;
        this.is_custom_rack = is_custom_rack;
        IsShowProgress = isShowProgress;
        // Empty text takes the place of any missing preference value, both in the checksum and in
        // the body.
        SharedPreferences preferences = SharedPrefrences.getPreferences(context);
        user_id = preferences.getString(PPUConstants.USERID, "");
        board_id = preferences.getString(PPUConstants.USER_BOARD_ID, "");
        class_id = preferences.getString(PPUConstants.USER_CLASS_ID, "");

        // Student type is fixed to 2 and is part of both the checksum and the body.
        student_type = "2";


    }

    @Override
    protected void onPreExecute() {
        // The dialog is created on the main thread before the request starts and is kept in
        // progress for onPostExecute.
        if (IsShowProgress) {
            progress = Util.CustomIndoProgress(context);
        }
        super.onPreExecute();
    }

    @Override
    protected String doInBackground(String... params) {
        String url = PPUConstants.WEEKLY_TEST_URL_V2;
        // Uppercasing is applied to the joined input, not to the digest. For user u1, board b,
        // class c, action a and paper p the input starts U1:2:B:C:A:P:, followed by the salt
        // constant and a fixed suffix. Changing the field order or the separators changes the
        // hash.
        String checkSum = WebUtils.getMD5EncryptedString((user_id + ":" + student_type + ":" + board_id + ":" + class_id + ":" + getAction + ":" + paperId + ":" + PPUConstants.SALT_EMSCC_DASHBOARD + ":CHECKSUM_SECRET_PLACEHOLDER").toUpperCase());

        JSONObject jsonObject = create_school_object(checkSum);
        String response = WebUtils.getPostResponce_dup(context, jsonObject, url);

        return response;
    }

    @Override
    protected void onPostExecute(String response) {
        // The listener gets whatever WebUtils.getPostResponce_dup returned, unparsed; exceptions
        // thrown by the listener are caught and printed.
        super.onPostExecute(response);
        try {
            if (IsShowProgress)
                Util.hideProgressDialog(progress);
            if (getResponse != null)
                getResponse.itemListener(response);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private JSONObject create_school_object(String checkSum) {
        JSONObject requestParamjson = new JSONObject();
        try {
            requestParamjson.put("user_id", user_id);
            requestParamjson.put("student_type", student_type);
            requestParamjson.put("board_id", board_id);
            requestParamjson.put("class_id", class_id);
            requestParamjson.put("action", getAction);
            requestParamjson.put("school_id", school_id);
            requestParamjson.put("section_id", section_id);
            requestParamjson.put("section_name", section_name);
            // Sent under paper_type; it is the last id in the checksum input before the salt.
            requestParamjson.put("paper_type", paperId);
            requestParamjson.put("checksum", checkSum);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return requestParamjson;
    }
}
