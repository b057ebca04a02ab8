package com.Mivinex.Sysavan.HomeDemo;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ProgressBar;

import com.Mivinex.Sysavan.Connection_Connector.Check_Connection;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Utility.WebUtils;
import com.com.em.util.Constants;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends the home-demo / call-back request form to the server and reports the outcome to the
 * screen: the server's message on success or refusal, or the session pop-up when the session has
 * ended.
 */
public class ApiInteractor {

    public interface ResultCallback {
        void onSuccess(String message);

        void onError(String message);

        void showSessionView();
    }

    /** Shows the no-connection screen when the device is offline. */
    public void CheckOfflineStatus(Context context) {
        if (!Check_Connection.checkingMyNetworkConncetion(context)) {
            PPUConstants.noConnection(context);
        }
    }

    public void performeBackgroundTask(final Context context, String name, String mobile, String address, String area, String city,
                                       String demoDate, String userId, String requestType, final ProgressBar progressBar,
                                       final ResultCallback callback, String latitude, String longitude, String countryCode,
                                       String countryShortName) {
        final JSONObject json = new JSONObject();
        try {
            json.put("action", "home_demo_request");
            JSONObject details = new JSONObject();
            details.put("user_id", userId);
            details.put("name", name);
            details.put("mobile", mobile);
            details.put("address", address);
            details.put("area", area);
            details.put("city", city);
            details.put("demo_date", demoDate);
            details.put("request_type", requestType);
            details.put("latitude", latitude);
            details.put("longitude", longitude);
            details.put("country_code", countryCode);
            details.put("country_short_name", countryShortName);
            json.put("request_details", details);
            JSONObject apiDetails = new JSONObject();
            apiDetails.put("apikey", "YOUR_API_KEY");
            apiDetails.put("checksum", WebUtils.getMD5EncryptedString(userId + ":" + mobile + ":" + requestType + ":" + "YOUR_API_KEY" + ":" + PPUConstants.SALT));
            json.put("api_details", apiDetails);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new AsyncTask<Void, Void, String>() {
            @Override
            protected void onPreExecute() {
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            protected String doInBackground(Void... voids) {
                return WebUtils.getPostResponse(context, json, PPUConstants.Fetch_Prefixdomainname(context) + "api/v1.0/homedemorequest", "Home demo", "Home demo");
            }

            @Override
            protected void onPostExecute(String response) {
                progressBar.setVisibility(View.GONE);
                try {
                    JSONObject result = new JSONObject(response);
                    if (result.optString("status").equals("1")) {
                        callback.onSuccess(result.optString("message"));
                    } else if (result.optString("session_out").equals("0")) {
                        callback.showSessionView();
                    } else {
                        callback.onError(result.optString("message"));
                    }
                } catch (Exception e) {
                    callback.onError(Constants.unable_to_communicate);
                }
            }
        }.execute();
    }
}
