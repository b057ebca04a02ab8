/*
 * Draws a row of numbered circular tabs over a central line, with a "spring" indicator (two filled
 * circles joined by a pinched path) that slides from the previously selected tab to the current
 * one. onMeasure sizes the view from its height and tabCount, and it appends any missing tabs one
 * slot (two radii plus padding) apart. A touch or setCurrentPosition first copies currentPosition
 * into previousPosition. It then rewrites the states of the tab being left and the tab being
 * entered from review states and Singleton maps, notifies a listener and calls animateViewR. That
 * method animates the "op" property, whose setter reruns onPageScrolled to move headPoint and
 * footPoint; makePath and onDraw then read those two points.
 */
package com.Mivinex.Sysavan.Widgets;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.view.animation.LinearInterpolator;

import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.Singleton;
import com.Mivinex.Sysavan.Widgets.SITabViewForCreateTest.STATES;

import java.util.ArrayList;

public class StepIndicatorTabViewForCreateTest extends View {

    /**
     * Six per-state fill colors. init replaces them from a color array resource only when that
     * array has at least six entries. The getter returns this same array and the setter stores the
     * caller's array, so later edits on either side are shared.
     */
    int[] stateColor = new int[]{0xff777777, 0xffff0000, Color.GREEN, Color.BLUE, 0xFFFF5599, 0xFF6699FF};
    int[] stateTextColor = new int[]{0xff777777, 0xffff0000, Color.GREEN, Color.BLUE, 0xFFFF5599, 0xFF6699FF};
    boolean isBorder = false, onlyBorder = false;
    /**
     * Border colors per state, loaded under the same six-entry rule as stateColor.
     */
    int[] stateBorderColor = new int[]{0xffffffff, 0xffffffff, 0xffffffff, 0xffffffff, 0xffffffff, 0xffffffff};
    float borderSize = 2;
    String[] arr_tab_name = {"L", "P", "T"};
    private Paint indicatorPaint, linePant;
    private Point headPoint;
    private Point footPoint;
    /**
     * radiusMin is the smallest radius a spring circle shrinks to, and radiusOffset is how much it
     * grows back to the full tabRadius. onMeasure resets them to one third and two thirds of
     * tabRadius.
     */
    private float radiusOffset, radiusMin = 30 / 3f;
    private OnTabClick onTabClick;
    private Path path;
    private int currentPosition = 0, tabCount = 2, indicatorColor = Color.GREEN, centralLineColor = Color.GRAY, previousPosition = 0;
    /**
     * p scales the central line's length and is passed to every tab draw call. op is the 0-to-1
     * progress of the spring animation, which setOp feeds to onPageScrolled.
     */
    private float centralLineHeight, p, op;
    /**
     * The head circle finishes its travel by 60% of progress, and the foot (footMoveOffset 0.4)
     * starts only after 40%. acceleration sets how steep the arctangent easing is at its middle.
     */
    private float tabTextSize = 20, tabRadius = 30, tabPadding = 20, headMoveOffset = 0.6f,
            acceleration = 0.5f, footMoveOffset = 1 - headMoveOffset;
    public ArrayList<SITabViewForCreateTest> nvTabs;
    private OnTabSelected onTabSelected;
    private static final int INDICATOR_ANIM_DURATION = 1500;
    /**
     * Created lazily by createPagerAnim for seek. animateViewR uses its own local animator of the
     * same name and leaves this field alone.
     */
    ObjectAnimator pagerAnim;
    /**
     * Kept so a new animateViewR call can cancel the animations still running from the previous
     * call before starting fresh ones.
     */
    private ObjectAnimator opAnim, scrollAnim;
    /**
     * Inset of the central line from each end of the view.
     */
    private int marginsLine = 20;
    /**
     * Cached by onMeasure and read by onDraw for the line's length and vertical center.
     */
    int height, width;
    Context context;

    public StepIndicatorTabViewForCreateTest(Context context) {
        super(context);
        this.context = context;
        init(null);
    }

    public StepIndicatorTabViewForCreateTest(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init(attrs);
    }

    public StepIndicatorTabViewForCreateTest(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        init(attrs);
    }

    public StepIndicatorTabViewForCreateTest(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        init(attrs);
    }

    public StepIndicatorTabViewForCreateTest.OnTabSelected getOnTabSelected() {
        return onTabSelected;
    }

    public void setOnTabSelected(StepIndicatorTabViewForCreateTest.OnTabSelected onTabSelected) {
        this.onTabSelected = onTabSelected;
    }

    public int[] getStateTextColor() {
        return stateTextColor;
    }

    public void setStateTextColor(int[] stateTextColor) {
        this.stateTextColor = stateTextColor;
    }

    public boolean isOnlyBorder() {
        return onlyBorder;
    }

    public void setOnlyBorder(boolean onlyBorder) {
        this.onlyBorder = onlyBorder;
    }

    public int[] getStateBorderColor() {
        return stateBorderColor;
    }

    public void setStateBorderColor(int[] stateBorderColor) {
        this.stateBorderColor = stateBorderColor;
    }

    public OnTabClick getOnTabClick() {
        return onTabClick;
    }

    public void setOnTabClick(OnTabClick onTabClick) {
        this.onTabClick = onTabClick;
    }

    public boolean isBorder() {
        return isBorder;
    }

    public void setBorder(boolean border) {
        isBorder = border;
    }

    /**
     * Reads styled attributes by index, then builds the paints. The paints must come last because
     * they use the indicator color, line color and line height just read. A missing attribute
     * keeps the field's default value.
     */
    private void init(AttributeSet attrs) {
        nvTabs = new ArrayList<>();
        // attribute indices within R.styleable.NavigationBar
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.NavigationBar);
        onlyBorder = typedArray.getBoolean(3, onlyBorder);
        isBorder = typedArray.getBoolean(2, isBorder);
        int stateColorArrayID = typedArray.getResourceId(6, 0);
        int borderStateColorArrayID = typedArray.getResourceId(5, 0);
        int stateTextColorArrayID = typedArray.getResourceId(10, 0);
        TypedArray stateColorArray = stateColorArrayID != 0 ? getResources().obtainTypedArray(stateColorArrayID) : null;
        TypedArray stateBorderColorArray = borderStateColorArrayID != 0 ? getResources().obtainTypedArray(borderStateColorArrayID) : null;
        TypedArray stateTextColorArray = stateTextColorArrayID != 0 ? getResources().obtainTypedArray(stateTextColorArrayID) : null;
        // Each color array is used only if it has at least six entries, one per state; a shorter
        // array is ignored whole. An entry that cannot be read as a color keeps the default at
        // that index.
        if (stateTextColorArray != null && stateTextColorArray.length() >= 6) {
            for (int i = 0; i < 6; i++) {
                stateTextColor[i] = stateTextColorArray.getColor(i, stateTextColor[i]);
            }
        }
        if (stateColorArray != null && stateColorArray.length() >= 6) {
            for (int i = 0; i < 6; i++) {
                stateColor[i] = stateColorArray.getColor(i, stateColor[i]);
            }
        }
        if (stateBorderColorArray != null && stateBorderColorArray.length() >= 6) {
            for (int i = 0; i < 6; i++) {
                stateBorderColor[i] = stateBorderColorArray.getColor(i, stateBorderColor[i]);
            }
        }
        // The resource arrays are recycled once read; the attribute array itself is recycled only
        // after the dimensions below are taken from it.
        if (stateColorArray != null) stateColorArray.recycle();
        if (stateBorderColorArray != null) stateBorderColorArray.recycle();
        if (stateTextColorArray != null) stateTextColorArray.recycle();
        tabTextSize = typedArray.getDimension(11, tabTextSize);
        tabPadding = typedArray.getDimension(8, tabPadding);
        centralLineHeight = typedArray.getDimension(1, centralLineHeight);
        centralLineColor = typedArray.getColor(0, centralLineColor);
        indicatorColor = typedArray.getColor(7, indicatorColor);
        borderSize = typedArray.getDimension(9, borderSize);
        typedArray.recycle();
        headPoint = new Point();
        footPoint = new Point();
        path = new Path();
        indicatorPaint = new Paint();
        indicatorPaint.setStrokeJoin(Paint.Join.BEVEL);
        indicatorPaint.setStrokeCap(Paint.Cap.ROUND);
        indicatorPaint.setColor(indicatorColor);
        indicatorPaint.setAntiAlias(true);
        indicatorPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        indicatorPaint.setStrokeWidth(5);
        linePant = new Paint();
        linePant.setStrokeJoin(Paint.Join.BEVEL);
        linePant.setStrokeCap(Paint.Cap.ROUND);
        linePant.setColor(centralLineColor);
        linePant.setAntiAlias(true);
        linePant.setStyle(Paint.Style.FILL_AND_STROKE);
        // centralLineHeight stays 0 when the attribute is missing, and Android Paint draws a
        // stroke width of 0 as a one-pixel hairline.
        linePant.setStrokeWidth(centralLineHeight);
    }

    /**
     * Empties the tab list and puts both positions back on the first tab. The list is refilled on
     * the next measure pass, because onMeasure appends tabs from the current size up to tabCount.
     */
    public void resetItems() {
        nvTabs.clear();
        currentPosition = 0;
        previousPosition = 0;
    }

    public int getTabCount() {
        return tabCount;
    }

    /**
     * Counts of zero or less become 1. The requested layout reruns onMeasure, which only appends
     * tabs. So lowering the count, say from 5 to 3, resizes the view but keeps all five tab
     * objects.
     */
    public void setTabCount(int tabCount) {
        this.tabCount = (tabCount <= 0 ? 1 : tabCount);
        requestLayout();
        invalidate();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The line runs at mid-height from marginsLine to width * p minus marginsLine, so it grows
        // as animateView moves p from 0 to 1.
        canvas.drawLine(marginsLine + 0, height >> 1, (width * p - marginsLine), height >> 1, linePant);
        // Order matters here: tab backgrounds are painted under the spring, and foregrounds and
        // review circles are painted over it.
        for (int i = 0; i < nvTabs.size(); i++) {
            nvTabs.get(i).onDrawBG(canvas, p);
        }
        drawSpring(canvas);
        for (int i = 0; i < nvTabs.size(); i++) {
            nvTabs.get(i).onDrawFG(canvas, p);
            nvTabs.get(i).onDrawReviewCircle(canvas, p, true);
        }
    }

    /**
     * During a forward move the spring is anchored at previousPosition's tab; otherwise it is
     * anchored at tab p. Any failure, such as an empty list, gives 0.
     */
    private float getTabX(int p) {
        try {
            int f = currentPosition > previousPosition ? previousPosition : p;
            return nvTabs.get(f).getPoint().getX();
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * The argument is not used. Because tabs are evenly spaced, this returns minus the span of
     * |previousPosition - currentPosition| slots. With a slot of 110, a move from 1 to 4 gives x0
     * - (x0 + 330) = -330, so subtracting ratio times this moves a circle right by up to 330.
     */
    private float getPositionDistance(int p) {
        int f = previousPosition - currentPosition;
        int s = f < 0 ? -1 : 1;
        int i = f * s;
        float px = nvTabs.get(i).getPoint().getX();
        float cx = nvTabs.get(0).getPoint().getX();
        return cx - px;
    }

    /**
     * Turns progress p into head and foot positions and radii. On a forward move the position
     * argument drops by one and the anchor is the old tab. On a backward move p is inverted. Trace
     * from 4 back to 1: op 0 gives p 1, which puts the head at x1 + 330, on tab 4; op 1 gives p 0,
     * so both circles rest on tab 1.
     */
    public void onPageScrolled(int currentPosition, float p) {
        // With no move, p becomes 1 here and then 0 in the else branch below. Both circles then
        // sit full size on the current tab, with a distance of zero.
        if (previousPosition == this.currentPosition) {
            p = 1;
        }
        if (previousPosition < this.currentPosition) {
            currentPosition = currentPosition - 1;
        } else {
            p = 1 - p;
        }
        // A forward move reported with position 0 would give -1; that case is clamped to the first
        // tab at full progress.
        if (currentPosition == -1) {
            currentPosition = 0;
            p = 1;
        }
        if (nvTabs == null)
            return;
        // The else branch covers an index at or past the last tab, for example when the last tab
        // is current and there is no forward move. Both circles then sit on that tab at full
        // radius.
        if (currentPosition < nvTabs.size() - 1) {

            // The head grows only in the second half: at p 0.75, with radiusMin 15 and
            // radiusOffset 30, its radius is 15 + 0.5 * 30 = 30. The foot shrinks from full radius
            // at p 0 to radiusMin at p 0.5.
            if (p < 0.5f) {
                headPoint.setRadius(radiusMin);
            } else {
                headPoint.setRadius(radiusMin + ((p - 0.5f) / 0.5f * radiusOffset));
            }
            if (p < 0.5f) {
                footPoint.setRadius(radiusMin + (1 - (p / 0.5f)) * radiusOffset);
            } else {
                footPoint.setRadius(radiusMin);
            }

            float headOffsetRatio = 1;

            // Arctangent easing, normalised to 0 at p 0 and 1 at p = headMoveOffset, and steepest
            // in the middle. From that point on the head stays at ratio 1, the full distance.
            if (p < headMoveOffset) {
                headOffsetRatio = (float) ((Math.atan(p / headMoveOffset * acceleration * 2 - acceleration) + Math.atan(acceleration)) / (2 * Math.atan(acceleration)));
            }
            headPoint.setX(getTabX(currentPosition) - headOffsetRatio * getPositionDistance(currentPosition));

            float footOffsetRatio = 0;
            // The same easing, shifted so the foot ratio goes from 0 at p 0.4 to 1 at p 1. The
            // foot therefore trails the head and stretches the spring.
            if (p > footMoveOffset) {
                footOffsetRatio = (float) ((Math.atan((p - footMoveOffset) / (1 - footMoveOffset) * acceleration * 2 - acceleration) + Math.atan(acceleration)) / (2 * Math.atan(acceleration)));
            }
            footPoint.setX(getTabX(currentPosition) -
                    footOffsetRatio * getPositionDistance(currentPosition));
            // At p exactly 0, both circles are restored to full tab size instead of the shrunk
            // values set above.
            if (p == 0) {
                headPoint.setRadius(tabRadius);
                footPoint.setRadius(tabRadius);
            }
        } else {
            headPoint.setX(getTabX(currentPosition));
            footPoint.setX(getTabX(currentPosition));
            headPoint.setRadius(tabRadius);
            footPoint.setRadius(tabRadius);
        }
    }

    /**
     * Jumps the parent scroll animator to the given play time, which setCurrentPlayTime reads in
     * milliseconds.
     */
    private void seek(long timeFraction) {
        if (pagerAnim == null) {
            createPagerAnim();
        }
        pagerAnim.setCurrentPlayTime(timeFraction);
    }

    /**
     * A linear 1500 ms animation of the parent's scrollX toward this view's width.
     */
    private void createPagerAnim() {
        pagerAnim = ObjectAnimator.ofInt(getParent(), "scrollX", getWidth());
        pagerAnim.setInterpolator(new LinearInterpolator());
        pagerAnim.setDuration(INDICATOR_ANIM_DURATION);
    }

    /**
     * The path is filled first and both circles are drawn over it with the same paint, so the
     * circle ends cover the path's joins.
     */
    private void drawSpring(Canvas canvas) {
        makePath();
        canvas.drawPath(path, indicatorPaint);
        canvas.drawCircle(headPoint.getX(), headPoint.getY(), headPoint.getRadius(), indicatorPaint);
        canvas.drawCircle(footPoint.getX(), footPoint.getY(), footPoint.getRadius(), indicatorPaint);
    }


    /**
     * Sizes the view and appends tabs. Example: a height of 90 with no vertical padding gives
     * tabRadius 45. With tabPadding 20 and five tabs, the width is 5 * 110 - 20 = 530, plus
     * horizontal padding.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        try {
            height = getMeasuredHeight();
            tabRadius = (height - getPaddingTop() - getPaddingBottom()) / 2;
            width = (int) (tabCount * (tabRadius * 2 + tabPadding) + getPaddingRight() + getPaddingLeft() - tabPadding);
            int cy = height >> 1;
            // Center of the first free slot: tabRadius for an empty list, otherwise one slot past
            // the last tab. For example, 3 tabs with a slot of 110 give 110 * 3 + 45 = 375, before
            // left padding. Head and foot start there until onPageScrolled moves them.
            int cx = (int) (nvTabs.size() == 0 ? tabRadius : ((tabRadius * 2 + tabPadding) * nvTabs.size() + tabRadius));
            cx += getPaddingLeft();
            headPoint.setX(cx);
            headPoint.setY(cy);
            footPoint.setX(cx);
            footPoint.setY(cy);
            for (int i = nvTabs.size(); i < tabCount; i++) {
                if (tabCount > nvTabs.size()) {
                    try {
                        Point point = new Point();
                        point.setX(cx);
                        point.setY(cy);
                        point.setRadius(tabRadius);
                        // Labels are 1-based tab numbers, and each tab gets the view's border
                        // size.
                        SITabViewForCreateTest tab = new SITabViewForCreateTest(this, point, "" + (i + 1), borderSize);
                        tab.setStates(STATES.DEFAULT);
                        // Only tabs added behind the current tab get a real state. It comes from
                        // the review state of the tab at previousPosition, or else is PEOCESSED or
                        // NOT_VISITED depending on whether Singleton's map for the current
                        // direction holds index i.
                        if (i < currentPosition) {
                            if (nvTabs.get(previousPosition).getStates().equals(STATES.ATTEMPTED_MARKREVIEW) || nvTabs.get(previousPosition).getStates().equals(STATES.SKIPPED_MARKREVEIEW)
                                    || nvTabs.get(previousPosition).getStates().equals(STATES.MARKEDREVIEW_CURRENT_ATEMPTED) || nvTabs.get(previousPosition).getStates().equals(STATES.MARKEDREVIEW_CURRENT_NOT_ATEMPTED)) {
                                if (nvTabs.get(currentPosition).getStates().equals(STATES.MARKEDREVIEW_CURRENT_ATEMPTED)) {
                                    tab.setStates(STATES.ATTEMPTED_MARKREVIEW);
                                } else {
                                    tab.setStates(STATES.SKIPPED_MARKREVEIEW);
                                }
                            } else {
                                if (Singleton.getInstance().previousSelection) {
                                    if (Singleton.getInstance().attempted_question_id_for_previous.containsKey(i)) {
                                        tab.setStates(STATES.PEOCESSED);
                                    } else {
                                        tab.setStates(STATES.NOT_VISITED);
                                    }
                                } else {
                                    if (Singleton.getInstance().attempted_question_id.containsKey(i)) {
                                        tab.setStates(STATES.PEOCESSED);
                                    } else {
                                        tab.setStates(STATES.NOT_VISITED);
                                    }
                                }
                            }
                        }
                        // An exception while building one tab leaves that tab out without
                        // advancing cx, and the loop goes on with the next index.
                        nvTabs.add(tab);
                        // cx is an int, so each slot step is truncated to whole pixels.
                        cx += tabRadius * 2 + tabPadding;
                    } catch (Exception e) {
                    }
                }
            }
            // radiusMin = tabRadius / 3 is assigned first, then radiusOffset takes the remaining
            // two thirds; tabRadius 45 gives 15 and 30.
            radiusOffset = tabRadius - (radiusMin = tabRadius / 3);
            setMeasuredDimension(width, height);
            // Every measure pass restarts the spring and scroll animations for the current tab.
            animateViewR(INDICATOR_ANIM_DURATION, currentPosition);
        } catch (Exception e) {
        }
    }

    /**
     * Acts only on ACTION_DOWN and only when an onTabClick listener is set. Without a listener it
     * returns false, so the touch is not consumed; with one, every event is consumed.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (onTabClick == null) return false;
        int x = (int) event.getX();
        int y = (int) event.getY();
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            int p = -1, pre = -1;
            // Scans tabs left to right. Tabs before the touched one whose number (i + 1) is
            // missing from visited_Question are marked SKIPPED; tabs after it are not examined. If
            // no tab's rect holds the touch, every tab is checked and the view just redraws.
            for (int i = 0; i < nvTabs.size(); i++) {
                if (nvTabs.get(i).getPoint().getRect().contains(x, y)) {
                    // pre is the tab being left by this touch; that tab is passed to
                    // onTabClick as preTab.
                    pre = currentPosition;
                    int last = currentPosition;
                    previousPosition = currentPosition;
                    currentPosition = i;
                    if (last != -1) {
                        // For the tab being left, a plain tab becomes PEOCESSED or NOT_VISITED.
                        // The map it checks is picked by previousSelection, as last set by
                        // setCurrentPosition. A tab that is current and marked for review drops
                        // back to its non-current review state.
                        if (!nvTabs.get(last).getStates().equals(STATES.ATTEMPTED_MARKREVIEW) && !nvTabs.get(previousPosition).getStates().equals(STATES.SKIPPED_MARKREVEIEW) && !nvTabs.get(previousPosition).getStates().equals(STATES.MARKEDREVIEW_CURRENT_ATEMPTED) && !nvTabs.get(previousPosition).getStates().equals(STATES.MARKEDREVIEW_CURRENT_NOT_ATEMPTED)) {
                            if (Singleton.getInstance().previousSelection) {
                                if (Singleton.getInstance().attempted_question_id_for_previous.containsKey(previousPosition - 1)) {
                                    nvTabs.get(previousPosition).setStates(STATES.PEOCESSED);
                                } else {
                                    nvTabs.get(previousPosition).setStates(STATES.NOT_VISITED);
                                }
                            } else {
                                if (Singleton.getInstance().attempted_question_id.containsKey(previousPosition + 1)) {
                                    nvTabs.get(previousPosition).setStates(STATES.PEOCESSED);
                                } else {
                                    nvTabs.get(previousPosition).setStates(STATES.NOT_VISITED);
                                }
                            }
                        } else {
                            if (nvTabs.get(previousPosition).getStates().equals(STATES.MARKEDREVIEW_CURRENT_ATEMPTED)) {
                                nvTabs.get(previousPosition).setStates(STATES.ATTEMPTED_MARKREVIEW);
                            } else if (nvTabs.get(previousPosition).getStates().equals(STATES.MARKEDREVIEW_CURRENT_NOT_ATEMPTED)) {
                                nvTabs.get(previousPosition).setStates(STATES.SKIPPED_MARKREVEIEW);
                            }
                        }
                    }
                    // For the tab being entered, a review-marked tab becomes the matching
                    // current-and-marked state; any other tab becomes CURRENT.
                    if (!nvTabs.get(currentPosition).getStates().equals(STATES.ATTEMPTED_MARKREVIEW) && !nvTabs.get(currentPosition).getStates().equals(STATES.SKIPPED_MARKREVEIEW) && !nvTabs.get(currentPosition).getStates().equals(STATES.MARKEDREVIEW_CURRENT_ATEMPTED) && !nvTabs.get(currentPosition).getStates().equals(STATES.MARKEDREVIEW_CURRENT_NOT_ATEMPTED)) {
                        nvTabs.get(i).setStates(STATES.CURRENT);
                    } else {
                        if (nvTabs.get(currentPosition).getStates().equals(STATES.ATTEMPTED_MARKREVIEW)) {
                            nvTabs.get(i).setStates(STATES.MARKEDREVIEW_CURRENT_ATEMPTED);
                        } else {
                            nvTabs.get(i).setStates(STATES.MARKEDREVIEW_CURRENT_NOT_ATEMPTED);
                        }
                    }
                    p = i;
                    break;
                } else {
                    if (!Singleton.getInstance().visited_Question.containsKey(i + 1))
                        nvTabs.get(i).setStates(STATES.SKIPPED);
                }
            }
            if (p != -1) {
                // A touch selection reports only through onTabClick; onTabSelected is called only
                // by setCurrentPosition.
                onTabClick.onTabClick(p, nvTabs.get(pre), nvTabs.get(p));
                animateViewR(INDICATOR_ANIM_DURATION, p);

            } else {
                invalidate();
            }
        }

        return true;

    }

    /**
     * Builds the spring outline. The angle comes from the head-to-foot slope; with both centers at
     * mid-height it is 0, so xa and xb are 0 and ya and yb equal the radii. The path runs from the
     * bottom of the head, curves through the midpoint to the bottom of the foot, goes up to its
     * top, then curves back to the head's top. Both curves bend toward the midpoint, so the shape
     * pinches: head (100, 45, r 15) and foot (300, 45, r 45) give (100, 60), (300, 90) and anchor
     * (200, 45).
     */
    private void makePath() {
        float xa = (float) (headPoint.getRadius() * Math.sin(Math.atan((footPoint.getY() - headPoint.getY()) / (footPoint.getX() - headPoint.getX()))));
        float ya = (float) (headPoint.getRadius() * Math.cos(Math.atan((footPoint.getY() - headPoint.getY()) / (footPoint.getX() - headPoint.getX()))));

        float xb = (float) (footPoint.getRadius() * Math.sin(Math.atan((footPoint.getY() - headPoint.getY()) / (footPoint.getX() - headPoint.getX()))));
        float yb = (float) (footPoint.getRadius() * Math.cos(Math.atan((footPoint.getY() - headPoint.getY()) / (footPoint.getX() - headPoint.getX()))));

        float x1 = headPoint.getX() - xa;
        float y1 = headPoint.getY() + ya;
        float x2 = headPoint.getX() + xa;
        float y2 = headPoint.getY() - ya;

        float x3 = footPoint.getX() - xb;
        float y3 = footPoint.getY() + yb;
        float x4 = footPoint.getX() + xb;
        float y4 = footPoint.getY() - yb;

        float anchorX = (footPoint.getX() + headPoint.getX()) / 2;
        float anchorY = (footPoint.getY() + headPoint.getY()) / 2;
        path.reset();
        path.moveTo(x1, y1);
        path.quadTo(anchorX, anchorY, x3, y3);
        path.lineTo(x4, y4);
        path.quadTo(anchorX, anchorY, x2, y2);
        path.lineTo(x1, y1);
    }

    public int getIndicatorColor() {
        return indicatorPaint.getColor();
    }

    /**
     * Changes only the paint. The indicatorColor field keeps its init value, and the view is not
     * invalidated here.
     */
    public void setIndicatorColor(int color) {
        indicatorPaint.setColor(color);
    }



    /**
     * ObjectAnimator finds setP by the property name "p" through reflection, so renaming setP or
     * getP breaks this animation.
     */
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

    public float getOp() {
        return op;
    }

    /**
     * Called on each frame of the "op" animation started by animateViewR. It reruns onPageScrolled
     * with currentPosition, so the spring follows whatever positions are current at that moment.
     */
    public void setOp(float op) {
        this.op = op;
        onPageScrolled(currentPosition, op);
        invalidate();
    }

    /**
     * count is the target tab index. Starts a bounce animation of op from 0 to 1 and scrolls the
     * parent so the target tab lands two slots from the left: x 485 with a slot of 110 gives
     * scrollX 485 - 220 = 265. Earlier animations are cancelled first so two do not run against
     * each other.
     */
    public void animateViewR(int duration, int count) {
        if (nvTabs != null) {
            Log.i("nvTabs", "" + count);
            ObjectAnimator anim = ObjectAnimator.ofFloat(this, "op", 0, 1);
            anim.setInterpolator(new BounceInterpolator());
            anim.setDuration(duration);
            if (opAnim != null) opAnim.cancel();
            opAnim = anim;
            anim.start();
            float x = nvTabs.get(count).getPoint().getX();
            // The parent's scrollX is animated through a setScrollX method found by reflection
            // from the name "scrollX".
            ObjectAnimator pagerAnim = ObjectAnimator.ofInt(getParent(), "scrollX", (int) (x - (tabRadius * 2 + tabPadding) * 2));
            pagerAnim.setInterpolator(new BounceInterpolator());
            pagerAnim.setDuration(duration);
            if (scrollAnim != null) scrollAnim.cancel();
            scrollAnim = pagerAnim;
            pagerAnim.start();
        }
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    /**
     * Programmatic selection. Returns false without changes when the list is null or position is
     * not below its size. Otherwise it updates the two tabs' states, reports through onTabSelected
     * and animates.
     */
    public boolean setCurrentPosition(int position) {
        try {
            if (nvTabs == null || position >= nvTabs.size()) return false;
            // The tab being left is always the current one.
            previousPosition = currentPosition;
            currentPosition = position;
            // A backward move, for example from 3 to 1, sets previousSelection; the lookups below
            // then use attempted_question_id_for_previous. Either map holds the tab left: the
            // first keyed by its question number (tab + 1), the second by tab - 1.
            if (previousPosition > position)
                Singleton.getInstance().previousSelection = true;
            else Singleton.getInstance().previousSelection = false;
            if (nvTabs != null && previousPosition != -1) {
                // The same leaving-tab rule as in onTouchEvent, using the previousSelection set
                // just above.
                if (!nvTabs.get(previousPosition).getStates().equals(STATES.ATTEMPTED_MARKREVIEW) && !nvTabs.get(previousPosition).getStates().equals(STATES.SKIPPED_MARKREVEIEW) && !nvTabs.get(previousPosition).getStates().equals(STATES.MARKEDREVIEW_CURRENT_ATEMPTED) && !nvTabs.get(previousPosition).getStates().equals(STATES.MARKEDREVIEW_CURRENT_NOT_ATEMPTED)) {
                    if (Singleton.getInstance().previousSelection) {
                        if (Singleton.getInstance().attempted_question_id_for_previous.containsKey(previousPosition - 1)) {
                            nvTabs.get(previousPosition).setStates(STATES.PEOCESSED);
                        } else {
                            nvTabs.get(previousPosition).setStates(STATES.NOT_VISITED);
                        }
                    } else {
                        if (Singleton.getInstance().attempted_question_id.containsKey(previousPosition + 1)) {
                            nvTabs.get(previousPosition).setStates(STATES.PEOCESSED);
                        } else {
                            nvTabs.get(previousPosition).setStates(STATES.NOT_VISITED);
                        }
                    }
                } else {
                    if (nvTabs.get(previousPosition).getStates().equals(STATES.MARKEDREVIEW_CURRENT_ATEMPTED)) {
                        nvTabs.get(previousPosition).setStates(STATES.ATTEMPTED_MARKREVIEW);
                    } else if (nvTabs.get(previousPosition).getStates().equals(STATES.MARKEDREVIEW_CURRENT_NOT_ATEMPTED)) {
                        nvTabs.get(previousPosition).setStates(STATES.SKIPPED_MARKREVEIEW);
                    }
                }
            }

            if (nvTabs != null) {
                if (position > nvTabs.size() - 1) position = position - 1;
                if (!nvTabs.get(position).getStates().equals(STATES.ATTEMPTED_MARKREVIEW) && !nvTabs.get(position).getStates().equals(STATES.SKIPPED_MARKREVEIEW) && !nvTabs.get(position).getStates().equals(STATES.MARKEDREVIEW_CURRENT_ATEMPTED) && !nvTabs.get(position).getStates().equals(STATES.MARKEDREVIEW_CURRENT_NOT_ATEMPTED)) {
                    nvTabs.get(position).setStates(STATES.CURRENT);
                } else {
                    if (nvTabs.get(position).getStates().equals(STATES.ATTEMPTED_MARKREVIEW)) {
                        nvTabs.get(position).setStates(STATES.MARKEDREVIEW_CURRENT_ATEMPTED);
                    } else {
                        nvTabs.get(position).setStates(STATES.MARKEDREVIEW_CURRENT_NOT_ATEMPTED);
                    }
                }
                // Indices at or below 0 are clamped to tab 0 for the listener's arguments.
                if (onTabSelected != null)
                    onTabSelected.onTabSelected(position, nvTabs.get(previousPosition <= 0 ? 0 : previousPosition), nvTabs.get(position <= 0 ? 0 : position));
            }
            animateViewR(INDICATOR_ANIM_DURATION, position);
            Log.i("count", "" + position);
            return true;
        } catch (ArrayIndexOutOfBoundsException e) {
            e.getMessage();
            return false;
        }

    }

    public float getTabTextSize() {
        return tabTextSize;
    }

    public void setTabTextSize(float tabTextSize) {
        this.tabTextSize = tabTextSize;
    }

    public int[] getStateColor() {
        return stateColor;
    }

    public void setStateColor(int[] stateColor) {
        this.stateColor = stateColor;
    }

    /**
     * Listener for setCurrentPosition; it receives the new index, the tab left and the tab
     * entered.
     */
    public interface OnTabSelected {
        void onTabSelected(int position, SITabViewForCreateTest preTab, SITabViewForCreateTest tab);
    }

    /**
     * Listener for a touched tab; it takes the same arguments and is called from onTouchEvent.
     */
    public interface OnTabClick {
        void onTabClick(int position, SITabViewForCreateTest preTab, SITabViewForCreateTest tab);
    }

}
