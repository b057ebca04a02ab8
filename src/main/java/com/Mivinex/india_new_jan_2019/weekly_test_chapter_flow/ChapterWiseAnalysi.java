/*
 * Gson model for one chapter's entry in an analysis response, mapping JSON keys to fields through
 * @SerializedName, with plain getters and setters. Scores, totals and counts arrive as strings and
 * are kept as text.
 */
package com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ChapterWiseAnalysi {

    @SerializedName("chapter_name")
    @Expose
    private String chapterName;
    /**
     * Kept as text, like score_obtained; compare or divide only after parsing.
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
    /**
     * Identifier kept exactly as sent, with no parsing.
     */
    @SerializedName("chapter_id")
    @Expose
    private String chapterId;
    /**
     * Stays null when the JSON lacks topic_detail or sends null, so check before iterating.
     */
    @SerializedName("topic_detail")
    @Expose
    private List<TopicDetail> topicDetail = null;

    public String getChapterName() {
        return chapterName;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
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

    public String getChapterId() {
        return chapterId;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public List<TopicDetail> getTopicDetail() {
        return topicDetail;
    }

    public void setTopicDetail(List<TopicDetail> topicDetail) {
        this.topicDetail = topicDetail;
    }

}
