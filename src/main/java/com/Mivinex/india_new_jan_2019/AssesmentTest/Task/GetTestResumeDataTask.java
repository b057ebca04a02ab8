/*
 * Asks the server for the saved question status of a test attempt so it can be resumed, and passes
 * the raw reply to a GetTestData.ServerResponseListener. Building the object is what sends the
 * request, because the constructor stores its arguments and then calls submitRequest. Without a
 * connection a toast is shown and nothing is sent. The listener given to ServerConnector supplies
 * the body through createJsonToPost, which adds a checksum from createChecksum, and receives the
 * reply in onPostExecute.
 */
package com.Mivinex.india_new_jan_2019.AssesmentTest.Task;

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

public class GetTestResumeDataTask {

    private Context context;
    private String studentId, assignAutoId, whichModule;
    private GetTestData.ServerResponseListener serverResponseListener;
    private TestEngineMode engineMode;

    public GetTestResumeDataTask(Context context, String assignAutoId, String studentId, TestEngineMode engineMode, String whichModule, GetTestData.ServerResponseListener serverResponseListener) {
        this.context = context;
        this.assignAutoId = assignAutoId;
        this.studentId = studentId;
        this.engineMode = engineMode;
        this.whichModule = whichModule;
        this.serverResponseListener = serverResponseListener;
        // Called last because the request reads every field set above.
        submitRequest();
    }

    private void submitRequest() {
        boolean checkInternetConnection = UtilsFunction.checkInternetConnection(this.context);
        if (checkInternetConnection) {
            new ServerConnector(this.context,
                    TestEngineConstants.MONGO_BASE_URL,
                    new ApiInteractorListener() {
                        @Override
                        public String returnJSONStringToPost() {
                            // Only the two resume modes yield a body; any other engine mode
                            // returns null as the body.
                            if (engineMode == TestEngineMode.FIRST_ATTEMPT_RESUME_MODE ||
                                    engineMode == TestEngineMode.SECOND_ATTEMPT_RESUME_MODE) {
                                // The static flag is checked first, so whichModule is only read
                                // when the flag is false, and then it must not be null.
                                if(PPUConstants.isInstantChapterTest || whichModule.contains("Instant")) {
                                    return createJsonToPost("instant_test_get_question_status").toString();
                                } else {
                                    return createJsonToPost("chapter_test_get_question_status").toString();
                                }
                            }
                            return null;
                        }

                        @Override
                        public void onPostExecute(String jsonString) {
                            // The listener is called without a null check, so the constructor must
                            // be given a non-null one.
                            serverResponseListener.resumeTestResponse(jsonString);
                        }

                    }, true);
        } else {
            Toast.makeText(this.context, TestEngineConstants.internetNotAvailable, Toast.LENGTH_LONG).show();
        }
    }

    private JSONObject createJsonToPost(String action) {
        JSONObject params = new JSONObject();
        try {
            params.put(context.getString(R.string.action), action);
            // The checksum covers the same action, user id and assign id that are put in the body.
            params.put(context.getString(R.string.checksum), createChecksum(action));
            params.put(context.getString(R.string.user_id), studentId);
            params.put(context.getString(R.string.assign_auto_id), assignAutoId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }

    private String createChecksum(String action) {
        // For action "chapter_test_get_question_status", studentId "12" and assignAutoId "7" the
        // input is "chapter_test_get_question_status:12:7"; unlike the other two tasks it is not
        // upper-cased before hashing.
        String checksumString = action +
                ":" +
                studentId +
                ":" +
                assignAutoId;
        return WebUtils.getMD5EncryptedString(checksumString);
    }
}
