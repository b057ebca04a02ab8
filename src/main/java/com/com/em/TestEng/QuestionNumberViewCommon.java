package com.com.em.TestEng;

import android.content.Context;

import java.util.ArrayList;

/**
 * The question numbers strip of the common test screen.
 */
public class QuestionNumberViewCommon extends QuestionNumberView {

    public QuestionNumberViewCommon(ArrayList<Question_Details> questions, Context context, IITJEECommonTestActivity testActivity, int currentQquestionNumber) {
        super(questions, context, testActivity, currentQquestionNumber);
    }
}
