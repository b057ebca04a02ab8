package com.com.em.emannotate;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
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
import android.view.View.OnClickListener;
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

import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.com.edittext.watcher.MaskedEditText;
import com.com.em.bean.ClassModel;
import com.com.em.bean.ContainerDetailsBean;
import com.com.em.bean.MasterBoardBean;
import com.com.em.bean.SubjectModel;
import com.com.em.db.CommentsDataSource;
import com.com.em.db.SqlQueriesSingletonEnum;
import com.com.em.licensingservice.LicenseActivationService;
import com.com.em.listeners.LicenseActivationListener;
import com.com.em.util.Constants;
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
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URLEncoder;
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
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements LicenseActivationListener so that doActivation's local activation path can report
 * success by calling onLicenseActivated on the activity itself.
 */
public class DemoPlayerActivity2 extends AppCompatActivity implements LicenseActivationListener {
    private Toolbar mToolbar;
    TextView txtStatus;
    TextView headerTextView;
    WebView mywebview;
    EditText licenseIdEditText;
    private EditText edttxt_email;
    private String _ResponseString = "";
    AlertDialog alert;
    PopupWindow pwindo;
    Handler handlerpost;
    Button activateButton;
    Button cancelButton;
    RelativeLayout relative_layout;
    private TextView txt_lic_id, txt_act_key;
    CheckBox txt_iagree;
    private SharedPreferences myInfoPrefs;
    private SharedPreferences userEmailId;
    private SharedPreferences.Editor infoPrefsEditor;
    Intent intent;
    private TextView btn_licenselot, btn_barcode, btn_activation_key;
    SharedPreferences spdb;
    private WebView inwebview;
    private LicenseActivationService mLicenseService;
    /**
     * Origin of the launch, read from the "from_screen" intent extra in onCreate; a value
     * containing "from_myaccount" shows the activation panel and makes the back key return to
     * MyAccountActivity, and it is null when the extra is absent.
     */
    public static String str_from_screen = "non";
    /**
     * Last created instance, assigned in onCreate; the static helpers ShowAlert_New and Apply, and
     * the post-activation and device-info code, use it as their Context, so they need onCreate to
     * have run first.
     */
    public static Activity activity;
    /**
     * Instance recorded on every onResume, kept apart from activity, which is set in onCreate.
     */
    public static Activity activitynew;
    public static DemoPlayerActivity2 instance;
    /**
     * File in the app's internal files directory named ExLicenseActivated.Lic, the same file
     * actionAfterActivtationAndRenew creates with a FIRST_LAUNCH line after a successful
     * activation.
     */
    private File filepath;
    Drawable bitmap_drawable;
    RelativeLayout rel_activation;
    private LinearLayout ll_activation_options;
    private RelativeLayout rl_email_login_form;
    private EditText mEdtMasked;
    private MaskedEditText mEdtMaskedCustom;
    private MaskedEditText mEdtMaskedCustomSample;
    private EditText edtext_one, edtext_two, edtext_three, edtext_four;
    private Drawable drawable_seprator, draable_edittext;
    private EditText edt_renewal_key_one, edt_renewal_key_two, edt_renewal_key_three, edt_renewal_key_foure;
    private TextView txt_sep_one, txt_sep_two, txt_sep_three;
    private String str_filepathm;
    EditText activationKeyEditText;
    /**
     * Static editor for the "app_data_temp" preferences, assigned in onCreate together with
     * infoLanguagePreferance, whose "isFirstLaunch" flag decides whether the language screen is
     * shown.
     */
    public static SharedPreferences.Editor editinfoLanguagePreferance;
    SharedPreferences infoLanguagePreferance;
    /**
     * When true at onCreate the status check is skipped and the renewal form is shown at once;
     * renew_licence sets it back to false, so the next creation performs the normal check again.
     */
    public static boolean want_to_renew_licence;


    /**
     * Channel sent with activation and renewal requests, "Online" or "SmsBased"; the SMS polling
     * branches in asyncActivate and asyncRenew run only for "SmsBased".
     */
    String ActivationWay = "Online";
    /**
     * Credentials for the local licensing service: LicenseId and ActivationKey are filled by
     * doActivation from the form and then by CheckActivationMethod from the license file, and read
     * by asyncActivate; RenewalId and RenewalKey are filled by Renew or renew_licence and read by
     * asyncRenew.
     */
    String LicenseId = "", ActivationKey = "", RenewalId = "", RenewalKey = "";
    /**
     * Activation/Renewal status of the request sent to service
     */
    public static String Act_Status = "NOT_SET";
    /**
     * Message to be shown after Activation/Renewal is completed
     */
    String txtMessage = "";

    /**
     * Progress dialog shared between tasks: the asyncActivate constructor creates it,
     * CheckIsLicActivitedAfterActivation dismisses it after the follow-up check, and the password
     * dialogs dismiss it before validation starts; it is null until an asyncActivate has been
     * built.
     */
    private ProgressDialog dialog;
    /**
     * Progress Dialog used while activation of device is going on.
     */
    private ProgressDialog pDialog;
    /**
     * Temporary Strings
     */
    String temp_activationKey = "";
    String templicenseId = "";

    Button btnDownload;
    Button btnViewContents;

    /**
     * Progress dialog while downloading files.
     */
    static ProgressDialog progressbar;
    /**
     * Copy of Constants.expiryDate taken in onCreate; the back key, the continue button and a
     * successful activation write it back into Constants.expiryDate unless it contains "N", which
     * excludes the initial "non" value.
     */
    public static String tempexpdate = "non";
    TableLayout tl;
    Button btnActivateLicense, btnActivate, btnRenew, btnCancel, btnExit, btnApply;
    EditText txtLicenseId, txtActivationKey;
    public static String upgradeVersion = "";
    /**
     * Set to true when the class-selection flow opens the language screen with request code 222,
     * so onActivityResult knows to continue to HomeActivity instead of running the class selection
     * again.
     */
    boolean isDemoActivation = false;

    /**
     * Registered in onResume and unregistered in onStop; when actionAfterActivtationAndRenew
     * broadcasts "RESTART_APPLICATION_EM_DE" it finishes this screen and starts the package's
     * launch intent with CLEAR_TOP and NEW_TASK so the app restarts from its entry activity.
     */
    private BroadcastReceiver broadcastresrestart = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                // A broadcast without an action makes getAction() return null; the resulting
                // exception is caught below and only printed.
                if (intent.getAction().equals("RESTART_APPLICATION_EM_DE")) {
                    Intent i = context.getPackageManager()
                            .getLaunchIntentForPackage(context.getPackageName());
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    // Finishing before starting means this screen does not stay below the
                    // relaunched entry activity.
                    finish();
                    startActivity(i);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Assigned to this activity in doActivation's local activation path.
     */
    private LicenseActivationListener licActivationListener;

    /**
     * Mode from the "active_mode" intent extra; the back key handler treats a value containing
     * "deactivste" as a deactivation flow and closes the app instead of returning to
     * MyAccountActivity.
     */
    private String str_isfromdeactivate = "";
    /**
     * Utility Object
     */
    private Util objUtil = null;

    /**
     * User email id
     */
    private String email_id = "";
    /**
     * Query provider used by getLicenseDetailsForTabletBinding to read the master board for the
     * binding data.
     */
    private SqlQueriesSingletonEnum sqlQueriesSingleton;

    /**
     * Asks the local licensing service whether a license is active and returns true only when the
     * first STATUS header equals "TRUE". A failed request leaves response null and a missing
     * header leaves the array empty; both raise exceptions that the outer catch turns into false.
     */
    public static boolean isLicenseActivated() {
        try {
            DefaultHttpClient httpclient = new DefaultHttpClient();
            HttpGet httpget = new HttpGet("http://localhost:8086/HTTP_GET_ISACTIVATED");
            HttpResponse response = null;
            try {
                response = FirebasePerfHttpClient.execute(httpclient, httpget);
            } catch (Exception e) {
                e.printStackTrace();
            }
            Header[] h = response.getHeaders("STATUS");
            String _ResponseString = h[0].getValue();
            Util.print("HTTP_GET_ISACTIVATED _ResponseString... " + _ResponseString);
            if (_ResponseString.compareTo("TRUE") == 0) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }


    /**
     * Called when the language screen launched with request 222 returns; requestCode and
     * resultCode are not checked. If the class-selection flow launched it, HomeActivity opens;
     * otherwise, as after onLicenseActivated, which does not set isDemoActivation, the class
     * selection is loaded again.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogEm.e("EM", ":::::::::::::::::::::::Called from Language :::::::::::::::::");
        if (isDemoActivation) {
            // Cleared before navigating so a later result from another launch is not taken for the
            // class-selection flow.
            isDemoActivation = false;
            startActivity(new Intent(DemoPlayerActivity2.this, HomeActivity.class));
            finish();
            LogEm.e("EM", ":::::::::::::::::::::::Called Demo from Language :::::::::::::::::");
        } else {
            LogEm.e("EM", ":::::::::::::::::::::::Called licence Activation from Language :::::::::::::::::");
            new startSelectionScreen().execute();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Returns the default display's width in pixels, read from its DisplayMetrics.
     */
    private int getDeviceWidth() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;
        return width;
    }

    /**
     * Checks on each resume that the content folder at Constants.sdCard_Path exists and shows an
     * exit dialog when it does not; the restart receiver is registered here and removed in onStop,
     * so it hears broadcasts only while the screen is between these two callbacks.
     */
    @Override
    protected void onResume() {
        activitynew = this;

        LogEm.e("EM", "DemoPlayer :::OnResume::::" + Constants.sdCard_Path);
        File file = new File(Constants.sdCard_Path);

        // The receiver is still registered below when the folder is missing; the dialog does not
        // stop the rest of onResume.
        if (!file.exists()) {
            Util.showDialogExitN(DemoPlayerActivity2.this, "LearnPro", Constants.str_sdcard_mesg_path);
        }

        IntentFilter intentFiltedr = new IntentFilter("RESTART_APPLICATION_EM_DE");
        registerReceiver(broadcastresrestart, intentFiltedr);

        super.onResume();
    }

    @Override
    protected void onStop() {

        try {
            // unregisterReceiver throws IllegalArgumentException when the receiver is not
            // registered, for example if onStop runs without a matching onResume; the empty catch
            // absorbs it.
            unregisterReceiver(broadcastresrestart);
        } catch (Exception e) {
        }
        super.onStop();
    }

    private void setMask(String mask) {
    }

    /**
     * Builds a watcher that moves focus to the second field once the first holds exactly four
     * characters; it checks the first field's full text rather than the change in s, so typing the
     * fourth character of "ABCD" moves focus, while a fifth character does not move it again.
     * onCreate inlines the same logic for the renewal key fields.
     */
    private TextWatcher setEdittextWatcher(final EditText edtext_one,
                                           final EditText edtext_two) {


        return new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                if (edtext_one.getText().toString().length() == 4)
                    edtext_two.requestFocus();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };


    }


    /**
     * Method to show progress dialog
     */
    private void showProgressDialog() {
        // A new dialog replaces the pDialog reference each time, so dismissProgDialog closes only
        // the latest one; it cannot be cancelled by back or by touches outside it.
        pDialog = new ProgressDialog(DemoPlayerActivity2.this);
        pDialog.setCancelable(false);
        pDialog.setCanceledOnTouchOutside(false);
        pDialog.setMessage(Constants.loading);
        pDialog.show();
    }

    /**
     * Method to dismiss progress dialog
     */
    private void dismissProgDialog() {
        // dismiss dialog
        if (pDialog != null) {
            // Checking isShowing avoids dismissing a dialog that is already closed, and the null
            // check covers calls made before any dialog was shown.
            if (pDialog.isShowing()) {
                pDialog.dismiss();
            }
        }
    }

    /**
     * Passes the current GMT time to the license service as the last launch
     * time when it is later than the stored one, so clock tampering can be
     * detected
     */
    private void saveLaunchInfo() {

        LogEm.e("EM", "\n********************************\n");
        LogEm.e("EM", "Last Launch Time: " + Constants.lastlaunch + "    Current Time" + System.currentTimeMillis());
        // The local clock is converted to GMT milliseconds by Util before comparing, so the stored
        // time and the current one are in the same zone.
        long currTimeGMT = Util.getGmtTimeZoneMillis(System.currentTimeMillis());
        LogEm.e("EM", "CUrrent Time in GMT : " + currTimeGMT);

        // Only a strictly later time is written: with lastlaunch 1,000 and a current GMT time of
        // 2,000 the service stores 2,000, while an equal or earlier current time, as after the
        // clock is set back, leaves the stored value unchanged. A non-numeric lastlaunch makes
        // Long.valueOf throw NumberFormatException to the caller.
        if (Long.valueOf(Constants.lastlaunch) < currTimeGMT) {
            LogEm.e("EM", "---OLD time is less-->saveLaunchInfo---->");

            // mLicenseService must already exist; onCreate creates it before the status check that
            // leads here.
            mLicenseService.updateLaunchTime(currTimeGMT);

        } else {
            LogEm.e("EM", "--current time is -LESS than last launch Time->saveLaunchInfo---->");
        }
    }


    /**
     * Utility Method to initialize lisence data into static values of
     * {@link Constants} classs
     *
     * @param licenseData Hashmap containing lisence info which will be stored in static
     *                    values after retrieving it from hashmap.
     */

    public static void initilizeLicenseData(HashMap<String, String> licenseData) {
        // Copies the service's license map into static Constants fields by key; a key missing from
        // the map leaves the matching field null, which later string checks on these fields must
        // tolerate.
        Constants.status = licenseData.get(Constants.LICENSE_KEY_STATUS);
        Constants.licenseId = licenseData.get(Constants.LICENSE_KEY_LICENSE_ID);
        Constants.startDate = licenseData.get(Constants.LICENSE_KEY_START_DATE);
        Constants.expiryDate = licenseData.get(Constants.LICENSE_KEY_EXPIRY_DATE);
        Constants.projectName = licenseData.get(Constants.LICENSE_KEY_PROJECT_NAME);
        Constants.tabletId = licenseData.get(Constants.LICENSE_KEY_TABLET_ID);
        Constants.email = licenseData.get(Constants.LICENSE_KEY_EMAIL_ID);
        Constants.bufferExpiryDate = licenseData.get(licenseData
                .get(Constants.LICENSE_KEY_BUFFER_DATE));
    }

    /**
     * Utility method to show dialog while some tampering is detected
     */
    private void showTamperedDailog() {
        // Goes through showDialogExit with a fixed title, so OK follows the manageActivationFromDb
        // branch rather than the restart branch.
        String strMsg = Constants.str_start_server_tampered;
        DemoPlayerActivity2.this.showDialogExit(DemoPlayerActivity2.this,
                "LearnPro", strMsg);
    }

    /**
     * Method to show dialog with Custom message; on clicking "OK" it either
     * restarts the application (for a new card) or clears the activity stack
     *
     * @param activity <b>Activity</b> reference
     * @param title
     * @param msg
     */
    public void showDialogExit(final Activity activity, final String title,
                               String msg) {
        // The title argument is tested only for "fornewcardfound" to choose the OK action; the
        // dialog's visible title is fixed. When it is absent, OK clears the activity stack if
        // manageActivationFromDb is "0" and otherwise just closes the dialog; exceptions in either
        // path are swallowed.
        AlertDialog.Builder alertbox = new AlertDialog.Builder(
                DemoPlayerActivity2.this, 3);
        alertbox.setTitle("LearnPro");
        alertbox.setMessage(msg);

        alertbox.setPositiveButton(Constants.txt_msg_ok,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        try {
                            // New-card branch: finishes the activities in the global stack, clears
                            // the app's data through Splash and ends the process.
                            if (title.contains("fornewcardfound")) {
                                try {
                                    ArrayList<Activity> mArrayAcvity = GlobalAppClass
                                            .getInstance().getActivityStack();
                                    for (Activity mActivity : mArrayAcvity) {
                                        try {
                                            mActivity.finish();
                                        } catch (Exception e) {
                                            // nothing
                                        }
                                    }
                                    Splash.clearApplicationData(activity);
                                    android.os.Process
                                            .killProcess(android.os.Process.myPid());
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

        AlertDialog mAlertDialog = alertbox.create();
        mAlertDialog.show();

        // AlertDialog creates its buttons when shown, so getButton is called after show(); before
        // it the button would be null.
        mAlertDialog
                .getButton(AlertDialog.BUTTON_POSITIVE)
                .setTextColor(
                        getResources().getColor(R.color.sch_black_color));

    }

    /**
     * Difference of two millisecond timestamps in whole days, divided by 86,400,000 and truncated
     * toward zero: 1,000,000,000 minus 827,200,000 gives 172,800,000, which is 2 days, and a day
     * and a half of milliseconds gives 1. A buffer date before the expiry date gives zero or a
     * negative count.
     */
    public long calculateDaysDifference(long bufferDate, long licExpDate) {
        return (bufferDate - licExpDate) / (24 * 60 * 60 * 1000);
    }

    /**
     * This method shows alert message
     *
     * @param message
     */
    public static void ShowAlert_New(String message) {

        // Static, so it builds the dialog on the static activity set in onCreate; the static
        // upgrade helpers call it when their request fails.
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.deafauldialog);
        // The window has no title feature, so this title is not displayed; the message goes into
        // txt_title instead.
        dialog.setTitle(Constants.title_message + " : ");
        TextView txt_title = (TextView) dialog.findViewById(R.id.txt_title);

        txt_title.setText(" " + message);

        Button btn_yes = (Button) dialog.findViewById(R.id.btn_yes);
        btn_yes.setBackgroundResource(R.drawable.oka_btn_selector);
        btn_yes.setOnClickListener(new OnClickListener() {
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
     * Method to get all subject for slected class
     *
     * @param classId
     * @return
     */
    public ArrayList<SubjectModel> getSelectedClassSubjects(int classId) {
        // Loads the subjects of one class, then decorates them with colors and icons from the
        // container details table. The nested loops compare each subject's rack id with each
        // detail row; a matching row whose key is "color" sets the color and a matching row with
        // another key sets the icon, and when several rows match the last one wins.
        ArrayList<SubjectModel> mSubjectModels = new ArrayList<SubjectModel>();
        try {
            // The two trailing arguments of the query builder are passed as 1 and 1.
            String subjectclassDataQuery = SqlQueriesSingletonEnum.INSTANCE
                    .getQueries().getBoardClassSubjects(classId, 1, 1);
            CommentsDataSource dataSource = new CommentsDataSource(
                    DemoPlayerActivity2.this, subjectclassDataQuery,
                    "resource_rack");
            dataSource.open();
            // The arguments -1 and "" are passed through to getAllSubjectClassData unchanged.
            mSubjectModels = dataSource.getAllSubjectClassData(-1, "");
            dataSource.close();

            String containerdetailsQuery = SqlQueriesSingletonEnum.INSTANCE
                    .getQueries().getContainerDetails();
            CommentsDataSource dataSource1 = new CommentsDataSource(
                    DemoPlayerActivity2.this, containerdetailsQuery,
                    "container_details");
            dataSource1.open();
            ArrayList<ContainerDetailsBean> mContainerDetailsBean = dataSource1
                    .getContainerDetails();
            dataSource1.close();

            for (int i = 0; i < mSubjectModels.size(); i++) {
                for (ContainerDetailsBean colordata : mContainerDetailsBean) {
                    if (mSubjectModels.get(i).getmRack_id() == colordata
                            .getRack_id()) {
                        if (colordata.getCol_key().equals("color")) {
                            mSubjectModels.get(i).setmColor(
                                    colordata.getValue());
                        } else {
                            mSubjectModels
                                    .get(i)
                                    .setmIcon(colordata.getValue());
                        }
                    }
                }
            }

        } catch (Exception e) {
        }
        // On an exception the list is returned as it stood: empty if the first query failed, or
        // without colors and icons if the second did.
        return mSubjectModels;
    }


    /**
     * Method to start Class Screen
     *
     * @param arrClassBean
     */
    private void startClassSelectionScreen(
            ArrayList<ClassModel> arrClassBean) {
        // The progress dialog is dismissed first because both branches leave this screen. With the
        // language option on, a missing or false "isFirstLaunch" flag opens the language screen
        // for request 222 and marks isDemoActivation so onActivityResult continues to
        // HomeActivity; a true flag goes straight to HomeActivity.
        dismissProgDialog();
        GlobalAppClass.getInstance().arrClassBean = arrClassBean;
        if (Constants.isLanguageOptionEnabled == 1) {
            if (!infoLanguagePreferance.contains("isFirstLaunch")) {
                Intent intent = new Intent(DemoPlayerActivity2.this, AlertMessageForLanguage.class);
                intent.putExtra("screenCode", 2);
                startActivityForResult(intent, 222);
                // Setting the flag after startActivityForResult is enough because the result is
                // delivered later on the main thread, after this method returns.
                isDemoActivation = true;
            } else if (!infoLanguagePreferance.getBoolean("isFirstLaunch",
                    false)) {
                Intent intent = new Intent(DemoPlayerActivity2.this, AlertMessageForLanguage.class);
                intent.putExtra("screenCode", 2);
                startActivityForResult(intent, 222);
                isDemoActivation = true;
            } else {
                LogEm.e("EM", "%%%%%%%%%%%%%%%% Called from DemoPlayerActivity %%%%%%%%%%%%%%%%%");
                startActivity(new Intent(DemoPlayerActivity2.this, HomeActivity.class));
                finish();
            }
        } else {
            LogEm.e("EM", "%%%%%%%%%%%%%%%% Called from DemoPlayerActivity %%%%%%%%%%%%%%%%%");
            startActivity(new Intent(DemoPlayerActivity2.this, HomeActivity.class));
            finish();
        }

    }


    /**
     * Loads the board and its classes used by the class/subject/section screens
     */
    private ArrayList<ClassModel> startClassSubjectSectionScreens() {

        // Runs three local database queries in order: the level types, saved in preferences under
        // TYPE_LEVEL; the master boards; and the classes of the chosen board. It has no catch, so
        // an empty board list makes get(0) throw IndexOutOfBoundsException to the caller.
        LogEm.e("EM", "Get Board Details startClassSubjectSectionScreens ::DemoPlayerActivity");
        String classDataQuerylevel = SqlQueriesSingletonEnum.INSTANCE
                .getQueries().getLevelType();
        CommentsDataSource dataSource1 = new CommentsDataSource(
                DemoPlayerActivity2.this, classDataQuerylevel,
                "rack_type");
        dataSource1.open();
        String mProject_Slot = dataSource1.getAllLevels();
        // The level string is stored before the board query, so screens reading TYPE_LEVEL see it
        // even if later steps fail.
        PrefUtils.saveToPrefs(
                getApplicationContext(),
                SharedPreferenceKeys.TYPE_LEVEL.getPrefKey(),
                mProject_Slot);

        dataSource1.close();

        String masterBoardQuery = SqlQueriesSingletonEnum.INSTANCE
                .getQueries().getMasterBoard();
        CommentsDataSource dataSource = new CommentsDataSource(
                DemoPlayerActivity2.this, masterBoardQuery, "resource_rack");
        dataSource.open();
        ArrayList<MasterBoardBean> masterBoardData = dataSource
                .getAllMasterBoardData();
        dataSource.close();
        // BOARD_ID and BOARD_NAME are taken from the first board row, even when the loop below
        // picks a different board for the class query.
        Constants.BOARD_ID = masterBoardData.get(0).getmRank_id();
        Constants.BOARD_NAME = masterBoardData.get(0).getmBoard_name();
        LogEm.e("Em", "Board name " + Constants.BOARD_NAME);
        MasterBoardBean objBoardBean = null;
        // Picks the first board whose name contains the fixed substring, falling back to the first
        // row: for names B1, B2 containing it, and B3, the loop sets B1 on the first pass, then
        // takes B2 and stops.
        for (MasterBoardBean mB : masterBoardData) {
            if (mB.getmBoard_name().contains("ICSE")) {
                objBoardBean = mB;
                break;
            } else {
                objBoardBean = masterBoardData.get(0);
            }
        }
        // The class query is filtered by the chosen board's rank id, client status and status.
        String masterBoardClassQuery = SqlQueriesSingletonEnum.INSTANCE
                .getQueries().getMasterBoardClass(objBoardBean.getmRank_id(),
                        objBoardBean.getmClient_status(), objBoardBean.getmStatus());
        CommentsDataSource dataSource2 = new CommentsDataSource(
                DemoPlayerActivity2.this, masterBoardClassQuery, "resource_rack");
        dataSource2.open();
        ArrayList<ClassModel> mclass_data = dataSource2
                .getAllClassData();
        dataSource2.close();
        // Each class is stamped with the chosen board's id and name so later screens can read the
        // board from the class model.
        for (int i = 0; i < mclass_data.size(); i++) {
            mclass_data.get(i).setmBoard_id(objBoardBean.getmRank_id());
            mclass_data
                    .get(i)
                    .setmBoard_Name(objBoardBean.getmBoard_name());
        }

        return mclass_data;

    }

    @Override
    public void onCreate(Bundle bundle) {
        // Order matters here: the progress dialog is shown first, global state and the activity
        // stack are updated, the layout and form views are bound, intent extras are read, and only
        // then is the license state checked, so the listeners and dialogs opened by that check
        // find their views ready.
        super.onCreate(bundle);
        instance = this;
        showProgressDialog();
        sqlQueriesSingleton = SqlQueriesSingletonEnum.INSTANCE;
        Util.checkMemory(this.getClass().getName() + "==Enter");

        // Zoom is switched off globally and this screen joins the global activity stack so
        // stack-clearing code can finish it.
        GlobalAppClass.setzoomenabled = false;
        GlobalAppClass.getInstance().addActivityToStack(this);

        objUtil = new Util();

        Log.e("EM", "------On Create----------->DemoPlayerActivity:::22222:::");
        // setNavigationBarColor and setStatusBarColor exist from API 21 (Lollipop) onward, hence
        // the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.setNavigationBarColor(getResources().getColor(R.color.colorPrimaryDarkPrimaryActivationScreen));
            window.setStatusBarColor(getResources().getColor(com.android.em.process.R.color.colorPrimaryActivationScreen));
        }
        setContentView(R.layout.activation_new);

        // Chained assignment: infoLanguagePreferance gets the "app_data_temp" preferences and the
        // static editor gets their editor in one statement.
        editinfoLanguagePreferance = (infoLanguagePreferance = getSharedPreferences(
                "app_data_temp", MODE_PRIVATE)).edit();

        inwebview = (WebView) this.findViewById(R.id.inwebview);
        inwebview.loadUrl("file:///android_asset/TermandCondtion.html");

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);


        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        // Two toolbars are installed in turn; the second setSupportActionBar replaces the first,
        // so the action-bar calls after it apply to toolbar2 while the first toolbar keeps the
        // title set before the switch.
        setSupportActionBar(mToolbar);
        mToolbar.setTitleTextColor(Color.parseColor("#FFFFFF"));

        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(com.razorpay.R.string.app_name);

        Toolbar mToolbarMainContent = (Toolbar) findViewById(R.id.toolbar2);
        setSupportActionBar(mToolbarMainContent);
        mToolbarMainContent.setTitleTextColor(Color.parseColor("#FFFFFF"));

        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(com.razorpay.R.string.app_name);

        rl_email_login_form = (RelativeLayout) this
                .findViewById(R.id.activation_License);
        txt_iagree = (CheckBox) this.findViewById(R.id.txt_iagree);

        inwebview = (WebView) this.findViewById(R.id.inwebview);

        // The four renewal key fields hold the four four-character parts of a key that
        // getActivationKeys joins with dashes.
        edt_renewal_key_one = (EditText) this.findViewById(R.id.edt_renewal_key_one);
        edt_renewal_key_two = (EditText) this.findViewById(R.id.edt_renewal_key_two);
        edt_renewal_key_three = (EditText) this.findViewById(R.id.edt_renewal_key_three);
        edt_renewal_key_foure = (EditText) this.findViewById(R.id.edt_renewal_key_foure);
        ll_activation_options = (LinearLayout) this.findViewById(R.id.activation_options);

        // move focus to the next key part once four characters are entered
        edt_renewal_key_one.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                if (edt_renewal_key_one.getText().toString().length() == 4)
                    edt_renewal_key_two.requestFocus();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        edt_renewal_key_two.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                if (edt_renewal_key_two.getText().toString().length() == 4)
                    edt_renewal_key_three.requestFocus();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        edt_renewal_key_three.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // The fourth field has no watcher of its own, so focus stays in it once reached.
                if (edt_renewal_key_three.getText().toString().length() == 4)
                    edt_renewal_key_foure.requestFocus();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        inwebview.loadUrl("file:///android_asset/TermandCondtion.html");

        rel_activation = (RelativeLayout) this
                .findViewById(R.id.activation);

        // "DB_VERSION" is rewritten as "1.0" in the "tab" preferences on each creation; commit()
        // writes synchronously before onCreate continues.
        spdb = getSharedPreferences("tab", Context.MODE_PRIVATE);
        SharedPreferences.Editor infoPrefsEditor1 = spdb.edit();
        infoPrefsEditor1.putString("DB_VERSION", "1.0");
        infoPrefsEditor1.commit();

        LogEm.e("EM", "-------------------->DemoPlayerActivity---------------->");


        // The activation and barcode buttons start unclickable and with their background alpha at
        // 128 of 255, half opaque, until the terms checkbox is ticked.
        btn_activation_key = (TextView) this.findViewById(R.id.btn_licensekey);
        btn_activation_key.setClickable(false);
        btn_activation_key.getBackground().setAlpha(128);

        btn_barcode = (TextView) this.findViewById(R.id.btn_barcode);
        btn_barcode.setClickable(false);
        btn_barcode.getBackground().setAlpha(128);

        // "licexpdate" holds the stored expiry date and the "closeapps" flag written on exit;
        // "useremailid" holds the email entered at activation.
        myInfoPrefs = getApplicationContext().getSharedPreferences(
                "licexpdate", Context.MODE_PRIVATE);

        userEmailId = getApplicationContext().getSharedPreferences(
                "useremailid", Context.MODE_PRIVATE);

        intent = new Intent();
        activity = this;
        // For a started activity getIntent() returns the launching intent, but its extras may be
        // missing, in which case getStringExtra yields null for both fields; the else branch sets
        // "non" instead.
        Intent xintent = getIntent();
        str_isfromdeactivate = "";
        if (xintent != null) {
            str_from_screen = xintent.getStringExtra("from_screen");
            str_isfromdeactivate = xintent.getStringExtra("active_mode");
        } else {
            str_from_screen = "non";
            str_isfromdeactivate = "non";
        }

        // With a null origin the activation panel keeps the visibility given by the layout.
        if (str_from_screen != null) {
            if (!str_from_screen.contains("from_myaccount")) {

                rel_activation.setVisibility(View.INVISIBLE);
            } else {
                rel_activation.setVisibility(View.VISIBLE);
            }
        }


        // Ticking the terms box makes both buttons clickable at full alpha 255; unticking returns
        // them to unclickable and alpha 128.
        txt_iagree.setOnClickListener(new OnClickListener() {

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

        // Snapshot of the expiry date before the status check can overwrite Constants.expiryDate,
        // used by the back key and the continue button to restore it.
        tempexpdate = Constants.expiryDate;

        activity = this;
        edtext_one = (EditText) this.findViewById(R.id.edtext_one);


        filepath = new File(getApplicationContext().getFilesDir().getAbsolutePath()
                + "/ExLicenseActivated.Lic");

        try {
            // Renewal entry: the panel is shown, the progress dialog closed and the form switched
            // to renewal fields, without asking the service for the status.
            if (want_to_renew_licence) {
                activity = DemoPlayerActivity2.this;
                if (null != rel_activation) {
                    rel_activation.setVisibility(View.VISIBLE);
                }
                dismissProgDialog();
                renew_licence();
            } else {
                LogEm.e("EM", "---------------->DemoPlayerActivity<----480----checkActivationStatus()----");
                // checkActivationStatus returns a byte code; 1 is treated here as a valid license,
                // and other values are handed to checkIsLicIsActivated for the matching dialog.
                mLicenseService = new LicenseActivationService(
                        DemoPlayerActivity2.this);
                byte returnValue = mLicenseService.checkActivationStatus();
                if (returnValue == 1) {
                    // On a valid license the launch time is recorded, the license map copied into
                    // Constants, the expiry saved under "expdate" in "licexpdate", and the class
                    // selection loaded in the background.
                    saveLaunchInfo();

                    initilizeLicenseData(mLicenseService.getLicenseData());
                    infoPrefsEditor = myInfoPrefs.edit();
                    infoPrefsEditor.putString("expdate", Constants.expiryDate);
                    infoPrefsEditor.commit();
                    new startSelectionScreen().execute();
                } else {
                    new checkIsLicIsActivated().execute(returnValue);
                }


            }

        } catch (Exception e) {
            e.printStackTrace();
            dismissProgDialog();
            ShowAlert(DemoPlayerActivity2.this, "LearnPro",
                    Constants.test_error_while_communicating_with_service,
                    Constants.test_error_while_communicating_with_service);
            activationFunction("", "");

            Toast.makeText(getBaseContext(), Constants.unable_to_activate,
                    Toast.LENGTH_LONG).show();
            LogEm.e("Em", "alert message Unable to Activate. Error Code :01");


        }

        // Closes the progress dialog after the check, including while startSelectionScreen still
        // runs in the background.
        dismissProgDialog();

        // Pressing the key button runs CheckActivationMethod, which checks connectivity, reads the
        // license file and starts online activation.
        btn_activation_key.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    new CheckActivationMethod().execute("");
                } catch (Exception e) {

                }

            }
        });


        btn_barcode.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts a separate scanner app by package name; getLaunchIntentForPackage returns
                // null when that package is not installed, so the click then does nothing.
                Intent launchIntent = getPackageManager().getLaunchIntentForPackage("scanner.az.sid.em.com.emactivationscanner");
                if (launchIntent != null) {
                    startActivity(launchIntent);//null pointer check in case package name was not found
                }
            }
        });

        // setOnClickListener makes a view clickable, so both buttons are made unclickable again
        // here until the terms checkbox is ticked; their alpha is still 128 from earlier.
        btn_activation_key.setClickable(false);
        btn_barcode.setClickable(false);

    }

    /**
     * Runs on the main thread from StartSubjectSelectionScreen.onPostExecute. When the content
     * folder exists it clears the custom navigation stack, stores the subjects and class globally,
     * reloads the class list from the database, and routes to the language screen or HomeActivity
     * by the same rule as startClassSelectionScreen; a missing folder shows an exit dialog.
     * Exceptions are swallowed.
     */
    public void setSubjectFlow(
            ArrayList<SubjectModel> mSubjectModels,
            ClassModel mBoardClassBean) {
        try {
            File file = new File(Constants.sdCard_Path);

            if (file.exists()) {
                GlobalAppClass.hmCustomStack.clear();
                GlobalAppClass.arrSubjectBean = mSubjectModels;
                GlobalAppClass.getInstance().objBoardClassBean = mBoardClassBean;
                // The class list is loaded again here with synchronous database queries on the
                // main thread.
                ArrayList<ClassModel> mClassModelsValue = startClassSubjectSectionScreens();
                GlobalAppClass.getInstance().arrClassBean = mClassModelsValue;

                if (Constants.isLanguageOptionEnabled == 1) {
                    if (!infoLanguagePreferance.contains("isFirstLaunch")) {
                        Intent intent = new Intent(DemoPlayerActivity2.this, AlertMessageForLanguage.class);
                        intent.putExtra("screenCode", 2);
                        startActivityForResult(intent, 222);
                        isDemoActivation = true;
                    } else if (!infoLanguagePreferance.getBoolean("isFirstLaunch",
                            false)) {
                        Intent intent = new Intent(DemoPlayerActivity2.this, AlertMessageForLanguage.class);
                        intent.putExtra("screenCode", 2);
                        startActivityForResult(intent, 222);
                        isDemoActivation = true;
                    } else {
                        LogEm.e("EM", "%%%%%%%%%%%%%%%% Called from Splash %%%%%%%%%%%%%%%%%");
                        startActivity(new Intent(DemoPlayerActivity2.this, HomeActivity.class));
                        finish();
                    }
                } else {
                    LogEm.e("EM", "%%%%%%%%%%%%%%%% Called from Splash %%%%%%%%%%%%%%%%%");
                    startActivity(new Intent(DemoPlayerActivity2.this, HomeActivity.class));
                    finish();
                }

            } else {

                Util.showDialogExit(DemoPlayerActivity2.this, "LearnPro",
                        Constants.str_sdcard_mesg_path);
            }
        } catch (Exception e) {


        }
    }

    /**
     * Yes shows the activation panel and turns the form into the renewal form; No finishes the
     * known activities through prepareAndClearActivityStack. The dialog cannot be dismissed with
     * back.
     */
    public void showRenwDialog(final Activity activity, String title, String msg) {
        // create a Dialog component
        final Dialog dialog = new Dialog(DemoPlayerActivity2.this);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.alertboxdialogactivate);
        dialog.setTitle(title);
        TextView txt_title = (TextView) dialog.findViewById(R.id.txt_title);
        txt_title.setText(" " + msg);

        Button btn_yes = (Button) dialog.findViewById(R.id.btn_yes);

        Button btn_no = (Button) dialog.findViewById(R.id.btn_no);
        btn_yes.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                try {
                    dialog.dismiss();
                    rel_activation.setVisibility(View.VISIBLE);
                    renew_licence();
                } catch (Exception e) {
                }
            }
        });
        btn_no.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                try {
                    dialog.dismiss();
                    prepareAndClearActivityStack();

                } catch (Exception e) {
                }
            }
        });

        dialog.setCancelable(false);
        dialog.show();
    }


    /**
     * Shows the license-expired message; its OK leads to LicenseAutofillTask, which prefills the
     * activation form.
     */
    void ActivateLicense() {

        try {

            showCustomDialog(DemoPlayerActivity2.this, "LearnPro",
                    Constants.str_lic_exp_msg);

        } catch (Exception e) {

        }

    }

    /**
     * OK reveals the activation panel and starts LicenseAutofillTask; Exit stores "closeapps" =
     * "closeapp" in "licexpdate" and finishes the known activities and this one. Neither back nor
     * an outside touch closes it.
     */
    public void showCustomDialog(final Activity activity, String title,
                                 String msg) {
        AlertDialog.Builder alertbox = new AlertDialog.Builder(
                DemoPlayerActivity2.this);
        alertbox.setTitle(title);
        alertbox.setMessage(msg);
        LogEm.e("EM", "SHOW CUSTOM DIALOG!!");

        alertbox.setPositiveButton(Constants.txt_msg_ok,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        arg0.dismiss();
                        rel_activation.setVisibility(View.VISIBLE);
                        new LicenseAutofillTask().execute();
                    }
                });

        alertbox.setNegativeButton(Constants.txt_msg_exit,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        arg0.cancel();
                        try {
                            infoPrefsEditor = myInfoPrefs.edit();
                            infoPrefsEditor.putString("closeapps", "closeapp");
                            infoPrefsEditor.commit();
                            prepareAndClearActivityStack();
                            finish();
                        } catch (Exception e) {

                        }
                    }
                });

        AlertDialog mAlertDialog = alertbox.create();
        mAlertDialog.setCancelable(false);
        mAlertDialog.show();

        mAlertDialog
                .getButton(AlertDialog.BUTTON_NEGATIVE)
                .setTextColor(
                        getResources().getColor(R.color.sch_black_color));

        mAlertDialog
                .getButton(AlertDialog.BUTTON_POSITIVE)
                .setTextColor(
                        getResources().getColor(R.color.sch_black_color));

    }

    /**
     * Reads the license id and activation key for this tablet's MAC address
     * from the license list file and fills them into the activation form
     */
    private class LicenseAutofillTask extends AsyncTask<Void, String, Integer> {
        /**
         * Task-local dialog, separate from the activity's dialog field.
         */
        private ProgressDialog dialog;
        String temp_activation_key;
        String temp_licenseid;
        private String temp_mac_id;
        /**
         * Result code: 0 after a normal read, 1 when the file is missing, 2 on other exceptions.
         */
        private int flag = 0;

        @Override
        protected void onPreExecute() {
            dialog = new ProgressDialog(DemoPlayerActivity2.this);
            dialog.setMessage("Reading and Autofilling License info. Please Wait..");
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }

        @Override
        protected Integer doInBackground(Void... params) {
            // Reads licesnes.txt, whose lines have the form mac,licenseId,activationKey, and looks
            // for the line of this tablet's MAC with its colons removed: a TAB_MAC_ID of
            // "AA:BB:CC:DD:EE:FF" is compared as "AABBCCDDEEFF". A line without a comma, or with
            // fewer than three fields, aborts the read with code 2.
            try {
                File licenseFile = new File(Constants.sdCard_Path_App_Res + Constants.SDCARD_ADDITIONAL_FILES_PATH,
                        "licesnes.txt");
                LogEm.e("EM", "File Path:::::" + licenseFile.getAbsolutePath());
                LogEm.e("EM", "MAc ID:::::" + Constants.TAB_MAC_ID);
                LogEm.e("Em", "::::::::::::::::::Sdcard Path When Autofill start:::::::::::::::"
                        + licenseFile.getAbsolutePath());
                BufferedReader bufferedReader = new BufferedReader(
                        new InputStreamReader(new FileInputStream(licenseFile)));
                String macId = Constants.TAB_MAC_ID.replaceAll(":", "");
                String line;
                while ((line = bufferedReader.readLine()) != null) {
                    if (!line.contains(",")) {
                        throw new Exception();
                    }
                    String[] element = line.split(",");
                    // If no line matches, the fields keep the values of the last line read and the
                    // task still returns 0, so onPostExecute fills the form with those values.
                    temp_mac_id = element[0];
                    temp_licenseid = element[1];
                    temp_activation_key = element[2];
                    LogEm.e("EM", "MAc:::" + temp_mac_id);
                    LogEm.e("EM", "Line:::" + temp_licenseid);
                    if (macId.equals(temp_mac_id)) {
                        LogEm.e("EM", "MAc::Found BREAK:" + temp_mac_id);
                        // keep only this tablet's entry in the file
                        FileOutputStream outputStream = new FileOutputStream(licenseFile, false);
                        outputStream.write((Constants.TAB_MAC_ID + "," + temp_licenseid + ","
                                + temp_activation_key + "\n").getBytes());
                        outputStream.close();
                        break;
                    }
                }
                LogEm.e("EM", "SB::::");
            } catch (FileNotFoundException e) {
                flag = 1;
                return 1;
            } catch (Exception e) {
                flag = 2;
                return 2;
            } catch (Throwable e) {
            }
            // Errors that are not exceptions fall through to here and return the current flag, 0.
            return flag;
        }

        /**
         * Runs on the main thread: code 0 prefills the form with the found license id and key,
         * codes 1 and 2 bind the form empty; the progress dialog is closed afterwards.
         */
        @Override
        protected void onPostExecute(Integer result) {
            LogEm.e("EM", "onPostExecute::::" + result);
            int value = result;
            if (value == 0) {
                activationFunction(temp_licenseid, temp_activation_key);
            } else if (value == 1) {
                activationFunction("", "");
            } else if (value == 2) {
                activationFunction("", "");
            }
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    /**
     * AsyncTask class to call Method to start
     * {@link StartSubjectSelectionScreen}
     */
    private class startSelectionScreen extends
            AsyncTask<Void, Void, ArrayList<ClassModel>> {

        /**
         * The database queries run off the main thread; their result goes to onPostExecute.
         */
        @Override
        protected ArrayList<ClassModel> doInBackground(Void... params) {
            return startClassSubjectSectionScreens();
        }

        /**
         * A null or empty class list does nothing further. One class marks isSingleClass and goes
         * through startClassSelectionScreen; more than one marks it false and loads the subjects
         * of the first class through StartSubjectSelectionScreen, and the two ISDEMOTAB branches
         * differ only in when the progress dialog is dismissed.
         */
        @Override
        protected void onPostExecute(ArrayList<ClassModel> arrClassBean) {
            super.onPostExecute(arrClassBean);

            if (arrClassBean != null) {
                GlobalAppClass.getInstance().arrClassBean = arrClassBean;
                if (arrClassBean.size() > 0) {
                    if (arrClassBean.size() == 1) {
                        LogEm.e("EM", "DemoPlayerActivity----->Launch StartSubjectSelectionScreen---->");
                        GlobalAppClass.getInstance().isSingleClass = true;
                        startClassSelectionScreen(arrClassBean);
                    } else {

                        LogEm.e("EM", "DemoPlayerActivity----->Launch startClassSelectionScreen---->");
                        GlobalAppClass.getInstance().isSingleClass = false;
                        if (Constants.ISDEMOTAB == 1 || Constants.ISDEMOTAB == 2) {
                            dismissProgDialog();
                            LogEm.e("EM", "l100  Called from DemoPlayerActivity %");
                            new StartSubjectSelectionScreen()
                                    .execute(arrClassBean.get(0));
                        } else {
                            LogEm.e("EM", "%%%%%%%%%%%%%%%% L 3597 Called from DemoPlayerActivity %%%%%%%%%%%%%%%%%");

                            Log.e("EM", "SplashScreen---->startClassSelectionScreen called----->");
                            new StartSubjectSelectionScreen()
                                    .execute(arrClassBean.get(0));
                            dismissProgDialog();
                        }

                    }
                }
            }
        }

    }

    /**
     * Asynchronous Task that loads the subjects of the given class and then
     * continues the subject flow
     */
    private class StartSubjectSelectionScreen extends
            AsyncTask<ClassModel, String, ArrayList<SubjectModel>> {

        /**
         * Holds the class passed to execute so onPostExecute can hand it to setSubjectFlow.
         */
        private ClassModel objBoardClassBean;

        @Override
        protected ArrayList<SubjectModel> doInBackground(
                ClassModel... params) {
            // Expects one ClassModel; its subjects are looked up by its rack id.
            objBoardClassBean = params[0];
            return getSelectedClassSubjects(objBoardClassBean.getmRack_id());

        }

        @Override
        protected void onPostExecute(ArrayList<SubjectModel> SubjectModels) {
            super.onPostExecute(SubjectModels);
            setSubjectFlow(SubjectModels, objBoardClassBean);
        }

    }

    /**
     * Asynchronous Task to check if the lisence is activated or not
     */
    private class checkIsLicIsActivated extends
            AsyncTask<Byte, Void, Integer> {
        private int isLicStatus = -1;


        /**
         * Maps the service's status byte to a dialog code: 1 loads the license data, starts the
         * selection and returns 0; 2 and 3 record the launch time and return 2 and 3; 4 returns 4;
         * other bytes return 8; an exception returns 9. onPostExecute switches on that code.
         */
        @Override
        protected Integer doInBackground(
                Byte... checkActivationStatusValue) {
            byte value = checkActivationStatusValue[0];
            try {

                if (value == 1) {
                    initilizeLicenseData(mLicenseService.getLicenseData());
                    infoPrefsEditor = myInfoPrefs.edit();
                    infoPrefsEditor.putString("expdate", Constants.expiryDate);
                    infoPrefsEditor.commit();

                    // Starts a selection task from the background thread; onPostExecute for code 0
                    // starts another one.
                    new startSelectionScreen().execute();
                    return 0;

                } else if (value == 2) {
                    saveLaunchInfo();
                    return 2;
                } else if (value == 3) {
                    saveLaunchInfo();
                    return 3;
                } else if (value == 4) {
                    return 4;
                } else {
                    return 8;
                }

            } catch (Exception e) {
                LogEm.e("EM", "Exception in checkis activated:::" + e);

                return 9;
            }

        }

        /**
         * Code 2 shows the buffer-period renewal prompt, 3 the expiry exit dialog, 4 the tampering
         * dialog, 8 the license-expired prompt and 9 a validation message; the remaining cases
         * handle values this doInBackground does not return.
         */
        @Override
        protected void onPostExecute(Integer isLicStatus) {

            LogEm.e("EM", "on post execute Return : " + isLicStatus);
            super.onPostExecute(isLicStatus);

            switch (isLicStatus) {
                case -1:
                    dismissProgDialog();
                    break;

                case 0:
                    new startSelectionScreen().execute();

                    break;

                case 1:
                    dismissProgDialog();
                    showRenwDialog(DemoPlayerActivity2.this, "LearnPro :: ", Constants.str_lic_exp_msg);

                    break;

                case 2:
                    dismissProgDialog();
                    int year = 0;
                    try {
                        // Days of buffer left between the buffer expiry and the license expiry,
                        // both read from Constants as millisecond strings; a parse failure or a
                        // count beyond int range leaves 0.
                        year = Integer.parseInt(""
                                + calculateDaysDifference(
                                Long.parseLong(Constants.bufferExpiryDate),
                                Long.parseLong(Constants.expiryDate)));
                    } catch (Exception e) {
                    }

                    // Builds the phrase: 1 day gives "within 1 day ", 3 days give "within 3 days",
                    // and 0 or a negative count keeps "by today".
                    String days = "by today";
                    if (year > 0) {
                        if (year == 1) {
                            days = "within 1 day ";
                        } else {
                            days = "within " + year + " days";
                        }
                    }
                    showRenwDialog(DemoPlayerActivity2.this, "LearnPro :: ", Constants.buffer_msg_days_prefix + days
                            + Constants.buffer_msg_days_postfix);

                    break;
                case 3:
                    dismissProgDialog();
                    showDialogExit(
                            DemoPlayerActivity2.this,
                            "LearnPro",
                            Constants.expire_msg);

                    break;

                case 4:

                    dismissProgDialog();
                    showTamperedDailog();
                    break;
                case 5:
                    dismissProgDialog();
                    ActivateLicense();
                    break;
                case 6:
                    dismissProgDialog();
                    ActivateLicense();
                    break;
                case 7:
                    dismissProgDialog();
                    ActivateLicense();
                    break;
                case 8:
                    dismissProgDialog();
                    ActivateLicense();
                    break;

                case 9:
                    dismissProgDialog();
                    showCustomDialog(DemoPlayerActivity2.this, "LearnPro", Constants.str_lic_validation_mesg);
                    break;
                default:
                    dismissProgDialog();
                    showCustomDialog(DemoPlayerActivity2.this, "LearnPro", Constants.str_lic_validation_mesg);
                    break;
            }
        }

    }

    /**
     * Handles the back key by origin. From My Account in deactivation mode it writes the
     * "closeapps" flag and closes the activities; from My Account otherwise it returns to the
     * Settings screen; from another named origin it writes the flag and ends the process; with no
     * origin it first hides the email form if shown, else closes the activities, clears the app's
     * data and ends the process. Returning true without calling super consumes the back key here.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {

            try {
                // Restores the expiry date captured in onCreate; a tempexpdate still at "non"
                // contains "N" and is skipped, and a null value throws into the empty catch.
                if (!tempexpdate.contains("N")) {
                    Constants.expiryDate = tempexpdate;
                }
            } catch (Exception e) {
            }
            Util.checkMemory(this.getClass().getName() + "==Exit");
            if (str_from_screen != null) {
                if (str_from_screen.contains("from_myaccount")) {
                    if (str_isfromdeactivate != null) {
                        if (str_isfromdeactivate.contains("deactivste")) {
                            myInfoPrefs = getApplicationContext()
                                    .getSharedPreferences("licexpdate",
                                            MODE_PRIVATE);
                            infoPrefsEditor = myInfoPrefs.edit();
                            infoPrefsEditor.putString("closeapps", "closeapp");
                            infoPrefsEditor.commit();
                            prepareAndClearActivityStack();
                            finish();
                        } else {
                            Intent in = new Intent(DemoPlayerActivity2.this,
                                    MyAccountActivity.class);
                            in.putExtra("screenName", "Settings");
                            startActivity(in);
                            finish();
                        }

                    } else {
                        Intent in = new Intent(DemoPlayerActivity2.this,
                                MyAccountActivity.class);
                        in.putExtra("screenName", "Settings");
                        startActivity(in);
                        finish();
                    }

                } else {
                    infoPrefsEditor = myInfoPrefs.edit();
                    infoPrefsEditor.putString("closeapps", "closeapp");
                    infoPrefsEditor.commit();
                    finish();
                    android.os.Process.killProcess(android.os.Process.myPid());
                    Runtime.getRuntime().exit(0);
                }
            } else {

                // With no origin, back first steps from the email form to the activation panel
                // before it closes the app.
                if (rl_email_login_form.getVisibility() == View.VISIBLE) {
                    rl_email_login_form.setVisibility(View.GONE);
                    rel_activation.setVisibility(View.VISIBLE);
                } else {
                    infoPrefsEditor = myInfoPrefs.edit();
                    infoPrefsEditor.putString("closeapps", "closeapp");
                    infoPrefsEditor.commit();

                    try {
                        ArrayList<Activity> mArrayAcvity = GlobalAppClass.getInstance()
                                .getActivityStack();
                        for (Activity mActivity : mArrayAcvity) {
                            try {
                                mActivity.finish();
                            } catch (Exception e) {
                                // nothing
                            }
                        }
                        Splash.clearApplicationData(activity);
                        android.os.Process
                                .killProcess(android.os.Process.myPid());
                        Runtime.getRuntime().exit(0);
                        activity.finish();
                        DashboardActivity.activity.finish();
                        finish();
                        android.os.Process
                                .killProcess(android.os.Process.myPid());
                        Runtime.getRuntime().exit(0);

                    } catch (Exception e) {
                    }
                }

            }
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Resets the form; licenseIdEditText and edttxt_email must be bound first by
     * activationFunction, renew_licence or getSuccessScreen, otherwise the first call throws
     * NullPointerException.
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
     * Joins the four key fields with dashes: "ABCD", "EFGH", "IJKL" and "MNOP" give
     * "ABCD-EFGH-IJKL-MNOP", 19 characters, the length the activate button requires. Empty fields
     * still produce the dashes, so four empty fields give "---".
     */
    public String getActivationKeys() {
        String strActivation = "";
        strActivation = edt_renewal_key_one.getText().toString()
                + "-" + edt_renewal_key_two.getText().toString() + "-"
                + edt_renewal_key_three.getText().toString() + "-"
                + edt_renewal_key_foure.getText().toString();


        return strActivation;
    }

    /**
     * Converts a dd/MM/yy date to MM/dd/yyyy: "05/03/21" becomes "03/05/2021", since
     * SimpleDateFormat places two-digit years within 80 years before and 20 after the current
     * date. Unparseable input is returned unchanged.
     */
    private String strFormatDate(String curr_date) {

        DateFormat formatter = new SimpleDateFormat("dd/MM/yy");
        try {

            Date date = formatter.parse(curr_date);

            SimpleDateFormat newFormat = new SimpleDateFormat("MM/dd/yyyy");
            String finalString = newFormat.format(date);

            curr_date = finalString;


        } catch (ParseException e) {
            e.printStackTrace();
        }

        return curr_date;

    }

    /**
     * Shown when the email is empty: OK returns to the email field so the user can enter one; the
     * negative button continues with doActivation without an email and clears the stored
     * "user_email_id".
     */
    public void showCustomDialogForEmail(final Activity activity, String title,
                                         String msg) {
        AlertDialog.Builder alertbox = new AlertDialog.Builder(
                DemoPlayerActivity2.this);
        alertbox.setTitle(title);
        alertbox.setMessage(msg);

        alertbox.setPositiveButton(Constants.txt_msg_ok,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        arg0.dismiss();

                        edttxt_email.setFocusable(true);
                    }
                });

        alertbox.setNegativeButton(Constants.txt_msg_exit,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        arg0.cancel();
                        try {
                            doActivation();
                            infoPrefsEditor = userEmailId.edit();
                            infoPrefsEditor.putString("user_email_id", "");
                            infoPrefsEditor.commit();

                        } catch (Exception e) {

                        }
                    }
                });

        AlertDialog mAlertDialog = alertbox.create();
        mAlertDialog.show();

        mAlertDialog
                .getButton(AlertDialog.BUTTON_NEGATIVE)
                .setTextColor(
                        getResources().getColor(R.color.sch_black_color));

        mAlertDialog
                .getButton(AlertDialog.BUTTON_POSITIVE)
                .setTextColor(
                        getResources().getColor(R.color.sch_black_color));

    }

    /**
     * True only when all four key fields are non-blank after trimming. The nested check catches
     * four blank fields; the four single checks then reject one blank field. Lengths are not
     * checked here; activationFunction checks the joined length of 19.
     */
    public boolean editTextValidation() {
        boolean isValid = true;

        if (edt_renewal_key_one.getText().toString().trim().equals(""))
        {
            if (edt_renewal_key_two.getText().toString().trim().equals(""))
            {
                if (edt_renewal_key_three.getText().toString().trim().equals(""))
                {
                    if (edt_renewal_key_foure.getText().toString().trim().equals(""))
                    {
                        return isValid = false;
                    }

                }

            }

        }

        if (edt_renewal_key_one.getText().toString().trim().equals(""))
        {
            return isValid = false;
        }
        if (edt_renewal_key_two.getText().toString().trim().equals(""))
        {
            return isValid = false;
        }
        if (edt_renewal_key_three.getText().toString().trim().equals(""))
        {
            return isValid = false;
        }
        if (edt_renewal_key_foure.getText().toString().trim().equals(""))
        {
            return isValid = false;
        }

        return isValid;

    }

    /**
     * Adds the static references of the account, dashboard and splash screens and this one to the
     * global stack, then finishes each non-null entry; an entry is null when that screen was never
     * created, and errors from single finish calls are ignored.
     */
    private void prepareAndClearActivityStack() {
        GlobalAppClass.getInstance().addActivityToStack(MyAccountActivity.activity);
        GlobalAppClass.getInstance().addActivityToStack(DemoPlayerActivity2.this);

        GlobalAppClass.getInstance().addActivityToStack(
                DashboardActivity.activity);
        GlobalAppClass.getInstance().addActivityToStack(Splash.activity);

        ArrayList<Activity> mArrayAcvity = GlobalAppClass.getInstance()
                .getActivityStack();
        try {
            for (Activity mActivity : mArrayAcvity) {
                if (mActivity != null) {
                    try {
                        mActivity.finish();
                    } catch (Exception e) {
                        // nothing
                    }
                }
            }
        } catch (Exception e) {
            // nothing
        }
    }

    /**
     * Requires the four key parts; an empty email asks for confirmation in
     * showCustomDialogForEmail, a valid one is stored in "useremailid" and Constants.email before
     * doActivation, and other text shows a toast.
     */
    private void activateLicWithEmail() {

        LogEm.e("EM", "activateLicWithEmail:::::::EMAIL::" + edttxt_email.getText());

        if (editTextValidation()) {

            email_id = edttxt_email.getText().toString().trim();
            if (email_id.length() == 0) {
                Constants.email = email_id;

                showCustomDialogForEmail(
                        DemoPlayerActivity2.this,
                        "LearnPro",
                        Constants.provide_valid_email
                                + "\n\n"
                                + Constants.click_ok_or_cancel);
            } else if (email_id
                    .matches("[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)+")) {
                infoPrefsEditor = userEmailId.edit();
                infoPrefsEditor.putString("user_email_id", email_id);
                infoPrefsEditor.commit();
                Constants.email = email_id;
                doActivation();
            } else {
                Toast.makeText(getApplicationContext(),
                        Constants.txt_valid_email_id, Toast.LENGTH_SHORT)
                        .show();
            }
        } else {
            Toast.makeText(this, Constants.test_valid_activation,
                    Toast.LENGTH_SHORT).show();
        }

    }


    /**
     * Binds the license id, email and activate button views and, when a key is given, fills the
     * form; the key must split on "-" into at least four parts, or the indexing throws. The
     * activate listener checks the license id, the four parts and the joined length of 19 before
     * passing to activateLicWithEmail.
     */
    public void activationFunction(String licenseid, String activationKey) {
        licenseIdEditText = (EditText) this
                .findViewById(R.id.licenseIdEditText);

        edttxt_email = (EditText) this.findViewById(R.id.emailIdEditText);

        activateButton = (Button) this.findViewById(R.id.activationButton);


        // An empty key leaves the fields as they are, which is how LicenseAutofillTask's error
        // codes and onCreate's catch bind the form without prefilling.
        if (!"".equals(activationKey)) {
            String keys = activationKey;
            String[] activationkey = keys.split("-");

            licenseIdEditText.setText(licenseid);
            edt_renewal_key_one.setText(activationkey[0]);
            edt_renewal_key_two.setText(activationkey[1]);
            edt_renewal_key_three.setText(activationkey[2]);
            edt_renewal_key_foure.setText(activationkey[3]);

        }

        activateButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    String key_keyString = getActivationKeys();

                    if (licenseIdEditText.getText().toString().trim()
                            .equals("")) {
                        Toast.makeText(DemoPlayerActivity2.this,
                                Constants.test_enter_license_id,
                                Toast.LENGTH_LONG).show();

                    } else if (editTextValidation()) {
                        // Four parts of four characters give 19 characters; a three-character part
                        // gives 18 and shows the invalid-id toast.
                        if (key_keyString.length() == 19) {
                            // Invoke validation for email or do activation here
                            activateLicWithEmail();
                        } else {
                            Toast.makeText(DemoPlayerActivity2.this,
                                    Constants.test_valid_license_id,
                                    Toast.LENGTH_LONG).show();
                        }
                    } else {
                        Toast.makeText(DemoPlayerActivity2.this,
                                Constants.test_enter_license_key,
                                Toast.LENGTH_LONG).show();
                    }

                } catch (Exception e) {
                    // nothing
                }

            }


        });

        cancelButton = (Button) this.findViewById(R.id.cancelButton);
        // Cancel empties the form and unticks the terms checkbox.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cleartext();
            }
        });
    }

    /**
     * The fourth argument is not displayed: OK hands it to RegisterTabletOnline, which passes it
     * to actionAfterActivtationAndRenew, so it decides what happens after registration, for
     * example the restart path for text equal to "Activation Status:ACTIVATED".
     */
    public void ShowAlert(Activity newactivity, String title, String message,
                          String regid) {
        AlertDialog.Builder builder = new AlertDialog.Builder(newactivity);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(Constants.txt_msg_ok,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            dialog.dismiss();
                            new RegisterTabletOnline(regid).execute();
                        } catch (Exception e) {

                        }

                    }
                });

        AlertDialog mAlertDialog = builder.create();

        mAlertDialog.show();
        mAlertDialog
                .getButton(AlertDialog.BUTTON_POSITIVE)
                .setTextColor(
                        getResources().getColor(R.color.sch_black_color));

    }

    /**
     * Same flow as ShowAlert but built on this activity, and an exception while starting the task
     * is not caught here.
     */
    public void ShowAlert1(Activity newactivity, String title, String message,
                           String regid) {
        AlertDialog.Builder builder = new AlertDialog.Builder(DemoPlayerActivity2.this);
        builder.setTitle(title);
        builder.setMessage(message);

        builder.setPositiveButton(Constants.txt_msg_ok,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        new RegisterTabletOnline(regid).execute();

                    }
                });

        AlertDialog mAlertDialog = builder.create();

        mAlertDialog.show();

        mAlertDialog
                .getButton(AlertDialog.BUTTON_POSITIVE)
                .setTextColor(
                        getResources().getColor(R.color.sch_black_color));

    }

    /**
     * AsyncTask to register user in background
     */
    private class RegisterTabletOnline extends AsyncTask<Void, Void, Void> {
        private ProgressDialog pDialog = null;
        /**
         * Server reply filled in doInBackground; it stays empty when no request is sent and is
         * null when excutePost fails.
         */
        private String str_response = "";
        /**
         * Result text from the activation or renewal alert, handed on to
         * actionAfterActivtationAndRenew.
         */
        private String str_text = "";

        /**
         * Constructor
         */
        public RegisterTabletOnline(String text) {
            this.str_text = text;
        }

        @Override
        protected void onPreExecute() {
            pDialog = new ProgressDialog(DemoPlayerActivity2.this);
            pDialog.setMessage(Constants.binding_user_data);
            pDialog.setCancelable(false);
            pDialog.setCanceledOnTouchOutside(false);
            pDialog.show();
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            // Collects license details from the local service and device details, computes an MD5
            // checksum through Util over the salt and seven of those values, and sends them to the
            // registration endpoint. A field missing from the license details makes getString
            // throw JSONException, so no request is made and the reply stays empty.
            JSONObject jsonObj = getLicAndTabletInfoForTabletBinding();
            try {
                JSONObject tabletdetail = jsonObj
                        .getJSONObject("tablet_details");
                JSONObject licensedetail = jsonObj
                        .getJSONObject("license_details");
                String checksum = "";

                try {
                    checksum = objUtil.md5Hash(Constants.STR_API_SALT,
                            tabletdetail.getString("manufacturer"),
                            tabletdetail.getString("model"),
                            licensedetail.getString("license_id"),
                            licensedetail.getString("tablet_id"),
                            licensedetail.getString("start_date"),
                            licensedetail.getString("expiry_date"),
                            tabletdetail.getString("app_version_code"));
                    try {

                        List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(
                                2);
                        nameValuePairs.add(new BasicNameValuePair("data", jsonObj
                                .toString()));
                        nameValuePairs.add(new BasicNameValuePair("checksum",
                                checksum));
                        nameValuePairs.add(new BasicNameValuePair("api_key",
                                Constants.STR_API_KEY));

                        // The JSON is URL-encoded with the deprecated one-argument
                        // URLEncoder.encode, which uses the platform default charset; the checksum
                        // is trimmed and the api_key and demo parameters are fixed literals.
                        String strParams = "data="
                                + URLEncoder.encode(jsonObj.toString()) + "&checksum="
                                + checksum.trim() + "&api_key="
                                + "YOUR_API_KEY&demo=" + "12121";

                        // excutePost sends this as a GET query string, not a POST body, and
                        // returns null on failure.
                        str_response = excutePost("http://www.learnpro.example/user/tablet-register/",
                                strParams);


                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } catch (NoSuchAlgorithmException nsae) {
                    nsae.printStackTrace();
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        /**
         * Runs on the main thread after the request. A true status with ask_for_password true
         * opens the password dialog; in every other case, including a null or unparseable reply,
         * actionAfterActivtationAndRenew runs with the alert text. A non-empty redirecturl is
         * saved to Constants.regURL first.
         */
        @Override
        protected void onPostExecute(Void result) {
            try {
                // dismiss dialog
                if (pDialog != null) {
                    if (pDialog.isShowing()) {
                        pDialog.dismiss();
                    }
                }

                // A null reply from excutePost makes this constructor throw, which the catch below
                // turns into the default action.
                JSONObject jsonObject = new JSONObject(str_response);
                if (jsonObject.has("status") && !jsonObject.isNull("status")) {
                    // optBoolean reads a status that is neither a boolean nor a "true"/"false"
                    // string as false, which leads to the default action.
                    boolean status = jsonObject.optBoolean("status");
                    // if redirect url is there then set it for favourite link
                    if (jsonObject.has("redirecturl")
                            && !jsonObject.isNull("redirecturl")) {
                        String redirect_url = jsonObject.optString("redirecturl");
                        if (redirect_url != null && !redirect_url.equals("")) {
                            Constants.regURL = redirect_url;
                        }
                    }

                    if (status) {
                        if (jsonObject.has("ask_for_password")
                                && !jsonObject.isNull("ask_for_password")) {
                            boolean ask_for_pass = jsonObject
                                    .optBoolean("ask_for_password");
                            if (ask_for_pass) {
                                dialoBoxPass("Enter Password:", str_text, "");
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
            super.onPostExecute(result);
        }

    }

    private String GetLicenseDetailsToPost() {
        String postData = "";
        new ArrayList<>(2);
        try {
            DefaultHttpClient httpclient = new DefaultHttpClient();
            HttpGet httpget = new HttpGet("http://localhost:8086/HTTP_GET_LIC_INFO");
            HttpResponse response = FirebasePerfHttpClient.execute(httpclient, httpget);
            response.getHeaders("STATUS");

            Header[] h = response.getHeaders("LicenseId");
            if (h.length > 0) {
                postData = "license_id=" + h[0].getValue();
            }

            h = response.getHeaders("TabletId");
            if (h.length > 0) {
                postData = postData + "&tablet_id=" + h[0].getValue();
            }

            h = response.getHeaders("LicenseStartDate");
            if (h.length > 0) {
                postData = postData + "&start_date=" + h[0].getValue();
            }

            h = response.getHeaders("ExpiryDate");
            if (h.length > 0) {
                postData = postData + "&expiry_date=" + h[0].getValue();
            }

            postData = postData + "&email_id=" + email_id;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return postData;
    }

    /**
     * Method to send a GET request to url with the given query string
     *
     * @param strUrl         destination server url
     * @param strPostData    parameters to be send to server
     * @return response, or null on error
     */
    private String excutePost(String strUrl, String strPostData) {
        try {
            HttpClient client = new DefaultHttpClient();
            // Timeouts are 8,000 ms to connect and 10,000 ms while waiting for data, so a silent
            // server fails after those limits instead of holding the task.
            HttpParams httpParameters = client.getParams();

            // Set the timeout in milliseconds until a connection is
            // established.
            HttpConnectionParams.setConnectionTimeout(httpParameters, 8000);
            // Set the default socket timeout (SO_TIMEOUT)
            // in milliseconds which is the timeout for waiting for data.
            HttpConnectionParams.setSoTimeout(httpParameters, 10000);


            // The parameters are appended after "?" unchanged, so callers must encode them, and
            // strUrl must not already carry a query.
            HttpGet post = new HttpGet(strUrl + "?" + strPostData);

            HttpResponse httpresponse = FirebasePerfHttpClient.execute(client, post);
            // The body lines are joined without separators by inputStreamToString.
            String responseStr = inputStreamToString(
                    httpresponse.getEntity().getContent()).toString();

            LogEm.e("DemoPlayerActivity", "responsestr :: " + responseStr);
            return responseStr;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

    }

    /**
     * Reads the stream line by line and appends without line breaks, so "a\nb" becomes "ab"; on an
     * IOException the text read so far is returned.
     */
    private StringBuilder inputStreamToString(InputStream is) {

        String line = "";
        StringBuilder total = new StringBuilder();

        // Wrap a BufferedReader around the InputStream
        BufferedReader rd = new BufferedReader(new InputStreamReader(is));

        // Read response until the end
        try {
            while ((line = rd.readLine()) != null) {
                total.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Return full string
        return total;

    }

    /**
     * Method to activate license
     */
    public void doActivation() {
        String key_keyString = getActivationKeys();


        // With manageActivationFromDb "1" the license is activated locally against fixed literal
        // credentials without contacting the service; otherwise the typed id and key are stored
        // and CheckActivationMethod starts online activation.
        if (Constants.manageActivationFromDb.equals("1")) {

            LogEm.e("em", "::::::::::Licence Key:::::::::" + licenseIdEditText.getText().toString().trim());
            LogEm.e("em", "::::::::::Activation Key:::::::::" + key_keyString.trim());
            // Only the fixed license id together with the fixed key accepted by this branch leads
            // to activation; a wrong key shows the invalid-activation toast and a wrong id the
            // enter-license-id toast.
            if (licenseIdEditText.getText().toString().trim().equals("11111")) {

                if ("1111-1111-1111-1111".equals(key_keyString.trim())) {


                    try {
                        long currDate = System.currentTimeMillis();

                        // The expiry is now plus 1,296,000,000 ms, which is 15 days (15 ×
                        // 86,400,000).
                        long licExpDate = Long.parseLong("1296000000") + currDate;

                        String currDateStr = "::::::::::::Current Date +3::::::::::" + LicenseActivationService.getCurrentTimeStamp();
                        LogEm.e("Em", currDateStr);

                        // Both dates are stored as millisecond strings, the form the buffer-day
                        // calculation parses.
                        String start_date = String.valueOf(currDate);
                        String expiry_date = String.valueOf(licExpDate);


                        // The license fields are set directly in Constants, with buffer expiry
                        // "0", before saveActivationStatus persists them.
                        Constants.status = "1";
                        Constants.licenseId = licenseIdEditText.getText().toString().trim();
                        Constants.startDate = start_date;
                        Constants.expiryDate = expiry_date;
                        Constants.email = edttxt_email.getText().toString();
                        Constants.bufferExpiryDate = "0";
                        Constants.licenseKey = key_keyString;

                        LogEm.e("Em", ":::::::Start Date:::::" + start_date + "::::::::End Date::::" +
                                expiry_date + "::::::::" + Constants.licenseKey + "::::::::::::::::::");

                        // A new service instance saves the status; onLicenseActivated is then
                        // called directly on this activity, not through a callback from the
                        // service.
                        LicenseActivationService licenseActivationService = new LicenseActivationService(DemoPlayerActivity2.this);
                        licenseActivationService.saveActivationStatus();
                        licActivationListener = this;
                        onLicenseActivated();
                        Log.e("Em", ":::::Constants.test_activated_success::::: " + Constants.test_activated_success);
                        Toast.makeText(DemoPlayerActivity2.this, Constants.test_activated_success, Toast.LENGTH_LONG).show();
                        return;
                    } catch (Exception e) {
                    }
                } else {
                    Log.e("Em", ":::::test_valid_activation,::::: " + Constants.test_valid_activation);
                    Toast.makeText(DemoPlayerActivity2.this, Constants.test_valid_activation, Toast.LENGTH_LONG).show();
                    return;
                }
            } else {
                Toast.makeText(DemoPlayerActivity2.this, Constants.test_enter_license_id, Toast.LENGTH_LONG).show();
            }

        } else {
            if (licenseIdEditText.getText().toString().trim().equals("")) {
                // runOnUiThread posts the toast when called from a background thread and runs it
                // at once on the main thread, so these checks work from either.
                runOnUiThread(new Runnable() {
                    public void run() {
                        Toast.makeText(
                                getApplicationContext(),
                                Constants.test_license_shld_not_be_empty,
                                Toast.LENGTH_SHORT).show();
                    }
                });

            } else if (key_keyString.trim().equals("")) {
                runOnUiThread(new Runnable() {
                    public void run() {
                        Toast.makeText(getApplicationContext(),
                                Constants.test_activation_shld_not_be_empty,
                                Toast.LENGTH_SHORT).show();
                    }
                });
            } else {
                // The typed id and key are stored for asyncActivate, but CheckActivationMethod
                // replaces LicenseId and ActivationKey with the contents of license.emdat, or with
                // empty strings when the file is missing, before online activation starts.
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
    }

    /**
     * strMsg is shown in the read-only user field and a valid_pass of "wrong" shows the
     * wrong-password line. OK with a non-blank password validates it, while OK with a blank one
     * just closes the dialog; Cancel runs ValidateUserPassword with the blank flag set, which
     * skips validation and continues with the post-activation step.
     */
    public void dialoBoxPass(String strMsg, final String str_data,
                             String valid_pass) {

        LayoutInflater li = LayoutInflater.from(this);
        View promptsView = li
                .inflate(R.layout.password_dialog_box, null);

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                this);

        // Set layout view to alert dialog
        alertDialogBuilder.setView(promptsView);
        alertDialogBuilder
                .setCancelable(false);

        final EditText mUserNameID = (EditText) promptsView
                .findViewById(R.id.userId);
        mUserNameID.setText(strMsg);
        mUserNameID.setClickable(false);
        final EditText userInputDialogEditTextPassword = (EditText) promptsView
                .findViewById(R.id.userPass);
        final TextView dialogLoginStatus = (TextView) promptsView
                .findViewById(R.id.dialogLoginStatus);
        if ("wrong".equals(valid_pass)) {
            dialogLoginStatus.setVisibility(View.VISIBLE);
            dialogLoginStatus.setText(Constants.wrng_pwd);
        } else {
            dialogLoginStatus.setVisibility(View.GONE);
        }

        alertDialogBuilder
                .setCancelable(false)
                .setPositiveButton("Ok",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int id) {

                                dialog.dismiss();
                                try {
                                    if (!userInputDialogEditTextPassword
                                            .getText().toString().trim()
                                            .equals("")) {

                                        // Dismisses the shared progress dialog left from
                                        // activation before validation shows its own.
                                        if (DemoPlayerActivity2.this.dialog != null) {
                                            DemoPlayerActivity2.this.dialog.dismiss();
                                        }
                                        new ValidateUserPassword(
                                                str_data,
                                                userInputDialogEditTextPassword
                                                        .getText().toString().trim(), false).execute("");

                                    }
                                } catch (Exception e) {

                                }
                            }
                        })
                .setNegativeButton("Cancel",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                                try {
                                    if (DemoPlayerActivity2.this.dialog != null) {
                                        DemoPlayerActivity2.this.dialog.dismiss();
                                    }
                                    new ValidateUserPassword(str_data,
                                            userInputDialogEditTextPassword
                                                    .getText().toString().trim(),
                                            true).execute("");
                                } catch (Exception e) {

                                }
                            }
                        });

        AlertDialog mAlertDialog = alertDialogBuilder.create();
        // show alert
        mAlertDialog.show();
        mAlertDialog
                .getButton(AlertDialog.BUTTON_NEGATIVE)
                .setTextColor(
                        getResources().getColor(R.color.sch_black_color));

        mAlertDialog
                .getButton(AlertDialog.BUTTON_POSITIVE)
                .setTextColor(
                        getResources().getColor(R.color.sch_black_color));

    }

    /**
     * Variant of the password prompt built on the static activity: Yes with a non-empty password
     * validates it and No continues with the blank flag set, while Yes with an empty field leaves
     * the dialog open.
     */
    public void ShowAlert_TabletBinding1(String message, final String str_data) {

        final Dialog dialog = new Dialog(activity);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.deafauldialog_ask_pass);
        dialog.setTitle(Constants.title_message + ":");
        TextView txt_title = (TextView) dialog.findViewById(R.id.txt_title);

        txt_title.setText(" " + message);

        final EditText est_pass = (EditText) dialog.findViewById(R.id.edt_pass);

        Button btn_yes = (Button) dialog.findViewById(R.id.btn_yes);
        btn_yes.setBackgroundResource(R.drawable.oka_btn_selector);

        Button btn_no = (Button) dialog.findViewById(R.id.btn_no);
        btn_no.setBackgroundResource(R.drawable.skip_btn_selector);

        btn_yes.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                try {
                    if (!est_pass.getText().toString().trim().equals("")) {
                        dialog.dismiss();
                        new ValidateUserPassword(str_data, est_pass.getText()
                                .toString().trim(), false).execute("");
                    }
                } catch (Exception e) {

                }
            }
        });
        btn_no.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                try {
                    dialog.dismiss();
                    new ValidateUserPassword(str_data, est_pass.getText()
                            .toString().trim(), true).execute("");
                } catch (Exception e) {

                }

            }
        });
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Method to get all the required data for activation/renewal
     *
     * @return
     */
    private JSONObject getLicAndTabletInfoForTabletBinding() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("license_details", getLicenseDetailsForTabletBinding());
            jsonObject.put("tablet_details", getTabletInfoForTabletBinding());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject;
    }

    /**
     * Method to collect the tablet's device and app information
     */
    private JSONObject getTabletInfoForTabletBinding() {
        JSONObject tabletdata = new JSONObject();
        try {
            PackageInfo packageInfo = null;

            // A NameNotFoundException leaves packageInfo null, and its later uses then throw
            // NullPointerException out of this method.
            try {
                packageInfo = getPackageManager().getPackageInfo(
                        getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException nnfe) {
                nnfe.printStackTrace();
            }
            tabletdata.put("manufacturer", Build.MANUFACTURER);
            tabletdata.put("model", Build.MODEL);
            tabletdata.put("tablet_brand", Build.BRAND);
            tabletdata.put("app_version_name", packageInfo.versionName);
            tabletdata.put("app_version_code", packageInfo.versionCode);
            tabletdata.put("operating_system", System.getProperty("os.name"));
            tabletdata.put("operating_system_version", Build.VERSION.RELEASE);
            String tab_config = "free_internal_memory:"
                    + Util.getInternalAvailableSpace() + ";"
                    + "total_internal_memory:" + Util.getInternalTotalSpace()
                    + ";" + "total_ram:" + Util.getTotalRAM() + ";"
                    + "cpu_name:" + Util.getCpuInfo() + ";" + "cpu_speed:"
                    + Util.getMaxCPUFreqMHz() + ";" + "cpu_speed:"
                    + Util.getMaxCPUFreqMHz() + ";";
            // Resolution comes from the static activity's window manager as width*height in
            // pixels, for example 1280*800.
            WindowManager wm = (WindowManager) activity
                    .getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics metrics = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(metrics);
            tab_config += "device_resolution:" + metrics.widthPixels + "*"
                    + metrics.heightPixels + ";" + "device_density:"
                    + activity.getResources().getDisplayMetrics().densityDpi
                    + "dpi;" + "flash_version:";
            String flash_ver = "";
            // Version name of a separate installed package, or an empty string when it is absent.
            try {
                flash_ver = activity.getPackageManager().getPackageInfo(
                        "com.adobe.flashplayer", 0).versionName;
            } catch (Exception e) {
                flash_ver = "";
            }
            tab_config += flash_ver + ";";
            tabletdata.put("tablet_config", tab_config);
        } catch (JSONException je) {
            je.printStackTrace();
        }
        return tabletdata;
    }

    /**
     * Maps the local service's license headers to JSON keys (LicenseId to license_id, TabletId to
     * tablet_id, LicenseStartDate to start_date, ExpiryDate to expiry_date, ProjectName to
     * project_name, BufferDays to buffer_days); a missing header leaves its key out, which makes
     * the later getString calls on license_id and the dates throw. Email, activation key, board
     * and class name are added from fields and the database.
     */
    public JSONObject getLicenseDetailsForTabletBinding() {

        JSONObject j = new JSONObject();
        try {
            DefaultHttpClient httpclient = new DefaultHttpClient();
            HttpGet httpget = new HttpGet("http://localhost:8086/HTTP_GET_LIC_INFO");
            HttpResponse response = FirebasePerfHttpClient.execute(httpclient, httpget);
            Header[] a = response.getAllHeaders();
            for (int i = 0; i < a.length; i++) {
                Header header = a[i];
            }
            Header[] h = response.getHeaders("STATUS");

            h = response.getHeaders("LicenseId");
            if (h.length > 0) {
                j.put("license_id", h[0].getValue());
            }

            h = response.getHeaders("TabletId");
            if (h.length > 0) {
                j.put("tablet_id", h[0].getValue());
            }

            h = response.getHeaders("LicenseStartDate");
            if (h.length > 0) {
                j.put("start_date", h[0].getValue());
            }

            h = response.getHeaders("ExpiryDate");
            if (h.length > 0) {
                j.put("expiry_date", h[0].getValue());
            }

            h = response.getHeaders("ProjectName");
            if (h.length > 0) {
                j.put("project_name", h[0].getValue());
            }

            h = response.getHeaders("BufferDays");
            if (h.length > 0) {
                j.put("buffer_days", h[0].getValue());
            }

            // email_id is the field set by activateLicWithEmail, empty when activation went on
            // without an email.
            j.put("email_id", "" + email_id);
            j.put("activation_key'", "" + ActivationKey);


            // Board id and name come from the first master board row; on an exception they stay
            // "0" and empty.
            ArrayList<MasterBoardBean> arrBoardData = null;
            String board_id = "0";
            String board_name = "";
            try {
                String masterBoardQuery = sqlQueriesSingleton.getQueries().getMasterBoard();

                CommentsDataSource dataSource = new CommentsDataSource(
                        activity, masterBoardQuery, "resource_rack");
                dataSource.open();
                arrBoardData = dataSource
                        .getAllMasterBoardData();
                dataSource.close();
                MasterBoardBean boardData = arrBoardData.get(0);
                board_id = boardData.getmRank_id() + "";
                board_name = boardData.getmBoard_name();
            } catch (Exception e) {

            }
            j.put("board_id'", "" + board_id);
            j.put("board_name'", "" + board_name);
            j.put("class_name'", "" + Constants.CLASS_NAME);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return j;
    }


    /**
     * onClick handler for views with these ids; it needs fields such as tl, txtStatus, btnActivate
     * and btnViewContents bound before use, and the btnRenew case binds the table and its fields
     * itself.
     */
    public void Button_Click_Listener(View view) {
        switch (view.getId()) {
            case R.id.btnActivate: {
                txtStatus.setVisibility(View.GONE);
                btnActivate.setVisibility(View.GONE);
                btnExit.setVisibility(View.GONE);
                tl.setVisibility(View.VISIBLE);
                break;
            }
            case R.id.btnRenew: {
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
                break;
            }
            case R.id.btnCancel: {
                txtStatus.setVisibility(View.VISIBLE);
                btnActivate.setVisibility(View.VISIBLE);
                btnExit.setVisibility(View.VISIBLE);
                tl.setVisibility(View.GONE);
                break;
            }
            case R.id.btnExit: {
                finish();
                System.exit(0);
                break;
            }

            case R.id.btnActivateLicense: {
                // The button's label decides the action: "Renew", set in the btnRenew case, routes
                // to Renew().
                if (((String) btnActivateLicense.getText()).compareTo("Renew") == 0) {
                    Renew();
                }

                break;
            }

            case R.id.btnViewContents: {
                btnActivate.setVisibility(View.GONE);
                btnViewContents.setVisibility(View.GONE);
                btnDownload.setVisibility(View.GONE);
                txtStatus.setVisibility(View.GONE);
                btnExit.setVisibility(View.GONE);
                // Loads a page served on localhost port 8087 into the web view.
                DisplayWebView("http://localhost:8087/Index.htm");
                break;
            }
        }
    }

    /**************************************************************************/
    /* Functions related to Activation                                        */
    /**************************************************************************/

    protected class asyncActivate extends AsyncTask<String, Void, String> {
        /**
         * Set for SMS activation when the service reports progress or an SMS failure, with
         * AlertMessage holding the text for the user.
         */
        private Boolean AlertStatus = false;
        private String AlertMessage = "";
        private DemoPlayerActivity2 activity;
        private Context context;

        public asyncActivate(DemoPlayerActivity2 activity) {
            this.activity = activity;
            this.context = activity;
            // Creates the activity's shared dialog field, not a task-local one, so
            // CheckIsLicActivitedAfterActivation can dismiss it later.
            dialog = new ProgressDialog(this.context);
        }

        @Override
        protected String doInBackground(String... params) {
            Boolean WaitForActivationStatus = true;

            try {
                DefaultHttpClient httpclient = new DefaultHttpClient();
                HttpGet httpget = new HttpGet("http://localhost:8086/HTTP_ACTIVATE_LICENSE");
                // Each header value gets a trailing marker character ('#', '%' or '$'), which the
                // local service receives as part of the value.
                httpget.addHeader("HTTP_LICENSE_ID", LicenseId + "#");
                httpget.addHeader("HTTP_ACTIVATION_KEY", ActivationKey + "%");
                httpget.addHeader("HTTP_ACTIVATION_WAY", ActivationWay + "$");
                Util.print("HTTP_ACTIVATION_WAY: " + ActivationWay);
                HttpResponse response = null;
                try {
                    response = FirebasePerfHttpClient.execute(httpclient, httpget);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                Header[] h = response.getHeaders("STATUS");
                String _ResponseString = h[0].getValue();
                Util.print("HTTP_ACTIVATE_LICENSE ResponseString... " + _ResponseString);
                // IN_PROGRESS starts polling HTTP_GET_ACTIVATION_STATUS every 2,000 ms until
                // STATUS changes. For SMS activation the first IN_PROGRESS prepares a 10-15 minute
                // notice; a later IN_PROGRESS whose SMS_STATUS is neither SMS_SENT nor IN_PROGRESS
                // stops polling with that SMS status as the message, leaving Act_Status at
                // IN_PROGRESS.
                if (_ResponseString.compareTo("IN_PROGRESS") == 0) {
                    DefaultHttpClient httpClient_1 = new DefaultHttpClient();
                    HttpGet httpMethod_1 = new HttpGet("http://localhost:8086/HTTP_GET_ACTIVATION_STATUS");
                    httpMethod_1.addHeader("HTTP_ACTIVATION_WAY", ActivationWay + "#");

                    Util.print("HTTP_GET_ACTIVATION_STATUS ResponseString... " + _ResponseString);
                    // poll the licensing service until the activation is no longer in progress
                    while (_ResponseString.compareTo("IN_PROGRESS") == 0) {
                        // The loop has no count limit; it ends on a status change, the SMS break
                        // or an exception.
                        response = FirebasePerfHttpClient.execute(httpClient_1, httpMethod_1);
                        h = response.getHeaders("STATUS");
                        _ResponseString = h[0].getValue();
                        Util.print("HTTP_GET_ACTIVATION_STATUS h[0].getValue: " + h[0].getValue());
                        if (ActivationWay.compareTo("SmsBased") == 0) {
                            if (_ResponseString.compareTo("IN_PROGRESS") == 0
                                    && WaitForActivationStatus) {
                                WaitForActivationStatus = false;
                                AlertMessage = "License Will be Activated in 10-15 minutes.";
                                AlertStatus = true;
                            } else if (_ResponseString.compareTo("IN_PROGRESS") == 0) {
                                Header[] h_sms = response.getHeaders("SMS_STATUS");
                                String sms_status = h_sms[0].getValue();
                                if (sms_status.compareTo("SMS_SENT") != 0
                                        && sms_status.compareTo("IN_PROGRESS") != 0) {
                                    AlertStatus = true;
                                    AlertMessage = sms_status;
                                    break;
                                }
                            }
                        }
                        Thread.sleep(2000);
                    }
                }
                Util.print("HTTP_GET_ACTIVATION_STATUS ResponseString... " + _ResponseString);
                // The final STATUS becomes Act_Status; on ACTIVATED the license details are loaded
                // into Constants while still in the background.
                Act_Status = _ResponseString;
                if (Act_Status.compareTo("ACTIVATED") == 0)
                    GetLicenseDetails();
            } catch (Exception e) {
                // An exception, including one from a missing STATUS header, replaces Act_Status
                // with an error sentence, which onPostExecute shows.
                Act_Status = " Error Occured while comunicating with licensing service. ";
            }
            return "";
        }

        /**
         * On ACTIVATED the dialog stays up while CheckIsLicActivitedAfterActivation verifies and
         * reports; otherwise it is closed and the status shown, with activation_status plus the
         * status as the text passed on when OK is tapped.
         */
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
                ShowAlert(DemoPlayerActivity2.this, "LearnPro", Constants.register_Student,
                        Constants.activation_status + Act_Status);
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
            // AlertStatus is set for SMS based activation
            if (AlertStatus) {
                ShowAlert(DemoPlayerActivity2.this, "LearnPro", Constants.AlertStatus,
                        AlertMessage);
                AlertStatus = false;
            }
        }
    }

    /**
     * Confirms activation with the local service: HTTP_GET_ISACTIVATED must report TRUE and
     * HTTP_START_SERVER must report VALID; then the license details are sent to
     * Constants.STR_LIC_EXP_DATE and the result is 0, while other replies or errors give -1.
     */
    private class CheckIsLicActivitedAfterActivation extends
            AsyncTask<String, String, String> {
        private int activationStatus = -1;

        @Override
        protected String doInBackground(String... params) {
            try {
                DefaultHttpClient httpclient = new DefaultHttpClient();
                HttpGet httpget = new HttpGet("http://localhost:8086/HTTP_GET_ISACTIVATED");
                Header[] h = (FirebasePerfHttpClient.execute(httpclient, httpget)).getHeaders("STATUS");

                if (h[0].getValue().compareTo("TRUE") == 0) {
                    // lic activated
                    httpclient = new DefaultHttpClient();
                    httpget = new HttpGet("http://localhost:8086/HTTP_START_SERVER");
                    // Its STATUS becomes Act_Status, so a reply other than VALID is what the alert
                    // shows.
                    h = (FirebasePerfHttpClient.execute(httpclient, httpget)).getHeaders("STATUS");
                    Act_Status = h[0].getValue();
                    Util.print("HTTP_START_SERVER h[0].getValue... " + h[0].getValue());
                    Log.i("DATA_TEST", "Act_Status :: " + Act_Status);
                    if (Act_Status.compareTo("VALID") == 0) {
                        // GetLicenseDetailsToPost makes its own request to the local service, so
                        // the log line and the post each trigger one.
                        Log.i("DATA_TEST", "GetLicenseDetailsToPost() :: " + GetLicenseDetailsToPost());
                        excutePost(Constants.STR_LIC_EXP_DATE, GetLicenseDetailsToPost());
                        activationStatus = 0;
                    } else {
                        activationStatus = -1;
                    }
                } else {
                    activationStatus = -1;
                }

            } catch (Exception e2) {
                // lic not activated
                e2.printStackTrace();
                activationStatus = -1;
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            if (dialog != null) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
            // Both outcomes show an alert whose OK starts tablet registration; the success text is
            // activation_status plus activated, otherwise activation_status plus the last status.
            if (activationStatus == 0) {
                ShowAlert(DemoPlayerActivity2.this, "LearnPro", Constants.activation_status.toLowerCase(), Constants.activation_status
                        + Constants.activated);
            } else {
                ShowAlert(DemoPlayerActivity2.this, "LearnPro", Constants.activation_status.toLowerCase(), Constants.activation_status
                        + Act_Status);
            }
            super.onPostExecute(result);
        }

    }

    /**
     * Static copy of the listed license headers into Constants, each only when present. The
     * headers are read in order, and a non-numeric BufferDays makes parseInt throw into the catch,
     * so the renewal fields after it are not updated.
     */
    public static void GetLicenseDetails() {
        try {
            DefaultHttpClient httpclient = new DefaultHttpClient();
            HttpGet httpget = new HttpGet("http://localhost:8086/HTTP_GET_LIC_INFO");
            HttpResponse response = FirebasePerfHttpClient.execute(httpclient, httpget);
            Header[] a = response.getAllHeaders();
            // The header names are logged.
            for (int i = 0; i < a.length; i++) {
                Header header = a[i];
                LogEm.e("GetLicenseDetails", header.getName());
            }

            Header[] h = response.getHeaders("STATUS");
            if (h.length > 0)
                Constants.status = h[0].getValue();
            h = response.getHeaders("LicenseId");
            if (h.length > 0)
                Constants.licenseId = h[0].getValue();
            h = response.getHeaders("LicenseStartDate");
            if (h.length > 0)
                Constants.startDate = h[0].getValue();
            h = response.getHeaders("ExpiryDate");
            if (h.length > 0)
                Constants.expiryDate = h[0].getValue();
            h = response.getHeaders("ProjectName");
            if (h.length > 0)
                Constants.projectName = h[0].getValue();
            h = response.getHeaders("TabletId");
            if (h.length > 0)
                Constants.tabletId = h[0].getValue();
            h = response.getHeaders("Email");
            if (h.length > 0)
                Constants.email = h[0].getValue();
            h = response.getHeaders("PhoneNumber");
            if (h.length > 0)
                Constants.phoneNumber = h[0].getValue();
            h = response.getHeaders("BufferDays");
            if (h.length > 0)
                Constants.bufferDays = Integer.parseInt(h[0].getValue());
            h = response.getHeaders("RenewalId");
            if (h.length > 0)
                Constants.renewalId = h[0].getValue();
            h = response.getHeaders("RenewalKey");
            if (h.length > 0)
                Constants.renewalKey = h[0].getValue();
            h = response.getHeaders("RenewalDate");
            if (h.length > 0)
                Constants.renewalDate = h[0].getValue();
            h = response.getHeaders("RenewalValidity");
            if (h.length > 0)
                Constants.renewalValidity = h[0].getValue();
            h = response.getHeaders("RenewalLotName");
            if (h.length > 0)
                Constants.renewalLotName = h[0].getValue();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Deletes a stored profile image on external storage, then shows the language screen or loads
     * the class selection. isDemoActivation is not set here, so when the language screen returns
     * onActivityResult loads the class selection again.
     */
    @Override
    public void onLicenseActivated() {

        try {
            String dirPath = Environment.getExternalStorageDirectory()
                    + "/EmNotes/profile/";

            File profileImage = new File(dirPath + "profile_pic.jpg");
            // Check if profile image exists or not
            if (profileImage.exists()) {
                profileImage.delete();
                LogEm.e("Em", ":::::::::::::::::Delete Profile Data::::::::::::");
            }
        } catch (Exception e) {
        }

        if (Constants.isLanguageOptionEnabled == 1) {
            if (!infoLanguagePreferance.contains("isFirstLaunch")) {
                Intent intent = new Intent(DemoPlayerActivity2.this, AlertMessageForLanguage.class);
                intent.putExtra("screenCode", 2);
                startActivityForResult(intent, 222);
            } else if (!infoLanguagePreferance.getBoolean("isFirstLaunch",
                    false)) {
                Intent intent = new Intent(DemoPlayerActivity2.this, AlertMessageForLanguage.class);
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
     * Sends the binding data with a password field to the user-confirm endpoint, or with an empty
     * password when isPassBlank is set, and continues the post-activation step depending on the
     * reply.
     */
    private class ValidateUserPassword extends
            AsyncTask<String, String, String> {
        ProgressDialog pDialog = null;
        private String str_response = "";
        private String str_data = "";
        private String str_pass = "";
        private boolean isPassBlank = false;

        public ValidateUserPassword(String strdata, String str_pass,
                                    boolean isblank) {
            this.str_data = strdata;
            this.str_pass = str_pass;
            this.isPassBlank = isblank;

        }

        @SuppressWarnings("deprecation")
        @Override
        protected void onPreExecute() {
            try {
                pDialog = new ProgressDialog(DemoPlayerActivity2.this);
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
            JSONObject jsonObj = getLicAndTabletInfoForTabletBinding();
            try {
                JSONObject tabletdetail = jsonObj
                        .getJSONObject("tablet_details");
                JSONObject licensedetail = jsonObj
                        .getJSONObject("license_details");

                // A blank flag sends an empty password whatever was typed.
                if (isPassBlank) {
                    licensedetail.put("password", "");
                } else {
                    licensedetail.put("password", str_pass);
                }
                // A new object is assembled from the two parts so the password travels in the data
                // sent.
                JSONObject mainJson = new JSONObject();
                mainJson.put("tablet_details", tabletdetail);
                mainJson.put("license_details", licensedetail);

                String checksum = "";

                try {
                    checksum = objUtil.md5Hash(Constants.STR_API_SALT,
                            tabletdetail.getString("manufacturer"),
                            tabletdetail.getString("model"),
                            licensedetail.getString("license_id"),
                            licensedetail.getString("tablet_id"),
                            licensedetail.getString("start_date"),
                            licensedetail.getString("expiry_date"),
                            tabletdetail.getString("app_version_code"));
                    try {

                        List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(
                                2);
                        nameValuePairs.add(new BasicNameValuePair("data", mainJson
                                .toString()));
                        nameValuePairs.add(new BasicNameValuePair("checksum",
                                checksum));
                        nameValuePairs.add(new BasicNameValuePair("api_key",
                                Constants.STR_API_KEY));

                        String strParams = "data="
                                + URLEncoder.encode(mainJson.toString())
                                + "&checksum="
                                + checksum.trim()
                                + "&api_key="
                                + "YOUR_API_KEY&demo="
                                + "12121";
                        str_response = excutePost("http://www.learnpro.example/user/user-confirm/",
                                strParams);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } catch (NoSuchAlgorithmException nsae) {
                    nsae.printStackTrace();
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
            return str_response;
        }

        /**
         * With the blank flag set the post-activation step runs without looking at the reply.
         * Otherwise a true status stores the reply's email_id, when present, in "useremailid" and
         * continues; a false status shows a toast and reopens the password dialog marked wrong; a
         * null reply or one without status does nothing further.
         */
        @Override
        protected void onPostExecute(String result) {
            try {
                // dismiss dialog
                if (pDialog != null) {
                    if (pDialog.isShowing()) {
                        pDialog.dismiss();
                    }
                }
            } catch (Exception e) {

            }

            try {
                if (!isPassBlank) {
                    if (result != null) {
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.has("status")
                                && !jsonObject.isNull("status")) {
                            boolean status = jsonObject.optBoolean("status");

                            if (status) {
                                if (jsonObject.has("email_id")
                                        && !jsonObject.isNull("email_id")) {

                                    infoPrefsEditor = userEmailId.edit();
                                    infoPrefsEditor.putString("user_email_id",
                                            jsonObject.optString("email_id"));
                                    infoPrefsEditor.commit();
                                }
                                actionAfterActivtationAndRenew(str_data);

                            } else {
                                Toast.makeText(DemoPlayerActivity2.this, Constants.txt_validpassword, Toast.LENGTH_LONG).show();
                                dialoBoxPass("Enter Password:", str_data, "wrong");
                            }
                        }
                    }
                } else {
                    actionAfterActivtationAndRenew(str_data);
                }
            } catch (Exception e) {

            }

            super.onPostExecute(result);
        }
    }

    /**
     * Matches the result text, ignoring case, against three literals. Renewal success restarts at
     * Splash; activation RENEWED finishes the stored activity; activation success writes the
     * first-launch marker file, restores the expiry, closes the known activities and broadcasts
     * the restart that broadcastresrestart handles. Other text changes nothing.
     */
    private void actionAfterActivtationAndRenew(String strData) {
        if (strData
                .equalsIgnoreCase("Renewal Status:RENEWED")) {


            try {
                // DashboardActivity.activity may be null; the exception is ignored.
                DashboardActivity.activity.finish();
            } catch (Exception e) {

            }

            Intent in = new Intent(activity, Splash.class);
            activity.startActivity(in);
            activity.finish();

        } else if (strData
                .equalsIgnoreCase("Activation Status:RENEWED")) {
            Util.appendLog("License service renewed successfully ");
            activity.finish();
        } else if (strData
                .equalsIgnoreCase("Activation Status:ACTIVATED")) {

            String activationpath = activity.getApplicationContext().getFilesDir().getAbsolutePath()
                    + "/ExLicenseActivated.Lic";
            File f = new File(activationpath);
            Util.appendLog("File path for lic" + f);
            // The marker is written once: an existing file is left as it is, and the append flag
            // matters only for a new file, which receives the single FIRST_LAUNCH line.
            if (!f.exists()) {
                try {
                    FileWriter fstream = new FileWriter(new File(activity.getApplicationContext().getFilesDir().getAbsolutePath(), "ExLicenseActivated.Lic"), true);
                    fstream.write("FIRST_LAUNCH\n");
                    fstream.flush();
                    fstream.close();

                } catch (Exception e1) {
                    Util.appendLog(e1.getMessage());

                }

            }


            if (!tempexpdate.contains("N")) {
                Constants.expiryDate = tempexpdate;
            }

            try {

                prepareAndClearActivityStack();

                final Intent intent = new Intent();
                intent.setAction("RESTART_APPLICATION_EM_DE");
                // The broadcast reaches broadcastresrestart only while it is registered, between
                // onResume and onStop of this screen.
                activity.sendBroadcast(intent);
                DashboardActivity.activity.finish();
            } catch (Exception e) {

            }
        }
    }

    /**
     * Deletes logg.txt from external storage, starts the home screen in a new cleared task, then
     * finishes and ends the process. setFlags replaces earlier flags, so only NEW_TASK and
     * CLEAR_TASK from the last call take effect.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        try {
            File mDir = new File(Environment.getExternalStorageDirectory()
                    .toString(), "logg.txt");
            if (mDir.exists()) {
                mDir.delete();
            }

            Intent startMain = new Intent(Intent.ACTION_MAIN);
            startMain.addCategory(Intent.CATEGORY_HOME);
            startMain.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startMain.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(startMain);

            finish();
            android.os.Process.killProcess(android.os.Process.myPid());
        } catch (Exception e) {
        }

    }

    /*********************************************************************************************************************************/
              /* Check Activation Available or not */
    /*********************************************************************************************************************************/

    private class CheckActivationMethod extends
            AsyncTask<String, String, Integer> {
        ProgressDialog dialog;

        /**
         * Returns 1 without an internet connection and 3 when Util.checkNetwork fails; otherwise
         * it reads the first line of license.emdat in the app's root folder on storage, of the
         * form id,key, into LicenseId and ActivationKey and returns 0. A missing file or a line
         * without a comma sets both to empty, and read errors are ignored and still return 0.
         */
        @Override
        protected Integer doInBackground(String... params) {

            if (Util.checkInternetConnection(DemoPlayerActivity2.this)) {    // Check Network is available or not

                if (Util.checkNetwork(DemoPlayerActivity2.this)) {

                    try {
                        //Get Data from File
                        String sdCardPath = Util.getStorageDirectories();
                        String filePath = sdCardPath + "/" + Constants.SDCARD_ROOT_FOLDER_NAME + "/license.emdat";


                        File sdCardRootFolder = new File(filePath);
                        String line = "";
                        if (sdCardRootFolder.exists()) {
                            FileReader fileReader = new FileReader(sdCardRootFolder);
                            BufferedReader bufferedReader = new BufferedReader(fileReader);
                            line = bufferedReader.readLine();
                            // For "L1,ABCD-EFGH-IJKL-MNOP" LicenseId becomes "L1" and the key the
                            // second field; fields after the second are ignored.
                            if (line != null && line.indexOf(",") != -1) {
                                String[] element = line.split(",");
                                if (element != null && element.length > 1) {
                                    LicenseId = element[0];
                                    ActivationKey = element[1];
                                }
                            } else {
                                LicenseId = "";
                                ActivationKey = "";
                            }
                            LogEm.e("EM", "File data read");
                        } else {
                            LicenseId = "";
                            ActivationKey = "";
                        }


                    } catch (Exception e) {
                        // nothing
                    }

                    return 0;
                } else {
                    return 3;
                }
            } else {
                return 1;
            }
        }

        @Override
        protected void onPreExecute() {
            dialog = new ProgressDialog(DemoPlayerActivity2.this);
            dialog.setMessage("Checking internet connection...");
            dialog.show();
            super.onPreExecute();
        }

        /**
         * Code 0 starts online activation through mLicenseService with the file's values; 3 and
         * unknown codes report the network problem. mLicenseService is assigned only in onCreate's
         * status-check branch, so after the renewal entry it is null and the exception is
         * swallowed. The dialog is closed in finally.
         */
        @Override
        protected void onPostExecute(Integer result) {
            LogEm.e("EM", ":::::CheckActivationMethod:222:::::");
            try {

                if (result == 0) {

                    // Online Activation
                    ActivationWay = "Online";
                    Constants.licenseId = LicenseId;
                    mLicenseService.ActivateLicenseOnline(DemoPlayerActivity2.this, LicenseId, ActivationKey, false, Constants.projectId, "");


                } else if (result == 3) {
                    Util.showDeafaulDialog(DemoPlayerActivity2.this,
                            "LearnPro:",
                            Constants.wifi_gprs);
                } else if (result == 2) {
                    Util.showDeafaulDialog(DemoPlayerActivity2.this,
                            "LearnPro:",
                            Constants.wifi_status);
                } else if (result == 4) {
                    Util.showDeafaulDialog(DemoPlayerActivity2.this,
                            "LearnPro:",
                            "License File not found!");
                } else if (result == 5) {
                    Util.showDeafaulDialog(DemoPlayerActivity2.this,
                            "LearnPro:",
                            "Invalid License file");
                } else {
                    Util.showDeafaulDialog(DemoPlayerActivity2.this,
                            "LearnPro:",
                            Constants.wifi_gprs);
                }
            } catch (Exception e) {
                // nothing
            } finally {
                try {
                    dialog.dismiss();
                } catch (Exception e) {
                }
            }

            super.onPostExecute(result);
        }
    }

    /**************************************************************************************************************************************************************************************/
    /* Functions to Download */
    /**************************************************************************************************************************************************************************************/

    void DisplayWebView(String url) {
        // Configures the web view with plugins, file access and JavaScript enabled, clears its
        // history, form data and cache, and loads url. Progress from 0 to 100 is scaled by 100 to
        // the window progress range of 0 to 10,000, so 50 becomes 5,000; at 100 the title returns
        // to the app name.
        mywebview = (WebView) this.findViewById(R.id.webview);
        mywebview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                activity.setTitle("Loading.....");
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
        mywebview.getSettings().setCacheMode(2);
        mywebview.setHorizontalScrollBarEnabled(false);
        mywebview.loadUrl(url);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        // HelloWebViewClient keeps clicked links inside this view instead of handing them to a
        // browser.
        mywebview.setWebViewClient(new HelloWebViewClient());
    }

    /**
     * Binds the form views and shows four option buttons whose backgrounds come from skin images
     * on storage. Continue restores the saved expiry date and opens DashboardActivity, Exit
     * finishes and calls System.exit, and upgrade and renew have empty handlers.
     */
    public void getSuccessScreen() {
        headerTextView = (TextView) this.findViewById(R.id.headerTextView);
        licenseIdEditText = (EditText) this.findViewById(R.id.licenseIdEditText);
        edttxt_email = (EditText) this.findViewById(R.id.emailIdEditText);
        activateButton = (Button) this.findViewById(R.id.activationButton);
        cancelButton = (Button) this.findViewById(R.id.cancelButton);
        headerTextView.setText("Please choose one option");

        Button continueButton = (Button) this.findViewById(R.id.continueButton);
        Button upgradeButton = (Button) this.findViewById(R.id.upgradeButton);
        Button renewButton = (Button) this.findViewById(R.id.renewButton);
        Button exitButton = (Button) this.findViewById(R.id.exitButton);
        continueButton.setVisibility(View.VISIBLE);
        upgradeButton.setVisibility(View.VISIBLE);
        renewButton.setVisibility(View.VISIBLE);
        exitButton.setVisibility(View.VISIBLE);

        // button backgrounds are loaded from the current skin on the sd card
        Bitmap continuePressed = Util.getBitmap_of_Image_from_SDcard(Constants.SKIN_NAME
                + "continue_pressed.png");
        Bitmap continueNormal = Util.getBitmap_of_Image_from_SDcard(Constants.SKIN_NAME
                + "continue_unp.png");
        // State order matters: StateListDrawable uses the first state set that matches, so pressed
        // and focused come before the empty set, which matches any state and serves as the
        // default.
        StateListDrawable continueStates = new StateListDrawable();
        continueStates.addState(new int[]{android.R.attr.state_pressed},
                new BitmapDrawable(getResources(), continuePressed));
        continueStates.addState(new int[]{android.R.attr.state_focused},
                new BitmapDrawable(getResources(), continuePressed));
        continueStates.addState(new int[0], new BitmapDrawable(getResources(), continueNormal));
        continueButton.setBackgroundDrawable(continueStates);
        continueButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("EM", "------>Clicked Activate-------->");
                if (!tempexpdate.contains("N")) {
                    Constants.expiryDate = tempexpdate;
                }
                Intent in = new Intent(DemoPlayerActivity2.this, DashboardActivity.class);
                startActivity(in);
                finish();
            }
        });

        Bitmap upgradePressed = Util.getBitmap_of_Image_from_SDcard(Constants.SKIN_NAME
                + "upgrade_pressed.png");
        Bitmap upgradeNormal = Util.getBitmap_of_Image_from_SDcard(Constants.SKIN_NAME + "upgrade.png");
        StateListDrawable upgradeStates = new StateListDrawable();
        upgradeStates.addState(new int[]{android.R.attr.state_pressed},
                new BitmapDrawable(getResources(), upgradePressed));
        upgradeStates.addState(new int[]{android.R.attr.state_focused},
                new BitmapDrawable(getResources(), upgradePressed));
        upgradeStates.addState(new int[0], new BitmapDrawable(getResources(), upgradeNormal));
        upgradeButton.setBackgroundDrawable(upgradeStates);
        upgradeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        Bitmap renewalPressed = Util.getBitmap_of_Image_from_SDcard(Constants.SKIN_NAME
                + "renewal_pressed.png");
        Bitmap renewalNormal = Util.getBitmap_of_Image_from_SDcard(Constants.SKIN_NAME + "renewal.png");
        StateListDrawable renewalStates = new StateListDrawable();
        renewalStates.addState(new int[]{android.R.attr.state_pressed},
                new BitmapDrawable(getResources(), renewalPressed));
        renewalStates.addState(new int[]{android.R.attr.state_focused},
                new BitmapDrawable(getResources(), renewalPressed));
        renewalStates.addState(new int[0], new BitmapDrawable(getResources(), renewalNormal));
        renewButton.setBackgroundDrawable(renewalStates);
        renewButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        Bitmap exitPressed = Util.getBitmap_of_Image_from_SDcard(Constants.SKIN_NAME
                + "exit_pressed.png");
        Bitmap exitNormal = Util.getBitmap_of_Image_from_SDcard(Constants.SKIN_NAME + "exit.png");
        StateListDrawable exitStates = new StateListDrawable();
        exitStates.addState(new int[]{android.R.attr.state_pressed},
                new BitmapDrawable(getResources(), exitPressed));
        exitStates.addState(new int[]{android.R.attr.state_focused},
                new BitmapDrawable(getResources(), exitPressed));
        exitStates.addState(new int[0], new BitmapDrawable(getResources(), exitNormal));
        exitButton.setBackgroundDrawable(exitStates);
        exitButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                System.exit(0);
            }
        });
    }

    /**
     * Asks the local service about an upgrade and maps STATUS to a code: TRUE 1, FALSE 0,
     * DOWNLOAD_IN_PROGRESS 3, APPLY_IN_PROGRESS 4, ALREADY_DOWNLOADED 5 with upgradeVersion set
     * from ProjectVersion, APPLY_COMPLETED 2 or 6 depending on the patch file, and other text 7.
     * An exception shows an alert through ShowAlert_New and returns 0, the same code as FALSE.
     */
    public static int isUpgradeAvailable() {
        try {
            DefaultHttpClient httpclient = new DefaultHttpClient();
            HttpGet httpget = new HttpGet("http://localhost:8086/HTTP_ISUPGRADE_AVAILABLE");
            httpget.addHeader("FORCE_UPGRADE", "FALSE#");
            HttpResponse response = null;

            try {
                response = FirebasePerfHttpClient.execute(httpclient, httpget);
            } catch (Exception e) {
                e.printStackTrace();
            }

            Header[] h = response.getHeaders("STATUS");
            String _ResponseString = h[0].getValue();
            Util.print("HTTP_ISUPGRADE_AVAILABLE _ResponseString... " + _ResponseString);
            if (_ResponseString.compareTo("TRUE") == 0) {
                return 1;
            } else if (_ResponseString.compareTo("FALSE") == 0) {
                return 0;
            } else if (_ResponseString.compareTo("ALREADY_DOWNLOADED") == 0) {
                h = response.getHeaders("ProjectVersion");
                upgradeVersion = h[0].getValue();
                return 5;
            } else if (_ResponseString.compareTo("DOWNLOAD_IN_PROGRESS") == 0) {
                return 3;
            } else if (_ResponseString.compareTo("APPLY_COMPLETED") == 0) {
                h = response.getHeaders("ProjectVersion");
                String pv = h[0].getValue();
                // Patch path built from the reported version as sdCard_Path + "Downloads/" +
                // version + "/" + projectName + "/DBScript/EM_db_patch.sql"; Util.readLineFromFile
                // decides between 2 and 6.
                String sql_file_path = Constants.sdCard_Path + "Downloads/" + pv + "/" + Constants.projectName + "/DBScript/EM_db_patch.sql";
                Util.appendLog("sql_file_path : " + sql_file_path);
                // apply completed: check the downloaded sql patch file
                if (Util.readLineFromFile(activity, sql_file_path)) {
                    return 2;
                } else {
                    return 6;
                }
            } else if (_ResponseString.compareTo("APPLY_IN_PROGRESS") == 0) {
                return 4;
            } else {
                Util.print("upgrade: " + _ResponseString);
                return 7;
            }
        } catch (Exception e) {
            e.printStackTrace();
            ShowAlert_New(Constants.error_occured_in_checking_for_upgrades);
            return 0;
        }
    }

    /**
     * Starts an upgrade download when the service reports TRUE: 0 if HTTP_DOWNLOAD_UPGRADE answers
     * IN_PROGRESS, 1 if not. ALREADY_DOWNLOADED, DOWNLOAD_IN_PROGRESS, APPLY_COMPLETED and
     * APPLY_IN_PROGRESS give 2, other text 3, and an exception shows an alert and returns 1.
     */
    public static int Upgrade() {
        try {
            DefaultHttpClient httpclient = new DefaultHttpClient();
            HttpGet httpget = new HttpGet("http://localhost:8086/HTTP_ISUPGRADE_AVAILABLE");
            httpget.addHeader("FORCE_UPGRADE", "FALSE#");
            HttpResponse response = null;

            try {
                response = FirebasePerfHttpClient.execute(httpclient, httpget);
            } catch (Exception e) {
                e.printStackTrace();
            }

            Header[] h = response.getHeaders("STATUS");
            String _ResponseString = h[0].getValue();
            LogEm.e("Data", "HTTP_ISUPGRADE_AVAILABLE 11:: " + _ResponseString);
            Util.print("HTTP_ISUPGRADE_AVAILABLE _ResponseString... " + _ResponseString);
            if (_ResponseString.compareTo("TRUE") == 0)
            //files available for download
            {
                httpclient = new DefaultHttpClient();
                httpget = new HttpGet("http://localhost:8086/HTTP_DOWNLOAD_UPGRADE");
                response = FirebasePerfHttpClient.execute(httpclient, httpget);
                h = response.getHeaders("STATUS");
                _ResponseString = h[0].getValue();
                Util.print("HTTP_DOWNLOAD_UPGRADE _ResponseString... " + _ResponseString);

                // Download Started
                if (_ResponseString.compareTo("IN_PROGRESS") == 0) {
                    return 0;
                } else {
                    // There is some problem while starting upgrade download
                    return 1;
                }
            } else if (_ResponseString.compareTo("ALREADY_DOWNLOADED") == 0) {
                return 2;
            } else if (_ResponseString.compareTo("DOWNLOAD_IN_PROGRESS") == 0) {
                return 2;
            } else if (_ResponseString.compareTo("APPLY_COMPLETED") == 0) {
                return 2;
            } else if (_ResponseString.compareTo("APPLY_IN_PROGRESS") == 0) {
                return 2;
            } else {
                return 3;
            }

        } catch (Exception e) {
            ShowAlert_New(Constants.error_occured_upgrade);
            return 1;
        }
    }

    /**
     * Returning true after loading the url in the same view keeps navigation inside the app's web
     * view.
     */
    private class HelloWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }

    /**
     * Takes the renewal id and key from the table form fields bound in the btnRenew case and
     * starts asyncRenew.
     */
    void Renew() {

        RenewalId = txtLicenseId.getText().toString();
        RenewalKey = txtActivationKey.getText().toString();
        try {
            new asyncRenew(DemoPlayerActivity2.this).execute("");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**************************************************************************/
    /* Functions related to Renewal                                           */
    /**************************************************************************/
    protected class asyncRenew extends AsyncTask<String, Void, String> {
        /**
         * Same SMS notice mechanism as asyncActivate, for renewal.
         */
        private Boolean AlertStatus = false;
        private String AlertMessage = "";
        private DemoPlayerActivity2 activity;
        private Context context;
        /**
         * Task-local dialog; unlike asyncActivate, the renewal task does not touch the activity's
         * dialog field.
         */
        private ProgressDialog dialog;

        public asyncRenew(DemoPlayerActivity2 activity) {
            this.activity = activity;
            this.context = activity;
            dialog = new ProgressDialog(this.context);
        }

        @Override
        protected String doInBackground(String... params) {
            Boolean WaitForActivationStatus = true;
            try {
                DefaultHttpClient httpclient = new DefaultHttpClient();
                // Renewal headers get the same trailing markers as activation: '#' after the id,
                // '%' after the key and '$' after the channel.
                HttpGet httpget = new HttpGet("http://localhost:8086/HTTP_RENEW_LICENSE");
                httpget.addHeader("HTTP_RENEWAL_ID", RenewalId + "#");
                httpget.addHeader("HTTP_RENEWAL_KEY", RenewalKey + "%");
                httpget.addHeader("HTTP_RENEWAL_WAY", ActivationWay + "$");
                HttpResponse response = FirebasePerfHttpClient.execute(httpclient, httpget);
                Header[] h = response.getHeaders("STATUS");
                response.getAllHeaders();
                String _ResponseString = h[0].getValue();

                // IN_PROGRESS polls HTTP_GET_RENEW_LICENSE_STATUS every 2,000 ms with no count
                // limit; the SMS branch works as in asyncActivate, stopping on an SMS status other
                // than SMS_SENT or IN_PROGRESS.
                if (_ResponseString.compareTo("IN_PROGRESS") == 0) {
                    DefaultHttpClient httpClient_1 = new DefaultHttpClient();
                    HttpGet httpMethod_1 = new HttpGet("http://localhost:8086/HTTP_GET_RENEW_LICENSE_STATUS");
                    httpMethod_1.addHeader("HTTP_RENEWAL_WAY", ActivationWay
                            + "#");
                    // poll the licensing service until the renewal is no longer in progress
                    while (_ResponseString.compareTo("IN_PROGRESS") == 0) {
                        response = FirebasePerfHttpClient.execute(httpClient_1, httpMethod_1);
                        h = response.getHeaders("STATUS");
                        _ResponseString = h[0].getValue();

                        if (ActivationWay.compareTo("SmsBased") == 0) {
                            if (_ResponseString.compareTo("IN_PROGRESS") == 0
                                    && WaitForActivationStatus) {
                                WaitForActivationStatus = false;
                                AlertMessage = "License Will be Renewed in 10-15 minutes.";
                                AlertStatus = true;
                            } else if (_ResponseString.compareTo("IN_PROGRESS") == 0) {

                                Header[] h_sms = response.getHeaders("SMS_STATUS");
                                String sms_status = h_sms[0].getValue();
                                if (sms_status.compareTo("SMS_SENT") != 0
                                        && sms_status.compareTo("IN_PROGRESS") != 0) {
                                    AlertStatus = true;
                                    AlertMessage = sms_status;
                                    break;
                                }
                            }
                        }
                        Thread.sleep(2000);
                    }
                }
                // Unlike activation, no details are loaded here; the final status goes straight to
                // the alert.
                Act_Status = _ResponseString;
            } catch (Exception e) {
                Act_Status = " Error Occured while comunicating with licensing service. ";
            }
            return "";
        }

        /**
         * Shows the result whatever it is; the OK button starts tablet registration with
         * Renewal_status, " :" and the status as the text, which actionAfterActivtationAndRenew
         * then matches.
         */
        @Override
        protected void onPostExecute(String result) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            ShowAlert(DemoPlayerActivity2.this, "LearnPro", Constants.Renewal_status,
                    Constants.Renewal_status + " :" + Act_Status);

        }

        @Override
        protected void onProgressUpdate(Void... values) {
            // AlertStatus is set for SMS based renewal
            if (AlertStatus) {
                ShowAlert(DemoPlayerActivity2.this, "LearnPro", Constants.alert,
                        AlertMessage);
                AlertStatus = false;
            }
        }

        @Override
        protected void onPreExecute() {
            dialog.setMessage("Please wait...");
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }

    }

    /**
     * Adds the dashboard to the global stack, finishes the known activities and ends the process;
     * if clearing throws, the same ending runs from the catch.
     */
    private void closeApplication() {
        GlobalAppClass.getInstance().addActivityToStack(DashboardActivity.activity);
        try {
            prepareAndClearActivityStack();
        } catch (Exception e) {
            this.finish();
            android.os.Process.killProcess(android.os.Process.myPid());
            Runtime.getRuntime().exit(0);
        }
        this.finish();
        android.os.Process.killProcess(android.os.Process.myPid());
        Runtime.getRuntime().exit(0);
    }

    /**************************************************************************/
    /* Functions related to Activation Details i.e  activation renewal status */
    /**************************************************************************/
    public static int Apply(String version) {
        // Asks the local service to apply the upgrade; when it answers IN_PROGRESS,
        // ApplyUpgradeService is started with upgradeVersion, which isUpgradeAvailable or
        // versionsAvailableForUpgrade must have set beforehand. Returns 2 whether or not the apply
        // started, and 3 on an exception.
        try {
            DefaultHttpClient httpclient = new DefaultHttpClient();
            HttpGet httpget = new HttpGet("http://localhost:8086/HTTP_APPLY_UPGRADE");
            HttpResponse response = FirebasePerfHttpClient.execute(httpclient, httpget);
            Header[] h = response.getHeaders("STATUS");
            String _ResponseString = h[0].getValue();
            Util.print("HTTP_APPLY_UPGRADE _ResponseString... " + _ResponseString);

            // Apply Started
            if (_ResponseString.compareTo("IN_PROGRESS") == 0) {
                // The service receives the stored upgradeVersion under the "version" extra.
                Intent getKeysFromDatabase = new Intent(activity, ApplyUpgradeService.class);
                getKeysFromDatabase.putExtra("version", upgradeVersion);
                activity.startService(getKeysFromDatabase);
            }
            return 2;

        } catch (Exception e) {

            e.printStackTrace();
            return 3;
        }

    }

    /**
     * When STATUS is TRUE or ALREADY_DOWNLOADED, returns the ProjectVersion header split at commas
     * by Util.Split, for a header such as "3.0,3.1"; ALREADY_DOWNLOADED also stores the whole
     * header in upgradeVersion. DOWNLOAD_IN_PROGRESS stores that status text in upgradeVersion and
     * returns null, as do other replies and exceptions.
     */
    public static String[] versionsAvailableForUpgrade() {
        String ret_[] = null;
        try {
            DefaultHttpClient httpclient = new DefaultHttpClient();
            HttpGet httpget = new HttpGet("http://localhost:8086/HTTP_ISUPGRADE_AVAILABLE");
            httpget.addHeader("FORCE_UPGRADE", "FALSE#");
            HttpResponse response = null;

            try {
                response = FirebasePerfHttpClient.execute(httpclient, httpget);
            } catch (Exception e) {
                e.printStackTrace();
            }

            Header[] h = response.getHeaders("STATUS");
            String _ResponseString = h[0].getValue();
            Util.print("HTTP_ISUPGRADE_AVAILABLE _ResponseString... " + _ResponseString);
            LogEm.e("Data", "HTTP_ISUPGRADE_AVAILABLE 1:: " + _ResponseString);

            if (_ResponseString.compareTo("TRUE") == 0) {
                h = response.getHeaders("ProjectVersion");
                String vs = h[0].getValue();
                return Util.Split(vs, ",");
            } else if (_ResponseString.compareTo("ALREADY_DOWNLOADED") == 0) {
                h = response.getHeaders("ProjectVersion");
                String vs = h[0].getValue();
                LogEm.e("Data", "ALREADY_DOWNLOADED :: " + vs);
                upgradeVersion = h[0].getValue();
                return Util.Split(vs, ",");
            } else if (_ResponseString.compareTo("DOWNLOAD_IN_PROGRESS") == 0) {
                upgradeVersion = _ResponseString;
                LogEm.e("Data", "DOWNLOAD_IN_PROGRESS  :: " + _ResponseString);
                return ret_;
            } else {
                return ret_;
            }

        } catch (Exception e) {
            e.printStackTrace();
            return ret_;
        }

    }

    /**
     * Turns the activation form into the renewal form: it clears want_to_renew_licence, relabels
     * the id and key fields, hides the email field and the activate button, and shows renewButton,
     * whose listener validates input, picks the channel and starts asyncRenew. Exit just clears
     * the form.
     */
    private void renew_licence() {
        want_to_renew_licence = false;
        edttxt_email = (EditText) this.findViewById(R.id.emailIdEditText);

        headerTextView = (TextView) this.findViewById(R.id.headerTextView);
        headerTextView.setText(" Please Enter Renewal Details ");

        txt_lic_id = (TextView) this.findViewById(R.id.txt_lic_id);
        txt_act_key = (TextView) this.findViewById(R.id.txt_act_key);
        ((TextView) this.findViewById(R.id.emailIdEditText))
                .setVisibility(View.GONE);
        edttxt_email.setVisibility(View.GONE);

        txt_lic_id.setText("Enter Renewal id:");
        txt_act_key.setText("Enter Renewal key:");
        licenseIdEditText = (EditText) this
                .findViewById(R.id.licenseIdEditText);


        ViewGroup.MarginLayoutParams marginLayoutParams =
                (ViewGroup.MarginLayoutParams) licenseIdEditText.getLayoutParams();
        // The left margin is set in raw pixels, 50 px regardless of screen density.
        marginLayoutParams.leftMargin = 50;
        licenseIdEditText.setLayoutParams(marginLayoutParams);

        activateButton = (Button) this
                .findViewById(R.id.activationButton);
        activateButton.setVisibility(View.GONE);


        activateButton = (Button) this.findViewById(R.id.renewButton);
        activateButton.setVisibility(View.VISIBLE);

        activateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Proceeds when the terms checkbox is clickable; otherwise a toast asks to accept
                // the terms.
                if (txt_iagree.isClickable()) {
                    if (licenseIdEditText.getText().toString().trim()
                            .equals("")) {
                        runOnUiThread(new Runnable() {
                            public void run() {
                                Toast.makeText(
                                        getApplicationContext(),
                                        Constants.test_license_shld_not_be_empty,
                                        Toast.LENGTH_SHORT).show();
                            }
                        });
                        return;
                    } else if (getActivationKeys().equals("")) {
                        runOnUiThread(new Runnable() {
                            public void run() {
                                Toast.makeText(getApplicationContext(),
                                        Constants.test_activation_shld_not_be_empty,
                                        Toast.LENGTH_SHORT).show();
                            }
                        });
                        return;
                    } else {
                        RenewalId = licenseIdEditText.getText().toString()
                                .trim();
                        RenewalKey = getActivationKeys().trim();
                    }

                    Util.print("network available: " + Util.checkInternetConnection(getApplicationContext()));
                    Util.print("wifi/gprs available: " + Util.checkNetwork(getApplicationContext()));

                    // Internet with a working network selects Online, and without internet a SIM
                    // card selects SmsBased. When a check fails a dialog is shown, but asyncRenew
                    // still starts below with the ActivationWay value already in effect.
                    if (Util.checkInternetConnection(getApplicationContext())) {

                        if (Util.checkNetwork(getApplicationContext())) {
                            ActivationWay = "Online";

                        } else {
                            Util.showDeafaulDialog(DemoPlayerActivity2.this,
                                    "LearnPro:",
                                    Constants.wifi_gprs);
                        }
                    } else {
                        if (Util.checkSIMCard(getApplicationContext())) {
                            ActivationWay = "SmsBased";

                        } else {
                            Util.showDeafaulDialog(DemoPlayerActivity2.this,
                                    "LearnPro: ",
                                    Constants.sim_ntwrk);
                        }
                    }
                    try {
                        new asyncRenew(DemoPlayerActivity2.this).execute("");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(getApplicationContext(),
                            Constants.test_accept_terms_condition,
                            Toast.LENGTH_SHORT).show();
                }

            }

        });

        cancelButton = (Button) this.findViewById(R.id.cancelButton);
        cancelButton.setVisibility(View.GONE);

        Button exitButton = (Button) this.findViewById(R.id.exitButton);
        exitButton.setVisibility(View.VISIBLE);

        exitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cleartext();

            }
        });

    }

}
