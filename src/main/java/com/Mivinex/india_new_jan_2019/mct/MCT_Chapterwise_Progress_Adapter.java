/*
 * Binds a list of ChapterWiseAnalysis entries to rows, each showing the chapter name, a progress
 * bar and a marks label. Each bar takes the chapter's total marks as its maximum and the obtained
 * marks as its progress. The label shows the two as obtained over total after the Constants.Marks
 * prefix. A null or empty list yields no rows.
 */
package com.Mivinex.india_new_jan_2019.mct;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.R;
import com.Mivinex.indonesia.report.bean.ChapterWiseAnalysis;
import com.com.em.util.Constants;

import java.util.List;

public class MCT_Chapterwise_Progress_Adapter extends RecyclerView.Adapter<MCT_Chapterwise_Progress_Adapter.MyViewHolder> {

    private Context mContext;
    private List<ChapterWiseAnalysis> albumList;
    int dp=270;
    int width;

    /**
     * Scales by the horizontal physical dpi over 160 rather than the density factor; for example,
     * 270 dp at 320 xdpi gives 540 px.
     */
    public int dpToPx(int dp) {
        float px = (dp * (mContext.getResources().getDisplayMetrics().xdpi / DisplayMetrics.DENSITY_DEFAULT));
        return Math.round(px);

    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tvChapterName,tvMarks;
       public LinearLayout lnrBar;
        public ProgressBar progress_your_score;
        public MyViewHolder(View view) {
            super(view);
            tvChapterName = (TextView) view.findViewById(R.id.tvChapterName);
            tvMarks = (TextView) view.findViewById(R.id.tvMarks);
            progress_your_score = (ProgressBar) view.findViewById(R.id.progress_your_score);

        }
    }


    public MCT_Chapterwise_Progress_Adapter(Context mContext, List<ChapterWiseAnalysis> albumList) {
        this.mContext = mContext;
        this.albumList = albumList;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Appending "" makes a null chapter name display as the text "null".
        holder.tvChapterName.setText(albumList.get(position).getChapterName()+"");
        // marks_obtained and total_marks must be whole numbers, since a decimal or empty value throws. The
        // bar is set to the raw mark against the chapter's total marks, not a percentage.
        holder.progress_your_score.setMax(Integer.parseInt(albumList.get(position).getTotal_marks()));
        holder.progress_your_score.setProgress(Integer.parseInt(albumList.get(position).getMarks_obtained()));
        // The label uses the raw strings, e.g. "Marks: 7/10".
        holder.tvMarks.setText(Constants.Marks+": "+albumList.get(position).getMarks_obtained() + "/" + albumList.get(position).getTotal_marks());
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_mct_report_chapter_wise, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be created before data arrives.
        return albumList != null && albumList.size() > 0?albumList.size():0;
    }
}
