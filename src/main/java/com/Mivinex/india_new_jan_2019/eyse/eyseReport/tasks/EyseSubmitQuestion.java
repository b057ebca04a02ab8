/*
 * Sends one answered question to PPUConstants.Dyanamo_Eyse_Url as soon as the object is
 * constructed, and hands the raw reply to a SuccessResponseDialog. The constructor stores the
 * answer details, reads the user id from shared preferences and then calls getData. When the
 * network check passes, getData builds a GetDataFromPostAPI whose listener supplies the JSON body
 * from createJsonToPost and forwards the response string unchanged. Without a connection only a
 * long toast is shown, and onSuccess is never called.
 */
package com.Mivinex.india_new_jan_2019.eyse.eyseReport.tasks;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.Mivinex.Sysavan.Connection_Connector.Check_Connection;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.CustomTest.Interface.GetDataFromPostAPI;
import com.Mivinex.Sysavan.CustomTest.Interface.GetDataFromPostAPIListener;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.com.em.listeners.SuccessResponseDialog;
import com.com.em.util.Constants;
import com.Mivinex.Sysavan.Utility.WebUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class EyseSubmitQuestion {

    private Context context;
    private String assignAutoId, userId, questionId, optionId, questionIndex, attemptTimeSec;
    private SuccessResponseDialog successResponseDialog;

    public EyseSubmitQuestion(Context context, String assignAutoId, String questionId, String optionId, String questionIndex, String attemptTimeSec, SuccessResponseDialog successResponseDialog) {
        this.context = context;
        this.assignAutoId = assignAutoId;
        this.questionId = questionId;
        this.optionId = optionId;
        this.questionIndex = questionIndex;
        this.attemptTimeSec = attemptTimeSec;
        this.successResponseDialog = successResponseDialog;
        // The user id must be read before getData runs, because both the body and the checksum use
        // it. A missing key yields an empty string rather than null.
        SharedPreferences sharedPreferences = SharedPrefrences.getPreferences(context);
        userId = sharedPreferences.getString(PPUConstants.USERID, "");
        getData();
    }

    private void getData() {
        if (Check_Connection.checkingMyNetworkConncetion(context)) {
            GetDataFromPostAPI getDataFromPostAPI = new GetDataFromPostAPI(context, PPUConstants.Dyanamo_Eyse_Url, new GetDataFromPostAPIListener() {
                @Override
                public String returnJSONStringToPost() {

                    return createJsonToPost("eyes_submit_question").toString();
                }

                @Override
                public void onPostExecute(String jsonString) {

                    successResponseDialog.onSuccess(jsonString);

                }
            });
        } else {
            Toast.makeText(context, Constants.internetNotAvailable, Toast.LENGTH_LONG).show();
        }
    }

    private JSONObject createJsonToPost(String actionName) {
        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put("action", actionName);
            // The checksum is the MD5 of the action, user id and assign id joined by colons. For
            // example, action eyes_submit_question, user u1 and assign a9 hash
            // "eyes_submit_question:u1:a9". Unlike the report requests, this text is not
            // uppercased first.
            jsonObject.put("checksum", createChecksum(actionName));
            jsonObject.put("assign_auto_id", assignAutoId);
            jsonObject.put("user_id", userId);
            jsonObject.put("question_id", questionId);
            jsonObject.put("option_id", optionId);
            jsonObject.put("question_index", questionIndex);
            jsonObject.put("attempt_time_sec", attemptTimeSec);

        } catch (JSONException e) {
            // A JSON failure is only logged, so the partly filled object is still returned and
            // posted.
            e.printStackTrace();
        }
        return jsonObject;
    }

    private String createChecksum(String actionName) {
        return WebUtils.getMD5EncryptedString(
                actionName + ":"
                        + userId + ":"
                        + assignAutoId);
    }
}
