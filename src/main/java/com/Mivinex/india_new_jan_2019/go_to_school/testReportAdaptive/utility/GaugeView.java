package com.Mivinex.india_new_jan_2019.go_to_school.testReportAdaptive.utility;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A half-circle gauge of the adaptive test report (accuracy, time per question): a grey track on a
 * 0 to 100 scale, filled in the border colour up to the value, with a needle at the value. The
 * value moves to each new target a step per frame; values outside the scale stop at its ends.
 */
public class GaugeView extends View {

    private static final float MAX_VALUE = 100f;
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint needlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arc = new RectF();
    private float value;
    private float targetValue;

    public GaugeView(Context context) {
        this(context, null);
    }

    public GaugeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setColor(Color.parseColor("#E0E0E0"));
        valuePaint.setStyle(Paint.Style.STROKE);
        valuePaint.setColor(Color.DKGRAY);
        needlePaint.setColor(Color.DKGRAY);
    }

    public void setBorderColor(int color) {
        valuePaint.setColor(color);
        needlePaint.setColor(color);
        invalidate();
    }

    public void setTargetValue(float target) {
        targetValue = Math.max(0f, Math.min(MAX_VALUE, target));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = Math.max(4f, getWidth() / 12f);
        trackPaint.setStrokeWidth(stroke);
        valuePaint.setStrokeWidth(stroke);
        needlePaint.setStrokeWidth(stroke / 3f);
        float radius = Math.min(getWidth() / 2f, getHeight()) - stroke;
        if (radius <= 0) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() - stroke / 2f;
        arc.set(cx - radius, cy - radius, cx + radius, cy + radius);
        canvas.drawArc(arc, 180f, 180f, false, trackPaint);
        canvas.drawArc(arc, 180f, 180f * value / MAX_VALUE, false, valuePaint);
        double angle = Math.toRadians(180.0 + 180.0 * value / MAX_VALUE);
        canvas.drawLine(cx, cy, cx + (float) (Math.cos(angle) * radius * 0.8), cy + (float) (Math.sin(angle) * radius * 0.8), needlePaint);
        if (value != targetValue) {
            float step = Math.max(0.5f, Math.abs(targetValue - value) / 10f);
            value = value < targetValue ? Math.min(targetValue, value + step) : Math.max(targetValue, value - step);
            postInvalidateOnAnimation();
        }
    }
}
