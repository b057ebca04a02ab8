/*
 * Carries one month's label and progress value, either filled by Gson from "month_name" and
 * "progress_val" or built directly through the two-argument constructor.
 */
package com.Mivinex.indonesia.report.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TestAdaptive {

    @SerializedName("month_name")
    @Expose
    private String monthName;
    /**
     * Boxed Double, so a missing or null JSON value stays null rather than 0.0, and callers must
     * check it before unboxing.
     */
    @SerializedName("progress_val")
    @Expose
    private Double progressVal;

    /**
     * No args constructor for use in serialization
     */
    public TestAdaptive() {
    }

    public TestAdaptive(String monthName, Double progressVal) {
        super();
        this.monthName = monthName;
        this.progressVal = progressVal;
    }


    public String getMonthName() {
        return monthName;
    }

    public void setMonthName(String monthName) {
        this.monthName = monthName;
    }


    public Double getProgressVal() {
        return progressVal;
    }

    public void setProgressVal(Double progressVal) {
        this.progressVal = progressVal;
    }
}
