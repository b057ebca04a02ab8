/*
 * Shows a one-column list of practice papers for the subject and paper passed in the launching
 * intent. onCreate reads the extras and prepares the views. Each onResume starts
 * GetPracticePaperList with this activity as its WeeklyUpcommingPaperList listener, and
 * getUpCommingPaperList receives the papers. That callback either shows the empty-state layout or
 * builds a new WeeklyTestListAdapter and restarts a one-second counter that feeds the adapter
 * through updateScreenTime. onPause cancels the pending tick, and the counter starts again from
 * zero only when the next list arrives.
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
import com.Mivinex.india_new_jan_2019.go_to_school.Tasks.GetPracticePaperList;
import com.Mivinex.india_new_jan_2019.go_to_school.Tasks.WeeklyUpcommingPaperList;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;
import com.com.em.util.Util;

import java.util.ArrayList;

public class PracticeSubjectwiseActivity extends AppCompatActivity implements WeeklyUpcommingPaperList {
    /**
     * These empty-string defaults stay in place when an extra is absent, because each extra is
     * read only after a containsKey check.
     */
    private String paper_id="";
    private String subject_id="";
    private String test_module_name= "";
    /**
     * ModuleMode stays 0 when the extra is missing and is passed unchanged to every adapter this
     * screen creates.
     */
    private int ModuleMode;
    private boolean instant_test;

    private WeeklyTestListAdapter adapterWeeklyTestList;
    private RelativeLayout noPaperLayout;
    private RecyclerView weeklyTestRecyclerView;
    TextView txt_date_annunced;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school_adaptive_test_list);
        setStatusBarGradiant2(this);

        // Any exception while reading extras or setting up views is printed and swallowed, so
        // onCreate still returns normally.
        try {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {

                if (bundle.containsKey(PPUConstants.ModuleMode)) {
                    ModuleMode = bundle.getInt(PPUConstants.ModuleMode, 0);
                }
                if (bundle.containsKey("instant_test")) {
                    instant_test = bundle.getBoolean("instant_test", false);
                }
                if (bundle.containsKey("paper_id")) {
                    paper_id = bundle.getString("paper_id");
                }
                if (bundle.containsKey("subject_id")) {
                    subject_id = bundle.getString("subject_id");
                }

                if (bundle.containsKey("test_name")) {
                    test_module_name = bundle.getString("test_name");
                }
                LogEm.e("EM", " WeeklyTestListActivity test_name " + test_module_name);
                LogEm.e("EM", " WeeklyTestListActivity paper_id " + paper_id);
                LogEm.e("EM", " WeeklyTestListActivity ModuleMode " + ModuleMode);
                LogEm.e("EM", " WeeklyTestListActivity instant_test " + instant_test);
                LogEm.e("EM", " WeeklyTestListActivity subject_id " + subject_id);

            }
            // Runs even when there are no extras, leaving the ids at "" and ModuleMode at 0.
            inItView();

        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Screen-capture blocking and orientation are applied here, before the views are looked up and
     * given their fixed texts.
     */
    private void inItView()
    {
        new PreventScreenCapture(this);
        Util.setOrientation(this);

        weeklyTestRecyclerView = findViewById(R.id.rv_slc_test);
        ImageView img_back = findViewById(R.id.img_back);
        TextView tvTitle = findViewById(R.id.tv_slc_title);
        noPaperLayout = findViewById(R.id.no_paper_layout);
        txt_date_annunced = findViewById(R.id.txt_date_annunced);
        TextView weekly_test_info = findViewById(R.id.weekly_test_info);

        // The empty-state layout stays hidden until the first list result decides whether it is
        // needed.
        noPaperLayout.setVisibility(View.GONE);
        tvTitle.setText(Constants.practice_test);
        txt_date_annunced.setText(Constants.date_to_be_announced_txt);
        weekly_test_info.setText(Constants.weekly_test_series_instruction);


        // A span count of 1 makes the grid behave as a single vertical column.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
        weeklyTestRecyclerView.setLayoutManager(layoutManager);

        img_back.setOnClickListener(v -> onBackPressed());
    }



    @Override
    public void onBackPressed() {
        // The two mode flags are checked separately, so if both are true, both analytics events
        // are logged before the normal back handling.
        if (PPUConstants.isSchoolAtHomeMode) {
            UtilCommon.logFireBaseEvents(this, "school_at_home_back", "", "", "");
        }
        if (PPUConstants.isGoToSchoolMode) {
            UtilCommon.logFireBaseEvents(this, "go_to_school_back", "", "", "");
        }
        super.onBackPressed();
    }

    @Override
    public void getUpCommingPaperList(final ArrayList<UpcomingPreviousPaperModel> upcommingPreviousPaperModelArrayList, String TAG) {
        if (upcommingPreviousPaperModelArrayList.size() == 0) {
            noPaperLayout.setVisibility(View.VISIBLE);
            weeklyTestRecyclerView.setVisibility(View.GONE);
            // Resets the announcement text, because the empty case reuses the same text view set
            // in inItView.
            txt_date_annunced.setText(Constants.date_to_be_announced_txt);

        } else {
            noPaperLayout.setVisibility(View.GONE);
            weeklyTestRecyclerView.setVisibility(View.VISIBLE);
            // A fresh adapter is built for every result, so repeated resumes replace the previous
            // adapter rather than updating it.
            adapterWeeklyTestList = new WeeklyTestListAdapter(this, upcommingPreviousPaperModelArrayList, TAG, ModuleMode, false, paper_id, test_module_name);
            weeklyTestRecyclerView.setAdapter(adapterWeeklyTestList);
            // Restarts the counter from zero for the new adapter; this must follow the adapter
            // assignment because each tick calls the adapter.
            serverCurrentTimerListener();
            adapterWeeklyTestList.notifyDataSetChanged();

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back to this screen fetches the list again and rebuilds
        // the adapter.
        new GetPracticePaperList(this, paper_id,subject_id, this);
    }

    /**
     * Static so that any activity can reuse it; on API levels below 21 it does nothing. The
     * system-bar flag is needed for setStatusBarColor to take effect.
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

    // Screen-time counter: ticks once per second and hands the count to the adapter
    private Handler handler;
    /**
     * Shared by serverCurrentTimerListener, which resets it, the runnable, which increments it,
     * and onPause, which logs it.
     */
    long seconds = 0;
    public void serverCurrentTimerListener() {

        // Removing any pending tick first ensures that only one chain of ticks runs, even when a
        // second list result arrives.
        seconds = 0;
        if (handler != null) {
            handler.removeCallbacks(runnable);
        }
        // If the result arrives after onPause, the count is still reset to 0, but no tick is
        // scheduled; the counter stays stopped until a later result arrives while resumed.
        if (!getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            return;
        }
        handler = new Handler();
        handler.postDelayed(runnable, 1000);
    }

    /**
     * Each tick schedules the next one before updating the adapter, so after three ticks the
     * adapter has received 1, 2 and 3 one second apart. It relies on adapterWeeklyTestList having
     * been assigned before the first post.
     */
    private Runnable runnable = new Runnable() {

        @Override
        public void run() {
             seconds += 1;
            handler.postDelayed(this, 1000);

            Log.d("serverCurrentListener", "" + seconds);
            adapterWeeklyTestList.updateScreenTime(seconds);
        }
    };

    @Override
    protected void onPause() {
        super.onPause();
        Log.d("serverCurrent_onPause", "" + seconds);
        // Cancelling here stops the self-rescheduling chain; seconds keeps its value until the
        // next serverCurrentTimerListener call resets it.
        if (handler!=null){
            handler.removeCallbacks(runnable);
        }
    }
}
