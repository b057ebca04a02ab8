package com.Mivinex.india_new_jan_2019.eyse.eyseReport.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One subject of the dashboard's subjective analysis (key subjcetive_analysis) with its question status percentages.
 */
public class SubjectiveAnalysis {

    @SerializedName("subject_id")
    @Expose
    private String subjectId;
    @SerializedName("subject_name")
    @Expose
    private String subjectName;
    @SerializedName("question_status")
    @Expose
    private QuestionStatus questionStatus;

    public String getSubjectId() {
        return subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public QuestionStatus getQuestionStatus() {
        return questionStatus;
    }

}
