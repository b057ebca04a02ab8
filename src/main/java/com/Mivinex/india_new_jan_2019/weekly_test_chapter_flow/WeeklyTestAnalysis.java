/*
 * Holds one weekly-test analysis result in the shape Gson maps from JSON: three lists (trend
 * points, per-subject scores, key focus areas) and a single status object. Each field is bound to
 * a snake_case key through @SerializedName and marked with @Expose for Gson setups that filter on
 * it. The lists start as null, so a response that lacks a key leaves its getter returning null
 * rather than an empty list.
 */
package com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class WeeklyTestAnalysis {

    @SerializedName("trend")
    @Expose
    private ArrayList<Trend> trend = null;
    @SerializedName("subject_wise_score")
    @Expose
    private ArrayList<SubjectWiseScore> subjectWiseScore = null;
    @SerializedName("key_focus_area")
    @Expose
    private ArrayList<KeyFocusArea> keyFocusArea = null;


    /**
     * Unlike the lists this has no initializer, but as an object field it is still null until a
     * response or setter fills it.
     */
    @SerializedName("test_status")
    @Expose
    private TestStatus testStatus;

    public ArrayList<Trend> getTrend()
    {
        return trend;
    }

    public void setTrend(ArrayList<Trend> trend)
    {
        this.trend = trend;
    }

    public ArrayList<SubjectWiseScore> getSubjectWiseScore()
    {
        return subjectWiseScore;
    }

    public void setSubjectWiseScore(ArrayList<SubjectWiseScore> subjectWiseScore)
    {
        this.subjectWiseScore = subjectWiseScore;
    }

    public ArrayList<KeyFocusArea> getKeyFocusArea()
    {
        return keyFocusArea;
    }

    public void setKeyFocusArea(ArrayList<KeyFocusArea> keyFocusArea)
    {
        this.keyFocusArea = keyFocusArea;
    }

    public TestStatus getTestStatus()
    {
        return testStatus;
    }

    public void setTestStatus(TestStatus testStatus)
    {
        this.testStatus = testStatus;
    }
}
