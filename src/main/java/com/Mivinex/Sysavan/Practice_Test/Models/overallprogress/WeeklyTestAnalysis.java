/*
 * Groups the parts of a weekly test analysis response: trend points, per-subject scores, focus
 * areas, and the question and test status objects. Gson builds each nested object and list element
 * from its declared type, so Trend, SubjectWiseScore and KeyFocusArea must match the shape of the
 * JSON they receive.
 */
package com.Mivinex.Sysavan.Practice_Test.Models.overallprogress;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WeeklyTestAnalysis {

    /**
     * Lists start as null, not empty, so a response without the key yields null from the getter
     * and callers should check before iterating. An empty JSON array gives an empty list instead.
     */
    @SerializedName("trend")
    @Expose
    private List<Trend> trend = null;
    @SerializedName("subject_wise_score")
    @Expose
    private List<SubjectWiseScore> subjectWiseScore = null;
    @SerializedName("key_focus_area")
    @Expose
    private List<KeyFocusArea> keyFocusArea = null;
    @SerializedName("question_status")
    @Expose
    private QuestionStatus questionStatus;
    @SerializedName("test_status")
    @Expose
    private TestStatus testStatus;

    public List<Trend> getTrend() {
        return trend;
    }

    public void setTrend(List<Trend> trend) {
        this.trend = trend;
    }

    public List<SubjectWiseScore> getSubjectWiseScore() {
        return subjectWiseScore;
    }

    public void setSubjectWiseScore(List<SubjectWiseScore> subjectWiseScore) {
        this.subjectWiseScore = subjectWiseScore;
    }

    public List<KeyFocusArea> getKeyFocusArea() {
        return keyFocusArea;
    }

    public void setKeyFocusArea(List<KeyFocusArea> keyFocusArea) {
        this.keyFocusArea = keyFocusArea;
    }

    public QuestionStatus getQuestionStatus() {
        return questionStatus;
    }

    public void setQuestionStatus(QuestionStatus questionStatus) {
        this.questionStatus = questionStatus;
    }

    public TestStatus getTestStatus() {
        return testStatus;
    }

    public void setTestStatus(TestStatus testStatus) {
        this.testStatus = testStatus;
    }

}
