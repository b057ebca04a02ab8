/*
 * Carries percentage figures for answered questions from JSON: the shares of correct, incorrect
 * and skipped answers, plus accuracy and average time. Each is a string that Gson fills from the
 * key in @SerializedName.
 */
package com.Mivinex.india_new_jan_2019.eyse.eyseReport.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class QuestionStatus {
    /**
     * The three share fields are independent strings, and nothing here checks that they sum to
     * 100. A caller showing them together should parse each one and handle null for a missing key.
     */
    @SerializedName("correct_answers_percentage")
    @Expose
    private String correctAnswersPercentage;
    @SerializedName("incorrect_answers_percentage")
    @Expose
    private String incorrectAnswersPercentage;
    @SerializedName("skipped_questions_percentage")
    @Expose
    private String skippedQuestionsPercentage;
    /**
     * Accuracy and time arrive as their own keys, and this class computes neither from the share
     * fields above.
     */
    @SerializedName("accuracy_percentage")
    @Expose
    private String accuracyPercentage;
    @SerializedName("average_time_percentage")
    @Expose
    private String averageTimePercentage;

    public String getCorrectAnswersPercentage() {
        return correctAnswersPercentage;
    }

    public void setCorrectAnswersPercentage(String correctAnswersPercentage) {
        this.correctAnswersPercentage = correctAnswersPercentage;
    }

    public String getIncorrectAnswersPercentage() {
        return incorrectAnswersPercentage;
    }

    public void setIncorrectAnswersPercentage(String incorrectAnswersPercentage) {
        this.incorrectAnswersPercentage = incorrectAnswersPercentage;
    }

    public String getSkippedQuestionsPercentage() {
        return skippedQuestionsPercentage;
    }

    public void setSkippedQuestionsPercentage(String skippedQuestionsPercentage) {
        this.skippedQuestionsPercentage = skippedQuestionsPercentage;
    }

    public String getAccuracyPercentage() {
        return accuracyPercentage;
    }

    public void setAccuracyPercentage(String accuracyPercentage) {
        this.accuracyPercentage = accuracyPercentage;
    }

    public String getAverageTimePercentage() {
        return averageTimePercentage;
    }

    public void setAverageTimePercentage(String averageTimePercentage) {
        this.averageTimePercentage = averageTimePercentage;
    }
}
