/*
 * Runs as a foreground IntentService that asks a sync endpoint for a list of JSON manifests,
 * downloads each manifest and records the listed files that are missing from local storage as
 * CardDatamodel entries in Constants.missmatched_sync_data. onCreate puts the service in the
 * foreground, and on O and above it creates the channel used by the progress notification.
 * onHandleIntent passes its intent to callApi, which updates that notification and broadcasts
 * progress on the same intent through LocalBroadcastManager. The last broadcast always carries
 * progress 100 and a status extra; on paths that get a server answer it also carries the list and
 * a scan count. The static fetchData helper does the plain GET for each manifest.
 */
package com.com.em.gsgservice;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.Mivinex.Sysavan.R;
import com.com.em.api.model.CardDatamodel;
import com.com.em.emannotate.ExternalStorage;
import com.com.em.util.Constants;
import com.com.em.util.HttpConnectorSendJsonDataLatest;
import com.com.em.util.LogEm;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class SyncSdCardIntentService extends IntentService {

    /**
     * Only assigned on O and above, so below O the progress notification is never updated.
     */
    NotificationManager notificationManager;
    /**
     * Built in startMyOwnForeground on N and above, then reused by callApi to push progress
     * updates under notification id 2.
     */
    NotificationCompat.Builder builder;
    private Bundle bundle;
    /**
     * Reset at the start of each callApi and raised once for each file queued for download.
     */
    public int total_missmatched = 0;
    /**
     * Counts every manifest entry, present or missing, and is not reset in callApi, so it keeps
     * growing over intents handled by the same service instance.
     */
    public int total_scanned = 0;
    /**
     * Number of manifests, used as the divisor for progress; the loop body only runs when it is at
     * least 1.
     */
    int totalSize = 0;
    /**
     * Path of the removable card's app folder; it keeps its old value when no folder matches.
     */
    String str_root = "";
    int currentapiVersionCode = 0;

    public SyncSdCardIntentService() {
        super("Download Data");
    }

    /**
     * Issues a GET with 55-second connect and read timeouts and returns the whole body as a
     * string, or null after logging when the status is not 200 or any step throws.
     */
    public static String fetchData(String mainurl) {
        InputStream is = null;
        StringBuilder result = new StringBuilder();
        HttpURLConnection conn = null;
        URL url = null;
        int responseCode = 0;
        byte[] buffer = new byte[2048];
        int n = -1;
        try {
            url = new URL(mainurl);
            conn = (HttpURLConnection) url.openConnection();
            conn.setReadTimeout(55 * 1000);
            conn.setConnectTimeout(55 * 1000);
            conn.setRequestMethod("GET");
            conn.setRequestProperty("Accept", "application/json");
            conn.setRequestProperty("Content-Type", "application/json");
            conn.setRequestProperty("charset", "utf-8");
            conn.connect();

            responseCode = conn.getResponseCode();
            // Throwing here sends a non-200 answer to the catch below, so the caller sees null
            // rather than an error body.
            if (responseCode != HttpURLConnection.HTTP_OK) {
                throw new Exception();
            } else {
                is = conn.getInputStream();
            }
            Log.e("EM", "get data::::::"
                    + responseCode);
            // Chunks of up to 2048 bytes are collected and decoded together with the platform
            // charset after the loop, which ends when read returns -1.
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            while ((n = is.read(buffer)) > 0) {
                try {
                    bytes.write(buffer, 0, n);
                } catch (Exception e) {
                    LogEm.e("EM",
                            "#Host Socket Closed::Closing Decryption22 ::"
                                    + e);
                    break;
                }
            }
            result.append(new String(bytes.toByteArray()));
            return result.toString();

        } catch (Exception e) {
            Log.d("EM", "Exception : " + e);
        } finally {
            // The finally block also runs before the success return, so the stream and the
            // connection are released on every path.
            System.out.println("SyncSdCardIntentService.fetchData");
            if (is != null) {
                try {
                    is.close();
                } catch (Exception se) {
                    se.printStackTrace();
                }
            }
            if (conn != null) {
                conn.disconnect();
            }
        }
        // Only reached after the catch block has logged a failure.
        return null;
    }



    @Override
    public void onCreate() {
        // Going foreground in onCreate makes the service foreground before onHandleIntent starts
        // its work.
        super.onCreate();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            startMyOwnForeground();
        } else
            startForeground(2, new Notification());
    }

    /**
     * The channel id must match the one passed to the builder below, or on O and above the
     * notification has no channel to post to.
     */
    private void startMyOwnForeground() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String NOTIFICATION_CHANNEL_ID = "com.Mivinex.Sysavan";
            String channelName = "My Background Service";
            NotificationChannel _notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, channelName, NotificationManager.IMPORTANCE_NONE);
            _notificationChannel.setLightColor(Color.BLUE);
            _notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);


            notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(_notificationChannel);
            }
        }

        builder = new NotificationCompat.Builder(this, "com.Mivinex.Sysavan");
        // Starts a determinate bar at 0 out of 100 that callApi advances as manifests are
        // processed.
        Notification notification = builder.setOngoing(true).setSmallIcon(R.drawable.icon)
                .setContentTitle("App is running in background")
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setCategory(Notification.CATEGORY_SERVICE)
                .setProgress(100, 0, false)
                .build();
        startForeground(2, notification);

    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Runs on the IntentService worker thread, so the network calls in callApi do not block
        // the main thread.
        bundle = intent.getExtras();
        // Every broadcast reuses this intent, so receivers must listen for the "key" action.
        intent.setAction("key");
        callApi(intent);
    }

    /**
     * Returns response_code: "1" by default, otherwise the body of the last manifest fetched or
     * the value held when an exception hit; onHandleIntent ignores it.
     */
    private String callApi(Intent intent) {
        int i = 0;
        String response_code = "1", data = "";
        String response_json = "0";
        JSONObject jsonObject;
        JSONObject apiResponse;
        String postURL = Constants.CARD_SYNC_URL + "embedded/index/getSyncContent?" + "project_name=" + Constants.projectName_fromxml + "&platform=android&user_id=" + Constants.userid;
        // A new list per call means each final broadcast holds only this run's missing files.
        Constants.missmatched_sync_data = new ArrayList<CardDatamodel>();
        total_missmatched = 0;
        currentapiVersionCode = Build.VERSION.SDK_INT;
        // As in CardSync: the removable card's app folder, if one is mounted.
        for (File dir : ContextCompat.getExternalFilesDirs(this, null)) {
            if (dir != null && dir.toString().contains("extSdCard")) {
                str_root = dir.toString();
                break;
            }
        }
        try {

            HttpConnectorSendJsonDataLatest callservice = new HttpConnectorSendJsonDataLatest(postURL);
            String responseStr = callservice.fetchData(getApplicationContext());
            // A null or empty answer falls to the last else branch, which reports status "1" with
            // an empty list.
            if (responseStr != null && responseStr.length() > 0) {
                jsonObject = new JSONObject(responseStr);
                int status = jsonObject.getInt("status");
                // Status 0 and any other value lead to the same broadcast as an empty answer.
                if (status == 1) {
                    data = jsonObject.getString("data");
                    /// get Jason formated data
                    apiResponse = new JSONObject(data);
                    // The value is discarded, but getString still throws when the key is absent,
                    // which ends the whole call in the outer catch.
                    apiResponse.getString("apk_path");
                    String content_url = apiResponse.getString("content_url");
                    // json_path holds a JSON array, as text, of objects that each carry a manifest
                    // "url".
                    String response = apiResponse.getString("json_path");
                    JSONArray jsonArray = new JSONArray(response);
                    totalSize = jsonArray.length();
                    for (i = 0; i < jsonArray.length(); i++) {
                        // a failure on one entry is logged and the next entry is processed
                        try {
                            if (notificationManager != null) {
                                // Integer math multiplies first: with 3 manifests the updates read
                                // 0, 33 and 66, and 100 is sent only by the final broadcast.
                                builder.setProgress(100, i * 100 / totalSize, false);

                                notificationManager.notify(2, builder.build());
                            }

                            // The same intent is mutated on each pass, so the progress extra is
                            // overwritten rather than added.
                            LocalBroadcastManager.getInstance(getApplicationContext())
                                    .sendBroadcast(intent.putExtra("progress", i * 100 / totalSize));

                            // Backslash escapes are stripped and spaces become %20; no other
                            // character is encoded.
                            String url = (jsonArray.getJSONObject(i)).getString("url").replaceAll("\\\\", "").replaceAll(" ", "%20");
                            // A null result from fetchData, which is how a failed fetch shows up,
                            // takes the else branch below instead of being parsed.
                            response_json = fetchData(url);
                            if (response_json != null && response_json.length() > 0) {
                                final JSONArray result;
                                try {
                                    // A parse failure is caught below, so only this manifest is
                                    // skipped and the loop goes on.
                                    result = new JSONArray(response_json);

                                    total_scanned += result.length();
                                    for (int r = 0; r < result.length(); r++) {
                                        JSONObject temp_jsonObj = result.getJSONObject(r);
                                        String file_path = temp_jsonObj.getString("file_path");
                                        file_path = file_path.replaceAll("\\\\", "");
                                        file_path.lastIndexOf(1);
                                        // Drops the first path segment: "/files/ch1/v.mp4" gives
                                        // index 6 and "/ch1/v.mp4". With no '/' after index 0 the
                                        // index is -1, substring throws, and the rest of this
                                        // manifest is skipped.
                                        String fileName = file_path.substring(file_path.indexOf('/', 1));
                                        // A file already under sdCard_Path is counted as scanned
                                        // but not queued.
                                        if (new File(Constants.sdCard_Path + fileName).exists()) {

                                        } else {
                                            boolean reqd_download = false;
                                            // On M and above any file missing from sdCard_Path is
                                            // queued; below that, a copy under str_root/Mivinex
                                            // also counts as present.
                                            if (currentapiVersionCode >= Build.VERSION_CODES.M) {
                                                reqd_download = true;
                                            } else {
                                                if (!new File(str_root, "Mivinex" + fileName).exists()) {
                                                    reqd_download = true;
                                                }
                                            }
                                            if (reqd_download) {
                                                // The second search starts at the last slash itself,
                                                // so both indexes match: "/ch1/v.mp4" gives 4 and 4,
                                                // filename is "/v.mp4", and setLast_index below
                                                // stores "v.mp4".
                                                int getLastSlash = fileName.lastIndexOf("/");
                                                int getLastSlashNext = fileName.lastIndexOf('/', getLastSlash );
                                                String filename = fileName.substring(getLastSlashNext);
                                                total_missmatched++;
                                                fileName.split("/");
                                                // Folder relative to the storage root, e.g.
                                                // "/ch1/v.mp4" gives "Mivinex/ch1".
                                                String getfolderName = "Mivinex" + fileName.substring(0, fileName.lastIndexOf("/"));
                                                CardDatamodel wordDetails = new CardDatamodel();
                                                // The download URL joins content_url with the
                                                // file_path from the response (backslashes removed),
                                                // not the trimmed fileName.
                                                wordDetails.setFile_path(content_url + "/" + file_path);
                                                wordDetails.setFolder_path(getfolderName);
                                                wordDetails.setLast_index(filename.substring(1));
                                                // The shared static list is also what the final
                                                // broadcast sends under "list".
                                                Constants.missmatched_sync_data.add(wordDetails);
                                            }
                                        }
                                    }
                                } catch (Exception e) {
                                    Log.e("", "Json parsing error: " + e.getMessage());
                                }
                            } else {

                                // A null or empty manifest reply writes a marker text to text.file
                                // on the card; FileOutputStream truncates the file, so only the
                                // latest message is kept.
                                try {
                                    String fileLocation = ExternalStorage.getSdCardPath() + "/text.file";
                                    File file = new File(fileLocation);
                                    if (!file.exists()) {
                                        // Parent folders are created only when the file does not
                                        // exist yet, so the first write has somewhere to go.
                                        file.getParentFile().mkdirs();
                                    }
                                    try {
                                        OutputStream out = new FileOutputStream(file);
                                        out.write("Something went wrong:::::".getBytes());
                                        out.close();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    Log.e("", "message write in text file::::::");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Status is the last manifest body seen: "0" when json_path was an empty
                    // array, or null when the last fetch failed.
                    intent.putExtra("list", Constants.missmatched_sync_data);
                    intent.putExtra("status", response_json);
                    intent.putExtra("totalScaned", total_scanned);
                    LocalBroadcastManager.getInstance(getApplicationContext())
                            .sendBroadcast(intent.putExtra("progress", 100));
                    // The caller gets the same last-manifest value as the status extra.
                    response_code = response_json;

                } else if (status == 0) {
                    intent.putExtra("status", "1");
                    intent.putExtra("list", Constants.missmatched_sync_data);
                    intent.putExtra("totalScaned", total_scanned);

                    LocalBroadcastManager.getInstance(getApplicationContext())
                            .sendBroadcast(intent.putExtra("progress", 100));
                } else {

                    intent.putExtra("status", "1");
                    intent.putExtra("list", Constants.missmatched_sync_data);
                    intent.putExtra("totalScaned", total_scanned);

                    LocalBroadcastManager.getInstance(getApplicationContext())
                            .sendBroadcast(intent.putExtra("progress", 100));

                }
            } else {

                intent.putExtra("status", "1");
                intent.putExtra("list", Constants.missmatched_sync_data);
                intent.putExtra("totalScaned", total_scanned);

                LocalBroadcastManager.getInstance(getApplicationContext())
                        .sendBroadcast(intent.putExtra("progress", 100));
            }
        } catch (IndexOutOfBoundsException indexException) {
            response_code = response_json;
            Log.e("Error", "Network Error");
            intent.putExtra("status", "1");
            LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent.putExtra("progress", 100));
        } catch (Exception edf) {
            // response_json still holds "0" unless the manifest loop had already set it.
            response_code = response_json;
            edf.printStackTrace();
            intent.putExtra("status", "1");
            LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent.putExtra("progress", 100));
        }
        // stopForeground(true) also removes the progress notification. IntentService stops the
        // service itself once no intent is left in its queue.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Below N no foreground notification was built with progress, so only a log line is
            // written.
            stopForeground(true);
            Log.e("StopSelf", "StopSdCARDSYNC...");
        } else {
            Log.e("StopSelf", "StopSdCARDSYNC");
        }
        Log.e("Download", "Download finished");

        // The loop and every branch above end here, so the stop logic always runs before
        // returning.
        return response_code;
    }
}
