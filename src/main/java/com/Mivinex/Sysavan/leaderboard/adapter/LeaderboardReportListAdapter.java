/*
 * Shows a list of UserRank entries in a RecyclerView, one row per entry, with photo, name, points,
 * marks and a rank line. onCreateViewHolder inflates a row, and the ViewHolder constructor binds
 * its views through ButterKnife, records the rank text's starting colour and sets the label and
 * fonts once. onBindViewHolder then fills the row from mUserRankList at that position. Rows are
 * recycled, so each bind resets the photo and rank colour rather than trusting the row to be
 * fresh. The userId given to the constructor decides which row gets the highlighted "your rank"
 * text.
 */
package com.Mivinex.Sysavan.leaderboard.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Mivinex.Sysavan.CustomView.CircleImageView;
import com.Mivinex.Sysavan.Models.UserRank;
import com.Mivinex.Sysavan.R;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class LeaderboardReportListAdapter extends RecyclerView.Adapter<LeaderboardReportListAdapter.ViewHolder> {

    /**
     * Kept as passed. If it is null, getItemCount reports zero rows, so onBindViewHolder is never
     * reached.
     */
    ArrayList<UserRank> mUserRankList;
    Context context;
    /**
     * Compared with each entry's user id to choose between the blue "your rank" text and the
     * orange plain rank text.
     */
    String userId;

    public LeaderboardReportListAdapter(ArrayList<UserRank> leaderboardList, Context context,String userId) {
        this.mUserRankList = leaderboardList;
        this.context = context;
        this.userId=userId;

    }



    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.leaderboard_report_items_layout, parent, false);

        return new ViewHolder(itemView);

    }



    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        // A recycled holder may still be loading or showing another user's photo. The null branch
        // therefore cancels any pending Picasso request for that view and clears the image.
        if (mUserRankList.get(position).getUser_profile_pic() != null)
            Picasso.with(context).load(mUserRankList.get(position).getUser_profile_pic()).into(holder.profilePic);
        else {
            Picasso.with(context).cancelRequest(holder.profilePic);
            holder.profilePic.setImageDrawable(null);
        }

        // A null name, points or marks value becomes an empty string, so no text from a recycled
        // row survives. Marks get a space and Constants.MARKS appended, e.g. marks "45" shows "45
        // " followed by that constant.
        holder.nameTv.setText(mUserRankList.get(position).getUser_name() != null ? mUserRankList.get(position).getUser_name() : "");
        holder.pointsTv.setText(mUserRankList.get(position).getTotal_points() != null
                ? mUserRankList.get(position).getTotal_points() : "");
        holder.school_name.setText(mUserRankList.get(position).getTotal_marks() != null
                ? mUserRankList.get(position).getTotal_marks() + " " + Constants.MARKS : "");

        // With a null rank, the rank text a recycled row last held is left in place; only the
        // colour is reset below.
        if (mUserRankList.get(position).getUser_rank() != null) {
            holder.tvRankCount.setText(Constants.RANK + " " + mUserRankList.get(position).getUser_rank());
        }
        // Restores the colour captured in the ViewHolder, so a row once highlighted blue or orange
        // loses that colour when reused for another entry.
        holder.tvRankCount.setTextColor(holder.defaultRankColor);

        // Ranks are compared as strings, so only exactly "1", "2" or "3" select the medal
        // drawables; "01" falls through to the generic icon. Every branch shows the badge and
        // hides rank_layout.
        if (mUserRankList.get(position).getUser_rank() != null) {
            if (mUserRankList.get(position).getUser_rank().equals("1")) {
                holder.badge.setImageResource(R.drawable.rank_icon1);
                holder.badge.setVisibility(View.VISIBLE);
                holder.rank_layout.setVisibility(View.GONE);
            } else if (mUserRankList.get(position).getUser_rank().equals("2")) {
                holder.badge.setImageResource(R.drawable.rank_icon2);
                holder.badge.setVisibility(View.VISIBLE);
                holder.rank_layout.setVisibility(View.GONE);
            } else if (mUserRankList.get(position).getUser_rank().equals("3")) {
                holder.badge.setImageResource(R.drawable.rank_icon3);
                holder.badge.setVisibility(View.VISIBLE);
                holder.rank_layout.setVisibility(View.GONE);
            } else {
                holder.badge.setImageResource(R.drawable.rank_icon_other);
                holder.badge.setVisibility(View.VISIBLE);
                holder.rank_layout.setVisibility(View.GONE);
                // Only ranks beyond the top three reach this check, so a top-three row never gets
                // the "your rank" text. equals is called on the entry's id, so that id must be
                // non-null. A null userId just sends every row to the orange branch.
                if (mUserRankList.get(position).getUser_id().equals(userId)) {
                    if (mUserRankList.get(position).getUser_rank() != null) {
                        holder.tvRankCount.setTextColor(context.getResources().getColor(R.color.report_blue_light));
                        holder.tvRankCount.setText(Constants.YOUR_RANK + " " + mUserRankList.get(position).getUser_rank());
                    }

                } else {
                    if (mUserRankList.get(position).getUser_rank() != null) {
                        holder.tvRankCount.setTextColor(context.getResources().getColor(R.color.report_orange_light));
                        holder.tvRankCount.setText(Constants.RANK + " " + mUserRankList.get(position).getUser_rank());
                    }

                }

                // rank_value is set only in this branch, so top-three rows keep whatever a
                // recycled row last held there, hidden because rank_layout is GONE.
                holder.rank_value.setText(mUserRankList.get(position).getUser_rank());

            }
        }

    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.profile_pic)
        CircleImageView profilePic;
        @BindView(R.id.name)
        TextView nameTv;
        @BindView(R.id.points)
        TextView pointsTv;
        @BindView(R.id.school_name)
        TextView school_name;
        @BindView(R.id.badge_pic)
        ImageView badge;
        @BindView(R.id.rank_layout)
        LinearLayout rank_layout;
        @BindView(R.id.rank)
        TextView rank_value;

        @BindView(R.id.rank_txt)
        TextView rank_text;

        @BindView(R.id.tv_points)
        TextView tv_points;

        @BindView(R.id.tvRankCount)
        TextView tvRankCount;

        private ColorStateList defaultRankColor;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Read before any bind changes the colour, so it holds the layout's own colour for
            // onBindViewHolder to restore.
            defaultRankColor = tvRankCount.getTextColors();
            // The label and fonts do not depend on position, so they are applied once per holder
            // rather than on every bind. The rank line and points label use font family 1; points,
            // name and marks use 2.
            tv_points.setText(Constants.PTS);
            GenericFontManager.setFontFamily(context, tvRankCount, 1);
            GenericFontManager.setFontFamily(context, tv_points, 1);
            GenericFontManager.setFontFamily(context, pointsTv, 2);
            GenericFontManager.setFontFamily(context, nameTv, 2);
            GenericFontManager.setFontFamily(context, school_name, 2);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mUserRankList != null ? mUserRankList.size() : 0;
    }
}
