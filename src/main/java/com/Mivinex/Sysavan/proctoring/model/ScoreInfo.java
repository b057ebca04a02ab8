/*
 * Holds one score summary that Gson reads from or writes to JSON. Each field is bound to a
 * snake_case key by SerializedName and marked with Expose, so it stays included when Gson handles
 * only exposed fields. All four values are strings, so any arithmetic on marks needs the caller to
 * parse them. A key missing from the JSON leaves its field null.
 */
package com.Mivinex.Sysavan.proctoring.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ScoreInfo {

    @SerializedName("maximum_marks")
    @Expose
    private String maximumMarks;
    @SerializedName("total_score_achieved")
    @Expose
    private String totalScoreAchieved;
    @SerializedName("total_deduction")
    @Expose
    private String totalDeduction;
    @SerializedName("proctored_score")
    @Expose
    private String proctoredScore;

    public String getMaximumMarks() {
        return maximumMarks;
    }

    public void setMaximumMarks(String maximumMarks) {
        this.maximumMarks = maximumMarks;
    }

    public String getTotalScoreAchieved() {
        return totalScoreAchieved;
    }

    public void setTotalScoreAchieved(String totalScoreAchieved) {
        this.totalScoreAchieved = totalScoreAchieved;
    }

    public String getTotalDeduction() {
        return totalDeduction;
    }

    public void setTotalDeduction(String totalDeduction) {
        this.totalDeduction = totalDeduction;
    }

    public String getProctoredScore() {
        return proctoredScore;
    }

    public void setProctoredScore(String proctoredScore) {
        this.proctoredScore = proctoredScore;
    }

}
