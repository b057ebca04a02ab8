/*
 * Runs the app's start-up and licence check as a background task that a splash or sign-in screen
 * launches. doInBackground reads the activation status and checks the external storage layout,
 * checklist.xml, the DBScript folder and the device binding, and turns the result into a status
 * code. onPostExecute shows an error dialog for a failing code, or on 0 calls loadAllData, which
 * chains copyAssetsTask, startLicService, startSelectionScreen and StartSubjectSelectionScreen
 * until setSubjectFlow or an activation screen takes over. The steps pass state through instance
 * fields, static fields and the global Constants and GlobalAppClass, so they must run in the order
 * the tasks chain them. When a step leaves the start-up flow, it finishes whichever caller screen
 * the constructor stored.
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
import android.database.Cursor;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.Mivinex.Sysavan.Connection_Connector.Check_Connection;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.LoginProcess.GetLicenseStatus;
import com.Mivinex.Sysavan.LoginProcess.NewLoginFlow.Sign_in_new_main;
import com.Mivinex.Sysavan.LoginProcess.Sign_In_New;
import com.Mivinex.Sysavan.SplashScreen_ORIG;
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
import com.com.em.emannotate.DemoPlayerActivity2;
import com.com.em.emannotate.DemoPlayerActivitySA;
import com.com.em.emannotate.HomeActivity;
import com.com.em.emannotate.LicenseActivationActivity;
import com.com.em.licensingservice.EmCryptoService;
import com.com.em.licensingservice.LicenseActivationService;
import com.com.em.licensingservice.services.LicenseDbManager;
import com.com.em.licensingservice.services.LicenseDbManagerLolipop;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;
import com.com.em.util.PrefUtils;
import com.com.em.util.SharedPreferenceKeys;
import com.com.em.util.TemplateParser;
import com.com.em.util.Util;
import com.razorpay.R;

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

/**
 * Raw AsyncTask, so params and the result are plain Objects: doInBackground always returns null,
 * and the real outcome travels in sd_card_status, which onPostExecute reads on the UI thread.
 */
public class ActivationExecutor extends AsyncTask {
    /**
     * Each preference handle is filled by the first method that needs it: myInfoPrefstwo
     * ("app_data_temp") in processApplicationLaunch and myInfoPrefs ("myPrefs") in loadAllData or
     * installationCheck. Later steps read these fields without reloading them, so they rely on
     * those methods having run first.
     */
    private SharedPreferences myInfoPrefs, myInfoPrefsone, myInfoPrefstwo, infoLanguagePreferance, myInfoPrefzoom;
    /**
     * Static editors are shared by every instance and are reassigned from several places. Each
     * write path in this class commits its own changes and does not rely on another path to do it.
     */
    public static SharedPreferences.Editor infoPrefsEditor, infoPrefsEditorone, infoPrefsEditortwo, editinfoLanguagePreferance, infoPrefsEditorzoom;
    private String LicenseId, ActivationKey;
    private GenericDataServer gss;
    private UserLogsDatabase dbAdapter;
    /**
     * Start-up status: 0 continues to loadAllData, 1 means no storage root, 2 no xml folder, 3
     * checklist parse failure, 4 no DBScript folder, 5 no dbName in the checklist, 6 no database
     * file. onPostExecute sends any other value to the generic error dialog.
     */
    private int sd_card_status;
    private CheckRootBean checkRootBean;
    private CheckListBean checkListBean;
    private ProgressDialog progressDialog;
    private ArrayList<ClassModel> gval;
    private LicenseActivationService license_activation_serv;
    /**
     * Stays empty until readAndroidViersions finds a flagged dbName entry with a value.
     * validateReqDirsAndSettings treats an empty name as status 5 before it builds any database
     * path from it.
     */
    private String str_db_name = "";
    /**
     * Set together with activityFlag when a flagged checklist entry fails, at the moment the
     * checklist scan stops on that entry.
     */
    private String checkMessage = "";
    /**
     * Static, so the expiry date that startLicService copies here before its licence check can be
     * read by other classes without an instance.
     */
    public static String tempexpdate = "non";
    int fromScreen = 0;
    /**
     * demoplayerFlag lets startLicService open the activation screen once per instance.
     * setSubjectFlow clears homeActivityFlag. activityFlag becomes true when a checklist entry
     * stops a scan.
     */
    boolean activityFlag = false, demoplayerFlag = true, homeActivityFlag = true;
    private boolean isShowing = true;
    private ClassModel vald;
    /**
     * Static and shared across instances. onProgressUpdate treats 1 as activated. When the licence
     * service throws in doInBackground, the value from an earlier run stays in place, and on a
     * first load it is 0.
     */
    private static byte activationStatus;
    public Context mContext;
    /**
     * Static storage root set by checkSdCardAvaliableorNotNew. An empty string means no root was
     * found, and processApplicationLaunch and validateReqDirsAndSettings turn that into status 1.
     */
    public static String str_paths = "";
    /**
     * Only one caller screen is ever set, chosen by the constructor used. Every finish step checks
     * them in the order splash screen, Sign_In_New, then Sign_in_new_main.
     */
    Sign_In_New sign_in_new;
    Sign_in_new_main sign_in_new_main;
    SplashScreen_ORIG splashScreen_orig;

    /**
     * Keeps neither fromScreen nor a caller screen, so with this constructor every later finish
     * step has nothing to close.
     */
    public ActivationExecutor(Context mContext, boolean showDialog, int fromScreen) {
        this.mContext = mContext;
        this.isShowing = showDialog;
    }

    /**
     * Only mode 1 stores the screen. Any other mode leaves it null, so the task opens the next
     * screen without finishing the caller.
     */
    public ActivationExecutor(Context mContext, boolean showDialog, int fromScreen, Sign_in_new_main sign_in_new_main) {
        this.mContext = mContext;
        this.isShowing = showDialog;
        switch (fromScreen) {
            case 1:
                this.sign_in_new_main = sign_in_new_main;
                break;
        }
    }

    /**
     * Same rule as the other screen constructors: the sign-in screen is stored only when stateMode
     * is 1.
     */
    public ActivationExecutor(Context mContext, boolean showDialog, int stateMode, Sign_In_New sign_in_new) {
        this.mContext = mContext;
        this.isShowing = showDialog;
        switch (stateMode) {
            case 1:
                this.sign_in_new = sign_in_new;
                break;
        }
    }

    /**
     * The splash screen is stored only for stateMode 1, and it takes precedence over the sign-in
     * screens when the task finishes its caller.
     */
    public ActivationExecutor(Context mContext, boolean showDialog, int stateMode, SplashScreen_ORIG splashScreen_orig) {
        this.mContext = mContext;
        this.isShowing = showDialog;
        switch (stateMode) {
            case 1:
                this.splashScreen_orig = splashScreen_orig;
                break;
        }
    }

    /**
     * Deletes a folder tree depth first and ignores whether each child delete succeeds. Only the
     * final delete of the path itself decides the result.
     */
    public static boolean deleteDirectory(File path) {
        if (path.exists()) {
            File[] files = path.listFiles();
            // A null listing also comes back for a plain file, so for a file path this returns
            // true without deleting anything.
            if (files == null) {
                return true;
            }
            for (int i = 0; i < files.length; i++) {
                if (files[i].isDirectory()) {
                    deleteDirectory(files[i]);
                } else {
                    files[i].delete();
                }
            }
        }

        // Returns false when the path never existed or when anything left inside keeps the folder
        // from being removed.
        return (path.delete());
    }

    /**
     * The parent of the cache directory is the app's own data directory, so every top-level entry
     * there goes through deleteDir. The return values are ignored, so a partly failed wipe still
     * counts as done.
     */
    public static void clearApplicationData(Context context) {
        LogEm.e("EM", "IN CLEAR DATA::::::::::::::");
        File cache = context.getCacheDir();
        File appDir = new File(cache.getParent());
        if (appDir.exists()) {
            String[] children = appDir.list();
            for (String s : children) {
                deleteDir(new File(appDir, s));

            }
        }
    }

    /**
     * Recursive delete that keeps any path containing the licence database name. The skipped entry
     * counts as a success, so the licence data outlives a data wipe.
     */
    private static boolean deleteDir(File dirs) {
        if (dirs != null && dirs.isDirectory()) {
            String[] children = dirs.list();

            for (int i = 0; i < children.length; i++) {
                File file = new File(dirs, children[i]);
                boolean success = true;
                // The match is a substring test on the whole path, so files whose names start with
                // the licence database name, such as its journal, are kept as well.
                if (!file.getPath().contains("licenseInfoDb.db")) {
                    LogEm.e("EM", i + "Deleted---- FILE--->" + file.getName() + "------>" + file.getPath());
                    success = deleteDir(file);
                } else {
                    LogEm.e("EM", i + "Skipped---- FILE--->" + file.getName() + "------>" + file.getPath());
                }
                // A false from a child ends this loop, so siblings listed after it stay. A folder
                // that still holds the licence database cannot be removed, and it returns false to
                // its parent here.
                if (!success) {
                    return false;
                }
            }

        }
        // For a plain file the branch above is skipped and the file is deleted directly. For a
        // folder this runs only after every child was handled.
        return dirs.delete();
    }

    /**
     * Joins the lines with no separator, so a stream holding "ab\ncd" becomes "abcd". The caller
     * must close the stream.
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

    /**
     * Runs on the UI thread before doInBackground. The dialog is only built here, and
     * onProgressUpdate shows it once the activation status is known.
     */
    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if (isShowing) {
            progressDialog = new ProgressDialog(mContext);

        }
        // Reset so a reused field never carries an old error into validateAndCheckSDCard.
        sd_card_status = 0;

    }

    /**
     * Runs off the UI thread. It reads the activation status first, then asks the UI thread to
     * show the dialog, then runs the whole storage and checklist validation.
     */
    @Override
    protected Object doInBackground(Object... params) {
        try {
            license_activation_serv = new LicenseActivationService(mContext);
            LogEm.e("EM", "---------------->Splash<----3093----checkActivationStatus()----");
            // With the isCheatCode constant set, the licence service is never asked and the status
            // is forced to 0.
            if (Constants.isCheatCode) {
                activationStatus = 0;
                sd_card_status = 0;
            } else {
                activationStatus = license_activation_serv.checkActivationStatus();
            }

        } catch (Exception e) {
        }
        // publishProgress hands control to onProgressUpdate on the UI thread, so the dialog can
        // show before the long validation below.
        publishProgress(0);
        // The returned code is ignored here because validateAndCheckSDCard also writes
        // sd_card_status, which onPostExecute reads.
        validateAndCheckSDCard();
        return null;
    }


    /**
     * Called after publishProgress(0). The dialog exists only when isShowing is true, because
     * onPreExecute builds it under the same condition.
     */
    @Override
    protected void onProgressUpdate(Object... values) {
        try {
            super.onProgressUpdate(values);
            LogEm.e("EM", "::::::::::::::SDCard Status:::::::::::+" + "ActivationExecutor");
            if (isShowing) {
                // An activated licence shows the generic wait text. Any other status, including 0
                // after a failed check, shows the offline-activation text.
                if (activationStatus == 1) {
                    progressDialog.setMessage(Constants.please_wait);
                } else {
                    progressDialog.setMessage("Activating Offline Access");
                }
                progressDialog.setCancelable(false);
                progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                progressDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on the UI thread with the code left by validateAndCheckSDCard. Only 0 moves on, and
     * every other code ends in a dialog with an OK button.
     */
    @Override
    protected void onPostExecute(Object o) {
        switch (sd_card_status) {

            // loadAllData starts the next background task, so this executor's own work is finished
            // here.
            case 0:
                loadAllData();
                break;
            case 1:
                Util.showDeafaulDialogWithOK(mContext, Constants.APPLICATION_DISPLAY_NAME, Constants.str_sdcard_mesg_path + "with Learnwise content. Error Code:EM_001");
                break;
            case 2:
                Util.showDeafaulDialogWithOK(mContext, Constants.APPLICATION_DISPLAY_NAME, Constants.str_xml_mesg + ". Error Code:EM_002");
                break;
            case 3:
                Util.showDeafaulDialogWithOK(mContext, Constants.APPLICATION_DISPLAY_NAME, "Checklist.xml is malformed. Error Code:EM_003");
                break;
            case 4:
                Util.showDeafaulDialogWithOK(mContext, Constants.APPLICATION_DISPLAY_NAME, Constants.str_dbscript_mesg_ + ". Error Code:EM_004");
                break;
            case 5:
                Util.showDeafaulDialogWithOK(mContext, Constants.APPLICATION_DISPLAY_NAME, Constants.str_db_inxml_mesg + ". Error Code:EM_005");
                break;
            case 6:
                Util.showDeafaulDialogWithOK(mContext, Constants.APPLICATION_DISPLAY_NAME, Constants.str_db_mesg + ". Error Code:EM_006");
                break;
            // Reached by any code outside 0 to 6.
            default:
                Util.showDeafaulDialogWithOK(mContext, Constants.APPLICATION_DISPLAY_NAME, "Initialization Error... Code:EM_007");

        }

        // The dialog is dismissed after the switch and only when this executor was asked to show
        // it. The tasks loadAllData starts use their own dialogs.
        super.onPostExecute(o);
        try {
            if (progressDialog != null && progressDialog.isShowing() && isShowing) {
                progressDialog.dismiss();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Status 1 when no storage root with the app folder exists. Otherwise it returns whatever
     * processApplicationLaunch settles on.
     */
    public int validateAndCheckSDCard() {
        sd_card_status = 0;

        if (!SdcardAvailable()) {
            sd_card_status = 1;
        } else {
            sd_card_status = processApplicationLaunch();

        }

        return sd_card_status;
    }

    private boolean SdcardAvailable() {
        if (checkSdCardAvaliableorNotNew()) {
            // With an empty str_paths the path becomes "/" plus the folder name, so the check then
            // looks at the filesystem root.
            String fileSdcard = str_paths + "/" + Constants.SDCARD_ROOT_FOLDER_NAME;
            File file_sdcard = new File(fileSdcard);
            if (file_sdcard.exists()) {
                return true;
            }
        }
        return false;
    }

    private boolean checkSdCardAvaliableorNotNew() {
        try {
            // The method returns true whenever this call does not throw, even for an empty result.
            // Callers test str_paths for emptiness on their own.
            str_paths = Util.getStorageDirectories();
            LogEm.e("EM", "SDCARD Path::::::>" + str_paths);
            return true;
        } catch (Exception e) {
            LogEm.e("Em", ":::::exception::::: " + e);
        }
        return false;
    }

    /**
     * Resets the global state from an earlier session, clears caches and preferences, then runs
     * validateReqDirsAndSettings and getProjectId. It returns the status code that the directory
     * checks leave behind.
     */
    private int processApplicationLaunch() {
        try {
            Constants.sd_card_id = Util.getSdCardId();

            // A null card id falls back to a fixed id, so code that reads Constants.sd_card_id
            // later never sees null from this path.
            if (Constants.sd_card_id == null) {
                Constants.sd_card_id = "25489889";
            }
            LogEm.e("EM", ":::::::SDCARDID::::::::::" + Constants.sd_card_id);

        } catch (Exception e1) {
            e1.printStackTrace();
        }
        try {
            // The clears run in order. A NullPointerException from any of them skips the rest and
            // is swallowed.
            GlobalAppClass.hmCustomStack.clear();
            GlobalAppClass.getInstance().getActivityStack().clear();
            GlobalAppClass.getInstance().mCustomStack.clear();
            GlobalAppClass.getInstance().lhm_board_container_id.clear();
            GlobalAppClass.getInstance().getSubActivityStack().clear();
        } catch (NullPointerException e) {

        }
        GlobalAppClass.ischpatertextviewclicked = true;
        try {
            // This is where myInfoPrefstwo and infoPrefsEditortwo are first set.
            // validateReqDirsAndSettings and copyAssetsTask use them later without reloading.
            myInfoPrefstwo = mContext.getSharedPreferences("app_data_temp", 0);
            infoPrefsEditortwo = myInfoPrefstwo.edit();
            // Deletes only the direct children of the cache directory. File.delete fails on a
            // folder that is not empty, so non-empty subfolders stay. A null listing throws and is
            // caught below.
            File f = mContext.getCacheDir();
            File[] files = f.listFiles();

            for (File fil : files) {
                fil.delete();
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }

        try {
            LogEm.e("EM", "SplashScreen CheckPoint : 1");
            // Starts the GenericDataServer singleton. Any failure is swallowed and start-up goes
            // on.
            gss = GenericDataServer.getInstance();
            gss.StartServer();

            LogEm.e("EM", "%%%%%%%%%%%%%%%% L 238validateReqDirsAndSettings() from onCreate() %%%%%%%%%%%%%%%%%");

        } catch (Exception e) {
        }
        File cacheDir;
        // Uses external storage when it is mounted, otherwise the app's private files directory.
        if (android.os.Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()))
            cacheDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), "Android-BitmapCache");
        else cacheDir = new File(mContext.getFilesDir(), "Android-BitmapCache");
        // An existing folder is deleted with its contents and not recreated in this call. A
        // missing one is created empty.
        if (cacheDir.exists()) {

            deleteDirectory(cacheDir);

        } else
            cacheDir.mkdirs();

        try {
            // Makes sure a folder named by INTERNALDBNAME exists at the external storage root.
            // Failures are ignored.
            File applicationFile = new File(Environment.getExternalStorageDirectory() + "/" + Constants.INTERNALDBNAME);
            if (!applicationFile.exists()) {
                applicationFile.mkdirs();
            }
        }
        catch (Exception e)
        {

        }
        LogEm.e("Em", "::::::::::::OS VErsion:::::::::::" + Build.VERSION.SDK_INT);

        try {
            LogEm.e("Em", "::::::::::::::::::::::Lolipop Connection Check::::::::::::::::::::::::::");
            // Opens and closes the licence database once, and only prints failures, so start-up
            // goes on either way.
            LicenseDbManagerLolipop licenseDbManagerLolipop = new LicenseDbManagerLolipop(mContext);
            licenseDbManagerLolipop.openDatabase();
            licenseDbManagerLolipop.closeDatabaseHelper();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Clears the quiz-active flags left over from a previous session.
        Constants.ismcqactive = false;
        Constants.isqgrpquizactive = false;

        // createNewFile does nothing when the file already exists, and an IOException is only
        // printed.
        File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), "helllo.txt");
        try {
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Both branches write 0, so "startservice" is 0 after every launch whether or not it was
        // present.
        myInfoPrefzoom = mContext.getApplicationContext().getSharedPreferences(
                "for_zoomsettings", Context.MODE_PRIVATE);
        infoPrefsEditorzoom = myInfoPrefzoom.edit();
        if (myInfoPrefzoom.contains("startservice")) {
            infoPrefsEditorzoom.putInt("startservice", 0);
        } else {
            infoPrefsEditorzoom.putInt("startservice", 0);
        }
        infoPrefsEditorzoom.commit();

        // Empties "closeapps" in the "licexpdate" preferences at every launch.
        myInfoPrefsone = mContext.getApplicationContext().getSharedPreferences(
                "licexpdate", Context.MODE_PRIVATE);
        infoPrefsEditorone = myInfoPrefsone.edit();
        infoPrefsEditorone.putString("closeapps", "");
        infoPrefsEditorone.commit();

        LogEm.e("EM", "SplashScreen CheckPoint : 2");
        // Resolves the storage root again. An empty result stops here with status 1 before any
        // checklist work.
        checkSdCardAvaliableorNotNew();
        if (str_paths.equals("")) {
            sd_card_status = 1;
            return sd_card_status;
        }
        try {

            LogEm.e("EM", "Sdcard Id ::::" + Constants.sd_card_id);
        } catch (Exception e) {

        }

        LogEm.e("EM", "%%%%%%%%%%%%%%%% L 576 validateReqDirsAndSettings() from onCreate() %%%%%%%%%%%%%%%%%");

        try {
            // If validation throws, sd_card_status keeps whatever value it had reached, and that
            // value is returned.
            sd_card_status = validateReqDirsAndSettings();
        } catch (Exception e) {
            LogEm.e("EM", "**************Application to be Closed 465");

        }


        LogEm.e("EM", "Project Id:::::2:::" + Constants.projectName_fromxml);
        // Runs for every code that reaches this point, including failure codes, and uses
        // projectName_fromxml as readAndroidViersions left it.
        getProjectId();
        return sd_card_status;
    }

    /**
     * Reads the project id from the decrypted Configuration.xml of the current project folder,
     * stores it in Constants.projectId, and returns it.
     */
    private String getProjectId() {
        String projId = null;

        String sdCardPath = Util.getStorageDirectories();
        String configFilePath = sdCardPath + "/" + Constants.SDCARD_ROOT_FOLDER_NAME + "/" + Constants.projectName_fromxml + "/Configuration.xml";
        // decryptStringFromFilePath yields the whole file as text, so the id is found with plain
        // string searches and no XML parsing.
        String configFile = EmCryptoService.decryptStringFromFilePath(configFilePath).toString();
        LogEm.e("EM", "Congfig File:::::" + configFile);
        LogEm.e("EM", "Sd card path::" + sdCardPath);
        try {
            // 11 is the length of the opening tag. For "<ProjectID>42</ProjectID>" the start is
            // 0+11=11 and the closing tag starts at 13, giving "42". Without the closing tag the
            // end index is -1, substring throws, and projId stays null.
            projId = configFile.substring(configFile.indexOf("<ProjectID>") + 11, configFile.indexOf("</ProjectID>"));

        } catch (Exception e) {

        }
        // Stored even when null.
        Constants.projectId = projId;
        LogEm.e("EM", "ProjId>>>>>" + projId);
        return projId;
    }

    /**
     * Method to validate and configure application init settings
     */
    private int validateReqDirsAndSettings() {

        // Returns the status and also writes it to sd_card_status. The Wi-Fi dialog calls this
        // again after Wi-Fi turns on and ignores the result.
        if (str_paths.equals("")) {
            sd_card_status = 1;
            return sd_card_status;
        }
        File folderExtamarks;
        File checkListFile;
        File dbFile;

        File file_extamarks;
        String file_path_extamarks;
        Environment.getExternalStorageDirectory().getAbsolutePath();
        file_path_extamarks = str_paths + "/" + Constants.SDCARD_ROOT_FOLDER_NAME;

        file_extamarks = new File(file_path_extamarks);
        LogEm.e("TAG", "file_extamarks::" + file_extamarks.getAbsolutePath());
        if (file_extamarks.exists()) {

            // Sets the resource root with a trailing slash. installationCheck later builds the
            // checklist.xml path from it.
            Constants.sdCard_Path_App_Res = file_extamarks.getAbsolutePath() + "/";
            // The checklist lives in an xml folder under SDCARD_ADDITIONAL_FILES_PATH inside the
            // app root. A missing folder gives status 2.
            folderExtamarks = new File(file_extamarks + "/" + Constants.SDCARD_ADDITIONAL_FILES_PATH + "/xml");

            if ((folderExtamarks.exists())) {

                checkListFile = new File(folderExtamarks + "/checklist.xml");

                if (checkListFile.exists()) {

                    // This parse must come first, because it fills str_db_name,
                    // projectName_fromxml and MIN_ANDROID_VERSIONs, which the version and database
                    // checks below read. A parse failure returns 3 at once.
                    int fleStatus = readAndroidViersions(checkListFile.getAbsolutePath());
                    sd_card_status = fleStatus;
                    if (fleStatus > 0) {
                        return sd_card_status;

                    }

                    // Turns the release string into a major.minor float: "8.1.0" becomes "8:1:0",
                    // splits into "8", "1", "0", and parses "8.1" as 8.1.
                    String androidVersion = Build.VERSION.RELEASE;
                    String delimiter = ":";
                    androidVersion = androidVersion.replace(".", ":");
                    final Pattern pattern = Pattern.compile(delimiter);
                    String[] androidversionss = pattern.split(androidVersion);
                    float androidVerFinals = Float.parseFloat(androidversionss[0] + "." + androidversionss[1]);
                    // MIN_ANDROID_VERSIONs comes from the MinAndroidVersion checklist entry. If
                    // the checklist has no flagged entry, the value already in Constants is used.
                    float minAndroidVer = Float.parseFloat(Constants.MIN_ANDROID_VERSIONs);

                    // Below the minimum the method only logs. sd_card_status keeps the value
                    // readAndroidViersions set.
                    if (androidVerFinals < minAndroidVer) {

                        LogEm.e("EM", "**************Application to be Closed 900");

                    } else {

                        WifiManager wifi = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
                        // The database scripts are expected under the app root, in the project
                        // folder named in checklist.xml, in a DBScript subfolder.
                        dbFile = new File(file_extamarks.getAbsolutePath() + "/" + Constants.projectName_fromxml + "/DBScript");

                        if ((dbFile.exists())) {

                        } else {
                            LogEm.e("EM", "**************Application to be Closed 890");
                            sd_card_status = 4;
                            return sd_card_status;
                        }
                        // Order matters: the folder is checked before the name, and the name
                        // before the file, so each missing piece gets its own code (4, 5, 6).
                        if (str_db_name.equals("")) {
                            sd_card_status = 5;
                            return sd_card_status;
                        }
                        File fileDatabase = new File(dbFile.getAbsolutePath() + "/" + str_db_name);
                        if (fileDatabase.exists()) {

                        } else {
                            LogEm.e("EM", "**************Application to be Closed 876");
                            sd_card_status = 6;
                            return sd_card_status;
                        }
                        // Runs before the Wi-Fi check, so the demo mode and activation constants
                        // are set whether or not Wi-Fi is on.
                        manageActivationMethod();
                        // The device-binding check below runs only while Wi-Fi is enabled.
                        // Otherwise the user sees a dialog to enable it.
                        if (wifi.isWifiEnabled()) {


                            // Binding also needs user_logs.sqlite in the DBScript folder. Without
                            // it the method only logs, and no binding or data wipe happens.
                            File fileuserlogs = new File(dbFile.getAbsolutePath() + "/user_logs.sqlite");

                            if (fileuserlogs.exists()) {
                                if (fileuserlogs.exists()) {

                                    // A stored first id means this device was bound on an earlier
                                    // run, so the current cards are compared with the stored pair.
                                    if (myInfoPrefstwo.contains("sd_id_one")) {


                                        // The number of entries decides the pair: with one card
                                        // the second id is a random UUID kept in a file, with two
                                        // or more the first two card paths form the pair.
                                        ArrayList<String> sdCardPaths = Util.getSdCardDeatils();
                                        if (sdCardPaths != null && sdCardPaths.size() > 0) {
                                            if (sdCardPaths.size() == 1) {
                                                try {
                                                    String storedTempDeviceId = "";
                                                    String currentTempDeviceId;
                                                    // The UUID file sits next to checklist.xml in the
                                                    // xml folder, so it travels with the card content.
                                                    File tempDeviceIdFile = new File(checkListFile.getParent() + "/" + "temp~te$.txt");
                                                    if (tempDeviceIdFile.exists()) {
                                                        FileInputStream fis = new FileInputStream(tempDeviceIdFile);
                                                        storedTempDeviceId = convertStreamToString(fis);
                                                        fis.close();

                                                    }
                                                    // For example, stored ids ("A", "u1"), current first
                                                    // card "A" and file text "u1" match and nothing
                                                    // changes. If the file reads "u2", or the card path
                                                    // differs, the app data is wiped and a new pair is
                                                    // stored.
                                                    if (!myInfoPrefstwo.getString("sd_id_one", "").equals(sdCardPaths.get(0))
                                                            || !storedTempDeviceId.equals(myInfoPrefstwo.getString("sd_id_two", "")))  {
                                                        // clearApplicationData keeps only the licence
                                                        // database, so a changed card or UUID file resets
                                                        // all other local data.
                                                        clearApplicationData(mContext);
                                                        // A fresh UUID is written to the prefs and to the
                                                        // file below, and the two must match on the next
                                                        // launch.
                                                        currentTempDeviceId = UUID.randomUUID().toString();
                                                        infoPrefsEditortwo.putString("sd_id_one", sdCardPaths.get(0));
                                                        infoPrefsEditortwo.putString("sd_id_two", currentTempDeviceId);
                                                        try {
                                                            tempDeviceIdFile = new File(checkListFile.getParent() + "/" + "temp~te$.txt");
                                                            // FileOutputStream without append mode overwrites
                                                            // the file. The two branches differ only in creating
                                                            // the file first when it is missing.
                                                            if (tempDeviceIdFile.exists()) {
                                                                FileOutputStream outputStream = new FileOutputStream(tempDeviceIdFile);
                                                                outputStream.write(currentTempDeviceId.getBytes());
                                                                outputStream.flush();
                                                                outputStream.close();
                                                            } else {
                                                                tempDeviceIdFile.createNewFile();
                                                                FileOutputStream outputStream = new FileOutputStream(tempDeviceIdFile);
                                                                outputStream.write(currentTempDeviceId.getBytes());
                                                                outputStream.flush();
                                                                outputStream.close();
                                                            }
                                                        } catch (Exception fe) {
                                                            // A failed write wipes the data again. The new ids
                                                            // stay queued in the editor and are committed after
                                                            // this block.
                                                            clearApplicationData(mContext);
                                                        }

                                                    }

                                                } catch (Exception fe) {
                                                    clearApplicationData(mContext);
                                                }
                                            } else {
                                                // With two or more cards, the stored pair must equal
                                                // the first two card paths in the order
                                                // Util.getSdCardDeatils returns them.
                                                if (!myInfoPrefstwo.getString("sd_id_one", "").equals(sdCardPaths.get(0))
                                                        || !myInfoPrefstwo.getString("sd_id_two", "").equals(sdCardPaths.get(1))) {
                                                    try {
                                                        clearApplicationData(mContext);
                                                        infoPrefsEditortwo.putString("sd_id_one", sdCardPaths.get(0));
                                                        infoPrefsEditortwo.putString("sd_id_two", sdCardPaths.get(1));
                                                    } catch (Exception fe) {
                                                        clearApplicationData(mContext);
                                                    }
                                                }
                                            }
                                        } else {
                                            // A null or empty card list wipes the data but keeps
                                            // the stored ids, so the next launch with cards
                                            // compares against them again.
                                            clearApplicationData(mContext);
                                        }
                                    } else {


                                        // First binding on this device. The editor is refreshed
                                        // from the prefs loaded in processApplicationLaunch.
                                        ArrayList<String> sdCardPaths = Util.getSdCardDeatils();
                                        infoPrefsEditortwo = myInfoPrefstwo.edit();
                                        if (sdCardPaths != null && sdCardPaths.size() > 0) {
                                            // With at least one card present, the data is wiped
                                            // before the first binding, so old local data never
                                            // carries into a new binding.
                                            clearApplicationData(mContext);
                                            if (sdCardPaths.size() == 1) {
                                                String currentTempDeviceId = UUID.randomUUID().toString();
                                                infoPrefsEditortwo.putString("sd_id_one", sdCardPaths.get(0));
                                                infoPrefsEditortwo.putString("sd_id_two", currentTempDeviceId);

                                                try {
                                                    File tempDeviceIdFile = new File(checkListFile.getParent() + "/" + "temp~te$.txt");
                                                    if (tempDeviceIdFile.exists()) {
                                                        FileOutputStream outputStream = new FileOutputStream(tempDeviceIdFile);
                                                        outputStream.write(currentTempDeviceId.getBytes());
                                                        outputStream.flush();
                                                        outputStream.close();
                                                    } else {
                                                        tempDeviceIdFile.createNewFile();
                                                        FileOutputStream outputStream = new FileOutputStream(tempDeviceIdFile);
                                                        outputStream.write(currentTempDeviceId.getBytes());
                                                        outputStream.flush();
                                                        outputStream.close();
                                                    }
                                                } catch (Exception e) {

                                                }
                                            } else {
                                                // With several cards, no UUID file is written and
                                                // the two card paths themselves form the binding.
                                                infoPrefsEditortwo.putString("sd_id_one", sdCardPaths.get(0));
                                                infoPrefsEditortwo.putString("sd_id_two", sdCardPaths.get(1));
                                            }

                                        } else {
                                            // With no cards, the "non" markers still store a first
                                            // id, so the next launch takes the existing-binding
                                            // branch.
                                            clearApplicationData(mContext);
                                            infoPrefsEditortwo.putString("sd_id_one", "non");
                                            infoPrefsEditortwo.putString("sd_id_two", "non");
                                        }
                                        infoPrefsEditortwo.commit();

                                    }
                                    // Commits edits made in the existing-binding branch, which
                                    // does not commit them itself.
                                    if (infoPrefsEditortwo != null) {
                                        infoPrefsEditortwo.commit();

                                    }
                                    Util.appendLog("sd card path: " + "Wifi Enabled ");


                                } else {

                                    LogEm.e("EM", "**************Application to be Closed 841");
                                }
                            } else {
                                LogEm.e("EM", "**************Application to be Closed 848");
                            }
                        } else {
                            // The status is left unchanged, and the dialog's enable button runs
                            // this validation again once Wi-Fi is on.
                            wifiEnablePopUp(mContext, "Message:", Constants.str_wifi_enable_mesg);
                            Util.appendLog("sd card path: " + "Wifi disabled");
                        }
                    }
                } else {

                    LogEm.e("EM", "**************Application to be Closed 912");
                }
            } else {

                LogEm.e("EM", "**************Application to be Closed 922");
                sd_card_status = 2;
                return sd_card_status;
            }
        } else {
            LogEm.e("EM", "**************Application to be Closed 958");


        }

        return sd_card_status;
    }

    /**
     * Pre-parses checklist.xml for the few entries needed before the database checks. It returns 0
     * after a parse, even when the scan stops early, and 3 on any exception.
     */
    private int readAndroidViersions(String messageFilePath) {
        int returnValue = 0;
        try {

            // TemplateParser is the SAX content handler. After parse returns, the entries are read
            // back from the CheckRootBean singleton.
            SAXParserFactory saxPF = SAXParserFactory.newInstance();
            SAXParser saxP = saxPF.newSAXParser();
            XMLReader xmlR = saxP.getXMLReader();
            TemplateParser templateParser = new TemplateParser();
            xmlR.setContentHandler(templateParser);
            FileInputStream fisupdate = null;
            fisupdate = new FileInputStream(messageFilePath);

            InputSource isupdate = new InputSource(fisupdate);
            xmlR.parse(isupdate);
            checkRootBean = CheckRootBean.getInstanceof();
            ArrayList<CheckListBean> checkListArrayList = checkRootBean.getCheckListArrayList();

            for (int k = 0; k < checkListArrayList.size(); k++) {
                checkListBean = checkListArrayList.get(k);
                Util.print("checkListBean.getName()... " + checkListBean.getName());
                Util.print("checkListBean.getFlag()... " + checkListBean.getFlag());
                Util.print("checkListBean.getValues()... " + checkListBean.getValues());

                // Entries are matched by name ignoring case and used only when their flag is
                // "true". Other names are ignored in this pass.
                if (checkListBean.getName().equalsIgnoreCase("MinAndroidVersion")) {
                    if (checkListBean.getFlag().equalsIgnoreCase("true")) {
                        String androidVersions = Build.VERSION.RELEASE;
                        Util.print("Android version... " + androidVersions);
                        Constants.MIN_ANDROID_VERSIONs = checkListBean.getValues().trim();

                    }

                } else if (checkListBean.getName().equalsIgnoreCase("MaxAndroidVersion")) {
                    if (checkListBean.getFlag().equalsIgnoreCase("true")) {
                        String androidVersion = Build.VERSION.RELEASE;
                        Util.print("Android version... " + androidVersion);
                        // The MaxAndroidVersion value must parse as a float, and it must contain a
                        // dot for the major.minor split: "9.0" becomes "9:0" and gives 9.0 in
                        // Constants.MIN_ANDROID_VERSION. Other values throw, and the method then
                        // returns 3.
                        float minAndroidVer = Float.parseFloat(checkListBean.getValues().trim());
                        String delimiter = ":";
                        String androidVersions = checkListBean.getValues().trim();
                        androidVersions = androidVersions.replace(".", ":");
                        final Pattern pattern = Pattern.compile(delimiter);
                        String[] androidversionss = pattern.split(androidVersions);
                        Constants.MIN_ANDROID_VERSION = Float.parseFloat(androidversionss[0] + "." + androidversionss[1]);
                    }

                } else if (checkListBean.getName().equalsIgnoreCase("dbName")) {
                    // A flagged but empty dbName stops the scan and leaves str_db_name empty,
                    // which validateReqDirsAndSettings later reports as status 5.
                    if (checkListBean.getFlag().equalsIgnoreCase("true")) {
                        if (checkListBean.getValues().trim().equalsIgnoreCase("")) {
                            checkMessage = Constants.str_db_message;
                            activityFlag = true;
                            break;
                        } else {

                            str_db_name = (checkListBean.getValues().trim());
                            Constants.DB_NAME = str_db_name;
                        }
                    }
                } else if (checkListBean.getName().equalsIgnoreCase("projectName")) {
                    // The project name feeds the DBScript path in validateReqDirsAndSettings and
                    // the Configuration.xml path in getProjectId.
                    if (checkListBean.getFlag().equalsIgnoreCase("true")) {
                        if (checkListBean.getValues().trim().equalsIgnoreCase("")) {
                            checkMessage = Constants.str_db_message;
                            activityFlag = true;
                            break;
                        } else {
                            Constants.projectName_fromxml = (checkListBean.getValues().trim());
                        }
                    }
                }
            }

            // A scan stopped by an empty value still returns 0. Only exceptions produce 3.
            returnValue = 0;
        } catch (Exception e) {
            // On any failure the minimum version constants fall back to 0 and the method returns
            // 3, which maps to the malformed-checklist dialog.
            Constants.MIN_ANDROID_VERSION = 0;
            Constants.MIN_ANDROID_VERSIONs = "0";
            e.printStackTrace();
            returnValue = 3;
        }
        return returnValue;

    }

    /**
     * Reads the activation mode from the local "manage_tablet" data, stores it in
     * Constants.manageActivationFromDb and sets ISDEMOTAB from it. It then loads the rack type for
     * the current student session.
     */
    private void manageActivationMethod() {

        try {
            CommentsDataSource commentsdatsource;
            String manageactivationstatus = "";
            commentsdatsource = new CommentsDataSource(mContext, "", "manage_tablet");
            commentsdatsource.open();
            manageactivationstatus = (commentsdatsource.getManageActivationStatus());
            LogEm.e("EM", ":::::::::::Manage Activation Details Enc:::::::BEFORE:::value::::" + manageactivationstatus);
            // Anything other than "0", "1" or "2", including null, becomes "0" before it is
            // stored. For example, "7" becomes "0".
            if (!"0".equals(manageactivationstatus) && !"1".equals(manageactivationstatus) && !"2".equals(manageactivationstatus)) {
                manageactivationstatus = "0";
            }
            Constants.manageActivationFromDb = manageactivationstatus;
            LogEm.e("EM", ":::::::::::Manage Activation Details Enc::AFTER::::::::value::::" + manageactivationstatus);
            if (manageactivationstatus == null || manageactivationstatus.isEmpty())
                manageactivationstatus = "0";
            if (!"0".equals(manageactivationstatus) && !"1".equals(manageactivationstatus) && !"3".equals(manageactivationstatus) && !"2".equals(manageactivationstatus))
                Constants.manageActivationFromDb = EmCryptoService.decryptString(manageactivationstatus);
            else
                Constants.manageActivationFromDb = manageactivationstatus;
            // "1" and "2" set ISDEMOTAB to match. "0" leaves ISDEMOTAB as it was, so the IsDemo
            // checklist entry can still set it later.
            if ("1".equals(Constants.manageActivationFromDb))
                Constants.ISDEMOTAB = 1;
            else if ("2".equals(Constants.manageActivationFromDb))
                Constants.ISDEMOTAB = 2;
            LogEm.e("EM", ":::::11111::::::Manage Activation Details desc::::::::::LocalConstant.value::::" + Constants.manageActivationFromDb);

            // Rack type info is loaded with the level-type query and applied using the session
            // bean's rack_type_hs value.
            String query = SqlQueriesSingletonEnum.INSTANCE.getQueries().getLevelType();
            commentsdatsource = new CommentsDataSource(mContext, query, "rack_type");
            commentsdatsource.open();
            commentsdatsource.getRackTypeInfo(GlobalAppClass.studentSessionBean.getRack_type_hs());
            commentsdatsource.close();
        } catch (Exception e) {
            // On failure the mode falls back to "0", but an ISDEMOTAB value set before the failure
            // stays.
            e.printStackTrace();
            Constants.manageActivationFromDb = "0";
        }
    }

    /**
     * Parses the full checklist.xml a second time and copies each recognised entry into Constants,
     * GlobalAppClass or the "myPrefs" preferences. It needs sdCard_Path_App_Res from
     * validateReqDirsAndSettings and myInfoPrefs from loadAllData. copyAssetsTask runs it in the
     * background, and loadAllData calls it directly under the isCheatCode constant.
     */
    private void installationCheck() {
        CheckRootBean checkrootbean;
        GlobalAppClass giValue;
        File fileCheckList;
        // A checklist that cannot be read skips the language setup as well
        try {
            giValue = GlobalAppClass.getInstance();

            // When Constants.restart is set, the singleton list is emptied first, so this parse
            // starts from an empty list.
            if (Constants.restart) {
                checkrootbean = CheckRootBean.getInstanceof();
                checkrootbean.clearCheckListArrayList();
            }

            SAXParserFactory saxPF = SAXParserFactory.newInstance();
            SAXParser saxP = saxPF.newSAXParser();
            XMLReader xmlR = saxP.getXMLReader();
            TemplateParser templateParser = new TemplateParser();
            xmlR.setContentHandler(templateParser);

            fileCheckList = new File(Constants.sdCard_Path_App_Res + "/" + Constants.SDCARD_ADDITIONAL_FILES_PATH + "/xml/checklist.xml");
            FileInputStream fisupdate = null;
            fisupdate = new FileInputStream(Constants.sdCard_Path_App_Res + "/" + Constants.SDCARD_ADDITIONAL_FILES_PATH + "/xml/checklist.xml");

            InputSource isupdate = new InputSource(fisupdate);
            xmlR.parse(isupdate);
            // Stores the singleton in the field, which the loop below reads.
            checkRootBean = CheckRootBean.getInstanceof();
        } catch (Exception e) {
            return;
        }
        try {
            ArrayList<CheckListBean> checkListArrayList = checkRootBean.getCheckListArrayList();
            File file_prj_name;
            // A flagged required entry that is empty or fails its check sets checkMessage and
            // activityFlag and breaks, so every entry after it in the file is not applied.
            for (int k = 0; k < checkListArrayList.size(); k++) {
                checkListBean = checkListArrayList.get(k);
                Util.print("checkListBean.getName()... " + checkListBean.getName());
                Util.print("checkListBean.getFlag()... " + checkListBean.getFlag());
                Util.print("checkListBean.getValues()... " + checkListBean.getValues());

                // Entries in this chain mostly apply only when their flag is "true". Names are
                // compared ignoring case, and values are trimmed before use.
                if (checkListBean.getName().equalsIgnoreCase("syncurl")) {
                    if (checkListBean.getFlag().equalsIgnoreCase("true")) {
                        if (checkListBean.getValues().trim().equalsIgnoreCase("")) {
                            checkMessage = " Sync Url is not available! ";
                            activityFlag = true;
                            break;
                        } else {
                            Constants.DATA_SYNC_PATH = (checkListBean.getValues().trim());
                        }
                    }
                } else if (checkListBean.getName().equalsIgnoreCase("sync_user_reg")) {
                    if (checkListBean.getFlag().equalsIgnoreCase("true")) {
                        if (checkListBean.getValues().trim().equalsIgnoreCase("")) {
                            checkMessage = " User registration url is not available! ";
                            activityFlag = true;
                            break;
                        } else {
                            Constants.DATA_SYNC_REG_PATH = (checkListBean.getValues().trim());
                        }
                    }
                } else if (checkListBean.getName().equalsIgnoreCase("projectName")) {
                    if (checkListBean.getFlag().equalsIgnoreCase("true")) {
                        if (checkListBean.getValues().trim().equalsIgnoreCase("")) {
                            checkMessage = " Project name is not available! ";
                            activityFlag = true;
                            break;
                        } else {
                            Constants.projectName = (checkListBean.getValues().trim());
                            // The project folder must exist at the storage root under the
                            // checklist's project name. The checklist-exists test only chooses the
                            // log line.
                            file_prj_name = new File(Util.getStorageDirectories() + "/" + Constants.SDCARD_ROOT_FOLDER_NAME + "/" + Constants.projectName);
                            if (fileCheckList.exists()) {
                                LogEm.e("file_prj_name ", "fileCheckList file exist: " + file_prj_name.getAbsolutePath());
                            } else {
                                LogEm.e("file_prj_name ", "fileCheckList file not exist: " + file_prj_name.getAbsolutePath());
                            }
                            // Only a project folder that exists replaces projectName_fromxml and
                            // is saved to "myPrefs". Otherwise the scan stops with the mismatch
                            // message.
                            if ((file_prj_name.exists())) {
                                Constants.projectName_fromxml = Constants.projectName;
                                myInfoPrefs = mContext.getSharedPreferences("myPrefs", Context.MODE_PRIVATE);
                                infoPrefsEditor = myInfoPrefs.edit();
                                infoPrefsEditor.putString("projectName_fromxml", Constants.projectName_fromxml);
                                infoPrefsEditor.commit();
                            } else {
                                checkMessage = Constants.str_project_name_match;
                                activityFlag = true;
                                break;
                            }
                        }
                    }
                } else if (checkListBean.getName().equalsIgnoreCase("skinName")) {
                    // The skinName entry is only checked for being non-empty. Its value is not
                    // stored.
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
                            Constants.CLASS_NAME = (checkListBean.getValues().trim());
                        }
                    }
                } else if (checkListBean.getName().equalsIgnoreCase("dbName")) {
                    if (checkListBean.getFlag().equalsIgnoreCase("true")) {
                        if (checkListBean.getValues().trim().equalsIgnoreCase("")) {
                            checkMessage = " Database is not available! ";
                            activityFlag = true;
                            break;
                        } else {
                            Constants.DB_NAME = (checkListBean.getValues().trim());
                        }
                    }
                } else if (checkListBean.getName().equalsIgnoreCase("sdCard")) {
                    // The value is the required space in MB, compared with Util.FreeMemory. For
                    // example, a value "500" against 300 free stops the scan with a "please make
                    // 500 MB space" message. A non-numeric value throws and ends the loop through
                    // the outer catch.
                    if (checkListBean.getFlag().equalsIgnoreCase("true")) {
                        long ramsize = 0;
                        ramsize = Util.FreeMemory();
                        long memory = 0;

                        if (checkListBean.getValues().trim().equalsIgnoreCase("")) {
                            checkMessage = " Checklist XML is not in proper format! ";
                            activityFlag = true;
                            break;
                        } else {
                            memory = Long.parseLong(checkListBean.getValues().trim());
                        }

                        if (ramsize < memory) {
                            checkMessage = " Insufficient space in SDCard, please make " + memory + " MB space!";
                            activityFlag = true;
                            break;

                        }
                    }

                } else if (checkListBean.getName().equalsIgnoreCase("RAM")) {
                    // Compares the required RAM in MB with memoryUsage, which is available memory
                    // in whole MB.
                    if (checkListBean.getFlag().equalsIgnoreCase("true")) {
                        long availableRam = 0;
                        availableRam = memoryUsage();
                        long requiredRam = 0;

                        if (checkListBean.getValues().trim().equalsIgnoreCase("")) {
                            checkMessage = " Checklist XML is not in proper format! ";
                            activityFlag = true;
                            break;
                        } else {
                            requiredRam = Long.parseLong(checkListBean.getValues().trim());
                        }

                        if (availableRam < requiredRam) {
                            checkMessage = "Insufficient RAM available, " + requiredRam + " MB RAM is needed!";
                            activityFlag = true;
                            break;

                        }
                    }
                } else if (checkListBean.getName().equalsIgnoreCase("internalMemory")) {
                    // Same pattern as the card space check, using Util.getInternalAvailableSpace.
                    if (checkListBean.getFlag().equalsIgnoreCase("true")) {
                        long internalmem = 0;
                        internalmem = Util.getInternalAvailableSpace();
                        long memory = 0;

                        if (checkListBean.getValues().trim().equalsIgnoreCase("")) {
                            checkMessage = " Checklist XML is not in proper format! ";
                            activityFlag = true;
                            break;
                        } else {
                            memory = Long.parseLong(checkListBean.getValues().trim());
                        }

                        if (internalmem < memory) {
                            checkMessage = "Insufficient space is available in internal memory, please make " + memory + " MB space!";
                            activityFlag = true;
                            break;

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
                        String androidVersion = Build.VERSION.RELEASE;
                        Util.print("Android version... " + androidVersion);

                        if (checkListBean.getValues().trim().equalsIgnoreCase("")) {
                            checkMessage = " Checklist XML is not in proper format! ";
                            activityFlag = true;
                            break;
                        }

                        if (checkListBean.getValues().trim().compareToIgnoreCase(androidVersion) == 0) {
                            checkMessage = "Android version is not supported, minimum version should be " + checkListBean.getValues().trim() + "!";
                            activityFlag = true;
                            break;
                        }
                    }
                } else if (checkListBean.getName().equalsIgnoreCase("DBScriptFolder")) {
                    // Only logs, and reads the per-class DBFlag that copyAssetsTask sets to false
                    // after this scan, so the logged value is true only on the first run for a
                    // class.
                    if (checkListBean.getFlag().equalsIgnoreCase("true")) {
                        Util.appendLog("inside db folder");
                        boolean dbcopyFlag = false;
                        dbcopyFlag = myInfoPrefs.getBoolean("DBFlag_" + Constants.CLASS_NAME, true);
                        Util.print("dbcopyFlag... " + dbcopyFlag);
                        Util.appendLog("dbcopyFlag... " + dbcopyFlag);

                        if (dbcopyFlag) {

                            Util.appendLog("inside DBscript folder.");

                            Util.print("copy data base value: " + true);

                            Util.appendLog("copy data: " + true);

                        }
                    }
                } else if (checkListBean.getName().equalsIgnoreCase("url")) {
                    // The registration URL is stored with no emptiness check, so a flagged empty
                    // entry stores "".
                    if (checkListBean.getFlag().equalsIgnoreCase("true")) {
                        Constants.regURL = (checkListBean.getValues().trim());
                    }

                } else if (checkListBean.getName().equalsIgnoreCase("doubleclickbugfix")) {
                    // Stored whatever the flag says. A failure to save is ignored.
                    try {
                        myInfoPrefs = mContext.getSharedPreferences("myPrefs", Context.MODE_PRIVATE);
                        infoPrefsEditor = myInfoPrefs.edit();
                        infoPrefsEditor.putString("doubleclickbugfix", checkListBean.getValues().trim());
                        infoPrefsEditor.commit();
                    } catch (Exception e) {
                    }
                } else if (checkListBean.getName().equalsIgnoreCase("showmemoryinfo")) {
                    if (checkListBean.getFlag().equalsIgnoreCase("true")) {
                        if (checkListBean.getValues().equalsIgnoreCase("true")) {

                        }
                    }
                } else if (checkListBean.getName().equalsIgnoreCase("non_enc_answer")) {
                    // Boolean.parseBoolean turns any value other than "true", ignoring case, into
                    // false, so this entry can also switch the flag off.
                    if (checkListBean.getFlag().equalsIgnoreCase("true")) {
                        Constants.BOOL_ENC_ANS = Boolean.parseBoolean(checkListBean.getValues().trim());

                    }

                } else if (checkListBean.getName().equalsIgnoreCase("googletoolbar")) {
                    // Set only when the untrimmed value is "true", so this entry can only turn the
                    // toolbar flag on.
                    if (checkListBean.getFlag().equalsIgnoreCase("true")) {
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
                            checkMessage = Constants.str_school_server_ip;
                            activityFlag = true;
                            break;
                        } else {
                            Constants.schoolServerIP = (checkListBean.getValues().trim());
                            myInfoPrefs = mContext.getSharedPreferences("myPrefs", Context.MODE_PRIVATE);
                            infoPrefsEditor = myInfoPrefs.edit();
                            infoPrefsEditor.putString("schoolServerIP", Constants.schoolServerIP);
                            infoPrefsEditor.commit();
                        }
                    }

                } else if (checkListBean.getName().equalsIgnoreCase("SchooleBooks")) {
                    if (checkListBean.getFlag().equalsIgnoreCase("true")) {

                        String data = (checkListBean.getValues().trim());

                        if (data.equalsIgnoreCase("true")) {
                            Constants.ebook = 1;//school books
                            Constants.isEbookManagemetSystem = "1";
                        }
                    }
                } else if (checkListBean.getName().equalsIgnoreCase("IsDemo")) {
                    if (checkListBean.getFlag().equalsIgnoreCase("true")) {

                        String data = (checkListBean.getValues().trim());

                        if (data.equalsIgnoreCase("true")) {
                            LogEm.e("EM", ":::::::::::::::Read checklist.xml:::::::::::::::::::::IsDemo::::");
                            Constants.ISDEMOTAB = 1;
                        }
                    }
                } else if (checkListBean.getName().equalsIgnoreCase("FullScreenModeFlag")) {
                    if (checkListBean.getFlag().equalsIgnoreCase("true")) {

                        String data = (checkListBean.getValues().trim());

                        if (data.equalsIgnoreCase("true")) {
                            Constants.fullScreenModeFlag = true;
                        }
                    }
                } else if (checkListBean.getName().equalsIgnoreCase("IsEncrypt")) {
                    if (checkListBean.getFlag().equalsIgnoreCase("true")) {

                        String data = (checkListBean.getValues().trim());

                        if (data.equalsIgnoreCase("true")) {
                            Constants.ISENCRYPT = 1;
                        }
                    }
                } else if (checkListBean.getName().equalsIgnoreCase("IsNoteAttachment")) {
                    if (checkListBean.getFlag().equalsIgnoreCase("true")) {

                        String data = (checkListBean.getValues().trim());

                        if (data.equalsIgnoreCase("true")) {
                            Constants.isNoteAttachment = 1;
                        }
                    }
                } else if (checkListBean.getName().equalsIgnoreCase("IsLanguageOptionEnabled")) {
                    if (checkListBean.getFlag().equalsIgnoreCase("true")) {

                        String data = (checkListBean.getValues().trim());

                        if (data.equalsIgnoreCase("true")) {
                            Constants.isLanguageOptionEnabled = 1;
                        }
                    }
                } else if (checkListBean.getName().equalsIgnoreCase("IsVideoStreamingEnabled")) {
                    if (checkListBean.getFlag().equalsIgnoreCase("true")) {

                        String data = (checkListBean.getValues().trim());

                        if (data.equalsIgnoreCase("true")) {
                            Constants.isVideoStreamingEnabled = 1;
                        }
                    }
                } else if (checkListBean.getName().equalsIgnoreCase("1")) {
                    // Entries named "1" to "15" each append their untrimmed value to
                    // al_ClassColors in file order. Nothing in this method clears that list, so
                    // each call appends again.
                    if (checkListBean.getFlag().equalsIgnoreCase("true")) {
                        giValue.al_ClassColors.add(checkListBean.getValues());
                    }
                } else if (checkListBean.getName().equalsIgnoreCase("2")) {
                    if (checkListBean.getFlag().equalsIgnoreCase("true")) {
                        giValue.al_ClassColors.add(checkListBean.getValues());
                    }
                } else if (checkListBean.getName().equalsIgnoreCase("3")) {
                    if (checkListBean.getFlag().equalsIgnoreCase("true")) {
                        giValue.al_ClassColors.add(checkListBean.getValues());
                    }
                } else if (checkListBean.getName().equalsIgnoreCase("4")) {
                    if (checkListBean.getFlag().equalsIgnoreCase("true")) {
                        giValue.al_ClassColors.add(checkListBean.getValues());
                    }
                } else if (checkListBean.getName().equalsIgnoreCase("5")) {
                    if (checkListBean.getFlag().equalsIgnoreCase("true")) {
                        giValue.al_ClassColors.add(checkListBean.getValues());
                    }
                } else if (checkListBean.getName().equalsIgnoreCase("6")) {
                    if (checkListBean.getFlag().equalsIgnoreCase("true")) {
                        giValue.al_ClassColors.add(checkListBean.getValues());
                    }
                } else if (checkListBean.getName().equalsIgnoreCase("7")) {
                    if (checkListBean.getFlag().equalsIgnoreCase("true")) {
                        giValue.al_ClassColors.add(checkListBean.getValues());
                    }
                } else if (checkListBean.getName().equalsIgnoreCase("8")) {
                    if (checkListBean.getFlag().equalsIgnoreCase("true")) {
                        giValue.al_ClassColors.add(checkListBean.getValues());
                    }
                } else if (checkListBean.getName().equalsIgnoreCase("9")) {
                    if (checkListBean.getFlag().equalsIgnoreCase("true")) {
                        giValue.al_ClassColors.add(checkListBean.getValues());
                    }
                } else if (checkListBean.getName().equalsIgnoreCase("10")) {
                    if (checkListBean.getFlag().equalsIgnoreCase("true")) {
                        giValue.al_ClassColors.add(checkListBean.getValues());
                    }
                } else if (checkListBean.getName().equalsIgnoreCase("11")) {
                    if (checkListBean.getFlag().equalsIgnoreCase("true")) {
                        giValue.al_ClassColors.add(checkListBean.getValues());
                    }
                } else if (checkListBean.getName().equalsIgnoreCase("12")) {
                    if (checkListBean.getFlag().equalsIgnoreCase("true")) {
                        giValue.al_ClassColors.add(checkListBean.getValues());
                    }
                } else if (checkListBean.getName().equalsIgnoreCase("13")) {
                    if (checkListBean.getFlag().equalsIgnoreCase("true")) {
                        giValue.al_ClassColors.add(checkListBean.getValues());
                    }
                } else if (checkListBean.getName().equalsIgnoreCase("14")) {
                    if (checkListBean.getFlag().equalsIgnoreCase("true")) {
                        giValue.al_ClassColors.add(checkListBean.getValues());
                    }
                } else if (checkListBean.getName().equalsIgnoreCase("15")) {
                    if (checkListBean.getFlag().equalsIgnoreCase("true")) {
                        giValue.al_ClassColors.add(checkListBean.getValues());
                    }
                } else if (checkListBean.getName().equalsIgnoreCase("isPlayerJsEncrypted")) {
                    if (checkListBean.getFlag().equalsIgnoreCase("true")) {

                        String data = (checkListBean.getValues().trim());

                        if (data.equalsIgnoreCase("true")) {
                            Constants.isPlayerJsEncrypted = true;
                        }
                    }
                } else if (checkListBean.getName().equalsIgnoreCase("language_code")) {
                    if (checkListBean.getFlag().equalsIgnoreCase("true")) {

                        String data = (checkListBean.getValues().trim());

                        if (data.equalsIgnoreCase("1")) {
                            Constants.languageCode = 1;
                        }
                    }
                } else if (checkListBean.getName().equalsIgnoreCase("IsAndroidAudioPlayerEnabled")) {
                    if (checkListBean.getFlag().equalsIgnoreCase("true")) {

                        String data = (checkListBean.getValues().trim());

                        if (data.equalsIgnoreCase("true")) {
                            Constants.IsAndroidAudioPlayerEnabled = 1;
                        }
                    }
                } else if (checkListBean.getName().equalsIgnoreCase("IspringFileMode")) {
                    if (checkListBean.getFlag().equalsIgnoreCase("true")) {

                        String data = (checkListBean.getValues().trim());

                        if (data.equalsIgnoreCase("true")) {
                            Constants.IspringFileMode = 1;
                        }
                    }
                } else if (checkListBean.getName().equalsIgnoreCase("overrideFlagModeForPlayerJS")) {
                    // Values "1" to "6" map to the same number. Any other value, including empty,
                    // gives -1.
                    if (checkListBean.getFlag().equalsIgnoreCase("true")) {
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
                        } else {
                            Constants.overrideFlagModeForPlayerJS = -1;
                        }
                    }
                } else if (checkListBean.getName().equalsIgnoreCase("isSyncUrl")) {
                    // The entry's value is not used. The sync URL is built from SERVER_HOST plus a
                    // fixed path.
                    if (checkListBean.getFlag().equalsIgnoreCase("true")) {
                        Constants.isSyncUrl = Constants.SERVER_HOST + "/school_lms/public/";
                        LogEm.e("EM", "::::::::::::::Sync Url::::::::::::::" + Constants.isSyncUrl);
                    }
                } else if (checkListBean.getName().equalsIgnoreCase("DirectData")) {
                    if (checkListBean.getFlag().equalsIgnoreCase("true")) {

                        String data = (checkListBean.getValues().trim());

                        if (data.equalsIgnoreCase("true")) {
                            Constants.DirectData = 1;
                        }
                    }
                } else if (checkListBean.getName().equalsIgnoreCase("isTopicRemove")) {
                    if (checkListBean.getFlag().equalsIgnoreCase("true")) {
                        String data = (checkListBean.getValues().trim());
                        if (data.equalsIgnoreCase("true")) {
                            Constants.isTopicRemoveStatus = true;
                        }
                    }
                } else if (checkListBean.getName().equalsIgnoreCase("isEmbeddedDebug")) {
                    if (checkListBean.getFlag().equalsIgnoreCase("true")) {
                        String data = (checkListBean.getValues().trim());
                        if (data.equalsIgnoreCase("true")) {
                            Constants.isEmbeddedDebug = true;
                        }
                    }
                } else if (checkListBean.getName().equalsIgnoreCase("isLendYourEarAudio")) {
                    if (checkListBean.getFlag().equalsIgnoreCase("true")) {
                        String data = (checkListBean.getValues().trim());
                        if (data.equalsIgnoreCase("true")) {
                            Constants.isLendYourEarAudio = true;
                        }
                    }
                } else if (checkListBean.getName().equalsIgnoreCase("isAnimationOrdering")) {
                    // A value of "true" turns isAnimationOrdering off.
                    if (checkListBean.getFlag().equalsIgnoreCase("true")) {
                        String data = (checkListBean.getValues().trim());
                        if (data.equalsIgnoreCase("true")) {
                            Constants.isAnimationOrdering = false;
                        }
                    }
                } else if (checkListBean.getName().equalsIgnoreCase("isOrderingDisabled")) {
                    if (checkListBean.getFlag().equalsIgnoreCase("true")) {
                        String data = (checkListBean.getValues().trim());
                        if (data.equalsIgnoreCase("true")) {
                            Constants.isOrderingDisabled = true;
                        }
                    }
                } else if (checkListBean.getName().equalsIgnoreCase("DisableCustomAudio")) {
                    if (checkListBean.getFlag().equalsIgnoreCase("true")) {
                        String data = (checkListBean.getValues().trim());
                        if (data.equalsIgnoreCase("true")) {
                            Constants.DisableCustomAudio = true;
                        }
                    }
                } else if (checkListBean.getName().equalsIgnoreCase("HideAdaptiveTest")) {
                    if (checkListBean.getFlag().equalsIgnoreCase("true")) {
                        String data = (checkListBean.getValues().trim());
                        if (data.equalsIgnoreCase("true")) {
                            Constants.HideAdaptiveTest = true;
                        }
                    }
                }else if (checkListBean.getName().equalsIgnoreCase("isVersionCode18OrLower")) {
                    if (checkListBean.getFlag().equalsIgnoreCase("true")) {
                        String data = (checkListBean.getValues().trim());
                        if (data.equalsIgnoreCase("true")) {
                            Constants.isVersionCode18OrLower = true;
                        }
                    }
                } else if (checkListBean.getName().equalsIgnoreCase("isVersionCode18OrLowerDualAudio")) {
                    if (checkListBean.getFlag().equalsIgnoreCase("true")) {
                        String data = (checkListBean.getValues().trim());
                        if (data.equalsIgnoreCase("true")) {
                            Constants.isVersionCode18OrLowerDualAudio = true;
                        }
                    }
                }
                else if (checkListBean.getName().equalsIgnoreCase("isMcqQuestion")) {
                    if (checkListBean.getFlag().equalsIgnoreCase("true")) {
                        String data = (checkListBean.getValues().trim());
                        if (data.equalsIgnoreCase("true")) {
                            Constants.isMcqQuestion = true;
                        }
                    }
                }
                else if (checkListBean.getName().equalsIgnoreCase("isLendYourEarDoubleAudio")) {
                    if (checkListBean.getFlag().equalsIgnoreCase("true")) {
                        String data = (checkListBean.getValues().trim());
                        if (data.equalsIgnoreCase("true")) {
                            Constants.isLendYourEarDoubleAudio = true;
                        }
                    }
                }

            }
        } catch (Exception e) {
        }
        // Runs even when the scan stopped early or threw, as long as the checklist itself was
        // parsed.
        try {
            getLanguageDate();
        } catch (Exception e) {
        }


    }


    /**
     * Reads the stored language file name from "app_data_temp" and has Util.getLanguageDate load
     * that language.
     */
    public void getLanguageDate() {
        infoLanguagePreferance = mContext.getSharedPreferences("app_data_temp", 0);

        String languageData = (infoLanguagePreferance.getString("language_data", ""));

        String LanguageFileName = (infoLanguagePreferance.getString("language_file_name_data", ""));

        Util.getLanguageDate(LanguageFileName, mContext);

    }

    /**
     * Only logs.
     */
    private void loadresanddata() {
        LogEm.e("EM", "SplashScreen  > loadresanddata() ");

    }

    /**
     * Returns available system memory as text in 1024-based units through humanReadableByteCount.
     */
    private String getAppmenorySize() {
        final ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        ActivityManager activityManager = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        activityManager.getMemoryInfo(mi);
        long availableMegs = mi.availMem / 1048576L;

        return humanReadableByteCount(mi.availMem, false);
    }

    /**
     * Formats the database file's size. File.length returns 0 for a missing file, which gives "0
     * B".
     */
    private String getSizeInGB() {

        return humanReadableByteCount(new File(str_paths + "/Mivinex/DBScript/" + str_db_name).length(), false);


    }

    /**
     * For example, 1536 bytes with si false uses unit 1024 and exponent 1, giving "1.5 KB". With
     * si true it gives "1.5 kB". Counts below the unit come back as plain bytes, such as "900 B".
     */
    public String humanReadableByteCount(long bytes, boolean si) {
        int unit = si ? 1000 : 1024;
        if (bytes < unit)
            return bytes + " B";
        // The exponent is the integer part of log base unit of the byte count: 1 for kilo, up to 6
        // for exa, which indexes the prefix string below.
        int exp = (int) (Math.log(bytes) / Math.log(unit));
        String pre = (si ? "kMGTPE" : "KMGTPE").charAt(exp - 1) + "";
        return String.format("%.1f %sB", bytes / Math.pow(unit, exp), pre);
    }

    /**
     * Entered only when validation returned 0. It sets the content path, loads "myPrefs", and
     * either goes straight to class selection or runs copyAssetsTask first.
     */
    private void loadAllData() {
        try {
            Constants.sdCard_Path = Util.getStorageDirectories() + "/" + Constants.SDCARD_ROOT_FOLDER_NAME + "/";
        } catch (Exception e) {
            LogEm.e("EM", "**************Application to be Closed 2656");
        }

        Util.print("new function path: " + Constants.sdCard_Path);
        Util.appendLog("sd card path: " + Constants.sdCard_Path);
        // The model match ignores case and sets a larger full-screen size for that one device
        // model.
        if (Build.MODEL.toLowerCase().contains("SM-P601".toLowerCase())) {
            Constants.STR_FULL_SCREEN_SIZE = 18;
        }

        // myInfoPrefs must be loaded here, because installationCheck, copyAssetsTask and
        // startLicService all read it.
        myInfoPrefs = mContext.getSharedPreferences("myPrefs", 0);
        infoPrefsEditor = myInfoPrefs.edit();
        infoPrefsEditor.commit();
        // Under the isCheatCode constant, installationCheck runs on the calling thread, and the
        // activation re-check and table creation in copyAssetsTask are skipped.
        if (Constants.isCheatCode) {

            installationCheck();
            new startSelectionScreen().execute();
        } else {

            new copyAssetsTask().execute();
        }
    }

    // Active WiFi when WiFi is disabled
    public void wifiEnablePopUp(final Context context, String header, String msg) {
        // The dialog cannot be cancelled. The user either enables Wi-Fi, which reruns
        // validateReqDirsAndSettings, or exits the process.
        Log.e("EM", "----------------->Your Message at Dialog" + msg);

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("Learnwise");
        builder.setMessage(msg)
                .setCancelable(false)
                .setPositiveButton("Enable WiFi",
                        new DialogInterface.OnClickListener() {
                            // Turns Wi-Fi on, then polls once a second until WifiManager reports
                            // it enabled, then reruns the directory validation. Its returned
                            // status is ignored, so this rerun shows no error dialog.
                            public void onClick(DialogInterface dialog, int id) {
                                WifiManager wifi = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
                                wifi.setWifiEnabled(true);
                                dialog.cancel();
                                while (!wifi.isWifiEnabled()) {
                                    LogEm.e("EM", "NOT   ENABLING WIFI-----");
                                    try {
                                        Thread.sleep(1000);
                                    } catch (Exception e) {
                                    }

                                }
                                LogEm.e("EM", "ENABLING WIFI-----");
                                validateReqDirsAndSettings();

                            }
                        });
        builder.setNegativeButton("Exit",
                new DialogInterface.OnClickListener() {
                    // Kills this process directly, so nothing after it in start-up runs.
                    public void onClick(DialogInterface dialog, int id) {

                        android.os.Process.killProcess(android.os.Process.myPid());
                        Runtime.getRuntime().exit(0);
                        LogEm.e("EM", "**************Application to be Closed 2845");
                        dialog.cancel();
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
        builder.setCancelable(false);
    }

    /**
     * Second stage after a successful validation. It applies the full checklist in the background,
     * saves the resulting settings, then either creates the local tables and routes to activation
     * or chains startLicService.
     */
    public class copyAssetsTask extends AsyncTask<Void, Void, Void> {
        WifiManager wifiMan;
        /**
         * This task has its own dialog, separate from the outer executor's progressDialog field.
         */
        private final ProgressDialog progressDialog = new ProgressDialog(mContext);
        int agre_status = 0;
        int cursotcount = 0;

        /**
         * Shows this task's dialog only when the executor was created with showDialog true.
         */
        @Override
        protected void onPreExecute() {
            try {
                LogEm.e("EM", "Splash" + "---" + "onPreExecute" + "--" + "copyAssetsTask");
                wifiMan = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
                if (isShowing) {
                    progressDialog.show();
                    progressDialog.setCancelable(false);
                    progressDialog.setMessage("Please wait");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Applies the full checklist first, so the constants saved in onPostExecute reflect it.
         */
        @Override
        protected Void doInBackground(final Void... params) {
            installationCheck();
            // From API level 21 the MAC id comes from Util.getMacAddr. Before that it comes from
            // the Wi-Fi connection info.
            if (Build.VERSION.SDK_INT >= 21)
                Constants.TAB_MAC_ID = Util.getMacAddr();
            else
                Constants.TAB_MAC_ID = wifiMan.getConnectionInfo().getMacAddress();
            try {

                // A missing key reads as true, so the first run for each class name writes false,
                // and later runs see false.
                if (myInfoPrefs.getBoolean("DBFlag_" + Constants.CLASS_NAME, true)) {
                    infoPrefsEditor.putBoolean("DBFlag_" + Constants.CLASS_NAME, false);
                    infoPrefsEditor.commit();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            LogEm.e("EM", "---" + "DIB" + "-" + "SPLASH" + "-" + "copyAssetsTask");
            return null;
        }

        /**
         * Runs on the UI thread. It saves the start-up settings, checks activation again, then
         * either builds the local tables and routes by agreement state or starts startLicService.
         */
        @Override
        protected void onPostExecute(final Void unused) {
            try {
                GlobalAppClass.getInstance().setSdCardPath(Constants.sdCard_Path);
                // Snapshots the Constants values into "app_data_temp" so other screens can restore
                // them from preferences.
                infoPrefsEditortwo = myInfoPrefstwo.edit();
                infoPrefsEditortwo.putString("sdcard_path", Constants.sdCard_Path); /**String**/
                infoPrefsEditortwo.putString("project_name", Constants.projectName_fromxml); /**String***/
                infoPrefsEditortwo.putString("str_db_name", Constants.DB_NAME); /**String**/
                infoPrefsEditortwo.putString("project_name", Constants.projectName_fromxml); /**String***/
                infoPrefsEditortwo.putString("str_base_url", Constants.BASE_URL); /**String**/
                infoPrefsEditortwo.putString("str_board_id", String.valueOf(Constants.BOARD_ID)); /**String**/
                infoPrefsEditortwo.putString("str_board_name", Constants.BOARD_NAME); /**String**/
                infoPrefsEditortwo.putString("str_class_name", Constants.CLASS_NAME); /**String**/
                infoPrefsEditortwo.putString("str_data_sync_path", Constants.DATA_SYNC_PATH); /**String**/
                infoPrefsEditortwo.putString("str_content_path", Constants.content_path); /**String**/
                infoPrefsEditortwo.putString("str_date_format_now", Constants.DATE_FORMAT_NOW); /**String**/
                infoPrefsEditortwo.putString("str_hostpath", Constants.hostpath); /**String**/
                infoPrefsEditortwo.putString("htmlAnsScript", Constants.htmlAnsScript); /**String**/
                infoPrefsEditortwo.putString("htmlQuesScript", Constants.htmlQuesScript); /**String**/
                infoPrefsEditortwo.putString("htmlQuesScripts", Constants.htmlQuesScripts); /**String**/
                infoPrefsEditortwo.putString("SKIN_NAME", Constants.SKIN_NAME); /**String**/
                infoPrefsEditortwo.commit();
                license_activation_serv = new LicenseActivationService(mContext);
                LogEm.e("EM", "---------------->Splash<----3093----checkActivationStatus()----");
                // A local byte that hides the static field, so this fresh check does not change
                // the status onProgressUpdate used.
                byte activationStatus = license_activation_serv.checkActivationStatus();
                LogEm.e("EM", "Splash:::startLicService::::DIB activated:::" + activationStatus);

                if (activationStatus != 1) {
                    LogEm.e("EM", "Activity Flag--->" + activityFlag);
                    Util.print("agreementFlag... " + true);
                    // Each table gets open, create and close in turn. Each createTable is followed
                    // by close, so the next table needs a fresh open.
                    dbAdapter = new UserLogsDatabase();
                    try {
                        dbAdapter.open();
                    } catch (Exception e) {
                        try {
                            e.printStackTrace();
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }
                    try {
                        dbAdapter.createTable(Constants.local_event_tracking_table);
                        dbAdapter.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        dbAdapter.open();
                    } catch (Exception e) {
                        try {
                            e.printStackTrace();
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }
                    try {
                        dbAdapter.createTable(Constants.local_result_logs_table);
                        dbAdapter.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        dbAdapter.open();
                    } catch (Exception e) {
                        try {
                            e.printStackTrace();
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }
                    try {
                        dbAdapter.createTable(Constants.local_quiz_result_logs_table);
                        dbAdapter.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        dbAdapter.open();
                    } catch (Exception e) {
                        try {
                            e.printStackTrace();
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }
                    try {
                        dbAdapter.createTable(Constants.local_user_paper_settings_table);
                        dbAdapter.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        dbAdapter.open();
                    } catch (Exception e) {
                        try {
                            e.printStackTrace();
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }
                    try {
                        dbAdapter.createTable(Constants.local_user_test_answers_table);
                        dbAdapter.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        dbAdapter.open();
                    } catch (Exception e) {
                        try {
                            e.printStackTrace();
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }
                    try {
                        dbAdapter.createTable(Constants.local_answer_create_table);
                        dbAdapter.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    dbAdapter = new UserLogsDatabase();
                    try {
                        dbAdapter.open();
                    } catch (Exception e) {
                        try {
                            e.printStackTrace();
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }
                    try {
                        // Only the first row's isagreed value is used. cursotcount records whether
                        // any row exists.
                        Cursor cursordata = dbAdapter.getData("SELECT * FROM agreement_status;");
                        cursotcount = cursordata.getCount();
                        if (cursordata.getCount() > 0) {
                            cursordata.moveToFirst();
                            for (int i = 0; i < cursordata.getColumnCount(); i++) {

                            }
                            cursordata.moveToFirst();
                            agre_status = cursordata.getInt(cursordata.getColumnIndex("isagreed"));

                        }
                        dbAdapter.close();
                    } catch (Exception e) {

                    }

                    try {

                        // With no rows, or rows whose isagreed is 0, the activation route opens.
                        // With isagreed above 0, only the renew flag is cleared and no screen is
                        // opened here.
                        if (cursotcount > 0) {
                            if (agre_status > 0) {
                                // Clears the renew flag only. No activity is started on this path.
                                DemoPlayerActivity2.want_to_renew_licence = false;
                                LogEm.e("EM", "%%%%%%%%%%%%%%%% L3016 startLicService() %%%%%%%%%%%%%%%%%");
                                LogEm.e("Em", ":::::::::::Check Point 1:::::::::::::DemoPlayer Activity:::::::::::");
                            } else {
                                String fileSdcard = Constants.sdCard_Path;
                                File file_sdcard = new File(fileSdcard);
                                if (file_sdcard.exists()) {
                                    if (Constants.DEPLOYMENT_MODE == 1) {
                                        Intent i = new Intent(mContext, DemoPlayerActivitySA.class);
                                        mContext.startActivity(i);
                                    } else {
                                        Intent i = new Intent(mContext, LicenseActivationActivity.class);
                                        mContext.startActivity(i);

                                        if (splashScreen_orig != null) {
                                            splashScreen_orig.finish();
                                        } else if (sign_in_new != null) {
                                            sign_in_new.finish();
                                        } else if (sign_in_new_main != null) {
                                            sign_in_new_main.finish();
                                        }
                                    }
                                } else {
                                    LogEm.e("EM", "**************Application to be Closed 1671");
                                }
                            }
                        } else {
                            String fileSdcard = Constants.sdCard_Path;
                            File file_sdcard = new File(fileSdcard);
                            if (file_sdcard.exists()) {
                                if (Constants.DEPLOYMENT_MODE == 1) {
                                    Intent i = new Intent(mContext, DemoPlayerActivitySA.class);
                                    mContext.startActivity(i);
                                } else {
                                    Intent i = new Intent(mContext, LicenseActivationActivity.class);
                                    mContext.startActivity(i);

                                    if (splashScreen_orig != null) {
                                        splashScreen_orig.finish();
                                    } else if (sign_in_new != null) {
                                        sign_in_new.finish();
                                    } else if (sign_in_new_main != null) {
                                        sign_in_new_main.finish();
                                    }
                                }
                            } else {
                                LogEm.e("EM", "**************Application to be Closed 1689");
                            }
                        }

                    } catch (final Exception e) {
                        e.printStackTrace();

                        String fileSdcard = Constants.sdCard_Path;
                        File file_sdcard = new File(fileSdcard);
                        if (!file_sdcard.exists()) {
                            LogEm.e("EM", "**************Application to be Closed 1712");
                        }

                    }
                    if (progressDialog != null && progressDialog.isShowing())
                        progressDialog.dismiss();

                } else {
                    // An activated licence goes on to startLicService for the launch-time update
                    // and class selection.
                    try {
                        new startLicService().execute();

                    } catch (Exception e) {
                    }
                    if (progressDialog != null && progressDialog.isShowing())
                        progressDialog.dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns available system memory in whole MB. For example, 3,221,225,472 bytes divided by
     * 1,048,576 is 3072.
     */
    public long memoryUsage() {
        long availableMegs = 0l;
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        ActivityManager activityManager = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        activityManager.getMemoryInfo(mi);

        Util.print("mi.availMem... " + mi.availMem);
        availableMegs = mi.availMem / 1048576L;
        Util.print("availableMegs... " + availableMegs);
        return availableMegs;
    }

    /**
     * Updates the stored launch time unless the saved last launch is more than 2,000,000 ms ahead
     * of the current GMT time.
     */
    private void saveLaunchInfo() {
        LogEm.e("EM", "\n********************************\n");
        LogEm.e("EM", "Last Launch Time: " + Constants.lastlaunch + "    Current Time" + System.currentTimeMillis());
        Long currTime = Util.getGmtTimeZoneMillis(System.currentTimeMillis());
        LogEm.e("EM", "CUrrent Time in GMT : " + currTime);
        if (Constants.lastlaunch != null) {
            // For example, lastlaunch 1,000 with currTime 5,000 gives 1,000 < 2,005,000, so the
            // time is updated. A non-numeric lastlaunch makes Long.valueOf throw to the caller.
            if (Long.valueOf(Constants.lastlaunch) < (currTime + 2000000l)) {
                LogEm.e("EM", "---OLD time is less-->" + "saveLaunchInfo" + "---->");
                license_activation_serv.updateLaunchTime(currTime);
            } else {
                LogEm.e("EM", "--current time is -LESS than last launch Time->" + "saveLaunchInfo" + "---->");
            }
        }
    }

    /**
     * Loads the boards and the classes of one chosen board, and in deployment mode 1 narrows them
     * to activated classes. It returns null when there is no board, and also saves level types and
     * the first board id to preferences.
     */
    private ArrayList<ClassModel> startClassSubjectSectionScreens() {
        String query = SqlQueriesSingletonEnum.INSTANCE.getQueries().getLevelType();
        CommentsDataSource datasourceMaster = new CommentsDataSource(mContext, query, "rack_type");
        datasourceMaster.open();
        Log.e("Em", "datasourceMaster " + datasourceMaster);
        // The level types from "rack_type" are saved to preferences under TYPE_LEVEL before any
        // board lookup.
        String type_level = datasourceMaster.getAllLevels();
        PrefUtils.saveToPrefs(mContext.getApplicationContext(), SharedPreferenceKeys.TYPE_LEVEL.getPrefKey(), type_level);
        datasourceMaster.close();

        String masterboard = SqlQueriesSingletonEnum.INSTANCE.getQueries().getMasterBoard();
        CommentsDataSource datasourceMaster1 = new CommentsDataSource(mContext, masterboard, "resource_rack");
        datasourceMaster1.open();
        LogEm.e("EM", "::::::::::::Starting Query::::::" + masterboard);
        ArrayList<MasterBoardBean> masterboardall = datasourceMaster1.getAllMasterBoardData();
        datasourceMaster1.close();


        ArrayList<ClassModel> gval = null;
        MasterBoardBean g = null;
        if (masterboardall != null && masterboardall.size() > 0) {
            // The first board's id and name are always stored and saved as USER_BOARD_ID, even
            // when the loop below picks another board.
            Constants.BOARD_ID = masterboardall.get(0).getmRank_id();
            Constants.BOARD_NAME = masterboardall.get(0).getmBoard_name();

            SharedPreferences.Editor editor = SharedPrefrences.setPreferences(mContext);

            editor.putString(PPUConstants.USER_BOARD_ID, String.valueOf(Constants.BOARD_ID));
            editor.apply();
            LogEm.e("Em", "Board name " + Constants.BOARD_NAME);

            // For boards [A, B with the marker name, C]: g becomes A, is reset to the first board,
            // then becomes B and the loop breaks, so B is chosen. With no marked board, g ends as
            // the first board.
            for (MasterBoardBean masterboardall1 : masterboardall
                    ) {
                g = masterboardall1;
                if (masterboardall1.getmBoard_name().contains("ICSE")) {
                    break;
                }
                g = masterboardall.get(0);

            }
            // The class query uses the chosen board's rank id, client status and status.
            String classqry = SqlQueriesSingletonEnum.INSTANCE.getQueries().getMasterBoardClass(g.getmRank_id(), g.getmClient_status(), g.getmStatus());

            CommentsDataSource datasourceClass = new CommentsDataSource(mContext, classqry, "resource_rack");
            datasourceClass.open();
            gval = datasourceClass.getAllClassData();
            datasourceClass.close();
            if (gval != null && gval.size() > 0) {
                for (int i = 0; i < gval.size(); i++) {
                    Log.e("EM", "------>Board ID----->" + gval.get(i).getmBoard_id() + "------>Class ID------>" + gval.get(i).getmRank_container_id() + "------>Class ID------>" + gval.get(i).getmName());
                    // Every class is stamped with the chosen board's id and name, replacing the
                    // board values read from the database.
                    gval.get(i).setmBoard_id(g.getmRank_id());
                    gval.get(i).setmBoard_Name(g.getmBoard_name());

                }

            } else {
                // With no classes, the query text is written to internal storage so it can be
                // inspected.
                Util.WriteFiletoInternalStorage(mContext, classqry + "\n");
            }
            // In deployment mode 1, only classes whose rack id matches an activated class in the
            // licence database are kept.
            if (Constants.DEPLOYMENT_MODE == 1) {
                if (gval != null && gval.size() > 0) {
                    try {
                        ArrayList<ClassModel> classModelArrayList1 = new ArrayList<>();
                        LicenseDbManager licenseDbManager = new LicenseDbManager(mContext);
                        licenseDbManager.openDatabase();

                        ArrayList<ClassModel> classModelArrayList = licenseDbManager.getAllActivatedClass();
                        if (classModelArrayList != null && classModelArrayList.size() > 0) {
                            for (int i = 0; i < classModelArrayList.size(); i++) {
                                // The result follows the order of the activated list. A rack id
                                // listed twice there adds its class twice.
                                for (int j = 0; j < gval.size(); j++) {
                                    if (classModelArrayList.get(i).getmRack_id() == gval.get(j).getmRack_id())
                                        classModelArrayList1.add(gval.get(j));
                                }
                            }
                        }
                        // When nothing matches, the full class list is kept.
                        if (classModelArrayList1.size() > 0) {
                            gval.clear();
                            gval = classModelArrayList1;
                        }
                    } catch (Exception e) {

                    }
                }
            }
        } else {
            // With no boards, the master board query is written to internal storage and null is
            // returned.
            Util.WriteFiletoInternalStorage(mContext, masterboard + "\n");
        }
        return gval;
    }


    /**
     * Loads a course's subjects and sets each subject's colour or icon from the container details.
     * Any failure returns the list as built so far, which may be empty.
     */
    public ArrayList<SubjectModel> getSelectedClassSubjects(int _mCourseId) {
        ArrayList<SubjectModel> subjectarray = new ArrayList<SubjectModel>();
        try {
            String class_level_qry = SqlQueriesSingletonEnum.INSTANCE.getQueries().getBoardClassSubjects(_mCourseId, 1, 1);
            CommentsDataSource datasource = new CommentsDataSource(mContext, class_level_qry, "resource_rack");
            datasource.open();
            subjectarray = datasource.getAllSubjectClassData(-1, "");
            datasource.close();

            String qry = SqlQueriesSingletonEnum.INSTANCE.getQueries().getContainerDetails();
            CommentsDataSource datasourceContainerDetails = new CommentsDataSource(mContext, qry, "container_details");
            datasourceContainerDetails.open();
            ArrayList<ContainerDetailsBean> containerDetail = datasourceContainerDetails.getContainerDetails();
            datasourceContainerDetails.close();

            for (int i = 0; i < subjectarray.size(); i++) {
                for (ContainerDetailsBean containerDetail1 : containerDetail
                        ) {
                    // A col_key of "color" sets the colour, and any other key sets the icon. Later
                    // matching details replace earlier ones for the same subject.
                    if (subjectarray.get(i).getmRack_id() == containerDetail1.getRack_id()) {
                        if (containerDetail1.getCol_key().equals("color"))
                            subjectarray.get(i).setmColor(containerDetail1.getValue());
                        else
                            subjectarray.get(i).setmIcon(containerDetail1.getValue());
                    }
                }

            }
        } catch (Exception e) {

        }
        return subjectarray;
    }

    /**
     * Loads the class list in the background and opens subject selection for the first class.
     */
    private class startSelectionScreen extends AsyncTask<Void, Void, ArrayList<ClassModel>> {
        @Override
        protected ArrayList<ClassModel> doInBackground(Void... params) {
            return startClassSubjectSectionScreens();
        }

        /**
         * Dismisses the outer progressDialog field. Null and empty class lists end in error
         * dialogs instead of navigation.
         */
        @Override
        protected void onPostExecute(ArrayList<ClassModel> classarraylist) {
            super.onPostExecute(classarraylist);
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            // Null means no board was found ("001"). An empty list means a board without classes
            // ("002").
            if (classarraylist != null) {
                if (classarraylist.size() > 0) {
                    // Whatever the demo flags say, subject selection always starts with the first
                    // class. Only isSingleClass and the stored fields differ between the branches.
                    if (classarraylist.size() == 1) {
                        GlobalAppClass.getInstance().isSingleClass = true;
                        if (Constants.ISDEMOTAB == 1 || Constants.ISDEMOTAB == 2) {
                            LogEm.e("EM", "%%%%%%%%%%%%%%%% L 3569 Called from DemoPlayerActivity %%%%%%%%%%%%%%%%%");
                            new StartSubjectSelectionScreen().execute(classarraylist.get(0));
                        } else {
                            LogEm.e("EM", "%%%%%%%%%%%%%%%% L 3575 Called from DemoPlayerActivity %%%%%%%%%%%%%%%%%");
                            new StartSubjectSelectionScreen().execute(classarraylist.get(0));
                        }
                        // Keeps the single class in the vald field.
                        vald = classarraylist.get(0);
                    } else {
                        GlobalAppClass.getInstance().isSingleClass = false;
                        if (Constants.ISDEMOTAB == 1 || Constants.ISDEMOTAB == 2) {
                            // In the demo modes the full class list is also kept in the gval
                            // field.
                            gval = classarraylist;
                            LogEm.e("EM", "%%%%%%%%%%%%%%%% L 3591  Called from DemoPlayerActivity %%%%%%%%%%%%%%%%%");
                            new StartSubjectSelectionScreen().execute(classarraylist.get(0));
                        } else {
                            LogEm.e("EM", "%%%%%%%%%%%%%%%% L 3597 Called from DemoPlayerActivity %%%%%%%%%%%%%%%%%");
                            Log.e("EM", "SplashScreen---->startClassSelectionScreen called----->");
                            new StartSubjectSelectionScreen().execute(classarraylist.get(0));
                        }
                    }
                } else {
                    Dailog_Box(mContext, "002");
                }
            } else {
                Dailog_Box(mContext, "001");
            }
        }
    }

    /**
     * Loads the subjects of the given class off the UI thread, then passes them and the class to
     * setSubjectFlow on the UI thread.
     */
    private class StartSubjectSelectionScreen extends AsyncTask<ClassModel, String, ArrayList<SubjectModel>> {
        private ClassModel objBoardClassBean;

        /**
         * Only the first argument is used.
         */
        @Override
        protected ArrayList<SubjectModel> doInBackground(ClassModel... classModels) {
            objBoardClassBean = classModels[0];
            ArrayList<SubjectModel> sub11 = getSelectedClassSubjects(classModels[0].getmRack_id());
            return sub11;
        }

        @Override
        protected void onPostExecute(ArrayList<SubjectModel> subjectarrayarraylistb) {
            super.onPostExecute(subjectarrayarraylistb);

            setSubjectFlow(subjectarrayarraylistb, objBoardClassBean);
        }
    }

    /**
     * Re-checks the licence in the background. On success it saves the launch time and licence
     * data and moves to class selection. Otherwise it opens the activation screen once.
     */
    private class startLicService extends AsyncTask<Void, Void, Integer> {
        /**
         * Replaces the outer progressDialog field with a new dialog, so later dismiss calls close
         * this one.
         */
        @Override
        protected void onPreExecute() {
            LogEm.e("EM", "splash" + " : " + "startLicService" + "::::" + "onPreExecute" + "xx");
            if (isShowing) {
                progressDialog = new ProgressDialog(mContext);
                progressDialog.show();
                progressDialog.setCancelable(false);
                progressDialog.setMessage("Please wait" + ".." + "");
            }
            // Copies the current expiry date into the static field before the check can replace
            // it.
            tempexpdate = Constants.expiryDate;
            try {
                // Creates a marker file in the app's files directory with a first-launch line,
                // only when the file is missing.
                File filepath = new File(mContext.getApplicationContext().getFilesDir().getAbsolutePath() + "/"
                        + "ExLicenseActivated.Lic");
                Util.appendLog("File path for lic" + filepath);
                LogEm.e("EM", "splash" + " : " + "startLicService" + "::::" + "filepath.exists() " + filepath.exists());
                if (!filepath.exists()) {
                    File file = new File(mContext.getApplicationContext().getFilesDir().getAbsolutePath(), "ExLicenseActivated.Lic");
                    FileWriter fw = new FileWriter(file, true);
                    fw.write("FIRST_LAUNCH" + "\n");
                    fw.flush();
                    fw.close();
                }
            } catch (Exception e) {

            }
            super.onPreExecute();
        }

        /**
         * Returns 0 only for an activated licence. A non-activated status and any exception both
         * return -1.
         */
        @Override
        protected Integer doInBackground(Void... params) {
            LogEm.e("EM", "Splash:::" + "startLicService" + "::::" + "DIB" + ":::");
            try {
                license_activation_serv = new LicenseActivationService(mContext);
                LogEm.e("EM", "---------------->Splash<----3093----checkActivationStatus()----");
                byte activated = license_activation_serv.checkActivationStatus();
                LogEm.e("EM", "Splash:::" + "startLicService" + "::::" + "DIB" + " activated:::" + activated);
                // On activation it saves the launch time, loads the licence data into
                // LicenseActivationActivity, and stores the expiry date in "myPrefs", which
                // loadAllData must have loaded.
                if (activated == 1) {
                    saveLaunchInfo();
                    LicenseActivationActivity.initilizeLicenseData(license_activation_serv.getLicenseData());
                    infoPrefsEditor = myInfoPrefs.edit();
                    infoPrefsEditor.putString("expdate", Constants.expiryDate);
                    infoPrefsEditor.commit();
                    return 0;
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("Em", "::check if -1::::");
                return -1;
            }
            return -1;
        }

        /**
         * Runs on the UI thread with the check result. It always tries to dismiss the current
         * dialog and shows a toast if routing throws.
         */
        @Override
        protected void onPostExecute(Integer result) {
            super.onPostExecute(result);
            try {
                LogEm.e("EM", "splash" + "     " + ": " + "startLicService" + "::::" + "DIB" + " " + result);
                {
                    // Both branches start startSelectionScreen, so a successful check reaches
                    // class selection whatever the demo flags are.
                    if (result == 0) {
                        if (Constants.ISDEMOTAB == 1 || Constants.ISDEMOTEST == 1 || Constants.ISDEMOTAB == 2) {
                            new startSelectionScreen().execute();
                        } else {
                            new startSelectionScreen().execute();
                        }
                    } else {
                        // Routing to activation happens only when the content folder from
                        // loadAllData still exists.
                        File file_sdcard = new File(Constants.sdCard_Path);
                        if (file_sdcard.exists()) {
                            // demoplayerFlag is cleared after the first route, so a second run of
                            // this task on the same executor opens no screen.
                            if (demoplayerFlag) {
                                // With START_NEW_ACTIVATION_SCREEN and deployment mode 1,
                                // DemoPlayerActivitySA opens and the caller screen stays open. In
                                // every other case LicenseActivationActivity opens and the caller
                                // is finished.
                                if (Constants.START_NEW_ACTIVATION_SCREEN) {
                                    if (Constants.DEPLOYMENT_MODE == 1) {
                                        Intent i = new Intent(mContext, DemoPlayerActivitySA.class);
                                        mContext.startActivity(i);
                                    } else {
                                        Intent i = new Intent(mContext, LicenseActivationActivity.class);
                                        mContext.startActivity(i);

                                        if (splashScreen_orig != null) {
                                            splashScreen_orig.finish();
                                        } else if (sign_in_new != null) {
                                            sign_in_new.finish();
                                        } else if (sign_in_new_main != null) {
                                            sign_in_new_main.finish();
                                        }


                                    }
                                } else {
                                    Intent i = new Intent(mContext, LicenseActivationActivity.class);
                                    mContext.startActivity(i);

                                    if (splashScreen_orig != null) {
                                        splashScreen_orig.finish();
                                    } else if (sign_in_new != null) {
                                        sign_in_new.finish();
                                    } else if (sign_in_new_main != null) {
                                        sign_in_new_main.finish();
                                    }
                                }

                                demoplayerFlag = false;
                            }
                        } else {
                            LogEm.e("EM", "***********Exit Application 3065");
                        }
                    }
                    if (progressDialog != null && progressDialog.isShowing())
                        progressDialog.dismiss();
                }
            } catch (final Exception e) {
                LogEm.e("EM", "--Splash Exception--->" + e);
                e.printStackTrace();
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // Shown only when routing throws, after the dialog has been dismissed.
                Toast.makeText(mContext, Constants.test_error_while_communicating_with_service, Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Stores the chosen class and its subjects globally, then either starts a licence status check
     * or opens HomeActivity. Any failure is swallowed and nothing opens.
     */
    public void setSubjectFlow(ArrayList<SubjectModel> subjectarray, ClassModel ClassBean) {
        try {
            String fileSdcard = Constants.sdCard_Path;
            File file_sdcard = new File(fileSdcard);
            // Nothing happens when the content folder is missing.
            if (file_sdcard.exists()) {
                GlobalAppClass.hmCustomStack.clear();
                GlobalAppClass.arrSubjectBean = subjectarray;
                LogEm.e("EM", ":::::::::" + "Value is set in Model " + "GlobalAppClass.getInstance().objBoardClassBean" + ":::::::::::3333333333");
                GlobalAppClass.getInstance().objBoardClassBean = ClassBean;
                GlobalAppClass.hmCustomStack.clear();

                GlobalAppClass.arrSubjectBean = subjectarray;
                GlobalAppClass.getInstance().objBoardClassBean = ClassBean;
                LogEm.e("EM", "%%%%%%%%%%%%%%%% Called from Splash %%%%%%%%%%%%%%%%%");

                homeActivityFlag = false;

                // With a network connection and a licence id other than the fixed value,
                // GetLicenseStatus takes over navigation. Otherwise the home screen opens
                // directly.
                if (Check_Connection.checkingMyNetworkConncetion(mContext) && !Constants.licenseId.equalsIgnoreCase("11111")) {
                    new GetLicenseStatus(mContext).execute();
                    LogEm.e("EM", ":::::::::::Checking::::::::");
                } else {
                    Intent i = new Intent(mContext, HomeActivity.class);
                    // The class list for the home screen is loaded again with a fresh query, on
                    // the thread that called this method.
                    GlobalAppClass.getInstance().arrClassBean = startClassSubjectSectionScreens();
                    mContext.startActivity(i);

                    if (splashScreen_orig != null) {
                        splashScreen_orig.finish();
                    } else if (sign_in_new != null) {
                        sign_in_new.finish();
                    } else if (sign_in_new_main != null) {
                        sign_in_new_main.finish();
                    }
                }
            }
        } catch (final Exception e) {

        }
    }

    /**
     * Shows the error code in a dialog titled with the imported R class's app_name string.
     * Failures to build or show the dialog are ignored.
     */
    public void Dailog_Box(Context c, String code) {
        try {
            new AlertDialog.Builder(c).setTitle(c.getString(R.string.app_name)).
                    setMessage("Error Code : " + code + " please check log data.")
                    .setPositiveButton("Ok", new DialogInterface.OnClickListener() {

                        // OK finishes the caller screen in the usual order. If no caller screen
                        // was stored, the dialog just closes.
                        public void onClick(DialogInterface dialog, int which) {

                            if (splashScreen_orig != null) {
                                splashScreen_orig.finish();
                            } else if (sign_in_new != null) {
                                sign_in_new.finish();
                            } else if (sign_in_new_main != null) {
                                sign_in_new_main.finish();
                            }
                        }
                    }).show();
        } catch (Exception e) {

        }
    }

}
