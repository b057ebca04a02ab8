/*
 * Fetches the user's subscription list once, at construction. It reads the user id from shared
 * preferences, builds a GET URL carrying a checksum, and runs it through GetDataFromGetAPI. The
 * reply is parsed with Gson into MyPackageWithEmiResponse and reaches onSuccess only when its
 * status is 1. A timeout marker, any other status, or an exception while handling the reply is
 * reported through onError instead.
 */
package com.Mivinex.Sysavan.my_subscription_new.tasks;

import android.content.Context;
import android.content.SharedPreferences;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.Utility.WebUtils;
import com.Mivinex.Sysavan.my_subscription_new.interfaces.WebserviceListener;
import com.Mivinex.Sysavan.my_subscription_new.models.MyPackageWithEmiResponse;
import com.com.em.listeners.GetDataFromGetAPIListener;
import com.google.gson.Gson;

public class MySubscriptionListManager {

    private Context context;
    private WebserviceListener webserviceListener;
    private SharedPreferences pref;
    private String userId;

    public MySubscriptionListManager(Context context) {
        this.context = context;
        // The one-argument constructor uses the context as the listener only when it implements
        // WebserviceListener; otherwise webserviceListener stays null.
        if (context instanceof WebserviceListener)
            webserviceListener = (WebserviceListener) context;
        pref = SharedPrefrences.getPreferences(context);
        userId = pref.getString(PPUConstants.USERID, "");
        submitRequest();
    }

    public MySubscriptionListManager(Context context,WebserviceListener listener) {
        this.context = context;
        webserviceListener = listener;
        pref = SharedPrefrences.getPreferences(context);
        userId = pref.getString(PPUConstants.USERID, "");
        submitRequest();
    }


    private void submitRequest() {
        new GetDataFromGetAPI(context, getURL(), new GetDataFromGetAPIListener() {
            @Override
            public void onPostExecute(String response) {
                try {
                    // A null response throws on equals, and an empty body makes Gson return null
                    // so getStatus throws. Both exceptions land in the catch below and are
                    // reported as server_error.
                    if (response.equals(PPUConstants.CONNECTION_TIME_OUT)) {
                        webserviceListener.onError(PPUConstants.errtitle_internet_not_available);
                    }
                    else {
                        MyPackageWithEmiResponse myPackageResponse = new Gson().fromJson(response, MyPackageWithEmiResponse.class);
                        // Status 1 is the only success value. For example, a parsed reply with
                        // status 0 goes to onError with server_error.
                        if (myPackageResponse.getStatus() == 1) {
                            webserviceListener.onSuccess(myPackageResponse);
                        }
                        else {
                         webserviceListener.onError(PPUConstants.server_error);  }
                    }
                } catch (Exception e) {
                    webserviceListener.onError(PPUConstants.server_error);
                }
            }
        });
    }

    /**
     * /api/v1.0/emloan?user_id={user_id}&apikey={apikey}&checksum={checksum}
     * checksum= md5(user_id+":"+apikey+":"+SALT)
     */
    String getURL() {
        return PPUConstants.DOMAIN_NAME + "/api/v1.0/emloan?user_id=" + userId + "&apikey=" + "YOUR_API_KEY" + "&checksum=" + getChecksum();
    }

    String getChecksum() {
        // The checksum input is the user id, key and salt joined with colons, then hashed by
        // WebUtils. For user id 42 the hashed string is "42:" + key + ":" + salt.
        String resultString = userId + ":" + "YOUR_API_KEY" + ":" + PPUConstants.SALT;
        return WebUtils.getMD5EncryptedString(resultString);
    }
}
