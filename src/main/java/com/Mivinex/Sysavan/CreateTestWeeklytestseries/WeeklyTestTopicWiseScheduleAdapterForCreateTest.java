/*
 * Shows a chapter's topics as a plain list, one text row per topic holding its name, with no click
 * handling.
 */
package com.Mivinex.Sysavan.CreateTestWeeklytestseries;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.CreateTestWeeklytestseries.model.WeeklYTestInfoTopicModel;
import com.Mivinex.Sysavan.R;

import java.util.List;

public class WeeklyTestTopicWiseScheduleAdapterForCreateTest extends RecyclerView.Adapter<WeeklyTestTopicWiseScheduleAdapterForCreateTest.ViewHolder> {

    private Context context;
    private List<WeeklYTestInfoTopicModel> infoTopicModelList;

    /**
     * The list is stored by reference, so the row count and names come from it at each bind. It
     * must not be null, because getItemCount calls size on it.
     */
    public WeeklyTestTopicWiseScheduleAdapterForCreateTest(List<WeeklYTestInfoTopicModel> infoTopicModelList, Context context) {
        this.context = context;
        this.infoTopicModelList = infoTopicModelList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.weekly_test_schedule_topic_item_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // position indexes infoTopicModelList directly, so rows follow the order of the list the
        // chapter model returns.
        holder.topicName.setText(infoTopicModelList.get(position).getContainerName());
    }

    @Override
    public int getItemCount() {
        return infoTopicModelList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView topicName;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            topicName = itemView.findViewById(R.id.weekly_test_schedule_test_name);
        }
    }
}
