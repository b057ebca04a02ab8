package com.Mivinex.Sysavan.Utility;

import android.content.Context;
import android.content.SharedPreferences;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.com.em.util.LogEm;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reports content that could not be played or shown (no URL, a failing URL) to the server, in
 * the background. Answers to api/v1.0/contenterror.
 */
public class Add_Content_Error {

    /** One error of a content item. */
    public Add_Content_Error(Context context, String contentId, String serviceId, String serviceName, String errorCode,
                             String screen, String message, String statusCode, String extra, String detail) {
        try {
            JSONObject error = new JSONObject();
            error.put("content_id", contentId);
            error.put("service_id", serviceId);
            error.put("service_name", serviceName);
            error.put("error_code", errorCode);
            error.put("screen", screen);
            error.put("error_message", message);
            error.put("status_code", statusCode);
            error.put("extra", extra);
            error.put("detail", detail);
            send(context, new JSONArray().put(error));
        } catch (JSONException e) {
            LogEm.e("Add_Content_Error", e.getMessage());
        }
    }

    /** Errors a screen collected, each a JSON object of the form above. */
    public Add_Content_Error(Context context, JSONArray errors) {
        send(context, errors);
    }

    private static void send(Context context, JSONArray errors) {
        if (context == null || errors == null || errors.length() == 0) {
            return;
        }
        final Context app = context.getApplicationContext();
        new Thread(() -> {
            try {
                SharedPreferences pref = app.getSharedPreferences(PPUConstants.LOGIN_PREFEREANCES, Context.MODE_PRIVATE);
                String userId = pref.getString(PPUConstants.USERID, "");
                JSONObject details = new JSONObject();
                details.put("user_id", userId);
                details.put("board_id", pref.getString(PPUConstants.USER_BOARD_ID, ""));
                details.put("class_id", pref.getString(PPUConstants.USER_CLASS_ID, ""));
                details.put("errors", errors);
                JSONObject apiDetails = new JSONObject();
                apiDetails.put("apikey", "YOUR_API_KEY");
                apiDetails.put("checksum", WebUtils.getMD5EncryptedString("content_error:" + userId + ":YOUR_API_KEY:" + PPUConstants.SALT));
                JSONObject request = new JSONObject();
                request.put("action", "content_error");
                request.put("details", details);
                request.put("api_details", apiDetails);
                WebUtils.getPostResponce(request.toString(), PPUConstants.Fetch_Prefixdomainname(app) + "api/v1.0/contenterror");
            } catch (Exception e) {
                LogEm.e("Add_Content_Error", e.getMessage());
            }
        }).start();
    }
}
