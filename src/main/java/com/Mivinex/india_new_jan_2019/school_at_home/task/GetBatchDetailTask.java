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

/**
 * Asks the server for the batches the user can join ("live" batches or "demo" batches) of a course
 * (the module mode: School at Home, Foundation or Bridge course), with their faculty and time
 * tables, and hands the reply as it came to the listener, whose screen parses it.
 */
public class GetBatchDetailTask extends AsyncTask<String, String, String> {
    private Context context;
    private GetResponse getResponse;
    private Dialog progress;
    private String batchType;
    private int moduleMode;
    private String user_id = "", board_id = "", class_id = "";

    public GetBatchDetailTask(Context mcontext, String batchType, int moduleMode, GetResponse mGetResponse) {
        this.context = mcontext;
        this.batchType = batchType;
        this.moduleMode = moduleMode;
        this.getResponse = mGetResponse;
        SharedPreferences sp = SharedPrefrences.getPreferences(mcontext);
        user_id = sp.getString(PPUConstants.USERID, "");
        board_id = sp.getString(PPUConstants.USER_BOARD_ID, "");
        class_id = sp.getString(PPUConstants.USER_CLASS_ID, "");
    }

    @Override
    protected void onPreExecute() {
        progress = Util.CustomIndoProgress(context);
        super.onPreExecute();
    }

    @Override
    protected String doInBackground(String... strings) {
        String URL = PPUConstants.Fetch_Prefixdomainname(context) + "api/v1.0/getdashboarddata";
        // As for the batch count: MD5 of action, apikey and salt joined by colons.
        String checksum = WebUtils.getMD5EncryptedString("get_batch_details" + ":" + "YOUR_API_KEY" + ":" + PPUConstants.SALT);
        return WebUtils.getPostResponce_dup(context, create_batch_object(checksum), URL);
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);
        Util.hideProgressDialog(progress);
        getResponse.itemListener(s);
    }

    /**
     * Foundation and Bridge course batches are asked for with their course type ("3" and "4"), as
     * the batch count and the batch selection do for Foundation.
     */
    private JSONObject create_batch_object(String checksum) {
        JSONObject mdetail = new JSONObject();
        try {
            mdetail.put("action", "get_batch_details");
            mdetail.put("batch_type", batchType);
            mdetail.put("user_id", user_id);
            mdetail.put("board_id", board_id);
            mdetail.put("class_id", class_id);
            if (moduleMode == PPUConstants.FoundationModuleMode) {
                mdetail.put("course_type", "3");
            } else if (moduleMode == PPUConstants.BridgeCourseModuleMode) {
                mdetail.put("course_type", "4");
            }
            mdetail.put("apikey", "YOUR_API_KEY");
            mdetail.put("checksum", checksum);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return mdetail;
    }
}
