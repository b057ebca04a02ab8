/*
 * Shows the weekly or school-adaptive test schedule as subject tabs over a ViewPager. onCreate
 * picks a layout from the "from" extra. It then runs setId, init and setCustomFont in that order,
 * since the last two use the views setId binds, and builds the pager adapter from
 * PPUConstants.test_details. Each page change writes the selected index, subject id and a
 * ModelSubjectList into static state in PPUConstants and the GlobalAppClass session bean.
 * setTabBadge shows or hides a badge text from outside the activity.
 */
package com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.Models.ModelSubjectList;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.Mivinex.Sysavan.Utility.PreventScreenCapture;
import com.Mivinex.Sysavan.Utility.UtilCommon;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;
import com.com.em.util.Util;
import com.google.android.material.tabs.TabLayout;

import java.util.List;
import java.util.Objects;

public class Weekly_TakentTestNew extends AppCompatActivity implements View.OnClickListener {

    ViewPager viewpager_list;
    TabLayout tabLayout;
    ImageView img_back;
    View tabView;

    /**
     * True only when the "from" extra equals "slc_adaptive", ignoring case. It picks the header
     * text and is copied to PPUConstants.isSchoolAdaptiveTest in setViewPagerAdapter.
     */
    private boolean isSchoolAdaptive;
    /**
     * Static field assigned the same list reference as PPUConstants.test_details in onCreate. The
     * pager and its listener keep reading the PPUConstants field directly.
     */
    public static List<W_Test_Detail> test_details;

    TextView txtHeader, tap_taken_test;
    SharedPreferences pref;
    /**
     * Index of the selected page, starting at 0 and mirrored into PPUConstants.viewPagerPos. It is
     * handed to the pager adapter before any "pager_pos" extra overrides it.
     */
    private int viewPagerPos = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Util.setOrientation(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {

            if (bundle.containsKey("from")) {
                // requireNonNull throws NullPointerException when the key is present with a null
                // value. This line sits outside the try below, so that exception leaves onCreate.
                isSchoolAdaptive = Objects.requireNonNull(bundle.getString("from")).equalsIgnoreCase("slc_adaptive");
                // The adaptive layout is used whenever a "from" key exists, even if its value is
                // not "slc_adaptive". Without extras or without the key, weekly_take_test is used.
                setContentView(R.layout.adaptive_test_list);
            } else
                setContentView(R.layout.weekly_take_test);
        } else
            setContentView(R.layout.weekly_take_test);

        LogEm.println("Weekly_TakentTest.onCreate");

        // A setup exception is only printed. Execution then continues to the pager setup with
        // whatever views were already bound.
        try {
            Util.setStatusBarTranslucent(this);
            new PreventScreenCapture(this);
            setId();
            init();
            setCustomFont();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // PPUConstants.test_details must be filled before this activity starts, because the
        // adapter and tab titles come from it.
        test_details = PPUConstants.test_details;
        setViewPagerAdapter();

        tabLayout.setVisibility(View.VISIBLE);
        tabView.setVisibility(View.GONE);

    }

    private void setCustomFont() {
        GenericFontManager.setFontFamily(this, txtHeader, 2);
        GenericFontManager.setFontFamily(this, tap_taken_test, 3);
    }

    private void init() {
        if (isSchoolAdaptive)
            txtHeader.setText(Constants.adaptiveTestSchedule);
        else
            txtHeader.setText(Constants.weeklyTestSchedule);
        // Links the tabs to the pager, so the tabs are rebuilt from the adapter's pages once
        // setViewPagerAdapter sets it.
        tabLayout.setupWithViewPager(viewpager_list);
        img_back.setOnClickListener(this);
        pref = SharedPrefrences.getPreferences(this);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        // All tab callbacks are empty. Selection handling lives in the page listener below.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        viewpager_list.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                viewpager_list.setCurrentItem(position);
                // The position is stored both locally and statically so other code reading
                // PPUConstants.viewPagerPos sees the current tab.
                viewPagerPos = position;
                PPUConstants.viewPagerPos = viewPagerPos;


                try {
                    // The guard checks only for a non-empty list, not position < size. For
                    // example, with 2 subjects and position 3, get throws, the catch logs it, and
                    // the previously selected subject stays.
                    if (PPUConstants.test_details != null && PPUConstants.test_details.size() > 0) {
                        ModelSubjectList subjectEt = new ModelSubjectList();
                        subjectEt.setSubject_name(PPUConstants.test_details.get(position).getSubject_name());
                        subjectEt.setSubject_id(PPUConstants.test_details.get(position).getSubject_id());

                        GlobalAppClass.studentObjSessionBean.setSelected_subject_details(subjectEt);
                    }
                } catch (Exception e) {
                    LogEm.e("EM", e.getMessage());
                }

                // This flag is set by setViewPagerAdapter from isSchoolAdaptive. In adaptive mode
                // only an analytics event is logged, and pagerSubjectId is left unchanged.
                if (PPUConstants.isSchoolAdaptiveTest) {
                    try {
                        UtilCommon.logFireBaseEvents(Weekly_TakentTestNew.this, "subject_adaptive_test_tab_select", "", "", "");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // Reset first so an out-of-range position leaves "" instead of the previous
                    // id. For example, with 3 subjects, position 2 stores entry 2's id and
                    // position 3 stores "".
                    PPUConstants.pagerSubjectId = "";
                    if (PPUConstants.test_details != null && PPUConstants.test_details.size() > position) {
                        PPUConstants.pagerSubjectId = PPUConstants.test_details.get(position).getSubject_id();
                        LogEm.e("EM", ":::::::Subject selected id1::::" + PPUConstants.pagerSubjectId);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    /**
     * Must run before init, setCustomFont and setTabBadge, which all dereference these fields.
     */
    private void setId() {
        txtHeader = (TextView) findViewById(R.id.txtHeader);
        img_back = (ImageView) findViewById(R.id.img_back);
        viewpager_list = (ViewPager) findViewById(R.id.viewpager_list);
        tabLayout = (TabLayout) findViewById(R.id.tabs);
        tabView = findViewById(R.id.tabView);
        tap_taken_test = (TextView) findViewById(R.id.tap_taken_test);
    }


    @Override
    public void onClick(View v) {
        // Only the back image registers this listener, and it closes the screen.
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
        }
    }

    public void setTabBadge(String value, boolean isFetch, boolean iscomming_a_test) {
        if (isFetch) {
            // Concatenating with "" turns a null value into the text "null".
            tap_taken_test.setText("" + value);
            tap_taken_test.setVisibility(View.VISIBLE);
        } else {
            tap_taken_test.setVisibility(View.GONE);
        }
    }

    public void setViewPagerAdapter() {
        // Published before the adapter is built so nested list adapters such as AdapterWeeklyTopic
        // read the right mode when they bind.
        PPUConstants.isSchoolAdaptiveTest = isSchoolAdaptive;

        try {
            // The first subject is preselected here because onPageSelected does not fire for the
            // page shown when an adapter is first set.
            if (PPUConstants.test_details != null && PPUConstants.test_details.size() > 0) {
                ModelSubjectList subjectEt = new ModelSubjectList();
                subjectEt.setSubject_name(PPUConstants.test_details.get(0).getSubject_name());
                subjectEt.setSubject_id(PPUConstants.test_details.get(0).getSubject_id());

                GlobalAppClass.studentObjSessionBean.setSelected_subject_details(subjectEt);
            }
        } catch (Exception e) {
            LogEm.e("EM", e.getMessage());
        }
        // The adapter receives the shared list and the current viewPagerPos, which is 0 on first
        // creation.
        In_Weekly_Test_Pager_new pager_new = new In_Weekly_Test_Pager_new(getSupportFragmentManager(), PPUConstants.test_details, viewPagerPos);
        viewpager_list.setAdapter(pager_new);
        viewpager_list.setOffscreenPageLimit(0);
        // A "pager_pos" extra jumps to a saved page. Moving from 0 to, say, 2 fires
        // onPageSelected(2), which replaces the subject chosen above. A value of 0 fires nothing
        // and keeps subject 0.
        Bundle b = getIntent().getExtras();
        if (b != null) {
            if (b.containsKey("pager_pos")) {
                viewPagerPos = b.getInt("pager_pos");
                PPUConstants.viewPagerPos = viewPagerPos;
                viewpager_list.setCurrentItem(viewPagerPos);
            }
        }
    }
}
