/*
 * Carries rank figures for one subject at three scopes: overall (total_rank, get_rank, percentile,
 * accuracy), batch-wise and class-wise. The ten-argument constructor fills all three scopes. The
 * four-argument constructor fills only the overall figures and leaves the six batch and class
 * fields at 0, which reads the same as a real zero. Like the other report models it implements
 * Serializable and stores plain values with no range checks.
 */
package com.Mivinex.Sysavan.PracticeTest.ModelIITJEEAdvance.subjectWise;

import java.io.Serializable;

public class RankInfoModelForCreateTest implements Serializable {
    private int total_rank;
    private int get_rank;
    private double percentile;
    private double accuracy;
    private int batchWiseTotalRank;
    private int batchWiseGetRank;
    /**
     * An int, unlike the double percentile, so a value such as 87.5 must be rounded or cut by the
     * caller before it is stored here; classWisePercentile works the same way.
     */
    private int batchWisePercentile;
    private int classWiseTotalRank;
    private int classWiseGetRank;
    private int classWisePercentile;

    /**
     * Arguments run overall, then batch, then class, and each scope lists total, get, percentile
     * in that order. Eight of the ten are ints, so swapping two of them, say batchWiseTotalRank
     * and batchWiseGetRank, compiles without error.
     */
    public RankInfoModelForCreateTest(int total_rank, int get_rank, double percentile, double accuracy,
                                      int batchWiseTotalRank, int batchWiseGetRank, int batchWisePercentile,
                                      int classWiseTotalRank, int classWiseGetRank, int classWisePercentile) {
        this.total_rank = total_rank;
        this.get_rank = get_rank;
        this.percentile = percentile;
        this.accuracy = accuracy;
        this.batchWiseTotalRank = batchWiseTotalRank;
        this.batchWiseGetRank = batchWiseGetRank;
        this.batchWisePercentile = batchWisePercentile;
        this.classWiseTotalRank = classWiseTotalRank;
        this.classWiseGetRank = classWiseGetRank;
        this.classWisePercentile = classWisePercentile;
    }

    /**
     * Fills only the overall figures; every batch and class getter then returns 0 until its setter
     * is called.
     */
    public RankInfoModelForCreateTest(int total_rank, int get_rank, double percentile, double accuracy) {
        this.total_rank = total_rank;
        this.get_rank = get_rank;
        this.percentile = percentile;
        this.accuracy = accuracy;
    }

    public int getBatchWiseTotalRank() {
        return batchWiseTotalRank;
    }

    public void setBatchWiseTotalRank(int batchWiseTotalRank) {
        this.batchWiseTotalRank = batchWiseTotalRank;
    }

    public int getBatchWiseGetRank() {
        return batchWiseGetRank;
    }

    public void setBatchWiseGetRank(int batchWiseGetRank) {
        this.batchWiseGetRank = batchWiseGetRank;
    }

    public int getBatchWisePercentile() {
        return batchWisePercentile;
    }

    public void setBatchWisePercentile(int batchWisePercentile) {
        this.batchWisePercentile = batchWisePercentile;
    }

    public int getClassWiseTotalRank() {
        return classWiseTotalRank;
    }

    public void setClassWiseTotalRank(int classWiseTotalRank) {
        this.classWiseTotalRank = classWiseTotalRank;
    }

    public int getClassWiseGetRank() {
        return classWiseGetRank;
    }

    public void setClassWiseGetRank(int classWiseGetRank) {
        this.classWiseGetRank = classWiseGetRank;
    }

    public int getClassWisePercentile() {
        return classWisePercentile;
    }

    public void setClassWisePercentile(int classWisePercentile) {
        this.classWisePercentile = classWisePercentile;
    }

    public int getTotal_rank() {
        return total_rank;
    }

    public void setTotal_rank(int total_rank) {
        this.total_rank = total_rank;
    }

    public int getGet_rank() {
        return get_rank;
    }

    public void setGet_rank(int get_rank) {
        this.get_rank = get_rank;
    }

    public double getPercentile() {
        return percentile;
    }

    public void setPercentile(double percentile) {
        this.percentile = percentile;
    }

    public double getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(double accuracy) {
        this.accuracy = accuracy;
    }
}
