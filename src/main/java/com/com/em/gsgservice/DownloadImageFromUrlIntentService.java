/*
 * A foreground IntentService downloads each pending entry of the shared static sync list,
 * Constants.missmatched_sync_data, into a user-granted document tree whose URI arrives in the
 * cardSyncUri extra. For each entry with sync status 0 it fetches the file over HTTP, recreates
 * the entry's folder path in the tree and checks free space. It then copies the bytes and marks
 * the entry 1. Failed or partial files are deleted, and URLs that do not return HTTP 200 are
 * written to a missing-file record. Progress goes out as local broadcasts on the incoming intent
 * with action download_key, and also as a notification progress bar when the manager was set up.
 * The final broadcast carries progress 100 and the count of updated files.
 */
package com.com.em.gsgservice;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;
import android.system.ErrnoException;
import android.system.StructStatVfs;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.documentfile.provider.DocumentFile;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.Mivinex.Sysavan.R;
import com.com.em.util.Constants;
import com.com.em.util.Util;

import java.io.Closeable;
import java.io.FileDescriptor;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class DownloadImageFromUrlIntentService extends IntentService {
    /**
     * Set only on Android O and later, in startMyOwnForeground, so progress notifications are only
     * updated on those versions.
     */
    NotificationManager notificationManager;
    NotificationCompat.Builder builder;
    String cardSyncUri;
    /**
     * Size of the sync list at the start of callApi; the progress percentage is computed against
     * it.
     */
    int totalSize = 0;
    private int totalUpadatedFiles = 0;


    public DownloadImageFromUrlIntentService() {
        super("Download Image");
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // From Android N a notification with a channel and a progress bar is used. Older versions
        // go foreground with an empty Notification, and both paths use id 2.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

            startMyOwnForeground();
        } else
            startForeground(2, new Notification());
    }

    private void startMyOwnForeground() {
        String NOTIFICATION_CHANNEL_ID = "com.Mivinex.Sysavan";
        String channelName = "My Background Service";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // IMPORTANCE_NONE keeps the channel silent while still letting the service run in the
            // foreground.
            NotificationChannel chan = new NotificationChannel(NOTIFICATION_CHANNEL_ID, channelName, NotificationManager.IMPORTANCE_NONE);
            chan.setLightColor(Color.BLUE);
            chan.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);

            notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(chan);
            }
        }
        builder = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID);
        Notification notification = builder.setOngoing(true)
                .setSmallIcon(R.drawable.icon)
                .setContentTitle("App is running in background")
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setCategory(Notification.CATEGORY_SERVICE)
                .setProgress(100, 0, false)
                .build();
        // Id 2 matches the notify calls in callApi, so progress updates replace this same
        // notification.
        startForeground(2, notification);

    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {

        // The tree URI must have been granted to the app beforehand; without it,
        // DocumentFile.fromTreeUri cannot create folders or files.
        cardSyncUri = intent.getStringExtra("cardSyncUri");
        // The same intent object is reused for every progress broadcast, so receivers must listen
        // for the download_key action.
        intent.setAction("download_key");

        callApi(intent);

    }

    private String callApi(Intent intent) {
        // The count is reset on each run, so the final broadcast reports only this run's
        // downloads.
        totalUpadatedFiles = 0;

        if (Constants.missmatched_sync_data != null && Constants.missmatched_sync_data.size() > 0) {
            totalSize = Constants.missmatched_sync_data.size();
            for (int j = 0; j < Constants.missmatched_sync_data.size(); j++) {

                if (notificationManager != null) {
                    // The percentage uses integer maths before the item is handled. For example,
                    // with 4 entries, j = 1 gives 25, and 100 is only sent at the end.
                    builder.setProgress(100, j * 100 / totalSize, false);
                    notificationManager.notify(2, builder.build());
                }
                LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent.putExtra("progress", j * 100 / totalSize));

                // Only entries with status 0 are fetched; entries already marked 1 are skipped but
                // still count toward progress.
                if (Constants.missmatched_sync_data.get(j).getSyncStatus() == 0) {
                    // Spaces in the server path are encoded as %20 so that new URL accepts it.
                    String downloadingUrl = Constants.missmatched_sync_data.get(j).getFile_path().replaceAll(" ", "%20");
                    String folder_path = Constants.missmatched_sync_data.get(j).getFolder_path();
                    String last_index = Constants.missmatched_sync_data.get(j).getLast_index();

                    HttpURLConnection urlConnection = null;
                    InputStream in = null;
                    OutputStream out = null;
                    DocumentFile newFile = null;
                    try {
                        URL url = new URL(downloadingUrl);
                        urlConnection = (HttpURLConnection) url.openConnection();

                        urlConnection.setRequestMethod("GET");
                        urlConnection.connect();
                        int responseCode = urlConnection.getResponseCode();
                        // On a non-200 reply the entry stays pending and its URL is recorded as
                        // missing; no file has been created yet, so nothing needs deleting.
                        if (responseCode != HttpURLConnection.HTTP_OK) {
                            String responseCode1 = urlConnection.getResponseCode() + "";
                            String responseMessage1 = urlConnection.getResponseMessage();
                            Constants.missmatched_sync_data.get(j).setSyncStatus(0);
                            Util.WriteFiletoInternalStorageMissingFile(getApplicationContext(), downloadingUrl);
                        } else {
                            // Walks the folder path segment by segment, reusing existing
                            // directories and creating missing ones. For example, "maths/ch1"
                            // finds or creates "maths" and then "ch1" inside it.
                            String[] folders = folder_path.split("/");
                            DocumentFile rootDocument = DocumentFile.fromTreeUri(getApplicationContext(), Uri.parse(cardSyncUri));

                            for (int i = 0; i < folders.length; i++) {
                                DocumentFile existing = rootDocument.findFile(folders[i]);
                                if (existing == null) {
                                    rootDocument = rootDocument.createDirectory(folders[i]);
                                } else {
                                    rootDocument = existing;
                                }
                            }
                            // The file is named after last_index, and the generic binary MIME type
                            // is used so the provider does not add an extension.
                            newFile = rootDocument.createFile("application/octet-stream", last_index);

                            out = getContentResolver().openOutputStream(newFile.getUri());

                            in = urlConnection.getInputStream();


                            int fileSize = 0;

                            // Converts the content length to whole megabytes by integer division.
                            // For example, 5,000,000 bytes gives 4, and an unknown length of -1
                            // gives 0.
                            fileSize = Integer.parseInt(String.valueOf(urlConnection.getContentLength() / 1024 / 1024));


                            // Builds the document URI of the tree root so that its file descriptor
                            // can be opened to read free space on that volume.
                            Uri rootUri = DocumentsContract.buildDocumentUriUsingTree(Uri.parse(cardSyncUri), DocumentsContract.getTreeDocumentId(Uri.parse(cardSyncUri)));

                            try (ParcelFileDescriptor pfd = getContentResolver().
                                        openFileDescriptor(rootUri, "r")) {

                                FileDescriptor fd;

                                fd = pfd.getFileDescriptor();
                                StructStatVfs stat = android.system.Os.fstatvfs(fd);

                                String log = "block_size=" + stat.f_bsize + ", num_of_blocks=" + stat.f_bavail;
                                Log.i("", log);
                                log = "free space in Megabytes:" + (stat.f_bavail * stat.f_bsize / 1024) / 1024;
                                Log.i("", log);
                                // stop syncing when free space would drop below the file size plus a 50 MB margin
                                if ((int) ((stat.f_bavail * stat.f_bsize / 1024) / 1024) < fileSize + 50) {
                                    // The free space in MB is put on the intent, so this broadcast
                                    // and the final one both carry it.
                                    intent.putExtra("freespace", (int) ((stat.f_bavail * stat.f_bsize / 1024) / 1024));
                                    LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent.putExtra("progress", 100));
                                    // Leaves the whole download loop, not just this item. The
                                    // finally block then deletes the just-created empty file,
                                    // because its status is still 0.
                                    break;
                                }
                            } catch (FileNotFoundException | ErrnoException e) {
                                Log.e("", Log.getStackTraceString(e));
                            }

                            // Copies in 1 KB chunks until read reports the end of the stream.
                            byte[] b = new byte[1024];
                            int read;
                            while ((read = in.read(b)) > 0) {

                                out.write(b, 0, read);

                            }
                            // Marking the entry 1 before the finally block runs is what keeps the
                            // finished file from being deleted there.
                            Constants.missmatched_sync_data.get(j).setSyncStatus(1);
                            in.close();
                            out.close();
                            urlConnection.disconnect();


                            totalUpadatedFiles++;
                            Log.e("totalUpadatedFiles", totalUpadatedFiles + "");
                        }
                    } catch (MalformedURLException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        closeQuietly(in);
                        closeQuietly(out);
                        if (urlConnection != null) {
                            urlConnection.disconnect();
                        }
                        // Any item that did not complete, whether through an exception, low space
                        // or a partial copy, leaves status 0, so its new file is removed.
                        if (newFile != null && Constants.missmatched_sync_data.get(j).getSyncStatus() == 0) {
                            newFile.delete();
                        }
                    }
                }
            }

        }

        // Drops the foreground notification and stops the service once the list has been walked or
        // the loop has ended early.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            stopForeground(true);
            stopSelf();
        } else {
            stopSelf();
        }

        // The closing broadcast always reports progress 100 along with the number of files written
        // in this run.
        intent.putExtra("totalUpdatedFiles", totalUpadatedFiles);
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent.putExtra("progress", 100));


        return "";
    }

    /**
     * Ignores a null stream and only logs an IOException on close, so cleanup in the finally block
     * never throws.
     */
    private static void closeQuietly(Closeable c) {
        if (c == null) return;
        try {
            c.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
