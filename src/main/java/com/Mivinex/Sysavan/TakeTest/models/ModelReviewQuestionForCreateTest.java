/*
 * Holds review state for one question: its number, text, selected answer and status, an active
 * position, and the selected answer text as both a string and an array.
 */
package com.Mivinex.Sysavan.TakeTest.models;

import java.util.ArrayList;

public class ModelReviewQuestionForCreateTest {

    private String questionNum;
    private String question;
    /**
     * These string fields start empty rather than null and activePos starts at 0, so a fresh
     * object can be read without null checks; selectedAnswerTextArr stays null until set.
     */
    private String selectedAns = "";
    private String[] selectedAnswerTextArr;

    private String questionStatus = "";
    private int activePos = 0;
    private String selectedAnswerText = "";

    public String[] getSelectedAnswerTextArr() {
        return selectedAnswerTextArr;
    }

    /**
     * Copies the list into a new array of the same size, so later changes to the list do not
     * affect the stored array. Passing null throws NullPointerException.
     */
    public void setSelectedAnswerTextArr(ArrayList<String> selectedAnswerTextArr) {
        int arraySize = selectedAnswerTextArr.size();
        this.selectedAnswerTextArr = selectedAnswerTextArr.toArray(new String[arraySize]);
    }

    public int getActivePos() {
        return activePos;
    }

    public void setActivePos(int activePos) {
        this.activePos = activePos;
    }

    public String getSelectedAnswerText() {
        return selectedAnswerText;
    }

    public void setSelectedAnswerText(String selectedAnswerText) {
        this.selectedAnswerText = selectedAnswerText;
    }

    public String getQuestionStatus() {
        return questionStatus;
    }

    public void setQuestionStatus(String questionStatus) {
        this.questionStatus = questionStatus;
    }

    public String getQuestionNum() {
        return questionNum;
    }

    public void setQuestionNum(String questionNum) {
        this.questionNum = questionNum;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getSelectedAns() {
        return selectedAns;
    }

    public void setSelectedAns(String selectedAns) {
        this.selectedAns = selectedAns;
    }

}
