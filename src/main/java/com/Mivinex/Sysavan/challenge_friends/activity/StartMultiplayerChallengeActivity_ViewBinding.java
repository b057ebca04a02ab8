/*
 * Binds the activity's view fields to views found by id under a root view, and later clears them.
 * Construction does every lookup at once, writing each result straight into a field on the
 * activity, and unbind sets all those fields back to null. The activity must have inflated a
 * layout holding these ids before construction. Unbind may run only once per instance, after which
 * the activity's view fields are null.
 */
package com.Mivinex.Sysavan.challenge_friends.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Mivinex.Sysavan.CustomView.CircleImageView;
import com.Mivinex.Sysavan.R;

public class StartMultiplayerChallengeActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, where nulling it also marks this binding as cleared.
   */
  private StartMultiplayerChallengeActivity target;

  public StartMultiplayerChallengeActivity_ViewBinding(
      StartMultiplayerChallengeActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set or
    // the first required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public StartMultiplayerChallengeActivity_ViewBinding(
      StartMultiplayerChallengeActivity target, View source) {
    this.target = target;

    // Each required lookup finds the id under source and casts it to the given class. It throws
    // IllegalStateException, naming the quoted field, if the view is missing or of another type. A
    // failure stops binding there, so the fields below it stay unassigned.
    target.mStartButton = Utils.findRequiredViewAsType(source, R.id.start, "field 'mStartButton'", TextView.class);
    target.mSubTitle = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'mSubTitle'", TextView.class);
    target.mBackButton = Utils.findRequiredViewAsType(source, R.id.button_back, "field 'mBackButton'", ImageView.class);
    target.mUserProfilePic = Utils.findRequiredViewAsType(source, R.id.user_profile_pic, "field 'mUserProfilePic'", CircleImageView.class);
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'mUserName'", TextView.class);
    target.mUserPoints = Utils.findRequiredViewAsType(source, R.id.user_points, "field 'mUserPoints'", TextView.class);
    target.mUserCity = Utils.findRequiredViewAsType(source, R.id.user_city, "field 'mUserCity'", TextView.class);
    target.mFriendProfilePic = Utils.findRequiredViewAsType(source, R.id.friend_profile_pic, "field 'mFriendProfilePic'", CircleImageView.class);
    target.mFriendName = Utils.findRequiredViewAsType(source, R.id.friend_name, "field 'mFriendName'", TextView.class);
    target.mFriendsPoints = Utils.findRequiredViewAsType(source, R.id.friends_points, "field 'mFriendsPoints'", TextView.class);
    target.mFriendsCity = Utils.findRequiredViewAsType(source, R.id.friend_city, "field 'mFriendsCity'", TextView.class);
    target.mWaiTextView = Utils.findRequiredViewAsType(source, R.id.waiting_txt, "field 'mWaiTextView'", TextView.class);
    target.mStartTextView = Utils.findRequiredViewAsType(source, R.id.start_text, "field 'mStartTextView'", TextView.class);
    target.mGifImageView = Utils.findRequiredViewAsType(source, R.id.gif, "field 'mGifImageView'", ImageView.class);
    target.mLoadingProgressBar = Utils.findRequiredViewAsType(source, R.id.quiz_progress, "field 'mLoadingProgressBar'", ProgressBar.class);
    target.mSecondFriendProfilePic = Utils.findRequiredViewAsType(source, R.id.second_friend_profile_pic, "field 'mSecondFriendProfilePic'", CircleImageView.class);
    target.mSecondFriendName = Utils.findRequiredViewAsType(source, R.id.second_friend_name, "field 'mSecondFriendName'", TextView.class);
    target.mSecondFriendsPoints = Utils.findRequiredViewAsType(source, R.id.second_friend_points, "field 'mSecondFriendsPoints'", TextView.class);
    target.mSecondFriendsCity = Utils.findRequiredViewAsType(source, R.id.second_friend_city, "field 'mSecondFriendsCity'", TextView.class);
    target.mThirdFriendProfilePic = Utils.findRequiredViewAsType(source, R.id.third_friend_profile_pic, "field 'mThirdFriendProfilePic'", CircleImageView.class);
    target.mThirdFriendName = Utils.findRequiredViewAsType(source, R.id.third_friend_name, "field 'mThirdFriendName'", TextView.class);
    target.mThirdFriendsPoints = Utils.findRequiredViewAsType(source, R.id.third_friend_points, "field 'mThirdFriendsPoints'", TextView.class);
    target.mThirdFriendsCity = Utils.findRequiredViewAsType(source, R.id.third_friend_city, "field 'mThirdFriendsCity'", TextView.class);
    // mThirdRL and mSecondRL are bound as LinearLayout, so the layout must declare llThirdFriend
    // and llSecondFriend as that type or the cast check fails.
    target.mThirdRL = Utils.findRequiredViewAsType(source, R.id.llThirdFriend, "field 'mThirdRL'", LinearLayout.class);
    target.mSecondRL = Utils.findRequiredViewAsType(source, R.id.llSecondFriend, "field 'mSecondRL'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'tvTitle'", TextView.class);
    // The only optional lookup: toolbarnew becomes null when the layout has no toolbar id, so
    // activity code must null-check it.
    target.toolbarnew = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'toolbarnew'", Toolbar.class);
  }

  @Override
  public void unbind() {
    // Copies to a local and clears the field before touching any views, so a second call finds
    // null and throws instead of running twice.
    StartMultiplayerChallengeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases every view reference the constructor assigned, so the activity no longer holds its
    // views; any later access to these fields sees null.
    target.mStartButton = null;
    target.mSubTitle = null;
    target.mBackButton = null;
    target.mUserProfilePic = null;
    target.mUserName = null;
    target.mUserPoints = null;
    target.mUserCity = null;
    target.mFriendProfilePic = null;
    target.mFriendName = null;
    target.mFriendsPoints = null;
    target.mFriendsCity = null;
    target.mWaiTextView = null;
    target.mStartTextView = null;
    target.mGifImageView = null;
    target.mLoadingProgressBar = null;
    target.mSecondFriendProfilePic = null;
    target.mSecondFriendName = null;
    target.mSecondFriendsPoints = null;
    target.mSecondFriendsCity = null;
    target.mThirdFriendProfilePic = null;
    target.mThirdFriendName = null;
    target.mThirdFriendsPoints = null;
    target.mThirdFriendsCity = null;
    target.mThirdRL = null;
    target.mSecondRL = null;
    target.tvTitle = null;
    // Each binding added in the constructor needs a matching null assignment in this list, or that
    // view stays referenced after unbind.
    target.toolbarnew = null;
  }
}
