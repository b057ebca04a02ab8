/*
 * Gson target for one efficiency category. It holds the category's numeric id and name, its
 * suggestions, and per-topic ChapterwiseDatum entries read from the "topicwise_data" key.
 */
package com.Mivinex.india_new_jan_2019.go_to_school.testReportAdaptive.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EfficiencyAnalysi {

    @SerializedName("efficiency_category_id")
    @Expose
    private Integer efficiencyCategoryId;
    @SerializedName("efficiency_category_name")
    @Expose
    private String efficiency_category_name;
    @SerializedName("suggestions")
    @Expose
    private List<Suggestion> suggestions;
    @SerializedName("topicwise_data")
    @Expose
    private List<ChapterwiseDatum> chapterwiseData = null;

    /**
     * This is a boxed Integer, so it returns null rather than 0 when the key is missing.
     */
    public Integer getEfficiencyCategoryId() {
        return efficiencyCategoryId;
    }

    public void setEfficiencyCategoryId(Integer efficiencyCategoryId) {
        this.efficiencyCategoryId = efficiencyCategoryId;
    }

    public List<Suggestion> getSuggestions() {
        return suggestions;
    }

    public void setSuggestions(List<Suggestion> suggestions) {
        this.suggestions = suggestions;
    }

    public List<ChapterwiseDatum> getChapterwiseData() {
        return chapterwiseData;
    }

    public void setChapterwiseData(List<ChapterwiseDatum> chapterwiseData) {
        this.chapterwiseData = chapterwiseData;
    }

}
