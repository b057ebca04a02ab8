/*
 * Describes one assigned test paper as Gson reads it from JSON, and lets it be passed between
 * Android components as a Parcelable. Gson fills the fields through their @SerializedName keys.
 * The no-argument constructor gives Gson and other callers an empty instance, and the Parcel
 * constructor rebuilds an instance from what writeToParcel wrote. A Parcel carries values by
 * position, not by name, so the Parcel constructor and writeToParcel must handle the same sixteen
 * fields in the same order with the same types.
 */
package com.Mivinex.Sysavan.Models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PaperListItem implements Parcelable {

    @SerializedName("subject_id")
    private String subjectId;

    @SerializedName("paper_name")
    private String paperName;

    @SerializedName("attempted_date")
    private String attemptedDate;

    @SerializedName("assigned_date")
    private String assignedDate;

    /**
     * Unlike most fields here this is an int, so it reads as 0 when the key is absent, and it
     * travels through the Parcel as an int at the fifth position.
     */
    @SerializedName("is_attempted")
    private int isAttempted;

    @SerializedName("paper_duration_mins")
    private String paperDurationMins;

    /**
     * A double that stays 0.0 when the key is absent; it is written and read at the seventh
     * position with writeDouble and readDouble.
     */
    @SerializedName("paper_performance_percentage")
    private double paperPerformancePercentage;

    @SerializedName("assignedtime")
    private String assignedtime;

    @SerializedName("paper_id")
    private String paperId;

    @SerializedName("subject_icon")
    private String subjectIcon;

    @SerializedName("total_questions")
    private String totalQuestions;

    /**
     * An int that defaults to 0 when missing; it is the twelfth value in the Parcel order.
     */
    @SerializedName("service_id")
    private int serviceId;

    @SerializedName("subject_name")
    private String subjectName;

    @SerializedName("subject_color")
    private String subjectColor;

    @SerializedName("server_date")
    private String server_date;

    @SerializedName("subject_header")
    private String subject_header;

    public PaperListItem() {
    }


    /**
     * Reads values in exactly the order writeToParcel wrote them. A new field must go in at the
     * same position in both methods, or every later value lands in the wrong field or is read with
     * the wrong type.
     */
    protected PaperListItem(Parcel in) {
        subjectId = in.readString();
        paperName = in.readString();
        attemptedDate = in.readString();
        assignedDate = in.readString();
        isAttempted = in.readInt();
        paperDurationMins = in.readString();
        paperPerformancePercentage = in.readDouble();
        assignedtime = in.readString();
        paperId = in.readString();
        subjectIcon = in.readString();
        totalQuestions = in.readString();
        serviceId = in.readInt();
        subjectName = in.readString();
        subjectColor = in.readString();
        server_date = in.readString();
        subject_header = in.readString();
    }

    /**
     * Android finds this static CREATOR field by name to rebuild instances from a Parcel; newArray
     * supplies a typed array of the requested length for arrays of this class.
     */
    public static final Creator<PaperListItem> CREATOR = new Creator<PaperListItem>() {
        @Override
        public PaperListItem createFromParcel(Parcel in) {
            return new PaperListItem(in);
        }

        @Override
        public PaperListItem[] newArray(int size) {
            return new PaperListItem[size];
        }
    };

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public void setPaperName(String paperName) {
        this.paperName = paperName;
    }

    public String getPaperName() {
        return paperName;
    }

    public void setAttemptedDate(String attemptedDate) {
        this.attemptedDate = attemptedDate;
    }

    public String getAttemptedDate() {
        return attemptedDate;
    }

    public void setAssignedDate(String assignedDate) {
        this.assignedDate = assignedDate;
    }

    public String getAssignedDate() {
        return assignedDate;
    }

    public void setIsAttempted(int isAttempted) {
        this.isAttempted = isAttempted;
    }

    public int getIsAttempted() {
        return isAttempted;
    }

    public void setPaperDurationMins(String paperDurationMins) {
        this.paperDurationMins = paperDurationMins;
    }

    public String getPaperDurationMins() {
        return paperDurationMins;
    }

    public void setPaperPerformancePercentage(double paperPerformancePercentage) {
        this.paperPerformancePercentage = paperPerformancePercentage;
    }

    public double getPaperPerformancePercentage() {
        return paperPerformancePercentage;
    }

    public void setAssignedtime(String assignedtime) {
        this.assignedtime = assignedtime;
    }

    public String getAssignedtime() {
        return assignedtime;
    }

    public void setPaperId(String paperId) {
        this.paperId = paperId;
    }

    public String getPaperId() {
        return paperId;
    }

    public void setSubjectIcon(String subjectIcon) {
        this.subjectIcon = subjectIcon;
    }

    public String getSubjectIcon() {
        return subjectIcon;
    }

    public void setTotalQuestions(String totalQuestions) {
        this.totalQuestions = totalQuestions;
    }

    public String getTotalQuestions() {
        return totalQuestions;
    }

    public void setServiceId(int serviceId) {
        this.serviceId = serviceId;
    }

    public int getServiceId() {
        return serviceId;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectColor(String subjectColor) {
        this.subjectColor = subjectColor;
    }

    public String getSubjectColor() {
        return subjectColor;
    }

    public String getServer_date() {
        return server_date;
    }

    public void setServer_date(String server_date) {
        this.server_date = server_date;
    }

    public String getSubject_header() {
        return subject_header;
    }

    public void setSubject_header(String subject_header) {
        this.subject_header = subject_header;
    }

    @Override
    public int describeContents() {
        // 0 declares that none of the written values is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // String fields may be null, and writeString and readString carry a null through
        // unchanged. Primitive fields are always written as their current values.
        dest.writeString(subjectId);
        dest.writeString(paperName);
        dest.writeString(attemptedDate);
        dest.writeString(assignedDate);
        dest.writeInt(isAttempted);
        dest.writeString(paperDurationMins);
        dest.writeDouble(paperPerformancePercentage);
        dest.writeString(assignedtime);
        dest.writeString(paperId);
        dest.writeString(subjectIcon);
        dest.writeString(totalQuestions);
        dest.writeInt(serviceId);
        dest.writeString(subjectName);
        dest.writeString(subjectColor);
        dest.writeString(server_date);
        dest.writeString(subject_header);
    }

}
