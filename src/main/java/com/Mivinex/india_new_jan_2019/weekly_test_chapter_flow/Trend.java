/*
 * Gson model for a subject's test-count trend: the subject name, attempted count and total count,
 * each a String read from its annotated JSON key. The counts are not parsed, and any of them is
 * null when its key is missing.
 */
package com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Trend {
    @SerializedName("subject_name")
    @Expose
    private String subjectName;
    @SerializedName("attempted_test_count")
    @Expose
    private String attemptedTestCount;
    /**
     * Total and attempted counts are independent strings; nothing here ties them together.
     */
    @SerializedName("total_test_count")
    @Expose
    private String totalTestCount;

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public String getAttemptedTestCount() {
        return attemptedTestCount;
    }

    public void setAttemptedTestCount(String attemptedTestCount) {
        this.attemptedTestCount = attemptedTestCount;
    }

    public String getTotalTestCount() { return totalTestCount; }

    public void setTotalTestCount(String totalTestCount) { this.totalTestCount = totalTestCount; }

}
