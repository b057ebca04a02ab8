/*
 * Draws one value's arc in linear mode, cut off at the sweep angle the animation has reached; the
 * progress argument is not used.
 */
package com.com.em.OtherGraph;

import android.graphics.Path;
import android.graphics.RectF;

class LinearValueRenderer extends BaseRenderer implements Renderer {

    public LinearValueRenderer(RectF drawingArea, FitChartValue value) {
        super(drawingArea, value);
    }

    @Override
    public Path buildPath(float progress, float maxSweepAngle) {
        // A value whose start lies beyond the reached angle gets null, meaning nothing is drawn
        // for it yet.
        if (getValue().getStartAngle() <= maxSweepAngle) {
            Path path = new Path();
            float maxAngle = calculateSweepAngle(maxSweepAngle, getValue());
            path.addArc(getDrawingArea(), getValue().getStartAngle(), maxAngle);
            return path;
        }
        return null;
    }

    private float calculateSweepAngle(float sweepAngle, FitChartValue value) {
        // Clips the arc end: start 30, sweep 60, limit 50 gives 50 - 30 = 20 degrees.
        if (value.getStartAngle() + value.getSweepAngle() > sweepAngle) {
            return sweepAngle - value.getStartAngle();
        } else {
            return value.getSweepAngle();
        }
    }
}
