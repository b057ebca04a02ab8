/*
 * Gson wrapper whose single field maps the weekly_test_analysis JSON object onto a
 * WeeklyTestAnalysis; it has no logic of its own, so all parsing lies in that nested type.
 */
package com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow.model;

import com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow.WeeklyTestAnalysis;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ModelWeeklyOverall {
    @SerializedName("weekly_test_analysis")
    @Expose
    private WeeklyTestAnalysis weeklyTestAnalysis;

    public WeeklyTestAnalysis getWeeklyTestAnalysis () {
        return weeklyTestAnalysis;
    }

    public void setWeeklyTestAnalysis ( WeeklyTestAnalysis weeklyTestAnalysis ) {
        this.weeklyTestAnalysis = weeklyTestAnalysis;
    }
}
