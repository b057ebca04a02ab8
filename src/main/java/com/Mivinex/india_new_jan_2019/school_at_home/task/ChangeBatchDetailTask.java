/*
 * Posts a batch-switch request and hands the raw reply to a GetResponse callback. The constructor
 * stores the batch ids, reason and package id, and reads the user, board and class ids from shared
 * preferences, so those three reflect the stored values at construction time. onPreExecute shows a
 * progress dialog on the UI thread. doInBackground builds a JSON body with a checksum and posts it
 * off the UI thread. onPostExecute hides the dialog and then calls itemListener with the response
 * string.
 */
package com.Mivinex.india_new_jan_2019.school_at_home.task;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.Utility.WebUtils;
import com.Mivinex.india_new_jan_2019.go_to_school.Tasks.GetResponse;
import com.com.em.util.Util;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangeBatchDetailTask extends AsyncTask<String, String, String> {

    private String user_id = "";
    private String board_id = "";
    private String class_id = "";
    private String package_id = "";

    private String current_batch_id = "";
    private String selected_batch_id = "";

    private Context context;
    private Dialog progress;
    private GetResponse getResponse;

    private String selected_reason="";

    public ChangeBatchDetailTask(Context context, String current_batch_id, String selected_batch_id,String selected_reason,String package_id, GetResponse getResponse) {
        this.context = context;
        this.getResponse = getResponse;
        this.current_batch_id = current_batch_id;
        this.selected_batch_id = selected_batch_id;
        this.selected_reason = selected_reason;
        this.package_id = package_id;
        SharedPreferences preferences = SharedPrefrences.getPreferences(context);
        user_id = preferences.getString(PPUConstants.USERID, "");
        board_id = preferences.getString(PPUConstants.USER_BOARD_ID, "");
        class_id = preferences.getString(PPUConstants.USER_CLASS_ID, "");

    }

    @Override
    protected void onPreExecute() {

        progress = Util.CustomIndoProgress(context);
        super.onPreExecute();


    }


    @Override
    protected String doInBackground(String... param) {
        String url = PPUConstants.Fetch_Prefixdomainname(context) + "api/v1.0/getdashboarddata";
        // The checksum input is the action name, the API key and the salt, joined by colons and
        // hashed by WebUtils.
        JSONObject object = create_batch_object(WebUtils.getMD5EncryptedString("switch_batch" + ":" + "YOUR_API_KEY" + ":" + PPUConstants.SALT));
        // Returns the response unparsed; the GetResponse implementation decides what it means.
        String responce = WebUtils.getPostResponce_dup(context, object, url);
        return responce;
    }


    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        // The dialog is hidden before the callback, and both run on the UI thread.
        Util.hideProgressDialog(progress);
        getResponse.itemListener(result);
    }

    private JSONObject create_batch_object(String checksum) {
        JSONObject jsonObj = new JSONObject();

        try {
            // This action value must match the action string hashed into the checksum in
            // doInBackground.
            jsonObj.put("action", "switch_batch");
            jsonObj.put("user_id", user_id);
            jsonObj.put("board_id", board_id);
            jsonObj.put("class_id", class_id);


            jsonObj.put("current_batch_id", current_batch_id);
            jsonObj.put("new_batch_id", selected_batch_id);
            jsonObj.put("batch_switch_reason", selected_reason);
            jsonObj.put("package_id", package_id);

            jsonObj.put("apikey", "YOUR_API_KEY");
            jsonObj.put("checksum", checksum);


        } catch (JSONException e1) {
            // On a JSONException the stack trace is printed, and the keys added up to that point
            // are still sent.
            e1.printStackTrace();
        }
        return jsonObj;
    }


}
