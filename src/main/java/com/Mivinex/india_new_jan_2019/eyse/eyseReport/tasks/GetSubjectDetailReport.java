/*
 * Requests the subject-wise EYSE report for a board and class. The constructor stores the ids,
 * reads the user id from shared preferences and calls submitRequest at once. That method posts
 * through GetDataFromPostAPI to the EYSE URL and passes the raw response string to the listener.
 * Body keys come from string resources, while the checksum hashes the same values in a fixed
 * colon-separated order, so a field changed in one must be changed in the other. A null or empty
 * assign id falls back to a shared constant in both places.
 */
package com.Mivinex.india_new_jan_2019.eyse.eyseReport.tasks;

import android.content.Context;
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

public class GetSubjectDetailReport
{
    private Context context;
    private SuccessResponseDialog listener;
    private String classId;
    private String boardId;
    private String autoAssignId;
    private int courseId;
    private  String userId;
    public GetSubjectDetailReport(Context context, String boardId, String classId,String assignAutoId, SuccessResponseDialog listener) {
        this.context=context;
        this.classId=classId;
        this.boardId=boardId;
        this.autoAssignId=assignAutoId;
        this.listener=listener;
        // If no user id is stored this is an empty string, and it is still sent and hashed.
        userId=SharedPrefrences.getPreferences(context).getString(PPUConstants.USERID,"");
        submitRequest();
    }

    private void submitRequest() {
        if (Check_Connection.checkingMyNetworkConncetion(context))
        {
            new GetDataFromPostAPI(context, PPUConstants.EYSE_URL, new GetDataFromPostAPIListener() {
                @Override
                public String returnJSONStringToPost() {
                    return createJsonToPost("eyes_subject_wise_report").toString();
                }

                @Override
                public void onPostExecute(String result) {
                    listener.onSuccess(result);
                }
            });
        }
        else
        {
            // When offline only a toast appears, and the listener receives nothing.
            Toast.makeText(context, Constants.internetNotAvailable,Toast.LENGTH_LONG).show();
        }
    }

    private JSONObject createJsonToPost(String action)
    {
        JSONObject jsonObject=new JSONObject();
        try {
            // The fallback assign id is picked here before createChecksum runs. createChecksum
            // applies the same test, so the body and the hash agree on the value.
            if(autoAssignId != null && !autoAssignId.equalsIgnoreCase(""))
                jsonObject.put(context.getString(R.string.assign_auto_id),autoAssignId);
            else
                jsonObject.put(context.getString(R.string.assign_auto_id), PPUConstants.user_enrool_assingID);
            jsonObject.put(context.getString(R.string.user_id), userId);
            // The literals "2" here and "22" for paper_type are repeated in createChecksum, and
            // changing one without the other breaks the checksum.
            jsonObject.put(context.getString(R.string.student_type), "2");
            jsonObject.put(context.getString(R.string.board_id), boardId);
            jsonObject.put(context.getString(R.string.class_id), classId);
            jsonObject.put(context.getString(R.string.paper_type), "22");
            jsonObject.put(context.getString(R.string.action), action);
            jsonObject.put(context.getString(R.string.checksum), createChecksum(action));

        } catch (JSONException e) {
            // The exception is only printed, so a partly built object may still be posted.
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * On null or empty input this overwrites the autoAssignId field with the fallback, so later
     * calls see the fallback and not the original value.
     */
    private String createChecksum(String action)
    {
        // autoId : userId : studentType : boardId : classId : action : paperType : salt : clientId
        /*Construct checksum String*/
        if (autoAssignId == null || autoAssignId.equalsIgnoreCase(""))
            autoAssignId=PPUConstants.user_enrool_assingID;
        // For example, assign "7", user "42", board "1" and class "10" give
        // "7:42:2:1:10:eyes_subject_wise_report:22:" followed by the salt and client id. The
        // string is uppercased before hashing, so the case of the ids does not change the
        // checksum.
        String str=autoAssignId + ":" + userId +":"+"2"+":"+ boardId +":"+ classId +":"
                +action +":" +"22"+":"
                +PPUConstants.SALT_EMSCC_DASHBOARD+":"+"YOUR_CLIENT_ID";
        String checkSum=WebUtils.getMD5EncryptedString(str.toUpperCase());
        return checkSum;

    }
}
