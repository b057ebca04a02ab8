/*
 * Draws a vertical bar chart of chapter scores: each row is a bar whose height grows with the
 * ChapterReport score, plus a rounded percentage label and the chapter name. The bar and the
 * second label run the chart progress animation on every bind. Tapping the bar or the whole item
 * reports the row position to the hosting activity through ChangeConcept.onChapterChange. If any
 * bind step throws, the row is reset to empty text, a zero-height bar and no click action.
 */
package com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow;

import android.app.Activity;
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
import com.Mivinex.indonesia.report.bean.quickreport.ChapterReport;
import com.com.em.managers.GenericFontManager;

import java.util.List;

public class RevisedQuickChapterAdapter extends RecyclerView.Adapter<RevisedQuickChapterAdapter.MyViewHolder> {
    ChangeChapterComlete buttonListener;

    /**
     * Rows map one to one to this list by position; a null list yields zero rows.
     */
    List<ChapterReport> albumList;
    private Context mContext;


    public RevisedQuickChapterAdapter(Context mContext, List<ChapterReport> albumList) {
        this.mContext = mContext;
        this.albumList = albumList;

        buttonListener = buttonListener;

    }

    @Override
    public RevisedQuickChapterAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_subject_report_sma, parent, false);

        return new RevisedQuickChapterAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RevisedQuickChapterAdapter.MyViewHolder holder, final int position) {
        try {
            // The cast needs the bar's layout params to be LinearLayout params, otherwise it
            // throws and the catch below leaves the row blank.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.comprehensive_skill_ll.getLayoutParams();

            // A fresh Animation is loaded on each bind and shared by the bar and the second label,
            // so both start together.
            Animation anim = AnimationUtils.loadAnimation(mContext, R.anim.anim_chart_progress);


            ChapterReport chapterReport = albumList.get(position);


            // The score is turned into text and parsed as a float, so a value that does not read
            // as a number throws into the catch. ceil rounds up: 42.3 becomes 43, which gives an
            // 86dp bar and the label "43%".
            float f = Float.parseFloat(String.valueOf(chapterReport.getScore()));
            int ceil = (int) Math.ceil(f);
            Math.ceil(Float.parseFloat(String.valueOf(chapterReport.getScore())));

            // bar height is twice the percentage in dp, capped at 200dp
            if (ceil < 100) {
                layoutParams.height = dpToPx(ceil * 2);
            } else {
                // Any ceiling of 100 or more, including exactly 100, gives the full 200dp height.
                layoutParams.height = dpToPx(200);
            }
            holder.comprehensive_skill_ll.setLayoutParams(layoutParams);
            holder.comprehensive_skill_ll.setGravity(Gravity.BOTTOM);

            holder.comprehensive_skill_ll.startAnimation(anim);

            {
                holder.comprehensive_skill_score_tv.setText(ceil + "%");
                holder.comprehensive_skill_score_tv2.setText(ceil + "%");

                holder.comprehensive_skill_score_tv2.startAnimation(anim);
                // Decided on the unrounded score: 9.2 shows the first label with "10%", while 9.0
                // or below shows the second label instead.
                if (f > 9.0) {
                    holder.comprehensive_skill_score_tv.setVisibility(View.VISIBLE);
                    holder.comprehensive_skill_score_tv2.setVisibility(View.GONE);
                } else {
                    holder.comprehensive_skill_score_tv.setVisibility(View.GONE);
                    holder.comprehensive_skill_score_tv2.setVisibility(View.VISIBLE);
                }
            }
            holder.comprehensive_skill_ll.setBackground(mContext.getResources().getDrawable(R.drawable.round_corner_chapter));
            holder.tv_skill.setText(albumList.get(position).getChapterName() != null ? albumList.get(position).getChapterName() : "");

            // Clicks use the position captured at this bind. A non-Activity context does nothing;
            // an Activity that does not implement ChangeConcept throws ClassCastException, which
            // is printed and ignored.
            holder.comprehensive_skill_ll.setOnClickListener(v -> {
                try {
                    if (mContext instanceof Activity) {
                        ((ChangeConcept) mContext).onChapterChange(position);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            });

            // Gives the outer item the same callback as the bar, so tapping either view selects
            // the same chapter.
            holder.llComprehensiveSkill.setOnClickListener(v -> {
                try {
                    if (mContext instanceof Activity) {
                        ((ChangeConcept) mContext).onChapterChange(position);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            });
        } catch (Exception e) {
            // Resets every view this bind touches, so a recycled holder whose bind failed shows no
            // text, a zero-height bar and no click action instead of an earlier row's data. Plain
            // ViewGroup.LayoutParams works here even when the LinearLayout cast was what failed.
            e.printStackTrace();
            holder.tv_skill.setText("");
            holder.comprehensive_skill_score_tv.setText("");
            holder.comprehensive_skill_score_tv2.setText("");
            ViewGroup.LayoutParams barParams = holder.comprehensive_skill_ll.getLayoutParams();
            barParams.height = 0;
            holder.comprehensive_skill_ll.setLayoutParams(barParams);
            holder.comprehensive_skill_ll.setOnClickListener(null);
            holder.llComprehensiveSkill.setOnClickListener(null);
        }
    }

    /**
     * Multiplies dp by the screen density and rounds to the nearest pixel: 86dp at density 2.0
     * gives 172 pixels, and at 1.5 gives 129.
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
        private LinearLayout lnr;

        public MyViewHolder(View view) {
            super(view);
            tv_skill = view.findViewById(R.id.tv_skill);
            comprehensive_skill_score_tv = view.findViewById(R.id.comprehensive_skill_score_tv);
            comprehensive_skill_score_tv2 = view.findViewById(R.id.comprehensive_skill_score_tv2);
            tv_sub = (TextView) view.findViewById(R.id.tv_sub);
            comprehensive_skill_ll = view.findViewById(R.id.comprehensive_skill_ll);
            llComprehensiveSkill = view.findViewById(R.id.llComprehensiveSkill);
            GenericFontManager.setFontFamily(mContext, tv_skill, 3);
            GenericFontManager.setFontFamily(mContext, comprehensive_skill_score_tv, 3);
            GenericFontManager.setFontFamily(mContext, comprehensive_skill_score_tv2, 3);

        }
    }

}
