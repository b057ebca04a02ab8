/*
 * Gson model for one element of the test_wise_analysis array held by SubjectWisePerformance. It
 * keeps names and percentage as raw text and two nested objects. The getters and setters just
 * store references. Any key missing from the JSON leaves its field null.
 */
package com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TestWiseAnalysi_ {

    @SerializedName("test_name")
    @Expose
    private String testName;
    @SerializedName("chapter_names")
    @Expose
    private String chapterNames;
    /**
     * Percentage arrives as a String. Callers must parse it themselves and handle null or
     * non-numeric text.
     */
    @SerializedName("percentage")
    @Expose
    private String percentage;
    /**
     * Nested object built by Gson from its own JSON object. It is null when the key is absent, so
     * check it before reading its fields.
     */
    @SerializedName("easy_questions")
    @Expose
    private EasyQuestions_ easyQuestions;
    @SerializedName("difficult_questions")
    @Expose
    private DifficultQuestions_ difficultQuestions;

    public String getTestName() {
        return testName;
    }

    public void setTestName(String testName) {
        this.testName = testName;
    }

    public String getChapterNames() {
        return chapterNames;
    }

    public void setChapterNames(String chapterNames) {
        this.chapterNames = chapterNames;
    }

    public String getPercentage() {
        return percentage;
    }

    public void setPercentage(String percentage) {
        this.percentage = percentage;
    }

    public EasyQuestions_ getEasyQuestions() {
        return easyQuestions;
    }

    public void setEasyQuestions(EasyQuestions_ easyQuestions) {
        this.easyQuestions = easyQuestions;
    }

    public DifficultQuestions_ getDifficultQuestions() {
        return difficultQuestions;
    }

    public void setDifficultQuestions(DifficultQuestions_ difficultQuestions) {
        this.difficultQuestions = difficultQuestions;
    }

}
