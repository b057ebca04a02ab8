package com.com.em.OtherGraph;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A ring chart: a grey track and, on it, one arc per value, each taking the share of the ring that
 * its value takes of the range between the minimum and maximum. The arcs grow in from the top
 * when values are set, drawn by the renderer of the animation mode.
 */
public class FitChart extends View {

    private static final float START_ANGLE = -90f;
    private static final float MAX_SWEEP = 360f;
    private static final int ANIMATION_DURATION = 1000;

    private final RectF drawingArea = new RectF();
    private final Paint backStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<FitChartValue> chartValues = new ArrayList<>();
    private float minValue = 0f;
    private float maxValue = 100f;
    private float strokeSize;
    private float animationProgress = 1f;
    private float maxSweepAngle = MAX_SWEEP;
    private AnimationMode animationMode = AnimationMode.LINEAR;

    public FitChart(Context context) {
        super(context);
        init();
    }

    public FitChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FitChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        strokeSize = 8 * getResources().getDisplayMetrics().density;
        backStrokePaint.setStyle(Paint.Style.STROKE);
        backStrokePaint.setColor(Color.parseColor("#E0E0E0"));
        backStrokePaint.setStrokeWidth(strokeSize);
    }

    public void setMinValue(float minValue) {
        this.minValue = minValue;
    }

    public void setMaxValue(float maxValue) {
        this.maxValue = maxValue;
    }

    public void setAnimationMode(AnimationMode animationMode) {
        this.animationMode = animationMode;
    }

    public void setValues(Collection<FitChartValue> values) {
        chartValues.clear();
        float range = maxValue - minValue;
        float offset = START_ANGLE;
        for (FitChartValue value : values) {
            float sweep = range <= 0 ? 0 : (value.getValue() - minValue) / range * MAX_SWEEP;
            sweep = Math.max(0, Math.min(MAX_SWEEP, sweep));
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeSize);
            value.setPaint(paint);
            value.setStartAngle(offset);
            value.setSweepAngle(sweep);
            chartValues.add(value);
            offset += sweep;
        }
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "animationProgress", 0f, 1f);
        animator.setDuration(ANIMATION_DURATION);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.start();
    }

    /** Called by the animator: how far the arcs have grown, from 0 to 1. */
    public void setAnimationProgress(float progress) {
        animationProgress = progress;
        maxSweepAngle = START_ANGLE + MAX_SWEEP * progress;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float half = strokeSize / 2;
        float side = Math.min(w, h);
        float left = (w - side) / 2 + half;
        float top = (h - side) / 2 + half;
        drawingArea.set(left, top, left + side - strokeSize, top + side - strokeSize);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawArc(drawingArea, 0, MAX_SWEEP, false, backStrokePaint);
        for (FitChartValue value : chartValues) {
            Renderer renderer = RendererFactory.getRenderer(animationMode, value, drawingArea);
            Path path = renderer.buildPath(animationProgress, maxSweepAngle);
            if (path != null) {
                canvas.drawPath(path, value.getPaint());
            }
        }
    }
}
