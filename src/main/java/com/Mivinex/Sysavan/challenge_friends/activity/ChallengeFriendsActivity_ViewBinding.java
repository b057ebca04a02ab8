/*
 * Binds the friends screen's tab layout, view pager, back image, invite button and title text by
 * resource id, and clears all five references on unbind.
 */
package com.Mivinex.Sysavan.challenge_friends.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Mivinex.Sysavan.R;
import com.google.android.material.tabs.TabLayout;

public class ChallengeFriendsActivity_ViewBinding implements Unbinder {
  private ChallengeFriendsActivity target;

  public ChallengeFriendsActivity_ViewBinding(ChallengeFriendsActivity target) {
    // With no view given, lookups run against the window's decor view, which covers the full
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  public ChallengeFriendsActivity_ViewBinding(ChallengeFriendsActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or the view is of another type. The layout must
    // therefore contain all five ids with matching widget classes.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabs_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager_challenge_friends, "field 'mViewPager'", ViewPager.class);
    target.mBackButton = Utils.findRequiredViewAsType(source, R.id.img_btn_back, "field 'mBackButton'", ImageView.class);
    target.imgInviteFriend = Utils.findRequiredViewAsType(source, R.id.imgInviteFriend, "field 'imgInviteFriend'", ImageButton.class);
    target.txt_title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txt_title'", TextView.class);
  }

  @Override
  public void unbind() {
    ChallengeFriendsActivity target = this.target;
    // A second unbind call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each bound field lets the views be released while the activity object itself may
    // still be referenced.
    target.mTabLayout = null;
    target.mViewPager = null;
    target.mBackButton = null;
    target.imgInviteFriend = null;
    target.txt_title = null;
  }
}
