package com.Mivinex.Sysavan.CreateTestWeeklytestseries;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.Mivinex.Sysavan.CreateTestReport.GetMockWeeklyTestReportDataForCreateTest;
import com.Mivinex.Sysavan.CreateTestReport.MockTestReportActivityForCreateTest;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.TakeTest.GetQuestionsData;
import com.Mivinex.Sysavan.Utility.PreventScreenCapture;
import com.com.em.util.Constants;
import com.com.em.util.Util;

/**
 * A test of the create-test series: its name and time, and what can be done with it. A
 * predefined or parent-assigned test is started (GetQuestionsData, "PRE_DEFINED_TEST" or
 * "PARENT_TEST"); a previously attempted one opens its report (extras "res_auto_id",
 * "paper_type_key"); a scheduled weekly test ("test_date" as start "BREAK" end) is shown for
 * information. Extras: "paper_id" (int), "paper_name", "service_id", "auto_assign_id",
 * "toolbar_title", "assigned_time".
 */
public class WeeklyTest_CustomTestScheduleActivityForCreateTest extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Util.setOrientation(this);
        new PreventScreenCapture(this);
        setContentView(R.layout.activity_custom_test_schedule_for_create_test);

        Intent intent = getIntent();
        String title = intent.getStringExtra("toolbar_title");
        String paperId = String.valueOf(intent.getIntExtra("paper_id", 0));
        String serviceId = intent.getStringExtra("service_id");
        String autoAssignId = intent.getStringExtra("auto_assign_id");
        String resAutoId = intent.getStringExtra("res_auto_id");
        String paperType = intent.getStringExtra("paper_type_key");

        ((TextView) findViewById(R.id.txt_title)).setText(title);
        ((TextView) findViewById(R.id.txt_paper_name)).setText(intent.getStringExtra("paper_name"));
        String time = intent.getStringExtra("assigned_time");
        if (intent.getStringExtra("test_date") != null) {
            String[] date = intent.getStringExtra("test_date").split("BREAK");
            time = date.length > 1 ? date[0] + " - " + date[1] : date[0];
        }
        ((TextView) findViewById(R.id.txt_paper_time)).setText(time);
        findViewById(R.id.img_btn_back).setOnClickListener(v -> onBackPressed());

        TextView action = findViewById(R.id.txt_action);
        if (resAutoId != null) {
            action.setText(Constants.view_report);
            action.setOnClickListener(v -> new GetMockWeeklyTestReportDataForCreateTest(this, paperType, autoAssignId, resAutoId,
                    report -> {
                        if (report != null && report.getStatus() == 1) {
                            Intent reportIntent = new Intent(this, MockTestReportActivityForCreateTest.class);
                            reportIntent.putExtra("REPORT_MOCK_TEST", report);
                            reportIntent.putExtra("RE_AUTO_ASSIGN_ID", resAutoId);
                            reportIntent.putExtra("PAPER_TYPE", paperType);
                            startActivity(reportIntent);
                            overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                        }
                    }).getWeeklyTestReport());
        } else if (Constants.predefined_test.equals(title) || Constants.parent_assigned_test.equals(title)) {
            action.setText(Constants.start_test);
            String screen = Constants.parent_assigned_test.equals(title) ? "PARENT_TEST" : "PRE_DEFINED_TEST";
            action.setOnClickListener(v -> new GetQuestionsData(this, screen, paperId, serviceId, autoAssignId).execute());
        } else {
            action.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }
}
