package com.Mivinex.Sysavan.Practice_Test.Models;

import java.io.Serializable;

/**
 * A chapter's mastery in a practice test report: its weightage in the exam against the student's performance upon that weightage.
 */
public class Model_Mastery implements Serializable {

    private String subject_name;
    private String chapter_name;
    private String JEEWeightage;
    private String performanceUponWeightage;

    public String getSubject_name() {
        return subject_name;
    }

    public String getChapter_name() {
        return chapter_name;
    }

    public String getJEEWeightage() {
        return JEEWeightage;
    }

    public String getPerformanceUponWeightage() {
        return performanceUponWeightage;
    }
}
