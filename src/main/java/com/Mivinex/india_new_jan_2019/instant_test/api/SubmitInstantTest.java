/*
 * Submits a finished test with all its answers to the weekly-test server and reports the reply to
 * a TestSubmit.ServerResponse. The request goes out from the constructor, and ServerConnector asks
 * returnJSONStringToPost for the body. The which_module value picks one of two body and checksum
 * layouts: "emat_test" uses the EMAT action, and any other value uses the weekly-test action. Both
 * builders read the start time and time taken set in the constructor, and they write endTestTime
 * and totalTime as side effects. The reply goes to serverResponse only when one was supplied.
 */
package com.Mivinex.india_new_jan_2019.instant_test.api;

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

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SubmitInstantTest {
    private Context context;
    private String assignAutoId;
    private String studentId;
    private String studentType;
    private String startTestTime;
    private JSONArray jsonQuestionArray;
    private String autoSave;
    private TestSubmit.ServerResponse serverResponse;
    private String endTestTime;
    private Long totalTimeTaken;
    private String totalTime;
    private String which_module;

    public SubmitInstantTest(Context context, String assignAutoId,
                             String studentId, String studentType, String startTesttTime, JSONArray jsonQuestionArray, boolean isAutoSave,
                             TestSubmit.ServerResponse serverResponse, Long totalTimeTaken, String which_module) {
        this.context = context;
        this.assignAutoId = assignAutoId;
        this.studentId = studentId;
        this.studentType = studentType;
        this.startTestTime = startTesttTime;
        this.jsonQuestionArray = jsonQuestionArray;
        // The auto-save flag is kept as "1" or "0" text and is also part of the weekly checksum.
        this.autoSave = isAutoSave ? "1" : "0";
        this.serverResponse = serverResponse;
        this.totalTimeTaken = totalTimeTaken;
        // The default end time is the moment the object was made. The builders replace it when the
        // start time parses.
        this.endTestTime = UtilsFunction.getCurrentDateTime();
        this.which_module = which_module;

        submitRequest();
    }

    private void submitRequest() {
        // Offline, only a toast is shown and serverResponse is not called.
        if (UtilsFunction.checkInternetConnection(context)) {
            String serverUrl = PPUConstants.WEEKLY_TEST_URL_V2;
            new ServerConnector(context, serverUrl, new ApiInteractorListener() {
                @Override
                public String returnJSONStringToPost() {
                    String returnString = null;
                    // which_module must not be null, and the comparison is case-sensitive.
                    if (which_module.equals("emat_test")) {
                        returnString = createEmatJsonToPost("submit_emat_test").toString();
                    } else {
                        returnString = createJsonToPost("submit_weekly_test").toString();
                    }
                    return returnString;
                }

                @Override
                public void onPostExecute(String returnedString) {
                    if (serverResponse != null) {
                        serverResponse.submitTestResponse(returnedString);
                    }
                }
            }, false);
        } else {
            Toast.makeText(context, TestEngineConstants.internetNotAvailable, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The EMAT body sends user_id rather than student_id and carries no end time, auto-save flag
     * or time taken. Its checksum likewise leaves out autoSave.
     */
    private Object createEmatJsonToPost(String getString) {
        try {
            totalTime = UtilsFunction.formatSeconds(totalTimeTaken);
            System.out.println("totalTimeTaken:::::::"+totalTime);

            DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // The end time is derived, not measured: the start time in milliseconds plus
            // totalTimeTaken seconds. For example, 90 seconds adds 90,000 ms, giving a time 1 min
            // 30 s after the start, formatted with the pattern above in the device's default time
            // zone.
            long theTime = UtilsFunction.dateToMillis(startTestTime) + TimeUnit.SECONDS.toMillis(totalTimeTaken);
            Date date = new Date(theTime);
            endTestTime = sdf.format(date);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(context.getString(R.string.assign_auto_id), assignAutoId);
            jsonObject.put(context.getString(R.string.user_id), studentId);
            jsonObject.put(context.getString(R.string.student_type), studentType);
            jsonObject.put("app_name", "Learning App");
            jsonObject.put("platform", "Android");
            jsonObject.put(context.getString(R.string.student_start_test_time), startTestTime);
            jsonObject.put(context.getString(R.string.action), getString);
            jsonObject.put(context.getString(R.string.checksum), createEmatChecksum(getString));
            jsonObject.put(context.getString(R.string.question_answer), jsonQuestionArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    private JSONObject createJsonToPost(String getString) {
        try {
            DateFormat df = new SimpleDateFormat("HH:mm:ss");
            totalTime = UtilsFunction.formatSeconds(totalTimeTaken);
            System.out.println("totalTimeTaken:::::::"+totalTime);

            DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // This uses the same derivation as the EMAT builder. On a parse failure the end time
            // sent is the construction time instead.
            long theTime = UtilsFunction.dateToMillis(startTestTime) + TimeUnit.SECONDS.toMillis(totalTimeTaken);
            Date date = new Date(theTime);
            endTestTime = sdf.format(date);

        }
        catch (ParseException e){
            e.printStackTrace();
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(context.getString(R.string.assign_auto_id), assignAutoId);
            jsonObject.put(context.getString(R.string.student_id), studentId);
            jsonObject.put(context.getString(R.string.student_type), studentType);
            jsonObject.put(context.getString(R.string.student_start_test_time), startTestTime);
            // This value is set by the try block above, so that block must run before this put.
            jsonObject.put(context.getString(R.string.student_end_test_time), endTestTime);
            jsonObject.put(context.getString(R.string.auto_save), autoSave);
            jsonObject.put(context.getString(R.string.action), getString);
            jsonObject.put(context.getString(R.string.question_answer), jsonQuestionArray);
            // The fields signed here are the same startTestTime, autoSave and action values put in
            // the body above.
            jsonObject.put(context.getString(R.string.checksum), createChecksum(getString));
            jsonObject.put("app_name", "Learning App School Adaptive Test1");
            // totalTime is the UtilsFunction.formatSeconds text of totalTimeTaken, computed in the
            // try block.
            jsonObject.put("time_taken", totalTime);
            jsonObject.put("platform", "Android");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    private String createChecksum(String getString) {
        // Joins assignment id, student id, student type, start time, auto-save flag, action and
        // the two salts with colons, upper-cases the result, then hashes it. For example, the
        // string begins "7:42:2:<start>:1:submit_weekly_test:" before upper-casing.
        return NetworkConnection.checkSumMD5((assignAutoId + ":" + studentId + ":" + studentType +":"+startTestTime+ ":" +autoSave+":"+getString+":"+ "YOUR_SALT" +":" + "YOUR_CHECKSUM_SALT").toUpperCase());
    }

    private String createEmatChecksum(String getString) {
        // Same as createChecksum but without the auto-save flag.
        return NetworkConnection.checkSumMD5((assignAutoId + ":" + studentId + ":" + studentType +":"+startTestTime+ ":"+getString+":"+ "YOUR_SALT" +":" + "YOUR_CHECKSUM_SALT").toUpperCase());
    }
}
