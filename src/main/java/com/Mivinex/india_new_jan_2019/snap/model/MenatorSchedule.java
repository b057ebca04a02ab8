package com.Mivinex.india_new_jan_2019.snap.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Answer of get_mentor_schedule_new: the milestones of the mentor's schedule.
 * status 0 with session_out 0 means the session ended.
 */
public class MenatorSchedule {

    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("session_out")
    @Expose
    private Integer session_out;
    @SerializedName("milestones")
    @Expose
    private List<Milestone> milestones;

    public Integer getStatus() {
        return status;
    }

    public Integer getSession_out() {
        return session_out;
    }

    public List<Milestone> getMilestones() {
        return milestones;
    }

}
