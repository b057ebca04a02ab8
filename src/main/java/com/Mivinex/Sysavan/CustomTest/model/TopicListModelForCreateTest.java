package com.Mivinex.Sysavan.CustomTest.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A topic under a chapter in the create-test selection tree (ICSE boards): its rack, its difficulty modes, the chosen mode and number of questions, and a selection flag.
 */
public class TopicListModelForCreateTest implements Serializable {

    private String topicId;
    private String topicName;
    private String rackTypeId;
    private String rackTypeName;
    private ArrayList<TopicAvailableModeForCreateTest> available_modes;
    private String modeId;
    private int questionCount;
    private boolean isSelected;

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public String getTopicName() {
        return topicName;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }

    public String getRackTypeId() {
        return rackTypeId;
    }

    public void setRackTypeId(String rackTypeId) {
        this.rackTypeId = rackTypeId;
    }

    public void setRackTypeName(String rackTypeName) {
        this.rackTypeName = rackTypeName;
    }

    public ArrayList<TopicAvailableModeForCreateTest> getAvailable_modes() {
        return available_modes;
    }

    public void setAvailable_modes(ArrayList<TopicAvailableModeForCreateTest> available_modes) {
        this.available_modes = available_modes;
    }

    public String getModeId() {
        return modeId;
    }

    public void setModeId(String modeId) {
        this.modeId = modeId;
    }

    public int getQuestionCount() {
        return questionCount;
    }

    public void setQuestionCount(int questionCount) {
        this.questionCount = questionCount;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
