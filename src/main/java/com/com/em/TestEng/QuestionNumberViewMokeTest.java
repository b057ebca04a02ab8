package com.com.em.TestEng;

import android.content.Context;

import java.util.ArrayList;

/**
 * The question numbers strip of the mock test screen.
 */
public class QuestionNumberViewMokeTest extends QuestionNumberView {

    public QuestionNumberViewMokeTest(ArrayList<Question_Details> questions, Context context, IITJEEMokeTestTakeTestActivity testActivity, int currentQquestionNumber) {
        super(questions, context, testActivity, currentQquestionNumber);
    }
}
