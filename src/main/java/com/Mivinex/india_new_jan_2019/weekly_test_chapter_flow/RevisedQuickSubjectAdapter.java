/*
 * Draws a per-subject bar chart with the same item layout as RevisedQuickChapterAdapter. Each
 * bar's height and percentage label come from a SubjectWiseProgress score, and its color comes
 * from matching text in the subject name. Tapping the item reports its position to the hosting
 * activity through ChangeChapterComlete.onSubjectChange. The holder remembers the bar's inflated
 * background so each bind can restore it before applying a subject color. Exceptions during a bind
 * are printed and the rest of that bind is skipped.
 */
package com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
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
import com.Mivinex.indonesia.report.bean.quickreport.SubjectWiseProgress;
import com.com.em.managers.GenericFontManager;

import java.util.List;

public class RevisedQuickSubjectAdapter extends RecyclerView.Adapter<RevisedQuickSubjectAdapter.MyViewHolder> {
    ChangeChapterComlete buttonListener;

    /**
     * A null list gives zero rows; otherwise rows map one to one to entries by position.
     */
    List<SubjectWiseProgress> albumList;
    private Context mContext;


    public RevisedQuickSubjectAdapter(Context mContext, List<SubjectWiseProgress> albumList) {
        this.mContext = mContext;
        this.albumList = albumList;

        buttonListener = buttonListener;

    }

    @Override
    public RevisedQuickSubjectAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_subject_report_sma, parent, false);

        return new RevisedQuickSubjectAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RevisedQuickSubjectAdapter.MyViewHolder holder, final int position) {
        try {
            // Requires the bar's layout params to be LinearLayout params; a failed cast ends the
            // bind in the catch.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.comprehensive_skill_ll.getLayoutParams();

            Animation anim = AnimationUtils.loadAnimation(mContext, R.anim.anim_chart_progress);


            SubjectWiseProgress progress = albumList.get(position);

            // Uses the same scaling as the chapter chart: score 57.1 rounds up to 58, giving a
            // 116dp bar labelled "58%". A score that does not parse as a float throws and ends the
            // bind.
            float f = Float.parseFloat(String.valueOf(progress.getScore()));
            int ceil = (int) Math.ceil(f);
            Math.ceil(Float.parseFloat(String.valueOf(progress.getScore())));

            // bar height is twice the percentage in dp, capped at 200dp
            if (ceil < 100) {
                layoutParams.height = dpToPx(ceil * 2);
            } else {
                layoutParams.height = dpToPx(200);
            }
            holder.comprehensive_skill_ll.setLayoutParams(layoutParams);
            holder.comprehensive_skill_ll.setGravity(Gravity.BOTTOM);

            holder.comprehensive_skill_ll.startAnimation(anim);

            {
                holder.comprehensive_skill_score_tv.setText(ceil + "%");
                holder.comprehensive_skill_score_tv2.setText(ceil + "%");

                holder.comprehensive_skill_score_tv2.startAnimation(anim);
                // Decided on the unrounded score, so exactly 9.0 shows the second label and 9.01
                // the first, and both read the ceiled value.
                if (f > 9.0) {
                    holder.comprehensive_skill_score_tv.setVisibility(View.VISIBLE);
                    holder.comprehensive_skill_score_tv2.setVisibility(View.GONE);
                } else {
                    holder.comprehensive_skill_score_tv.setVisibility(View.GONE);
                    holder.comprehensive_skill_score_tv2.setVisibility(View.VISIBLE);
                }
            }
            // Restoring the inflated background first keeps a recycled holder from showing the
            // previous subject's color when this subject matches none of the names.
            holder.comprehensive_skill_ll.setBackground(holder.defaultBackground);
            if (progress.getSubjectName() != null) {
                // Matching is case-sensitive and by substring, and the first match wins, checked
                // in the order Phy, Chem, Maths. "Mathematics" matches none of them. A null name
                // or a name with no match shows the layout's default background.
                if (progress.getSubjectName().contains("Phy")) {
                    holder.comprehensive_skill_ll.setBackground(mContext.getResources().getDrawable(R.drawable.round_corner_phy));
                } else if (progress.getSubjectName().contains("Chem")) {
                    holder.comprehensive_skill_ll.setBackground(mContext.getResources().getDrawable(R.drawable.round_corner_che));
                } else if (progress.getSubjectName().contains("Maths")) {
                    holder.comprehensive_skill_ll.setBackground(mContext.getResources().getDrawable(R.drawable.round_corner_math));
                }
            }
            holder.tv_skill.setText(albumList.get(position).getSubjectName() != null ? albumList.get(position).getSubjectName() : "");


            // Only the outer item is clickable here, using the position captured at this bind. A
            // non-Activity context is ignored; an Activity lacking ChangeChapterComlete throws
            // ClassCastException, which is printed.
            holder.llComprehensiveSkill.setOnClickListener(v -> {
                try {
                    if (mContext instanceof Activity) {
                        ((ChangeChapterComlete) mContext).onSubjectChange(position);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            });
        } catch (Exception e) {
            // Unlike the chapter adapter, no views are reset here, so a failed bind leaves the
            // recycled row showing whatever it last displayed.
            e.printStackTrace();
        }
    }

    /**
     * Multiplies dp by the screen density and rounds to the nearest pixel; at density 3.0 the full
     * 200dp bar is 600 pixels.
     */
    public int dpToPx(int dp) {
        float density = mContext.getResources().getDisplayMetrics().density;
        return Math.round((float) dp * density);
    }


    @Override
    public int getItemCount() {
        return albumList != null ? albumList.size() : 0;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_skill;
        private TextView comprehensive_skill_score_tv;
        private TextView comprehensive_skill_score_tv2;

        private TextView tv_sub;
        private LinearLayout comprehensive_skill_ll;
        private LinearLayout llComprehensiveSkill;
        private Drawable defaultBackground;

        public MyViewHolder(View view) {
            super(view);
            tv_skill = view.findViewById(R.id.tv_skill);
            comprehensive_skill_score_tv = view.findViewById(R.id.comprehensive_skill_score_tv);
            comprehensive_skill_score_tv2 = view.findViewById(R.id.comprehensive_skill_score_tv2);
            tv_sub = (TextView) view.findViewById(R.id.tv_sub);
            comprehensive_skill_ll = view.findViewById(R.id.comprehensive_skill_ll);
            // Read right after the lookup and before any bind can replace it, so it holds the
            // background from the layout file.
            defaultBackground = comprehensive_skill_ll.getBackground();
            llComprehensiveSkill = view.findViewById(R.id.llComprehensiveSkill);
            GenericFontManager.setFontFamily(mContext, tv_skill, 3);
            GenericFontManager.setFontFamily(mContext, comprehensive_skill_score_tv, 3);
            GenericFontManager.setFontFamily(mContext, comprehensive_skill_score_tv2, 3);

        }
    }

}
