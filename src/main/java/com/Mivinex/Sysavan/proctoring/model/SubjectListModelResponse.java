/*
 * Wraps a JSON reply that holds a numeric status and a subject_list array, which Gson fills with
 * SubjectList entries.
 */
package com.Mivinex.Sysavan.proctoring.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.Mivinex.Sysavan.weeklytestschedule.model.SubjectModel.SubjectList;

import java.util.ArrayList;

public class SubjectListModelResponse {

    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("subject_list")
    @Expose
    private ArrayList<SubjectList> subjectList = null;

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public ArrayList<SubjectList> getSubjectList() {
        return subjectList;
    }

    public void setSubjectList(ArrayList<SubjectList> subjectList) {
        this.subjectList = subjectList;
    }

}
