/*
 * Submits a whole finished test, with its answers array, in one POST as soon as it is constructed.
 * submitRequest picks the endpoint path and body builder by module: "emat_test" goes to /emat-test
 * with createEmatJsonToPost, and anything else goes to /submit_weekly_test with createJsonToPost.
 * Each builder first recomputes endTestTime as the start time plus totalTimeTaken seconds and
 * formats totalTime. It then fills the JSON and adds a checksum over an upper-cased, colon-joined
 * list of fields. The reply is handed to the optional ServerResponse, and without a connection
 * only a toast is shown.
 */
package com.torvirix.tasks;

import android.content.Context;
import android.widget.Toast;

import com.torvirix.R;
import com.torvirix.network.NetworkConnection;
import com.torvirix.utils.ApiInteractorListener;
import com.torvirix.utils.ServerConnector;
import com.torvirix.utils.TestEngineConstants;
import com.torvirix.utils.UtilsFunction;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TestSubmit {

    private Context context;
    private String assignAutoId;
    private String studentId;
    private String studentType;
    private String startTestTime;
    private String endTestTime;
    private JSONArray jsonQuestionArray;
    private ServerResponse serverResponse;
    private Long totalTimeTaken;
    private String autoSave;
    private String totalTime;
    private String which_module;

    /**
     * When apiEndpoint is non-empty, it is written to the static TestEngineConstants.BASE_URL. It
     * then applies to every later request that reads BASE_URL, not just this one.
     */
    public TestSubmit(Context context, String assignAutoId, String studentId, String studentType, String startTestTime, JSONArray jsonQuestionArray, boolean auto_submit, ServerResponse serverResponse, Long totalTimeTaken,String which_module, String apiEndpoint) {
        this.context = context;
        this.assignAutoId = assignAutoId;
        this.studentId = studentId;
        this.studentType = studentType;
        this.startTestTime = startTestTime;
        this.jsonQuestionArray = jsonQuestionArray;
        // auto_submit is sent as the string "1" or "0" and is also part of the weekly checksum.
        this.autoSave = (auto_submit) ? "1" : "0";
        this.serverResponse = serverResponse;
        this.totalTimeTaken = totalTimeTaken;

        // endTestTime starts as the current time, and it keeps that value only if a builder cannot
        // parse startTestTime.
        this.endTestTime = UtilsFunction.getCurrentDateTime();
        this.which_module = which_module;

        if(apiEndpoint != null && apiEndpoint.length() > 0) {
            TestEngineConstants.BASE_URL = apiEndpoint;
        }

        submitRequest();
    }

    /**
     * Works the same as the other constructor but leaves BASE_URL unchanged.
     */
    public TestSubmit(Context context, String assignAutoId, String studentId, String studentType, String startTestTime, JSONArray jsonQuestionArray, boolean auto_submit, ServerResponse serverResponse, Long totalTimeTaken,String which_module) {
        this.context = context;
        this.assignAutoId = assignAutoId;
        this.studentId = studentId;
        this.studentType = studentType;
        this.startTestTime = startTestTime;
        this.jsonQuestionArray = jsonQuestionArray;
        this.autoSave = (auto_submit) ? "1" : "0";
        this.serverResponse = serverResponse;
        this.totalTimeTaken = totalTimeTaken;

        this.endTestTime = UtilsFunction.getCurrentDateTime();
        this.which_module = which_module;

        submitRequest();
    }

    private void submitRequest() {
        if(UtilsFunction.checkInternetConnection(context)) {
            String url;
            // which_module must be non-null. The same test picks both the path and the body
            // builder, which keeps the two in step.
            if (which_module.equals("emat_test")) {
                url = TestEngineConstants.BASE_URL+"/emat-test";
            } else {
                url = TestEngineConstants.BASE_URL + "/submit_weekly_test";
            }
            ServerConnector serverConnector = new ServerConnector(context, url, new ApiInteractorListener() {

                @Override
                public String returnJSONStringToPost() {

                    if (which_module.equals("emat_test")) {
                        Object jsonObject = createEmatJsonToPost("submit_emat_test");
                        return jsonObject.toString();
                    } else {
                        JSONObject jsonObject = createJsonToPost("submit_weekly_test");
                        return jsonObject.toString();
                    }
                }

                @Override
                public void onPostExecute(String result) {

                    // serverResponse may be null, in which case the reply is dropped.
                    if (serverResponse != null) {
                        serverResponse.submitTestResponse(result);
                    }

                }
            },false);
        } else {
            Toast.makeText(context, TestEngineConstants.internetNotAvailable, Toast.LENGTH_LONG).show();
        }
    }

    private Object createEmatJsonToPost(String action) {

        JSONObject jsonObject = new JSONObject();

        try {
            // totalTimeTaken must not be null, because TimeUnit.toMillis unboxes it to a long.
            totalTime = UtilsFunction.formatSeconds(totalTimeTaken);
            System.out.println("totalTimeTaken:::::::" + totalTime);
            long time = UtilsFunction.dateToMillis(startTestTime) + TimeUnit.SECONDS.toMillis(totalTimeTaken);
            endTestTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(time));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        try {
            // The emat body names the student under the user_id key. Unlike the weekly body, it
            // carries no end time, auto-save flag or time taken.
            jsonObject.put(context.getString(R.string.assign_auto_id), assignAutoId);
            jsonObject.put(context.getString(R.string.user_id), studentId);
            jsonObject.put(context.getString(R.string.student_type), studentType);
            jsonObject.put("app_name", "Learning App");
            jsonObject.put("platform", "Android");
            jsonObject.put(context.getString(R.string.student_start_test_time), startTestTime);
            jsonObject.put(context.getString(R.string.action), action);
            // The emat checksum leaves autoSave out of the joined fields.
            jsonObject.put(context.getString(R.string.checksum), createEmatChecksum(action));
            jsonObject.put(context.getString(R.string.question_answer), jsonQuestionArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject;
    }

    private JSONObject createJsonToPost(String action) {

        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss");

        try {
            totalTime = UtilsFunction.formatSeconds(totalTimeTaken);
            System.out.println("totalTimeTaken:::::::" + totalTime);
            // For example, a start time of 10:00:00 with totalTimeTaken 125 gives an end time of
            // 10:02:05. If dateToMillis throws ParseException, endTestTime keeps the constructor's
            // current-time value.
            long time = UtilsFunction.dateToMillis(startTestTime) + TimeUnit.SECONDS.toMillis(totalTimeTaken);
            endTestTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(time));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put(context.getString(R.string.assign_auto_id), assignAutoId);
            // The weekly body names the student under student_id and sends the recomputed end
            // time, the auto-save flag and the formatted total time.
            jsonObject.put(context.getString(R.string.student_id), studentId);
            jsonObject.put(context.getString(R.string.student_type), studentType);
            jsonObject.put(context.getString(R.string.student_start_test_time), startTestTime);
            jsonObject.put(context.getString(R.string.student_end_test_time), endTestTime);
            jsonObject.put(context.getString(R.string.auto_save), autoSave);
            jsonObject.put(context.getString(R.string.action), action);
            jsonObject.put(context.getString(R.string.question_answer), jsonQuestionArray);
            jsonObject.put( context.getString(R.string.checksum), createChecksum(action) );
            jsonObject.put("app_name", "Learning App School Adaptive Test1");
            jsonObject.put("time_taken", totalTime);
            jsonObject.put("platform", "Android");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject;
    }

    private String createChecksum(String action) {

        // The whole joined string, including the fixed trailing constant, is upper-cased before
        // hashing, while the hex result stays lowercase. For example, assignAutoId "7", studentId
        // "42", studentType "s", start "T", autoSave "1" and action "submit_weekly_test" hash
        // "7:42:S:T:1:SUBMIT_WEEKLY_TEST:" followed by the constant.
        String checkSum = NetworkConnection.checkSumMD5((assignAutoId + ":" +studentId+ ":" +studentType + ":" +startTestTime + ":" +autoSave + ":" +action + ":" + "CHECKSUM_KEY:CHECKSUM_IV").toUpperCase());

        return checkSum;
    }

    private String createEmatChecksum(String action) {

        // Uses the same scheme without autoSave, so the joined string goes straight from
        // startTestTime to action.
        String checkSum = NetworkConnection.checkSumMD5((assignAutoId + ":" +studentId+ ":" +studentType + ":" +startTestTime + ":" + action + ":" + "CHECKSUM_KEY:CHECKSUM_IV").toUpperCase());

        return checkSum;
    }

    /**
     * Receives the raw reply text of the submit request, and it is called only when a listener was
     * supplied.
     */
    public interface ServerResponse {
        void submitTestResponse(String jsonString);
    }
}
