/*
 * Requests the EYSE reports dashboard from PPUConstants.EYSE_URL and passes the raw JSON reply to
 * the listener. The constructor keeps its arguments, reads the user id from shared preferences and
 * fires submitRequest at once. The board and class sent in the body and hashed in the checksum
 * come from the static PPUConstants enrolment fields, read when the body is built. Student type 2
 * and paper type 22 are fixed in both places.
 */
package com.Mivinex.india_new_jan_2019.eyse.eyseReport.tasks;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.Mivinex.Sysavan.Connection_Connector.Check_Connection;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.CustomTest.Interface.GetDataFromPostAPI;
import com.Mivinex.Sysavan.CustomTest.Interface.GetDataFromPostAPIListener;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.R;
import com.com.em.listeners.SuccessResponseDialog;
import com.com.em.util.Constants;
import com.Mivinex.Sysavan.Utility.WebUtils;

import org.json.JSONException;
import org.json.JSONObject;

/* This class is used to get report of EYSE user from server */
public class GetEyseReportsDashboard {

    private Context context;
    private String userId;
    private SuccessResponseDialog listener;
    private String boardId;
    private String classId;
    private int courseId;

    public GetEyseReportsDashboard(Context context, String boardId, String classId, SuccessResponseDialog listener) {
        this.context = context;
        this.boardId = boardId;
        this.classId = classId;
        this.listener = listener;
        SharedPreferences sharedPreferences = SharedPrefrences.getPreferences(context);
        this.userId = sharedPreferences.getString(PPUConstants.USERID, "");
        submitRequest();
    }


    /* submit request to server */
    private void submitRequest() {
        if (Check_Connection.checkingMyNetworkConncetion(context)) {
            GetDataFromPostAPI getDataFromPostAPI = new GetDataFromPostAPI(
                    context,
                    PPUConstants.EYSE_URL,
                    new GetDataFromPostAPIListener() {
                        @Override
                        public String returnJSONStringToPost() {

                            // The action eyes_reports_dashboard is both sent and hashed, so both
                            // uses must stay the same.
                            return createJsonToPost("eyes_reports_dashboard").toString();
                        }

                        @Override
                        public void onPostExecute(String jsonString) {

                            listener.onSuccess(jsonString);
                        }
                    });
        } else {
            // Offline, only a toast is shown and listener.onSuccess never fires.
            Toast.makeText(context, Constants.internetNotAvailable, Toast.LENGTH_LONG).show();
        }
    }

    private JSONObject createJsonToPost(String actionName) {
        JSONObject jObject = new JSONObject();
        try {
            /* 1)UserId */
            jObject.put(context.getString(R.string.user_id), userId);

            /* 2)Student Type */
            String studentType = "2";
            jObject.put(context.getString(R.string.student_type), studentType);

            /* 3)Board Id */
            jObject.put(context.getString(R.string.board_id), PPUConstants.user_enroll_board_id);

            /* 4)Class Id */
            jObject.put(context.getString(R.string.class_id), PPUConstants.user_enroll_class_id);

            /* 5)Paper Type */
            String paperType = "22";
            // Paper type 22 here differs from the 39 used by the EMAT requests, and it must equal
            // the literal in createChecksum.
            jObject.put(context.getString(R.string.paper_type), paperType);

            /* 6)Action Name */
            jObject.put(context.getString(R.string.action), actionName);

            /* 7)Checksum */
            jObject.put(context.getString(R.string.checksum), createChecksum(actionName));

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jObject;
    }

    /**
     * Builds "user:2:board:class:action:22:salt:literal" from the enrolment board and class,
     * uppercases it and MD5-hashes it. For example, user u1, board b and class c give
     * "U1:2:B:C:EYES_REPORTS_DASHBOARD:22:..." before hashing. No assign id takes part.
     */
    private String createChecksum(String actionName) {
        return WebUtils.getMD5EncryptedString(
                (userId + ":" +
                        "2" + ":" +
                        PPUConstants.user_enroll_board_id + ":" +
                        PPUConstants.user_enroll_class_id + ":" +
                        actionName + ":" +
                        "22" + ":" +
                        PPUConstants.SALT_EMSCC_DASHBOARD + ":" +
                        "YOUR_CHECKSUM_SALT")
                        .toUpperCase());
    }
}
