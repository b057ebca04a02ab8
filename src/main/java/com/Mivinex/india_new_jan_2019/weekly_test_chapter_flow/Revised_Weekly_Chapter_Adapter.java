/*
 * Draws one bar per chapter from chapter report records, with the bar height taken from the
 * rounded-up score and capped, and the label from the chapter name. RecyclerView inflates each row
 * in onCreateViewHolder and fills it in onBindViewHolder, which converts the dp height to pixels
 * with dpToPx. Every bar gets the same background, and rows have no click handling.
 */
package com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.R;
import com.Mivinex.indonesia.report.bean.weeklyreport.ChapterReport;

import java.util.List;

public class Revised_Weekly_Chapter_Adapter extends RecyclerView.Adapter<Revised_Weekly_Chapter_Adapter.MyViewHolder> {
    private Context mContext;
    List<ChapterReport> albumList;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_skill, comprehensive_skill_score_tv, tv_sub;
        private LinearLayout comprehensive_skill_ll;

        public MyViewHolder(View view) {
            super(view);
            tv_skill = view.findViewById(R.id.tv_skill);
            comprehensive_skill_score_tv = view.findViewById(R.id.comprehensive_skill_score_tv);
            tv_sub = view.findViewById(R.id.tv_sub);
            comprehensive_skill_ll = view.findViewById(R.id.comprehensive_skill_ll);
        }
    }

    public Revised_Weekly_Chapter_Adapter(Context mContext, List<ChapterReport> albumList) {
        this.mContext = mContext;
        this.albumList = albumList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_weekly_report_chapter_sma, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        try {

            // Assumes the bar's parent is a LinearLayout; the params are edited in place and set
            // back on the view so the height change is applied.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.comprehensive_skill_ll.getLayoutParams();
            // Despite its name this holds the score rounded up to an int, so 42.1 gives a 43dp
            // bar; a null or non-numeric score throws, and the catch leaves the row's height,
            // background and label unset by this bind.
            int scorefloat = (int) Math.ceil(Float.parseFloat(String.valueOf(albumList.get(position).getScore())));
            // bar height follows the score, capped at 100dp
            if (scorefloat < 100) {
                params.height = dpToPx(scorefloat);
            } else {
                params.height = dpToPx(100);
            }
            holder.comprehensive_skill_ll.setLayoutParams(params);
            holder.comprehensive_skill_ll.setGravity(Gravity.BOTTOM);
            // Unlike the subject bars, chapter bars use one background whatever the score.
            holder.comprehensive_skill_ll.setBackground(mContext.getResources().getDrawable(R.drawable.round_corner_entry_average));

            holder.tv_skill.setText(albumList.get(position).getChapterName() != null ? albumList.get(position).getChapterName() : "");


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Scales dp by the display density and rounds, so 100dp at density 3.0 is 300px.
     */
    public int dpToPx(int dp) {
        DisplayMetrics displayMetrics = mContext.getResources().getDisplayMetrics();
        int px = Math.round(dp * displayMetrics.density);
        return px;
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return albumList != null ? albumList.size() : 0;
    }
}
