/*
 * Shows each QuestionWiseAnalysi item as a row with a bar whose height follows the share of
 * correct answers, and with the title and "correct/total" text beside it. The adapter keeps the
 * context and list passed to its constructor. Holders use that context for fonts, and bind
 * converts the percentage through dpToPx.
 */
package com.Mivinex.india_new_jan_2019.snap.entrytest;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.R;
import com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow.QuestionWiseAnalysi;
import com.com.em.managers.GenericFontManager;

import java.util.List;

public class EntryScoreAdapter extends RecyclerView.Adapter<EntryScoreAdapter.MyViewHolder> {

    private Context mContext;
    private List<QuestionWiseAnalysi> albumList;
    /**
     * This is a non-static inner class because the constructor needs the adapter's mContext to set
     * fonts.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_skill,comprehensive_skill_score_tv,tv_sub;
        private LinearLayout comprehensive_skill_ll;

        public MyViewHolder(View view) {
            super(view);
            tv_skill = (TextView) view.findViewById(R.id.tv_skill);
            comprehensive_skill_score_tv = (TextView) view.findViewById(R.id.comprehensive_skill_score_tv);
            tv_sub = (TextView) view.findViewById(R.id.tv_sub);
            comprehensive_skill_ll = (LinearLayout) view.findViewById(R.id.comprehensive_skill_ll);
            GenericFontManager.setFontFamily(mContext,comprehensive_skill_score_tv,3);
            GenericFontManager.setFontFamily(mContext,tv_sub,3);
            GenericFontManager.setFontFamily(mContext,tv_skill,2);

        }
    }


    public EntryScoreAdapter(Context mContext, List<QuestionWiseAnalysi> albumList) {
        this.mContext = mContext;
        this.albumList = albumList;
    }

    @Override
    public EntryScoreAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_entry_score_item, parent, false);
        return new EntryScoreAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final EntryScoreAdapter.MyViewHolder holder, final int position) {
        try {

            // The row's own LayoutParams object is changed and then set again, so every bind
            // overwrites the height left by a recycled row.
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) holder.comprehensive_skill_ll.getLayoutParams();

            String str_right = albumList.get(position).getCorrectQuestion();
            String str_total = albumList.get(position).getTotalQuestion();
            int right = 0;
            int total = 0;
            int percentage = 0;
            if(str_right!=null && str_right.length()>0){
                right = Integer.parseInt(str_right);
            }
            if(str_total!=null && str_total.length()>0){
                total = Integer.parseInt(str_total);
            }
            // Integer division truncates, so 2 of 3 gives 66. A total of 0 gives 0. Non-numeric text
            // throws, and the catch then leaves a recycled row showing its previous values.
            percentage = (total > 0) ? right*100 / total : 0;
            // The floor of 1 keeps a visible 1dp bar when no answers are correct or the total is
            // zero.
            if(percentage<1){
                percentage = 1;
            }
            // Because percentage is already an int, round equals percentage. Heights are capped at
            // 100dp, so 5 of 4 gives 125 and is drawn as 100dp.
            int round = (int) Math.ceil(Float.parseFloat(String.valueOf(percentage)));
            if(round < 100) {
                lp.height = dpToPx(percentage);
            }else{
                lp.height = dpToPx(100);
            }
            holder.comprehensive_skill_ll.setLayoutParams(lp);
            holder.comprehensive_skill_ll.setGravity(Gravity.BOTTOM);
            // Exactly 60 percent gets the poor drawable; only values above 60 get the average one.
            if(percentage > 60){
                holder.comprehensive_skill_ll.setBackground(mContext.getResources().getDrawable(R.drawable.round_corner_entry_average));
            }else{
                holder.comprehensive_skill_ll.setBackground(mContext.getResources().getDrawable(R.drawable.round_corner_entry_poor));
            }
            holder.tv_skill.setText((albumList.get(position).getTitle()!=null)?albumList.get(position).getTitle():"");
            holder.comprehensive_skill_score_tv.setText((albumList.get(position).getCorrectQuestion()!=null)?albumList.get(position).getCorrectQuestion():"");
            // The total is shown with a slash prefix, so correct "3" and total "5" read as "3" and
            // "/5".
            holder.tv_sub.setText((albumList.get(position).getTotalQuestion()!=null)?"/"+albumList.get(position).getTotalQuestion():"");

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * With a density of 2.0, 50dp becomes 100px, and Math.round handles fractional densities.
     */
    public int dpToPx(int dp) {
        float density = mContext.getResources().getDisplayMetrics().density;
        return Math.round((float) dp * density);
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of throwing.
        return (albumList != null) ? albumList.size() : 0;
    }
}
