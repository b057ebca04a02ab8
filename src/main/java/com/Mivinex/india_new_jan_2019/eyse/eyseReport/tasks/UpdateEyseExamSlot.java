/*
 * Sends a new exam date and slot for the stored user. The constructor saves them, reads the user
 * id from shared preferences and calls submitRequest. That method posts the body built by
 * createJsonToPost to the dashboard-data endpoint under the fetched domain and passes the raw
 * response to the SuccessResponseDialog callback. The checksum covers only the action, API key and
 * salt, not the user, date or slot.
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

/**
 * Update New slot for exam.
 */
public class UpdateEyseExamSlot
{
    private Context context;
    private String userId;
    private String date;
    private String slot;
    private SuccessResponseDialog successResponseDialog;

    public UpdateEyseExamSlot(Context context, String date, String slot, SuccessResponseDialog successResponseDialog)
    {
        this.context     = context;
        // Date and slot are stored and sent exactly as given, with no format check here.
        this.date        = date;
        this.slot        = slot;
        this.successResponseDialog=successResponseDialog;
        userId       = SharedPrefrences.getPreferences(context).getString(PPUConstants.USERID,"");
        submitRequest();
    }

    private void submitRequest()
    {
        if (Check_Connection.checkingMyNetworkConncetion(context))
        {
            // The endpoint is rebuilt on each call from the domain fetched for this context plus a
            // fixed path.
            new GetDataFromPostAPI(context, PPUConstants.Fetch_domain_WithoutVersion(context)+"/api/v1.0/getdashboarddata", new GetDataFromPostAPIListener()
            {
                @Override
                public String returnJSONStringToPost()
                {
                    return createJsonToPost("create_playlist").toString();
                }

                @Override
                public void onPostExecute(String result)
                {
                    successResponseDialog.onSuccess(result);
                }
            });
        }
        else
        {
            // When offline only a toast is shown, and the callback is not called.
            Toast.makeText(context, Constants.internetNotAvailable,Toast.LENGTH_LONG).show();
        }
    }

    private JSONObject createJsonToPost(String action)
    {
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("user_id", userId);
            jsonObject.put("date", date);
            jsonObject.put("slot", slot);
            // The action sent is this literal, and the same literal is hashed in createChecksum,
            // so the two must change together.
            jsonObject.put("action", "update_eyse_slot");
            jsonObject.put("apikey",  "YOUR_API_KEY");
            jsonObject.put(context.getString(R.string.checksum), createChecksum());
        } catch (JSONException e) {
            // The exception is only printed, so a partly built object may still be posted.
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Hashes action, API key and SALT_NAME joined by colons. The result is the same for every
     * user, date and slot, and this salt differs from the one the subject report uses.
     */
    private String createChecksum()
    {
        // action +":"+apikey+":"+salt
        return WebUtils.getMD5EncryptedString("update_eyse_slot"+":"+"YOUR_API_KEY"+":"+PPUConstants.SALT_NAME);
    }
}
