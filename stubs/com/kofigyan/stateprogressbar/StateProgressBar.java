/*
 * Replacement for StateProgressBar (com.kofigyan.stateprogressbar, served by no registry here): a
 * row of numbered circles joined by a line, one per step, with each step's description below;
 * the steps up to the current one are filled in the foreground colour.
 */
package com.kofigyan.stateprogressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

public class StateProgressBar extends View {

    private static final int FOREGROUND = 0xff4caf50, BACKGROUND = 0xffdbdbdb;

    private String[] descriptions = new String[0];
    private final int currentState = 1;
    private float stateSize, descriptionSize, descriptionTopSpace;
    private final Paint circle = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint number = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint description = new Paint(Paint.ANTI_ALIAS_FLAG);

    public StateProgressBar(Context context) {
        this(context, null);
    }

    public StateProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        stateSize = dp(25);
        descriptionSize = sp(15);
        number.setTextAlign(Paint.Align.CENTER);
        description.setTextAlign(Paint.Align.CENTER);
    }

    public void setStateDescriptionData(String[] descriptions) {
        this.descriptions = descriptions.clone();
        requestLayout();
        invalidate();
    }

    /** assetPath: a font file under the app's assets. */
    public void setStateDescriptionTypeface(String assetPath) {
        description.setTypeface(Typeface.createFromAsset(getContext().getAssets(), assetPath));
        invalidate();
    }

    public void setStateNumberTypeface(String assetPath) {
        number.setTypeface(Typeface.createFromAsset(getContext().getAssets(), assetPath));
        invalidate();
    }

    /** The circles' diameter, in dp. */
    public void setStateSize(float dp) {
        stateSize = dp(dp);
        requestLayout();
        invalidate();
    }

    /** The descriptions' text size, in sp. */
    public void setStateDescriptionSize(float sp) {
        descriptionSize = sp(sp);
        requestLayout();
        invalidate();
    }

    /** More space between the circles and the descriptions, in dp. */
    public void setDescriptionTopSpaceIncrementer(float dp) {
        descriptionTopSpace = dp(dp);
        requestLayout();
        invalidate();
    }

    private float dp(float v) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    private float sp(float v) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, v, getResources().getDisplayMetrics());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (stateSize + descriptionTopSpace + descriptionSize * 2) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int n = descriptions.length;
        if (n == 0) return;
        float cell = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) n;
        float r = stateSize / 2, cy = getPaddingTop() + r;
        circle.setStrokeWidth(r / 4);
        for (int i = 0; i < n - 1; i++) {   // the line between a step and the next
            circle.setColor(i + 2 <= currentState ? FOREGROUND : BACKGROUND);
            float x = getPaddingLeft() + cell * (i + 0.5f);
            canvas.drawLine(x, cy, x + cell, cy, circle);
        }
        number.setTextSize(r);
        description.setTextSize(descriptionSize);
        for (int i = 0; i < n; i++) {
            float cx = getPaddingLeft() + cell * (i + 0.5f);
            boolean reached = i + 1 <= currentState;
            circle.setColor(reached ? FOREGROUND : BACKGROUND);
            canvas.drawCircle(cx, cy, r, circle);
            number.setColor(reached ? Color.WHITE : Color.BLACK);
            canvas.drawText(String.valueOf(i + 1), cx, cy - (number.descent() + number.ascent()) / 2, number);
            description.setColor(i + 1 == currentState ? Color.BLACK : Color.GRAY);
            canvas.drawText(descriptions[i], cx, cy + r + descriptionTopSpace + descriptionSize, description);
        }
    }
}
