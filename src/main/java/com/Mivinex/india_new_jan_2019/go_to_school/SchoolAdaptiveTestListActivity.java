/*
 * Lists school adaptive tests in a vertical RecyclerView. onCreate blocks screen capture, applies
 * the orientation setting and hides the empty-state layout. Every onResume starts
 * GetSchoolAdaptiveUpcommingPaperList with the fixed id "36" and false, passing this activity as
 * its WeeklyUpcommingPaperList listener. getUpCommingPaperList then shows either the empty state
 * or a new SchoolAdaptiveTestListAdapter built from the returned papers.
 */
package com.Mivinex.india_new_jan_2019.go_to_school;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.PreventScreenCapture;
import com.Mivinex.india_new_jan_2019.go_to_school.Adapter.SchoolAdaptiveTestListAdapter;
import com.Mivinex.india_new_jan_2019.go_to_school.Model.UpcomingPreviousPaperModel;
import com.Mivinex.india_new_jan_2019.go_to_school.Tasks.GetSchoolAdaptiveUpcommingPaperList;
import com.Mivinex.india_new_jan_2019.go_to_school.Tasks.WeeklyUpcommingPaperList;
import com.com.em.util.Util;

import java.util.ArrayList;

public class SchoolAdaptiveTestListActivity extends AppCompatActivity implements WeeklyUpcommingPaperList {

    private RelativeLayout noPaperLayout;
    RecyclerView rv_slc_test;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school_adaptive_test_list);

        new PreventScreenCapture(this);
        Util.setOrientation(this);

        inItView();
    }

    private void inItView() {
        rv_slc_test = findViewById(R.id.rv_slc_test);
        ImageView img_back = findViewById(R.id.img_back);
        noPaperLayout = findViewById(R.id.no_paper_layout);
        // Hidden until the first result decides whether the list is empty.
        noPaperLayout.setVisibility(View.GONE);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rv_slc_test.setLayoutManager(linearLayoutManager);

        img_back.setOnClickListener(v -> onBackPressed());
    }

    /**
     * Adds nothing to the default back handling; back presses and the back image both end up here.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, so returning to this screen reloads the list and replaces the
        // adapter.
        new GetSchoolAdaptiveUpcommingPaperList(this, "36", this, false);
    }

    @Override
    public void getUpCommingPaperList(final ArrayList<UpcomingPreviousPaperModel> upcommingPreviousPaperModelArrayList, String TAG) {
        if (upcommingPreviousPaperModelArrayList.size() == 0) {
            noPaperLayout.setVisibility(View.VISIBLE);
            rv_slc_test.setVisibility(View.GONE);
        } else {
            noPaperLayout.setVisibility(View.GONE);
            rv_slc_test.setVisibility(View.VISIBLE);
            SchoolAdaptiveTestListAdapter adapter10 = new SchoolAdaptiveTestListAdapter(this, upcommingPreviousPaperModelArrayList,TAG);
            rv_slc_test.setAdapter(adapter10);
            adapter10.notifyDataSetChanged();

        }
    }
}
