/*
 * Draws one value's arc from the top of the circle, growing with progress; maxSweepAngle is
 * ignored.
 */
package com.com.em.OtherGraph;

import android.graphics.Path;
import android.graphics.RectF;

class OverdrawValueRenderer extends BaseRenderer implements Renderer {

    public OverdrawValueRenderer(RectF drawingArea, FitChartValue value) {
        super(drawingArea, value);
    }

    @Override
    public Path buildPath(float progress, float maxSweepAngle) {
        // Subtracting -90 measures from 12 o'clock: start 0, sweep 90, progress 0.5 gives (0 + 90
        // + 90) * 0.5 = 90 degrees.
        float angle = (getValue().getStartAngle() + getValue().getSweepAngle()
                - -90.0F) * progress;

        Path path = new Path();
        path.addArc(getDrawingArea(), -90.0F, angle);
        return path;
    }

}
