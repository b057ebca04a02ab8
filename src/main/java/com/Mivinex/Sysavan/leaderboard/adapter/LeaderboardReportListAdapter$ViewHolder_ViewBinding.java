/*
 * Fills a LeaderboardReportListAdapter.ViewHolder's ten view fields from an inflated row by
 * looking up each id in the source view, and empties them again on unbind. The constructor binds
 * every field and throws if a required view is missing or has the wrong type. unbind may succeed
 * only once, because it clears its own target reference before nulling the fields.
 */
package com.Mivinex.Sysavan.leaderboard.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Mivinex.Sysavan.CustomView.CircleImageView;
import com.Mivinex.Sysavan.R;

public class LeaderboardReportListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LeaderboardReportListAdapter.ViewHolder target;

  public LeaderboardReportListAdapter$ViewHolder_ViewBinding(
      LeaderboardReportListAdapter.ViewHolder target, View source) {
    this.target = target;

    // The quoted field description only appears in the exception message when the id is absent
    // from source. Ids and field names do not always match: nameTv comes from R.id.name, badge
    // from R.id.badge_pic and rank_value from R.id.rank.
    target.profilePic = Utils.findRequiredViewAsType(source, R.id.profile_pic, "field 'profilePic'", CircleImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameTv'", TextView.class);
    target.tvRankCount = Utils.findRequiredViewAsType(source, R.id.tvRankCount, "field 'tvRankCount'", TextView.class);
    target.pointsTv = Utils.findRequiredViewAsType(source, R.id.points, "field 'pointsTv'", TextView.class);
    target.school_name = Utils.findRequiredViewAsType(source, R.id.school_name, "field 'school_name'", TextView.class);
    target.badge = Utils.findRequiredViewAsType(source, R.id.badge_pic, "field 'badge'", ImageView.class);
    target.rank_layout = Utils.findRequiredViewAsType(source, R.id.rank_layout, "field 'rank_layout'", LinearLayout.class);
    target.rank_value = Utils.findRequiredViewAsType(source, R.id.rank, "field 'rank_value'", TextView.class);
    target.rank_text = Utils.findRequiredViewAsType(source, R.id.rank_txt, "field 'rank_text'", TextView.class);
    target.tv_points = Utils.findRequiredViewAsType(source, R.id.tv_points, "field 'tv_points'", TextView.class);
  }

  @Override
  public void unbind() {
    LeaderboardReportListAdapter.ViewHolder target = this.target;
    // Because target is set to null next, a second unbind finds it null and throws here instead of
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row's views.
    target.profilePic = null;
    target.nameTv = null;
    target.tvRankCount = null;
    target.pointsTv = null;
    target.school_name = null;
    target.badge = null;
    target.rank_layout = null;
    target.rank_value = null;
    target.rank_text = null;
    target.tv_points = null;
  }
}
