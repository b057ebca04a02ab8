package com.Mivinex.india_new_jan_2019.Personalise_journey;

import static android.content.ContentValues.TAG;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Path;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import com.Mivinex.Sysavan.R;
import com.Mivinex.indonesia.indo_lpt.lptbean.PersonalizedModel;

import java.util.ArrayList;
import java.util.List;

public class PersonalizeActivityCanvas extends AppCompatActivity implements View.OnClickListener {

    private final String ALPHA = "ALPHA";
    public static boolean start_Bitmap = false;
    public static float Alpha = 0;
    private boolean suggestion_flag;
    public static float Alpha_text = 0;
    public static float device_specific;
    public static ScrollView scrollView;
    private int last_pos , new_poss_quick, alexMovePosTrack;
    private int ic_size;
    List<ImageView> imageViewList ;
    List<TextView> textViewList;
    public static ArrayList<PersonalizedModel> personalizedModelArrayList;
    private View alexnew;
    private boolean isVisibleAlex;
    private int prev_pos;

    public static  ObjectAnimator objectAnimator;
    public static ArrayList<DrawModelMotion> animation_list;
    public static boolean flag_status = false;


    private void titleClick(Object tag) {
        int pos = Integer.valueOf((String) tag);
        openServiceDescription(personalizedModelArrayList.get(pos).getSerViceName(),this,pos,personalizedModelArrayList.get(pos).getService_id());

    }
    /**
     * Only on API 23 and up; below that the background never follows the scroll view.
     */
    private void setUp(ScrollingBackgroundView scrollingBackgroundView,int height,float angle){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
        scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View view, int i, int i1, int i2, int i3) {
                Log.e("Scroll change ", "onScrollChange: i  " + i + " i1 " + i1 + " i2 " + i2 + "  i3 " + i3 );
                    // i1 is the new vertical scroll and i3 the old one, so a non-negative downward
                    // or unchanged scroll steps the background forward by device_specific pixels
                    // and any other change steps it back by the same fixed amount, whatever the
                    // distance scrolled.
                    if (i1>=i3  && i1>=0 ) {
                        scrollingBackgroundView.scrollBy(0, (int)device_specific);
                    } else {
                        scrollingBackgroundView.scrollBy(0, -(int)device_specific);
                    }

            }
        });
        }
    }
    /**
     * For a positive position, both the previous and the current lock icons are checked.
     */
    private void lockUnlocIcon(int curr_pos){
        if(curr_pos>0){

            for (int i=curr_pos-1;i<=curr_pos;i++){
                ImageView icLock = frameLayout.findViewWithTag("lock"+i);

                if(icLock!=null && icLock.getTag().equals("lock"+i)){

                    icLock.setImageResource(R.drawable.ic_unlock_pj);
                    // Changing the tag means later calls no longer find this icon by "lock"+i, so
                    // each icon animates open only once.
                    icLock.setTag("unlock"+i);
                    ObjectAnimator fLOATalphaanim = ObjectAnimator.ofFloat(icLock, View.ALPHA, 0.0f, 1f);
                    ObjectAnimator SCALE_X = ObjectAnimator.ofFloat(icLock, View.SCALE_X, 0.0f, 1f);
                    ObjectAnimator SCALE_Y = ObjectAnimator.ofFloat(icLock, View.SCALE_Y, 0.0f, 1f);

                    AnimatorSet animatorSet = new AnimatorSet();
                    animatorSet.playTogether(fLOATalphaanim, SCALE_X, SCALE_Y);
                    animatorSet.setDuration(800);

                    animatorSet.start();

                }
            }

        }else {
            // Here the tag stays "lock"+curr_pos, so calling again with the same position replays
            // the animation.
            ImageView icLock = frameLayout.findViewWithTag("lock" + curr_pos);
            if(icLock!=null) {
                icLock.setImageResource(R.drawable.ic_unlock_pj);
                ObjectAnimator fLOATalphaanim = ObjectAnimator.ofFloat(icLock, View.ALPHA, 0.0f, 1f);
                ObjectAnimator SCALE_X = ObjectAnimator.ofFloat(icLock, View.SCALE_X, 0.0f, 1f);
                ObjectAnimator SCALE_Y = ObjectAnimator.ofFloat(icLock, View.SCALE_Y, 0.0f, 1f);

                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.playTogether(fLOATalphaanim, SCALE_X, SCALE_Y);
                animatorSet.setDuration(800);

                animatorSet.start();
            }
        }
    }
    private void viewClick(Object tag) {

        // The tag must be a String holding a decimal index into personalizedModelArrayList, or
        // this throws.
        int pos = Integer.valueOf((String) tag);
        last_pos = pos;
        new_poss_quick = pos;
        // The last argument is true when the tapped item is at or beyond alexMovePosTrack.
        if(pos>=alexMovePosTrack){
            serviceClick(pos,null,personalizedModelArrayList.get(pos).getService_id(),true);
        }else {
            serviceClick(pos,null,personalizedModelArrayList.get(pos).getService_id(),false);
        }
    }
    private void alexClick(){
        // Nothing happens once alexMovePosTrack is on the last item; otherwise the dialog targets
        // the next one.
        if(alexMovePosTrack!=PersonalizeActivityCanvas.personalizedModelArrayList.size()-1){
            int position = alexMovePosTrack + 1;
            alexMoveDialog(this,personalizedModelArrayList.get(position).getSerViceName(),personalizedModelArrayList.get(position).getService_id());
        }
    }

    /**
     * For each item, pops in its icon, moves it along its curve segment, then fades in its label
     * and markers, all in that order.
     */
    private void animateImageList(final int pos,final boolean flag) {

        // Any null or empty source list ends the method with nothing animated.
        if(imageViewList==null || imageViewList.size()<=0)return;
        if(textViewList==null || textViewList.size()<=0)return;
        if(CustomPathView.drawModelMotions==null || CustomPathView.drawModelMotions.size() ==0)return;
        if(personalizedModelArrayList==null || personalizedModelArrayList.size()<=0) return;


        for(int i=0;i<imageViewList.size();i++){
            // Icons beyond the number of curve segments are left untouched.
            if(i<CustomPathView.drawModelMotions.size()){
                final View imageView = imageViewList.get(i).findViewWithTag(""+i);
                final View textView = textViewList.get(i).findViewWithTag(""+i);
                 View llService = frameLayout.findViewWithTag("service"+i);
                 View imLock = frameLayout.findViewWithTag("lock"+i);
                   // Shifting by half the icon size puts the icon's centre on the curve point;
                   // with ic_size 80 and a point at (200, 300) the view goes to (160, 260).
                   int s_size = ic_size/2;
                   int l_size = ic_size/2;

                // This tag uses the last segment index, so every pass fades the same completion
                // marker.
                View imageView1 = frameLayout.findViewWithTag("chapter_complete_pj" + (CustomPathView.drawModelMotions.size()-1));


                imageView.setX(CustomPathView.drawModelMotions.get(i).getP0x()-s_size );
                imageView.setY(CustomPathView.drawModelMotions.get(i).getP0y()-l_size );

                AnimatorSet animatorSet = null;
                try{
                    ObjectAnimator fLOATalphaanim = ObjectAnimator.ofFloat(imageView, View.ALPHA, 0.0f, 1f);
                    ObjectAnimator SCALE_X = ObjectAnimator.ofFloat(imageView, View.SCALE_X, 0.0f, 1f);
                    ObjectAnimator SCALE_Y = ObjectAnimator.ofFloat(imageView, View.SCALE_Y, 0.0f, 1f);

                    animatorSet = new AnimatorSet();
                    animatorSet.playTogether(fLOATalphaanim, SCALE_X, SCALE_Y);
                    animatorSet.setDuration(800);

                    animatorSet.start();
                }catch (Exception e){
                    e.printStackTrace();
                }

                Path path = new Path();
                // Runs exactly once with j equal to i, so the path holds only segment i.
                for (int j=i;j<=i;j++){
                    if(i<CustomPathView.drawModelMotions.size()){
                path.moveTo(CustomPathView.drawModelMotions.get(j).getP0x()-s_size,CustomPathView.drawModelMotions.get(j).getP0y()-l_size);
                path.cubicTo(CustomPathView.drawModelMotions.get(j).getP1x()-s_size ,CustomPathView.drawModelMotions.get(j).getP1y()-l_size ,CustomPathView.drawModelMotions.get(j).getP2x()-s_size ,CustomPathView.drawModelMotions.get(j).getP2y()-l_size ,CustomPathView.drawModelMotions.get(j).getP3x()-s_size,CustomPathView.drawModelMotions.get(j).getP3y()-l_size);}}

                if (Build.VERSION.SDK_INT >= 21)
                {
                    // The static objectAnimator is replaced only on API 21 and up.
                    objectAnimator = ObjectAnimator.ofFloat(imageView, View.X, View.Y, path);
                }
                PersonalizeActivityCanvas.setAnimValues(objectAnimator,800, 2, new CustomBounceInterpolator());
                objectAnimator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        start_Bitmap = true;
                    }

                    @Override
                    public void onAnimationEnd(final Animator animation) {

                        // Only when flag is set and animation_list has entries does the first
                        // entry receive this position.
                        if(flag && animation_list!=null && animation_list.size()>0) {
                            flag_status = true;
                            animation_list.get(0).setCounter(pos);
                        }



                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });

                // Feeds the static Alpha from 0 to 60 over the set's 400 ms.
                ValueAnimator valueAnimator = ValueAnimator.ofInt(0, 60);

                valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator valueAnimator) {
                        Alpha = (int) valueAnimator.getAnimatedValue();
                        Log.e(TAG, "onAnimationUpdate: "+Alpha );
                    }
                });

                ObjectAnimator alphaAnimation1 = ObjectAnimator.ofFloat(textView, View.ALPHA,0.0f,1f);
                ObjectAnimator alphaAnimation3 = ObjectAnimator.ofFloat(llService, View.ALPHA,0.0f,1f);
                ObjectAnimator alphaAnimation4 = ObjectAnimator.ofFloat(imLock, View.ALPHA,0.0f,1f);
                ObjectAnimator alphaAnimation5 = ObjectAnimator.ofFloat(imageView1, View.ALPHA,0.0f,1f);



                AnimatorSet animatorSet1 = new AnimatorSet();
                animatorSet1.playTogether(valueAnimator,alphaAnimation1,alphaAnimation4,alphaAnimation3,alphaAnimation5);
                animatorSet1.setDuration(400);

             animatorSet1.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {



                        // Shows alexnew only when it is still invisible and isVisibleAlex is set;
                        // clearing the flag keeps later items from running StartFunction again.
                        if(isVisibleAlex && alexnew.getVisibility() == View.INVISIBLE) {
                            alexnew.setVisibility(View.VISIBLE);
                            Alpha_text = 1;
                        isVisibleAlex = false;
                        // flag decides whether StartFunction gets false or true as its third
                        // argument.
                        if(flag) {
                            prev_pos=pos;

                            StartFunction(alexnew, pos, false);
                            Log.e(TAG, "onAnimationEnd: StartFunction suggestion_flag" + pos + "  flag "  +flag);
                            suggestion_flag = false;

                        }else {
                            StartFunction(alexnew, pos, true);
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



                AnimatorSet complete_set = new AnimatorSet();
                // Sequential order: 800 ms pop-in, then the 800 ms path move, then the 400 ms
                // fades.
                complete_set.playSequentially(animatorSet,objectAnimator,animatorSet1);
                complete_set.start();



            }

        }


    }



    private int path=0;
    FrameLayout frameLayout;

}
