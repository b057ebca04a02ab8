/*
 * Holds one report block that Gson fills from JSON. Each field takes the value under the key in
 * its @SerializedName, so Java names can differ from the JSON keys: "subject_wise_progress" fills
 * subjectWiseProgress. Nested objects decode into Statics, TotalTimeSpent and Insight, and the
 * JSON array decodes into a list.
 */
package com.Mivinex.indonesia.report.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BriefReport {

    @SerializedName("statics")
    @Expose
    private Statics statics;
    @SerializedName("subject_wise_progress")
    @Expose
    private List<SubjectWiseProgress> subjectWiseProgress = null;
    @SerializedName("total_time_spent")
    @Expose
    private TotalTimeSpent totalTimeSpent;

    @SerializedName("insight")
    @Expose
    private Insight insight;


    /**
     * Stores the given references without copying them, so later changes to the passed list show
     * through getSubjectWiseProgress.
     */
    public BriefReport(Statics statics, List<SubjectWiseProgress> subjectWiseProgress, TotalTimeSpent totalTimeSpent, Insight insight) {
        this.statics = statics;
        this.subjectWiseProgress = subjectWiseProgress;
        this.totalTimeSpent = totalTimeSpent;
        this.insight = insight;
    }

    public BriefReport() {
    }



    public Statics getStatics() {
        return statics;
    }

    public void setStatics(Statics statics) {
        this.statics = statics;
    }

    public List<SubjectWiseProgress> getSubjectWiseProgress() {
        return subjectWiseProgress;
    }

    public void setSubjectWiseProgress(List<SubjectWiseProgress> subjectWiseProgress) {
        this.subjectWiseProgress = subjectWiseProgress;
    }

    public TotalTimeSpent getTotalTimeSpent() {
        return totalTimeSpent;
    }

    public void setTotalTimeSpent(TotalTimeSpent totalTimeSpent) {
        this.totalTimeSpent = totalTimeSpent;
    }

    public Insight getInsight() {
        return insight;
    }

    public void setInsight(Insight insight) {
        this.insight = insight;
    }
}
