package com.Mivinex.Sysavan.ChartLib.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.Mivinex.Sysavan.ChartLib.listener.LineChartOnValueSelectListener;
import com.Mivinex.Sysavan.ChartLib.model.Line;
import com.Mivinex.Sysavan.ChartLib.model.LineChartData;
import com.Mivinex.Sysavan.ChartLib.model.PointValue;
import com.Mivinex.Sysavan.ChartLib.model.Viewport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LineChartViewTest {

    private final List<Object> selected = new ArrayList<>();

    private LineChartView chart(PointValue... points) {
        LineChartView chart = new LineChartView(RuntimeEnvironment.getApplication());
        List<Line> lines = new ArrayList<>();
        lines.add(new Line(new ArrayList<>(Arrays.asList(points))));
        chart.setLineChartData(new LineChartData(lines));
        chart.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        chart.layout(0, 0, 600, 400);
        chart.computeContentRect();
        return chart;
    }

    @Test
    public void pointsMapFromTheViewportOntoTheContentArea() {
        LineChartView chart = chart(new PointValue(0.5f, 40f), new PointValue(2.5f, 90f));
        // data alone: the maximum viewport spans the points
        Viewport max = chart.getMaximumViewport();
        assertEquals(0.5f, max.left, 0f);
        assertEquals(2.5f, max.right, 0f);
        assertEquals(40f, max.bottom, 0f);
        assertEquals(90f, max.top, 0f);

        // as the report screens do: widen to 0..3 x 0..110 (the copy keeps the chart's own)
        Viewport v = new Viewport(chart.getMaximumViewport());
        v.left = 0;
        v.right = 3;
        v.bottom = 0;
        v.top = 110;
        chart.setMaximumViewport(v);
        chart.setCurrentViewport(v);
        chart.computeContentRect();
        Rect c = new Rect();
        c.set((int) chart.computeRawX(0f), (int) chart.computeRawY(110f), (int) chart.computeRawX(3f), (int) chart.computeRawY(0f));
        assertEquals(c.left + c.width() / 6f, chart.computeRawX(0.5f), 0.01f);
        assertEquals(c.bottom - c.height() * 40f / 110f, chart.computeRawY(40f), 0.01f);
        // larger y is higher up
        assertEquals(true, chart.computeRawY(90f) < chart.computeRawY(40f));
        // a current viewport past the maximum is held inside it
        Viewport wide = new Viewport(v);
        wide.right = 10;
        chart.setCurrentViewport(wide);
        assertEquals(c.right, chart.computeRawX(3f), 1f);
    }

    @Test
    public void tapSelectsTheNearestPointAndTapElsewhereDeselects() {
        final PointValue a = new PointValue(0f, 0f);
        final PointValue b = new PointValue(1f, 1f);
        LineChartView chart = chart(a, b);
        chart.setValueSelectionEnabled(true);
        chart.setOnValueTouchListener(new LineChartOnValueSelectListener() {
            @Override
            public void onValueSelected(int lineIndex, int pointIndex, PointValue value) {
                selected.add(value);
            }

            @Override
            public void onValueDeselected() {
                selected.add(null);
            }
        });
        tap(chart, chart.computeRawX(1f) - 3, chart.computeRawY(1f) + 3);
        assertEquals(1, selected.size());
        assertSame(b, selected.get(0));
        tap(chart, (chart.computeRawX(0f) + chart.computeRawX(1f)) / 2, chart.computeRawY(1f));
        assertEquals(2, selected.size());
        assertNull(selected.get(1));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aGradientAreaDrawnAfterAPlainOneKeepsItsStrength() {
        LineChartView chart = chart(new PointValue(0f, 0f), new PointValue(1f, 1f));
        List<Line> lines = new ArrayList<>();
        lines.add(new Line(new ArrayList<>(Arrays.asList(new PointValue(0f, 10f), new PointValue(1f, 10f)))).setFilled(true).setHasPoints(false));
        lines.add(new Line(new ArrayList<>(Arrays.asList(new PointValue(0f, 100f), new PointValue(1f, 100f))))
                .setColor(Color.BLUE).setFilled(true).setHasGradientToTransparent(true).setHasPoints(false));
        chart.setLineChartData(new LineChartData(lines));
        chart.computeContentRect();
        Bitmap drawn = Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888);
        chart.draw(new Canvas(drawn));
        // just under the blue line, above the plain area: the gradient's top, near its full 64 alpha
        int pixel = drawn.getPixel((int) chart.computeRawX(0.5f), (int) chart.computeRawY(100f) + 6);
        assertTrue("alpha " + Color.alpha(pixel), Color.alpha(pixel) > 40);
    }

    private static void tap(View view, float x, float y) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }
}
