/*
 * Downloads each card file whose sync status is 0 from its URL into a folder under a root
 * directory, skipping files already on disk, and reports progress by local broadcasts.
 * onHandleIntent takes the list from the intent, gives the intent a new action and hands it to
 * callApi, which reuses that same intent as the payload of every broadcast. isInside checks each
 * destination before anything is written. For each intent the list field is replaced and the file
 * counter is reset, and the final broadcast carries progress 100 and the number of newly written
 * files.
 */
package com.com.em.gsgservice;

import android.app.IntentService;
import android.content.Intent;
import android.os.Build;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.com.em.api.model.CardDatamodel;
import com.com.em.util.Util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

public class DownloadImageFromUrlIntentServiceLessThan19 extends IntentService {
    String str_root = "";
    int totalSize = 0;
    public ArrayList<CardDatamodel> missmatched_sync_data;
    String cardSyncUri;
    public DownloadImageFromUrlIntentServiceLessThan19() {
        super("Download Image");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        cardSyncUri = intent.getStringExtra("cardSyncUri");
        String myIntent = "download_key";
        // Because this intent object is later broadcast as-is, the action set here is the action
        // every progress broadcast carries.
        intent.setAction(myIntent);

        // May be null when the extra is absent, in which case callApi skips the loop and sends
        // only the final broadcast.
        missmatched_sync_data = intent.getParcelableArrayListExtra("list");
        callApi(intent);
    }

    private String callApi(Intent intent) {

        // Reset here so the count broadcast at the end covers only the current intent.
        totalUpadatedFiles = 0;
        if (missmatched_sync_data != null && missmatched_sync_data.size() > 0){
            totalSize = missmatched_sync_data.size();
            for (int i = 0; i < missmatched_sync_data.size(); i++) {
                // The percentage is of items started, computed before the item is handled with
                // integer division. With 4 items it reads 0, 25, 50 and 75, and the 100 is sent
                // after the loop. totalSize is at least 1 inside this loop, so the division is
                // never by zero.
                LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent.putExtra("progress", i * 100 / (totalSize)));
                // Items with any other status are not fetched, but they still advance the progress
                // value.
                if (missmatched_sync_data.get(i).getSyncStatus() == 0) {
                    // Only spaces are percent-encoded, so "a b.png" becomes "a%20b.png" and other
                    // characters pass through unchanged.
                    String file_path = missmatched_sync_data.get(i).getFile_path().replaceAll(" ", "%20");
                    String folder_path = missmatched_sync_data.get(i).getFolder_path();
                    String last_index = missmatched_sync_data.get(i).getLast_index();
                    // Each item has its own try, so a bad URL or an I/O failure is logged and the
                    // loop moves on to the next item.
                    try {
                        HttpURLConnection connection = (HttpURLConnection) new URL(file_path).openConnection();
                        connection.setRequestMethod("GET");
                        // Requests an uncompressed body, so the content length refers to the same
                        // bytes that are copied to the file.
                        connection.setRequestProperty("Accept-Encoding", "identity");
                        connection.connect();
                        if (connection.getResponseCode() == 200) {
                            folder_path.split("/");
                            File baseFolder = new File(str_root, "");
                            File folder = new File(str_root, folder_path);
                            File outputFile = new File(folder, last_index);
                            // Compares canonical paths so that a folder_path or last_index
                            // containing ".." cannot place the file outside the root. If the check
                            // fails, the IOException is caught below and the item is skipped.
                            if (!isInside(baseFolder, folder) || !isInside(folder, outputFile)) {
                                throw new IOException("Invalid file location: " + folder_path + "/" + last_index);
                            }
                            if (!folder.exists()) {
                                folder.mkdirs();
                            }
                            // Only download files that are not already present
                            if (!outputFile.exists()) {
                                try {
                                    outputFile.createNewFile();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                FileOutputStream stream = new FileOutputStream(outputFile);
                                InputStream inputStream = connection.getInputStream();
                                // A positive length selects the 1 KB buffered copy, while -1
                                // (unknown) or 0 selects the byte-by-byte loop. Both loops read
                                // until end of stream and do not use the length as a limit.
                                long contentLength = connection.getContentLength();
                                byte[] buffer = new byte[1024];
                                if (contentLength > 0L) {
                                    while (true) {
                                        int read = inputStream.read(buffer);
                                        if (read == -1) {
                                            break;
                                        }
                                        stream.write(buffer, 0, read);
                                    }
                                } else {
                                    // Unknown length: copy byte by byte
                                    while (true) {
                                        int read = inputStream.read();
                                        if (read == -1) {
                                            break;
                                        }
                                        stream.write(read);
                                    }
                                }
                                // Set only after the whole body has been copied, so an exception
                                // during the copy leaves the status at 0.
                                missmatched_sync_data.get(i).setSyncStatus(1);
                                stream.close();
                                // Files that already existed are neither counted nor marked as
                                // synced.
                                totalUpadatedFiles++;
                            }
                        } else {
                            // Any response other than 200 keeps the item unsynced and passes its
                            // encoded URL to Util.WriteFiletoInternalStorageMissingFile.
                            missmatched_sync_data.get(i).setSyncStatus(0);
                            Util.WriteFiletoInternalStorageMissingFile(getApplicationContext(), file_path);
                        }
                    } catch (MalformedURLException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            }

        // Both branches stop the service, and from API 24 the call also removes any foreground
        // notification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            stopForeground(true);
            stopSelf();
        } else
            stopSelf();

        // Put on the same intent just before the final broadcast, so receivers read the count
        // together with progress 100.
        intent.putExtra("totalUpdatedFiles", totalUpadatedFiles);
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent.putExtra("progress", 100));
        return "";
    }


    private int totalUpadatedFiles = 0;

    /**
     * Returns true when the target resolves to the base itself or to a path beneath it. Adding the
     * separator keeps "/data/app" from matching "/data/apple". Canonicalisation resolves ".." and
     * symbolic links before the comparison, and it throws if a path cannot be resolved.
     */
    private static boolean isInside(File base, File target) throws IOException {
        String basePath = base.getCanonicalPath();
        String targetPath = target.getCanonicalPath();
        if (targetPath.equals(basePath)) {
            return true;
        }
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        return targetPath.startsWith(prefix);
    }
}
