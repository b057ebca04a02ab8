package com.Mivinex.india_new_jan_2019.personalizedjourney;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.PreventScreenCapture;
import com.Mivinex.india_new_jan_2019.personalizedjourney.model.QuickTestModel;
import com.Mivinex.india_new_jan_2019.snap.entrytest.EntryTestIRTActivity;

import java.util.ArrayList;

/**
 * Result of the journey's quick test (EntryTestIRTActivity, whose static answer maps it reads):
 * right, wrong and skipped answers, the time spent and the message on the level the test found.
 * The server's suggestions for the journey ("chapter_list") stay in list_data; closing the report
 * sends "quicktest.broadcast" so the journey screen takes them in.
 */
public class QuickTestReportActivity extends AppCompatActivity implements View.OnClickListener {

    public static ArrayList<QuickTestModel> list_data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quick_test_report);
        new PreventScreenCapture(this);

        Intent intent = getIntent();
        list_data = (ArrayList<QuickTestModel>) intent.getSerializableExtra("chapter_list");
        int totalQuestion = intent.getIntExtra("Total_Question", 0);
        int right = EntryTestIRTActivity.correct_answer.size();
        int wrong = EntryTestIRTActivity.wrong_answer.size();
        int skipped = Math.max(0, totalQuestion - right - wrong);
        int seconds = 0;
        for (String time : EntryTestIRTActivity.timer_taken_per_qstn.values()) {
            seconds += Integer.parseInt(time);
        }

        ((TextView) findViewById(R.id.tv_quick_chapter_name)).setText(intent.getStringExtra("chapter_name"));
        ((TextView) findViewById(R.id.tv_quick_right)).setText(String.valueOf(right));
        ((TextView) findViewById(R.id.tv_quick_wrong)).setText(String.valueOf(wrong));
        ((TextView) findViewById(R.id.tv_quick_skipped)).setText(String.valueOf(skipped));
        ((TextView) findViewById(R.id.tv_quick_time)).setText(String.format("%02d:%02d", seconds / 60, seconds % 60));

        // The server's path message, when the suggestions came with one, else the test's own.
        String message = intent.getStringExtra("user_message");
        if (list_data != null && !list_data.isEmpty() && list_data.get(0).getUserJourney() != null) {
            message = list_data.get(0).getUserJourney().getUser_path_switch_message();
        }
        ((TextView) findViewById(R.id.tv_quick_level_message)).setText(message);

        TextView tvContinue = findViewById(R.id.tv_quick_continue);
        ImageView ivBack = findViewById(R.id.iv_quick_back);
        tvContinue.setOnClickListener(this);
        ivBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        closeReport();
    }

    @Override
    public void onBackPressed() {
        closeReport();
    }

    private void closeReport() {
        sendBroadcast(new Intent("quicktest.broadcast").setPackage(getPackageName()));
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }
}
