/*
 * Runs the license activation screen. On creation it asks a licensing service for the stored
 * license status. It then either loads classes and subjects and moves on, or shows a renewal,
 * expiry, tampering or activation dialog. Manual activation checks the form and connectivity
 * before handing the ID and key to the service. A local HTTP service is read through response
 * headers for activation, renewal and upgrade status, and confirmed results go to a remote
 * registration step with an optional password check. State passes between the chained AsyncTasks
 * through static Constants fields, the static Act_Status string and shared preferences.
 */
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
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Patterns;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.Mivinex.Sysavan.Connection_Connector.Check_Connection;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.CustomView.Custom_Toast;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.Mivinex.indonesia.TermAndConditionActivity;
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
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Initial license activation; moves to the selection screen once the license
 * is activated.
 */

public class LicenseActivationActivity extends AppCompatActivity implements LicenseActivationListener, View.OnClickListener {

    /**
     * Created in onCreate only on the non-renewal path. saveLaunchInfo and CheckActivationMethod
     * call into it, so they depend on that path having run first.
     */
    private LicenseActivationService license_activation_serv;
    private SqlQueriesSingletonEnum sqlQueriesSingleton;
    private Button btnLoginWithActivation;
    Button btnActivate;
    private TextView tvActivationTermsCondition, tvActivationPrivacy;
    private EditText edtActivationName, edtActivationLicenseId, edtActivationKey;
    private CheckBox checkBoxActivation;
    private RelativeLayout rlActivationLayout;

    /**
     * Loading dialog opened at the very start of onCreate and closed through dismissProgDialog
     * once a screen or dialog is chosen. RegisterTabletOnline and ValidateUserPassword declare
     * their own pDialog fields, which shadow this one inside those tasks.
     */
    private ProgressDialog pDialog;
    SharedPreferences infoLanguagePreferance ;
    /**
     * Static editor over the app_data_temp preferences, the same file that infoLanguagePreferance
     * reads for the isFirstLaunch flag.
     */
    public static SharedPreferences.Editor editinfoLanguagePreferance ;

    /**
     * Last status text from the local service for activation or renewal, or an error sentence when
     * communication failed. Being static, asyncActivate, asyncRenew and
     * CheckIsLicActivitedAfterActivation read each other's result through it, so their order
     * matters.
     */
    public static String Act_Status = "NOT_SET";
    private static final String EMPTY_STRING = "";
    /**
     * Named WHITE_SPACE but holds a dash. The activation key formatter strips it and then
     * re-inserts it after every four characters.
     */
    private static final String WHITE_SPACE = "-";
    Intent intent;
    /**
     * Set to the current instance in onCreate. The static helpers ShowAlert_New, Apply and
     * isUpgradeAvailable use it as their context, so they only work once an instance has been
     * created.
     */
    static Activity activity;
    WebView mywebview;
    TableLayout tl;
    EditText txtLicenseId, txtActivationKey;
    Button btnActivateLicense, btnRenew, btnCancel, btnApply, btnExit, btnDownload, btnViewContents;
    Button cancelButton;
    TextView txtStatus;

    static ProgressDialog progressbar;

    AlertDialog alert;
    private SharedPreferences myInfoPrefs;
    private SharedPreferences.Editor infoPrefsEditor;

    private TextView txt_act_key, txt_lic_id;

    private LicenseActivationListener licActivationListener;
    /**
     * When true at creation, onCreate shows the renewal form instead of checking the license
     * status. renew_licence sets it back to false, so the next creation checks status again.
     */
    static boolean want_to_renew_licence;
    public static Activity activitynew;
    /**
     * Progress dialog that asyncActivate writes here rather than in its own field.
     * CheckIsLicActivitedAfterActivation and the password dialogs dismiss it later, so it stays
     * open across several tasks.
     */
    private ProgressDialog dialog;
    private SharedPreferences userEmailId;

    SharedPreferences spdb;

    /**
     * Copied from the from_screen intent extra. getStringExtra returns null when the extra is
     * missing, so the "non" default only survives when the intent itself is null.
     */
    public static String str_from_screen = "non";
    /**
     * Expiry date captured in onCreate. After an activation, actionAfterActivtationAndRenew copies
     * it back into Constants.expiryDate.
     */
    public static String tempexpdate = "non";
    private String str_isfromdeactivate = "";
    /**
     * Provides md5Hash for the checksums sent by RegisterTabletOnline and ValidateUserPassword.
     */
    private Util objUtil = null;
    /**
     * Receives the failure status when asyncActivate does not end in ACTIVATED.
     */
    String txtMessage = "";

    /**
     * Whether Demo Used as the Demo Activation..
     */
    boolean isDemoActivation = false;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarGradiantColor(this);
        // The loading dialog opens before the layout is set. The branches below close it either
        // directly or in the onPostExecute of the task they start.
        showProgressDialog();
        sqlQueriesSingleton =SqlQueriesSingletonEnum.INSTANCE;
        Util.checkMemory(getClass().getName()+"==Enter");
        GlobalAppClass.setzoomenabled = false;
        // Registering this activity lets prepareAndClearActivityStack and the restart path in
        // showDialogExit finish it together with the other stacked screens.
        GlobalAppClass.getInstance().addActivityToStack(this);
        objUtil = new Util();
        Log.e("EM","------On Create----------->DemoPlayerActivity::::::");

        // Runs after setStatusBarGradiantColor, so on API 21 and above the status bar color set
        // here replaces the one set there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(getResources().getColor(R.color.colorPrimaryDarkPrimaryActivationScreen));
            getWindow().setStatusBarColor(getResources().getColor(com.android.em.process.R.color.colorPrimaryActivationScreen));
        }
        setContentView(R.layout.license_activation_activity);

        // Opens app_data_temp, whose isFirstLaunch flag decides whether the language screen is
        // shown before the home screen.
        editinfoLanguagePreferance = (infoLanguagePreferance = getSharedPreferences("app_data_temp",
                Context.MODE_PRIVATE)).edit();

        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        initializeUI();
        // Writes DB_VERSION 1.0 into the tab preferences on every creation. apply saves it
        // asynchronously, so nothing here waits for the write.
        spdb = getSharedPreferences("tab", MODE_PRIVATE);
        SharedPreferences.Editor edit = spdb.edit();
        edit.putString("DB_VERSION", "1.0");
        edit.apply();

        LogEm.e("EM","-------------------->DemoPlayerActivity---------------->");

        // licexpdate keeps the expdate value saved after a successful status check and the
        // closeapps marker written by the Exit button of showCustomDialog.
        myInfoPrefs = getApplicationContext().getSharedPreferences("licexpdate", 0);
        userEmailId = getApplicationContext().getSharedPreferences("useremailid", 0);
        intent = new Intent();

        activity = this;
        Intent intentact = getIntent();
        str_isfromdeactivate = "";

        if (intentact != null) {
            // Both extras may be null when the caller did not set them. Only their presence in the
            // intent is read here.
            str_from_screen = intentact.getStringExtra("from_screen");
            str_isfromdeactivate = intentact.getStringExtra("active_mode");
        } else {
            str_from_screen = "non";
            str_isfromdeactivate = "non";
        }

        tempexpdate = Constants.expiryDate;
        activity = this;
        try {
            // Renewal mode only rebuilds the form. No status check and no class loading happen in
            // this branch, and the loading dialog is closed first.
            if (want_to_renew_licence) {
                activity=this;
                dismissProgDialog();
                renew_licence();
            } else {
                LogEm.e("EM","---------------->DemoPlayerActivity<----480----checkActivationStatus()----");
                license_activation_serv = new LicenseActivationService(this);
                // Status 1 continues straight on below. checkIsLicIsActivated handles 2 as buffer
                // period, 3 as expired and 4 as tampered. Any other value only closes the loading
                // dialog there.
                byte status = license_activation_serv.checkActivationStatus();
                // status 1: license is active and activated
                if (status == 1) {
                    // The launch time is recorded before the license data is read. saveLaunchInfo
                    // only moves the stored time forward.
                    saveLaunchInfo();
                    initilizeLicenseData(license_activation_serv.getLicenseData());
                    // save the expiry date here
                    infoPrefsEditor = myInfoPrefs.edit();
                    infoPrefsEditor.putString("expdate", Constants.expiryDate);
                    infoPrefsEditor.commit();
                    // startSelectionScreen loads the class list in the background and then picks
                    // the next screen from how many classes exist.
                    new startSelectionScreen().execute();

                } else {
                    // The byte status is boxed and passed as the task's single parameter. The
                    // mapping to dialogs happens in that task.
                    new checkIsLicIsActivated().execute(status);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            dismissProgDialog();
            // On any failure while checking status, an alert is shown whose OK starts tablet
            // registration with the same message as its text. The cancel button is also wired with
            // empty fields so the form stays usable.
            ShowAlert(this, "StudyApp",
                    Constants.test_error_while_communicating_with_service,
                    Constants.test_error_while_communicating_with_service);
            activationFunction("", "");
            Toast.makeText(getBaseContext(), Constants.unable_to_activate,
                    Toast.LENGTH_LONG).show();
            LogEm.e("Em","alert message Unable to Activate. Error Code :01");
        }

        // Removes the template and lcms folders from external storage in the background. This runs
        // on every creation, whichever branch was taken above.
        new DeleteDir().execute();
    }

    /**
     * Lets the window draw the system bar background and tints the status bar. Below API 21 it
     * does nothing.
     */
    public static void setStatusBarGradiantColor(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(activity.getResources().getColor(R.color.report_blue_light));
        }
    }


    /**
     * Asks the local licensing service whether a license is active and reads the STATUS response
     * header. Only the exact text TRUE gives true. Any failure, including a missing header, is
     * caught and gives false. The call blocks on network I/O, so it belongs off the UI thread.
     */
    public static boolean isLicenseActivated() {
        boolean ActivationSuccess = false;
        try {
            DefaultHttpClient HttpClient_obj = new DefaultHttpClient();
            HttpGet httpGet = new HttpGet("http://localhost:8086/HTTP_GET_ISACTIVATED");
            HttpResponse response = null;

            try {
                response = FirebasePerfHttpClient.execute(HttpClient_obj, httpGet);
            } catch (Exception e) {
                e.printStackTrace();
            }

            Header[] h = response.getHeaders("STATUS");
            String ResponseString = h[0].getValue();
            Util.print("HTTP_GET_ISACTIVATED _ResponseString... " + ResponseString);
            if (ResponseString.compareTo("TRUE") == 0) {
                ActivationSuccess = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ActivationSuccess;
    }


    /**
     * Shows a no-title message dialog on the static activity with a single OK that only dismisses
     * it. setCancelable(false) blocks back press and outside touch, so OK is the only way to close
     * it.
     */
    public static void ShowAlert_New(String Msg) {
        final Dialog Dialog = new Dialog(activity);
        Dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Dialog.setContentView(R.layout.deafauldialog);
        Dialog.setTitle(Constants.title_message + " : ");

        TextView txt = (TextView) Dialog.findViewById(R.id.txt_title);
        txt.setText(" " + Msg);

        Button ok = (Button) Dialog.findViewById(R.id.btn_yes);

        ok.setBackgroundResource(R.drawable.oka_btn_selector);

        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Dialog.dismiss();
                } catch (Exception e) {
                }
            }
        });

        Dialog.setCancelable(false);
        Dialog.show();
    }
    /**
     * Receives the return from the language screen; request code 222 is not checked.
     * isDemoActivation tells which caller opened that screen: class or subject loading set it, so
     * the home screen opens directly. onLicenseActivated leaves it false, so class loading runs
     * now instead.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogEm.e("EM", ":::::::::::::::::::::::Called from Language :::::::::::::::::");

        if(isDemoActivation) {
            isDemoActivation=false;
            startActivity(new Intent(LicenseActivationActivity.this, HomeActivity.class));
            finish();

            LogEm.e("EM", ":::::::::::::::::::::::Called Demo from Language :::::::::::::::::");
        } else {
            LogEm.e("EM", ":::::::::::::::::::::::Called licence Activation from Language :::::::::::::::::");
            new startSelectionScreen().execute();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
    /**
     * Get device width in pixels
     */
    private int getDeviceWidth() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.widthPixels;
    }
    @Override
    protected void onResume() {
        // The restart receiver is registered on each resume and unregistered in onStop. A restart
        // broadcast is therefore acted on only while this screen is between those two calls.
        activitynew = this;
        LogEm.e("EM", "DemoPlayer :::OnResume::::" + Constants.sdCard_Path);
        new File(Constants.sdCard_Path).exists();
        IntentFilter filter = new IntentFilter("RESTART_APPLICATION_EM_DE");
        registerReceiver(broadcastresrestart, filter);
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
     * Moves the focus to the next edit text once four characters have been
     * entered in the watched one.
     *
     * @param edtTxt  Which edittext to monitor
     * @param edtNext Which edittext to focus next
     * @return the text watcher
     */
    private TextWatcher setEdittextWatcher(final EditText edtTxt, final EditText edtNext) {

        // The check reads the watched field rather than s. It fires on every change while the
        // length is exactly 4, so deleting back down to four characters also moves the focus.
        return new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

                if (edtTxt.getText().toString().length() == 4) {
                    edtNext.requestFocus();
                }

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
     * Showing Progress dialog While Loading
     */
    private void showProgressDialog() {
        // The dialog cannot be closed by back press or an outside touch, so only dismissProgDialog
        // closes it.
        pDialog = new ProgressDialog(LicenseActivationActivity.this);
        pDialog.setCancelable(false);
        pDialog.setCanceledOnTouchOutside(false);
        pDialog.setMessage(Constants.loading);
        pDialog.show();
    }

    /**
     * dismiss progress dialog
     */
    private void dismissProgDialog() {
        // The guard lets several branches call this safely when the dialog was never created or is
        // already closed.
        if (pDialog != null && pDialog.isShowing()) {
            pDialog.dismiss();
        }

    }

    /**
     * Updates the stored last launch time when the current GMT time is later.
     */
    private void saveLaunchInfo() {

        LogEm.e("EM", "\n********************************\n");
        LogEm.e("EM", "Last Launch Time: " + Constants.lastlaunch
                + "    Current Time" + System.currentTimeMillis());

        // Long.valueOf throws NumberFormatException when lastlaunch is not numeric, and the
        // caller's catch handles it. Example: with lastlaunch 1000 and current GMT time 2000, 2000
        // is stored. With lastlaunch 3000 nothing changes, so an earlier clock never lowers the
        // stored time.
        long GMT_TimeZone = Util.getGmtTimeZoneMillis(System.currentTimeMillis());
        LogEm.e("EM", "CUrrent Time in GMT : " + GMT_TimeZone);
        if (Long.valueOf(Constants.lastlaunch) < GMT_TimeZone) {
            LogEm.e("EM", "---OLD time is less-->saveLaunchInfo---->");
            // old info is less so update latest one
            license_activation_serv.updateLaunchTime(GMT_TimeZone);
        } else {
            LogEm.e("EM", "--current time is -LESS than last launch Time->saveLaunchInfo---->");
        }
    }

    /**
     * Initialize <code>Constants</code> class variable with data from Hashmap
     *
     */
    public static void initilizeLicenseData(HashMap<String, String> licInfo) {
        // Copies the license map into static Constants fields that later screens read. HashMap.get
        // returns null for an absent key, so a missing entry sets its field to null.
        Constants.status = licInfo.get(Constants.LICENSE_KEY_STATUS);
        Constants.licenseId = licInfo.get(Constants.LICENSE_KEY_LICENSE_ID);
        Constants.startDate = licInfo.get(Constants.LICENSE_KEY_START_DATE);
        Constants.expiryDate = licInfo.get(Constants.LICENSE_KEY_EXPIRY_DATE);
        Constants.projectName = licInfo.get(Constants.LICENSE_KEY_PROJECT_NAME);
        Constants.tabletId = licInfo.get(Constants.LICENSE_KEY_TABLET_ID);
        Constants.email = licInfo.get(Constants.LICENSE_KEY_EMAIL_ID);
        Constants.bufferExpiryDate = licInfo.get(licInfo
                .get(Constants.LICENSE_KEY_BUFFER_DATE));
    }

    /**
     * show Tampered alert dialog
     */

    private void showTamperedDailog() {
        // The title passed here does not contain the restart marker, so OK follows the
        // manageActivationFromDb branch of showDialogExit.
        showDialogExit(this, "StudyApp", Constants.str_start_server_tampered);
    }

    /**
     * Shows a message with an OK button; for "fornewcardfound" the application
     * is cleared and restarted.
     */

    public void showDialogExit(final Activity activity, final String title,
                               final String msg) {

        // The title parameter is only tested for the marker text. The dialog itself always shows
        // StudyApp as its title.
        AlertDialog.Builder builder = new AlertDialog.Builder(LicenseActivationActivity.this, AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle("StudyApp");
        builder.setMessage(msg);

        builder.setPositiveButton(Constants.txt_msg_ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, int which) {
                try {
                    // The marker branch finishes every stacked activity, clears app data through
                    // Splash and ends the process.
                    if (title.contains("fornewcardfound")) {
                        {
                            try {
                                for (Activity at : GlobalAppClass.getInstance().getActivityStack()) {

                                    try {
                                        at.finish();
                                    } catch (Exception e) {

                                    }

                                }

                                Splash.clearApplicationData(activity);


                                android.os.Process
                                        .killProcess(android.os.Process.myPid());
                                Runtime.getRuntime().exit(0);

                                activity.finish();
                                DashboardActivity.activity.finish();

                                Intent mStartActivity1 = DashboardActivity.activity
                                        .getPackageManager()
                                        .getLaunchIntentForPackage(DashboardActivity.activity.getPackageName());
                                mStartActivity1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                                        | Intent.FLAG_ACTIVITY_NEW_TASK);
                                activity.startActivity(mStartActivity1);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    } else {

                        // Otherwise OK closes all known activities only when activation is not
                        // managed from the database ("0"). With any other value, OK just closes
                        // the dialog.
                        if (Constants.manageActivationFromDb.equals("0")) {
                            prepareAndClearActivityStack();
                        }

                    }
                } catch (Exception e) {
                }
            }

        });

        final AlertDialog alert = builder.create();
        alert.show();
        // Button -1 is DialogInterface.BUTTON_POSITIVE. It can only be recolored after show,
        // because the buttons exist only once the dialog is shown.
        alert.getButton(-1).setTextColor(getResources().getColor(R.color.sch_black_color));
    }

    /**
     * Whole days between two millisecond times, truncated toward zero by integer division over
     * 86400000 ms per day. For example, 259200000 gives 3, and 129600000 (a day and a half) gives
     * 1. An end before the start gives a negative count.
     */
    public long calculateDaysDifference(long endTime, long startTime) {
        return (endTime - startTime) / 86400000L;
    }

    /**
     * Must run after setContentView. It binds the form and makes this activity the click handler
     * for the two link texts and the activation button.
     */
    private void initializeUI() {
        rlActivationLayout = (RelativeLayout) findViewById(R.id.rlActivationLayout);
        tvActivationTermsCondition = (TextView) findViewById(R.id.tvActivationTermsCondition);
        tvActivationPrivacy = (TextView) findViewById(R.id.tvActivationPrivacy);
        edtActivationName = (EditText) findViewById(R.id.edtActivationName);
        edtActivationLicenseId = (EditText) findViewById(R.id.edtActivationLicenseId);
        edtActivationKey = (EditText) findViewById(R.id.edtActivationKey);
        checkBoxActivation = (CheckBox) findViewById(R.id.checkBoxActivation);
        btnLoginWithActivation = (Button) findViewById(R.id.btnLoginWithActivation);

        tvActivationTermsCondition.setText(Html.fromHtml("<u><font color='#123abc'>Terms &amp; Conditions</font></u>"), TextView.BufferType.SPANNABLE);
        tvActivationPrivacy.setText(Html.fromHtml("<u><font color='#123abc'>Privacy Policy</font></u>"), TextView.BufferType.SPANNABLE);

        // formats the activation key in groups of four separated by "-"
        edtActivationKey.addTextChangedListener(new TextWatcher() {
            // Holds the last text this watcher wrote. The replace below fires the watcher again,
            // and the equality check then stops the recursion.
            private String lastSource = EMPTY_STRING;

            @Override
            public void beforeTextChanged(final CharSequence source, final int start, final int count, final int after) {
            }

            @Override
            public void onTextChanged(final CharSequence source, final int start, final int before, final int count) {
            }

            @Override
            public void afterTextChanged(final Editable editableText) {
                String source = editableText.toString();
                if (!lastSource.equals(source)) {
                    // Example: typing ABCDE removes no dashes, and a dash goes before index 4,
                    // giving ABCD-E. Pasting AB-CD-EF first strips to ABCDEF, then gives ABCD-EF.
                    // Sixteen characters become 19 with three dashes, which is the length onClick
                    // requires.
                    String numbersOnly = source.replace(WHITE_SPACE, EMPTY_STRING);
                    StringBuilder sourceBuilder = new StringBuilder();
                    for (int i = 0; i < numbersOnly.length(); i++) {
                        if (i > 0 && (i % 4) == 0) {
                            sourceBuilder.append(WHITE_SPACE);
                        }
                        sourceBuilder.append(numbersOnly.charAt(i));
                    }
                    lastSource = sourceBuilder.toString();
                    // Rewrites the whole field. This re-enters afterTextChanged, which then sees
                    // text equal to lastSource and returns.
                    editableText.replace(0, editableText.length(), lastSource);
                }
            }
        });

        tvActivationPrivacy.setOnClickListener(this);
        tvActivationTermsCondition.setOnClickListener(this);
        btnLoginWithActivation.setOnClickListener(this);
    }

    /**
     * It gets the selected class subject list according to the class chosen by the user
     */
    public ArrayList<SubjectModel> getSelectedClassSubjects(int boardClassId) {
        // Blocks on two database reads, so it runs inside the background step of
        // StartSubjectSelectionScreen. Any exception is swallowed, and the list built so far is
        // returned: it may be empty, or its subjects may lack color and icon.
        ArrayList<SubjectModel> arrSubjectBean = new ArrayList<>();
        try {

            String query1 = SqlQueriesSingletonEnum.INSTANCE.getQueries().getBoardClassSubjects(boardClassId, 1, 1);
            CommentsDataSource commentsDataSource = new CommentsDataSource(LicenseActivationActivity.this, query1, "resource_rack");
            commentsDataSource.open();
            arrSubjectBean = commentsDataSource.getAllSubjectClassData(-1,"");
            commentsDataSource.close();

            String query2 = SqlQueriesSingletonEnum.INSTANCE.getQueries().getContainerDetails();

            CommentsDataSource commentsDataSource1 = new CommentsDataSource(LicenseActivationActivity.this, query2, "container_details");
            commentsDataSource1.open();
            final ArrayList<ContainerDetailsBean> arrContainerDetails = commentsDataSource1.getContainerDetails();
            commentsDataSource1.close();
            // Joins each subject to the container rows by rack id. A row with key color sets the
            // color; any other key sets the icon, so with several such rows the last one wins.
            for (int i = 0; i < arrSubjectBean.size(); i++) {
                for (ContainerDetailsBean containerDetailsBean : arrContainerDetails) {
                    if (arrSubjectBean.get(i).getmRack_id() == containerDetailsBean.getRack_id()) {
                        if (containerDetailsBean.getCol_key().equals("color")) {
                            arrSubjectBean.get(i).setmColor(containerDetailsBean.getValue());
                        } else {
                            arrSubjectBean.get(i).setmIcon(containerDetailsBean.getValue());
                        }
                    }
                }
            }

        } catch (Exception e) {
        }
        return arrSubjectBean;
    }

    /**
     * Stores the class list and opens the language screen or the home screen.
     */
    private void startClassSelectionScreen(ArrayList<ClassModel> arrClassBean) {
        // Called from startSelectionScreen only when exactly one class exists. It stores the list
        // globally before choosing the next screen.
        dismissProgDialog();
        if (GlobalAppClass.getInstance() != null) {
            GlobalAppClass.getInstance().arrClassBean = arrClassBean;
        }

        // The language screen opens when the option is enabled and isFirstLaunch is absent or
        // false. On a first run with no key it opens; with a stored true the app goes straight to
        // HomeActivity. isDemoActivation is set so onActivityResult then opens the home screen.
        if (Constants.isLanguageOptionEnabled == 1) {
            if (!infoLanguagePreferance.contains("isFirstLaunch")) {
                Intent intent = new Intent(LicenseActivationActivity.this, AlertMessageForLanguage.class);
                intent.putExtra("screenCode", 2);
                startActivityForResult(intent, 222);
                isDemoActivation=true;
            } else {
                if (infoLanguagePreferance.getBoolean("isFirstLaunch", false) == false) {
                    Intent intent = new Intent(LicenseActivationActivity.this, AlertMessageForLanguage.class);
                    intent.putExtra("screenCode",2);
                    startActivityForResult(intent, 222);
                    isDemoActivation=true;
                } else {
                    LogEm.e("EM", "%%%%%%%%%%%%%%%% Called from DemoPlayerActivity %%%%%%%%%%%%%%%%%");

                    startActivity(new Intent(LicenseActivationActivity.this, HomeActivity.class));
                    finish();
                }
            }
        } else {
            LogEm.e("EM", "%%%%%%%%%%%%%%%% Called from DemoPlayerActivity %%%%%%%%%%%%%%%%%");

            startActivity(new Intent(LicenseActivationActivity.this, HomeActivity.class));
            finish();
        }
    }

    /**
     * Runs the queries in a fixed order. First the level ids, saved to preferences under
     * TYPE_LEVEL. Then the boards, the classes of the chosen board, and one custom-board lookup
     * per class. Constants.BOARD_ID and BOARD_NAME come from the first board even when the loop
     * picks another. With no boards, an empty list is returned.
     */
    private ArrayList<ClassModel> startClassSubjectSectionScreens() {
        LogEm.e("EM","Get Board Details startClassSubjectSectionScreens ::DemoPlayerActivity");

        LogEm.e("EM",Constants.sdCard_Path_App_Res + Constants.projectName_fromxml + "/DBScript/" + Constants.DB_NAME);
        String DB_PATH = Constants.sdCard_Path_App_Res;
        String PROJECT_NAME = Constants.projectName_fromxml;
        String DB_NAME = Constants.DB_NAME;

        //Holds query to get data with particular level type
        String query = SqlQueriesSingletonEnum.INSTANCE.getQueries().getLevelType();

        CommentsDataSource commentsDataSource = new CommentsDataSource(this, query, "rack_type");
        commentsDataSource.open();
        String classLevel = commentsDataSource.getAllLevels();// Gets level/stage ids
        PrefUtils.saveToPrefs(getApplicationContext(), SharedPreferenceKeys.TYPE_LEVEL.getPrefKey(), classLevel);
        commentsDataSource.close();
        //Making query to fetch the boards from resource_rack
        String board = SqlQueriesSingletonEnum.INSTANCE.getQueries().getMasterBoard();
        CommentsDataSource commentsData = new CommentsDataSource(this, board, "resource_rack");
        commentsData.open();
        ArrayList<MasterBoardBean> arrBoard = commentsData.getAllMasterBoardData();
        commentsData.close();
        MasterBoardBean boardBean = null;


        if (arrBoard != null && arrBoard.size() > 0) {
            Constants.BOARD_ID = arrBoard.get(0).getmRank_id();
            Constants.BOARD_NAME = arrBoard.get(0).getmBoard_name();
            LogEm.e("Em","Board name "+Constants.BOARD_NAME);
            // Picks the first board whose name contains the tested code, otherwise the first
            // board. For boards A, B (which contains it) and C, the loop ends on B. For only A and
            // C, it ends on A.
            for (MasterBoardBean boardBean1 : arrBoard) {
                boardBean = boardBean1;
                if (!boardBean1.getmBoard_name().contains("ICSE")) {
                    boardBean = arrBoard.get(0);
                } else {
                    break;
                }
            }


            //Sql query to get the class list of the board
            String board_qr = SqlQueriesSingletonEnum.INSTANCE.getQueries().getMasterBoardClass(boardBean.getmRank_id(),boardBean.getmClient_status(),boardBean.getmStatus());

            CommentsDataSource commentsDataSource1 = new CommentsDataSource(this, board_qr, "resource_rack");
            commentsDataSource1.open();
            ArrayList<ClassModel> arrclassBean = commentsDataSource1.getAllClassData();
            commentsDataSource1.close();
            // Each class gets the chosen board's id and name first. Its custom board id is then
            // looked up from that id, so the lookup runs once per class with the same board id.
            for (int i = 0; i < arrclassBean.size(); i++) {
                arrclassBean.get(i).setmBoard_id(boardBean.getmRank_id());
                arrclassBean.get(i).setmBoard_Name(boardBean.getmBoard_name());
                String qrCustom = SqlQueriesSingletonEnum.INSTANCE.getQueries().getCustomBoardIdQuery(arrclassBean.get(i).getmBoard_id());
                CommentsDataSource commentsDataSource2 = new CommentsDataSource(this,
                        qrCustom, "custom_board_rack");
                commentsDataSource2.open();
                String customBoardId = commentsDataSource2.getCustomBoardId();
                arrclassBean.get(i).setCustomBoardId(customBoardId);
                commentsDataSource2.close();
            }
            return arrclassBean;
        }

        return new ArrayList<>();
    }

    /**
     * Reacts only to RESTART_APPLICATION_EM_DE, which actionAfterActivtationAndRenew broadcasts
     * after activation. It finishes this screen and relaunches the app's launch activity in a new
     * task with the top cleared.
     */
    private BroadcastReceiver broadcastresrestart = new BroadcastReceiver() {

        @Override
        public void onReceive(final Context context, Intent intent) {
            try {

                if (intent.getAction().equals("RESTART_APPLICATION_EM_DE")) {

                    Intent mStartActivity = context.getPackageManager()
                            .getLaunchIntentForPackage(
                                    context.getPackageName());

                    // set launch modes
                    mStartActivity.addFlags(
                            Intent.FLAG_ACTIVITY_CLEAR_TOP
                                    | Intent.FLAG_ACTIVITY_NEW_TASK);

                    LicenseActivationActivity.this.finish();
                    LicenseActivationActivity.this.startActivity(mStartActivity);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    };

    /**
     * Yes dismisses the dialog and switches the form to renewal mode; No closes the known
     * activities. The dialog cannot be cancelled, so one of the two must be pressed. The no-title
     * window feature hides the title that is set.
     */
    public void showRenwDialog(Activity activity, String title, String msg) {
        final Dialog renewDialog = new Dialog(this);
        renewDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        renewDialog.setContentView(R.layout.alertboxdialogactivate);
        renewDialog.setTitle(title);

        TextView txt = (TextView) renewDialog.findViewById(R.id.txt_title);
        txt.setText(" " + msg);

        Button yes = (Button) renewDialog.findViewById(R.id.btn_yes);
        Button no = (Button) renewDialog.findViewById(R.id.btn_no);

        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    renewDialog.dismiss();
                    renew_licence();
                } catch (Exception e) {
                }
            }
        });

        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    renewDialog.dismiss();
                    prepareAndClearActivityStack();
                } catch (Exception e) {
                }
            }
        });

        renewDialog.setCancelable(false);
        renewDialog.show();
    }

    /**
     * Reads the renewal fields of the older layout and starts asyncRenew. Those fields are bound
     * only in the btnRenew case of Button_Click_Listener, which must have run first.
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
     * Sent to the local service as the activation or renewal way. CheckActivationMethod sets
     * Online, and both polling loops treat SmsBased specially.
     */
    String ActivationWay = "Online";
    /**
     * Filled by doActivation from the form and then read by CheckActivationMethod and by the
     * activation_key entry of the binding payload.
     */
    String LicenseId = "";
    String ActivationKey = "", RenewalId = "", RenewalKey = "";

    /**
     * Asks the local service to apply the downloaded upgrade. When it answers IN_PROGRESS,
     * ApplyUpgradeService starts with upgradeVersion, which isUpgradeAvailable or
     * versionsAvailableForUpgrade must have filled. Returns 2 unless an exception occurs, in which
     * case it returns 3.
     */
    public static int Apply(String Entry) {
        int retval = 2;
        try {
            DefaultHttpClient HttpClient_obj = new DefaultHttpClient();
            HttpGet httpGet = new HttpGet("http://localhost:8086/HTTP_APPLY_UPGRADE");
            HttpResponse response = FirebasePerfHttpClient.execute(HttpClient_obj, httpGet);

            Header[] h = response.getHeaders("STATUS");
            String ResponseString = h[0].getValue();
            Util.print("HTTP_APPLY_UPGRADE _ResponseString... " + ResponseString);
            if (ResponseString.compareTo("IN_PROGRESS") == 0) {
                Intent intent = new Intent(activity, ApplyUpgradeService.class);
                intent.putExtra("version", upgradeVersion);
                activity.startService(intent);
            }
        } catch (Exception e) {
            retval = 3;
            e.printStackTrace();
        }
        return retval;
    }

    /**
     * Filled from the ProjectVersion header when a download is already done.
     * versionsAvailableForUpgrade stores the status text DOWNLOAD_IN_PROGRESS here instead.
     */
    public static String upgradeVersion = "";

    /**
     * For TRUE and ALREADY_DOWNLOADED, passes the ProjectVersion header through Util.Split with a
     * comma. The ALREADY_DOWNLOADED case also keeps the raw header in upgradeVersion. Any other
     * status, or a failure, returns null.
     */
    public static String[] versionsAvailableForUpgrade() {
        String[] ArrayValue = null;

        try {
            DefaultHttpClient HttpClient_obj = new DefaultHttpClient();
            HttpGet httpGet = new HttpGet("http://localhost:8086/HTTP_ISUPGRADE_AVAILABLE");
            httpGet.addHeader("FORCE_UPGRADE", "FALSE#");
            HttpResponse response = null;
            try {
                response = FirebasePerfHttpClient.execute(HttpClient_obj, httpGet);
            } catch (Exception e) {
                e.printStackTrace();
            }
            Header[] h = response.getHeaders("STATUS");
            String ResponseString = h[0].getValue();
            Util.print("HTTP_ISUPGRADE_AVAILABLE _ResponseString... " + ResponseString);
            LogEm.e("Data", "HTTP_ISUPGRADE_AVAILABLE 1:: " + ResponseString);

            if (ResponseString.compareTo("TRUE") == 0) {
                Header[] h1 = response.getHeaders("ProjectVersion");
                ArrayValue = Util.Split(h1[0].getValue(), ",");
            } else if (ResponseString.compareTo("ALREADY_DOWNLOADED") == 0) {
                Header[] h1 = response.getHeaders("ProjectVersion");
                String projectVersion = h1[0].getValue();
                LogEm.e("Data", "ALREADY_DOWNLOADED :: " + projectVersion);
                upgradeVersion = h1[0].getValue();
                ArrayValue = Util.Split(projectVersion, ",");
            } else if (ResponseString.compareTo("DOWNLOAD_IN_PROGRESS") == 0) {
                upgradeVersion = ResponseString;
                LogEm.e("Data", "DOWNLOAD_IN_PROGRESS  :: " + ResponseString);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ArrayValue;
    }


    /**
     * Maps the service status to a code. TRUE is 1 and FALSE is 0. ALREADY_DOWNLOADED is 5 and
     * records the version. DOWNLOAD_IN_PROGRESS is 3, APPLY_IN_PROGRESS is 4, and an unknown
     * status is 7. APPLY_COMPLETED is 2 or 6, depending on the patch check below.
     */
    public static int isUpgradeAvailable() {
        int upgradeStatus = -1;
        try {
            DefaultHttpClient HttpClient_obj = new DefaultHttpClient();
            HttpGet httpGet = new HttpGet("http://localhost:8086/HTTP_ISUPGRADE_AVAILABLE");
            httpGet.addHeader("FORCE_UPGRADE", "FALSE#");

            HttpResponse response = null;
            try {
                response = FirebasePerfHttpClient.execute(HttpClient_obj, httpGet);
            } catch (Exception e) {
                e.printStackTrace();
            }
            Header[] h = response.getHeaders("STATUS");
            String ResponseString = h[0].getValue();
            Util.print("HTTP_ISUPGRADE_AVAILABLE _ResponseString... " + ResponseString);
            if (ResponseString.compareTo("TRUE") == 0) {
                upgradeStatus = 1;
            } else if (ResponseString.compareTo("FALSE") == 0) {
                upgradeStatus = 0;
            } else if (ResponseString.compareTo("ALREADY_DOWNLOADED") == 0) {
                // need to apply the upgrade
                upgradeStatus = 5;
                Header[] h1 = response.getHeaders("ProjectVersion");
                upgradeVersion = h1[0].getValue();
            } else if (ResponseString.compareTo("DOWNLOAD_IN_PROGRESS") == 0) {
                upgradeStatus = 3;
            } else if (ResponseString.compareTo("APPLY_COMPLETED") == 0) {

                // need to check here whether db is updated or not.
                Header[] h1 = response.getHeaders("ProjectVersion");
                String projectVersion = h1[0].getValue();
                // The patch script path is
                // sdCard_Path/Downloads/<version>/<project>/DBScript/EM_db_patch.sql. The result
                // is 2 when Util.readLineFromFile returns true for it, and 6 otherwise.
                String sql_file_name = "EM_db_patch.sql";
                String sql_file_path = Constants.sdCard_Path + "Downloads/"
                        + projectVersion + "/" + Constants.projectName + "/" + "DBScript"
                        + "/" + sql_file_name;

                Util.appendLog("sql_file_path : " + sql_file_path);

                boolean isPatchUpdated = Util.readLineFromFile(activity, sql_file_path);
                if (isPatchUpdated) {
                    upgradeStatus = 2;
                } else {
                    upgradeStatus = 6;
                }

            } else if (ResponseString.compareTo("APPLY_IN_PROGRESS") == 0) {
                upgradeStatus = 4;
            } else {
                Util.print("upgrade: " + ResponseString);
                upgradeStatus = 7;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // On failure an alert is shown on the static activity and 0 is returned, the same code
            // as FALSE.
            ShowAlert_New(Constants.error_occured_in_checking_for_upgrades);
            upgradeStatus = 0;
        }
        return upgradeStatus;
    }

    /**
     * Returns 0 when a download was started and 1 when the download was refused or a failure
     * occurred. Returns 2 when a download or apply is already under way or done, and 3 for an
     * unknown status.
     */
    public static int Upgrade() {
        int Retvalue = 1;
        try {
            DefaultHttpClient HttpClient_obj = new DefaultHttpClient();
            HttpGet httpGet = new HttpGet("http://localhost:8086/HTTP_ISUPGRADE_AVAILABLE");
            httpGet.addHeader("FORCE_UPGRADE", "FALSE#");

            HttpResponse response = null;
            try {
                response = FirebasePerfHttpClient.execute(HttpClient_obj, httpGet);
            } catch (Exception e) {
                e.printStackTrace();
            }
            Header[] h = response.getHeaders("STATUS");
            String ResponseString = h[0].getValue();
            LogEm.e("Data", "HTTP_ISUPGRADE_AVAILABLE 11:: " + ResponseString);
            Util.print("HTTP_ISUPGRADE_AVAILABLE _ResponseString... " + ResponseString);

            // TRUE triggers a second request that starts the download. Its IN_PROGRESS answer
            // gives 0, and any other answer gives 1.
            if (ResponseString.compareTo("TRUE") == 0) {
                HttpClient_obj = new DefaultHttpClient();
                httpGet = new HttpGet("http://localhost:8086/HTTP_DOWNLOAD_UPGRADE");
                response = FirebasePerfHttpClient.execute(HttpClient_obj, httpGet);
                h = response.getHeaders("STATUS");
                ResponseString = h[0].getValue();
                Util.print("HTTP_DOWNLOAD_UPGRADE _ResponseString... " + ResponseString);
                if (ResponseString.compareTo("IN_PROGRESS") == 0) {
                    Retvalue = 0;
                } else {
                    Retvalue = 1;
                }
            } else if (ResponseString.compareTo("ALREADY_DOWNLOADED") == 0) {
                // download already completed
                Retvalue = 2;
            } else if (ResponseString.compareTo("DOWNLOAD_IN_PROGRESS") == 0) {
                Retvalue = 2;
            } else if (ResponseString.compareTo("APPLY_COMPLETED") == 0) {
                Retvalue = 2;
            } else if (ResponseString.compareTo("APPLY_IN_PROGRESS") == 0) {
                Retvalue = 2;
            } else {
                Retvalue = 3;
            }
        } catch (Exception e) {
            // A failure, including a missing STATUS header, shows an alert on the static activity
            // and returns 1.
            ShowAlert_New(Constants.error_occured_upgrade);
            Retvalue = 1;
        }
        return Retvalue;
    }

    /**
     * Loads a page in the layout's webview with JavaScript, file access and plugins enabled.
     * History, form data and cache are cleared and caching is turned off, so each load fetches the
     * content again.
     */
    void DisplayWebView(String url) {

        mywebview = (WebView) findViewById(R.id.webview);
        mywebview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                activity.setTitle(Constants.loading);
                // setProgress expects 0 to 10000, so page progress is scaled by 100: 45 becomes
                // 4500. At 100 the title returns to the app name.
                activity.setProgress(progress * 100);
                if (progress == 100) {
                    activity.setTitle(com.razorpay.R.string.app_name);

                }
            }
        });

        mywebview.setPadding(0, 0, 0, 0);
        WebSettings webSettings = mywebview.getSettings();
        webSettings.setPluginState(WebSettings.PluginState.ON);
        mywebview.getSettings().setAllowFileAccess(true);
        mywebview.getSettings().setJavaScriptEnabled(true);
        mywebview.clearHistory();
        mywebview.clearFormData();
        mywebview.clearCache(true);
        mywebview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        mywebview.setHorizontalScrollBarEnabled(false);


        mywebview.loadUrl(url);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        // The client is set after loadUrl. HelloWebViewClient then keeps later link clicks inside
        // this webview.
        mywebview.setWebViewClient(new HelloWebViewClient());
    }

    private class HelloWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loading the URL in the same view and returning true stops the system from handing
            // the link to another app.
            view.loadUrl(url);
            return true;
        }
    }

    /**
     * Gets the license details from the local licensing service as url
     * parameters.
     */
    private String GetLicenseDetailsToPost() {
        // Appends each header only when it is present, as license_id, tablet_id, start_date and
        // expiry_date. Example: id L1 and tablet T1 give license_id=L1&tablet_id=T1. Without
        // LicenseId the string starts with &tablet_id=. On failure, whatever was built so far is
        // returned.
        String LicenseDetails = "";
        ArrayList<BasicNameValuePair> params = new ArrayList<>(2);


        try {
            DefaultHttpClient http = new DefaultHttpClient();
            HttpGet httpGet = new HttpGet(
                    "http://localhost:8086/HTTP_GET_LIC_INFO");
            HttpResponse response = FirebasePerfHttpClient.execute(http, httpGet);
            Header[] h = response.getHeaders("STATUS");

            h = response.getHeaders("LicenseId");
            if (h.length > 0) {
                LicenseDetails = LicenseDetails + "license_id=" + h[0].getValue();
            }

            h = response.getHeaders("TabletId");
            if (h.length > 0) {
                LicenseDetails = LicenseDetails + "&tablet_id=" + h[0].getValue();
            }


            h = response.getHeaders("LicenseStartDate");
            if (h.length > 0) {
                LicenseDetails = LicenseDetails + "&start_date=" + h[0].getValue();
            }
            h = response.getHeaders("ExpiryDate");
            if (h.length > 0) {
                LicenseDetails = LicenseDetails + "&expiry_date=" + h[0].getValue();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return LicenseDetails;

    }

    /**
     * readLine drops line terminators, so a multi-line body comes back as one joined line. A read
     * error returns the text read up to that point.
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
     * Sends the parameters as a GET query and waits for the server's response
     * within the given timeouts.
     *
     * @param url    URL
     * @param params GET Parameters
     * @return Response as String, or null on error
     */
    private String excutePost(String url, String params) {
        // Appends params after a question mark and sends an HTTP GET, whatever the method name
        // says. It waits up to 8 seconds to connect and 10 seconds for data. Any failure,
        // including a timeout, returns null, which callers have to handle.
        String response = null;

        try {
            HttpClient httpclient = new DefaultHttpClient();
            // Set the timeout in milliseconds until a connection is established.
            final HttpParams httpParams = httpclient.getParams();
            HttpConnectionParams.setConnectionTimeout(httpParams, 8000);
            // Set the default socket timeout (SO_TIMEOUT)
            // in milliseconds which is the timeout for waiting for data.
            HttpConnectionParams.setSoTimeout(httpParams, 10000);

            String getURL = url + "?" + params;
            HttpGet request = new HttpGet(getURL);
            HttpResponse responseGet = FirebasePerfHttpClient.execute(httpclient, request);

            response = inputStreamToString(responseGet.getEntity().getContent()).toString();
            LogEm.e("DemoPlayerActivity", "responsestr :: " + response);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return response;
    }


    /**
     * LicenseActivationListener callback; the fixed activation path in doActivation calls it
     * directly. It deletes a cached profile picture, then opens the language screen when needed.
     * isDemoActivation stays false there, so onActivityResult later runs class loading; otherwise
     * class loading starts at once.
     */
    @Override
    public void onLicenseActivated() {

        try {
            String path = Environment.getExternalStorageDirectory()
                    + "/EmNotes/profile/";
            File pathf = new File(path + "profile_pic.jpg");
            if (pathf.exists()) {
                pathf.delete();
                LogEm.e("Em", ":::::::::::::::::Delete Profile Data::::::::::::");
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }

        if (Constants.isLanguageOptionEnabled == 1) {
            if (!infoLanguagePreferance.contains("isFirstLaunch")) {
                Intent intent = new Intent(
                        LicenseActivationActivity.this,
                        AlertMessageForLanguage.class);
                intent.putExtra("screenCode", 2);
                startActivityForResult(intent, 222);
            } else {
                if (infoLanguagePreferance.getBoolean("isFirstLaunch", false) == false) {
                    Intent intent = new Intent(
                            LicenseActivationActivity.this,
                            AlertMessageForLanguage.class);
                    intent.putExtra("screenCode",2);
                    startActivityForResult(intent, 222);
                } else {
                    new startSelectionScreen().execute();
                }
            }
        } else {
            new startSelectionScreen().execute();
        }

    }

    /**
     * Deletes the template and lcms folders under external storage. Each deletion is tried on its
     * own, so a failure on the first does not stop the second.
     */
    private class DeleteDir extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... params) {
            try {
                String templatePath = Environment.getExternalStorageDirectory() + "/template";
                deleteDirectory(new File(templatePath));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                String lcmsPath = Environment.getExternalStorageDirectory() + "/lcms";
                deleteDirectory(new File(lcmsPath));
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
        }
    }

    /**
     * Autofills the form from a licenses file of lines in the form mac,licenseid,activationkey.
     * Result 0 fills the form, 1 means the file is missing, and 2 means a line without a comma or
     * another read error.
     */
    private class LicenseAutofillTask extends
            AsyncTask<Void, String, Integer> {
        private ProgressDialog dialog;
        private int flag = 0;
        String temp_licenseid, temp_activation_key;
        private String temp_mac_id;

        @Override
        protected void onPreExecute() {

            dialog = new ProgressDialog(LicenseActivationActivity.this);
            dialog.setMessage(Constants.Reading_Autofilling);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();

        }

        @Override
        protected Integer doInBackground(Void... args) {
            BufferedReader reader;
            try {

                File file = new File(
                        Constants.sdCard_Path_App_Res
                                + Constants.SDCARD_ADDITIONAL_FILES_PATH, "licesnes.txt");
                LogEm.e("EM", "File Path:::::" + file.getAbsolutePath());
                LogEm.e("EM","MAc ID:::::" + Constants.TAB_MAC_ID);
                LogEm.e("Em","::::::::::::::::::Sdcard Path When Autofill start:::::::::::::::"+ file.getAbsolutePath());

                reader = new BufferedReader(new InputStreamReader(new FileInputStream(file)));

                // The device MAC is compared without colons: AA:BB:CC becomes AABBCC, which must
                // equal the first field of a line.
                String mac = Constants.TAB_MAC_ID.replaceAll(":", "");
                final StringBuilder sb = new StringBuilder();
                String s = null;
                // each line: mac,licenseid,activationkey
                while ((s = reader.readLine()) != null) {
                    // One line without a comma aborts the whole read with result 2, even if a
                    // matching line comes later.
                    if (s.contains(",") == false) {
                        throw new Exception();
                    }

                    String[] a = s.split(",");

                    temp_mac_id = a[0];
                    temp_licenseid = a[1];
                    temp_activation_key = a[2];
                    LogEm.e("EM", "MAc:::" + temp_mac_id);
                    LogEm.e("EM", "Line:::" + temp_licenseid);

                    // break when match found
                    if (mac.equals(temp_mac_id)) {
                        String temp_mac = Constants.TAB_MAC_ID + ","
                                + temp_licenseid + "," + temp_activation_key
                                + "\n";
                        LogEm.e("EM", "MAc::Found BREAK:" + temp_mac_id);

                        // On a match, the file is rewritten to hold only that line, written with
                        // the MAC as stored in Constants. The loop then ends.
                        FileOutputStream out = new FileOutputStream(file, false);
                        out.write(temp_mac.getBytes());
                        out.close();
                        break;

                    }

                }

                final String response = sb.toString();
                LogEm.e("EM", "SB::::" + response.toString());

            } catch (final FileNotFoundException e) {

                flag = 1;
            } catch (Exception e) {
                flag = 2;
            }
            return flag;
        }

        @Override
        protected void onPostExecute(Integer result) {
            LogEm.e("EM", "onPostExecute::::" + result);
            switch (result) {
                case 0:
                    activationFunction(temp_licenseid, temp_activation_key);
                    break;
                case 1:
                    activationFunction("", "");
                    Toast.makeText(LicenseActivationActivity.this,
                            Constants.test_autofil_unsuccessful,
                            Toast.LENGTH_LONG).show();
                    break;
                case 2:
                    activationFunction("", "");
                    Toast.makeText(LicenseActivationActivity.this,
                            Constants.test_file_not_readable,
                            Toast.LENGTH_LONG).show();
                    break;
                default:
                    break;
            }

            // The dialog closes after the form is filled, so the key formatter has already run on
            // the new text.
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }

    }

    /**
     * OK also starts RegisterTabletOnline with text. That task later matches text in
     * actionAfterActivtationAndRenew, so the exact wording passed here decides what happens after
     * registration.
     */
    public void ShowAlert(Activity activity, String title, String msg,
                          final String text) {
        // Creating alert Dialog with one Button
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);

        // Setting Dialog Title
        alertDialog.setTitle(title);

        // Setting Dialog Message
        alertDialog.setMessage(msg);


        alertDialog.setPositiveButton(Constants.txt_msg_ok,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            dialog.dismiss();
                            new RegisterTabletOnline(text).execute();
                        } catch (Exception es) {
                        }

                    }
                });


        // Showing Alert Message
        AlertDialog alert = alertDialog.create();
        alert.show();
        alert.getButton(-1).setTextColor(getResources().getColor(R.color.sch_black_color));
    }

    /**
     * Behaves like ShowAlert, but the dialog is built on this activity whatever activity is
     * passed, and its button is not recolored.
     */
    public void ShowAlert1(Activity activity, String title, String msg,
                           final String text) {
        // Creating alert Dialog with one Button
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(
                LicenseActivationActivity.this);

        // Setting Dialog Title
        alertDialog.setTitle(title);

        // Setting Dialog Message
        alertDialog.setMessage(msg);

        alertDialog.setPositiveButton(Constants.txt_msg_ok,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        dialog.dismiss();

                        new RegisterTabletOnline(text).execute();
                    }
                });
        // Showing Alert Message
        alertDialog.show();

    }

    /**
     * Deletes children depth first, because File.delete removes only empty directories. It stops
     * at the first child that fails and returns false, leaving the remaining entries. A plain file
     * is deleted directly.
     */
    public static boolean deleteDirectory(File file) {
        if (file.isDirectory()) {
            File files[] = file.listFiles();
            for (int i = 0; i < files.length; i++) {
                if (!deleteDirectory(files[i])) {
                    return false;
                }
            }
        }
        return file.delete();
    }

    /**
     * Branches on the exact status text, ignoring case. Renewal restarts through Splash, and an
     * activation renewal only closes this screen. Activation writes a first-launch marker,
     * restores the expiry date, clears the stack and broadcasts the restart. Any other text does
     * nothing.
     */
    private void actionAfterActivtationAndRenew(final String str_text) {
        if (str_text.equalsIgnoreCase("Renewal Status:RENEWED")) {
            try {
                DashboardActivity.activity.finish();

            } catch (Exception ex) {
            }
            Intent mStartActivity1 = new Intent(activity, Splash.class);
            activity.startActivity(mStartActivity1);
            activity.finish();
        } else if (str_text.equalsIgnoreCase("Activation Status:RENEWED")) {
            Util.appendLog("License service renewed successfully ");
            activity.finish();
        } else if (str_text.equalsIgnoreCase("Activation Status:ACTIVATED")) {
            // The marker file is created only when it is absent, so repeated activations keep a
            // single FIRST_LAUNCH line.
            String filePath = activity.getApplicationContext().getFilesDir().getAbsolutePath() + "/ExLicenseActivated.Lic";
            File file = new File(filePath);// getting path and name
            Util.appendLog("File path for lic" + file);
            if (!file.exists()) {
                // if file does not exist then create file
                try {
                    File file1 = new File(
                            activity.getApplicationContext().getFilesDir().getAbsolutePath(), "ExLicenseActivated.Lic");

                    FileWriter filewriter = new FileWriter(file1, true);
                    filewriter.write("FIRST_LAUNCH" + "\n");
                    filewriter.flush();
                    filewriter.close();
                } catch (Exception e) {
                    Util.appendLog(e.getMessage());
                }
            }

            // The captured expiry date is copied back unless it contains an uppercase N.
            if (!tempexpdate.contains("N")) {
                Constants.expiryDate = tempexpdate;
            }
            try {
                prepareAndClearActivityStack();
                Intent mStartActivity1 = new Intent();
                mStartActivity1.setAction("RESTART_APPLICATION_EM_DE");
                // The broadcast reaches the restart receiver while an instance is registered; the
                // receiver relaunches the app.
                activity.sendBroadcast(mStartActivity1);
                DashboardActivity.activity.finish();
            } catch (Exception es) {
            }
        }
    }

    /**
     * Sends the license and device details to the registration endpoint after the user confirms a
     * result alert. It then decides between asking for a password and continuing with
     * actionAfterActivtationAndRenew for str_text.
     */
    private class RegisterTabletOnline extends AsyncTask<Void, Void, Void> {
        private ProgressDialog pDialog = null;
        private String str_response="", str_text;

        public RegisterTabletOnline(String str_text) {
            this.str_text=str_text;
        }
        @Override
        protected void onPreExecute() {
            pDialog = new ProgressDialog(LicenseActivationActivity.this);
            pDialog.setMessage(Constants.binding_user_data);
            pDialog.setCancelable(false);
            pDialog.setCanceledOnTouchOutside(false);
            pDialog.show();
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            String finalUrl = "";
            // Building the payload itself calls the local licensing service and the database,
            // which is why it stays in the background step.
            JSONObject jsonObject = getLicAndTabletInfoForTabletBinding();

            try {
                JSONObject tabletDetails = jsonObject.getJSONObject("tablet_details");
                JSONObject licenseDetails = jsonObject.getJSONObject("license_details");
                try {
                    // The checksum is an MD5 over the salt and seven fields in this fixed order.
                    // Changing the order or any field changes the hash.
                    String checksum = objUtil.md5Hash(Constants.STR_API_SALT,
                            tabletDetails.getString("manufacturer"), tabletDetails.getString("model"),
                            licenseDetails.getString("license_id"), licenseDetails.getString("tablet_id"),
                            licenseDetails.getString("start_date"), licenseDetails.getString("expiry_date"),
                            tabletDetails.getString("app_version_code"));

                    try {
                        List<BasicNameValuePair> nameValuePairs = new ArrayList<>(2);
                        nameValuePairs.add(new BasicNameValuePair("data", jsonObject.toString()));
                        nameValuePairs.add(new BasicNameValuePair("checksum", checksum));
                        nameValuePairs.add(new BasicNameValuePair("api_key", Constants.STR_API_KEY));

                        // The JSON is URL-encoded with the platform default charset, and the
                        // checksum is trimmed before it is appended.
                        String urlParams = "data=" + URLEncoder.encode(jsonObject.toString()) + "&checksum=" + checksum.trim() + "&api_key=" + "API_KEY_PLACEHOLDER" + "&demo=12121";

                        finalUrl = "https://www.vendor.example/user/tablet-register/";
                        str_response = excutePost(finalUrl, urlParams);
                    } catch (Exception er) {
                        er.printStackTrace();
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
        protected void onPostExecute(Void result) {
            try {
                if (pDialog != null && pDialog.isShowing()) {
                    pDialog.dismiss();
                }
                // A null or malformed response throws here. Like every outcome other than a
                // password request, it ends in actionAfterActivtationAndRenew.
                JSONObject jsonObject = new JSONObject(str_response);

                if (jsonObject.has("status") && !jsonObject.isNull("status")) {
                    boolean status = jsonObject.optBoolean("status");

                    if (jsonObject.has("redirecturl") && !jsonObject.isNull("redirecturl")) {
                        final String redirecturl = jsonObject.optString("redirecturl");
                        // A non-empty redirecturl replaces Constants.regURL whatever the status
                        // says.
                        if(redirecturl!=null && !redirecturl.equals("")) {
                            Constants.regURL=redirecturl;
                        }
                    }

                    // Only status true together with ask_for_password true opens the password
                    // dialog. A false status, a missing field or ask_for_password false go
                    // straight on.
                    if(status) {
                        if (jsonObject.has("ask_for_password") && !jsonObject.isNull("ask_for_password")) {
                            boolean ask_for_password = jsonObject.optBoolean("ask_for_password");
                            if (ask_for_password) {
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
            super.onPostExecute(result);
        }
    }
    /**
     * OK with a blank password only closes the dialog and nothing further happens. A non-blank
     * password starts ValidateUserPassword. Cancel always starts the validation with the blank
     * flag, which then proceeds without a password. A login_status of wrong shows the
     * wrong-password line.
     */
    public void dialoBoxPass(String str, final String str_data, String login_status) {
        LayoutInflater getpassword = LayoutInflater.from(LicenseActivationActivity.this);
        View passwordview = getpassword.inflate(R.layout.password_dialog_box, null);
        AlertDialog.Builder getpasswordalertbuilder = new AlertDialog.Builder(LicenseActivationActivity.this);
        getpasswordalertbuilder.setView(passwordview);
        getpasswordalertbuilder.setCancelable(false);

        final TextView txt_uesr_id_dailog = (TextView) passwordview.findViewById(R.id.userId);
        txt_uesr_id_dailog.setText(str);
        txt_uesr_id_dailog.setClickable(false);
        final EditText userInputDialogEditTextPassword = (EditText) passwordview.findViewById(R.id.userPass);

        final TextView dialoglogin_status = (TextView) passwordview.findViewById(R.id.dialogLoginStatus);
        if ("wrong".equals(login_status)) {
            dialoglogin_status.setVisibility(View.VISIBLE);
            dialoglogin_status.setText(Constants.wrng_pwd);
        } else {
            dialoglogin_status.setVisibility(View.GONE);
        }

        getpasswordalertbuilder.setCancelable(false).setPositiveButton("Ok",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                        try {
                            if (!userInputDialogEditTextPassword.getText().toString().trim().equals("")) {
                                if (LicenseActivationActivity.this.dialog != null) {
                                    LicenseActivationActivity.this.dialog.dismiss();
                                }
                                new ValidateUserPassword(str_data, userInputDialogEditTextPassword.getText().toString().trim(), false).execute("");
                            }
                        } catch (Exception ea) {
                        }
                    }
                }).setNegativeButton("Cancel",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                        try {
                            if (LicenseActivationActivity.this.dialog != null) {
                                LicenseActivationActivity.this.dialog.dismiss();
                            }
                            new ValidateUserPassword(str_data, userInputDialogEditTextPassword.getText().toString().trim(), true).execute("");
                        } catch (Exception ex) {
                        }
                    }
                });
        // create alert dialog
        AlertDialog alertGetPasword = getpasswordalertbuilder.create();
        // show alert
        alertGetPasword.show();
        // -2 and -1 are BUTTON_NEGATIVE and BUTTON_POSITIVE. They are recolored after show because
        // the buttons exist only then.
        alertGetPasword.getButton(-2).setTextColor(getResources().getColor(R.color.sch_black_color));
        alertGetPasword.getButton(-1).setTextColor(getResources().getColor(R.color.sch_black_color));

    }


    /**
     * Unlike dialoBoxPass, OK with a blank password keeps this dialog open, because dismiss sits
     * inside the non-blank check. It is built on the static activity.
     */
    public void ShowAlert_TabletBinding1(String Msg, final String str_data) {
        final Dialog Dialog = new Dialog(activity);
        Dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Dialog.setContentView(R.layout.deafauldialog_ask_pass);
        Dialog.setTitle(Constants.title_message + ":");

        TextView txt = (TextView) Dialog.findViewById(R.id.txt_title);
        txt.setText(" " + Msg);

        final EditText est_pass = (EditText) Dialog.findViewById(R.id.edt_pass);

        Button ok = (Button) Dialog.findViewById(R.id.btn_yes);
        ok.setBackgroundResource(R.drawable.oka_btn_selector);

        Button cancel = (Button) Dialog.findViewById(R.id.btn_no);
        cancel.setBackgroundResource(R.drawable.skip_btn_selector);

        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (!est_pass.getText().toString().trim().equals("")) {
                        Dialog.dismiss();
                        new ValidateUserPassword(str_data, est_pass.getText().toString().trim(), false).execute("");
                    }
                } catch (Exception ex) {
                }
            }
        });

        cancel.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Dialog.dismiss();
                    new ValidateUserPassword(str_data, est_pass.getText().toString().trim(), true).execute("");

                } catch (Exception ex) {
                }
            }
        });

        Dialog.setCancelable(false);
        Dialog.show();


    }

    /**
     * Handles the older layout's buttons by view id. The fields it touches, such as tl and
     * btnActivateLicense, are bound only in the btnRenew case, so the other cases depend on that
     * having run.
     */
    @SuppressWarnings("deprecation")
    public void Button_Click_Listener(View v) {
        switch (v.getId()) {
            case R.id.btnActivateLicense:
                // Renews only when the button text is exactly Renew, the text the btnRenew case
                // sets.
                if (((String) btnActivateLicense.getText()).compareTo("Renew") == 0) {
                    Renew();
                }
                break;
            case R.id.btnActivate:
                txtStatus.setVisibility(View.GONE);
                btnActivate.setVisibility(View.GONE);
                btnExit.setVisibility(View.GONE);
                tl.setVisibility(View.VISIBLE);
                break;
            case R.id.btnRenew:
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
            case R.id.btnCancel:
                txtStatus.setVisibility(View.VISIBLE);

                btnActivate.setVisibility(View.VISIBLE);
                btnExit.setVisibility(View.VISIBLE);
                tl.setVisibility(View.GONE);

                break;
            case R.id.btnExit:
                finish();
                // finish alone would leave the process running; System.exit ends it right after.
                System.exit(0);
                break;
            case R.id.btnViewContents:
                btnActivate.setVisibility(View.GONE);
                btnViewContents.setVisibility(View.GONE);
                btnDownload.setVisibility(View.GONE);
                txtStatus.setVisibility(View.GONE);
                btnExit.setVisibility(View.GONE);
                DisplayWebView("http://localhost:8087/Index.htm");
                break;

            default:
                break;
        }
    }

    /**
     * Combines the license info and the tablet info into one json object.
     *
     * @return Json object for both tablet and license info
     */
    private JSONObject getLicAndTabletInfoForTabletBinding() {
        // Returns an object holding license_details and tablet_details. A failing put leaves it
        // partly filled instead of throwing.
        JSONObject info = new JSONObject();
        try {
            info.put("license_details", getLicenseDetailsForTabletBinding());
            info.put("tablet_details", getTabletInfoForTabletBinding());

        } catch (JSONException e1) {
            e1.printStackTrace();
        }

        return info;
    }

    /**
     * Collects the device and app details of the tablet.
     *
     * @return Json object for  tablet info
     */
    private JSONObject getTabletInfoForTabletBinding() {
        // tablet_config is a single string of key:value pairs, each ending in a semicolon, for
        // memory, RAM, CPU, resolution, density and a plugin version.
        JSONObject tabletConfig = new JSONObject();
        try {
            PackageInfo packageInfo = null;
            try {
                packageInfo = getPackageManager().getPackageInfo(this.getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            tabletConfig.put("manufacturer", Build.MANUFACTURER);
            tabletConfig
                    .put("model", Build.MODEL);
            tabletConfig.put("tablet_brand", Build.BRAND);
            tabletConfig.put("app_version_name", packageInfo.versionName);
            tabletConfig.put("app_version_code", packageInfo.versionCode);
            tabletConfig.put("operating_system", System.getProperty("os.name"));
            tabletConfig.put("operating_system_version", Build.VERSION.RELEASE);
            StringBuilder sb = new StringBuilder();
            sb.append("free_internal_memory:" + Util.getInternalAvailableSpace() + ";");
            sb.append("total_internal_memory:" + Util.getInternalTotalSpace() + ";");
            sb.append("total_ram:" + Util.getTotalRAM() + ";");
            sb.append("cpu_name:" + Util.getCpuInfo() + ";");
            sb.append("cpu_speed:" + Util.getMaxCPUFreqMHz() + ";");
            sb.append("cpu_speed:" + Util.getMaxCPUFreqMHz() + ";");

            Display display = ((WindowManager)activity.
                    getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);

            // Resolution is written as width*height in pixels of the default display, for example
            // 1280*800.
            sb.append("device_resolution:" + outMetrics.widthPixels + "*" + outMetrics.heightPixels + ";");
            sb.append("device_density:" + activity.getResources().getDisplayMetrics().densityDpi + "dpi;");

            String flashVersion = "";

            // Check flash version
            try {
                // The version stays empty when that package is not installed.
                PackageInfo flashInfo = activity.getPackageManager().getPackageInfo("com.adobe.flashplayer", 0);
                flashVersion = flashInfo.versionName;
            } catch (Exception e) {
            }

            sb.append("flash_version:" + flashVersion + ";");
            tabletConfig.put("tablet_config", sb);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return tabletConfig;
    }

    /**
     * Fetches the license details from the local licensing service
     * (HTTP_GET_LIC_INFO) and adds the board and class details.
     *
     * @return Json object for  license info
     */
    public JSONObject getLicenseDetailsForTabletBinding() {
        // Fills license fields from the local service headers, skipping any that are absent. It
        // then adds the entered activation key, the first board from the database and
        // Constants.CLASS_NAME.
        JSONObject licenseDetails = new JSONObject();
        try {
            DefaultHttpClient http = new DefaultHttpClient();
            HttpGet httpGet = new HttpGet(
                    "http://localhost:8086/HTTP_GET_LIC_INFO");
            HttpResponse response = FirebasePerfHttpClient.execute(http, httpGet);
            Header[] h = response.getAllHeaders();
            for (int i = 0; i < h.length; i++) {
                Header header = h[i];
            }

            h = response.getHeaders("STATUS");
            h = response.getHeaders("LicenseId");
            if (h.length > 0) {
                licenseDetails.put("license_id", h[0].getValue());
            }


            h = response.getHeaders("TabletId");
            if (h.length > 0) {
                licenseDetails.put("tablet_id", h[0].getValue());
            }
            h = response.getHeaders("LicenseStartDate");
            if (h.length > 0) {
                licenseDetails.put("start_date", h[0].getValue());
            }
            h = response.getHeaders("ExpiryDate");
            if (h.length > 0) {
                licenseDetails.put("expiry_date", h[0].getValue());
            }
            h = response.getHeaders("ProjectName");
            if (h.length > 0) {
                licenseDetails.put("project_name", h[0].getValue());
            }
            h = response.getHeaders("BufferDays");
            if (h.length > 0) {
                licenseDetails.put("buffer_days", h[0].getValue());
            }

            // ActivationKey is set by doActivation, so it is empty before the user has started an
            // activation.
            licenseDetails.put("activation_key'", "" + ActivationKey);

            // The defaults 0 and empty name remain when the board query fails or returns no rows.
            String board_id = "0", board_name = "";
            try {
                String board_qr = sqlQueriesSingleton.getQueries().getMasterBoard();
                CommentsDataSource commentsDataSource = new CommentsDataSource(activity,
                        board_qr,
                        "resource_rack");
                commentsDataSource.open();
                ArrayList<MasterBoardBean> arrBoardBean = commentsDataSource.getAllMasterBoardData();
                commentsDataSource.close();

                MasterBoardBean boardBeanExtraMark = null;
                boardBeanExtraMark = arrBoardBean.get(0);
                board_id = boardBeanExtraMark.getmRank_id() + "";
                board_name = boardBeanExtraMark.getmBoard_name();

            } catch (Exception e) {
            }
            licenseDetails.put("board_id'", "" + board_id);
            licenseDetails.put("board_name'", "" + board_name);
            licenseDetails.put("class_name'", "" + Constants.CLASS_NAME);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return licenseDetails;
    }

    /**
     * Clears the activity stack and ends the process. If clearing throws, the catch ends the
     * process itself.
     */
    private void closeApplication() {
        GlobalAppClass.getInstance().addActivityToStack(DashboardActivity.activity);

        try {
            prepareAndClearActivityStack();
        } catch (Exception ex) {
            finish();
            android.os.Process.killProcess(android.os.Process.myPid());
            Runtime.getRuntime().exit(0);
        }
        finish();
        android.os.Process.killProcess(android.os.Process.myPid());
        Runtime.getRuntime().exit(0);
    }

    /**
     * Copies each known header from the local service into Constants, leaving a field unchanged
     * when its header is absent. Email is the exception: it becomes empty when missing or when it
     * fails Patterns.EMAIL_ADDRESS.
     */
    public static void GetLicenseDetails() {
        try {
            DefaultHttpClient http = new DefaultHttpClient();
            HttpGet httpGet = new HttpGet(
                    "http://localhost:8086/HTTP_GET_LIC_INFO");
            HttpResponse response = FirebasePerfHttpClient.execute(http, httpGet);
            Header[] h = response.getAllHeaders();
            for (int i = 0; i < h.length; i++) {
                LogEm.e("GetLicenseDetails", h[i].getName() + " -- " + h[i].getValue());
            }

            h = response.getHeaders("STATUS");
            if (h.length > 0) {
                Constants.status = h[0].getValue();
            }
            h = response.getHeaders("LicenseId");
            if (h.length > 0) {
                Constants.licenseId = h[0].getValue();
            }
            h = response.getHeaders("LicenseStartDate");
            if (h.length > 0) {
                Constants.startDate = h[0].getValue();
            }
            h = response.getHeaders("ExpiryDate");
            if (h.length > 0) {
                Constants.expiryDate = h[0].getValue();
            }
            h = response.getHeaders("ProjectName");
            if (h.length > 0) {
                Constants.projectName = h[0].getValue();
            }
            h = response.getHeaders("TabletId");
            if (h.length > 0) {
                Constants.tabletId = h[0].getValue();
            }
            h = response.getHeaders("Email");
            if (h.length > 0) {
                if (h[0].getValue() != null && Patterns.EMAIL_ADDRESS.matcher(h[0].getValue()).matches()) {
                    Constants.email = h[0].getValue();
                } else {
                    Constants.email = "";
                }
            } else {
                Constants.email = "";
            }
            h = response.getHeaders("PhoneNumber");
            if (h.length > 0) {
                Constants.phoneNumber = h[0].getValue();
            }
            h = response.getHeaders("BufferDays");
            if (h.length > 0) {
                // A non-numeric BufferDays throws into the outer catch, so the renewal fields
                // after it are not read.
                Constants.bufferDays = Integer.parseInt(h[0].getValue());
            }
            h = response.getHeaders("RenewalId");
            if (h.length > 0) {
                Constants.renewalId = h[0].getValue();
            }
            h = response.getHeaders("RenewalKey");
            if (h.length > 0) {
                Constants.renewalKey = h[0].getValue();
            }
            h = response.getHeaders("RenewalDate");
            if (h.length > 0) {
                Constants.renewalDate = h[0].getValue();
            }
            h = response.getHeaders("RenewalValidity");
            if (h.length > 0) {
                Constants.renewalValidity = h[0].getValue();
            }
            h = response.getHeaders("RenewalLotName");
            if (h.length > 0) {
                Constants.renewalLotName = h[0].getValue();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps the license status returned by the licensing service to the
     * screen or dialog to show.
     */
    private class checkIsLicIsActivated extends
            AsyncTask<Byte, Void, Integer> {
        /**
         * Initial value -1 matches the onPostExecute case that only closes the dialog.
         */
        private int isLicStatus = -1;

        @Override
        protected Integer doInBackground(Byte... params) {
            // Codes returned: 0 continues to class loading, 2 is buffer period, 3 is expired, 4 is
            // tampered, 8 is any other status, and 9 is an exception.
            byte selectedValue = params[0];

            try {
                switch (selectedValue) {
                    case 1:
                        initilizeLicenseData(license_activation_serv
                                .getLicenseData());
                        // save the expiry date here
                        infoPrefsEditor = myInfoPrefs.edit();
                        infoPrefsEditor.putString("expdate",
                                Constants.expiryDate);
                        infoPrefsEditor.commit();
                        new startSelectionScreen().execute();
                        return 0;
                    case 2:
                        // buffer period
                        saveLaunchInfo();
                        return 2;
                    case 3:
                        // expired
                        saveLaunchInfo();
                        return 3;
                    case 4:
                        // tampered
                        return 4;
                    default:
                        return 8;
                }

            } catch (Exception ec) {
                LogEm.e("EM", "Exception in checkis activated:::" + ec);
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
                    showRenwDialog(LicenseActivationActivity.this, "StudyApp :: ",
                            Constants.str_lic_exp_msg);
                    break;
                case 2:
                    // Buffer Period checking
                    dismissProgDialog();
                    int days = 0;
                    try {
                        // The buffer end and the expiry are millisecond strings. A difference of
                        // 259200000 gives 3 and the text "within 3 days". If either value fails to
                        // parse, days stays 0.
                        days = Integer.parseInt("" + calculateDaysDifference(
                                Long.parseLong(Constants.bufferExpiryDate),
                                Long.parseLong(Constants.expiryDate)));
                    } catch (Exception e) {
                    }

                    // Wording: 1 gives "within 1 day ", 2 or more give "within N days", and 0 or a
                    // negative count gives "by today".
                    String days_prefix = days > 0 ? (days == 1 ? "within 1 day "
                            : "within " + days + " days") : "by today";
                    showRenwDialog(LicenseActivationActivity.this, "StudyApp :: ",
                            Constants.buffer_msg_days_prefix + days_prefix
                                    + Constants.buffer_msg_days_postfix);
                    break;
                case 3:
                    // expired
                    dismissProgDialog();
                    showDialogExit(LicenseActivationActivity.this, "StudyApp",
                            Constants.expire_msg);
                    break;

                case 4:
                    // tampered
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
                    break;
                case 9:
                    // other exception
                    dismissProgDialog();
                    showCustomDialog(LicenseActivationActivity.this, "StudyApp",
                            Constants.str_lic_validation_mesg);
                    break;
                default:
                    dismissProgDialog();
                    showCustomDialog(LicenseActivationActivity.this, "StudyApp",
                            Constants.str_lic_validation_mesg);
                    break;
            }
        }
    }

    /**
     * Loads the class list and opens the next screen.
     */
    private class startSelectionScreen extends
            AsyncTask<Void, Void, ArrayList<ClassModel>> {

        /**
         * Loads classes in the background and, on the UI thread, picks a flow from how many there
         * are.
         */
        @Override
        protected ArrayList<ClassModel> doInBackground(Void... params) {
            ArrayList<ClassModel> arrClassBean = startClassSubjectSectionScreens();


            return arrClassBean;
        }

        @Override
        protected void onPostExecute(ArrayList<ClassModel> result) {

            super.onPostExecute(result);
            dismissProgDialog();
            if (result != null) {
                GlobalAppClass.getInstance().arrClassBean = result;
                // With an empty list only the dialog closes and the screen stays as it is.
                if (result.size() > 0) {
                    if (result.size() == 1) {
                        LogEm.e("EM", "DemoPlayerActivity----->Launch StartSubjectSelectionScreen---->");

                        try {
                            LogEm.e("EM",":::::::::Value is set in Model GlobalAppClass.getInstance().objBoardClassBean:::::::::::77777777777777");
                            GlobalAppClass.getInstance().objBoardClassBean = result.get(0);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        GlobalAppClass.getInstance().isSingleClass = true;
                        startClassSelectionScreen(result);
                    }
                    else {

                        LogEm.e("EM", "DemoPlayerActivity----->Launch startClassSelectionScreen---->");
                        GlobalAppClass.getInstance().isSingleClass = false;

                        // Both branches load the subjects of the first class, so the ISDEMOTAB
                        // value does not change the outcome here.
                        if (Constants.ISDEMOTAB == 1 || Constants.ISDEMOTAB == 2) {
                            dismissProgDialog();
                            LogEm.e("EM", "l100  Called from DemoPlayerActivity %");
                            new StartSubjectSelectionScreen().execute(result.get(0));
                        } else {

                            LogEm.e("EM", "%%%%%%%%%%%%%%%% L 3597 Called from DemoPlayerActivity %%%%%%%%%%%%%%%%%");
                            Log.e("EM", "SplashScreen---->startClassSelectionScreen called----->");
                            new StartSubjectSelectionScreen().execute(result.get(0));

                            dismissProgDialog();
                        }
                    }
                }
            }

        }

    }

    /**
     * Loads the subjects of the given class and continues the subject flow.
     */
    private class StartSubjectSelectionScreen extends
            AsyncTask<ClassModel, String, ArrayList<SubjectModel>> {

        private ClassModel objBoardClassBean;

        @Override
        protected ArrayList<SubjectModel> doInBackground(
                ClassModel... params) {

            // The class is kept in a field so onPostExecute can pass it on with the loaded
            // subjects.
            objBoardClassBean = params[0];
            ArrayList<SubjectModel> arrSubjectBean = getSelectedClassSubjects(objBoardClassBean.getmRack_id());
            return arrSubjectBean;
        }

        @Override
        protected void onPostExecute(ArrayList<SubjectModel> result) {

            super.onPostExecute(result);
            setSubjectFlow(result, objBoardClassBean);
        }

    }

    /**
     * Continues only when the sdCard_Path directory exists; otherwise it shows Util's exit dialog.
     * It clears the custom stack, stores the subjects and class, and reloads the class list on the
     * UI thread. It then opens the language screen or HomeActivity by the same isFirstLaunch rule
     * as startClassSelectionScreen.
     */
    public void setSubjectFlow(ArrayList<SubjectModel> arrSubjectBean, ClassModel objBoardClassBean) {
        try {
            if (new File(Constants.sdCard_Path).exists()) {
                GlobalAppClass.hmCustomStack.clear();
                LogEm.e("EM",":::::::::Value is set in Model GlobalAppClass.getInstance().objBoardClassBean:::::::::::666666666");
                GlobalAppClass.arrSubjectBean = arrSubjectBean;
                if (GlobalAppClass.getInstance() != null) {
                    GlobalAppClass.getInstance().objBoardClassBean = objBoardClassBean;
                }

                // The class list is read again here, replacing the list startSelectionScreen
                // stored.
                GlobalAppClass.getInstance().arrClassBean = startClassSubjectSectionScreens();

                if (Constants.isLanguageOptionEnabled == 1) {
                    if (!infoLanguagePreferance.contains("isFirstLaunch")) {
                        Intent intent = new Intent(LicenseActivationActivity.this, AlertMessageForLanguage.class);
                        intent.putExtra("screenCode",2);
                        startActivityForResult(intent, 222);
                        isDemoActivation=true;
                    } else {
                        if (infoLanguagePreferance.getBoolean("isFirstLaunch", false) == false) {
                            Intent intent = new Intent(LicenseActivationActivity.this, AlertMessageForLanguage.class);
                            intent.putExtra("screenCode",2);
                            startActivityForResult(intent, 222);
                            isDemoActivation=true;
                        } else {
                            LogEm.e("EM","%%%%%%%%%%%%%%%% Called from Splash %%%%%%%%%%%%%%%%%");

                            startActivity(new Intent(LicenseActivationActivity.this, HomeActivity.class));
                            finish();
                        }
                    }
                } else {
                    LogEm.e("EM", "%%%%%%%%%%%%%%%% Called from Splash %%%%%%%%%%%%%%%%%");

                    startActivity(new Intent(LicenseActivationActivity.this, HomeActivity.class));
                    finish();

                }

            } else {
                Util.showDialogExit(this, "StudyApp", Constants.str_sdcard_mesg_path);
            }
        } catch (Exception ex) {

        }
    }

    /**
     * Sends the renewal ID and key to the local service, polls until renewal leaves IN_PROGRESS,
     * and shows the final status.
     */
    protected class asyncRenew extends AsyncTask<String, Void, String> {
        private String AlertMessage = "";
        private Boolean AlertStatus = false;
        private LicenseActivationActivity activity;
        private Context context;
        private ProgressDialog dialog;

        public asyncRenew(LicenseActivationActivity activity) {
            this.activity = activity;
            context = activity;
            dialog = new ProgressDialog(context);
        }

        @Override
        protected void onPreExecute() {
            dialog.setMessage(Constants.please_wait);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }

        @Override
        protected void onProgressUpdate(Void... progress) {
            if (AlertStatus) {
                ShowAlert(LicenseActivationActivity.this, "StudyApp", Constants.alert, AlertMessage);
                AlertStatus = false;
            }
        }

        @Override
        protected String doInBackground(String... params) {
            try {
                DefaultHttpClient HttpClient_obj = new DefaultHttpClient();
                HttpGet httpGet = new HttpGet(
                        "http://localhost:8086/HTTP_RENEW_LICENSE");
                // Each header value carries a trailing marker character (#, % or $), the same
                // pattern asyncActivate uses.
                httpGet.addHeader("HTTP_RENEWAL_ID", RenewalId + "#");
                httpGet.addHeader("HTTP_RENEWAL_KEY", RenewalKey + "%");
                httpGet.addHeader("HTTP_RENEWAL_WAY", ActivationWay + "$");
                HttpResponse response = FirebasePerfHttpClient.execute(HttpClient_obj, httpGet);
                Header[] h = response.getHeaders("STATUS");
                response.getAllHeaders();
                String ResponseString = h[0].getValue();

                // poll the renewal status while it is in progress
                if (ResponseString.compareTo("IN_PROGRESS") == 0) {
                    HttpClient_obj = new DefaultHttpClient();
                    httpGet = new HttpGet(
                            "http://localhost:8086/HTTP_GET_RENEW_LICENSE_STATUS");
                    httpGet.addHeader("HTTP_RENEWAL_WAY", ActivationWay + "#");
                    Boolean fResp = true;
                    // Polls every 2 seconds while the status is IN_PROGRESS, with no attempt
                    // limit. For SmsBased, the first IN_PROGRESS sets a wait message. Later checks
                    // read SMS_STATUS and leave early when it is neither SMS_SENT nor IN_PROGRESS.
                    while (ResponseString.compareTo("IN_PROGRESS") == 0) {
                        response = FirebasePerfHttpClient.execute(HttpClient_obj, httpGet);
                        ResponseString = response.getHeaders("STATUS")[0].getValue();
                        if (ActivationWay.compareTo("SmsBased") == 0) {
                            if (ResponseString.compareTo("IN_PROGRESS") == 0
                                    && fResp) {
                                fResp = false;
                                AlertMessage = "License Will be Renewed in 10-15 minutes.";
                                AlertStatus = true;
                            } else if (ResponseString.compareTo("IN_PROGRESS") == 0) {
                                String cResp = response.getHeaders("SMS_STATUS")[0].getValue();
                                if (cResp.compareTo("SMS_SENT") != 0 && cResp
                                        .compareTo("IN_PROGRESS") != 0) {
                                    AlertStatus = true;
                                    AlertMessage = cResp;
                                    break;
                                }
                            }
                        }
                        Thread.sleep(2000);
                    }
                }
                // The last status, or an error sentence on failure, goes into the shared
                // Act_Status that onPostExecute reads.
                Act_Status = ResponseString;
            } catch (Exception e) {
                Act_Status = " Error Occured while comunicating"
                        + " with licensing service. ";
            }
            return "";
        }

        @Override
        protected void onPostExecute(String result) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            // The result alert's OK starts tablet registration with the renewal status text.
            ShowAlert(LicenseActivationActivity.this, "StudyApp", Constants.Renewal_status,
                    Constants.Renewal_status + " :" + Act_Status);
        }
    }

    /**
     * After ACTIVATED, confirms activation with the local service and asks it to start its server.
     * When the server reports VALID, it sends the license details to the expiry-date endpoint,
     * then shows a result alert whose OK starts tablet registration.
     */
    private class CheckIsLicActivitedAfterActivation extends AsyncTask<String, String, String> {
        private int activationStatus = -1;

        @Override
        protected String doInBackground(String... params) {
            try {
                HttpResponse isActivatedResponse = FirebasePerfHttpClient.execute(new DefaultHttpClient(),
                        new HttpGet("http://localhost:8086/HTTP_GET_ISACTIVATED"));
                if (isActivatedResponse.getHeaders("STATUS")[0].getValue().compareTo("TRUE") == 0) {
                    Header[] h = FirebasePerfHttpClient.execute(new DefaultHttpClient(),
                            new HttpGet("http://localhost:8086/HTTP_START_SERVER")).getHeaders("STATUS");
                    Act_Status = h[0].getValue();
                    Util.print("HTTP_START_SERVER h[0].getValue... " + h[0].getValue());
                    Log.i("DATA_TEST", "Act_Status :: " + Act_Status);
                    if (Act_Status.compareTo("VALID") == 0) {
                        Log.i("DATA_TEST", "GetLicenseDetailsToPost() :: " + GetLicenseDetailsToPost());
                        excutePost(Constants.STR_LIC_EXP_DATE, GetLicenseDetailsToPost());
                        activationStatus = 0;
                    } else {
                        activationStatus = -1;
                    }
                } else {
                    activationStatus = -1;
                }
            } catch (Exception e) {
                e.printStackTrace();
                activationStatus = -1;
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            // This is the activity's dialog field, which asyncActivate created, so it closes the
            // dialog opened before activation began.
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            if (activationStatus == 0) {
                ShowAlert(LicenseActivationActivity.this, "StudyApp", Constants.activation_status.toLowerCase(),
                        Constants.activation_status + Constants.activated);
            } else {
                ShowAlert(LicenseActivationActivity.this, "StudyApp", Constants.activation_status.toLowerCase(),
                        Constants.activation_status + Act_Status);
            }
            super.onPostExecute(result);
        }
    }

    /**
     * Sends the license ID and key to the local service and polls until activation leaves
     * IN_PROGRESS. On ACTIVATED, it copies the license details into Constants and continues with
     * CheckIsLicActivitedAfterActivation.
     */
    protected class asyncActivate extends AsyncTask<String, Void, String> {
        private LicenseActivationActivity activity;
        private Context context;
        private String AlertMessage = "";
        private Boolean AlertStatus = false;

        public asyncActivate(LicenseActivationActivity activity) {
            this.activity = activity;
            context = activity;
            // Writes the activity's dialog field, not one of its own. On success that dialog stays
            // open until CheckIsLicActivitedAfterActivation closes it.
            dialog = new ProgressDialog(context);
        }

        @Override
        protected void onPreExecute() {
            dialog.setMessage(Constants.please_wait);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }

        @Override
        protected void onProgressUpdate(Void... progress) {
            if (AlertStatus) {
                ShowAlert(LicenseActivationActivity.this, "StudyApp", Constants.AlertStatus, AlertMessage);
                AlertStatus = false;
            }

        }

        @Override
        protected String doInBackground(String... params) {
            try {
                DefaultHttpClient HttpClient_obj;
                HttpClient_obj = new DefaultHttpClient();

                HttpGet httpGet = new HttpGet(
                        "http://localhost:8086/HTTP_ACTIVATE_LICENSE");
                httpGet.addHeader("HTTP_LICENSE_ID", LicenseId + "#");
                httpGet.addHeader("HTTP_ACTIVATION_KEY", ActivationKey
                        + "%");
                httpGet.addHeader("HTTP_ACTIVATION_WAY", ActivationWay
                        + "$");
                Util.print("HTTP_ACTIVATION_WAY: " + ActivationWay);
                HttpResponse response;

                try {
                    response = FirebasePerfHttpClient.execute(HttpClient_obj, httpGet);
                } catch (Exception e) {
                    response = null;
                    e.printStackTrace();
                }

                // When the request fails, response is null and this line throws into the outer
                // catch, which records the communication error in Act_Status.
                Header[] h = response.getHeaders("STATUS");
                String ResponseString = h[0].getValue();

                Util.print("HTTP_ACTIVATE_LICENSE ResponseString... " + ResponseString);

                // poll the activation status while it is in progress
                if (ResponseString.compareTo("IN_PROGRESS") == 0) {
                    HttpClient_obj = new DefaultHttpClient();
                    httpGet = new HttpGet(
                            "http://localhost:8086/HTTP_GET_ACTIVATION_STATUS");
                    httpGet.addHeader("HTTP_ACTIVATION_WAY", ActivationWay
                            + "#");
                    Util.print("HTTP_GET_ACTIVATION_STATUS ResponseString... " + ResponseString);
                    Boolean fResp = true;
                    // Same 2-second polling as renewal, with the SMS handling: a first wait
                    // message, then an early exit when SMS_STATUS reports a failure.
                    while (ResponseString.compareTo("IN_PROGRESS") == 0) {

                        response = FirebasePerfHttpClient.execute(HttpClient_obj, httpGet);
                        h = response.getHeaders("STATUS");

                        ResponseString = h[0].getValue();
                        Util.print("HTTP_GET_ACTIVATION_STATUS h[0].getValue: " + h[0].getValue());
                        if (ActivationWay.compareTo("SmsBased") == 0) {
                            if (ResponseString.compareTo("IN_PROGRESS") == 0
                                    && fResp == true) {
                                fResp = false;
                                AlertMessage = "License Will be Activated in 10-15 minutes.";
                                AlertStatus = true;
                            } else if (ResponseString.compareTo("IN_PROGRESS") == 0) {
                                h = response.getHeaders("SMS_STATUS");
                                String cResp = h[0].getValue();
                                if ((cResp.compareTo("SMS_SENT") != 0 && cResp
                                        .compareTo("IN_PROGRESS") != 0)) {
                                    // Sms Failed
                                    AlertStatus = true;
                                    AlertMessage = cResp;
                                    break;
                                }
                            }
                        }
                        Thread.sleep(2000);

                    }
                }

                Util.print("HTTP_GET_ACTIVATION_STATUS ResponseString... " + ResponseString);
                Act_Status = ResponseString;
                if (Act_Status.compareTo("ACTIVATED") == 0) {
                    // On ACTIVATED, the license headers are copied into Constants before any UI
                    // runs, so later screens see the new expiry and ID.
                    GetLicenseDetails();
                }
            } catch (Exception e) {
                Act_Status = " Error Occured while comunicating"
                        + " with licensing service. ";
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
                // On failure the dialog closes here, and the alert's OK still starts registration
                // with the failure status as its text.
                LicenseActivationActivity.this.txtMessage = Act_Status;
                LicenseActivationActivity.this.ShowAlert(LicenseActivationActivity.this, "StudyApp",
                        Constants.register_Student, Constants.activation_status + Act_Status);
            }

        }

    }

    /**
     * Clears the license ID, the key and the terms checkbox; the name field keeps its text.
     */
    public void cleartext() {
        edtActivationLicenseId.setText("");
        checkBoxActivation.setChecked(false);
        edtActivationKey.setText("");
    }

    /**
     * Returns the entered activation key.
     */
    public String getActivationKeys() {
        // Returns the key as formatted by the watcher, dashes included, for example
        // ABCD-EFGH-IJKL-MNOP.
        return edtActivationKey.getText().toString().trim();
    }

    /**
     * Fills the form only when a key is given; empty inputs only wire the cancel button. Setting
     * the key fires the dash formatter, so a plain 16-character key becomes 19 characters.
     */
    public void activationFunction(String license_id, String activationKey) {
        edtActivationLicenseId = (EditText) findViewById(R.id.edtActivationLicenseId);
        if (!"".equals(activationKey)) {
            String[] split = activationKey.split("-");
            edtActivationLicenseId.setText(license_id);
            edtActivationKey.setText(activationKey);
        }

        cancelButton = (Button) findViewById(R.id.cancelButton);
        cancelButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                cleartext();
            }
        });


    }

    /**
     * Adds four known screens to the stack. Their static references may be null, and null entries
     * are skipped. It then finishes every activity in the stack and ignores any failure.
     */
    private void prepareAndClearActivityStack() {
        GlobalAppClass.getInstance().addActivityToStack(MyAccountActivity.activity);
        GlobalAppClass.getInstance().addActivityToStack(this);
        GlobalAppClass.getInstance().addActivityToStack(DashboardActivity.activity);
        GlobalAppClass.getInstance().addActivityToStack(Splash.activity);
        ArrayList<Activity> arrActivity = GlobalAppClass.getInstance().getActivityStack();
        try {
            for (Activity activity2 : arrActivity) {
                try {
                    if (activity2 != null) {
                        activity2.finish();
                    }
                } catch (Exception ex) {

                }
            }
        } catch (Exception ex) {

        }
    }

    /**
     * True only when the key is non-blank after trimming; the second check repeats the first.
     */
    public boolean editTextValidation() {
        if (edtActivationKey.getText().toString().trim().equals("")) {
            return false;
        }
        return !edtActivationKey.getText().toString().trim().equals("");
    }

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btnLoginWithActivation:
				try {
					// Checks in order: name, license ID, key, terms checkbox, then key length. The
					// first failing check shows its toast and stops the activation.
					String activationKey = getActivationKeys();
					if (edtActivationName.getText().toString().trim().equals("")) {
						// The duration literal 1 equals Toast.LENGTH_LONG.
						Toast.makeText(LicenseActivationActivity.this,
								Constants.test_enter_license_user_name, 1).show();
					} else if (edtActivationLicenseId.getText().toString().trim()
							.equals("")) {
						Toast.makeText(LicenseActivationActivity.this,
								Constants.test_enter_license_id, 1).show();
					} else if (!editTextValidation()) {
						Toast.makeText(LicenseActivationActivity.this,
								Constants.test_enter_license_key, 1).show();
					} else {


						if (checkBoxActivation.isChecked()) {
							// The pattern string is 19 characters long, so any 19-character key
							// passes. Sixteen typed characters formatted with three dashes meet
							// this.
							if ((activationKey.length() == "xxxx-xxxx-xxxx-xxxx".length())) {
								doActivation();
							} else {
								Toast.makeText(LicenseActivationActivity.this,
										Constants.test_valid_license_id, 1).show();
							}
						} else {
							Toast.makeText(getApplicationContext(),
									Constants.test_accept_terms_condition, Toast.LENGTH_SHORT).show();

						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			case R.id.tvActivationPrivacy:
				// Both links open a remote document in TermAndConditionActivity only when a
				// network is available; otherwise a custom alert is shown on the layout.
				if (Check_Connection.checkingMyNetworkConncetion(LicenseActivationActivity.this)) {
					Intent privacyIntent = new Intent(LicenseActivationActivity.this, TermAndConditionActivity.class);
					privacyIntent.putExtra("URL", "https://www.vendor.example/ess_privacypolicy.pdf");
					privacyIntent.putExtra("TITLE", "Privacy Policy");
					startActivity(privacyIntent);
					overridePendingTransition(R.anim.slide_in, R.anim.slide_out);

				} else {
					Custom_Toast.showCustomAlert(PPUConstants.errtitle_internet_not_available, LicenseActivationActivity.this, rlActivationLayout);
				}
				break;
			case R.id.tvActivationTermsCondition:
				if (Check_Connection.checkingMyNetworkConncetion(LicenseActivationActivity.this)) {
					Intent termsIntent = new Intent(LicenseActivationActivity.this, TermAndConditionActivity.class);
					termsIntent.putExtra("URL", "https://www.vendor.example/ess_terms_and_condition.pdf");
					termsIntent.putExtra("TITLE", "Terms and Conditions");
					startActivity(termsIntent);
					overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
				} else {
					Custom_Toast.showCustomAlert(PPUConstants.errtitle_internet_not_available, LicenseActivationActivity.this, rlActivationLayout);
				}

				break;
			default:
				break;
		}
	}




	TextView headerTextView;

	/**
	 * Switches the screen to renewal mode: clears the flag, relabels the fields and replaces the
	 * activation button with the renew button. The exit button is shown and clears the fields.
	 */
	private void renew_licence() {
		want_to_renew_licence = false;

		headerTextView = (TextView) findViewById(R.id.headerTextView);
		headerTextView.setText(" Please Enter Renewal Details ");

		txt_lic_id = (TextView) findViewById(R.id.txt_lic_id);
		txt_act_key = (TextView) findViewById(R.id.txt_act_key);

		TextView emailIdEditText = (TextView) findViewById(R.id.emailIdEditText);
		emailIdEditText.setVisibility(View.GONE);

		txt_lic_id.setText("Enter Renewal id:");
		txt_act_key.setText("Enter Renewal key:");

		edtActivationLicenseId = (EditText) findViewById(R.id.licenseIdEditText);

		btnLoginWithActivation = (Button) findViewById(R.id.btnLoginWithActivation);
		btnLoginWithActivation.setVisibility(View.GONE);
		// The field now refers to the renew button, so later code using btnLoginWithActivation
		// acts on it.
		btnLoginWithActivation = (Button) findViewById(R.id.renewButton);
		btnLoginWithActivation.setVisibility(View.VISIBLE);


		cancelButton = (Button) findViewById(R.id.cancelButton);
		cancelButton.setVisibility(View.GONE);

		Button exitButton = (Button) findViewById(R.id.exitButton);
		exitButton.setVisibility(View.VISIBLE);

		exitButton.setOnClickListener(new View.OnClickListener() {

										  @Override
										  public void onClick(View view) {
											  cleartext();
										  }
									  }
		);


	}

	PopupWindow pwindo;

	Handler handlerpost;


	/**
	 * Shows the activation dialog, whose OK starts the autofill from the licenses file and whose
	 * Exit closes the app.
	 */
	void ActivateLicense() {
		try {
			showCustomDialog(this, "StudyApp", Constants.str_lic_exp_msg);
		} catch (Exception e) {
		}
	}

	/**
	 * Parses day/month/two-digit year and rewrites it as month/day/four-digit year.
	 * SimpleDateFormat places two-digit years within 80 years before and 20 after now. Text that
	 * does not parse is returned unchanged.
	 */
	private String strFormatDate(String givenDateString) {
		String reformattedStr = givenDateString;
		DateFormat formatter = new SimpleDateFormat("dd/MM/yy");

		try {
			Date date = (Date) formatter.parse(givenDateString);
			reformattedStr = new SimpleDateFormat("MM/dd/yyyy").format(date);
		} catch (ParseException e) {
			e.printStackTrace();
		}

		return reformattedStr;
	}


	/**
	 * OK starts LicenseAutofillTask, which fills the form. Exit saves the closeapps marker, clears
	 * the activity stack and finishes. The dialog cannot be cancelled, so one of the two must be
	 * chosen.
	 */
	public void showCustomDialog(final Activity activity, final String title,
								 final String msg) {

		// Creating alert Dialog with two Buttons
		AlertDialog.Builder builder = new AlertDialog.Builder(LicenseActivationActivity.this);
		builder.setTitle(title);

		builder.setMessage(msg);
		LogEm.e("EM","SHOW CUSTOM DIALOG!!");

		builder.setPositiveButton(Constants.txt_msg_ok,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {

						dialog.dismiss();
						new LicenseAutofillTask().execute();


					}
				});

		builder.setNegativeButton(Constants.txt_msg_exit,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {

						dialog.cancel();

						try {
							infoPrefsEditor = myInfoPrefs.edit();
							infoPrefsEditor.putString("closeapps",
									"closeapp");
							infoPrefsEditor.commit();
							prepareAndClearActivityStack();

							finish();
						} catch (Exception ex) {
						}
					}
				});

		// Showing Alert Message
		AlertDialog alert = builder.create();
		alert.setCancelable(false);
		alert.show();
		alert.getButton(-2).setTextColor(getResources().getColor(R.color.sch_black_color));
		alert.getButton(-1).setTextColor(getResources().getColor(R.color.sch_black_color));
	}

	/**
	 * Checks connectivity in the background. Code 0 means internet is reachable, 3 means a
	 * connection without a working network, and 1 means no connection. Only 0 starts online
	 * activation through the licensing service.
	 */
	private class CheckActivationMethod extends AsyncTask<String,String,Integer> {
		ProgressDialog dialog;

		@Override
		protected Integer doInBackground(String... params) {
			if (Util.checkInternetConnection(LicenseActivationActivity.this)) {
				if (Util.checkNetwork(LicenseActivationActivity.this)) {
					// internet is alive
					return 0;
				} else {
					// network is down
					return 3;

				}
			} else {
				// internet is not available
				return 1;
			}
		}

		@Override
		protected void onPreExecute() {
			dialog = new ProgressDialog(LicenseActivationActivity.this);
			dialog.setMessage("Checking internet connection...");
			dialog.show();
			super.onPreExecute();
		}

		@Override
		protected void onPostExecute(Integer result) {
			LogEm.e("EM",":::::CheckActivationMethod::::::");
			try {
				if (result == 0) {
					ActivationWay = "Online";
					try {
						// The license ID goes into Constants before the service call, so it is
						// available even before activation completes.
						Constants.licenseId = LicenseId;
						license_activation_serv.ActivateLicenseOnline(LicenseActivationActivity.this, LicenseId,
								ActivationKey, false, Constants.projectId, edtActivationName.getText().toString().trim());
					} catch (Exception e) {
						e.printStackTrace();
					}


				} else if (result == 3) {
					Util.showDeafaulDialog(LicenseActivationActivity.this, "StudyApp:",
							Constants.wifi_gprs);
				} else if (result == 2) {
					Util.showDeafaulDialog(LicenseActivationActivity.this, "StudyApp:",
							Constants.wifi_status);
				}
				//if internet not available
				else {
					Util.showDeafaulDialog(LicenseActivationActivity.this, "StudyApp:",
							Constants.wifi_gprs);
				}
			} catch (Exception ex) {
			} finally {
				try {
					// The finally block closes the checking dialog whatever branch ran or threw.
					dialog.dismiss();
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
			super.onPostExecute(result);
		}
	}

	/**
	 * Sends the binding payload with the entered password, or an empty one, to the user-confirm
	 * endpoint. It then continues, or asks again after a wrong password.
	 */
	private class ValidateUserPassword extends AsyncTask<String, String, String> {
		ProgressDialog pDialog = null;
		private String str_data = "";
		private String str_response = "";
		private boolean isPassBlank = false;
		private String str_pass;

		public ValidateUserPassword(String str_data, String str_pass, boolean isPassBlank) {
			this.str_data = str_data;
			this.str_pass = str_pass;
			this.isPassBlank = isPassBlank;
		}

		@Override
		protected void onPreExecute() {
			try {
				pDialog = new ProgressDialog(LicenseActivationActivity.this);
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
			JSONObject jsonObject = getLicAndTabletInfoForTabletBinding();
			try {
				JSONObject tabletDetails = jsonObject.getJSONObject("tablet_details");
				JSONObject licenseDetails = jsonObject.getJSONObject("license_details");
				// With the blank flag the password is sent empty. onPostExecute then continues
				// without reading the response.
				if (isPassBlank) {
					licenseDetails.put("password", "");
				} else {
					licenseDetails.put("password", str_pass);
				}
				JSONObject requestData = new JSONObject();
				requestData.put("tablet_details", tabletDetails);
				requestData.put("license_details", licenseDetails);
				try {
					// Same MD5 checksum order as RegisterTabletOnline. The password is not part of
					// the hash.
					String checksum = objUtil.md5Hash(Constants.STR_API_SALT,
							tabletDetails.getString("manufacturer"), tabletDetails.getString("model"),
							licenseDetails.getString("license_id"), licenseDetails.getString("tablet_id"),
							licenseDetails.getString("start_date"), licenseDetails.getString("expiry_date"),
							tabletDetails.getString("app_version_code"));
					try {
						List<BasicNameValuePair> nameValuePairs = new ArrayList<>(2);
						nameValuePairs.add(new BasicNameValuePair("data", requestData.toString()));
						nameValuePairs.add(new BasicNameValuePair("checksum", checksum));
						nameValuePairs.add(new BasicNameValuePair("api_key", Constants.STR_API_KEY));

						String urlParams = "data=" + URLEncoder.encode(requestData.toString()) + "&checksum=" + checksum.trim() + "&api_key=" + "API_KEY_PLACEHOLDER" + "&demo=12121";
						str_response = excutePost("https://www.vendor.example/user/user-confirm/", urlParams);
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
		protected void onPostExecute(String result) {
			try {
				if (pDialog != null && pDialog.isShowing()) {
					pDialog.dismiss();
				}
			} catch (Exception e) {
			}
			try {
				// With a real password, status true saves any email_id to preferences and
				// continues. Status false shows a toast and reopens the dialog marked wrong. A
				// null response or a missing status does nothing further.
				if (!isPassBlank) {
					if (result != null) {
						JSONObject jsonObject = new JSONObject(result);
						if (jsonObject.has("status") && !jsonObject.isNull("status")) {
							if (jsonObject.optBoolean("status")) {
								if (jsonObject.has("email_id") && !jsonObject.isNull("email_id")) {
									infoPrefsEditor = userEmailId.edit();
									infoPrefsEditor.putString("user_email_id", jsonObject.optString("email_id"));
									infoPrefsEditor.commit();
								}
								actionAfterActivtationAndRenew(str_data);
							} else {
								Toast.makeText(LicenseActivationActivity.this, Constants.txt_validpassword, 1).show();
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
	 * Takes one of two paths by manageActivationFromDb. With "1" it checks a fixed ID and key and
	 * activates locally; any other value validates the form and hands over to
	 * CheckActivationMethod for online activation.
	 */
	public void doActivation() {

		if (Constants.manageActivationFromDb.equals("1")) {
			// fixed paper activation license
			if (edtActivationLicenseId.getText().toString().trim().equals("11111")) {
				// Both the ID and the key must match their fixed values; otherwise a toast names
				// which one is wrong.
				if ("1111-1111-1111-1111".equals(getActivationKeys().trim())) {
					try {
						long startD = System.currentTimeMillis();
						// Expiry is now plus 1296000000 ms, that is 15 days at 86400000 ms per
						// day. The buffer end is 0.
						long expiryD = startD + Long.parseLong("1296000000");
						String bufferExpiryD = "0";
						LogEm.e("Em", "::::::::::::Current Date +3::::::::::" + LicenseActivationService.getCurrentTimeStamp());

						Constants.status = "1";
						Constants.licenseId = edtActivationLicenseId.getText().toString().trim();
						Constants.startDate = startD + "";
						Constants.expiryDate = expiryD + "";
						Constants.bufferExpiryDate = bufferExpiryD;
						Constants.licenseKey = getActivationKeys();
						LogEm.e("Em", ":::::::Start Date:::::" + startD + "::::::::End Date::::" + expiryD + "::::::::");
						// The values are saved through the service before onLicenseActivated runs,
						// so that later status checks read them.
						new LicenseActivationService(LicenseActivationActivity.this).saveActivationStatus();
						licActivationListener = LicenseActivationActivity.this;
						onLicenseActivated();
						Log.e("Em",":::::Constants.test_activated_success::::: " + Constants.test_activated_success);
						Toast.makeText(this, Constants.test_activated_success, Toast.LENGTH_LONG).show();
					} catch (Exception ec) {
					}
				} else {
					Log.e("Em",":::::test_valid_activation,::::: " + Constants.test_valid_activation);
					Toast.makeText(this, Constants.test_valid_activation, Toast.LENGTH_LONG).show();
				}
			} else {
				Toast.makeText(this, Constants.test_enter_license_id, Toast.LENGTH_LONG).show();
			}
		} else {
			if (edtActivationLicenseId.getText().toString().trim()
					.equals("")) {
				// The empty-field toasts are posted through runOnUiThread, so they show whichever
				// thread calls this method.
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						Toast.makeText(
								getApplicationContext(),
								Constants.test_license_shld_not_be_empty,
								Toast.LENGTH_SHORT).show();
					}
				});

			} else if (getActivationKeys().trim().equals("")) {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						Toast.makeText(
								getApplicationContext(),
								Constants.test_activation_shld_not_be_empty,
								Toast.LENGTH_SHORT).show();
					}
				});

			} else {

				LicenseId = edtActivationLicenseId.getText().toString()
						.trim();
				// LicenseId and ActivationKey are kept in fields because CheckActivationMethod and
				// the binding payload read them later.
				ActivationKey = getActivationKeys().trim();
				Constants.licenseKey = ActivationKey;
				try {
					CheckActivationMethod checkActivationMethod = new CheckActivationMethod();
					checkActivationMethod.execute("");
				} catch (Exception e) {
				}

			}
		}
    }
}
