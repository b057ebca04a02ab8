/*
 * Prepares the app's offline content at launch. It finds the external storage root, clears caches,
 * and reads checklist.xml from the card. It then checks the database script files and the Android
 * version, ties local data to the card's identity, and loads the class and subject lists into
 * shared global state. doInBackground runs these checks, and onPostExecute starts copyAssetsTask,
 * which applies the full checklist, records the MAC address and loads the classes. Its
 * onPostExecute starts StartSubjectSelectionScreen, which ends by calling the listener's
 * onOfflineDataInitialzed. Results travel through static fields of Constants and GlobalAppClass,
 * through shared preferences and through the integer status field.
 */
package com.com.em.executors;

import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.com.em.bean.CheckListBean;
import com.com.em.bean.CheckRootBean;
import com.com.em.bean.ClassModel;
import com.com.em.bean.ContainerDetailsBean;
import com.com.em.bean.MasterBoardBean;
import com.com.em.bean.SubjectModel;
import com.com.em.dataservice.GenericDataServer;
import com.com.em.db.CommentsDataSource;
import com.com.em.db.SqlQueriesSingletonEnum;
import com.com.em.db.UserLogsDatabase;
import com.com.em.emannotate.DemoPlayerActivity;
import com.com.em.emannotate.DemoPlayerActivity2;
import com.com.em.emannotate.DemoPlayerActivitySA;
import com.com.em.licensingservice.EmCryptoService;
import com.com.em.licensingservice.LicenseActivationService;
import com.com.em.licensingservice.services.LicenseDbManager;
import com.com.em.licensingservice.services.LicenseDbManagerLolipop;
import com.com.em.listeners.OfflineAssetInitializationListener;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;
import com.com.em.util.PrefUtils;
import com.com.em.util.SharedPreferenceKeys;
import com.com.em.util.TemplateParser;
import com.com.em.util.Util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.regex.Pattern;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

// Runs the SD card, checklist and configuration checks on a background thread
public class ConfigureRequirementAsync extends AsyncTask {
    private static final String TAG = "EM";
    /**
     * Listener notified from StartSubjectSelectionScreen.onPostExecute once the subjects of the
     * first class have been handed to setSubjectFlow.
     */
    private OfflineAssetInitializationListener oail;
    private static byte activationStatus;
    /**
     * Storage root returned by Util.getStorageDirectories and refreshed by
     * checkSdCardAvaliableorNotNew; being static and public, every instance and any other class
     * sees the latest value, and an empty string makes validateReqDirsAndSettings report status 1.
     */
    static public String str_paths = "";

    /**
     * Database file name taken from the dbName checklist entry by readAndroidViersions; it has to
     * be filled before validateReqDirsAndSettings looks inside the DBScript folder, where an empty
     * value yields status 5.
     */
    private String str_db_name = "";

    /**
     * Text describing the first checklist problem found; it is set together with activityFlag just
     * before a checklist loop breaks.
     */
    private String checkMessage = "";
    private CheckRootBean checkRootBean;
    private CheckListBean checkListBean;
    /**
     * Becomes true when a checklist entry is empty or a resource test fails; nothing in this class
     * sets it back to false.
     */
    boolean activityFlag = false;
    /**
     * Lets startLicService open a player activity at most once per instance; it is cleared right
     * after the first start.
     */
    boolean demoplayerFlag = true;
    boolean homeActivityFlag = true;
    /**
     * Editors kept in static fields so other classes can write the same preference files:
     * infoPrefsEditortwo edits app_data_temp, infoPrefsEditorone edits licexpdate and
     * infoPrefsEditor edits myPrefs, each reassigned whenever its file is reopened here.
     */
    public static SharedPreferences.Editor infoPrefsEditortwo;
    public static SharedPreferences.Editor infoPrefsEditorone;
    public static SharedPreferences.Editor infoPrefsEditor;
    /**
     * The myPrefs file, first opened in doInBackground; installationCheck and startLicService read
     * and write through this field, so they depend on doInBackground having reached that point.
     */
    private SharedPreferences myInfoPrefs;
    private SharedPreferences myInfoPrefsone;
    /**
     * The app_data_temp file, opened in processApplicationLaunch; it holds the two stored card
     * identity values compared in validateReqDirsAndSettings and the launch settings written by
     * copyAssetsTask.
     */
    private SharedPreferences myInfoPrefstwo;
    private GenericDataServer gss;
    public static SharedPreferences.Editor editinfoLanguagePreferance;
    private SharedPreferences infoLanguagePreferance;
    /**
     * Editor for for_zoomsettings; processApplicationLaunch sets its startservice value to 0 on
     * each launch.
     */
    public static SharedPreferences.Editor infoPrefsEditorzoom;
    private SharedPreferences myInfoPrefzoom;
    /**
     * Copy of Constants.expiryDate taken when startLicService begins; it starts out as the text
     * non.
     */
    public static String tempexpdate = "non";

    private UserLogsDatabase dbAdapter;
    private Context mContext;
    private LicenseActivationService license_activation_serv;
    private ProgressDialog progressDialog;
    private ClassModel vald;
    private ArrayList<ClassModel> gval;
    /**
     * Result code of the latest check: 1 no storage path or root folder, 2 no xml folder, 3
     * checklist unreadable, 4 no DBScript folder, 5 no database name, 6 database file missing, and
     * 0 when no failure was recorded. Several methods write it, so the last writer wins.
     */
    private int sd_card_status;

    /**
     * Only stores its arguments; the same context is later used to open preferences and databases,
     * build dialogs, show toasts and start activities.
     */
    public ConfigureRequirementAsync(Context mContext, OfflineAssetInitializationListener oail){

        this.mContext = mContext;
        this.oail = oail;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Clears the status before the background checks, so a code left by an earlier run cannot
        // leak into this one.
        sd_card_status = 0;
    }

    @Override
    protected Object doInBackground(Object[] objects) {

        try {

            // Runs the storage check and the launch work; its return value is not kept, and the
            // second validation further down overwrites the status it leaves.
            validateAndCheckSDCard();

            try {
                // Content root for later stages, built as storage root, root folder name and a
                // trailing slash; if getStorageDirectories throws, the previous value of
                // Constants.sdCard_Path stays in place.
                Constants.sdCard_Path = Util.getStorageDirectories() + "/" + Constants.SDCARD_ROOT_FOLDER_NAME +"/";
                LogEm.e(TAG, "**************Application to be Closed 4655::::::::::"+ Constants.sdCard_Path);

            } catch (Exception ex) {
            }

            Util.print("new function path: " + Constants.sdCard_Path);
            Util.appendLog("sd card path: " + Constants.sdCard_Path);

            // Larger full screen size on SM-P601 devices
            if (Build.MODEL.toLowerCase().contains("SM-P601".toLowerCase())) {
                Constants.STR_FULL_SCREEN_SIZE = 18;
            }

            // myPrefs is opened here because installationCheck and startLicService read it through
            // myInfoPrefs; the commit has no pending changes to write.
            myInfoPrefs = mContext.getSharedPreferences("myPrefs", Context.MODE_PRIVATE);
            infoPrefsEditor = myInfoPrefs.edit();
            infoPrefsEditor.commit();
        } catch (Exception e) {
        }

        // Check the required directories, files and settings
        try {
            // Validation runs a second time here, after processApplicationLaunch already ran it
            // once. The wifi, card identity and activation steps can therefore repeat within one
            // launch, and only this second result is kept.
            sd_card_status = validateReqDirsAndSettings();
            LogEm.e(TAG, "**************Application to be Closed 465::::::::::"+ sd_card_status);

        } catch (Exception ex) {
        }
        // No value is returned; later stages read the static state instead.
        return null;
    }

    // Start loading the offline data
    @Override
    protected void onPostExecute(Object object) {
        super.onPostExecute(object);
        try {
            // copyAssetsTask starts whatever status the checks produced, since sd_card_status is
            // not tested here; an exception while starting it is ignored.
            new copyAssetsTask().execute();
        } catch (Exception e) {

        }

    }

    /**
     * Checks whether the SD card content is available and, if so, runs the launch checks.
     *
     * @return the SD card status code
     */
    public int validateAndCheckSDCard() {

        // Starting from 0 means a missing card reports 1 and every other code comes only from
        // processApplicationLaunch.
        sd_card_status = 0;

        // Step 1 - Check is SD Card Found ?
        if (!SdcardAvailable()) {
            LogEm.e(TAG, "::::::::::::::SDCard Status:::::::::::+"+ "Not Available");
            LogEm.e(TAG, "::::::::::::::SDCard Status:::::::::::+"+ "ConfigureRequirementAsync");
            sd_card_status = 1;
        } else {
            // Process Application Launch
            sd_card_status = processApplicationLaunch();

        }

        return sd_card_status;
    }

    /**
     * Detects, whether SD card available or not
     *
     * @return if sd card is available or not
     */
    private boolean SdcardAvailable() {

        boolean status = false;
        // Available means the storage path could be read and the root content folder exists under
        // it; a readable path without that folder still gives false.
        if (checkSdCardAvaliableorNotNew()) {
            // str_paths has just been refreshed by the call above, so the folder is looked up
            // under the current storage root.
            if (new File(str_paths + "/" + Constants.SDCARD_ROOT_FOLDER_NAME).exists())
                status = true;
        }
        return status;
    }


    /**
     * Reads the storage path into str_paths.
     *
     * @return false if reading the storage path failed
     */
    private boolean checkSdCardAvaliableorNotNew() {

        // Success is reported as soon as the call returns, even when the path it returns is empty;
        // callers that need a usable path test str_paths for the empty string themselves.
        boolean flag = false;
        try {
            str_paths = Util.getStorageDirectories();
            LogEm.e(TAG, "SDCARD Path::::::>" + str_paths);
            flag = true;

        } catch (Exception e) {
            LogEm.e("Em", ":::::exception::::: " + e);
        }
        return flag;
    }

    /**
     * Performs the launch work in a fixed order: record the card id, clear navigation stacks and
     * cache files, and start the data server. It then resets the image cache folder, touches the
     * license database and resets preference flags. Finally it rereads the storage path, validates
     * the card contents and reads the project id. It returns 1 when the storage path is empty,
     * otherwise the validation status.
     */
    private int processApplicationLaunch() {

        try {
            Constants.sd_card_id = Util.getSdCardId();
            // A fixed fallback id replaces a null card id, so later code always finds some id in
            // Constants.sd_card_id.
            if (Constants.sd_card_id == null) {
                Constants.sd_card_id = "25489889";
            }
            LogEm.e(TAG, ":::::::SDCARDID::::::::::"+ Constants.sd_card_id);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // Clear all stacks, if they exist
        try {
            // All five clears share one try block, so a null stack throws and skips the clears
            // after it.
            GlobalAppClass.hmCustomStack.clear();
            GlobalAppClass.getInstance().getActivityStack().clear();
            GlobalAppClass.getInstance().mCustomStack.clear();
            GlobalAppClass.getInstance().lhm_board_container_id.clear();
            GlobalAppClass.getInstance().getSubActivityStack().clear();
        } catch (NullPointerException ex) {
        }


        GlobalAppClass.ischpatertextviewclicked = true;
        try {
            // app_data_temp has to be opened here, because validateReqDirsAndSettings and
            // copyAssetsTask use myInfoPrefstwo and infoPrefsEditortwo without opening the file
            // themselves.
            myInfoPrefstwo = mContext.getSharedPreferences("app_data_temp", Context.MODE_PRIVATE);
            infoPrefsEditortwo = myInfoPrefstwo.edit();

            // Only entries directly inside the cache folder are deleted; File.delete fails on a
            // non-empty folder, so nested content survives and the failure is not reported.
            File[] files = mContext.getCacheDir().listFiles();
            for (File file : files) {
                file.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        try {
            // start the service first
            LogEm.e(TAG, "SplashScreen CheckPoint : 1");
            // The shared data server is started before any card checks; if starting it throws, the
            // exception is ignored and the launch goes on.
            gss = GenericDataServer.getInstance();
            gss.StartServer();
            LogEm.e(TAG, "%%%%%%%%%%%%%%%% L 238" +
                    "validateReqDirsAndSettings()" +
                    " from onCreate() %%%%%%%%%%%%%%%%%");
        } catch (Exception e) {
        }


        // delete if there is any file/ directory for image cache
        final File dirToReg;
        // The bitmap cache folder lives on external storage when it is mounted, otherwise under
        // the app's internal files folder.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            dirToReg = new File(Environment.getExternalStorageDirectory().getAbsolutePath()
                    + "/Android-BitmapCache");
        } else {
            dirToReg = new File(mContext.getFilesDir() + "/Android-BitmapCache");
        }

        // An existing cache folder is deleted with all its content and is not recreated during
        // this launch, while a missing one is created empty.
        if (dirToReg.exists()) {
            deleteDirectory(dirToReg);
        } else {
            dirToReg.mkdirs();
        }

        try {
            // Makes sure a folder named by Constants.INTERNALDBNAME exists at the external storage
            // root; any error is ignored.
            File filesDirectory = new File( Environment.getExternalStorageDirectory()+"/"+Constants.INTERNALDBNAME);
            if (!filesDirectory.exists()) {
                filesDirectory.mkdirs();
            }
        } catch (Exception e) {
        }
        LogEm.e("Em", "::::::::::::OS VErsion:::::::::::"+ Build.VERSION.SDK_INT);
        try {
            LogEm.e("Em", "::::::::::::::::::::::Lolipop Connection Check::::::::::::::::::::::::::");
            // Opening and closing the license database here only exercises the connection; an
            // exception is printed and the launch continues.
            LicenseDbManagerLolipop licenseDbManager = new LicenseDbManagerLolipop(mContext);
            licenseDbManager.openDatabase();
            licenseDbManager.closeDatabaseHelper();

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Reset the active exam flags
        Constants.ismcqactive = false;
        Constants.isqgrpquizactive = false;


        // Creates an empty marker file at the external storage root; createNewFile leaves an
        // existing file untouched, and an IOException is only printed.
        File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), "helllo.txt");

        try {
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }


        // Both branches store 0, so startservice ends up 0 on every launch whether or not the key
        // existed before.
        myInfoPrefzoom = this.mContext.getApplicationContext().getSharedPreferences("for_zoomsettings", Context.MODE_PRIVATE);
        infoPrefsEditorzoom = myInfoPrefzoom.edit();
        if (myInfoPrefzoom.contains("startservice")) {
            infoPrefsEditorzoom.putInt("startservice", 0);
        } else {
            infoPrefsEditorzoom.putInt("startservice", 0);
        }
        infoPrefsEditorzoom.commit();


        // The closeapps value is cleared to the empty string on each launch.
        myInfoPrefsone = this.mContext.getApplicationContext().getSharedPreferences("licexpdate", 2);
        infoPrefsEditorone = myInfoPrefsone.edit();
        infoPrefsEditorone.putString("closeapps", "");
        infoPrefsEditorone.commit();

        LogEm.e(TAG, "SplashScreen CheckPoint : 2");

        //Check for SD card paths
        checkSdCardAvaliableorNotNew();

        // checkSdCardAvaliableorNotNew has just refreshed str_paths; an empty path ends the launch
        // with status 1 before any card file is read.
        if (str_paths.equals("")) {
            sd_card_status = 1;
            return sd_card_status;
        }

        try {
            LogEm.e(TAG, "Sdcard Id ::::" + Constants.sd_card_id);
        } catch (Exception ex) {
        }

        LogEm.e(TAG, "%%%%%%%%%%%%%%%% L 576" +
                " validateReqDirsAndSettings()" +
                " from onCreate() %%%%%%%%%%%%%%%%%");
        try {
            // The validation result becomes the return value; an exception leaves whatever code
            // the partial run stored in the field.
            sd_card_status = validateReqDirsAndSettings();
        } catch (Exception ex) {
            LogEm.e(TAG, "**************Application to be Closed 465");
        }
        LogEm.e(TAG, "Project Id:::::2:::"+ Constants.projectName_fromxml);
        // Runs after validation because readAndroidViersions, called inside it, sets
        // Constants.projectName_fromxml, which names the folder holding Configuration.xml. An
        // exception from this call is not caught here and leaves the first try block of
        // doInBackground.
        getProjectId();

        return sd_card_status;
    }

    /**
     * Decrypts the current project's Configuration.xml and takes the text between the first
     * ProjectID open tag and the first close tag, storing it in Constants.projectId and returning
     * it.
     */
    private String getProjectId() {

        String str_prog_id = null;
        String sd_card_path = Util.getStorageDirectories();
        String content = "";

        String xmlFilePath = sd_card_path + "/" + Constants.SDCARD_ROOT_FOLDER_NAME + "/" +  Constants.projectName_fromxml + "/Configuration.xml";
        content = EmCryptoService.decryptStringFromFilePath(xmlFilePath).toString();
        LogEm.e(TAG, "Congfig File:::::"+ content);
        LogEm.e(TAG, "Sd card path::"+ sd_card_path);
        // The open tag is 11 characters long, so the id begins 11 past its index; for content
        // <ProjectID>42</ProjectID>, i is 0, j is 13 and substring(11, 13) gives 42.
        int i = content.indexOf("<ProjectID>");
        int j = content.indexOf("</ProjectID>");
        // When neither tag is present both indexes are -1 and substring throws; the id stays null,
        // and that null is still written to Constants.projectId.
        try {
            str_prog_id = content.substring(i + 11, j);
        } catch (Exception e) {

        }

        Constants.projectId = str_prog_id;
        LogEm.e(TAG, "ProjId>>>>>"+ str_prog_id);
        return str_prog_id;
    }

    /* Delete directory which was used for image caching */
    public static boolean deleteDirectory(File directory) {
        if (directory.exists()) {
            File[] files = directory.listFiles();
            if (null == files) {
                return true;
            }
            for (int i = 0; i < files.length; i++) {
                if (files[i].isDirectory()) {
                    // Each subfolder is emptied before the loop moves on; the results of child
                    // deletes are not checked, so the final delete simply fails if anything is
                    // left behind.
                    deleteDirectory(files[i]);
                } else {
                    files[i].delete();
                }
            }
        }
        return (directory.delete());
    }


    /**
     * Checks the card contents in order and returns at the first failure: storage path, xml
     * folder, checklist data, Android version, DBScript folder, database name and file. When these
     * pass it reads the activation mode. With wifi on, it compares the stored card identity with
     * the current card and wipes local app data on a mismatch; with wifi off, it shows the
     * enable-wifi dialog.
     */
    private int validateReqDirsAndSettings() {

        // str_paths has to be filled by checkSdCardAvaliableorNotNew first; an empty path means no
        // storage was found.
        if (str_paths.equals("")) {
            sd_card_status = 1;
            return sd_card_status;
        }

        Environment.getExternalStorageDirectory().getAbsolutePath();

        // All card files are looked up under the root content folder; if it is missing the method
        // falls through and returns the current status unchanged.
        File file_extamarks = new File(str_paths + "/" + Constants.SDCARD_ROOT_FOLDER_NAME);
        LogEm.e("TAG" , "file_extamarks::" + file_extamarks.getAbsolutePath());
        if (file_extamarks.exists()) {

            // Set the SD card resource path
            Constants.sdCard_Path_App_Res = file_extamarks.getAbsolutePath() + "/";
            // The xml folder under the additional files path holds checklist.xml and the identity
            // file; without it the status becomes 2.
            File file_ex_additional = new File(file_extamarks + "/" + Constants.SDCARD_ADDITIONAL_FILES_PATH + "/xml");
            if (file_ex_additional.exists()) {
                File fileCheckList = new File(file_ex_additional + "/checklist.xml");

                // A missing checklist.xml sets no error code; only a log line is written and the
                // current status is returned.
                if (fileCheckList.exists()) {

                    // Besides the version data, this call fills str_db_name and the project name;
                    // a positive result, which is 3 after a parse failure, is returned at once.
                    int resultvalue = readAndroidViersions(fileCheckList.getAbsolutePath());
                    if ((resultvalue) > 0) {
                        sd_card_status = resultvalue;
                        return sd_card_status;
                    }

                    // Dots are turned into colons and split back out, and the first two parts form
                    // a float: release 7.1.2 becomes parts 7, 1 and 2, giving dv 7.1. A release
                    // without a dot gives one part, so reading parts[1] throws out of this method.
                    String str_device_version = android.os.Build.VERSION.RELEASE.replace(".", ":");
                    Pattern regexp = Pattern.compile(":");
                    String[] parts = regexp.split(str_device_version);
                    float dv = Float.parseFloat(parts[0] + "." + parts[1]);
                    // The minimum is the string stored from the MinAndroidVersion entry; on a
                    // device below it the remaining checks are skipped, and only a log line is
                    // written.
                    if (dv >= Float.parseFloat(Constants.MIN_ANDROID_VERSIONs)) {
                        WifiManager wifiMan;
                        wifiMan = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);

                        // Check for DB Script files
                        File db_file = new File(file_extamarks.getAbsolutePath() + "/" + Constants.projectName_fromxml + "/DBScript");
                        if (!db_file.exists()) {

                            LogEm.e(TAG, "**************Application to be Closed 890");

                            sd_card_status = 4;

                            return sd_card_status;

                        } else {


                            // An empty str_db_name means the checklist gave no database name, so
                            // the status becomes 5.
                            if ((str_db_name.equals(""))) {
                                //db name is not available
                                sd_card_status = 5;

                                return sd_card_status;
                            } else {
                                // The status becomes 6 when the named database file is not present
                                // in the scripts folder.
                                File db_file_name = new File(db_file.getAbsolutePath() + "/" + str_db_name);
                                if (!db_file_name.exists()) {

                                    LogEm.e(TAG, "**************Application to be Closed 876");
                                    sd_card_status = 6;

                                    return sd_card_status;
                                }
                            }
                        }


                        // Check for activation
                        manageActivationMethod();

                        // If wifi is enabled
                        if (wifiMan.isWifiEnabled()) {

                            // The card identity checks run only when the user_logs.sqlite file
                            // exists in the scripts folder; otherwise only a log line is written.
                            File dbForUsers_file = new File(db_file.getAbsolutePath() + "/user_logs.sqlite");
                            if (dbForUsers_file.exists()) {
                                if (dbForUsers_file.exists()) {
                                    // A stored sd_id_one means an identity was saved on an earlier
                                    // run, so the current card is compared with it; without it,
                                    // the first-run branch below wipes the data and saves a new
                                    // identity.
                                    if (myInfoPrefstwo.contains("sd_id_one")) {


                                        // Util.getSdCardDeatils supplies the current card's
                                        // identity values; a null or empty list wipes the app data
                                        // and leaves the stored identity as it was.
                                        ArrayList<String> listSd = Util.getSdCardDeatils();
                                        if (listSd != null && listSd.size() > 0) {
                                            // With one identity value, the stored second value is
                                            // a random UUID that is also written into temp~te$.txt
                                            // on the card. The check passes only when the card
                                            // value matches and that file still holds the saved
                                            // UUID.
                                            if (listSd.size() == 1) {
                                                try {
                                                    File tempfile = new File(file_ex_additional.getAbsolutePath() + "/temp~te$.txt");

                                                    String str_fileContent = "";
                                                    // A missing identity file reads as the empty string,
                                                    // which differs from any saved UUID and so counts as
                                                    // a mismatch.
                                                    if (tempfile.exists()) {
                                                        FileInputStream fstream = new FileInputStream(tempfile);
                                                        str_fileContent = convertStreamToString(fstream);
                                                        fstream.close();

                                                    }

                                                    // On a mismatch the local data is wiped first and a
                                                    // fresh UUID replaces the stored pair; these puts
                                                    // reach disk only at the commit after this whole
                                                    // branch, after clearApplicationData has run.
                                                    if (!myInfoPrefstwo.getString("sd_id_one", "").equals(listSd.get(0)) || !str_fileContent.equals(myInfoPrefstwo.getString("sd_id_two",""))) {
                                                        clearApplicationData(mContext);
                                                        String uuid = UUID.randomUUID().toString();
                                                        infoPrefsEditortwo.putString("sd_id_one", listSd.get(0));
                                                        infoPrefsEditortwo.putString("sd_id_two", uuid);


                                                        // create temp file
                                                        try {
                                                            // The new UUID overwrites the file content, and the
                                                            // file is created first when absent; if writing
                                                            // fails, the data is wiped again, but the new
                                                            // identity values are still committed afterwards.
                                                            File tempfile1 = new File(file_ex_additional.getAbsolutePath() + "/temp~te$.txt");
                                                            if (tempfile1.exists()) {
                                                                FileOutputStream fOut = new FileOutputStream(tempfile1);

                                                                fOut.write(uuid.getBytes());
                                                                fOut.flush();
                                                                fOut.close();
                                                            } else {

                                                                tempfile1.createNewFile();
                                                                FileOutputStream fOut = new FileOutputStream(tempfile1);
                                                                fOut.write(uuid.getBytes());
                                                                fOut.flush();
                                                                fOut.close();
                                                            }
                                                        } catch (Exception ex) {

                                                            clearApplicationData(mContext);


                                                        }
                                                    }
                                                } catch (Exception ex) {
                                                    // Any failure while reading or comparing wipes the
                                                    // data but leaves the stored identity values as they
                                                    // were.
                                                    clearApplicationData(mContext);


                                                }
                                            } else {

                                                // With two or more identity values, only the first
                                                // two are compared with the stored pair and no file
                                                // is involved; a mismatch wipes the data and stores
                                                // the new pair.
                                                if (!myInfoPrefstwo.getString("sd_id_one", "").equals(listSd.get(0)) || !myInfoPrefstwo.getString("sd_id_two", "").equals(listSd.get(1))) {
                                                    try {
                                                        clearApplicationData(mContext);

                                                        infoPrefsEditortwo.putString("sd_id_one", listSd.get(0));
                                                        infoPrefsEditortwo.putString("sd_id_two", listSd.get(1));


                                                    } catch (Exception ex) {

                                                        clearApplicationData(mContext);


                                                    }
                                                }
                                            }
                                        } else {

                                            clearApplicationData(mContext);

                                        }

                                    } else {

                                        // First-run branch: a fresh editor is taken from
                                        // myInfoPrefstwo before writing, and the data is wiped
                                        // whenever identity values are found.
                                        ArrayList<String> listSd = Util.getSdCardDeatils();

                                        infoPrefsEditortwo = myInfoPrefstwo.edit();
                                        if (listSd != null && listSd.size() > 0) {
                                            clearApplicationData(mContext);

                                            // One value gets a new UUID saved both in preferences
                                            // and in temp~te$.txt, matching what the comparison
                                            // branch above expects; two or more values store the
                                            // first two.
                                            if (listSd.size() == 1) {
                                                String uuid = UUID.randomUUID().toString();
                                                infoPrefsEditortwo.putString("sd_id_one", listSd.get(0));
                                                infoPrefsEditortwo.putString("sd_id_two", uuid);

                                                try {
                                                    // create temp file
                                                    File tempfile1 = new File(file_ex_additional.getAbsolutePath() + "/temp~te$.txt");
                                                    if (tempfile1.exists()) {
                                                        FileOutputStream fOut = new FileOutputStream(tempfile1);

                                                        fOut.write(uuid.getBytes());
                                                        fOut.flush();
                                                        fOut.close();
                                                    } else {

                                                        tempfile1.createNewFile();
                                                        FileOutputStream fOut = new FileOutputStream(tempfile1);
                                                        fOut.write(uuid.getBytes());
                                                        fOut.flush();
                                                        fOut.close();
                                                    }
                                                } catch (Exception ex) {

                                                }

                                            } else {
                                                infoPrefsEditortwo.putString("sd_id_one", listSd.get(0));
                                                infoPrefsEditortwo.putString("sd_id_two", listSd.get(1));

                                            }

                                        } else {

                                            // With no identity values, the data is wiped and both
                                            // stored values become the text non.
                                            clearApplicationData(mContext);
                                            infoPrefsEditortwo.putString("sd_id_one", "non");
                                            infoPrefsEditortwo.putString("sd_id_two", "non");

                                        }
                                        infoPrefsEditortwo.commit();

                                    }
                                    // This commit persists the comparison branches, which do not
                                    // commit on their own; after the first-run branch it repeats
                                    // the commit just made.
                                    if (infoPrefsEditortwo != null) {
                                        infoPrefsEditortwo.commit();
                                    }
                                    Util.appendLog("sd card path: " + "Wifi Enabled ");

                                } else {
                                    LogEm.e(TAG, "**************Application to be Closed 841");

                                }
                            } else {
                                LogEm.e(TAG, "**************Application to be Closed 848");


                            }


                        } else {
                            // With wifi off, a non-cancelable dialog offers to enable wifi and
                            // rerun this validation, or to exit; this method returns the current
                            // status right away without waiting for a choice.
                            wifiEnablePopUp(mContext, "Message:", Constants.str_wifi_enable_mesg);
                            Util.appendLog("sd card path: " + "Wifi disabled");

                        }

                    } else {
                        LogEm.e(TAG, "**************Application to be Closed 900");
                    }
                } else {
                    LogEm.e(TAG, "**************Application to be Closed 912");
                }
            } else {
                LogEm.e(TAG, "**************Application to be Closed 922");
                sd_card_status = 2;
                return sd_card_status;
            }
        } else {
            LogEm.e(TAG, "**************Application to be Closed 958");
        }
        // Reaching here means no failure code was set on this path, so the value is whatever an
        // earlier step stored, 0 after a successful checklist read.
        return sd_card_status;
    }

    /**
     * Deletes everything in the app's private data folder, found as the parent of the cache
     * folder, one entry at a time; deleteDir keeps any path containing licenseInfoDb.db, and
     * failures are not reported to the caller.
     */
    public static void clearApplicationData(Context context) {
        LogEm.e(TAG, "IN CLEAR DATA::::::::::::::");
        File cache = context.getCacheDir();
        File appDir = new File(cache.getParent());
        if (appDir.exists()) {
            String[] children = appDir.list();
            // Each top-level entry is deleted on its own, so one failure does not stop the
            // deletion of the others.
            for (String s : children) {
                deleteDir(new File(appDir, s));
            }
        }
    }

    /**
     * Deletes a file, or a folder after its children, returning false at the first child that
     * cannot be deleted and leaving later children in place. A folder that still holds the license
     * database keeps that file, so its own delete fails and the call returns false.
     */
    private static boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success;
                File check = new File(dir, children[i]);
                // The license database is kept
                if (!check.getPath().contains("licenseInfoDb.db")) {
                    LogEm.e(TAG, i + "Deleted---- FILE--->" + check.getName() + "------>" + check.getPath());
                    success = deleteDir(check);
                } else {
                    success = true;
                    LogEm.e(TAG, i + "Skipped---- FILE--->" + check.getName() + "------>" + check.getPath());

                }
                if (!success) {
                    return false;
                }
            }
        }
        // The directory is now empty so delete it
        return dir.delete();
    }

    /**
     * Parses checklist.xml through TemplateParser and applies only four entries: MinAndroidVersion
     * to the version string, MaxAndroidVersion to the float constant, dbName to str_db_name and
     * Constants.DB_NAME, and projectName to Constants.projectName_fromxml. It returns 0 on success
     * and 3 on any exception, also storing the same value in sd_card_status.
     */
    private int readAndroidViersions(String filename) {
        try {
/** Handling XML */
            SAXParserFactory spf = SAXParserFactory.newInstance();
            SAXParser sp = spf.newSAXParser();
            XMLReader xr = sp.getXMLReader();
            TemplateParser myXMLHandler = new TemplateParser();
            xr.setContentHandler(myXMLHandler);
            InputStream inputStream = null;
            inputStream = new FileInputStream(filename);

/** Sending the XML content to parser class */
            xr.parse(new InputSource(inputStream));
            // The handler's results are read from the CheckRootBean singleton rather than from the
            // parser object.
            checkRootBean = CheckRootBean.getInstanceof();
            ArrayList dummy = checkRootBean.getCheckListArrayList();
            for (int i = 0; i < dummy.size(); i++) {
                checkListBean = (CheckListBean) dummy.get(i);
                Util.print("checkListBean.getName()... " + checkListBean.getName());
                Util.print("checkListBean.getFlag()... " + checkListBean.getFlag());
                Util.print("checkListBean.getValues()... " + checkListBean.getValues());
                // Only entries whose flag is true are applied; entries with any other flag are
                // skipped without a message.
                if (checkListBean.getName().equalsIgnoreCase("MinAndroidVersion")) {

                    if (checkListBean.getFlag().equalsIgnoreCase("true")) {

                        String str_dversion = android.os.Build.VERSION.RELEASE;
                        Util.print("Android version... " + str_dversion);
                        // Stored as trimmed text; validateReqDirsAndSettings parses it as a float
                        // later.
                        Constants.MIN_ANDROID_VERSIONs = checkListBean.getValues().trim();

                    }
                } else if (checkListBean.getName().equalsIgnoreCase("MaxAndroidVersion")) {

                    if (checkListBean.getFlag().equalsIgnoreCase("true")) {

                        String str_dversion = android.os.Build.VERSION.RELEASE;
                        Util.print("Android version... " + str_dversion);

                        // Fails on a value that is not a number
                        Float.parseFloat(checkListBean.getValues().trim());
                        // The value has to parse as a plain float, so 8.1 passes, splits into 8
                        // and 1 and is stored as 8.1; 9.0.1 fails the parse check above, and a
                        // value without a dot fails at parts[1], both ending in status 3.
                        String data = checkListBean.getValues().trim();
                        data = data.replace(".", ":");
                        Pattern regexp = Pattern.compile(":");
                        String[] parts = regexp.split(data);
                        Constants.MIN_ANDROID_VERSION = Float.parseFloat(parts[0] + "." + parts[1]);

                    }

                }else if (checkListBean.getName().equalsIgnoreCase("dbName")) {
                    if (checkListBean.getFlag().equalsIgnoreCase("true")) {
                        //db name is not available
                        if (checkListBean.getValues().trim().equalsIgnoreCase("")) {
                            // An empty name breaks the loop with the status still 0;
                            // validateReqDirsAndSettings then finds str_db_name empty and returns
                            // 5.
                            checkMessage = Constants.str_db_message;
                            activityFlag = true;
                            break;
                        } else {
                            Constants.DB_NAME = checkListBean.getValues().trim();
                            str_db_name = checkListBean.getValues().trim();
                        }
                    }
                } else if (checkListBean.getName().equalsIgnoreCase("projectName")) {
                    if (checkListBean.getFlag().equalsIgnoreCase("true")) {
                        // projectname is not available
                        if (checkListBean.getValues().trim().equalsIgnoreCase("")) {
                            // An empty project name also breaks the loop, so any dbName entry
                            // placed after it is left unread.
                            checkMessage = Constants.str_db_message;
                            activityFlag = true;
                            break;
                        } else {
                            Constants.projectName_fromxml = checkListBean.getValues().trim();
                        }
                    }
                }
            }
            // Reached after every entry was read or the loop broke early; neither case is an error
            // for this method.
            sd_card_status = 0;
        } catch (Exception e) {
            // Besides returning 3, a failure resets both minimum-version constants to 0.
            sd_card_status = 3;
            Constants.MIN_ANDROID_VERSION = 0f;
            Constants.MIN_ANDROID_VERSIONs = "0";

            e.printStackTrace();
        }
        return sd_card_status;
    }

    // Reads the activation mode of the tablet
    private void manageActivationMethod(){
        try{
            CommentsDataSource manageTabletActivation = new CommentsDataSource(mContext, "", "manage_tablet");
            manageTabletActivation.open();
            String value = manageTabletActivation.getManageActivationStatus();
            LogEm.e(TAG,":::::::::::Manage Activation Details Enc:::::::BEFORE:::value::::"+value);

            String LocalConstant = "0";

            // A null or unexpected value becomes 0 here; an empty string or 5 both end up as 0.
            if("0".equals(value)||"1".equals(value)||"2".equals(value)) {

            }else{
                value = "0";

            }
            Constants.manageActivationFromDb  = value ;

            LogEm.e(TAG,":::::::::::Manage Activation Details Enc::AFTER::::::::value::::"+value);
            if (value == null || value.isEmpty()) {
                value = "0";


            }
            if ("0".equals(value) || "1".equals(value) || "3".equals(value)|| "2".equals(value)) {
                LocalConstant = value;
                Constants.manageActivationFromDb  = LocalConstant;

            }
            else {
                // Values other than 0, 1, 2 and 3 are decrypted
                LocalConstant = EmCryptoService.decryptString(value);
                Constants.manageActivationFromDb = LocalConstant;
            }

            if("1".equals(Constants.manageActivationFromDb)){
                Constants.ISDEMOTAB = 1;
            }else if("2".equals(Constants.manageActivationFromDb)){
                Constants.ISDEMOTAB = 2;

            }
            LogEm.e(TAG,":::::11111::::::Manage Activation Details desc::::::::::LocalConstant.value::::"+LocalConstant);

            // Needs GlobalAppClass.studentSessionBean to exist; a null bean throws into the catch,
            // which resets the mode to 0 even though it was already stored.
            String levelTypeQuery = SqlQueriesSingletonEnum.INSTANCE.getQueries().getLevelType();
            CommentsDataSource datasource = new CommentsDataSource(mContext, levelTypeQuery, "rack_type");
            datasource.open();
            datasource.getRackTypeInfo(GlobalAppClass.studentSessionBean.getRack_type_hs());

            datasource.close();

        }catch (Exception e){

            e.printStackTrace();
            Constants.manageActivationFromDb ="0";

        }
    }

    /**
     * Reads checklist.xml from the resource path set by validateReqDirsAndSettings and copies each
     * flagged entry into Constants, GlobalAppClass or myPrefs. An empty required value or a failed
     * resource test stores a message, sets activityFlag and stops the loop, so later entries are
     * not applied. Language data is loaded afterwards unless opening or parsing the file itself
     * fails.
     */
    private void installationCheck() {

        try {
            GlobalAppClass globalAppClass = GlobalAppClass.getInstance();
            // The parsed list is cleared beforehand only when Constants.restart is set.
            if (Constants.restart) CheckRootBean.getInstanceof().clearCheckListArrayList();


            /** Handling XML */
            SAXParserFactory spf = SAXParserFactory.newInstance();
            SAXParser sp = spf.newSAXParser();
            XMLReader xr = sp.getXMLReader();
            TemplateParser myXMLHandler = new TemplateParser();
            xr.setContentHandler(myXMLHandler);
            InputStream inputStream = null;
            // Constants.sdCard_Path_App_Res already ends with a slash, so the joined path contains
            // a double slash, which the file system reads as a single separator.
            File fileCheckList = new File(Constants.sdCard_Path_App_Res + "/" + Constants.SDCARD_ADDITIONAL_FILES_PATH + "/xml/checklist.xml");
            inputStream = new FileInputStream(Constants.sdCard_Path_App_Res + "/" + Constants.SDCARD_ADDITIONAL_FILES_PATH + "/xml/checklist.xml");

/** Sending the XML content to parser class */
            xr.parse(new InputSource(inputStream));
            checkRootBean = CheckRootBean.getInstanceof();
            // A failure while reading the entries stops the loop; the language data is still loaded
            try {
            ArrayList dummy = checkRootBean.getCheckListArrayList();
            for (int i = 0; i < dummy.size(); i++) {
                checkListBean = (CheckListBean) dummy.get(i);
                Util.print("checkListBean.getName()... " + checkListBean.getName());
                Util.print("checkListBean.getFlag()... " + checkListBean.getFlag());
                Util.print("checkListBean.getValues()... " + checkListBean.getValues());
                // A flagged syncurl entry has to carry a value, which becomes the data sync path.
                if (checkListBean.getName().equalsIgnoreCase("syncurl")) {

                    if (checkListBean.getFlag().equalsIgnoreCase("true")) {

                        if (checkListBean.getValues().trim().equalsIgnoreCase("")) {
                            checkMessage = " Sync Url is not available! ";
                            activityFlag = true;
                            break;
                        } else {

                            Constants.DATA_SYNC_PATH = checkListBean.getValues().trim();
                        }
                    }
                } else if (checkListBean.getName().equalsIgnoreCase("sync_user_reg")) {

                    if (checkListBean.getFlag().equalsIgnoreCase("true")) {

                        if (checkListBean.getValues().trim().equalsIgnoreCase("")) {
                            checkMessage = " User registration url is not available! ";
                            activityFlag = true;
                            break;
                        } else {

                            Constants.DATA_SYNC_REG_PATH = checkListBean.getValues().trim();
                        }
                    }
                } else if (checkListBean.getName().equalsIgnoreCase("projectName")) {

                    if (checkListBean.getFlag().equalsIgnoreCase("true")) {

                        if (checkListBean.getValues().trim().equalsIgnoreCase("")) {
                            checkMessage = " Project name is not available! ";
                            activityFlag = true;
                            break;
                        } else {

                            // The project folder has to exist under the storage root, or the loop
                            // stops with the project mismatch message; a found name goes into
                            // Constants and is saved in myPrefs as projectName_fromxml.
                            String pro_name = checkListBean.getValues().trim();
                            Constants.projectName = pro_name;
                            File file_prj_name = new File(Util.getStorageDirectories() + "/" + Constants.SDCARD_ROOT_FOLDER_NAME + "/" + pro_name);
                            // This test of the checklist file only chooses which log line is
                            // written.
                            if (fileCheckList.exists()) {

                                LogEm.e("file_prj_name ", "fileCheckList file exist: " + file_prj_name.getAbsolutePath());

                            } else {
                                LogEm.e("file_prj_name ", "fileCheckList file not exist: " + file_prj_name.getAbsolutePath());

                            }


                            if (!file_prj_name.exists()) {
                                checkMessage = Constants.str_project_name_match;
                                activityFlag = true;
                                break;
                            } else {
                                Constants.projectName_fromxml = pro_name;
                                myInfoPrefs = mContext.getSharedPreferences("myPrefs", 2);
                                infoPrefsEditor = myInfoPrefs.edit();
                                infoPrefsEditor.putString("projectName_fromxml", pro_name);
                                infoPrefsEditor.commit();
                            }
                        }
                    }
                } else if (checkListBean.getName().equalsIgnoreCase("skinName")) {

                    if (checkListBean.getFlag().equalsIgnoreCase("true")) {

                        if (checkListBean.getValues().trim().equalsIgnoreCase("")) {
                            checkMessage = " Skins folder is not available! ";
                            activityFlag = true;
                            break;
                        }
                    }
                } else if (checkListBean.getName().equalsIgnoreCase("className")) {

                    if (checkListBean.getFlag().equalsIgnoreCase("true")) {

                        if (checkListBean.getValues().trim().equalsIgnoreCase("")) {
                            checkMessage = " Class name is not available! ";
                            activityFlag = true;
                            break;
                        } else {
                            Constants.CLASS_NAME = checkListBean.getValues().trim();
                        }
                    }
                } else if (checkListBean.getName().equalsIgnoreCase("dbName")) {

                    if (checkListBean.getFlag().equalsIgnoreCase("true")) {

                        if (checkListBean.getValues().trim().equalsIgnoreCase("")) {
                            checkMessage = " Database is not available! ";
                            activityFlag = true;
                            break;
                        } else {
                            Constants.DB_NAME = checkListBean.getValues().trim();
                        }
                    }
                } else if (checkListBean.getName().equalsIgnoreCase("sdCard")) {

                    if (checkListBean.getFlag().equalsIgnoreCase("true")) {
                        // Free card space from Util.FreeMemory is compared with the value, which
                        // the message calls megabytes: a value of 500 with 300 free stops the loop
                        // with the space message. A non-numeric value throws, and the inner catch
                        // ends the loop.
                        long l_free_memory = Util.FreeMemory();
                        if (checkListBean.getValues().trim().equalsIgnoreCase("")) {
                            checkMessage = " Checklist XML is not in proper format! ";
                            activityFlag = true;
                            break;
                        } else {

                            long l_appminess = Long.parseLong(checkListBean.getValues().trim());
                            if (l_free_memory < l_appminess) {
                                checkMessage = "Insufficient space in SDCard, please make " + l_appminess + " MB space!";
                                activityFlag = true;
                                break;
                            }
                        }
                    }
                } else if (checkListBean.getName().equalsIgnoreCase("RAM")) {

                    if (checkListBean.getFlag().equalsIgnoreCase("true")) {
                        // memoryUsage returns available RAM in whole megabytes, so a value of 1024
                        // needs at least 1024 MB free.
                        long l_memory = memoryUsage();
                        if (checkListBean.getValues().trim().equalsIgnoreCase("")) {
                            checkMessage = " Checklist XML is not in proper format! ";
                            activityFlag = true;
                            break;
                        } else {
                            long rem = Long.parseLong(checkListBean.getValues().trim());
                            if (l_memory < rem) {
                                checkMessage = "Insufficient RAM available, " + rem + " MB RAM is needed!";
                                activityFlag = true;
                                break;
                            }
                        }
                    }
                } else if (checkListBean.getName().equalsIgnoreCase("internalMemory")) {

                    if (checkListBean.getFlag().equalsIgnoreCase("true")) {
                        // Same rule as the card space check, applied to the space reported by
                        // Util.getInternalAvailableSpace.
                        long l_internal_memory = Util.getInternalAvailableSpace();
                        if (checkListBean.getValues().trim().equalsIgnoreCase("")) {
                            checkMessage = " Checklist XML is not in proper format! ";
                            activityFlag = true;
                            break;
                        } else {
                            long l_appminess = Long.parseLong(checkListBean.getValues().trim());
                            if (l_internal_memory < l_appminess) {
                                checkMessage = "Insufficient space is available in internal memory, please make " + l_appminess + " MB space!";
                                activityFlag = true;
                                break;
                            }
                        }
                    }
                } else if (checkListBean.getName().equalsIgnoreCase("flashPlayer")) {

                    if (checkListBean.getFlag().equalsIgnoreCase("true")) {
                        Intent intent = new Intent();
                        intent.setComponent(new ComponentName("com.adobe.flashplayer", "com.adobe.flashplayer.FlashExpandableFileChooser"));

                        PackageManager packageManager = mContext.getPackageManager();
                        List<ResolveInfo> activities = packageManager.queryIntentActivities(intent, 0);

                        if (activities == null && activities.size() <= 0) {
                            checkMessage = " Flash is not installed, please install flash player! ";
                            activityFlag = true;
                            break;
                        }
                    }
                } else if (checkListBean.getName().equalsIgnoreCase("MinAndroidVersion")) {

                    if (checkListBean.getFlag().equalsIgnoreCase("true")) {

                        String str_dversion = android.os.Build.VERSION.RELEASE;
                        Util.print("Android version... " + str_dversion);
                        if (checkListBean.getValues().trim().equalsIgnoreCase("")) {
                            checkMessage = " Checklist XML is not in proper format! ";
                            activityFlag = true;
                            break;
                        } else {
                            // The message is set only when the value equals the device release
                            // string ignoring case, for example value 9 on a device reporting
                            // release 9; this compares text, not numbers.
                            if (checkListBean.getValues().trim().compareToIgnoreCase(str_dversion) == 0) {
                                checkMessage = "Android version is not supported, minimum version should be " + checkListBean.getValues().trim() + "!";
                                activityFlag = true;
                                break;
                            }
                        }
                    }
                } else if (checkListBean.getName().equalsIgnoreCase("DBScriptFolder")) {

                    if (checkListBean.getFlag().equalsIgnoreCase("true")) {
                        Util.appendLog("inside db folder");


                        // The DBFlag key is built from the class name and defaults to true; here
                        // the flag only decides what is logged.
                        boolean dbcopyFlag = myInfoPrefs.getBoolean("DBFlag_" + Constants.CLASS_NAME, true);
                        Util.print("dbcopyFlag... " + dbcopyFlag);
                        Util.appendLog("dbcopyFlag... " + dbcopyFlag);
                        if (dbcopyFlag) {
                            Util.appendLog("inside DBscript folder.");
                            Util.print("copy data base value: " + true);
                            Util.appendLog("copy data: " + true);
                        }
                    }

                } else if (checkListBean.getName().equalsIgnoreCase("url")) {
                    if (checkListBean.getFlag().equalsIgnoreCase("true")) {
                        Constants.regURL = checkListBean.getValues().trim();

                    }
                }// end of the url parsing

                else if (checkListBean.getName().equalsIgnoreCase("doubleclickbugfix")) {

                    try {

                        // doubleclickbugfix is saved to myPrefs without checking its flag, and a
                        // failure here is swallowed without stopping the loop.
                        myInfoPrefs = mContext.getSharedPreferences("myPrefs", 2);
                        infoPrefsEditor = myInfoPrefs.edit();
                        infoPrefsEditor.putString("doubleclickbugfix", checkListBean.getValues().trim());
                        infoPrefsEditor.commit();
                    } catch (Exception ex) {

                    }
                } else if (checkListBean.getName().equalsIgnoreCase("showmemoryinfo")) {

                    if (checkListBean.getFlag().equalsIgnoreCase("true")) {

                        checkListBean.getValues().equalsIgnoreCase("true");
                    }

                } else if (checkListBean.getName().equalsIgnoreCase("non_enc_answer")) {
                    if (checkListBean.getFlag().equalsIgnoreCase("true")) {
                        // parseBoolean gives true only for the text true in any letter case; any
                        // other value gives false.
                        Constants.BOOL_ENC_ANS = Boolean.parseBoolean(checkListBean.getValues().trim());
                    }

                } else if (checkListBean.getName().equalsIgnoreCase("googletoolbar")) {

                    if (checkListBean.getFlag().equalsIgnoreCase("true")) {

                        // The raw value is tested before trimming, so a value with surrounding
                        // spaces is ignored; a match always stores true.
                        if (checkListBean.getValues().equalsIgnoreCase("true")) {
                            Constants.BOOL_GOOGLE_TOOLBAR = Boolean.parseBoolean(checkListBean.getValues().trim());
                        }
                    }

                } else if (checkListBean.getName().equalsIgnoreCase("ishtmlcontentencrypted")) {

                    if (checkListBean.getFlag().equalsIgnoreCase("true")) {

                        if (checkListBean.getValues().equalsIgnoreCase("true")) {
                            Constants.IS_HTML_CONTENT_ENC = Boolean.parseBoolean(checkListBean.getValues().trim());
                        }
                    }

                } else if (checkListBean.getName().equalsIgnoreCase("schoolServerIP")) {

                    if (checkListBean.getFlag().equalsIgnoreCase("true")) {

                        if (checkListBean.getValues().trim().equalsIgnoreCase("")) {
                            // An empty school server address stops the loop; a value is kept in
                            // Constants and saved in myPrefs as schoolServerIP.
                            checkMessage = Constants.str_school_server_ip;
                            activityFlag = true;
                            break;
                        } else {
                            Constants.schoolServerIP = checkListBean.getValues().trim();
                            myInfoPrefs = mContext.getSharedPreferences("myPrefs", 2);
                            infoPrefsEditor = myInfoPrefs.edit();
                            infoPrefsEditor.putString("schoolServerIP", Constants.schoolServerIP);
                            infoPrefsEditor.commit();
                        }
                    }

                } else if (checkListBean.getName().equalsIgnoreCase("SchooleBooks")) {

                    if (checkListBean.getFlag().equalsIgnoreCase("true")) {

                        if (checkListBean.getValues().trim().equalsIgnoreCase("true")) {
                            Constants.ebook = 1; // and net ebook flag also set to 1
                            Constants.isEbookManagemetSystem = "1";
                        }
                    }
                }// End of School books check

                else if (checkListBean.getName().equalsIgnoreCase("IsDemo")) {
                    if (checkListBean.getFlag().equalsIgnoreCase("true")) {
                        if (checkListBean.getValues().trim().equalsIgnoreCase("true")) {
                            LogEm.e(TAG,":::::::::::::::Read checklist.xml:::::::::::::::::::::IsDemo::::");
                            // IsDemo can only set ISDEMOTAB to 1. Because this runs after
                            // manageActivationMethod, a true value here replaces a mode of 2 read
                            // from the database.
                            Constants.ISDEMOTAB = 1;
                        }
                    }
                }else  if (checkListBean.getName().equalsIgnoreCase("FullScreenModeFlag")) {

                    if (checkListBean.getFlag().equalsIgnoreCase("true")) {

                        if (checkListBean.getValues().trim().equalsIgnoreCase("true")) {
                            Constants.fullScreenModeFlag = true;
                        }
                    }
                }else if (checkListBean.getName().equalsIgnoreCase("IsEncrypt")) {

                    if (checkListBean.getFlag().equalsIgnoreCase("true")) {

                        if (checkListBean.getValues().trim().equalsIgnoreCase("true")) {
                            Constants.ISENCRYPT = 1;
                        }
                    }
                }else if (checkListBean.getName().equalsIgnoreCase("IsNoteAttachment")) {
                    if (checkListBean.getFlag().equalsIgnoreCase("true")) {
                        if (checkListBean.getValues().trim().equalsIgnoreCase("true")) {
                            Constants.isNoteAttachment = 1;
                        }
                    }
                }
                else if (checkListBean.getName().equalsIgnoreCase("IsLanguageOptionEnabled")) {
                    if (checkListBean.getFlag().equalsIgnoreCase("true")) {
                        if (checkListBean.getValues().trim().equalsIgnoreCase("true")) {
                            Constants.isLanguageOptionEnabled = 1;
                        }
                    }
                }else if (checkListBean.getName().equalsIgnoreCase("IsVideoStreamingEnabled")) {
                    if (checkListBean.getFlag().equalsIgnoreCase("true")) {
                        if (checkListBean.getValues().trim().equalsIgnoreCase("true")) {
                            Constants.isVideoStreamingEnabled = 1;
                        }
                    }
                } else if (checkListBean.getName().equalsIgnoreCase("1")) {
                    if (checkListBean.getFlag().equalsIgnoreCase("true")) {
                        // Entries named 1 to 15 append their values to the class colour list in
                        // the order they appear in the parsed list; the list is not cleared in
                        // this method, so another run appends again.
                        globalAppClass.al_ClassColors.add(checkListBean.getValues());
                    }
                } else if (checkListBean.getName().equalsIgnoreCase("2")) {
                    if (checkListBean.getFlag().equalsIgnoreCase("true")) {
                        globalAppClass.al_ClassColors.add(checkListBean.getValues());
                    }
                } else if (checkListBean.getName().equalsIgnoreCase("3")) {
                    if (checkListBean.getFlag().equalsIgnoreCase("true")) {
                        globalAppClass.al_ClassColors.add(checkListBean.getValues());
                    }
                } else if (checkListBean.getName().equalsIgnoreCase("4")) {
                    if (checkListBean.getFlag().equalsIgnoreCase("true")) {
                        globalAppClass.al_ClassColors.add(checkListBean.getValues());
                    }
                } else if (checkListBean.getName().equalsIgnoreCase("5")) {
                    if (checkListBean.getFlag().equalsIgnoreCase("true")) {
                        globalAppClass.al_ClassColors.add(checkListBean.getValues());
                    }
                } else if (checkListBean.getName().equalsIgnoreCase("6")) {
                    if (checkListBean.getFlag().equalsIgnoreCase("true")) {
                        globalAppClass.al_ClassColors.add(checkListBean.getValues());
                    }
                } else if (checkListBean.getName().equalsIgnoreCase("7")) {
                    if (checkListBean.getFlag().equalsIgnoreCase("true")) {
                        globalAppClass.al_ClassColors.add(checkListBean.getValues());
                    }
                } else if (checkListBean.getName().equalsIgnoreCase("8")) {
                    if (checkListBean.getFlag().equalsIgnoreCase("true")) {
                        globalAppClass.al_ClassColors.add(checkListBean.getValues());
                    }
                } else if (checkListBean.getName().equalsIgnoreCase("9")) {
                    if (checkListBean.getFlag().equalsIgnoreCase("true")) {
                        globalAppClass.al_ClassColors.add(checkListBean.getValues());
                    }
                } else if (checkListBean.getName().equalsIgnoreCase("10")) {
                    if (checkListBean.getFlag().equalsIgnoreCase("true")) {
                        globalAppClass.al_ClassColors.add(checkListBean.getValues());
                    }
                } else if (checkListBean.getName().equalsIgnoreCase("11")) {
                    if (checkListBean.getFlag().equalsIgnoreCase("true")) {
                        globalAppClass.al_ClassColors.add(checkListBean.getValues());
                    }
                } else if (checkListBean.getName().equalsIgnoreCase("12")) {
                    if (checkListBean.getFlag().equalsIgnoreCase("true")) {
                        globalAppClass.al_ClassColors.add(checkListBean.getValues());
                    }
                } else if (checkListBean.getName().equalsIgnoreCase("13")) {
                    if (checkListBean.getFlag().equalsIgnoreCase("true")) {
                        globalAppClass.al_ClassColors.add(checkListBean.getValues());
                    }
                } else if (checkListBean.getName().equalsIgnoreCase("14")) {
                    if (checkListBean.getFlag().equalsIgnoreCase("true")) {
                        globalAppClass.al_ClassColors.add(checkListBean.getValues());
                    }
                } else if (checkListBean.getName().equalsIgnoreCase("15")) {
                    if (checkListBean.getFlag().equalsIgnoreCase("true")) {
                        globalAppClass.al_ClassColors.add(checkListBean.getValues());
                    }

                } else if (checkListBean.getName().equalsIgnoreCase("isPlayerJsEncrypted")) {
                    if (checkListBean.getFlag().equalsIgnoreCase("true")) {
                        if (checkListBean.getValues().trim().equalsIgnoreCase("true")) {
                            Constants.isPlayerJsEncrypted = true;
                        }
                    }
                }
                else if (checkListBean.getName().equalsIgnoreCase("language_code")) {

                    if (checkListBean.getFlag().equalsIgnoreCase("true")) {

                        if (checkListBean.getValues().trim().equalsIgnoreCase("1")) {

                            Constants.languageCode = 1;
                        }
                    }
                }
                else if (checkListBean.getName().equalsIgnoreCase("IsAndroidAudioPlayerEnabled")) {
                    if (checkListBean.getFlag().equalsIgnoreCase("true")) {
                        if (checkListBean.getValues().trim().equalsIgnoreCase("true")) {
                            Constants.IsAndroidAudioPlayerEnabled = 1;
                        }
                    }
                }else if (checkListBean.getName().equalsIgnoreCase("IspringFileMode")) {
                    if (checkListBean.getFlag().equalsIgnoreCase("true")) {
                        if (checkListBean.getValues().trim().equalsIgnoreCase("true")) {
                            Constants.IspringFileMode = 1;
                        }
                    }
                }  else if (checkListBean.getName().equalsIgnoreCase("overrideFlagModeForPlayerJS")) {
                    if (checkListBean.getFlag().equalsIgnoreCase("true")) {

                        // Values 1 to 6 select that mode, and any other value gives -1.
                        if (checkListBean.getValues().trim().equalsIgnoreCase("1")) {
                            Constants.overrideFlagModeForPlayerJS = 1;
                        } else if (checkListBean.getValues().trim().equalsIgnoreCase("2")) {
                            Constants.overrideFlagModeForPlayerJS = 2;
                        } else if (checkListBean.getValues().trim().equalsIgnoreCase("3")) {
                            Constants.overrideFlagModeForPlayerJS = 3;
                        } else if (checkListBean.getValues().trim().equalsIgnoreCase("4")) {
                            Constants.overrideFlagModeForPlayerJS = 4;
                        } else if (checkListBean.getValues().trim().equalsIgnoreCase("5")) {
                            Constants.overrideFlagModeForPlayerJS = 5;
                        } else if (checkListBean.getValues().trim().equalsIgnoreCase("6")) {
                            Constants.overrideFlagModeForPlayerJS = 6;
                        }else {
                            Constants.overrideFlagModeForPlayerJS = -1;
                        }
                    }


                }else if (checkListBean.getName().equalsIgnoreCase("isSyncUrl")) {
                    if (checkListBean.getFlag().equalsIgnoreCase("true")) {
                        // The sync URL is built from Constants.SERVER_HOST and a fixed path; the
                        // entry's own value is not used.
                        Constants.isSyncUrl = Constants.SERVER_HOST + "/school_lms/public/";
                        LogEm.e(TAG,"::::::::::::::Sync Url::::::::::::::"+Constants.isSyncUrl);
                    }
                }else if (checkListBean.getName().equalsIgnoreCase("isTopicRemove")) {

                    if (checkListBean.getFlag().equalsIgnoreCase("true")) {
                        if (checkListBean.getValues().trim().equalsIgnoreCase("true")) {
                            Constants.isTopicRemoveStatus = true;
                        }
                    }
                }else if (checkListBean.getName().equalsIgnoreCase("isEmbeddedDebug")) {

                    if (checkListBean.getFlag().equalsIgnoreCase("true")) {
                        if (checkListBean.getValues().trim().equalsIgnoreCase("true")) {
                            Constants.isEmbeddedDebug = true;
                        }
                    }
                }else if (checkListBean.getName().equalsIgnoreCase("isLendYourEarAudio")) {

                    if (checkListBean.getFlag().equalsIgnoreCase("true")) {
                        if (checkListBean.getValues().trim().equalsIgnoreCase("true")) {
                            Constants.isLendYourEarAudio = true;
                        }
                    }
                }else if (checkListBean.getName().equalsIgnoreCase("isAnimationOrdering")) {

                    if (checkListBean.getFlag().equalsIgnoreCase("true")) {
                        if (checkListBean.getValues().trim().equalsIgnoreCase("true")) {
                            // A true value turns isAnimationOrdering off.
                            Constants.isAnimationOrdering = false;
                        }
                    }
                }
                else if (checkListBean.getName().equalsIgnoreCase("isOrderingDisabled")) {

                    if (checkListBean.getFlag().equalsIgnoreCase("true")) {
                        if (checkListBean.getValues().trim().equalsIgnoreCase("true")) {
                            Constants.isOrderingDisabled = true;
                        }
                    }
                }
                else if (checkListBean.getName().equalsIgnoreCase("DisableCustomAudio")) {

                    if (checkListBean.getFlag().equalsIgnoreCase("true")) {
                        if (checkListBean.getValues().trim().equalsIgnoreCase("true")) {
                            Constants.DisableCustomAudio = true;
                        }
                    }
                }
                else if (checkListBean.getName().equalsIgnoreCase("HideAdaptiveTest")) {

                    if (checkListBean.getFlag().equalsIgnoreCase("true")) {
                        if (checkListBean.getValues().trim().equalsIgnoreCase("true")) {
                            Constants.HideAdaptiveTest = true;
                        }
                    }
                }
                else if (checkListBean.getName().equalsIgnoreCase("isVersionCode18OrLower")) {

                    if (checkListBean.getFlag().equalsIgnoreCase("true")) {
                        if (checkListBean.getValues().trim().equalsIgnoreCase("true")) {
                            Constants.isVersionCode18OrLower = true;
                        }
                    }
                }
                else if (checkListBean.getName().equalsIgnoreCase("isVersionCode18OrLowerDualAudio")) {

                    if (checkListBean.getFlag().equalsIgnoreCase("true")) {
                        if (checkListBean.getValues().trim().equalsIgnoreCase("true")) {
                            Constants.isVersionCode18OrLowerDualAudio = true;
                        }
                    }
                }
                else if (checkListBean.getName().equalsIgnoreCase("isMcqQuestion")) {

                    if (checkListBean.getFlag().equalsIgnoreCase("true")) {
                        if (checkListBean.getValues().trim().equalsIgnoreCase("true")) {
                            Constants.isMcqQuestion = true;
                        }
                    }
                }

                else if (checkListBean.getName().equalsIgnoreCase("isLendYourEarDoubleAudio")) {

                    if (checkListBean.getFlag().equalsIgnoreCase("true")) {
                        if (checkListBean.getValues().trim().equalsIgnoreCase("true")) {
                            Constants.isLendYourEarDoubleAudio = true;
                        }
                    }
                }
            }
            } catch (Exception ex) {
            }

            // Also reached when the loop stopped early through a break.
            getLanguageDate();

        } catch (Exception ex) {
        }
    }

    /**
     * Passes the language file name saved in app_data_temp to Util.getLanguageDate; an empty name
     * is passed when nothing was saved.
     */
    public void getLanguageDate() {


        infoLanguagePreferance = mContext.getSharedPreferences("app_data_temp", Context.MODE_PRIVATE);
        String language_date_flag = infoLanguagePreferance.getString("language_data", "");
        String str_file_name = infoLanguagePreferance.getString("language_file_name_data", "");
        Util.getLanguageDate(str_file_name, mContext);


    }

    /**
     * Joins all lines with their line breaks removed, so lines ab and cd give abcd; the stream is
     * left open for the caller to close.
     */
    public static String convertStreamToString(InputStream is) throws Exception {
        BufferedReader reader = new BufferedReader(new InputStreamReader(is));
        StringBuilder sb = new StringBuilder();
        String line = null;
        while ((line = reader.readLine()) != null) {
            sb.append(line);
        }
        return sb.toString();
    }

    private void loadresanddata() {
        LogEm.e(TAG, "SplashScreen  > loadresanddata() ");
    }

    /**
     * Formats available RAM in binary units: 3221225472 bytes gives exp 3, prefix G and 3.0 GB.
     */
    private String getAppmenorySize() {

        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        ActivityManager activityManager = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        activityManager.getMemoryInfo(mi);
        long availableMegs = mi.availMem / 1048576L;
        return humanReadableByteCount(mi.availMem, false);

    }

    /**
     * Formats the size of the named database file under a fixed folder; a missing file has length
     * 0 and shows as 0 B.
     */
    private String getSizeInGB() {

        return humanReadableByteCount(new File(str_paths + "/Mivinex/DBScript/" + str_db_name).length(), false);
    }

    /**
     * Picks the largest unit not above the value from the logarithm: with si false, 1536 gives exp
     * 1, prefix K and 1.5 KB, and with si true, 1.5 kB. Values below one unit print as plain
     * bytes, for example 900 B. String.format follows the default locale, so the decimal separator
     * depends on the device.
     */
    public String humanReadableByteCount(long bytes, boolean si) {
        int unit = si ? 1000 : 1024;
        if (bytes < unit) return bytes + " B";
        int exp = (int) (Math.log(bytes) / Math.log(unit));
        String pre = (si ? "kMGTPE" : "KMGTPE").charAt(exp - 1) + "";
        return String.format("%.1f %sB", bytes / Math.pow(unit, exp), pre);
    }

    /**
     * Shows a non-cancelable dialog with two choices. Enable turns wifi on, waits in one-second
     * steps until wifi reports enabled, then reruns validateReqDirsAndSettings and discards its
     * status. Exit ends the process.
     */
    public void wifiEnablePopUp(Context context, String title, String message) {
        Log.e(TAG, "----------------->Your Message at Dialog" + message);

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mContext);
        alertDialogBuilder.setTitle("Study App");
        alertDialogBuilder
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("Enable WiFi", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {

                        WifiManager wifiManager = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
                        wifiManager.setWifiEnabled(true);
                        dialog.cancel();
                        // This wait runs inside the click handler and has no time limit.
                        while (!wifiManager.isWifiEnabled()) {
                            LogEm.e(TAG, "NOT   ENABLING WIFI-----");
                            try {
                                Thread.sleep(1000);
                            } catch (Exception e) {
                            }
                        }

                        LogEm.e(TAG, "ENABLING WIFI-----");
                        validateReqDirsAndSettings();

                    }
                })
                .setNegativeButton("Exit", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int arg1) {

                        // Killing the process ends the app immediately, so the lines after it do
                        // not get to run.
                        android.os.Process.killProcess(android.os.Process.myPid());
                        java.lang.Runtime.getRuntime().exit(0);
                        LogEm.e(TAG, "**************Application to be Closed 2845");
                        dialog.cancel();

                    }
                });
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
        alertDialogBuilder.setCancelable(false);
    }

    /**
     * Available RAM in whole megabytes, rounded down: 3221225472 bytes gives 3072.
     */
    public long memoryUsage() {
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        ActivityManager activityManager = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        activityManager.getMemoryInfo(mi);
        long availableMegs = mi.availMem;
        Util.print("mi.availMem... " + mi.availMem);
        availableMegs = availableMegs / 1048576L;
        Util.print("availableMegs... " + availableMegs);
        return availableMegs;
    }

    /**
     * Writes the current GMT time as the last launch unless the stored time is at least 2000000
     * ms, about 33 minutes, ahead of now; a stored time 10 minutes ahead still updates. It needs
     * license_activation_serv, which startLicService sets before calling it, and a null
     * Constants.lastlaunch skips the update.
     */
    private void saveLaunchInfo() {
        LogEm.e(TAG, "\n********************************\n");
        LogEm.e(TAG, "Last Launch Time: " + Constants.lastlaunch + "    Current Time" + System.currentTimeMillis());
        // Updating last launch time in DB only if the last launch time is less than current time
        long llt = Util.getGmtTimeZoneMillis(System.currentTimeMillis());
        LogEm.e(TAG, "CUrrent Time in GMT : " + llt);
        if (Constants.lastlaunch != null) {
            if ((Long.valueOf(Constants.lastlaunch)) < (llt + 2000000L)) {
                LogEm.e(TAG, "---OLD time is less-->saveLaunchInfo---->");
                license_activation_serv.updateLaunchTime(llt);
            } else {
                LogEm.e(TAG, "--current time is -LESS than last launch Time->saveLaunchInfo---->");
            }
        }
    }

    /**
     * Loads the levels into preferences, then the boards, then the classes of the chosen board,
     * stamping each class with that board's id and name. In deployment mode 1 the list is narrowed
     * to licensed classes, and the full list is kept when none match. Any exception returns the
     * list built so far, or null if the class query had not run.
     */
    private ArrayList<ClassModel> startClassSubjectSectionScreens() {
        ArrayList<ClassModel> al_ClassModel = null;
        try {
            String queryLevelType = SqlQueriesSingletonEnum.INSTANCE.getQueries().getLevelType();
            CommentsDataSource datasourceMaster = new CommentsDataSource(mContext, queryLevelType, "rack_type");
            datasourceMaster.open();
            Log.e("Em","datasourceMaster "+ datasourceMaster);
            String rackTypeString = datasourceMaster.getAllLevels();
            PrefUtils.saveToPrefs(mContext.getApplicationContext(), SharedPreferenceKeys.TYPE_LEVEL.getPrefKey(), rackTypeString);
            datasourceMaster.close();

            String queryBoardDetails = SqlQueriesSingletonEnum.INSTANCE.getQueries().getMasterBoard();
            CommentsDataSource datasource = new CommentsDataSource(mContext, queryBoardDetails, "resource_rack");
            datasource.open();
            ArrayList<MasterBoardBean> boardList = datasource.getAllMasterBoardData();
            datasource.close();
            // The first board is saved as the user's board even when another board is chosen
            // below; an empty board list throws here, and the method returns null.
            Constants.BOARD_ID = boardList.get(0).getmRank_id();
            Constants.BOARD_NAME = boardList.get(0).getmBoard_name();
            SharedPreferences.Editor editor = SharedPrefrences.setPreferences(mContext);
            editor.putString(PPUConstants.USER_BOARD_ID,String.valueOf(Constants.BOARD_ID));
            editor.apply();

            LogEm.e("Em","Board name "+ Constants.BOARD_NAME);
            LogEm.e("Em","Board name "+ Constants.BOARD_NAME);
            // Pick the board whose classes are loaded
            MasterBoardBean masterBoardBean = null;

            // Stops at the first board whose name contains the fixed search text; each
            // non-matching pass resets the choice to the first board, so the first board is used
            // when nothing matches.
            for (MasterBoardBean masterBoard : boardList) {
                masterBoardBean = masterBoard;
                if (masterBoard.getmBoard_name().contains("ICSE")) {
                    break;
                }
                masterBoardBean = boardList.get(0);
            }

            String queryClassSubject = SqlQueriesSingletonEnum.INSTANCE.getQueries().getMasterBoardClass(masterBoardBean.getmRank_id(),
                    masterBoardBean.getmClient_status(), masterBoardBean.getmStatus());
            CommentsDataSource datasourceClass = new CommentsDataSource(mContext, queryClassSubject, "resource_rack");
            datasourceClass.open();
            al_ClassModel = new ArrayList<>();
            al_ClassModel = datasourceClass.getAllClassData();
            datasourceClass.close();



            for (int i = 0; i < al_ClassModel.size(); i++) {
                Log.e(TAG, "------>Board ID----->" + al_ClassModel.get(i).getmBoard_id() + "------>Class ID------>" + al_ClassModel.get(i).getmRank_container_id() + "------>Class ID------>" + al_ClassModel.get(i).getmName());

                al_ClassModel.get(i).setmBoard_id(masterBoardBean.getmRank_id());
                al_ClassModel.get(i).setmBoard_Name(masterBoardBean.getmBoard_name());

            }
            // Keep only the activated classes in deployment mode 1
            if (Constants.DEPLOYMENT_MODE == 1) {
                ArrayList<ClassModel> activatedClassModels = new ArrayList<>();
                LicenseDbManager licenseDbManager = new LicenseDbManager(mContext);
                licenseDbManager.openDatabase();
                ArrayList<ClassModel> activatedClass = licenseDbManager.getAllActivatedClass();

                if (activatedClass != null) {
                    if (activatedClass.size() > 0) {
                        for (int i = 0; i < activatedClass.size(); i++) {
                            for (int j = 0; j < al_ClassModel.size(); j++) {
                                // Classes are matched by rack id; a class that appears twice in
                                // the activated list is added twice.
                                if (activatedClass.get(i).getmRack_id() == al_ClassModel.get(j).getmRack_id()) {
                                    activatedClassModels.add(al_ClassModel.get(j));
                                }
                            }
                        }
                    }
                }
                // With no matches the full class list stays in place.
                if (activatedClassModels.size() > 0) {
                    al_ClassModel.clear();
                    al_ClassModel = activatedClassModels;
                }
            }

        } catch (final Exception ex) {
        }

        return al_ClassModel;
    }

    /**
     * Loads the subjects of one class container, then decorates each one from the container
     * details table, matched on rack id: a row keyed color sets the subject's colour, and any
     * other key sets its icon. A failure returns the list as built so far, which is empty if the
     * first query failed.
     */
    public ArrayList<SubjectModel> getSelectedClassSubjects(int container_id) {

        ArrayList<SubjectModel> boardSubjectClassArrayList = new ArrayList<>();

        try {
            String queryClassSubject = SqlQueriesSingletonEnum.INSTANCE.getQueries().getBoardClassSubjects(container_id, 1, 1);
            CommentsDataSource datasourceClass = new CommentsDataSource(mContext, queryClassSubject, "resource_rack");

            datasourceClass.open();

            boardSubjectClassArrayList = datasourceClass.getAllSubjectClassData(-1, "");
            datasourceClass.close();

            String queryContainerDetails = SqlQueriesSingletonEnum.INSTANCE.getQueries().getContainerDetails();
            CommentsDataSource datasourceContainer = new CommentsDataSource(mContext, queryContainerDetails, "container_details");

            datasourceContainer.open();

            ArrayList<ContainerDetailsBean> containerDetailsBeanArrayList = datasourceContainer.getContainerDetails();
            datasourceContainer.close();

            for (int j = 0; j < boardSubjectClassArrayList.size(); j++) {
                for (ContainerDetailsBean container : containerDetailsBeanArrayList) {
                    // When several rows match one subject, the last colour or icon row read wins.
                    if (boardSubjectClassArrayList.get(j).getmRack_id() == container.getRack_id()) {
                        if (container.getCol_key().equals("color")) {
                            boardSubjectClassArrayList.get(j).setmColor(container.getValue());
                        } else {
                            boardSubjectClassArrayList.get(j).setmIcon(container.getValue());
                        }
                    }
                }
            }

        } catch (final Exception ex) {
        }
        return boardSubjectClassArrayList;
    }

    /**
     * Loads the subjects of the given class off the main thread and then publishes them; the
     * listener is notified even when setSubjectFlow stored nothing.
     */
    private class StartSubjectSelectionScreen extends AsyncTask<ClassModel, String, ArrayList<SubjectModel>> {

        private ClassModel objBoardClassBean;

        @Override
        protected ArrayList<SubjectModel> doInBackground(ClassModel... args) {

            objBoardClassBean = args[0];
            // The class's rack id serves as the container id for the subject query.
            return getSelectedClassSubjects(objBoardClassBean.getmRack_id());
        }

        @Override
        protected void onPostExecute(ArrayList<SubjectModel> arrSubjectBean) {
            super.onPostExecute(arrSubjectBean);
            setSubjectFlow(arrSubjectBean, objBoardClassBean);
            oail.onOfflineDataInitialzed();
        }

    }

    /**
     * Stores the subjects and the selected class in GlobalAppClass and reloads the class list into
     * arrClassBean, but only while the folder at Constants.sdCard_Path exists; otherwise nothing
     * changes and no error is raised.
     */
    public void setSubjectFlow(ArrayList<SubjectModel> arrSubjectBean, ClassModel objBoardClassBean) {

        try {
            File sdDir = new File(Constants.sdCard_Path);
            if (sdDir.exists()) {
                GlobalAppClass.hmCustomStack.clear();
                GlobalAppClass.arrSubjectBean = arrSubjectBean;
                GlobalAppClass.getInstance().objBoardClassBean = objBoardClassBean;
                GlobalAppClass.hmCustomStack.clear();
                GlobalAppClass.arrSubjectBean = arrSubjectBean;
                GlobalAppClass.getInstance().objBoardClassBean = objBoardClassBean;
                // Reloading the class list repeats every database query of
                // startClassSubjectSectionScreens on the calling thread.
                GlobalAppClass.getInstance().arrClassBean = startClassSubjectSectionScreens();

            }
        } catch (final Exception ex) {
        }
    }

    /**
     * Loads the class list in the background, closes the progress dialog, and starts the subject
     * task for the first class in every branch; the branches differ only in logging, in
     * isSingleClass and in which field keeps the result.
     */
    private class startSelectionScreen extends AsyncTask<Void, Void, ArrayList<ClassModel>> {
        @Override
        protected ArrayList<ClassModel> doInBackground(Void... voids) {
            return startClassSubjectSectionScreens();
        }

        @Override
        protected void onPostExecute(ArrayList<ClassModel> al_ClassModel) {
            super.onPostExecute(al_ClassModel);

            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }

            if (al_ClassModel != null && al_ClassModel.size() > 0) {

                if (al_ClassModel.size() == 1) {
                    GlobalAppClass.getInstance().isSingleClass = true;
                    if (Constants.ISDEMOTAB == 1||Constants.ISDEMOTAB == 2) {
                            LogEm.e(TAG,"%%%%%%%%%%%%%%%% L 3569" +
                                    " Called from DemoPlayerActivity %%%%%%%%%%%%%%%%%");
                            ClassModel lobObjBoardClass = al_ClassModel.get(0);
                            new StartSubjectSelectionScreen().execute(lobObjBoardClass);
                    } else {
                        LogEm.e(TAG,"%%%%%%%%%%%%%%%% L 3575" +
                                " Called from DemoPlayerActivity %%%%%%%%%%%%%%%%%");
                        ClassModel lobObjBoardClass = al_ClassModel.get(0);
                        new StartSubjectSelectionScreen().execute(lobObjBoardClass);
                    }
                    // vald keeps the single class; with several classes, only the demo modes keep
                    // the list, in gval.
                    vald = al_ClassModel.get(0);

                } else {

                    GlobalAppClass.getInstance().isSingleClass = false;
                    if (Constants.ISDEMOTAB == 1||Constants.ISDEMOTAB == 2) {
                            gval=al_ClassModel;
                            LogEm.e(TAG,"%%%%%%%%%%%%%%%% L 3591 " +
                                    " Called from DemoPlayerActivity %%%%%%%%%%%%%%%%%");
                            ClassModel classModel = al_ClassModel.get(0);
                            new StartSubjectSelectionScreen().execute(classModel);
                    } else {
                        LogEm.e(TAG,"%%%%%%%%%%%%%%%% L 3597" +
                                " Called from DemoPlayerActivity %%%%%%%%%%%%%%%%%");
                        Log.e(TAG, "SplashScreen---->startClassSelectionScreen called----->");
                        ClassModel classModel = al_ClassModel.get(0);
                        new StartSubjectSelectionScreen().execute(classModel);
                    }
                }
            }
        }
    }

    /**
     * Shows a progress dialog, creates a first-launch marker file if absent, then checks licence
     * activation in the background. An activated licence returns 0 and leads to class selection.
     * Any other status, including an exception, returns -1 and opens a player activity once.
     */
    private class startLicService extends AsyncTask<Void, Void, Integer> {
        @Override
        protected void onPreExecute() {
            LogEm.e("EM", "splash : startLicService::::onPreExecutexx");

            progressDialog = new ProgressDialog(mContext);
            progressDialog.show();
            progressDialog.setCancelable(false);
            progressDialog.setMessage(Constants.please_wait);
            tempexpdate= Constants.expiryDate;

            try {

                File filepath = new File(mContext.getApplicationContext().getFilesDir().getAbsolutePath() + "/ExLicenseActivated.Lic");
                mContext.getApplicationContext().getFilesDir().getAbsolutePath();
                Util.appendLog("File path for lic" + filepath);
                LogEm.e(TAG, "splash : startLicService::::filepath.exists() " + filepath.exists());
                // The marker is written only when the file is absent, in append mode.
                if (!filepath.exists()) { // for first time launch
                    File fl = new File(mContext.getApplicationContext().getFilesDir().getAbsolutePath(), "ExLicenseActivated.Lic");
                    FileWriter fw = new FileWriter(fl, true);
                    fw.write("FIRST_LAUNCH\n");
                    fw.flush();
                    fw.close();
                }
            } catch (Exception e) {
            }
            super.onPreExecute();

        }

        @Override
        protected Integer doInBackground(Void... voids) {

            LogEm.e(TAG, "Splash:::startLicService::::DIB:::" );
            try {
                license_activation_serv = new LicenseActivationService(mContext);
                LogEm.e(TAG, "---------------->" +
                        "Splash<----3093----" +
                        "checkActivationStatus()----" );

                // Only status 1 counts as activated; the licence data and expiry date are then
                // saved, which needs myInfoPrefs from the outer task's doInBackground.
                byte activationStatus = license_activation_serv.checkActivationStatus();  // activation status
                LogEm.e(TAG, "Splash:::startLicService::::DIB activated:::" + activationStatus);
                if (activationStatus == 1) {
                    saveLaunchInfo();  // and update the last launch time
                    DemoPlayerActivity.initilizeLicenseData(license_activation_serv.getLicenseData());
                    infoPrefsEditor = myInfoPrefs.edit();
                    infoPrefsEditor.putString("expdate", Constants.expiryDate);
                    infoPrefsEditor.commit();
                    return 0;
                }
                return -1;

            } catch (Exception e) {
                e.printStackTrace();
                Log.e("Em","::check if -1::::");
                return -1;
            }
        }

        @Override
        protected void onPostExecute(final Integer value) {
            super.onPostExecute(value);

            try {

                LogEm.e("EM", "splash     : startLicService::::DIB " + value);
                if (value != 0) {

                    File sdDir = new File(Constants.sdCard_Path);
                    if (sdDir.exists()) {

                        // The player screen depends on START_NEW_ACTIVATION_SCREEN and, when that
                        // is set, on the deployment mode: mode 1 opens DemoPlayerActivitySA and
                        // any other mode DemoPlayerActivity2.
                        if (demoplayerFlag) {
                            Intent intentdemo = null;
                            if(Constants.START_NEW_ACTIVATION_SCREEN) {

                                if (Constants.DEPLOYMENT_MODE == 1) {
                                    intentdemo = new Intent(mContext, DemoPlayerActivitySA.class);
                                } else {
                                    intentdemo = new Intent(mContext, DemoPlayerActivity2.class);
                                }
                                mContext.startActivity(intentdemo);
                            }else {
                                intentdemo = new Intent(mContext, DemoPlayerActivity.class);
                                mContext.startActivity(intentdemo);
                            }

                            demoplayerFlag = false;
                        }
                    } else {
                        LogEm.e("EM", "***********Exit Application 3065");
                    }

                } else {
                    // Every branch starts the same class selection task.
                    if (Constants.ISDEMOTAB == 1  ||Constants.ISDEMOTEST == 1|| Constants.ISDEMOTAB == 2) {
                        if (Constants.ISDEMOTEST == 1) {
                              new startSelectionScreen().execute();
                        } else {
                            new startSelectionScreen().execute();
                        }
                    } else {
                            new startSelectionScreen().execute();
                    }
                }

                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

            } catch (Exception e) {
                LogEm.e("EM", "--Splash Exception--->"+e);
                e.printStackTrace();
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // On failure the dialog is closed and a toast reports the service error.
                Toast.makeText(mContext, Constants.test_error_while_communicating_with_service, Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Second launch stage: parses the full checklist, records the device MAC address and loads the
     * class list in the background. It then saves the resulting settings to app_data_temp and
     * starts the subject task for the first class, whose completion notifies the listener.
     */
    public class copyAssetsTask extends AsyncTask<Void, Void, ArrayList<ClassModel>> {
        private final ProgressDialog progressDialog = new ProgressDialog(mContext);
        WifiManager wifiMan;
        int agre_status = 0;
        int cursotcount = 0;

        @Override
        protected void onPreExecute() {
            try{
                LogEm.e("EM","Splash---onPreExecute--"+"copyAssetsTask");
                wifiMan=(WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
            }catch(Exception e){
                e.printStackTrace();
            }

        }
        @Override
        protected ArrayList<ClassModel> doInBackground(Void... voids) {
            installationCheck();

            // From SDK 21 on, the MAC comes from Util.getMacAddr; older versions read it from the
            // wifi connection info obtained in onPreExecute.
            if(Build.VERSION.SDK_INT >= 21){
                Constants.TAB_MAC_ID = Util.getMacAddr();}
            else{
                Constants.TAB_MAC_ID = wifiMan.getConnectionInfo().getMacAddress();
            }
            LogEm.e("EM","---DIB-SPLASH-"+"copyAssetsTask");
            // The class list, which can be null after a failure, goes straight to onPostExecute.
            return startClassSubjectSectionScreens();
        }

        @Override
        protected void onPostExecute(ArrayList<ClassModel> al_ClassModel) {
            try{

                GlobalAppClass.getInstance().setSdCardPath(Constants.sdCard_Path);

                // myInfoPrefstwo has to be open already, from processApplicationLaunch; every
                // value below is written in a single commit, and project_name is put twice with
                // the same value.
                infoPrefsEditortwo = myInfoPrefstwo.edit();

                infoPrefsEditortwo.putString("sdcard_path", Constants.sdCard_Path);
                infoPrefsEditortwo.putString("project_name", Constants.projectName_fromxml);

                infoPrefsEditortwo.putString("str_db_name", Constants.DB_NAME);
                infoPrefsEditortwo.putString("project_name", Constants.projectName_fromxml);
                infoPrefsEditortwo.putString("str_base_url", Constants.BASE_URL);
                infoPrefsEditortwo.putString("str_board_id", String.valueOf(Constants.BOARD_ID));
                infoPrefsEditortwo.putString("str_board_name", Constants.BOARD_NAME);
                infoPrefsEditortwo.putString("str_class_name", Constants.CLASS_NAME);
                infoPrefsEditortwo.putString("str_data_sync_path", Constants.DATA_SYNC_PATH);
                infoPrefsEditortwo.putString("str_content_path", Constants.content_path);
                infoPrefsEditortwo.putString("str_date_format_now", Constants.DATE_FORMAT_NOW);
                infoPrefsEditortwo.putString("str_hostpath", Constants.hostpath);
                infoPrefsEditortwo.putString("htmlAnsScript", Constants.htmlAnsScript);
                infoPrefsEditortwo.putString("htmlQuesScript", Constants.htmlQuesScript);
                infoPrefsEditortwo.putString("htmlQuesScripts", Constants.htmlQuesScripts);
                infoPrefsEditortwo.putString("SKIN_NAME", Constants.SKIN_NAME);

                infoPrefsEditortwo.commit();


                // No subject task starts when the class list is null or empty, so in that case the
                // listener is never notified.
                if(al_ClassModel!=null && al_ClassModel.size()>0){
                    new StartSubjectSelectionScreen().execute(al_ClassModel.get(0));
                }


            }catch(Exception e){
                e.printStackTrace();
            }
        }
    }

}
