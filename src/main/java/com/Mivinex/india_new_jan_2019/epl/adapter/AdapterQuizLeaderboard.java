/*
 * Binds a list of leaderboard entries to RecyclerView rows, each showing a rank, a student name, a
 * score written as runs, a profile picture and a medal icon. onCreateViewHolder inflates a row and
 * its holder looks up the child views once. onBindViewHolder then reads the entry at the given
 * position from the list passed to the constructor and fills those views. The adapter keeps that
 * list by reference, so the caller's later changes to it are shown once the adapter is notified.
 */
package com.Mivinex.india_new_jan_2019.epl.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.CustomView.CircleImageView;
import com.Mivinex.Sysavan.R;
import com.Mivinex.india_new_jan_2019.epl.model.ModelLeaderBoard;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class AdapterQuizLeaderboard extends RecyclerView.Adapter<AdapterQuizLeaderboard.MyViewHolder> {

    private String TAG = AdapterQuizLeaderboard.class.getSimpleName();

    /**
     * Entries in display order; the index in this list, not the rank value, decides which medal a
     * row gets.
     */
    private ArrayList<ModelLeaderBoard> modelLeaderBoard;

    private Context mContext;

    /**
     * Stores both references; the context is later used only for Picasso requests.
     */
    public AdapterQuizLeaderboard(Context mContext, ArrayList<ModelLeaderBoard> modelLeaderBoard) {
        this.modelLeaderBoard = modelLeaderBoard;
        this.mContext = mContext;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false applies the row root's layout params while
        // leaving it to RecyclerView to attach the view.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_procter_leaderboard_item, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        // The rank is prefixed with a label, so rank 5 shows as "RANK 5".
        holder.txt_rank.setText("RANK " + modelLeaderBoard.get(position).getRank());
        holder.txt_student_name.setText(modelLeaderBoard.get(position).getStudent_name());

        // The singular unit is used only when the score string is exactly "1": "1" gives "1 Run",
        // while "0" and "12" give "0 Runs" and "12 Runs".
        if (modelLeaderBoard.get(position).getTotal_score().equalsIgnoreCase("1")) {
            holder.txt_runs.setText(modelLeaderBoard.get(position).getTotal_score() + " Run");
        } else {
            holder.txt_runs.setText(modelLeaderBoard.get(position).getTotal_score() + " Runs");
        }

        // A picture is loaded only for a non-null, non-empty URL.
        if (modelLeaderBoard.get(position).getProfile_pic() != null && !modelLeaderBoard.get(position).getProfile_pic().isEmpty()) {
            setImage(modelLeaderBoard.get(position).getProfile_pic(), holder.user_profile_pic);
        } else {
            // Holders are recycled, so a load still pending from an earlier row bound to this view
            // is cancelled; otherwise it could finish later and replace the default picture.
            Picasso.with(mContext).cancelRequest(holder.user_profile_pic);
            holder.user_profile_pic.setImageResource(R.mipmap.profile);
        }

        // Positions 0, 1 and 2 get first, second and third medals and every later row gets the
        // generic icon, so the list must be sorted top entry first for medals to match ranks.
        if (position == 0) {
            holder.medal_img.setImageResource(R.drawable.first_medal_icon);
        } else if (position == 1) {
            holder.medal_img.setImageResource(R.drawable.second_medal_ic);
        } else if (position == 2) {
            holder.medal_img.setImageResource(R.drawable.third_medal_ic);
        } else {
            holder.medal_img.setImageResource(R.drawable.ic_epl_medal_icon);
        }

    }

    /**
     * Loads the URL asynchronously into the view, showing the default profile image while loading
     * and on failure; a null or empty URL is ignored.
     */
    public void setImage(String imgUrl, ImageView imgFromWhere) {

        boolean isValidImage = imgUrl != null && imgUrl.length() > 0;
        if (isValidImage) {
            Picasso.with(mContext)
                    .load(imgUrl)
                    .placeholder(R.mipmap.profile)
                    .error(R.mipmap.profile)
                    .into(imgFromWhere);
        }
    }

    @Override
    public int getItemCount() {
        // Gives the number of entries, so an empty list shows no rows.
        return modelLeaderBoard.size() > 0 ? modelLeaderBoard.size() : 0;
    }

    /**
     * Caches the row's child views so binding does not search the view tree each time.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView txt_student_name, txt_runs, txt_rank;

        private ImageView medal_img;

        private CircleImageView user_profile_pic;

        public MyViewHolder(View view) {
            super(view);

            txt_student_name = (TextView) view.findViewById(R.id.txt_student_name);
            txt_runs = (TextView) view.findViewById(R.id.txt_runs);
            txt_rank = (TextView) view.findViewById(R.id.txt_rank);
            medal_img = (ImageView) view.findViewById(R.id.medal_img);
            user_profile_pic = (CircleImageView) view.findViewById(R.id.user_profile_pic);

        }
    }
}
