/*
 * Shows a one-column list of upcoming test papers for the paper id taken from the launching
 * intent, and runs a per-second counter that the list adapter uses as elapsed screen time. Each
 * onResume creates a GetUpcommingPaperList task, passing this activity, which implements
 * WeeklyUpcommingPaperList; the list comes back through getUpCommingPaperList. That method either
 * shows the empty-state layout or builds a new WeeklyTestListAdapter and restarts the counter from
 * zero. The counter uses the shared seconds field and handler, and onPause stops it, so it ticks
 * only while the screen is resumed.
 */
package com.Mivinex.india_new_jan_2019.go_to_school;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.PreventScreenCapture;
import com.Mivinex.Sysavan.Utility.UtilCommon;
import com.Mivinex.india_new_jan_2019.go_to_school.Adapter.WeeklyTestListAdapter;
import com.Mivinex.india_new_jan_2019.go_to_school.Model.UpcomingPreviousPaperModel;
import com.Mivinex.india_new_jan_2019.go_to_school.Tasks.GetUpcommingPaperList;
import com.Mivinex.india_new_jan_2019.go_to_school.Tasks.WeeklyUpcommingPaperList;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;
import com.com.em.util.Util;

import java.util.ArrayList;

public class AssessmentTestListActivity extends AppCompatActivity implements WeeklyUpcommingPaperList {

    RecyclerView weeklyTestRecyclerView;
    private WeeklyTestListAdapter adapterWeeklyTestList;
    String test_module_name;
    TextView txt_date_annunced;
    String paper_id = "";
    private int ModuleMode;
    private RelativeLayout noPaperLayout;
    private boolean instant_test;

    private Handler handler;
    /**
     * Whole seconds counted since the current list was bound; reset to 0 in
     * serverCurrentTimerListener.
     */
    long seconds = 0;

    /**
     * Each tick increments seconds, reposts itself on the current handler 1000 ms later and pushes
     * the new count to the adapter, so after three ticks the adapter receives 3. It is first
     * posted only from serverCurrentTimerListener, which runs after adapterWeeklyTestList is
     * assigned.
     */
    private Runnable runnable = new Runnable() {

        @Override

        public void run() {
            seconds++;

            handler.postDelayed(runnable, 1000);
            Log.d("serverCurrentListener", "" + seconds);

            adapterWeeklyTestList.updateScreenTime(seconds);

        }

    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school_adaptive_test_list);

        setStatusBarGradiant2(AssessmentTestListActivity.this);

        // Extras are read only when their key is present, so missing ones keep the defaults:
        // ModuleMode 0, instant_test false, paper_id empty text and test_module_name null. Any
        // exception here or in inItView is printed and not rethrown.
        try {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                if (bundle.containsKey(PPUConstants.ModuleMode)) {
                    ModuleMode = bundle.getInt(PPUConstants.ModuleMode, 0);
                }
                if (bundle.containsKey("instant_test")) {
                    instant_test = bundle.getBoolean("instant_test", false);
                }


                if (bundle.containsKey("test_name")) {
                    test_module_name = bundle.getString("test_name");
                }
                if (bundle.containsKey("paper_id")) {
                    paper_id = bundle.getString("paper_id");
                }
                LogEm.e("EM", " AssessmentTestListActivity test_name " + test_module_name);
                LogEm.e("EM", " AssessmentTestListActivity paper_id " + paper_id);
                LogEm.e("EM", " AssessmentTestListActivity ModuleMode " + ModuleMode);
                LogEm.e("EM", " AssessmentTestListActivity instant_test " + instant_test);


            }
            inItView();

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    private void inItView() {
        new PreventScreenCapture(AssessmentTestListActivity.this);

        Util.setOrientation(AssessmentTestListActivity.this);
        weeklyTestRecyclerView = findViewById(R.id.rv_slc_test);
        ImageView img_back = findViewById(R.id.img_back);
        TextView tv_slc_title = findViewById(R.id.tv_slc_title);
        noPaperLayout = findViewById(R.id.no_paper_layout);
        txt_date_annunced = findViewById(R.id.txt_date_annunced);
        TextView weekly_test_info = findViewById(R.id.weekly_test_info);
        // The empty-state layout starts hidden; getUpCommingPaperList decides later whether to
        // show it.
        noPaperLayout.setVisibility(View.GONE);

        tv_slc_title.setText(com.com.em.util.Constants.testandanalyze);
        txt_date_annunced.setText(Constants.date_to_be_announced_txt);
        weekly_test_info.setText(Constants.weekly_test_series_instruction);


        // A grid with span count 1 lays the papers out as a single column.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(AssessmentTestListActivity.this, 1);
        weeklyTestRecyclerView.setLayoutManager(gridLayoutManager);
        img_back.setOnClickListener(view -> onBackPressed());

    }

    @Override
    public void onBackPressed() {
        // Both mode flags are checked separately, so if both are set two analytics events are
        // logged before the normal back handling.
        if (PPUConstants.isSchoolAtHomeMode)
            UtilCommon.logFireBaseEvents(AssessmentTestListActivity.this, "school_at_home_back", "", "", "");
        if (PPUConstants.isGoToSchoolMode)
            UtilCommon.logFireBaseEvents(AssessmentTestListActivity.this, "go_to_school_back", "", "", "");


        super.onBackPressed();
    }

    @Override
    public void getUpCommingPaperList(ArrayList<UpcomingPreviousPaperModel> upcomingPaperList, String testName) {
        // An empty list hides the recycler and shows the empty-state layout; no adapter is created
        // and the counter is not restarted.
        if (upcomingPaperList.size() == 0) {
            noPaperLayout.setVisibility(View.VISIBLE);
            weeklyTestRecyclerView.setVisibility(View.GONE);
            txt_date_annunced.setText(Constants.date_to_be_announced_txt);
        } else {
            noPaperLayout.setVisibility(View.GONE);
            weeklyTestRecyclerView.setVisibility(View.VISIBLE);
            // A fresh adapter is built on every non-empty result and given the intent values, and
            // the counter is reset so its screen time starts at 0 for this list.
            adapterWeeklyTestList = new WeeklyTestListAdapter(AssessmentTestListActivity.this, upcomingPaperList, testName, ModuleMode, instant_test, paper_id, test_module_name);
            weeklyTestRecyclerView.setAdapter(adapterWeeklyTestList);
            serverCurrentTimerListener();
            adapterWeeklyTestList.notifyDataSetChanged();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after onCreate, so the list is fetched
        // again each time the screen returns to the front.
        new GetUpcommingPaperList(AssessmentTestListActivity.this, paper_id, AssessmentTestListActivity.this, "", false);
    }

    /**
     * Static so any Activity can use it. On API 21 and up it sets an orange status bar and the
     * gradient drawable as the window background; on older versions it does nothing.
     * FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for the status bar color to take effect.
     */
    public static void setStatusBarGradiant2(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            Drawable background = activity.getResources().getDrawable(R.drawable.linear_gradient_drawable);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(activity.getResources().getColor(R.color.orange));
            window.setBackgroundDrawable(background);
        }
    }

    /**
     * Resets seconds and creates a new Handler, then posts the first tick only if the activity is
     * at least RESUMED. The list can arrive after onPause, and a tick posted then would not be
     * removed by that onPause.
     */
    public void serverCurrentTimerListener() {
        seconds = 0;
        handler = new Handler();
        if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED))
            handler.postDelayed(runnable, 1000);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.d("serverCurrent_onPause", "" + seconds);
        // The handler is null until the first non-empty list arrives; removing the pending tick
        // stops the counter while the screen is paused.
        if (handler != null)
            handler.removeCallbacks(runnable);
    }

}
