/*
 * Runs a timed multiplayer quiz challenge against up to three selected friends, one question per
 * page in a pager that cannot be swiped. Each page is an HTML question in a WebView; instantiating
 * a page restarts a 20-second countdown, and the page's script reports the chosen option through
 * the "AndroidMsg" bridge. That answer is scored, sent to the other players over the shared
 * socket.io connection, and the pager moves on; incoming "send_ans" events are parsed by
 * ScoreUpdateTask to refresh the friend panels. Finishing the last question, or aborting, runs
 * SubmitQuiz, which posts the static answer maps and then opens the result or challenge screen.
 * onCreate must reset the maps and initView must bind the socket before setUpQuizData builds the
 * pages.
 */
package com.Mivinex.Sysavan.challenge_friends.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.CustomView.CircleImageView;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.Models.FriendModel;
import com.Mivinex.Sysavan.Models.Quiz;
import com.Mivinex.Sysavan.Models.QuizAnswer;
import com.Mivinex.Sysavan.Models.QuizData;
import com.Mivinex.Sysavan.Models.QuizOption;
import com.Mivinex.Sysavan.Models.QuizResultResponse;
import com.Mivinex.Sysavan.Models.Score;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.ConvertHtml;
import com.Mivinex.Sysavan.Utility.CustomSwipeViewPager;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.Mivinex.Sysavan.Utility.PreventScreenCapture;
import com.Mivinex.Sysavan.Utility.Singleton;
import com.Mivinex.Sysavan.Utility.SwipeDirection;
import com.Mivinex.Sysavan.Widgets.SITab;
import com.Mivinex.Sysavan.Widgets.StepIndicatorBar;
import com.Mivinex.Sysavan.httpconnection.HttpConnector;
import com.Mivinex.indonesia.indo_lpt._Activity.Indo_Activity_Chapter;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;
import com.com.em.util.Util;
import com.squareup.picasso.Picasso;

import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class LoadMultiplayerChallengeQuizAssessment extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "LoadQuiz";
    /**
     * Used only in getvalue: after an answer to any question but the last, moveToNextScreen runs
     * this many milliseconds later on the main thread.
     */
    final long DELAY_MS = 1000;//delay in milliseconds before task is to be executed
    /**
     * These maps are static, so they outlive the activity. They are keyed by the 1-based question
     * number as a string, e.g. "1" for page index 0. question_id_hash_map is replaced in the
     * pager adapter constructor; the answer maps are replaced in onCreate.
     */
    public static HashMap<String, String> answer_id_hash_map = new HashMap<>();
    public static HashMap<String, String> right_answer_id_hash_map = new HashMap<>();
    public static HashMap<String, String> question_id_hash_map = new HashMap<>();
    /**
     * Number of questions, set by setUpQuizData from the quiz list size (0 when the list is null).
     * It sizes the step indicator and is passed to the result screen.
     */
    public int total_question;
    /**
     * Seconds counted in the current countdown. Each onTick copies counter into it, and SubmitQuiz
     * posts it as the time taken.
     */
    public int time_taken = 0;
    /**
     * Maximum of the time progress bar and the base for the progress arithmetic in onTick. The
     * CountDownTimer itself uses a fixed 20000 ms, which matches this value of 20 seconds.
     */
    public int total_time_question = 20;
    public int time_of_test = 0;
    public int attemped_count = 0;
    /**
     * Overwritten with the "friend_id" string of each incoming socket payload in
     * ScoreUpdateTask.doInBackground; that read runs on a background thread.
     */
    String friendsId = "";
    @BindView(R.id.step_indicator)
    StepIndicatorBar indicator;
    @BindView(R.id.user_name)
    TextView user_name;
    @BindView(R.id.friend_name)
    TextView friend_name;
    @BindView(R.id.friend_score)
    TextView friend_score;
    @BindView(R.id.friend_question_no)
    TextView friend_question_number_tv;
    @BindView(R.id.second_friend_name)
    TextView second_friend_name;
    @BindView(R.id.second_friend_score)
    TextView second_friend_score;
    @BindView(R.id.second_friend_question_no)
    TextView second_friend_question_number_tv;
    @BindView(R.id.third_friend_name)
    TextView third_friend_name;
    @BindView(R.id.third_friend_score)
    TextView third_friend_score;
    @BindView(R.id.third_friend_question_no)
    TextView third_friend_question_number_tv;
    @BindView(R.id.friend_img)
    CircleImageView mFriendProfilePic;
    @BindView(R.id.user_img)
    CircleImageView mUserProfilePic;
    @BindView(R.id.second_friend_img)
    CircleImageView second_mFriendProfilePic;
    @BindView(R.id.third_friend_img)
    CircleImageView third_mFriendProfilePic;
    /**
     * The first selected friend, shown in the primary friend panel; initView takes it from index 0
     * of friend_list_data.
     */
    FriendModel mFriend;
    @BindView(R.id.llSecondFriend)
    RelativeLayout llSecondFriend;
    @BindView(R.id.llThirdFriend)
    RelativeLayout llThirdFriend;
    /**
     * Replaced with the "prev_question_details" object of each incoming score payload; a payload
     * without that key throws and leaves the Score empty.
     */
    JSONObject prevQuestionDetails;
    Dialog mResultDialog;
    @BindView(R.id.time_progress)
    ProgressBar mTimeProgressBar;
    @BindView(R.id.subject_title)
    TextView mSubjectTitle;
    @BindView(R.id.chapter_title)
    TextView mChapterTitle;
    @BindView(R.id.back_arraow)
    ImageView mBackButton;
    @BindView(R.id.questions_viewpager)
    CustomSwipeViewPager mQuestionsViewPager;
    @BindView(R.id.scrollView)
    HorizontalScrollView mHorizontalScrollView;
    @BindView(R.id.end_quiz)
    TextView mEndQuiz;
    @BindView(R.id.timer)
    TextView timerTxtView;
    @BindView(R.id.img_edu)
    ImageView img_edu;
    @BindView(R.id.txt_ok)
    TextView txt_ok;
    @BindView(R.id.btn_got_it)
    Button btn_got_it;
    @BindView(R.id.end_button)
    TextView mEndButton;
    @BindView(R.id.user_score)
    TextView user_score;
    Dialog mEndQuizDialog;
    Dialog mTimeOutDialog;
    int mCurrentPage;
    /**
     * Ticks seen by the running countdown. resetTimer and onFinish set it to 0, so it restarts for
     * each question.
     */
    int counter = 0;
    /**
     * Number of countdowns that reached onFinish; it is only logged.
     */
    int count = 0;
    /**
     * Correct answers so far. getvalue adds one per call whose option id equals the stored right
     * id; updateScore emits it as "right_count" and the step indicator shows it in user_score.
     */
    int right_answer_count = 0;
    public int attempt_ques;
    /**
     * Derived in updateScore as attempt_question_count minus right_answer_count just before each
     * emit.
     */
    int wrong_answer_count;
    /**
     * 1-based number of the last question answered or timed out; getvalue and onFinish set it
     * before calling updateScore.
     */
    int attempt_question_count = 0;
    SharedPreferences pref;
    /**
     * Questions of the current quiz, replaced by setUpQuizData. onPageSelected reads it by page
     * index, and ScoreUpdateTask scans it to turn a friend's question id into a page index.
     */
    ArrayList<QuizData> quizData_list_data = new ArrayList<>();
    /**
     * Friends chosen for the challenge, taken from the Singleton in onCreate. Indexes 0, 1 and 2
     * map to the first, second and third friend panels; later entries only add their ids to
     * friend_id.
     */
    ArrayList<FriendModel> friend_list_data = new ArrayList<>();
    /**
     * True once the user aborts by the dialog or leaves the screen in onStop. onResume submits
     * when it is set, and SubmitQuiz uses it to pass "aborted" rather than "completed".
     */
    private boolean userAbort = false;
    /**
     * Chooses the ChallengeActivity branch in SubmitQuiz.onPostExecute instead of the result
     * screen; that branch clears it again.
     */
    private boolean isEndChallenge = false;
    /**
     * Quiz duration string from Quiz.getTimeDuration, posted unchanged by SubmitQuiz.
     */
    private String total_time_quiz = "";
    private TextView abortTxt, cancel;
    private TextView tvTitle, tvAbortInstruction_one, tvAbortInstruction_two;
    private WebView webView;
    /**
     * True while the pager is on its last page, as set by onPageScrolled. It decides whether an
     * answer or a timeout submits the quiz, whether the end button skips the confirm dialog, and
     * whether onStop treats leaving as an abort.
     */
    private boolean onLastQuestion;
    /**
     * At most one countdown is kept here; resetTimer cancels the previous one before creating a
     * new one, and showConfirmPopUp cancels it while the dialog is open.
     */
    private CountDownTimer countDownTimer;
    /**
     * Set by resetTimer to false and by onFinish or a last answer to true. Together with
     * onLastQuestion it tells onStop that the challenge is already done, so leaving then is not
     * sent as an abort.
     */
    private boolean timerFinished = false;
    /**
     * Progress dialog shared by SubmitQuiz, ScoreUpdateTask and moveToNextScreen; each task's
     * onPreExecute replaces it, so only the latest one is tracked.
     */
    private Dialog dialog;
    /**
     * friend_id holds the ids of all selected friends joined by commas, built in initView and sent
     * in every updateScore payload and in the submit request.
     */
    private String uId = "", chapter_id = "", chapter_title = "", friend_id = "", friendName = "";
    /**
     * Stays "0" until setUpQuizData copies the quiz's set id into it.
     */
    private String setId = "0";
    private Quiz mQuiz;
    /**
     * Id of the question on screen, set by onPageSelected or by instantiateItem for the current
     * page; updateScore sends it as "question_id".
     */
    private String current_question_id = "";
    private Socket mSocket;
    /**
     * The last option id reported by any page, as a string. onFinish compares it with the right
     * answer of the position given to resetTimer.
     */
    private String mMessage = "";
    private String challenge_id = "";
    /**
     * JSON string of the last progress emit, passed to the result screen as ANSWER_JSON.
     */
    private String answer_json = "";
    /**
     * 1 when the latest answer or timeout check matched the right id, else 0. It is emitted as
     * "answer_status" and picks the colors of the step indicator tab and the user's border.
     */
    private int answer_status = 0;
    /**
     * 1 while the user is aborting or has left the screen, otherwise 0; updateScore sends it as
     * the "abort" string.
     */
    private int abort_status = 0;
    /**
     * While true, onDestroy emits an abort to the other players. A successful submit clears it, so
     * finishing normally does not report an abort.
     */
    private boolean abort = true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Orientation is set before the layout is inflated, so the first layout pass already uses
        // it.
        Util.setOrientation(this);
        setContentView(R.layout.activity_multi_challenge_load_quiz_assessment);
        ButterKnife.bind(this);
        Singleton.getInstance().loading_color_ = (Color.parseColor("#3F51B5"));
        PreventScreenCapture preventScreenCapture = new PreventScreenCapture(LoadMultiplayerChallengeQuizAssessment.this);

        // The list is shared, not copied. initView reads index 0 inside its try block, so an empty
        // list throws there and the socket and quiz setup after that read is skipped.
        friend_list_data = Singleton.getInstance().selected_friend_list;
        // The maps are static and outlive the activity, so they are replaced here to keep a
        // previous challenge's answers out of this one.
        answer_id_hash_map = new HashMap<>();
        right_answer_id_hash_map = new HashMap<>();

        pref = SharedPrefrences.getPreferences(this);
        // The window flags depend on API level: KitKat up to Lollipop only turns on a translucent
        // status bar. KitKat and later lay out full screen under the status bar. Lollipop and
        // later turn the translucent flag off again and paint the status bar transparent.
        try {
            int currentapiVersion = Build.VERSION.SDK_INT;
            if (currentapiVersion >= Build.VERSION_CODES.KITKAT && currentapiVersion < Build.VERSION_CODES.LOLLIPOP) // Kitkat to Lollipop
            {
                Indo_Activity_Chapter.setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, true);
            }

            if (currentapiVersion >= Build.VERSION_CODES.KITKAT) // Kitkat and above
            {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }

            if (currentapiVersion >= Build.VERSION_CODES.LOLLIPOP) // Lollipop and above
            {
                Indo_Activity_Chapter.setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false);
                getWindow().setStatusBarColor(Color.TRANSPARENT);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        initView();

        // Runs after initView, so these placeholders replace any friend score that initView copied
        // from the quiz; live values arrive later through ScoreUpdateTask.
        friend_score.setText(Constants.waiting);
        second_friend_score.setText(Constants.waiting);
        third_friend_score.setText(Constants.waiting);
    }

    private void initView() {
        try {
            if (getIntent() != null) {
                mSubjectTitle.setText(getIntent().getStringExtra(PPUConstants.SUBJECT_TITLE) != null ? getIntent().getStringExtra(PPUConstants.SUBJECT_TITLE) : "");
                chapter_title = getIntent().getStringExtra(PPUConstants.CHAPTER_TITLE) != null ? getIntent().getStringExtra(PPUConstants.CHAPTER_TITLE) : "";
                mChapterTitle.setText(chapter_title);

                if (getIntent().getStringExtra(PPUConstants.CHAPTER_ID) != null) {
                    chapter_id = getIntent().getStringExtra(PPUConstants.CHAPTER_ID);
                }

                // Builds friend_id as a comma list, e.g. ids "7" and "9" give "7,9"; a null id is
                // skipped without adding a separator. Index 1 and index 2 also reveal and fill the
                // second and third panels, while index 0 is filled after the loop.
                for (int i = 0; i < friend_list_data.size(); i++) {
                    FriendModel fm = friend_list_data.get(i);
                    if (friend_id.length() > 0) {
                        if (fm.getId() != null) {
                            friend_id = friend_id + "," + fm.getId();
                        }
                    } else {
                        if (fm.getId() != null) {
                            friend_id = fm.getId();
                        }
                    }

                    if (i == 1) {
                        llSecondFriend.setVisibility(View.VISIBLE);

                        second_friend_name.setText(fm.getName() != null ? fm.getName() : "");
                        if (fm.getUser_photo() != null && !fm.getUser_photo().isEmpty()) {
                            Picasso.with(this).load(fm.getUser_photo()).placeholder(R.drawable.user_place_holder).into(second_mFriendProfilePic);
                        } else {
                            Picasso.with(this).load(R.drawable.user_place_holder).placeholder(R.drawable.user_place_holder).into(second_mFriendProfilePic);
                        }

                    } else if (i == 2) {
                        llThirdFriend.setVisibility(View.VISIBLE);
                        third_friend_name.setText(fm.getName() != null ? fm.getName() : "");
                        if (fm.getUser_photo() != null && !fm.getUser_photo().isEmpty()) {
                            Picasso.with(this).load(fm.getUser_photo()).placeholder(R.drawable.user_place_holder).into(third_mFriendProfilePic);
                        } else {
                            Picasso.with(this).load(R.drawable.user_place_holder).placeholder(R.drawable.user_place_holder).into(third_mFriendProfilePic);
                        }

                    }
                }

                // Throws when no friends were selected; the outer catch then logs it, and
                // everything below in this method is skipped.
                mFriend = friend_list_data.get(0);
                mQuiz = (Quiz) getIntent().getSerializableExtra(PPUConstants.QUIZ);


                friendName = mFriend.getName();

                friend_name.setText(friendName);
                if (mFriend.getUser_photo() != null && !mFriend.getUser_photo().isEmpty()) {
                    Picasso.with(this).load(mFriend.getUser_photo()).placeholder(R.drawable.user_place_holder).into(mFriendProfilePic);
                } else {
                    Picasso.with(this).load(R.drawable.user_place_holder).placeholder(R.drawable.user_place_holder).into(mFriendProfilePic);
                }
                challenge_id = getIntent().getStringExtra(PPUConstants.CHALLENGE_ID) != null ? getIntent().getStringExtra(PPUConstants.CHALLENGE_ID) : "";

                // The quiz's friend score is shown only when it is present, the question list is
                // not empty and the value is not the text "[]".
                if (mQuiz.getFriendScore() != null && !mQuiz.getQuizDataList().isEmpty() && !mQuiz.getFriendScore().equals("[]")) {
                    friend_score.setText(mQuiz.getFriendScore());

                }

            }

            String board_id = pref.getString(PPUConstants.USER_BOARD_ID, "");
            String board_name = pref.getString(PPUConstants.USER_BOARD_NAME, "");
            String bClass = pref.getString(PPUConstants.USER_CLASS_NAME, "");
            String classId = pref.getString(PPUConstants.USER_CLASS_ID, "");
            uId = pref.getString(PPUConstants.USERID, "");

        /*
        * Set friend
        * */
            friend_name.setText(friendName);

        /*
        * Set user profile image
        * */

            String strUrlPath = pref.getString(PPUConstants.USER_IMAGE, "");
            if (strUrlPath != null && !strUrlPath.isEmpty()) {
                Picasso.with(this).load(strUrlPath).placeholder(R.drawable.user_place_holder).into(mUserProfilePic);
            } else {
                Picasso.with(this).load(R.drawable.user_place_holder).placeholder(R.drawable.user_place_holder).into(mUserProfilePic);
            }

            // Uses the socket held by the application object. Listeners are attached before the
            // login emit so that replies are not missed; SubmitQuiz and onDestroy detach both
            // listeners and disconnect.
            mSocket = ((GlobalAppClass) getApplication()).getMultiplayerSoket();
            mSocket.connect();
            mSocket.on("login_status", onLogin);
            mSocket.on("send_ans", onStatusUpdate);
            JSONObject json = new JSONObject();
            try {
                json.put("user_id", uId);
                mSocket.emit("login", json);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // With swiping disabled, pages change only through setCurrentItem in moveToNextScreen,
            // so each question is answered or timed out in order.
            mQuestionsViewPager.setAllowedSwipeDirection(SwipeDirection.none);
            indicator.setTabCount(0);
            mEndQuiz.setOnClickListener(this);
            mBackButton.setOnClickListener(this);
            btn_got_it.setOnClickListener(this);
            mEndButton.setOnClickListener(this);
            // Builds the pager adapter and indicator from the quiz; pressing btn_got_it calls it
            // again, which replaces the adapter and clears question_id_hash_map.
            if (mQuiz != null) {
                setUpQuizData(mQuiz);
            }

            // Colors the newly selected step by answer_status at the time of selection, which
            // reflects the previous question's outcome. With status 0 the user's border changes
            // only after the first step; with status 1 it changes on any step.
            indicator.setOnTabSelected(new StepIndicatorBar.OnTabSelected() {
                @Override
                public void onTabSelected(int position, SITab tab, SITab previousTab) {
                    user_score.setText(String.valueOf(right_answer_count));
                    tab.setTextColor(Color.BLACK);
                    if (answer_status == 0) {
                        tab.setBackgroundColor(Color.parseColor("#C00000"));
                        if (position > 0) {
                            mUserProfilePic.setBorderColor(Color.parseColor("#f65656"));
                        }
                    } else {
                        tab.setBackgroundColor(Color.parseColor("#006B3C"));
                        mUserProfilePic.setBorderColor(Color.parseColor("#35bd59"));
                    }
                    tab.setTextColor(getResources().getColor(R.color.white));
                }
            });
            // onPageScrolled fires many times during a scroll and once after layout. On the last
            // page each call cancels the timer, clears the progress bar and starts a fresh
            // countdown through resetTimer with the 1-based number, e.g. 10 for index 9 of 10
            // pages.
            mQuestionsViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    Log.d(TAG, "current view pager position scrolled " + position);
                    try {
                        indicator.setCurrentPosition(position);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (position == Objects.requireNonNull(mQuestionsViewPager.getAdapter()).getCount() - 1) {
                        onLastQuestion = true;
                        if (mTimeProgressBar != null) {
                            mTimeProgressBar.setProgress(0);
                        }
                        if (countDownTimer != null) {
                            countDownTimer.cancel();
                        }
                    } else {
                        onLastQuestion = false;
                    }

                    if (onLastQuestion) {
                        resetTimer(position + 1);
                    }

                }

                @Override
                public void onPageSelected(int position) {
                    Log.d(TAG, "current view pager position selected " + position);
                    // Keeps current_question_id in step with the page the pager settles on, so the
                    // next updateScore reports the right question.
                    current_question_id = quizData_list_data.get(position).getQuizQuestion().getQuestionid();
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void
    submitResult() {
        // Each call starts a new SubmitQuiz task; it is reached from timeouts, answers, the end
        // and abort buttons, and onResume.
        new SubmitQuiz().execute();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // After onStop has marked the user as aborted, coming back to the screen submits the quiz
        // as aborted instead of letting the challenge go on.
        if (userAbort)
            submitResult();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // Opens the abort dialog, which also pauses the countdown.
            case R.id.end_quiz:

                showConfirmPopUp();
                break;
            // The dialog's cancel option. CountDownTimer.start begins the full 20 seconds again
            // rather than resuming where it was paused.
            case R.id.end:

                if (countDownTimer != null) {
                    countDownTimer.start();
                }
                if (mEndQuizDialog != null) {
                    mEndQuizDialog.dismiss();
                }
                break;
            // Dismisses the timeout dialog and submits the results gathered so far.
            case R.id.time_out_end:

                if (mTimeOutDialog != null) {
                    mTimeOutDialog.dismiss();
                }
                submitResult();
                break;
            case R.id.close_dialog:

                if (mEndQuizDialog != null) {
                    mEndQuizDialog.dismiss();
                }
                if (countDownTimer != null) {
                    countDownTimer.start();
                }
                break;
            // Marks the abort before submitting, so the progress state and the result screen both
            // show "aborted".
            case R.id.abort_quiz:

                if (mEndQuizDialog != null) {
                    mEndQuizDialog.dismiss();
                }
                abort_status = 1;
                userAbort = true;

                submitResult();
                break;
            case R.id.time_out_abort_quiz:

                if (mTimeOutDialog != null) {
                    mTimeOutDialog.dismiss();
                }

                finish();
                break;

            // On the last question this submits at once; on any earlier question it asks for
            // confirmation first.
            case R.id.end_button:

                if (onLastQuestion) {
                    submitResult();
                } else {
                    showConfirmPopUp();
                }
                break;
            // Goes through onBackPressed, so the arrow and the system back key show the same abort
            // dialog.
            case R.id.back_arraow:

                onBackPressed();
                break;

            // Hides the intro views and builds the quiz pages again, which restarts the countdown
            // for the first page.
            case R.id.btn_got_it:

                img_edu.setVisibility(View.GONE);
                txt_ok.setVisibility(View.GONE);
                btn_got_it.setVisibility(View.GONE);
                if (mQuiz != null) {
                    setUpQuizData(mQuiz);
                }
                break;
        }

    }

    private void showConfirmPopUp() {
        // The countdown is stopped while the dialog is open; both dialog choices either restart it
        // or submit.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // A new dialog and new view fields are built on each call. requestFeature must come before
        // setContentView, which is why the title is removed first.
        mEndQuizDialog = new Dialog(this);
        if (mEndQuizDialog.getWindow() != null) {
            mEndQuizDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        }
        mEndQuizDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The dialog cannot be dismissed by touch or back, so the user has to pick cancel or
        // abort.
        mEndQuizDialog.setCanceledOnTouchOutside(false);
        mEndQuizDialog.setCancelable(false);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.abort_challenge_layout, null);
        cancel = (TextView) dialogView.findViewById(R.id.end);
        abortTxt = (TextView) dialogView.findViewById(R.id.abort_quiz);
        tvTitle = (TextView) dialogView.findViewById(R.id.tv_title);
        tvAbortInstruction_one = (TextView) dialogView.findViewById(R.id.tv_abort_instruction);
        tvAbortInstruction_two = (TextView) dialogView.findViewById(R.id.tv_abort_instruction_two);
        setCustomFont();
        tvTitle.setText(Constants.abort_challenge);
        tvAbortInstruction_one.setText(Constants.abort_instruction_one);
        tvAbortInstruction_two.setText(Constants.abort_instruction_two);
        cancel.setText(Constants.cancel);
        abortTxt.setText(Constants.abort_camel);
        cancel.setOnClickListener(this);
        abortTxt.setOnClickListener(this);
        mEndQuizDialog.setContentView(dialogView);
        if (Device_info.isTablet(this)) {
            mEndQuizDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        }
        if (com.Mivinex.Sysavan.Utility.Device_info.isTablet(this)) {
            mEndQuizDialog.getWindow().setLayout(1000, 600);
            mEndQuizDialog.getWindow().setGravity(Gravity.CENTER);
        }
        mEndQuizDialog.show();
    }

    private void setCustomFont() {
        GenericFontManager.setFontFamily(this, tvTitle, 1);
        GenericFontManager.setFontFamily(this, tvAbortInstruction_one, 1);
        GenericFontManager.setFontFamily(this, tvAbortInstruction_two, 3);
        GenericFontManager.setFontFamily(this, cancel, 3);
        GenericFontManager.setFontFamily(this, abortTxt, 3);
    }

    private void setUpQuizData(Quiz quiz) {
        // Rebuilds everything from the quiz: the question list, a new adapter (which resets
        // question_id_hash_map), the indicator with one tab per question, and the duration and set
        // id used by SubmitQuiz. The countdown starts when the adapter instantiates a page.
        total_question = quiz.getQuizDataList() != null ? quiz.getQuizDataList().size() : 0;
        quizData_list_data = quiz.getQuizDataList();
        QuestionsPagerAdapter mPagerAdapter = new QuestionsPagerAdapter(this, quiz.getQuizDataList(), Color.YELLOW);
        mQuestionsViewPager.setAdapter(mPagerAdapter);
        indicator.setTabCount(total_question);
        indicator.animateView(3000);
        indicator.setCurrentPosition(0);
        indicator.setVisibility(View.VISIBLE);

        total_time_quiz = quiz.getTimeDuration();
        setId = quiz.getSetID();
    }

    /**
     * position is captured for onFinish, which uses it both as the answer map key and as the
     * attempted count. The text starts one above the question time, e.g. "21", until the first
     * tick.
     */
    private void resetTimer(final int position) {
        counter = 0;
        timerFinished = false;
        mTimeProgressBar.setMax(total_time_question);
        timerTxtView.setText(String.valueOf(total_time_question + 1));
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Ticks once per second for 20 seconds. For example, with 12,400 ms left the text shows
        // "12" and the progress becomes 20 - 12 + 1 = 9.
        countDownTimer = new CountDownTimer(20000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                counter = counter + 1;

                String sec = String.valueOf(TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished));

                timerTxtView.setText(sec);
                mTimeProgressBar.setProgress((int) (total_time_question - TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)) + 1);
                time_taken = counter;
            }

            @Override
            public void onFinish() {
                // onFinish fills the bar, shows "0", and rechecks the answer: if the map has an
                // entry under position, answer_status becomes 1 only when mMessage equals it; with
                // no entry the previous status is kept.
                count = count + 1;
                counter = 0;
                mTimeProgressBar.setProgress(total_time_question);
                timerTxtView.setText("0");
                if (right_answer_id_hash_map.get(String.valueOf(position)) != null) {
                    if (mMessage != null && right_answer_id_hash_map.get(String.valueOf(position)).equals(mMessage)) {
                        answer_status = 1;
                    } else {
                        answer_status = 0;
                    }

                }
                Log.d(TAG, "answer status : " + answer_status + "position " + position + "count " + count);
                abort_status = 0;
                timerFinished = true;
                {
                    Log.e("EM", "::::::::CHALLENGE_API_CALLING:::::::::");
                    // The wrong count is derived from this in updateScore. An answer also
                    // sets it in getvalue. For example, position 5 with 3 right gives a wrong
                    // count of 2.
                    attempt_question_count = position;
                    // The timeout is sent to the others, the pager moves on, and on the last page
                    // the quiz is submitted.
                    updateScore();
                    moveToNextScreen();
                    if (onLastQuestion) {
                        if (timerFinished) {
                            submitResult();
                        }
                    }
                }

            }

        }.start();

    }


    private void moveToNextScreen() {
        // Moves to the next page with animation and hides the shared progress dialog. On the last
        // page ViewPager clamps the index, so the pager stays where it is.
        if (mTimeProgressBar != null) {
            mTimeProgressBar.setProgress(0);

        }
        int currentItem = mQuestionsViewPager.getCurrentItem() + 1;

        Log.d(TAG, "current page :::" + currentItem + " current item :::" + mQuestionsViewPager.getCurrentItem());
        if (dialog != null && dialog.isShowing()) {
            Util.hideProgressDialog(dialog);
        }
        mQuestionsViewPager.setCurrentItem(currentItem, true);
    }

    @Override
    public void onBackPressed() {
        showConfirmPopUp();
    }

    @Override
    public void finish() {
        // Every finish, including those after a submit, uses the slide transition.
        super.finish();
        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
    }

    /**
     * Builds one WebView page per question and, while doing so, fills the static question and
     * right-answer maps under the 1-based question number.
     */
    private class QuestionsPagerAdapter extends PagerAdapter {
        int pos;
        LayoutInflater mLayoutInflater;
        Context mContext;
        ArrayList<QuizData> quizData;
        int icon_color;

        /**
         * Replacing question_id_hash_map here means each new adapter starts with no questions
         * until its pages are instantiated.
         */
        public QuestionsPagerAdapter(Context context, ArrayList<QuizData> quizData, int icon_color) {
            mContext = context;
            mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.quizData = quizData;
            this.icon_color = icon_color;
            question_id_hash_map = new HashMap<>();
        }

        @Override
        public int getCount() {
            return quizData != null ? quizData.size() : 0;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position1) {
            // pos and mCurrentPage hold the last page the pager instantiated, which can be a
            // neighbour of the page on screen.
            this.pos = position1;
            mCurrentPage = position1;

            View itemView = mLayoutInflater.inflate(R.layout.layout_quiz_question_web_view, container, false);
            /*
            * Load html content to the webview
            * */
            try {

                // The webView field is overwritten by each instantiated page, so it refers to the
                // most recent one.
                webView = (WebView) itemView.findViewById(R.id.quiz_web_view);

                webView.setWebChromeClient(new WebChromeClient());
                webView.getSettings().setJavaScriptEnabled(true);
                webView.requestFocus();
                webView.setClickable(true);
                webView.setFocusableInTouchMode(true);
                webView.setFocusable(true);
                webView.setScrollbarFadingEnabled(true);
                webView.setVerticalScrollBarEnabled(false);
                webView.setHorizontalScrollBarEnabled(false);
                webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
                webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
                webView.setBackgroundColor(Color.TRANSPARENT);
                // The bridge is bound to this page's position and option list, so an answer from
                // this page is stored under position + 1 whatever page is on screen.
                webView.addJavascriptInterface(new WebAppInterface(LoadMultiplayerChallengeQuizAssessment.this, position1, quizData.get(position1).getQuizOptionList()), "AndroidMsg");

                // The HTML is built from the question text, exactly four option ids and texts, and
                // the first answer id, with the ids parsed as ints. Fewer than four options or a
                // non-numeric id throws; the catch logs it and the view is returned without being
                // added to the container.
                webView.loadDataWithBaseURL(PPUConstants.setContentDomainPrefix(LoadMultiplayerChallengeQuizAssessment.this), ConvertHtml.setChallengeQuestion(position1, quizData.get(position1).getQuizQuestion().getQuestion(), "",
                        Integer.parseInt(quizData.get(position1).getQuizOptionList().get(0).getOptionid()),
                        Integer.parseInt(quizData.get(position1).getQuizOptionList().get(1).getOptionid()),
                        Integer.parseInt(quizData.get(position1).getQuizOptionList().get(2).getOptionid()),
                        Integer.parseInt(quizData.get(position1).getQuizOptionList().get(3).getOptionid()),
                        Integer.parseInt(quizData.get(position1).getQuizAnswerList().get(0).getAnswerid()),
                        quizData.get(position1).getQuizOptionList().get(0).getOptiontext(),
                        quizData.get(position1).getQuizOptionList().get(1).getOptiontext(),
                        quizData.get(position1).getQuizOptionList().get(2).getOptiontext(),
                        quizData.get(position1).getQuizOptionList().get(3).getOptiontext()), "text/html", "UTF-8", "");

                // Index 0 is stored under "1", index 1 under "2", and so on; getvalue and
                // SubmitQuiz use the same keys.
                question_id_hash_map.put(String.valueOf(position1 + 1), quizData.get(position1).getQuizQuestion().getQuestionid());
                // Only the page that is currently shown sets current_question_id; pages built
                // ahead of time do not.
                if (position1 == mQuestionsViewPager.getCurrentItem())
                    current_question_id = quizData.get(position1).getQuizQuestion().getQuestionid();
                right_answer_id_hash_map.put(String.valueOf(position1 + 1), quizData.get(position1).getQuizAnswerList().get(0).getAnswerid());


                container.addView(itemView);
                // Each instantiated page, including neighbours built ahead of time, cancels the
                // running countdown and starts a new one with its own index.
                resetTimer(position1);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return itemView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The cast requires the inflated page layout to have a LinearLayout as its root.
            container.removeView((LinearLayout) object);
        }
    }

    /**
     * Receives the option id chosen inside a question page; one instance is made per page,
     * carrying that page's index and options.
     */
    private class WebAppInterface {
        int position;
        ArrayList<QuizOption> quizOptionList;

        public WebAppInterface(Context c, int position, ArrayList<QuizOption> quizOptionList) {
            this.position = position;
            this.quizOptionList = quizOptionList;
        }

        /**
         * Pages call this through the "AndroidMsg" name. It runs on a WebView thread, not the UI
         * thread, so its work is posted to the main thread.
         */
        @JavascriptInterface
        public void getvalue(final String message) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    /*
                    * Check user has given the right answer
                    * */
                    try {
                        Log.d(TAG, "message" + message);
                        // The answer is stored under the 1-based number, e.g. the page at index 2
                        // writes key "3", and a later call for the same page overwrites it.
                        answer_id_hash_map.put(String.valueOf(position + 1), message);

                        mMessage = String.valueOf(message);
                        // Objects.equals avoids a null failure when no right answer is stored for
                        // that key. Each matching call adds one to right_answer_count, including
                        // repeat calls from the same page.
                        if (Objects.equals(right_answer_id_hash_map.get(String.valueOf(position + 1)), message)) {
                            answer_status = 1;
                            right_answer_count++;
                        } else {
                            answer_status = 0;
                        }


                        Log.d(TAG, "answer status : " + answer_status);
                        // E.g. answering the page at index 4 records 5 attempted, so updateScore
                        // would send a wrong count of 5 minus the right count.
                        attempt_question_count = position + 1;
                        updateScore();

                        // On the last question the countdown is stopped so that onFinish cannot
                        // submit as well, and the quiz is submitted with a completed status.
                        if (onLastQuestion) {
                            if (countDownTimer != null) {
                                countDownTimer.cancel();
                            }

                            abort_status = 0;
                            userAbort = false;
                            timerFinished = true;
                            submitResult();

                        } else {

                            // The Handler is built on the main thread, so moveToNextScreen runs
                            // there one DELAY_MS later, after updateScore has already been sent
                            // for this answer.
                            runOnUiThread(new Runnable() {
                                public void run() {
                                    Handler handler = new Handler();
                                    handler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            moveToNextScreen();
                                        }
                                    }, DELAY_MS);
                                }
                            });

                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

        }

    }

    /**
     * Posts the whole attempt to the server in the background, then leaves for the result screen
     * on success or stays with a message on failure.
     */
    private class SubmitQuiz extends AsyncTask<Void, Void, QuizResultResponse> {
        private ProgressDialog progress;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Replaces the shared dialog, so a dialog opened by an earlier task is no longer
            // tracked.
            dialog = Util.CustomIndoProgress(LoadMultiplayerChallengeQuizAssessment.this);
            try {

                if (progress == null) {
                    progress = new ProgressDialog(LoadMultiplayerChallengeQuizAssessment.this);
                    progress.setMessage(Constants.submitting_quiz);
                    progress.setCanceledOnTouchOutside(false);
                    if (!progress.isShowing())
                        progress.show();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        protected QuizResultResponse doInBackground(Void... params) {

            QuizResultResponse mQuizUserAnswers = null;
            try {

                // The request goes to the quiz endpoint under the configured domain prefix. It
                // carries the user, chapter, friend list, challenge, timing, set id and the three
                // answer maps; any exception yields a null result.
                String api_post_url = PPUConstants.Fetch_Prefixdomainname(LoadMultiplayerChallengeQuizAssessment.this) + "api/v1.1/quizquestionlist";
                HttpConnector httpConnector = new HttpConnector(api_post_url);
                mQuizUserAnswers = httpConnector.postQuiz(LoadMultiplayerChallengeQuizAssessment.this, api_post_url, uId, chapter_title, friend_id, challenge_id, chapter_id, total_time_quiz, String.valueOf(time_taken), setId, question_id_hash_map, answer_id_hash_map, right_answer_id_hash_map);
            } catch (Exception e) {
                if (dialog != null && dialog.isShowing()) {
                    Util.hideProgressDialog(dialog);
                }
                e.printStackTrace();
            }
            return mQuizUserAnswers;
        }

        @Override
        protected void onPostExecute(QuizResultResponse quizUserAnswers) {
            super.onPostExecute(quizUserAnswers);
            Util.hideProgressDialog(dialog);
            try {
                if (progress != null && progress.isShowing()) {
                    progress.dismiss();
                }

                // A null result means the request failed. The user stays on this screen and is
                // asked to try again, and the timer below is cancelled.
                if (null != quizUserAnswers) {

                    // Both branches detach the socket listeners and disconnect before starting the
                    // next screen, so no score event reaches this activity after it finishes.
                    if (isEndChallenge) {
                        mSocket.off("send_ans", onStatusUpdate);
                        mSocket.off("login_status", onLogin);
                        mSocket.disconnect();

                        Intent intent = new Intent(LoadMultiplayerChallengeQuizAssessment.this, ChallengeActivity.class);

                        if (userAbort) {
                            intent.putExtra(PPUConstants.CHALLENGE_STATUS, "aborted");
                        } else {

                            intent.putExtra(PPUConstants.CHALLENGE_STATUS, "completed");
                        }
                        isEndChallenge = false;
                        userAbort = false;
                        abort_status = 0;
                        // Clearing abort stops onDestroy from sending an abort for a challenge
                        // that was submitted.
                        abort = false;

                        startActivity(intent);
                        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                        finish();
                    } else {
                        mSocket.off("send_ans", onStatusUpdate);
                        mSocket.off("login_status", onLogin);
                        mSocket.disconnect();
                        Intent intent = new Intent(LoadMultiplayerChallengeQuizAssessment.this, MultiPlayerChallengeResultActivity.class);

                        if (userAbort) {
                            intent.putExtra(PPUConstants.CHALLENGE_STATUS, "aborted");
                        } else {

                            intent.putExtra(PPUConstants.CHALLENGE_STATUS, "completed");
                        }

                        userAbort = false;
                        abort_status = 0;
                        abort = false;

                        // The result screen gets the server response plus the local maps, the
                        // question count, the friend's name, the last emitted progress JSON and
                        // the challenge id.
                        intent.putExtra(PPUConstants.CHALLENGE_RESULT,
                                quizUserAnswers);

                        intent.putExtra(PPUConstants.TOTAL_QUESTION_CHALLENGE, total_question);
                        intent.putExtra(PPUConstants.RIGHT_ANSWERS, right_answer_id_hash_map);
                        intent.putExtra(PPUConstants.SELECTED_ANSWERS, answer_id_hash_map);
                        intent.putExtra(PPUConstants.QUESTIONS, question_id_hash_map);
                        intent.putExtra(PPUConstants.FRIEND_NAME, friendName);
                        intent.putExtra(PPUConstants.ANSWER_JSON, answer_json);
                        intent.putExtra(PPUConstants.CHALLENGE_ID, challenge_id);


                        startActivity(intent);
                        overridePendingTransition(R.anim.slide_in,
                                R.anim.slide_out);
                        finish();
                    }
                } else {
                    Toast.makeText(LoadMultiplayerChallengeQuizAssessment.this, "Unable to submit the result. Please try again.", Toast.LENGTH_SHORT).show();
                }
                // Runs on success and failure alike, so no timeout fires after a submit attempt.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                if (!isCancelled())
                    cancel(true);

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }


    /**
     * Turns one incoming progress event from another player into a Score and shows it in the
     * matching friend panel.
     */
    private class ScoreUpdateTask extends AsyncTask<Void, Void, Score> {
        JSONObject jsonObject;
        private ProgressDialog progressDialog;


        /**
         * The socket payload must be a JSONObject; any other type throws a ClassCastException
         * here, which onStatusUpdate catches and logs.
         */
        public ScoreUpdateTask(Object args) {
            this.jsonObject = (JSONObject) args;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog = Util.CustomIndoProgress(LoadMultiplayerChallengeQuizAssessment.this);
            try {
                // The blocking progress dialog is shown only once this user has finished the last
                // question; during play, updates arrive without one.
                if (onLastQuestion && timerFinished) {
                    if (progressDialog == null) {
                        progressDialog = new ProgressDialog(LoadMultiplayerChallengeQuizAssessment.this);
                        progressDialog.setMessage("Updating score, Please wait...");
                        progressDialog.setCanceledOnTouchOutside(false);
                        if (!progressDialog.isShowing())
                            progressDialog.show();

                    }
                }

            } catch (Exception e) {
                if (dialog != null && dialog.isShowing()) {
                    Util.hideProgressDialog(dialog);
                }
                e.printStackTrace();
            }
        }

        @Override
        protected Score doInBackground(Void... params) {
            Score score = new Score();
            try {
                JSONObject data = this.jsonObject;
                // A payload missing "friend_id" or "prev_question_details" throws here, so the
                // Score comes back empty and onPostExecute skips it because its challenge id is
                // null.
                friendsId = data.getString("friend_id");
                prevQuestionDetails = data.getJSONObject("prev_question_details");

                if (jsonObject != null) {

                    String right_count = jsonObject.optString("right_count");
                    int status = jsonObject.optInt("answer_status");
                    String question_no = "";
                    String set_id = jsonObject.optString("set_id");
                    String challenge_id = jsonObject.optString("challenge_id");

                    JSONObject prevQuestionDetails = new JSONObject();
                    prevQuestionDetails = jsonObject.getJSONObject("prev_question_details");
                    question_no = jsonObject.optString("question_number");

                    // The sender's "user_id" becomes the friend id, which onPostExecute matches
                    // against the selected friends to pick a panel.
                    score.setFriendId(jsonObject.optString("user_id"));
                    score.setFriendScore(right_count);
                    score.setFriendAnswerStatus(status);
                    score.setFriendsQuestionNumber("");
                    score.setSetId(set_id);
                    score.setChallengeId(challenge_id);
                    // Only the string "1" counts as an abort; any other or missing value is stored
                    // as "0".
                    if (jsonObject.optString("abort").equals("1")) {
                        score.setAbortStatus("1");
                    } else {
                        score.setAbortStatus("0");
                    }
                    // Turns the friend's question id into a 0-based page index, e.g. the third
                    // question gives "2"; an unknown id leaves the empty string.
                    for (int i = 0; i < quizData_list_data.size(); i++) {

                        if (jsonObject.optString("question_id").equals(quizData_list_data.get(i).getQuizQuestion().getQuestionid())) {
                            score.setFriendsQuestionNumber(i + "");
                        }

                    }

                }
            } catch (Exception e) {
                if (dialog != null && dialog.isShowing()) {
                    Util.hideProgressDialog(dialog);
                }
                e.printStackTrace();
            }
            return score;
        }

        @Override
        protected void onPostExecute(Score score) {
            super.onPostExecute(score);

            Util.hideProgressDialog(dialog);
            try {
                if (onLastQuestion && timerFinished) {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }
                String[] split = friendsId.split(",");

                if (score != null) {
                    Log.d(TAG, "score : user : " + score.getUserScore() + " friend : " + score.getFriendScore());

                    // The panel is picked by the sender's position in friend_list_data; a sender
                    // who is not among the first three friends changes nothing.
                    for (int i = 0; i < friend_list_data.size(); i++) {
                        if (friend_list_data.get(i).getId().equals(score.getFriendId())) {
                            if (i == 0) {
                                /**
                                 *  Set score to first friend  in ui
                                 *
                                 * */
                                /**  compare challenge id*/

                                if (score.getChallengeId() != null) {
                                    // Events for other challenges are ignored, so only scores for
                                    // this challenge id reach the panels.
                                    if (score.getChallengeId().equals(challenge_id)) {
                                        if (score.getAbortStatus().equals("1")) {
                                            friend_score.setText(Constants.aborted);
                                            Toast.makeText(LoadMultiplayerChallengeQuizAssessment.this, "Your friend " + friend_list_data.get(i).getName() + " has aborted the challenge.", Toast.LENGTH_SHORT).show();
                                        } else {
                                            // The friend's question number is shown for one second
                                            // and then hidden again.
                                            friend_score.setText(score.getFriendScore() != null ? score.getFriendScore() : "0");

                                            friend_question_number_tv.setText(score.getFriendsQuestionNumber() != null ? score.getFriendsQuestionNumber() : "");
                                            friend_question_number_tv.setVisibility(View.VISIBLE);

                                            friend_question_number_tv.postDelayed(new Runnable() {
                                                public void run() {
                                                    friend_question_number_tv.setVisibility(View.GONE);
                                                }
                                            }, 1 * 1000);

                                        }


                                        // Status 0 and 1 set the wrong or right border color; any
                                        // other value leaves the border as it was.
                                        if (score.getFriendAnswerStatus() == 0) {
                                            mFriendProfilePic.setBorderColor(Color.parseColor("#f65656"));
                                        } else if (score.getFriendAnswerStatus() == 1) {
                                            mFriendProfilePic.setBorderColor(Color.parseColor("#35bd59"));

                                        }
                                    }
                                }
                            } else if (i == 1) {
                                /**
                                 *  Set score to second friend  in ui
                                 *
                                 * */

                                if (score.getChallengeId() != null) {
                                    if (score.getChallengeId().equals(challenge_id)) {
                                        if (score.getAbortStatus().equals("1")) {
                                            second_friend_score.setText(Constants.aborted);
                                            Toast.makeText(LoadMultiplayerChallengeQuizAssessment.this, "Your friend " + friend_list_data.get(i).getName() + " has aborted the challenge.", Toast.LENGTH_SHORT).show();
                                        } else {
                                            second_friend_score.setText(score.getFriendScore() != null ? score.getFriendScore() : "0");
                                            second_friend_question_number_tv.setText(score.getFriendsQuestionNumber() != null ? score.getFriendsQuestionNumber() : "");
                                            second_friend_question_number_tv.setVisibility(View.VISIBLE);

                                            second_friend_question_number_tv.postDelayed(new Runnable() {
                                                public void run() {
                                                    second_friend_question_number_tv.setVisibility(View.GONE);
                                                }
                                            }, 1 * 1000);

                                        }


                                        if (score.getFriendAnswerStatus() == 0) {
                                            second_mFriendProfilePic.setBorderColor(Color.parseColor("#f65656"));
                                        } else if (score.getFriendAnswerStatus() == 1) {
                                            second_mFriendProfilePic.setBorderColor(Color.parseColor("#35bd59"));
                                        }
                                    }
                                }

                            } else if (i == 2) {
                                if (score.getChallengeId() != null) {

                                    if (score.getChallengeId().equals(challenge_id)) {
                                        if (score.getAbortStatus().equals("1")) {
                                            Toast.makeText(LoadMultiplayerChallengeQuizAssessment.this, "Your friend " + friend_list_data.get(i).getName() + " has aborted the challenge.", Toast.LENGTH_SHORT).show();
                                            third_friend_score.setText(Constants.aborted);
                                        } else {
                                            third_friend_score.setText(score.getFriendScore() != null ? score.getFriendScore() : "0");
                                            third_friend_question_number_tv.setText(score.getFriendsQuestionNumber() != null ? score.getFriendsQuestionNumber() : "");
                                            third_friend_question_number_tv.setVisibility(View.VISIBLE);

                                            third_friend_question_number_tv.postDelayed(new Runnable() {
                                                public void run() {
                                                    third_friend_question_number_tv.setVisibility(View.GONE);
                                                }
                                            }, 1 * 1000);


                                        }

                                        if (score.getFriendAnswerStatus() == 0) {
                                            third_mFriendProfilePic.setBorderColor(Color.parseColor("#f65656"));
                                        } else if (score.getFriendAnswerStatus() == 1) {
                                            third_mFriendProfilePic.setBorderColor(Color.parseColor("#35bd59"));
                                        }
                                    }
                                }
                            }


                        }
                    }
                }

            } catch (Exception ex) {
                ex.printStackTrace();
            }

        }
    }

    /**
     * Only logs the server's reply to the login emit made in initView.
     */
    private Emitter.Listener onLogin = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            try {
                Log.d(TAG, "server_res login " + args[0]);

            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    };
    private Emitter.Listener onStatusUpdate = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            // Socket events arrive off the main thread, and AsyncTask.execute must be called from
            // the main thread, so the task is started there.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Log.d(TAG, "server_res ans update " + args[0]);
                        new ScoreUpdateTask(args[0]).execute();

                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            });

        }
    };

    /**
     * Sends this user's progress to the other players. It is called from the timer, from the
     * answer on the main thread, and from onStop and onDestroy.
     */
    private void updateScore() {

        try {

            Log.d(TAG, "attempted : " + attempt_question_count + " right " + right_answer_count);
            // E.g. 7 attempted with 4 right sends a wrong count of 3. The payload also carries
            // ids, the current question, abort and answer status, and the user name from
            // preferences.
            wrong_answer_count = attempt_question_count - right_answer_count;
            JSONObject json = new JSONObject();
            json.put("user_id", uId);
            json.put("friend_id", friend_id);
            json.put("challenge_id", challenge_id);
            json.put("set_id", setId);
            json.put("user_name", pref.getString(PPUConstants.USERNAME, ""));
            json.put("question_id", current_question_id);
            json.put("abort", String.valueOf(abort_status));
            json.put("answer_status", answer_status);
            json.put("right_count", right_answer_count);
            json.put("wrong_count", wrong_answer_count);
            json.put("msg", "");
            Log.d(TAG, "server_post_json_emit " + current_question_id + " " + json);

            // The emitted JSON is kept so that SubmitQuiz can hand the last progress state to the
            // result screen.
            answer_json = json.toString();
            mSocket.emit("ans_status", json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onStop() {
        super.onStop();

        // Leaving the screen before the last question has finished counts as an abort: the
        // countdown stops, the others are told at once, and onResume will submit as aborted if the
        // user returns.
        if (!onLastQuestion || !timerFinished) {
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            userAbort = true;
            abort_status = 1;
            updateScore();
        }

    }

    @Override
    protected void onDestroy() {

        // Sends an abort unless a successful submit cleared abort. The listeners are then detached
        // and the socket disconnected before super.onDestroy, so no further events reach this
        // finished activity.
        if (abort) {
            abort_status = 1;
            updateScore();
        }

        mSocket.off("send_ans", onStatusUpdate);
        mSocket.off("login_status", onLogin);
        mSocket.disconnect();
        super.onDestroy();
    }
}
