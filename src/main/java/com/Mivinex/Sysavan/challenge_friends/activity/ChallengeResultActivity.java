/*
 * Shows the outcome of a quiz challenge between the user and a friend, then keeps it current as
 * the friend's answers arrive over a socket. initView reads the answer maps, question count and
 * server result from the launching Intent. It counts the user's right answers into count and picks
 * won, lost, tie, pending or aborted from the friend's details in the stored server response. Live
 * "send_ans" events feed ScoreUpdateTask, which parses the payload off the UI thread and, for the
 * same challenge_id, updates the friend's score and may replace the verdict and its sound. After
 * the result is drawn, UnlockAchievement fetches the user's achievement and opens a badge dialog
 * when its points reach 100.
 */
package com.Mivinex.Sysavan.challenge_friends.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.CustomView.CircleImageView;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.Models.Achievement;
import com.Mivinex.Sysavan.Models.QuizResultResponse;
import com.Mivinex.Sysavan.Models.Score;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.Mivinex.Sysavan.Utility.WebUtils;
import com.Mivinex.Sysavan.httpconnection.HttpConnector;
import com.Mivinex.indonesia.indo_lpt._Activity.Indo_Activity_Chapter;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;
import com.com.em.util.Util;
import com.squareup.picasso.Picasso;

import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import java.util.HashMap;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class ChallengeResultActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * These maps are static, so they outlive this activity and are shared by every instance. Each
     * is replaced only when the matching Intent extra is present; otherwise contents from an
     * earlier run remain. Keys are 1-based positions as strings, which the counting loop in
     * initView relies on.
     */
    public static HashMap<String, String> answer_id = new HashMap<>();
    public static HashMap<String, String> right_answer_id = new HashMap<>();
    public static HashMap<String, String> question_id = new HashMap<String, String>();
    /**
     * Number of questions in the challenge, read from the Intent with a default of 0. It is the
     * denominator of both score labels and the friend bar's max. It is also the question number
     * that marks the friend as finished in ScoreUpdateTask.
     */
    public int total_question;
    public int attempt_ques;
    @BindView(R.id.tv_point)
    TextView tvPointGain;
    @BindView(R.id.img_btn_back)
    ImageView mBackButton;
    @BindView(R.id.img_btn_info)
    ImageView mInfoBtn;
    @BindView(R.id.txt_title)
    TextView tvTitle;
    @BindView(R.id.point_gained)
    TextView mPointsGained;
    @BindView(R.id.imgChallengeResult)
    ImageView imgChallengeResult;
    @BindView(R.id.status)
    TextView mStatus;
    /**
     * Holds the parsed original server response, from which friend_details is read.
     */
    JSONObject jsonObject = null;
    @BindView(R.id.gif_)
    ImageView img_win_gif;
    SharedPreferences pref;
    @BindView(R.id.user_progress)
    ProgressBar mYourProgressBar;
    @BindView(R.id.right_count)
    TextView mRightAnswers;
    @BindView(R.id.user_img)
    CircleImageView mUserProfilePic;
    @BindView(R.id.mFriendProfilePic)
    CircleImageView mFriendProfilePic;
    @BindView(R.id.friend_name)
    TextView mFriendName;
    @BindView(R.id.user_name)
    TextView mUserName;
    @BindView(R.id.first_friend_progress)
    ProgressBar mFriendsProgressBar;
    @BindView(R.id.friend_right_count)
    TextView mFriendsRightAnswers;
    /**
     * The user's right-answer total, computed once in initView and compared with the friend's
     * score both there and in ScoreUpdateTask.
     */
    int count = 0;
    /**
     * Set when the Intent's challenge status is "aborted". It forces zero points and the aborted
     * labels on the user's side.
     */
    boolean userAborted = false;
    JSONObject jsonObjectFriend;
    QuizResultResponse quizResultResponse;
    private MediaPlayer mPlayer;
    private String boardId = "", classId = "", uId = "";
    private String challenge_id = "";
    private Socket mSocket;
    /**
     * Only logs the server's reply to the "login" emit. Reading args[0] throws when the event
     * carries no arguments, and the catch absorbs that.
     */
    private Emitter.Listener onLogin = new Emitter.Listener() {

        @Override
        public void call(Object... args) {
            try {
                Log.d(TAG, "server_res login " + args[0]);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    //Helper Variables
    private static final String TAG = "ChallengeResult";
    /**
     * Runs for each "send_ans" event and hands its first argument to a new ScoreUpdateTask. Views
     * are then touched only from that task's onPostExecute, which runs on the UI thread.
     */
    private Emitter.Listener onStatusUpdate = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            try {
                Log.d(TAG, "server_res ans update " + args[0]);
                new ScoreUpdateTask(args[0]).execute();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Orientation is applied before the layout is inflated.
        Util.setOrientation( this);
        setContentView(R.layout.activity_challenge_result_layout);

        // Binding must come before initView, because initView reads every @BindView field and they
        // are null until bound.
        ButterKnife.bind(this);
        initView();
        tvTitle.setText(Constants.result);
        try {
            // On KitKat only, the status bar is made translucent. From Lollipop on, that flag is
            // cleared and a transparent status-bar colour is used instead. On both, the fullscreen
            // and stable layout flags let content draw under the bar. Errors here are printed and
            // ignored so the screen still opens.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                Indo_Activity_Chapter.setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, true);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Indo_Activity_Chapter.setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false);
                getWindow().setStatusBarColor(Color.TRANSPARENT);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Renders "right/total" and enlarges only the right-count characters by 1.5x. For "7" and "10"
     * the text is "7/10" with just the "7" enlarged; for "10" and "10" the first two characters
     * are enlarged.
     */
    public void setUSerScore(TextView mRightAnswersCounts, String rightAnswers, String totalAnswers) {
        Spannable ANS = new SpannableString(rightAnswers + "/" + totalAnswers);
        ANS.setSpan(new RelativeSizeSpan(1.5f), 0, rightAnswers.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mRightAnswersCounts.setText(ANS);
    }

    /**
     * Wires the screen in this order: fonts and clicks, stored user ids, socket setup and login,
     * Intent extras, avatars, points, the user's count, the friend's verdict, then the achievement
     * fetch. One try covers everything from the extras on, so an exception part way leaves later
     * views unset and skips the achievement check.
     */
    private void initView() {

        //Set Fonts and Styles
        GenericFontManager.setFontFamily(this, mStatus, 1);
        GenericFontManager.setFontFamily(this, tvPointGain, 2);
        GenericFontManager.setFontFamily(this, tvTitle, 2);

        mBackButton.setOnClickListener(this);
        mInfoBtn.setOnClickListener(this);
        tvPointGain.setText(Constants.POINT_GAIN);

        //Getting Parameters from Shared Preference
        pref = SharedPrefrences.getPreferences(ChallengeResultActivity.this);
        // These ids default to empty strings and are reused by UnlockAchievement for its query
        // string and checksum.
        boardId = pref.getString(PPUConstants.USER_BOARD_ID, "");
        classId = pref.getString(PPUConstants.USER_CLASS_ID, "");
        uId = pref.getString(PPUConstants.USERID, "");
        //Initializing Socket
        mSocket = ((GlobalAppClass) getApplication()).getSocket();
        // The socket comes from the application object. Listeners are attached before the login
        // emit so its "login_status" reply can be caught; both are removed again in onDestroy.
        mSocket.connect();
        mSocket.on("login_status", onLogin);
        mSocket.on("send_ans", onStatusUpdate);
        // The login payload carries only the stored user id under "user_id".
        JSONObject mJsonObjectLogOn = new JSONObject();
        try {
            mJsonObjectLogOn.put("user_id", uId);
            mSocket.emit("login", mJsonObjectLogOn);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            if (getIntent() != null) {
                // Objects.equals tolerates a missing extra, which leaves userAborted false.
                if (Objects.equals(getIntent().getStringExtra(PPUConstants.CHALLENGE_STATUS), "aborted")) {
                    userAborted = true;
                }
                total_question = getIntent().getIntExtra(PPUConstants.TOTAL_QUESTION_CHALLENGE, 0);
                // Each extra is cast only when present, so a missing one keeps the previous value
                // of the field.
                if (getIntent().getSerializableExtra(PPUConstants.CHALLENGE_RESULT) != null) {
                    quizResultResponse = (QuizResultResponse) getIntent().getSerializableExtra(PPUConstants.CHALLENGE_RESULT);
                }
                if (getIntent().getSerializableExtra(PPUConstants.RIGHT_ANSWERS) != null) {
                    right_answer_id = (HashMap<String, String>) getIntent().getSerializableExtra(PPUConstants.RIGHT_ANSWERS);
                }

                if (getIntent().getSerializableExtra(PPUConstants.SELECTED_ANSWERS) != null) {
                    answer_id = (HashMap<String, String>) getIntent().getSerializableExtra(PPUConstants.SELECTED_ANSWERS);
                }
                if (getIntent().getSerializableExtra(PPUConstants.QUESTIONS) != null) {
                    question_id = (HashMap<String, String>) getIntent().getSerializableExtra(PPUConstants.QUESTIONS);
                }
                mFriendName.setText(getIntent().getStringExtra(PPUConstants.FRIEND_NAME) != null ? getIntent().getStringExtra(PPUConstants.FRIEND_NAME) : "Friend");
                // Incoming events are later matched against this id. With no extra it is empty,
                // and it then matches only events whose challenge_id is also missing or empty,
                // since optString yields "" for an absent key.
                challenge_id = getIntent().getStringExtra(PPUConstants.CHALLENGE_ID) != null ? getIntent().getStringExtra(PPUConstants.CHALLENGE_ID) : "";

                // When present, the answer payload is forwarded unchanged as an "ans_status" emit.
                // A string that is not valid JSON is logged and nothing is sent.
                if (getIntent().getStringExtra(PPUConstants.ANSWER_JSON) != null) {
                    JSONObject mJsonObjectAnsUpdate;
                    String json = getIntent().getStringExtra(PPUConstants.ANSWER_JSON);
                    try {
                        mJsonObjectAnsUpdate = new JSONObject(json);
                        Log.d(TAG, "server_post_json_emit " + mJsonObjectAnsUpdate);
                        mSocket.emit("ans_status", mJsonObjectAnsUpdate);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
            /*
             * Get and show friend profile pic
             * */
            if (getIntent().getStringExtra(PPUConstants.FRIEND_PIC) == null || getIntent().getStringExtra(PPUConstants.FRIEND_PIC).isEmpty()) {
                Picasso.with(ChallengeResultActivity.this).load(R.drawable.user_place_holder).placeholder(R.drawable.user_place_holder).into(mFriendProfilePic);

            } else {
                Picasso.with(ChallengeResultActivity.this).load(getIntent().getStringExtra(PPUConstants.FRIEND_PIC)).placeholder(R.drawable.user_place_holder).into(mFriendProfilePic);
            }
            //show user profile pic
            String image = pref.getString(PPUConstants.USER_IMAGE, "");
            // The user's own picture follows the same rule, using the URL stored in preferences.
            if (image == null || image.isEmpty()) {
                Picasso.with(ChallengeResultActivity.this).load(R.drawable.user_place_holder).placeholder(R.drawable.user_place_holder).into(mUserProfilePic);
            } else {
                Picasso.with(ChallengeResultActivity.this).load(image).placeholder(R.drawable.user_place_holder).into(mUserProfilePic);
            }
            if (userAborted) {
                mPointsGained.setText("0");
            } else {
                // A null point value shows "0". The toast appears for any other value except "0"
                // or "waiting", compared ignoring case. If the CHALLENGE_RESULT extra was absent,
                // quizResultResponse is null here and the call throws into the outer catch.
                mPointsGained.setText(quizResultResponse.getPoint_gained() != null ? quizResultResponse.getPoint_gained() :"0");
                if (!mPointsGained.getText().toString().equalsIgnoreCase("0") && !mPointsGained.getText().toString().equalsIgnoreCase("waiting")) {
                    showResultToast(Constants.your_points_will_add);
                }
            }

            // count is reset before counting, so it holds only this screen's tally.
            count = 0;
            if (question_id != null) {
                mYourProgressBar.setMax(question_id.size());
                if (!userAborted) {

                    // Compares every right answer with every selected answer and adds one per
                    // matching pair, regardless of position. Example: right {1:a, 2:b, 3:c} and
                    // selected {1:a, 2:c, 3:x} match at (1,1) and (3,2), so count is 2. Keys
                    // missing from either map are skipped by the null checks.
                    for(int i=1;i<=question_id.size();i++){
                        for(int ans=1;ans<=answer_id.size();ans++){

                            if(right_answer_id.get(String.valueOf(i)) != null &&answer_id.get(String.valueOf(ans)) != null){

                            if (right_answer_id.get(String.valueOf(i)).equals(answer_id.get(String.valueOf(ans)))) {
                                count++;
                            }
                            }
                    }
                    }
                    // The label uses total_question as its denominator, while the bar's max is the
                    // size of question_id.
                    setUSerScore(mRightAnswers, String.valueOf(count), String.valueOf(total_question));
                    mYourProgressBar.setProgress(count);
                } else {
                    // An aborted user shows the aborted text instead of a count, and count stays
                    // 0.
                    mRightAnswers.setText(Constants.aborted);
                }

                // The friend's state comes from the first entry of friend_details in the raw
                // server response. A missing key, an empty array or a non-numeric
                // friend_right_answer throws into the outer catch, which also skips the
                // achievement fetch.
                jsonObject = new JSONObject(quizResultResponse.getOriginal_rsponse());
                jsonObjectFriend = jsonObject.getJSONArray("friend_details").getJSONObject(0);
                mFriendsProgressBar.setMax((total_question));
                String friendScore = jsonObjectFriend.getString("friend_right_answer");
                if (quizResultResponse.getFriends_wrong_answers() != null)
                    quizResultResponse.getFriends_wrong_answers();

                // Verdicts are tested in this order: friend aborted, then friend still playing
                // ("waiting" points), then a finished friend with a non-aborted user, then a
                // finished friend with an aborted user.
                if (jsonObjectFriend.getString("abort_status").equals("1")) {
                    if (!userAborted) {
                        mFriendsProgressBar.setProgress(0);

                        // The user wins by forfeit. The friend bar is set to zero, the celebration
                        // image shows, and a looping win sound plays, which onResume restarts when
                        // the screen returns.
                        Picasso.with(ChallengeResultActivity.this).load(R.drawable.celebration).into(img_win_gif);
                        mStatus.setText(Constants.you_won);
                        imgChallengeResult.setImageDrawable(getResources().getDrawable(R.drawable.challenge_won_n_in));
                        mPlayer = MediaPlayer.create(ChallengeResultActivity.this, R.raw.game_won);
                        mPlayer.setLooping(true);
                        mPlayer.start();

                    } else if (userAborted) {
                        // Both players aborted, so the friend side shows aborted and no sound
                        // plays.
                        mFriendsRightAnswers.setText(Constants.aborted);
                        mFriendsProgressBar.setProgress(0);
                        mStatus.setText(Constants.aborted_caps);
                    }
                } else if (jsonObjectFriend.getString("friend_points_gained").equals("waiting")) {
                    // The count text written first is replaced by Constants.waiting, so only the
                    // progress bar shows the friend's number while pending. The looping pending
                    // sound plays until ScoreUpdateTask stops it on a later event.
                    mFriendsRightAnswers.setText(jsonObjectFriend.getString("friend_right_answer") + "/" + total_question);
                    mFriendsProgressBar.setProgress(Integer.parseInt(jsonObjectFriend.getString("friend_right_answer")));
                    mStatus.setText(Constants.result_pending);
                    mFriendsRightAnswers.setText(Constants.waiting);
                    imgChallengeResult.setImageDrawable(getResources().getDrawable(R.drawable.challenge_pending_n_in));
                    mPlayer = MediaPlayer.create(ChallengeResultActivity.this, R.raw.start_challng);
                    mPlayer.setLooping(true);
                    mPlayer.start();
                } else if (!userAborted) {
                    // The verdict is drawn only when the response carries a challenge status;
                    // otherwise just the score and bar appear. Example: friend 4 and count 6 gives
                    // you_won with a looping sound; friend 6 and count 4 gives you_lose; equal
                    // scores give its_tie. The lose and tie sounds play once.
                    setUSerScore(mFriendsRightAnswers, jsonObjectFriend.getString("friend_right_answer"), String.valueOf(total_question));

                    if (quizResultResponse.getChallenge_status() != null) {

                        if (Integer.parseInt(friendScore) < count) {
                            Picasso.with(ChallengeResultActivity.this).load(R.drawable.celebration).into(img_win_gif);
                            mStatus.setText(Constants.you_won);
                            imgChallengeResult.setImageDrawable(getResources().getDrawable(R.drawable.challenge_won_n_in));
                            mPlayer = MediaPlayer.create(ChallengeResultActivity.this, R.raw.game_won);
                            mPlayer.setLooping(true);
                            mPlayer.start();
                        } else if (Integer.parseInt(friendScore) > count) {
                            mStatus.setText(Constants.you_lose);
                            imgChallengeResult.setImageDrawable(getResources().getDrawable(R.drawable.challenge_lose_n_in));
                            mPlayer = MediaPlayer.create(ChallengeResultActivity.this, R.raw.user_lost_game);
                            mPlayer.start();
                        } else if (Integer.parseInt(friendScore) == count) {
                            mStatus.setText(Constants.its_tie);
                            imgChallengeResult.setImageDrawable(getResources().getDrawable(R.drawable.challenge_tie));
                            mPlayer = MediaPlayer.create(ChallengeResultActivity.this, R.raw.user_lost_game);
                            mPlayer.start();
                        }
                    }

                    int RightAns = Integer.parseInt(jsonObjectFriend.getString("friend_right_answer"));
                    mFriendsProgressBar.setProgress(RightAns);
                } else if (userAborted) {
                    // An aborted user still sees the friend's score. When a challenge status
                    // exists, the lose image and the aborted heading also show, whatever that
                    // score is.
                    mFriendsRightAnswers.setText(jsonObjectFriend.getString("friend_right_answer") + "/" + total_question);
                    if (quizResultResponse.getChallenge_status() != null) {
                        mStatus.setText(Constants.aborted_caps);
                        imgChallengeResult.setImageDrawable(getResources().getDrawable(R.drawable.challenge_lose_n_in));
                        mPlayer = MediaPlayer.create(ChallengeResultActivity.this, R.raw.user_lost_game);
                        mPlayer.start();
                    }
                    int RightAns = Integer.parseInt(jsonObjectFriend.getString("friend_right_answer"));
                    mFriendsProgressBar.setProgress(RightAns);

                }
            } else {
                mStatus.setText(Constants.aborted_caps);
            }

            //Check for unlocked achievements
            new UnlockAchievement().execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // Back behaves like the system back button; info opens the scoring-criteria dialog.
        switch (v.getId()) {
            case R.id.img_btn_back:
                onBackPressed();
                break;
            case R.id.img_btn_info:
                showInfoDialog();
                break;
        }
    }

    /**
     * Builds a one-off dialog for an unlocked badge; the caller makes sure points are non-empty
     * and at least 100. The badge image depends on points: exactly 100 is proficient, 101 to 500
     * enthusiast, 501 to 1000 geek, 1001 to 2500 know-all, and 2501 to 5000 expert. Above 5000 the
     * layout's own image stays.
     */
    private void showAchievementDialog(Achievement achievement_unlock) {

        String share_message = Constants.result_challenge_ins;

        final Dialog dialog = new Dialog(ChallengeResultActivity.this);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_achievement_unlocked);
        // Clears the default window background so only the inflated layout is drawn.
        dialog.getWindow().getDecorView().setBackgroundResource(R.color.transparent);

        //Find views of ids from view by setting content above
        TextView ok_btn = dialog.findViewById(R.id.ok);
        ImageView imgAchievement = dialog.findViewById(R.id.imgAchievement);
        TextView mShare = dialog.findViewById(R.id.share);
        TextView mPoints = dialog.findViewById(R.id.achievement_points);
        TextView mAchievementText = dialog.findViewById(R.id.achievement_name);
        mPoints.setText(achievement_unlock.getAchievement_points() != null ? achievement_unlock.getAchievement_points() :"");
        mAchievementText.setText(achievement_unlock.getAchievement_name() != null ? achievement_unlock.getAchievement_name() :"");
        if(Integer.parseInt(achievement_unlock.getAchievement_points()) <= 100)
            imgAchievement.setImageDrawable(getResources().getDrawable(R.drawable.challenge_proficient_n_in));
            else if(Integer.parseInt(achievement_unlock.getAchievement_points()) <= 500)
            imgAchievement.setImageDrawable(getResources().getDrawable(R.drawable.challenge_ebthusiast_n_in));
            else if(Integer.parseInt(achievement_unlock.getAchievement_points()) <= 1000){
                imgAchievement.setImageDrawable(getResources().getDrawable(R.drawable.challenge_geek_n_in));
            }else if(Integer.parseInt(achievement_unlock.getAchievement_points()) <= 2500) {
                imgAchievement.setImageDrawable(getResources().getDrawable(R.drawable.challenge_know_all_n_in));
            }else if(Integer.parseInt(achievement_unlock.getAchievement_points()) <= 5000) {
                imgAchievement.setImageDrawable(getResources().getDrawable(R.drawable.challenge_expert_n_in));
            }

        // if button is clicked, close the custom dialog
        ok_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

       // Share sends the fixed Constants.result_challenge_ins text, not the badge name or points,
       // then closes the dialog.
       mShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share(share_message);
                dialog.dismiss();

            }
        });
        dialog.show();
    }

    /**
     * used to show toast of test results screens.
     * @param result
     */
    public void showResultToast(String result) {
        LayoutInflater inflater = getLayoutInflater();
        View layout = inflater.inflate(R.layout.challenge_result_toast,
                (ViewGroup) findViewById(R.id.layoutToast));
        // The message goes into txtToast of the inflated layout. The toast is centred horizontally
        // and offset by 100 pixels vertically.
        TextView textView = (TextView) layout.findViewById(R.id.txtToast);

        Toast toast = new Toast(getApplicationContext());
        toast.setDuration(Toast.LENGTH_SHORT);
        textView.setText(result);
        toast.setGravity(Gravity.CENTER_HORIZONTAL,0,100);
        toast.setView(layout);
        toast.show();
    }

    /**
     * Turns one "send_ans" payload into a Score in the background, then applies it to the friend's
     * half of the screen on the UI thread.
     */
    private class ScoreUpdateTask extends AsyncTask<Void, Void, Score> {
        JSONObject jsonObject;
        private ProgressDialog progressDialog;

        public ScoreUpdateTask(Object args) {
            // The socket argument is cast to JSONObject. Any other type throws ClassCastException
            // here, inside onStatusUpdate's try, so no task runs.
            jsonObject = (JSONObject) args;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Score doInBackground(Void... params) {
            Score score = new Score();
            try {
                if (jsonObject != null) {
                    // optString and optInt yield "" or 0 for missing keys. getString("user_id")
                    // throws instead, which leaves the challenge id and abort status unset in the
                    // returned Score.
                    String right_count = jsonObject.optString("right_count");
                    int answer_status = jsonObject.optInt("answer_status");
                    String question_number = jsonObject.optString("question_number");
                    String set_id = jsonObject.optString("set_id");
                    String challenge_id = jsonObject.optString("challenge_id");
                    score.setFriendScore(right_count);
                    score.setFriendAnswerStatus(answer_status);
                    score.setFriendsQuestionNumber(question_number);
                    score.setWrongCount(jsonObject.optString("wrong_count"));
                    score.setSetId(set_id);
                    score.setFriendId(jsonObject.getString("user_id"));
                    score.setChallengeId(challenge_id);
                    score.setAbortStatus(jsonObject.optString("abort"));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return score;
        }

        @Override
        protected void onPostExecute(Score score) {
            super.onPostExecute(score);

            if (score != null) {
                try {
                    Log.d(TAG, "score : user : " + score.getUserScore() + " friend : " + score.getFriendScore());

                    // Events for other challenges on the shared socket are ignored by comparing
                    // them with this screen's challenge_id.
                    if (score.getChallengeId() != null && score.getChallengeId().equals(challenge_id)) {

                        // An abort takes priority over score updates. A missing "abort" key gives
                        // "", which is not "1".
                        if (score.getAbortStatus().equals("1")) {
                            //Friend aborted the test
                            if (userAborted) {
                                mFriendsRightAnswers.setText(Constants.aborted);
                                mFriendsProgressBar.setProgress(0);
                                mStatus.setText(Constants.aborted_caps);
                            } else {
                                mFriendsRightAnswers.setText(Constants.aborted);
                                mFriendsProgressBar.setProgress(0);
                                mStatus.setText(Constants.you_won);

                                // The earlier sound is stopped and released before a new player is
                                // created, so two sounds never overlap and the old player is
                                // freed.
                                if (mPlayer != null) {
                                    mPlayer.stop();
                                    mPlayer.release();
                                }
                                mPlayer = MediaPlayer.create(ChallengeResultActivity.this, R.raw.game_won);
                                mPlayer.setLooping(true);
                                mPlayer.start();
                            }
                        } else if (score.getFriendsQuestionNumber() != null && score.getFriendsQuestionNumber().equals("" + total_question)) {

                            String right_count = "0", wrong_count = "0";
                            right_count = score.getFriendScore() != null ? score.getFriendScore() : right_count;
                            wrong_count = score.getWrongCount() != null ? score.getWrongCount() : wrong_count;

                            setUSerScore(mFriendsRightAnswers, String.valueOf(right_count), String.valueOf(total_question));

                            // The fallbacks apply only to null. An empty or non-numeric count
                            // makes parseInt throw after the label has been set, and the catch
                            // then leaves the bar and verdict unchanged.
                            int right_ans_count = Integer.parseInt(right_count);
                            int wrongCount = Integer.parseInt(wrong_count);
                            mFriendsProgressBar.setProgress(right_ans_count);

                            /*
                             * All Questions Solved by my friend.
                             *
                             * Show result:
                             * DRAW: right_count == right_answer_count
                             * WIN ; score greater than other
                             * LOSE : right ans smaller than
                             *
                             * */
                            if (mPlayer != null) {
                                mPlayer.stop();
                                mPlayer.release();
                            }
                            // The friend's right count is compared with this user's count: greater
                            // means the user loses, equal means a tie, smaller means a win. Only
                            // the win sound loops, so onResume restarts only that one.
                            if (right_ans_count > count) {
                                mStatus.setText(Constants.you_lose);
                                imgChallengeResult.setImageDrawable(getResources().getDrawable(R.drawable.challenge_lose_n_in));
                                mPlayer = MediaPlayer.create(ChallengeResultActivity.this, R.raw.user_lost_game);
                                mPlayer.start();
                            } else if (right_ans_count == count) {
                                mStatus.setText(Constants.its_tie);
                                imgChallengeResult.setImageDrawable(getResources().getDrawable(R.drawable.challenge_tie));
                                mPlayer = MediaPlayer.create(ChallengeResultActivity.this, R.raw.user_lost_game);
                                mPlayer.start();
                            } else {
                                Picasso.with(ChallengeResultActivity.this).load(R.drawable.celebration).into(img_win_gif);
                                mStatus.setText(Constants.you_won);
                                mPlayer = MediaPlayer.create(ChallengeResultActivity.this, R.raw.game_won);
                                mPlayer.setLooping(true);
                                mPlayer.start();
                            }
                        } else {

                            // The friend is still mid-challenge, so only the live score and bar
                            // are updated. The verdict and sound stay as they were.
                            String right_count = "0", wrong_count = "0";
                            right_count = score.getFriendScore() != null ? score.getFriendScore() : right_count;
                            wrong_count = score.getWrongCount() != null ? score.getWrongCount() : wrong_count;

                            setUSerScore(mFriendsRightAnswers, String.valueOf(right_count), String.valueOf(total_question));

                            int right_ans_count = Integer.parseInt(right_count);
                            int wrongCount = Integer.parseInt(wrong_count);
                            mFriendsProgressBar.setProgress(right_ans_count);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }

    }

    /**
     * Opens the system chooser for plain text. Failure to start it is printed and ignored.
     */
    private void share(String mShareMessage) {
        try {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_TEXT, mShareMessage);
            startActivity(Intent.createChooser(shareIntent, "Share via"));
        } catch (Exception e) {
            e.printStackTrace();

        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Only looping players are restarted. The win and pending sounds resume after a pause,
        // while a one-shot lose or tie sound does not replay.
        if (mPlayer != null && !mPlayer.isPlaying() && mPlayer.isLooping()) {
            mPlayer.start();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pausing on stop keeps the sound from playing while the screen is hidden; onResume may
        // restart it.
        if (mPlayer != null) {
            mPlayer.pause();
        }
        if (mPlayer != null) {
            mPlayer.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching both listeners keeps later socket events from launching ScoreUpdateTask
        // against this destroyed screen's views. The socket belongs to the application object and
        // is not disconnected here.
        mSocket.off("login_status", onLogin);
        mSocket.off("send_ans", onStatusUpdate);
        // The player is released and nulled so onResume and ScoreUpdateTask treat it as absent.
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
    }

    /**
     * Shows a static help dialog listing points per quiz score and the point thresholds for each
     * badge. Back and outside touches cannot close it, only its two buttons.
     */
    private void showInfoDialog() {

        final Dialog dialog = new Dialog(ChallengeResultActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        LayoutInflater layoutInflater = LayoutInflater.from(this);
        View view = layoutInflater.inflate(R.layout.layout_dialog_info_quiz, null);

        TextView okay = view.findViewById(R.id.okay);
        TextView text = view.findViewById(R.id.tv_title);

        TextView btnShare = view.findViewById(R.id.share);
        TextView tv_earn_per_quiz = view.findViewById(R.id.earn_points_info);
        TextView tv_earn_badges = view.findViewById(R.id.earn_badges_info);

        TextView tv_score_5 = view.findViewById(R.id.tv_five);
        TextView tv_score_4 = view.findViewById(R.id.tv_four);
        TextView tv_score_3 = view.findViewById(R.id.tv_three);
        TextView tv_score_2 = view.findViewById(R.id.tv_two);
        TextView tv_score_1 = view.findViewById(R.id.tv_one);
        TextView tv_score_0 = view.findViewById(R.id.tv_zero);
        TextView tv_score__50 = view.findViewById(R.id.tv_below_fifty);
        TextView tv_score_100 = view.findViewById(R.id.tv_hundred);
        TextView tv_score_500 = view.findViewById(R.id.tv_five_hundred);
        TextView tv_score_1000 = view.findViewById(R.id.tv_one_thousen);
        TextView tv_score_5000 = view.findViewById(R.id.tv_five_thousen);

        TextView tv_novice = view.findViewById(R.id.tv_novice);
        TextView tv_proficient = view.findViewById(R.id.tv_proficient);
        TextView tv_enthusiast = view.findViewById(R.id.tv_enthusiest);
        TextView tv_geek = view.findViewById(R.id.tv_geek);
        TextView tv_knowItAll = view.findViewById(R.id.tv_know_it_all);
        TextView tv_expertBadge = view.findViewById(R.id.tv_expert);
        TextView tv_defaultBadge = view.findViewById(R.id.tv_default);
        TextView tv_score_2500 = view.findViewById(R.id.textView19);

        // These are HTML strings, so the words for points and badges render bold and in dark grey
        // inside the sentence.
        String earn_per_quiz = Constants.for_every_quiz_you_will_earn + "<font color=#3a3a3a> <b>" + Constants.points + "</b> </font>" + Constants.on_the_below_mentioned_criteria;
        String earn_badges = Constants.you_can_now_earn + "<font color=#3a3a3a> <b>" + Constants.badges + "</b> </font>" + Constants.as_per_below_mentioned_criteria;

        tv_earn_per_quiz.setText(Html.fromHtml(earn_per_quiz));
        tv_earn_badges.setText(Html.fromHtml(earn_badges));

        text.setText(Constants.information);
        okay.setText(Constants.ok_caps);

        GenericFontManager.setFontFamily(this, text, 1);
        GenericFontManager.setFontFamily(this, okay, 1);

        tv_score_5.setText("+  5 " + Constants.points);
        tv_score_4.setText("+  4 " + Constants.points);
        tv_score_3.setText("+  3 " + Constants.points);
        tv_score_2.setText("+  2 " + Constants.points);
        tv_score_1.setText("+  1 " + Constants.points);
        tv_score_0.setText("+  0 " + Constants.points);
        tv_score__50.setText(Constants.Below + "   50%");
        tv_score_100.setText("+  100 " + Constants.points);
        tv_score_500.setText("+  500 " + Constants.points);
        tv_score_1000.setText("+  1000 " + Constants.points);
        tv_score_5000.setText("+  5000 "+ Constants.points);
        tv_score_2500.setText("+  2500 "+ Constants.points);

        tv_novice.setText(Constants.Novice);
        tv_proficient.setText(Constants.Proficient);
        tv_enthusiast.setText(Constants.Enthusiast);
        tv_geek.setText(Constants.Geek);
        tv_knowItAll.setText(Constants.know_it_all);
        tv_expertBadge.setText(Constants.Expert);
        tv_defaultBadge.setText(Constants.Default);

        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(view);

        // On tablets the dialog is stretched to fill the screen; on phones it keeps the size set
        // by its content.
        if (Device_info.isTablet(this)) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        okay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });


        // The share button here only closes the dialog, the same as okay.
        btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });

        dialog.show();
    }

    /**
     * Fetches the user's achievement from the server behind a progress dialog, then opens the
     * badge dialog when it qualifies.
     */
    private class UnlockAchievement extends AsyncTask<Void, Void, Achievement> {
        ProgressDialog progress;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            try {
                // progress is null for each new task, so every execution creates and shows its own
                // dialog. Outside touches are blocked, but back can still cancel it.
                if (progress == null) {
                    progress = new ProgressDialog(ChallengeResultActivity.this);
                    progress.setMessage(Constants.please_wait);
                    progress.setCanceledOnTouchOutside(false);
                    if (!progress.isShowing()) {
                        progress.show();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        /**
         * fetches the user's achievement from the server to show it on the result page**/
        @Override
        protected Achievement doInBackground(Void... voids) {
            Achievement achievement = new Achievement();
            try {
                String Api_key = "YOUR_API_KEY";
                // The checksum is the MD5 of "achievement", the user, board and class ids, the API
                // key and PPUConstants.SALT, joined by colons in that order. The same values,
                // minus the salt, go into the query string, so a change to one must be mirrored in
                // the other.
                String CHECK_SUM = WebUtils.getMD5EncryptedString("achievement"
                        + ":" + uId
                        + ":" + boardId
                        + ":" + classId
                        + ":" + Api_key + ":" + PPUConstants.SALT);
                String url = PPUConstants.Fetch_Prefixdomainname(ChallengeResultActivity.this) + "api/v1.1/quizquestionlist?action=achievement" +
                        "&user_id=" + uId +
                        "&board_id=" + boardId +
                        "&class_id=" + classId +
                        "&apikey=" + Api_key +
                        "&checksum=" + CHECK_SUM;

                // On any exception the Achievement created above is returned instead of a fetched
                // one.
                achievement = new HttpConnector(url).fetchUserAchievement(ChallengeResultActivity.this);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return achievement;
        }

        @Override
        protected void onPostExecute(Achievement achievement) {
            super.onPostExecute(achievement);
            try {
                // The progress dialog is dismissed first, so it never sits over the badge dialog.
                if (progress != null && progress.isShowing())
                    progress.dismiss();

                // The badge dialog shows only for a non-empty numeric point value of at least 100.
                // For example, "250" shows the enthusiast badge and "80" shows nothing. A
                // non-numeric value throws into the catch and no dialog appears.
                if (achievement != null && achievement.getAchievement_points() != null && !achievement.getAchievement_points().isEmpty() && Integer.parseInt(achievement.getAchievement_points()) >= 100) {
                    showAchievementDialog(achievement);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
