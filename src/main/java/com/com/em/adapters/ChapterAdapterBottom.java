/*
 * Shows a list of SubjectModel entries as expandable rows: an entry with child levels gets a
 * nested one-column RecyclerView driven by ChapterAdapterBottomChild plus an arrow icon, while a
 * tap on an entry without children goes straight to the GetChildClickListener. The row at
 * selectedPos is drawn expanded and highlighted on bind, and expanding a row, by selection or by
 * tap, passes its model to Util.pushToBackStack. The same listener is handed to every child
 * adapter, so leaf taps at both levels reach one callback along with the list they came from. The
 * static context is set by the constructor and read by ViewHolder to build its layout manager.
 */
package com.com.em.adapters;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mellaren.sun.mivinex.R;
import com.com.em.api.listeners.GetChildClickListener;
import com.com.em.bean.SubjectModel;
import com.com.em.util.LogEm;
import com.com.em.util.Util;

import java.util.ArrayList;

import org.apache.commons.lang3.text.WordUtils;

public class ChapterAdapterBottom extends RecyclerView.Adapter<ChapterAdapterBottom.ViewHolder> {

    public byte screenCode;

    private int lastPosition = -1;
    private ArrayList<SubjectModel> al_subsubject_chapter_Topic;
    /**
     * Static so the static ViewHolder can reach it; every new adapter overwrites it for all
     * instances.
     */
    public static Context context;

    public int rackTypeId;
    RecyclerView.Adapter subjectAdapter2;
    public String rackTypeName;
    GetChildClickListener mCallback;
    /**
     * Row drawn expanded when bound; -1 or any position outside the list expands nothing.
     */
    public int selectedPos;

    public ChapterAdapterBottom(ArrayList<SubjectModel> al_subsubject_chapter_Topic, Context context, String pRackTypeName, GetChildClickListener mCallback, int selectedPos) {
        Log.e("EM", "SubjectsAdapter ::Const");
        this.al_subsubject_chapter_Topic = al_subsubject_chapter_Topic;
        // The application context is stored, not the one passed in, and it also feeds each child
        // adapter.
        this.context = context.getApplicationContext();
        this.screenCode = screenCode;
        this.rackTypeName = pRackTypeName;
        this.mCallback = mCallback;
        this.selectedPos = selectedPos;
    }

    @Override
    public ChapterAdapterBottom.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Log.e("EM", "SubjectsAdapter ::onCreateViewHolder");
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.chapterselection_subject_row_view_bottom, parent, false);
        return new ChapterAdapterBottom.ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(ChapterAdapterBottom.ViewHolder holder, final int position) {
        Log.e("EM", "SubjectsAdapter ::onBindViewHolder");
        final SubjectModel ref_subsubject_chapter_topic = al_subsubject_chapter_Topic.get(position);
        holder.subject_name.setText(ref_subsubject_chapter_topic.getmName());
        // Restores the params captured at construction, because a recycled holder may still carry
        // the centred params set for a -11111 entry further down.
        holder.subject_name.setLayoutParams(holder.default_name_params);
        Log.e("EM", "SubjectName:::" + ref_subsubject_chapter_topic.getmName() + "   Status::" + ref_subsubject_chapter_topic.getmClient_status());
        Log.e("EM", "Sub NameX Before: " + ref_subsubject_chapter_topic.getmName().toLowerCase());

        holder.rel_subject_child.setVisibility(View.GONE);

        // A fresh child adapter is built on every bind, so a recycled holder always shows the
        // current entry's children rather than those of the row it last held.
        if (ref_subsubject_chapter_topic.getAllLevelDetials() != null && ref_subsubject_chapter_topic.getAllLevelDetials().size() > 0) {
            LogEm.e("EM", "::::::::::::::Load :::::::::::ChildData");
            ChapterAdapterBottomChild subjectAdapter2 = new ChapterAdapterBottomChild(ref_subsubject_chapter_topic.getAllLevelDetials(), context, rackTypeName, mCallback);
            holder.recycler_subsubjects_chapters.setAdapter(subjectAdapter2);
            holder.subject_icon.setVisibility(View.VISIBLE);
        } else {
            // Leaf entries show no arrow.
            holder.subject_icon.setVisibility(View.GONE);
        }

        // Expanded styling needs both the selected position and at least one child; a selected
        // leaf row is drawn collapsed.
        if (selectedPos == position && ref_subsubject_chapter_topic.getAllLevelDetials() != null && ref_subsubject_chapter_topic.getAllLevelDetials().size() > 0) {
            holder.rel_subject_child.setVisibility(View.VISIBLE);
            holder.row_container.setBackgroundColor(Color.parseColor("#3C6ECD"));
            holder.subject_name.setTextColor(Color.parseColor("#FFFFFF"));
            holder.subject_icon.setImageResource(com.Mivinex.Sysavan.R.drawable.ic_drop_up_arrow);
            // Runs on each bind of the selected row, so every rebind of that position passes the
            // model to the back stack again.
            Util.pushToBackStack(ref_subsubject_chapter_topic);
        } else {
            // This branch resets colours and arrow, since a recycled holder may still show the
            // expanded look of another row.
            holder.rel_subject_child.setVisibility(View.GONE);
            holder.row_container.setBackgroundColor(Color.parseColor("#FFFFFF"));
            holder.subject_name.setTextColor(Color.parseColor("#193244"));
            holder.subject_icon.setImageResource(com.Mivinex.Sysavan.R.drawable.ic_drop_down_arrow);
        }


        // The toggle reads the child area's current visibility instead of stored state, so a
        // tapped-open row falls back to collapsed on rebind unless it is selectedPos.
        holder.rel_class_row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Entries with children toggle locally; leaf entries pass the position captured at
                // bind time and this whole list to the listener, which indexes into it.
                if (ref_subsubject_chapter_topic.getAllLevelDetials() != null && ref_subsubject_chapter_topic.getAllLevelDetials().size() > 0) {
                    if (holder.rel_subject_child.getVisibility() == View.VISIBLE) {
                        holder.rel_subject_child.setVisibility(View.GONE);
                        holder.row_container.setBackgroundColor(Color.parseColor("#FFFFFF"));
                        holder.subject_name.setTextColor(Color.parseColor("#193244"));
                        holder.subject_icon.setImageResource(com.Mivinex.Sysavan.R.drawable.ic_drop_down_arrow);
                    } else {
                        // Pushed only when opening; collapsing pushes nothing.
                        Util.pushToBackStack(ref_subsubject_chapter_topic);
                        holder.rel_subject_child.setVisibility(View.VISIBLE);
                        holder.row_container.setBackgroundColor(Color.parseColor("#3C6ECD"));
                        holder.subject_name.setTextColor(Color.parseColor("#FFFFFF"));
                        holder.subject_icon.setImageResource(com.Mivinex.Sysavan.R.drawable.ic_drop_up_arrow);
                    }
                } else
                    mCallback.onChildClickFinished(position, al_subsubject_chapter_Topic);

            }
        });


        // only static entries (-11111) get their name reformatted and centered
        if (ref_subsubject_chapter_topic.getmRank_type_id() == 7) {
        } else if (ref_subsubject_chapter_topic.getmRank_type_id() == 6) {
        } else if (ref_subsubject_chapter_topic.getmRank_type_id() == 5) {
        } else if (ref_subsubject_chapter_topic.getmRank_type_id() == -11111) {
            // Underscores become spaces and each word is capitalized, e.g. "unit_one_notes"
            // becomes "Unit One Notes".
            holder.subject_name.setText(WordUtils.capitalize(ref_subsubject_chapter_topic.getmName().replace("_", " ")));
            // These centred params stay on the view until the next bind restores
            // default_name_params.
            LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            lParams.gravity = Gravity.CENTER;
            holder.subject_name.setLayoutParams(lParams);
        }
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both yield zero rows.
        if (al_subsubject_chapter_Topic != null && al_subsubject_chapter_Topic.size() > 0) {
            Log.e("EM", "ChapterAdapterBottom ::getItemCount  " + al_subsubject_chapter_Topic.size());
            return al_subsubject_chapter_Topic.size();
        } else{
            Log.e("EM", "ChapterAdapterBottom ::getItemCount  " + 0);
            return 0;
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView subject_name;
        /**
         * Captured right after inflation, before any bind changes them, so they act as the default
         * each bind restores.
         */
        private ViewGroup.LayoutParams default_name_params;
        public LinearLayout row_container;
        public LinearLayout rel_subject_child;
        public LinearLayout layoutImg;
        public ImageView subject_icon;

        private RecyclerView recycler_subsubjects_chapters;
        private RelativeLayout rel_class_row;

        public ViewHolder(View view) {
            super(view);
            subject_name = (TextView) view.findViewById(R.id.sub_sub_chap_name);
            default_name_params = subject_name.getLayoutParams();
            row_container = (LinearLayout) view.findViewById(com.Mivinex.Sysavan.R.id.rel_subject_background);
            rel_subject_child = (LinearLayout) view.findViewById(com.Mivinex.Sysavan.R.id.rel_subject_child);
            layoutImg = (LinearLayout) view.findViewById(com.Mivinex.Sysavan.R.id.layoutImg);
            subject_icon = (ImageView) view.findViewById(R.id.chapter_topic_icon);
            recycler_subsubjects_chapters = (RecyclerView) view.findViewById(com.Mivinex.Sysavan.R.id.subject_chapters_topics_selection);
            // Fixed size lets the nested list skip re-measuring itself when its adapter's contents
            // change.
            recycler_subsubjects_chapters.setHasFixedSize(true);
            // Relies on the static adapter context having been set by the constructor before
            // holders are created.
            recycler_subsubjects_chapters.setLayoutManager(new GridLayoutManager(context, 1, GridLayoutManager.VERTICAL, false));
            rel_class_row = (RelativeLayout) view.findViewById(com.android.em.process.R.id.rel_class_row);

        }
    }


    /**
     * Animates a row only when its position exceeds every earlier animated position.
     */
    private void setAnimation(View viewToAnimate, int position) {
        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(context, android.R.anim.slide_in_left);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }

    /**
     * Returns 0 when nothing matches; -1 only if the lookup throws.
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
     * Indexes the list directly, so an out-of-range position throws IndexOutOfBoundsException.
     */
    public SubjectModel getItem(int position) {
        return al_subsubject_chapter_Topic.get(position);
    }

}
