/*
 * Compound view that inflates a month calendar and fills a 42-cell grid with consecutive dates,
 * starting on the Sunday on or before the first of the month held in currentDate. When built with
 * attributes, it inflates the layout, reads a title date format, binds the child views and
 * listeners, then draws the grid once. Clicks on the previous, next and today controls move or
 * reset currentDate, refresh the three month labels and rebuild the grid through updateCalendar.
 * That rebuild reuses the last non-empty schedule list it was given. On phones, tapping the month
 * header toggles an expandable section between collapsed and expanded.
 */
package com.Mivinex.mypackageCalender;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.CalendarUtil;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.Mivinex.india_new_jan_2019.school_at_home.Model.CalendarDateModel;
import com.Mivinex.india_new_jan_2019.school_at_home.Model.Schedules;
import com.Mivinex.india_new_jan_2019.school_at_home.calendar.ExpandableCalendarLayout;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.LogEm;
import com.com.em.util.Util;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class EMICalendarLayout extends LinearLayout implements View.OnClickListener {

    /**
     * Six rows of seven days are enough for any month whatever weekday it starts on. The worst
     * case is a 31-day month starting on Saturday, which needs 6 + 31 = 37 cells.
     */
    private static final int DAYS_COUNT = 42;
    /**
     * Fallback title pattern used when the styled attribute is absent.
     */
    private static final String DATE_FORMAT = "MMM yyyy";
    /**
     * The month shown, also changed from outside since it is public. Its day of month decides
     * which grid cell is marked selected.
     */
    public Calendar currentDate = Calendar.getInstance();
    private TextView tvCurrentMonth, tvNextMonth, tvPrevMonth, tvCurrentDate;
    private GridView grid;
    private ImageView btnNext, btnPrev;
    private ExpandableCalendarLayout expandableCalendarLayout;
    private ImageView ivSetTodayDate;
    private ImageView ivCalendarVisibilityIndicator;
    private TextView tvSun, tvMon, tvTue, tvWed, tvThu, tvFri, tvSat;
    private String dateFormat;
    private View view_calnder;


    private EMICalendarActivity activityInstance;
    private LinearLayout llCureentMonth;
    /**
     * Target of the today button. setCurrentDate replaces it, so "today" means whatever date was
     * last passed there.
     */
    private Calendar todayDate = Calendar.getInstance();
    /**
     * Starts false, so the first header tap collapses the section.
     */
    private boolean isCollapsed = false;
    /**
     * Compared with PPUConstants.BridgeCourseModuleMode in updateCalendar to tint the today icon.
     * A new value takes effect only on the next updateCalendar call.
     */
    private int ModuleMode = 0;
    /**
     * Null until a list with data is passed to updateCalendar, then kept across month changes.
     */
    private List<Schedules> schedulesList = null;

    public EMICalendarLayout(Context context) {
        super(context);
    }

    public EMICalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initControl(context, attrs);
    }

    public EMICalendarLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initControl(context, attrs);
    }

    /**
     * Inflation must come first so findViewById can find the children. dateFormat must be loaded
     * before updateCalendar formats the title. schedulesList is still null here, so this first
     * grid has no schedules.
     */
    private void initControl(Context context, AttributeSet attrs) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        inflater.inflate(R.layout.emi_calendar, this);

        loadDateFormat(attrs);
        initializeViews();

        setTextsAndListeners();

        updateCalendar(schedulesList);

    }

    private void loadDateFormat(AttributeSet attrs) {
        TypedArray calendarAttrArray = getContext()
                .obtainStyledAttributes(attrs, R.styleable.SchoolAtHomeCalendarLayout);

        try {

            // Index 0 of the styleable array; null when the attribute is not set in XML.
            dateFormat = calendarAttrArray.getString(0);

            if (dateFormat == null)
                dateFormat = DATE_FORMAT;

        } finally {
            // Recycling in finally releases the TypedArray even if reading it throws.
            calendarAttrArray.recycle();
        }
    }

    private void initializeViews() {

        btnPrev = (ImageView) findViewById(R.id.calendar_prev_button);
        btnNext = (ImageView) findViewById(R.id.calendar_next_button);
        grid = (GridView) findViewById(R.id.calendar_grid);
        tvCurrentMonth = (TextView) findViewById(R.id.tvCurrentMonth);
        tvPrevMonth = (TextView) findViewById(R.id.tvPrevMonth);
        tvNextMonth = (TextView) findViewById(R.id.tvNextMonth);
        tvCurrentDate = (TextView) findViewById(R.id.tvCurrentDate);
        ivSetTodayDate = (ImageView) findViewById(R.id.ivSetTodayDate);
        expandableCalendarLayout = findViewById(R.id.expandableCalendarLayout);
        ivCalendarVisibilityIndicator = findViewById(R.id.ivCalendarVisibilityIndicator);

        tvSun = findViewById(R.id.tvSun);
        tvMon = findViewById(R.id.tvMon);
        tvTue = findViewById(R.id.tvTue);
        tvWed = findViewById(R.id.tvWed);
        tvThu = findViewById(R.id.tvThu);
        tvFri = findViewById(R.id.tvFri);
        tvSat = findViewById(R.id.tvSat);
        view_calnder = findViewById(R.id.view_calnder);

        llCureentMonth = findViewById(R.id.llCureentMonth);
    }

    private void setTextsAndListeners() {

        GenericFontManager.setFontFamily(getContext(), tvCurrentMonth, 1);
        GenericFontManager.setFontFamily(getContext(), tvPrevMonth, 3);
        GenericFontManager.setFontFamily(getContext(), tvNextMonth, 3);
        GenericFontManager.setFontFamily(getContext(), tvCurrentDate, 1);

        GenericFontManager.setFontFamily(getContext(), tvSun, 1);
        GenericFontManager.setFontFamily(getContext(), tvMon, 1);
        GenericFontManager.setFontFamily(getContext(), tvTue, 1);
        GenericFontManager.setFontFamily(getContext(), tvWed, 1);
        GenericFontManager.setFontFamily(getContext(), tvThu, 1);
        GenericFontManager.setFontFamily(getContext(), tvFri, 1);
        GenericFontManager.setFontFamily(getContext(), tvSat, 1);

        btnNext.setOnClickListener(this);
        btnPrev.setOnClickListener(this);
        ivSetTodayDate.setOnClickListener(this);
        tvPrevMonth.setOnClickListener(this);
        tvNextMonth.setOnClickListener(this);
        // The header toggle is wired only on non-tablets, so on tablets the llCureentMonth case in
        // onClick never runs.
        if (!Device_info.isTablet(getContext())) {
            llCureentMonth.setOnClickListener(this);
        }

    }


    @Override
    public void onClick(final View v) {

        try {


            // The month is read before currentDate moves, so labels are built around the target
            // month. Example: currentDate in March (MONTH 2) plus Next calls updateMonthsText(3),
            // giving March, April, May, then currentDate moves to April.
            int currentMonth = currentDate.get(Calendar.MONTH);
            switch (v.getId()) {
                case R.id.calendar_prev_button:
                case R.id.tvPrevMonth:
                    updateMonthsText(currentMonth - 1);
                    // Calendar.add rolls the year and clamps the day. January minus one month
                    // gives December of the previous year, and 31 March gives the last day of
                    // February.
                    currentDate.add(Calendar.MONTH, -1);
                    updateCalendar(schedulesList);
                    break;

                case R.id.calendar_next_button:
                case R.id.tvNextMonth:
                    updateMonthsText(currentMonth + 1);
                    currentDate.add(Calendar.MONTH, 1);
                    updateCalendar(schedulesList);
                    break;
                case R.id.ivSetTodayDate:
                    updateMonthsText(todayDate.get(Calendar.MONTH));
                    // Cloning keeps later add calls on currentDate from moving todayDate as well.
                    currentDate = (Calendar) todayDate.clone();
                    updateCalendar(schedulesList);
                    break;
                case R.id.llCureentMonth:
                    if (isCollapsed)
                        expand();
                    else
                        collapse();
                    break;

            }


        } catch (Exception e) {
            // Any exception from a click is printed and dropped, leaving the view as it was at the
            // failing step.
            e.printStackTrace();
        }
    }


    public void setCurrentDate(Calendar c) {

        try {

            // Both fields get clones, so the caller's Calendar is not shared. The labels change
            // here, but the grid and title change only on the next updateCalendar call.
            currentDate = (Calendar) c.clone();
            todayDate = (Calendar) c.clone();

            updateMonthsText(currentDate.get(Calendar.MONTH));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void setModuleMode(int moduleMode) {
        ModuleMode = moduleMode;
        LogEm.e("EM", "setModuleMode  " + moduleMode);
    }

    /**
     * Takes a zero-based month and passes currentMonth - 1 and + 1 unchanged to
     * CalendarUtil.getMonthName. For January or December those values are -1 or 12.
     */
    private void updateMonthsText(int currentMonth) {
        tvPrevMonth.setText(CalendarUtil.getMonthName(currentMonth - 1));
        tvCurrentMonth.setText(CalendarUtil.getMonthName(currentMonth));
        tvNextMonth.setText(CalendarUtil.getMonthName(currentMonth + 1));
    }


    /**
     * Display dates correctly in grid
     */
    public void updateCalendar(List<Schedules> schedules) {
        // A list replaces the stored one only when Util.doesCollectionContainData accepts it.
        // Otherwise the grid is redrawn with the schedules already held.
        if (Util.doesCollectionContainData(schedules)) {
            schedulesList = schedules;
        }
        if (currentDate == null) {
            return;
        }
        ArrayList<CalendarDateModel> cells = new ArrayList<>();
        Calendar calendar = (Calendar) currentDate.clone();

        // Add dismiss days for previous month as padding
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        // DAY_OF_WEEK runs from Sunday = 1, so this counts the days back to the preceding Sunday.
        // Example: if the 1st is a Wednesday (4), the value is 3 and the grid starts three days
        // earlier.
        int monthBeginningCell = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        calendar.add(Calendar.DAY_OF_MONTH, -monthBeginningCell);

        // Fill the grid with consecutive dates
        while (cells.size() < DAYS_COUNT) {
            CalendarDateModel calendarDateModel = new CalendarDateModel();
            calendarDateModel.setDate(calendar.getTime());
            // Date.toString includes the time of day. Because the walk starts from a clone of
            // currentDate and changes only days, just the cell for currentDate's own date matches.
            if (calendar.getTime().toString().equalsIgnoreCase(currentDate.getTime().toString())) {
                calendarDateModel.setSelected(true);
            } else {
                calendarDateModel.setSelected(false);
            }
            cells.add(calendarDateModel);
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }

        // Update grid
        grid.setAdapter(new EMICalendarGridAdapter(getContext(), cells, currentDate, activityInstance, schedulesList));

        // Update title
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat, Locale.ENGLISH);
        // Month names are formatted in English whatever the device locale. The default pattern
        // gives a short month name plus a four-digit year.
        tvCurrentDate.setText(sdf.format(currentDate.getTime()));

        // No branch clears the tint, so once applied it stays for the life of the view.
        if (ModuleMode == PPUConstants.BridgeCourseModuleMode) {
            ImageViewCompat.setImageTintList(ivSetTodayDate, ColorStateList.valueOf(ContextCompat.getColor(getContext(), com.ebs.android.sdk.R.color.emi_today)));
        }
    }

    /**
     * Handed to every grid adapter built afterwards. The first draw, run during construction, gets
     * null.
     */
    public void setActivityInstance(EMICalendarActivity activity) {
        activityInstance = activity;
    }


    public void collapse() {
        expandableCalendarLayout.collapse();
        // The indicator is at 180 degrees when collapsed and 360, visually the same as 0, when
        // expanded.
        ivCalendarVisibilityIndicator.setRotation(180);
        isCollapsed = true;
    }

    public void expand() {
        expandableCalendarLayout.expand();
        ivCalendarVisibilityIndicator.setRotation(360);
        isCollapsed = false;
    }

}
