package com.Mivinex.india_new_jan_2019.go_to_school.Model;

import java.util.ArrayList;
import java.util.List;

/**
 * One subject of the instant-test report: its average percentage and its chapters.
 */
public class Subject_wise_performance {

    private String subject_id;
    private String subject_name;
    private String average_percentage;
    private ArrayList<Chapter_test_data> arr_subjectwisePerformance;

    public void setSubject_id(String subject_id) {
        this.subject_id = subject_id;
    }

    public String getSubject_name() {
        return subject_name;
    }

    public void setSubject_name(String subject_name) {
        this.subject_name = subject_name;
    }

    public String getAverage_percentage() {
        return average_percentage;
    }

    public void setAverage_percentage(String average_percentage) {
        this.average_percentage = average_percentage;
    }

    public ArrayList<Chapter_test_data> getArr_subjectwisePerformance() {
        return arr_subjectwisePerformance;
    }

    public void setArr_subjectwisePerformance(ArrayList<Chapter_test_data> arr_subjectwisePerformance) {
        this.arr_subjectwisePerformance = arr_subjectwisePerformance;
    }
}
