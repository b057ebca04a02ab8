package com.Mivinex.india_new_jan_2019.go_to_school;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.BounceInterpolator;

import com.Mivinex.Sysavan.Widgets.Point;

import java.util.ArrayList;

/**
 * The row of numbered question circles above an IRT test: one SITabView per question, drawn on a
 * central line, the current one highlighted. The screen sets each circle's state (attempted,
 * current ...) through nvTabs. Tabs are laid out when the view is measured: their radius is half
 * the height, and the row is as wide as the tabs need (the parent scrolls it).
 */
public class StepIndicatorTabView extends View {

    /** Per-state colours read by SITabView: index 1 wrong, 2 right, 4 current. */
    int[] stateColor = new int[]{0xff777777, 0xffff0000, Color.GREEN, Color.BLUE, 0xFF615AFD, 0xFF6699FF};
    int[] stateTextColor = new int[]{0xffffffff, 0xffffffff, 0xffffffff, 0xffffffff, 0xffffffff, 0xffffffff};
    int[] stateBorderColor = new int[]{0xffffffff, 0xffffffff, 0xffffffff, 0xffffffff, 0xFF615AFD, 0xffffffff};
    boolean isBorder = true, onlyBorder = false;
    float borderSize = 2;
    private float tabTextSize = 20, tabPadding = 20, tabRadius = 30;
    private int tabCount = 1, currentPosition = 0;
    /** Growth of the row, 0 to 1, driven by animateView. */
    private float p = 1;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public ArrayList<SITabView> nvTabs = new ArrayList<>();
    Context context;

    public StepIndicatorTabView(Context context) {
        this(context, null);
    }

    public StepIndicatorTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        tabTextSize = getResources().getDisplayMetrics().scaledDensity * 12;
        linePaint.setColor(Color.GRAY);
        linePaint.setStrokeWidth(2);
    }

    public float getTabTextSize() {
        return tabTextSize;
    }

    public int[] getStateColor() {
        return stateColor;
    }

    public int[] getStateBorderColor() {
        return stateBorderColor;
    }

    public int[] getStateTextColor() {
        return stateTextColor;
    }

    public boolean isBorder() {
        return isBorder;
    }

    public boolean isOnlyBorder() {
        return onlyBorder;
    }

    /** One tab per question; 0 or less clears the row down to one. Tabs are rebuilt on layout. */
    public void setTabCount(int tabCount) {
        this.tabCount = tabCount <= 0 ? 1 : tabCount;
        nvTabs.clear();
        currentPosition = 0;
        requestLayout();
        invalidate();
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    /** Makes the tab at position current; positions past the last tab are refused. */
    public boolean setCurrentPosition(int position) {
        if (position < 0 || position >= tabCount) {
            return false;
        }
        currentPosition = position;
        if (position < nvTabs.size()) {
            nvTabs.get(position).setStates(SITabView.STATES.CURRENT);
        }
        invalidate();
        return true;
    }

    /** Grows the row in, bouncing, over duration milliseconds. */
    public void animateView(int duration) {
        ObjectAnimator anim = ObjectAnimator.ofFloat(this, "p", 0, 1);
        anim.setInterpolator(new BounceInterpolator());
        anim.setDuration(duration);
        anim.start();
    }

    public float getP() {
        return p;
    }

    public void setP(float p) {
        this.p = p;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int height = getMeasuredHeight();
        tabRadius = Math.max(1, (height - getPaddingTop() - getPaddingBottom()) / 2f);
        int width = (int) (tabCount * (tabRadius * 2 + tabPadding) - tabPadding + getPaddingLeft() + getPaddingRight());
        float cy = height / 2f;
        for (int i = 0; i < tabCount; i++) {
            // A tab built on an earlier pass keeps its state and takes this pass's place and size.
            Point point = i < nvTabs.size() ? nvTabs.get(i).point : new Point();
            point.setX(getPaddingLeft() + tabRadius + i * (tabRadius * 2 + tabPadding));
            point.setY(cy);
            point.setRadius(tabRadius);
            if (i < nvTabs.size()) {
                continue;
            }
            SITabView tab = new SITabView(this, point, "" + (i + 1), borderSize);
            tab.setStates(i == currentPosition ? SITabView.STATES.CURRENT : SITabView.STATES.DEFAULT);
            nvTabs.add(tab);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cy = getHeight() / 2f;
        canvas.drawLine(getPaddingLeft(), cy, getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) * p, cy, linePaint);
        for (SITabView tab : nvTabs) {
            tab.onDrawBG(canvas, p);
        }
        for (SITabView tab : nvTabs) {
            tab.onDrawFG(canvas, p);
            tab.onDrawReviewCircle(canvas, p, true);
        }
    }
}
