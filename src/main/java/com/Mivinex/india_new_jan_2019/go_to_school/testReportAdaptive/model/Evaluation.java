package com.Mivinex.india_new_jan_2019.go_to_school.testReportAdaptive.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Timing of the test: the answer speed per question and the time taken, as text.
 */
public class Evaluation {

    @SerializedName("answer_speed_per_ques")
    @Expose
    private String answerSpeedPerQues;
    @SerializedName("time_taken")
    @Expose
    private String timeTaken;

    public String getAnswerSpeedPerQues() {
        return answerSpeedPerQues;
    }

    public String getTimeTaken() {
        return timeTaken;
    }
}
