/*
 * Fetches the mini dashboard data from the EPL endpoint as soon as it is constructed and passes
 * the raw response string to a SuccessResponseDialog. The constructor reads the user, board and
 * class ids from shared preferences. submitRequest then posts a JSON body built by
 * createJsonToPost, whose checksum comes from createChecksum over the same ids and the action
 * name.
 */
package com.Mivinex.Sysavan.Dashboard.tasks;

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

public class GetEplDashboardMini {

    private Context context;
    private String boardId, classId, userId;
    private SuccessResponseDialog successResponseDialog;


    public GetEplDashboardMini(Context context,SuccessResponseDialog successResponseDialog) {
        this.context = context;
        this.successResponseDialog = successResponseDialog;
        SharedPreferences sharedPreferences = SharedPrefrences.getPreferences(context);

        // Missing preference values default to empty strings, which go unchanged into both the
        // body and the checksum.
        classId = sharedPreferences.getString(PPUConstants.USER_CLASS_ID, "");
        boardId = sharedPreferences.getString(PPUConstants.USER_BOARD_ID, "");
        userId = sharedPreferences.getString(PPUConstants.USERID, "");

        // The request is sent from the constructor, so the ids and the listener must be assigned
        // above this call.
        submitRequest();
    }


    private void submitRequest() {
        // Without a connection only a toast is shown, and the listener is never called.
        if (Util.checkInternetConnection(context)) {
            new GetDataFromPostAPI(context
                    , PPUConstants.EPL_BASE_URL, new GetDataFromPostAPIListener() {
                @Override
                public String returnJSONStringToPost() {
                    JSONObject postData = createJsonToPost("epl_dashboard_mini");

                    return postData.toString();
                }

                @Override
                public void onPostExecute(String successResponse) {
                    // A null listener is allowed; the response is then dropped.
                    if (successResponseDialog != null)
                        successResponseDialog.onSuccess(successResponse);
                }
            });


        } else {
            Toast.makeText(context, Constants.internetNotAvailable, Toast.LENGTH_LONG).show();
        }

    }

      /**
       * Keys come from string resources. If a put throws JSONException, the trace is printed and
       * the object is returned with the keys added so far.
       */
      private JSONObject createJsonToPost( String Action) {

        String checksum = createChecksum(Action);
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put(context.getString(R.string.user_id), userId);
            jsonBody.put(context.getString(R.string.board_id), boardId);
            jsonBody.put(context.getString(R.string.action), Action);
            jsonBody.put(context.getString(R.string.class_id), classId);
            jsonBody.put(context.getString(R.string.checksum), checksum);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonBody;

    }

    // MD5 checksum over the request fields and the salts, upper-cased before hashing
    private String createChecksum(String Action) {
        // Parts are joined by colons in this order: user, board, class, action, dashboard salt,
        // then the literal salt. For user 5, board 2 and class 9, the string begins
        // 5:2:9:epl_dashboard_mini and becomes 5:2:9:EPL_DASHBOARD_MINI before hashing.
        String checksum = userId + ":" + boardId + ":" + classId + ":" + Action + ":" + PPUConstants.SALT_EMSCC_DASHBOARD + ":" + "YOUR_CHECKSUM_SALT";

        return WebUtils.getMD5EncryptedString(checksum.toUpperCase());


    }


}
