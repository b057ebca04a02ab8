package com.Mivinex.india_new_jan_2019.eyse.eyseReport.models;

/**
 * One chapter's row of a subject's chapter-wise analysis, and whether it is selected for the chart.
 */
public class ChapterWiseAnalysisModel {

    private String chapter_name;
    private String chapter_id;
    private String correct_answers;
    private String incorrect_answers;
    private String skipped_questions;
    private String accuracy_percentage;
    private String average_time_sec;
    private String total_marks;
    private String obtained_marks;
    private boolean selected;

    public String getChapter_name() {
        return chapter_name;
    }

    public void setChapter_name(String chapter_name) {
        this.chapter_name = chapter_name;
    }

    public void setChapter_id(String chapter_id) {
        this.chapter_id = chapter_id;
    }

    public String getCorrect_answers() {
        return correct_answers;
    }

    public void setCorrect_answers(String correct_answers) {
        this.correct_answers = correct_answers;
    }

    public String getIncorrect_answers() {
        return incorrect_answers;
    }

    public void setIncorrect_answers(String incorrect_answers) {
        this.incorrect_answers = incorrect_answers;
    }

    public String getSkipped_questions() {
        return skipped_questions;
    }

    public void setSkipped_questions(String skipped_questions) {
        this.skipped_questions = skipped_questions;
    }

    public String getAccuracy_percentage() {
        return accuracy_percentage;
    }

    public void setAccuracy_percentage(String accuracy_percentage) {
        this.accuracy_percentage = accuracy_percentage;
    }

    public String getAverage_time_sec() {
        return average_time_sec;
    }

    public void setAverage_time_sec(String average_time_sec) {
        this.average_time_sec = average_time_sec;
    }

    public String getTotal_marks() {
        return total_marks;
    }

    public void setTotal_marks(String total_marks) {
        this.total_marks = total_marks;
    }

    public String getObtained_marks() {
        return obtained_marks;
    }

    public void setObtained_marks(String obtained_marks) {
        this.obtained_marks = obtained_marks;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

}
