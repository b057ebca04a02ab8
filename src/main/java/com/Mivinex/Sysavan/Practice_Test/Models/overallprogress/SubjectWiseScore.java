/*
 * Maps one subject's entry in a "subject_wise_score" JSON array onto six String fields for name,
 * icon, id, color and scores. Gson matches fields by the SerializedName strings, so renaming a
 * Java field is harmless, but changing an annotation string stops that key from binding.
 */
package com.Mivinex.Sysavan.Practice_Test.Models.overallprogress;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubjectWiseScore {

    @SerializedName("subject_name")
    @Expose
    private String subjectName;
    @SerializedName("subject_icon")
    @Expose
    private String subjectIcon;
    @SerializedName("subject_id")
    @Expose
    private String subjectId;
    /**
     * The color code is passed through as text; nothing here checks its format before a caller
     * parses it.
     */
    @SerializedName("color_code")
    @Expose
    private String colorCode;
    /**
     * Both scores stay strings, so a caller comparing score_obtained "45" against total_score "60"
     * must parse them first. A key missing from the JSON leaves its field null, which a parse call
     * rejects.
     */
    @SerializedName("total_score")
    @Expose
    private String totalScore;
    @SerializedName("score_obtained")
    @Expose
    private String scoreObtained;

    public String getColorCode() {
        return colorCode;
    }

    public String getSubjectIcon() {
        return subjectIcon;
    }

    public void setSubjectIcon(String subjectIcon) {
        this.subjectIcon = subjectIcon;
    }

    public void setColorCode(String colorCode) {
        this.colorCode = colorCode;
    }

    public String getScoreObtained() {
        return scoreObtained;
    }

    public void setScoreObtained(String scoreObtained) {
        this.scoreObtained = scoreObtained;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public String getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(String totalScore) {
        this.totalScore = totalScore;
    }

}
