package com.torvirix.tasks;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.torvirix.R;
import com.torvirix.network.NetworkConnection;
import com.torvirix.utils.ApiInteractorListener;
import com.torvirix.utils.ServerConnector;
import com.torvirix.utils.TestEngineConstants;
import com.torvirix.utils.UtilsFunction;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Tells the test server that the student has started the assignment (action
 * "update_attempt_status"), so that a later take-test request resumes the attempt instead of
 * starting a new one.
 */
public class UpdateTestAttempted {

    private final Context context;
    private final String assignAutoId;
    private final String studentId;
    private final String studentType;
    private final String whichModule;

    public UpdateTestAttempted(Context context, String assignAutoId, String studentId, String studentType, String whichModule) {
        this.context = context;
        this.assignAutoId = assignAutoId;
        this.studentId = studentId;
        this.studentType = studentType;
        this.whichModule = whichModule;

        submitRequest();
    }

    private void submitRequest() {
        if (UtilsFunction.checkInternetConnection(context)) {
            String url = "emat_test".equals(whichModule) ? TestEngineConstants.BASE_URL + "/emat-test" : TestEngineConstants.BASE_URL;
            new ServerConnector(context, url, new ApiInteractorListener() {

                @Override
                public String returnJSONStringToPost() {
                    return createJsonToPost("update_attempt_status").toString();
                }

                @Override
                public void onPostExecute(String result) {
                    Log.d("DEBUG", result);
                }
            }, false);
        } else {
            Toast.makeText(context, TestEngineConstants.internetNotAvailable, Toast.LENGTH_LONG).show();
        }
    }

    private JSONObject createJsonToPost(String action) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(context.getString(R.string.assign_auto_id), assignAutoId);
            jsonObject.put(context.getString(R.string.student_id), studentId);
            jsonObject.put(context.getString(R.string.student_type), studentType);
            jsonObject.put(context.getString(R.string.action), action);
            jsonObject.put(context.getString(R.string.checksum), NetworkConnection.checkSumMD5((assignAutoId + ":" + studentId + ":"
                    + studentType + ":" + action + ":YOUR_TEST_API_KEY:YOUR_TEST_SALT").toUpperCase()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }
}
