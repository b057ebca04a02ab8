/*
 * Hosts the "My Packages" tabs: a pager with a "SUBJECT BASED" tab and, unless the counter name is
 * "ZA", an "OTHER PRODUCTS" tab. onCreate fixes the orientation, blocks screen capture and
 * inflates the layout. It then calls IntvIew, which builds the tabs and pager, and after that
 * InitToolBar, which needs the txt_title that IntvIew binds. Selecting a tab, or a
 * packages_refresh callback, asks the fragment at index 1 to refresh through
 * fragmentCommunication. When started with a "redeem_msg" extra, it shows a dialog with that
 * message and logs a redeem event.
 */
package com.Mivinex.Sysavan.MyPackages;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.Mivinex.Sysavan.Adapters.Adapter_My_Package_Inside;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.Interface.MyPackage_Offline_Refresh;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.Mivinex.Sysavan.Utility.PreventScreenCapture;
import com.Mivinex.Sysavan.Utility.Singleton;
import com.Mivinex.Sysavan.Utility.UtilCommon;
import com.com.em.listeners.LicenseActivationListener;
import com.com.em.util.Util;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.json.JSONObject;

public class My_Packages_Fragment extends AppCompatActivity implements MyPackage_Offline_Refresh, LicenseActivationListener {

    Adapter_My_Package_Inside adapter_my_package_inside;

    Context _context;
    CollapsingToolbarLayout mCollapsingToolbarLayout;
    private ViewPager viewPager;
    private int Numboftabs = 2;
    TextView txt_title;
    /**
     * Read once in onCreate and passed to the redeem event logging.
     */
    SharedPreferences pref;
    ImageView back_btn_my_pckg;
    String subscriptionSubjects;
    String worksheetServiceId;
    String sma_title;


    Toolbar toolbar;
    TabLayout tabLayout;
    TextView show_mess_free;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // set orientation according to tablet or mobile
        Util.setOrientation(this);
        //prevent app from screen captures
        new PreventScreenCapture(My_Packages_Fragment.this);
        // Fetched before the redeem branch below, which passes it to logFireBaseEvents.
        pref = SharedPrefrences.getPreferences(My_Packages_Fragment.this);
        //assign color for loading bar
        Singleton.getInstance().loading_color_ = Color.parseColor("#3F51B5");
        setContentView(R.layout.my_packages_layout);
        // assign View Here
        IntvIew();
        //initialize tool bar here
        InitToolBar();
        // redeem_msg is a JSON string whose msg_text field is shown in the dialog.
        if (getIntent().hasExtra("redeem_msg")) {
            redeem_msg = getIntent().getStringExtra("redeem_msg");
            // This must follow IntvIew, because _context is assigned there.
            success_dialog(_context);
            // Logged only when a redeem message arrived.
            UtilCommon.logFireBaseEvents(this, pref, "redeem_offer_apply", subscriptionSubjects, worksheetServiceId, sma_title);
        }
    }

    public void IntvIew() {
        // Assigned first, because FetchCounterName and the pager adapter below both use it.
        _context = this;
        viewPager = (ViewPager) findViewById(R.id.viewpager_package);
        tabLayout = (TabLayout) findViewById(R.id.tabs_layout);
        txt_title = (TextView) findViewById(R.id.txt_title);
        back_btn_my_pckg = findViewById(R.id.back_btn_my_pckg);

        tabLayout.addTab(tabLayout.newTab().setText("SUBJECT BASED"));
        // The second tab is added only when the counter name is not "ZA". The pager adapter below
        // is given the number of tabs actually added.
        if (!PPUConstants.FetchCounterName(_context).equalsIgnoreCase("ZA")) {
            tabLayout.addTab(tabLayout.newTab().setText("OTHER PRODUCTS"));
        }
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        // The tab count passed here is 1 or 2, matching the tabs just added.
        adapter_my_package_inside = new Adapter_My_Package_Inside(getSupportFragmentManager(), _context, tabLayout.getTabCount());
        viewPager.setAdapter(adapter_my_package_inside);
        // Keeps tabs and pager in step both ways: swipes update the tab through this listener, and
        // tab taps move the pager in onTabSelected.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
                // The null check skips the refresh when there is no fragment at index 1.
                MyPackageOffline_Fragment _offline_frag = (MyPackageOffline_Fragment) adapter_my_package_inside.getFragment(1);
                if (_offline_frag != null) {
                    _offline_frag.fragmentCommunication();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        back_btn_my_pckg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Goes through onBackPressed so the exit animation plays.
                My_Packages_Fragment.this.onBackPressed();
            }
        });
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


    @Override
    public void onBackPressed() {
        // Calls finish and then the reverse slide, matching the back button and toolbar
        // navigation, which both route here.
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);

    }


    @Override
    public void onResume() {
        super.onResume();
        Bundle params = new Bundle();
        params.putString("item_name", "MyPackages Screen");
        GlobalAppClass.getFirebaseAnalytics().setAnalyticsCollectionEnabled(true);
        GlobalAppClass.getFirebaseAnalytics().logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params);
        GlobalAppClass.getInstance().trackScreenView("MyPackages Screen");
    }

    /**
     * Stays empty unless the launching intent carries "redeem_msg".
     */
    String redeem_msg = "";

    @Override
    public void onLicenseActivated() {
        }
    /**
     * Called through MyPackage_Offline_Refresh. Any exception, such as a cast failure on the
     * fragment at index 1, is caught and the refresh is skipped.
     */
    @Override
    public void packages_refresh() {
        try {
            MyPackageOffline_Fragment _offline_frag;
            _offline_frag = (MyPackageOffline_Fragment) adapter_my_package_inside.getFragment(1);
            if (_offline_frag != null) {
                _offline_frag.fragmentCommunication();

            }
        } catch (Exception e) {
        }
    }


    /**
     * Builds a title-less dialog on a transparent background. Tapping outside does not close it;
     * only the OK button dismisses it.
     */
    public void success_dialog(Context act) {
        final Dialog dialog = new Dialog(act);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.voucher_info_dialog);
        final TextView txt_success = (TextView) dialog.findViewById(R.id.txtcreate);
        try {
            // For example, redeem_msg {"msg_text":"Done"} shows "Done". If the key is missing,
            // optString yields an empty string. If parsing fails, the text from the layout stays.
            JSONObject jsonObject = new JSONObject(redeem_msg);
            txt_success.setText(jsonObject.optString("msg_text"));
        } catch (Exception e) {
        }
        dialog.setCanceledOnTouchOutside(false);
        TextView ok_btn = dialog.findViewById(R.id.ok_btn);
        ok_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

}
