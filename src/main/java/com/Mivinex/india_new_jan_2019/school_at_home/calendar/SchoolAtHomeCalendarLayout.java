/*
 * Draws a month calendar: a 42-cell grid built from currentDate, labels for the previous, current
 * and next month, and a formatted header date. The attribute-taking constructors run inflation,
 * attribute loading, view lookup, fonts and listeners in that order, then draw the grid once, so
 * later calls assume those views exist. Clicks on the arrows, side labels or today icon move
 * currentDate, redraw the grid with the stored schedules, and then notify the activity set through
 * setActivityInstance. On phones the month bar also toggles the expandable grid area. The stored
 * schedule list is reused on every navigation redraw until updateCalendar is given a new one.
 */
package com.Mivinex.india_new_jan_2019.school_at_home.calendar;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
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
import com.Mivinex.india_new_jan_2019.school_at_home.Adapter.CalendarGridAdapter;
import com.Mivinex.india_new_jan_2019.school_at_home.Model.CalendarDateModel;
import com.Mivinex.india_new_jan_2019.school_at_home.Model.Schedules;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.LogEm;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

//
//  Explaination : To manage all the first class event like clicks etc.. of school at home
//

public class SchoolAtHomeCalendarLayout extends LinearLayout implements View.OnClickListener {
    // region Declaration
    private static final String DATE_FORMAT = "MMM yyyy";
    /**
     * Six rows of seven days cover any month: a 31-day month whose first day is a Saturday needs 6
     * leading days plus 31, which is 37 cells, and the remaining cells come from the next month.
     */
    private static final int DAYS_COUNT = 42;
    /**
     * The month and day being shown and selected. Month navigation changes this object in place,
     * while the today action replaces it with a copy of todayDate, so the two never share an
     * object.
     */
    public Calendar currentDate = Calendar.getInstance();
    /**
     * Pattern for the header date, taken from the layout attribute or from DATE_FORMAT.
     */
    private String dateFormat;
    private ImageView btnPrev;
    private ImageView btnNext;
    private TextView tvCurrentMonth;
    private TextView tvPrevMonth;
    private TextView tvNextMonth;
    private GridView grid;
    /**
     * Target of the today action. setCurrentDate overwrites it, so it holds whatever date the
     * caller last supplied.
     */
    private Calendar todayDate = Calendar.getInstance();
    private TextView tvCurrentDate;
    private ImageView ivSetTodayDate;

    /**
     * Receives the navigation callbacks from onClick and is passed into each grid adapter, so it
     * must be set before the first navigation click.
     */
    private SchoolAtHomeCalendarActivity activityInstance;
    private ExpandableCalendarLayout expandableCalendarLayout;
    private ImageView ivCalendarVisibilityIndicator;

    private TextView tvSun;
    private TextView tvMon;
    private TextView tvTue;
    private TextView tvWed;
    private TextView tvThu;
    private TextView tvFri;
    private TextView tvSat;

    private View view_calnder;

    private LinearLayout llCureentMonth;

    /**
     * Tells the month-bar click whether to expand or collapse. It starts false, meaning expanded.
     */
    private boolean isCollapsed = false;
    /**
     * Compared with the PPUConstants module modes in initializeViews, setModuleMode and
     * updateCalendar to choose styling.
     */
    private int ModuleMode = 0;
    // endregion

    // region Constructor
    // Default
    public SchoolAtHomeCalendarLayout(Context context) {
        // Inflates nothing and wires no listeners; the methods that touch views depend on one of
        // the attribute-taking constructors having run.
        super(context);
    }

    // Two Args
    public SchoolAtHomeCalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initControl(context, attrs);
    }

    // Three Args
    public SchoolAtHomeCalendarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initControl(context, attrs);
    }
    // endregion


    // region List Declaration
    private List<Schedules> schedulesList = null;
    // endregion

    // region initControl Method
    private void initControl(Context context, AttributeSet attrs) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Attaches the inflated children to this layout, so the findViewById calls in
        // initializeViews can find them.
        inflater.inflate(R.layout.school_at_home_calendar, this);
        // Order matters here: dateFormat must be loaded before updateCalendar formats the header,
        // and views must be looked up before fonts and listeners are applied.
        loadDateFormat(attrs);
        initializeViews();
        setTextsAndListeners();
        // The first draw runs with schedulesList still null, so the grid shows no schedules until
        // a caller passes a list.
        updateCalendar(schedulesList);

    }
    // endregion

    // region loadDateFormat Method
    private void loadDateFormat(AttributeSet attrs) {
        // Reads the custom styleable; index 0, its first attribute, is taken as the header date
        // pattern.
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.SchoolAtHomeCalendarLayout);
        try {
            dateFormat = ta.getString(0);
            if (dateFormat == null) {
                dateFormat = DATE_FORMAT;
            }
        } finally {
            // Recycling inside finally returns the TypedArray even when reading it throws.
            ta.recycle();
        }
    }
    // endregion

    // region InitializeViews Method
    private void initializeViews() {

        btnPrev = (ImageView) findViewById(R.id.calendar_prev_button);
        btnNext = (ImageView) findViewById(R.id.calendar_next_button);
        grid = (GridView) findViewById(R.id.calendar_grid);
        tvCurrentMonth = (TextView) findViewById(R.id.tvCurrentMonth);
        tvPrevMonth = (TextView) findViewById(R.id.tvPrevMonth);
        tvNextMonth = (TextView) findViewById(R.id.tvNextMonth);
        tvCurrentDate = (TextView) findViewById(R.id.tvCurrentDate);
        ivSetTodayDate = (ImageView) findViewById(R.id.ivSetTodayDate);
        expandableCalendarLayout = (ExpandableCalendarLayout) findViewById(R.id.expandableCalendarLayout);
        ivCalendarVisibilityIndicator = (ImageView) findViewById(R.id.ivCalendarVisibilityIndicator);

        tvSun= (TextView) findViewById(R.id.tvSun);
        tvMon= (TextView) findViewById(R.id.tvMon);
        tvTue= (TextView) findViewById(R.id.tvTue);
        tvWed= (TextView) findViewById(R.id.tvWed);
        tvThu= (TextView) findViewById(R.id.tvThu);
        tvFri= (TextView) findViewById(R.id.tvFri);
        tvSat= (TextView) findViewById(R.id.tvSat);


        view_calnder=findViewById(R.id.view_calnder);

        llCureentMonth = (LinearLayout) findViewById(R.id.llCureentMonth);

        // ModuleMode still holds its initial value when this runs from a constructor, so this
        // branch applies only if that default equals the foundation mode; setModuleMode applies
        // the same styling later.
        if (ModuleMode==PPUConstants.FoundationModuleMode){
            llCureentMonth.setBackgroundResource(R.drawable.background_foundation_current_month);
            view_calnder.setBackgroundColor(Color.parseColor("#029EB2"));

            ImageViewCompat.setImageTintList(ivSetTodayDate, ColorStateList.valueOf(ContextCompat.getColor(getContext(),R.color.color_foundation_tint)));

        }

        // A static flag, separate from ModuleMode: it tints the today icon and changes the text of
        // the worksheet label.
        if (PPUConstants.isBridgeCourseMode){
            ImageViewCompat.setImageTintList(ivSetTodayDate, ColorStateList.valueOf(ContextCompat.getColor(getContext(),R.color.color_Bridge_tint)));

            TextView tvCalenderWorksheet = (TextView) findViewById(R.id.tvCalenderWorksheet);
            tvCalenderWorksheet.setText("Mock Test");
        }
    }
    // endregion

    // region SetTextsAndListeners Method
    private void setTextsAndListeners() {
        // The integer chooses a font variant in GenericFontManager: the current month, header date
        // and weekday labels use 1, and the side month labels use 3.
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

        // Only non-tablet devices get the month-bar click, so expand and collapse through it
        // happen only there.
        if (!Device_info.isTablet(getContext())) {
            llCureentMonth.setOnClickListener(this);
        }

    }
    // endregion

    // region onClick Method
    @Override
    public void onClick(View v) {

        try {
            // Month index taken before the change, with the labels computed from it plus or minus
            // one. For January, the previous action passes -1, so updateMonthsText asks for -2, -1
            // and 0; handling of those out-of-range values rests with CalendarUtil.getMonthName.
            int iCurrentMonth = currentDate.get(Calendar.MONTH);
            switch (v.getId()) {
                case R.id.calendar_prev_button:
                case R.id.tvPrevMonth:
                    iCurrentMonth = iCurrentMonth - 1;
                    updateMonthsText(iCurrentMonth);
                    // Calendar.add rolls the year, so moving back from January gives December of
                    // the previous year. The day of month is clamped, so the 31st moved into a
                    // 30-day month becomes the 30th.
                    currentDate.add(Calendar.MONTH, -1);
                    // The redraw comes before the activity callback, so the listener sees the
                    // updated currentDate and grid.
                    updateCalendar(schedulesList);
                    activityInstance.onPreviousMonthSelected();
                    break;

                case R.id.calendar_next_button:
                case R.id.tvNextMonth:
                    iCurrentMonth = iCurrentMonth + 1;
                    updateMonthsText(iCurrentMonth);
                    currentDate.add(Calendar.MONTH, 1);
                    updateCalendar(schedulesList);
                    activityInstance.onNextMonthSelected();
                    break;

                case R.id.ivSetTodayDate:
                    iCurrentMonth = todayDate.get(Calendar.MONTH);
                    updateMonthsText(iCurrentMonth);
                    // A copy rather than a shared object, since later add calls on currentDate
                    // would otherwise change todayDate too.
                    currentDate = (Calendar) todayDate.clone();
                    updateCalendar(schedulesList);
                    activityInstance.onTodayDateSelected();
                    break;

                case R.id.llCureentMonth:
                    if (isCollapsed) {
                        expand();
                    } else {
                        collapse();
                    }
                    break;
            }

        } catch (Exception e) {
            // Any exception, including one from a null activityInstance after the redraw, is
            // printed and swallowed; steps that already ran stay applied.
            e.printStackTrace();
        }
    }
    // endregion

    // region setCurrentDate Method
    public void setCurrentDate(Calendar calendar) {
        try {
            // Both fields get their own copies, so later changes to the caller's Calendar do not
            // reach this view.
            this.currentDate = (Calendar) calendar.clone();
            this.todayDate = (Calendar) calendar.clone();
            int iCurrentMonth = currentDate.get(Calendar.MONTH);
            // Only the month labels change here; the grid and header keep the old month until
            // updateCalendar is called.
            updateMonthsText(iCurrentMonth);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Mode 1 applies the foundation styling at once. The tint step in updateCalendar takes effect
     * on the next redraw.
     */
    public void setModuleMode(int moduleMode) {
        ModuleMode = moduleMode;
        LogEm.e("EM", "setModuleMode  " + moduleMode);
        // llCureentMonth is null when the one-argument constructor was used, and this check skips
        // the styling in that case.
        if (ModuleMode == PPUConstants.FoundationModuleMode && llCureentMonth != null) {
            llCureentMonth.setBackgroundResource(R.drawable.background_foundation_current_month);
            view_calnder.setBackgroundColor(Color.parseColor("#029EB2"));
            ImageViewCompat.setImageTintList(ivSetTodayDate, ColorStateList.valueOf(ContextCompat.getColor(getContext(),R.color.color_foundation_tint)));
        }

    }
    // endregion

    // region UpdateMonthsText Method
    private void updateMonthsText(int iCurrentMonth) {
        // Labels show the neighbours of the given index: passing 5 asks for 4, 5 and 6.
        tvPrevMonth.setText(CalendarUtil.getMonthName(iCurrentMonth - 1));
        tvCurrentMonth.setText(CalendarUtil.getMonthName(iCurrentMonth));
        tvNextMonth.setText(CalendarUtil.getMonthName(iCurrentMonth + 1));

    }
    // endregion

    // region UpdateCalendar Method
    public void updateCalendar(List<Schedules> schedulesList) {
        // The list given replaces the stored one. Passing null or an empty list clears the
        // previous schedules.
        this.schedulesList = schedulesList;
        // Callers can set the public field to null; the redraw is then skipped, but the list above
        // has already been stored.
        if (currentDate == null) {
            return;
        }
        ArrayList<CalendarDateModel> cells = new ArrayList<CalendarDateModel>();
        // Works on a clone, so filling the cells never moves currentDate.
        Calendar calendar = (Calendar) currentDate.clone();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so stepping back DAY_OF_WEEK minus
        // 1 days lands on the Sunday that starts the first row. For example, a 1st that falls on a
        // Wednesday (4) steps back 3 days.
        int iPreviousDays = -(calendar.get(Calendar.DAY_OF_WEEK) - 1);
        calendar.add(Calendar.DAY_OF_MONTH, iPreviousDays);
        while (cells.size() < DAYS_COUNT) {
            CalendarDateModel calendarDate = new CalendarDateModel();
            calendarDate.setDate(calendar.getTime());
            // The clone keeps currentDate's time of day, so only the cell for the same day
            // produces an identical Date string and is marked selected. With currentDate on the
            // 15th at 10:30, only the cell for the 15th matches.
            if (calendar.getTime().toString().equalsIgnoreCase(currentDate.getTime().toString())) {
                calendarDate.setSelected(true);
            } else {
                calendarDate.setSelected(false);
            }

            cells.add(calendarDate);
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        // Each redraw builds a new adapter and passes it the cells, the same currentDate object,
        // the activity and the schedules.
        CalendarGridAdapter calendarGridAdapter = new CalendarGridAdapter(getContext(), cells, currentDate, activityInstance, schedulesList);
        grid.setAdapter(calendarGridAdapter);
        // Locale.ENGLISH keeps the month text independent of the device locale.
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat, Locale.ENGLISH);
        tvCurrentDate.setText(sdf.format(currentDate.getTime()));

        // Applies the bridge tint again on every redraw while this mode is set.
        if (ModuleMode == PPUConstants.BridgeCourseModuleMode) {
            ImageViewCompat.setImageTintList(ivSetTodayDate, ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.color_Bridge_tint)));

       }

    }
    // endregion

    // region SetActivityInstance Method
    public void setActivityInstance(SchoolAtHomeCalendarActivity cSchoolAtHomeCalendarActivity) {
        this.activityInstance = cSchoolAtHomeCalendarActivity;
    }
    // endregion

    public interface CalendarLayoutListener {
        // region CalendarLayoutListener Interface
        public void onPreviousMonthSelected();

        public void onNextMonthSelected();

        public void onTodayDateSelected();
        // endregion
    }

    // region collapse Method
    public void collapse() {
        expandableCalendarLayout.collapse();
        // A rotation of 180 degrees flips the indicator; expand uses 360, which draws the same as
        // 0.
        ivCalendarVisibilityIndicator.setRotation(180f);
        // The flag is set here rather than in onClick, so direct calls to these public methods
        // keep the month-bar toggle in step.
        isCollapsed = true;
    }
    // endregion

    // region expand Method
    public void expand() {
        expandableCalendarLayout.expand();
        ivCalendarVisibilityIndicator.setRotation(360f);
        isCollapsed = false;
    }
    // endregion
}
