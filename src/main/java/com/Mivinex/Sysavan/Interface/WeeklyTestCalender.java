/*
 * Callback with no arguments, notifying that the calendar was clicked.
 */
package com.Mivinex.Sysavan.Interface;

public interface WeeklyTestCalender {
    void onCalendarClicks();
}
