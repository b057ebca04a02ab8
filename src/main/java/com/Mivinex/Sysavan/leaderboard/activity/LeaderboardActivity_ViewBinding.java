/*
 * Binds LeaderboardActivity's five annotated view fields to views in its layout, and clears them
 * again on unbind. The one-argument constructor searches the window's decor view. Each lookup is
 * required, so a missing ID fails during binding instead of leaving a field null.
 */
package com.Mivinex.Sysavan.leaderboard.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Mivinex.Sysavan.R;

public class LeaderboardActivity_ViewBinding implements Unbinder {
  private LeaderboardActivity target;

  public LeaderboardActivity_ViewBinding(LeaderboardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LeaderboardActivity_ViewBinding(LeaderboardActivity target, View source) {
    this.target = target;

    target.mSchoolWiseTab = Utils.findRequiredViewAsType(source, R.id.school_wise_tab, "field 'mSchoolWiseTab'", TextView.class);
    target.mStateWiseTab = Utils.findRequiredViewAsType(source, R.id.state_wise_tab, "field 'mStateWiseTab'", TextView.class);
    target.mBackButton = Utils.findRequiredViewAsType(source, R.id.img_btn_back, "field 'mBackButton'", ImageView.class);
    target.tvGlobalSearch = Utils.findRequiredViewAsType(source, R.id.tvGlobalSearch, "field 'tvGlobalSearch'", TextView.class);
    target.txt_title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txt_title'", TextView.class);
  }

  @Override
  public void unbind() {
    LeaderboardActivity target = this.target;
    // unbind may run only once: the first call nulls target, so a second call throws
    // IllegalStateException. After it, the activity's view fields are all null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSchoolWiseTab = null;
    target.mStateWiseTab = null;
    target.mBackButton = null;
    target.tvGlobalSearch = null;
    target.txt_title = null;
  }
}
