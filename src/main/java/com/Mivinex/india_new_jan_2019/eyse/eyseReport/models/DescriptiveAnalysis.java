/*
 * Carries one question category's score row from JSON: the category name and id, the user's score,
 * and average and highest scores as percentages. Every value is a string that Gson fills from the
 * key given in @SerializedName.
 */
package com.Mivinex.india_new_jan_2019.eyse.eyseReport.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DescriptiveAnalysis {
    /**
     * Keys are matched exactly as written in the annotation strings, so renaming a Java field is
     * harmless but editing a string changes which JSON key fills it.
     */
    @SerializedName("question_category")
    @Expose
    private String questionCategory;
    @SerializedName("question_category_id")
    @Expose
    private String questionCategoryId;
    /**
     * All three scores are strings, so a caller must parse them and handle null when the key is
     * absent.
     */
    @SerializedName("your_score")
    @Expose
    private String yourScore;
    @SerializedName("average_score_percentage")
    @Expose
    private String averageScorePercentage;
    @SerializedName("highest_score_percentage")
    @Expose
    private String highestScorePercentage;

    public String getQuestionCategory() {
        return questionCategory;
    }

    public void setQuestionCategory(String questionCategory) {
        this.questionCategory = questionCategory;
    }

    public String getQuestionCategoryId() {
        return questionCategoryId;
    }

    public void setQuestionCategoryId(String questionCategoryId) {
        this.questionCategoryId = questionCategoryId;
    }

    public String getYourScore() {
        return yourScore;
    }

    public void setYourScore(String yourScore) {
        this.yourScore = yourScore;
    }

    public String getAverageScorePercentage() {
        return averageScorePercentage;
    }

    public void setAverageScorePercentage(String averageScorePercentage) {
        this.averageScorePercentage = averageScorePercentage;
    }

    public String getHighestScorePercentage() {
        return highestScorePercentage;
    }

    public void setHighestScorePercentage(String highestScorePercentage) {
        this.highestScorePercentage = highestScorePercentage;
    }
}
