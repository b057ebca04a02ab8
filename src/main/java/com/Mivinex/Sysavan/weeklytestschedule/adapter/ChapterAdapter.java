/*
 * Shows the chapters covered by one weekly test, each row pairing a chapter name with a nested
 * list of its topics. WeeklyTestAdapter creates an instance per bound test and fills it through
 * updateList. onBindViewHolder then creates a TopicAdapter for each chapter row and passes the
 * same click listener down to it.
 */
package com.Mivinex.Sysavan.weeklytestschedule.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.weeklytestschedule.OnItemClickListener;
import com.Mivinex.Sysavan.weeklytestschedule.model.WeeklyTestModel;
import com.com.em.managers.GenericFontManager;

import java.util.ArrayList;

public class ChapterAdapter extends RecyclerView.Adapter<ChapterAdapter.ChapterViewHolder> {
    private OnItemClickListener onItemClickListener;
    private ArrayList<WeeklyTestModel.Schedule.ChaptersCovered> mChapterList;
    Context mContext;

    /**
     * Starts with an empty list so getItemCount is 0 until updateList is called.
     */
    public ChapterAdapter(Context context, OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
        mContext = context;
        mChapterList = new ArrayList<>();
    }
    @NonNull
    @Override
    public ChapterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ChapterViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.weekly_test_chapter_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ChapterViewHolder holder, int position) {
        // Position indexes straight into mChapterList, which must stay the same list the adapter
        // was last notified about.
        holder.mTvChapterName.setText(mChapterList.get(position).getContainerName());
        // A new topic adapter and layout manager are created on every bind because a recycled
        // holder may still show another chapter's topics.
        TopicAdapter topicAdapter = new TopicAdapter(mContext,onItemClickListener);
        holder.mRvTopic.setLayoutManager(new LinearLayoutManager(mContext));
        holder.mRvTopic.setAdapter(topicAdapter);
        // Topics are supplied after the adapter is attached; updateList then triggers a full
        // refresh of the nested list.
        topicAdapter.updateList(mChapterList.get(position).getTopic());
    }

    @Override
    public int getItemCount() {
        // The null check keeps a null list passed to updateList from crashing the count.
        return mChapterList != null ? mChapterList.size() : 0;
    }

    public void updateList(ArrayList<WeeklyTestModel.Schedule.ChaptersCovered> chapterModel) {
        // The caller's list is kept by reference, not copied, so later edits to it appear only
        // after another notify.
        mChapterList = chapterModel;
        notifyDataSetChanged();
    }


    public class ChapterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView mTvChapterName;
        RecyclerView mRvTopic;
        /**
         * Non-static inner class so the constructor can read the adapter's mContext when setting
         * the font.
         */
        public ChapterViewHolder(@NonNull View itemView) {
            super(itemView);
            mTvChapterName = (TextView) itemView.findViewById(R.id.tv_chapter_name);
            mRvTopic = (RecyclerView) itemView.findViewById(R.id.rv_topic_name);
            GenericFontManager.setFontFamily(mContext, mTvChapterName, 2);
        }
        @Override
        public void onClick(View view) {
            switch (view.getId()) {

            }
        }

    }
}
