/*
 * Downloads every pending entry of the shared Constants.serverurl_sync_data list over HTTP into a
 * folder tree under a Storage Access Framework tree URI passed in the starting intent, running as
 * a foreground service. onCreate puts the service in the foreground under notification id 2.
 * onHandleIntent stores the tree URI and hands the same intent to callApi, which reuses it as the
 * local broadcast carrying progress, free space and the final count. Each entry's sync status is
 * read before and set after its download, so the list's state is shared with the code that filled
 * it.
 */
package com.com.em.SDCardSyn;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;
import android.system.ErrnoException;
import android.system.Os;
import android.system.StructStatVfs;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.documentfile.provider.DocumentFile;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.Mivinex.Sysavan.R;
import com.com.em.util.Constants;
import com.com.em.util.Util;

import java.io.Closeable;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class UpdateDownloadFromUrlIntentService extends IntentService  {
    /**
     * Built in startMyOwnForeground and reused by callApi to redraw the progress bar.
     */
    NotificationCompat.Builder builder ;
    /**
     * Assigned only on API 26 and up, so the notification progress bar is only updated there.
     */
    NotificationManager notificationManager;
    String cardSyncUri;
    /**
     * Reset to zero at the start of each callApi run and counts only files fully copied.
     */
    private int totalUpadatedFiles;
    int totalSize = 0;
    public UpdateDownloadFromUrlIntentService() {
        super("Download Image");
        totalUpadatedFiles = 0;

    }
    @Override
    public void onCreate() {
        super.onCreate();
        // Both branches use id 2, the same id callApi notifies with, so progress updates replace
        // the foreground notification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            startMyOwnForeground();
        }else{
            startForeground(2,new Notification());

        }

    }
    private void startMyOwnForeground(){
        String NOTIFICATION_CHANNEL_ID = "com.Mivinex.Sysavan";
        String channelName = "My Background Service";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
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

        startForeground(2,notification);
    }


    @Override
    protected void onHandleIntent(Intent intent1) {
        cardSyncUri = intent1.getStringExtra("cardSyncUri");
        // The action lets receivers filter these broadcasts. Extras accumulate on this one intent,
        // so later broadcasts still carry earlier values such as freespace.
        intent1.setAction("download_key");
        callApi(intent1);
    }

    /**
     * Always returns an empty string. The result is delivered only through broadcasts.
     */
    private String callApi(Intent intent1) {
        InputStream input = null;
        OutputStream output = null;
        HttpURLConnection connection = null;
        DocumentFile file = null;
        totalUpadatedFiles = 0;
        // A null or empty list skips the loop and broadcasts progress 100 with a count of zero.
        if( Constants.serverurl_sync_data!=null && Constants.serverurl_sync_data.size()>0){
            totalSize = Constants.serverurl_sync_data.size();
            for(int i=0;i<Constants.serverurl_sync_data.size();i++){

                if (notificationManager != null) {
                    // Progress is computed before the entry is handled. With 4 entries it reports
                    // 0, 25, 50 and 75, and the 100 comes after the loop.
                    builder.setProgress(100, i*100/totalSize, false);
                    // Updates the notification's progress bar.
                    notificationManager.notify(2, builder.build()); }
                LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent1.putExtra("progress",i * 100 / totalSize));
          // Only status 0 entries are downloaded. Others still advance the progress.
          if( Constants.serverurl_sync_data.get(i).getSyncStatus() == 0) {
              String ImgUrl = Constants.serverurl_sync_data.get(i).getFile_path();
              ImgUrl = ImgUrl.replaceAll(" ", "%20");
              String path = Constants.serverurl_sync_data.get(i).getFolder_path();
              String filename = Constants.serverurl_sync_data.get(i).getLast_index();

              try {
                  URL url = new URL(ImgUrl);
                  connection = (HttpURLConnection) url.openConnection();
                  connection.setRequestMethod("GET");
                  connection.connect();

                  // On a non-200 reply the entry keeps status 0 and its URL is recorded through
                  // Util. The continue still runs the finally block, which closes the connection.
                  // No file exists yet, so nothing is deleted.
                  if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                      connection.getResponseCode();
                      connection.getResponseMessage();
                      Constants.serverurl_sync_data.get(i).setSyncStatus(0);
                     Util.WriteFiletoInternalStorageMissingFile(getApplicationContext(),ImgUrl);
                      continue;
                  }
                  // Walks the folder path one segment at a time, reusing each existing directory
                  // or creating it. For "a/b", it finds or creates "a" under the tree root, then
                  // "b" inside it.
                  String[] arrSplit = path.split("/");
                  DocumentFile documentFile = DocumentFile.fromTreeUri(getApplicationContext(), Uri.parse(cardSyncUri));
                  for (int j = 0; j < arrSplit.length; j++) {
                      DocumentFile df = documentFile.findFile(arrSplit[j]);
                      if (df == null) {
                          documentFile = documentFile.createDirectory(arrSplit[j]);
                      }else{
                          documentFile = df;
                      }

                  }
                  try {
                      // Removes any existing file of the same name before a fresh one is created.
                      // A failure here is logged and does not stop the download.
                      if (documentFile.findFile(filename) != null && documentFile.findFile(filename).exists()) {
                          documentFile.findFile(filename).delete();
                      }
                  } catch (Exception e) {
                      e.printStackTrace();
                  }
                  file = documentFile.createFile("application/octet-stream", filename);
                  output = getContentResolver().openOutputStream(file.getUri());
                  input = connection.getInputStream();

                  // Integer division gives whole megabytes. 5,500,000 bytes becomes 5, and an
                  // unknown length of -1 becomes 0.
                  int lenghtOfFile = Integer.parseInt(String.valueOf(connection.getContentLength()/1024/1024));
                  Uri uri =    DocumentsContract.buildDocumentUriUsingTree(Uri.parse(cardSyncUri),
                            DocumentsContract.getTreeDocumentId(Uri.parse(cardSyncUri)));
                  // Stats the filesystem behind the tree root. With 4096-byte blocks and 1,000,000
                  // available blocks this gives 3906 MB.
                  try (ParcelFileDescriptor pfd = getContentResolver().openFileDescriptor( uri, "r" )) {
                      StructStatVfs result = Os.fstatvfs( pfd.getFileDescriptor() );
                      Log.i("", "block_size="+result.f_bsize+", num_of_blocks="+result.f_bavail);
                      Log.i("", "free space in Megabytes:"+result.f_bavail *result.f_bsize/1024/1024);
                      int avaible = (int) (result.f_bavail *result.f_bsize/1024/1024);
                      // Stop syncing when the card lacks room for this file plus a 50 MB margin.
                      if(avaible < lenghtOfFile+50){
                          intent1.putExtra("freespace",avaible);
                          LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent1.putExtra("progress",100));
                          // Leaves the whole download loop, not just this entry. The finally block
                          // deletes the still-empty file because its status is 0.
                          break;
                      }
                  } catch (FileNotFoundException e) {
                      Log.e("",Log.getStackTraceString(e));
                  } catch (ErrnoException e) {
                      Log.e("",Log.getStackTraceString(e));
                  }

                  byte data[] = new byte[1024];
                  int count;
                   // Copies in 1 KB chunks until read returns -1.
                   while ((count = input.read(data)) > 0) {
                      output.write(data, 0, count);

                  }
                   // Status becomes 1 only after the whole body is written. The finally block
                   // relies on this to keep the file.
                   Constants.serverurl_sync_data.get(i).setSyncStatus(1);
                  input.close();
                  output.close();
                  connection.disconnect();
                  totalUpadatedFiles++;
                  Log.e("totalUpadatedFiles","" +totalUpadatedFiles);

              } catch (MalformedURLException e) {
                  e.printStackTrace();
              } catch (IOException e) {
                  e.printStackTrace();
              }  catch (Exception ed){
                  ed.printStackTrace();
              } finally {
                  closeQuietly(input);
                  closeQuietly(output);
                  if (connection != null) {
                      connection.disconnect();
                  }
                  // Removes a created file whose download did not finish, so only complete files
                  // stay on the card.
                  if (file != null && Constants.serverurl_sync_data.get(i).getSyncStatus() == 0) {
                      file.delete();
                  }
                  // Cleared so the next entry's finally block does not close or delete this
                  // entry's objects.
                  input = null;
                  output = null;
                  connection = null;
                  file = null;
              }
          }
            }

        }
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // On API 24 and up the foreground notification is removed as well.
            stopForeground(true);
            stopSelf();
        }else{
            stopSelf();
        }
        // The final broadcast always has progress 100 and the count. It also carries freespace if
        // the space check stopped the loop.
        intent1.putExtra("totalUpdatedFiles" ,totalUpadatedFiles);
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent1.putExtra("progress",100));

        return "";
    }
    /**
     * Ignores null and logs any IOException, so cleanup in finally never throws.
     */
    private static void closeQuietly(Closeable c) {
        if (c == null) return;
        try {
            c.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    /**
     * Probes four names under /mnt and checks each writable directory by creating and deleting a
     * timestamped test directory. The loop does not stop at a match, so the last candidate tested
     * decides the result. A later failed test clears an earlier success. With no result it falls
     * back to the primary external storage directory.
     */
    public static String getExternalSdCardPath() {
        File sdCardFile;
        List<String> sdCardPossibleNameList = Arrays.asList("external_sd","ext_sd",
                "external","extSdCard");

        String sdCardPath = null;

        for (String sdCardName : sdCardPossibleNameList) {

            File sdCardAbsolutePath = new File("/mnt/", sdCardName);
            if (sdCardAbsolutePath.isDirectory() && sdCardAbsolutePath.canWrite()){
                sdCardPath = sdCardAbsolutePath.getAbsolutePath();
                SimpleDateFormat dateFormat = new SimpleDateFormat("ddMMyyyy_HHmmss");
                Date date = new Date();
                File testWritable = new File(sdCardPath, "test_" + dateFormat.format(date));

                // mkdirs returns false if the directory could not be made, so the candidate is
                // dropped.
                if (testWritable.mkdirs()) {
                    testWritable.delete();
                }
                else {
                    sdCardPath = null;
                }
            }
        }

        if (sdCardPath == null) {
            sdCardFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath());
        } else {
            sdCardFile = new File(sdCardPath);
        }


        return sdCardFile.getAbsolutePath();
    }


}
