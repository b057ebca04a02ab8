package com.Mivinex.Sysavan.IntroduceOtherApp;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.Utility.WebUtils;
import com.com.em.util.LogEm;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Saves the school just stored in the preferences (SCHOOL_NAME, SCHOOL_ID_KEY) on the user's
 * profile on the server. profileSelection is the school screen's caller code (101 the profile
 * details). It sends itself when created.
 */
public class UpdateUserProfileTle extends AsyncTask<Void, Void, String> {
    private final Context context;
    private final int profileSelection;

    public UpdateUserProfileTle(Context context, int profileSelection) {
        this.context = context.getApplicationContext();
        this.profileSelection = profileSelection;
        execute();
    }

    @Override
    protected String doInBackground(Void... voids) {
        SharedPreferences pref = SharedPrefrences.getPreferences(context);
        String userId = pref.getString(PPUConstants.USERID, "");
        String schoolName = pref.getString(PPUConstants.SCHOOL_NAME, "");
        JSONObject json = new JSONObject();
        try {
            json.put("action", "profile_update");
            JSONObject userinfo = new JSONObject();
            userinfo.put("user_id", userId);
            userinfo.put("school_name", schoolName);
            userinfo.put("school_id", pref.getString(PPUConstants.SCHOOL_ID_KEY, ""));
            json.put("userinfo", userinfo);
            JSONObject apiDetails = new JSONObject();
            apiDetails.put("apikey", "YOUR_API_KEY");
            apiDetails.put("checksum", WebUtils.getMD5EncryptedString(userId + ":" + schoolName + ":" + "YOUR_API_KEY" + ":" + PPUConstants.SALT_NAME));
            json.put("api_details", apiDetails);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return WebUtils.getPostResponse(context, json, PPUConstants.Fetch_Prefixdomainname(context) + "api/v1.1/profileupdate", "Profile", "School");
    }

    @Override
    protected void onPostExecute(String result) {
        LogEm.e("EM", "UpdateUserProfileTle " + profileSelection + " " + result);
    }
}
