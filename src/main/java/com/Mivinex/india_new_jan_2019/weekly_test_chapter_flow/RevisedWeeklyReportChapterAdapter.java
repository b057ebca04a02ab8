/*
 * Binds ChapterReport items to RecyclerView rows, each with a chapter name, a score label and a
 * bar sized by the score. onCreateViewHolder inflates the row, MyViewHolder caches its views once,
 * and onBindViewHolder fills them per position using the list and Context. Unlike the other
 * chapter adapter, the name is written last, so a bind that throws leaves the name cleared along
 * with the scores.
 */
package com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.R;
import com.Mivinex.indonesia.report.bean.weeklyreport.ChapterReport;
import com.com.em.managers.GenericFontManager;

import java.util.List;

public class RevisedWeeklyReportChapterAdapter extends RecyclerView.Adapter<RevisedWeeklyReportChapterAdapter.MyViewHolder> {

   ChangeChapterComlete buttonListener;
    List<ChapterReport> albumList;
    private Context mContext;

    public RevisedWeeklyReportChapterAdapter(Context mContext, List<ChapterReport> albumList) {
        this.mContext = mContext;
        this.albumList = albumList;
        this.buttonListener = buttonListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_subject_report_sma, parent, false);

        // Each holder inflated here is reused across many positions, which is why every bind
        // overwrites every field it touches.
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        try {
            // The bar's parent must be a LinearLayout. Otherwise this cast throws and the catch
            // below clears the row.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.comprehensive_skill_ll.getLayoutParams();
            // A fresh Animation is loaded per bind and shared by the bar and the second score
            // label, so both start together.
            Animation slide = AnimationUtils.loadAnimation(mContext, R.anim.anim_chart_progress);
            ChapterReport chapterReport=albumList.get(position);
            // The score is turned into text and parsed back, so any score whose string form isn't
            // a float number throws and drops into the catch.
            float score = Float.parseFloat(String.valueOf(chapterReport.getScore()));

            int height = (int) Math.ceil(score);
            float percent = Float.parseFloat(String.valueOf(chapterReport.getScore()));
            int p = (int) Math.ceil(percent);

            // bar height: 2dp per percent, capped at 200dp
            if (height < 100) {
                // Example: a score of 30 gives 60 dp, and at density 3.0 a 180 px bar. Any score
                // of 100 or more is drawn at the 200 dp cap.
                height = height * 2;
                height = dpToPx(height);
                params.height = height;
            } else {
                params.height = dpToPx(200);
            }

            holder.comprehensive_skill_ll.setLayoutParams(params);
            holder.comprehensive_skill_ll.setGravity(Gravity.BOTTOM);
            holder.comprehensive_skill_ll.startAnimation(slide);
            // The text is the score's own string form plus "%", not the rounded height value.
            holder.comprehensive_skill_score_tv.setText(chapterReport.getScore() + "%");
            holder.comprehensive_skill_score_tv2.setText(chapterReport.getScore() + "%");

            holder.comprehensive_skill_score_tv2.startAnimation(slide);

            // Scores above 9 use the first label. A score of exactly 9, or lower, uses the second,
            // animated label.
            if (score > 9) {
                holder.comprehensive_skill_score_tv.setVisibility(View.VISIBLE);
                holder.comprehensive_skill_score_tv2.setVisibility(View.GONE);

            } else {
                holder.comprehensive_skill_score_tv.setVisibility(View.GONE);
                holder.comprehensive_skill_score_tv2.setVisibility(View.VISIBLE);
            }

            holder.comprehensive_skill_ll.setBackground(mContext.getResources().getDrawable(R.drawable.round_corner_chapter));


            // The name is read through a second list lookup. A null name shows as empty text
            // rather than throwing.
            holder.tv_skill.setText(albumList.get(position).getChapterName() != null ? albumList.get(position).getChapterName() : "");

        } catch (Exception ex) {
            ex.printStackTrace();
            // The catch empties all three labels and collapses the bar. The in-place height change
            // needs requestLayout to be applied.
            holder.comprehensive_skill_score_tv.setText("");
            holder.comprehensive_skill_score_tv2.setText("");
            holder.tv_skill.setText("");
            holder.comprehensive_skill_ll.getLayoutParams().height = 0;
            holder.comprehensive_skill_ll.requestLayout();
        }
    }


    public int dpToPx(int dp) {
        // Uses the current display density and rounds to whole pixels: 92 dp at density 2.0 is 184
        // px.
        return Math.round(dp * mContext.getResources().getDisplayMetrics().density);
    }

    @Override
    public int getItemCount() {
        // A null list is treated as zero rows.
        return albumList != null ? albumList.size() : 0;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_skill, comprehensive_skill_score_tv, comprehensive_skill_score_tv2, tv_sub;
        private LinearLayout lnr, comprehensive_skill_ll;

        public MyViewHolder(View view) {
            super(view);
            tv_skill = (TextView) view.findViewById(R.id.tv_skill);
            comprehensive_skill_score_tv = (TextView) view.findViewById(R.id.comprehensive_skill_score_tv);
            comprehensive_skill_score_tv2 = (TextView) view.findViewById(R.id.comprehensive_skill_score_tv2);
            tv_sub = (TextView) view.findViewById(R.id.tv_sub);
            comprehensive_skill_ll = (LinearLayout) view.findViewById(R.id.comprehensive_skill_ll);

            GenericFontManager.setFontFamily(mContext, comprehensive_skill_score_tv2, 3);
            GenericFontManager.setFontFamily(mContext, comprehensive_skill_score_tv, 3);
            GenericFontManager.setFontFamily(mContext, tv_skill, 2);
            // Setting the name label selected once per holder lets a marquee-ellipsized name
            // scroll, if the layout uses that mode. Nothing in the binds unsets it.
            tv_skill.setSelected(true);
        }
    }
}
