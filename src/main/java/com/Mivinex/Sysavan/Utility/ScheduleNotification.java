package com.Mivinex.Sysavan.Utility;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.SystemClock;

import androidx.core.app.NotificationCompat;

import com.Mivinex.Sysavan.R;
import com.sysavan.LocalNotificationBroadcastReceiver;

/**
 * Reminds the user to come back to learning: a notification a day after leaving a lesson or a
 * test, posted by LocalNotificationBroadcastReceiver. A newer reminder replaces the older one.
 */
public class ScheduleNotification {

    private static final int REMINDER_ID = 10001;
    private static final long DELAY = AlarmManager.INTERVAL_DAY;

    public void notifyToResumeLearning(Context context) {
        int immutable = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0;
        Intent open = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "10001")
                .setSmallIcon(R.mipmap.app_notifaction)
                .setContentTitle(context.getString(R.string.resume_learning_title))
                .setContentText(context.getString(R.string.resume_learning_text))
                .setAutoCancel(true);
        if (open != null) {
            builder.setContentIntent(PendingIntent.getActivity(context, REMINDER_ID, open,
                    PendingIntent.FLAG_UPDATE_CURRENT | immutable));
        }
        Notification notification = builder.build();

        Intent post = new Intent(context, LocalNotificationBroadcastReceiver.class);
        post.putExtra(LocalNotificationBroadcastReceiver.NOTIFICATION_ID, REMINDER_ID);
        post.putExtra(LocalNotificationBroadcastReceiver.NOTIFICATION, notification);
        PendingIntent pending = PendingIntent.getBroadcast(context, REMINDER_ID, post,
                PendingIntent.FLAG_UPDATE_CURRENT | immutable);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager != null) {
            alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + DELAY, pending);
        }
    }
}
