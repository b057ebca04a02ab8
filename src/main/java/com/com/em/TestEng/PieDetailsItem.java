package com.com.em.TestEng;

/**
 * A plain holder whose public fields stay unset until assigned.
 */
public class PieDetailsItem {
    public PieDetailsItem(){

    }
    /**
     * label of the item
     */
    public String label;
    /**
     * calculated value of item in percent
     */
    public float percent;
    /**
     * color of item
     */
    public int color;
    /**
     * count of detail item
     */
    public int count;
}
