/*
 * Gson model for overall test status, with a title, tests taken, average percentage, a message and
 * a performance category, each read as a String from its annotated JSON key. Numbers stay as text
 * and are null when their keys are absent.
 */
package com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TestStatus {
    @SerializedName("percentage_title")
    @Expose
    private String percentageTitle;
    /**
     * The count arrives as text, so comparing it numerically means parsing it first, and the value
     * may be null.
     */
    @SerializedName("total_tests_taken")
    @Expose
    private String totalTestsTaken;
    @SerializedName("average_percentage")
    @Expose
    private String averagePercentage;
    @SerializedName("user_message")
    @Expose
    private String userMessage;
    /**
     * Kept as the raw category string; no mapping to fixed values happens here.
     */
    @SerializedName("user_performance_category")
    @Expose
    private String userPerformanceCategory;

    public String getPercentageTitle() {
        return percentageTitle;
    }

    public void setPercentageTitle(String percentageTitle) {
        this.percentageTitle = percentageTitle;
    }

    public String getTotalTestsTaken() {
        return totalTestsTaken;
    }

    public void setTotalTestsTaken(String totalTestsTaken) {
        this.totalTestsTaken = totalTestsTaken;
    }

    public String getAveragePercentage() {
        return averagePercentage;
    }

    public void setAveragePercentage(String averagePercentage) {
        this.averagePercentage = averagePercentage;
    }

    public String getUserMessage() {
        return userMessage;
    }

    public void setUserMessage(String userMessage) {
        this.userMessage = userMessage;
    }

    public String getUserPerformanceCategory() {
        return userPerformanceCategory;
    }

    public void setUserPerformanceCategory(String userPerformanceCategory) {
        this.userPerformanceCategory = userPerformanceCategory;
    }
}
