/*
 * Holds a subject's score summary as six ints: total score, the correct, incorrect, skipped and
 * partial counts, and score obtained. Unlike PerformanceDifficultyModelForCreateTest,
 * score_obtained here is an int, so a fractional score cannot be stored, and no check ties the
 * counts to each other or to a range.
 */
package com.Mivinex.Sysavan.PracticeTest.ModelIITJEEAdvance.subjectWise;

import java.io.Serializable;

public class ScoreInfoModelForCreateTest implements Serializable {

    private int total_score;
    private int correct_que;
    private int incorrect_que;
    private int skipped_que;
    private int partial_que;
    private int score_obtained;

    /**
     * All six arguments are ints in the order total, correct, incorrect, skipped, partial,
     * obtained; reordering them at a call site compiles silently.
     */
    public ScoreInfoModelForCreateTest(int total_score, int correct_que, int incorrect_que, int skipped_que, int partial_que, int score_obtained) {
        this.total_score = total_score;
        this.correct_que = correct_que;
        this.incorrect_que = incorrect_que;
        this.skipped_que = skipped_que;
        this.partial_que = partial_que;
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

    public int getPartial_que() {
        return partial_que;
    }

    public void setPartial_que(int partial_que) {
        this.partial_que = partial_que;
    }

    public int getScore_obtained() {
        return score_obtained;
    }

    public void setScore_obtained(int score_obtained) {
        this.score_obtained = score_obtained;
    }
}
