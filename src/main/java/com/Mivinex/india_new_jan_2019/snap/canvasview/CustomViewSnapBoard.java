/*
 * Draws a gray cubic Bezier track with five pins and gray dotted connectors that run in from the
 * right edge, then animates each item on top in its own color. For each item, a dotted line grows
 * from the edge to its pin, most items then grow an arc along the track toward the next pin, and
 * the pins fade in. onDraw recomputes all geometry every frame from
 * SnapBoardingActivity.snaapHeight and finalHeight, stores the five pin positions in the static
 * snapmodelsAL and ends with invalidate(), so the view redraws continuously. Each click method
 * flips its item's counter and stores a fresh SnapAnimationModel with start, stop, slope and alpha
 * values; onDraw then moves that model a fixed step per frame through moveCircle, moveLine,
 * snapArc1 and alphaVal and draws from the updated values. The click methods read geometry that
 * onDraw computes, so at least one draw has to happen before any click.
 */
package com.Mivinex.india_new_jan_2019.snap.canvasview;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import com.Mivinex.india_new_jan_2019.snap.SnapBoardingActivity;
import com.Mivinex.india_new_jan_2019.snap.model.SnapAnimationModel;
import com.Mivinex.india_new_jan_2019.snap.model.Snapmodel;

import java.util.ArrayList;

/**
 * Geometry fields are rewritten on every onDraw, while each item's animation progress lives only
 * in its SnapAnimationModel in snapAnimation. The scratch fields (start_X, factor, snapArc1x and
 * so on) exist only so a click method can fill a new model. The five counters gate the sections: a
 * section is drawn, and the step methods move its model, only while its counter is even.
 */
public class CustomViewSnapBoard extends View {

    /**
     * Holds the pin positions, slots 0 to 4 in the order of the curve parameter t. Each onDraw
     * assigns a new list, so a reference taken earlier keeps the old points; the field is null
     * until the first draw, and being static it holds whatever the last-drawn instance put there.
     */
    public static ArrayList<Snapmodel> snapmodelsAL;
    private float Interval;
    RelativeLayout relativeLayout;
    private SnapAnimationModel snapAnimationModel;
    /**
     * cxnew is the view width, the x where every connector and animated line starts; cynew is the
     * y of the first row, half of snaapHeight in pixels; cd is the row spacing in dp.
     * cxnew1/cynew1 and cxnew2/cynew2 only carry a click's starting head positions into its model.
     */
    private float cd, cxnew, cynew, cynew1, cxnew1, cxnew2, cynew2;
    Canvas canvas;
    private float alexHeight;
    private float alexWidth;
    private float rnew;
    /**
     * Scratch for the current sample point in onDraw's loops; PX/PY and PX2/PY2 are overwritten by
     * every loop, so nothing may rely on them between loops.
     */
    private float PY;
    private float PX;
    private float PX2;
    private float PY2;
    /**
     * Row y positions in pixels for rows 1 to 4, each one cd dp below the previous, set by onDraw.
     */
    private float cy2;
    private float cy3;
    private float cy4;
    /**
     * Filled by a click method and then copied into the new model; the unsuffixed pair bounds the
     * first (edge to elbow) phase, the pair ending in 1 bounds the second (elbow to pin) phase.
     */
    private float start_X;
    private float start_Y;
    private float stop_X;
    private float stop_Y;
    private float start_X1;
    private float start_Y1;
    private float stop_X1;
    private float stop_Y1;
    /**
     * Starting position of the arc head, which is the item's own pin.
     */
    private float snapArc1x;
    private float snapArc1y;
    /**
     * Step ratios copied into the model: factor is the x step per pixel of y in the first phase,
     * factor2 the y step per pixel of x in the second phase, and factor3 the arc slope, x per y
     * for the student and y per x for the others.
     */
    private double factor;
    private double factor3;
    private double factor2;
    private float cy5;
    private float cy6;
    private float cy7;
    ObjectAnimator objectAnimator;
    private CardView snap;
    /**
     * paint1 to paint5 are the student, parent, entry, performance and calendar colors; all are
     * recreated in each onDraw, so changes to alpha, style or shadow last only until the end of
     * that frame.
     */
    private Paint Paint_path, circle_paint, paint2, paint3, paint4, paint5, paint6, paint7, paint1;
    /**
     * Bezier control points of the track, set in onDraw.
     */
    private float P0x, P0y, P1x, P1y, P2x, P2y, P3x, P3y;
    /**
     * Elbow points where each connector bends, recomputed each frame; moveCircle clamps the
     * first-phase head onto them.
     */
    private float spP0x, spP0y, spP1x, spP1y, spP2x, spP2y, spP3x, spP3y, spP4x, spP4y, spP5x, spP5y, spP6x, spP6y;
    /**
     * These start at 1 (odd, hidden) and each click adds 1, so a section is shown after an odd
     * number of clicks. A counter can only be even after its click has stored a real model in that
     * slot, so the padding models from putSnapAnimation are never animated.
     */
    private int snapStudent = 1, snapParent = 1, snapentry = 1, snapPerformance = 1, snapcalender = 1, snapMentor = 1;
    /**
     * Half of snaapHeight in dp.
     */
    private float centerp;
    /**
     * dot is the stroke width and shadow size of the item paints, arc_stroke_w the width of the
     * track and the arcs, and dot_r the radius of a connector dot.
     */
    private float radius, dot, arc_stroke_w, radius1, dot_r;
    /**
     * alpha is the value both fades start from and the value paints are set back to after drawing
     * a fading pin.
     */
    private int alpha = 80, alphaval, alphaval1;
    private float RandomX, RandomY;
    /**
     * Slot k belongs to item k (student 0, parent 1, entry 2, performance 3, calendar 4) because
     * each click stores its model in slot k. Missing earlier slots are filled with empty models,
     * and a repeated click replaces the model in its own slot, so later models never shift.
     */
    private ArrayList<SnapAnimationModel> snapAnimation = new ArrayList<>();
    private float xIni, yIni;
    private float BzSize = 200;
    private int n = 5;
    /**
     * Sets the number of samples on the track; the rest of onDraw reads slots 0 to 4 directly, so
     * it has to stay 5.
     */
    private int SnaapForms = 5;
    private float P4x, P4y, P5x, P5y;
    private float P7y;
    private float P7x;
    private float P6y;
    private float P6x;

    public CustomViewSnapBoard(Context context) {
        super(context);

    }

    public CustomViewSnapBoard(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Only this constructor switches the view to a software layer, which the shadow layers
        // given to circles and paths in onDraw are drawn with; the other two constructors keep the
        // default layer type.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);

    }

    public CustomViewSnapBoard(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Each frame runs in a fixed order: geometry, then the static track and gray connectors, then
     * white pins, then the five animated sections in slot order, each moving its model one step
     * before drawing. Later sections paint over earlier ones and share Paint objects, so each
     * section first sets the alpha and shadow it needs.
     */
    @Override
    public void onDraw(Canvas canvas) {
        Log.d("ContentValues", "onDraw: Canvas");

        super.onDraw(canvas);
        this.canvas = canvas;

        getHeight();
        int w = getWidth();
        // Sizes scale with snaapHeight; at 300 px, dot is about 13.6 and arc_stroke_w about 23.1.
        dot = ((float) SnapBoardingActivity.snaapHeight / 22);
        arc_stroke_w = ((float) SnapBoardingActivity.snaapHeight / 13);

        // Every connector and animated line starts at the right edge.
        cxnew = w;
        // centerp is converted to dp with the system display density and back to pixels for the
        // rows. With snaapHeight 300 and density 2, centerp is 75, cynew 150, cy2 330, cy3 510,
        // cy4 690 and cy5 870.
        centerp = (float) SnapBoardingActivity.snaapHeight / 2 / Resources.getSystem().getDisplayMetrics().density;
        cd = 90;

        cynew = centerp * Resources.getSystem().getDisplayMetrics().density;
        cy2 = ((centerp + cd)) * Resources.getSystem().getDisplayMetrics().density;
        cy3 = ((centerp + cd * 2)) * Resources.getSystem().getDisplayMetrics().density;
        cy4 = ((centerp + cd * 3)) * Resources.getSystem().getDisplayMetrics().density;
        cy5 = ((centerp + cd * 4)) * Resources.getSystem().getDisplayMetrics().density;


        // The track runs from P0 on row cy2 to P3 straight below it on row cy4 and bulges right
        // through P1 and P2, which share one x. With finalHeight 300 and the rows above, P0 is
        // (200, 330), P1 is (380.72, 371.25), P2 is (380.72, 603.75) and P3 is (200, 690).
        P0x = (SnapBoardingActivity.finalHeight - SnapBoardingActivity.finalHeight / 3.0f);
        P0y = cy2;

        P1x = P0x + (float) (SnapBoardingActivity.finalHeight / 1.66);
        P1y = P0y + (P0y / 8);

        P2x = P1x;
        P2y = cy4 - (cy4 / 8);

        P3y = cy4;
        P3x = P0x;

        Paint_path = new Paint(Paint.ANTI_ALIAS_FLAG);
        Paint_path.setStyle(Paint.Style.STROKE);
        Paint_path.setColor(Color.parseColor("#CCCCCC"));
        Paint_path.setStrokeWidth(arc_stroke_w);

        circle_paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        circle_paint.setColor(Color.WHITE);
        circle_paint.setStyle(Paint.Style.FILL);
        circle_paint.setStrokeWidth(dot);

        Paint paint1Bz = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint1Bz.setColor(Color.BLUE);
        DashPathEffect dashPath = new DashPathEffect(new float[]{20, 20, 20, 20}, 0);
        paint1Bz.setPathEffect(dashPath);
        paint1Bz.setStyle(Paint.Style.STROKE);
        paint1Bz.setStrokeWidth(15);


        Paint curvePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        curvePaint.setColor(Color.parseColor("#CCCCCC"));
        curvePaint.setStyle(Paint.Style.STROKE);
        curvePaint.setStrokeWidth(15);

        Paint darkPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        darkPaint.setColor(Color.DKGRAY);
        darkPaint.setStrokeWidth(dot);
        darkPaint.setStyle(Paint.Style.FILL);


        Path path = new Path();


        // The track is drawn twice on the same path, first arc_stroke_w wide with Paint_path and
        // then 15 px wide with curvePaint in the same gray.
        path.moveTo(P0x, P0y);
        path.cubicTo(P1x, P1y, P2x, P2y, P3x, P3y);
        canvas.drawPath(path, Paint_path);
        canvas.drawCircle(P0x, P0y, radius, circle_paint);


        // Rebuilt every frame; the loop below has to add exactly five points because everything
        // after it reads slots 1 to 4.
        snapmodelsAL = new ArrayList<>();

        canvas.drawPath(path, curvePaint);

        // Pins have radius rnew and connector dots half of that; snaapHeight 300 gives 20 and 10.
        rnew = (float) SnapBoardingActivity.snaapHeight / 15;
        dot_r = rnew / 2;
        // With SnaapForms 5 this is 0.25, so t takes 0, 0.25, 0.5, 0.75 and 1.
        Interval = 1.0f / (SnaapForms - 1);
        {
            float t;
            // points on the cubic Bezier curve, one per snap form
            for (t = 0f; t <= 1.0; t += Interval) {
                // Cubic Bezier in Bernstein form. At t = 0.25 the weights are 0.421875, 0.421875,
                // 0.140625 and 0.015625, which with the example control points gives (301.66,
                // 391.52); t = 0 gives exactly P0 and t = 1 gives exactly P3, so slot 0 is P0 and
                // slot 4 is P3.
                double CALC_PX = Math.pow((1 - t), 3) * P0x
                        + 3 * Math.pow((1 - t), 2) * t * P1x
                        + 3 * (1 - t) * Math.pow(t, 2) * P2x
                        + Math.pow(t, 3) * P3x;

                double CALC_PY = Math.pow((1 - t), 3) * P0y
                        + 3 * Math.pow((1 - t), 2) * t * P1y
                        + 3 * (1 - t) * Math.pow(t, 2) * P2y
                        + Math.pow(t, 3) * P3y;

                PX = (float) CALC_PX;
                PY = (float) CALC_PY;

                // Exact float equality works here because 0.25 and its multiples are exact in
                // binary. An Interval that isn't exact could miss a match, and a later add(k, ...)
                // on a shorter list would then throw IndexOutOfBoundsException.
                if (t == Interval * 0) {
                    snapmodel = new Snapmodel();

                    snapmodel.setPX(PX);
                    snapmodel.setPY(PY);
                    snapmodelsAL.add(0, snapmodel);

                }

                if (t == Interval * 1) {
                    snapmodel = new Snapmodel();
                    snapmodel.setPX(PX);
                    snapmodel.setPY(PY);
                    snapmodelsAL.add(1, snapmodel);
                }

                // Slot 2 takes the row height cy3 instead of the curve's y (510 instead of about
                // 493.1 in the example). This keeps the entry connector horizontal and makes
                // onDraw's entry phase test, which compares a head still at cy3 with this pin,
                // come true.
                if (t == Interval * 2) {
                    snapmodel = new Snapmodel();
                    snapmodel.setPX(PX);
                    snapmodel.setPY(cy3);
                    snapmodelsAL.add(2, snapmodel);
                }
                if (t == Interval * 3) {
                    snapmodel = new Snapmodel();
                    snapmodel.setPX(PX);
                    snapmodel.setPY(PY);
                    snapmodelsAL.add(3, snapmodel);
                }
                if (t == Interval * 4) {
                    snapmodel = new Snapmodel();
                    snapmodel.setPX(PX);
                    snapmodel.setPY(PY);
                    snapmodelsAL.add(4, snapmodel);
                }
            }
        }

        //   / L O O P S      O U T S I D E   F O R   V E R T I C A L    S E G M E N T S /

        {
            float t;
            double t1;

            // Each elbow lies halfway between the right edge and its pin in x and is offset from
            // its row in y. With the example numbers spP0 is (cxnew / 2 + 100, 187.5), spP1y is
            // 342.5, spP3y is 677.5 and spP4y is 832.5.
            spP0x = (cxnew - P0x) / 2 + P0x;
            spP0y = cynew + (centerp / 2);

            spP1x = (cxnew - snapmodelsAL.get(1).getPX()) / 2 + snapmodelsAL.get(1).getPX();
            spP1y = cy2 + (centerp / 6);


            // The entry elbow is pin 2 itself, so the entry connector has no bend.
            spP2x = snapmodelsAL.get(2).getPX();
            spP2y = snapmodelsAL.get(2).getPY();


            spP3x = (cxnew - snapmodelsAL.get(3).getPX()) / 2 + snapmodelsAL.get(3).getPX();
            spP3y = cy4 - (centerp / 6);

            spP4x = (cxnew - snapmodelsAL.get(4).getPX()) / 2 + snapmodelsAL.get(4).getPX();
            spP4y = cy5 - centerp / 2;


            // Gray paint for the static connectors and the pin outlines; its style is switched
            // between FILL and STROKE as the loops go.
            Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            dotPaint.setColor(Color.GRAY);
            dotPaint.setStrokeWidth(dot);
            dotPaint.setStyle(Paint.Style.STROKE);


            // Item paints with a shadow offset of dot right and down. Each one also outlines the
            // next pin while it fades in, for example paint2 on pin 1 when the student arc
            // arrives.
            paint1 = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint1.setColor(Color.parseColor("#ed7d23"));
            paint1.setStrokeWidth(dot);
            paint1.setShadowLayer(dot, dot, dot, Color.BLACK);
            paint1.setStyle(Paint.Style.STROKE);

            paint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint2.setShadowLayer(dot, dot, dot, Color.BLACK);
            paint2.setColor(Color.parseColor("#885ff5"));
            paint2.setStrokeWidth(dot);
            paint2.setStyle(Paint.Style.STROKE);

            paint3 = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint3.setShadowLayer(dot, dot, dot, Color.BLACK);
            paint3.setColor(Color.parseColor("#f74469"));
            paint3.setStrokeWidth(dot);
            paint3.setStyle(Paint.Style.STROKE);

            paint4 = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint4.setShadowLayer(dot, dot, dot, Color.BLACK);
            paint4.setColor(Color.parseColor("#36a08a"));
            paint4.setStrokeWidth(dot);
            paint4.setStyle(Paint.Style.STROKE);

            paint5 = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint5.setShadowLayer(dot, dot, dot, Color.BLACK);
            paint5.setColor(Color.parseColor("#3960a9"));
            paint5.setStrokeWidth(dot);
            paint5.setStyle(Paint.Style.STROKE);

            paint6 = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint6.setShadowLayer(dot, dot, dot, Color.BLACK);
            paint6.setColor(Color.parseColor("#943970"));
            paint6.setStrokeWidth(dot);
            paint6.setStyle(Paint.Style.STROKE);

            paint7 = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint7.setColor(Color.parseColor("#93c251"));
            paint7.setStrokeWidth(dot);
            paint7.setStyle(Paint.Style.STROKE);


            //   / L O O P S   F O R   S N A P  B O A R D   S T U D E N T /


            for (t1 = 0; t1 <= 1.0; t1 += 0.1) {
                // Student connector, diagonal part: in double arithmetic the 0.1 steps give 11
                // samples from the elbow spP0 to pin P0.
                PX = (float) ((1 - t1) * spP0x + t1 * P0x);
                PY = (float) ((1 - t1) * spP0y + t1 * P0y);

                // The first sample, the elbow, gets no dot here; the horizontal run below ends at
                // that elbow.
                if (t1 == 0) {
                    dotPaint.setStyle(Paint.Style.STROKE);
                } else {
                    dotPaint.setStyle(Paint.Style.FILL);
                    canvas.drawCircle(PX, PY, dot_r, dotPaint);
                }
            }

            //     / L O O P S   F O R   S T U D E N T   H O R I Z O N T A L    S E G M E N T S/


            for (t1 = 0; t1 <= 1.0; t1 += 0.2) {

                // Runs from the right edge on row cynew to the elbow; it slopes because spP0y lies
                // centerp / 2 below cynew.
                PX2 = (float) ((1 - t1) * cxnew + t1 * spP0x);
                PY2 = (float) ((1 - t1) * cynew + t1 * spP0y);

                dotPaint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(PX2, PY2, dot_r, dotPaint);
            }
            //   / L O O P S   F O R   S N A P  B O A R D   P A R E N T /

            for (t = 0; t <= 1.0f; t += 0.2) {
                // Parent connector from elbow spP1 to pin 1.
                PX = spP1x * (1 - t) + snapmodelsAL.get(1).getPX() * t;
                PY = spP1y * (1 - t) + snapmodelsAL.get(1).getPY() * t;
                // The first sample draws pin 1 (white fill, gray outline) instead of a dot.
                if (t == 0.0) {
                    dotPaint.setStyle(Paint.Style.STROKE);
                    canvas.drawCircle(snapmodelsAL.get(1).getPX(), snapmodelsAL.get(1).getPY(), rnew, circle_paint);
                    canvas.drawCircle(snapmodelsAL.get(1).getPX(), snapmodelsAL.get(1).getPY(), rnew, dotPaint);
                } else {
                    dotPaint.setStyle(Paint.Style.FILL);
                    canvas.drawCircle(PX, PY, dot_r, dotPaint);
                }
            }

            //  /L O O P S   F O R   S N A P  B O A R D   P A R E N T/  H O R I Z O N T A L    S E G M E N T S

            for (t = 0; t <= 1.0f; t += 0.3) {
                // No style is set in this loop; it relies on the previous loop having ended on
                // FILL.
                PX2 = cxnew * (1 - t) + spP1x * t;
                PY2 = (1 - t) * cy2 + spP1y * t;

                canvas.drawCircle(PX2, PY2, dot_r, dotPaint);
            }

            //   /L O O P S    F O R    S N A P  B O A R D    E N T R Y      H O R I Z O N T A L    S E G M E N T S/

            for (t = 0; t <= 1.0f; t += 0.25) {
                // The entry run is a single straight line from (cxnew, cy3) to pin 2, both at y
                // cy3.
                PX2 = cxnew * (1 - t) + snapmodelsAL.get(2).getPX() * t;
                PY2 = (1 - t) * cy3 + snapmodelsAL.get(2).getPY() * t;
                dotPaint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(PX2, PY2, dot_r, dotPaint);
            }

            //   /L O O P S   F O R   S N A P  B O A R D   P E R F O R M A N C E/


            for (t1 = 0; t1 <= 1.0; t1 += 0.2) {
                // The elbow sample is skipped, as for the student.
                PX = (float) ((1 - t1) * spP3x + t1 * snapmodelsAL.get(3).getPX());
                PY = (float) ((1 - t1) * spP3y + t1 * snapmodelsAL.get(3).getPY());

                if (t1 != 0) {
                    dotPaint.setStyle(Paint.Style.FILL);
                    canvas.drawCircle(PX, PY, dot_r, dotPaint);
                }

            }

            //  /L O O P S   F O R   S N A P  B O A R D   P E R F O R M A N C E   H O R I Z O N T A L    S E G M E N T S/


            for (t1 = 0; t1 <= 1.0; t1 += 0.3) {
                // Relies on FILL left by the previous loop, whose last sample is never the skipped
                // one.
                PX2 = (float) ((1 - t1) * cxnew + t1 * spP3x);
                PY2 = (float) ((1 - t1) * cy4 + t1 * spP3y);
                canvas.drawCircle(PX2, PY2, dot_r, dotPaint);
            }

            //  /L O O P   F O R   S N A P  B O A R D   C A L E N D A R/

            for (t1 = 0; t1 <= 1.0; t1 += 0.1) {
                // Calendar connector from elbow spP4 to pin 4, which is P3.
                PX = (float) ((1 - t1) * spP4x + t1 * P3x);
                PY = (float) ((1 - t1) * spP4y + t1 * P3y);
                if (t1 != 0) {
                    dotPaint.setStyle(Paint.Style.FILL);
                    canvas.drawCircle(PX, PY, dot_r, dotPaint);
                }
            }

            //  /L O O P   F O R   S N A P  B O A R D   C A L E N D A R   H O R I Z O N T A L    S E G M E N T S /

            for (t1 = 0; t1 <= 1.0; t1 += 0.2) {
                // Runs from the right edge on row cy5 up to the elbow.
                PX2 = (float) ((1 - t1) * cxnew + t1 * spP4x);
                PY2 = (float) ((1 - t1) * cy5 + t1 * spP4y);
                canvas.drawCircle(PX2, PY2, dot_r, dotPaint);
            }


            //   P I N S    O N    T H E    C U R V E

            dotPaint.setStyle(Paint.Style.STROKE);
            // Pins are drawn after the connectors so that they cover the dots that end at them;
            // each pin is a white fill under a gray outline.
            canvas.drawCircle(snapmodelsAL.get(3).getPX(), snapmodelsAL.get(3).getPY(), rnew, circle_paint);
            canvas.drawCircle(snapmodelsAL.get(3).getPX(), snapmodelsAL.get(3).getPY(), rnew, dotPaint);
            canvas.drawCircle(P0x, P0y, rnew, circle_paint);
            canvas.drawCircle(P0x, P0y, rnew, dotPaint);
            canvas.drawCircle(snapmodelsAL.get(2).getPX(), snapmodelsAL.get(2).getPY(), rnew, circle_paint);
            canvas.drawCircle(snapmodelsAL.get(2).getPX(), snapmodelsAL.get(2).getPY(), rnew, dotPaint);
            canvas.drawCircle(snapmodelsAL.get(1).getPX(), snapmodelsAL.get(1).getPY(), rnew, circle_paint);
            canvas.drawCircle(snapmodelsAL.get(1).getPX(), snapmodelsAL.get(1).getPY(), rnew, dotPaint);
            canvas.drawCircle(P3x, P3y, rnew, circle_paint);
            canvas.drawCircle(P3x, P3y, rnew, dotPaint);

            //   L O O P S      F O R      S T U D E N T /

            Path path1 = new Path();

            // While snapStudent is even, slot 0 holds the model from the last student click. There
            // are three phases: dots out to the elbow, dots from the elbow to P0, and an arc from
            // P0 toward pin 1. Each phase starts only once the previous head sits exactly on its
            // end point.
            if (snapAnimation != null) {
                if (snapAnimation.size() != 0) {
                    if (snapStudent % 2 == 0) {

                        // One step per frame: the head moves 2 px down toward spP0y and 2 × factor
                        // px left toward spP0x.
                        moveCircle(2, 0, 0, 0, 0, 0);


                        for (t1 = 0.0; t1 <= 1.0; t1 += 0.2) {

                            // Dots at fifths of the way from the fixed start to the moving head,
                            // so the line seems to grow.
                            PX = (float) ((1 - t1) * snapAnimation.get(0).getStart_X() + t1 * snapAnimation.get(0).getCxnew1());
                            PY = (float) ((1 - t1) * snapAnimation.get(0).getStart_Y() + t1 * snapAnimation.get(0).getCynew1());

                            paint1.setStyle(Paint.Style.FILL);
                            canvas.drawCircle(PX, PY, dot_r, paint1);
                        }


                        // Exact equality holds because moveCircle clamps the head exactly onto
                        // spP0x and spP0y when it overshoots.
                        if (snapAnimation.get(0).getCynew1() == spP0y && snapAnimation.get(0).getCxnew1() == spP0x) {


                            // The second head moves 2 px left per frame and 2 × factor2 px down.
                            moveLine(2, 0, 0, 0, 0, 0);

                            for (t1 = 0.0; t1 <= 1.0; t1 += 0.1) {

                                PX = (float) ((1 - t1) * snapAnimation.get(0).getStart_X1() + t1 * snapAnimation.get(0).getCxnew2());
                                PY = (float) ((1 - t1) * snapAnimation.get(0).getStart_Y1() + t1 * snapAnimation.get(0).getCynew2());
                                // The last sample, which lies on P0 under the pin, is not drawn.
                                if (t1 > 0.9) {
                                    paint1.setStyle(Paint.Style.STROKE);
                                } else {
                                    paint1.setStyle(Paint.Style.FILL);
                                    canvas.drawCircle(PX, PY, dot_r, paint1);
                                }
                            }
                        }


                        // Starts once moveLine has put the second head exactly on P0; the arc is
                        // drawn without a shadow.
                        if (snapAnimation.get(0).getCynew2() == P0y && snapAnimation.get(0).getCxnew2() == P0x) {
                            paint1.setShadowLayer(0, 0, 0, Color.BLACK);
                            snapArc1(2, 0, 0, 0, 0);
                            // Both control points are shifted right and up by an eighth of the
                            // head's offset from P0. For a head 40 right and 80 below P0, arc_to
                            // is 5 and arc_to1 is 10, giving controls (P0x + 5, P0y - 10) and
                            // (head x + 5, head y - 10).
                            float arc_to = (snapAnimation.get(0).getSnapArc1x() - P0x) / 2;
                            float arc_to1 = (snapAnimation.get(0).getSnapArc1y() - P0y) / 2;

                            arc_to /= 4;
                            arc_to1 /= 4;


                            path1.moveTo(P0x, P0y);
                            path1.cubicTo(P0x + arc_to, P0y - arc_to1, snapAnimation.get(0).getSnapArc1x() + arc_to, snapAnimation.get(0).getSnapArc1y() - arc_to1, snapAnimation.get(0).getSnapArc1x(), snapAnimation.get(0).getSnapArc1y());

                            // The arc is drawn as wide as the track so that it covers it.
                            paint1.setStrokeWidth(arc_stroke_w);

                            canvas.drawPath(path1, paint1);


                            // When the arc reaches pin 1, that pin is redrawn in the parent color
                            // with the fading alphaval1.
                            if (snapAnimation.get(0).getSnapArc1x() == snapmodelsAL.get(1).getPX() && snapAnimation.get(0).getSnapArc1y() == snapmodelsAL.get(1).getPY()) {
                                paint1.setStrokeWidth(dot);
                                paint2.setShadowLayer(0, 0, 0, Color.BLACK);
                                // Adds 4 per frame to slot 0's alphaval1, capped at 255. From 80
                                // that takes 44 frames: 80 + 43 × 4 = 252, and the next step of
                                // 256 is clamped to 255.
                                alphaVal(0, 4, 0, 0, 0, 0, 0, 0, 0, 0, 0);
                                paint2.setAlpha(snapAnimation.get(0).getAlphaval1());
                                circle_paint.setAlpha(snapAnimation.get(0).getAlphaval1());


                                paint2.setStyle(Paint.Style.STROKE);
                                canvas.drawCircle(snapmodelsAL.get(1).getPX(), snapmodelsAL.get(1).getPY(), rnew, circle_paint);
                                canvas.drawCircle(snapmodelsAL.get(1).getPX(), snapmodelsAL.get(1).getPY(), rnew, paint2);

                                // Both paints are set back to alpha (80); later sections set their
                                // own alpha before they draw.
                                paint2.setAlpha(alpha);
                                paint2.setStyle(Paint.Style.FILL);
                                circle_paint.setAlpha(alpha);
                            }
                            // The student's own pin fades only during the arc phase; the other
                            // items start their own-pin fade on their first shown frame.
                            alphaVal(4, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
                            paint1.setStyle(Paint.Style.STROKE);
                            paint1.setAlpha(snapAnimation.get(0).getAlphaval());
                            circle_paint.setAlpha(snapAnimation.get(0).getAlphaval());
                            canvas.drawCircle(P0x, P0y, rnew, circle_paint);
                            canvas.drawCircle(P0x, P0y, rnew, paint1);
                            paint1.setStyle(Paint.Style.FILL);
                            paint2.setStyle(Paint.Style.FILL);

                        }

                    }
                }
            }


            //  P A R E N T S   L O O P S


            if (snapAnimation != null && snapAnimation.size() > 1) {
                // Same three phases for slot 1. paint2 may still carry alpha 80 and no shadow from
                // the student section in this frame, so both are set again here.
                if (snapParent % 2 == 0) {
                    paint2.setShadowLayer(dot, dot, dot, Color.BLACK);
                    paint2.setAlpha(255);
                    // The head moves 1 px per frame down toward spP1y and factor px left; with the
                    // example rows the drop is 12.5 px, so this phase lasts 13 frames.
                    moveCircle(0, 1, 0, 0, 0, 0);

                    for (t = 0f; t <= 1.0; t += 0.3) {
                        PX = (1 - t) * cxnew + t * snapAnimation.get(1).getCxnew1();
                        PY = (1 - t) * cy2 + t * snapAnimation.get(1).getCynew1();

                        paint2.setStyle(Paint.Style.FILL);

                        canvas.drawCircle(PX, PY, dot_r, paint2);
                    }

                    // The second head moves 2 px left and 2 × factor2 px down; after the dots, pin
                    // 1 is redrawn opaque so the line ends under it.
                    if (snapAnimation.get(1).getCynew1() == spP1y && snapAnimation.get(1).getCxnew1() == spP1x) {
                        paint2.setShadowLayer(0, 0, 0, Color.BLACK);
                        moveLine(0, 2, 0, 0, 0, 0);
                        for (t = 0f; t <= 1.0f; t += 0.2) {
                            PX = t * snapAnimation.get(1).getCxnew2() + (1 - t) * spP1x;
                            PY = t * snapAnimation.get(1).getCynew2() + (1 - t) * spP1y;
                            paint2.setShadowLayer(0, 0, 0, Color.BLACK);
                            if (t == 0) {
                                paint2.setStyle(Paint.Style.STROKE);
                            } else {
                                paint2.setStyle(Paint.Style.FILL);
                                paint2.setShadowLayer(dot, dot, dot, Color.BLACK);
                                canvas.drawCircle(PX, PY, dot_r, paint2);
                            }
                        }
                        paint2.setShadowLayer(0, 0, 0, Color.BLACK);
                        paint2.setStyle(Paint.Style.STROKE);
                        circle_paint.setAlpha(255);
                        canvas.drawCircle(snapmodelsAL.get(1).getPX(), snapmodelsAL.get(1).getPY(), rnew, circle_paint);
                        canvas.drawCircle(snapmodelsAL.get(1).getPX(), snapmodelsAL.get(1).getPY(), rnew, paint2);
                    }

                    // Arc phase toward pin 2, entered once moveLine has put the second head
                    // exactly on pin 1.
                    if (snapAnimation.get(1).getCynew2() == snapmodelsAL.get(1).getPY() && snapAnimation.get(1).getCxnew2() == snapmodelsAL.get(1).getPX()) {
                        paint2.setShadowLayer(0, 0, 0, Color.BLACK);
                        // Each frame moves x right by 0.8 and y down by 0.8 × factor3. With the
                        // example pins factor3 is about 3.50, so y grows 2.8 px per frame and the
                        // arc reaches pin 2 in 43 frames.
                        snapArc1(0, .8f, 0, 0, 0);
                        // The control points are shifted right by a quarter of the head's x offset
                        // and up by an eighth of its y offset.
                        float arc_to_st = (snapAnimation.get(1).getSnapArc1x() - snapmodelsAL.get(1).getPX()) / 2;
                        float arc_to1_st = (snapAnimation.get(1).getSnapArc1y() - snapmodelsAL.get(1).getPY()) / 2;

                        arc_to_st /= 2;
                        arc_to1_st /= 4;

                        // A new Paint in the parent color is created each frame for this arc.
                        Paint snap_paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                        snap_paint.setColor(Color.parseColor("#885ff5"));
                        snap_paint.setStrokeWidth(arc_stroke_w);
                        snap_paint.setStyle(Paint.Style.STROKE);

                        path1 = new Path();
                        path1.moveTo(snapmodelsAL.get(1).getPX(), snapmodelsAL.get(1).getPY());
                        path1.cubicTo(snapmodelsAL.get(1).getPX() + arc_to_st, snapmodelsAL.get(1).getPY() - arc_to1_st, snapAnimation.get(1).getSnapArc1x() + arc_to_st, snapAnimation.get(1).getSnapArc1y() - arc_to1_st, snapAnimation.get(1).getSnapArc1x(), snapAnimation.get(1).getSnapArc1y());
                        canvas.drawPath(path1, snap_paint);
                    }

                    // When the arc reaches pin 2, that pin fades in with the entry color, driven
                    // by slot 1's alphaval1.
                    if (snapAnimation.get(1).getSnapArc1x() == snapmodelsAL.get(2).getPX() && snapAnimation.get(1).getSnapArc1y() == snapmodelsAL.get(2).getPY()) {
                        paint2.setStrokeWidth(dot);
                        paint3.setShadowLayer(0, 0, 0, Color.BLACK);
                        alphaVal(0, 0, 0, 4, 0, 0, 0, 0, 0, 0, 0);
                        paint3.setAlpha(snapAnimation.get(1).getAlphaval1());
                        circle_paint.setAlpha(snapAnimation.get(1).getAlphaval1());

                        paint3.setStyle(Paint.Style.STROKE);
                        canvas.drawCircle(snapmodelsAL.get(2).getPX(), snapmodelsAL.get(2).getPY(), rnew, circle_paint);
                        canvas.drawCircle(snapmodelsAL.get(2).getPX(), snapmodelsAL.get(2).getPY(), rnew, paint3);

                        paint3.setAlpha(alpha);
                        paint3.setStyle(Paint.Style.FILL);
                        circle_paint.setAlpha(alpha);
                    }
                    // The parent pin fades from the section's first shown frame, not only after
                    // the arc arrives.
                    alphaVal(0, 0, 4, 0, 0, 0, 0, 0, 0, 0, 0);
                    paint2.setStyle(Paint.Style.STROKE);
                    paint2.setAlpha(snapAnimation.get(1).getAlphaval());
                    circle_paint.setAlpha(snapAnimation.get(1).getAlphaval());
                    canvas.drawCircle(snapmodelsAL.get(1).getPX(), snapmodelsAL.get(1).getPY(), rnew, circle_paint);
                    canvas.drawCircle(snapmodelsAL.get(1).getPX(), snapmodelsAL.get(1).getPY(), rnew, paint2);
                    paint2.setStyle(Paint.Style.FILL);
                    paint3.setStyle(Paint.Style.FILL);
                }
            }


            //   E N T R Y   L O O P S

            if (snapAnimation != null && snapAnimation.size() > 2) {
                // Entry has only two phases: a straight line to pin 2, then an arc to pin 3.
                if (snapentry % 2 == 0) {
                    paint3.setShadowLayer(dot, dot, dot, Color.BLACK);
                    paint3.setAlpha(255);
                    // Only x moves, 4 px left per frame; y stays at cy3, which equals pin 2's y,
                    // so the test below becomes true once x is clamped onto spP2x.
                    moveCircle(0, 0, 4, 0, 0, 0);
                    for (t = 0f; t <= 1.0f; t += 0.25) {
                        PX = cxnew * (1 - t) + snapAnimation.get(2).getCxnew1() * t;
                        PY = (1 - t) * cy3 + snapAnimation.get(2).getCynew1() * t;
                        paint3.setStyle(Paint.Style.FILL);
                        canvas.drawCircle(PX, PY, dot_r, paint3);
                    }

                    // Pin 2 is redrawn opaque, then the arc toward pin 3 grows.
                    if (snapAnimation.get(2).getCynew1() == snapmodelsAL.get(2).getPY() && snapAnimation.get(2).getCxnew1() == snapmodelsAL.get(2).getPX()) {
                        paint3.setShadowLayer(0, 0, 0, Color.BLACK);
                        paint3.setStyle(Paint.Style.STROKE);
                        circle_paint.setAlpha(255);
                        canvas.drawCircle(snapmodelsAL.get(2).getPX(), snapmodelsAL.get(2).getPY(), rnew, circle_paint);
                        canvas.drawCircle(snapmodelsAL.get(2).getPX(), snapmodelsAL.get(2).getPY(), rnew, paint3);
                        // Each frame moves x left by 0.8 and y down by 0.8 × factor3. With the
                        // example pins factor3 is about 2.75, so each frame moves 2.2 px down and
                        // the arc needs 43 frames.
                        snapArc1(0, 0, .8f, 0, 0);

                        // The controls are shifted right by a third of the head's x offset, which
                        // is positive because the head moves left, and up by an eighth of its y
                        // offset, so the arc bows outward.
                        float arc_to1_st = (snapmodelsAL.get(2).getPX() - snapAnimation.get(2).getSnapArc1x()) / 2;
                        float arc_to2_st = (snapAnimation.get(2).getSnapArc1y() - snapmodelsAL.get(2).getPY()) / 2;
                        arc_to1_st /= 1.5f;
                        arc_to2_st /= 4;

                        paint3.setStrokeWidth(arc_stroke_w);
                        paint3.setStyle(Paint.Style.STROKE);
                        path1 = new Path();
                        path1.moveTo(snapmodelsAL.get(2).getPX(), snapmodelsAL.get(2).getPY());
                        path1.cubicTo(snapmodelsAL.get(2).getPX() + arc_to1_st, snapmodelsAL.get(2).getPY() - arc_to2_st, snapAnimation.get(2).getSnapArc1x() + arc_to1_st, snapAnimation.get(2).getSnapArc1y() - arc_to2_st, snapAnimation.get(2).getSnapArc1x(), snapAnimation.get(2).getSnapArc1y());
                        canvas.drawPath(path1, paint3);
                    }

                    // When the arc reaches pin 3, that pin fades in with paint4.
                    if (snapAnimation.get(2).getSnapArc1x() == snapmodelsAL.get(3).getPX() && snapAnimation.get(2).getSnapArc1y() == snapmodelsAL.get(3).getPY()) {
                        paint4.setShadowLayer(0, 0, 0, Color.BLACK);
                        alphaVal(0, 0, 0, 0, 0, 4, 0, 0, 0, 0, 0);
                        paint4.setAlpha(snapAnimation.get(2).getAlphaval1());
                        circle_paint.setAlpha(snapAnimation.get(2).getAlphaval1());
                        paint4.setStyle(Paint.Style.STROKE);
                        canvas.drawCircle(snapmodelsAL.get(3).getPX(), snapmodelsAL.get(3).getPY(), rnew, circle_paint);
                        canvas.drawCircle(snapmodelsAL.get(3).getPX(), snapmodelsAL.get(3).getPY(), rnew, paint4);
                        paint4.setAlpha(alpha);
                        paint4.setStyle(Paint.Style.FILL);
                        circle_paint.setAlpha(alpha);
                    }

                    // The arc left paint3 at arc_stroke_w, so the width goes back to dot before
                    // the pin outline is drawn.
                    alphaVal(0, 0, 0, 0, 4, 0, 0, 0, 0, 0, 0);
                    paint3.setStrokeWidth(dot);
                    paint3.setStyle(Paint.Style.STROKE);
                    paint3.setAlpha(snapAnimation.get(2).getAlphaval());
                    circle_paint.setAlpha(snapAnimation.get(2).getAlphaval());
                    canvas.drawCircle(snapmodelsAL.get(2).getPX(), snapmodelsAL.get(2).getPY(), rnew, circle_paint);
                    canvas.drawCircle(snapmodelsAL.get(2).getPX(), snapmodelsAL.get(2).getPY(), rnew, paint3);
                    paint3.setStyle(Paint.Style.FILL);
                    paint4.setStyle(Paint.Style.FILL);
                }
            }


            //       /P E R F O R M A N C E   L O O P S /


            if (snapAnimation != null && snapAnimation.size() > 3) {
                // Same three phases as the parent, for slot 3.
                if (snapPerformance % 2 == 0) {
                    paint4.setShadowLayer(dot, dot, dot, Color.BLACK);
                    paint4.setAlpha(255);
                    // moveCircle puts the head's y straight onto spP3y on the first call and moves
                    // x 4 px left per frame, so the dots run from (cxnew, cy4) to a head already
                    // on the elbow's row.
                    moveCircle(0, 0, 0, 4, 0, 0);
                    for (t = 0f; t <= 1.0f; t += 0.3) {
                        PX = (1 - t) * cxnew + t * snapAnimation.get(3).getCxnew1();
                        PY = (1 - t) * cy4 + t * snapAnimation.get(3).getCynew1();
                        paint4.setStyle(Paint.Style.FILL);
                        canvas.drawCircle(PX, PY, dot_r, paint4);
                    }

                    // The second head moves 2 px left and 2 × factor2 px up; the shadow is
                    // switched on only around each drawn dot.
                    if (snapAnimation.get(3).getCynew1() == spP3y && snapAnimation.get(3).getCxnew1() == spP3x) {
                        paint4.setShadowLayer(0, 0, 0, Color.BLACK);
                        moveLine(0, 0, 0, 2, 0, 0);
                        for (float t2 = 0f; t2 <= 1.0f; t2 += 0.2) {
                            PX = t2 * snapAnimation.get(3).getCxnew2() + (1 - t2) * spP3x;
                            PY = t2 * snapAnimation.get(3).getCynew2() + (1 - t2) * spP3y;
                            paint4.setShadowLayer(0, 0, 0, Color.BLACK);
                            if (t2 == 0) {
                                paint4.setStyle(Paint.Style.STROKE);
                            } else {
                                paint4.setShadowLayer(dot, dot, dot, Color.BLACK);
                                paint4.setStyle(Paint.Style.FILL);
                                canvas.drawCircle(PX, PY, dot_r, paint4);
                                paint4.setShadowLayer(0, 0, 0, Color.BLACK);
                            }
                        }
                        paint4.setStyle(Paint.Style.STROKE);

                        circle_paint.setAlpha(255);
                        canvas.drawCircle(snapmodelsAL.get(3).getPX(), snapmodelsAL.get(3).getPY(), rnew, circle_paint);
                        canvas.drawCircle(snapmodelsAL.get(3).getPX(), snapmodelsAL.get(3).getPY(), rnew, paint4);
                    }

                    // Each frame moves x left by 2 and y down by 2 × factor3. With the example
                    // pins factor3 is about 0.854, so the arc reaches pin 4 in 51 frames.
                    if (snapAnimation.get(3).getCynew2() == snapmodelsAL.get(3).getPY() && snapAnimation.get(3).getCxnew2() == snapmodelsAL.get(3).getPX()) {
                        paint4.setShadowLayer(0, 0, 0, Color.BLACK);
                        snapArc1(0, 0, 0, 2, 0);
                        // Both offsets are a twelfth of the head's offset from pin 3 and are
                        // added, so the controls sit right of and below their end points.
                        float arc_xToArc = (snapmodelsAL.get(3).getPX() - snapAnimation.get(3).getSnapArc1x()) / 2;
                        float arc_yToArc = (snapAnimation.get(3).getSnapArc1y() - snapmodelsAL.get(3).getPY()) / 2;
                        arc_xToArc /= 6;
                        arc_yToArc /= 6;
                        paint4.setStrokeWidth(arc_stroke_w);
                        paint4.setStyle(Paint.Style.STROKE);
                        path1 = new Path();
                        path1.moveTo(snapmodelsAL.get(3).getPX(), snapmodelsAL.get(3).getPY());
                        path1.cubicTo(snapmodelsAL.get(3).getPX() + arc_xToArc, snapmodelsAL.get(3).getPY() + arc_yToArc, snapAnimation.get(3).getSnapArc1x() + arc_xToArc, snapAnimation.get(3).getSnapArc1y() + arc_yToArc, snapAnimation.get(3).getSnapArc1x(), snapAnimation.get(3).getSnapArc1y());
                        canvas.drawPath(path1, paint4);
                    }

                    // When the arc reaches pin 4, that pin fades in with paint5.
                    if (snapAnimation.get(3).getSnapArc1x() == snapmodelsAL.get(4).getPX() && snapAnimation.get(3).getSnapArc1y() == snapmodelsAL.get(4).getPY()) {
                        paint5.setShadowLayer(0, 0, 0, Color.BLACK);
                        alphaVal(0, 0, 0, 0, 0, 0, 0, 4, 0, 0, 0);
                        paint5.setAlpha(snapAnimation.get(3).getAlphaval1());
                        circle_paint.setAlpha(snapAnimation.get(3).getAlphaval1());
                        paint5.setStyle(Paint.Style.STROKE);
                        canvas.drawCircle(snapmodelsAL.get(4).getPX(), snapmodelsAL.get(4).getPY(), rnew, circle_paint);
                        canvas.drawCircle(snapmodelsAL.get(4).getPX(), snapmodelsAL.get(4).getPY(), rnew, paint5);
                        paint5.setAlpha(alpha);
                        paint5.setStyle(Paint.Style.FILL);
                        circle_paint.setAlpha(alpha);
                    }
                    // The performance pin fades from the section's first shown frame.
                    alphaVal(0, 0, 0, 0, 0, 0, 4, 0, 0, 0, 0);
                    paint4.setStrokeWidth(dot);
                    paint4.setStyle(Paint.Style.STROKE);
                    paint4.setAlpha(snapAnimation.get(3).getAlphaval());
                    circle_paint.setAlpha(snapAnimation.get(3).getAlphaval());
                    canvas.drawCircle(snapmodelsAL.get(3).getPX(), snapmodelsAL.get(3).getPY(), rnew, circle_paint);
                    canvas.drawCircle(snapmodelsAL.get(3).getPX(), snapmodelsAL.get(3).getPY(), rnew, paint4);
                    paint4.setStyle(Paint.Style.FILL);
                    paint5.setStyle(Paint.Style.FILL);
                }
            }

            //        /C A L E N D E R   L O O P S/


            if (snapAnimation != null && snapAnimation.size() > 4) {
                // Calendar has two phases and no arc, so snapArc1 has no calendar slot.
                if (snapcalender % 2 == 0) {
                    // This shadow uses a fixed 10 px instead of dot.
                    paint5.setShadowLayer(10, 10, 10, Color.BLACK);
                    paint5.setAlpha(255);
                    // The head moves 4 px up toward spP4y and 4 × factor px left; with the example
                    // rows the rise is 37.5 px, so this phase takes 10 frames.
                    moveCircle(0, 0, 0, 0, 4, 0);

                    for (float t2 = 0f; t2 <= 1.0f; t2 += 0.2) {
                        PX = (1 - t2) * cxnew + t2 * snapAnimation.get(4).getCxnew1();
                        PY = (1 - t2) * cy5 + t2 * snapAnimation.get(4).getCynew1();

                        paint5.setStyle(Paint.Style.FILL);
                        canvas.drawCircle(PX, PY, dot_r, paint5);
                    }

                    // The second head moves 3 px left and 3 × factor2 px up toward pin 4; the
                    // elbow sample is skipped and pin 4 is then redrawn opaque.
                    if (snapAnimation.get(4).getCynew1() == spP4y && snapAnimation.get(4).getCxnew1() == spP4x) {
                        moveLine(0, 0, 0, 0, 3, 0);
                        for (float t2 = 0.0f; t2 <= 1.0; t2 += 0.1) {
                            PX = (1 - t2) * spP4x + t2 * snapAnimation.get(4).getCxnew2();
                            PY = (1 - t2) * spP4y + t2 * snapAnimation.get(4).getCynew2();

                            if (t2 == 0.0) {
                                paint5.setStyle(Paint.Style.STROKE);
                            } else {
                                paint5.setStyle(Paint.Style.FILL);
                                canvas.drawCircle(PX, PY, dot_r, paint5);
                            }
                        }
                        paint5.setStyle(Paint.Style.STROKE);
                        circle_paint.setAlpha(255);
                        canvas.drawCircle(snapmodelsAL.get(4).getPX(), snapmodelsAL.get(4).getPY(), rnew, circle_paint);
                        canvas.drawCircle(snapmodelsAL.get(4).getPX(), snapmodelsAL.get(4).getPY(), rnew, paint5);

                    }

                    if (snapAnimation.get(3).getCynew2() == snapmodelsAL.get(3).getPY() && snapAnimation.get(3).getCxnew2() == snapmodelsAL.get(3).getPX()) {
                        paint5.setShadowLayer(0, 0, 0, Color.BLACK);
                    }

                    // The calendar pin fades from 80 to 255 at 4 per frame.
                    alphaVal(0, 0, 0, 0, 0, 0, 0, 0, 4, 0, 0);
                    paint5.setStrokeWidth(dot);
                    paint5.setStyle(Paint.Style.STROKE);
                    paint5.setAlpha(snapAnimation.get(4).getAlphaval());
                    circle_paint.setAlpha(snapAnimation.get(4).getAlphaval());
                    canvas.drawCircle(snapmodelsAL.get(4).getPX(), snapmodelsAL.get(4).getPY(), rnew, circle_paint);
                    canvas.drawCircle(snapmodelsAL.get(4).getPX(), snapmodelsAL.get(4).getPY(), rnew, paint5);
                    paint5.setStyle(Paint.Style.FILL);
                    paint6.setStyle(Paint.Style.FILL);
                }
            }
            // Schedules the next frame, so onDraw runs continuously and every animation step is
            // per frame; the speed follows the frame rate, not elapsed time.
            invalidate();
        }
    }

    /**
     * Adds the amounts to the fade values of each shown slot, in pairs from (a, a1) for slot 0 to
     * (e, e1) for slot 4. The first of each pair goes to alphaval (the item's own pin) and the
     * second to alphaval1 (the next pin). A value stops changing once it reaches 255 and an
     * overshoot is clamped to 255, so a zero amount leaves that value unchanged.
     */
    public void alphaVal(int a, int a1, int b, int b1, int c, int c1, int d, int d1, int e, int e1, int f1) {
        if (snapStudent % 2 == 0) {
            if (snapAnimation != null && snapAnimation.size() != 0) {
                // Checking below 255 before adding, then clamping, keeps the value within 0..255
                // for Paint.setAlpha.
                if (snapAnimation.get(0).getAlphaval() < 255) {
                    snapAnimation.get(0).setAlphaval(snapAnimation.get(0).getAlphaval() + a);
                    if (snapAnimation.get(0).getAlphaval() > 255) {
                        snapAnimation.get(0).setAlphaval(255);
                    }
                }
                if (snapAnimation.get(0).getAlphaval1() < 255) {
                    snapAnimation.get(0).setAlphaval1(snapAnimation.get(0).getAlphaval1() + a1);
                    if (snapAnimation.get(0).getAlphaval1() > 255) {
                        snapAnimation.get(0).setAlphaval1(255);
                    }
                }
            }
        }
        if (snapParent % 2 == 0) {
            if (snapAnimation != null && snapAnimation.size() > 1) {
                if (snapAnimation.get(1).getAlphaval() < 255) {
                    snapAnimation.get(1).setAlphaval(snapAnimation.get(1).getAlphaval() + b);
                    if (snapAnimation.get(1).getAlphaval() > 255) {
                        snapAnimation.get(1).setAlphaval(255);
                    }
                }
                if (snapAnimation.get(1).getAlphaval1() < 255) {
                    snapAnimation.get(1).setAlphaval1(snapAnimation.get(1).getAlphaval1() + b1);
                    if (snapAnimation.get(1).getAlphaval1() > 255) {
                        snapAnimation.get(1).setAlphaval1(255);
                    }
                }
            }
        }
        if (snapentry % 2 == 0) {
            if (snapAnimation != null && snapAnimation.size() > 2) {
                if (snapAnimation.get(2).getAlphaval() < 255) {
                    snapAnimation.get(2).setAlphaval(snapAnimation.get(2).getAlphaval() + c);
                    if (snapAnimation.get(2).getAlphaval() > 255) {
                        snapAnimation.get(2).setAlphaval(255);
                    }
                }
                if (snapAnimation.get(2).getAlphaval1() < 255) {
                    snapAnimation.get(2).setAlphaval1(snapAnimation.get(2).getAlphaval1() + c1);
                    if (snapAnimation.get(2).getAlphaval1() > 255) {
                        snapAnimation.get(2).setAlphaval1(255);
                    }
                }
            }
        }
        if (snapPerformance % 2 == 0) {
            if (snapAnimation != null && snapAnimation.size() > 3) {
                if (snapAnimation.get(3).getAlphaval() < 255) {
                    snapAnimation.get(3).setAlphaval(snapAnimation.get(3).getAlphaval() + d);
                    if (snapAnimation.get(3).getAlphaval() > 255) {
                        snapAnimation.get(3).setAlphaval(255);
                    }
                }
                if (snapAnimation.get(3).getAlphaval1() < 255) {
                    snapAnimation.get(3).setAlphaval1(snapAnimation.get(3).getAlphaval1() + d1);
                    if (snapAnimation.get(3).getAlphaval1() > 255) {
                        snapAnimation.get(3).setAlphaval1(255);
                    }
                }
            }
        }
        if (snapcalender % 2 == 0) {
            if (snapAnimation != null && snapAnimation.size() > 4) {
                if (snapAnimation.get(4).getAlphaval() < 255) {
                    snapAnimation.get(4).setAlphaval(snapAnimation.get(4).getAlphaval() + e);
                    if (snapAnimation.get(4).getAlphaval() > 255) {
                        snapAnimation.get(4).setAlphaval(255);
                    }
                }
                if (snapAnimation.get(4).getAlphaval1() < 255) {
                    snapAnimation.get(4).setAlphaval1(snapAnimation.get(4).getAlphaval1() + e1);
                    if (snapAnimation.get(4).getAlphaval1() > 255) {
                        snapAnimation.get(4).setAlphaval1(255);
                    }
                }
            }
        }
    }

    /**
     * Moves the arc head of each shown slot 0 to 3 one step toward the next pin. Slot 0 moves by
     * arc in y and arc × factor3 in x; slots 1 to 3 move by part1 to part3 in x and that amount ×
     * factor3 in y. x grows for slots 0 and 1 and shrinks for slots 2 and 3, because pins 3 and 4
     * lie left of pins 2 and 3. Each axis stops on its own and is clamped exactly onto the pin
     * coordinate, which onDraw's equality tests depend on.
     */
    public void snapArc1(float arc, float part1, float part2, float part3, float part4) {

        if (snapStudent % 2 == 0) {
            if (snapAnimation != null && snapAnimation.size() != 0) {
                // With the example pins factor3 is 101.66 / 61.52, about 1.65, so each frame moves
                // the head 2 px down and 3.3 px right, reaching pin 1 in 31 frames.
                if (snapAnimation.get(0).getSnapArc1x() < snapmodelsAL.get(1).getPX()) {
                    snapAnimation.get(0).setSnapArc1x((float) (snapAnimation.get(0).getSnapArc1x() + snapAnimation.get(0).getFactor3() * arc));
                    if (snapAnimation.get(0).getSnapArc1x() > snapmodelsAL.get(1).getPX()) {
                        snapAnimation.get(0).setSnapArc1x(snapmodelsAL.get(1).getPX());
                    }
                }
                if (snapAnimation.get(0).getSnapArc1y() < snapmodelsAL.get(1).getPY()) {
                    snapAnimation.get(0).setSnapArc1y(snapAnimation.get(0).getSnapArc1y() + arc);
                    if (snapAnimation.get(0).getSnapArc1y() > snapmodelsAL.get(1).getPY()) {
                        snapAnimation.get(0).setSnapArc1y(snapmodelsAL.get(1).getPY());
                    }
                }
            }
        }
        if (snapParent % 2 == 0) {
            if (snapAnimation != null && snapAnimation.size() > 1) {
                // The parent arc steps in x with y following at factor3 per pixel of x.
                if (snapAnimation.get(1).getSnapArc1x() < snapmodelsAL.get(2).getPX()) {
                    snapAnimation.get(1).setSnapArc1x(snapAnimation.get(1).getSnapArc1x() + part1);
                    if (snapAnimation.get(1).getSnapArc1x() > snapmodelsAL.get(2).getPX()) {
                        snapAnimation.get(1).setSnapArc1x(snapmodelsAL.get(2).getPX());
                    }
                }
                if (snapAnimation.get(1).getSnapArc1y() < snapmodelsAL.get(2).getPY()) {
                    snapAnimation.get(1).setSnapArc1y((float) (snapAnimation.get(1).getSnapArc1y() + snapAnimation.get(1).getFactor3() * part1));
                    if (snapAnimation.get(1).getSnapArc1y() > snapmodelsAL.get(2).getPY()) {
                        snapAnimation.get(1).setSnapArc1y(snapmodelsAL.get(2).getPY());
                    }
                }
            }
        }
        if (snapentry % 2 == 0) {
            if (snapAnimation != null && snapAnimation.size() > 2) {
                // Pin 3 lies left of pin 2, so x counts down and is clamped from below.
                if (snapAnimation.get(2).getSnapArc1x() > snapmodelsAL.get(3).getPX()) {
                    snapAnimation.get(2).setSnapArc1x(snapAnimation.get(2).getSnapArc1x() - part2);
                    if (snapAnimation.get(2).getSnapArc1x() < snapmodelsAL.get(3).getPX()) {
                        snapAnimation.get(2).setSnapArc1x(snapmodelsAL.get(3).getPX());
                    }
                }
                if (snapAnimation.get(2).getSnapArc1y() < snapmodelsAL.get(3).getPY()) {
                    snapAnimation.get(2).setSnapArc1y((float) (snapAnimation.get(2).getSnapArc1y() + snapAnimation.get(2).getFactor3() * part2));
                    if (snapAnimation.get(2).getSnapArc1y() > snapmodelsAL.get(3).getPY()) {
                        snapAnimation.get(2).setSnapArc1y(snapmodelsAL.get(3).getPY());
                    }
                }
            }
        }
        if (snapPerformance % 2 == 0) {
            if (snapAnimation != null && snapAnimation.size() > 3) {
                if (snapAnimation.get(3).getSnapArc1x() > snapmodelsAL.get(4).getPX()) {
                    snapAnimation.get(3).setSnapArc1x(snapAnimation.get(3).getSnapArc1x() - part3);
                    if (snapAnimation.get(3).getSnapArc1x() < snapmodelsAL.get(4).getPX()) {
                        snapAnimation.get(3).setSnapArc1x(snapmodelsAL.get(4).getPX());
                    }
                }
                if (snapAnimation.get(3).getSnapArc1y() < snapmodelsAL.get(4).getPY()) {
                    snapAnimation.get(3).setSnapArc1y((float) (snapAnimation.get(3).getSnapArc1y() + snapAnimation.get(3).getFactor3() * part3));
                    if (snapAnimation.get(3).getSnapArc1y() > snapmodelsAL.get(4).getPY()) {
                        snapAnimation.get(3).setSnapArc1y(snapmodelsAL.get(4).getPY());
                    }
                }
            }
        }
    }

    /**
     * Moves each shown slot's first-phase head (cxnew1, cynew1) from the right edge toward its
     * elbow. An overshoot is clamped to the elbow fields from the latest onDraw, not to the stop
     * values in the model, and onDraw's phase test compares with those same fields. With a zero
     * amount a slot stays where it is, except slot 3, whose y is set to spP3y on every call
     * whatever d is.
     */
    public void moveCircle(float a, float b, float c, float d, float e, float f1) {
        if (snapStudent % 2 == 0) {
            if (snapAnimation != null && snapAnimation.size() != 0) {
                // y grows by a while x shrinks by a × factor; factor is x per y, so both axes
                // reach the elbow at about the same frame.
                if (snapAnimation.get(0).getCynew1() < snapAnimation.get(0).getStop_Y()) {
                    snapAnimation.get(0).setCynew1(snapAnimation.get(0).getCynew1() + a);
                    if (snapAnimation.get(0).getCynew1() > snapAnimation.get(0).getStop_Y()) {
                        snapAnimation.get(0).setCynew1(spP0y);
                    }
                }
                if (snapAnimation.get(0).getCxnew1() > snapAnimation.get(0).getStop_X()) {
                    snapAnimation.get(0).setCxnew1((float) (snapAnimation.get(0).getCxnew1() - a * snapAnimation.get(0).getFactor()));
                    if (snapAnimation.get(0).getCxnew1() < snapAnimation.get(0).getStop_X()) {
                        snapAnimation.get(0).setCxnew1(spP0x);
                    }
                }
            }
        }
        if (snapParent % 2 == 0) {
            if (snapAnimation != null && snapAnimation.size() > 1) {
                if (snapAnimation.get(1).getCynew1() < snapAnimation.get(1).getStop_Y()) {
                    snapAnimation.get(1).setCynew1(snapAnimation.get(1).getCynew1() + b);
                    if (snapAnimation.get(1).getCynew1() > snapAnimation.get(1).getStop_Y()) {
                        snapAnimation.get(1).setCynew1(spP1y);
                    }
                }
                if (snapAnimation.get(1).getCxnew1() > snapAnimation.get(1).getStop_X()) {
                    snapAnimation.get(1).setCxnew1((float) (snapAnimation.get(1).getCxnew1() - b * snapAnimation.get(1).getFactor()));
                    if (snapAnimation.get(1).getCxnew1() < snapAnimation.get(1).getStop_X()) {
                        snapAnimation.get(1).setCxnew1(spP1x);
                    }
                }
            }
        }
        if (snapentry % 2 == 0) {
            if (snapAnimation != null && snapAnimation.size() > 2) {
                // Entry moves along x only, because its row already has pin 2's y.
                if (snapAnimation.get(2).getCxnew1() > snapAnimation.get(2).getStop_X()) {
                    snapAnimation.get(2).setCxnew1(snapAnimation.get(2).getCxnew1() - c);
                    if (snapAnimation.get(2).getCxnew1() < snapAnimation.get(2).getStop_X()) {
                        snapAnimation.get(2).setCxnew1(spP2x);
                    }
                }
            }
        }
        if (snapPerformance % 2 == 0) {
            if (snapAnimation != null && snapAnimation.size() > 3) {
                // Either test sets y to spP3y, so after one call the performance head sits on the
                // elbow's row and only x still moves.
                if (snapAnimation.get(3).getCynew1() < snapAnimation.get(3).getStop_Y()) {
                    snapAnimation.get(3).setCynew1(spP3y);
                }

                if (snapAnimation.get(3).getCynew1() > snapAnimation.get(3).getStop_Y()) {
                    snapAnimation.get(3).setCynew1(spP3y);
                }

                if (snapAnimation.get(3).getCxnew1() > snapAnimation.get(3).getStop_X()) {
                    snapAnimation.get(3).setCxnew1(snapAnimation.get(3).getCxnew1() - d);
                    if (snapAnimation.get(3).getCxnew1() < snapAnimation.get(3).getStop_X()) {
                        snapAnimation.get(3).setCxnew1(spP3x);
                    }
                }
            }
        }
        if (snapcalender % 2 == 0) {
            if (snapAnimation != null && snapAnimation.size() > 4) {
                // The calendar elbow lies above row cy5, so y counts down and is clamped from
                // below.
                if (snapAnimation.get(4).getCynew1() > snapAnimation.get(4).getStop_Y()) {
                    snapAnimation.get(4).setCynew1(snapAnimation.get(4).getCynew1() - e);
                    if (snapAnimation.get(4).getCynew1() < snapAnimation.get(4).getStop_Y()) {
                        snapAnimation.get(4).setCynew1(spP4y);
                    }
                }

                if (snapAnimation.get(4).getCxnew1() > snapAnimation.get(4).getStop_X()) {
                    snapAnimation.get(4).setCxnew1((float) (snapAnimation.get(4).getCxnew1() - e * snapAnimation.get(4).getFactor()));
                    if (snapAnimation.get(4).getCxnew1() < snapAnimation.get(4).getStop_X()) {
                        snapAnimation.get(4).setCxnew1(spP4x);
                    }
                }
            }
        }
    }

    /**
     * Second phase for slots 0, 1, 3 and 4: moves (cxnew2, cynew2) from the elbow to the pin, x
     * left by the amount and y by the amount × factor2, down for slots 0 and 1 and up for slots 3
     * and 4. An overshoot clamps to the pin position (P0 for slot 0, snapmodelsAL for the others),
     * which onDraw's exact equality test needs. Entry has no elbow, so nothing here moves slot 2.
     */
    public void moveLine(float a, float b, float c, float d, float e, float f1) {
        if (snapStudent % 2 == 0) {
            if (snapAnimation != null && snapAnimation.size() != 0) {
                // With cxnew 1080 and the example rows, factor2 is 142.5 / 440, about 0.32, so
                // each frame moves the head 2 px left and about 0.65 px down, taking 220 frames.
                if (snapAnimation.get(0).getCynew2() < snapAnimation.get(0).getStop_Y1()) {
                    snapAnimation.get(0).setCynew2((float) (snapAnimation.get(0).getCynew2() + a * snapAnimation.get(0).getFactor2()));
                    if (snapAnimation.get(0).getCynew2() > snapAnimation.get(0).getStop_Y1()) {
                        snapAnimation.get(0).setCynew2(P0y);
                    }
                }

                // stop_X1 is P0x truncated to an int; once x passes it, x is set to exactly P0x,
                // and if P0x has a fraction the next call steps below and resets again, so x reads
                // P0x after every call.
                if (snapAnimation.get(0).getCxnew2() > snapAnimation.get(0).getStop_X1()) {
                    snapAnimation.get(0).setCxnew2(snapAnimation.get(0).getCxnew2() - a);
                    if (snapAnimation.get(0).getCxnew2() < snapAnimation.get(0).getStop_X1()) {
                        snapAnimation.get(0).setCxnew2(P0x);
                    }
                }
            }
        }
        if (snapParent % 2 == 0) {
            if (snapAnimation != null && snapAnimation.size() > 1) {
                if (snapAnimation.get(1).getCynew2() < snapAnimation.get(1).getStop_Y1()) {
                    snapAnimation.get(1).setCynew2((float) (snapAnimation.get(1).getCynew2() + b * snapAnimation.get(1).getFactor2()));
                    if (snapAnimation.get(1).getCynew2() > snapAnimation.get(1).getStop_Y1()) {
                        snapAnimation.get(1).setCynew2(snapmodelsAL.get(1).getPY());
                    }
                }

                if (snapAnimation.get(1).getCxnew2() > snapAnimation.get(1).getStop_X1()) {
                    snapAnimation.get(1).setCxnew2(snapAnimation.get(1).getCxnew2() - b);
                    if (snapAnimation.get(1).getCxnew2() < snapAnimation.get(1).getStop_X1()) {
                        snapAnimation.get(1).setCxnew2(snapmodelsAL.get(1).getPX());
                    }
                }
            }
        }
        if (snapPerformance % 2 == 0) {
            if (snapAnimation != null && snapAnimation.size() > 3) {
                // Performance and calendar pins lie above their elbows, so y counts down here.
                if (snapAnimation.get(3).getCynew2() > snapAnimation.get(3).getStop_Y1()) {
                    snapAnimation.get(3).setCynew2((float) (snapAnimation.get(3).getCynew2() - d * snapAnimation.get(3).getFactor2()));
                    if (snapAnimation.get(3).getCynew2() < snapAnimation.get(3).getStop_Y1()) {
                        snapAnimation.get(3).setCynew2(snapmodelsAL.get(3).getPY());
                    }
                }

                if (snapAnimation.get(3).getCxnew2() > snapAnimation.get(3).getStop_X1()) {
                    snapAnimation.get(3).setCxnew2(snapAnimation.get(3).getCxnew2() - d);
                    if (snapAnimation.get(3).getCxnew2() < snapAnimation.get(3).getStop_X1()) {
                        snapAnimation.get(3).setCxnew2(snapmodelsAL.get(3).getPX());
                    }
                }
            }
        }
        if (snapcalender % 2 == 0) {
            if (snapAnimation != null && snapAnimation.size() > 4) {
                if (snapAnimation.get(4).getCynew2() > snapAnimation.get(4).getStop_Y1()) {
                    snapAnimation.get(4).setCynew2((float) (snapAnimation.get(4).getCynew2() - e * snapAnimation.get(4).getFactor2()));
                    if (snapAnimation.get(4).getCynew2() < snapAnimation.get(4).getStop_Y1()) {
                        snapAnimation.get(4).setCynew2(snapmodelsAL.get(4).getPY());
                    }
                }

                if (snapAnimation.get(4).getCxnew2() > snapAnimation.get(4).getStop_X1()) {
                    snapAnimation.get(4).setCxnew2(snapAnimation.get(4).getCxnew2() - e);
                    if (snapAnimation.get(4).getCxnew2() < snapAnimation.get(4).getStop_X1()) {
                        snapAnimation.get(4).setCxnew2(snapmodelsAL.get(4).getPX());
                    }
                }
            }
        }
    }

    private Snapmodel snapmodel;

    /**
     * Flips the student section (an even counter means shown) and stores a new slot-0 model built
     * from the geometry of the last onDraw; since snapmodelsAL is null until the first draw, a
     * call before that throws NullPointerException. A hiding click also stores a fresh model, so
     * showing the section again restarts it from the right edge.
     */
    public void snapStudentClick() { // ..........................................................student
        snapStudent++;
        float cxnew = this.cxnew;
        float finalCynew = this.cynew;
        radius1 = 15.0f;
        start_X = cxnew;
        start_Y = finalCynew;
        stop_X = spP0x;
        stop_Y = spP0y;
        // Second-phase bounds are truncated to whole pixels; moveLine snaps the head to the exact
        // P0x/P0y once it passes them.
        start_X1 = (int) spP0x;
        start_Y1 = (int) spP0y;
        stop_X1 = (int) P0x;
        stop_Y1 = (int) P0y;
        // x distance per pixel of y for the first phase. With cxnew 1080 this is (1080 - 640) /
        // (187.5 - 150), about 11.7, so at 2 px of y per frame the head moves about 23.5 px left
        // and reaches the elbow in 19 frames. With snaapHeight 0 the divisor is 0, and float
        // division gives Infinity or NaN rather than throwing.
        factor = (cxnew - spP0x) / (spP0y - finalCynew);
        factor2 = (P0y - spP0y) / (spP0x - P0x);
        // x per y from P0 to pin 1, the form snapArc1 uses for slot 0.
        factor3 = ((snapmodelsAL.get(1).getPX() - P0x) / (snapmodelsAL.get(1).getPY() - P0y));
        snapArc1x = P0x;
        snapArc1y = P0y;
        // Both fades start at alpha (80).
        alphaval1 = alphaval = alpha;
        cxnew1 = start_X;
        cynew1 = start_Y;
        cxnew2 = stop_X;
        cynew2 = stop_Y;
        snapAnimationModel = new SnapAnimationModel();
        snapAnimationModel.setAlphaval(alphaval);
        snapAnimationModel.setAlphaval1(alphaval1);
        snapAnimationModel.setCxnew1(cxnew1);
        snapAnimationModel.setCynew1(cynew1);
        snapAnimationModel.setCxnew2(cxnew2);
        snapAnimationModel.setCynew2(cynew2);
        snapAnimationModel.setFactor(factor);
        snapAnimationModel.setFactor2(factor2);
        snapAnimationModel.setFactor3(factor3);
        snapAnimationModel.setSnapArc1x(snapArc1x);
        snapAnimationModel.setSnapArc1y(snapArc1y);
        snapAnimationModel.setStart_X(start_X);
        snapAnimationModel.setStart_Y(start_Y);
        snapAnimationModel.setStop_X(stop_X);
        snapAnimationModel.setStop_Y(stop_Y);
        snapAnimationModel.setStart_X1(start_X1);
        snapAnimationModel.setStart_Y1(start_Y1);
        snapAnimationModel.setStop_X1(stop_X1);
        snapAnimationModel.setStop_Y1(stop_Y1);
        // This replaces any earlier student model; see the slot rule on snapAnimation.
        putSnapAnimation(0, snapAnimationModel);
    }

    /**
     * Same pattern for slot 1; unlike the student click, the second-phase bounds here keep their
     * fractions.
     */
    public void snapParentAnimation() { // ..................................Parent
        snapParent++;
        start_X = cxnew;
        start_Y = cy2;
        stop_X = spP1x;
        stop_Y = spP1y;
        start_X1 = spP1x;
        start_Y1 = spP1y;
        stop_X1 = snapmodelsAL.get(1).getPX();
        stop_Y1 = snapmodelsAL.get(1).getPY();
        // With the example numbers spP1x is about 690.8, so factor is 389.2 / 12.5, about 31, and
        // the head moves about 31 px left for each pixel down.
        factor = (cxnew - spP1x) / (spP1y - cy2);
        factor2 = (snapmodelsAL.get(1).getPY() - spP1y) / (spP1x - snapmodelsAL.get(1).getPX());
        // y per x from pin 1 to pin 2, about 118.5 / 33.9 ≈ 3.50 with the example pins.
        factor3 = ((snapmodelsAL.get(2).getPY() - snapmodelsAL.get(1).getPY()) / (snapmodelsAL.get(2).getPX() - snapmodelsAL.get(1).getPX()));
        snapArc1x = snapmodelsAL.get(1).getPX();
        snapArc1y = snapmodelsAL.get(1).getPY();
        alphaval1 = alphaval = alpha;
        cxnew1 = start_X;
        cynew1 = start_Y;
        cxnew2 = stop_X;
        cynew2 = stop_Y;

        snapAnimationModel = new SnapAnimationModel();
        snapAnimationModel.setAlphaval(alphaval);
        snapAnimationModel.setAlphaval1(alphaval1);
        snapAnimationModel.setCxnew1(cxnew1);
        snapAnimationModel.setCynew1(cynew1);
        snapAnimationModel.setCxnew2(cxnew2);
        snapAnimationModel.setCynew2(cynew2);
        snapAnimationModel.setFactor(factor);
        snapAnimationModel.setFactor2(factor2);
        snapAnimationModel.setFactor3(factor3);
        snapAnimationModel.setSnapArc1x(snapArc1x);
        snapAnimationModel.setSnapArc1y(snapArc1y);
        snapAnimationModel.setStart_X(start_X);
        snapAnimationModel.setStart_Y(start_Y);
        snapAnimationModel.setStop_X(stop_X);
        snapAnimationModel.setStop_Y(stop_Y);
        snapAnimationModel.setStart_X1(start_X1);
        snapAnimationModel.setStart_Y1(start_Y1);
        snapAnimationModel.setStop_X1(stop_X1);
        snapAnimationModel.setStop_Y1(stop_Y1);
        putSnapAnimation(1, snapAnimationModel);
    }

    /**
     * Entry's first phase ends on pin 2 and it has no elbow, so the first-phase stop and the
     * second-phase bounds are all pin 2.
     */
    public void snapentryClick() {
        snapentry++;
        start_X = cxnew;
        start_Y = cy3;
        stop_X = spP2x;
        stop_Y = spP2y;
        start_X1 = spP2x;
        start_Y1 = spP2y;
        stop_X1 = snapmodelsAL.get(2).getPX();
        stop_Y1 = snapmodelsAL.get(2).getPY();
        factor = (cxnew - spP2x) / (spP2y - cy3);
        // y per x from pin 2 to pin 3; the divisor is positive because pin 3 lies left of pin 2.
        // With the example pins it is about 93.2 / 33.9 ≈ 2.75.
        factor3 = ((snapmodelsAL.get(3).getPY() - snapmodelsAL.get(2).getPY()) / (snapmodelsAL.get(2).getPX() - snapmodelsAL.get(3).getPX()));
        snapArc1x = snapmodelsAL.get(2).getPX();
        snapArc1y = snapmodelsAL.get(2).getPY();
        alphaval1 = alphaval = alpha;
        cxnew1 = cxnew;
        cynew1 = cy3;
        cxnew2 = spP2x;
        cynew2 = spP2y;
        snapAnimationModel = new SnapAnimationModel();
        snapAnimationModel.setAlphaval(alphaval);
        snapAnimationModel.setAlphaval1(alphaval1);
        snapAnimationModel.setCxnew1(cxnew1);
        snapAnimationModel.setCynew1(cynew1);
        snapAnimationModel.setCxnew2(cxnew2);
        snapAnimationModel.setCynew2(cynew2);
        snapAnimationModel.setFactor(factor);
        // factor2 is not assigned in this method, so the model gets whatever an earlier click left
        // in the field; moveLine reads no factor2 for slot 2.
        snapAnimationModel.setFactor2(factor2);
        snapAnimationModel.setFactor3(factor3);
        snapAnimationModel.setSnapArc1x(snapArc1x);
        snapAnimationModel.setSnapArc1y(snapArc1y);
        snapAnimationModel.setStart_X(start_X);
        snapAnimationModel.setStart_Y(start_Y);
        snapAnimationModel.setStop_X(stop_X);
        snapAnimationModel.setStop_Y(stop_Y);
        snapAnimationModel.setStart_X1(start_X1);
        snapAnimationModel.setStart_Y1(start_Y1);
        snapAnimationModel.setStop_X1(stop_X1);
        snapAnimationModel.setStop_Y1(stop_Y1);
        putSnapAnimation(2, snapAnimationModel);
    }

    /**
     * Same pattern for slot 3, built from the last onDraw's geometry.
     */
    public void snapPerformanceAnalysisClick() { //........................................performance
        snapPerformance++;
        start_X = cxnew;
        start_Y = cy4;
        stop_X = this.spP3x;
        stop_Y = this.spP3y;
        start_X1 = this.spP3x;
        start_Y1 = this.spP3y;
        stop_X1 = snapmodelsAL.get(3).getPX();
        stop_Y1 = snapmodelsAL.get(3).getPY();
        factor = Math.abs(cxnew - spP3x) / (spP3y - cy4);
        // The absolute slope, y per x, of the line from the elbow up to pin 3; moveLine subtracts
        // it because that line rises.
        factor2 = Math.abs((spP3y - snapmodelsAL.get(3).getPY()) / (spP3x - snapmodelsAL.get(3).getPX()));


        // y per x from pin 3 down-left to pin 4, about 86.8 / 101.7 ≈ 0.854 with the example pins.
        factor3 = Math.abs(snapmodelsAL.get(4).getPY() - snapmodelsAL.get(3).getPY()) / ((snapmodelsAL.get(3).getPX() - snapmodelsAL.get(4).getPX()));

        snapArc1x = snapmodelsAL.get(3).getPX();
        snapArc1y = snapmodelsAL.get(3).getPY();
        alphaval1 = alphaval = alpha;
        cxnew1 = start_X;
        cynew1 = start_Y;
        cxnew2 = stop_X;
        cynew2 = stop_Y;

        snapAnimationModel = new SnapAnimationModel();
        snapAnimationModel.setAlphaval(alphaval);
        snapAnimationModel.setAlphaval1(alphaval1);
        snapAnimationModel.setCxnew1(cxnew1);
        snapAnimationModel.setCynew1(cynew1);
        snapAnimationModel.setCxnew2(cxnew2);
        snapAnimationModel.setCynew2(cynew2);
        snapAnimationModel.setFactor(factor);
        snapAnimationModel.setFactor2(factor2);
        snapAnimationModel.setFactor3(factor3);
        snapAnimationModel.setSnapArc1x(snapArc1x);
        snapAnimationModel.setSnapArc1y(snapArc1y);
        snapAnimationModel.setStart_X(start_X);
        snapAnimationModel.setStart_Y(start_Y);
        snapAnimationModel.setStop_X(stop_X);
        snapAnimationModel.setStop_Y(stop_Y);
        snapAnimationModel.setStart_X1(start_X1);
        snapAnimationModel.setStart_Y1(start_Y1);
        snapAnimationModel.setStop_X1(stop_X1);
        snapAnimationModel.setStop_Y1(stop_Y1);
        putSnapAnimation(3, snapAnimationModel);
    }

    /**
     * Same pattern for slot 4; calendar has no arc phase.
     */
    public void snapcalenderClick() { //..................calender
        snapcalender++;
        start_X = cxnew;
        start_Y = this.cy5;
        stop_X = this.spP4x;
        stop_Y = this.spP4y;
        start_X1 = this.spP4x;
        start_Y1 = this.spP4y;
        stop_X1 = snapmodelsAL.get(4).getPX();
        stop_Y1 = snapmodelsAL.get(4).getPY();
        // The denominator cy5 - spP4y is positive because the elbow lies above row cy5. With cxnew
        // 1080 this is 440 / 37.5, about 11.7.
        factor = Math.abs(cxnew - spP4x) / (cy5 - spP4y);
        factor2 = Math.abs((spP4y - snapmodelsAL.get(4).getPY()) / (spP4x - snapmodelsAL.get(4).getPX()));
        snapArc1x = snapmodelsAL.get(4).getPX();
        snapArc1y = snapmodelsAL.get(4).getPY();
        alphaval1 = alphaval = alpha;
        cxnew1 = start_X;
        cynew1 = this.cy5;
        cxnew2 = stop_X;
        cynew2 = stop_Y;
        snapAnimationModel = new SnapAnimationModel();
        snapAnimationModel.setAlphaval(alphaval);
        snapAnimationModel.setAlphaval1(alphaval1);
        snapAnimationModel.setCxnew1(cxnew1);
        snapAnimationModel.setCynew1(cynew1);
        snapAnimationModel.setCxnew2(cxnew2);
        snapAnimationModel.setCynew2(cynew2);
        snapAnimationModel.setFactor(factor);
        snapAnimationModel.setFactor2(factor2);
        // factor3 is not assigned here, so the model gets whatever an earlier click left in the
        // field; snapArc1 has no calendar slot.
        snapAnimationModel.setFactor3(factor3);
        snapAnimationModel.setSnapArc1x(snapArc1x);
        snapAnimationModel.setSnapArc1y(snapArc1y);
        snapAnimationModel.setStart_X(start_X);
        snapAnimationModel.setStart_Y(start_Y);
        snapAnimationModel.setStop_X(stop_X);
        snapAnimationModel.setStop_Y(stop_Y);
        snapAnimationModel.setStart_X1(start_X1);
        snapAnimationModel.setStart_Y1(start_Y1);
        snapAnimationModel.setStop_X1(stop_X1);
        snapAnimationModel.setStop_Y1(stop_Y1);
        putSnapAnimation(4, snapAnimationModel);
    }

    /**
     * With one model stored and index 3, empty models fill slots 1 and 2 and the new model is
     * appended as slot 3. With five stored, index 3 is simply replaced.
     */
    private void putSnapAnimation(int index, SnapAnimationModel model) {
        while (snapAnimation.size() < index) {
            snapAnimation.add(new SnapAnimationModel());
        }
        if (snapAnimation.size() > index) {
            snapAnimation.set(index, model);
        } else {
            snapAnimation.add(index, model);
        }
    }

}
