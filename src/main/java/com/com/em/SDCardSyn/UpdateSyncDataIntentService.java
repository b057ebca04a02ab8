/*
 * Runs a one-shot content sync as a foreground intent service. It asks the sync endpoint which
 * content files changed, downloads each listed file over HTTP, and reports progress and results
 * through local broadcasts. onCreate puts the service in the foreground with a progress
 * notification, onHandleIntent reads the last sync time and calls callApi, and callApi walks the
 * returned list using the static fetchData for each download. The triggering intent is reused as
 * the broadcast intent, so its extras carry progress, status, the collected CardDatamodel list and
 * the scan count. Parsed entries accumulate in the shared Constants.serverurl_sync_data list.
 */
package com.com.em.SDCardSyn;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.Mivinex.Sysavan.Database.SharedPrefrences;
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

public class UpdateSyncDataIntentService extends IntentService {
  /**
   * Number of entries in the json_path array, used as the progress divisor; the loop body only
   * runs for i of at least 1, which needs two or more entries, so it is never zero when divided
   * by.
   */
  int totalSize = 0;
  private SharedPreferences myPreferences;
  String Lastsynctime, lastSyncTime, activationTime, activation_time;
  private Bundle bundle;



  public int total_missmatched = 0;
  /**
   * Running count of entries in downloaded JSON arrays; callApi does not reset it, so it keeps
   * counting across intents handled by the same service instance.
   */
  public int total_scanned = 0;
    String str_root = "";
    NotificationCompat.Builder builder;
    /**
     * Set only on Android O and later; callApi checks it for null before updating the progress
     * notification, so on older versions progress goes out only by broadcast.
     */
    NotificationManager notificationManager;


  public UpdateSyncDataIntentService() {
    super("Download Data");
  }
  int currentapiVersionCode = 0;
  @Override
  public void onCreate() {
    super.onCreate();
    // Below N a blank notification is used and builder stays null, which callApi tolerates because
    // notificationManager is also null there.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
      startMyOwnForeground();
    else
      startForeground(2, new android.app.Notification());
  }

  @SuppressLint("WrongConstant")
  @TargetApi(Build.VERSION_CODES.O)
  private void startMyOwnForeground(){
    String channelId = "com.Mivinex.Sysavan";
    String channelName = "My Background Service";
    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
     NotificationChannel chan = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_NONE);
      chan.setLightColor(Color.BLUE);
      chan.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
      notificationManager =
          (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
      if (notificationManager != null) {
        notificationManager.createNotificationChannel(chan);
      }
    }
    builder = new NotificationCompat.Builder(this, channelId);
    Notification notification = builder.setOngoing(true)
        .setSmallIcon(R.drawable.icon)
        .setContentTitle("App is running in background")
        .setPriority(NotificationCompat.PRIORITY_HIGH)
        .setCategory(Notification.CATEGORY_SERVICE)
        .setProgress(100, 0, false)
        .build();
    // Id 2 is the same id callApi re-notifies with progress, so those updates replace this
    // notification.
    startForeground(2, notification);


  }
  @Override
  protected void onHandleIntent(Intent intent) {
    bundle = intent.getExtras();
    cardSyncUri = intent.getStringExtra("cardSyncUri");
    // The incoming intent is reused for every progress and result broadcast, so receivers get
    // action "key".
    intent.setAction("key");
    myPreferences = SharedPrefrences.getPreferences(this);
    // A stored LastSyncTime is copied only when non-empty; otherwise the field keeps what an
    // earlier intent left, falling back to "0000000000" when still null, and both paths end in
    // callApi.
    if (myPreferences.getString("LastSyncTime", "") != null & !myPreferences.getString("LastSyncTime", "").equalsIgnoreCase("") ) {
      Lastsynctime = myPreferences.getString("LastSyncTime", "");

    }
    if (Lastsynctime != null) {
      callApi(intent);
    } else {
      Lastsynctime = "0000000000";
      callApi(intent);
    }

  }

  String cardSyncUri = "";
  private String callApi(Intent intent) {
    String jsonStr = "1";
    // The query sends lastSync as the literal 0; Lastsynctime is not part of it.
    String url = Constants.CARD_SYNC_URL + "embedded/index/syncCorrectionContent?" +
        "project_name=" + Constants.projectName_fromxml +
        "&platform=android" +
        "&user_id=" + Constants.userid +
        "&lastSync=" + "0";

    Log.e("", "url" + url);
    String apk_path = "";
    // Replacing the shared list here means each call reports only entries found in this run.
    Constants.serverurl_sync_data = new ArrayList<>();
    total_missmatched = 0;
    String message = "0";
    // once the content list is walked, the final status broadcast below is skipped
    boolean listFetched = false;
    try {

      HttpConnectorSendJsonDataLatest httpHelperNew = new HttpConnectorSendJsonDataLatest(url);
      String response = HttpConnectorSendJsonDataLatest.fetchData(getApplicationContext());

      if (response != null && response.length() > 0) {
        JSONObject object = new JSONObject(response);
        if (object.getInt("status") == 1) {
          String data = object.getString("data");
          JSONObject responseObject = new JSONObject(data);
          apk_path = responseObject.getString("apk_path");
          String content_url = responseObject.getString("content_url");
          String json_path = responseObject.getString("json_path");

          // json_path holds either the marker text "No updated Content." or a JSON array of
          // objects with a url field; the marker skips the walk and leads to the fallback
          // broadcast.
          if (!json_path.contains("No updated Content.")){

          JSONArray jsonArray = new JSONArray(json_path);
          totalSize = jsonArray.length();
          // Set as soon as the array parses, before any download, so even a one-entry array gets
          // the result broadcast below rather than the fallback.
          listFetched = true;

          for (int i = 0; i < jsonArray.length(); i++) {
              // Index 0 is never downloaded; with 5 entries, i runs 1 to 4 and progress goes 20,
              // 40, 60, 80 before the final 100.
              if (i != 0) {


                try {

                  if (notificationManager != null) {
                    builder.setProgress(100, (i * 100) / totalSize, false);
                    notificationManager.notify(2, builder.build());

                  }
                LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent.putExtra("progress", ((i * 100) / totalSize)));
                // Escaping backslashes are stripped and spaces encoded, so "a\/b c.json" becomes
                // "a/b%20c.json".
                String newUrl = (jsonArray.getJSONObject(i).getString("url")).replaceAll("\\\\", "");
                 newUrl = newUrl.replaceAll(" ", "%20");
                LogEm.e("EM", ":::::::Josn Url::::::"+newUrl);
                jsonStr = fetchData(newUrl);
                // message ends as the text of the last download, null if that fetch failed, or
                // stays "0" when nothing was fetched; it becomes the status extra.
                message = jsonStr;

                  // The raw downloaded text is passed to CopyDbFromSdToInternal as the query
                  // extra, together with the cardSyncUri from the triggering intent.
                  if (newUrl.endsWith(".sql")) {
                    Intent copyIntent = new Intent(UpdateSyncDataIntentService.this, CopyDbFromSdToInternal.class);
                    copyIntent.putExtra("cardSyncUri",cardSyncUri);
                    copyIntent.putExtra("query",jsonStr);
                    startService(copyIntent);

                  }

                  if (jsonStr != null && jsonStr.length() > 0) {
                      Log.e("jsonStr", "jsonStr" + jsonStr);
                      try {
                      JSONArray jsonArray1 = new JSONArray(jsonStr);
                      total_scanned = total_scanned + jsonArray1.length();
                      LogEm.e("EM", ":::::::::Size::::::" + jsonArray1.length() + ":::::::::total size::::::::::" + total_scanned);

                      // Only the first object of each downloaded array becomes a CardDatamodel.
                      for (int scan = 0; scan < jsonArray1.length(); scan++) {
                        String apistring;
                          if (scan == 0) {

                            apistring = jsonArray1.getJSONObject(scan).getString("file_path");
                            String apiPath = apistring.replaceAll("\\\\", "");
                            int lastIndex = apistring.lastIndexOf(1);
                            // relativePath starts at the first '/' after index 0: file_path
                            // "root/a/b/c.png" gives "/a/b/c.png", last index "c.png" and
                            // folder_path "Mivinex/a/b"; a path without such a '/' throws here and
                            // the catch below logs it, adding no entry.
                            String relativePath = apistring.substring(apistring.indexOf('/',1));
                            LogEm.e("EM", "current file" + relativePath);
                            String currentFile = Constants.sdCard_Path + relativePath;
                            File file = new File(currentFile);
                            // The nested lastIndexOf lands on the final '/', so the value keeps
                            // its leading slash, which substring(1) removes when stored.
                            String lastIndexValue = relativePath.substring(relativePath.lastIndexOf('/', relativePath.lastIndexOf("/")));

                            Log.e("last index value", "last index value" + lastIndexValue);
                            String[] levelList = relativePath.split("/");
                            StringBuilder folder_path = new StringBuilder();
                            folder_path.append("Mivinex").append(relativePath.substring(0, relativePath.lastIndexOf("/")));

                            CardDatamodel cardDatamodel = new CardDatamodel();
                            cardDatamodel.setFile_path(content_url + "/" + apistring);
                            cardDatamodel.setFolder_path(folder_path.toString());
                            cardDatamodel.setLast_index(lastIndexValue.substring(1));
                            Constants.serverurl_sync_data.add(cardDatamodel);
                            Log.e("url::::::::::::::", "last index value" + apistring);

                          }
                      }
                      } catch (Exception e) {
                          Log.e("", "Json parsing error: " + e.getMessage());

                      }
                  } else {
                      // An empty or failed download writes a fixed message to text.file under
                      // ExternalStorage.getSdCardPath(), overwriting it each time because the
                      // stream opens without append.
                      File file1 = new File(ExternalStorage.getSdCardPath() + "/text.file");
                      if (!file1.exists()) {
                        file1.getParentFile().mkdirs();
                      }
                    try {
                      OutputStream fos = new FileOutputStream(file1);
                      String message1 = "Something went wrong:::::";
                      fos.write(message1.getBytes());
                      fos.close();
                    } catch (Exception ex) {
                      ex.printStackTrace();
                    }
                      Log.e("", "message write in text file::::::");
                  }
                } catch (Exception ex) {
                  // A failure in one entry is logged and the walk continues with the next entry.
                  Log.e("EM", "Sync entry failed: " + ex);
                }
              }
            }

              // Final result broadcast: the shared list, the last status and the scan count, sent
              // with progress 100.
              intent.putExtra("list", Constants.serverurl_sync_data);
              intent.putExtra("status", message);
              intent.putExtra("totalScaned", total_scanned);

              LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent.putExtra("progress", 100));



          }


        }
      }
    } catch (IndexOutOfBoundsException e) {

        // Index errors outside the per-entry try are logged as a network error; any other
        // exception is only printed.
        Log.e("Error", "Network Error");
    } catch (Exception e) {

      e.printStackTrace();
    }
    // Fallback when the array never parsed (empty or non-1 response, the marker text, or an
    // exception before parsing): status "1" with the list as it stands, normally empty.
    if (!listFetched) {
        intent.putExtra("status", "1");
        intent.putExtra("list", Constants.serverurl_sync_data);
        intent.putExtra("totalScaned", total_scanned);
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent.putExtra("progress", 100));
    }

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
      // Removes the notification on N and later; below N nothing is removed here.
      stopForeground(true);
      Log.e("StopSelf","StopSdCARDSYNC...");
    } else {
      Log.e("StopSelf","StopSdCARDSYNC");
    }

    Log.e("Download", "Download finished");
    // Returns "1" if no file was fetched, else the last fetch result; onHandleIntent ignores it.
    return jsonStr;
  }

  /**
   * Does a GET with 55-second connect and read timeouts and returns the body, or null on any
   * failure, since non-200 codes throw and every exception is caught.
   */
  public static String fetchData(String myurl) {
    int fecthedCode;
    String url = myurl;
    String fetchedText = null;
    HttpURLConnection con = null;
    InputStream is = null;
    try {
      URL urlObj = new URL(url);
      con = (HttpURLConnection) urlObj.openConnection();
      con.setReadTimeout(55000);
      con.setConnectTimeout(55000);
      con.setRequestMethod("GET");
      con.setRequestProperty("Accept", "application/json");
      con.setRequestProperty("Content-Type", "application/json");
      con.setRequestProperty("charset", "utf-8");
      con.connect();
      fecthedCode = con.getResponseCode();
      if (fecthedCode == HttpURLConnection.HTTP_OK) {
        is = con.getInputStream();
        Log.e("EM", "get data::::::"+fecthedCode);
      } else {
        throw new Exception();
      }
      ByteArrayOutputStream sb = new ByteArrayOutputStream();
      int nRead;
      byte[] data = new byte[2048];
      // A failed buffer write stops reading but keeps the bytes already collected.
      while ((nRead = is.read(data)) != -1) {
        try {
          sb.write(data, 0, nRead);

        } catch (Exception ex) {
          LogEm.e("EM", "#Host Socket Closed::Closing Decryption22 ::" + ex);
          break;
        }
      }
      // Decodes with the platform default charset.
      fetchedText = sb.toString();

    } catch (Exception ex) {
      Log.d("EM", "Exception : " + ex);
    } finally {
      try {
        if (is != null) {
          is.close();
        }
        if (con != null) {
          con.disconnect();
        }
      } catch (Exception ex) {
      }
    }
    return fetchedText;
  }

}
