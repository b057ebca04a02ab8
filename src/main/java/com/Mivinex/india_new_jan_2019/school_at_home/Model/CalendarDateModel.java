package com.Mivinex.india_new_jan_2019.school_at_home.Model;

import java.util.Date;

/**
 * A day cell of the month calendar and whether it is the selected day.
 */
public class CalendarDateModel {

    private Date date;
    private boolean selected;

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
