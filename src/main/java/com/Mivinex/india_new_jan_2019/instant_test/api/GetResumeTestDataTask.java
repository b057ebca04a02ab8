/*
 * Asks the test server for the saved per-question status of a test being resumed and hands the raw
 * reply to a GetTestData.ServerResponseListener. The request is sent as soon as the object is
 * constructed, so every field is assigned before submitRequest runs. ServerConnector takes the
 * body from returnJSONStringToPost and passes the reply to onPostExecute, which forwards it
 * unchanged.
 */
package com.Mivinex.india_new_jan_2019.instant_test.api;

import android.content.Context;
import android.widget.Toast;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.WebUtils;
import com.torvirix.interfaces.TestEngineMode;
import com.torvirix.tasks.GetTestData;
import com.torvirix.utils.ApiInteractorListener;
import com.torvirix.utils.ServerConnector;
import com.torvirix.utils.TestEngineConstants;
import com.torvirix.utils.UtilsFunction;

import org.json.JSONException;
import org.json.JSONObject;

public class GetResumeTestDataTask {
    private Context context;
    private String assignAutoId;
    private String studentId;
    private String whichModule;
    private TestEngineMode engineMode;
    private GetTestData.ServerResponseListener serverResponseListener;

    public GetResumeTestDataTask(final Context context, String assignAutoId, String studentId, TestEngineMode engineMode, String whichModule,
                                 GetTestData.ServerResponseListener serverResponseListener) {
        this.context = context;
        this.assignAutoId = assignAutoId;
        this.studentId = studentId;
        this.engineMode = engineMode;
        this.whichModule = whichModule;
        this.serverResponseListener = serverResponseListener;
        submitRequest();
    }

    private void submitRequest() {
        // With no connection only a toast is shown and the listener is never called.
        if (UtilsFunction.checkInternetConnection(context)) {
            String serverUrl = TestEngineConstants.MONGO_BASE_URL;
            new ServerConnector(context, serverUrl, new ApiInteractorListener() {
                @Override
                public String returnJSONStringToPost() {
                    String returnString = null;
                    // Only the two resume modes build a body. In any other mode null is handed to
                    // ServerConnector as the body.
                    if (engineMode == TestEngineMode.FIRST_ATTEMPT_RESUME_MODE
                            || engineMode == TestEngineMode.SECOND_ATTEMPT_RESUME_MODE) {
                        // The static flag is read when the body is built and picks the
                        // instant-test or the chapter-test action name.
                        if (PPUConstants.isInstantChapterTest) {
                            returnString = createJsonToPost("instant_test_get_question_status").toString();
                        } else {
                            returnString = createJsonToPost("chapter_test_get_question_status").toString();
                        }

                    }
                    return returnString;
                }

                @Override
                public void onPostExecute(String returnedString) {
                    serverResponseListener.resumeTestResponse(returnedString);
                }
            }, true);
        } else {
            Toast.makeText(context, TestEngineConstants.internetNotAvailable, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Field keys come from string resources. A JSONException is only printed, so the object may be
     * returned with fewer fields.
     */
    private JSONObject createJsonToPost(String getString) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(context.getString(R.string.action), getString);
            jsonObject.put(context.getString(R.string.checksum), createChecksum(getString));
            jsonObject.put(context.getString(R.string.user_id), studentId);
            jsonObject.put(context.getString(R.string.assign_auto_id), assignAutoId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Signs the action, student id and assignment id joined by colons. For action "x", student
     * "42" and assignment "7" the MD5 input is "x:42:7".
     */
    private String createChecksum(String getString) {
        return WebUtils.getMD5EncryptedString(getString + ":" + studentId + ":" + assignAutoId);
    }
}
