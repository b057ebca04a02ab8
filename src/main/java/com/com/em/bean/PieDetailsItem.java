/*
 * Public fields for a colour, label, percent and count, with no accessors.
 */
package com.com.em.bean;

public class PieDetailsItem {

    public int color;

    public String label;

    public float percent;

    public int count;
}
