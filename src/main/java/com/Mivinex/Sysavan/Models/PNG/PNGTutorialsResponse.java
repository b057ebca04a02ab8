package com.Mivinex.Sysavan.Models.PNG;

import java.util.ArrayList;

public class PNGTutorialsResponse {
    private String studentId;
    private String boardId;
    private String classId;
    private ArrayList<TutorialsDataItem> tutorials;

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public void setBoardId(String boardId) {
        this.boardId = boardId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setTutorials(ArrayList<TutorialsDataItem> tutorials) {
        this.tutorials = tutorials;
    }
}
