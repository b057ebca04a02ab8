/*
 * Draws a set of cubic Bezier curves from a static list by sampling each one at steps of
 * PersonalizeActivityCanvas.BZ_FACTOR and stroking short pieces between consecutive samples.
 * Static fields on PersonalizeActivityCanvas drive each frame. flag2 reruns init, flag_status
 * draws curves up to an animation counter in the primary colour, flag draws the list2 pieces, a
 * positive Alpha draws every curve in translucent white, and invalidate_flag keeps asking for new
 * frames. Both paints are created only in init, so it must run before the draw passes.
 */
package com.Mivinex.india_new_jan_2019.Personalise_journey;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathDashPathEffect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.Device_info;

import java.util.ArrayList;

public class CustomPathView extends View {

    private float P0x;
    private float P0y;
    private float P1x;
    private float P1y;
    private float P2x;
    private float P2y;
    private float P3x;
    private float P3y;
    public static  DrawModelMotion animationmodel;
    /**
     * Current Bezier sample; xIni and yIni hold the previous sample, and each stroke starts there.
     */
    private float PX;
    private float PY;
    private Paint gray_out,Paint_path;
    /**
     * Static, so every instance shares one curve list; this class only reads it.
     */
    public static ArrayList<DrawModelMotion> drawModelMotions;
    private float M0x;
    private float M0y;
    private float M1x;
    private float M1y;
    private float M2x;
    private float M2y;
    private float M3x;
    private float M3y;
    private float xIni;
    private float yIni;
    public static int mCount;
    private float paint_width;

    public CustomPathView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }



    public static void count(int count) {
        mCount = count;
    }

    /**
     * Builds both paints with a stroke three times PersonalizeActivityCanvas.device_specific. It
     * also clears flag2 once the loaded curve count equals the personalised model count, which
     * stops onDraw from calling init again.
     */
    public void init() {

        Log.e(" pj cv ", "init: ");
        float height = PersonalizeActivityCanvas.personalise_height;
        paint_width = PersonalizeActivityCanvas.device_specific *3 ;
        gray_out = new Paint(Paint.ANTI_ALIAS_FLAG);
        gray_out.setColor(Color.WHITE);
        gray_out.setStrokeWidth(paint_width);
        gray_out.setAlpha((int) PersonalizeActivityCanvas.Alpha);
        gray_out.setStyle(Paint.Style.STROKE);
        Paint_path = new Paint(Paint.ANTI_ALIAS_FLAG);
        Paint_path.setColor(Color.BLACK);
        Paint_path.setColor(getResources().getColor(R.color.colorPrimary_indo));
        Paint_path.setStrokeWidth(paint_width);
        Paint_path.setStyle(Paint.Style.STROKE);
        PathDashPathEffect pathDashPathEffect = new PathDashPathEffect(makeConvexArrow(40, 10), 100, 0, PathDashPathEffect.Style.ROTATE);
        // Clearing the flag right after scrolling makes the scroll happen once, although init runs
        // on many frames.
        if (PersonalizeActivityCanvas.flag_scroll) {
            PersonalizeActivityCanvas.scrollView.fullScroll(View.FOCUS_DOWN);
            PersonalizeActivityCanvas.flag_scroll = false;
        }

        if (drawModelMotions!=null && drawModelMotions.size()>0) {

            Log.e("ondraw  check ", "init: "+drawModelMotions.size()+" cv height  "+getHeight());
            if (drawModelMotions.size() == PersonalizeActivityCanvas.personalizedModelArrayList.size()) {
                PersonalizeActivityCanvas.flag2 = false;
            }

        }
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Log.e("", "onDraw: postinvalidate check  " );
        // While flag2 is set, each frame reruns init and requests another frame, so the view keeps
        // polling until the curves are loaded.
        if (PersonalizeActivityCanvas.flag2) {
            init();
            invalidate();
        }

        if (PersonalizeActivityCanvas.flag_status) {
            // A counter of -1 means nothing is animated yet. Otherwise curves 0 through counter
            // inclusive are drawn, so a counter of 2 draws three curves.
            if (PersonalizeActivityCanvas.animation_list.get(0).getCounter() != -1) {

                for (int i = 0; i <= PersonalizeActivityCanvas.animation_list.get(0).getCounter(); i++) {

                    // The bound 1.01 lets the sample near j = 1 survive float rounding in the
                    // repeated additions. With a step of 0.25, j takes 0, 0.25, 0.5, 0.75 and 1.
                    for (float j = 0; j <= 1.01f; j = j + PersonalizeActivityCanvas.BZ_FACTOR) {
                        if (i < drawModelMotions.size() && drawModelMotions != null && drawModelMotions.size() > 0) {
                            // Cubic Bezier weights (1-j)^3, 3(1-j)^2 j, 3(1-j) j^2 and j^3; at j =
                            // 0.5 these are 0.125, 0.375, 0.375 and 0.125.
                            PX = (float) (Math.pow(1 - j, 3) * drawModelMotions.get(i).getP0x() + Math.pow(1 - j, 2) * 3 * j * drawModelMotions.get(i).getP1x() + (1 - j) * 3 * Math.pow(j, 2) * drawModelMotions.get(i).getP2x() + Math.pow(j, 3) * drawModelMotions.get(i).getP3x());
                            PY = (float) (Math.pow(1 - j, 3) * drawModelMotions.get(i).getP0y() + Math.pow(1 - j, 2) * 3 * j * drawModelMotions.get(i).getP1y() + (1 - j) * 3 * Math.pow(j, 2) * drawModelMotions.get(i).getP2y() + Math.pow(j, 3) * drawModelMotions.get(i).getP3y());



                            // The first sample only seeds the previous point, and nothing is drawn
                            // until the second.
                            if (j == 0) {
                                xIni = PX;
                                yIni = PY;

                            } else {

                                Path p = new Path();
                                p.moveTo(xIni, yIni);
                                // This quadratic starts and ends at the previous sample and uses
                                // the new sample as its control point, so it peaks at their
                                // midpoint. Each stroke therefore reaches only halfway toward the
                                // new sample and comes back.
                                p.quadTo(PX, PY, xIni, yIni);
                                canvas.drawPath(p, Paint_path);
                                xIni = PX;
                                yIni = PY;

                            }
                        }
                    }

                }
            }
        }

        if (PersonalizeActivityCanvas.flag) {
            // Each list2 entry is stroked with the primary paint as a quadratic from P0 with P1 as
            // control, ending back at P0, so it reaches the midpoint of the two points.
            if (PersonalizeActivityCanvas.list2!=null && PersonalizeActivityCanvas.list2.size()>0) {
                for (int i = 0; i < PersonalizeActivityCanvas.list2.size(); i++) {
                    if (i < PersonalizeActivityCanvas.list2.size()) {

                        Path p = new Path();
                        p.moveTo(PersonalizeActivityCanvas.list2.get(i).getP0x(), PersonalizeActivityCanvas.list2.get(i).getP0y());
                        p.quadTo(PersonalizeActivityCanvas.list2.get(i).getP1x(), PersonalizeActivityCanvas.list2.get(i).getP1y(),
                                PersonalizeActivityCanvas.list2.get(i).getP0x(), PersonalizeActivityCanvas.list2.get(i).getP0y()); // curve
                        canvas.drawPath(p, Paint_path);
                    }

                }
            }
        }

        Log.e(" ", "onDraw: invalidate  "+PersonalizeActivityCanvas.Alpha);
        if (drawModelMotions != null && drawModelMotions.size() > 0) {

            for (int i = 0; i < drawModelMotions.size(); i++) {

                // A zero or negative Alpha skips the grey-out pass for every curve.
                if (PersonalizeActivityCanvas.Alpha > 0) {


                    for (float j = 0; j <= 1.01f; j = j + PersonalizeActivityCanvas.BZ_FACTOR) {

                        PX = (float) (Math.pow(1 - j, 3) * drawModelMotions.get(i).getP0x() + Math.pow(1 - j, 2) * 3 * j * drawModelMotions.get(i).getP1x() + (1 - j) * 3 * Math.pow(j, 2) * drawModelMotions.get(i).getP2x() + Math.pow(j, 3) * drawModelMotions.get(i).getP3x());
                        PY = (float) (Math.pow(1 - j, 3) * drawModelMotions.get(i).getP0y() + Math.pow(1 - j, 2) * 3 * j * drawModelMotions.get(i).getP1y() + (1 - j) * 3 * Math.pow(j, 2) * drawModelMotions.get(i).getP2y() + Math.pow(j, 3) * drawModelMotions.get(i).getP3y());


                        if (j == 0) {
                            xIni = PX;
                            yIni = PY;

                        } else {

                            //draw grey out

                            Path p = new Path();
                            p.moveTo(xIni, yIni);
                            p.quadTo(PX, PY, xIni, yIni); // curve
                            // The paint's alpha is reset to the shared Alpha when it is zero or
                            // more than 1 below it. With Alpha 120, a paint alpha of 118 becomes
                            // 120, while 119 is left as it is.
                            if (gray_out.getAlpha() == 0 || (gray_out.getAlpha() < PersonalizeActivityCanvas.Alpha - 1)) {

                                gray_out.setAlpha((int) PersonalizeActivityCanvas.Alpha);
                                if (gray_out.getAlpha() < PersonalizeActivityCanvas.Alpha) {

                                    gray_out.setAlpha((int) PersonalizeActivityCanvas.Alpha);

                                }
                            }
                            canvas.drawPath(p, gray_out);
                            xIni = PX;
                            yIni = PY;

                        }

                    }
                }
            }
        }
        // While invalidate_flag stays set, each frame schedules the next. Tablets wait 150 ms
        // between frames; phones redraw at once.
        if (PersonalizeActivityCanvas.invalidate_flag) {
            Log.e(" ", "onDraw: invalidate  "+PersonalizeActivityCanvas.invalidate_flag);
            if (Device_info.isTablet(getContext())){
                postInvalidateDelayed(150);
            } else {
                invalidate();
            }

        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();

        // Returning true only for ACTION_DOWN claims the gesture; every other action returns
        // false.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (x > getWidth() / 2 && x < getWidth() / 2 + 200 && y > getHeight() / 2) {
                    y = getHeight() / 2;
                }
                break;
            default:
                return false;
        }
        return true;
    }

    /**
     * Local helper function to make a path in the shape of an arrow.
     */
    private Path makeConvexArrow(float length, float width) {
        // With the length 40 and width 10 that init passes, the outline runs (0,-5), (37.5,-5),
        // (40,0), (37.5,5), (0,5), then the notch (2.5,0), and closes.
        Path p = new Path();
        p.moveTo(0, -width / 2);
        p.lineTo(length - width / 4, -width / 2);
        p.lineTo(length, 0);
        p.lineTo(length - width / 4, width / 2);
        p.lineTo(0, width / 2);
        p.lineTo(0 + width / 4, 0);
        p.close();
        return p;
    }



}
