package com.Mivinex.india_new_jan_2019.go_to_school.testReportAdaptive.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * A question of the peer comparison: its number, the correct option and each option's share.
 */
public class QuestionDetail {

    @SerializedName("question_number")
    @Expose
    private String questionNumber;
    @SerializedName("correct_option")
    @Expose
    private String correctOption;
    @SerializedName("options")
    @Expose
    private ArrayList<Options> options;

    public String getQuestionNumber() {
        return questionNumber;
    }

    public String getCorrectOption() {
        return correctOption;
    }

    public ArrayList<Options> getOptions() {
        return options;
    }
}
