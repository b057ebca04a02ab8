/*
 * Runs the launch screen and decides which screen the app opens next. onCreate sets the layout and
 * asks for storage permissions. It classifies the device as "mob" or "tab" from its screen
 * diagonal, copies notification extras into fields and then calls main_func to pick a route.
 * Tablets check the license status and the content folder on external storage, then continue
 * offline through ActivationExecutor or online through startOnline; phones always go online. The
 * online path either sends an app-invoke report and routes by sign-up mode, or fetches board data
 * and checks the device id before MoveToNext routes. Routing depends on shared state: static
 * PPUConstants and Constants values, stored preferences such as USERID, and the fields status and
 * isDeviceRegisterStatus, which the async tasks set before MoveToNext reads them.
 */
package com.Mivinex.Sysavan;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import bolts.AppLinks;

import com.Mivinex.Sysavan.BroadCastReciever_.InternetConnectionReceiver;
import com.Mivinex.Sysavan.Connection_Connector.Check_Connection;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Dashboard.BaseActivity_Dashboard;
import com.Mivinex.Sysavan.Database.FetachDataByDataBase;
import com.Mivinex.Sysavan.Database.MyDataBaseManager_PPU;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.Database.TestPrepDatabaseManager;
import com.Mivinex.Sysavan.Interface.InterfaceMoveToSplash;
import com.Mivinex.Sysavan.Interface.NewVersionUpdateInterface;
import com.Mivinex.Sysavan.LoginProcess.AppSignatureHelper;
import com.Mivinex.Sysavan.LoginProcess.NewLoginFlow.SchoolInfo;
import com.Mivinex.Sysavan.Models.ClassModel;
import com.Mivinex.Sysavan.Models.Model_FetchBoardData;
import com.Mivinex.Sysavan.Models.MySharedPreference;
import com.Mivinex.Sysavan.QrCode_Package.ActivatePackage_QrCode;
import com.Mivinex.Sysavan.Services.FetchCityArea;
import com.Mivinex.Sysavan.Tasks.SendFcmDeviceId;
import com.Mivinex.Sysavan.Utility.CheckLocation;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.Mivinex.Sysavan.Utility.JsonParser;
import com.Mivinex.Sysavan.Utility.NotificationUtils;
import com.Mivinex.Sysavan.Utility.PreventScreenCapture;
import com.Mivinex.Sysavan.Utility.Singleton;
import com.Mivinex.Sysavan.Utility.UtilCommon;
import com.Mivinex.Sysavan.Utility.WebUtils;
import com.Mivinex.Sysavan.httpconnection.HttpConnector;
import com.Mivinex.india_new_jan_2019.chnagelanguage.BoardingLanguageActivity;
import com.Mivinex.india_new_jan_2019.india_dashboard.global.InternetConnectivityDialog;
import com.Mivinex.indonesia.indo_lpt._Activity.Indo_Activity_Chapter;
import com.com.em.executors.ActivationExecutor;
import com.com.em.executors.ConfigureRequirementAsync;
import com.com.em.licensingservice.LicenseActivationService;
import com.com.em.listeners.LicenseActivationListener;
import com.com.em.listeners.OfflineAssetInitializationListener;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;
import com.com.em.util.Util;
import com.facebook.FacebookSdk;
import com.google.firebase.iid.FirebaseInstanceId;

import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

import org.json.JSONObject;

public class SplashScreen_ORIG extends Activity implements InterfaceMoveToSplash,LicenseActivationListener, OfflineAssetInitializationListener, NewVersionUpdateInterface
{
    /**
     * Log tag used only by printHashKey.
     */
    private final String TAG = "Splash Screen";
    /**
     * Subset of the requested storage permissions that are not yet granted, rebuilt on each
     * requestPermission call.
     */
    private ArrayList<String> permissionsToRequest;
    private ArrayList<String> permissions = new ArrayList<>();
    /**
     * Request code for the storage prompt made from onCreate; onRequestPermissionsResult ignores
     * this code, so launch routing never waits on that answer.
     */
    private static final int ALL_PERMISSIONS_RESULT = 107;
    private Socket mSocket;
    /**
     * Request code for the storage prompt made on the license and offline paths; a full grant
     * under this code continues to startOffline when the content folder exists.
     */
    private static final int REQUEST_GET_ACCOUNT = 1002;
    private TextView txt_version_info;
    private PackageInfo pInfo;
    private SharedPreferences pref;
    /**
     * The activity itself, viewed through InterfaceMoveToSplash; it is set on both the connected
     * and the offline branch of onCreate.
     */
    private InterfaceMoveToSplash movetosplash_;
    private ImageView imgSpash;
    private SharedPreferences sharedPreferences;
    private MyDataBaseManager_PPU dbManager;
    public static String notification_count = "0";
    private MySharedPreference sharedPreference;
    /**
     * Static flag written by CheckDeviceIdStatus: true when the server reports a non-zero status
     * for this device id.
     */
    public static boolean isExisting_device = false;
    private AlertDialog internetPopup;
    private LicenseActivationService license_activation_serv;
    private TestPrepDatabaseManager testPrepDbManager;
    private Dialog dialog;
    /**
     * Either "mob" or "tab". It defaults to "mob" and keeps that value when checkDeviceType
     * throws, which sends the launch down the phone (online) route.
     */
    private String deviceType = "mob";
    /**
     * Set to 3 while the offline activation branch of InvokeApp_Report checks storage, and reset
     * to 0 once the content folder is found.
     */
    private int launchCode=0 ;
    /**
     * Result of the last SdcardAvailable check, meaning the content folder exists on the storage
     * path; MoveToNext and the permission callback read it to choose offline setup.
     */
    private boolean status = false;

    /**
     * These three stay empty and are passed as-is to every Firebase event logged from this screen.
     */
    private String subScriptSubjects = "";
    private String smaTitle = "";
    private String worksheetServiceId = "";
    /**
     * Set to true by CheckDeviceIdStatus when the server answers status 0. MoveToNext sends a user
     * to onboarding only while this is false and boards exist locally.
     */
    private boolean isDeviceRegisterStatus =false;



    /**
     * Notification extras copied from the launch intent in onCreate; they stay empty strings when
     * a key is absent and are forwarded to the dashboard by InvokeApp_Report_language.
     */
    private String action = "";
    private String contentType = "";
    private String notificationType = "";
    private String headerTitle  = "";
    private String iconUrl = "";
    private String message="";
    private String positiveButton="";
    private String negativeButton="";

    /**
     * Order matters here: the layout and permission request come first, then device type,
     * preferences and the UI, and last main_func, which starts routing. The window flags are
     * applied at the end. Each stage has its own try block, so a failure in the first block does
     * not stop routing.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // Orientation is fixed before the layout is inflated so the splash is drawn once in
            // the final orientation.
            Util.setOrientation(this);
            setContentView(R.layout.activity_splashscreen_test_prep);

            // The runtime permission API exists only from API 23, so older devices skip the prompt
            // entirely.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermission();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

            try {
                // These static flags outlive activities; resetting them keeps values from a
                // previous session out of this launch's routing.
                PPUConstants.success = false;
                PPUConstants.FromProfile = false;
                LogEm.e("EM",":::::::::::Device Call Layout from::::::::::"+ Device_info.getDensityBucket(this));
                pref = SharedPrefrences.getPreferences(this);
                // Only constructing the object matters here; the instance is not kept after
                // onCreate.
                PreventScreenCapture _obj = new PreventScreenCapture(this);
                Singleton.getInstance().is_class_select = false;//remove again selection class
                try {
                    // deviceType must be known before main_func, which branches on "tab" versus
                    // "mob".
                    deviceType = checkDeviceType();
                } catch (Exception e) {
                    LogEm.e("EM","SplashScreen_ORIG"+e.getMessage());
                }
                try {
                    if (Singleton.getInstance().has_subject_id != null)
                        Singleton.getInstance().has_subject_id.clear();
                } catch (Exception e) {
                    LogEm.e("EM","SplashScreen_ORIG"+e.getMessage());
                }
                // Only the connected branch runs initializeValues, so the FCM registration,
                // notification clearing, QR link handling and dbManager creation happen only when
                // a network is present at launch.
                if (Check_Connection.isNetworkConnected(this)) {
                    FacebookSdk.sdkInitialize(this);
                    initializeValues();
                } else {
                    // The offline branch still sets sharedPreferences and movetosplash_ because
                    // the navigation methods write the "open_olimpiad" flag through
                    // sharedPreferences.
                    sharedPreferences = SharedPrefrences.getPreferences(this);
                    movetosplash_ = (InterfaceMoveToSplash) this;
                }

                // initializeUI looks up imgSpash, which StartAnimations animates, so these two
                // calls cannot swap.
                initializeUI();
                StartAnimations();

                // Each notification extra overwrites its field only when the key is present, so a
                // plain launcher start leaves every field as "".
                if (getIntent().hasExtra(PPUConstants.CLICK_ACTION)) {
                    action = getIntent().getExtras().getString(PPUConstants.CLICK_ACTION);
                }
                if (getIntent().hasExtra("notification_type")) {
                    notificationType = getIntent().getExtras().getString("notification_type");
                }
                if (getIntent().hasExtra("content_type")) {
                    contentType = getIntent().getExtras().getString("content_type");
                }
                if (getIntent().hasExtra("header_title")) {
                    headerTitle = getIntent().getExtras().getString("header_title");
                }
                if (getIntent().hasExtra("message")) {
                    message = getIntent().getExtras().getString("message");
                }
                if (getIntent().hasExtra("icon")) {
                    iconUrl = getIntent().getExtras().getString("icon");
                }
                if (getIntent().hasExtra("positive_button")) {
                    positiveButton = getIntent().getExtras().getString("positive_button");
                }
                if (getIntent().hasExtra("negative_button")) {
                    negativeButton = getIntent().getExtras().getString("negative_button");
                }
                System.out.println("SplashScreen_ORIG.movetoNext lead_id = " + pref.getString(PPUConstants.LEAD_ID, ""));
                // A log type that matches the SalesForce constant is only logged; it changes no
                // routing. When LOG_TYPE is missing, its value defaults to "NA".
                if (Check_Connection.isNetworkConnected(this)) {
                    Bundle extras = getIntent().getExtras();
                    if (extras != null) {
                        final String logType = extras.getString(PPUConstants.LOG_TYPE, "NA");
                        final String logite = extras.getString(PPUConstants.LOG_ID);
                        LogEm.e("EM"," Splash logType "+logType);
                        if (logType != null && !logType.isEmpty() && logType.equalsIgnoreCase(PPUConstants.LOG_TYPE_SalesForce)) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                LogEm.e("EM"," Splash Sales force notification open ");
                            }
                        }
                    }
                }

                // main_func starts routing while the splash animation keeps running; the routes
                // that leave this screen finish it.
                main_func();
                // On KitKat alone (API 19–20) the status bar is made translucent. From Lollipop
                // the translucent flag is cleared again and the bar is painted transparent, while
                // the stable and fullscreen layout flags let the splash draw behind it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                    Indo_Activity_Chapter.setWindowFlag(this,WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,true);
                }
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    Indo_Activity_Chapter.setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false);
                    getWindow().setStatusBarColor(Color.TRANSPARENT);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
    }

    /**
     * Asks for read and write external storage, but only for the ones not yet granted; no prompt
     * appears when both are already held.
     */
    private void requestPermission() {

        try {
            permissions = new ArrayList<>();
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);

            permissionsToRequest = findUnAskedPermissions(permissions);


            if (permissionsToRequest.size() > 0) {
                requestPermissions(permissionsToRequest.toArray(new String[permissionsToRequest.size()]), ALL_PERMISSIONS_RESULT);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Filters by current grant state rather than by whether the permission was asked before.
     * Example: with read granted and write denied, the result is [WRITE_EXTERNAL_STORAGE].
     */
    private ArrayList<String> findUnAskedPermissions(ArrayList<String> wanted) {
        ArrayList<String> result = new ArrayList<>();
        for (String perm : wanted) {
            if (!hasPermission(perm)) {
                result.add(perm);
            }
        }

        return result;
    }

    /**
     * Below API 23, canMakeSmores is false and this returns true, so every permission counts as
     * granted there and nothing is requested.
     */
    private boolean hasPermission(String permission) {
        if (canMakeSmores()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                return (checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED);
            }
        }
        return true;
    }

    // Runtime permissions exist only above Lollipop MR1
    private boolean canMakeSmores() {
        return (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1);
    }

    /**
     * reset and clearAnimation make each call restart the fall-out animation from its first frame
     * instead of continuing a running one.
     */
    private void StartAnimations() {

        Animation anim = AnimationUtils.loadAnimation(this, R.anim.anim_fallout_item);

        anim.reset();

        imgSpash.clearAnimation();

        imgSpash.startAnimation(anim);

    }

    /**
     * Tablets read the license status first. A stored user id or an activated license (value 1)
     * leads to manageLoggedInORActivated, otherwise checkSdCardStatus runs. Phones go straight to
     * startOnline. If any of this throws, manageLoggedInORActivated is the fallback. The deep-link
     * check runs last in every case.
     */
    private void main_func() {
        try {
            if (deviceType.equalsIgnoreCase("tab")) {
                try {
                    license_activation_serv = new LicenseActivationService(this);
                    // checkActivationStatus is stored in the static Constants.isLicenseActivated,
                    // which later steps compare against 1.
                    Constants.isLicenseActivated = license_activation_serv.checkActivationStatus();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if ((pref.getString(PPUConstants.USERID,"")!=null &&
                        !pref.getString(PPUConstants.USERID, "").equalsIgnoreCase(""))
                        || Constants.isLicenseActivated == 1) {
                    try {
                        manageLoggedInORActivated();
                    } catch (Exception e ){
                        e.printStackTrace();
                    }

                } else{
                    checkSdCardStatus();
                }
            } else {
                startOnline();
            }
            // firstrun runs after routing has started; routing is asynchronous, so the first-open
            // event is still logged before this screen leaves.
            firstrun();
        }catch (Exception e){
            manageLoggedInORActivated();
            e.printStackTrace();
        }



        // Only an inbound target URL that exactly matches the ad landing page sets the Singleton
        // deep-link flag; any other URL, or no URL, leaves the flag untouched.
        Uri targetUrl = AppLinks.getTargetUrlFromInboundIntent(this, getIntent());
        if (targetUrl != null) {
            if (targetUrl.toString().equals("http://deeplink.example/ad-landing.html")) {
                Singleton.getInstance().fromEmAchieveDeepLink = true;
            }
        }

    }


    /**
     * Uses its own preferences file named "firstrun". The flag defaults to true, so the first_open
     * event fires once per install (or after app data is cleared) and then the flag is stored as
     * false.
     */
    private void firstrun(){
        final String PREFS_NAME = "firstrun";
        SharedPreferences settings = getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);

        if (settings.getBoolean("firstrun", true)) {
            //app is launch first time

            try {
                UtilCommon.logFireBaseEvents(SplashScreen_ORIG.this, pref, "first_open", subScriptSubjects, smaTitle, worksheetServiceId);
            } catch (Exception e) {
                e.printStackTrace();
            }

            settings.edit().putBoolean("firstrun", false).apply();
            LogEm.e("firstrun","firstrun");
        }

    }

    /**
     * Deletes depth-first: all children go before their parent, and the walk stops at the first
     * child that cannot be deleted. Example: for dir/a.txt it deletes a.txt, then dir; if a.txt
     * fails, it returns false and dir remains.
     */
    private boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
        }
        return dir.delete();
    }

    /**
     * Handles the network-dependent setup. A data URI on the launch intent is handed to
     * ActivatePackage_QrCode as a scanned activation link. The method then clears notifications,
     * registers the FCM token with the stored user id (empty when signed out) and creates
     * dbManager. The two try blocks keep a failed QR activation from skipping the rest.
     */
    private void initializeValues() {
        try {
            Intent intent = getIntent();
            if (intent != null) {
                Uri data = intent.getData();
                if (data != null) {
                    ActivatePackage_QrCode _obj_Qr = new ActivatePackage_QrCode();
                    _obj_Qr.ActivatePackage_QrCode_ByScan(this, data.toString());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            PPUConstants.fromScreenWeCome = 0;
        // Notifications are cleared only while the activity is not already finishing.
        if (!isFinishing()) {
            try {
                NotificationUtils.clearNotifications(getApplicationContext());
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        new SendFcmDeviceId(FirebaseInstanceId.getInstance().getToken(), this, pref.getString(PPUConstants.USERID, ""));
        sharedPreferences = SharedPrefrences.getPreferences(this);
        movetosplash_ = (InterfaceMoveToSplash) this;
          // dbManager is created only here, on the connected path; MoveToNext queries it for board
          // rows.
          dbManager = new MyDataBaseManager_PPU(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows "Version : <versionName>" and picks the logo from the stored KEY_EM_NEW_LOGO value.
     * Values 1 and 2 show the new icon, hide the first app name and pad the second name by 10 dp
     * converted to pixels. Values 0 and 3 show the old icon. Any other value leaves the layout's
     * default image.
     */
    private void initializeUI() {

        imgSpash = findViewById(R.id.imgSpash);
        txt_version_info = findViewById(R.id.txt_version_info);
        TextView txt_app_name = findViewById(R.id.txt_app_name);
        TextView txt_app_second_name = findViewById(R.id.txt_app_second_name);


        try {
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            String version = "Version : " + pInfo.versionName;
            txt_version_info.setText(version);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        SharedPreferences emNewLogoPref  =  SharedPrefrences.getNewLogoPreferences(this);

        switch (emNewLogoPref.getInt("KEY_EM_NEW_LOGO", 0)) {
            case 1:
            case 2:
                imgSpash.setImageDrawable(getResources().getDrawable(R.drawable.splash_icon_new));
                txt_app_name.setVisibility(View.GONE);
                txt_app_second_name.setPadding(0, (int) Util.convertDpToPixel(10, SplashScreen_ORIG.this),0,0);
                break;
            case 0:
            case 3:
                imgSpash.setImageDrawable(getResources().getDrawable(R.drawable.splash_icon));
                break;
        }
    }

    /**
     * When online and the license is activated (1), it needs read-storage access on API 23 and up.
     * If granted, it checks the content folder and starts ActivationExecutor only when the folder
     * exists. If not granted, it asks and leaves the rest to onRequestPermissionsResult. An
     * unactivated license goes to startOnline. When offline, it checks the folder and re-reads the
     * license: activated runs ActivationExecutor, not activated runs startOffline, and no folder
     * falls back to startOnline.
     */
    private void manageLoggedInORActivated() {
        try {
            if (Check_Connection.checkingMyNetworkConncetion(this)) {
                {
                    if (pref.getString(PPUConstants.USER_CLASS_ID, "") != null) {
                        if (Constants.isLicenseActivated == 1) {
                            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                                if (ContextCompat.checkSelfPermission(this,
                                        android.Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                                    status = SdcardAvailable();
                                } else {
                                    // While this prompt is open, status keeps its earlier value
                                    // (false unless set before), so the executor below does not
                                    // start from here.
                                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                            Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_GET_ACCOUNT);
                                }
                            } else {
                                status = SdcardAvailable();
                            }
                            if (status && Constants.isLicenseActivated == 1) {
                                new ActivationExecutor(this, false, 1 ,this).execute();
                            }
                        } else {
                            startOnline();
                        }
                    }
                }
            } else {
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {

                if (ContextCompat.checkSelfPermission(this,
                        android.Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    status = SdcardAvailable();
                    System.out.println("LollipopAVA=====>" + status);
                } else {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            android.Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_GET_ACCOUNT);
                }
            } else {
                status = SdcardAvailable();
            }
            // The license is re-read after the storage check because the activation status is
            // computed by LicenseActivationService at this point rather than reused from
            // main_func.
            if (status) {
            license_activation_serv = new LicenseActivationService(this);
            Constants.isLicenseActivated = license_activation_serv.checkActivationStatus();
            if (Constants.isLicenseActivated == 1) {
                new ActivationExecutor(this, false, 1 ,this).execute();
            } else {
                startOffline();

            }
        } else {
            startOnline();
        }
    }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the connectivity dialog only when the receiver reports no connection and the dialog is
     * not already visible.
     */
    private void showInternetDialog() {
        if (!InternetConnectionReceiver.isConnected()) {
            InternetConnectivityDialog _obj = new InternetConnectivityDialog(this, "splash");
            internetPopup = _obj.create();
            if (internetPopup != null && !internetPopup.isShowing()) {
                internetPopup.show();
            }
        }
    }

    /*
     * Reset the GTS code, resolve the location and move on after a short delay
     * */
    private void getBaseUrl() {
        // Waits 1500 ms on the main looper before continuing. The GTS code is cleared first, and
        // CheckLocation is built on its own thread so movetoNext does not wait for the location
        // lookup.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                PPUConstants.GTS_CODE = "";
                Thread thread = new Thread(() -> new CheckLocation(SplashScreen_ORIG.this, ""));
                thread.start();
                movetoNext();
            }
        }, 1500);
    }

    /*
     * Method to move to next screen as per user login flag
     * */
    public void movetoNext() {

        // The board check and the server fetches run on this worker thread to keep them off the UI
        // thread. CheckDeviceIdStatus is then started through runOnUiThread, because an AsyncTask
        // must be executed from the main thread. The thread is not started here; it is passed
        // along with the launch extras to MoveToScreenFromNotifaction.
        Thread thread = new Thread(() -> {
            if (Check_Connection.checkingMyNetworkConncetion(SplashScreen_ORIG.this)) {
                if ((pref.getString(PPUConstants.USERID, ""))!=null & !pref.getString(PPUConstants.USERID, "").equalsIgnoreCase("")) {
                    // Already Login
                    try {
                        // Boards are fetched from the server only when the local board table is
                        // empty or missing and no language-selection dialog is pending.
                        if (FetachDataByDataBase.getBoardFrom_db(SplashScreen_ORIG.this) == null || FetachDataByDataBase.getBoardFrom_db(SplashScreen_ORIG.this).size() <= 0) {
                            if (!PPUConstants.isSelectLanguageDialog) {
                                fetchdataformServer();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // First Time Login
                    try {
                        if (FetachDataByDataBase.getBoardFrom_db(SplashScreen_ORIG.this) == null || FetachDataByDataBase.getBoardFrom_db(SplashScreen_ORIG.this).size() <= 0) {
                            if (!PPUConstants.isSelectLanguageDialog)
                                fetchdataformServer();
                        }
                        try {
                            // Users who are not signed in also get the city list loaded; inside
                            // the lambda, "this" is the activity.
                            new FetchCityArea(this, "city", this.getApplication(), "city",0);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            //DeviceId Check
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // If creating or starting the task throws, MoveToNext runs directly so the
                        // launch still moves on.
                        CheckDeviceIdStatus checkDeviceIdStatus = new CheckDeviceIdStatus();
                        checkDeviceIdStatus.execute();
                        Log.d("CheckDeviceIdStatus", "true");
                    } catch (Exception e) {
                        MoveToNext();
                    }

                }
            });
        });

        Bundle extras = getIntent().getExtras();
        new MoveToScreenFromNotifaction(extras,pref,this,thread);
    }

    /**
     * This is the final routing step, reached after the device-id check or through moveToSplash. A
     * force-update flag of "1" means no navigation. OTP-verified users go to the dashboard through
     * InvokeApp_Report; offline tablets go to offline activation instead. Other users are routed
     * by local board rows, device registration and the counter name.
     */
    final void MoveToNext() {
        if (PPUConstants.APP_UPDATE_IS_FORCE_UPDATE.equalsIgnoreCase("1")) {
        } else {
            if(pref.getString(PPUConstants.IS_OTP_VARIFAI,"").equalsIgnoreCase("varifai")) {
                // Tablets that hold storage permission refresh the license status and status here,
                // because the branches below read both.
                if (deviceType.equalsIgnoreCase("tab")) {
                    boolean perm = Util.checkSdCardPerMission(this);
                    if (perm) {
                        try {
                            license_activation_serv = new LicenseActivationService(this);
                            Constants.isLicenseActivated = license_activation_serv.checkActivationStatus();
                            status = SdcardAvailable();
                        } catch (Exception e) {

                        }
                    }
                }
                if (!Check_Connection.checkingMyNetworkConncetion(this) && deviceType.equalsIgnoreCase("tab")) {
                    new InvokeApp_Report("activation_executer").execute();
                } else {
                    try {
                        // If the content folder was not found, the report is sent and the
                        // dashboard opens. If it was found, ConfigureRequirementAsync also runs
                        // before the same dashboard route, each in its own try block so one
                        // failure does not block the other.
                        if (!status) {
                            new InvokeApp_Report("base_activity_dashboard").execute();
                        } else {
                            try {
                                new ConfigureRequirementAsync(this, this).execute();
                            } catch (Exception e) {
                            }
                            try {
                                new InvokeApp_Report("base_activity_dashboard").execute();

                            } catch (Exception e) {

                            }
                        }
                    } catch (Exception e) {

                    }
                }
                // The return keeps verified users out of the onboarding routing below.
                return;
            }
                        try {
                    // The cursor is closed right after counting, since only the number of board
                    // rows is used.
                    Cursor boardCursor = dbManager.getBOARDData();
                    int boardCount = boardCursor.getCount();
                    boardCursor.close();
                    // isDeviceRegisterStatus was already set by CheckDeviceIdStatus before it
                    // called this method. Example: boards present and server status 1 lead to
                    // onboarding; server status 0 leads to the counter-name check instead.
                    if (boardCount > 0 && !isDeviceRegisterStatus) {
                        Singleton.getInstance().isFromLogoutAct = true;
                        LogEm.e("Em:::::::","logout::::2" + PPUConstants.user_registration_level);
                        Intent intent = new Intent(this, OnboardingActivityNew.class);
                        intent.putExtra("fromback", "SplashScreen_ORIG 3 ");
                        intent.putExtra("open_olimpiad", false);
                        sharedPreferences.edit().putBoolean("open_olimpiad", false).commit();
                        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                        startActivity(intent);
                        finish();
                    } else {
                        // A stored counter name sends onBoardingRemoveFlow(false) and finishes
                        // this screen here; without one, onBoardingRemoveFlow(true) runs and this
                        // screen is not finished at this point.
                        if (PPUConstants.FetchCounterName(this) != null && PPUConstants.FetchCounterName(this).length() > 0) {
                            PPUConstants.fromScreenWeCome = 1;
                            onBoardingRemoveFlow(false);
                            finish();
                        } else {
                            PPUConstants.fromScreenWeCome = 1;
                            onBoardingRemoveFlow(true);
                        }
                    }
                } catch (Exception e) {
                    LogEm.e("EM ",e.getMessage());
                }
        }
    }

    /**
     * IS_EXISTING_USER holds the isDeviceRegisterStatus value that CheckDeviceIdStatus saved, so a
     * device the server reported with a non-zero status reads false here and goes to onboarding.
     * Otherwise routing follows the sign-up mode: "", "1", "2" and "3" route by login state, and
     * any other mode goes to language or board selection.
     */
    private void onBoardingRemoveFlow(boolean isReafer) {
        LogEm.e("Em:::::::","onBoardingRemoveFlow" + " " + " user" + PPUConstants.user_registration_level);
        LogEm.e("Em:::::::","onBoardingRemoveFlow" + " " + " Existing " + sharedPreferences.getBoolean(PPUConstants.IS_EXISTING_USER, false));
        if (!sharedPreferences.getBoolean(PPUConstants.IS_EXISTING_USER, false)) {
            Intent intent = new Intent(this, OnboardingActivityNew.class);
            intent.putExtra("fromback", "SplashScreen_ORIG onBoardingRemoveFlow");
            intent.putExtra("open_olimpiad", false);
            sharedPreferences.edit().putBoolean("open_olimpiad", false).apply();
            startActivity(intent);
            finish();
        } else {
                if (PPUConstants.SIGN_UP_AB_TEST_MODE.equalsIgnoreCase("") || PPUConstants.SIGN_UP_AB_TEST_MODE.equalsIgnoreCase("1") || PPUConstants.SIGN_UP_AB_TEST_MODE.equalsIgnoreCase("2") || PPUConstants.SIGN_UP_AB_TEST_MODE.equalsIgnoreCase("3")) {

                //OnBoarding mode
                if (PPUConstants.SIGN_UP_AB_TEST_MODE.equalsIgnoreCase("")) {
                    // With the mode still unset (""), location resolution starts on a background
                    // thread without blocking navigation.
                    Thread thread = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            new CheckLocation(SplashScreen_ORIG.this, "");
                        }
                    });
                    thread.start();
                }

                // A signed-in user opens the dashboard; this branch does not call finish, unlike
                // the onboarding branch below.
                if ((pref.getString(PPUConstants.USERID, "") != null && !pref.getString(PPUConstants.USERID, "").equalsIgnoreCase(""))) {
                    Intent intent = new Intent(this, BaseActivity_Dashboard.class);
                    intent.putExtra("open_olimpiad", false);
                    sharedPreferences.edit().putBoolean("open_olimpiad", false).commit();
                    startActivity(intent);

                } else {
                    LogEm.e("Em:::::::","logout::::3" + PPUConstants.user_registration_level);
                    Intent intent = new Intent(this, OnboardingActivityNew.class);
                    intent.putExtra("fromback", "SplashScreen_ORIG 1 ");
                    intent.putExtra("open_olimpiad", false);
                    sharedPreferences.edit().putBoolean("open_olimpiad", false).apply();
                    startActivity(intent);
                    finish();
                }
            } else {
                // For other sign-up modes, a pending language choice opens
                // BoardingLanguageActivity, and otherwise board and class selection opens with
                // "fromback" set to "0".
                if (PPUConstants.isSelectLanguageDialog) {
                    Intent intent = new Intent(this, BoardingLanguageActivity.class);
                    intent.putExtra("isVisibleText", true);
                    startActivity(intent);
                    finish();
                } else {
                    Intent intent = new Intent(this, Activity_SelectBoard_Class.class);
                    intent.putExtra("open_olimpiad", false);
                    intent.putExtra("fromback", "0");
                    sharedPreferences.edit().putBoolean("open_olimpiad", false).apply();
                    startActivity(intent);
                    finish();
                }
            }
        }

    }

    /**
     * Merges two preference queries into the shared dashboard map keyed by rack id. The second
     * query runs after the first, so an entry with the same rack id overwrites the earlier one.
     * openDatabase is called before each query.
     */
    private void InitializeUserDashboardData() {
        testPrepDbManager = new TestPrepDatabaseManager(this);
        testPrepDbManager.openDatabase();
        ArrayList<ClassModel> classModels = testPrepDbManager.getTestDataWithPreference(1);
        for (ClassModel classModel : classModels) {
            GlobalAppClass.userDashboard_data.put(classModel.getRack_id(),
                    classModel);
        }
        testPrepDbManager.openDatabase();
        classModels = testPrepDbManager.getPreferredTocClass(0);
        for (ClassModel classModel : classModels) {
            GlobalAppClass.userDashboard_data.put(classModel.getRack_id(),
                    classModel);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

    }


    /**
     * Logs the splash_screen event on every resume, not only on first creation.
     */
    @Override
    public void onResume() {
        super.onResume();


        try {
            UtilCommon.logFireBaseEvents(SplashScreen_ORIG.this, pref, "splash_screen", subScriptSubjects, smaTitle, worksheetServiceId);
        } catch (Exception e) {
            LogEm.e("EM", "SplashScreen_ORIG" + e.getMessage());
        }

    }

    /**
     * Takes the parent of the cache directory as the app data directory and recursively deletes
     * every entry except "lib". Example: with the cache at <data>/cache, it deletes the siblings
     * of cache, and cache itself, but keeps <data>/lib.
     */
    public void clearApplicationData() {
        File cache = getCacheDir();
        File appDir = new File(cache.getParent());
        if (appDir.exists()) {
            String[] children = appDir.list();
            for (String s : children) {
                if (!s.equals("lib")) {
                    deleteDir(new File(appDir, s));
                    Log.i("TAG", "**************** File /data/data/APP_PACKAGE/" + s + " DELETED *******************");
                }
            }
        }
    }


    /**
     * The caller may be on a worker thread, so routing is moved to the UI thread before it starts
     * new activities.
     */
    @Override
    public void moveToSplash() {
        runOnUiThread(new Runnable() {
            public void run() {
                MoveToNext();
            }
        });

    }


    // Fetch the board and class list from the server
    public void fetchdataformServer() {
        // The MD5 checksum covers the same parameters, joined by colons, that the query string
        // sends (all_board_id 1, parent_id 0, parent board, start 0, offset 99), plus the API key
        // and the salt. Model_FetchBoardData receives this activity as its context for the
        // request.
        try {
            String md5str = "1:0:board:0:99:YOUR_API_KEY:" + PPUConstants.SALT;
            String checksum = WebUtils.getMD5EncryptedString(md5str);
            Log.e("checksum",checksum);
            String url = PPUConstants.Fetch_domainname_forBoardClass_list(SplashScreen_ORIG.this) + "boardclasslists?all_board_id=1&parent_id=0&parent=board&start=0&offset=99" + PPUConstants.Post_fix_url+"&checksum="+checksum;

            LogEm.e("EM", "splash_url" + url);
            new Model_FetchBoardData().getBoardDtaInfo(url, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true only when the storage path lookup succeeds and <path>/<SDCARD_ROOT_FOLDER_NAME>
     * exists. Any exception yields false. As a side effect it refreshes
     * ActivationExecutor.str_paths.
     */
    public boolean SdcardAvailable() {

        boolean flag = false;
        try {
            if (checkSdCardAvaliableorNotNew()) {
                File directory = new File(ActivationExecutor.str_paths + "/" + Constants.SDCARD_ROOT_FOLDER_NAME);
                if (directory.exists()) {
                    flag = true;
                } else {
                    flag = false;
                }
            }
        } catch (Exception e) {

        }



        return flag;
    }

    /**
     * Stores the storage path in the static ActivationExecutor.str_paths, which SdcardAvailable
     * then uses to build the folder path. It returns true whenever getStorageDirectories does not
     * throw, without checking the path's content.
     */
    private boolean checkSdCardAvaliableorNotNew() {
        boolean flag = false;
        String path = "";
        try {
            path = Util.getStorageDirectories();
            ActivationExecutor.str_paths = path;

            LogEm.e("EM","SDCARD Path::::::>" + ActivationExecutor.str_paths);
            if (ActivationExecutor.str_paths != null) {
                int length = ActivationExecutor.str_paths.length();
            }
            flag = true;
        } catch (Exception e) {
            LogEm.e("Em",":::::exception::::: " + e);
            return flag;
        }
        return flag;
    }

    /**
     * Signed-in users who are connected run InvokeApp_Report_language. Signed-in users who are
     * offline open the dashboard when USER_DASHBOARD is "dashboard", and otherwise see the
     * no-connection screen. Signed-out users who are connected continue through getBaseUrl after
     * its delay; offline, they also get the no-connection screen.
     */
    private void startOnline() {
        // The app signatures and the screen density name are computed first, before any branch, so
        // both are ready whichever route runs next.
        AppSignatureHelper appSignatureHelper = new AppSignatureHelper(this);
        appSignatureHelper.getAppSignatures();
        try {
            PPUConstants.SCREEN_SIZE = Device_info.getDensityName(this);
            LogEm.e("EM",":::::::::Image Dens:::::" + PPUConstants.SCREEN_SIZE);
        } catch (Exception e1) {
            LogEm.e("EM","SplashScreen_ORIG " + e1.getMessage());
        }


        if (pref.getString(PPUConstants.USERID,"")!=null
                && !pref.getString(PPUConstants.USERID, "").equalsIgnoreCase("")) {
            LogEm.e("EM", "SplashScreen_ORIG 11");
            if (Check_Connection.isNetworkConnected(this)) {
                new InvokeApp_Report_language().execute();
                LogEm.e("EM", "SplashScreen_ORIG 22");
            } else {

                if (pref.getString(PPUConstants.USER_DASHBOARD,"") != null
                        && pref.getString(PPUConstants.USER_DASHBOARD, "").equalsIgnoreCase("dashboard")) {
                    Intent intent = new Intent(this, BaseActivity_Dashboard.class);
                    intent.putExtra("open_olimpiad", false);
                    sharedPreferences.edit().putBoolean("open_olimpiad", false).commit();
                    startActivity(intent);
                    LogEm.e("EM", "SplashScreen_ORIG 33");
                } else {
                    PPUConstants.noConnection(this);
                    LogEm.e("EM", "SplashScreen_ORIG 44");
                }
            }
        } else {
            if (Check_Connection.checkingMyNetworkConncetion(this)) {
                getBaseUrl();
                LogEm.e("EM","SplashScreen_ORIG 55");
            } else {
                PPUConstants.noConnection(this);
                LogEm.e("EM","SplashScreen_ORIG 66");
            }
        }
    }


    /**
     * For REQUEST_GET_ACCOUNT, every result must be granted; an empty result array, as on a
     * cancelled prompt, leaves permissionGranted false. A full grant with the content folder
     * present starts offline mode. ALL_PERMISSIONS_RESULT needs no follow-up.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_GET_ACCOUNT: {
                boolean permissionGranted = false;
                for (int i = 0; i < grantResults.length; i++) {
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        permissionGranted = true;
                    } else {
                        permissionGranted = false;
                        break;
                    }
                }

                if (permissionGranted) {
                    status = SdcardAvailable();
                    if (status) {
                        startOffline();
                    }

                }
                break;
            }

            case ALL_PERMISSIONS_RESULT:
                break;


        }


    }


    /**
     * FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS lets the window paint behind a transparent status bar, so
     * the gradient window background shows through it. It runs only from Lollipop, where
     * setStatusBarColor exists.
     */
    public void setStatusBarGradiant(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            Drawable background = activity.getResources().getDrawable(R.drawable.splash_gradient);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(activity.getResources().getColor(android.R.color.transparent));
            window.setBackgroundDrawable(background);
        }
    }


    /**
     * Runs only for tablets. With storage access, it refreshes the license and the folder check;
     * without it, it asks and status keeps its earlier value. A present folder starts offline
     * mode; otherwise the online path starts now, and a later grant can still reach startOffline
     * through onRequestPermissionsResult.
     */
    public void checkSdCardStatus() {
        try {
            if (deviceType.equalsIgnoreCase("tab")) {
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                    if (ContextCompat.checkSelfPermission(this,
                            android.Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                        license_activation_serv = new LicenseActivationService(this);
                        Constants.isLicenseActivated = license_activation_serv.checkActivationStatus();
                        status = SdcardAvailable();
                    } else {
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_GET_ACCOUNT);
                    }
                } else {
                    license_activation_serv = new LicenseActivationService(this);
                    Constants.isLicenseActivated = license_activation_serv.checkActivationStatus();
                    status = SdcardAvailable();
                }
                if (status) {
                    startOffline();
                } else {
                    startOnline();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Records the density name, then posts the decision with a 0 ms delay so it runs after the
     * current main-thread work. An activated license (1) starts ActivationExecutor. An unactivated
     * license goes online through movetoNext when connected, and otherwise still runs
     * ActivationExecutor.
     */
    public void startOffline() {
        try {
            PPUConstants.SCREEN_SIZE = Device_info.getDensityName(this);
            LogEm.e("EM",":::::::::Image Dens:::::" + PPUConstants.SCREEN_SIZE);
        } catch (Exception e1) {
            LogEm.e("EM","SplashScreen_ORIG " + e1.getMessage());
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (Constants.isLicenseActivated == 1) {

                    new ActivationExecutor(SplashScreen_ORIG.this, false, 1, SplashScreen_ORIG.this).execute();

                } else {
                    if (Check_Connection.isNetworkConnected(SplashScreen_ORIG.this)) {
                        movetoNext();
                    } else {
                        new ActivationExecutor(SplashScreen_ORIG.this, false, 1, SplashScreen_ORIG.this).execute();
                    }
                }
            }
        }, 0);
    }

    /**
     * Computes the screen diagonal in inches from the pixel size and physical dpi. Example:
     * 1080×1920 at 400 dpi gives 2.7 and 4.8 inches, a diagonal of about 5.5, so "mob"; 1600×2560
     * at 320 dpi gives 5 and 8, about 9.4, so "tab". At 6.5 inches or more the result is always
     * "tab".
     */
    public String checkDeviceType() {
        String type = "mob";
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        float y = dm.heightPixels / dm.ydpi;
        float x = dm.widthPixels / dm.xdpi;
        double screenInches = Math.sqrt(x * x + y * y);

        if (screenInches >= 6.5) {
            type = "tab";
        } else if (screenInches < 6.5) {

            // Between 6.0 (exclusive) and 6.5 inches, only devices whose Build.BRAND matches this
            // one value count as tablets.
            if (screenInches > 6.0 && Build.BRAND.equalsIgnoreCase("ADVAN")) {
                type = "tab";
            } else {
            type = "mob";
        }
        }
        LogEm.e("EM",":::::::::::Device Type:::::" + type);
        return type;
    }


    /**
     * Sends the app-invoke report in the background, tagged with "SplashScreen_ORIG" as its
     * source. redirect picks what follows: "base_activity_dashboard" opens the dashboard or
     * SchoolInfo, and "activation_executer" starts offline mode.
     */
    public class InvokeApp_Report extends AsyncTask<String, String, String> {
        String redirect = "";

        public InvokeApp_Report(String val) {
            redirect = val;
        }

        @Override
        protected String doInBackground(String... params) {
            try {
                LogEm.e("EM","::::::App Invoke::::::22222");
                new JsonParser(SplashScreen_ORIG.this).Invoke_aPP_Report(null, SplashScreen_ORIG.this, pref.getString(PPUConstants.USERID,""), "app_invoke", pref.getString(PPUConstants.ISCITY_UPDATED,""), "SplashScreen_ORIG");
            } catch (Exception e) {
                LogEm.e("EM","SplashScreen_ORIG " + e.getMessage());
            }
            return "";
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            if (redirect.equalsIgnoreCase("base_activity_dashboard")) {
                // ApplicationMode is set to 1 for this online dashboard route, and to 2 in the
                // offline branch below.
                Constants.ApplicationMode = 1;
                InitializeUserDashboardData();
                // When the sign-up mode is not yet loaded, it is read from MySharedPreference,
                // with a stored "3" mapped to "1". The registration level is then re-read
                // regardless of this step.
                if (PPUConstants.SIGN_UP_AB_TEST_MODE.equalsIgnoreCase("")) {
                    sharedPreference = new MySharedPreference(getApplicationContext());
                    PPUConstants.SIGN_UP_AB_TEST_MODE = sharedPreference.getSignupmode();
                    if (PPUConstants.SIGN_UP_AB_TEST_MODE.equalsIgnoreCase("3")) {
                        PPUConstants.SIGN_UP_AB_TEST_MODE = "1";
                    }
                    PPUConstants.user_registration_level = sharedPreference.getRegistrationLevel();
                }
                PPUConstants.user_registration_level = new MySharedPreference(getApplicationContext()).getRegistrationLevel();
                // In mode "2", only registration level "3" opens the dashboard; a lower level
                // continues registration in SchoolInfo.
                if (PPUConstants.SIGN_UP_AB_TEST_MODE.equalsIgnoreCase("2")) {
                    if (PPUConstants.user_registration_level.equalsIgnoreCase("3")) {
                        Intent intent = new Intent(SplashScreen_ORIG.this, BaseActivity_Dashboard.class);
                        intent.putExtra("open_olimpiad", false);
                        sharedPreferences.edit().putBoolean("open_olimpiad", false).commit();
                        startActivity(intent);
                    } else
                        goToNextLevel();
                } else {
                    Intent intent = new Intent(SplashScreen_ORIG.this, BaseActivity_Dashboard.class);
                    intent.putExtra("open_olimpiad", false);
                    sharedPreferences.edit().putBoolean("open_olimpiad", false).commit();
                    startActivity(intent);
                }

                // The slide transition and finish apply to both outcomes, so the splash is removed
                // from the back stack.
                overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                finish();
            } else if (redirect.equalsIgnoreCase("activation_executer")) {
                // Without storage permission this branch does nothing further. With permission but
                // no content folder, it shows the no-connection screen, since it runs only when
                // offline.
                launchCode = 3;
                boolean perm = Util.checkSdCardPerMission(SplashScreen_ORIG.this);
                if (perm) {
                    if (SdcardAvailable()) {
                        launchCode = 0;
                        InitializeUserDashboardData();
                        startOffline();
                        Constants.ApplicationMode = 2;
                    } else {
                        PPUConstants.noConnection(SplashScreen_ORIG.this);
                    }
                }
            }
        }
    }

    /**
     * Sends the same app-invoke report with an empty source, then routes by sign-up mode and
     * registration level. Its dashboard routes are the only ones that forward the notification
     * extras.
     */
    public class InvokeApp_Report_language extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... params) {
            try {
                LogEm.e("EM","::::::App Invoke::::::11111");
                new JsonParser(SplashScreen_ORIG.this).Invoke_aPP_Report(null, SplashScreen_ORIG.this, pref.getString(PPUConstants.USERID,""), "app_invoke", pref.getString(PPUConstants.ISCITY_UPDATED,""), "");
            } catch (Exception e) {
                LogEm.e("EM", "Splash InvokeApp_Report_language " + e.getMessage());
            }
            return "";
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            Log.e("Splash", "setting session");
            try {
                // Same lazy load of the sign-up mode as in InvokeApp_Report, with "3" mapped to
                // "1". Here the registration level is read only when the mode was unset.
                if (PPUConstants.SIGN_UP_AB_TEST_MODE.equalsIgnoreCase("")) {
                    sharedPreference = new MySharedPreference(getApplicationContext());
                    PPUConstants.SIGN_UP_AB_TEST_MODE = sharedPreference.getSignupmode();
                    if (PPUConstants.SIGN_UP_AB_TEST_MODE.equalsIgnoreCase("3")) {
                        PPUConstants.SIGN_UP_AB_TEST_MODE = "1";
                    }
                    PPUConstants.user_registration_level = sharedPreference.getRegistrationLevel();
                }
                if (PPUConstants.SIGN_UP_AB_TEST_MODE.equalsIgnoreCase("2")) {
                    LogEm.e("EM","SplashScreen_ORIG 77");
                    if (PPUConstants.user_registration_level.equalsIgnoreCase("3")) {
                        LogEm.e("EM","SplashScreen_ORIG 88");
                        Intent intent = new Intent(SplashScreen_ORIG.this, BaseActivity_Dashboard.class);
                        intent.putExtra("open_olimpiad", false);
                        intent.putExtra(PPUConstants.CLICK_ACTION, action);
                        intent.putExtra("content_type", contentType);
                        intent.putExtra("notification_type", notificationType);
                        intent.putExtra("header_title", headerTitle);
                        intent.putExtra("icon", iconUrl);
                        intent.putExtra("message", message);
                        intent.putExtra("positive_button", positiveButton);
                        intent.putExtra("negative_button", negativeButton);
                        sharedPreferences.edit().putBoolean("open_olimpiad", false).commit();
                        startActivity(intent);
                        finish();
                    }
                    else {
                        LogEm.e("EM","SplashScreen_ORIG 99");
                        // Reaching this branch means mode "2" and a level other than "3", so a
                        // signed-in user always ends in goToNextLevel.
                        if (pref.getString(PPUConstants.USERID,"")!=null
                                && !pref.getString(PPUConstants.USERID, "").equalsIgnoreCase("")) {
                            if (PPUConstants.SIGN_UP_AB_TEST_MODE.equalsIgnoreCase("2")) {
                                if (PPUConstants.user_registration_level.equalsIgnoreCase("3")) {
                                    Intent intent = new Intent(SplashScreen_ORIG.this, BaseActivity_Dashboard.class);
                                    intent.putExtra("open_olimpiad", false);
                                    sharedPreferences.edit().putBoolean("open_olimpiad", false).commit();
                                    startActivity(intent);
                                } else
                                    goToNextLevel();
                            } else {
                                Intent intent = new Intent(SplashScreen_ORIG.this, BaseActivity_Dashboard.class);
                                intent.putExtra("open_olimpiad", false);
                                sharedPreferences.edit().putBoolean("open_olimpiad", false).commit();
                                startActivity(intent);
                            }
                        } else {
                            // A signed-out user with no registration level goes to onboarding; any
                            // stored level resumes registration in SchoolInfo.
                            if (PPUConstants.user_registration_level.equalsIgnoreCase(""))
                            {
                                LogEm.e("EM","SplashScreen_ORIG 1010");
                                LogEm.e("Em:::::::","logout::::1" + PPUConstants.user_registration_level);
                                Intent intent = new Intent(SplashScreen_ORIG.this, OnboardingActivityNew.class);
                                intent.putExtra("fromback", "SplashScreen_ORIG 2 ");
                                intent.putExtra("open_olimpiad", false);
                                sharedPreferences.edit().putBoolean("open_olimpiad", false).commit();
                                startActivity(intent);
                                finish();
                            }else
                            {
                                LogEm.e("EM","SplashScreen_ORIG 1111");
                                goToNextLevel();
                            }
                        }
                    }
                } else {
                    // Any mode other than "2" opens the dashboard with the notification extras but
                    // does not finish this screen here.
                    LogEm.e("EM","SplashScreen_ORIG 1212");
                    Intent intent = new Intent(SplashScreen_ORIG.this, BaseActivity_Dashboard.class);
                    intent.putExtra("open_olimpiad", false);
                    intent.putExtra(PPUConstants.CLICK_ACTION, action);
                    intent.putExtra("content_type", contentType);
                    intent.putExtra("notification_type", notificationType);
                    intent.putExtra("header_title", headerTitle);
                    intent.putExtra("icon", iconUrl);
                    intent.putExtra("message", message);
                    intent.putExtra("positive_button", positiveButton);
                    intent.putExtra("negative_button", negativeButton);
                    sharedPreferences.edit().putBoolean("open_olimpiad", false).commit();
                    startActivity(intent);
                }
            } catch (Exception e) {
                LogEm.e("EM","SplashScreen_ORIG "+e.getMessage());
            }
        }
    }

    /**
     * Passes the partially filled registration data held in static PPUConstants fields to
     * SchoolInfo, then finishes so Back does not return to the splash.
     */
    private void goToNextLevel() {
        Intent intent = new Intent(SplashScreen_ORIG.this, SchoolInfo.class);
        intent.putExtra("open_olimpiad", false);
        intent.putExtra("age", PPUConstants.user_age);
        intent.putExtra("city_val", PPUConstants.city_val);
        intent.putExtra("name", PPUConstants.name);
        intent.putExtra("mobile", PPUConstants.mobile);
        intent.putExtra("city_name", PPUConstants.city_name);
        intent.putExtra("city_id", PPUConstants.city_id);
        intent.putExtra("city_area", PPUConstants.city_area);
        intent.putExtra("city_area_id", PPUConstants.city_area_id);
        intent.putExtra("countryCode", PPUConstants.countryCode);
        intent.putExtra("countryId", PPUConstants.countryId);
        intent.putExtra("txtSAMobile_Number", PPUConstants.txtSAMobile_Number);
        intent.putExtra("countryShortCode", PPUConstants.countryShortCode);
        intent.putExtra("other_area", PPUConstants.other_area);
        intent.putExtra("city_area", PPUConstants.city_area);
        intent.putExtra("country_name", PPUConstants.country_name);
        intent.putExtra("state_name", PPUConstants.state_name);
        intent.putExtra("country_short_name", PPUConstants.country_short_name_new);
        intent.putExtra("formatted_address", PPUConstants.formatted_address);
        intent.putExtra("latitude", PPUConstants.latitude);
        intent.putExtra("longitude", PPUConstants.longitude);
        startActivity(intent);
        finish();
    }

    /**
     * For each signing certificate, it logs the Base64 form of its "SHA" (SHA-1) digest. Flag 0 is
     * Base64.DEFAULT, so each logged key ends with a newline.
     */
    public void printHashKey(Context pContext) {
        try {
            PackageInfo info = pContext.getPackageManager().getPackageInfo(pContext.getPackageName(), PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                String hashKey = new String(Base64.encode(md.digest(), 0));
                Log.i(TAG, "printHashKey() Hash Key: " + hashKey);
            }
        } catch (NoSuchAlgorithmException e) {
            Log.e(TAG, "printHashKey()", e);
        } catch (Exception e) {
            Log.e(TAG, "printHashKey()", e);
        }
    }

    @Override
    public void onDestroy() {
        // Dismissing a visible dialog before the window goes away avoids a leaked-window error.
        super.onDestroy();
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onLicenseActivated() {
    }



    /**
     * Socket event handler that hops to the UI thread, reads the first argument as a JSONObject
     * and only logs that an event arrived.
     */
    private Emitter.Listener onNewMessage = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    JSONObject data = (JSONObject) args[0];
                    Log.e("test", "event received");
                }
            });
        }
    };

    @Override
    public void onNewVersionUpdate() {

    }

    /**
     * Checks with the server whether this device's ANDROID_ID is registered, then always hands off
     * to MoveToNext. The result decides isExisting_device, isDeviceRegisterStatus and the stored
     * IS_EXISTING_USER flag that the onboarding routing reads.
     */
    class CheckDeviceIdStatus extends AsyncTask<Void, Void, String> {

        String device_id = "";

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(Void... voids) {
            try {
                device_id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
            } catch (Exception e) {
                e.printStackTrace();
            }
            Log.d("device_id", String.valueOf(device_id));

            // The checksum is the MD5 of "<device_id>:<api key>:<salt>", so the server can check
            // that the device_id in the query matches.
            String md5str = device_id + ":YOUR_API_KEY:" + PPUConstants.SALT;
            String checksum = WebUtils.getMD5EncryptedString(md5str);
            Log.e("Splash Screen", "checksum " + checksum);
            String url = PPUConstants.Fetch_Prefixdomainname(SplashScreen_ORIG.this) + "api/v1.0/checkdevice?device_id=" + device_id +
                    "&apikey=YOUR_API_KEY&checksum=" + checksum;
            new HttpConnector(url);
            // No request is made when the connectivity receiver reports offline; the empty string
            // tells onPostExecute that no answer arrived.
            return InternetConnectionReceiver.isConnected() ? HttpConnector.fetchData(SplashScreen_ORIG.this) : "";
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // An empty, null or unparsable response leaves the flags at their earlier values, but
            // MoveToNext still runs afterwards.
            if (s != null && s.length() > 0) {
                LogEm.e("EM", "::::::::::MasteryModel String ::::::" + s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int status = jsonObject.getInt("status");
                    // Status 0 marks a new device (registered now, not existing); any other status
                    // marks an existing one. The stored IS_EXISTING_USER takes the
                    // isDeviceRegisterStatus value.
                    if (status == 0) {
                        isExisting_device = false;
                        isDeviceRegisterStatus = true;
                    } else {
                        isExisting_device = true;
                        isDeviceRegisterStatus = false;
                    }
                    Log.d("isDeviceRegisterStatus", String.valueOf(status));
                    SharedPrefrences.getPreferences(SplashScreen_ORIG.this).edit().putBoolean(PPUConstants.IS_EXISTING_USER, isDeviceRegisterStatus).apply();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            MoveToNext();
        }
    }

    @Override
    public void onOfflineDataInitialzed() {

    }
}
