/*
 * Binds a list of per-subject progress records to vertical bar rows in a RecyclerView. Each row's
 * bar height is scaled from the record's score, its colour is picked from the subject name, and
 * the score is printed in one of two text views depending on its size. A tap on a row is passed to
 * the hosting context, cast to ChangeChapterComlete, along with the row position. The list given
 * to the constructor is held by reference and read on every bind and count.
 */
package com.Mivinex.india_new_jan_2019.snap;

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
import com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow.ChangeChapterComlete;
import com.Mivinex.indonesia.report.bean.mcqreport.SubjectWiseProgress;
import com.com.em.managers.GenericFontManager;

import java.util.List;

public class RevisedSubjectAdapter extends RecyclerView.Adapter<RevisedSubjectAdapter.MyViewHolder> {
    /**
     * Used to load animations, resources and fonts, to convert density, and as the click receiver,
     * so taps only reach something when it is an Activity that implements ChangeChapterComlete.
     */
    private Context mContext;
    List<SubjectWiseProgress> albumList;

    ChangeChapterComlete buttonListener;
    /**
     * Declared as an inner class so the constructor can read the adapter's mContext when it
     * applies the font.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_skill, comprehensive_skill_score_tv,comprehensive_skill_score_tv2, tv_sub;
        private LinearLayout comprehensive_skill_ll, lnr;
        private LinearLayout llComprehensiveSkill;
        private Drawable defaultBackground;

        public MyViewHolder(View view) {
            super(view);
            tv_skill =  view.findViewById(R.id.tv_skill);
            comprehensive_skill_score_tv =  view.findViewById(R.id.comprehensive_skill_score_tv);
            comprehensive_skill_score_tv2 =  view.findViewById(R.id.comprehensive_skill_score_tv2);
            tv_sub =  view.findViewById(R.id.tv_sub);
            comprehensive_skill_ll =  view.findViewById(R.id.comprehensive_skill_ll);
            llComprehensiveSkill =  view.findViewById(R.id.llComprehensiveSkill);
            // Captured once when the holder is created, before any bind replaces it, so a recycled
            // holder that last showed a coloured subject can be restored to the layout's own
            // background.
            defaultBackground = comprehensive_skill_ll.getBackground();
            GenericFontManager.setFontFamily(mContext,tv_skill,2);
        }
    }

    public RevisedSubjectAdapter(Context mContext, List<com.Mivinex.indonesia.report.bean.mcqreport.SubjectWiseProgress> albumList) {
        this.mContext = mContext;
        this.albumList = albumList;
        this.buttonListener = buttonListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_subject_report_sma, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Any failure while binding, such as a score that does not parse as a float, is caught and
        // printed, leaving the remaining views as a previous bind left them.
        try {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.comprehensive_skill_ll.getLayoutParams();
            final Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.anim_chart_progress);
            SubjectWiseProgress subjectWiseProgress = albumList.get(position);
            float syllabusProgress = Float.parseFloat(String.valueOf(subjectWiseProgress.getScore()));
            // The score is rounded up before scaling, so 37.2 becomes 38 and gives a bar of 76 dp.
            int syllabusProgress2 = (int) Math.ceil(syllabusProgress);
            float syllabuspr = (float) Math.ceil(Float.parseFloat(String.valueOf(subjectWiseProgress.getScore())));
            // Two dp per percentage point, capped at 200 dp for a score of 100 or more, so a score
            // of 150 also gives 200 dp.
            if (syllabusProgress2 < 100) {
                params.height = dpToPx(syllabusProgress2 * 2);
            } else {
                params.height = dpToPx(200);
            }
            holder.comprehensive_skill_ll.setLayoutParams(params);
            holder.comprehensive_skill_ll.setGravity(Gravity.BOTTOM);
            holder.comprehensive_skill_ll.startAnimation(animation);
            holder.comprehensive_skill_score_tv.setText(subjectWiseProgress.getScore() + "%");
            holder.comprehensive_skill_score_tv2.setText(subjectWiseProgress.getScore() + "%");

            holder.comprehensive_skill_score_tv2.startAnimation(animation);
            // Scores above 9 show only the first text view, and scores of 9 or less, e.g. 7.5,
            // show only the second. The test uses the unrounded value, so 9.4 takes the second
            // branch even though its bar is sized from 10.
            if (syllabusProgress > 9) {
                holder.comprehensive_skill_score_tv.setVisibility(View.VISIBLE);
                holder.comprehensive_skill_score_tv2.setVisibility(View.GONE);
            } else {
                holder.comprehensive_skill_score_tv.setVisibility(View.GONE);
                holder.comprehensive_skill_score_tv2.setVisibility(View.VISIBLE);
            }

            // Names are matched by substring, in order, so a name containing both "Phy" and "Chem"
            // gets the physics colour. A null name becomes empty and falls through to the default
            // background.
            String subjectName = subjectWiseProgress.getSubjectName() != null ? subjectWiseProgress.getSubjectName() : "";
            if (subjectName.contains("Phy")){
                holder.comprehensive_skill_ll.setBackground(mContext.getResources().getDrawable(R.drawable.round_corner_phy));
            }else if (subjectName.contains("Chem")){
                holder.comprehensive_skill_ll.setBackground(mContext.getResources().getDrawable(R.drawable.round_corner_che));
            }else if (subjectName.contains("Maths")){
                holder.comprehensive_skill_ll.setBackground(mContext.getResources().getDrawable(R.drawable.round_corner_math));
            }else {
                holder.comprehensive_skill_ll.setBackground(holder.defaultBackground);
            }
            holder.tv_skill.setText(albumList.get(position).getSubjectName() != null ? albumList.get(position).getSubjectName() : "");

            // The listener captures this bind's position and is replaced on every bind, so a
            // recycled holder reports the row it currently shows.
            holder.llComprehensiveSkill.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    try {
                        // Only an Activity context is cast. If it does not implement
                        // ChangeChapterComlete, the cast exception is caught and the tap does
                        // nothing.
                        if (mContext instanceof Activity) {
                            ((ChangeChapterComlete)mContext).onSubjectChange(position);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Multiplies by the display density and rounds to the nearest pixel, e.g. 76 dp at density
     * 2.75 gives 209 px.
     */
    public int dpToPx(int dp) {
        float density = mContext.getResources().getDisplayMetrics().density;
        return Math.round((float) dp * density);
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return albumList != null ? albumList.size() : 0;
    }
}
