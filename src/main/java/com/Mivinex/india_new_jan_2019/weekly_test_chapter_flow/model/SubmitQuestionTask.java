/*
 * Submits one answered question to a remote endpoint as soon as it is constructed. The constructor
 * copies the action out of the SubmmitSingleQuestion and calls submitRequest. If there is a
 * connection, submitRequest gives a ServerConnector a listener that supplies the body from
 * createJsonToPost and routes the reply to parseData. createJsonToPost copies every field of the
 * question object and adds an MD5 checksum. With no connection, a long toast is shown and no
 * connector is created. Callers get no result back; the reply is only logged.
 */
package com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow.model;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.Mivinex.Sysavan.Utility.WebUtils;
import com.torvirix.tasks.GetIrtNextQuestionTask;
import com.torvirix.utils.ApiInteractorListener;
import com.torvirix.utils.ServerConnector;
import com.torvirix.utils.TestEngineConstants;
import com.torvirix.utils.UtilsFunction;

import org.json.JSONException;
import org.json.JSONObject;

public class SubmitQuestionTask {
    private SubmmitSingleQuestion submitSingleQuestion;
    private String URL = "https://question-api.example/mongoEyse";
    private Context context;
    private GetIrtNextQuestionTask.IRTServerResponse serverResponse;
    /**
     * Captured once in the constructor and used as the "action" key. createChecksum instead reads
     * getAction() again each time the body is built.
     */
    private String ACTION_SUBMIT = "";
    public SubmitQuestionTask(Context context, SubmmitSingleQuestion submitSingleQuestion) {
        this.context = context;
        // Both fields must be assigned before submitRequest runs on the next lines, because the
        // listener reads ACTION_SUBMIT and submitSingleQuestion when it builds the body.
        ACTION_SUBMIT=submitSingleQuestion.getAction();
        this.submitSingleQuestion=submitSingleQuestion;
        URL="https://question-api.example/mongoEyse";
        submitRequest();
    }

    private void submitRequest() {
        if(UtilsFunction.checkInternetConnection(context)){
            ServerConnector serverConnector=new ServerConnector(context, URL, new ApiInteractorListener() {
                @Override
                public String returnJSONStringToPost() {

                    return createJsonToPost(ACTION_SUBMIT).toString();
                }

                @Override
                public void onPostExecute(String result) {

                    parseData(result);
                }
            },true);
        }
        else{
            Toast.makeText(context, TestEngineConstants.internetNotAvailable,Toast.LENGTH_LONG).show();
        }

    }

    private void parseData(String result) {
        // A null or empty reply is ignored with no log and no callback.
        if (result!=null && result.length() > 0) {

            Log.e("TAG", "parseData:  response"+result);
        }
    }
    private JSONObject createJsonToPost(String action){
        JSONObject jsonObject = new JSONObject();
        try {
            // Every value is the String the question object holds. Unset fields go out as whatever
            // their defaults are, not omitted.
            jsonObject.put("action",action);
            jsonObject.put("assign_auto_id",submitSingleQuestion.getAssign_auto_id());
            jsonObject.put("user_id", submitSingleQuestion.getUser_id());
            jsonObject.put("question_id",submitSingleQuestion.getQuestion_id());
            jsonObject.put("next_question_id",submitSingleQuestion.getNext_question_id());
            jsonObject.put("option_id",submitSingleQuestion.getOption_id());
            jsonObject.put("question_index",submitSingleQuestion.getQuestion_index());
            jsonObject.put("attempt_time_sec",submitSingleQuestion.getAttempt_time_sec());
            jsonObject.put("question_status",submitSingleQuestion.getQuestion_status());
            jsonObject.put("remaining_time",submitSingleQuestion.getRemaining_time());
            // The checksum covers only action, user_id and assign_auto_id; see createChecksum.
            jsonObject.put("checksum",createChecksum());
            Log.e("TAG", "createJsonToPost:  jsonObject "+jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }
    /**
     * Joins action, user id and assignment id with colons, in that order, and hashes the result
     * with WebUtils.getMD5EncryptedString. For example, action "submit", user "42" and assignment
     * "7" give "submit:42:7" before hashing. This order differs from the key order in the JSON
     * body, so any server-side check must rebuild it as action, user, assignment.
     */
    private String createChecksum() {
        String action=submitSingleQuestion.getAction();
        String assignautoId=submitSingleQuestion.getAssign_auto_id();
        String userId=submitSingleQuestion.getUser_id();
        String questionId=submitSingleQuestion.getQuestion_id();
        String nextquestidId=submitSingleQuestion.getNext_question_id();
        String optionId=submitSingleQuestion.getOption_id();
        String question_index=submitSingleQuestion.getQuestion_index();
        String attemptTime=submitSingleQuestion.getAttempt_time_sec();
        String question_status=submitSingleQuestion.getQuestion_status();
        String remainingTime=submitSingleQuestion.getRemaining_time();
        String checksum="";
        checksum=action+":"+userId+":"+assignautoId;
        checksum= WebUtils.getMD5EncryptedString(checksum);
        return checksum;
    }
    private String createChecksum(String action) {
        String checksum="";
        return checksum;
    }
}
