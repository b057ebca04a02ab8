/*
 * Finds the removable SD card, gets a storage grant for its root, then runs a scan service and
 * download services and reports the outcome through a chain of dialogs. The stored tree URI in the
 * "myPrefs" preferences decides whether onCreate opens the document-tree picker or goes straight
 * to startservice; onActivityResult saves a new grant and returns to the same path. The services
 * report back through local broadcasts to MyReceiver (scan) and DownloadReceiver (download), which
 * are registered only between onResume and onPause. Both receivers and the AsyncTask progress
 * callbacks write to circularProgressBar1, so dialogDownloadProgress must have built a dialog
 * first. The static missmatched_sync_data list holds the files missing from the card; syncStatus 0
 * means still missing and 1 means written, and every summary dialog is chosen by counting those
 * two values.
 */
package com.com.em.emannotate;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.os.EnvironmentCompat;
import androidx.documentfile.provider.DocumentFile;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.Mivinex.Sysavan.Utility.SessionFragment;
import com.com.em.SDCardSyn.UpdateCardSyncData;
import com.com.em.api.model.CardDatamodel;
import com.com.em.api.model.CardSyncModel;
import com.com.em.gsgservice.DownloadImageFromUrlIntentService;
import com.com.em.gsgservice.DownloadImageFromUrlIntentServiceLessThan19;
import com.com.em.gsgservice.SyncSdCardIntentService;
import com.com.em.util.Constants;
import com.com.em.util.HttpConnectorSendJsonDataLatest;
import com.com.em.util.LogEm;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Activity that drives one sync run: onCreate chooses between picker and scan, the receivers react
 * to service broadcasts, and each result dialog either finishes the activity or starts the next
 * step.
 */
public class CardSync extends AppCompatActivity {
    /**
     * The field initializer runs at construction, so this is the activity itself; dialogs and
     * toasts built from it belong to this activity's window.
     */
    private Context context = this;

    /**
     * Sends a GET to requestUrl and decrypts the body as AES/CBC with PKCS7 padding, using the key
     * and IV from Constants. It returns the plaintext decoded with the platform default charset.
     * It returns null on a non-200 status and on any network, cipher or read failure, because
     * every exception, including the one thrown for a bad status, ends in the catch below. The
     * context argument is not read. GetPdfDetails calls it once per listing URL and parses the
     * result as a JSON array.
     */
    public static String fetchDatazzz(Context context, String requestUrl) {

        Log.d("EM", "The url is: " + requestUrl);
        URL url = null;
        // Create conection//
        InputStream is = null;
        StringBuilder sb;

        HttpURLConnection con = null;
        CipherInputStream cipherInputStream = null;

        try {
            url = new URL(requestUrl);
            con = (HttpURLConnection) url.openConnection();
            // Connect and read each wait up to 55 seconds, so a stalled server can block the
            // calling thread that long in each phase.
            con.setReadTimeout(55000);
            con.setConnectTimeout(55000);
            con.setRequestMethod("GET");
            con.setRequestProperty("Accept", "application/json");
            con.setRequestProperty("Content-Type", "application/json");
            con.setRequestProperty("charset", "utf-8");
            Log.e("EM", "11111111111111:::::");
            con.connect();
            // getResponseCode blocks until the status line arrives and connects first if needed.
            int responseCode = con.getResponseCode();
            // Display status code//
            Log.e("EM", "get data::::::" + responseCode);

            // Only exactly 200 counts as success; any other code, including other 2xx codes, goes
            // to the throw below and yields null.
            if (responseCode == 200) {
                is = con.getInputStream();
                Log.e("EM", "get data::::::" + responseCode);
                // Decryption is streamed: the CipherInputStream decrypts bytes as they are read
                // and checks and strips the padding when the stream ends.
                SecretKeySpec secretKey = new SecretKeySpec(Constants.key, "AES");
                IvParameterSpec iv = new IvParameterSpec(Constants.iv);
                Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
                cipher.init(Cipher.DECRYPT_MODE, secretKey, iv);
                cipherInputStream = new CipherInputStream(is, cipher);
                sb = new StringBuilder();
                // All plaintext bytes are collected before decoding, so a multi-byte character
                // split across two 2048-byte reads stays whole in the result. The per-chunk log
                // line decodes each chunk on its own and can show split characters.
                ByteArrayOutputStream bodyBytes = new ByteArrayOutputStream();
                byte[] buf = new byte[2048];
                int len;
                while ((len = cipherInputStream.read(buf)) != -1) {
                    try {
                        bodyBytes.write(buf, 0, len);
                        LogEm.e("EM", "Normal String ::" + new String(buf, 0, len));
                    } catch (Exception ex) {
                        LogEm.e("EM", "#Host Socket Closed::Closing Decryption22 ::" + ex);
                        // Stops reading and returns whatever text was read so far.
                        break;
                    }
                }
                // new String(byte[]) uses the platform default charset; the body is not decoded as
                // explicitly UTF-8.
                sb.append(new String(bodyBytes.toByteArray()));
                return sb.toString();
            } else {
                // Throwing here routes a non-200 reply through the same catch and finally as a
                // failure, so the method falls through to return null.
                throw new Exception();
            }

        } catch (Exception ex) {
            // The exception is only logged and swallowed; control continues after finally to
            // return null.
            Log.d("EM", "Exception : " + ex);
        } finally {
            // The streams are closed here when they were opened, and the connection is released
            // whenever it was created.
            if (cipherInputStream != null) {
                try {
                    cipherInputStream.close();
                } catch (Exception e) {
                }
            }
            if (is != null) {

                try {
                    is.close();
                } catch (Exception e) {
                }

            }
            if (con != null) {
                con.disconnect();
            }


        }
        // Reached only after an exception; every successful read returns from inside the try.
        return null;
    }

    /**
     * Walks the entries directly under /storage/ and keeps the last readable directory whose path
     * is not the primary external storage path. The result is only logged.
     */
    private void getPath() {
        File[] storage = new File("/storage/").listFiles();
        String removableStoragePath = "";
        for (File file : storage) {
            if (!file.getAbsolutePath().equalsIgnoreCase(Environment.getExternalStorageDirectory().getAbsolutePath())) {
                if (file.isDirectory() && file.canRead()) {
                    removableStoragePath = file.getAbsolutePath();
                }
            }
        }
        Log.e("removableStoragePath", "" + removableStoragePath);
    }

    /**
     * Shows the card selection prompt. OK opens the document-tree picker on API 23+ when no tree
     * URI is stored, and otherwise starts the scan; Cancel closes the activity.
     */
    public void selectSdCardDialog() {

        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_select_sd_card);
        dialog.setCanceledOnTouchOutside(false);
        TextView txtCancel = (TextView) dialog.findViewById(R.id.txtCancel);
        TextView txtStart = (TextView) dialog.findViewById(R.id.txtOK);
        ImageView circelImg = (ImageView) dialog.findViewById(R.id.circle_img);

        txtStart.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                    // An empty stored URI means no grant yet; the picker's answer comes back in
                    // onActivityResult, which saves it and calls getCardData.
                    if (cardSyncUri == null || cardSyncUri.trim().length() <= 0) {

                        startActivityForResult(
                                new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE),
                                REQUEST_WRITE_STORAGE);
                    } else {
                        startservice();
                    }

                } else {
                    startservice();
                }
                dialog.cancel();
            }
        });

        txtCancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
                dialog.cancel();
            }
        });
        // onKey returns true for every key event, so back and any other key are consumed and the
        // dialog stays up until a button is tapped.
        dialog.setOnKeyListener(new Dialog.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {

                    dialog.setCancelable(false);
                }
                return true;
            }
        });
        dialog.show();
    }

    TextView cur_val;
    Button btnDownLoad;
    ProgressDialog progress;
    private static final int RQS_OPEN_DOCUMENT_TREE = 100;
    /**
     * Request code passed by requestPermission and matched in onRequestPermissionsResult.
     */
    private static final int PERMISSION_REQUEST_CODE = 200;

    File file;
    String name;
    Dialog dialog;
    SharedPreferences sharedPreferences, sp, mySettingPreferences;
    SharedPreferences myInfoPrefs;
    /**
     * Local broadcast action MyReceiver is registered for in setReceiver; its intents carry the
     * progress, status, list and totalScaned extras.
     */
    public static final String FILTER_ACTION_KEY = "key";
    /**
     * Local broadcast action DownloadReceiver is registered for in setDownloadReceiver; its
     * intents carry the progress, totalUpdatedFiles and freespace extras.
     */
    public static final String DOWNLOAD_FILTER_ACTION_KEY = "download_key";
    MyReceiver myReceiver;
    DownloadReceiver downloadReceiver;
    ProgressBar pb;
    /**
     * Static editor reassigned in startservice when a new tree URI is saved.
     */
    public static SharedPreferences.Editor infoPrefsEditor;
    public static SharedPreferences.Editor infoSettingPrefsEditor;
    public static PdfDownloadStatusReceiver receiverpdflistener;

    /**
     * Static list of files missing from the card. It is replaced wholesale by MyReceiver from each
     * scan broadcast and by GetPdfDetails, and the download tasks set each entry's syncStatus.
     * Being static, it outlives one activity instance within the process.
     */
    public static ArrayList<CardDatamodel> missmatched_sync_data = new ArrayList<>();

    Handler handler;
    int downloadedSize = 0;
    int totalSize = 0;
    CircularProgressBar circularProgressBar1;
    TextView txtDownloadedProgress;
    /**
     * total_scanned is the number of server entries examined; MyReceiver sets it from the
     * broadcast and GetPdfDetails adds to it.
     */
    public int total_missmatched = 0, total_scanned = 0;

    Uri uriTreeValue = null;
    /**
     * Files written in the last download run, set by the download tasks or by DownloadReceiver.
     * When no entry is left at status 0, a nonzero value selects the success dialog and zero
     * selects the failure dialog.
     */
    private int totalUpadatedFiles = 0;
    CardDatamodel missmatched_sync_dataTemp;
    Toast toast;

    /**
     * String form of the granted document-tree URI, loaded from "myPrefs" in onCreate; empty means
     * no grant has been stored yet.
     */
    String cardSyncUri = "";
    /**
     * Request code for the ACTION_OPEN_DOCUMENT_TREE picker.
     */
    public static final int REQUEST_WRITE_STORAGE = 112;

    /**
     * Copy of SDK_INT read by GetPdfDetails to choose how a missing file is checked.
     */
    int currentapiVersionCode = 0;
    /**
     * First app-specific external files directory whose path contains "extSdCard", or empty when
     * none matches; base directory for the file writes and lookups used below API 23.
     */
    String str_root = "";
    /**
     * Set only in onActivityResult from the picked tree URI's path; startservice treats non-null
     * as a fresh pick that still needs the root check.
     */
    File filePath = null;
    /**
     * The latest progress dialog; each dialogDownloadProgress call replaces it, and the receivers
     * cancel it when progress reaches 100.
     */
    Dialog dialogForScan;
    /**
     * Candidate removable volume roots from getExternalStorageDirectories; startservice reads only
     * element 0.
     */
    String[] sdCardPath = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sync_layout);
        myInfoPrefs = getSharedPreferences("myPrefs", Context.MODE_PRIVATE);
        cardSyncUri = myInfoPrefs.getString("cardSyncUri", "");
        currentapiVersionCode = Build.VERSION.SDK_INT;
        myReceiver = new MyReceiver();
        downloadReceiver = new DownloadReceiver();
        try {
            Calendar cal = Calendar.getInstance();
            // Pattern gives day/month/year with a 12-hour clock (hh) and an AM/PM marker.
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy hh:mm:ss a");
            String currentDate = sdf.format(cal.getTime());
            mySettingPreferences = getSharedPreferences("getSettingAllData", Context.MODE_PRIVATE);
            infoSettingPrefsEditor = mySettingPreferences.edit();
            infoSettingPrefsEditor.putString("syncDateCard", currentDate);
            // commit writes synchronously on the main thread, so the timestamp is on disk before
            // the scan starts.
            infoSettingPrefsEditor.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
        Environment.getExternalStorageDirectory();
        sdCardPath = getExternalStorageDirectories();
        getPath();
        // getExternalFilesDirs returns one app-specific directory per volume; the first whose path
        // contains "extSdCard" becomes str_root, and the loop stops there.
        File[] external = ContextCompat.getExternalFilesDirs(CardSync.this, null);
        if (external != null && external.length > 0) {
            for (int i = 0; i < external.length; i++) {
                String value = external[i].toString();
                if (value.contains("extSdCard")) {
                    str_root = value;
                    break;
                }
            }
        }

        // On API 28+ the FOREGROUND_SERVICE permission is checked first; when it is missing, only
        // the request is made here, and neither the picker nor the scan starts in this call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            if (checkPermission()) {
                if (cardSyncUri == null || TextUtils.isEmpty(cardSyncUri)) {
                    startActivityForResult(
                            new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE),
                            REQUEST_WRITE_STORAGE);
                } else {
                    startservice();
                }
            } else {
                requestPermission();
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            if (cardSyncUri == null || cardSyncUri.trim().length() <= 0) {
                startActivityForResult(
                        new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE),
                        REQUEST_WRITE_STORAGE);
            } else {
                startservice();
            }

        } else {
            // Below API 23 the scan starts at once with no tree grant.
            startservice();
        }
    }

    /**
     * Entry point after a tree pick; it delegates to startservice, which applies the root check
     * because filePath is now set.
     */
    private void getCardData() {
        startservice();
    }

    /**
     * Starts the scan service or shows progress for a run already in progress. With a fresh pick
     * it accepts the grant only if it is the card root, e.g. a path "/tree/1A2B-3C4D:" cut at
     * "1A2B-3C4D" leaves ":", while "/tree/1A2B-3C4D:Music" leaves ":Music" and is rejected.
     */
    private void startservice() {
        if (filePath != null) {
            String path = filePath.getPath();
            // sdCardPathRoot ends up as the last segment of the first detected card path, e.g.
            // "/storage/1A2B-3C4D" gives "1A2B-3C4D". With no entry from
            // getExternalStorageDirectories it stays empty, and the pick is rejected below.
            String[] folderPathName = sdCardPath.length > 0 ? sdCardPath[0].split("/") : new String[0];
            String sdCardPathRoot = "";
            for (int i = 0; i < folderPathName.length; i++) {
                sdCardPathRoot = folderPathName[i];
            }

            // The picked tree must be the card's root, not a folder inside it
            if (path.contains(sdCardPathRoot)) {
                path = path.substring(path.indexOf(sdCardPathRoot));
            }
            path = path.replace(sdCardPathRoot, "");
            // Length 0 or 1 means nothing but the volume separator remains after removing the root
            // name, so the pick was the root itself.
            if (path.length() <= 1) {
                myInfoPrefs = getSharedPreferences("myPrefs", Context.MODE_PRIVATE);
                infoPrefsEditor = myInfoPrefs.edit();
                // The accepted URI is persisted so later launches skip the picker and take the
                // else branch below.
                infoPrefsEditor.putString("cardSyncUri", cardSyncUri);
                infoPrefsEditor.commit();
                dialogDownloadProgress(this, 10, 100, "Please wait! It might take 2-3 minutes to scan for any missing content.");
                Intent intent = new Intent(this, SyncSdCardIntentService.class);
                startService(intent);
            } else {
                Toast.makeText(context, "Please Select Root Level Permission.", Toast.LENGTH_SHORT).show();
                // A rejected pick closes the activity; the grant already taken in onActivityResult
                // is not saved to preferences.
                onBackPressed();
            }
        } else {
            // With no fresh pick, a running scan or download only gets its progress dialog back,
            // so a relaunch does not start a second scan; the order checks the scan first, then
            // both download services.
            if (isMyServiceRunning(SyncSdCardIntentService.class)) {
                dialogDownloadProgress(this, 10, 100, "Please wait! It might take 2-3 minutes to scan for any missing content.");
            } else if (isMyServiceRunning(DownloadImageFromUrlIntentService.class)) {
                dialogDownloadProgress(this, 10, 100, "Downloading missing files...");
            } else if (isMyServiceRunning(DownloadImageFromUrlIntentServiceLessThan19.class)) {
                dialogDownloadProgress(this, 10, 100, "Downloading missing files...");
            } else {
                dialogDownloadProgress(this, 10, 100, "Please wait! It might take 2-3 minutes to scan for any missing content.");
                Intent intent = new Intent(this, SyncSdCardIntentService.class);
                startService(intent);
            }
        }
    }

    /**
     * Compares serviceClass's fully qualified name with each running service's class name and
     * returns true at the first match.
     */
    private boolean isMyServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Downloads each entry still at status 0 into the granted tree through DocumentFile. Progress
     * goes to circularProgressBar1, so onPreExecute creates the progress dialog before any
     * publishProgress arrives.
     */
    class DownloadImageFromUrl extends AsyncTask<String, String, String> {
        Context mcontext;
        ProgressDialog progressDialog;

        public DownloadImageFromUrl(Context mcontext) {
            this.mcontext = mcontext;
        }

        @Override
        protected void onPreExecute() {
            dialogDownloadProgress(CardSync.this, 10, 100, "Download missing files...");
            super.onPreExecute();
        }

        @Override
        protected void onProgressUpdate(String... values) {
            // values[0] is the integer percent string from doInBackground.
            circularProgressBar1.setProgress(Integer.parseInt(values[0]));
            super.onProgressUpdate(values);
        }

        @Override
        protected String doInBackground(String... strings) {

            // The counter is reset per run, so onPostExecute only sees files written by this run.
            totalUpadatedFiles = 0;
            if (missmatched_sync_data != null && missmatched_sync_data.size() > 0) {
                totalSize = missmatched_sync_data.size();
                for (int i = 0; i < missmatched_sync_data.size(); i++) {
                    // Percent is taken before the entry is processed, e.g. 4 entries publish 0,
                    // 25, 50 and 75; this loop never publishes 100.
                    publishProgress("" + (int) ((i * 100) / totalSize));
                    // Entries already at 1 are skipped, so a repeated run retries only the files
                    // that are still missing.
                    if (missmatched_sync_data.get(i).getSyncStatus() == 0) {
                        // Only spaces are escaped as %20; other characters in the URL are used as
                        // they are.
                        String file_url = missmatched_sync_data.get(i).getFile_path().replaceAll(" ", "%20");
                        String folder_path = missmatched_sync_data.get(i).getFolder_path();
                        String last_index = missmatched_sync_data.get(i).getLast_index();
                        try {
                            LogEm.e("EM", "::::::::::::Download path Path::::::::" + file_url);
                            URL url = new URL(file_url);
                            HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();

                            urlConnection.setRequestMethod("GET");
                            urlConnection.connect();
                            if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                                DocumentFile pickedDir;
                                DocumentFile newFile;
                                String[] folderStructure = folder_path.split("/");
                                // Walks folder_path from the tree root, reusing an existing
                                // directory found by findFile and creating a missing one, e.g.
                                // "u1/ch2" finds or creates "u1", then "ch2" inside it.
                                pickedDir = DocumentFile.fromTreeUri(CardSync.this, Uri.parse(cardSyncUri));
                                for (int j = 0; j < folderStructure.length; j++) {
                                    DocumentFile path = pickedDir.findFile(folderStructure[j]);
                                    if (path == null) {
                                        pickedDir = pickedDir.createDirectory(folderStructure[j]);
                                    } else {
                                        pickedDir = path;
                                    }
                                }
                                // The new document is named last_index and created in the deepest
                                // directory from the walk above.
                                newFile = pickedDir.createFile("//MIME type", last_index);
                                LogEm.e("EM", "::::::::::::File Path::::::::" + newFile.getUri());
                                // Both streams close automatically and finally disconnects; status
                                // becomes 1 only after the whole body is copied, so an exception
                                // mid-copy leaves the entry at 0.
                                try (OutputStream os = getContentResolver().openOutputStream(newFile.getUri());
                                     InputStream input = urlConnection.getInputStream()) {
                                    byte[] buffer = new byte[1024];
                                    int bufferLength = 0;
                                    // read returns -1 at end of stream, which ends the loop; with
                                    // a 1024-byte buffer it never returns 0 before that.
                                    while ((bufferLength = input.read(buffer)) > 0) {
                                        os.write(buffer, 0, bufferLength);
                                    }
                                    missmatched_sync_data.get(i).setSyncStatus(1);
                                } finally {
                                    urlConnection.disconnect();
                                }
                                // Reached only when the copy did not throw.
                                totalUpadatedFiles++;
                            } else {
                                urlConnection.getResponseCode();
                                urlConnection.getResponseMessage();
                                urlConnection.disconnect();
                                // A non-200 reply keeps the entry at 0, so it counts as still
                                // missing in onPostExecute.
                                missmatched_sync_data.get(i).setSyncStatus(0);
                                LogEm.e("EM", "::::::::::::Url Path Not Found::::::::" + file_url);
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
            return "";
        }

        @Override
        protected void onPostExecute(String aVoid) {
            int totalDownloadFiles = 0;
            int totalMisMatchedFile = 0;
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            if (missmatched_sync_data != null && missmatched_sync_data.size() > 0) {
                for (int i = 0; i < missmatched_sync_data.size(); i++) {
                    if (missmatched_sync_data.get(i).getSyncStatus() == 0) {
                        totalMisMatchedFile++;
                    } else {
                        totalDownloadFiles++;
                    }
                }
            }
            if (totalMisMatchedFile != 0) {
                dialogSHowInstruction(mcontext, totalDownloadFiles, totalMisMatchedFile);
            } else if (totalUpadatedFiles != 0) {
                dialogSyncSuccessfully(mcontext);
            } else {
                dialogSyncFailed(mcontext);
            }
            super.onPostExecute(aVoid);
        }
    }

    /**
     * Same loop as DownloadImageFromUrl, but it writes with java.io under str_root instead of
     * through the document tree.
     */
    class DownloadImageFromUrlForVersionlessthan19 extends AsyncTask<String, String, String> {
        Context mcontext;
        ProgressDialog progressDialog;

        public DownloadImageFromUrlForVersionlessthan19(Context mcontext) {
            this.mcontext = mcontext;
        }

        @Override
        protected void onPreExecute() {
            dialogDownloadProgress(CardSync.this, 10, 100, "Download missing files...");
            super.onPreExecute();
        }

        @Override
        protected void onProgressUpdate(String... values) {
            circularProgressBar1.setProgress(Integer.parseInt(values[0]));
            super.onProgressUpdate(values);
        }

        @Override
        protected String doInBackground(String... strings) {
            totalUpadatedFiles = 0;
            if (missmatched_sync_data != null && missmatched_sync_data.size() > 0) {
                totalSize = missmatched_sync_data.size();
                for (int i = 0; i < missmatched_sync_data.size(); i++) {
                    publishProgress("" + (int) ((i * 100) / totalSize));
                    if (missmatched_sync_data.get(i).getSyncStatus() == 0) {
                        String file_url = missmatched_sync_data.get(i).getFile_path().replaceAll(" ", "%20");
                        String folder_path = missmatched_sync_data.get(i).getFolder_path();
                        String last_index = missmatched_sync_data.get(i).getLast_index();
                        try {
                            LogEm.e("EM", "::::::::::::Download path Path::::::::" + file_url);
                            URL url = new URL(file_url);
                            HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
                            urlConnection.setRequestMethod("GET");
                            // Asking for the identity encoding keeps the body uncompressed, so
                            // getContentLength reports the raw byte count.
                            urlConnection.setRequestProperty("Accept-Encoding", "identity");
                            urlConnection.connect();
                            if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {

                                String[] folderStructure = folder_path.split("/");
                                // The target is str_root/folder_path/last_index.
                                File SDCardRootAndroidFolder = new File(str_root, folder_path);
                                File fileInRoot = new File(SDCardRootAndroidFolder, last_index);
                                // Canonical paths must stay under str_root; a folder_path or name
                                // with ".." that resolves outside it leaves the entry at 0 and
                                // skips it.
                                if (!isInsideFolder(new File(str_root, ""), fileInRoot)) {
                                    missmatched_sync_data.get(i).setSyncStatus(0);
                                    urlConnection.disconnect();
                                    continue;
                                }
                                if (!SDCardRootAndroidFolder.exists()) {
                                    SDCardRootAndroidFolder.mkdirs();
                                }
                                LogEm.e("EM", "::::::::::::File Path::::::::" + folder_path);
                                // An existing file is not overwritten; the entry's status is not
                                // changed in that case and the counter is not incremented.
                                if (!fileInRoot.exists()) {
                                    try {
                                        fileInRoot.createNewFile();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    try (FileOutputStream output = new FileOutputStream(fileInRoot);
                                         InputStream input = urlConnection.getInputStream()) {
                                        long fs = urlConnection.getContentLength();
                                        LogEm.e("EM", "::::::::::::::::Total File Size:::::::::" + fs);
                                        byte[] buffer = new byte[1024];
                                        int read;
                                        // getContentLength returns -1 when the length is unknown;
                                        // that case copies byte by byte, while a known length uses
                                        // the 1024-byte buffer, and both copy to end of stream.
                                        if (fs > 0) {
                                            while ((read = input.read(buffer)) != -1) {
                                                output.write(buffer, 0, read);
                                            }
                                        } else {
                                            while ((read = input.read()) != -1) {
                                                output.write(read);
                                            }
                                        }
                                        missmatched_sync_data.get(i).setSyncStatus(1);
                                    } finally {
                                        urlConnection.disconnect();
                                    }
                                    totalUpadatedFiles++;
                                }
                            } else {
                                // A non-200 reply keeps the entry at 0 so the summary counts it as
                                // missing.
                                urlConnection.disconnect();
                                missmatched_sync_data.get(i).setSyncStatus(0);
                                LogEm.e("EM", "::::::::::::Url Path Not Found::::::::" + file_url);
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
            return "";
        }

        @Override
        protected void onPostExecute(String aVoid) {
            int totalDownloadFiles = 0;
            int totalMisMatchedFile = 0;
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            if (missmatched_sync_data != null && missmatched_sync_data.size() > 0) {
                for (int i = 0; i < missmatched_sync_data.size(); i++) {
                    if (missmatched_sync_data.get(i).getSyncStatus() == 0) {
                        totalMisMatchedFile++;
                    } else {
                        totalDownloadFiles++;
                    }
                }
            }
            if (totalMisMatchedFile != 0) {
                dialogSHowInstruction(mcontext, totalDownloadFiles, totalMisMatchedFile);
            } else if (totalUpadatedFiles != 0) {
                dialogSyncSuccessfully(mcontext);
            } else {
                dialogSyncFailed(mcontext);
            }
            super.onPostExecute(aVoid);
        }
    }

    /**
     * Collects removable volume roots. First it uses getExternalFilesDirs; if that finds nothing,
     * it reads mount output for vold block devices; finally it filters by naming. The result may
     * be empty.
     */
    public String[] getExternalStorageDirectories() {

        List<String> results = new ArrayList<>();

        //Method 1 for KitKat & above
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            File[] externalDirs = getExternalFilesDirs(null);
            String internalPath = Environment.getExternalStorageDirectory().getAbsolutePath();
            internalPath = internalPath.toLowerCase();
            for (File file : externalDirs) {
                if (file == null)
                    continue;
                // Cuts the app directory back to its volume root, e.g.
                // "/storage/1A2B-3C4D/Android/data/pkg/files" becomes "/storage/1A2B-3C4D".
                String path = file.getPath().split("/Android")[0];
                // Skips the primary volume; the prefix test lowercases both sides.
                if (path.toLowerCase().startsWith(internalPath))
                    continue;

                boolean addPath = false;

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // API 21+ asks whether the volume is removable; older levels accept any
                    // mounted volume.
                    addPath = Environment.isExternalStorageRemovable(file);
                } else {
                    addPath = Environment.MEDIA_MOUNTED.equals(EnvironmentCompat.getStorageState(file));
                }

                if (addPath) {
                    results.add(path);
                }
            }
        }

        // Method 2, used only when method 1 found nothing
        if (results.isEmpty()) {
            String output = "";
            try {
                final java.lang.Process process = new ProcessBuilder().command("sh", "-c", "mount | grep /dev/block/vold")
                        .redirectErrorStream(true).start();
                // The command runs through a shell so the pipe to grep works; its error stream is
                // merged into the output that is read.
                process.waitFor();
                final InputStream is = process.getInputStream();
                final byte[] buffer = new byte[1024];
                int readCount;
                while ((readCount = is.read(buffer)) != -1) {
                    output = output + new String(buffer, 0, readCount);
                }
                is.close();
            } catch (final Exception e) {
                e.printStackTrace();
            }

            if (!output.trim().isEmpty()) {
                String devicePoints[] = output.split("\n");
                for (String voldPoint : devicePoints) {
                    // Keeps the third space-separated field of each output line.
                    results.add(voldPoint.split(" ")[2]);
                }
            }
        }

        // Below few lines is to remove paths which may not be external-sd, like /mnt/sdcard or /mnt/sdcard/ext_sd
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (int i = 0; i < results.size(); i++) {
                // From API 23 only paths ending in a volume id of two four-hex-digit groups are
                // kept, e.g. "/storage/1a2b-3c4d" stays and "/storage/sdcard1" is dropped; matches
                // must cover the whole lowercased string.
                if (!results.get(i).toLowerCase().matches(".*[0-9a-f]{4}[-][0-9a-f]{4}")) {
                    Log.d("LOG_TAG", results.get(i) + " might not be extSDcard");
                    // Decrementing i after the removal makes the element shifted into slot i the
                    // next one checked.
                    results.remove(i--);
                }
            }
        } else {
            for (int i = 0; i < results.size(); i++) {
                // Below API 23 a path is kept only if its lowercased form contains "ext" or
                // "sdcard".
                if (!results.get(i).toLowerCase().contains("ext") && !results.get(i).toLowerCase().contains("sdcard")) {
                    Log.d("LOG_TAG", results.get(i) + " might not be extSDcard");
                    results.remove(i--);
                }
            }
        }

        String[] storageDirectories = new String[results.size()];
        for (int i = 0; i < results.size(); ++i) storageDirectories[i] = results.get(i);

        return storageDirectories;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // On RESULT_OK the returned intent carries the picked tree URI as its data.
        Uri treeUri = data.getData();
        DocumentFile pickedDir = DocumentFile.fromTreeUri(CardSync.this, treeUri);
        grantUriPermission(getPackageName(), treeUri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        getContentResolver().takePersistableUriPermission(treeUri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        uriTreeValue = treeUri;
        cardSyncUri = treeUri.toString();
        Uri uri = Uri.parse(cardSyncUri);
        // filePath wraps the URI's decoded path, e.g. "/tree/1A2B-3C4D:", which is not a real
        // file; startservice only reads its path string.
        filePath = new File(uri.getPath());
        getCardData();
    }

    public void closePopup() {
        finish();
    }


    /**
     * Builds a new progress dialog and makes it the current dialogForScan and the target of
     * circularProgressBar1. The downloaded and failed parameters are not read. Each call replaces
     * both references, and an earlier dialog stays on screen unless something cancels it.
     */
    public void dialogDownloadProgress(Context context, int downloaded, int failed, String message) {
        dialogForScan = new Dialog(context);
        dialogForScan.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogForScan.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogForScan.setContentView(R.layout.sync_custom_scan_progress);
        dialogForScan.setCanceledOnTouchOutside(false);
        TextView txtCancel;
        TextView messageView;
        txtCancel = (TextView) dialogForScan.findViewById(R.id.txtCancel);
        messageView = (TextView) dialogForScan.findViewById(R.id.message_sync);
        messageView.setText(message);
        TextView txtStart = (TextView) dialogForScan.findViewById(R.id.txtStart);
        circularProgressBar1 = (CircularProgressBar) dialogForScan.findViewById(R.id.circularProgress2);
        circularProgressBar1.setProgressColor(Color.parseColor("#0ABA41"));
        circularProgressBar1.setProgressWidth(13);
        circularProgressBar1.useRoundedCorners(false);
        // txtStart only closes the dialog; the scan or download keeps running and its broadcasts
        // still update circularProgressBar1.
        txtStart.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialogForScan.cancel();
            }
        });
        // The view with id txtCancel starts the download step through callDownloadFile before
        // closing.
        txtCancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                callDownloadFile();
                dialogForScan.cancel();
            }
        });
        // Every key is consumed, so back cannot dismiss the progress dialog.
        dialogForScan.setOnKeyListener(new Dialog.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dialogForScan.setCancelable(false);
                }
                return true;
            }
        });
        if (dialogForScan != null) {
            if (!dialogForScan.isShowing()) {
                dialogForScan.show();
            }
        }
    }

    /**
     * When mismatches are known, shows download progress and starts the download service for the
     * API level, passing the tree URI; DownloadReceiver takes it from there. With an empty or null
     * list it reports the card as up to date and finishes.
     */
    public void callDownloadFile() {

        if (missmatched_sync_data != null && missmatched_sync_data.size() > 0) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                dialogDownloadProgress(CardSync.this, 10, 100, "Downloading missing files...");
                Intent intent = new Intent(this, DownloadImageFromUrlIntentService.class);
                // Only the tree URI is attached here; unlike dialogSHowInstruction, the list is
                // not put in the intent.
                intent.putExtra("cardSyncUri", cardSyncUri);
                startService(intent);
            } else {
                dialogDownloadProgress(CardSync.this, 10, 100, "Downloading missing files...");
                Intent intent = new Intent(this, DownloadImageFromUrlIntentServiceLessThan19.class);
                intent.putExtra("cardSyncUri", cardSyncUri);
                startService(intent);
            }
        } else {
            Toast.makeText(context, "Your card is uptodate!", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    /**
     * Canonical paths resolve ".", ".." and symbolic links before comparing. The separator is
     * appended so base "/a/b" does not accept "/a/bc/x". It throws IOException when a path cannot
     * be resolved, which the caller's catch handles.
     */
    private static boolean isInsideFolder(File base, File target) throws IOException {
        String basePath = base.getCanonicalPath();
        String targetPath = target.getCanonicalPath();
        if (!basePath.endsWith(File.separator)) {
            basePath = basePath + File.separator;
        }
        return targetPath.startsWith(basePath);
    }

    /**
     * Walks folder_path segment by segment from pickedDir, finding or creating each directory, and
     * returns the deepest one. If createDirectory returns null, the next findFile throws and the
     * method returns null.
     */
    public DocumentFile createDirIfNotExist(DocumentFile pickedDir, String folder_path) {
        try {
            String[] folderStructure = folder_path.split("/");
            for (int i = 0; i < folderStructure.length; i++) {
                DocumentFile path = pickedDir.findFile(folderStructure[i]);
                if (path == null) {
                    pickedDir = pickedDir.createDirectory(folderStructure[i]);
                } else {
                    pickedDir = path;
                }
            }
            return pickedDir;
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    /**
     * Shows how many files were written and how many are still missing. Start retries the download
     * for the API level with the tree URI and the list; Cancel moves on to the correction dialog.
     */
    public void dialogSHowInstruction(Context context, int downloaded, int failed) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.sync_custom_dialog);
        dialog.setCanceledOnTouchOutside(false);
        TextView txtCancel = (TextView) dialog.findViewById(R.id.txtCancel);
        TextView txtStart = (TextView) dialog.findViewById(R.id.txtStart);
        ImageView circelImg = (ImageView) dialog.findViewById(R.id.circle_img);
        TextView txtDownloaded = (TextView) dialog.findViewById(R.id.txtDownloaded);
        TextView txtFaild = (TextView) dialog.findViewById(R.id.txtFaild);
        txtDownloaded.setText("" + downloaded);
        txtFaild.setText("" + failed);
        txtStart.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    dialogDownloadProgress(CardSync.this, 10, 100, "Downloading missing files...");
                    Intent intent = new Intent(CardSync.this, DownloadImageFromUrlIntentService.class);
                    intent.putExtra("cardSyncUri", cardSyncUri);
                    intent.putExtra("list", missmatched_sync_data);
                    startService(intent);
                } else {
                    dialogDownloadProgress(CardSync.this, 10, 100, "Downloading missing files...");
                    Intent intent = new Intent(CardSync.this, DownloadImageFromUrlIntentServiceLessThan19.class);
                    intent.putExtra("cardSyncUri", cardSyncUri);
                    intent.putExtra("list", missmatched_sync_data);
                    startService(intent);
                }
                dialog.cancel();
            }
        });

        txtCancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
                dialogSyncCorrection(context);
            }
        });
        // Consumes every key, so the dialog closes only through its buttons.
        dialog.setOnKeyListener(new Dialog.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dialog.setCancelable(false);
                }
                return true;
            }
        });
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Shows the scanned and missing counts with a greeting built from the stored user name, or a
     * fixed label when the name is empty. The view with id txtCancel starts the download, while
     * txtStart closes the activity.
     */
    public void dialogFileScaned(Context context, int downloaded, int failed) {

        sharedPreferences = SharedPrefrences.getPreferences(this);
        sp = getApplicationContext().getSharedPreferences(PPUConstants.TEMP_PREFERENCES, Context.MODE_PRIVATE);
        // The user name comes from the app's shared preferences; the empty default selects the
        // fixed label below.
        name = sharedPreferences.getString(PPUConstants.USERNAME, "");
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.sync_custom_scaned);
        dialog.setCanceledOnTouchOutside(false);
        TextView txtCancel = (TextView) dialog.findViewById(R.id.txtCancel);
        TextView txtStart = (TextView) dialog.findViewById(R.id.txtStart);
        ImageView circelImg = (ImageView) dialog.findViewById(R.id.circle_img);
        TextView txtDownloaded = (TextView) dialog.findViewById(R.id.txtDownloaded);
        TextView txtFaild = (TextView) dialog.findViewById(R.id.txtFaild);
        TextView username = (TextView) dialog.findViewById(R.id.username);
        if (name.equalsIgnoreCase("")) {
            username.setText("Acme User");
        } else {
            username.setText("Hey " + name + " ! " + "Some missing content has been located. Do you wish to download the files and update your curriculum for  seamless learning?");
        }
        txtDownloaded.setText("" + downloaded);
        txtFaild.setText("" + failed);
        txtStart.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
                dialog.cancel();
            }
        });

        txtCancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                callDownloadFile();
                dialog.cancel();
            }
        });
        dialog.setOnKeyListener(new Dialog.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {

                    dialog.setCancelable(false);
                }
                return true;
            }
        });
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Success summary: Start closes the activity, and Cancel opens the correction dialog.
     */
    public void dialogSyncSuccessfully(Context context) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.sync_custom_successfully);
        dialog.setCanceledOnTouchOutside(false);
        TextView txtCancel = (TextView) dialog.findViewById(R.id.txtCancel);
        TextView txtStart = (TextView) dialog.findViewById(R.id.txtStart);
        txtStart.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.cancel();
                finish();
            }
        });

        txtCancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
                dialogSyncCorrection(context);
            }
        });
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Last step of the chain: Start finishes this activity and opens UpdateCardSyncData with a
     * slide transition, and Cancel only finishes.
     */
    private void dialogSyncCorrection(Context context) {
        final Dialog myDialog = new Dialog(context);
        myDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        myDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        myDialog.setContentView(R.layout.new_syn_custom_download_sucessfully);
        myDialog.setCanceledOnTouchOutside(false);
        TextView txtCancel = (TextView) myDialog.findViewById(R.id.txtCancel);
        TextView txtStart = (TextView) myDialog.findViewById(R.id.txtStart);
        txtStart.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                myDialog.cancel();
                finish();
                Intent intent = new Intent(CardSync.this, UpdateCardSyncData.class);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
            }
        });

        txtCancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
                myDialog.cancel();
            }
        });
        if (!myDialog.isShowing()) {
            myDialog.show();
        }
    }

    /**
     * Failure summary; both buttons close the activity.
     */
    public void dialogSyncFailed(Context context) {
        final Dialog myDialog = new Dialog(context);
        myDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        myDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        myDialog.setContentView(R.layout.sync_custom_faild);
        myDialog.setCanceledOnTouchOutside(false);
        TextView txtCancel = (TextView) myDialog.findViewById(R.id.txtCancel);
        TextView txtStart = (TextView) myDialog.findViewById(R.id.txtStart);
        txtStart.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                myDialog.cancel();
                finish();
            }
        });

        txtCancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
                myDialog.cancel();
            }
        });
        if (!myDialog.isShowing()) {
            myDialog.show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                if (grantResults.length > 0) {
                    boolean cameraAccepted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                    if (cameraAccepted) {
                        Toast.makeText(this, "Permission Granted", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(this, "Permission Denied", Toast.LENGTH_SHORT).show();
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            showMessageOKCancel("You need to allow permission.",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                                requestPermissions(new String[]{Manifest.permission.FOREGROUND_SERVICE},
                                                        PERMISSION_REQUEST_CODE);
                                            }
                                        }
                                    });
                            return;
                        }
                    }
                }
                break;
        }
    }

    /**
     * Receives scan progress. Each broadcast replaces the shared list and total_scanned; at 100 it
     * closes the progress dialog and hands the status and list to missingContentStatus.
     * circularProgressBar1 must already exist from dialogDownloadProgress.
     */
    private class MyReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            int progress = intent.getIntExtra("progress", 0);
            String status = intent.getStringExtra("status");
            // Returns null when the extra is absent; missingContentStatus then treats the result
            // as no missing content.
            missmatched_sync_data = intent.getParcelableArrayListExtra("list");
            total_scanned = intent.getIntExtra("totalScaned", 0);
            Log.e("progressUpdate", "" + progress);
            circularProgressBar1.setProgress(progress);
            if (progress == 100) {
                if (dialogForScan != null && dialogForScan.isShowing()) {
                    dialogForScan.cancel();
                }
                missingContentStatus(status, missmatched_sync_data);
            }
        }
    }

    /**
     * Receives download progress. A nonzero freespace extra means the card is full: a toast is
     * shown, and only if the progress dialog is showing is it closed and the activity finished.
     * Otherwise progress updates, and at 100 the summary is picked by API level.
     */
    private class DownloadReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            int progress = intent.getIntExtra("progress", 0);
            totalUpadatedFiles = intent.getIntExtra("totalUpdatedFiles", 0);
            int freeSpace = intent.getIntExtra("freespace", 0);
            if (freeSpace != 0) {
                Toast.makeText(CardSync.this, " There is no space in your sd card .Please connect to Acme.", Toast.LENGTH_LONG).show();
                if (dialogForScan != null && dialogForScan.isShowing()) {
                    dialogForScan.cancel();
                    finish();
                }
            } else {
                Log.e("progressUpdate1", "" + progress);
                circularProgressBar1.setProgress(progress);
                if (progress == 100) {
                    if (dialogForScan != null && dialogForScan.isShowing()) {
                        dialogForScan.cancel();
                    }
                    // Both summary methods use the same tally and dialog choice.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        updateUiAbove19(context);
                    } else {
                        updateUiLessThan19(context);
                    }
                }
            }
        }
    }

    /**
     * Status "1" reports an error and finishes. Any other non-empty status shows the scanned
     * dialog when the list has entries, and otherwise a "no missing content" toast and the
     * correction dialog. A null or empty status does nothing, and the progress dialog has already
     * been cancelled by then.
     */
    private void missingContentStatus(String status, ArrayList<CardDatamodel> list) {
        if (status != null && status.length() > 0) {
            if (status.equalsIgnoreCase("1")) {
                Toast.makeText(context, "Oops! Something went wrong..", Toast.LENGTH_SHORT).show();
                finish();
            } else {
                if (list != null && list.size() > 0) {
                    dialogFileScaned(context, total_scanned, list.size());
                } else {
                    Toast.makeText(context, "No missing content found.", Toast.LENGTH_SHORT).show();
                    dialogSyncCorrection(context);
                }
            }
        }
    }

    /**
     * Counts entries at 0 as missing and the rest as written, then picks the instruction, success
     * or failure dialog; the context argument is not used, the activity is.
     */
    private void updateUiAbove19(Context context) {
        int totalDownloadFiles = 0;
        int totalMisMatchedFile = 0;
        if (missmatched_sync_data != null && missmatched_sync_data.size() > 0) {
            for (int i = 0; i < missmatched_sync_data.size(); i++) {
                if (missmatched_sync_data.get(i).getSyncStatus() == 0) {
                    totalMisMatchedFile++;
                } else {
                    totalDownloadFiles++;
                }
            }
        }
        if (totalMisMatchedFile != 0) {
            dialogSHowInstruction(this, totalDownloadFiles, totalMisMatchedFile);
        } else if (totalUpadatedFiles != 0) {
            dialogSyncSuccessfully(this);
            Log.e("Update", "Update Successfully");
        } else {
            dialogSyncFailed(this);
            Log.e("Update", "Failed");
        }
    }

    /**
     * Same logic as updateUiAbove19.
     */
    private void updateUiLessThan19(Context context) {
        int totalDownloadFiles = 0;
        int totalMisMatchedFile = 0;
        if (missmatched_sync_data != null && missmatched_sync_data.size() > 0) {
            for (int i = 0; i < missmatched_sync_data.size(); i++) {
                if (missmatched_sync_data.get(i).getSyncStatus() == 0) {
                    totalMisMatchedFile++;
                } else {
                    totalDownloadFiles++;
                }
            }
        }
        if (totalMisMatchedFile != 0) {
            dialogSHowInstruction(this, totalDownloadFiles, totalMisMatchedFile);
        } else if (totalUpadatedFiles != 0) {
            dialogSyncSuccessfully(this);
            Log.e("Update", "Update Successfully");
        } else {
            dialogSyncFailed(this);
            Log.e("Update", "Failed");
        }
    }

    /**
     * Registered in onResume and unregistered in onPause, so scan broadcasts sent while the
     * activity is paused are not delivered; LocalBroadcastManager only delivers within this
     * process.
     */
    private void setReceiver() {

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(FILTER_ACTION_KEY);
        LocalBroadcastManager.getInstance(CardSync.this).registerReceiver(myReceiver, intentFilter);
    }

    /**
     * Same lifecycle pairing as setReceiver, for the download action.
     */
    private void setDownloadReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(DOWNLOAD_FILTER_ACTION_KEY);
        LocalBroadcastManager.getInstance(CardSync.this).registerReceiver(downloadReceiver, intentFilter);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        setReceiver();
        setDownloadReceiver();
    }

    @Override
    protected void onPause() {
        if (myReceiver != null) {
            LocalBroadcastManager.getInstance(CardSync.this).unregisterReceiver(myReceiver);
        }
        if (downloadReceiver != null) {
            LocalBroadcastManager.getInstance(CardSync.this).unregisterReceiver(downloadReceiver);
        }
        super.onPause();
    }

    /**
     * Reports whether FOREGROUND_SERVICE is granted; onCreate checks it only on API 28+.
     */
    private boolean checkPermission() {

        return (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.FOREGROUND_SERVICE)
                == PackageManager.PERMISSION_GRANTED);
    }

    private void requestPermission() {

        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.FOREGROUND_SERVICE}, PERMISSION_REQUEST_CODE);
    }


    /**
     * Cancel has no listener and only dismisses the dialog; OK runs okListener.
     */
    private void showMessageOKCancel(String message, DialogInterface.OnClickListener okListener) {
        new AlertDialog.Builder(CardSync.this)
                .setMessage(message)
                .setPositiveButton("OK", okListener)
                .setNegativeButton("Cancel", null)
                .create()
                .show();
    }

    /**
     * Static receiver: when an intent carries a file_path extra and receiverpdflistener is set, it
     * unregisters that receiver from the context held in GlobalAppClass.HomeActRef, and ignores
     * any exception such as the receiver not being registered.
     */
    public static class PdfDownloadStatusReceiver extends BroadcastReceiver {

        public void onReceive(Context context, Intent intent) {

            if (intent != null) {
                Log.v("PdfDownloadStatus :: ", "" + intent.getStringExtra("file_path"));
                if (intent.getStringExtra("file_path") != null) {
                    if (receiverpdflistener != null) {

                        try {
                            GlobalAppClass.HomeActRef.unregisterReceiver(receiverpdflistener);
                        } catch (Exception e) {
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs the scan inside the activity. It fetches the server listing, then each listing's
     * encrypted JSON array, checks each file on the card and rebuilds missmatched_sync_data from
     * the files that are missing. It returns "1" on the failure branches.
     */
    private class GetPdfDetails extends AsyncTask<String, String, String> {
        private ArrayList<CardSyncModel> al_card_sync_data = null;

        @Override
        protected void onPreExecute() {
            al_card_sync_data = new ArrayList<>();
            dialogDownloadProgress(CardSync.this, 10, 100, "Please wait! It might take 2-3 minutes to scan for any missing content.");
            super.onPreExecute();
        }

        @Override
        protected void onProgressUpdate(String... values) {
            circularProgressBar1.setProgress(Integer.parseInt(values[0]));
            super.onProgressUpdate(values);
        }

        @Override
        protected String doInBackground(String... strings) {
            // response starts as "0" and is overwritten by each listing body; "1" is set only on
            // the failure branches below.
            String response = "0";
            // Query values are appended without URL encoding.
            String url = Constants.CARD_SYNC_URL + "embedded/index/getSyncContent?project_name=" + Constants.projectName_fromxml + "&platform=android&user_id=" + Constants.userid;
            missmatched_sync_data = new ArrayList<>();
            total_missmatched = 0;
            try {
                new HttpConnectorSendJsonDataLatest(url);
                String result = HttpConnectorSendJsonDataLatest.fetchData(CardSync.this);
                if (result != null && result.length() > 0) {
                    JSONObject rootObject = new JSONObject(result);
                    int status = rootObject.getInt("status");
                    // Status 1 means data holds another JSON object as a string, and json_path
                    // inside it is itself JSON array text, so each layer is parsed separately.
                    if (status == 1) {
                        String getAllData = rootObject.getString("data");
                        rootObject = new JSONObject(getAllData);

                        String apk_path = rootObject.getString("apk_path");
                        String content_url = rootObject.getString("content_url");
                        Log.e("content_url", "content_url" + content_url);
                        String json_path = rootObject.getString("json_path");
                        JSONArray jsonArray = new JSONArray(json_path);
                        // totalSize counts listings, so progress is the share of listings started,
                        // e.g. 5 listings publish 0, 20, 40, 60 and 80.
                        totalSize = jsonArray.length();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            publishProgress("" + (int) ((i * 100) / totalSize));
                            try {
                                String path = jsonArray.getJSONObject(i).getString("url");
                                // The regex matches one literal backslash, so escaped slashes such
                                // as "a\/b" become "a/b".
                                path = path.replaceAll("\\\\", "");
                                path = path.replaceAll(" ", "%20");
                                LogEm.e("EM", ":::::::Josn Url::::::" + path);
                                response = fetchDatazzz(CardSync.this, path);
                            } catch (Exception e) {
                                // An entry whose url can't be read is skipped
                                continue;
                            }
                            if (response != null && response.length() > 0) {
                                try {
                                    JSONArray json_path_child = new JSONArray(response);
                                    // Adds this listing's entry count; total_scanned is not reset
                                    // at the start of this task.
                                    total_scanned = total_scanned + json_path_child.length();
                                    LogEm.e("EM", ":::::::::Size::::::" + json_path_child.length() + ":::::::::total size::::::::::" + total_scanned);
                                    for (int j = 0; j < json_path_child.length(); j++) {
                                        String file_path = json_path_child.getJSONObject(j).getString("file_path");
                                        file_path = file_path.replaceAll("\\\\", "");
                                        file_path.lastIndexOf(1);
                                        // Drop the first path segment
                                        int secondIndexOfURL = file_path.indexOf('/', 1);
                                        // e.g. "/content/books/u1/a.pdf" gives "/books/u1/a.pdf".
                                        // A path with no second slash makes substring throw, and
                                        // the catch below skips the rest of that listing.
                                        String remoteFilePath = file_path.substring(secondIndexOfURL);
                                        File sdCardFile = new File(Constants.sdCard_Path + remoteFilePath);
                                        File fileInRoot = null;
                                        boolean notExist = false;
                                        if (sdCardFile.exists()) {
                                            LogEm.e("EM", "exists sbkuch" + sdCardFile);
                                        } else {
                                            LogEm.e("EM", "not exists sbkuch" + sdCardFile);
                                            // From API 23 a file absent from the sdCard_Path
                                            // location counts as missing; below 23 it is missing
                                            // only when it is also absent from a fixed folder
                                            // under str_root.
                                            if (currentapiVersionCode >= Build.VERSION_CODES.M) {
                                                notExist = true;
                                            } else {
                                                fileInRoot = new File(str_root, "Mivinex" + remoteFilePath);
                                                if (fileInRoot.exists()) {
                                                    LogEm.e("EM", "exists SDCardRootAndroidFolder" + fileInRoot);
                                                } else {
                                                    notExist = true;
                                                }
                                            }
                                        }

                                        if (notExist) {
                                            // Keeps the text from the final slash on, e.g.
                                            // "/books/u1/a.pdf" gives "/a.pdf"; substring(1) below
                                            // drops the slash.
                                            String lastIndex = remoteFilePath.substring(remoteFilePath.lastIndexOf("/", remoteFilePath.lastIndexOf("/")));
                                            Log.e("last index value", "last index value" + lastIndex);
                                            total_missmatched++;
                                            Log.e("not exists", "not exists" + sdCardFile);
                                            String[] folderPathName = remoteFilePath.split("/");
                                            String folderPath = "";
                                            // Starting at k = 2 skips the empty leading segment
                                            // and the first folder, and stopping before the last
                                            // segment skips the file name, e.g.
                                            // "/books/u1/ch2/a.pdf" gives "u1/ch2/". With no
                                            // middle folder, the result is empty and the substring
                                            // on the next line throws, which the catch below
                                            // handles.
                                            for (int k = 2; k < folderPathName.length - 1; k++) {
                                                folderPath = folderPath + folderPathName[k] + "/";
                                            }
                                            folderPath = folderPath.substring(0, folderPath.lastIndexOf("/"));
                                            CardDatamodel missmatched_sync_dataTemp = new CardDatamodel();
                                            // The download URL joins content_url with the original
                                            // file_path, first segment included.
                                            missmatched_sync_dataTemp.setFile_path(content_url + "/" + file_path);
                                            Log.e("content_url", "content_url" + content_url + "/" + file_path);
                                            missmatched_sync_dataTemp.setFolder_path(folderPath);
                                            missmatched_sync_dataTemp.setLast_index(lastIndex.substring(1));
                                            // Each missing file adds one entry with the default
                                            // syncStatus, so the download tasks treat it as still
                                            // missing.
                                            missmatched_sync_data.add(missmatched_sync_dataTemp);
                                        }
                                    }
                                } catch (Exception e) {
                                    Log.e("", "Json parsing error: " + e.getMessage());
                                }
                            }
                        }
                    } else if (status == 0) {
                        // Status 0 shows the session dialog when sessions are enabled, and the
                        // task then reports failure.
                        if (PPUConstants.SESSION_ENABLED) {
                            SessionFragment df = new SessionFragment();
                            df.setCancelable(false);
                            df.show(getSupportFragmentManager(), df.getTag());
                        }
                        response = "1";

                    } else {
                        response = "1";
                    }
                } else {
                    response = "1";
                }
            } catch (IndexOutOfBoundsException ex) {
                Toast.makeText(CardSync.this, "Seems like you've not selected the right folder. Please select the correct one", Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return response;
        }

        @Override
        protected void onPostExecute(String status) {
            LogEm.e("EM", "::::::::Dailog Calling:::::::::");
            if (dialogForScan.isShowing()) {
                dialogForScan.dismiss();
            }
            if (status != null && status.length() > 0) {
                if (status.equalsIgnoreCase("1")) {
                    Toast.makeText(context, "Oops! Something went wrong..", Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    if (missmatched_sync_data != null && missmatched_sync_data.size() > 0) {
                        dialogFileScaned(context, total_scanned, missmatched_sync_data.size());
                    } else {
                        Toast.makeText(context, "No missing content found.", Toast.LENGTH_SHORT).show();
                        finish();
                    }
                }
            }
        }
    }
}
