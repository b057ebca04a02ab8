/*
 * Gson model for one question's row in the difficulty analysis, read by Adapter_Weekly_BarChart to
 * size, colour and label each bar.
 */
package com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DifficultyWiseAnalysi {

    @SerializedName("question_difficulty")
    @Expose
    private String questionDifficulty;
    /**
     * The bar chart adapter matches "right", "wrong", "skipped" and an empty string; other values
     * keep the bar's current drawable.
     */
    @SerializedName("question_status")
    @Expose
    private String questionStatus;
    /**
     * Either "m:s" text, read as total seconds, or a plain number; null or empty is drawn with the
     * minimum length.
     */
    @SerializedName("time_taken")
    @Expose
    private String timeTaken;
    /**
     * Shown as the bar label only on the entry test report screen, and only when non-empty.
     */
    @SerializedName("question_number")
    @Expose
    private String question_number;

    public String getQuestionDifficulty() {
        return questionDifficulty;
    }

    public void setQuestionDifficulty(String questionDifficulty) {
        this.questionDifficulty = questionDifficulty;
    }

    public String getQuestionStatus() {
        return questionStatus;
    }

    public void setQuestionStatus(String questionStatus) {
        this.questionStatus = questionStatus;
    }

    public String getTimeTaken() {
        return timeTaken;
    }

    public void setTimeTaken(String timeTaken) {
        this.timeTaken = timeTaken;
    }

    public String getQuestion_number() {
        return question_number;
    }

    public void setQuestion_number(String question_number) {
        this.question_number = question_number;
    }

}
