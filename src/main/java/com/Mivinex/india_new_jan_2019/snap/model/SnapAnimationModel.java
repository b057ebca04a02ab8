/*
 * Bundles float coordinates, three double factors and two int alpha values into one mutable
 * object, with one getter and one setter per field. Nothing here computes or checks a value. Every
 * field starts at 0 and changes only through its setter, so the calling code decides what each
 * value means and the order in which they are set.
 */
package com.Mivinex.india_new_jan_2019.snap.model;

public class SnapAnimationModel {
    /**
     * The coordinates are plain floats with no bounds. Pairs such as start_X/start_Y and
     * start_X1/start_Y1 are independent fields, so updating one axis never touches the other or
     * the other set.
     */
    private float start_X,start_Y,stop_X,stop_Y,start_X1,start_Y1,stop_X1,stop_Y1,cxnew1,cynew1,cxnew2,cynew2;
    private double factor,factor2,factor3;
    /**
     * The alpha values are stored as given and never clamped, so a caller that passes them to a
     * drawing API must keep them within the range that API accepts.
     */
    private int alphaval,alphaval1;

    public double getFactor() {
        return factor;
    }

    public void setFactor(double factor) {
        this.factor = factor;
    }

    public double getFactor2() {
        return factor2;
    }

    public void setFactor2(double factor2) {
        this.factor2 = factor2;
    }

    public double getFactor3() {
        return factor3;
    }

    public void setFactor3(double factor3) {
        this.factor3 = factor3;
    }

    public float getCynew1() {
        return cynew1;
    }

    public void setCynew1(float cynew1) {
        this.cynew1 = cynew1;
    }

    public float getCxnew1() {
        return cxnew1;
    }

    public void setCxnew1(float cxnew1) {
        this.cxnew1 = cxnew1;
    }

    public float getCynew2() {
        return cynew2;
    }

    public void setCynew2(float cynew2) {
        this.cynew2 = cynew2;
    }

    public float getCxnew2() {
        return cxnew2;
    }

    public void setCxnew2(float cxnew2) {
        this.cxnew2 = cxnew2;
    }

    /**
     * These are declared between the accessors but behave like the fields above and start at 0f.
     */
    private float snapArc1x,snapArc1y;

    public float getStart_X() {
        return start_X;
    }

    public void setStart_X(float start_X) {
        this.start_X = start_X;
    }

    public float getStart_Y() {
        return start_Y;
    }

    public void setStart_Y(float start_Y) {
        this.start_Y = start_Y;
    }

    public float getStop_X() {
        return stop_X;
    }

    public void setStop_X(float stop_X) {
        this.stop_X = stop_X;
    }

    public float getStop_Y() {
        return stop_Y;
    }

    public void setStop_Y(float stop_Y) {
        this.stop_Y = stop_Y;
    }
    public float getStart_X1() {
        return start_X1;
    }

    public void setStart_X1(float start_X1) {
        this.start_X1 = start_X1;
    }

    public float getStart_Y1() { return start_Y1; }

    public void setStart_Y1(float start_Y1) {
        this.start_Y1 = start_Y1;
    }

    public float getStop_X1() {
        return stop_X1;
    }

    public void setStop_X1(float stop_X1) {
        this.stop_X1 = stop_X1;
    }

    public float getStop_Y1() {
        return stop_Y1;
    }

    public void setStop_Y1(float stop_Y1) {
        this.stop_Y1 = stop_Y1;
    }


    public int getAlphaval() {
        return alphaval;
    }

    public void setAlphaval(int alphaval) {
        this.alphaval = alphaval;
    }

    public int getAlphaval1() {
        return alphaval1;
    }

    public void setAlphaval1(int alphaval1) {
        this.alphaval1 = alphaval1;
    }


    public float getSnapArc1x() {
        return snapArc1x;
    }

    public void setSnapArc1x(float snapArc1x) {
        this.snapArc1x = snapArc1x;
    }

    public float getSnapArc1y() {
        return snapArc1y;
    }

    public void setSnapArc1y(float snapArc1y) {
        this.snapArc1y = snapArc1y;
    }
}
