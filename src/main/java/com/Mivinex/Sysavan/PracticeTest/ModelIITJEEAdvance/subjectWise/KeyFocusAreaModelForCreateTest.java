/*
 * Serializable record of one chapter's results: id, name, performance percentage, marks obtained
 * and total, question count and correct count, ideal time and time taken. Every value is held as a
 * String, so nothing here parses the values, checks ranges or relates one figure to another. The
 * constructor sets all nine in parameter order, and the setters replace them one at a time.
 */
package com.Mivinex.Sysavan.PracticeTest.ModelIITJEEAdvance.subjectWise;

import java.io.Serializable;

public class KeyFocusAreaModelForCreateTest implements Serializable{
    private String chapter_id;
    private String chapter_name;
    /**
     * The percentage is stored as given, not derived from the marks: "40" with marks_obtained "45"
     * of total_marks "180" is kept, even though 45/180 is 25 percent.
     */
    private String performance_percentage;
    private String marks_obtained;
    private String total_marks;
    private String total_question;
    private String correct_questions;
    /**
     * Both times keep whatever format the caller passes, and nothing here compares ideal_time with
     * time_taken.
     */
    private String ideal_time;
    private String time_taken;

    /**
     * All nine parameters are Strings, so swapping two arguments, such as marks_obtained and
     * total_marks, compiles and silently stores the wrong values.
     */
    public KeyFocusAreaModelForCreateTest(String chapter_id, String chapter_name, String performance_percentage, String marks_obtained, String total_marks, String total_question, String correct_questions, String ideal_time, String time_taken) {
        this.chapter_id = chapter_id;
        this.chapter_name = chapter_name;
        this.performance_percentage = performance_percentage;
        this.marks_obtained = marks_obtained;
        this.total_marks = total_marks;
        this.total_question = total_question;
        this.correct_questions = correct_questions;
        this.ideal_time = ideal_time;
        this.time_taken = time_taken;
    }

    public String getChapter_id() {
        return chapter_id;
    }

    public void setChapter_id(String chapter_id) {
        this.chapter_id = chapter_id;
    }

    public String getChapter_name() {
        return chapter_name;
    }

    public void setChapter_name(String chapter_name) {
        this.chapter_name = chapter_name;
    }

    public String getPerformance_percentage() {
        return performance_percentage;
    }

    public void setPerformance_percentage(String performance_percentage) {
        this.performance_percentage = performance_percentage;
    }

    public String getMarks_obtained() {
        return marks_obtained;
    }

    public void setMarks_obtained(String marks_obtained) {
        this.marks_obtained = marks_obtained;
    }

    public String getTotal_marks() {
        return total_marks;
    }

    public void setTotal_marks(String total_marks) {
        this.total_marks = total_marks;
    }

    public String getTotal_question() {
        return total_question;
    }

    public void setTotal_question(String total_question) {
        this.total_question = total_question;
    }

    public String getCorrect_questions() {
        return correct_questions;
    }

    public void setCorrect_questions(String correct_questions) {
        this.correct_questions = correct_questions;
    }

    public String getIdeal_time() {
        return ideal_time;
    }

    public void setIdeal_time(String ideal_time) {
        this.ideal_time = ideal_time;
    }

    public String getTime_taken() {
        return time_taken;
    }

    public void setTime_taken(String time_taken) {
        this.time_taken = time_taken;
    }
}
