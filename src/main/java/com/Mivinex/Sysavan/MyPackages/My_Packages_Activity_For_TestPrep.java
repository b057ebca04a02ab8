/*
 * Shows the signed-in user's subject-based subscriptions in a list. onCreate binds views through
 * inItView. If the network is reachable it starts RequestToServer, which on a worker thread calls
 * getSubscriptionList with a checksummed URL and then reads the stored "package" rows for the user
 * back into list_data. onPostExecute passes that list to PostOnUi, which either fills the
 * RecyclerView or shows the empty-state message and the subscribe button. With no network, only
 * the message and button are shown. onDestroy cancels any pending task and hides its progress
 * dialog.
 */
package com.Mivinex.Sysavan.MyPackages;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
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

import com.Mivinex.Sysavan.Adapters.Adapter_MyPackage_Subject_Based;
import com.Mivinex.Sysavan.Adapters.Adapter_My_Package_Inside;
import com.Mivinex.Sysavan.BuyModel.Buy_Pager;
import com.Mivinex.Sysavan.Connection_Connector.Check_Connection;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.CustomView.Custom_Toast;
import com.Mivinex.Sysavan.Database.FetachDataByDataBase;
import com.Mivinex.Sysavan.Database.MyDataBaseManager_PPU;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.Interface.MyPackage_Offline_Refresh;
import com.Mivinex.Sysavan.Models.Model_MySubscription;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.Mivinex.Sysavan.Utility.PreventScreenCapture;
import com.Mivinex.Sysavan.Utility.Singleton;
import com.Mivinex.Sysavan.Utility.WebUtils;
import com.com.em.util.Util;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;

/**
 * Implements MyPackage_Offline_Refresh so this screen can receive packages_refresh callbacks.
 */
public class My_Packages_Activity_For_TestPrep extends AppCompatActivity implements MyPackage_Offline_Refresh {

    Adapter_My_Package_Inside adapter_my_package_inside;

    Context _context;
    CollapsingToolbarLayout mCollapsingToolbarLayout;
    private ViewPager viewPager;
    private int Numboftabs = 2;
    /**
     * Written on the background thread in doInBackground and read on the UI thread in PostOnUi; it
     * stays null until the task first assigns it.
     */
    private ArrayList<Model_MySubscription> list_data;
    MyDataBaseManager_PPU dbHelper;
    String user_id = "";
    private Dialog dialog;
    private RequestToServer requestToServer;
    Adapter_MyPackage_Subject_Based mAdapter;
    TextView txt_title, show_message;
    TextView show_mess_free;
    /**
     * Holds the size of list_data as seen in onCreate. onPostExecute only calls PostOnUi while
     * this is still 0, so the task result never redraws a list that onCreate already showed.
     */
    int list_size;
    Button btn_subscrption;
    View rootView;
    LinearLayout lay_progress;

    RecyclerView recyclerView;
    ImageView back_btn_my_pckg;

    Toolbar toolbar;
    TabLayout tabLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //prevent app from screen captures
        new PreventScreenCapture(My_Packages_Activity_For_TestPrep.this);


        //assign color for loading bar
        Singleton.getInstance().loading_color_ = Color.parseColor("#3F51B5");
        setContentView(R.layout.tab_validity_based_for_testprep);

        inItView();


        // If a list is already present at this point, it is shown at once instead of waiting for
        // the request.
        if (list_data != null && list_data.size() > 0) {
            list_size = list_data.size();
        }
        if (list_size > 0) {
            PostOnUi();
        }
        // With a connection the fetch runs asynchronously and its result arrives in onPostExecute.
        // Without one, the empty-state views are shown with the no-internet text.
        if (Check_Connection.checkingMyNetworkConncetion(My_Packages_Activity_For_TestPrep.this)) { /*call method if internet present */
            //fetch the subscribed packages
            requestToServer = new RequestToServer();
            requestToServer.execute();
        } else {

            // The offline case shows the same three views as the empty and error cases, so the
            // user can still reach the purchase screen.
            btn_subscrption.setVisibility(View.VISIBLE);
            lay_progress.setVisibility(View.VISIBLE);
            show_message.setVisibility(View.VISIBLE);
            show_message.setText(PPUConstants.errtitle_internet_not_available);
        }


        btn_subscrption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens Buy_Pager with "pos" set to 1. The slide transition is applied right after
                // startActivity so it affects this switch.
                Intent intent = new Intent(My_Packages_Activity_For_TestPrep.this, Buy_Pager.class);
                intent.putExtra("pos", 1);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in, R.anim.slide_out);

            }
        });
        back_btn_my_pckg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                My_Packages_Activity_For_TestPrep.this.finish();
            }
        });
    }

    /**
     * Must run after setContentView, because findViewById only finds ids in the inflated layout.
     * It also reads the stored user id and opens the database helper that the rest of the screen
     * relies on.
     */
    public void inItView() {

        lay_progress = findViewById(R.id.lay_progress);
        show_message = findViewById(R.id.show_message);
        recyclerView = findViewById(R.id.tab_validity_recycler);/*connect recycler*/
        recyclerView.setLayoutManager(new LinearLayoutManager(My_Packages_Activity_For_TestPrep.this));/* setting up linear layout manager for recyclerView*/
        recyclerView.setItemAnimator(new DefaultItemAnimator());/*adding default item animator in recyclerview*/
        btn_subscrption = (Button) findViewById(R.id.btn_subscrption);
        back_btn_my_pckg = findViewById(R.id.back_btn_my_pckg);
        // Falls back to an empty string when no id is stored; that value then goes into both the
        // checksum and the request URL.
        user_id = SharedPrefrences.getPreferences(My_Packages_Activity_For_TestPrep.this).getString(PPUConstants.USERID, "");
        dbHelper = new MyDataBaseManager_PPU(My_Packages_Activity_For_TestPrep.this);
    }

    @Override
    public void onBackPressed() {
        // Runs finish and the reverse slide after super, so leaving plays
        // slide_in_left/slide_out_right.
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so each return to this screen logs another SELECT_CONTENT event
        // and screen view.
        Bundle params = new Bundle();
        params.putString("item_name", "MyPackages Screen");
        GlobalAppClass.getFirebaseAnalytics().logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params);
        GlobalAppClass.getFirebaseAnalytics().setAnalyticsCollectionEnabled(true);
        GlobalAppClass.getInstance().trackScreenView("MyPackages Screen");
    }

    @Override
    protected void onDestroy() {
        // cancel(true) may interrupt the running background work; a cancelled AsyncTask does not
        // deliver onPostExecute.
        if (requestToServer != null) {
            requestToServer.cancel(true);
        }
        // The dialog exists only once onPreExecute has run.
        if (dialog != null) {
            Util.hideProgressDialog(dialog);
        }
        super.onDestroy();
    }


    @Override
    public void packages_refresh() {
        MyPackageOffline_Fragment _offline_frag;
        _offline_frag = (MyPackageOffline_Fragment) adapter_my_package_inside.getFragment(1);
    }

    private void InitToolBar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("");
        txt_title.setText("My Packages");
        mCollapsingToolbarLayout = (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar);
        mCollapsingToolbarLayout.setTitle("My Packages");
        mCollapsingToolbarLayout.setExpandedTitleTextAppearance(R.style.ExpandedAppBar);
        mCollapsingToolbarLayout.setCollapsedTitleTextAppearance(R.style.CollapsedAppBar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        ActionBar ab = getSupportActionBar();
        ab.setDisplayShowTitleEnabled(false);
        ab.setDisplayHomeAsUpEnabled(false);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }


    /**
     * Runs doInBackground on a worker thread and the pre/post steps on the UI thread. A null
     * result means success and "error" means an exception was thrown.
     */
    private class RequestToServer extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Kept in the activity field so both onPostExecute and onDestroy can hide it.
            dialog = Util.CustomIndoProgress(My_Packages_Activity_For_TestPrep.this);
        }

        @Override
        protected String doInBackground(String... params) {
            try {
                // Starts as an empty list; if the request throws, a failure result is returned
                // and onPostExecute shows an error message instead of the list.
                list_data = new ArrayList<Model_MySubscription>();
                // The checksum is the MD5 of user_id, the key and PPUConstants.SALT joined with
                // colons. For user_id "42", the hashed input begins "42:". It is sent as the
                // checksum parameter next to user_id and apikey.
                String md5 = WebUtils.getMD5EncryptedString(user_id + ":YOUR_API_KEY:" + PPUConstants.SALT);
                String url = (PPUConstants.Fetch_domainname(My_Packages_Activity_For_TestPrep.this) + "mysubscriptionslist?" + "user_id=" + user_id + "&" +
                        "apikey=YOUR_API_KEY" + "&" + "checksum=" + md5);
                // Writes the full request URL through Custom_Toast.PrintlnLog.
                Custom_Toast.PrintlnLog(url, My_Packages_Activity_For_TestPrep.this);
                Model_MySubscription myObj = new Model_MySubscription();
                myObj.getSubscriptionList(url, My_Packages_Activity_For_TestPrep.this, user_id);
                // The list is re-read from the local database after the request, so list_data
                // holds what is stored for this user under "package".
                list_data = FetachDataByDataBase.getList_my_subsription(My_Packages_Activity_For_TestPrep.this, "package", user_id);
            } catch (Exception ex) {
                return "error";
            }
            // A null result means success; onPostExecute then reads list_data.
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // Hidden before branching so the dialog closes on both the error and the success path.
            Util.hideProgressDialog(dialog);
            if (s != null) {
                btn_subscrption.setVisibility(View.VISIBLE);
                lay_progress.setVisibility(View.VISIBLE);
                show_message.setVisibility(View.VISIBLE);
                show_message.setText("Unable to load your packages. Please try again.");
                return;
            }
            // PostOnUi then chooses between the list and the empty message based on the rows just
            // loaded.
            if (list_size == 0) {
                PostOnUi();
            }
        }
    }

    /**
     * Creates a new adapter over list_data on each call; a null or empty list leads to the
     * empty-state views. Any exception inside is caught, and the views stay as they were.
     */
    private void PostOnUi() {
        try {
            if (list_data != null && list_data.size() > 0) {

                // Hides the progress/message area so the list takes its place.
                lay_progress.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);

                mAdapter = new Adapter_MyPackage_Subject_Based(My_Packages_Activity_For_TestPrep.this, list_data, user_id);
                recyclerView.setAdapter(mAdapter);
            } else {
                btn_subscrption.setVisibility(View.VISIBLE);
                lay_progress.setVisibility(View.VISIBLE);
                show_message.setVisibility(View.VISIBLE);
                show_message.setText("You have not subscribed to any subject based packages. Subject based packages provide long term validity.");
            }
        } catch (Exception ex) {
        }
    }

}
