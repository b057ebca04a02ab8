package com.Mivinex.india_new_jan_2019.go_to_school.testReportAdaptive.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A question of a report category, by number and id.
 */
public class Questions {

    @SerializedName("question_number")
    @Expose
    private String questionNumber;
    @SerializedName("question_id")
    @Expose
    private String questionId;

    public String getQuestionNumber() {
        return questionNumber;
    }

    public String getQuestionId() {
        return questionId;
    }
}
