package com.Mivinex.india_new_jan_2019.eyse.eyseReport.models;

/**
 * A subject of the subjective analysis chart and whether its box is checked.
 */
public class SubjectiveAnalysisSubjectModel {

    private String subjectId;
    private String subjectName;
    private boolean checked;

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

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

}
