/*
 * Receives Firebase Cloud Messaging callbacks and hands each incoming message and each new device
 * token to SmartPush.
 */
package com.Mivinex.Sysavan;

import android.util.Log;

import com.facebook.react.bridge.UiThreadUtil;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.netcore.android.smartechpush.SmartPush;

import java.lang.ref.WeakReference;

public class FCM_Firebase extends FirebaseMessagingService {
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        // SmartPush gets the application context, wrapped in a WeakReference, rather than the
        // service itself.
        SmartPush.getInstance(new WeakReference(getApplicationContext())).handleRemotePushNotification(remoteMessage);
    }

    @Override
    public void onNewToken(final String token) {
        super.onNewToken(token);
        // Only the verbose log is posted to the main thread; the token goes to SmartPush right
        // away on the calling thread without waiting for that log.
        UiThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.v("firebase_token", token);
            }
        });
        SmartPush.getInstance(new WeakReference(this)).setDevicePushToken(token);
    }
}
