/*
 * Handles an install broadcast that carries a referrer, in two passes, each in its own try so a
 * failure in the first does not stop the second. The first pass logs every extra and splits the
 * referrer into key=value pairs, keeping any clickid value in clickId; standalone c, pid and
 * clickid extras are also read. The second pass reads "referrer" again. A value containing "39"
 * sets the open_olimpiad preference flag; any other value, including null, goes to the QR-code
 * package activation step and is copied to the clipboard under the label "adword".
 */
package com.Mivinex.Sysavan.BroadCastReciever_;

import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.QrCode_Package.ActivatePackage_QrCode;
import com.com.em.util.LogEm;

public class InstallReceiver extends BroadcastReceiver {

    private static final String TAG = "InstallReceiver";
    private static final String REFERRAL_ID = "c";
    private static final String REFERRER = "referrer";
    private static final String PID = "pid";
    public static final String CLICK_ID = "clickid";
    private static final String USER_INVITE = "User_invite";

    /**
     * Set either from a clickid pair inside the referrer or from a standalone clickid extra; a
     * later match overwrites an earlier one.
     */
    private String clickId;
    private Context mContext;

    @Override
    public void onReceive(Context context, Intent intent) {
        mContext = context;
        String message = null;

        try {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                for (String key : bundle.keySet()) {
                    message = "Property: " + key + ", Value: " + bundle.get(key);
                    LogEm.e("Install Receiver", message);
                    if (REFERRER.equals(key)) {
                        String referrerString = bundle.getString(key);
                        if (referrerString != null) {
                            // Pairs are split on "&" and then "="; for example, "c=5&clickid=ab"
                            // sets clickId to "ab".
                            String[] params = referrerString.split("&");
                            for(String param : params){
                                String[] splited = param.split("=");
                                // A pair must split into exactly two parts, so "clickid="
                                // (trailing empty part dropped) and "clickid=a=b" are both
                                // ignored.
                                if(splited.length == 2){
                                    if(REFERRAL_ID.equals(splited[0])){
                                        String value = splited[1];
                                    }else if(PID.equals(splited[0])){
                                        String value = splited[1];
                                    }else if(CLICK_ID.equals(splited[0])){
                                        clickId = splited[1];
                                    }
                                }
                            }
                        }
                    } else if (key.equals(REFERRAL_ID)) {
                        String value = bundle.getString(key);
                    } else if (key.equals(PID)) {
                        String value = bundle.getString(key);
                    } else if (key.equals(CLICK_ID)) {
                        clickId = bundle.getString(key);
                    }
                }
                if (clickId != null && clickId.length() > 0) {
                }
                LogEm.e("EM", "::::::::::Click Ids:::::::::::" + clickId);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }


        try {
            // Null when the extra is absent, and a null value takes the else branch below.
            String rawValue = intent.getStringExtra("referrer");
            Log.i("MyApp", "Received the following intent " + rawValue);

            if (rawValue != null && rawValue.contains("39")) {

                SharedPreferences settings = SharedPrefrences.getPreferences(context);

                SharedPreferences.Editor editor = settings.edit();
                editor.putBoolean("open_olimpiad",true);

                // commit writes the flag synchronously before onReceive returns.
                editor.commit();

            }else {

                new ActivatePackage_QrCode().ActivatePackage_QrCode_Install(context, rawValue);

                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("adword", rawValue);
                // The clipboard receives the raw referrer text exactly as received.
                clipboard.setPrimaryClip(clip);

            }
        } catch (Exception ex) {
        }

    }
}
