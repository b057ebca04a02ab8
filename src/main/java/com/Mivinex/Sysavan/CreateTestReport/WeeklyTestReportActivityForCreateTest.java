/*
 * Hosts the report fragment for a weekly or mock test and opens the subject analysis pager when
 * subject-wise data comes back through the listener interface it implements. The report model is
 * handed to the fragment before the fragment is added. The two intent flags choose the toolbar
 * title.
 */
package com.Mivinex.Sysavan.CreateTestReport;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.Mivinex.Sysavan.CreateTestReport.Fragments.WeeklyTestReportFragmentForCreateTest;
import com.Mivinex.Sysavan.CreateTestReport.Interface.ChangeWeeklyTestResultListenerForCreateTest;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.TestReports.Tasks.SubjectAnalysisPagerActivityForCreateTest;
import com.Mivinex.Sysavan.TestReports.models.ModelReportSubjectWiseForCreateTest;
import com.Mivinex.Sysavan.TestReports.models.ReportListWeeklyTestModelForCreateTest;
import com.Mivinex.Sysavan.Utility.PreventScreenCapture;
import com.com.em.util.Constants;

import java.util.ArrayList;

public class WeeklyTestReportActivityForCreateTest extends AppCompatActivity implements View.OnClickListener, ChangeWeeklyTestResultListenerForCreateTest {
    /**
     * Intent extra keys read in inItView; an absent key reads as false.
     */
    public static final String IS_WEEKLY_TEST = "is_weekly_test";
    public static final String CRASH_COURSE_WEEKLY_TEST_KEY = "crash_course_weekly_test_key";
    private ImageView backButton;
    private TextView toolbar_txtt;
    private boolean isWeeklyTest;
    private boolean crashCourseWeeklyTest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.weekly_test_report_layout);
        inItView();
        RelativeLayout main_ = (RelativeLayout) findViewById(R.id.rel);
        new PreventScreenCapture(WeeklyTestReportActivityForCreateTest.this);
    }

    /**
     * A fragment is created only when the extras contain Question_Report; the report itself is
     * then read from the separate REPORT_LIST_WEEKLY_REPORT key. Without Question_Report, the
     * container stays empty and the title keeps its layout text.
     */
    private void inItView() {
        isWeeklyTest = getIntent().getBooleanExtra(IS_WEEKLY_TEST, false);
        crashCourseWeeklyTest = getIntent().getBooleanExtra(CRASH_COURSE_WEEKLY_TEST_KEY, false);
        backButton = (ImageView) findViewById(R.id.back_buttonn);
        toolbar_txtt = (TextView) findViewById(R.id.toolbar_txtt);
        Bundle bundle = getIntent().getExtras();
        if ((bundle != null) && (bundle.containsKey("Question_Report"))) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            WeeklyTestReportFragmentForCreateTest advancedFragment = new WeeklyTestReportFragmentForCreateTest();
            advancedFragment.getWeeklyReportAdvanceData((ReportListWeeklyTestModelForCreateTest) bundle.get("REPORT_LIST_WEEKLY_REPORT"), "", isWeeklyTest, crashCourseWeeklyTest);
            // Only a weekly test that is not a crash-course test gets the weekly title; the other
            // two cases show the mock test title.
            if (isWeeklyTest) {
                if (crashCourseWeeklyTest) {
                    toolbar_txtt.setText(Constants.mock_test_result_analysis);
                } else {
                    toolbar_txtt.setText(Constants.weekly_test_result_analysis);
                }
            } else {
                toolbar_txtt.setText(Constants.mock_test_result_analysis);
            }
            fragmentTransaction.replace(R.id.container, advancedFragment);
            fragmentTransaction.commit();
        }
        backButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back_buttonn) {
            WeeklyTestReportActivityForCreateTest.this.onBackPressed();
        }
    }

    @Override
    public void changeWeeklySubjectwiseReport(ArrayList<ModelReportSubjectWiseForCreateTest> model) {
        if (model != null && model.size() > 0) {
            Intent intent = new Intent(WeeklyTestReportActivityForCreateTest.this, SubjectAnalysisPagerActivityForCreateTest.class);
            intent.putExtra("SUBJECTWISE_REPORT", model);
            intent.putExtra("isWeeklyTestAdvance", true);
            startActivity(intent);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Sends the back-feedback action with isSurveyShow true over the local broadcast manager, then
     * finishes the activity.
     */
    private void sendSMFeedback() {
        Log.d("sender", "Broadcasting message");
        Intent intent = new Intent("OnBackSurveyMonkeyFeedback");
        intent.putExtra("isSurveyShow", true);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        finish();
    }
}
