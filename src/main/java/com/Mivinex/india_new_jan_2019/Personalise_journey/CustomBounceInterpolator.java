/*
 * Turns animation time into bouncing progress: one minus a rectified cosine, scaled by an envelope
 * that falls from 1 to 0, so the output runs from 0 to 1.
 */
package com.Mivinex.india_new_jan_2019.Personalise_journey;

import android.view.animation.Interpolator;

public class CustomBounceInterpolator implements Interpolator {

    private int mBounces;
    private double mEnergy;

    public CustomBounceInterpolator() {
        this(1);
    }

    public CustomBounceInterpolator(int bounces) {
        this(bounces, .4);
    }

    public CustomBounceInterpolator(int bounces, double energy) {
        mBounces = bounces;
        mEnergy = energy + .5;
    }

    @Override
    public float getInterpolation(float time) {
        // model damped sin
        return (float) (1 - Math.abs(Math.cos(10.0f * time * mBounces / Math.PI)) * getCurveAdjustment(time));
    }

    /**
     * With the default stored energy of 0.9, time 0.5 gives 1 - (0.45 + 0.25) = 0.3.
     */
    private double getCurveAdjustment(double normalx) {
        return -((1 - normalx) * 2 * normalx * mEnergy + normalx * normalx) + 1;
    }
}
