/*
 * Holds performance results for one question type or difficulty level: a question type, colors,
 * question counts by outcome, total and obtained scores, and a difficulty id. The counts appear in
 * two parallel field sets, singular names (total_question, correct_question and so on) and plural
 * names (total_questions, correct_questions and so on). Each set has its own accessors, and the
 * camel-case accessors reach the singular set. Which set holds data depends on how the object was
 * built, so readers must use the accessors that match the writer.
 */
package com.Mivinex.Sysavan.TestReports.models;

import java.io.Serializable;

public class ModelPerfromanceDifficultyForCreateTest implements Serializable {
    /**
     * difficulty_id and score_obtained are primitives, so an object from the no-argument
     * constructor reports 0 and 0.0 rather than null.
     */
    private int difficulty_id;
    private double score_obtained;

    /**
     * Sets the singular count fields, get_score, question_type, subject_color and total_score to
     * empty strings. color_code and the plural fields, including partial_questions, stay null.
     */
    public ModelPerfromanceDifficultyForCreateTest() {
        this.total_score = "";
        this.get_score = "";
        this.question_type = "";
        this.subject_color = "";
        this.total_question = "";
        this.correct_question = "";
        this.incorrect_question = "";
        this.skipped_question = "";
        this.partial_question = "";
    }

    private String total_score = "";
    private String get_score = "";
    private String question_type = "";
    private String subject_color = "";
    private String total_question = "";
    private String correct_question = "";
    private String incorrect_question = "";
    private String skipped_question = "";
    private String partial_question = "";

    /**
     * Writes the plural count fields and color_code, not the singular ones. On such an object
     * getTotalQuestions, getCorrectQuestions, getSkippedQuestions and getInCorrectQuestions return
     * empty strings, while getTotal_questions and its siblings return the passed values.
     * get_score, subject_color, partial_questions and partial_question are not arguments, so they
     * keep their defaults, null or empty.
     */
    public ModelPerfromanceDifficultyForCreateTest(String question_type, String color_code, String total_questions, String correct_questions, String incorrect_questions, String skipped_questions, String total_score, int difficulty_id, double score_obtained) {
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

    public String getColor_code() {
        return color_code;
    }

    public void setColor_code(String color_code) {
        this.color_code = color_code;
    }

    /**
     * color_code is separate from subject_color, and the full constructor fills only color_code.
     */
    private String color_code;

    public String getTotal_questions() {
        return total_questions;
    }
    public void setTotal_questions(String total_questions) {
        this.total_questions = total_questions;
    }

    private String total_questions;

    public String getCorrect_questions() {
        return correct_questions;
    }

    public void setCorrect_questions(String correct_questions) {
        this.correct_questions = correct_questions;
    }

    private String correct_questions;

    public String getIncorrect_questions() {
        return incorrect_questions;
    }

    public void setIncorrect_questions(String incorrect_questions) {
        this.incorrect_questions = incorrect_questions;
    }

    private String incorrect_questions;

    public String getSkipped_questions() {
        return skipped_questions;
    }

    public void setSkipped_questions(String skipped_questions) {
        this.skipped_questions = skipped_questions;
    }

    private String skipped_questions;

    public String getPartial_questions() {
        return partial_questions;
    }

    public void setPartial_questions(String partial_questions) {
        this.partial_questions = partial_questions;
    }

    /**
     * No constructor argument sets partial_questions, so it is null unless setPartial_questions
     * runs; partial_question, the singular name, is a different field.
     */
    private String partial_questions;

    public double getScore_obtained() {
        return score_obtained;
    }

    public void setScore_obtained(double score_obtained) {
        this.score_obtained = score_obtained;
    }

    public int getDifficulty_id() {
        return difficulty_id;
    }

    public void setDifficulty_id(int difficulty_id) {
        this.difficulty_id = difficulty_id;
    }

    public String getTotal_question() {
        return total_question;
    }

    public void setTotal_question(String total_question) {
        this.total_question = total_question;
    }

    public String getCorrect_question() {
        return correct_question;
    }

    public void setCorrect_question(String correct_question) {
        this.correct_question = correct_question;
    }

    public String getIncorrect_question() {
        return incorrect_question;
    }

    public void setIncorrect_question(String incorrect_question) {
        this.incorrect_question = incorrect_question;
    }

    public String getSkipped_question() {
        return skipped_question;
    }

    public void setSkipped_question(String skipped_question) {
        this.skipped_question = skipped_question;
    }

    public String getPartial_question() {
        return partial_question;
    }

    public void setPartial_question(String partial_question) {
        this.partial_question = partial_question;
    }

    public String getTotal_score() {
        return total_score;
    }

    public void setTotal_score(String total_score) {
        this.total_score = total_score;
    }

    public String getGet_score() {
        return get_score;
    }

    public void setGet_score(String get_score) {
        this.get_score = get_score;
    }

    public String getQuestion_type() {
        return question_type;
    }

    public void setQuestion_type(String question_type) {
        this.question_type = question_type;
    }

    public String getSubject_color() {
        return subject_color;
    }

    public void setSubject_color(String subject_color) {
        this.subject_color = subject_color;
    }

    /**
     * Reads total_question, the singular field also behind getTotal_question, so both getters
     * always return the same value.
     */
    public String getTotalQuestions() {
        return this.total_question;
    }

    public void setTotalQuestions(String total_questions) {
        this.total_question = total_questions;
    }

    public String getCorrectQuestions() {
        return this.correct_question;
    }

    public void setCorrectQuestions(String correct_questions) {
        this.correct_question = correct_questions;
    }

    public String getSkippedQuestions() {
        return this.skipped_question;
    }

    public void setSkippedQuestions(String skipped_questions) {
        this.skipped_question = skipped_questions;
    }

    /**
     * Reads the same singular field as getIncorrect_question; the capital C in the name does not
     * select a different field.
     */
    public String getInCorrectQuestions() {
        return this.incorrect_question;
    }

    public void setInCorrectQuestions(String incorrect_questions) {
        this.incorrect_question = incorrect_questions;
    }
}
