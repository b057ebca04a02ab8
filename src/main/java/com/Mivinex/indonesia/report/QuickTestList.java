/*
 * Groups the quick tests for one chapter or topic: ids, names, an average performance string and
 * the nested QuickTestDetails list that Gson builds from "test_details". Two flags travel with it.
 * isSelected is mapped to JSON, and isClicked is view state with no Gson annotations.
 */
package com.Mivinex.indonesia.report;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class QuickTestList {

    @SerializedName("chapter_name")
    @Expose
    private String chapterName;
    @SerializedName("chapter_id")
    @Expose
    private String chapterId;
    @SerializedName("topic_name")
    @Expose
    private String topicName;
    @SerializedName("topic_id")
    @Expose
    private String topicId;
    @SerializedName("average_performance")
    @Expose
    private String averagePerformance;
    @SerializedName("test_details")
    @Expose
    private List<QuickTestDetails> quickTestDetails = null;
    @SerializedName("isSelected")
    @Expose
    private boolean isSelected = false;

    private boolean isClicked;

    public QuickTestList() {
    }

    /**
     * Leaves topicName and topicId null and both flags false. The list passed in is stored as the
     * same reference, so later changes to it show through getTestDetails.
     */
    public QuickTestList(String chapterName, String chapterId, String averagePerformance, List<QuickTestDetails> quickTestDetails) {
        super();
        this.chapterName = chapterName;
        this.chapterId = chapterId;
        this.averagePerformance = averagePerformance;
        this.quickTestDetails = quickTestDetails;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getChapterName() {
        return chapterName;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public String getChapterId() {
        return chapterId;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public String getAveragePerformance() {
        return averagePerformance;
    }

    public void setAveragePerformance(String averagePerformance) {
        this.averagePerformance = averagePerformance;
    }

    public List<QuickTestDetails> getTestDetails() {
        return quickTestDetails;
    }

    public void setTestDetails(List<QuickTestDetails> quickTestDetails) {
        this.quickTestDetails = quickTestDetails;
    }

    public boolean isClicked() {
        return isClicked;
    }

    public void setClicked(boolean clicked) {
        isClicked = clicked;
    }

    public String getTopicName() {
        return topicName;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }
}
