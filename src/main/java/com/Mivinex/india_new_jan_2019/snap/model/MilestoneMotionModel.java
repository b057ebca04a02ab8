package com.Mivinex.india_new_jan_2019.snap.model;

/**
 * A point of the milestone path (cx, cy), or the position the walker moves to (counter).
 */
public class MilestoneMotionModel {

    private float cx;
    private float cy;
    private float counter;

    public float getCx() {
        return cx;
    }

    public void setCx(float cx) {
        this.cx = cx;
    }

    public float getCy() {
        return cy;
    }

    public void setCy(float cy) {
        this.cy = cy;
    }

    public void setCounter(float counter) {
        this.counter = counter;
    }
}
