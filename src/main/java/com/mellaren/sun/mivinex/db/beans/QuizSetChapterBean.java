/*
 * Plain record of three string fields, all starting empty, with no methods.
 */
package com.mellaren.sun.mivinex.db.beans;

public class QuizSetChapterBean {
    public String quizSetChapterId = "";
    public String setId = "";
    public String boardClassSubjectChapterId = "";
}
