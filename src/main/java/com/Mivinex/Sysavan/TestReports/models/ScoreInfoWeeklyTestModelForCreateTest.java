/*
 * Carries the score summary of one test attempt: question counts by outcome, marks obtained and
 * maximum marks. The two constructors differ in argument count and in the declared type of the
 * score, and only the seven-argument one sets total_question.
 */
package com.Mivinex.Sysavan.TestReports.models;

import java.io.Serializable;

public class ScoreInfoWeeklyTestModelForCreateTest implements Serializable{
    /**
     * No check ties the correct, incorrect, partial and skipped counts to each other or to
     * total_question.
     */
    private int partial_correct;
    /**
     * Stored as a double so fractional marks fit. The seven-argument constructor takes an int and
     * widens it, so a score of 42 is kept as 42.0.
     */
    private double score_obtained;
    private int total_score;
    private int correct_que;
    private int incorrect_que;
    private int skipped_que;
    private int total_question;

    /**
     * Chosen for seven arguments; the int score is widened to double on assignment.
     */
    public ScoreInfoWeeklyTestModelForCreateTest(int partial_correct, int score_obtained, int total_score, int correct_que, int incorrect_que, int skipped_que, int total_question) {
        this.partial_correct = partial_correct;
        this.score_obtained = score_obtained;
        this.total_score = total_score;
        this.correct_que = correct_que;
        this.incorrect_que = incorrect_que;
        this.skipped_que = skipped_que;
        this.total_question = total_question;
    }

    public int getTotal_question() {
        return total_question;
    }

    public void setTotal_question(int total_question) {
        this.total_question = total_question;
    }

    /**
     * Chosen for six arguments, whether the score is an int or a double. total_question is left at
     * 0, so getTotal_question returns 0 unless setTotal_question is called.
     */
    public ScoreInfoWeeklyTestModelForCreateTest(int partial_correct, double score_obtained, int total_score, int correct_que, int incorrect_que, int skipped_que) {
        this.partial_correct = partial_correct;
        this.score_obtained = score_obtained;
        this.total_score = total_score;
        this.correct_que = correct_que;
        this.incorrect_que = incorrect_que;
        this.skipped_que = skipped_que;
    }

    public int getPartial_correct() {
        return partial_correct;
    }

    public void setPartial_correct(int partial_correct) {
        this.partial_correct = partial_correct;
    }

    public double getScore_obtained() {
        return score_obtained;
    }

    public void setScore_obtained(double score_obtained) {
        this.score_obtained = score_obtained;
    }

    public int getTotal_score() {
        return total_score;
    }

    public void setTotal_score(int total_score) {
        this.total_score = total_score;
    }

    public int getCorrect_que() {
        return correct_que;
    }

    public void setCorrect_que(int correct_que) {
        this.correct_que = correct_que;
    }

    public int getIncorrect_que() {
        return incorrect_que;
    }

    public void setIncorrect_que(int incorrect_que) {
        this.incorrect_que = incorrect_que;
    }

    public int getSkipped_que() {
        return skipped_que;
    }

    public void setSkipped_que(int skipped_que) {
        this.skipped_que = skipped_que;
    }
}
