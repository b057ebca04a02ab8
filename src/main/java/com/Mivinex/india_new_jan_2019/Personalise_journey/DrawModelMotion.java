/*
 * Holds one curve's data as plain mutable fields with paired getters and setters: the four control
 * points of a cubic Bezier, plus counter, alpha, radius, n, random offsets and size values. No
 * setter checks or changes its input. Every field is zero after the empty constructor, so an
 * instance whose points are never set collapses to the origin when drawn.
 */
package com.Mivinex.india_new_jan_2019.Personalise_journey;

public class DrawModelMotion {


    private float BzSize;
    /**
     * CustomPathView weights P0 by (1-t)^3 and P3 by t^3, so the curve starts at P0 when t = 0 and
     * ends at P3 when t = 1. P1 and P2 only pull the curve toward them and in general are not
     * passed through.
     */
    private float P0x;
    private float P0y;
    private float P1x;
    private float P1y;
    private float P2x;
    private float P2y;
    private float P3x;
    private float P3y;
    private float RandomX;
    private float RandomY;
    private float alexWidth;
    private float alexHeight;
    private float radius,n;
    private int counter,alpha;



    public DrawModelMotion()
    {

    }

    public int getAlpha() {
        return alpha;
    }

    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    public int getCounter() {
        return counter;
    }

    public void setCounter(int counter) {
        this.counter = counter;
    }

    public float getN() {
        return n;
    }

    public void setN(float n) {
        this.n = n;
    }

    public float getP0x() {
        return P0x;
    }

    public void setP0x(float p0x) {
        P0x = p0x;
    }

    public float getP0y() {
        return P0y;
    }

    public void setP0y(float p0y) {
        P0y = p0y;
    }

    public float getP1x() {
        return P1x;
    }

    public void setP1x(float p1x) {
        P1x = p1x;
    }

    public float getP1y() {
        return P1y;
    }

    public void setP1y(float p1y) {
        P1y = p1y;
    }

    public float getP2x() {
        return P2x;
    }

    public void setP2x(float p2x) {
        P2x = p2x;
    }

    public float getP2y() {
        return P2y;
    }

    public void setP2y(float p2y) {
        P2y = p2y;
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

    public float getRadius() {
        return radius;
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    public float getRandomX() {
        return RandomX;
    }

    public void setRandomX(float randomX) {
        RandomX = randomX;
    }

    public float getRandomY() {
        return RandomY;
    }

    public void setRandomY(float randomY) {
        RandomY = randomY;
    }

    public float getBzSize() {
        return BzSize;
    }

    public void setBzSize(float bzSize) {
        BzSize = bzSize;
    }

    public float getAlexHeight() {
        return alexHeight;
    }

    public void setAlexHeight(float alexHeight) {
        this.alexHeight = alexHeight;
    }

    public float getAlexWidth() {
        return alexWidth;
    }

    public void setAlexWidth(float alexWidth) {
        this.alexWidth = alexWidth;
    }
}
