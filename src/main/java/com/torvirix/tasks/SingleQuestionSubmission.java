/*
 * Sends one answered question to the server as soon as it is constructed. It chooses the action
 * name from the module and engine mode in the same way as the resume-status request. The body
 * carries the ids, the chosen option, the question index, the time spent and the remaining time,
 * plus the next question id when one is given. The reply is only written to the debug log, so
 * callers receive nothing back, and without a connection only a toast is shown.
 */
package com.torvirix.tasks;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.torvirix.R;
import com.torvirix.interfaces.TestEngineMode;
import com.torvirix.network.NetworkConnection;
import com.torvirix.utils.ApiInteractorListener;
import com.torvirix.utils.ServerConnector;
import com.torvirix.utils.TestEngineConstants;
import com.torvirix.utils.UtilsFunction;

import org.json.JSONException;
import org.json.JSONObject;

public class SingleQuestionSubmission {

    private Context context;
    private TestEngineMode engineMode;
    private String assignAutoId;
    private String studentId;
    private String questionId;
    private String optionId;
    private String questionIndex;
    private String attemptedTimeSec;
    private String nextQuestionId;
    private long remainingTime;
    private String whichModule;

    /**
     * Unlike GetResumeTestData, whichModule is the fourth argument here, right after studentId.
     * Most arguments are Strings and the compiler cannot tell them apart, so the argument order
     * matters.
     */
    public SingleQuestionSubmission(Context context, String assignAutoId, String studentId, String whichModule, String questionId, String optionId, String questionIndex, String attemptedTimeSec, TestEngineMode engineModes, String nextQuestionId, long remainingTime) {
        this.context = context;
        this.assignAutoId = assignAutoId;
        this.studentId = studentId;
        this.questionId = questionId;
        this.optionId = optionId;
        this.questionIndex = questionIndex;
        this.attemptedTimeSec = attemptedTimeSec;
        this.engineMode = engineModes;
        this.nextQuestionId = nextQuestionId;
        this.remainingTime = remainingTime;
        this.whichModule = whichModule;

        submitRequest();
    }

    private void submitRequest() {
        if(UtilsFunction.checkInternetConnection(context)) {
            ServerConnector serverConnector = new ServerConnector(context, TestEngineConstants.MONGO_BASE_URL, new ApiInteractorListener() {

                @Override
                public String returnJSONStringToPost() {

                    String url = null;

                    // emat_test is checked before any mode, so whichModule must be non-null. Modes
                    // outside the four listed leave url null, and the body returned is then null.
                    if (whichModule.equals("emat_test")) {
                        url = "emat_submit_question";
                    } else if (engineMode == TestEngineMode.FIRST_ATTEMPT_RESUME_MODE || engineMode == TestEngineMode.SECOND_ATTEMPT_RESUME_MODE ) {
                        url = "national_level_weekly_test_submit_question";
                    } else if (engineMode == TestEngineMode.FIRST_ATTEMPT_ADAPTIVE_MODE || engineMode == TestEngineMode.SECOND_ATTEMPT_ADAPTIVE_MODE) {
                        url = "school_adaptive_test_submit_question";
                    }


                    if (url != null) {
                        JSONObject jsonObject = createJsonToPost(url);
                        return jsonObject.toString();
                    } else {
                        return null;
                    }
                }

                @Override
                public void onPostExecute(String result) {
                    Log.d("DEBUG", result);
                }
            },true);
        } else {
            Toast.makeText(context, TestEngineConstants.internetNotAvailable, Toast.LENGTH_LONG).show();
        }
    }

    private JSONObject createJsonToPost(String action) {

        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put(context.getString(R.string.action), action);
            jsonObject.put(context.getString(R.string.checksum), createChecksum(action));
            jsonObject.put(context.getString(R.string.assign_auto_id), assignAutoId);
            jsonObject.put(context.getString(R.string.user_id), studentId);
            jsonObject.put(context.getString(R.string.question_id), questionId);
            jsonObject.put(context.getString(R.string.option_id), optionId);
            jsonObject.put(context.getString(R.string.question_index), questionIndex);
            jsonObject.put(context.getString(R.string.attempt_time_sec), attemptedTimeSec);
            // remainingTime is sent as its decimal string, so 95 becomes "95", matching the other
            // values, which are already Strings.
            jsonObject.put(context.getString(R.string.remaining_time), ""+remainingTime);

            // next_question_id is left out entirely when nextQuestionId is null or empty, rather
            // than sent as an empty value.
            if (nextQuestionId != null && !nextQuestionId.equalsIgnoreCase("")) {
                jsonObject.put(context.getString(R.string.next_question_id), nextQuestionId);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject;
    }

    private String createChecksum(String action) {

        // Uses the same colon-joined MD5 as the resume request, over action, studentId and
        // assignAutoId, for example "emat_submit_question:42:7". The question and option ids are
        // not part of it.
        String checkSum = NetworkConnection.checkSumMD5(action + ":" +studentId+ ":" +assignAutoId);

        return checkSum;
    }
}
