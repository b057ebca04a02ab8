/*
 * Shows the Bridge Course dashboard: homework and mock-test counts, recorded-class subjects, a
 * weekly-test countdown tile and today's schedules. onCreate reads the user ids from preferences,
 * binds the views and sets the static mode flags in PPUConstants. onStart requests today's
 * schedules through CalendarApiManager, whose answer arrives in
 * handleSchedulesByDateRangeApiResponse. onResume calls callDashboardApi, whose JSON answer comes
 * back through itemListener; that fills the count fields the tile clicks check, and it starts the
 * countdowns. Clicks pass through ApplicationAccessRules using classId and then open other
 * activities, setting the mode flags again first.
 */
package com.Mivinex.india_new_jan_2019.bridgeCourse;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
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

import com.Mivinex.Sysavan.Connection_Connector.Check_Connection;
import com.Mivinex.Sysavan.Constants.ApplicationAccessRules;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.CustomView.Dialog_Class;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.Models.Model_Buy_ValidityList;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.Mivinex.Sysavan.Utility.PreventScreenCapture;
import com.Mivinex.Sysavan.Utility.UtilCommon;
import com.Mivinex.Sysavan.sma.activities.HomeAssignmentActivity;
import com.Mivinex.Sysavan.sma.activities.WorksheetEmAchieveActivity;
import com.Mivinex.india_new_jan_2019.go_to_school.Model.SchoolSubjectRecorded;
import com.Mivinex.india_new_jan_2019.go_to_school.Model.SchoolSubjectSession;
import com.Mivinex.india_new_jan_2019.go_to_school.Tasks.GetResponse;
import com.Mivinex.india_new_jan_2019.go_to_school.Tasks.GetSchoolSessionDashboardTask;
import com.Mivinex.india_new_jan_2019.go_to_school.WeeklyTestListActivity;
import com.Mivinex.india_new_jan_2019.india_dashboard.global.Global_Date;
import com.Mivinex.india_new_jan_2019.school_at_home.Adapter.DayWiseSchedulesAdapter;
import com.Mivinex.india_new_jan_2019.school_at_home.Adapter.RecordedSessionSubjectAdpater;
import com.Mivinex.india_new_jan_2019.school_at_home.Model.BatchScheduleResponse;
import com.Mivinex.india_new_jan_2019.school_at_home.Model.DayWiseScheduleServiceType;
import com.Mivinex.india_new_jan_2019.school_at_home.Model.GetSchedulesByDateRangeResponse;
import com.Mivinex.india_new_jan_2019.school_at_home.calendar.CalendarApiManager;
import com.Mivinex.india_new_jan_2019.school_at_home.calendar.CalendarDataManager;
import com.Mivinex.india_new_jan_2019.school_at_home.calendar.SchoolAtHomeCalendarActivity;
import com.Mivinex.india_new_jan_2019.school_at_home.task.DialogDisplayListener;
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
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BridgeCourseDashboardActivity extends AppCompatActivity implements View.OnClickListener, GetResponse, DialogDisplayListener, CalendarApiManager.CalendarApiListener {

    /**
     * Static position value kept on the class, so it outlives any single instance of this screen.
     */
    public static int item_pos;
    /**
     * Each id keeps its default ("0", "0" or "") unless getSharedPrefrencedata finds a non-empty
     * stored value. classId is what every tile click passes to accessContentRuleBridgeBatch.
     */
    String boardId = "0", classId = "0", user_id = "";
    SharedPreferences pref;
    private RelativeLayout toolbar_foundation;
    private TextView txt_go_to_school_text_weekly_test, txt_go_to_school_text_worksheet, txt_go_to_school_homework_text, txt_recorded;
    private NestedScrollView nestedScrollViewSubject;
    private ArrayList<Model_Buy_ValidityList> list_packagedata = new ArrayList<>();
    private ArrayList<Model_Buy_ValidityList> list_packagedata_updated = new ArrayList<>();
    private ProgressBar pb_switch;
    private ImageView img_foundation_header, img_foundation_img, homework_new_img, worksheet_new_img;
    String currency_type = "";
    int tab_pos = 1;
    private TextView txt_homework, txt_worksheet, txtTime, weeklyTestPaperName, paperTimeText, txt_left_to_join, txt_weekly_test_attempted, txt_batch_start_duration, txt_batch_duration, txt_batch_language_class;
    private CardView card_recorded;
    private RecyclerView rv_recorded_session;
    private LinearLayout startTestTimeLayout, leftTestTimeLayout, testAttemptTextLayout, dateAnnounceSoonLayout;
    private CountdownView startTestCountdown, leftTestCountdown;
    /**
     * Worksheet (mock test) counts as strings from the dashboard JSON. They stay "0" until
     * itemListener overwrites them. A total of "0" blocks opening the worksheet screen.
     */
    private String pending_worksheets = "0", submitted_worksheets = "0", total_assigned_worksheets = "0";
    /**
     * Homework counts, filled the same way as the worksheet counts. A total_assigned_homeworks of
     * "0" makes the homework tile show a toast instead of opening.
     */
    private String pending_homeworks = "0", submitted_homeworks = "0", total_assigned_homeworks = "0";
    /**
     * "1" shows the matching "new" badge image in itemListener. Any other value hides it.
     */
    private String isnew_worksheets = "0", isnew_homeworks = "0";
    /**
     * Weekly test component id from weekly_test_info. It is forwarded as the "paper_id" extra when
     * the weekly test tile opens WeeklyTestListActivity.
     */
    String component_id = "";
    /**
     * Raw weekly_test_info strings. start_timer_sec picks the countdown branch in
     * weeklyDashboardWork. testEntry_EndTime "-1" means no open test. currentTime and end_date
     * give the remaining milliseconds.
     */
    private String start_timer_sec, testEntry_EndTime, paper_name, currentTime, start_date, end_date;
    /**
     * Created only when the schedule calendar is requested, and hidden in
     * handleBatchScheduleApiResponse.
     */
    private Dialog progressDialog;
    private TextView txt_batch_detail;
    /**
     * Stays false here and is never read in this class.
     */
    private boolean redirect_to_batch = false;
    private TextView dayWiseSchedule;
    private RecyclerView rvDayWiseSchedules;
    /**
     * Full schedule list for today from the last date-range response. The adapter may show only
     * the first two entries until "view full schedule" is tapped.
     */
    private ArrayList<DayWiseScheduleServiceType> dayWiseScheduleServiceTypes;
    private DayWiseSchedulesAdapter dayWiseSchedulesAdapter;
    private TextView tvScheduleDate;
    private TextView tvNoSchedule;
    private TextView tvViewFullSchedule;
    /**
     * Schedule start date reported by the server. It replaces the device date in the header and is
     * passed to the calendar screen as the selected date.
     */
    private String currentServerDate;

    /**
     * Reassigned on every scroll event before the gradient is built.
     */
    private int colorForGradient;
    private GradientDrawable drawable1, drawable2;

    /**
     * Any exception in the setup steps is only printed. The screen then stays with whatever views
     * were bound before the failure.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bridge_course_dashboard);
        try {
            Util.setOrientation(this);
            Util.setStatusBarTranslucent(this);
            new PreventScreenCapture(this);

            // Must run before initView, which reads pref to build the board and class label.
            getSharedPrefrencedata();
            initView();
            setTextAndFont();
            // Flags are set last, so they apply even if an earlier step changed them.
            setFlagValues();

        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Static flags tell shared screens which module is active. Exactly one mode, Bridge Course, is
     * left true. Each launch of a shared screen calls this again, because any screen can rewrite
     * these static values.
     */
    private void setFlagValues() {
        PPUConstants.isFoundationMode = false;
        PPUConstants.isGoToSchoolMode = false;
        PPUConstants.isSchoolAtHomeMode = false;
        PPUConstants.isBridgeCourseMode = true;
    }

    /**
     * The schedule request is sent on every start. The list passed to CalendarDataManager just
     * after is whatever this field holds at that moment; handleSchedulesByDateRangeApiResponse
     * later replaces it with the fresh list.
     */
    @Override
    protected void onStart() {
        super.onStart();
        hitSchedulesByDateRangeApi();

        CalendarDataManager.getInstance().setDayWiseScheduleServiceTypes(dayWiseScheduleServiceTypes);
    }

    /**
     * Today's device date is formatted with an English locale, so the digits stay ASCII. For
     * example, the 5th of March 2024 becomes "2024-03-05". The result is delivered to this
     * activity as the CalendarApiListener.
     */
    private void hitSchedulesByDateRangeApi() {
        Date calendarDate = new Date();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        String currentDate = simpleDateFormat.format(calendarDate);

        CalendarApiManager.getInstance().hitSchedulesByDateRangeApi(this, this, currentDate, PPUConstants.BridgeCourseModuleMode);
    }

    /**
     * Binds the views, sets the fixed headings and labels, registers click listeners, sizes the
     * header and installs the scroll-driven toolbar behaviour.
     */
    private void initView() {

        toolbar_foundation = (RelativeLayout) findViewById(R.id.toolbar_foundation);
        txt_batch_detail = (TextView) findViewById(R.id.txt_batch_detail);
        img_foundation_header = (ImageView) findViewById(R.id.img_foundation_header);
        img_foundation_img = (ImageView) findViewById(R.id.img_foundation_img);

        TextView subToolbarfoundation = (TextView) findViewById(R.id.subToolbarfoundation);
        subToolbarfoundation.setText("Bridge Course");

        txt_go_to_school_text_weekly_test = (TextView) findViewById(R.id.txt_go_to_school_text_weekly_test);
        // Each heading is two HTML font spans: a black first word and a coloured second word.
        txt_batch_detail.setText(Html.fromHtml("<font color=#000000>Batch</font> <font color=#1A70AF>Details</font>"));
        txt_go_to_school_text_weekly_test.setText(Html.fromHtml("<font color=#000000>Weekly </font> <font color=#1A70AF>Test</font>"));
        txt_go_to_school_homework_text = (TextView) findViewById(R.id.txt_go_to_school_homework_text);
        txt_go_to_school_text_worksheet = (TextView) findViewById(R.id.txt_go_to_school_text_worksheet);


        txt_go_to_school_text_worksheet.setText(Html.fromHtml("<font color=#000000>Bridge Course </font> <font color=#1A70AF>Mock Test</font>"));


        txt_recorded = (TextView) findViewById(R.id.txt_recorded);
        card_recorded = (CardView) findViewById(R.id.card_recorded);
        rvDayWiseSchedules = (RecyclerView) findViewById(R.id.rvDayWiseSchedules);
        dayWiseSchedule = (TextView) findViewById(R.id.dayWiseSchedule);
        tvScheduleDate = (TextView) findViewById(R.id.tvScheduleDate);
        tvNoSchedule = (TextView) findViewById(R.id.tvNoSchedule);
        tvViewFullSchedule = (TextView) findViewById(R.id.tvViewFullSchedule);

        txt_batch_language_class = (TextView) findViewById(R.id.txt_batch_language_class);
        // The label is built from stored board and class names. An empty string is used for a
        // missing name, which gives "Bridge course ( - )".
        txt_batch_language_class.setText("Bridge course (" + pref.getString(PPUConstants.USER_BOARD_NAME, "") + " - " + pref.getString(PPUConstants.USER_CLASS_NAME, "") + ")");

        txt_batch_start_duration = (TextView) findViewById(R.id.txt_batch_start_duration);
        // Uses the static start text as stored. If it was never set, the label reads "Batch
        // Started- null".
        txt_batch_start_duration.setText("Batch Started- " + PPUConstants.bridge_info_starting_from);

        ImageView back_img_btn_foundation = (ImageView) findViewById(R.id.back_img_btn_foundation);
        ImageView backBtnfoundation = (ImageView) findViewById(R.id.backBtnfoundation);

        // Both back images route through onClick to onBackPressed.
        back_img_btn_foundation.setOnClickListener(this);
        backBtnfoundation.setOnClickListener(this);

        dayWiseSchedule.setOnClickListener(this);

        ImageView header_bg_foundation = (ImageView) findViewById(R.id.header_bg_foundation);
        nestedScrollViewSubject = (NestedScrollView) findViewById(R.id.nestedScrollViewFoundation);
        pb_switch = (ProgressBar) findViewById(R.id.pb_switch);


        rv_recorded_session = (RecyclerView) findViewById(R.id.rv_recorded_session);
        txt_recorded.setText(Html.fromHtml("<font color=#333333>Recorded</font> <font color=#2B84C6>Classes</font>"));
        txt_go_to_school_homework_text = (TextView) findViewById(R.id.txt_go_to_school_homework_text);


        LinearLayout linear_homework_inner = (LinearLayout) findViewById(R.id.linear_homework_inner);
        LinearLayout linear_worksheet_inner = (LinearLayout) findViewById(R.id.linear_worksheet_inner);


        linear_homework_inner.setOnClickListener(this);
        linear_worksheet_inner.setOnClickListener(this);

        txt_homework = (TextView) findViewById(R.id.txt_homework);
        txt_worksheet = (TextView) findViewById(R.id.txt_worksheet);


        RelativeLayout rel_weekly_test = (RelativeLayout) findViewById(R.id.rel_weekly_test);
        rel_weekly_test.setOnClickListener(this);
        weeklyTestPaperName = (TextView) findViewById(R.id.weekly_test_paper_name);
        weeklyTestPaperName = (TextView) findViewById(R.id.weekly_test_paper_name);
        startTestTimeLayout = (LinearLayout) findViewById(R.id.start_test_time_layout);
        txtTime = (TextView) findViewById(R.id.txtTime);
        leftTestTimeLayout = (LinearLayout) findViewById(R.id.left_test_time_layout);
        txt_left_to_join = (TextView) findViewById(R.id.txt_left_to_join);
        testAttemptTextLayout = (LinearLayout) findViewById(R.id.test_attempt_text_layout);
        txt_weekly_test_attempted = (TextView) findViewById(R.id.txt_weekly_test_attempted);
        dateAnnounceSoonLayout = (LinearLayout) findViewById(R.id.date_announce_soon_layout);
        startTestCountdown = (CountdownView) findViewById(R.id.start_test_countdown);
        leftTestCountdown = (CountdownView) findViewById(R.id.left_test_countdown);
        paperTimeText = (TextView) findViewById(R.id.paper_time_text);

        homework_new_img = (ImageView) findViewById(R.id.homework_new_img);
        worksheet_new_img = (ImageView) findViewById(R.id.worksheet_new_img);

        weeklyTestPaperName.setText(Constants.weekly_test_series);
        // setSelected(true) lets a marquee-style TextView scroll long text, if the layout enables
        // ellipsize marquee.
        weeklyTestPaperName.setSelected(true);
        paperTimeText.setSelected(true);
        startTestTimeLayout.setSelected(true);
        leftTestTimeLayout.setSelected(true);

        TextView txt_batch_satrt_date = (TextView) findViewById(R.id.txt_batch_satrt_date);
        txt_batch_duration = (TextView) findViewById(R.id.txt_batch_duration);

        // The batch-type line appears only when a non-empty language string exists; otherwise it
        // is removed from layout with GONE.
        if (PPUConstants.bridge_batch_langauge != null && PPUConstants.bridge_batch_langauge.length() > 0) {
            txt_batch_duration.setText("Batch Type- " + PPUConstants.bridge_batch_langauge);
            txt_batch_duration.setVisibility(View.VISIBLE);
        } else {
            txt_batch_duration.setVisibility(View.GONE);
        }


        // Posting the scroll defers it until after pending layout, so the page opens at the top
        // and not at a focused child.
        if (getWindow().getDecorView().getRootView().isShown() && nestedScrollViewSubject != null) {
            nestedScrollViewSubject.post(new Runnable() {
                @Override
                public void run() {
                    nestedScrollViewSubject.scrollTo(0, 0);
                }
            });
        }


        // Header height in pixels depends on screen resolution. Values below 1400 give 450, values
        // from 1400 to below 1920 give 620, and 1920 or more gives 650. For example, 1600 falls in
        // the middle range and gives 620.
        if (Device_info.getScreenResolution(this) < 1400) {
            header_bg_foundation.getLayoutParams().height = 450;
        } else if (Device_info.getScreenResolution(this) >= 1400 && Device_info.getScreenResolution(this) < (1920)) {
            header_bg_foundation.getLayoutParams().height = 620;
        } else if (Device_info.getScreenResolution(this) >= 1920) {
            header_bg_foundation.getLayoutParams().height = 650;
        } else {
            header_bg_foundation.getLayoutParams().height = 620;
        }

        if (null != nestedScrollViewSubject) {
            // Above a small threshold of 5 pixels, the collapsed toolbar replaces the big header
            // images. For example, scrollY 150 uses the half-alpha gradient, scrollY 400 uses the
            // 0.9-alpha gradient, and scrollY 3 restores the header.
            nestedScrollViewSubject.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                colorForGradient = Color.parseColor("#306DE3");

                if (scrollY > 5 && scrollY < 300) {
                    toolbar_foundation.setVisibility(View.VISIBLE);
                    back_img_btn_foundation.setVisibility(View.GONE);
                    img_foundation_header.setVisibility(View.GONE);
                    img_foundation_img.setVisibility(View.GONE);
                    if (colorForGradient == 0) {
                        drawable1 = new GradientDrawable(
                                GradientDrawable.Orientation.RIGHT_LEFT,
                                new int[]{getResources().getColor(R.color.color_foundation_green),
                                        Color_Gradient_Runtime.getColorWithAlpha(getResources().getColor(R.color.color_foundation),
                                                0.5f)});
                    } else {
                        // Right-to-left gradient from the foundation colour to colorForGradient at
                        // 50% alpha.
                        drawable1 = new GradientDrawable(
                                GradientDrawable.Orientation.RIGHT_LEFT,
                                new int[]{getResources().getColor(R.color.color_foundation),
                                        Color_Gradient_Runtime.getColorWithAlpha(colorForGradient,
                                                0.5f)});
                    }
                    // setBackground exists only from API 16 (Jelly Bean), so older devices use the
                    // deprecated setBackgroundDrawable.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                        toolbar_foundation.setBackgroundDrawable(drawable1);
                    } else {
                        toolbar_foundation.setBackground(drawable1);
                    }
                } else if (scrollY >= 300) {

                    toolbar_foundation.setVisibility(View.VISIBLE);
                    back_img_btn_foundation.setVisibility(View.GONE);
                    img_foundation_header.setVisibility(View.GONE);
                    img_foundation_img.setVisibility(View.GONE);
                    if (colorForGradient == 0) {
                        drawable2 = new GradientDrawable(
                                GradientDrawable.Orientation.RIGHT_LEFT,
                                new int[]{getResources().getColor(R.color.color_foundation_green),
                                        Color_Gradient_Runtime.getColorWithAlpha(getResources().getColor(R.color.color_foundation),
                                                0.9f)});
                    } else {
                        // Same gradient as the lighter band but at 90% alpha, so the toolbar looks
                        // more solid once scrolled further.
                        drawable2 = new GradientDrawable(
                                GradientDrawable.Orientation.RIGHT_LEFT,
                                new int[]{getResources().getColor(R.color.color_foundation),
                                        Color_Gradient_Runtime.getColorWithAlpha(colorForGradient,
                                                0.9f)});
                    }
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                        toolbar_foundation.setBackgroundDrawable(drawable2);
                    } else {
                        toolbar_foundation.setBackground(drawable2);
                    }
                } else {
                    // Near the top of the page the toolbar is hidden and the header images and
                    // back button are shown again.
                    toolbar_foundation.setVisibility(View.GONE);
                    back_img_btn_foundation.setVisibility(View.VISIBLE);
                    img_foundation_header.setVisibility(View.VISIBLE);
                    img_foundation_img.setVisibility(View.VISIBLE);
                }
            });
        }

        setCurrentDate();
        tvViewFullSchedule.setOnClickListener(v -> viewFullSchedule());
    }

    /**
     * Shows a provisional device date, such as "05 March 2024", until the server date from the
     * schedule response replaces it.
     */
    private void setCurrentDate() {
        Date currentDate = new Date();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd MMMM yyyy", Locale.ENGLISH);
        String currentDateText = simpleDateFormat.format(currentDate);

        tvScheduleDate.setText(Constants.TODAY + ", " + currentDateText);
    }

    /**
     * Swaps the adapter's two-item preview for the full list and hides the link. It needs
     * dayWiseSchedulesAdapter, which is built only after a successful schedule response with data.
     */
    private void viewFullSchedule() {
        UtilCommon.logFireBaseEvents(this, "tap_view_full_schedule", "", "", "");

        dayWiseSchedulesAdapter.updateList(dayWiseScheduleServiceTypes);
        tvViewFullSchedule.setVisibility(View.GONE);
    }

    /**
     * Sets the schedule heading text and the font families: weight 2 for the date and 1 for the
     * headings.
     */
    private void setTextAndFont() {
        dayWiseSchedule.setText(Constants.day_wise_schedule);

        GenericFontManager.setFontFamily(this, tvScheduleDate, 2);
        GenericFontManager.setFontFamily(this, dayWiseSchedule, 1);
        GenericFontManager.setFontFamily(this, txt_recorded, 1);
    }

    /**
     * Sends the dashboard request only when a network is present and all three bridge school and
     * section values are non-empty. Otherwise a toast is shown and the tiles keep their earlier or
     * default counts. The result comes back through itemListener, because this activity is passed
     * as the GetResponse.
     */
    private void callDashboardApi() {

        if (Check_Connection.checkingMyNetworkConncetion(this)) {
            if (PPUConstants.bridge_school_id == null || PPUConstants.bridge_school_id.isEmpty()
                    || PPUConstants.bridge_section_id == null || PPUConstants.bridge_section_id.isEmpty()
                    || PPUConstants.bridge_section_name == null || PPUConstants.bridge_section_name.isEmpty()) {
                Toast.makeText(this, Constants.something_went_wrong, Toast.LENGTH_SHORT).show();
                return;
            }

            GetSchoolSessionDashboardTask getSchoolSessionDashboardTask = new GetSchoolSessionDashboardTask(this,
                    PPUConstants.bridge_school_id, PPUConstants.bridge_section_id, PPUConstants.bridge_section_name, this, "dashboard", "", "0", true);
            getSchoolSessionDashboardTask.execute();
        } else {
            Toast.makeText(this, Constants.internetNotAvailable, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Every content tile first checks accessContentRuleBridgeBatch with classId; a false result
     * shows the bridge-expired dialog instead of opening anything.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.back_img_btn_foundation:
            case R.id.backBtnfoundation:
                onBackPressed();
                break;
            case R.id.linear_homework_inner:
                UtilCommon.logFireBaseEvents(this, pref, "foundation_homework_tile", "", "", "");

                if (new ApplicationAccessRules().accessContentRuleBridgeBatch(classId)) {
                    // Compares the string total from the last dashboard response. Only an exact
                    // "0" blocks opening, so an empty string from a missing key still opens the
                    // screen.
                    if (!total_assigned_homeworks.equalsIgnoreCase("0"))
                        openHomeWorkScreen();
                    else
                        Toast.makeText(BridgeCourseDashboardActivity.this, Constants.homework_error_txt, Toast.LENGTH_SHORT).show();
                } else {
                    new Dialog_Class().bridgeExpired(this);
                }
                break;
            case R.id.linear_worksheet_inner:
                UtilCommon.logFireBaseEvents(this, pref, "foundation_worksheet_tile", "", "", "");

                if (new ApplicationAccessRules().accessContentRuleBridgeBatch(classId)) {
                    if (!total_assigned_worksheets.equalsIgnoreCase("0"))
                        loadSubjectFragment();
                    else {
                        // The worksheet tile is labelled as a mock test in Bridge Course mode, so
                        // the empty-state message follows the current static mode flag.
                        if (PPUConstants.isBridgeCourseMode)
                            Toast.makeText(BridgeCourseDashboardActivity.this, Constants.mock_error_txt, Toast.LENGTH_SHORT).show();
                        else
                            Toast.makeText(BridgeCourseDashboardActivity.this, Constants.worksheet_error_txt, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    new Dialog_Class().bridgeExpired(this);
                }

                break;

            case R.id.rel_weekly_test:
                UtilCommon.logFireBaseEvents(this, pref, "foundation_weekly_test_tile", "", "", "");

                if (new ApplicationAccessRules().accessContentRuleBridgeBatch(classId)) {
                    // Flags are re-applied before the launch so the test list runs in Bridge
                    // Course mode. The extras pass the module mode, the last component_id as the
                    // paper id, and the weekly paper name constant.
                    setFlagValues();
                    Intent weeklyTestListIntent = new Intent(this, WeeklyTestListActivity.class);
                    weeklyTestListIntent.putExtra(PPUConstants.ModuleMode, PPUConstants.BridgeCourseModuleMode);
                    weeklyTestListIntent.putExtra("instant_test", false);
                    weeklyTestListIntent.putExtra("paper_id", component_id);
                    weeklyTestListIntent.putExtra(PPUConstants.ModulePaperName, PPUConstants.ModuleWeeklyPaper);
                    startActivity(weeklyTestListIntent);
                    overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                } else {
                    new Dialog_Class().bridgeExpired(this);
                }
                break;

            case R.id.dayWiseSchedule:
                if (new ApplicationAccessRules().accessContentRuleBridgeBatch(classId)) {
                    // Calendar.MONTH is zero-based, so it is sent plus one. For example, March
                    // gives 2, which is sent as "3". The progress dialog stays up until
                    // handleBatchScheduleApiResponse hides it.
                    Calendar calendar = Calendar.getInstance();
                    int month = calendar.get(Calendar.MONTH);
                    int year = calendar.get(Calendar.YEAR);
                    UtilCommon.logFireBaseEvents(this, "foundation_schedule_sign", "", "", "");
                    progressDialog = Util.CustomIndoProgress(this);
                    CalendarApiManager.getInstance().hitGetBatchScheduleApi(this, this, String.valueOf(year),
                            String.valueOf(month + 1), PPUConstants.BridgeCourseModuleMode);
                } else {
                    new Dialog_Class().bridgeExpired(this);
                }
                break;

            default:
                break;
        }
    }

    /**
     * Opens the homework list after restoring the Bridge Course flags, with the standard slide
     * animation.
     */
    private void openHomeWorkScreen() {
        setFlagValues();
        Intent homeWorkIntent = new Intent(this, HomeAssignmentActivity.class);
        startActivity(homeWorkIntent);
        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
    }

    /**
     * Opens the worksheet screen with the worksheet service id and the stored subject list as
     * extras, after restoring the mode flags.
     */
    private void loadSubjectFragment() {
        setFlagValues();

        Intent intent = new Intent(this, WorksheetEmAchieveActivity.class);
        intent.putExtra("worksheetServiceId", PPUConstants.WORKSHEET_SERVICEID);

        intent.putExtra("subScriptSubjects", PPUConstants.user_subect_list);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);

    }

    /**
     * Dashboard callback. It parses whatever JSON arrives, then updates the tiles from the fields.
     * If the response is empty or malformed, the fields keep their previous values and the UI is
     * still redrawn from them.
     */
    @Override
    public void itemListener(String response) {

        ArrayList<SchoolSubjectSession> sessionList = new ArrayList<>();
        ArrayList<String> arrWeeklyTestIds = new ArrayList<>();
        ArrayList<SchoolSubjectRecorded> recordedList = new ArrayList<>();
        if ((response != null) && (!response.isEmpty())) {
            try {
                JSONObject jobj = new JSONObject(response);
                String status = jobj.optString("status");
                // optString returns "" for a missing key, so a partial home_works object can
                // replace "0" defaults with empty strings.
                if (jobj.has("home_works")) {
                    JSONObject homeWorks = jobj.optJSONObject("home_works");
                    if (homeWorks != null) {
                        total_assigned_homeworks = homeWorks.optString("total_assigned_homeworks");
                        submitted_homeworks = homeWorks.optString("submitted_homeworks");
                        pending_homeworks = homeWorks.optString("pending_homeworks");
                        isnew_homeworks = homeWorks.optString("isnew_homeworks");
                    }


                }

                if (jobj.has("worksheets")) {
                    JSONObject worksheets = jobj.optJSONObject("worksheets");
                    if (worksheets != null) {
                        total_assigned_worksheets = worksheets.optString("total_assigned_worksheets");
                        submitted_worksheets = worksheets.optString("submitted_worksheets");
                        pending_worksheets = worksheets.optString("pending_worksheets");
                        isnew_worksheets = worksheets.optString("isnew_worksheets");

                    }
                }

                if (jobj.has("session_subject_list")) {
                    JSONArray session_subject_list = jobj.optJSONArray("session_subject_list");

                    if (session_subject_list != null && session_subject_list.length() > 0) {
                        for (int i = 0; i < session_subject_list.length(); i++) {

                            SchoolSubjectSession session = new SchoolSubjectSession();
                            JSONObject session_subject_obj = session_subject_list.optJSONObject(i);
                            if (session_subject_obj != null) {
                                session.setSessionSubjectId(session_subject_obj.optString("subject_id"));
                                session.setSessionSubjectName(session_subject_obj.optString("subject_name"));
                                session.setSessionSubjectIcon(session_subject_obj.optString("subject_icon"));
                                session.setSessionSubjectColorCode(session_subject_obj.optString("color_code"));
                                // Entries without is_custom_rack default to "0", and null array
                                // entries are skipped.
                                if (session_subject_obj.has("is_custom_rack"))
                                    session.setIs_custom_rack(session_subject_obj.optString("is_custom_rack"));
                                else
                                    session.setIs_custom_rack("0");
                                sessionList.add(session);
                            }
                        }
                    }
                }

                // Parsed in its own try, so a failure in the recorded list does not stop
                // weekly_test_info from being read.
                try {
                    if (jobj.has("recorded_subject_list")) {
                        JSONArray recorded_subject_list = jobj.optJSONArray("recorded_subject_list");
                        if (recorded_subject_list != null && recorded_subject_list.length() > 0) {
                            for (int i = 0; i < recorded_subject_list.length(); i++) {
                                SchoolSubjectRecorded session = new SchoolSubjectRecorded();
                                JSONObject session_subject_obj = recorded_subject_list.optJSONObject(i);
                                // Empty objects are skipped as well as nulls, so only populated
                                // subjects reach the recorded-classes card.
                                if (session_subject_obj != null && session_subject_obj.length() > 0) {
                                    session.setSessionSubjectId(session_subject_obj.optString("subject_id"));
                                    session.setSessionSubjectName(session_subject_obj.optString("subject_name"));
                                    session.setSessionSubjectIcon(session_subject_obj.optString("subject_icon"));
                                    session.setSessionSubjectColorCode(session_subject_obj.optString("color_code"));
                                    if (session_subject_obj.has("is_custom_rack"))
                                        session.setIs_custom_rack(session_subject_obj.optString("is_custom_rack"));
                                    else
                                        session.setIs_custom_rack("0");
                                    recordedList.add(session);
                                }
                            }
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (jobj.has("weekly_test_info")) {
                    JSONObject weekly_test_info = jobj.optJSONObject("weekly_test_info");
                    if (weekly_test_info != null) {

                        // These strings drive weeklyDashboardWork. The timer values are seconds as
                        // text, and currentTime and end_date are date strings converted by
                        // Global_Date.millisfromdate.
                        component_id = weekly_test_info.optString("component_id");
                        String component_name = weekly_test_info.optString("component_name");
                        String component_tagline = weekly_test_info.optString("component_tagline");
                        start_timer_sec = weekly_test_info.optString("start_timer_sec");
                        testEntry_EndTime = weekly_test_info.optString("end_timer_sec");
                        paper_name = weekly_test_info.optString("paper_name");
                        String assign_auto_id = weekly_test_info.optString("assign_auto_id");
                        String test_paper_id = weekly_test_info.optString("test_paper_id");
                        String paper_duration = weekly_test_info.optString("paper_duration");
                        currentTime = weekly_test_info.optString("currentTime");

                        start_date = weekly_test_info.optString("start_date");
                        end_date = weekly_test_info.optString("end_date");

                    }
                }


            } catch (JSONException ex) {
                ex.printStackTrace();
            }
        }


        /*  check the recorded section data  */
        if (recordedList.size() > 0) {
            card_recorded.setVisibility(View.VISIBLE);
            txt_recorded.setVisibility(View.VISIBLE);
            rv_recorded_session.setVisibility(View.VISIBLE);
            RecordedSessionSubjectAdpater recordedSessionSubjectAdpater = new RecordedSessionSubjectAdpater(this, recordedList, PPUConstants.BridgeCourseModuleMode, this);
            rv_recorded_session.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
            rv_recorded_session.setNestedScrollingEnabled(false);
            rv_recorded_session.setAdapter(recordedSessionSubjectAdpater);
            recordedSessionSubjectAdpater.notifyDataSetChanged();
        } else {
            card_recorded.setVisibility(View.GONE);
        }


        if (isnew_homeworks.equalsIgnoreCase("1")) {
            homework_new_img.setVisibility(View.VISIBLE);
        } else {
            homework_new_img.setVisibility(View.GONE);
        }
        // Counts are bolded inside an HTML string. For example, submitted 3 and pending 2 give
        // bold "3 " before Constants.submitted and bold "2 " before the pending text.
        String home_work_text = "<b>" + submitted_homeworks + " </b>" + Constants.submitted + ", <b>" + pending_homeworks + " </b>" + Constants.pending_submissions_txt;
        txt_homework.setText(Html.fromHtml(home_work_text));

        if (isnew_worksheets.equalsIgnoreCase("1")) {
            worksheet_new_img.setVisibility(View.VISIBLE);
        } else {
            worksheet_new_img.setVisibility(View.GONE);
        }
        String worksheet_text = "<b>" + submitted_worksheets + " </b>" + Constants.submitted + ",<b>" + pending_worksheets + " </b>" + Constants.pending_submissions_txt;
        txt_worksheet.setText(Html.fromHtml(worksheet_text));


        // The weekly tile is refreshed last, after the timer fields from this response are stored.
        weeklyDashboardWork();
    }


    /**
     * Picks the weekly-test tile state from start_timer_sec. "-1" defers to
     * manageUserPaperAttemptedStatus, "0" means the test is open now, and any other value is the
     * number of seconds until it opens.
     */
    private void weeklyDashboardWork() {

        // The date range text is shown only when both dates are present. A ParseException from
        // formatting is printed and leaves the earlier text.
        if (start_date == null || end_date == null || start_date.isEmpty() || end_date.isEmpty()) {
            paperTimeText.setVisibility(View.GONE);
        } else {
            paperTimeText.setVisibility(View.VISIBLE);
            try {
                paperTimeText.setText(Html.fromHtml(Global_Date.ModifiedUpcomingDateForCAFoundation(start_date, end_date)));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // An empty paper name falls back to the generic weekly test series title.
        if (paper_name != null && paper_name.equalsIgnoreCase(""))
            weeklyTestPaperName.setText(Constants.weekly_test_series);
        else
            weeklyTestPaperName.setText(paper_name);
        // hrs is the milliseconds left until end_date, measured from the server's currentTime and
        // not the device clock. It stays 0 when currentTime is empty.
        long hrs = 0;

        if (currentTime != null && !currentTime.isEmpty() && !currentTime.equalsIgnoreCase("")) {
            long currentTimeInMiliSeconds = 0;
            currentTimeInMiliSeconds = Global_Date.millisfromdate(currentTime);
            if (!end_date.equalsIgnoreCase("")) {
                // For example, an end 2 hours after currentTime gives 7,200,000 ms.
                hrs = Global_Date.millisfromdate(end_date) - currentTimeInMiliSeconds;
            }
        }

        if (start_timer_sec != null && !start_timer_sec.isEmpty()) {
            switch (start_timer_sec) {
                case "-1":
                case "":
                    manageUserPaperAttemptedStatus(hrs);
                    break;

                // The test is already open, so only the "left to join" countdown runs, for hrs
                // milliseconds.
                case "0":
                    startTestTimeLayout.setVisibility(View.GONE);
                    leftTestTimeLayout.setVisibility(View.VISIBLE);
                    txt_left_to_join.setText(Constants.left_to_join_txt);
                    leftTestCountdown.setVisibility(View.VISIBLE);
                    leftTestCountdown.start(hrs);
                    paperTimeText.setVisibility(View.VISIBLE);
                    dateAnnounceSoonLayout.setVisibility(View.GONE);
                    testAttemptTextLayout.setVisibility(View.GONE);
                    break;

                // start_timer_sec must parse as a whole number of seconds; Long.parseLong throws
                // NumberFormatException otherwise.
                default:
                    startTestTimeLayout.setVisibility(View.VISIBLE);
                    txtTime.setText(Constants.starts_in + ": ");
                    testAttemptTextLayout.setVisibility(View.GONE);
                    leftTestTimeLayout.setVisibility(View.GONE);
                    dateAnnounceSoonLayout.setVisibility(View.GONE);

                    // This countdown starts from hrs as computed when the response arrived. The
                    // time spent waiting on the start countdown is subtracted from it.
                    long leftTestDurationStartTestTime = hrs - Long.parseLong(start_timer_sec) * 1000;

                    // For example, "90" starts a 90,000 ms countdown. With hrs at 3,600,000, the
                    // join countdown that follows runs for 3,510,000 ms.
                    startTestCountdown.start(Long.parseLong(start_timer_sec) * 1000);
                    startTestCountdown.setOnCountdownEndListener(cv -> {
                        startTestTimeLayout.setVisibility(View.GONE);
                        testAttemptTextLayout.setVisibility(View.GONE);
                        leftTestTimeLayout.setVisibility(View.VISIBLE);
                        txt_left_to_join.setText(Constants.left_to_join_txt);

                        leftTestCountdown.setVisibility(View.VISIBLE);
                        leftTestCountdown.start(leftTestDurationStartTestTime);

                        // When the join window also ends, the tile switches to the "announced
                        // soon" state and the paper name loses its icon and click handler.
                        leftTestCountdown.setOnCountdownEndListener(cv2 -> {
                            leftTestTimeLayout.setVisibility(View.GONE);
                            testAttemptTextLayout.setVisibility(View.GONE);
                            dateAnnounceSoonLayout.setVisibility(View.VISIBLE);

                            weeklyTestPaperName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                            weeklyTestPaperName.setOnClickListener(null);
                        });
                    });
                    break;
            }
        }
    }

    /**
     * Used when start_timer_sec is "-1". testEntry_EndTime "-1" means no active test. A non-empty
     * paper name means a test is running with hrs left. Otherwise the remaining case shows the
     * attempted message.
     */
    private void manageUserPaperAttemptedStatus(long hrs) {
        if (testEntry_EndTime.equalsIgnoreCase("-1")) {
            startTestTimeLayout.setVisibility(View.GONE);
            leftTestTimeLayout.setVisibility(View.GONE);
            testAttemptTextLayout.setVisibility(View.GONE);
            dateAnnounceSoonLayout.setVisibility(View.VISIBLE);

            weeklyTestPaperName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        } else if (paper_name != null && !paper_name.isEmpty()) {
            startTestTimeLayout.setVisibility(View.GONE);
            leftTestTimeLayout.setVisibility(View.VISIBLE);
            txt_left_to_join.setText(Constants.left_to_join_txt);
            dateAnnounceSoonLayout.setVisibility(View.GONE);
            paperTimeText.setVisibility(View.VISIBLE);

            testAttemptTextLayout.setVisibility(View.GONE);

            leftTestCountdown.setVisibility(View.VISIBLE);
            // Counts down the remaining hrs. When it reaches zero, onEnd moves the tile to the
            // "announced soon" state and hides the date text.
            leftTestCountdown.start(hrs);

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
        } else {      // no paper name: show the test as already attempted
            startTestTimeLayout.setVisibility(View.GONE);
            txt_weekly_test_attempted.setText(Constants.test_attemted_txt);
            testAttemptTextLayout.setVisibility(View.VISIBLE);
            dateAnnounceSoonLayout.setVisibility(View.GONE);
            paperTimeText.setVisibility(View.GONE);
            leftTestTimeLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Loads pref and overwrites each id only when the stored string is non-empty. Any exception is
     * printed, and the field defaults stay in place.
     */
    private void getSharedPrefrencedata() {
        try {
            pref = SharedPrefrences.getPreferences(this);
            if (pref.getString(PPUConstants.USER_BOARD_ID, "") != null & !pref.getString(PPUConstants.USER_BOARD_ID, "").equalsIgnoreCase("")) {
                boardId = pref.getString(PPUConstants.USER_BOARD_ID, "");
            }
            if (pref.getString(PPUConstants.USER_CLASS_ID, "") != null & !pref.getString(PPUConstants.USER_CLASS_ID, "").equalsIgnoreCase("")) {
                classId = pref.getString(PPUConstants.USER_CLASS_ID, "");
            }
            if (pref.getString(PPUConstants.USERID, "") != null & !pref.getString(PPUConstants.USERID, "").equalsIgnoreCase("")) {
                user_id = pref.getString(PPUConstants.USERID, "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Result of the month schedule request started from the day-wise heading. It always hides the
     * progress dialog first.
     */
    @Override
    public void handleBatchScheduleApiResponse(BatchScheduleResponse batchScheduleResponse) {
        if (null != progressDialog) {
            Util.hideProgressDialog(progressDialog);
        }
        if (null != batchScheduleResponse) {
            // The current day list is stored again before launching, so the calendar screen can
            // read it from the CalendarDataManager singleton.
            CalendarDataManager.getInstance().setDayWiseScheduleServiceTypes(dayWiseScheduleServiceTypes);
            Intent intent = new Intent(this, SchoolAtHomeCalendarActivity.class);
            intent.putExtra("BatchScheduleResponse", batchScheduleResponse);
            intent.putExtra("currentSelectedDate", currentServerDate);
            intent.putExtra(PPUConstants.ModuleMode, PPUConstants.BridgeCourseModuleMode);
            startActivity(intent);

            overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
        } else {
            // A null response means no month data, so the user sees a toast and the calendar is
            // not opened.
            Toast.makeText(this, "No Schedule Present", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Only status 1 counts as success. Any other status, or null, shows the "no schedule" text.
     */
    @Override
    public void handleSchedulesByDateRangeApiResponse(GetSchedulesByDateRangeResponse getSchedulesByDateRangeResponse) {
        if (null != getSchedulesByDateRangeResponse && getSchedulesByDateRangeResponse.getStatus() == 1) {
            currentServerDate = getSchedulesByDateRangeResponse.getScheduleStartDate();
            tvScheduleDate.setText(Constants.TODAY + ", " + CalendarDataManager.getInstance().getDdMmmYyyyFormat(currentServerDate));

            dayWiseScheduleServiceTypes = CalendarDataManager.getInstance().prepareDayWiseScheduleServiceTypeList(getSchedulesByDateRangeResponse);
            CalendarDataManager.getInstance().setDayWiseScheduleServiceTypes(dayWiseScheduleServiceTypes);
            if (Util.doesCollectionContainData(dayWiseScheduleServiceTypes)) {
                rvDayWiseSchedules.setVisibility(View.VISIBLE);
                tvNoSchedule.setVisibility(View.GONE);

                ArrayList<DayWiseScheduleServiceType> dayWiseScheduleServiceTypeList = dayWiseScheduleServiceTypes;
                // More than two entries shows a two-item preview plus the "view full schedule"
                // link. For example, 5 entries show the first 2 until the link swaps in all 5.
                if (dayWiseScheduleServiceTypes.size() > 2) {
                    dayWiseScheduleServiceTypeList = prepareDayWiseScheduleServiceTypeListLimitTwo();
                    tvViewFullSchedule.setVisibility(View.VISIBLE);
                }
                rvDayWiseSchedules.setLayoutManager(new LinearLayoutManager(this));
                // A new adapter is built per response. Its dialog callback is display_dialog, and
                // it receives the server date and the module mode.
                dayWiseSchedulesAdapter = new DayWiseSchedulesAdapter(this, dayWiseScheduleServiceTypeList, currentServerDate, PPUConstants.BridgeCourseModuleMode, this::display_dialog);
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
     * Copies the first two entries. Only called when the list has more than two, so both indexes
     * exist.
     */
    private ArrayList<DayWiseScheduleServiceType> prepareDayWiseScheduleServiceTypeListLimitTwo() {
        ArrayList<DayWiseScheduleServiceType> list = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            list.add(dayWiseScheduleServiceTypes.get(i));
        }
        return list;
    }

    /**
     * Adapter callback. A true flag shows the bridge-expired dialog, and false does nothing.
     */
    @Override
    public void display_dialog(Boolean moduleName, int position) {
        if (moduleName) {
            new Dialog_Class().bridgeExpired(this);
        }
    }

    /**
     * The dashboard is fetched on every resume, so counts and timers refresh after returning from
     * any opened screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        PPUConstants.FromFoundationDashboard = false;
        setUIData();

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Logs the resume and starts the dashboard request.
     */
    private void setUIData() {
        LogEm.e("EM", "OnResume");
        callDashboardApi();
    }
}
