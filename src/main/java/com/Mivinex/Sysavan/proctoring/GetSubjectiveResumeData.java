/*
 * Builds and posts a request to resume a subjective test to the weekly-test endpoint, then passes
 * the server's raw reply to the caller's listener. Creating the object sends the request at once.
 * The JSON body is built only when the connector asks for it. It holds the student id, the
 * assignment id, the action and an MD5 checksum made from the assignment id, the action and two
 * salt values. With no connection, only a toast is shown and the listener is never called.
 */
package com.Mivinex.Sysavan.proctoring;

import android.content.Context;
import android.widget.Toast;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.WebUtils;
import com.torvirix.utils.ApiInteractorListener;
import com.torvirix.utils.ServerConnector;
import com.torvirix.utils.TestEngineConstants;
import com.torvirix.utils.UtilsFunction;

import org.json.JSONException;
import org.json.JSONObject;

public class GetSubjectiveResumeData {
    private Context context;
    private String assignAutoId;
    private String studentId;
    private String action ;
    private com.torvirix.tasks.GetTestData.ServerResponseListener serverResponseListener;

    /**
     * Every field is assigned before submitRequest runs, because both connector callbacks read
     * these fields.
     */
    public GetSubjectiveResumeData(Context context, String assignAutoId, String studentId, String action, com.torvirix.tasks.GetTestData.ServerResponseListener serverResponseListener) {
        this.context = context;
        this.assignAutoId = assignAutoId;
        this.studentId = studentId;
        this.action = action;
        this.serverResponseListener = serverResponseListener;

        submitRequest();
    }

    private void submitRequest() {
        if (UtilsFunction.checkInternetConnection(context)){

            new ServerConnector(context, PPUConstants.WEEKLY_TEST_URL_V2 , new ApiInteractorListener() {
                @Override
                public String returnJSONStringToPost() {
                    // The constructor's action is used both as the body's action value and as the
                    // checksum input, so the two always match.
                    return createJsonToPost(action).toString();
                }

                @Override
                public void onPostExecute(String response) {
                    // The response string is passed on unparsed. Parsing and error handling are
                    // left to the listener's resumeTestResponse.
                    serverResponseListener.resumeTestResponse(response);
                }
            },true);
        }else {
            Toast.makeText(context, TestEngineConstants.internetNotAvailable, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The JSON key names come from string resources, so they must match what the server expects.
     * On a JSONException the object is returned with only the keys that were put before the
     * failure.
     */
    private JSONObject createJsonToPost(String paperType) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(context.getString(R.string.user_id), studentId);
            jsonObject.put(context.getString(R.string.assign_auto_id), assignAutoId);
            jsonObject.put(context.getString(R.string.action), paperType);
            jsonObject.put(context.getString(R.string.checksum), createChecksum(paperType));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * For example, assignAutoId "a12" and paperType "resume" give
     * "a12:resume:<SALT_EMSCC_DASHBOARD>:CHECKSUM_SALT_PLACEHOLDER". This string is upper-cased
     * and then hashed. The student id is not part of the checksum.
     */
    private String createChecksum(String paperType){
        String checksum;
        final StringBuilder checkSumBuilder = new StringBuilder();
        checkSumBuilder.append(assignAutoId);
        checkSumBuilder.append(":");
        checkSumBuilder.append(paperType);
        checkSumBuilder.append(":");
        checkSumBuilder.append(PPUConstants.SALT_EMSCC_DASHBOARD);
        checkSumBuilder.append(":");
        checkSumBuilder.append("CHECKSUM_SALT_PLACEHOLDER");
        // Upper-casing before hashing makes the checksum ignore the letter case of the assignment
        // id and the action.
        checksum = WebUtils.getMD5EncryptedString(checkSumBuilder.toString().toUpperCase());
        return checksum;
    }
}
