package com.Mivinex.indonesia.mcqtest.beans;

/**
 * One row of an MCQ test's answer key: the question number, the learner's answer and the right one.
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
