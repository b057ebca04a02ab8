package com.Mivinex.indonesia.indo_lpt.adaptive_test.model;

/**
 * One row of an adaptive test's answer key: the question number, the learner's answer, the
 * right one and (for an MCT) the question's chapter.
 */
public class AnswerKeyDataItem {

    private String questionNumber;
    private String givenAnswer;
    private String correctAnswer;
    private String chapter_name;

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

    public void setChapter_name(String chapter_name) {
        this.chapter_name = chapter_name;
    }
}
