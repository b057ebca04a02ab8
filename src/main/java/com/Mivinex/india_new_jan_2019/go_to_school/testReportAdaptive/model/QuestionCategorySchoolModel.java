package com.Mivinex.india_new_jan_2019.go_to_school.testReportAdaptive.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The question-category report of a school test: its efficiency analysis per category.
 */
public class QuestionCategorySchoolModel {

    @SerializedName("efficiency_analysis")
    @Expose
    private List<EfficiencyAnalysi> efficiencyAnalysis;

    public List<EfficiencyAnalysi> getEfficiencyAnalysis() {
        return efficiencyAnalysis;
    }
}
