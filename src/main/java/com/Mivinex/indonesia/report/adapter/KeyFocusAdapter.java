/*
 * Binds KeyFocusArea records to rows that show a test name cut to 25 characters, the user's score
 * as text and on a progress bar, the target score, and the signed gap between the two. The label
 * texts come from Constants and are the same on every row. Both scores are parsed from strings as
 * integers during binding.
 */
package com.Mivinex.indonesia.report.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.R;
import com.Mivinex.indonesia.report.bean.KeyFocusArea;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;

import java.util.List;

public class KeyFocusAdapter extends RecyclerView.Adapter<KeyFocusAdapter.MyViewHolder> {


    private Context mContext;
    private List<KeyFocusArea> albumList;

    /**
     * The list is held by reference; getItemCount reads its current size.
     */
    public KeyFocusAdapter(Context mContext, List<KeyFocusArea> albumList) {
        this.mContext = mContext;
        this.albumList = albumList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.key_focus_area_list_row, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final KeyFocusArea album = albumList.get(position);
        // Fixed labels, repeated on every row.
        holder.txt_msg.setText(Constants.yourScore);
        holder.tvTarget.setText(Constants.Target);

        // Names over 25 characters keep their first 25 and gain "....", so a 30-character name
        // shows as 29 characters; a null name is passed to setText as null.
        if (album.getTestName() != null && album.getTestName().length() > 25)
            holder.txt_chapter_name.setText(album.getTestName().substring(0, 25) + "....");
        else
            holder.txt_chapter_name.setText(album.getTestName());

        // Shown as the raw string, before parsing.
        holder.txt_my_progress_val.setText(album.getTestYourScore());

        // Both scores must be integer strings. A value such as "72.5", an empty string or null
        // throws NumberFormatException, which is not caught here, so binding the row fails.
        int intYourScore = Integer.parseInt(album.getTestYourScore());
        int intTargetScore = Integer.parseInt(album.getTestTargetScore());

        // ProgressBar clamps the value to its own range, so a score outside the bar's maximum
        // shows as a full or empty bar.
        holder.progress_your_score.setProgress(intYourScore);

        // The signed difference is shown, so target 80 with score 65 shows "-15".
        holder.txt_diffre.setText(String.valueOf(intYourScore - intTargetScore));


        holder.txt_avg_val.setText(album.getTestTargetScore() + "");

        holder.linmain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

    }

    @Override
    public int getItemCount() {
        return albumList.size();
    }


    /**
     * An inner class, so the font setup reads the adapter's mContext.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView txt_chapter_name, txt_my_progress_val, txt_diffre, txt_avg_val, txt_msg, tvTarget;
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
            tvTarget = (TextView) view.findViewById(R.id.tv_target);
            linmain = (LinearLayout) view.findViewById(R.id.linmain);
            setCustomFont();
        }

        /**
         * GenericFontManager takes a family index: 1 for the difference, 2 for the test name and 3
         * for the other texts.
         */
        private void setCustomFont() {
            GenericFontManager.setFontFamily(mContext, txt_diffre, 1);
            GenericFontManager.setFontFamily(mContext, txt_chapter_name, 2);
            GenericFontManager.setFontFamily(mContext, txt_my_progress_val, 3);
            GenericFontManager.setFontFamily(mContext, txt_msg, 3);
            GenericFontManager.setFontFamily(mContext, txt_avg_val, 3);
            GenericFontManager.setFontFamily(mContext, tvTarget, 3);
        }
    }
}
