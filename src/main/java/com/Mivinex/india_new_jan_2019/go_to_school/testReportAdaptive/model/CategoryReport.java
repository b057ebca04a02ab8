package com.Mivinex.india_new_jan_2019.go_to_school.testReportAdaptive.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * One question category of the adaptive test report (critical, recommended, optional) with its
 * questions.
 */
public class CategoryReport {

    @SerializedName("category_id")
    @Expose
    private String categoryId;
    @SerializedName("questions")
    @Expose
    private ArrayList<Questions> questions;

    public String getCategoryId() {
        return categoryId;
    }

    public ArrayList<Questions> getQuestions() {
        return questions;
    }
}
