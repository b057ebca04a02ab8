package com.Mivinex.indonesia.essay.beans;

/**
 * One question of an essay test, as read from the test's "questionData", with the answer the
 * learner writes during the test.
 */
public class ModelEssayQuestions {

    private String parentQuestionId;
    private String parentQuestion;
    private String questionId;
    private String question;
    private String questionType;
    private String questionMarks;
    private String containerId;
    private String chapterName;
    private String sectionName;
    private String qStatus;
    private String explanatation;
    private String question_average_time;
    private String givenAnswer;

    public void setParentQuestionId(String parentQuestionId) {
        this.parentQuestionId = parentQuestionId;
    }

    public void setParentQuestion(String parentQuestion) {
        this.parentQuestion = parentQuestion;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public void setQuestionType(String questionType) {
        this.questionType = questionType;
    }

    public void setQuestionMarks(String questionMarks) {
        this.questionMarks = questionMarks;
    }

    public void setContainerId(String containerId) {
        this.containerId = containerId;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public void setqStatus(String qStatus) {
        this.qStatus = qStatus;
    }

    public void setExplanatation(String explanatation) {
        this.explanatation = explanatation;
    }

    public void setQuestion_average_time(String question_average_time) {
        this.question_average_time = question_average_time;
    }

    public String getGivenAnswer() {
        return givenAnswer;
    }

    public void setGivenAnswer(String givenAnswer) {
        this.givenAnswer = givenAnswer;
    }
}
