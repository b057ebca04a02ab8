package com.Mivinex.Sysavan.Widgets;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/**
 * One numbered round tab of a NavigationBar / StepIndicatorBar: a filled circle with a grey border
 * and its number in the middle. The screen recolours it (e.g. green for a right answer).
 */
public class SITab {
    private final Point point;
    private final String text;
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SITab(Point point, String text, float textSize, float borderSize) {
        this.point = point;
        this.text = text;
        backgroundPaint.setStyle(Paint.Style.FILL);
        backgroundPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(borderSize);
        borderPaint.setColor(Color.parseColor("#6D6D71"));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(textSize);
        textPaint.setColor(Color.parseColor("#6D6D71"));
    }

    public Point getPoint() {
        return point;
    }

    public void setBackgroundColor(int color) {
        backgroundPaint.setColor(color);
    }

    int getBackgroundColor() {
        return backgroundPaint.getColor();
    }

    public void setTextColor(int color) {
        textPaint.setColor(color);
    }

    /** The tab at scale (0 to 1) of its radius; the label shows once the tab is full size. */
    void draw(Canvas canvas, float scale) {
        float r = point.getRadius() * scale;
        canvas.drawCircle(point.getX(), point.getY(), r, backgroundPaint);
        canvas.drawCircle(point.getX(), point.getY(), r, borderPaint);
        if (scale >= 1f) {
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            canvas.drawText(text, point.getX(), point.getY() - (fm.ascent + fm.descent) / 2f, textPaint);
        }
    }
}
