/*
 * Gson target that pairs an efficiency category id with the ids of the questions in it, kept as
 * one String.
 */
package com.Mivinex.india_new_jan_2019.go_to_school.testReportAdaptive.model;

import com.google.gson.annotations.SerializedName;

public class QuestionEfficiency {

    /**
     * This primitive int is read from the key "efficiency_catogery_id" and stays 0 when that key
     * is absent.
     */
    @SerializedName("efficiency_catogery_id")
    private int efficiencyCategoryId;

    @SerializedName("question_ids")
    private String questionsId;

    public int getEfficiencyCategoryId() {
        return efficiencyCategoryId;
    }

    public void setEfficiencyCategoryId(int efficiencyCategoryId) {
        this.efficiencyCategoryId = efficiencyCategoryId;
    }

    public String getQuestionsId() {
        return questionsId;
    }

    public void setQuestionsId(String questionsId) {
        this.questionsId = questionsId;
    }
}
