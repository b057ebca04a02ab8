/*
 * Binds every view field of LoadMultiplayerChallengeQuizAssessment to its view in the activity's
 * layout, and clears those fields again on unbind, following ButterKnife's Unbinder contract. One
 * constructor searches under the activity window's decor view and the other under any root view it
 * is given. Both write directly into the activity's fields, so those fields must be visible to
 * this class from the same package. Every lookup is required: a missing id, or a view of another
 * type, stops construction with an exception that names the field. Binding happens once, in the
 * constructor, and unbind may then be called once, after which the activity holds no view
 * references.
 */
package com.Mivinex.Sysavan.challenge_friends.activity;

import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Mivinex.Sysavan.CustomView.CircleImageView;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.CustomSwipeViewPager;
import com.Mivinex.Sysavan.Widgets.StepIndicatorBar;

public class LoadMultiplayerChallengeQuizAssessment_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled in. It is set in the constructor and nulled by unbind, so
     * whether it is null also shows whether the bindings are still live.
     */
    private LoadMultiplayerChallengeQuizAssessment target;

    /**
     * Uses the window's decor view as the search root, so the activity must already have its
     * content view set. Otherwise the required lookups below find nothing and construction fails.
     */
    public LoadMultiplayerChallengeQuizAssessment_ViewBinding(LoadMultiplayerChallengeQuizAssessment target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Binds against an explicit root view, and each id is searched for among source and its
     * descendants.
     */
    public LoadMultiplayerChallengeQuizAssessment_ViewBinding(LoadMultiplayerChallengeQuizAssessment target,
                                                              View source) {
        this.target = target;

        // Each call finds the view by id under source and casts it to the given class. The quoted
        // string only labels the field in the error raised when the id is absent or the view has a
        // different type.
        target.mSubjectTitle = Utils.findRequiredViewAsType(source,
                R.id.subject_title, "field 'mSubjectTitle'",
                TextView.class);
        target.mChapterTitle = Utils.findRequiredViewAsType(source,
                R.id.chapter_title, "field 'mChapterTitle'",
                TextView.class);
        target.mEndQuiz = Utils.findRequiredViewAsType(source,
                R.id.end_quiz, "field 'mEndQuiz'",
                TextView.class);
        target.mBackButton = Utils.findRequiredViewAsType(source,
                R.id.back_arraow, "field 'mBackButton'",
                ImageView.class);
        target.mEndButton = Utils.findRequiredViewAsType(source,
                R.id.end_button, "field 'mEndButton'",
                TextView.class);
        target.timerTxtView = Utils.findRequiredViewAsType(source,
                R.id.timer, "field 'timerTxtView'",
                TextView.class);
        target.mTimeProgressBar = Utils.findRequiredViewAsType(source,
                R.id.time_progress, "field 'mTimeProgressBar'",
                ProgressBar.class);

        // The questions pager must be declared as a CustomSwipeViewPager in the layout, not as a
        // plain pager, or the type check fails here.
        target.mQuestionsViewPager = Utils.findRequiredViewAsType(source,
                R.id.questions_viewpager, "field 'mQuestionsViewPager'",
                CustomSwipeViewPager.class);
        target.indicator = Utils.findRequiredViewAsType(source,
                R.id.step_indicator, "field 'indicator'",
                StepIndicatorBar.class);
        target.img_edu = Utils.findRequiredViewAsType(source,
                R.id.img_edu, "field 'img_edu'",
                ImageView.class);
        target.txt_ok = Utils.findRequiredViewAsType(source,
                R.id.txt_ok, "field 'txt_ok'",
                TextView.class);
        target.btn_got_it = Utils.findRequiredViewAsType(source,
                R.id.btn_got_it, "field 'btn_got_it'",
                Button.class);

        // The scoreboard block binds the user's own name, score and picture. It then binds three
        // sets of friend fields (first, second, third), each with name, score, question number and
        // picture.
        target.mHorizontalScrollView = Utils.findRequiredViewAsType(source,
                R.id.scrollView, "field 'mHorizontalScrollView'",
                HorizontalScrollView.class);
        target.user_name = Utils.findRequiredViewAsType(source,
                R.id.user_name, "field 'user_name'",
                TextView.class);
        target.user_score = Utils.findRequiredViewAsType(source,
                R.id.user_score, "field 'user_score'",
                TextView.class);
        target.friend_name = Utils.findRequiredViewAsType(source,
                R.id.friend_name, "field 'friend_name'",
                TextView.class);
        target.friend_score = Utils.findRequiredViewAsType(source,
                R.id.friend_score, "field 'friend_score'",
                TextView.class);
        target.friend_question_number_tv = Utils.findRequiredViewAsType(source,
                R.id.friend_question_no, "field 'friend_question_number_tv'",
                TextView.class);
        target.mFriendProfilePic = Utils.findRequiredViewAsType(source,
                R.id.friend_img, "field 'mFriendProfilePic'",
                CircleImageView.class);
        target.mUserProfilePic = Utils.findRequiredViewAsType(source,
                R.id.user_img, "field 'mUserProfilePic'",
                CircleImageView.class);
        target.second_friend_name = Utils.findRequiredViewAsType(source,
                R.id.second_friend_name, "field 'second_friend_name'",
                TextView.class);
        target.second_friend_score = Utils.findRequiredViewAsType(source,
                R.id.second_friend_score, "field 'second_friend_score'",
                TextView.class);
        target.second_friend_question_number_tv = Utils.findRequiredViewAsType(source,
                R.id.second_friend_question_no, "field 'second_friend_question_number_tv'",
                TextView.class);
        target.second_mFriendProfilePic = Utils.findRequiredViewAsType(source,
                R.id.second_friend_img, "field 'second_mFriendProfilePic'",
                CircleImageView.class);
        target.third_friend_name = Utils.findRequiredViewAsType(source,
                R.id.third_friend_name, "field 'third_friend_name'",
                TextView.class);
        target.third_friend_score = Utils.findRequiredViewAsType(source,
                R.id.third_friend_score, "field 'third_friend_score'",
                TextView.class);
        target.third_friend_question_number_tv = Utils.findRequiredViewAsType(source,
                R.id.third_friend_question_no, "field 'third_friend_question_number_tv'",
                TextView.class);
        target.third_mFriendProfilePic = Utils.findRequiredViewAsType(source,
                R.id.third_friend_img, "field 'third_mFriendProfilePic'",
                CircleImageView.class);
        // The second and third friend containers are bound as RelativeLayout. The layout must
        // declare them with that type, because the cast is checked at bind time.
        target.llSecondFriend = Utils.findRequiredViewAsType(source,
                R.id.llSecondFriend, "field 'llSecondFriend'",
                RelativeLayout.class);
        target.llThirdFriend = Utils.findRequiredViewAsType(source,
                R.id.llThirdFriend, "field 'llThirdFriend'",
                RelativeLayout.class);
    }

    @Override
    public void unbind() {
        // Copies the field to a local first, so the nulling below still reaches the activity after
        // this.target is cleared.
        LoadMultiplayerChallengeQuizAssessment target = this.target;
        // A second call finds target already null and throws, so unbind must run at most once per
        // binding instance.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the binding itself no longer points at the activity even
        // though the local still does.
        this.target = null;

        // Nulls the same set of fields the constructor assigned, so the activity keeps no
        // references to views of a torn-down layout. Any code that reads these fields after unbind
        // sees null.
        target.mSubjectTitle = null;
        target.mChapterTitle = null;
        target.mEndQuiz = null;
        target.mBackButton = null;
        target.mEndButton = null;
        target.timerTxtView = null;
        target.mTimeProgressBar = null;
        target.mQuestionsViewPager = null;
        target.indicator = null;
        target.img_edu = null;
        target.txt_ok = null;
        target.btn_got_it = null;
        target.mHorizontalScrollView = null;
        target.user_name = null;
        target.user_score = null;
        target.friend_name = null;
        target.friend_score = null;
        target.friend_question_number_tv = null;
        target.mFriendProfilePic = null;
        target.mUserProfilePic = null;
        target.second_friend_name = null;
        target.second_friend_score = null;
        target.second_friend_question_number_tv = null;
        target.second_mFriendProfilePic = null;
        target.third_friend_name = null;
        target.third_friend_score = null;
        target.third_friend_question_number_tv = null;
        target.third_mFriendProfilePic = null;
        target.llSecondFriend = null;
        target.llThirdFriend = null;
    }
}
