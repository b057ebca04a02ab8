/*
 * Wires the ten view fields of a LoadQuizAssessment screen to views in its layout, and clears them
 * again later. The one-argument constructor uses the activity window's decor view as the root and
 * passes it to the two-argument constructor. That constructor fills each field by view id and
 * required class. unbind nulls the same fields and drops the target, so it can run only once for
 * each binding.
 */
package com.Mivinex.Sysavan.quiz.activity;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.CustomSwipeViewPager;
import com.Mivinex.Sysavan.Widgets.StepIndicatorBar;

public class LoadQuizAssessment_ViewBinding implements Unbinder {
    private LoadQuizAssessment target;

    public LoadQuizAssessment_ViewBinding(LoadQuizAssessment loadQuizAssessment) {
        // The decor view is the root of the whole window, so every lookup can reach any view in
        // the activity's content.
        this(loadQuizAssessment, loadQuizAssessment.getWindow().getDecorView());
    }

    /**
     * A lookup fails when the id is not found under the given root or the view is not of the named
     * class, and the quoted field name appears in that error. The fields are assigned one after
     * another, so a failure partway through leaves the earlier fields already set.
     */
    public LoadQuizAssessment_ViewBinding(LoadQuizAssessment loadQuizAssessment, View view) {
        this.target = loadQuizAssessment;
        loadQuizAssessment.mSubjectTitle = Utils.findRequiredViewAsType(view, R.id.subject_title, "field 'mSubjectTitle'", TextView.class);
        loadQuizAssessment.mChapterTitle = Utils.findRequiredViewAsType(view, R.id.chapter_title, "field 'mChapterTitle'", TextView.class);
        loadQuizAssessment.mEndQuiz = Utils.findRequiredViewAsType(view, R.id.end_quiz, "field 'mEndQuiz'", TextView.class);
        loadQuizAssessment.mBackButton = Utils.findRequiredViewAsType(view, R.id.button_back, "field 'mBackButton'", ImageView.class);
        loadQuizAssessment.timerTxtView = Utils.findRequiredViewAsType(view, R.id.timer, "field 'timerTxtView'", TextView.class);
        loadQuizAssessment.time_remaining_txt = Utils.findRequiredViewAsType(view, R.id.time_remaining_txt, "field 'time_remaining_txt'", TextView.class);
        loadQuizAssessment.mTimeProgressBar = Utils.findRequiredViewAsType(view, R.id.time_progress, "field 'mTimeProgressBar'", ProgressBar.class);
        loadQuizAssessment.mQuestionsViewPager = Utils.findRequiredViewAsType(view, R.id.questions_viewpager, "field 'mQuestionsViewPager'", CustomSwipeViewPager.class);
        loadQuizAssessment.indicator = Utils.findRequiredViewAsType(view, R.id.step_indicator, "field 'indicator'", StepIndicatorBar.class);
        loadQuizAssessment.mHorizontalScrollView = Utils.findRequiredViewAsType(view, R.id.scrollView, "field 'mHorizontalScrollView'", HorizontalScrollView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        LoadQuizAssessment loadQuizAssessment = this.target;
        if (loadQuizAssessment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Dropping the target here is what makes a second unbind call fail at the check above.
        this.target = null;
        loadQuizAssessment.mSubjectTitle = null;
        loadQuizAssessment.mChapterTitle = null;
        loadQuizAssessment.mEndQuiz = null;
        loadQuizAssessment.mBackButton = null;
        loadQuizAssessment.timerTxtView = null;
        loadQuizAssessment.time_remaining_txt = null;
        loadQuizAssessment.mTimeProgressBar = null;
        loadQuizAssessment.mQuestionsViewPager = null;
        loadQuizAssessment.indicator = null;
        loadQuizAssessment.mHorizontalScrollView = null;
    }
}
