/*
 * Milestone record that Gson fills from JSON and that Android can pass between components as a
 * Parcelable; ScheduleListFragment receives it through its argument Bundle. writeToParcel writes
 * the seven string fields and the Parcel constructor reads them back in the same order.
 * milestone_name and schedules are not part of the parcel, so a copy rebuilt from a parcel has
 * milestone_name "" and schedules null.
 */
package com.Mivinex.india_new_jan_2019.snap.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Milestone implements Parcelable {

    @SerializedName("milestone_id")
    @Expose
    private String milestoneId;
    @SerializedName("milestone_from")
    @Expose
    private String milestoneFrom;
    @SerializedName("milestone_to")
    @Expose
    private String milestoneTo;
    @SerializedName("mentor_name")
    @Expose
    private String mentorName;
    @SerializedName("mentor_id")
    @Expose
    private String mentorId;
    @SerializedName("milestone_color")
    @Expose
    private String milestoneColor;
    @SerializedName("milestone_status")
    @Expose
    private String milestoneStatus;
    @SerializedName("milestone_name")
    @Expose
    private String milestone_name="";
    @SerializedName("schedules")
    @Expose
    private List<Schedule> schedules = null;

    /**
     * Reads in exactly the order writeToParcel writes. A new field must be added at the same
     * position in both methods, or every later field is read into the wrong slot.
     */
    protected Milestone(Parcel in) {
        milestoneId = in.readString();
        milestoneFrom = in.readString();
        milestoneTo = in.readString();
        mentorName = in.readString();
        mentorId = in.readString();
        milestoneColor = in.readString();
        milestoneStatus = in.readString();
    }

    /**
     * Required by Parcelable; getParcelable uses it to rebuild the object from the Bundle.
     */
    public static final Creator<Milestone> CREATOR = new Creator<Milestone>() {
        @Override
        public Milestone createFromParcel(Parcel in) {
            return new Milestone(in);
        }

        @Override
        public Milestone[] newArray(int size) {
            // Array factory for unparceling several objects at once; the entries start as null.
            return new Milestone[size];
        }
    };

    public String getMilestoneId() {
        return milestoneId;
    }

    public void setMilestoneId(String milestoneId) {
        this.milestoneId = milestoneId;
    }

    public String getMilestoneFrom() {
        return milestoneFrom;
    }

    public void setMilestoneFrom(String milestoneFrom) {
        this.milestoneFrom = milestoneFrom;
    }

    public String getMilestoneTo() {
        return milestoneTo;
    }

    public void setMilestoneTo(String milestoneTo) {
        this.milestoneTo = milestoneTo;
    }

    public String getMentorName() {
        return mentorName;
    }

    public void setMentorName(String mentorName) {
        this.mentorName = mentorName;
    }

    public String getMentorId() {
        return mentorId;
    }

    public void setMentorId(String mentorId) {
        this.mentorId = mentorId;
    }

    public String getMilestoneColor() {
        return milestoneColor;
    }

    public void setMilestoneColor(String milestoneColor) {
        this.milestoneColor = milestoneColor;
    }

    public String getMilestoneStatus() {
        return milestoneStatus;
    }

    public void setMilestoneStatus(String milestoneStatus) {
        this.milestoneStatus = milestoneStatus;
    }

    public String getMilestone_name() {
        return milestone_name;
    }

    public void setMilestone_name(String milestone_name) {
        this.milestone_name = milestone_name;
    }

    public List<Schedule> getSchedules() {
        return schedules;
    }

    public void setSchedules(List<Schedule> schedules) {
        this.schedules = schedules;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(milestoneId);
        dest.writeString(milestoneFrom);
        dest.writeString(milestoneTo);
        dest.writeString(mentorName);
        dest.writeString(mentorId);
        dest.writeString(milestoneColor);
        dest.writeString(milestoneStatus);
    }
}
