/*
 * Holds two string values, syllabus coverage and "progress_nilai", mapped by Gson from JSON. With
 * no declared constructor, the class gets Java's default one, which Gson calls before setting the
 * fields by reflection.
 */
package com.Mivinex.indonesia.report.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserTerabaik {
    @SerializedName("syllabus_coverage")
    @Expose
    private String syllabusCoverage;
    @SerializedName("progress_nilai")
    @Expose
    private String progressNilai;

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
