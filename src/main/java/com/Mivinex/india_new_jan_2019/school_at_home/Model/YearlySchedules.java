/*
 * Pairs a year label with its list of month schedules. Gson fills it through the year and
 * monthly_schedules keys, and Android components pass it to each other as a Parcelable through
 * writeToParcel and CREATOR.
 */
package com.Mivinex.india_new_jan_2019.school_at_home.Model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class YearlySchedules implements Parcelable{
    @SerializedName("year")
    @Expose
    private String year;
    @SerializedName("monthly_schedules")
    @Expose
    private List<MonthlySchedules> monthlySchedulesList;

    /**
     * Gson and callers use this no-argument constructor, and both fields stay null until they are
     * set.
     */
    public YearlySchedules() {
    }

    /**
     * Reads fields in the same order writeToParcel writes them: year, then the list. Changing one
     * side without the other misreads the parcel. A list written as null comes back null.
     */
    protected YearlySchedules(Parcel in) {
        year = in.readString();
        monthlySchedulesList = in.createTypedArrayList(MonthlySchedules.CREATOR);
    }

    public static final Creator<YearlySchedules> CREATOR = new Creator<YearlySchedules>() {
        @Override
        public YearlySchedules createFromParcel(Parcel in) {
            return new YearlySchedules(in);
        }

        @Override
        public YearlySchedules[] newArray(int size) {
            return new YearlySchedules[size];
        }
    };

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public List<MonthlySchedules> getMonthlySchedulesList() {
        return monthlySchedulesList;
    }

    public void setMonthlySchedulesList(List<MonthlySchedules> monthlySchedulesList) {
        this.monthlySchedulesList = monthlySchedulesList;
    }

    @Override
    public int describeContents() {
        // Returns zero because the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(year);
        dest.writeTypedList(monthlySchedulesList);
    }
}
