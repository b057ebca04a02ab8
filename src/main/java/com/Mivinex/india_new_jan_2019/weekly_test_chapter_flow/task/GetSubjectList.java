/*
 * Fetches the subject list for a school section on a background thread and hands the raw response
 * to a callback on the main thread. The constructor reads user, board and class ids from shared
 * preferences, each defaulting to an empty string, and fixes the student type. onPreExecute may
 * show a progress dialog, doInBackground builds a signed JSON body and posts it to the
 * school_subject_list endpoint, and onPostExecute closes the dialog and delivers the result. The
 * checksum covers only part of the body: school id, section id and section name are sent but not
 * signed.
 */
package com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow.task;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.Utility.WebUtils;
import com.Mivinex.Sysavan.doubtsession.Interface.SuccessResponseDialog;
import com.com.em.util.Util;

import org.json.JSONException;
import org.json.JSONObject;

public class GetSubjectList extends AsyncTask<String, String, String> {
    private SuccessResponseDialog getResponse;
    private Dialog progress;
    private Context context;
    private String Action = "";
    private String action = "";
    private String getAction = "";
    private final String paperType;
    private String user_id;
    private String student_type;
    private String board_id;
    private String class_id;
    private String subjectId;
    private String school_id;
    private String section_id;
    private String section_name;
    private String is_custom_rack;
    private boolean IsShowProgress;
    public GetSubjectList(Context context, String schoolId,String sectionId,
                          String sectionName, SuccessResponseDialog getResponse,
                          String action, String subjectId, String is_custom_rack,
                          boolean IsShowProgress, String paperType) {
        this.context = context;
        this.getResponse = getResponse;
        school_id = schoolId;
        section_id = sectionId;
        section_name = sectionName;
        getAction = action;
        this.subjectId = subjectId;
        this.is_custom_rack = is_custom_rack;
        this.IsShowProgress = IsShowProgress;
        SharedPreferences preferences = SharedPrefrences.getPreferences(context);
        user_id = preferences.getString(PPUConstants.USERID, "");
        board_id = preferences.getString(PPUConstants.USER_BOARD_ID, "");
        class_id = preferences.getString(PPUConstants.USER_CLASS_ID, "");
        // The student type is always "2" here, whatever the caller passes, and it is part of the
        // checksum.
        student_type = "2";
        this.paperType =paperType;
    }

    @Override
    protected void onPreExecute() {
        if (IsShowProgress) {
            // progress stays null when the flag is false; onPostExecute checks the same flag
            // before hiding it.
            progress = Util.CustomIndoProgress(context);
        }
        super.onPreExecute();
    }

    @Override
    protected String doInBackground(String... strings) {
        String response = "";
        String baseUrl = PPUConstants.WEEKLY_TEST_URL_V2;
        // Unlike the chapter task, this one always uses the v2 weekly test base URL and the
        // dashboard salt, with no branch on the source.
        String URL = baseUrl + "/school_subject_list";
        String checksumValue = createSchoolListChecksum(getAction,
                user_id, student_type, board_id, class_id,paperType);
        JSONObject jsonObject = create_school_object(checksumValue);
        response = WebUtils.getPostResponce_dup(context, jsonObject, URL);
        return response;
    }

    private String createSchoolListChecksum(String getAction, String userId,
                                            String studentType,
                                            String boardId, String classId,
                                            String paperType) {
        String hashKey =
                userId + ":" +
                        studentType + ":" +
                        boardId + ":" +
                        classId + ":" +
                        getAction + ":" +
                        paperType + ":" +
                        PPUConstants.SALT_EMSCC_DASHBOARD + ":" +
                        "SECRET_KEY_PLACEHOLDER_2";
        // Example: user "7", student type "2", board "1", class "10", action "list" and paper type
        // "3" give "7:2:1:10:LIST:3:" followed by the dashboard salt and secret after uppercasing,
        // and the MD5 of that string is returned.
        return WebUtils.getMD5EncryptedString(hashKey.toUpperCase());
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        // Exceptions from hiding the dialog or from the callback are caught and printed so they do
        // not reach the main thread.
        try {
            if (IsShowProgress) {
                Util.hideProgressDialog(progress);
            }
            if (getResponse != null) {
                getResponse.onSuccess(result);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }

    }

    private JSONObject create_school_object(String currentMD5Key) {
        JSONObject data = new JSONObject();
        try {
            data.put("user_id", user_id);
            data.put("student_type", student_type);
            data.put("board_id", board_id);
            data.put("class_id", class_id);
            data.put("action", getAction);
            data.put("school_id", school_id);
            data.put("section_id", section_id);
            data.put("section_name", section_name);
            data.put("paper_type",paperType);
            // The checksum was computed before this object and joins its fields in a different
            // order than they are put here; the key order in the JSON does not affect it.
            data.put("checksum", currentMD5Key);
        } catch (JSONException e) {
            // A JSONException is only printed, so the partly filled object is still posted.
            e.printStackTrace();
        }
        return data;
    }
}
