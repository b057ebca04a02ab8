/*
 * Shows a list of racks, each with a name and a nested horizontal RecyclerView of that rack's
 * content. Every bind builds a new ReviseContentAdapter for the rack's ContentData list and passes
 * on the event name and moduleMode unchanged. The inner adapter takes its context from the row
 * view, so whether clicks reach a listener depends on that context implementing
 * ContentDataListener.
 */
package com.Mivinex.india_new_jan_2019.school_at_home.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.R;
import com.Mivinex.india_new_jan_2019.school_at_home.Model.RackWiseContentModel;
import com.com.em.util.Util;

import java.util.List;

public class ReviseContentRackAdapter extends RecyclerView.Adapter<ReviseContentRackAdapter.MyViewHolder> {

    private String firebaseEventName;
    private List<RackWiseContentModel> rackWiseContentModels;
    int moduleMode = -1;
    public ReviseContentRackAdapter(List<RackWiseContentModel> rackWiseContentModels, String firebaseEventName, int moduleMode) {
        this.rackWiseContentModels = rackWiseContentModels;
        this.firebaseEventName = firebaseEventName;
        this.moduleMode = moduleMode;
    }

    @Override
    public ReviseContentRackAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_revision_content_rack, parent, false);

        return new ReviseContentRackAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ReviseContentRackAdapter.MyViewHolder holder, int position) {
        holder.setData(position);
    }

    @Override
    public int getItemCount() {
        // The count is the list size when Util.doesCollectionContainData accepts the list, and 0
        // otherwise.
        return Util.doesCollectionContainData(rackWiseContentModels) ? rackWiseContentModels.size() : 0;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tvRackName;
        private RecyclerView rvLearningContent;

        public MyViewHolder(View itemView) {
            super(itemView);

            tvRackName = itemView.findViewById(R.id.tvRackName);
            rvLearningContent = itemView.findViewById(R.id.rvLearningContent);
        }

        public void setData(int position) {
            // The rack is looked up by the position RecyclerView passes to onBindViewHolder.
            RackWiseContentModel rackWiseContentModel = rackWiseContentModels.get(position);

            tvRackName.setText(rackWiseContentModel.getRackName());

            // A fresh inner adapter and layout manager are created on every bind. A recycled row
            // therefore drops the previous rack's items and horizontal scroll position instead of
            // carrying them over.
            ReviseContentAdapter reviseContentAdapter = new ReviseContentAdapter(itemView.getContext(),
                    rackWiseContentModel.getContentDataList(), firebaseEventName, moduleMode);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false);
            rvLearningContent.setLayoutManager(linearLayoutManager);
            rvLearningContent.setAdapter(reviseContentAdapter);
            rvLearningContent.setNestedScrollingEnabled(true);
        }
    }
}
