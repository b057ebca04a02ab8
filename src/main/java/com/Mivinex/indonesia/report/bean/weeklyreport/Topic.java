/*
 * Models one weekly-report section: peer rank, overall average percentage and total correct
 * answers as strings, plus a nested Evaluation and a list of SubjectWiseProgress entries. Gson
 * fills all of it from the key on each field, building the nested Evaluation from the matching
 * JSON object and each list element from the matching array entry.
 */
package com.Mivinex.indonesia.report.bean.weeklyreport;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Topic {
    @SerializedName("rank_among_peers")
    @Expose
    private String rankAmongPeers;
    @SerializedName("overall_average_percentage")
    @Expose
    private String overallAveragePercentage;
    @SerializedName("total_correct_answers")
    @Expose
    private String totalCorrectAnswers;
    @SerializedName("evaluation")
    @Expose
    private Evaluation evaluation;
    /**
     * Stays null, not empty, when the JSON has no "subject_wise_progress" key, so code iterating
     * it must check for null first.
     */
    @SerializedName("subject_wise_progress")
    @Expose
    private List<SubjectWiseProgress> subjectWiseProgress = null;

    public String getRankAmongPeers() {
        return rankAmongPeers;
    }

    public void setRankAmongPeers(String rankAmongPeers) {
        this.rankAmongPeers = rankAmongPeers;
    }

    public String getOverallAveragePercentage() {
        return overallAveragePercentage;
    }

    public void setOverallAveragePercentage(String overallAveragePercentage) {
        this.overallAveragePercentage = overallAveragePercentage;
    }

    public String getTotalCorrectAnswers() {
        return totalCorrectAnswers;
    }

    public void setTotalCorrectAnswers(String totalCorrectAnswers) {
        this.totalCorrectAnswers = totalCorrectAnswers;
    }

    /**
     * Returns null when the parsed data had no "evaluation" object.
     */
    public Evaluation getEvaluation() {
        return evaluation;
    }

    public void setEvaluation(Evaluation evaluation) {
        this.evaluation = evaluation;
    }

    /**
     * Hands back the stored list itself, so a caller's changes to it alter this Topic's data.
     */
    public List<SubjectWiseProgress> getSubjectWiseProgress() {
        return subjectWiseProgress;
    }

    public void setSubjectWiseProgress(List<SubjectWiseProgress> subjectWiseProgress) {
        this.subjectWiseProgress = subjectWiseProgress;
    }

}
