/*
 * Fetches the resume status of an assigned test for the stored user. The constructor reads the
 * user id from shared preferences and at once calls getData, which posts through
 * GetDataFromPostAPI to the Dynamo EYSE URL. The listener builds the request body from
 * createJsonToPost and hands the raw response string to the SuccessResponseDialog callback. The
 * body carries a checksum derived from the same action, user id and assign id that it sends.
 */
package com.Mivinex.india_new_jan_2019.eyse.eyseReport.tasks;

import android.content.Context;
import android.widget.Toast;

import com.Mivinex.Sysavan.Connection_Connector.Check_Connection;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.CustomTest.Interface.GetDataFromPostAPI;
import com.Mivinex.Sysavan.CustomTest.Interface.GetDataFromPostAPIListener;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.com.em.listeners.SuccessResponseDialog;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;
import com.Mivinex.Sysavan.Utility.WebUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class GetResumeTestData
{
    private Context context;
    private String userId;
    private String assignAutoId;
    private SuccessResponseDialog successResponseDialog;
    
    public GetResumeTestData(Context context,String assignAutoId,SuccessResponseDialog successResponseDialog) {
        this.context=context;
        this.assignAutoId=assignAutoId;
        this.successResponseDialog=successResponseDialog;
        // A missing USERID preference yields an empty string, which is then sent and hashed as is.
        userId= SharedPrefrences.getPreferences(context).getString(PPUConstants.USERID,"");
        getData();
    }

    private void getData() {
        if (Check_Connection.checkingMyNetworkConncetion(context))
        {
            new GetDataFromPostAPI(context, PPUConstants.Dyanamo_Eyse_Url, new GetDataFromPostAPIListener() {
                @Override
                public String returnJSONStringToPost() {
                    return createJsonToPost("eyes_get_question_status").toString();
                }

                @Override
                public void onPostExecute(String result) {
                    successResponseDialog.onSuccess(result);
                }
            });
        }
        else
        {
            // When offline only a long toast is shown, and successResponseDialog.onSuccess is not
            // called.
            Toast.makeText(context, Constants.internetNotAvailable,Toast.LENGTH_LONG).show();
        }
    }

    private JSONObject createJsonToPost(String action)
    {
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("user_id",userId);
            jsonObject.put("assign_auto_id",assignAutoId);
            jsonObject.put("action",action);
            jsonObject.put("checksum",createChecksum(action));
            LogEm.e("Eyse Mongo",jsonObject.toString());
        } catch (JSONException e) {
            // A JSONException is only printed, so the caller may get a partly filled object.
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Hashes action, user id and assign id joined by colons in that order. For example, action
     * "eyes_get_question_status", user "42" and assign id "7" hash the string
     * "eyes_get_question_status:42:7".
     */
    private String createChecksum(String action)
    {
        /*Construct checksum String*/
        return WebUtils.getMD5EncryptedString(action+":"+userId+":"+assignAutoId);
    }
}
