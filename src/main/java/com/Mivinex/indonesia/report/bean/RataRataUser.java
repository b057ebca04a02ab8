/*
 * Carries two JSON strings, progress_nilai and syllabus_coverage, read by Gson as plain text. With
 * no constructor declared, Java supplies an empty one, so instances are filled by Gson or through
 * the setters. Statics nests it under rata_rata_user.
 */
package com.Mivinex.indonesia.report.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RataRataUser  {
    @SerializedName("progress_nilai")
    @Expose
    private String progressNilai;
    @SerializedName("syllabus_coverage")
    @Expose
    private String syllabusCoverage;

    public String getSyllabusCoverage() {
        return syllabusCoverage;
    }

    public void setSyllabusCoverage(String syllabusCoverage) {
        this.syllabusCoverage = syllabusCoverage;
    }

    public String getProgressNilai() {
        return progressNilai;
    }

    public void setProgressNilai(String progressNilai) {
        this.progressNilai = progressNilai;
    }

}
