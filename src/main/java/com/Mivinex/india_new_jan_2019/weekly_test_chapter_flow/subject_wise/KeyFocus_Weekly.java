/*
 * RecyclerView adapter that fills one weekly_focus_area row per KeyFocusArea_ entry. A row shows
 * the chapter name, two fixed labels from Constants, the getYourScore value rounded up, the target
 * as text, and a progress bar set to the score as a percentage of the target. Each holder sets its
 * fonts once, when created, through GenericFontManager with the adapter's context. Binding sits
 * inside a catch-all, so a row with bad data is logged and left partly filled instead of crashing
 * the list.
 */
package com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow.subject_wise;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.R;
import com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow.model.KeyFocusArea_;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;

import java.util.ArrayList;

public class KeyFocus_Weekly extends RecyclerView.Adapter<KeyFocus_Weekly.MyViewHolder> {

    private Context mContext;
    /**
     * The constructor replaces this empty list with the caller's reference. A null argument makes
     * getItemCount throw.
     */
    private ArrayList<KeyFocusArea_> albumList = new ArrayList<>();
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView txt_chapter_name, txt_my_progress_val, txt_diffre, txt_avg_val, txt_msg, tvTargetScore;
        ProgressBar progress_your_score;
         LinearLayout linmain;

        public MyViewHolder(View view) {
            super(view);
            txt_chapter_name = (TextView) view.findViewById(R.id.txt_chapter_name);
            txt_my_progress_val = (TextView) view.findViewById(R.id.txt_my_progress_val);
            progress_your_score=(ProgressBar)view.findViewById(R.id.progress_your_score);
            txt_diffre = (TextView) view.findViewById(R.id.txt_diffre);
            txt_avg_val = (TextView) view.findViewById(R.id.txt_avg_val);
            txt_msg = (TextView) view.findViewById(R.id.txt_msg);
            tvTargetScore = (TextView) view.findViewById(R.id.tv_target_score);


            linmain = (LinearLayout) view.findViewById(R.id.linmain);
            // Runs while the holder is constructed and reads the outer adapter's mContext, which
            // the adapter constructor has already set.
            setCustomFont();

        }
        private void setCustomFont() {
            GenericFontManager.setFontFamily(mContext, txt_chapter_name, 1);
            GenericFontManager.setFontFamily(mContext, txt_my_progress_val, 2);
            GenericFontManager.setFontFamily(mContext, txt_avg_val, 2);
            GenericFontManager.setFontFamily(mContext, txt_msg, 3);
            GenericFontManager.setFontFamily(mContext, tvTargetScore, 3);

        }
    }
    public KeyFocus_Weekly(Context mContext, ArrayList<KeyFocusArea_> albumList) {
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
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        try {
            KeyFocusArea_ album = albumList.get(position);
            holder.txt_chapter_name.setText(album.getChapterName());
            holder.txt_msg.setText(Constants.yourScore);
            holder.tvTargetScore.setText(Constants.target_score);
            int my_avg_val = 0;
            // The display value rounds up: "72.3" shows 73. Null or "" shows 0. Non-numeric text
            // throws NumberFormatException to the outer catch, which leaves the rest of the row
            // unbound.
            if(album.getYourScore() != null && !album.getYourScore().equalsIgnoreCase(""))
                my_avg_val = (int)Math.ceil(Float.parseFloat(album.getYourScore()));
            holder.txt_my_progress_val.setText(""+my_avg_val);
            // Shown as received. Because of string concatenation, a null target appears as the
            // text "null".
            holder.txt_avg_val.setText(""+album.getTargetScore());
            int yourScore = 0, target = 0;
            // The integer parse is tried first. A decimal such as "72.5" fails it and falls back
            // to Double.valueOf truncated to 72, so the bar can use 72 while the label shows 73.
            try {
                if(album.getYourScore() != null && !album.getYourScore().equalsIgnoreCase(""))
                    yourScore = Integer.parseInt(album.getYourScore());
            }catch (Exception e) {
                e.printStackTrace();
                // Reached only for non-empty text that is not an integer. Non-numeric text throws
                // here, jumps to the outer catch, and leaves the progress bar unset.
                yourScore = Double.valueOf(album.getYourScore()).intValue();
            }
            try {
                if(album.getTargetScore() != null && !album.getTargetScore().equalsIgnoreCase(""))
                    target = Integer.parseInt(album.getTargetScore());
            }catch (Exception e) {
                e.printStackTrace();
                target = Double.valueOf(album.getTargetScore()).intValue();
            }
            // Integer percentage of the target: score 45 with target 60 gives 0.75 × 100 = 75.
            // With target 0 the result is 0, because float division by zero would give Infinity
            // and cast to Integer.MAX_VALUE. A score above the target gives more than 100, which
            // ProgressBar clamps to its max.
            int progress = target == 0 ? 0 : (int) ( ((float)yourScore / target) * 100);
            holder.progress_your_score.setProgress(progress);

        }catch (Exception e){
            e.printStackTrace();
        }


    }

    @Override
    public int getItemCount() {
        // Counts every entry, and each one gets a row even if its fields are null.
        return albumList.size();
    }
}
