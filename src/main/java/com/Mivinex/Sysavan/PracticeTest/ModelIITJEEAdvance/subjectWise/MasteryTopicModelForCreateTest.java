/*
 * Holds one topic's name, its performance-upon-weightage value and its weightage, all as unparsed
 * strings. Lists of these are kept in the topic list of a MasteryModelForCreateTest.
 */
package com.Mivinex.Sysavan.PracticeTest.ModelIITJEEAdvance.subjectWise;

import java.io.Serializable;

public class MasteryTopicModelForCreateTest implements Serializable {

    private String topicName, performanceWeightagePercentage, weightageJee;

    /**
     * Takes the three strings in the order name, performance, weightage; since all are the same
     * type, swapping two compiles without error and stores them in the wrong fields.
     */
    public MasteryTopicModelForCreateTest(String topicName, String performanceWeightagePercentage, String weightageJee) {
        this.topicName = topicName;
        this.performanceWeightagePercentage = performanceWeightagePercentage;
        this.weightageJee = weightageJee;
    }

    public String getTopicName() {
        return topicName;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }

    public String getPerformanceWeightagePercentage() {
        return performanceWeightagePercentage;
    }

    public void setPerformanceWeightagePercentage(String performanceWeightagePercentage) {
        this.performanceWeightagePercentage = performanceWeightagePercentage;
    }

    public String getWeightageJee() {
        return weightageJee;
    }

    public void setWeightageJee(String weightageJee) {
        this.weightageJee = weightageJee;
    }
}
