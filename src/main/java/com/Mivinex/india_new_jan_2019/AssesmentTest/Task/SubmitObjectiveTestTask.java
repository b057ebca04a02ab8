/*
 * Submits an objective test, either finished or auto-saved, and hands the reply to an optional
 * TestSubmit.ServerResponse. The constructor records the attempt and at once calls submitRequest.
 * When a connection exists, that posts to the weekly-test URL; otherwise it shows a toast. The
 * body is built by createJsonToPost when the connector asks for it. That method also replaces
 * endTestTime, first set to the current time in the constructor, with the start time plus
 * totalTimeTaken seconds, and it formats the time taken for the body.
 */
package com.Mivinex.india_new_jan_2019.AssesmentTest.Task;

import android.content.Context;
import android.widget.Toast;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.R;
import com.torvirix.network.NetworkConnection;
import com.torvirix.tasks.TestSubmit;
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

// submit a test

public class SubmitObjectiveTestTask {
    private Context context;
    /**
     * autoSave holds "1" or "0" as text, the form in which it is both sent and joined into the
     * checksum.
     */
    private String studentId, studentType, assignAutoId, startTestTime, endTestTime, autoSave;
    private TestSubmit.ServerResponse serverResponse;
    /**
     * Seconds spent on the test; it is unboxed when the end time is computed, so null would throw
     * outside the ParseException handler.
     */
    private Long totalTimeTaken;
    private String totalTime;
    private String which_module;

    private JSONArray jsonQuestionArray;

    // test submission constructor
    public SubmitObjectiveTestTask(Context context,String assignAutoId, String studentId, String studentType,
                                String startTestTime,JSONArray jsonArray, boolean AutoSave, TestSubmit.ServerResponse serverResponse,
                                   Long totalTimeTaken,String whichModule) {
        this.context = context;
        this.assignAutoId = assignAutoId;
        this.studentId = studentId;
        this.studentType = studentType;
        this.startTestTime = startTestTime;
        this.jsonQuestionArray=jsonArray;
        this.autoSave = (AutoSave) ? "1" : "0";
        this.serverResponse=serverResponse;
        this.totalTimeTaken = totalTimeTaken;
        // Provisional end time, kept only if the start time cannot be parsed later.
        this.endTestTime = UtilsFunction.getCurrentDateTime();
        this.which_module = whichModule;
        submitRequest();
    }

    private void submitRequest() {
        boolean checkInternetConnection = UtilsFunction.checkInternetConnection(this.context);
        if (checkInternetConnection) {
            String submit_url = PPUConstants.WEEKLY_TEST_URL_V2;
            new ServerConnector(this.context,
                    submit_url,
                    new ApiInteractorListener() {
                        @Override
                        public String returnJSONStringToPost() {
                            return createJsonToPost("submit_weekly_test").toString();
                        }

                        @Override
                        public void onPostExecute(String response) {
                            // The response callback is optional; with null the reply is dropped.
                            if (serverResponse != null)
                                serverResponse.submitTestResponse(response);
                        }

                    }, false);
        } else {
            Toast.makeText(this.context, TestEngineConstants.internetNotAvailable, Toast.LENGTH_LONG).show();
        }
    }


    private JSONObject createJsonToPost(String action) {

        try {
            totalTime = UtilsFunction.formatSeconds(totalTimeTaken);
            System.out.println("totalTimeTaken:::::::"+totalTime);
            // If dateToMillis throws ParseException, endTestTime keeps the constructor's current
            // time while totalTime is already set. With totalTimeTaken 90 this adds 90,000 ms,
            // giving an end time 1 minute 30 seconds after the start.
            long EndTime =  UtilsFunction.dateToMillis(startTestTime) + TimeUnit.SECONDS.toMillis(totalTimeTaken);
            Date d1 = new Date(EndTime);
            // Formats in the device's default time zone, matching the "yyyy-MM-dd HH:mm:ss" text
            // layout expected for start time.
            SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            endTestTime = fmt.format(d1);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        JSONObject params = new JSONObject();
        try {
            params.put(context.getString(R.string.assign_auto_id), assignAutoId);
            params.put(context.getString(R.string.student_id), studentId);
            params.put(context.getString(R.string.student_type), studentType);
            params.put(context.getString(R.string.student_start_test_time), startTestTime);
            params.put(context.getString(R.string.student_end_test_time), endTestTime);
            params.put(context.getString(R.string.auto_save), autoSave);
            params.put(context.getString(R.string.action), action);
            params.put(context.getString(R.string.question_answer), jsonQuestionArray);
            // The checksum does not cover the question array, end time, time taken or the three
            // fixed fields added after it.
            params.put(context.getString(R.string.checksum), createChecksum(action));
            params.put("app_name", "Learning App School Adaptive Test1");
            params.put("time_taken", totalTime);
            params.put("platform", "Android");

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }

    private String createChecksum(String action) {
        // Joins the fields with ":" and then the two fixed trailing parts, and upper-cases the
        // whole string before NetworkConnection.checkSumMD5. For example, assign "7", student
        // "12", type "s", autoSave "0" and action "submit_weekly_test" become
        // "7:12:S:<START>:0:SUBMIT_WEEKLY_TEST:" followed by the fixed parts.
        String checksumString = assignAutoId +
                ":" +
                studentId +
                ":" +
                studentType +
                ":" +
                startTestTime +
                ":" +
                autoSave +
                ":" +
                action +
                ":YOUR_TEST_API_KEY:YOUR_TEST_SALT";

        return NetworkConnection.checkSumMD5(checksumString.toUpperCase());
    }
}
