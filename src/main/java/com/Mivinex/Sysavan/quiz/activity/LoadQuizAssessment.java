/*
 * Runs a timed multiple-choice quiz and shows one question per pager page in a WebView; the
 * questions come from the server, or from the local database when modeType is 1. Once the rules
 * dialog is accepted, setUpQuizData attaches the pager adapter. The adapter records each page's
 * question id and right answer id in shared static maps keyed by the 1-based question number, and
 * script in each page reports the picked option id into answer_id. A per-question CountDownTimer
 * moves the pager on when it runs out, and the scroll listener flags when the last page is
 * reached. At the end (by answer, timeout or the end buttons) the three maps are posted to the
 * server, or scored locally in offline mode, and a result dialog counts the keys whose picked
 * answer matches the right one.
 */
package com.Mivinex.Sysavan.quiz.activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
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

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Mivinex.Sysavan.BroadCastReciever_.InternetConnectionReceiver;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.Models.Quiz;
import com.Mivinex.Sysavan.Models.QuizAnswer;
import com.Mivinex.Sysavan.Models.QuizData;
import com.Mivinex.Sysavan.Models.QuizOption;
import com.Mivinex.Sysavan.Models.QuizQuestion;
import com.Mivinex.Sysavan.Models.QuizResultResponse;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.ConvertHtml;
import com.Mivinex.Sysavan.Utility.CustomSwipeViewPager;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.Mivinex.Sysavan.Utility.LASurveyMonkey;
import com.Mivinex.Sysavan.Utility.PreventScreenCapture;
import com.Mivinex.Sysavan.Utility.SessionFragment;
import com.Mivinex.Sysavan.Utility.Singleton;
import com.Mivinex.Sysavan.Utility.SwipeDirection;
import com.Mivinex.Sysavan.Utility.UtilCommon;
import com.Mivinex.Sysavan.Utility.WebUtils;
import com.Mivinex.Sysavan.Widgets.SITab;
import com.Mivinex.Sysavan.Widgets.StepIndicatorBar;
import com.Mivinex.Sysavan.httpconnection.HttpConnector;
import com.Mivinex.indonesia.indo_lpt._Activity.Indo_Activity_Chapter;
import com.com.em.TestEng.Question_Details;
import com.com.em.bean.ContentIdsBean;
import com.com.em.bean.ContentQuestionMediaBean;
import com.com.em.db.CommentsDataSource;
import com.com.em.db.SqlQueriesSingletonEnum;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;
import com.com.em.util.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles every dialog and header button through one onClick that switches on view ids, and
 * registers for connectivity callbacks through the app-wide receiver.
 */
public class LoadQuizAssessment extends AppCompatActivity implements View.OnClickListener, InternetConnectionReceiver.ConnectionReceiverListener {

    private static final String TAG = "LoadQuiz";
    /**
     * time_taken is copied from counter on each tick, so it holds the ticks counted by the current
     * question's timer when the quiz is submitted. total_time_question is the per-question length
     * in seconds, used both as the timer duration and as the progress bar maximum.
     */
    public int time_taken = 0, total_time_question = 10;
    public int time_of_test = 0;
    /**
     * Filled from the quiz's time duration in setUpQuizData and sent unchanged with the
     * submission.
     */
    private String total_time_quiz = "";
    public int attemped_count = 0;
    public int attempt_ques;
    private String boardId = "", classId = "", uId = "", chapter_id = "", chapter_title = "",
            setId = "", subScriptSubjects, smaTitle, worksheetServiceId;
    /**
     * The three maps share keys "1", "2", and so on, one per question in pager order. Being
     * static, they are shared by every instance of this activity. Each new adapter replaces
     * question_id and clears the other two, so a retake starts with empty maps.
     */
    public static HashMap<String, String> answer_id = new HashMap<>(), right_answer_id = new HashMap<>(), question_id = new HashMap<>();
    private ArrayList<Integer> arrQuestionIds;

    /**
     * mCurrentPage is set to the last position the adapter instantiated, which is not always the
     * page on screen; counter counts timer ticks since the last fresh start.
     */
    int mCurrentPage = 0;
    int counter = 0;
    TextView btn_got_it;
    /**
     * Milliseconds getvalue waits after an answer before moving the pager to the next question.
     */
    final long DELAY_MS = 500;
    @BindView(R.id.questions_viewpager)
    CustomSwipeViewPager mQuestionsViewPager;
    @BindView(R.id.step_indicator)
    StepIndicatorBar indicator;
    @BindView(R.id.scrollView)
    HorizontalScrollView mHorizontalScrollView;
    public int total_question;
    Dialog mEndQuizDialog, mResultDialog, mTimeOutDialog, mIntroDialog;
    @BindView(R.id.time_progress)
    ProgressBar mTimeProgressBar;
    @BindView(R.id.timer)
    TextView timerTxtView;
    @BindView(R.id.time_remaining_txt)
    TextView time_remaining_txt;
    @BindView(R.id.chapter_title)
    TextView mChapterTitle;
    @BindView(R.id.subject_title)
    TextView mSubjectTitle;
    @BindView(R.id.end_quiz)
    TextView mEndQuiz;
    @BindView(R.id.button_back)
    ImageView mBackButton;
    SharedPreferences pref;
    /**
     * The last option id reported by any page. It is never cleared between questions and is
     * compared with the right answer by the scroll listener and by the timer's onFinish.
     */
    private String mMessage = "";
    int count = 0;
    /**
     * Set once by the scroll listener when the last page is reached and cleared only on retake.
     * While true, an answer or timeout ends the quiz instead of advancing.
     */
    private boolean onLastQuestion = false;
    private CountDownTimer countDownTimer;
    /**
     * timeLeftMillis follows the running timer on each tick; pausedMillis copies it when the end
     * dialog is closed, so resetTimer can resume from there instead of restarting.
     */
    private long timeLeftMillis = 0, pausedMillis = 0;
    /**
     * 1 means the quiz is built from the local database and scored on the device; any other value
     * fetches from and submits to the server.
     */
    int modeType = 0;
    /**
     * 1 when the last compared answer was right, 0 otherwise; the step indicator reads it to
     * colour the selected tab.
     */
    private int answer_status = 0;
    private Dialog dialog;
    /**
     * Counts right answers reported through getvalue. It is reset before an offline quiz starts
     * and is used only for the offline points band.
     */
    private int offlineRightAns = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Util.setOrientation(this);
        setContentView(R.layout.activity_load_quiz_assessment);
        // Binding has to follow setContentView so the annotated view fields are filled before
        // initView uses them.
        ButterKnife.bind(this);

        // Makes this activity the receiver's current listener; onDestroy removes it only if it is
        // still this instance.
        GlobalAppClass.getInstance().setConnectionListener(this);
        Singleton.getInstance().loading_color_ = Color.parseColor("#3F51B5");

        new PreventScreenCapture(this);
        PPUConstants.isQuizScreen = true;
        pref = SharedPrefrences.getPreferences(LoadQuizAssessment.this);
        initView();

        // On KitKat alone the status bar is made translucent; on Lollipop and later that flag is
        // cleared and a transparent status bar colour is used instead. Together with the stable
        // fullscreen layout flags, this lets the content draw behind the status bar on both.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            Indo_Activity_Chapter.setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, true);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Indo_Activity_Chapter.setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning from another screen logs start_quiz again.
        UtilCommon.logFireBaseEvents(this, pref, "start_quiz", subScriptSubjects, smaTitle, worksheetServiceId);
    }

    @Override
    protected void onDestroy() {
        // Clears the listener only when it still points at this activity, so a listener registered
        // later by another screen is left in place.
        if (InternetConnectionReceiver.connectionReceiverListener == this)
            GlobalAppClass.getInstance().setConnectionListener(null);
        super.onDestroy();
    }

    /**
     * Reads the subject, chapter and mode extras with an empty-string fallback for missing
     * strings, and reads the user, board and class ids from preferences. It then starts loading
     * the quiz and wires the indicator and pager listeners.
     */
    private void initView() {

        if (getIntent() != null) {
            mSubjectTitle.setText(getIntent().getStringExtra(PPUConstants.SUBJECT_TITLE) != null ? getIntent().getStringExtra(PPUConstants.SUBJECT_TITLE) : "");
            chapter_title = getIntent().getStringExtra(PPUConstants.CHAPTER_TITLE) != null ? getIntent().getStringExtra(PPUConstants.CHAPTER_TITLE) : "";
            mChapterTitle.setText(chapter_title);
            chapter_id = getIntent().getStringExtra(PPUConstants.CHAPTER_ID) != null ? getIntent().getStringExtra(PPUConstants.CHAPTER_ID) : "";
            modeType = getIntent().getIntExtra("modeType", 0);
        }
        GenericFontManager.setFontFamily(LoadQuizAssessment.this, time_remaining_txt, 1);
        time_remaining_txt.setText(Constants.txt_time_remaining);
        boardId = pref.getString(PPUConstants.USER_BOARD_ID, "");
        classId = pref.getString(PPUConstants.USER_CLASS_ID, "");
        uId = pref.getString(PPUConstants.USERID, "");
        mEndQuiz.setOnClickListener(this);
        mBackButton.setOnClickListener(this);
        // The offline branch queries the database synchronously on the UI thread; the online
        // branch starts LoadQuiz with mode 0 so the rules dialog is shown first.
        if (modeType == 1) {
            loadOfflineQuizQuestions(chapter_id);
        } else {
            loadQuiz(0);
        }
        // The tab colour is chosen from answer_status as it stands when the tab is selected: one
        // colour for 0 and another for 1.
        indicator.setOnTabSelected(new StepIndicatorBar.OnTabSelected() {
            @Override
            public void onTabSelected(int position, SITab tab, SITab lastSelectedTab) {
                tab.setTextColor(getResources().getColor(R.color.white));
                if (answer_status == 0) {
                    tab.setBackgroundColor(Color.parseColor("#C00000"));
                } else {
                    tab.setBackgroundColor(Color.parseColor("#006B3C"));
                }
            }
        });
        mQuestionsViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                Log.d(TAG, "current view pager position scrolled " + position);
                try {
                    indicator.setCurrentPosition(position);
                    indicator.setIndicatorColor(Color.BLUE);
                    if (right_answer_id.get(String.valueOf(position + 1)).equals(mMessage)) {
                        answer_status = 1;
                    } else {
                        answer_status = 0;
                    }

                    Log.d(TAG, "answer status : " + answer_status );
                }catch (Exception e){
                    e.printStackTrace();
                }

                // Runs only until the last page is first reached. For example, with 20 questions,
                // position 19 sets onLastQuestion, clears the progress bar, cancels the running
                // timer and starts a fresh one for question 20. Because the flag then stays true,
                // later scroll callbacks do not restart that timer.
                if (!onLastQuestion) {
                    if (position == mQuestionsViewPager.getAdapter().getCount() - 1) {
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
                        resetTimer(position);
                    }
                }

            }

            @Override
            public void onPageSelected(int position) {
                Log.d(TAG, "current view pager position selected " + position);


            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        GenericFontManager.setFontFamily(LoadQuizAssessment.this, mEndQuiz, 1);
        mEndQuiz.setText(Constants.end_quiz);

    }

    /**
     * mode 0 is the first load and leads to the rules dialog; mode 1 is a retake and goes straight
     * to setUpQuizData.
     */
    private void loadQuiz(int mode) {
        try {
            LoadQuiz task = new LoadQuiz(mode);
            task.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // Every dialog built in this activity routes its buttons here, so each case is keyed by a
        // view id from one of those layouts.
        switch (v.getId()) {
            // Leaves the quiz without submitting or scoring anything.
            case R.id.abort_quiz:
                if (mEndQuizDialog != null) {
                    mEndQuizDialog.dismiss();
                }
                UtilCommon.logFireBaseEvents(this, pref, "end_quiz", subScriptSubjects, smaTitle, worksheetServiceId);
                finish();
                break;
            // Persists the first-time flag with commit, so it is written before the timer starts.
            // After this, instantiateItem starts the timer itself for each new page. resetTimer(0)
            // is needed because page 0 was already created while the flag was still 0, so no timer
            // was started for it.
            case R.id.btn_got_it:
                mIntroDialog.dismiss();
                SharedPreferences.Editor editor = SharedPrefrences.setPreferences(LoadQuizAssessment.this);
                editor.putInt(PPUConstants.IS_FIRST_TIME_QUIZ, 1);
                editor.commit();
                resetTimer(0);
                break;
            case R.id.button_back:
                onBackPressed();
                break;
            case R.id.close_dialog:
                if (mEndQuizDialog != null) {
                    mEndQuizDialog.dismiss();
                }
                // Resumes the paused question. showConfirmPopUp cancelled the timer but left
                // timeLeftMillis at its last tick, for example 6400 ms, so resetTimer builds a
                // 6400 ms timer and keeps counter because pausedMillis is not zero.
                if (countDownTimer != null) {
                    pausedMillis = timeLeftMillis;
                    resetTimer(mQuestionsViewPager.getCurrentItem());
                }
                break;
            case R.id.close_result_dialog:
                if (mResultDialog != null) {
                    mResultDialog.dismiss();
                }
                finish();
                break;
            // Confirms ending early: offline mode scores on the device, online mode submits the
            // maps to the server.
            case R.id.end:
                if (mEndQuizDialog != null) {
                    mEndQuizDialog.dismiss();
                }
                if (modeType == 1) {
                    showResultPopUpOffline(null);
                } else {
                    submitResult();
                }
                break;
            // On the last question the quiz ends at once; on any earlier question the confirm
            // dialog is shown first.
            case R.id.end_button:
                UtilCommon.logFireBaseEvents(this, pref, "end_quiz", subScriptSubjects, smaTitle, worksheetServiceId);
                if (onLastQuestion) {
                    if (modeType == 1) {
                        showResultPopUpOffline(null);
                    } else {
                        submitResult();
                    }
                } else {
                    showConfirmPopUp();
                }
                break;
            case R.id.end_quiz:
                try {
                    UtilCommon.logFireBaseEvents(this, pref, "end_quiz", subScriptSubjects, smaTitle, worksheetServiceId);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                showConfirmPopUp();

                break;
            // Clears the pager views and the indicator before reloading. Online mode fetches a
            // fresh quiz with mode 1, which skips the rules dialog; offline mode simply closes the
            // screen.
            case R.id.retake_quiz:
                if (mResultDialog != null) {
                    mResultDialog.dismiss();
                    onLastQuestion = false;
                }
                try {
                    mQuestionsViewPager.removeAllViews();
                    indicator.resetItems();
                    indicator.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (modeType == 1) {
                    finish();
                } else {
                    loadQuiz(1);
                }

                break;

            // Time-out dialog buttons: abort leaves without scoring, end scores or submits the
            // same way as the end button.
            case R.id.time_out_abort_quiz:
                if (mTimeOutDialog != null) {
                    mTimeOutDialog.dismiss();
                }
                UtilCommon.logFireBaseEvents(this, pref, "end_quiz", subScriptSubjects, smaTitle, worksheetServiceId);
                finish();
                break;
            case R.id.time_out_end:
                if (mTimeOutDialog != null) {
                    mTimeOutDialog.dismiss();
                }

                if (modeType == 1) {
                    showResultPopUpOffline(null);
                } else {
                    submitResult();
                }
                break;
        }
    }

    /**
     * Logs the result event, then posts the answers in the background; SubmitQuiz shows the result
     * dialog when the server replies.
     */
    private void submitResult() {
        UtilCommon.logFireBaseEvents(this, pref, "test_adaptive_result", subScriptSubjects, smaTitle, worksheetServiceId);
        SubmitQuiz task = new SubmitQuiz();
        task.execute();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {


        // Only request code 1111 is handled. The respondent JSON from the intent is scanned for
        // one question id, and both loops stop at the first answer whose row_id matches either
        // listed value. JSON errors are logged and otherwise ignored.
        if (requestCode == 1111) {
            super.onActivityResult(requestCode, resultCode, data);
            if (resultCode == Activity.RESULT_OK) {
                try {
                    String respondent = data.getStringExtra("smRespondent");
                    Log.d("SM", respondent);
                    JSONObject object = new JSONObject(respondent);
                    boolean isAttemped = false;
                    JSONArray responseArray = object.getJSONArray("responses");
                    for (int i = 0; i < responseArray.length(); i++) {
                        JSONObject surveyResult = responseArray.getJSONObject(i);
                        String question_id = surveyResult.getString("question_id");
                        if (question_id.equals("813797519")) {
                            JSONArray answers = surveyResult.getJSONArray("answers");
                            for (int j = 0; j < answers.length(); j++) {
                                JSONObject ansJosn = answers.getJSONObject(j);
                                if (ansJosn.getString("row_id").equals("9082377273")
                                        || ansJosn.getString("row_id").equals("9082377274")) {
                                    isAttemped = true;
                                    break;
                                }
                            }
                            if (isAttemped) {
                                break;
                            }
                        }
                    }
                } catch (JSONException e) {
                    Log.e("LoadQuizAssessment", Log.getStackTraceString(e));
                }
            }
        }
    }

    /**
     * Builds the online result dialog. Points come from the server response, defaulting to "0",
     * while the score and the green bar are computed locally from the static maps. The bar needs
     * the container's measured width, so that part runs in a post after layout.
     */
    private void showResultPopUp(QuizResultResponse response) {
        count = 0;
        final int[] width = new int[1];
        mResultDialog = new Dialog(this);
        mResultDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (mResultDialog.getWindow() != null) {
            mResultDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        mResultDialog.setCanceledOnTouchOutside(false);
        mResultDialog.setCancelable(false);

        LayoutInflater li = LayoutInflater.from(this);
        View mResultLayout = li.inflate(R.layout.dialog_quiz_result_layout, null);
        TextView play_again = (TextView) mResultLayout.findViewById(R.id.retake_quiz);
        TextView score = (TextView) mResultLayout.findViewById(R.id.score);
        TextView point_gained = (TextView) mResultLayout.findViewById(R.id.point_gained);
        TextView score_diff = (TextView) mResultLayout.findViewById(R.id.score_difference);
        ImageView close_result_dialog = (ImageView) mResultLayout.findViewById(R.id.close_result_dialog);
        TextView pointsGainedTv = (TextView) mResultLayout.findViewById(R.id.tv_points_gained);
        TextView result = (TextView) mResultLayout.findViewById(R.id.tv_result);
        GenericFontManager.setFontFamily(LoadQuizAssessment.this, result, 1);
        GenericFontManager.setFontFamily(LoadQuizAssessment.this, play_again, 1);
        GenericFontManager.setFontFamily(LoadQuizAssessment.this, pointsGainedTv, 1);
        pointsGainedTv.setText(Constants.POINT_GAIN);
        result.setText(Constants.RESULT_SMALL);
        play_again.setText(Constants.PLAY_AGAIN);

        final RelativeLayout progressBar = (RelativeLayout) mResultLayout.findViewById(R.id.progress);
        final RelativeLayout rightProgress = (RelativeLayout) mResultLayout.findViewById(R.id.rightProgress);
        mResultDialog.setContentView(mResultLayout);


        point_gained.setText(response.getPoint_gained() != null ? response.getPoint_gained() : "0");

        if (question_id != null && progressBar != null) {
            progressBar.post(new Runnable() {
                @Override
                public void run() {

                    try {
                        // Each question gets an equal share of the bar width. For example, a 600
                        // px bar with 20 questions gives 30 px per question, and 14 matching
                        // answers make the right-answer bar 420 px wide. score shows 14 and
                        // score_difference shows 6.
                        if (width != null && width.length > 0 && progressBar != null) {
                            width[0] = progressBar.getWidth();
                            int curelemwidth = 0;
                            if (total_question != 0) {
                                curelemwidth = width[0] / total_question;
                            }
                            if (question_id != null) {
                                // question_id and right_answer_id are filled together for each
                                // instantiated page, so every key counted here comes from a page
                                // the pager created.
                                for (int key = 1; key <= question_id.size(); key++) {

                                    Log.d(TAG, "right ans " + right_answer_id.get(String.valueOf(key)) + "selected ans " + answer_id.get(String.valueOf(key)));

                                    if (right_answer_id.get(String.valueOf(key)).equals(answer_id.get(String.valueOf(key)))) {
                                        count++;

                                    }
                                }
                            }
                            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(curelemwidth * count, RelativeLayout.LayoutParams.MATCH_PARENT);

                            rightProgress.setLayoutParams(params);


                            score.setText(String.valueOf(count));
                            score_diff.setText(String.valueOf(total_question - count));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });
        }
        close_result_dialog.setOnClickListener(this);
        play_again.setOnClickListener(this);
        close_result_dialog.setOnClickListener(this);
        // On tablets the dialog spans the full width and is centred; on phones the layout's own
        // size is kept.
        if (Device_info.isTablet(this)) {
            mResultDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);
            mResultDialog.getWindow().setGravity(Gravity.CENTER);
        }
        mResultDialog.show();
    }

    /**
     * Scores an offline quiz on the device. total_question is recomputed from the adapter, and the
     * percentage of right answers reported through getvalue is mapped to a points band from 0 to
     * 5. The response parameter is not read.
     */
    private void showResultPopUpOffline(QuizResultResponse response) {
        count = 0;
        final int[] width = new int[1];
        total_question = mQuestionsViewPager.getAdapter() != null ? mQuestionsViewPager.getAdapter().getCount() : 0;
        int temp = 0;
        int score = 1;
        if (total_question != 0) {
            // Integer division truncates the percentage. For example, 17 right out of 20 gives
            // 1700 / 20 = 85, which lands in the 81 to 90 band and scores 4. Exactly 50 percent or
            // less scores 0.
            temp = offlineRightAns * 100 / total_question;
        }
        if (temp > 90) {
            score = 5;
        } else if (temp > 80 && temp <= 90) {
            score = 4;
        } else if (temp > 70 && temp <= 80) {
            score = 3;
        } else if (temp > 60 && temp <= 70) {
            score = 2;
        } else if (temp > 50 && temp <= 60) {
            score = 1;
        } else {
            score = 0;
        }
        mResultDialog = new Dialog(this);
        if (mResultDialog.getWindow() != null) {
            mResultDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        mResultDialog.setCanceledOnTouchOutside(false);
        mResultDialog.setCancelable(false);

        LayoutInflater li = LayoutInflater.from(this);
        View mResultLayout = li.inflate(R.layout.dialog_quiz_result_layout, null);
        TextView play_again = (TextView) mResultLayout.findViewById(R.id.retake_quiz);
        TextView score_txt = (TextView) mResultLayout.findViewById(R.id.score);
        TextView point_gained = (TextView) mResultLayout.findViewById(R.id.point_gained);
        TextView score_diff = (TextView) mResultLayout.findViewById(R.id.score_difference);
        ImageView close_result_dialog = (ImageView) mResultLayout.findViewById(R.id.close_result_dialog);

        final RelativeLayout progressBar = (RelativeLayout) mResultLayout.findViewById(R.id.progress);
        final RelativeLayout rightProgress = (RelativeLayout) mResultLayout.findViewById(R.id.rightProgress);
        mResultDialog.setContentView(mResultLayout);

        // The points line shows the band score, while the score line below shows the raw count of
        // matching map entries.
        point_gained.setText("" + score);
        try {
            if (question_id != null) {
                // Counts matches and sizes the bar exactly as the online dialog does, after layout
                // has given the container its width.
                progressBar.post(new Runnable() {
                    @Override
                    public void run() {
                        width[0] = progressBar.getWidth();

                        float density = getResources().getDisplayMetrics().density;

                        float fixedWidth = width[0];

                        int curelemwidth = 0;
                        if (total_question != 0) {
                            curelemwidth = width[0] / total_question;
                        }
                        for (int key = 1; key <= question_id.size(); key++) {

                            Log.d(TAG, "right ans " + right_answer_id.get(String.valueOf(key)) + "selected ans " + answer_id.get(String.valueOf(key)));

                            if (right_answer_id.get(String.valueOf(key)).equals(answer_id.get(String.valueOf(key)))) {
                                count++;

                            }
                        }
                        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(curelemwidth * count, RelativeLayout.LayoutParams.MATCH_PARENT);

                        rightProgress.setLayoutParams(params);

                        score_txt.setText(String.valueOf(count));
                        score_diff.setText(String.valueOf(total_question - count));
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        close_result_dialog.setOnClickListener(this);
        play_again.setOnClickListener(this);
        if (Device_info.isTablet(this)) {
            mResultDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT);
        }
        mResultDialog.show();
    }

    /**
     * Shows the first-run instructions full screen. Any running timer is cancelled first, and the
     * btn_got_it handler in onClick starts it again.
     */
    private void showIntroDialog() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        try {
            mIntroDialog = new Dialog(this, R.style.DialogTheme1);

            // specific settings for the dialog
            mIntroDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            int dialogWidth = 0, dialogHeigth = 0;
            WindowManager windowmanager = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            // Both branches take the full display size for the dialog window; only the display
            // call used differs by platform version.
            if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.FROYO) {
                dialogWidth = windowmanager.getDefaultDisplay().getWidth();
                dialogHeigth = windowmanager.getDefaultDisplay().getHeight();
            } else {
                Point point = new Point();
                windowmanager.getDefaultDisplay().getSize(point);
                dialogWidth = point.x;
                dialogHeigth = point.y;
            }
            layoutParams.height = dialogHeigth;
            layoutParams.width = dialogWidth;
            mIntroDialog.getWindow().setAttributes(layoutParams);

            mIntroDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mIntroDialog.setContentView(R.layout.quiz_intro_dialog);

            if (com.Mivinex.Sysavan.Utility.Device_info.isTablet(this)) {
                mIntroDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            }

            TextView tv = (TextView) mIntroDialog.findViewById(R.id.tv_instruction);
            TextView tv_ok = (TextView) mIntroDialog.findViewById(R.id.txt_ok);
            tv.setText(Constants.instructions);
            tv_ok.setText(Constants.swipeLeft);
            btn_got_it = (TextView) mIntroDialog.findViewById(R.id.btn_got_it);
            btn_got_it.setText(Constants.gotIt);
            GenericFontManager.setFontFamily(LoadQuizAssessment.this, tv, 1);
            GenericFontManager.setFontFamily(LoadQuizAssessment.this, tv_ok, 1);
            GenericFontManager.setFontFamily(LoadQuizAssessment.this, btn_got_it, 1);
            btn_got_it.setOnClickListener(this);
            mIntroDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Cancelling the timer pauses the question. timeLeftMillis keeps its last tick value, so the
     * close button can resume from it. The dialog cannot be dismissed by touch or back, so one of
     * its three buttons must be used.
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
        LayoutInflater li = LayoutInflater.from(this);
        View mEndQuizLayout = li.inflate(R.layout.dialog_end_quiz_layout, null);
        TextView end = (TextView) mEndQuizLayout.findViewById(R.id.end);
        TextView abort = (TextView) mEndQuizLayout.findViewById(R.id.abort_quiz);
        TextView endQuiz = (TextView) mEndQuizLayout.findViewById(R.id.tv_end_quiz);
        TextView tv = (TextView) mEndQuizLayout.findViewById(R.id.tv_instruction);
        ImageView close = (ImageView) mEndQuizLayout.findViewById(R.id.close_dialog);
        endQuiz.setText(Constants.end_quiz);
        GenericFontManager.setFontFamily(LoadQuizAssessment.this, end, 1);
        GenericFontManager.setFontFamily(LoadQuizAssessment.this, abort, 1);
        GenericFontManager.setFontFamily(LoadQuizAssessment.this, tv, 1);
        GenericFontManager.setFontFamily(LoadQuizAssessment.this, endQuiz, 1);
        GenericFontManager.setFontFamily(LoadQuizAssessment.this, tv, 1);
        abort.setText(Constants.abort);
        end.setText(Constants.end);
        tv.setText(Constants.end_quiz_dialog_instruction);
        end.setOnClickListener(this);
        abort.setOnClickListener(this);
        close.setOnClickListener(this);
        mEndQuizDialog.setContentView(mEndQuizLayout);
        // Tablets get a fixed 1000 by 600 pixel centred window.
        if (Device_info.isTablet(this)) {
            mEndQuizDialog.getWindow().setLayout(1000, 600);
            mEndQuizDialog.getWindow().setGravity(Gravity.CENTER);
        }


        mEndQuizDialog.show();
    }


    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {

    }

    /**
     * Builds a quiz from the local database through a chain of queries. The chapter's repository
     * container ids and a fixed service's ids select content ids; these lead to question ids
     * through getQllQuestionsIds, and then to full question details. Each data source is opened
     * and closed around its single read. If no content is found, the quiz keeps no data list and
     * the no-data alert closes the screen.
     */
    public void loadOfflineQuizQuestions(String conatiner_id) {

        Quiz quiz = new Quiz();
        String repositoryContainerId = SqlQueriesSingletonEnum.getInstance().getQueries().getRepositoryContainerId(conatiner_id);

        CommentsDataSource commentsDataSource = new CommentsDataSource(LoadQuizAssessment.this,
                repositoryContainerId, "repository_board_tagging");

        ArrayList<Integer> arr_repository_container_id = new ArrayList<>();
        commentsDataSource.open();
        arr_repository_container_id = commentsDataSource.getRepositoryContainerId(0);
        commentsDataSource.close();


        String repositoryServiceId = SqlQueriesSingletonEnum.getInstance().getQueries().getRepositoryServiceId(2296);

        CommentsDataSource commentsDataSource_service = new CommentsDataSource(LoadQuizAssessment.this,
                repositoryServiceId, "repository_board_service_tagging");

        ArrayList<Integer> arr_repository_service_id = new ArrayList<>();
        commentsDataSource_service.open();
        arr_repository_service_id = commentsDataSource_service.getRepositoryContainerId(1);
        commentsDataSource_service.close();

        String query = SqlQueriesSingletonEnum.getInstance().getQueries().getAllContentIdsforMCQ(TextUtils.join(",", arr_repository_container_id), TextUtils.join(",", arr_repository_service_id), 20);

        CommentsDataSource commentsDataSourceContentId = new CommentsDataSource(LoadQuizAssessment.this,
                query, "main_content");
        commentsDataSourceContentId.open();
        ArrayList<ContentIdsBean> arrContent = commentsDataSourceContentId.getContentIds();
        commentsDataSourceContentId.close();

        // Without content ids nothing further is queried, and the Quiz stays without a data list.
        if (arrContent.size() > 0) {
            ArrayList<Integer> arrContentTemp = new ArrayList<>();
            for (int i = 0; i < arrContent.size(); i++) {
                arrContentTemp.add(arrContent.get(i).getmContentId());
            }
            ArrayList<ContentQuestionMediaBean> arrQid = getQllQuestionsIds(TextUtils.join(",", arrContentTemp));
            arrQuestionIds = new ArrayList<>();

            for (ContentQuestionMediaBean bean : arrQid) {
                arrQuestionIds.add(bean.getQuestion_id());
            }

            String questionQuery = SqlQueriesSingletonEnum.getInstance().getQueries().getAllQuestionForQuizOffline(TextUtils.join(",", arrQuestionIds), TextUtils.join(",", arr_repository_service_id), conatiner_id, 20);

            CommentsDataSource commentsDataSourceQuestion = new CommentsDataSource(LoadQuizAssessment.this,
                    questionQuery, "");
            commentsDataSourceQuestion.open();
            ArrayList<Question_Details> arr_question_details = commentsDataSourceQuestion.getAllPaperDetailsQuizOffline();
            commentsDataSourceQuestion.close();
            ArrayList<QuizData> arrQuizData = new ArrayList<>();


            if (arr_question_details != null && arr_question_details.size() > 0) {
                for (int i = 0; i < arr_question_details.size(); i++) {

                    ArrayList<QuizOption> arrOption = new ArrayList<>();
                    ArrayList<QuizAnswer> arrAnswer = new ArrayList<>();
                    QuizQuestion quizQuestion = new QuizQuestion();
                    // Copies each question's fields from the database row; the allowed time, skill
                    // flags and explanation type are fixed values rather than read from the row.
                    quizQuestion.setQuestionid(arr_question_details.get(i).getQuestionid());
                    quizQuestion.setQuestiontype(arr_question_details.get(i).getQuestiontype());
                    quizQuestion.setQuestionmarks(arr_question_details.get(i).getQuestionmarks());
                    quizQuestion.setQuestionallowtime("10");
                    quizQuestion.setKnowledgeAndUnderstanding("1");
                    quizQuestion.setSkillAndApplication("1");
                    quizQuestion.setExplanatation(arr_question_details.get(i).getExplanatation());
                    quizQuestion.setService_name(arr_question_details.get(i).getService_name());
                    quizQuestion.setExplanatation_type("1");
                    quizQuestion.setQuestion(arr_question_details.get(i).getQuestion());
                    quizQuestion.setQues_difficulty(arr_question_details.get(i).getQues_difficulty());
                    quizQuestion.setDifficulty_category(arr_question_details.get(i).getDifficulty_category());
                    quizQuestion.setAnswerType(arr_question_details.get(i).getAnswerType());

                    if (arr_question_details.get(i).getList_option_data() != null && arr_question_details.get(i).getList_option_data().size() > 0) {
                        for (int j = 0; j < arr_question_details.get(i).getList_option_data().size(); j++) {

                            QuizOption option = new QuizOption();
                            option.setOptionid(arr_question_details.get(i).getList_option_data().get(j).getOptionid());
                            option.setAnstype(arr_question_details.get(i).getList_option_data().get(j).getAnstype());
                            // Option order is the option's index in the list, starting at "0".
                            option.setOptionorder("" + j);
                            option.setOptiontext(arr_question_details.get(i).getList_option_data().get(j).getOptiontext());
                            arrOption.add(option);
                        }
                    }

                    if (arr_question_details.get(i).getList_right_answer_data() != null && arr_question_details.get(i).getList_right_answer_data().size() > 0) {
                        for (int k = 0; k < arr_question_details.get(i).getList_right_answer_data().size(); k++) {
                            QuizAnswer answer = new QuizAnswer();
                            answer.setAnswer(arr_question_details.get(i).getList_right_answer_data().get(k).getAnswer_optiontext());
                            answer.setAnswerid(arr_question_details.get(i).getList_right_answer_data().get(k).getAnswer_optionid());
                            answer.setOrder(arr_question_details.get(i).getList_right_answer_data().get(k).getAnswer_order());
                            arrAnswer.add(answer);
                        }
                    }
                    QuizData quizData = new QuizData();
                    quizData.setQuizQuestion(quizQuestion);
                    quizData.setQuizAnswerList(arrAnswer);
                    quizData.setQuizOptionList(arrOption);
                    arrQuizData.add(quizData);
                }
            }

            // Fixed metadata for offline quizzes. The instructions HTML is what the rules dialog
            // renders through Html.fromHtml.
            quiz.setTitle(chapter_title);
            quiz.setInstructions("1. Quiz will be played chapter wise.<br> 2. No. of questions: 20. <br>3. Duration: 10 sec for each question <br>3.33 mins for each quiz. <br> 4. You will not allowed to re-attempt a question.");
            quiz.setLevel("1");
            quiz.setServices("Quiz");
            quiz.setSetID("111");
            quiz.setFriendScore("0");
            quiz.setTestType("single");
            quiz.setTimeDuration("20");
            quiz.setType("");
            quiz.setQuizDataList(arrQuizData);
        }

        try {
            // A non-empty list resets the right-answer counter and shows the rules; otherwise the
            // OK button of a non-cancellable alert closes the screen with the slide transition.
            if (quiz.getQuizDataList() != null && quiz.getQuizDataList().size() > 0) {
                offlineRightAns = 0;
                showRulesDialog(quiz);
            } else {
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
                alertDialog.setMessage(Constants.NO_QUIZ_DATA);
                alertDialog.setCancelable(false);
                alertDialog.setNeutralButton(Constants.ok_caps, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        LoadQuizAssessment.this.overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                        finish();
                    }
                });
                alertDialog.show();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the quiz from the server off the UI thread. mode is carried through to onPostExecute
     * to choose between the rules dialog and starting at once.
     */
    private class LoadQuiz extends AsyncTask<Void, Void, Quiz> {
        int mode = 0;

        public LoadQuiz(int mode) {
            this.mode = mode;
        }


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            mTimeProgressBar.setProgress(0);
            mEndQuiz.setEnabled(false);
            timerTxtView.setText("");
            time_of_test = 0;
            dialog = Util.CustomIndoProgress(LoadQuizAssessment.this);
            mCurrentPage = 0;
            counter = 0;
            time_remaining_txt.setVisibility(View.VISIBLE);
        }

        @Override
        protected Quiz doInBackground(Void... params) {
            try {
                Quiz quiz = null;
                String checksum = WebUtils.getMD5EncryptedString(uId + ":" + boardId + ":" + classId + ":" + chapter_id +":" + PPUConstants.quiz_service_id + ":1:single:YOUR_API_KEY:" + PPUConstants.SALT);
                LogEm.e("checksum", checksum);
                String startQuizURL = PPUConstants.Fetch_Prefixdomainname(LoadQuizAssessment.this) + "api/v1.1/quizquestionlist?user_id=" + uId +
                        "&board_id=" + boardId + "&class_id=" + classId + "&container_id=" + chapter_id + "&service_id=" + PPUConstants.quiz_service_id +
                        "&level=1&test_type=single&apikey=YOUR_API_KEY&checksum=" + checksum;
                HttpConnector hc = new HttpConnector(startQuizURL);
                LogEm.e("EM", " startQuizURL=======> " + startQuizURL);


                quiz = hc.fetchQuizData(LoadQuizAssessment.this);
                return quiz;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Quiz quiz) {
            super.onPostExecute(quiz);
            Util.hideProgressDialog(dialog);
            try {
                if (quiz != null && quiz.getQuizDataList() != null && quiz.getQuizDataList().size() > 0) {
                    if (quiz.getInstructions() != null && !quiz.getInstructions().isEmpty()) {
                        if (mode == 0) {
                            showRulesDialog(quiz);
                        } else {
                            setUpQuizData(quiz);
                        }
                        // These run right after the rules dialog is shown, before the user starts,
                        // so the tab count is in place before setUpQuizData sets it again.
                        mQuestionsViewPager.setAllowedSwipeDirection(SwipeDirection.right);
                        indicator.setTabCount(quiz.getQuizDataList().size());
                    
                    } else {
                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(LoadQuizAssessment.this);
                        alertDialog.setMessage(Constants.NO_QUIZ_DATA);
                        alertDialog.setCancelable(false);
                        alertDialog.setNeutralButton(Constants.ok_caps, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                LoadQuizAssessment.this.overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                                finish();
                            }
                        });
                        alertDialog.show();

                    }
                } else if (quiz == null || quiz.getSession() == null) {
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(LoadQuizAssessment.this);
                    alertDialog.setMessage(Constants.NO_QUIZ_DATA);
                    alertDialog.setCancelable(false);
                    alertDialog.setNeutralButton(Constants.ok_caps, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            LoadQuizAssessment.this.overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                            finish();
                        }
                    });
                    alertDialog.show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            mEndQuiz.setEnabled(true);
        }

    }

  
    /**
     * The intro dialog is shown before the adapter is attached. With the first-time flag still 0,
     * instantiateItem does not start a timer, and the got-it button starts it instead. The
     * duration and set id are kept here for the submission.
     */
    private void setUpQuizData(Quiz quiz) {
        if (pref.getInt(PPUConstants.IS_FIRST_TIME_QUIZ, 0) == 0) {
            showIntroDialog();
        }
        try {
            total_question = quiz.getQuizDataList() != null ? quiz.getQuizDataList().size() : 0;

            if (quiz.getQuizDataList() != null && quiz.getQuizDataList().size() > 0) {

                QuestionsPagerAdapter adapter = new QuestionsPagerAdapter(LoadQuizAssessment.this, quiz.getQuizDataList(), Color.YELLOW);
                mQuestionsViewPager.setAdapter(adapter);
            }
            indicator.setTabCount(total_question);
            indicator.animateView(3000);
            indicator.setCurrentPosition(0);
            indicator.setVisibility(View.VISIBLE);
            total_time_quiz = quiz.getTimeDuration();
            setId = quiz.getSetID();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the quiz instructions in a dialog that cannot be dismissed by touch or back. Cancel
     * closes the screen, and Start logs the event and builds the question pages.
     */
    private void showRulesDialog(final Quiz quiz) {
        final Dialog dialog = new Dialog(LoadQuizAssessment.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        LayoutInflater li = LayoutInflater.from(this);
        View layout = li.inflate(R.layout.layout_dialog_start_quiz, null);

        TextView quizRules = (TextView) layout.findViewById(R.id.quiz_rules);
        TextView tvTitle = (TextView) layout.findViewById(R.id.tv_title);
        Button cancel = (Button) layout.findViewById(R.id.cancel);
        Button startQuiz = (Button) layout.findViewById(R.id.start_quiz);

        quizRules.setText(Html.fromHtml(quiz.getInstructions()));
        tvTitle.setText(Constants.lets_start_quizzing);
        cancel.setText(Constants.cancel);
        startQuiz.setText(Constants.start);

        GenericFontManager.setFontFamily(LoadQuizAssessment.this, tvTitle, 1);
        GenericFontManager.setFontFamily(LoadQuizAssessment.this, cancel, 2);
        GenericFontManager.setFontFamily(LoadQuizAssessment.this, startQuiz, 2);

        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(layout);
        if (Device_info.isTablet(LoadQuizAssessment.this)) {
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setGravity(Gravity.CENTER);
        }

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                finish();
            }
        });
        startQuiz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                UtilCommon.logFireBaseEvents(LoadQuizAssessment.this, pref, "start_quiz", subScriptSubjects, smaTitle, worksheetServiceId);
                setUpQuizData(quiz);
            }
        });
        if (!dialog.isShowing()) {
            dialog.show();
        }

    }

    /**
     * Shows the time-up dialog; its end and abort buttons route to onClick like the other dialogs.
     */
    private void showTimeOutDialog() {

        mTimeOutDialog = new Dialog(this);
        mEndQuizDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mTimeOutDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        mTimeOutDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mTimeOutDialog.setCanceledOnTouchOutside(false);
        mTimeOutDialog.setCancelable(false);
        LayoutInflater li = LayoutInflater.from(this);
        View mTimeOutLayout = li.inflate(R.layout.dialog_quiz_time_up_layout, null);
        TextView end = (TextView) mTimeOutLayout.findViewById(R.id.time_out_end);
        TextView abort = (TextView) mTimeOutLayout.findViewById(R.id.time_out_abort_quiz);
        end.setOnClickListener(this);
        abort.setOnClickListener(this);
        mTimeOutDialog.setContentView(mTimeOutLayout);
        if (com.Mivinex.Sysavan.Utility.Device_info.isTablet(this)) {
            mTimeOutDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT);
        }
        mTimeOutDialog.show();

    }


    /**
     * Starts the countdown for the page at position, replacing any running timer so only one ticks
     * at a time. A fresh start runs total_time_question seconds (10 s is 10,000 ms) and resets
     * counter; a resume runs the remaining pausedMillis and keeps counter. Single-digit seconds
     * are shown with a leading zero.
     */
    private void resetTimer(final int position) {
        if (pausedMillis == 0) {
            counter = 0;
        }
        mTimeProgressBar.setMax(total_time_question);
        if(total_time_question > 9) {
            timerTxtView.setText(total_time_question + " " + Constants.seconds_txt);
        }else {
            timerTxtView.setText("0"+total_time_question + " " + Constants.seconds_txt);
        }
        time_remaining_txt.setVisibility(View.VISIBLE);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // pausedMillis is consumed once, so the next call starts a full-length timer unless the
        // end dialog pauses again.
        long duration = pausedMillis > 0 ? pausedMillis : total_time_question * 1000L;
        pausedMillis = 0;
        countDownTimer = new CountDownTimer(duration, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                Log.v("Log_tag", "Tick of Progress" + counter + millisUntilFinished);
                counter++;
                timeLeftMillis = millisUntilFinished;
                // Seconds are truncated. For example, 7900 ms left gives 7, shown as "07", and the
                // progress bar is set to 10 - 7 = 3.
                long second = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished);
                Log.d(TAG, "second : " + second);
                if (second < 10) {
                    timerTxtView.setText("0" + second + " " + Constants.seconds_txt);
                } else {
                    timerTxtView.setText(second + " " + Constants.seconds_txt);
                }

                mTimeProgressBar.setProgress((int) (total_time_question - second));

                time_taken = counter;
            }

            @Override
            public void onFinish() {
                counter = 0;
                timeLeftMillis = 0;
                mTimeProgressBar.setProgress(total_time_question);
                timerTxtView.setText(Constants.timeUp);
                time_remaining_txt.setVisibility(View.GONE);
                if(right_answer_id.get(String.valueOf(mQuestionsViewPager.getCurrentItem() + 1))!=null){
                    if(mMessage!=null && !mMessage.isEmpty()){
                        if (right_answer_id.get(String.valueOf(mQuestionsViewPager.getCurrentItem() + 1)).equals(mMessage)) {
                            answer_status = 1;
                        } else {
                            answer_status = 0;
                        }
                    }   else {
                        answer_status = 0;
                    }
                    
                }

                Log.d(TAG, "answer status : " + answer_status );
                moveToNextScreen();
                if (onLastQuestion) {
                    if (modeType == 1) {
                        showResultPopUpOffline(null);
                    } else {
                        submitResult();
                    }
                }
            }

        }.start();
    }

    /**
     * Moves the pager one page forward with animation and clears the progress bar. On the last
     * page the pager clamps the index, so the page stays where it is.
     */
    private void moveToNextScreen() {
        try {
            if(mTimeProgressBar!=null){
                mTimeProgressBar.setProgress(0);
            }
            int pos = mQuestionsViewPager.getCurrentItem() + 1;
            Log.d(TAG, "current page :::" + pos + " current item :::" + mQuestionsViewPager.getCurrentItem());
            mQuestionsViewPager.setCurrentItem(pos, true);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Back does not leave directly: it pauses the timer and asks for confirmation through the end
     * dialog.
     */
    @Override
    public void onBackPressed() {
        showConfirmPopUp();
    }

    /**
     * Posts the answers in the background while a progress dialog is shown, then shows the result
     * dialog and schedules the survey.
     */
    private class SubmitQuiz extends AsyncTask<Void, Void, QuizResultResponse> {
        ProgressDialog progress;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progress = new ProgressDialog(LoadQuizAssessment.this);
            // When the constant equals the literal checked here, a plain ASCII message is shown in
            // its place.
            if (Constants.SUBMITTING_QUIZ.equalsIgnoreCase("Submitting Quiz\u00e2\u20ac\u00a6")) {
                progress.setMessage("Submitting Quiz...");
            } else {
                progress.setMessage(Constants.SUBMITTING_QUIZ);
            }
            progress.setCanceledOnTouchOutside(false);
            progress.show();
        }

        @Override
        protected QuizResultResponse doInBackground(Void... params) {

            // Sends the user and chapter, the quiz duration, the ticks counted by the last timer,
            // the set id, and the three static maps to the quiz endpoint.
            String smaApiUrlInstructionContainer = PPUConstants.Fetch_Prefixdomainname(LoadQuizAssessment.this) + "api/v1.1/quizquestionlist";
            HttpConnector hc = new HttpConnector(smaApiUrlInstructionContainer);
            return hc.postQuiz(LoadQuizAssessment.this,
                    smaApiUrlInstructionContainer,
                    uId,
                    chapter_title,
                    "",
                    "",
                    chapter_id,
                    total_time_quiz,
                    String.valueOf(time_taken),
                    setId,
                    question_id,
                    answer_id,
                    right_answer_id);
        }

        @Override
        protected void onPostExecute(QuizResultResponse result) {
            super.onPostExecute(result);

            try {
                if (progress != null && progress.isShowing()) {
                    progress.dismiss();
                }
                if (result != null) {
                    // A session value of "0" shows the session fragment at most once, guarded by
                    // the shared flag, and returns without showing a result.
                    if (result.getSession() != null && result.getSession().equals("0")) {
                        if (PPUConstants.SESSION_ENABLED && !PPUConstants.SESSION_POP_UP_SHOWN) {
                            PPUConstants.SESSION_POP_UP_SHOWN = true;
                            SessionFragment simpleFragment = new SessionFragment();
                            simpleFragment.setCancelable(false);
                            simpleFragment.show(getSupportFragmentManager(), simpleFragment.getTag());
                        }
                        return;
                    }
                    if (result != null && result.getUser_score() != null) {
                        Log.d(TAG, "result response : " + result.getUser_score());
                    }
                    // Every accepted result raises the shared weekly attempt counter before the
                    // result dialog appears.
                    PPUConstants.quiz_challenge_this_week_attempted_count++;
                    showResultPopUp(result);
                    // The survey opens 10,000 ms after the result dialog, through a Handler on the
                    // main thread.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            LASurveyMonkey.getSurveyMonkeyInstance().takeSurvey(LoadQuizAssessment.this);
                        }
                    }, 10000);
                }
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Runs one query that maps the comma-joined content ids to question rows, opening and closing
     * the data source around the read.
     */
    private ArrayList<ContentQuestionMediaBean> getQllQuestionsIds(String contentIds) {
        ArrayList<ContentQuestionMediaBean> arrQuestionIds = null;
        String query = SqlQueriesSingletonEnum.getInstance().getQueries().getAllQuestionsIdsForQuestionType(contentIds);
        CommentsDataSource commentsDataSource = new CommentsDataSource(LoadQuizAssessment.this,
                query, "type_details");
        commentsDataSource.open();
        arrQuestionIds = commentsDataSource.getQuestionIds();
        commentsDataSource.close();
        return arrQuestionIds;
    }


    /**
     * Creates one WebView page per question and records that page's keys in the static maps as the
     * pager creates it.
     */
    private class QuestionsPagerAdapter extends PagerAdapter {

        LayoutInflater mLayoutInflater;
        Context mContext;
        int icon_color;
        int pos;
        ArrayList<QuizData> quizData;

        public QuestionsPagerAdapter(Context context, ArrayList<QuizData> data, int icon_color) {
            mContext = context;
            mLayoutInflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.quizData = data;
            this.icon_color = icon_color;
            // Building an adapter resets the shared maps, so answers from an earlier attempt are
            // not counted in a new one.
            question_id = new HashMap<>();
            answer_id.clear();
            right_answer_id.clear();
        }


        @Override
        public int getCount() {
            if (quizData != null) {
                return quizData.size();
            }
            return 0;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            View itemView = mLayoutInflater.inflate(R.layout.layout_quiz_question_web_view, container, false);
            try {

                pos = position;
                mCurrentPage = position;
                int incrementedpos = position + 1;


                WebView webview = (WebView) itemView.findViewById(R.id.quiz_web_view); // Id of webview

                webview.setWebChromeClient(new WebChromeClient());
                WebSettings webSettings = webview.getSettings();
                webSettings.setJavaScriptEnabled(true);

                webview.requestFocus();
                webview.setClickable(true);
                webview.setFocusableInTouchMode(true);
                webview.setFocusable(true);
                webview.setScrollbarFadingEnabled(true);
                webview.setVerticalScrollBarEnabled(false);
                webview.setHorizontalScrollBarEnabled(false);
                webview.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
                webview.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
                webview.setBackgroundColor(0x0);
                // Each page gets its own interface object holding its position, so script calling
                // AndroidMsg.getvalue records the answer under that page's key.
                webview.addJavascriptInterface(new WebAppInterface(LoadQuizAssessment.this, position, quizData.get(position).getQuizOptionList()), "AndroidMsg");
                String baseUrl = (modeType == 1) ? "http://localhost:8087" : PPUConstants.setContentDomainPrefix(LoadQuizAssessment.this);
                // The HTML is built from the question text, the four option ids and texts, and the
                // first answer id. Relative resources in it resolve against the base URL chosen by
                // mode.
                webview.loadDataWithBaseURL(baseUrl,
                        ConvertHtml.setQuestion(position,
                                quizData.get(position).getQuizQuestion().getQuestion(),
                                "", Integer.parseInt(quizData.get(position).getQuizOptionList().get(0).getOptionid()),
                                Integer.parseInt(quizData.get(position).getQuizOptionList().get(1).getOptionid()),
                                Integer.parseInt(quizData.get(position).getQuizOptionList().get(2).getOptionid()),
                                Integer.parseInt(quizData.get(position).getQuizOptionList().get(3).getOptionid()),
                                Integer.parseInt(quizData.get(position).getQuizAnswerList().get(0).getAnswerid()),
                                quizData.get(position).getQuizOptionList().get(0).getOptiontext(),
                                quizData.get(position).getQuizOptionList().get(1).getOptiontext(),
                                quizData.get(position).getQuizOptionList().get(2).getOptiontext(),
                                quizData.get(position).getQuizOptionList().get(3).getOptiontext()
                        ), "text/html", "UTF-8", "");

                try {
                    ansStatus(position, quizData);
                } catch (Exception e) {
                }

                // Keys are 1-based, so position 0 becomes "1"; these are the keys the result
                // dialogs loop over.
                question_id.put(String.valueOf(incrementedpos), quizData.get(position).getQuizQuestion().getQuestionid());
                right_answer_id.put(String.valueOf(incrementedpos), quizData.get(position).getQuizAnswerList().get(0).getAnswerid());
                container.addView(itemView);
                // The timer starts with each created page only after the first-run intro has been
                // acknowledged.
                if (pref.getInt(PPUConstants.IS_FIRST_TIME_QUIZ, 0) != 0) {
                    resetTimer(position);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            return itemView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((LinearLayout) object);
        }

    }

    /**
     * Logs the 1-based index of every option whose id matches the first answer id, ignoring case;
     * nothing else is changed.
     */
    public void ansStatus(int position, ArrayList<QuizData> quizData) {
        if (quizData != null && quizData.size() > 0) {
            for (int i = 0; i < quizData.get(position).getQuizOptionList().size(); i++) {
                if ((quizData.get(position).getQuizOptionList().get(i).getOptionid()).equalsIgnoreCase(quizData.get(position).getQuizAnswerList().get(0).getAnswerid())) {
                    LogEm.e("EM", "::::::::::::Answer::::::::::" + (i + 1));
                }
            }
        }
    }

    /**
     * Every finish call, including those from dialogs and alerts, leaves with the slide
     * transition.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
    }

    /**
     * Object exposed to page script, one per question page, tying calls back to that page's
     * position.
     */
    private class WebAppInterface {
        int postn;
        ArrayList<QuizOption> quizOptionList;

        /**
         * Called from the WebView's script thread, so all work is posted to the UI thread. The
         * reported option id is stored under key postn + 1 (for example postn 4 gives "5"),
         * becomes mMessage, and sets answer_status by comparison with the stored right answer,
         * with a right answer also adding to offlineRightAns.
         */
        @JavascriptInterface
        public void getvalue(final String message) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
            try {
                System.out.println("message" + message);
                answer_id.put(String.valueOf(postn + 1), message);
                mMessage = String.valueOf(message);

                if (right_answer_id.get(String.valueOf(postn + 1)).equals(message)) {
                    answer_status = 1;
                    offlineRightAns++;
                } else {
                    answer_status = 0;
                }
                Log.d(TAG, "answer status : " + answer_status );
                // On the last page an answer ends the quiz at once, after stopping the timer so
                // onFinish cannot end it a second time.
                if (onLastQuestion) {
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                    if (modeType == 1) {
                        showResultPopUpOffline(null);
                    } else {
                        submitResult();
                    }
                } else {
                    // Earlier pages advance after DELAY_MS; the timer for the next page is started
                    // when the pager instantiates pages.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            new android.os.Handler().postDelayed(
                                    new Runnable() {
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

        /**
         * Instantiate the interface
         */
        public WebAppInterface(Context c, int postion, ArrayList<QuizOption> data) {
            postn = postion;
            quizOptionList = data;


        }
    }
}
