/*
 * Connects each view field of MultiPlayerChallengeResultActivity to its view in the result layout,
 * and clears those fields on unbind, following ButterKnife's Unbinder contract. The constructors
 * look the views up once, either under the activity window's decor view or under a supplied root,
 * and write directly into the activity's package-visible fields. Every lookup is required, so an
 * id missing from the layout, or bound to a view of another type, ends construction with an
 * exception that names the field. After unbind the activity holds no view references and this
 * binding cannot be reused.
 */
package com.Mivinex.Sysavan.challenge_friends.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Mivinex.Sysavan.CustomView.CircleImageView;
import com.Mivinex.Sysavan.R;

public class MultiPlayerChallengeResultActivity_ViewBinding implements Unbinder {
    /**
     * Bound activity. It is non-null between construction and unbind, and null afterwards.
     */
    private MultiPlayerChallengeResultActivity target;

    /**
     * Relies on the decor view, so setContentView must have run before this binding is created.
     */
    public MultiPlayerChallengeResultActivity_ViewBinding(MultiPlayerChallengeResultActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Lookups search source and its whole view tree. Passing a different root lets the same fields
     * be bound from any view that contains these ids.
     */
    public MultiPlayerChallengeResultActivity_ViewBinding(MultiPlayerChallengeResultActivity target,
                                                          View source) {
        this.target = target;

        // Each statement resolves one id to one field with a checked cast. The quoted field name
        // appears only in the failure message.
        target.mBackButton = Utils.findRequiredViewAsType(source,
                R.id.img_btn_back, "field 'mBackButton'",
                ImageView.class);
        target.mYourProgressBar = Utils.findRequiredViewAsType(source,
                R.id.your_progress, "field 'mYourProgressBar'",
                ProgressBar.class);
        target.mFriendsProgressBar = Utils.findRequiredViewAsType(source,
                R.id.friend_progress, "field 'mFriendsProgressBar'",
                ProgressBar.class);
        target.mPointsGained = Utils.findRequiredViewAsType(source,
                R.id.user_points, "field 'mPointsGained'",
                TextView.class);
        target.mRightScore = Utils.findRequiredViewAsType(source,
                R.id.user_score, "field 'mRightScore'",
                TextView.class);
        target.mFriendsScore = Utils.findRequiredViewAsType(source,
                R.id.friend_score, "field 'mFriendsScore'",
                TextView.class);
        target.mFriendsPoints = Utils.findRequiredViewAsType(source,
                R.id.friend_points, "field 'mFriendsPoints'",
                TextView.class);
        target.mFriendName = Utils.findRequiredViewAsType(source,
                R.id.friend_name, "field 'mFriendName'",
                TextView.class);
        target.result = Utils.findRequiredViewAsType(source,
                R.id.result, "field 'result'",
                TextView.class);
        target.mInfoBtn = Utils.findRequiredViewAsType(source,
                R.id.img_btn_info, "field 'mInfoBtn'",
                ImageView.class);
        target.img_win_gif = Utils.findRequiredViewAsType(source,
                R.id.gif_, "field 'img_win_gif'",
                ImageView.class);
        target.mUserProfilePic = Utils.findRequiredViewAsType(source,
                R.id.user_img, "field 'mUserProfilePic'",
                CircleImageView.class);
        target.mFriendProfilePic = Utils.findRequiredViewAsType(source,
                R.id.mFriendProfilePic, "field 'mFriendProfilePic'",
                CircleImageView.class);
        // The second and third friend slots repeat name, score, points, progress bar and picture.
        // The user's and first friend's equivalents are bound above under other field names, for
        // example mFriendsScore and mFriendsPoints.
        target.second_friend_name = Utils.findRequiredViewAsType(source,
                R.id.second_friend_name, "field 'second_friend_name'",
                TextView.class);
        target.second_friend_score = Utils.findRequiredViewAsType(source,
                R.id.second_friend_score, "field 'second_friend_score'",
                TextView.class);
        target.second_friend_points = Utils.findRequiredViewAsType(source,
                R.id.second_friend_points, "field 'second_friend_points'",
                TextView.class);
        target.second_friend_progress = Utils.findRequiredViewAsType(source,
                R.id.second_friend_progress, "field 'second_friend_progress'",
                ProgressBar.class);
        target.second_mFriendProfilePic = Utils.findRequiredViewAsType(source,
                R.id.second_friend_img, "field 'second_mFriendProfilePic'",
                CircleImageView.class);
        target.third_friend_name = Utils.findRequiredViewAsType(source,
                R.id.third_friend_name, "field 'third_friend_name'",
                TextView.class);
        target.third_friend_score = Utils.findRequiredViewAsType(source,
                R.id.third_friend_score, "field 'third_friend_score'",
                TextView.class);
        target.third_friend_progress = Utils.findRequiredViewAsType(source,
                R.id.third_friend_progress, "field 'third_friend_progress'",
                ProgressBar.class);
        target.third_mFriendProfilePic = Utils.findRequiredViewAsType(source,
                R.id.third_friend_img, "field 'third_mFriendProfilePic'",
                CircleImageView.class);
        target.third_friend_points = Utils.findRequiredViewAsType(source,
                R.id.third_friend_points, "field 'third_friend_points'",
                TextView.class);
        // imgChallengeResult is bound to the id troppy. The field and id names differ, so search
        // by the id when changing the layout.
        target.imgChallengeResult = Utils.findRequiredViewAsType(source,
                R.id.troppy, "field 'imgChallengeResult'",
                ImageView.class);
        // Unlike the assessment screen, where the third-friend container is cast to
        // RelativeLayout, here it must be a LinearLayout in the layout for the cast to succeed.
        target.llThirdFriend = Utils.findRequiredViewAsType(source,
                R.id.llThirdFriend, "field 'llThirdFriend'",
                LinearLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source,
                R.id.txt_title, "field 'tvTitle'",
                TextView.class);
        target.tvPointsgain = Utils.findRequiredViewAsType(source,
                R.id.tv_points_gain, "field 'tvPointsgain'",
                TextView.class);
    }

    @Override
    public void unbind() {
        // Reads into a local so the fields can still be cleared after this.target is nulled.
        MultiPlayerChallengeResultActivity target = this.target;
        // Throws on a repeated call, which makes each binding single-use.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears exactly the fields assigned in the constructor, so the views can be collected
        // together with their layout. Later reads of these fields return null rather than stale
        // views.
        target.mBackButton = null;
        target.mYourProgressBar = null;
        target.mFriendsProgressBar = null;
        target.mPointsGained = null;
        target.mRightScore = null;
        target.mFriendsScore = null;
        target.mFriendsPoints = null;
        target.mFriendName = null;
        target.result = null;
        target.mInfoBtn = null;
        target.img_win_gif = null;
        target.mUserProfilePic = null;
        target.mFriendProfilePic = null;
        target.second_friend_name = null;
        target.second_friend_score = null;
        target.second_friend_points = null;
        target.second_friend_progress = null;
        target.second_mFriendProfilePic = null;
        target.third_friend_name = null;
        target.third_friend_score = null;
        target.third_friend_progress = null;
        target.third_mFriendProfilePic = null;
        target.third_friend_points = null;
        target.imgChallengeResult = null;
        target.llThirdFriend = null;
        target.tvTitle = null;
        target.tvPointsgain = null;
    }
}
