package com.Mivinex.Sysavan.PracticeTestCreateTest.models;

import com.Mivinex.Sysavan.PracticeTest.ModelIITJEEAdvance.subjectWise.TopicVideoModelForCreateTest;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * A topic row of the expert advice with its suggested lectures.
 */
public class Model_Topic_DetailForCreateTest implements Serializable {

    private String topic_id;
    private String topic_name;
    private String target;
    private String your_score;
    private ArrayList<TopicVideoModelForCreateTest> model_topic_details;

    public void setTopic_id(String topic_id) {
        this.topic_id = topic_id;
    }

    public void setTopic_name(String topic_name) {
        this.topic_name = topic_name;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public void setYour_score(String your_score) {
        this.your_score = your_score;
    }

    public void setModel_topic_details(ArrayList<TopicVideoModelForCreateTest> model_topic_details) {
        this.model_topic_details = model_topic_details;
    }
}
