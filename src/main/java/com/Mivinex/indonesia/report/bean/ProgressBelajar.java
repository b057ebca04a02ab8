/*
 * Two lists from JSON: subject_wise_progress holds SubjectWiseProgress_ items and
 * recently_taken_test holds RecentlyTakenTest items. Each stays null when its key is absent, and
 * an empty JSON array gives an empty list.
 */
package com.Mivinex.indonesia.report.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ProgressBelajar {


    @SerializedName("subject_wise_progress")
    @Expose
    private List<SubjectWiseProgress_> subjectWiseProgress = null;

    @SerializedName("recently_taken_test")
    @Expose
    private List<RecentlyTakenTest> recentlyTakenTest = null;


    public ProgressBelajar() {
    }

    /**
     * Parameters are ArrayList while the fields are List, so this constructor needs ArrayList
     * instances but the setters take any List. Lists are stored by reference.
     */
    public ProgressBelajar(ArrayList<SubjectWiseProgress_> subjectWiseProgress, ArrayList<RecentlyTakenTest> recentlyTakenTest) {
        this.subjectWiseProgress = subjectWiseProgress;
        this.recentlyTakenTest = recentlyTakenTest;
    }

    /**
     * Returns the stored list itself, so adding to or removing from it changes this object.
     */
    public List<SubjectWiseProgress_> getSubjectWiseProgress() {
        return subjectWiseProgress;
    }

    public void setSubjectWiseProgress(List<SubjectWiseProgress_> subjectWiseProgress) {
        this.subjectWiseProgress = subjectWiseProgress;
    }

    public List<RecentlyTakenTest> getRecentlyTakenTest() {
        return recentlyTakenTest;
    }

    public void setRecentlyTakenTest(List<RecentlyTakenTest> recentlyTakenTest) {
        this.recentlyTakenTest = recentlyTakenTest;
    }

}
