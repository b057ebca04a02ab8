/*
 * Keeps screen sharing in the foreground with a notification and stops itself on request.
 * onStartCommand takes one of three paths: a null intent (what the system passes when it recreates
 * a START_STICKY service) and the stop action both enter the foreground briefly, then remove the
 * notification and stop the service; any other intent creates the notification channel and stays
 * in the foreground, showing the "inputExtra" text. Tapping the running notification opens
 * ScreenSharePublisher as an activity, while the stop-path notification carries a broadcast
 * PendingIntent with the stop action.
 */
package com.privitia.lecturecapturelib.vcnative;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import app.janus.ScreenSharePublisher;

import app.resources2.DrawableRes;

public class FGService extends Service {

    /**
     * Returns null, so the service cannot be bound and runs only through start requests.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Built before the branches because both stop paths use it as their content intent; it
        // carries the same stop action string that onStartCommand checks for.
        Intent notificationIntent0 = new Intent(this, ScreenSharePublisher.class);
        notificationIntent0.setAction("com.privitia.lecturecapturelib.vcnative.stopScreenShare");
        PendingIntent resumePendingIntent;
        // From Android 12 (S) a PendingIntent must declare its mutability, so FLAG_IMMUTABLE is
        // used there and FLAG_UPDATE_CURRENT on older versions.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.S) {
            resumePendingIntent = PendingIntent.getBroadcast(this, 55,
                    notificationIntent0, PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            resumePendingIntent = PendingIntent.getBroadcast(this, 55,
                    notificationIntent0, PendingIntent.FLAG_IMMUTABLE);
        }
        if (intent == null) {
            Notification notification = new Notification.Builder(this)
                    .setChannelId("ForegroundServiceChannel")
                    .setContentTitle("Live Screen Sharing")
                    .setContentText("Unsharing")
                    .setSmallIcon(DrawableRes.notificationIcon)
                    .setContentIntent(resumePendingIntent)

                    .build();
            // If the service was started with startForegroundService, it must call startForeground
            // before stopping, so it enters the foreground and then leaves it at once.
            startForeground(1, notification);
            stopForeground(true);
            stopSelf();
            // The value 2 equals START_NOT_STICKY, so the system does not recreate the service
            // after this stop.
            return 2;
        }
        String input = intent.getStringExtra("inputExtra");
        String action = intent.getAction();
        // input is null when the extra is absent, and the concatenation then logs the text "null".
        Log.v("VCFGService", input + ":::" + action);
        if (action != null && action.equals("com.privitia.lecturecapturelib.vcnative.stopScreenShare")) {
            Notification notification = new Notification.Builder(this)
                    .setChannelId("ForegroundServiceChannel")
                    .setContentTitle("Live Screen Sharing")
                    .setContentText("Unsharing")
                    .setSmallIcon(DrawableRes.notificationIcon)
                    .setContentIntent(resumePendingIntent)

                    .build();
            startForeground(1, notification);
            stopForeground(true);
            stopSelf();
            // The value 1 equals START_STICKY.
            return 1;
        }
        // On Android O and later a notification needs an existing channel, so the channel is
        // created before the notification that names it.
        createNotificationChannel2();
        Intent notificationIntent = new Intent(this, ScreenSharePublisher.class);
        PendingIntent pendingIntent;
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE);
        }


        Notification notification = new Notification.Builder(this)
                .setChannelId("ForegroundServiceChannel")
                .setContentTitle("Live Screen Sharing")
                .setContentText(input)
                .setSmallIcon(DrawableRes.notificationIcon)
                .setContentIntent(pendingIntent)
                .build();
        // Notification id 1 is shared with both stop paths, so a stop replaces this notification
        // before stopForeground(true) removes it.
        startForeground(1, notification);
        return START_STICKY;
    }

    private void createNotificationChannel2() {
        // Notification channels exist only from Android O; creating a channel that already exists
        // leaves it unchanged, so repeated starts are harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            NotificationChannel serviceChannel = new NotificationChannel(
                    "ForegroundServiceChannel",
                    "Foreground Service Channel", NotificationManager.IMPORTANCE_DEFAULT
            );
            NotificationManager manager = getSystemService(NotificationManager.class);
            manager.createNotificationChannel(serviceChannel);
        }
    }
}
