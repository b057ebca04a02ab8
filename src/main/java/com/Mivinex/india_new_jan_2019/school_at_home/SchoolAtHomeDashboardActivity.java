/*
 * Drives the school-at-home dashboard screen: it lays out the views, then starts several network
 * tasks and fills the screen from their callbacks. onCreate reads the user ids from preferences
 * and either shows the first-run notice overlay or fetches the unread-notice count. onStart
 * requests today's schedules, and onResume refreshes the dashboard counts, the batch-switch
 * button, the free-trial banner and the buy-package list. Replies come back through the listener
 * methods this class implements. Much of the state it reads and writes lives in static
 * PPUConstants fields, such as the school and section ids, the module-mode flags and the unread
 * count, so other screens see the same values. The weekly-test fields are filled by itemListener
 * and must be set before weeklyDashboardWork turns them into countdowns.
 */
package com.Mivinex.india_new_jan_2019.school_at_home;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.iwgang.countdownview.CountdownView;

import com.Mivinex.Sysavan.BuyModel.Buy_Pager;
import com.Mivinex.Sysavan.BuyModel.Package_Detail_Payment;
import com.Mivinex.Sysavan.Connection_Connector.Check_Connection;
import com.Mivinex.Sysavan.Connection_Connector.HttpConnector;
import com.Mivinex.Sysavan.Constants.ApplicationAccessRules;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.CustomView.Custom_Toast;
import com.Mivinex.Sysavan.CustomView.Daiolog_Subscription;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.Models.Model_Buy_ValidityList;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.Mivinex.Sysavan.Utility.JsonParser;
import com.Mivinex.Sysavan.Utility.LASurveyMonkey;
import com.Mivinex.Sysavan.Utility.PreventScreenCapture;
import com.Mivinex.Sysavan.Utility.Singleton;
import com.Mivinex.Sysavan.Utility.UtilCommon;
import com.Mivinex.Sysavan.Utility.WebUtils;
import com.Mivinex.Sysavan.application.TimeCapture;
import com.Mivinex.Sysavan.sma.activities.HomeAssignmentActivity;
import com.Mivinex.Sysavan.sma.activities.WorksheetEmAchieveActivity;
import com.Mivinex.india_new_jan_2019.foundation.Adapter.FoundationSchoolAtHomePackageAdapter;
import com.Mivinex.india_new_jan_2019.foundation.GoToBuyPackagePurchase;
import com.Mivinex.india_new_jan_2019.go_to_school.Model.SchoolSubjectRecorded;
import com.Mivinex.india_new_jan_2019.go_to_school.Tasks.GetResponse;
import com.Mivinex.india_new_jan_2019.go_to_school.Tasks.GetSchoolSessionDashboardTask;
import com.Mivinex.india_new_jan_2019.go_to_school.WeeklyTestListActivity;
import com.Mivinex.india_new_jan_2019.india_dashboard.global.Global_Date;
import com.Mivinex.india_new_jan_2019.school_at_home.Adapter.DayWiseSchedulesAdapter;
import com.Mivinex.india_new_jan_2019.school_at_home.Adapter.RecordedSessionSubjectAdpater;
import com.Mivinex.india_new_jan_2019.school_at_home.Dialog_Sheet.AccessExpireDialog;
import com.Mivinex.india_new_jan_2019.school_at_home.Dialog_Sheet.CountExceedBottomSheet;
import com.Mivinex.india_new_jan_2019.school_at_home.Model.BatchScheduleResponse;
import com.Mivinex.india_new_jan_2019.school_at_home.Model.DayWiseScheduleServiceType;
import com.Mivinex.india_new_jan_2019.school_at_home.Model.GetSchedulesByDateRangeResponse;
import com.Mivinex.india_new_jan_2019.school_at_home.calendar.CalendarApiManager;
import com.Mivinex.india_new_jan_2019.school_at_home.calendar.CalendarDataManager;
import com.Mivinex.india_new_jan_2019.school_at_home.calendar.SchoolAtHomeCalendarActivity;
import com.Mivinex.india_new_jan_2019.school_at_home.task.BatchSwitchDisplayListener;
import com.Mivinex.india_new_jan_2019.school_at_home.task.DialogCallbackListener;
import com.Mivinex.india_new_jan_2019.school_at_home.task.DialogDisplayListener;
import com.Mivinex.india_new_jan_2019.school_at_home.task.GetBatchCountTask;
import com.Mivinex.india_new_jan_2019.school_at_home.task.GetNoticeCountResponse;
import com.Mivinex.india_new_jan_2019.school_at_home.task.GetNoticeCountTask;
import com.Mivinex.indonesia.indo_lpt.GlobalAccess.Color_Gradient_Runtime;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;
import com.com.em.util.Util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements one listener interface per kind of asynchronous reply, so that each task or dialog
 * started here can report back to this instance: GetResponse feeds itemListener, the calendar
 * listener feeds the two handle methods, GetNoticeCountResponse feeds getResponseDataForNotice,
 * GoToBuyPackagePurchase feeds clickOnBuyPackage, and DialogDisplayListener feeds display_dialog.
 */
public class SchoolAtHomeDashboardActivity extends AppCompatActivity implements View.OnClickListener, GetResponse,
        DialogDisplayListener, CalendarApiManager.CalendarApiListener, GoToBuyPackagePurchase,GetNoticeCountResponse {
    /**
     * Set in BuyPackage to the adapter position of the package the user tapped, just before the
     * payment screen or package dialog opens. Because it is static, the value outlives this
     * activity instance and can be read without a reference to it.
     */
    public static int item_pos;

    private RelativeLayout toolbar;
    private GradientDrawable drawable1, drawable2;
    private ImageView back_img_btn, homework_new_img, worksheet_new_img, img_2numbver_bg, img_go_to_school_header;
    /**
     * startTestCountdown counts down to the weekly test start, and leftTestCountdown counts down
     * the time left to join. Both are started from weeklyDashboardWork and stopped in onPause.
     */
    private CountdownView startTestCountdown, leftTestCountdown;
    private LinearLayout startTestTimeLayout, leftTestTimeLayout, dateAnnounceSoonLayout, testAttemptTextLayout, linear_switch_batch_btn,
            linear_school_at_home_buy_package, lnr_free_access_school_at_home, lnrBuyLink;
    private RecyclerView rvDayWiseSchedules;
    private TextView tvNoSchedule, dayWiseSchedule, txt_batch_language_class, txt_batch_satrt_date, txt_go_to_school_text_weekly_test, subToolbar, paperTimeText, weeklyTestPaperName, txt_homework, txt_worksheet, txt_go_to_school_text_worksheet, txt_go_to_school_homework_text, txt_recorded, txtTime, tvViewFullSchedule,
            tvScheduleDate, txt_count, txt_info_home1, txt_info_home2, freel_trial_txt, buy_txt, choose_same_batch_txt,
            txt_left_to_join, txt_weekly_test_attempted, date_to_be_announced;


    private Handler customHandler = new Handler();

    long timeInMilliseconds = 0L;
    long timeSwapBuff = 0L;
    long updatedTime = 0L;

    private ProgressBar progress_notice_count, pb_switch;
    private List<TimeCapture> timeCaptures;

    /**
     * Reassigned to the same fixed colour on every scroll event before either gradient reads it,
     * so its value between events does not matter.
     */
    private int colorForGradient;

    /**
     * Main user preferences, assigned in onCreate before initView runs; initView reads the user,
     * board and class ids from it.
     */
    private SharedPreferences pref;

    private long startTime = 0, endTime, milliseconds;
    private int secs, mins;
    //for api data
    private String pending_worksheets = "0", submitted_worksheets = "0", total_assigned_worksheets = "0";
    private String pending_homeworks = "0", submitted_homeworks = "0", total_assigned_homeworks = "0";

    /**
     * A value of "1" turns on the matching new badge in itemListener; any other value hides it.
     */
    private String isnew_worksheets = "0", isnew_homeworks = "0";

    /**
     * Progress dialog shown while the month schedule request runs; handleBatchScheduleApiResponse
     * hides it.
     */
    private Dialog progressDialog;

    /**
     * Adapter for the schedule list. It is replaced on every date-range reply, and the old one
     * gets onDestroy first.
     */
    private DayWiseSchedulesAdapter dayWiseSchedulesAdapter;

    /**
     * Schedule start date from the date-range reply. It stays null until that reply arrives and is
     * then passed to the schedule adapter and to the calendar screen as the selected date.
     */
    private String currentServerDate;
    /**
     * Weekly-test values copied from weekly_test_info by itemListener and read by
     * weeklyDashboardWork and manageUserPaperAttemptedStatus. They keep their previous values when
     * a reply has no weekly_test_info object.
     */
    private String paper_name, currentTime, start_timer_sec, testEntry_EndTime, end_date, start_date;
    /**
     * Read from preferences in initView with "" as the default. DownloadPackages may replace
     * board_id and class_id when both are "0", and the later access-rule checks in this instance
     * then see the replaced values.
     */
    private String user_id, board_id, class_id;
    private RecyclerView rv_recorded_session, buy_package_school_at_home_rv;
    private CardView card_recorded;
    private Dialog mOverlayDialog;
    /**
     * Set only by the GetBatchCountTask callback. When true, the switch-batch button opens the
     * batch switching screen; otherwise it shows the count-exceeded bottom sheet.
     */
    private boolean redirect_to_batch = false;
    /**
     * Full list of day-wise schedule entries from the last date-range reply; the on-screen adapter
     * may hold only its first two.
     */
    private ArrayList<DayWiseScheduleServiceType> dayWiseScheduleServiceTypes;
    private ImageView img_notice_icon;
    /**
     * Weekly test component id from the dashboard reply, sent as "paper_id" when the weekly test
     * list opens; it stays "" until a reply supplies it.
     */
    String component_id = "";
    /**
     * Starts at 1 and is not reassigned in this class, so BuyPackage takes its direct-to-payment
     * branch.
     */
    int tab_pos = 1;
    /**
     * DownloadPackages replaces list_packagedata on each run. onPostExecute points
     * list_packagedata_updated at the same list, and BuyPackage indexes into
     * list_packagedata_updated with the adapter position, so both must describe the list the
     * adapter shows.
     */
    private ArrayList<Model_Buy_ValidityList> list_packagedata = new ArrayList<>();
    private ArrayList<Model_Buy_ValidityList> list_packagedata_updated = new ArrayList<>();

    /**
     * Must run after setContentView and after pref is assigned, because it looks up every view and
     * reads the ids from pref. It also wires click listeners to this activity's onClick and
     * installs the scroll handler that swaps the large header for the compact toolbar.
     */
    private void initView() {


        NestedScrollView nestedScrollViewSubject = findViewById(R.id.nestedScrollViewSubject);


        // The scroll to the top is posted so it runs after the pending layout pass. A scrollTo
        // made before layout could be lost once the content is measured.
        if (getWindow().getDecorView().getRootView().isShown() && nestedScrollViewSubject != null) {
            nestedScrollViewSubject.post(new Runnable() {
                @Override
                public void run() {
                    nestedScrollViewSubject.scrollTo(0, 0);
                }
            });
        }


        // If pref is null the three ids stay null; otherwise a missing key yields "".
        if (pref != null) {
            user_id = pref.getString(PPUConstants.USERID, "");
            board_id = pref.getString(PPUConstants.USER_BOARD_ID, "");
            class_id = pref.getString(PPUConstants.USER_CLASS_ID, "");
        }
        pb_switch = findViewById(R.id.pb_switch);
        rv_recorded_session = findViewById(R.id.rv_recorded_session);
        card_recorded = findViewById(R.id.card_recorded);
        rvDayWiseSchedules = findViewById(R.id.rvDayWiseSchedules);

        // Cleared here and again in onResume. BuyPackage sets it to true just before starting the
        // payment screen, so the flag is true only for a purchase flow begun from this dashboard.
        PPUConstants.FromSchoolAtHomeDashboard = false;
        linear_school_at_home_buy_package = findViewById(R.id.linear_school_at_home_buy_package);
        choose_same_batch_txt = findViewById(R.id.choose_same_batch_txt);
        buy_package_school_at_home_rv = findViewById(R.id.buy_package_school_at_home_rv);
        // The package cards scroll horizontally; the adapter is set later by PostOnUi once
        // DownloadPackages returns data.
        buy_package_school_at_home_rv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        lnr_free_access_school_at_home = findViewById(R.id.lnr_free_access_school_at_home);
        lnrBuyLink = findViewById(R.id.lnrBuyLink);
        freel_trial_txt = findViewById(R.id.freel_trial_txt);
        buy_txt = findViewById(R.id.buy_txt);
        // All tappable views share this activity as their listener, and onClick tells them apart
        // by view id.
        lnrBuyLink.setOnClickListener(this);


        txt_recorded = findViewById(R.id.txt_recorded);

        txt_go_to_school_homework_text = findViewById(R.id.txt_go_to_school_homework_text);
        LinearLayout linear_homework_inner = findViewById(R.id.linear_homework_inner);

        LinearLayout linear_worksheet_inner = findViewById(R.id.linear_worksheet_inner);

        img_go_to_school_header = findViewById(R.id.img_go_to_school_header);
        date_to_be_announced = findViewById(R.id.date_to_be_announced);
        subToolbar = (TextView) findViewById(R.id.subToolbar);
        dayWiseSchedule = (TextView) findViewById(R.id.dayWiseSchedule);
        tvScheduleDate = (TextView) findViewById(R.id.tvScheduleDate);

        linear_homework_inner.setOnClickListener(this);
        linear_worksheet_inner.setOnClickListener(this);

        dayWiseSchedule.setOnClickListener(this);

        txt_go_to_school_text_worksheet = (TextView) findViewById(R.id.txt_go_to_school_text_worksheet);
        txt_homework = (TextView) findViewById(R.id.txt_homework);
        txt_worksheet = (TextView) findViewById(R.id.txt_worksheet);


        RelativeLayout rel_weekly_test = (RelativeLayout) findViewById(R.id.rel_weekly_test);
        txt_go_to_school_text_weekly_test = (TextView) findViewById(R.id.txt_go_to_school_text_weekly_test);


        // The notice icon, badge and spinner are looked up only on phones. On tablets these fields
        // stay null, so later code that touches them checks isTablet first.
        if (!Device_info.isTablet(this)) {
            img_notice_icon = findViewById(R.id.img_notice_icon);
            img_notice_icon.setOnClickListener(this);
            img_2numbver_bg = findViewById(R.id.img_2numbver_bg);
            txt_count = findViewById(R.id.txt_count);
            progress_notice_count = findViewById(R.id.progress_notice_count);
        }


        toolbar = findViewById(R.id.toolbar);
        ImageView img_header_bg = (ImageView) findViewById(R.id.header_bg);

        back_img_btn = (ImageView) findViewById(R.id.back_img_btn);
        back_img_btn.setOnClickListener(this);

        ImageView backBtn = findViewById(R.id.backBtn);
        backBtn.setOnClickListener(this);


        rel_weekly_test.setOnClickListener(this);

        weeklyTestPaperName = findViewById(R.id.weekly_test_paper_name);
        startTestTimeLayout = findViewById(R.id.start_test_time_layout);
        txtTime = findViewById(R.id.txtTime);
        leftTestTimeLayout = findViewById(R.id.left_test_time_layout);
        txt_left_to_join = findViewById(R.id.txt_left_to_join);
        testAttemptTextLayout = findViewById(R.id.test_attempt_text_layout);
        txt_weekly_test_attempted = findViewById(R.id.txt_weekly_test_attempted);
        dateAnnounceSoonLayout = findViewById(R.id.date_announce_soon_layout);
        startTestCountdown = findViewById(R.id.start_test_countdown);
        leftTestCountdown = findViewById(R.id.left_test_countdown);
        paperTimeText = findViewById(R.id.paper_time_text);
        homework_new_img = findViewById(R.id.homework_new_img);
        worksheet_new_img = findViewById(R.id.worksheet_new_img);


        weeklyTestPaperName.setText(Constants.weekly_test_series);
        weeklyTestPaperName.setSelected(true);
        paperTimeText.setSelected(true);
        startTestTimeLayout.setSelected(true);
        leftTestTimeLayout.setSelected(true);

        txt_batch_language_class = findViewById(R.id.txt_batch_language_class);
        txt_batch_satrt_date = findViewById(R.id.txt_batch_satrt_date);
        txt_info_home1 = findViewById(R.id.txt_info_home1);
        txt_info_home2 = findViewById(R.id.txt_info_home2);
        tvNoSchedule = (TextView) findViewById(R.id.tvNoSchedule);
        tvViewFullSchedule = (TextView) findViewById(R.id.tvViewFullSchedule);
        linear_switch_batch_btn = findViewById(R.id.linear_switch_batch_btn);
        linear_switch_batch_btn.setOnClickListener(this);
        // Disabled until the GetBatchCountTask callback enables it, so a tap cannot act before
        // redirect_to_batch has been decided.
        linear_switch_batch_btn.setEnabled(false);

        txt_info_home1.setText(Constants.learn_from_home);
        txt_info_home2.setText(Constants.by_mivinex_faculty);

        // Header height in pixels is picked from the value Device_info.getScreenResolution
        // returns: below 1400 gives 450, 1400 to 1919 gives 620, and 1920 or more gives 650. For
        // example, a reading of 1600 gives 620.
        if (Device_info.getScreenResolution(this) < 1400) {
            img_header_bg.getLayoutParams().height = 450;
        } else if (Device_info.getScreenResolution(this) >= 1400 && Device_info.getScreenResolution(this) < 1920) {
            img_header_bg.getLayoutParams().height = 620;
        } else if (Device_info.getScreenResolution(this) >= 1920) {
            img_header_bg.getLayoutParams().height = 650;
        } else {
            img_header_bg.getLayoutParams().height = 620;
        }
        if (nestedScrollViewSubject != null) {

            // Three scroll bands control the top bar. With scrollY up to 5, the large header image
            // and floating back button show and the toolbar is hidden. From 6 to 299 the toolbar
            // shows a gradient whose second colour is at 0.5 alpha, and from 300 upward at 0.9
            // alpha. For example, scrollY 150 gives the half-transparent gradient and hides the
            // header image.
            nestedScrollViewSubject.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // Each gradient runs right to left from the dark orange resource colour to
                    // this colour at reduced alpha.
                    colorForGradient = Color.parseColor("#FB8D0A");
                    if (scrollY > 5 && scrollY < 300) {
                        toolbar.setVisibility(View.VISIBLE);
                        back_img_btn.setVisibility(View.GONE);
                        img_go_to_school_header.setVisibility(View.GONE);
                        if (colorForGradient == 0) {
                            drawable1 = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT,
                                    new int[]{getResources().getColor(R.color.color_dark_orange),
                                            Color_Gradient_Runtime.getColorWithAlpha(getResources().getColor(R.color.color_dark_orange), 0.5f)});
                        } else {
                            drawable1 = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT,
                                    new int[]{getResources().getColor(R.color.color_dark_orange),
                                            Color_Gradient_Runtime.getColorWithAlpha(colorForGradient, 0.5f)});

                        }
                        // setBackgroundDrawable is used below API 16 and setBackground from API 16
                        // on.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                            toolbar.setBackgroundDrawable(drawable1);
                        } else {
                            toolbar.setBackground(drawable1);
                        }
                    } else if (scrollY >= 300) {
                        toolbar.setVisibility(View.VISIBLE);
                        back_img_btn.setVisibility(View.GONE);
                        img_go_to_school_header.setVisibility(View.GONE);
                        if (colorForGradient == 0) {
                            drawable2 = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT,
                                    new int[]{getResources().getColor(R.color.color_dark_orange),
                                            Color_Gradient_Runtime.getColorWithAlpha(getResources().getColor(R.color.color_dark_orange), 0.9f)});

                        } else {
                            drawable2 = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT,
                                    new int[]{getResources().getColor(R.color.color_dark_orange),
                                            Color_Gradient_Runtime.getColorWithAlpha(colorForGradient, 0.9f)});
                        }
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                            toolbar.setBackgroundDrawable(drawable2);
                        } else {
                            toolbar.setBackground(drawable2);
                        }
                    } else {
                        toolbar.setVisibility(View.GONE);
                        back_img_btn.setVisibility(View.VISIBLE);
                        img_go_to_school_header.setVisibility(View.VISIBLE);
                    }
                }
            });
        }

        // The link is made visible only when more than two schedule entries exist, and tapping it
        // shows the whole list.
        tvViewFullSchedule.setOnClickListener(view -> {
            viewFullSchedule();
        });

    }

    /**
     * Fallback used when the date-range reply has no start date. It labels the schedule with the
     * device's current date as day, full English month name and four-digit year, after the
     * Constants.TODAY prefix.
     */
    private void setCurrentDate() {
        Date currentDate = new Date();
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMMM yyyy", Locale.ENGLISH);
        String strDate = dateFormat.format(currentDate);
        tvScheduleDate.setText(Constants.TODAY + ", " + strDate);
    }

    /**
     * Swaps the adapter's two-entry list for the full list and hides the link. The adapter is
     * non-null here because the link is only made visible in the same reply handler that creates
     * the adapter.
     */
    private void viewFullSchedule() {
        UtilCommon.logFireBaseEvents(SchoolAtHomeDashboardActivity.this, "tap_view_full_schedule", "", "", "");
        dayWiseSchedulesAdapter.updateList(dayWiseScheduleServiceTypes);
        tvViewFullSchedule.setVisibility(View.GONE);
    }

    /**
     * Labels come from the Constants string fields rather than from layout resources.
     */
    private void setTexts() {

        subToolbar.setText(Constants.school_at_home_txt);

        txt_recorded.setText(Constants.recorded_class_txt);

        txt_go_to_school_text_worksheet.setText(Constants.work_sheet);
        txt_go_to_school_homework_text.setText(Constants.homework);
        paperTimeText.setText(Constants.paper_date_txt);
        date_to_be_announced.setText(Constants.date_to_be_announced_txt);

        txt_go_to_school_text_weekly_test.setText(Constants.weekly_test_series);
        dayWiseSchedule.setText(Constants.day_wise_schedule);
    }

    /**
     * The integer passed to GenericFontManager selects a style variant, and each text view gets a
     * fixed one.
     */
    private void setfont() {

        GenericFontManager.setFontFamily(SchoolAtHomeDashboardActivity.this, dayWiseSchedule, 1);
        GenericFontManager.setFontFamily(SchoolAtHomeDashboardActivity.this, txt_info_home1, 1);
        GenericFontManager.setFontFamily(SchoolAtHomeDashboardActivity.this, tvScheduleDate, 2);
        GenericFontManager.setFontFamily(SchoolAtHomeDashboardActivity.this, txt_info_home2, 3);
        GenericFontManager.setFontFamily(SchoolAtHomeDashboardActivity.this, txt_batch_satrt_date, 3);
        GenericFontManager.setFontFamily(SchoolAtHomeDashboardActivity.this, txt_batch_language_class, 2);
        GenericFontManager.setFontFamily(SchoolAtHomeDashboardActivity.this, subToolbar, 3);
        GenericFontManager.setFontFamily(SchoolAtHomeDashboardActivity.this, txt_homework, 3);
        GenericFontManager.setFontFamily(SchoolAtHomeDashboardActivity.this, txt_worksheet, 3);
        GenericFontManager.setFontFamily(SchoolAtHomeDashboardActivity.this, txt_recorded, 1);
        GenericFontManager.setFontFamily(SchoolAtHomeDashboardActivity.this, txt_go_to_school_text_worksheet, 1);
        GenericFontManager.setFontFamily(SchoolAtHomeDashboardActivity.this, txt_go_to_school_homework_text, 1);
    }


    /**
     * Server api call
     **/
    private void apiCall() {
        // Requires a network connection and non-empty school id, section id and section name in
        // PPUConstants; otherwise a toast is shown and no request starts. The reply arrives in
        // itemListener because this activity is passed as the listener. onResume calls this every
        // time, so counts refresh whenever the screen comes back.
        if (Check_Connection.checkingMyNetworkConncetion(this)) {
            if (PPUConstants.school_at_home_school_id != null
                    && !PPUConstants.school_at_home_school_id.isEmpty()
                    && PPUConstants.school_at_home_section_id != null
                    && !PPUConstants.school_at_home_section_id.isEmpty()
                    && PPUConstants.school_at_home_section_name != null
                    && !PPUConstants.school_at_home_section_name.isEmpty()) {

                // The remaining arguments ("dashboard", "", "0", true) are passed to the task
                // exactly as written.
                GetSchoolSessionDashboardTask task =
                        new GetSchoolSessionDashboardTask(this, PPUConstants.school_at_home_school_id,
                                PPUConstants.school_at_home_section_id, PPUConstants.school_at_home_section_name
                                , this, "dashboard", "", "0", true);

                task.execute();
            } else {
                Toast.makeText(this, Constants.something_went_wrong, Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, Constants.internetNotAvailable, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * One handler serves every tappable view on the screen and in the notice overlay, and it
     * dispatches on the view id.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Logs an analytics event and opens the general buy screen with a slide transition.
            case R.id.lnrBuyLink:


                UtilCommon.logFireBaseEvents(SchoolAtHomeDashboardActivity.this, pref, "school_at_home_view_free_buy_package", "", "", "");
                Intent intent_buy = new Intent(SchoolAtHomeDashboardActivity.this, Buy_Pager.class);
                startActivity(intent_buy);
                overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                break;

            // redirect_to_batch comes from the batch-count task. Until that callback has run the
            // button is disabled, so this branch only runs after a decision exists.
            case R.id.linear_switch_batch_btn:
                if (redirect_to_batch) {
                    Intent intent = new Intent(SchoolAtHomeDashboardActivity.this, BatchSwitchingSchoolAtHomeActivity.class);
                    intent.putExtra("batch_of", "school");
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                } else {
                    display_batch_count_exceed();
                }
                break;

            // The close icon and the got-it button of the first-run notice overlay both go to
            // setNoticeOverlayCount.
            case R.id.iv_close_notice:
                setNoticeOverlayCount();
                break;

            case R.id.btn_got_it_notice:
                setNoticeOverlayCount();
                break;
            // backBtn has no break and falls through to back_img_btn, so both back controls call
            // onBackPressed.
            case R.id.backBtn:

            case R.id.back_img_btn:

                onBackPressed();
                break;
            // Opens the month calendar only when the class passes the school-at-home access rule;
            // otherwise the access-expired dialog shows.
            case R.id.dayWiseSchedule:

                ApplicationAccessRules rules = new ApplicationAccessRules();
                if (rules.accessContentSchoolAtHomeRule(class_id)) {
                    // Calendar.MONTH is zero-based, hence the +1 below; for example, March is 2
                    // and is sent as "3".
                    Calendar c = Calendar.getInstance();
                    int currentMonth = c.get(Calendar.MONTH);
                    int currentYear = c.get(Calendar.YEAR);

                    UtilCommon.logFireBaseEvents(SchoolAtHomeDashboardActivity.this, "school_at_home_schedule_sign", "", "", "");

                    // Shown before the request; handleBatchScheduleApiResponse hides it whether or
                    // not a response came back.
                    progressDialog = Util.CustomIndoProgress(this);
                    CalendarApiManager.getInstance().hitGetBatchScheduleApi(this, this,
                            String.valueOf(currentYear), String.valueOf(currentMonth+1), PPUConstants.SchoolAtHomeModuleMode);

                } else {
                    ShowAccessExpire(PPUConstants.SchoolAtHomeModuleMode);
                }

                break;

            case R.id.img_notice_icon:
                Intent intentNotice = new Intent(SchoolAtHomeDashboardActivity.this, SchoolAtHomeNoticeActivityBase.class);

                startActivity(intentNotice);
                overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                break;

            case R.id.rel_weekly_test:
                UtilCommon.logFireBaseEvents(SchoolAtHomeDashboardActivity.this, pref, "school_at_home_visited_weekly_test", "", "", "");
                UtilCommon.logFireBaseEvents(SchoolAtHomeDashboardActivity.this, pref, "school_at_home_clicks_free_weekly_tests", "", "", "");

                // setFlagValues runs before the launch so the weekly test screen sees
                // school-at-home as the active mode. component_id is "" when no weekly test info
                // has arrived.
                ApplicationAccessRules rules1 = new ApplicationAccessRules();
                if (rules1.accessContentSchoolAtHomeRule(class_id)) {
                    setFlagValues();
                    Intent weeklyIntent = new Intent(SchoolAtHomeDashboardActivity.this, WeeklyTestListActivity.class);
                    weeklyIntent.putExtra(PPUConstants.ModuleMode, PPUConstants.SchoolAtHomeModuleMode);
                    weeklyIntent.putExtra("instant_test", false);
                    weeklyIntent.putExtra("paper_id", component_id);
                    weeklyIntent.putExtra(PPUConstants.ModulePaperName, PPUConstants.ModuleWeeklyPaper);
                    startActivity(weeklyIntent);
                    overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                } else {
                    ShowAccessExpire(PPUConstants.SchoolAtHomeModuleMode);
                }

                break;
            // The homework screen opens only when total_assigned_homeworks is not the string "0".
            // Because the comparison is on strings, a reply with the key missing gives "" and
            // still opens the screen.
            case R.id.linear_homework_inner:

                UtilCommon.logFireBaseEvents(SchoolAtHomeDashboardActivity.this, pref, "school_at_home_click_homework", "", "", "");
                UtilCommon.logFireBaseEvents(SchoolAtHomeDashboardActivity.this, pref, "school_at_home_clicks_free_homework", "", "", "");

                ApplicationAccessRules rules2 = new ApplicationAccessRules();
                if (rules2.accessContentSchoolAtHomeRule(class_id)) {

                    if (!total_assigned_homeworks.equalsIgnoreCase("0")) {
                        openHomeWorkScreen();
                    } else {
                        Toast.makeText(this, Constants.homework_error_txt, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    ShowAccessExpire(PPUConstants.SchoolAtHomeModuleMode);
                }

                break;
            // Same gate as homework, but using the worksheet total; with nothing assigned, the
            // worksheet error toast shows instead.
            case R.id.linear_worksheet_inner:
                UtilCommon.logFireBaseEvents(SchoolAtHomeDashboardActivity.this, pref, "school_at_home_click_worksheet", "", "", "");

                UtilCommon.logFireBaseEvents(SchoolAtHomeDashboardActivity.this, pref, "school_at_home_clicks_free_worksheet", "", "", "");

                ApplicationAccessRules rules3 = new ApplicationAccessRules();
                if (rules3.accessContentSchoolAtHomeRule(class_id)) {
                    if (!total_assigned_worksheets.equalsIgnoreCase("0")) {
                        loadSubjectFragment();
                    } else {
                        Toast.makeText(this, Constants.worksheet_error_txt, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    ShowAccessExpire(PPUConstants.SchoolAtHomeModuleMode);
                }

                break;

            default:
                break;
        }
    }

    /**
     * Dismisses the overlay, then stores IS_FIRST_TIME_SAH = 1 with commit. The next onCreate
     * reads that value and skips the overlay in favour of a direct count fetch, and the count is
     * fetched now for this visit.
     */
    private void setNoticeOverlayCount() {
        if (mOverlayDialog != null && mOverlayDialog.isShowing()) {
            mOverlayDialog.dismiss();
        }
        SharedPreferences.Editor pref = SharedPrefrences.setNoticePreferences(SchoolAtHomeDashboardActivity.this);
        pref.putInt(PPUConstants.IS_FIRST_TIME_SAH, 1);
        pref.commit();
        callApiForNoticeCount();
    }


    /**
     * Sets the module flags first so the homework screen runs in school-at-home mode.
     */
    private void openHomeWorkScreen() {
        setFlagValues();
        Intent openHome = new Intent(SchoolAtHomeDashboardActivity.this, HomeAssignmentActivity.class);
        startActivity(openHome);
        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
    }


    /**
     * Starts the worksheet activity and passes the worksheet service id and the user's subject
     * list from PPUConstants as extras.
     */
    private void loadSubjectFragment() {
        setFlagValues();
        Intent worksheetIntent = new Intent(SchoolAtHomeDashboardActivity.this, WorksheetEmAchieveActivity.class);
        worksheetIntent.putExtra("worksheetServiceId", PPUConstants.WORKSHEET_SERVICEID);
        worksheetIntent.putExtra("subScriptSubjects", PPUConstants.user_subect_list);
        startActivity(worksheetIntent);
        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
    }


    /**
     * The order matters: the layout is inflated, then pref is loaded, then initView reads pref and
     * finds the views, and only then do setTexts and setfont use them. An exception in this first
     * block is logged and creation continues, so the later blocks can still run.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both static flags are cleared on creation, so only a live-lecture flag set after this
        // screen opens triggers the survey in onResume.
        PPUConstants.CHECK_LIVE_LECTURE__CONSTANT = false;
        PPUConstants.view_more_video_click = false;
        try {
            setContentView(R.layout.activity_school_at_home_dashboard);
            pref = SharedPrefrences.getPreferences(SchoolAtHomeDashboardActivity.this);
            UtilCommon.logFireBaseEvents(SchoolAtHomeDashboardActivity.this, pref, "school_at_home_dashboard", "", "", "");
            Util.setOrientation(this);
            Util.setStatusBarTranslucent(SchoolAtHomeDashboardActivity.this);
            new PreventScreenCapture(this);
            initView();
            setTexts();
            setfont();

            // The badge pulse runs only on phones, where the badge views exist.
            if (!Device_info.isTablet(this)) {
                setAnimationForNotice();
            }
            setFlagValues();

            // The access-content survey is taken only when the static survey flag is set.
            if (PPUConstants.SCHOOL_AT_HOME_SURVEY_MONKEY_LOCAL_WEBGATE) {
                LASurveyMonkey.getSurveyMonkeyInstance().takeSurvey(this,
                        PPUConstants.ACCESS_CONTENT_CONSTANT);
            }

        } catch (Exception e) {
            LogEm.e("EM", e.getMessage());
        }

        try {

            if (class_id != null && class_id.isEmpty()) {
                ApplicationAccessRules rules = new ApplicationAccessRules();
                if (rules.accessRulesSchoolAtHome(class_id)) {
                    PPUConstants.school_at_home_package_status = "1";

                } else {
                    PPUConstants.school_at_home_package_status = "0";

                }
            } else {

                // The package status goes into a static PPUConstants field, so screens opened from
                // here read the value decided on this creation.
                PPUConstants.school_at_home_package_status = "0";
            }

            LASurveyMonkey.getSurveyMonkeyInstance().takeSurvey(this,
                    PPUConstants.anytime_anywhere_sah);
        } catch (Exception e) {
            LogEm.e("EM", e.getMessage());
        }



        // Notice handling runs on phones only. On a first visit (stored value 0) the overlay is
        // shown and the count is fetched after it is dismissed. Otherwise the spinner is hidden
        // and the count is fetched right away.
        if (!Device_info.isTablet(this)) {
            SharedPreferences pref = SharedPrefrences.getNoticePreferences(SchoolAtHomeDashboardActivity.this);
            try {


                if (pref.getInt(PPUConstants.IS_FIRST_TIME_SAH, 0) == 0) {
                    showOverlayDialog();
                } else {
                    progress_notice_count.setVisibility(View.GONE);
                    callApiForNoticeCount();
                }
            } catch (Exception e) {
                LogEm.e("EM", e.getMessage());
            }

        }

    }

    /**
     * Needs only the school and section ids, unlike apiCall which also needs the section name. The
     * reply arrives in getResponseDataForNotice.
     */
    private void callApiForNoticeCount(){
        if (Check_Connection.checkingMyNetworkConncetion(this)) {
            if (PPUConstants.school_at_home_school_id != null
                    && !PPUConstants.school_at_home_school_id.isEmpty()
                    && PPUConstants.school_at_home_section_id != null
                    && !PPUConstants.school_at_home_section_id.isEmpty()) {

                GetNoticeCountTask task =
                        new GetNoticeCountTask(this, PPUConstants.school_at_home_school_id,
                                PPUConstants.school_at_home_section_id, this, true);
                task.execute();
            } else {
                Toast.makeText(this, Constants.something_went_wrong, Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, Constants.internetNotAvailable, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Reads the unread count only when status is "1". The count is stored in the static
     * UNREAD_NOTICE so onResume can redraw the badge without another request. optString gives ""
     * for a missing notice_count, which makes parseInt throw; the catch logs it and the badge
     * keeps its previous state.
     */
    @Override
    public void getResponseDataForNotice(String response) {
        if (response != null && !response.isEmpty()) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                String status = jsonObject.optString("status");
                if (status != null && !status.isEmpty() && status.equalsIgnoreCase("1")) {
                    String user_unread_notices = jsonObject.optString("notice_count");
                    if (user_unread_notices != null) {
                        PPUConstants.UNREAD_NOTICE = Integer.parseInt(user_unread_notices);
                        // A count above 0 shows the badge with the number. A count of 0 makes the
                        // badge and number INVISIBLE rather than GONE, so the icon keeps its
                        // layout position.
                        if (PPUConstants.UNREAD_NOTICE > 0) {
                            progress_notice_count.setVisibility(View.GONE);
                            if (!Device_info.isTablet(SchoolAtHomeDashboardActivity.this)) {
                                img_notice_icon.setVisibility(View.VISIBLE);
                                img_2numbver_bg.setVisibility(View.VISIBLE);
                                txt_count.setVisibility(View.VISIBLE);
                                txt_count.setText(PPUConstants.UNREAD_NOTICE + "");
                            }
                        } else {
                            progress_notice_count.setVisibility(View.GONE);
                            if (!Device_info.isTablet(SchoolAtHomeDashboardActivity.this)) {
                                img_notice_icon.setVisibility(View.VISIBLE);
                                img_2numbver_bg.setVisibility(View.INVISIBLE);
                                txt_count.setVisibility(View.INVISIBLE);
                            }
                        }

                    }

                }

            } catch (Exception e) {
                LogEm.e("EM", e.getMessage());
            }
        }
    }

    /**
     * Runs once from onCreate. Each animator lasts 500 ms, repeats once and reverses, so the badge
     * background grows to 1.3 and the count text to 1.1 and both return to 1.0, one pulse of about
     * 1000 ms in total.
     */
    private void setAnimationForNotice() {
        ValueAnimator revealAnimator = ValueAnimator.ofFloat(1.0f, 1.3f);
        revealAnimator.setDuration(500);
        revealAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {

                if (!Device_info.isTablet(SchoolAtHomeDashboardActivity.this)) {
                    img_2numbver_bg.setScaleX((Float) animation.getAnimatedValue());
                    img_2numbver_bg.setScaleY((Float) animation.getAnimatedValue());
                }
            }
        });
        revealAnimator.setRepeatCount(1);
        revealAnimator.setRepeatMode(ValueAnimator.REVERSE);

        if (null != revealAnimator) {
            revealAnimator.start();
        }

        ValueAnimator revealAnimator2 = ValueAnimator.ofFloat(1.0f, 1.1f);
        revealAnimator2.setDuration(500);
        revealAnimator2.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {

                if (!Device_info.isTablet(SchoolAtHomeDashboardActivity.this)) {
                    if (txt_count != null) {
                        txt_count.setScaleX((Float) animation.getAnimatedValue());
                        txt_count.setScaleY((Float) animation.getAnimatedValue());
                    }
                }
            }
        });
        revealAnimator2.setRepeatCount(1);
        revealAnimator2.setRepeatMode(ValueAnimator.REVERSE);
        revealAnimator2.start();

    }

    /**
     * The four mode flags are static and exactly one is set true. The screens started from here
     * read them to know which module they serve, so this runs in onCreate and again before several
     * launches.
     */
    private void setFlagValues() {
        PPUConstants.isSchoolAtHomeMode = true;
        PPUConstants.isGoToSchoolMode = false;
        PPUConstants.isFoundationMode = false;
        PPUConstants.isBridgeCourseMode = false;
    }


    /**
     * Requests today's schedules on every start. On the first start dayWiseScheduleServiceTypes is
     * still null when handed to CalendarDataManager, because only the reply handler fills it.
     */
    @Override
    protected void onStart() {
        super.onStart();
        hitSchedulesByDateRangeApi();
        CalendarDataManager.getInstance().setDayWiseScheduleServiceTypes(dayWiseScheduleServiceTypes);
    }

    /**
     * Sends today's device date as yyyy-MM-dd; the reply arrives in
     * handleSchedulesByDateRangeApiResponse.
     */
    private void hitSchedulesByDateRangeApi() {
        Date currentDate = new Date();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        String strDate = dateFormat.format(currentDate);

        CalendarApiManager.getInstance().hitSchedulesByDateRangeApi(this, this,
                strDate, PPUConstants.SchoolAtHomeModuleMode);
    }

    /**
     * Runs at the end of every dashboard reply and chooses which weekly-test panel to show: the
     * start countdown, the time-left-to-join countdown, the date-announced-soon notice, or the
     * already-attempted text.
     */
    private void weeklyDashboardWork() {

        // The paper date line shows only when both start_date and end_date are non-empty; a parse
        // failure is logged and leaves the earlier text in place.
        if (start_date != null && end_date != null && !start_date.isEmpty() && !end_date.isEmpty()) {
            paperTimeText.setVisibility(View.VISIBLE);

            try {
                paperTimeText.setText(Html.fromHtml(Global_Date.ModifiedUpcomingDateForCAFoundation(start_date, end_date)));
            } catch (ParseException e) {
                LogEm.e("EM",e.getMessage());
            }
        } else {
            paperTimeText.setVisibility(View.GONE);
        }
        if (paper_name == null || paper_name.equalsIgnoreCase("")) {
            weeklyTestPaperName.setText(Constants.weekly_test_series);
        } else {
            weeklyTestPaperName.setText(paper_name);
        }
        // remainingTime1 is end_date minus the server's currentTime in milliseconds, as converted
        // by Global_Date.millisfromdate. It stays 0 when currentTime is missing. For example,
        // values one hour apart give 3,600,000.
        long remainingTime1 = 0;
        if (currentTime != null && !currentTime.isEmpty()) {
            if (!currentTime.equalsIgnoreCase("")) {
                long millis1 = Global_Date.millisfromdate(currentTime);
                if (!end_date.equalsIgnoreCase("")) {
                    long millis2 = Global_Date.millisfromdate(end_date);
                    long difference = millis2 - millis1;
                    remainingTime1 = difference;
                }
            }
        }
        // "0" means the join window is already open, so the time-left countdown starts at once.
        // "-1" goes to manageUserPaperAttemptedStatus. Any other value is read as seconds until
        // the test starts.
        if (start_timer_sec != null && !start_timer_sec.isEmpty()) {
            switch (start_timer_sec) {
                case "0":
                    startTestTimeLayout.setVisibility(View.GONE);

                    leftTestTimeLayout.setVisibility(View.VISIBLE);
                    txt_left_to_join.setText(Constants.left_to_join_txt);
                    leftTestCountdown.setVisibility(View.VISIBLE);
                    leftTestCountdown.start(remainingTime1);
                    paperTimeText.setVisibility(View.VISIBLE);

                    dateAnnounceSoonLayout.setVisibility(View.GONE);
                    testAttemptTextLayout.setVisibility(View.GONE);
                    break;

                case "-1":

                    manageUserPaperAttemptedStatus(remainingTime1);
                    break;
                case "":
                    manageUserPaperAttemptedStatus(remainingTime1);
                    break;
                default:
                    startTestTimeLayout.setVisibility(View.VISIBLE);
                    txtTime.setText(Constants.starts_in + ": ");
                    testAttemptTextLayout.setVisibility(View.GONE);
                    leftTestTimeLayout.setVisibility(View.GONE);
                    dateAnnounceSoonLayout.setVisibility(View.GONE);

                    // For example, start_timer_sec "90" gives a 90,000 ms start countdown. With
                    // remainingTime1 at 3,600,000, the join countdown later starts from 3,510,000.
                    long time = Long.parseLong(start_timer_sec) * 1000;
                    // The join countdown later starts from this value as it was computed when the
                    // response arrived, less the time spent on the start countdown.
                    long finalRemainingTime = remainingTime1 - time;
                    startTestCountdown.start(time);

                    // The two end listeners are chained. When the start countdown ends, the join
                    // countdown begins; when that ends, the announce-soon panel shows, and the
                    // test name loses its drawable and its click listener.
                    startTestCountdown.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                        @Override
                        public void onEnd(CountdownView cv) {
                            startTestTimeLayout.setVisibility(View.GONE);
                            testAttemptTextLayout.setVisibility(View.GONE);
                            leftTestTimeLayout.setVisibility(View.VISIBLE);
                            txt_left_to_join.setText(Constants.left_to_join_txt);
                            leftTestCountdown.setVisibility(View.VISIBLE);
                            leftTestCountdown.start(finalRemainingTime);
                            leftTestCountdown.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                                @Override
                                public void onEnd(CountdownView cv) {
                                    leftTestTimeLayout.setVisibility(View.GONE);
                                    testAttemptTextLayout.setVisibility(View.GONE);
                                    dateAnnounceSoonLayout.setVisibility(View.VISIBLE);
                                    weeklyTestPaperName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                                    weeklyTestPaperName.setOnClickListener(null);
                                }
                            });
                        }
                    });
                    break;
            }
        }

    }

    /**
     * Picks the panel when there is no pending start countdown. An end_timer_sec of "-1" shows the
     * announce-soon panel. Otherwise a non-empty paper name starts the join countdown from
     * remainingTime1, and an empty one shows the attempted text.
     */
    private void manageUserPaperAttemptedStatus(long remainingTime1) {
        if (testEntry_EndTime.equalsIgnoreCase("-1")) {
            startTestTimeLayout.setVisibility(View.GONE);
            leftTestTimeLayout.setVisibility(View.GONE);
            testAttemptTextLayout.setVisibility(View.GONE);
            dateAnnounceSoonLayout.setVisibility(View.VISIBLE);
            weeklyTestPaperName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        } else {
            if (paper_name != null && !paper_name.isEmpty()) {
                startTestTimeLayout.setVisibility(View.GONE);
                leftTestTimeLayout.setVisibility(View.VISIBLE);
                txt_left_to_join.setText(Constants.left_to_join_txt);
                dateAnnounceSoonLayout.setVisibility(View.GONE);
                paperTimeText.setVisibility(View.VISIBLE);

                testAttemptTextLayout.setVisibility(View.GONE);
                leftTestCountdown.setVisibility(View.VISIBLE);
                leftTestCountdown.start(remainingTime1);
                // When the join countdown ends, every panel except announce-soon is hidden, and
                // the paper date line is hidden with them.
                leftTestCountdown.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                    @Override
                    public void onEnd(CountdownView cv) {
                        startTestTimeLayout.setVisibility(View.GONE);
                        leftTestTimeLayout.setVisibility(View.GONE);
                        testAttemptTextLayout.setVisibility(View.GONE);
                        dateAnnounceSoonLayout.setVisibility(View.VISIBLE);
                        paperTimeText.setVisibility(View.GONE);
                        weeklyTestPaperName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    }
                });
            } else {
                startTestTimeLayout.setVisibility(View.GONE);
                txt_weekly_test_attempted.setText(Constants.test_attemted_txt);
                testAttemptTextLayout.setVisibility(View.VISIBLE);
                dateAnnounceSoonLayout.setVisibility(View.GONE);
                paperTimeText.setVisibility(View.GONE);
                leftTestTimeLayout.setVisibility(View.GONE);
            }
        }
    }

    //Dialog box to show Overlay
    private void showOverlayDialog() {
        // Builds a full-screen dialog with a transparent background from the notice overlay
        // layout. Its two buttons use this activity as listener, so their taps reach the
        // iv_close_notice and btn_got_it_notice cases in onClick. If anything here throws, the
        // error is logged and no overlay is shown.
        try {
            mOverlayDialog = new Dialog(SchoolAtHomeDashboardActivity.this, R.style.DialogTheme1);
            mOverlayDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            WindowManager windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();

            int width, height;
            // Width and height are taken from the default display and applied as the dialog
            // window's size.
            if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.FROYO) {
                width = windowManager.getDefaultDisplay().getWidth();
                height = windowManager.getDefaultDisplay().getHeight();
            } else {
                Point point = new Point();
                windowManager.getDefaultDisplay().getSize(point);
                width = point.x;
                height = point.y;
            }
            lp.height = height;
            lp.width = width;


            if (mOverlayDialog.getWindow() != null) {
                mOverlayDialog.getWindow().setAttributes(lp);
                mOverlayDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            mOverlayDialog.setContentView(R.layout.sah_notice_dialog);

            // On tablets the window is then set to MATCH_PARENT in both directions after the
            // content is attached.
            if (Device_info.isTablet(SchoolAtHomeDashboardActivity.this)) {
                mOverlayDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
            }

            TextView tv_notice_appear = (TextView) mOverlayDialog.findViewById(R.id.tv_notice_appear);
            TextView btn_got_it_notice = (TextView) mOverlayDialog.findViewById(R.id.btn_got_it_notice);
            ImageView iv_close_notice = (ImageView) mOverlayDialog.findViewById(R.id.iv_close_notice);

            tv_notice_appear.setText(Constants.notice_appear_here);
            btn_got_it_notice.setText(Constants.gotIt);

            GenericFontManager.setFontFamily(SchoolAtHomeDashboardActivity.this, tv_notice_appear, 2);
            GenericFontManager.setFontFamily(SchoolAtHomeDashboardActivity.this, btn_got_it_notice, 3);

            btn_got_it_notice.setOnClickListener(this);
            iv_close_notice.setOnClickListener(this);

            if (null != mOverlayDialog) {
                if (!mOverlayDialog.isShowing()) {
                    mOverlayDialog.show();
                }
            }

        } catch (Exception e) {
            LogEm.e("EM",e.getMessage());
        }
    }

    /**
     * Runs on every return to the screen. It hides the switch button until the batch check
     * decides, clears the static flags, takes the live-session survey if one is pending, refreshes
     * the dashboard and batch label, redraws the free-trial banner and package section, and
     * redraws the notice badge from the cached count.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (linear_switch_batch_btn != null) {
            linear_switch_batch_btn.setVisibility(View.GONE);
        }
        PPUConstants.view_more_video_click = false;
        PPUConstants.FromSchoolAtHomeDashboard = false;


        try {

            if (PPUConstants.CHECK_LIVE_LECTURE__CONSTANT) {
                PPUConstants.CHECK_LIVE_LECTURE__CONSTANT = false;
                LASurveyMonkey.getSurveyMonkeyInstance().takeSurvey(this,
                        PPUConstants.LIVE_SESSION_CONSTANT);
            }
        } catch (Exception e) {
            LogEm.e("EM",e.getMessage());
        }

        try {

            // The spinner is hidden at the end of batchDisplay, which returns right after starting
            // its task, so it does not wait for the batch-count reply.
            pb_switch.setVisibility(View.VISIBLE);
            //api call to fetch data
            apiCall();

            switchBatchDisplaycase();

        } catch (Exception e) {
            LogEm.e("EM", e.getMessage());
        }

        try {

            // mChromeBackPress is cleared before the event is logged, so each time the flag is set
            // produces at most one free-trial-end event.
            if (PPUConstants.mChromeBackPress) {
                System.out.println("setEventFreeTrialLiveResumeee2");
                PPUConstants.mChromeBackPress = false;
                setEventFreeTrialLiveEnd();
            }

        } catch (Exception e) {
            LogEm.e("EM", e.getMessage());
        }

        try {
            // The banner shows only when the class fails the access rule. The difference comes
            // from WebUtils.printDifference between the server time and the batch validity, and
            // the texts treat it as days. From 1 to 7 the banner shows; 3 or less adds the buy
            // link and the expiry text, with the singular day word only at 1. From 4 to 7 the
            // trial-active text shows without the link. 0 or less shows the expired text with the
            // link. Above 7, or with no validity value, the banner is left as it was. For example,
            // 2 shows the expiry text with the plural word and the buy link.
            String current_server_time = PPUConstants.current_server_time;

            ApplicationAccessRules rules = new ApplicationAccessRules();
            if (rules.accessRulesSchoolAtHome(class_id)) {
                lnr_free_access_school_at_home.setVisibility(View.GONE);
            } else {

                String difference = "";
                if (PPUConstants.school_at_home_batch_validation != null && !PPUConstants.school_at_home_batch_validation.equalsIgnoreCase("")) {
                    difference = String.valueOf(WebUtils.printDifference(current_server_time, PPUConstants.school_at_home_batch_validation));
                }

                if (difference != null && !difference.isEmpty()) {

                    if (Integer.parseInt(difference) > 0 && Integer.parseInt(difference) <= 7) {
                        lnr_free_access_school_at_home.setVisibility(View.VISIBLE);
                        lnrBuyLink.setVisibility(View.GONE);

                        if (Integer.parseInt(difference) <= 3) {
                            lnrBuyLink.setVisibility(View.VISIBLE);
                            if (Integer.parseInt(difference) == 1) {
                                freel_trial_txt.setText(Constants.free_trial_expires_txt_new + " " + difference + " " + Constants.day_txt + ".");
                            } else {
                                freel_trial_txt.setText(Constants.free_trial_expires_txt_new + " " + difference + " " + Constants.days_txt + ".");
                            }
                            buy_txt.setText(Html.fromHtml("<b>" + Constants.buyNow + "</b>"));
                        } else {
                            freel_trial_txt.setText(Constants.free_trial_for + " " + difference + " " + Constants.days_txt + " " + Constants.is_active_now);
                            lnrBuyLink.setVisibility(View.GONE);
                        }

                    } else if (Integer.parseInt(difference) <= 0) {
                        lnr_free_access_school_at_home.setVisibility(View.VISIBLE);
                        lnrBuyLink.setVisibility(View.VISIBLE);
                        freel_trial_txt.setText(Constants.free_trial_has_expired_txt_new);
                        buy_txt.setText(Html.fromHtml("<b>" + Constants.buyNow + "</b>"));
                    }
                }

            }

        } catch (Exception e) {
            LogEm.e("EM", e.getMessage());
        }


        // Only a non-empty class id is checked. Classes that fail the access rule see the package
        // section and a fresh package download on every resume. The choose-to-continue line shows
        // only for a "dual" batch type and is hidden for any other non-null type.
        if (class_id != null && !class_id.isEmpty()) {
            ApplicationAccessRules rules = new ApplicationAccessRules();

            if (rules.accessRulesSchoolAtHome(class_id)) {
                linear_school_at_home_buy_package.setVisibility(View.GONE);
            } else {
                linear_school_at_home_buy_package.setVisibility(View.VISIBLE);

                if (PPUConstants.school_at_home_batchType != null) {
                    if (PPUConstants.school_at_home_batchType.equalsIgnoreCase("dual")) {
                        choose_same_batch_txt.setText(Constants.choose_continue_txt);
                    } else {
                        choose_same_batch_txt.setVisibility(View.GONE);
                    }
                }

                DownloadPackages packages = new DownloadPackages();
                packages.execute();
            }
        }


        // Uses the static count from the last notice reply, so the badge is right after returning
        // from the notice screen without a new request.
        try {
            //Notice
            if (!Device_info.isTablet(SchoolAtHomeDashboardActivity.this)) {
                if (PPUConstants.UNREAD_NOTICE > 0) {
                    img_2numbver_bg.setVisibility(View.VISIBLE);
                    txt_count.setVisibility(View.VISIBLE);
                    txt_count.setText(PPUConstants.UNREAD_NOTICE + "");
                } else {
                    img_2numbver_bg.setVisibility(View.INVISIBLE);
                    txt_count.setVisibility(View.INVISIBLE);
                }
            }
        } catch (Exception e) {
            LogEm.e("EM",e.getMessage());
        }
    }

    /**
     * Fetches the purchasable school-at-home packages off the UI thread. doInBackground stores its
     * result in list_packagedata rather than returning it, and onPostExecute, back on the UI
     * thread, binds the list when it is non-empty.
     */
    private class DownloadPackages extends AsyncTask<String, Void, String> {
        String response = "";


        @Override
        protected String doInBackground(String... strings) {
            try {
                // When both ids are "0", fixed substitute ids are written into the activity's own
                // fields, not into locals.
                if (board_id.equalsIgnoreCase("0") && class_id.equalsIgnoreCase("0")) {
                    board_id = "124";
                    class_id = "33";
                }
                list_packagedata = new ArrayList<>();
                // The currency is INR unless the counter name from PPUConstants is "ZA", in which
                // case it is ZAR.
                String currency = "INR";


                if(PPUConstants.FetchCounterName(SchoolAtHomeDashboardActivity.this).equalsIgnoreCase("ZA")){
                    currency = "ZAR";

                }



                // The checksum is the MD5 of the key, board, class, flag, user, currency and salt
                // joined by colons in that order. The query string carries the same values except
                // the salt, so a change to one must be matched in the other.
                String data1 = "YOUR_API_KEY:" + board_id + ":" + class_id + ":school_home_live:" + user_id + ":" + currency + ":" + PPUConstants.SALT;
                String checkSum = WebUtils.getMD5EncryptedString(data1);
                String url_main = PPUConstants.Fetch_domainname(SchoolAtHomeDashboardActivity.this) + "allpackagelist?apikey=YOUR_API_KEY&checksum=" +
                        checkSum + "&board_id=" + board_id + "&class_id=" + class_id + "&flag_id=school_home_live&user_id=" + user_id + "&currency=" + currency;

                Custom_Toast.PrintlnLog("eeeeeeeeeeeeeurl_main hai" + url_main, SchoolAtHomeDashboardActivity.this);

                HttpConnector connector1 = new HttpConnector(url_main.trim());
                response = connector1.fetchData(SchoolAtHomeDashboardActivity.this, "Buy Module", "validity based");

                Model_Buy_ValidityList packageData = new Model_Buy_ValidityList();
                // The "subject" and "176" arguments are passed to the parser exactly as written.
                list_packagedata = packageData.getPackageInfoFoundationAndSchoolAtHome(response, SchoolAtHomeDashboardActivity.this, "subject", "176");


            } catch (Exception e) {
                // Any exception is logged and list_packagedata keeps its fresh empty list, so
                // onPostExecute binds nothing.
                LogEm.e("Exception", e.getMessage());
            }
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(String s) {


            // When the list is null or empty, no adapter is set, and whatever the package list
            // showed before stays.
            if (list_packagedata != null && list_packagedata.size() > 0) {
                list_packagedata_updated = list_packagedata;
                PostOnUi(list_packagedata);
            }

            super.onPostExecute(s);
        }

    }


    /**
     * Called by the package adapter with the tapped position. isCheck 2 makes BuyPackage use the
     * full price rather than the discounted one.
     */
    @Override
    public void clickOnBuyPackage(int position, View view) {
        int isCheck = 2;
        String packageType = list_packagedata_updated.get(position).getPackage_type_id();

        BuyPackage(position, view, isCheck, packageType);

    }

    /**
     * Proceeds only when user_id is neither "" nor "id" and the network is up; without a network,
     * a snackbar shows. A package not yet bought ("no") has its details copied into the Singleton
     * used by the payment flow, while one already bought gets a snackbar instead. The tab_pos 1
     * branch opens the payment detail screen; the other opens the subscription package dialog with
     * an empty subject id.
     */
    private void BuyPackage(int position, View view, int valueCheck, String pckaType) {
        if (!user_id.equalsIgnoreCase("") && !user_id.equalsIgnoreCase("id")) {
            if (Check_Connection.checkingMyNetworkConncetion(SchoolAtHomeDashboardActivity.this)) {
                Singleton.getInstance().from_where = 1;
                JsonParser parser = new JsonParser(SchoolAtHomeDashboardActivity.this);
                // A "checked_price_page" report with the package name, price and validity is sent
                // before any branch is chosen, so it is sent even when the package turns out to be
                // bought already.
                parser.send_PaymentProcessReport(SchoolAtHomeDashboardActivity.this, user_id, "checked_price_page",
                        list_packagedata_updated.get(position).getDetail_name(), list_packagedata_updated.get(position).getPrice(),
                        list_packagedata_updated.get(position).getValid_till(),
                        "2", "mobile");


                try {
                    UtilCommon.logFireBaseEvents(SchoolAtHomeDashboardActivity.this, pref, "add_to_cart", "", "", "");
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                if (tab_pos == 1) {

                    item_pos = position;
                    if (list_packagedata_updated.get(position).getIs_purchased().equalsIgnoreCase("no")) {
                        Singleton.getInstance().package_id = list_packagedata_updated.get(position).getDetail_id();
                        Singleton.getInstance().package_amount = list_packagedata_updated.get(position).getPrice();
                        Singleton.getInstance().package_valid_till = list_packagedata_updated.get(position).getValid_till();
                        Singleton.getInstance().package_days = list_packagedata_updated.get(position).getDays();
                        Singleton.getInstance().package_name = list_packagedata_updated.get(position).getDetail_name();
                        Singleton.getInstance().package_subject_id = list_packagedata_updated.get(position).getUnique_package_id();

                        Singleton.getInstance().package_price = list_packagedata_updated.get(position).getPrice();


                        // Overrides the price set above: valueCheck 2 keeps the full price, and
                        // any other value switches price and amount to the discounted price.
                        if (valueCheck == 2) {

                            Singleton.getInstance().package_price = list_packagedata_updated.get(position).getPrice();
                            Singleton.getInstance().package_amount = list_packagedata_updated.get(position).getPrice();
                        } else {
                            Singleton.getInstance().package_price = list_packagedata_updated.get(position).getDiscounted_price();
                            Singleton.getInstance().package_amount = list_packagedata_updated.get(position).getDiscounted_price();
                        }

                        // Reset to false on each purchase, then set true when the allowed subject
                        // count is "" or "0", meaning no subject count check is needed for this
                        // package.
                        PPUConstants.NotRequiredValidation = false;
                        if (list_packagedata_updated.get(position).getAllowed_subject_count().equalsIgnoreCase("") || list_packagedata_updated.get(position).getAllowed_subject_count().equalsIgnoreCase("0")) {
                            PPUConstants.NotRequiredValidation = true;
                        }

                        Intent intent = new Intent(SchoolAtHomeDashboardActivity.this, Package_Detail_Payment.class);
                        Bundle b = new Bundle();
                        b.putString(PPUConstants.paymnt_status, list_packagedata_updated.get(position).getIs_purchased());
                        b.putString("pckg_id", list_packagedata_updated.get(position).getDetail_id());
                        b.putString("uniquefeatures", list_packagedata_updated.get(position).getUniquefeatures());
                        b.putString("description", list_packagedata_updated.get(position).getDescription());
                        b.putString("packg_name", list_packagedata_updated.get(position).getDetail_name());
                        b.putString("allowed_subject_count", list_packagedata_updated.get(position).getAllowed_subject_count());
                        b.putString("is_subject_choose", list_packagedata_updated.get(position).getSubject_added());
                        b.putString("is_check", valueCheck + "");
                        b.putString("package_type_id", pckaType);

                        // Coupons, offers and summary lines travel as parcelable lists, so the
                        // payment screen gets them without another request.
                        b.putParcelableArrayList("coupons_detail", list_packagedata_updated.get(position).getList_coupons());
                        b.putParcelableArrayList("offer_detail", list_packagedata_updated.get(position).getList_offers());
                        b.putParcelableArrayList("summary_detail", list_packagedata_updated.get(position).getSummary_offers());

                        b.putString("referralamount", list_packagedata_updated.get(position).getReedem_amount());

                        b.putString("enrollamount", list_packagedata_updated.get(position).getEnrollment_fees_amount());

                        b.putString("user_subscription_status", list_packagedata_updated.get(position).getUser_subscription_status());

                        b.putString("package_type", list_packagedata_updated.get(position).getPackage_type());


                        intent.putExtras(b);
                        Singleton.getInstance().package_name = list_packagedata_updated.get(position).getDetail_name();
                        PPUConstants.FROM_BUY_PAGER_SCREEN = false;
                        // Marks the purchase as started from this dashboard; initView and onResume
                        // clear it when the screen comes back.
                        PPUConstants.FromSchoolAtHomeDashboard = true;
                        startActivity(intent);
                        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);

                    } else {

                        Custom_Toast.showCustomAlertSnack(Constants.you_have_already_purchesed_package, SchoolAtHomeDashboardActivity.this, view);
                    }
                } else {
                    item_pos = position;
                    if (list_packagedata_updated.get(position).getIs_purchased().equalsIgnoreCase("no")) {
                        Singleton.getInstance().package_id = list_packagedata_updated.get(position).getDetail_id();
                        Singleton.getInstance().package_amount = list_packagedata_updated.get(position).getPrice();
                        Singleton.getInstance().package_valid_till = list_packagedata_updated.get(position).getValid_till();
                        Singleton.getInstance().package_days = list_packagedata_updated.get(position).getDays();
                        Singleton.getInstance().package_name = list_packagedata_updated.get(position).getDetail_name();

                        Singleton.getInstance().package_subject_id = "";
                        Singleton.getInstance().package_price = list_packagedata_updated.get(position).getPrice();
                        Daiolog_Subscription.Dailog_PACKAGE_List(SchoolAtHomeDashboardActivity.this, list_packagedata_updated.get(position).getDetail_id(), list_packagedata_updated.get(position).getSubject_added(),
                                list_packagedata_updated.get(position).getAllowed_subject_count(), list_packagedata_updated.get(position).getIs_purchased(),
                                list_packagedata_updated.get(position).getSubject_purchased(), list_packagedata_updated.get(position).getUnique_package_id(),list_packagedata_updated.get(position).getDetail_name());

                    } else {
                        Custom_Toast.showCustomAlertSnack(Constants.you_have_already_purchesed_package, SchoolAtHomeDashboardActivity.this, view);
                    }

                }
            } else {
                Custom_Toast.showCustomAlertSnack(PPUConstants.errtitle_internet_not_available, SchoolAtHomeDashboardActivity.this, view);
            }
        }

    }

    /**
     * A new adapter is made on each non-empty result. It reports taps back to this activity, which
     * leads to clickOnBuyPackage.
     */
    private void PostOnUi(ArrayList<Model_Buy_ValidityList> list_packagedata) {
        if (list_packagedata != null && list_packagedata.size() > 0) {


            FoundationSchoolAtHomePackageAdapter adapter = new FoundationSchoolAtHomePackageAdapter(this, list_packagedata, SchoolAtHomeDashboardActivity.this, false);
            buy_package_school_at_home_rv.setAdapter(adapter);
        }
    }

    /**
     * Parses the dashboard reply, then redraws the homework and worksheet lines, the
     * recorded-class row and the weekly-test panel. The redraw runs even when the JSON fails to
     * parse, using the fields' previous values. A present object with a missing inner key sets
     * that field to "", because optString returns "" for missing keys.
     */
    @Override
    public void itemListener(String worksheetGetResponse) {
        int index = 0;

        JSONArray recorded_subject_list;
        ArrayList<SchoolSubjectRecorded> recorded_subject_arrarylist = new ArrayList<>();
        if (worksheetGetResponse != null && !worksheetGetResponse.isEmpty()) {
            try {
                JSONObject jsonObject = new JSONObject(worksheetGetResponse);
                String status = jsonObject.optString("status");

                if (jsonObject.has("home_works")) {
                    JSONObject jobj_homework = jsonObject.optJSONObject("home_works");

                    if (jobj_homework != null) {
                        total_assigned_homeworks = jobj_homework.optString("total_assigned_homeworks");
                        submitted_homeworks = jobj_homework.optString("submitted_homeworks");
                        pending_homeworks = jobj_homework.optString("pending_homeworks");
                        isnew_homeworks = jobj_homework.optString("isnew_homeworks");
                    }
                }
                if (jsonObject.has("worksheets")) {
                    JSONObject jobj = jsonObject.optJSONObject("worksheets");
                    if (jobj != null) {
                        total_assigned_worksheets = jobj.optString("total_assigned_worksheets");
                        submitted_worksheets = jobj.optString("submitted_worksheets");
                        pending_worksheets = jobj.optString("pending_worksheets");
                        isnew_worksheets = jobj.optString("isnew_worksheets");
                    }
                }

                try {
                    if (jsonObject.has("recorded_subject_list")) {
                        recorded_subject_list = jsonObject.optJSONArray("recorded_subject_list");
                        if (recorded_subject_list != null) {
                            if (recorded_subject_list.length() > 0) {
                                // Entries that are null or empty objects are skipped, and the
                                // index still advances. is_custom_rack defaults to "0" when the
                                // key is absent.
                                while (index < recorded_subject_list.length()) {
                                    SchoolSubjectRecorded recordedSubject = new SchoolSubjectRecorded();
                                    JSONObject jobj = recorded_subject_list.optJSONObject(index);
                                    if (jobj != null) {
                                        if (jobj.length() > 0) {
                                            recordedSubject.setSessionSubjectId(jobj.optString("subject_id"));
                                            recordedSubject.setSessionSubjectName(jobj.optString("subject_name"));
                                            recordedSubject.setSessionSubjectIcon(jobj.optString("subject_icon"));
                                            recordedSubject.setSessionSubjectColorCode(jobj.optString("color_code"));
                                            if (jobj.has("is_custom_rack")){
                                                recordedSubject.setIs_custom_rack(jobj.optString("is_custom_rack"));
                                            }else {
                                                recordedSubject.setIs_custom_rack("0");
                                            }
                                            recorded_subject_arrarylist.add(recordedSubject);
                                        }
                                    }


                                    index++;
                                }
                            }
                        }
                    }
                }catch (Exception e){
                    LogEm.e("EM",e.getMessage());
                }

                // Only the fields kept on the activity are used later; the local strings are read
                // from the object but not stored.
                if (jsonObject.has("weekly_test_info")){
                    JSONObject jobj = jsonObject.optJSONObject("weekly_test_info");
                    if (jobj != null) {
                        if (jobj.length() > 0) {
                            component_id = jobj.optString("component_id");
                            String component_name = jobj.optString("component_name");
                            String component_tagline = jobj.optString("component_tagline");
                            start_timer_sec = jobj.optString("start_timer_sec");
                            testEntry_EndTime = jobj.optString("end_timer_sec");
                            paper_name = jobj.optString("paper_name");
                            String assign_auto_id = jobj.optString("assign_auto_id");
                            String test_paper_id = jobj.optString("test_paper_id");
                            String paper_duration = jobj.optString("paper_duration");
                            currentTime = jobj.optString("currentTime");
                            start_date = jobj.optString("start_date");
                            end_date = jobj.optString("end_date");


                        }
                    }
                }




            } catch (JSONException e) {
                LogEm.e("EM",e.getMessage());
            }
        }
        // A new adapter and a horizontal layout manager are set on each reply. Nested scrolling is
        // turned off so the outer scroll view handles vertical drags.
        if (recorded_subject_arrarylist.size() > 0) {

            card_recorded.setVisibility(View.VISIBLE);
            rv_recorded_session.setVisibility(View.VISIBLE);
            txt_recorded.setVisibility(View.VISIBLE);

            RecordedSessionSubjectAdpater adpter = new RecordedSessionSubjectAdpater(this, recorded_subject_arrarylist, PPUConstants.SchoolAtHomeModuleMode, this);
            rv_recorded_session.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
            rv_recorded_session.setNestedScrollingEnabled(false);

            rv_recorded_session.setAdapter(adpter);
            adpter.notifyDataSetChanged();

        } else {

            card_recorded.setVisibility(View.GONE);
        }

        // The new badges depend only on an exact "1", compared ignoring case; any other value,
        // including "", hides them.
        if (isnew_homeworks.equalsIgnoreCase("1")) {
            homework_new_img.setVisibility(View.VISIBLE);
        }
        else {
            homework_new_img.setVisibility(View.GONE);

        }
        // Counts are bolded through HTML. For example, 2 submitted and 3 pending give "<b>2 </b>"
        // followed by the submitted label, then ", <b>3 </b>" followed by the pending label.
        String homework_text = "<b>" + submitted_homeworks + " </b>" + Constants.submitted + ", <b>" + pending_homeworks + " </b>" + Constants.pending_submissions_txt;

        txt_homework.setText(Html.fromHtml(homework_text));


        if (isnew_worksheets.equalsIgnoreCase("1")) {
            worksheet_new_img.setVisibility(View.VISIBLE);
        }
        else {
            worksheet_new_img.setVisibility(View.GONE);

        }
        String worksheet_text = "<b>" + submitted_worksheets + " </b>" + Constants.submitted + ",<b>" + pending_worksheets + " </b>" + Constants.pending_submissions_txt;
        txt_worksheet.setText(Html.fromHtml(worksheet_text));

        weeklyDashboardWork();

    }

    /**
     * Both countdowns stop while the screen is paused. They restart only when the next dashboard
     * reply, requested in onResume, calls weeklyDashboardWork again.
     */
    @Override
    protected void onPause() {
        try {

            if (startTestCountdown != null) {
                startTestCountdown.stop();
            }
            if (leftTestCountdown != null) {
                leftTestCountdown.stop();
            }

        } catch (Exception e) {
            LogEm.e("EM",e.getMessage());
        }
        super.onPause();
    }

    /**
     * Logs the free-trial live-class-end event only when twenty_four_subscription is 1.
     */
    private void setEventFreeTrialLiveEnd() {
        if (PPUConstants.twenty_four_subscription == 1) {
            System.out.println("setEventFreeTrialLiveEndd2");
            UtilCommon.logFireBaseEvents(SchoolAtHomeDashboardActivity.this, pref, "free_trial_live_class_end", "", "", "");
        }
    }

    /**
     * Shows a non-cancelable access-expired dialog for the given module mode. Only a positive
     * choice opens the buy screen, and any other choice just closes the dialog.
     */
    private void ShowAccessExpire(int Module_mode) {
        AccessExpireDialog sampleDialog = new AccessExpireDialog(Module_mode, new DialogCallbackListener() {
            @Override
            public void proceedtobuy(Boolean yes) {
                if (yes) {
                    Intent intent = new Intent(SchoolAtHomeDashboardActivity.this, Buy_Pager.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_in, R.anim.slide_out);

                }


            }
        });
        sampleDialog.setCancelable(false);
        sampleDialog.show(getSupportFragmentManager(), sampleDialog.getTag());
    }

    /**
     * Reached from the schedule adapter through a method reference when it needs the
     * access-expired dialog; nothing happens when yes is false.
     */
    @Override
    public void display_dialog(Boolean yes, int Module_mode) {
        if (yes) {
            ShowAccessExpire(Module_mode);
        }
    }

    /**
     * With a batch language, the label reads "language (section - class) "; without one it reads
     * "class - section". The start date line is hidden when no date is stored, and a date parse
     * failure is logged, leaving the prefix text unset.
     */
    private void switchBatchDisplaycase() {

        if (PPUConstants.school_at_home_batch_languageg != null && !PPUConstants.school_at_home_batch_languageg.isEmpty()) {
            txt_batch_language_class.setText(PPUConstants.school_at_home_batch_languageg + " (" + PPUConstants.school_at_home_section_name + " - " + pref.getString(PPUConstants.USER_CLASS_NAME, "") + ") ");
        } else {
            txt_batch_language_class.setText(pref.getString(PPUConstants.USER_CLASS_NAME, "") + " - " + PPUConstants.school_at_home_section_name);
        }


        if (PPUConstants.school_at_home_batch_start_date != null && !PPUConstants.school_at_home_batch_start_date.isEmpty()) {
            try {
                txt_batch_satrt_date.setText(Constants.batch_start_date + " - " + Global_Date.parseDateformate(PPUConstants.school_at_home_batch_start_date));
            } catch (ParseException e) {
                LogEm.e("EM",e.getMessage());
            }
        } else {
            txt_batch_satrt_date.setVisibility(View.GONE);
        }

        batchDisplay();


    }

    /**
     * The button stays hidden when there is no batch package id or no display status. Otherwise
     * GetBatchCountTask decides: its callback sets visibility, stores redirect_to_batch and
     * enables the button. The spinner is hidden as soon as this method returns, not when the
     * callback runs.
     */
    private void batchDisplay() {
        if (PPUConstants.school_at_home_batch_package_id == null || PPUConstants.school_at_home_batch_package_id.isEmpty()) {
            linear_switch_batch_btn.setVisibility(View.GONE);
        } else {
            if (PPUConstants.school_at_home_display_status != null && !PPUConstants.school_at_home_display_status.isEmpty()) {

                GetBatchCountTask task = new GetBatchCountTask(this, PPUConstants.SchoolAtHomeModuleMode, new BatchSwitchDisplayListener() {
                    @Override
                    public void batchswitchitem(Boolean show_batch, Boolean redirect) {

                        if (show_batch) {
                            linear_switch_batch_btn.setVisibility(View.VISIBLE);
                        } else {
                            linear_switch_batch_btn.setVisibility(View.GONE);

                        }

                        redirect_to_batch = redirect;
                        linear_switch_batch_btn.setEnabled(true);

                    }
                });
                task.execute();

            } else {
                linear_switch_batch_btn.setVisibility(View.GONE);
            }
        }

        pb_switch.setVisibility(View.GONE);

    }


    /**
     * The progress dialog is hidden first, so it closes on both outcomes. On success the current
     * schedule list goes to CalendarDataManager before the calendar screen opens with the
     * response, the server date and the module mode.
     */
    @Override
    public void handleBatchScheduleApiResponse(BatchScheduleResponse response) {
        Util.hideProgressDialog(progressDialog);

        if (response != null) {

            CalendarDataManager.getInstance().setDayWiseScheduleServiceTypes(dayWiseScheduleServiceTypes);
            Intent intent = new Intent(this, SchoolAtHomeCalendarActivity.class);
            intent.putExtra("BatchScheduleResponse", response);
            intent.putExtra("currentSelectedDate", currentServerDate);
            intent.putExtra(PPUConstants.ModuleMode, PPUConstants.SchoolAtHomeModuleMode);
            startActivity(intent);
            overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
        } else {
            Toast.makeText(this, "No Schedule Present", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * A reply counts only with status 1; anything else shows the no-schedule text. The list is
     * rebuilt from the reply and handed to CalendarDataManager, and the previous adapter gets
     * onDestroy before a new one replaces it. With more than two entries, only the first two are
     * shown and the view-full link appears. For example, 5 entries show 2 until the link is
     * tapped, which shows all 5.
     */
    @Override
    public void handleSchedulesByDateRangeApiResponse(GetSchedulesByDateRangeResponse response) {
        if (response != null && response.getStatus() == 1) {
            currentServerDate = response.getScheduleStartDate();
            if (currentServerDate != null) {
                tvScheduleDate.setText(Constants.TODAY + ", " + CalendarDataManager.getInstance().getDdMmmYyyyFormat(currentServerDate));
            } else {
                setCurrentDate();
            }
            dayWiseScheduleServiceTypes = CalendarDataManager.getInstance().prepareDayWiseScheduleServiceTypeList(response);
            CalendarDataManager.getInstance().setDayWiseScheduleServiceTypes(dayWiseScheduleServiceTypes);
            if (Util.doesCollectionContainData(dayWiseScheduleServiceTypes)) {
                if (dayWiseSchedulesAdapter != null) {
                    dayWiseSchedulesAdapter.onDestroy();
                }
                rvDayWiseSchedules.setVisibility(View.VISIBLE);
                tvNoSchedule.setVisibility(View.GONE);
                ArrayList<DayWiseScheduleServiceType> dayWiseSchedule = dayWiseScheduleServiceTypes;
                if (dayWiseScheduleServiceTypes.size() > 2) {
                    dayWiseSchedule = prepareDayWiseScheduleServiceTypeListLimitTwo();
                    tvViewFullSchedule.setVisibility(View.VISIBLE);
                }
                rvDayWiseSchedules.setLayoutManager(new LinearLayoutManager(this));
                dayWiseSchedulesAdapter = new DayWiseSchedulesAdapter(this, dayWiseSchedule, currentServerDate,
                        PPUConstants.SchoolAtHomeModuleMode, this::display_dialog);

                rvDayWiseSchedules.setAdapter(dayWiseSchedulesAdapter);
            } else {
                tvNoSchedule.setVisibility(View.VISIBLE);
                rvDayWiseSchedules.setVisibility(View.GONE);
            }
        } else {
            tvNoSchedule.setVisibility(View.VISIBLE);
            rvDayWiseSchedules.setVisibility(View.GONE);
        }

    }

    /**
     * Copies the entries at index 0 and 1 into a new list. The caller makes this call only when
     * the list has more than two entries, so both indexes exist.
     */
    private ArrayList<DayWiseScheduleServiceType> prepareDayWiseScheduleServiceTypeListLimitTwo() {
        ArrayList<DayWiseScheduleServiceType> dayWiseScheduleServiceTypeList = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            dayWiseScheduleServiceTypeList.add(dayWiseScheduleServiceTypes.get(i));
        }

        return dayWiseScheduleServiceTypeList;
    }

    /**
     * Shown when the batch-count callback set redirect_to_batch to false; the user can dismiss it.
     */
    private void display_batch_count_exceed() {
        CountExceedBottomSheet batchBottomSheet = new CountExceedBottomSheet(this, true);
        batchBottomSheet.show(getSupportFragmentManager(), batchBottomSheet.getTag());
        batchBottomSheet.setCancelable(true);
    }


    /**
     * Calls onDestroy on the schedule adapter before the normal back handling. An exception there
     * is only logged, so back navigation always continues.
     */
    @Override
    public void onBackPressed() {
        try {
            if (dayWiseSchedulesAdapter != null){
                dayWiseSchedulesAdapter.onDestroy();
            }
        }catch (Exception e){
            LogEm.e("EM",e.getMessage());
        }
        super.onBackPressed();
    }
}
