package com.Mivinex.india_new_jan_2019.snap.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The mentor's next video call: its schedule, title, attendee link, status ("2" live) and seconds left.
 */
public class UpcomingVideoCallSchedule {

    @SerializedName("schedule_id")
    @Expose
    private String scheduleId;
    @SerializedName("schedule_title")
    @Expose
    private String scheduleTitle;
    @SerializedName("attendee_url")
    @Expose
    private String attendee_url;
    @SerializedName("current_status")
    @Expose
    private String currentStatus;
    @SerializedName("remaining_time")
    @Expose
    private String remainingTime;

    public String getScheduleId() {
        return scheduleId;
    }

    public String getScheduleTitle() {
        return scheduleTitle;
    }

    public String getAttendee_url() {
        return attendee_url;
    }

    public String getCurrentStatus() {
        return currentStatus;
    }

    public String getRemainingTime() {
        return remainingTime;
    }

}
