/*
 * One test entry decoded from test_name, test_your_score and test_target_score, all kept as
 * strings.
 */
package com.Mivinex.indonesia.report.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class KeyFocusArea {

    @SerializedName("test_name")
    @Expose
    private String testName;

    /**
     * Both scores are text. To get a gap, parse each: target "80" against score "65" gives 15.
     * Handle null or non-numeric values before parsing.
     */
    @SerializedName("test_your_score")
    @Expose
    private String testYourScore;


    @SerializedName("test_target_score")
    @Expose
    private String testTargetScore;




    public KeyFocusArea() {
    }

    /**
     * Order is name, own score, target score. All are String, so a swapped pair is not caught at
     * compile time.
     */
    public KeyFocusArea(String testName, String testYourScore, String testTargetScore) {
        this.testName = testName;
        this.testYourScore = testYourScore;
        this.testTargetScore = testTargetScore;
    }

    public String getTestName() {
        return testName;
    }

    public void setTestName(String testName) {
        this.testName = testName;
    }

    public String getTestYourScore() {
        return testYourScore;
    }

    public void setTestYourScore(String testYourScore) {
        this.testYourScore = testYourScore;
    }

    public String getTestTargetScore() {
        return testTargetScore;
    }

    public void setTestTargetScore(String testTargetScore) {
        this.testTargetScore = testTargetScore;
    }
}
