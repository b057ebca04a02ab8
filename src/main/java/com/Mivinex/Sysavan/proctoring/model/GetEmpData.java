/*
 * Fetches dashboard data for an employee as soon as an instance is built. The constructor stores
 * the context, action, checksum, teacher and school ids, the API key and the callback, then calls
 * submitRequest. If the device is online, a ServerConnector is given the getdashboarddata URL and
 * a listener. That listener supplies the body from createJsonToPost and passes the result string
 * to Response.onResponse. When offline, only a toast is shown and the callback is never called.
 */
package com.Mivinex.Sysavan.proctoring.model;

import android.content.Context;
import android.widget.Toast;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.R;
import com.torvirix.utils.ApiInteractorListener;
import com.torvirix.utils.ServerConnector;
import com.torvirix.utils.TestEngineConstants;
import com.torvirix.utils.UtilsFunction;

import org.json.JSONException;
import org.json.JSONObject;

public class GetEmpData {
    private Context context;
    private String action, checksum, teacherID, schoolID, apiKey;
    public GetEmpData(Context context, String action, String checksum, String teacherID
            , String schoolID, String apiKey, final Response mResponse) {
        this.context = context;
        this.action = action;
        this.checksum = checksum;
        this.teacherID = teacherID;
        this.schoolID = schoolID;
        this.apiKey = apiKey;
        // Has to be assigned before submitRequest runs, because the listener's onPostExecute calls
        // mResponse.
        this.mResponse = mResponse;
        submitRequest();
    }

    private Response mResponse;

    /**
     * The caller's hook for receiving the raw response string from onPostExecute.
     */
    public interface Response{
        void onResponse(String response);
    }
    private void submitRequest(){

        if(UtilsFunction.checkInternetConnection(context))
        {
            new ServerConnector(context, PPUConstants.DOMAIN_NAME+"/api/v1.0/getdashboarddata", new ApiInteractorListener() {
                @Override
                public String returnJSONStringToPost() {
                    // Builds the body from the fields set in the constructor. The action is passed
                    // in explicitly, and it is the same value that was stored.
                    return createJsonToPost( action).toString();
                }

                @Override
                public void onPostExecute(String result) {
                    mResponse.onResponse(result);
                }
            }, true);
        }else
            Toast.makeText(context, TestEngineConstants.internetNotAvailable, Toast.LENGTH_LONG).show();
    }
    /**
     * The keys for action and checksum come from string resources, and the others are literals. If
     * a put throws JSONException, the trace is printed and the object is returned with whatever
     * keys were added before the failure.
     */
    private JSONObject createJsonToPost(String action){
        JSONObject json = new JSONObject();
        try {
            json.put(context.getString(R.string.action), action);
            json.put(context.getString(R.string.checksum), checksum);
            json.put("emp_code", teacherID);
            json.put("school_id", schoolID);
            json.put("apikey", apiKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }
}
