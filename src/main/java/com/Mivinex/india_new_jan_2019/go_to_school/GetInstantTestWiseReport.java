/*
 * Posts a report request for one paper and action to the weekly test endpoint on a background
 * thread, then hands the raw response text to a GetResponse listener on the main thread. The
 * constructor stores the caller's ids and reads user, board and class ids from shared preferences.
 * onPreExecute optionally shows a progress dialog, doInBackground builds a checksum and the JSON
 * body and posts them, and onPostExecute closes the dialog and delivers the result. Compared with
 * GetPeerInstantReport, it can also send an assign_auto_id.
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

class GetInstantTestWiseReport extends AsyncTask<String, String, String> {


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
    private String auto_assign_id;
    private String Action = "";
    private String action = "";
    private String getAction = "";
    private String student_type;
    private String subjectId;
    private String is_custom_rack;
    private boolean IsShowProgress;

    public GetInstantTestWiseReport(Context context, String school_id, String section_id, String section_name,
                                    GetResponse getResponse, String getAction, String subjectId, String is_custom_rack,boolean isShowProgress,
                                    String paperId, String auto_assign_id) {
        this.context = context;
        this.getResponse = getResponse;
        this.school_id = school_id;
        this.section_id = section_id;
        this.section_name = section_name;
        this.getAction = getAction;
        this.subjectId = subjectId;
        this.paperId = paperId;
        this.auto_assign_id = auto_assign_id;
        this.is_custom_rack = is_custom_rack;
        IsShowProgress = isShowProgress;
        // Missing preferences come back as empty text, and those empty values still go into both
        // the checksum and the request.
        SharedPreferences preferences = SharedPrefrences.getPreferences(context);
        user_id = preferences.getString(PPUConstants.USERID, "");
        board_id = preferences.getString(PPUConstants.USER_BOARD_ID, "");
        class_id = preferences.getString(PPUConstants.USER_CLASS_ID, "");

        // Fixed student type sent with every request and included in the checksum.
        student_type = "2";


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
        String url = PPUConstants.WEEKLY_TEST_URL_V2;
        // The checksum input joins user, student type, board, class, action and paper id with
        // colons, then appends the salt constant and a fixed suffix, and is uppercased before MD5.
        // For user u1, board b, class c, action a and paper p it begins U1:2:B:C:A:P:. Changing
        // the field order or the separators changes the hash.
        String checkSum = WebUtils.getMD5EncryptedString((user_id + ":" + student_type + ":" + board_id + ":" + class_id + ":" + getAction + ":" + paperId + ":" + PPUConstants.SALT_EMSCC_DASHBOARD + ":CHECKSUM_SECRET_PLACEHOLDER").toUpperCase());

        JSONObject jsonObject = create_school_object(checkSum);
        String response = WebUtils.getPostResponce_dup(context, jsonObject, url);

        return response;
    }

    @Override
    protected void onPostExecute(String response) {
        // Runs on the main thread. The dialog is dismissed only if onPreExecute created one, and
        // any exception from the listener is caught and printed.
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
            // The paper id is sent under the key paper_type.
            requestParamjson.put("paper_type", paperId);
            // assign_auto_id is added only when the value is non-empty, and it is not part of the
            // checksum.
            if (!auto_assign_id.equalsIgnoreCase(""))
                requestParamjson.put("assign_auto_id", auto_assign_id);
            requestParamjson.put("checksum", checkSum);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return requestParamjson;
    }
}
