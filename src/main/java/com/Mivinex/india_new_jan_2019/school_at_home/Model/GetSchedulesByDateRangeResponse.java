package com.Mivinex.india_new_jan_2019.school_at_home.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the schedules-by-date-range request: its status (1 = ok), the start date of the range
 * and each day's schedule.
 */
public class GetSchedulesByDateRangeResponse {

    @SerializedName("status")
    @Expose
    private int status;
    @SerializedName("schedule_start_date")
    @Expose
    private String scheduleStartDate;
    @SerializedName("schedules")
    @Expose
    private List<CalendarDateRangeSchedule> schedules;

    public int getStatus() {
        return status;
    }

    public String getScheduleStartDate() {
        return scheduleStartDate;
    }

    public List<CalendarDateRangeSchedule> getSchedules() {
        return schedules;
    }
}
