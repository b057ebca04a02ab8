package com.com.em.OtherGraph;

import android.graphics.RectF;

/**
 * What every renderer shares: the area the chart's ring is drawn in and the value it draws.
 */
abstract class BaseRenderer {

    private final RectF drawingArea;
    private final FitChartValue value;

    BaseRenderer(RectF drawingArea, FitChartValue value) {
        this.drawingArea = drawingArea;
        this.value = value;
    }

    protected RectF getDrawingArea() {
        return drawingArea;
    }

    protected FitChartValue getValue() {
        return value;
    }
}
