/*
 * Holds one subject's id, name, icon and color as strings so they can be passed between Android
 * components inside a Parcel. writeToParcel writes the four strings in a fixed order. The private
 * Parcel constructor, reached through CREATOR, reads them back in that same order, so both methods
 * must be changed together.
 */
package com.Mivinex.india_new_jan_2019.sample_paper.Model;

import android.os.Parcel;
import android.os.Parcelable;

public class SampleAvailableSubject implements Parcelable {

    private String subject_id;
    private String subject_name;
    private String subject_icon;
    private String subject_color;

    public String getSubject_id() {
        return subject_id;
    }

    public void setSubject_id(String subject_id) {
        this.subject_id = subject_id;
    }

    public String getSubject_name() {
        return subject_name;
    }

    public void setSubject_name(String subject_name) {
        this.subject_name = subject_name;
    }

    public String getSubject_icon() {
        return subject_icon;
    }

    public void setSubject_icon(String subject_icon) {
        this.subject_icon = subject_icon;
    }

    public String getSubject_color() {
        return subject_color;
    }

    public void setSubject_color(String subject_color) {
        this.subject_color = subject_color;
    }

    /**
     * Android looks up this static field by name to rebuild instances. createFromParcel delegates
     * to the private constructor, and newArray returns an array of the requested size whose slots
     * are all null.
     */
    public static final Creator<SampleAvailableSubject> CREATOR = new Creator<SampleAvailableSubject>() {
        @Override
        public SampleAvailableSubject createFromParcel(Parcel source) {
            return new SampleAvailableSubject(source);
        }

        @Override
        public SampleAvailableSubject[] newArray(int size) {
            return new SampleAvailableSubject[size];
        }
    };

    public static Creator<SampleAvailableSubject> getCREATOR() {
        return CREATOR;
    }

    /**
     * The reads must follow the exact order of writeToParcel. If two reads were swapped, the name
     * would land in subject_id and no error would be raised.
     */
    private SampleAvailableSubject(Parcel data) {
        subject_id = data.readString();
        subject_name = data.readString();
        subject_icon = data.readString();
        subject_color = data.readString();
    }

    /**
     * Leaves all four fields null until the setters fill them.
     */
    public SampleAvailableSubject() {

    }

    //method to specify content description
    @Override
    public int describeContents() {
        // Returning 0 declares that the written content holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // writeString accepts null and readString gives null back, so fields that were never set
        // stay null after the round trip.
        dest.writeString(subject_id);
        dest.writeString(subject_name);
        dest.writeString(subject_icon);
        dest.writeString(subject_color);
    }


}
