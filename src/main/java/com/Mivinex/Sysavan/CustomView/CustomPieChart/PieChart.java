package com.Mivinex.Sysavan.CustomView.CustomPieChart;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.List;

/**
 * The app's pie (and ring) chart. Each entry of the data set is a slice whose angle is its share
 * of the sum of the values; slices start at the rotation angle and run clockwise. With the hole
 * enabled the slices are ring segments around a hole of holeRadius percent of the radius, ringed
 * by a translucent circle up to transparentCircleRadius percent. A tap highlights the slice under
 * it (moved out by the selection shift), a drag turns the pie and a fling keeps it turning,
 * slowed by the friction coefficient every frame. animateY grows the slices from nothing.
 */
public class PieChart extends View {

    private PieData data;
    private final Description description = new Description();
    private final Legend legend = new Legend();

    private boolean usePercentValues = false;
    /** The app sets no centre text, so there is nothing to draw whatever this says. */
    private boolean drawCenterText = true;
    private boolean drawHole = true;
    private boolean drawEntryLabels = true;
    private boolean rotationEnabled = true;
    private boolean highlightPerTapEnabled = true;
    private boolean touchEnabled = true;

    private int holeColor = Color.WHITE;
    private float holeRadiusPercent = 50f;
    private int transparentCircleColor = Color.WHITE;
    private int transparentCircleAlpha = 100;
    private float transparentCircleRadiusPercent = 55f;
    private float rotationAngle = 270f;
    private float dragDecelerationFrictionCoef = 0.9f;
    private float extraLeft, extraTop, extraRight, extraBottom;

    /** Share of each slice's angle drawn, 0 to 1; animateY runs it up. */
    private float phaseY = 1f;
    private int highlighted = -1;
    private ValueAnimator animator;

    private final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint holePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final RectF rect = new RectF();

    // circle of the last layout
    private float centerX, centerY, radius;

    // touch state
    private float downX, downY, startTouchAngle, startRotation, lastTouchAngle;
    private long lastTouchTime;
    private boolean dragging;
    private float angularVelocity;
    private long lastFrameTime;
    private final int touchSlop;

    public PieChart(Context context) {
        this(context, null);
    }

    public PieChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        slicePaint.setStyle(Paint.Style.FILL);
        holePaint.setStyle(Paint.Style.FILL);
        ringPaint.setStyle(Paint.Style.FILL);
        labelPaint.setColor(Color.WHITE);
        labelPaint.setTextAlign(Paint.Align.CENTER);
        labelPaint.setTextSize(dp(13f));
        valuePaint.setColor(Color.WHITE);
        valuePaint.setTextAlign(Paint.Align.CENTER);
        valuePaint.setTextSize(dp(13f));
    }

    /** Without an exact height the chart is a square as wide as it may be. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int fallback = (int) (200 * getResources().getDisplayMetrics().density);
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED ? fallback : MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, resolveSize(width, heightMeasureSpec));
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    public void setData(PieData data) {
        this.data = data;
        highlighted = -1;
        invalidate();
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    public void setDrawCenterText(boolean enabled) {
        drawCenterText = enabled;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    public void setHoleColor(int color) {
        holeColor = color;
    }

    /** Hole radius in percent of the pie's radius. */
    public void setHoleRadius(float percent) {
        holeRadiusPercent = percent;
    }

    public void setTransparentCircleColor(int color) {
        transparentCircleColor = color;
    }

    /** Alpha of the translucent circle, 0 to 255. */
    public void setTransparentCircleAlpha(int alpha) {
        transparentCircleAlpha = alpha;
    }

    /** Radius of the translucent circle around the hole, in percent of the pie's radius. */
    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadiusPercent = percent;
    }

    /** Angle in degrees where the first slice starts, clockwise from 3 o'clock. */
    public void setRotationAngle(float angle) {
        rotationAngle = normalize(angle);
        invalidate();
    }

    float getRotationAngle() {
        return rotationAngle;
    }

    public void setRotationEnabled(boolean enabled) {
        rotationEnabled = enabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        highlightPerTapEnabled = enabled;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    /** Share of the fling speed kept each frame, 0 (stops at once) to below 1. */
    public void setDragDecelerationFrictionCoef(float coef) {
        dragDecelerationFrictionCoef = Math.max(0f, Math.min(coef, 0.999f));
    }

    /** Space in dp kept free around the pie. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraLeft = left;
        extraTop = top;
        extraRight = right;
        extraBottom = bottom;
        invalidate();
    }

    public void setDrawEntryLabels(boolean enabled) {
        drawEntryLabels = enabled;
    }

    public void setEntryLabelColor(int color) {
        labelPaint.setColor(color);
    }

    /** Entry label text size in dp. */
    public void setEntryLabelTextSize(float size) {
        labelPaint.setTextSize(dp(size));
    }

    /** Highlights the slices at the given indexes (the first is drawn), or clears with null. */
    public void highlightValues(int[] sliceIndexes) {
        highlighted = sliceIndexes == null || sliceIndexes.length == 0 ? -1 : sliceIndexes[0];
        invalidate();
    }

    int getHighlightedIndex() {
        return highlighted;
    }

    /** Grows the slices from nothing to their full angles over durationMillis. */
    public void animateY(int durationMillis, TimeInterpolator easing) {
        if (animator != null) {
            animator.cancel();
        }
        phaseY = 0f;
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.setInterpolator(easing);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                phaseY = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    /** Full angle of each slice in degrees: its share of the sum times 360; 0 for values up to 0. */
    float[] getDrawAngles() {
        if (data == null || data.getDataSet() == null) {
            return new float[0];
        }
        List<PieEntry> entries = data.getDataSet().getEntries();
        float sum = data.getDataSet().getValueSum();
        float[] angles = new float[entries.size()];
        for (int i = 0; i < angles.length; i++) {
            PieEntry e = entries.get(i);
            angles[i] = sum > 0f && e != null && e.getValue() > 0f ? e.getValue() / sum * 360f : 0f;
        }
        return angles;
    }

    /** Index of the slice that holds the given angle (degrees, clockwise from 3 o'clock), or -1. */
    int indexForAngle(float angle) {
        float[] angles = getDrawAngles();
        float a = normalize(angle - rotationAngle);
        float end = 0f;
        for (int i = 0; i < angles.length; i++) {
            end += angles[i] * phaseY;
            if (angles[i] > 0f && a < end) {
                return i;
            }
        }
        return -1;
    }

    private static float normalize(float angle) {
        float a = angle % 360f;
        return a < 0f ? a + 360f : a;
    }

    private float angleForPoint(float x, float y) {
        return normalize((float) Math.toDegrees(Math.atan2(y - centerY, x - centerX)));
    }

    private float legendHeight() {
        return legend.isEnabled() && data != null && data.getDataSet() != null ? dp(20f) : 0f;
    }

    private void computeCircle() {
        float left = getPaddingLeft() + dp(extraLeft);
        float top = getPaddingTop() + dp(extraTop);
        float right = getWidth() - getPaddingRight() - dp(extraRight);
        float bottom = getHeight() - getPaddingBottom() - dp(extraBottom) - legendHeight();
        float shift = data != null && data.getDataSet() != null ? dp(data.getDataSet().getSelectionShift()) : 0f;
        centerX = (left + right) / 2f;
        centerY = (top + bottom) / 2f;
        radius = Math.max(0f, Math.min(right - left, bottom - top) / 2f - Math.max(shift, 0f));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        computeCircle();
        if (data == null || data.getDataSet() == null || radius <= 0f) {
            return;
        }
        PieDataSet set = data.getDataSet();
        float[] angles = getDrawAngles();
        float innerRadius = drawHole ? radius * holeRadiusPercent / 100f : 0f;
        int visible = 0;
        for (float a : angles) {
            if (a > 0f) {
                visible++;
            }
        }
        float space = visible > 1 ? dp(set.getSliceSpace()) : 0f;

        float start = rotationAngle;
        for (int i = 0; i < angles.length; i++) {
            float sweep = angles[i] * phaseY;
            if (sweep > 0f) {
                float outer = i == highlighted ? radius + dp(set.getSelectionShift()) : radius;
                slicePaint.setColor(set.getColor(i));
                buildSlice(start, sweep, outer, innerRadius, space);
                canvas.drawPath(path, slicePaint);
            }
            start += sweep;
        }

        if (drawHole) {
            float ringRadius = radius * transparentCircleRadiusPercent / 100f;
            if (ringRadius > innerRadius && Color.alpha(transparentCircleColor) > 0) {
                ringPaint.setColor(transparentCircleColor);
                ringPaint.setAlpha((int) (transparentCircleAlpha * phaseY));
                path.reset();
                path.setFillType(Path.FillType.EVEN_ODD);
                path.addCircle(centerX, centerY, ringRadius, Path.Direction.CW);
                path.addCircle(centerX, centerY, innerRadius, Path.Direction.CW);
                canvas.drawPath(path, ringPaint);
            }
            if (Color.alpha(holeColor) > 0 && innerRadius > 0f) {
                holePaint.setColor(holeColor);
                canvas.drawCircle(centerX, centerY, innerRadius, holePaint);
            }
        }

        drawTexts(canvas, angles, innerRadius);
        if (legendHeight() > 0f) {
            drawLegend(canvas);
        }
    }

    /** Ring segment (or wedge without a hole) from start over sweep degrees, gaps of space px. */
    private void buildSlice(float start, float sweep, float outer, float inner, float space) {
        path.reset();
        path.setFillType(Path.FillType.EVEN_ODD);
        if (sweep >= 360f - 0.01f) {
            path.addCircle(centerX, centerY, outer, Path.Direction.CW);
            if (inner > 0f) {
                path.addCircle(centerX, centerY, inner, Path.Direction.CW);
            }
            return;
        }
        float outerGap = space > 0f ? (float) Math.toDegrees(space / outer) : 0f;
        float outerSweep = sweep - outerGap;
        if (outerSweep <= 0f) {
            return;
        }
        rect.set(centerX - outer, centerY - outer, centerX + outer, centerY + outer);
        path.arcTo(rect, start + outerGap / 2f, outerSweep, true);
        float innerGap = space > 0f && inner > 0f ? (float) Math.toDegrees(space / inner) : 0f;
        float innerSweep = sweep - innerGap;
        if (inner > 0f && innerSweep > 0f) {
            rect.set(centerX - inner, centerY - inner, centerX + inner, centerY + inner);
            path.arcTo(rect, start + innerGap / 2f + innerSweep, -innerSweep);
        } else {
            path.lineTo(centerX, centerY);
        }
        path.close();
    }

    private void drawTexts(Canvas canvas, float[] angles, float innerRadius) {
        boolean values = data.isDrawValuesEnabled();
        if (!values && !drawEntryLabels) {
            return;
        }
        List<PieEntry> entries = data.getDataSet().getEntries();
        float sum = data.getDataSet().getValueSum();
        float textRadius = innerRadius > 0f ? (radius + innerRadius) / 2f : radius * 0.6f;
        float start = rotationAngle;
        for (int i = 0; i < angles.length; i++) {
            float sweep = angles[i] * phaseY;
            if (sweep > 0f) {
                double mid = Math.toRadians(start + sweep / 2f);
                float x = centerX + (float) (textRadius * Math.cos(mid));
                float y = centerY + (float) (textRadius * Math.sin(mid));
                PieEntry e = entries.get(i);
                String label = drawEntryLabels ? e.getLabel() : null;
                boolean hasLabel = label != null && !label.isEmpty();
                if (values) {
                    float v = usePercentValues && sum > 0f ? e.getValue() / sum * 100f : e.getValue();
                    String text = data.getValueFormatter() != null ? data.getValueFormatter().getFormattedValue(v) : String.valueOf(v);
                    canvas.drawText(text, x, hasLabel ? y : y + valuePaint.getTextSize() / 3f, valuePaint);
                    y += valuePaint.getTextSize();
                }
                if (hasLabel) {
                    canvas.drawText(label, x, y, labelPaint);
                }
            }
            start += sweep;
        }
    }

    private void drawLegend(Canvas canvas) {
        PieDataSet set = data.getDataSet();
        float form = dp(8f);
        float x = getPaddingLeft() + dp(extraLeft) + dp(4f);
        float y = getHeight() - getPaddingBottom() - dp(extraBottom) - legendHeight() / 2f;
        Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.BLACK);
        textPaint.setTextSize(dp(11f));
        List<PieEntry> entries = set.getEntries();
        for (int i = 0; i < entries.size(); i++) {
            slicePaint.setColor(set.getColor(i));
            canvas.drawRect(x, y - form / 2f, x + form, y + form / 2f, slicePaint);
            x += form + dp(4f);
            String label = entries.get(i).getLabel();
            if (label != null && !label.isEmpty()) {
                canvas.drawText(label, x, y + textPaint.getTextSize() / 3f, textPaint);
                x += textPaint.measureText(label);
            }
            x += dp(8f);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || data == null) {
            return super.onTouchEvent(event);
        }
        computeCircle();
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                removeCallbacks(decelerate);
                downX = x;
                downY = y;
                dragging = false;
                angularVelocity = 0f;
                startTouchAngle = lastTouchAngle = angleForPoint(x, y);
                startRotation = rotationAngle;
                lastTouchTime = event.getEventTime();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && rotationEnabled && Math.hypot(x - downX, y - downY) > touchSlop) {
                    dragging = true;
                    if (getParent() != null) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
                if (dragging) {
                    float angle = angleForPoint(x, y);
                    rotationAngle = normalize(startRotation + angle - startTouchAngle);
                    long dt = event.getEventTime() - lastTouchTime;
                    if (dt > 0) {
                        float delta = angle - lastTouchAngle;
                        if (delta > 180f) {
                            delta -= 360f;
                        } else if (delta < -180f) {
                            delta += 360f;
                        }
                        angularVelocity = delta / dt * 1000f;
                    }
                    lastTouchAngle = angle;
                    lastTouchTime = event.getEventTime();
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    dragging = false;
                    if (dragDecelerationFrictionCoef > 0f && Math.abs(angularVelocity) > 1f) {
                        lastFrameTime = 0;
                        postOnAnimation(decelerate);
                    }
                } else {
                    if (highlightPerTapEnabled) {
                        int index = indexForTouch(x, y);
                        highlighted = index == highlighted ? -1 : index;
                        invalidate();
                    }
                    performClick();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private int indexForTouch(float x, float y) {
        float distance = (float) Math.hypot(x - centerX, y - centerY);
        float shift = dp(data.getDataSet().getSelectionShift());
        if (distance > radius + shift || (drawHole && distance < radius * holeRadiusPercent / 100f)) {
            return -1;
        }
        return indexForAngle(angleForPoint(x, y));
    }

    private final Runnable decelerate = new Runnable() {
        @Override
        public void run() {
            long now = System.currentTimeMillis();
            float dt = lastFrameTime == 0 ? 0.016f : (now - lastFrameTime) / 1000f;
            lastFrameTime = now;
            angularVelocity *= dragDecelerationFrictionCoef;
            rotationAngle = normalize(rotationAngle + angularVelocity * dt);
            invalidate();
            if (Math.abs(angularVelocity) >= 1f) {
                postOnAnimation(this);
            }
        }
    };

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(decelerate);
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }
}
