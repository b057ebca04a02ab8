/*
 * Holds one batch's dates, days, language, subjects, class frequency, session count and duration
 * as strings, and makes them Parcelable so they can be passed between Android components.
 * writeToParcel and the Parcel constructor must handle the fields in exactly the same order, and
 * that order differs from the declaration order.
 */
package com.Mivinex.Sysavan.Models;

import android.os.Parcel;
import android.os.Parcelable;

public class Model_Summary implements Parcelable {
    /**
     * Every field starts as an empty string, so a default-constructed object returns empty strings
     * rather than null until its setters are used.
     */
    private String batch_id = "",batch_start_date = "",days = "",language = "",
            batch_end_date = "",subjects = "",frequency_class = "",
            total_session = "",duration_speech = "";

    /**
     * Reads strings in the order writeToParcel wrote them: batch_id, start date, end date,
     * subjects, frequency, total sessions, duration, language, days. A field added to one side
     * must go at the same position on the other, or every later value shifts into the wrong field.
     */
    protected Model_Summary(Parcel in) {
        batch_id= in.readString();
        batch_start_date = in.readString();
        batch_end_date = in.readString();
        subjects = in.readString();
        frequency_class = in.readString();
        total_session= in.readString();
        duration_speech = in.readString();
        language = in.readString();
        days = in.readString();
    }

    public String getDays() {
        return days;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    /**
     * Android rebuilds single instances and arrays from a Parcel through this public static
     * CREATOR field, so it must keep this name.
     */
    public static final Creator<Model_Summary> CREATOR = new Creator<Model_Summary>() {
        @Override
        public Model_Summary createFromParcel(Parcel in) {
            return new Model_Summary(in);
        }

        @Override
        public Model_Summary[] newArray(int size) {
            return new Model_Summary[size];
        }
    };

    public String getBatch_id() {
        return batch_id;
    }

    public void setBatch_id(String batch_id) {
        this.batch_id = batch_id;
    }

    public String getBatch_start_date() {
        return batch_start_date;
    }

    public void setBatch_start_date(String batch_start_date) {
        this.batch_start_date = batch_start_date;
    }

    public String getBatch_end_date() {
        return batch_end_date;
    }

    public void setBatch_end_date(String batch_end_date) {
        this.batch_end_date = batch_end_date;
    }

    public String getSubjects() {
        return subjects;
    }

    public void setSubjects(String subjects) {
        this.subjects = subjects;
    }

    public String getFrequency_class() {
        return frequency_class;
    }

    public void setFrequency_class(String frequency_class) {
        this.frequency_class = frequency_class;
    }

    public String getTotal_session() {
        return total_session;
    }

    public void setTotal_session(String total_session) {
        this.total_session = total_session;
    }

    public String getDuration_speech() {
        return duration_speech;
    }

    public void setDuration_speech(String duration_speech) {
        this.duration_speech = duration_speech;
    }

    public Model_Summary() {
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(batch_id);
        parcel.writeString(batch_start_date);
        parcel.writeString(batch_end_date);
        parcel.writeString(subjects);
        parcel.writeString(frequency_class);
        parcel.writeString(total_session);
        parcel.writeString(duration_speech);
        parcel.writeString(language);
        parcel.writeString(days);
    }
}
