/*
 * Draws one vertical bar per subject, its height from the subject's score and its color from a
 * threshold of 60. RecyclerView inflates each row in onCreateViewHolder and fills it in
 * onBindViewHolder, which sizes the bar through dpToPx using the context's screen density, sets
 * the label and attaches a tap handler. A tap reaches onSubjectChange only when the constructor's
 * context is an Activity that implements ChangeChapterComlete.
 */
package com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow;

import android.app.Activity;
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
import com.Mivinex.indonesia.report.bean.weeklyreport.SubjectWiseProgress;

import java.util.List;

public class Revised_Weekly_Adapter extends RecyclerView.Adapter<Revised_Weekly_Adapter.MyViewHolder> {
    private Context mContext;
    List<SubjectWiseProgress> albumList;
    ChangeChapterComlete buttonListener;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout lnr;
        private TextView tv_skill,comprehensive_skill_score_tv,tv_sub;
        private LinearLayout comprehensive_skill_ll;

        public MyViewHolder(View view) {
            super(view);
            tv_skill = view.findViewById(R.id.tv_skill);
            comprehensive_skill_score_tv = view.findViewById(R.id.comprehensive_skill_score_tv);
            tv_sub = view.findViewById(R.id.tv_sub);
            comprehensive_skill_ll = view.findViewById(R.id.comprehensive_skill_ll);
        }
    }

    public Revised_Weekly_Adapter(Context mContext, List<SubjectWiseProgress> albumList) {
        this.mContext = mContext;
        this.albumList = albumList;
        this.buttonListener = buttonListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_weekly_report_sma, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        try {

            // Assumes the bar sits in a LinearLayout; the params are edited in place and then set
            // back on the view so the new height takes effect.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.comprehensive_skill_ll.getLayoutParams();
            // String.valueOf lets the score be any type whose text parses as a float; a null or
            // non-numeric score throws, and the catch then skips the height, color, label and
            // listener for this row.
            float scorefloat = Float.parseFloat(String.valueOf(albumList.get(position).getScore()));
            // Rounding up gives a score of 72.3 a 73dp bar.
            int scoreint = (int) Math.ceil(scorefloat);
            // bar height follows the score, capped at 100dp
            if (scoreint < 100){
                params.height = dpToPx(scoreint);
            }else {
                params.height = dpToPx(100);
            }

            holder.comprehensive_skill_ll.setLayoutParams(params);
            holder.comprehensive_skill_ll.setGravity(Gravity.BOTTOM);
            // The color test uses the unrounded score: 60.4 gets the average background, while
            // exactly 60 gets the poor one.
            if(scorefloat  > 60 ){
                holder.comprehensive_skill_ll.setBackground(mContext.getResources().getDrawable(R.drawable.round_corner_entry_average));
            }else {
                holder.comprehensive_skill_ll.setBackground(mContext.getResources().getDrawable(R.drawable.round_corner_entry_poor));
            }

            holder.tv_skill.setText(albumList.get(position).getSubjectName() != null ? albumList.get(position).getSubjectName() : "");
            // The listener keeps this bind's position; any exception from the cast or the callback
            // is printed and swallowed.
            holder.comprehensive_skill_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        if(mContext instanceof Activity){
                            ((ChangeChapterComlete)mContext).onSubjectChange(position);
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * At density 2.0, 73dp becomes 146px after rounding.
     */
    public int dpToPx(int dp) {
        DisplayMetrics displayMetrics = mContext.getResources().getDisplayMetrics();
        int px = Math.round(dp * displayMetrics.density);
        return px;
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return albumList != null ? albumList.size() : 0;
    }
}
