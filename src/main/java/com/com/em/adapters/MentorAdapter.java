/*
 * Binds a list of mentors to card rows in a RecyclerView. Each row shows the mentor's name, mail,
 * and board with class, plus up to two subject names and a "+N" count for the rest. An accept
 * button appears only for requests the current user did not start and whose status is 1. Taps on
 * accept and delete pass the row position to the MentorListner. Rows slide in from the left the
 * first time a higher position is bound.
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
import com.Mivinex.Sysavan.CustomView.CircleImageView;
import com.com.em.api.fragments.MentorDetailsFragment;
import com.com.em.api.listeners.MentorListner;
import com.com.em.bean.MentorDetailsBean;
import com.com.em.util.Constants;

import java.util.ArrayList;

/**
 * This Adapter maintains the list of Mentors
 */
public class MentorAdapter extends RecyclerView.Adapter<MentorAdapter.ViewHolder> {
    private Context context;
    private ArrayList<MentorDetailsBean> mentorDetails;
    private MentorListner mListener;
    /**
     * Highest position animated so far; starting at -1 lets position 0 animate on the first bind.
     */
    private int lastPosition = -1;
    public int dataPosition = -1;

    MentorDetailsFragment mnAdapter;

    @Override
    public int getItemCount() {
        // A null list makes size() throw, and the catch reports 0 rows instead.
        try {
            return mentorDetails.size();
        } catch (Exception e) {
            return 0;
        }
    }

    public MentorAdapter(ArrayList<MentorDetailsBean> mentorDetails,
                         Context context, MentorListner mListener) {
        this.mentorDetails = mentorDetails;
        this.context = context;
        this.mListener = mListener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView txtMentorName, txtMentorMail, txtMentorClass;
        public LinearLayout topLinearLayout;
        public TextView txtSubjectOne, txtSubjectTwo, txtSubjectTotalCount;
        public CircleImageView btnAccept, btnDelete;

        public ViewHolder(View v) {
            super(v);
            txtMentorName = (TextView) v.findViewById(R.id.txtMentorName);
            txtMentorMail = (TextView) v.findViewById(R.id.txtMentorMail);
            txtMentorClass = (TextView) v.findViewById(R.id.txtMentorClass);
            topLinearLayout = (LinearLayout) v.findViewById(R.id.topLinearLayout);
            txtSubjectOne = (TextView) v.findViewById(R.id.txtSubjectOne);
            txtSubjectTwo = (TextView) v.findViewById(R.id.txtSubjectTwo);
            txtSubjectTotalCount = (TextView) v.findViewById(R.id.txtSubjectTotalCount);
            btnAccept = (CircleImageView) v.findViewById(R.id.btnAccept);
            btnDelete = (CircleImageView) v.findViewById(R.id.btnDelete);
        }
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        MentorDetailsBean mBean = mentorDetails.get(position);

        holder.txtMentorName.setText(mBean.getMentorName());
        holder.txtMentorMail.setText(mBean.getMentorMail());
        holder.txtMentorClass.setText(mBean.getBoardName() + " - "+ mBean.getClassName());

        try {

            // Java's split drops trailing empty pieces, so ",," yields zero names and hides every
            // subject view, while an empty string yields one empty name. A null names string
            // throws, and the catch hides them as well.
            String[] subjectAllName=mBean.getSubjectAllNames().split(",");
            // Set visible first because a recycled holder may still have it hidden from an earlier
            // row.
            holder.txtSubjectOne.setVisibility(View.VISIBLE);
            if(subjectAllName.length!=0)
            {
                if (subjectAllName.length == 1) {
                    holder.txtSubjectOne.setText(subjectAllName[0]);
                    holder.txtSubjectTwo.setVisibility(View.GONE);
                    holder.txtSubjectTotalCount.setVisibility(View.GONE);
                } else if (subjectAllName.length == 2) {
                    holder.txtSubjectOne.setText(subjectAllName[0]);
                    holder.txtSubjectTwo.setText(subjectAllName[1]);
                    holder.txtSubjectTwo.setVisibility(View.VISIBLE);
                    holder.txtSubjectTotalCount.setVisibility(View.GONE);
                } else {
                    holder.txtSubjectOne.setText(subjectAllName[0]);
                    holder.txtSubjectTwo.setText(subjectAllName[1]);
                    // Example: "A,B,C,D" shows A and B with "+2" for the remaining two.
                    holder.txtSubjectTotalCount.setText("+"+(subjectAllName.length-2));
                    holder.txtSubjectTwo.setVisibility(View.VISIBLE);
                    holder.txtSubjectTotalCount.setVisibility(View.VISIBLE);
                }
            }else {
                holder.txtSubjectOne.setVisibility(View.GONE);
                holder.txtSubjectTwo.setVisibility(View.GONE);
                holder.txtSubjectTotalCount.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            holder.txtSubjectOne.setVisibility(View.GONE);
            holder.txtSubjectTwo.setVisibility(View.GONE);
            holder.txtSubjectTotalCount.setVisibility(View.GONE);
        }

        try {
            // Only the last comma-separated id counts as the initiator: for "5,9" it is "9". A
            // null ids string or a null Constants.userid throws, and the catch hides the button.
            String[] srtArr=mBean.getInisiatorIds().split(",");
            String iniatorId=srtArr[srtArr.length-1];
            if(!Constants.userid.equals(iniatorId) && mBean.getStatus()==1)
            holder.btnAccept.setVisibility(View.VISIBLE);
            else
            holder.btnAccept.setVisibility(View.GONE);
        } catch (Exception e) {
            holder.btnAccept.setVisibility(View.GONE);
        }

        holder.btnAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both listeners are replaced on every bind, so a recycled holder reports the
                // position of the row it now shows.
                mListener.acceptMentor(position);
            }
        });

        holder.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.deleteMentor(position);
            }
        });

        setAnimation(holder.topLinearLayout, position);
    }

    @Override
    public MentorAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup,
                                                       int position) {
        // attachToRoot is false because RecyclerView adds the view itself; passing viewGroup still
        // lets the layout's own parameters apply.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(
                R.layout.mentor_row_layout, viewGroup, false);

        return new ViewHolder(v);
    }

    private void setAnimation(View viewToAnimate, int position) {
        // Only positions beyond the furthest one seen animate, so scrolling back does not replay
        // the slide; lastPosition is never lowered, so rows refilled at positions already seen do
        // not animate.
        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(context, android.R.anim.slide_in_left);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }
}
