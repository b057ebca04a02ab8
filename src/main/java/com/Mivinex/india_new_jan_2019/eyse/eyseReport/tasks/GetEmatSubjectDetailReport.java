/*
 * Fetches the EMAT subject-wise report for one assignment from learningBaseURL plus /emat-test,
 * and forwards the raw reply to the listener. The constructor gathers the user, board and class
 * ids from shared preferences and starts submitRequest right away. When the assign id passed in is
 * null or empty, the enrolment assign id from PPUConstants replaces it. That replacement is
 * written into the field, so the body and the checksum carry the same value.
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

public class GetEmatSubjectDetailReport {

    private Context context;
    private String autoAssignId, boardId, classId, userId;
    private SuccessResponseDialog listener;

    public GetEmatSubjectDetailReport(Context context, String autoAssignId, SuccessResponseDialog listener) {
        this.context = context;
        this.autoAssignId = autoAssignId;
        this.listener = listener;
        SharedPreferences sharedPreferences = SharedPrefrences.getPreferences(context);
        this.userId = sharedPreferences.getString(PPUConstants.USERID, "");
        this.boardId = sharedPreferences.getString(PPUConstants.USER_BOARD_ID, "");
        this.classId = sharedPreferences.getString(PPUConstants.USER_CLASS_ID, "");
        userId = sharedPreferences.getString(PPUConstants.USERID, "");
        submitRequest();
    }

    /* submit request to server */
    private void submitRequest() {
        if (Check_Connection.checkingMyNetworkConncetion(context)) {
            GetDataFromPostAPI getDataFromPostAPI = new GetDataFromPostAPI(
                    context,
                    PPUConstants.learningBaseURL + "/emat-test",
                    new GetDataFromPostAPIListener() {
                        @Override
                        public String returnJSONStringToPost() {

                            // The action emat_subject_wise_report goes into both the body and the
                            // checksum, so it must change in both places together.
                            return createJsonToPost("emat_subject_wise_report").toString();
                        }

                        @Override
                        public void onPostExecute(String jsonString) {

                            listener.onSuccess(jsonString);
                        }
                    });
        } else {
            // Offline, only a toast appears and listener.onSuccess is never reached.
            Toast.makeText(context, Constants.internetNotAvailable, Toast.LENGTH_LONG).show();
        }

    }

    private JSONObject createJsonToPost(String actionName) {
        JSONObject dataPass = new JSONObject();
        try {
            //1)Assign Auto Id
            if (autoAssignId == null || autoAssignId.equalsIgnoreCase(""))
                autoAssignId = PPUConstants.user_enrool_assingID;
            dataPass.put(context.getString(R.string.assign_auto_id), autoAssignId);

            //2)User Id
            dataPass.put(context.getString(R.string.user_id), userId);

            //3)Student Type
            String student_type = "2";
            dataPass.put(context.getString(R.string.student_type), student_type);

            //4)Board Id
            dataPass.put(context.getString(R.string.board_id), boardId);

            //5)Class Id
            dataPass.put(context.getString(R.string.class_id), classId);

            //6)Paper Type
            String paper_Type = "39";
            // Student type 2 and paper type 39 must match the literals hashed in createChecksum.
            dataPass.put(context.getString(R.string.paper_type), paper_Type);

            //7)Action
            dataPass.put(context.getString(R.string.action), actionName);

            //8)Checksum
            dataPass.put(context.getString(R.string.checksum), createChecksum(actionName));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return dataPass;
    }

    /**
     * Hashes, in order, the assign id, user, student type 2, board, class, action, paper type 39,
     * the dashboard salt and a fixed literal, joined by colons and uppercased. For example, assign
     * a9, user u1, board b and class c give "A9:U1:2:B:C:EMAT_SUBJECT_WISE_REPORT:39:..." before
     * MD5. Unlike the EMAT dashboard checksum, the assign id comes first here.
     */
    private String createChecksum(String actionName) {
        if (autoAssignId == null || autoAssignId.equalsIgnoreCase(""))
            autoAssignId = PPUConstants.user_enrool_assingID;
        String checksum = WebUtils.getMD5EncryptedString(
                (autoAssignId + ":" +
                        userId + ":" +
                        "2" + ":" +
                        boardId + ":" +
                        classId + ":" +
                        actionName + ":" +
                        "39" + ":" +
                        PPUConstants.SALT_EMSCC_DASHBOARD + ":" +
                        "YOUR_CHECKSUM_SALT")
                        .toUpperCase());
        return checksum;
    }
}
