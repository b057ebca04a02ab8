/*
 * Represents one point of a performance trend: a test's name with the user's result and the peer
 * average for it, both kept as text from the JSON.
 */
package com.Mivinex.Sysavan.Practice_Test.Models.overallprogress;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Trend {

    @SerializedName("test_name")
    @Expose
    private String testName;
    /**
     * Both performance values are read as strings, so a chart or comparison has to parse them. A
     * key missing from the response leaves the field null.
     */
    @SerializedName("user_performance")
    @Expose
    private String userPerformance;
    @SerializedName("peer_average_performance")
    @Expose
    private String peerAveragePerformance;

    public String getTestName() {
        return testName;
    }

    public void setTestName(String testName) {
        this.testName = testName;
    }

    public String getUserPerformance() {
        return userPerformance;
    }

    public void setUserPerformance(String userPerformance) {
        this.userPerformance = userPerformance;
    }

    public String getPeerAveragePerformance() {
        return peerAveragePerformance;
    }

    public void setPeerAveragePerformance(String peerAveragePerformance) {
        this.peerAveragePerformance = peerAveragePerformance;
    }

}
