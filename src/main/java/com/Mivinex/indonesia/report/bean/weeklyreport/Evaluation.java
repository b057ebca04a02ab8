/*
 * Holds the average time taken and average answer speed as strings, for the object that Topic's
 * JSON nests under "evaluation".
 */
package com.Mivinex.indonesia.report.bean.weeklyreport;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Evaluation {
    @SerializedName("average_time_taken")
    @Expose
    private String averageTimeTaken;
    @SerializedName("average_answer_speed")
    @Expose
    private String averageAnswerSpeed;

    public String getAverageTimeTaken() {
        return averageTimeTaken;
    }

    public void setAverageTimeTaken(String averageTimeTaken) {
        this.averageTimeTaken = averageTimeTaken;
    }

    public String getAverageAnswerSpeed() {
        return averageAnswerSpeed;
    }

    public void setAverageAnswerSpeed(String averageAnswerSpeed) {
        this.averageAnswerSpeed = averageAnswerSpeed;
    }

}
