/*
 * Holds one chapter's mastery figures read from JSON by Gson, each stored as a String under its
 * snake_case key through @SerializedName. Any key missing from the JSON leaves its field null, so
 * numeric use needs a null check and a parse. It implements Serializable.
 */
package com.Mivinex.Sysavan.Practice_Test.Models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MasteryModel implements Serializable {

    @SerializedName("total_question")
    private String totalQuestion;

    @SerializedName("score_obtained")
    private String scoreObtained;

    @SerializedName("correct_questions")
    private String correctQuestions;

    @SerializedName("chapter_id")
    private String chapterId;

    /**
     * The field is named getPercentage after its JSON key get_percentage. That is why its
     * accessors are getGetPercentage and setGetPercentage.
     */
    @SerializedName("get_percentage")
    private String getPercentage;

    /**
     * Paired with scoreObtained. A percentage would come from dividing these after parsing, for
     * example through GetPercentage.
     */
    @SerializedName("total_score")
    private String totalScore;

    @SerializedName("chapter_name")
    private String chapterName;

    public void setScoreObtained(String scoreObtained) {
        this.scoreObtained = scoreObtained;
    }

    public String getScoreObtained() {
        return scoreObtained;
    }

    public void setTotalQuestion(String totalQuestion) {
        this.totalQuestion = totalQuestion;
    }

    public String getTotalQuestion() {
        return totalQuestion;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public String getChapterName() {
        return chapterName;
    }

    public void setTotalScore(String totalScore) {
        this.totalScore = totalScore;
    }

    public String getTotalScore() {
        return totalScore;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public String getChapterId() {
        return chapterId;
    }

    public void setGetPercentage(String getPercentage) {
        this.getPercentage = getPercentage;
    }

    public String getGetPercentage() {
        return getPercentage;
    }

    public void setCorrectQuestions(String correctQuestions) {
        this.correctQuestions = correctQuestions;
    }

    public String getCorrectQuestions() {
        return correctQuestions;
    }

}
