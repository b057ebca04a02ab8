/*
 * Looks up sixteen views of the start-challenge screen by resource id and assigns each to its
 * field on the activity, then clears those references on unbind. A binder is built with the
 * activity, and optionally a root view to search; its constructor fills every field at once. The
 * binding object and the activity share those fields until unbind sets them back to null.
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

public class StartChallengeActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields were filled; set to null by the first unbind so a second call can
     * detect it.
     */
    private StartChallengeActivity target;

    /**
     * Searches the whole window's decor view, so the activity's content view must already be set
     * or the required lookups below will not find their views.
     */
    public StartChallengeActivity_ViewBinding(StartChallengeActivity startChallengeActivity) {
        this(startChallengeActivity, startChallengeActivity.getWindow().getDecorView());
    }

    /**
     * Searches under the given root view, which lets a caller bind against a view other than the
     * window's decor view.
     */
    public StartChallengeActivity_ViewBinding(StartChallengeActivity startChallengeActivity, View view) {
        this.target = startChallengeActivity;
        // Each lookup finds the view by id under the root and casts it to the requested class; the
        // quoted field name is only used to describe the failure if the view is missing or of the
        // wrong type.
        startChallengeActivity.mStartButton = Utils.findRequiredViewAsType(view, R.id.start, "field 'mStartButton'", TextView.class);
        startChallengeActivity.mSubTitle = Utils.findRequiredViewAsType(view, R.id.subtitle, "field 'mSubTitle'", TextView.class);
        startChallengeActivity.mBackButton = Utils.findRequiredViewAsType(view, R.id.button_back, "field 'mBackButton'", ImageView.class);
        startChallengeActivity.mUserProfilePic = Utils.findRequiredViewAsType(view, R.id.user_profile_pic, "field 'mUserProfilePic'", CircleImageView.class);
        startChallengeActivity.mUserName = Utils.findRequiredViewAsType(view, R.id.user_name, "field 'mUserName'", TextView.class);
        startChallengeActivity.mUserPoints = Utils.findRequiredViewAsType(view, R.id.user_points, "field 'mUserPoints'", TextView.class);
        startChallengeActivity.mUserCity = Utils.findRequiredViewAsType(view, R.id.user_city, "field 'mUserCity'", TextView.class);
        startChallengeActivity.mFriendProfilePic = Utils.findRequiredViewAsType(view, R.id.friend_profile_pic, "field 'mFriendProfilePic'", CircleImageView.class);
        startChallengeActivity.mFriendName = Utils.findRequiredViewAsType(view, R.id.friend_name, "field 'mFriendName'", TextView.class);
        startChallengeActivity.mFriendsPoints = Utils.findRequiredViewAsType(view, R.id.friends_points, "field 'mFriendsPoints'", TextView.class);
        startChallengeActivity.mFriendsCity = Utils.findRequiredViewAsType(view, R.id.friend_city, "field 'mFriendsCity'", TextView.class);
        startChallengeActivity.mWaiTextView = Utils.findRequiredViewAsType(view, R.id.waiting_txt, "field 'mWaiTextView'", TextView.class);
        startChallengeActivity.mStartTextView = Utils.findRequiredViewAsType(view, R.id.start_text, "field 'mStartTextView'", TextView.class);
        startChallengeActivity.mGifImageView = Utils.findRequiredViewAsType(view, R.id.gif, "field 'mGifImageView'", ImageView.class);
        startChallengeActivity.mLoadingProgressBar = Utils.findRequiredViewAsType(view, R.id.quiz_progress, "field 'mLoadingProgressBar'", ProgressBar.class);
        startChallengeActivity.tvTitle = Utils.findRequiredViewAsType(view, R.id.txt_title, "field 'tvTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        // Copies the target to a local before clearing it, so the fields can still be nulled while
        // a repeated call sees null and fails.
        StartChallengeActivity startChallengeActivity = this.target;
        if (startChallengeActivity != null) {
            this.target = null;
            // Dropping every view reference lets the views be released even if the activity object
            // lives on.
            startChallengeActivity.mStartButton = null;
            startChallengeActivity.mSubTitle = null;
            startChallengeActivity.mBackButton = null;
            startChallengeActivity.mUserProfilePic = null;
            startChallengeActivity.mUserName = null;
            startChallengeActivity.mUserPoints = null;
            startChallengeActivity.mUserCity = null;
            startChallengeActivity.mFriendProfilePic = null;
            startChallengeActivity.mFriendName = null;
            startChallengeActivity.mFriendsPoints = null;
            startChallengeActivity.mFriendsCity = null;
            startChallengeActivity.mWaiTextView = null;
            startChallengeActivity.mStartTextView = null;
            startChallengeActivity.mGifImageView = null;
            startChallengeActivity.mLoadingProgressBar = null;
            startChallengeActivity.tvTitle = null;
            return;
        }
        // Reached only when unbind is called again after a successful unbind, because the first
        // call already cleared the target.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
