/*
 * An AsyncTask that reads the user, board and class ids from shared preferences at construction
 * and passes its result string to a GetResponse callback in onPostExecute. As written,
 * doInBackground returns an empty string, so the callback receives "". createObject builds a JSON
 * object that carries only the class id.
 */
package com.Mivinex.Sysavan.my_subscription_new.tasks;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.india_new_jan_2019.go_to_school.Tasks.GetResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class GetSubscriptionData extends AsyncTask<String, String, String> {

    private Context context;
    private String board_id, class_id, user_id;
    private int batchForCase = 0;
    private String batch_type;

    private GetResponse getResponse;


    public GetSubscriptionData(Context context, GetResponse response) {
        this.context = context;
        getResponse = response;
        this.batch_type = batch_type;
        batchForCase = 0;
        final SharedPreferences pref = SharedPrefrences.getPreferences(context);

        // A missing preference key yields an empty string, so these ids are "" rather than null
        // for a user with nothing stored.
        user_id = pref.getString(PPUConstants.USERID, "");
        board_id = pref.getString(PPUConstants.USER_BOARD_ID, "");
        class_id = pref.getString(PPUConstants.USER_CLASS_ID, "");
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

    }

    @Override
    protected String doInBackground(String... params) {


        String resultString = "";

        return resultString;
    }


    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);

        // getResponse is dereferenced without a null check, so a non-null callback must be
        // supplied to the constructor.
        getResponse.itemListener(result);

    }


    private JSONObject createObject(String str) {
        JSONObject jsonBoardDetail = new JSONObject();
        try {

            // Only class_id is written, even though board and user ids are also loaded. On a
            // JSONException the object is returned without it.
            jsonBoardDetail.put("class_id", class_id);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonBoardDetail;

    }

}
