/*
 * Binds SubjectWiseProgress items to RecyclerView rows, each with a subject name, a score bar
 * coloured by subject, and a tap that reports the row's position. onCreateViewHolder inflates the
 * row, and MyViewHolder caches its views plus the bar's original background. onBindViewHolder
 * sizes the bar from the score, picks a drawable from the subject name, and sets a click listener
 * that calls back into the hosting Activity through ChangeChapterComlete. A bind that throws
 * clears the labels, the background and the listener.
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

public class RevisedWeeklyReportSubjectAdapter extends RecyclerView.Adapter<RevisedWeeklyReportSubjectAdapter.MyViewHolder> {

    ChangeChapterComlete buttonListener;
    /**
     * The list is held as given. Positions in it are the positions reported to onSubjectChange.
     */
    List<SubjectWiseProgress> albumList;
    private Context mContext;

    public RevisedWeeklyReportSubjectAdapter(Context mContext,
                              List<SubjectWiseProgress> albumList) {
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
            // A new Animation is loaded on each bind and started on both the bar and the second
            // score label.
            Animation slide = AnimationUtils.loadAnimation(mContext, R.anim.anim_chart_progress);
            SubjectWiseProgress subjectWiseProgress=albumList.get(position);
            // Parsing the score's string form means any value whose text isn't a float number
            // throws and lands in the catch.
            float score = Float.parseFloat(String.valueOf(subjectWiseProgress.getScore()));

            int height = (int) Math.ceil(score);
            float percent = Float.parseFloat(String.valueOf(subjectWiseProgress.getScore()));
            int p = (int) Math.ceil(percent);

            // bar height: 2dp per percent, capped at 200dp
            if (height < 100) {
                // Example: a score of 72.5 rounds up to 73, which gives 146 dp, or 219 px at
                // density 1.5. A score of 100 or more takes the 200 dp cap.
                height = height * 2;
                height = dpToPx(height);
                params.height = height;
            } else {
                params.height = dpToPx(200);
            }

            holder.comprehensive_skill_ll.setLayoutParams(params);
            holder.comprehensive_skill_ll.setGravity(Gravity.BOTTOM);
            holder.comprehensive_skill_ll.startAnimation(slide);
            // The parsed float is printed here, so an integer-looking score such as 45 shows as
            // "45.0%".
            holder.comprehensive_skill_score_tv.setText(score + "%");
            holder.comprehensive_skill_score_tv2.setText(score + "%");

            holder.comprehensive_skill_score_tv2.startAnimation(slide);

            // A score above 9 shows the first label. A score of 9 or less shows the second,
            // animated one.
            if (score > 9) {
                holder.comprehensive_skill_score_tv.setVisibility(View.VISIBLE);
                holder.comprehensive_skill_score_tv2.setVisibility(View.GONE);

            } else {
                holder.comprehensive_skill_score_tv.setVisibility(View.GONE);
                holder.comprehensive_skill_score_tv2.setVisibility(View.VISIBLE);
            }

            // Matching is by substring, case-sensitive, in this order, so a name holding both
            // "Phy" and "Chem" gets the physics drawable. A name matching none shows the layout's
            // default background. A null name throws here, so the label and click listener below
            // are not set.
            holder.comprehensive_skill_ll.setBackground(holder.defaultBackground);
            if (subjectWiseProgress.getSubjectName().contains("Phy")) {
                holder.comprehensive_skill_ll.setBackground(mContext.getResources().getDrawable(R.drawable.round_corner_phy));
            } else if (subjectWiseProgress.getSubjectName().contains("Chem")) {
                holder.comprehensive_skill_ll.setBackground(mContext.getResources().getDrawable(R.drawable.round_corner_che));
            } else if (subjectWiseProgress.getSubjectName().contains("Maths")) {
                holder.comprehensive_skill_ll.setBackground(mContext.getResources().getDrawable(R.drawable.round_corner_math));
            }

            holder.tv_skill.setText(albumList.get(position).getSubjectName()!= null ? albumList.get(position).getSubjectName(): "");
            holder.llComprehensiveSkill.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view)
                {
                    try
                    {
                        // The host is reached through the Context: it must be an Activity that
                        // implements ChangeChapterComlete. Any other Activity makes the cast
                        // throw, which the catch only prints. The reported position is the one
                        // given to this bind.
                        if (mContext instanceof Activity)
                            ((ChangeChapterComlete)mContext).onSubjectChange(position);
                    }catch (Exception ex)
                    {
                        ex.printStackTrace();
                    }
                }
            });

        } catch (Exception ex) {
            ex.printStackTrace();
            holder.tv_skill.setText("");
            holder.comprehensive_skill_score_tv.setText("");
            holder.comprehensive_skill_score_tv2.setText("");
            // The catch drops the background and the listener so a recycled row neither shows an
            // earlier subject's colour nor reports its old position. The bar height is left
            // unchanged.
            holder.comprehensive_skill_ll.setBackground(null);
            holder.llComprehensiveSkill.setOnClickListener(null);
        }
    }

    public int dpToPx(int dp) {
        // Multiplies dp by the display density and rounds: 200 dp at density 2.0 is 400 px.
        return Math.round(dp * mContext.getResources().getDisplayMetrics().density);
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so onBindViewHolder is never reached.
        return albumList != null ? albumList.size() : 0;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_skill, comprehensive_skill_score_tv, comprehensive_skill_score_tv2, tv_sub;
        private LinearLayout llComprehensiveSkill,comprehensive_skill_ll;
        private Drawable defaultBackground;

        public MyViewHolder(View view) {
            super(view);
            tv_skill = (TextView) view.findViewById(R.id.tv_skill);
            comprehensive_skill_score_tv = (TextView) view.findViewById(R.id.comprehensive_skill_score_tv);
            comprehensive_skill_score_tv2 = (TextView) view.findViewById(R.id.comprehensive_skill_score_tv2);
            tv_sub = (TextView) view.findViewById(R.id.tv_sub);
            comprehensive_skill_ll = (LinearLayout) view.findViewById(R.id.comprehensive_skill_ll);
            // The original background is captured before any bind changes it, so every bind can
            // restore the layout's own drawable for unmatched names.
            defaultBackground = comprehensive_skill_ll.getBackground();
            llComprehensiveSkill = (LinearLayout) view.findViewById(R.id.llComprehensiveSkill);

            GenericFontManager.setFontFamily(mContext, comprehensive_skill_score_tv, 3);
            GenericFontManager.setFontFamily(mContext, comprehensive_skill_score_tv2, 3);
            // The score labels share one font setting and the name label another.
            GenericFontManager.setFontFamily(mContext, tv_skill, 2);
        }
    }
}
