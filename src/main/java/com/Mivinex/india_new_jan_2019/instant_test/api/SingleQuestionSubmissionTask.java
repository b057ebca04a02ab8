/*
 * Sends one answered or skipped question to the test server while a resumed test is in progress.
 * Constructing the object fires the request at once. ServerConnector asks returnJSONStringToPost
 * for the body and hands the reply to onPostExecute, which only logs it, so the caller gets no
 * result back. The body carries the question, chosen option, index, time spent, status and
 * remaining time, plus an optional next-question id.
 */
package com.Mivinex.india_new_jan_2019.instant_test.api;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.WebUtils;
import com.torvirix.interfaces.TestEngineMode;
import com.torvirix.utils.ApiInteractorListener;
import com.torvirix.utils.ServerConnector;
import com.torvirix.utils.TestEngineConstants;
import com.torvirix.utils.UtilsFunction;

import org.json.JSONException;
import org.json.JSONObject;

public class SingleQuestionSubmissionTask {
    private Context context;
    private String assignAutoId;
    private String studentId;
    private String whichModule;
    private String questionId;
    private String optionId;
    private String questionIndex;
    private String attemptedTimeSec;
    private String questionStatus;
    private TestEngineMode engineMode;
    private String nextQuestionId;
    private long remainingTime;

    public SingleQuestionSubmissionTask(Context context, String assignAutoId,
                                        String studentId, String whichModule, String questionId, String optionId, String questionIndex,
                                        String attemptedTimeSec, String questionStatus, TestEngineMode engineMode, String nextQuestionId,
                                        long remainingTime) {
        this.context = context;
        this.assignAutoId = assignAutoId;
        this.studentId = studentId;
        this.questionId = questionId;
        this.optionId = optionId;
        this.questionIndex = questionIndex;
        this.attemptedTimeSec = attemptedTimeSec;
        this.questionStatus = questionStatus;
        this.engineMode = engineMode;
        this.nextQuestionId=nextQuestionId;
        this.remainingTime=remainingTime;
        this.whichModule = whichModule;
        submitRequest();
    }

    private void submitRequest() {
        // Without a connection the answer is neither sent nor queued; only a toast is shown.
        if (UtilsFunction.checkInternetConnection(context)) {
            String serverUrl = TestEngineConstants.MONGO_BASE_URL;
            new ServerConnector(context, serverUrl, new ApiInteractorListener() {
                @Override
                public String returnJSONStringToPost() {
                    String returnString = null;
                    // Outside the two resume modes no body is built and null is returned to
                    // ServerConnector.
                    if (engineMode == TestEngineMode.FIRST_ATTEMPT_RESUME_MODE
                            || engineMode == TestEngineMode.SECOND_ATTEMPT_RESUME_MODE) {
                        // The static flag picks the instant-test or the chapter-test submit action
                        // when the body is built.
                        if(PPUConstants.isInstantChapterTest){
                            returnString = createJsonToPost("instant_test_submit_question").toString();
                        }else{
                            returnString = createJsonToPost("chaptertest_submit_question").toString();
                        }

                    }
                    return returnString;
                }

                @Override
                public void onPostExecute(String returnedString) {
                    Log.d("DEBUG",returnedString);
                }
            }, false);
        } else {
            Toast.makeText(context, TestEngineConstants.internetNotAvailable, Toast.LENGTH_LONG).show();
        }
    }

    private JSONObject createJsonToPost(String getString) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(context.getString(R.string.action), getString);
            jsonObject.put(context.getString(R.string.assign_auto_id), assignAutoId);
            jsonObject.put(context.getString(R.string.user_id), studentId);
            jsonObject.put(context.getString(R.string.question_id), questionId);
            jsonObject.put(context.getString(R.string.option_id), optionId);
            jsonObject.put(context.getString(R.string.question_index), questionIndex);
            jsonObject.put(context.getString(R.string.attempt_time_sec), attemptedTimeSec);
            // This key comes from the library's resource class; the others come from the app's.
            jsonObject.put(context.getString(com.torvirix.R.string.question_status), questionStatus);
            // The long is sent as its decimal text, so 120 becomes "120".
            jsonObject.put(context.getString(R.string.remaining_time), remainingTime+"");

            // next_question_id is left out when null or empty rather than sent blank.
            if(nextQuestionId!=null && !nextQuestionId.equalsIgnoreCase("")){
                jsonObject.put(context.getString(R.string.next_question_id), nextQuestionId);
            }

            // The checksum covers only the action, student id and assignment id, so none of the
            // per-question fields are part of it.
            jsonObject.put(context.getString(R.string.checksum), createChecksum(getString));

        } catch (JSONException e) {
            // On JSONException the partly filled object is still returned.
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * For action "x", student "42" and assignment "7" the MD5 input is "x:42:7".
     */
    private String createChecksum(String getString) {
        return WebUtils.getMD5EncryptedString(getString + ":" + studentId + ":" + assignAutoId);
    }
}
