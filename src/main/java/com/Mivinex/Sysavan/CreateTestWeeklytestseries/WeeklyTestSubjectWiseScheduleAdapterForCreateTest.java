/*
 * Shows a subject's chapters, one row per chapter with the chapter name and a nested list of its
 * topics. Each bind creates a new WeeklyTestTopicWiseScheduleAdapterForCreateTest and layout
 * manager for the row's inner RecyclerView. A recycled row therefore shows the topics of the
 * chapter now bound to it.
 */
package com.Mivinex.Sysavan.CreateTestWeeklytestseries;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.CreateTestWeeklytestseries.model.WeeklYTestInfoChapterModel;
import com.Mivinex.Sysavan.CreateTestWeeklytestseries.model.WeeklYTestInfoTopicModel;
import com.Mivinex.Sysavan.R;

import java.util.ArrayList;
import java.util.List;

public class WeeklyTestSubjectWiseScheduleAdapterForCreateTest extends RecyclerView.Adapter<WeeklyTestSubjectWiseScheduleAdapterForCreateTest.ViewHolder> {
 
    private Context context;
    /**
     * infoTopicModelList and adapter hold only the values from the most recent bind; each row's
     * own adapter is kept by its inner RecyclerView.
     */
    private List<WeeklYTestInfoTopicModel> infoTopicModelList;
    private List<WeeklYTestInfoChapterModel> infoChapterModelList;
    private WeeklyTestTopicWiseScheduleAdapterForCreateTest adapter;

    public WeeklyTestSubjectWiseScheduleAdapterForCreateTest(List<WeeklYTestInfoChapterModel> infoChapterModelList, Context context) {
        this.infoChapterModelList = infoChapterModelList;
        this.context=context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.weekly_test_schedule_subject_item_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.chapterName.setText(infoChapterModelList.get(position).getContainerName());
        infoTopicModelList = new ArrayList<>();
        // The inner adapter uses the chapter's own topic list, so a chapter with no topics shows
        // an empty inner list.
        infoTopicModelList = infoChapterModelList.get(position).getList();
        adapter = new WeeklyTestTopicWiseScheduleAdapterForCreateTest(infoTopicModelList, context);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        holder.topicRecyclerView.setLayoutManager(manager);
        holder.topicRecyclerView.setAdapter(adapter);
    }

    @Override
    public int getItemCount() {
        // One row per chapter; an empty chapter list shows no rows.
        return infoChapterModelList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView chapterName;
        public RecyclerView topicRecyclerView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            chapterName=itemView.findViewById(R.id.chapter_name);
            topicRecyclerView=itemView.findViewById(R.id.topic_recycler);
        }
    }
}
