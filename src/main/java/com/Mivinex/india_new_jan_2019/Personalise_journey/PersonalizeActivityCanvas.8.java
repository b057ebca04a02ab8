package com.Mivinex.india_new_jan_2019.Personalise_journey;

import android.animation.AnimatorSet;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.Mivinex.india_new_jan_2019.personalizedjourney.Adapter_Personalized;
import com.Mivinex.indonesia.indo_lpt.lptbean.PersonalizedModel;
import com.com.em.util.LogEm;
import com.com.em.util.Util;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class PersonalizeActivityCanvas extends AppCompatActivity implements View.OnClickListener {
    public static ArrayList<DrawModelMotion> onelastlist;
    public static ArrayList<DrawModelMotion> list2;
    public static ArrayList<PersonalizedModel> personalizedModelArrayList;
    private String PROPERTY_X1 = "PROPERTY_X1";
    private String PROPERTY_Y1 = "PROPERTY_Y1";
    private String PROPERTY_X2 = "PROPERTY_X2";
    private String PROPERTY_Y2 = "PROPERTY_Y2";
    private static int Animation_Duration;
    private View alexnew;

    // Animates each segment of list2 towards the matching segment of onelastlist, one after another.
    private void AnimationPoints(int positon, boolean status) {

        Log.e("ContentValues", "AnimationPoints:  inside " + positon + " status " + status);

        // Nothing animates unless CustomPathView.drawModelMotions, onelastlist and list2 are all
        // non-empty.
        if (CustomPathView.drawModelMotions != null && CustomPathView.drawModelMotions.size() > 0) {

            if (onelastlist != null && onelastlist.size() > 0) {

            ValueAnimator[] animators = new ValueAnimator[onelastlist.size()];

            if (list2 != null && list2.size() > 0) {

                if (onelastlist != null && onelastlist.size() > 0) {

                    for (int k = 0; k < onelastlist.size(); k++) {

                        if (k < list2.size() && k < onelastlist.size()) {

                            // The listener below needs an effectively final copy of k to know
                            // which segment it updates.
                            final int finalK = k;
                            // Each segment moves from its current list2 coordinates to the
                            // matching onelastlist coordinates. All four endpoints share one
                            // animator, so both ends of a segment move together.
                            PropertyValuesHolder propertyValuesHolder_x1 = PropertyValuesHolder.ofFloat(PROPERTY_X1, list2.get(finalK).getP0x(), onelastlist.get(finalK).getP0x());

                            PropertyValuesHolder propertyValuesHolder_y1 = PropertyValuesHolder.ofFloat(PROPERTY_Y1, list2.get(finalK).getP0y(), onelastlist.get(finalK).getP0y());

                            PropertyValuesHolder propertyValuesHolder_x2 = PropertyValuesHolder.ofFloat(PROPERTY_X2, list2.get(finalK).getP1x(), onelastlist.get(finalK).getP1x());

                            PropertyValuesHolder propertyValuesHolder_y2 = PropertyValuesHolder.ofFloat(PROPERTY_Y2, list2.get(finalK).getP1y(), onelastlist.get(finalK).getP1y());

                            ValueAnimator valueAnimator = new ValueAnimator();
                            valueAnimator.setValues(
                                    propertyValuesHolder_x1,
                                    propertyValuesHolder_y1,
                                    propertyValuesHolder_x2,
                                    propertyValuesHolder_y2);
                            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                                @Override
                                public void onAnimationUpdate(ValueAnimator animation) {

                                    float x1 = (float) animation.getAnimatedValue(PROPERTY_X1);
                                    float y1 = (float) animation.getAnimatedValue(PROPERTY_Y1);
                                    float x2 = (float) animation.getAnimatedValue(PROPERTY_X2);
                                    float y2 = (float) animation.getAnimatedValue(PROPERTY_Y2);

                                    // list2 is a static field, so it is checked again on every
                                    // frame before its entries are written in place.
                                    if (list2 != null && list2.size() > 0) {
                                        list2.get(finalK).setP0x(x1);
                                        list2.get(finalK).setP0y(y1);
                                        list2.get(finalK).setP1x(x2);
                                        list2.get(finalK).setP1y(y2);
                                    }

                                }
                            });

                            animators[k] = valueAnimator;
                        }

                    }

                    AnimatorSet animatorSet = new AnimatorSet();
                    // The segments play one after another in index order, not all at once.
                    animatorSet.playSequentially(animators);
                    // AnimatorSet.setDuration overrides each child's duration, so every segment
                    // runs Animation_Duration ms and the whole chain runs n times that. For
                    // example, 4 segments at 500 ms take 2000 ms. If Animation_Duration is never
                    // assigned it stays 0 and each segment jumps straight to its end.
                    animatorSet.setDuration(Animation_Duration);
                    animatorSet.setInterpolator(new LinearInterpolator());

                    animatorSet.start();
                }
            }

            }
        }
    }

    private void setServiceIcon(int serviceId, String serviceIcon, ImageView iv_serviceIcon) {

        try {
            if (serviceIcon != null) {
                if (serviceIcon.contains("ess_icons")) {
                    // The URL is split around the "ess_icons" marker. For example,
                    // "a/ess_icons/b.png" with SCREEN_SIZE "xhdpi" becomes
                    // "a/ess_icons/xhdpi/pl/b.png". If the marker ends the string, split drops the
                    // empty tail, and the exception lands in the catch below without loading an
                    // image.
                    String[] iconUrl = serviceIcon.split("ess_icons");
                    String icon1;

                    // A screen size of "unknown" leaves the icon path unchanged.
                    if (PPUConstants.SCREEN_SIZE.contains("unknown")) {
                        icon1 = serviceIcon;
                    } else {
                        String icon = iconUrl[0];
                        icon1 = icon + "ess_icons/" + PPUConstants.SCREEN_SIZE + "/pl" + iconUrl[1];
                    }

                    String iconUrlNew = PPUConstants.Fetch_domain_WithoutVersion(this) + "/images/icons/" + icon1;

                    if (Device_info.isTablet(this)) {
                        // replace changes every "1x" in the whole URL, not just the first one.
                        if (iconUrlNew.contains("1x")) {
                            iconUrlNew = iconUrlNew.replace("1x", "3x");
                        }
                    }

                    // Permission 549 only picks which placeholder and error images are shown. The
                    // same URL is loaded either way.
                    if (Util.checkWebGatePermission(549, "")) {
                        Picasso.with(this)
                                .load(iconUrlNew)
                                .placeholder(R.mipmap.img_placeholder_new)   // optional
                                .error(R.drawable.img_placeholder_new)      // optional
                                .into(iv_serviceIcon);

                    } else {
                        Picasso.with(this)
                                .load(iconUrlNew)
                                .placeholder(R.mipmap.img_placeholder_alonegirl)   // optional
                                .error(R.drawable.img_placeholder_alonegirl)      // optional
                                .into(iv_serviceIcon);
                    }
                    LogEm.e("EM", ":::::::::Image Url:::::" + iconUrlNew);
                }
                else {
                    if (Util.checkWebGatePermission(549, "")) {

                        Picasso.with(this)
                                .load(serviceIcon)
                                .placeholder(R.mipmap.img_placeholder_new)   // optional
                                .error(R.drawable.img_placeholder_new)      // optional
                                .into(iv_serviceIcon);

                    } else {
                        Picasso.with(this)
                                .load(serviceIcon)
                                .placeholder(R.mipmap.img_placeholder_alonegirl)   // optional
                                .error(R.drawable.img_placeholder_alonegirl)      // optional
                                .into(iv_serviceIcon);
                    }

                }
            }

        } catch (Exception e) {
            // Any failure here is only logged, and the ImageView keeps whatever it showed before.
            e.printStackTrace();
        }

    }
    private BroadcastReceiver broadcastReceiver;

    // Waits for the quick test broadcast, then unlocks the item and reloads the journey.
    private void AfterBroadCastLoadJourney(final int position, final Adapter_Personalized.ViewHolder holder) {

        Log.e("ContentValues", "AfterBroadCastLoadJourney: Inside  AfterBroadCastLoadJourney  "+position+"  boolean  ");

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("quicktest.broadcast");

        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {

                Log.e("ContentValues", "AfterBroadCastLoadJourney: onreceiver  AfterBroadCastLoadJourney  "+position+"  boolean  ");

                // The item at position is unlocked whether or not the later branches apply.
                personalizedModelArrayList.get(position).setAccess_status(1);
                personalizedModelArrayList.get(position).setIsNextAccess(1);

                // Only items marked "suggestion" (any letter case) may also unlock the next item.
                if (personalizedModelArrayList.get(position).getIsSuggestion() != null
                        && !personalizedModelArrayList.get(position).getIsSuggestion().equalsIgnoreCase("")
                        && personalizedModelArrayList.get(position).getIsSuggestion().equalsIgnoreCase("suggestion")) {

                    // The next item is unlocked and becomes the reload target only if it exists
                    // and is a heading. Otherwise the reload stays at position.
                    if (position + 1 < personalizedModelArrayList.size()) {
                        if (personalizedModelArrayList.get(position + 1).getIsHeading() == 1) {

                            personalizedModelArrayList.get(position + 1).setAccess_status(1);

                            reloadJournery(position + 1,holder,false);
                            Log.e("ContentValues", "AfterBroadCastLoadJourney: AfterBroadCastLoadJourney AfterBroadCastLoadJourney  1  "+(position+1)+"  boolean  ");
                        } else {

                            reloadJournery(position,holder,false);
                            Log.e("ContentValues", "AfterBroadCastLoadJourney: AfterBroadCastLoadJourney AfterBroadCastLoadJourney  2  "+position+"  boolean  ");
                        }

                    }
                    else {
                        Log.e("ContentValues", "AfterBroadCastLoadJourney: AfterBroadCastLoadJourney AfterBroadCastLoadJourney  3  "+position+"  boolean  ");

                        reloadJournery(position,holder,false);

                    }

                } else {
                    Log.e("ContentValues", "AfterBroadCastLoadJourney: AfterBroadCastLoadJourney AfterBroadCastLoadJourney  4  "+position+"  boolean  ");
                    reloadJournery(position,holder,false);

                }
            }
        };
        // With RECEIVER_NOT_EXPORTED, "quicktest.broadcast" is delivered only from within this
        // app. The receiver is removed again in reloadJournery once it has fired.
        ContextCompat.registerReceiver(this, broadcastReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);

    }

    private int prev_pos;
    private void reloadJournery(final int position, Adapter_Personalized.ViewHolder holder, final boolean status) {
        Log.e("ContentValues", "reloadJournery: inside reloadJournery "+position+"  boolean  "+ status);

        // The flag passed to StartFunction is false only when position is exactly one past
        // prev_pos. Any other gap, including zero or a step backwards, passes true.
        if (position - prev_pos==1){

            StartFunction(alexnew,position,false);

        }
        else {

            StartFunction(alexnew,position,true);
        }

        // unregisterReceiver throws IllegalArgumentException if the receiver is not registered, so
        // a repeat call is caught here and only logged.
        try {
            if (broadcastReceiver!=null){

                unregisterReceiver(broadcastReceiver);
                Log.e("ContentValues", "reloadJournery:  broadcast unregisterd ");
            }
        }
        catch ( Exception e){
            e.printStackTrace();
        }
    }
}
