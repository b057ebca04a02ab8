/*
 * Fetches the subject list for the logged-in student from the school_subject_list endpoint and
 * passes the raw reply to a SuccessResponseDialog. User, board and class ids are read from shared
 * preferences at construction. The POST body and its checksum are built on the background thread
 * in doInBackground. An optional progress dialog is opened in onPreExecute and closed in
 * onPostExecute, both of which run on the UI thread.
 */
package com.Mivinex.india_new_jan_2019.instant_test.api;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.Utility.WebUtils;
import com.Mivinex.Sysavan.doubtsession.Interface.SuccessResponseDialog;
import com.com.em.util.Util;

import org.json.JSONException;
import org.json.JSONObject;

public class GetSubjectListApi extends AsyncTask<String, String, String> {
    private Context context;
    private SuccessResponseDialog getResponse;
    private Dialog progress;
    private String action = "";
    private String school_id, section_id, section_name, user_id, student_type, board_id, class_id, Action = "";
    private String getAction = "";
    private String subjectId;
    private String is_custom_rack;
    private final String paperType;
    private boolean IsShowProgress;

    public GetSubjectListApi(Context context, String school_id, String section_id,  String section_name, SuccessResponseDialog getResponse,
                             String actions, String subjectId, String is_custom_rack, boolean isShowProgress, String paperType) {
        this.context = context;
        this.getResponse = getResponse;
        this.school_id = school_id;
        this.section_id = section_id;
        this.section_name = section_name;
        this.getAction = actions;
        this.subjectId = subjectId;
        this.is_custom_rack = is_custom_rack;
        this.IsShowProgress = isShowProgress;

        SharedPreferences pref = SharedPrefrences.getPreferences(context);
        // Missing preference values become empty strings, which then go into both the body and the
        // signature.
        user_id = pref.getString(PPUConstants.USERID, "");
        board_id = pref.getString(PPUConstants.USER_BOARD_ID, "");
        class_id = pref.getString(PPUConstants.USER_CLASS_ID, "");
        // Student type is fixed at "2" for every request and is part of the signature.
        student_type = "2";
        this.paperType = paperType;

    }

    @Override
    protected void onPreExecute() {
        if (IsShowProgress) {
            progress = Util.CustomIndoProgress(context);
        }
        super.onPreExecute();
    }

    @Override
    protected String doInBackground(String... strings) {
        String response = "";
        String url = PPUConstants.WEEKLY_TEST_URL_V2 + "/school_subject_list";

        // The colon-joined fields are user, student type, board, class, action and paper type,
        // followed by the two salts. The whole string is upper-cased before MD5, so the case of
        // any id does not change the checksum.
        String sign = user_id + ":"+student_type+":"+board_id+":"+class_id+":"+getAction+":"+paperType+":" + PPUConstants.SALT_EMSCC_DASHBOARD+":" + "YOUR_CHECKSUM_SALT";
        sign = WebUtils.getMD5EncryptedString(sign.toUpperCase());

        // The execute arguments are not read; every value comes from fields.
        JSONObject object = create_school_object(sign);
        Log.e("SubjectListRequest", object+"");
        response = WebUtils.getPostResponce_dup(context, object, url);
        return response;
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);
        try {
            // The dialog exists only when IsShowProgress was set, so the same flag guards closing
            // it.
            if (IsShowProgress) {
                Util.hideProgressDialog(progress);
            }
            if (getResponse != null) {
                Log.e("SubjectListResponse", s);
                getResponse.onSuccess(s);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private JSONObject create_school_object(String sign) {
        JSONObject object = new JSONObject();
        try {
            object.put("user_id", user_id);
            object.put("student_type",student_type);
            object.put("board_id", board_id);
            object.put("class_id", class_id);
            object.put("action", getAction);
            // School, section and section name are taken from PPUConstants statics at the moment
            // the body is built.
            object.put("school_id", PPUConstants.School_id);
            object.put("section_id", PPUConstants.Section_id);
            object.put("section_name", PPUConstants.Student_section);
            object.put("paper_type",paperType);
            object.put("checksum", sign);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return object;
    }
}
