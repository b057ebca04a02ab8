package com.Mivinex.Sysavan.challenge_friends.activity;

import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Mivinex.Sysavan.CustomView.CircleImageView;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.CustomSwipeViewPager;
import com.Mivinex.Sysavan.Widgets.StepIndicatorBar;

/**
 * Assigns 21 view fields of LoadChallengeQuizAssessment. Every id below must exist in the bound
 * layout with a matching type, or the constructor throws. When a field is renamed, the field name,
 * its id and its message string here must all change together.
 */
public class LoadChallengeQuizAssessment_ViewBinding implements Unbinder {
  private LoadChallengeQuizAssessment target;

  public LoadChallengeQuizAssessment_ViewBinding(LoadChallengeQuizAssessment target) {
    // Binds against the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in the order listed, and the first missing or mistyped view throws before the
   * later fields are assigned.
   */
  public LoadChallengeQuizAssessment_ViewBinding(LoadChallengeQuizAssessment target, View source) {
    this.target = target;

    target.mSubjectTitle = Utils.findRequiredViewAsType(source, R.id.subject_title, "field 'mSubjectTitle'", TextView.class);
    target.mChapterTitle = Utils.findRequiredViewAsType(source, R.id.chapter_title, "field 'mChapterTitle'", TextView.class);
    target.mEndQuiz = Utils.findRequiredViewAsType(source, R.id.end_quiz, "field 'mEndQuiz'", TextView.class);
    target.mBackButton = Utils.findRequiredViewAsType(source, R.id.button_back, "field 'mBackButton'", ImageView.class);
    target.mEndButton = Utils.findRequiredViewAsType(source, R.id.end_button, "field 'mEndButton'", TextView.class);
    target.timerTxtView = Utils.findRequiredViewAsType(source, R.id.timer, "field 'timerTxtView'", TextView.class);
    target.mTimeProgressBar = Utils.findRequiredViewAsType(source, R.id.time_progress, "field 'mTimeProgressBar'", ProgressBar.class);
    // The field must be declared as CustomSwipeViewPager or a supertype of it. A plain ViewPager
    // in the layout fails the type check.
    target.mQuestionsViewPager = Utils.findRequiredViewAsType(source, R.id.questions_viewpager, "field 'mQuestionsViewPager'", CustomSwipeViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.step_indicator, "field 'indicator'", StepIndicatorBar.class);
    target.img_edu = Utils.findRequiredViewAsType(source, R.id.img_edu, "field 'img_edu'", ImageView.class);
    target.txt_ok = Utils.findRequiredViewAsType(source, R.id.txt_ok, "field 'txt_ok'", TextView.class);
    target.btn_got_it = Utils.findRequiredViewAsType(source, R.id.btn_got_it, "field 'btn_got_it'", Button.class);
    target.mHorizontalScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mHorizontalScrollView'", HorizontalScrollView.class);
    target.user_name = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'user_name'", TextView.class);
    target.user_score = Utils.findRequiredViewAsType(source, R.id.user_score, "field 'user_score'", TextView.class);
    target.friend_name = Utils.findRequiredViewAsType(source, R.id.friend_name, "field 'friend_name'", TextView.class);
    target.friend_score = Utils.findRequiredViewAsType(source, R.id.friend_score, "field 'friend_score'", TextView.class);
    target.friend_question_number_tv = Utils.findRequiredViewAsType(source, R.id.friend_question_no, "field 'friend_question_number_tv'", TextView.class);
    // Both profile images must be CircleImageView in the layout.
    target.mFriendProfilePic = Utils.findRequiredViewAsType(source, R.id.friend_img, "field 'mFriendProfilePic'", CircleImageView.class);
    target.mUserProfilePic = Utils.findRequiredViewAsType(source, R.id.user_img, "field 'mUserProfilePic'", CircleImageView.class);
    // The resource id is back_arraow, spelled as it is in the layout.
    target.backArrow = Utils.findRequiredViewAsType(source, R.id.back_arraow, "field 'backArrow'", ImageView.class);
  }

  @Override
  public void unbind() {
    LoadChallengeQuizAssessment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a second unbind throws instead of nulling fields again.
    this.target = null;

    // After unbind, the activity no longer refers to these views, and any code that uses these
    // fields after this point gets null.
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
    target.backArrow = null;
  }
}
