/*
 * RecyclerView adapter that shows one card per subject performance report, with the subject name,
 * average score, a progress bar tinted with the subject color and an icon found among the drawable
 * resources by a normalized subject name. Rows that have week areas can be expanded to show a
 * header and one clickable row per chapter, built by AddWeekArea. Expansion state per position
 * lives in the static notifai_view map, which both the holder's click handler and onBindViewHolder
 * read and write. Tapping a chapter fills the LPT fragment list in Singleton through HideLpt,
 * saves the chapter and subject to shared preferences and opens Indo_Activity_LPT.
 */
package com.com.em.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Adapters.Adapter_Dashboard_Subject_List;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.Models.Model_Performance_Report;
import com.Mivinex.Sysavan.Models.Model_WeekAreas;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.Mivinex.Sysavan.Utility.SetImage;
import com.Mivinex.Sysavan.Utility.Singleton;
import com.Mivinex.Sysavan.Widgets.CircleImage_ZeroBorder;
import com.Mivinex.indonesia.indo_lpt._Activity.Indo_Activity_LPT;
import com.amulyakhare.textdrawable.util.ColorGenerator;
import com.com.em.util.Constants_Hindi;

import java.util.ArrayList;
import java.util.HashMap;

public class Adapter_Performance_Progress_Report extends RecyclerView.Adapter<Adapter_Performance_Progress_Report.MyViewHolder> {

    private Context mContext;
    ArrayList<Model_Performance_Report> list_data;
    /**
     * Highest position animated so far; starting at -1 lets position 0 animate on its first bind.
     */
    int lastPosition = -1;
    ColorGenerator generator;

    /**
     * Expansion state keyed by the row position as a decimal string: "1" is expanded, "0" is
     * collapsed, and a missing key is treated as collapsed. Being static, it is shared by every
     * instance, and the constructor clears it.
     */
    public static HashMap<String, String> notifai_view=new HashMap<>();

    /**
     * Builds the card background drawable from the subject name and color.
     */
    SetImage setAssest ;


    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView txt_name,text_watched_video;
        CircleImage_ZeroBorder img_icon;
        ImageView user_back;
        ProgressBar seekBar_learn;
        CardView main_lay;
        ScrollView lay_scroll;
        LinearLayout lay_week;
        TextView text_week_areas;
        RelativeLayout lay_imprmnt;
        ImageView imageView2;

        public MyViewHolder(View view) {
            super(view);
            txt_name = (TextView) view.findViewById(R.id.txt_name);
            text_watched_video = (TextView) view.findViewById(R.id.text_watched_video);
            img_icon = view.findViewById(R.id.user_pic_editor);
            user_back=view.findViewById(R.id.user_back);
            seekBar_learn=view.findViewById(R.id.ProgressBar_seek);
            lay_scroll=view.findViewById(R.id.lay_scroll);
            lay_week=view.findViewById(R.id.lay_week);
            text_week_areas=view.findViewById(R.id.text_week_areas);
            imageView2=view.findViewById(R.id.imageView2);
            lay_imprmnt=view.findViewById(R.id.lay_imprmnt);


            // Both views report to the same handler, which reads the row position from the view's
            // tag set in onBindViewHolder.
            text_week_areas.setOnClickListener(this);
            imageView2.setOnClickListener(this);

            // Hidden until a bind finds week areas for the row.
            text_week_areas.setVisibility(View.INVISIBLE);

        }

        @Override
        public void onClick(View v) {
            // The position comes from the tag set at bind time; a view without a tag here would
            // throw.
            int pos = Integer.parseInt(v.getTag().toString());
            if (notifai_view.containsKey(""+pos)) {
                // A row stored as "1" collapses; a row stored as "0" expands.
                if (notifai_view.get("" + pos).equalsIgnoreCase("" + "1")) {
                    lay_scroll.setVisibility(View.GONE);
                    lay_week.setVisibility(View.GONE);
                    imageView2.setImageResource(R.mipmap.arrow_down);

                    notifai_view.put(""+pos,"0");
                } else {
                    lay_scroll.setVisibility(View.VISIBLE);
                    lay_week.setVisibility(View.VISIBLE);
                    imageView2.setImageResource(R.mipmap.arrow_up);

                    notifai_view.put(""+pos,"1");
                    // AddWeekArea only appends views, so the old header and chapter rows are
                    // removed first to avoid showing them twice.
                    lay_week.removeAllViewsInLayout();
                    AddWeekArea(list_data.get(pos).getList_week_areas(),lay_week,list_data.get(pos).getSubject_name()
                            ,generator.getColor(list_data.get(pos).getSubject_name()),
                            list_data.get(pos).getColor_(), list_data.get(pos).getSubject_id());
                }
            } else {
                // The first tap on a row that has never been toggled expands it.
                notifai_view.put("" + pos,"1");
                lay_scroll.setVisibility(View.VISIBLE);
                lay_week.setVisibility(View.VISIBLE);
                imageView2.setImageResource(R.mipmap.arrow_up);
                lay_week.removeAllViewsInLayout();

                AddWeekArea(list_data.get(pos).getList_week_areas(),lay_week,list_data.get(pos).getSubject_name()
                        ,generator.getColor(list_data.get(pos).getSubject_name()),
                        list_data.get(pos).getColor_(), list_data.get(pos).getSubject_id());
            }
        }
    }

    public Adapter_Performance_Progress_Report(Context mContext, ArrayList<Model_Performance_Report> list_data) {
        this.mContext = mContext;
        this.list_data = list_data;
        generator = ColorGenerator.MATERIAL;
        setAssest = new SetImage();
        // Clearing here resets expansion state left over from any earlier adapter, since the map
        // is static.
        if (notifai_view != null) {
            notifai_view.clear();
        }

    }

    @Override
    public int getItemCount() {
        // A null list is shown as an empty list.
        if (list_data != null) {
            return list_data.size();
        } else {
            return 0;
        }
    }

    public void onViewDetachedFromWindow(Adapter_Dashboard_Subject_List.ViewHolder holder) {
        holder.clearAnimation();
    }

    private void setAnimation(View viewToAnimate, int position) {
        // If the bound view wasn't previously displayed on screen, it's animated
        if (position > lastPosition ) {
            Animation animation = AnimationUtils.loadAnimation(mContext, android.R.anim.slide_in_left);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        holder.txt_name.setText(list_data.get(position).getSubject_name());
        // Gives text such as "Average Score 72 % ".
        holder.text_watched_video.setText("Average Score "+list_data.get(position).getAvarage_score()+" % ");
        holder.user_back.setImageDrawable(setAssest.getRandomColorDrawable(list_data.get(position).getSubject_name(), list_data.get(position).getColor_()));

        String color = list_data.get(position).getColor_();
        // A null or empty color falls back to the default blue used for the progress tint.
        if(color!=null && color.length()>0){

        }else{
            color = "#75C7FE";
        }

        Log.e("EM", "Sub NameX Before: "+ list_data.get(position).getSubject_name().toLowerCase());

        // The lowercased name is matched against Constants_Hindi; branches that use equals match
        // only when the constant is already in this exact form.
        String sub_name_t = list_data.get(position).getSubject_name().toLowerCase();

        // Map localized subject names to drawable resource names
        if (Constants_Hindi.Sanskrit1.equalsIgnoreCase(sub_name_t) || Constants_Hindi.Sanskrit2.equalsIgnoreCase(sub_name_t)
                || Constants_Hindi.SanskritVyakaran.equalsIgnoreCase(sub_name_t)) {
            sub_name_t = "sanskrit";
        } else if (Constants_Hindi.HindiVyakaran.equalsIgnoreCase(sub_name_t)) {
            sub_name_t = "hindivyakran";
        } else if ("Sociology: Indian Society".equalsIgnoreCase(sub_name_t)) {
            sub_name_t = "sociologyindiansociety";
        } else if (Constants_Hindi.hindhiVyaA.equalsIgnoreCase(sub_name_t) || Constants_Hindi.hindiVyaB.equalsIgnoreCase(sub_name_t)
                || Constants_Hindi.hindiA.equalsIgnoreCase(sub_name_t)||Constants_Hindi.hindiB.equalsIgnoreCase(sub_name_t)||Constants_Hindi.hindiVyaBN.equalsIgnoreCase(sub_name_t)) {
            sub_name_t = "hindi";

        } else if (Constants_Hindi.HindSahityA.equals(sub_name_t) || Constants_Hindi.HindSahityB.equals(sub_name_t) ) {
            sub_name_t = "hindi_a";
        } else if (Constants_Hindi.SanskritSahity.equals(sub_name_t)) {
            sub_name_t = "sanskritsahity";
        }
        else if (Constants_Hindi.science.equals(sub_name_t)) {
            sub_name_t = "science";
        } else if (Constants_Hindi.socialscience.equals(sub_name_t)) {
            sub_name_t = "social_science";
        }
        else if (Constants_Hindi.match.equals(sub_name_t)) {
            sub_name_t = "maths";
        }
        else if (Constants_Hindi.enviromental_science.equalsIgnoreCase(sub_name_t)) {
            sub_name_t = "environmental_science";
        }

        // Turns every character other than a letter, digit, dot or hyphen into an underscore, then
        // each hyphen into an underscore, so "english-ii" becomes "english_ii" and an unmapped
        // "social studies" becomes "social_studies".
        String s1 = sub_name_t.replaceAll("[^a-zA-Z0-9.-]", "_").replaceAll("-", "_");
        Log.e("EM", "Sub NameX After 1616: "+ s1 + "\n");

        // get image from drawable resources
        int resourceId = getResourceId(s1, "drawable", mContext.getPackageName());
        // getIdentifier gives 0 when no drawable has that name and getResourceId gives -1 when the
        // lookup throws; both fall back to the generic background.
        if (resourceId !=-1 && resourceId !=0) {
            holder.img_icon.setImageResource(resourceId);
        } else {
            holder.img_icon.setImageResource(R.drawable.background);
        }
        holder.itemView.setTag(position);

        // The score string is parsed as an integer, so "72" sets progress 72 while a value such as
        // "72.5" throws NumberFormatException.
        holder.seekBar_learn.setProgress(Integer.valueOf(list_data.get(position).getAvarage_score()));
        Drawable progressDrawable = holder.seekBar_learn.getProgressDrawable();
        // SRC_IN replaces the progress drawable's color with the subject color while keeping its
        // shape.
        progressDrawable.setColorFilter(Color.parseColor(color),PorterDuff.Mode.SRC_IN);
        holder.seekBar_learn.setScaleY(1);

        // Visibility and the arrow are restored from the map here; an expanded row also gets its
        // chapter rows inside lay_week rebuilt, since the holder may have shown another row.
        if (notifai_view.containsKey(""+position)) {
            if (notifai_view.get("" + position).equalsIgnoreCase("" + "1")) {
                holder.lay_scroll.setVisibility(View.VISIBLE);
                holder.lay_week.setVisibility(View.VISIBLE);
                holder.imageView2.setImageResource(R.mipmap.arrow_up);
                holder.lay_week.removeAllViewsInLayout();
                AddWeekArea(list_data.get(position).getList_week_areas(),holder.lay_week,list_data.get(position).getSubject_name()
                        ,generator.getColor(list_data.get(position).getSubject_name()),
                        list_data.get(position).getColor_(), list_data.get(position).getSubject_id());
            } else {
                holder.lay_scroll.setVisibility(View.GONE);
                holder.lay_week.setVisibility(View.GONE);
                holder.imageView2.setImageResource(R.mipmap.arrow_down);
            }
        } else {
            holder.lay_week.setVisibility(View.GONE);
            holder.lay_scroll.setVisibility(View.GONE);
            holder.imageView2.setImageResource(R.mipmap.arrow_down);
        }

        // The toggle controls appear only when the list of week areas is non-null and non-empty.
        boolean b = list_data.get(position).getList_week_areas() != null;
        b = b && list_data.get(position).getList_week_areas().size()>0;
        if (b) {
            holder.text_week_areas.setVisibility(View.VISIBLE);
            holder.lay_imprmnt.setVisibility(View.VISIBLE);
            holder.imageView2.setVisibility(View.VISIBLE);
            // Only this branch tags text_week_areas, the case where it is visible and can be
            // clicked.
            holder.text_week_areas.setTag(position);
        } else {
            // INVISIBLE keeps the label's space in the layout, while the improvement block is
            // removed with GONE.
            holder.text_week_areas.setVisibility(View.INVISIBLE);
            holder.lay_imprmnt.setVisibility(View.GONE);
            holder.imageView2.setVisibility(View.INVISIBLE);
        }

        // Tagged on every bind so the holder's click handler can always parse a position from it.
        holder.imageView2.setTag(position);

        // Runs after all content is set so the slide-in shows the finished row.
        setAnimation(holder.itemView, position);
    }

    /**
     * Returns the resource identifier, 0 when none matches, or -1 if the lookup throws.
     */
    private int getResourceId(String pVariableName, String pResourcename, String pPackageName) {
        try {
            return mContext.getResources().getIdentifier(pVariableName, pResourcename, pPackageName);
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent for layout params but not attached; RecyclerView attaches it
        // itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.inflt_performance_report, parent, false);

        return new MyViewHolder(itemView);
    }

    /**
     * Appends a header text and one inflated row per week area to lay_week without clearing it, so
     * callers clear the layout first. The list must not be null.
     */
    public void AddWeekArea(final ArrayList<Model_WeekAreas> list_week_areas, final LinearLayout lay_week,
                            final String subject_name, int generatecolor, final String color, final String subject_id) {

        // Same fallback color as onBindViewHolder, so the LPT screen gets the default blue when
        // the subject has no color.
        final String chapter_color = (color != null && color.length() > 0) ? color : "#75C7FE";
        TextView txt = new TextView(mContext);
        txt.setText("Focus on the following chapter to score better");
        txt.setTextColor(Color.parseColor("#000000"));
        txt.setPadding(15,25, 15, 10);
        // Header text is larger on tablets, 16 against 13.
        if(Device_info.isTablet(mContext)){
            txt.setTextSize(16f);
        }else{
            txt.setTextSize(13f);
        }
        lay_week.addView(txt);

        for (int i=0; i<list_week_areas.size(); i++) {
            LayoutInflater layoutInflater = null;
            // The context is cast to Activity, so the adapter must be built with an Activity
            // context.
            layoutInflater = ((Activity) mContext).getLayoutInflater();

            // Inflated without a parent and then added to lay_week.
            View row = layoutInflater.inflate(R.layout.inflt_week_area, null);
            TextView txt_topic_name__imprmnt = (TextView) row.findViewById(R.id.txt_topic_name);
            TextView text_score = (TextView) row.findViewById(R.id.text_score);

            Model_WeekAreas bean_imprmnt = new Model_WeekAreas();

            if(!list_week_areas.get(i).getAnswered_question().equalsIgnoreCase(null) &&
                    !list_week_areas.get(i).getAnswered_question().equalsIgnoreCase("null")) {
                // Shows text such as "Aggregate 65%".
                text_score.setText("Aggregate "+list_week_areas.get(i).getAggreate_sore()+"%");
            } else {
                text_score.setText("Aggregate "+list_week_areas.get(i).getAggreate_sore()+"%");
            }
            txt_topic_name__imprmnt.setText(list_week_areas.get(i).getChapter_name());

            // Both views carry the row index so their listeners can find the matching week area in
            // the captured list.
            text_score.setTag(i);
            txt_topic_name__imprmnt.setTag(i);

            lay_week.addView(row);

            txt_topic_name__imprmnt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int pos = Integer.parseInt(view.getTag().toString());
                    // HideLpt fills the Singleton fragment list before the activity starts, and
                    // commit writes the chapter and subject synchronously, so both are in place
                    // when Indo_Activity_LPT opens.
                    HideLpt(list_week_areas.get(pos).getLpt_status());
                    SharedPreferences.Editor editor = SharedPrefrences.setPreferences(mContext);
                    editor.putString(PPUConstants.USER_CHAPTER_ID, list_week_areas.get(pos).getChapter_id());
                    editor.putString(PPUConstants.USER_CHAPTER_NAME, list_week_areas.get(pos).getChapter_name());
                    editor.putString(PPUConstants.USER_SUBJECT_NAME, subject_name);
                    editor.putString(PPUConstants.USER_SUBJECT_ID, subject_id);
                    editor.commit();

                    Intent i_lpt = new Intent(mContext, Indo_Activity_LPT.class);
                    // Add the parameters to the Intent
                    i_lpt.putExtra("Img Color", "" + Color.parseColor(chapter_color));
                    // The same color int is also kept in the Singleton as the theme color.
                    Singleton.getInstance().theme_color = Color.parseColor(chapter_color);
                    // Start the Intent
                    mContext.startActivity(i_lpt);
                    ((Activity) mContext).overridePendingTransition(R.anim.slide_in, R.anim.slide_out);

                }
            });
            // Same flow as the chapter name listener, but any exception, for example from a bad
            // color string or a non-Activity context, is caught and ignored, so the tap simply
            // does nothing.
            text_score.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    try{
                        int pos = Integer.parseInt(view.getTag().toString());
                        HideLpt(list_week_areas.get(pos).getLpt_status());
                        SharedPreferences.Editor editor = SharedPrefrences.setPreferences(mContext);
                        editor.putString(PPUConstants.USER_CHAPTER_ID, list_week_areas.get(pos).getChapter_id());
                        editor.putString(PPUConstants.USER_CHAPTER_NAME, list_week_areas.get(pos).getChapter_name());
                        editor.putString(PPUConstants.USER_SUBJECT_NAME, subject_name);
                        editor.putString(PPUConstants.USER_SUBJECT_ID, subject_id);
                        editor.commit();

                        Intent i_lpt = new Intent(mContext, Indo_Activity_LPT.class);
                        // Add the parameters to the Intent
                        i_lpt.putExtra("Img Color", "" + Color.parseColor(chapter_color));
                        Singleton.getInstance().theme_color = Color.parseColor(chapter_color);
                        // Start the Intent
                        mContext.startActivity(i_lpt);
                        ((Activity) mContext).overridePendingTransition(R.anim.slide_in, R.anim.slide_out);

                    }
                    catch (Exception e){

                    }

                }
            });
        }

    }


    /**
     * Rebuilds the Singleton list of LPT fragments from a comma separated status string whose
     * first three flags stand for fragments "1", "2" and "3". For "1,0,1" the list becomes ["1",
     * "3"], current_item becomes 2 and Current_pos becomes 1.
     */
    public void HideLpt(String lpt_status){

        // The list is cleared even when the status is null or empty; in that case it stays empty
        // and neither position field is changed.
        Singleton.getInstance().arr_lpt_frgmnt.clear();
        int current_item = 0;

        if(lpt_status!=null && lpt_status.length()>0){
            Singleton.getInstance().dup_current_pos = 2;

            // At least three comma separated values are needed, because indexes 0 to 2 are read
            // without a length check; "1,0" throws ArrayIndexOutOfBoundsException.
            String arr_status[] = lpt_status.split(",");

            if(arr_status[0].equalsIgnoreCase("1")){
                // Assigning 1 here gives the same result as adding 1, since current_item starts at
                // 0.
                current_item = 1;
                Singleton.getInstance().arr_lpt_frgmnt.add("1");
            }
            if(arr_status[1].equalsIgnoreCase("1")){
                current_item += 1;
                Singleton.getInstance().arr_lpt_frgmnt.add("2");
            }

            if(arr_status[2].equalsIgnoreCase("1")){
                current_item += 1;
                Singleton.getInstance().arr_lpt_frgmnt.add("3");
            }
            // Current_pos is the index of the last enabled fragment; with "0,0,0" no fragment is
            // added and it becomes -1.
            Singleton.getInstance().Current_pos =(current_item - 1) ;

        }
    }

}
