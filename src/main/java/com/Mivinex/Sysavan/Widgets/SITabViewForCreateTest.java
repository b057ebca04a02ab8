package com.Mivinex.Sysavan.Widgets;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/**
 * One numbered round tab of StepIndicatorTabViewForCreateTest: a border and background circle, a
 * centred label and a small review dot. Its state picks the colours; the CURRENT states use the
 * bar's state colour arrays (index 4).
 */
public class SITabViewForCreateTest {
    public enum STATES {
        DEFAULT,
        SKIPPED,
        CURRENT,
        PEOCESSED,
        SKIPPED_MARKREVEIEW,
        ATTEMPTED_MARKREVIEW,
        NOT_VISITED,
        MARKEDREVIEW_CURRENT_ATEMPTED,
        MARKEDREVIEW_CURRENT_NOT_ATEMPTED,
    }

    private STATES states = STATES.DEFAULT;
    private final StepIndicatorTabViewForCreateTest bar;
    private final Point point;
    private final String text;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint reviewPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint.FontMetricsInt metrics;

    public SITabViewForCreateTest(StepIndicatorTabViewForCreateTest bar, Point point, String text, float borderSize) {
        this.bar = bar;
        this.point = point;
        this.text = text;
        textPaint.setTextSize(bar.getTabTextSize());
        textPaint.setTextAlign(Paint.Align.CENTER);
        backgroundPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        backgroundPaint.setStrokeWidth(2);
        borderPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        borderPaint.setStrokeWidth(borderSize);
        reviewPaint.setStyle(Paint.Style.FILL);
        metrics = textPaint.getFontMetricsInt();
        setStates(STATES.DEFAULT);
    }

    public Point getPoint() {
        return point;
    }

    public STATES getStates() {
        return states;
    }

    public void setStates(STATES states) {
        this.states = states;
        int review = Color.TRANSPARENT;
        switch (states) {
            case DEFAULT:
                setColors(Color.parseColor("#FFFFFF"), Color.parseColor("#6D6D71"), Color.parseColor("#6D6D71"));
                break;
            case SKIPPED:
                setColors(Color.parseColor("#E7E7E7"), Color.parseColor("#E7E7E7"), Color.WHITE);
                break;
            case CURRENT:
            case MARKEDREVIEW_CURRENT_ATEMPTED:
            case MARKEDREVIEW_CURRENT_NOT_ATEMPTED:
                setColors(bar.getStateColor()[4], bar.getStateBorderColor()[4], bar.getStateTextColor()[4]);
                break;
            case PEOCESSED:
                setColors(Color.parseColor("#5661F3"), Color.parseColor("#5661F3"), Color.WHITE);
                break;
            case SKIPPED_MARKREVEIEW:
                setColors(Color.parseColor("#3A356E"), Color.parseColor("#3A356E"), Color.WHITE);
                break;
            case ATTEMPTED_MARKREVIEW:
                setColors(Color.parseColor("#3A356E"), Color.parseColor("#3A356E"), Color.WHITE);
                review = Color.parseColor("#77FF65");
                break;
            case NOT_VISITED:
                setColors(Color.parseColor("#808080"), Color.parseColor("#808080"), Color.WHITE);
                break;
        }
        reviewPaint.setColor(review);
    }

    private void setColors(int background, int border, int textColor) {
        backgroundPaint.setColor(background);
        borderPaint.setColor(border);
        textPaint.setColor(textColor);
    }

    /** Border and background circles, scaled by scale (0 to 1). */
    public void onDrawBG(Canvas canvas, float scale) {
        if (bar.isBorder()) {
            canvas.drawCircle(point.getX(), point.getY(), scale * point.getRadius(), borderPaint);
        }
        if (!bar.isOnlyBorder()) {
            canvas.drawCircle(point.getX(), point.getY(), scale * point.getRadius(), backgroundPaint);
        }
    }

    /** The label, centred on the tab. */
    public void onDrawFG(Canvas canvas, float scale) {
        int lineHeight = -metrics.ascent;
        int baseline = metrics.descent + metrics.leading;
        canvas.drawText(text, point.getX(), point.getY() + (lineHeight - baseline) / 2f, textPaint);
    }

    /** The review dot at the tab's lower right (shown for ATTEMPTED_MARKREVIEW). */
    public void onDrawReviewCircle(Canvas canvas, float scale, boolean draw) {
        if (!draw || Color.alpha(reviewPaint.getColor()) == 0) {
            return;
        }
        float offset = point.getRadius() * 0.7f;
        canvas.drawCircle(point.getX() + offset, point.getY() + offset, scale * point.getRadius() / 5f, reviewPaint);
    }
}
