/*
 * Lists SubjectModel entries in a RecyclerView, showing each entry's name. The row whose index
 * equals clickPos is highlighted, and every other row gets the normal colours. onCreateViewHolder
 * inflates the row layout, ViewHolder caches its views, and onBindViewHolder sets the colours and
 * text. clickPos is a public field, so a change to it only shows after the affected rows are bound
 * again. getItem returns null instead of throwing for a bad index.
 */
package com.com.em.adapters;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.R;
import com.com.em.bean.SubjectModel;

import java.util.ArrayList;

public class SubSubjectAdapterBottom extends RecyclerView.Adapter<SubSubjectAdapterBottom.ViewHolder> {
    private ArrayList<SubjectModel> al_subsubject_chapter_Topic;
    private Context context;
    public byte screenCode;
    /**
     * High-water mark for setAnimation. Starting at -1 means the first position passed (0 or more)
     * always animates.
     */
    private int lastPosition = -1;

    public int rackTypeId;
    public String rackTypeName;
    /**
     * -1 means no row is highlighted. Positions start at 0, so -1 never equals a position.
     */
    public int clickPos = -1;

    public SubSubjectAdapterBottom(ArrayList<SubjectModel> al_Subject, Context context, String rackTypeName, int clickPos) {
        Log.e("EM", "SubjectsAdapter ::Const");
        this.al_subsubject_chapter_Topic = al_Subject;
        this.context = context;
        this.screenCode = screenCode;
        this.rackTypeName = rackTypeName;
        this.clickPos = clickPos;
    }

    @Override
    public SubSubjectAdapterBottom.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Log.e("EM", "SubjectsAdapter ::onCreateViewHolder");
        View _view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.sub_subject_row_view, parent, false);
        return new SubSubjectAdapterBottom.ViewHolder(_view);
    }

    @Override
    public void onBindViewHolder(final SubSubjectAdapterBottom.ViewHolder holder, final int position) {
        Log.e("EM", "SubjectsAdapter ::onBindViewHolder");
        final SubjectModel ref_subsubject_chapter_topic = al_subsubject_chapter_Topic.get(position);


        // Both branches set both colours. A recycled holder that was highlighted for one position
        // is therefore reset when it is bound to another.
        if (clickPos != -1 && clickPos == position) {
            holder.subject_name.setTextColor(Color.parseColor("#FFFFFF"));
            holder.row_container.setBackgroundColor(Color.parseColor("#3C6ECD"));
        } else {
            holder.subject_name.setTextColor(Color.parseColor("#193244"));
            holder.row_container.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }


        holder.subject_name.setText(ref_subsubject_chapter_topic.getmName());

        Log.e("EM", "SubjectName:::" + ref_subsubject_chapter_topic.getmName() + "   Status::" + ref_subsubject_chapter_topic.getmClient_status());
        // getmName() must not be null here, because toLowerCase is called on it.
        Log.e("EM", "Sub NameX Before: " + ref_subsubject_chapter_topic.getmName().toLowerCase());
    }

    @Override
    public int getItemCount() {
        Log.e("EM", "SubSubjectsAdapterBottom ::getItemCount  " + al_subsubject_chapter_Topic.size());
        return al_subsubject_chapter_Topic.size();
    }

    /**
     * Slides a view in only when its position is higher than any position animated before.
     * Scrolling back to earlier rows does not replay the animation. Example: after 0, 1, 2, a
     * later call with 1 does nothing.
     */
    private void setAnimation(View view, int position) {
        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(context, android.R.anim.slide_in_left);
            view.startAnimation(animation);
            lastPosition = position;
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView subject_name;
        public LinearLayout row_container;
        public ImageView subject_icon;
        public RelativeLayout rel_class_row;

        public ViewHolder(View itemView) {
            super(itemView);
            subject_name = (TextView) itemView.findViewById(R.id.sub_sub_chap_name);
            row_container = (LinearLayout) itemView.findViewById(R.id.rel_subject_background);
            rel_class_row = (RelativeLayout) itemView.findViewById(R.id.rel_class_row);
            subject_icon = (ImageView) itemView.findViewById(R.id.chapter_topic_icon);
        }
    }


    /**
     * Resources.getIdentifier returns 0 when no resource matches. -1 is returned only when the
     * lookup throws, so callers must treat both values as not found.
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
     * An out-of-range position throws an IndexOutOfBoundsException inside the try, and the catch
     * turns it into a null return.
     */
    public SubjectModel getItem(int position) {
        try {
            return al_subsubject_chapter_Topic.get(position);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

}
