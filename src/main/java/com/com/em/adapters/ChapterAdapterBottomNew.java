/*
 * Binds SubjectModel entries to flat rows that show the entry name and an icon chosen by rank
 * type. Types 7, 6 and 5 each map to their own drawable, shown at full opacity when the client
 * status is 1 and faded otherwise, while -11111 entries get a reformatted, centred name and a PDF
 * or folder icon picked from the name. Each bind ends with setAnimation, which slides a row in
 * from the left only the first time its position exceeds every earlier one, tracked in
 * lastPosition.
 */
package com.com.em.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.R;
import com.com.em.bean.SubjectModel;

import java.util.ArrayList;

import org.apache.commons.lang3.text.WordUtils;

public class ChapterAdapterBottomNew extends RecyclerView.Adapter<ChapterAdapterBottomNew.ViewHolder> {

    public byte screenCode;
    private int lastPosition = -1;
    private ArrayList<SubjectModel> al_subsubject_chapter_Topic;
    /**
     * Kept as the context passed in; ContextCompat.getDrawable and the animation both load through
     * it.
     */
    private Context context;
    public int rackTypeId;
    public String rackTypeName;

    public ChapterAdapterBottomNew(ArrayList<SubjectModel> al_subsubject_chapter_Topic, Context context, String pRackTypeName) {
        Log.e("EM", "SubjectsAdapter ::Const");
        this.al_subsubject_chapter_Topic = al_subsubject_chapter_Topic;
        this.context = context;
        this.screenCode = screenCode;
        this.rackTypeName = pRackTypeName;
    }

    @Override
    public ChapterAdapterBottomNew.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Log.e("EM", "SubjectsAdapter ::onCreateViewHolder");
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.chapterselection_subject_row_view_bottom_new, parent, false);
        return new ChapterAdapterBottomNew.ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(ChapterAdapterBottomNew.ViewHolder holder, int position) {
        Log.e("EM", "SubjectsAdapter ::onBindViewHolder");

        SubjectModel ref_subsubject_chapter_topic = al_subsubject_chapter_Topic.get(position);
        holder.subject_name.setText(ref_subsubject_chapter_topic.getmName());
        // Restores the inflated params so a recycled holder does not keep the centred layout of a
        // -11111 entry.
        holder.subject_name.setLayoutParams(holder.nameParams);
        Log.e("EM", "SubjectName:::" + ref_subsubject_chapter_topic.getmName() + "   Status::" + ref_subsubject_chapter_topic.getmClient_status());

        Log.e("EM", "Sub NameX Before: " + ref_subsubject_chapter_topic.getmName().toLowerCase());
        // icons are dimmed unless the client status is 1
        if (ref_subsubject_chapter_topic.getmRank_type_id() == 7) {

            // Status 1 uses the resource directly at full opacity; any other status value takes
            // the faded path.
            if (ref_subsubject_chapter_topic.getmClient_status() == 1) {
                holder.subject_icon.setImageResource(R.drawable.sub_subject);
            } else {

                // Loaded as a Drawable rather than a resource id so its alpha can be changed
                // before it is shown.
                Drawable unwrappedDrawable = ContextCompat.getDrawable(context, R.drawable.sub_subject);
                // mutate() gives this instance its own state, so the alpha below does not fade the
                // shared cached drawable used by full-opacity rows.
                Drawable wrappedDrawable = unwrappedDrawable.mutate();
                // Alpha 50 of 255 draws the icon at about 20% opacity.
                wrappedDrawable.setAlpha(50);
                holder.subject_icon.setImageDrawable(wrappedDrawable);
            }
        } else if (ref_subsubject_chapter_topic.getmRank_type_id() == 6) {
            if (ref_subsubject_chapter_topic.getmClient_status() == 1) {
                holder.subject_icon.setImageResource(R.drawable.topic_unit);
            } else {
                Drawable unwrappedDrawable = ContextCompat.getDrawable(context, R.drawable.topic_unit);
                Drawable wrappedDrawable = unwrappedDrawable.mutate();
                wrappedDrawable.setAlpha(50);
                holder.subject_icon.setImageDrawable(wrappedDrawable);
            }
        } else if (ref_subsubject_chapter_topic.getmRank_type_id() == 5) {
            if (ref_subsubject_chapter_topic.getmClient_status() == 1) {
                holder.subject_icon.setImageResource(R.drawable.chapter);
            } else {

                Drawable unwrappedDrawable = ContextCompat.getDrawable(context, R.drawable.chapter);
                Drawable wrappedDrawable = unwrappedDrawable.mutate();
                wrappedDrawable.setAlpha(50);
                holder.subject_icon.setImageDrawable(wrappedDrawable);
            }
        } else if(ref_subsubject_chapter_topic.getmRank_type_id() == -11111){

            // E.g. "chapter_1_notes.pdf" is shown as "Chapter 1 Notes.pdf".
            holder.subject_name.setText(WordUtils.capitalize(ref_subsubject_chapter_topic.getmName().replace("_", " ")));
            if (!ref_subsubject_chapter_topic.getmName().equals("")) {
                // The check runs on the raw name and is case-sensitive, so "Notes.PDF" gets the
                // folder icon.
                if(ref_subsubject_chapter_topic.getmName().contains(".pdf")){
                    holder.subject_icon.setImageResource(com.android.em.process.R.drawable.pdffile);
                }else {
                    holder.subject_icon.setImageResource(R.drawable.foldericon);
                }
            }
            // Centred wrap-content params that the next bind replaces with nameParams.
            LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            lParams.gravity = Gravity.CENTER;
            holder.subject_name.setLayoutParams(lParams);
        }

        // Runs after text and icon are set, so the row slides in with its final content.
        setAnimation(holder.row_container, position);
    }

    @Override
    public int getItemCount() {
        Log.e("EM", "ChapterAdapterBottomNew ::getItemCount  " + al_subsubject_chapter_Topic.size());
        // Read on every call, so the list must be non-null.
        return al_subsubject_chapter_Topic.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView subject_name;
        public LinearLayout row_container;
        public ImageView subject_icon;
        private final ViewGroup.LayoutParams nameParams;

        public ViewHolder(View view) {
            super(view);
            subject_name = (TextView) view.findViewById(com.mellaren.sun.mivinex.R.id.sub_sub_chap_name);
            nameParams = subject_name.getLayoutParams();
            row_container = (LinearLayout) view.findViewById(R.id.rel_subject_background);
            subject_icon = (ImageView) view.findViewById(com.mellaren.sun.mivinex.R.id.chapter_topic_icon);

        }
    }



    /**
     * Rows bound at 0, 1, 2 each animate; rebinding 1 afterwards does not, because lastPosition is
     * already 2.
     */
    private void setAnimation(View viewToAnimate, int position) {
        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(context, android.R.anim.slide_in_left);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }




    /**
     * getIdentifier gives 0 for no match; -1 is returned only when the lookup throws.
     */
    public int getResourceId(String pVariableName, String pResorceType, String pPackageName) {
        try {
            return context.getResources().getIdentifier(pVariableName,
                    pResorceType, pPackageName);
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }


    /**
     * Direct index, so an out-of-range position throws IndexOutOfBoundsException.
     */
    public SubjectModel getItem(int position) {
        return al_subsubject_chapter_Topic.get(position);
    }

}
