/*
 * Holds one notice record with nine String fields that Gson fills by their snake_case keys and
 * that an Android Parcel carries between components. writeToParcel and the Parcel constructor each
 * move all nine strings in one fixed sequence, which is the only link between them. Adding a field
 * therefore means adding a write and a read at the same position in both methods. Every value is
 * plain text, so nothing is checked or converted here.
 */
package com.Mivinex.india_new_jan_2019.school_at_home.Model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NoticesData implements Parcelable {
    @SerializedName("notice_id")
    @Expose
    private String notice_id;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("faculty_name")
    @Expose
    private String faculty_name;
    @SerializedName("announced")
    @Expose
    private String announced;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("reference_link")
    @Expose
    private String reference_link;
    @SerializedName("attachment_type")
    @Expose
    private String attachment_type;
    /**
     * Because read_status and status are Strings, a numeric JSON value under these keys arrives as
     * its text, for example 1 as "1", so callers compare strings rather than numbers.
     */
    @SerializedName("read_status")
    @Expose
    private String read_status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Reads the strings back in the order writeToParcel wrote them: notice_id, title, status,
     * faculty_name, announced, message, reference_link, attachment_type, read_status. A null
     * written by writeString comes back as null.
     */
    public NoticesData(Parcel in) {
        notice_id = in.readString();
        title = in.readString();
        status = in.readString();
        faculty_name = in.readString();
        announced = in.readString();
        message = in.readString();
        reference_link = in.readString();
        attachment_type = in.readString();
        read_status = in.readString();
    }

    /**
     * CREATOR is the static field that the Parcelable contract looks up to rebuild instances;
     * newArray only allocates an array of the given size filled with nulls.
     */
    public static final Creator<NoticesData> CREATOR = new Creator<NoticesData>() {
        @Override
        public NoticesData createFromParcel(Parcel in) {
            return new NoticesData(in);
        }

        @Override
        public NoticesData[] newArray(int size) {
            return new NoticesData[size];
        }
    };

    public String getNotice_id() {
        return notice_id;
    }

    public void setNotice_id(String notice_id) {
        this.notice_id = notice_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getFaculty_name() {
        return faculty_name;
    }

    public void setFaculty_name(String faculty_name) {
        this.faculty_name = faculty_name;
    }

    public String getAnnounced() {
        return announced;
    }

    public void setAnnounced(String announced) {
        this.announced = announced;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getReference_link() {
        return reference_link;
    }

    public void setReference_link(String reference_link) {
        this.reference_link = reference_link;
    }

    public String getAttachment_type() {
        return attachment_type;
    }

    public void setAttachment_type(String attachment_type) {
        this.attachment_type = attachment_type;
    }

    public String getRead_status() {
        return read_status;
    }

    public void setRead_status(String read_status) {
        this.read_status = read_status;
    }

    /**
     * Gson can build instances through this no-arg constructor, and all nine fields start null.
     */
    public NoticesData() {
    }

    /**
     * Returning 0 declares that none of the parceled values is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(notice_id);
        parcel.writeString(title);
        parcel.writeString(status);
        parcel.writeString(faculty_name);
        parcel.writeString(announced);
        parcel.writeString(message);
        parcel.writeString(reference_link);
        parcel.writeString(attachment_type);
        parcel.writeString(read_status);
    }
}
