/*
 * Works out a percentage as obtained × 100 / total in floating point, with an int overload and a
 * double overload. For example, 3 of 4 gives 75.0. A zero total gives Infinity, or NaN when the
 * obtained value is also zero, instead of throwing.
 */
package com.Mivinex.Sysavan.Practice_Test;

public class GetPercentage {

    public float getPercentage(int points_obtained, int total_points) {

        float total=total_points;
        float sobtain=points_obtained;
        // Multiplying in float avoids the truncation an int multiply-then-divide would cause. For
        // example, 1 of 3 gives 33.333334, not 33.
        float avgscore = sobtain * 100;
        float percent = avgscore / total;
        return percent;
    }

    public float getPercentage(double points_obtained, double total_points) {

        double avgscore= points_obtained * 100;
        double percent = avgscore / total_points;
        // The double result is narrowed to float, which drops precision beyond about seven
        // significant digits.
        float finalpercent=(float)percent;
        return finalpercent;
    }

}
