/*
 * Shows a student's homework as three swipeable tabs (assigned, submitted, evaluated), each a
 * fragment built once and given the subject, chapter, custom-rack flag and caller from the
 * launching intent. onCreate reads the extras, themes the toolbar and status bar from the static
 * mode flags in PPUConstants, then builds the pager, links the tabs to it and logs analytics
 * events as tabs are chosen. Extras must be read before setupViewPager, because addFragment copies
 * the fields into each fragment's arguments at that moment. Results from activities started by a
 * page come back here and are passed on to whichever page is current.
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
import com.Mivinex.Sysavan.sma.fragments.HomeworkAssigned;
import com.Mivinex.Sysavan.sma.fragments.HomeworkStatus;
import com.Mivinex.Sysavan.sma.fragments.HomeworkSubmitted;
import com.Mivinex.india_new_jan_2019.school_at_home.calendar.SchoolAtHomeCalendarActivity;
import com.appeaser.imagetransitionlibrary.ImageTransitionUtil;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;
import com.com.em.util.Util;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class HomeAssignmentDetailsActivity extends AppCompatActivity implements View.OnClickListener{

    /**
     * Defaults apply when an extra is absent: subjectId stays empty, chapterId and comingFrom stay
     * null, and is_custom_rack becomes "0" in onCreate. All four are copied into every page's
     * arguments.
     */
    private String subjectId= "";
    private String is_custom_rack= "";
    private String comingFrom;
    private String chapterId;

    ImageView bck_img_btn_back;
    TextView txt_title;
    ViewPager viewPagerWorksheet;
    TabLayout tabLayoutWorksheet;
    AppBarLayout appcompact;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any exception during setup is only logged by its message, so the remaining steps are
        // skipped and the screen can be left partly built.
        try {
            setContentView(R.layout.activity_home_assignment_details);
            Util.setOrientation(this);
            new PreventScreenCapture(this);

            if (getIntent() != null) {
                if (getIntent().hasExtra("subjectId")) {
                    subjectId = getIntent().getStringExtra("subjectId");
                }
                if (getIntent().hasExtra("chapterId")) {
                    chapterId = getIntent().getStringExtra("chapterId");
                }
                if (getIntent().hasExtra("is_custom_rack")) {
                    is_custom_rack = getIntent().getStringExtra("is_custom_rack");
                }else{
                    is_custom_rack = "0";
                }
                if (getIntent().hasExtra("comingFrom")) {
                    comingFrom = getIntent().getStringExtra("comingFrom");
                }
            }


            bck_img_btn_back = findViewById(R.id.bck_img_btn_back);
            txt_title = findViewById(R.id.txt_title);
            viewPagerWorksheet = findViewById(R.id.viewPagerWorksheet);
            tabLayoutWorksheet = findViewById(R.id.tabLayoutWorksheet);
            appcompact = findViewById(R.id.appcompact);

            txt_title.setText(Constants.homework);
            // Tab 0 is the page shown first, so the assigned-tab event is logged here at launch.
            // Unlike the tab listener, which uses else-if, this logs both events when both mode
            // flags are set.
            if (PPUConstants.isSchoolAtHomeMode){
                UtilCommon.logFireBaseEvents(this, "school_at_home_click_homework_assigned", "","", "");
            }
            if (PPUConstants.isGoToSchoolMode){
                UtilCommon.logFireBaseEvents(this, "go_to_school_click_homework_assigned", "","", "");
            }

            // Mode flags are checked in priority order. School-at-home and go-to-school share one
            // theme, and foundation gets its own; only these paths tint the status bar through
            // MangeToolBar. Bridge-course mode instead makes the status bar translucent and
            // recolours the tabs. With no mode set, the layout's defaults are kept.
            if (PPUConstants.isGoToSchoolMode||PPUConstants.isSchoolAtHomeMode){
                appcompact.setBackgroundResource(R.drawable.toolbar_gts_gradient);
                MangeToolBar();
            }else if (PPUConstants.isFoundationMode){
                appcompact.setBackgroundResource(R.drawable.toolbar_foundation_gradient);
                MangeToolBar();
            }else if (PPUConstants.isBridgeCourseMode){
                appcompact.setBackgroundResource(R.drawable.toolbar_bridge_gradient);
                tabLayoutWorksheet.setBackgroundResource(R.drawable.rectangle_btn_bridge);
                Util.setStatusBarTranslucent(this);
                tabLayoutWorksheet.setTabTextColors( ContextCompat.getColor(this, R.color.color_un_select),
                        ContextCompat.getColor(this, R.color.color_select));
            }

            GenericFontManager.setFontFamily(getBaseContext(), txt_title, 2);
            // The adapter must be on the pager before setupWithViewPager, which builds one tab per
            // page using getPageTitle.
            setupViewPager(viewPagerWorksheet);
            tabLayoutWorksheet.setupWithViewPager(viewPagerWorksheet);
            bck_img_btn_back.setOnClickListener(this);

            tabLayoutWorksheet.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    try {
                        int position = tab.getPosition();
                        // Positions follow the add order in setupViewPager: 0 assigned, 1
                        // submitted, 2 evaluated. Mode events are logged only for school-at-home
                        // or go-to-school, while the extra tap events depend on the caller
                        // instead.
                        switch (position){
                            case 0:
                                if (PPUConstants.isSchoolAtHomeMode){
                                    UtilCommon.logFireBaseEvents(HomeAssignmentDetailsActivity.this, "school_at_home_click_homework_assigned", "","", "");
                                }else if (PPUConstants.isGoToSchoolMode){
                                    UtilCommon.logFireBaseEvents(HomeAssignmentDetailsActivity.this, "go_to_school_click_homework_assigned", "","", "");
                                }
                                break;
                            case 1:
                                if (PPUConstants.isSchoolAtHomeMode){
                                    UtilCommon.logFireBaseEvents(HomeAssignmentDetailsActivity.this, "school_at_home_click_homework_submitted", "","", "");
                                }else if (PPUConstants.isGoToSchoolMode){
                                    UtilCommon.logFireBaseEvents(HomeAssignmentDetailsActivity.this, "go_to_school_click_homework_submitted", "","", "");
                                }
                                // equalsIgnoreCase returns false for a null argument, so these
                                // events are never logged when no comingFrom extra was passed.
                                if (SchoolAtHomeCalendarActivity.class.getName().equalsIgnoreCase(comingFrom)) {
                                    UtilCommon.logFireBaseEvents(HomeAssignmentDetailsActivity.this, "tap_homework_submitted_tab", "", "", "");
                                }
                                break;
                            case 2:
                                if (PPUConstants.isSchoolAtHomeMode){
                                    UtilCommon.logFireBaseEvents(HomeAssignmentDetailsActivity.this, "school_at_home_click_homework_evaluated", "","", "");
                                }else if (PPUConstants.isGoToSchoolMode){
                                    UtilCommon.logFireBaseEvents(HomeAssignmentDetailsActivity.this, "go_to_school_click_homework_evaluated", "","", "");
                                }
                                if (SchoolAtHomeCalendarActivity.class.getName().equalsIgnoreCase(comingFrom)) {
                                    UtilCommon.logFireBaseEvents(HomeAssignmentDetailsActivity.this, "tap_homework_evaluated_tab", "", "", "");
                                }
                                break;
                        }
                    }catch (Exception e) {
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
        } catch (Exception e) {
            LogEm.e("EM",e.getMessage());
        }
    }

    /**
     * Only the back image is registered with this listener, so any other id falls through with no
     * action.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bck_img_btn_back:
                onBackPressed();
                break;
        }
    }

    /**
     * Add order fixes each tab's position, and the position argument must equal that index.
     * getRegisteredFragment looks up the page by the ViewPager's current item.
     */
    private void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new HomeworkAssigned(), Constants.sma_worksheet_assigned, 0, subjectId, is_custom_rack, chapterId);
        adapter.addFragment(new HomeworkSubmitted(), Constants.submitted, 1, subjectId, is_custom_rack, chapterId);
        adapter.addFragment(new HomeworkStatus(), Constants.evaluated, 2, subjectId, is_custom_rack, chapterId);
        viewPager.setAdapter(adapter);
    }

    /**
     * Holds the pages as fixed instances created up front. FragmentPagerAdapter calls getItem only
     * for pages the fragment manager does not already hold, so after a restore the list instance
     * may not be the one on screen.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();
        /**
         * Maps the position argument of addFragment to its fragment.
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
         * Appends in call order, so the list index becomes the tab position. comingFrom is read
         * from the activity field at call time, which is why the intent extras are parsed before
         * setupViewPager.
         */
        public void addFragment(Fragment fragment, String title, int position, String subjectId, String is_custom_rack, String chapterId) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
            Bundle args = new Bundle();
            args.putString("subjectId", subjectId);
            args.putString("is_custom_rack", is_custom_rack);
            args.putString("comingFrom", comingFrom);
            args.putString("chapterId", chapterId);
            fragment.setArguments(args);
            registeredFragments.put(position, fragment);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }

        /**
         * Matches by exact class among the fragments the manager currently holds, so it finds the
         * live page even when the manager recreated it. This works because each position holds a
         * different class. Example: current item 2 yields a HomeworkStatus template, and the
         * HomeworkStatus held by the manager is returned. If none is attached yet, the template
         * itself is returned. A position outside the list throws.
         */
        Fragment getRegisteredFragment(int position) {
            Fragment item = mFragmentList.get(position);
            for (Fragment added : getSupportFragmentManager().getFragments()) {
                if (added != null && added.getClass() == item.getClass()) {
                    return added;
                }
            }
            return item;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Any failure here, including a bad cast or index, is only logged and the result is
            // dropped.
            ViewPagerAdapter adapter = (ViewPagerAdapter) viewPagerWorksheet.getAdapter();
            if (adapter != null) {
                // The result goes only to the page shown when it arrives, whichever page started
                // the request.
                Fragment fragment = adapter.getRegisteredFragment(viewPagerWorksheet.getCurrentItem());
                if (fragment != null) {
                    // The casts reach each fragment class's own onActivityResult; a fragment of
                    // any other class receives nothing.
                    if (fragment instanceof HomeworkStatus) {
                        ((HomeworkStatus) fragment).onActivityResult(requestCode, resultCode, data);
                    } else if (fragment instanceof HomeworkAssigned) {
                        ((HomeworkAssigned) fragment).onActivityResult(requestCode, resultCode, data);
                    } else if (fragment instanceof HomeworkSubmitted) {
                        ((HomeworkSubmitted) fragment).onActivityResult(requestCode, resultCode, data);
                    }
                }
            }
        } catch (Exception e) {
            LogEm.e("EM", e.getMessage());
        }
    }

    /**
     * Tints the status bar with a darker shade of the mode's toolbar colour. Color.colorToHSV
     * splits the colour into hue, saturation and value, and scaling value by 0.8 darkens it by a
     * fifth. Example: #FF8253 is (255,130,83) with value 1.0, which drops to 0.8 and converts back
     * to about (204,104,66).
     */
    private void MangeToolBar() {
        setEnterSharedElementCallback(ImageTransitionUtil.DEFAULT_SHARED_ELEMENT_CALLBACK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            float[] hsv = new float[3];
            String color;
            if (PPUConstants.isSchoolAtHomeMode || PPUConstants.isGoToSchoolMode) {
                color = "#FF8253";
            } else if (PPUConstants.isFoundationMode) {
                color = "#2F6DE2";
            } else {
                color = "#356CEC";
            }

            Color.colorToHSV(Color.parseColor(color), hsv);
            hsv[2] *= 0.8f; // value component
            Window window = getWindow();
            if (window != null) {
                // The status bar colour takes effect only once the window draws its own system bar
                // backgrounds, so this flag is added first.
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.HSVToColor(hsv));
            }
        }
    }
}
