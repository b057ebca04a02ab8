package com.Mivinex.Sysavan.PracticeTest.ModelIITJEEAdvance.subjectWise;

import java.io.Serializable;

/**
 * The score of one section of a paper, in percent.
 */
public class SectionWiseAnalysisModelForCreateTest implements Serializable {

    private String percentage;
    private String name;

    public SectionWiseAnalysisModelForCreateTest(String percentage, String name) {
        this.percentage = percentage;
        this.name = name;
    }

    public String getPercentage() {
        return percentage;
    }

    public String getName() {
        return name;
    }
}
