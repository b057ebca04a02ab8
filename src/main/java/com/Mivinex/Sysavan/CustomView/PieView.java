package com.Mivinex.Sysavan.CustomView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

/**
 * A pie of slices given in percent, drawn clockwise from 12 o'clock, each with its percentage
 * written on it. The selected slice stands out from the centre; a tap on a slice selects it and
 * reports its index to the OnPieClickListener.
 */
public class PieView extends View {

    public interface OnPieClickListener {
        void onPieClick(int index);
    }

    private ArrayList<PieHelper> pieHelpers = new ArrayList<>();
    private OnPieClickListener onPieClickListener;
    private int selectedIndex = -1;

    private final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float centerX, centerY, radius;

    public PieView(Context context) {
        this(context, null);
    }

    public PieView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PieView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        slicePaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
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

    public void setDate(ArrayList<PieHelper> helpers) {
        pieHelpers = helpers == null ? new ArrayList<PieHelper>() : helpers;
        selectedIndex = -1;
        invalidate();
    }

    public void setOnPieClickListener(OnPieClickListener listener) {
        onPieClickListener = listener;
    }

    /** Makes the slice at index stand out (an index outside the slices selects none). */
    public void selectedPie(int index) {
        selectedIndex = index >= 0 && index < pieHelpers.size() ? index : -1;
        invalidate();
    }

    /** Index of the slice holding the angle (degrees clockwise from 12 o'clock), or -1. */
    int indexForAngle(float angleFromTop) {
        float end = 0f;
        for (int i = 0; i < pieHelpers.size(); i++) {
            end += pieHelpers.get(i).getPercent() * 3.6f;
            if (angleFromTop < end) {
                return i;
            }
        }
        return -1;
    }

    private void computeCircle() {
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        centerX = getPaddingLeft() + width / 2f;
        centerY = getPaddingTop() + height / 2f;
        radius = Math.max(0f, Math.min(width, height) / 2f - dp(8));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        computeCircle();
        if (radius <= 0f) {
            return;
        }
        float start = -90f;
        for (int i = 0; i < pieHelpers.size(); i++) {
            PieHelper helper = pieHelpers.get(i);
            float sweep = helper.getPercent() * 3.6f;
            if (sweep <= 0f) {
                continue;
            }
            double mid = Math.toRadians(start + sweep / 2f);
            float shift = i == selectedIndex ? dp(8) : 0f;
            float cx = centerX + (float) (shift * Math.cos(mid));
            float cy = centerY + (float) (shift * Math.sin(mid));
            oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
            slicePaint.setColor(helper.getColor());
            canvas.drawArc(oval, start, sweep, true, slicePaint);
            if (helper.getPercent() >= 100f) {
                canvas.drawText(Math.round(helper.getPercent()) + "%", cx, cy + textPaint.getTextSize() / 3f, textPaint);
            } else {
                float tx = cx + (float) (radius * 0.6f * Math.cos(mid));
                float ty = cy + (float) (radius * 0.6f * Math.sin(mid)) + textPaint.getTextSize() / 3f;
                canvas.drawText(Math.round(helper.getPercent()) + "%", tx, ty, textPaint);
            }
            start += sweep;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (event.getActionMasked() != MotionEvent.ACTION_UP) {
            return super.onTouchEvent(event);
        }
        computeCircle();
        float dx = event.getX() - centerX;
        float dy = event.getY() - centerY;
        if (Math.hypot(dx, dy) <= radius + dp(8)) {
            float angle = (float) Math.toDegrees(Math.atan2(dy, dx)) + 90f;
            if (angle < 0f) {
                angle += 360f;
            }
            int index = indexForAngle(angle);
            if (index != -1) {
                selectedPie(index);
                if (onPieClickListener != null) {
                    onPieClickListener.onPieClick(index);
                }
            }
        }
        performClick();
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
