/*
 * Fills a month calendar grid with one cell per CalendarDateModel, showing the day number,
 * activity markers and selection state. For cells in the month and year of currentDate, the
 * Schedules entry at index day - 1 of schedulesList decides which of four markers show: homework,
 * worksheet, weekly test and live class. Cells outside that month are greyed out. A tap on a cell
 * reports its day number through DateSelectionListener, marks the matching day of currentDate's
 * month as the only selected day in that month, and refreshes the grid. The rebind then draws the
 * selected background.
 */
package com.Mivinex.india_new_jan_2019.school_at_home.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.Mivinex.Sysavan.R;
import com.Mivinex.india_new_jan_2019.school_at_home.Model.CalendarDateModel;
import com.Mivinex.india_new_jan_2019.school_at_home.Model.Schedules;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CalendarGridAdapter extends ArrayAdapter<CalendarDateModel> implements View.OnClickListener {

    private int viewId = -1;
    private LayoutInflater inflater;
    private ArrayList<CalendarDateModel> days;
    private Context context;
    private Calendar currentDate;
    /**
     * Indexed by day of month minus one, so entry 0 is day 1. It must cover every day of
     * currentDate's month for every cell to show its markers.
     */
    private List<Schedules> schedulesList;

    public interface DateSelectionListener {
        void onDateSelected(int selectedDate);
    }

    private DateSelectionListener dateSelectionListener;

    public CalendarGridAdapter(@NonNull Context context, @NonNull ArrayList<CalendarDateModel> objects, Calendar currentDate, DateSelectionListener dateSelectionListener, List<Schedules> schedulesList) {
        super(context, R.layout.school_at_home_calendar_date, objects);
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.days = objects;
        this.currentDate = currentDate;
        this.dateSelectionListener = dateSelectionListener;
        this.schedulesList = schedulesList;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final CalendarDateModel object = getItem(position);
        Calendar dateCal = Calendar.getInstance();
        dateCal.setTime(object.getDate());
        int day = dateCal.get(Calendar.DAY_OF_MONTH);
        int month = dateCal.get(Calendar.MONTH);
        // Every year value has 1900 subtracted the same way, so the comparisons below are
        // unaffected.
        int year = dateCal.get(Calendar.YEAR) - 1900;
        int selectedDay = currentDate.get(Calendar.DAY_OF_MONTH);
        // The month and year of currentDate decide which cells belong to the displayed month.
        int selectedMonth = currentDate.get(Calendar.MONTH);
        int selectedYear = currentDate.get(Calendar.YEAR) - 1900;

        // Today's date is read separately so that today's number can get its own text colour.
        Calendar mycal = Calendar.getInstance();
        mycal.setTime(new Date());
        int today = mycal.get(Calendar.DAY_OF_MONTH);
        int thisMonth = mycal.get(Calendar.MONTH);
        int thisYear = mycal.get(Calendar.YEAR) - 1900;


        View dateView = null;
        // A reused convertView may still carry another date's markers, colours or click listener,
        // so every one of these is reset or set again below.
        if (convertView == null) {
            dateView = inflater.inflate(R.layout.school_at_home_calendar_date, parent, false);
        } else {
            dateView = convertView;
        }

        View viewWeeklyTest = dateView.findViewById(R.id.viewWeeklyTest);
        View viewLiveClass = dateView.findViewById(R.id.viewLiveClass);
        View viewHomework = dateView.findViewById(R.id.viewHomework);
        View viewWorksheet = dateView.findViewById(R.id.viewWorksheet);
        // All markers start hidden, and only schedule flags equal to 1 turn them back on.
        viewWeeklyTest.setVisibility(View.GONE);
        viewLiveClass.setVisibility(View.GONE);
        viewHomework.setVisibility(View.GONE);
        viewWorksheet.setVisibility(View.GONE);

        ((TextView) dateView.findViewById(R.id.tvDate)).setTypeface(null, Typeface.NORMAL);
        ((TextView) dateView.findViewById(R.id.tvDate)).setTextColor(Color.BLACK);

        // Any exception skips the rest of this block, for example IndexOutOfBoundsException when
        // schedulesList has fewer entries than the day number. The cell still gets its day number
        // but keeps the reset markers, and it may keep the background of a reused view.
        try {
            if (month == selectedMonth && year == selectedYear) {
                Schedules schedules = schedulesList.get(day - 1);
                if (schedules.getHomework() == 1) {
                    viewHomework.setVisibility(View.VISIBLE);
                }
                if (schedules.getWorksheet() == 1) {
                    viewWorksheet.setVisibility(View.VISIBLE);
                }
                if (schedules.getWeeklyTest() == 1) {
                    viewWeeklyTest.setVisibility(View.VISIBLE);
                }
                if (schedules.getLiveClass() == 1) {
                    viewLiveClass.setVisibility(View.VISIBLE);
                }
            } else {
                // Cells from neighbouring months get the unselected background and greyed text.
                // The background is set again below by the selection check.
                dateView.setBackground(context.getResources().getDrawable(R.drawable.calendar_date_unselected_bg));
                ((TextView) dateView.findViewById(R.id.tvDate)).setTextColor(context.getResources().getColor(com.ebs.android.sdk.R.color.greyed_out));
            }

            // Today's colour is applied after the grey, so it wins even when today falls outside
            // the displayed month.
            if (day == today && month == thisMonth && year == thisYear) {
                ((TextView) dateView.findViewById(R.id.tvDate)).setTextColor(context.getResources().getColor(com.ebs.android.sdk.R.color.today));
            }

            // The selection background is set last, so it replaces any background chosen above.
            if (object.isSelected()) {
                dateView.setBackground(context.getResources().getDrawable(R.drawable.calendar_date_selected_bg));
            } else {
                dateView.setBackground(context.getResources().getDrawable(R.drawable.calendar_date_unselected_bg));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        ((TextView) dateView.findViewById(R.id.tvDate)).setText(String.valueOf(day));
        // Only cells whose month matches currentDate's month take clicks, and the other cells drop
        // any listener left on a reused view. This check compares the month only, not the year.
        if (month == selectedMonth) {
            dateView.setOnClickListener(this);
        } else {
            dateView.setOnClickListener(null);
        }

        return dateView;
    }

    @Override
    public void onClick(View v) {
        try {
            // Reads the day back from the cell's text, so a tap on a cell showing "14" sends 14.
            // The text must stay a plain number; a parse failure is caught below.
            dateSelectionListener.onDateSelected(Integer.parseInt(((TextView) v.findViewById(R.id.tvDate)).getText().toString()));
            for (CalendarDateModel object : days) {
                Calendar dateCal = Calendar.getInstance();
                dateCal.setTime(object.getDate());
                int day = dateCal.get(Calendar.DAY_OF_MONTH);
                int month = dateCal.get(Calendar.MONTH);
                int year = dateCal.get(Calendar.YEAR) - 1900;

                int selectedMonth = currentDate.get(Calendar.MONTH);
                int selectedYear = currentDate.get(Calendar.YEAR) - 1900;

                // Only days in currentDate's month and year have their flag changed. Within that
                // range, the day whose number equals the tapped text becomes the only selected
                // one, and days in other months keep their flag.
                if (month == selectedMonth && year == selectedYear) {
                    if (String.valueOf(day).equals(((TextView) v.findViewById(R.id.tvDate)).getText().toString())) {
                        object.setSelected(true);
                    } else {
                        object.setSelected(false);
                    }
                }
            }
            // Rebinding every cell moves the selected background to the newly chosen day.
            notifyDataSetChanged();
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
