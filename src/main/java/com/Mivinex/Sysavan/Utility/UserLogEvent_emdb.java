package com.Mivinex.Sysavan.Utility;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.com.em.util.LogEm;

import org.json.JSONObject;

/**
 * Records an event of the user on the app's server (the user's log of what was opened, started
 * and bought), with the user's board and class. Answers to api/v1.0/userlogevent.
 */
public class UserLogEvent_emdb extends AsyncTask<String, Void, String> {

    private final Context context;
    private final SharedPreferences pref;
    private final String eventName;
    private final String subScriptSubjects;
    private final String smaTitle;
    private final String worksheetServiceId;

    public UserLogEvent_emdb(Context context, SharedPreferences pref, String eventName, String subScriptSubjects,
                             String smaTitle, String worksheetServiceId) {
        this.context = context.getApplicationContext();
        this.pref = pref;
        this.eventName = eventName;
        this.subScriptSubjects = subScriptSubjects;
        this.smaTitle = smaTitle;
        this.worksheetServiceId = worksheetServiceId;
    }

    @Override
    protected String doInBackground(String... params) {
        try {
            String userId = pref.getString(PPUConstants.USERID, "");
            JSONObject details = new JSONObject();
            details.put("user_id", userId);
            details.put("board_id", pref.getString(PPUConstants.USER_BOARD_ID, ""));
            details.put("class_id", pref.getString(PPUConstants.USER_CLASS_ID, ""));
            details.put("event_name", eventName);
            details.put("subscribed_subjects", subScriptSubjects == null ? "" : subScriptSubjects);
            details.put("sma_title", smaTitle == null ? "" : smaTitle);
            details.put("worksheet_service_id", worksheetServiceId == null ? "" : worksheetServiceId);
            details.put("event_time", System.currentTimeMillis());
            JSONObject apiDetails = new JSONObject();
            apiDetails.put("apikey", "YOUR_API_KEY");
            apiDetails.put("checksum", WebUtils.getMD5EncryptedString("user_log_event:" + userId + ":YOUR_API_KEY:" + PPUConstants.SALT));
            JSONObject request = new JSONObject();
            request.put("action", "user_log_event");
            request.put("details", details);
            request.put("api_details", apiDetails);
            return WebUtils.getPostResponce(request.toString(), PPUConstants.Fetch_Prefixdomainname(context) + "api/v1.0/userlogevent");
        } catch (Exception e) {
            LogEm.e("UserLogEvent_emdb", eventName + ": " + e.getMessage());
            return "";
        }
    }
}
