/*
 * Binds a list of mentor paper records into RecyclerView rows. Each row's text fields are filled
 * from one record, and its action label reports the row position back to the hosting paper
 * fragment. The list passed to the constructor is kept by reference, so the fragment and the
 * adapter share it. A row slides in from the left only when its position is higher than any
 * position animated before.
 */
package com.com.em.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.R;
import com.com.em.api.fragments.MentorDetailsFragment;
import com.com.em.api.fragments.MentorPaperFragment;
import com.com.em.bean.MentorPaperDetailsBean;

import java.util.ArrayList;

public class MentorPaperAdapter extends RecyclerView.Adapter<MentorPaperAdapter.ViewHolder> {
    /**
     * Highest position animated so far; it starts at -1 so that position 0 animates on its first
     * bind.
     */
    private int lastPosition = -1;
    public int dataPosition = -1;

    private ArrayList<MentorPaperDetailsBean> mentorDetails;
    MentorDetailsFragment mnAdapter;
    private Context context;
    /**
     * Receives the row index whenever a row's action label is tapped.
     */
    private MentorPaperFragment mListener;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView paperName, className, subjectName, mentorName, paperMarks, userType, attemptStatus, paperEvaluateStatus, action;
        public LinearLayout topLinearLayout;

        public ViewHolder(View v) {
            super(v);
            paperName = (TextView) v.findViewById(R.id.paperName);
            className = (TextView) v.findViewById(R.id.className);
            subjectName = (TextView) v.findViewById(R.id.subjectName);
            topLinearLayout = (LinearLayout) v.findViewById(R.id.topLinearLayout);
            mentorName = (TextView) v.findViewById(R.id.mentorName);
            paperMarks = (TextView) v.findViewById(R.id.paperMarks);
            userType = (TextView) v.findViewById(R.id.userType);
            attemptStatus = (TextView) v.findViewById(R.id.attemptStatus);
            paperEvaluateStatus = (TextView) v.findViewById(R.id.paperEvaluateStatus);
            action = (TextView) v.findViewById(R.id.action);
        }
    }

    public MentorPaperAdapter(ArrayList<MentorPaperDetailsBean> al_BoardClassBean, Context context, MentorPaperFragment frag) {
        this.mentorDetails = al_BoardClassBean;
        this.context = context;
        this.mListener = frag;

    }

    @Override
    public int getItemCount() {
        // The size lookup is wrapped so that a null list reports zero rows instead of throwing.
        try {
            return mentorDetails.size();
        } catch (Exception e) {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final MentorPaperDetailsBean mentorPaperDetailsBean = mentorDetails.get(position);
        holder.paperName.setText(mentorPaperDetailsBean.getPaperName());
        holder.className.setText(mentorPaperDetailsBean.getClassName());
        holder.subjectName.setText(mentorPaperDetailsBean.getSubjectAllNames());
        holder.mentorName.setText(mentorPaperDetailsBean.getMentorName());
        // Appending an empty string converts the marks value to text before it is displayed.
        holder.paperMarks.setText(mentorPaperDetailsBean.getPaperMarks() + "");
        // The user type and the action label are fixed strings, not values taken from the record.
        holder.userType.setText("Student");
        holder.attemptStatus.setText(mentorPaperDetailsBean.getPaperAttemptStatus());
        holder.paperEvaluateStatus.setText(mentorPaperDetailsBean.getPaperEvaluateStatus());
        holder.action.setText("Attempt Test");

        holder.action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position passed here is the one captured when this row was bound; the
                // fragment uses it to pick the record.
                mListener.onPaperAttemptPosition(position);
            }
        });
        setAnimation(holder.topLinearLayout, position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row to the list itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.mentor_paper_row_layout, parent, false);

        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }

    /**
     * For example, binding positions 0, 1 and 2 animates each of them, but scrolling back to 1
     * does not, since 1 is not greater than the stored 2.
     */
    private void setAnimation(View viewToAnimate, int position) {
        // If the bound view wasn't previously displayed on screen, it's animated
        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(context, android.R.anim.slide_in_left);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }
}
