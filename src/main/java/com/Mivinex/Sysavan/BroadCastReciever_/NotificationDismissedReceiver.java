/*
 * Handles the broadcast sent when a notification is dismissed. It prints a marker line, reads the
 * log id extra and fetches the shared preferences through the SDK application context.
 */
package com.Mivinex.Sysavan.BroadCastReciever_;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.facebook.FacebookSdk;

public class NotificationDismissedReceiver extends BroadcastReceiver {

    /**
     * Request code exposed for callers that build the pending intent for this receiver.
     */
    public static final int REQUEST_CODE = 1999;

    @Override
    public void onReceive(Context context, Intent intent) {

        System.out.println("Received Cancelled Event................");

        String logId = null;

        Bundle bundle = intent.getExtras();

        // A broadcast without extras leaves bundle null, so this line throws a
        // NullPointerException.
        logId = bundle.getString(PPUConstants.LOG_ID);

        SharedPreferences _sharedPrefrences = SharedPrefrences
                .getPreferences(FacebookSdk.getApplicationContext());
    }

}
