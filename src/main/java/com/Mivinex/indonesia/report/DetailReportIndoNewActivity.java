/*
 * Shows a two-tab learning report screen inside a ViewPager linked to a TabLayout, with Syllabus
 * Coverage first and Performance second. onCreate first fixes the orientation by device type and
 * inflates the layout. It then saves the subject id from the launching intent into shared
 * preferences and binds the views. Only after that does it build the header, fonts, status bar and
 * pager, because those steps read the bound fields. Initial setup and tab selection pass event
 * names to UtilCommon.logFireBaseEvents. Both exit paths, the back image and the system back key,
 * clear the static PPUConstants.CALL_PERFORMANCE_API flag before the activity finishes, and of the
 * listener callbacks only onSubjectDetails keeps any data.
 */
package com.Mivinex.indonesia.report;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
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
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.Mivinex.Sysavan.Utility.PreventScreenCapture;
import com.Mivinex.Sysavan.Utility.UtilCommon;
import com.mellaren.sun.mivinex.business.BusinessUtility;
import com.mellaren.sun.mivinex.db.LoliPopCommentDataSource;
import com.com.em.listeners.LicenseActivationListener;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;
import com.com.em.util.Util;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.util.TextUtils;

public class DetailReportIndoNewActivity extends AppCompatActivity implements BusinessUtility.OnBusinessResultListener, LoliPopCommentDataSource.DataPassListener, LicenseActivationListener {

    @BindView(R.id.tabs)
    TabLayout tabLayout;

    @BindView(R.id.viewpager)
    ViewPager viewPager;

    @BindView(R.id.header_text)
    TextView header_text;


    @BindView(R.id.img_back)
    ImageView img_back;

    private String boardId = "0", classId = "0", chapter_id = "0", subject_id = "0", topic_id = "0", user_id = "";

    private Context _context;

    private SharedPreferences pref;

    private String subscriptionSubjects;

    private String sma_title, worksheetServiceId;

    private String from = "";
    private Dialog dialog;
    /**
     * Subject summary values written by onSubjectDetails; they hold "0", and averageScore holds
     * 0.0, until that callback runs.
     */
    private String noOfTest = "0", correct = "0", wrong = "0", skipped = "0",
                accuracy = "0", totalTime = "0", averageTime = "0", quickAnswer = "0";
    double averageScore;

    private void setHeaderName() {
        header_text.setText(Constants.learningProgress);
    }

    /**
     * On API 21 and above, makes the status bar transparent and paints the whole window background
     * with the gradient drawable, so the gradient shows behind the status bar; below API 21 the
     * window is left unchanged.
     */
    public static void setStatusBarGradiant(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            Drawable background = activity.getResources().getDrawable(R.drawable.linear_gradient_drawable);
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set for setStatusBarColor to take effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(activity.getResources().getColor(android.R.color.transparent));
            window.setBackgroundDrawable(background);
        }
    }

    private void setupViewPager(ViewPager viewPager, Dialog dialog1) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        // The syllabus coverage event is logged once, at setup, and only when a network connection
        // is found; coming back to the first page later logs nothing.
        if (Check_Connection.checkingMyNetworkConncetion(this))
            UtilCommon.logFireBaseEvents(this, pref, "report_syllabus_coverage", subscriptionSubjects, worksheetServiceId,
                    sma_title);
        // Index 0 is Syllabus Coverage and index 1 is Performance; swapping these two lines
        // changes which page the position == 1 check in onPageSelected logs as
        // "report_performance".
        adapter.addFragment(new SyllabusCoverageFragment(), Constants.syllabusCoverage);
        adapter.addFragment(new PerformanceFragment(), Constants.performance);
        Util.hideProgressDialog(dialog1);
        // Pages are added before setAdapter, so the pager reads a count of 2 when the adapter is
        // attached; setupWithViewPager then creates one tab per page, titled from getPageTitle.
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.colorBlue));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Tablets are locked to landscape and all other devices to portrait, as decided by
        // Device_info.isTablet.
        if (Device_info.isTablet(this))
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        else
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_report_main);
        new PreventScreenCapture(this);
        // getStringExtra returns null when the extra is absent, so from and subject_id can become
        // null here, replacing their defaults.
        from = getIntent().getStringExtra("from");
        subject_id = getIntent().getStringExtra("ID");
        // TextUtils.isEmpty is true for null or zero length, so only a non-empty id is stored;
        // commit writes synchronously, so the value is saved before the pager and its fragments
        // are set up.
        if (!TextUtils.isEmpty(subject_id))
        {
            SharedPreferences.Editor editor=SharedPrefrences.setPreferences(this);
            editor.putString(PPUConstants.USER_SUBJECT_ID, subject_id);
            editor.commit();
        }
        _context = this;
        // Binding must follow setContentView, which supplies the views, and must come before the
        // calls below that use header_text, tabLayout, viewPager and img_back; otherwise those
        // fields are still null.
        ButterKnife.bind(this);
        setHeaderName();
        setCustomFont();
        setStatusBarGradiant(this);
        setupViewPager(viewPager, dialog);
        img_back.setOnClickListener(new View.OnClickListener() {
           @Override
            public void onClick(View view) {
                // Clears the static flag before finishing, the same as onBackPressed, so both ways
                // out leave it false.
                PPUConstants.CALL_PERFORMANCE_API = false;
                finish();
            }
        });
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only the second page (index 1) logs an event on selection, and this path has no
                // connectivity check, unlike the event logged at setup.
                if (position == 1)// cases for respective selection
                {
                    UtilCommon.logFireBaseEvents(DetailReportIndoNewActivity.this, pref, "report_performance", subscriptionSubjects, worksheetServiceId,
                                sma_title);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private void setCustomFont() {
        GenericFontManager.setFontFamily(this,header_text,3);
    }

    /**
     * This callback and the others below, except onSubjectDetails, have empty bodies and ignore
     * what they receive.
     */
    @Override
    public void onBusinessResult(double total_test, double score, double overall_test, double overall_score, int averageTimeInSec, double averageTimeSecond) {
    }

    @Override
    public void onBussinessAccuracyResult(String m, String r) {
    }

    @Override
    public void onSubjectDetails(String no_of_test, String average_score, String correctQuestipn, String wrongQuestion, String skippedQuestion, String averageAccuracy,
                                 String totalTimeTaken, String averageQuestionSolvingTime, String quickAnswerCount) {
        this.noOfTest = no_of_test;
        // Double.parseDouble throws NumberFormatException for non-numeric text and
        // NullPointerException for null; either one stops the method here, so noOfTest has already
        // been replaced while the fields after it keep their old values.
        this.averageScore = Double.parseDouble(average_score);
        this.correct = correctQuestipn;
        this.wrong = wrongQuestion;
        this.skipped = skippedQuestion;
        this.accuracy = averageAccuracy;
        this.totalTime = totalTimeTaken;
        this.averageTime = averageQuestionSolvingTime;
        this.quickAnswer = quickAnswerCount;
    }

    @Override
    public void onQuesOptionDataOption(String quesIdData, String seenData, String isReportData, String recommendedData, String isCorrectData, String optionIdForUserData, String optionIdData, String isBookmarData, String modDate, String review, String markedReview, String reviewCommnet) {
    }

    @Override
    public void onQuesResult(String g, String a, String s, int t, String u) {
    }

    @Override
    public void onQuesData(String chapterId, String chapterTitle, String subjectComplteData, String subComletedData) {

    }
    @Override
    public void onBackPressed() {
        PPUConstants.CALL_PERFORMANCE_API = false;
        super.onBackPressed();
    }

    @Override
    public void onLicenseActivated() {

    }

    /**
     * Holds pages and titles in two parallel lists that addFragment keeps aligned, so index i in
     * both lists belongs to the same tab; getItem and getPageTitle throw IndexOutOfBoundsException
     * for any position outside 0 to size-1.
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
}
