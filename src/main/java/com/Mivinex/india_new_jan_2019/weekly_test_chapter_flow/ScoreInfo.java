/*
 * Gson model for a score summary, with each field mapped from a snake_case JSON key through
 * @SerializedName. Every value, counts and time included, is held as a String, so callers must
 * parse numbers themselves. @Expose matters only when the Gson instance is set to exclude fields
 * without it.
 */
package com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ScoreInfo {
    /**
     * The JSON key in the annotation, not the field name, decides the mapping; renaming the field
     * is safe, but changing the key string is not.
     */
    @SerializedName("total_score")
    @Expose
    private String totalScore;
    @SerializedName("score_obtained")
    @Expose
    private String scoreObtained;
    @SerializedName("total_questions")
    @Expose
    private String totalQuestions;
    @SerializedName("correct_que")
    @Expose
    private String correctQue;
    @SerializedName("incorrect_que")
    @Expose
    private String incorrectQue;
    @SerializedName("skipped_que")
    @Expose
    private String skippedQue;
    /**
     * Attempted and correct totals come from their own keys; nothing here derives them from the
     * per-question counts above.
     */
    @SerializedName("total_attempted_questions")
    @Expose
    private String totalAttemptedQuestions;
    @SerializedName("total_correct")
    @Expose
    private String totalCorrect;
    /**
     * Kept as raw text; no unit or format is applied here.
     */
    @SerializedName("time_taken")
    @Expose
    private String timeTaken;
    @SerializedName("answer_speed")
    @Expose
    private String answerSpeed;

    /**
     * Returns the raw string, which is null when the key was absent from the parsed JSON.
     */
    public String getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(String totalScore) {
        this.totalScore = totalScore;
    }

    public String getScoreObtained() {
        return scoreObtained;
    }

    public void setScoreObtained(String scoreObtained) {
        this.scoreObtained = scoreObtained;
    }

    public String getTotalQuestions() {
        return totalQuestions;
    }

    public void setTotalQuestions(String totalQuestions) {
        this.totalQuestions = totalQuestions;
    }

    public String getCorrectQue() {
        return correctQue;
    }

    public void setCorrectQue(String correctQue) {
        this.correctQue = correctQue;
    }

    public String getIncorrectQue() {
        return incorrectQue;
    }

    public void setIncorrectQue(String incorrectQue) {
        this.incorrectQue = incorrectQue;
    }

    public String getSkippedQue() {
        return skippedQue;
    }

    public void setSkippedQue(String skippedQue) {
        this.skippedQue = skippedQue;
    }

    /**
     * Like the other getters, this does no parsing or defaulting.
     */
    public String getTotalAttemptedQuestions() { return totalAttemptedQuestions; }

    public void setTotalAttemptedQuestions(String totalAttemptedQuestions) { this.totalAttemptedQuestions = totalAttemptedQuestions; }

    public String getTotalCorrect() { return totalCorrect; }

    public void setTotalCorrect(String totalCorrect) { this.totalCorrect = totalCorrect; }

    public String getTimeTaken() { return timeTaken; }

    public void setTimeTaken(String timeTaken) { this.timeTaken = timeTaken; }

        public String getAnswerSpeed() { return answerSpeed; }

    public void setAnswerSpeed(String answerSpeed) { this.answerSpeed = answerSpeed; }

}
