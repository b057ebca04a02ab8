/*
 * Package detail screen with three pager tabs (subjects, pack details, unique features) and a buy
 * button leading to Package_Detail_Payment. onCreate reads the package name, builds the pager and
 * tabs in IntvIew, then sets up the collapsing toolbar in InitToolBar. The package name decides
 * whether subjects must be chosen; that flag reaches the fragments in a Bundle and is kept in
 * strValCheckFinal. The subjects fragment reports picks through the subjectId callback, and
 * onClick joins those ids into the payment intent.
 */
package com.Mivinex.Sysavan.BuyModel;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.Mivinex.Sysavan.Adapters.Adapter_subject_Pager_n_in;
import com.Mivinex.Sysavan.BuyModel.Fragments.Fragment_Detail_PackDetails;
import com.Mivinex.Sysavan.BuyModel.Fragments.Fragment_UniquieFeature;
import com.Mivinex.Sysavan.BuyModel.Fragments.SubjectsDetailsAdapter_N_IN;
import com.Mivinex.Sysavan.BuyModel.Fragments.SubjectsDetailsFragment;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.Models.SubjectSubSubjectChapterModel;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.PreventScreenCapture;
import com.Mivinex.Sysavan.Utility.Singleton;
import com.Mivinex.Sysavan.Utility.UtilCommon;
import com.com.em.util.Constants;
import com.com.em.util.Util;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

public class PackageDetails_N_IN extends AppCompatActivity implements View.OnClickListener, SubjectsDetailsAdapter_N_IN.SubjectIdInterface {

    public static String responce_frgmnt = "";
    public Adapter_subject_Pager_n_in mAdapter;
    TabLayout tabLayout;
    SharedPreferences pref;
    Context _context;
    Toolbar toolbar;
    TextView txt_title;
    private ViewPager viewPager;
    private FragmentTransaction fragmentTransaction;
    private SubjectsDetailsFragment fragobj;
    private Button btnSubjectBuy;
    private ArrayList<SubjectSubSubjectChapterModel> subjectIDs;
    /**
     * strValCheck holds the raw package name from the intent. strValCheckFinal is "yes" when the
     * buy button may go to payment without subject ids, and "no" when picked ids are needed unless
     * NotRequiredValidation is set.
     */
    private String strValCheck = "", strValCheckFinal = "";
    private ImageView back_img_btn;
    /**
     * Value of the "is_check" extra, forwarded unchanged to the payment screen as "check".
     */
    private String check = "";
    /**
     * Starting pager page, taken from the "pos" extra; 0 when the extra is absent.
     */
    int pos = 0;
    /**
     * Passed to the pager adapter as its page count; it matches the three tabs added in IntvIew.
     */
    private int Numboftabs = 3;
    CollapsingToolbarLayout mCollapsingToolbarLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Util.setOrientation(this);
        new PreventScreenCapture(this);
        Singleton.getInstance().loading_color_ = Color.parseColor("#3F51B5");

        setContentView(R.layout.package_details_n_in);

        try {
            Bundle bundle = getIntent().getExtras();
            // Both extras are read only when "packg_name" is present; otherwise strValCheck stays
            // empty, which leads to the non-annual path later.
            if (bundle != null) {
                if (bundle.containsKey("packg_name")) {
                    strValCheck = bundle.getString("packg_name");
                    check = bundle.getString("is_check");
                }
            }
        } catch (Exception e) {
        }

        try {

            // IntvIew must run first because it binds txt_title, which InitToolBar then overwrites
            // with the package name. If either throws, onCreate returns early and the analytics
            // event below is skipped.
            IntvIew();
            InitToolBar();

            try {
                Uri uri = getIntent().getData();

            } catch (Exception e) {
                e.printStackTrace();
            }


        } catch (Exception e) {
            e.printStackTrace();
            return;
        }


        try {
            UtilCommon.logFireBaseEvents(_context, pref, "package_details", "", "", "");
        } catch (Exception ex) {

        }
    }

    private void IntvIew() {

        _context = PackageDetails_N_IN.this;
        pref = SharedPrefrences.getPreferences(this);

        pos = getIntent().getIntExtra("pos", 0);
        viewPager = (ViewPager) findViewById(R.id.pager);

        txt_title = findViewById(R.id.txt_title);
        txt_title.setText(Constants.buyPackages);

        Bundle bundle = new Bundle();
        // getExtras() is assumed non-null here; without extras the NullPointerException ends setup
        // through the catch in onCreate.
        bundle.putString("pckg_id", getIntent().getExtras().getString("pckg_id"));
        bundle.putString("allowed_subject_count", getIntent().getExtras().getString("allowed_subject_count"));


        try {
            // The package-name rule is case-insensitive. A name containing "annual pack 5" (one or
            // two spaces) gives "no"; any other name containing "annu" gives "yes"; everything
            // else gives "no". So "Annual Pack 3" gives yes, "Annual Pack 5" gives no and
            // "Monthly" gives no, while "Annual Pack 50" also contains "annual pack 5" and gives
            // no.
            if (strValCheck.toLowerCase().contains("annual pack 5") || strValCheck.toLowerCase().contains("annual pack  5")) {

                strValCheckFinal = "no";
                bundle.putString("is_subject_choose", "no");

            } else {
                if (strValCheck.toLowerCase().contains("annu")) {
                    strValCheckFinal = "yes";
                    bundle.putString("is_subject_choose", "yes");
                } else {
                    strValCheckFinal = "no";
                    bundle.putString("is_subject_choose", "no");
                }
            }

        } catch (Exception e) {
            // If the name check fails, for example on a null package name, the caller's own
            // is_subject_choose extra is used instead.
            strValCheckFinal = "no";
            bundle.putString("is_subject_choose", getIntent().getExtras().getString("is_subject_choose"));
        }

        bundle.putString(PPUConstants.paymnt_status, getIntent().getExtras().getString(PPUConstants.paymnt_status));
        bundle.putString("description", getIntent().getExtras().getString("description"));
        bundle.putString("uniquefeatures", getIntent().getExtras().getString("uniquefeatures"));


        subjectIDs = new ArrayList<>();
        // The bundle carries the package id, count, choice flag, payment status, description and
        // unique features to the adapter, which also receives this activity.
        mAdapter = new Adapter_subject_Pager_n_in(getSupportFragmentManager(), _context, Numboftabs, this, bundle);
        viewPager.setAdapter(mAdapter);


        back_img_btn = (ImageView) findViewById(R.id.back_img_btn);

        btnSubjectBuy = (Button) findViewById(R.id.btnSubjectBuy);
        btnSubjectBuy.setText(Constants.proceedToBuy);
        btnSubjectBuy.setOnClickListener(this);

        tabLayout = (TabLayout) findViewById(R.id.tabs_layout);


        // The first tab's label follows the same name rule. It is choose-subjects for "annual pack
        // 5" and plain subjects for other annual packs; for any other name it depends on
        // NotRequiredValidation. An error falls back to choose-subjects.
        try {
            if (strValCheck.toLowerCase().contains("annual pack 5") || strValCheck.toLowerCase().contains("annual pack  5")) {

                tabLayout.addTab(this.tabLayout.newTab().setText(Constants.chooseSubjects));

            } else {
                if (strValCheck.toLowerCase().contains("annu")) {
                    tabLayout.addTab(this.tabLayout.newTab().setText(Constants.subjects));

                } else {
                    if (PPUConstants.NotRequiredValidation) {
                        tabLayout.addTab(this.tabLayout.newTab().setText(Constants.subjects));
                    } else {
                        tabLayout.addTab(this.tabLayout.newTab().setText(Constants.chooseSubjects));

                    }

                }

            }
        } catch (Exception e) {
            tabLayout.addTab(this.tabLayout.newTab().setText(Constants.chooseSubjects));

        }


        // Tabs are added in page order, so each tab index equals its page index.
        tabLayout.addTab(this.tabLayout.newTab().setText(Constants.packDetails));

        tabLayout.addTab(this.tabLayout.newTab().setText(Constants.uniqueFeatures));


        tabLayout.setTabGravity(tabLayout.GRAVITY_FILL);

        viewPager.setCurrentItem(pos);

        // Swiping moves the tab indicator through this listener, and tapping a tab moves the pager
        // through the listener below.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));


        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Selecting the second tab, pack details, logs the same package_details event that
                // onCreate sends.
                if (tab.getPosition() == 1) {
                    try {
                        UtilCommon.logFireBaseEvents(PackageDetails_N_IN.this, pref, "package_details", "", "", "");
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                viewPager.setCurrentItem(tab.getPosition());
                // These casts assume pages 0, 1 and 2 hold the subjects, pack-details and
                // unique-features fragments; any other page order in the adapter throws
                // ClassCastException here.
                SubjectsDetailsFragment objFragment = (SubjectsDetailsFragment) mAdapter.getFragment(0);
                Fragment_Detail_PackDetails objPackDetails = (Fragment_Detail_PackDetails) mAdapter.getFragment(1);
                Fragment_UniquieFeature objUnique = (Fragment_UniquieFeature) mAdapter.getFragment(2);

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {


            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {


            }
        });

        back_img_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onBackPressed();

            }
        });


        Uri aData = getIntent().getData();
        System.out.println("data" + aData);

        // For deep links, a qr_code query parameter is shown in a toast; a link without it is
        // ignored.
        if (aData != null) {

            if (aData.getQueryParameter("qr_code") != null) {

                Toast.makeText(_context, "qr_code" + aData.getQueryParameter("qr_code"), Toast.LENGTH_SHORT).show();

            }
        }


    }

    private void InitToolBar() {

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        // The toolbar's own title is blanked so only the collapsing toolbar shows the package
        // name, with one text style when expanded and another when collapsed.
        toolbar.setTitle("");

        txt_title.setText(getIntent().getExtras().getString("packg_name"));

        mCollapsingToolbarLayout = (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar);
        mCollapsingToolbarLayout.setTitle(getIntent().getExtras().getString("packg_name"));
        mCollapsingToolbarLayout.setExpandedTitleTextAppearance(R.style.ExpandedAppBar);
        mCollapsingToolbarLayout.setCollapsedTitleTextAppearance(R.style.CollapsedAppBar);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(true);


        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowTitleEnabled(true);

        actionBar.setDisplayHomeAsUpEnabled(false);

        // The navigation icon and the back image both go through onBackPressed.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });


    }

    @Override
    public void onClick(View v) {


        switch (v.getId()) {

            case R.id.btnSubjectBuy:

                try {
                    UtilCommon.logFireBaseEvents(PackageDetails_N_IN.this, pref, "payment_screen", "", "", "");
                } catch (Exception ex) {
                    ex.printStackTrace();
                }


                // Packs flagged "yes" go straight to payment with an empty subjectIds extra.
                if (strValCheckFinal.equalsIgnoreCase("yes")) {

                    Intent intent = new Intent(PackageDetails_N_IN.this, Package_Detail_Payment.class);
                    intent.putExtra("subjectIds", "");
                    intent.putExtra("check", check);

                    startActivity(intent);
                    // finish() removes this screen, so going back from payment does not return
                    // here.
                    finish();

                } else {

                    // Otherwise the picked subject ids are joined with commas: ids 4, 7 and 9
                    // become "4,7,9".
                    if (subjectIDs.size() > 0) {
                        String ids = "";
                        String comma = ",";
                        String fullId = "";

                        for (int i = 0; i < subjectIDs.size(); i++) {
                            if (i == 0) {
                                ids = "" + subjectIDs.get(i).getSubjectId();

                            } else {
                                fullId = "" + comma + subjectIDs.get(i).getSubjectId();
                                ids = ids + fullId;
                            }
                        }

                        Intent intent = new Intent(PackageDetails_N_IN.this, Package_Detail_Payment.class);
                        intent.putExtra("subjectIds", ids);
                        intent.putExtra("check", check);

                        startActivity(intent);
                        finish();
                    } else {

                        // With nothing picked, NotRequiredValidation lets the user continue with
                        // empty ids; otherwise a toast asks them to choose subjects.
                        if (PPUConstants.NotRequiredValidation) {
                            Intent intent = new Intent(PackageDetails_N_IN.this, Package_Detail_Payment.class);
                            intent.putExtra("subjectIds", "");
                            intent.putExtra("check", check);

                            startActivity(intent);
                            finish();
                        } else {
                            Toast.makeText(PackageDetails_N_IN.this, Constants.plzChooseSubjects, Toast.LENGTH_SHORT).show();

                        }
                    }
                }

                break;


        }

    }

    @Override
    public void subjectId(ArrayList<SubjectSubSubjectChapterModel> subId) {
        // Stores the caller's list reference without copying it, so the buy button uses whatever
        // list was handed over last.
        subjectIDs = subId;
    }
}
