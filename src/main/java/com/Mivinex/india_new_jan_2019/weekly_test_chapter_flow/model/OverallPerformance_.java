package com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Overall performance of the subject-wise report (key overall_performance): counts and scores as strings.
 */
public class OverallPerformance_ {

    @SerializedName("total_correct")
    @Expose
    private String totalCorrect;
    @SerializedName("total_wrong")
    @Expose
    private String total_wrong;
    @SerializedName("total_skipped")
    @Expose
    private String total_skipped;
    @SerializedName("score_obtained")
    @Expose
    private String scoreObtained;
    @SerializedName("total_score")
    @Expose
    private String totalScore;

    public String getTotalCorrect() {
        return totalCorrect;
    }

    public String getTotal_wrong() {
        return total_wrong;
    }

    public String getTotal_skipped() {
        return total_skipped;
    }

    public String getScoreObtained() {
        return scoreObtained;
    }

    public String getTotalScore() {
        return totalScore;
    }

}
