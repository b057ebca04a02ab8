package com.Mivinex.india_new_jan_2019.go_to_school.Model;

/**
 * One chapter of the instant-test peer comparison: the learner's, the class's and the topper's
 * average percentages.
 */
public class ChapterWisePeerReport {

    private String chapter_id;
    private String chapter_name;
    private String your_average_score;
    private String class_average_score;
    private String topper_average_score;

    public void setChapter_id(String chapter_id) {
        this.chapter_id = chapter_id;
    }

    public String getChapter_name() {
        return chapter_name;
    }

    public void setChapter_name(String chapter_name) {
        this.chapter_name = chapter_name;
    }

    public String getYour_average_score() {
        return your_average_score;
    }

    public void setYour_average_score(String your_average_score) {
        this.your_average_score = your_average_score;
    }

    public String getClass_average_score() {
        return class_average_score;
    }

    public void setClass_average_score(String class_average_score) {
        this.class_average_score = class_average_score;
    }

    public String getTopper_average_score() {
        return topper_average_score;
    }

    public void setTopper_average_score(String topper_average_score) {
        this.topper_average_score = topper_average_score;
    }
}
