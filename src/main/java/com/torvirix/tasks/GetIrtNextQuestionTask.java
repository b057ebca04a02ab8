package com.torvirix.tasks;

import android.content.Context;
import android.widget.Toast;

import com.torvirix.network.NetworkConnection;
import com.torvirix.utils.ApiInteractorListener;
import com.torvirix.utils.ServerConnector;
import com.torvirix.utils.TestEngineConstants;
import com.torvirix.utils.UtilsFunction;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adaptive (IRT) tests: sends the answer to the current question ("1" right, "0" wrong) to the IRT
 * service (TestEngineConstants.GO_TO_SCHOOL_DOMAIN) and hands the id of the next question to ask
 * back to the screen, or tells it that the service gave none.
 */
public class GetIrtNextQuestionTask {

    private static final String APP_NAME = "Learning App School Adaptive Test";

    private final Context context;
    private final String testId;
    private final String studentId;
    private final String questionId;
    private final String userAnswer;
    private final IRTServerResponse serverResponse;

    public GetIrtNextQuestionTask(Context context, String testId, String studentId, String questionId,
                                  String userAnswer, IRTServerResponse serverResponse) {
        this.context = context;
        this.testId = testId;
        this.studentId = studentId;
        this.questionId = questionId;
        this.userAnswer = userAnswer;
        this.serverResponse = serverResponse;

        submitRequest();
    }

    private void submitRequest() {
        if (UtilsFunction.checkInternetConnection(context)) {
            new ServerConnector(context, TestEngineConstants.GO_TO_SCHOOL_DOMAIN, new ApiInteractorListener() {
                @Override
                public String returnJSONStringToPost() {
                    return createJsonToPost().toString();
                }

                @Override
                public void onPostExecute(String result) {
                    parseResponse(result);
                }
            }, true);
        } else {
            Toast.makeText(context, TestEngineConstants.internetNotAvailable, Toast.LENGTH_LONG).show();
            serverResponse.failIrtModel();
        }
    }

    private JSONObject createJsonToPost() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id", studentId);
            jsonObject.put("platform", "android");
            jsonObject.put("app_name", APP_NAME);
            jsonObject.put("test_id", testId);
            jsonObject.put("current_question", questionId);
            jsonObject.put("user_response", userAnswer);
            jsonObject.put("checksum", NetworkConnection.checkSumMD5(studentId + ":android:" + APP_NAME + ":"
                    + testId + ":" + questionId + ":" + userAnswer + ":YOUR_IRT_SALT"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * The service answers {"status":["success"|"fail"], "next_question_id":["..."]}.
     */
    private void parseResponse(String result) {
        try {
            if (result != null && result.trim().length() > 0) {
                JSONObject jsonObject = new JSONObject(result);
                JSONArray statusArray = jsonObject.optJSONArray("status");
                JSONArray nextQuestionArray = jsonObject.optJSONArray("next_question_id");
                String status = statusArray != null ? statusArray.optString(0) : "";
                String nextQuestionId = nextQuestionArray != null ? nextQuestionArray.optString(0) : "";
                if (nextQuestionId.length() > 0 && !"fail".equalsIgnoreCase(status)) {
                    serverResponse.successNextQuestIrt(nextQuestionId);
                    return;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        serverResponse.failIrtModel();
    }

    public interface IRTServerResponse {
        void failIrtModel();

        void successNextQuestIrt(String nextQuestionId);
    }
}
