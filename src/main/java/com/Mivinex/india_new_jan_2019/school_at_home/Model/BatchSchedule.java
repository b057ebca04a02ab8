/*
 * Carries a batch's weekly schedule (subjects, frequency, days, sessions per week and session
 * length), with each field mapped to a JSON key through SerializedName. It also lets that data
 * travel between Android components as a Parcelable. Values stay strings throughout; nothing is
 * parsed or checked.
 */
package com.Mivinex.india_new_jan_2019.school_at_home.Model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BatchSchedule implements Parcelable {

    @SerializedName("subjects")
    @Expose
    private String subjects;
    @SerializedName("frequency_of_classes")
    @Expose
    private String frequencyOfClasses;
    @SerializedName("days")
    @Expose
    private String days;
    @SerializedName("total_sessions_per_week")
    @Expose
    private String totalSessionsPerWeek;
    @SerializedName("per_session_duration_mins")
    @Expose
    private String perSessionDurationMins;

    /**
     * Reads the five strings in exactly the order writeToParcel writes them. Parcel fields are
     * positional, so reordering or adding a field on one side only shifts every later value; for
     * example, swapping days and subjects in one method would put the day text into subjects.
     */
    protected BatchSchedule(Parcel in) {
        subjects = in.readString();
        frequencyOfClasses = in.readString();
        days = in.readString();
        totalSessionsPerWeek = in.readString();
        perSessionDurationMins = in.readString();
    }

    /**
     * Android uses this static CREATOR to rebuild instances and arrays from a Parcel, so it must
     * stay public, static, final and named CREATOR.
     */
    public static final Creator<BatchSchedule> CREATOR = new Creator<BatchSchedule>() {
        @Override
        public BatchSchedule createFromParcel(Parcel in) {
            return new BatchSchedule(in);
        }

        @Override
        public BatchSchedule[] newArray(int size) {
            return new BatchSchedule[size];
        }
    };

    public String getSubjects() {
        return subjects;
    }

    public void setSubjects(String subjects) {
        this.subjects = subjects;
    }

    public String getFrequencyOfClasses() {
        return frequencyOfClasses;
    }

    public void setFrequencyOfClasses(String frequencyOfClasses) {
        this.frequencyOfClasses = frequencyOfClasses;
    }

    public String getDays() {
        return days;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public String getTotalSessionsPerWeek() {
        return totalSessionsPerWeek;
    }

    public void setTotalSessionsPerWeek(String totalSessionsPerWeek) {
        this.totalSessionsPerWeek = totalSessionsPerWeek;
    }

    public String getPerSessionDurationMins() {
        return perSessionDurationMins;
    }

    public void setPerSessionDurationMins(String perSessionDurationMins) {
        this.perSessionDurationMins = perSessionDurationMins;
    }

    @Override
    public int describeContents() {
        // Zero means no file descriptors are included in the flattened form.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(subjects);
        dest.writeString(frequencyOfClasses);
        dest.writeString(days);
        dest.writeString(totalSessionsPerWeek);
        dest.writeString(perSessionDurationMins);
    }
}
