/*
 * Lists the child SubjectModel entries of a row expanded by ChapterAdapterBottom as flat rows
 * showing each entry's name. A tap on any row forwards its position and the whole child list to
 * the GetChildClickListener passed down from the parent adapter. Entries with rank type -11111 get
 * a reformatted, centred name; rank types 7, 6 and 5 keep the name as given.
 */
package com.com.em.adapters;

import android.content.Context;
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

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.R;
import com.com.em.api.listeners.GetChildClickListener;
import com.com.em.bean.SubjectModel;

import java.util.ArrayList;

import org.apache.commons.lang3.text.WordUtils;

public class ChapterAdapterBottomChild extends RecyclerView.Adapter<ChapterAdapterBottomChild.ViewHolder> {

    public byte screenCode;
    private int lastPosition = -1;
    private ArrayList<SubjectModel> al_subsubject_chapter_Topic;
    /**
     * Static and shared by all instances; each construction overwrites it.
     */
    public static Context context;

    public int rackTypeId;
    public String rackTypeName;
    GetChildClickListener mCallback;

    public ChapterAdapterBottomChild(ArrayList<SubjectModel> al_subsubject_chapter_Topic, Context context, String pRackTypeName, GetChildClickListener mCallback) {
        Log.e("EM", "SubjectsAdapter ::Const");
        this.al_subsubject_chapter_Topic = al_subsubject_chapter_Topic;
        // The application context is stored, so the adapter keeps no reference to the caller's
        // screen.
        this.context = context.getApplicationContext();
        this.screenCode = screenCode;
        this.rackTypeName = pRackTypeName;
        this.mCallback = mCallback;
    }

    @Override
    public ChapterAdapterBottomChild.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Log.e("EM", "SubjectsAdapter ::onCreateViewHolder");
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.chapterselection_row_child, parent, false);
        return new ChapterAdapterBottomChild.ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(ChapterAdapterBottomChild.ViewHolder holder, final int position) {
        Log.e("EM", "SubjectsAdapter ::onBindViewHolder");

        SubjectModel ref_subsubject_chapter_topic = al_subsubject_chapter_Topic.get(position);
        holder.subject_name.setText(ref_subsubject_chapter_topic.getmName());
        // Restores the inflated params, since a recycled holder may still carry the centred params
        // from a -11111 entry.
        holder.subject_name.setLayoutParams(holder.nameParams);
        Log.e("EM", "SubjectName:::" + ref_subsubject_chapter_topic.getmName() + "   Status::" + ref_subsubject_chapter_topic.getmClient_status());

        Log.e("EM", "Sub NameX Before: " + ref_subsubject_chapter_topic.getmName().toLowerCase());
        // only static entries (-11111) get their name reformatted and centered
        if (ref_subsubject_chapter_topic.getmRank_type_id() == 7) {
        } else if (ref_subsubject_chapter_topic.getmRank_type_id() == 6) {
        } else if (ref_subsubject_chapter_topic.getmRank_type_id() == 5) {
        } else if (ref_subsubject_chapter_topic.getmRank_type_id() == -11111) {
            // E.g. "lesson_plan" is shown as "Lesson Plan"; the centred wrap-content params below
            // last until the next bind resets them.
            holder.subject_name.setText(WordUtils.capitalize(ref_subsubject_chapter_topic.getmName().replace("_", " ")));
            LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            lParams.gravity = Gravity.CENTER;
            holder.subject_name.setLayoutParams(lParams);
        }


        // Set again on each bind, replacing the listener from the holder's previous row, so a tap
        // always reports the position this holder was last bound to.
        holder.row_container.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


                // The full child list goes with the position, so the listener looks up the tapped
                // entry itself.
                mCallback.onChildClickFinished(position, al_subsubject_chapter_Topic);

            }
        });
    }

    @Override
    public int getItemCount() {
        Log.e("EM", "ChapterAdapterbottomChild ::getItemCount  " + al_subsubject_chapter_Topic.size());
        // No null check, so the list passed in must be non-null.
        return al_subsubject_chapter_Topic.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView subject_name;
        public LinearLayout row_container;
        public ImageView subject_icon;
        /**
         * Final and taken right after inflation, so it stays the default layout each bind
         * restores.
         */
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
     * Animates only when the position is higher than any animated before, starting from -1.
     */
    private void setAnimation(View viewToAnimate, int position) {
        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(context, android.R.anim.slide_in_left);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }

    /**
     * Returns 0 for no match and -1 only when the lookup throws.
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
     * Direct index; positions outside the list throw IndexOutOfBoundsException.
     */
    public SubjectModel getItem(int position) {
        return al_subsubject_chapter_Topic.get(position);
    }

}
