package com.Mivinex.india_new_jan_2019.go_to_school.testReportAdaptive.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * One topic of the efficiency report, with the efficiency of each of its questions.
 */
public class EfficiencyReport {

    @SerializedName("topic_name")
    @Expose
    private String topicName;
    @SerializedName("question_efficiency")
    @Expose
    private ArrayList<QuestionEfficiency> questionEfficiencyList;

    public String getTopicName() {
        return topicName;
    }

    public ArrayList<QuestionEfficiency> getQuestionEfficiencyList() {
        return questionEfficiencyList;
    }
}
