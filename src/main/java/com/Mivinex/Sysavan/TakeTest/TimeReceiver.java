/*
 * Reacts to any broadcast it receives by posting one notification that opens TakeTestActivity when
 * tapped. The NotificationManager is looked up once and kept in a field, and the notification
 * channel is created on Android O and later. The two builder chains differ mainly in the
 * PendingIntent flags and in whether priority is set on the notification itself. Every call posts
 * under id 0, so a new broadcast replaces the notification shown before.
 */
package com.Mivinex.Sysavan.TakeTest;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import com.Mivinex.Sysavan.R;

public class TimeReceiver extends BroadcastReceiver{

    /**
     * Cached only for the life of this receiver object; a new instance looks it up again.
     */
    private NotificationManager notifManager;
    private static final String DEFAULT_CHANNEL_ID = "ch_01";

    @Override
    public void onReceive(Context context, Intent intent) {

        NotificationCompat.Builder Builder;
        if(notifManager == null)
            notifManager =  (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            int importance =  NotificationManager.IMPORTANCE_HIGH;
            // Created only when missing. Once a channel exists, the platform keeps its importance
            // and vibration settings, so changing the values here does not affect devices where
            // ch_01 already exists.
            if (notifManager.getNotificationChannel(DEFAULT_CHANNEL_ID) == null) {

                NotificationChannel mChannel = new NotificationChannel(DEFAULT_CHANNEL_ID, "Important", importance);
                mChannel.enableVibration(true);
                mChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
                notifManager.createNotificationChannel(mChannel);

            }

            Builder = new NotificationCompat.Builder(context, DEFAULT_CHANNEL_ID);

            Intent mainIntent = new Intent(context,TakeTestActivity.class);
            // With CLEAR_TOP and SINGLE_TOP, an existing TakeTestActivity in the task has the
            // activities above it closed and receives the intent in onNewIntent rather than being
            // recreated.
            mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                    Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // FLAG_IMMUTABLE is required for PendingIntents in apps targeting Android 12 and
            // later. Request code 0 with an equal intent makes repeated calls reuse the same
            // PendingIntent.
            PendingIntent contentIntent = PendingIntent.getActivity(context,
                    0, mainIntent, PendingIntent.FLAG_IMMUTABLE);

            // setDefaults(-1) equals DEFAULT_ALL, which asks for default sound, vibration and
            // lights. On O and later the channel's settings govern these instead.
            Builder.setContentTitle("This is message 1")
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentText(context.getString(R.string.app_name)) // message for notification
                    .setDefaults(-1)
                    .setAutoCancel(true)
                    .setContentIntent(contentIntent)
                    .setTicker("This is message 2")
                    .setVibrate(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
        } else {
            // Before O channels do not exist, so the platform does not use the id passed here.
            // setPriority(PRIORITY_HIGH) plays the role that channel importance plays in the
            // branch above.
            Builder = new NotificationCompat.Builder(context, DEFAULT_CHANNEL_ID);
            Intent mainIntent = new Intent(context,TakeTestActivity.class);
            mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                    Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // Flags of 0 give a mutable PendingIntent on these older versions.
            PendingIntent contentIntent = PendingIntent.getActivity(context,
                    0, mainIntent, 0);
            Builder.setContentTitle("This is message1")
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentText(context.getString(R.string.app_name)) // message for notification
                    .setDefaults(-1)
                    .setAutoCancel(true)
                    .setContentIntent(contentIntent)
                    .setTicker("This is message2")
                    .setVibrate(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400})
                    .setPriority(NotificationCompat.PRIORITY_HIGH);
        }

        Notification mNotification ;
        mNotification = Builder.build();

        notifManager.notify(0, mNotification);
    }
}
