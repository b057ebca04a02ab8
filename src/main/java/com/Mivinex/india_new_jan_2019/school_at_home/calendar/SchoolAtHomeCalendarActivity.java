/*
 * Shows a month calendar of class schedules and, below it, the schedules for one chosen day. The
 * first month's data comes from the launching intent as a BatchScheduleResponse. Moving to a month
 * not yet held sends a batch-schedule request through CalendarApiManager; the reply returns to
 * handleBatchScheduleApiResponse and is appended to yearlySchedulesList. Every day selection, and
 * each onStart, requests that day's schedules, and handleSchedulesByDateRangeApiResponse fills the
 * day list. currentDate holds the shown month, todayDate the server's today, and isCollapsed
 * whether the calendar is folded.
 */
package com.Mivinex.india_new_jan_2019.school_at_home.calendar;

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
import com.Mivinex.india_new_jan_2019.school_at_home.Adapter.CalendarGridAdapter;
import com.Mivinex.india_new_jan_2019.school_at_home.Adapter.DayWiseSchedulesAdapter;
import com.Mivinex.india_new_jan_2019.school_at_home.Dialog_Sheet.AccessExpireDialog;
import com.Mivinex.india_new_jan_2019.school_at_home.Model.BatchSchedule;
import com.Mivinex.india_new_jan_2019.school_at_home.Model.BatchScheduleResponse;
import com.Mivinex.india_new_jan_2019.school_at_home.Model.DayWiseScheduleServiceType;
import com.Mivinex.india_new_jan_2019.school_at_home.Model.GetSchedulesByDateRangeResponse;
import com.Mivinex.india_new_jan_2019.school_at_home.Model.MonthlySchedules;
import com.Mivinex.india_new_jan_2019.school_at_home.Model.Schedules;
import com.Mivinex.india_new_jan_2019.school_at_home.Model.YearlySchedules;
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

public class SchoolAtHomeCalendarActivity extends AppCompatActivity implements CalendarGridAdapter.DateSelectionListener, View.OnClickListener,
		CalendarApiManager.CalendarApiListener, SchoolAtHomeCalendarLayout.CalendarLayoutListener, DialogDisplayListener {

	public static final String live_class = "Live Class";
	public static final String homework = "Homework";
	public static final String weekly_test = "Weekly Test";
	public static final String worksheet = "Worksheet";
	/**
	 * Mirrors the collapsed state of schoolAtHomeCalendarLayout; every expand or collapse call in
	 * this class updates it, and the root click, scroll and refresh handlers all read it to decide
	 * which way to toggle.
	 */
	private boolean isCollapsed = false;

	private ImageView ivBack, ivBatchScheduleSummary;
	private ProgressDialog progressDialog;
	private int ModuleMode;
	private TextView tvHeaderText, tvNoSchedule, tvScheduleDate;
	private RecyclerView rvDayWiseSchedules;
	private SchoolAtHomeCalendarLayout schoolAtHomeCalendarLayout;
	private ArrayList<DayWiseScheduleServiceType> dayWiseScheduleServiceTypes;

	private BatchScheduleResponse batchScheduleResponse;
	private BatchSchedule batchSchedule;
	private RelativeLayout rel, rlNoScheduleFound;
	private AppBarLayout appcompact;
	/**
	 * The month being displayed; month navigation moves it, and day requests combine its year and
	 * month with a chosen day rather than using its own day field.
	 */
	private Calendar currentDate = Calendar.getInstance();
	private ProgressBar progressDayWiseSchedule;
	/**
	 * Starts as device time but is replaced by the server date in initializeCurrentDate, so the
	 * "today" button jumps to the server's today.
	 */
	private Calendar todayDate = Calendar.getInstance();
	private SwipeRefreshLayout swipeContainer;
	/**
	 * Overwritten with each successful day response's start date and handed to the day-wise
	 * adapter.
	 */
	private String currentSelectedDate;
	/**
	 * Holds the intent's date unchanged; each day response is compared with it to decide whether
	 * the label gets the "Today, " prefix.
	 */
	private String currentSelectedDate2;
	/**
	 * Last selected day of month; stays 0 until a date is selected, so the first onStart falls
	 * back to today's day.
	 */
	private int dayOfMonth;

	/**
	 * Accumulates the yearly lists from the intent response and from every later batch response,
	 * so months already fetched are served from memory by CalendarDataManager instead of a new
	 * request.
	 */
	private List<YearlySchedules> yearlySchedulesList = new ArrayList<>();

	private final int PREVIOUS_MONTH = 1;
	private final int NEXT_MONTH = 2;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// getIntentData must run before initializeViews and setTextsAndListeners, because both
		// read ModuleMode; an exception anywhere skips the remaining setup steps and is only
		// printed.
		try {
			setContentView(R.layout.activity_school_at_home_calendar);
			getIntentData();
			Util.setOrientation(this);
			new PreventScreenCapture(this);
			Util.setStatusBarTranslucent(this);
			initializeViews();
			setTextsAndListeners();
			initializeDataAndAdapters();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onStart() {
		super.onStart();

		try {
			// Runs on every return to the screen (for example after the buy screen), refetching
			// the selected day; the clone keeps currentDate itself unchanged.
			Calendar calendar = (Calendar) currentDate.clone();
			if (dayOfMonth == 0) {

				dayOfMonth = todayDate.get(Calendar.DATE);
			}
			// Calendar is lenient here, so a day past the month's end rolls into the next month,
			// e.g. day 31 in a 30-day month yields the 1st of the following month.
			calendar.set(currentDate.get(Calendar.YEAR), currentDate.get(Calendar.MONTH), dayOfMonth);
			String dateString = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(calendar.getTime());

			// Spinner shows and the list and empty text hide until
			// handleSchedulesByDateRangeApiResponse reports back.
			progressDayWiseSchedule.setVisibility(View.VISIBLE);
			rvDayWiseSchedules.setVisibility(View.GONE);
			tvNoSchedule.setVisibility(View.GONE);
			CalendarApiManager.getInstance().hitSchedulesByDateRangeApi(this, this, dateString, ModuleMode);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	private void initializeViews() {
		schoolAtHomeCalendarLayout = (SchoolAtHomeCalendarLayout) findViewById(R.id.calendarView);
		// Needs ModuleMode already read from the intent, which onCreate's call order guarantees.
		schoolAtHomeCalendarLayout.setModuleMode(ModuleMode);
		appcompact = findViewById(R.id.appcompact);
		ivBatchScheduleSummary = findViewById(R.id.ivBatchScheduleSummary);
		rel = findViewById(R.id.rel);
		rlNoScheduleFound = findViewById(R.id.rlNoScheduleFound);
		ivBack = findViewById(R.id.ivBack);
		tvHeaderText = findViewById(R.id.tvHeaderText);
		tvNoSchedule = findViewById(R.id.tvNoSchedule);
		tvScheduleDate = findViewById(R.id.tvScheduleDate);
		swipeContainer = findViewById(R.id.swipeContainer);
		rvDayWiseSchedules = findViewById(R.id.rvDayWiseSchedules);
		progressDayWiseSchedule = findViewById(R.id.progressDayWiseSchedule);


	}

	private void setTextsAndListeners() {
		LogEm.e("EM", " setTextsAndListeners ModuleMode " + ModuleMode);
		// Foundation and bridge course modes get their own header backgrounds; any other mode
		// keeps the layout's default.
		if (ModuleMode == PPUConstants.FoundationModuleMode)
			rel.setBackgroundResource(R.drawable.toolbar_foundation_gradient);

		if (ModuleMode == PPUConstants.BridgeCourseModuleMode) {

			rel.setBackgroundResource(R.drawable.bridge_gredient_header);
		}

		tvHeaderText.setText(Constants.title_shedule);
		tvNoSchedule.setText(Constants.no_schedule_found);

		GenericFontManager.setFontFamily(SchoolAtHomeCalendarActivity.this, tvHeaderText, 1);
		GenericFontManager.setFontFamily(SchoolAtHomeCalendarActivity.this, tvNoSchedule, 3);
		GenericFontManager.setFontFamily(SchoolAtHomeCalendarActivity.this, tvScheduleDate, 2);

		ivBack.setOnClickListener(this);

		// Phones only: scrolling the day list collapses or expands the calendar and
		// pull-to-refresh re-expands it. On tablets pull-to-refresh is disabled and nothing
		// collapses the calendar from the list.
		if (!Device_info.isTablet(this)) {
			rvDayWiseSchedules.addOnScrollListener(new SchedulesRecyclerScrollListener());

			swipeContainer.setOnRefreshListener(new SwipeRefreshListener());
		} else {
			swipeContainer.setEnabled(false);
		}
	}

	private void getIntentData() {
		Intent intent = getIntent();
		if (intent != null) {
			// A missing extra leaves the response null, which later code checks except in
			// initializeSchoolAtHomeCalendarLayout.
			batchScheduleResponse = intent.getParcelableExtra("BatchScheduleResponse");
			ModuleMode = intent.getIntExtra(PPUConstants.ModuleMode, 0);
			currentSelectedDate = intent.getStringExtra("currentSelectedDate");
			// Reads the same extra as the line above; this copy is never reassigned later.
			currentSelectedDate2 = intent.getStringExtra("currentSelectedDate");
			LogEm.e("EM", "ModuleMode " + ModuleMode);
		}
		// Starts from the list held by the CalendarDataManager singleton; the first day response
		// replaces it.
		dayWiseScheduleServiceTypes = CalendarDataManager.getInstance().getDayWiseScheduleServiceTypes();
	}

	/**
	 * Foundation mode gets its own status bar color and every other mode, bridge course included,
	 * the school-at-home color; below API 21 nothing changes.
	 */
	public void setStatusBarGradiant(Activity activity) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			Window window = activity.getWindow();
			window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			if (ModuleMode == PPUConstants.FoundationModuleMode)
				window.setStatusBarColor(ContextCompat.getColor(activity, R.color.calendar_bar_color_foundation_course));
			else
				window.setStatusBarColor(ContextCompat.getColor(activity, R.color.calendar_bar_color_school_at_home));
		}
	}

	private void initializeDataAndAdapters() {
		// The first label shows the intent date without the "Today, " prefix; the prefix can only
		// appear once a day response arrives.
		tvScheduleDate.setText(CalendarDataManager.getInstance().getDdMmmYyyyFormat(currentSelectedDate));

		// Order matters: the server date must set currentDate before the layout receives it, and
		// the yearly list must be filled before month navigation searches it.
		initializeBatchScheduleData();
		initializeCurrentDate();
		initializeOrUpdateYearlySchedulesList();
		initializeSchoolAtHomeCalendarLayout();
	}

	@Override
	public void onClick(View v) {
		// The back arrow closes the screen; a root view click toggles the calendar between
		// expanded and collapsed.
		switch (v.getId()) {

			case R.id.rootView:
				onRootViewClicked();
				break;

			case R.id.ivBack:
				finish();
				break;

			default:
				break;
		}
	}

	private void initializeBatchScheduleData() {

		if (batchScheduleResponse != null) {
			batchSchedule = batchScheduleResponse.getBatchSchedule();
		}
	}

	private void initializeCurrentDate() {
		if (batchScheduleResponse != null) {
			// The server date is expected as dd/MM/yyyy; if absent or unparsable, currentDate and
			// todayDate keep device time.
			String serverDateString = batchScheduleResponse.getServerDate();
			if (StringHandler.doesStringContainData(serverDateString)) {
				try {
					SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
					Date serverDate = simpleDateFormat.parse(serverDateString);
					currentDate.setTime(serverDate);
					// Cloned so that month navigation on currentDate never moves todayDate.
					todayDate = (Calendar) currentDate.clone();
				} catch (ParseException e) {
					// Exception occurred. Showing server date on calendar will NOT be possible
				} catch (Exception e) {
					// Some other exception occurred
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Appends rather than replaces, so each response's years sit alongside earlier ones; a null
	 * response or empty list adds nothing.
	 */
	private void initializeOrUpdateYearlySchedulesList() {
		if (batchScheduleResponse != null && Utils.doesCollectionContainData(batchScheduleResponse.getYearlySchedulesList())) {
			yearlySchedulesList.addAll(batchScheduleResponse.getYearlySchedulesList());
		}
	}

	private void initializeSchoolAtHomeCalendarLayout() {
		schoolAtHomeCalendarLayout.setActivityInstance(this);
		schoolAtHomeCalendarLayout.setCurrentDate(currentDate);

		// Takes the first month of the first year without the emptiness checks used in
		// handleBatchScheduleApiResponse; a null response or empty list throws here, which
		// onCreate's catch absorbs, leaving the calendar without schedules.
		List<Schedules> schedulesList = batchScheduleResponse.getYearlySchedulesList()
				.get(0).getMonthlySchedulesList()
				.get(0).getSchedulesList();

		schoolAtHomeCalendarLayout.updateCalendar(schedulesList);
	}

	/**
	 * Flips the calendar and the flag together so the two stay in step.
	 */
	private void onRootViewClicked() {
		if (isCollapsed) {
			schoolAtHomeCalendarLayout.expand();
			isCollapsed = false;
		} else {
			schoolAtHomeCalendarLayout.collapse();
			isCollapsed = true;
		}
	}

	@Override
	public void handleBatchScheduleApiResponse(BatchScheduleResponse batchScheduleResponse) {
		// Dismissing progress dialog
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}

		try {
			if (batchScheduleResponse != null) {
				this.batchScheduleResponse = batchScheduleResponse;

				initializeOrUpdateYearlySchedulesList();

				List<Schedules> schedulesList = null;
				// A batch request covers one month, so only the first month of the first year is
				// rendered.
				if (Utils.doesCollectionContainData(batchScheduleResponse.getYearlySchedulesList())
						&& Utils.doesCollectionContainData(batchScheduleResponse.getYearlySchedulesList().get(0).getMonthlySchedulesList())) {
					schedulesList = batchScheduleResponse.getYearlySchedulesList()
							.get(0).getMonthlySchedulesList()
							.get(0).getSchedulesList();
				}

				schoolAtHomeCalendarLayout.updateCalendar(schedulesList);
			} else {
				// A null response clears the calendar's schedules instead of leaving the previous
				// month's marks.
				schoolAtHomeCalendarLayout.updateCalendar(null);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void handleSchedulesByDateRangeApiResponse(GetSchedulesByDateRangeResponse getSchedulesByDateRangeResponse) {
		progressDayWiseSchedule.setVisibility(View.GONE);
		try {
			// Only a response with status 1 is shown; a null response or any other status shows
			// the no-schedule text.
			if (getSchedulesByDateRangeResponse != null && getSchedulesByDateRangeResponse.getStatus() == 1) {
				currentSelectedDate = getSchedulesByDateRangeResponse.getScheduleStartDate();
				// Both dates pass through getDdMmmYyyyFormat before comparing, so the intent date
				// and the server's start date match whenever they fall on the same formatted day.
				if (CalendarDataManager.getInstance().getDdMmmYyyyFormat(currentSelectedDate2)
						.equalsIgnoreCase(CalendarDataManager.getInstance().getDdMmmYyyyFormat(getSchedulesByDateRangeResponse.getScheduleStartDate()))) {
					tvScheduleDate.setText("Today, " + CalendarDataManager.getInstance().getDdMmmYyyyFormat(getSchedulesByDateRangeResponse.getScheduleStartDate()));
				} else {
					tvScheduleDate.setText(CalendarDataManager.getInstance().getDdMmmYyyyFormat(getSchedulesByDateRangeResponse.getScheduleStartDate()));
				}

				dayWiseScheduleServiceTypes = CalendarDataManager.getInstance().prepareDayWiseScheduleServiceTypeList(getSchedulesByDateRangeResponse);
				// Storing the list back in the singleton lets a recreated activity start from it
				// in getIntentData.
				CalendarDataManager.getInstance().setDayWiseScheduleServiceTypes(dayWiseScheduleServiceTypes);

				if (Util.doesCollectionContainData(dayWiseScheduleServiceTypes)) {

					rvDayWiseSchedules.setVisibility(View.VISIBLE);
					tvNoSchedule.setVisibility(View.GONE);

					// A new layout manager and adapter are built on every response; display_dialog
					// is passed in so an item can open the access-expired dialog.
					rvDayWiseSchedules.setLayoutManager(new LinearLayoutManager(SchoolAtHomeCalendarActivity.this));
					DayWiseSchedulesAdapter dayWiseSchedulesAdapter = new DayWiseSchedulesAdapter(SchoolAtHomeCalendarActivity.this, dayWiseScheduleServiceTypes, currentSelectedDate, ModuleMode, SchoolAtHomeCalendarActivity.this::display_dialog);

					rvDayWiseSchedules.setAdapter(dayWiseSchedulesAdapter);

				} else {
					tvNoSchedule.setVisibility(View.VISIBLE);
					rvDayWiseSchedules.setVisibility(View.GONE);

				}
			} else {
				tvNoSchedule.setVisibility(View.VISIBLE);
				rvDayWiseSchedules.setVisibility(View.GONE);

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onNextMonthSelected() {
		UtilCommon.logFireBaseEvents(this, "tap_arrow", "", "", "");
		try {
			// Calendar handles the year rollover, e.g. month index 11 plus one becomes index 0 of
			// the next year.
			currentDate.add(Calendar.MONTH, 1);

			// A month already in yearlySchedulesList is drawn at once; otherwise a blocking dialog
			// shows and the calendar is redrawn later in handleBatchScheduleApiResponse.
			if (CalendarDataManager.getInstance().isMonthAvailableInYearlySchedulesList(currentDate, yearlySchedulesList)) {
				List<Schedules> schedulesList = CalendarDataManager.getInstance()
						.getSchedulesList(currentDate, yearlySchedulesList);
				schoolAtHomeCalendarLayout.updateCalendar(schedulesList);
			} else {

				tvNoSchedule.setVisibility(View.GONE);
				rvDayWiseSchedules.setVisibility(View.GONE);

				initializeProgressDialog("Fetching next Schedules. Please wait...");
				// Calendar months are zero-based, so month+1 sends 1 to 12 to the API, e.g. index
				// 11 goes out as "12".
				int month = currentDate.get(Calendar.MONTH);
				int year = currentDate.get(Calendar.YEAR);
				CalendarApiManager.getInstance()
						.hitGetBatchScheduleApi(this, this, String.valueOf(year), String.valueOf(month+1), ModuleMode);
			}

			// Day 1 of the new month is always selected and fetched, cached or not, and this
			// request goes out without waiting for the batch response.
			onDateSelected(1);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onPreviousMonthSelected() {
		UtilCommon.logFireBaseEvents(this, "tap_arrow", "", "", "");

		try {
			// Same flow as onNextMonthSelected in the other direction; index 0 minus one becomes
			// index 11 of the previous year.
			currentDate.add(Calendar.MONTH, -1);
			if (CalendarDataManager.getInstance().isMonthAvailableInYearlySchedulesList(currentDate, yearlySchedulesList)) {
				List<Schedules> schedulesList = CalendarDataManager.getInstance()
						.getSchedulesList(currentDate, yearlySchedulesList);
				schoolAtHomeCalendarLayout.updateCalendar(schedulesList);
			} else {

				tvNoSchedule.setVisibility(View.GONE);
				rvDayWiseSchedules.setVisibility(View.GONE);
				initializeProgressDialog("Fetching previous Schedules. Please wait...");
				int month = currentDate.get(Calendar.MONTH);
				int year = currentDate.get(Calendar.YEAR);
				CalendarApiManager.getInstance()
						.hitGetBatchScheduleApi(this, this, String.valueOf(year), String.valueOf(month+1), ModuleMode);
			}
			onDateSelected(1);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	@Override
	public void onTodayDateSelected() {
		try {
			// A clone is taken so later month moves on currentDate leave todayDate untouched.
			currentDate = (Calendar) todayDate.clone();
			List<Schedules> schedulesList = CalendarDataManager.getInstance()
					.getSchedulesList(currentDate, yearlySchedulesList);
			schoolAtHomeCalendarLayout.updateCalendar(schedulesList);
			onDateSelected(currentDate.get(Calendar.DATE));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onDateSelected(int date) {
		// Remembered so onStart refetches the same day when the screen returns.
		dayOfMonth = date;
		UtilCommon.logFireBaseEvents(this, "tap_date", "", "", "");
		try {
			Calendar calendar = (Calendar) currentDate.clone();
			// Same lenient date building as onStart: the chosen day is applied to the shown month
			// and sent as yyyy-MM-dd.
			calendar.set(currentDate.get(Calendar.YEAR), currentDate.get(Calendar.MONTH), date);
			String dateString = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(calendar.getTime());

			progressDayWiseSchedule.setVisibility(View.VISIBLE);
			rvDayWiseSchedules.setVisibility(View.GONE);
			tvNoSchedule.setVisibility(View.GONE);
			CalendarApiManager.getInstance().hitSchedulesByDateRangeApi(this, this, dateString, ModuleMode);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void initializeProgressDialog(String progressMessage) {
		// A new dialog is created on each call and is closed only by
		// handleBatchScheduleApiResponse.
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage(progressMessage);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.show();
		// Set after show, so the back button cannot dismiss it while the month is loading.
		progressDialog.setCancelable(false);
	}

	/**
	 * Pull-to-refresh does not reload data; it only re-expands a collapsed calendar and always
	 * stops the refresh spinner.
	 */
	private class SwipeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
		@Override
		public void onRefresh() {
			if (isCollapsed) {
				try {
					schoolAtHomeCalendarLayout.expand();
					isCollapsed = false;
				} finally {
					// The finally block stops the spinner even if expand throws.
					swipeContainer.setRefreshing(false);
				}
			} else {
				swipeContainer.setRefreshing(false);
			}
		}
	}

	@Override
	public void display_dialog(Boolean show, int pos) {
		// Only show equal to true opens the dialog; pos is passed on as the dialog's type.
		if (show)
			ShowAccessExpire(pos);
	}

	private void ShowAccessExpire(int Type) {

		// Choosing to buy with true opens Buy_Pager with a slide animation; false does nothing
		// further.
		AccessExpireDialog confirmationDialog = new AccessExpireDialog(Type, new DialogCallbackListener() {

			@Override
			public void proceedtobuy(Boolean show) {
				if (show) {
					Intent buyintent = new Intent(SchoolAtHomeCalendarActivity.this, Buy_Pager.class);
					startActivity(buyintent);
					overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
				}
			}
		});
		// Not cancelable, so the dialog closes only through its own controls.
		confirmationDialog.setCancelable(false);
		confirmationDialog.show(getSupportFragmentManager(), confirmationDialog.getTag());

	}

	/**
	 * Collapses the calendar while the user drags the list upward and expands it again when
	 * scrolling back near the top.
	 */
	private class SchedulesRecyclerScrollListener extends RecyclerView.OnScrollListener {

		/**
		 * Last scroll state reported, read by onScrolled to tell a finger drag from a fling.
		 */
		int newState;

		@Override
		public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
			super.onScrollStateChanged(recyclerView, newState);
			this.newState = newState;
		}

		@Override
		public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
			super.onScrolled(recyclerView, dx, dy);
			// Whether list is scrolling up or down
			if (dy > 0) {
				// Scrolling up
				if ((!isCollapsed && newState == RecyclerView.SCROLL_STATE_DRAGGING)) {
					schoolAtHomeCalendarLayout.collapse();
					isCollapsed = true;
				}
			} else if (dy < 0) {
				// Scrolling down
				LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
				// Expansion happens only when the item at index 1 is the topmost visible one while
				// scrolling back; any other position leaves the calendar collapsed.
				if ((isCollapsed && linearLayoutManager.findFirstVisibleItemPosition() == 1)) {
					schoolAtHomeCalendarLayout.expand();
					isCollapsed = false;
				}
			}
		}
	}
}
