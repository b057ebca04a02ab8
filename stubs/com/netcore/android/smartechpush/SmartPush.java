/*
 * Stand-in for Netcore Smartech's SmartPush (served by no registry here). A push/marketing
 * service: its servers are not here. It keeps the device token it is given and shows no
 * notification of its own (handleRemotePushNotification answers false: not handled).
 */
package com.netcore.android.smartechpush;

import android.content.Context;
import com.google.firebase.messaging.RemoteMessage;
import java.lang.ref.WeakReference;

public class SmartPush {

    private static SmartPush instance;
    private final Context context;
    private String devicePushToken;

    private SmartPush(Context context) {
        this.context = context;
    }

    public static synchronized SmartPush getInstance(WeakReference<Context> context) {
        if (instance == null) instance = new SmartPush(context.get().getApplicationContext());
        return instance;
    }

    public boolean handleRemotePushNotification(RemoteMessage remoteMessage) {
        return false;
    }

    public void setDevicePushToken(String token) {
        devicePushToken = token;
    }
}
