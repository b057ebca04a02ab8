/*
 * Gson model for one subject's score row: colour code, icon, id, name, and obtained and total
 * score, each read as a String from the snake_case key named in its @SerializedName. Any value is
 * null when its key is missing.
 */
package com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubjectWiseScore {
    /**
     * The colour code stays a string; turning it into a colour is up to the caller.
     */
    @SerializedName("color_code")
    @Expose
    private String colorCode;
    @SerializedName("subject_icon")
    @Expose
    private String subjectIcon;
    /**
     * Obtained and total score are separate strings, so any ratio must be parsed and computed by
     * the caller, who also has to handle null or zero totals.
     */
    @SerializedName("score_obtained")
    @Expose
    private String scoreObtained;
    @SerializedName("subject_id")
    @Expose
    private String subjectId;
    @SerializedName("subject_name")
    @Expose
    private String subjectName;
    @SerializedName("total_score")
    @Expose
    private String totalScore;

    public String getColorCode() {
        return colorCode;
    }

    public void setColorCode(String colorCode) {
        this.colorCode = colorCode;
    }

    public String getSubjectIcon() { return subjectIcon; }

    public void setSubjectIcon(String subjectIcon) { this.subjectIcon = subjectIcon; }

    public String getScoreObtained() {
        return scoreObtained;
    }

    public void setScoreObtained(String scoreObtained) {
        this.scoreObtained = scoreObtained;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public String getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(String totalScore) {
        this.totalScore = totalScore;
    }
}
