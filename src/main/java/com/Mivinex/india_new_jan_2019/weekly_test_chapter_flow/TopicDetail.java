/*
 * Gson model for one topic's result, with id, name, total and obtained score, and question count,
 * each a String read from its annotated snake_case key. Nothing is parsed or checked, and a
 * missing key leaves its field null.
 */
package com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TopicDetail {
    /**
     * Maps to "topic_id"; its getter and setter sit at the end of the class, not with the field.
     */
    @SerializedName("topic_id")
    @Expose
    private String topicId;
    @SerializedName("topic_name")
    @Expose
    private String topicName;
    @SerializedName("total_score")
    @Expose
    private String totalScore;
    @SerializedName("score_obtained")
    @Expose
    private String scoreObtained;
    @SerializedName("total_questions")
    @Expose
    private String totalQuestions;

    public String getTopicName() {
        return topicName;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }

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

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }
}
