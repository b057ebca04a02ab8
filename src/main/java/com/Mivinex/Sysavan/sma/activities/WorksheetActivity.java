/*
 * Hosts three worksheet tabs (assigned, submitted and evaluated) in a ViewPager linked to a
 * TabLayout. onCreate reads the intent extras first, because setupViewPager copies rackId,
 * is_custom_rack, worksheetServiceId and comingFrom into each fragment's arguments as the adapter
 * is filled. The static mode flags in PPUConstants then choose the toolbar gradient, tab styling,
 * status bar color and title text. Tab changes log analytics events named after the mode and the
 * tab. Results delivered to the activity are forwarded to the current tab's fragment when that is
 * the assigned or submitted one.
 */
package com.Mivinex.Sysavan.sma.activities;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.PreventScreenCapture;
import com.Mivinex.Sysavan.Utility.UtilCommon;
import com.Mivinex.Sysavan.sma.fragments.WorksheetAssignedFragment;
import com.Mivinex.Sysavan.sma.fragments.WorksheetResultFragment;
import com.Mivinex.Sysavan.sma.fragments.WorksheetStatusFragment;
import com.Mivinex.india_new_jan_2019.school_at_home.calendar.SchoolAtHomeCalendarActivity;
import com.appeaser.imagetransitionlibrary.ImageTransitionUtil;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;
import com.com.em.util.Util;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class WorksheetActivity extends AppCompatActivity implements View.OnClickListener {
    ImageView bck_img_btn_back;
    TextView txt_title;
    TabLayout tabLayoutWorksheet;
    ViewPager viewPagerWorksheet;
    AppBarLayout appcompact;
    private String comingFrom;
    private String worksheetServiceId = "";
    private String rackId = "";
    private String is_custom_rack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_worksheet);
        Util.setOrientation(this);
        PreventScreenCapture preventScreenCapture = new PreventScreenCapture(this);
        // When getIntent() returns null, every field keeps its initializer, leaving comingFrom and
        // is_custom_rack null.
        if (getIntent() != null) {
            if (getIntent().hasExtra("comingFrom"))
                comingFrom = getIntent().getStringExtra("comingFrom");
            if (getIntent().hasExtra("worksheet_service_id")) {
                worksheetServiceId = getIntent().getStringExtra("worksheet_service_id");
            }
            if (getIntent().hasExtra("rack_id")) {
                rackId = getIntent().getStringExtra("rack_id");
            }
            if (getIntent().hasExtra("is_custom_rack")) {
                // A missing key and a null value both fall back to "0", so with a non-null intent
                // the fragments always receive a non-null is_custom_rack.
                if (getIntent().getStringExtra("is_custom_rack") != null) {
                    is_custom_rack = getIntent().getStringExtra("is_custom_rack");
                } else is_custom_rack = "0";
            } else {
                is_custom_rack = "0";
            }
        }
        bck_img_btn_back = findViewById(R.id.bck_img_btn_back);
        tabLayoutWorksheet = findViewById(R.id.tabLayoutWorksheet);
        viewPagerWorksheet = findViewById(R.id.viewPagerWorksheet);
        appcompact = findViewById(R.id.appcompact);
        txt_title = findViewById(R.id.txt_title);
        // Must follow the extra parsing above and precede setupWithViewPager, which builds the
        // tabs from the adapter's getPageTitle.
        setupViewPager(viewPagerWorksheet);
        tabLayoutWorksheet.setupWithViewPager(viewPagerWorksheet);
        bck_img_btn_back.setOnClickListener(this);
        // School at home and go to school share one style; the chain stops at the first true flag,
        // and with no flag set the layout's own backgrounds remain.
        if (PPUConstants.isSchoolAtHomeMode || PPUConstants.isGoToSchoolMode) {
            appcompact.setBackgroundResource(R.drawable.toolbar_gts_gradient);
            MangeToolBar();
        } else if (PPUConstants.isFoundationMode) {
            appcompact.setBackgroundResource(R.drawable.toolbar_foundation_gradient);
            MangeToolBar();
        } else if (PPUConstants.isBridgeCourseMode) {
            appcompact.setBackgroundResource(R.drawable.toolbar_bridge_gradient);
            tabLayoutWorksheet.setBackgroundResource(R.drawable.rectangle_btn_bridge);
            Util.setStatusBarTranslucent(this);
            int selectionTabTextColor = ContextCompat.getColor(this, R.color.color_un_select);
            int defaultTabTextColor = ContextCompat.getColor(this, R.color.color_select);
            // setTabTextColors takes the unselected color first, so color_un_select paints idle
            // tabs and color_select the chosen one.
            tabLayoutWorksheet.setTabTextColors(selectionTabTextColor, defaultTabTextColor);
        }

        // ViewPager does not call onPageSelected for the first page shown, so the assigned-tab
        // event is logged here; it uses the school at home event name whatever the mode.
        UtilCommon.logFireBaseEvents(this, "school_at_home_click_worksheet_assigned", "", "", "");
        if (PPUConstants.isBridgeCourseMode) {
            txt_title.setText(Constants.bridge_course_mock_test);
        } else {
            txt_title.setText(Constants.work_sheet);
        }
        GenericFontManager.setFontFamily(getBaseContext(), txt_title, 2);
        viewPagerWorksheet.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Positions follow the addFragment order in setupViewPager: 0 is assigned, 1
                // submitted, 2 evaluated. When both mode flags are true, only the school at home
                // event is logged.
                if (position == 0) {
                    if (PPUConstants.isSchoolAtHomeMode)
                        UtilCommon.logFireBaseEvents(WorksheetActivity.this, "school_at_home_click_worksheet_assigned", "", "", "");
                    else if (PPUConstants.isGoToSchoolMode)
                        UtilCommon.logFireBaseEvents(WorksheetActivity.this, "go_to_school_click_worksheet_assigned", "", "", "");
                } else if (position == 1) {
                    if (PPUConstants.isSchoolAtHomeMode)
                        UtilCommon.logFireBaseEvents(WorksheetActivity.this, "school_at_home_click_worksheet_submitted", "", "", "");
                    else if (PPUConstants.isGoToSchoolMode)
                        UtilCommon.logFireBaseEvents(WorksheetActivity.this, "go_to_school_click_worksheet_submitted", "", "", "");

                    // The extra event fires only when comingFrom equals the calendar activity's
                    // class name, ignoring case; a null comingFrom never matches.
                    if (SchoolAtHomeCalendarActivity.class.getName().equalsIgnoreCase(comingFrom)) {
                        UtilCommon.logFireBaseEvents(WorksheetActivity.this, "tap_worksheet_submitted_tab", "", "", "");
                    }
                } else if (position == 2) {
                    if (PPUConstants.isSchoolAtHomeMode)
                        UtilCommon.logFireBaseEvents(WorksheetActivity.this, "school_at_home_click_worksheet_evaluated", "", "", "");
                    else if (PPUConstants.isGoToSchoolMode)
                        UtilCommon.logFireBaseEvents(WorksheetActivity.this, "go_to_school_click_worksheet_evaluated", "", "", "");

                    if (SchoolAtHomeCalendarActivity.class.getName().equalsIgnoreCase(comingFrom)) {
                        UtilCommon.logFireBaseEvents(WorksheetActivity.this, "tap_worksheet_evaluated_tab", "", "", "");
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bck_img_btn_back:
                // Routes through onBackPressed so the back arrow behaves like the system back key.
                onBackPressed();
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ViewPagerAdapter adapter = (ViewPagerAdapter) viewPagerWorksheet.getAdapter();
        if (adapter != null) {
            // The live instance is needed because, after recreation, the shown fragment need not
            // be the object in mFragmentList. Only the assigned and submitted fragments receive
            // the result; on the evaluated tab it is not forwarded.
            Fragment fragment = adapter.getRegisteredFragment(viewPagerWorksheet.getCurrentItem());
            if (fragment != null) {
                if (fragment instanceof WorksheetAssignedFragment) {
                    fragment.onActivityResult(requestCode, resultCode, data);
                } else if (fragment instanceof WorksheetStatusFragment) {
                    fragment.onActivityResult(requestCode, resultCode, data);
                }
            }
        }
    }

    private void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());

        adapter.addFragment(new WorksheetAssignedFragment(), Constants.sma_worksheet_assigned, 0, rackId, is_custom_rack, worksheetServiceId);
        adapter.addFragment(new WorksheetStatusFragment(), Constants.submitted, 1, rackId, is_custom_rack, worksheetServiceId);
        adapter.addFragment(new WorksheetResultFragment(), Constants.evaluated, 2, rackId, is_custom_rack, worksheetServiceId);
        viewPager.setAdapter(adapter);
    }

    class ViewPagerAdapter extends FragmentPagerAdapter {

        /**
         * The two lists are index-aligned: entry n of each is the fragment and tab title for page
         * n.
         */
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();
        /**
         * Keyed by the position argument of addFragment and holding the same instances as
         * mFragmentList.
         */
        SparseArray<Fragment> registeredFragments = new SparseArray<Fragment>();

        ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        /**
         * position should equal the list index the fragment lands on, since getItem and
         * getPageTitle read by index while registeredFragments uses the key; setupViewPager passes
         * 0, 1 and 2 in append order. rackId is stored under the "subjectId" key.
         */
        public void addFragment(Fragment fragment, String title, int position, String subjectId, String is_custom_rack, String worksheetServiceId) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
            Bundle bundle = new Bundle();
            bundle.putString("subjectId", subjectId);
            bundle.putString("is_custom_rack", is_custom_rack);
            bundle.putString("worksheetServiceId", worksheetServiceId);
            // comingFrom is read from the activity at this moment, which is why onCreate parses it
            // before setupViewPager.
            bundle.putString("comingFrom", comingFrom);
            fragment.setArguments(bundle);
            registeredFragments.put(position, fragment);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }

        /**
         * Returns the instance the FragmentManager holds for that position.
         */
        Fragment getRegisteredFragment(int position) {
            Fragment item = mFragmentList.get(position);
            // After recreation, FragmentPagerAdapter reuses the fragments the FragmentManager
            // restored rather than the fresh ones in the list, so the live one is found by class.
            // Each page uses a distinct class, so a class identifies one page. If none has been
            // added yet, the unattached list entry is returned.
            for (Fragment added : getSupportFragmentManager().getFragments()) {
                if (added != null && added.getClass() == item.getClass()) {
                    return added;
                }
            }
            return item;
        }

    }

    private void MangeToolBar() {
        setEnterSharedElementCallback(ImageTransitionUtil.DEFAULT_SHARED_ELEMENT_CALLBACK);
        // setStatusBarColor exists only from Lollipop, so older devices keep the default status
        // bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            float[] hsv = new float[3];
            if (PPUConstants.isSchoolAtHomeMode || PPUConstants.isGoToSchoolMode)
                Color.colorToHSV(Color.parseColor("#FF8253"), hsv);
            else if (PPUConstants.isFoundationMode)
                Color.colorToHSV(Color.parseColor("#2F6DE2"), hsv);
            else
                Color.colorToHSV(Color.parseColor("#356CEC"), hsv);
            // Scaling the HSV value by 0.8 darkens the toolbar color for the status bar. For
            // example, #FF8253 has value 1.0, which becomes 0.8, giving about 0xCC, 0x68, 0x42 per
            // channel.
            hsv[2] *= 0.8f; // value component
            Window window = getWindow();
            if (window != null) {
                // setStatusBarColor only takes effect when the window draws the system bar
                // backgrounds, so the flag is added first.
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.HSVToColor(hsv));
            }
        }

    }
}
