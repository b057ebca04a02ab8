/*
 * Runs a timed question-and-answer practice session. A background task downloads the questions,
 * and each one is shown on its own page of a pager whose paging is turned off; each page is a
 * WebView that renders HTML built from the question's data. A script on the page calls the
 * AndroidMsg bridge, and that call lights the next arrow; on the last question the arrow is
 * swapped for a submit button. Three clocks run together: a 90-minute CountDownTimer that shows
 * the elapsed test time, a handler loop that shows the time on the current question, and a
 * one-second handler loop that counts seconds once the bridge has fired. Submit, back and end all
 * send a progress report through SyncVideoTime, guarded by isFirstTime, and in learning mode 1
 * submit also posts a seek record before the screen closes.
 */
package com.Mivinex.Sysavan;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.PagerAdapter;

import com.Mivinex.Sysavan.Connection_Connector.Check_Connection;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.CustomView.CustomViewPager;
import com.Mivinex.Sysavan.CustomView.Dialog_Class;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.Interface.Interface_PracticePaper_Timer;
import com.Mivinex.Sysavan.McqModule.LoadAssessment;
import com.Mivinex.Sysavan.Models.Model_QNA;
import com.Mivinex.Sysavan.Utility.ConvertHtml;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.Mivinex.Sysavan.Utility.JsonParser;
import com.Mivinex.Sysavan.Utility.PreventScreenCapture;
import com.Mivinex.Sysavan.Utility.ScheduleNotification;
import com.Mivinex.Sysavan.Utility.SessionFragment;
import com.Mivinex.Sysavan.Utility.SetImage;
import com.Mivinex.Sysavan.Utility.Singleton;
import com.Mivinex.Sysavan.Utility.UtilCommon;
import com.Mivinex.Sysavan.Utility.WebUtils;
import com.Mivinex.Sysavan.Widgets.NavigationBar;
import com.Mivinex.india_new_jan_2019.lpt_services.In_Seek;
import com.Mivinex.india_new_jan_2019.lpt_services.SeekDetail;
import com.Mivinex.india_new_jan_2019.lpt_services.Seek_PostResponse;
import com.Mivinex.mbg.LessonHotsTimerModel;
import com.Mivinex.mbg.MindMapTimeSpentModel;
import com.amulyakhare.textdrawable.TextDrawable;
import com.com.em.managers.GenericFontManager;
import com.com.em.mbgModel.AnimationChunkModel;
import com.com.em.mbgModel.QAModel;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;
import com.com.em.util.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * onTimerStart, from Interface_PracticePaper_Timer, is what starts both clocks; the countdown is
 * only created once the questions have loaded, so nothing starts it before then.
 */
public class Service_QNA extends AppCompatActivity implements Interface_PracticePaper_Timer{
    SharedPreferences pref_user, pref;
    /**
     * Replaced as a whole by the fetch task. The same list is handed to every adapter, and its
     * size decides which question is the last.
     */
    private ArrayList<Model_QNA> list_data = new ArrayList<>();
    Adapter_Practice_Pager adapter;
    /**
     * Current question number, counted from 1. The pager index is question_nu - 1, and this number
     * is the key used in timer_taken_per_qstn and hash_user_naswer.
     */
    int question_nu = 1;
    int tab_pos = 1;
    /**
     * Becomes true once the page's script has reported for the current question. It enables the
     * next arrow, stops GetNextEnable from acting twice, and is cleared on each advance.
     */
    boolean isNext_Arrow_Click = false;

    private String subscriptionSubjects, worksheetServiceId, worksheetServiceId1, sma_title, smaTitle, subScriptSubjects;

    private NavigationBar bar;


    private RelativeLayout lay_progress;
    private TextView txt_msg, timer, textshowtimeduration, tvTotalQuestions, tvTimerPerQuestion, tvSubTitle, QAtitle;
    /**
     * Counts the countdown's ticks, so it holds the elapsed test time in whole seconds, which
     * onTick formats for display.
     */
    int timer_;
    ImageView next_arw, ivSubmitQNA, arr_backgrnd, button_back, paused_img;
    CustomViewPager viewPager;
    private CountDownTimer countDownTimer;
    /**
     * Tick period in milliseconds, shared by the first countdown and by the one rebuilt on resume.
     */
    private final long interval = 1000;
    /**
     * Drives the seconds loop started by Timer(). Back, end and SyncVideoTime remove all of its
     * callbacks, which stops that loop.
     */
    private Handler handlerWatch;

    private TextView title;
    Toolbar header_layout;
    private LinearLayout lay_question_back;
    int icon_color;
    private Dialog dialog;
    Bundle bund;
    SetImage setImage;
    /**
     * Filled only by the adapter's textWatcher, keyed by the question number as text.
     */
    private final HashMap<String,String>hash_user_naswer=new HashMap<>();
    private RelativeLayout rlTimerLayout;
    /**
     * While true, the Timer loop adds one to seconds each second. GetNextEnable sets it, and next
     * and submit clear it.
     */
    private boolean startRun;
    /**
     * updatedTime is timeSwapBuff plus the time since startTime_que, in milliseconds. timeSwapBuff
     * is never assigned in this class, so it stays 0 and updatedTime equals timeInMilliseconds.
     * startTime_que is the uptime from which the current question's clock counts.
     */
    private long startTime, updatedTime, timeInMilliseconds, timeSwapBuff, startTime_que=0;
    /**
     * Maps a question number to the milliseconds spent on it, stored as text. It is static, so its
     * entries outlive this activity instance within the same process.
     */
    public static HashMap<Integer, String> timer_taken_per_qstn=new HashMap<>();
    Context _context;
    private boolean isSubmitClick;
    private Handler customHandler = new Handler();
    String content_id="",feedback_status="", serviceId="",subjectId="",
            chapterId="", serviceName="";
    /**
     * Number of loaded questions as text, set by setup.
     */
    public static String questionSize = "";
    /**
     * Gets one QAModel each time a question is left, pairing the question number with the seconds
     * counted by the Timer loop. SyncVideoTime sends the list.
     */
    private ArrayList<QAModel> perQuesTimeList = new ArrayList<>();
    String container_id = "";
    /**
     * These three lists are never filled in this class and go to send_progressReport as empty
     * lists.
     */
    private ArrayList<AnimationChunkModel> chunkList = new ArrayList<>();
    private ArrayList<LessonHotsTimerModel> lessonSpentTimeList = new ArrayList<>();
    private ArrayList<MindMapTimeSpentModel> mindMapTimeSpentList = new ArrayList<>();
    /**
     * Last millisUntilFinished seen by onTick. The pause dialog's resume builds a new countdown
     * from it.
     */
    long timeRemaining;
    /**
     * Seconds on the current question, counted by the Timer loop while startRun is true and reset
     * to 0 when a question becomes answerable or is left.
     */
    private int seconds;

    @Override
    public void onTimerStart() {
        // The per-question clock starts now and shows 00:00 at once. It relies on countDownTimer
        // already being built in onPostExecute, or the delayed start below fails.
        startTime_que = SystemClock.uptimeMillis();
        customHandler.postDelayed(updateTimerThread, 0);

        // The countdown starts one second after the question clock.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                countDownTimer.start();
            }
        }, 1000);
    }


    /**
     * Counts the time already spent, not the time left: each tick adds one to timer_. onFinish
     * fires only once the full length has passed.
     */
    public class MyCountDownTimer extends CountDownTimer {
        public MyCountDownTimer(long startTime, long interval) {
            super(startTime, interval);
        }

        @Override
        public void onFinish() {
            // When time runs out the label is replaced, progress is sent (the caller's isFirstTime
            // guard is not applied here), and the time-out dialog opens.
            timer.setText(Constants.timeUp);
            SyncVideoTime();
            new Dialog_Class().time_out_Dialog(Service_QNA.this);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // A static counter in LoadAssessment, so it goes on adding across screens in the
            // process. SyncVideoTime sends it as the total test time.
            LoadAssessment.time_of_test++;
            timer_++;
            // Shows minutes within the hour and seconds. Example: timer_ 125 gives 125000 ms,
            // which is 2 minutes and 5 seconds, shown as "02:05". At 3725 s the hour is removed,
            // so the label shows "02:05" again.
            long millis = timer_ * 1000;
            TimeUnit.MILLISECONDS.toHours(millis);
            String hms = String.format("%02d", TimeUnit.MILLISECONDS.toMinutes(millis) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millis))) + ":" + String.format("%02d", TimeUnit.MILLISECONDS.toSeconds(millis) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis)));
            timer.setText(hms);
            overallTime = hms;
            // Kept so that the pause dialog's resume can rebuild the countdown from the time still
            // left.
            timeRemaining = millisUntilFinished;
        }
    }

    /**
     * Binds the views, reads the launch extras, wires the back, submit and pause buttons, and
     * finally starts the seconds loop. It must run after setContentView.
     */
    private void IntView() {
        _context = Service_QNA.this;
        icon_color= Singleton.getInstance().theme_color;
        pref = SharedPrefrences.getPreferences(_context);
        viewPager = (CustomViewPager)findViewById(R.id.viewpager);
        // Keeps one page on each side of the current page built, so a page's WebView is loaded
        // before the user reaches it.
        viewPager.setOffscreenPageLimit(1);
        bar = (NavigationBar) findViewById(R.id.navBar);
        bar.setIndicatorColor(getResources().getColor(R.color.report_blue_light));
        lay_progress = (RelativeLayout) findViewById(R.id.lay_progress);
        txt_msg = (TextView) findViewById(R.id.txt_msg);
        timer = (TextView) findViewById(R.id.timerText);
        tvTimerPerQuestion = (TextView) findViewById(R.id.tvTimerPerQuestion);
        textshowtimeduration = (TextView) findViewById(R.id.textshowtimeduration);
        tvTotalQuestions = (TextView) findViewById(R.id.tvTotalQuestions);
        tvSubTitle = (TextView) findViewById(R.id.tvSubTitle);
        QAtitle = (TextView) findViewById(R.id.title);
        rlTimerLayout = (RelativeLayout) findViewById(R.id.rlTimerLayout);
        // The timer strip stays hidden until onPostExecute shows it after a successful load.
        rlTimerLayout.setVisibility(View.GONE);
        TextView timerText = (TextView) findViewById(R.id.timerTextLabel);
        timerText.setText(Constants.testTimerTextLabel + " ");
        TextView labelTimeTaken = (TextView) findViewById(R.id.tv_time_taken);
        labelTimeTaken.setText(Constants.time_Taken + " : ");
        TextView label_question = (TextView) findViewById(R.id.label_question);
        label_question.setText(Constants.txt_questions);
        txt_msg.setText(Constants.please_wait);
        txt_msg.setVisibility(View.INVISIBLE);

        // A failure while reading the extras is only logged; fields that were not reached keep
        // their empty-string defaults.
        try {
            Bundle extras = getIntent().getExtras();
            bund = extras;
            if (extras != null) {
                String title;
                // The subtitle falls back to chapter_name when title_name is missing or empty.
                title=bund.getString("title_name");
                if (bund.containsKey("feedback_status")) {
                    feedback_status = bund.getString("feedback_status");
                }
                if (title != null && title.length() > 0) {
                    tvSubTitle.setText(title);
                } else {
                    title = bund.getString("chapter_name");
                    tvSubTitle.setText(title);
                }
                serviceId = bund.getString("serviceId");
                content_id = bund.getString("content_id");
                container_id = bund.getString("container_id");
                chapterId = bund.getString("chapterId");
                // Stored in the Singleton because SyncVideoTime reads the service id from there,
                // not from this field.
                Singleton.getInstance().service_id = serviceId;
                subjectId = bund.getString("subjectId");
                if (bund.getString("service_name")!= null) {
                    serviceName = bund.getString("service_name");
                    QAtitle.setText(serviceName);
                }
                if (bund.containsKey("fromScreen")) {
                    fromScreen = bund.getInt("fromScreen", 0);
                }
            }
        } catch (Exception x) {
            LogEm.e("EM", x.getMessage());
        }

        // A missing or empty subjectId makes both the subject and the chapter come from
        // preferences, replacing any chapterId that came in the extras.
        if (subjectId == null || subjectId.equalsIgnoreCase("")) {
            subjectId = pref.getString(PPUConstants.USER_SUBJECT_ID, "");
            chapterId = pref.getString(PPUConstants.USER_CHAPTER_ID, "");
        }
        next_arw=(ImageView)findViewById(R.id.next_arw);
        next_arw.setBackgroundResource(R.drawable.grey_right_circle_gradient);
        ivSubmitQNA=(ImageView)findViewById(R.id.ivSubmitQNA);
        button_back=(ImageView)findViewById(R.id.button_back);
        paused_img = (ImageView) findViewById(R.id.paused_img);
        TextDrawable.builder().buildRound("", icon_color);
        header_layout= (Toolbar) findViewById(R.id.header_layout);

        next_arw.setVisibility(View.VISIBLE);
        ivSubmitQNA.setVisibility(View.GONE);
        // Because swiping is off, pages change only through the next arrow's setCurrentItem.
        viewPager.setPagingEnabled(false);

        // Stops the seconds loop, sends progress if none has been sent yet, and leaves the choice
        // of how to end to the end-test dialog, which receives the countdown.
        button_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Singleton.getInstance().is_practice = false;
                // isFirstTime turns true inside SyncVideoTime, so the back, submit and end paths
                // together send progress at most once.
                if (!isFirstTime) {
                    SyncVideoTime();
                }
                if (handlerWatch != null) {
                    handlerWatch.removeCallbacksAndMessages(null);
                }
                Dialog_Class dc = new Dialog_Class();
                dc.dialog_QNAEndTest(Service_QNA.this, feedback_status, (MyCountDownTimer) countDownTimer, 1, serviceName);
            }
        });

        // isSubmitClick blocks repeat taps while a submit is running; the seek callbacks clear it
        // again on failure.
        ivSubmitQNA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isSubmitClick) {
                    isSubmitClick = true;
                    Singleton.getInstance().is_practice = false;
                    // Either branch leaves the current updatedTime as the last question's entry.
                    if (timer_taken_per_qstn.containsKey(question_nu)) {
                        Integer.valueOf(timer_taken_per_qstn.get(question_nu));
                        timer_taken_per_qstn.put(question_nu, "" + updatedTime);
                    } else {
                        timer_taken_per_qstn.put(question_nu, "" + updatedTime);
                    }
                    // Records the last question's counted seconds before progress is sent, so
                    // perQuesTimeList includes it.
                    QAModel qaModel = new QAModel(String.valueOf(question_nu), String.valueOf(seconds));
                    perQuesTimeList.add(qaModel);
                    LogEm.d("data_size1", String.valueOf(perQuesTimeList.size()));
                    seconds = 0;
                    startRun = false;
                    if (!isFirstTime) {
                        SyncVideoTime();
                    }
                    LogEm.d("EM", "Service QNA submit");
                    // countDownTimer is set to null after cancel, so this block, and its analytics
                    // event, run only for the first submit that finds a timer.
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                        countDownTimer = null;
                        customHandler.removeCallbacks(updateTimerThread);
                        //FIREBASE EVENT
                        UtilCommon.logFireBaseEvents(Service_QNA.this, pref, "practice_finish_ques_ans", subScriptSubjects, smaTitle, worksheetServiceId);
                    }

                    // Every branch below comes down to the same choice: in LEARNING_MODE 1 it
                    // posts seek data and lets the callback close the screen; otherwise it shows a
                    // toast and finishes at once.
                    if (Device_info.isTablet(Service_QNA.this)) {
                        if (PPUConstants.LEARNING_MODE == 1) {
                            Seek_PostData(serviceId, container_id, content_id);
                        } else {
                            Toast.makeText(Service_QNA.this, Constants.submittedSuccessfully, Toast.LENGTH_LONG).show();
                            finish();
                        }

                    } else {
                        if (fromScreen == 1) {
                            if (PPUConstants.LEARNING_MODE == 1) {
                                Seek_PostData(serviceId, container_id, content_id);
                            } else {
                                Toast.makeText(Service_QNA.this, Constants.submittedSuccessfully, Toast.LENGTH_LONG).show();
                                finish();
                            }
                        } else {
                            if (PPUConstants.LEARNING_MODE == 1) {
                                Seek_PostData(serviceId, container_id, content_id);
                            } else {
                                Toast.makeText(Service_QNA.this, Constants.submittedSuccessfully, Toast.LENGTH_LONG).show();
                                finish();
                            }
                        }
                    }

                }
            }
        });

        // Pausing saves the current question's time, stops the countdown and the question clock,
        // shows the play icon and opens the pause dialog. The seconds loop is left running.
        paused_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (timer_taken_per_qstn.containsKey(question_nu)) {
                        Integer.valueOf(timer_taken_per_qstn.get(question_nu));
                        timer_taken_per_qstn.put(question_nu, "" + updatedTime);
                    } else {
                        timer_taken_per_qstn.put(question_nu, "" + updatedTime);
                    }
                    // If countDownTimer is null, the exception is caught and printed, and the icon
                    // change and dialog below still happen.
                    countDownTimer.cancel();
                    customHandler.removeCallbacks(updateTimerThread);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (Device_info.isTablet(Service_QNA.this)) {
                    paused_img.setImageResource(R.drawable.play_white_btn_7_inch);
                } else {
                    paused_img.setImageResource(R.mipmap.play_white_btn);
                }
                System.out.println("TIME REMAINING dialog  " + timer.getText() + startTime / 1000);
                dialog_Practice_Paused_Test(Service_QNA.this, icon_color);


            }
        });

        // The seconds loop starts here, while the activity is being built, but seconds only grows
        // after a page's script has set startRun.
        Timer();

    }



    /**
     * Posts one seek record for this content. The activity closes only when a response with a
     * body arrives; otherwise the screen stays open and isSubmitClick is cleared so submit can be
     * tapped again.
     */
    private void Seek_PostData(final String serviceId, String containter_id, String animationId) {
        List<SeekDetail> detailsList = new ArrayList<>();
        String apiKey = "YOUR_API_KEY";
        // The checksum is the MD5 of the action name, the API key and the salt, joined by colons.
        String checkSum = WebUtils.getMD5EncryptedString("submit_seek_details" + ":" + apiKey + ":" + PPUConstants.SALT);
        SeekDetail detail = new SeekDetail();
        // A null or empty animation id is sent as "0".
        detail.setAnimationId(animationId== null || animationId.equalsIgnoreCase("")?"0":animationId);
        // The seek time and total time are both sent as the fixed value 10.
        detail.setSeekTime(String.valueOf(10));
        detail.setTotal_time(String.valueOf(10));
        detail.setContainer_id(String.valueOf(containter_id));
        // serviceId must be numeric text; otherwise Integer.valueOf throws before any request is
        // made.
        detail.setServiceId(Integer.valueOf(serviceId));

        detailsList.add(detail);
        In_Seek inSeek = new In_Seek("submit_seek_details", pref.getString(PPUConstants.USERID, ""), apiKey, checkSum, detailsList);
        pref.getString(PPUConstants.SESSION_ID, "");

        GlobalAppClass.apiManager.seekData(inSeek, new Callback<Seek_PostResponse>() {
            @Override
            public void onResponse(Call<Seek_PostResponse> call, Response<Seek_PostResponse> response) {
                if (response != null && response.body() != null) {
                    int status = response.body().getStatus();
                    // Status 1 is only logged. Status 0 with session_out 0 opens a session
                    // fragment that cannot be cancelled, and only once per process because of
                    // SESSION_POP_UP_SHOWN.
                    if (status == 1) {
                        LogEm.e("seek_post_data", "seek request:::::" + response.raw().request());
                    } else if (status == 0) {
                        if (response.body().getSession_out() != null && response.body().getSession_out() == 0) {
                            if (PPUConstants.SESSION_ENABLED && !PPUConstants.SESSION_POP_UP_SHOWN) {
                                PPUConstants.SESSION_POP_UP_SHOWN = true;
                                SessionFragment sessionFragment = new SessionFragment();
                                sessionFragment.setCancelable(false);
                                sessionFragment.show(getSupportFragmentManager(), sessionFragment.getTag());
                            }
                        }
                    }
                    if (PPUConstants.LEARNING_MODE == 1) {
                        // Tells listeners for the quick-test action that a submission was posted.
                        broadcastFire("quicktest.broadcast");
                    }
                    isSubmitClick = false;
                    Toast.makeText(Service_QNA.this, Constants.submittedSuccessfully, Toast.LENGTH_LONG).show();
                    finish();
                } else {
                    isSubmitClick = false;
                    Toast.makeText(Service_QNA.this, Constants.Something_went_wrong_message, Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<Seek_PostResponse>call, Throwable t) {
                isSubmitClick = false;
                Toast.makeText(Service_QNA.this, Constants.Something_went_wrong_message, Toast.LENGTH_LONG).show();
            }
        });

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_toolbar, menu);
        return true;
    }

    /**
     * The error-report item opens ErrorRectifaction with the ids stored in preferences and the
     * content_id from the launch bundle.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if(id == R.id.action_error) {
            PreventScreenCapture preventScreenCapture=new PreventScreenCapture(getWindow().getDecorView().getRootView());
            Intent intent = new Intent(Service_QNA.this, ErrorRectifaction.class);


            intent.putExtra("board_id", pref.getString(PPUConstants.USER_BOARD_ID, ""));
            intent.putExtra("class_id", pref.getString(PPUConstants.USER_CLASS_ID, ""));
            intent.putExtra("subject_id", pref.getString(PPUConstants.USER_SUBJECT_ID, ""));
            intent.putExtra("sub_subject_id", "");
            intent.putExtra("chapter_id", pref.getString(PPUConstants.USER_CHAPTER_ID, ""));
            intent.putExtra("topic_id", pref.getString(PPUConstants.USER_TOPIC_ID, ""));
            intent.putExtra("service_cat", "Parctice Paper");
            intent.putExtra("service_type", "Q&amp;A");
            intent.putExtra("content_id", bund.getString("content_id"));

            Service_QNA.this.startActivity(intent);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


    /**
     * Shows the navigation bar with one tab per question and records the count in questionSize.
     * needToReload clears the old items first. An empty or null list changes nothing.
     */
    private void setup(boolean needToReload){
        if (list_data != null && list_data.size() > 0) {
            bar=(NavigationBar) findViewById(R.id.navBar);
            bar.setVisibility(View.VISIBLE);
            bar.setIndicatorColor(getResources().getColor(R.color.report_blue_light));
            if(needToReload)
                bar.resetItems();
            bar.setTabCount(list_data.size());
            bar.animateView(3000);
            questionSize = String.valueOf(list_data.size());
        }
    }

    /**
     * Same steps as the toolbar back button, but it opens the dialog_QNAEndTestnew_name variant of
     * the end-test dialog.
     */
    @Override
    public void onBackPressed() {
        Singleton.getInstance().is_practice = false;
        if (!isFirstTime) {
            SyncVideoTime();
        }
        if (handlerWatch != null) {
            handlerWatch.removeCallbacksAndMessages(null);
        }
        Dialog_Class dc = new Dialog_Class();
        dc.dialog_QNAEndTestnew_name(Service_QNA.this, feedback_status, (MyCountDownTimer) countDownTimer, 1, serviceName);
    }

    /**
     * Turns analytics collection on, sets the user id, and logs the start event on every resume.
     * subscriptionSubjects, worksheetServiceId1 and sma_title are never assigned in this class, so
     * they are passed as null.
     */
    @Override public void onResume() {
        super.onResume();
        Bundle params = new Bundle();

        params.putString("item_name", "Service_QNA");
        GlobalAppClass.getFirebaseAnalytics().setAnalyticsCollectionEnabled(true);
        GlobalAppClass.getFirebaseAnalytics().setUserId(pref.getString(PPUConstants.USERID, ""));
        // FIREBASE EVENT
        GlobalAppClass.getFirebaseAnalytics().logEvent("select_content", params);
        UtilCommon.logFireBaseEvents(this, pref, "practice_start_ques_ans",
                subscriptionSubjects, worksheetServiceId1, sma_title);
    }

    /**
     * Added to every page's WebView under the name AndroidMsg. getvalue ignores its argument; any
     * call from the page script counts as the question being ready to move past.
     */
    public class WebAppInterface {
        RelativeLayout is_finish_layy;
        ScrollView scroll_btm;
        public WebAppInterface(Context mContext, RelativeLayout is_finish_layy, ScrollView scroll_btm) {
            this.is_finish_layy=is_finish_layy;
            this.scroll_btm=scroll_btm;

        }
        /**
         * WebView calls bridge methods on its own thread, not the UI thread, which is why
         * GetNextEnable moves its work onto the UI thread.
         */
        @JavascriptInterface
        public void getvalue(String value) {
            GetNextEnable(is_finish_layy,scroll_btm);
        }
    }

    /**
     * Only the first call for a question has any effect. It turns the arrow orange, starts
     * counting seconds from 0, scrolls the page to its bottom, and on the last question shows
     * submit in place of the arrow.
     */
    public void GetNextEnable(final RelativeLayout is_finish_layy, final ScrollView scroll_btm){

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(!isNext_Arrow_Click){
                    isNext_Arrow_Click = true;
                    next_arw.setBackgroundResource(R.drawable.orange_right_circle_gradient);

                    startRun = true;
                    seconds = 0;
                    // Posting waits until the ScrollView has been laid out, so the scroll reaches
                    // the real bottom.
                    scroll_btm.post(new Runnable() {
                        @Override
                        public void run() {
                            scroll_btm.fullScroll(View.FOCUS_DOWN);
                        }
                    });

                    // Example: with 5 questions, the bridge firing on question 5 hides the arrow
                    // and shows submit.
                    if (question_nu == list_data.size()) {
                        next_arw.setVisibility(View.GONE);
                        ivSubmitQNA.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }


    /**
     * isFirstTime turns true once SyncVideoTime has started a send; the back, submit and end paths
     * check it so that progress goes out only once.
     */
    private boolean isFirst = true, isFirstTime = false;
    private String overallTime = "";

    /**
     * Builds the screen, starts the fetch only when there is a network connection, and wires the
     * next arrow that steps through the questions.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogEm.d("EM", "Service_QNA called ");
        Util.setOrientation(this);
        PreventScreenCapture preventScreenCapture=new PreventScreenCapture(this);
        Singleton.getInstance().loading_color_= Singleton.getInstance().theme_color;
        setContentView(R.layout.pager_qna);
        IntView();
        if (!Device_info.isTablet(Service_QNA.this)) {
            setStatusBarGradientColor();
        } else {
            Util.setStatusBar(Service_QNA.this);
        }
        // Five seconds after creation the navigation bar is moved to the current question.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                bar.setCurrentPosition(question_nu - 1);
            }
        }, 5000);

        if (Check_Connection.checkingMyNetworkConncetion(_context))
        {
            new FetchDataToServer().execute();
        }
        else
        {
            // With no connection, only the message text changes; no fetch is started.
            txt_msg.setText(Constants.no_internet_connected);
        }

        next_arw.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The next arrow acts only after the bridge has fired for the current question;
                // before that, a tap just refreshes the bar and the counters.
                if(question_nu <=list_data.size()){
                    if(isNext_Arrow_Click){

                        if (timer_taken_per_qstn.containsKey(question_nu)) {
                            // The previous value is read only for the log line below; the entry is
                            // overwritten with the current updatedTime.
                            int previous_time = Integer.valueOf(timer_taken_per_qstn.get(question_nu));
                            timer_taken_per_qstn.put(question_nu, "" + updatedTime);
                            LogEm.println("previous_time " + "nxt " + previous_time + " updatedTime " + updatedTime);
                        } else {
                            timer_taken_per_qstn.put(question_nu, "" + updatedTime);
                            LogEm.println("previous_time " + "qq nxt " + updatedTime);
                        }
                        LogEm.println("previous_time " + "qq nxt " + "qq " + updatedTime + "   " + question_nu);
                        LogEm.println("previous_time " + "next " + timer_taken_per_qstn);

                        LogEm.e("q&a_time", String.valueOf(updatedTime));
                        LogEm.e("q&a_time_q", String.valueOf(question_nu));
                        LogEm.e("startTime_que", String.valueOf(startTime_que));
                        LogEm.e("timeSwapBuff", String.valueOf(timeSwapBuff));
                        LogEm.e("updatedTime", String.valueOf(updatedTime));

                        // Stores the seconds counted on the question being left, then resets the
                        // count and clears startRun until the next page reports.
                        QAModel qaModel = new QAModel(String.valueOf(question_nu), String.valueOf(seconds));
                        perQuesTimeList.add(qaModel);
                        LogEm.d("data_size", String.valueOf(perQuesTimeList.size()));
                        seconds = 0;
                        startRun = false;
                        isNext_Arrow_Click = false;
                        next_arw.setBackgroundResource(R.drawable.grey_right_circle_gradient);
                        // A new adapter is set on each advance, so the pages are rebuilt.
                        // setCurrentItem uses the old question_nu, which is the next page's
                        // 0-based index. Example: leaving question 1 (index 0) shows index 1, then
                        // question_nu becomes 2.
                        adapter = new Adapter_Practice_Pager(_context, list_data, icon_color);
                        viewPager.setAdapter(adapter);
                        viewPager.setCurrentItem(question_nu);
                        question_nu++;
                        // Both branches do the same thing. If a time is stored for the new number,
                        // the clock resumes from it: stored "4000" at uptime 100000 gives
                        // startTime_que 96000, which shows 00:04 at once. Otherwise it starts from
                        // zero. Because the map is static, an entry can be left over from an
                        // earlier run of this screen.
                        if (question_nu > timer_taken_per_qstn.size()) {
                            if (timer_taken_per_qstn.containsKey(question_nu)) {
                                long previous_time = SystemClock.uptimeMillis()
                                        - Integer.parseInt(timer_taken_per_qstn.get(question_nu));
                                startTime_que = previous_time;
                                customHandler.postDelayed(updateTimerThread, 0);
                            } else {
                                startTime_que = SystemClock.uptimeMillis();
                                customHandler.postDelayed(updateTimerThread, 0);
                            }
                        } else {
                            if (timer_taken_per_qstn.containsKey(question_nu)) {
                                startTime_que = SystemClock.uptimeMillis()
                                        - Integer.parseInt(timer_taken_per_qstn.get(question_nu));
                                customHandler.postDelayed(updateTimerThread, 0);
                            } else {
                                startTime_que = SystemClock.uptimeMillis();
                                customHandler.postDelayed(updateTimerThread, 0);
                            }
                        }
                    }
                    // The bar and the "n of total" counters are refreshed whether or not the
                    // question changed.
                    bar.setCurrentPosition(question_nu - 1);
                    textshowtimeduration.setText("" + question_nu);
                    tvTotalQuestions.setText(""+list_data.size());
                }
            }
        });
    }


    /**
     * Stops the question clock, the seconds loop and the countdown, so that none of them keeps
     * posting to a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        Singleton.getInstance().is_practice = false;
        customHandler.removeCallbacks(updateTimerThread);
        if (handlerWatch != null) {
            handlerWatch.removeCallbacksAndMessages(null);
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Every time the screen stops, including when it finishes, a notification reminding the user
     * to resume learning is scheduled.
     */
    @Override
    protected void onStop() {
        super.onStop();
        ScheduleNotification scheduleNotification = new ScheduleNotification();
        scheduleNotification.notifyToResumeLearning(this);
    }

    /**
     * Builds one page per question. Each page is a WebView loaded with HTML from
     * ConvertHtml.qandaHtmlData and linked back to this activity through the AndroidMsg bridge.
     */
    public class Adapter_Practice_Pager extends PagerAdapter {
        LayoutInflater mLayoutInflater;
        Context mContext;
        ArrayList<Model_QNA> list_question;
        int icon_color;
        /**
         * Holds the position of the page built most recently; instantiateItem overwrites it on
         * each call.
         */
        int pos;

        public Adapter_Practice_Pager(Context context, ArrayList<Model_QNA> list, int icon_color) {
            mContext = context;
            mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            list_question = list;
            this.icon_color = icon_color;
        }

        @Override
        public int getCount() {
            // A null or empty list gives 0 pages.
            return (list_question != null && list_question.size() > 0) ? list_question.size() : 0;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int p) {
            pos = p;
            View itemView = mLayoutInflater.inflate(R.layout.inflater_qna_layout, container, false);
            // Number shown inside the page HTML, counted from 1.
            int question_no = pos + 1;
            final RelativeLayout is_finish_layy = (RelativeLayout) itemView
                    .findViewById(R.id.rlFinishLayout);
            final ScrollView scroll_btm = (ScrollView) itemView.findViewById(R.id.scroll_btm);
            WebView web_view = (WebView) itemView.findViewById(R.id.webView);
            web_view.setWebChromeClient(new WebChromeClient());
            // JavaScript has to be on, because the page script's call to AndroidMsg.getvalue is
            // what enables the next arrow.
            web_view.getSettings().setJavaScriptEnabled(true);
            web_view.requestFocus();
            web_view.setClickable(true);
            web_view.setFocusableInTouchMode(true);
            web_view.setFocusable(true);
            web_view.setScrollbarFadingEnabled(true);
            web_view.setVerticalScrollBarEnabled(false);
            web_view.setHorizontalScrollBarEnabled(false);
            web_view.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
            web_view.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
            // Each page gets its own bridge, holding that page's finish layout and scroll view, so
            // the scroll in GetNextEnable moves the right page.
            web_view.addJavascriptInterface(new WebAppInterface(mContext,is_finish_layy,scroll_btm), "AndroidMsg");
            web_view.setBackgroundColor(Service_QNA.this.getResources().getColor(R.color.color_transparent));
            web_view.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
            web_view.setScrollbarFadingEnabled(false);

            int ques_type=0,marks=0;
            String option1="",option2="",option3="",option4="";
            String optionid1="",optionid2="",optionid3="",option_answer_id_4="";
            String answer="";

            // ques_type stays 0 only for "Subjective" (any letter case); every other type becomes
            // 1.
            if(!list_question.get(pos).getQuestiontype().
                    equalsIgnoreCase("Subjective"))
            {
                ques_type=1;
            }

            // Marks stay 0 when missing or empty; non-numeric text makes parseInt throw.
            if(list_question.get(pos).getQuestionmarks()!=null&&!TextUtils.isEmpty(list_question.get(pos).getQuestionmarks())){
                marks=Integer.parseInt(list_question.get(pos).getQuestionmarks());

            }

            //set all option and answer according to array size
            if (list_question.get(pos).getList_question_data().size() == 1) {
                option1 = list_question.get(pos).getList_question_data().get(0).getOptiontext();
                optionid1 = list_question.get(pos).getList_question_data().get(0).getOptionid();
                answer = list_question.get(pos).getAnswer();
            } else if (list_question.get(pos).getList_question_data().size() == 2) {
                option1 = list_question.get(pos).getList_question_data().get(0).getOptiontext();
                option2 = list_question.get(pos).getList_question_data().get(1).getOptiontext();
                optionid1 = list_question.get(pos).getList_question_data().get(0).getOptionid();
                optionid2 = list_question.get(pos).getList_question_data().get(1).getOptionid();
                answer = list_question.get(pos).getAnswer();
            } else if (list_question.get(pos).getList_question_data().size() == 3) {
                option1 = list_question.get(pos).getList_question_data().get(0).getOptiontext();
                option2 = list_question.get(pos).getList_question_data().get(1).getOptiontext();
                option3 = list_question.get(pos).getList_question_data().get(2).getOptiontext();
                optionid1 = list_question.get(pos).getList_question_data().get(0).getOptionid();
                optionid2 = list_question.get(pos).getList_question_data().get(1).getOptionid();
                optionid3 = list_question.get(pos).getList_question_data().get(2).getOptionid();
                answer = list_question.get(pos).getAnswer();
            } else if (list_question.get(pos).getList_question_data().size() == 4) {
                option1 = list_question.get(pos).getList_question_data().get(0).getOptiontext();
                option2 = list_question.get(pos).getList_question_data().get(1).getOptiontext();
                option3 = list_question.get(pos).getList_question_data().get(2).getOptiontext();
                option4 = list_question.get(pos).getList_question_data().get(3).getOptiontext();
                optionid1 = list_question.get(pos).getList_question_data().get(0).getOptionid();
                optionid2 = list_question.get(pos).getList_question_data().get(1).getOptionid();
                optionid3 = list_question.get(pos).getList_question_data().get(2).getOptionid();
                option_answer_id_4 = list_question.get(pos).getList_question_data().get(3).getOptionid();
                answer = list_question.get(pos).getExplanatation();
            } else if (list_question.get(pos).getList_question_data().size() > 4) {
                option1 = list_question.get(pos).getList_question_data().get(0).getOptiontext();
                option2 = list_question.get(pos).getList_question_data().get(1).getOptiontext();
                option3 = list_question.get(pos).getList_question_data().get(2).getOptiontext();
                option4 = list_question.get(pos).getList_question_data().get(3).getOptiontext();
                optionid1 = list_question.get(pos).getList_question_data().get(0).getOptionid();
                optionid2 = list_question.get(pos).getList_question_data().get(1).getOptionid();
                optionid3 = list_question.get(pos).getList_question_data().get(2).getOptionid();
                option_answer_id_4 = list_question.get(pos).getList_question_data().get(3).getOptionid();
                answer = list_question.get(pos).getExplanatation();
            }
            // The content domain prefix is the base URL, so relative resources in the HTML resolve
            // against it. The last argument is an empty history URL.
            web_view.loadDataWithBaseURL(PPUConstants.setContentDomainPrefix(mContext),
                            ConvertHtml.qandaHtmlData(ques_type, question_no, marks,
                                    list_question.get(pos).getQuestion(), option1, option2, option3,
                                    option4, optionid1, optionid2, optionid3, option_answer_id_4,
                                    list_question.get(pos).getAnswerid()
                                    , answer),
                    "text/html",
                    "UTF-8",
                    "");


            LogEm.println("hash" + String.valueOf(hash_user_naswer));
            LogEm.println("hash" + String.valueOf(question_no));

            // The inflated view itself is returned as the page key, which is what isViewFromObject
            // compares.
            container.addView(itemView);
            return itemView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The root of inflater_qna_layout must be a RelativeLayout, or this cast throws.
            container.removeView((RelativeLayout) object);
        }

        /**
         * On any view it is attached to, each change stores the whole current text under the
         * current question_nu, replacing the earlier value.
         */
        final TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                hash_user_naswer.put(""+question_nu, s.toString());
                System.out.println("hash"+String.valueOf(hash_user_naswer));
            }

            @Override
            public void afterTextChanged(Editable s) {
            }

        };
    }


    /**
     * onPreExecute hides the next arrow and shows a progress dialog. doInBackground builds the
     * signed URL and parses the response. onPostExecute sets up the pager and the countdown when
     * at least one question arrived.
     */
    public class FetchDataToServer extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... arg0) {
            try {
                LogEm.println("doInBackground");
                // The list is reset first, so a thrown exception leaves it empty and onPostExecute
                // takes the error path. AsyncTask runs onPostExecute after doInBackground returns,
                // so the list is complete when it is read there.
                list_data = new ArrayList<Model_QNA>();
                // The checksum source is board, class, subject and chapter, then two empty fields,
                // then the API key and the salt, all joined with colons; its MD5 is sent as
                // checksum.
                String checkSum = pref.getString(PPUConstants.USER_BOARD_ID, "") + ":"
                        + pref.getString(PPUConstants.USER_CLASS_ID, "") + ":"
                        + subjectId + ":"
                        + chapterId + ":" +
                        ":" +
                        "" +
                        ":" + "YOUR_API_KEY" +
                        ":" + PPUConstants.SALT;

                String checksum = WebUtils
                        .getMD5EncryptedString(checkSum);
                // The request asks for the questionanswer endpoint with start and offset left
                // empty and is_new_app set to 1.
                String URL = PPUConstants.Fetch_domainname(_context)
                        + "questionanswer?"
                        + "board_id="
                        + pref.getString(PPUConstants.USER_BOARD_ID, "")
                        + "&class_id="
                        + pref.getString(PPUConstants.USER_CLASS_ID, "")
                        + "&subject_id="
                        + subjectId
                        + "&chapter_id="
                        + chapterId
                        + "&service_id=" + serviceId
                        + "&is_new_app=1"
                        + "&start=&offset="
                        + "&apikey=" + "YOUR_API_KEY"
                        + "&checksum=" + checksum;

                list_data = new Model_QNA().getQNA_ServiceData(URL,Service_QNA.this);
            } catch (Exception e) {
                e.printStackTrace();
                System.out.println("doInBackground");
            }
            // The result string is unused; the outcome reaches onPostExecute only through
            // list_data.
            return null;
        }

        @Override
        protected void onPreExecute() {
            LogEm.println("onPreExecute");
            next_arw.setVisibility(View.GONE);
            super.onPreExecute();
            dialog=Util.CustomIndoProgress(Service_QNA.this);
        }

        @Override
        protected void onPostExecute(String result) {
            Util.hideProgressDialog(dialog);
            // A null or empty list only shows the error text; the arrow stays hidden and no timer
            // is created.
            if (list_data != null && list_data.size() > 0) {
                lay_progress.setVisibility(View.GONE);
                next_arw.setVisibility(View.VISIBLE);
                paused_img.setVisibility(View.GONE);
                Singleton.getInstance().is_practice = true;
                setup(true);
                // 90 minutes × 60000 gives 5,400,000 ms as the countdown length.
                startTime = Long.parseLong("90") * 60000;
                // The countdown is only built here; onTimerStart starts it later.
                countDownTimer = new MyCountDownTimer(startTime, interval);
                rlTimerLayout.setVisibility(View.VISIBLE);
                Dialog_Class dc2 = new Dialog_Class();
                dc2.showQNAInstructionsDialog(_context, list_data.size() + "", pref.getString(PPUConstants.USERID, ""), "Service_QNA", serviceName);
                Singleton.getInstance().is_practice = true;
                // The first adapter shows page 0, which matches question_nu 1.
                adapter = new Adapter_Practice_Pager(_context, list_data, icon_color);
                viewPager.setAdapter(adapter);
                textshowtimeduration.setText("" + question_nu);
                tvTotalQuestions.setText("" + list_data.size());
            } else {
                txt_msg.setText(Constants.Something_went_wrong_message);
            }
            super.onPostExecute(result);
        }

    }


    int fromScreen = 0;

    /**
     * Posts a loop that runs about once per second. It logs seconds as h:mm:ss (3725 gives
     * 1:02:05) and adds one only while startRun is true. The loop reposts itself until
     * handlerWatch's callbacks are removed.
     */
    private void Timer() {
        handlerWatch = new Handler();
        handlerWatch.post(new Runnable() {
            @Override
            public void run() {
                int hours = seconds / 3600;
                int minutes = (seconds % 3600) / 60;
                int secs = seconds % 60;

                Log.e("timer_time", String.format("%d:%02d:%02d", hours, minutes, secs));
                if (startRun) {
                    seconds++;
                }
                // Each pass schedules the next one, so removeCallbacksAndMessages on handlerWatch
                // is the only way to stop it.
                handlerWatch.postDelayed(this, 1000);
            }
        });
    }

    /**
     * On API 21 and up, draws the window's gradient background behind a transparent status bar.
     * onCreate calls it on phones only.
     */
    private void setStatusBarGradientColor() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = Service_QNA.this.getWindow();
            Drawable background = Service_QNA.this.getResources().getDrawable(R.drawable.qna_rectangle_gradient_bg);
            if (window != null) {
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Service_QNA.this.getResources().getColor(R.color.transparent));
                if (background != null) {
                    window.setBackgroundDrawable(background);
                }
            }
        }
    }

    /**
     * Stops the seconds loop first. Then, if a user id is stored, it sends a progress report with
     * the total test seconds and the per-question list. Without a user id nothing is sent and
     * isFirstTime stays false.
     */
    private void SyncVideoTime() {
        if (handlerWatch != null) {
            handlerWatch.removeCallbacksAndMessages(null);
        }
        if (pref.getString(PPUConstants.USERID, "") != null & !pref.getString(PPUConstants.USERID, "").equalsIgnoreCase("")) {
            try {
                // time_of_test grows by one per countdown tick, so this is the total in seconds.
                long videotime = Long.parseLong(String.valueOf(LoadAssessment.time_of_test));
                LogEm.println("" + videotime);
                if (content_id == null || content_id.equalsIgnoreCase("")) {
                    // An empty or null content_id is replaced by "0" before sending, and the field
                    // keeps that value afterwards.
                    content_id = "0";
                }
                LogEm.d("perQuesTimeList_size", String.valueOf(perQuesTimeList.size()));
                LogEm.d("perQuesTimeList_size1", String.valueOf(LoadAssessment.time_of_test));
                // Set before the send, so even if the send throws, later guarded calls skip it.
                isFirstTime = true;
                JsonParser j = new JsonParser(Service_QNA.this);
                j.send_progressReport("", Service_QNA.this,
                        pref.getString(PPUConstants.USERID, ""),
                        pref.getString(PPUConstants.USER_BOARD_ID, ""),
                        pref.getString(PPUConstants.USER_CHAPTER_ID, ""),
                        Singleton.getInstance().service_id, videotime, content_id,
                        pref.getString(PPUConstants.USER_CLASS_ID, ""), "Q&A", lessonSpentTimeList,
                        mindMapTimeSpentList, "", chunkList, perQuesTimeList);

            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Shows the pause dialog. Resume rebuilds the countdown from the time left and restarts the
     * question clock; end closes the activity and sends progress if none has been sent.
     */
    public void dialog_Practice_Paused_Test(final Context mContext, int icon_color) {
        try {
            final Dialog dialog = new Dialog(mContext);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            dialog.setContentView(R.layout.dialog_qna_paused);
            dialog.setCanceledOnTouchOutside(false);
            final TextView txt_details_title = (TextView) dialog
                    .findViewById(R.id.txtcreate);
            final TextView txt_cancel = (TextView) dialog
                    .findViewById(R.id.txt_end_practice);
            final TextView btn_cancel = (TextView) dialog
                    .findViewById(R.id.tvResume);
            final ImageView circle_img = (ImageView) dialog.findViewById(R.id.circle_img);

            GenericFontManager.setFontFamily(mContext, txt_details_title, 1);

            GenericFontManager.setFontFamily(mContext, txt_cancel, 1);

            GenericFontManager.setFontFamily(mContext, btn_cancel, 1);

            btn_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // CountDownTimer.start always runs from the length given to its constructor,
                    // so a new timer is built from timeRemaining to continue where the pause left
                    // off.
                    paused_img.setImageResource(R.drawable.pause_icon);
                    countDownTimer = new Service_QNA.MyCountDownTimer(timeRemaining, interval);
                    // Resumes the question clock from the time saved at pause. Example: saved
                    // "12000" at uptime 50000 gives startTime_que 38000, which shows 00:12.
                    if (timer_taken_per_qstn.containsKey(question_nu)) {
                        long previous_time = SystemClock.uptimeMillis()
                                - Integer.parseInt(timer_taken_per_qstn.get(question_nu));
                        startTime_que = previous_time;
                        customHandler.postDelayed(updateTimerThread, 0);
                    } else {
                        startTime_que = SystemClock.uptimeMillis();
                        customHandler.postDelayed(updateTimerThread, 0);
                    }
                    Handler handler = new Handler();
                    // The countdown restarts 300 ms after the question clock.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            countDownTimer.start();
                        }
                    }, 300);
                    dialog.cancel();
                }
            });

            txt_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The activity is finished before the sync, and the sync still runs because it
                    // only uses fields of this instance.
                    Singleton.getInstance().is_practice = false;
                    ((Activity) mContext).finish();
                    ((Activity) mContext).overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                    if (!isFirstTime) {
                        SyncVideoTime();
                    }
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
            });

            // Returns true for every key, so back and all other keys are consumed and cannot close
            // the dialog.
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

                @Override
                public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        dialog.setCancelable(false);
                    }
                    return true;
                }
            });
            if (!dialog.isShowing()) {
                dialog.show();
            }

        } catch (Exception e) {
            LogEm.e("EM", e.getMessage());
        }
    }

    /**
     * Recomputes the current question's elapsed time and shows it as mm:ss. Example: updatedTime
     * 83450 gives 83 seconds, shown as "01:23".
     */
    private Runnable updateTimerThread = new Runnable() {
        public void run() {
            timeInMilliseconds = SystemClock.uptimeMillis() - startTime_que;
            updatedTime = timeSwapBuff + timeInMilliseconds;
            int secs = (int) (updatedTime / 1000);
            int mins = secs / 60;
            secs = secs % 60;
            int milliseconds = (int) (updatedTime % 1000);
            try {
                tvTimerPerQuestion.setText("" + String.format("%02d", mins) + ":"
                        + String.format("%02d", secs));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Reposts with no delay, so it runs again on every pass of the main message loop until
            // it is removed.
            customHandler.postDelayed(this, 0);
        }

    };

    /**
     * Sends a broadcast carrying only the action and no extras; Seek_PostData uses it after a
     * response arrives.
     */
    public void broadcastFire(String actionStr) {
        Intent mIntent = new Intent();
        mIntent.setAction(actionStr);
        sendBroadcast(mIntent);
    }

}
