package com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow;

import com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow.model.ModelWeeklyOverall;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of the overall performance analysis: status "0" means the session ended.
 */
public class OverAllPerformance {

    @SerializedName("overall_performance")
    @Expose
    private ModelWeeklyOverall overallPerformance;
    @SerializedName("status")
    @Expose
    private String status;

    public ModelWeeklyOverall getOverallPerformance() {
        return overallPerformance;
    }

    public String getStatus() {
        return status;
    }

}
