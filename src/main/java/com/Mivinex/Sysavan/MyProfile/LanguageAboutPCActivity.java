/*
 * A settings screen that shows rows for about, language, progress sync, card sync, ebooks and an
 * on/off switch kept in preferences; each tap recolors the rows and then starts another screen, a
 * service or a background job. Tapping the ebook row starts a chain of AsyncTasks. GetPdfDetails
 * asks the school server for each PDF record not yet downloaded and saves the file under the
 * ncrtebook folder. CheckforuPdfpdates then compares the server's timestamps with those kept in
 * "myPrefs" and, when they are newer, stores file URLs in activity fields and starts
 * CheckforuSqlread, which streams those files into the text parsers, the SQL executor and the
 * download service. The tasks pass data through shared activity fields rather than parameters, so
 * each one reads whatever the last writer left there. A local broadcast receiver, registered only
 * between onResume and onPause, updates the sync-time label.
 */
package com.Mivinex.Sysavan.MyProfile;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.text.format.Formatter;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.Mivinex.Sysavan.BroadCastReciever_.InternetConnectionReceiver;
import com.Mivinex.Sysavan.Connection_Connector.Check_Connection;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.SplashScreen_ORIG;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.Mivinex.Sysavan.application.SyncProgressReportService;
import com.Mivinex.Sysavan.language.LanguageListActivity;
import com.Mivinex.india_new_jan_2019.chnagelanguage.BoardingLanguageActivity;
import com.Mivinex.india_new_jan_2019.india_dashboard.global.InternetConnectivityDialog;
import com.mellaren.sun.mivinex.httputility.APIConstant;
import com.com.em.bean.AllPdfPathDetailsBean;
import com.com.em.bean.CheckListBean;
import com.com.em.db.CommentsDataSource;
import com.com.em.db.LoliPopCommentsDataSource;
import com.com.em.emannotate.CardSync;
import com.com.em.emannotate.DownloadPdfFilesOthers;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;
import com.com.em.util.HttpConnector;
import com.com.em.util.HttpConnectorSendJsonDataLatest;
import com.com.em.util.LogEm;
import com.com.em.util.Util;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

import org.json.JSONObject;

/**
 * One onClick switch serves every row. The tapped row is shown with white text on
 * setting_button_background, and the other rows go back to black text on
 * bg_white_gray_round_corner.
 */
public class LanguageAboutPCActivity extends AppCompatActivity implements View.OnClickListener {
    private TextView tvAboutpc;
    private TextView tvHelptag;
    private TextView tvLanguagePreferences, tvLanguageTour;
    private RelativeLayout rlAboutPCLayout, rlChangeLanguage, rlChangeLanguageMain, rlSyncCard;
    private ImageView backBtnProfileSettings;
    private RelativeLayout rlSyncReport;

    private TextView tvSyncTime;
    private TextView tv_message;
    private TextView tv_sync_prefrences;
    private ImageView ivSyncData;
    /**
     * Loaded again on each sync tap and started on ivSyncData. mMessageReceiver clears it once a
     * message other than "Syncing Now..." arrives.
     */
    Animation animRotateAclk;
    private SplashScreen_ORIG splashScreen_orig;
    private RelativeLayout rlSyncPreferenceLayout_main;
    private RelativeLayout rvEbookService;
    private TextView tv_e_book;
    /**
     * Replaced in GetPdfDetails.doInBackground by whatever CommentsDataSource.getAllPdfPath
     * returns, which the loop treats as possibly null.
     */
    private ArrayList<AllPdfPathDetailsBean> allPdfFileDetails;
    /**
     * The "getSettingAllData" preferences file, whose "syncDate" key holds the last sync message
     * shown in tvSyncTime.
     */
    private SharedPreferences mySettingPreferences;
    private SharedPreferences.Editor infoSettingPrefsEditor;

    /**
     * Static editor on the "myPrefs" file, used in CheckforuPdfpdates.onPostExecute to save the
     * server timestamps.
     */
    public static SharedPreferences.Editor infoPrefsEditor;
    /**
     * The "myPrefs" file. It supplies projectName_fromxml, schoolServerIP, toctimestamp and
     * othertimestamp to the update check.
     */
    SharedPreferences myInfoPrefs;
    private TextView tvTitle;
    private RelativeLayout rlAlexSetting;
    private CheckBox chkAlexSetting;
    /**
     * Set again each time getTxtFileData starts a download, and registered on
     * GlobalAppClass.HomeActRef, so this field holds only the most recent receiver.
     */
    private CardSync.PdfDownloadStatusReceiver receiverpdflistener;

    /**
     * Written by CheckforuPdfpdates.onPostExecute on the main thread and read later by
     * CheckforuSqlread.doInBackground. An empty string or null tells the reader to skip that file.
     */
    public String txtFilePath, sqlPath;
    public  String downloadpdffile = "";
    /**
     * URL of the rack-id/path list from the content_file_path key; getPdfDataFromTextToSaveInDb
     * parses it.
     */
    public  String pdfServiceUpdate = "";
    /**
     * URL of the "other" file list, handed to getTxtFileData.
     */
    public  String otherFilePath;
    public  String folderpath = "";
    public  String school_server_ip_address;
    /**
     * These record the last download started by getTxtFileData. pdfFolderName receives the file
     * name, pdfName receives the folder path and fileServerPath receives the URL.
     */
    String pdfName = "";
    String pdfFolderName = "";
    String fileServerPath = "";
    /**
     * These stay at -1 until GetPdfDetails picks a record, then hold the ids of the record being
     * processed; together they form the saved file name contentId_fileId.pdf.
     */
    private int contentId = -1,fileId=-1;
    /**
     * The local pair is read from "myPrefs" and defaults to 0; the server pair comes from the
     * update JSON. An update is acted on only when a server value is strictly greater than the
     * local one.
     */
    int toctimestamp, servertoctimestamp, othertimestamp, serverothertimestamp;
    public static SQLiteDatabase database;
    /**
     * totalSize is set to the number of PDF records found by GetPdfDetails.
     */
    private int totalSize = 0, countSize = 0;

    /**
     * The current record's stored path, with every backslash-quote pair turned into a plain quote
     * before it is sent to the status API.
     */
    private String pdfFilePath="";
    /**
     * Set in onCreate, and true only when ApplicationMode is 2 and isLanguageOptionEnabled is 1.
     * onClick uses it to open SelectLanguageActivity instead of the other language screens.
     */
    private boolean loadClassStatus=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Util.setOrientation(this);
        Util.setStatusBar(this);

        splashScreen_orig = new SplashScreen_ORIG();
        // This must be assigned before initView runs, because initView reads "syncDate" from it to
        // fill tvSyncTime.
        mySettingPreferences = getSharedPreferences(
                "getSettingAllData", Context.MODE_PRIVATE);


        // The layout has to be inflated before initView, because every findViewById call there
        // depends on it.
        setContentView(R.layout.activity_language_about_pc);
        initView();
        System.out.println("LanguageAboutPCActivity.onCreate");
        // Runs after initView because it uses the views found there. It starts the screen with the
        // about row highlighted.
        initialpageSetup();
        // Each row gets this activity as its listener and onClick tells them apart by view id.
        // rlSyncPreferenceLayout_main is registered separately at the end of initView.
        backBtnProfileSettings.setOnClickListener(this);
        rlAboutPCLayout.setOnClickListener(this);
        rlChangeLanguage.setOnClickListener(this);
        rlSyncReport.setOnClickListener(this);
        backBtnProfileSettings.setOnClickListener(this);
        rvEbookService.setOnClickListener(this);
        rlSyncCard.setOnClickListener(this);
        TextView alex_name = (TextView) findViewById(R.id.alex_name);
        GenericFontManager.setFontFamily(LanguageAboutPCActivity.this, alex_name, 2);
        alex_name.setText(Constants.Alex);

        // Permission code 520 decides whether the switch row is shown at all. A stored "alex"
        // value of "0" means checked and "1" means unchecked; any other value leaves the checkbox
        // as the layout defines it.
        if (Util.checkWebGatePermission(520,"LanguageAboutPCActivity")) {
            rlAlexSetting.setVisibility(View.VISIBLE);
            String checkingAlex = SharedPrefrences.getPreferencesAlex(this).getString("alex", "0");
            if (Objects.requireNonNull(checkingAlex).equals("0")) {
                chkAlexSetting.setChecked(true);
            } else if (Objects.requireNonNull(SharedPrefrences.getPreferencesAlex(this).getString("alex", "0")).equals("1")) {
                chkAlexSetting.setChecked(false);
            }
        } else {
            rlAlexSetting.setVisibility(View.GONE);
        }

        // The listener is attached only after the initial setChecked calls above, so restoring the
        // saved state does not write it back. A user toggle saves "0" for checked and "1" for
        // unchecked, using commit so the write finishes before returning.
        chkAlexSetting.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                LogEm.e("EM", "::::::::Checked Status::::::::" + isChecked);
                if (isChecked) {
                    SharedPreferences.Editor editor = SharedPrefrences.setPreferencesAlex(LanguageAboutPCActivity.this);
                    editor.putString("alex", "0");
                    editor.commit();
                } else {
                    SharedPreferences.Editor editor = SharedPrefrences.setPreferencesAlex(LanguageAboutPCActivity.this);
                    editor.putString("alex", "1");
                    editor.commit();
                }
            }
        });
        // In mode 2 the card-sync row is shown. The language row is hidden either way, and only
        // loadClassStatus changes. The ebook row appears only when isEbookManagemetSystem equals
        // "1" ignoring case, and a null value hides it.
        if (Constants.ApplicationMode == 2) {
            rlSyncCard.setVisibility(View.VISIBLE);
            if (Constants.isLanguageOptionEnabled == 1) {
                loadClassStatus = true;
                rlChangeLanguageMain.setVisibility(View.GONE);
            } else {
                loadClassStatus = false;
                rlChangeLanguageMain.setVisibility(View.GONE);
            }
            if (Constants.isEbookManagemetSystem != null && Constants.isEbookManagemetSystem.equalsIgnoreCase("1")) {
                rvEbookService.setVisibility(View.VISIBLE);
            } else {
                rvEbookService.setVisibility(View.GONE);
            }
        } else {
            // In every other mode card sync is hidden and loadClassStatus is false. The switch
            // row's visibility is decided again with the same permission check as above.
            rlSyncCard.setVisibility(View.GONE);
            loadClassStatus = false;

            if (Util.checkWebGatePermission(520,"LanguageAboutPCActivity")) {
                rlAlexSetting.setVisibility(View.VISIBLE);
            } else {
                rlAlexSetting.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Finds every view, fills the labels from Constants and applies font style 1 or 2.
     * rlChangeLanguage (the _main id) is the row that receives taps, while rlChangeLanguageMain is
     * the row that gets recolored and hidden.
     */
    private void initView() {
        tvAboutpc = (TextView) findViewById(R.id.tv_about_pc);
        tvHelptag = (TextView) findViewById(R.id.tv_help);
        tvLanguagePreferences = (TextView) findViewById(R.id.tv_language_prefrences);
        tvLanguageTour = (TextView) findViewById(R.id.tv_choose_tour);
        rlAboutPCLayout = (RelativeLayout) findViewById(R.id.rlAboutpcLayout);
        rlChangeLanguageMain = (RelativeLayout) findViewById(R.id.rlLanguagePreferenceLayout);
        rlChangeLanguage = (RelativeLayout) findViewById(R.id.rlLanguagePreferenceLayout_main);
        backBtnProfileSettings = findViewById(R.id.back_btn_profile_settings);
        // rlSyncReport is only recolored and shown or hidden. The sync case in onClick listens on
        // the rlSyncPreferenceLayout_main id registered at the end of this method.
        rlSyncReport = (RelativeLayout) findViewById(R.id.rlSyncPreferenceLayout);
        tvSyncTime = (TextView) findViewById(R.id.tv_sync_time);
        tv_message = (TextView) findViewById(R.id.tv_message);
        tv_sync_prefrences = (TextView) findViewById(R.id.tv_sync_prefrences);
        ivSyncData = (ImageView) findViewById(R.id.ivSyncPreference);
        rvEbookService = (RelativeLayout) findViewById(R.id.rl_e_book);
        tv_e_book = (TextView) findViewById(R.id.tv_e_book);
        // Shows the last saved sync message, or Constants.txt_msg_sync when none has been stored
        // yet.
        tvSyncTime.setText(mySettingPreferences.getString("syncDate", Constants.txt_msg_sync));
        rlAlexSetting = (RelativeLayout) findViewById(R.id.rlAlexSetting);
        chkAlexSetting = (CheckBox) findViewById(R.id.chkAlex);
        tvTitle = findViewById(R.id.tv_setting);
        GenericFontManager.setFontFamily(this, tvTitle, 2);
        rlSyncCard = (RelativeLayout) findViewById(R.id.rl_card_sync);
        rlSyncPreferenceLayout_main = (RelativeLayout) findViewById(R.id.rlSyncPreferenceLayout_main);
        tvTitle.setText(Constants.actionsettings);
        tvAboutpc.setText(Constants.ABOUT_PC);
        tvHelptag.setText(Constants.IT_HELP_SETTING);
        tvLanguagePreferences.setText(Constants.Language_preferences);
        tvLanguageTour.setText(Constants.Choose_language);

        GenericFontManager.setFontFamily(LanguageAboutPCActivity.this, tvAboutpc, 2);
        GenericFontManager.setFontFamily(LanguageAboutPCActivity.this, tvHelptag, 2);
        GenericFontManager.setFontFamily(LanguageAboutPCActivity.this, tv_sync_prefrences, 1);
        GenericFontManager.setFontFamily(LanguageAboutPCActivity.this, tv_message, 2);
        GenericFontManager.setFontFamily(LanguageAboutPCActivity.this, tv_e_book, 1);
        // The alex_ins label is looked up and filled only when Device_info.isTablet returns false.
        if (!Device_info.isTablet(LanguageAboutPCActivity.this)) {
            TextView alex_ins = (TextView) findViewById(R.id.alex_ins);
            GenericFontManager.setFontFamily(LanguageAboutPCActivity.this, alex_ins, 2);
            alex_ins.setText(Constants.enable_disable_alex);
        }

        rlSyncPreferenceLayout_main.setOnClickListener(this);

    }

    /**
     * Highlights the about row by default. Mode 2 shows the sync and about rows; every other mode
     * hides them along with the ebook row, which onCreate then leaves hidden because it sets ebook
     * visibility only in mode 2.
     */
    private void initialpageSetup() {
        tvAboutpc.setTextColor(Color.parseColor("#ffffff"));
        tvHelptag.setTextColor(Color.parseColor("#ffffff"));
        rlAboutPCLayout.setBackground(getResources().getDrawable(R.drawable.setting_button_background));
        System.out.println("LanguageAboutPCActivity.initialpageSetup " + Constants.ApplicationMode);
        if (Constants.ApplicationMode == 2) {
            rlSyncReport.setVisibility(View.VISIBLE);
            rlAboutPCLayout.setVisibility(View.VISIBLE);
        } else {
            rlSyncReport.setVisibility(View.GONE);
            rlAboutPCLayout.setVisibility(View.GONE);
            rvEbookService.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Back closes this screen and returns to the previous activity.
            case R.id.back_btn_profile_settings:
                finish();
                break;
            // The highlight is updated before AboutPCActivity starts, so the row stays selected
            // when the user comes back.
            case R.id.rlAboutpcLayout:
                tvAboutpc.setTextColor(Color.parseColor("#ffffff"));
                tvHelptag.setTextColor(Color.parseColor("#ffffff"));
                tvLanguagePreferences.setTextColor(Color.parseColor("#000000"));
                tvLanguageTour.setTextColor(Color.parseColor("#000000"));
                rlAboutPCLayout.setBackground(getResources().getDrawable(R.drawable.setting_button_background));
                rlChangeLanguageMain.setBackground(getResources().getDrawable(R.drawable.bg_white_gray_round_corner));
                rlSyncReport.setBackground(getResources().getDrawable(R.drawable.bg_white_gray_round_corner));
                rvEbookService.setBackground(getResources().getDrawable(R.drawable.bg_white_gray_round_corner));
                tvSyncTime.setTextColor(Color.parseColor("#000000"));
                tv_sync_prefrences.setTextColor(Color.parseColor("#000000"));
                tv_message.setTextColor(Color.parseColor("#000000"));
                tv_e_book.setTextColor(Color.parseColor("#000000"));

                startActivity(new Intent(LanguageAboutPCActivity.this, AboutPCActivity.class));
                break;
            // The target screen is chosen in order. loadClassStatus opens SelectLanguageActivity.
            // Otherwise PPUConstants.isSelectLanguageDialog opens BoardingLanguageActivity with
            // isVisibleText set to false, and if neither holds, LanguageListActivity opens.
            case R.id.rlLanguagePreferenceLayout_main:

                tvAboutpc.setTextColor(Color.parseColor("#000000"));
                tvHelptag.setTextColor(Color.parseColor("#000000"));
                tvLanguagePreferences.setTextColor(Color.parseColor("#ffffff"));
                tvLanguageTour.setTextColor(Color.parseColor("#ffffff"));
                rlAboutPCLayout.setBackground(getResources().getDrawable(R.drawable.bg_white_gray_round_corner));
                rlChangeLanguageMain.setBackground(getResources().getDrawable(R.drawable.setting_button_background));
                rvEbookService.setBackground(getResources().getDrawable(R.drawable.bg_white_gray_round_corner));
                rlSyncReport.setBackground(getResources().getDrawable(R.drawable.bg_white_gray_round_corner));
                tvSyncTime.setTextColor(Color.parseColor("#000000"));
                tv_sync_prefrences.setTextColor(Color.parseColor("#000000"));
                tv_message.setTextColor(Color.parseColor("#000000"));

                if(loadClassStatus) {
                    startActivity(new Intent(LanguageAboutPCActivity.this, SelectLanguageActivity.class));
                }else{
                    if (PPUConstants.isSelectLanguageDialog) {
                        Intent intent = new Intent(LanguageAboutPCActivity.this, BoardingLanguageActivity.class);
                        intent.putExtra("isVisibleText", false);
                        startActivity(intent);
                    } else {
                        startActivity(new Intent(LanguageAboutPCActivity.this, LanguageListActivity.class));
                    }

                }

                break;
            // Only when Check_Connection reports a network does this highlight the row, spin
            // ivSyncData and start SyncProgressReportService. The spin stops when mMessageReceiver
            // gets a final message. When offline, only a toast appears and the row colors stay as
            // they were.
            case R.id.rlSyncPreferenceLayout_main:
                if (Check_Connection.checkingMyNetworkConncetion(LanguageAboutPCActivity.this)) {
                    tvAboutpc.setTextColor(Color.parseColor("#000000"));
                    tvHelptag.setTextColor(Color.parseColor("#000000"));
                    tvLanguagePreferences.setTextColor(Color.parseColor("#000000"));
                    tvLanguageTour.setTextColor(Color.parseColor("#000000"));
                    rlAboutPCLayout.setBackground(getResources().getDrawable(R.drawable.bg_white_gray_round_corner));
                    rlChangeLanguageMain.setBackground(getResources().getDrawable(R.drawable.bg_white_gray_round_corner));
                    rvEbookService.setBackground(getResources().getDrawable(R.drawable.bg_white_gray_round_corner));
                    rlSyncReport.setBackground(getResources().getDrawable(R.drawable.setting_button_background));
                    tvSyncTime.setTextColor(Color.parseColor("#ffffff"));
                    tv_sync_prefrences.setTextColor(Color.parseColor("#ffffff"));
                    tv_message.setTextColor(Color.parseColor("#ffffff"));
                    tv_e_book.setTextColor(Color.parseColor("#000000"));
                    animRotateAclk = AnimationUtils.loadAnimation(LanguageAboutPCActivity.this, R.anim.rotate_clockwise_sync);
                    ivSyncData.startAnimation(animRotateAclk);
                    startService(new Intent(this, SyncProgressReportService.class));
                } else {
                    Toast.makeText(LanguageAboutPCActivity.this, Constants.no_internet_connection_message, Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.rl_card_sync:

                // This row checks InternetConnectionReceiver.isConnected rather than
                // Check_Connection. When offline it shows InternetConnectivityDialog; otherwise it
                // opens CardSync with slide animations.
                if (!InternetConnectionReceiver.isConnected()) {
                    AlertDialog internetConnectionAlert = new InternetConnectivityDialog(this).create();
                    if (!internetConnectionAlert.isShowing()) {
                        internetConnectionAlert.show();
                    }
                } else {
                    startActivity(new Intent(this, CardSync.class));
                    overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                }
                break;

            // Highlights the ebook row, then starts the download and update chain through
            // getPdfListToBeDownload.
            case R.id.rl_e_book:
                tv_e_book.setTextColor(Color.parseColor("#ffffff"));
                tvAboutpc.setTextColor(Color.parseColor("#000000"));
                tvHelptag.setTextColor(Color.parseColor("#000000"));
                tvLanguagePreferences.setTextColor(Color.parseColor("#000000"));
                tvLanguageTour.setTextColor(Color.parseColor("#000000"));
                tvSyncTime.setTextColor(Color.parseColor("#000000"));
                tv_sync_prefrences.setTextColor(Color.parseColor("#000000"));
                tv_message.setTextColor(Color.parseColor("#000000"));
                rvEbookService.setBackground(getResources().getDrawable(R.drawable.setting_button_background));
                rlAboutPCLayout.setBackground(getResources().getDrawable(R.drawable.bg_white_gray_round_corner));
                rlChangeLanguageMain.setBackground(getResources().getDrawable(R.drawable.bg_white_gray_round_corner));
                rlSyncReport.setBackground(getResources().getDrawable(R.drawable.bg_white_gray_round_corner));
                getPdfListToBeDownload();
                break;
        }
    }

    /**
     * Makes sure the ncrtebook folder exists at the external storage root; mkdir creates one level
     * only. Any failure is ignored and GetPdfDetails runs anyway, and downloadFile catches the
     * write error if the folder is missing.
     */
    private void getPdfListToBeDownload() {
        try {
            String root = Environment.getExternalStorageDirectory().getAbsolutePath();
            File subPdfFolder = new File(root, "ncrtebook");
            if (!subPdfFolder.exists()) {
                subPdfFolder.mkdir();
            }
        } catch (Exception e) {

        }
        new GetPdfDetails().execute();

    }

    @Override
    protected void onResume() {
        super.onResume();
        System.out.println("LanguageAboutPCActivity.onResume");
        // Registered for "sync_broadCast" only while resumed and paired with the unregister in
        // onPause. Messages sent while paused are lost, and tvSyncTime picks up the saved syncDate
        // again only in initView.
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver,
                new IntentFilter("sync_broadCast"));
    }

    @Override
    protected void onPause() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
        super.onPause();
    }

    /**
     * Every message is shown in tvSyncTime. Any text other than "Syncing Now..." (compared
     * ignoring case) counts as the end of a sync, so the spin stops and the text is saved as
     * syncDate with apply. For example, "Syncing Now..." keeps spinning, while any other string
     * stops it and is stored.
     */
    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            tvSyncTime.setText(intent.getStringExtra("message"));
            if (!intent.getStringExtra("message").equalsIgnoreCase("Syncing Now...")) {
                ivSyncData.clearAnimation();
                infoSettingPrefsEditor = mySettingPreferences.edit();
                infoSettingPrefsEditor.putString("syncDate", intent.getStringExtra("message"));
                infoSettingPrefsEditor.apply();
            }

        }
    };


    /*This class is for dowloading pdf files */
    class GetPdfDetails extends AsyncTask<String, String, String> {
        private int fromScreen;
        private Context context;
        private Dialog dialogForDownload;

        /**
         * Runs on the UI thread before the loop. If building the progress dialog fails,
         * dialogForDownload stays null, and onPostExecute wraps its hide call in a try for that
         * reason.
         */
        @Override
        protected void onPreExecute() {
            try {
                dialogForDownload = Util.CustomIndoProgress(LanguageAboutPCActivity.this);
            } catch (Exception e) {
                e.printStackTrace();
            }
            super.onPreExecute();

        }

        @Override
        protected String doInBackground(String... f_url) {
            // Holds the last server reply from the loop, or "" when no request was made. It is
            // returned, and onPostExecute ignores it.
            String result = "";
            // The server host is read again from "myPrefs" on every run, so a changed IP takes
            // effect on the next tap.
            SharedPreferences pref = getSharedPreferences("myPrefs", MODE_PRIVATE);
            school_server_ip_address = pref.getString("schoolServerIP", null);
            allPdfFileDetails = new ArrayList<>();
            // The PDF records come from one query, with open and close wrapped around it.
            CommentsDataSource commentsDataSource = new CommentsDataSource(LanguageAboutPCActivity.this);
            commentsDataSource.open();
            allPdfFileDetails = commentsDataSource.getAllPdfPath();
            commentsDataSource.close();
            // A null or empty list skips the loop entirely. onPostExecute still starts the update
            // check after that.
            if (allPdfFileDetails != null && allPdfFileDetails.size() > 0) {
                LogEm.e("EM", "::::::::::Total Size::::::::::" + allPdfFileDetails.size());
                totalSize = allPdfFileDetails.size();
                for (int i = 0; i < allPdfFileDetails.size(); i++) {
                    // Each record gets a fresh LoliPopCommentsDataSource to look up its download
                    // status by content id and APIConstant.licenceid. Only an empty status string
                    // goes on to the server request.
                    LoliPopCommentsDataSource lopopCommentsDataSource = new LoliPopCommentsDataSource(LanguageAboutPCActivity.this);
                    lopopCommentsDataSource.open();
                    String collectstutas = lopopCommentsDataSource.checkPdfDownloadableStutas(allPdfFileDetails.get(i).getContentId(), APIConstant.licenceid);
                    lopopCommentsDataSource.close();

                    if (collectstutas.equalsIgnoreCase("")) {
                        contentId = allPdfFileDetails.get(i).getContentId();
                        fileId=allPdfFileDetails.get(i).getFileId();
                        // The Java literal "\\\"" is a backslash followed by a quote, so a stored
                        // a\"b becomes a"b.
                        pdfFilePath = allPdfFileDetails.get(i).getFilePath().replace("\\\"", "\"");
                        LogEm.e("EM", ":::::::::Ebooks File Content Id::::::::::" + contentId);
                        LogEm.e("EM", ":::::::::Ebooks File Path from DataBase::::::::::" + pdfFilePath);
                        try {
                            Log.e("Em", " User id   " + Constants.userid);
                            String statusUrl = "http://"+school_server_ip_address + "/manage_ebooks/api/ebookstatus.php?fileid="+fileId+"&filepath="+pdfFilePath;
                            LogEm.e("EM", "::::::::::::::::Connect for For Url::::::::::" + statusUrl);
                            HttpConnectorSendJsonDataLatest httpConnector = new HttpConnectorSendJsonDataLatest(statusUrl);
                            result = httpConnector.fetchData(LanguageAboutPCActivity.this);
                            if (result != null) {
                                if (result.length() > 0) {
                                    try {
                                        // The reply must be a JSON object with a "filepath" key. A
                                        // missing key throws, the catch below swallows it, and the
                                        // loop moves on to the next record.
                                        JSONObject object = new JSONObject(result);
                                        String pdf_filePath = object.getString("filepath").replace("\\\"", "\"");
                                        // For example, contentId 12 and fileId 7 give the file
                                        // name 12_7.pdf inside ncrtebook.
                                        String fileName = contentId + "_"+fileId + ".pdf";
                                        // The download runs synchronously on this background
                                        // thread, so records are fetched one at a time in list
                                        // order.
                                        downloadFile(pdf_filePath, fileName, contentId,fileId);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            LogEm.e("EM", "::::::::Dailog Calling:::::::::");
            try {
                Util.hideProgressDialog(dialogForDownload);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Check the school server for ebook updates.
            LanguageAboutPCActivity.CheckforuPdfpdates checkforuupdatesPdf = new LanguageAboutPCActivity.CheckforuPdfpdates(LanguageAboutPCActivity.this, 0);
            checkforuupdatesPdf.execute();
        }

    }

    /**
     * Does nothing when ncrtebook/fileName already exists. Otherwise it makes a GET request and
     * copies the body in 1024-byte chunks, swallowing any exception. It then adds a database row
     * whenever the file exists after that attempt.
     */
    void downloadFile(String filepath, String fileName, int contentId,int fileId) {
        LogEm.e("EM", ":::::::::::::::Final File Path for Download::::::::" + filepath);
        File direct = new File(Environment.getExternalStorageDirectory()
                + "/ncrtebook");
        File imgpath = new File(direct, fileName);
        if (!imgpath.exists()) {
            try {
                URL url = new URL(filepath);
                HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
                urlConnection.setRequestMethod("GET");
                urlConnection.setDoOutput(true);
                // connect
                urlConnection.connect();
                File myfile_1 = new File(direct, fileName);
                FileOutputStream fileOutput = new FileOutputStream(myfile_1);
                // Stream used for reading the data from the internet
                InputStream inputStream = urlConnection.getInputStream();
                urlConnection.getContentLength();
                byte[] buffer = new byte[1024];
                int bufferLength;
                // read returns -1 at the end of the stream, which ends the copy loop.
                while ((bufferLength = inputStream.read(buffer)) > 0) {
                    fileOutput.write(buffer, 0, bufferLength);
                }
                fileOutput.close();
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (Exception e) {
            }
            try {
                File file = new File(Environment.getExternalStorageDirectory() + "/ncrtebook/" + fileName);
                if (file.exists()) {
                    // The row holds the server URL as pdf_path, the local path under a key written
                    // as a single backtick character, Constants.licenseId, contentId as rack_id,
                    // and status_id "0". The status check in GetPdfDetails uses
                    // APIConstant.licenceid instead.
                    ContentValues newTaskValuesRack = new ContentValues();
                    LogEm.e("EM", ":::::::::::::::InsertIng value in database:::::::");
                    newTaskValuesRack.put("pdf_path", filepath);
                    newTaskValuesRack.put("`", Environment.getExternalStorageDirectory() + "/ncrtebook/" + fileName);
                    newTaskValuesRack.put("license_id", Constants.licenseId);
                    newTaskValuesRack.put("rack_id", contentId);
                    newTaskValuesRack.put("status_id", "0");
                    LoliPopCommentsDataSource dataSource = new LoliPopCommentsDataSource(LanguageAboutPCActivity.this);
                    dataSource.open();
                    dataSource.addPdfFilePathInTable(newTaskValuesRack, Constants.licenseId);
                    dataSource.close();
                }
            } catch (Exception e) {
            }

        }
    }

    /**
     * Shows a modal message dialog using the alertboxdialog layout. Only btn_yes (held in the
     * variable no) is visible and it dismisses the dialog, while btn_no is hidden. Because the
     * window has no title feature, dialogmsg in txt_title is the visible text.
     */
    public void showDialogforcheckforupdate(String msg, String dialogmsg) {
        final Dialog alertDialog = new Dialog(
                LanguageAboutPCActivity.this);
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.setContentView(R.layout.alertboxdialog);
        alertDialog.setTitle(msg);
        TextView txt = (TextView) alertDialog.findViewById(R.id.txt_title);
        txt.setText(" " + dialogmsg);

        // set up the dialog buttons
        Button no = (Button) alertDialog.findViewById(R.id.btn_yes);
        Button cancel_update = (Button) alertDialog.findViewById(R.id.btn_no);
        cancel_update.setVisibility(View.GONE);
        no.setBackgroundResource(R.drawable.oka_btn_selector);

        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    alertDialog.dismiss();
                } catch (Exception e) {
                }

            }
        });
        alertDialog.show();
        // Setting this after show still takes effect, and it stops the back key from closing the
        // dialog, so the OK button is the only way out.
        alertDialog.setCancelable(false);
    }


    /**
     * Checks the school server for newer ebook data and decides which files CheckforuSqlread must
     * fetch. It communicates through the activity fields txtFilePath, sqlPath, pdfServiceUpdate
     * and otherFilePath, and through the timestamps saved in "myPrefs".
     */
    @SuppressLint("StaticFieldLeak")
    private class CheckforuPdfpdates extends AsyncTask<JSONObject, Void, String> {
        CheckListBean checkListBean;
        private Dialog dialog;
        private String update_response = "";
        private String appversion = "";
        private String dbpath = "";
        private String apkpath;

        private String apkversion = "";
        private String dbversion = "";
        private String embedded_db_version = "";
        private int apksize;
        private int dbsize;
        private String project_name = "";
        private String school_server_ip = "";

        private Context context;
        private int fromScreen;

        private boolean NetworkAvail = true;
        private boolean UpdateAPK = false;
        private boolean UpdateDB = false;
        private boolean recordNotUpdate = true;


        /**
         * fromScreen 0 does the request. Any other value leaves update_response as "", its JSON
         * parse in onPostExecute throws inside the catch, and only the dialog is hidden.
         */
        public CheckforuPdfpdates(Context context, int fromScreen) {
            this.context = context;
            this.fromScreen = fromScreen;
        }

        @Override
        public void onPreExecute() {
            {
                try {
                    dialog = Util.CustomIndoProgress(LanguageAboutPCActivity.this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                super.onPreExecute();

            }
        }

        /**
         * The Wi-Fi IP is only formatted and logged. What decides network availability is whether
         * ConnectivityManager has an active network: NetworkAvail ends up true when one exists and
         * false when none does.
         */
        @Override
        protected String doInBackground(JSONObject... params) {
            if (fromScreen == 0) {
                WifiManager wifiMgr = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
                WifiInfo wifiInfo = wifiMgr.getConnectionInfo();
                int ip = wifiInfo.getIpAddress();
                String ipAddress = Formatter.formatIpAddress(ip);
                Log.e("EM", "IP::::::::::" + ipAddress);
                ConnectivityManager connectivity = (ConnectivityManager) LanguageAboutPCActivity.this.getSystemService(Context.CONNECTIVITY_SERVICE);
                if (connectivity != null && connectivity.getActiveNetworkInfo() != null) {

                    if ("/schoolerp/soap/ctp/public/api/embedded/get/?project_name=".contains(ipAddress)) {
                        NetworkAvail = true;
                    } else {
                        NetworkAvail = true;
                    }
                    // project_name is only logged. The stored timestamps default to 0, so on a
                    // first run any positive server timestamp counts as newer.
                    myInfoPrefs = getSharedPreferences("myPrefs", MODE_PRIVATE);
                    project_name = myInfoPrefs.getString("projectName_fromxml", null);
                    school_server_ip_address = myInfoPrefs.getString("schoolServerIP", null);
                    toctimestamp = myInfoPrefs.getInt("toctimestamp", 0);
                    othertimestamp = myInfoPrefs.getInt("othertimestamp", 0);
                    String selected_board_id = GlobalAppClass.studentSessionBean.getSelected_board_id();
                    Log.e("Em", "Board id" + selected_board_id);
                    Log.e("Em", "Class Id" + Constants.CLASS_ID);
                    school_server_ip = school_server_ip_address + "/manage_ebooks/api/index.php?action=getEbookFile&board_id=" + selected_board_id
                            + "&class_id=" + GlobalAppClass.studentSessionBean.getSelected_class_id();
                    Log.e("EM", "ProjectName::::" + project_name);
                    update_response = new HttpConnector("http://" + school_server_ip).fetchData(context);
                    Log.e("EM", "Update Json::::" + update_response);
                } else {
                    NetworkAvail = false;
                    Log.e("EM", "No Wifi:::::::::::::::::::::::::::::");
                }
            }
            return update_response;
        }


        @Override
        protected void onPostExecute(String result) {
            Log.e("EM", "Result" + result);
            if (!NetworkAvail) {
                Toast.makeText(LanguageAboutPCActivity.this, Constants.txt_netwrk_unavailable, Toast.LENGTH_SHORT).show();
                showDialogforcheckforupdate(Constants.txt_network_error, Constants.txt_check_connectivity);
            } else {
                try {
                    JSONObject object = new JSONObject(result);
                    if ("true".equals(object.optString("success"))) {
                        JSONObject data = object.getJSONObject("data");
                        servertoctimestamp = data.getInt("toc_timestamp");
                        serverothertimestamp = data.getInt("other_timestamp");
                        // There is no update when neither server timestamp is greater. For
                        // example, a local 100/50 against a server 100/60 skips the toc branch and
                        // runs only the other branch.
                        if (servertoctimestamp <= toctimestamp && serverothertimestamp <= othertimestamp) {
                            try {
                                Util.hideProgressDialog(dialog);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            Toast.makeText(LanguageAboutPCActivity.this, Constants.txt_no_update, Toast.LENGTH_LONG).show();
                        } else {
                            // Each path is unescaped and stored, or cleared to "" when empty.
                            // Nonempty toc_ebooks and content_file_path each start their own
                            // CheckforuSqlread, and every such task reads all four fields when it
                            // runs. A missing key makes getString throw, the outer catch skips the
                            // timestamp save, and the next check tries again.
                            if (servertoctimestamp > toctimestamp) {
                                if (!"".equals(data.getString("sql"))) {
                                    sqlPath = data.getString("sql").replace("\\\"", "\"");
                                } else {
                                    sqlPath = "";
                                }
                                if (!"".equals(data.getString("toc_ebooks"))) {
                                    txtFilePath = data.getString("toc_ebooks").replace("\\\"", "\"");
                                    new CheckforuSqlread(LanguageAboutPCActivity.this, 0).execute();
                                } else {
                                    txtFilePath = "";
                                }
                                if (!"".equals(data.getString("content_file_path"))) {
                                    pdfServiceUpdate = data.getString("content_file_path").replace("\\\"", "\"");
                                    new CheckforuSqlread(LanguageAboutPCActivity.this, 0).execute();
                                } else {
                                    pdfServiceUpdate = "";
                                }
                            }
                            // A newer other_timestamp sets otherFilePath and starts a reader task,
                            // which getTxtFileData then processes.
                            if (serverothertimestamp > othertimestamp) {
                                if (!"".equals(data.getString("other"))) {
                                    otherFilePath = data.getString("other").replace("\\\"", "\"");
                                    new CheckforuSqlread(LanguageAboutPCActivity.this, 0).execute();
                                } else {
                                    otherFilePath = "";
                                }
                            }
                            // The server timestamps are saved as soon as the reader tasks are
                            // started, not after they finish. A later check therefore compares
                            // against these new values whatever those tasks end up doing.
                            myInfoPrefs = getApplicationContext().getSharedPreferences("myPrefs", MODE_PRIVATE);
                            infoPrefsEditor = myInfoPrefs.edit();
                            infoPrefsEditor.putInt("toctimestamp", servertoctimestamp);
                            infoPrefsEditor.putInt("othertimestamp", serverothertimestamp);
                            infoPrefsEditor.commit();
                        }
                    } else {
                        // A reply whose success is not "true" just shows the server's message and
                        // leaves the stored timestamps unchanged.
                        Toast.makeText(LanguageAboutPCActivity.this, object.optString("message"), Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            try {
                Util.hideProgressDialog(dialog);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }


    /**
     * Applies the update files named in the shared fields, in this order: the rack list goes to
     * getPdfDataFromTextToSaveInDb, the other list to getTxtFileData, the SQL file runs line by
     * line against the static database, and the toc list goes to compareTxtFileData. Each step has
     * its own try, so one failure does not block the steps after it.
     */
    @SuppressLint("StaticFieldLeak")
    private class CheckforuSqlread extends AsyncTask<JSONObject, Void, DataInputStream> {
        private int fromScreen;
        private Context context;

        private Dialog dialog;
        private String update_response = "";
        /**
         * Reused for each file. The last stream opened is returned, and onPostExecute only logs
         * it.
         */
        DataInputStream dis;
        private boolean NetworkAvail = true;

        public CheckforuSqlread(Context context, int fromScreen) {
            this.context = context;
            this.fromScreen = fromScreen;
        }

        @Override
        public void onPreExecute() {
            {
                try {
                    dialog = Util.CustomIndoProgress(LanguageAboutPCActivity.this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                super.onPreExecute();

            }
        }

        @Override
        protected DataInputStream doInBackground(JSONObject... params) {
            if (fromScreen == 0) {
                WifiManager wifiMgr = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
                WifiInfo wifiInfo = wifiMgr.getConnectionInfo();
                int ip = wifiInfo.getIpAddress();
                String ipAddress = Formatter.formatIpAddress(ip);
                Log.e("EM", "IP::::::::::" + ipAddress);
                ConnectivityManager connectivity = (ConnectivityManager) LanguageAboutPCActivity.this.getSystemService(Context.CONNECTIVITY_SERVICE);
                if (connectivity != null && connectivity.getActiveNetworkInfo() != null) {
                    if ("/schoolerp/soap/ctp/public/api/embedded/get/?project_name=".contains(ipAddress)) {
                        NetworkAvail = true;
                    } else {
                        NetworkAvail = true;
                    }
                    try {
                        if (pdfServiceUpdate != null && !"".equals(pdfServiceUpdate)) {
                            Log.e("EM", ":::::::::::::::::::Pdf Services::::::::::" + pdfServiceUpdate);
                            // Caching is turned off so the list is always read fresh from the
                            // server.
                            URL url = new URL(pdfServiceUpdate);
                            URLConnection uCon = url.openConnection();
                            uCon.setDoInput(true);
                            uCon.setUseCaches(false);
                            dis = new DataInputStream(uCon.getInputStream());
                            BufferedReader reader = new BufferedReader(new InputStreamReader(dis));
                            getPdfDataFromTextToSaveInDb(reader);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        if (otherFilePath != null && !"".equals(otherFilePath)) {
                            Log.e("EM", "OTHERFILEPATH::::::::::" + otherFilePath);
                            URL url = new URL(otherFilePath);
                            URLConnection uCon = url.openConnection();
                            uCon.setDoInput(true);
                            uCon.setUseCaches(false);
                            dis = new DataInputStream(uCon.getInputStream());
                            BufferedReader reader = new BufferedReader(new InputStreamReader(dis));
                            getTxtFileData(reader);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        if (sqlPath != null && !"".equals(sqlPath)) {
                            Log.e("EM", "SQLPATH::::::::::" + sqlPath);
                            URL url = new URL(sqlPath);
                            URLConnection uCon = url.openConnection();
                            uCon.setDoInput(true);
                            uCon.setUseCaches(false);
                            dis = new DataInputStream(uCon.getInputStream());
                            BufferedReader reader = new BufferedReader(new InputStreamReader(dis));
                            String line;
                            // Each non-empty line is executed as one complete SQL statement. The
                            // try wraps the whole loop, so the first statement that throws stops
                            // the rest of the file from running.
                            while ((line = reader.readLine()) != null) {

                                if (!line.isEmpty()) {
                                    database.execSQL(line);
                                }
                                Log.e("Em", "----------------------------->sql file Value--------------------------------------" + line + "\n");

                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        if (txtFilePath != null && !"".equals(txtFilePath)) {
                            Log.e("EM", "FILEPATH::::::::::" + txtFilePath);
                            URL url = new URL(txtFilePath);
                            URLConnection uCon = url.openConnection();
                            uCon.setDoInput(true);
                            uCon.setUseCaches(false);
                            dis = new DataInputStream(uCon.getInputStream());
                            BufferedReader reader = new BufferedReader(new InputStreamReader(dis));
                            compareTxtFileData(reader);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    NetworkAvail = false;
                    Log.e("EM", "No Wifi:::::::::::::::::::::::::::::");
                }
            }
            return dis;
        }


        @Override
        protected void onPostExecute(DataInputStream result) {
            Log.e("EM", "Result" + result);
            if (!NetworkAvail) {
                Toast.makeText(LanguageAboutPCActivity.this, Constants.txt_netwrk_unavailable, Toast.LENGTH_SHORT).show();
                showDialogforcheckforupdate(Constants.txt_network_error, Constants.txt_check_connectivity);
            } else {
                Toast.makeText(LanguageAboutPCActivity.this, Constants.txt_ebook_updated, Toast.LENGTH_LONG).show();
            }
            try {
                Util.hideProgressDialog(dialog);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }


    /**
     * Reads the toc list line by line and deletes local files for every folder key that shows up
     * more than once; lines without "/" are skipped. The key runs from the first "/" up to the
     * last one: "a/b/c/d/x.pdf" gives "/b/c/d". The first line with a key only records it, and
     * every later duplicate triggers the deletion.
     */
    public void compareTxtFileData(BufferedReader reader) {
        String line;
        try {
            Set<String> lines = new HashSet<String>();
            while ((line = reader.readLine()) != null) {
                if (line.indexOf("/") < 0) {
                    continue;
                }
                String lastWord = line.substring(line.indexOf("/"), line.lastIndexOf("/"));

                if (!line.isEmpty()) {
                    if (!lines.add(lastWord)) {
                        String path = "";
                        int i = 0;
                        // The folder is built from the segments, skipping index 0, index 2 and any
                        // segment containing ".pdf". For example, "a/b/c/d/x.pdf" splits into a,
                        // b, c, d, x.pdf, and path becomes "/b/d".
                        for (String retval : line.split("/")) {
                            if (i == 0 || i == 2) {
                            } else {
                                if (!retval.contains(".pdf")) {
                                    if (!"".equals(path)) {
                                        path = path + "/" + retval;
                                    } else {
                                        path = "/" + retval;
                                    }
                                }
                            }
                            i++;
                        }
                        Log.e("Em", "not added " + lastWord + "\n");

                        File direct = new File(Environment.getExternalStorageDirectory()
                                .getAbsolutePath());
                        File dir = new File(direct, "ncrtebook/" + Constants.projectName + "/" + path);
                        Log.e("Em", "If Condition Value " + dir);
                        try {
                            // Deletes only the files directly inside
                            // ncrtebook/<projectName>/<path>. listFiles returns null when dir is
                            // not a directory, and the resulting exception is caught so nothing is
                            // deleted. A failed delete, such as one on a non-empty subfolder, is
                            // only logged.
                            for (File file : dir.listFiles())
                                if (!file.delete())
                                    Log.e("Em", "Failed to delete " + file);
                        } catch (Exception e) {

                        }

                    }
                }

            }
        } catch (Exception e) {

        }
    }

    public void getTxtFileData(BufferedReader reader) {
        try {
            String line_one;
            while ((line_one = reader.readLine()) != null) {
                if (!line_one.isEmpty() && line_one.contains("/")) {
                    String lastWordV1 = line_one.substring(line_one.indexOf("/"), line_one.lastIndexOf("/"));
                    Log.e("Em", "not added " + lastWordV1 + "\n");
                    File direct = new File(Environment.getExternalStorageDirectory()
                            .getAbsolutePath());
                    downloadpdffile = "http://"+school_server_ip_address + "/ncert_ebook/" + line_one;
                    folderpath = direct + "";
                    String pdfFile = "";
                    String folderName = "";
                    int i = 0;
                    // Segments at index 0, 1 and 2 are skipped. A segment containing ".pdf"
                    // becomes the file name, with the last such segment winning, and the rest are
                    // joined into the folder. For example, "a/b/c/d/e/x.pdf" gives folderName
                    // "/d/e" and pdfFile "x.pdf".
                    for (String retval : line_one.split("/")) {
                        if (i == 0 || i == 1 || i == 2) {
                        } else {
                            if (retval.contains(".pdf")) {
                                pdfFile = retval;
                            } else {
                                if (!"".equals(folderName)) {
                                    folderName = folderName + "/" + retval;
                                } else {
                                    folderName = "/" + retval;
                                }
                            }
                        }
                        i++;
                    }
                    Log.e("Em", "::::::file name:::::::::" + pdfFile);
                    Log.e("Em", "::::::folder name:::::::::" + folderName);
                    Log.e("Em", "::::::Pdf other file Download path:::::::::" + downloadpdffile);
                    String filePathName = pdfFile;
                    // With no ".pdf" segment the local name falls back to default.pdf. The
                    // download below still runs only when the URL itself contains ".pdf".
                    if ("".equals(filePathName)) {
                        filePathName = "default.pdf";
                    }
                    // For example, folder "/d/e" and name "x.pdf" are checked at <external
                    // storage>/Others/d/e/x.pdf, and a download starts only when that file is
                    // absent.
                    File file = new File(Environment.getExternalStorageDirectory() + "/Others" + folderName + "/" + filePathName);
                    if (!file.exists()) {
                        if (downloadpdffile.contains(".pdf")) {
                            pdfFolderName = filePathName;
                            pdfName = folderName;
                            fileServerPath = downloadpdffile;
                            // The service gets the folder, file name and server URL as extras. A
                            // new CardSync.PdfDownloadStatusReceiver for STR_PDF_DOWNLOAD_STATUS
                            // is registered on HomeActRef for every download started, so
                            // HomeActRef must be a live activity here.
                            Intent intent = new Intent(this, DownloadPdfFilesOthers.class);
                            intent.putExtra("pdf_folder", folderName);
                            intent.putExtra("pdf_name", filePathName);
                            intent.putExtra("str_pdf_path_from_db", downloadpdffile);
                            IntentFilter if_ = new IntentFilter(DownloadPdfFilesOthers.STR_PDF_DOWNLOAD_STATUS);
                            receiverpdflistener = new CardSync.PdfDownloadStatusReceiver();
                            GlobalAppClass.HomeActRef.registerReceiver(receiverpdflistener, if_);
                            GlobalAppClass.HomeActRef.startService(intent);
                        }
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    public void getPdfDataFromTextToSaveInDb(BufferedReader reader) {
        try {
            String line;
            while ((line = reader.readLine()) != null) {
                if (!line.isEmpty()) {
                    String resultArray[] = line.split("`");
                    LogEm.e("Dev", "::::::::::::::::::::Rack Id::::::::::::::::::::" + resultArray[0]);
                    LogEm.e("Dev", "::::::::::::::::::::Pdf File Path::::::::::::::::::::" + resultArray[1]);
                    LoliPopCommentsDataSource lopopCommentsDataSource_check = new LoliPopCommentsDataSource(LanguageAboutPCActivity.this);
                    lopopCommentsDataSource_check.open();
                    // A rack id of 0 means no row exists for this rack and license yet. In that
                    // case a new row goes into pdf_service_update_table; otherwise the existing
                    // row's pdf_path is updated.
                    int rackId = lopopCommentsDataSource_check.getrackIdAvailable(resultArray[0], Constants.licenseId);
                    lopopCommentsDataSource_check.close();
                    if (rackId == 0) {
                        LoliPopCommentsDataSource lopopCommentsDataSource = new LoliPopCommentsDataSource(LanguageAboutPCActivity.this);
                        ContentValues values = new ContentValues();
                        values.put("rack_id", resultArray[0]);
                        values.put("pdf_path", resultArray[1]);
                        values.put("license_id", Constants.licenseId);
                        lopopCommentsDataSource.open();
                        lopopCommentsDataSource.insterSqlData("pdf_service_update_table", values);
                        lopopCommentsDataSource.close();
                    } else {
                        LoliPopCommentsDataSource lopopCommentsDataSource = new LoliPopCommentsDataSource(LanguageAboutPCActivity.this);
                        lopopCommentsDataSource.open();
                        lopopCommentsDataSource.updatePdfPathInDb(resultArray[0], resultArray[1], Constants.licenseId);
                        lopopCommentsDataSource.close();
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


}
