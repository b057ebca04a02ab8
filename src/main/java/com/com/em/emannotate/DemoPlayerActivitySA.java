/*
 * Runs the license activation and startup screen. On creation it checks the stored license through
 * LicenseActivationService. A usable license goes on to class and subject selection; otherwise the
 * screen shows a renewal, expiry, tamper or activation prompt. Activation and renewal run in
 * background tasks that either post JSON to a remote license server or call a licensing service on
 * local port 8086, then save the result in the license database and in Constants fields that later
 * screens read. Selection uses board and class rows from the content database, sometimes after a
 * language screen whose result returns through onActivityResult.
 */
package com.com.em.emannotate;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.Mivinex.Sysavan.Utility.SessionFragment;
import com.com.em.bean.ClassModel;
import com.com.em.bean.ContainerDetailsBean;
import com.com.em.bean.MasterBoardBean;
import com.com.em.bean.SubjectModel;
import com.com.em.db.CommentsDataSource;
import com.com.em.db.SqlQueriesSingletonEnum;
import com.com.em.licensingservice.EmCryptoService;
import com.com.em.licensingservice.LicenseActivationService;
import com.com.em.licensingservice.services.LicenseDbManager;
import com.com.em.listeners.LicenseActivationListener;
import com.com.em.util.Constants;
import com.com.em.util.HttpConnectorSendJsonDataLatest;
import com.com.em.util.LogEm;
import com.com.em.util.PrefUtils;
import com.com.em.util.SharedPreferenceKeys;
import com.com.em.util.Util;
import com.google.firebase.perf.network.FirebasePerfHttpClient;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own LicenseActivationListener. CheckActivationMethod passes this instance to
 * ActivateLicenseOnline, and doActivation calls onLicenseActivated directly in the
 * database-managed mode.
 */
public class DemoPlayerActivitySA extends AppCompatActivity implements LicenseActivationListener {
    WebView mywebview;
    Intent intent;
    Drawable bitmap_drawable;
    AlertDialog alert;
    /**
     * Static handle to the latest instance, set in onCreate. ShowAlert_New, Apply,
     * isUpgradeAvailable, ShowAlert_TabletBinding1 and the tablet-info builder use it as their
     * Context, so an instance must have been created before they are called.
     */
    public static Activity activity;
    /**
     * Set on every resume, so it tracks whichever instance was resumed last.
     */
    public static Activity activitynew;
    SharedPreferences spdb;
    TextView headerTextView;
    EditText licenseIdEditText;
    private EditText edttxt_email, edt_renewal_key_one, edt_renewal_key_two, edt_renewal_key_three, edt_renewal_key_foure;
    private EditText edtext_one;
    Button activateButton, cancelButton;
    EditText activationKeyEditText;

    private TextView txt_lic_id, txt_act_key;

    private LicenseActivationService license_activation_serv;
    private LicenseActivationListener licActivationListener;
    private SharedPreferences myInfoPrefs, userEmailId;
    private SharedPreferences.Editor infoPrefsEditor;
    private File filepath;

    RelativeLayout rel_activation;
    private RelativeLayout rl_email_login_form;
    PopupWindow pwindo;
    Handler handlerpost;
    Button btnActivate, btnViewContents, btnDownload, btnApply, btnRenew, btnExit, btnActivateLicense, btnCancel;
    TableLayout tl;
    private WebView inwebview;
    CheckBox txt_iagree;
    TextView txtStatus;
    RelativeLayout relative_layout;

    static ProgressDialog progressbar;
    EditText txtLicenseId, txtActivationKey;

    /**
     * Editor for the app_data_temp preferences, created in onCreate next to
     * infoLanguagePreferance, which holds the isFirstLaunch flag read by the language checks.
     */
    public static SharedPreferences.Editor editinfoLanguagePreferance;
    /**
     * When true at onCreate, the screen opens straight into the renewal form and skips the status
     * check. renew_licence sets it back to false, so the next creation runs the normal check.
     */
    static boolean want_to_renew_licence;
    /**
     * upgradeVersion holds the ProjectVersion header, or the DOWNLOAD_IN_PROGRESS text, from the
     * local upgrade queries, and is passed to ApplyUpgradeService. tempexpdate keeps the expiry
     * date read in onCreate so exit and continue paths can write it back, unless it contains an
     * uppercase N.
     */
    public static String upgradeVersion = "", tempexpdate = "non";
    /**
     * Set in onCreate so other screens can reach the live instance.
     */
    public static DemoPlayerActivitySA instance;

    /**
     * Channel sent to the local licensing service with activation and renewal requests.
     * renew_licence switches it to SmsBased when there is no internet but a SIM is present.
     * asyncActivate and asyncRenew report SMS progress only in that mode.
     */
    String ActivationWay = "Online";
    /**
     * Last status text from activation, renewal or response parsing. parseAndSaveJson stores the
     * server Message here, and the local-service tasks compare it with ACTIVATED or VALID before
     * choosing an alert.
     */
    public static String Act_Status = "NOT_SET";
    /**
     * License ID taken from the form. ActivationWithSerialNumber sends it as barcode, client key
     * and license ID, and asyncActivate sends it as a header.
     */
    String LicenseId = "";
    String ActivationKey = "";
    /**
     * Renewal credentials, filled by renew_licence from the form or by Renew from the table
     * fields, then sent as headers by asyncRenew.
     */
    String RenewalId = "", RenewalKey = "";
    String txtMessage = "";
    String temp_activationKey = "";
    String templicenseId = "";
    /**
     * Set when the selection flow opens the language screen. onActivityResult then goes straight
     * to HomeActivity instead of rerunning the selection task.
     */
    boolean isDemoActivation = false;
    private String emailid = "";

    private LinearLayout ll_activation_options;
    /**
     * Board and class picked in the activation-process screen, copied from Constants in
     * onActivityResult. Both stay 0 until a selection returns. They are sent in board_details, and
     * classId is compared with activatedCLassId in saveActivationStatus.
     */
    private int boardId = 0, classId = 0;
    /**
     * Set when the license-key button opens SAActivationProcessActivity, so that screen's result
     * reveals the email and key form instead of starting selection.
     */
    private boolean isClassSection = false;
    private Toolbar mToolbar;

    /**
     * Restarts the app when the RESTART_APPLICATION_EM_DE broadcast arrives, which
     * actionAfterActivtationAndRenew sends after an activation. It is registered in onResume and
     * removed in onStop, so it only reacts while this screen is started.
     */
    private BroadcastReceiver broadcastresrestart = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                if (intent.getAction().equals("RESTART_APPLICATION_EM_DE")) {

                    // The package's launch intent opens its entry activity. CLEAR_TOP with
                    // NEW_TASK starts it on a cleared task, and this screen finishes first so it
                    // is not left underneath.
                    Intent i = context.getPackageManager()
                            .getLaunchIntentForPackage(context.getPackageName());

                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                            | Intent.FLAG_ACTIVITY_NEW_TASK);
                    finish();

                    startActivity(i);
                }
            } catch (Exception ex2) {
                ex2.printStackTrace();
            }
        }
    };

    private TextView btn_activation_key, btn_barcode;
    SharedPreferences infoLanguagePreferance;
    /**
     * The active_mode extra. onKeyDown checks it for the deactivation marker when the screen was
     * opened from my-account.
     */
    private String str_isfromdeactivate = "";
    /**
     * The from_screen extra, kept static. When it contains from_myaccount, onCreate shows the
     * options panel at once and back returns to the account settings.
     */
    public static String str_from_screen = "non";

    /**
     * Asks the local licensing service whether a license is active. Only a first STATUS header
     * equal to TRUE gives true. A failed request leaves httpResponse null, so the next call throws
     * and the outer catch returns false; a response without a STATUS header ends the same way.
     */
    public static boolean isLicenseActivated() {
        try {
            DefaultHttpClient httpClient = new DefaultHttpClient();
            HttpGet httpGet = new HttpGet("http://localhost:" + 8086 + "/HTTP_GET_ISACTIVATED");

            HttpResponse httpResponse = null;
            try {
                httpResponse = FirebasePerfHttpClient.execute(httpClient, httpGet);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Only the first STATUS header is read. A response without one throws on h[0] and
            // lands in the catch.
            Header[] h = httpResponse.getHeaders("STATUS");
            String s = h[0].getValue();
            Util.print("HTTP_GET_ISACTIVATED _ResponseString... " + s);

            return s.compareTo("TRUE") == 0;

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return false;
    }

    /**
     * Reads the encrypted Configuration.xml under the storage root and project folder named in
     * Constants, decrypts it, and returns the text of its ProjectID element. If the tags cannot be
     * cut out, null is returned.
     */
    private String getProjectId() {

        String sdcardPath = Util.getStorageDirectories();
        String projpathData = sdcardPath + "/" + Constants.SDCARD_ROOT_FOLDER_NAME + "/" + Constants.projectName_fromxml + "/Configuration.xml";
        String text = EmCryptoService.decryptStringFromFilePath(projpathData).toString();
        LogEm.e("EM", "Congfig File:::::" + text);
        LogEm.e("EM", "Sd card path::" + sdcardPath);
        String projId = null;
        try {
            // The 11 added to the start index is the length of the opening tag, so text
            // "<ProjectID>42</ProjectID>" gives "42". When the closing tag is missing its index is
            // -1, substring throws, and projId stays null.
            projId = text.substring(text.indexOf("<ProjectID>") + 11, text.indexOf("</ProjectID>"));
        } catch (Exception e) {
        }
        LogEm.e("EM", "ProjId>>>>>" + projId);
        return projId;
    }

    /**
     * Handles returns from both the language screen and the activation-process screen, chosen by
     * flags set at launch rather than by requestCode. isDemoActivation leads to HomeActivity.
     * isClassSection shows the email and key form. Otherwise the selection task runs, which is the
     * path when onLicenseActivated opened the language screen without setting either flag.
     */
    @SuppressLint("WrongConstant")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogEm.e("EM",":::::::::::::::::::::::Called from Language :::::::::::::::::");
        if(isDemoActivation){
            // The flag is cleared before acting, so a later result from another screen does not
            // repeat this branch.
            isDemoActivation =false;
            startActivity(new Intent(this, HomeActivity.class));
            finish();
            LogEm.e("EM",":::::::::::::::::::::::Called Demo from Language :::::::::::::::::");
        }else if(isClassSection){
            // Hides the options panel and shows the email and key form, and takes the board and
            // class chosen in the process screen, so the next serial-key request carries them.
            rel_activation.setVisibility(View.GONE);
            rl_email_login_form.setVisibility(View.VISIBLE);
            isClassSection  = false;
            boardId = Constants.BOARD_ID;
            classId = Constants.CLASS_ID;
        }else{
            LogEm.e("EM",":::::::::::::::::::::::Called licence Activation from Language :::::::::::::::::");
            new startSelectionScreen().execute();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Width in pixels of the default display, as DisplayMetrics reports it for the current
     * orientation.
     */
    private int getDeviceWidth() {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

    @Override
    protected void onResume() {
        activitynew = this;

        LogEm.e("EM", "DemoPlayer :::OnResume::::" + Constants.sdCard_Path);

        // check sdcard availability
        if (!(new File(Constants.sdCard_Path).exists()))
            Util.showDialogExitN(DemoPlayerActivitySA.this, "Brightpath", Constants.str_sdcard_mesg_path);
        IntentFilter intent = new IntentFilter(
                "RESTART_APPLICATION_EM_DE");
        // Registered on every resume and removed in onStop, so each registration has one matching
        // removal.
        registerReceiver(broadcastresrestart, intent);
        super.onResume();
    }

    @Override
    protected void onStop() {
        try {
            // unregisterReceiver throws IllegalArgumentException when the receiver is not
            // registered. The empty catch absorbs that case.
            unregisterReceiver(broadcastresrestart);
        } catch (Exception e) {
        }

        super.onStop();
    }

    /**
     * Builds a watcher that moves focus from editNumOne to editNumTwo once the first field holds
     * four characters. It applies the same rule as the inline watchers onCreate adds to the
     * renewal-key boxes. Only onTextChanged acts; the other callbacks are empty.
     */
    private TextWatcher setEdittextWatcher( final EditText editNumOne, final EditText editNumTwo) {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The test is exactly four characters, not at least four: a change that jumps from
                // three to five characters leaves focus where it is.
                if (editNumOne.getText().toString().length() == 4)     //size as per your requirement
                {
                    editNumTwo.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
    }

    /**
     * Progress dialog shared across the local activation chain. asyncActivate's constructor
     * creates it, and either asyncActivate or CheckIsLicActivitedAfterActivation dismisses it,
     * depending on how activation ends.
     */
    private ProgressDialog dialog;
    /**
     * Util instance that supplies md5Hash for the tablet registration and password checks. It is
     * created in onCreate.
     */
    private Util objUtil = null;
    /**
     * Class ID from the last board_details entry of a successful activation response.
     * saveActivationStatus compares it with classId to decide whether the chosen class is the one
     * the server activated.
     */
    private int activatedCLassId = 0;

    /**
     * Replaces pDialog with a new, non-cancellable dialog showing Constants.loading.
     * dismissProgDialog closes whichever dialog pDialog holds at that moment.
     */
    private void showProgressDialog() {
        pDialog = new ProgressDialog(this);
        pDialog.setCancelable(false);
        pDialog.setCanceledOnTouchOutside(false);
        pDialog.setMessage(Constants.loading);
        pDialog.show();
    }

    /**
     * Does nothing when no dialog was created or it is already closed, so the many call sites can
     * dismiss more than once without effect.
     */
    private void dismissProgDialog() {
        if (pDialog != null && pDialog.isShowing()) {
            pDialog.dismiss();
        }
    }

    /**
     * Records the current GMT time as the last launch only when it is later than
     * Constants.lastlaunch, so a clock set backwards never lowers the stored value. For example, a
     * stored 5000 with a current 4000 leaves 5000 in place. license_activation_serv must already
     * exist.
     */
    private void saveLaunchInfo() {
        LogEm.e("EM", "\n********************************\n");

        LogEm.e("EM", "Last Launch Time: " + Constants.lastlaunch + "    Current Time" + System.currentTimeMillis());
        long tempDate = Util.getGmtTimeZoneMillis(System.currentTimeMillis());
        LogEm.e("EM", "CUrrent Time in GMT : " + tempDate);
        if (Long.valueOf(Constants.lastlaunch) < tempDate) {
            LogEm.e("EM", "---OLD time is less-->saveLaunchInfo---->");

            //update new
            license_activation_serv.updateLaunchTime(tempDate);
        } else {
            LogEm.e("EM", "--current time is -LESS than last launch Time->saveLaunchInfo---->");
        }
    }

    /**
     * Copies the license record from LicenseActivationService.getLicenseData into the shared
     * Constants fields that later screens read. A key missing from the map leaves its field null,
     * since HashMap.get returns null for absent keys.
     */
    public static void initilizeLicenseData(HashMap<String, String> hashMap) {
        Constants.status = hashMap.get(Constants.LICENSE_KEY_STATUS);
        Constants.licenseId = hashMap.get(Constants.LICENSE_KEY_LICENSE_ID);
        Constants.startDate = hashMap.get(Constants.LICENSE_KEY_START_DATE);
        Constants.expiryDate = hashMap.get(Constants.LICENSE_KEY_EXPIRY_DATE);
        Constants.projectName = hashMap.get(Constants.LICENSE_KEY_PROJECT_NAME);
        Constants.tabletId = hashMap.get(Constants.LICENSE_KEY_TABLET_ID);
        Constants.email = hashMap.get(Constants.LICENSE_KEY_EMAIL_ID);
        Constants.bufferExpiryDate = hashMap.get(hashMap.get(Constants.LICENSE_KEY_BUFFER_DATE));
    }

    /**
     * Shown for status code 4, the tampered case in checkIsLicIsActivated.
     */
    private void showTamperedDailog() {
        showDialogExit(DemoPlayerActivitySA.this, "Brightpath", Constants.str_start_server_tampered);
    }

    /**
     * One-button dialog whose title is always the fixed text; the title argument only picks what
     * OK does. A title containing fornewcardfound finishes every stacked activity, clears
     * application data and ends the process. Otherwise, only when manageActivationFromDb is "0",
     * the known activities are finished through prepareAndClearActivityStack. In every other case
     * OK just closes the dialog.
     */
    public void showDialogExit(final Activity activity, final String title, String msg) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(
                DemoPlayerActivitySA.this, AlertDialog.THEME_HOLO_LIGHT);
        // Setting Dialog Title
        alertDialog.setTitle("Brightpath");
        // Setting Dialog Message
        alertDialog.setMessage(msg);

        // Setting OK Button
        alertDialog.setPositiveButton(Constants.txt_msg_ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                try {
                    if (title.contains("fornewcardfound")) {

                        try {
                            // Each activity is finished inside its own catch, so one failure does
                            // not stop the others from closing.
                            for (Activity ac : GlobalAppClass.getInstance()
                                    .getActivityStack()) {
                                try {
                                    ac.finish();

                                } catch (Exception e) {
                                }
                            }

                            Splash.clearApplicationData(activity);
                            android.os.Process.killProcess(android.os.Process.myPid());    //returns the PID
                            Runtime.getRuntime().exit(0);
                            activity.finish();
                            DashboardActivity.activity.finish();
                            Intent i = DashboardActivity.activity
                                    .getPackageManager()
                                    .getLaunchIntentForPackage(
                                            DashboardActivity.activity
                                                    .getPackageName());

                            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                                    | Intent.FLAG_ACTIVITY_NEW_TASK);
                            activity.startActivity(i);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    } else if (Constants.manageActivationFromDb.equals("0")) {
                        prepareAndClearActivityStack();

                    }
                } catch (Exception e) {
                }
            }
        });
        // Showing Alert Message
        AlertDialog dialog = alertDialog.create();
        dialog.show();
        // The colour is set after show, because getButton returns the button only once the dialog
        // has been created.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.sch_black_color));
    }

    /**
     * Whole days between two millisecond timestamps, using 86,400,000 ms per day with integer
     * division. A gap of 172,800,000 ms gives 2. A day and a half, 129,600,000 ms, gives 1. A
     * buffer date at or before the expiry gives 0 or a negative count.
     */
    public long calculateDaysDifference(long bufferDate, long expiryDate) {
        return (bufferDate - expiryDate) / (24 * 60 * 60 * 1000);
    }

    /**
     * Static, so the static upgrade helpers can report errors. It builds the dialog on the static
     * activity field, so an instance must exist, and like any dialog it must be shown from the
     * main thread.
     */
    public static void ShowAlert_New(String msg) {

        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.deafauldialog);
        dialog.setTitle(Constants.title_message + " : ");

        TextView msg_text = (TextView) dialog.findViewById(R.id.txt_title);
        msg_text.setText(" " + msg);

        Button btn_yes = (Button) dialog.findViewById(R.id.btn_yes);
        btn_yes.setBackgroundResource(R.drawable.oka_btn_selector);
        btn_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    dialog.dismiss();

                } catch (Exception e) {
                }
            }
        });

        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Loads the subjects stored under one class rack and decorates each with colour and icon
     * values from container_details. Each data source is opened, read and closed before the next
     * one opens. An exception at any point returns the list built so far, which may be empty.
     */
    public ArrayList<SubjectModel> getSelectedClassSubjects(int rack_id) {
        ArrayList<SubjectModel> subject_list = new ArrayList<>();
        try {
            String sqlQuery = SqlQueriesSingletonEnum.INSTANCE.getQueries().getBoardClassSubjects(rack_id, 1,1);

            CommentsDataSource db_dataSource = new CommentsDataSource(this, sqlQuery, "resource_rack");

            db_dataSource.open();
            subject_list = db_dataSource.getAllSubjectClassData(-1, "");
            db_dataSource.close();

            String strContainerDetails = SqlQueriesSingletonEnum.INSTANCE.getQueries().getContainerDetails();
            CommentsDataSource dataSource = new CommentsDataSource(this, strContainerDetails, "container_details");
            dataSource.open();
            ArrayList<ContainerDetailsBean> containerDetails = dataSource.getContainerDetails();
            dataSource.close();
            // Every container row with the subject's rack ID is applied in turn: col_key color
            // sets the colour and any other key sets the icon, so a later row overwrites an
            // earlier one of the same kind. Example: rows (12, color, X) and (12, icon, Y) give
            // subject 12 colour X and icon Y, and rows for rack 13 are ignored.
            for (int i = 0; i < subject_list.size(); i++) {
                for (ContainerDetailsBean containerDetailsBean : containerDetails) {
                    if (subject_list.get(i).getmRack_id() == containerDetailsBean.getRack_id()) {
                        if (containerDetailsBean.getCol_key().equals("color"))
                            subject_list.get(i).setmColor(containerDetailsBean.getValue());
                        else
                            subject_list.get(i).setmIcon(containerDetailsBean.getValue());
                    }

                }

            }
        }catch (Exception e){

        }

        return subject_list;
    }


    /*
     *start selection screen */
    private void startClassSelectionScreen(ArrayList<ClassModel> arrayList) {
        // Stores the class list globally, then opens either the language screen or HomeActivity.
        // The language screen opens, with isDemoActivation set so its return leads to
        // HomeActivity, when the language option is on and isFirstLaunch is absent or false.
        // Otherwise HomeActivity starts directly and this screen finishes.
        dismissProgDialog();
        GlobalAppClass.getInstance().arrClassBean = arrayList ;
        // start section select screen
        if(Constants.isLanguageOptionEnabled == 1){
            // A missing key and a stored false both count as a first launch. Only a stored true
            // skips the language screen.
            if(!infoLanguagePreferance.contains("isFirstLaunch")){
                Intent intent = new Intent(DemoPlayerActivitySA.this,
                        AlertMessageForLanguage.class);
                intent.putExtra("screenCode", 2);
                startActivityForResult(intent,222);
                isDemoActivation = true;
            }else if(!infoLanguagePreferance.getBoolean("isFirstLaunch",false)){
                Intent intent = new Intent(DemoPlayerActivitySA.this,
                        AlertMessageForLanguage.class);
                intent.putExtra("screenCode", 2);
                startActivityForResult(intent,222);
                isDemoActivation = true;
            }else{
                LogEm.e("EM","%%%%%%%%%%%%%%%% Called from DemoPlayerActivity %%%%%%%%%%%%%%%%%");
                startActivity(new Intent(DemoPlayerActivitySA.this, HomeActivity.class));
                finish();
            }
        }else{
            LogEm.e("EM","%%%%%%%%%%%%%%%% Called from DemoPlayerActivity %%%%%%%%%%%%%%%%%");
            startActivity(new Intent(DemoPlayerActivitySA.this, HomeActivity.class));
            finish();
        }
    }

    /**
     * Builds the class list for selection. It caches the level types in preferences, loads the
     * master boards, picks one board, loads its classes and tags each class with that board. It
     * runs both on background threads and on the main thread. At least one board row must exist,
     * because the first board is read without a check.
     */
    private ArrayList<ClassModel> startClassSubjectSectionScreens() {

        LogEm.e("EM","Get Board Details startClassSubjectSectionScreens ::DemoPlayerActivity");

        String strLevelData = SqlQueriesSingletonEnum.INSTANCE.getQueries().getLevelType();
        CommentsDataSource db_data = new CommentsDataSource(DemoPlayerActivitySA.this,
                strLevelData, "rack_type");
        db_data.open();
        // The level types come back as one string and are cached in preferences under the
        // TYPE_LEVEL key.
        String response = db_data.getAllLevels();
        PrefUtils.saveToPrefs(getApplicationContext(), SharedPreferenceKeys.TYPE_LEVEL.getPrefKey(), response);
        db_data.close();

        // fetch the board list
        String strBoardData = SqlQueriesSingletonEnum.INSTANCE.getQueries().getMasterBoard();
        CommentsDataSource comment_boardList = new CommentsDataSource(DemoPlayerActivitySA.this,
                strBoardData, "resource_rack");
        comment_boardList.open();
        ArrayList<MasterBoardBean> all_board = comment_boardList.getAllMasterBoardData();

        comment_boardList.close();

        // The first board is always published as Constants.BOARD_ID and BOARD_NAME, even when the
        // loop below picks another board for the class query.
        Constants.BOARD_ID = all_board.get(0).getmRank_id();
        Constants.BOARD_NAME = all_board.get(0).getmBoard_name();
        LogEm.e("Em", "Board name " + Constants.BOARD_NAME);

        // the first ICSE board, otherwise the first board
        MasterBoardBean objMasterboardBean = null;
        // The loop yields the first board whose name contains the marker text, or else the first
        // board. For boards [A, B-with-marker, C] it stops on B. For [A, C] each pass resets the
        // choice to A, so A is used.
        for (MasterBoardBean objtemp : all_board) {
            objMasterboardBean = objtemp;
            if (objtemp.getmBoard_name().contains("ICSE")) {
                break;
            }
            objMasterboardBean = all_board.get(0);
        }

        // fetch the class from db
        String strQueryClass = SqlQueriesSingletonEnum.INSTANCE.getQueries().getMasterBoardClass(objMasterboardBean.getmRank_id(), objMasterboardBean.getmClient_status(), objMasterboardBean.getmStatus());

        CommentsDataSource comment_classList = new CommentsDataSource(DemoPlayerActivitySA.this,
                strQueryClass, "resource_rack");
        comment_classList.open();

        ArrayList<ClassModel> all_class = comment_classList.getAllClassData();
        comment_classList.close();

        // Class rows from this query carry no board, so the chosen board's ID and name are copied
        // onto each class for later requests and screens.
        for (int i = 0; i < all_class.size(); i++) {
            all_class.get(i).setmBoard_id(objMasterboardBean.getmRank_id());
            all_class.get(i).setmBoard_Name(objMasterboardBean.getmBoard_name());
        }

        // In deployment mode 1 only activated classes are kept. If none match, or the license
        // database read fails, the full class list stays.
        if (Constants.DEPLOYMENT_MODE == 1){
            try {
                ArrayList<ClassModel> arrayList = new ArrayList<ClassModel>();
                LicenseDbManager objLicenseDbManager = new LicenseDbManager(DemoPlayerActivitySA.this);
                objLicenseDbManager.openDatabase();

                ArrayList<ClassModel> listActivatedClasses = objLicenseDbManager.getAllActivatedClass();
                if (listActivatedClasses != null && listActivatedClasses.size() > 0) {
                    // The outer loop runs over activated classes, so the result follows their
                    // order. Activated [9, 7] against classes [7, 8, 9] yields [9, 7], and a class
                    // listed twice as activated is added twice.
                    for (int j = 0; j < listActivatedClasses.size(); j++)
                        for (int i = 0; i < all_class.size(); i++) {
                            if (listActivatedClasses.get(j).getmRack_id() == all_class.get(i).getmRack_id()) {
                                arrayList.add(all_class.get(i));
                            }

                        }
                }

                if (arrayList.size() > 0) {
                    all_class.clear();
                    all_class = arrayList;
                }
            } catch (Exception e) {
            }
        }
        return all_class;
    }

    /**
     * Sets up the activation screen, then runs the license check. Views, preferences and the
     * device identifiers in Constants are prepared first, because the renewal path, the failure
     * path and later activation requests use them. A valid license goes to selection. Any other
     * status goes to checkIsLicIsActivated. An exception shows an error and opens the blank
     * activation form.
     */
    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The static fields are set before anything else, so other screens and the static helpers
        // can reach this object.
        instance = this;
        showProgressDialog();
        sqlQueriesSingleton = SqlQueriesSingletonEnum.INSTANCE;

        Util.checkMemory(this.getClass().getName() + "==Enter");
        GlobalAppClass.setzoomenabled = false;
        // add activity to stack
        GlobalAppClass.getInstance().addActivityToStack(this);
        objUtil = new Util();
        Log.e("EM", "------On Create----------->DemoPlayerActivity:::22222:::");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Colouring the status and navigation bars needs API 21, hence the version check.
            getWindow().setNavigationBarColor(getResources().getColor(R.color.colorPrimaryDarkPrimaryActivationScreen));
            getWindow().setStatusBarColor(getResources().getColor(com.android.em.process.R.color.colorPrimaryActivationScreen));
        }

        setContentView(R.layout.demo_player_activity_sa);
        infoLanguagePreferance = getSharedPreferences("app_data_temp", MODE_PRIVATE);
        editinfoLanguagePreferance = infoLanguagePreferance.edit();
        inwebview = (WebView) findViewById(R.id.inwebview);
        inwebview.loadUrl("file:///android_asset/TermandCondtion.html");
        // 0 is the platform value for landscape orientation.
        setRequestedOrientation(0);

        mToolbar = (Toolbar)findViewById(R.id.toolbar);
        DemoPlayerActivitySA.this.setSupportActionBar(mToolbar);
        mToolbar.setTitleTextColor(Color.parseColor("#FFFFFF"));
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(com.razorpay.R.string.app_name);

        // Each toolbar is installed as the action bar in turn so that each gets the title and
        // colours. toolbar2 remains the action bar afterwards.
        Toolbar mToolbar2 = (Toolbar) findViewById(R.id.toolbar2);
        DemoPlayerActivitySA.this.setSupportActionBar(mToolbar2);
        mToolbar2.setTitleTextColor(Color.parseColor("#FFFFFF"));
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(com.razorpay.R.string.app_name);

        txt_iagree = (CheckBox) findViewById(R.id.txt_iagree);

        inwebview = (WebView) findViewById(R.id.inwebview);


        edt_renewal_key_one = (EditText) findViewById(R.id.edt_renewal_key_one);
        edt_renewal_key_two = (EditText) findViewById(R.id.edt_renewal_key_two);
        edt_renewal_key_three = (EditText) findViewById(R.id.edt_renewal_key_three);
        edt_renewal_key_foure = (EditText) findViewById(R.id.edt_renewal_key_foure);

        btn_activation_key = (TextView) findViewById(R.id.btn_licensekey);
        // Both activation buttons start unclickable and at half opacity (alpha 128 of 255) until
        // the terms checkbox is ticked.
        btn_activation_key.setClickable(false);
        btn_activation_key.getBackground().setAlpha(128);

        btn_barcode = (TextView) findViewById(R.id.btn_barcode);
        btn_barcode.setClickable(false);
        btn_barcode.getBackground().setAlpha(128);



        ll_activation_options = (LinearLayout) findViewById(R.id.activation_options);
        rl_email_login_form = (RelativeLayout) findViewById(R.id.activation_License);

            try {
                // A failure here is only logged, and the Constants fields keep their earlier
                // values. Later requests send whatever those fields hold.
                Constants.projectId = getProjectId();
                Constants.sd_card_id = Util.getSdCardId();
                Constants.TAB_MAC_ID = Util.getMacAddr();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Each renewal-key box hands focus to the next once it holds four characters. The last
            // box has no watcher, so focus stays there.
            edt_renewal_key_one.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (edt_renewal_key_one.getText().toString().length() == 4)     //size as per your requirement
                    {
                        edt_renewal_key_two.requestFocus();
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
            edt_renewal_key_two.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (edt_renewal_key_two.getText().toString().length() == 4)     //size as per your requirement
                    {
                        edt_renewal_key_three.requestFocus();
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
            edt_renewal_key_three.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (edt_renewal_key_three.getText().toString().length() == 4)     //size as per your requirement
                    {
                        edt_renewal_key_foure.requestFocus();
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
            inwebview.loadUrl("file:///android_asset/TermandCondtion.html");
            rel_activation = (RelativeLayout) findViewById(R.id.activation);
            // Writes DB_VERSION 1.0 into the tab preferences on every creation, replacing any
            // earlier value.
            spdb = getSharedPreferences("tab", 0);
            SharedPreferences.Editor editdb = spdb.edit();
            editdb.putString("DB_VERSION", "1.0");
            editdb.commit();
            LogEm.e("EM", "-------------------->DemoPlayerActivity---------------->");
            // licexpdate holds the saved expiry date and the closeapps flag written by the exit
            // paths. useremailid holds the email the user activated with.
            myInfoPrefs = getApplicationContext().getSharedPreferences("licexpdate", Context.MODE_WORLD_WRITEABLE);
            userEmailId = getApplicationContext().getSharedPreferences("useremailid", Context.MODE_WORLD_WRITEABLE);
            intent = new Intent();
            activity = this;
            // With no from_screen extra, str_from_screen is null and the panel's visibility below
            // is left as the layout sets it.
            Intent b = getIntent();
            str_isfromdeactivate = "";
            if (b != null) {
                str_from_screen = b.getStringExtra("from_screen");
                str_isfromdeactivate = b.getStringExtra("active_mode");
            }else{
                str_from_screen = "non";
                str_isfromdeactivate = "non";

            }

            if (str_from_screen!=null) {

            if (str_from_screen.contains("from_myaccount")) {
                rel_activation.setVisibility(View.VISIBLE);
                }else{
                rel_activation.setVisibility(View.INVISIBLE);
            }
        }

            // The checkbox gates both activation buttons. Ticked gives full opacity and clicks;
            // unticked returns them to half opacity and unclickable.
            txt_iagree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (txt_iagree.isChecked()) {
                        btn_activation_key.setClickable(true);
                        btn_activation_key.getBackground().setAlpha(255);
                        btn_barcode.setClickable(true);
                        btn_barcode.getBackground().setAlpha(255);

                    } else {
                        btn_activation_key.setClickable(false);
                        btn_activation_key.getBackground().setAlpha(128);
                        btn_barcode.setClickable(false);
                        btn_barcode.getBackground().setAlpha(128);
                    }
                }
            });

            // Expiry date before any activation changes it. It is written back on back and
            // continue unless it contains an uppercase N.
            tempexpdate = Constants.expiryDate;
            activity = this;
            edtext_one = (EditText) findViewById(R.id.edtext_one);

            // Marker file in internal storage. actionAfterActivtationAndRenew creates it with a
            // FIRST_LAUNCH line after an activation.
            filepath = new File(this.getApplicationContext().getFilesDir().getAbsolutePath() + "/ExLicenseActivated.Lic");
            try {
                // Renewal requested by another screen: show the options panel and the renewal
                // form, and skip the status check.
                if (want_to_renew_licence) {
                    activity = this;
                    if (rel_activation != null) rel_activation.setVisibility(View.VISIBLE);
                    dismissProgDialog();
                    renew_licence();
                } else {
                    LogEm.e("EM", "---------------->DemoPlayerActivity<----480----checkActivationStatus()----");
                    license_activation_serv = new LicenseActivationService(DemoPlayerActivitySA.this);
                    // checkActivationStatus returns a status byte where 1 means valid.
                    // checkIsLicIsActivated maps 2, 3 and 4 to the buffer, expired and tampered
                    // messages, and any other value to a new activation prompt.
                    byte status = license_activation_serv.checkActivationStatus();

                    if (status == LICENSE_VALID) {

                        // For a valid license, the launch time is refreshed, the stored record is
                        // copied into Constants and the expiry date is saved to preferences before
                        // selection starts.
                        saveLaunchInfo();
                        initilizeLicenseData(license_activation_serv.getLicenseData());
                        infoPrefsEditor = myInfoPrefs.edit();
                        infoPrefsEditor.putString("expdate", Constants.expiryDate);
                        infoPrefsEditor.commit();

                        //show class and subject selection screen
                        new startSelectionScreen().execute();
                    } else {
                        new checkIsLicIsActivated().execute(status);
                    }
                }
            } catch (Exception e) {
                // Any exception during the check shows a communication error whose OK starts
                // RegisterTabletOnline, and fills the blank activation form behind it.
                e.printStackTrace();
                dismissProgDialog();
                ShowAlert(DemoPlayerActivitySA.this, "Brightpath",
                        Constants.test_error_while_communicating_with_service, Constants.test_error_while_communicating_with_service);

                // launching activate screen
                activationFunction("", "");

                Toast.makeText(getBaseContext(), Constants.unable_to_activate,
                        Toast.LENGTH_LONG).show();
                LogEm.e("Em", "alert message Unable to Activate. Error Code :01");
            }
            // The async tasks above run later, so the loading dialog from the start of onCreate is
            // closed here. Their own dismiss calls then find nothing showing.
            dismissProgDialog();

        btn_activation_key.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flags that the process screen's result should open the email and key form;
                // onActivityResult reads the flag.
                isClassSection = true;
                Intent intent = new Intent(DemoPlayerActivitySA.this, SAActivationProcessActivity.class);
                startActivityForResult(intent,123);

            }
        });

        btn_barcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens a separate scanner app by package name. Nothing happens if it is not
                // installed, because getLaunchIntentForPackage then returns null.
                Intent app = getPackageManager().getLaunchIntentForPackage("scanner.az.sid.em.com.emactivationscanner");
                if (app != null) {
                    startActivity(app);
                }
            }
        });

        // setOnClickListener makes a view clickable again, so both buttons are reset to
        // unclickable here until the checkbox enables them.
        btn_activation_key.setClickable(false);
        btn_barcode.setClickable(false);

    }

    /**
     * Final step of selection. With the storage path present, it resets the custom navigation
     * stack, stores the subjects and chosen class globally, rebuilds the class list, and opens the
     * language screen or HomeActivity by the same isFirstLaunch rule as startClassSelectionScreen.
     * Without the storage path it shows the exit dialog and stays here. It runs on the main
     * thread, including the database reads.
     */
    public void setSubjectFlow(ArrayList<SubjectModel> objClassBean, ClassModel classModel) {

        try {

            if (!(new File(Constants.sdCard_Path).exists())) {
                Util.showDialogExit(DemoPlayerActivitySA.this, "Brightpath", Constants.str_sdcard_mesg_path);
            } else {
                // Clears the custom navigation stack so navigation after selection starts empty.
                GlobalAppClass.hmCustomStack.clear();
                GlobalAppClass.arrSubjectBean = objClassBean;
                GlobalAppClass.getInstance().objBoardClassBean = classModel;

                GlobalAppClass.getInstance().arrClassBean = startClassSubjectSectionScreens();
                if(Constants.isLanguageOptionEnabled == 1){
                    if(!infoLanguagePreferance.contains("isFirstLaunch")){
                        Intent intent = new Intent(DemoPlayerActivitySA.this,
                                AlertMessageForLanguage.class);
                        intent.putExtra("screenCode", 2);
                        startActivityForResult(intent,222);
                        isDemoActivation =true;
                    }else if(!infoLanguagePreferance.getBoolean("isFirstLaunch",false)){
                        Intent intent = new Intent(DemoPlayerActivitySA.this,
                                AlertMessageForLanguage.class);
                        intent.putExtra("screenCode", 2);
                        startActivityForResult(intent,222);
                        isDemoActivation =true;
                    }else{
                        LogEm.e("EM","%%%%%%%%%%%%%%%% Called from Splash %%%%%%%%%%%%%%%%%");
                        startActivity(new Intent(DemoPlayerActivitySA.this, HomeActivity.class));
                        finish();

                    }
                }else{
                    LogEm.e("EM","%%%%%%%%%%%%%%%% Called from Splash %%%%%%%%%%%%%%%%%");
                    startActivity(new Intent(DemoPlayerActivitySA.this, HomeActivity.class));
                    finish();
                }

            }
        } catch (Exception e) {
        }
    }

    /**
     * Two-button prompt for expired or buffer-period licenses. Yes shows the options panel and
     * turns the form into a renewal form. No finishes the known activities. The dialog cannot be
     * cancelled, so one of the two actions always runs.
     */
    public void showRenwDialog(Activity activity, final String title, String msg) {
        final Dialog dialog = new Dialog(DemoPlayerActivitySA.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.alertboxdialogactivate);
        dialog.setTitle(title);

        TextView msg_text = (TextView) dialog.findViewById(R.id.txt_title);
        msg_text.setText(" " + msg);

        Button btn_yes = (Button) dialog.findViewById(R.id.btn_yes);
        Button btn_no = (Button) dialog.findViewById(R.id.btn_no);
        btn_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    dialog.dismiss();
                    // The panel must be visible before renew_licence rebinds its fields, or the
                    // renewal form stays hidden.
                    rel_activation.setVisibility(View.VISIBLE);
                    renew_licence();

                } catch (Exception e) {
                }
            }
        });
        btn_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    dialog.dismiss();
                    prepareAndClearActivityStack();

                } catch (Exception ex) {

                }
            }
        });
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Shows the license-expired message through showCustomDialog. Its OK opens the options panel
     * and starts the autofill task.
     */
    void ActivateLicense() {
        try {
            String message=Constants.str_lic_exp_msg;
            showCustomDialog(DemoPlayerActivitySA.this,"Brightpath",message);
        } catch (Exception e) {
        }
    }

    /**
     * Back-key handling depends on how the screen was opened. From my-account, the deactivation
     * marker flags closeapps and finishes the known activities; otherwise back returns to
     * MyAccountActivity on Settings. From any other named screen it flags closeapps and ends the
     * process. With no from_screen extra it follows the email-form rule below. Returning true
     * consumes the key.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            try {
                // Restores the expiry snapshot taken in onCreate unless it contains an uppercase
                // N, undoing any change made during this screen.
                if (!tempexpdate.contains("N")) {
                    Constants.expiryDate = tempexpdate;
                }
            } catch (Exception ex) {

            }

            Util.checkMemory(this.getClass().getName() + "==Exit");
            if (str_from_screen!=null){
                if (str_from_screen.contains("from_myaccount")) {
                    if (str_isfromdeactivate != null) {
                        // The deactivation marker means the license was just removed, so the app
                        // is closed instead of returning to the account screen.
                        if (str_isfromdeactivate.contains("deactivste")) {
                            myInfoPrefs = getApplicationContext().getSharedPreferences("licexpdate", Context.MODE_WORLD_WRITEABLE);
                            infoPrefsEditor = myInfoPrefs.edit();
                            infoPrefsEditor.putString("closeapps", "closeapp");
                            infoPrefsEditor.commit();
                            prepareAndClearActivityStack();
                            DemoPlayerActivitySA.this.finish();
                        } else {
                            Intent intent = new Intent(this, MyAccountActivity.class);
                            intent.putExtra("screenName", "Settings");
                            startActivity(intent);
                            DemoPlayerActivitySA.this.finish();
                        }
                    } else {
                        Intent intent = new Intent(this, MyAccountActivity.class);
                        intent.putExtra("screenName", "Settings");
                        startActivity(intent);
                        DemoPlayerActivitySA.this.finish();
                    }
                } else {
                    infoPrefsEditor = myInfoPrefs.edit();
                    infoPrefsEditor.putString("closeapps", "closeapp");
                    infoPrefsEditor.commit();
                    DemoPlayerActivitySA.this.finish();
                    android.os.Process.killProcess(android.os.Process.myPid());    //returns the PID
                    Runtime.getRuntime().exit(0);

                }
            }else {

                // The email form is a second step inside this screen, so back first returns to the
                // options panel. Only back from the panel finishes everything, clears app data and
                // ends the process.
                if (rl_email_login_form.getVisibility() == View.VISIBLE){
                    rl_email_login_form.setVisibility(View.GONE);
                    rel_activation.setVisibility(View.VISIBLE);
                }else {
                    infoPrefsEditor = myInfoPrefs.edit();
                    infoPrefsEditor.putString("closeapps", "closeapp");
                    infoPrefsEditor.commit();

                    try {
                        for (Activity ac : GlobalAppClass.getInstance().getActivityStack()) {
                            try {
                                ac.finish();
                            } catch (Exception e) {
                            }

                        }

                        Splash.clearApplicationData(DemoPlayerActivitySA.activity);
                        android.os.Process.killProcess(android.os.Process.myPid());    //returns the PID
                        Runtime.getRuntime().exit(0);
                        DemoPlayerActivitySA.activity.finish();
                        DashboardActivity.activity.finish();
                        DemoPlayerActivitySA.this.finish();
                        android.os.Process.killProcess(android.os.Process.myPid());    //returns the PID
                        Runtime.getRuntime().exit(0);
                    } catch (Exception e) {
                    }

                }
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Resets the email, license ID, terms checkbox and four key boxes. licenseIdEditText and
     * edttxt_email are bound only by activationFunction or renew_licence, so one of those must
     * have run first.
     */
    public void cleartext() {
        licenseIdEditText.setText("");
        edttxt_email.setText("");
        txt_iagree.setChecked(false);
        edt_renewal_key_one.setText("");
        edt_renewal_key_two.setText("");
        edt_renewal_key_three.setText("");
        edt_renewal_key_foure.setText("");
    }


    /**
     * Joins the four boxes with dashes. AB12, CD34, EF56, GH78 give AB12-CD34-EF56-GH78, and four
     * empty boxes give ---.
     */
    public String getActivationKeys(){
        return (edt_renewal_key_one.getText().toString() +"-"+ edt_renewal_key_two.getText().toString() +"-"+ edt_renewal_key_three.getText().toString()+"-"+edt_renewal_key_foure.getText().toString());
    }

    /**
     * Turns day/month/two-digit-year text into month/day/four-digit-year. Text that does not parse
     * is returned unchanged after the stack trace is printed.
     */
    private String strFormatDate(String strDate) {
        DateFormat inputFormatter = new SimpleDateFormat("dd/MM/yy");
        try {
            Date date = inputFormatter.parse(strDate);
            strDate = new SimpleDateFormat("MM/dd/yyyy").format(date);
        } catch (ParseException e) {
            e.printStackTrace();

        }
        return strDate;
    }

    /**
     * Prompt shown when the email is missing. The positive button closes it and lets the email
     * field take focus. The negative button, labelled with the exit text, goes on with
     * doActivation and then stores an empty email in preferences.
     */
    public void showCustomDialogForEmail(Activity activity,String title, String message){
        AlertDialog.Builder builder = new AlertDialog.Builder(DemoPlayerActivitySA.this);
        builder.setTitle(title);
        builder.setMessage(message);

        //when positive button click
        builder.setPositiveButton(Constants.txt_msg_ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

                edttxt_email.setFocusable(true);

            }
        });

        //when negative button click
        builder.setNegativeButton(Constants.txt_msg_exit, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                try{
                    //on ok the activation will happen with entered credential
                    doActivation();
                    //saving empty email in prefrence

                    infoPrefsEditor = userEmailId.edit();
                    infoPrefsEditor.putString("user_email_id", "");
                    infoPrefsEditor.commit();
                }catch (Exception ignored){

                }

            }

        });

        AlertDialog dialog = builder.create();
        dialog.show();
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.sch_black_color));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.sch_black_color));
    }

    /**
     * True only when all four key boxes hold non-blank text after trimming. All blank and any mix
     * of blank and filled both give false.
     */
    public boolean editTextValidation(){
        if(edt_renewal_key_one.getText().toString().trim().equals("") &&
        edt_renewal_key_two.getText().toString().trim().equals("") &&
        edt_renewal_key_three.getText().toString().trim().equals("") &&
        edt_renewal_key_foure.getText().toString().trim().equals("")){
            return false;
        }else if(!edt_renewal_key_one.getText().toString().trim().equals("") &&
        !edt_renewal_key_two.getText().toString().trim().equals("") &&
        !edt_renewal_key_three.getText().toString().trim().equals("") &&
        !edt_renewal_key_foure.getText().toString().trim().equals("")){
            return true;
        }else{
            return false;
        }
    }
    /**
     * Adds the static instances of the account, dashboard and splash screens, plus this one, to
     * the global stack, then finishes every non-null entry. Static fields of screens that never
     * ran are null, hence the check. Each finish has its own catch so one failure does not stop
     * the rest.
     */
    private void prepareAndClearActivityStack(){

        // add activity to array
        GlobalAppClass.getInstance().addActivityToStack(MyAccountActivity.activity);
        GlobalAppClass.getInstance().addActivityToStack(DemoPlayerActivitySA.this);
        GlobalAppClass.getInstance().addActivityToStack(DashboardActivity.activity);
        GlobalAppClass.getInstance().addActivityToStack(Splash.activity);

        // clear activity
        ArrayList<Activity> mArrListActivity = GlobalAppClass.getInstance().getActivityStack();

        try{
            for (Activity currentActivity : mArrListActivity) {
                if (null != currentActivity) {

                    try {
                        currentActivity.finish();
                    } catch (Exception ignored) {

                    }
                }
            }
        }catch (Exception ignored){

        }


    }

    /**
     * Email entered by the user. It is also sent as email_id in the tablet-binding and
     * expiry-report requests.
     */
    private String email_id = "";
    /**
     * Checks the key boxes first, then the email. A blank email asks through
     * showCustomDialogForEmail. A pattern mismatch shows a toast. A match is saved to preferences
     * and Constants before doActivation runs.
     */
    private void activateLicWithEmail() {
        LogEm.e("EM","activateLicWithEmail:::::::EMAIL::"+edttxt_email.getText());
        if(editTextValidation()){
            email_id = edttxt_email.getText().toString().trim();
            if (email_id.length() == 0) {
                Constants.email = email_id;
                String message=Constants.provide_valid_email + "\n\n" + Constants.click_ok_or_cancel;

                showCustomDialogForEmail(DemoPlayerActivitySA.this, "Brightpath", message);
            } else if (!(email_id.matches("[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)+"))) {
                Toast.makeText(getApplicationContext(), Constants.txt_valid_email_id,
                        Toast.LENGTH_SHORT).show();
            } else {
                //saving email in prefrence
                infoPrefsEditor = userEmailId.edit();
                infoPrefsEditor.putString("user_email_id", email_id);
                infoPrefsEditor.commit();


                Constants.email = email_id;
                doActivation();
            }
        }else{
            Toast.makeText(DemoPlayerActivitySA.this, Constants.test_valid_activation,
                    Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Binds the activation form and, when a key is given, prefills the license ID and the four key
     * boxes. The activate button needs an email and a license ID, checks the email pattern, stores
     * the email and runs ActivationWithSerialNumber.
     */
    public void activationFunction(String licenseId, String activationKey){
        licenseIdEditText = (EditText) findViewById(R.id.licenseIdEditText);
        edttxt_email = (EditText) findViewById(R.id.emailIdEditText);
        activateButton = (Button) findViewById(R.id.activationButton);
        // An empty key means there is nothing to prefill, so the boxes keep their text. A
        // non-empty key must split into at least four dash-separated parts; AB12-CD34-EF56-GH78
        // fills the boxes in order, and fewer parts make the indexing throw.
        if(!"".equals(activationKey)){
            String[] split = activationKey.split("-");
            licenseIdEditText.setText(licenseId);
            edt_renewal_key_one.setText(split[0]);
            edt_renewal_key_two.setText(split[1]);
            edt_renewal_key_three.setText(split[2]);
            edt_renewal_key_foure.setText(split[3]);
        }


        activateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    email_id = edttxt_email.getText().toString().trim();
                    LicenseId = licenseIdEditText.getText().toString().trim();
                    // Blank checks come first and report by toast. Only a non-blank, well-formed
                    // email reaches the request.
                    if(edttxt_email.getText().toString().trim().equals("")){
                        String message=Constants.provide_valid_email + "\n\n";

                        Toast.makeText(DemoPlayerActivitySA.this, message,
                                Toast.LENGTH_LONG).show();
                    }else if(licenseIdEditText.getText().toString().trim().equals("")){
                        Toast.makeText(DemoPlayerActivitySA.this,
                                Constants.test_enter_serial_key, Toast.LENGTH_LONG).show();
                    }
                    else{
                        if (email_id.length() == 0) {
                            Constants.email = email_id;
                            String message=Constants.provide_valid_email + "\n\n";
                            showCustomDialogForEmail(DemoPlayerActivitySA.this, "Brightpath", message);
                        } else if (email_id.matches("[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)+")) {

                            //saving email in prefrence
                            infoPrefsEditor = userEmailId.edit();
                            infoPrefsEditor.putString("user_email_id", email_id);
                            infoPrefsEditor.commit();
                            Constants.email = email_id;

                            // The request reads LicenseId and Constants.email, so both are set
                            // before it starts.
                            new ActivationWithSerialNumber().execute();

                        } else{
                            Toast.makeText(DemoPlayerActivitySA.this, Constants.txt_valid_email_id,
                                    Toast.LENGTH_SHORT).show();
                        }


                    }
                }catch (Exception e){
                }
            }
        });

        // Cancel only clears the fields; it does not leave the form.
        cancelButton = (Button) findViewById(R.id.cancelButton);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cleartext();
            }
        });
    }

    /**
     * Shows a message whose OK starts RegisterTabletOnline with str_text. That text, not the
     * message shown, later reaches actionAfterActivtationAndRenew, where it is matched against
     * fixed status strings to pick the next step.
     */
    public void ShowAlert(Activity activity, String title, String msg, final String str_text) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(title);
        builder.setMessage(msg);
        builder.setPositiveButton(Constants.txt_msg_ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                try {
                    dialog.dismiss();
                    new RegisterTabletOnline(str_text).execute();
                } catch (Exception ex) {
                }

            }
        });

        AlertDialog dialog = builder.create();
        dialog.show();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.sch_black_color));
    }

    /**
     * Same as ShowAlert, but always built on this screen and with no catch around the OK action.
     */
    public void ShowAlert1(Activity activity, String title, String msg, final String str_text) {
        AlertDialog.Builder builder = new AlertDialog.Builder(DemoPlayerActivitySA.this);
        builder.setTitle(title);
        builder.setMessage(msg);
        builder.setPositiveButton(Constants.txt_msg_ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                new RegisterTabletOnline(str_text).execute();

            }
        });

        AlertDialog dialog = builder.create();
        dialog.show();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.sch_black_color));
    }

    /**
     * Acts on a status string matched, ignoring case, against three fixed texts; any other text
     * does nothing. A renewal closes the dashboard and restarts from Splash. An activation-renewed
     * status logs and finishes the static activity. An activation writes the first-launch marker
     * if missing, restores the expiry snapshot, finishes the known activities and broadcasts the
     * restart. A null str_text throws at the first comparison.
     */
    private void actionAfterActivtationAndRenew(String str_text) {
        if (str_text
                .equalsIgnoreCase("Renewal Status:RENEWED")) {
            try {
                DashboardActivity.activity.finish();
            } catch (Exception ex) {
            }
            Intent intent = new Intent(activity, Splash.class);
            activity.startActivity(intent);
            activity.finish();
        } else if (str_text
                .equalsIgnoreCase("Activation Status:RENEWED")) {
            Util.appendLog("License service renewed successfully ");
            activity.finish();
        } else if (str_text
                .equalsIgnoreCase("Activation Status:ACTIVATED")) {
            String licdate = activity.getApplicationContext().getFilesDir().getAbsolutePath() + "/ExLicenseActivated.Lic";
            File f = new File(licdate);
            Util.appendLog("File path for lic" + f);
            if (!f.exists()) {
                try {
                    File filepaths = new File(activity.getApplicationContext().getFilesDir().getAbsolutePath(), "ExLicenseActivated.Lic");
                    // FileWriter in append mode writes one FIRST_LAUNCH line. This runs only when
                    // the file is absent, so the file ends up holding just that line.
                    FileWriter fw = new FileWriter(filepaths, true);
                    fw.write("FIRST_LAUNCH\n");
                    fw.flush();
                    fw.close();
                } catch (Exception ex) {
                    Util.appendLog(ex.getMessage());
                }
            }
            if (!tempexpdate.contains("N")) {
                Constants.expiryDate = tempexpdate;
            }
            try {
                // Known activities are finished before the restart broadcast, so the relaunched
                // entry screen starts without them.
                prepareAndClearActivityStack();
                Intent intent = new Intent();
                // define an action
                intent.setAction("RESTART_APPLICATION_EM_DE");

                // send it to a specific broadcast receiver
                activity.sendBroadcast(intent);
                DashboardActivity.activity.finish();

            } catch (Exception ex) {
            }
        }
    }

    /**
     * Two modes, chosen by Constants.manageActivationFromDb. In mode 1, the license ID and joined
     * key are compared with fixed values; on a match, a 15-day record is saved locally and
     * onLicenseActivated runs at once. In the other mode, a blank license ID or key shows a toast.
     * A complete entry is stored in fields and Constants, and CheckActivationMethod then checks
     * connectivity and activates online.
     */
    public void doActivation() {
        String activationKey = getActivationKeys();

        if (Constants.manageActivationFromDb.equals("1")) {
            LogEm.e("em", "::::::::::Licence Key:::::::::" + licenseIdEditText.getText().toString().trim());
            LogEm.e("em", "::::::::::Activation Key:::::::::");
            if (!licenseIdEditText.getText().toString().trim().equals(("11111")))
                Toast.makeText(DemoPlayerActivitySA.this, Constants.test_enter_license_id, Toast.LENGTH_LONG).show();
            else if (!"1111-1111-1111-1111".equals(activationKey.trim())) {
                Log.e("Em",":::::test_valid_activation,::::: "+Constants.test_valid_activation);
                Toast.makeText(DemoPlayerActivitySA.this,
                        Constants.test_valid_activation, Toast.LENGTH_LONG).show();
            } else {
                try {
                    long startDate = System.currentTimeMillis();
                    // Fifteen days in milliseconds: 1000 × 60 × 60 × 24 × 15 = 1,296,000,000,
                    // added to now to give the expiry.
                    long endDate = startDate + 1000L * 60 * 60 * 24 * 15;
                    LogEm.e("Em", "::::::::::::Current Date +3::::::::::"
                            + LicenseActivationService.getCurrentTimeStamp());

                    // Saving license and activation details
                    Constants.status = "1";
                    Constants.licenseId = licenseIdEditText.getText().toString().trim();
                    Constants.startDate = String.valueOf(startDate);
                    Constants.expiryDate = String.valueOf(endDate);
                    Constants.email = edttxt_email.getText().toString();
                    Constants.bufferExpiryDate = "0";
                    Constants.licenseKey = activationKey;

                    LogEm.e("Em", ":::::::Start Date:::::" + startDate + "::::::::End Date::::"
                            + endDate + "::::::::::::::::::");
                    LicenseActivationService licenseActivationService = new LicenseActivationService(
                            this);
                    // The values set above in Constants are what saveActivationStatus writes, so
                    // they must be set before this call.
                    licenseActivationService.saveActivationStatus();
                    licActivationListener = this;
                    onLicenseActivated();
                    Log.e("Em", ":::::Constants.test_activated_success::::: "+Constants.test_activated_success);

                    Toast.makeText(DemoPlayerActivitySA.this,
                            Constants.test_activated_success, Toast.LENGTH_LONG).show();
                } catch (Exception e) {
                }
            }

        } else if (licenseIdEditText.getText().toString().trim().equals("")) {
            // runOnUiThread keeps the toast on the main thread whatever thread doActivation is
            // reached from.
            runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    Toast.makeText(getApplicationContext(), Constants.test_license_shld_not_be_empty, Toast.LENGTH_SHORT)
                            .show();
                }
            });
        } else if (activationKey.trim().equals("")) {
            runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    Toast.makeText(getApplicationContext(), Constants.test_activation_shld_not_be_empty,
                            Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            // The fields and Constants.licenseKey are filled before the task starts, because its
            // online call reads LicenseId and ActivationKey.
            LicenseId = licenseIdEditText.getText().toString().trim();
            Constants.email = edttxt_email.getText().toString();
            ActivationKey = getActivationKeys().trim();
            Constants.licenseKey = ActivationKey;
            try {
                new CheckActivationMethod().execute("");
            } catch (Exception e) {
            }
        }
    }

    /******************************
     * Password dialog
     ***************************************************/
    private JSONArray jobjBoard_details;
    /**
     * 1 when the server asks for a password. It is set from registration_details in
     * parseAndSaveJson, or when an error message lacks Invalid.
     * ActivationWithSerialNumber.onPostExecute reads it to show the password dialog instead of
     * saving.
     */
    private int ask_for_passwor = 0;

    /**
     * Password prompt for serial-key activation. The user name is shown read-only, and a
     * loginStatus of wrong reveals the error labels. OK with a non-blank password stores it in
     * srtPass and reruns ActivationWithSerialNumber, which sends it as the login password. A blank
     * entry reopens this dialog in the wrong state.
     */
    public void dialoBoxPass(String userName,String msg,String loginStatus) {
        LayoutInflater layoutInflaterAndroid = LayoutInflater.from(this);
        View mView = layoutInflaterAndroid.inflate(R.layout.password_dialog_box_for_sa, null);
        AlertDialog.Builder alertDialogBuilderUserInput = new AlertDialog.Builder(DemoPlayerActivitySA.this);
        alertDialogBuilderUserInput.setView(mView);
        alertDialogBuilderUserInput.setCancelable(false);

        final TextView userInputDialogEditText = (TextView) mView.findViewById(R.id.userId);
        userInputDialogEditText.setText(userName);
        userInputDialogEditText.setClickable(false);
        final EditText userInputDialogEditTextPassword = (EditText) mView.findViewById(R.id.userPass);
        final TextView dialogLoginStatus = (TextView) mView.findViewById(R.id.dialogLoginStatus);
        final TextView dialogLoginStatusmsg1 = (TextView) mView.findViewById(R.id.dialogLoginStatusmsg1);
        final TextView dialogLoginStatusmsg2 = (TextView) mView.findViewById(R.id.dialogLoginStatusmsg2);
        if ("wrong".equals(loginStatus)) {
            dialogLoginStatus.setVisibility(View.VISIBLE);
            dialogLoginStatusmsg1.setVisibility(View.VISIBLE);
            dialogLoginStatusmsg2.setVisibility(View.VISIBLE);
        } else {
            // Only the first label is hidden here; the other two keep whatever visibility the
            // layout gives them.
            dialogLoginStatus.setVisibility(View.GONE);
        }

        alertDialogBuilderUserInput
                .setCancelable(false)
                .setPositiveButton("Ok",
                        new DialogInterface.OnClickListener() {
                            public void onClick(
                                    DialogInterface dialogBox, int id) {
                                try {
                                    if (!userInputDialogEditTextPassword
                                            .getText().toString().trim()
                                            .equals("")) {
                                        dialogBox.dismiss();
                                        srtPass = userInputDialogEditTextPassword
                                                .getText().toString();
                                        new ActivationWithSerialNumber().execute();
                                    } else {
                                        // Builder buttons close the dialog after the click, so a
                                        // new dialog is built to keep asking.
                                        dialoBoxPass(Constants.email,message,"wrong");
                                        Toast.makeText(DemoPlayerActivitySA.this,
                                                "Please enter valid password",
                                                Toast.LENGTH_LONG).show();
                                    }

                                }catch (Exception ignored){

                                }

                            }
                        })

                .setNegativeButton("Cancel",
                        new DialogInterface.OnClickListener() {
                            public void onClick(
                                    DialogInterface dialogBox, int id) {
                                dialogBox.cancel();
                            }
                        });

        AlertDialog alertDialog = alertDialogBuilderUserInput.create();

        // show password dialog box
        alertDialog.show();
        alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.sch_black_color));
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.sch_black_color));
    }

    /**
     * Shared message text. ActivationWithSerialNumber and parseAndSaveJson set it, and
     * onPostExecute shows it as a toast or passes it to the password dialog.
     */
    private String message;
    /**
     * Logs in with the email, or with the license ID when the email is empty, plus srtPass,
     * posting to Constants.TABLET_REG_NEW. Status 1 stores the user ID in Constants and starts
     * ActivationStatusCheck. Status 0 shows the session dialog when sessions are enabled. Any
     * other status reopens the password dialog. A response that is not JSON, including the empty
     * string returned on failure, is caught and ends silently.
     */
    protected class asyncLogin extends AsyncTask<String, Void, String> {

        private ProgressDialog dialog;
        private Boolean AlertStatus = false;
        private String AlertMessage = "";
        private LicenseActivationService las;

        public asyncLogin(Context context) {
            dialog = new ProgressDialog(context);
        }

        private boolean renewed = false;
        private String res = "";

        @Override
        protected String doInBackground(String... params) {

            try {
                String url = Constants.TABLET_REG_NEW;
                Log.e("EM", "Activated..asyncActivate DO IN BG........"
                        + url);
                // Only an exactly empty email falls back to the license ID; a null email is passed
                // on unchanged.
                if (!"".equals(Constants.email)) {
                    username = Constants.email;
                } else {
                    username = Constants.licenseId;
                }
                JSONObject userData = Util.userLogin(username, srtPass);

                HttpConnectorSendJsonDataLatest httpConnectorSendJsonData = new HttpConnectorSendJsonDataLatest(
                        url);
                res = httpConnectorSendJsonData.postData(userData,
                        DemoPlayerActivitySA.this);
                return res;
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }

        @Override
        protected void onPostExecute(String result) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            if (result != null) {

                Log.e("EM", "Respone data for login::::" + result);

                try {
                    JSONObject jObj = new JSONObject(result);
                    if (jObj.has("status")) {

                        // The status is read again in each branch. A missing or non-numeric status
                        // throws into the catch, and nothing is shown.
                        if (jObj.getInt("status") == 1) {
                            JSONObject jObjContent = jObj
                                    .getJSONObject("content");
                            usersid = jObjContent.getString("user_id");
                            jObjContent.getString("username");

                            Constants.userid = usersid;
                            new ActivationStatusCheck().execute();

                        } else if (jObj.getInt("status") == 0) {
                            if (PPUConstants.SESSION_ENABLED) {
                                SessionFragment dialog = new SessionFragment();
                                dialog.setCancelable(false);
                                dialog.show(getSupportFragmentManager(), dialog.getTag());
                            }

                        } else {
                            dialoBoxPass(Constants.email,Constants.sign_In,"wrong");
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        private String username = "";
        private String usersid = "";

        @Override
        protected void onPreExecute() {

            dialog.setMessage(Constants.please_wait);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();

        }
    }

    /**
     * Issues a GET with urlParameters appended after a question mark, with an 8-second connect
     * timeout and a 10-second read timeout. It returns the body as one string, or null on any
     * failure. Parameters must arrive already encoded, since nothing is encoded here.
     */
    @SuppressLint("LongLogTag")
    private String excutePost(String targetURL, String urlParameters) {
        try {
            HttpClient httpClient = new DefaultHttpClient();

            String url = targetURL + "?" + urlParameters;

            HttpGet httpGet = new HttpGet(url);

            HttpParams params = httpClient.getParams();
            HttpConnectionParams.setConnectionTimeout(params, 8000);
            HttpConnectionParams.setSoTimeout(params, 10000);

            HttpResponse httpResponse = FirebasePerfHttpClient.execute(httpClient, httpGet);
            String responsestr = inputStreamToString(
                    httpResponse.getEntity().getContent()).toString();
            LogEm.e("DemoPlayerActivity", "responsestr :: "
                    + responsestr);
            return responsestr;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;

    }

    /**
     * Reads every line and joins them with no separator, so a body of a, newline, b becomes ab. A
     * read error keeps what was read before it.
     */
    private StringBuilder inputStreamToString(InputStream content) {

        String line = "";
        StringBuilder total = new StringBuilder();
        BufferedReader rd = new BufferedReader(new InputStreamReader(content));
        try {
            while ((line = rd.readLine()) != null) {
                total.append(line);
            }

        } catch (IOException e) {
            e.printStackTrace();
        }

        return total;
    }

    /**
     * Non-cancellable two-button prompt. OK shows the options panel and starts LicenseAutofillTask
     * to prefill the form from the license file. Exit stores the closeapps flag, finishes the
     * known activities and closes this screen.
     */
    public void showCustomDialog(Activity activity, String title, String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(DemoPlayerActivitySA.this);
        builder.setTitle(title);
        builder.setMessage(msg);
        LogEm.e("EM", "SHOW CUSTOM DIALOG!!");

        builder.setPositiveButton(Constants.txt_msg_ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                rel_activation.setVisibility(View.VISIBLE);
                new LicenseAutofillTask().execute();
            }
        });

        builder.setNegativeButton(Constants.txt_msg_exit, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                try {
                    infoPrefsEditor = myInfoPrefs.edit();
                    infoPrefsEditor.putString("closeapps", "closeapp");
                    infoPrefsEditor.commit();

                    prepareAndClearActivityStack();
                    DemoPlayerActivitySA.this.finish();

                }catch (Exception ignored){

                }
            }
        });
        AlertDialog dialog = builder.create();
        dialog.setCancelable(false);
        dialog.show();
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.sch_black_color));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.sch_black_color));
    }

    /**
     * Looks up this device's license in a text file under the app resource folder and prefills the
     * activation form. Result 0 means the file was read, 1 that it is missing, and 2 any other
     * failure. Every result calls activationFunction, and only result 0 passes the file's values.
     */
    private class LicenseAutofillTask extends AsyncTask<Void, String, Integer> {

        private ProgressDialog dialog;
        String temp_activation_key;
        String temp_licenseid;
        private int flag = 0;
        private String temp_mac_id;

        @Override
        protected void onPreExecute() {

            dialog = new ProgressDialog(DemoPlayerActivitySA.this);
            dialog.setMessage("Reading and Autofilling License info. Please Wait..");
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }

        @Override
        protected Integer doInBackground(Void... params) {
            try {

                File licenseFile = new File(Constants.sdCard_Path_App_Res + Constants.SDCARD_ADDITIONAL_FILES_PATH, "licesnes.txt");
                LogEm.e("EM", "File Path:::::" + licenseFile.getAbsolutePath());
                LogEm.e("EM", "MAc ID:::::" + Constants.TAB_MAC_ID);

                LogEm.e("Em", "::::::::::::::::::Sdcard Path When Autofill start:::::::::::::::"
                        + licenseFile.getAbsolutePath());

                FileInputStream fstream = new FileInputStream(licenseFile);
                BufferedReader br = new BufferedReader(new InputStreamReader(fstream));
                String strLine;
                String temp_macid;
                //Read File Line By Line
                temp_macid = Constants.TAB_MAC_ID.replaceAll(":", "");
                while ((strLine = br.readLine()) != null) {

                    // every line must be "mac,license id,activation key"
                    if (!strLine.contains(",")) {
                        // A line without a comma aborts the whole read with result 2.
                        throw new Exception();
                    }
                    // Each line splits into MAC, license ID and key. A line with fewer than three
                    // fields throws on the indexing and also ends with result 2.
                    final String[] templicdata = strLine.split(",");
                    temp_mac_id = templicdata[0];
                    temp_licenseid = templicdata[1];
                    temp_activation_key = templicdata[2];

                    LogEm.e("EM", "MAc:::" + temp_mac_id);
                    LogEm.e("EM", "Line:::" + temp_licenseid);

                    if (temp_macid.equals(temp_mac_id)) {
                        LogEm.e("EM", "MAc::Found BREAK:" + temp_mac_id);

                        // On a match the file is truncated and rewritten with only this device's
                        // line, with the MAC written with its colons, and reading stops.
                        FileOutputStream fileOutputStream = new FileOutputStream(licenseFile, false);
                        fileOutputStream.write((Constants.TAB_MAC_ID + "," + temp_licenseid + "," + temp_activation_key + "\n").getBytes());
                        fileOutputStream.close();
                        break;
                    }

                }
                LogEm.e("EM", "SB::::");

                // The return in finally overrides this one, so the task returns flag, which is
                // still 0 on this path.
                return 0;
            }  catch (FileNotFoundException fe) {
                flag = 1;

            }catch (Exception e) {
                flag = 2;
            } finally {
                return flag;
            }

        }

        @Override
        protected void onPostExecute(Integer connectionStatus) {
            LogEm.e("EM", "onPostExecute::::" + connectionStatus);
            // Every code reopens the activation form. Only 0 fills it, with the values of the last
            // line read.
            switch (connectionStatus) {
                case 0:


                    activationFunction(temp_licenseid,temp_activation_key);
                    break;
                case 1:
                    activationFunction("","");
                    break;
                case 2:
                    activationFunction("","");
                    break;
            }
            if (dialog.isShowing()) {
                dialog.dismiss();
            }

        }
    }

    /**
     * Activates a serial number with the remote license server. It posts one JSON request built
     * from the entered license ID, email, srtPass, device and project details, the chosen board
     * and class, and every class in the list, signed by getCheckSunm. Responses with activation or
     * registration details go to parseAndSaveJson; other responses set the status, message and
     * password flag. onPostExecute then saves, asks for a password, or shows a message.
     */
    private class ActivationWithSerialNumber extends AsyncTask<Void, Void, Void> {

        private int apiStatus = 0;
        private String str_response = "";
        private String versionName = "";
        private String resp = "";
        private String glMes = "";
        private String str_text;

        private ProgressDialog pDialog = null;

        @Override
        protected void onPreExecute() {
            pDialog = new ProgressDialog(DemoPlayerActivitySA.this);
            pDialog.setMessage(Constants.saActivationMessage);
            pDialog.setCancelable(false);
            pDialog.setCanceledOnTouchOutside(false);
            pDialog.show();

            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            getLicAndTabletInfoForTabletBinding();
            try {
                PackageInfo info = null;

                try {

                    info = getPackageManager().getPackageInfo(
                            getPackageName(), 0);

                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                // If the package lookup fails, info stays null, this line throws, and versionName
                // stays empty.
                versionName = info.versionName;
            } catch (Exception e) {
            }

            try {
                // activated is a shared field. Resetting it here keeps a failed run from reading
                // as a success left over from an earlier one.
                activated = false;
                // Checksum for action tabletBarcode and access mode activation: the MD5 of those
                // values joined with the API key and salt.
                String tabletCheckSum = getCheckSunm("tabletBarcode", "activation", Constants.TABLET_REG_NEW_API, Constants.SALTKEY);
                JSONObject jsonObj = new JSONObject();
                jsonObj.put("action", "tabletBarcode");
                jsonObj.put("access_mode", "activation");
                jsonObj.put("barcode_id", LicenseId);

                JSONObject objBarcodeDetails = new JSONObject();
                objBarcodeDetails.put("client_barcode", LicenseId);
                jsonObj.put("barcode_details", objBarcodeDetails);

                // login details
                JSONObject objLoginDetails = new JSONObject();
                objLoginDetails.put("name", "Brightpath Student");
                objLoginDetails.put("email_address", Constants.email);
                objLoginDetails.put("password", srtPass);
                jsonObj.put("login_details", objLoginDetails);

                // tablet details
                JSONObject objTabletDetails = new JSONObject();
                objTabletDetails.put("model_number", Build.MODEL);
                objTabletDetails.put("app_version", versionName);
                objTabletDetails.put("operating_system_version", Build.VERSION.RELEASE);
                objTabletDetails.put("operating_system", "Android");
                objTabletDetails.put("manufacturer", Build.MANUFACTURER);
                jsonObj.put("tablet_details", objTabletDetails);

                // license details
                JSONObject objLicense_data = new JSONObject();
                objLicense_data.put("project_version_no", "");
                objLicense_data.put("client_key", LicenseId);
                objLicense_data.put("tablet_id", Util.getMacAddr());
                objLicense_data.put("client_email", Constants.email);
                objLicense_data.put("project_id", Constants.projectId);
                objLicense_data.put("project_name", Constants.projectName);
                objLicense_data.put("sdcard_id", Constants.sd_card_id);
                objLicense_data.put("license_id", LicenseId);
                objLicense_data.put("prev_license_id", "");
                jsonObj.put("license_details", objLicense_data);

                // api details
                JSONObject objApi_details = new JSONObject();
                objApi_details.put("apikey", Constants.TABLET_REG_NEW_API);
                objApi_details.put("checksum", tabletCheckSum);
                jsonObj.put("api_details", objApi_details);

                // board details
                JSONArray jarray = new JSONArray();
                {
                    JSONObject objBoard_details = new JSONObject();
                    // boardId and classId are 0 unless the process screen returned a selection
                    // first.
                    objBoard_details.put("board_id", boardId);
                    objBoard_details.put("class_id", classId);
                    jarray.put(objBoard_details);
                }
                jsonObj.put("board_details", jarray);

                jsonObj.put("new_action", "yes");

                // all classes details
                JSONArray jarray_classes = new JSONArray();
                // Rebuilding the list here also resets the global arrClassBean, which
                // saveActivationStatus later searches for the activated class name.
                GlobalAppClass.getInstance().arrClassBean = startClassSubjectSectionScreens();
                if (GlobalAppClass.getInstance().arrClassBean != null
                        && GlobalAppClass.getInstance().arrClassBean.size() > 0) {
                    for (int i = 0; i < GlobalAppClass.getInstance().arrClassBean.size(); i++) {
                        JSONObject objBoard_details = new JSONObject();
                        objBoard_details.put("board_id", GlobalAppClass.getInstance().arrClassBean.get(i).getmBoard_id());
                        objBoard_details.put("class_id", GlobalAppClass.getInstance().arrClassBean.get(i).getmRack_id());
                        jarray_classes.put(objBoard_details);
                    }
                }

                jsonObj.put("all_classes", jarray_classes);

                LogEm.e("EM", "::::::::::::::::::::::::Serial Key Activation Json Data::::::::::::::::");

                String strUrl = Constants.LICENSE_ACTIVATION_BASE_URL;
                HttpConnectorSendJsonDataLatest er = new HttpConnectorSendJsonDataLatest(strUrl);
                str_response = er.postData(jsonObj, DemoPlayerActivitySA.this);

                // Either key in the body sends it to parseAndSaveJson; anything else is read as an
                // error object. A null body makes new JSONObject throw, and the catch below logs
                // it.
                if (str_response != null && (str_response.contains("activation_details") || str_response.contains("registration_details"))) {
                    message = "";
                    activated = parseAndSaveJson(str_response);
                } else {
                    JSONObject jobjTemp = new JSONObject(str_response);
                    if (jobjTemp.has("status")) {
                        apiStatus = jobjTemp.getInt("status");
                        glMes = jobjTemp.getString("message");
                        // A message containing Invalid is shown later as the server's own text.
                        // Any other error is treated as a wrong password and turns on the password
                        // prompt.
                        if (glMes.contains("Invalid")) {
                            message = "";
                        } else {
                            ask_for_passwor = 1;
                            message = "Wrong password please enter correct password.";
                        }

                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            try{
                if (pDialog != null && pDialog.isShowing()) {
                    pDialog.dismiss();
                }

                // The password is cleared after each attempt; dialoBoxPass sets it again before a
                // retry.
                srtPass = "";
                // Saving happens only when parseAndSaveJson reported success and no password is
                // needed. The toast shows the server's Message text stored in message.
                if (activated && ask_for_passwor !=1) {
                    Toast.makeText(DemoPlayerActivitySA.this, message, Toast.LENGTH_LONG).show();
                    if(ask_for_passwor !=1){
                        saveActivationStatus();
                    }
                } else if (ask_for_passwor == 1) {
                    // The error labels appear when the message is the wrong-password text or the
                    // server said Invalid; otherwise the prompt opens plain.
                    if(message != null && (message.contains("Wrong") || glMes.contains("Invalid"))){
                        dialoBoxPass(Constants.email,message,"wrong");
                    }else{
                        dialoBoxPass(Constants.email,message,"");
                    }


                } else {
                    // Server text is shown unless it is blank or mentions api in any letter case;
                    // those cases get a generic retry message.
                    if(glMes.trim().length() != 0 && !glMes.toLowerCase().contains("api"))
                        Toast.makeText(DemoPlayerActivitySA.this, glMes, Toast.LENGTH_LONG).show();
                    else
                        Toast.makeText(DemoPlayerActivitySA.this, "Oops something went wrong, please try again.", Toast.LENGTH_LONG).show();
                }



            }catch (Exception e){
                actionAfterActivtationAndRenew(str_text);
            }

            super.onPostExecute(aVoid);
        }
    }

    /**
     * Outcome of parseAndSaveJson for the latest serial-key attempt. ActivationStatusCheck also
     * reads it to decide whether to save.
     */
    private boolean activated = false;

    /**
     * Status byte checkActivationStatus returns for a usable license.
     */
    private static final byte LICENSE_VALID = 1;

    /*
    * save data in local db after activation of licence*/

    public void saveActivationStatus() {
        // Writes the license held in Constants to the license database, then records the activated
        // board and class rows, then chooses the next screen. lastlaunchtime starts at 0 for the
        // new record.
        ContentValues contentValues = new ContentValues();
        contentValues.put("sd_card_id",
                Constants.sd_card_id);
        contentValues.put("project_name",
                Constants.projectName);
        contentValues.put("lic_status",
                Constants.status);
        Log.e("Em","Constants.licenseId "+Constants.licenseId);
        contentValues.put("license_id",
                Constants.licenseId);
        contentValues.put("lic_start_date",
                Constants.startDate);
        contentValues.put("lic_expiry_date",
                Constants.expiryDate);
        contentValues.put("tablet_id",
                Constants.TAB_MAC_ID);
        contentValues.put("lastlaunchtime",
                0);
        // A null email is stored as an empty string, so the column is never null.
        if (Constants.email != null) {
            contentValues
                    .put("email", Constants.email);
        } else {
            contentValues.put("email", "");
        }
        contentValues.put("buffer_expiry_date",
                Constants.bufferExpiryDate);
        /*
         * Save information about is activation for first launch and license
         * inserted in db
         */

        if (!Constants.manageActivationFromDb
                .equals(Constants.manageActivationFromTabDb))
            contentValues.put("additional",
                    Constants.manageActivationFromDb);
        else
            contentValues.put("additional",
                    "0");
        // The additional column set above holds manageActivationFromDb, or 0 when that value
        // equals manageActivationFromTabDb.
        Log.e("Em", "::::Act Val:::" + "card id" + Constants.sd_card_id
                + "::::::" + "projectName" + Constants.projectName + ":::::"
                + "status" + Constants.status + ":::::" + "start date"
                + Constants.startDate
                + "::::::::" + "end date" + Constants.expiryDate);

        contentValues.put("license_key",
                Constants.licenseKey);
        contentValues.put("user_id",
                Constants.userid);

        LicenseDbManager objLicenseDbManager = new LicenseDbManager(
                DemoPlayerActivitySA.this);
        // Each LicenseDbManager is opened before use. The two reads after the insert are called
        // for their effect, and their return values are not used here.
        objLicenseDbManager.openDatabase();
        objLicenseDbManager.insertIntoLicenseInfo(contentValues);
        LogEm.e("EM", "<-------save data in db--------->");
        // fetch data from db and set it in license bean
        LicenseDbManager objLicenseDbManager2 = new LicenseDbManager(
                DemoPlayerActivitySA.this);
        objLicenseDbManager2.openDatabase();
        objLicenseDbManager2.getAllLicenseData();

        LicenseDbManager objLicenseDbManager1 = new LicenseDbManager(
                DemoPlayerActivitySA.this);
        objLicenseDbManager1.openDatabase();
        objLicenseDbManager1.getLicenseInfo(Constants.sd_card_id,
                Constants.projectName);
        /*
         * Save information about which class and board has been activated in
         * TABLE
         */

        try {
            // One class row is inserted per board_details entry, unless isAvailable reports the
            // license ID as present. If no board list was parsed, the loop throws, the catch logs
            // it, and the rest of the method still runs.
            for (int i = 0; i < jobjBoard_details.length(); i++) {
                JSONObject jobjTemp = jobjBoard_details.getJSONObject(i);
                LicenseDbManager objLicenseDbManager4 = new LicenseDbManager(
                        DemoPlayerActivitySA.this);
                objLicenseDbManager4.openDatabase();

                if (!objLicenseDbManager4.isAvailable(Constants.licenseId)) {
                    ContentValues objContentValues2 = new ContentValues();
                    objContentValues2.put(
                            "class_activated_licence_id",
                            Constants.licenseId);
                    objContentValues2.put(
                            "class_activated_class_id",
                            jobjTemp.getInt("class_id"));
                    objContentValues2.put(
                            "class_activated_board_id",
                            jobjTemp.getInt("board_id"));
                    objContentValues2.put(
                            "class_activated_board_status", 0);

                    LicenseDbManager objLicenseDbManager3 = new LicenseDbManager(
                            DemoPlayerActivitySA.this);
                    objLicenseDbManager3.openDatabase();
                    objLicenseDbManager3
                            .insertClassActivatedInfo(objContentValues2);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // If the class the server activated is the chosen class, selection starts. Otherwise the
        // user is told the serial number already activated another class. Example: chosen class 8
        // with activated class 7 shows class 7's name, and the name is empty when no listed class
        // has that ID.
        if (activatedCLassId == classId)
            new startSelectionScreen().execute();
        else {
            String className="";
            if(GlobalAppClass.getInstance().arrClassBean!=null && GlobalAppClass.getInstance().arrClassBean.size() > 0) {
                for (int i = 0; i < GlobalAppClass.getInstance().arrClassBean.size(); i++) {
                    if (GlobalAppClass.getInstance().arrClassBean.get(i).getmRack_id() == activatedCLassId) {
                        className = GlobalAppClass.getInstance().arrClassBean.get(i).getmName();
                        break;
                    }
                }
            }
            showCustomDialogWhenDiffClassIds(DemoPlayerActivitySA.this,"Brightpath","You have already activated  "+className+" with this Serial Number earlier. You cannot activate another grade with the same Serial Number.");
        }
    }

    /**
     * Its OK still continues to selection. The dialog cannot be cancelled, so OK is the only way
     * forward.
     */
    public void showCustomDialogWhenDiffClassIds(Activity activity, String title, String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(DemoPlayerActivitySA.this);
        builder.setTitle(title);
        builder.setMessage(msg);
        LogEm.e("EM", "SHOW CUSTOM DIALOG!!");

        builder.setPositiveButton(Constants.txt_msg_ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                new startSelectionScreen().execute();
            }
        });


        AlertDialog dialog = builder.create();
        dialog.setCancelable(false);
        dialog.show();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.sch_black_color));
    }

    private void setMask(String mask) {
    }

    /**
     * Request checksum: the MD5 hex of action, access mode, API key and salt joined by colons, for
     * example tablet:islicenseactive:K:S for key K and salt S. Changing the order or the separator
     * changes every checksum.
     */
    public String getCheckSunm(String action, String access_mode, String apiKey, String salt) {
        String data = action + ":" + access_mode + ":" + apiKey + ":" + salt;
        return md5(data);
    }

    /**
     * Lower-case hex MD5 of the string's bytes in the default charset, two digits per byte.
     * Returns an empty string if MD5 is unavailable.
     */
    private final String md5(final String s) {
        final String MD5 = "MD5";
        try {
            // Create MD5 Hash
            MessageDigest messageDigest = MessageDigest.getInstance(MD5);
            messageDigest.update(s.getBytes());
            byte[] digest = messageDigest.digest();

            // Create Hex String
            StringBuffer hexString = new StringBuffer();
            for (byte aDigest : digest) {
                // Masking with 0xFF turns a signed byte into 0 to 255: byte -1 becomes ff, and
                // byte 10 becomes a, padded to 0a by the loop below.
                String h = Integer.toHexString(0xFF & aDigest);
                while (h.length() < 2)
                    h = "0" + h;
                hexString.append(h);
            }
            return hexString.toString();

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Reads an activation response into shared fields and Constants. It returns false early when
     * activation details are missing, a password is needed, or Status is false. Otherwise it reads
     * the dates through parseDate, the license flags, the user ID, license ID and key, then
     * board_details. It returns the Status value. An exception after Status has been read returns
     * whatever alertStatus already holds.
     */
    public boolean parseAndSaveJson(String resp) {
        boolean alertStatus = false;
        JSONObject jObj;
        try {
            LogEm.e("EM", "Message::::" + resp);
            jObj = new JSONObject(resp);
            // registration_details is read before the activation check, so the password flag and
            // email are updated even when the response carries no activation.
            if (jObj.has("registration_details")) {
                ask_for_passwor = jObj.getJSONObject("registration_details").getInt("ask_for_password");
                Constants.email = jObj.getJSONObject("registration_details").getString("email_id");
            }
            if (!jObj.has("activation_details")) {
                return alertStatus;
            }
            JSONObject jObjActivtionInfo = jObj.getJSONObject("activation_details");

            // A password request stops here, before Status is read, so the caller sees false and
            // asks for the password.
            if (ask_for_passwor == 1) {
                return alertStatus;
            }
            if (jObjActivtionInfo.has("Message"))
                message = Act_Status = jObjActivtionInfo.getString("Message");
            if (jObjActivtionInfo.has("Status")) {
                Constants.status = jObjActivtionInfo
                        .getString("Status");
                // getBoolean accepts a JSON boolean or the text true or false in any case. Any
                // other value throws into the catch below.
                alertStatus = jObjActivtionInfo.getBoolean("Status");
            } else {
                alertStatus = false;
            }
            if (!alertStatus) {
                return alertStatus;
            }

            // Date fields are cut out by parseDate and stored as the text between the parenthesis
            // and the plus sign.
            if (jObjActivtionInfo.has("ExpiryDateTime"))
                Constants.expiryDate = parseDate(jObjActivtionInfo
                        .getString("ExpiryDateTime"));
            if (jObjActivtionInfo.has("BufferExpiryDate"))
                Constants.bufferExpiryDate = parseDate(jObjActivtionInfo
                        .getString("BufferExpiryDate"));
            if (jObjActivtionInfo.has("DeleteOnExpiryDate"))
                Constants.deleteOnExpiryDate = parseDate(jObjActivtionInfo
                        .getString("DeleteOnExpiryDate"));
            if (jObjActivtionInfo.has("FirstActivatedDate"))
                Constants.startDate = parseDate(jObjActivtionInfo
                        .getString("FirstActivatedDate"));
            if (jObjActivtionInfo.has("IsLicenseinBufferDays"))
                Constants.isLicenseinBufferDays = jObjActivtionInfo.getString("IsLicenseinBufferDays");

            if (jObjActivtionInfo.has("IsSDCardLock"))
                Constants.isSDCardLock = jObjActivtionInfo.getString("IsSDCardLock");
            if (jObjActivtionInfo.has("LicenseAvailableDaysCount"))
                Constants.licenseAvailableDaysCount = jObjActivtionInfo.getString("LicenseAvailableDaysCount");

            // These reads need registration_details and licence_details. A missing one throws, and
            // the catch returns before board_details is read.
            Constants.userid = jObj.getJSONObject("registration_details").getString("userid");
            Constants.licenseId = jObj.getJSONObject("licence_details").getString("license_id");
            Constants.licenseKey = jObj.getJSONObject("licence_details").getString("activation_key");
            LogEm.e("EM","as for password:" + ask_for_passwor + " and login userid" + Constants.userid+" "+Constants.licenseId);
        } catch (Exception e) {
            LogEm.e("EM", "EX::" + e);
            return alertStatus;
        }
        try {
            // board_details is kept in jobjBoard_details for saveActivationStatus, and the last
            // entry's class ID becomes activatedCLassId. For entries with classes 5 then 7,
            // activatedCLassId ends as 7.
            jobjBoard_details = jObj.getJSONArray("board_details");
            try {
                for (int i = 0; i < jobjBoard_details.length(); i++) {
                    JSONObject jobjTemp = jobjBoard_details.getJSONObject(i);

                    LicenseDbManager objLicenseDbManagerTemp1 = new LicenseDbManager(
                            DemoPlayerActivitySA.this);
                    objLicenseDbManagerTemp1.openDatabase();
                    activatedCLassId = jobjTemp.getInt("class_id");
                    objLicenseDbManagerTemp1.updateClassUpdate(Constants.licenseId, jobjTemp.getInt("class_id"));
                }
            }catch (Exception e){
                e.printStackTrace();
            }
            // The email is replaced by the username object's value when present. If it is absent,
            // the throw is ignored and the earlier email stays.
            Constants.email = jObj.getJSONObject("username").getString("username");
        }catch (Exception ignored){

        }
        return alertStatus;
    }
    /**
     * Returns the text between the first ( and the first +: a(12345+67) gives 12345. Without a (,
     * the start index is -1, so the text is taken from index 0. Without a +, the end index is -1
     * and substring throws.
     */
    private String parseDate(String input) {
        String startMark = "(";
        String endMark = "+";
        int startPos = input.indexOf(startMark);
        int endPos = input.indexOf(endMark);
        String result = input.substring(startPos + 1, endPos);
        return result;
    }


    /**
     * Builds the class list off the main thread, then branches on its size. One class goes to
     * startClassSelectionScreen. Several classes start StartSubjectSelectionScreen with the first
     * one. A null or empty list does nothing and leaves this screen showing. isSingleClass records
     * which case applied.
     */
    private class startSelectionScreen extends AsyncTask<Void, Void, ArrayList<ClassModel>> {

        @Override
        protected ArrayList<ClassModel> doInBackground(Void... params) {
            return startClassSubjectSectionScreens();
        }

        @Override
        protected void onPostExecute(ArrayList<ClassModel> objBoard_details) {
            super.onPostExecute(objBoard_details);

            if (objBoard_details != null) {
                GlobalAppClass.getInstance().arrClassBean = objBoard_details;
                if (objBoard_details.size() > 0)
                    if (objBoard_details.size() == 1) {
                        LogEm.e("EM","DemoPlayerActivity----->Launch StartSubjectSelectionScreen---->");
                        GlobalAppClass.getInstance().isSingleClass = true;
                        startClassSelectionScreen(objBoard_details);
                    } else {
                        LogEm.e("EM","DemoPlayerActivity----->Launch startClassSelectionScreen---->");
                        GlobalAppClass.getInstance().isSingleClass = false;
                        // Both branches start subject selection with the first class; they differ
                        // only in whether the loading dialog closes before or after.
                        if (Constants.ISDEMOTAB != 1 && Constants.ISDEMOTAB != 2) {
                            LogEm.e("EM","%%%%%%%%%%%%%%%% L 3597 Called from DemoPlayerActivity %%%%%%%%%%%%%%%%%");
                            Log.e("EM", "SplashScreen---->startClassSelectionScreen called----->");
                            new StartSubjectSelectionScreen().execute(objBoard_details.get(0));
                            dismissProgDialog();
                        } else {
                            dismissProgDialog();
                            LogEm.e("EM","l100  Called from DemoPlayerActivity %");
                            new StartSubjectSelectionScreen().execute(objBoard_details.get(0));
                        }
                    }
            }
        }
    }

    /**
     * Maps a status byte to a result code and shows the matching dialog. Status 2 and 3 refresh
     * the launch time and return 2 and 3. Status 4 returns 4. Other values return 8, and an
     * exception returns 9.
     */
    private class checkIsLicIsActivated extends
            AsyncTask<Byte, Void, Integer> {

        @Override
        protected Integer doInBackground(Byte... params) {
            byte status = params[0];

            try {
                if (status == LICENSE_VALID) {
                    initilizeLicenseData(license_activation_serv
                            .getLicenseData());

                    infoPrefsEditor = myInfoPrefs.edit();
                    infoPrefsEditor.putString("expdate",
                            Constants.expiryDate);
                    infoPrefsEditor.commit();

                    new startSelectionScreen().execute();
                    return 0;
                } else {

                    // Buffer-period and expired statuses still record the launch time, so the
                    // stored last launch keeps moving forward.
                    if (status == 2) {

                        saveLaunchInfo();
                        return 2;

                    } else if (status == 3) {
                        saveLaunchInfo();
                        return 3;

                    } else if (status == 4) {
                        return 4;
                    } else {
                        return 8; // Any other validation failed
                    }
                }
            } catch (Exception e) {
                LogEm.e("EM", "Exception in checkis activated:::" + e);
                return 9;

            }
        }

        @Override
        protected void onPostExecute(Integer result) {
            LogEm.e("EM", "on post execute Return : " + result);
            super.onPostExecute(result);
            switch (result) {

                case -1:
                    dismissProgDialog();
                    break;

                case 0:
                    new startSelectionScreen().execute();
                    break;

                case 1:
                    dismissProgDialog();
                    showRenwDialog(DemoPlayerActivitySA.this, "Brightpath :: ", Constants.str_lic_exp_msg);
                    break;

                case 2:
                    dismissProgDialog();

                    // Days left in the buffer period, from bufferExpiryDate minus expiryDate. 2
                    // gives within 2 days and 1 gives within 1 day. Zero, a negative count or an
                    // unparseable date keeps by today.
                    int bufferDays = 0;
                    try {
                        bufferDays = Integer.parseInt(""
                                + calculateDaysDifference(
                                Long.parseLong(Constants.bufferExpiryDate),
                                Long.parseLong(Constants.expiryDate)));
                    } catch (Exception ex) {

                    }
                    String bufferDaysTxt = "by today";
                    if (bufferDays > 0) {

                        if (bufferDays == 1)
                            bufferDaysTxt = "within 1 day ";
                        else
                            bufferDaysTxt = "within " + bufferDays + " days";

                    } else {
                        bufferDaysTxt = "by today";
                    }

                    String msg = Constants.buffer_msg_days_prefix
                            + bufferDaysTxt + Constants.buffer_msg_days_postfix;

                    showRenwDialog(DemoPlayerActivitySA.this, "Brightpath :: ", msg);
                    break;

                case 3:
                    dismissProgDialog();
                    // An expired license shows the exit dialog. Its OK finishes the known
                    // activities only when manageActivationFromDb is 0.
                    showDialogExit(DemoPlayerActivitySA.this, "Brightpath", Constants.expire_msg);
                    break;

                case 4:
                    dismissProgDialog();
                    showTamperedDailog();
                    break;

                case 5:
                case 6:
                case 7:
                // These codes ask for a new activation through the license-expired prompt, whose
                // OK opens the autofill and activation form.
                case 8: // Any Other Validation Failed
                    dismissProgDialog();
                    ActivateLicense();

                    break;
                case 9:// Any Other Validation Failed Because of Exception
                    dismissProgDialog();
                    // Code 9 and any unknown code show the validation message. Its OK also leads
                    // to the autofill and activation form.
                    showCustomDialog(DemoPlayerActivitySA.this,"Brightpath", Constants.str_lic_validation_mesg);
                    break;

                default:// Unknown Error Need To Revalidate
                    dismissProgDialog();
                    showCustomDialog(DemoPlayerActivitySA.this,"Brightpath", Constants.str_lic_validation_mesg);

                    break;
            }
        }

    }

    /**
     * Activates through the local licensing service on port 8086, sending the license ID, key and
     * channel as headers. IN_PROGRESS is polled every two seconds until it changes. In the SMS
     * channel, the first IN_PROGRESS sets a waiting message, and a later SMS_STATUS other than
     * SMS_SENT or IN_PROGRESS stops the loop. ACTIVATED loads the license details into Constants
     * and continues to CheckIsLicActivitedAfterActivation. Any other status closes the dialog and
     * shows it.
     */
    protected class asyncActivate extends AsyncTask<String, Void, String> {

        private Context context;
        private Boolean AlertStatus = false;
        private String AlertMessage = "";

        /**
         * Creates the outer class's shared dialog; CheckIsLicActivitedAfterActivation later
         * dismisses it on the success path.
         */
        public asyncActivate(DemoPlayerActivitySA demoPlayerActivitySA) {
            context = demoPlayerActivitySA;
            dialog = new ProgressDialog(context);
        }

        @Override
        protected String doInBackground(String... params) {

            try {
                DefaultHttpClient hc = new DefaultHttpClient();
                HttpGet hg = new HttpGet("http://localhost:" + 8086 + "/HTTP_ACTIVATE_LICENSE");
                // Each header value is sent with a trailing character (#, % or $) appended. The
                // polling request below appends # to the channel instead of $.
                hg.addHeader("HTTP_LICENSE_ID", LicenseId + "#");
                hg.addHeader("HTTP_ACTIVATION_KEY", ActivationKey + "%");
                hg.addHeader("HTTP_ACTIVATION_WAY", ActivationWay + "$");
                Util.print("HTTP_ACTIVATION_WAY: " + ActivationWay);

                HttpResponse httpResponse = null;
                try {
                    httpResponse = FirebasePerfHttpClient.execute(hc, hg);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                Header[] h = httpResponse.getHeaders("STATUS");
                String ResponseString = h[0].getValue();

                Util.print("HTTP_ACTIVATE_LICENSE ResponseString... " + ResponseString);
                if (ResponseString.compareTo("IN_PROGRESS") == 0) {
                    hc = new DefaultHttpClient();
                    hg = new HttpGet("http://localhost:" + 8086 + "/HTTP_GET_ACTIVATION_STATUS");
                    hg.addHeader("HTTP_ACTIVATION_WAY", ActivationWay + "#");
                    Util.print("HTTP_GET_ACTIVATION_STATUS ResponseString... " + ResponseString);
                    Boolean WaitingMessageShown = true;
                    while (ResponseString.compareTo("IN_PROGRESS") == 0) {
                        httpResponse = FirebasePerfHttpClient.execute(hc, hg);
                        h = httpResponse.getHeaders("STATUS");
                        ResponseString = h[0].getValue();
                        Util.print("HTTP_GET_ACTIVATION_STATUS h[0].getValue: " + h[0].getValue());
                        if (ActivationWay.compareTo("SmsBased") == 0) {
                            if (ResponseString.compareTo("IN_PROGRESS") == 0 && WaitingMessageShown) {
                                WaitingMessageShown = false;
                                AlertMessage = "License Will be Activated in 10-15 minutes.";
                                AlertStatus = true;

                            } else if (ResponseString.compareTo("IN_PROGRESS") == 0) {
                                String SMSStatus = httpResponse.getHeaders("SMS_STATUS")[0].getValue();
                                if (SMSStatus.compareTo("SMS_SENT") != 0 && SMSStatus.compareTo("IN_PROGRESS") != 0) {
                                    AlertStatus = true;
                                    AlertMessage = SMSStatus;
                                    break;

                                }
                            }
                        }
                        // Polls every two seconds for as long as the service answers IN_PROGRESS.
                        Thread.sleep(2000);
                    }

                }
                Util.print("HTTP_GET_ACTIVATION_STATUS ResponseString... " + ResponseString);
                Act_Status = ResponseString;
                if(Act_Status.compareTo("ACTIVATED") == 0){
                    GetLicenseDetails();
                }
            } catch (Exception e) {
                // Any failure, including a missing STATUS header, replaces the status with an
                // error text, which onPostExecute then shows.
                Act_Status = " Error Occured while comunicating with licensing service. ";
            }

            return "";
        }


        @Override
        protected void onPostExecute(String result) {
            Util.print("Act_Status... " + Act_Status);
            if (Act_Status.compareTo("ACTIVATED") == 0) {
                new CheckIsLicActivitedAfterActivation().execute("");
            } else {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                txtMessage = Act_Status;
                ShowAlert(DemoPlayerActivitySA.this, "Brightpath", Constants.register_Student, Constants.activation_status + Act_Status);
            }
        }

        @Override
        protected void onPreExecute() {
            dialog.setMessage("Please wait...");
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }

        @Override
        protected void onProgressUpdate(Void... values) {
            if (AlertStatus) {
                ShowAlert(DemoPlayerActivitySA.this, "Brightpath", Constants.AlertStatus, AlertMessage);
                AlertStatus = false;
            }
        }
    }

    /**
     * Confirms an activation with the local service. If the service reports TRUE, the task starts
     * the service's server. When that answers VALID, it reports the license dates to
     * Constants.STR_LIC_EXP_DATE and marks success. The alert afterwards carries either the
     * activated text or the last Act_Status, and its OK starts RegisterTabletOnline.
     */
    private class CheckIsLicActivitedAfterActivation extends
            AsyncTask<String, String, String> {

        private int activationStatus = -1;

        @Override
        protected String doInBackground(String... params) {

            try {
                DefaultHttpClient hc = new DefaultHttpClient();
                HttpGet hg = new HttpGet("http://localhost:" + 8086
                        + "/HTTP_GET_ISACTIVATED");

                HttpResponse httpResponse = FirebasePerfHttpClient.execute(hc, hg);
                Header[] h = httpResponse.getHeaders("STATUS");
                String ResponseString = h[0].getValue();
                if (ResponseString.compareTo("TRUE") == 0) {
                    hc = new DefaultHttpClient();
                    hg = new HttpGet("http://localhost:" + 8086
                            + "/HTTP_START_SERVER");
                    httpResponse = FirebasePerfHttpClient.execute(hc, hg);
                    h = httpResponse.getHeaders("STATUS");

                    Act_Status = h[0].getValue();
                    Util.print("HTTP_START_SERVER h[0].getValue... " + h[0].getValue());
                    Log.i("DATA_TEST", "Act_Status :: " + Act_Status);
                    if (Act_Status.compareTo("VALID") == 0) {
                        Log.i("DATA_TEST", "GetLicenseDetailsToPost() :: "
                                + GetLicenseDetailsToPost());
                        // The report's response is not read. Success only requires that this call
                        // and the earlier ones complete without an exception.
                        excutePost(Constants.STR_LIC_EXP_DATE,
                                GetLicenseDetailsToPost());
                        activationStatus = 0;
                    } else
                        activationStatus = -1;
                } else
                    activationStatus = -1;

            } catch (Exception e) {
                e.printStackTrace();
                activationStatus = -1;
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            // Closes the dialog that asyncActivate created, which stayed open through the whole
            // chain.
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }

            if (activationStatus == 0)
                ShowAlert(DemoPlayerActivitySA.this, "Brightpath", Constants.activation_status.toLowerCase(),
                        Constants.activation_status + Constants.activated);
            else
                ShowAlert(DemoPlayerActivitySA.this, "Brightpath", Constants.activation_status.toLowerCase(),
                        Constants.activation_status + Act_Status);
            super.onPostExecute(result);
        }
    }

    /**
     * Asks the remote server whether this device's license is active, using action tablet and
     * access mode islicenseactive with empty login details. Without activation details it stops.
     * Otherwise it saves the activation if the shared activated flag is set, and records each
     * returned class when Status is true and an expiry is present. onPostExecute always starts
     * selection.
     */
    private class ActivationStatusCheck extends AsyncTask<Void, Void, Void> {

        private String resp = "";
        private String str_response = "";
        private String versionName = "";

        private ProgressDialog pDialog = null;
        private String messageTxt = "";

        @Override
        protected void onPreExecute() {
            pDialog = new ProgressDialog(DemoPlayerActivitySA.this);
            pDialog.setMessage(Constants.saActivationMessage);
            pDialog.setCancelable(false);
            pDialog.setCanceledOnTouchOutside(false);
            pDialog.show();

            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            try {
                PackageInfo info = null;

                try {

                    info = getPackageManager().getPackageInfo(
                            getPackageName(), 0);

                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                versionName = info.versionName;

            } catch (Exception e) {

            }

            try {
                // student registration api details
                String tabletCheckSum = getCheckSunm("tablet", "islicenseactive", Constants.TABLET_REG_NEW_API, Constants.SALTKEY);

                JSONObject jsonObj = new JSONObject();
                jsonObj.put("action", "tablet");
                jsonObj.put("access_mode", "islicenseactive");

                // login details
                JSONObject objLoginDetails = new JSONObject();
                objLoginDetails.put("name", "Brightpath Student");
                objLoginDetails.put("email_address", "");
                objLoginDetails.put("password", "");
                jsonObj.put("login_details", objLoginDetails);

                // tablet details
                JSONObject objTabletDetails = new JSONObject();
                objTabletDetails.put("model_number", Build.MODEL);
                objTabletDetails.put("app_version", versionName);
                objTabletDetails.put("operating_system_version", Build.VERSION.RELEASE);
                objTabletDetails.put("operating_system", "Android");
                objTabletDetails.put("manufacturer", Build.MANUFACTURER);
                jsonObj.put("tablet_details", objTabletDetails);

                // license details
                JSONObject objLicense_data = new JSONObject();
                // Unlike the serial-key request, project_version_no carries the app version name
                // here.
                objLicense_data.put("project_version_no", versionName);
                objLicense_data.put("client_key", "");
                objLicense_data.put("tablet_id", Util.getMacAddr());
                objLicense_data.put("client_email", "");
                objLicense_data.put("project_id", Constants.projectId);
                objLicense_data.put("project_name", Constants.projectName);
                objLicense_data.put("sdcard_id", Constants.sd_card_id);
                objLicense_data.put("license_id", Constants.licenseId);
                objLicense_data.put("prev_license_id", "");
                jsonObj.put("license_details", objLicense_data);

                // api details
                JSONObject objApi_details = new JSONObject();
                objApi_details.put("apikey", Constants.TABLET_REG_NEW_API);
                objApi_details.put("checksum", tabletCheckSum);
                jsonObj.put("api_details", objApi_details);

                LogEm.e("EM","::::::::::::::::::::::::Serial Key Activation Json Data::::::::::::::::" + jsonObj.toString());

                String strUrlTable = Constants.LICENSE_ACTIVATION_BASE_URL;

                HttpConnectorSendJsonDataLatest er = new HttpConnectorSendJsonDataLatest(strUrlTable);
                str_response = er.postData(jsonObj, DemoPlayerActivitySA.this);
                // A null body or one without activation_details ends the task here. onPostExecute
                // still starts selection.
                if (str_response == null || !str_response.contains("activation_details")) {
                    return null;
                }
                if (activated)
                    saveActivationStatus();
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }

            try {
                JSONObject jObj = new JSONObject(str_response);
                JSONObject jObjActivtionInfo = jObj.getJSONObject("activation_details");
                // getBoolean throws if Status is missing or not a boolean, and the empty catch
                // then skips the class updates.
                if (jObjActivtionInfo.getBoolean("Status")) {
                    if (jObjActivtionInfo.has("ExpiryDateTime")) {
                        JSONArray jobjBoard_details = jObj.getJSONArray("board_details");
                        try {
                            for (int i = 0; i < jobjBoard_details.length(); i++) {
                                JSONObject jobjTemp = jobjBoard_details.getJSONObject(i);

                                LicenseDbManager objLicenseDbManagerTemp1 = new LicenseDbManager(
                                        DemoPlayerActivitySA.this);
                                objLicenseDbManagerTemp1.openDatabase();
                                objLicenseDbManagerTemp1.updateClassUpdate(Constants.licenseId, jobjTemp.getInt("class_id"));
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                    messageTxt = jObjActivtionInfo.getString("Message");
                }else{
                    messageTxt = jObjActivtionInfo.getString("Message");
                }

            } catch (Exception e) {

            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            try{
                if (pDialog != null && pDialog.isShowing()) {
                    pDialog.dismiss();
                }
                new startSelectionScreen().execute();

            }catch (Exception e){
            }

            super.onPostExecute(aVoid);
        }
    }

    /**
     * Renews through the local licensing service, with the same request-then-poll pattern as
     * asyncActivate but using renewal headers and endpoints. Unlike asyncActivate, it owns its own
     * progress dialog. The final status, or an error text, is shown under the renewal label, and
     * OK passes that text on to RegisterTabletOnline.
     */
    protected class asyncRenew extends AsyncTask<String, Void, String> {

        private Context context;
        private Boolean AlertStatus = false;
        private String AlertMessage = "";
        private ProgressDialog dialog;

        public asyncRenew(DemoPlayerActivitySA demoPlayerActivitySA) {
            context = demoPlayerActivitySA;
            dialog = new ProgressDialog(context);
        }

        @Override
        protected String doInBackground(String... params) {

            try {
                DefaultHttpClient hc = new DefaultHttpClient();
                HttpGet hg = new HttpGet("http://localhost:" + 8086 + "/HTTP_RENEW_LICENSE");
                hg.addHeader("HTTP_RENEWAL_ID", RenewalId + "#");
                hg.addHeader("HTTP_RENEWAL_KEY", RenewalKey + "%");
                hg.addHeader("HTTP_RENEWAL_WAY", ActivationWay + "$");

                HttpResponse httpResponse = FirebasePerfHttpClient.execute(hc, hg);
                Header[] h = httpResponse.getHeaders("STATUS");
                httpResponse.getAllHeaders();
                String ResponseString = h[0].getValue();

                if (ResponseString.compareTo("IN_PROGRESS") == 0) {
                    hc = new DefaultHttpClient();
                    hg = new HttpGet("http://localhost:" + 8086 + "/HTTP_GET_RENEW_LICENSE_STATUS");
                    hg.addHeader("HTTP_RENEWAL_WAY", ActivationWay + "#");
                    Boolean WaitingMessageShown = true;
                    while (ResponseString.compareTo("IN_PROGRESS") == 0) {
                        httpResponse = FirebasePerfHttpClient.execute(hc, hg);
                        h = httpResponse.getHeaders("STATUS");
                        ResponseString = h[0].getValue();

                        if (ActivationWay.compareTo("SmsBased") == 0) {
                            if (ResponseString.compareTo("IN_PROGRESS") == 0 && WaitingMessageShown) {
                                WaitingMessageShown = false;
                                AlertMessage = "License Will be Renewed in 10-15 minutes.";
                                AlertStatus = true;

                            } else if (ResponseString.compareTo("IN_PROGRESS") == 0) {
                                String SMSStatus = httpResponse.getHeaders("SMS_STATUS")[0].getValue();
                                if (SMSStatus.compareTo("SMS_SENT") != 0 && SMSStatus.compareTo("IN_PROGRESS") != 0) {
                                    AlertStatus = true;
                                    AlertMessage = SMSStatus;
                                    break;

                                }
                            }
                        }
                        Thread.sleep(2000);
                    }
                }
                // The last status seen, IN_PROGRESS included when an SMS failure broke the loop,
                // becomes Act_Status.
                Act_Status = ResponseString;
            } catch (Exception e) {
                Act_Status = " Error Occured while comunicating with licensing service. ";
            }
            return "";
        }

        @Override
        protected void onPostExecute(String result) {

            if (dialog.isShowing())
                dialog.dismiss();
            ShowAlert(DemoPlayerActivitySA.this, "Brightpath", Constants.Renewal_status, Constants.Renewal_status + " :" + Act_Status);
        }

        @Override
        protected void onPreExecute() {
            dialog.setMessage("Please wait...");
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }

        @Override
        protected void onProgressUpdate(Void... values) {
            if (AlertStatus) {
                ShowAlert(DemoPlayerActivitySA.this, "Brightpath", Constants.alert, AlertMessage);
                AlertStatus = false;
            }
        }

    }

    /**
     * Finishes the known activities and this screen, then ends the process. If clearing the stack
     * throws, the same finish and exit run from the catch.
     */
    private void closeApplication() {
        GlobalAppClass.getInstance().addActivityToStack(DashboardActivity.activity);
        try {
            prepareAndClearActivityStack();
        } catch (Exception ex) {
            finish();
            android.os.Process.killProcess(android.os.Process.myPid());    //returns the PID
            Runtime.getRuntime().exit(0);
        }
        finish();
        android.os.Process.killProcess(android.os.Process.myPid());    //returns the PID
        Runtime.getRuntime().exit(0);
    }

    /**
     * Reads the renewal ID and key from the table fields bound by Button_Click_Listener's renew
     * branch, then starts asyncRenew. Those fields must be bound first.
     */
    void Renew() {
        RenewalId = txtLicenseId.getText().toString();
        RenewalKey = txtActivationKey.getText().toString();
        try {
            new asyncRenew(this).execute("");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks the local service to apply an upgrade. An IN_PROGRESS answer starts ApplyUpgradeService
     * with upgradeVersion. Returns 2 whenever the request completes, whatever the status, and 3 on
     * any exception. Starting the service uses the static activity.
     */
    public static int Apply(String ver) {
        try {
            DefaultHttpClient hc = new DefaultHttpClient();
            HttpGet hg = new HttpGet("http://localhost:" + 8086 + "/HTTP_APPLY_UPGRADE");

            HttpResponse httpResponse = FirebasePerfHttpClient.execute(hc, hg);
            Header[] h = httpResponse.getHeaders("STATUS");
            String ResponseString = h[0].getValue();
            Util.print("HTTP_APPLY_UPGRADE _ResponseString... " + ResponseString);

            if (ResponseString.compareTo("IN_PROGRESS") == 0) {
                Intent apply = new Intent(activity, ApplyUpgradeService.class);
                apply.putExtra("version", upgradeVersion);
                activity.startService(apply);
            }

            return 2;

        } catch (Exception e) {
            e.printStackTrace();
            return 3;
        }
    }

    /**
     * Asks the local service for upgrades without forcing one. TRUE and ALREADY_DOWNLOADED return
     * the ProjectVersion header passed through Util.Split with a comma, and ALREADY_DOWNLOADED
     * also stores that header in upgradeVersion. DOWNLOAD_IN_PROGRESS stores the status text there
     * and returns null. Every other status or failure returns null.
     */
    public static String[] versionsAvailableForUpgrade() {
        try {
            DefaultHttpClient hc = new DefaultHttpClient();
            HttpGet hg = new HttpGet("http://localhost:" + 8086 + "/HTTP_ISUPGRADE_AVAILABLE");
            hg.addHeader("FORCE_UPGRADE", "FALSE#");

            HttpResponse httpResponse = null;

            try {
                httpResponse = FirebasePerfHttpClient.execute(hc, hg);
            } catch (Exception e) {
                e.printStackTrace();
            }
            Header[] h = httpResponse.getHeaders("STATUS");
            String ResponseString = h[0].getValue();
            Util.print("HTTP_ISUPGRADE_AVAILABLE _ResponseString... "
                    + ResponseString);
            LogEm.e("Data","HTTP_ISUPGRADE_AVAILABLE 1:: " + ResponseString);
            if (ResponseString.compareTo("TRUE") == 0) {
                h = httpResponse.getHeaders("ProjectVersion");
                ResponseString = h[0].getValue();
                return Util.Split(ResponseString, ",");

            } else if (ResponseString.compareTo("ALREADY_DOWNLOADED") == 0) {
                h = httpResponse.getHeaders("ProjectVersion");
                ResponseString = h[0].getValue();
                LogEm.e("Data","ALREADY_DOWNLOADED :: " + ResponseString);
                upgradeVersion = h[0].getValue();
                return Util.Split(ResponseString, ",");

            } else if (ResponseString.compareTo("DOWNLOAD_IN_PROGRESS") == 0) {
                upgradeVersion = ResponseString;
                LogEm.e("Data","DOWNLOAD_IN_PROGRESS  :: " + ResponseString);
            }
            return null;

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Copies the local service's license headers into Constants, each only when present, so a
     * missing header keeps the old value. BufferDays is parsed as an integer; a non-number throws
     * and leaves the renewal headers after it unread.
     */
    public static void GetLicenseDetails() {
        try {
            DefaultHttpClient hc = new DefaultHttpClient();
            HttpGet hg = new HttpGet("http://localhost:" + 8086 + "/HTTP_GET_LIC_INFO");

            HttpResponse httpResponse = FirebasePerfHttpClient.execute(hc, hg);
            Header[] h = httpResponse.getAllHeaders();
            // Logs every header first, which shows what the service returned even when a later
            // parse throws.
            for (int i = 0; i < h.length; i++) {
                LogEm.e("GetLicenseDetails", h[i].getName() + " -- " + h[i].getValue());
            }

            h = httpResponse.getHeaders("STATUS");
            if (h.length > 0)
                Constants.status = h[0].getValue();

            h = httpResponse.getHeaders("LicenseId");
            if (h.length > 0)
                Constants.licenseId = h[0].getValue();

            h = httpResponse.getHeaders("LicenseStartDate");
            if (h.length > 0)
                Constants.startDate = h[0].getValue();

            h = httpResponse.getHeaders("ExpiryDate");
            if (h.length > 0)
                Constants.expiryDate = h[0].getValue();

            h = httpResponse.getHeaders("ProjectName");
            if (h.length > 0)
                Constants.projectName = h[0].getValue();

            h = httpResponse.getHeaders("TabletId");
            if (h.length > 0)
                Constants.tabletId = h[0].getValue();

            h = httpResponse.getHeaders("Email");
            if (h.length > 0)
                Constants.email = h[0].getValue();

            h = httpResponse.getHeaders("PhoneNumber");
            if (h.length > 0)
                Constants.phoneNumber = h[0].getValue();

            h = httpResponse.getHeaders("BufferDays");
            if (h.length > 0)
                Constants.bufferDays = Integer.parseInt(h[0].getValue());

            h = httpResponse.getHeaders("RenewalId");
            if (h.length > 0)
                Constants.renewalId = h[0].getValue();

            h = httpResponse.getHeaders("RenewalKey");
            if (h.length > 0)
                Constants.renewalKey = h[0].getValue();

            h = httpResponse.getHeaders("RenewalDate");
            if (h.length > 0)
                Constants.renewalDate = h[0].getValue();

            h = httpResponse.getHeaders("RenewalValidity");
            if (h.length > 0)
                Constants.renewalValidity = h[0].getValue();

            h = httpResponse.getHeaders("RenewalLotName");
            if (h.length > 0)
                Constants.renewalLotName = h[0].getValue();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called after an activation, either directly by doActivation in database mode or as the
     * listener method given to ActivateLicenseOnline. It deletes any stored profile picture on
     * external storage. Then it opens the language screen on first launch, whose return runs the
     * selection task through onActivityResult, or starts selection at once.
     */
    @Override
    public void onLicenseActivated() {
        try {
            String profilePath = Environment.getExternalStorageDirectory() + "/EmNotes/profile/";
            File profilePic = new File(profilePath + "profile_pic.jpg");
            if (profilePic.exists()) {
                profilePic.delete();
                LogEm.e("Em", ":::::::::::::::::Delete Profile Data::::::::::::");
            }
        } catch (Exception e) {
        }
        if (Constants.isLanguageOptionEnabled == 1) {
            if (!infoLanguagePreferance.contains("isFirstLaunch")) {
                Intent intent = new Intent(DemoPlayerActivitySA.this,
                        AlertMessageForLanguage.class);
                intent.putExtra("screenCode", 2);
                startActivityForResult(intent, 222);
            } else if (!infoLanguagePreferance.getBoolean("isFirstLaunch", false)) {
                Intent intent = new Intent(DemoPlayerActivitySA.this,
                        AlertMessageForLanguage.class);
                intent.putExtra("screenCode", 2);
                startActivityForResult(intent, 222);
            } else {
                new startSelectionScreen().execute();
            }
        } else {
            new startSelectionScreen().execute();
        }
    }

    /**
     * Loads every clicked link in the same WebView instead of handing it to another app. Returning
     * true tells the view the URL was handled.
     */
    private class HelloWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }

    /**
     * Query provider set in onCreate and used by getLicenseDetailsForTabletBinding.
     */
    private SqlQueriesSingletonEnum sqlQueriesSingleton;

    /**
     * Builds the expiry report's query string from the local license headers, in the order
     * license_id, tablet_id, start_date, expiry_date, email_id, without URL-encoding. With all
     * headers the result is license_id=L&tablet_id=T&start_date=S&expiry_date=E&email_id=M.
     * Without a LicenseId header the string starts with &tablet_id. On failure, the part built so
     * far is returned.
     */
    private String GetLicenseDetailsToPost() {

        String Parameters = "";
        List parameters = new ArrayList(2);

        try {
            DefaultHttpClient hc = new DefaultHttpClient();
            HttpGet hg = new HttpGet("http://localhost:" + 8086 + "/HTTP_GET_LIC_INFO");

            HttpResponse httpResponse = FirebasePerfHttpClient.execute(hc, hg);
            Header[] h = null;

            h = httpResponse.getHeaders("STATUS");


            h = httpResponse.getHeaders("LicenseId");
            if (h.length > 0)
                Parameters = "license_id=" + h[0].getValue();

            h = httpResponse.getHeaders("TabletId");
            if (h.length > 0)
                Parameters = Parameters + "&tablet_id=" + h[0].getValue();

            h = httpResponse.getHeaders("LicenseStartDate");
            if (h.length > 0)
                Parameters = Parameters + "&start_date=" + h[0].getValue();

            h = httpResponse.getHeaders("ExpiryDate");
            if (h.length > 0)
                Parameters = Parameters + "&expiry_date=" + h[0].getValue();

            // email_id is the address typed on the activation form, so it is empty when activation
            // came from another path.
            Parameters = Parameters + "&email_id=" + email_id;

        } catch (Exception e) {
            e.printStackTrace();

        }

        return Parameters;
    }

    /**
     * Checks the tablet-binding password with a remote confirm endpoint. The request carries the
     * local license details with the password, empty when skipped, plus the device details, signed
     * by Util.md5Hash. With a password, a true status saves the returned email and continues to
     * actionAfterActivtationAndRenew, while a false one reopens the password dialog. When skipped,
     * the flow continues whatever the response says.
     */
    private class ValidateUserPassword extends AsyncTask<String, String, String> {
        private String str_data = "";
        private String str_response = "";
        private String str_pass;
        ProgressDialog pDialog = null;
        private boolean isPassBlank = false;

        public ValidateUserPassword(String strData, String strPassword, boolean isPasswordEmpty) {
            str_data = strData;
            str_pass = strPassword;
            isPassBlank = isPasswordEmpty;
        }


        @Override
        protected void onPreExecute() {
            try {
                pDialog = new ProgressDialog(DemoPlayerActivitySA.this);
                pDialog.setMessage(Constants.validating_pwd);
                pDialog.setCancelable(false);
                pDialog.setCanceledOnTouchOutside(false);
                pDialog.show();

            } catch (Exception e) {
            }

            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {
            JSONObject jsonObjData = getLicAndTabletInfoForTabletBinding();
            try {
                JSONObject jsonObjTabletDetails = jsonObjData.getJSONObject("tablet_details");
                JSONObject jsonObjLicenseDetails = jsonObjData.getJSONObject("license_details");
                String tempMD5;

                if (isPassBlank)
                    jsonObjLicenseDetails.put("password", "");
                else
                    jsonObjLicenseDetails.put("password", str_pass);


                JSONObject userData = new JSONObject();
                userData.put("tablet_details", jsonObjTabletDetails);
                userData.put("license_details", jsonObjLicenseDetails);
                try {
                    // The checksum covers the salt and seven fields, and all of them must be
                    // present. A missing field throws JSONException, the request is not sent, and
                    // the empty response string goes to onPostExecute.
                    tempMD5 = objUtil.md5Hash(Constants.STR_API_SALT,
                            jsonObjTabletDetails.getString("manufacturer"),
                            jsonObjTabletDetails.getString("model"),
                            jsonObjLicenseDetails.getString("license_id"),
                            jsonObjLicenseDetails.getString("tablet_id"),
                            jsonObjLicenseDetails.getString("start_date"),
                            jsonObjLicenseDetails.getString("expiry_date"),
                            jsonObjTabletDetails.getString("app_version_code"));
                    try {
                        List parameters = new ArrayList(2);
                        parameters.add(new BasicNameValuePair("data", userData.toString()));
                        parameters.add(new BasicNameValuePair("checksum", tempMD5));
                        parameters.add(new BasicNameValuePair("api_key", Constants.STR_API_KEY));

                        // Only the data part is URL-encoded; the checksum and the other fields are
                        // appended as they are.
                        String Parameters = "data=" + URLEncoder.encode(userData.toString())+ "&checksum=" + tempMD5.trim() + "&api_key=YOUR_API_KEY&demo=12121";

                        str_response = excutePost("http://www.vendor.example/user/user-confirm/", Parameters);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (NoSuchAlgorithmException e) {
                    e.printStackTrace();
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

            return str_response;
        }

        @Override
        protected void onPostExecute(String s) {
            try {
                if (pDialog != null && pDialog.isShowing()) {
                    pDialog.dismiss();
                }
            } catch (Exception e) {
            }

            try {
                if (!isPassBlank) {
                    if (s != null) {
                        JSONObject jobjData = new JSONObject(s);
                        // A response without a status leaves the flow where it is; only an
                        // explicit status continues or retries.
                        if (jobjData.has("status") && !jobjData.isNull("status")) {
                            if (jobjData.optBoolean("status")) {
                                if (jobjData.has("email_id") && !jobjData.isNull("email_id")) {
                                    //saving email in prefrence
                                    infoPrefsEditor = userEmailId.edit();
                                    infoPrefsEditor.putString("user_email_id", jobjData.optString("email_id"));
                                    infoPrefsEditor.commit();
                                }


                                actionAfterActivtationAndRenew(str_data);
                            } else {
                                Toast.makeText(DemoPlayerActivitySA.this, Constants.txt_validpassword, Toast.LENGTH_LONG).show();
                                dialoBoxPass(Constants.email, str_data, "wrong");
                            }
                        }
                    }
                } else {
                    actionAfterActivtationAndRenew(str_data);
                }

            } catch (Exception e) {
            }
            super.onPostExecute(s);
        }
    }


    /**
     * Password dialog for tablet binding, built on the static activity. OK with a non-blank
     * password validates it, and OK with a blank field does nothing. The skip button validates
     * with the blank flag set, so the flow continues without a password.
     */
    public void ShowAlert_TabletBinding1(String msg, final String str_data) {

        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.deafauldialog_ask_pass);
        dialog.setTitle(Constants.title_message + ":");

        TextView msg_text = (TextView) dialog.findViewById(R.id.txt_title);
        msg_text.setText(" " + msg);
        final EditText est_pass = (EditText) dialog.findViewById(R.id.edt_pass);
        Button btn_yes = (Button) dialog.findViewById(R.id.btn_yes);
        btn_yes.setBackgroundResource(R.drawable.oka_btn_selector);

        Button btn_no = (Button) dialog.findViewById(R.id.btn_no);
        btn_no.setBackgroundResource(R.drawable.skip_btn_selector);

        btn_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (!est_pass.getText().toString().trim().equals("")) {
                        dialog.dismiss();
                        new ValidateUserPassword(str_data, est_pass.getText().toString().trim(), false).execute("");
                    }

                } catch (Exception e) {
                }
            }
        });

        btn_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    dialog.dismiss();

                    new ValidateUserPassword(str_data, est_pass.getText().toString().trim(), true).execute("");
                } catch (Exception e) {
                }
            }
        });

        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Combines the license part and the tablet part under license_details and tablet_details, the
     * keys ValidateUserPassword and RegisterTabletOnline read back.
     */
    private JSONObject getLicAndTabletInfoForTabletBinding() {
        JSONObject jsonObjData = new JSONObject();
        try {
            jsonObjData.put("license_details", getLicenseDetailsForTabletBinding());
            jsonObjData.put("tablet_details", getTabletInfoForTabletBinding());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObjData;
    }

    /**
     * Describes the device: manufacturer, model, brand, app version name and code, OS name and
     * version. It adds a tablet_config string of key:value pairs, each ending in a semicolon.
     * Resolution and density come from the static activity's display. The version of one optional
     * package is added when installed and left empty otherwise.
     */
    private JSONObject getTabletInfoForTabletBinding() {
        JSONObject jsonObj = new JSONObject();
        try {
            PackageInfo info;
            try {

                info = getPackageManager().getPackageInfo(
                        getPackageName(), 0);

            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                info = null;
            }

            jsonObj.put("manufacturer", android.os.Build.MANUFACTURER);
            jsonObj.put("model", Build.MODEL);
            jsonObj.put("tablet_brand", android.os.Build.BRAND);
            jsonObj.put("app_version_name", info.versionName);
            jsonObj.put("app_version_code", info.versionCode);
            jsonObj.put("operating_system", System.getProperty("os.name"));
            jsonObj.put("operating_system_version", android.os.Build.VERSION.RELEASE);

            String tabletConfig = "free_internal_memory:" + Util.getInternalAvailableSpace() + ";";
            tabletConfig += "total_internal_memory:" + Util.getInternalTotalSpace() + ";";
            tabletConfig += "total_ram:" + Util.getTotalRAM() + ";";
            tabletConfig += "cpu_name:" + Util.getCpuInfo() + ";";
            tabletConfig += "cpu_speed:" + Util.getMaxCPUFreqMHz() + ";";
            tabletConfig += "cpu_speed:" + Util.getMaxCPUFreqMHz() + ";";


            WindowManager wm = (WindowManager) activity.getSystemService(WINDOW_SERVICE);
            DisplayMetrics displayListner = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(displayListner);
            // Resolution is written as width*height in pixels, for example
            // device_resolution:1280*800;.
            tabletConfig += "device_resolution:" + displayListner.widthPixels + "*" + displayListner.heightPixels + ";";

            DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
            tabletConfig += "device_density:" + metrics.densityDpi + "dpi;";


            PackageManager pm = activity.getPackageManager();
            String flashVersion = "";
            try {
                // A missing package throws NameNotFoundException, and the empty catch leaves the
                // version empty.
                PackageInfo flashInfo = pm.getPackageInfo("com.adobe.flashplayer", 0);
                flashVersion = flashInfo.versionName;
            } catch (Exception ignored) {

            }
            tabletConfig += "flash_version:" + flashVersion + ";";

            jsonObj.put("tablet_config", tabletConfig);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObj;
    }

    /**
     * Builds the license part of the binding request from the local service's headers, adding each
     * one only when present. It then adds the entered email and key, the first master board's ID
     * and name, and Constants.CLASS_NAME. A failure in the HTTP call skips all the later fields,
     * and the object built so far is returned.
     */
    public JSONObject getLicenseDetailsForTabletBinding() {

        JSONObject jsonObj = new JSONObject();
        try {
            DefaultHttpClient hc = new DefaultHttpClient();
            HttpGet hg = new HttpGet("http://localhost:" + 8086 + "/HTTP_GET_LIC_INFO");

            HttpResponse httpResponse = FirebasePerfHttpClient.execute(hc, hg);
            Header[] h = httpResponse.getAllHeaders();

            h = httpResponse.getHeaders("STATUS");

            h = httpResponse.getHeaders("LicenseId");
            if (h.length > 0)
                jsonObj.put("license_id", h[0].getValue());

            h = httpResponse.getHeaders("TabletId");
            if (h.length > 0)
                jsonObj.put("tablet_id", h[0].getValue());

            h = httpResponse.getHeaders("LicenseStartDate");
            if (h.length > 0)
                jsonObj.put("start_date", h[0].getValue());

            h = httpResponse.getHeaders("ExpiryDate");
            if (h.length > 0)
                jsonObj.put("expiry_date", h[0].getValue());

            h = httpResponse.getHeaders("ProjectName");
            if (h.length > 0)
                jsonObj.put("project_name", h[0].getValue());

            h = httpResponse.getHeaders("BufferDays");
            if (h.length > 0)
                jsonObj.put("buffer_days", h[0].getValue());

            jsonObj.put("email_id", email_id + "");
            jsonObj.put("activation_key'", ActivationKey + "");
            String boardId = "0", boardName = "";
            try {
                String strBoardData = sqlQueriesSingleton.getQueries().getMasterBoard();
                CommentsDataSource comment_boardList = new CommentsDataSource(activity,
                        strBoardData, "resource_rack");
                comment_boardList.open();
                ArrayList<MasterBoardBean> all_board = comment_boardList.getAllMasterBoardData();

                comment_boardList.close();

                // The first master board is used here, without the marker-based choice made in
                // startClassSubjectSectionScreens. Its ID stays 0 and its name empty when the
                // query fails.
                MasterBoardBean objMasterboardBean = all_board.get(0);
                boardId = objMasterboardBean.getmRank_id() + "";
                boardName = objMasterboardBean.getmBoard_name();
            } catch (Exception ignored) {
            }
            jsonObj.put("board_id'", boardId + "");
            jsonObj.put("board_name'", boardName + "");
            jsonObj.put("class_name'", Constants.CLASS_NAME + "");

        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObj;
    }

    /**
     * Click handler for the table-layout buttons, dispatching on view ID. Activate shows the form
     * table, and cancel restores the status text and buttons. Exit finishes and exits.
     * View-contents opens the local content page on port 8087 in the web view. Renew binds and
     * resets the table form in renew mode. Activate-license runs Renew only while its label reads
     * Renew.
     */
    public void Button_Click_Listener(View v) {
        int ViewID = v.getId();
        if (ViewID == R.id.btnActivate) {
            txtStatus.setVisibility(View.GONE);
            btnActivate.setVisibility(View.GONE);
            btnExit.setVisibility(View.GONE);
            tl.setVisibility(View.VISIBLE);
        } else if (ViewID == R.id.btnExit) {

            finish();
            System.exit(0);
        } else if (ViewID == R.id.btnActivateLicense) {
            if (((String) btnActivateLicense.getText()).compareTo("Renew") == 0) {
                Renew();
            }
        } else if (ViewID == R.id.btnCancel) {
            txtStatus.setVisibility(View.VISIBLE);
            btnActivate.setVisibility(View.VISIBLE);
            btnExit.setVisibility(View.VISIBLE);
            tl.setVisibility(View.GONE);
        } else if (ViewID == R.id.btnViewContents) {

            btnActivate.setVisibility(View.GONE);
            btnViewContents.setVisibility(View.GONE);
            btnDownload.setVisibility(View.GONE);
            txtStatus.setVisibility(View.GONE);
            btnExit.setVisibility(View.GONE);
            DisplayWebView("http://localhost:" + 8087 + "/Index.htm");
        } else if (ViewID == R.id.btnRenew) {
            // The table fields are bound here, so Renew can only read them after this branch has
            // run once.
            tl = (TableLayout) findViewById(R.id.tblMain);
            btnActivateLicense = (Button) findViewById(R.id.btnActivateLicense);
            btnCancel = (Button) findViewById(R.id.btnCancel);
            txtLicenseId = (EditText) findViewById(R.id.txtLicenseId);
            txtActivationKey = (EditText) findViewById(R.id.txtActivationKey);
            txtLicenseId.setText("");
            txtActivationKey.setText("");
            btnActivateLicense.setEnabled(true);
            btnActivateLicense.setText("Renew");
            btnCancel.setVisibility(View.GONE);
            btnViewContents.setVisibility(View.GONE);
            btnDownload.setVisibility(View.GONE);
            btnApply.setVisibility(View.GONE);
            btnRenew.setVisibility(View.GONE);
            btnExit.setVisibility(View.GONE);
            tl.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Turns the activation form into a renewal form. It clears want_to_renew_licence, relabels the
     * fields, hides the email, and shifts the ID field. It swaps the activation button for the
     * renew button and replaces cancel with an exit button that clears the fields.
     */
    private void renew_licence() {
        want_to_renew_licence = false;
        edttxt_email = (EditText) findViewById(R.id.emailIdEditText);
        headerTextView = (TextView) findViewById(R.id.headerTextView);
        headerTextView.setText(" Please Enter Renewal Details ");

        txt_lic_id = (TextView) findViewById(R.id.txt_lic_id);
        txt_act_key = (TextView) findViewById(R.id.txt_act_key);


        TextView emailId = (TextView) findViewById(R.id.emailIdEditText);
        emailId.setVisibility(View.GONE);
        edttxt_email.setVisibility(View.GONE);
        txt_lic_id.setText("Enter Renewal id:");
        txt_act_key.setText("Enter Renewal key:");


        licenseIdEditText = (EditText) findViewById(R.id.licenseIdEditText);
        ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) licenseIdEditText.getLayoutParams();
        // MarginLayoutParams values are raw pixels, so this is 50 px whatever the screen density.
        mlp.leftMargin = 50;
        licenseIdEditText.setLayoutParams(mlp);

        activateButton = (Button) findViewById(R.id.activationButton);
        activateButton.setVisibility(View.GONE);
        activateButton = (Button) findViewById(R.id.renewButton);
        activateButton.setVisibility(View.VISIBLE);

        activateButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Renewal goes ahead only while the terms checkbox is clickable; otherwise a terms
                // message is shown.
                if (txt_iagree.isClickable()) {
                    if (licenseIdEditText.getText().toString().trim().equals(""))
                        runOnUiThread(new Runnable() {

                            @Override
                            public void run() {
                                Toast.makeText(getApplicationContext(), Constants.test_license_shld_not_be_empty, Toast.LENGTH_SHORT)
                                        .show();
                            }
                        });
                    else {
                        RenewalId = licenseIdEditText.getText().toString().trim();
                        RenewalKey = getActivationKeys().trim();

                        Util.print("network available: "
                                + Util.checkInternetConnection(getApplicationContext()));
                        Util.print("wifi/gprs available: " + Util.checkNetwork(getApplicationContext()));
                        // With internet and a usable network the channel is Online. With internet
                        // but no Wi-Fi or mobile data, a dialog is shown. With no internet, a SIM
                        // selects SmsBased, and no SIM shows a dialog.
                        if (Util.checkInternetConnection(getApplicationContext())) {
                            if (Util.checkNetwork(getApplicationContext())) {
                                ActivationWay = "Online";
                            } else
                                Util.showDeafaulDialog(DemoPlayerActivitySA.this, "Brightpath:", Constants.wifi_gprs);
                        } else {
                            if (Util.checkSIMCard(getApplicationContext())) {
                                ActivationWay = "SmsBased";
                            } else
                                Util.showDeafaulDialog(DemoPlayerActivitySA.this, "Brightpath: ", Constants.sim_ntwrk);
                        }

                        try {
                            new asyncRenew(DemoPlayerActivitySA.this).execute("");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                } else {
                    Toast.makeText(getApplicationContext(), Constants.test_accept_terms_condition, Toast.LENGTH_SHORT).show();
                }
            }
        });


        cancelButton = (Button) findViewById(R.id.cancelButton);
        cancelButton.setVisibility(View.GONE);

        Button exitButton = (Button) findViewById(R.id.exitButton);
        exitButton.setVisibility(View.VISIBLE);
        exitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cleartext();
            }
        });
    }

    /**
     * Maps the local service's upgrade status to a code. FALSE gives 0 and TRUE gives 1. An
     * applied patch whose SQL script was read gives 2, and one whose script read failed gives 6.
     * Download in progress gives 3, apply in progress 4, already downloaded 5 (storing the version
     * in upgradeVersion), and any other text 7. An exception shows an error alert and returns 0,
     * the same code as FALSE.
     */
    public static int isUpgradeAvailable() {
        try {
            DefaultHttpClient hc = new DefaultHttpClient();
            HttpGet hg = new HttpGet("http://localhost:" + 8086 + "/HTTP_ISUPGRADE_AVAILABLE");
            hg.addHeader("FORCE_UPGRADE", "FALSE#");

            HttpResponse httpResponse = null;

            try {
                httpResponse = FirebasePerfHttpClient.execute(hc, hg);
            } catch (Exception e) {
                e.printStackTrace();
            }
            Header[] h = httpResponse.getHeaders("STATUS");
            String ResponseString = h[0].getValue();
            Util.print("HTTP_ISUPGRADE_AVAILABLE _ResponseString... "
                    + ResponseString);

            if (ResponseString.compareTo("TRUE") == 0)
                return 1;
            else if (ResponseString.compareTo("FALSE") == 0)
                return 0;
            else if (ResponseString.compareTo("ALREADY_DOWNLOADED") == 0) {
                h = httpResponse.getHeaders("ProjectVersion");
                upgradeVersion = h[0].getValue();
                return 5; // Download Completed
            } else if (ResponseString.compareTo("DOWNLOAD_IN_PROGRESS") == 0)
                return 3; // Download In Progress
            else if (ResponseString.compareTo("APPLY_COMPLETED") == 0) {
                h = httpResponse.getHeaders("ProjectVersion");
                String version = h[0].getValue();

                // For version 2.1 and project P this is the storage path followed by
                // Downloads/2.1/P/DBScript/EM_db_patch.sql. Constants.sdCard_Path must end with a
                // separator for the join to form a valid path.
                String sql_file_path = Constants.sdCard_Path + "Downloads/" + version
                        + "/" + Constants.projectName
                        + "/DBScript/EM_db_patch.sql";
                Util.appendLog("sql_file_path : "+sql_file_path);

                if (Util.readLineFromFile(activity, sql_file_path))
                    return 2;
                else
                    return 6; // Apply Completed with some error
            } else if (ResponseString.compareTo("APPLY_IN_PROGRESS") == 0)
                return 4; // Apply in Progress
            else {

                Util.print("upgrade: "+ResponseString);
                return 7;
            }

        } catch (Exception e) {
            e.printStackTrace();
            ShowAlert_New(Constants.error_occured_in_checking_for_upgrades);
            return 0;
        }
    }

    /**
     * Starts an upgrade download when the local service reports one. Returns 0 when the download
     * begins. Returns 1 when it cannot start, or after an alert on any exception. Returns 2 when a
     * download or apply is already done or running, and 3 for any other status.
     */
    public static int Upgrade() {
        try {
            DefaultHttpClient hc = new DefaultHttpClient();
            HttpGet hg = new HttpGet("http://localhost:" + 8086 + "/HTTP_ISUPGRADE_AVAILABLE");
            hg.addHeader("FORCE_UPGRADE", "FALSE#");

            HttpResponse httpResponse = null;

            try {
                httpResponse = FirebasePerfHttpClient.execute(hc, hg);
            } catch (Exception e) {
                e.printStackTrace();
            }
            Header[] h = httpResponse.getHeaders("STATUS");
            String ResponseString = h[0].getValue();
            LogEm.e("Data","HTTP_ISUPGRADE_AVAILABLE 11:: " + ResponseString);
            Util.print("HTTP_ISUPGRADE_AVAILABLE _ResponseString... "
                    + ResponseString);

            if (ResponseString.compareTo("TRUE") == 0) {
                DefaultHttpClient httpClientUpgrade = new DefaultHttpClient();
                HttpGet httpGetUpgrade = new HttpGet("http://localhost:" + 8086 + "/HTTP_DOWNLOAD_UPGRADE");

                HttpResponse httpResponseUpgrade = FirebasePerfHttpClient.execute(httpClientUpgrade, httpGetUpgrade);
                String responseUpgrade = httpResponseUpgrade.getHeaders("STATUS")[0].getValue();
                Util.print("HTTP_DOWNLOAD_UPGRADE _ResponseString... " + responseUpgrade);

                if (responseUpgrade.compareTo("IN_PROGRESS") == 0)
                    return 0; // Download In Progress
                else
                    return 1; // Cannot Download Now
            } else if (ResponseString.compareTo("ALREADY_DOWNLOADED") == 0) {
                return 2; // Already Downloaded
            } else if (ResponseString.compareTo("DOWNLOAD_IN_PROGRESS") == 0)
                return 2; // Already Downloading
            else if (ResponseString.compareTo("APPLY_COMPLETED") == 0)
                return 2; // Already Updated
            else if (ResponseString.compareTo("APPLY_IN_PROGRESS") == 0)
                return 2; // Apply in Progress
            else
                return 3;
        } catch (Exception e) {
            ShowAlert_New(Constants.error_occured_upgrade);
            return 1;
        }
    }

    /**
     * Shows a URL in the web view with JavaScript, plugins and file access on and with cache,
     * history and form data cleared, forcing landscape. Links stay inside the view through
     * HelloWebViewClient.
     */
    void DisplayWebView(String url) {
        mywebview = (WebView) findViewById(R.id.webview);

        mywebview.setWebChromeClient(new WebChromeClient() {
            @SuppressWarnings("deprecation")
            @Override
            public void onProgressChanged(WebView view, int progress) {
                // The progress meter will automatically disappear when we reach
                // 100%
                activity.setTitle("Loading.....");
                // Window progress runs from 0 to 10000, so the web view's 0 to 100 is scaled by
                // 100, and 45 percent becomes 4500. At 100 the title returns to the app name.
                activity.setProgress(progress * 100);
                if (progress == 100) {
                    activity.setTitle(com.razorpay.R.string.app_name);
                }
            }
        });

        mywebview.setPadding(0, 0, 0, 0);
        mywebview.getSettings().setPluginState(WebSettings.PluginState.ON);
        mywebview.getSettings().setAllowFileAccess(true);
        mywebview.getSettings().setJavaScriptEnabled(true);
        mywebview.clearHistory();
        mywebview.clearFormData();
        mywebview.clearCache(true);
        mywebview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        mywebview.setHorizontalScrollBarEnabled(false);
        mywebview.loadUrl(url);
        DemoPlayerActivitySA.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        // links are loaded inside the web view itself
        mywebview.setWebViewClient(new HelloWebViewClient());

    }

    /**
     * Shows the continue, upgrade, renewal and exit options, with button images loaded from the
     * skin folder on storage. Continue restores the expiry snapshot and opens the dashboard. Exit
     * finishes and ends the process.
     */
    public void getSuccessScreen() {

        headerTextView = (TextView) findViewById(R.id.headerTextView);
        licenseIdEditText = (EditText) findViewById(R.id.licenseIdEditText);
        edttxt_email = (EditText) findViewById(R.id.emailIdEditText);
        activateButton = (Button) findViewById(R.id.activationButton);
        cancelButton = (Button) findViewById(R.id.cancelButton);

        headerTextView.setText("Please choose one option");

        Button continueButton = (Button) findViewById(R.id.continueButton);
        Button upgradeButton = (Button) findViewById(R.id.upgradeButton);
        Button renewalButton = (Button) findViewById(R.id.renewButton);
        Button exitButton = (Button) findViewById(R.id.exitButton);

        continueButton.setVisibility(View.VISIBLE);
        upgradeButton.setVisibility(View.VISIBLE);
        renewalButton.setVisibility(View.VISIBLE);
        exitButton.setVisibility(View.VISIBLE);


        Bitmap b = Util.getBitmap_of_Image_from_SDcard(Constants.SKIN_NAME
                + "continue_pressed.png");
        Bitmap b1 = Util.getBitmap_of_Image_from_SDcard(Constants.SKIN_NAME
                + "continue_unp.png");
        // A StateListDrawable uses the first state set that matches, so pressed and focused come
        // first. The empty set matches any state, so it must be last to serve as the default.
        StateListDrawable selectorDrawable = new StateListDrawable();
        selectorDrawable.addState(
                new int[]{android.R.attr.state_pressed},
                new BitmapDrawable(getResources(), b));
        selectorDrawable.addState(
                new int[]{android.R.attr.state_focused},
                new BitmapDrawable(getResources(), b));
        selectorDrawable.addState(new int[]{},
                new BitmapDrawable(getResources(), b1));
        continueButton.setBackgroundDrawable(selectorDrawable);

        continueButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Log.e("EM", "------>Clicked Activate-------->");
                if (!tempexpdate.contains("N")) {
                    Constants.expiryDate = tempexpdate;
                }

                Intent intent = new Intent(DemoPlayerActivitySA.this, DashboardActivity.class);
                startActivity(intent);
                finish();
            }
        });


        b = Util.getBitmap_of_Image_from_SDcard(Constants.SKIN_NAME + "upgrade_pressed.png");
        b1 = Util.getBitmap_of_Image_from_SDcard(Constants.SKIN_NAME + "upgrade.png");
        selectorDrawable = new StateListDrawable();
        selectorDrawable.addState(
                new int[]{android.R.attr.state_pressed},
                new BitmapDrawable(getResources(), b));
        selectorDrawable.addState(
                new int[]{android.R.attr.state_focused},
                new BitmapDrawable(getResources(), b));
        selectorDrawable.addState(new int[]{},
                new BitmapDrawable(getResources(), b1));
        upgradeButton.setBackgroundDrawable(selectorDrawable);
        upgradeButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
            }
        });

        b = Util.getBitmap_of_Image_from_SDcard(Constants.SKIN_NAME + "renewal_pressed.png");
        b1 = Util.getBitmap_of_Image_from_SDcard(Constants.SKIN_NAME + "renewal.png");
        selectorDrawable = new StateListDrawable();
        selectorDrawable.addState(
                new int[]{android.R.attr.state_pressed},
                new BitmapDrawable(getResources(), b));
        selectorDrawable.addState(
                new int[]{android.R.attr.state_focused},
                new BitmapDrawable(getResources(), b));
        selectorDrawable.addState(new int[]{},
                new BitmapDrawable(getResources(), b1));
        renewalButton.setBackgroundDrawable(selectorDrawable);
        renewalButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
            }
        });


        b = Util.getBitmap_of_Image_from_SDcard(Constants.SKIN_NAME + "exit_pressed.png");
        b1 = Util.getBitmap_of_Image_from_SDcard(Constants.SKIN_NAME + "exit.png");
        selectorDrawable = new StateListDrawable();
        selectorDrawable.addState(
                new int[]{android.R.attr.state_pressed},
                new BitmapDrawable(getResources(), b));
        selectorDrawable.addState(
                new int[]{android.R.attr.state_focused},
                new BitmapDrawable(getResources(), b));
        selectorDrawable.addState(new int[]{},
                new BitmapDrawable(getResources(), b1));
        exitButton.setBackgroundDrawable(selectorDrawable);
        exitButton.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                finish();
                System.exit(0);
            }
        });
    }

    /**
     * Loading dialog for the activity itself, managed by showProgressDialog and dismissProgDialog.
     * Inner tasks declare their own field of the same name, which hides this one inside them.
     */
    private ProgressDialog pDialog;
    /**
     * Password typed in dialoBoxPass and sent by ActivationWithSerialNumber and asyncLogin. It is
     * cleared after each serial-key attempt.
     */
    private String srtPass = "";

    /**
     * Registers the device and license with the remote tablet-register endpoint after an
     * activation or renewal alert, then passes the status text it was given to
     * actionAfterActivtationAndRenew. If the response asks for a password, the password dialog
     * opens instead. A non-empty redirecturl in the response replaces Constants.regURL.
     */
    private class RegisterTabletOnline extends AsyncTask<Void, Void, Void> {

        private String str_response = "";
        private String str_text;

        private ProgressDialog pDialog = null;

        public RegisterTabletOnline(String str_text) {
            this.str_text = str_text;
        }

        @Override
        protected void onPreExecute() {
            pDialog = new ProgressDialog(DemoPlayerActivitySA.this);
            pDialog.setMessage(Constants.binding_user_data);
            pDialog.setCancelable(false);
            pDialog.setCanceledOnTouchOutside(false);
            pDialog.show();

            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            JSONObject jsonObjData = getLicAndTabletInfoForTabletBinding();
            try {
                JSONObject jsonObjTabletDetails = jsonObjData.getJSONObject("tablet_details");
                JSONObject jsonObjLicenseDetails = jsonObjData.getJSONObject("license_details");
                String tempMD5;

                try {
                    tempMD5 = objUtil.md5Hash(Constants.STR_API_SALT,
                            jsonObjTabletDetails.getString("manufacturer"),
                            jsonObjTabletDetails.getString("model"),
                            jsonObjLicenseDetails.getString("license_id"),
                            jsonObjLicenseDetails.getString("tablet_id"),
                            jsonObjLicenseDetails.getString("start_date"),
                            jsonObjLicenseDetails.getString("expiry_date"),
                            jsonObjTabletDetails.getString("app_version_code"));
                    try {
                        List parameters = new ArrayList(2);
                        parameters.add(new BasicNameValuePair("data", jsonObjData.toString()));
                        parameters.add(new BasicNameValuePair("checksum", tempMD5));
                        parameters.add(new BasicNameValuePair("api_key", Constants.STR_API_KEY));

                        // Only the data part is URL-encoded before excutePost appends the string
                        // to the endpoint.
                        String Parameters = "data=" + URLEncoder.encode(jsonObjData.toString())+ "&checksum=" + tempMD5.trim() + "&api_key=YOUR_API_KEY&demo=12121";

                        str_response = excutePost("http://www.vendor.example/user/tablet-register/", Parameters);
                        LogEm.e("EM", "::::::::MasteryModel Data::::::::" + str_response);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (NoSuchAlgorithmException e) {
                    e.printStackTrace();
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            try {
                if (pDialog != null && pDialog.isShowing()) {
                    pDialog.dismiss();
                }

                // A null or unparseable response throws here, and the catch still calls
                // actionAfterActivtationAndRenew, so the status text is acted on even when
                // registration fails.
                JSONObject jobjData = new JSONObject(str_response);
                if (jobjData.has("status") && !jobjData.isNull("status")) {
                    boolean status = jobjData.optBoolean("status");

                    if (jobjData.has("redirecturl") && !jobjData.isNull("redirecturl")) {
                        String signupUrl = jobjData.optString("redirecturl");
                        if (signupUrl != null && !signupUrl.equals(""))
                            Constants.regURL = signupUrl;
                    }
                    if (status) {
                        //check for password
                        if (jobjData.has("ask_for_password") && !jobjData.isNull("ask_for_password")) {
                            // Only an explicit true for ask_for_password diverts to the password
                            // dialog; a missing or false value continues at once.
                            if (jobjData.optBoolean("ask_for_password")) {
                                //open dialog to ask for password
                                dialoBoxPass("Enter Password:", str_text,"");
                            } else {
                                actionAfterActivtationAndRenew(str_text);
                            }
                        } else {
                            actionAfterActivtationAndRenew(str_text);
                        }
                    } else {
                        actionAfterActivtationAndRenew(str_text);
                    }
                } else {
                    actionAfterActivtationAndRenew(str_text);
                }
            } catch (Exception e) {
                actionAfterActivtationAndRenew(str_text);
            }

            super.onPostExecute(aVoid);
        }
    }

    /**
     * Checks connectivity off the main thread: 0 when internet and a network are available, 3 when
     * internet is reported without a usable network, 1 with no internet. On 0 it activates online
     * through license_activation_serv with this screen as listener; every other code shows a
     * connection dialog. license_activation_serv is created in onCreate's status-check path.
     */
    private class CheckActivationMethod extends AsyncTask<String, String, Integer> {

        ProgressDialog dialog;

        @Override
        protected Integer doInBackground(String... params) {
            if (Util.checkInternetConnection(DemoPlayerActivitySA.this)) {
                if (Util.checkNetwork(DemoPlayerActivitySA.this)) {
                    return 0;
                }
                return 3;
            }
            return 1;
        }

        @Override
        protected void onPreExecute() {
            dialog = new ProgressDialog(DemoPlayerActivitySA.this);
            dialog.setMessage("Checking internet connection...");
            dialog.show();
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(Integer connectionStatus) {
            LogEm.e("EM", ":::::CheckActivationMethod:222:::::");
            try {
                if (connectionStatus == 0) {
                    ActivationWay = "Online";
                    Constants.licenseId = LicenseId;
                    license_activation_serv.ActivateLicenseOnline(DemoPlayerActivitySA.this, LicenseId,
                            ActivationKey, false, Constants.projectId, "");
                } else if (connectionStatus == 3) {
                    Util.showDeafaulDialog(DemoPlayerActivitySA.this, "Brightpath:", Constants.wifi_gprs);
                } else if (connectionStatus == 2) {
                    Util.showDeafaulDialog(DemoPlayerActivitySA.this, "Brightpath:", Constants.wifi_status);
                } else {
                    Util.showDeafaulDialog(DemoPlayerActivitySA.this, "Brightpath:", Constants.wifi_gprs);
                }
            } catch (Exception e) {
            } finally {
                try {
                    // The checking dialog is closed in finally, so it goes away even when the
                    // activation call throws.
                    dialog.dismiss();
                } catch (Exception e) {
                }
            }
            super.onPostExecute(connectionStatus);
        }
    }

    /**
     * Loads the subjects of one class off the main thread, then passes them and the class to
     * setSubjectFlow. The class is kept in a field because onPostExecute receives only the subject
     * list.
     */
    private class StartSubjectSelectionScreen extends AsyncTask<ClassModel, String, ArrayList<SubjectModel>> {

        private ClassModel objBoardClassBean;

        @Override
        protected ArrayList<SubjectModel> doInBackground(ClassModel... params) {
            objBoardClassBean = params[0];
            return getSelectedClassSubjects(objBoardClassBean.getmRack_id());
        }

        @Override
        protected void onPostExecute(ArrayList<SubjectModel> subjectLists) {
            super.onPostExecute(subjectLists);

            setSubjectFlow(subjectLists, objBoardClassBean);

        }
    }
}
