package com.Mivinex.india_new_jan_2019.go_to_school.Model;

/**
 * One chapter of an instant-test subject: its name and the average percentage scored in it.
 */
public class Chapter_test_data {

    private String chapter_name;
    private String chapter_id;
    private String average_percentage;

    public Chapter_test_data(String chapter_name, String chapter_id, String average_percentage) {
        this.chapter_name = chapter_name;
        this.chapter_id = chapter_id;
        this.average_percentage = average_percentage;
    }

    public String getChapter_name() {
        return chapter_name;
    }

    public String getAverage_percentage() {
        return average_percentage;
    }
}
