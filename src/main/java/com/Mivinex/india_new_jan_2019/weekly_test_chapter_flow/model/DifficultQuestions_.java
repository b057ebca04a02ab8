package com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Correct, wrong and total counts of a test's difficult questions (key difficult_questions).
 */
public class DifficultQuestions_ {

    @SerializedName("correct")
    @Expose
    private String correct;
    @SerializedName("wrong")
    @Expose
    private String wrong;
    @SerializedName("total")
    @Expose
    private String total;

    public String getCorrect() {
        return correct;
    }

    public void setCorrect(String correct) {
        this.correct = correct;
    }

    public String getWrong() {
        return wrong;
    }

    public void setWrong(String wrong) {
        this.wrong = wrong;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

}
