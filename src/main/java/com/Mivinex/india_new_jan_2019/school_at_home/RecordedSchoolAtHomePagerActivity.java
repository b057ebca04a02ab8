/*
 * Shows recorded sessions as one swipeable page per subject, each page a RecordedSessionFragment,
 * with a tab strip kept in step with the pager. The subject list, the subject to open on and a
 * module mode come from the launch intent. The mode picks the analytics event logged and the
 * toolbar styling. After the pages are built, the tab of the requested subject is selected after a
 * short delay. The toolbar filter button does no work itself: it calls whatever
 * CallSubjectWiseFilterData listener was last registered through setActivityListener.
 */
package com.Mivinex.india_new_jan_2019.school_at_home;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.PreventScreenCapture;
import com.Mivinex.Sysavan.Utility.UtilCommon;
import com.Mivinex.india_new_jan_2019.go_to_school.Model.SchoolSubjectRecorded;
import com.Mivinex.india_new_jan_2019.school_at_home.Fragment.RecordedSessionFragment;
import com.Mivinex.india_new_jan_2019.school_at_home.task.CallSubjectWiseFilterData;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;
import com.com.em.util.Util;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class RecordedSchoolAtHomePagerActivity extends AppCompatActivity implements View.OnClickListener{

    private TabLayout tabsSubjects;

    private String subjectId = "";
    private CustomViewPagerForRecordedSession subjectviewpager;
    private List<SchoolSubjectRecorded> subjectRecordedListAllSubjects;
    TextView tvToolBarTexthome;
    /**
     * Defaults to 0 when the extra is absent; it is compared with the PPUConstants mode values to
     * choose event names and toolbar look.
     */
    private int ModuleMode;
    ImageView rl_session_filter_home, backBtnHome;
    /**
     * Holds a single listener: each call to setActivityListener replaces the previous one, and a
     * filter tap with none set does nothing.
     */
    public CallSubjectWiseFilterData callSubjectFilterDataListener;
    /**
     * Tab index of the requested subject; it stays -1 when no subject id matches, and that value
     * is passed to selectTabIndex as is.
     */
    int position =-1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All setup sits inside one try, so a failure part way is printed and leaves the screen
        // partly built.
        try {
            setContentView(R.layout.activity_recorded_school_at_home_pager);
            Util.setOrientation(RecordedSchoolAtHomePagerActivity.this);
            Util.setStatusBarTranslucent(RecordedSchoolAtHomePagerActivity.this);
            new PreventScreenCapture(this);
            if (getIntent() != null) {
                Bundle bundle = getIntent().getExtras();
                if (bundle != null) {
                    subjectRecordedListAllSubjects = bundle.getParcelableArrayList("session_all_subject_name");
                    subjectId = bundle.getString("session_subject_id");
                    ModuleMode = bundle.getInt(PPUConstants.ModuleMode, 0);
                }
            }

            if(ModuleMode== PPUConstants.SchoolAtHomeModuleMode){
                UtilCommon.logFireBaseEvents( RecordedSchoolAtHomePagerActivity.this,"school_at_home_subject_icon", "", "", "");
            }
            else if (ModuleMode==PPUConstants.GoToSchoolModuleMode){
                UtilCommon.logFireBaseEvents(this, "go_to_school_subject_icon", "", "", "");
            }
            // Both views are found before init, which recolours the tab indicator in one mode, and
            // before setFragmentForSubjects, which attaches them.
            subjectviewpager = findViewById(R.id.subjectviewpager);
            tabsSubjects = findViewById(R.id.tabsSubjects);
            init();
            setFragmentForSubjects();
            // Swiping the pager selects the matching tab; requireNonNull turns a missing tab into
            // an exception that is printed rather than passed on.
            subjectviewpager.setOnPageChangeListener(new CustomViewPagerForRecordedSession.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }
                @Override
                public void onPageSelected(int i) {
                    try {
                        (Objects.requireNonNull(tabsSubjects.getTabAt(i))).select();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    public void setActivityListener(CallSubjectWiseFilterData callSubjectFilterDataListener){
        this.callSubjectFilterDataListener = callSubjectFilterDataListener;
    }

    /**
     * Adds a page for each non-null subject, passing its id, the module mode and its custom-rack
     * value, with the subject name as the tab title. It then links the tabs to the pager so they
     * share positions. Nothing happens when no subject list was supplied.
     */
    public void setFragmentForSubjects() {
        try {
            if (subjectRecordedListAllSubjects != null){
                ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
                for (int i = 0; i < subjectRecordedListAllSubjects.size(); i++) {
                    // Null subjects get no tab. The index search below skips them too, so the
                    // position it finds is a tab position.
                    if (subjectRecordedListAllSubjects.get(i) != null) {
                        adapter.addFragment(RecordedSessionFragment.newInstance(subjectRecordedListAllSubjects.get(i).getSessionSubjectId(), ModuleMode, subjectRecordedListAllSubjects.get(i).getIs_custom_rack()), subjectRecordedListAllSubjects.get(i).getSessionSubjectName());
                    }
                }
                subjectviewpager.setAdapter(adapter);
                tabsSubjects.setupWithViewPager(subjectviewpager);

                int tabIndex = 0;
                for(int i=0; i<subjectRecordedListAllSubjects.size(); i++){
                    if (subjectRecordedListAllSubjects.get(i) == null) {
                        continue;
                    }
                    // Matching ignores case; a null subjectId from the extras matches nothing,
                    // since equalsIgnoreCase returns false for null.
                    if (subjectRecordedListAllSubjects.get(i).getSessionSubjectId().equalsIgnoreCase(subjectId)){
                        position = tabIndex;
                        break;
                    }
                    tabIndex++;
                }
                selectTabIndex(position);
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Posts the move to run 100 ms later on this thread's Handler. When it runs, the move is
     * skipped unless the window's root view is shown. Setting both the tab scroll position and the
     * pager item keeps the indicator and the page in agreement.
     */
    private void selectTabIndex(final int index) {
        try {
            final Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (RecordedSchoolAtHomePagerActivity.this != null && RecordedSchoolAtHomePagerActivity.this.getWindow()
                            .getDecorView().getRootView().isShown()) {
                        if (tabsSubjects != null)
                            tabsSubjects.setScrollPosition(index, 0f, true);
                        if (subjectviewpager != null)
                            subjectviewpager.setCurrentItem(index);
                    }
                }
            }, 100);
        } catch (Exception e) {
            LogEm.e("EM",e.getMessage());
        }
    }

    /**
     * Keeps fragments and titles in two parallel lists, so index i in one matches index i in the
     * other. All pages are added before the adapter is set on the pager, and the page count comes
     * only from the fragment list.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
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

        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }
        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }

    /**
     * Finds the toolbar views, sends back and filter taps to onClick, hides the progress bar and
     * applies mode-specific toolbar backgrounds. tabsSubjects must already be found, because the
     * bridge course mode recolours its indicator.
     */
    private void init() {
        RelativeLayout toolbar = findViewById(com.Mivinex.Sysavan.R.id.toolbar);
        ProgressBar pbRecorded = findViewById(com.Mivinex.Sysavan.R.id.pb_recorded);
        tvToolBarTexthome= findViewById(com.Mivinex.Sysavan.R.id.tvToolBarTexthome);
        rl_session_filter_home= findViewById(R.id.rl_session_filter_home);
        backBtnHome= findViewById(R.id.backBtnHome);
        rl_session_filter_home.setOnClickListener(this);
        backBtnHome.setOnClickListener(this);
        pbRecorded.setVisibility(View.GONE);
        tvToolBarTexthome.setText(Constants.recorded_classes);
        if (ModuleMode == PPUConstants.FoundationModuleMode) {
            toolbar.setBackgroundResource(R.drawable.toolbar_foundation_gradient);
        }
        if (ModuleMode==PPUConstants.BridgeCourseModuleMode){
            toolbar.setBackgroundResource(R.drawable.bridge_gredient_header);
            tabsSubjects.setSelectedTabIndicatorColor(Color.parseColor("#B574CA"));
        }

        GenericFontManager.setFontFamily(RecordedSchoolAtHomePagerActivity.this, tvToolBarTexthome, 2);
    }

    @Override
    public void onClick(View view) {
        // Routes the two toolbar taps by view id; any other view is ignored.
        int id = view.getId();
        if (id == R.id.backBtnHome) {
            onBackPressed();
        } else if (id == R.id.rl_session_filter_home) {
            callFilterDataSubjectWise();
        }
    }

    private void callFilterDataSubjectWise() {
        if (callSubjectFilterDataListener!=null) {
            callSubjectFilterDataListener.callSubjectWiseData();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
