/*
 * Holds one bar-chart entry as four strings: question_number, question_difficulty, status and
 * time_taken, each with a plain getter and setter.
 */
package com.Mivinex.india_new_jan_2019.go_to_school.Model;

public class BarChartInstantReport {
    private String question_number;
    private String question_difficulty;
    private String status;

    public String getQuestion_number() {
        return question_number;
    }

    public void setQuestion_number(String question_number) {
        this.question_number = question_number;
    }

    public String getQuestion_difficulty() {
        return question_difficulty;
    }

    public void setQuestion_difficulty(String question_difficulty) {
        this.question_difficulty = question_difficulty;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTime_taken() {
        return time_taken;
    }

    public void setTime_taken(String time_taken) {
        this.time_taken = time_taken;
    }

    /**
     * Declared last but behaves like the other fields: null until set, returned unchanged, and no
     * unit or format is enforced.
     */
    private String time_taken;
}
