package com.Mivinex.Sysavan.Widgets;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;

/**
 * A row of numbered round tabs, one per question, joined by a line, with a ring (the indicator)
 * around the current tab that slides to the tab set by setCurrentPosition. animateView grows the
 * line and the tabs from the first to the last. Without an exact height the tabs are TAB_RADIUS_DP
 * in radius; the row is as wide as its tabs, so it scrolls inside a HorizontalScrollView.
 */
public class NavigationBar extends View {
    private static final int TAB_RADIUS_DP = 16;
    private static final int INDICATOR_ANIM_DURATION = 400;

    final ArrayList<SITab> tabs = new ArrayList<>();
    private int tabCount = 1;
    private int currentPosition = 0;
    private float tabRadius;
    private final float tabPadding;
    private final float tabTextSize;
    private final float borderSize;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float growth = 1f;
    private float indicatorX = -1f;
    private ValueAnimator indicatorAnimator;

    public NavigationBar(Context context) {
        this(context, null);
    }

    public NavigationBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NavigationBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        tabRadius = TAB_RADIUS_DP * density;
        tabPadding = 12 * density;
        tabTextSize = 12 * getResources().getDisplayMetrics().scaledDensity;
        borderSize = 1.5f * density;
        linePaint.setColor(Color.GRAY);
        linePaint.setStrokeWidth(2 * density);
        indicatorPaint.setStyle(Paint.Style.STROKE);
        indicatorPaint.setStrokeWidth(3 * density);
        indicatorPaint.setColor(Color.GREEN);
        layoutTabs();
    }

    public void setTabCount(int tabCount) {
        this.tabCount = Math.max(1, tabCount);
        layoutTabs();
        requestLayout();
        invalidate();
    }

    /** Drops the tabs (and their colours); they are made again for the tab count. */
    public void resetItems() {
        tabs.clear();
        currentPosition = 0;
        indicatorX = -1f;
        layoutTabs();
        invalidate();
    }

    public void setIndicatorColor(int color) {
        indicatorPaint.setColor(color);
        invalidate();
    }

    /** Moves the indicator to the tab at position; false (and no change) for a position with no tab. */
    public boolean setCurrentPosition(int position) {
        if (position < 0 || position >= tabs.size()) {
            return false;
        }
        int previous = currentPosition < tabs.size() ? currentPosition : position;
        currentPosition = position;
        moveIndicator();
        SITab tab = tabs.get(position);
        Rect rect = tab.getPoint().getRect();
        rect.inset(-(int) tabPadding, 0);
        requestRectangleOnScreen(rect);
        onTabChanged(position, tab, tabs.get(previous));
        invalidate();
        return true;
    }

    /** Called after the current tab changed; previous is the tab left (the same tab if none). */
    protected void onTabChanged(int position, SITab tab, SITab previous) {
    }

    /** Grows the line and the tabs, first to last, over duration ms. */
    public void animateView(int duration) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(duration);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                growth = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    private float tabX(int index) {
        return getPaddingLeft() + indicatorPaint.getStrokeWidth() + tabRadius + index * (2 * tabRadius + tabPadding);
    }

    /** Places the tabs for the count and radius, keeping existing tabs (and their colours). */
    private void layoutTabs() {
        while (tabs.size() > tabCount) {
            tabs.remove(tabs.size() - 1);
        }
        float y = getPaddingTop() + indicatorPaint.getStrokeWidth() + tabRadius;
        for (int i = 0; i < tabCount; i++) {
            if (i == tabs.size()) {
                tabs.add(new SITab(new Point(), String.valueOf(i + 1), tabTextSize, borderSize));
            }
            Point point = tabs.get(i).getPoint();
            point.setX(tabX(i));
            point.setY(y);
            point.setRadius(tabRadius);
        }
        if (currentPosition >= tabCount) {
            currentPosition = tabCount - 1;
        }
        if (indicatorAnimator == null || !indicatorAnimator.isRunning()) {
            indicatorX = tabX(currentPosition);
        }
    }

    private void moveIndicator() {
        if (indicatorAnimator != null) {
            indicatorAnimator.cancel();
        }
        float from = indicatorX < 0f ? tabX(currentPosition) : indicatorX;
        indicatorAnimator = ValueAnimator.ofFloat(from, tabX(currentPosition));
        indicatorAnimator.setDuration(INDICATOR_ANIM_DURATION);
        indicatorAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                indicatorX = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        indicatorAnimator.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height;
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            height = MeasureSpec.getSize(heightMeasureSpec);
            tabRadius = Math.max(1f, (height - getPaddingTop() - getPaddingBottom()) / 2f - indicatorPaint.getStrokeWidth());
        } else {
            tabRadius = TAB_RADIUS_DP * getResources().getDisplayMetrics().density;
            height = (int) (2 * (tabRadius + indicatorPaint.getStrokeWidth())) + getPaddingTop() + getPaddingBottom();
        }
        int contentWidth = (int) (tabCount * (2 * tabRadius + tabPadding) - tabPadding + 2 * indicatorPaint.getStrokeWidth())
                + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(contentWidth, widthMeasureSpec), height);
        layoutTabs();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (tabs.isEmpty()) {
            return;
        }
        float y = tabs.get(0).getPoint().getY();
        float first = tabX(0);
        float last = tabX(tabs.size() - 1);
        canvas.drawLine(first, y, first + (last - first) * growth, y, linePaint);
        float reached = growth * tabs.size();
        for (int i = 0; i < tabs.size(); i++) {
            tabs.get(i).draw(canvas, Math.max(0f, Math.min(1f, reached - i)));
        }
        if (growth >= 1f) {
            canvas.drawCircle(indicatorX, y, tabRadius + indicatorPaint.getStrokeWidth() / 2f, indicatorPaint);
        }
    }
}
