/*
 * Lists weekly test papers and keeps a running count of the seconds spent on the screen. onCreate
 * reads the module mode, instant-test flag and paper id from the intent extras, then builds the
 * views and styles them for that mode. Every onResume asks GetUpcommingPaperList for the papers,
 * passing this activity as its WeeklyUpcommingPaperList listener. getUpCommingPaperList then shows
 * either the empty layout or a new WeeklyTestListAdapter, and restarts the one-second timer that
 * feeds the adapter. onPause stops the timer, and screenResumed keeps a late result from
 * restarting it while the screen is paused.
 */
package com.Mivinex.india_new_jan_2019.go_to_school;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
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

public class WeeklyTestListActivity extends AppCompatActivity implements WeeklyUpcommingPaperList {

    private RecyclerView weeklyTestRecyclerView;
    private WeeklyTestListAdapter adapterWeeklyTestList;
    private RelativeLayout noPaperLayout;
    private Toolbar toolbar;
    /**
     * Read from the extras. It stays 0 when the key is absent, and it selects the toolbar, the
     * background and the info text.
     */
    private int ModuleMode;

    private String paper_id = "";
    private boolean instant_test;
    private String test_module_name = "Weekly Test";
    private Handler handler;
    private boolean screenResumed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weekly_test_list);
        // Any exception while reading the extras or building the views is printed and swallowed,
        // leaving the activity open.
        try {
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                if (extras.containsKey(PPUConstants.ModuleMode))
                    ModuleMode = extras.getInt(PPUConstants.ModuleMode, 0);

                if (extras.containsKey("instant_test"))
                    instant_test = extras.getBoolean("instant_test", false);

                if (extras.containsKey("paper_id"))
                    paper_id = extras.getString("paper_id");

                LogEm.e("EM", " WeeklyTestListActivity test_name " + test_module_name);
                LogEm.e("EM", " WeeklyTestListActivity paper_id " + paper_id);
                LogEm.e("EM", " WeeklyTestListActivity ModuleMode " + ModuleMode);
                LogEm.e("EM", " WeeklyTestListActivity instant_test " + instant_test);

            }
            // Runs after the extras are read, because the styling depends on ModuleMode.
            inItView();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void inItView() {
        new PreventScreenCapture(WeeklyTestListActivity.this);
        Util.setOrientation(WeeklyTestListActivity.this);
        Util.setStatusBarTranslucent(WeeklyTestListActivity.this);
        weeklyTestRecyclerView = (RecyclerView) findViewById(R.id.rv_weekly_test);
        toolbar = findViewById(R.id.toolbar);

        ImageView img_back = findViewById(R.id.img_back);
        TextView txt_title = findViewById(R.id.txt_title);

        noPaperLayout = findViewById(R.id.no_paper_layout);
        TextView date_announced = findViewById(R.id.txt_date_annunced);
        TextView weekly_test_info = findViewById(R.id.weekly_test_info);

        noPaperLayout.setVisibility(View.GONE);
        txt_title.setText(Constants.weekly_test_series);
        date_announced.setText(Constants.date_to_be_announced_txt);
        if (ModuleMode == PPUConstants.BridgeCourseModuleMode) {
            weekly_test_info.setText("Check your concept clarity by taking the tests created by the top experts");
        } else {
            weekly_test_info.setText(Constants.weekly_test_series_instruction);
        }


        // A grid with a span count of 1 lays the papers out as a single column.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
        weeklyTestRecyclerView.setLayoutManager(layoutManager);
        weeklyTestRecyclerView.setHasFixedSize(true);

        img_back.setOnClickListener(v -> onBackPressed());

        if (ModuleMode == PPUConstants.FoundationModuleMode) {
            toolbar.setBackgroundResource(R.drawable.toolbar_foundation_gradient);
        } else if (ModuleMode == PPUConstants.BridgeCourseModuleMode) {
            toolbar.setBackgroundResource(R.drawable.toolbar_bridge_gradient);
            RelativeLayout main_content = findViewById(R.id.main_content);
            main_content.setBackgroundColor(Color.parseColor("#1AFFACC3"));
            date_announced.setBackgroundColor(Color.parseColor("#1A70AF"));
        }
    }

    @Override
    public void onBackPressed() {



        // Both analytics events are logged when both mode flags are set, before the default back
        // handling runs.
        if(PPUConstants.isSchoolAtHomeMode) {
            UtilCommon.logFireBaseEvents(WeeklyTestListActivity.this,"school_at_home_back","","","");
        }
        if (PPUConstants.isGoToSchoolMode) {
            UtilCommon.logFireBaseEvents(WeeklyTestListActivity.this, "go_to_school_back", "", "", "");
        }

        super.onBackPressed();

    }

    @Override
    public void getUpCommingPaperList(ArrayList<UpcomingPreviousPaperModel> upcomingPreviousPaperModelArrayList, String OffLine_Mode) {

        // An empty list hides the recycler and shows the no-paper layout; the timer is not
        // restarted in this case.
        if (upcomingPreviousPaperModelArrayList.size() == 0) {
            noPaperLayout.setVisibility(View.VISIBLE);
            weeklyTestRecyclerView.setVisibility(View.GONE);
        } else {
            noPaperLayout.setVisibility(View.GONE);
            weeklyTestRecyclerView.setVisibility(View.VISIBLE);
            // A new adapter is built on every result instead of updating the old one, so each
            // refresh starts from the freshly fetched list.
            adapterWeeklyTestList = new WeeklyTestListAdapter(WeeklyTestListActivity.this, upcomingPreviousPaperModelArrayList, OffLine_Mode, ModuleMode, instant_test, paper_id, test_module_name);
            weeklyTestRecyclerView.setAdapter(adapterWeeklyTestList);
            // The adapter is assigned before the timer starts, because each tick calls
            // updateScreenTime on it. Starting the timer also resets the count to zero.
            serverCurrentTimerListener();
            adapterWeeklyTestList.notifyDataSetChanged();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        screenResumed = true;
        if (instant_test) {
            // The paper list is requested on every resume, not only once in onCreate.
            new GetUpcommingPaperList(WeeklyTestListActivity.this, paper_id, WeeklyTestListActivity.this, "", false);
        } else {
            new GetUpcommingPaperList(WeeklyTestListActivity.this, paper_id, WeeklyTestListActivity.this, "", false);
        }
    }

    /**
     * Counts the seconds since the timer last started. Pausing stops the count without clearing
     * it, and the next start sets it back to 0.
     */
    long seconds = 0;

    /**
     * Resets the count to zero and schedules the first tick one second out. Each call drops any
     * pending tick and creates a new Handler; nothing is scheduled while the screen is paused.
     */
    public void serverCurrentTimerListener() {
        seconds = 0;
        if (handler != null)
            handler.removeCallbacks(runnable);
        if (!screenResumed)
            return;
        handler = new Handler();
        handler.postDelayed(runnable, 1000);
    }

    // Ticks once per second and passes the elapsed screen time to the adapter
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            seconds++;
            // Reposts itself before updating the adapter, so ticks continue until removeCallbacks
            // runs in onPause or in a restart.
            handler.postDelayed(runnable, 1000);
            Log.d("serverCurrentListener", "" + seconds);
            adapterWeeklyTestList.updateScreenTime(seconds);


        }
    };

    @Override
    protected void onPause() {
        super.onPause();
        // Paused time is not counted: the cleared flag and the removed callback both stop ticking
        // until a later resume and list result start it again.
        screenResumed = false;
        Log.d("serverCurrent_onPause", "" + seconds);
        if (handler != null)
            handler.removeCallbacks(runnable);
    }
}
