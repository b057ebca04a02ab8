package com.Mivinex.Sysavan.weeklytestschedule.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The subjects that have tests (the test subject list request).
 */
public class SubjectModel {

    @SerializedName("subject_list")
    @Expose
    private ArrayList<SubjectList> subjectList;

    public ArrayList<SubjectList> getSubjectList() {
        return subjectList;
    }

    /**
     * A subject with tests in the schedule.
     */
    public static class SubjectList {

        @SerializedName("subject_id")
        @Expose
        private String subjectId;
        @SerializedName("subject_name")
        @Expose
        private String subjectName;

        public String getSubjectId() {
            return subjectId;
        }

        public String getSubjectName() {
            return subjectName;
        }
    }
}
