/*
 * Shows a Notification built elsewhere and sent in a broadcast Intent: onReceive reads it and an
 * int id from the extras named by the two constants, registers a channel on API 26 and later, then
 * posts it.
 */
package com.sysavan;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

public class LocalNotificationBroadcastReceiver extends BroadcastReceiver {

    public static String NOTIFICATION = "notification";
    public static String NOTIFICATION_ID = "notification-id";

    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notify = intent.getParcelableExtra(NOTIFICATION);
        // Channels exist only from API 26; this registers the "10001" channel at high importance
        // on each broadcast.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel notificationChannel = new NotificationChannel("10001", "NOTIFICATION_CHANNEL_NAME", importance);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        // Without the id extra the id is 0, so such notifications replace one another.
        int id = intent.getIntExtra(NOTIFICATION_ID, 0);
        notificationManager.notify(id, notify);
    }
}
