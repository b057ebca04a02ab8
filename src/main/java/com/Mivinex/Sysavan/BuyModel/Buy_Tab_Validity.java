/*
 * Shows the subscription packages a user can buy for their board and class, grouped into validity
 * tabs, and starts the purchase flow for the package the user picks. onCreateView binds the views,
 * reads the board, class and user ids from preferences and, if the network check passes, runs
 * DownloadTask. DownloadTask fetches the package list in the background, caches the raw response
 * in the local database and parses it into list_packageContetnt. onPostExecute then does one of
 * two things. When Buy_Pager holds a renewal reference it goes straight into a renewal purchase;
 * otherwise it hands the list to PostOnUi, which builds the tabs through callPackageList and shows
 * the packages in a horizontal RecyclerView on tablets or a KKViewPager on phones. Both adapters
 * and BuyPackage read the shared static list_packageContetntdup, which every tab selection refills
 * from map1 before a new adapter is set.
 */
package com.Mivinex.Sysavan.BuyModel;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.Mivinex.Sysavan.Adapters.Adapter_Buy_Validity;
import com.Mivinex.Sysavan.Adapters.Package_Feature_List_Adapter;
import com.Mivinex.Sysavan.BroadCastReciever_.InternetConnectionReceiver;
import com.Mivinex.Sysavan.Connection_Connector.Check_Connection;
import com.Mivinex.Sysavan.Connection_Connector.HttpConnector;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.CustomView.Custom_Toast;
import com.Mivinex.Sysavan.CustomView.Daiolog_Subscription;
import com.Mivinex.Sysavan.Database.MyDataBaseManager_PPU;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.Interface.ConnectionTimeOutListener;
import com.Mivinex.Sysavan.Interface.InterfaceBuyUpdate;
import com.Mivinex.Sysavan.Models.Model_Buy_ValidityList;
import com.Mivinex.Sysavan.Pager.KKViewPager;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.Mivinex.Sysavan.Utility.JsonParser;
import com.Mivinex.Sysavan.Utility.SessionFragment;
import com.Mivinex.Sysavan.Utility.Singleton;
import com.Mivinex.Sysavan.Utility.UtilCommon;
import com.Mivinex.Sysavan.Utility.WebUtils;
import com.Mivinex.Sysavan.Widgets.ConnectivityIndicatorView;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;
import com.com.em.util.Util;
import com.google.android.material.tabs.TabLayout;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

/**
 * Also acts as its own connection listener: a timeout swaps the package list for the
 * server-not-responding view, and that view's try-again button calls back here to start a fresh
 * DownloadTask.
 */
public class Buy_Tab_Validity extends Fragment implements InternetConnectionReceiver.ConnectionReceiverListener,
        ConnectionTimeOutListener, ConnectivityIndicatorView.TryAgainListener {


    /**
     * The packages currently on screen. Both adapters bind from it, BuyPackage and
     * BuyPackage_Renewel index it by adapter position, and tab selection clears and refills it
     * from map1. It is static, so every instance of this fragment shares one list. In the normal
     * load path it is made the very same object as list_packageContetnt, so clearing one clears
     * the other.
     */
    public static ArrayList<Model_Buy_ValidityList> list_packageContetntdup = new ArrayList<Model_Buy_ValidityList>();
    /**
     * Static and shared across instances; onResume asks it to refresh its list whenever it is
     * non-null.
     */
    public static Adapter_Buy_Validity mAdapter;
    /**
     * Set to the hosting activity in IntView and used everywhere a Context is needed. BuyPackage
     * and onPostExecute cast it to Activity, which holds because it comes from getActivity().
     */
    public static Context _context;
    public static String packageOriginalPrice = "";
    /**
     * Reset to "0" each time the view is built and set to "2" once the banner offer image has been
     * requested in PostOnUi.
     */
    public static String showBannerOffer = "0";
    /**
     * Adapter position of the package most recently passed to BuyPackage or BuyPackage_Renewel,
     * recorded before either one checks the purchase status.
     */
    public static int item_pos;
    public RecyclerView recycle_tab_buuy;
    TextView btn_retry, show_mess_free;
    LinearLayout lay_progress;
    SharedPreferences pref;
    ImageView bannerImage;
    ConnectivityIndicatorView connectivityView;
    /**
     * Full parsed package list. doInBackground replaces it on the worker thread, and onPostExecute
     * reads it on the main thread once the task finishes.
     */
    public ArrayList<Model_Buy_ValidityList> list_packageContetnt = new ArrayList<Model_Buy_ValidityList>();
    /**
     * "0" means no board is stored. If both board and class are still "0" when the download runs,
     * doInBackground overwrites both fields with fixed ids, and later downloads reuse those ids.
     */
    String boardId = "0";
    String classId = "0";
    /**
     * Stays empty when preferences hold no user id. BuyPackage and BuyPackage_Renewel then do
     * nothing, and the empty value is still sent in the download URL and checksum.
     */
    String user_id = "";
    int count = 1;
    MyDataBaseManager_PPU dbhlpr;
    /**
     * Becomes "1" only when getSharedPrefrencedata finds a non-empty user id.
     */
    String _is_login = "0";
    String cache_id = "0";
    String db_responce = "";
    Intent intent;
    String currency_type = "";
    View rootView;
    private TabLayout tabLayout_new;
    InterfaceBuyUpdate interfc_buy;
    private TextView[] dots;
    private HashMap packageData;
    RecyclerView recyclerView;
    private MyViewPagerAdapter myViewPagerAdapter;
    private LinearLayout dotsLayout;
    private KKViewPager mPager;
    RecyclerView recyclerView1;
    /**
     * Nothing in this class reassigns it from 1, so BuyPackage always takes its branch that opens
     * Package_Detail_Payment rather than the subscription dialog branch.
     */
    int tab_pos = 1;
    /**
     * Distinct package type ids ("1" to "4") found in the current list, sorted. callPackageList
     * rebuilds it and maps it one to one onto tabNameArray.
     */
    private List<String> tabIdArray = new ArrayList<>();
    private List<String> tabNameArray = new ArrayList<>();
    /**
     * One bucket per package type: monthly holds type "1", quarter "2", half year "3", year "4".
     * callPackageList recreates all four on each call, and map1 points at them.
     */
    ArrayList<Model_Buy_ValidityList> monthly_list_packageContetntdup = new ArrayList<Model_Buy_ValidityList>();
    ArrayList<Model_Buy_ValidityList> quart_list_packageContetntdup = new ArrayList<Model_Buy_ValidityList>();
    ArrayList<Model_Buy_ValidityList> half_list_packageContetntdup = new ArrayList<Model_Buy_ValidityList>();
    ArrayList<Model_Buy_ValidityList> year_list_packageContetntdup = new ArrayList<Model_Buy_ValidityList>();
    /**
     * Tab title to that tab's packages. A LinkedHashMap keeps insertion order, so its first entry
     * is the first tab added (the lowest type id). callPackageList relies on that to choose the
     * list shown before any tab is selected. The tab listeners look up the selected tab's text
     * here.
     */
    Map<String, ArrayList<Model_Buy_ValidityList>> map1 = new LinkedHashMap<String, ArrayList<Model_Buy_ValidityList>>();
    private Dialog buyDialog;
    /**
     * The package list download in flight, cancelled when the view it fills is destroyed.
     */
    private DownloadTask downloadTask;

    /**
     * The framework recreates fragments through this public no-argument constructor, so all setup
     * is done in onCreateView and onAttach instead.
     */
    public Buy_Tab_Validity() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The order below matters. IntView sets _context and dbhlpr, which the network check and
        // doInBackground use, and getSharedPrefrencedata fills the ids the request is built from.
        // Any exception is swallowed and the inflated view is still returned.
        rootView = inflater.inflate(R.layout.tab_buy_validity_based, container, false);
        try {
            IntView();
            getSharedPrefrencedata();

            // Without a connection no task is started here, and nothing on this path shows an
            // error; the retry route is onTryAgainClicked.
            if (Check_Connection.checkingMyNetworkConncetion(_context)) {
                downloadTask = new DownloadTask();
                downloadTask.execute();
            }

        }catch (Exception e){}
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // The download's result is shown in this view, so it is not delivered once the user has
        // left; onCreateView starts a new one with the next view.
        if (downloadTask != null) {
            // With false, a fetch already running is not interrupted, so its database writes in
            // doInBackground still happen. AsyncTask then skips onPostExecute, so a destroyed view
            // is never filled.
            downloadTask.cancel(false);
        }
        super.onDestroyView();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The activity must implement InterfaceBuyUpdate; any other activity makes this cast throw
        // ClassCastException during attach.
        if (context instanceof Activity) {
            interfc_buy = (InterfaceBuyUpdate) context;

        }
    }

    private void IntView() {

        // Assigned first because the progress dialog, the tablet check and the country check below
        // all need it.
        _context = getActivity();

        recyclerView = (RecyclerView) rootView.findViewById(R.id.tab_validity_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        lay_progress = ((LinearLayout) rootView.findViewById(R.id.lay_progress));
        show_mess_free = (TextView) rootView.findViewById(R.id.show_message);
        try {
            // The progress dialog PostOnUi hides once results arrive. If creating it fails, the
            // error is only printed and buyDialog stays null.
            buyDialog = Util.CustomIndoProgress(_context);
        }catch (Exception e){
            e.printStackTrace();
        }
        btn_retry = (TextView) rootView.findViewById(R.id.btn_retry);
        connectivityView = (ConnectivityIndicatorView) rootView.findViewById(R.id.connectivity_view);

        bannerImage = (ImageView) rootView.findViewById(R.id.bannerImage);

        // Reset here so each new view starts without the banner marked as shown; PostOnUi sets it
        // to "2" after loading the offer image.
        showBannerOffer = "0";

        // Only tablets get the horizontal package RecyclerView; on phones recycle_tab_buuy stays
        // null, which is why only the tablet branch of PostOnUi touches it.
        if (Device_info.isTablet(getActivity())) {

            recycle_tab_buuy =  rootView.findViewById(R.id.tab_buuy);
            recycle_tab_buuy.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        }

        // Made visible as soon as the view is built, while the package list is expected to load.
        lay_progress.setVisibility(View.VISIBLE);
        dbhlpr = new MyDataBaseManager_PPU(getActivity());
        mPager = (KKViewPager) rootView.findViewById(R.id.kk_pager);
        TabLayout tabLayout = (TabLayout) rootView.findViewById(R.id.tabDots);
        tabLayout_new = (TabLayout) rootView.findViewById(R.id.tabLayout);

        // getting current country name
        if (PPUConstants.FetchCounterName(_context).equalsIgnoreCase("ZA")) {
            // "ZA" selects the R prefix and every other country gets the other symbol.
            // doInBackground applies the same check to request "ZAR" or "INR", so the displayed
            // prefix matches the currency the server is asked for.
            currency_type = "R ";
        } else {
            currency_type = "\u20b9 ";
        }


    }

    /**
     * Fills boardId, classId and user_id from shared preferences. Each field changes only when the
     * stored value is non-empty, so missing keys keep the defaults "0", "0" and "". Any exception
     * leaves whatever was set before it.
     */
    private void getSharedPrefrencedata() {
        try {
            pref = SharedPrefrences.getPreferences(getActivity());
            // The single & evaluates both sides, so getString runs for both checks. An empty
            // stored board id leaves boardId at "0".
            if (pref.getString(PPUConstants.USER_BOARD_ID, "") != null & !pref.getString(PPUConstants.USER_BOARD_ID, "").equalsIgnoreCase("")) {
                boardId = pref.getString(PPUConstants.USER_BOARD_ID, "");
            }
            if (pref.getString(PPUConstants.USER_CLASS_ID, "") != null & !pref.getString(PPUConstants.USER_CLASS_ID, "").equalsIgnoreCase("")) {
                classId = pref.getString(PPUConstants.USER_CLASS_ID, "");
            }

            // A stored user id also marks the user as logged in by setting _is_login to "1".
            if (pref.getString(PPUConstants.USERID, "") != null & !pref.getString(PPUConstants.USERID, "").equalsIgnoreCase("")) {
                user_id = pref.getString(PPUConstants.USERID, "");
                _is_login = "1";
            }
        } catch (Exception e) {
        }

    }

    /**
     * Runs on the main thread from onPostExecute with the parsed list. It hides the progress
     * dialog and any connectivity view first. A non-empty list is shown through tabs and the
     * device-specific adapter; a null or empty list hides the RecyclerView and shows the generic
     * error message instead.
     */
    private void PostOnUi(ArrayList<Model_Buy_ValidityList> list1) {
        // Hiding the dialog and the connectivity view first means no outcome below leaves either
        // of them on screen.
        Util.hideProgressDialog(buyDialog);

        if (connectivityView != null) {
            connectivityView.setVisibility(View.GONE);
        }
        if (list1 != null) {
            if (list1.size() > 0) {
                // Reports the price-page view with stage "1" and empty package fields. BuyPackage
                // sends the same event name with stage "2" plus the chosen package's name, price
                // and validity.
                new JsonParser(_context).send_PaymentProcessReport(_context, user_id, "checked_price_page", "", "", "", "1", "mobile");
                show_mess_free.setVisibility(View.GONE);
                if (Device_info.isTablet(getActivity())) {
                    // Must run before any adapter is set. It fills map1 and narrows
                    // list_packageContetntdup to the first tab's packages, which the adapter and
                    // the banner code below read. Because list1 is the same object, it is narrowed
                    // too.
                    callPackageList();

                    // The tab text doubles as the key into map1, because callPackageList uses the
                    // same tabNameArray strings both as tab titles and as map keys. A selected tab
                    // whose text is not a key leaves the current list and adapter unchanged.
                    tabLayout_new.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                        @Override
                        public void onTabSelected(TabLayout.Tab tab) {
                            try{
                                if (tab.getText() != null && tab.getText() != "") {

                                    // The shared list is refilled in place and then a brand new
                                    // adapter is set, so the RecyclerView rebinds every item
                                    // against the new contents rather than relying on change
                                    // notifications.
                                    if (null != map1.get(tab.getText())) {
                                        list_packageContetntdup.clear();
                                        list_packageContetntdup.addAll(map1.get(tab.getText()));

                                        Mypager_Tab EPAP = new Mypager_Tab();

                                        recycle_tab_buuy.setAdapter(EPAP);
                                    }
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onTabUnselected(TabLayout.Tab tab) {

                        }

                        @Override
                        public void onTabReselected(TabLayout.Tab tab) {

                        }
                    });

                    // Initial adapter, showing the first tab's packages that callPackageList left
                    // in the shared list.
                    Mypager_Tab EPAP = new Mypager_Tab();

                    recycle_tab_buuy.setAdapter(EPAP);

                    // The banner shows only while Buy_Pager.setBuyPackageBanner is "1"; setting it
                    // to "2" afterwards stops later loads from showing it again. onPostExecute
                    // also sets it to "2" when any package is already purchased, so owners of a
                    // package never see it.
                    if (Buy_Pager.setBuyPackageBanner.equalsIgnoreCase("1")) {
                        bannerImage.setVisibility(View.VISIBLE);
                        try {
                            String offerData = "";
                            // Picks which package's first offer supplies the banner image. Order
                            // of preference: the first item if it is "Monthly Subscription",
                            // otherwise the first monthly one, then the first "Yearly
                            // Subscription", then the first item. For example, with items named
                            // [Quarterly Subscription, Yearly Subscription], no monthly is found
                            // and yearly_pos becomes 1, so offer 0 of the yearly item is used.
                            if (list_packageContetntdup != null && list_packageContetntdup.size() > 0) {
                                if (list_packageContetntdup.get(0).getDetail_name() != null && list_packageContetntdup.get(0).getDetail_name().equalsIgnoreCase("Monthly Subscription")) {
                                    offerData = list_packageContetntdup.get(0).getList_offers().get(0).getOffer_data() != null ? list_packageContetntdup.get(0).getList_offers().get(0).getOffer_data() : "";
                                } else {
                                    // Stays -1 when no item is named "Monthly Subscription", which
                                    // sends the search on to the yearly case.
                                    int monthly_pos = -1;
                                    for (int m = 0; m < list_packageContetntdup.size(); m++) {
                                        if ((list_packageContetntdup.get(m).getDetail_name() != null && list_packageContetntdup.get(m).getDetail_name().equalsIgnoreCase("Monthly Subscription"))) {
                                            monthly_pos = m;
                                            break;
                                        }
                                    }
                                    if (monthly_pos != -1) {
                                        offerData = list_packageContetntdup.get(monthly_pos).getDetail_name() != null && list_packageContetntdup.get(monthly_pos).getList_offers().get(0).getOffer_data() != null ? list_packageContetntdup.get(monthly_pos).getList_offers().get(0).getOffer_data() : "";
                                    } else {
                                        // Same linear search for the first yearly item; -1 means
                                        // none, and then the first item's offer is used.
                                        int yearly_pos = -1;
                                        for (int y = 0; y < list_packageContetntdup.size(); y++) {
                                            if ((list_packageContetntdup.get(y).getDetail_name() != null && list_packageContetntdup.get(y).getDetail_name().equalsIgnoreCase("Yearly Subscription"))) {
                                                yearly_pos = y;
                                                break;
                                            }
                                        }
                                        if (yearly_pos != -1) {
                                            offerData = list_packageContetntdup.get(yearly_pos).getDetail_name() != null && list_packageContetntdup.get(yearly_pos).getList_offers().get(0).getOffer_data() != null ? list_packageContetntdup.get(yearly_pos).getList_offers().get(0).getOffer_data() : "";
                                        } else
                                            offerData = list_packageContetntdup.get(0).getDetail_name() != null && list_packageContetntdup.get(0).getList_offers().get(0).getOffer_data() != null ? list_packageContetntdup.get(0).getList_offers().get(0).getOffer_data() : "";
                                    }
                                }
                            }

                            // The permission result only chooses which placeholder appears while
                            // the offer image loads. If any exception is thrown while reading
                            // offers, it is printed, no image is requested, and the flags below
                            // are still set.
                            if (Util.checkWebGatePermission(549, "")) {
                                Picasso.with(_context).load(offerData).placeholder(R.drawable.img_placeholder_new).into(bannerImage);
                            } else {
                                Picasso.with(_context).load(offerData).placeholder(R.drawable.img_placeholder_alonegirl).into(bannerImage);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // Set even when loading failed, so the banner is attempted at most once
                        // for a given "1" value of the flag.
                        Buy_Pager.setBuyPackageBanner = "2";
                        showBannerOffer = "2";
                    } else {
                        bannerImage.setVisibility(View.GONE);
                    }
                } else {
                    // Phone path. It builds the same tabs and map, but pages the packages through
                    // KKViewPager instead of a horizontal RecyclerView.
                    callPackageList();

                    tabLayout_new.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                        @Override
                        public void onTabSelected(TabLayout.Tab tab) {
                            try{
                                if (tab.getText() != null && tab.getText() != "") {

                                    if (null != map1.get(tab.getText())) {
                                        list_packageContetntdup.clear();
                                        list_packageContetntdup.addAll(map1.get(tab.getText()));

                                        // A PagerAdapter's page count is read from the shared
                                        // list, so a new adapter is set after refilling it instead
                                        // of notifying the old one. The fade settings are
                                        // reapplied each time alongside it.
                                        myViewPagerAdapter = new MyViewPagerAdapter();
                                        mPager.setAdapter(myViewPagerAdapter);
                                        mPager.setAnimationEnabled(true);
                                        mPager.setFadeEnabled(true);
                                        mPager.setFadeFactor(0.6f);
                                    }

                                }
                            }catch (Exception e){
                                e.printStackTrace();
                            }

                        }

                        @Override
                        public void onTabUnselected(TabLayout.Tab tab) {

                        }

                        @Override
                        public void onTabReselected(TabLayout.Tab tab) {

                        }
                    });
                    // Initial pager adapter over the first tab's packages, with animation and a
                    // 0.6 fade factor.
                    myViewPagerAdapter = new MyViewPagerAdapter();
                    mPager.setAdapter(myViewPagerAdapter);
                    mPager.setAnimationEnabled(true);
                    mPager.setFadeEnabled(true);
                    mPager.setFadeFactor(0.6f);

                    // Same one-time banner flag as the tablet branch.
                    if (Buy_Pager.setBuyPackageBanner.equalsIgnoreCase("1")) {
                        bannerImage.setVisibility(View.VISIBLE);
                        try {

                            // Unlike the tablet branch, the phone banner always uses the first
                            // package's first offer. Every level is checked, so an empty offer
                            // list leaves offerData "".
                            String offerData = "";
                            if (list_packageContetntdup != null && list_packageContetntdup.size() > 0 && list_packageContetntdup.get(0).getList_offers() != null && list_packageContetntdup.get(0).getList_offers().size() > 0 && list_packageContetntdup.get(0).getList_offers().get(0).getOffer_data() != null) {
                                offerData = list_packageContetntdup.get(0).getList_offers().get(0).getOffer_data();
                            }

                            if (Util.checkWebGatePermission(549, "")) {
                                Picasso.with(_context).load(offerData).placeholder(R.drawable.img_placeholder_new).into(bannerImage);
                            } else {
                                Picasso.with(_context).load(offerData).placeholder(R.drawable.img_placeholder_alonegirl).into(bannerImage);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        Buy_Pager.setBuyPackageBanner = "2";
                        showBannerOffer = "2";
                    } else {
                        bannerImage.setVisibility(View.GONE);
                    }
                }

            } else {
                // Reached only for an empty list; the shared error message replaces any package
                // display.
                recyclerView.setVisibility(View.GONE);
                show_mess_free.setVisibility(View.VISIBLE);
                show_mess_free.setText(Constants.Something_went_wrong_message);
            }
        } else {
            recyclerView.setVisibility(View.GONE);
            show_mess_free.setVisibility(View.VISIBLE);
            show_mess_free.setText(Constants.Something_went_wrong_message);
        }
    }

    /**
     * Groups the shared list into one tab per package type. For example, types ["4","1","4","2"]
     * dedupe and sort to ["1","2","4"], which produce tabs monthly, quart and year in that order,
     * and the shared list ends up holding only the monthly packages. Types other than "1" to "4"
     * get no bucket and no tab name, so those packages never appear.
     */
    private void callPackageList() {
        // Fresh lists on each call mean tab ids and buckets from an earlier load are not carried
        // over.
        tabIdArray = new ArrayList<>();
        tabNameArray = new ArrayList<>();

        monthly_list_packageContetntdup = new ArrayList<Model_Buy_ValidityList>();
        quart_list_packageContetntdup = new ArrayList<Model_Buy_ValidityList>();
        half_list_packageContetntdup = new ArrayList<Model_Buy_ValidityList>();
        year_list_packageContetntdup = new ArrayList<Model_Buy_ValidityList>();

        // Collects one type id per package, duplicates included; the HashSet step below removes
        // the duplicates.
        if (list_packageContetntdup != null) {
            for (int i = 0; i < list_packageContetntdup.size(); i++) {
                tabIdArray.add(list_packageContetntdup.get(i).getPackage_type());
            }
        }

        // Each package goes into at most one bucket by its type id; equalsIgnoreCase has no effect
        // on these digit strings.
        for (int m = 0; m < list_packageContetntdup.size(); m++) {
            if ((list_packageContetntdup.get(m).getPackage_type().equalsIgnoreCase("1"))) {
                monthly_list_packageContetntdup.add(list_packageContetntdup.get(m));
            } else if ((list_packageContetntdup.get(m).getPackage_type().equalsIgnoreCase("2"))) {
                quart_list_packageContetntdup.add(list_packageContetntdup.get(m));
            } else if ((list_packageContetntdup.get(m).getPackage_type().equalsIgnoreCase("3"))) {
                half_list_packageContetntdup.add(list_packageContetntdup.get(m));
            } else if ((list_packageContetntdup.get(m).getPackage_type().equalsIgnoreCase("4"))) {
                year_list_packageContetntdup.add(list_packageContetntdup.get(m));
            }
        }


        // The HashSet drops duplicates but loses order, hence the sort that follows.
        Set<String> s = new HashSet<String>();
        s.addAll(tabIdArray);
        tabIdArray.clear();
        tabIdArray.addAll(s);

        // This is a string sort; it matches numeric order only because every mapped id is a single
        // digit.
        Collections.sort(tabIdArray);
        tabNameArray.clear();
        // Tab names follow the sorted id order, which is also the order tabs are added and map1
        // entries are inserted.
        if (tabIdArray != null) {
            for (int k = 0; k < tabIdArray.size(); k++) {
                if (tabIdArray.get(k).equalsIgnoreCase("1")) {
                    tabNameArray.add(Constants.monthly);
                } else if (tabIdArray.get(k).equalsIgnoreCase("2")) {
                    tabNameArray.add(Constants.quart);
                } else if (tabIdArray.get(k).equalsIgnoreCase("3")) {
                    tabNameArray.add(Constants.half_year);
                } else if (tabIdArray.get(k).equalsIgnoreCase("4")) {
                    tabNameArray.add(Constants.year);
                }
            }
        }
        // A new map, filled in tab order, so its first entry below is the leftmost tab.
        map1 = new LinkedHashMap<String, ArrayList<Model_Buy_ValidityList>>();
        if (tabNameArray != null && tabNameArray.size() > 0) {
            for (int i = 0; i < tabNameArray.size(); i++) {

                // Each name gets a tab and a map entry pointing at its bucket list itself, not a
                // copy. The tab listeners later copy from these buckets into the shared list.
                if (tabNameArray.get(i).equalsIgnoreCase(Constants.monthly) && monthly_list_packageContetntdup != null) {
                    tabLayout_new.addTab(tabLayout_new.newTab().setText(tabNameArray.get(i)));
                    map1.put(tabNameArray.get(i), monthly_list_packageContetntdup);
                } else if (tabNameArray.get(i).equalsIgnoreCase(Constants.quart) && quart_list_packageContetntdup != null) {
                    tabLayout_new.addTab(tabLayout_new.newTab().setText(tabNameArray.get(i)));
                    map1.put(tabNameArray.get(i), quart_list_packageContetntdup);
                } else if (tabNameArray.get(i).equalsIgnoreCase(Constants.half_year) && half_list_packageContetntdup != null) {
                    tabLayout_new.addTab(tabLayout_new.newTab().setText(tabNameArray.get(i)));
                    map1.put(tabNameArray.get(i), half_list_packageContetntdup);
                } else if (tabNameArray.get(i).equalsIgnoreCase(Constants.year) && year_list_packageContetntdup != null) {
                    tabLayout_new.addTab(tabLayout_new.newTab().setText(tabNameArray.get(i)));
                    map1.put(tabNameArray.get(i), year_list_packageContetntdup);
                }

            }
        }
        try {
            // Starts the screen on the first tab's packages. If no package had a type from "1" to
            // "4", map1 is empty: the no-data toast shows and the shared list is left as it was.
            if (map1 != null && map1.entrySet() != null && map1.entrySet().iterator().hasNext()) {
                Map.Entry<String, ArrayList<Model_Buy_ValidityList>> entry = map1.entrySet().iterator().next();
                ArrayList<Model_Buy_ValidityList> value = entry.getValue();
                // The bucket is a separate list, so clearing the shared list does not empty the
                // source being copied.
                list_packageContetntdup.clear();
                list_packageContetntdup.addAll(value);
            } else
                Toast.makeText(getActivity(), Constants.no_data_found, Toast.LENGTH_LONG).show();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Tablet RecyclerView adapter. It binds each package into a card with its price, a
     * struck-through reference price, type-based colours, a feature list and a buy button. It
     * reads list_packageContetntdup at bind time, so callers replace the adapter after refilling
     * that list.
     */
    public class Mypager_Tab extends RecyclerView.Adapter<Mypager_Tab.MyViewHolder> {

        private Context context;

        /**
         * Looks up every card view once per holder so binding only sets values. The card container
         * is made visible here, once per holder.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            RecyclerView recyclerView1;
            RelativeLayout lay_footer, relative, r1,newRel;
            TextView subject_name1, txt_for_rs, txt_for_rscut, month, buyNow, tv_trending;
            ImageView new_text;
            ImageView new_text_achieve;

            public MyViewHolder(View view) {
                super(view);

                recyclerView1 = (RecyclerView) view.findViewById(R.id.tab_validity);
                relative = (RelativeLayout) view.findViewById(R.id.relative);
                relative.setVisibility(View.VISIBLE);

                subject_name1 = (TextView) view.findViewById(R.id.subject_name1);
                txt_for_rscut = (TextView) view.findViewById(R.id.txt_for_rscut);
                txt_for_rs = (TextView) view.findViewById(R.id.txt_for_rs);
                buyNow = (TextView) view.findViewById(R.id.buyNow);
                month = (TextView) view.findViewById(R.id.monthtext);
                new_text=(ImageView)view.findViewById(R.id.new_text);
                new_text_achieve=(ImageView) view.findViewById(R.id.new_text_achieve);

            }

            @Override
            public void onClick(View view) {

            }
        }

        public Mypager_Tab() {
            this.context = context;
        }

        @Override
        public Mypager_Tab.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Every item uses the same layout; the view type from getItemViewType is stored as the
            // view's tag.
            View Layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.buy_tab_validity_n_in_new, parent, false);
            Layout.setTag(viewType);
            return new Mypager_Tab.MyViewHolder(Layout);
        }

        @Override
        public void onBindViewHolder(Mypager_Tab.MyViewHolder holder, int position) {

            // Guards against positions past the end of the shared list, which can shrink when
            // another tab is selected.
            if (list_packageContetntdup != null && position <= list_packageContetntdup.size() - 1) {
                String count = list_packageContetntdup.get(position).getCount();
                GradientDrawable drawable = new GradientDrawable();
                // "single" packages show the price parsed as a whole number. A price that is not
                // an integer string makes parseInt throw, and nothing in this method catches it.
                // The other payment modes show the price string unparsed in the else branch.
                if (list_packageContetntdup.get(position).getPayment_mode().equals("single")) {

                    holder.buyNow.setText(Constants.buyNow);
                    holder.month.setVisibility(View.GONE);
                    // Parsing normalises the display, so a price string like "0999" shows as 999
                    // after the currency prefix.
                    holder.txt_for_rscut.setText(currency_type + Integer.parseInt(list_packageContetntdup.get(position).getPrice()));
                    holder.subject_name1.setText(list_packageContetntdup.get(position).getDetail_name());

                    if (list_packageContetntdup.get(position).getPackage_type().equalsIgnoreCase("3")) {
                        holder.relative.setBackgroundResource(R.drawable.blue_ractangle_gradient_buypackage);
                        holder.txt_for_rscut.setTextColor(getResources().getColor(R.color.blue));

                        // Multiplication binds before string concatenation, so a monthly price of
                        // 500 shows as "R 3000" for a half-year package, not "R 5006". Quarterly
                        // uses ×3 and yearly uses ×12.
                        holder.txt_for_rs.setText(currency_type + Integer.parseInt(list_packageContetntdup.get(position).getMonthly_price()) * 6);
                        // Copies the paint flags of the price text and adds strike-through,
                        // turning this text into the crossed-out reference price.
                        holder.txt_for_rs.setPaintFlags(holder.txt_for_rscut.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    } else if (list_packageContetntdup.get(position).getPackage_type().equalsIgnoreCase("4")) {
                        holder.relative.setBackgroundResource(R.drawable.orange_ractanglr_gradient_buypackage);
                        holder.txt_for_rscut.setTextColor(getResources().getColor(R.color.orange));
                        String daysnamevalue = list_packageContetntdup.get(position).getDays();
                        // A yearly package lasting exactly "270 Days" is compared against nine
                        // months: a monthly price of 500 gives 4500. Any other days value gives 12
                        // × 500 = 6000.
                        if (daysnamevalue.equalsIgnoreCase("270 Days")) {
                            holder.txt_for_rs.setText(currency_type + Integer.parseInt(list_packageContetntdup.get(position).getMonthly_price()) * 9);
                        } else {
                            holder.txt_for_rs.setText(currency_type + Integer.parseInt(list_packageContetntdup.get(position).getMonthly_price()) * 12);
                        }
                        holder.txt_for_rs.setPaintFlags(holder.txt_for_rscut.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    } else if (list_packageContetntdup.get(position).getPackage_type().equalsIgnoreCase("2")) {
                        holder.relative.setBackgroundResource(R.drawable.purple_ractangle_gradient_buypackage);
                        holder.txt_for_rscut.setTextColor(getResources().getColor(R.color.holo_purple_dark));

                        holder.txt_for_rs.setText(currency_type + Integer.parseInt(list_packageContetntdup.get(position).getMonthly_price()) * 3);
                        holder.txt_for_rs.setPaintFlags(holder.txt_for_rscut.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        holder.month.setTextColor(getResources().getColor(R.color.holo_purple_dark));

                    }

                    holder.recyclerView1.setLayoutManager(new LinearLayoutManager(getContext()));
                    // Package type ids 6, 7 and 8 show the new_text badge. new_text_achieve is
                    // hidden in both outcomes.
                    if (list_packageContetntdup.get(position).getPackage_type_id().equalsIgnoreCase("7") || list_packageContetntdup.get(position).getPackage_type_id().equalsIgnoreCase("6") || list_packageContetntdup.get(position).getPackage_type_id().equalsIgnoreCase("8")) {
                        holder.new_text.setVisibility(View.VISIBLE);
                        holder.new_text_achieve.setVisibility(View.GONE);
                    } else {
                        holder.new_text.setVisibility(View.GONE);
                        holder.new_text_achieve.setVisibility(View.GONE);
                    }

                    // Applied after the type-based colours, so the type id wins. For example, a
                    // yearly package (orange) with type id 8 ends up green.
                    if (list_packageContetntdup.get(position).getPackage_type_id().equalsIgnoreCase("7")) {
                        holder.relative.setBackgroundResource(R.drawable.orange_ractanglr_gradient_buypackage);
                        holder.txt_for_rscut.setTextColor(getResources().getColor(R.color.orange));
                        holder.month.setTextColor(getResources().getColor(R.color.orange));
                    } else if (list_packageContetntdup.get(position).getPackage_type_id().equalsIgnoreCase("8")) {
                        holder.relative.setBackgroundResource(R.drawable.green_ractangle_gradient_buypackage);
                        holder.txt_for_rscut.setTextColor(getResources().getColor(R.color.color_green));
                        holder.month.setTextColor(getResources().getColor(R.color.color_green));
                    } else if (list_packageContetntdup.get(position).getPackage_type_id().equalsIgnoreCase("6")) {
                        holder.relative.setBackgroundResource(R.drawable.purple_ractangle_gradient_buypackage);
                        holder.txt_for_rscut.setTextColor(getResources().getColor(R.color.holo_purple_dark));
                        holder.month.setTextColor(getResources().getColor(R.color.holo_purple_dark));
                    }

                    // Each card gets its own feature list adapter, created at every bind.
                    ArrayList<String> pack_features = list_packageContetntdup.get(position).getPack_features();
                    holder.recyclerView1.setAdapter(new Package_Feature_List_Adapter(_context, pack_features, 1));
                    holder.buyNow.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Passes 1 for single-mode packages, which makes BuyPackage charge the
                            // discounted price.
                            BuyPackage(position, view, 1,list_packageContetntdup.get(position).getPackage_type_id());
                        }
                    });
                } else {
                    // Non-single packages also strike out a monthly reference for type "1" (×1).
                    // Their colours come only from the type id, with purple for any id other than
                    // 6, 7 or 8.
                    holder.relative.setVisibility(View.VISIBLE);
                    holder.txt_for_rs.setVisibility(View.VISIBLE);
                    holder.month.setVisibility(View.GONE);
                    // Shown unparsed, so the price string appears exactly as received.
                    holder.txt_for_rscut.setText(currency_type + list_packageContetntdup.get(position).getPrice());
                    holder.subject_name1.setText(list_packageContetntdup.get(position).getDetail_name());
                    if (list_packageContetntdup.get(position).getPackage_type().equalsIgnoreCase("3")) {
                        holder.txt_for_rs.setText(currency_type + Integer.parseInt(list_packageContetntdup.get(position).getMonthly_price()) * 6);
                        holder.txt_for_rs.setPaintFlags(holder.txt_for_rscut.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    } else if (list_packageContetntdup.get(position).getPackage_type().equalsIgnoreCase("4")) {
                        String daysnamevalue = list_packageContetntdup.get(position).getDays();
                        if (daysnamevalue.equalsIgnoreCase("270 Days")) {
                            holder.txt_for_rs.setText(currency_type + Integer.parseInt(list_packageContetntdup.get(position).getMonthly_price()) * 9);
                        } else {
                            holder.txt_for_rs.setText(currency_type + Integer.parseInt(list_packageContetntdup.get(position).getMonthly_price()) * 12);
                        }
                        holder.txt_for_rs.setPaintFlags(holder.txt_for_rscut.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    } else if (list_packageContetntdup.get(position).getPackage_type().equalsIgnoreCase("2")) {
                        holder.txt_for_rs.setText(currency_type + Integer.parseInt(list_packageContetntdup.get(position).getMonthly_price()) * 3);
                        holder.txt_for_rs.setPaintFlags(holder.txt_for_rscut.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    } else if (list_packageContetntdup.get(position).getPackage_type().equalsIgnoreCase("1")) {
                        // For a monthly package the reference is the monthly price itself, so 500
                        // shows as "R 500".
                        holder.txt_for_rs.setText(currency_type + Integer.parseInt(list_packageContetntdup.get(position).getMonthly_price()));
                        holder.txt_for_rs.setPaintFlags(holder.txt_for_rscut.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    }

                    // Unlike the single branch, id 6 uses the purple_new_gradient background and
                    // color_buy text here.
                    if (list_packageContetntdup.get(position).getPackage_type_id().equalsIgnoreCase("6")) {
                        holder.relative.setBackgroundResource(R.drawable.purple_new_gradient);
                        holder.txt_for_rscut.setTextColor(getResources().getColor(R.color.color_buy));
                        holder.month.setTextColor(getResources().getColor(R.color.color_buy));
                        holder.txt_for_rs.setPaintFlags(holder.txt_for_rscut.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    } else if (list_packageContetntdup.get(position).getPackage_type_id().equalsIgnoreCase("7")) {
                        holder.relative.setBackgroundResource(R.drawable.orange_ractanglr_gradient_buypackage);
                        holder.txt_for_rscut.setTextColor(getResources().getColor(R.color.orange));
                        holder.month.setTextColor(getResources().getColor(R.color.orange));
                        holder.txt_for_rs.setPaintFlags(holder.txt_for_rscut.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    } else if (list_packageContetntdup.get(position).getPackage_type_id().equalsIgnoreCase("8")) {
                        holder.relative.setBackgroundResource(R.drawable.green_ractangle_gradient_buypackage);
                        holder.txt_for_rscut.setTextColor(getResources().getColor(R.color.color_green));
                        holder.month.setTextColor(getResources().getColor(R.color.color_green));
                        holder.txt_for_rs.setPaintFlags(holder.txt_for_rscut.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    } else {
                        holder.relative.setBackgroundResource(R.drawable.purple_ractangle_gradient_buypackage);
                        holder.txt_for_rscut.setTextColor(getResources().getColor(R.color.holo_purple_dark));
                        holder.month.setTextColor(getResources().getColor(R.color.holo_purple_dark));
                        holder.txt_for_rs.setPaintFlags(holder.txt_for_rscut.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    }

                    if (list_packageContetntdup.get(position).getPackage_type_id().equalsIgnoreCase("7") || list_packageContetntdup.get(position).getPackage_type_id().equalsIgnoreCase("6") || list_packageContetntdup.get(position).getPackage_type_id().equalsIgnoreCase("8")) {
                        holder.new_text.setVisibility(View.VISIBLE);
                        holder.new_text_achieve.setVisibility(View.GONE);
                    } else {
                        holder.new_text.setVisibility(View.GONE);
                        holder.new_text_achieve.setVisibility(View.GONE);
                    }

                    holder.buyNow.setText(Constants.buyNow);
                    holder.recyclerView1.setLayoutManager(new LinearLayoutManager(getContext()));

                    ArrayList<String> pack_features = list_packageContetntdup.get(position).getPack_features();
                    holder.recyclerView1.setAdapter(new Package_Feature_List_Adapter(_context, pack_features, 1));
                    holder.buyNow.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                             // Passes 2 for non-single packages, so BuyPackage uses the full price
                             // instead of the discounted one.
                             BuyPackage(position, view, 2,list_packageContetntdup.get(position).getPackage_type_id());
                        }
                    });

                }
                System.out.println("astatus---->>>" + list_packageContetntdup.get(position).getIs_purchased());
            }
        }

        @Override
        public int getItemViewType(int position) {
            return super.getItemViewType(position);
        }

        @Override
        public int getItemCount() {
            return list_packageContetntdup.size() > 0 ? list_packageContetntdup.size() : 0;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
        }

        @Override
        public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
            super.onDetachedFromRecyclerView(recyclerView);
        }
    }

    //viewpager adapter
    public class MyViewPagerAdapter extends PagerAdapter {

        private LayoutInflater layoutInflater;

        /**
         * Phone pager adapter. It inflates a fresh card for every page (pages are not recycled),
         * fills it with the same price, colour and badge rules as the tablet adapter, and adds a
         * trending label and click analytics. The page is added to the container even when the
         * position is out of range, leaving it unfilled.
         */
        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // The inflater comes from the container's context, so the page is styled with the
            // pager's theme.
            layoutInflater = (LayoutInflater) container.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = layoutInflater.inflate(R.layout.buy_tab_validity_n_in_new, container, false);
            if (list_packageContetntdup != null && position <= list_packageContetntdup.size() - 1) {
                // The trending label is handled only on phones, shown when is_trending is "1" and
                // hidden otherwise.
                if (!Device_info.isTablet(container.getContext())) {
                    TextView tv_trending =  view.findViewById(R.id.tv_trending);
                    if (list_packageContetntdup.get(position).getIs_trending().equalsIgnoreCase("1")) {
                        tv_trending.setVisibility(View.VISIBLE);
                    } else {
                        tv_trending.setVisibility(View.GONE);
                    }
                }
                String count = list_packageContetntdup.get(position).getCount();
                GradientDrawable drawable = new GradientDrawable();
                // Same two payment-mode branches as the tablet adapter. Here the views are looked
                // up fresh from the newly inflated page rather than from a holder.
                if (list_packageContetntdup.get(position).getPayment_mode().equals("single")) {
                    RelativeLayout relative = (RelativeLayout) view.findViewById(R.id.relative);
                    relative.setVisibility(View.VISIBLE);
                    TextView subject_name1 = (TextView) view.findViewById(R.id.subject_name1);
                    TextView txt_for_rscut = (TextView) view.findViewById(R.id.txt_for_rscut);
                    TextView txt_for_rs = (TextView) view.findViewById(R.id.txt_for_rs);
                    TextView buyNow = (TextView) view.findViewById(R.id.buyNow);
                    TextView month = (TextView) view.findViewById(R.id.monthtext);
                    ImageView new_text=(ImageView)view.findViewById(R.id.new_text);
                    ImageView new_text_achieve=(ImageView) view.findViewById(R.id.new_text_achieve);
                    buyNow.setText(Constants.buyNow);
                    // As on tablets, single-mode prices are parsed as integers, and a non-integer
                    // price throws here.
                    txt_for_rscut.setText(currency_type + Integer.parseInt(list_packageContetntdup.get(position).getPrice()));
                    subject_name1.setText(list_packageContetntdup.get(position).getDetail_name());
                    month.setVisibility(View.GONE);
                    if (list_packageContetntdup.get(position).getPackage_type().equalsIgnoreCase("3")) {
                        relative.setBackgroundResource(R.drawable.blue_ractangle_gradient_buypackage);
                        txt_for_rscut.setTextColor(getResources().getColor(R.color.blue));

                        txt_for_rs.setText(currency_type + Integer.parseInt(list_packageContetntdup.get(position).getMonthly_price()) * 6);
                        txt_for_rs.setPaintFlags(txt_for_rscut.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    } else if (list_packageContetntdup.get(position).getPackage_type().equalsIgnoreCase("4")) {
                        relative.setBackgroundResource(R.drawable.orange_ractanglr_gradient_buypackage);
                        txt_for_rscut.setTextColor(getResources().getColor(R.color.orange));
                        txt_for_rs.setPaintFlags(txt_for_rscut.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        String daysnamevalue = list_packageContetntdup.get(position).getDays();
                        if (daysnamevalue.equalsIgnoreCase("270 Days")) {
                            txt_for_rs.setText(currency_type + Integer.parseInt(list_packageContetntdup.get(position).getMonthly_price()) * 9);
                        } else {
                            txt_for_rs.setText(currency_type + Integer.parseInt(list_packageContetntdup.get(position).getMonthly_price()) * 12);
                        }
                    } else if (list_packageContetntdup.get(position).getPackage_type().equalsIgnoreCase("2")) {
                        relative.setBackgroundResource(R.drawable.purple_ractangle_gradient_buypackage);
                        txt_for_rscut.setTextColor(getResources().getColor(R.color.holo_purple_dark));
                        txt_for_rs.setPaintFlags(txt_for_rscut.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        txt_for_rs.setText(currency_type + Integer.parseInt(list_packageContetntdup.get(position).getMonthly_price()) * 3);
                    }
                    // Type ids 6, 7 and 8 show the new badge; the achieve badge is always hidden.
                    if (list_packageContetntdup.get(position).getPackage_type_id().equalsIgnoreCase("6") || list_packageContetntdup.get(position).getPackage_type_id().equalsIgnoreCase("7") || list_packageContetntdup.get(position).getPackage_type_id().equalsIgnoreCase("8")) {
                        new_text.setVisibility(View.VISIBLE);
                        new_text_achieve.setVisibility(View.GONE);
                    } else {
                        new_text.setVisibility(View.GONE);
                        new_text_achieve.setVisibility(View.GONE);
                    }

                    // Type-id colours override the type-based colours set just above, matching the
                    // tablet adapter.
                    if (list_packageContetntdup.get(position).getPackage_type_id().equalsIgnoreCase("7")) {
                        relative.setBackgroundResource(R.drawable.orange_ractanglr_gradient_buypackage);
                        txt_for_rscut.setTextColor(getResources().getColor(R.color.orange));
                        month.setTextColor(getResources().getColor(R.color.orange));
                    } else if (list_packageContetntdup.get(position).getPackage_type_id().equalsIgnoreCase("8")) {
                        relative.setBackgroundResource(R.drawable.green_ractangle_gradient_buypackage);
                        txt_for_rscut.setTextColor(getResources().getColor(R.color.color_green));
                        month.setTextColor(getResources().getColor(R.color.color_green));
                    } else if (list_packageContetntdup.get(position).getPackage_type_id().equalsIgnoreCase("6")) {
                        relative.setBackgroundResource(R.drawable.purple_ractangle_gradient_buypackage);
                        txt_for_rscut.setTextColor(getResources().getColor(R.color.holo_purple_dark));
                        month.setTextColor(getResources().getColor(R.color.holo_purple_dark));
                    }

                    recyclerView1 = (RecyclerView) view.findViewById(R.id.tab_validity);
                    GenericFontManager.setFontFamily(getContext(), buyNow, 2);
                    recyclerView1.setLayoutManager(new LinearLayoutManager(getContext()));
                    ArrayList<String> pack_features = list_packageContetntdup.get(position).getPack_features();
                    recyclerView1.setAdapter(new Package_Feature_List_Adapter(_context, pack_features, 1));
                    buyNow.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                             // The purchase starts first, and the analytics event is logged after
                             // it. Only two detail names log an event, and a failure while logging
                             // is printed without affecting the purchase.
                             BuyPackage(position, view, 1,list_packageContetntdup.get(position).getPackage_type_id());
                            try {
                                if (list_packageContetntdup.get(position).getDetail_name().equalsIgnoreCase("Board Exam Preparation")) {
                                    UtilCommon.logFireBaseEvents(_context, pref, "buy_package_board_exam_subscription", "", "", "");
                                } else if (list_packageContetntdup.get(position).getDetail_name().equalsIgnoreCase("Quarterly Subscription")) {
                                    UtilCommon.logFireBaseEvents(_context, pref, "buy_package_quarterly_subscription", "", "", "");
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                    });
                } else {
                    // Non-single page layout. The price is shown unparsed, and every type from "1"
                    // to "4" gets a struck monthly reference.
                    RelativeLayout relative = (RelativeLayout) view.findViewById(R.id.relative);
                    relative.setVisibility(View.VISIBLE);
                    TextView txt_for_rscut = (TextView) view.findViewById(R.id.txt_for_rscut);
                    TextView month = (TextView) view.findViewById(R.id.monthtext);
                    TextView txt_for_rs = (TextView) view.findViewById(R.id.txt_for_rs);
                    TextView subject_name1 = (TextView) view.findViewById(R.id.subject_name1);
                    ImageView new_text=(ImageView)view.findViewById(R.id.new_text);
                    ImageView new_text_achieve=(ImageView)view.findViewById(R.id.new_text_achieve);
                    txt_for_rs.setVisibility(View.VISIBLE);
                    subject_name1.setText(list_packageContetntdup.get(position).getDetail_name());
                    txt_for_rscut.setText(currency_type + list_packageContetntdup.get(position).getPrice());
                    month.setVisibility(View.GONE);
                    if (list_packageContetntdup.get(position).getPackage_type().equalsIgnoreCase("3")) {
                        txt_for_rs.setText(currency_type + Integer.parseInt(list_packageContetntdup.get(position).getMonthly_price()) * 6);
                        txt_for_rs.setPaintFlags(txt_for_rscut.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    } else if (list_packageContetntdup.get(position).getPackage_type().equalsIgnoreCase("4")) {
                        txt_for_rs.setPaintFlags(txt_for_rscut.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        String daysnamevalue = list_packageContetntdup.get(position).getDays();
                        if (daysnamevalue.equalsIgnoreCase("270 Days")) {
                            txt_for_rs.setText(currency_type + Integer.parseInt(list_packageContetntdup.get(position).getMonthly_price()) * 9);
                        } else {
                            txt_for_rs.setText(currency_type + Integer.parseInt(list_packageContetntdup.get(position).getMonthly_price()) * 12);
                        }
                    } else if (list_packageContetntdup.get(position).getPackage_type().equalsIgnoreCase("2")) {
                        txt_for_rs.setPaintFlags(txt_for_rscut.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        txt_for_rs.setText(currency_type + Integer.parseInt(list_packageContetntdup.get(position).getMonthly_price()) * 3);
                    } else if (list_packageContetntdup.get(position).getPackage_type().equalsIgnoreCase("1")) {
                        txt_for_rs.setPaintFlags(txt_for_rscut.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        txt_for_rs.setText(currency_type + Integer.parseInt(list_packageContetntdup.get(position).getMonthly_price()));
                    }

                    // Any type id other than 6, 7 or 8 falls back to purple, so every non-single
                    // page gets a background.
                    if (list_packageContetntdup.get(position).getPackage_type_id().equalsIgnoreCase("6")) {
                        relative.setBackgroundResource(R.drawable.purple_ractangle_gradient_buypackage);
                        txt_for_rscut.setTextColor(getResources().getColor(R.color.holo_purple_dark));
                        month.setTextColor(getResources().getColor(R.color.holo_purple_dark));
                    } else if (list_packageContetntdup.get(position).getPackage_type_id().equalsIgnoreCase("7")) {
                        relative.setBackgroundResource(R.drawable.orange_ractanglr_gradient_buypackage);
                        txt_for_rscut.setTextColor(getResources().getColor(R.color.orange));
                        month.setTextColor(getResources().getColor(R.color.orange));
                    } else if (list_packageContetntdup.get(position).getPackage_type_id().equalsIgnoreCase("8")) {
                        relative.setBackgroundResource(R.drawable.green_ractangle_gradient_buypackage);
                        txt_for_rscut.setTextColor(getResources().getColor(R.color.color_green));
                        month.setTextColor(getResources().getColor(R.color.color_green));
                    } else {
                        relative.setBackgroundResource(R.drawable.purple_ractangle_gradient_buypackage);
                        txt_for_rscut.setTextColor(getResources().getColor(R.color.holo_purple_dark));
                        month.setTextColor(getResources().getColor(R.color.holo_purple_dark));
                        subject_name1.setText(list_packageContetntdup.get(position).getDetail_name());
                    }

                    if (list_packageContetntdup.get(position).getPackage_type_id().equalsIgnoreCase("6") || list_packageContetntdup.get(position).getPackage_type_id().equalsIgnoreCase("7") || list_packageContetntdup.get(position).getPackage_type_id().equalsIgnoreCase("8")) {
                        new_text.setVisibility(View.VISIBLE);
                        new_text_achieve.setVisibility(View.GONE);
                    } else {
                        new_text.setVisibility(View.GONE);
                        new_text_achieve.setVisibility(View.GONE);
                    }

                    TextView buyNow = (TextView) view.findViewById(R.id.buyNow);
                    buyNow.setText(Constants.buyNow);
                    recyclerView1 = (RecyclerView) view.findViewById(R.id.tab_validity);
                    recyclerView1.setLayoutManager(new LinearLayoutManager(getContext()));
                    ArrayList<String> pack_features = list_packageContetntdup.get(position).getPack_features();
                    recyclerView1.setAdapter(new Package_Feature_List_Adapter(_context, pack_features, 1));
                    buyNow.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                             BuyPackage(position, view, 2,list_packageContetntdup.get(position).getPackage_type_id());
                        }
                    });
                }
                System.out.println("astatus---->>>" + list_packageContetntdup.get(position).getIs_purchased());
            }
            // The pager needs the page added to the container here. The view is returned as the
            // page key that isViewFromObject matches and destroyItem removes.
            container.addView(view);
            return view;
        }

        @Override
        public int getCount() {
            // Read live from the shared list, which is why the tab listener sets a new adapter
            // after changing that list.
            return list_packageContetntdup.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object obj) {
            return view == obj;
        }
    }

    /**
     * Handles a buy tap for the item at post. It does nothing when there is no usable user id, and
     * shows a snackbar when offline. Otherwise it reports the choice, logs add_to_cart and, for a
     * package not yet purchased, fills Singleton with the package details and opens the payment
     * screen (or, in the second branch, the subscription dialog). An already purchased package
     * gets a snackbar.
     */
    private void BuyPackage(int post, View view, int i,String p_id) {
        // An empty user id or the literal "id" means there is no logged-in user, and the tap is
        // ignored silently.
        if (user_id == "" || user_id == "" || user_id.equalsIgnoreCase("") || user_id.equalsIgnoreCase("id")) {
        } else {
            if (Check_Connection.checkingMyNetworkConncetion(_context)) {
                // Set before the payment screen opens, alongside the package fields below, marking
                // this screen as the origin of the purchase.
                Singleton.getInstance().from_where = 1;

                new JsonParser(_context).send_PaymentProcessReport(_context, user_id, "checked_price_page", list_packageContetntdup.get(post).getDetail_name(), list_packageContetntdup.get(post).getPrice(), list_packageContetntdup.get(post).getValid_till(), "2", "mobile");
                try {
                    UtilCommon.logFireBaseEvents(_context,pref,"add_to_cart","","","");
                }catch (Exception e){

                }
                // Always true here, so the payment-screen branch below is the one that runs.
                if (tab_pos==1){

                    item_pos = post;
                    // Only the exact text "no" (any case) counts as not purchased; any other
                    // value, including an empty one, shows the already-purchased snackbar.
                    if (list_packageContetntdup.get(post).getIs_purchased().equalsIgnoreCase("no")) {
                        Singleton.getInstance().package_id = list_packageContetntdup.get(post).getDetail_id();
                        Singleton.getInstance().package_amount = list_packageContetntdup.get(post).getPrice();
                        Singleton.getInstance().package_valid_till = list_packageContetntdup.get(post).getValid_till();
                        Singleton.getInstance().package_days = list_packageContetntdup.get(post).getDays();
                        Singleton.getInstance().package_name = list_packageContetntdup.get(post).getDetail_name();
                        Singleton.getInstance().package_subject_id = list_packageContetntdup.get(post).getUnique_package_id();
                        Singleton.getInstance().package_price = list_packageContetntdup.get(post).getPrice();

                        // i is 1 for single-mode packages. For example, with price "999" and
                        // discounted price "799", a single package stores "799" as both price and
                        // amount, and a non-single one stores "999".
                        if (i == 2) {
                            Singleton.getInstance().package_price = list_packageContetntdup.get(post).getPrice();
                            Singleton.getInstance().package_amount = list_packageContetntdup.get(post).getPrice();
                        } else {
                            Singleton.getInstance().package_price = list_packageContetntdup.get(post).getDiscounted_price();
                            Singleton.getInstance().package_amount = list_packageContetntdup.get(post).getDiscounted_price();
                        }

                        // Validation is skipped when the allowed subject count is "" or "0"; any
                        // other count turns it on.
                        PPUConstants.NotRequiredValidation = (list_packageContetntdup.get(post).getAllowed_subject_count().equalsIgnoreCase("") || list_packageContetntdup.get(post).getAllowed_subject_count().equalsIgnoreCase("0")) ? true : false;
                        // Everything the payment screen receives about the package travels in this
                        // bundle. The is_check value carries i, so "1" means single mode.
                        Intent intent = new Intent(_context, Package_Detail_Payment.class);
                        Bundle bundle = new Bundle();
                        bundle.putString(PPUConstants.paymnt_status, list_packageContetntdup.get(post).getIs_purchased());
                        bundle.putString("pckg_id", list_packageContetntdup.get(post).getDetail_id());
                        bundle.putString("uniquefeatures", list_packageContetntdup.get(post).getUniquefeatures());
                        bundle.putString("description", list_packageContetntdup.get(post).getDescription());
                        bundle.putString("packg_name", list_packageContetntdup.get(post).getDetail_name());
                        bundle.putString("allowed_subject_count", list_packageContetntdup.get(post).getAllowed_subject_count());
                        bundle.putString("is_subject_choose", list_packageContetntdup.get(post).getSubject_added());
                        bundle.putString("is_check", String.valueOf(i));
                        bundle.putString("package_type_id",p_id);
                        bundle.putParcelableArrayList("coupons_detail", list_packageContetntdup.get(post).getList_coupons());
                        bundle.putParcelableArrayList("offer_detail", list_packageContetntdup.get(post).getList_offers());
                        bundle.putParcelableArrayList("summary_detail", list_packageContetntdup.get(post).getSummary_offers());
                        bundle.putString("referralamount", list_packageContetntdup.get(post).getReedem_amount());
                        bundle.putString("enrollamount", list_packageContetntdup.get(post).getEnrollment_fees_amount());
                        bundle.putString("user_subscription_status", list_packageContetntdup.get(post).getUser_subscription_status());
                        bundle.putString("package_type", list_packageContetntdup.get(post).getPackage_type());

                        intent.putExtras(bundle);
                        Singleton.getInstance().package_name = list_packageContetntdup.get(post).getDetail_name();
                        // Set just before the activity starts, marking that the payment screen was
                        // opened from here.
                        PPUConstants.FROM_BUY_PAGER_SCREEN = true;
                        // Starts the payment screen with the slide animation; _context comes from
                        // getActivity(), so the Activity cast holds.
                        _context.startActivity(intent);
                        ((Activity) _context).overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                    } else {
                        Custom_Toast.showCustomAlertSnack(Constants.you_have_already_purchesed_package, _context, view);
                    }

                }else {
                    // Subscription-dialog branch. It stores the same package details but clears
                    // package_subject_id, and hands the subject data to the dialog instead of
                    // opening the payment screen.
                    item_pos = post;
                    if (list_packageContetntdup.get(post).getIs_purchased().equalsIgnoreCase("no")) {
                        Singleton.getInstance().package_id = list_packageContetntdup.get(post).getDetail_id();
                        Singleton.getInstance().package_amount = list_packageContetntdup.get(post).getPrice();
                        Singleton.getInstance().package_valid_till = list_packageContetntdup.get(post).getValid_till();
                        Singleton.getInstance().package_days = list_packageContetntdup.get(post).getDays();
                        Singleton.getInstance().package_name = list_packageContetntdup.get(post).getDetail_name();
                        Singleton.getInstance().package_subject_id = "";
                        Singleton.getInstance().package_price = list_packageContetntdup.get(post).getPrice();

                        Daiolog_Subscription.Dailog_PACKAGE_List((Activity) _context, list_packageContetntdup.get(post).getDetail_id(), list_packageContetntdup.get(post).getSubject_added(), list_packageContetntdup.get(post).getAllowed_subject_count(), list_packageContetntdup.get(post).getIs_purchased(), list_packageContetntdup.get(post).getSubject_purchased(), list_packageContetntdup.get(post).getUnique_package_id(),list_packageContetntdup.get(post).getDetail_name());
                    } else {
                        Custom_Toast.showCustomAlertSnack(Constants.you_have_already_purchesed_package, _context, view);
                    }
                }

            } else {
                Custom_Toast.showCustomAlertSnack(PPUConstants.errtitle_internet_not_available, _context, view);
            }
        }
    }

    /**
     * Renewal variant of the payment branch, called from onPostExecute with post 0. It fills
     * Singleton and the bundle the same way but skips the already-purchased check and shows
     * nothing when offline. After opening the payment screen it finishes the host activity.
     */
    private void BuyPackage_Renewel(int post, int i,String p_id) {
        if (user_id == "" || user_id == "" || user_id.equalsIgnoreCase("") || user_id.equalsIgnoreCase("id")) {
        } else {
            if (Check_Connection.checkingMyNetworkConncetion(_context)) {
                Singleton.getInstance().from_where = 1;

                new JsonParser(_context).send_PaymentProcessReport(_context, user_id, "checked_price_page", list_packageContetntdup.get(post).getDetail_name(), list_packageContetntdup.get(post).getPrice(), list_packageContetntdup.get(post).getValid_till(), "2", "mobile");

                try {
                    UtilCommon.logFireBaseEvents(_context,pref,"add_to_cart","","","");
                }catch (Exception e){

                }
                // There is no purchase-status check here: a renewal opens the payment screen
                // whatever is_purchased holds.
                item_pos = post;
                Singleton.getInstance().package_id = list_packageContetntdup.get(post).getDetail_id();
                Singleton.getInstance().package_amount = list_packageContetntdup.get(post).getPrice();
                Singleton.getInstance().package_valid_till = list_packageContetntdup.get(post).getValid_till();
                Singleton.getInstance().package_days = list_packageContetntdup.get(post).getDays();
                Singleton.getInstance().package_name = list_packageContetntdup.get(post).getDetail_name();
                Singleton.getInstance().package_subject_id = list_packageContetntdup.get(post).getUnique_package_id();
                Singleton.getInstance().package_price = list_packageContetntdup.get(post).getPrice();

                if (i == 2) {
                    Singleton.getInstance().package_price = list_packageContetntdup.get(post).getPrice();
                    Singleton.getInstance().package_amount = list_packageContetntdup.get(post).getPrice();
                } else {
                    Singleton.getInstance().package_price = list_packageContetntdup.get(post).getDiscounted_price();
                    Singleton.getInstance().package_amount = list_packageContetntdup.get(post).getDiscounted_price();
                }

                PPUConstants.NotRequiredValidation = (list_packageContetntdup.get(post).getAllowed_subject_count().equalsIgnoreCase("") || list_packageContetntdup.get(post).getAllowed_subject_count().equalsIgnoreCase("0")) ? true : false;
                Intent intent = new Intent(_context, Package_Detail_Payment.class);
                Bundle bundle = new Bundle();
                bundle.putString(PPUConstants.paymnt_status, list_packageContetntdup.get(post).getIs_purchased());
                bundle.putString("pckg_id", list_packageContetntdup.get(post).getDetail_id());
                bundle.putString("uniquefeatures", list_packageContetntdup.get(post).getUniquefeatures());
                bundle.putString("description", list_packageContetntdup.get(post).getDescription());
                bundle.putString("packg_name", list_packageContetntdup.get(post).getDetail_name());
                bundle.putString("allowed_subject_count", list_packageContetntdup.get(post).getAllowed_subject_count());
                bundle.putString("is_subject_choose", list_packageContetntdup.get(post).getSubject_added());
                bundle.putString("is_check", String.valueOf(i));
                bundle.putString("package_type_id",p_id);
                bundle.putParcelableArrayList("coupons_detail", list_packageContetntdup.get(post).getList_coupons());
                bundle.putParcelableArrayList("offer_detail", list_packageContetntdup.get(post).getList_offers());
                bundle.putParcelableArrayList("summary_detail", list_packageContetntdup.get(post).getSummary_offers());
                bundle.putString("referralamount", list_packageContetntdup.get(post).getReedem_amount());
                bundle.putString("enrollamount", list_packageContetntdup.get(post).getEnrollment_fees_amount());
                bundle.putString("user_subscription_status", list_packageContetntdup.get(post).getUser_subscription_status());
                bundle.putString("package_type", list_packageContetntdup.get(post).getPackage_type());

                intent.putExtras(bundle);
                Singleton.getInstance().package_name = list_packageContetntdup.get(post).getDetail_name();
                PPUConstants.FROM_BUY_PAGER_SCREEN = true;
                // Finishing the host activity after starting the payment screen removes it from
                // the back stack, so pressing back does not return to this package list.
                _context.startActivity(intent);
                ((Activity) _context).overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                ((Activity) _context).finish();
            }
        }
    }

    /**
     * Only a lost connection is acted on. Regaining it does not restart the download;
     * onTryAgainClicked does that.
     */
    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        if (isConnected == false) {
            PPUConstants.noConnection(getActivity());
        }
    }

    /**
     * Hides the package list and shows the server-not-responding view, with this fragment as its
     * try-again listener.
     */
    @Override
    public void onConnectionTimeout() {
        if (recyclerView != null) {
            recyclerView.setVisibility(View.GONE);
        }
        if (connectivityView != null) {
            connectivityView.setServerNotRespondingView(this);
            // The slide-in plays only when the view was hidden, so repeated timeouts do not replay
            // the animation.
            Animation anim = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_in);

            if (connectivityView.getVisibility() == View.GONE) {
                connectivityView.setVisibility(View.VISIBLE);
                connectivityView.startAnimation(anim);
            }
        }
    }

    /**
     * An AsyncTask instance runs only once, so each retry creates a new task. Offline, it shows
     * the no-connection message instead.
     */
    @Override
    public void onTryAgainClicked() {
        if (Check_Connection.checkingMyNetworkConncetion(_context)) {
            downloadTask = new DownloadTask();
            downloadTask.execute();
        } else {
            PPUConstants.noConnection(getActivity());
        }
    }

    /**
     * Fetches the package list. doInBackground builds a checksummed URL, fetches the response,
     * replaces the cached copy in the database and parses it into list_packageContetnt.
     * onPostExecute decides success by whether that list is non-empty, and on failure inspects the
     * raw response for a session timeout. Parameters are not used.
     */
    private class DownloadTask extends AsyncTask<String, Void, String> {
        /**
         * Kept as a field so onPostExecute can read the raw server reply, because doInBackground
         * returns null.
         */
        String response = "";

        @Override
        protected void onPreExecute() {
            // Hidden before the request starts.
            btn_retry.setVisibility(View.GONE);
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(String result) {

            // Success depends only on the parsed list being non-empty; result is always null.
            if (list_packageContetnt != null && list_packageContetnt.size() > 0) {

                // Any already purchased package switches the banner off for this and later loads.
                for (int i = 0; i < list_packageContetnt.size(); i++) {
                    if (list_packageContetnt.get(i).getIs_purchased().equalsIgnoreCase("Yes")) {
                        Buy_Pager.setBuyPackageBanner = "2";
                    }
                }

                // A renewal needs both a reference number and a renewal package id, neither null
                // nor "". The shared list is then rebuilt from matches only. If nothing matches,
                // the list stays empty and PostOnUi is not called, so no packages are shown.
                if (Buy_Pager.reference_number != null && Buy_Pager.reference_number != "" && Buy_Pager.package_id_renewal != null && Buy_Pager.package_id_renewal != "") {
                    list_packageContetntdup.clear();

                    // Each package whose detail id matches triggers BuyPackage_Renewel. Index 0
                    // always points at the first match, so further matches repeat the purchase for
                    // that same package.
                    for (int m = 0; m < list_packageContetnt.size(); m++) {
                        if ((list_packageContetnt.get(m).getDetail_id().equalsIgnoreCase(Buy_Pager.package_id_renewal))) {
                            list_packageContetntdup.addAll(Collections.singleton(list_packageContetnt.get(m)));
                            int checks = 1;
                            // Single-mode packages pass 1 (discounted price), all others pass 2
                            // (full price), matching the values the buy buttons pass.
                            checks = (list_packageContetnt.get(m).getPayment_mode().equalsIgnoreCase("single")) ? 1 : 2;
                            BuyPackage_Renewel(0, checks,list_packageContetntdup.get(0).getPackage_type_id());
                        }
                    }
                } else {
                    // The shared list becomes the same object as the parsed list, so the tab code
                    // that narrows the shared list narrows this one too.
                    list_packageContetntdup = list_packageContetnt;
                    PostOnUi(list_packageContetnt);
                }
            } else {
                // Failure path, reached when parsing produced no packages. A response that is not
                // JSON, for example an empty one after a failed fetch, throws here; the exception
                // is printed and the screen is left as it is.
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String Status = jsonObject.optString("status");
                    // Status "0" with session_out "0" means the session has ended. The popup shows
                    // only when sessions are enabled, and any other status "0" response does
                    // nothing.
                    if (jsonObject.has("status") && Status.equals("0")) {
                        if (jsonObject.has("session_out")) {
                            if (jsonObject.optString("session_out").equals("0")) {
                                if (PPUConstants.SESSION_ENABLED) {

                                    // The flag is set before the dialog is shown, so repeated
                                    // failed loads never stack a second session popup.
                                    if (!PPUConstants.SESSION_POP_UP_SHOWN) {
                                        PPUConstants.SESSION_POP_UP_SHOWN = true;
                                        SessionFragment sessionFragment = new SessionFragment();
                                        sessionFragment.setCancelable(false);
                                        sessionFragment.show(getActivity().getSupportFragmentManager(), sessionFragment.getTag());
                                    }
                                }
                            }
                        }
                    } else {
                        // Any status other than "0", or no status field at all, shows the no-data
                        // toast and closes the host activity.
                        Toast.makeText(_context, Constants.no_data_found, Toast.LENGTH_LONG).show();
                        ((Activity) _context).finish();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            super.onPostExecute(result);
        }

        @Override
        protected String doInBackground(String... params) {
            try {
                // Substitutes fixed ids only when both are "0"; a known board with an unknown
                // class is sent as is.
                if (boardId.equalsIgnoreCase("0") && classId.equalsIgnoreCase("0")) {
                    boardId = "124";
                    classId = "33";
                }
                // Reset before the request, so any exception below leaves an empty list, which
                // sends onPostExecute to its failure path.
                list_packageContetnt = new ArrayList<Model_Buy_ValidityList>();
                // Uses the same country check as the currency prefix chosen in IntView.
                String p_currency = (PPUConstants.FetchCounterName(_context).equalsIgnoreCase("ZA")) ? "ZAR" : "INR";
                // MD5 of the colon-joined api key, board, class, flag, user, currency and
                // PPUConstants.SALT. The URL below carries each of these values except the salt,
                // in the same order.
                String _encrepted = WebUtils.getMD5EncryptedString("YOUR_API_KEY" + ":" + boardId + ":" + classId + ":" + "school_home_live" + ":" + user_id + ":" + p_currency + ":" + PPUConstants.SALT);
                String url_main = PPUConstants.Fetch_domainname(_context) + "allpackagelist?apikey=" + "YOUR_API_KEY" + "&checksum=" + _encrepted
                        + "&board_id=" + boardId + "&class_id=" + classId + "&flag_id=" + "school_home_live" + "&user_id=" + user_id + "&currency=" + p_currency;

                // only the endpoint is logged, the query carries the api key and checksum
                Custom_Toast.PrintlnLog("eeeeeeeeeeeeeurl_main hai" + url_main.split("\\?")[0], _context);

                // The fetch blocks this worker thread; the response is kept in the field so
                // onPostExecute can inspect it.
                HttpConnector http = new HttpConnector(url_main.trim());
                response = http.fetchData(getActivity(), "Buy Module", "validity based");
                // Both cached rows for this user and class are removed before the new response is
                // stored, so the cache keeps only the latest reply. The cache is written before
                // parsing, so it is updated even when parsing yields nothing.
                dbhlpr.deleteRecetBuyPackage(user_id, classId, "subject");
                dbhlpr.deleteRecetBuyPackage(user_id, classId, "offline");
                dbhlpr.insertBuyPackage(response, user_id, classId, "subject");
                // The parsed list is what onPostExecute checks; an empty result means failure
                // there.
                list_packageContetnt = new Model_Buy_ValidityList().getPackageInfo(response, _context, "subject");

            } catch (Exception ex) {

                Log.d("Exception", ex.getMessage());
            }

            // Always null; results reach the main thread through list_packageContetnt and
            // response.
            return null;
        }

    }

    /**
     * Refreshes the shared adapter, if one is set, each time the fragment returns to the
     * foreground.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (mAdapter != null) {
            mAdapter.NotifyList();
        }
    }
}
