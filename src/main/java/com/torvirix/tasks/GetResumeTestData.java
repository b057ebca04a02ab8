/*
 * Asks the server for a saved test's question status, so the test can be resumed, as soon as the
 * object is built. The constructor stores the ids, mode and module and calls submitRequest. Its
 * listener builds the POST body from an action name picked by module and mode, and it forwards the
 * raw reply to the caller's resumeTestResponse. Without a connection, only a toast is shown and
 * the caller's listener is not called.
 */
package com.torvirix.tasks;

import android.content.Context;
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

public class GetResumeTestData {

    private Context context;
    private TestEngineMode engineMode;
    private GetTestData.ServerResponseListener serverResponseListener;
    private String assignAutoId;
    private String studentId;
    private String whichModule;

    public GetResumeTestData(Context context, String assignAutoId, String studentId, TestEngineMode engineModes, String which_module, GetTestData.ServerResponseListener serverResponseListener) {
        this.context = context;
        this.assignAutoId = assignAutoId;
        this.studentId = studentId;
        this.engineMode = engineModes;
        this.whichModule = which_module;
        this.serverResponseListener = serverResponseListener;

        submitRequest();
    }

    private void submitRequest() {
        if(UtilsFunction.checkInternetConnection(context)) {
            ServerConnector serverConnector = new ServerConnector(context, TestEngineConstants.MONGO_BASE_URL, new ApiInteractorListener() {

                @Override
                public String returnJSONStringToPost() {
                    String url = null;

                    // The module is checked before the mode: whichModule "emat_test" picks the
                    // emat action whatever engineMode is. whichModule must be non-null, because
                    // equals is called on it.
                    if (whichModule.equals("emat_test")) {
                        url = "emat_get_question_status";
                    } else if (engineMode == TestEngineMode.FIRST_ATTEMPT_RESUME_MODE || engineMode == TestEngineMode.SECOND_ATTEMPT_RESUME_MODE ) {
                        url = "national_level_weekly_test_get_question_status";
                    } else if (engineMode == TestEngineMode.FIRST_ATTEMPT_ADAPTIVE_MODE || engineMode == TestEngineMode.SECOND_ATTEMPT_ADAPTIVE_MODE) {
                        url = "school_adaptive_test_get_question_status";
                    }

                    // A mode outside the four listed leaves url null, and null is then returned as
                    // the body instead of a JSON string.
                    if (url != null) {
                        JSONObject jsonObject = createJsonToPost(url);
                        return jsonObject.toString();
                    } else {
                        return null;
                    }
                }

                @Override
                public void onPostExecute(String result) {
                    // result is passed on as received, without any parsing, so the caller must
                    // handle empty or error text.
                    serverResponseListener.resumeTestResponse(result);
                }
            },true);
        } else {
            Toast.makeText(context, TestEngineConstants.internetNotAvailable, Toast.LENGTH_LONG).show();
        }
    }

    private JSONObject createJsonToPost(String action) {

        JSONObject jsonObject = new JSONObject();

        try {
            // The JSON keys come from string resources, so changing a resource value changes the
            // request the server sees.
            jsonObject.put(context.getString(R.string.action), action);
            jsonObject.put(context.getString(R.string.checksum), createChecksum(action));
            jsonObject.put(context.getString(R.string.assign_auto_id), assignAutoId);
            jsonObject.put(context.getString(R.string.user_id), studentId);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject;
    }

    private String createChecksum(String action) {

        // The MD5 covers action, studentId and assignAutoId joined by colons. For example, action
        // "x", studentId "42" and assignAutoId "7" hash the string "x:42:7".
        String checkSum = NetworkConnection.checkSumMD5(action + ":" +studentId+ ":" +assignAutoId);

        return checkSum;
    }
}
