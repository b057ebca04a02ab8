/*
 * Pairs a Progressg object with a SyllabusCoverage, read from the JSON keys progress and
 * syllabus_coverage. Gson builds both nested objects itself. Either one stays null when its key is
 * absent or null, so callers check it before reading further into it.
 */
package com.Mivinex.indonesia.report.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Report {

    @SerializedName("progress")
    @Expose
    private Progressg progress;
    @SerializedName("syllabus_coverage")
    @Expose
    private SyllabusCoverage syllabusCoverage;

    public SyllabusCoverage getSyllabusCoverage() {
        return syllabusCoverage;
    }

    public void setSyllabusCoverage(SyllabusCoverage syllabusCoverage) {
        this.syllabusCoverage = syllabusCoverage;
    }

    public Progressg getProgress() {
        return progress;
    }

    public void setProgress(Progressg progress) {
        this.progress = progress;
    }

}
