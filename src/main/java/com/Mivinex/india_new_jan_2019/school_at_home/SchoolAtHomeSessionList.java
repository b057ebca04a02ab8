/*
 * Shows a tabbed list of live sessions, one tab per subject, from a subject list passed in the
 * launching intent's extras. onCreate logs an analytics event for each mode flag that is set,
 * reads the preferences and then calls init. init styles the status bar, ties the tab layout to a
 * view pager, reads the module mode and subject list, builds the pager adapter and sets the
 * toolbar title. The adapter creates one SchoolSessionFragment per subject and appends each to
 * fragmentList. The filter callbacks from FilterBottomSheet act only once that list holds a
 * fragment, and then reach the fragment on the current page. onResume sends a free-trial end event
 * each time the static mChromeBackPress flag is found set, clearing it first.
 */
package com.Mivinex.india_new_jan_2019.school_at_home;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.PreventScreenCapture;
import com.Mivinex.Sysavan.Utility.UtilCommon;
import com.Mivinex.india_new_jan_2019.go_to_school.Model.SchoolSubjectSession;
import com.Mivinex.india_new_jan_2019.go_to_school.fragment.FilterBottomSheet;
import com.Mivinex.india_new_jan_2019.go_to_school.fragment.SchoolSessionFragment;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;
import com.com.em.util.Util;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class SchoolAtHomeSessionList extends AppCompatActivity implements View.OnClickListener, FilterBottomSheet.ApplyFilterListener, ViewPager.OnPageChangeListener
{
    /**
     * Read from the intent extras and stays 0 when there are no extras; it picks the toolbar title
     * and is handed to the adapter, which uses it for the indicator colour and each fragment.
     */
    private int ModuleMode;
    private TabLayout tabLayoutSession;
    private ViewPager viewPagerSession;
    private SharedPreferences pref;
    /**
     * Holds every fragment the adapter has created; it is only checked for null or emptiness,
     * which gates the filter callbacks, and it exists only when the intent carried extras.
     */
    private ArrayList<Fragment> fragmentList;
    SchoolSessionPagerAdapter adapter;
    private ArrayList<SchoolSubjectSession> schoolSubjectSessionArrayList;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school_at_home_session_list);
        Util.setOrientation(this);
        new PreventScreenCapture(this);

        /*fire base*/
        if (PPUConstants.isSchoolAtHomeMode)
        {
            UtilCommon.logFireBaseEvents(this, "school_at_home_live_session","","","");
        }
        // Checked separately from the flag above, so when both mode flags are set both events are
        // logged.
        if (PPUConstants.isGoToSchoolMode)
        {
            UtilCommon.logFireBaseEvents(this, "go_to_school_live_session","","","");
        }

        // setEventFreeTrialLiveEnd passes these preferences to the event logger, so they are
        // loaded before the screen is set up.
        pref = SharedPrefrences.getPreferences(this);
        init();
    }

    private void init()
    {
        // KitKat alone gets a translucent status bar; from Lollipop the flag is cleared and the
        // bar is made transparent instead, while the layout flags let content draw behind it.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)
        {
            Util.setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    true);
        }
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            Util.setWindowFlag(this,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }

        tabLayoutSession = (TabLayout) findViewById(R.id.tabLayout_sessionhome);
        RelativeLayout toolbar = (RelativeLayout) findViewById(R.id.toolbar);

        viewPagerSession = (ViewPager) findViewById(R.id.viewPager_session_home);
        TextView textViewToolBarText = (TextView) findViewById(R.id.tvToolBarTexthome);
        ImageView back_img = (ImageView) findViewById(R.id.backBtnHome);
        ImageView imageViewVideoSearch = (ImageView) findViewById(R.id.rl_session_filter_home);

        imageViewVideoSearch.setOnClickListener(this);
        back_img.setOnClickListener(this);

        // Linking the tabs to the pager means the tabs follow the adapter's page titles; the
        // listener below additionally moves the pager and logs a mode-specific event on each
        // selection.
        tabLayoutSession.setupWithViewPager(viewPagerSession);

        tabLayoutSession.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener()
        {
            @Override
            public void onTabSelected(TabLayout.Tab tab)
            {
                viewPagerSession.setCurrentItem(tab.getPosition());
                if (PPUConstants.isSchoolAtHomeMode)
                {
                    UtilCommon.logFireBaseEvents(SchoolAtHomeSessionList.this, "school_at_home_subject_button","","","");
                }
                if (PPUConstants.isGoToSchoolMode)
                {
                    UtilCommon.logFireBaseEvents(SchoolAtHomeSessionList.this, "go_to_school_subject_button","","","");
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab)
            {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab)
            {
            }
        });

        if (getIntent() != null)
        {
            Bundle b = getIntent().getExtras();
            if (b != null)
            {
                // Defaults to 0 when the extra is absent.
                ModuleMode = b.getInt(PPUConstants.ModuleMode, 0);
                LogEm.e("EM"," SchoolAtHomeSession ModuleMode "+ModuleMode);
                fragmentList = new ArrayList<>();
                schoolSubjectSessionArrayList=new ArrayList<>();
                // Replaces the empty list made above with the parcelable list, which may be null;
                // the adapter then reports zero pages.
                schoolSubjectSessionArrayList = b.getParcelableArrayList("session_subject_list");
                // The adapter must be set before setUpiewPager, because that method calls
                // notifyDataSetChanged on it.
                adapter = new SchoolSessionPagerAdapter(getSupportFragmentManager(), schoolSubjectSessionArrayList, ModuleMode);
                viewPagerSession.setAdapter(adapter);
                setUpiewPager();
            }
        }
        // A mode matching none of the three branches leaves the toolbar text as the layout defines
        // it; only the foundation mode also changes the toolbar background.
        if (ModuleMode == PPUConstants.SchoolAtHomeModuleMode)
        {
            textViewToolBarText.setText(Constants.school_at_home_txt);

        }
        else if (ModuleMode == PPUConstants.GoToSchoolModuleMode)
        {
            textViewToolBarText.setText("Session Schedule");
        }
        else if (ModuleMode == PPUConstants.FoundationModuleMode)
        {
            textViewToolBarText.setText("Foundation Course");

            toolbar.setBackgroundResource(R.drawable.toolbar_foundation_gradient);
        }
    }

    /**
     * on click listener
     * @param v : view
     */
    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.backBtnHome:
                onBackPressed();
                break;
            case R.id.rl_session_filter_home:
            {
                Bundle args = new Bundle();
                // The sheet gets "allData" as the string "1" and, when reading the display
                // succeeds, the screen height in pixels; on failure the height is simply left out
                // and the error logged.
                args.putSerializable("allData", "1");
                try {
                    Display display = getWindowManager().getDefaultDisplay();
                    Point size = new Point();
                    display.getSize(size);
                    int height = size.y;
                    args.putInt("height",height);
                } catch (Exception e) {
                    LogEm.e("EM ","SchoolAtHomeSessionList "+e.getMessage());
                }

                // The sheet gets the current page index, the pager and this activity as its
                // listener, so apply_filter and reset_filter are called back here.
                FilterBottomSheet filterBottomSheet = new FilterBottomSheet(viewPagerSession.getCurrentItem(),viewPagerSession,SchoolAtHomeSessionList.this);
                filterBottomSheet.show(getSupportFragmentManager(), filterBottomSheet.getTag());
                filterBottomSheet.setArguments(args);
                // Not cancelable, so a back press or an outside touch does not dismiss the sheet.
                filterBottomSheet.setCancelable(false);
                break;
            }

        }
    }

    private void setEventFreeTrialLiveEnd() {
        // Logged only when twenty_four_subscription equals 1; reached from onResume.
        if (PPUConstants.twenty_four_subscription == 1) {
            System.out.println("setEventFreeTrialLiveEnd");
            UtilCommon.logFireBaseEvents(this, pref, "free_trial_live_class_end","","","");
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
    {

    }

    @Override
    public void onPageScrollStateChanged(int state)
    {

    }

    @Override
    public void onPageSelected(int position)
    {

    }

    /**
     * FragmentStatePagerAdapter calls getItem whenever it needs a page fragment it does not hold,
     * including pages recreated after being destroyed; the page count is fixed when the adapter is
     * built.
     */
    public class SchoolSessionPagerAdapter extends FragmentStatePagerAdapter
    {

        private int mNumOfTabs;
        private Fragment fragment = null;
        private List<SchoolSubjectSession> schoolSubjectSessionList;
        private int ModuleMode;
        // Pager constructor
        SchoolSessionPagerAdapter(FragmentManager fm, List<SchoolSubjectSession> schoolSubjectSessionList, int ModuleMode)
        {
            super(fm);
            // A null or empty list gives zero pages and tabs.
            mNumOfTabs=0;
            if (schoolSubjectSessionList != null && schoolSubjectSessionList.size() > 0)
            {
                mNumOfTabs = schoolSubjectSessionList.size();
            }
            this.schoolSubjectSessionList = schoolSubjectSessionList;
            this.ModuleMode = ModuleMode;
        }

        // This method return the fragment for the every position in the View Pager
        @Override
        public Fragment getItem(int position)
        {

            // The loop only finds the index equal to position, so a position outside 0 to
            // mNumOfTabs-1 returns whatever fragment the field last held, initially null.
            for (int i = 0; i < mNumOfTabs; i++)
            {
                if (i == position)
                {
                    // The indicator is teal for the foundation mode and orange otherwise, and
                    // white when the list does not cover this position.
                    if (tabLayoutSession != null && schoolSubjectSessionList!= null && schoolSubjectSessionList.size()>position ) {
                        if (ModuleMode == PPUConstants.FoundationModuleMode) {
                            tabLayoutSession.setSelectedTabIndicatorColor(Color.parseColor("#029EB2"));
                        } else {
                            tabLayoutSession.setSelectedTabIndicatorColor(Color.parseColor("#FF8253"));
                        }

                    }
                    else if (tabLayoutSession != null)
                    {
                        tabLayoutSession.setSelectedTabIndicatorColor(Color.parseColor("#FFFFFF"));
                    }

                    // With an empty list the fragment gets an empty subject id and a custom-rack
                    // value of "0"; otherwise both come from the subject at this position.
                    String subject_id = "";
                    if (schoolSubjectSessionList != null && schoolSubjectSessionList.size() > 0)
                    {
                        subject_id = schoolSubjectSessionList.get(position).getSessionSubjectId();
                    }
                    fragment = SchoolSessionFragment.newInstance(subject_id, ModuleMode, (schoolSubjectSessionList != null && schoolSubjectSessionList.size() > 0) ? schoolSubjectSessionList.get(position).getIs_custom_rack():"0");
                    // Every call appends, so a page recreated after the pager dropped it adds
                    // another entry; the list only grows.
                    fragmentList.add(fragment);
                    break;
                }
            }
            return fragment;
        }

        @Override
        public int getCount()
        {
            return mNumOfTabs;
        }

        @Override
        public CharSequence getPageTitle(int position)
        {
            // Positions beyond the list get an empty title rather than an exception.
            if (schoolSubjectSessionList != null && schoolSubjectSessionList.size() > position)
            {
                return schoolSubjectSessionList.get(position).getSessionSubjectName();
            }
            return "";
        }
    }
    /**
     * Adds one tab per subject name, then notifies the adapter; since the tab layout is set up
     * with the pager, that notification makes it rebuild its tabs from getPageTitle.
     */
    private void setUpiewPager()
    {
        if (schoolSubjectSessionArrayList != null)
        {
            for (SchoolSubjectSession schoolSubjectSession : schoolSubjectSessionArrayList)
            {
                tabLayoutSession.addTab(tabLayoutSession.newTab().setText(schoolSubjectSession.getSessionSubjectName()));
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void apply_filter(int filter_type, String filter_id) {
        // Nothing happens until the adapter has built at least one fragment.
        if(fragmentList != null && fragmentList.size()>0){
            // The fragment to filter is the one the adapter holds for the pager's current position.
            SchoolSessionFragment school_at_home_session_fragment = (SchoolSessionFragment) adapter.instantiateItem(viewPagerSession, viewPagerSession.getCurrentItem());
            school_at_home_session_fragment.filter(filter_type,filter_id);
        }
    }

    @Override
    public void reset_filter() {
        // Same guard as apply_filter; the current page's fragment is fetched or created through
        // instantiateItem and told to clear its filter.
        if (fragmentList != null && fragmentList.size() > 0) {
            SchoolSessionFragment school_at_home_session_fragment = (SchoolSessionFragment) adapter.instantiateItem(viewPagerSession, viewPagerSession.getCurrentItem());
            school_at_home_session_fragment.resetFilter();
        }
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // The static flag is cleared before logging, so one set of the flag yields one free-trial
        // end check.
        if (PPUConstants.mChromeBackPress)
        {
            System.out.println("setEventFreeTrialLiveResume");
            PPUConstants.mChromeBackPress = false;
            setEventFreeTrialLiveEnd();
        }
    }
}
