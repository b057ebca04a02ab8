/*
 * Posts a request for one question of an EPL assignment to the EPL test service when constructed
 * and passes the raw response to the callback. The caller supplies the assignment id, question id,
 * action name and a URL suffix appended to EPL_TEST_URL. The constructor loads the ids from
 * preferences and calls submitRequest, whose listener builds the JSON body when GetDataFromPostAPI
 * asks for it. Without a connection only a toast is shown and the callback is not called.
 */
package com.Mivinex.india_new_jan_2019.epl.tasks;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.CustomTest.Interface.GetDataFromPostAPI;
import com.Mivinex.Sysavan.CustomTest.Interface.GetDataFromPostAPIListener;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.WebUtils;
import com.Mivinex.Sysavan.doubtsession.Interface.SuccessResponseDialog;
import com.com.em.util.Constants;
import com.com.em.util.Util;

import org.json.JSONException;
import org.json.JSONObject;

public class ViewEplQueTask {

    private String userId;
    private String classId;
    private String boardId;
    private Context context;
    private String action, urlParams;
    private String assign_auto_id,question_id;

    private SuccessResponseDialog successResponseDialog;


    /**
     * Creating the object sends the request, so no other call is needed.
     */
    public ViewEplQueTask(Context context, SuccessResponseDialog successResponseDialog,
                            String assign_auto_id,String question_id, String action, String urlParams) {

        this.context = context;
        this.successResponseDialog = successResponseDialog;
        this.assign_auto_id = assign_auto_id;
        this.question_id = question_id;
        this.action = action;
        this.urlParams = urlParams;

        SharedPreferences userData = SharedPrefrences.getPreferences(context);
        classId = userData.getString(PPUConstants.USER_CLASS_ID, "");
        boardId = userData.getString(PPUConstants.USER_BOARD_ID, "");
        userId = userData.getString(PPUConstants.USERID, "");

        submitRequest();

    }

    private void submitRequest() {
        if (Util.checkInternetConnection(context)) {
            // The endpoint is the test base URL followed by the caller's suffix.
            new GetDataFromPostAPI(context, PPUConstants.EPL_TEST_URL + urlParams,
                    new GetDataFromPostAPIListener() {

                        @Override
                        public String returnJSONStringToPost() {
                            return createJsonToPost(action).toString();
                        }

                        @Override
                        public void onPostExecute(String response) {
                            // A null callback is allowed. Only the response is passed on, so a
                            // callback shared across actions cannot tell them apart here.
                            if (successResponseDialog != null) {
                                successResponseDialog.onSuccess(response);
                            }
                        }
                    });
        } else {
            Toast.makeText(context, Constants.internetNotAvailable, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * A JSONException is only printed and the partial object is still posted.
     */
    private JSONObject createJsonToPost(String action) {

        JSONObject finalJsonObject = new JSONObject();

        try {
            // With org.json, putting a null value removes the key, so a null id is left out of the
            // body rather than sent as null.
            finalJsonObject.put(context.getString(R.string.user_id), userId);
            finalJsonObject.put(context.getString(R.string.assign_auto_id), assign_auto_id);
            // The question id is sent as given.
            finalJsonObject.put("question_id", question_id);
            finalJsonObject.put("platform", "android");
            finalJsonObject.put(context.getString(R.string.action), action);
            finalJsonObject.put(context.getString(R.string.checksum), createChecksum(action));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return finalJsonObject;
    }

    private String createChecksum(String action) {

        // Same form as in SubmitEplQueTask: assignment id, user id, action, salt and key,
        // uppercased before MD5. The question id is not included, so two questions of one
        // assignment with the same action share a checksum.
        String concatenated = assign_auto_id + ":" + userId + ":" + action + ":"
                + PPUConstants.SALT_EMSCC_DASHBOARD + ":YOUR_CHECKSUM_KEY";
        return WebUtils.getMD5EncryptedString(concatenated.toUpperCase());
    }

}
