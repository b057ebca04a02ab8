/*
 * Downloads one lecture video, then its notes file when a notes path and extension are given, and
 * tracks progress in a notification, a local broadcast and the license database. The constructor
 * does everything: it stores the description, reads the user, class and board ids from
 * preferences, opens the database and, with storage write permission, calls downloadvideo.
 * downloadvideo posts a notification keyed by the numeric video id and starts a VideoDownloadTask.
 * The task's callbacks update that notification, broadcast status and save each reported status on
 * a fresh thread through saveVideoDownload. Only after the video completes does download_pdf start
 * a second task for the notes.
 */
package com.Mivinex.india_new_jan_2019.download.DownloadUtil;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.R;
import com.Mivinex.india_new_jan_2019.india_dashboard.global.Global_Date;
import com.com.em.licensingservice.services.LicenseDbManager;
import com.com.em.util.LogEm;
import com.com.em.util.Util;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class LectureDownload {

    private Context context;
    private NotificationCompat.Builder notificationBuilder;
    private NotificationManagerCompat notificationManagerCompat;
    /**
     * Status codes sent in the download_video_status broadcast extra; this class sends DOWNLOADING
     * and DOWNLOADED.
     */
    public static final int NOT_DOWNLOADED = 0;
    public static final int DOWNLOADING = 1;
    public static final int DOWNLOADED = 2;


    private String downloadSubjectId, subjectName, downloadVideoId, videoUrl, videoRating, folderName, fileName, lecture_path, lecture_extension;
    /**
     * downloadLectureName stays empty unless a notes path and extension are both given, and in
     * that case the empty value is what the database receives.
     */
    private String downloadLectureName = "", downloadVideoName, getFacultyId, getFacultyName, class_id, user_id, board_id;
    private LicenseDbManager licenseDbManager;
    /**
     * Last whole percentage shown. It starts at 0 and only grows, so the notification is rebuilt
     * at most once per percent.
     */
    private int tmpPercentage;
    private int IsSubject_custom;
    private int videoType;
    private String modelTopicVideomaster_id;
    private String modelTopicVideolangauge_id;
    private String modelTopicVideolangauge;
    private long downloadedBytes;

    public LectureDownload(final Context context, String subject_id, String subjectName, int IsSubject_custom, String getFacultyId, String getFacultyName,
                           String videoUrl, String video_id, String dow_video_rating, String pdfPath, String pdf_path_extension,
                           String video_title, int download_video_content_type, String video_master_id, String video_langauge_code,
                           String video_langauge, long downloadedBytes) {
        this.context = context;
        this.downloadSubjectId = subject_id;
        this.subjectName = subjectName;
        this.getFacultyId = getFacultyId;
        this.getFacultyName = getFacultyName;
        this.videoUrl = videoUrl;
        this.downloadVideoId = video_id;
        this.videoRating = dow_video_rating;
        this.lecture_path = pdfPath;
        this.downloadVideoName = video_title;
        this.IsSubject_custom = IsSubject_custom;
        this.lecture_extension = pdf_path_extension;
        this.videoType = download_video_content_type;
        this.modelTopicVideomaster_id = video_master_id;
        this.modelTopicVideolangauge_id = video_langauge_code;
        this.modelTopicVideolangauge = video_langauge;
        licenseDbManager = new LicenseDbManager(context, true);
        this.downloadedBytes = downloadedBytes;
        SharedPreferences preferences = SharedPrefrences.getPreferences(context);
        // Missing preference values become empty strings, which then go into the folder name and
        // the database rows.
        class_id = preferences.getString(PPUConstants.USER_CLASS_ID, "");
        user_id = preferences.getString(PPUConstants.USERID, "");
        board_id = preferences.getString(PPUConstants.USER_BOARD_ID, "");
        // Folder and file names are computed once and reused by both the video task and the notes
        // task.
        folderName = CheckForSDCard.createFolderName(user_id, video_id);
        fileName = CheckForSDCard.createFileNameSaved(downloadVideoName);
        // The database is opened here because saveVideoDownload later writes to it from background
        // threads and never opens it itself.
        if (!licenseDbManager.isDbOpen()) {
            licenseDbManager.openDatabase();
        }

        // This is the same non-empty test videoDownloaded applies before download_pdf, so the
        // notes name is set whenever the notes task runs.
        if (pdfPath != null && !pdfPath.isEmpty() && pdf_path_extension != null && !pdf_path_extension.isEmpty()) {
            downloadLectureName = CheckForSDCard.createLectureNoteName(downloadVideoName);
        }

        LogEm.e("EM", "PDF Path " + pdfPath);
        LogEm.e("EM", "PDF Path Extension " + pdf_path_extension);

        // Without write-storage permission nothing further happens: no notification, no database
        // row and no task.
        if (CheckForSDCard.checkPermissionWriteStorage(context)) {
            downloadvideo();
        }
    }


    private void downloadvideo() {
        notificationManagerCompat = NotificationManagerCompat.from(context);
        Intent intent = new Intent();
        // The video id is parsed as an int, both as the request code here and as the notification
        // id below, so it must be a numeric string. Using one id lets each update replace the same
        // notification and lets cancel remove it.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, Integer.valueOf(downloadVideoId), intent, PendingIntent.FLAG_UPDATE_CURRENT);
        notificationBuilder = createNotificationBuilder();
        notificationBuilder.setContentIntent(pendingIntent);
        notificationBuilder.setTicker("Start downloading from the server");
        notificationBuilder.setOngoing(true);
        notificationBuilder.setAutoCancel(true);
        notificationBuilder.setSmallIcon(android.R.drawable.stat_sys_download);
        String limitVideoName = downloadVideoName;
        // Titles over 20 characters are cut: a 25-character title shows its first 20 characters
        // followed by "...".
        if (downloadVideoName.length() > 20) {
            limitVideoName = downloadVideoName.substring(0, 20) + "...";
        }
        notificationBuilder.setContentTitle(limitVideoName);
        notificationBuilder.setContentText("0%");
        notificationBuilder.setProgress(100, 0, false);
        // Both branches pick the same small icon from checkWebGatePermission; only Lollipop and
        // later also get the accent colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (Util.checkWebGatePermission(549, "")) {
                notificationBuilder.setSmallIcon(R.mipmap.ic_launcher_new);
            } else {
                notificationBuilder.setSmallIcon(R.mipmap.ic_launcher);
            }
            notificationBuilder.setColor(context.getResources().getColor(R.color.orange_dark));
        } else {
            if (Util.checkWebGatePermission(549, "")) {
                notificationBuilder.setSmallIcon(R.mipmap.ic_launcher_new);
            } else {
                notificationBuilder.setSmallIcon(R.mipmap.ic_launcher);
            }
        }
        notificationManagerCompat.notify(Integer.valueOf(downloadVideoId), notificationBuilder.build());
        // Each download builds its own pool: 60 core and at most 80 threads, with an 80-slot
        // queue. allowCoreThreadTimeOut lets even core threads end after 10 idle seconds, so the
        // pool winds down once the task finishes.
        BlockingQueue<Runnable> queue = new LinkedBlockingQueue<Runnable>(80);
        ThreadPoolExecutor executor = new ThreadPoolExecutor(60, 80, 10, TimeUnit.SECONDS, queue);
        executor.allowCoreThreadTimeOut(true);
        String finalLimitVideoName = limitVideoName;
        // The video task starts from the constructor's downloadedBytes and runs on this class's
        // own pool. It gets false and two empty strings as its last arguments, where download_pdf
        // passes true with the notes name and extension.
        new VideoDownloadTask(context, downloadVideoId, videoUrl, fileName, folderName, context.getPackageName(), downloadedBytes, new InterfaceDownloadVideo() {
            @Override
            public void setVideoPercentage(double percentage, boolean isPdf, String downloadStatus, long downloadedBytes) {
                // tmpPercentage is never negative, so this branch runs only when the task reports
                // a negative percentage, which this code shows as completion.
                if (!((int) percentage >= 0 && tmpPercentage >= 0)) {
                    LogEm.d("EM", "LectureDownload COMPLETE  ");
                    notificationBuilder.setContentTitle(finalLimitVideoName + "Download Complete");
                    notificationBuilder.setContentText("0%");
                    notificationBuilder.setProgress(100, 0, false);
                    notificationManagerCompat.notify(Integer.valueOf(downloadVideoId), notificationBuilder.build());

                } else if ((int) percentage > tmpPercentage) {
                    // Reached only when the whole percentage rises: 12.3 then 12.9 both cast to 12
                    // and the second is ignored, while a later 13.1 updates to 13.
                    notificationBuilder.setContentText((int) percentage + "%");
                    notificationBuilder.setProgress(100, (int) percentage, false);
                    notificationManagerCompat.notify(Integer.valueOf(downloadVideoId), notificationBuilder.build());
                    tmpPercentage = (int) percentage;
                    LogEm.d("EM", "LectureDownload progress  " + tmpPercentage);
                    // Each accepted step writes the status on a new thread so the callback is not
                    // held up by the database; these writes are not ordered relative to one
                    // another.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            saveVideoDownload(downloadStatus, downloadedBytes);
                        }
                    }).start();

                    // Listeners use this local broadcast to follow progress by video id; the
                    // percentage is sent as an int.
                    Intent downloadLectureIntent = new Intent("com.mivinex.VideoDownloadStatus");
                    downloadLectureIntent.putExtra("download_video_status", DOWNLOADING);
                    downloadLectureIntent.putExtra("download_video_id", downloadVideoId);
                    downloadLectureIntent.putExtra("percentage", (int) percentage);
                    LocalBroadcastManager.getInstance(context).sendBroadcast(downloadLectureIntent);
                }
            }

            @Override
            public void videoDownloaded(boolean isPdf, String downloadStatus, long downloadedBytes) {
                LogEm.d("EM", "LectureDownload  isPdf " + isPdf + " downloadVideoId " + downloadVideoId);
                // The status is saved first. Then the notification is removed and DOWNLOADED is
                // broadcast, before any notes transfer starts.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        saveVideoDownload(downloadStatus, downloadedBytes);
                    }
                }).start();
                notificationManagerCompat.cancel(Integer.valueOf(downloadVideoId));
                Intent downloadLectureIntent = new Intent("com.mivinex.VideoDownloadStatus");
                downloadLectureIntent.putExtra("download_video_status", DOWNLOADED);
                downloadLectureIntent.putExtra("download_video_id", downloadVideoId);
                LocalBroadcastManager.getInstance(context).sendBroadcast(downloadLectureIntent);

                // The notes file is fetched only after the video succeeds, so a failed video never
                // starts it.
                if (lecture_path != null && !lecture_path.isEmpty() && lecture_extension != null && !lecture_extension.isEmpty()) {
                    LogEm.d("EM", "LectureDownload download_pdf called");
                    download_pdf();
                } else {
                    LogEm.d("EM", "LectureDownload pdf pathEmpty");
                }

            }

            @Override
            public void exception(Exception exception, boolean isPdf, String downloadStatus, long downloadedBytes) {
                LogEm.e("EM", "LectureDownload " + exception.getMessage());
                // The status passed with the exception is still saved, so the database row records
                // the state the task reported.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        saveVideoDownload(downloadStatus, downloadedBytes);
                    }
                }).start();
                notificationBuilder.setContentTitle("Download fail");
                notificationBuilder.setSmallIcon(android.R.drawable.stat_notify_error);
                // The notification stops being ongoing so the user can dismiss the failure notice.
                notificationBuilder.setOngoing(false);
                notificationBuilder.setAutoCancel(true);
                notificationBuilder.setContentText("fail");
                notificationBuilder.setProgress(0, 0, false);
                notificationManagerCompat.notify(Integer.valueOf(downloadVideoId), notificationBuilder.build());
            }
        }, false, "", "").executeOnExecutor(executor);

    }


    private NotificationCompat.Builder createNotificationBuilder() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelName = context.getString(R.string.app_name);
            // On Android 8 and later the channel must exist before notifying. Re-creating the same
            // channel id on each download does not add a second channel, and minimum importance
            // keeps it quiet.
            NotificationChannel mChannel = new NotificationChannel("downloader_channel", channelName, NotificationManager.IMPORTANCE_MIN);
            mChannel.setLightColor(Color.BLUE);
            mChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            NotificationManager mNotificationManager =
                    (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (mNotificationManager != null) {
                mNotificationManager.createNotificationChannel(mChannel);
            }
        }

        // Below Android 8, NotificationCompat ignores the channel id.
        return new NotificationCompat.Builder(context, "downloader_channel");
    }

    private void saveVideoDownload(String downloadStatus, long downloadedBytes) {
        try {
            // Only the "Downloaded" status, in any letter case, also inserts the subject row, so a
            // subject is recorded once one of its lectures completes.
            if ("Downloaded".equalsIgnoreCase(downloadStatus)) {
                LogEm.e("EM", "Subject db insert subjectName " + subjectName + " downloadSubjectId " + downloadSubjectId);
                licenseDbManager.insertLectureSubject(downloadSubjectId, subjectName, IsSubject_custom, board_id, class_id, user_id);
            }

            // The lecture row is written for every status, carrying the status and byte count that
            // VideoDownloadPreference later reads to find failed downloads.
            licenseDbManager.insertDownloadedLecture(downloadVideoId, downloadVideoName, Global_Date.getCurrentDate(), getFacultyId, getFacultyName, downloadSubjectId, user_id, videoRating, modelTopicVideomaster_id, modelTopicVideolangauge, modelTopicVideolangauge_id, videoType, downloadLectureName, lecture_extension, "0", "0", downloadStatus, downloadedBytes, subjectName, IsSubject_custom, lecture_path, videoUrl);
        } catch (Exception e) {
            // Any database error is only logged, so the calling thread ends normally.
            LogEm.e("EM", e.getMessage());
        }

    }

    private void download_pdf() {
        // The notes task reuses the video's file and folder names and the constructor's
        // downloadedBytes, and it runs on the shared AsyncTask pool.
        new VideoDownloadTask(context, downloadVideoId, lecture_path, fileName, folderName, context.getPackageName(), downloadedBytes, new InterfaceDownloadVideo() {
            // Progress and completion are ignored here, so the notes transfer updates neither the
            // notification, the broadcast nor the database.
            @Override
            public void setVideoPercentage(double percentage, boolean isPdf, String downloadStatus, long downloadedBytes) {

            }

            @Override
            public void videoDownloaded(boolean isPdf, String downloadStatus, long downloadedBytes) {

            }

            @Override
            public void exception(Exception exception, boolean isPdf, String downloadStatus, long downloadedBytes) {
                // Failures are only printed as a stack trace.
                exception.printStackTrace();
            }
        }, true, downloadLectureName, lecture_extension).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

}
