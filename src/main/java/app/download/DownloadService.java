package app.download;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import com.privitia.lecturecapturelib.activities.LectureActivity;
import com.privitia.lecturecapturelib.models.VideoDownloadInfo;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.resources2.DrawableRes;
import database.LectureDatabase;

/**
 * Downloads a lecture for offline viewing, as the lecture screen asks (LectureActivity.downloadAction):
 * the segments of the video's playlist into the video folder and the slide images into the slides
 * folder, one lecture after another. The playlist is written next to the segments (at the path the
 * screen stored, the folder's video id) with each segment's local name, the progress goes into the
 * download's record as it runs, and the record is marked downloaded, with its number of views, at
 * the end. LectureActivity.cancelDownloadAction stops a video's download; a failed one has its
 * record removed.
 */
public class DownloadService extends Service {

    private static final String TAG = "DownloadService";
    private static final String CHANNEL_ID = "LectureDownloads";
    private static final int NOTIFICATION_ID = 4101;

    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private final Set<Long> cancelled = Collections.synchronizedSet(new HashSet<Long>());
    private int pending;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        startForeground(NOTIFICATION_ID, buildNotification(intent != null ? intent.getStringExtra("topic") : null, 0));
        if (intent == null) {
            stopIfIdle();
            return START_NOT_STICKY;
        }
        final long videoId = intent.getLongExtra("videoId", 0);
        if (LectureActivity.cancelDownloadAction.equals(intent.getAction())) {
            cancelled.add(videoId);
            stopIfIdle();
        } else if (LectureActivity.downloadAction.equals(intent.getAction())) {
            cancelled.remove(videoId);
            final String urlsFile = intent.getStringExtra("urls");
            final String m3u8File = intent.getStringExtra("m3u8Content");
            final String videoPath = intent.getStringExtra("videoPath");
            final String slidesPath = intent.getStringExtra("slidesPath");
            final String topic = intent.getStringExtra("topic");
            final int nViews = intent.getIntExtra("nViews", 1);
            synchronized (this) {
                pending++;
            }
            worker.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        download(videoId, urlsFile, m3u8File, videoPath, slidesPath, topic, nViews);
                    } finally {
                        synchronized (DownloadService.this) {
                            pending--;
                        }
                        stopIfIdle();
                    }
                }
            });
        }
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        worker.shutdownNow();
        super.onDestroy();
    }

    private synchronized void stopIfIdle() {
        if (pending == 0) {
            stopForeground(true);
            stopSelf();
        }
    }

    private void download(long videoId, String urlsFile, String m3u8File, String videoPath, String slidesPath,
                          String topic, int nViews) {
        LectureDatabase dataStore = new LectureDatabase();
        dataStore.open();
        try {
            ArrayList<String> urls = new ArrayList<>();
            for (String line : readLines(urlsFile)) {
                if (isRemote(line) && !urls.contains(line.trim())) {
                    urls.add(line.trim());
                }
            }
            for (int i = 0; i < urls.size(); i++) {
                if (cancelled.contains(videoId)) {
                    return;
                }
                String url = urls.get(i);
                String folder = isSlide(url) ? slidesPath : videoPath;
                fetch(url, new File(folder, localName(url)));
                int percent = (i + 1) * 100 / urls.size();
                dataStore.updateVideoDownloadInfo(videoId, percent);
                notifyProgress(topic, percent);
            }

            // The playlist that plays the downloaded segments
            ArrayList<String> playlist = new ArrayList<>();
            for (String line : readLines(m3u8File)) {
                playlist.add(isRemote(line) ? localName(line.trim()) : line);
            }
            writeLines(new File(videoPath, String.valueOf(videoId)), playlist);

            VideoDownloadInfo dlInfo = dataStore.getVideoDownloadInfo(videoId);
            if (dlInfo != null && !cancelled.contains(videoId)) {
                dlInfo.setIsDownloaded(1);
                dlInfo.setViews(nViews);
                dataStore.updateVideoDownloadInfo(videoId, 100);
                dataStore.deleteVideoDownloadInfo(dlInfo);
            }
        } catch (IOException e) {
            Log.e(TAG, "Download of video " + videoId + " failed: " + e.getMessage());
            dataStore.removeVideoDownloadInfo(videoId);
        }
    }

    private static boolean isRemote(String line) {
        String trimmed = line.trim();
        return trimmed.startsWith("http://") || trimmed.startsWith("https://");
    }

    private static boolean isSlide(String url) {
        return localName(url).startsWith("img_") && localName(url).endsWith(".png");
    }

    /**
     * The file name a url is kept under: its last path segment, without the query.
     */
    private static String localName(String url) {
        String path = url.split("[?#]")[0];
        return path.substring(path.lastIndexOf('/') + 1);
    }

    private static void fetch(String url, File target) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestProperty("appVersion", String.valueOf(110));
        try {
            if (connection.getResponseCode() / 100 != 2) {
                throw new IOException(url + " answered " + connection.getResponseCode());
            }
            target.getParentFile().mkdirs();
            InputStream in = connection.getInputStream();
            OutputStream out = new FileOutputStream(target);
            try {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            } finally {
                out.close();
                in.close();
            }
        } finally {
            connection.disconnect();
        }
    }

    private static ArrayList<String> readLines(String path) throws IOException {
        ArrayList<String> lines = new ArrayList<>();
        BufferedReader reader = new BufferedReader(new FileReader(path));
        try {
            String line;
            while ((line = reader.readLine()) != null) {
                lines.add(line);
            }
        } finally {
            reader.close();
        }
        return lines;
    }

    private static void writeLines(File file, ArrayList<String> lines) throws IOException {
        OutputStreamWriter writer = new OutputStreamWriter(new FileOutputStream(file), "UTF-8");
        try {
            for (String line : lines) {
                writer.write(line);
                writer.write("\n");
            }
        } finally {
            writer.close();
        }
    }

    private void notifyProgress(String topic, int percent) {
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        manager.notify(NOTIFICATION_ID, buildNotification(topic, percent));
    }

    private Notification buildNotification(String topic, int percent) {
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Downloads", NotificationManager.IMPORTANCE_LOW));
            builder = new Notification.Builder(this, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(this);
        }
        return builder.setContentTitle(topic != null ? topic : "Lecture download")
                .setSmallIcon(DrawableRes.notificationIcon)
                .setProgress(100, percent, false)
                .setOngoing(true)
                .build();
    }
}
