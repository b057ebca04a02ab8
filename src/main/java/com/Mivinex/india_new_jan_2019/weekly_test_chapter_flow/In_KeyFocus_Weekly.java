/*
 * Binds one KeyFocusArea per row: its subject name, its performance shown rounded up, its target
 * score as text, and a progress bar scaled against the target. Each view holder looks up its views
 * and sets their fonts once, when it is created. onBindViewHolder only fills in values. All
 * parsing happens inside one try block. A value that can't be parsed stops the binding of that row
 * and leaves whatever was already set. The performance string is parsed twice in two ways, so the
 * number shown and the number used for the bar can differ.
 */
package com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.R;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;

import java.util.ArrayList;

public class In_KeyFocus_Weekly extends RecyclerView.Adapter<In_KeyFocus_Weekly.MyViewHolder> {

    private Context mContext;
    private ArrayList<KeyFocusArea> albumList;


    /**
     * Declared as a non-static inner class so the constructor can reach the adapter's mContext
     * when setting fonts.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView txt_chapter_name, txt_diffre, txt_my_progress_val, txt_avg_val, txt_msg, tvTargetScore;
        ProgressBar progress_your_score;
        LinearLayout linmain;

        public MyViewHolder(View view) {
            super(view);
            txt_chapter_name = (TextView) view.findViewById(R.id.txt_chapter_name);
            txt_my_progress_val = (TextView) view.findViewById(R.id.txt_my_progress_val);
            progress_your_score = (ProgressBar) view.findViewById(R.id.progress_your_score);
            txt_diffre = (TextView) view.findViewById(R.id.txt_diffre);
            txt_avg_val = (TextView) view.findViewById(R.id.txt_avg_val);
            txt_msg = (TextView) view.findViewById(R.id.txt_msg);
            tvTargetScore = (TextView) view.findViewById(R.id.tv_target_score);
            linmain = (LinearLayout) view.findViewById(R.id.linmain);
            // Fonts are applied here rather than in onBindViewHolder, so a recycled holder keeps
            // them without reapplying them on each bind.
            GenericFontManager.setFontFamily(mContext,txt_chapter_name,1);
            GenericFontManager.setFontFamily(mContext,txt_diffre,1);
            GenericFontManager.setFontFamily(mContext,txt_my_progress_val,3);
            GenericFontManager.setFontFamily(mContext,txt_avg_val,3);
            GenericFontManager.setFontFamily(mContext,tvTargetScore,3);
            GenericFontManager.setFontFamily(mContext,txt_msg,3);


        }
    }


    public In_KeyFocus_Weekly(Context mContext, ArrayList<KeyFocusArea> albumList) {
        this.mContext = mContext;
        this.albumList = albumList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.weekly_focus_area, parent, false);

        return new MyViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // These labels are set before the try block, so they appear even if parsing the row's data
        // throws.
        holder.tvTargetScore.setText(Constants.target_score);
        holder.txt_msg.setText(Constants.yourScore);
        try {
            KeyFocusArea model_ = albumList.get(position);
            // A null subject name leaves the text view unchanged, and on a recycled holder that is
            // the text from the row it showed before.
            if (model_.getSubjectName() != null) {
                holder.txt_chapter_name.setText(model_.getSubjectName());
            }
            int update_=0;
            if(model_.getPerformancePercentage()!=null&&!model_.getPerformancePercentage().equalsIgnoreCase("")){

                // Rounds up, so "72.3" shows as 73. A non-numeric string throws
                // NumberFormatException, which the outer catch takes, and the rest of the row is
                // skipped.
                update_ = (int) Math.ceil(Float.parseFloat(model_.getPerformancePercentage()));
            }else{
                update_=0;

            }
            holder.txt_my_progress_val.setText(update_+"");

            // A null target score is shown as empty text.
            holder.txt_avg_val.setText(model_.getTargetScore() != null ? model_.getTargetScore() : "");
            // This value feeds the bar, not the label. Integer parsing is tried first, and on a
            // decimal string such as "72.5" it falls back to truncation and gives 72, while the
            // label above shows 73.
            int performance_percentage = 0;
            if (model_.getPerformancePercentage() != null && !model_.getPerformancePercentage().equalsIgnoreCase("")) {
                try {
                    performance_percentage = Integer.parseInt(model_.getPerformancePercentage());

                } catch (Exception e) {
                    e.printStackTrace();
                    performance_percentage = Double.valueOf(model_.getPerformancePercentage()).intValue();

                }
            }
            // The target is parsed the same way, so "80.9" becomes 80. A null or empty target
            // stays 0, and the score below then gives an empty bar.
            int targetScore = 0;
            if (model_.getTargetScore() != null && !model_.getTargetScore().equalsIgnoreCase("")) {
                try {
                    targetScore = Integer.parseInt(model_.getTargetScore());

                }
                catch (Exception e){
                    e.printStackTrace();
                    targetScore = Double.valueOf(model_.getTargetScore()).intValue();
                }
            }
            // progress is the performance as a share of the target score
            int score = targetScore != 0 ? (int) (((float) performance_percentage / targetScore) * 100) : 0;

            // With performance 60 and target 80 the bar gets 75. A missing or zero target leaves
            // the bar empty.
            holder.progress_your_score.setProgress(score);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // albumList must be non-null, because its size is read directly.
        return albumList.size();
    }
}
