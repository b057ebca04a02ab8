/*
 * Gson target for the efficiency-level section. It holds a list of EfficiencyReport rows, an
 * explanation text, the unattempted-questions value kept as a String, and Suggestions. A field
 * whose key is absent stays null, so the list getters can return null instead of an empty list.
 */
package com.Mivinex.india_new_jan_2019.go_to_school.testReportAdaptive.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class EfficiencyLevelReport {

    /**
     * Gson matches this key character for character, so editing it without the payload changing
     * leaves this list null.
     */
    @SerializedName("efficeincy_report")
    private ArrayList<EfficiencyReport> efficiencyReportList;

    @SerializedName("efficiency_explanation")
    private String efficiencyExplanation;

    @SerializedName("unattempted_ques")
    private String unattemptedQues;

    @SerializedName("suggestions")
    private ArrayList<Suggestions> suggestionsList;

    public ArrayList<EfficiencyReport> getEfficiencyReportList() {
        return efficiencyReportList;
    }

    public void setEfficiencyReportList(ArrayList<EfficiencyReport> efficiencyReportList) {
        this.efficiencyReportList = efficiencyReportList;
    }

    public String getEfficiencyExplanation() {
        return efficiencyExplanation;
    }

    public void setEfficiencyExplanation(String efficiencyExplanation) {
        this.efficiencyExplanation = efficiencyExplanation;
    }

    public ArrayList<Suggestions> getSuggestionsList() {
        return suggestionsList;
    }

    public void setSuggestionsList(ArrayList<Suggestions> suggestionsList) {
        this.suggestionsList = suggestionsList;
    }

    public String getUnattemptedQues() {
        return unattemptedQues;
    }

    public void setUnattemptedQues(String unattemptedQues) {
        this.unattemptedQues = unattemptedQues;
    }
}
