/*
 * Plain record of three string fields, each defaulting to empty, with no methods.
 */
package com.mellaren.sun.mivinex.db.beans;

public class QuizSetChapterQuestionBean {
    public String quizSetChapterQuesId = "";
    public String quizSetChapterId = "";
    public String questionId = "";
}
