package com.Mivinex.Sysavan.PracticeTestCreateTest.models;

import com.Mivinex.Sysavan.PracticeTest.ModelIITJEEAdvance.subjectWise.TopicDetailsModelForCreateTest;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * A chapter row of a subject's expert advice: score against target and its topics.
 */
public class Model_Chapter_DetailForCreateTest implements Serializable {

    private String chapter_name;
    private String chapter_id;
    private String target;
    private String your_score;
    private ArrayList<TopicDetailsModelForCreateTest> model_topic_details;

    public String getChapter_name() {
        return chapter_name;
    }

    public void setChapter_name(String chapter_name) {
        this.chapter_name = chapter_name;
    }

    public void setChapter_id(String chapter_id) {
        this.chapter_id = chapter_id;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public String getYour_score() {
        return your_score;
    }

    public void setYour_score(String your_score) {
        this.your_score = your_score;
    }

    public ArrayList<TopicDetailsModelForCreateTest> getModel_topic_details() {
        return model_topic_details;
    }

    public void setModel_topic_details(ArrayList<TopicDetailsModelForCreateTest> model_topic_details) {
        this.model_topic_details = model_topic_details;
    }
}
