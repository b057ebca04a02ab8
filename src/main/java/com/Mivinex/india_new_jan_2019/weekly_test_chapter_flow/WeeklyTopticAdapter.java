/*
 * Binds each TopicDetail to a row that shows the topic name with its question count, the marks
 * obtained out of the total, and a progress bar set to the percentage score. The
 * isWeeklyGoToSchool flag, fixed at construction, switches every bar to an orange drawable.
 */
package com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.R;

import java.util.List;

public class WeeklyTopticAdapter extends RecyclerView.Adapter<WeeklyTopticAdapter.MyViewHolder> {
    private final boolean isWeeklyGoToSchool;
    private Context mContext;
    private List<TopicDetail> albumList;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView topic_question;
        public TextView marks;
        ProgressBar progressBar;
        public MyViewHolder(View view) {
            super(view);
            topic_question= (TextView) view.findViewById(R.id.topic_question);
            marks= (TextView) view.findViewById(R.id.marks);
            progressBar=(ProgressBar)view.findViewById(R.id.progressBar);

        }
    }

    public WeeklyTopticAdapter(Context mContext, List<TopicDetail> albumList, boolean isWeeklyGoToSchool) {
        this.mContext = mContext;
        this.albumList = albumList;
        this.isWeeklyGoToSchool = isWeeklyGoToSchool;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.topic_adapter_weekly, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        try {
            TopicDetail topicDetail = albumList.get(position);
            // The total score doubles as the question count in this label, so a total of 10 reads
            // "(10 Question)".
            holder.topic_question.setText(topicDetail.getTopicName() + " " + "(" + topicDetail.getTotalScore() + " Question)");
            holder.marks.setText("Marks: " + topicDetail.getScoreObtained() + "/" + topicDetail.getTotalScore());
            // Non-numeric scores throw here and are caught. The text above is already updated, and
            // the bar is cleared first so it does not keep a recycled row's progress.
            holder.progressBar.setProgress(0);
            int total = Integer.parseInt(topicDetail.getTotalScore());
            int obtained = Integer.parseInt(topicDetail.getScoreObtained());
            // Float division keeps the fraction: obtained 3 of total 4 gives 3/4.0 = 0.75, times
            // 100, cast to 75. A total of 0 gives Infinity or NaN, which the int cast turns into
            // Integer.MAX_VALUE or 0.
            int percentage=(int)(obtained/(float)total*100);
            holder.progressBar.setProgress(percentage);
            // The flag is the same for the whole adapter, so every row either gets the orange
            // drawable or keeps the layout's default.
            if(isWeeklyGoToSchool) {
                holder.progressBar.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.orange_progress_drawable));
            }
        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // Unlike the other adapter, a null list is not guarded here, so albumList must be
        // non-null.
        return albumList.size();
    }
}
