/*
 * Holds rank figures for a test result as numbers: total_rank, get_rank, percentile and accuracy,
 * plus the same rank trio scoped to batch and to class. The four-argument constructor sets only
 * the first four values and leaves all six batch and class fields at Java's int default of 0. The
 * ten-argument constructor sets every field. Getters and setters read and write the fields
 * directly, with no range checks.
 */
package com.Mivinex.Sysavan.TestReports.models;

import java.io.Serializable;

public class RankInfoWeeklyModelForCreateTest implements Serializable {

    private int total_rank;
    private int get_rank;
    private double percentile;
    private double accuracy;

    private int batchWiseTotalRank;
    private int batchWiseGetRank;
    /**
     * Batch and class percentiles are int while the overall percentile is double. A fractional
     * value must be converted before it is stored, for example (int) 87.6, which keeps 87.
     */
    private int batchWisePercentile;

    private int classWiseTotalRank;
    private int classWiseGetRank;
    private int classWisePercentile;

    /**
     * All six batch and class arguments are int, so swapping two of them, such as a total rank and
     * a get rank, still compiles and silently stores the values in the wrong fields.
     */
    public RankInfoWeeklyModelForCreateTest(int total_rank, int get_rank, double percentile, double accuracy, int batchWiseTotalRank, int batchWiseGetRank, int batchWisePercentile, int classWiseTotalRank, int classWiseGetRank, int classWisePercentile) {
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
     * After new RankInfoWeeklyModelForCreateTest(120, 7, 94.5, 81.0), both getBatchWiseGetRank()
     * and getClassWisePercentile() return 0. A 0 in those fields can therefore come from real data
     * or from this constructor. Callers that need to tell these apart must use the ten-argument
     * form or the setters.
     */
    public RankInfoWeeklyModelForCreateTest(int total_rank, int get_rank, double percentile, double accuracy) {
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
