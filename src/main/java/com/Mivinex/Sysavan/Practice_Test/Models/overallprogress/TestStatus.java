/*
 * Carries two test-activity figures, average time per question and number of tests taken, which
 * Gson binds from JSON keys as text.
 */
package com.Mivinex.Sysavan.Practice_Test.Models.overallprogress;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TestStatus {

    /**
     * The annotation string, not the field name, decides which JSON key fills this field.
     */
    @SerializedName("question_average_time")
    @Expose
    private String questionAverageTime;
    @SerializedName("total_tests_taken")
    @Expose
    private String totalTestsTaken;

    public String getQuestionAverageTime() {
        return questionAverageTime;
    }

    public void setQuestionAverageTime(String questionAverageTime) {
        this.questionAverageTime = questionAverageTime;
    }

    public String getTotalTestsTaken() {
        return totalTestsTaken;
    }

    public void setTotalTestsTaken(String totalTestsTaken) {
        this.totalTestsTaken = totalTestsTaken;
    }

}
