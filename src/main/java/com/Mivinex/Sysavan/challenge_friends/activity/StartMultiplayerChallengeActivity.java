package com.Mivinex.Sysavan.challenge_friends.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.Mivinex.Sysavan.CustomView.CircleImageView;
import com.Mivinex.Sysavan.Models.FriendModel;
import com.Mivinex.Sysavan.Utility.Singleton;

import java.util.ArrayList;

/**
 * The start of a quiz challenge with several friends (those chosen together,
 * Singleton.selected_friend_list, up to three shown): as StartChallengeActivity, then
 * LoadMultiplayerChallengeQuizAssessment.
 */
public class StartMultiplayerChallengeActivity extends StartChallengeActivity {

    CircleImageView mSecondFriendProfilePic, mThirdFriendProfilePic;
    TextView mSecondFriendName, mSecondFriendsPoints, mSecondFriendsCity, mThirdFriendName, mThirdFriendsPoints, mThirdFriendsCity;
    LinearLayout mSecondRL, mThirdRL;
    /** Optional in the layout; none here. */
    Toolbar toolbarnew;

    private ArrayList<FriendModel> friends() {
        return Singleton.getInstance().selected_friend_list;
    }

    @Override
    protected void showFriends() {
        ArrayList<FriendModel> friends = friends();
        if (mFriend == null && friends.size() > 0) {
            mFriend = friends.get(0);
        }
        super.showFriends();
        mSecondRL.setVisibility(friends.size() > 1 ? View.VISIBLE : View.GONE);
        mThirdRL.setVisibility(friends.size() > 2 ? View.VISIBLE : View.GONE);
        if (friends.size() > 1) {
            FriendModel second = friends.get(1);
            mSecondFriendName.setText(second.getName());
            mSecondFriendsPoints.setText(second.getTotal_points());
            mSecondFriendsCity.setText(second.getCity());
            loadPicture(second.getUser_photo(), mSecondFriendProfilePic);
        }
        if (friends.size() > 2) {
            FriendModel third = friends.get(2);
            mThirdFriendName.setText(third.getName());
            mThirdFriendsPoints.setText(third.getTotal_points());
            mThirdFriendsCity.setText(third.getCity());
            loadPicture(third.getUser_photo(), mThirdFriendProfilePic);
        }
    }

    @Override
    protected String friendIds() {
        StringBuilder ids = new StringBuilder();
        for (FriendModel friend : friends()) {
            if (friend.getId() != null) {
                ids.append(ids.length() > 0 ? "," : "").append(friend.getId());
            }
        }
        return ids.toString();
    }

    @Override
    protected String challengeType() {
        return "multiple";
    }

    @Override
    protected Intent quizIntent() {
        return new Intent(this, LoadMultiplayerChallengeQuizAssessment.class);
    }
}
