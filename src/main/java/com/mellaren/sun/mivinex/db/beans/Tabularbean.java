/*
 * Holds one row of per-question result values as private strings that all start empty. Each has a
 * plain getter and setter that copy the reference without checks. The current option and the
 * response option are kept in separate fields, CurrentOption and responseOption, so setting one
 * never changes the other.
 */
package com.mellaren.sun.mivinex.db.beans;

public class Tabularbean {
    private String  CurrentOption = "";
    private String  resultStatus = "";
    private String  questionMarks = "" ;
    private String  questionId = "";
    private String quizSetChapterQuesId = "";

    public String getQuizSetChapterQuesId() {
        return quizSetChapterQuesId;
    }

    public void setQuizSetChapterQuesId(String quizSetChapterQuesId) {
        this.quizSetChapterQuesId = quizSetChapterQuesId;
    }

    /**
     * responseOption is declared between the accessors but is ordinary instance state like the
     * fields above; only setresponseOption writes it after construction.
     */
    private String responseOption = "";

    public String getresponseOption() {
        return responseOption;
    }

    public void setresponseOption(String str_CurrentOption) {
        this.responseOption = str_CurrentOption;
    }

    public String getcurrentOption() {
        return CurrentOption;
    }

    public void setcurrentOption(String currentOption) {
        this.CurrentOption = currentOption;
    }

    public String getresultStatus() {
        return resultStatus;
    }

    public void setresultStatus(String str_result) {
        this.resultStatus = str_result;
    }

    public String getquestionMarks() {
        return questionMarks;
    }

    public void setquestionMarks(String questionMarks) {
        this.questionMarks = questionMarks;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }
}
