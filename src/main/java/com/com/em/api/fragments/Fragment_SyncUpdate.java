/*
 * A screen that checks a server for a newer version of the installed app, downloads that package
 * to external storage with pause, resume and stop controls, checks its signing certificate, then
 * opens the system installer. The check button starts Checkforupdates, which builds a URL from
 * shared preferences or a base URL, reads a JSON reply, stores the package URL in apkpath and sets
 * apkUpdateStatus, and its onPostExecute then shows the download button. The download button
 * starts UpdateAkpFiles, which streams apkpath to disk on a background thread while polling the
 * static pauseFalg and stopFalg that the button listeners set. Its result, kept in
 * apkDownloadStatus, decides whether onPostExecute launches the installer or shows a message.
 */
package com.com.em.api.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.text.format.Formatter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.SessionFragment;
import com.com.em.util.Constants;
import com.com.em.util.HttpConnector;
import com.com.em.util.LogEm;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Fragment_SyncUpdate extends Fragment {


    Button btn_check_update;
    Button btn_update_available;
    TextView btn_update_message;
    LinearLayout btn_layer;
    Button btn_resume;
    Button btn_pause;
    Button btn_stop;
    TextView txtViewPer;
    ProgressBar progress_ebook_status;
    Rect bounds;
    View view;
    /**
     * URL of the package to download; empty until Checkforupdates.apkUpdate fills it from the
     * server reply, and the download button does nothing while it is empty.
     */
    String apkpath="";
    /**
     * Becomes true only when the downloaded byte count matches the server's content length and the
     * signer check passes; UpdateAkpFiles.onPostExecute launches the installer only when it is
     * true.
     */
    boolean apkDownloadStatus=false;
    /**
     * Written by the UI-thread buttons and read by the download loop on the background thread;
     * while true, the loop sleeps in 100 ms steps after writing its current chunk.
     */
    public static boolean pauseFalg=false;
    /**
     * Checked once per chunk read by the download loop; it is also set by the positive button of
     * showAlertMessageOnly, so a running download can be cancelled from there.
     */
    public  static  boolean stopFalg=false;
    Thread thread=null;

    /**
     * Static, so every instance of this fragment shares it; it is true from the start of a
     * download until a stop, a new check or a recreated view clears it.
     */
    public  static boolean isUpdateInProgress=false;



    /*Flags*/
    // No Update=0,Update Needed=1
    int apkUpdateStatus=0;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {


        Constants.SCREEN_CODE=10;
        // A fresh view starts with no download marked as running, even if an earlier task set the
        // flag.
        isUpdateInProgress=false;
        view= inflater.inflate(R.layout.fragment_sync_to_server, container, false);


        btn_check_update=(Button)view.findViewById(R.id.btn_check_update);
        btn_update_available=(Button)view.findViewById(R.id.btn_update_available);
        btn_update_message=(TextView)view.findViewById(R.id.btn_update_message);
        btn_layer=(LinearLayout) view.findViewById(R.id.btn_layer);
        btn_resume =(Button)view.findViewById(R.id.btn_resume);
        btn_pause=(Button)view.findViewById(R.id.btn_pause);
        btn_stop=(Button)view.findViewById(R.id.btn_stop);
        txtViewPer=(TextView)view.findViewById(R.id.txtViewPer);
        progress_ebook_status=(ProgressBar)view.findViewById(R.id.progress_ebook_status);


        // Button captions come from shared static strings, not from the layout.
        btn_check_update.setText(Constants.txt_msg_check_update);
        btn_update_available.setText(Constants.txt_msg_download_update);
        btn_resume.setText(Constants.txt_msg_resume);
        btn_pause.setText(Constants.txt_msg_pause);
        btn_stop.setText(Constants.txt_msg_stop);



        // Pausing swaps the visible button and sets the flag; the background loop stops writing
        // after its current chunk and stays paused until resume clears the flag.
        btn_pause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                btn_pause.setVisibility(View.GONE);
                btn_resume.setVisibility(View.VISIBLE);
                pauseFalg=true;

            }
        });

        // The interface switches to the cancelled state at once, without waiting; the background
        // loop only sees the flag after its next read returns, and then it closes the streams and
        // deletes the partial and final files.
        btn_stop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                stopFalg=true;
                btn_check_update.setVisibility(View.GONE);
                progress_ebook_status.setVisibility(View.GONE);
                txtViewPer.setVisibility(View.GONE);
                btn_update_available.setVisibility(View.GONE);
                btn_update_message.setVisibility(View.VISIBLE);
                btn_stop.setVisibility(View.GONE);
                btn_pause.setVisibility(View.GONE);
                btn_resume.setVisibility(View.GONE);
                btn_update_message.setText(Constants.test_updation_cancelled);
            }
        });

        // Clearing the flag ends the loop's 100 ms sleep cycle, so the download continues within
        // about one sleep period.
        btn_resume.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                btn_pause.setVisibility(View.VISIBLE);
                btn_resume.setVisibility(View.GONE);
                pauseFalg=false;
            }
        });

        // fromScreen 0 is the only value that makes doInBackground do any work.
        btn_check_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new Checkforupdates(getActivity(),0).execute();
            }
        });

        btn_update_available.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // apkpath is only filled after a check finds a package, so this guard keeps the
                // download from starting before a check has run.
                if (!"".equals(apkpath)){

                    try{
                        progress_ebook_status.setVisibility(View.VISIBLE);
                        txtViewPer.setVisibility(View.VISIBLE);
                        btn_update_available.setVisibility(View.GONE);
                        btn_update_message.setVisibility(View.GONE);
                        btn_stop.setVisibility(View.VISIBLE);
                        btn_pause.setVisibility(View.VISIBLE);
                        btn_resume.setVisibility(View.GONE);
                        // Both flags are cleared before the task starts, so a stop or pause left
                        // over from an earlier run cannot end or freeze the new download at once.
                        pauseFalg=false;
                        stopFalg=false;
                        new UpdateAkpFiles(getActivity(),0).execute();
                    }
                    catch (Exception e)
                    {

                    }
                }
            }
        });



        IntView();

        return view;
    }

    private void IntView() {

    }





    /**
     * Asks the update server whether a newer package exists; the JSONObject parameters are ignored
     * and every input comes from shared preferences and Constants.
     */
    private class Checkforupdates extends AsyncTask<JSONObject, Void, Boolean> {
        private String update_response = "";
        private String appversion = "";
        private String apkversion = "";
        private String project_name = "";
        /**
         * First holds the server IP read from preferences, then is overwritten with the full
         * request URL built from it.
         */
        private String school_server_ip="";
        private ProgressDialog dialog;
        private Context context;
        private int fromScreen;
        private int apksize;

        /**
         * Starts true and becomes false when there is no active network, the reply is null, or the
         * JSON cannot be parsed; onPostExecute uses it to choose between the connectivity message
         * and the update result.
         */
        private boolean NetworkAvail = true;
        private boolean UpdateAPK = false;

        public Checkforupdates(Context context, int fromScreen) {
            this.context = context;
            this.fromScreen = fromScreen;
        }

        /**
         * The modal, non-cancellable dialog keeps the user from starting a second check while this
         * one runs, and all three shared flags are reset before the request.
         */
        @Override
        public void onPreExecute() {
            dialog = new ProgressDialog(context);
            dialog.setMessage(Constants.please_wait);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
            pauseFalg=false;
            stopFalg=false;
            isUpdateInProgress=false;
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(JSONObject... jsonObjects) {
            // Any fromScreen other than 0 skips all work, leaving NetworkAvail true and
            // apkUpdateStatus unchanged.
            if (fromScreen == 0) {


                // The Wi-Fi IP is only logged; it plays no part in the request.
                WifiManager wifiManager = (WifiManager) getActivity().getSystemService(Context.WIFI_SERVICE);
                WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                String ip = Formatter.formatIpAddress(wifiInfo.getIpAddress());

                Log.e("EM", "IP::::::::::" + ip);
                ConnectivityManager connMgr = (ConnectivityManager)  getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
                // An active network of any type is enough to proceed; with none, NetworkAvail is
                // cleared and the connectivity message is shown later.
                if (connMgr != null && connMgr.getActiveNetworkInfo() != null) {
                    "/schoolerp/soap/ctp/public/api/embedded/get/?project_name=".contains(ip);
                    NetworkAvail = true;

                    SharedPreferences prfs = getActivity().getSharedPreferences("myPrefs", Context.MODE_PRIVATE);
                    project_name = prfs.getString("projectName_fromxml", null);
                    school_server_ip=prfs.getString("schoolServerIP",null);

                    if (Constants.DEPLOYMENT_MODE==1){
                        school_server_ip=Constants.BASE_URL_FOR_PROFILE+"tablet_release/getupdate.php?project_name="+project_name;
                    }
                    else {
                        school_server_ip="http://" + school_server_ip+"/tablet_release/getupdate.php?project_name="+project_name;
                    }

                    Log.e("EM", "ProjectName::::" + project_name);
                    Log.e("EM", "Url Path::::" + school_server_ip);

                    // A null reply is handled below as a network failure.
                    update_response = new HttpConnector(school_server_ip).fetchData(getActivity());

                    Log.e("EM", "Update Json::::" + update_response);
                    try {
                        if (update_response != null) {
                            JSONObject json = new JSONObject(update_response);
                            Log.e("EM", "Json::::" + json);
                            // getInt throws JSONException when "status" is missing, which lands in
                            // the catch and marks the network as unavailable; status 1 parses the
                            // package details, and status 0 shows the session dialog only when
                            // sessions are enabled.
                            int status = json.getInt("status");
                            Log.e("EM", "Status::::" + status);
                            if (status == 1) {
                                UpdateAPK = apkUpdate(update_response);
                            } else if (status == 0) {
                                if (PPUConstants.SESSION_ENABLED) {
                                    SessionFragment checkSession = new SessionFragment();
                                    checkSession.setCancelable(false);
                                    checkSession.show(getActivity().getSupportFragmentManager(),
                                            checkSession.getTag());
                                }
                            }
                        } else {
                            NetworkAvail = false;
                        }
                    }
                    catch (JSONException e) {
                        NetworkAvail = false;
                        e.printStackTrace();
                    }
                }
                else {

                    NetworkAvail = false;

                    Log.e("EM", "No Wifi:::::::::::::::::::::::::::::");

                }
            }
                // This result is only logged; onPostExecute decides what to show from NetworkAvail
                // and apkUpdateStatus.
                return false;
        }

        /**
         * Reads every entry of the "message" array, and each entry overwrites apkpath, apkversion
         * and apksize, so the last entry wins. It then compares the installed versionName with
         * apkversion by String.compareTo, which is a character-by-character comparison: "1.2"
         * against "1.3" is negative, so apkUpdateStatus becomes 1. Equal strings set it to 0, and
         * an installed version that sorts higher leaves it unchanged. It returns true once parsing
         * succeeds and false on a JSON or package lookup error.
         */
        private boolean apkUpdate(String updateResponse) {
            Log.e("EM", "InProcessUpdate::::");
            try {
                JSONObject json = new JSONObject(updateResponse);
                JSONArray jsonArray = json.getJSONArray("message");
                Log.e("EM", "JSONArray::::" + jsonArray);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject json2 = (JSONObject) jsonArray.get(i);
                        apkpath = json2.getString("apk_path");
                        apkversion = json2.getString("apk_version");
                        apksize=json2.getInt("apk_size");
                    Log.e("EM", "apkpath::::" + apkpath);
                    Log.e("EM", "apkversion::::" + apkversion);
                    Log.e("EM", "apksize::::" + apksize);

                }
                // versionName of the installed package, looked up by this app's own package name.
                appversion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
                Log.e("EM", "Current App Version::::" + appversion);

                if (appversion.compareTo(apkversion) < 0) {
                    // Consider Update is needed
                    apkUpdateStatus=1;
                } else if (appversion.compareTo(apkversion) == 0) {
                    // Consider No Update is needed
                    apkUpdateStatus=0;
                    Log.e("EM", "I'm Comparing for Equality");
                    Log.e("EM", "ElseIfApplicationPath::::" + apkpath);

                }
                return true;
            } catch (JSONException e) {
                e.printStackTrace();
                return false;
            } catch (PackageManager.NameNotFoundException  e) {
                e.printStackTrace();
                return false;
            }
        }

        /**
         * Runs on the UI thread after doInBackground. The check button is hidden in every branch,
         * so each view runs at most one check, and the dialog is dismissed last.
         */
        @Override
        protected void onPostExecute(Boolean result) {
            isUpdateInProgress=false;
            Log.e("EM", "Result" + result);
            if (!NetworkAvail) {
                btn_check_update.setVisibility(View.GONE);
                btn_update_message.setVisibility(View.GONE);
                btn_update_message.setVisibility(View.VISIBLE);
                btn_update_message.setText(Constants.txt_check_connectivity);
            } else {

                // Status 1 reveals the download button, whose click handler relies on apkpath
                // having been set by apkUpdate.
                if (apkUpdateStatus==1){
                    btn_check_update.setVisibility(View.GONE);
                    btn_update_message.setVisibility(View.VISIBLE);
                    btn_update_message.setVisibility(View.VISIBLE);
                    btn_update_available.setVisibility(View.VISIBLE);
                }
                else {
                    btn_check_update.setVisibility(View.GONE);
                    btn_update_available.setVisibility(View.GONE);
                    btn_update_message.setVisibility(View.VISIBLE);
                    btn_update_message.setText(Constants.txt_no_update);

                }
            }
            dialog.dismiss();
            super.onPostExecute(result);
        }
    }

    /**
     * Downloads the package at apkpath; the Long progress type carries a whole percentage from 0
     * to 100 to onProgressUpdate.
     */
    private class UpdateAkpFiles extends AsyncTask<JSONObject, Long, Boolean> {
        private String update_response = "";
        private ProgressDialog dialog;
        private Context context;
        private int fromScreen;
        private boolean NetworkAvail = true;
        private boolean UpdateAPK = false;
        /**
         * These two fields drive the percentage: downloadedSize grows by each chunk length and
         * totalsize is the server's content length.
         */
        private long totalsize= 0;
        private long downloadedSize= 0;
        public UpdateAkpFiles(Context context, int fromScreen) {
            this.context = context;
            this.fromScreen = fromScreen;
        }

        /**
         * The bar restarts at zero because the same view can be reused for a new download after a
         * stop.
         */
        @Override
        public void onPreExecute() {
            progress_ebook_status.setProgress(0);
        }

        @Override
        protected Boolean doInBackground(JSONObject... jsonObjects) {
            // Set on the background thread, so code on the UI thread may briefly still read false
            // after the task has started.
            isUpdateInProgress=true;
            if (fromScreen == 0) {

                WifiManager wifiManager = (WifiManager) getActivity().getSystemService(Context.WIFI_SERVICE);
                WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                String ip = Formatter.formatIpAddress(wifiInfo.getIpAddress());

                Log.e("EM", "IP::::::::::" + ip);
                ConnectivityManager connMgr = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
                // Uses the apkpath found by the earlier check and does not query the update server
                // again.
                if (connMgr != null && connMgr.getActiveNetworkInfo() != null) {
                    UpdateAPK = apkUpdate(update_response);
                } else {
                    NetworkAvail = false;
                    UpdateAPK = false;
                    Log.e("EM", "No Wifi:::::::::::::::::::::::::::::");
                }
            }
            // True whenever apkUpdate finishes without an IOException, even after a stop or a size
            // mismatch; onPostExecute tells success apart through apkDownloadStatus.
            return UpdateAPK;
        }

        /**
         * Opens a GET connection to apkpath and copies the body in 1024-byte chunks into a
         * temporary file under the external storage update folder. Only after a complete,
         * length-checked copy is the file renamed to its final name, so the installer never sees a
         * partial file. The parameter is not read.
         */
        private boolean apkUpdate(String updateResponse) {
            Log.e("EM", "InProcessUpdate::::");
            try {
                Log.e("EM", "App path::::" + apkpath);
                Log.e("EM", "I'm Comparing for Download" );

                URL u = new URL(apkpath);
                HttpURLConnection c = (HttpURLConnection) u.openConnection();
                c.setRequestMethod("GET");
                c.setDoOutput(true);
                c.connect();

                // getContentLength returns -1 when the server sends no length, and that value is
                // later compared with the file size.
                int lenghtOfApk = c.getContentLength();

                Log.e("EM", "LengthofapkFile::::::::::::::::" + lenghtOfApk);
                String PATH = Environment.getExternalStorageDirectory() + "/Studyappupdates/";


                File file = new File(PATH);
                // mkdirs creates the update folder if needed, and any stale temporary file is
                // deleted so the stream starts writing at byte zero.
                file.mkdirs();
                File outputFile = new File(file, "Studyapp_new.apk");

                if (outputFile.exists()) {
                    outputFile.delete();
                }
                FileOutputStream fos = new FileOutputStream(outputFile);

                InputStream is = c.getInputStream();
                totalsize = c.getContentLength();

                byte[] buffer = new byte[1024];
                int len1 = 0;
                while ((len1 = is.read(buffer)) != -1) {

                    // On stop, the streams are closed, both the temporary and the final package
                    // files are removed, and the loop ends, leaving apkDownloadStatus false so
                    // onPostExecute takes the cancelled branch.
                    if (stopFalg) {
                        fos.flush();
                        fos.close();
                        is.close();
                        apkDownloadStatus = false;
                        isUpdateInProgress=false;
                        try{
                            File outputFile2 = new File(file, "Studyapp_new.apk");
                            if (outputFile2.exists()) {
                                outputFile2.delete();
                            }

                            File outputFile3 = new File(file, "Studyapp.apk");
                            if (outputFile3.exists()) {
                                outputFile3.delete();
                            }
                        }
                        catch (Exception e)
                        {

                        }
                        break;
                    } else {
                        LogEm.e("EM", "---------Downloading-----");
                        fos.write(buffer, 0, len1);

                        // The percentage is computed in long arithmetic; e.g. after 512000 of
                        // 2048000 bytes, 512000 * 100 / 2048000 gives 25.
                        downloadedSize += len1;
                        publishProgress((downloadedSize * 100) / totalsize);
                        // Busy-waits in 100 ms sleeps on the background thread until resume clears
                        // the flag; a stop pressed while paused has no effect until the pause
                        // ends.
                        if (pauseFalg == true) {
                            while (pauseFalg == true) {
                                try {
                                    Thread.sleep(100);

                                } catch (Exception e) {

                                }
                            }
                        }
                        // Every 1024-byte chunk is followed by at least 100 ms of sleep, which
                        // limits the transfer to roughly 10 KiB per second.
                        try {
                            Thread.sleep(100);
                            LogEm.e("EM", "Sleeping");
                        } catch (Exception e) {

                        }
                    }
                }
                fos.close();
                is.close();
                // The download counts as complete only when the bytes on disk equal the server's
                // content length.
                if (lenghtOfApk==outputFile.length()){
                    apkDownloadStatus = true;


                    // Any older final file is deleted before the rename, and the new file is moved
                    // to the exact path that onPostExecute passes to the installer.
                    File outputFile2 = new File(file, "Studyapp.apk");
                    if (outputFile2.exists()) {
                        outputFile2.delete();
                    }
                    String PATH2 = Environment.getExternalStorageDirectory() + "/Studyappupdates/";
                    File file2 = new File(PATH2);
                    File yourFile = new File(file2, "Studyapp_new.apk");
                    File yourFile2 = new File(file2, "Studyapp.apk");
                    yourFile.renameTo(yourFile2);
                    // A package whose signer differs from the installed app is deleted and marked
                    // failed, so the installer is not started for it.
                    if (!hasSameSigner(yourFile2)) {
                        apkDownloadStatus = false;
                        yourFile2.delete();
                    }
                }
            }
             catch (IOException e) {
                // NetworkAvail stays true here, so onPostExecute falls through to its last branch
                // and shows the connectivity message.
                apkDownloadStatus = false;
                e.printStackTrace();
                return false;
            }
            return true;
        }

        /**
         * Reads the package name and signatures from the archive and from the installed app. It
         * rejects an unreadable archive, a different package name, an archive with no signatures,
         * or a failed lookup of the installed package. Arrays.equals compares the two signature
         * arrays element by element, so their order and count must match.
         */
        private boolean hasSameSigner(File apk) {
            PackageManager pm = context.getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            if (archive == null || !context.getPackageName().equals(archive.packageName)) {
                return false;
            }
            try {
                PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
                return archive.signatures != null && archive.signatures.length > 0
                        && installed.signatures != null
                        && Arrays.equals(archive.signatures, installed.signatures);
            } catch (PackageManager.NameNotFoundException e) {
                return false;
            }
        }

        /**
         * Has three outcomes: a verified download opens the installer, a stop shows the cancelled
         * message, and any other failure hides the controls and shows the connectivity message.
         */
        @Override
        protected void onPostExecute(Boolean result) {
            Log.e("EM", "Result" + result);

            if (!NetworkAvail) {
                btn_check_update.setVisibility(View.GONE);
                btn_update_message.setVisibility(View.GONE);
                btn_update_message.setVisibility(View.VISIBLE);
                btn_update_message.setText(Constants.txt_check_connectivity);
            } else {

                if(apkDownloadStatus){

                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    // This path has to match the rename target in apkUpdate; the MIME type makes
                    // ACTION_VIEW resolve to a package installer, and FLAG_ACTIVITY_NEW_TASK is
                    // set on the intent.
                    intent.setDataAndType(Uri.fromFile(new File(Environment.getExternalStorageDirectory() + "/Studyappupdates/" + "Studyapp.apk")), "application/vnd.android.package-archive");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
                else if(stopFalg){
                    // The stop flag is consumed here, so a later download is not cancelled by a
                    // stale value.
                    stopFalg=false;
                    btn_check_update.setVisibility(View.GONE);
                    progress_ebook_status.setVisibility(View.GONE);
                    txtViewPer.setVisibility(View.GONE);
                    btn_update_available.setVisibility(View.GONE);
                    btn_update_message.setVisibility(View.VISIBLE);
                    btn_stop.setVisibility(View.GONE);
                    btn_pause.setVisibility(View.GONE);
                    btn_resume.setVisibility(View.GONE);
                    btn_update_message.setText(Constants.test_updation_cancelled);
                }
                else {
                    btn_check_update.setVisibility(View.GONE);
                    btn_update_message.setVisibility(View.GONE);
                    progress_ebook_status.setVisibility(View.GONE);
                    txtViewPer.setVisibility(View.GONE);
                    btn_update_message.setVisibility(View.VISIBLE);
                    btn_stop.setVisibility(View.GONE);
                    btn_pause.setVisibility(View.GONE);
                    btn_resume.setVisibility(View.GONE);
                    btn_update_available.setVisibility(View.GONE);
                    btn_update_message.setText(Constants.txt_check_connectivity);
                }
            }
            super.onPostExecute(result);
        }

        @Override
        protected void onProgressUpdate(Long... values) {
            try {
                Resources res = getResources();
                Drawable drawable = res.getDrawable(R.drawable.greenprogressbar);
                progress_ebook_status.setProgressDrawable(drawable);
                progress_ebook_status.setProgress(Integer.parseInt(String.valueOf(values[0])));
                txtViewPer.setText(Integer.parseInt(String.valueOf(values[0])) + " %" + Constants.txt_completed);
            } catch (Exception e) {

            }

        }
    }

    /**
     * Shows a custom message dialog with only its OK button visible, and OK just dismisses it.
     * Because it is made non-cancellable, OK is the only way to close it.
     */
    public  void showDialogforcheckforupdate(String SyncTitle, String SynMsg) {


        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.alertboxdialog);
        dialog.setTitle(SyncTitle);
        TextView text = (TextView) dialog.findViewById(R.id.txt_title);
        text.setText(" " + SynMsg);
        Button yesBtn = (Button) dialog.findViewById(R.id.btn_yes);
        Button nobtn = (Button) dialog.findViewById(R.id.btn_no);
        nobtn.setVisibility(View.GONE);
        yesBtn.setBackgroundResource(R.drawable.oka_btn_selector);
        yesBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                try {
                    dialog.dismiss();
                } catch (Exception e) {
                }
            }
        });


        dialog.show();
        dialog.setCancelable(false);

    }



    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Shows a two-button alert. The positive button sets stopFalg, which a running download loop
     * honours after its next chunk, and the negative button only cancels the dialog.
     */
    public void showAlertMessageOnly(final Activity activity, String title, String message, String Ok, String No) {

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(Ok, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int id) {
                try{
                    dialog.dismiss();
                    stopFalg=true;
                }
                catch (Exception e)
                {
                }
            }
        });
        builder.setNegativeButton(No, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                LogEm.e("EM", "Pressed Negative");
                dialog.cancel();

            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
        // AlertDialog.getButton returns the buttons only after the dialog has been shown, so the
        // text colours are applied after show().
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.sch_black_color));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.sch_black_color));
    }


}
