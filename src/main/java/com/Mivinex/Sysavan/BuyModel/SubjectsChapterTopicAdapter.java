/*
 * Binds a list of SubjectSubSubjectChapterModel items to RecyclerView rows, each showing the
 * item's topic name beside a dot icon. onCreateViewHolder inflates row_item_topic, the ViewHolder
 * caches that row's text and image views, and onBindViewHolder fills them for each position.
 */
package com.Mivinex.Sysavan.BuyModel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Models.SubjectSubSubjectChapterModel;
import com.Mivinex.Sysavan.R;

import java.util.ArrayList;

public class SubjectsChapterTopicAdapter extends RecyclerView.Adapter<SubjectsChapterTopicAdapter.ViewHolder> {

    private ArrayList<SubjectSubSubjectChapterModel> al_studentDetails;
    /**
     * Highest position animated so far; -1 means no row has been animated yet.
     */
    private int lastPosition = -1;
    public Context context;
    Fragment fragment = null;
    int pos = -1;
    private int isQuestionNumber = 0;


    public SubjectsChapterTopicAdapter(ArrayList<SubjectSubSubjectChapterModel> al_studentDetails,
                                       Context context, int isQuestionNumber) {

        this.al_studentDetails = al_studentDetails;
        this.context = context;
        this.isQuestionNumber = 0;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent,
                                         final int viewType) {

        View itemLayoutView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_item_topic, parent, false);

        ViewHolder viewHolder = new ViewHolder(itemLayoutView);
        return viewHolder;

    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        SubjectSubSubjectChapterModel itemsModel = al_studentDetails.get(position);

        holder.txtSubjectName.setText(itemsModel.getTopicName());
        holder.imgArrow.setImageResource(R.mipmap.dot);


    }

    @Override
    public int getItemCount() {

        // A null list makes size() throw, and the catch turns that into zero items.
        try {
            return al_studentDetails.size();

        } catch (Exception ex) {

            return 0;
        }

    }

    private void setAnimation(View viewToAnimate, int position) {

        // Each position animates only once while moving forward, because lastPosition rises with
        // every new row. For example, after rows 0 to 5 have animated, rebinding row 3 plays
        // nothing.
        if (position > lastPosition) {

            Animation animation = AnimationUtils.loadAnimation(context,
                    android.R.anim.slide_in_left);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }


    /**
     * Looks up the topic-name text view and arrow image once per row view, so binding only sets
     * their content.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView imgArrow;
        public TextView txtSubjectName;

        public ViewHolder(final View itemLayoutView) {

            super(itemLayoutView);

            txtSubjectName = (TextView) itemLayoutView
                    .findViewById(R.id.txtSubjectName);
            imgArrow = (ImageView) itemLayoutView.findViewById(R.id.imgArrow);


        }

    }

}
