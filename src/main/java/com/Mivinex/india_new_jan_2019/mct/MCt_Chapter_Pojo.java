/*
 * Holds two int counters for a chapter, a correct-answer count and an occurrence count, through
 * plain getters and setters; both start at zero.
 */
package com.Mivinex.india_new_jan_2019.mct;

public class MCt_Chapter_Pojo {

    private int correct_ans_count;

    public int getCorrect_ans_count() {
        return correct_ans_count;
    }

    public void setCorrect_ans_count(int correct_ans_count) {
        this.correct_ans_count = correct_ans_count;
    }

    public int getOccurences() {
        return occurences;
    }

    public void setOccurences(int occurences) {
        this.occurences = occurences;
    }

    private int occurences;

}
