/*
 * Fills a list of chapters where each row shows the chapter title with its progress bar at 0 and
 * the text "0%", whatever else the chapter data holds. The constructor keeps the list it is given
 * by reference, so the row count and titles follow that list.
 */
package com.Mivinex.indonesia.report;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Models.ModelChapterList;
import com.Mivinex.Sysavan.R;

import java.util.ArrayList;

public class MasteryNotAvailableAdapter extends RecyclerView.Adapter<MasteryNotAvailableAdapter.MyViewHolder> {

    private Context mContext;
    private ArrayList<ModelChapterList> list_data;

    public MasteryNotAvailableAdapter(Context mContext,ArrayList<ModelChapterList> list_data) {
        this.mContext = mContext;
        this.list_data=list_data;
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView    txt_chapter_name,txt__percent;
        ProgressBar progress_your_score;
        LinearLayout linmain;

        public MyViewHolder(View view) {
            super(view);
            txt_chapter_name=view.findViewById(R.id.txt_chapter_name);
            txt__percent=view.findViewById(R.id.txt__percent);
            progress_your_score=view.findViewById(R.id.progress_your_score);
            linmain=view.findViewById(R.id.linmain);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.mastery_list_row, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MasteryNotAvailableAdapter.MyViewHolder holder, int position) {
        final ModelChapterList data=list_data.get(position);
        // Progress and percent are set on every bind because rows are recycled and could otherwise
        // still show values from an earlier item.
        holder.progress_your_score.setProgress(0);
        // The title is set when it is neither null nor empty, and cleared otherwise.
        if(data.getChapterTitle()!=null && !data.getChapterTitle().equalsIgnoreCase(""))
        holder.txt_chapter_name.setText(data.getChapterTitle());
        else
        holder.txt_chapter_name.setText("");
        holder.txt__percent.setText("0%");
    }

    @Override
    public int getItemCount() {
        // A null list passed to the constructor makes this throw NullPointerException.
        return list_data.size();
    }

}
