/*
 * Draws each date cell of the calendar grid and reports taps on it. getView styles a cell by
 * comparing its date with the month in currentDate and with the device's today, and it sets the
 * cell background from the model's selected flag. A tap passes the cell's day number to
 * DateSelectionListener, then marks only the matching day of currentDate's month as selected and
 * redraws the grid.
 */
package com.Mivinex.mypackageCalender;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.Mivinex.Sysavan.R;
import com.Mivinex.india_new_jan_2019.school_at_home.Model.CalendarDateModel;
import com.Mivinex.india_new_jan_2019.school_at_home.Model.Schedules;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class EMICalendarGridAdapter extends ArrayAdapter<CalendarDateModel> implements View.OnClickListener {
    private int viewId = -1;
    /**
     * Month being shown: cells outside its month and year get grey text, and only its days change
     * selection on a tap.
     */
    private Calendar currentDate;
    private LayoutInflater inflater;
    /**
     * The same list handed to the ArrayAdapter superclass, so the flags onClick changes are what
     * getView reads back through getItem.
     */
    private ArrayList<CalendarDateModel> days;
    private List<Schedules> schedulesList;
    private Context context;
    private EMICalendarGridAdapter.DateSelectionListener dateSelectionListener;


    public EMICalendarGridAdapter(Context context, ArrayList<CalendarDateModel> days, Calendar currentDate,
                                  EMICalendarGridAdapter.DateSelectionListener
                                          dateSelectionListener,
                                  List<Schedules> schedules) {
        super(context, R.layout.emi_calendar_date, days);
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.days = days;
        this.currentDate = currentDate;
        this.dateSelectionListener = dateSelectionListener;
        this.schedulesList = schedules;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        CalendarDateModel day = getItem(position);
        Calendar date = Calendar.getInstance();
        date.setTime(day.getDate());

        int dateOfMonth = date.get(Calendar.DAY_OF_MONTH);
        int monthOfYear = date.get(Calendar.MONTH);
        // 1900 is subtracted on both sides of every year comparison, so the results are unchanged.
        int year = date.get(Calendar.YEAR) - 1900;
        int currentDateOfMonth = currentDate.get(Calendar.DAY_OF_MONTH);
        int currentMonthOfYear = currentDate.get(Calendar.MONTH);
        int currentYear = currentDate.get(Calendar.YEAR) - 1900;

//        get Date of today
        Calendar calendartoday = Calendar.getInstance();
        // Today comes from the device clock here, not from the server date that the activity uses.
        Date currentTimestamp = new Date();
        calendartoday.setTime(currentTimestamp);
        int todayDateOfMonth = calendartoday.get(Calendar.DAY_OF_MONTH);
        int todayMonthOfYear = calendartoday.get(Calendar.MONTH);
        int todayYear = calendartoday.get(Calendar.YEAR) - 1900;


        // Inflate only when no recycled view is given; the reset of typeface and colour after this
        // clears styling a recycled cell kept from its earlier date.
        if (view == null) {
            view = inflater.inflate(R.layout.emi_calendar_date, parent, false);
        }
        ((TextView) view.findViewById(R.id.tvDate))
                .setTypeface(null, Typeface.NORMAL);
        ((TextView) view.findViewById(R.id.tvDate)).setTextColor(Color.BLACK);
        try {

            // A cell from another month or another year gets the greyed-out text colour.
            if (monthOfYear != currentMonthOfYear ||
                    year != currentYear) {
                view.setBackground(
                        context.getResources().getDrawable(R.drawable.calendar_date_unselected_bg));
                ((TextView) view.findViewById(R.id.tvDate)).setTextColor(context.getResources().getColor(com.ebs.android.sdk.R.color.greyed_out));

            }

            // A cell matching today's day, month and year gets the today colour, which overrides
            // the grey or black set before it.
            if (dateOfMonth == todayDateOfMonth &&
                    monthOfYear == todayMonthOfYear && year == todayYear) {
                ((TextView) view.findViewById(R.id.tvDate))
                        .setTextColor(context.getResources().getColor(com.ebs.android.sdk.R.color.emi_today));
            }

            // The background follows the model's selected flag, which onClick sets.
            if (day.isSelected()) {
                Toast.makeText(context, "DATE : " + day.getDate(), Toast.LENGTH_LONG).show();
                view.setBackground(
                        context.getResources().getDrawable(R.drawable.emi_calendar_date_selected_bg));
            } else {
                view.setBackground(
                        context.getResources().getDrawable(R.drawable.emi_calendar_date_unselected_bg));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        ((TextView) view.findViewById(R.id.tvDate)).setText(String.valueOf(dateOfMonth));

        // Only cells whose month equals currentDate's month take taps; the others lose the
        // listener and are made non-clickable, because a recycled view may still carry them.
        if (monthOfYear == currentMonthOfYear) {
            view.setOnClickListener(this);
        } else {
            view.setOnClickListener(null);
            view.setClickable(false);
        }

        return view;
    }

    @Override
    public void onClick(View view) {
        try {
            // The cell's shown text is parsed back into its day, so a cell reading 7 reports 7;
            // the listener runs before any selection flag changes.
            dateSelectionListener
                    .onDateSelected(Integer.parseInt(((TextView) view.findViewById(R.id.tvDate))
                            .getText().toString()));
            CalendarDateModel day;
            // Walks every cell: in currentDate's month and year, the one whose day matches the
            // tapped text is selected and the rest are cleared, while cells of other months keep
            // their flag.
            for (int i = 0; i < days.size(); i++) {
                day = days.get(i);
                Calendar date = Calendar.getInstance();
                date.setTime(day.getDate());

                int dateOfMonth = date.get(Calendar.DAY_OF_MONTH);
                int monthOfYear = date.get(Calendar.MONTH);
                int year = date.get(Calendar.YEAR) - 1900;
                int currentMonthOfYear = currentDate.get(Calendar.MONTH);
                int currentYear = currentDate.get(Calendar.YEAR) - 1900;
                if (monthOfYear == currentMonthOfYear &&
                        year == currentYear) {
                    if (String.valueOf(dateOfMonth).equals(((TextView) view.findViewById(R.id.tvDate))
                            .getText().toString())) {
                        day.setSelected(true);
                    } else {
                        day.setSelected(false);
                    }

                }

            }

            // Redraws the grid so that getView paints the new selection.
            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * EMICalendarActivity implements this; it receives the tapped day of the month and loads that
     * day's schedules.
     */
    public interface DateSelectionListener {
        void onDateSelected(int date);
    }
}
