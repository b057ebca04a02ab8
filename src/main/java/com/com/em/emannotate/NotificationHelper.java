package com.com.em.emannotate;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.Mivinex.Sysavan.R;
import com.com.em.util.Constants;

/**
 * The progress notification of a download (PDF files, e-books, card sync): shown by
 * createNotification, moved on by progressUpdate, removed by completed.
 */
public class NotificationHelper {

    private static final int NOTIFICATION_ID = 1;
    private static final String CHANNEL_ID = "download_progress";

    private final Context mContext;
    private NotificationManager mNotificationManager;
    private NotificationCompat.Builder mBuilder;

    public NotificationHelper(Context context) {
        mContext = context;
    }

    public void createNotification() {
        mNotificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mNotificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    Constants.downloading, NotificationManager.IMPORTANCE_LOW));
        }
        mBuilder = new NotificationCompat.Builder(mContext, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_launcher)
                .setContentTitle(Constants.downloading)
                .setContentText("0%")
                .setProgress(100, 0, false)
                .setOngoing(true);
        mNotificationManager.notify(NOTIFICATION_ID, mBuilder.build());
    }

    /**
     * percentageComplete is 0..100.
     */
    public void progressUpdate(int percentageComplete) {
        if (mBuilder == null) {
            return;
        }
        mBuilder.setProgress(100, percentageComplete, false)
                .setContentText(percentageComplete + "%");
        mNotificationManager.notify(NOTIFICATION_ID, mBuilder.build());
    }

    public void completed() {
        if (mNotificationManager != null) {
            mNotificationManager.cancel(NOTIFICATION_ID);
        }
    }
}
