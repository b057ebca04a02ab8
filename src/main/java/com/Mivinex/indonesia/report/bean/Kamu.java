/*
 * Two string metrics read from syllabus_coverage and progress_nilai, stored as received without
 * parsing or range checks.
 */
package com.Mivinex.indonesia.report.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Kamu {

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

    /**
     * Gson builds through this constructor and then sets the fields, so a missing key leaves its
     * field null.
     */
    public Kamu() {
    }

    /**
     * Takes syllabusCoverage first, then progressNilai. Both are String, so a swapped pair
     * compiles.
     */
    public Kamu(String syllabusCoverage, String progressNilai) {
        this.syllabusCoverage = syllabusCoverage;
        this.progressNilai = progressNilai;
    }
}
