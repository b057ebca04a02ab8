package com.Mivinex.india_new_jan_2019.personalizedjourney.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Models.Model_Topic;
import com.Mivinex.Sysavan.R;
import com.bumptech.glide.Glide;
import com.com.em.managers.GenericFontManager;

import java.util.List;

/**
 * The topics the journey covers, one card each (picture and name), in the journey's welcome
 * dialog.
 */
public class AlbumsAdapter extends RecyclerView.Adapter<AlbumsAdapter.MyViewHolder> {

    private Context mContext;
    private List<Model_Topic> topicList;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tvTopicName;
        private ImageView ivTopicThumb;

        public MyViewHolder(View view) {
            super(view);
            tvTopicName = view.findViewById(R.id.tv_covered_topic_name);
            ivTopicThumb = view.findViewById(R.id.iv_covered_topic_thumb);
            GenericFontManager.setFontFamily(mContext, tvTopicName, 2);
        }
    }

    public AlbumsAdapter(Context mContext, List<Model_Topic> topicList) {
        this.mContext = mContext;
        this.topicList = topicList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_covered_topic, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        Model_Topic topic = topicList.get(position);
        holder.tvTopicName.setText(topic.getTopic_name());
        Glide.with(mContext).load(topic.getTopic_thumb_path()).into(holder.ivTopicThumb);
    }

    @Override
    public int getItemCount() {
        return topicList != null ? topicList.size() : 0;
    }
}
