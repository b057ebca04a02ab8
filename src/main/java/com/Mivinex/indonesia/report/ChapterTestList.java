/*
 * Describes one chapter in a test report as parsed by Gson. It holds the chapter's name, id,
 * levels cleared and average performance as strings, plus per-test result lists for three MCQ
 * levels and the adaptive test. It also carries UI flags (isClicked, isSelected and four per-level
 * selection flags) that list code can toggle through the setters. Only isSelected among the flags
 * has a JSON key. The others lack @Expose, so Gson skips them only when it is configured to
 * require that annotation.
 */
package com.Mivinex.indonesia.report;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Silences every compiler and IDE warning for the whole class.
 */
@SuppressWarnings("ALL")
public class ChapterTestList {

    @SerializedName("chapter_name")
    @Expose
    private String chapterName;
    @SerializedName("chapter_id")
    @Expose
    private String chapterId;
    @SerializedName("chapter_levels_cleared")
    @Expose
    private String chapterLevelsCleared;
    @SerializedName("average_performance")
    @Expose
    private String averagePerformance;
    private boolean isClicked;
    @SerializedName("mcq_level1")
    @Expose
    private List<McqLevelOneTestDetails> mcqLevelOneTestDetails = null;
    @SerializedName("mcq_level2")
    @Expose
    private List<McqLevelTwoTestDetails> mcqLevelTwoTestDetails = null;
    @SerializedName("mcq_level3")
    @Expose
    private List<McqLevelThreeTestDetails> mcqLevelThreeTestDetails = null;
    @SerializedName("adaptive_test")
    @Expose
    private List<AdaptiveTestDetails> adaptiveTestDetails = null;
    /**
     * Starts false. If the JSON carries isSelected, Gson overwrites this default during parsing.
     */
    @SerializedName("isSelected")
    @Expose
    private boolean isSelected = false;

    /**
     * Four per-level selection flags, each false until its setter is called. Nothing in this class
     * ties them to the result lists.
     */
    private boolean isSelectedMcqLevel1 = false;
    private boolean isSelectedMcqLevel2 = false;
    private boolean isSelectedMcqLevel3 = false;
    private boolean isSelectedMcqLevel4 = false;

    /**
     * No args constructor for use in serialization
     * 
     */
    public ChapterTestList() {
    }

    /**
     * Fills only the four string fields. The four result lists stay null and every flag stays
     * false.
     */
    public ChapterTestList(String chapterName, String chapterId, String chapterLevelsCleared, String averagePerformance, List<TestDetails> totalMcqTest) {
        super();
        this.chapterName = chapterName;
        this.chapterId = chapterId;
        this.chapterLevelsCleared = chapterLevelsCleared;
        this.averagePerformance = averagePerformance;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /**
     * 
     * @return
     *     The chapterName
     */
    public String getChapterName() {
        return chapterName;
    }

    /**
     * 
     * @param chapterName
     *     The chapter_name
     */
    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    /**
     * 
     * @return
     *     The chapterId
     */
    public String getChapterId() {
        return chapterId;
    }

    /**
     * 
     * @param chapterId
     *     The chapter_id
     */
    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    /**
     * 
     * @return
     *     The chapterLevelsCleared
     */
    public String getChapterLevelsCleared() {
        return chapterLevelsCleared;
    }

    /**
     * 
     * @param chapterLevelsCleared
     *     The chapter_levels_cleared
     */
    public void setChapterLevelsCleared(String chapterLevelsCleared) {
        this.chapterLevelsCleared = chapterLevelsCleared;
    }

    /**
     * 
     * @return
     *     The averagePerformance
     */
    public String getAveragePerformance() {
        return averagePerformance;
    }

    /**
     * 
     * @param averagePerformance
     *     The average_performance
     */
    public void setAveragePerformance(String averagePerformance) {
        this.averagePerformance = averagePerformance;
    }

    public boolean isClicked() {
        return isClicked;
    }

    public void setClicked(boolean clicked) {
        isClicked = clicked;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that edits it changes this object's
     * data.
     */
    public List<McqLevelOneTestDetails> getMcqLevelOneTestDetails() {
        return mcqLevelOneTestDetails;
    }

    public void setMcqLevelOneTestDetails(List<McqLevelOneTestDetails> mcqLevelOneTestDetails) {
        this.mcqLevelOneTestDetails = mcqLevelOneTestDetails;
    }

    public List<McqLevelTwoTestDetails> getMcqLevelTwoTestDetails() {
        return mcqLevelTwoTestDetails;
    }

    public void setMcqLevelTwoTestDetails(List<McqLevelTwoTestDetails> mcqLevelTwoTestDetails) {
        this.mcqLevelTwoTestDetails = mcqLevelTwoTestDetails;
    }

    public List<McqLevelThreeTestDetails> getMcqLevelThreeTestDetails() {
        return mcqLevelThreeTestDetails;
    }

    public void setMcqLevelThreeTestDetails(List<McqLevelThreeTestDetails> mcqLevelThreeTestDetails) {
        this.mcqLevelThreeTestDetails = mcqLevelThreeTestDetails;
    }

    public List<AdaptiveTestDetails> getAdaptiveTestDetails() {
        return adaptiveTestDetails;
    }

    /**
     * Stores the given reference as is, so later changes to the caller's list show through this
     * object.
     */
    public void setAdaptiveTestDetails(List<AdaptiveTestDetails> adaptiveTestDetails) {
        this.adaptiveTestDetails = adaptiveTestDetails;
    }

    public boolean isSelectedMcqLevel1() {
        return isSelectedMcqLevel1;
    }

    public void setSelectedMcqLevel1(boolean selectedMcqLevel1) {
        isSelectedMcqLevel1 = selectedMcqLevel1;
    }

    public boolean isSelectedMcqLevel2() {
        return isSelectedMcqLevel2;
    }

    public void setSelectedMcqLevel2(boolean selectedMcqLevel2) {
        isSelectedMcqLevel2 = selectedMcqLevel2;
    }

    public boolean isSelectedMcqLevel3() {
        return isSelectedMcqLevel3;
    }

    public void setSelectedMcqLevel3(boolean selectedMcqLevel3) {
        isSelectedMcqLevel3 = selectedMcqLevel3;
    }

    public boolean isSelectedMcqLevel4() {
        return isSelectedMcqLevel4;
    }

    public void setSelectedMcqLevel4(boolean selectedMcqLevel4) {
        isSelectedMcqLevel4 = selectedMcqLevel4;
    }
}
