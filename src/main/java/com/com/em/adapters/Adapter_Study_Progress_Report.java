/*
 * Shows each subject's study progress as a list row: its name, a coloured round badge, a tinted
 * progress bar, a watched-video count and a subject icon. onCreateViewHolder inflates a row and
 * MyViewHolder finds its views once. onBindViewHolder reads the entry at the position, picks
 * colours from the subject name, and turns that name into a drawable resource name that
 * getResourceId looks up. setAnimation and the lastPosition field slide in each row the first time
 * the list reaches it.
 */
package com.com.em.adapters;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Adapters.Adapter_Dashboard_Subject_List;
import com.Mivinex.Sysavan.Models.Model_StudyProgress;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.SetImage;
import com.Mivinex.Sysavan.Widgets.CircleImage_ZeroBorder;
import com.amulyakhare.textdrawable.TextDrawable;
import com.amulyakhare.textdrawable.util.ColorGenerator;
import com.com.em.util.Constants_Hindi;

import java.util.ArrayList;

public class Adapter_Study_Progress_Report extends RecyclerView.Adapter<Adapter_Study_Progress_Report.MyViewHolder> {

    ArrayList<Model_StudyProgress> list_data;
    SetImage setAssest;

    ColorGenerator generator;
    /**
     * Highest position already animated. It starts at -1 so that row 0 counts as new on its first
     * bind.
     */
    int lastPosition = -1;
    private Context mContext;

    public Adapter_Study_Progress_Report(Context mContext, ArrayList<Model_StudyProgress> list) {
        this.mContext = mContext;
        this.list_data = list;
        setAssest = new SetImage();

        generator = ColorGenerator.MATERIAL;
    }

    @Override
    public int getItemCount() {
        // A null list gives an empty list view instead of a NullPointerException.
        return list_data != null ? list_data.size() : 0;
    }

    public void onViewDetachedFromWindow(Adapter_Dashboard_Subject_List.ViewHolder holder) {
        holder.clearAnimation();
    }

    /**
     * Worked example: after rows 0 to 5 are bound, lastPosition is 5. Binding row 3 again starts
     * no animation, while binding row 6 slides it in and raises lastPosition to 6.
     */
    private void setAnimation(View viewToAnimate, int position) {
        // If the bound view wasn't previously displayed on screen, it's animated
        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(mContext, android.R.anim.slide_in_left);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {


        // The name, badge and progress tint are only set when the subject name is non-null and
        // non-empty.
        if (null != list_data.get(position).getSubject_name() && list_data.get(position).getSubject_name().length() > 0) {
            // The colour comes from the subject name, so the same subject gets the same badge
            // colour on every bind.
            int color1 = generator.getColor(list_data.get(position).getSubject_name());
            TextDrawable drawable = TextDrawable.builder()
                    .buildRound("", color1);
            holder.user_back.setImageDrawable(drawable);

            // SRC_IN replaces the drawable's own colour with the tint while keeping its shape. The
            // tint is also chosen from the subject name.
            holder.seekBar_learn.getProgressDrawable().setColorFilter(setAssest.getRandomColor(list_data.get(position).getSubject_name()), PorterDuff.Mode.SRC_IN);
            holder.seekBar_learn.setScaleY(1f);

            holder.txt_name.setText(list_data.get(position).getSubject_name());
            holder.seekBar_learn.setProgress(list_data.get(position).getProgress_sub());
        }

        // For 3 watched out of 10, the row reads "3 of 10 Videos watched".
        holder.text_watched_video.setText(list_data.get(position).getTotal_watched_video() + " of " + list_data.get(position).getTotal_video() + " Videos watched");

        Log.e("EM", "Sub NameX Before: " + list_data.get(position).getSubject_name());

        // A null name becomes an empty string. Lower-casing here means the branches below that use
        // equals can only match constants that are themselves lower case.
        String subNameX = list_data.get(position).getSubject_name() == null ? "" : list_data.get(position).getSubject_name().toLowerCase();

        // This chain maps known name variants to one drawable base name. Only the first matching
        // branch applies, and a name that matches none keeps its lower-cased form.
        if (Constants_Hindi.Sanskrit1.equalsIgnoreCase(subNameX)
                || Constants_Hindi.Sanskrit2.equalsIgnoreCase(subNameX)
                || Constants_Hindi.SanskritVyakaran.equalsIgnoreCase(subNameX)) {
            subNameX = "sanskrit";

        } else if (Constants_Hindi.HindiVyakaran.equalsIgnoreCase(subNameX)) {

            subNameX = "hindivyakran";

        } else if ("Sociology: Indian Society".equalsIgnoreCase(subNameX)) {

            subNameX = "sociologyindiansociety";

        } else if (Constants_Hindi.hindhiVyaA.equalsIgnoreCase(subNameX)
                || Constants_Hindi.hindiVyaB.equalsIgnoreCase(subNameX)
                || Constants_Hindi.hindiA.equalsIgnoreCase(subNameX)
                || Constants_Hindi.hindiB.equalsIgnoreCase(subNameX)
                || Constants_Hindi.hindiVyaBN.equalsIgnoreCase(subNameX)) {

            subNameX = "hindi";

        } else if (Constants_Hindi.HindSahityA.equals(subNameX)
                || Constants_Hindi.HindSahityB.equals(subNameX)) {
            subNameX = "hindi_a";
        } else if (Constants_Hindi.SanskritSahity.equals(subNameX)) {
            subNameX = "sanskritsahity";
        } else if (Constants_Hindi.science.equals(subNameX)) {
            subNameX = "science";
        } else if (Constants_Hindi.socialscience.equals(subNameX)) {
            subNameX = "social_science";
        } else if (Constants_Hindi.match.equals(subNameX)) {
            subNameX = "maths";
        } else if (Constants_Hindi.enviromental_science.equalsIgnoreCase(subNameX)) {
            subNameX = "environmental_science";
        }

        // Every character other than letters, digits, dot and hyphen becomes an underscore, and
        // then hyphens do too. For example, "political science (part-1)" becomes
        // "political_science__part_1_".
        subNameX = subNameX.replaceAll("[^a-zA-Z0-9.-]", "_");
        subNameX = subNameX.replaceAll("-", "_");
        Log.e("EM", "Sub NameX After 1414: " + subNameX + "\n");

        int resourceId = getResourceId(subNameX, "drawable", mContext.getPackageName());

        // getIdentifier returns 0 when no drawable has that name, and getResourceId returns -1
        // when the lookup throws. Both cases show the default background image.
        if (resourceId != -1 && resourceId != 0) {
            holder.img_icon.setImageResource(resourceId);
        } else {
            holder.img_icon.setImageResource(R.drawable.background);
        }

        // The tag stores the adapter position so that onClick can read it back from the clicked
        // view.
        holder.itemView.setTag(position);

        // When the watched count is present, it replaces the progress value set from
        // getProgress_sub above. Integer.valueOf throws NumberFormatException if this text is not
        // a whole number.
        if (null != list_data.get(position).getTotal_watched_video()
                && !list_data.get(position).getTotal_watched_video().equalsIgnoreCase("")) {
            holder.seekBar_learn.setProgress(Integer.valueOf(list_data.get(position).getTotal_watched_video()));
        }


        holder.seekBar_learn.setScaleY(1f);
        setAnimation(holder.itemView, position);
        // lastPosition only grows, so binding an earlier row does not make the rows after it
        // animate again on the next scroll down.
        lastPosition = Math.max(lastPosition, position);

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.inflt_study_progress_report, parent, false);
        return new MyViewHolder(itemView);
    }

    /**
     * Looks up a resource id by name, type and package. It returns 0 when nothing matches, and -1
     * when the lookup throws.
     */
    public int getResourceId(String pVariableName, String pResourcename, String pPackageName) {
        try {

            return mContext.getResources().getIdentifier(pVariableName, pResourcename, pPackageName);
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * Holds the row's views, found once per inflated layout and reused on every later bind.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView txt_name, text_watched_video;
        CircleImage_ZeroBorder img_icon;
        ImageView user_back;

        ProgressBar seekBar_learn;

        public MyViewHolder(View view) {
            super(view);

            txt_name = (TextView) view.findViewById(R.id.txt_name);
            text_watched_video = (TextView) view.findViewById(R.id.text_watched_video);

            img_icon = (CircleImage_ZeroBorder) view.findViewById(R.id.user_pic_editor);
            user_back = (ImageView) view.findViewById(R.id.user_back);

            seekBar_learn = (ProgressBar) view.findViewById(R.id.seekBar_learn);

        }

        @Override
        public void onClick(View view) {
            int position1 = Integer.parseInt(view.getTag().toString());
        }
    }
}
