package com.Mivinex.indonesia.report.bean.weeklyreport;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one concept's score in a chapter report.
 */
public class ConceptReport {

    @SerializedName("concept_id")
    @Expose
    private String conceptId;
    @SerializedName("concept_name")
    @Expose
    private String conceptName;
    @SerializedName("score")
    @Expose
    private String score;

    public void setConceptId(String conceptId) {
        this.conceptId = conceptId;
    }

    public String getConceptName() {
        return conceptName;
    }

    public void setConceptName(String conceptName) {
        this.conceptName = conceptName;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }
}
