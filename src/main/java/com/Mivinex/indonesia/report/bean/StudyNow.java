/*
 * Describes one subject entry with four JSON strings: subject_name, total_video, ptotal_lession
 * and subject_bg. None of them is parsed or checked here. Gson fills it through the empty
 * constructor. The four-argument constructor builds one in code in the order name, video total,
 * lesson total, background.
 */
package com.Mivinex.indonesia.report.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StudyNow {

    @SerializedName("subject_name")
    @Expose
    private String subjectName;
    @SerializedName("total_video")
    @Expose
    private String totalVideo;
    /**
     * The key must be spelled ptotal_lession exactly in the JSON. Changing the annotation text
     * stops Gson from filling this field, and it stays null.
     */
    @SerializedName("ptotal_lession")
    @Expose
    private String ptotalLession;
    @SerializedName("subject_bg")
    @Expose
    private String subjectBg;

    public StudyNow() {
    }

    /**
     * All four parameters are strings, so swapping two arguments still compiles and simply stores
     * the values in the wrong fields.
     */
    public StudyNow(String subjectName, String totalVideo, String ptotalLession, String subjectBg) {
        this.subjectName = subjectName;
        this.totalVideo = totalVideo;
        this.ptotalLession = ptotalLession;
        this.subjectBg = subjectBg;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public String getTotalVideo() {
        return totalVideo;
    }

    public void setTotalVideo(String totalVideo) {
        this.totalVideo = totalVideo;
    }

    public String getPtotalLession() {
        return ptotalLession;
    }

    public void setPtotalLession(String ptotalLession) {
        this.ptotalLession = ptotalLession;
    }

    public String getSubjectBg() {
        return subjectBg;
    }

    public void setSubjectBg(String subjectBg) {
        this.subjectBg = subjectBg;
    }

}
