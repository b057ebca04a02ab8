/*
 * Lists a test's reviewed questions in a RecyclerView through ProctoringReviewScreenAdapter. The
 * items arrive as a parcelable list under the review_list extra. The toolbar title depends on the
 * global module tag set by InstantTestActivity, and PreventScreenCapture is applied on creation.
 * Back closes the screen with a slide transition.
 */
package com.Mivinex.india_new_jan_2019.instant_test;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.PreventScreenCapture;
import com.Mivinex.Sysavan.proctoring.adapter.ProctoringReviewScreenAdapter;
import com.com.em.util.Constants;
import com.com.em.util.Util;
import com.torvirix.models.ModernDataModel;

import java.util.List;

public class InstantTestReviewActivity extends AppCompatActivity {

    List<ModernDataModel> dataModelList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_instant_test_review);
        Util.setOrientation(this);
        Util.setStatusBarTranslucent(this);
        // The instance is not kept; only its constructor's effect on this activity is relied on.
        new PreventScreenCapture(InstantTestReviewActivity.this);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("review_list"))
                dataModelList = extras.getParcelableArrayList("review_list");
        }

        TextView title = (TextView) findViewById(R.id.tv_common_toolbar_title);
        // Any value other than "instant", in any letter case, gives the chapter review title.
        if (PPUConstants.assestmentModule.equalsIgnoreCase("instant")) {
            title.setText(Constants.instant_test_review);
        } else {
            title.setText(Constants.chapter_test_review);
        }

        RecyclerView recyclerView = findViewById(com.torvirix.R.id.review_recycler_view);
        ImageView ivBack = findViewById(R.id.iv_back);

        // With a missing or empty list, neither adapter nor layout manager is set, so the list
        // stays blank.
        if (dataModelList != null && dataModelList.size()>0) {
            ProctoringReviewScreenAdapter proctoringReviewScreenAdapter = new ProctoringReviewScreenAdapter(InstantTestReviewActivity.this, dataModelList);
            recyclerView.setLayoutManager(new LinearLayoutManager(InstantTestReviewActivity.this));
            recyclerView.setAdapter(proctoringReviewScreenAdapter);
        }
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }
    /**
     * overridePendingTransition is called after finish() so the slide-in-left and slide-out-right
     * pair applies to this exit.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }
}
