/*
 * One labelled item with public count, color and percent fields; label starts null and the numbers
 * start at zero.
 */
package com.mellaren.sun.mivinex.db.beans;

public class PieDetailsItem {
    public String label;
    public int count;
    public int color;
    public float percent;
}
