/*
 * Models one circular step tab drawn by a StepIndicatorTabView: its centre and size factor in a
 * Point, its label, and four paints for border, fill, label and review dot. setStates maps a
 * question state to colours, some fixed in code and others taken from the owner's state colour
 * arrays at index 1, 2 or 4. The setters keep each colour field and its paint in step. The owner
 * draws a tab in layers: onDrawBG paints the circles, onDrawFG centres the label on them, and
 * onDrawReviewCircle adds the small review dot.
 */
package com.Mivinex.india_new_jan_2019.go_to_school;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.Mivinex.Sysavan.Utility.Device_info;
import com.Mivinex.Sysavan.Widgets.Point;
import com.android.em.process.R;

public class SITabView {
    public enum STATES {
        DEFAULT,
        WRONG,
        RIGHT,
        SKIPPED,
        CURRENT,
        PEOCESSED,
        SKIPPED_MARKREVEIEW,
        ATTEMPTED_MARKREVIEW,
        NOT_VISITED,
        MARKEDREVIEW_CURRENT_ATEMPTED,
        MARKEDREVIEW_CURRENT_NOT_ATEMPTED,
        ATTEMPTED_BLUE,
    }

    public enum REVIEWSTATES {
        DEFAULT,
        REVIWED,
    }

    STATES states = STATES.DEFAULT;

    REVIEWSTATES reviewStates=REVIEWSTATES.DEFAULT;
    Point point;
    String text = "x";
    int textColor = Color.WHITE;
    Paint textPaint;
    int backgroundColor = 0xffff5599;
    Paint backgroundPaint;
    int transparentColor = 0x00000000;
    int borderColor = 0xffff5599;
    Paint borderPaint;
    float borderSize = 2;
    /**
     * Read once in the constructor from the text size at that moment; later text size changes do
     * not refresh it.
     */
    private Paint.FontMetricsInt metrics = null;
    StepIndicatorTabView bar;
    boolean drawCirceleZero=false;
    Paint reviewPaint;

    /**
     * The label text size comes from the owning bar, so every tab of one bar shares it; font
     * metrics are captured last, after the text paint is fully set up.
     */
    public SITabView(final StepIndicatorTabView bar, Point point, String text, float borderSize) {
        this.borderSize = borderSize;
        this.text = text;
        this.bar = bar;
        this.point = point;
        textPaint = new Paint();
        textPaint.setColor(textColor);
        textPaint.setTextSize(bar.getTabTextSize());
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setLinearText(false);
        textPaint.setAntiAlias(true);
        backgroundPaint = new Paint();
        backgroundPaint.setColor(backgroundColor);
        backgroundPaint.setStrokeWidth(2);
        backgroundPaint.setStrokeJoin(Paint.Join.BEVEL);
        backgroundPaint.setStrokeCap(Paint.Cap.ROUND);
        // FILL_AND_STROKE with a stroke width of 2 makes the filled circle extend 1px beyond the
        // nominal radius.
        backgroundPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        backgroundPaint.setAntiAlias(true);

        borderPaint = new Paint();
        borderPaint.setColor(Color.parseColor("#6D6D71"));
        borderPaint.setStrokeWidth(2);
        // Overrides the width set on the line above. setBorderSize later updates this paint too.
        borderPaint.setStrokeWidth(this.borderSize);
        borderPaint.setStrokeJoin(Paint.Join.BEVEL);
        borderPaint.setStrokeCap(Paint.Cap.ROUND);
        borderPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        borderPaint.setAntiAlias(true);


        reviewPaint = new Paint();
        reviewPaint.setColor(Color.parseColor("#ADFF2F"));
        reviewPaint.setStrokeWidth(0);
        reviewPaint.setStrokeCap(Paint.Cap.ROUND);
        reviewPaint.setStyle(Paint.Style.FILL);
        reviewPaint.setAntiAlias(true);
        metrics = textPaint.getFontMetricsInt();
    }

    public float getBorderSize() {
        return borderSize;
    }

    public void setBorderSize(float borderSize) {
        this.borderSize = borderSize;
        borderPaint.setStrokeWidth(borderSize);
    }


    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        textPaint.setColor(textColor);
    }

    public int getBorderColor() {
        return borderColor;
    }


    public void setBorderColor(int borderColor) {
        this.borderColor = borderColor;
        borderPaint.setColor(borderColor);
    }


    public STATES getStates() {
        return states;
    }


    /**
     * The WRONG, RIGHT and NOT_VISITED cases do not touch the review colour, so they keep whatever
     * review colour the tab had before; every other case resets it.
     */
    public void setStates(STATES states) {
        this.states = states;

        switch (states) {
            case DEFAULT:
                setBackgroundColor(Color.parseColor("#FFFFFF"));
                setBorderColor(Color.parseColor("#6D6D71"));
                setTextColor(Color.parseColor("#6D6D71"));
                // The eight-digit form is read as AARRGGBB, so alpha 00 makes the review dot fully
                // transparent.
                setReviewColor(Color.parseColor("#000000ff"));

                break;
            case WRONG:
                // Index 1 of each of the bar's colour arrays serves WRONG, index 2 serves RIGHT
                // and index 4 serves all three current-question states, so each array needs at
                // least five entries.
                setBackgroundColor(bar.getStateColor()[1]);
                setBorderColor(bar.getStateBorderColor()[1]);
                setTextColor(bar.getStateTextColor()[1]);

                break;
            case RIGHT:
                setBackgroundColor(bar.getStateColor()[2]);
                setBorderColor(bar.getStateBorderColor()[2]);
                setTextColor(bar.getStateTextColor()[2]);
                break;
            case SKIPPED:
                setBackgroundColor(Color.parseColor("#E7E7E7"));
                setBorderColor(Color.parseColor("#E7E7E7"));
                setTextColor(Color.parseColor("#FFFFFF"));
                setReviewColor(Color.parseColor("#000000ff"));

                break;
            case CURRENT:
                setBackgroundColor(bar.getStateColor()[4]);
                setBorderColor(bar.getStateBorderColor()[4]);
                setTextColor(bar.getStateTextColor()[4]);
                setReviewColor(Color.parseColor("#000000ff"));

                break;
            case MARKEDREVIEW_CURRENT_ATEMPTED:
                setBackgroundColor(bar.getStateColor()[4]);
                setBorderColor(bar.getStateBorderColor()[4]);
                setTextColor(bar.getStateTextColor()[4]);
                setReviewColor(Color.parseColor("#000000ff"));

                break;
            case MARKEDREVIEW_CURRENT_NOT_ATEMPTED:
                setBackgroundColor(bar.getStateColor()[4]);
                setBorderColor(bar.getStateBorderColor()[4]);
                setTextColor(bar.getStateTextColor()[4]);
                setReviewColor(Color.parseColor("#000000ff"));

                break;
            case PEOCESSED:
                setBackgroundColor(Color.parseColor("#5661F3"));
                setBorderColor(Color.parseColor("#5661F3"));
                setTextColor(Color.parseColor("#FFFFFF"));
                setReviewColor(Color.parseColor("#000000ff"));


                break;
            case SKIPPED_MARKREVEIEW:
                setBackgroundColor(Color.parseColor("#3A356E"));
                setBorderColor(Color.parseColor("#3A356E"));
                setTextColor(Color.parseColor("#FFFFFF"));
                setReviewColor(Color.parseColor("#000000ff"));

                break;
            case ATTEMPTED_MARKREVIEW:
                setBackgroundColor(Color.parseColor("#3A356E"));
                setBorderColor(Color.parseColor("#3A356E"));
                setTextColor(Color.parseColor("#FFFFFF"));
                // This is the only state that gives the review dot a visible colour.
                setReviewColor(Color.parseColor("#77FF65"));

                break;
            case NOT_VISITED:
                setBackgroundColor(Color.parseColor("#808080"));
                setBorderColor(Color.parseColor("#808080"));
                setTextColor(Color.parseColor("#FFFFFF"));


                break;

            case ATTEMPTED_BLUE:
                setBackgroundColor(Color.parseColor("#615afd"));
                setBorderColor(Color.parseColor("#615afd"));
                setTextColor(Color.parseColor("#FFFFFF"));
                setReviewColor(Color.parseColor("#000000ff"));

                break;

        }
    }


    /**
     * Colours come from the owning bar's context; REVIWED makes the dot yellow and DEFAULT makes
     * it transparent.
     */
    public void setReviewStates(REVIEWSTATES reviewStates) {
        this.reviewStates = reviewStates;

        switch (reviewStates) {
            case DEFAULT:
                setReviewColor(bar.context.getResources().getColor(R.color.transparent));
                break;
            case REVIWED:
                setReviewColor(bar.context.getResources().getColor(R.color.Yellow));
                break;
        }
    }

    public Point getPoint() {
        return point;
    }

    public void setPoint(Point point) {
        this.point = point;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        backgroundPaint.setColor(backgroundColor);
    }



    /**
     * Sets the flag as well as the paint colour, and nothing in this class sets the flag back to
     * false; the drawing methods use their own parameter instead.
     */
    public void setReviewColor(int reviewColor) {
        this.drawCirceleZero=true;
        reviewPaint.setColor(reviewColor);
    }

    /**
     * Both circles use the same radius, but the border paint's stroke reaches borderSize/2 past it
     * while the fill reaches only 1px. With borderSize 6, for example, the border shows as a 2px
     * ring when both are drawn. When isOnlyBorder is set, only the border circle is painted.
     */
    public void onDrawBG(Canvas canvas, float radius) {

        if (this.bar.isBorder()) {
            canvas.drawCircle(this.point.getX(), this.point.getY(), radius * this.point.getRadius(), this.borderPaint);
        }
        if (!this.bar.isOnlyBorder()) {
            canvas.drawCircle(this.point.getX(), this.point.getY(), radius * this.point.getRadius(), this.backgroundPaint);
        }

    }

    /**
     * Centres the glyph box vertically on the point. With ascent -30, descent 8 and leading 0, the
     * baseline sits (30 - 8) / 2 = 11px below the centre; integer division drops any half pixel.
     */
    public void onDrawFG(Canvas canvas, float radius) {
        int lineHeight = -metrics.ascent;
        int baseline = metrics.descent + metrics.leading;
        canvas.drawText(this.text, this.point.getX(), this.point.getY() + (lineHeight - baseline) / 2, this.textPaint);

    }


    /**
     * When the flag is true, a dot one fifth of the tab's scaled radius is drawn: radius 20 with
     * point radius 1 gives 4px. The dot is offset by (25,16) on tablets and by (30,30) elsewhere.
     * When the flag is false, a zero-radius circle is drawn, which paints nothing visible.
     */
    public void onDrawReviewCircle(Canvas canvas, float radius, boolean drawCirclezero) {
        int lineHeight = -metrics.ascent;
        int baseline = metrics.descent + metrics.leading;
        if (drawCirclezero) {

            if (Device_info.isTablet(bar.context)) {
                canvas.drawCircle(this.point.getX() + 25, this.point.getY() + 16, radius * this.point.getRadius() / 5, this.reviewPaint);
            } else {
                canvas.drawCircle(this.point.getX() + 30, this.point.getY() + 30, radius * this.point.getRadius() / 5, this.reviewPaint);
            }


        } else {
            canvas.drawCircle(this.point.getX() + (lineHeight - baseline), this.point.getY(), 0, this.reviewPaint);
        }

    }
}
