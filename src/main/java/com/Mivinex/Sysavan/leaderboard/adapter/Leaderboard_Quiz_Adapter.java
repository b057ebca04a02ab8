/*
 * Displays a list of Model_Quiz_Rank_List entries as leaderboard rows in a RecyclerView. The
 * constructor stores the list and tab settings and opens the app's shared preferences.
 * onCreateViewHolder inflates a row whose views MyViewholder looks up once. onBindViewHolder fills
 * each row, using tab_name to decide whether a location line appears and the stored user id to
 * mark the current user's row, and calls setImage to load or clear the profile photo.
 */
package com.Mivinex.Sysavan.leaderboard.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.CustomView.CircleImageView;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.leaderboard.models.Model_Quiz_Rank_List;
import com.com.em.util.Constants;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class Leaderboard_Quiz_Adapter extends RecyclerView.Adapter<Leaderboard_Quiz_Adapter.MyViewholder> {

	Context context;
	/**
	 * Read during binds of ranks beyond three, to fetch the current user's id stored under
	 * PPUConstants.USERID.
	 */
	SharedPreferences pref;
	ArrayList<Model_Quiz_Rank_List> rank_list;
	String tab_pos;
	String from_which_screen = "";
	/**
	 * Controls the location line, matched ignoring case: null or empty hides it, "City" or "State"
	 * shows the entry's city, and "Global" shows its country name.
	 */
	private String tab_name = "";

	public Leaderboard_Quiz_Adapter(Context context, ArrayList<Model_Quiz_Rank_List> rank_list, String tab_pos,
			String from_which_screen, String tab_name) {
		this.context = context;
		this.rank_list = rank_list;
		this.tab_pos = tab_pos;
		this.from_which_screen = from_which_screen;
		this.tab_name = tab_name;
		pref = SharedPrefrences.getPreferences(context);

	}

	@Override
	public MyViewholder onCreateViewHolder(ViewGroup parent, int viewType) {

		View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.leaderboard_report_item_layout, parent,
				false);

		return new MyViewholder(itemView);

	}

	@Override
	public void onBindViewHolder(MyViewholder holder, int position) {

		holder.points.setText(rank_list.get(position).getTotal_points());
		holder.name.setText(rank_list.get(position).getUser_name());

		// Any other non-empty tab name matches no branch, so the city view keeps the visibility
		// and text a recycled row last had.
		if (tab_name == null || tab_name.equalsIgnoreCase("")) {
			holder.city.setVisibility(View.GONE);
		} else if (tab_name.equalsIgnoreCase("City") || tab_name.equalsIgnoreCase("State")) {
			holder.city.setVisibility(View.VISIBLE);
			holder.city.setText(rank_list.get(position).getCity());

		} else if (tab_name.equalsIgnoreCase("Global")) {
			holder.city.setVisibility(View.VISIBLE);
			holder.city.setText(rank_list.get(position).getCountry_name());
		}

		// A null marks value is concatenated as the text "null" followed by the marks label.
		holder.school_name.setText(rank_list.get(position).getTotal_marks() + " " + Constants.MARKS);
		setImage(rank_list.get(position).getUser_profile_pic(), holder.profile_pic);

		// The plain rank text and default colour are set first on every bind, which resets a
		// recycled row that was highlighted. Only ranks beyond three are then recoloured below.
		holder.tvRankCount.setText(Constants.RANK + " " + rank_list.get(position).getUser_rank());
		holder.tvRankCount.setTextColor(holder.defaultRankColors);

		// Ranks "1" to "3" are matched as exact strings and only change the badge. Any other rank
		// keeps the generic badge and gets blue "your rank" text when the entry's id equals the
		// stored user id, orange otherwise.
		if (rank_list.get(position).getUser_rank() != null) {

			if (rank_list.get(position).getUser_rank().equals("1")) {
				holder.badge_pic.setImageResource(R.drawable.rank_icon1);
				holder.badge_pic.setVisibility(View.VISIBLE);

			} else if (rank_list.get(position).getUser_rank().equals("2")) {
				holder.badge_pic.setImageResource(R.drawable.rank_icon2);
				holder.badge_pic.setVisibility(View.VISIBLE);

			} else if (rank_list.get(position).getUser_rank().equals("3")) {
				holder.badge_pic.setImageResource(R.drawable.rank_icon3);
				holder.badge_pic.setVisibility(View.VISIBLE);

			} else {
				holder.badge_pic.setImageResource(R.drawable.rank_icon_other);
				holder.badge_pic.setVisibility(View.VISIBLE);
				// The stored id defaults to an empty string when none is saved. equals is called
				// on the entry's id, so that id must be non-null.
				if (rank_list.get(position).getUser_id().equals(pref.getString(PPUConstants.USERID, ""))) {
					if (rank_list.get(position).getUser_rank() != null) {
						holder.tvRankCount.setTextColor(context.getResources().getColor(R.color.report_blue_light));
						holder.tvRankCount.setText(Constants.YOUR_RANK + " " + rank_list.get(position).getUser_rank());
					}

				} else {
					if (rank_list.get(position).getUser_rank() != null) {
						holder.tvRankCount.setTextColor(context.getResources().getColor(R.color.report_orange_light));
						holder.tvRankCount.setText(Constants.RANK + " " + rank_list.get(position).getUser_rank());
					}

				}

			}

		}

	}

	@Override
	public int getItemCount() {
		// Returns the list size, which is 0 for an empty list. rank_list must be non-null because
		// size is called on it.
		return rank_list.size() > 0 ? rank_list.size() : 0;
	}

	public class MyViewholder extends RecyclerView.ViewHolder {

		ImageView badge_pic;
		TextView tvRankCount;
		TextView name;
		TextView city;
		TextView school_name;
		TextView points;
		CircleImageView profile_pic;

		TextView tv_pts_text;
		ColorStateList defaultRankColors;

		public MyViewholder(View itemView) {
			super(itemView);
			badge_pic = (ImageView) itemView.findViewById(R.id.badge_pic);
			tvRankCount = (TextView) itemView.findViewById(R.id.tvRankCount);
			// Captured right after the lookup, before any bind recolours the view, so
			// onBindViewHolder can restore the layout's original colour.
			defaultRankColors = tvRankCount.getTextColors();
			name = (TextView) itemView.findViewById(R.id.name);
			city = (TextView) itemView.findViewById(R.id.city);
			school_name = (TextView) itemView.findViewById(R.id.school_name);
			points = (TextView) itemView.findViewById(R.id.points);
			profile_pic = (CircleImageView) itemView.findViewById(R.id.profile_pic);
			tv_pts_text = (TextView) itemView.findViewById(R.id.tv_pts);
			// The points label is the same on every row, so it is set once here rather than in
			// each bind.
			tv_pts_text.setText(Constants.PTS);

		}
	}

	/**
	 * Only a non-null, non-empty URL is loaded, with the default profile image as placeholder and
	 * on error; otherwise the image view is cleared, so a recycled row does not keep another
	 * user's photo.
	 */
	public void setImage(String url, ImageView image) {

		boolean isUrlExits = (url != null && (url.length() > 0));
		if (isUrlExits) {
			Picasso.with(context).load(url).placeholder(R.mipmap.profile).error(R.mipmap.profile).into(image);
		} else {
			Picasso.with(context).cancelRequest(image);
			image.setImageDrawable(null);
		}
	}
}
