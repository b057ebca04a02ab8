/*
 * Holds one subject's syllabus-progress entry as Gson maps it from JSON, using the key given on
 * each field. Gson fills it through the no-argument constructor and reflection. The full
 * constructor lets code build an entry directly. Every progress figure is kept as a string, so any
 * arithmetic on it needs parsing by the caller first.
 */
package com.Mivinex.indonesia.report.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SyllabusDetail {
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("subject_name")
    @Expose
    private String subjectName;
    @SerializedName("sub_icon")
    @Expose
    private String subIcon;
    @SerializedName("color")
    @Expose
    private String color;
    /**
     * Kept as text like the other progress values, with no format or range check applied by this
     * class.
     */
    @SerializedName("user_progress")
    @Expose
    private String userProgress;
    @SerializedName("learn")
    @Expose
    private String learn;
    @SerializedName("practice")
    @Expose
    private String practice;
    @SerializedName("average_progress")
    @Expose
    private String averageProgress;
    @SerializedName("other_progress")
    @Expose
    private String otherProgress;

    /**
     * No args constructor for use in serialization
     */
    public SyllabusDetail() {
    }

    /**
     * Takes a primitive int for id, which is boxed into the Integer field, so an entry built here
     * can never have a null id.
     */
    public SyllabusDetail(int id, String subjectName, String subIcon, String color, String userProgress, String learn, String practice, String averageProgress, String otherProgress) {
        super();
        this.id = id;
        this.subjectName = subjectName;
        this.subIcon = subIcon;
        this.color = color;
        this.userProgress = userProgress;
        this.learn = learn;
        this.practice = practice;
        this.averageProgress = averageProgress;
        this.otherProgress = otherProgress;
    }

    /**
     * Returns null for a parsed entry that lacked "id", so unboxing the result straight into an
     * int would throw a NullPointerException.
     */
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public String getSubIcon() {
        return subIcon;
    }

    public void setSubIcon(String subIcon) {
        this.subIcon = subIcon;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getUserProgress() {
        return userProgress;
    }

    public void setUserProgress(String userProgress) {
        this.userProgress = userProgress;
    }

    public String getLearn() {
        return learn;
    }

    public void setLearn(String learn) {
        this.learn = learn;
    }

    public String getPractice() {
        return practice;
    }

    public void setPractice(String practice) {
        this.practice = practice;
    }

    public String getAverageProgress() {
        return averageProgress;
    }

    public void setAverageProgress(String averageProgress) {
        this.averageProgress = averageProgress;
    }

    public String getOtherProgress() {
        return otherProgress;
    }

    public void setOtherProgress(String otherProgress) {
        this.otherProgress = otherProgress;
    }

}
