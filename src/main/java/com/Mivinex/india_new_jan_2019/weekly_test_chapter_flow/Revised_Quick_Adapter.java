/*
 * Shows one vertical bar per SubjectWiseProgress. The bar's height follows the subject's score,
 * capped at 100 dp, and its background depends on whether the score is above 60. Tapping a bar
 * passes the row position to the hosting Activity through the ChangeChapterComlete interface.
 * dpToPx converts the capped score to pixels using the density of the stored context.
 */
package com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.R;
import com.Mivinex.indonesia.report.bean.quickreport.SubjectWiseProgress;

import java.util.List;

public class Revised_Quick_Adapter extends RecyclerView.Adapter<Revised_Quick_Adapter.MyViewHolder> {

    /**
     * May be null, in which case getItemCount reports 0.
     */
    List<SubjectWiseProgress> albumList;
    ChangeChapterComlete buttonListener;
    /**
     * Also the click target: it must be an Activity that implements ChangeChapterComlete for taps
     * to reach onSubjectChange.
     */
    private Context mContext;

    public Revised_Quick_Adapter(Context mContext, List<SubjectWiseProgress> albumList) {
        this.mContext = mContext;
        this.albumList = albumList;
        buttonListener = buttonListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_weekly_report_sma, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // A parse or cast failure skips the rest of this bind. The recycled row then keeps the
        // size, background, text and listener from the item it showed before.
        try {
            LinearLayout.LayoutParams skillParams = (LinearLayout.LayoutParams) holder.comprehensive_skill_ll.getLayoutParams();

            // The score goes through String.valueOf and Float.parseFloat, is rounded up, then
            // capped. For example, 72.3 becomes 73 dp and 150 becomes 100 dp; at density 2.0, 73
            // dp is 146 px.
            float progress = Float.parseFloat(String.valueOf(albumList.get(position).getScore()));
            int s = (int) Math.ceil(progress);
            if (s < 100) {
                skillParams.height = dpToPx(s);
            } else {
                skillParams.height = dpToPx(100);
            }
            holder.comprehensive_skill_ll.setLayoutParams(skillParams);
            holder.comprehensive_skill_ll.setGravity(Gravity.BOTTOM);

            // The color test uses the unrounded score. A score of 60.0 (a 60 dp bar) gets the poor
            // background, and 60.4 (a 61 dp bar) gets the average one.
            if (progress > 60) {
                holder.comprehensive_skill_ll.setBackground(mContext.getResources().getDrawable(R.drawable.round_corner_entry_average));
            } else {
                holder.comprehensive_skill_ll.setBackground(mContext.getResources().getDrawable(R.drawable.round_corner_entry_poor));
            }

            holder.tv_skill.setText(albumList.get(position).getSubjectName() != null ? albumList.get(position).getSubjectName() : "");
            // position is captured at bind time, so a tap reports the index this row had when it
            // was last bound. An Activity context that does not implement the interface throws
            // ClassCastException, which the inner catch prints.
            holder.comprehensive_skill_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if(mContext instanceof Activity)
                        {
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
     * Rounds to the nearest pixel: 10 dp at density 1.5 gives 15 px.
     */
    public int dpToPx(int dp) {
        return Math.round(dp * mContext.getResources().getDisplayMetrics().density);
    }

    @Override
    public int getItemCount() {
        return albumList != null ? albumList.size() : 0;
    }

    /**
     * onBindViewHolder reads only tv_skill and comprehensive_skill_ll.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_skill, tv_sub, comprehensive_skill_score_tv;
        private LinearLayout comprehensive_skill_ll, lnr;

        public MyViewHolder(View view) {
            super(view);
            tv_skill = (TextView) view.findViewById(R.id.tv_skill);
            comprehensive_skill_score_tv = (TextView) view.findViewById(R.id.comprehensive_skill_score_tv);
            tv_sub = (TextView) view.findViewById(R.id.tv_sub);
            comprehensive_skill_ll = (LinearLayout) view.findViewById(R.id.comprehensive_skill_ll);
        }
    }
}
