/*
 * Shows the reports screen as two swipeable tabs, a brief overview fragment and a detailed
 * analysis fragment, and requests the report data when the device is online. onCreate keeps a
 * fixed order: inflate, bind views, wire the header and back buttons, load the ids from shared
 * preferences, build the pager, and only then pass those ids and both fragment instances to
 * Report_Main_Activity_Indo.getReportForServer. The activity also takes per-subject business
 * results and appends them to public static lists that outlive any one instance.
 */
package com.Mivinex.indonesia.report;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Mivinex.Sysavan.Connection_Connector.Check_Connection;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.Models.Model_Performance_Report;
import com.Mivinex.Sysavan.Models.Model_ProgressReportGraph;
import com.Mivinex.Sysavan.Models.Model_StudyProgress;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.Mivinex.Sysavan.Utility.PreventScreenCapture;
import com.Mivinex.Sysavan.Utility.UtilCommon;
import com.Mivinex.indonesia.report.bean.SubjectWiseProgress;
import com.Mivinex.indonesia.report.bean.SubjectWiseProgress_;
import com.mellaren.sun.mivinex.business.BusinessUtility;
import com.mellaren.sun.mivinex.business.SubjectInfo;
import com.com.em.listeners.LicenseActivationListener;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;
import com.com.em.util.Util;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class Report_Main_Activity_Indo_New extends AppCompatActivity implements
        View.OnClickListener,
        BusinessUtility.OnBusinessResultListener, LicenseActivationListener {

    @BindView(R.id.tabs)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.header_text)
    TextView header_text;
    @BindView(R.id.img_back)
    ImageView img_back;
    public static ArrayList<SubjectInfo> subjects = new ArrayList<>();
    private SharedPreferences pref;

    /**
     * Filled by onBusinessResult together with the two static lists below; being static, their
     * contents persist across instances of this activity.
     */
    public static ArrayList<Model_StudyProgress> list_data = new ArrayList<>();

    public static ArrayList<Model_Performance_Report> perfomance_list_data = new ArrayList<>();

    private Model_Performance_Report model_performance_report;

    public static ArrayList<Model_ProgressReportGraph> list_progressReportGraphs = new ArrayList<>();

    private Model_StudyProgress model_studyProgress;

    private Model_ProgressReportGraph model_progressReportGraph;

    private ArrayList<SubjectWiseProgress> subjectWiseProgresses = new ArrayList<>();

    private ArrayList<SubjectWiseProgress_> subjectWiseProgress = new ArrayList<>();

    private String sma_title, subscriptionSubjects, worksheetServiceId;

    public Context _context;

    /**
     * Holds "0" until onBussinessAccuracyResult stores the value it receives; speedAccuracy
     * follows the same rule.
     */
    String timeAccuracy = "0";

    private String speedAccuracy = "0";

    /**
     * The ids below default to "0" (user_id to "") and keep that value when the matching
     * preference is empty.
     */
    private String boardId = "0";

    private String classId = "0";

    private String chapter_id = "0";

    private String subject_id = "0";

    private String topic_id = "0";

    private String user_id = "";

    private Dialog dialog;

    private String mode = "1";

    private LinearLayout img_back1;
    /** The tabs, which read the report that Report_Main_Activity_Indo.getReportForServer keeps. */
    private BriefReportIndoFragment briefReportIndoFragment;
    private LearningProgreSSIndoFRagment learningProgressFragment;
    /**
     * Running totals added to on each onBusinessResult call; totalLP is an int, so a += with a
     * double truncates the sum, e.g. 3 + 2.5 gives 5.
     */
    private int totalLP = 0;
    private int totalTimeSpent = 0;
    private double totalTest = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_report_main);
        if (Device_info.isTablet(this)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // Looked up directly rather than through ButterKnife, so it is available before the bind
        // call.
        img_back1 = findViewById(R.id.img_back1);

        // The extra is read only when the intent has extras, so a plain launch keeps mode at "1".
        // An intent with extras but no "mode" key sets mode to null.
        if (getIntent().getExtras() != null) {
            mode = getIntent().getStringExtra("mode");
        }

        new PreventScreenCapture(this);
        // ButterKnife library is used to bind xml elements in compile time.
        ButterKnife.bind(this);
        // These three use views bound just above, so they must come after ButterKnife.bind.
        setHeaderName();
        setCustomFont();
        setonClick();
        // Must run before the server request below, which sends boardId, classId and user_id.
        getSharedPrefrenceData();
        setStatusBarGradiant(this);
        // Creates or reuses the two fragments, so it must run before getReportForServer receives
        // those instances.
        setupViewPager(viewPager, dialog);
        wrapTabIndicatorToTitle(tabLayout, 60, 60);
        setPageChangeListener();
        // Offline, the request is skipped and PPUConstants.noConnection is called instead; the
        // tabs still show but get no data from this screen.
        if (Check_Connection.checkingMyNetworkConncetion(this)) {
            Report_Main_Activity_Indo.getReportForServer(this, boardId, classId, user_id, briefReportIndoFragment, learningProgressFragment);
        } else {
            PPUConstants.noConnection(this);
        }

    }

    private void setPageChangeListener() {
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Position 1 is LearningProgreSSIndoFRagment, the second tab added in setupViewPager.
                // Reordering the tabs changes which page logs this event.
                if (position == 1) {
                    UtilCommon.logFireBaseEvents(Report_Main_Activity_Indo_New.this, pref, "report_detail_analysis", subscriptionSubjects, worksheetServiceId, sma_title);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void setCustomFont() {
        GenericFontManager.setFontFamily(this, header_text, 3);
    }

    /**
     * Taking the activity as a parameter lets it style any activity. On API 21 and up it makes the
     * window draw the system bar backgrounds, clears the status bar colour and sets the gradient
     * as the window background, so the gradient shows through the bar.
     */
    public static void setStatusBarGradiant(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            final Window window = activity.getWindow();
            final Drawable background = activity.getResources().getDrawable(R.drawable.linear_gradient_drawable);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(activity.getResources().getColor(android.R.color.transparent));
            window.setBackgroundDrawable(background);
        }
    }

    private void setonClick() {

        img_back.setOnClickListener(this);
        img_back1.setOnClickListener(this);
    }

    private void setHeaderName() {
        header_text.setText(Constants.nav_item_reports);
    }

    private void setupViewPager(ViewPager viewPager, Dialog dialog) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        // FragmentPagerAdapter tags its fragments "android:switcher:<pager id>:<position>". When
        // the activity is recreated, the restored fragments come back under those tags and are
        // reattached without getItem. Looking them up first keeps both fields pointing at the
        // fragments actually on screen. A new instance is made only when none of the right type is
        // found.
        Fragment restoredBrief = getSupportFragmentManager().findFragmentByTag("android:switcher:" + viewPager.getId() + ":0");
        Fragment restoredProgress = getSupportFragmentManager().findFragmentByTag("android:switcher:" + viewPager.getId() + ":1");
        briefReportIndoFragment = restoredBrief instanceof BriefReportIndoFragment
                ? (BriefReportIndoFragment) restoredBrief : new BriefReportIndoFragment();
        learningProgressFragment = restoredProgress instanceof LearningProgreSSIndoFRagment
                ? (LearningProgreSSIndoFRagment) restoredProgress : new LearningProgreSSIndoFRagment();
        // Position 0 must be the brief fragment and 1 the learning progress fragment, to match the
        // tag lookups above and the check in setPageChangeListener. Both are added before
        // setAdapter, so the count is 2 from the start.
        adapter.addFragment(briefReportIndoFragment, Constants.overview_small);
        adapter.addFragment(learningProgressFragment, Constants.DETAILED_ANALYSIS);
        Util.hideProgressDialog(dialog);
        viewPager.setAdapter(adapter);

        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.colorBlue));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_back1:
                finish();
                break;
        }

    }


    /**
     * Each call appends one entry to every static list and to both subject progress lists and adds
     * to the running totals. The score is truncated for the progress bar and graph, so 72.9
     * becomes 72, while the SubjectWiseProgress entry keeps "72.9".
     */
    @Override
    public void onBusinessResult(double time_percentage,
                                 double accuracy_percentage, double speed_percentage,
                                 double score_percentage, int total_lec_plus_exe_done,
                                 double total_lec_plus_exe_available) {
        int a = (int) score_percentage;
        model_studyProgress.setProgress_sub(a);


        list_data.add(model_studyProgress);

        model_performance_report.setAvarage_score(String.valueOf(score_percentage));

        perfomance_list_data.add(model_performance_report);

        totalLP += total_lec_plus_exe_available;
        // Usage is the sum of the truncated accuracy and speed, e.g. 40.7 and 30.6 give 40 + 30 =
        // 70; the graph entry below gets the same sum.
        totalTimeSpent += ((int) accuracy_percentage + (int) speed_percentage);
        totalTest += score_percentage;

        model_progressReportGraph.setAverage_score(String.valueOf(a));
        model_progressReportGraph.setUsage(String.valueOf((int) accuracy_percentage + (int) speed_percentage));

        list_progressReportGraphs.add(model_progressReportGraph);


        SubjectWiseProgress subjectWiseProgress = new SubjectWiseProgress(
                model_studyProgress.getSubject_name(),
                String.valueOf(score_percentage),
                String.valueOf(0.0),
                String.valueOf(Util.getSubjectIcon(model_studyProgress.getSubject_name(), _context)));

        subjectWiseProgresses.add(subjectWiseProgress);


        SubjectWiseProgress_ subjectWiseProgress1;
        // The %.2f fields round to two places in the device locale: 45.678 becomes "45.68", or
        // "45,68" where the locale uses a decimal comma. Accuracy and speed go through
        // String.valueOf unrounded.
        this.subjectWiseProgress.add(subjectWiseProgress1 = new SubjectWiseProgress_(

                model_studyProgress.getSubject_name(),
                model_studyProgress.getSubject_id(),
                String.format(Locale.getDefault(), "%.2f", time_percentage),
                String.valueOf(0),
                String.valueOf(Util.getSubjectIcon(model_studyProgress.getSubject_name(), _context)),
                String.format(Locale.getDefault(), "%.2f", score_percentage),
                String.valueOf(accuracy_percentage),
                String.valueOf(speed_percentage),
                model_performance_report.getColor_()));

        LogEm.e("EM", "" + time_percentage);
        LogEm.e("EM", "" + speed_percentage);
        LogEm.e("EM", "" + score_percentage);
        LogEm.e("EM", "" + accuracy_percentage);
    }

    @Override
    public void onBussinessAccuracyResult(String timeAccuracyInPercentage, String speedAccuracyInPercentage) {
        this.timeAccuracy = timeAccuracyInPercentage;
        this.speedAccuracy = speedAccuracyInPercentage;
    }

    /**
     * Each id is overwritten only when its preference holds a non-empty string. Since all reads
     * share one try block, an exception on any read stops the reads after it and leaves those ids
     * at their defaults.
     */
    private void getSharedPrefrenceData() {

        try {
            pref = SharedPrefrences.getPreferences(this);
            if (pref.getString(PPUConstants.USER_BOARD_ID, "") != null & !pref.getString(PPUConstants.USER_BOARD_ID, "").equalsIgnoreCase("")) {
                boardId = pref.getString(PPUConstants.USER_BOARD_ID, "");
            }

            if (pref.getString(PPUConstants.USER_CLASS_ID, "") != null & !pref.getString(PPUConstants.USER_CLASS_ID, "").equalsIgnoreCase("")) {
                classId = pref.getString(PPUConstants.USER_CLASS_ID, "");
            }

            if (pref.getString(PPUConstants.USER_SUBJECT_ID, "") != null & !pref.getString(PPUConstants.USER_SUBJECT_ID, "").equalsIgnoreCase("")) {
                subject_id = pref.getString(PPUConstants.USER_SUBJECT_ID, "");
            }

            if (pref.getString(PPUConstants.USER_CHAPTER_ID, "") != null & !pref.getString(PPUConstants.USER_CHAPTER_ID, "").equalsIgnoreCase("")) {
                chapter_id = pref.getString(PPUConstants.USER_CHAPTER_ID, "");
            }

            if (pref.getString(PPUConstants.USER_TOPIC_ID, "") != null & !pref.getString(PPUConstants.USER_TOPIC_ID, "").equalsIgnoreCase("")) {
                topic_id = pref.getString(PPUConstants.USER_TOPIC_ID, "");
            }

            if (pref.getString(PPUConstants.USERID, "") != null & !pref.getString(PPUConstants.USERID, "").equalsIgnoreCase("")) {
                user_id = pref.getString(PPUConstants.USERID, "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Child 0 of the TabLayout is treated as the strip holding the tab views; if it is not a
     * ViewGroup, nothing changes. Each tab loses its minimum width and side padding so the
     * indicator spans only the title. Margins then go as follows: first tab (left, right), last
     * tab (right, left), inner tabs (right, right). With left 20, right 8 and three tabs, that
     * gives 20/8, 8/8, 8/20, so adjacent tabs sit 16 apart. A single tab takes the first branch.
     */
    public void wrapTabIndicatorToTitle(TabLayout tabLayout, int left, int right) {
        View tabStrip = tabLayout.getChildAt(0);
        if (tabStrip instanceof ViewGroup) {
            ViewGroup tabStripGroup = (ViewGroup) tabStrip;
            int childCount = ((ViewGroup) tabStrip).getChildCount();
            for (int i = 0; i < childCount; i++) {
                View tabView = tabStripGroup.getChildAt(i);
                //set minimum width to 0 for instead for small texts, indicator is not wrapped as expected
                tabView.setMinimumWidth(0);
                // set padding to 0 for wrapping indicator as title
                tabView.setPadding(0, tabView.getPaddingTop(), 0, tabView.getPaddingBottom());
                // setting custom margin between tab views
                if (tabView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) tabView.getLayoutParams();
                    if (i == 0) {
                        // left
                        settingMargin(layoutParams, left, right);
                    } else if (i == childCount - 1) {
                        // right
                        settingMargin(layoutParams, right, left);
                    } else {
                        // internal
                        settingMargin(layoutParams, right, right);
                    }
                }

            }
            // The margins were changed in place on existing layout params, which does not by
            // itself schedule a new layout pass.
            tabLayout.requestLayout();
        }
    }

    /**
     * On API 17 and up, both the relative start/end and the absolute left/right margins are set,
     * so they agree whichever the layout resolves; older versions support only left and right.
     */
    private void settingMargin(ViewGroup.MarginLayoutParams layoutParams, int start, int end) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            layoutParams.setMarginStart(start);
            layoutParams.setMarginEnd(end);
            layoutParams.leftMargin = start;
            layoutParams.rightMargin = end;
        } else {
            layoutParams.leftMargin = start;
            layoutParams.rightMargin = end;
        }
    }

    @Override
    public void onLicenseActivated() {

    }

    /**
     * Fragments and titles sit in two parallel lists, so index i of one always belongs with index
     * i of the other.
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
     * Sends an implicit broadcast whose only content is the given action string; only receivers
     * registered for that exact action get it.
     */
    public void broadcastFire(String intentKeyBatchId) {
        final Intent intent = new Intent();
        intent.setAction(intentKeyBatchId);
        this.sendBroadcast(intent);
    }
}
