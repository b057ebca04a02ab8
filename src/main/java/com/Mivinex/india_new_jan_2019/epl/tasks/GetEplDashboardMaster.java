/*
 * Posts a dashboard request for the signed-in user to the EPL service as soon as it is constructed
 * and hands the raw response to the caller's callback. The constructor reads the user, board and
 * class ids from shared preferences and then calls submitRequest. That method gives
 * GetDataFromPostAPI a listener, which supplies the JSON body on request and later receives the
 * response. The body carries the ids, the action name and an MD5 checksum over those values.
 * Without a connection only a toast is shown and the callback is never called.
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

public class GetEplDashboardMaster {

    private String userId;
    private String classId;
    private String boardId;
    private Context context;

    private SuccessResponseDialog successResponseDialog;


    /**
     * Creating the object sends the request, so no other call is needed. Preferences that are not
     * set yield empty strings, which are still sent and hashed.
     */
    public GetEplDashboardMaster(Context context, SuccessResponseDialog successResponseDialog) {

        this.context = context;
        this.successResponseDialog = successResponseDialog;

        SharedPreferences userData = SharedPrefrences.getPreferences(context);
        classId = userData.getString(PPUConstants.USER_CLASS_ID, "");
        boardId = userData.getString(PPUConstants.USER_BOARD_ID, "");
        userId = userData.getString(PPUConstants.USERID, "");

        submitRequest();

    }

    private void submitRequest() {
        if (Util.checkInternetConnection(context)) {
            // The path matches the action name placed in the body.
            new GetDataFromPostAPI(context,  PPUConstants.EPL_BASE_URL + "/epl_dashboard_master",
                    new GetDataFromPostAPIListener() {

                        @Override
                        public String returnJSONStringToPost() {
                            // The body is built only when the listener is asked for it, by which
                            // time the constructor has loaded the ids.
                            return createJsonToPost("epl_dashboard_master").toString();
                        }

                        @Override
                        public void onPostExecute(String response) {
                            // A null callback is allowed; the response is then dropped.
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
     * Keys come from string resources. A JSONException is only printed, and the partly filled
     * object is still returned and posted.
     */
    private JSONObject createJsonToPost(String action) {

        JSONObject finalJsonObject = new JSONObject();

        try {
            finalJsonObject.put(context.getString(R.string.user_id), userId);
            finalJsonObject.put(context.getString(R.string.board_id), boardId);
            finalJsonObject.put(context.getString(R.string.action), action);
            finalJsonObject.put(context.getString(R.string.class_id), classId);
            finalJsonObject.put(context.getString(R.string.checksum), createChecksum(action));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return finalJsonObject;
    }

    private String createChecksum(String action) {

        // The fields are joined with colons in this order: user, board, class, action, salt, key.
        // For user "u1", board "b" and class "c" this gives "u1:b:c:epl_dashboard_master:"
        // followed by the salt and key. The whole string is uppercased before hashing, so the
        // receiving side must hash the same uppercased form.
        String concatenated = userId + ":" + boardId + ":" + classId + ":" + action + ":"
                + PPUConstants.SALT_EMSCC_DASHBOARD + ":YOUR_CHECKSUM_KEY";
        return WebUtils.getMD5EncryptedString(concatenated.toUpperCase());
    }

}
