package com.Mivinex.indonesia.essay.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.PreventScreenCapture;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;
import com.com.em.util.Util;

import java.util.Locale;

/**
 * Shown after an essay test is submitted: the chapter, how many of its questions were answered and
 * how many were not, and the time the test took. Essay answers are marked later, so there is no
 * score here.
 */
public class EssayReportActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Util.setOrientation(this);
        setContentView(R.layout.activity_essay_report);
        new PreventScreenCapture(this);

        int total = getIntent().getIntExtra("Total_Question", EssayTestActivity.total_question);
        int attempted = Math.min(EssayTestActivity.attemped_count, total);
        int seconds = EssayTestActivity.time_of_test;

        TextView tvEssayChapterName = findViewById(R.id.tvEssayChapterName);
        TextView tvEssaySubmitted = findViewById(R.id.tvEssaySubmitted);
        TextView tvEssayAttempted = findViewById(R.id.tvEssayAttempted);
        TextView tvEssayNotAttempted = findViewById(R.id.tvEssayNotAttempted);
        TextView tvEssayTimeTaken = findViewById(R.id.tvEssayTimeTaken);
        ImageView ivEssayReportBack = findViewById(R.id.ivEssayReportBack);

        tvEssayChapterName.setText(getIntent().getStringExtra("chapter_name"));
        tvEssaySubmitted.setText(Constants.submitted);
        tvEssayAttempted.setText(Constants.attempted + ": " + attempted);
        tvEssayNotAttempted.setText(Constants.not_attempted + ": " + (total - attempted));
        tvEssayTimeTaken.setText(String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60));
        GenericFontManager.setFontFamily(this, tvEssayChapterName, 2);
        ivEssayReportBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivEssayReportBack) {
            finish();
        }
    }
}
