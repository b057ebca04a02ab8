/*
 * Carries one subject's name, id, icon, colour code and custom-rack flag between Android
 * components as a Parcelable. writeToParcel flattens the five string fields in a fixed order.
 * CREATOR rebuilds an object through the private Parcel constructor, which reads the fields back
 * in that same order. The public constructors build objects in code and leave any field they do
 * not take as null.
 */
package com.Mivinex.india_new_jan_2019.go_to_school.Model;

import android.os.Parcel;
import android.os.Parcelable;

public class SchoolSubjectRecorded implements Parcelable {

    private String sessionSubjectName;
    private String sessionSubjectId;
    private String sessionSubjectIcon;
    private String sessionSubjectColorCode;
    private String is_custom_rack;


    /**
     * Reads must follow the exact order used in writeToParcel; swapping two lines would put, say,
     * the icon into the name field.
     */
    private SchoolSubjectRecorded(Parcel in) {
        sessionSubjectName = in.readString();
        sessionSubjectId = in.readString();
        sessionSubjectIcon = in.readString();
        sessionSubjectColorCode = in.readString();
        is_custom_rack = in.readString();
    }

    public SchoolSubjectRecorded(){}

    /**
     * Icon and colour code stay null here; Parcel writes and reads null strings, so they come back
     * null after a round trip.
     */
    public SchoolSubjectRecorded(String sessionSubjectName, String sessionSubjectId, String is_custom_rack) {
        this.sessionSubjectName = sessionSubjectName;
        this.sessionSubjectId = sessionSubjectId;
        this.is_custom_rack = is_custom_rack;
    }

    /**
     * Android looks up this public static field by name to rebuild single objects and arrays from
     * a Parcel.
     */
    public static final Creator<SchoolSubjectRecorded> CREATOR = new Creator<SchoolSubjectRecorded>() {
        @Override
        public SchoolSubjectRecorded createFromParcel(Parcel in) {
            return new SchoolSubjectRecorded(in);
        }

        @Override
        public SchoolSubjectRecorded[] newArray(int size) {
            return new SchoolSubjectRecorded[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the flattened form holds no file descriptors, which is true here because only
        // strings are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(sessionSubjectName);
        dest.writeString(sessionSubjectId);
        dest.writeString(sessionSubjectIcon);
        dest.writeString(sessionSubjectColorCode);
        dest.writeString(is_custom_rack);
    }

    public String getSessionSubjectName() {
        return sessionSubjectName;
    }

    public void setSessionSubjectName(String sessionSubjectName) {
        this.sessionSubjectName = sessionSubjectName;
    }

    public String getSessionSubjectId() {
        return sessionSubjectId;
    }

    public void setSessionSubjectId(String sessionSubjectId) {
        this.sessionSubjectId = sessionSubjectId;
    }

    public String getSessionSubjectIcon() {
        return sessionSubjectIcon;
    }

    public void setSessionSubjectIcon(String sessionSubjectIcon) {
        this.sessionSubjectIcon = sessionSubjectIcon;
    }

    public String getSessionSubjectColorCode() {
        return sessionSubjectColorCode;
    }

    public void setSessionSubjectColorCode(String sessionSubjectColorCode) {
        this.sessionSubjectColorCode = sessionSubjectColorCode;
    }

    public String getIs_custom_rack() {
        return is_custom_rack;
    }

    public void setIs_custom_rack(String is_custom_rack) {
        this.is_custom_rack = is_custom_rack;
    }
}
