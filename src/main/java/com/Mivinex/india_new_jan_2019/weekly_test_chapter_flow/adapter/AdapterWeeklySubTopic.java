/*
 * Lists plain topic strings, one text row each, as the innermost level under AdapterWeeklyTopic.
 */
package com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.R;
import com.com.em.managers.GenericFontManager;

import java.util.ArrayList;

public class AdapterWeeklySubTopic extends RecyclerView.Adapter<AdapterWeeklySubTopic.MyViewHolder> {
    private Context mContext;
    private ArrayList<String> subTopicList;
    private String from;

    public AdapterWeeklySubTopic(Context mContext, ArrayList<String> subTopicLists, String from) {
        this.mContext = mContext;
        this.subTopicList = subTopicLists;
        this.from = from;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_sub_topic_list, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        try {

            // A null entry sets empty text. An index outside the list throws and is only printed.
            holder.txt_description.setText(subTopicList.get(position));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // A null or empty list yields 0 rows, otherwise one row per string.
        return (subTopicList != null && subTopicList.size() > 0) ? subTopicList.size() : 0;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txt_description;

        public MyViewHolder(View view) {
            super(view);
            txt_description = (TextView) view.findViewById(R.id.txt_description);
            // The font is applied once when the holder is created, not on each bind, using the
            // adapter's context.
            GenericFontManager.setFontFamily(mContext, txt_description, 3);

        }
    }
}
