package com.Mivinex.indonesia.indo_lpt.GlobalAccess;

import android.graphics.Color;

/**
 * Colours for the gradients the screens build at run time from a subject's colour.
 */
public class Color_Gradient_Runtime {

    /**
     * The colour with its alpha scaled by ratio (0 to 1), e.g. 0.5f gives the colour at half its
     * opacity; red, green and blue are kept.
     */
    public static int getColorWithAlpha(int color, float ratio) {
        int alpha = Math.round(Color.alpha(color) * ratio);
        return Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color));
    }
}
