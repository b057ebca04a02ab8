/*
 * Lists the topics of a subject as expandable cards in a RecyclerView, each showing up to three
 * sections (learn, practise, test) whose visibility comes from a comma-separated status string
 * such as "1,0,1" on each Model_Topic. Whether a row is expanded is kept in notifai_view, keyed by
 * position: binding reads it, card taps flip it, and row 0 starts expanded. Tapping a section
 * icon, or the card itself on tablets coming from a chapter or topic screen, goes through
 * MoveToLPT. That method records the chosen topic in the session bean, shared preferences and the
 * Singleton, then starts an activity or adds Fragment_Topic. The Singleton's arr_lpt_frgmnt list
 * is cleared in the constructor and rebuilt on each navigation, so the screens opened afterwards
 * read the sections built for the tapped topic.
 */
package com.Mivinex.Sysavan.Adapters;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.Fragment.Fragment_Topic;
import com.Mivinex.Sysavan.Models.Model_Topic;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.Mivinex.Sysavan.Utility.SetImage;
import com.Mivinex.Sysavan.Utility.Singleton;
import com.Mivinex.india_new_jan_2019.Personalise_journey.PersonalizeActivityCanvas;
import com.Mivinex.indonesia.indo_lpt._Activity.Indo_Activity_Chapter_tab;
import com.Mivinex.indonesia.indo_lpt._Activity.Indo_Activity_LPT;
import com.amulyakhare.textdrawable.TextDrawable;
import com.com.em.util.LogEm;
import com.com.em.util.Util;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Binds one card per topic and handles taps on the card and its three section icons through the
 * inner ViewHolder.
 */
public class Adapter_Topic extends RecyclerView.Adapter<Adapter_Topic.ViewHolder>

{
    /**
     * Expanded state per row: the key is the adapter position as a string and the value is "1" for
     * expanded or "0" for collapsed. A missing key is treated as collapsed, both in binding and in
     * the click toggle.
     */
    public HashMap<String, String> notifai_view = new HashMap<>();
    SetImage setImage;
    /**
     * lastPosition is the highest position animated so far; starting at -1 lets position 0
     * animate. visable_count is a scratch counter shared by binding, clicks and MoveToLPT, and is
     * reset to 0 before each use.
     */
    int lastPosition = -1, visable_count;
    /**
     * The adapter's own list, filled from the constructor argument, so adding to or removing from
     * the caller's list later does not change what is shown here.
     */
    private ArrayList<Model_Topic> values;

    boolean is_free = false;
    private Activity activity;
    Intent intent;
    /**
     * Status handed to Indo_Activity_LPT when a chapter has no test but the subject layer does.
     * MoveToLPT overwrites it with the topic's first two flags plus a forced "1", so it only
     * differs from "1,1,1" after such a tap.
     */
    private String lpt_status="1,1,1";


    /**
     * Reassigned to the subscription-info preferences during binding and clicks.
     */
    SharedPreferences pref;
    String subj_name;
    int icon_color;
    AppBarLayout appbar;
    /**
     * On tablets, chooses between starting Indo_Activity_Chapter_tab (true) and adding
     * Fragment_Topic into the current host (false).
     */
    boolean loadNewActivity;


    /**
     * Copies the topic list and stores the styling and navigation options. It marks row 0 as
     * expanded and clears the shared fragment list, so no entries from an earlier screen stay
     * there until MoveToLPT rebuilds it.
     */
    public Adapter_Topic(Activity activity, ArrayList<Model_Topic> arr, String subject_name, int icon_color, AppBarLayout appbar,
                         String status, boolean loadNewActivity) {

        this.activity = activity;

        pref = SharedPrefrences.getPreferences(activity);
        values = new ArrayList<>();
        values.addAll(arr);

        subj_name = subject_name;
        setImage = new SetImage();
        this.icon_color = icon_color;
        this.appbar = appbar;
        notifai_view.put("0", "1");
        Singleton.getInstance().arr_lpt_frgmnt.clear();
        this.loadNewActivity = loadNewActivity;


    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.inflt_select_chapter_row, parent, false);

        // The item view's tag holds the view type, which is 0 here because getItemViewType is not
        // overridden. Row positions are tagged on the child views instead.
        view.setTag(viewType);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // static bottom margin for the last item so its card also gets its space
        try {
            // The margin is set in pixels on the card's layout params. A failed cast or a missing
            // param is swallowed.
            if (values != null && position == values.size() - 1){
                ((ViewGroup.MarginLayoutParams)holder.main_lay.getLayoutParams()).bottomMargin = 200;
            }
        }catch (Exception e){

        }

        try {
            // A row is shown only when its position is in range, its topic name is non-empty and
            // its status is non-null and not "0,0,0". Otherwise the card is set to GONE but still
            // takes its position in the list. For example, a status of "0,0,0" hides that topic
            // completely.
            if (values != null && values.size() > position && values.get(position).getTopic_name() != null && values.get(position).getTopic_name().length() > 0 && values.get(position).getLpt_status() != null  && !values.get(position).getLpt_status().equalsIgnoreCase("0,0,0")) {
                holder.main_lay.setVisibility(View.VISIBLE);
                holder.chapter_name.setText(values.get(position).getTopic_name());

                holder.img_learn.setImageResource(R.drawable.in_learn);
                holder.img_practise.setImageResource(R.drawable.in_practice);
                holder.img_rtest.setImageResource(R.drawable.in_test);

                // Icons and their labels take the subject colour passed to the constructor, while
                // the card stays white with black title text.
                holder.img_learn.setColorFilter(icon_color);
                holder.img_practise.setColorFilter(icon_color);
                holder.img_rtest.setColorFilter(icon_color);


                holder.txt_learn.setTextColor(icon_color);
                holder.txt_practise.setTextColor(icon_color);
                holder.txt_test.setTextColor(icon_color);

                TextDrawable.builder().buildRound("", icon_color);

                holder.main_lay.setCardBackgroundColor(Color.WHITE);
                holder.chapter_name.setTextColor(Color.BLACK);

                pref =  SharedPrefrences.getPreferences_SubscritionInfo(activity);


                System.out.println("lpt_sttaus"+values.get(position).getLpt_status());
                // For "1,0,1" this gives ["1","0","1"]. Each flag is compared with "1" ignoring
                // case, so anything else counts as disabled.
                String arr[] = values.get(position).getLpt_status().split(",");


                // show or hide each section as per lpt status: 1 is enabled, 0 is disabled
                visable_count = 0;
                if (arr != null && arr.length > 0) {
                    if (arr[0].equalsIgnoreCase("1")) {
                        holder.lay_learn.setVisibility(View.VISIBLE);
                        holder.txt_learn.setVisibility(View.VISIBLE);
                        visable_count++;
                        // Both strips get a weight sum equal to the running count after each
                        // enabled section, so the last value set equals the number of enabled
                        // sections. With "1,0,1" the final weight sum is 2, so each visible
                        // section takes half the width.
                        holder.lay_service_txt.setWeightSum(visable_count);
                        holder.lay_service_info.setWeightSum(visable_count);
                       // lpt_count is set to 1 when learn is enabled and 2 when it is not, then
                       // overwritten with 3 when practise is enabled. The test flag never touches
                       // it, so "1,1,0" leaves 3 and "0,0,1" leaves 2.
                       Singleton.getInstance().lpt_count=1;

                    } else {
                        holder.lay_learn.setVisibility(View.GONE);
                        holder.txt_learn.setVisibility(View.GONE);
                        Singleton.getInstance().lpt_count=2;
                    }
                }

                if (arr != null && arr.length > 1) {
                    if (arr[1].equalsIgnoreCase("1")) {

                        visable_count++;
                        holder.lay_service_info.setWeightSum(visable_count);

                        holder.lay_practice.setVisibility(View.VISIBLE);
                        holder.txt_practise.setVisibility(View.VISIBLE);
                        holder.lay_service_txt.setWeightSum(visable_count);
                        Singleton.getInstance().lpt_count=3;

                    } else {
                        holder.lay_practice.setVisibility(View.GONE);
                        holder.txt_practise.setVisibility(View.GONE);


                    }
                }


                if (arr != null && arr.length > 2) {
                    if (arr[2].equalsIgnoreCase("1")) {

                        visable_count++;
                        holder.lay_test.setVisibility(View.VISIBLE);
                        holder.txt_test.setVisibility(View.VISIBLE);
                        holder.lay_service_txt.setWeightSum(visable_count);
                        holder.lay_service_info.setWeightSum(visable_count);

                    } else {
                        holder.lay_test.setVisibility(View.GONE);
                        holder.txt_test.setVisibility(View.GONE);


                    }
                }


                // Rebinding from the map restores each row's state on recycled views. Expanded
                // rows show both strips and the divider with the arrow at 270 degrees; collapsed
                // or unknown rows hide them with the arrow at 90.
                if (notifai_view.containsKey("" + position)) {

                    if (notifai_view.get("" + position).equalsIgnoreCase("1")) {

                        holder.lay_service_info.setVisibility(View.VISIBLE);
                        holder.lay_service_txt.setVisibility(View.VISIBLE);
                        holder.view_.setVisibility(View.VISIBLE);
                        holder.drop_down.setImageResource(R.drawable.iv_arrow_next2);
                        holder.drop_down.setRotation(270);

                    } else {
                        holder.lay_service_info.setVisibility(View.GONE);
                        holder.lay_service_txt.setVisibility(View.GONE);
                        holder.view_.setVisibility(View.GONE);
                        holder.drop_down.setImageResource(R.drawable.iv_arrow_next2);
                        holder.drop_down.setRotation(90);

                    }

                } else {
                    holder.lay_service_info.setVisibility(View.GONE);
                    holder.lay_service_txt.setVisibility(View.GONE);
                    holder.view_.setVisibility(View.GONE);
                    holder.drop_down.setImageResource(R.drawable.iv_arrow_next2);
                    holder.drop_down.setRotation(90);

                }


                // The position is stored on the card and each icon so that onClick can recover the
                // tapped row by parsing the tag.
                holder.main_lay.setTag(position);
                holder.img_learn.setTag(position);
                holder.img_practise.setTag(position);
                holder.img_rtest.setTag(position);

                // setAnimation raises lastPosition only when it animates, but the next line sets
                // it to the bound position unconditionally. After binding row 3 following row 10,
                // lastPosition becomes 3, so rows 4 and up slide in again as they are rebound.
                setAnimation(holder.itemView, position);
                lastPosition = position;

                // On tablets, row 0 is always drawn collapsed here, whatever the map says, with
                // the arrow at 270 degrees.
                if (Device_info.isTablet(activity) && position == 0) {

                    holder.lay_service_info.setVisibility(View.GONE);
                    holder.lay_service_txt.setVisibility(View.GONE);
                    holder.view_.setVisibility(View.GONE);

                    holder.drop_down.setImageResource(R.mipmap.arrow_down);
                    holder.drop_down.setImageResource(R.drawable.iv_arrow_next2);
                    holder.drop_down.setRotation(270);

                }

            } else {
                holder.main_lay.setVisibility(View.GONE);
            }

        } catch (Exception ex) {
            // Any failure while binding is printed and the row keeps whatever state was already
            // applied to the holder.
            ex.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 for both a null and an empty list.
        if (values != null && values.size() > 0) {
            return values.size();
        }
        else {
            return 0;
        }
    }

    @Override
    public void onViewDetachedFromWindow(ViewHolder holder) {
        // Stops a running slide-in so that a recycled view does not carry it into its next
        // binding.
        holder.clearAnimation();
    }

    /**
     * Looks up its views once, starts with the expandable strips hidden, and registers itself as
     * the click listener for the card and the three section icons.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnTouchListener

    {
        TextView chapter_name, txt_learn, txt_practise, txt_test;
        ImageView drop_down;
        CardView main_lay;
        ImageView img_learn, img_practise, img_rtest, img_learn_back, img_practise_back, img_rtest_back;
        RelativeLayout titleLayout;
        View view_;
        LinearLayout lay_service_txt, lay_learn, lay_practice, lay_test, lay_service_info;

        public ViewHolder(View view) {

            super(view);
            drop_down = (ImageView) view.findViewById(R.id.imageView2);
            main_lay = (CardView) view.findViewById(R.id.cardview1);
            chapter_name = (TextView) view.findViewById(R.id.textview);

            lay_service_info = (LinearLayout) view.findViewById(R.id.lay_service_info);
            lay_service_txt = (LinearLayout) view.findViewById(R.id.lay_service_txt);

            img_learn = (ImageView) view.findViewById(R.id.img_learn);
            img_practise = (ImageView) view.findViewById(R.id.img_practise);
            img_rtest = (ImageView) view.findViewById(R.id.img_rtest);

            img_learn_back = (ImageView) view.findViewById(R.id.img_learn_back);
            img_practise_back = (ImageView) view.findViewById(R.id.img_practise_back);
            img_rtest_back = (ImageView) view.findViewById(R.id.img_rtest_back);

            view_ = view.findViewById(R.id.view_);
            lay_learn = (LinearLayout) view.findViewById(R.id.lay_learn);
            lay_practice = (LinearLayout) view.findViewById(R.id.lay_practice);
            lay_test = (LinearLayout) view.findViewById(R.id.lay_test);

            txt_learn = (TextView) view.findViewById(R.id.txt_learn);
            txt_practise = (TextView) view.findViewById(R.id.txt_practise);
            txt_test = (TextView) view.findViewById(R.id.txt_test);

            // Start collapsed; onBindViewHolder then applies the state stored for the position.
            lay_service_info.setVisibility(View.GONE);
            lay_service_txt.setVisibility(View.GONE);
            view_.setVisibility(View.GONE);

            img_learn.setOnClickListener(this);
            img_practise.setOnClickListener(this);
            img_rtest.setOnClickListener(this);
            main_lay.setOnClickListener(this);

        }

        public void clearAnimation() {
            itemView.clearAnimation();
        }

        /**
         * Tints the view's background with a fixed ARGB colour on press and clears it on release,
         * leaving other actions alone. Returning false lets the event carry on to other handlers
         * such as click handling.
         */
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_UP: {

                    v.getBackground().clearColorFilter();
                    v.invalidate();
                    break;
                }
                case MotionEvent.ACTION_DOWN: {

                    v.getBackground().setColorFilter(0xe0f47521, PorterDuff.Mode.SRC_ATOP);
                    v.invalidate();
                    break;
                }


            }

            return false;
        }

        @Override
        public void onClick(View v) {

            // Reads the row position from the tag that onBindViewHolder put on the card or icon.
            int position = Integer.parseInt(v.getTag().toString());

            switch (v.getId()) {

                case R.id.cardview1:

                    // A failure while storing the selection in the session bean is ignored, and
                    // the click carries on.
                    try {
                        // keep the selected chapter in the session bean for the topic progress API
                        GlobalAppClass.studentObjSessionBean.setSelected_leaf_node_id(values.get(position).getTopic_id());
                        GlobalAppClass.studentObjSessionBean.setSelected_leaf_node_name(values.get(position).getTopic_name());
                    }catch (Exception e){

                    }

                    pref = SharedPrefrences.getPreferences_SubscritionInfo(activity);
                    pref.getString(PPUConstants.SUBSCRIPTION_STATUS, "");



                    // On a tablet reached from a chapter or topic screen, a card tap goes straight
                    // to the learn page (pager index 0) instead of expanding the row.
                    if (Device_info.isTablet(activity)) {
                        if (Singleton.getInstance().fromChapter) {
                            MoveToLPT(position, 0);
                            return;
                        } else if (Singleton.getInstance().fromTopic) {
                            MoveToLPT(position, 0);
                            return;
                        }
                    }



                    // Toggles the row and records the new state in the map, so a later rebind
                    // shows the same state.
                    if (notifai_view.containsKey("" + position)) {

                        if (notifai_view.get("" + position).equalsIgnoreCase("1")) {
                            lay_service_info.setVisibility(View.GONE);
                            lay_service_txt.setVisibility(View.GONE);
                            view_.setVisibility(View.GONE);
                            drop_down.setImageResource(R.drawable.iv_arrow_next2);
                            drop_down.setRotation(270);
                            notifai_view.put("" + position, "0");

                        } else {
                            lay_service_info.setVisibility(View.VISIBLE);
                            lay_service_txt.setVisibility(View.VISIBLE);
                            view_.setVisibility(View.VISIBLE);
                            drop_down.setImageResource(R.drawable.iv_arrow_next2);
                            drop_down.setRotation(90);
                            notifai_view.put("" + position, "1");

                            // Weight sums are recounted only when the status contains a comma;
                            // otherwise the strips keep the sums from the last binding.
                            if (values.get(position).getLpt_status().contains(",")) {
                                String arr[] = values.get(position).getLpt_status().split(",");
                                // recount visible sections for the weight sum
                                visable_count = 0;
                                if (arr != null && arr.length > 0) {
                                    if (arr[0].equalsIgnoreCase("1")) {
                                        visable_count++;
                                        lay_service_txt.setWeightSum(visable_count);
                                        lay_service_info.setWeightSum(visable_count);
                                    }
                                }
                                if (arr != null && arr.length > 1) {
                                    if (arr[1].equalsIgnoreCase("1")) {
                                        visable_count++;
                                        lay_service_info.setWeightSum(visable_count);
                                        lay_service_txt.setWeightSum(visable_count);

                                    }
                                }

                                if (arr != null && arr.length > 2) {
                                    if (arr[2].equalsIgnoreCase("1")) {
                                        visable_count++;
                                        lay_service_txt.setWeightSum(visable_count);
                                        lay_service_info.setWeightSum(visable_count);
                                    }
                                }
                            }
                        }


                    } else {
                        // First tap on a row with no map entry: the row is treated as collapsed,
                        // so it expands and "1" is stored.
                        notifai_view.put("" + position, "1");
                        lay_service_info.setVisibility(View.VISIBLE);
                        lay_service_txt.setVisibility(View.VISIBLE);
                        view_.setVisibility(View.VISIBLE);
                        drop_down.setImageResource(R.drawable.iv_arrow_next2);
                        drop_down.setRotation(90);

                        if (values != null && values.size() > 0 && values.get(position).getLpt_status().contains(",")) {
                            String arr[] = values.get(position).getLpt_status().split(",");
                            // recount visible sections for the weight sum
                            visable_count = 0;
                            if (arr != null && arr.length > 0) {
                                if (arr[0].equalsIgnoreCase("1")) {
                                    visable_count++;
                                    lay_service_txt.setWeightSum(visable_count);
                                    lay_service_info.setWeightSum(visable_count);
                                }
                            }
                            if (arr != null && arr.length > 1) {
                                if (arr[1].equalsIgnoreCase("1")) {
                                    visable_count++;
                                    lay_service_info.setWeightSum(visable_count);
                                    lay_service_txt.setWeightSum(visable_count);
                                }
                            }

                            if (arr != null && arr.length > 2) {
                                if (arr[2].equalsIgnoreCase("1")) {
                                    visable_count++;
                                    lay_service_txt.setWeightSum(visable_count);
                                    lay_service_info.setWeightSum(visable_count);
                                }
                            }
                        }
                    }

                    break;

                case R.id.img_learn:


                    // selected position for the pager fragment
                    Singleton.getInstance().Current_pos = 0;
                    // Learn always opens at pager index 0, both in the Singleton and in the
                    // pager_position extra.
                    Singleton.getInstance().dup_current_pos = 0;
                    MoveToLPT(position, 0);


                    break;
                case R.id.img_practise:

                    // selected position for the pager fragment
                    Singleton.getInstance().Current_pos = 1;
                    // Practise opens at pager index 1 in the Singleton and passes 1 to MoveToLPT.
                    Singleton.getInstance().dup_current_pos =1;

                    MoveToLPT(position, 1);
                    break;
                case R.id.img_rtest:


                    // the test page index is the number of enabled sections minus one
                    int lpt=0;
                    Singleton.getInstance().dup_current_pos = 2;
                    // Example: with "0,1,1", lpt becomes 2 and Current_pos becomes 1, because the
                    // disabled learn page is not in the pager. A status without a comma leaves lpt
                    // at 0.
                    if (values != null && values.size() > 0 && values.get(position).getLpt_status().contains(",")) {
                        String arr[] = values.get(position).getLpt_status().split(",");
                        if (arr != null && arr.length > 0) {
                            if (arr[0].equalsIgnoreCase("1")) {
                                lpt +=1;
                            }
                        }
                        if (arr != null && arr.length > 1) {
                            if (arr[1].equalsIgnoreCase("1")) {
                                lpt +=1;
                            }
                        }

                        if (arr != null && arr.length > 2) {
                            if (arr[2].equalsIgnoreCase("1")) {
                                lpt +=1;
                            }
                        }
                    }

                    Singleton.getInstance().Current_pos = lpt - 1;
                    // The pager_position extra is always 2 for test, while Current_pos carries the
                    // index adjusted for disabled sections.
                    MoveToLPT(position, 2);

                    break;


            }

        }


    }


    /**
     * Plays the platform's slide-in-from-left animation only for positions beyond lastPosition, so
     * rows appearing for the first time while scrolling down slide in.
     */
    private void setAnimation(View viewToAnimate, int position) {
        // If the bound view wasn't previously displayed on screen, it's animated
        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(activity, android.R.anim.slide_in_left);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }

    /**
     * Stores the topic in the session bean and rebuilds arr_lpt_frgmnt with "1", "2" and "3" for
     * each enabled learn, practise and test section. It saves the chapter id and name, the JSON
     * list and the Singleton's icon colour to preferences, then routes by device type. current_pos
     * reaches the opened screen only as the phone paths' pager_position extra.
     */
    private void MoveToLPT (int position,int current_pos ){


        Singleton.getInstance().arr_lpt_frgmnt.clear();

        GlobalAppClass.studentObjSessionBean.setSelected_leaf_node_id(values.get(position).getTopic_id());
        GlobalAppClass.studentObjSessionBean.setSelected_leaf_node_name(values.get(position).getTopic_name());
        values.get(position).getLpt_status();

            // A null or empty status falls back to "1,1,1", which enables all three sections.
            String arr[] = ((values.get(position).getLpt_status() != null && values.get(position).getLpt_status().length() > 0) ? values.get(position).getLpt_status() : "1,1,1").split(",");

            // Example: "1,0,1" leaves the list as ["1","3"].
            if (arr[0].equalsIgnoreCase("1"))
                Singleton.getInstance().arr_lpt_frgmnt.add("1");
            if (arr[1].equalsIgnoreCase("1"))
                Singleton.getInstance().arr_lpt_frgmnt.add("2");
            // When the test is disabled on a phone and the subject layer shows a test,
            // isTestNotAvailable becomes true and lpt_status gets the test flag forced on, so
            // "1,1,0" gives "1,1,1". On any other disabled case, isTestNotAvailable keeps its
            // previous value.
            if (arr[2].equalsIgnoreCase("1")){
                PPUConstants.isTestNotAvailable = false;
                Singleton.getInstance().arr_lpt_frgmnt.add("3");
            }else if(!Device_info.isTablet(activity) && PPUConstants.isSubjectLayerTestVisibel){
                PPUConstants.isTestNotAvailable = true;
                 lpt_status = arr[0]+","+arr[1] + "," +1;
            }


            // commit writes synchronously, so these values are stored before the next screen
            // starts below.
            SharedPreferences.Editor editor = SharedPrefrences.setPreferences(activity);
            editor.putString(PPUConstants.USER_CHAPTER_ID, values.get(position).getTopic_id());
            editor.putString(PPUConstants.USER_CHAPTER_NAME, values.get(position).getTopic_name());

            Gson gson = new Gson();
            // Gson writes the string list as a JSON array, for example ["1","3"].
            String json = gson.toJson(Singleton.getInstance().arr_lpt_frgmnt);
            editor.putString(PPUConstants.ARRAY_LPT_FRAG, json);
            // The saved colour is the Singleton's icon_color, which this adapter sets only in the
            // tablet fragment path below, not this adapter's own field.
            editor.putInt(PPUConstants.ICON_COLOR, Singleton.getInstance().icon_color);

            editor.commit();
            LogEm.e("EM",":::::::::Calling 7777777777777777777");

            if (Device_info.isTablet(activity)) {

                // Tablet, new screen: starts Indo_Activity_Chapter_tab with the image URL, the
                // topic name as SUBJECT_NAME and the primary colour.
                if(loadNewActivity){
                    Intent intent = new Intent(activity, Indo_Activity_Chapter_tab.class);
                    intent.putExtra("Img URL", PPUConstants.imgUrl);
                    intent.putExtra("SUBJECT_NAME", values.get(position).getTopic_name());
                    intent.putExtra("Img Color", activity.getResources().getColor(R.color.colorPrimary));
                    activity.startActivity(intent);
                    activity.overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                }else{
                    // Tablet, in place: this runs only when the host is Indo_Activity_Chapter_tab;
                    // for any other host nothing is opened.
                    if(activity instanceof Indo_Activity_Chapter_tab){
                        ((Indo_Activity_Chapter_tab)activity).adjustTopicContainerVisibility(false, PPUConstants.imgUrl,
                                values.get(position).getTopic_name(), activity.getResources().getColor(R.color.colorPrimary),
                                values.get(position).getTopic_name(), values.get(position).getLpt_status());

                        Fragment_Topic fragment_topic = new Fragment_Topic();
                        Singleton.getInstance().appbar = appbar;
                        Singleton.getInstance().icon_color = icon_color;
                        Singleton.getInstance().selectedPosition = position;
                        // fromTopic true and fromChapter false make later card taps on a tablet go
                        // straight to MoveToLPT instead of toggling the row.
                        Singleton.getInstance().fromChapter = false;
                        Singleton.getInstance().fromTopic = true;
                        FragmentManager fragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
                        // The fragment is added on top of what R.id.container holds, not swapped
                        // in, and the transaction is not put on the back stack.
                        fragmentManager.beginTransaction().add(R.id.container,fragment_topic).commit();

                    }
                }
            } else {

                // On phones, the adaptive path opens only when learning mode is 1, the web gate
                // check passes and the quiz-lower-classes flag is off.
                boolean isWebGateWithAdaptiveLearnigEnabled = Util.checkWebGatePermission(PPUConstants.PJWebgateCode,"Adapter_topic");

                if (PPUConstants.LEARNING_MODE == 1 && isWebGateWithAdaptiveLearnigEnabled && !Singleton.getInstance().isquiz_lower_classes) {
                    PPUConstants.isFromMilestone = false;
                    Log.e("Mode::", "" + PPUConstants.LEARNING_MODE);

                    // The topic name and status are also stored in static PPUConstants fields for
                    // PersonalizeActivityCanvas, alongside the intent extras.
                    PPUConstants.USER_CHAPTER_NAME = values.get(position).getTopic_name();
                    Intent intent = new Intent(activity, PersonalizeActivityCanvas.class);
                    PPUConstants.LPT_status = values.get(position).getLpt_status();

                    intent.putExtra("lpt_status", values.get(position).getLpt_status());
                    intent.putExtra("chapter_name_indo", values.get(position).getTopic_name());
                    // The whole topic list travels as an extra, so the next screen receives every
                    // topic of the subject, not only the tapped one.
                    intent.putExtra("chapter_list",values);
                    intent.putExtra("icon_color", icon_color);
                    intent.putExtra("pager_position", current_pos);

                    activity.startActivity(intent);
                } else {
                    // Standard path: splits the status again to decide whether the subject-layer
                    // test replaces a missing chapter test.
                    String arr_[] = values.get(position).getLpt_status().split(",");
                    visable_count = 0;

                    // Same rule as the earlier test-flag check, but applied on every phone path
                    // reaching here. With fewer than three parts, isTestNotAvailable keeps its
                    // previous value.
                    if (arr_ != null && arr_.length > 2) {
                        if (arr_[2].equalsIgnoreCase("1")) {
                            PPUConstants.isTestNotAvailable = false;
                        }else if(PPUConstants.isSubjectLayerTestVisibel){
                            // chapter has no test but the subject has one
                            PPUConstants.isTestNotAvailable = true;
                            lpt_status = arr_[0]+","+arr_[1]+","+1;
                        }
                    }

                    // Resetting the mode to 0 means later taps skip the adaptive branch until
                    // something sets the mode back to 1.
                    PPUConstants.LEARNING_MODE = 0;

                    Log.e("Mode::", "" + PPUConstants.LEARNING_MODE);
                    Intent intent = new Intent(activity, Indo_Activity_LPT.class);
                    intent.putExtra("chapter_name_indo", values.get(position).getTopic_name());
                    intent.putExtra("pager_position", current_pos);
                    intent.putExtra("icon_color", icon_color);

                    // The status with the forced test flag is sent only when the test is
                    // unavailable and the subject layer has one; otherwise the topic's own status
                    // is passed.
                    if(PPUConstants.isTestNotAvailable){
                        if(PPUConstants.isSubjectLayerTestVisibel){
                            intent.putExtra("lpt_status", lpt_status);
                        }else{
                            intent.putExtra("lpt_status", values.get(position).getLpt_status());
                        }
                    }else{
                        intent.putExtra("lpt_status", values.get(position).getLpt_status());
                    }
                    // The subject colour is stored as the Singleton theme colour before starting
                    // the screen.
                    Singleton.getInstance().theme_color = icon_color;
                    activity.startActivity(intent);
                    activity.overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                }
            }



    }


}
