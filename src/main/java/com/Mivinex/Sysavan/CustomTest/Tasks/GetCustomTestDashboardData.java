/*
 * Fetches the custom-test dashboard data by posting action getCustomTestsDashboardData, signed the
 * same way as the other custom-test requests, and passes the reply on only if it does not report
 * failure. The constructor loads ids from shared preferences, fixes the course flag at 0 and sends
 * immediately. The body is built on GetDataFromPostAPI's background thread, and the reply is
 * checked on the main thread before the callback sees it.
 */
package com.Mivinex.Sysavan.CustomTest.Tasks;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.CustomTest.Interface.GetDataFromPostAPI;
import com.Mivinex.Sysavan.CustomTest.Interface.GetDataFromPostAPIListener;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.doubtsession.Interface.SuccessResponseDialog;
import com.com.em.util.Constants;
import com.com.em.util.Util;
import com.Mivinex.Sysavan.Utility.WebUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class GetCustomTestDashboardData {

    private Context context;
    private String classId, boardId, userId,serviceId;
    /**
     * Always 0 here; it is sent as course_flag and is not part of the checksum.
     */
    private int courseId;
    private SuccessResponseDialog successResponseDialog;



    public GetCustomTestDashboardData(Context context, String serviceId, SuccessResponseDialog successResponseDialog) {
        this.context = context;
        this.serviceId=serviceId;
        this.successResponseDialog = successResponseDialog;
        SharedPreferences sp = SharedPrefrences.getPreferences(context);
        classId = sp.getString(PPUConstants.USER_CLASS_ID, "");
        boardId = sp.getString(PPUConstants.USER_BOARD_ID, "");
        userId = sp.getString(PPUConstants.USERID, "");
        this.courseId=0;
        submitRequest();
    }
    private void submitRequest(){
        if (Util.checkInternetConnection(context)) {

            new GetDataFromPostAPI(context, PPUConstants.CUSTOM_TEST_BASE_URL, new GetDataFromPostAPIListener() {
                @Override
                public String returnJSONStringToPost() {
                    return createJsonToPost("getCustomTestsDashboardData").toString();

                }

                @Override
                public void onPostExecute(String response) {

                    // A reply that is not a JSON object, a null one included, throws and is only
                    // printed, so the callback is not called.
                    try {
                          JSONObject jsonObject=new JSONObject(response);
                          // A status of "false" in any case, string or boolean, is logged and
                          // dropped; any other status, or no status key, is forwarded raw. So
                          // {"status":false} is dropped, while {"status":"true"} and {"data":[]}
                          // are passed on.
                          if(jsonObject.has("status")){
                              if(jsonObject.optString("status").equalsIgnoreCase("false")){
                                  Log.e("EXCEPTION_ERROR",response);
                              }else {

                                  successResponseDialog.onSuccess(response);
                              }
                          }else {

                           successResponseDialog.onSuccess(response);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });
        } else {
            // No connection means a Toast and no callback.
            Toast.makeText(context, Constants.internetNotAvailable, Toast.LENGTH_LONG).show();
        }
    }


    private JSONObject createJsonToPost(String actionName) {
        JSONObject getTokenJSON = new JSONObject();

        try {
            getTokenJSON.put(context.getString(R.string.user_id), userId);
            getTokenJSON.put(context.getString(R.string.student_type), "2");
            getTokenJSON.put(context.getString(R.string.board_id), boardId);
            getTokenJSON.put(context.getString(R.string.class_id), classId);
            getTokenJSON.put(context.getString(R.string.service_id), serviceId);
            getTokenJSON.put(context.getString(R.string.course_flag), courseId);
            getTokenJSON.put(context.getString(R.string.action), actionName);
            getTokenJSON.put(context.getString(R.string.checksum), createChecksum(actionName));

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The full body, checksum included, is written to the error log on every call.
        Log.e("getCustomTestDashboard",String.valueOf(getTokenJSON));
        return getTokenJSON;
    }

    private String createChecksum(String actionName) {
        // Same signing as the other tasks: the upper-cased join of user, "2", board, class,
        // action, service, salt and a fixed tail, then MD5; course_flag is not included.
        return WebUtils.getMD5EncryptedString( (userId + ":" + "2" + ":" + boardId + ":" + classId + ":" + actionName + ":" + serviceId + ":" + PPUConstants.SALT_EMSCC + ":" + "CHECKSUM_SECRET_PLACEHOLDER").toUpperCase());
    }


}
