package com.Mivinex.india_new_jan_2019.snap.milestone;

/**
 * The height the milestone walker has reached while it is animated; the path view reads it to
 * draw the walked part.
 */
public class AnimationValue {

    private int y;

    public int getY() {
        return y;
    }

    public void setY(int y) {
        this.y = y;
    }
}
