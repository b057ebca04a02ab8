package com.Mivinex.Sysavan.Models;

/**
 * Public fields with no checks. percent and count are not kept consistent with each other here.
 */
public class PieDetailsItem {//pie chart slice

public int color;
public float percent;
public String label;
public int count;
}
