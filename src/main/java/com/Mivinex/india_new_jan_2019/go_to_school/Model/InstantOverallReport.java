/*
 * Holds a user's overall test figures: user_id, an average percentage, two average-time values,
 * and a list of Subject_wise_performance entries for the per-subject breakdown. Every value is
 * stored and returned unchanged; nothing is averaged here.
 */
package com.Mivinex.india_new_jan_2019.go_to_school.Model;

import java.util.ArrayList;

public class InstantOverallReport {
    private String user_id;
    /**
     * Averages are kept as strings, so any rounding or formatting is whatever the setter received.
     */
    private String average_percentage;
    private String average_time_taken_mins;
    private String average_answer_speed_attempted_mins;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getAverage_percentage() {
        return average_percentage;
    }

    public void setAverage_percentage(String average_percentage) {
        this.average_percentage = average_percentage;
    }

    public String getAverage_answer_speed_attempted_mins() {
        return average_answer_speed_attempted_mins;
    }

    public void setAverage_answer_speed_attempted_mins(String average_answer_speed_attempted_mins) {
        this.average_answer_speed_attempted_mins = average_answer_speed_attempted_mins;
    }

    public ArrayList<Subject_wise_performance> getArr_subjectwisePerformance() {
        return arr_subjectwisePerformance;
    }

    public void setArr_subjectwisePerformance(ArrayList<Subject_wise_performance> arr_subjectwisePerformance) {
        this.arr_subjectwisePerformance = arr_subjectwisePerformance;
    }

    /**
     * Declared mid-class but null until set; the getter returns this same list rather than a copy.
     */
    private ArrayList<Subject_wise_performance> arr_subjectwisePerformance;

    public String getAverage_time_taken_mins() {
        return average_time_taken_mins;
    }

    public void setAverage_time_taken_mins(String average_time_taken_mins) {
        this.average_time_taken_mins = average_time_taken_mins;
    }

}
