package com.Mivinex.Sysavan.CustomView.CircularRoundedProgress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

/**
 * A round progress ring: a background circle and, from 12 o'clock clockwise, an arc with rounded
 * ends whose sweep is current / max of the full circle, with an optional dot at the arc's end.
 * The arc takes one colour, or a gradient between two colours. Widths are set in dp. Without an
 * exact size the view is a square as wide as it may be.
 */
public class CircularProgressIndicator extends View {
    private double currentProgress = 0;
    private double maxProgress = 100;
    private float progressStrokeWidth;
    private float backgroundStrokeWidth;
    private float dotWidth;
    private boolean shouldDrawDot = true;
    private int progressColor = Color.parseColor("#3F51B5");
    private String gradientStart;
    private String gradientEnd;
    private float gradientEndX;
    private float gradientEndY;

    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF circle = new RectF();

    public CircularProgressIndicator(Context context) {
        this(context, null);
    }

    public CircularProgressIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircularProgressIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        progressStrokeWidth = backgroundStrokeWidth = dotWidth = dp(8);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setColor(Color.parseColor("#E0E0E0"));
        dotPaint.setStyle(Paint.Style.FILL);
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    public void setCurrentProgress(double current) {
        currentProgress = current;
        invalidate();
    }

    public void setMaxProgress(double max) {
        maxProgress = max;
        invalidate();
    }

    public void setProgress(double current, double max) {
        currentProgress = current;
        maxProgress = max;
        invalidate();
    }

    public double getProgress() {
        return currentProgress;
    }

    public void setProgressColor(int color) {
        progressColor = color;
        gradientStart = gradientEnd = null;
        invalidate();
    }

    /** The arc runs from startColor to endColor, the gradient ending at (endX, endY) dp from the top left and mirrored on. */
    public void setProgressColorGradient(String startColor, String endColor, float endX, float endY) {
        gradientStart = startColor;
        gradientEnd = endColor;
        gradientEndX = endX;
        gradientEndY = endY;
        invalidate();
    }

    public void setProgressBackgroundColor(int color) {
        backgroundPaint.setColor(color);
        invalidate();
    }

    public void setProgressStrokeWidthDp(int widthDp) {
        progressStrokeWidth = dp(widthDp);
        requestLayout();
        invalidate();
    }

    public void setProgressBackgroundStrokeWidthDp(int widthDp) {
        backgroundStrokeWidth = dp(widthDp);
        invalidate();
    }

    public void setDotWidthDp(int widthDp) {
        dotWidth = dp(widthDp);
        invalidate();
    }

    public void setShouldDrawDot(boolean shouldDrawDot) {
        this.shouldDrawDot = shouldDrawDot;
        invalidate();
    }

    /** The arc's sweep in degrees, 0 to 360. */
    float sweepAngle() {
        if (maxProgress <= 0) {
            return 0f;
        }
        return (float) (360.0 * Math.max(0.0, Math.min(currentProgress / maxProgress, 1.0)));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int fallback = (int) dp(100);
        if (widthMode == MeasureSpec.UNSPECIFIED) {
            width = heightMode == MeasureSpec.UNSPECIFIED ? fallback : height;
        }
        if (heightMode != MeasureSpec.EXACTLY) {
            int square = widthMode == MeasureSpec.UNSPECIFIED ? fallback : width;
            height = heightMode == MeasureSpec.AT_MOST ? Math.min(square, height) : square;
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float inset = Math.max(Math.max(progressStrokeWidth, backgroundStrokeWidth), shouldDrawDot ? dotWidth : 0f) / 2f;
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float size = Math.min(getWidth() - left - getPaddingRight(), getHeight() - top - getPaddingBottom());
        if (size <= 2 * inset) {
            return;
        }
        float cx = left + (getWidth() - left - getPaddingRight()) / 2f;
        float cy = top + (getHeight() - top - getPaddingBottom()) / 2f;
        float radius = size / 2f - inset;
        circle.set(cx - radius, cy - radius, cx + radius, cy + radius);

        if (backgroundStrokeWidth > 0f) {
            backgroundPaint.setStrokeWidth(backgroundStrokeWidth);
            canvas.drawCircle(cx, cy, radius, backgroundPaint);
        }
        float sweep = sweepAngle();
        if (gradientStart != null && gradientEnd != null) {
            progressPaint.setShader(new LinearGradient(0, 0, dp(gradientEndX), dp(gradientEndY),
                    Color.parseColor(gradientStart), Color.parseColor(gradientEnd), Shader.TileMode.MIRROR));
        } else {
            progressPaint.setShader(null);
            progressPaint.setColor(progressColor);
        }
        if (progressStrokeWidth > 0f && sweep > 0f) {
            progressPaint.setStrokeWidth(progressStrokeWidth);
            canvas.drawArc(circle, -90f, sweep, false, progressPaint);
        }
        if (shouldDrawDot && dotWidth > 0f) {
            double end = Math.toRadians(sweep - 90f);
            dotPaint.setShader(progressPaint.getShader());
            dotPaint.setColor(progressColor);
            canvas.drawCircle(cx + (float) (radius * Math.cos(end)), cy + (float) (radius * Math.sin(end)), dotWidth / 2f, dotPaint);
        }
    }
}
