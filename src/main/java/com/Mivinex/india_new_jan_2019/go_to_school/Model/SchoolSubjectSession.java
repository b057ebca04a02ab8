/*
 * Describes a subject session as a Parcelable: six string fields plus a list of OnlineClass items
 * that belong to it. writeToParcel writes the strings in a fixed order and then the list. The
 * private Parcel constructor, reached through CREATOR, reads them back in the same order into the
 * list made by the field initialiser. The list is handed out and replaced as is, so callers share
 * it with the object.
 */
package com.Mivinex.india_new_jan_2019.go_to_school.Model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class SchoolSubjectSession implements Parcelable {

    private String sessionSubjectName;
    private String sessionSubjectId;
    /**
     * Starts empty rather than null, so the Parcel constructor can fill it with readList and a new
     * object already has a list to add to.
     */
    private ArrayList<OnlineClass> onlineClassList = new ArrayList<>();
    private String sessionSubjectIcon;
    private String sessionSubjectColorCode;
    private String is_custom_rack;
    private String status;

    public SchoolSubjectSession() {

    }

    /**
     * Field initialisers run before this body, so onlineClassList is already an empty list when
     * readList appends the parcelled elements to it.
     */
    private SchoolSubjectSession(Parcel in) {
        sessionSubjectName = in.readString();
        sessionSubjectId = in.readString();
        sessionSubjectIcon = in.readString();
        sessionSubjectColorCode = in.readString();
        is_custom_rack = in.readString();
        status = in.readString();
        // The OnlineClass class loader is used to create each element; the list must stay last
        // because writeToParcel writes it after all the strings.
        in.readList(onlineClassList, OnlineClass.class.getClassLoader());
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(sessionSubjectName);
        dest.writeString(sessionSubjectId);
        dest.writeString(sessionSubjectIcon);
        dest.writeString(sessionSubjectColorCode);
        dest.writeString(is_custom_rack);
        dest.writeString(status);
        // Parcel writes each element with its generic value writer, so every item must be a type
        // that Parcel can write.
        dest.writeList(onlineClassList);

    }

    @Override
    public int describeContents() {
        return 0;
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

    /**
     * Returns the live list, not a copy, so adding or removing items through it changes this
     * session.
     */
    public ArrayList<OnlineClass> getOnlineClassList() {
        return onlineClassList;
    }

    public void setOnlineClassList(ArrayList<OnlineClass> onlineClassList) {
        this.onlineClassList = onlineClassList;
    }

    public static Creator<SchoolSubjectSession> getCREATOR() {
        return CREATOR;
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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
    public static final Creator<SchoolSubjectSession> CREATOR = new Creator<SchoolSubjectSession>() {
        @Override
        public SchoolSubjectSession createFromParcel(Parcel in) {
            return new SchoolSubjectSession(in);
        }

        @Override
        public SchoolSubjectSession[] newArray(int size) {
            return new SchoolSubjectSession[size];
        }
    };
}
