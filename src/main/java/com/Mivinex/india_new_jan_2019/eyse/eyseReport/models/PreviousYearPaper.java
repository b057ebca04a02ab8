package com.Mivinex.india_new_jan_2019.eyse.eyseReport.models;

/**
 * A previous year paper of the exam preparation screen, with its solution.
 */
public class PreviousYearPaper {

    private String paperUrl;
    private String solutionUrl;
    private String subjectName;
    private String title;

    public String getPaperUrl() {
        return paperUrl;
    }

    public void setPaperUrl(String paperUrl) {
        this.paperUrl = paperUrl;
    }

    public String getSolutionUrl() {
        return solutionUrl;
    }

    public void setSolutionUrl(String solutionUrl) {
        this.solutionUrl = solutionUrl;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
