/*
 * Groups a QuizInfo object, a list of TutorialsItem entries and string identifiers for a student,
 * board and class. Each is stored and returned as given, with no copying or validation.
 */
package com.Mivinex.Sysavan.Models.PNG;

import java.util.List;

public class PNGDashboardResponse{
    private QuizInfo quizInfo;
    private String studentId;
    /**
     * Null until set. Callers iterating over it should check for null, because an absent list is
     * not replaced by an empty one.
     */
    private List<TutorialsItem> tutorials;
    private String boardId;
    private String classId;

    public void setQuizInfo(QuizInfo quizInfo) {
        this.quizInfo = quizInfo;
    }

    public QuizInfo getQuizInfo() {
        return quizInfo;
    }

    public void setTutorials(List<TutorialsItem> tutorials) {
        this.tutorials = tutorials;
    }

    public List<TutorialsItem> getTutorials() {
        return tutorials;
    }

    public void setBoardId(String boardId) {
        this.boardId = boardId;
    }

    public String getBoardId() {
        return boardId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getClassId() {
        return classId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public String getStudentId() {
        return studentId;
    }
}
