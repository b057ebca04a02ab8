package com.Mivinex.Sysavan.PracticeTest.ModelIITJEEAdvance.subjectWise;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A topic of a chapter in the expert advice: the student's score against the target, and the lectures on it.
 */
public class TopicDetailsModelForCreateTest implements Serializable {

    private String topicName;
    private String topicId;
    private String yourScore;
    private String target;
    private ArrayList<TopicVideoModelForCreateTest> topicVideoModels;

    public TopicDetailsModelForCreateTest(String topicName, String topicId, String yourScore, String target, ArrayList<TopicVideoModelForCreateTest> topicVideoModels) {
        this.topicName = topicName;
        this.topicId = topicId;
        this.yourScore = yourScore;
        this.target = target;
        this.topicVideoModels = topicVideoModels;
    }

    public String getTopicName() {
        return topicName;
    }

    public String getTopicId() {
        return topicId;
    }

    public String getYourScore() {
        return yourScore;
    }

    public String getTarget() {
        return target;
    }

    public ArrayList<TopicVideoModelForCreateTest> getTopicVideoModels() {
        return topicVideoModels;
    }
}
