package com.Mivinex.indonesia.indo_lpt.adaptive_test.model;

/**
 * One row of an adaptive test's answer key: the question number, the learner's answer and the
 * right one.
 */
public class AnswerKeyDataItem {

    private String questionNumber;
    private String givenAnswer;
    private String correctAnswer;

    public String getQuestionNumber() {
        return questionNumber;
    }

    public void setQuestionNumber(String questionNumber) {
        this.questionNumber = questionNumber;
    }

    public String getGivenAnswer() {
        return givenAnswer;
    }

    public void setGivenAnswer(String givenAnswer) {
        this.givenAnswer = givenAnswer;
    }

    public String getCorrectAnswer() {
        return correctAnswer;
    }

    public void setCorrectAnswer(String correctAnswer) {
        this.correctAnswer = correctAnswer;
    }
}
