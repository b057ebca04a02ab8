/*
 * Connects LeaderboardReportFragment to its inflated layout. The constructor looks up the list,
 * the empty-state text, the view-full-list text and the connectivity indicator by id, and stores
 * each in the fragment's fields. unbind sets those fields back to null. Each lookup is required,
 * so a layout missing one of these ids fails at bind time.
 */
package com.Mivinex.Sysavan.leaderboard.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Widgets.ConnectivityIndicatorView;

public class LeaderboardReportFragment_ViewBinding implements Unbinder {
  private LeaderboardReportFragment target;

  public LeaderboardReportFragment_ViewBinding(LeaderboardReportFragment target, View source) {
    this.target = target;

    target.challengeListRecyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'challengeListRecyclerView'", RecyclerView.class);
    target.mNoDataTxt = Utils.findRequiredViewAsType(source, R.id.no_data_found_txt, "field 'mNoDataTxt'", TextView.class);
    target.mViewFullList = Utils.findRequiredViewAsType(source, R.id.view_full_list, "field 'mViewFullList'", TextView.class);
    target.connectivityView = Utils.findRequiredViewAsType(source, R.id.connectivity_view, "field 'connectivityView'", ConnectivityIndicatorView.class);
  }

  @Override
  public void unbind() {
    LeaderboardReportFragment target = this.target;
    // The target is cleared on the first unbind, so any later call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.challengeListRecyclerView = null;
    target.mNoDataTxt = null;
    target.mViewFullList = null;
    target.connectivityView = null;
  }
}
