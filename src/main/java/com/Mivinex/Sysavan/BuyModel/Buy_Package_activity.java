/*
 * Shows the packages a user can buy in a list, first from a locally cached server response and
 * then from a fresh server request. onCreate binds views and the database helper, reads the stored
 * board, class and user ids, and renders any cached package list through PostOnUi. When the device
 * is online it then starts DownloadTask, which builds a checksummed request, replaces the cached
 * row with the response, and parses it into list_packageContetnt. The list, list_size, the id
 * fields and the static _context are shared between the UI thread and that task. Connectivity
 * callbacks show a server-not-responding view or a no-connection notice, and the try-again
 * callback starts the download again.
 */
package com.Mivinex.Sysavan.BuyModel;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.Mivinex.Sysavan.Adapters.Adapter_Buy_Package_IIT_Or_Other;
import com.Mivinex.Sysavan.Adapters.Adapter_Package_Inside;
import com.Mivinex.Sysavan.BroadCastReciever_.InternetConnectionReceiver;
import com.Mivinex.Sysavan.Connection_Connector.Check_Connection;
import com.Mivinex.Sysavan.Connection_Connector.HttpConnector;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.CustomView.Custom_Toast;
import com.Mivinex.Sysavan.Database.MyDataBaseManager_PPU;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.Interface.ConnectionTimeOutListener;
import com.Mivinex.Sysavan.Models.Model_Buy_ValidityList;
import com.Mivinex.Sysavan.Models.Model_paymentGaetway;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.PreventScreenCapture;
import com.Mivinex.Sysavan.Utility.Singleton;
import com.Mivinex.Sysavan.Utility.WebUtils;
import com.Mivinex.Sysavan.Widgets.ConnectivityIndicatorView;
import com.com.em.util.Util;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

/**
 * Acts as the listener for network changes, request timeouts and the try-again button of the
 * connectivity view.
 */
public class Buy_Package_activity extends AppCompatActivity implements InternetConnectionReceiver.ConnectionReceiverListener, ConnectionTimeOutListener, ConnectivityIndicatorView.TryAgainListener {
    private ImageView back_img_btn;
    Intent intent;
    TextView show_mess_free, btn_retry;
    Toolbar toolbar;
    CollapsingToolbarLayout mCollapsingToolbarLayout;
    TabLayout tabLayout;
    View rootView;
    /**
     * Filled only by IntvIew from the "pos" intent extra, defaulting to 0.
     */
    int pos = 0;
    /**
     * Parsed packages, filled from the cache in onCreate and then replaced on the DownloadTask
     * background thread.
     */
    private ArrayList< Model_Buy_ValidityList> list_packageContetnt;
    private ImageView tab_one;
    private ImageView tab_two;
    private ImageView tab_three;
    private ImageView tab_four;
    LinearLayout lay_progress;
    RecyclerView recyclerView;
    public static Adapter_Buy_Package_IIT_Or_Other mAdapter;
    public Adapter_Package_Inside mAdapter1;
    FrameLayout floatingcontainer;
    MyDataBaseManager_PPU dbhlpr;
    ConnectivityIndicatorView connectivityView;
    /**
     * Set to this activity in IntView and IntvIew, and used by parsing, connectivity checks and
     * URL building, including from background threads.
     */
    public static Context _context;
    TextView txt_title;
    private ViewPager viewPager;
    private int Numboftabs = 2;
    private Dialog dialog;
    final String BROADCAST_ACTION = "com.ssl.displayevent.tab_bookmark";
    /**
     * The id fields keep "0", and user_id keeps "", unless getSharedPrefrencedata finds a
     * non-empty stored value.
     */
    String boardId = "0";
    String classId = "0";
    String chapter_id = "0";
    String subject_id = "0";
    String topic_id = "0";
    String user_id = "";
    int count = 1;
    /**
     * Becomes "1" only when a non-empty user id is stored.
     */
    String _is_login = "0";
    SharedPreferences pref;
    String cache_id = "0";
    boolean _areLecturesLoaded = false;
    /**
     * Size of the cached list at startup; it stays 0 when nothing was cached, and DownloadTask
     * renders its result only in that case.
     */
    int list_size;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Util.setOrientation(this);
        new PreventScreenCapture(this);
        Singleton.getInstance().loading_color_ = Color.parseColor("#3F51B5");
        setContentView(R.layout.buy_package_activity);

        back_img_btn = findViewById(R.id.back_img_btn);
        back_img_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }

        });

        // Must run before the cache query because it creates dbhlpr and sets _context, which the
        // parser receives.
        IntView();

        getSharedPrefrencedata();
        // The cache is keyed by user id, class id and the "Package" flag, so the preferences must
        // be read first.
        Cursor dbCursor = dbhlpr.getBuyPackage(user_id , classId, "Package");
        if (dbCursor != null && dbCursor.getCount() > 0) {
            dbCursor.moveToFirst();
            // Each row is parsed into a new list that replaces the previous one, so after the loop
            // the list holds the last row's packages.
            while (!dbCursor.isAfterLast()) {
                Model_Buy_ValidityList model_buy_validityList1 = new Model_Buy_ValidityList();
                list_packageContetnt = model_buy_validityList1.getPackageInfo(dbCursor.getString(dbCursor.getColumnIndex("buy_data")), _context, "subject");
                dbCursor.moveToNext();
            }
        }

        // The list stays null when the cursor has no rows, so this guard leaves list_size at 0.
        if (list_packageContetnt != null && list_packageContetnt.size()>0){
            list_size = list_packageContetnt.size();
        }

        // Cached data is shown at once; with no cache and no network only the message text is
        // changed.
        if (list_size > 0){
            PostOnUi();
        }else {
            if (!Check_Connection.checkingMyNetworkConncetion(Buy_Package_activity._context)) {
                show_mess_free.setText(PPUConstants.errtitle_internet_not_available);
            }
        }

        // The refresh runs whenever the device is online, even when cached data is already on
        // screen.
        if (Check_Connection.checkingMyNetworkConncetion(Buy_Package_activity._context)) {
            new DownloadTask().execute();
        }else {
            PPUConstants.noConnection(this);
        }
    }

    /**
     * Methode ::fetching shared prefrence data
     */
    private void getSharedPrefrencedata() {
        try {
            SharedPreferences pref = SharedPrefrences.getPreferences(this);
            // Each stored value replaces its default only when it is non-empty; if any read
            // throws, the remaining fields keep their defaults.
            if (pref.getString(PPUConstants.USER_BOARD_ID, "") != null & !pref.getString(PPUConstants.USER_BOARD_ID, "").equalsIgnoreCase("")) {
                boardId = pref.getString(PPUConstants.USER_BOARD_ID, "");
            }

            if (pref.getString(PPUConstants.USER_CLASS_ID, "") != null & !pref.getString(PPUConstants.USER_CLASS_ID, "").equalsIgnoreCase("")) {
                classId = pref.getString(PPUConstants.USER_CLASS_ID, "");
            }
            if (pref.getString(PPUConstants.USER_SUBJECT_ID, "") != null & !pref.getString(PPUConstants.USER_SUBJECT_ID, "").equalsIgnoreCase("")) {
                subject_id = pref.getString(PPUConstants.USER_SUBJECT_ID, "");
            }
            if (pref.getString(PPUConstants.USER_CHAPTER_ID, "") != null & !pref.getString(PPUConstants.USER_CHAPTER_ID, "").equalsIgnoreCase("")) {
                chapter_id = pref.getString(PPUConstants.USER_CHAPTER_ID, "");
            }
            if (pref.getString(PPUConstants.USER_TOPIC_ID, "") != null & !pref.getString(PPUConstants.USER_TOPIC_ID, "").equalsIgnoreCase("")) {
                topic_id = pref.getString(PPUConstants.USER_TOPIC_ID, "");
            }
            // A stored user id also marks the user as logged in.
            if (pref.getString(PPUConstants.USERID, "") != null & !pref.getString(PPUConstants.USERID, "").equalsIgnoreCase("")) {
                user_id = pref.getString(PPUConstants.USERID, "");
                _is_login = "1";
            }
        } catch (Exception ex) {
        }

    }

    private void IntView() {
        _context = Buy_Package_activity.this;
        recyclerView = (RecyclerView) findViewById(R.id.tab_validity_recycler);
        // The list is vertical with the default add and remove animations.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        lay_progress = findViewById(R.id.lay_progress);
        show_mess_free = findViewById(R.id.show_message);
        btn_retry = findViewById(R.id.btn_retry);
        connectivityView = findViewById(R.id.connectivity_view);
        // The progress layout is made visible as soon as the views are bound.
        lay_progress.setVisibility(View.VISIBLE);
        dbhlpr = new MyDataBaseManager_PPU(this);
    }


    /**
     * Hides the connectivity view, then binds a new adapter in mode 2 when the list has entries; a
     * null or empty list shows the no-result message instead.
     */
    public void PostOnUi() {
        if (connectivityView != null) {
            connectivityView.setVisibility(View.GONE);
        }
        if (list_packageContetnt != null){
            if (list_packageContetnt .size() > 0) {
                show_mess_free.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                // The adapter is also kept in the static mAdapter field.
                mAdapter = new Adapter_Buy_Package_IIT_Or_Other(Buy_Package_activity.this, list_packageContetnt, 2);
                recyclerView.setAdapter(mAdapter);
            } else {
                recyclerView.setVisibility(View.GONE);
                show_mess_free.setVisibility(View.VISIBLE);
                show_mess_free.setText(PPUConstants.no_result_fount);
            }
        }else {
            recyclerView.setVisibility(View.GONE);
            show_mess_free.setVisibility(View.VISIBLE);
            show_mess_free.setText(PPUConstants.no_result_fount);
        }
    }


    /**
     * Alternative setup that reads the "pos" extra and binds the pager, title and back button.
     */
    private void IntvIew() {
        _context = Buy_Package_activity.this;
        Intent get_data = getIntent();
        pos = get_data.getIntExtra("pos", 0);
        viewPager = findViewById(R.id.pager);
        txt_title = findViewById(R.id.txt_title);
        back_img_btn = findViewById(R.id.back_img_btn);
        back_img_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }

        });
    }

    /**
     * Methode::this method is used call the api to fetch the data of payment gaetway list
     */
    private void FetchGetWayList() {

        // Runs on its own thread; the shared gateway list is reset to empty first, so readers see
        // an empty list until the parsed result replaces it.
        final Thread post_getway = new Thread(new Runnable() {

            @Override
            public void run() {
                Singleton.getInstance().list_data_getway = new ArrayList<>();
                // The checksum is the MD5 of the key and the salt joined by ":".
                final String m = WebUtils.getMD5EncryptedString("YOUR_API_KEY" +":" + PPUConstants.SALT);
                final String Url = PPUConstants.Fetch_domainname(Buy_Package_activity._context) + "paymentgateway?apikey=" + "YOUR_API_KEY" + "&checksum=" + m;
                Custom_Toast.PrintlnLog("URL" + Url, Buy_Package_activity._context);
                Model_paymentGaetway model_gaetway = new Model_paymentGaetway();
                Singleton.getInstance().list_data_getway = model_gaetway.getPaymnet_Detail(Url, Buy_Package_activity._context);

            }
        });
        post_getway.start();
    }

    @Override
    public void onBackPressed() {
        // After the default back handling, the activity closes with a slide-right transition.
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onConnectionTimeout() {
        // On a timeout the list is hidden and the server-not-responding view slides in.
        if (recyclerView != null) {
            recyclerView.setVisibility(View.GONE);
        }
        if (connectivityView != null) {
            connectivityView.setServerNotRespondingView(this);
            Animation slideUp = AnimationUtils.loadAnimation(this, R.anim.slide_in);
            // The animation starts only when the view was hidden, so repeated timeouts do not
            // replay it.
            if (connectivityView.getVisibility() == View.GONE) {
                connectivityView.setVisibility(View.VISIBLE);
                connectivityView.startAnimation(slideUp);
            }
        }
    }

    @Override
    public void onTryAgainClicked() {
        // Starts a new download when online; otherwise shows the no-connection notice.
        if (Check_Connection.checkingMyNetworkConncetion(_context)) {
           new DownloadTask().execute();
        }else{
            PPUConstants.noConnection(this);
        }
    }

    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        // Only the loss of a connection is handled; reconnecting does not reload anything.
        if(!isConnected){
            PPUConstants.noConnection(this);
        }
    }

    /**
     * Needs txt_title to be bound already, which only IntvIew does.
     */
    private void InitToolBar() {
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("");
        txt_title.setText("Buy Packages");
        mCollapsingToolbarLayout = findViewById(R.id.collapsing_toolbar);
        mCollapsingToolbarLayout.setTitle("Buy Packages");
        mCollapsingToolbarLayout.setExpandedTitleTextAppearance(R.style.ExpandedAppBar);
        mCollapsingToolbarLayout.setCollapsedTitleTextAppearance(R.style.CollapsedAppBar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(false);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private class DownloadTask extends AsyncTask<String, Void, String> {

        /**
         * Currency code sent with the request and included in its checksum.
         */
        String COURNCY_TYPE = "";

        @Override
        protected String doInBackground(String... urls) {
            try {
                // The fallback ids apply only when both ids are still "0"; if only one is "0" both
                // are sent unchanged.
                if (boardId.equalsIgnoreCase("0")&&classId.equalsIgnoreCase("0")){
                    boardId = "124";
                    classId = "33";
                }
                // A country code of "ZA" selects "ZAR"; any other value, such as "IN", selects
                // "INR".
                if (PPUConstants.FetchCounterName(Buy_Package_activity._context).equalsIgnoreCase("ZA")) {
                    COURNCY_TYPE = "ZAR";
                } else {
                    COURNCY_TYPE = "INR";
                }
                // Reset before the request, so a failed request leaves an empty list rather than
                // the cached one.
                list_packageContetnt = new ArrayList<>();

                // The checksum fields follow the query parameters in order; for board 5, class 7,
                // user "u1" and INR the hashed text is the key, then ":5:7:package:u1:INR:" and
                // the salt.
                final String m = WebUtils.getMD5EncryptedString("YOUR_API_KEY" + ":" + boardId + ":" + classId + ":package" + ":" + user_id + ":" + COURNCY_TYPE + ":" + PPUConstants.SALT);
                final String Url = PPUConstants.Fetch_domainname(Buy_Package_activity._context) + "allpackagelist?apikey=" + "YOUR_API_KEY" + "&checksum=" + m + "&board_id=" + boardId + "&class_id=" + classId + "&flag_id=package&user_id=" + user_id + "&currency=" + COURNCY_TYPE;
                HttpConnector httpConnector = new HttpConnector(Url.trim());
                String data = httpConnector.fetchData(Buy_Package_activity.this, "Buy Module", "Package based");

                // Deleting before inserting keeps one cached response per user, class and flag.
                dbhlpr.deleteRecetBuyPackage(user_id, classId, "package");
                dbhlpr.insertBuyPackage(data, user_id, classId, "package");
                Model_Buy_ValidityList model_buy_validityList = new Model_Buy_ValidityList();
                list_packageContetnt = model_buy_validityList.getPackageInfo(data, _context, "subject");

            } catch (Exception ex) {
            }
            // The result is always null; the parsed list reaches onPostExecute through the shared
            // field.
            return null;
        }

        @Override
        protected void onPreExecute() {
            // The progress dialog appears and the retry button is hidden on the UI thread before
            // the request starts.
            dialog = Util.CustomIndoProgress(Buy_Package_activity.this);
            btn_retry.setVisibility(View.GONE);
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(String result) {
            Util.hideProgressDialog(dialog);
            // When cached data was already shown, the fresh list is cached and parsed but not
            // displayed until the next start.
            if (list_size == 0){
                PostOnUi();
            }
            super.onPostExecute(result);
        }
    }

}
