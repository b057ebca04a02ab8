/*
 * Turns an animation fraction into an output by linear interpolation between evenly spaced sample
 * values, returning exactly 0 and 1 at or beyond the ends.
 */
package com.Mivinex.Sysavan.Utility;

import android.view.animation.Interpolator;

abstract class LookupTableInterpolator implements Interpolator {
    private final float[] mValues;
    private final float mStepSize;

    public LookupTableInterpolator(float[] values) {
        mValues = values;
        mStepSize = 1f / (mValues.length - 1);
    }

    @Override
    public float getInterpolation(float input) {

        if (input >= 1.0f) {
            return 1.0f;
        }
        if (input <= 0f) {
            return 0f;
        }
        // With five values the step is 0.25; input 0.6 gives position 2 and weight 0.4, so the
        // result is values[2] plus 0.4 of the gap to values[3]; min keeps position+1 inside the
        // array.
        int position = Math.min((int) (input * (mValues.length - 1)), mValues.length - 2);
        float quantized = position * mStepSize;
        float difference = input - quantized;
        float weight = difference / mStepSize;
        return mValues[position] + weight * (mValues[position + 1] - mValues[position]);

    }

}
