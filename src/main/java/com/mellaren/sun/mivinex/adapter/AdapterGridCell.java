/*
 * Builds a month grid for a calendar screen. printMonth turns a 1-based month and year into a flat
 * list of "day-COLOR-monthName-year" strings, padded with grey days from the neighbouring months
 * so that the 1st sits at its weekday index, counting Sunday as 0. getView splits each entry to
 * draw the day number, its colour and today's highlight. For cells in the month held by
 * SchedulerFragment, it also draws schedule bars and adds a click handler. The forward, backward
 * and cancel views are shared with the hosting screen: their tags carry the selected date as
 * "day-monthName-year", and the step methods rewrite those tags and report each new date to the
 * OnDateSelectedListener as "year-M-day".
 */
package com.mellaren.sun.mivinex.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mellaren.sun.mivinex.R;
import com.mellaren.sun.mivinex.SchedulerFragment;
import com.mellaren.sun.mivinex.httputility.Constants_Hindi;
import com.mellaren.sun.mivinex.metadata.ScheduleMetadata;
import com.mellaren.sun.mivinex.utility.DateUtility;
import com.mellaren.sun.mivinex.utility.Utility;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;

public class AdapterGridCell extends BaseAdapter {
	/**
	 * Holds the Holder of the row most recently inflated or recycled by getView. showCreatedEvent
	 * and inflateSchedularBarForDiffStartAndEndDate add their bars to this one, so they must run
	 * after getView has set it.
	 */
	private Holder holder;
	private final Context _context;
	/**
	 * Grid entries in display order, each "day-COLOR-monthName-year", with COLOR one of GREY,
	 * BLACK or LIGHT_BROWN. getView reads them back by splitting on "-", so four dash-separated
	 * parts are expected.
	 */
	private final List<String> list;
	/**
	 * Shifts the first padded previous-month day so that the last padded cell is that month's
	 * final day.
	 */
	private static final int DAY_OFFSET = 1;

	/**
	 * Month labels indexed 0 to 11. They are written into entries and tags, and also looked up
	 * again by name to recover the month index.
	 */
	String[] monthsnew = { Constants_Hindi.txt_jan, Constants_Hindi.txt_feb,
			Constants_Hindi.txt_mar, Constants_Hindi.txt_apr,
			Constants_Hindi.txt_may, Constants_Hindi.txt_jun,
			Constants_Hindi.txt_jul, Constants_Hindi.txt_aug,
			Constants_Hindi.txt_sept, Constants_Hindi.txt_oct,
			Constants_Hindi.txt_nov, Constants_Hindi.txt_dec };

	/**
	 * Month last passed to printMonth, 1-based; getView compares it with the calendar's 0-based
	 * month plus one.
	 */
	private int month;

	private int currentDayOfMonth;

	private TextView num_events_per_day, txtSelectedDate;

	private int currentWeekDay;

	private ViewGroup gridcell;

	ImageView imageForward, imageBackward, imageCancel;

	private ViewGroup viewCalenderPanel, viewTaskListPanel;

	private OnDateSelectedListener listener;

	/**
	 * Taken at construction and never advanced, so "today" for the highlight is fixed to when the
	 * adapter was built.
	 */
	Calendar calendar;

	private LinearLayout nextbutton;

	public interface OnDateSelectedListener {
		public void onDateSelect(String date);
	}

	private final HashMap<String, Integer> eventsPerMonthMap;

	/**
	 * month is 1-based, since printMonth subtracts one. The grid list is filled here, so getCount
	 * does not change after the constructor returns.
	 */
	public AdapterGridCell(Context context, int month, int year,
			ImageView imageForward, ImageView imageBackward,
			ImageView imageCancel, TextView txtSelectedDate,
			ViewGroup viewCalenderPanel, ViewGroup viewTaskListPanel,
			LinearLayout nextbutton, OnDateSelectedListener listener) {
		_context = context;
		this.listener = listener;
		list = new ArrayList<String>();
		calendar = Calendar.getInstance();
		setCurrentDayOfMonth(calendar.get(Calendar.DAY_OF_MONTH));
		setCurrentWeekDay(calendar.get(Calendar.DAY_OF_WEEK));
		this.imageBackward = imageBackward;
		this.imageForward = imageForward;
		this.txtSelectedDate = txtSelectedDate;
		this.imageCancel = imageCancel;
		this.viewCalenderPanel = viewCalenderPanel;
		this.viewTaskListPanel = viewTaskListPanel;
		this.nextbutton = nextbutton;
		// Print Month
		printMonth(month, year);

		// Find Number of Events
		eventsPerMonthMap = findNumberOfEventsPerMonth(year, month);
	}

	/**
	 * i is a 0-based month index; values outside 0 to 11 throw ArrayIndexOutOfBoundsException.
	 */
	private String getMonthAsString(int i) {
		return monthsnew[i];
	}

	/**
	 * Looks up Utility.daysOfMonth by 0-based index; printMonth adds the leap day itself for
	 * February.
	 */
	private int getNumberOfDaysOfMonth(int i) {
		return Utility.daysOfMonth[i];
	}

	@Override
	public String getItem(int position) {
		return list.get(position);
	}

	@Override
	public int getCount() {
		return list.size();
	}

	/**
	 * Prints Month
	 *
	 * @param mm
	 * @param yy
	 */
	private void printMonth(int mm, int yy) {
		// The number of days to leave blank at
		// the start of this month.
		int trailingSpaces = 0;
		int daysInPrevMonth = 0;
		int prevMonth = 0;
		int prevYear = 0;
		int nextMonth = 0;
		int nextYear = 0;

		// Stored for the today check in getView.
		month = mm;

		// month is 0-11 index
		int currentMonth = mm - 1;
		// Get the number of days in that month
		int daysInMonth = getNumberOfDaysOfMonth(currentMonth);

		// gregorian calendar for the 1st of the month
		GregorianCalendar cal = new GregorianCalendar(yy, currentMonth, 1);

		// Picks the neighbouring months for December, January and the rest. Only the January
		// branch moves prevYear back and only December moves nextYear forward; e.g. month 12 of
		// year Y gives November Y before and January Y+1 after.
		if (currentMonth == 11) {
			prevMonth = currentMonth - 1;
			daysInPrevMonth = getNumberOfDaysOfMonth(prevMonth);
			nextMonth = 0;
			prevYear = yy;
			nextYear = yy + 1;

		} else if (currentMonth == 0) {
			prevMonth = 11;

			prevYear = yy - 1;
			daysInPrevMonth = Utility.daysOfMonth[prevMonth];
			nextMonth = 1;
			nextYear = yy;

		} else {
			prevMonth = currentMonth - 1;
			daysInPrevMonth = getNumberOfDaysOfMonth(prevMonth);
			nextMonth = currentMonth + 1;
			nextYear = yy;
			prevYear = yy;

		}

		// DAY_OF_WEEK is 1 for Sunday, so a month starting on Sunday gets no padding, and one
		// starting on Wednesday (4) gets three previous-month cells.
		trailingSpaces = cal.get(Calendar.DAY_OF_WEEK) - 1;

		// If month is Feb and leap year then it has 29 days
		if (cal.isLeapYear(cal.get(Calendar.YEAR))) {
			// mm is 1-based. A leap-year February (mm 2) gets 29 days; for March (mm 3) the padded
			// previous month is February, so its day count is raised instead.
			if (mm == 2) {
				++daysInMonth;
			} else if (mm == 3) {
				++daysInPrevMonth;
			}
		}

		// Trailing Month days

		for (int i = 0; i < trailingSpaces; i++) {
			// Counts up to the previous month's last day: with 31 days and three spaces this
			// yields 29, 30 and 31, each tagged GREY.
			list.add(String.valueOf((daysInPrevMonth - trailingSpaces + DAY_OFFSET)
					+ i)
					+ "-GREY-"
					+ getMonthAsString(prevMonth)
					+ "-"
					+ prevYear);
		}

		// Current Month Days
		for (int i = 1; i <= daysInMonth; i++) {
			// Marks today's day number in whatever month is shown. getView only paints it when the
			// shown month is the calendar's current month of its current year.
			if (i == getCurrentDayOfMonth()) {
				list.add(String.valueOf(i) + "-LIGHT_BROWN" + "-"
						+ getMonthAsString(currentMonth) + "-" + yy);
			} else {
				list.add(String.valueOf(i) + "-BLACK" + "-"
						+ getMonthAsString(currentMonth) + "-" + yy);
			}
		}

		// Leading Month days
		for (int i = 0; i < list.size() % 7; i++) {
			list.add(String.valueOf(i + 1) + "-GREY" + "-"
					+ getMonthAsString(nextMonth) + "-" + nextYear);
		}
	}

	/**
	 * Returns the number of events per day for the given month. Currently
	 * always returns an empty map.
	 *
	 * @param year
	 * @param month
	 * @return
	 */
	private HashMap<String, Integer> findNumberOfEventsPerMonth(int year,
			int month) {
		HashMap<String, Integer> map = new HashMap<String, Integer>();
		return map;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View row, final ViewGroup parent) {
		// holder and gridcell are fields overwritten on every call. gridcell is only set when a
		// row is inflated, and the binding block further down uses it only in that case.
		holder = null;
		View view = null;
		if (row == null) {

			holder = new Holder();

			LayoutInflater inflater = (LayoutInflater) _context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			view = inflater.inflate(R.layout.view_calender_cell, parent, false);
			gridcell = (ViewGroup) view
					.findViewById(R.id.layoutViewCalCellCalenderCell);
			holder.txtNumberOfEvents = (TextView) view
					.findViewById(R.id.txtViewCalCellEventNumber);
			holder.txtNumberOfSuggestion = (TextView) view
					.findViewById(R.id.txtViewCalCellSuggestionNumber);
			holder.txtDate = (TextView) view
					.findViewById(R.id.txtViewCalCellDate);
			holder.layoutEventStartAndEndDateSame = (ViewGroup) view
					.findViewById(R.id.layoutViewCalCellEventSameStartAndEndDate);
			holder.layoutEventStartAndEndDateDiff = (ViewGroup) view
					.findViewById(R.id.layoutViewCalCellEventDiffStartAndEndDate);
			holder.imageBackward = imageBackward;
			holder.imageCancel = imageCancel;
			holder.imageForward = imageForward;

			DisplayMetrics dm = _context.getApplicationContext().getResources().getDisplayMetrics();
			// Each cell is a tenth of the screen height minus one pixel; e.g. 1920 px gives 191.
			gridcell.getLayoutParams().height = (int) ((dm.heightPixels * 10) / 100) - 1;

			view.setTag(holder);
		} else {
			holder = (Holder) row.getTag();
			view = row;
		}

		// Parts are day, colour, month name and year. The "-GREY-" form used for previous-month
		// days splits into the same four parts.
		String[] day_color = list.get(position).split("-");
		String theday = day_color[0];
		String themonth = day_color[2];
		String theyear = day_color[3];

		if ((!eventsPerMonthMap.isEmpty()) && (eventsPerMonthMap != null)) {
			if (eventsPerMonthMap.containsKey(theday)) {
				num_events_per_day = (TextView) view
						.findViewById(R.id.txtViewCalCellEventNumber);
				Integer numEvents = eventsPerMonthMap.get(theday);
				num_events_per_day.setText(numEvents.toString());
			}
		}

		// SET DATE
		if (row == null) {

			// Date text, tags, click handling, event bars and colours are applied only when the
			// row was just inflated; a recycled row keeps what it showed before.
			holder.txtDate.setText(theday);
			// The tag is "day-monthName-year"; the click handler and the arrows pass it to
			// getFormatedDate and getFormatedDateToDate.
			gridcell.setTag(theday + "-" + themonth + "-" + theyear);
			imageForward.setTag(theday + "-" + themonth + "-" + theyear);
			imageBackward.setTag(theday + "-" + themonth + "-" + theyear);

			// Only cells whose year and 1-based month match SchedulerFragment's current ones get
			// schedule bars and a click handler, so grey cells from other months are skipped.
			if (Integer.parseInt(theyear) == SchedulerFragment.currentYear
					&& getMonthNumberFromName(themonth) + 1 == SchedulerFragment.currentMonth) {

				// show the event of the particular day
				showCreatedEvent(theyear + "-" + (getMonthNumberFromName(themonth) + 1)
						+ "-" + theday);

				gridcell.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						// Switches from the calendar panel to the task list and resets
						// SchedularAdapter.selectedViewPosition to -1. It sends the date to the
						// listener as "year-M-day" and copies the cell's tag onto both arrows so
						// they step from the clicked day.
						nextbutton.setVisibility(View.GONE);

						SchedularAdapter.selectedViewPosition = -1;

						listener.onDateSelect(getFormatedDate((String) view.getTag()));
						viewCalenderPanel.setVisibility(View.GONE);
						viewTaskListPanel.setVisibility(View.VISIBLE);
						txtSelectedDate.setText(getFormatedDateToDate((String) view.getTag()));

						imageForward.setTag((String) view.getTag());
						imageBackward.setTag((String) view.getTag());

					}
				});
			}

			if (day_color[1].equals("GREY")) {
				holder.txtDate.setTextColor(Color.parseColor("#999999"));
			}
			if (day_color[1].equals("BLACK")) {
				holder.txtDate.setTextColor(Color.parseColor("#000000"));
			}

			// printMonth marks LIGHT_BROWN by day number alone; this check against the captured
			// calendar's month and year limits the highlight to today's actual month.
			if (day_color[1].equals("LIGHT_BROWN")) {

				if (calendar.get(Calendar.MONTH) + 1 == month
						&& calendar.get(Calendar.YEAR) == Integer.parseInt(theyear)) {
					gridcell.setBackgroundColor(Color.parseColor("#F0DC82"));

				}
			}
		}

		// These shared views get new listeners on every getView call, each replacing the last.
		// Cancel returns to the calendar panel and clears SchedulerFragment.isScheduleSifted.
		imageCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				viewCalenderPanel.setVisibility(View.VISIBLE);
				viewTaskListPanel.setVisibility(View.GONE);
				nextbutton.setVisibility(View.VISIBLE);
				SchedulerFragment.isScheduleSifted = false;
			}
		});
		imageForward.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				getNextDateTaskList(imageForward, imageBackward,
						(String) view.getTag());

			}
		});
		imageBackward.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				getPerviousDateTaskList(imageBackward, imageForward,
						(String) view.getTag());
			}
		});
		return view;
	}

	/**
	 * Turns a "day-monthName-year" tag into "year-M-day" with an unpadded 1-based month; the local
	 * named day actually holds the year. E.g. "7-<sixth label>-Y" becomes "Y-6-7".
	 */
	protected String getFormatedDate(String tag) {
		String[] date_array = tag.split("-");
		String month = date_array[1];
		month = "" + (getMonthNumberFromName(month) + 1);
		String day = date_array[2];

		return day + "-" + month + "-" + date_array[0];
	}

	/**
	 * Turns "day-monthName-year" into "day monthName, year" for the selected-date header.
	 */
	protected String getFormatedDateToDate(String tag) {
		String[] val = tag.split("-");
		return val[0] + " " + val[1] + ", " + val[2];

	}

	public int getCurrentDayOfMonth() {
		return currentDayOfMonth;
	}

	private void setCurrentDayOfMonth(int currentDayOfMonth) {
		this.currentDayOfMonth = currentDayOfMonth;
	}

	public void setCurrentWeekDay(int currentWeekDay) {
		this.currentWeekDay = currentWeekDay;
	}

	public int getCurrentWeekDay() {
		return currentWeekDay;
	}

	// Imageview click method for get task list for next date
	public void getNextDateTaskList(ImageView forwardImage,
			ImageView backwardImage, String day) {
		// Expects "day-monthName-year". A label not in monthsnew leaves the index at 0, and a
		// non-numeric day or year throws NumberFormatException.
		String[] dates = day.split("-");
		int Date = Integer.parseInt(dates[0]);
		String selectedMonthName = dates[1];
		int selectedYear = Integer.parseInt(dates[2]);
		int pos = 0;
		int indexCurrentMonth = 0;
		for (String mnth : monthsnew) {
			if (selectedMonthName.equals(mnth)) {
				indexCurrentMonth = pos;
			}
			pos++;
		}

		// getActualMaximum accounts for leap years, so day 28 of a leap-year February still moves
		// to 29. At the last day it rolls to the 1st of the next month, and from December to
		// January of the following year.
		if (Date < new GregorianCalendar(selectedYear, indexCurrentMonth, 1)
				.getActualMaximum(Calendar.DAY_OF_MONTH)) {
			txtSelectedDate
					.setText(getFormatedDateToDate((Date + 1) + "-" + monthsnew[indexCurrentMonth]
							+ "-" + selectedYear));
			forwardImage.setTag((Date + 1) + "-" + monthsnew[indexCurrentMonth]
					+ "-" + selectedYear);
			backwardImage.setTag((Date + 1) + "-" + monthsnew[indexCurrentMonth]
					+ "-" + selectedYear);

		} else {
			int nextMonth;
			if (indexCurrentMonth == 11) {
				nextMonth = 0;
				selectedYear++;
			} else
				nextMonth = indexCurrentMonth + 1;

			txtSelectedDate.setText(getFormatedDateToDate(1 + "-"
					+ monthsnew[nextMonth] + "-" + selectedYear));
			forwardImage.setTag(1 + "-" + monthsnew[nextMonth] + "-" + selectedYear);
			backwardImage.setTag(1 + "-" + monthsnew[nextMonth] + "-"
					+ selectedYear);

		}
		// Both arrow tags now hold the new date, so the forward tag is the one reported, as
		// "year-M-day".
		listener.onDateSelect(getFormatedDate((String) forwardImage.getTag()));

	}

	// Imageview click method for get task list for pervious date
	public void getPerviousDateTaskList(ImageView backImageView,
			ImageView forwardImageView, String day) {
		// Takes the same "day-monthName-year" input as the forward step, but finds the month index
		// in Utility.months; the index stays 0 when nothing matches.
		String[] date = day.split("-");
		int Date = Integer.parseInt(date[0]);
		String selectedMonthName = date[1];
		int selectedYear = Integer.parseInt(date[2]);
		int indexSelectedmonth = 0;

		for (int i = 0; i < Utility.months.length; i++) {
			if (selectedMonthName.equals(Utility.months[i])) {
				indexSelectedmonth = i;
			}
		}

		// From the 1st it goes to the previous month's last day as given by getActualMaximum, and
		// from January to December of the previous year. E.g. day 1 of a leap-year March becomes
		// day 29 of February.
		if (Date > 1) {
			txtSelectedDate
					.setText(getFormatedDateToDate((Date - 1) + "-" + monthsnew[indexSelectedmonth]
							+ "-" + selectedYear));
			backImageView.setTag((Date - 1) + "-" + monthsnew[indexSelectedmonth]
					+ "-" + selectedYear);
			forwardImageView.setTag((Date - 1) + "-" + monthsnew[indexSelectedmonth]
					+ "-" + selectedYear);

		} else {
			int previousMonth;
			if (indexSelectedmonth == 0) {
				previousMonth = 11;
				selectedYear--;
				Date = Utility.daysOfMonth[previousMonth];

			} else
				previousMonth = indexSelectedmonth - 1;
			Date = new GregorianCalendar(selectedYear, previousMonth, 1)
					.getActualMaximum(Calendar.DAY_OF_MONTH);
			txtSelectedDate.setText(getFormatedDateToDate(Date + "-"
					+ monthsnew[previousMonth] + "-" + selectedYear));
			backImageView.setTag(Date + "-" + monthsnew[previousMonth] + "-"
					+ selectedYear);
			forwardImageView
					.setTag(Date + "-" + monthsnew[previousMonth] + "-" + selectedYear);

		}
		listener.onDateSelect(getFormatedDate((String) backImageView.getTag()));

	}

	// Method for Highlight the date that event were created
	public void showCreatedEvent(String testDate) {

		// testDate is "year-M-day" with an unpadded month. Nothing happens when the shared
		// schedule list is null or empty.
		if (SchedulerFragment.allScheduleList != null && SchedulerFragment.allScheduleList.size() > 0) {
			int totalEvent = 0;
			for (int i = 0; i < SchedulerFragment.allScheduleList.size(); i++) {
				ScheduleMetadata scheduleMetadata = SchedulerFragment.allScheduleList.get(i);
				String startDate = scheduleMetadata.getStartDate();
				String endDate = scheduleMetadata.getEndDate();
				int res = DateUtility.compareDate(testDate, startDate);
				int res1 = DateUtility.compareDate(testDate, endDate);
				// A schedule is drawn when compareDate of testDate against its start is not
				// negative and against its end is not positive.
				if (res >= 0 && res1 <= 0) {

					ViewGroup layoutSchularEventBar;
					LayoutInflater inflater1 = LayoutInflater.from(_context);
					layoutSchularEventBar = (ViewGroup) inflater1.inflate(
							R.layout.view_schedular_event_bar, null);

					ViewGroup layoutSchularEventBarRow = (ViewGroup) layoutSchularEventBar
							.findViewById(R.id.layoutViewSchEventBarSchedularEventBar);

					// Bar height is set in raw pixels, not dp.
					layoutSchularEventBarRow.getLayoutParams().height = 12;

					System.out.println("##@@#scheduleMetadata.getPackageUsageId()==="
							+ scheduleMetadata.getPackageUsageId());

					// check whether schedule is for eather learn or practice of test

					if (scheduleMetadata.getScheduleFor().equalsIgnoreCase("learn")) {

						layoutSchularEventBarRow.setBackgroundColor(Color
								.parseColor("#7F2FD9"));
					} else if (scheduleMetadata.getScheduleFor().equalsIgnoreCase(
							"practice")) {

						layoutSchularEventBarRow.setBackgroundColor(Color
								.parseColor("#E14190"));
					} else if (scheduleMetadata.getScheduleFor().equalsIgnoreCase(
							"test")) {

						layoutSchularEventBarRow.setBackgroundColor(Color
								.parseColor("#4EB212"));
					}

					// A getScheduleFor value other than learn, practice or test (compared ignoring
					// case) leaves the layout's own colour. Each matching schedule adds one more
					// bar to the current holder's row.
					holder.layoutEventStartAndEndDateDiff
							.addView(layoutSchularEventBar);

					// The count only rises for schedules whose end compares equal to testDate, so
					// the badge shows how many of them end on this day.
					if (res1 == 0) {
						totalEvent = totalEvent + 1;
						holder.txtNumberOfEvents.setText("" + totalEvent);
						holder.txtNumberOfEvents.setVisibility(View.VISIBLE);
					}
				}
			}

		}

	}

	// Method for get month number from month name
	public int getMonthNumberFromName(String selectedMonthName) {
		// Returns the last matching index, or 0 when no label matches, so an unknown name reads as
		// the first month.
		int ind = 0;
		for (int k = 0; k < monthsnew.length; k++) {
			if (selectedMonthName.equals(monthsnew[k])) {
				ind = k;
			}

		}
		return ind;
	}

	// Method for get difference between 2 yyyy-MM-dd dates in days
	public int calculateDaysDiffBWTwoDates(String currentDate,
			String enddateofCurrentWeek) {

		int diff_in_days = 0;
		// Both arguments must be "yyyy-MM-dd"; SimpleDateFormat is lenient by default.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		Calendar c1;

		try {
			c1 = Calendar.getInstance();

			c1.setTime(sdf.parse(currentDate));

			Calendar c2 = Calendar.getInstance();
			c2.setTime(sdf.parse(enddateofCurrentWeek));

			long diff = c2.getTimeInMillis() - c1.getTimeInMillis();

			// Divides the millisecond difference by 86,400,000, truncated toward zero. E.g. a
			// second date three days after the first gives 3 and three days before gives -3; a
			// parse failure returns 0 after printing the trace.
			diff_in_days = (int) (diff / (1000 * 60 * 60 * 24));

		} catch (Exception e) {
			e.printStackTrace();
		}

		return diff_in_days;
	}

	/**
	 * Adds one 12-pixel bar in colorCode to the holder that getView last set. Color.parseColor
	 * throws IllegalArgumentException on a code it does not recognise.
	 */
	public void inflateSchedularBarForDiffStartAndEndDate(String colorCode) {
		LayoutInflater inflater1 = LayoutInflater.from(_context);

		ViewGroup layoutSchularEventBar = (ViewGroup) inflater1.inflate(
				R.layout.view_schedular_event_bar, null);

		ViewGroup layoutSchularEventBarRow = (ViewGroup) layoutSchularEventBar
				.findViewById(R.id.layoutViewSchEventBarSchedularEventBar);

		layoutSchularEventBarRow.getLayoutParams().height = 12;
		layoutSchularEventBarRow.setBackgroundColor(Color.parseColor(colorCode));

		holder.layoutEventStartAndEndDateDiff.addView(layoutSchularEventBar);

	}

	/**
	 * Views of one grid cell, kept as the row's tag so recycled rows skip findViewById. The three
	 * image fields point at the adapter's shared arrow and cancel views.
	 */
	public class Holder {
		ImageView imageBackward;
		ImageView imageCancel;
		ImageView imageForward;
		ViewGroup layoutEventStartAndEndDateDiff;
		ViewGroup layoutEventStartAndEndDateSame;
		TextView txtDate;
		TextView txtNumberOfEvents;
		TextView txtNumberOfSuggestion;
	}
}
