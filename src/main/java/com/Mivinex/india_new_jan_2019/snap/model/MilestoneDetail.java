/*
 * Gson model for a milestone summary with total, completed and incomplete counts. All three stay
 * strings exactly as the JSON gives them, so callers parse them when they need numbers.
 */
package com.Mivinex.india_new_jan_2019.snap.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MilestoneDetail {

    @SerializedName("total_milestones")
    @Expose
    private String totalMilestones;
    @SerializedName("completed_milestones")
    @Expose
    private String completedMilestones;
    /**
     * The getter and setter keep the snake-case name incompleted_milestones, unlike the other two
     * fields.
     */
    @SerializedName("incompleted_milestones")
    @Expose
    private String incompleted_milestones;

    public String getIncompleted_milestones() {
        return incompleted_milestones;
    }

    public void setIncompleted_milestones(String incompleted_milestones) {
        this.incompleted_milestones = incompleted_milestones;
    }

    public String getTotalMilestones() {
        return totalMilestones;
    }

    public void setTotalMilestones(String totalMilestones) {
        this.totalMilestones = totalMilestones;
    }

    public String getCompletedMilestones() {
        return completedMilestones;
    }

    public void setCompletedMilestones(String completedMilestones) {
        this.completedMilestones = completedMilestones;
    }
}
