/*
 * Plain holder for one assessment question as built elsewhere. Pattern name, DB type, paragraph
 * text and flag, and attempted status are private fields reached through getters and setters. The
 * question data, options and right answer are public fields that callers read and assign directly.
 * The re-submit list is public and also has a getter and setter, so either route reaches the same
 * reference.
 */
package com.Mivinex.Sysavan.Assesment;

import java.util.ArrayList;

public class Final_Question {
    private String QuestionpatternName;

    private String dbtype;


    private String paragraphText;
    /**
     * Defaults to false until setIsParagraphQuestion is called; its getter is
     * getIsParagraphQuestion, not the usual isX form.
     */
    private boolean isParagraphQuestion;

    public ArrayList<ReSubmitModel> getReSubmitModels() {
        return reSubmitModels;
    }

    public boolean isAttemptedStatus() {
        return attemptedStatus;
    }

    public void setAttemptedStatus(boolean attemptedStatus) {
        this.attemptedStatus = attemptedStatus;
    }

    /**
     * A new question starts as not attempted until setAttemptedStatus(true) is called.
     */
    private boolean attemptedStatus = false;

    public void setReSubmitModels(ArrayList<ReSubmitModel> reSubmitModels) {
        this.reSubmitModels = reSubmitModels;
    }

    /**
     * The setter stores the list reference it is given, so later changes the caller makes to that
     * list show up here.
     */
    public ArrayList<ReSubmitModel> reSubmitModels;

    public Questiondata questiondata;


    public ArrayList<OptionData> arrayListoptionData;
    public RightAnswer rightAnswer;


    public boolean getIsParagraphQuestion() {
        return isParagraphQuestion;
    }

    public void setIsParagraphQuestion(boolean isParagraphQuestion) {
        this.isParagraphQuestion = isParagraphQuestion;
    }

    public String getParagraphText() {
        return paragraphText;
    }

    public void setParagraphText(String paragraphText) {
        this.paragraphText = paragraphText;
    }

    public String getDbtype() {
        return dbtype;
    }

    public void setDbtype(String dbtype) {
        this.dbtype = dbtype;
    }

    public String getQuestionpatternName() {
        return QuestionpatternName;
    }

    public void setQuestionpatternName(String questionpatternName) {
        QuestionpatternName = questionpatternName;
    }
}
