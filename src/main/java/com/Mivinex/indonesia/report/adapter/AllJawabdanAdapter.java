/*
 * Binds a list of All answer records to rows that show the 1-based question number, the user's
 * answer and the correct answer. Each row also gets a number color and an icon by comparing the
 * two answers. onCreateViewHolder inflates a row and its holder looks up the views once.
 * onBindViewHolder then fills them for each position the RecyclerView asks for.
 */
package com.Mivinex.indonesia.report.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.R;
import com.Mivinex.indonesia.report.bean.All;

import java.util.List;

public class AllJawabdanAdapter extends RecyclerView.Adapter<AllJawabdanAdapter.MyViewHolder> {


    private Context mContext;
    /**
     * Held by reference, so getItemCount reflects later changes to this list; the RecyclerView
     * must be notified for rows to refresh.
     */
    private List<All> albumList;

    /**
     * Views are found once per inflated row and reused each time the row is recycled for another
     * position.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView txt_progress_val, txt_myans, txt__correctans;
        public ImageView thumbnail;
        LinearLayout linmain;

        public MyViewHolder(View view) {
            super(view);
            txt_progress_val = (TextView) view.findViewById(R.id.txt_progress_val);
            txt_myans = (TextView) view.findViewById(R.id.txt_myans);
            txt__correctans = (TextView) view.findViewById(R.id.txt__correctans);
            thumbnail = (ImageView) view.findViewById(R.id.thumbnail);
            linmain = (LinearLayout) view.findViewById(R.id.linmain);

        }
    }


    public AllJawabdanAdapter(Context mContext, List<All> albumList) {
        this.mContext = mContext;
        this.albumList = albumList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.jawabdan_list_row, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final All album = albumList.get(position);
        // Evaluated left to right, so the integer sum comes first: position 0 shows "1", not "01".
        holder.txt_progress_val.setText(position + 1 + "");
        holder.txt_myans.setText("Your Answer: " + album.getYourAnswer() + "");
        holder.txt__correctans.setText("Correct Answer: " + album.getRightAnswer() + "");

        // The branches are checked in order and a case-insensitive match wins first, so "b"
        // against "B" counts as correct, and an empty answer against an empty correct answer also
        // takes this branch. Only after that does an empty or "-" answer count as missed; anything
        // else is wrong. getYourAnswer must not be null here.
        if (album.getYourAnswer().equalsIgnoreCase(album.getRightAnswer())) {
            holder.txt_progress_val.setTextColor(Color.parseColor("#325DC0"));
            holder.thumbnail.setImageResource(R.drawable.city_true);
        } else if (album.getYourAnswer().equalsIgnoreCase("") || album.getYourAnswer().equalsIgnoreCase("-")) {
            holder.txt_progress_val.setTextColor(Color.parseColor("#CBCBCB"));
            holder.thumbnail.setImageResource(R.drawable.missed_indo_ans);
        } else {
            holder.txt_progress_val.setTextColor(Color.parseColor("#F5984E"));
            holder.thumbnail.setImageResource(R.drawable.wrong_ans_indo);

        }
    }

    @Override
    public int getItemCount() {
        // One row per record, with no cap.
        return albumList.size();
    }


}
