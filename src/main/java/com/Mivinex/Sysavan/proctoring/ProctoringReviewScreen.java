/*
 * Shows a read-only review list for a proctored test, with the toolbar title chosen by the paper
 * name passed in the intent and the toolbar colour chosen by static mode flags. The rows come from
 * the static ProctoringTestEngineActivity.dataModelReviewList, so that list must be filled before
 * this screen opens. The screen holds no state of its own beyond the paper name.
 */
package com.Mivinex.Sysavan.proctoring;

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
import com.Mivinex.Sysavan.proctoring.adapter.ProctoringReviewScreenAdapter;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;
import com.com.em.util.Util;

public class ProctoringReviewScreen extends AppCompatActivity {
    /**
     * Starts empty so the contains checks below can run even when no name is passed.
     */
    private String ModulePaperName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_proctoring_review_screen);

        Util.setOrientation(this);
        Util.setStatusBar(this);
        new PreventScreenCapture(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Without this extra, ModulePaperName stays empty.
            if (bundle.containsKey(PPUConstants.ModulePaperName))
                this.ModulePaperName = bundle.getString(PPUConstants.ModulePaperName);
        }
        LogEm.d("EM", " ProctoringReviewScreen ModulePaperName " + ModulePaperName);
        ImageView iv_back = findViewById(R.id.iv_back);

        TextView toolbarTitle = findViewById(R.id.tv_proct_toolbar_title);
        RecyclerView recyclerView = findViewById(R.id.review_recycler_view);
        // The checks run in order and the first match wins, so "Chapter Instant" gives the chapter
        // title; an empty or unmatched name falls through to the weekly title.
        if (ModulePaperName.contains("Chapter")){
            toolbarTitle.setText(Constants.chapter_test_review);
        }else if (ModulePaperName.contains("Instant")){
            toolbarTitle.setText(Constants.instant_test_review);
        } else if (ModulePaperName.contains("Practice")) {
            toolbarTitle.setText(Constants.practice_test_review);
        }else {
            toolbarTitle.setText(Constants.weekly_test_review);
        }

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toolbar arrow goes through onBackPressed, so it and the system back key
                // leave the screen the same way.
                onBackPressed();
            }
        });

        RelativeLayout rlCommonToolbar = findViewById(R.id.rl_common_toolbar);
        if (rlCommonToolbar != null){
            // Earlier flags win when several are set, so school modes override foundation and
            // bridge; with no flag set the weekly gradient is used.
            if (PPUConstants.isGoToSchoolMode || PPUConstants.isSchoolAtHomeMode){
                rlCommonToolbar.setBackgroundResource(R.drawable.orange_toolbar_gradient);
            }else if (PPUConstants.isFoundationMode)
                rlCommonToolbar.setBackgroundResource(R.drawable.toolbar_foundation_gradient);
            else if (PPUConstants.isBridgeCourseMode)
                rlCommonToolbar.setBackgroundResource(R.drawable.toolbar_bridge_gradient);
            else
                rlCommonToolbar.setBackgroundResource(R.drawable.linear_gradient_drawable_weekly);
        }

        // A null or empty list leaves the RecyclerView without an adapter, so only the toolbar
        // shows.
        if (ProctoringTestEngineActivity.dataModelReviewList!=null && ProctoringTestEngineActivity.dataModelReviewList.size()>0){
            ProctoringReviewScreenAdapter proctoringReviewScreenAdapter = new ProctoringReviewScreenAdapter(ProctoringReviewScreen.this,ProctoringTestEngineActivity.dataModelReviewList);
            recyclerView.setLayoutManager(new LinearLayoutManager(ProctoringReviewScreen.this));
            recyclerView.setAdapter(proctoringReviewScreenAdapter);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
