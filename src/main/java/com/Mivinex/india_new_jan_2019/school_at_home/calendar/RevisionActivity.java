/*
 * Shows the revision items for one service type on a day picked from the calendar. onCreate reads
 * the module mode, binds the views, then initializeData takes the date, the two timing values and
 * the service name from the launching Intent. It sets the header and fills the RecyclerView with
 * the entries that CalendarDataManager fetches and filters for that service. The adapter gets this
 * activity as its dialog listener, so it can raise an access-expiry dialog that may open the
 * purchase pager. Back navigation reopens the dashboard that matches the module mode.
 */
package com.Mivinex.india_new_jan_2019.school_at_home.calendar;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.BuyModel.Buy_Pager;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.PreventScreenCapture;
import com.Mivinex.Sysavan.Utility.StringHandler;
import com.Mivinex.india_new_jan_2019.bridgeCourse.BridgeCourseDashboardActivity;
import com.Mivinex.india_new_jan_2019.foundation.FoundationDashboardActivity;
import com.Mivinex.india_new_jan_2019.go_to_school.GoToSchoolDashboardActivity;
import com.Mivinex.india_new_jan_2019.school_at_home.Adapter.DayWiseSchedulesRevisionAdapter;
import com.Mivinex.india_new_jan_2019.school_at_home.Dialog_Sheet.AccessExpireDialog;
import com.Mivinex.india_new_jan_2019.school_at_home.Model.DayWiseScheduleServiceType;
import com.Mivinex.india_new_jan_2019.school_at_home.SchoolAtHomeDashboardActivity;
import com.Mivinex.india_new_jan_2019.school_at_home.task.DialogCallbackListener;
import com.Mivinex.india_new_jan_2019.school_at_home.task.DialogDisplayListener;
import com.com.em.util.LogEm;
import com.com.em.util.Util;

import java.util.ArrayList;

public class RevisionActivity extends AppCompatActivity implements DialogDisplayListener {

    private TextView tvScheduleDate, tvHeaderText;
    private RelativeLayout rel;
    private RecyclerView rvDayWiseSchedules;
    /**
     * These come only from the Intent and are passed on unchanged to the adapter; both default to
     * 0.
     */
    private long previous_time, millisToBeAdded;
    private int moduleMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_revision);
        Util.setOrientation(this);
        PreventScreenCapture preventScreenCapture = new PreventScreenCapture(this);
        Util.setStatusBarTranslucent(this);
        // Any exception during setup is caught and printed, so a failure leaves the screen partly
        // filled instead of crashing the app.
        try {
            // This must be read before findViews, because findViews picks the bridge-course header
            // background from moduleMode.
            moduleMode = getIntent().getIntExtra("module_mode", 0);
            findViews();
            // Zeroing these keeps them at 0 when the Intent is null and initializeData skips
            // reading the extras.
            previous_time = 0;
            millisToBeAdded = 0;
            initializeData();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * On API 21 and later, this clears the translucent status flag and enables system bar
     * background drawing, which lets setStatusBarColor tint the bar with the calendar colour.
     */
    public static void setStatusBarGradiant(Activity activity)
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(activity,R.color.calendar_bar_color_school_at_home));

        }
    }

    private void initializeData() {
        // If there is no Intent, serviceName stays empty, so the header keeps its layout text.
        String serviceName = "";
        if (getIntent() != null) {
            String currentSelectedDate = getIntent().getStringExtra("currentSelectedDate");
            previous_time = getIntent().getLongExtra("previous_time", 0L);
            millisToBeAdded = getIntent().getLongExtra("millistobeadded", 0L);
            serviceName = getIntent().getStringExtra("service_name");
            // A missing or empty date hides the date view instead of showing a blank line;
            // otherwise CalendarDataManager reformats the date string for display.
            if (StringHandler.doesStringContainData(currentSelectedDate)) {
                tvScheduleDate.setText(CalendarDataManager.getInstance().getDdMmmYyyyFormat(currentSelectedDate));
            } else {
                tvScheduleDate.setVisibility(View.GONE);
            }
        }
        setHeaderText(serviceName);
        setDayWiseSchedulesRevisionAdapter(serviceName);
    }

    private void setDayWiseSchedulesRevisionAdapter(String serviceName) {
        // This reads the same extra as onCreate, so the value is unchanged unless the Intent was
        // replaced in between.
        moduleMode = getIntent().getIntExtra("module_mode", 0);
        LogEm.e("EM", "RevisionActivity moduleMode "+moduleMode);
        // The fetched list goes through the filter with the same service name, and only the
        // filtered result reaches the adapter.
        ArrayList<DayWiseScheduleServiceType> dayWiseScheduleServiceTypeList = CalendarDataManager.getInstance().getDayWiseScheduleServiceTypeList(serviceName);
        ArrayList<DayWiseScheduleServiceType> list = CalendarDataManager.getInstance().filterDayWiseScheduleServiceTypeList(dayWiseScheduleServiceTypeList,serviceName);
        // The method reference lets adapter rows ask this activity for the access-expiry dialog.
        DayWiseSchedulesRevisionAdapter mAdapter = new DayWiseSchedulesRevisionAdapter(this, list,moduleMode,this::display_dialog,previous_time, millisToBeAdded);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvDayWiseSchedules.setLayoutManager(layoutManager);
        rvDayWiseSchedules.setAdapter(mAdapter);
    }

    private void setHeaderText(String serviceName) {
        // Matching is exact and case-sensitive; any other name falls to default and leaves the
        // header as laid out.
        switch (serviceName) {
            case "Live Class":
                tvHeaderText.setText("Revision before Live Classes");
                break;
            case "Weekly Test":
                tvHeaderText.setText("Revision before Weekly Test");
                break;
            case "Homework":
                tvHeaderText.setText("Revision before Homework");
                break;
            case "Worksheet":
                // Bridge course shows worksheets as mock tests
                if(PPUConstants.isBridgeCourseMode){
                    tvHeaderText.setText("Revision before Mock Test");
                }else{
                    tvHeaderText.setText("Revision before Worksheet");
                }
                break;
            default:
        }
    }

    private void findViews() {
        LinearLayout imgBack = findViewById(R.id.img_back1);
        tvHeaderText = findViewById(R.id.tvHeaderText);
        tvScheduleDate = findViewById(R.id.tvScheduleDate);
        rvDayWiseSchedules = findViewById(R.id.rvDayWiseSchedules);

        rel = findViewById(R.id.rel);
        // Only bridge-course mode changes the header background; every other mode keeps the
        // layout's default.
        if(moduleMode==PPUConstants.BridgeCourseModuleMode){
            rel.setBackgroundResource(R.drawable.bridge_gredient_header);
        }

        imgBack.setOnClickListener(v -> onBackPressed());
    }

    // Returns to the dashboard of the module this screen was opened from
    @Override
    public void onBackPressed() {
        // Each known mode starts a fresh dashboard and then finishes this screen. An unknown mode,
        // such as the default 0 when the extra is absent, only finishes, which returns to whatever
        // sits below in the back stack.
        if(moduleMode == PPUConstants.SchoolAtHomeModuleMode){
            startActivity(new Intent(this, SchoolAtHomeDashboardActivity.class));
            finish();
        }else if(moduleMode == PPUConstants.FoundationModuleMode){
            startActivity(new Intent(this, FoundationDashboardActivity.class));
            finish();
        }else if(moduleMode == PPUConstants.GoToSchoolModuleMode){
            startActivity(new Intent(this, GoToSchoolDashboardActivity.class));
            finish();
        }else if(moduleMode == PPUConstants.BridgeCourseModuleMode){
            startActivity(new Intent(this, BridgeCourseDashboardActivity.class));
            finish();
        }else{
            finish();
        }
    }

    @Override
    public void display_dialog(Boolean show, int serviceType) {
        // A false flag does nothing, so the adapter can call this freely and leave the dialog
        // hidden.
        if (show) {
            ShowAccessExpire(serviceType);

        }
    }

    private void ShowAccessExpire(int serviceType) {
        // The purchase pager opens only when the dialog reports true, with a slide animation; this
        // activity stays in the back stack under it.
        AccessExpireDialog accessdialog = new AccessExpireDialog(serviceType, new DialogCallbackListener() {
            @Override
            public void proceedtobuy(Boolean status) {
                if(status){
                    Intent intent = new Intent(RevisionActivity.this, Buy_Pager.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                }
            }
        });
        // The dialog cannot be cancelled, so the user must leave it through its own buttons.
        accessdialog.setCancelable(false);
        accessdialog.show(getSupportFragmentManager(),accessdialog.getTag());
    }


}
