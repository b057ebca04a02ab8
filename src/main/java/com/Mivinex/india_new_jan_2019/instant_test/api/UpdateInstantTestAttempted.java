/*
 * Reports an attempt-status update for one assigned test to the weekly-test server. The request is
 * fired from the constructor. ServerConnector takes the body from returnJSONStringToPost, and the
 * reply is only logged, so callers get neither a result nor an error.
 */
package com.Mivinex.india_new_jan_2019.instant_test.api;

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

public class UpdateInstantTestAttempted {
    private Context context;
    private String assignAutoId;
    private String studentId;
    private String studentType;
    private String which_module;

    public UpdateInstantTestAttempted(Context context, String assignAutoId,
                                      String studentId, String studentType, String which_module) {
        this.context = context;
        this.assignAutoId = assignAutoId;
        this.studentId = studentId;
        this.studentType = studentType;
        this.which_module = which_module;
        submitRequest();
    }

    private void submitRequest() {
        // Offline, a toast is shown and nothing is sent.
        if (UtilsFunction.checkInternetConnection(context)) {
            String serverUrl = PPUConstants.WEEKLY_TEST_URL_V2;
            new ServerConnector(context, serverUrl, new ApiInteractorListener() {
                @Override
                public String returnJSONStringToPost() {
                    String returnString = null;

                    // The action is always update_attempt_status; no mode or module changes it.
                    returnString = createJsonToPost("update_attempt_status").toString();
                    return returnString;
                }

                @Override
                public void onPostExecute(String returnedString) {
                    Log.d("DEBUG",returnedString);
                }
            }, true);
        } else {
            Toast.makeText(context, TestEngineConstants.internetNotAvailable, Toast.LENGTH_LONG).show();
        }
    }

    private JSONObject createJsonToPost(String getString) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(context.getString(R.string.assign_auto_id), assignAutoId);
            jsonObject.put(context.getString(R.string.student_id), studentId);
            jsonObject.put(context.getString(R.string.student_type), studentType);
            jsonObject.put(context.getString(R.string.action), getString);
            // The checksum covers only assignment id, student id, student type and action.
            jsonObject.put(context.getString(R.string.checksum), createChecksum(getString));
        } catch (JSONException e) {
            // Errors are only printed, and the partly filled object is returned.
            e.printStackTrace();
        }
        return jsonObject;
    }

    private String createChecksum(String getString) {
        // For assignment "7", student "42" and type "2", the text before the two salts is
        // "7:42:2:update_attempt_status". The whole string is upper-cased, so the hashed text
        // starts "7:42:2:UPDATE_ATTEMPT_STATUS".
        return NetworkConnection.checkSumMD5((assignAutoId + ":" + studentId + ":" + studentType +":"+ getString+":"+ "YOUR_SALT" +":" + "YOUR_CHECKSUM_SALT").toUpperCase());
    }
}
