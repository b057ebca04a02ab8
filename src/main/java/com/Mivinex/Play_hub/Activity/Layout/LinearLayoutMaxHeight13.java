/*
 * LinearLayoutCompat whose height is capped at maxH through an AT_MOST spec. setupMaxHeight sets
 * maxH to the screen height / 6.5 and sets a minimum height of screen height / 13.
 */
package com.Mivinex.Play_hub.Activity.Layout;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.Mivinex.Play_hub.Activity.Activity_h.ActivityBase;
import com.Mivinex.Sysavan.Utils;

public class LinearLayoutMaxHeight13 extends LinearLayoutCompat {

    public LinearLayoutMaxHeight13(Context context) {
        super(context);
    }

    public LinearLayoutMaxHeight13(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public LinearLayoutMaxHeight13(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setupMaxHeight(ActivityBase argActivityBase) {
        Point ds = Utils.getScreenSize(argActivityBase);
        maxH = Math.round(ds.y / 6.5f);
        // A 1300-pixel screen gives a cap of 200 and a minimum of 100.
        setMinimumHeight(Math.round(ds.y / 13f));
    }

    /**
     * Stays 0 until setupMaxHeight runs, and the parent's height spec is replaced, not combined.
     */
    int maxH;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxH, MeasureSpec.AT_MOST);

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
