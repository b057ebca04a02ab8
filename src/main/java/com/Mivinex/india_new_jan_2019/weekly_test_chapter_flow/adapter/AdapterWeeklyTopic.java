/*
 * Binds the chapter level of the nested list. Each row shows a chapter name and a vertical list of
 * that chapter's topic strings rendered by AdapterWeeklySubTopic. The row background depends on
 * the static flags PPUConstants.isSchoolAdaptiveTest and isGoToSchoolMode, read at bind time, so
 * they must be set before binding; Weekly_TakentTestNew sets the first in setViewPagerAdapter.
 */
package com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Dashboard.tasks.ModelChapterList;
import com.Mivinex.Sysavan.R;
import com.com.em.managers.GenericFontManager;

import java.util.ArrayList;

public class AdapterWeeklyTopic extends RecyclerView.Adapter<AdapterWeeklyTopic.MyViewHolder> {
    private Context mContext;
    private ArrayList<ModelChapterList> modelChapterLists;
    private String from;

    /**
     * Only the context and list are stored. The list is kept by reference, not copied.
     */
    public AdapterWeeklyTopic(Context mContext, ArrayList<ModelChapterList> chapterLists) {
        this.mContext = mContext;
        this.modelChapterLists = chapterLists;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_chapter_topic, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        try {
            holder.tv_topic_name.setText(modelChapterLists.get(position).getChapter_name());
            // Checked on every bind. If either flag is true, the adaptive background is used, so
            // rows rebound after a flag change pick up the new background.
            if (PPUConstants.isSchoolAdaptiveTest || PPUConstants.isGoToSchoolMode)
                holder.tv_topic_name.setBackground(mContext.getResources().getDrawable(R.drawable.chapter_item_bg_adaptive));
            else
                holder.tv_topic_name.setBackground(mContext.getResources().getDrawable(R.drawable.chapter_item_bg));

            // A fresh layout manager and topic adapter are created on each bind, replacing those
            // of a reused holder.
            holder.rv_topic.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
            holder.rv_topic.setItemAnimator(new DefaultItemAnimator());
            // The chapter's topic list is passed as is. A null list gives that chapter an empty
            // inner list.
            AdapterWeeklySubTopic adapterWeeklySubTopic = new AdapterWeeklySubTopic(mContext, modelChapterLists.get(position).getTopiclist(),
                    PPUConstants.WEEKLY_TEST_TOPIC);
            holder.rv_topic.setAdapter(adapterWeeklySubTopic);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // A null or empty list yields 0 rows.
        return (modelChapterLists != null && modelChapterLists.size() > 0) ? modelChapterLists.size() : 0;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_topic_name;
        RecyclerView rv_topic;

        public MyViewHolder(View view) {
            super(view);
            tv_topic_name = (TextView) view.findViewById(R.id.tv_topic_name);
            rv_topic = (RecyclerView) view.findViewById(R.id.rv_topic);
            // The chapter-name font is set once per holder creation rather than per bind.
            GenericFontManager.setFontFamily(mContext, tv_topic_name, 2);

        }
    }
}
