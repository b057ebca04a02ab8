/*
 * Holds a correct, incorrect and skipped count for one score series. Each count is a string that
 * callers must parse before drawing or summing, and is null until set.
 */
package com.Mivinex.india_new_jan_2019.eyse.eyseReport.models;

/**
 * model for difficulty wise score for drawing graph module
 */
public class DifficultyWiseScoreModel {
    /**
     * Nothing ties the three counts together, and no check here keeps them consistent with a
     * total.
     */
    private String correct_answers;
    private String incorrect_answers;
    private String skipped_questions;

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
}
