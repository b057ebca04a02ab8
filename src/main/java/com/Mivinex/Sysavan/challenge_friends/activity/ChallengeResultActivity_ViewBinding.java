/*
 * Binds sixteen views of the challenge result screen by resource id. These are the back and info
 * buttons, progress bars for the user and the friend, and text views for points, right-answer
 * counts, both names, status, title and a point label. They also include two circular profile
 * images, a result image and an image for the win animation. Unbind clears every one of them.
 */
package com.Mivinex.Sysavan.challenge_friends.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Mivinex.Sysavan.CustomView.CircleImageView;
import com.Mivinex.Sysavan.R;

public class ChallengeResultActivity_ViewBinding implements Unbinder {
  private ChallengeResultActivity target;

  public ChallengeResultActivity_ViewBinding(ChallengeResultActivity target) {
    // With no view given, lookups run against the window's decor view, which covers the full
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  public ChallengeResultActivity_ViewBinding(ChallengeResultActivity target, View source) {
    this.target = target;

    // Each lookup fails fast if its id is missing or bound to another widget type, and the
    // exception names the field in the quoted string. The result layout must therefore contain all
    // sixteen ids with matching classes.
    target.mBackButton = Utils.findRequiredViewAsType(source, R.id.img_btn_back, "field 'mBackButton'", ImageView.class);
    target.mYourProgressBar = Utils.findRequiredViewAsType(source, R.id.user_progress, "field 'mYourProgressBar'", ProgressBar.class);
    // The friend's progress bar is read from the first_friend_progress id.
    target.mFriendsProgressBar = Utils.findRequiredViewAsType(source, R.id.first_friend_progress, "field 'mFriendsProgressBar'", ProgressBar.class);
    target.mPointsGained = Utils.findRequiredViewAsType(source, R.id.point_gained, "field 'mPointsGained'", TextView.class);
    target.mRightAnswers = Utils.findRequiredViewAsType(source, R.id.right_count, "field 'mRightAnswers'", TextView.class);
    target.imgChallengeResult = Utils.findRequiredViewAsType(source, R.id.imgChallengeResult, "field 'imgChallengeResult'", ImageView.class);
    target.mFriendsRightAnswers = Utils.findRequiredViewAsType(source, R.id.friend_right_count, "field 'mFriendsRightAnswers'", TextView.class);
    target.mFriendName = Utils.findRequiredViewAsType(source, R.id.friend_name, "field 'mFriendName'", TextView.class);
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'mUserName'", TextView.class);
    target.mStatus = Utils.findRequiredViewAsType(source, R.id.status, "field 'mStatus'", TextView.class);
    target.mInfoBtn = Utils.findRequiredViewAsType(source, R.id.img_btn_info, "field 'mInfoBtn'", ImageView.class);
    // The gif_ id is bound as a plain ImageView, so any animation shown there is handled by
    // whatever code fills that view.
    target.img_win_gif = Utils.findRequiredViewAsType(source, R.id.gif_, "field 'img_win_gif'", ImageView.class);
    // Both profile pictures must be the app's CircleImageView class, or the lookup throws.
    target.mUserProfilePic = Utils.findRequiredViewAsType(source, R.id.user_img, "field 'mUserProfilePic'", CircleImageView.class);
    target.mFriendProfilePic = Utils.findRequiredViewAsType(source, R.id.mFriendProfilePic, "field 'mFriendProfilePic'", CircleImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'tvTitle'", TextView.class);
    target.tvPointGain = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'tvPointGain'", TextView.class);
  }

  @Override
  public void unbind() {
    ChallengeResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a repeated unbind hits the exception above rather
    // than nulling the fields again.
    this.target = null;

    // Every field set in the constructor is nulled here, so the screen keeps no view references
    // after unbind.
    target.mBackButton = null;
    target.mYourProgressBar = null;
    target.mFriendsProgressBar = null;
    target.mPointsGained = null;
    target.mRightAnswers = null;
    target.imgChallengeResult = null;
    target.mFriendsRightAnswers = null;
    target.mFriendName = null;
    target.mUserName = null;
    target.mStatus = null;
    target.mInfoBtn = null;
    target.img_win_gif = null;
    target.mUserProfilePic = null;
    target.mFriendProfilePic = null;
    target.tvTitle = null;
    target.tvPointGain = null;
  }
}
