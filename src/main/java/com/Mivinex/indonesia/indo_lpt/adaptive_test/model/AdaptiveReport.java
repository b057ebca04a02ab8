/*
 * Holds the result of an adaptive test as parsed by Gson from JSON: names, messages, the score and
 * question counts, plus a nested answer-key object and an Evaluation block. Each field maps to the
 * snake_case key in its @SerializedName, and @Expose keeps it in play when the Gson instance
 * handles only exposed fields. Getters and setters are plain pass-throughs with no checks.
 */
package com.Mivinex.indonesia.indo_lpt.adaptive_test.model;

import com.Mivinex.indonesia.report.bean.AnswerKeys;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AdaptiveReport {

    @SerializedName("test_id")
    @Expose
    private String testId;

    @SerializedName("subject_name")
    @Expose
    private String subjectName;

    @SerializedName("chapter_name")
    @Expose
    private String chapterName;

    @SerializedName("level")
    @Expose
    private String level;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("sub_message")
    @Expose
    private String subMessage;

    /**
     * The key keeps the spelling "score_percantage"; changing the annotation value would stop the
     * field from matching the JSON and leave it null.
     */
    @SerializedName("score_percantage")
    @Expose
    private String scorePercantage;

    /**
     * The counts and the score are text, not numbers, so any arithmetic must parse them first, and
     * a missing key leaves null rather than 0.
     */
    @SerializedName("correct_question_count")
    @Expose
    private String correctQuestionCount;

    @SerializedName("wrong_answer")
    @Expose
    private String wrongAnswer;

    @SerializedName("skipped")
    @Expose
    private String skipped;

    /**
     * Filled from the nested "answer_keys" object, using the AnswerKeys type from the report bean
     * package.
     */
    @SerializedName("answer_keys")
    @Expose
    private AnswerKeys answerKeys;

    /**
     * Filled from the nested "evaluation" object; it stays null when that key is absent.
     */
    @SerializedName("evaluation")
    @Expose
    private Evaluation evaluation;

    public String getTestId() {
        return testId;
    }

    public void setTestId(String testId) {
        this.testId = testId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public String getChapterName() {
        return chapterName;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getSubMessage() {
        return subMessage;
    }

    public void setSubMessage(String subMessage) {
        this.subMessage = subMessage;
    }

    public String getScorePercantage() {
        return scorePercantage;
    }

    public void setScorePercantage(String scorePercantage) {
        this.scorePercantage = scorePercantage;
    }

    public String getCorrectQuestionCount() {
        return correctQuestionCount;
    }

    public void setCorrectQuestionCount(String correctQuestionCount) {
        this.correctQuestionCount = correctQuestionCount;
    }

    public String getWrongAnswer() {
        return wrongAnswer;
    }

    public void setWrongAnswer(String wrongAnswer) {
        this.wrongAnswer = wrongAnswer;
    }

    public String getSkipped() {
        return skipped;
    }

    public void setSkipped(String skipped) {
        this.skipped = skipped;
    }

    public AnswerKeys getAnswerKeys() {
        return answerKeys;
    }

    public void setAnswerKeys(AnswerKeys answerKeys) {
        this.answerKeys = answerKeys;
    }

    public Evaluation getEvaluation() {
        return evaluation;
    }

    public void setEvaluation(Evaluation evaluation) {
        this.evaluation = evaluation;
    }
}
