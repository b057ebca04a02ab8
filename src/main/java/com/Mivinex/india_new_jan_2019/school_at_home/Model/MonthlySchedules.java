/*
 * Groups one month's list of Schedules under a month label, read by Gson from "month" and
 * "schedules". It is Parcelable so Android can pass it between components, and the nested list is
 * written and rebuilt element by element through Schedules.CREATOR.
 */
package com.Mivinex.india_new_jan_2019.school_at_home.Model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MonthlySchedules implements Parcelable {
    @SerializedName("month")
    @Expose
    private String month;

    public List<Schedules> getSchedulesList() {
        return schedulesList;
    }

    public void setSchedulesList(List<Schedules> schedulesList) {
        this.schedulesList = schedulesList;
    }

    @SerializedName("schedules")
    @Expose
    private List<Schedules> schedulesList;

    /**
     * Reads the month and then the list, the same order writeToParcel uses; swapping them would
     * misread the parcel. A list written as null comes back as null.
     */
    protected MonthlySchedules(Parcel in) {
        month = in.readString();
        schedulesList = in.createTypedArrayList(Schedules.CREATOR);
    }

    public static final Creator<MonthlySchedules> CREATOR = new Creator<MonthlySchedules>() {
        @Override
        public MonthlySchedules createFromParcel(Parcel in) {
            return new MonthlySchedules(in);
        }

        @Override
        public MonthlySchedules[] newArray(int size) {
            return new MonthlySchedules[size];
        }
    };

    /**
     * Gson can build instances through this no-arg constructor, and both fields start null until
     * set.
     */
    public MonthlySchedules() {

    }


    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(month);
        dest.writeTypedList(schedulesList);
    }
}
