package com.Mivinex.india_new_jan_2019.school_at_home.calendar;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * The part of the month calendar that folds away: collapse() shrinks it to nothing and expand()
 * opens it to its full height again, each as a short height animation.
 */
public class ExpandableCalendarLayout extends LinearLayout {

    private static final long DURATION = 300;
    private ValueAnimator animator;

    public ExpandableCalendarLayout(Context context) {
        super(context);
    }

    public ExpandableCalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void collapse() {
        animateHeight(getHeight(), 0, View.GONE);
    }

    public void expand() {
        setVisibility(View.VISIBLE);
        int width = ((View) getParent()).getWidth();
        measure(MeasureSpec.makeMeasureSpec(Math.max(width, 0), width > 0 ? MeasureSpec.EXACTLY : MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        animateHeight(0, getMeasuredHeight(), View.VISIBLE);
    }

    private void animateHeight(int from, final int to, final int endVisibility) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofInt(from, to);
        animator.setDuration(DURATION);
        animator.addUpdateListener(animation -> {
            ViewGroup.LayoutParams params = getLayoutParams();
            params.height = (int) animation.getAnimatedValue();
            setLayoutParams(params);
            if (animation.getAnimatedFraction() >= 1f) {
                params.height = endVisibility == View.VISIBLE ? ViewGroup.LayoutParams.WRAP_CONTENT : 0;
                setLayoutParams(params);
                setVisibility(endVisibility);
            }
        });
        animator.start();
    }
}
