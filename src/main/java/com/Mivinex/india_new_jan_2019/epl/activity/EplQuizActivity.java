package com.Mivinex.india_new_jan_2019.epl.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.iwgang.countdownview.CountdownView;

import com.Mivinex.Sysavan.Assesment.Current_Question_Click;
import com.Mivinex.Sysavan.Assesment.Final_Question;
import com.Mivinex.Sysavan.Assesment.OptionData;
import com.Mivinex.Sysavan.Assesment.Questiondata;
import com.Mivinex.Sysavan.Assesment.RightAnswer;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.ConvertHtml;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.Mivinex.Sysavan.Utility.PreventScreenCapture;
import com.Mivinex.Sysavan.Utility.UtilCommon;
import com.Mivinex.Sysavan.doubtsession.Interface.SuccessResponseDialog;
import com.Mivinex.india_new_jan_2019.epl.tasks.SubmitEplQueTask;
import com.Mivinex.india_new_jan_2019.epl.tasks.ViewEplQueTask;
import com.Mivinex.india_new_jan_2019.india_dashboard.global.Global_Date;
import com.Mivinex.india_new_jan_2019.png_quiz.Adapter.MoveIndicatorPNG;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;
import com.tooltip.Tooltip;

import dmax.dialog.SpotsDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EplQuizActivity extends AppCompatActivity implements Current_Question_Click, SuccessResponseDialog {

    private TextView remainig_time;
    TextView tvSubmit;
    private TextView tv_new_runs, tv_original;
    private WebView txt_question;
    private TextView unit_name_header;
    private TextView header_title;
    private TextView timer_quest_txt;
    private ImageView back_button, back_img_btn;
    public static ArrayList<Final_Question> allQuestions = new ArrayList<Final_Question>();
    TextView tvAttemted, tvActive, tvSkipped, tvTime;
    private CardView detail_card;
    public static Context context;
    private RecyclerView.LayoutManager mLayoutManager;
    private Button btn_reset;
    private TextView left_button, right_button, submit_button;
    TextView subject_name;
    TextView review_btn, end_test;
    private TextView txt_skip;
    private TextView txt_upcoming_test;
    MoveIndicatorPNG moveIndicatorAdapter;
    private RecyclerView recycler_indicator;
    TextView tvTotalTime, remainig_time2;
    private Animation slide_up_new;
    private Animation slide_down;
    private String size;
    private String radio_text_size;
    private CountdownView countdown_reverse;
    GridLayoutManager lManager;
    Tooltip tooltip;
    SharedPreferences pref;
    private List<Boolean> todayQuestionStatus = new ArrayList<>();

    String Request = "";
    int selected_position = 0;
    ArrayList<String> allAnswers = new ArrayList<String>();
    ArrayList<String> alloptions = new ArrayList<String>();
    public static HashMap<Integer, String> final_status = new HashMap<Integer, String>();
    public static HashMap<Integer, String> your_answer = new HashMap<Integer, String>();
    public static HashMap<Integer, String> attpemd_count = new HashMap<Integer, String>();
    public static HashMap<Integer, String> your_answer_id = new HashMap<Integer, String>();

    String auto_ID = "", student_start_test_time = "", answer = "", allowed_time = "", jsonData = "",
            time_remaining = "", paper_name = "", optionVal = "", paper_iddd = "", paper_start_time = "", paper_stop_time = "";
    int backclick = 0, question_no = 1;
    Chronometer chronometer;
    long timeInMilliseconds = 0L, timeSwapBuff = 0L, updatedTime = 0L;
    CountdownView countdownview;
    String config = "";
    private HashMap<Integer, String> answer_status = new HashMap<>();
    private HashMap<Integer, String> timer_taken_per_qstn = new HashMap<Integer, String>();
    private HashMap<Integer, String> right_answer = new HashMap<Integer, String>();
    private HashMap<Integer, String> correct_answer = new HashMap<Integer, String>();
    private HashMap<Integer, String> wrong_answer = new HashMap<Integer, String>();
    private HashMap<Integer, String> dummy_status = new HashMap<Integer, String>();
    private View line999, viewPrevious;

    private Handler customHandler = new Handler();
    private long startTime_que = 0L;
    private boolean isTodayQuestion = false;
    private boolean isAutoSave = false;
    private boolean isFromSkip = false;
    private Runnable updateTimerThread = new Runnable() {

        public void run() {
            timeInMilliseconds = SystemClock.uptimeMillis() - startTime_que;
            updatedTime = timeSwapBuff + timeInMilliseconds;
            int secs = (int) (updatedTime / 1000);
            int mins = secs / 60;
            secs = secs % 60;
            int milliseconds = (int) (updatedTime % 1000);
            try {
                timer_quest_txt.setText(" "
                        + mins + ":"
                        + String.format("%02d", secs));
            } catch (Exception e) {
                e.printStackTrace();
            }
            customHandler.postDelayed(this, 0);
        }

    };
    private TextView published_on;

    private int todayQuestionsScore;
    private String missedQuestions;
    private String upcomingQuizSchedule;
    private String answerRight;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            if (Device_info.isTablet(this)) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    getWindow().setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
                }
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
            setContentView(R.layout.activtiy_epl_quiz);
            new PreventScreenCapture(this);
            EplQuizActivity.context = EplQuizActivity.this;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.Attenance_screen_primary));
                getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.Attenance_screen_primary));
            }
            getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            setStatusBarGradiantColor();
            recycler_indicator = (RecyclerView) findViewById(R.id.recycler_indicator);
            txt_question = (WebView) findViewById(R.id.txt_question);
            txt_upcoming_test = (TextView) findViewById(R.id.txt_max_marks);
            unit_name_header = (TextView) findViewById(R.id.unit_name_header);
            submit_button=findViewById(R.id.submit_button);
            timer_quest_txt = findViewById(R.id.timer_quest_txt);
            txt_question = (WebView) findViewById(R.id.txt_question);
            right_button = (TextView) findViewById(R.id.right_button);
            left_button = (TextView) findViewById(R.id.left_button);
            left_button.setVisibility(View.GONE);

            back_button = (ImageView) findViewById(R.id.back_button);
            btn_reset = findViewById(R.id.btn_reset);
            end_test = (TextView) findViewById(R.id.end_test);
            review_btn = (TextView) findViewById(R.id.review_btn);
            review_btn.setVisibility(View.GONE);
            detail_card = (CardView) findViewById(R.id.detail_card);
            txt_question = (WebView) findViewById(R.id.txt_question);
            subject_name = (TextView) findViewById(R.id.subject_name);
            subject_name.setText(Constants.quiz);
            tvSubmit = findViewById(R.id.tvSubmit);
            remainig_time2 = findViewById(R.id.remainig_time2);
            tv_new_runs = findViewById(R.id.tv_new_runs);
            tv_new_runs.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tooltip = new Tooltip.Builder(tv_new_runs)
                            .setText("Runs for this question have been\u000bdeducted as you are playing late.")
                            .setCornerRadius(context.getResources().getDimension(com.torvirix.R.dimen.dimen_10_dp))
                            .setPadding(context.getResources().getDimension(com.torvirix.R.dimen.dimen_10_dp)).setCancelable(true)
                            .setGravity(Gravity.BOTTOM)
                            .setTypeface(Typeface.SANS_SERIF)
                            .setArrowEnabled(true).setBackgroundColor(context.getResources().getColor(com.android.em.process.R.color.white_color)).setTextColor(context.getResources().getColor(R.color.board_paper))
                            .show();
                }
            });

            tv_original = findViewById(R.id.tv_original);
            txt_skip = findViewById(R.id.txt_skip);
            viewPrevious = findViewById(R.id.viewPrevious);
            published_on = (TextView) findViewById(R.id.published_on);
            header_title = (TextView) findViewById(R.id.header_title);
            tvTotalTime = (TextView) findViewById(R.id.remainig_time);
            tvAttemted = (TextView) findViewById(com.torvirix.R.id.txt_attempted);
            tvActive = (TextView) findViewById(com.torvirix.R.id.txt_active);
            tvSkipped = (TextView) findViewById(R.id.tv_skipped);
            tvTime = (TextView) findViewById(R.id.allowed_time);
            line999 = findViewById(R.id.line999);

            back_img_btn = (ImageView) findViewById(R.id.back_img_btn);
            back_img_btn.setOnClickListener(view -> onBackPressed());
            Bundle bundle = getIntent().getExtras();
            if (bundle!=null && bundle.containsKey("isTodayQuestion")) {
                isTodayQuestion = bundle.getString("isTodayQuestion").equalsIgnoreCase("today");
            }
            countdown_reverse = (CountdownView) findViewById(R.id.countdown_reverse);
            if (isTodayQuestion) {
                recycler_indicator.setVisibility(View.VISIBLE);
                line999.setVisibility(View.GONE);
                viewPrevious.setVisibility(View.GONE);
                tv_original.setVisibility(View.GONE);
                txt_skip.setVisibility(View.GONE);
                tv_original.setVisibility(View.VISIBLE);
                tv_new_runs.setVisibility(View.GONE);
            } else {
                recycler_indicator.setVisibility(View.VISIBLE);
                line999.setVisibility(View.VISIBLE);
                viewPrevious.setVisibility(View.VISIBLE);
                tv_original.setVisibility(View.VISIBLE);
                txt_skip.setVisibility(View.VISIBLE);
                tv_new_runs.setVisibility(View.VISIBLE);
                header_title.setText("EPL Quiz");
            }

            tvTotalTime.setText(Constants.txt_msg_skip);
            tvAttemted.setText(Constants.attempted);
            tvActive.setText(Constants.txt_active);
            if (Constants.SKIPPED.equalsIgnoreCase("SKIPPED")) {
                tvSkipped.setText("Skipped");
            } else {
                tvSkipped.setText(Constants.SKIPPED);
            }
            tvTime.setText(Constants.time_caps);
            btn_reset.setText(Constants.txt_msg_reset);
            review_btn.setText(Constants.review);
            end_test.setText(Constants.end_test);

            txt_question.setWebChromeClient(new WebChromeClient());
            WebSettings webSettings = txt_question.getSettings();
            webSettings.setJavaScriptEnabled(true);
            txt_question.addJavascriptInterface(new WebAppInterface(this), "AndroidMsg");
            txt_question.getSettings().setUseWideViewPort(true);
            txt_question.getSettings().setLoadWithOverviewMode(true);
            webSettings.setBuiltInZoomControls(true);
            webSettings.setSupportZoom(true);
            webSettings.setDisplayZoomControls(false);
            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                txt_question.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            } else {
                txt_question.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            }
            txt_question.requestFocus();
            txt_question.setClickable(true);
            txt_question.setFocusableInTouchMode(true);
            txt_question.setFocusable(true);
            txt_question.setScrollbarFadingEnabled(true);
            txt_question.setVerticalScrollBarEnabled(false); // right
            txt_question.setHorizontalScrollBarEnabled(false); // bottom
            txt_question.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
            txt_question.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
            config = "MathJax.Hub.Config({\n" +
                    "    messageStyle: 'none',\n" +
                    "    \"fast-preview\": {\n" +
                    "      Chunks: {EqnChunk: 10000, EqnChunkFactor: 1, EqnChunkDelay: 0},\n" +
                    "      color: \"inherit!important\",\n" +
                    "      updateTime: 30, updateDelay: 6,\n" +
                    "      disabled: false\n" +
                    "    },\n" +
                    "    \"HTML-CSS\": {\n" +
                    "      linebreaks: { automatic: true, width: \"container\" }\n" +
                    "    },\n" +
                    "    tex2jax: {\n" +
                    "      inlineMath: [ ['$','$'] ],\n" +
                    "      displayMath: [ ['$$','$$'] ],\n" +
                    "      processEscapes: true\n" +
                    "    },\n" +
                    "    TeX: {\n" +
                    "      extensions: [\"file:///android_asset/MathJax/extensions/TeX/mhchem.js\"]\n" +
                    "    }\n" +
                    "});";
            txt_question.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    Log.d("WebView", "onPageFinished " + url);
                    view.loadUrl("javascript:MathJax.Hub.Queue(['Typeset',MathJax.Hub]);");
                }
            });
            if (isTodayQuestion) {
                auto_ID = getIntent().getStringExtra("assign_auto_id");
            }
            student_start_test_time = getIntent().getStringExtra("student_start_test_time");
            allowed_time = getIntent().getStringExtra("allowed_time");
            if (allowed_time != null) {
                if (allowed_time.contains(":")) {
                    remainig_time2.setText("/" + allowed_time);
                } else {
                    remainig_time2.setText("/" + allowed_time + ":00");
                }
            }
            jsonData = PPUConstants.WEEKLY_PAPER;
            PPUConstants.WEEKLY_PAPER = "";
            time_remaining = getIntent().getStringExtra("time_remaining");
            paper_name = getIntent().getStringExtra("paper_name");
            paper_iddd = getIntent().getStringExtra("paper_id");
            paper_start_time = getIntent().getStringExtra("paper_start_time");
            paper_stop_time = getIntent().getStringExtra("paper_stop_time");
            chronometer = (Chronometer) findViewById(butterknife.R.id.chronometer);
            countdownview = (CountdownView) findViewById(R.id.countdownview);
            if (time_remaining != null)
                countdownview.start(Long.parseLong(time_remaining)); // Millisecond
            try {
                countdownview.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                    @Override
                    public void onEnd(CountdownView cv) {
                        customHandler.removeCallbacks(updateTimerThread);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
            answer_status = new HashMap<Integer, String>();
            final_status = new HashMap<Integer, String>();
            correct_answer = new HashMap<Integer, String>();
            wrong_answer = new HashMap<Integer, String>();
            dummy_status = new HashMap<Integer, String>();
            right_answer = new HashMap<Integer, String>();

            your_answer = new HashMap<Integer, String>();
            your_answer_id = new HashMap<Integer, String>();
            timer_taken_per_qstn = new HashMap<Integer, String>();
            attpemd_count = new HashMap<Integer, String>();

            try {
                parseData(new JSONObject(jsonData));
            } catch (JSONException e) {
                e.printStackTrace();
                finish();
                return;
            }
            pref = SharedPrefrences.getPreferences(EplQuizActivity.this);
            countdown_reverse.setOnCountdownEndListener(cv -> {
                isAutoSave = true;
                isFromSkip = false;
                try {
                    if (isTodayQuestion) {
                        submitEplTodayQuestion();
                    } else {
                        submitEplPreviousQuestion();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            });

            txt_skip.setOnClickListener(view -> {
                isAutoSave = false;
                UtilCommon.logFireBaseEvents(EplQuizActivity.this, null, "select_skip_lets_play", "", "", "");
                if (isTodayQuestion) {
                    submitEplTodayQuestion();
                } else {
                    isFromSkip = true;
                    submitEplPreviousQuestion();
                }
            });

            tvSubmit.setOnClickListener(view -> {
                isAutoSave = false;
                isFromSkip=false;
                if (isTodayQuestion) {
                    if (isOptionSelected) {
                        submitEplTodayQuestion();
                    } else {
                        Toast.makeText(EplQuizActivity.this, "Please Select Option", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    submitEplPreviousQuestion();
                }
            });

            tvTotalTime.setOnClickListener(view -> requestNextQuestion());

            back_button.setOnClickListener(view -> onBackPressed());
            setCustomFont();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setStatusBarGradiantColor() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            Drawable background = getResources().getDrawable(R.drawable.leader_board_gradient_drawable);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(android.R.color.transparent));
            window.setBackgroundDrawable(background);
        }
    }

    public class WebAppInterface {

        public WebAppInterface(Context c) {
        }

        @JavascriptInterface
        public void getvalue(final String optionPosition) {

            try {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tvSubmit.setBackground(getResources().getDrawable(R.drawable.round_btn_fill_epl));
                        if (tvTotalTime.getVisibility() == View.VISIBLE) {
                            tvTotalTime.setVisibility(View.GONE);
                        }
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
            }
            isOptionSelected = true;
            try {
                allQuestions.get(selected_position).questiondata.setSelectedOtion(Integer.parseInt(optionPosition));

            } catch (Exception e) {
                allQuestions.get(selected_position).questiondata.setSelectedOtion(-1);
            }
            answer = allQuestions.get(selected_position).arrayListoptionData.get(Integer.parseInt(optionPosition)).getOptionId();
            optionVal = "" + optionPosition;
            question_no = selected_position + 1;

            attpemd_count.put(question_no, "" + question_no);
            final_status.put(question_no, getOption(optionVal));
            System.out.println("ANSWERRRR option pos " + optionPosition + " answerrr idd   " + answer + " selected poss  " + selected_position + " option " + getOption(optionVal));

            your_answer_id.put(question_no, answer);
            for (int i = 0; i < allQuestions.get(selected_position).arrayListoptionData.size(); i++) {
                if (answer.equalsIgnoreCase(allQuestions.get(selected_position).arrayListoptionData.get(i).getOptionId())) {
                    your_answer.put(question_no, allQuestions.get(selected_position).arrayListoptionData.get(i).getOptionText());
                    System.out.println("ANSWERRRR user option text " + allQuestions.get(selected_position).arrayListoptionData.get(i).getOptionText());

                }
            }
            if (allQuestions.get(selected_position).rightAnswer.getAnswerId().trim().equalsIgnoreCase(answer.trim())) {
                answer_status.put(question_no, "correct");
                correct_answer.put(question_no, "correct");
                dummy_status.put(question_no, optionVal);
                wrong_answer.remove(question_no);

            } else {
                correct_answer.remove(question_no);

                answer_status.put(question_no, "incorrect");
                wrong_answer.put(question_no, "incorrect");
                dummy_status.put(question_no, optionVal);
            }


            UtilCommon.logFireBaseEvents(EplQuizActivity.this, null, "click_submit_question_of_the_day", "", "", "");
            System.out.println("list final_status  " + final_status);
            System.out.println("list your_answer " + your_answer);
            System.out.println("list your_answer_id " + your_answer_id);
            System.out.println("list correct_answer" + correct_answer);
            System.out.println("list wrong_answer " + wrong_answer);
            System.out.println("list right_answer " + right_answer);
            System.out.println("list dummy_status " + dummy_status);

        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2) {
            try {
                String qque_pos = data.getStringExtra("que_poss");
                System.out.println("que_poss " + qque_pos);
                current_ques_click(Integer.parseInt(qque_pos));
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
        }
        Log.e("DEBUG_METHOD", "onKeyDown" + allQuestions.size());
        return super.onKeyDown(keyCode, event);

    }

    @Override
    public void current_ques_click(int que_poss) {
        int tmp_question_no = question_no;
        System.out.println("que_poss " + que_poss);
        question_no = que_poss;

        selected_position = question_no - 1;
        if (timer_taken_per_qstn.containsKey(question_no)) {
            int previous_timer = Integer.valueOf(timer_taken_per_qstn.get(question_no));
            timer_taken_per_qstn.put(question_no, "" + updatedTime);
            System.out.println("previous_time nxt " + previous_timer + " updatedTime " + updatedTime);
        } else {
            timer_taken_per_qstn.put(tmp_question_no, "" + updatedTime);
            System.out.println("previous_time qq nxt " + updatedTime);
            startTime_que = SystemClock.uptimeMillis();
            customHandler.postDelayed(updateTimerThread, 0);
        }
        System.out.println("previous_time next " + timer_taken_per_qstn);
        System.out.println("que_poss " + selected_position);
        left_button.setVisibility(View.VISIBLE);

        if (selected_position == 0) {
            left_button.setVisibility(View.GONE);
        } else {
            left_button.setVisibility(View.VISIBLE);
        }

        if (allQuestions.size() - 1 == selected_position) {
            right_button.setVisibility(View.GONE);
            submit_button.setVisibility(View.GONE);
        } else {
            right_button.setVisibility(View.VISIBLE);
            submit_button.setVisibility(View.GONE);
        }

        if (selected_position < allQuestions.size()) {
            attpemd_count.put(question_no, "" + question_no);
            if (question_no > timer_taken_per_qstn.size()) {
                if (timer_taken_per_qstn.containsKey(question_no)) {
                    startTime_que = SystemClock.uptimeMillis() - Long.valueOf(Integer.valueOf(timer_taken_per_qstn.get(question_no)));
                    customHandler.postDelayed(updateTimerThread, 0);
                } else {
                    startTime_que = SystemClock.uptimeMillis();
                    customHandler.postDelayed(updateTimerThread, 0);
                }
            } else {
                if (timer_taken_per_qstn.containsKey(question_no)) {
                    startTime_que = SystemClock.uptimeMillis() - Long.valueOf(Integer.valueOf(timer_taken_per_qstn.get(question_no)));
                    customHandler.postDelayed(updateTimerThread, 0);
                } else {
                    startTime_que = SystemClock.uptimeMillis();
                    customHandler.postDelayed(updateTimerThread, 0);
                }
            }

            if (allQuestions.get(selected_position) != null) {

                Final_Question final_questions = allQuestions.get(selected_position);
                txt_upcoming_test.setText(final_questions.questiondata.getQuestionmarks());
                String question_type = "";
                if (selected_position > 0) {
                    question_type = allQuestions.get(selected_position - 1).questiondata.getQuestiontype();
                } else {
                    question_type = allQuestions.get(selected_position).questiondata.getQuestiontype();
                }
                if (question_type.equals("1")) {
                    alloptions.set(selected_position - 1, "");
                } else {
                    if (optionVal.equals("")) {

                        if (selected_position > 0) {
                            alloptions.set(selected_position - 1, alloptions.get(selected_position - 1));
                        } else {

                            alloptions.set(selected_position, alloptions.get(selected_position));
                        }

                    } else {
                        if (selected_position > 0) {
                            alloptions.set(selected_position - 1, optionVal);
                        } else {
                            alloptions.set(selected_position, optionVal);
                        }
                    }
                }

                int selectedOtion;
                try {
                    selectedOtion = final_questions.questiondata.getSelectedOtion();

                    LogEm.e("EM", "::::::::::::::Answer Status:::::::" + selectedOtion);
                } catch (Exception e) {
                    selectedOtion = -1;
                }

                String htmlText = ConvertHtml.getQuestonOptionIndo(
                        final_questions.arrayListoptionData.get(0).getOptionText(),
                        final_questions.arrayListoptionData.get(1).getOptionText(),
                        final_questions.arrayListoptionData.get(2).getOptionText(),
                        final_questions.arrayListoptionData.get(3).getOptionText(),
                        EplQuizActivity.this,
                        final_questions.questiondata.getQuestion(), selectedOtion, true, false);

                txt_question.loadDataWithBaseURL(PPUConstants.ServerUrl, htmlText, "text/html", "UTF-8", "");
                optionVal = "";
                moveIndicatorAdapter = new MoveIndicatorPNG(EplQuizActivity.this, allQuestions, selected_position, alloptions, "next", false);
                mLayoutManager = new LinearLayoutManager(EplQuizActivity.this, LinearLayoutManager.HORIZONTAL, false);
                recycler_indicator.setLayoutManager(mLayoutManager);
                recycler_indicator.setAdapter(moveIndicatorAdapter);
                recycler_indicator.getLayoutManager().smoothScrollToPosition(recycler_indicator, null, moveIndicatorAdapter.getItemCount() - 1);
                recycler_indicator.scrollToPosition(selected_position);
            }
        } else {
            int hours = countdownview.getHour();
            int minutes = countdownview.getMinute();
            int seconds = countdownview.getSecond();
            if (!allQuestions.get(selected_position).questiondata.getQuestiontype().equals("1")) {
                allAnswers.add(answer);
                alloptions.add(optionVal);
            }
            finish();
        }
    }

    private void parseData(JSONObject jsonObject) {
        SpotsDialog mDialog = new SpotsDialog(this);
        mDialog.show();
        allQuestions.clear();
        allAnswers.clear();
        if (jsonObject != null) {
            JSONArray jsonArray;
            if (isTodayQuestion) {
                jsonArray = jsonObject.optJSONArray("questions");
            } else {
                jsonArray = jsonObject.optJSONArray("previous_questions");
            }

            if (jsonArray != null && jsonArray.length() > 0) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject1 = jsonArray.optJSONObject(i);
                    Questiondata questiondata = new Questiondata();
                    questiondata.setQuestionid(jsonObject1.optString("questionid"));
                    questiondata.setPublished_on(jsonObject1.optString("published_on"));
                    if (!isTodayQuestion) {
                        questiondata.setNew_runs(jsonObject1.optString("new_runs"));
                        questiondata.setAuto_ID(jsonObject1.optString("assign_auto_id"));
                    }

                    questiondata.setQuestiontime(jsonObject1.optLong("question_time_sec"));
                    questiondata.setQuestionmarks(jsonObject1.optString("questionmarks"));

                    questiondata.setQuestion(jsonObject1.optString("question"));
                    questiondata.setExplanatation(jsonObject1.optString("explanatation"));
                    questiondata.setSelectedOtion(-1);
                    JSONObject jsonObject2 = jsonObject1.optJSONObject("optiondata");
                    JSONArray optionArray = jsonObject2.optJSONArray("options");
                    ArrayList<OptionData> optonArraylist = new ArrayList<>();
                    for (int j = 0; j < optionArray.length(); j++) {
                        OptionData optionData = new OptionData();
                        JSONObject jsonObject3 = (JSONObject) optionArray.opt(j);
                        optionData.setOptionId(jsonObject3.optString("optionid"));
                        optionData.setOptionText(jsonObject3.optString("optiontext"));
                        optonArraylist.add(optionData);
                    }
                    JSONObject jsonObject4 = jsonObject1.optJSONObject("rightanswerdata");
                    JSONArray answerArray = jsonObject4.optJSONArray("rightanswer");
                    JSONObject jsonObject6 = (JSONObject) answerArray.opt(0);
                    RightAnswer rightAnswer = new RightAnswer();
                    rightAnswer.setAnswerId(jsonObject6.optString("answerid"));
                    rightAnswer.setAnsWer(jsonObject6.optString("answer"));
                    rightAnswer.setOrDer(jsonObject6.optString("order"));
                    Final_Question final_questions = new Final_Question();
                    final_questions.questiondata = questiondata;
                    final_questions.arrayListoptionData = optonArraylist;
                    final_questions.rightAnswer = rightAnswer;
                    allQuestions.add(final_questions);
                    alloptions.add("");
                    Log.d("DEBUG_QUIZ_ACTIVITY_23",allQuestions.size()+"");
                }
            }
            if (isTodayQuestion) {
                if (allQuestions.size() == 1) {
                    header_title.setText("Question of the Day");
                    recycler_indicator.setVisibility(View.GONE);
                } else {
                    recycler_indicator.setVisibility(View.VISIBLE);
                    header_title.setText("EPL Quiz");
                }
            }
            if (allQuestions.size() > 0) {
                if (!isTodayQuestion) {
                    auto_ID = allQuestions.get(0).questiondata.getAuto_ID();
                }
                Log.d("DEBUG_1",allQuestions.size()+"");
                new ViewEplQueTask(this, this, auto_ID,
                        allQuestions.get(0).questiondata.getQuestionid()
                        , "view_epl_question",
                        "api/v1.0/customsubjectapi/view_epl_question");

                try {
                    published_on.setText("Published on : " + Global_Date.ModifiedDateEPl(allQuestions.get(0).questiondata.getPublished_on()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Log.d("DEBUG_2",allQuestions.size()+"");
                if (isTodayQuestion) {
                    if (!allQuestions.get(0).questiondata.getQuestionmarks().equalsIgnoreCase("") && Integer.parseInt(allQuestions.get(0).questiondata.getQuestionmarks()) < 10) {
                        tv_original.setText("Runs - 0" + allQuestions.get(0).questiondata.getQuestionmarks());
                    } else {
                        tv_original.setText("Runs - " + allQuestions.get(0).questiondata.getQuestionmarks());
                    }
                } else {
                    tv_original.setText("Original Runs-" + allQuestions.get(0).questiondata.getQuestionmarks());
                    tv_new_runs.setText("New Runs-" + allQuestions.get(0).questiondata.getNew_runs());
                }
                startTime_que = SystemClock.uptimeMillis();
                customHandler.postDelayed(updateTimerThread, 0);
                for (int i = 1; i <= allQuestions.size(); i++) {
                    final_status.put(i, "N/A");
                }
                Final_Question final_questions = allQuestions.get(0);
                txt_upcoming_test.setText(final_questions.questiondata.getQuestionmarks());

                int selectedOtion;
                try {
                    selectedOtion = final_questions.questiondata.getSelectedOtion();

                    LogEm.e("EM", "::::::::::::::Answer Status:::::::" + selectedOtion);
                } catch (Exception e) {
                    selectedOtion = -1;
                }
                Log.d("DEBUG_3",allQuestions.size()+"");
                String htmlText = ConvertHtml.getQuestonOptionIndo(
                        final_questions.arrayListoptionData.get(0).getOptionText(),
                        final_questions.arrayListoptionData.get(1).getOptionText(),
                        final_questions.arrayListoptionData.get(2).getOptionText(),
                        final_questions.arrayListoptionData.get(3).getOptionText(),
                        EplQuizActivity.this,
                        final_questions.questiondata.getQuestion(), selectedOtion, true, false);

                txt_question.loadDataWithBaseURL(PPUConstants.ServerUrl, htmlText, "text/html", "UTF-8", "");
                 txt_question.loadDataWithBaseURL(PPUConstants.ServerUrl, htmlText, "text/html", "UTF-8", "");
                moveIndicatorAdapter = new MoveIndicatorPNG(EplQuizActivity.this, allQuestions, selected_position, alloptions, "next", false);
                mLayoutManager = new LinearLayoutManager(EplQuizActivity.this, LinearLayoutManager.HORIZONTAL, false);
                recycler_indicator.setLayoutManager(mLayoutManager);
                recycler_indicator.setAdapter(moveIndicatorAdapter);

                startTime = allQuestions.get(0).questiondata.getQuestiontime();
                countdown_reverse.start(Long.parseLong(String.valueOf(startTime * 1000))); // Millisecond
            }
            mDialog.dismiss();
        }
    }

    private void submitEplTodayQuestion() {
        JSONObject data = prepareQuestionData();
        new SubmitEplQueTask(this, this, auto_ID, data,
                "submit_epl_question_todays"
                , "api/v1.0/customsubjectapi/submit_epl_question_todays");
        UtilCommon.logFireBaseEvents(EplQuizActivity.this, null, "click_final_submit_question_of_the_day", "", "", "");
        UtilCommon.logFireBaseEvents(this, null, "select_sumbit_button_lets_play", "", "", "");
    }

    private boolean isOptionSelected = false;
    private long startTime = 0L;

    private JSONObject prepareQuestionData() {
        JSONObject data = new JSONObject();
        try {
            Long selectedTimeMiliSec = (long) (countdown_reverse.getHour() * 60 * 60 * 1000 + countdown_reverse.getMinute() * 60 * 1000 + countdown_reverse.getSecond() * 1000);
            Long consumedTime = startTime * 1000 - selectedTimeMiliSec;
            if (isAutoSave) {
                data.put("user_time_taken_sec", startTime);
                System.out.println("TIME TAKEN in countdown " + startTime);
            } else {
                data.put("user_time_taken_sec", consumedTime / 1000);
                System.out.println("TIME TAKEN in countdown " + consumedTime / 1000);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            data.put("question_id", allQuestions.get(question_no - 1).questiondata.getQuestionid());
            int selectedOptionID = allQuestions.get(question_no - 1).questiondata.getSelectedOtion();
            if (isFromSkip) {
                data.put("seclected_option_id", "");
            } else if (selectedOptionID != -1) {
                String selOptionID = allQuestions.get(question_no - 1).arrayListoptionData.get(selectedOptionID).getOptionId();
                data.put("seclected_option_id", selOptionID);

            } else {
                data.put("seclected_option_id", "");
            }
            System.out.println(data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return data;
    }

    private void submitEplPreviousQuestion() {
        JSONObject data = prepareQuestionData();
        new SubmitEplQueTask(this, this, auto_ID, data,
                "submit_epl_question_previous"
                , "api/v1.0/customsubjectapi/submit_epl_question_previous");
    }

    private void setCustomFont() {
        GenericFontManager.setFontFamily(this, header_title, 1);
        GenericFontManager.setFontFamily(this, tvSubmit, 2);
        GenericFontManager.setFontFamily(this, tv_new_runs, 3);
        GenericFontManager.setFontFamily(this, tv_original, 3);
        GenericFontManager.setFontFamily(this, txt_skip, 3);
        GenericFontManager.setFontFamily(this, published_on, 3);
    }



    public String getOption(String answers) {
        if (answers.equalsIgnoreCase("0")) {
            return "A";
        } else if (answers.equalsIgnoreCase("1")) {
            return "B";
        } else if (answers.equalsIgnoreCase("2")) {
            return "C";
        } else if (answers.equalsIgnoreCase("3")) {
            return "D";
        } else {
            return "A";
        }
    }

    private void requestNextQuestion() {
        try {
            if (selected_position < allQuestions.size() - 1) {
                if (allQuestions.size() >= selected_position) {
                    selected_position += 1;
                    question_no = selected_position + 1;
                }
                isOptionSelected = false;
                if (allQuestions.size() - 1 == selected_position) {
                    right_button.setVisibility(View.GONE);
                    submit_button.setVisibility(View.GONE);
                }

                System.out.println("previous_time qq nxt qqqq " + selected_position + "   " + question_no);
                attpemd_count.put(question_no, "" + question_no);
                if (!isTodayQuestion) {
                    auto_ID = allQuestions.get(question_no - 1).questiondata.getAuto_ID();
                }
                if (isTodayQuestion) {
                    if (!allQuestions.get(question_no - 1).questiondata.getQuestionmarks().equalsIgnoreCase("") && Integer.parseInt(allQuestions.get(question_no - 1).questiondata.getQuestionmarks()) < 10) {
                        tv_original.setText("Runs - 0" + allQuestions.get(question_no - 1).questiondata.getQuestionmarks());
                    } else {
                        tv_original.setText("Runs - " + allQuestions.get(question_no - 1).questiondata.getQuestionmarks());
                    }
                } else {
                    tv_original.setText("Original Runs-" + allQuestions.get(question_no - 1).questiondata.getQuestionmarks());
                    tv_new_runs.setText("New Runs-" + allQuestions.get(question_no - 1).questiondata.getNew_runs());
                }
                try {
                    published_on.setText("Published on: " + Global_Date.ModifiedDateEPl(allQuestions.get(question_no - 1).questiondata.getPublished_on()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                new ViewEplQueTask(this, this, auto_ID,
                        allQuestions.get(question_no - 1).questiondata.getQuestionid()
                        , "view_epl_question",
                        "api/v1.0/customsubjectapi/view_epl_question");

                if (allQuestions.get(selected_position) != null) {

                    Final_Question final_questions = allQuestions.get(selected_position);
                    txt_upcoming_test.setText(final_questions.questiondata.getQuestionmarks());

                    int selectedOtion;
                    try {
                        selectedOtion = final_questions.questiondata.getSelectedOtion();

                        LogEm.e("EM", "::::::::::::::Answer Status:::::::" + selectedOtion);
                    } catch (Exception e) {
                        selectedOtion = -1;
                    }

                    String htmlText = ConvertHtml.getQuestonOptionIndo(
                            final_questions.arrayListoptionData.get(0).getOptionText(),
                            final_questions.arrayListoptionData.get(1).getOptionText(),
                            final_questions.arrayListoptionData.get(2).getOptionText(),
                            final_questions.arrayListoptionData.get(3).getOptionText(),
                            EplQuizActivity.this,
                            final_questions.questiondata.getQuestion(), selectedOtion, true, false);

                    txt_question.loadDataWithBaseURL(PPUConstants.ServerUrl, htmlText, "text/html", "UTF-8", "");
                    countdown_reverse.stop();
                    startTime = allQuestions.get(question_no - 1).questiondata.getQuestiontime();
                    countdown_reverse.start(Long.parseLong(String.valueOf(startTime * 1000))); // Millisecond

                    optionVal = "";
                    moveIndicatorAdapter = new MoveIndicatorPNG(EplQuizActivity.this, allQuestions, selected_position, alloptions, "next", false);
                    mLayoutManager = new LinearLayoutManager(EplQuizActivity.this, LinearLayoutManager.HORIZONTAL, false);
                    recycler_indicator.setLayoutManager(mLayoutManager);
                    recycler_indicator.setAdapter(moveIndicatorAdapter);
                    recycler_indicator.getLayoutManager().smoothScrollToPosition(recycler_indicator, null, moveIndicatorAdapter.getItemCount() - 1);
                    recycler_indicator.scrollToPosition(selected_position);
                }
            } else {
                int hours = countdownview.getHour();
                int minutes = countdownview.getMinute();
                int seconds = countdownview.getSecond();
                if (!allQuestions.get(selected_position).questiondata.getQuestiontype().equals("1")) {
                    allAnswers.add(answer);
                    alloptions.add(optionVal);
                }
                finish();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onSuccess(String response) {

    }

    @Override
    public void onSuccess(String response, String requestTag) {
        try {
            Log.e("DEBUG_RESPONSE",response);

            JSONObject mainObject = new JSONObject(response);
            if (requestTag.equalsIgnoreCase("submit_epl_question_todays")) {
                String answerStatus = mainObject.optString("answer_status");
                int score = Integer.parseInt(mainObject.optString("score"));
                todayQuestionsScore = todayQuestionsScore + score;
                missedQuestions = mainObject.optString("missed_questions");
                upcomingQuizSchedule = mainObject.optString("upcoming_quiz_schedule");
                answerRight = mainObject.optString("answer_status");
                if (answerStatus.equalsIgnoreCase("right")) {
                    showResultPopup(true);
                    todayQuestionStatus.add(true);
                } else {
                    todayQuestionStatus.add(false);
                    showResultPopup(false);
                }
            } else {
                tvSubmit.setClickable(false);
                txt_skip.setClickable(false);
                String answerStatus = mainObject.optString("answer_status");
                if (answerStatus.equalsIgnoreCase("right")) {
                    showResultPopup(true);
                } else {
                    showResultPopup(false);
                }
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    private void showResultPopup(boolean answerStatus) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                detail_card.setVisibility(View.VISIBLE);
                final TextView answer_message = (TextView) detail_card.findViewById(R.id.answer_message);
                final ImageView answer_status1 = (ImageView) detail_card.findViewById(R.id.answer_status);
                final Animation blinkAnimation = AnimationUtils.loadAnimation(EplQuizActivity.this, R.anim.fade_in);
                final Animation bounceAnimation = AnimationUtils.loadAnimation(EplQuizActivity.this, R.anim.shake);
                if (answerStatus) {
                    answer_message.setText("You got the answer right.");
                    answer_status1.setImageResource(R.drawable.ic_right_epl);
                } else {
                    answer_message.setText("Oops! You are wrong. Try harder in the next question.");
                    answer_status1.setImageResource(R.drawable.ic_wrong_epl);
                    answer_status1.setAnimation(bounceAnimation);
                }
                slide_up_new = AnimationUtils.loadAnimation(EplQuizActivity.this.getApplicationContext(),
                        R.anim.slide_up_new);
                detail_card.startAnimation(slide_up_new);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        answer_status1.setAnimation(blinkAnimation);
                        slide_down = AnimationUtils.loadAnimation(EplQuizActivity.this.getApplicationContext(),
                                R.anim.slideup_opp);
                        detail_card.startAnimation(slide_down);
                        detail_card.setVisibility(View.GONE);

                        if (question_no == allQuestions.size()) {
                            if (isTodayQuestion) {
                                allTodayQuestionSubmit();
                            } else {
                                finish();
                            }

                        } else {
                            requestNextQuestion();
                            tvSubmit.setClickable(true);
                            txt_skip.setClickable(true);
                        }
                    }
                }, 2500);


            }
        });

    }

    private void allTodayQuestionSubmit() {
        Log.e("DEBUG_SUBMIT_DATA", todayQuestionsScore + "--" + missedQuestions + "--" +
                upcomingQuizSchedule + "--" + auto_ID);
        int rightCounter = 0;
        int notRightCounter = 0;

        for (Boolean bool : todayQuestionStatus) {
            if (bool)
                rightCounter++;
            else
                notRightCounter++;
        }
        if (rightCounter == allQuestions.size()) {    //all question right
            answerRight = "right";
            showResultScreen("11");
        } else if (notRightCounter == allQuestions.size()) {   // all question wrong
            answerRight = "wrong";
            showResultScreen("00");

        } else { //some right or some wrong
            answerRight = "wrong";
            showResultScreen("01");
        }


    }

    private void showResultScreen(String answerStatus) {
        Intent intent = new Intent(this, EplResultActivity.class);
        intent.putExtra("score", String.valueOf(todayQuestionsScore));
        intent.putExtra("missed_questions", missedQuestions);
        intent.putExtra("upcoming_quiz_schedule", upcomingQuizSchedule);
        intent.putExtra("answer_status", answerRight);
        intent.putExtra("assign_auto_id", auto_ID);
        intent.putExtra("answer_prob", answerStatus);

        startActivity(intent);
        finish();

    }

    @Override
    public void updatePreviousData(int selopt, int id) {

    }

    @Override
    protected void onDestroy() {
        customHandler.removeCallbacks(updateTimerThread);
        super.onDestroy();
    }
}
