package com.Mivinex.Sysavan.ChartLib.model;

/**
 * How a line's points are drawn: a filled circle, a filled square, or a ring.
 */
public enum ValueShape {
    CIRCLE, SQUARE, STROKE_CIRCLE
}
