package com.Mivinex.Sysavan.Tasks;

import android.content.Context;
import android.os.AsyncTask;
import android.provider.Settings;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Utility.WebUtils;
import com.com.em.util.LogEm;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers this device's push token with the server, under the signed-in user (an empty user id
 * before sign-in). Created at start-up and when Firebase issues a new token; it sends itself.
 */
public class SendFcmDeviceId extends AsyncTask<Void, Void, String> {
    private final String token;
    private final Context context;
    private final String userId;

    public SendFcmDeviceId(String token, Context context, String userId) {
        this.token = token;
        this.context = context;
        this.userId = userId;
        if (token != null && token.length() > 0) {
            execute();
        }
    }

    @Override
    protected String doInBackground(Void... voids) {
        String deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        JSONObject json = new JSONObject();
        try {
            json.put("action", "fcm_register");
            JSONObject details = new JSONObject();
            details.put("user_id", userId);
            details.put("device_id", deviceId);
            details.put("fcm_id", token);
            details.put("platform", "android");
            json.put("device_details", details);
            JSONObject apiDetails = new JSONObject();
            apiDetails.put("apikey", "YOUR_API_KEY");
            apiDetails.put("checksum", WebUtils.getMD5EncryptedString(userId + ":" + deviceId + ":" + token + ":" + "YOUR_API_KEY" + ":" + PPUConstants.SALT));
            json.put("api_details", apiDetails);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return WebUtils.getPostResponse(context, json, PPUConstants.Fetch_Prefixdomainname(context) + "api/v1.0/registerdevice", "", "");
    }

    @Override
    protected void onPostExecute(String result) {
        LogEm.e("EM", "SendFcmDeviceId " + result);
    }
}
