/*
 * Gson model for one suggestion: a text line from the suggestion key plus the SuggestionData
 * entries listed under suggestion_data.
 */
package com.Mivinex.india_new_jan_2019.go_to_school.testReportAdaptive.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Suggestions {

    @SerializedName("suggestion")
    private String suggestion;

    /**
     * Left null when the JSON omits suggestion_data, so callers check it before iterating.
     */
    @SerializedName("suggestion_data")
    private ArrayList<SuggestionData> suggestionDataList;

    public String getSuggestion() {
        return suggestion;
    }

    public void setSuggestion(String suggestion) {
        this.suggestion = suggestion;
    }

    public ArrayList<SuggestionData> getSuggestionDataList() {
        return suggestionDataList;
    }

    public void setSuggestionDataList(ArrayList<SuggestionData> suggestionDataList) {
        this.suggestionDataList = suggestionDataList;
    }
}
