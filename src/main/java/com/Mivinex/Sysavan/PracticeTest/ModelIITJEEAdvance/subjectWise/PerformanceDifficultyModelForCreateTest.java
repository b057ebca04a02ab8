/*
 * Holds results for one question type within a subject: question counts as strings, total score as
 * an int and obtained score as a double. The two filling constructors each set a different extra
 * field. The first sets difficulty_id and leaves partial_questions null; the second sets
 * partial_questions and leaves difficulty_id at 0. The no-argument constructor leaves every field
 * at its default for later setters. Lists of these objects sit in each
 * SubjectWiseReportModelForCreateTest.
 */
package com.Mivinex.Sysavan.PracticeTest.ModelIITJEEAdvance.subjectWise;

import java.io.Serializable;

public class PerformanceDifficultyModelForCreateTest implements Serializable {

    private String question_type;
    private String color_code;
    private String total_questions;
    private String correct_questions;
    private String incorrect_questions;
    private String skipped_questions;
    /**
     * An int, while score_obtained is a double, so an obtained value such as 12.5 against a total
     * of 20 fits, but the total itself cannot be fractional.
     */
    private int total_score;
    /**
     * Stays 0 when the constructor taking partial_questions or the empty constructor is used, so 0
     * cannot be told apart from a real id of 0.
     */
    private int difficulty_id;

    public int getDifficulty_id() {
        return difficulty_id;
    }

    public void setDifficulty_id(int difficulty_id) {
        this.difficulty_id = difficulty_id;
    }

    private double score_obtained;
    /**
     * Stays null unless the constructor taking partial_questions or its setter is used.
     */
    private String partial_questions;


    /**
     * Ends with total_score, difficulty_id and score_obtained; the two adjacent ints mean swapping
     * total_score and difficulty_id compiles silently.
     */
    public PerformanceDifficultyModelForCreateTest(String question_type, String color_code, String total_questions, String correct_questions, String incorrect_questions, String skipped_questions, int total_score, int difficulty_id, double score_obtained) {
        this.question_type = question_type;
        this.color_code = color_code;
        this.total_questions = total_questions;
        this.correct_questions = correct_questions;
        this.incorrect_questions = incorrect_questions;
        this.skipped_questions = skipped_questions;
        this.total_score = total_score;
        this.difficulty_id = difficulty_id;
        this.score_obtained = score_obtained;
    }

    /**
     * Takes partial_questions as the seventh argument, right after skipped_questions, and leaves
     * difficulty_id at 0. Java tells the two nine-argument constructors apart by that seventh
     * argument, a String here and an int in the other.
     */
    public PerformanceDifficultyModelForCreateTest(String question_type, String color_code, String total_questions, String correct_questions, String incorrect_questions, String skipped_questions, String partial_questions, int total_score, double score_obtained) {
        this.question_type = question_type;
        this.color_code = color_code;
        this.total_questions = total_questions;
        this.correct_questions = correct_questions;
        this.incorrect_questions = incorrect_questions;
        this.skipped_questions = skipped_questions;
        this.partial_questions = partial_questions;
        this.total_score = total_score;
        this.score_obtained = score_obtained;
    }

    public PerformanceDifficultyModelForCreateTest() {
    }

    public String getQuestion_type() {
        return question_type;
    }

    public void setQuestion_type(String question_type) {
        this.question_type = question_type;
    }

    public String getColor_code() {
        return color_code;
    }

    public void setColor_code(String color_code) {
        this.color_code = color_code;
    }

    public String getTotal_questions() {
        return total_questions;
    }

    public void setTotal_questions(String total_questions) {
        this.total_questions = total_questions;
    }

    public String getCorrect_questions() {
        return correct_questions;
    }

    public void setCorrect_questions(String correct_questions) {
        this.correct_questions = correct_questions;
    }

    public String getIncorrect_questions() {
        return incorrect_questions;
    }

    public void setIncorrect_questions(String incorrect_questions) {
        this.incorrect_questions = incorrect_questions;
    }

    public String getSkipped_questions() {
        return skipped_questions;
    }

    public void setSkipped_questions(String skipped_questions) {
        this.skipped_questions = skipped_questions;
    }

    public String getPartial_questions() {
        return partial_questions;
    }

    public void setPartial_questions(String partial_questions) {
        this.partial_questions = partial_questions;
    }

    public int getTotal_score() {
        return total_score;
    }

    public void setTotal_score(int total_score) {
        this.total_score = total_score;
    }


    public double getScore_obtained() {
        return score_obtained;
    }

    public void setScore_obtained(double score_obtained) {
        this.score_obtained = score_obtained;
    }
}
