/*
 * Shows a time-up screen with one continue control. onCreate copies the four string extras this
 * activity was started with. On continue, they are forwarded under the same keys to
 * MCQReportActivity, and this activity finishes. A missing extra is read as null and passed on as
 * null.
 */
package com.Mivinex.indonesia.mcqtest.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.PreventScreenCapture;

public class MCQTestTimesUpActivity extends AppCompatActivity implements View.OnClickListener {

    private TextView tvMCQTestTimesUpContinue;
    private String chapter_name="",subject_name="",Not_Attempt_Question ="",Total_Question;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_indo_mcq_times_up);
        PreventScreenCapture preventScreenCapture = new PreventScreenCapture(this);

        initializeUI();
        getDataFrom();
    }

    /**
     * The extras can be read after the UI is set up because these fields are only used in onClick,
     * which runs after onCreate returns.
     */
    private void getDataFrom(){
        chapter_name = getIntent().getStringExtra("chapter_name");
        subject_name = getIntent().getStringExtra("subject_name");
        Not_Attempt_Question = getIntent().getStringExtra("Not_Attempt_Question");
        Total_Question=getIntent().getStringExtra("Total_Question");
    }

    private void initializeUI(){
        tvMCQTestTimesUpContinue = findViewById(R.id.tvMCQTestTimesUpContinue);

        mSetClickListener();

    }
    private void mSetClickListener(){
        tvMCQTestTimesUpContinue.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tvMCQTestTimesUpContinue:{
                Intent intent = new Intent(MCQTestTimesUpActivity.this, MCQReportActivity.class);
                intent.putExtra("chapter_name",chapter_name);
                intent.putExtra("subject_name",subject_name);
                intent.putExtra("Not_Attempt_Question", Not_Attempt_Question);
                intent.putExtra("Total_Question",Total_Question);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                // Finishing after startActivity removes this screen from the back stack, so
                // pressing back from the report does not return here.
                finish();
                break;
            }
        }

    }
}
