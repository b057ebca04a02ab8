/*
 * Picks the renderer for a value: LINEAR gets the linear one, and every other mode, null included,
 * gets the overdraw one.
 */
package com.com.em.OtherGraph;

import android.graphics.RectF;

class RendererFactory {

    public static Renderer getRenderer(AnimationMode mode, FitChartValue value, RectF drawingArea) {
        if (mode == AnimationMode.LINEAR) {
            return new LinearValueRenderer(drawingArea, value);
        } else {
            return new OverdrawValueRenderer(drawingArea, value);
        }
    }

}
