/*
 * Overrides the question accessors of ModelReviewQuestionForCreateTest, and each one reads or
 * writes a field declared in this class: question number and text, selected answer and its text,
 * status, an active position and an array of selected answer texts.
 */
package com.Mivinex.india_new_jan_2019.go_to_school.Model;

import com.Mivinex.Sysavan.TakeTest.models.ModelReviewQuestionForCreateTest;

import java.util.ArrayList;

public class ModelReviewQuestion extends ModelReviewQuestionForCreateTest {
    private String questionNum;
    private String question;
    /**
     * selectedAns and questionStatus start as non-null empty strings, so methods called on them
     * before any setter do not throw.
     */
    private String selectedAns = "";
    private String selectedAnswerText;

    private String questionStatus = "";

    private int activePos = 0;
    /**
     * Null until setSelectedAnswerTextArr runs; the getter returns this array itself, so writing
     * into its elements changes stored state.
     */
    private String selectedAnswerTextArr[];

    @Override
    public String[] getSelectedAnswerTextArr() {
        return selectedAnswerTextArr;
    }

    @Override
    public void setSelectedAnswerTextArr(ArrayList<String> selectedAnswerTextArr) {
       // toArray(new String[0]) copies the list into a new array of matching size, so a two-string
       // list gives a length-2 array and later list edits do not reach it; a null list throws
       // NullPointerException.
       this.selectedAnswerTextArr=selectedAnswerTextArr.toArray(new String[0]);
    }

    @Override
    public String getSelectedAnswerText() {
        return selectedAnswerText;
    }

    @Override
    public void setSelectedAnswerText(String selectedAnswerText) {
        this.selectedAnswerText = selectedAnswerText;
    }

    @Override
    public int getActivePos() {
        return activePos;
    }

    @Override
    public void setActivePos(int activePos) {
        this.activePos = activePos;
    }

    @Override
    public String getQuestionStatus() {
        return questionStatus;
    }

    @Override
    public void setQuestionStatus(String questionStatus) {
        this.questionStatus = questionStatus;
    }

    @Override
    public String getQuestionNum() {
        return questionNum;
    }

    @Override
    public void setQuestionNum(String questionNum) {
        this.questionNum = questionNum;
    }

    @Override
    public String getQuestion() {
        return question;
    }

    @Override
    public void setQuestion(String question) {
        this.question = question;
    }

    @Override
    public String getSelectedAns() {
        return selectedAns;
    }

    @Override
    public void setSelectedAns(String selectedAns) {
        this.selectedAns = selectedAns;
    }
}
