/*
 * Reports to the server that a test has been attempted by posting an update_attempt_status request
 * to the weekly-test URL as soon as the object is built. The body carries the assign id, student
 * id, student type, action and a checksum over those same values. The reply is only written to the
 * debug log, so the caller gets no result back. Without a connection a toast is shown instead and
 * nothing is sent.
 */
package com.Mivinex.india_new_jan_2019.AssesmentTest.Task;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.R;
import com.torvirix.network.NetworkConnection;
import com.torvirix.utils.ApiInteractorListener;
import com.torvirix.utils.ServerConnector;
import com.torvirix.utils.TestEngineConstants;
import com.torvirix.utils.UtilsFunction;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateTestAttemptedStatusTask {
    private Context context;
    private String studentId, studentType, assignAutoId;
    private String which_module;

    public UpdateTestAttemptedStatusTask(Context context, String assignAutoId, String studentId, String studentType, String whichModule) {
        this.context = context;
        this.assignAutoId = assignAutoId;
        this.studentId = studentId;
        this.studentType = studentType;
        this.which_module = whichModule;
        // The request goes out from the constructor, so all fields are assigned before this call.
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
                            return createJsonToPost("update_attempt_status").toString();
                        }

                        @Override
                        public void onPostExecute(String response) {
                            // The reply is only logged; nothing is returned to the caller.
                            Log.d("DEBUG", response);
                        }

                    }, true);
        } else {
            Toast.makeText(this.context, TestEngineConstants.internetNotAvailable, Toast.LENGTH_LONG).show();
        }
    }


    private JSONObject createJsonToPost(String action) {

        JSONObject params = new JSONObject();
        try {
            params.put(context.getString(R.string.assign_auto_id), assignAutoId);
            params.put(context.getString(R.string.student_id), studentId);
            params.put(context.getString(R.string.student_type), studentType);
            params.put(context.getString(R.string.action), action);
            params.put(context.getString(R.string.checksum), createChecksum(action));

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }

    private String createChecksum(String action) {
        // Same scheme as the submit task without start time and auto-save. For example, "7", "12",
        // "s" and "update_attempt_status" become "7:12:S:UPDATE_ATTEMPT_STATUS:" plus the fixed
        // parts after upper-casing, and that string is then hashed.
        String checksumString = assignAutoId +
                ":" +
                studentId +
                ":" +
                studentType +
                ":" +
                action +
                ":YOUR_TEST_API_KEY:YOUR_TEST_SALT";

        return NetworkConnection.checkSumMD5(checksumString.toUpperCase());
    }
}
