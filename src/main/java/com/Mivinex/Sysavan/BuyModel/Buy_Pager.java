/*
 * Runs a package purchase screen. On create it resets shared static fields and reads intent extras
 * and any deep link. For a signed-in user with a network connection, it then fetches the package
 * list on a background task and builds a ViewPager from the result. A user without a stored id is
 * sent to onboarding, and no fetch starts. The fetched response also replaces this user's and
 * class's earlier package rows in the local database. Back navigation goes to the dashboard only
 * when the banner flag is "2" and the screen was opened through a link.
 */
package com.Mivinex.Sysavan.BuyModel;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import com.Mivinex.Sysavan.Adapters.Adapter_Package_Inside;
import com.Mivinex.Sysavan.Connection_Connector.Check_Connection;
import com.Mivinex.Sysavan.Connection_Connector.HttpConnector;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.CustomView.Custom_Toast;
import com.Mivinex.Sysavan.Dashboard.BaseActivity_Dashboard;
import com.Mivinex.Sysavan.Database.MyDataBaseManager_PPU;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.Interface.InterfaceBuyUpdate;
import com.Mivinex.Sysavan.Models.ModelOfflinePackage;
import com.Mivinex.Sysavan.Models.Model_Buy_ValidityList;
import com.Mivinex.Sysavan.Models.Model_paymentGaetway;
import com.Mivinex.Sysavan.OnboardingActivityNew;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.Mivinex.Sysavan.Utility.PreventScreenCapture;
import com.Mivinex.Sysavan.Utility.Singleton;
import com.Mivinex.Sysavan.Utility.UtilCommon;
import com.Mivinex.Sysavan.Utility.WebUtils;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;
import com.com.em.util.Util;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Objects;

public class Buy_Pager extends AppCompatActivity implements View.OnClickListener, InterfaceBuyUpdate, AppBarLayout.OnOffsetChangedListener {

    private ViewPager viewPager;
    public Adapter_Package_Inside mAdapter;
    TabLayout tabLayout;
    SharedPreferences pref;
    Context _context;
    TextView txt_title;
    Toolbar toolbar;
    /**
     * Set in onPostExecute, where every branch of the result check gives 1.
     */
    private int numberOfTabs;
    private CardView crdPackage;
    private LinearLayout lay_progress;
    private Dialog dialog;
    private MyDataBaseManager_PPU dbhlpr;
    /**
     * Both default to "0" and are overwritten in DownloadTask; if both are still "0" there, a
     * fixed fallback pair is used.
     */
    private String boardId = "0";
    private String classId = "0";
    private String user_id = "";
    private ArrayList<Model_Buy_ValidityList> list_offline = new ArrayList<>();
    /**
     * Public statics shared with other screens; onCreate clears them and then refills them from
     * intent extras.
     */
    public static String paid_amount = "", reference_number = "", coupon_code = "";
    public static String package_id_renewal = "";
    /**
     * Reset to "0" in IntvIew; onBackPressed only changes behaviour when this holds "2".
     */
    public static String setBuyPackageBanner = "0";
    /**
     * Becomes "1" in onCreate only when the launch URI's host matches the expected link host.
     */
    public static String openThroughLink = "0";
    private String worksheetServiceId;
    private String subScriptSubjects;
    private String smaTitle;
    /**
     * Last string handed over through onPageUpdate; forwarded to the offline fragment whenever a
     * tab is selected.
     */
    public static String responce_frgmnt = "";
    /**
     * Set to "1" just before onBackPressed opens the dashboard for a link-opened screen.
     */
    public static String deepLinkValue = "0";
    /**
     * Initial page index, read from the "pos" extra with 0 as default and applied in
     * mSetViewPager.
     */
    int pos = 0;
    CollapsingToolbarLayout mCollapsingToolbarLayout;
    private ImageView back_img_btn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Util.setOrientation(this);
        Util.setStatusBar(this);

        try {
            // Layout inflation and the gateway fetch share one try, so an exception from either is
            // printed and onCreate goes on.
            new PreventScreenCapture(this);
            Singleton.getInstance().loading_color_ = Color.parseColor("#3F51B5");
            setContentView(R.layout.buy_package_n_in);
            // Runs on its own thread, so onCreate does not wait for the gateway list.
            FetchGetWayList();
        } catch (Exception e) {
            e.printStackTrace();
        }
        getSharedPrefrencedata();
        // IntvIew assigns _context, pref and dbhlpr, which are used below (pref at the user id
        // check, _context for the connection check), so it must run first.
        IntvIew();


        setCustomFont();

        // Must follow IntvIew, because it writes to txt_title, which IntvIew looks up.
        InitToolBar();
        // Static fields outlive an earlier launch of this activity in the same process, so they
        // are cleared before the extras are applied.
        package_id_renewal = "";
        reference_number = "";
        paid_amount = "";
        coupon_code = "";

        try {
            // An absent key leaves the matching field empty.
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                if (extras.containsKey("packageId")) {
                    package_id_renewal = extras.getString("packageId");
                }
                if (extras.containsKey("reference_number")) {
                    reference_number = extras.getString("reference_number");
                }
                if (extras.containsKey("paid_amount")) {
                    paid_amount = extras.getString("paid_amount");
                }

                if (extras.containsKey("coupon_code")) {
                    coupon_code = extras.getString("coupon_code");
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        // intent is assigned before the call that can throw, so a launch without a data URI still
        // leaves intent set and only logs the exception.
        Intent intent = null;
        try {
            intent = getIntent();
            intent.getData().getQueryParameterNames();
        } catch (Exception e) {
            LogEm.e("EM", e.getMessage());
        }


        deepLinkValue = "0";

        openThroughLink = "0";
        // With no data URI, getData() is null, the exception is caught, and openThroughLink stays
        // "0".
        if (intent != null) {
            try {
                if (intent.getData().getHost() != null) {
                    if (intent.getData().getHost().equals("www.lessons.example")) {
                        openThroughLink = "1";
                    }
                }
            } catch (Exception e) {
                LogEm.e("EM", e.getMessage());
            }
        }


        // With an empty id, only onboarding is started; this activity stays on the stack and no
        // package fetch runs.
        user_id = pref.getString(PPUConstants.USERID, "");
        if (user_id.equalsIgnoreCase("")) {
            Intent intent2 = new Intent(this, OnboardingActivityNew.class);
            intent2.putExtra("fromback", "Buy_package");
            intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent2);
        } else {
            // Without a connection no task runs, so mSetViewPager is never called and mAdapter
            // stays null.
            if (Check_Connection.checkingMyNetworkConncetion(_context)) {
                DownloadTask asynk_task = new DownloadTask();
                asynk_task.execute();
            }
        }


    }

    private void getSharedPrefrencedata() {
        try {
            SharedPreferences shpref = SharedPrefrences.getPreferences(Buy_Pager.this);
            String str_boardid = shpref.getString(PPUConstants.USER_BOARD_ID, "");
            String str_classid = shpref.getString(PPUConstants.USER_CLASS_ID, "");
            if (str_boardid.equalsIgnoreCase("")) {
            }
            if (str_classid.equalsIgnoreCase("")) {
            }

            // Only a non-empty stored id replaces the field's default empty string.
            if (((shpref.getString(PPUConstants.USERID, "") != null)) & (!shpref.getString(PPUConstants.USERID, "").equalsIgnoreCase(""))) {
                user_id = shpref.getString(PPUConstants.USERID, "");
            }
        } catch (Exception e) {
            LogEm.e("EM", e.getMessage());
        }

    }


    /**
     * Binds views and shared helpers used by the rest of the class.
     */
    private void IntvIew() {
        _context = this;
        dbhlpr = new MyDataBaseManager_PPU(Buy_Pager.this);
        pref = SharedPrefrences.getPreferences(_context);

        UtilCommon.logFireBaseEvents(_context, pref, "buy_packages_screen", subScriptSubjects, smaTitle, worksheetServiceId);

        pos = getIntent().getIntExtra("pos", 0);
        lay_progress = (LinearLayout) findViewById(R.id.lay_progress);
        viewPager = (ViewPager) findViewById(R.id.pager);
        // Keeps up to four pages on each side of the current one alive, so fragments survive page
        // switches.
        viewPager.setOffscreenPageLimit(4);
        tabLayout = (TabLayout) findViewById(R.id.tabs_layout);

        txt_title = (TextView) findViewById(R.id.txt_title);
        back_img_btn = (ImageView) findViewById(R.id.back_img_btn);
        TextView txtKeepLearning = (TextView) findViewById(R.id.txtKeepLearning);
        txtKeepLearning.setText(Constants.keepLearning);

        TextView t = (TextView) findViewById(R.id.text);
        t.setText(Constants.please_wait);
        // Cleared on every create so a value from an earlier screen cannot change this screen's
        // back behaviour.
        setBuyPackageBanner = "0";
        crdPackage = (CardView) findViewById(R.id.crd_package);

        // collapsing toolbar
        AppBarLayout appBarLayout = (AppBarLayout) findViewById(R.id.appbar_layout);

        // The activity's onOffsetChanged receives the collapse offsets and uses them to reset
        // crdPackage's margins.
        appBarLayout.addOnOffsetChangedListener(this);

        back_img_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        Uri data = this.getIntent().getData();
        System.out.println("data" + data);

        // get the value of the queryParameter.
        if (data != null && data.getQueryParameter("qr_code") != null) {
            Toast.makeText(_context, "qr_code" + data.getQueryParameter("qr_code"), Toast.LENGTH_SHORT).show();
        }

    }

    private void setCustomFont() {
        GenericFontManager.setFontFamily(this, txt_title, 2);
    }

    /**
     * With tabCount 1 the adapter gets one page and no tabs are added. With 2, "online" is always
     * added and "offline" only when the country code is not "ZA".
     */
    private void mSetViewPager(int tabCount) {
        mAdapter = new Adapter_Package_Inside(getSupportFragmentManager(), _context, tabCount, Buy_Pager.this);
        viewPager.setAdapter(mAdapter);


        if (tabCount == 2) {
            tabLayout.addTab(tabLayout.newTab().setText(Constants.online));
            String countername = PPUConstants.FetchCounterName(Buy_Pager.this._context);
            if (!countername.equalsIgnoreCase("ZA")) {
                tabLayout.addTab(tabLayout.newTab().setText(Constants.offline));
            }

        }


        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        // Applied after the adapter is set, so the "pos" extra picks the starting page.
        viewPager.setCurrentItem(pos);
        // Keeps the tab indicator in step when the user swipes pages.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

        // To listen Tab Selection.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());

                Buy_Tab_Validity frg = (Buy_Tab_Validity) mAdapter.getFragment(0);
                BuyOfflinePackage buyOfflinePackage = (BuyOfflinePackage) mAdapter.getFragment(1);

                // With a single page there is no fragment at index 1, so nothing is forwarded.
                if (buyOfflinePackage != null) {
                    buyOfflinePackage.fragmentCommunication(responce_frgmnt);

                }


            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    // Handling toolbar title
    private void InitToolBar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        // The toolbar's own title is blanked; the title is shown through txt_title and the
        // collapsing toolbar.
        toolbar.setTitle("");
        txt_title.setText(Constants.buy_package);
        mCollapsingToolbarLayout = (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar);
        mCollapsingToolbarLayout.setTitle(Constants.buy_package);
        mCollapsingToolbarLayout.setExpandedTitleTextAppearance(R.style.ExpandedAppBar);
        mCollapsingToolbarLayout.setCollapsedTitleTextAppearance(R.style.CollapsedAppBar);

        setSupportActionBar(toolbar);
        // Fails at once with NullPointerException if setSupportActionBar left no action bar,
        // instead of failing at the calls below.
        Objects.requireNonNull(getSupportActionBar());
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        ActionBar ab = getSupportActionBar();
        ab.setDisplayShowTitleEnabled(true);
        ab.setDisplayHomeAsUpEnabled(false);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onClick(View view) {
    }

    private void FetchGetWayList() {
        new Thread(new Runnable() {
            public void run() {

                // Readers of the singleton see an empty list, not the previous one, until the
                // request below returns.
                Singleton.getInstance().list_data_getway = new ArrayList<>();
                // The checksum is the MD5 of the key and salt joined by a colon.
                String md5Key_data = WebUtils.getMD5EncryptedString("YOUR_API_KEY" + ":" + PPUConstants.SALT);
                String url = PPUConstants.Fetch_domainname(Buy_Pager.this._context) + "paymentgateway?apikey=YOUR_API_KEY&checksum=" + md5Key_data;
                Custom_Toast.PrintlnLog("URL" + url, Buy_Pager.this._context);
                Singleton.getInstance().list_data_getway = new Model_paymentGaetway().getPaymnet_Detail(url, Buy_Pager.this._context);
            }
        }).start();
    }

    @Override
    public void onBackPressed() {
        try {
            if (setBuyPackageBanner.equalsIgnoreCase("2")) {
                if (openThroughLink.equalsIgnoreCase("1")) {
                    deepLinkValue = "1";
                    Intent intent = new Intent(Buy_Pager.this, BaseActivity_Dashboard.class);
                    _context.startActivity(intent);
                    overridePendingTransition(R.anim.slide_in, R.anim.slide_out);

                } else {
                    super.onBackPressed();
                }
            } else {
                super.onBackPressed();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //Background Task
    private class DownloadTask extends AsyncTask<String, Void, String> {
        String responce = "";

        @Override
        protected String doInBackground(String... arg0) {
            try {

                int applicationMode = Constants.ApplicationMode;

                boardId = pref.getString(PPUConstants.USER_BOARD_ID, "");
                // In application mode 2, or when the stored board is "-NA-", both ids come from
                // the session bean instead of preferences.
                if ((applicationMode == 2) || (boardId.equalsIgnoreCase("-NA-"))) {
                    boardId = GlobalAppClass.studentSessionBean.getSelected_custom_board_id();
                    classId = GlobalAppClass.studentSessionBean.getSelected_class_id();
                } else {
                    boardId = pref.getString(PPUConstants.USER_BOARD_ID, "");
                    classId = pref.getString(PPUConstants.USER_CLASS_ID, "");

                }
                // For example, stored ids "0" and "0" outside mode 2 reach this check unchanged,
                // and the request is sent with the fallback pair.
                if (boardId.equalsIgnoreCase("0") && classId.equalsIgnoreCase("0")) {
                    boardId = "124";
                    classId = "33";
                }

                String countername = PPUConstants.FetchCounterName(_context);
                String currency;

                // The country code picks the currency: "ZA" sends ZAR, any other code sends INR.
                if (countername.equalsIgnoreCase("ZA")) {
                    currency = "ZAR";
                } else {
                    currency = "INR";
                }

                // The checksum hashes the same values the query sends, in the same order, joined
                // by colons with the salt at the end.
                String headers = PPUConstants.Fetch_domainname(Buy_Pager.this._context) + "allpackagelist?apikey=YOUR_API_KEY&checksum=" + WebUtils.getMD5EncryptedString("YOUR_API_KEY:" + boardId + ":" + classId + ":school_home_live:" + user_id + ":" + currency + ":" + PPUConstants.SALT) +
                        "&board_id=" + boardId +
                        "&class_id=" + classId +
                        "&flag_id=school_home_live" + "&user_id=" + user_id + "&currency=" + currency;

                Custom_Toast.PrintlnLog("url" + headers, Buy_Pager.this._context);
                responce = new HttpConnector(headers.trim()).fetchData(Buy_Pager.this, "Buy Module", "validity based");

                Log.e("EM", "response=" + responce);
                // Both "subject" and "offline" rows for this user and class are deleted before the
                // new response is stored as "subject". An exception from the fetch skips all three
                // steps.
                dbhlpr.deleteRecetBuyPackage(user_id, classId, "subject");
                dbhlpr.deleteRecetBuyPackage(user_id, classId, "offline");
                dbhlpr.insertBuyPackage(responce, user_id, classId, "subject");

            } catch (Exception e) {
                Log.d("Exception", e.getMessage());
            }

            // Returns the empty initial string when an exception is thrown before the response is
            // assigned.
            return responce;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            dialog = Util.CustomIndoProgress(_context);

        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            try {
                // The dialog and progress layout are hidden whether or not a result came back.
                Util.hideProgressDialog(dialog);
                lay_progress.setVisibility(View.GONE);
                if ((result != null) && (result.length() > 0)) {
                    // The parsed list only updates list_offline; the tab count below is 1 on every
                    // branch.
                    list_offline = new ModelOfflinePackage().getPackageInfo(result, Buy_Pager.this);

                    if ((list_offline != null) && (list_offline.size() > 0)) {
                        numberOfTabs = 1;
                        mSetViewPager(numberOfTabs);

                    } else {
                        numberOfTabs = 1;
                        mSetViewPager(numberOfTabs);
                    }
                } else {
                    numberOfTabs = 1;
                    mSetViewPager(numberOfTabs);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onResume() {
        // Cleared each time this screen comes to the front.
        PPUConstants.FROM_BUY_PAGER_SCREEN = false;
        super.onResume();
    }


    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) crdPackage.getLayoutParams();
        // The offset is 0 when the app bar is fully expanded and grows more negative as it
        // collapses. Margins are reset at 0 or below -300; a value such as -150 leaves them
        // unchanged.
        if (verticalOffset == 0) {
            LogEm.e("EM", "Buy Pager onOffsetChanged 0");
            p.setMargins(0, 0, 0, 0);
            crdPackage.requestLayout();
        } else if (verticalOffset < -300) {
            LogEm.e("EM", "Buy Pager onOffsetChanged 0");
            p.setMargins(0, 0, 0, 0);
            crdPackage.requestLayout();


        }
    }

    @Override
    public void onPageUpdate(String r) {

        // Stored before the early return, so the next tab selection still forwards it to the
        // offline fragment.
        responce_frgmnt = r;
        Buy_Tab_Validity frg2 = (Buy_Tab_Validity) mAdapter.getFragment(0);
        if (frg2.isAdded()) {
            return;
        }

        BuyOfflinePackage buyOfflinePackage = (BuyOfflinePackage) mAdapter.getFragment(1);


    }

}
