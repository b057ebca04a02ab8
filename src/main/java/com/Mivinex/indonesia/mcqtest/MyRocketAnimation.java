package com.Mivinex.indonesia.mcqtest;

import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Flight of the rocket on the MCQ screen from (xFrom, yFrom) to (xTo, yTo), in pixels relative to
 * the view's place: it drifts sideways at an even pace and climbs faster as it goes, like a rocket
 * picking up speed.
 */
public class MyRocketAnimation extends Animation {

    private final float xFrom, xTo, yFrom, yTo;

    public MyRocketAnimation(int xFrom, int xTo, int yFrom, int yTo) {
        this.xFrom = xFrom;
        this.xTo = xTo;
        this.yFrom = yFrom;
        this.yTo = yTo;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        float dx = xFrom + (xTo - xFrom) * interpolatedTime;
        float dy = yFrom + (yTo - yFrom) * interpolatedTime * interpolatedTime;
        t.getMatrix().setTranslate(dx, dy);
    }
}
