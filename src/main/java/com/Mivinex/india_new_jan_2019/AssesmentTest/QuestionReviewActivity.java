/*
 * Shows a review screen. It reads the paper name from the launching intent and picks the title
 * from words in that name. It colours the toolbar by the active app mode. It binds a RecyclerView
 * to the review list that QuestionSubjectiveObjectiveActivity holds in a static field. That list
 * is read once in onCreate, so it must be filled before this screen starts.
 */
package com.Mivinex.india_new_jan_2019.AssesmentTest;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.PreventScreenCapture;
import com.Mivinex.india_new_jan_2019.AssesmentTest.Adapter.QuestionReviewAdapter;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;
import com.com.em.util.Util;

public class QuestionReviewActivity extends AppCompatActivity {

    private String ModulePaperName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_subjective_objective_review);
        Util.setOrientation(this);
        Util.setStatusBarTranslucent(this);

        new PreventScreenCapture(this);
        // ModulePaperName comes only from the extras. With no extras, or without that key, it
        // stays empty.
        Bundle b = getIntent().getExtras();
        if (b != null) {
            if (b.containsKey(PPUConstants.ModulePaperName)) {
                ModulePaperName = b.getString(PPUConstants.ModulePaperName);
            }

        }
        LogEm.d("EM"," QuestionReviewActivity ModulePaperName "+ModulePaperName);

        ImageView back_arrow = (ImageView)findViewById(R.id.back_arrow) ;
        TextView title_text =(TextView)findViewById(R.id.title_text);
        // This recycler view id comes from com.torvirix.R, not the app's own R, so the inflated
        // layout must contain that id.
        RecyclerView mQuestionReviewRV = (RecyclerView)findViewById(com.torvirix.R.id.review_recycler_view);
        RelativeLayout toolbar_linear_layout = (RelativeLayout) findViewById(R.id.toolbar_linear_layout);

        // Checks run in this order and are case-sensitive, so a name containing both "Chapter" and
        // "Practice" gets the chapter title. Any name matching none of the words, including the
        // empty default, gets the weekly title.
        if (ModulePaperName.contains("Chapter")){
            title_text.setText(Constants.chapter_test_review);
        }else if (ModulePaperName.contains("Instant")){
            title_text.setText(Constants.instant_test_review);
        }else if (ModulePaperName.contains("Practice")){
            title_text.setText(Constants.practice_test_review);
        }else {
            title_text.setText(Constants.weekly_test_review);
        }

        // The toolbar arrow uses the same onBackPressed path as the system back key.
        back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // The mode flags are static and are checked in order: the school modes win over
        // foundation, then bridge. With none set, the weekly gradient is used.
        if (PPUConstants.isGoToSchoolMode || PPUConstants.isSchoolAtHomeMode) {
            toolbar_linear_layout.setBackgroundResource(R.drawable.toolbar_gradient_orange);
        } else if (PPUConstants.isFoundationMode) {
            toolbar_linear_layout.setBackgroundResource(R.drawable.toolbar_foundation_gradient);
        } else if (PPUConstants.isBridgeCourseMode) {
            toolbar_linear_layout.setBackgroundResource(R.drawable.toolbar_bridge_gradient);
        } else {
            toolbar_linear_layout.setBackgroundResource(com.torvirix.R.drawable.linear_gradient_drawable_weekly);
        }


        // The adapter gets whatever the static list refers to at this moment.
        QuestionReviewAdapter questionReviewAdapter = new QuestionReviewAdapter(QuestionReviewActivity.this,QuestionSubjectiveObjectiveActivity.dataModelReviewList);
        LinearLayoutManager mQuestionReviewLayoutManager = new LinearLayoutManager(this);
        mQuestionReviewRV.setLayoutManager(mQuestionReviewLayoutManager);
        mQuestionReviewRV.setAdapter(questionReviewAdapter);
        // A newly attached adapter already shows its data, so this call only forces a redraw.
        questionReviewAdapter.notifyDataSetChanged();
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
