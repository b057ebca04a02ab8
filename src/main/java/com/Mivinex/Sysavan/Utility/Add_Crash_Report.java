package com.Mivinex.Sysavan.Utility;

import android.content.Context;
import android.os.Build;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.com.em.util.LogEm;

import org.json.JSONObject;

/**
 * Reports a failed step (an answer the app could not use) with what it got, to the server in the
 * background. Answers to api/v1.0/crashreport.
 */
public class Add_Crash_Report {

    public Add_Crash_Report(Context context, String userId, String screen, String title, String detail) {
        if (context == null) {
            return;
        }
        final Context app = context.getApplicationContext();
        new Thread(() -> {
            try {
                JSONObject details = new JSONObject();
                details.put("user_id", userId);
                details.put("screen", screen);
                details.put("title", title);
                details.put("detail", detail);
                details.put("device", Build.MANUFACTURER + " " + Build.MODEL);
                details.put("os_version", Build.VERSION.RELEASE);
                JSONObject apiDetails = new JSONObject();
                apiDetails.put("apikey", "YOUR_API_KEY");
                apiDetails.put("checksum", WebUtils.getMD5EncryptedString("crash_report:" + userId + ":YOUR_API_KEY:" + PPUConstants.SALT));
                JSONObject request = new JSONObject();
                request.put("action", "crash_report");
                request.put("details", details);
                request.put("api_details", apiDetails);
                WebUtils.getPostResponce(request.toString(), PPUConstants.Fetch_Prefixdomainname(app) + "api/v1.0/crashreport");
            } catch (Exception e) {
                LogEm.e("Add_Crash_Report", e.getMessage());
            }
        }).start();
    }
}
