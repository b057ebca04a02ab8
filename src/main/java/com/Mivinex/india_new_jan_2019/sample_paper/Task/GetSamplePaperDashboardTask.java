/*
 * Runs as an AsyncTask that posts a JSON request for class-wise sample papers and hands the raw
 * response string to a callback. The constructors read the user, board and class ids from shared
 * preferences. onPreExecute optionally shows a progress dialog. doInBackground computes an MD5
 * checksum, builds the JSON body and posts it off the main thread. onPostExecute hides the dialog
 * and passes the result to a listener. Each constructor sets only one of the two listener types,
 * so only that listener is called.
 */
package com.Mivinex.india_new_jan_2019.sample_paper.Task;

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

public class GetSamplePaperDashboardTask extends AsyncTask<String, String, String> {
    /**
     * Created only when IsShowProgress is true. onPostExecute checks the same flag before hiding
     * it.
     */
    private Dialog progress;
    private GetResponse getResponse;
    private GetResponseWithPosition getResponseWithPosition;
    private boolean IsShowProgress;
    private String action = "";
    private Context context;
    private String user_id;
    private String board_id;
    private String class_id;
    private String subjectId;
    /**
     * Stays -1 when the constructor without a position is used. It is only ever passed back
     * through GetResponseWithPosition.
     */
    private int position = -1;

    /**
     * @param context
     * @param subjectId      sent only when not null or empty
     * @param getResponse
     * @param isShowProgress
     */
    public GetSamplePaperDashboardTask(Context context, String subjectId, GetResponse getResponse, boolean isShowProgress) {
        this.context = context;
        this.getResponse = getResponse;
        IsShowProgress = isShowProgress;
        this.subjectId = subjectId;
        // Missing preference values default to "", so the request sends empty strings instead of
        // failing.
        SharedPreferences sharedPreferences = SharedPrefrences.getPreferences(context);
        user_id = sharedPreferences.getString(PPUConstants.USERID, "");
        board_id = sharedPreferences.getString(PPUConstants.USER_BOARD_ID, "");
        class_id = sharedPreferences.getString(PPUConstants.USER_CLASS_ID, "");
        action = "get_class_wise_sample_papers";
    }

    /**
     * Same setup as the first constructor, plus a position that is handed back unchanged with the
     * response. This lets the caller tie the result to, for example, a list row.
     */
    public GetSamplePaperDashboardTask(Context context, String subjectId, GetResponseWithPosition getResponse,
                                       boolean isShowProgress, int position) {
        this.context = context;
        this.getResponseWithPosition = getResponse;
        IsShowProgress = isShowProgress;
        this.subjectId = subjectId;
        SharedPreferences sharedPreferences = SharedPrefrences.getPreferences(context);
        user_id = sharedPreferences.getString(PPUConstants.USERID, "");
        board_id = sharedPreferences.getString(PPUConstants.USER_BOARD_ID, "");
        class_id = sharedPreferences.getString(PPUConstants.USER_CLASS_ID, "");
        action = "get_class_wise_sample_papers";
        this.position = position;
    }

    @Override
    protected void onPreExecute() {
        // Runs on the main thread before doInBackground, so the dialog is visible during the
        // network call.
        if (IsShowProgress) {
            progress = Util.CustomIndoProgress(context);
        }
        super.onPreExecute();
    }

    @Override
    protected String doInBackground(String... params) {
        // The varargs params are never read; all request data comes from fields set in the
        // constructor.
        String url = PPUConstants.SAMPLE_PAPER;
        String response = "";
        StringBuffer sb = new StringBuffer();
        String key = "YOUR_API_KEY";
        // The checksum input is the action, the key and the salt joined by colons, for example
        // "get_class_wise_sample_papers:" + key + ":" + salt, which is then hashed with MD5.
        sb.append(action).append(":").append(key).append(":")
                .append(PPUConstants.SALT_NAME);
        String checkKey = WebUtils.getMD5EncryptedString(sb.toString());

        JSONObject jsonObject = create_sample_paper_object(checkKey);

        LogEm.e("EM", "get_class_wise_sample_papers url" + url);
        LogEm.e("EM", "get_class_wise_sample_papers request " + jsonObject);
        // Whatever WebUtils returns is returned unchanged, and the AsyncTask delivers it to
        // onPostExecute on the main thread.
        response = WebUtils.getPostResponce_dup(context, jsonObject, url);
        return response;
    }

    @Override
    protected void onPostExecute(String results) {
        super.onPostExecute(results);
        try {
            // The dialog is hidden before any listener runs, so a listener that throws still
            // leaves it closed.
            if (IsShowProgress) {
                Util.hideProgressDialog(progress);
            }
            if (getResponse != null) {
                getResponse.itemListener(results);
            }
            // The stored position comes back with the result, for example 3 for the fourth row.
            if (getResponseWithPosition != null) {
                getResponseWithPosition.itemListener(results, position);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Builds the request body from the stored fields. If a JSONException occurs, the stack trace
     * is printed and the partly filled object is returned anyway.
     */
    private JSONObject create_sample_paper_object(String checkKey) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("action", action);
            jsonObject.put("user_id", user_id);
            jsonObject.put("class_id", class_id);
            jsonObject.put("board_id", board_id);
            // equalsIgnoreCase("") acts as an emptiness test, so a blank id leaves the key out
            // entirely.
            if (subjectId != null && !subjectId.equalsIgnoreCase("")) {
                jsonObject.put("subject_id", subjectId);
            }
            jsonObject.put("apikey", "YOUR_API_KEY");
            jsonObject.put("checksum", checkKey);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject;

    }

    /**
     * Listener variant that also receives the position given to the second constructor.
     */
    public interface GetResponseWithPosition {
        void itemListener(String results, int position);
    }
}
