/*
 * Runs a timed quiz against a friend. Each question page is an HTML page in a WebView, and the
 * page's script reports the chosen answer back through a JavaScript bridge. A countdown for each
 * question moves the pager forward when an answer arrives or time runs out. After each step the
 * running score is emitted over a Socket.IO connection, and the friend's progress arrives on the
 * same socket, where ScoreUpdateTask applies it. The three static maps collect question ids, right
 * answer ids and chosen answer ids, and SubmitQuiz posts them over HTTP before opening the result
 * screen.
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
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Mivinex.Sysavan.BroadCastReciever_.InternetConnectionReceiver;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.CustomView.CircleImageView;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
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
import com.com.em.util.Constants;
import com.com.em.util.LogEm;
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

/**
 * Registered as the app-wide connection listener in onCreate. onDestroy unregisters it only if it
 * is still the current listener.
 */
public class LoadChallengeQuizAssessment extends AppCompatActivity implements View.OnClickListener, InternetConnectionReceiver.ConnectionReceiverListener {
    private static final String TAG = "LoadChallenge";
    /**
     * These maps are static, so their contents outlive one activity instance. onCreate replaces
     * the two answer maps, and each new QuestionsPagerAdapter replaces the question map. Keys are
     * page numbers as strings starting at "1", so page index 0 is stored under "1".
     */
    public static HashMap<String, String> answer_id_hash_map = new HashMap<>();
    public static HashMap<String, String> right_answer_id_hash_map = new HashMap<>();
    public static HashMap<String, String> question_id_hash_map = new HashMap<>();
    /**
     * Number of countdown ticks on the current question, copied from counter on every tick. It is
     * sent as the time taken when the quiz is submitted.
     */
    public int time_taken = 0;
    /**
     * Seconds per question, used to scale the timer text and the progress bar. The CountDownTimer
     * itself is built with a fixed 20000 ms.
     */
    public int total_time_question = 20;
    public int time_of_test = 0;
    public int attempt_ques, attemped_count = 0;
    @BindView(R.id.chapter_title)
    TextView mChapterTitle;
    @BindView(R.id.subject_title)
    TextView mSubjectTitle;
    @BindView(R.id.img_edu)
    ImageView img_edu;
    @BindView(R.id.btn_got_it)
    Button btn_got_it;
    @BindView(R.id.friend_question_no)
    TextView friend_question_number_tv;
    @BindView(R.id.end_button)
    TextView mEndButton;
    @BindView(R.id.timer)
    TextView timerTxtView;
    @BindView(R.id.end_quiz)
    TextView mEndQuiz;
    @BindView(R.id.questions_viewpager)
    CustomSwipeViewPager mQuestionsViewPager;
    @BindView(R.id.scrollView)
    HorizontalScrollView mHorizontalScrollView;
    @BindView(R.id.step_indicator)
    StepIndicatorBar indicator;
    @BindView(R.id.button_back)
    ImageView mBackButton;
    @BindView(R.id.user_img)
    CircleImageView mUserProfilePic;
    @BindView(R.id.friend_img)
    CircleImageView mFriendProfilePic;
    @BindView(R.id.txt_ok)
    TextView txt_ok;
    @BindView(R.id.user_name)
    TextView user_name;
    @BindView(R.id.back_arraow)
    ImageView backArrow;
    @BindView(R.id.friend_name)
    TextView friend_name;
    @BindView(R.id.user_score)
    TextView user_score;
    @BindView(R.id.friend_score)
    TextView friend_score;
    @BindView(R.id.time_progress)
    ProgressBar mTimeProgressBar;
    /**
     * Set from the size of the quiz data list in setUpQuizData, or 0 when the list is null. It is
     * passed on to the result screen.
     */
    public int total_question;
    Dialog mTimeOutDialog;
    Dialog mResultDialog;
    Dialog mEndQuizDialog;
    /**
     * Holds the position of the page the adapter created most recently, which is not necessarily
     * the page on screen.
     */
    int mCurrentPage = 0;
    /**
     * Ticks since the last timer reset; resetTimer and autoSwitchtoNextQuestion clear it.
     */
    int counter = 0;
    /**
     * Counts calls to autoSwitchtoNextQuestion and is only logged.
     */
    int count = 0;
    /**
     * Raised once for each answer message that matches the stored right answer id. It is sent as
     * right_count and shown as the user's score.
     */
    int right_answer_count = 0;
    int wrong_answer_count;
    /**
     * Holds the position given to the last autoSwitchtoNextQuestion call. It is sent as
     * question_number and used to derive the wrong count.
     */
    int attempt_question_count = 0;
    /**
     * Set by the page scroll listener while the pager is on its last page. Together with
     * timerFinished it marks the end of the quiz, which keeps onStop from treating a stop as an
     * abort and makes autoSwitchtoNextQuestion submit.
     */
    private boolean onLastQuestion;
    private String total_time_quiz = "";
    private Quiz mQuiz;
    private CountDownTimer countDownTimer;
    private boolean timerFinished = false;
    /**
     * Stays "0" until setUpQuizData copies the set id from the quiz.
     */
    private String setId = "0";
    private Socket mSocket;

    private String current_question_id = "";
    private String mMessage = "";
    private String challenge_id = "";
    private String answer_json = "";
    /**
     * answer_status is 1 when the last evaluated answer was right and 0 otherwise. abort_status is
     * sent as the "abort" field and is 1 only in updates that report an abort.
     */
    private int answer_status = 0, abort_status = 0;
    private String uId = "";
    private String chapter_id = "";
    private String chapter_title = "";
    private String friend_id = "";
    private String friendName = "";
    private String friend_pic;
    /**
     * abort stays true until a submission succeeds, which makes onDestroy emit an abort update.
     * userAbort marks that the user left or chose abort; it makes onResume submit and labels the
     * result "aborted".
     */
    private boolean abort = true, userAbort = false;
    SharedPreferences pref;

    /**
     * Binds the views and installs the screen-capture guard. It resets the answer maps for this
     * run, then initView reads the intent, connects the socket and builds the pager. After
     * initView both score labels are set to the waiting text.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Util.setOrientation(this);
        setContentView(R.layout.activity_challenge_load_quiz_assessment);
        ButterKnife.bind(this);
        GlobalAppClass.getInstance().setConnectionListener(this);
        Singleton.getInstance().loading_color_ = Color.parseColor("#3F51B5");
        new PreventScreenCapture(this);
        pref = SharedPrefrences.getPreferences(this);
        // The maps are static, so without these resets they would still hold answers from an
        // earlier challenge.
        answer_id_hash_map = new HashMap<>();
        right_answer_id_hash_map = new HashMap<>();
        initView();
        friend_score.setText(Constants.waiting);
        user_score.setText(Constants.waiting);
        // On KitKat only (API 19 and 20) the translucent status flag is set. From KitKat on, the
        // layout extends under the status bar. From Lollipop on, the flag is cleared again and the
        // status bar colour is made transparent instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            Indo_Activity_Chapter.setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, true);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window w = getWindow();
            View v = w.getDecorView();
            v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Indo_Activity_Chapter.setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * Reads the intent extras, using empty-string fallbacks where given, and loads both profile
     * pictures through Picasso with a placeholder. It then joins the socket, emits a login with
     * the user id, builds the pager and wires the tab and page listeners. All of this sits in one
     * try, so an exception at any step is logged and the remaining setup steps are skipped.
     */
    private void initView() {
        try {
            if (getIntent() != null) {
                mSubjectTitle.setText(getIntent().getStringExtra(PPUConstants.SUBJECT_TITLE) != null ? getIntent().getStringExtra(PPUConstants.SUBJECT_TITLE) : "");
                chapter_title = getIntent().getStringExtra(PPUConstants.CHAPTER_TITLE) != null ? getIntent().getStringExtra(PPUConstants.CHAPTER_TITLE) : "";
                mChapterTitle.setText(chapter_title);
                if (getIntent().getStringExtra(PPUConstants.CHAPTER_ID) != null) {
                    chapter_id = getIntent().getStringExtra(PPUConstants.CHAPTER_ID);
                }
                // The quiz is deserialized from the intent; setUpQuizData runs further down only
                // when the result is non-null.
                mQuiz = (Quiz) getIntent().getSerializableExtra(PPUConstants.QUIZ);
                friend_id = getIntent().getStringExtra(PPUConstants.FRIEND_ID);
                friendName = getIntent().getStringExtra(PPUConstants.FRIEND_NAME);
                friend_name.setText(friendName);
                // When there is no friend picture, or it is empty, the placeholder drawable is
                // shown and friend_pic becomes "", so the result screen receives an empty string
                // rather than null.
                if ((getIntent().getStringExtra(PPUConstants.FRIEND_PIC) != null) && (!getIntent().getStringExtra(PPUConstants.FRIEND_PIC).isEmpty())) {
                    friend_pic = getIntent().getStringExtra(PPUConstants.FRIEND_PIC);
                    Picasso.with(this).load(getIntent().getStringExtra(PPUConstants.FRIEND_PIC))
                            .placeholder(R.drawable.user_place_holder)
                            .into(mFriendProfilePic);
                } else {
                    friend_pic = "";
                    Picasso.with(this).load(R.drawable.user_place_holder)
                            .placeholder(R.drawable.user_place_holder)
                            .into(mFriendProfilePic);
                }
                challenge_id = getIntent().getStringExtra(PPUConstants.CHALLENGE_ID) != null ? getIntent().getStringExtra(PPUConstants.CHALLENGE_ID) : "";

                // The friend's stored score is shown only when it is present, the quiz has
                // questions and the score is not the literal "[]".
                if (mQuiz.getFriendScore() != null && !mQuiz.getQuizDataList().isEmpty()) {
                    if (!mQuiz.getFriendScore().equals("[]")) {
                        friend_score.setText(mQuiz.getFriendScore());
                    }
                }
            }
            // The user id comes from shared preferences. It is the id sent in the login emit and
            // in every score update.
            uId = pref.getString(PPUConstants.USERID, "");
            friend_name.setText(friendName);
            String user_pic = pref.getString(PPUConstants.USER_IMAGE, "");
            if (user_pic != null && !user_pic.isEmpty()) {
                Picasso.with(this).load(user_pic)
                        .placeholder(R.drawable.user_place_holder)
                        .into(mUserProfilePic);
            } else {
                Picasso.with(this).load(R.drawable.user_place_holder)
                        .placeholder(R.drawable.user_place_holder)
                        .into(mUserProfilePic);
            }
            // Uses the socket held by the application object. One handler, onStatusUpdate,
            // receives the connection, disconnect and send_ans events, and onDestroy removes all
            // four registrations.
            mSocket = ((GlobalAppClass) getApplication()).getSocket();
            mSocket.connect();
            mSocket.on("connection", onStatusUpdate);
            mSocket.on(Socket.EVENT_DISCONNECT, onStatusUpdate);
            mSocket.on("login_status", onLogin);
            mSocket.on("send_ans", onStatusUpdate);
            JSONObject loginData = new JSONObject();
            try {
                loginData.put("user_id", uId);
                mSocket.emit("login", loginData);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Swiping is disabled, so pages change only through moveToNextScreen.
            mQuestionsViewPager.setAllowedSwipeDirection(SwipeDirection.none);
            // The indicator starts with no tabs until setUpQuizData sets the real count.
            indicator.setTabCount(0);
            backArrow.setOnClickListener(this);
            mEndQuiz.setOnClickListener(this);
            mBackButton.setOnClickListener(this);
            btn_got_it.setOnClickListener(this);
            mEndButton.setOnClickListener(this);
            if (mQuiz != null) {
                setUpQuizData(mQuiz);
            }
            // The colour of the selected tab comes from answer_status at that moment, which is the
            // last evaluated answer, and the user score label is refreshed here. On a wrong answer
            // the user's picture border changes only after the first tab; on a right answer it
            // always changes.
            indicator.setOnTabSelected(new StepIndicatorBar.OnTabSelected() {
                @Override
                public void onTabSelected(int pos, SITab tab, SITab prevTab) {
                    user_score.setText(String.valueOf(right_answer_count));
                    if (answer_status == 0) {
                        tab.setBackgroundColor(Color.parseColor("#C00000"));
                        if (pos > 0) {
                            mUserProfilePic.setBorderColor(Color.parseColor("#f65656"));
                        }
                    } else {
                        tab.setBackgroundColor(Color.parseColor("#006B3C"));
                        mUserProfilePic.setBorderColor(Color.parseColor("#35bd59"));
                    }
                    tab.setTextColor(getResources().getColor(R.color.white));
                }
            });

            mQuestionsViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    try {
                        indicator.setCurrentPosition(position);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // On the last page the current countdown is cancelled and the bar cleared, and
                    // resetTimer then starts a new one, so the last question gets its own time.
                    // This callback fires for every scroll step, so the countdown can be restarted
                    // more than once while the pager settles.
                    if (position == Objects.requireNonNull(mQuestionsViewPager.getAdapter()).getCount() - 1) {
                        // We're on the last page.
                        onLastQuestion = true;
                        if(mTimeProgressBar!=null){
                            mTimeProgressBar.setProgress(0);
                        }
                        if(countDownTimer !=null)
                            countDownTimer.cancel();
                    } else {
                        onLastQuestion = false;
                    }
                    if (onLastQuestion) {
                        resetTimer(position);
                    }
                }

                // Keeps current_question_id pointing at the shown page's question, because
                // updateScore sends it with every emit.
                @Override
                public void onPageSelected(int position) {
                    Log.d(TAG, "current view pager position selected " + position);
                    current_question_id = mQuiz.getQuizDataList().get(position).getQuizQuestion().getQuestionid();
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Back does not leave the screen directly; it opens the abort confirmation, which also pauses
     * the countdown.
     */
    @Override
    public void onBackPressed() {
        showConfirmPopUp();
    }

    /**
     * Every finish, from any path, uses the slide transition.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
    }

    /**
     * Unless the quiz has ended (last question and timer finished), leaving the screen counts as
     * an abort. The timer stops, userAbort is set and an update with abort 1 is emitted; onResume
     * later submits the aborted result.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (!(onLastQuestion && timerFinished)) {
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            userAbort = true;
            abort_status = 1;
            updateScore();
        }
    }

    /**
     * If no submission has succeeded, abort is still true and an abort update is emitted before
     * the socket closes. The connection listener is cleared only if it is still this instance, so
     * a newer screen's registration is left in place.
     */
    @Override
    protected void onDestroy() {
        if (abort) {
            abort_status = 1;
            updateScore();
        }
        mSocket.off("send_ans", onStatusUpdate);
        mSocket.off("login_status", onLogin);
        mSocket.off("connection", onStatusUpdate);
        mSocket.off(Socket.EVENT_DISCONNECT, onStatusUpdate);
        mSocket.disconnect();
        if (InternetConnectionReceiver.connectionReceiverListener == this)
            GlobalAppClass.getInstance().setConnectionListener(null);
        super.onDestroy();
    }

    /**
     * Socket callbacks arrive off the UI thread. This one only logs the first argument on the UI
     * thread.
     */
    private Emitter.Listener onLogin = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Log.d(TAG, "server_res login " + args[0]);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    };

    /**
     * Hands the first event argument to a new ScoreUpdateTask; an AsyncTask has to be executed
     * from the main thread, which is why this runs inside runOnUiThread. A payload that is not a
     * JSONObject makes the task's constructor cast throw, and the catch only logs it, so such
     * events change nothing.
     */
    private Emitter.Listener onStatusUpdate = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Log.d(TAG, "server_res ans update " + args[0]);
                        new ScoreUpdateTask(args[0]).execute();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    };

    /**
     * Pauses the countdown and builds a dialog that cannot be dismissed by touch or back. Its
     * cancel view (id end) and abort view are handled in onClick. A new dialog is built on every
     * call.
     */
    private void showConfirmPopUp() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        mEndQuizDialog = new Dialog(this);
        mEndQuizDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (mEndQuizDialog.getWindow() != null) {
            mEndQuizDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        mEndQuizDialog.setCanceledOnTouchOutside(false);
        mEndQuizDialog.setCancelable(false);
        View alertLayout = LayoutInflater.from(this).inflate(R.layout.abort_challenge_layout, null);
        TextView end = (TextView) alertLayout.findViewById(R.id.end);
        TextView tvAbortQuiz = (TextView) alertLayout.findViewById(R.id.abort_quiz);
        TextView tvTitle = (TextView) alertLayout.findViewById(R.id.tv_title);
        TextView tvAbortInstruction = (TextView) alertLayout.findViewById(R.id.tv_abort_instruction);
        TextView tvAbortInstructionTwo = (TextView) alertLayout.findViewById(R.id.tv_abort_instruction_two);
        tvTitle.setText(Constants.abort_challenge);
        tvAbortInstruction.setText(Constants.abort_instruction_one);
        tvAbortInstructionTwo.setText(Constants.abort_instruction_two);
        end.setText(Constants.cancel);
        tvAbortQuiz.setText(Constants.abort_camel);
        end.setOnClickListener(this);
        tvAbortQuiz.setOnClickListener(this);
        mEndQuizDialog.setContentView(alertLayout);
        // On tablets the dialog window fills the screen.
        if (Device_info.isTablet(this)) {
            if (mEndQuizDialog != null && mEndQuizDialog.getWindow() != null) {
                mEndQuizDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
        }
        mEndQuizDialog.show();
    }

    /**
     * Each call starts a new SubmitQuiz, so every path that reaches this posts the results again.
     */
    private void submitResult() {
        new SubmitQuiz().execute();
    }

    /**
     * Creates a new adapter, which also empties the static question map, and sizes the step
     * indicator to the number of questions. It also copies the quiz duration and set id that later
     * go into the submission.
     */
    private void setUpQuizData(Quiz quiz) {
        total_question = quiz.getQuizDataList() != null ? quiz.getQuizDataList().size() : 0;
        QuestionsPagerAdapter adapter = new QuestionsPagerAdapter(this, quiz.getQuizDataList(), Color.YELLOW);
        mQuestionsViewPager.setAdapter(adapter);
        indicator.setTabCount(total_question);
        indicator.animateView(3000);
        indicator.setCurrentPosition(0);
        indicator.setVisibility(View.VISIBLE);
        total_time_quiz = quiz.getTimeDuration();
        setId = quiz.getSetID();
    }

    /**
     * After onStop has marked an abort, returning to the screen submits the result, which is then
     * labelled "aborted".
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (userAbort) {
            submitResult();
        }
    }

    /**
     * Routes clicks from the screen and from the dialogs. The dialog views are matched by id, so
     * any view with the same id takes the same branch.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.time_out_end:
                if (mTimeOutDialog != null) {
                    mTimeOutDialog.dismiss();
                }
                submitResult();
                break;
            case R.id.time_out_abort_quiz:
                if (mTimeOutDialog != null) {
                    mTimeOutDialog.dismiss();
                }
                finish();
                break;
            // On the last question the end button submits at once; before that it asks for
            // confirmation.
            case R.id.end_button:
                if (onLastQuestion) {
                    submitResult();
                } else {
                    showConfirmPopUp();
                }
                break;
            // Cancel in the confirmation dialog dismisses it and starts the timer again.
            // CountDownTimer.start begins the full 20 seconds over rather than continuing from the
            // pause.
            case R.id.close_dialog:
            case R.id.end:
                if (mEndQuizDialog != null)
                    mEndQuizDialog.dismiss();
                if (countDownTimer != null)
                    countDownTimer.start();
                break;
            case R.id.back_arraow:
                showConfirmPopUp();
                break;
            // Hides the intro views and rebuilds the quiz data. That means a fresh adapter, an
            // emptied question map and a reset indicator.
            case R.id.btn_got_it:
                img_edu.setVisibility(View.GONE);
                txt_ok.setVisibility(View.GONE);
                btn_got_it.setVisibility(View.GONE);
                if (mQuiz != null) {
                    setUpQuizData(mQuiz);
                }
                break;
            case R.id.end_quiz:
                showConfirmPopUp();
                break;
            case R.id.button_back:
                onBackPressed();
                break;
            // An explicit abort emits an update with abort 1, then submits right away. userAbort
            // makes the result screen receive "aborted".
            case R.id.abort_quiz:
                if (mEndQuizDialog != null)
                    mEndQuizDialog.dismiss();
                abort_status = 1;
                userAbort = true;
                updateScore();
                submitResult();
                break;
            default:
                break;
        }
    }

    /**
     * Only a lost connection is acted on; regaining it does nothing here.
     */
    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        if (!isConnected) {
            PPUConstants.noConnection(LoadChallengeQuizAssessment.this);
        }
    }

    /**
     * Parses one friend update into a Score on a background thread, then applies it to the
     * friend's label, border and question number on the UI thread. This happens only when the
     * update belongs to this screen's challenge.
     */
    private class ScoreUpdateTask extends AsyncTask<Void, Void, Score> {
        JSONObject jsonObject;
        private ProgressDialog progressDialog;

        public ScoreUpdateTask(Object obj) {
            jsonObject = (JSONObject) obj;
        }

        /**
         * The progress dialog is used only once the quiz has ended. Each task starts with its own
         * null field, so the check always creates a new dialog in that case.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            try {
                if (onLastQuestion && timerFinished) {
                    if (progressDialog == null) {
                        progressDialog = new ProgressDialog(LoadChallengeQuizAssessment.this);
                        progressDialog.setMessage(Constants.updating_score_wait);
                        progressDialog.setCanceledOnTouchOutside(false);
                        if (!progressDialog.isShowing()) {
                            progressDialog.show();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * The locals friend_score and challenge_id shadow the fields of the same name, so nothing
         * here touches the views. optString gives "" and optInt gives 0 for a missing key, so a
         * missing answer_status reads as a wrong answer.
         */
        @Override
        protected Score doInBackground(Void... voids) {
            Score score = new Score();
            try {
                if (jsonObject != null) {
                    String friend_score = jsonObject.optString("right_count");
                    int friend_answer_status = jsonObject.optInt("answer_status");
                    String friend_question_number = jsonObject.optString("question_number");
                    String set_id = jsonObject.optString("set_id");
                    String challenge_id = jsonObject.optString("challenge_id");
                    score.setFriendScore(friend_score);
                    score.setFriendAnswerStatus(friend_answer_status);
                    score.setFriendsQuestionNumber(friend_question_number);
                    score.setSetId(set_id);
                    score.setChallengeId(challenge_id);
                    // The abort flag is compared as text, so only the string "1" counts as an
                    // abort.
                    if (jsonObject.optString("abort").equals("1")) {
                        score.setAbortStatus("1");
                    } else {
                        score.setAbortStatus("0");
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
                // Closes the dialog that onPreExecute may have shown, under the same end-of-quiz
                // condition.
                if (onLastQuestion && timerFinished) {
                    if (progressDialog != null) {
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }
                }
                if (score != null) {
                    Log.d(TAG, "score : user : " + score.getUserScore() + " friend : " + score.getFriendScore());
                    // Updates that carry another challenge id, or none, are ignored.
                    if (score.getChallengeId() != null && score.getChallengeId().equals(challenge_id)) {
                        if (score.getAbortStatus().equals("1")) {
                            friend_score.setText(Constants.aborted);
                        } else {
                            friend_score.setText(score.getFriendScore() != null ? score.getFriendScore() : "0");
                        }
                        // Status 0 and status 1 each set a border colour; any other value leaves
                        // the border as it was.
                        if (score.getFriendAnswerStatus() == 0) {
                            mFriendProfilePic.setBorderColor(Color.parseColor("#f65656"));
                        } else if (score.getFriendAnswerStatus() == 1) {
                            mFriendProfilePic.setBorderColor(Color.parseColor("#35bd59"));
                        }
                        friend_question_number_tv.setText(score.getFriendsQuestionNumber() != null ? score.getFriendsQuestionNumber() : "");
                        friend_question_number_tv.setVisibility(View.VISIBLE);
                        // The friend's question number is shown for 1000 ms and then hidden again.
                        friend_question_number_tv.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                friend_question_number_tv.setVisibility(View.GONE);
                            }
                        }, 1000);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds one WebView page per QuizData. As a side effect of creating a page, it records that
     * page's question id and right answer id under the 1-based key and restarts the countdown.
     */
    private class QuestionsPagerAdapter extends PagerAdapter {
        Context mContext;
        ArrayList<QuizData> quizData;
        LayoutInflater mLayoutInflater;
        int icon_color;
        int pos;

        /**
         * Replaces the static question map, so each new adapter starts with an empty one.
         */
        public QuestionsPagerAdapter(Context context, ArrayList<QuizData> quizData, int color) {
            mContext = context;
            mLayoutInflater = (LayoutInflater) mContext.getSystemService(LAYOUT_INFLATER_SERVICE);
            this.quizData = quizData;
            this.icon_color = color;
            question_id_hash_map = new HashMap<>();
        }

        /**
         * An empty or null list gives zero pages.
         */
        @Override
        public int getCount() {
            return (quizData != null && quizData.size() > 0) ? quizData.size() : 0;
        }

        /**
         * Each page's key object is the page view itself, as returned by instantiateItem.
         */
        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        /**
         * ViewPager may create pages next to the shown one ahead of time. So pos, mCurrentPage and
         * the timer reset reflect the page created most recently, not necessarily the visible one.
         */
        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            pos = position;
            mCurrentPage = position;
            View itemView = mLayoutInflater.inflate(R.layout.layout_quiz_question_web_view, container, false);
            // A 1-based key for the maps; position 2 gives "3".
            int pagerPostion = position + 1;
            try {
                //WebView Widget
                WebView my_web = (WebView) itemView.findViewById(R.id.quiz_web_view);

                // JavaScript has to be on for the page's script and for the "AndroidMsg" bridge
                // added below.
                my_web.setWebChromeClient(new WebChromeClient());
                my_web.getSettings().setJavaScriptEnabled(true);
                my_web.requestFocus();
                my_web.setClickable(true);
                my_web.setFocusableInTouchMode(true);
                my_web.setFocusable(true);
                my_web.setScrollbarFadingEnabled(true);
                my_web.setVerticalScrollBarEnabled(false);
                my_web.setHorizontalScrollBarEnabled(false);
                my_web.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
                my_web.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
                my_web.setBackgroundColor(Color.TRANSPARENT);
                //Initialize JS Interface Class
                my_web.addJavascriptInterface(new WebAppInterface(LoadChallengeQuizAssessment.this, pos, quizData.get(pos).getQuizOptionList()), "AndroidMsg");

                // The page HTML is built from the question text, the ids of the first four options
                // and of the first answer parsed as ints, and the four option texts. It needs at
                // least four options and one answer with numeric ids. If not, the exception is
                // caught, the page is not added to the container but is still returned, and the
                // maps and timer are not updated for that page.
                my_web.loadDataWithBaseURL(PPUConstants.setContentDomainPrefix(LoadChallengeQuizAssessment.this), ConvertHtml.setChallengeQuestion(pos, quizData.get(pos).getQuizQuestion().getQuestion(), "",
                        Integer.parseInt(quizData.get(pos).getQuizOptionList().get(0).getOptionid()),
                        Integer.parseInt(quizData.get(pos).getQuizOptionList().get(1).getOptionid()),
                        Integer.parseInt(quizData.get(pos).getQuizOptionList().get(2).getOptionid()),
                        Integer.parseInt(quizData.get(pos).getQuizOptionList().get(3).getOptionid()),
                        Integer.parseInt(quizData.get(pos).getQuizAnswerList().get(0).getAnswerid()),
                        quizData.get(pos).getQuizOptionList().get(0).getOptiontext(),
                        quizData.get(pos).getQuizOptionList().get(1).getOptiontext(),
                        quizData.get(pos).getQuizOptionList().get(2).getOptiontext(),
                        quizData.get(pos).getQuizOptionList().get(3).getOptiontext()), "text/html", "UTF-8", "");

                // Records which question sits at this page number; the map is posted with the
                // results and passed to the result screen.
                question_id_hash_map.put(String.valueOf(pagerPostion), quizData.get(pos).getQuizQuestion().getQuestionid());

                // Only the page that is current sets current_question_id here, so pages created
                // ahead of time do not overwrite it.
                if (position == mQuestionsViewPager.getCurrentItem())
                    current_question_id = quizData.get(pos).getQuizQuestion().getQuestionid();

                // The first entry of the answer list is taken as the right answer for this page.
                right_answer_id_hash_map.put(String.valueOf(pagerPostion), quizData.get(pos).getQuizAnswerList().get(0).getAnswerid());

                container.addView(itemView);
                // Each page creation restarts the countdown with this page's position as the one
                // onFinish will advance from.
                resetTimer(position);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return itemView;
        }

        /**
         * Removes the view that instantiateItem returned; the cast requires that view's root to be
         * a LinearLayout.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((LinearLayout) object);
        }

        /**
         * Bridge object handed to one page's script. It keeps that page's index, so each answer is
         * filed under the right key; the context argument is not stored.
         */
        private class WebAppInterface {
            ArrayList<QuizOption> quizOptionList;
            int postn;

            public WebAppInterface(Context context, int pos, ArrayList<QuizOption> quize_option_list) {
                this.postn = pos;
                this.quizOptionList = quize_option_list;
            }

            /**
             * Called from WebView's JavaScript thread, so the work moves to the UI thread. The
             * message is stored as the chosen answer and compared as text with the right answer
             * for the same key. For example, page index 1 with a message equal to the value under
             * "2" gives status 1 and one more right answer. requireNonNull throws if no right
             * answer was stored for the page; the catch then skips everything after it, though the
             * chosen answer is already recorded.
             */
            @JavascriptInterface
            public void getvalue(final String message) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Log.d(TAG, "message" + message);
                            answer_id_hash_map.put(String.valueOf(postn + 1), message);
                            mMessage = String.valueOf(message);
                            if (Objects.requireNonNull(right_answer_id_hash_map.get(String.valueOf(postn + 1))).equals(message)) {
                                answer_status = 1;
                                right_answer_count++;
                            } else {
                                answer_status = 0;
                            }
                            // After one second the pager advances only while the displayed seconds
                            // are above 1. For example, "5" advances, while "1" or the "0" written
                            // by autoSwitchtoNextQuestion skips the advance. The timer text is
                            // parsed as an int for this check.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            if( Integer.parseInt(timerTxtView.getText().toString())>1){
                                            autoSwitchtoNextQuestion(postn + 1);
                                        }}
                                    });
                                }
                            }, 1000);
                            Log.d(TAG, "answer status : " + answer_status);
                            // Emits the new status and counts at once, before the pager moves.
                            updateScore();
                            // On the last question the timer stops and the quiz advances
                            // immediately. Because autoSwitchtoNextQuestion then sees
                            // onLastQuestion and timerFinished both true, it submits.
                            if (onLastQuestion) {
                                if (countDownTimer != null)
                                    countDownTimer.cancel();
                                autoSwitchtoNextQuestion(postn + 1);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

            }
        }
    }

    /**
     * Clears counter and timerFinished and replaces any running countdown with a new 20-second one
     * ticking every second. The bar's maximum and the timer text start at total_time_question + 1,
     * which is 21.
     */
    private void resetTimer(int position) {
        counter = 0;
        timerFinished = false;
        mTimeProgressBar.setMax(total_time_question + 1);
        timerTxtView.setText(String.valueOf(total_time_question + 1));
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(20000L, 1000) {
            @Override
            public void onTick(long l) {
                // counter counts ticks of this countdown and becomes time_taken, so time_taken
                // measures only the current question.
                counter++;
                long sec = TimeUnit.MILLISECONDS.toSeconds(l);
                timerTxtView.setText(String.valueOf(sec));
                // With 15000 ms left, sec is 15 and the bar moves to 20 - 15 + 1 = 6 out of 21.
                mTimeProgressBar.setProgress((int) (total_time_question - sec) + 1);
                time_taken = counter;
            }

            // When time runs out the quiz advances using the position that resetTimer was given.
            @Override
            public void onFinish() {
                autoSwitchtoNextQuestion(position);
            }
        }.start();
    }

    /**
     * Shared by the answer path, which passes the page index + 1, and the timeout path, which
     * passes the index given to resetTimer. It shows zero and re-derives answer_status from
     * mMessage, the latest answer from any page, against the right answer under that position. It
     * then records the position as the attempted count, marks the timer finished, emits the score
     * and moves on, and submits when on the last page.
     */
    private void autoSwitchtoNextQuestion(int position) {
        count++;
        counter = 0;
        mTimeProgressBar.setProgress(total_time_question);
        timerTxtView.setText("0");
        // With no right answer stored under the key (for example "0"), answer_status keeps its
        // previous value.
        if (right_answer_id_hash_map.get(String.valueOf(position)) != null) {
            if (mMessage != null && Objects.equals(right_answer_id_hash_map.get(String.valueOf(position)), mMessage)) {
                answer_status = 1;
            } else {
                answer_status = 0;
            }
        }
        Log.d(TAG, "answer status : " + answer_status + "position " + position + "count " + count);
        // A normal step is never reported as an abort, even after an earlier abort update.
        abort_status = 0;
        timerFinished = true;
        Log.e("EM", "::::::::CHALLENGE_API_CALLING:::::::::");
        attempt_question_count = position;
        updateScore();
        moveToNextScreen();
        // Only the end of the last question submits from here; earlier steps just move to the next
        // page.
        if (onLastQuestion && timerFinished) {
            submitResult();
        }
    }

    /**
     * Builds the score update: user, friend, challenge and set ids, user name, current question id
     * and number, the abort flag as a string, the answer status and the right and wrong counts. A
     * string copy is kept in answer_json for the result screen, and the update is emitted as
     * "ans_status". For example, 5 attempted and 3 right gives a wrong count of 2.
     */
    private void updateScore() {
        try {
            Log.d(TAG, "attempted : " + attempt_question_count + " right " + right_answer_count);
            wrong_answer_count = attempt_question_count - right_answer_count;
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("user_id", uId);
            jsonObject.put("friend_id", friend_id);
            jsonObject.put("challenge_id", challenge_id);
            jsonObject.put("set_id", setId);
            jsonObject.put("user_name", pref.getString(PPUConstants.USERNAME, ""));
            jsonObject.put("question_id", current_question_id);
            jsonObject.put("question_number", attempt_question_count);
            jsonObject.put("abort", String.valueOf(abort_status));
            jsonObject.put("answer_status", answer_status);
            jsonObject.put("right_count", right_answer_count);
            jsonObject.put("wrong_count", wrong_answer_count);
            jsonObject.put("msg", "");
            Log.d(TAG, "server_post_json_emit " + current_question_id + " " + jsonObject);
            answer_json = jsonObject.toString();
            // Reconnects first if the socket has dropped, since this is also called after
            // SubmitQuiz or onDestroy may have disconnected it.
            if (!mSocket.connected()) {
                mSocket.connect();
            }
            mSocket.emit("ans_status", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears the progress bar and asks for the next page. ViewPager clamps an index past the last
     * page, so on the last page the current item stays where it is.
     */
    private void moveToNextScreen() {
        if(mTimeProgressBar != null)
            mTimeProgressBar.setProgress(0);
        int next_pos = mQuestionsViewPager.getCurrentItem() + 1;
        LogEm.d(TAG,"current page :::"+next_pos +" current item :::"+mQuestionsViewPager.getCurrentItem());
        mQuestionsViewPager.setCurrentItem(next_pos, true);
    }

    /**
     * Posts the user, chapter, friend, challenge, quiz duration, time taken, set id and the three
     * answer maps. On a non-null response it opens the result screen and closes this one.
     */
    private class SubmitQuiz extends AsyncTask<Void, Void, QuizResultResponse> {
        private ProgressDialog progress;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            try {
                if (progress == null) {
                    progress = new ProgressDialog(LoadChallengeQuizAssessment.this);
                    progress.setMessage(Constants.submitting_quiz);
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
        protected QuizResultResponse doInBackground(Void... voids) {
            QuizResultResponse result = null;
            try {

                // The endpoint is the configured domain prefix plus a fixed API path.
                String url = PPUConstants.Fetch_Prefixdomainname(LoadChallengeQuizAssessment.this) + "api/v1.1/quizquestionlist";
                HttpConnector mHttpConnector = new HttpConnector(url);
                result = mHttpConnector.postQuiz(LoadChallengeQuizAssessment.this, url, uId, chapter_title, friend_id, challenge_id, chapter_id, total_time_quiz, String.valueOf(time_taken), setId, question_id_hash_map, answer_id_hash_map, right_answer_id_hash_map);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return result;
        }

        @Override
        protected void onPostExecute(QuizResultResponse result) {
            super.onPostExecute(result);
            try {
                // The weekly attempted counter rises on every completion, including one with a
                // null result.
                PPUConstants.quiz_challenge_this_week_attempted_count++;
                if (progress != null) {
                    if (progress.isShowing()) {
                        progress.dismiss();
                    }
                }
                // A null result, from a failed request or a caught exception, keeps the user on
                // this screen with the dialog closed and the timer stopped.
                if (result != null) {
                    if (result.getUser_score() != null) {
                        Log.d(TAG, "result response : " + result.getUser_score());
                    }
                    // The socket listeners are removed and the socket disconnected before leaving;
                    // onDestroy repeats this for all four registrations.
                    mSocket.off("send_ans", onStatusUpdate);
                    mSocket.off("login_status", onLogin);
                    mSocket.disconnect();
                    Intent i = new Intent(LoadChallengeQuizAssessment.this, ChallengeResultActivity.class);
                    if (userAbort) {
                        i.putExtra(PPUConstants.CHALLENGE_STATUS, "aborted");
                    } else {
                        i.putExtra(PPUConstants.CHALLENGE_STATUS, "completed");
                    }
                    // Clearing abort keeps onDestroy from emitting an abort after a successful
                    // submission. Clearing userAbort keeps onResume from submitting again.
                    abort = false;
                    userAbort = false;
                    abort_status = 0;
                    i.putExtra(PPUConstants.CHALLENGE_RESULT, result);
                    i.putExtra(PPUConstants.TOTAL_QUESTION_CHALLENGE, total_question);
                    i.putExtra(PPUConstants.RIGHT_ANSWERS, right_answer_id_hash_map);
                    i.putExtra(PPUConstants.SELECTED_ANSWERS, answer_id_hash_map);
                    i.putExtra(PPUConstants.QUESTIONS, question_id_hash_map);
                    i.putExtra(PPUConstants.FRIEND_NAME, friendName);
                    i.putExtra(PPUConstants.ANSWER_JSON, answer_json);
                    i.putExtra(PPUConstants.CHALLENGE_ID,challenge_id);
                    i.putExtra(PPUConstants.FRIEND_PIC,friend_pic);
                    startActivity(i);
                    overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                    finish();
                }
                // The countdown is stopped in both cases, so a late onFinish cannot advance or
                // submit again.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                if (!isCancelled()) {
                    cancel(true);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
