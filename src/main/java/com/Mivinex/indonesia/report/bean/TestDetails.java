package com.Mivinex.indonesia.report.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of one test's result: counts and score as text, the chapter-wise marks, the timing
 * evaluation and the answer key.
 */
public class TestDetails {

    @SerializedName("score_percantage")
    @Expose
    private String scorePercantage;
    @SerializedName("correct_question_count")
    @Expose
    private String correctQuestionCount;
    @SerializedName("wrong_answer")
    @Expose
    private String wrongAnswer;
    @SerializedName("skipped")
    @Expose
    private String skipped;
    @SerializedName("level")
    @Expose
    private String level;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("sub_message")
    @Expose
    private String subMessage;
    @SerializedName("chapter_wise_analysis")
    @Expose
    private List<ChapterWiseAnalysis> chapterWiseAnalysis;
    @SerializedName("evaluation")
    @Expose
    private Evaluation evaluation;
    @SerializedName("answer_keys")
    @Expose
    private AnswerKeys answerKeys;

    public String getScorePercantage() {
        return scorePercantage;
    }

    public String getCorrectQuestionCount() {
        return correctQuestionCount;
    }

    public String getWrongAnswer() {
        return wrongAnswer;
    }

    public String getSkipped() {
        return skipped;
    }

    public String getLevel() {
        return level;
    }

    public String getMessage() {
        return message;
    }

    public String getSubMessage() {
        return subMessage;
    }

    public List<ChapterWiseAnalysis> getChapterWiseAnalysis() {
        return chapterWiseAnalysis;
    }

    public Evaluation getEvaluation() {
        return evaluation;
    }

    public AnswerKeys getAnswerKeys() {
        return answerKeys;
    }
}
