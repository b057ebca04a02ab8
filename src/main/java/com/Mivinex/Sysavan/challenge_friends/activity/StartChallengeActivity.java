package com.Mivinex.Sysavan.challenge_friends.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.CustomView.CircleImageView;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.Models.FriendModel;
import com.Mivinex.Sysavan.Models.Quiz;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.PreventScreenCapture;
import com.Mivinex.Sysavan.Utility.WebUtils;
import com.Mivinex.Sysavan.httpconnection.HttpConnector;
import com.com.em.util.Constants;
import com.com.em.util.Util;
import com.squareup.picasso.Picasso;

/**
 * The start of a one-to-one quiz challenge: the user and the friend side by side, the chapter,
 * and the challenge's quiz being loaded; Start opens LoadChallengeQuizAssessment. The challenger
 * comes from the chapter list with the friend (PPUConstants.FRIEND); the challenged friend comes
 * from the challenge notification, which names the challenger (FRIEND_*_QUIZ extras) and the
 * challenge (CHALLENGE_ID). Both carry CHAPTER_ID, CHAPTER_TITLE, SUBJECT_TITLE and
 * USER_TOTAL_POINTS.
 */
public class StartChallengeActivity extends AppCompatActivity implements View.OnClickListener {

    TextView mStartButton, mSubTitle, mUserName, mUserPoints, mUserCity, mFriendName, mFriendsPoints, mFriendsCity,
            mWaiTextView, mStartTextView, tvTitle;
    ImageView mBackButton, mGifImageView;
    CircleImageView mUserProfilePic, mFriendProfilePic;
    ProgressBar mLoadingProgressBar;

    protected SharedPreferences pref;
    protected FriendModel mFriend;
    protected String challengeId = "", chapterId = "", chapterTitle = "", subjectTitle = "", userPoints = "";
    private Quiz mQuiz;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Util.setOrientation(this);
        new PreventScreenCapture(this);
        setContentView(R.layout.activity_start_challenge);
        ButterKnife.bind(this);
        pref = SharedPrefrences.getPreferences(this);
        // The layout also holds the second and third opponents of a multiplayer challenge.
        findViewById(R.id.llSecondFriend).setVisibility(View.GONE);
        findViewById(R.id.llThirdFriend).setVisibility(View.GONE);

        Intent intent = getIntent();
        chapterId = valueOf(intent.getStringExtra(PPUConstants.CHAPTER_ID));
        chapterTitle = valueOf(intent.getStringExtra(PPUConstants.CHAPTER_TITLE));
        subjectTitle = valueOf(intent.getStringExtra(PPUConstants.SUBJECT_TITLE));
        challengeId = valueOf(intent.getStringExtra(PPUConstants.CHALLENGE_ID));
        userPoints = valueOf(intent.getStringExtra(PPUConstants.USER_TOTAL_POINTS));
        mFriend = intent.getParcelableExtra(PPUConstants.FRIEND);
        if (mFriend == null && intent.getStringExtra(PPUConstants.FRIEND_ID_QUIZ) != null) {
            mFriend = new FriendModel();
            mFriend.setId(intent.getStringExtra(PPUConstants.FRIEND_ID_QUIZ));
            mFriend.setName(intent.getStringExtra(PPUConstants.FRIEND_NAME_QUIZ));
            mFriend.setUser_photo(intent.getStringExtra(PPUConstants.FRIEND_USE_PHOTO_QUIZ));
            mFriend.setTotal_points(intent.getStringExtra(PPUConstants.TOTAL_POINTS_FRIEND_QUIZ));
            mFriend.setCity(intent.getStringExtra(PPUConstants.CITY_FRIEND_QUIZ));
            mFriend.setClass_id(intent.getStringExtra(PPUConstants.FRIEND_CLASS_ID));
            mFriend.setBoard_id(intent.getStringExtra(PPUConstants.FRIEND_BOARD_ID));
        }

        tvTitle.setText(Constants.CHALLENGE);
        mSubTitle.setText(subjectTitle);
        mStartTextView.setText(chapterTitle);
        mUserName.setText(pref.getString(PPUConstants.USERNAME, ""));
        mUserPoints.setText(userPoints);
        mUserCity.setText(pref.getString(PPUConstants.USER_CITY, ""));
        loadPicture(pref.getString(PPUConstants.USER_IMAGE, ""), mUserProfilePic);
        showFriends();

        mBackButton.setOnClickListener(this);
        mStartButton.setOnClickListener(this);
        mStartButton.setEnabled(false);
        new DownloadQuiz().execute();
    }

    private static String valueOf(String value) {
        return value == null ? "" : value;
    }

    protected void loadPicture(String url, ImageView into) {
        if (url != null && !url.isEmpty()) {
            Picasso.with(this).load(url).placeholder(R.drawable.user_place_holder).into(into);
        } else {
            into.setImageResource(R.drawable.user_place_holder);
        }
    }

    /** The opponent(s) beside the user. */
    protected void showFriends() {
        if (mFriend != null) {
            mFriendName.setText(mFriend.getName());
            mFriendsPoints.setText(mFriend.getTotal_points());
            mFriendsCity.setText(mFriend.getCity());
            loadPicture(mFriend.getUser_photo(), mFriendProfilePic);
        }
    }

    /** The opponents' ids as the quiz request names them. */
    protected String friendIds() {
        return mFriend != null && mFriend.getId() != null ? mFriend.getId() : "";
    }

    /** "single" for one friend; the multiplayer screen plays "multiple". */
    protected String challengeType() {
        return "single";
    }

    /** The quiz screen of this kind of challenge, with what it reads from its intent. */
    protected Intent quizIntent() {
        Intent intent = new Intent(this, LoadChallengeQuizAssessment.class);
        if (mFriend != null) {
            intent.putExtra(PPUConstants.FRIEND_ID, mFriend.getId());
            intent.putExtra(PPUConstants.FRIEND_NAME, mFriend.getName());
            intent.putExtra(PPUConstants.FRIEND_PIC, mFriend.getUser_photo());
        }
        return intent;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.button_back) {
            onBackPressed();
        } else if (v.getId() == R.id.start && mQuiz != null) {
            Intent intent = quizIntent();
            intent.putExtra(PPUConstants.QUIZ, mQuiz);
            intent.putExtra(PPUConstants.CHAPTER_ID, chapterId);
            intent.putExtra(PPUConstants.CHAPTER_TITLE, chapterTitle);
            intent.putExtra(PPUConstants.SUBJECT_TITLE, subjectTitle);
            intent.putExtra(PPUConstants.CHALLENGE_ID, challengeId);
            intent.putExtra(PPUConstants.USER_TOTAL_POINTS, userPoints);
            startActivity(intent);
            overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    /** The challenge's quiz: the chapter's quiz set, played against the friend(s). */
    private class DownloadQuiz extends AsyncTask<Void, Void, Quiz> {

        @Override
        protected void onPreExecute() {
            mLoadingProgressBar.setVisibility(View.VISIBLE);
            mWaiTextView.setText(Constants.waiting);
        }

        @Override
        protected Quiz doInBackground(Void... voids) {
            String uId = pref.getString(PPUConstants.USERID, "");
            String boardId = pref.getString(PPUConstants.USER_BOARD_ID, "");
            String classId = pref.getString(PPUConstants.USER_CLASS_ID, "");
            String checksum = WebUtils.getMD5EncryptedString(uId + ":" + boardId + ":" + classId + ":" + chapterId + ":"
                    + PPUConstants.quiz_service_id + ":1:" + challengeType() + ":YOUR_API_KEY:" + PPUConstants.SALT);
            String url = PPUConstants.Fetch_Prefixdomainname(StartChallengeActivity.this) + "api/v1.1/quizquestionlist?user_id=" + uId
                    + "&board_id=" + boardId + "&class_id=" + classId + "&container_id=" + chapterId
                    + "&service_id=" + PPUConstants.quiz_service_id + "&level=1&test_type=" + challengeType()
                    + "&friend_id=" + friendIds() + "&challenge_id=" + challengeId
                    + "&apikey=YOUR_API_KEY&checksum=" + checksum;
            return new HttpConnector(url).fetchQuizData(StartChallengeActivity.this);
        }

        @Override
        protected void onPostExecute(Quiz quiz) {
            mLoadingProgressBar.setVisibility(View.GONE);
            if (quiz != null && quiz.getQuizDataList() != null && quiz.getQuizDataList().size() > 0) {
                mQuiz = quiz;
                mWaiTextView.setText("");
                mStartButton.setEnabled(true);
            } else {
                mWaiTextView.setText(Constants.Something_went_wrong_message);
                Toast.makeText(StartChallengeActivity.this, Constants.Something_went_wrong_message, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
