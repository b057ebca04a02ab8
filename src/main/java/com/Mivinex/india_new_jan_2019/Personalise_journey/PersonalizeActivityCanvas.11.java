package com.Mivinex.india_new_jan_2019.Personalise_journey;
import static android.content.ContentValues.TAG;

import android.content.BroadcastReceiver;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import com.Mivinex.indonesia.indo_lpt.lptbean.PersonalizedModel;

import java.util.ArrayList;

public class PersonalizeActivityCanvas extends AppCompatActivity implements View.OnClickListener {
    public static ArrayList<DrawModelMotion> animation_list;
    public static ArrayList<PersonalizedModel> personalizedModelArrayList;
    public static ArrayList<DrawModelMotion> list2;
    public static ArrayList<DrawModelMotion> onelastlist;
    public static float BzSize;
    FrameLayout frameLayout;
    public static float BZ_FACTOR;
    private LinearLayout linearLayout;
    private RelativeLayout start_journey_rl;
    private View alexnew;
    private BroadcastReceiver broadcastReceiver;
    public static float personalise_height;
    private boolean suggestion_flag=false;
    private DrawModelMotion modelMotion;


    public void reload_journy(int obj, boolean rightView) {


        if (suggestion_flag){

            // unregisterReceiver throws when the receiver is not registered; that is caught here
            // so the reload still goes on.
            try {
                if(broadcastReceiver!=null) {
                    unregisterReceiver(broadcastReceiver);
                    Log.e(TAG, "reloadJournery:  broadcast unregisterd ");
                }
            }catch (Exception e){
                e.printStackTrace();
            }

            // Views are re-added in this order, so alexnew is drawn above start_journey_rl, which
            // is drawn above linearLayout.
            frameLayout.removeAllViews();

            // Passes the item count but never less than 4, so 2 items give 4 and 7 items give 7.
            personaliseHeight(personalizedModelArrayList.size() < 5 ? 4 : personalizedModelArrayList.size());

            frameLayout.addView(linearLayout);
            frameLayout.addView(start_journey_rl);
            frameLayout.addView(alexnew);
            Log.e(TAG, "reload_journy:linearLayout height and width; "+ PersonalizeActivityCanvas.personalise_height+" width  "+linearLayout.getWidth() );

           // Rebuilds CustomPathView.drawModelMotions from the current item list before
           // canvasMainFunc runs.
           coordinatesSuggestion(this.personalise_height);
            canvasMainFunc(obj,rightView);
        }else{

            Log.e(TAG, "AfterBroadCastLoadJourney: reload_journy reload_journy  5 "+obj+"  boolean  " );
            // Without suggestion_flag the view tree is left as it is and the work goes to
            // reloadJournery.
            reloadJournery(obj,null, rightView);

        }

    }

    /**
     * Animates the move to path segment obj and does nothing unless obj indexes
     * CustomPathView.drawModelMotions. For a left move the segment is first sampled into
     * onelastlist and list2.
     */
    public void StartFunction(View view, int obj, boolean rightView) {
        Log.e(TAG, "StartFunction: inside startfunction "+obj +"  boolean  "+rightView);
        float x;
        float y;
        if (CustomPathView.drawModelMotions != null && CustomPathView.drawModelMotions.size() != 0 && obj < CustomPathView.drawModelMotions.size()) {




            if (!rightView) {



                if (PersonalizeActivityCanvas.animation_list != null && PersonalizeActivityCanvas.animation_list.size() != 0) {

                    PersonalizeActivityCanvas.onelastlist.clear();
                    // x and y hold the previously sampled point of the curve
                    x = 0.0f;
                    y = 0.0f;
                    // t runs from 0 in BZ_FACTOR steps, and the 1.01 bound lets float rounding
                    // still reach t near 1, so a step of 0.1 gives 11 samples. BZ_FACTOR must be
                    // above zero or the loop never ends.
                    for (float t = 0.0f; t <= 1.01f; t = t + BZ_FACTOR) {
                        // Only segments 1 onward are sampled, so for obj 0 onelastlist stays empty
                        // after the clear.
                        if (obj < PersonalizeActivityCanvas.animation_list.size() && obj > 0) {

                            Log.d(TAG, "Inside for loop: ");

                            // point of the cubic bezier curve at t
                            float pointX = (float) (Math.pow(1 - t, 3) * animation_list.get(obj).getP0x() + 3 * Math.pow((1 - t), 2) * t * animation_list.get(obj).getP1x()
                                    + 3 * (1 - t) * Math.pow(t, 2) * animation_list.get(obj).getP2x() + Math.pow(t, 3) * animation_list.get(obj).getP3x());
                            float pointY = (float) (Math.pow(1 - t, 3) * animation_list.get(obj).getP0y() + 3 * Math.pow((1 - t), 2) * t * animation_list.get(obj).getP1y()
                                    + 3 * (1 - t) * Math.pow(t, 2) * animation_list.get(obj).getP2y() + Math.pow(t, 3) * animation_list.get(obj).getP3y());


                            // t starts at exactly 0.0f, so this matches only the first sample,
                            // which stores a zero-length piece at the curve's start.
                            if (t == 0.0f) {

                                modelMotion = new DrawModelMotion();
                                modelMotion.setP0x(pointX);
                                modelMotion.setP0y(pointY);
                                modelMotion.setP1x(pointX);
                                modelMotion.setP1y(pointY);

                                onelastlist.add(modelMotion);
                                Log.e(TAG, "Loop: onelastlist.size  " + onelastlist.size());
                            } else {
                                // Every later sample stores a chord from the previous point to
                                // this one.
                                modelMotion = new DrawModelMotion();
                                modelMotion.setP0x(x);
                                modelMotion.setP0y(y);
                                modelMotion.setP1x(pointX);
                                modelMotion.setP1y(pointY);

                                onelastlist.add(modelMotion);
                                Log.e(TAG, "Loop: onelastlist.size  " + onelastlist.size());
                            }
                            x = pointX;
                            y = pointY;
                        }


                    }
                }

                // list2 gets one zero-length piece at each chord's start point. When onelastlist
                // is empty, list2 keeps its earlier content.
                if (onelastlist != null && onelastlist.size() > 0) {
                    list2.clear();
                    for (int i = 0; i < onelastlist.size(); i++) {


                        modelMotion = new DrawModelMotion();
                        modelMotion.setP0x(onelastlist.get(i).getP0x());
                        modelMotion.setP0y(onelastlist.get(i).getP0y());
                        modelMotion.setP1x(onelastlist.get(i).getP0x());
                        modelMotion.setP1y(onelastlist.get(i).getP0y());

                        list2.add(modelMotion);
                        Log.e(TAG, "onCreate: list2.size()  " + list2.size());

                    }

                }

                // Only the left move calls AnimationPoints, while animateQuad runs for both
                // directions.
                AnimationPoints(obj, rightView);

            }


            animateQuad(view, obj, rightView);


            if (obj >= CustomPathView.drawModelMotions.size()) {
                obj = CustomPathView.drawModelMotions.size();
            }

        }


    }



    // Builds one cubic bezier segment of the suggestion path for each personalised item.
    private void coordinatesSuggestion(float height) {
        // Screen y grows downward, so each segment climbs by lowering y. With height 2000, BzSize
        // 50 and width 1080, segment 0 runs from (540,1800) to (360,1400), segment 1 ends at
        // (540,1050) and segment 2 ends at (360,650).
        float x_init = 0.0f;
        float y_init = 0.0f;
        float Cx, Cy = 0.0f, Dx = 0.0f, Dy = 0.0f;


        // Segment i always starts at the end point of segment i-1 and is appended at index i,
        // which the get(i - 1) calls rely on.
        for (int i = 0; i < personalizedModelArrayList.size(); i++) {
            if (i == 0) {

                // The list is cleared only here, so an empty item list leaves the previous path in
                // place.
                CustomPathView.drawModelMotions.clear();
                // This is integer division, so a width of 1081 gives 540. Before layout the width
                // is 0.
                x_init = linearLayout.getWidth() / 2;
                y_init = (float) (height - (4 * BzSize));


                Cy = y_init - 5 * BzSize;

                Dx = x_init - x_init / 3.0f;
                Dy = Cy - 3 * BzSize;


                CustomPathView.animationmodel = new DrawModelMotion();
                CustomPathView.animationmodel.setP0x(x_init);
                CustomPathView.animationmodel.setP0y(y_init);
                CustomPathView.animationmodel.setP1x((float) (x_init + 8 * BzSize));
                CustomPathView.animationmodel.setP1y((float) (y_init - 2 * BzSize));
                CustomPathView.animationmodel.setP2x(x_init);
                CustomPathView.animationmodel.setP2y(Cy);


                CustomPathView.animationmodel.setP3x(Dx);
                CustomPathView.animationmodel.setP3y(Dy);

                CustomPathView.drawModelMotions.add(CustomPathView.animationmodel);

            } else if (i == 1) {
                y_init = Dy - 4 * BzSize;
                CustomPathView.animationmodel = new DrawModelMotion();
                CustomPathView.animationmodel.setP0x(Dx);
                CustomPathView.animationmodel.setP0y(Dy);
                CustomPathView.animationmodel.setP1x(Dx - 4 * BzSize);
                // Mirrors the previous control point's y about the joint, which keeps the vertical
                // tangent continuous: Cy 1550 and Dy 1400 give 1250.
                CustomPathView.animationmodel.setP1y(Dy - (Cy - Dy));
                CustomPathView.animationmodel.setP2x(Dx - 5 * BzSize);
                CustomPathView.animationmodel.setP2y(y_init);

                CustomPathView.animationmodel.setP3x(x_init);
                CustomPathView.animationmodel.setP3y(y_init - 3 * BzSize);
                CustomPathView.drawModelMotions.add(CustomPathView.animationmodel);

            } else {


                // Both even branches build the same shape, with the control point right of centre
                // and the end at two thirds of the start x.
                if ((i % 2 == 0) && (i % 4 != 0)) {

                    Dx = CustomPathView.drawModelMotions.get(i - 1).getP3x();
                    Dy = CustomPathView.drawModelMotions.get(i - 1).getP3y();

                    // Mirrors the previous segment's P2y about its end point, as for segment 1.
                    Cy = Dy - (CustomPathView.drawModelMotions.get(i - 1).getP2y() - CustomPathView.drawModelMotions.get(i - 1).getP3y());

                    // x_init still holds the centre x set for segment 0, because later segments
                    // only change y_init.
                    Cx = x_init + 8 * BzSize;
                    y_init = Dy - 5 * BzSize;
                    CustomPathView.animationmodel = new DrawModelMotion();
                    CustomPathView.animationmodel.setP0x(Dx);
                    CustomPathView.animationmodel.setP0y(Dy);
                    CustomPathView.animationmodel.setP1x(Cx);
                    CustomPathView.animationmodel.setP1y(Cy);

                    CustomPathView.animationmodel.setP2x(Dx);
                    CustomPathView.animationmodel.setP2y(y_init);


                    CustomPathView.animationmodel.setP3x(Dx - Dx / 3);
                    CustomPathView.animationmodel.setP3y(y_init - 3 * BzSize);
                    CustomPathView.drawModelMotions.add(CustomPathView.animationmodel);
                } else if (i % 4 == 0) {

                    Dx = CustomPathView.drawModelMotions.get(i - 1).getP3x();
                    Dy = CustomPathView.drawModelMotions.get(i - 1).getP3y();

                    Cy = Dy - (CustomPathView.drawModelMotions.get(i - 1).getP2y() - CustomPathView.drawModelMotions.get(i - 1).getP3y());

                    Cx = x_init + 8 * BzSize;
                    y_init = Dy - 5 * BzSize;
                    CustomPathView.animationmodel = new DrawModelMotion();
                    CustomPathView.animationmodel.setP0x(Dx);
                    CustomPathView.animationmodel.setP0y(Dy);

                    CustomPathView.animationmodel.setP1x(Cx);
                    CustomPathView.animationmodel.setP1y(Cy);

                    CustomPathView.animationmodel.setP2x(Dx);
                    CustomPathView.animationmodel.setP2y(y_init);


                    CustomPathView.animationmodel.setP3x(Dx - Dx / 3);
                    CustomPathView.animationmodel.setP3y(y_init - 3 * BzSize);

                    CustomPathView.drawModelMotions.add(CustomPathView.animationmodel);

                } else if ((i % 3 == 0) && (i % 2 != 0)) {

                    Dx = CustomPathView.drawModelMotions.get(i - 1).getP3x();
                    Dy = CustomPathView.drawModelMotions.get(i - 1).getP3y();

                    Cy = Dy - (CustomPathView.drawModelMotions.get(i - 1).getP2y() - CustomPathView.drawModelMotions.get(i - 1).getP3y());

                    // Odd segments bow left of their start and end back at x_init, and this branch
                    // and the last one build the same shape.
                    Cx = Dx - 3 * BzSize;
                    y_init = Dy - 6 * BzSize;
                    CustomPathView.animationmodel = new DrawModelMotion();
                    CustomPathView.animationmodel.setP0x(Dx);
                    CustomPathView.animationmodel.setP0y(Dy);
                    CustomPathView.animationmodel.setP1x(Cx);
                    CustomPathView.animationmodel.setP1y(Cy);

                    CustomPathView.animationmodel.setP2x(Dx - 4 * BzSize);
                    CustomPathView.animationmodel.setP2y(y_init);

                    CustomPathView.animationmodel.setP3x(x_init);
                    CustomPathView.animationmodel.setP3y(y_init - 3 * BzSize);

                    CustomPathView.drawModelMotions.add(CustomPathView.animationmodel);

                } else {


                    Dx = CustomPathView.drawModelMotions.get(i - 1).getP3x();
                    Dy = CustomPathView.drawModelMotions.get(i - 1).getP3y();

                    Cy = Dy - (CustomPathView.drawModelMotions.get(i - 1).getP2y() - CustomPathView.drawModelMotions.get(i - 1).getP3y());

                    Cx = Dx - 3 * BzSize;
                    y_init = Dy - 6 * BzSize;
                    CustomPathView.animationmodel = new DrawModelMotion();
                    CustomPathView.animationmodel.setP0x(Dx);
                    CustomPathView.animationmodel.setP0y(Dy);
                    CustomPathView.animationmodel.setP1x(Cx);
                    CustomPathView.animationmodel.setP1y(Cy);

                    CustomPathView.animationmodel.setP2x(Dx - 4 * BzSize);
                    CustomPathView.animationmodel.setP2y(y_init);

                    CustomPathView.animationmodel.setP3x(x_init);
                    CustomPathView.animationmodel.setP3y(y_init - 3 * BzSize);

                    CustomPathView.drawModelMotions.add(CustomPathView.animationmodel);

                }
            }
        }
    }
}
