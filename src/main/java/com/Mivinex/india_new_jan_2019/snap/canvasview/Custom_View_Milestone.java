/*
 * Draws a vertical track line up the horizontal center of the view and, while an animation list is
 * present, a green stroke from the first milestone point toward the animated Y. drawCanvas works
 * out the line ends and a list of center points: one base point plus one per milestone. It builds
 * them from section heights scaled by display density and from sizes held as statics on
 * ActivityMilestomeJourney, and stores the results in static fields. onDraw must reach drawCanvas
 * before drawing, since drawCanvas creates both paints; while flag_call stays set it recomputes
 * every frame and keeps the paints transparent.
 */
package com.Mivinex.india_new_jan_2019.snap.canvasview;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.Mivinex.india_new_jan_2019.snap.milestone.ActivityMilestomeJourney;
import com.Mivinex.india_new_jan_2019.snap.milestone.MilestoneJourneysSection;
import com.Mivinex.india_new_jan_2019.snap.model.MilestoneMotionModel;

import java.util.ArrayList;

public class Custom_View_Milestone extends View {

    private float radius;
    private Paint line_paint, Circle_paint;
    private int paint_width;
    public static float alexCY;
    private MilestoneMotionModel milestoneMotionModel;
    /**
     * Static, so all instances share one list; each drawCanvas call replaces it, with index 0 as
     * the base point and index i+1 for milestone i.
     */
    public static ArrayList<MilestoneMotionModel> modelArrayList;
    public static float cx, cy;
    private float Center_Height;
    public static float start_X, start_Y;
    public static float stop_X, stop_Y;
    public static float cy1, cy2;// center point
    private float centerp, milstnh;
    private int scheduleVal;
    Canvas canvas;

    public static float cy4;

    public Custom_View_Milestone(Context context) {
        super(context);
    }

    public Custom_View_Milestone(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Custom_View_Milestone(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void drawCanvas() {
        Log.e("   fff", "drawCanvas: ondraw check CVheight   " + ActivityMilestomeJourney.Cv_Height+"   actualheight "+ ActivityMilestomeJourney.actual_height);
        radius = 50;
        // The line starts at the bottom edge at the horizontal center; the width is halved in
        // integer math before the float conversion.
        start_X = getWidth() / 2;
        start_Y = getHeight();
        stop_X = getWidth() / 2;
        Log.e("   fff", "drawCanvas: ondraw check alexWidth   " + ActivityMilestomeJourney.alexWidth);
        // H1, H2 and H3 are multiplied by density, so they are treated as dp and become pixels
        // here.
        centerp = (MilestoneJourneysSection.H1 * Resources.getSystem().getDisplayMetrics().density);
        Center_Height = (MilestoneJourneysSection.H2) * Resources.getSystem().getDisplayMetrics().density;
        milstnh = (MilestoneJourneysSection.H2+MilestoneJourneysSection.H3) * Resources.getSystem().getDisplayMetrics().density;
        // When the content height exceeds the actual height, the stop is measured up from the
        // bottom: start_Y 1000, actual_height 800 and alexWidth 100 give stop_Y 300; otherwise it
        // stops centerp pixels from the top.
        if (ActivityMilestomeJourney.Cv_Height > ActivityMilestomeJourney.actual_height) {
            stop_Y = start_Y - (ActivityMilestomeJourney.actual_height - ActivityMilestomeJourney.alexWidth);
        } else {
            stop_Y = centerp;
        }
        paint_width = (int) (15 * ActivityMilestomeJourney.device_specific);//for multiple divice paint width
        //here calculate cy cx of all semglent point and array initialisation
        modelArrayList = new ArrayList<>();
        cy1 = start_Y - centerp;
        milestoneMotionModel = new MilestoneMotionModel();
        milestoneMotionModel.setCy(cy1);
        milestoneMotionModel.setCx(start_X);
        modelArrayList.add(0, milestoneMotionModel);//0 index first center point
        cy2 = cy1 - Center_Height;
        if (ActivityMilestomeJourney.milestoneList != null && ActivityMilestomeJourney.milestoneList.size() > 0) {
            for (int i = 0; i < ActivityMilestomeJourney.milestoneList.size(); i++) {
                Log.e("", "onDraw:  test invalidate  " + ActivityMilestomeJourney.milestoneList.size());
                if (i == 0) {
                    // The first milestone sits one Center_Height per schedule plus half a
                    // Center_Height above the base point: base 900, Center_Height 100 and 3
                    // schedules give 550.
                    float nextCy = modelArrayList.get(i).getCy() - (Center_Height * ActivityMilestomeJourney.milestoneList.get(i).getSchedules().size() + (Center_Height / 2));
                    milestoneMotionModel = new MilestoneMotionModel();
                    milestoneMotionModel.setCy(nextCy);
                    milestoneMotionModel.setCx(start_X);
                    // Using the current size as the index appends the point to the end.
                    scheduleVal = modelArrayList.size();
                    modelArrayList.add(scheduleVal, milestoneMotionModel);

                } else {
                    scheduleVal = modelArrayList.size();
                    // Later milestones step up from the previous point by their schedules plus
                    // milstnh/1.7: previous 550, 2 schedules, Center_Height 100 and milstnh 170
                    // give 250.
                    float nextCy = (float) (modelArrayList.get(scheduleVal - 1).getCy() - (ActivityMilestomeJourney.milestoneList.get(i).getSchedules().size() * Center_Height + (milstnh / 1.7)));
                    milestoneMotionModel = new MilestoneMotionModel();
                    milestoneMotionModel.setCy(nextCy);
                    milestoneMotionModel.setCx(start_X);
                    modelArrayList.add(scheduleVal, milestoneMotionModel);
                }
            }
        }
        line_paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        line_paint.setColor(Color.WHITE);
        line_paint.setStrokeWidth(paint_width);
        // Both paints start fully transparent and become opaque only once both heights are
        // positive, which also clears flag_call so onDraw stops recomputing.
        line_paint.setAlpha(0);
        Circle_paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Circle_paint.setColor(Color.parseColor("#008000"));
        Circle_paint.setStyle(Paint.Style.STROKE);
        Circle_paint.setStrokeWidth(paint_width);
        Circle_paint.setAlpha(0);
        cx = modelArrayList.get(0).getCx();// first center point x
        cy = modelArrayList.get(0).getCy();// first center point y
        if (ActivityMilestomeJourney.Cv_Height > 0 && ActivityMilestomeJourney.actual_height > 0) {
            Log.e("   fff", "drawCanvas: ondraw check start_Y   " + start_Y+"   Stop_Y  "+stop_Y);
            line_paint.setAlpha(255);
            Circle_paint.setAlpha(255);
            ActivityMilestomeJourney.flag_call=false;
        }
    }


    @Override
    protected void onDraw(Canvas canvas) {
        this.canvas = canvas;
        super.onDraw(canvas);
        // While flag_call is set, the layout is recomputed, drawn invisibly and another frame
        // requested, polling until the heights arrive.
        if(ActivityMilestomeJourney.flag_call){
            drawCanvas();
            line_paint.setAlpha(0);
            Circle_paint.setAlpha(0);
            invalidate();
        }else{
            line_paint.setAlpha(255);
            Circle_paint.setAlpha(255);
        }
        canvas.drawLine(start_X, start_Y, stop_X, stop_Y, line_paint);

        if(null != ActivityMilestomeJourney.animate && ActivityMilestomeJourney.animate.size()>0) {
            Path path = new Path();
            path.moveTo(cx, cy);
            float animatedY = ActivityMilestomeJourney.animate.get(0).getY();
            // If the animated Y equals the base point, the path holds only a moveTo and nothing
            // shows.
            if (animatedY != modelArrayList.get(0).getCy()) {
                path.lineTo(cx, animatedY);
            }
            canvas.drawPath(path, Circle_paint);
        }
        // Keeps requesting frames while milestone_invalidate is set, so the stroke follows the
        // animation.
        if(ActivityMilestomeJourney.milestone_invalidate){
            invalidate();
        }
    }

}
