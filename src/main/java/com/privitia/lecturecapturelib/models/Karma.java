/*
 * Holds one karma entry: a category string, points as a long, and total, X and Y as ints. Each
 * getter returns its field unchanged.
 */
package com.privitia.lecturecapturelib.models;

import androidx.annotation.Keep;

@Keep
public class Karma {

    String category;
    long points;
    int total;
    /**
     * The upper-case names X and Y are also the default JSON keys. setX and setY take lower-case
     * parameters, so they can assign without "this." because the names differ only by case.
     */
    int X;
    int Y;

    public String getCategory() {
        return category;
    }

    public long getPoints() {
        return points;
    }

    public int getTotal() {
        return total;
    }

    public int getX() {
        return X;
    }

    public int getY() {
        return Y;
    }

    public void setCategory( String category ) {
        this.category = category;
    }

    public void setPoints( long points ) {
        this.points = points;
    }

    public void setTotal( int total ) {
        this.total = total;
    }

    public void setX( int x ) {
        X = x;
    }

    public void setY( int y ) {
        Y = y;
    }
}
