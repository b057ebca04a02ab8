/*
 * Drives the foundation-course dashboard, which shows the schedule, homework, worksheet,
 * weekly-test and recorded-session tiles, along with trial and batch details and buy packages.
 * onCreate binds the views, loads the board, class and user ids from shared preferences and
 * applies fonts. onStart requests today's schedule, and the CalendarApiManager callback fills the
 * day-wise list. Each onResume runs setUIData, which paints batch and trial state from static
 * PPUConstants fields and then starts three jobs: the dashboard task (its JSON reaches
 * itemListener), the package download (DownloadPackages, then PostOnUi, then clickOnBuyPackage,
 * then BuyPackage) and the batch-count task. Tile taps check classId through
 * ApplicationAccessRules and either launch a feature screen after setFlagValues or show the
 * access-expired dialog.
 */
package com.Mivinex.india_new_jan_2019.foundation;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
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

import com.Mivinex.india_new_jan_2019.go_to_school.LeactureNoteWebPlayerActivity;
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
import com.Mivinex.Sysavan.Utility.PreventScreenCapture;
import com.Mivinex.Sysavan.Utility.Singleton;
import com.Mivinex.Sysavan.Utility.UtilCommon;
import com.Mivinex.Sysavan.Utility.WebUtils;
import com.Mivinex.Sysavan.sma.activities.HomeAssignmentActivity;
import com.Mivinex.Sysavan.sma.activities.WorksheetEmAchieveActivity;
import com.Mivinex.india_new_jan_2019.foundation.Adapter.FoundationSchoolAtHomePackageAdapter;
import com.Mivinex.india_new_jan_2019.go_to_school.Model.SchoolSubjectRecorded;
import com.Mivinex.india_new_jan_2019.go_to_school.Model.SchoolSubjectSession;
import com.Mivinex.india_new_jan_2019.go_to_school.Tasks.GetResponse;
import com.Mivinex.india_new_jan_2019.go_to_school.Tasks.GetSchoolSessionDashboardTask;
import com.Mivinex.india_new_jan_2019.go_to_school.WeeklyTestListActivity;
import com.Mivinex.india_new_jan_2019.india_dashboard.global.Global_Date;
import com.Mivinex.india_new_jan_2019.school_at_home.Adapter.DayWiseSchedulesAdapter;
import com.Mivinex.india_new_jan_2019.school_at_home.Adapter.RecordedSessionSubjectAdpater;
import com.Mivinex.india_new_jan_2019.school_at_home.BatchSwitchingSchoolAtHomeActivity;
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

/**
 * Acts as its own listener for every async source. GetResponse delivers the dashboard JSON to
 * itemListener, and CalendarApiListener delivers the two schedule callbacks. DialogDisplayListener
 * lets the schedule adapter ask for the access-expired dialog, and GoToBuyPackagePurchase receives
 * taps from the package adapter.
 */
public class FoundationDashboardActivity extends AppCompatActivity implements View.OnClickListener, GetResponse, DialogDisplayListener, CalendarApiManager.CalendarApiListener, GoToBuyPackagePurchase {
    /**
     * Static, so it is shared by every instance of this screen. BuyPackage writes the tapped
     * package position here in both of its branches before acting on that package.
     */
    public static int item_pos;
    /**
     * Board and class default to "0" and are replaced only by non-empty stored values.
     * DownloadPackages treats the pair "0"/"0" as missing, and classId is the argument of every
     * access-rule check on this screen.
     */
    String boardId = "0";
    String classId = "0";
    /**
     * Stays empty when no user id is stored. BuyPackage then does nothing, because it needs a
     * value other than "" and "id".
     */
    String user_id = "";
    private LinearLayout linear_foundation_freetrail;
    private ImageView img_foundation_header;
    private ImageView img_foundation_img;
    private TextView txt_go_to_school_text_weekly_test;
    private TextView txt_go_to_school_homework_text;
    private TextView txt_go_to_school_text_worksheet;
    private TextView txt_recorded;
    private TextView foundation_buy_package;
    private TextView foundation_buy_enroll;
    private LinearLayout linear_foundation_buy_package;
    private RecyclerView buy_package_rv;
    private TextView freel_trial_txt;
    private TextView buy_txt;
    private TextView choose_same_batch_txt;
    private TextView txt_batch_language_class;
    private TextView txt_batch_start_duration;
    private TextView txt_foundation_courses;
    private TextView txt_readmore;
    private TextView txt_batch_duration;
    private LinearLayout linear_switch_batch_btn;
    private ProgressBar pb_switch;
    private RecyclerView rv_recorded_session;
    private CardView card_recorded;
    private TextView txt_homework;
    private TextView txt_worksheet;
    private TextView weeklyTestPaperName;
    private LinearLayout startTestTimeLayout;
    private TextView txtTime;
    private LinearLayout leftTestTimeLayout;
    private TextView txt_left_to_join;
    private LinearLayout testAttemptTextLayout;
    private TextView txt_weekly_test_attempted;
    private LinearLayout dateAnnounceSoonLayout;
    private CountdownView startTestCountdown;
    private CountdownView leftTestCountdown;
    private TextView paperTimeText;
    private ImageView homework_new_img;
    private ImageView worksheet_new_img;
    /**
     * Rebuilt on the background thread by DownloadPackages. The UI never reads it directly;
     * onPostExecute copies it into list_packagedata_updated only when it is non-empty.
     */
    private ArrayList<Model_Buy_ValidityList> list_packagedata = new ArrayList<>();
    /**
     * The list that the package adapter shows and that BuyPackage indexes by position. Because the
     * adapter and the buy handler share the same list, a tapped position always maps to the row
     * the user saw.
     */
    private ArrayList<Model_Buy_ValidityList> list_packagedata_updated = new ArrayList<>();
    /**
     * Stays null until a schedule response with status 1 arrives. Each such response replaces it,
     * and it is also pushed into CalendarDataManager so the calendar screen reads the same list.
     */
    private ArrayList<DayWiseScheduleServiceType> dayWiseScheduleServiceTypes;
    /**
     * Created only in the schedule handler when there is at least one entry. viewFullSchedule
     * relies on it existing, which holds because the "view full" link is shown only in that case.
     */
    private DayWiseSchedulesAdapter dayWiseSchedulesAdapter;
    private TextView dayWiseSchedule;
    private TextView tvScheduleDate;
    private TextView tvNoSchedule;
    private TextView tvViewFullSchedule;
    private RelativeLayout toolbar_foundation;
    private RecyclerView rvDayWiseSchedules;
    private LinearLayout lnrBuyLink;
    private Dialog progressDialog;
    /**
     * Filled from weekly_test_info. weeklyDashboardWork uses the pair both for the paper-time text
     * and for the end instant of the join countdown.
     */
    private String end_date, start_date;
    /**
     * The schedule start date reported by the server. It replaces the device date in the header
     * and is handed to the schedule adapter and to the calendar screen.
     */
    private String currentServerDate;
    SharedPreferences pref;
    String currency_type = "";
    private String paper_name;
    /**
     * Starts at 1, which sends BuyPackage to the package-detail payment branch; any other value
     * takes the subscription-dialog branch.
     */
    int tab_pos = 1;
    /**
     * Dashboard counters are kept as strings from the JSON, and each defaults to "0" until a
     * response supplies a value. The total counts gate the homework and worksheet tiles, and the
     * isnew flags ("1") show the "new" badges.
     */
    private String pending_worksheets = "0";
    private String submitted_worksheets = "0";
    private String total_assigned_worksheets = "0";
    private String pending_homeworks = "0";
    private String submitted_homeworks = "0";
    private String total_assigned_homeworks = "0";
    private String isnew_worksheets = "0";
    private String isnew_homeworks = "0";
    /**
     * Weekly-test component id from the dashboard response. The weekly-test tile passes it on as
     * "paper_id".
     */
    String component_id = "";
    /**
     * Seconds until the weekly test opens. "0" means it is open now, "-1" or "" defers to
     * manageUserPaperAttemptedStatus, and any other value is a countdown in seconds.
     */
    private String start_timer_sec;
    /**
     * End-timer value from weekly_test_info. The value "-1" makes manageUserPaperAttemptedStatus
     * show the "date announced soon" layout.
     */
    private String testEntry_EndTime;
    /**
     * Server "current time" used as the starting instant when computing how long the test stays
     * joinable.
     */
    private String currentTime;
    private GradientDrawable drawable1;
    private GradientDrawable drawable2;
    /**
     * Reassigned at the start of every scroll event before the toolbar gradient is built.
     */
    private int colorForGradient;
    /**
     * Set by the GetBatchCountTask callback. When true, the switch-batch button opens batch
     * switching; when false, it shows the count-exceeded sheet.
     */
    private boolean redirect_to_batch = false;

    /**
     * initView must run before setTextAndFont, which styles the views it binds. Preferences are
     * read here so that classId is ready before onResume calls setUIData and the access checks.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_foundation_course_dashboard);
        Util.setOrientation(this);
        Util.setStatusBarTranslucent(this);
        new PreventScreenCapture(this);
        initView();
        getSharedPrefrencedata();
        setTextAndFont();
    }

    /**
     * Marks foundation as the only active module in the static PPUConstants flags. It is called
     * just before launching the homework, worksheet or weekly-test screens, which run in the mode
     * these flags describe.
     */
    private void setFlagValues() {
        PPUConstants.isFoundationMode = true;
        PPUConstants.isGoToSchoolMode = false;
        PPUConstants.isSchoolAtHomeMode = false;
        PPUConstants.isBridgeCourseMode = false;
    }

    /**
     * Refetches today's schedule every time the screen becomes visible. The current list, which
     * may be stale or still null, is pushed to CalendarDataManager right away; the response
     * handler pushes the fresh list when it arrives.
     */
    @Override
    protected void onStart() {
        super.onStart();
        hitSchedulesByDateRangeApi();
        CalendarDataManager.getInstance().setDayWiseScheduleServiceTypes(dayWiseScheduleServiceTypes);
    }

    /**
     * Formats today's device date as yyyy-MM-dd with an English locale, so the digits and pattern
     * do not depend on the device language. This activity is both the context and the listener, so
     * the reply arrives in handleSchedulesByDateRangeApiResponse.
     */
    private void hitSchedulesByDateRangeApi() {
        Date currentDate = new Date();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        String todayDate = simpleDateFormat.format(currentDate);
        CalendarApiManager.getInstance().hitSchedulesByDateRangeApi(this, this, todayDate, PPUConstants.FoundationModuleMode);
    }


    /**
     * Binds the views and registers this activity as their click listener. It also sizes the
     * header for the screen, installs the scroll-driven toolbar and shows the device date until
     * the server date arrives.
     */
    private void initView() {
        toolbar_foundation = (RelativeLayout) findViewById(R.id.toolbar_foundation);
        linear_foundation_freetrail = (LinearLayout) findViewById(R.id.linear_foundation_freetrail);
        img_foundation_header = (ImageView) findViewById(R.id.img_foundation_header);
        img_foundation_img = (ImageView) findViewById(R.id.img_foundation_img);
        TextView subToolbarFoundation = (TextView) findViewById(R.id.subToolbarfoundation);
        txt_go_to_school_text_weekly_test = (TextView) findViewById(R.id.txt_go_to_school_text_weekly_test);
        txt_go_to_school_homework_text = (TextView) findViewById(R.id.txt_go_to_school_homework_text);
        txt_go_to_school_text_worksheet = (TextView) findViewById(R.id.txt_go_to_school_text_worksheet);
        txt_recorded = (TextView) findViewById(R.id.txt_recorded);
        foundation_buy_package = (TextView) findViewById(R.id.foundation_buy_package);
        foundation_buy_enroll = (TextView) findViewById(R.id.foundation_buy_enroll);
        linear_foundation_buy_package = (LinearLayout) findViewById(R.id.linear_foundation_buy_package);
        buy_package_rv = (RecyclerView) findViewById(R.id.buy_package_rv);
        rvDayWiseSchedules = findViewById(R.id.rvDayWiseSchedules);
        dayWiseSchedule = findViewById(R.id.dayWiseSchedule);
        tvScheduleDate = findViewById(R.id.tvScheduleDate);
        tvNoSchedule = findViewById(R.id.tvNoSchedule);
        tvViewFullSchedule = findViewById(R.id.tvViewFullSchedule);
        // The buy-package list scrolls horizontally. Its adapter is attached later, in PostOnUi,
        // once the packages have been downloaded.
        buy_package_rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        currency_type = "\u20B9 ";
        // Cleared here and again in onResume. It is set to true only in BuyPackage, right before
        // the payment screen opens.
        PPUConstants.FromFoundationDashboard = false;
        freel_trial_txt = (TextView) findViewById(R.id.freel_trial_txt);
        buy_txt = (TextView) findViewById(R.id.buy_txt);
        choose_same_batch_txt = (TextView) findViewById(R.id.choose_same_batch_txt);
        lnrBuyLink = (LinearLayout) findViewById(R.id.lnrBuyLink);
        lnrBuyLink.setOnClickListener(this);
        txt_batch_language_class = (TextView) findViewById(R.id.txt_batch_language_class);
        txt_batch_start_duration = (TextView) findViewById(R.id.txt_batch_start_duration);
        ImageView backImgBtnFoundation = (ImageView) findViewById(R.id.back_img_btn_foundation);
        ImageView backBtnFoundation = (ImageView) findViewById(R.id.backBtnfoundation);
        backImgBtnFoundation.setOnClickListener(this);
        backBtnFoundation.setOnClickListener(this);
        dayWiseSchedule.setOnClickListener(this);
        ImageView headerBgFoundation = (ImageView) findViewById(R.id.header_bg_foundation);
        NestedScrollView nestedScrollViewSubject = (NestedScrollView) findViewById(R.id.nestedScrollViewFoundation);
        pb_switch = (ProgressBar) findViewById(R.id.pb_switch);
        rv_recorded_session = (RecyclerView) findViewById(R.id.rv_recorded_session);
        card_recorded = (CardView) findViewById(R.id.card_recorded);
        txt_recorded = (TextView) findViewById(R.id.txt_recorded);


        txt_go_to_school_homework_text = (TextView) findViewById(R.id.txt_go_to_school_homework_text);
        LinearLayout linearHomeworkInner = (LinearLayout) findViewById(R.id.linear_homework_inner);
        LinearLayout linearWorksheetInner = (LinearLayout) findViewById(R.id.linear_worksheet_inner);
        TextView dateToBeAnnounced = (TextView) findViewById(R.id.date_to_be_announced);
        TextView subToolbar = (TextView) findViewById(R.id.subToolbar);

        linearHomeworkInner.setOnClickListener(this);
        linearWorksheetInner.setOnClickListener(this);


        txt_go_to_school_text_worksheet = (TextView) findViewById(R.id.txt_go_to_school_text_worksheet);
        txt_homework = (TextView) findViewById(R.id.txt_homework);
        txt_worksheet = (TextView) findViewById(R.id.txt_worksheet);

        RelativeLayout relWeeklyTest = (RelativeLayout) findViewById(R.id.rel_weekly_test);
        txt_go_to_school_text_weekly_test = (TextView) findViewById(R.id.txt_go_to_school_text_weekly_test);


        relWeeklyTest.setOnClickListener(this);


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
        weeklyTestPaperName.setSelected(true);
        paperTimeText.setSelected(true);
        startTestTimeLayout.setSelected(true);
        leftTestTimeLayout.setSelected(true);
        TextView txtBatchSatrtDate = (TextView) findViewById(R.id.txt_batch_satrt_date);
        txt_foundation_courses = (TextView) findViewById(R.id.txt_foundation_courses);
        txt_readmore = (TextView) findViewById(R.id.txt_readmore);
        txt_batch_duration = (TextView) findViewById(R.id.txt_batch_duration);
        linear_switch_batch_btn = (LinearLayout) findViewById(R.id.linear_switch_batch_btn);
        txt_readmore.setOnClickListener(this);
        linear_switch_batch_btn.setOnClickListener(this);
        // Disabled until the batch-count callback in batchDisplay has set redirect_to_batch. Until
        // then a tap cannot act on the default false value.
        linear_switch_batch_btn.setEnabled(false);

        // The scroll to the top is posted so that it runs after the pending layout pass; a
        // scrollTo before layout would have nothing to scroll.
        if (getWindow().getDecorView().getRootView().isShown() && nestedScrollViewSubject != null) {


            nestedScrollViewSubject.post(new Runnable() {
                @Override
                public void run() {
                    nestedScrollViewSubject.scrollTo(0, 0);
                }
            });
        }


        // Picks the header height in pixels from the value Device_info.getScreenResolution
        // returns: below 1400 gives 450, 1400 to 1919 gives 620, and 1920 or more gives 650.
        if (Device_info.getScreenResolution(this) < 1400) {
            headerBgFoundation.getLayoutParams().height = 450;


        } else if (Device_info.getScreenResolution(this) >= 1400 && Device_info.getScreenResolution(this) < 1920) {
            headerBgFoundation.getLayoutParams().height = 620;

        } else if (Device_info.getScreenResolution(this) >= 1920) {
            headerBgFoundation.getLayoutParams().height = 650;

        } else {
            headerBgFoundation.getLayoutParams().height = 620;
        }
        if (nestedScrollViewSubject != null) {
            // The toolbar has three scroll bands. At scrollY 5 or less, the large header and the
            // floating back button show. From 6 to 299, the compact toolbar uses a gradient whose
            // end color is at 0.5 alpha. From 300 up, the alpha is 0.9. For example, scrollY 150
            // gives the half-transparent toolbar. A new GradientDrawable is built on every scroll
            // event within a band.
            nestedScrollViewSubject.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) -> {
                colorForGradient = Color.parseColor("#306DE3");
                if ((scrollY) > 5 && (scrollY) < 300) {
                    toolbar_foundation.setVisibility(View.VISIBLE);
                    backImgBtnFoundation.setVisibility(View.GONE);
                    img_foundation_header.setVisibility(View.GONE);
                    img_foundation_img.setVisibility(View.GONE);
                    if (colorForGradient == 0) {
                        drawable1 = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, new int[]{getResources().getColor(R.color.color_foundation_green), Color_Gradient_Runtime.getColorWithAlpha(getResources().getColor(R.color.color_foundation), (float) 0.5)});
                    } else {
                        drawable1 = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, new int[]{getResources().getColor(R.color.color_foundation), Color_Gradient_Runtime.getColorWithAlpha(colorForGradient, (float) 0.5)});

                    }
                    // setBackground exists only from API 16 (Jelly Bean), so older devices go
                    // through the deprecated setBackgroundDrawable.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                        toolbar_foundation.setBackgroundDrawable(drawable1);
                    } else {
                        toolbar_foundation.setBackground(drawable1);
                    }
                } else if ((scrollY) >= 300) {
                    toolbar_foundation.setVisibility(View.VISIBLE);
                    backImgBtnFoundation.setVisibility(View.GONE);
                    img_foundation_header.setVisibility(View.GONE);
                    img_foundation_img.setVisibility(View.GONE);
                    if (colorForGradient == 0) {
                        drawable2 = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, new int[]{getResources().getColor(R.color.color_foundation_green), Color_Gradient_Runtime.getColorWithAlpha(getResources().getColor(R.color.color_foundation), (float) 0.9)});
                    } else {
                        drawable2 = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, new int[]{getResources().getColor(R.color.color_foundation), Color_Gradient_Runtime.getColorWithAlpha(colorForGradient, (float) 0.9)});

                    }
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                        toolbar_foundation.setBackgroundDrawable(drawable2);
                    } else {
                        toolbar_foundation.setBackground(drawable2);
                    }

                } else {
                    toolbar_foundation.setVisibility(View.GONE);
                    backImgBtnFoundation.setVisibility(View.VISIBLE);
                    img_foundation_header.setVisibility(View.VISIBLE);
                    img_foundation_img.setVisibility(View.VISIBLE);
                }
            });
        }

        // Shows the device date first; handleSchedulesByDateRangeApiResponse later overwrites it
        // with the server date.
        setCurrentDate();
        tvViewFullSchedule.setOnClickListener(view -> viewFullSchedule());
    }

    /**
     * Uses the "dd MMMM yyyy" pattern with the English locale, which prints the full month name,
     * prefixed with the "today" label.
     */
    private void setCurrentDate() {
        Date date = new Date();
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMMM yyyy", Locale.ENGLISH);
        String formattedDate = dateFormat.format(date);
        tvScheduleDate.setText(Constants.TODAY + ", " + formattedDate);
    }

    /**
     * Replaces the two-item preview with the full day-wise list in the existing adapter. The link
     * is then hidden so the list cannot be expanded twice.
     */
    private void viewFullSchedule() {
        UtilCommon.logFireBaseEvents(this, "tap_view_full_schedule", "", "", "");
        dayWiseSchedulesAdapter.updateList(dayWiseScheduleServiceTypes);
        tvViewFullSchedule.setVisibility(View.GONE);
    }

    /**
     * Sets the schedule title and applies the font variants 1, 2 and 3 to the labels. The
     * read-more link is underlined by OR-ing the underline flag into its existing paint flags, so
     * the other flags are kept.
     */
    private void setTextAndFont() {
        dayWiseSchedule.setText(Constants.day_wise_schedule);
        GenericFontManager.setFontFamily(this, tvScheduleDate, 2);
        GenericFontManager.setFontFamily(this, dayWiseSchedule, 1);
        GenericFontManager.setFontFamily(this, txt_go_to_school_text_weekly_test, 1);
        GenericFontManager.setFontFamily(this, txt_go_to_school_homework_text, 1);
        GenericFontManager.setFontFamily(this, txt_go_to_school_text_worksheet, 1);
        GenericFontManager.setFontFamily(this, txt_recorded, 1);
        GenericFontManager.setFontFamily(this, foundation_buy_package, 1);
        GenericFontManager.setFontFamily(this, txt_batch_language_class, 2);
        GenericFontManager.setFontFamily(this, foundation_buy_enroll, 3);
        GenericFontManager.setFontFamily(this, txt_batch_start_duration, 3);
        GenericFontManager.setFontFamily(this, txt_readmore, 2);
        txt_readmore.setPaintFlags(txt_readmore.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);


    }

    /**
     * Requires a connection and non-empty foundation school, section id and section name from
     * PPUConstants; otherwise it shows a toast. The task is given this activity as its response
     * listener, so its JSON comes back through itemListener.
     */
    private void callDashboardApi() {
        if (Check_Connection.checkingMyNetworkConncetion(this)) {
            if (PPUConstants.foundation_school_id != null && !PPUConstants.foundation_school_id.isEmpty() && PPUConstants.foundation_section_id != null && !PPUConstants.foundation_section_id.isEmpty() && PPUConstants.foundation_section_name != null && !PPUConstants.foundation_section_name.isEmpty()) {
                new GetSchoolSessionDashboardTask(this, PPUConstants.foundation_school_id, PPUConstants.foundation_section_id, PPUConstants.foundation_section_name, this, "dashboard", "", "0", true).execute();
            } else {
                Toast.makeText(this, Constants.something_went_wrong, Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, Constants.internetNotAvailable, Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Downloads buy packages only when the foundation access rule for classId fails. Without a
     * connection, it does nothing and shows no message.
     */
    private void callapi() {
        if (Check_Connection.checkingMyNetworkConncetion(this)) {
            if (!new ApplicationAccessRules().accessRuleFoundationBatch(classId)) {
                new DownloadPackages().execute();
            }
        }

    }

    /**
     * Routes taps on the registered views. The content tiles first check
     * accessContentRuleFoundationBatch(classId) and fall back to the access-expired dialog when
     * that check fails.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backBtnfoundation:
            case R.id.back_img_btn_foundation:
                onBackPressed();
                break;
            // Calendar.MONTH is zero-based, so one is added before sending; January (0) is sent as
            // "1". The progress dialog created here is dismissed in
            // handleBatchScheduleApiResponse.
            case R.id.dayWiseSchedule:
                if (new ApplicationAccessRules().accessContentRuleFoundationBatch(classId)) {
                    Calendar calendar = Calendar.getInstance();
                    int selectedMonth = calendar.get(Calendar.MONTH);
                    int selectedYear = calendar.get(Calendar.YEAR);
                    UtilCommon.logFireBaseEvents(this, "foundation_schedule_sign", "", "", "");
                    progressDialog = Util.CustomIndoProgress(this);
                    CalendarApiManager.getInstance().hitGetBatchScheduleApi(this, this, String.valueOf(selectedYear), String.valueOf(selectedMonth + 1), PPUConstants.FoundationModuleMode);
                } else {
                    ShowAccessExpire(PPUConstants.FoundationModuleMode);
                }
                break;
            case R.id.linear_homework_inner:
                UtilCommon.logFireBaseEvents(this,pref,"foundation_homework_tile","","","");
                if (new ApplicationAccessRules().accessContentRuleFoundationBatch(classId)) {
                    // Only the exact text "0" blocks the homework screen and shows the error
                    // toast; any other value, including the empty string optString gives for a
                    // missing key, opens it.
                    if (!total_assigned_homeworks.equalsIgnoreCase("0")) {
                        openHomeWorkScreen();
                    } else {
                        Toast.makeText(this, Constants.homework_error_txt, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    ShowAccessExpire(PPUConstants.FoundationModuleMode);
                }
                break;
            case R.id.linear_switch_batch_btn:
                // Depends on the value left by the batch-count callback, which is also what
                // enables this button.
                if(redirect_to_batch) {
                    Intent intent = new Intent(this, BatchSwitchingSchoolAtHomeActivity.class);
                    intent.putExtra("batch_of", "foundation");
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                }else{
                    display_batch_count_exceed();
                }
                break;
            case R.id.linear_worksheet_inner:
                UtilCommon.logFireBaseEvents(this,pref,"foundation_worksheet_tile","","","");
                if (new ApplicationAccessRules().accessContentRuleFoundationBatch(classId)) {
                    // Only the exact text "0" in the worksheet total shows the error toast instead
                    // of opening the worksheet screen.
                    if (!total_assigned_worksheets.equalsIgnoreCase("0")){
                        loadSubjectFragment();

                    }else {
                        Toast.makeText(this, Constants.worksheet_error_txt, Toast.LENGTH_SHORT).show();
                    }

                } else {
                    ShowAccessExpire(PPUConstants.FoundationModuleMode);
                }
                break;
            case R.id.lnrBuyLink:
                UtilCommon.logFireBaseEvents(this,pref,"foundation_dashboard_buy_now","","","");
                startActivity(new Intent(this, Buy_Pager.class));
                overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                break;
            // Opens the weekly-test list in foundation mode for the component id from the last
            // dashboard response, marked as not an instant test.
            case R.id.rel_weekly_test:
                UtilCommon.logFireBaseEvents(this,pref,"foundation_weekly_test_tile","","","");
                if (new ApplicationAccessRules().accessContentRuleFoundationBatch(classId)) {
                    setFlagValues();
                    Intent intent = new Intent(this, WeeklyTestListActivity.class);
                    intent.putExtra(PPUConstants.ModuleMode, PPUConstants.FoundationModuleMode);
                    intent.putExtra("instant_test", false);
                    intent.putExtra("paper_id", component_id);
                    intent.putExtra(PPUConstants.ModulePaperName, PPUConstants.ModuleWeeklyPaper);
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                } else {
                    ShowAccessExpire(PPUConstants.FoundationModuleMode);
                }
                break;
            // Does nothing when no read-more URL is set; setUIData also hides the link in that
            // case.
            case R.id.txt_readmore:
                if (PPUConstants.foundation_read_more_url != null && !PPUConstants.foundation_read_more_url.isEmpty()) {
                    Intent intent = new Intent(this, LeactureNoteWebPlayerActivity.class);
                    intent.putExtra("leture_path", PPUConstants.foundation_read_more_url);
                    intent.putExtra("leture_header", "Foundation Courses");
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                }
                break;
        }
    }

    /**
     * Sets the module flags first so the homework screen opens in foundation mode.
     */
    private void openHomeWorkScreen() {
        setFlagValues();
        Intent intent = new Intent(this, HomeAssignmentActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
    }

    /**
     * Passes the worksheet service id and the user's subject list from PPUConstants, after setting
     * the foundation mode flags.
     */
    private void loadSubjectFragment() {
        setFlagValues();
        Intent workSheetSubjectIntent = new Intent(this, WorksheetEmAchieveActivity.class);
        workSheetSubjectIntent.putExtra("worksheetServiceId", PPUConstants.WORKSHEET_SERVICEID);
        workSheetSubjectIntent.putExtra("subScriptSubjects", PPUConstants.user_subect_list);
        startActivity(workSheetSubjectIntent);
        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
    }

    /**
     * Shows a dialog that cannot be dismissed with back. Its callback opens the buy pager only
     * when it reports true. Both the tile taps and display_dialog from the schedule adapter use
     * this method.
     */
    private void ShowAccessExpire(int moduleMode) {
        AccessExpireDialog accessExpireDialog = new AccessExpireDialog(moduleMode, new DialogCallbackListener() {
            @Override
            public void proceedtobuy(Boolean isProceedToBuy) {
                if (isProceedToBuy) {
                    Intent intent = new Intent(FoundationDashboardActivity.this, Buy_Pager.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                }
            }
        });
        accessExpireDialog.setCancelable(false);
        accessExpireDialog.show(getSupportFragmentManager(), accessExpireDialog.getTag());
    }

    /**
     * Parses the dashboard JSON, where each section is optional. A missing section leaves its
     * fields at their defaults or at the values from the previous response. The UI update after
     * parsing runs even when the string is null or empty: the recorded card is then hidden and the
     * counts show the stored values.
     */
    @Override
    public void itemListener(String string) {
        ArrayList<SchoolSubjectSession> schoolSubjectSessionArrayList = new ArrayList<>();
        ArrayList<SchoolSubjectSession> schoolSubjectSessionArrayList_recorded = new ArrayList<>();
        ArrayList<SchoolSubjectRecorded> schoolSubjectRecorded = new ArrayList<>();
        if (string != null && !string.isEmpty()) {
            try {
                JSONObject responseObject = new JSONObject(string);

                responseObject.optString("status");

                if (responseObject.has("home_works")) {
                    JSONObject mSessionDashboardObject = responseObject.optJSONObject("home_works");
                    if (mSessionDashboardObject != null) {
                        // optString returns "" for a missing key, so an object without these keys
                        // replaces the "0" defaults with empty strings.
                        total_assigned_homeworks = mSessionDashboardObject.optString("total_assigned_homeworks");
                        submitted_homeworks = mSessionDashboardObject.optString("submitted_homeworks");
                        pending_homeworks = mSessionDashboardObject.optString("pending_homeworks");
                        isnew_homeworks = mSessionDashboardObject.optString("isnew_homeworks");
                    }
                }

                if (responseObject.has("worksheets")) {
                    JSONObject mSessionDashboardObject = responseObject.optJSONObject("worksheets");
                    if (mSessionDashboardObject != null) {
                        total_assigned_worksheets = mSessionDashboardObject.optString("total_assigned_worksheets");
                        submitted_worksheets = mSessionDashboardObject.optString("submitted_worksheets");
                        pending_worksheets = mSessionDashboardObject.optString("pending_worksheets");
                        isnew_worksheets = mSessionDashboardObject.optString("isnew_worksheets");
                    }
                }
                if (responseObject.has("session_subject_list")) {

                    JSONArray subjectJsonArry = responseObject.optJSONArray("session_subject_list");
                    if (subjectJsonArry != null && subjectJsonArry.length() > 0) {
                        for (int i = 0; i < subjectJsonArry.length(); i++) {
                            SchoolSubjectSession schoolSubjectSession = new SchoolSubjectSession();

                            JSONObject subjectJsonObject = subjectJsonArry.optJSONObject(i);
                            if (subjectJsonObject != null) {
                                schoolSubjectSession.setSessionSubjectId(subjectJsonObject.optString("subject_id"));
                                schoolSubjectSession.setSessionSubjectName(subjectJsonObject.optString("subject_name"));
                                schoolSubjectSession.setSessionSubjectIcon(subjectJsonObject.optString("subject_icon"));
                                schoolSubjectSession.setSessionSubjectColorCode(subjectJsonObject.optString("color_code"));
                                // A subject without is_custom_rack is recorded as "0".
                                if (subjectJsonObject.has("is_custom_rack")) {
                                    schoolSubjectSession.setIs_custom_rack(subjectJsonObject.optString("is_custom_rack"));
                                } else {
                                    schoolSubjectSession.setIs_custom_rack("0");
                                }
                                schoolSubjectSessionArrayList.add(schoolSubjectSession);
                            }
                        }
                    }
                }

                // Recorded subjects are parsed in their own try block, so an exception there is
                // caught locally and parsing continues with weekly_test_info.
                try {

                    if (responseObject.has("recorded_subject_list")) {
                        JSONArray recoredSubjectJsonArry = responseObject.optJSONArray("recorded_subject_list");
                        if (recoredSubjectJsonArry != null && recoredSubjectJsonArry.length() > 0) {
                            for (int i = 0; i < recoredSubjectJsonArry.length(); i++) {
                                SchoolSubjectRecorded recorded = new SchoolSubjectRecorded();
                                JSONObject subjectJsonObject = recoredSubjectJsonArry.optJSONObject(i);
                                // Skips entries that are null or empty objects, so only subjects
                                // with data reach the recorded list.
                                if (subjectJsonObject != null && subjectJsonObject.length() > 0) {
                                    recorded.setSessionSubjectId(subjectJsonObject.optString("subject_id"));
                                    recorded.setSessionSubjectName(subjectJsonObject.optString("subject_name"));
                                    recorded.setSessionSubjectIcon(subjectJsonObject.optString("subject_icon"));
                                    recorded.setSessionSubjectColorCode(subjectJsonObject.optString("color_code"));
                                    if (subjectJsonObject.has("is_custom_rack")) {
                                        recorded.setIs_custom_rack(subjectJsonObject.optString("is_custom_rack"));
                                    } else {
                                        recorded.setIs_custom_rack("0");
                                    }
                                    schoolSubjectRecorded.add(recorded);
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Only the fields that weeklyDashboardWork needs are stored: component id, start
                // and end timers, paper name, current time and the start and end dates.
                if (responseObject.has("weekly_test_info")) {
                    JSONObject mSessionDashboardObject = responseObject.optJSONObject("weekly_test_info");
                    if (mSessionDashboardObject != null) {
                        component_id = mSessionDashboardObject.optString("component_id");
                        mSessionDashboardObject.optString("component_name");
                        mSessionDashboardObject.optString("component_tagline");
                        start_timer_sec = mSessionDashboardObject.optString("start_timer_sec");
                        testEntry_EndTime = mSessionDashboardObject.optString("end_timer_sec");
                        paper_name = mSessionDashboardObject.optString("paper_name");
                        mSessionDashboardObject.optString("assign_auto_id");
                        mSessionDashboardObject.optString("test_paper_id");
                        mSessionDashboardObject.optString("paper_duration");
                        currentTime = mSessionDashboardObject.optString("currentTime");
                        start_date = mSessionDashboardObject.optString("start_date");
                        end_date = mSessionDashboardObject.optString("end_date");

                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // The recorded card appears only when at least one subject was parsed, and each response
        // builds a new adapter. Nested scrolling is turned off so the outer NestedScrollView
        // handles the scroll.
        if (schoolSubjectRecorded.size() > 0) {
            card_recorded.setVisibility(View.VISIBLE);
            txt_recorded.setVisibility(View.VISIBLE);
            rv_recorded_session.setVisibility(View.VISIBLE);
            RecordedSessionSubjectAdpater recordedSessionSubjectAdpater = new RecordedSessionSubjectAdpater(this, schoolSubjectRecorded, PPUConstants.FoundationModuleMode, this);
            rv_recorded_session.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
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

        // Bolds each count before its label. For example, submitted "2" and pending "3" render as
        // bold 2 followed by the submitted label, then bold 3 followed by the pending-submissions
        // label.
        String htmlText_homework = "<b>" + submitted_homeworks + " </b>" + Constants.submitted + ", <b>" + pending_homeworks + " </b>" + Constants.pending_submissions_txt;

        txt_homework.setText(Html.fromHtml(htmlText_homework));

        if (isnew_worksheets.equalsIgnoreCase("1")) {
            worksheet_new_img.setVisibility(View.VISIBLE);
        } else {
            worksheet_new_img.setVisibility(View.GONE);

        }
        String htmlText_worksheet = "<b>" + submitted_worksheets + " </b>" + Constants.submitted + ",<b>" + pending_worksheets + " </b>" + Constants.pending_submissions_txt;


        txt_worksheet.setText(Html.fromHtml(htmlText_worksheet));

        // Runs last so that the weekly-test tile reads the fields this response has just set.
        weeklyDashboardWork();
    }

    /**
     * Shows exactly one of four weekly-test states: a start countdown, a time-left-to-join
     * countdown, the "attempted" text, or "date announced soon". The choice depends on
     * start_timer_sec, end_date minus currentTime, testEntry_EndTime and paper_name.
     */
    private void weeklyDashboardWork() {
        // The paper-time line needs both dates; with either missing or empty, it is hidden.
        if (start_date != null && end_date != null && !start_date.isEmpty() && !end_date.isEmpty()) {
            paperTimeText.setVisibility(View.VISIBLE);
            try {
                paperTimeText.setText(Html.fromHtml(Global_Date.ModifiedUpcomingDateForCAFoundation(start_date, end_date)));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else {
            paperTimeText.setVisibility(View.GONE);
        }

        // A missing or empty paper_name falls back to the default series title.
        if (paper_name == null || paper_name.equalsIgnoreCase("")) {
            weeklyTestPaperName.setText(Constants.weekly_test_series);
        } else {
            weeklyTestPaperName.setText(paper_name);
        }

        // The time the test stays joinable is end_date minus currentTime, in milliseconds, and it
        // stays 0 when currentTime is empty. For example, a current time of 10:00 and an end of
        // 12:00 on the same day give 7,200,000 ms.
        long millisTimeToLeftTestEnd = 0L;
        if (currentTime != null && !currentTime.isEmpty() && !currentTime.equalsIgnoreCase("")) {
            long currentTimeDate_millis = Global_Date.millisfromdate(currentTime);

            if (!end_date.equalsIgnoreCase("")) {
                long end_date_millis = Global_Date.millisfromdate(end_date);

                millisTimeToLeftTestEnd = end_date_millis - currentTimeDate_millis;

            }
        }

        if (start_timer_sec != null && !start_timer_sec.isEmpty()) {
            switch (start_timer_sec) {
                // The test is already open, so the join countdown runs straight from now to the
                // end.
                case "0":
                    startTestTimeLayout.setVisibility(View.GONE);
                    leftTestTimeLayout.setVisibility(View.VISIBLE);
                    txt_left_to_join.setText(Constants.left_to_join_txt);
                    leftTestCountdown.setVisibility(View.VISIBLE);
                    leftTestCountdown.start(millisTimeToLeftTestEnd);

                    paperTimeText.setVisibility(View.VISIBLE);
                    dateAnnounceSoonLayout.setVisibility(View.GONE);
                    testAttemptTextLayout.setVisibility(View.GONE);
                    break;
                // "-1" and the empty string both defer to manageUserPaperAttemptedStatus, which
                // uses testEntry_EndTime and paper_name to pick the state.
                case "-1":
                    manageUserPaperAttemptedStatus(millisTimeToLeftTestEnd);
                    break;
                case "":
                    manageUserPaperAttemptedStatus(millisTimeToLeftTestEnd);
                    break;

                // Any other value is a count of seconds until the start. For example, "600" runs
                // the start countdown for 600,000 ms, and with 7,200,000 ms left until the end,
                // the join countdown that follows gets 6,600,000 ms.
                default:
                    startTestTimeLayout.setVisibility(View.VISIBLE);
                    txtTime.setText(Constants.starts_in+": ");
                    testAttemptTextLayout.setVisibility(View.GONE);
                    leftTestTimeLayout.setVisibility(View.GONE);
                    dateAnnounceSoonLayout.setVisibility(View.GONE);
                    startTestCountdown.start(Long.parseLong(start_timer_sec) * 1000);
                    long leftTestTime=millisTimeToLeftTestEnd - Long.parseLong(start_timer_sec) * 1000;
                    // Chains the countdowns. When the start countdown ends, the join countdown
                    // starts with the remaining time; when that one ends, the tile switches to
                    // "date announced soon" and removes the paper name's drawable and click
                    // listener.
                    startTestCountdown.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                        @Override
                        public void onEnd(CountdownView cv) {
                            startTestTimeLayout.setVisibility(View.GONE);
                            testAttemptTextLayout.setVisibility(View.GONE);

                            leftTestTimeLayout.setVisibility(View.VISIBLE);
                            txt_left_to_join.setText(Constants.left_to_join_txt);

                            leftTestCountdown.setVisibility(View.VISIBLE);
                            leftTestCountdown.start(leftTestTime);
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
     * An end timer of "-1" shows "date announced soon". Otherwise, a known paper name starts the
     * join countdown, which switches to "date announced soon" when it ends. An empty paper name
     * shows the "attempted" message with no countdown.
     */
    private void manageUserPaperAttemptedStatus(long millisTimeToLeftTestEnd) {
        if(testEntry_EndTime.equalsIgnoreCase("-1")){
            startTestTimeLayout.setVisibility(View.GONE);
            leftTestTimeLayout.setVisibility(View.GONE);
            testAttemptTextLayout.setVisibility(View.GONE);
            dateAnnounceSoonLayout.setVisibility(View.VISIBLE);
            weeklyTestPaperName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }else{

            if(paper_name!=null && !paper_name.isEmpty()){
                startTestTimeLayout.setVisibility(View.GONE);

                leftTestTimeLayout.setVisibility(View.VISIBLE);
                txt_left_to_join.setText(Constants.left_to_join_txt);

                dateAnnounceSoonLayout.setVisibility(View.GONE);

                paperTimeText.setVisibility(View.VISIBLE);

                testAttemptTextLayout.setVisibility(View.GONE);

                long leftTestMillis = millisTimeToLeftTestEnd;
                leftTestCountdown.setVisibility(View.VISIBLE);
                leftTestCountdown.start(leftTestMillis);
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

            }else{
                startTestTimeLayout.setVisibility(View.GONE);
                testAttemptTextLayout.setVisibility(View.VISIBLE);
                txt_weekly_test_attempted.setText(Constants.test_attemted_txt);

                dateAnnounceSoonLayout.setVisibility(View.GONE);
                paperTimeText.setVisibility(View.GONE);
                leftTestTimeLayout.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Replaces each id with the stored value only when that value is non-empty, so missing keys
     * keep "0", "0" and "". Any exception is printed and leaves the defaults in place.
     */
    private void getSharedPrefrencedata() {

        try {
            pref = SharedPrefrences.getPreferences(this);
            boardId = pref.getString(PPUConstants.USER_BOARD_ID, "") != null & !(pref.getString(PPUConstants.USER_BOARD_ID, "")).equalsIgnoreCase("") ? pref.getString(PPUConstants.USER_BOARD_ID, "") : boardId;
            classId = pref.getString(PPUConstants.USER_CLASS_ID, "") != null & !(pref.getString(PPUConstants.USER_CLASS_ID, "")).equalsIgnoreCase("") ? pref.getString(PPUConstants.USER_CLASS_ID, "") : classId;
            user_id = pref.getString(PPUConstants.USERID, "") != null & !pref.getString(PPUConstants.USERID, "").equalsIgnoreCase("") ? pref.getString(PPUConstants.USERID, "") : user_id;

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Dismisses the progress dialog from the schedule tap, then either opens the calendar with the
     * response and the server date or shows a "No Schedule Present" toast for a null response.
     */
    @Override
    public void handleBatchScheduleApiResponse(BatchScheduleResponse batchScheduleResponse) {
        if (progressDialog != null) {
            Util.hideProgressDialog(progressDialog);
        }
        if (batchScheduleResponse != null) {
            // Pushes the current list into the singleton before launching, so the calendar screen
            // reads the same data as this dashboard.
            CalendarDataManager.getInstance().setDayWiseScheduleServiceTypes(dayWiseScheduleServiceTypes);
            Intent intent = new Intent(this, SchoolAtHomeCalendarActivity.class);
            intent.putExtra("BatchScheduleResponse", batchScheduleResponse);
            intent.putExtra("currentSelectedDate", currentServerDate);
            intent.putExtra(PPUConstants.ModuleMode, 3);
            startActivity(intent);
            overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
        } else {
            Toast.makeText(this, "No Schedule Present", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Accepts only status 1. It takes the server's start date as today, builds the list through
     * CalendarDataManager and stores it there. More than two entries show a two-item preview with
     * the "view full" link; one or two entries show directly. An empty list, a failure or a null
     * response show the no-schedule text instead.
     */
    @Override
    public void handleSchedulesByDateRangeApiResponse(GetSchedulesByDateRangeResponse getSchedulesByDateRangeResponse) {
        if (getSchedulesByDateRangeResponse != null && getSchedulesByDateRangeResponse.getStatus() == 1) {
            currentServerDate = getSchedulesByDateRangeResponse.getScheduleStartDate();
            tvScheduleDate.setText(Constants.TODAY + ", " + CalendarDataManager.getInstance().getDdMmmYyyyFormat(currentServerDate));
            dayWiseScheduleServiceTypes = CalendarDataManager.getInstance().prepareDayWiseScheduleServiceTypeList(getSchedulesByDateRangeResponse);
            CalendarDataManager.getInstance().setDayWiseScheduleServiceTypes(dayWiseScheduleServiceTypes);
            if (Util.doesCollectionContainData(dayWiseScheduleServiceTypes)) {
                rvDayWiseSchedules.setVisibility(View.VISIBLE);
                tvNoSchedule.setVisibility(View.GONE);
                ArrayList<DayWiseScheduleServiceType> dayWiseSchedules;
                if (dayWiseScheduleServiceTypes.size() > 2) {
                    dayWiseSchedules = prepareDayWiseScheduleServiceTypeListLimitTwo();
                    tvViewFullSchedule.setVisibility(View.VISIBLE);
                } else {
                    dayWiseSchedules = dayWiseScheduleServiceTypes;
                }
                rvDayWiseSchedules.setLayoutManager(new LinearLayoutManager(this));
                // The adapter gets display_dialog as its callback, so schedule items can raise the
                // access-expired dialog for their module mode.
                dayWiseSchedulesAdapter = new DayWiseSchedulesAdapter(this, dayWiseSchedules, currentServerDate, PPUConstants.FoundationModuleMode, this::display_dialog);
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
     * Copies the first two entries. The caller invokes it only when the list has more than two
     * items, so both get calls are within range.
     */
    private ArrayList<DayWiseScheduleServiceType> prepareDayWiseScheduleServiceTypeListLimitTwo() {
        ArrayList<DayWiseScheduleServiceType> dayWiseScheduleServiceTypesList = new ArrayList<>();
        for (int index = 0; index < 2; index++) {
            dayWiseScheduleServiceTypesList.add(dayWiseScheduleServiceTypes.get(index));
        }
        return dayWiseScheduleServiceTypesList;
    }

    /**
     * Opens the access-expired dialog only when the caller asks for it, using the mode the caller
     * supplies.
     */
    @Override
    public void display_dialog(Boolean shouldDisplay, int mode) {
        if (shouldDisplay) {
            ShowAccessExpire(mode);
        }
    }

    /**
     * Called by the package adapter. isCheck 2 makes BuyPackage use the full price, and the
     * position indexes list_packagedata_updated, the same list the adapter was built with.
     */
    @Override
    public void clickOnBuyPackage(int position, View view) {
        BuyPackage(position, view, 2, list_packagedata_updated.get(position).getPackage_type_id());
    }

    /**
     * Fetches the package list on a worker thread. The result travels through the list_packagedata
     * field rather than the return value, and onPostExecute hands it to the UI.
     */
    private class DownloadPackages extends AsyncTask<String, Void, String> {
        String response = "";

        @Override
        protected String doInBackground(String... params) {
            try {


                // When neither id was stored, fixed board and class ids are used. They are written
                // into the activity's fields, so later access checks on this screen also see them.
                if (boardId.equalsIgnoreCase("0") && classId.equalsIgnoreCase("0")) {
                    boardId = "124";
                    classId = "33";
                }

                list_packagedata = new ArrayList<>();
                String currency = "";
                // Chooses the currency from the counter name: "ZA" sends ZAR and every other value
                // sends INR.
                if (PPUConstants.FetchCounterName(FoundationDashboardActivity.this).equalsIgnoreCase("ZA")) {
                    currency = "ZAR";

                } else {
                    currency = "INR";
                }

                // The checksum is the MD5 of the api key, board, class, flag, user, currency and
                // salt, joined by colons in that order. The same board, class, flag, user and
                // currency values go into the query string.
                String checksum = WebUtils.getMD5EncryptedString("YOUR_API_KEY" + ":" + boardId + ":" + classId + ":" + "school_home_live" + ":" + user_id + ":" + currency + ":" + PPUConstants.SALT);


                final String url_main = PPUConstants.Fetch_domainname(FoundationDashboardActivity.this) + "allpackagelist?apikey=" + "YOUR_API_KEY" + "&checksum=" + checksum + "&board_id=" + boardId + "&class_id=" + classId + "&flag_id=school_home_live&user_id=" + user_id + "&currency=" + currency;
                // only the endpoint is logged; the query carries the api key and checksum
                Custom_Toast.PrintlnLog("eeeeeeeeeeeeeurl_main hai" + url_main.substring(0, url_main.indexOf('?')), FoundationDashboardActivity.this);


                HttpConnector hc = new HttpConnector(url_main.trim());

                response = hc.fetchData(FoundationDashboardActivity.this, "Buy Module", "validity based");

                Model_Buy_ValidityList model_buy_validityList = new Model_Buy_ValidityList();
                // Parses the raw response into package models. The last two arguments, "subject"
                // and "180", are passed to the parser as they are.
                list_packagedata = model_buy_validityList.getPackageInfoFoundationAndSchoolAtHome(response, FoundationDashboardActivity.this, "subject", "180");


            } catch (Exception e) {

                Log.d("Exception", e.getMessage());
            }

            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * Runs on the UI thread. Only a non-empty download replaces list_packagedata_updated and
         * rebuilds the adapter, so an empty result keeps the earlier list.
         */
        @Override
        protected void onPostExecute(String result) {
            if (list_packagedata != null && list_packagedata.size() > 0) {
                list_packagedata_updated = list_packagedata;
                PostOnUi(list_packagedata);
            }
            super.onPostExecute(result);
        }
    }

    /**
     * Builds a new adapter for each non-empty list, with this activity as the buy-click listener.
     */
    private void PostOnUi(ArrayList<Model_Buy_ValidityList> list_packagedata) {
        if (list_packagedata != null && list_packagedata.size() > 0) {
            FoundationSchoolAtHomePackageAdapter foundationSchoolAtHomePackageAdapter = new FoundationSchoolAtHomePackageAdapter(this, list_packagedata, this, true);
            buy_package_rv.setAdapter(foundationSchoolAtHomePackageAdapter);
        }

    }

    /**
     * Clears the payment flag and redraws the screen, so every return to this screen also repeats
     * the dashboard, package and batch-count requests.
     */
    @Override
    protected void onResume() {
        super.onResume();

        PPUConstants.FromFoundationDashboard = false;
        setUIData();
    }

    /**
     * Requires a user id other than "" and "id", and a connection. It reports the price-page visit
     * and logs add_to_cart. Then it either fills the Singleton and opens the package-detail
     * payment screen, or opens the subscription dialog. A package whose is_purchased value is
     * anything other than "no" shows an already-purchased snackbar instead.
     */
    private void BuyPackage(final int item_pos, View view, int isCheck, String package_id) {
        if (!user_id.equalsIgnoreCase("") && !user_id.equalsIgnoreCase("id")) {
            if (Check_Connection.checkingMyNetworkConncetion(FoundationDashboardActivity.this)) {
                Singleton.getInstance().from_where = 1;
                JsonParser jsonParser = new JsonParser(FoundationDashboardActivity.this);
                jsonParser.send_PaymentProcessReport(FoundationDashboardActivity.this, user_id, "checked_price_page", list_packagedata_updated.get(item_pos).getDetail_name(), list_packagedata_updated.get(item_pos).getPrice(),
                        list_packagedata_updated.get(item_pos).getValid_till(), "2", "mobile");

                try {

                    UtilCommon.logFireBaseEvents(this, pref, "add_to_cart", "", "", "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (tab_pos == 1) {
                    FoundationDashboardActivity.item_pos = item_pos;
                    if (list_packagedata_updated.get(item_pos).getIs_purchased().equalsIgnoreCase("no")) {
                        Singleton.getInstance().package_id = list_packagedata_updated.get(item_pos).getDetail_id();
                        Singleton.getInstance().package_amount = list_packagedata_updated.get(item_pos).getPrice();
                        Singleton.getInstance().package_valid_till = list_packagedata_updated.get(item_pos).getValid_till();
                        Singleton.getInstance().package_days = list_packagedata_updated.get(item_pos).getDays();
                        Singleton.getInstance().package_name = list_packagedata_updated.get(item_pos).getDetail_name();
                        Singleton.getInstance().package_subject_id = list_packagedata_updated.get(item_pos).getUnique_package_id();
                        Singleton.getInstance().package_price = list_packagedata_updated.get(item_pos).getPrice();
                        // isCheck 2 keeps the full price as both price and amount; any other value
                        // switches both to the discounted price.
                        if (isCheck == 2) {
                            Singleton.getInstance().package_price = list_packagedata_updated.get(item_pos).getPrice();
                            Singleton.getInstance().package_amount = list_packagedata_updated.get(item_pos).getPrice();
                        } else {
                            Singleton.getInstance().package_price = list_packagedata_updated.get(item_pos).getDiscounted_price();
                            Singleton.getInstance().package_amount = list_packagedata_updated.get(item_pos).getDiscounted_price();
                        }
                        // Subject-count validation is switched off when the allowed subject count
                        // is empty or "0".
                        PPUConstants.NotRequiredValidation = list_packagedata_updated.get(item_pos).getAllowed_subject_count().equalsIgnoreCase("") || list_packagedata_updated.get(item_pos).getAllowed_subject_count().equalsIgnoreCase("0");
                        Intent i = new Intent(FoundationDashboardActivity.this, Package_Detail_Payment.class);
                        Bundle bundle = new Bundle();
                        bundle.putString(PPUConstants.paymnt_status, list_packagedata_updated.get(item_pos).getIs_purchased());
                        bundle.putString("pckg_id", list_packagedata_updated.get(item_pos).getDetail_id());
                        bundle.putString("uniquefeatures", list_packagedata_updated.get(item_pos).getUniquefeatures());
                        bundle.putString("description", list_packagedata_updated.get(item_pos).getDescription());
                        bundle.putString("packg_name", list_packagedata_updated.get(item_pos).getDetail_name());

                        bundle.putString("allowed_subject_count", list_packagedata_updated.get(item_pos).getAllowed_subject_count());
                        bundle.putString("is_subject_choose", list_packagedata_updated.get(item_pos).getSubject_added());
                        bundle.putString("is_check", String.valueOf(isCheck));
                        bundle.putString("package_type_id", package_id);
                        bundle.putParcelableArrayList("coupons_detail", list_packagedata_updated.get(item_pos).getList_coupons());
                        bundle.putParcelableArrayList("offer_detail", list_packagedata_updated.get(item_pos).getList_offers());


                        bundle.putParcelableArrayList("summary_detail", list_packagedata_updated.get(item_pos).getSummary_offers());

                        bundle.putString("referralamount", list_packagedata_updated.get(item_pos).getReedem_amount());
                        bundle.putString("enrollamount", list_packagedata_updated.get(item_pos).getEnrollment_fees_amount());

                        bundle.putString("user_subscription_status", list_packagedata_updated.get(item_pos).getUser_subscription_status());

                        bundle.putString("package_type", list_packagedata_updated.get(item_pos).getPackage_type());

                        i.putExtras(bundle);
                        Singleton.getInstance().package_name = list_packagedata_updated.get(item_pos).getDetail_name();
                        // These flags are set before startActivity so the payment screen reads
                        // them; onResume clears FromFoundationDashboard again when the user comes
                        // back.
                        PPUConstants.FROM_BUY_PAGER_SCREEN = false;
                        PPUConstants.FromFoundationDashboard = true;
                        startActivity(i);
                        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                    } else {
                        Custom_Toast.showCustomAlertSnack(Constants.you_have_already_purchesed_package, FoundationDashboardActivity.this, view);
                    }

                } else {
                    FoundationDashboardActivity.item_pos = item_pos;
                    if (list_packagedata_updated.get(item_pos).getIs_purchased().equalsIgnoreCase("no")) {
                        Singleton.getInstance().package_id = list_packagedata_updated.get(item_pos).getDetail_id();
                        Singleton.getInstance().package_amount = list_packagedata_updated.get(item_pos).getPrice();
                        Singleton.getInstance().package_valid_till = list_packagedata_updated.get(item_pos).getValid_till();
                        Singleton.getInstance().package_days = list_packagedata_updated.get(item_pos).getDays();
                        Singleton.getInstance().package_name = list_packagedata_updated.get(item_pos).getDetail_name();
                        // The dialog branch sends no unique subject id, and the subject selection
                        // is handled by Daiolog_Subscription.
                        Singleton.getInstance().package_subject_id = "";
                        Singleton.getInstance().package_price = list_packagedata_updated.get(item_pos).getPrice();
                        Daiolog_Subscription.Dailog_PACKAGE_List(this, list_packagedata_updated.get(item_pos).getDetail_id(),
                                list_packagedata_updated.get(item_pos).getSubject_added(),
                                list_packagedata_updated.get(item_pos).getAllowed_subject_count(),
                                list_packagedata_updated.get(item_pos).getIs_purchased(),
                                list_packagedata_updated.get(item_pos).getSubject_purchased(),
                                list_packagedata_updated.get(item_pos).getUnique_package_id(),
                                list_packagedata_updated.get(item_pos).getDetail_name());
                    } else {
                        Custom_Toast.showCustomAlertSnack(Constants.you_have_already_purchesed_package, FoundationDashboardActivity.this, view);
                    }
                }

            } else {
                // Without a connection, a snackbar shows the internet error. An invalid user id
                // skips everything and shows nothing.
                Custom_Toast.showCustomAlertSnack(PPUConstants.errtitle_internet_not_available, FoundationDashboardActivity.this, view);
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Returns the whole days from startDate to endDate, both parsed as yyyy-MM-dd. parse reads
     * only the leading date, so a trailing time part is ignored. The millisecond gap is divided by
     * 86,400,000 and truncated toward zero. For example, the 1st to the 8th gives 7, and an end
     * date two days before the start gives -2.
     */
    public long printDifference(String startDate, String endDate) {

        //milliseconds
        long different = 0;
        Date endDate2 = null;
        Date startDate2 = null;
        try {
            startDate2 = new SimpleDateFormat("yyyy-MM-dd").parse(startDate);
            endDate2 = new SimpleDateFormat("yyyy-MM-dd").parse(endDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        different = endDate2.getTime() - startDate2.getTime();

        System.out.println("startDate : " + startDate);
        System.out.println("endDate : " + endDate);
        System.out.println("different : " + different);

        long secondsInMilli = 1000;
        long minutesInMilli = secondsInMilli * 60;
        long hoursInMilli = minutesInMilli * 60;
        long daysInMilli = hoursInMilli * 24;

        long elapsedDays = different / daysInMilli;
        different = different % daysInMilli;

        return elapsedDays;
    }

    /**
     * Shows a cancellable bottom sheet, reached when the batch-count callback reported that batch
     * switching should not redirect.
     */
    private void display_batch_count_exceed() {
        CountExceedBottomSheet countExceedBottomSheet = new CountExceedBottomSheet(this, false);
        countExceedBottomSheet.show(getSupportFragmentManager(), countExceedBottomSheet.getTag());
        countExceedBottomSheet.setCancelable(true);
    }

    /**
     * Shows the progress spinner in place of the switch-batch button until batchDisplay decides.
     * With foundation access, the trial and buy areas are hidden. Otherwise the days left until
     * foundation_batchValidation set the trial text. For example, 5 days shows "free trial for 5
     * days is active" with no buy link, 2 days shows "expires in 2 days" with a buy-now link, and
     * 0 or fewer shows the expired text.
     */
    private void setUIData() {
        LogEm.e("EM", "OnResume");
        pb_switch.setVisibility(View.VISIBLE);
        linear_switch_batch_btn.setVisibility(View.GONE);
        try {

            String currentdate = PPUConstants.current_server_time;

            if (new ApplicationAccessRules().accessRuleFoundationBatch(classId)) {
                freel_trial_txt.setVisibility(View.GONE);
                lnrBuyLink.setVisibility(View.GONE);
                linear_foundation_freetrail.setVisibility(View.GONE);


            } else {
                linear_foundation_freetrail.setVisibility(View.VISIBLE);
                String expdate = "";
                String foundation_days_remaining = "";
                // When no validation date is set, the days string stays empty. Integer.parseInt
                // then throws, and the catch below skips the rest of this try block, including the
                // buy-package section.
                if (PPUConstants.foundation_batchValidation != null && !PPUConstants.foundation_batchValidation.equalsIgnoreCase("")) {

                    expdate = PPUConstants.foundation_batchValidation;

                    foundation_days_remaining = String.valueOf(printDifference(currentdate, expdate));

                }


                if (Integer.parseInt(foundation_days_remaining) > 0 && Integer.parseInt(foundation_days_remaining) <= 7) {
                    freel_trial_txt.setVisibility(View.VISIBLE);
                    lnrBuyLink.setVisibility(View.GONE);
                    // Within three days the buy link appears, and exactly one day uses the
                    // singular day label.
                    if (Integer.parseInt(foundation_days_remaining) <= 3) {
                        lnrBuyLink.setVisibility(View.VISIBLE);
                        if (Integer.parseInt(foundation_days_remaining) == 1) {
                            freel_trial_txt.setText(Constants.free_trial_expires_txt + " " + foundation_days_remaining + " " + Constants.day_txt + ".");
                        } else {
                            freel_trial_txt.setText(Constants.free_trial_expires_txt + " " + foundation_days_remaining + " " + Constants.days_txt + ".");
                        }

                        buy_txt.setText(Html.fromHtml("<b>" + Constants.buyNow + "</b>"));
                    } else {
                        freel_trial_txt.setText(Constants.free_trial_for + " " + foundation_days_remaining + " " + Constants.days_txt + " " + Constants.is_active_now);
                        lnrBuyLink.setVisibility(View.GONE);
                    }

                } else if (Integer.parseInt(foundation_days_remaining) <= 0) {
                    freel_trial_txt.setVisibility(View.VISIBLE);
                    lnrBuyLink.setVisibility(View.GONE);
                    freel_trial_txt.setText(Constants.school_at_home_free_txt);
                }
            }

            // The buy-package section appears only without foundation access. For the "dual" batch
            // type it shows the choose-and-continue text; for any other non-null type that text is
            // hidden.
            if (new ApplicationAccessRules().accessRuleFoundationBatch(classId)) {
                linear_foundation_buy_package.setVisibility(View.GONE);
            } else {
                linear_foundation_buy_package.setVisibility(View.VISIBLE);
                if (PPUConstants.foundation_batchType != null) {

                    if (PPUConstants.foundation_batchType.equalsIgnoreCase("dual")) {

                        choose_same_batch_txt.setText(Constants.choose_continue_txt);
                    } else {
                        choose_same_batch_txt.setVisibility(View.GONE);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (PPUConstants.foundation_read_more_url != null && !PPUConstants.foundation_read_more_url.isEmpty()) {
            txt_readmore.setVisibility(View.VISIBLE);
        } else {
            txt_readmore.setVisibility(View.GONE);
        }
        txt_foundation_courses.setText(Html.fromHtml("Foundation courses are specially curated for students of class <b>VIII, IX & X </b>to prepare for competition & exams like<b> KVPY, Olympiad, NTSE, JSTSE.</b>"));
        txt_batch_language_class.setText(PPUConstants.foundation_section_name);
        String languageText = "<B>" + "Language: " + "</B>" + PPUConstants.foundation_batch_languageg;
        txt_batch_start_duration.setText(Html.fromHtml(languageText));
        // With both dates, the duration reads "start - end". With only the start date, it shows
        // the start alone. With no start date, the line is hidden.
        if (PPUConstants.foundation_batch_start_date != null && !PPUConstants.foundation_batch_start_date.isEmpty() && PPUConstants.foundation_batchValidation != null && !PPUConstants.foundation_batchValidation.isEmpty()) {
            try {
                String batchduration = "<B>" + "Batch Duration: " + "</B>";
                batchduration += Global_Date.parseDateformate(PPUConstants.foundation_batch_start_date) + " - " + Global_Date.parseDateformate(PPUConstants.foundation_batchValidation);
                txt_batch_duration.setText(Html.fromHtml(batchduration));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else if (PPUConstants.foundation_batch_start_date != null && !PPUConstants.foundation_batch_start_date.isEmpty()) {
            try {
                String batchduration = "<B>" + "Batch Duration: " + Global_Date.parseDateformate(PPUConstants.foundation_batch_start_date);
                txt_batch_duration.setText(Html.fromHtml(batchduration));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else {
            txt_batch_duration.setVisibility(View.GONE);
        }

        // Starts the dashboard request, the package download and the batch-count check, in that
        // order. The first two report back through itemListener and
        // DownloadPackages.onPostExecute.
        callDashboardApi();
        callapi();
        batchDisplay();
    }

    /**
     * Asks GetBatchCountTask only when both the batch package id and the display status are set;
     * otherwise the switch button stays hidden. The callback decides visibility, stores
     * redirect_to_batch and enables the button.
     */
    private void batchDisplay() {
        if (PPUConstants.foundation_batch_package_id != null && !PPUConstants.foundation_batch_package_id.isEmpty()) {
            if (PPUConstants.foundation_display_status != null && !PPUConstants.foundation_display_status.isEmpty()) {
                new GetBatchCountTask(this, PPUConstants.FoundationModuleMode, new BatchSwitchDisplayListener() {
                    @Override
                    public void batchswitchitem(Boolean istobeshown, Boolean redirect_to_batch_switch) {
                        if (istobeshown) {
                            linear_switch_batch_btn.setVisibility(View.VISIBLE);
                        } else {
                            linear_switch_batch_btn.setVisibility(View.GONE);
                        }
                        redirect_to_batch = redirect_to_batch_switch;
                        linear_switch_batch_btn.setEnabled(true);


                    }
                }).execute();
            } else {
                linear_switch_batch_btn.setVisibility(View.GONE);
            }
        } else {
            linear_switch_batch_btn.setVisibility(View.GONE);
        }
        // Hidden as soon as the task has been started, not when its callback runs.
        pb_switch.setVisibility(View.GONE);
    }
}
