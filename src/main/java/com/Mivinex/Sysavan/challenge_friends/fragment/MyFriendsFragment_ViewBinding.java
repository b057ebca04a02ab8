/*
 * Copies seven views from the inflated friends layout into the matching MyFriendsFragment fields
 * and sets them back to null on unbind. Utils.findRequiredViewAsType fails at once when an id is
 * missing or its view has a different type. The fragment gets this object from ButterKnife.bind in
 * onCreateView and calls unbind in onDestroy.
 */
package com.Mivinex.Sysavan.challenge_friends.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Mivinex.Sysavan.R;

public class MyFriendsFragment_ViewBinding implements Unbinder {
  private MyFriendsFragment target;

  public MyFriendsFragment_ViewBinding(MyFriendsFragment target, View source) {
    this.target = target;

    target.friendsListRecyclerView = Utils.findRequiredViewAsType(source, R.id.friends_list, "field 'friendsListRecyclerView'", RecyclerView.class);
    target.mInviteFriendButton = Utils.findRequiredViewAsType(source, R.id.invite_friend_button, "field 'mInviteFriendButton'", TextView.class);
    target.mNoFriendsTxt = Utils.findRequiredViewAsType(source, R.id.lnrNoFirend, "field 'mNoFriendsTxt'", RelativeLayout.class);
    target.btnRandomPlayer = Utils.findRequiredViewAsType(source, R.id.btn_random_player, "field 'btnRandomPlayer'", Button.class);
    target.btnStartPlay = Utils.findRequiredViewAsType(source, R.id.btn_play, "field 'btnStartPlay'", Button.class);
    target.no_friends_text = Utils.findRequiredViewAsType(source, R.id.no_friends_text, "field 'no_friends_text'", TextView.class);
    target.tv_signUp_recommend = Utils.findRequiredViewAsType(source, R.id.tv_signUp_recommend, "field 'tv_signUp_recommend'", TextView.class);
  }

  @Override
  public void unbind() {
    MyFriendsFragment target = this.target;
    // Clearing target before the fields means a repeated unbind throws instead of nulling the
    // fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.friendsListRecyclerView = null;
    target.mInviteFriendButton = null;
    target.mNoFriendsTxt = null;
    target.btnRandomPlayer = null;
    target.btnStartPlay = null;
    target.no_friends_text = null;
    target.tv_signUp_recommend = null;
  }
}
