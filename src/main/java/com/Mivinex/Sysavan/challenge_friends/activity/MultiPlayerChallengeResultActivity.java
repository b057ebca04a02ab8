/*
 * Shows the result of a multiplayer quiz challenge, with the user's score and rows for up to three
 * selected friends, and keeps it updated while friends are still playing. onCreate binds the views
 * and takes the friend list from Singleton. initView then reads the intent extras, emits the
 * user's answer payload on the shared socket, fills the rows from the server response in the
 * CHALLENGE_RESULT extra and picks a first verdict. Each "send_ans" socket event runs
 * ScoreUpdateTask, which updates player_list_data and, once every friend has finished, decides the
 * verdict by comparing right counts. UnlockAchievement runs after the first render and may show an
 * achievement dialog.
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
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.Mivinex.Sysavan.Models.FriendModel;
import com.Mivinex.Sysavan.Models.QuizResultResponse;
import com.Mivinex.Sysavan.Models.Score;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.Mivinex.Sysavan.Utility.Singleton;
import com.Mivinex.Sysavan.Utility.WebUtils;
import com.Mivinex.Sysavan.challenge_friends.PlayerModel;
import com.Mivinex.Sysavan.httpconnection.HttpConnector;
import com.Mivinex.indonesia.indo_lpt._Activity.Indo_Activity_Chapter;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.com.em.util.Constants;
import com.com.em.util.Util;
import com.squareup.picasso.Picasso;

import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers itself as the click listener for the back and info buttons, so onClick routes both by
 * view id. The fields below are bound by ButterKnife.bind in onCreate, so they are null until that
 * call returns.
 */
public class MultiPlayerChallengeResultActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Log tag used by every Log call in this class, including those in the socket listeners and
     * both AsyncTasks.
     */
    private final static String TAG = "ChallengeResult";
    @BindView(R.id.mFriendProfilePic)
    CircleImageView mFriendProfilePic;
    @BindView(R.id.user_img)
    CircleImageView mUserProfilePic;
    @BindView(R.id.your_progress)
    ProgressBar mYourProgressBar;
    @BindView(R.id.friend_progress)
    ProgressBar mFriendsProgressBar;
    @BindView(R.id.friend_name)
    TextView mFriendName;
    @BindView(R.id.friend_score)
    TextView mFriendsScore;
    @BindView(R.id.friend_points)
    TextView mFriendsPoints;
    @BindView(R.id.user_score)
    TextView mRightScore;
    @BindView(R.id.user_points)
    TextView mPointsGained;
    @BindView(R.id.img_btn_back)
    ImageView mBackButton;
    @BindView(R.id.txt_title)
    TextView tvTitle;
    @BindView(R.id.img_btn_info)
    ImageView mInfoBtn;
    @BindView(R.id.tv_points_gain)
    TextView tvPointsgain;
    @BindView(R.id.troppy)
    ImageView imgChallengeResult;
    @BindView(R.id.result)
    TextView result;
    @BindView(R.id.gif_)
    ImageView img_win_gif;

    /**
     * Views for the second selected friend, filled when the friend list has an entry at index 1.
     */
    @BindView(R.id.second_friend_name)
    TextView second_friend_name;
    @BindView(R.id.second_friend_score)
    TextView second_friend_score;
    @BindView(R.id.second_friend_points)
    TextView second_friend_points;
    @BindView(R.id.second_friend_img)
    CircleImageView second_mFriendProfilePic;
    @BindView(R.id.second_friend_progress)
    ProgressBar second_friend_progress;

    /**
     * Views for the third selected friend; their container llThirdFriend is made visible only when
     * the friend list has an entry at index 2.
     */
    @BindView(R.id.third_friend_name)
    TextView third_friend_name;
    @BindView(R.id.third_friend_score)
    TextView third_friend_score;
    @BindView(R.id.third_friend_points)
    TextView third_friend_points;
    @BindView(R.id.third_friend_img)
    CircleImageView third_mFriendProfilePic;
    @BindView(R.id.third_friend_progress)
    ProgressBar third_friend_progress;
    @BindView(R.id.llThirdFriend)
    LinearLayout llThirdFriend;

    /**
     * Read from SharedPreferences in initView. UnlockAchievement uses them in the checksum and in
     * the query string.
     */
    private String boardId = "";
    private String classId = "";
    private String uId = "";
    /**
     * Built in initView as a comma-joined list of the non-null ids of the selected friends, for
     * example "12,34,56".
     */
    private String friend_id = "";

    /**
     * total_question comes from the TOTAL_QUESTION_CHALLENGE extra, with 0 when absent. It sets
     * the maximum of every progress bar, and ScoreUpdateTask compares each friend's right plus
     * wrong count with it to tell whether that friend has finished.
     */
    public int total_question, attempt_ques;
    /**
     * These static maps are replaced by the matching intent extras in initView when those extras
     * are present. Because they are static, every instance of the activity shares them, and they
     * keep their values after the activity is gone.
     */
    public static HashMap<String, String> answer_id = new HashMap<String, String>();
    public static HashMap<String, String> right_answer_id = new HashMap<String, String>();
    public static HashMap<String, String> question_id = new HashMap<String, String>();
    /**
     * Socket taken from the application object in initView. It carries the outgoing "ans_status"
     * emit and the incoming "send_ans" events, and onStop detaches and disconnects it.
     */
    private Socket mSocket;
    /**
     * friend_list_data decides which on-screen row a friend uses (index 0, 1 or 2).
     * player_list_data holds one PlayerModel per friend found in the server's friend_details, and
     * ScoreUpdateTask uses it as its lock.
     */
    ArrayList<FriendModel> friend_list_data = new ArrayList<>();
    ArrayList<PlayerModel> player_list_data = new ArrayList<>();
    QuizResultResponse quizResultResponse;
    SharedPreferences pref;
    /**
     * The user's own answer payload, parsed from the ANSWER_JSON extra. Its "right_count" sets the
     * user's progress, score text and myRightCount.
     */
    JSONObject jsonObject;
    /**
     * Verdict flags. showResult turns false while any friend is still incomplete. allFriendAborted
     * stays true only if no friend in player_list_data has isAborted "0". userAborted is set from
     * the CHALLENGE_STATUS extra. Both ScoreUpdateTask.onPostExecute and initView recompute the
     * first two.
     */
    boolean showResult = true;
    boolean allFriendAborted = true;
    boolean userAborted = false;
    /**
     * The user's right answers, or 0 if the user aborted. onPostExecute compares it with the best
     * friend score.
     */
    int myRightCount;
    /**
     * Holds at most one result sound at a time. Each replacement in onPostExecute calls
     * releasePlayer first, and onDestroy releases it and sets it to null.
     */
    private MediaPlayer mPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set and ButterKnife.bind must run before initView, because initView
        // writes to the bound views right away.
        Util.setOrientation(this);
        setContentView(R.layout.activity_multi_player_challenge_result_layout);
        ButterKnife.bind(this);

        // Must be assigned before initView, which reads index 0 unconditionally and walks the
        // whole list to fill the friend rows.
        friend_list_data = Singleton.getInstance().selected_friend_list;
        initView();
        try {
            // On API 19 and 20 the status bar is made translucent through
            // Indo_Activity_Chapter.setWindowFlag with true. From API 19 the content is laid out
            // full screen behind it. From API 21 the same helper is called with false and the
            // status bar colour is set to transparent instead. Any failure here is only logged, so
            // the screen still loads.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                Indo_Activity_Chapter.setWindowFlag(MultiPlayerChallengeResultActivity.this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, true);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Indo_Activity_Chapter.setWindowFlag(MultiPlayerChallengeResultActivity.this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false);
                getWindow().setStatusBarColor(Color.TRANSPARENT);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the whole first render: listeners, preferences, socket, the user's picture and score,
     * the friend rows, player_list_data and the first verdict. Everything after the socket setup
     * runs in one try block, so an exception at any step skips every later step, including
     * starting UnlockAchievement, and is only printed.
     */
    private void initView() {
        mBackButton.setOnClickListener(this);
        mInfoBtn.setOnClickListener(this);
        tvPointsgain.setText(Constants.POINT_GAIN);
        pref = SharedPrefrences.getPreferences(this);
        boardId = pref.getString(PPUConstants.USER_BOARD_ID, "");
        classId = pref.getString(PPUConstants.USER_CLASS_ID, "");
        uId = pref.getString(PPUConstants.USERID, "");
        tvTitle.setText(Constants.result);
        // The "send_ans" listener is attached before the "ans_status" emit further down, so events
        // arriving after that emit reach onStatusUpdate.
        mSocket = ((GlobalAppClass) getApplication()).getMultiplayerSoket();
        mSocket.connect();
        mSocket.on("send_ans", onStatusUpdate);
        try {

            String imageUrl = pref.getString(PPUConstants.USER_IMAGE, "");
            // An empty or missing stored image URL falls back to the placeholder drawable, so the
            // circle never stays blank.
            if (imageUrl != null && !imageUrl.isEmpty()) {
                Picasso.with(MultiPlayerChallengeResultActivity.this).load(imageUrl).placeholder(R.drawable.user_place_holder).into(mUserProfilePic);

            } else {
                Picasso.with(MultiPlayerChallengeResultActivity.this).load(R.drawable.user_place_holder).placeholder(R.drawable.user_place_holder).into(mUserProfilePic);

            }

            if (getIntent() != null) {
                // Objects.equals handles a missing extra, so when CHALLENGE_STATUS is absent the
                // user counts as not aborted.
                if (Objects.equals(getIntent().getStringExtra(PPUConstants.CHALLENGE_STATUS), "aborted")) {
                    userAborted = true;
                }
                total_question = getIntent().getIntExtra(PPUConstants.TOTAL_QUESTION_CHALLENGE, 0);
                getIntent().getSerializableExtra(PPUConstants.CHALLENGE_RESULT);
                quizResultResponse = (QuizResultResponse) getIntent().getSerializableExtra(PPUConstants.CHALLENGE_RESULT);
                if (getIntent().getSerializableExtra(PPUConstants.RIGHT_ANSWERS) != null) {
                    // Each answer map is replaced only when its extra is present. Otherwise the
                    // static map keeps whatever it held before, which may be data from an earlier
                    // challenge.
                    right_answer_id = (HashMap<String, String>) getIntent().getSerializableExtra(PPUConstants.RIGHT_ANSWERS);
                }
                if (getIntent().getSerializableExtra(PPUConstants.SELECTED_ANSWERS) != null) {
                    answer_id = (HashMap<String, String>) getIntent().getSerializableExtra(PPUConstants.SELECTED_ANSWERS);
                }
                if (getIntent().getSerializableExtra(PPUConstants.QUESTIONS) != null) {
                    question_id = (HashMap<String, String>) getIntent().getSerializableExtra(PPUConstants.QUESTIONS);
                }
                String name = "Friend";
                // The "Friend" fallback appears only briefly: the first selected friend's name
                // overwrites it a few lines below.
                name = (getIntent().getStringExtra(PPUConstants.FRIEND_NAME) == null) ? "Friend" : (getIntent().getStringExtra(PPUConstants.FRIEND_NAME));
                mFriendName.setText(name);
                if (getIntent().getStringExtra(PPUConstants.CHALLENGE_ID) != null) {
                    getIntent().getStringExtra(PPUConstants.CHALLENGE_ID);
                }
                if (getIntent().getStringExtra(PPUConstants.ANSWER_JSON) != null) {
                    // The raw answer JSON is parsed once and stored in the field, then sent to the
                    // server as "ans_status". A parse failure is logged and leaves jsonObject
                    // unset.
                    String ansUpdate = getIntent().getStringExtra(PPUConstants.ANSWER_JSON);
                    try {
                        jsonObject = new JSONObject(ansUpdate);
                        Log.d(TAG,"server_post_json_emit "+jsonObject);
                        mSocket.emit("ans_status", jsonObject);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }

            FriendModel friend_data;
            // The top friend row always shows the first selected friend; get(0) throws if the list
            // is empty, which ends the rest of initView through the outer catch.
            friend_data = friend_list_data.get(0);
            String friend_str_name = friend_data.getName();
            mFriendName.setText(friend_str_name);
            String friend_str_pic = friend_data.getUser_photo();
            if (friend_str_pic != null && !friend_str_pic.isEmpty()) {
                Picasso.with(MultiPlayerChallengeResultActivity.this).load(friend_str_pic).placeholder(R.drawable.user_place_holder).into(mFriendProfilePic);
            } else {
                Picasso.with(MultiPlayerChallengeResultActivity.this).load(R.drawable.user_place_holder).placeholder(R.drawable.user_place_holder).into(mFriendProfilePic);
            }


            for (int i = 0; i < friend_list_data.size(); i++) {
                friend_data = friend_list_data.get(i);

                // Appends with a comma only after the first id has been taken, and skips friends
                // whose id is null. For ids A, null, C the result is "A,C".
                if (friend_id.length() > 0) {
                    if (friend_data.getId() != null) {
                        friend_id = friend_id + "," + friend_data.getId();
                    }
                } else if (friend_data.getId() != null) {
                    friend_id = friend_data.getId();
                }

                // Index 0 was already drawn above, so only indices 1 and 2 fill rows here. A
                // fourth or later friend only adds to friend_id.
                if (i == 1) {
                    String second_name = "";
                    second_name = (friend_data.getName() != null) ? friend_data.getName() : ("");
                    second_friend_name.setText(second_name);
                    String second_str_pic = friend_data.getUser_photo();
                    if (second_str_pic != null && !second_str_pic.isEmpty()) {
                        Picasso.with(MultiPlayerChallengeResultActivity.this).load(second_str_pic).placeholder(R.drawable.user_place_holder).into(second_mFriendProfilePic);
                    } else {
                        Picasso.with(MultiPlayerChallengeResultActivity.this).load(R.drawable.user_place_holder).placeholder(R.drawable.user_place_holder).into(second_mFriendProfilePic);
                    }
                } else if (i == 2) {
                    llThirdFriend.setVisibility(View.VISIBLE);
                    String third_name = "";
                    third_name = (friend_data.getName() != null) ? friend_data.getName() : ("");
                    third_friend_name.setText(third_name);
                    String third_str_pic = friend_data.getUser_photo();
                    if (third_str_pic != null && !third_str_pic.isEmpty()) {
                        Picasso.with(MultiPlayerChallengeResultActivity.this).load(third_str_pic).placeholder(R.drawable.user_place_holder).into(third_mFriendProfilePic);
                    } else {
                        Picasso.with(MultiPlayerChallengeResultActivity.this).load(R.drawable.user_place_holder).placeholder(R.drawable.user_place_holder).into(third_mFriendProfilePic);
                    }
                }
            }

            // An aborted user always gets the abort icon and 0 points. Otherwise the server's
            // point_gained is shown, or "0" when it is null.
            if (userAborted) {
                ImageView imageView = (ImageView) findViewById(R.id.troppy);
                imageView.setImageDrawable(getResources().getDrawable(R.drawable.abort_ico));
                mPointsGained.setText("0");
            } else {
                mPointsGained.setText((quizResultResponse.getPoint_gained() != null) ? quizResultResponse.getPoint_gained() : "0");
            }
            // The toast appears only for a real point value, so "0", "waiting" and the aborted
            // case all skip it.
            if (!mPointsGained.getText().toString().equalsIgnoreCase("0") && !mPointsGained.getText().toString().equalsIgnoreCase("waiting"))
                showResultToast("Your points will add to leaderboard rank ");

            // Every bar uses the question count as its maximum, so progress is shown in right
            // answers. For example, 7 right out of 10 fills 70%.
            mYourProgressBar.setMax(total_question);
            mFriendsProgressBar.setMax(total_question);
            second_friend_progress.setMax(total_question);
            third_friend_progress.setMax(total_question);

            if (!userAborted) {
                // "right_count" comes from the user's own payload, not from the server response.
                // getString returns text, so parseInt turns it into the bar value and into
                // myRightCount.
                mYourProgressBar.setProgress(Integer.parseInt(jsonObject.getString("right_count")));
                setUSerScore(mRightScore, jsonObject.getString("right_count"), String.valueOf(total_question));
                myRightCount = Integer.parseInt(jsonObject.getString("right_count"));

            } else {
                mYourProgressBar.setProgress(0);
                mRightScore.setText(Constants.aborted);
                myRightCount = 0;
            }


            // The server's original response carries challenge_status, used later as the verdict
            // when every friend has finished, and friend_details, with one object per friend
            // containing abort_status, friend_points_gained, friend_right_answer and
            // friend_wrong_answer.
            JSONObject resJson = new JSONObject(quizResultResponse.getOriginal_rsponse());
            JSONArray arrFriend = new JSONArray();

            String challenge_status = resJson.getString("challenge_status");
            arrFriend = resJson.getJSONArray("friend_details");
            boolean allUserCompleted = true;
            PlayerModel player;
            JSONObject jsonObject1;
            // For each selected friend j, every friend_details entry is scanned and matched by
            // friend_id, and j picks the row. The allUserCompleted test sits inside the inner
            // loop, so any entry that is not aborted and still has "waiting" points marks the
            // challenge as pending, whether or not it matches this friend. With an empty friend
            // list the flag stays true.
            for (int j = 0; j < friend_list_data.size(); j++) {
                for (int k = 0; k < arrFriend.length(); k++) {
                    jsonObject1 = new JSONObject();
                    jsonObject1 = arrFriend.getJSONObject(k);
                    // An entry counts as unfinished only when abort_status is not "1" and the
                    // points are the literal "waiting". An aborted friend never holds the result
                    // up.
                    if (!jsonObject1.getString("abort_status").equals("1") && jsonObject1.getString("friend_points_gained").equals("waiting")) {
                        allUserCompleted = false;
                    }
                    if (friend_list_data.get(j).getId().equals(jsonObject1.getString("friend_id"))) {
                        if (j == 0) {
                            player = new PlayerModel();
                            // An aborted friend is recorded as completed with 0 right, 0 wrong and
                            // 0 points. This keeps showResult from waiting on them, and
                            // allFriendAborted stays true for this entry.
                            if (jsonObject1.getString("abort_status").equals("1")) {
                                player.setIsAborted("1");
                                player.setPlayerId(friend_list_data.get(j).getId());
                                player.setIsCompleted("1");
                                player.setPointsgained("0");
                                mFriendsProgressBar.setProgress(0);
                                mFriendsPoints.setText("");
                                mFriendsScore.setText(Constants.aborted);
                                player.setRightCount("0");
                                player.setWrongCount("0");
                                mFriendsProgressBar.setProgress(0);

                            } else {
                                player.setIsAborted("0");
                                player.setPlayerId(friend_list_data.get(j).getId());
                                // A friend still playing shows the waiting text and counts as not
                                // completed with 0 points. Their current friend_right_answer still
                                // sets the progress bar, so partial progress is visible.
                                if (jsonObject1.getString("friend_points_gained").equals("waiting")) {
                                    mFriendsScore.setText(Constants.waiting);
                                    player.setIsCompleted("0");
                                    player.setPointsgained("0");
                                } else {
                                    setUSerScore(mFriendsScore, jsonObject1.getString("friend_right_answer"), String.valueOf(total_question));
                                    mFriendsPoints.setText(jsonObject1.getString("friend_points_gained"));
                                    player.setIsCompleted("1");
                                    player.setPointsgained(jsonObject1.getString("friend_points_gained"));

                                }
                                mFriendsProgressBar.setProgress(Integer.parseInt(jsonObject1.getString("friend_right_answer")));
                                player.setRightCount(jsonObject1.getString("friend_right_answer"));
                                player.setWrongCount(jsonObject1.getString("friend_wrong_answer"));
                                mFriendsProgressBar.setProgress(Integer.parseInt(jsonObject1.getString("friend_right_answer")));
                            }
                            player_list_data.add(player);
                        } else if (j == 1) {

                            // Same handling as the first friend, drawn into the second row's
                            // views.
                            player = new PlayerModel();
                            if (jsonObject1.getString("abort_status").equals("1")) {
                                player.setIsAborted("1");
                                player.setPlayerId(friend_list_data.get(j).getId());
                                second_friend_points.setText("");
                                player.setIsCompleted("1");
                                player.setPointsgained("0");
                                second_friend_progress.setProgress(0);
                                second_friend_score.setText(Constants.aborted);
                                player.setRightCount("0");
                                player.setWrongCount("0");
                                second_friend_progress.setProgress(0);

                            } else {
                                player.setIsAborted("0");
                                player.setPlayerId(friend_list_data.get(j).getId());

                                if (jsonObject1.getString("friend_points_gained").equals("waiting")) {
                                    second_friend_score.setText(Constants.waiting);
                                    player.setIsCompleted("0");
                                    player.setPointsgained("0");
                                } else {
                                    setUSerScore(second_friend_score, jsonObject1.getString("friend_right_answer"), String.valueOf(total_question));
                                    second_friend_points.setText(jsonObject1.getString("friend_points_gained"));
                                    player.setIsCompleted("1");
                                    player.setPointsgained(jsonObject1.getString("friend_points_gained"));
                                }
                                second_friend_progress.setProgress(Integer.parseInt(jsonObject1.getString("friend_right_answer")));
                                player.setRightCount(jsonObject1.getString("friend_right_answer"));
                                player.setWrongCount(jsonObject1.getString("friend_wrong_answer"));
                                second_friend_progress.setProgress(Integer.parseInt(jsonObject1.getString("friend_right_answer")));
                            }
                            player_list_data.add(player);
                        } else if (j == 2) {
                            // Same handling as the first friend, drawn into the third row's views.
                            player = new PlayerModel();
                            if (jsonObject1.getString("abort_status").equals("1")) {
                                player.setIsAborted("1");
                                player.setPlayerId(friend_list_data.get(j).getId());
                                third_friend_points.setText("");
                                player.setIsCompleted("1");
                                player.setPointsgained("0");
                                third_friend_progress.setProgress(0);
                                third_friend_score.setText(Constants.aborted);
                                player.setRightCount("0");
                                player.setWrongCount("0");
                                third_friend_progress.setProgress(0);

                            } else {
                                player.setIsAborted("0");
                                player.setPlayerId(friend_list_data.get(j).getId());

                                if (jsonObject1.getString("friend_points_gained").equals("waiting")) {
                                    third_friend_score.setText(Constants.waiting);
                                    player.setIsCompleted("0");
                                    player.setPointsgained("0");
                                } else {
                                    setUSerScore(third_friend_score, jsonObject1.getString("friend_right_answer"), String.valueOf(total_question));
                                    third_friend_points.setText(jsonObject1.getString("friend_points_gained"));
                                    player.setIsCompleted("1");
                                    player.setPointsgained(jsonObject1.getString("friend_points_gained"));
                                }
                                third_friend_progress.setProgress(Integer.parseInt(jsonObject1.getString("friend_right_answer")));
                                player.setRightCount(jsonObject1.getString("friend_right_answer"));
                                player.setWrongCount(jsonObject1.getString("friend_wrong_answer"));
                                third_friend_progress.setProgress(Integer.parseInt(jsonObject1.getString("friend_right_answer")));
                            }
                            player_list_data.add(player);
                        }
                    }
                }
            }
            // Any not-aborted player clears allFriendAborted, and any incomplete player clears
            // showResult. With no matched players both keep their default of true.
            for (int k = 0; k < player_list_data.size(); k++) {
                if (player_list_data.get(k).getIsAborted().equals("0")) {
                    allFriendAborted = false;
                }
                if (player_list_data.get(k).getIsCompleted().equals("0")) {
                    showResult = false;
                }
            }

            // The branches are checked in order, and the first match wins. First, any friend still
            // playing makes the result pending. Next come both sides aborted, then every friend
            // aborted (user wins), then the user aborted (user loses). Finally the server's
            // challenge_status decides, with "1" meaning a win. Example: the user finished, one
            // friend aborted and the other finished, with status "1" — the result is a win with
            // the looping celebration sound.
            if (!allUserCompleted) {
                result.setText(Constants.result_pending);
                imgChallengeResult.setImageDrawable(getResources().getDrawable(R.drawable.challenge_pending_n_in));
            } else if (allFriendAborted && userAborted) {
                imgChallengeResult.setImageDrawable(getResources().getDrawable(R.drawable.challenge_won_n_in));

                result.setText(Constants.aborted_caps);
            } else if (allFriendAborted) {
                result.setText(Constants.you_won);
                imgChallengeResult.setImageDrawable(getResources().getDrawable(R.drawable.challenge_won_n_in));
                Picasso.with(MultiPlayerChallengeResultActivity.this).load(R.drawable.celebration).into(img_win_gif);
                // The winning sound loops and the losing sound plays once. onResume restarts only
                // a looping sound.
                mPlayer = MediaPlayer.create(this, R.raw.game_won);
                mPlayer.setLooping(true);
                mPlayer.start();

            } else if (userAborted) {
                result.setText(Constants.you_lose);
                imgChallengeResult.setImageDrawable(getResources().getDrawable(R.drawable.challenge_lose_n_in));
                mPlayer = MediaPlayer.create(MultiPlayerChallengeResultActivity.this, R.raw.user_lost_game);
                mPlayer.start();
            } else if (challenge_status.equals("1")) {
                result.setText(Constants.you_won);
                imgChallengeResult.setImageDrawable(getResources().getDrawable(R.drawable.challenge_won_n_in));
                Picasso.with(MultiPlayerChallengeResultActivity.this).load(R.drawable.celebration).into(img_win_gif);
                mPlayer = MediaPlayer.create(MultiPlayerChallengeResultActivity.this, R.raw.game_won);
                mPlayer.setLooping(true);
                mPlayer.start();
            } else {
                result.setText(Constants.you_lose);
                imgChallengeResult.setImageDrawable(getResources().getDrawable(R.drawable.challenge_lose_n_in));
                mPlayer = MediaPlayer.create(MultiPlayerChallengeResultActivity.this, R.raw.user_lost_game);
                mPlayer.start();
            }

            // Runs only when every step above succeeded, because an earlier exception jumps
            // straight to the catch.
            new UnlockAchievement().execute();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    @Override
    public void onClick(View v) {
        // Only the back and info buttons are registered with this listener, so any other id falls
        // through unhandled.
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
     * Shows the unlocked achievement, using empty text for a missing name or points. OK closes the
     * dialog; Share closes it and then opens the system share chooser with a fixed promotional
     * message.
     */
    private void showAchievementDialog(final Achievement achievement) {
        final Dialog dialog = new Dialog(MultiPlayerChallengeResultActivity.this);
        // requestFeature has to come before setContentView, because Android rejects window
        // features requested after the content is added.
        if (dialog != null && dialog.getWindow() != null)
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_achievement_unlocked);
        // On tablets the dialog fills the window; otherwise it keeps the size given by its layout.
        if (Device_info.isTablet(this)) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        dialog.getWindow().getDecorView().setBackgroundResource(R.color.transparent);

        TextView tvOk = (TextView) dialog.findViewById(R.id.ok);
        TextView tvShare = (TextView) dialog.findViewById(R.id.share);
        TextView tvAchievementPoints = (TextView) dialog.findViewById(R.id.achievement_points);
        TextView tvAchievementName = (TextView) dialog.findViewById(R.id.achievement_name);
        tvAchievementPoints.setText((achievement.getAchievement_points() != null) ? achievement.getAchievement_points() : "");
        tvAchievementName.setText((achievement.getAchievement_name() != null) ? achievement.getAchievement_name() : "");

        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog != null && dialog.isShowing())
                    dialog.dismiss();
            }
        });

        tvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog != null && dialog.isShowing())
                    dialog.dismiss();
                share("Hey there! I am using Brightpath Learning app to take quiz and check my preparation for Exams. Download \u201c Brightpath Learning app\u201d to take quiz and assess your preparation level against your peers");
            }
        });

        dialog.show();
    }

    /**
     * Sends plain text through ACTION_SEND wrapped in a chooser. If no app can take it, or
     * startActivity fails for another reason, the exception is only printed.
     */
    private void share(String content) {
        try {
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            String shareBody = "";
            shareBody = content;
            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
            startActivity(Intent.createChooser(sharingIntent, "Share via"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Resumes a looping result sound that onStop paused; a one-shot sound is not played again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mPlayer != null && !mPlayer.isPlaying() && mPlayer.isLooping()) {
            mPlayer.start();
        }
    }

    /**
     * Pauses sound, removes the listeners and disconnects. Nothing in onResume reconnects or
     * registers again, so live score updates end once the screen has been stopped.
     */
    @Override
    protected void onStop() {
        // The listeners are removed before disconnecting, so a late "send_ans" cannot start a
        // ScoreUpdateTask after the screen has stopped.
        super.onStop();
        if (mPlayer != null)
            mPlayer.pause();
        mSocket.off("send_ans", onStatusUpdate);
        mSocket.off("login_status", onLogin);
        mSocket.disconnect();
        if (mPlayer != null)
            mPlayer.pause();
    }

    @Override
    protected void onDestroy() {
        // Releasing the player and then setting it to null means the null checks in onResume and
        // onStop skip it afterwards.
        super.onDestroy();
        releasePlayer();
        mPlayer = null;
    }

    /**
     * Frees the current player's native resources without nulling the field. Callers either
     * replace mPlayer right after or set it to null themselves.
     */
    private void releasePlayer() {
        if (mPlayer != null) {
            mPlayer.release();
        }
    }

    /**
     * Builds the non-cancelable info dialog that explains the point and badge rules. It can be
     * closed only with Okay or Share, and both buttons just dismiss it.
     */
    private void showInfoDialog() {
        final Dialog dialog = new Dialog(MultiPlayerChallengeResultActivity.this);
        if (dialog != null && dialog.getWindow() != null)
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View dialogView = LayoutInflater.from(MultiPlayerChallengeResultActivity.this).inflate(R.layout.layout_dialog_info_quiz, null);

        TextView tvOkay = (TextView) dialogView.findViewById(R.id.okay);
        TextView tvTitle = (TextView) dialogView.findViewById(R.id.tv_title);
        TextView tvShare = (TextView) dialogView.findViewById(R.id.share);
        TextView tvEarnPoints = (TextView) dialogView.findViewById(R.id.earn_points_info);
        TextView tvEarnBagdes = (TextView) dialogView.findViewById(R.id.earn_badges_info);
        TextView fivePoints = (TextView) dialogView.findViewById(R.id.tv_five);
        TextView fourPoints = (TextView) dialogView.findViewById(R.id.tv_four);
        TextView threePoints = (TextView) dialogView.findViewById(R.id.tv_three);
        TextView twoPoints = (TextView) dialogView.findViewById(R.id.tv_two);
        TextView onePoints = (TextView) dialogView.findViewById(R.id.tv_one);
        TextView zeroPoints = (TextView) dialogView.findViewById(R.id.tv_zero);
        TextView lessPercent = (TextView) dialogView.findViewById(R.id.tv_below_fifty);
        TextView percent100 = (TextView) dialogView.findViewById(R.id.tv_hundred);
        TextView percent500 = (TextView) dialogView.findViewById(R.id.tv_five_hundred);
        TextView percent1000 = (TextView) dialogView.findViewById(R.id.tv_one_thousen);
        TextView percent5000 = (TextView) dialogView.findViewById(R.id.tv_five_thousen);

        TextView novice = (TextView) dialogView.findViewById(R.id.tv_novice);
        TextView proficient = (TextView) dialogView.findViewById(R.id.tv_proficient);
        TextView enthusiest = (TextView) dialogView.findViewById(R.id.tv_enthusiest);
        TextView geek = (TextView) dialogView.findViewById(R.id.tv_geek);
        TextView know_it_all = (TextView) dialogView.findViewById(R.id.tv_know_it_all);
        TextView expert = (TextView) dialogView.findViewById(R.id.tv_expert);
        TextView newBagdeStar = (TextView) dialogView.findViewById(R.id.tv_default);
        TextView textView19 = (TextView) dialogView.findViewById(R.id.textView19);
        // The builder serves only as a string buffer. Its text is assembled with font and bold
        // tags and then parsed by Html.fromHtml, so "points" is shown bold in the set colour
        // between the two Constants phrases.
        final SpannableStringBuilder spnEarnPointsStr = new SpannableStringBuilder(Constants.for_every_quiz_you_will_earn);
        spnEarnPointsStr.append("<font color=#3a3a3a> ").append("<b>").append(Constants.points).append("</b> ").append("</font>").append(Constants.on_the_below_mentioned_criteria);
        Spanned result = Html.fromHtml(spnEarnPointsStr.toString());

        final SpannableStringBuilder spnEarnBadgesStr = new SpannableStringBuilder(Constants.you_can_now_earn);
        spnEarnBadgesStr.append("<font color=#3a3a3a> ").append("<b>").append(Constants.badges).append("</b> ").append("</font>").append(Constants.as_per_below_mentioned_criteria);
        Spanned result2 = Html.fromHtml(spnEarnBadgesStr.toString());
        tvEarnPoints.setText(result);
        tvEarnBagdes.setText(result2);

        tvTitle.setText(Constants.information);
        tvOkay.setText(Constants.ok_caps);
        // Fixed point and badge labels are prefixed onto Constants text. Their meaning comes from
        // how the layout places them next to each rule.
        fivePoints.setText("+  5 " + Constants.points);
        fourPoints.setText("+  4 " + Constants.points);
        threePoints.setText("+  3 " + Constants.points);
        twoPoints.setText("+  2 " + Constants.points);
        onePoints.setText("+  1 " + Constants.points);

        zeroPoints.setText("+  0 " + Constants.points);
        lessPercent.setText(Constants.Below + "   50%");

        percent100.setText("+  100 " + Constants.points);
        percent500.setText("+  500 " + Constants.points);
        percent1000.setText("+  1000 " + Constants.points);
        percent5000.setText("+  5000 " + Constants.points);
        textView19.setText("+  2500 " + Constants.points);
        novice.setText(Constants.Novice);
        proficient.setText(Constants.Proficient);
        enthusiest.setText(Constants.Enthusiast);
        geek.setText(Constants.Geek);
        know_it_all.setText(Constants.know_it_all);
        expert.setText(Constants.Expert);
        newBagdeStar.setText(Constants.Default);

        // Back presses and touches outside are ignored, so the buttons below are the only way to
        // close the dialog.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(dialogView);
        if (Device_info.isTablet(this)) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }

        tvOkay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null && dialog.isShowing())
                    dialog.dismiss();
            }
        });

        tvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null && dialog.isShowing())
                    dialog.dismiss();
            }
        });

        dialog.show();

    }

    /**
     * Only logs the first argument. It is passed to off in onStop.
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

    /**
     * Called by the socket client with the answer update as args[0]. The work goes to
     * ScoreUpdateTask so that the view changes happen in onPostExecute on the main thread. A
     * non-JSONObject payload fails the cast in the task's constructor and is caught here.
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

    /**
     * Applies one friend's live answer update to player_list_data in the background, then redraws
     * the friend rows and, when everyone has finished, the verdict. Both phases synchronize on
     * player_list_data, so overlapping updates cannot interleave their list changes.
     */
    private class ScoreUpdateTask extends AsyncTask<Void, Void, Score> {
        /**
         * Holds only this update's payload and hides the activity's jsonObject inside the task.
         */
        JSONObject jsonObject;
        private ProgressDialog progressDialog;

        public ScoreUpdateTask(Object args) {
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
                    String right_count = jsonObject.optString("right_count");
                    int answer_status = jsonObject.optInt("answer_status");
                    String set_id = jsonObject.optString("set_id");
                    String challenge_id = jsonObject.optString("challenge_id");

                    score.setFriendId(jsonObject.optString("user_id"));
                    score.setFriendScore(right_count);
                    score.setFriendAnswerStatus(answer_status);
                    score.setFriendsQuestionNumber("");
                    score.setSetId(set_id);
                    score.setChallengeId(challenge_id);
                    score.setAbortStatus(jsonObject.optString("abort"));
                    synchronized (player_list_data) {

                    // An "abort" of "1" marks the matching player as aborted and completed, with
                    // every question counted as wrong. For 10 questions, that gives right "0" and
                    // wrong "10".
                    if (jsonObject.getString("abort").equals("1")) {
                        for (int i = 0; i < player_list_data.size(); i++) {
                            // Players are matched by user_id against the stored player id, and
                            // every player with that id is updated.
                            if (player_list_data.get(i).getPlayerId().equals(jsonObject.optString("user_id"))) {
                                player_list_data.get(i).setIsAborted("1");
                                player_list_data.get(i).setIsCompleted("1");
                                player_list_data.get(i).setWrongCount("" + total_question);
                                player_list_data.get(i).setRightCount("0");
                            }
                        }

                    } else {
                        // A friend counts as finished when right plus wrong equals the question
                        // count. For 10 questions, 6 right and 4 wrong completes the friend, while
                        // 3 right and 2 wrong keeps them incomplete with updated counts.
                        if ((Integer.parseInt(jsonObject.optString("right_count")) + Integer.parseInt(jsonObject.optString("wrong_count"))) == MultiPlayerChallengeResultActivity.this.total_question) {
                            for (int i = 0; i < player_list_data.size(); i++) {
                                if (player_list_data.get(i).getPlayerId().equals(jsonObject.optString("user_id"))) {
                                    player_list_data.get(i).setIsCompleted("1");
                                    player_list_data.get(i).setIsAborted("0");
                                    player_list_data.get(i).setWrongCount(jsonObject.optString("wrong_count"));
                                    player_list_data.get(i).setRightCount(jsonObject.optString("right_count"));
                                }
                            }
                        } else {
                            for (int i = 0; i < player_list_data.size(); i++) {
                                if (player_list_data.get(i).getPlayerId().equals(jsonObject.optString("user_id"))) {
                                    player_list_data.get(i).setIsAborted("0");
                                    player_list_data.get(i).setIsCompleted("0");
                                    player_list_data.get(i).setWrongCount(jsonObject.optString("wrong_count"));
                                    player_list_data.get(i).setRightCount(jsonObject.optString("right_count"));
                                }
                            }
                        }
                    }
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return score;
        }

        @Override
        protected void onPostExecute(Score score) {
            super.onPostExecute(score);

            try {
                synchronized (player_list_data) {
                // Both flags are reset to true before recounting. That way the result depends only
                // on the current state of the list and not on an earlier update.
                showResult = true;
                allFriendAborted = true;

                for (int k = 0; k < player_list_data.size(); k++) {
                    if (player_list_data.get(k).getIsAborted().equals("0")) {
                        allFriendAborted = false;
                    }
                    if (player_list_data.get(k).getIsCompleted().equals("0")) {
                        showResult = false;
                    }
                }

                // The verdict is decided here only when no player is incomplete. While anyone is
                // still playing, the rows update but the result text stays as it is.
                if (showResult) {
                    int maxFriendScore = 0;
                    // Takes the highest right count among players who did not abort. Aborted
                    // players are ignored, and if all friends aborted the maximum stays 0.
                    for (int k = 0; k < player_list_data.size(); k++) {
                        if (Integer.parseInt(player_list_data.get(k).getRightCount()) > maxFriendScore && player_list_data.get(k).getIsAborted().equals("0")) {
                            maxFriendScore = Integer.parseInt(player_list_data.get(k).getRightCount());
                        }
                    }

                    // Ties go to the user: with myRightCount 7 against friend scores 7 and 5, the
                    // maximum is 7 and 7 >= 7 gives a win. An aborted user never wins here, even
                    // when every friend also aborted.
                    if (myRightCount >= maxFriendScore && !userAborted) {
                        result.setText(Constants.you_won);
                        imgChallengeResult.setImageDrawable(getResources().getDrawable(R.drawable.challenge_won_n_in));
                        Picasso.with(MultiPlayerChallengeResultActivity.this).load(R.drawable.celebration).into(img_win_gif);
                        // The current sound is released before the new one is created, so only one
                        // MediaPlayer holds resources at a time.
                        releasePlayer();
                        mPlayer = MediaPlayer.create(MultiPlayerChallengeResultActivity.this, R.raw.game_won);
                        mPlayer.setLooping(true);
                        mPlayer.start();
                    } else {
                        // When both sides aborted, only the lose icon and the aborted text are
                        // set, and no sound is started.
                        if (userAborted && allFriendAborted) {
                            imgChallengeResult.setImageDrawable(getResources().getDrawable(R.drawable.challenge_lose_n_in));
                            result.setText(Constants.aborted_caps);
                        } else {
                            if (userAborted)
                                result.setText(Constants.aborted_caps);
                            else
                                result.setText(Constants.you_lose);
                            imgChallengeResult.setImageDrawable(getResources().getDrawable(R.drawable.challenge_lose_n_in));
                            releasePlayer();
                            mPlayer = MediaPlayer.create(MultiPlayerChallengeResultActivity.this, R.raw.user_lost_game);
                            mPlayer.start();
                        }
                    }
                }

                // Since doInBackground always returns a Score, this block runs after every update.
                // It redraws each friend row from player_list_data, matching by id, with the index
                // in friend_list_data choosing the row.
                if (score != null) {

                    for (int i = 0; i < friend_list_data.size(); i++) {
                        for (int k = 0; k < player_list_data.size(); k++) {
                            if (friend_list_data.get(i).getId().equals(player_list_data.get(k).getPlayerId())) {
                                if (i == 0) {
                                    PlayerModel player;
                                    player = player_list_data.get(k);
                                    // Aborted players show an empty points field, an empty bar and
                                    // the aborted label. Others show their right count over the
                                    // total and their stored points.
                                    if (player.getIsAborted().equals("1")) {
                                        mFriendsPoints.setText("");
                                        mFriendsProgressBar.setProgress(0);
                                        mFriendsScore.setText(Constants.aborted);
                                    } else {
                                        if (player.getPointsgained().equals("waiting")) {
                                            mFriendsScore.setText(Constants.waiting);
                                            player.setIsCompleted("0");
                                            player.setPointsgained("0");
                                        } else {
                                            setUSerScore(mFriendsScore, player.getRightCount(), String.valueOf(total_question));
                                        }
                                        mFriendsProgressBar.setProgress(Integer.parseInt(player.getRightCount()));
                                        mFriendsPoints.setText(player.getPointsgained());
                                    }

                                } else if (i == 1) {
                                    PlayerModel player;
                                    player = player_list_data.get(k);
                                    if (player.getIsAborted().equals("1")) {
                                        second_friend_points.setText("");
                                        second_friend_progress.setProgress(0);
                                        second_friend_score.setText(Constants.aborted);
                                    } else {
                                        if (player.getPointsgained().equals("waiting")) {
                                            second_friend_score.setText(Constants.waiting);
                                            player.setIsCompleted("0");
                                            player.setPointsgained("0");
                                        } else {
                                            setUSerScore(second_friend_score, player.getRightCount(), String.valueOf(total_question));
                                        }
                                        second_friend_progress.setProgress(Integer.parseInt(player.getRightCount()));
                                        second_friend_points.setText(player.getPointsgained());
                                    }

                                } else if (i == 2) {
                                    PlayerModel player;
                                    player = player_list_data.get(k);
                                    if (player.getIsAborted().equals("1")) {
                                        third_friend_points.setText("");
                                        third_friend_progress.setProgress(0);
                                        third_friend_score.setText(Constants.aborted);
                                    } else {
                                        if (player.getPointsgained().equals("waiting")) {
                                            third_friend_score.setText(Constants.waiting);
                                            player.setIsCompleted("0");
                                            player.setPointsgained("0");
                                        } else {
                                            setUSerScore(third_friend_score, player.getRightCount(), String.valueOf(total_question));
                                        }
                                        third_friend_progress.setProgress(Integer.parseInt(player.getRightCount()));
                                        third_friend_points.setText(player.getPointsgained());
                                    }


                                }
                            }
                        }
                    }

                    // Only the friend's score is set from the payload, so the user value comes
                    // from whatever Score holds by default.
                    Log.d(TAG, "score : user : " + score.getUserScore() + " friend : " + score.getFriendScore());

                }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows "right/total" with the right-count digits drawn 1.5 times larger. For "7" and "10" the
     * text is "7/10" and only "7" is enlarged; for "10" both of its characters are enlarged.
     */
    public void setUSerScore(TextView mRightScore, String right_count, String total_count) {
        SpannableString ss1 = new SpannableString(right_count + "/" + total_count);
        ss1.setSpan(new RelativeSizeSpan(1.5f), 0, right_count.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mRightScore.setText(ss1);
    }

    /**
     * Shows a short, vertically centred toast using the challenge_result_toast layout. initView
     * calls it only when the user earned a real, nonzero point value.
     */
    public void showResultToast(String toastMSG) {
        LayoutInflater inflater = getLayoutInflater();
        View layout = inflater.inflate(R.layout.challenge_result_toast, (ViewGroup) findViewById(R.id.layoutToast));
        TextView text = (TextView) layout.findViewById(R.id.txtToast);
        Toast toast = new Toast(getApplicationContext());
        toast.setDuration(Toast.LENGTH_SHORT);
        text.setText(toastMSG);
        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        toast.setView(layout);
        toast.show();
    }

    /**
     * Fetches the user's achievement after the first render, with a progress dialog shown during
     * the request. It opens the achievement dialog only when the points are 100 or more.
     */
    private class UnlockAchievement extends AsyncTask<Void, Void, Achievement> {
        ProgressDialog progress;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            try {
                // progress starts null for each new task, so every run creates and shows its own
                // dialog.
                if (progress == null) {
                    progress = new ProgressDialog(MultiPlayerChallengeResultActivity.this);
                    progress.setMessage("Please wait...");
                    progress.setCanceledOnTouchOutside(false);
                    if (!progress.isShowing()) {
                        progress.show();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        protected Achievement doInBackground(Void... params) {
            Achievement dataList = new Achievement();
            try {
                // The MD5 checksum covers the action, user, board and class ids, a fixed key and
                // PPUConstants.SALT, all joined by colons. The same ids then go into the query
                // string next to it.
                String md5Checksum = WebUtils.getMD5EncryptedString("achievement:" + uId + ":" + boardId + ":" + classId + ":YOUR_API_KEY:" + PPUConstants.SALT);
                Log.e(TAG, "checksum " + md5Checksum);
                String urlString = PPUConstants.Fetch_Prefixdomainname(MultiPlayerChallengeResultActivity.this) + "api/v1.1/quizquestionlist?action=achievement&user_id=" + uId + "&board_id=" + boardId + "&class_id=" + classId + "&apikey=YOUR_API_KEY&checksum=" + md5Checksum;
                Log.d(TAG, "url " + urlString);
                HttpConnector httpConnector = new HttpConnector(urlString);
                // On any failure the empty Achievement built above is returned, so onPostExecute
                // gets a non-null object with no points and shows nothing.
                dataList = httpConnector.fetchUserAchievement(MultiPlayerChallengeResultActivity.this);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return dataList;
        }

        @Override
        protected void onPostExecute(Achievement result) {
            super.onPostExecute(result);
            try {
                // The progress dialog is dismissed first, so it closes whether or not an
                // achievement dialog follows.
                if (progress.isShowing()) {
                    progress.dismiss();
                }
                if (result != null) {
                    if (result.getAchievement_points() != null && !result.getAchievement_points().isEmpty()) {
                        // The threshold is numeric: "150" opens the dialog and "80" does not.
                        // Non-numeric points throw NumberFormatException, which is caught, and no
                        // dialog opens.
                        if (Integer.parseInt(result.getAchievement_points()) >= 100)
                            showAchievementDialog(result);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
