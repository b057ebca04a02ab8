/*
 * Feeds a list of SubjectModel entries into a RecyclerView, one unit_row_view row per entry. Each
 * row shows the model's name and an icon. The model's rank type id is looked up in the session's
 * rack type map: "topic" and "concept" pick fixed drawables, while any other value, or any
 * failure, derives a drawable name from the model's name and falls back to a grey icon. Rows slide
 * in from the left only when their position is beyond the highest one animated so far.
 */
package com.com.em.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.com.em.bean.SubjectModel;
import com.com.em.util.LogEm;

import java.util.ArrayList;

public class UnitsAdapters extends RecyclerView.Adapter<UnitsAdapters.ViewHolder> {

    private Context context;
    private ArrayList<SubjectModel> al_subsubject_chapter_Topic;

    /**
     * Highest adapter position already animated; the constructor seeds it so a caller can keep the
     * first rows static.
     */
    private int lastPosition = -1;
    public byte screenCode;
    public String rackTypeName;
    public int rackTypeId;
    String selectedService = "";

    public UnitsAdapters(ArrayList<SubjectModel> al_subsubject_chapter_Topic, Context context, String rackTypeName, int lastPosition) {
        Log.e("EM", "SubjectsAdapter ::Const");
        this.al_subsubject_chapter_Topic = al_subsubject_chapter_Topic;
        this.context = context;
        this.screenCode = screenCode;
        this.rackTypeName = rackTypeName;
        this.lastPosition = lastPosition;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Log.e("EM", "SubjectsAdapter ::onCreateViewHolder");
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.unit_row_view, parent, false);

        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Log.e("EM", "SubjectsAdapter ::onBindViewHolder");

        SubjectModel model = al_subsubject_chapter_Topic.get(position);
        LogEm.e("EM", "::::::::::::::::::::::Totaln Size::::::::::" + al_subsubject_chapter_Topic.size());
        holder.subject_name.setText(model.getmName());

        try {
            // Any exception in this block drops through to the name-based icon in the catch below,
            // including a missing map entry that leaves selectedService null before toLowerCase.
            selectedService = GlobalAppClass.studentSessionBean.getRack_type_hs().get(String.valueOf(model.getmRank_type_id()));

            if (selectedService.toLowerCase().equalsIgnoreCase("topic")) {

                holder.subject_icon.setImageResource(R.drawable.topic_unit);
            } else if (selectedService.toLowerCase().equalsIgnoreCase("concept")) {
                holder.subject_icon.setImageResource(R.drawable.concept_icon);
            } else {
                setProgressImage(model.getmName(), holder.subject_icon);
            }
        } catch (Exception e) {
            setProgressImage(model.getmName(), holder.subject_icon);
        }
        setAnimation(holder.row_container, position);
    }

    /**
     * Turns a display name into a drawable resource name. It lowercases the name, then spells out
     * only the first of 2, 3, 1 found (checked in that order), replacing every occurrence of that
     * digit. Any character other than a letter, digit, dot or hyphen then becomes an underscore,
     * and so does each hyphen. Example: "Unit 2 & 3" becomes "unit two & 3", then "unit_two___3".
     */
    public void setProgressImage(String SubName, ImageView subject_icon) {
        SubName = SubName.toLowerCase();
        if (SubName.contains("2")) {
            SubName = SubName.replace("2", "two");
        } else if (SubName.contains("3")) {
            SubName = SubName.replace("3", "three");
        } else if (SubName.contains("1")) {
            SubName = SubName.replace("1", "one");
        }
        SubName = SubName.replaceAll("[^a-zA-Z0-9.-]", "_");
        SubName = SubName.replaceAll("-", "_");
        Log.e("EM", "Sub NameX After 1212: " + SubName + "\n");
        int resId = getResourceId(SubName, "drawable", context.getPackageName());

        // getIdentifier yields 0 when no drawable has that name, and getResourceId yields -1 when
        // the lookup throws; both cases show the grey placeholder.
        if (resId == -1 || resId == 0) {
            subject_icon.setImageResource(R.drawable.service_grey);
        } else {
            subject_icon.setImageResource(resId);
        }
    }

    @Override
    public int getItemCount() {
        Log.e("EM", "UnitsAdapter ::getItemCount  " + al_subsubject_chapter_Topic.size());
        return al_subsubject_chapter_Topic.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView subject_name;
        public ImageView subject_icon;
        public LinearLayout row_container;

        public ViewHolder(View itemView) {
            super(itemView);
            subject_name = (TextView) itemView
                    .findViewById(com.mellaren.sun.mivinex.R.id.sub_sub_chap_name);
            row_container = (LinearLayout) itemView.findViewById(R.id.rel_subject_background);
            subject_icon = (ImageView) itemView.findViewById(com.mellaren.sun.mivinex.R.id.chapter_topic_icon);
        }
    }

    /**
     * Checks against lastPosition so rows scrolled back into view are not animated again. For
     * example, with lastPosition 4 from the constructor, positions 0 to 4 appear without sliding
     * and position 5 animates once.
     */
    private void setAnimation(View viewToAnimate, int position) {

        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(context, android.R.anim.slide_in_left);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }

    /**
     * Returns 0 for an unknown name, as getIdentifier does, or -1 if the lookup throws.
     */
    public int getResourceId(String pVariableName, String pResourcename, String pPackageName) {
        try {
            return context.getResources().getIdentifier(pVariableName, pResourcename, pPackageName);
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * No bounds check; an out-of-range position throws from ArrayList.get.
     */
    public SubjectModel getItem(int position) {
        return al_subsubject_chapter_Topic.get(position);
    }
}
