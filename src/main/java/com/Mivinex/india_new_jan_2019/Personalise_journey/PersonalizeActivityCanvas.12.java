package com.Mivinex.india_new_jan_2019.Personalise_journey;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Path;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ScrollView;

import androidx.appcompat.app.AppCompatActivity;
import com.Mivinex.Sysavan.Models.Model_Lpt_Updated;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.Mivinex.india_new_jan_2019.personalizedjourney.model.LastIncompleteContent;
import com.Mivinex.indonesia.indo_lpt.lptbean.PersonalizedModel;

import java.util.ArrayList;

/**
 * This screen draws the personalised journey as a chain of curve segments. It moves a character
 * view along them, with one segment per item of personalizedModelArrayList at the same index.
 */
public class PersonalizeActivityCanvas extends AppCompatActivity implements View.OnClickListener {

    CustomPathView customPathView;
    public static ScrollView scrollView;
    private View alexnew;
    private float alex_px, alex_py;
    /**
     * This is the segment index where the icon last stopped. The next animated move traces from
     * here.
     */
    private int prev_pos;
    private int animation_duration;
    private int start_scroll;
    public static boolean flag=false,flag2=false;
    private int ic_size;
    public static ArrayList<PersonalizedModel> personalizedModelArrayList ;
    public static ObjectAnimator objectAnimator;
    private static int Animation_Duration;
    public static boolean invalidate_flag ;
    public static boolean flag_status=false;
    public static float BzSize;

    public static ArrayList<DrawModelMotion> onelastlist;
    public static ArrayList<DrawModelMotion> animation_list ;
    private ArrayList<Model_Lpt_Updated> model_lpt_updateds  = new ArrayList<Model_Lpt_Updated>();
    private boolean isLastLearn=true;

    // Moves the icon along the drawn path up to the given segment, then slides it beside the
    // segment's end point, while the scroll view follows the movement.
    public void animateQuad(final View v, final int counter, boolean isAnimation) {

        Log.e("ContentValues", "animateQuad: inside  "+counter+" prev_pos  "+prev_pos);

        if(CustomPathView.drawModelMotions!=null && CustomPathView.drawModelMotions.size()>0){

            // The number of segments to travel sets the duration. A move of fewer than 5 segments
            // gets more time per segment. For example, prev_pos 2 and counter 5 give 3, so a phone
            // gets (3+1)*800 = 3200 ms and a tablet 4800 ms. A move of 6 segments on a phone gets
            // 7*400 = 2800 ms.
            int duration_val_count=counter-prev_pos;
            Path slide_path = new Path();
            // View.X and View.Y set the top-left corner, so every path point is shifted by half
            // the view size to keep its centre on the curve. getHeight()/2 is integer division: a
            // height of 41 gives 20.
            float AlexHeight=(alexnew.getHeight()/2);
            float AlexWidth=(alexnew.getWidth()/2);
            Path p = new Path();
            if(isAnimation){
                // The scroll starts at the start of the segment where the icon last stopped.
                start_scroll=(int)CustomPathView.drawModelMotions.get(prev_pos).getP0y();
                if(duration_val_count<5){
                    if(Device_info.isTablet(PersonalizeActivityCanvas.this))
                        animation_duration=(duration_val_count+1)*1200;
                    else
                        animation_duration=(duration_val_count+1)*800;
                }else{
                    if(Device_info.isTablet(PersonalizeActivityCanvas.this))
                        animation_duration=(duration_val_count+1)*800;
                    else
                        animation_duration=(duration_val_count+1)*400;

                }
                // The range is inclusive of counter. Each segment starts with its own moveTo at
                // its P0, so the path is the chain of segments from prev_pos to counter. Indexes
                // past the list end are skipped, which can leave the path empty.
                for(int i=prev_pos;i<=counter;i++){
                    if(i<CustomPathView.drawModelMotions.size()) {
                        p.moveTo(CustomPathView.drawModelMotions.get(i).getP0x() - AlexWidth, CustomPathView.drawModelMotions.get(i).getP0y() - AlexHeight);
                        p.cubicTo(CustomPathView.drawModelMotions.get(i).getP1x() - AlexWidth, CustomPathView.drawModelMotions.get(i).getP1y() - AlexHeight, CustomPathView.drawModelMotions.get(i).getP2x() - AlexWidth, CustomPathView.drawModelMotions.get(i).getP2y() - AlexHeight, CustomPathView.drawModelMotions.get(i).getP3x() - AlexWidth, CustomPathView.drawModelMotions.get(i).getP3y() - AlexHeight);
                    }
                }
            }
            else{
                // Without animation, only the single segment at counter is traced. Its duration is
                // Animation_Duration times one less than the onelastlist size, or times 20 when
                // that list is null or empty. For example, a size of 6 gives 5*Animation_Duration.
                if(counter<CustomPathView.drawModelMotions.size()) {
                    if (onelastlist != null && onelastlist.size() > 0)
                        animation_duration = Animation_Duration * (onelastlist.size() - 1);
                    else
                        animation_duration = Animation_Duration * 20;
                    // The scroll starts at the start of the single segment being traced.
                    start_scroll=(int)CustomPathView.drawModelMotions.get(counter).getP0y();
                    p.moveTo(CustomPathView.drawModelMotions.get(counter).getP0x() - AlexWidth, CustomPathView.drawModelMotions.get(counter).getP0y() - AlexHeight);
                    p.cubicTo(CustomPathView.drawModelMotions.get(counter).getP1x() - AlexWidth, CustomPathView.drawModelMotions.get(counter).getP1y() - AlexHeight, CustomPathView.drawModelMotions.get(counter).getP2x() - AlexWidth, CustomPathView.drawModelMotions.get(counter).getP2y() - AlexHeight, CustomPathView.drawModelMotions.get(counter).getP3x() - AlexWidth, CustomPathView.drawModelMotions.get(counter).getP3y() - AlexHeight);
                }

            }


            // ObjectAnimator.ofFloat with a Path exists only from API 21. The static
            // objectAnimator is only reassigned inside this check.
            if (Build.VERSION.SDK_INT >= 21) {
                objectAnimator = ObjectAnimator.ofFloat(v, View.X, View.Y, p);
            }
            setAnimValues(objectAnimator, animation_duration, 2,new LinearInterpolator());
            if(isAnimation)
            {
                // While the icon travels it cannot be clicked, and the path view is redrawn with
                // the new counter.
                objectAnimator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {
                        if(animation_list!=null && animation_list.size()>0){
                            alexnew.setClickable(false);
                            animation_list.get(0).setCounter(counter);
                            PersonalizeActivityCanvas.flag_status=true;
                            flag2=false;
                            customPathView.invalidate();
                        }

                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {

                        // Clicks are enabled again as soon as the travel ends, before the slide
                        // beside the icon starts.
                        alexnew.setClickable(true);
                        flag=true;
                        if(personalizedModelArrayList!=null && personalizedModelArrayList.size()>0) {
                            if(CustomPathView.drawModelMotions!=null && CustomPathView.drawModelMotions.size()>0) {

                                // At an even index the icon settles to the left of the segment
                                // end, level with it. At an odd index it settles to the right and
                                // a quarter of its half-height lower. The offset depends on the
                                // item's service name. For example, with AlexWidth 40 and ic_size
                                // 30, even gives img_sizex 40/1.5+15 = 41.67, img_para 70 and
                                // img_sizex1 71.67. Odd gives img_sizex 40/6+30 = 36.67 and
                                // img_para 15+20 = 35.
                                if (counter % 2 == 0) {
                                    float img_sizex = AlexWidth;
                                    img_sizex = img_sizex / (1.5f);
                                    // ic_size / 2 is integer division, so an ic_size of 31 adds
                                    // 15.
                                    img_sizex = img_sizex + ic_size / 2;
                                    float img_para = AlexWidth;
                                    img_para = img_para + ic_size;
                                    float img_sizex1 = img_sizex;
                                    img_sizex1 = img_sizex1 + ic_size;
                                    // When counter is out of range for either list, alex_px and
                                    // alex_py keep the values of the previous move.
                                    if(counter < CustomPathView.drawModelMotions.size() && counter<personalizedModelArrayList.size() ) {
                                        if (personalizedModelArrayList.get(counter).getSerViceName().equalsIgnoreCase("Conceptual Learning")) {
                                            if (personalizedModelArrayList.get(counter).getIsHeading() == 1) {
                                                alex_px = CustomPathView.drawModelMotions.get(counter).getP3x() - img_sizex1;
                                            } else {
                                                alex_px = CustomPathView.drawModelMotions.get(counter).getP3x() - img_para;
                                            }
                                        } else if (personalizedModelArrayList.get(counter).getSerViceName().equalsIgnoreCase("Animation") || personalizedModelArrayList.get(counter).getService_id().equalsIgnoreCase("25308")) {
                                            alex_px = CustomPathView.drawModelMotions.get(counter).getP3x() - img_para;
                                        } else if (personalizedModelArrayList.get(counter).getSerViceName().equalsIgnoreCase("Quick Test")) {
                                            alex_px = CustomPathView.drawModelMotions.get(counter).getP3x() - img_para;
                                        } else {
                                            alex_px = CustomPathView.drawModelMotions.get(counter).getP3x() - img_sizex1;
                                        }
                                        alex_py = CustomPathView.drawModelMotions.get(counter).getP3y() - AlexHeight;
                                    }
                                } else {
                                    float img_sizex = AlexWidth;
                                    img_sizex = (img_sizex / 6.0f);
                                    img_sizex = img_sizex + ic_size;
                                    float img_para = (ic_size / 2)+(AlexWidth / 2.0f);
                                    if(counter < CustomPathView.drawModelMotions.size() && counter<personalizedModelArrayList.size()) {
                                        if (personalizedModelArrayList.get(counter).getSerViceName().equalsIgnoreCase("Conceptual Learning")) {
                                            if (personalizedModelArrayList.get(counter).getIsHeading() == 1) {
                                                alex_px = CustomPathView.drawModelMotions.get(counter).getP3x() + img_sizex;
                                            } else {
                                                alex_px = CustomPathView.drawModelMotions.get(counter).getP3x() + img_para;
                                                Log.e("ContentValues", "onAnimationEnd: inside animation" + img_para);
                                            }
                                        } else if (personalizedModelArrayList.get(counter).getSerViceName().equalsIgnoreCase("Animation") || personalizedModelArrayList.get(counter).getService_id().equalsIgnoreCase("25308")) {
                                            alex_px = CustomPathView.drawModelMotions.get(counter).getP3x() + img_para;
                                            Log.e("ContentValues", "onAnimationEnd: inside animation" + img_para);

                                        } else if (personalizedModelArrayList.get(counter).getSerViceName().equalsIgnoreCase("Quick Test")) {
                                            alex_px = CustomPathView.drawModelMotions.get(counter).getP3x() + img_para;
                                        } else {
                                            alex_px = CustomPathView.drawModelMotions.get(counter).getP3x() + img_sizex;
                                        }
                                        alex_py = CustomPathView.drawModelMotions.get(counter).getP3y() - AlexHeight + AlexHeight / 4;
                                    }
                                }
                                if(counter < CustomPathView.drawModelMotions.size()) {
                                    // The slide starts where the travel path ended, at the segment
                                    // end shifted by half the view size. It goes in a straight
                                    // line to the spot beside the icon.
                                    slide_path.moveTo(CustomPathView.drawModelMotions.get(counter).getP3x() - AlexWidth, CustomPathView.drawModelMotions.get(counter).getP3y() - AlexHeight);
                                    slide_path.lineTo(alex_px, alex_py);
                                    if (Build.VERSION.SDK_INT >= 21) {
                                        // This local animator shadows the static field, so the
                                        // static one still refers to the travel animation.
                                        ObjectAnimator objectAnimator=ObjectAnimator.ofFloat(v, View.X, View.Y, slide_path);
                                        objectAnimator.setDuration(1000);
                                        objectAnimator.setInterpolator(new CustomBounceInterpolator());

                                        objectAnimator.addListener(new Animator.AnimatorListener() {
                                            @Override
                                            public void onAnimationStart(Animator animation) {

                                            }

                                            @Override
                                            public void onAnimationEnd(Animator animation) {
                                                // invalidate_flag is cleared here only after a move
                                                // of fewer than 5 segments.
                                                if(duration_val_count<5)
                                                    PersonalizeActivityCanvas.invalidate_flag=false;
                                                // isLastLearn is true only for the first animated
                                                // move that completes. That move opens the last
                                                // incomplete content, with "learn" when it has a
                                                // content id and "" otherwise. It shows no dialog,
                                                // and every later move takes the branches below.
                                                if(isLastLearn){
                                                    if(model_lpt_updateds!=null && model_lpt_updateds.size()>0 && model_lpt_updateds.get(0).getLastIncompleteContent()!=null) {
                                                        LastIncompleteContent lastIncompleteContent = model_lpt_updateds.get(0).getLastIncompleteContent();
                                                        if(lastIncompleteContent.getContent_id()!=null) {
                                                            openPreviousReadContent(lastIncompleteContent,"learn");
                                                        }
                                                        else {
                                                            openPreviousReadContent(lastIncompleteContent, "");
                                                        }
                                                    }

                                                    prev_pos=counter;
                                                    isLastLearn=false;
                                                }
                                                else if (counter == personalizedModelArrayList.size() - 1) {
                                                    prev_pos=counter;
                                                } else if (counter< personalizedModelArrayList.size()) {
                                                    prev_pos=counter;
                                                    // prev_pos is updated only when the slide ends, so a
                                                    // move started before then measures from the older
                                                    // position.
                                                    alexMoveDialog(getApplicationContext(),personalizedModelArrayList.get(counter).getSerViceName(),personalizedModelArrayList.get(counter).getService_id());
                                                    lockUnlocIcon(counter);
                                                }

                                            }

                                            @Override
                                            public void onAnimationCancel(Animator animation) {

                                            }

                                            @Override
                                            public void onAnimationRepeat(Animator animation) {

                                            }
                                        });
                                        objectAnimator.start();
                                    }
                                }
                            }

                        }
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }
                });
            }
            else {
                objectAnimator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {
                        // This flag is raised before redrawing so the path view draws with it set
                        // for the whole move. It is cleared only after the slide ends.
                        invalidate_flag = true;
                        customPathView.invalidate();
                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        if (CustomPathView.drawModelMotions!=null && CustomPathView.drawModelMotions.size() > 0 && personalizedModelArrayList != null && personalizedModelArrayList.size() > 0) {
                            if (counter % 2 == 0) {
                                float img_sizex = AlexWidth;
                                img_sizex = img_sizex / (1.5f);
                                img_sizex = img_sizex + ic_size / 2;
                                float img_para = AlexWidth;
                                img_para = img_para + ic_size;
                                float img_sizex1 = img_sizex;
                                img_sizex1 = img_sizex1 + ic_size;
                                if (counter < CustomPathView.drawModelMotions.size() && counter < personalizedModelArrayList.size()) {
                                    if (personalizedModelArrayList.get(counter).getSerViceName().equalsIgnoreCase("Conceptual Learning")) {
                                        if (personalizedModelArrayList.get(counter).getIsHeading() == 1) {
                                            alex_px = CustomPathView.drawModelMotions.get(counter).getP3x() - img_sizex1;
                                        } else {
                                            alex_px = CustomPathView.drawModelMotions.get(counter).getP3x() - img_para;
                                        }
                                    } else if (personalizedModelArrayList.get(counter).getSerViceName().equalsIgnoreCase("Animation") || personalizedModelArrayList.get(counter).getService_id().equalsIgnoreCase("25308")) {
                                        alex_px = CustomPathView.drawModelMotions.get(counter).getP3x() - img_para;
                                    } else if (personalizedModelArrayList.get(counter).getSerViceName().equalsIgnoreCase("Quick Test")) {
                                        alex_px = CustomPathView.drawModelMotions.get(counter).getP3x() - img_para;
                                    } else {
                                        alex_px = CustomPathView.drawModelMotions.get(counter).getP3x() - img_sizex1;
                                    }
                                    alex_py = CustomPathView.drawModelMotions.get(counter).getP3y() - AlexHeight;
                                }
                            } else {

                                float img_sizex = AlexWidth;
                                img_sizex = (img_sizex / 6.0f);
                                img_sizex = img_sizex + ic_size;
                                float img_para = (ic_size / 2)+(AlexWidth / 2.0f);
                                if (counter < CustomPathView.drawModelMotions.size() && counter < personalizedModelArrayList.size()) {
                                    if (personalizedModelArrayList.get(counter).getSerViceName().equalsIgnoreCase("Conceptual Learning")) {
                                        if (personalizedModelArrayList.get(counter).getIsHeading() == 1) {
                                            alex_px = CustomPathView.drawModelMotions.get(counter).getP3x() + img_sizex;
                                        } else {
                                            alex_px = CustomPathView.drawModelMotions.get(counter).getP3x() + img_para;
                                            Log.e("ContentValues", "onAnimationEnd: inside animation" + ic_size / 2);
                                        }
                                    } else if (personalizedModelArrayList.get(counter).getSerViceName().equalsIgnoreCase("Animation") || personalizedModelArrayList.get(counter).getService_id().equalsIgnoreCase("25308")) {
                                        alex_px = CustomPathView.drawModelMotions.get(counter).getP3x() + img_para;
                                        Log.e("ContentValues", "onAnimationEnd: inside animation" + ic_size / 2);

                                    } else if (personalizedModelArrayList.get(counter).getSerViceName().equalsIgnoreCase("Quick Test")) {
                                        alex_px = CustomPathView.drawModelMotions.get(counter).getP3x() + img_para;
                                    } else {
                                        alex_px = CustomPathView.drawModelMotions.get(counter).getP3x() + img_sizex;
                                    }
                                    alex_py = CustomPathView.drawModelMotions.get(counter).getP3y() - AlexHeight + AlexHeight / 4;
                                }
                            }
                            if (counter < CustomPathView.drawModelMotions.size() && CustomPathView.drawModelMotions.size() > 0 && CustomPathView.drawModelMotions!=null) {
                                slide_path.moveTo(CustomPathView.drawModelMotions.get(counter).getP3x() - AlexWidth, CustomPathView.drawModelMotions.get(counter).getP3y() - AlexHeight);
                                slide_path.lineTo(alex_px, alex_py);
                            }
                            if (Build.VERSION.SDK_INT >= 21) {
                                ObjectAnimator objectAnimator=ObjectAnimator.ofFloat(v, View.X, View.Y, slide_path);
                                objectAnimator.setDuration(1000);
                                objectAnimator.setInterpolator(new CustomBounceInterpolator());
                                objectAnimator.addListener(new Animator.AnimatorListener() {
                                    @Override
                                    public void onAnimationStart(Animator animation) {

                                    }

                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        animation_list.get(0).setCounter(counter);
                                        PersonalizeActivityCanvas.flag_status=true;
                                        flag2=false;
                                        PersonalizeActivityCanvas.invalidate_flag = false;
                                        if (counter == personalizedModelArrayList.size() - 1) {
                                            lockUnlocIcon(counter);
                                            prev_pos=counter;
                                        } else if(counter<personalizedModelArrayList.size()){
                                            if(personalizedModelArrayList!=null && personalizedModelArrayList.size()>0) {
                                                prev_pos=counter;
                                                lockUnlocIcon(counter);
                                                // This dialog is for the next item. counter+1 is in
                                                // range because counter is below size-1 here.
                                                alexMoveDialog(getApplicationContext(), personalizedModelArrayList.get(counter + 1).getSerViceName(), personalizedModelArrayList.get(counter + 1).getService_id());
                                            }
                                        }

                                    }

                                    @Override
                                    public void onAnimationCancel(Animator animation) {

                                    }

                                    @Override
                                    public void onAnimationRepeat(Animator animation) {

                                    }
                                });
                                objectAnimator.start();
                            }
                        }
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }
                });
            }


            // This starts the travel animation. The slide animation is started from its end
            // listener, so the two always run in sequence.
            objectAnimator.start();

            // The scroll runs from start_scroll to the end of segment counter. That get(counter)
            // has no bounds check, so counter must be below drawModelMotions.size() when this
            // runs.
            ValueAnimator va = ValueAnimator.ofInt(start_scroll,  (int)CustomPathView.drawModelMotions.get(counter).getP3y());
            va.setInterpolator(new LinearInterpolator());
            va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(final ValueAnimator animation) {
                   int ypos=(int)animation.getAnimatedValue();
                    // The target y is raised by BzSize*10, so the followed point stays that far
                    // below the top of the visible area. With BzSize 12 that is 120 px. The x is
                    // always the start of the first segment.
                    scrollView.smoothScrollTo((int)CustomPathView.drawModelMotions.get(0).getP0x(), (int) (ypos-BzSize*10f));
                }
            });
            // This uses the same duration and a linear interpolator like the icon path, so the
            // scroll and the icon move in step.
            va.setDuration(animation_duration);
            va.start();

        }


    }
}
