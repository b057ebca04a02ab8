/*
 * Binds ChapterReport items to RecyclerView rows, each showing a chapter name and a vertical bar
 * whose height follows the chapter's score. onCreateViewHolder inflates the row, MyViewHolder
 * finds its views and sets fonts once per holder, and onBindViewHolder fills those views for a
 * position from the list and the adapter's Context. If a bind throws, the row is reset so a
 * recycled row doesn't keep an earlier item's values.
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

public class RevisedWeeklyChapterAdapter extends RecyclerView.Adapter<RevisedWeeklyChapterAdapter.MyViewHolder> {

    ChangeChapterComlete buttonListener;
    List<ChapterReport> albumList;
    private Context mContext;

    public RevisedWeeklyChapterAdapter(Context mContext, List<ChapterReport> albumList) {
        this.mContext = mContext;
        this.albumList = albumList;
        this.buttonListener = buttonListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_subject_report_sma, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        try {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.comprehensive_skill_ll.getLayoutParams();
            // A new Animation is loaded on each bind, and the same instance is started on both the
            // bar and the second score label.
            Animation slide = AnimationUtils.loadAnimation(mContext, R.anim.anim_chart_progress);
            ChapterReport chapterReport = albumList.get(position);
            // The name is set before the score is parsed, so it stays visible even when a later
            // step throws and the catch clears the rest.
            holder.tv_skill.setText(albumList.get(position).getChapterName() != null ? albumList.get(position).getChapterName() : "");
            // A score whose text form doesn't parse as a float throws NumberFormatException here,
            // before the bar or score labels are touched.
            float score = Float.parseFloat(String.valueOf(chapterReport.getScore()));

            int height = (int) Math.ceil(score);
            float percent = Float.parseFloat(String.valueOf(chapterReport.getScore()));
            int p = (int) Math.ceil(percent);

            // bar height: 2dp per percent, capped at 200dp
            if (height < 100) {
                // Example: a score of 45.2 rounds up to 46, which gives 92 dp, or a 184 px bar at
                // density 2.0. A score of 99.1 rounds up to 100 and takes the cap branch.
                height = height * 2;
                height = dpToPx(height);
                params.height = height;
            } else {
                params.height = dpToPx(200);
            }

            holder.comprehensive_skill_ll.setLayoutParams(params);
            holder.comprehensive_skill_ll.setGravity(Gravity.BOTTOM);
            holder.comprehensive_skill_ll.startAnimation(slide);

            // Both labels get the same text, built from the score's own string form. Which one is
            // visible is decided below.
            holder.comprehensive_skill_score_tv.setText(chapterReport.getScore() + "%");
            holder.comprehensive_skill_score_tv2.setText(chapterReport.getScore() + "%");

            holder.comprehensive_skill_score_tv2.startAnimation(slide);


            holder.comprehensive_skill_ll.setBackground(mContext.getResources().getDrawable(R.drawable.round_corner_chapter));


            // The comparison is on the float, so 9.5 shows the first label. A score of 9 or less
            // shows the second label, which is the one animated with the bar.
            if (score > 9) {
                holder.comprehensive_skill_score_tv.setVisibility(View.VISIBLE);
                holder.comprehensive_skill_score_tv2.setVisibility(View.GONE);

            } else {
                holder.comprehensive_skill_score_tv.setVisibility(View.GONE);
                holder.comprehensive_skill_score_tv2.setVisibility(View.VISIBLE);
            }

        } catch (Exception ex) {
            ex.printStackTrace();
            // The height is changed in place rather than through setLayoutParams, so requestLayout
            // is needed for it to take effect. Label visibility is left as the last successful
            // bind set it.
            holder.comprehensive_skill_score_tv.setText("");
            holder.comprehensive_skill_score_tv2.setText("");
            holder.comprehensive_skill_ll.getLayoutParams().height = 0;
            holder.comprehensive_skill_ll.requestLayout();
        }
    }


    /**
     * Scales dp by the display density and rounds to the nearest pixel. For example, 200 dp at
     * density 1.5 is 300 px.
     */
    public int dpToPx(int dp) {
        return Math.round(dp * mContext.getResources().getDisplayMetrics().density);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is ever bound.
        return albumList != null ? albumList.size() : 0;
    }

    /**
     * The holder is an inner class so its constructor can reach the adapter's Context for fonts.
     */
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

            GenericFontManager.setFontFamily(mContext, comprehensive_skill_score_tv, 3);
            GenericFontManager.setFontFamily(mContext, comprehensive_skill_score_tv2, 3);
            GenericFontManager.setFontFamily(mContext, tv_skill, 2);
        }
    }
}
