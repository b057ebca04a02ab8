package com.com.em.adapativepractice;

import com.com.em.TestEng.Question_Details;
import com.com.em.fragments.MissedKeyFragmentEm;

import java.util.ArrayList;

/**
 * A tab of the adaptive practice analysis: the answer key list shown for the questions given with
 * setData (mode 0 right, 1 wrong, 2 skipped).
 */
public class Fragment_Right_Ans_Analysis_Adaptive_Practice extends MissedKeyFragmentEm {

    private static final String[] EMPTY_TEXT = {"No Correct Answer.", "No Wrong Answer.", "No Skipped Answer."};

    private ArrayList<Question_Details> questions;
    private int mode;

    public void setData(ArrayList<Question_Details> questions, int mode) {
        this.questions = questions;
        this.mode = mode;
    }

    @Override
    public void inItView() {
        showQuestions(questions, EMPTY_TEXT[Math.max(0, Math.min(2, mode))], -1);
    }
}
