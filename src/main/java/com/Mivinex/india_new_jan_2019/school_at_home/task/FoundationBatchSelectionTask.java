/*
 * Posts a demo batch activation request for the stored user to the payment-process endpoint on a
 * background thread and hands the raw response string to the GetResponse callback. The constructor
 * reads the user, board and class ids from shared preferences once, so values saved after
 * construction are not sent. onPreExecute shows a progress dialog, and onPostExecute hides it
 * before the callback runs, both on the UI thread.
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

public class FoundationBatchSelectionTask extends AsyncTask<String, String, String> {
    private Context context;
    private GetResponse getResponse;
    private Dialog progress;
    private String selected_batch_id = "", user_id = "", board_id = "", class_id = "";

    public FoundationBatchSelectionTask(Context mcontext, String selected_batch_id, GetResponse mGetResponse) {
        this.context = mcontext;
        this.getResponse = mGetResponse;
        this.selected_batch_id = selected_batch_id;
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
        // The base URL comes from PPUConstants for this context; the body is built from the fields
        // captured in the constructor.
        String URL = PPUConstants.Fetch_Prefixdomainname(context) + "api/v1.0/paymentprocess";
        JSONObject mdatajson = create_batch_object();
        String result = WebUtils.getPostResponce_dup(context, mdatajson, URL);
        return result;
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);
        Util.hideProgressDialog(progress);
        // The response goes to the listener unparsed, with no status check in this task.
        getResponse.itemListener(s);
    }

    /**
     * purchase_id carries the stored user id; a JSONException is only printed and the object built
     * so far is still returned and sent.
     */
    private JSONObject create_batch_object() {
        JSONObject mdatajson = new JSONObject();
        try {
            mdatajson.put("request_type", "demobatchactivation");
            mdatajson.put("apikey", "YOUR_API_KEY");
            mdatajson.put("purchase_id", user_id);
            mdatajson.put("board_id", board_id);
            mdatajson.put("class_id", class_id);
            mdatajson.put("batch_id", selected_batch_id);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return mdatajson;
    }
}
