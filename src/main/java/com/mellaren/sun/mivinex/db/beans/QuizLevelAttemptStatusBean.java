/*
 * Records one level attempt: attempt id, last level, user, status, date and
 * board-class-subject-chapter id, all starting empty.
 */
package com.mellaren.sun.mivinex.db.beans;

public class QuizLevelAttemptStatusBean {
    public String levelAttemptId = "";
    public String lastLevelId = "";
    public String userid = "";
    public String status = "";
    public String dateAttempted = "";
    public String boardClassSubjectChapterId = "";

}
