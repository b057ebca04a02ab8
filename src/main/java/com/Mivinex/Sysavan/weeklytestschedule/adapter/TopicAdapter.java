package com.Mivinex.Sysavan.weeklytestschedule.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.weeklytestschedule.OnItemClickListener;
import com.Mivinex.Sysavan.weeklytestschedule.model.WeeklyTestModel;
import com.com.em.managers.GenericFontManager;

import java.util.ArrayList;

/**
 * Leaf list of the nested hierarchy, showing the topic names of one chapter. ChapterAdapter
 * creates an instance per bound chapter row and passes topics in through updateList. It keeps the
 * click listener it receives but passes it to nothing below.
 */
public class TopicAdapter extends RecyclerView.Adapter<TopicAdapter.TopicViewHolder> {
    private OnItemClickListener onItemClickListener;
    private ArrayList<WeeklyTestModel.Schedule.ChaptersCovered.Topic> mTopicList;
    Context mContext;

    /**
     * Begins with an empty list, so nothing is drawn before updateList runs.
     */
    public TopicAdapter(Context context, OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
        mContext = context;
        mTopicList = new ArrayList<>();
    }
    @NonNull
    @Override
    public TopicViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TopicViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.topic_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TopicViewHolder holder, int position) {
        // Only the topic's container name is bound; rows hold no other state to reset on
        // recycling.
        holder.mTvTopicName.setText(mTopicList.get(position).getContainerName());
    }

    @Override
    public int getItemCount() {
        // A null list from updateList yields zero rows instead of an exception.
        return mTopicList != null ? mTopicList.size() : 0;
    }

    public void updateList(ArrayList<WeeklyTestModel.Schedule.ChaptersCovered.Topic> topicModel) {
        // The list is stored by reference, and notifyDataSetChanged redraws every row.
        mTopicList = topicModel;
        notifyDataSetChanged();
    }


    public class TopicViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView mTvTopicName;
        /**
         * Inner class so the font setup can use the adapter's mContext while the holder is
         * created.
         */
        public TopicViewHolder(@NonNull View itemView) {
            super(itemView);
            mTvTopicName = (TextView) itemView.findViewById(R.id.tv_topic_name);
            GenericFontManager.setFontFamily(mContext, mTvTopicName, 3);
        }
        @Override
        public void onClick(View view) {
            switch (view.getId()) {

            }
        }

    }
}
