/*
 * Stores eighteen float values as named x/y pairs, each with a getter and setter and no other
 * logic. All start at 0f and change only through their setters, so the object is a mutable
 * container whose meaning comes from its callers.
 */
package com.Mivinex.india_new_jan_2019.snap.model;

public class Snapmodel {
    /**
     * The sp series has pairs for indices 0, 1, 2, 4, 5 and 6 but none for 3. P0, P3 and PX/PY are
     * separate from that series, so calling the wrong accessor silently reads or writes another
     * point.
     */
    private float P0x,P0y,P3x,P3y,PX,PY,spP0x,spP0y,spP1x,spP1y,spP2x,spP2y,spP4x,spP4y,spP5x,spP5y,spP6x,spP6y;

    public float getSpP0x() {
        return spP0x;
    }

    public void setSpP0x(float spP0x) {
        this.spP0x = spP0x;
    }

    public float getSpP0y() {
        return spP0y;
    }

    public void setSpP0y(float spP0y) {
        this.spP0y = spP0y;
    }

    public float getSpP1x() {
        return spP1x;
    }

    public void setSpP1x(float spP1x) {
        this.spP1x = spP1x;
    }

    public float getSpP1y() {
        return spP1y;
    }

    public void setSpP1y(float spP1y) {
        this.spP1y = spP1y;
    }

    public float getSpP2x() {
        return spP2x;
    }

    public void setSpP2x(float spP2x) {
        this.spP2x = spP2x;
    }

    public float getSpP2y() {
        return spP2y;
    }

    public void setSpP2y(float spP2y) {
        this.spP2y = spP2y;
    }

    public float getSpP4x() {
        return spP4x;
    }

    public void setSpP4x(float spP4x) {
        this.spP4x = spP4x;
    }

    public float getSpP4y() {
        return spP4y;
    }

    public void setSpP4y(float spP4y) {
        this.spP4y = spP4y;
    }

    public float getSpP5x() {
        return spP5x;
    }

    public void setSpP5x(float spP5x) {
        this.spP5x = spP5x;
    }

    public float getSpP5y() {
        return spP5y;
    }

    public void setSpP5y(float spP5y) {
        this.spP5y = spP5y;
    }

    public float getSpP6x() {
        return spP6x;
    }

    public void setSpP6x(float spP6x) {
        this.spP6x = spP6x;
    }

    public float getSpP6y() {
        return spP6y;
    }

    public void setSpP6y(float spP6y) {
        this.spP6y = spP6y;
    }

    public float getP0x() {
        return P0x;
    }

    /**
     * The parameter is lower-case p0x, so the plain assignment reaches the capitalised field
     * without this; the P0y, P3x and P3y setters work the same way.
     */
    public void setP0x(float p0x) {
        P0x = p0x;
    }

    public float getP0y() {
        return P0y;
    }

    public void setP0y(float p0y) {
        P0y = p0y;
    }

    public float getP3x() {
        return P3x;
    }

    public void setP3x(float p3x) {
        P3x = p3x;
    }

    public float getP3y() {
        return P3y;
    }

    public void setP3y(float p3y) {
        P3y = p3y;
    }

    public float getPX() {
        return PX;
    }

    /**
     * The parameter here has the same name as the field, so this is required; without it the
     * assignment would only change the parameter.
     */
    public void setPX(float PX) {
        this.PX = PX;
    }

    public float getPY() {
        return PY;
    }

    public void setPY(float PY) {
        this.PY = PY;
    }
}
