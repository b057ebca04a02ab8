/*
 * Shows a month calendar of batch schedules above a list of the schedules for one chosen day.
 * Launch extras supply the batch response, the module mode and the selected date. onCreate wires
 * the views and gives the first month's schedules to EMICalendarLayout, while onStart and each
 * date tap ask CalendarApiManager for one day's schedules. Day replies arrive in
 * handleSchedulesByDateRangeApiResponse, which fills the list through DayWiseSchedulesAdapter and
 * stores it in CalendarDataManager. The isCollapsed flag is shared by the root-view click, the
 * scroll listener and the swipe listener, so every expand or collapse keeps it in step.
 */
package com.Mivinex.mypackageCalender;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.Mivinex.Sysavan.BuyModel.Buy_Pager;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.Mivinex.Sysavan.Utility.PreventScreenCapture;
import com.Mivinex.Sysavan.Utility.StringHandler;
import com.Mivinex.Sysavan.Utility.UtilCommon;
import com.Mivinex.Sysavan.Utils;
import com.Mivinex.india_new_jan_2019.school_at_home.Adapter.DayWiseSchedulesAdapter;
import com.Mivinex.india_new_jan_2019.school_at_home.Dialog_Sheet.AccessExpireDialog;
import com.Mivinex.india_new_jan_2019.school_at_home.Model.BatchSchedule;
import com.Mivinex.india_new_jan_2019.school_at_home.Model.BatchScheduleResponse;
import com.Mivinex.india_new_jan_2019.school_at_home.Model.DayWiseScheduleServiceType;
import com.Mivinex.india_new_jan_2019.school_at_home.Model.GetSchedulesByDateRangeResponse;
import com.Mivinex.india_new_jan_2019.school_at_home.Model.MonthlySchedules;
import com.Mivinex.india_new_jan_2019.school_at_home.Model.Schedules;
import com.Mivinex.india_new_jan_2019.school_at_home.Model.YearlySchedules;
import com.Mivinex.india_new_jan_2019.school_at_home.calendar.CalendarApiManager;
import com.Mivinex.india_new_jan_2019.school_at_home.calendar.CalendarDataManager;
import com.Mivinex.india_new_jan_2019.school_at_home.task.DialogCallbackListener;
import com.Mivinex.india_new_jan_2019.school_at_home.task.DialogDisplayListener;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;
import com.com.em.util.Util;
import com.google.android.material.appbar.AppBarLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Acts as the date-tap listener for the grid, the click handler for the back and root views, the
 * receiver of calendar API results and the host of the access-expiry dialog.
 */
public class EMICalendarActivity extends AppCompatActivity implements EMICalendarGridAdapter.DateSelectionListener,
        View.OnClickListener, CalendarApiManager.CalendarApiListener, DialogDisplayListener {
    public static final String live_class = "Live Class";
    public static final String weekly_test = "Weekly Test";
    public static final String homework = "Homework";
    public static final String worksheet = "Worksheet";
    private AppBarLayout appcompact;
    private BatchScheduleResponse batchScheduleResponse;
    private BatchSchedule batchSchedule;
    private EMICalendarLayout emiCalendarLayout;
    /**
     * True while the calendar is collapsed; each collapse or expand call in this class is paired
     * with an update here, so the same toggle is not repeated.
     */
    private boolean isCollapsed = false;
    /**
     * Starts at the device clock and is replaced by the server date when that date parses; it is a
     * clone, so it is a separate Calendar from currentDate.
     */
    private Calendar todayDate = Calendar.getInstance();
    /**
     * Month shown by the calendar; the day requested from the API is built from its year and month
     * plus dayOfMonth.
     */
    private Calendar currentDate = Calendar.getInstance();
    private ImageView ivBatchScheduleSummary;
    private ImageView ivBack;
    private TextView tvHeaderText;
    private TextView tvNoSchedule;
    private TextView tvScheduleDate;
    private RecyclerView rvDayWiseSchedules;
    private SwipeRefreshLayout swipeContainer;
    /**
     * Collects the yearly schedules from the launch response and from each later batch schedule
     * response.
     */
    private List<YearlySchedules> yearlySchedulesList = new ArrayList<>();
    private ProgressDialog progressDialog;
    private int ModuleMode;
    private final int PREVIOUS_MONTH = 1;
    private final int NEXT_MONTH = 2;
    private int monthRangeFrom, monthRangeTo;
    private RelativeLayout rlNoScheduleFound,rel;
    private ProgressBar progressDayWiseSchedule;
    /**
     * Date of the day list; each successful day response replaces it with the start date the
     * server returns.
     */
    private String currentSelectedDate;
    /**
     * Read from the same extra as currentSelectedDate but never reassigned, so it keeps the launch
     * date and decides when the header says Today.
     */
    private String currentSelectedDate2;
    /**
     * Day of month of the last tap; it stays zero until a tap, and onStart then falls back to
     * today's day.
     */
    private int dayOfMonth;
    /**
     * Starts from whatever CalendarDataManager already holds, and each successful day response
     * replaces it.
     */
    private ArrayList<DayWiseScheduleServiceType> dayWiseScheduleServiceTypes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: getIntentData must run before initializeViews, which passes ModuleMode to
        // the calendar layout, and the views must exist before texts, listeners and data are set.
        // A single try covers every step, so an exception skips all the steps after it and only
        // prints the trace.
        try {
            setContentView(R.layout.activity_emi_calendar);
            getIntentData();
            Util.setOrientation(this);
            new PreventScreenCapture(this);
            Util.setStatusBarTranslucent(this);
            initializeViews();
            setTextsAndListeners();
            initializeEMICalendarLayout();
            initializeDataAndAdapters();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        try {
            // Runs each time the screen becomes visible again, for example on return from the
            // purchase screen, so the day list is requested again.
            Calendar calendarSelectedDate = (Calendar) currentDate.clone();
            // No date tapped yet: use today's day, which is the server's day when the server date
            // parsed.
            if (dayOfMonth == 0) {
                dayOfMonth = todayDate.get(Calendar.DAY_OF_MONTH);
            }
            // Calendar is lenient by default, so a day past the end of the shown month rolls into
            // the next month instead of failing.
            calendarSelectedDate.set(currentDate.get(Calendar.YEAR), currentDate.get(Calendar.MONTH),
                    dayOfMonth);
            // The request takes the day as yyyy-MM-dd, so day 5 of the shown month gives a string
            // ending in -05.
            SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            String formatted = format1.format(calendarSelectedDate.getTime());
            // The spinner shows and both the list and the empty message hide until
            // handleSchedulesByDateRangeApiResponse chooses one of them.
            progressDayWiseSchedule.setVisibility(View.VISIBLE);
            rvDayWiseSchedules.setVisibility(View.GONE);
            tvNoSchedule.setVisibility(View.GONE);
            CalendarApiManager.getInstance().hitSchedulesByDateRangeApi(this, this, formatted, ModuleMode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initializeViews() {
        // ModuleMode must already be read from the intent here, since it is handed to the calendar
        // layout.
        emiCalendarLayout = (EMICalendarLayout) findViewById(R.id.calendarView);
        emiCalendarLayout.setModuleMode(ModuleMode);
        appcompact = (AppBarLayout) findViewById(R.id.appcompact);
        ivBatchScheduleSummary = (ImageView) findViewById(R.id.ivBatchScheduleSummary);
        rel = (RelativeLayout) findViewById(R.id.rel);
        rlNoScheduleFound = (RelativeLayout) findViewById(R.id.rlNoScheduleFound);
        ivBack = (ImageView) findViewById(R.id.ivBack);
        tvHeaderText = (TextView) findViewById(R.id.tvHeaderText);
        tvNoSchedule = (TextView) findViewById(R.id.tvNoSchedule);
        tvScheduleDate = (TextView) findViewById(R.id.tvScheduleDate);
        swipeContainer = (SwipeRefreshLayout) findViewById(R.id.swipeContainer);
        rvDayWiseSchedules = (RecyclerView) findViewById(R.id.rvDayWiseSchedules);
        progressDayWiseSchedule = (ProgressBar) findViewById(R.id.progressDayWiseSchedule);
    }

    private void setTextsAndListeners() {
        LogEm.e("EM"," setTextsAndListeners ModuleMode "+ModuleMode);
        rel.setBackgroundResource(R.drawable.emi_calendar_header);
        tvHeaderText.setText(Constants.view_calender);
        tvNoSchedule.setText(Constants.no_schedule_found);

        GenericFontManager.setFontFamily(this, tvHeaderText,
                1);
        GenericFontManager.setFontFamily(this, tvNoSchedule,
                3);
        GenericFontManager.setFontFamily(this, tvScheduleDate,
                2);
        ivBack.setOnClickListener(this);
        // Phones collapse the calendar when the list scrolls and expand it on pull-to-refresh;
        // tablets get neither, and pull-to-refresh is turned off.
        if (!Device_info.isTablet(this)) {
            rvDayWiseSchedules.addOnScrollListener(new SchedulesRecyclerScrollListener());
            swipeContainer.setOnRefreshListener(new SwipeRefreshListener());
        }else {
            swipeContainer.setEnabled(false);
        }
    }

    private void getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            batchScheduleResponse = (BatchScheduleResponse)
                    intent.getParcelableExtra("BatchScheduleResponse");
            // ModuleMode falls back to 0 when the extra is absent.
            ModuleMode = intent.getIntExtra(PPUConstants.ModuleMode, 0);
            currentSelectedDate = intent.getStringExtra("currentSelectedDate");
            currentSelectedDate2 = intent.getStringExtra("currentSelectedDate");
            LogEm.e("EM", "ModuleMode " + ModuleMode);
        }
        // Fills the day list from the CalendarDataManager singleton before any API reply arrives.
        dayWiseScheduleServiceTypes = CalendarDataManager
                .getInstance().getDayWiseScheduleServiceTypes();
    }


    /**
     * On API 21 and above, clears the translucent status flag so that a bar colour can be painted,
     * using the foundation-course colour for FoundationModuleMode and the school-at-home colour
     * for any other mode.
     */
    public void setStatusBarGradiant(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            if (ModuleMode == PPUConstants.FoundationModuleMode) {
                window.setStatusBarColor(ContextCompat.getColor(activity, R.color.calendar_bar_color_foundation_course));
            } else {
                window.setStatusBarColor(ContextCompat.getColor(activity, R.color.calendar_bar_color_school_at_home));
            }
        }
    }

    private void initializeDataAndAdapters() {
        // The header first shows the launch date; a successful day response rewrites it later.
        tvScheduleDate.setText(CalendarDataManager.getInstance()
                .getDdMmmYyyyFormat(currentSelectedDate));
        initializeBatchScheduleData();
        // Runs before initializeEMICalendarLayout below, so the layout is set again with the
        // server date instead of the device date it got earlier in onCreate.
        initializeCurrentDate();
        initializeOrUpdateYearlySchedulesList();
        initializeEMICalendarLayout();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack: {
                finish();
                break;
            }
            case R.id.rootView: {
                onRootViewClicked();
                break;
            }
        }
    }

    private void initializeBatchScheduleData() {
        // A missing launch response leaves batchSchedule null.
        if (batchScheduleResponse != null) {
            batchSchedule = batchScheduleResponse.getBatchSchedule();
        }
    }

    private void initializeCurrentDate() {
        if (batchScheduleResponse != null) {
            String serverDate = batchScheduleResponse.getServerDate();
            if (StringHandler.doesStringContainData(serverDate)) {
                try {
                    // The server date is read as dd/MM/yyyy; if it does not parse, currentDate and
                    // todayDate keep the device clock.
                    SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
                    Date date = format.parse(serverDate);
                    currentDate.setTime(date);
                    // Clone so that todayDate is a separate Calendar from currentDate.
                    todayDate = (Calendar) currentDate.clone();
                } catch (ParseException parseException) {
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void initializeOrUpdateYearlySchedulesList() {
        // Appends to the existing list; a null or empty yearly list leaves the list unchanged.
        if (batchScheduleResponse != null && Utils.doesCollectionContainData(batchScheduleResponse.getYearlySchedulesList())) {
            yearlySchedulesList.addAll(this.batchScheduleResponse.getYearlySchedulesList());
        }

    }

    private void initializeEMICalendarLayout() {
        emiCalendarLayout.setActivityInstance(this);
        emiCalendarLayout.setCurrentDate(currentDate);
        // Reads only the first month of the first yearly entry, so batchScheduleResponse must hold
        // at least one of each or this throws, and the catch in onCreate absorbs the exception.
        List<Schedules> schedules = batchScheduleResponse.getYearlySchedulesList().get(0).getMonthlySchedulesList().get(0).getSchedulesList();
        emiCalendarLayout.updateCalendar(schedules);
    }

    private void onRootViewClicked() {
        // Switches between expanded and collapsed and updates isCollapsed to match.
        if (isCollapsed) {
            emiCalendarLayout.expand();
            isCollapsed = false;
        } else {
            emiCalendarLayout.collapse();
            isCollapsed = true;
        }
    }


    @Override
    public void handleBatchScheduleApiResponse(BatchScheduleResponse batchScheduleResponse) {
        // Closes the dialog from initializeProgressDialog, if it is showing, before the result is
        // handled.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        try {
            if (batchScheduleResponse != null) {
                // Keeps the new response, appends its years, then redraws the calendar with its
                // first month's schedules; a null reply redraws the calendar with no schedules.
                this.batchScheduleResponse = batchScheduleResponse;
                initializeOrUpdateYearlySchedulesList();
                List<Schedules> schedules =
                        batchScheduleResponse.getYearlySchedulesList().get(0)
                                .getMonthlySchedulesList().get(0).getSchedulesList();
                emiCalendarLayout.updateCalendar(schedules);
            } else {
                emiCalendarLayout.updateCalendar(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void handleSchedulesByDateRangeApiResponse(GetSchedulesByDateRangeResponse response) {
        // The spinner hides whatever the outcome; the branches below choose between the list and
        // the no-schedule message.
        progressDayWiseSchedule.setVisibility(View.GONE);
        try {
            // Status 1 is the only value treated as success; any other status, or a null response,
            // shows the no-schedule message.
            if (response != null && response.getStatus() == 1) {
                currentSelectedDate=response.getScheduleStartDate();
                // Both dates go through the same display formatter, so the header reads Today,
                // followed by the date only when the returned day matches the launch date,
                // ignoring case.
                if (CalendarDataManager.getInstance().getDdMmmYyyyFormat(currentSelectedDate2)
                        .equalsIgnoreCase(CalendarDataManager.getInstance().getDdMmmYyyyFormat(response.getScheduleStartDate()))){
                    tvScheduleDate
                            .setText("Today, "+CalendarDataManager.getInstance().getDdMmmYyyyFormat(response.getScheduleStartDate()));
                }else {
                    tvScheduleDate
                            .setText(CalendarDataManager.getInstance().getDdMmmYyyyFormat(response.getScheduleStartDate()));

                }
                dayWiseScheduleServiceTypes = CalendarDataManager
                        .getInstance().prepareDayWiseScheduleServiceTypeList(response);
                // The new list is stored back in CalendarDataManager, where getIntentData reads it
                // the next time this screen is created.
                CalendarDataManager.getInstance().setDayWiseScheduleServiceTypes(dayWiseScheduleServiceTypes);
                if (Util.doesCollectionContainData(dayWiseScheduleServiceTypes)) {
                    rvDayWiseSchedules.setVisibility(View.VISIBLE);
                    tvNoSchedule.setVisibility(View.GONE);
                    // A new layout manager and adapter are set on each reply, and display_dialog
                    // is passed as the adapter's callback so it can ask this activity to show the
                    // access-expiry dialog.
                    rvDayWiseSchedules.setLayoutManager(new LinearLayoutManager(this));
                    DayWiseSchedulesAdapter dayWiseSchedulesAdapter = new DayWiseSchedulesAdapter(this,
                            dayWiseScheduleServiceTypes,currentSelectedDate,ModuleMode,this::display_dialog);
                    rvDayWiseSchedules.setAdapter(dayWiseSchedulesAdapter);
                } else {
                    tvNoSchedule.setVisibility(View.VISIBLE);
                    rvDayWiseSchedules.setVisibility(View.GONE);
                }
            }else {
                tvNoSchedule.setVisibility(View.VISIBLE);
                rvDayWiseSchedules.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDateSelected(int date) {
        // Stored so that onStart requests this same day when the screen comes back.
        dayOfMonth = date;
        UtilCommon.logFireBaseEvents(this, "tap_date", "", "", "");
        try {
            // Same request as in onStart, built for the tapped day of currentDate's month.
            Calendar calendarSelectedDate = (Calendar) currentDate.clone();
            calendarSelectedDate.set(currentDate.get(Calendar.YEAR), currentDate.get(Calendar.MONTH),
                    dayOfMonth);
            SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            String formatted = format1.format(calendarSelectedDate.getTime());
            progressDayWiseSchedule.setVisibility(View.VISIBLE);
            rvDayWiseSchedules.setVisibility(View.GONE);
            tvNoSchedule.setVisibility(View.GONE);
            CalendarApiManager.getInstance().hitSchedulesByDateRangeApi(this, this, formatted, ModuleMode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void initializeProgressDialog(String message) {
        // A spinner dialog that the user cannot cancel; handleBatchScheduleApiResponse dismisses
        // it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(message);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();
        progressDialog.setCancelable(false);
    }

    @Override
    public void display_dialog(Boolean bol, int moduleid) {
        // Only true opens the dialog; false does nothing.
        if (bol) {
            ShowAccessExpire(moduleid);
        }
    }

    private void ShowAccessExpire(int moduleid) {
        // The dialog cannot be cancelled; when proceedtobuy receives true, Buy_Pager opens with a
        // slide transition.
        AccessExpireDialog accessExpire = new AccessExpireDialog(moduleid, new DialogCallbackListener() {
            @Override
            public void proceedtobuy(Boolean value) {
                if (value) {
                    Intent intent = new Intent(EMICalendarActivity.this, Buy_Pager.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_in, R.anim.slide_out);

                }
            }
        });
        accessExpire.setCancelable(false);
        accessExpire.show(getSupportFragmentManager(), accessExpire.getTag());
    }

    private class SchedulesRecyclerScrollListener extends RecyclerView.OnScrollListener {
        /**
         * Last scroll state, kept here because onScrolled does not receive it.
         */
        int newState;
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            this.newState =newState;

        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Positive dy means the content moves up; the calendar collapses only while the finger
            // is dragging, so a fling alone does not collapse it.
            if (dy > 0) {
                if (!isCollapsed && newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    emiCalendarLayout.collapse();
                    isCollapsed = true;
                }
            } else if (dy < 0) {
                // Negative dy: the calendar expands once the first visible item is position 1; the
                // cast relies on the LinearLayoutManager set in the day response.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int position = layoutManager.findFirstVisibleItemPosition();
                if (isCollapsed && position==1) {
                    emiCalendarLayout.expand();
                    isCollapsed = false;
                }
            }
        }
    }

    private class SwipeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
        @Override
        public void onRefresh() {
            // Pull-to-refresh only re-expands a collapsed calendar and reloads no data; the
            // finally stops the refresh spinner even if expand throws.
            if (isCollapsed) {
                try {
                    emiCalendarLayout.expand();
                    isCollapsed = false;
                } finally {
                    swipeContainer.setRefreshing(false);
                }
            } else {
                swipeContainer.setRefreshing(false);
            }
        }
    }

}
