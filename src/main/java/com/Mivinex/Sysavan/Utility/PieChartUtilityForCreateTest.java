package com.Mivinex.Sysavan.Utility;

import android.graphics.Color;

import com.Mivinex.Sysavan.CustomView.CustomPieChart.PieChart;
import com.Mivinex.Sysavan.CustomView.CustomPieChart.PieData;
import com.Mivinex.Sysavan.CustomView.CustomPieChart.PieDataSet;
import com.Mivinex.Sysavan.CustomView.CustomPieChart.PieEntry;

import java.util.ArrayList;
import java.util.List;

/** The thin score ring of the test reports: right, wrong and skipped questions. */
public class PieChartUtilityForCreateTest {

    private static final int RIGHT = Color.parseColor("#4EB212");
    private static final int WRONG = Color.parseColor("#E14150");
    private static final int SKIPPED = Color.parseColor("#B0BEC5");

    /** Counts as the report gives them; a count that is not a number counts as 0. */
    public static void setPieChatthinCircle(PieChart chart, String right, String wrong, String skipped) {
        List<PieEntry> entries = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        float[] counts = {count(right), count(wrong), count(skipped)};
        int[] palette = {RIGHT, WRONG, SKIPPED};
        for (int i = 0; i < counts.length; i++) {
            if (counts[i] > 0) {
                entries.add(new PieEntry(counts[i]));
                colors.add(palette[i]);
            }
        }
        if (entries.isEmpty()) {
            entries.add(new PieEntry(1));
            colors.add(SKIPPED);
        }
        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setColors(colors);
        dataSet.setSliceSpace(0f);
        PieData data = new PieData(dataSet);
        data.setDrawValues(false);

        chart.getDescription().setEnabled(false);
        chart.getLegend().setEnabled(false);
        chart.setUsePercentValues(false);
        chart.setDrawEntryLabels(false);
        chart.setDrawCenterText(false);
        chart.setDrawHoleEnabled(true);
        chart.setHoleColor(Color.TRANSPARENT);
        chart.setHoleRadius(85f);
        chart.setTransparentCircleRadius(0f);
        chart.setRotationEnabled(false);
        chart.setTouchEnabled(false);
        chart.setData(data);
    }

    private static float count(String value) {
        try {
            return Math.max(0f, Float.parseFloat(value.trim()));
        } catch (Exception e) {
            return 0f;
        }
    }
}
