package com.Mivinex.Sysavan.Widgets;

import android.graphics.Rect;

/**
 * Centre and radius of a round step tab, in px.
 */
public class Point {
    private float x;
    private float y;
    private float radius;

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }

    public float getRadius() {
        return radius;
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    /** The square the circle fits in, for hit tests. */
    public Rect getRect() {
        return new Rect((int) (x - radius), (int) (y - radius), (int) (x + radius), (int) (y + radius));
    }
}
