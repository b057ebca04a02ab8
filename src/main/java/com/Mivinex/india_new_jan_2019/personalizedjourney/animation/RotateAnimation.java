package com.Mivinex.india_new_jan_2019.personalizedjourney.animation;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * Turns a view once around its centre per duration, built step by step:
 * create().with(view).setRepeatCount(..).setRepeatMode(..).setDuration(..).start().
 */
public class RotateAnimation {

    private View view;
    private int repeatCount;
    private int repeatMode;
    private long duration;

    public static RotateAnimation create() {
        return new RotateAnimation();
    }

    public RotateAnimation with(View view) {
        this.view = view;
        return this;
    }

    public RotateAnimation setRepeatCount(int repeatCount) {
        this.repeatCount = repeatCount;
        return this;
    }

    public RotateAnimation setRepeatMode(int repeatMode) {
        this.repeatMode = repeatMode;
        return this;
    }

    public RotateAnimation setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    public void start() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.ROTATION, 0f, 360f);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(repeatCount);
        animator.setRepeatMode(repeatMode);
        animator.setDuration(duration);
        animator.start();
    }
}
