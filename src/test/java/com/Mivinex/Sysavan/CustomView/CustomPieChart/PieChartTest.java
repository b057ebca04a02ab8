package com.Mivinex.Sysavan.CustomView.CustomPieChart;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PieChartTest {

    private PieChart chart(float... values) {
        PieChart chart = new PieChart(RuntimeEnvironment.getApplication());
        List<PieEntry> entries = new ArrayList<>();
        for (float v : values) {
            entries.add(new PieEntry(v, ""));
        }
        PieDataSet set = new PieDataSet(entries, "");
        set.setSelectionShift(0f);
        set.setColors(Arrays.asList(1, 2, 3));
        chart.setData(new PieData(set));
        chart.getLegend().setEnabled(false);
        chart.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        chart.layout(0, 0, 200, 200);
        return chart;
    }

    private static void tap(View view, float x, float y) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void sliceAnglesAreSharesOfTheSum() {
        assertArrayEquals(new float[]{180f, 90f, 90f}, chart(2f, 1f, 1f).getDrawAngles(), 0.001f);
        // correct, wrong, skipped of a test with nothing wrong: the empty slice takes no angle
        assertArrayEquals(new float[]{270f, 0f, 90f}, chart(6f, 0f, 2f).getDrawAngles(), 0.001f);
        assertArrayEquals(new float[]{0f, 0f}, chart(0f, 0f).getDrawAngles(), 0f);
    }

    @Test
    public void tapHighlightsTheSliceUnderItAndTapAgainClears() {
        // first slice (half) from 12 o'clock clockwise to 6 o'clock, i.e. the right half
        PieChart chart = chart(2f, 1f, 1f);
        chart.setHoleRadius(50f);
        tap(chart, 170, 100);
        assertEquals(0, chart.getHighlightedIndex());
        tap(chart, 170, 100);
        assertEquals(-1, chart.getHighlightedIndex());
        tap(chart, 40, 60);            // upper left quarter: third slice
        assertEquals(2, chart.getHighlightedIndex());
        tap(chart, 100, 110);          // in the hole: nothing
        assertEquals(-1, chart.getHighlightedIndex());

        chart.setRotationAngle(90f);   // first slice now covers the left half
        tap(chart, 30, 100);
        assertEquals(0, chart.getHighlightedIndex());
        chart.highlightValues(null);
        assertEquals(-1, chart.getHighlightedIndex());
    }

    @Test
    public void percentFormatterWritesOneDecimal() {
        assertEquals("33.3 %", new PercentFormatter().getFormattedValue(33.333f));
    }
}
