package com.Mivinex.indonesia.report.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the attempted-tests reply (report type "test_list").
 */
public class ReportList {

    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("test_list")
    @Expose
    private List<TestList> testList;

    public List<TestList> getTestList() {
        return testList;
    }
}
