package com.Mivinex.Sysavan.materialshowcaseview;

import android.graphics.Color;
import android.graphics.Typeface;

/**
 * Look shared by the items of a MaterialShowcaseSequence: mask colour, text sizes (sp),
 * typeface and the delay (ms) before each item shows.
 */
public class ShowcaseConfig {
    int maskColor = Color.parseColor("#dd335075");
    float contentTextSize = 16;
    float buttonTextSize = 16;
    Typeface typeface;
    long delay = 0;

    public void setMaskColor(int maskColor) {
        this.maskColor = maskColor;
    }

    public void setContentTextSize(float contentTextSize) {
        this.contentTextSize = contentTextSize;
    }

    public void setButtonTextSize(float buttonTextSize) {
        this.buttonTextSize = buttonTextSize;
    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
    }

    public void setDelay(long delay) {
        this.delay = delay;
    }
}
