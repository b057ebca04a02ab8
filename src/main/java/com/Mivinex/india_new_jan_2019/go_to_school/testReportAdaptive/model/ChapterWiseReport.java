/*
 * Gson fills one report row from JSON by way of the @SerializedName keys, so the Java field names
 * may differ from the JSON keys. A row carries chapter and topic ids and names, the current test's
 * value, overall score and name, and the same three values for previous tests 1 to 3. Every value
 * is kept as a String exactly as received. Nothing is parsed or computed here, so callers must
 * convert numbers themselves and expect null when a key is missing from the JSON.
 */
package com.Mivinex.india_new_jan_2019.go_to_school.testReportAdaptive.model;

import com.google.gson.annotations.SerializedName;

public class ChapterWiseReport {

    @SerializedName("chapter_id")
    private String chapterId;

    @SerializedName("chapter_name")
    private String chapterName;

    /**
     * The JSON key "current_test" is stored in todayTest. Renaming the Java field is harmless, but
     * changing the annotation string stops this value from being filled.
     */
    @SerializedName("current_test")
    private String todayTest;

    /**
     * The 1, 2 and 3 suffixes on the previous-test fields follow the JSON keys exactly. Only these
     * three earlier tests can be held.
     */
    @SerializedName("previous_test_1")
    private String previousTest1;

    @SerializedName("previous_test_2")
    private String previousTest2;

    @SerializedName("previous_test_3")
    private String previousTest3;

    /**
     * The score keys put an underscore before the digit ("previous_test_overall_score_1"), but the
     * name keys further down do not ("previous_test_name1"). Each annotation must match the
     * server's spelling character for character.
     */
    @SerializedName("current_test_overall_score")
    private String todayTestOverallScore;

    @SerializedName("previous_test_overall_score_1")
    private String previousTestOverallScore1;

    @SerializedName("previous_test_overall_score_2")
    private String previousTestOverallScore2;

    @SerializedName("previous_test_overall_score_3")
    private String previousTestOverallScore3;

    public String getChapterId() {
        return chapterId;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public String getChapterName() {
        return chapterName;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public String getTodayTest() {
        return todayTest;
    }

    public void setTodayTest(String todayTest) {
        this.todayTest = todayTest;
    }

    public String getPreviousTest1() {
        return previousTest1;
    }

    public void setPreviousTest1(String previousTest1) {
        this.previousTest1 = previousTest1;
    }

    public String getPreviousTest2() {
        return previousTest2;
    }

    public void setPreviousTest2(String previousTest2) {
        this.previousTest2 = previousTest2;
    }

    public String getPreviousTest3() {
        return previousTest3;
    }

    public void setPreviousTest3(String previousTest3) {
        this.previousTest3 = previousTest3;
    }

    public String getTodayTestOverallScore() {
        return todayTestOverallScore;
    }

    public void setTodayTestOverallScore(String todayTestOverallScore) {
        this.todayTestOverallScore = todayTestOverallScore;
    }

    public String getPreviousTestOverallScore1() {
        return previousTestOverallScore1;
    }

    public void setPreviousTestOverallScore1(String previousTestOverallScore1) {
        this.previousTestOverallScore1 = previousTestOverallScore1;
    }

    public String getPreviousTestOverallScore2() {
        return previousTestOverallScore2;
    }

    public void setPreviousTestOverallScore2(String previousTestOverallScore2) {
        this.previousTestOverallScore2 = previousTestOverallScore2;
    }

    public String getPreviousTestOverallScore3() {
        return previousTestOverallScore3;
    }

    public void setPreviousTestOverallScore3(String previousTestOverallScore3) {
        this.previousTestOverallScore3 = previousTestOverallScore3;
    }

    /**
     * The accessors for the test names keep the snake_case of their fields. The fields themselves
     * are declared further down the class.
     */
    public String getPrevious_test_name1() {
        return previous_test_name1;
    }

    public void setPrevious_test_name1(String previous_test_name1) {
        this.previous_test_name1 = previous_test_name1;
    }

    public String getPrevious_test_name2() {
        return previous_test_name2;
    }

    public void setPrevious_test_name2(String previous_test_name2) {
        this.previous_test_name2 = previous_test_name2;
    }

    public String getPrevious_test_name3() {
        return previous_test_name3;
    }

    public void setPrevious_test_name3(String previous_test_name3) {
        this.previous_test_name3 = previous_test_name3;
    }

    public String getCurrent_test_name() {
        return current_test_name;
    }

    public void setCurrent_test_name(String current_test_name) {
        this.current_test_name = current_test_name;
    }

    /**
     * Gson finds fields by their annotation, not by where they sit in the class, so declaring
     * these after their accessors has no effect on mapping.
     */
    @SerializedName("previous_test_name1")
    private String previous_test_name1;

    @SerializedName("previous_test_name2")
    private String previous_test_name2;

    @SerializedName("previous_test_name3")
    private String previous_test_name3;

    @SerializedName("current_test_name")
    private String current_test_name;

    /**
     * The topic id and name are held next to the chapter fields. Gson leaves them null when the
     * JSON has no topic_id or topic_name key.
     */
    @SerializedName("topic_id")
    private String topicId;

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public String getTopicName() {
        return topicName;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }

    @SerializedName("topic_name")
    private String topicName;
}
