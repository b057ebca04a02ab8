/*
 * Draws one vertical bar per ChapterReport using the same scheme as the subject adapter. The score
 * sets a bar height capped at 100 dp, every bar gets the same average background, and the label
 * shows the chapter name. Rows have no click handling.
 */
package com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.R;
import com.Mivinex.indonesia.report.bean.quickreport.ChapterReport;

import java.util.List;

public class Revised_Quick_Chapter_Adapter extends RecyclerView.Adapter<Revised_Quick_Chapter_Adapter.MyViewHolder> {

    /**
     * May be null, in which case getItemCount reports 0.
     */
    List<ChapterReport> albumList;
    private Context mContext;

    public Revised_Quick_Chapter_Adapter(Context mContext, List<ChapterReport> albumList) {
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
        // Any parse or cast failure is printed, and the recycled row keeps what it showed before.
        try {

            LinearLayout.LayoutParams skillParams = (LinearLayout.LayoutParams) holder.comprehensive_skill_ll.getLayoutParams();

            // The score is rounded up before the cap is applied: 99.1 becomes 100 dp, as does any
            // score of 100 or more.
            float f = Float.parseFloat(String.valueOf(albumList.get(position).getScore()));
            int s = (int) Math.ceil(f);
            if (s < 100) {
                skillParams.height = dpToPx(s);
            } else {
                skillParams.height = dpToPx(100);
            }
            holder.comprehensive_skill_ll.setLayoutParams(skillParams);
            holder.comprehensive_skill_ll.setGravity(Gravity.BOTTOM);

            // The background is the same for every score.
            holder.comprehensive_skill_ll.setBackground(mContext.getResources().getDrawable(R.drawable.round_corner_entry_average));
            // A null chapter name shows as empty text.
            holder.tv_skill.setText(albumList.get(position).getChapterName() != null ? albumList.get(position).getChapterName() : "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses mContext's display density and rounds: 50 dp at density 3.0 gives 150 px.
     */
    public int dpToPx(int dp) {
        return Math.round(dp * mContext.getResources().getDisplayMetrics().density);
    }

    @Override
    public int getItemCount() {
        return albumList != null ? albumList.size() : 0;
    }

    /**
     * Looks up the row views once per holder; bind uses only tv_skill and comprehensive_skill_ll.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_skill, tv_sub, comprehensive_skill_score_tv;
        private LinearLayout comprehensive_skill_ll;

        public MyViewHolder(View view) {
            super(view);
            tv_skill = (TextView) view.findViewById(R.id.tv_skill);
            comprehensive_skill_score_tv = (TextView) view.findViewById(R.id.comprehensive_skill_score_tv);
            tv_sub = (TextView) view.findViewById(R.id.tv_sub);
            comprehensive_skill_ll = (LinearLayout) view.findViewById(R.id.comprehensive_skill_ll);
        }
    }
}
