/*
 * Wraps the single "weekly_test_analysis" object of a JSON response so Gson can bind it to a
 * WeeklyTestAnalysis; the field stays null when that key is absent.
 */
package com.Mivinex.Sysavan.Practice_Test.Models.overallprogress;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OverallPerformance {

    @SerializedName("weekly_test_analysis")
    @Expose
    private WeeklyTestAnalysis weeklyTestAnalysis;

    public WeeklyTestAnalysis getWeeklyTestAnalysis() {
        return weeklyTestAnalysis;
    }

    public void setWeeklyTestAnalysis(WeeklyTestAnalysis weeklyTestAnalysis) {
        this.weeklyTestAnalysis = weeklyTestAnalysis;
    }

}
