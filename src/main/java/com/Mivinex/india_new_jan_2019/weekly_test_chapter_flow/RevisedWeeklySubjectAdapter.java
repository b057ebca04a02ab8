/*
 * Binds SubjectWiseProgress items to RecyclerView rows, each showing a subject name and a score
 * bar coloured by subject, with a tap that reports the row position. MyViewHolder caches views and
 * the bar's original background once. onBindViewHolder sizes the bar from the score, chooses the
 * drawable from the name, wires the click listener, and picks which score label is visible. Unlike
 * the other subject adapter, a null name doesn't abort the bind. If a bind throws, the row is
 * collapsed, its labels are hidden and the tap is disabled.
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
import com.Mivinex.indonesia.report.bean.weeklyreport.SubjectWiseProgress;
import com.com.em.managers.GenericFontManager;

import java.util.List;

public class RevisedWeeklySubjectAdapter extends RecyclerView.Adapter<RevisedWeeklySubjectAdapter.MyViewHolder> {

    /**
     * The list is used as given. A position in it is what onSubjectChange receives.
     */
    List<SubjectWiseProgress> albumList;
    private Context mContext;

    public RevisedWeeklySubjectAdapter(Context mContext, List<SubjectWiseProgress> albumList) {
        this.mContext = mContext;
        this.albumList = albumList;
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
            // One Animation is loaded per bind and started on both the bar and the second score
            // label.
            Animation slide = AnimationUtils.loadAnimation(mContext, R.anim.anim_chart_progress);
            SubjectWiseProgress subjectWiseProgress = albumList.get(position);
            // The score is parsed from its string form, so text that isn't a float number throws
            // into the catch before any view changes.
            float score = Float.parseFloat(String.valueOf(subjectWiseProgress.getScore()));

            int height = (int) Math.ceil(score);
            float percent = Float.parseFloat(String.valueOf(subjectWiseProgress.getScore()));
            int p = (int) Math.ceil(percent);

            // bar height: 2dp per percent, capped at 200dp
            if (height < 100) {
                // Example: a score of 12 gives 24 dp, or 72 px at density 3.0. A score above 99
                // rounds up to 100 or more and is drawn at the 200 dp cap.
                height = height * 2;
                height = dpToPx(height);
                params.height = height;
            } else {
                params.height = dpToPx(200);
            }

            holder.comprehensive_skill_ll.setLayoutParams(params);
            holder.comprehensive_skill_ll.setGravity(Gravity.BOTTOM);
            holder.comprehensive_skill_ll.startAnimation(slide);
            // The labels show the score's own string form, which may differ from the parsed float
            // used for the height and the threshold.
            holder.comprehensive_skill_score_tv.setText(subjectWiseProgress.getScore() + "%");
            holder.comprehensive_skill_score_tv2.setText(subjectWiseProgress.getScore() + "%");
            holder.comprehensive_skill_score_tv2.startAnimation(slide);

            // Substring, case-sensitive matches, checked in this order. An unmatched name shows
            // the layout's default background. A null name is matched as empty text.
            holder.comprehensive_skill_ll.setBackground(holder.defaultBackground);
            String subjectName = subjectWiseProgress.getSubjectName() != null ? subjectWiseProgress.getSubjectName() : "";
            if (subjectName.contains("Phy")) {
                holder.comprehensive_skill_ll.setBackground(mContext.getResources().getDrawable(R.drawable.round_corner_phy));
            } else if (subjectName.contains("Chem")) {
                holder.comprehensive_skill_ll.setBackground(mContext.getResources().getDrawable(R.drawable.round_corner_che));
            } else if (subjectName.contains("Maths")) {
                holder.comprehensive_skill_ll.setBackground(mContext.getResources().getDrawable(R.drawable.round_corner_math));
            }

            // The name is read again from the list. A null name shows as empty text.
            holder.tv_skill.setText(albumList.get(position).getSubjectName() != null ? albumList.get(position).getSubjectName() : "");

            holder.llComprehensiveSkill.setOnClickListener(v -> {
                try {
                    // The hosting Activity must implement ChangeChapterComlete. If it doesn't, the
                    // cast throws and the exception is only printed. The position sent is the one
                    // from this bind.
                    if (mContext instanceof Activity)
                        ((ChangeChapterComlete) mContext).onSubjectChange(position);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            });
            // Visibility is chosen last, so it only changes on a bind that got this far. A score
            // of 9.5 shows the first label, and 9 or lower shows the animated second one.
            if (score > 9) {
                holder.comprehensive_skill_score_tv.setVisibility(View.VISIBLE);
                holder.comprehensive_skill_score_tv2.setVisibility(View.GONE);

            } else {
                holder.comprehensive_skill_score_tv.setVisibility(View.GONE);
                holder.comprehensive_skill_score_tv2.setVisibility(View.VISIBLE);
            }

        } catch (Exception ex) {
            ex.printStackTrace();
            holder.tv_skill.setText("");
            holder.llComprehensiveSkill.setOnClickListener(null);
            // Both labels are hidden rather than emptied, the listener is removed, and the bar is
            // collapsed in place, which needs requestLayout to be applied.
            holder.comprehensive_skill_score_tv.setVisibility(View.GONE);
            holder.comprehensive_skill_score_tv2.setVisibility(View.GONE);
            holder.comprehensive_skill_ll.getLayoutParams().height = 0;
            holder.comprehensive_skill_ll.requestLayout();
        }
    }

    public int dpToPx(int dp) {
        // Density-scaled and rounded to whole pixels: 146 dp at density 1.5 is 219 px.
        return Math.round(dp * mContext.getResources().getDisplayMetrics().density);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return albumList != null ? albumList.size() : 0;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_skill, comprehensive_skill_score_tv, comprehensive_skill_score_tv2, tv_sub;
        private LinearLayout llComprehensiveSkill, comprehensive_skill_ll;
        private Drawable defaultBackground;

        public MyViewHolder(View view) {
            super(view);
            tv_skill = (TextView) view.findViewById(R.id.tv_skill);
            comprehensive_skill_score_tv = (TextView) view.findViewById(R.id.comprehensive_skill_score_tv);
            comprehensive_skill_score_tv2 = (TextView) view.findViewById(R.id.comprehensive_skill_score_tv2);
            tv_sub = (TextView) view.findViewById(R.id.tv_sub);
            comprehensive_skill_ll = (LinearLayout) view.findViewById(R.id.comprehensive_skill_ll);
            // Taken before any bind alters it, so each bind can restore the layout's own
            // background when no subject matches.
            defaultBackground = comprehensive_skill_ll.getBackground();
            llComprehensiveSkill = (LinearLayout) view.findViewById(R.id.llComprehensiveSkill);

            GenericFontManager.setFontFamily(mContext, tv_skill, 2);
            GenericFontManager.setFontFamily(mContext, comprehensive_skill_score_tv, 3);
            GenericFontManager.setFontFamily(mContext, comprehensive_skill_score_tv2, 3);

        }
    }
}
