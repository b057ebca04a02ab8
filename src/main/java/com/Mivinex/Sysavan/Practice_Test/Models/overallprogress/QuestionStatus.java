/*
 * Gson binds three question-count keys from JSON to String fields by the names in SerializedName;
 * the class has only getters and setters.
 */
package com.Mivinex.Sysavan.Practice_Test.Models.overallprogress;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class QuestionStatus {

    @SerializedName("correct_question_count")
    @Expose
    private String correctQuestionCount;
    @SerializedName("total_questions")
    @Expose
    private String totalQuestions;
    /**
     * The percentage is taken as sent and is not computed from the other two fields. With
     * correct_question_count "8" and total_questions "10", this holds whatever the response sent,
     * not a derived "80".
     */
    @SerializedName("correct_question_percentage")
    @Expose
    private String correctQuestionPercentage;

    public String getCorrectQuestionCount() {
        return correctQuestionCount;
    }

    public void setCorrectQuestionCount(String correctQuestionCount) {
        this.correctQuestionCount = correctQuestionCount;
    }

    public String getTotalQuestions() {
        return totalQuestions;
    }

    public void setTotalQuestions(String totalQuestions) {
        this.totalQuestions = totalQuestions;
    }

    public String getCorrectQuestionPercentage() {
        return correctQuestionPercentage;
    }

    public void setCorrectQuestionPercentage(String correctQuestionPercentage) {
        this.correctQuestionPercentage = correctQuestionPercentage;
    }

}
