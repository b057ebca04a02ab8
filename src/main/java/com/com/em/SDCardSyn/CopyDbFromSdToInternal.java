/*
 * Runs as a foreground IntentService that pulls a database file out of a folder tree the user
 * granted through the Storage Access Framework, copies it to a DBScript folder on external
 * storage, and runs the query string from the intent through CommentsDataSource. If that copy
 * succeeded, it then renames the card's file to a backup name and writes the updated copy back
 * into the same card folder, but only when the card has enough free space. The steps share state
 * through fields: the sdDbCopied flag, the documentFile chain and Internalfilepath, so they must
 * run in the order onHandleIntent calls them. The intent is broadcast back with a stop_service
 * extra at the end.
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
import com.com.em.db.CommentsDataSource;
import com.com.em.util.Constants;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class CopyDbFromSdToInternal extends IntentService {
    String syndata_list;
    ArrayList<String> jsonfilelist = new ArrayList<String>();
    NotificationManager notificationManager;
    DocumentFile pickedDir;
    /**
     * documentFile3 is the card's DBScript folder and documentFile4 the database file inside it;
     * both are reused by the two copy methods.
     */
    DocumentFile documentFile, documentFile1, documentFile2, documentFile3, documentFile4;
    String cardSyncUri;
    /**
     * Size of the local database copy in whole megabytes, set by FindFreeSpaceInSdCard.
     */
    int totalSize;
    File Internalfilepath;
    NotificationCompat.Builder builder;
    /**
     * Set only when the card-to-local copy finishes without an exception; it gates the query and
     * write-back steps.
     */
    boolean sdDbCopied;

    public CopyDbFromSdToInternal()
    {
        super("CopyDbFromSdToInternal");
    }
    @Override
    public void onCreate() {
        // A started foreground service must call startForeground quickly, so it is done here
        // before any intent is handled.
        super.onCreate();
        //start id for this notification
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            startMyOwnForeground();
        else startForeground(2, new Notification());
    }

    /**
     * Channels exist only from API 26, so the channel is created only there; on API 24 and 25 the
     * builder ignores the channel id.
     */
    private void startMyOwnForeground() {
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

        // The builder is kept in a field so the notification can be rebuilt later; it starts with
        // an empty 0 of 100 progress bar.
        builder = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID);

        Notification notification = builder.setOngoing(true)
                .setSmallIcon(R.drawable.icon)
                .setContentTitle("App is running in background")
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setCategory(Notification.CATEGORY_SERVICE)
                .setProgress(100, 0, false)
                .build();
        // Uses the same id 2 as the plain-notification branch in onCreate.
        startForeground(2, notification);
    }
    @Override
    protected void onHandleIntent(Intent intent) {
        // Gets data from the incoming Intent
        if (intent != null) {
            cardSyncUri = intent.getStringExtra("cardSyncUri");
            syndata_list = intent.getStringExtra("query");
            // The same intent object is broadcast at the end, so receivers registered for this
            // action get the stop_service extra.
            intent.setAction("download_key");
            pickedDir = DocumentFile.fromTreeUri(this, Uri.parse(cardSyncUri));
            // takePersistableUriPermission throws SecurityException if the tree URI was not
            // granted with persistable flags, and that would end this handler.
            grantUriPermission(getPackageName(), Uri.parse(cardSyncUri), Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            (getContentResolver()).takePersistableUriPermission(Uri.parse(cardSyncUri), Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);

            documentFile = DocumentFile.fromTreeUri(this, pickedDir.getUri());
            grantUriPermission(getPackageName(), Uri.parse(cardSyncUri), Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            (getContentResolver()).takePersistableUriPermission(Uri.parse(cardSyncUri), Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);

            // Walks the fixed folder path one level at a time; a missing level leaves every later
            // field null, so no copy happens, yet the stop broadcast is still sent.
            documentFile1 = documentFile.findFile("Mivinex");
            documentFile2 = documentFile1 != null ? documentFile1.findFile(Constants.projectName_fromxml) : null;
            documentFile3 = documentFile2 != null ? documentFile2.findFile("DBScript") : null;
            documentFile4 = documentFile3 != null ? documentFile3.findFile("tablet_emb_db.db") : null;
            // mkdir creates only the last level, so the parent external storage directory must
            // already exist.
            File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/DBScript");
            if (!file.exists()) {
                file.mkdir();
            }

            // Reset per intent, because the service instance and its fields outlive a single
            // intent.
            sdDbCopied = false;
            if (documentFile4 != null) {
                // The first two arguments are not read by the method.
                copyFileFromSdToInternal("", "", "tablet_emb_db.db", file);
            }
            if (sdDbCopied) {
                jsonfilelist.clear();
                jsonfilelist.add(syndata_list);
                // The list is cleared and given one entry, so this loop runs exactly once with the
                // query string.
                for (int k = 0; k < jsonfilelist.size(); k++) {
                    CommentsDataSource commentsDataSource = new CommentsDataSource(CopyDbFromSdToInternal.this, jsonfilelist.get(k), "file_path");
                    commentsDataSource.open2();
                    commentsDataSource.excutequery(jsonfilelist.get(k));
                    commentsDataSource.close();
                }

                // folderName and src are not read; the database name is used both as a local path
                // and as the new document's name.
                copyFileFromInternalToSd("raw", "/hello.txt", "tablet_emb_db.db", documentFile3);
            }
            Log.e("","folder name"+file);
        }

        // IntentService stops itself once every queued intent is handled.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Passing true removes the foreground notification as well.
            stopForeground(true);
            Log.e("StopSelf", "StopSdCARDSYNC...");
        }
        else {
            Log.e("StopSelf", "StopSdCARDSYNC");
        }
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent.putExtra("stop_service",100));
    }

    //method to copy file from sd to internal storage
    public void copyFileFromSdToInternal(String folderName, String src, String name, File des) {
        // Reads the card file through the content resolver; any failure, including the cast, lands
        // in a catch, only logs, and leaves sdDbCopied false.
        try (InputStream myInput = (FileInputStream) (getContentResolver()).openInputStream(documentFile4.getUri())) {
            File file = new File(des.getPath(), name);
            // Both branches copy the same way, in 1 KB chunks; an existing local copy is deleted
            // first.
            if (file.exists()) {
                file.delete();
                try (OutputStream myOutput = new FileOutputStream(file)) {
                    byte[] buffer = new byte[1024];
                    int length;
                    // The loop ends when read returns 0 or -1.
                    while ((length = myInput.read(buffer)) > 0) {
                        myOutput.write(buffer, 0, length);
                    }
                    myInput.close();
                    myOutput.close();
                }
            } else {
                try (OutputStream myOutput = new FileOutputStream(file)) {
                    byte[] buffer = new byte[1024];
                    int length;
                    while ((length = myInput.read(buffer)) > 0) {
                        myOutput.write(buffer, 0, length);
                    }
                    myInput.close();
                    myOutput.close();
                }
            }
            // Reached only after the full stream was written, so the later steps see a complete
            // copy.
            sdDbCopied = true;
        } catch (FileNotFoundException e) {
            Log.e("tag", e.getMessage());
        } catch (Exception e) {
            Log.e("tag", e.getMessage());
        }
    }

    //method to copy file from internal storage to sd card
    public void copyFileFromInternalToSd(String folderName, String src, String name, DocumentFile des) {
        try {
            File folder = new File(name);
            if (!folder.exists()) {
                folder.mkdirs();
            }
            // Reads the same local copy that the query ran against.
            File file = new File(Environment.getExternalStorageDirectory() + "/DBScript", "tablet_emb_db.db");
            if (file.exists()) {
                Internalfilepath = new File(file.getPath());
                try (InputStream myInput = new FileInputStream(Internalfilepath.getAbsolutePath())) {


                    // Removes any earlier backup so the rename below does not hit an existing
                    // name.
                    if (documentFile3.findFile("tablet_emb_db_orignal.db") != null) {
                        if (documentFile3.findFile("tablet_emb_db_orignal.db").exists())
                            documentFile3.findFile("tablet_emb_db_orignal.db").delete();
                    }
                    //condition for check the current sd card size
                    if (FindFreeSpaceInSdCard() == false) {
                        return;
                    } else {
                        // The card's original file is kept under the backup name before the new
                        // file is created beside it.
                        documentFile4.renameTo("tablet_emb_db_orignal.db");
                        DocumentFile documentFile = des.createFile("application/octet-stream", name);
                        // If creation fails, the card is left holding only the renamed backup.
                        if (documentFile == null) {
                            return;
                        }
                        OutputStream myOutput = getContentResolver().openOutputStream(documentFile.getUri());
                        byte[] buffer = new byte[1024];
                        int length;
                        // Copies until end of stream (-1) and flushes before closing so every byte
                        // reaches the provider.
                        while ((length = myInput.read(buffer)) != -1) {
                            myOutput.write(buffer, 0, length);
                        }
                        myInput.close();
                        myOutput.flush();
                        myOutput.close();
                    }
                }
            }

        } catch (FileNotFoundException e) {
            Log.e("tag", e.getMessage());
        } catch (Exception e) {
            Log.e("tag", e.getMessage());
        }

    }

    //condition for check the current sd card size
    private boolean FindFreeSpaceInSdCard() {
        // Integer division truncates: 5,767,168 bytes gives 5632 KB, then 5 MB.
        int dbfilesize = (int) ((Internalfilepath.length() / 1024) / 1024);
        totalSize = dbfilesize;
        // Builds the document URI of the tree root so a file descriptor on the card's filesystem
        // can be opened.
        Uri uri = DocumentsContract.buildDocumentUriUsingTree(Uri.parse(cardSyncUri), DocumentsContract.getTreeDocumentId(Uri.parse(cardSyncUri)));
        try (ParcelFileDescriptor parcelFileDescriptor = getContentResolver().openFileDescriptor(uri, "r")) {
            // fstatvfs reports the blocks available to the app (f_bavail) and the block size
            // (f_bsize).
            StructStatVfs stats = Os.fstatvfs(parcelFileDescriptor.getFileDescriptor());
            Log.i("", "block_size=" + stats.f_bsize + ", num_of_blocks=" + stats.f_bavail);
            Log.i("", "free space in Megabytes:" + ((stats.f_bavail * stats.f_bsize / 1024) / 1024));
            //Getting empty space in MB
            int sdcardSpaceMB = (int) (((stats.f_bavail * stats.f_bsize / 1024) / 1024));
            // Requires 50 MB above the database size: a 5 MB database needs at least 55 MB free.
            if (sdcardSpaceMB < totalSize + 50) {
                // Tells listeners how much space there is and marks progress as 100 so they stop
                // waiting.
                Intent intent = new Intent("download_key");
                intent.putExtra("freespace",sdcardSpaceMB);
                //pass the broadcast value to handler when less than 50
                LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent.putExtra("progress", 100));
                return false;
            } else return true;
        } catch (IOException | ErrnoException errnoException) {
            // Any I/O or stat error falls through to false, so the write-back is skipped.
            Log.e("", Log.getStackTraceString(errnoException));
        }
        return false;
    }
}
