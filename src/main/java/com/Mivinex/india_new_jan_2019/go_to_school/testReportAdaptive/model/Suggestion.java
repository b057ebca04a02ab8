package com.Mivinex.india_new_jan_2019.go_to_school.testReportAdaptive.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A suggestion of the question-category report.
 */
public class Suggestion {

    @SerializedName("suggestion")
    @Expose
    private String suggestion;

    public String getSuggestion() {
        return suggestion;
    }
}
