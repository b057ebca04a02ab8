package com.Mivinex.indonesia.report.bean;

/**
 * One row of the "last seen" tests: score, date, title, test type and level, as shown.
 */
public class LastSeenIndoBean {

    private String score;
    private String date;
    private String title;
    private String testType;
    private String level;

    public LastSeenIndoBean(String score, String date, String title, String testType, String level) {
        this.score = score;
        this.date = date;
        this.title = title;
        this.testType = testType;
        this.level = level;
    }
}
