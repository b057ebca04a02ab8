package com.selvivex;

import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;

/**
 * This interface represents a Target to be highlighted.
 * You may want to use this interface to customize desired targets.
 */
public interface Target {
    int getViewTop();

    int getViewBottom();

    int getViewLeft();

    int getViewRight();

    int getViewWidth();

    int getViewHeight();

    /**
     * The highlighted view itself; the int getters above give its edges and size.
     */
    View getView();

    Rect getRect();

    Point getPoint();
}
