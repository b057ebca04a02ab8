/*
 * Displays a read-only legend of efficiency chapters, each row a color swatch beside the chapter
 * name, built straight from the list given to the constructor with no click handling.
 */
package com.Mivinex.india_new_jan_2019.go_to_school.testReportAdaptive.view.schoolreports.efficiencylevel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.R;
import com.Mivinex.india_new_jan_2019.go_to_school.testReportAdaptive.model.EfficiencyChapters;
import com.com.em.util.Util;

import java.util.ArrayList;

public class EfficiencyChaptersAdapter extends RecyclerView.Adapter<EfficiencyChaptersAdapter.MyViewHolder> {
    /**
     * This field describes the ArrayList containing the efficiency chapters list item
     */
    private ArrayList<EfficiencyChapters> efficiencyChaptersArrayList;

    /**
     * This field describes the reference of the caller
     */
    private Context mContext;

    public EfficiencyChaptersAdapter(Context context, ArrayList<EfficiencyChapters> arrayList) {
        mContext = context;
        efficiencyChaptersArrayList = arrayList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_efficiency_chapters, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        EfficiencyChapters item = efficiencyChaptersArrayList.get(position);
        // getColorCode is passed to setBackgroundColor, so it must be a resolved ARGB color int
        // rather than a color resource id.
        holder.viewChapterColor.setBackgroundColor(item.getColorCode());
        holder.tvChapterName.setText(item.getChapterName());
    }

    @Override
    public int getItemCount() {
        // Whenever Util.doesCollectionContainData reports the list as holding no data, the adapter
        // shows zero rows and size() is not called on the list.
        return Util.doesCollectionContainData(efficiencyChaptersArrayList) ? efficiencyChaptersArrayList.size() : 0;
    }

    /**
     * Holds the views of one efficiency chapter list item
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        private View viewChapterColor;
        private TextView tvChapterName;

        MyViewHolder(@NonNull View itemView) {
            super(itemView);
            viewChapterColor = itemView.findViewById(R.id.viewChapterColor);
            tvChapterName = itemView.findViewById(R.id.tvChapterName);
        }
    }
}
